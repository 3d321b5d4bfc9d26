/*
 * Holds the stall details form. When data first loads and each time the fragment is shown, it asks
 * the host Callback to refresh, then copies the StallEnterInfoEntity given to setStallInfo into
 * the widgets unless its status is -1 or 3. Tapping submit checks name, introduction, contact,
 * phone and WeChat in that order, copies every input into the request given to setStallRequest,
 * and hands that request to StallEnterInfoPresenter2; a successful reply goes back through
 * Callback.onAuditResult. handleBack either leaves at once or asks for confirmation and clears the
 * form, and the three info labels build a bottom notice dialog. The host supplies the callback,
 * request and entity through setters, and the code null-checks them and skips the work when they
 * are missing.
 */
package com.draletia.vvic.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.dialog.ChangeAuthTypeDialog;
import com.draletia.vvic.entity.AuditBackEntity;
import com.draletia.vvic.entity.StallEnterInfoEntity;
import com.draletia.vvic.entity.req.StallEnterInfoRequestEntity;
import com.draletia.vvic.listener.TextLengthWatcher;
import com.draletia.vvic.mvp.presenter.StallEnterInfoPresenter2;
import com.draletia.vvic.ui.widget.ChineseOnlyWatcher;

import toast.ToastUtils;

public class StallInfoFixFragment extends BaseFragment {
    /**
     * Both caps are compared with the raw char count and with DensityUtils.getStringLength, and
     * also appear in the limit labels.
     */
    private static final int MAX_STALL_NAME_LENGTH = 20;    // 档口名称最大长度
    private static int MAX_INTRODUCE_LENGTH = 24;           // 档口介绍最大长度


    private static final int PHONE_NUMBER_LENGTH = 11;      // 手机号码位数
    private static final int MIN_WECHAT_LENGTH = 6;        // 微信最小字数
    private static final int MAX_WECHAT_LENGTH = 20;


    private static final String PHONE_PREFIX = "1";             // 手机号前缀

    /**
     * isSp values shared by fillFields, which reads them from the entity, and validateAndSubmit,
     * which writes them into the request.
     */
    private static final int SP_SUPPORTED = 1;                  // 是否支持sp
    protected static final int SP_NOT_SUPPORTED = 0;

    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_DISABLED = 0;

    /**
     * Entity statuses for which fillFields leaves the form untouched.
     */
    private static final int STATUS_INVALID = -1;
    private static final int STATUS_REJECTED = 3;

    @Bind(R.id.tv_download_img)
    TextView mDownLoadImgTv;                        // 高清下载图
    @Bind(R.id.rb_sp_support)
    RadioButton mRbSpSupport;                       // 支持sp
    @Bind(R.id.rb_sp_no_support)
    RadioButton mRbNoSpSupport;                     // 不支持sp
    @Bind(R.id.et_stall_name)
    EditText mStallNameEt;                          // 档口名称
    @Bind(R.id.tv_stall_name_limit)
    TextView mStallNameLimitTv;                     // 档口名称限制
    @Bind(R.id.tv_stall_introduce)
    TextView mStallIntroduceTv;                     // 档口介绍
    @Bind(R.id.et_stall_introduce)
    EditText mStallIntroduceEt;                     // 档口介绍
    @Bind(R.id.tv_stall_introduce_limit)
    TextView mStallIntroduceLimitTv;                // 档口介绍限制
    @Bind(R.id.tv_stall_notice)
    TextView mStallNoticeTv;                        // 档口公告
    @Bind(R.id.et_stall_notice)
    EditText mStallNoticeEt;                        // 档口公告
    @Bind(R.id.et_download_img)
    EditText mDownloadImgEt;                        // 下载图片文件夹
    @Bind(R.id.et_img_pwd)
    EditText mImgPwdEt;                             // 密码
    @Bind(R.id.et_link_person)
    EditText mLinkPersonEt;                         // 联系人
    @Bind(R.id.et_phone)
    EditText mPhoneEt;                              // 手机号
    @Bind(R.id.et_we_chat)
    EditText mWeChatEt;                             // 微信号
    @Bind(R.id.et_qq)
    EditText mQQEt;                                 // qq号
    @Bind(R.id.tv_submit)
    TextView mSubmitTv;                             // 提交
    /**
     * Each reference also acts as a guard against building a second dialog while one is showing;
     * mNoticeDialog is reset to null on close or cancel so the next request builds a fresh one.
     */
    private Dialog mNoticeDialog, mConfirmDialog;   // 公告提示弹框,确认退出提示框
    /**
     * Supplied by the host and filled in place by validateAndSubmit; a request is sent only when
     * this is non-null, userId is not -1 and bid is not 0.
     */
    private StallEnterInfoRequestEntity mStallRequest;  // 入驻请求
    /**
     * Source for fillFields; it is read again on every onShown, so a newer entity the host sets
     * before showing replaces what is displayed.
     */
    private StallEnterInfoEntity mStallInfo;            // 入网信息

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stall_info_fix;
    }

    @Override
    public void initView() {
        // fillFields and the watchers in initData dereference these bound widgets, so binding has
        // to happen first.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initData() {
        // onRefresh runs before fillFields, so a host that calls setStallInfo synchronously inside
        // it has its entity shown at once.
        if (mCallback != null) {
            mCallback.onRefresh();
        }

        // Filling happens before the watchers below are attached, so these setText calls do not
        // reach them; that is why fillFields formats the limit labels itself.
        fillFields();
        mStallNameEt.addTextChangedListener(new TextLengthWatcher(context, MAX_STALL_NAME_LENGTH, mStallNameLimitTv, getString(R.string.stall_enter_stall_name_limit)));
        mStallIntroduceEt.addTextChangedListener(new TextLengthWatcher(context, MAX_INTRODUCE_LENGTH, mStallIntroduceLimitTv, getString(R.string.stall_enter_stall_introduce_limit)));
        // The pattern matches any character other than ASCII letters, digits, ASCII or full-width
        // parentheses and characters in the 一-龥 range; ChineseOnlyWatcher receives it together
        // with the contact field.
        mLinkPersonEt.addTextChangedListener(new ChineseOnlyWatcher(mLinkPersonEt, "[^a-zA-Z0-9\\(\\)\\（\\）一-龥]"));
    }

    /**
     * 设置入驻基本信息
     */
    public void setStallRequest(StallEnterInfoRequestEntity stallRequest) {
        mStallRequest = stallRequest;
    }

    /**
     * Without a callback, refresh, back navigation and audit results are silently skipped, and the
     * confirm dialog's OK button does nothing.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onShown() {
        super.onShown();
        // Same refresh-then-fill order as initData, repeated each time the fragment is shown.
        if (mCallback != null) {
            mCallback.onRefresh();
        }

        fillFields();
    }

    /**
     * 填充数据
     */
    private void fillFields() {
        // A null entity leaves whatever the user typed; only a non-null entity with a status other
        // than -1 or 3 overwrites the fields.
        if (mStallInfo != null) {
            if (mStallInfo.status == STATUS_INVALID || mStallInfo.status == STATUS_REJECTED) {
                return;
            }
            // Each radio button is set from its own comparison, so isSp 1 checks support, 0 checks
            // no-support, and any other value unchecks both.
            mRbSpSupport.setChecked(mStallInfo.isSp == SP_SUPPORTED);
            mRbNoSpSupport.setChecked(mStallInfo.isSp == SP_NOT_SUPPORTED);
            mStallNameEt.setText(mStallInfo.name);
            // The label receives the name's DensityUtils length and the cap of 20 through the
            // limit_notice format string; the introduction label below works the same way with 24.
            mStallNameLimitTv.setText(String.format(context.getString(R.string.limit_notice), String.valueOf(DensityUtils.getStringLength(mStallInfo.name)), MAX_STALL_NAME_LENGTH));
            mStallIntroduceEt.setText(mStallInfo.introduce);
            mStallIntroduceLimitTv.setText(String.format(context.getString(R.string.limit_notice), String.valueOf(DensityUtils.getStringLength(mStallInfo.introduce)), MAX_INTRODUCE_LENGTH));
            mStallNoticeEt.setText(mStallInfo.notice);
            mDownloadImgEt.setText(mStallInfo.bigPic);
            mImgPwdEt.setText(mStallInfo.passwd);
            mLinkPersonEt.setText(mStallInfo.contactsName);
            mPhoneEt.setText(mStallInfo.telephone);
            mWeChatEt.setText(mStallInfo.wechat);
            mQQEt.setText(mStallInfo.qq);
        }
    }

    public void setStallInfo(StallEnterInfoEntity stallInfo) {
        mStallInfo = stallInfo;
    }

    public static StallInfoFixFragment newInstance() {
        // The arguments are an empty Bundle, and all inputs arrive through the setters instead.
        StallInfoFixFragment fragment = new StallInfoFixFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * 验证并提交填写基本信息
     */
    private void validateAndSubmit() {
        // 验证商铺名称格式
        if (TextUtils.isEmpty(mStallNameEt.getText().toString()) || mStallNameEt.getText().toString().length() > MAX_STALL_NAME_LENGTH ||
                DensityUtils.getStringLength(mStallNameEt.getText().toString()) > MAX_STALL_NAME_LENGTH) {
            // The name is required and must be at most 20 by both counts. The first failing check
            // shows its toast and returns, so later fields are not checked until this one passes.
            ToastUtils.show(R.string.stall_enter_stall_name_warn_tip);
            return;
        }

        // 验证商铺介绍格式
        if (!TextUtils.isEmpty(mStallIntroduceEt.getText().toString()) && (mStallIntroduceEt.getText().toString().length() > MAX_INTRODUCE_LENGTH ||
                DensityUtils.getStringLength(mStallIntroduceEt.getText().toString()) > MAX_INTRODUCE_LENGTH)) {
            // An empty introduction is allowed; a non-empty one fails if either count exceeds 24.
            ToastUtils.show(R.string.stall_enter_stall_introduce_warn_tip);
            return;
        }

        // 验证商铺联系人为空
        if (TextUtils.isEmpty(mLinkPersonEt.getText().toString())) {
            // For the contact, only emptiness is checked here; its allowed characters are left to
            // the watcher set in initData.
            ToastUtils.show(R.string.stall_enter_link_person_warn_tip);
            return;
        }

        // 验证手机号格式
        if (TextUtils.isEmpty(mPhoneEt.getText().toString()) || mPhoneEt.getText().toString().length() != PHONE_NUMBER_LENGTH ||
                !mPhoneEt.getText().toString().startsWith(PHONE_PREFIX)) {
            // Passes only with exactly 11 characters starting with 1. For example, 13812345678
            // passes, 23812345678 fails on the prefix, and 1381234567 fails on length; whether the
            // characters are digits is not checked.
            ToastUtils.show(R.string.stall_enter_phone_num_warn_tip);
            return;
        }

        // 验证微信格式：微信字符串长度应大于等于6且不能大于20,同时不能以 -或者_开头
        if (TextUtils.isEmpty(mWeChatEt.getText().toString()) || mWeChatEt.getText().toString().length() < MIN_WECHAT_LENGTH
                || mWeChatEt.getText().toString().length() > MAX_WECHAT_LENGTH
                || mWeChatEt.getText().toString().startsWith("-")
                || mWeChatEt.getText().toString().startsWith("_")) {
            // abc_def (7 characters) passes, while abcde (5) and _abcdef (leading underscore)
            // fail. QQ, notice, image folder and password get no check at all.
            ToastUtils.show(R.string.stall_enter_wechat_warn_tip);
            return;
        }

        // 验证通过后去请求
        if (mStallRequest == null || mStallRequest.userId == -1) {
            // Without a request, or with userId -1, validation passes but nothing is sent and no
            // message is shown.
            return;
        }
        // All ten inputs are copied into the shared request object, overwriting earlier values,
        // before submitRequest reads it.
        mStallRequest.isSp = mRbSpSupport.isChecked() ? SP_SUPPORTED : SP_NOT_SUPPORTED;
        mStallRequest.name = mStallNameEt.getText().toString();
        mStallRequest.introduce = mStallIntroduceEt.getText().toString();
        mStallRequest.notice = mStallNoticeEt.getText().toString();
        mStallRequest.bigPic = mDownloadImgEt.getText().toString();
        mStallRequest.passwd = mImgPwdEt.getText().toString();
        mStallRequest.contactsName = mLinkPersonEt.getText().toString();
        mStallRequest.telephone = mPhoneEt.getText().toString();
        mStallRequest.wechat = mWeChatEt.getText().toString();
        mStallRequest.qq = mQQEt.getText().toString();

        submitRequest();
    }

    /**
     * 处理后退逻辑
     *
     * @param confirmMsg 消息
     */
    public void handleBack(String confirmMsg) {
        // 如果缺省数据，就直接退出，不用提示
        if (TextUtils.isEmpty(mStallNameEt.getText().toString()) && TextUtils.isEmpty(mLinkPersonEt.getText().toString())
                && TextUtils.isEmpty(mPhoneEt.getText().toString()) && TextUtils.isEmpty(mWeChatEt.getText().toString())
                && TextUtils.isEmpty(mQQEt.getText().toString())) {
            // Only name, contact, phone, WeChat and QQ decide emptiness. Text left only in the
            // introduction, notice, image folder or password still counts as empty, and the
            // fragment exits without asking.
            if (mCallback != null) {
                mCallback.onBack();
            }
        } else {
            // 否则提示退出会清空所有数据
            showConfirmDialog(confirmMsg);
        }
    }

    private void clearFields() {
        // Resets the SP choice to support rather than leaving it as it was; the limit labels are
        // not rewritten here.
        mRbSpSupport.setChecked(true);
        mStallNameEt.setText("");
        mStallIntroduceEt.setText("");
        mStallNoticeEt.setText("");
        mDownloadImgEt.setText("");
        mImgPwdEt.setText("");
        mLinkPersonEt.setText("");
        mPhoneEt.setText("");
        mWeChatEt.setText("");
        mQQEt.setText("");
    }

    /**
     * rb_sp_support is listed so its clicks are routed here, but it falls to default and does
     * nothing; the radio state is read only at submit time.
     */
    @OnClick({R.id.tv_download_img, R.id.tv_stall_introduce, R.id.tv_stall_notice, R.id.tv_submit, R.id.rb_sp_support})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_download_img:
                showNoticeDialog(getString(R.string.stall_enter_high_quality_img), getString(R.string.stall_enter_download_img_tip));
                break;
            case R.id.tv_stall_introduce:
                showNoticeDialog(getString(R.string.stall_introduce), getString(R.string.stall_enter_introduce_tip));
                break;
            case R.id.tv_stall_notice:
                showNoticeDialog(getString(R.string.stall_notice), getString(R.string.stall_enter_notice_tip));
                break;
            case R.id.tv_submit:
                validateAndSubmit();
                break;
            default:
                break;
        }
    }

    private void showConfirmDialog(String msg) {
        // A confirm dialog already on screen is kept rather than stacked with a second one.
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            return;
        }
        mConfirmDialog = new ChangeAuthTypeDialog().createChangeAuthDialog(context, msg, getString(R.string.dialog_cancel), getString(R.string.dialog_define),
                new DialogActionListener() {
                    @Override
                    public void onCancel() {
                        mConfirmDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // Clearing and dismissing happen only when a callback is set; without one,
                        // OK leaves the dialog open and the form intact.
                        if (mCallback != null) {
                            // 清空数据
                            clearFields();

                            mConfirmDialog.dismiss();
                            mCallback.onBack();
                        }
                    }
                });
        mConfirmDialog.show();
    }

    /**
     * 公告
     */
    private void showNoticeDialog(String title, String msg) {
        // Returns only when both strings are empty; either one alone is enough to build the
        // dialog.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(msg)) {
            return;
        }
        // Same guard as the confirm dialog; it relies on close or cancel having reset
        // mNoticeDialog to null.
        if (mNoticeDialog != null && mNoticeDialog.isShowing()) {
            return;
        }
        // Builds the bottom dialog from stall_notice_dialog_layout and looks up its title, message
        // and close views. All three must exist in that layout, or the calls below throw a
        // NullPointerException.
        mNoticeDialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.stall_notice_dialog_layout, true, true);
        TextView title_tv = mNoticeDialog.findViewById(R.id.tv_title);
        TextView msg_tv = mNoticeDialog.findViewById(R.id.tv_msg);
        TextView cancel_tv = mNoticeDialog.findViewById(R.id.tv_cancel);
        title_tv.setText(title);
        msg_tv.setText(msg);
        // Close and cancel both null mNoticeDialog, so a later label tap builds a new dialog.
        cancel_tv.setOnClickListener(this::onNoticeCloseClick);
        mNoticeDialog.setOnCancelListener(this::onNoticeCancel);
    }

    @SensorsDataInstrumented
    private void onNoticeCloseClick(View v) {
        // The reference is cleared only when the dialog was showing; the tap is then reported to
        // SensorsData either way.
        if (mNoticeDialog != null && mNoticeDialog.isShowing()) {
            mNoticeDialog.dismiss();
            mNoticeDialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onNoticeCancel(DialogInterface dialog) {
        // A cancelled dialog is already closing, so only the reference is dropped.
        if (mNoticeDialog != null) {
            mNoticeDialog = null;
        }
    }

    private void submitRequest() {
        // A bid of 0 is treated as missing, so nothing is sent and no message appears.
        if (mStallRequest == null || mStallRequest.bid == 0L) {
            return;
        }
        // A new presenter is created for each submit; context must be a BaseActivity, or the cast
        // throws ClassCastException.
        new StallEnterInfoPresenter2((BaseActivity) context, new ResultCallback<AuditBackEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Errors are only shown as a toast, and the callback is not told.
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(AuditBackEntity entity) {
                // A null entity produces neither a toast nor a callback. Otherwise the prompt is
                // toasted only when showAuditPromptFlag is true, yet onAuditResult always receives
                // both the flag and the prompt.
                if (entity != null) {
                    if (entity.showAuditPromptFlag) {
                        ToastUtils.show(entity.auditPrompt);
                    }
                }

                if (mCallback != null) {
                    if (entity == null) {
                        return;
                    }
                    mCallback.onAuditResult(entity.showAuditPromptFlag, entity.auditPrompt);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                StallInfoFixFragment.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                StallInfoFixFragment.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).submitStallEnterInfo(mStallRequest);
    }

    /**
     * Host side of the form: onRefresh is called before each fill, onBack when leaving, and
     * onAuditResult after a successful submit with a non-null reply.
     */
    public interface Callback {
        /**
         * 刷新
         */
        void onRefresh();

        /**
         * 返回
         */
        void onBack();

        /**
         * 审核结果
         *
         * @param showAuditPromptFlag  是否展示审核内容
         * @param content 审核内容
         */
        void onAuditResult(boolean showAuditPromptFlag, String content);
    }

    /**
     * Set through setCallback and null-checked before every use.
     */
    private Callback mCallback;
}
