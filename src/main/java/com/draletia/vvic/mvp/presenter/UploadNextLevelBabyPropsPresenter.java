/*
 * Fetches the next level of props for a cid and childPath. requestBabyProps puts both into a new
 * map and calls execute(), and createSourceObservable passes that map to
 * apiService.getNextLevelBabyProps, with results typed as TbUploadNextLevelBabyPropsEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TbUploadNextLevelBabyPropsEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class UploadNextLevelBabyPropsPresenter extends AppModelPresenter<TbUploadNextLevelBabyPropsEntity> {

    private Map<String, String> params;

    public UploadNextLevelBabyPropsPresenter(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<TbUploadNextLevelBabyPropsEntity> getModelClass() {
        return TbUploadNextLevelBabyPropsEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getNextLevelBabyProps(params);
    }

    public void requestBabyProps(String cid, String childPath) {
        // Both values are put unchecked, and the map is rebuilt on each call, so no earlier entry
        // survives.
        params = new TreeMap<>();
        params.put("cid", cid);
        params.put("childPath", childPath);
        execute();
    }
}
