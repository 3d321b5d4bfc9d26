/*
 * Lets the user pick personal or company real-name auth and shows an optional error line. A click
 * on the person image reports scene 1 to the listener given to newInstance, while a click on the
 * company card opens a web page through an ARouter route instead. An error text can be set at any
 * time. It is stored, applied through a posted update whenever the error views are bound, and
 * applied again on every resume.
 */
package com.draletia.vvic.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.StringUtils;
import com.draletia.vvic.R;

public class RealAuthSelectTypeFragment extends Fragment {
    @Bind(R.id.tv_tips_one)
    TextView mTipsOneTv;
    @Bind(R.id.tv_tips_two)
    TextView mTipsTwoTv;
    @Bind(R.id.ll_error)
    View llError;
    @Bind(R.id.tv_error)
    TextView tvError;
    private Context mContext;
    private View mRootView;
    /**
     * Latest text from setErrorMessage; null or empty means the error area is hidden.
     */
    private String mErrorText;
    private OnTypeSelectedListener mListener;

    private void scheduleErrorUpdate() {
        // Before binding there is nothing to update; the text stays in mErrorText for onResume to
        // apply.
        if (llError == null || tvError == null) {
            return;
        }
        // Posting runs updateErrorView later on the UI thread, after the work already queued
        // there.
        llError.post(this::updateErrorView);
    }

    private void updateErrorView() {
        if (!TextUtils.isEmpty(mErrorText)) {
            llError.setVisibility(View.VISIBLE);
            tvError.setText(mErrorText);
        } else {
            llError.setVisibility(View.GONE);
        }
    }

    private void initView() {
        String staText = "《网络安全法》《电子商务法》";
        // Highlights the quoted law titles inside the first tip using the selected tab colour.
        StringUtils.setHighlightText(mTipsOneTv, getString(R.string.real_auth_tips_one), staText, ContextCompat.getColor(mContext, R.color.main_tab_text_selected), 1.0F, false);
    }

    @OnClick({R.id.iv_person, R.id.cl_company_auth})
    void BtnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_person:
                // Without a listener, such as when none was passed to newInstance, the person
                // click does nothing.
                if (mListener != null)
                    mListener.onTypeSelected(1);
                break;
            case R.id.cl_company_auth:
                // The company choice does not notify the listener; it opens the web page with
                // extras asking for no title bar and no sharing.
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://h5.mall.example/enterpriseCertification/step1")
                        .withBoolean("mHideTitleBar", true)
                        .withBoolean("mCanShare", false).navigation();
                break;
            default:
                break;
        }
    }

    /**
     * The listener is kept by this instance. No arguments are set.
     */
    public static RealAuthSelectTypeFragment newInstance(OnTypeSelectedListener listener) {
        RealAuthSelectTypeFragment fragment = new RealAuthSelectTypeFragment();
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view is detached from its old parent before reuse, and binding plus initView
        // run only on the first inflate.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null)
                parent.removeView(mRootView);
        } else {
            mRootView = inflater.inflate(R.layout.fragment_auth_selete_type, null);
            ButterKnife.bind(this, mRootView);
            initView();
        }
        return mRootView;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(int scene);
    }

    //region 埋点
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Reapplies any error set before the view existed or while paused.
        scheduleErrorUpdate();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
    //endregion

    public void setErrorMessage(String message) {
        // An empty or null message hides the error area.
        mErrorText = message;
        scheduleErrorUpdate();
    }
}
