/*
 * Fetches the subject category tab list without any parameters and types the reply as
 * SubjectCategoryTabListEntity. requestSubjectCategoryTabs calls execute() and returns its
 * AsyncSubscription. No field holds request state, so the same instance can serve repeated loads.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SubjectCategoryTabListEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class SubjectCategoryTabPresenter extends AppModelPresenter<SubjectCategoryTabListEntity> {
    public SubjectCategoryTabPresenter(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    @Override
    protected Class<SubjectCategoryTabListEntity> getModelClass() {
        return SubjectCategoryTabListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSubjectCategoryTabList();
    }

    /**
     * The caller keeps the returned subscription if it needs to manage the request.
     */
    public AsyncSubscription requestSubjectCategoryTabs() {
        return execute();
    }
}
