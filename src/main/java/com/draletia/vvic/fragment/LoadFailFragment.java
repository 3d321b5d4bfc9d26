/*
 * Shows a load-failure screen whose title text works as a retry button. A tap sends a plain
 * request, reports success to the host through ResultCallback, and toasts the error message on
 * failure. The failure reason can be set before or after the view exists: it is kept in a field
 * and written into the subtitle once the binding has been inflated.
 */
package com.draletia.vvic.fragment;

import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.StallInfoFailureFragmentBinding;
import com.draletia.vvic.mvp.presenter.PlainRequestPresenter2;

import toast.ToastUtils;

public class LoadFailFragment extends BaseFragment {
    
    /**
     * Kept so that a reason assigned before the view exists can be applied later by initData.
     */
    public String failReason;
    private ResultCallback callback;

    private StallInfoFailureFragmentBinding binding;

    public static LoadFailFragment newInstance() {
        LoadFailFragment fragment = new LoadFailFragment();
        return fragment;
    }


    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // Each tap starts a new independent request and then reports the click to the analytics
        // helper.
        requestData();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void requestData(){
        new PlainRequestPresenter2(null, new com.lorlavik.lib.common.network.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object entity) {
                // callback is used without a null check, so setCallback must be called before a
                // retry can succeed.
                callback.onSuccess();
            }

            @Override
            public void onError(ApiError2 error) {
                // On failure the screen stays as it is and only the error message is toasted.
                ToastUtils.showToast(error.getErrorMsg());
            }
        }, new LoadingListener() {
            // BaseApiRequest calls hideLoading when the request starts and showLoading when it ends.
            @Override
            public void showLoading() {
                LoadFailFragment.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                LoadFailFragment.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestPlain();
    }



    @Override
    public View getContentView() {
        binding = StallInfoFailureFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Applies the stored reason again now that getContentView has created the binding.
        setFailReason(failReason);
    }

    public interface ResultCallback{
        void onSuccess();
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void setFailReason(String failReason){
        this.failReason = failReason;
        // A null or empty reason leaves the subtitle unchanged, and before inflation only the
        // field is updated.
        if(!TextUtils.isEmpty(failReason) && binding != null){
            binding.subtitleText.setText("失败原因:" + failReason);
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
        // The title text doubles as the retry target.
        binding.titleText.setOnClickListener(this::onRetryClick);
    }
}
