/*
 * Runs the personal real-name verification form, which takes a name, an 18-character ID number and
 * front and back ID photos, then submits them through RealAuthPresenter. A tap on a photo prompt
 * records the pending slot in pendingPhotoType and opens the picker. The picker result is handed
 * to ImagePickerHelper2, and the ProofImageEvent handler then fills whichever slot is pending.
 * frontPhoto and backPhoto hold the values that gate and make up the submission, while the zoom
 * paths feed the image viewer. The host learns about a type switch or a successful submission
 * through AuthCallback. That callback is set only by newInstance and is not restored when the
 * fragment is re-created.
 */
package com.draletia.vvic.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.LoadingDialog;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.module.base.eventbus.ProofImageEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.business.ImagePickerHelper2;
import com.draletia.vvic.dialog.ChangeAuthTypeDialog;
import com.draletia.vvic.entity.RealAuthInfoEntity;
import com.draletia.vvic.entity.req.RealAuthPersonRequestEntity;
import com.draletia.vvic.mvp.presenter.RealAuthPresenter;
import com.draletia.vvic.ui.widget.ChineseOnlyWatcher;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import toast.ToastUtils;

/**
 * 个人实名认证
 */
public class RealAuthPersonFragment extends Fragment {

    /**
     * These are the argument Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_AUTH_INFO = "auth_key";
    /**
     * When identifiedType equals this value, fillExistingInfo leaves the form empty.
     */
    private static final int IDENTIFIED_STATUS_PASSED = 1;//审核通过
    /**
     * validateAndSubmit requires exactly this many characters after uppercasing, so 17 or 19
     * characters are rejected.
     */
    private static final int ID_NUMBER_LENGTH = 18;// 身份证号长度，大陆居民
    /**
     * A name of one character fails this minimum, while a name of two characters passes.
     */
    private static final int MIN_NAME_LENGTH = 2;

    /**
     * The slot constants tell the event handler which photo an incoming image belongs to.
     * NO_SELECTION makes it ignore events altogether.
     */
    private static final int PHOTO_TYPE_FRONT = 1;
    private static final int PHOTO_TYPE_BACK = 2;
    private static final int NO_SELECTION = -1;

    /**
     * This value stays set after an event arrives, so a later event replaces the same slot. Only
     * clearForm puts it back to NO_SELECTION.
     */
    private int pendingPhotoType = NO_SELECTION;  // Photo type waiting for Photo picker selection

    /**
     * Kept by this instance; newInstance sets it.
     */
    private AuthCallback callback;
    /**
     * The inflated root is kept across view re-creation, so onCreateView reuses it instead of
     * inflating again.
     */
    private View rootView;
    /**
     * This context is captured in onCreate and used for dialogs, image loading and the picker.
     * requestAuth casts it to BaseActivity.
     */
    private Context activity;

    private int userId;
    private RealAuthInfoEntity authInfo;
    private Dialog loadingDialog;
    private Dialog authTypeDialog;

    /**
     * These hold the image name from a ProofImageEvent, or the existing URL from authInfo. A null
     * or empty value blocks submission and means no photo was chosen.
     */
    private String frontPhoto;
    private String backPhoto;
    /**
     * These are the paths handed to the zoom viewer: the local event path, or the same URL as the
     * photo when it was prefilled.
     */
    private String frontZoomPath;
    private String backZoomPath;

    /**
     * ButterKnife.bind fills these fields in onCreateView, and the binder's unbind sets them back
     * to null.
     */
    @Bind(R.id.tv_auth_type)
    TextView mAuthTypeTv;
    @Bind(R.id.tv_change)
    TextView mChangeBind;
    @Bind(R.id.et_name)
    EditText mNameEt;
    @Bind(R.id.et_identity)
    EditText mIdentityEt;
    @Bind(R.id.iv_person_front_show)
    CustomSizeImageView mCustomFrontIv;
    @Bind(R.id.iv_person_front_default)
    ImageView mPersonFrontDefaultIv;
    @Bind(R.id.iv_front_delete)
    ImageView mFrontDeleteIv;
    @Bind(R.id.iv_front_tip)
    ImageView mFrontTipIv;
    @Bind(R.id.iv_back_tip)
    ImageView mBackTipIv;
    @Bind(R.id.tv_person_front)
    TextView mPersonFrontTv;

    @Bind(R.id.iv_person_back_show)
    CustomSizeImageView mCustomBackIv;
    @Bind(R.id.iv_person_back_default)
    ImageView mPersonBackDefaultIv;
    @Bind(R.id.iv_back_delete)
    ImageView mBackDeleteIv;
    @Bind(R.id.tv_person_back)
    TextView mPersonBackTv;
    @Bind(R.id.tv_submit)
    TextView mSubmitTv;
    @Bind(R.id.ll_error)
    LinearLayout mLayoutError;
    @Bind(R.id.tv_error)
    TextView mErrorTv;

    /**
     * userId and authInfo go into the arguments Bundle so they survive re-creation. The callback
     * is kept by this instance instead.
     */
    public static RealAuthPersonFragment newInstance(int userId, RealAuthInfoEntity authInfo, AuthCallback callback) {
        RealAuthPersonFragment fragment = new RealAuthPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_USER_ID, userId);
        bundle.putSerializable(KEY_AUTH_INFO, authInfo);
        fragment.setArguments(bundle);
        // Only the callback is stored on the instance, so a fragment re-created by the system has
        // a null callback. Confirming a type change and a successful submission then do nothing.
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here, so later uses don't depend on getActivity at click time.
        activity = getActivity();

        Bundle bundle = getArguments();
        // Without arguments, userId stays 0 and authInfo stays null, which makes fillExistingInfo
        // return at once.
        if (bundle != null) {
            userId = bundle.getInt(KEY_USER_ID);
            authInfo = (RealAuthInfoEntity) bundle.getSerializable(KEY_AUTH_INFO);
        }
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused root may still be attached to the previous container. It must be detached
        // first, because Android refuses to add a view that already has a parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // The layout is inflated with a null parent, which is why the InflateParams lint
            // warning is suppressed on this method.
            rootView = inflater.inflate(R.layout.fragment_auth_person, null);
        }

        // Fields are bound again each time the view is returned, including a reused root, before
        // any code touches them.
        ButterKnife.bind(this, rootView);
        // The event registration stays in place until onDetach.
        EventBus.getDefault().register(this);
        initView();
        // This runs after binding because it writes straight into the bound views.
        fillExistingInfo();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ProofImageEvent event) {
        // An image event is ignored unless a slot was chosen by tapping a front or back prompt.
        if (pendingPhotoType != NO_SELECTION) {
            if (event == null) {
                return;
            }
            if (pendingPhotoType == PHOTO_TYPE_FRONT) {
                showFrontPhoto();
                // The name is what gets submitted, while the path is kept only for the zoom
                // viewer. The preview is loaded from the name.
                frontPhoto = event.name;
                frontZoomPath = event.path;
                ImageLoader.getInstance().loadUrl(activity, event.name)
                        .into(mCustomFrontIv);
            } else {
                showBackPhoto();
                backPhoto = event.name;
                backZoomPath = event.path;
                ImageLoader.getInstance().loadUrl(activity, event.name)
                        .into(mCustomBackIv);
            }
        }
    }

    private void initView() {
        mNameEt.addTextChangedListener(new ChineseOnlyWatcher(mNameEt));
    }

    // 填入已经的实名认证信息
    public void fillExistingInfo() {
        // Prefill happens only when earlier info carries a rejection reason, so a first-time user
        // sees an empty form.
        if (authInfo == null || TextUtils.isEmpty(authInfo.reason)) {
            return;
        }
        if (authInfo.identifiedType == IDENTIFIED_STATUS_PASSED) {// 审核通过不显示认证信息
            return;
        }
        mLayoutError.setVisibility(View.VISIBLE);
        // The reason is inserted into the auth_error_reason format string.
        mErrorTv.setText(String.format(getString(R.string.auth_error_reason), authInfo.reason));
        mNameEt.setText(authInfo.realName);
        // This moves the cursor to the end of the prefilled text so typing continues from there.
        mNameEt.setSelection(mNameEt.getText().toString().length());
        mIdentityEt.setText(authInfo.idCardNo);
        mIdentityEt.setSelection(mIdentityEt.getText().toString().length());

        if (!TextUtils.isEmpty(authInfo.idPhoto)) {
            showFrontPhoto();
            ImageLoader.getInstance().loadUrl(activity, authInfo.idPhoto)
                    .into(mCustomFrontIv);
            // A prefilled photo uses its URL both as the submitted value and as the zoom path.
            frontPhoto = frontZoomPath = authInfo.idPhoto;

        }
        if (!TextUtils.isEmpty(authInfo.idPhotoOpposite)) {
            showBackPhoto();
            ImageLoader.getInstance().loadUrl(activity, authInfo.idPhotoOpposite)
                    .into(mCustomBackIv);
            backPhoto = backZoomPath = authInfo.idPhotoOpposite;

        }
    }

    /**
     * If a dialog is already showing, the call does nothing, so two calls in a row leave only the
     * first dialog.
     */
    public void showLoading(String message, boolean cancelable) {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog().showLoading(activity, message, cancelable);
        }
    }

    /**
     * Clearing the reference lets the next showLoading build a fresh dialog.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    // 切换认证类型
    public void changeAuthType(String tip) {
        // Any non-empty field or chosen photo asks for confirmation before switching. For example,
        // a form with only a back photo still shows the dialog. A fully empty form switches
        // straight away. The views are null-checked, so before binding only the photo fields
        // count.
        if ((mNameEt != null && !TextUtils.isEmpty(mNameEt.getText().toString())) ||
                (mIdentityEt != null && !TextUtils.isEmpty(mIdentityEt.getText().toString()))
                || !TextUtils.isEmpty(frontPhoto) || !TextUtils.isEmpty(backPhoto)) {
            showChangeTypeDialog(tip);
        } else if (callback != null) {
            callback.onAuthTypeChanged();
        }
    }

    /**
     * Empties the inputs, forgets both photos and the pending slot, and restores the placeholders,
     * as if nothing had been entered.
     */
    public void clearForm() {
        mNameEt.setText("");
        // Turning off saved state keeps Android from restoring the old text into the fields after
        // re-creation.
        mNameEt.setSaveEnabled(false);
        mIdentityEt.setText("");
        mIdentityEt.setSaveEnabled(false);
        frontPhoto = null;
        backPhoto = null;
        // The pending slot is cleared, so a picker event that arrives late no longer fills a
        // photo.
        pendingPhotoType = NO_SELECTION;
        resetFrontPhoto();
        resetBackPhoto();
    }

    @OnClick({R.id.tv_change, R.id.tv_person_front, R.id.tv_person_back, R.id.tv_submit,
            R.id.iv_front_delete, R.id.iv_back_delete, R.id.iv_person_front_show, R.id.iv_person_back_show})
    void onViewClick(View view){
        // Dispatches every click bound by the ViewBinder, using the view id to decide what to do.
        switch (view.getId()){
            case R.id.tv_change: {
                changeAuthType(getString(R.string.auth_change_type_dialog_warm_tip));
            }
            break;

            case R.id.tv_person_front: {
                // The slot must be recorded before the picker opens, because the event handler
                // reads it when the image comes back.
                pendingPhotoType = PHOTO_TYPE_FRONT;
                ImagePickerHelper2.showImagePickerDialog(activity, this);
            }
            break;

            case R.id.tv_person_back: {
                pendingPhotoType = PHOTO_TYPE_BACK;
                ImagePickerHelper2.showImagePickerDialog(activity, this);
            }
            break;

            case R.id.tv_submit: {
                validateAndSubmit();
            }
            break;

            case R.id.iv_front_delete: {
                resetFrontPhoto();
            }
            break;

            case R.id.iv_back_delete: {
                resetBackPhoto();
            }
            break;
            // The shown front image is visible only after showFrontPhoto, so frontZoomPath has
            // normally been set by then.
            case R.id.iv_person_front_show:{// 跳转查看照片
                ARouter.getInstance()
                        .build("/app/RealAuthZoomImagActivity")
                        .withString("mZoomImgPath", frontZoomPath)
                        .navigation();
            }
            break;
            case R.id.iv_person_back_show:{// 查看照片
                ARouter.getInstance()
                        .build("/app/RealAuthZoomImagActivity")
                        .withString("mZoomImgPath", backZoomPath)
                        .navigation();
            }
        }
    }

    private void showChangeTypeDialog(String message) {
        // Only one switch dialog is allowed at a time, so a repeated tap while it is open is
        // ignored.
        if (authTypeDialog != null && authTypeDialog.isShowing()) {
            return;
        }

        authTypeDialog = new ChangeAuthTypeDialog().createChangeAuthDialog(activity, message, getString(R.string.dialog_cancel), getString(R.string.dialog_define), new DialogActionListener() {
            @Override
            public void onCancel() {
                authTypeDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Confirm acts only when a callback exists. The form is cleared before the host is
                // told about the switch.
                if (callback != null) {
                    clearForm();
                    authTypeDialog.dismiss();
                    callback.onAuthTypeChanged();
                }
            }
        });
        authTypeDialog.show();
    }

    // 检查合法性
    private void validateAndSubmit() {

        // The checks run in order: name present, name length, ID number, front photo, back photo.
        // The first failure shows its toast and stops, and nothing is submitted.
        if (TextUtils.isEmpty(mNameEt.getText().toString())) {
            ToastUtils.show(R.string.auth_name_null_warn_tip);
            return;
        }

        if (mNameEt.getText().length() < MIN_NAME_LENGTH) {
            ToastUtils.show(R.string.auth_name_length_warn_tip);
            return;
        }

        // Uppercasing lets a lowercase final x pass, and the ID is sent in its uppercase form.
        String identityNumber = mIdentityEt.getText().toString().toUpperCase();
        // This rejects an empty value, a wrong length, an X anywhere but last, or more than one X.
        // For example, seventeen digits followed by x becomes "…X" and passes. Sixteen digits
        // followed by XX ends with X but has two, so the count check rejects it.
        if (TextUtils.isEmpty(identityNumber)
                || (identityNumber.length() != ID_NUMBER_LENGTH)
                || (identityNumber.contains("X") && !identityNumber.endsWith("X"))
                || (StringUtils.countOccurrences(identityNumber, "X") > 1)) {
            ToastUtils.show(R.string.auth_person_id_num_error_warn_tip);
            return;
        }

        if (TextUtils.isEmpty(frontPhoto)) {
            ToastUtils.show(R.string.auth_person_front_img_warn_tip);
            return;
        }
        if (TextUtils.isEmpty(backPhoto)) {
            ToastUtils.show(R.string.auth_person_back_img_warn_tip);
            return;
        }

        RealAuthPersonRequestEntity requestEntity = new RealAuthPersonRequestEntity();
        requestEntity.userId = userId;
        // The name is sent exactly as typed, with no trimming.
        requestEntity.realName = mNameEt.getText().toString();
        requestEntity.idCardNo = identityNumber;
        requestEntity.idPhoto = frontPhoto;
        requestEntity.idPhotoOpposite = backPhoto;

        requestAuth(requestEntity);
    }

    private void requestAuth(RealAuthPersonRequestEntity requestEntity) {
        // A new presenter is made for each submission. The host activity must be a BaseActivity,
        // or this cast throws.
        new RealAuthPresenter(((BaseActivity)activity),
                new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // On success the host gets the userId and then the form is cleared. Without a
                // callback, the entered data stays on screen.
                if (callback != null) {
                    callback.onAuthSubmitted(userId);
                    clearForm();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // The server's error message is shown and the form is kept, so the user can
                // correct it and resubmit.
                ToastUtils.showError(error.getErrorMsg());
            }
        }, new LoadingListener() {
                    @Override
                    public void showLoading() {
                        dismissLoading();
                    }

                    @Override
                    public void hideLoading() {
                        RealAuthPersonFragment.this.showLoading(getString(R.string.loading_dialog_loading), true);
                    }
                })
                .submitRealAuth(requestEntity);
    }

    /**
     * Swaps the placeholder and prompt for the chosen image, and shows the delete and tip icons.
     */
    private void showFrontPhoto() {
        mPersonFrontDefaultIv.setVisibility(View.GONE);
        mPersonFrontTv.setVisibility(View.GONE);
        mFrontDeleteIv.setVisibility(View.VISIBLE);
        mCustomFrontIv.setVisibility(View.VISIBLE);
        mFrontTipIv.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the front placeholder state and clears frontPhoto, so validation fails until a new
     * front photo is chosen.
     */
    private void resetFrontPhoto() {
        mPersonFrontDefaultIv.setImageResource(R.drawable.default_id_person_front);
        mPersonFrontDefaultIv.setVisibility(View.VISIBLE);
        mPersonFrontTv.setVisibility(View.VISIBLE);
        mFrontDeleteIv.setVisibility(View.GONE);
        mFrontTipIv.setVisibility(View.GONE);

        // reset data
        frontPhoto = null;
        mCustomFrontIv.setVisibility(View.GONE);
    }

    /**
     * This is the back-side twin of showFrontPhoto, switching the same kinds of views for the back
     * photo.
     */
    private void showBackPhoto() {
        mPersonBackDefaultIv.setVisibility(View.GONE);
        mPersonBackTv.setVisibility(View.GONE);
        mBackDeleteIv.setVisibility(View.VISIBLE);
        mCustomBackIv.setVisibility(View.VISIBLE);
        mBackTipIv.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the back placeholder state and clears backPhoto. clearForm and the back delete icon
     * both rely on it.
     */
    private void resetBackPhoto() {
        mPersonBackDefaultIv.setImageResource(R.drawable.default_id_person_back);
        mPersonBackDefaultIv.setVisibility(View.VISIBLE);
        mPersonBackTv.setVisibility(View.VISIBLE);
        mBackDeleteIv.setVisibility(View.GONE);
        mBackTipIv.setVisibility(View.GONE);

        // reset data
        backPhoto = null;
        mCustomBackIv.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to ImagePickerHelper2, which processes the picker
        // output.
        ImagePickerHelper2.handleActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * The host implements this to react to a type switch or to a successful submission for the
     * given user.
     */
    public interface AuthCallback {
        void onAuthTypeChanged();

        void onAuthSubmitted(int userId);
    }

    /**
     * Each lifecycle override below calls super and then reports the event to Sensors Data's
     * FragmentTrackHelper for page tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
