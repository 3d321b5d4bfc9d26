/*
 * Shows the result of a real-name check for a person or a company, built from a
 * RealAuthInfoEntity. onCreate reads the entity from the fragment arguments, and initView draws it
 * into the bound text views when the view is first inflated. When refreshAuthInfo fetches a new
 * entity through RealAuthInfoPresenter, that entity replaces the old one and is redrawn. The root
 * view is inflated once and reused, so the text views keep whatever the latest successful load
 * wrote.
 */
package com.draletia.vvic.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.RealAuthInfoEntity;
import com.draletia.vvic.mvp.presenter.RealAuthInfoPresenter;

import toast.ToastUtils;

public class RealAuthResultFragment extends Fragment {
    /**
     * Marks a status or identifiedType with nothing to show; initView returns early on it.
     */
    private static final int INVALID_VALUE = -1;
    /**
     * 审核中
     */
    private static final int STATUS_UNDER_REVIEW = 0;
    /**
     * 审核通过
     */
    private static final int STATUS_PASSED = 1;
    private static final int STEP_ONE = 1;
    private static final int STEP_TWO = 1;
    private static final int STEP_THREE = 3;
    private static final int STEP_FOUR = 4;

    private static final String AUTH_INFO_KEY = "auth_info_key";
    /**
     * Host activity taken in onCreate; requestAuthInfo casts it to BaseActivity, so the host must
     * be one.
     */
    private Context mContext;
    /**
     * Kept across view re-creation so the same tree and its bound fields are reused.
     */
    private View mRootView;
    private RealAuthInfoEntity mAuthInfo;
    @Bind(R.id.tv_auth_title)
    TextView mAuthTitleTv;
    @Bind(R.id.tv_auth_tips)
    TextView mAuthTipsTv;
    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.tv_name)
    TextView mNameTv;
    @Bind(R.id.tv_num)
    TextView mNumTv;
    @Bind(R.id.tv_show_num)
    TextView mShowNumTv;

    /**
     * The auth info goes into the arguments so it is restored with the fragment. The listener is
     * kept by this instance.
     */
    public static RealAuthResultFragment newInstance(RealAuthInfoEntity authInfo, OnAuthChangedListener listener) {
        RealAuthResultFragment fragment = new RealAuthResultFragment();
        fragment.sListener = listener;
        Bundle bundle = new Bundle();
        bundle.putSerializable(AUTH_INFO_KEY, authInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        // Returns before touching any view when there is no info or either key field is -1,
        // leaving the layout's own texts.
        if (mAuthInfo == null || mAuthInfo.status == INVALID_VALUE || mAuthInfo.identifiedType == INVALID_VALUE) return;
        // Status 0 shows the server's audit prompt and 1 a fixed pass tip; any other status leaves
        // title and tips unchanged but still fills the identity rows below.
        switch (mAuthInfo.status) {
            case STATUS_UNDER_REVIEW:
                mAuthTitleTv.setText(getString(R.string.auth_under_review));
                mAuthTipsTv.setText(mAuthInfo.auditPrompt);
                break;
            case STATUS_PASSED:
                mAuthTitleTv.setText(getString(R.string.auth_review_pass));
                mAuthTipsTv.setText(getString(R.string.auth_review_pass_tip));
                break;
            default:
                break;
        }
        // identifiedType 0 is a person; every other value is shown as a company.
        if (mAuthInfo.identifiedType == 0) {
            mTitleTv.setText(getString(R.string.auth_name));
            mNameTv.setText(StringUtils.maskName(mAuthInfo.realName));
            mNumTv.setText(getString(R.string.auth_id_num));
            mShowNumTv.setText(StringUtils.maskMiddle(mAuthInfo.idCardNo, 1, 1));
        } else {
            mTitleTv.setText(getString(R.string.auth_company_name));
            mNameTv.setText(mAuthInfo.corporationName);
            mNumTv.setText(getString(R.string.business_registration_num));
            // A register number of up to 7 characters is shown in full, so "1234567" appears as
            // is, while an 8-character one goes through maskMiddle with 3 and 4.
            if (mAuthInfo.corporationRegisterNo.length() <= 7) {
                mShowNumTv.setText(mAuthInfo.corporationRegisterNo);
            } else {
                mShowNumTv.setText(StringUtils.maskMiddle(mAuthInfo.corporationRegisterNo, 3, 4));
            }
        }
    }

    /**
     * 请求实名认证信息
     */
    private void requestAuthInfo(int identifiedType) {
        // initView in onSuccess writes to the bound views, so this must only run once onCreateView
        // has bound them; on error only a toast is shown and the previous content stays.
        new RealAuthInfoPresenter((BaseActivity) mContext, new ResultCallback<RealAuthInfoEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(RealAuthInfoEntity authInfo) {
                mAuthInfo = authInfo;
                initView();
            }
        }, null).loadRealAuthInfo(identifiedType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        Bundle args = getArguments();
        // The entity comes back deserialized from the arguments, so it survives the fragment being
        // recreated; without arguments mAuthInfo stays null and initView draws nothing.
        if (args != null)
            mAuthInfo = (RealAuthInfoEntity) args.getSerializable(AUTH_INFO_KEY);
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a second call the cached view is detached from its old parent first, because a view
        // that still has a parent cannot be added to a new container.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null)
                parent.removeView(mRootView);
        } else {
            mRootView = inflater.inflate(R.layout.fragment_auth_result, null);
            // Binding and the first draw happen only here, once per instance; later data must
            // arrive through refreshAuthInfo.
            ButterKnife.bind(this, mRootView);
            initView();
        }
        return mRootView;
    }

    //region 埋点
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each tracking override calls super first and then reports the same event to
        // FragmentTrackHelper.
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

    private OnAuthChangedListener sListener;

    /**
     * Lets the host reload the info for a given type; requestAuthInfo handles success and failure.
     */
    public void refreshAuthInfo(int identifiedType) {
        requestAuthInfo(identifiedType);
    }

    /**
     * Callback type the host passes to newInstance, taking the identified type.
     */
    public interface OnAuthChangedListener {
        void onAuthChanged(int identifiedType);
    }
}
