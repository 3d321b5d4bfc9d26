/*
 * Loads member benefits with no request parameters. loadMemberBenefits just calls execute() and
 * returns its AsyncSubscription, and createSourceObservable calls apiService.getMemberBenefits,
 * with the reply typed as MemberBenefitsEntity. The class keeps no request fields, so each call
 * builds the same request.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MemberBenefitsEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class MemberBenefitsPresenter extends AppModelPresenter<MemberBenefitsEntity> {

    public MemberBenefitsPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<MemberBenefitsEntity> getModelClass() {
        return MemberBenefitsEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getMemberBenefits();
    }

    public AsyncSubscription loadMemberBenefits() {
        return execute();
    }
}
