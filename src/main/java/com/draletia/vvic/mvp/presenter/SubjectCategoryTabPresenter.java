package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SubjectCategoryTabListEntity;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;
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
    protected i0_2<ResponseBody> createSourceObservable() {
        return ApiService.getSubjectCategoryTabList();
    }

    /**
     * Sends no parameters, so repeated calls issue identical requests. The value from execute() is
     * handed back to the caller.
     */
    public b_2 requestSubjectCategoryTabs() {
        return execute();
    }
}
