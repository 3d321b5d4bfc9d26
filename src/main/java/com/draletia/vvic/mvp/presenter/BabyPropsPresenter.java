/*
 * Queries props for a cid and pid pair: queryBabyProps puts both into a new sorted map and starts
 * the request, and createSourceObservable passes that map to ApiService.getTbUploadAllBabyProps,
 * with the reply typed as TbUploadAllBabyPropsEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TbUploadAllBabyPropsEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class BabyPropsPresenter extends AppModelPresenter<TbUploadAllBabyPropsEntity> {

    /**
     * Replaced by every queryBabyProps call, so each request carries only the latest cid and pid;
     * both keys are always present, even when a value is null.
     */
    private Map<String, String> params;

    public BabyPropsPresenter(BaseActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<TbUploadAllBabyPropsEntity> getModelClass() {
        return TbUploadAllBabyPropsEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getTbUploadAllBabyProps(params);
    }

    public void queryBabyProps(String cid, String pid) {
        params = new TreeMap<>();
        params.put("cid", cid);
        params.put("pid", pid);
        execute();
    }
}
