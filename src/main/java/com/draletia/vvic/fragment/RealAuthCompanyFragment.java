/*
 * Runs the company real-name authentication form: four text fields plus three images (the person's
 * front and back pictures and a business copy). Initial data comes from newInstance arguments, and
 * a previous submission that carries a reason is written back into the form. Image picking goes
 * out through ImagePickerHelper, and the result returns as a ProofImageEvent; pendingImageType
 * records which of the three slots is waiting. Each image keeps two strings: a path that is
 * validated and submitted, and a url used for the zoom view. Submitting validates fields in a
 * fixed order, builds a request entity and hands it to a presenter; the outcome reaches the host
 * through AuthCallback.
 */
package com.draletia.vvic.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.module.base.eventbus.ProofImageEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.business.ImagePickerHelper;
import com.draletia.vvic.dialog.ChangeAuthTypeDialog;
import com.draletia.vvic.entity.RealAuthInfoEntity;
import com.draletia.vvic.entity.req.RealAuthCompanyRequestEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import toast.ToastUtils;

/**
 * Company / business authentication form (business copy + person front/back + basic info).
 */
public class RealAuthCompanyFragment extends Fragment {

    /**
     * Filled by RealAuthCompanyFragment$$ViewBinder and nulled by its unbind; the field names and
     * types here must match what that binder assigns.
     */
    @Bind(R.id.tv_auth_type)
    TextView mAuthTypeTv;

    @Bind(R.id.tv_change)
    TextView mChangeTv;

    @Bind(R.id.et_company_name)
    EditText mCompanyNameEt;

    @Bind(R.id.et_business_reg_num)
    EditText mBusinessRegNumEt;

    @Bind(R.id.et_legal_person)
    EditText mLegalPersonEt;

    @Bind(R.id.et_legal_person_num)
    EditText mLegalPersonNumEt;

    /**
     * Shows the chosen front image; it is hidden until showFrontImage runs and hidden again by
     * resetFrontImage.
     */
    @Bind(R.id.iv_person_front_show)
    CustomSizeImageView mCustomFrontIv;

    /**
     * Placeholder shown while no front image is set; resetFrontImage also resets its drawable.
     */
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

    /**
     * Button that starts picking a business copy; it is visible exactly when mLayoutBusinessCopy
     * is gone, and vice versa.
     */
    @Bind(R.id.tv_submit_business_copy)
    TextView mSubmitBusinessCopyTv;

    @Bind(R.id.rl_business_copy)
    RelativeLayout mLayoutBusinessCopy;

    @Bind(R.id.iv_business_copy_show)
    CustomSizeImageView mCustomBusinessCopyIv;

    @Bind(R.id.iv_business_copy_delete)
    ImageView mBusinessCopyDeleteIv;

    @Bind(R.id.tv_submit)
    TextView mSubmitTv;

    /**
     * Stays hidden unless fillFromAuthInfo finds a reason in authInfo.
     */
    @Bind(R.id.ll_error)
    LinearLayout mLayoutError;

    @Bind(R.id.tv_error)
    TextView mErrorTv;

    /**
     * Taken from getActivity() in onCreate; used for the picker, image loading and dialogs, and
     * cast to BaseActivity when submitting.
     */
    private Context activity;
    /**
     * Survives onCreateView calls, so a second call reuses the same inflated tree instead of
     * inflating it again.
     */
    private View rootView;
    /**
     * Read from the "userId" argument; it is sent in the request and passed back through
     * AuthCallback.onSuccess.
     */
    private int userId;
    /**
     * Earlier authentication data; null when no argument was given, in which case nothing is
     * prefilled.
     */
    private RealAuthInfoEntity authInfo;

    // 当前正在选图的类型
    private int pendingImageType = -1;
    /**
     * Image values that are checked by submitForm and sent in the request; each is set from
     * event.name or from the prefilled picture.
     */
    private String frontImagePath;
    private String backImagePath;
    private String businessImagePath;
    /**
     * Image values opened by the zoom screen; set from event.path or from the same prefilled
     * picture as the matching path.
     */
    private String frontImageUrl;
    private String backImageUrl;
    private String businessImageUrl;

    /**
     * Non-null only while a loading dialog opened by showLoadingDialog has not been dismissed
     * through dismissLoadingDialog.
     */
    private Dialog loadingDialog;
    /**
     * Held so showConfirmDialog can refuse to open a second dialog while one is showing.
     */
    private Dialog confirmDialog;

    /**
     * A legal person's name must be at least two characters long; a one-character name fails the
     * check.
     */
    private static final int MIN_LEGAL_NAME_LENGTH = 2;
    /**
     * The identity number must be exactly 18 characters after upper-casing.
     */
    private static final int ID_NUMBER_LENGTH = 18;

    /**
     * Host hooks: onSuccess after a submission succeeds, and onCancel when the user leaves this
     * form to change the authentication type.
     */
    public interface AuthCallback {
        void onSuccess(int userId);
        void onCancel();
    }

    /**
     * Kept by this instance. It is not in the arguments Bundle, so it is not restored with the
     * fragment.
     */
    private AuthCallback callback;

    /**
     * Puts userId and authInfo into the arguments under the keys "userId" and "auth_key", which
     * onCreate reads back; authInfo must be Serializable to go into the Bundle.
     */
    public static RealAuthCompanyFragment newInstance(int userId, RealAuthInfoEntity authInfo,
                                                       AuthCallback callback) {
        RealAuthCompanyFragment fragment = new RealAuthCompanyFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putSerializable("auth_key", authInfo);
        fragment.setArguments(args);
        fragment.callback = callback;
        return fragment;
    }

    /**
     * Runs before onCreateView, so activity, userId and authInfo are already set when the view is
     * built and filled.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt("userId");
            // The key must stay "auth_key" to match newInstance; a missing entry leaves authInfo
            // null.
            authInfo = (RealAuthInfoEntity) bundle.getSerializable("auth_key");
        }
    }

    /**
     * Returns the same rootView on every call and rebinds the fields, registers for events, sets
     * up the input watchers and prefills, in that order.
     */
    @Override
    @SuppressLint("InflateParams")
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so a reused rootView is detached from its old container
        // before it is returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) parent.removeView(rootView);
        } else {
            // Inflated with no parent; the fragment framework attaches the returned view to its
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_auth_company, null);
        }
        // Must come before initView and fillFromAuthInfo, since both use the bound fields.
        ButterKnife.bind(this, rootView);
        // Registration is needed before any picker result is posted, or onEventMainThread would
        // never receive the ProofImageEvent.
        EventBus.getDefault().register(this);
        initView();
        fillFromAuthInfo();
        return rootView;
    }

    /**
     * Unregisters from EventBus, the counterpart to the registration in onCreateView.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This method and the four lifecycle overrides below it call super first and then report the
     * same event to the Sensors Analytics FragmentTrackHelper for page tracking.
     */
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

    /**
     * Attaches input watchers to the legal-person and company-name fields; it is called on every
     * onCreateView.
     */
    private void initView() {
        com.draletia.vvic.ui.widget.ChineseOnlyWatcher nameWatcher =
                new com.draletia.vvic.ui.widget.ChineseOnlyWatcher(mLegalPersonEt);
        mLegalPersonEt.addTextChangedListener(nameWatcher);

        // 过滤公司名称：允许英文、括号、中文
        com.draletia.vvic.ui.widget.ChineseOnlyWatcher companyWatcher =
                new com.draletia.vvic.ui.widget.ChineseOnlyWatcher(mCompanyNameEt, "[^a-zA-Z\\(\\)\\（\\）一-龥]");
        // The company-name pattern is a negated character class: it matches any character that is
        // not a Latin letter, an ASCII or full-width parenthesis, or a CJK ideograph in the range
        // 一 to 龥.
        mCompanyNameEt.addTextChangedListener(companyWatcher);
    }

    /**
     * Public so a host can refill the form; it does nothing unless all three conditions below
     * hold.
     */
    public void fillFromAuthInfo() {
        // Prefill needs a non-null authInfo, a non-empty reason and a non-zero identifiedType;
        // with an empty reason the form is left blank.
        if (authInfo != null && !TextUtils.isEmpty(authInfo.reason) && authInfo.identifiedType != 0) {
            mLayoutError.setVisibility(View.VISIBLE);
            // The auth_error_reason string is used as a format pattern, and the reason text is
            // inserted into it.
            mErrorTv.setText(String.format(getString(R.string.auth_error_reason), authInfo.reason));

            mCompanyNameEt.setText(authInfo.corporationName);
            // Moves the cursor to the end of the prefilled text so that typing continues after it.
            mCompanyNameEt.setSelection(mCompanyNameEt.getText().toString().length());

            mLegalPersonEt.setText(authInfo.corporationPerson);
            mLegalPersonEt.setSelection(mLegalPersonEt.getText().toString().length());

            mBusinessRegNumEt.setText(authInfo.corporationRegisterNo);
            mBusinessRegNumEt.setSelection(mBusinessRegNumEt.getText().toString().length());

            mLegalPersonNumEt.setText(authInfo.corporationIdCardNo);
            mLegalPersonNumEt.setSelection(mLegalPersonNumEt.length());

            // Each picture is restored on its own, so a record with only a business copy shows
            // only that slot.
            if (!TextUtils.isEmpty(authInfo.corporationPicture)) {
                showFrontImage();
                com.lorlavik.lib.common.imageloader.ImageLoader.getInstance().loadUrl(activity, authInfo.corporationPicture).into(mCustomFrontIv);
                frontImageUrl = authInfo.corporationPicture;
                // Path and url both take the stored picture, so the image check in submitForm
                // passes and the zoom view can open it.
                frontImagePath = authInfo.corporationPicture;
            }
            if (!TextUtils.isEmpty(authInfo.corporationPictureOpposite)) {
                showBackImage();
                com.lorlavik.lib.common.imageloader.ImageLoader.getInstance().loadUrl(activity, authInfo.corporationPictureOpposite).into(mCustomBackIv);
                backImageUrl = authInfo.corporationPictureOpposite;
                backImagePath = authInfo.corporationPictureOpposite;
            }
            if (!TextUtils.isEmpty(authInfo.businessLicence)) {
                showBusinessCopy();
                com.lorlavik.lib.common.imageloader.ImageLoader.getInstance().loadUrl(activity, authInfo.businessLicence).into(mCustomBusinessCopyIv);
                businessImageUrl = authInfo.businessLicence;
                businessImagePath = authInfo.businessLicence;
            }
        }
    }

    /**
     * The eleven ids here match the views that RealAuthCompanyFragment$$ViewBinder gives click
     * listeners.
     */
    @OnClick({R.id.tv_change, R.id.tv_person_front, R.id.tv_person_back,
            R.id.tv_submit_business_copy, R.id.tv_submit, R.id.iv_front_delete,
            R.id.iv_back_delete, R.id.iv_business_copy_delete, R.id.iv_business_copy_show,
            R.id.iv_person_front_show, R.id.iv_person_back_show})
    void onViewClick(View v) {
        // Ids without a case are ignored.
        switch (v.getId()) {
            case R.id.tv_change:
                onChangeType(getString(R.string.auth_change_type_dialog_warm_tip));
                break;
            case R.id.tv_person_front:
                // Slot codes: 1 is the front picture, 2 the back picture and 3 the business copy;
                // the code is set before the picker opens so the returning event knows which slot
                // to fill.
                pendingImageType = 1;
                ImagePickerHelper.showImageSourceDialog(activity, this);
                break;
            case R.id.iv_front_delete:
                resetFrontImage();
                break;
            case R.id.tv_person_back:
                pendingImageType = 2;
                ImagePickerHelper.showImageSourceDialog(activity, this);
                break;
            case R.id.iv_back_delete:
                resetBackImage();
                break;
            case R.id.tv_submit_business_copy:
                pendingImageType = 3;
                ImagePickerHelper.showImageSourceDialog(activity, this);
                break;
            case R.id.iv_business_copy_delete:
                resetBusinessCopy();
                break;
            case R.id.tv_submit:
                submitForm();
                break;
            // Opens the zoom screen by route and passes the url, not the submit path, under the
            // "mZoomImgPath" key.
            case R.id.iv_person_front_show:
                ARouter.getInstance().build("/app/RealAuthZoomImagActivity")
                        .withString("mZoomImgPath", frontImageUrl).navigation();
                break;
            case R.id.iv_person_back_show:
                ARouter.getInstance().build("/app/RealAuthZoomImagActivity")
                        .withString("mZoomImgPath", backImageUrl).navigation();
                break;
            case R.id.iv_business_copy_show:
                ARouter.getInstance().build("/app/RealAuthZoomImagActivity")
                        .withString("mZoomImgPath", businessImageUrl).navigation();
                break;
        }
    }

    /**
     * With an empty form it leaves straight away through callback.onCancel; with any entered text
     * or image path it asks for confirmation first.
     */
    public void onChangeType(String warmTip) {
        // 检查是否有已填写的数据
        boolean hasData = !TextUtils.isEmpty(mCompanyNameEt.getText().toString()) ||
                !TextUtils.isEmpty(mLegalPersonEt.getText().toString()) ||
                !TextUtils.isEmpty(mLegalPersonNumEt.getText().toString()) ||
                !TextUtils.isEmpty(mBusinessRegNumEt.getText().toString()) ||
                !TextUtils.isEmpty(frontImagePath) ||
                !TextUtils.isEmpty(backImagePath) ||
                !TextUtils.isEmpty(businessImagePath);
        // If callback is null, an empty form simply stays open.
        if (!hasData) {
            if (callback != null) callback.onCancel();
            return;
        }
        showConfirmDialog(warmTip);
    }

    private void showConfirmDialog(String title) {
        // Returns early if a dialog from an earlier click is still showing, so repeated taps do
        // not stack dialogs.
        if (confirmDialog != null && confirmDialog.isShowing()) return;
        confirmDialog = new ChangeAuthTypeDialog()
                .createChangeAuthDialog(activity, title,
                        getString(R.string.dialog_cancel),
                        getString(R.string.dialog_define),
                        new com.lorlavik.lib.ui.dialog.DialogActionListener() {
                            @Override
                            public void onCancel() {
                                confirmDialog.dismiss();
                            }

                            // Clears the form, closes the dialog and then notifies the host; all
                            // three steps run only when a callback is set.
                            @Override
                            public void onConfirm() {
                                if (callback != null) {
                                    resetAllFields();
                                    confirmDialog.dismiss();
                                    callback.onCancel();
                                }
                            }
                        });
        confirmDialog.show();
    }

    /**
     * Checks run in a fixed order: company name, registration number, legal name and its length,
     * identity number, then front, back and business images. The first failure shows its own toast
     * and stops the submission.
     */
    private void submitForm() {
        // 验证公司名称
        if (TextUtils.isEmpty(mCompanyNameEt.getText().toString())) {
            ToastUtils.showToast(R.string.auth_company_name_warn_tip);
            return;
        }
        // 验证营业执照号
        if (TextUtils.isEmpty(mBusinessRegNumEt.getText().toString())) {
            ToastUtils.showToast(R.string.auth_company_business_num_null_warn_tip);
            return;
        }
        // 验证法人姓名
        if (TextUtils.isEmpty(mLegalPersonEt.getText().toString())) {
            ToastUtils.showToast(R.string.auth_company_name_null_warn_tip);
            return;
        }
        // For example, a name of length 1 fails here, while a name of length 2 passes.
        if (mLegalPersonEt.getText().length() < MIN_LEGAL_NAME_LENGTH) {
            ToastUtils.showToast(R.string.auth_company_name_length_warn_tip);
            return;
        }
        // 验证法人身份号
        String idNumber = mLegalPersonNumEt.getText().toString().toUpperCase();
        // Example: "12345678901234567x" becomes "...67X", has length 18 and a single trailing X,
        // so it passes. An X anywhere else fails the contains/endsWith test; the count test is for
        // strings such as "X2345678901234567X", which end in X but hold another X.
        if (TextUtils.isEmpty(idNumber) || idNumber.length() != ID_NUMBER_LENGTH
                || (idNumber.contains("X") && !idNumber.endsWith("X"))
                || com.lorlavik.lib.base.utils.StringUtils.countOccurrences(idNumber, "X") > 1) {
            ToastUtils.showToast(R.string.auth_company_id_num_warn_tip);
            return;
        }
        // 验证图片
        if (TextUtils.isEmpty(frontImagePath)) {
            ToastUtils.showToast(R.string.auth_person_front_img_warn_tip);
            return;
        }
        if (TextUtils.isEmpty(backImagePath)) {
            ToastUtils.showToast(R.string.auth_person_back_img_warn_tip);
            return;
        }
        if (TextUtils.isEmpty(businessImagePath)) {
            ToastUtils.showToast(R.string.auth_business_img_warn_tip);
            return;
        }
        // Reached only when every field and all three image paths are non-empty.
        submitRequest(buildRequestEntity());
    }

    /**
     * Copies the current form into a new request; the text is read again here rather than reused
     * from submitForm.
     */
    private RealAuthCompanyRequestEntity buildRequestEntity() {
        RealAuthCompanyRequestEntity entity = new RealAuthCompanyRequestEntity();
        entity.userId = userId;
        entity.corporationName = mCompanyNameEt.getText().toString();
        entity.corporationRegisterNo = mBusinessRegNumEt.getText().toString();
        entity.corporationPerson = mLegalPersonEt.getText().toString();
        // Upper-cased here in the same way as during validation, so a trailing lowercase x is sent
        // as X.
        entity.corporationIdCardNo = mLegalPersonNumEt.getText().toString().toUpperCase();
        // The three path fields (event.name or the prefilled picture) are sent; the url fields are
        // used only for zooming.
        entity.corporationPicture = frontImagePath;
        entity.corporationPictureOpposite = backImagePath;
        entity.businessLicence = businessImagePath;
        return entity;
    }

    /**
     * A new presenter is built for each submission; it needs activity to be a BaseActivity, or the
     * cast fails.
     */
    private void submitRequest(RealAuthCompanyRequestEntity entity) {
        com.draletia.vvic.mvp.presenter.RealAuthCompanyPresenter presenter =
                new com.draletia.vvic.mvp.presenter.RealAuthCompanyPresenter((BaseActivity) activity,
                        new com.lorlavik.lib.common.network.ResultCallback<Object>() {
                            // On success the host is told first and the form cleared afterwards;
                            // neither happens without a callback.
                            @Override
                            public void onSuccess(Object data) {
                                if (callback != null) {
                                    callback.onSuccess(userId);
                                    resetAllFields();
                                }
                            }

                            @Override
                            public void onError(com.lorlavik.lib.common.network.ApiError2 error) {
                                // Failures only show the server message; the entered data stays in
                                // place for another try.
                                ToastUtils.showMessage(error.getErrorMsg());
                            }
                        },
                        new com.lorlavik.lib.common.network.LoadingListener() {
                            @Override
                            public void showLoading() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void hideLoading() {
                                showLoadingDialog(getString(R.string.loading_dialog_loading), true);
                            }
                        });
        // Sends the request; the result comes back asynchronously through the callbacks above.
        presenter.submitRealAuthCompany(entity);
    }

    /**
     * Returns the front slot to its empty look: placeholder and pick button shown, preview, delete
     * and tip hidden.
     */
    private void resetFrontImage() {
        mPersonFrontDefaultIv.setImageResource(R.drawable.default_id_person_front);
        mPersonFrontDefaultIv.setVisibility(View.VISIBLE);
        mPersonFrontTv.setVisibility(View.VISIBLE);
        mFrontDeleteIv.setVisibility(View.GONE);
        mFrontTipIv.setVisibility(View.GONE);
        mCustomFrontIv.setVisibility(View.GONE);
    }

    /**
     * The exact reverse of resetFrontImage's visibility changes; resetBackImage and showBackImage
     * below do the same for the back slot.
     */
    private void showFrontImage() {
        mPersonFrontDefaultIv.setVisibility(View.GONE);
        mPersonFrontTv.setVisibility(View.GONE);
        mFrontDeleteIv.setVisibility(View.VISIBLE);
        mCustomFrontIv.setVisibility(View.VISIBLE);
        mFrontTipIv.setVisibility(View.VISIBLE);
    }

    private void resetBackImage() {
        mPersonBackDefaultIv.setImageResource(R.drawable.default_id_person_back);
        mPersonBackDefaultIv.setVisibility(View.VISIBLE);
        mPersonBackTv.setVisibility(View.VISIBLE);
        mBackDeleteIv.setVisibility(View.GONE);
        mBackTipIv.setVisibility(View.GONE);
        mCustomBackIv.setVisibility(View.GONE);
    }

    private void showBackImage() {
        mPersonBackDefaultIv.setVisibility(View.GONE);
        mPersonBackTv.setVisibility(View.GONE);
        mBackDeleteIv.setVisibility(View.VISIBLE);
        mCustomBackIv.setVisibility(View.VISIBLE);
        mBackTipIv.setVisibility(View.VISIBLE);
    }

    /**
     * The business slot only swaps two views: the preview layout for the pick button.
     */
    private void resetBusinessCopy() {
        mLayoutBusinessCopy.setVisibility(View.GONE);
        mSubmitBusinessCopyTv.setVisibility(View.VISIBLE);
    }

    private void showBusinessCopy() {
        mSubmitBusinessCopyTv.setVisibility(View.GONE);
        mLayoutBusinessCopy.setVisibility(View.VISIBLE);
    }

    /**
     * EventBus: 图片选择结果
     */
    @Subscribe
    public void onEventMainThread(ProofImageEvent event) {
        // Events that arrive while no slot is waiting (-1) are dropped, as are null events.
        if (pendingImageType == -1 || event == null) return;
        // pendingImageType is not cleared here, so a later event fills the same slot until another
        // pick button or resetAllFields changes it.
        if (pendingImageType == 1) {
            showFrontImage();
            // event.name becomes the submitted path and is also what gets loaded into the preview;
            // event.path becomes the zoom url.
            frontImagePath = event.name;
            frontImageUrl = event.path;
            com.lorlavik.lib.common.imageloader.ImageLoader.getInstance().loadUrl(activity, event.name).into(mCustomFrontIv);
        } else if (pendingImageType == 2) {
            showBackImage();
            backImagePath = event.name;
            backImageUrl = event.path;
            Glide.with(this).load(event.path).into(mCustomBackIv);
            com.lorlavik.lib.common.imageloader.ImageLoader.getInstance().loadUrl(activity, event.name).into(mCustomBackIv);
        } else {
            // Any code other than -1, 1 or 2 falls through to the business-copy slot, though only
            // 3 is ever set.
            showBusinessCopy();
            businessImagePath = event.name;
            businessImageUrl = event.path;
            com.lorlavik.lib.common.imageloader.ImageLoader.getInstance().loadUrl(activity, event.name).into(mCustomBusinessCopyIv);
        }
    }

    /**
     * Empties the four text fields, the three image paths and the pending slot, then returns all
     * three image slots to their empty views.
     */
    private void resetAllFields() {
        mCompanyNameEt.setText("");
        // setSaveEnabled(false) stops the field from saving its text into instance state, so a
        // restored view does not bring the cleared text back.
        mCompanyNameEt.setSaveEnabled(false);
        mBusinessRegNumEt.setText("");
        mBusinessRegNumEt.setSaveEnabled(false);
        mLegalPersonEt.setText("");
        mLegalPersonEt.setSaveEnabled(false);
        mLegalPersonNumEt.setText("");
        mLegalPersonNumEt.setSaveEnabled(false);
        // Resetting to -1 makes onEventMainThread ignore any picker result that arrives after the
        // form was cleared.
        pendingImageType = -1;
        frontImagePath = null;
        backImagePath = null;
        businessImagePath = null;
        resetFrontImage();
        resetBackImage();
        resetBusinessCopy();
    }

    /**
     * Opens a new dialog only when none is showing, so repeated calls leave a single dialog on
     * screen.
     */
    public void showLoadingDialog(String loadingText, boolean cancelable) {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new com.lorlavik.lib.ui.dialog.LoadingDialog().showLoading(activity, loadingText, cancelable);
        }
    }

    /**
     * Nulls the reference after dismissing, so the next showLoadingDialog creates a fresh dialog.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
