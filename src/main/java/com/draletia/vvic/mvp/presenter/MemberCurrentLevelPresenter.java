/*
 * Fetches the member's current level with no request parameters. The presenter names
 * MemberCurrentLevelEntity as the model and ApiService.getMemberCurrentLevel as the source, and
 * loadMemberCurrentLevel starts the request through execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MemberCurrentLevelEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class MemberCurrentLevelPresenter extends AppModelPresenter<MemberCurrentLevelEntity> {

    public MemberCurrentLevelPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<MemberCurrentLevelEntity> getModelClass() {
        return MemberCurrentLevelEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getMemberCurrentLevel();
    }

    /**
     * The subscription returned by execute() is dropped here, so callers get no handle to the
     * request.
     */
    public void loadMemberCurrentLevel(){
        execute();
    }
}
