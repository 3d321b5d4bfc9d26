/*
 * Screen for adding a new customer to a shop or editing an existing one. It collects name, phone,
 * remark, member level, settlement type and initial debt, checks them, and sends a create or
 * update request through a presenter. Callers pass the shop, level list, customer and modes
 * through launch or launchWithFlowMode, which put them in static fields that initData,
 * initTitleBar and the submit path read later; a null customer means add mode. In edit mode the
 * screen listens on EventBus so debt changes from other screens refill the debt fields, and typing
 * an initial debt recomputes the total shown. The contact button fills the phone number from the
 * address book once READ_CONTACTS is granted.
 */
package com.draletia.vvic.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.wheelview.OptionsPickerHelper;
import com.lorlavik.lib.ui.wheelview.WheelView;
import com.lorlavik.module.base.business.PermissionDialogHelper;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.eventbus.CustomerChangedEvent;
import com.lorlavik.module.base.eventbus.EventTitleContent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ContactPhoneResolver;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.entity.SAASCustomerLevelEntity;
import com.draletia.vvic.entity.SAASUserAuthEntity;
import com.draletia.vvic.mvp.presenter.CustomerSavePresenter;
import com.draletia.vvic.mvp.presenter.SaasCustomerPresenter2;
import com.draletia.vvic.utils.SaasAuthStore;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;
import toast.ToastUtils;

/**
 * Marks the class for PermissionsDispatcher, which drives the methods annotated with
 * NeedsPermission, OnShowRationale and OnNeverAskAgain near the end of the class.
 */
@RuntimePermissions
public class SAASAddCustomerActivity extends AppModuleActivity implements TextWatcher {

    /**
     * Request code passed to AppUtils.pickContact; onActivityResult reads a picked contact only
     * when the result carries this code.
     */
    public static final int REQUEST_CONTACT = 3725;

    /**
     * These statics are written by launch before the activity starts, and every instance reads
     * them from there. They outlive each instance, and each launch overwrites them.
     */
    private static String shopId;
    private static List<SAASUserAuthEntity.Level> levelList;
    private static SAASCustomerEntity.Item editingCustomer;
    /**
     * sourceMode is compared only with MODE_SELECT_PRODUCT; any other value takes the plain save
     * path.
     */
    public static int sourceMode;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SELECT_PRODUCT = 3;
    /**
     * Only launchWithFlowMode sets flowMode, and onDestroy resets it to 0. A plain launch keeps
     * whatever value is currently stored.
     */
    private static int flowMode;

    public static final int MODE_ADD = 1;
    /**
     * Chosen member level. It comes from the edited customer or from the level picker, and
     * submitCustomer refuses to send while it is empty.
     */
    private String levelId;
    //手机号
    @Bind(R.id.et_phone)
    EditText mPhoneEt;
    //姓名
    @Bind(R.id.et_name)
    EditText mNameEt;
    //客户备注
    @Bind(R.id.et_remark)
    EditText mRemarkEt;
    //客户级别
    @Bind(R.id.tv_level)
    TextView mLevelTv;

    //期初欠款
    @Bind(R.id.et_init_debt)
    EditText mInitDebtEt;
    //总欠款
    @Bind(R.id.tv_total_debt)
    TextView mTotalDebtTv;
    //出入账方式
    @Bind(R.id.tv_debt_type)
    TextView mDebtTypeTv;
    /**
     * Cached bottom dialogs. The hide methods null them so the next show builds a fresh one.
     */
    private Dialog levelDialog;
    private Dialog debtTypeDialog;
    //1:现结 2:赊账
    private int receiptType = 1;

    @Bind(R.id.ll_receivable)
    LinearLayout mReceivableLayout;
    @Bind(R.id.iv_total_debt_arrow)
    ImageView mTotalDebtArrowIv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_nickname_tips)
    ImageView mNickNameTips;

    /**
     * Shows the permission rationale and settings prompts for the PermissionsDispatcher callbacks
     * at the end of the class.
     */
    private PermissionDialogHelper permissionDialogHelper;
    private Dialog nicknameTipsDialog;
    @Bind(R.id.rl_nickname)
    RelativeLayout mNicknameLayout;
    @Bind(R.id.tv_nickname)
    TextView mNicknameTv;
    @Bind(R.id.ll_shop_send_amount_count)
    LinearLayout mShopSendAmountCountLayout;
    @Bind(R.id.tv_shop_send_amount)
    TextView mShopSendAmountTv;
    @Bind(R.id.tv_shop_send_count)
    TextView mShopSendCountTv;

    /**
     * Stores the arguments in the static fields and starts the screen; flowMode is left as it was.
     * Pass null for editingCustomer to open the screen in add mode.
     */
    public static void launch(Context context, String shopId, List<SAASUserAuthEntity.Level> levelList, SAASCustomerEntity.Item editingCustomer, int sourceMode) {
        SAASAddCustomerActivity.shopId = shopId;
        SAASAddCustomerActivity.levelList = levelList;
        SAASAddCustomerActivity.editingCustomer = editingCustomer;
        SAASAddCustomerActivity.sourceMode = sourceMode;
        context.startActivity(new Intent(context, SAASAddCustomerActivity.class));
    }

    /**
     * Same as launch but also sets flowMode. Within select-product mode this decides between
     * saving with a "保存" button and "下一步", which goes on to product selection.
     */
    public static void launchWithFlowMode(Context context, String shopId, List<SAASUserAuthEntity.Level> levelList, SAASCustomerEntity.Item editingCustomer, int sourceMode, int flowMode) {
        SAASAddCustomerActivity.shopId = shopId;
        SAASAddCustomerActivity.levelList = levelList;
        SAASAddCustomerActivity.editingCustomer = editingCustomer;
        SAASAddCustomerActivity.sourceMode = sourceMode;
        SAASAddCustomerActivity.flowMode = flowMode;
        context.startActivity(new Intent(context, SAASAddCustomerActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_saas_add_customer);
        // Binding must follow setContentView because ButterKnife looks the ids up in the content
        // view just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        permissionDialogHelper = new PermissionDialogHelper(this);
        // The watcher is registered before the fields are filled. Filling the initial debt
        // therefore runs afterTextChanged and sets the total too; in add mode "0.00" makes the
        // total show "¥0.00".
        mInitDebtEt.addTextChangedListener(this);

        if (editingCustomer == null) {
            mTitleBar.setCenterTextViewContent("新增客户信息");
            receiptType = 1;
            mDebtTypeTv.setText("现结");
            mInitDebtEt.setText("0.00");
            // The receivable entry and the total-debt arrow stay hidden when adding. The
            // receivable layout's visibility later tells onDestroy whether this instance
            // registered on EventBus.
            mReceivableLayout.setVisibility(View.GONE);
            mTotalDebtArrowIv.setVisibility(View.GONE);
        } else {
            mTitleBar.setCenterTextViewContent("修改客户信息");
            mNicknameLayout.setVisibility(View.VISIBLE);

            // The linked nickname is shown only for a customer whose bindStatus is "1" and who has
            // a non-empty nickname.
            if ("1".equals(editingCustomer.bindStatus) && !TextUtils.isEmpty(editingCustomer.nickName)) {
                mNicknameTv.setText(editingCustomer.nickName);
            }

            if (!TextUtils.isEmpty(editingCustomer.name)) {
                mNameEt.setText(editingCustomer.name);
            }
            if (!TextUtils.isEmpty(editingCustomer.tel)) {
                mPhoneEt.setText(editingCustomer.tel);
            }
            levelId = editingCustomer.levelId;
            // showLevelName falls back to the grey placeholder when the customer has no level
            // name.
            showLevelName(editingCustomer.levelName);
            if (!TextUtils.isEmpty(editingCustomer.remark)) {
                mRemarkEt.setText(editingCustomer.remark);
            }

            // A receiptType of 1 is shown as cash settlement; every other value is shown as
            // credit.
            receiptType = editingCustomer.receiptType;
            if (receiptType == 1) {
                mDebtTypeTv.setText("现结");
            } else {
                mDebtTypeTv.setText("赊账");
            }

            fillDebtFields();
            mReceivableLayout.setVisibility(View.VISIBLE);
            mTotalDebtArrowIv.setVisibility(View.VISIBLE);
            // The send amount/count row is hidden even though its two texts are filled just below.
            mShopSendAmountCountLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(editingCustomer.dfAmount)) {
                mShopSendAmountTv.setText(editingCustomer.dfAmount);
            }
            if (!TextUtils.isEmpty(editingCustomer.dfCount)) {
                mShopSendCountTv.setText(editingCustomer.dfCount);
            }
            // Only edit mode registers, because only an existing customer's debts can be changed
            // elsewhere and sent back as EventTitleContent.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int initTitleBar() {
        // The right button reads "下一步" only when opened from product selection without flowMode
        // MODE_SELECT_PRODUCT; in every other case it reads "保存".
        if (sourceMode == MODE_SELECT_PRODUCT) {
            if (flowMode == SAASAddCustomerActivity.MODE_SELECT_PRODUCT) {
                mTitleBar.setRightItemsDefault("保存");
                mTitleBar.setRightText(0, "保存", ContextCompat.getColor(this, R.color.color_shop_center_blue));
            } else {
                mTitleBar.setRightItemsDefault("下一步");
                mTitleBar.setRightText(0, "下一步", ContextCompat.getColor(this, R.color.color_shop_center_blue));
            }
        } else {
            mTitleBar.setRightItemsDefault("保存");
            mTitleBar.setRightText(0, "保存", ContextCompat.getColor(this, R.color.color_shop_center_blue));
        }
        // Whatever the label, the right button runs the same submitCustomer validation and
        // request; the click is tracked afterwards.
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                submitCustomer();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    /**
     * 创建客户信息
     */
    private void createCustomer(String nick, String userId, String token, String tel, String remark, String initialDebt) {
        // Sends the create request through SaasCustomerPresenter2.saveSaasCustomer. The level and
        // receipt type come from the levelId and receiptType fields, not from the parameters.
        new SaasCustomerPresenter2(this, new ResultCallback<SAASCustomerEntity.Item>() {
            @Override
            public void onError(ApiError2 apiException) {
                ToastUtils.show(apiException.getErrorMsg());
            }

            @Override
            public void onSuccess(SAASCustomerEntity.Item item) {
                ToastUtils.show("新增客户信息成功");
                // CustomerChangedEvent is posted before any navigation so lists that show
                // customers can refresh.
                CustomerChangedEvent customerChangedEvent = new CustomerChangedEvent();
                EventBus.getDefault().post(customerChangedEvent);
                // In select-product mode the new customer is either posted on EventBus, when
                // flowMode is also MODE_SELECT_PRODUCT, or handed to SAASSelectProductActivity
                // with tab 0 and the stored shop id. In every case the screen then finishes.
                if (sourceMode == SAASAddCustomerActivity.MODE_SELECT_PRODUCT) {
                    if (getFlowMode() == SAASAddCustomerActivity.MODE_SELECT_PRODUCT) {
                        EventBus.getDefault().post(item);
                    } else {
                        SAASSelectProductActivity.start(SAASAddCustomerActivity.this, 0, getShopId(), item);
                    }
                }
                finish();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASAddCustomerActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
            }
        }).saveSaasCustomer(SAASAddCustomerActivity.shopId, nick, levelId, userId, token, tel, remark, receiptType, initialDebt);
    }

    /**
     * 一位数时补0
     */
    private void appendTwoDigits(StringBuilder sb, int number) {
        // Appends only the padding zero; the caller appends the number itself. For example, month
        // 3 gives "0" and then "3", so "03", while month 11 adds nothing before "11".
        String s = String.valueOf(number);
        if (s.length() == 1) {
            sb.append("0");
        }
    }

    /**
     * 隐藏弹窗
     */
    private void hideLevelDialog() {
        // Dismisses only a dialog that is showing. Clearing the reference makes showLevelPicker
        // inflate a new dialog next time.
        if (levelDialog != null && levelDialog.isShowing()) {
            levelDialog.dismiss();
            levelDialog = null;
        }
    }

    /**
     * 隐藏弹窗
     */
    private void hideDebtTypeDialog() {
        // Same as hideLevelDialog, for the settlement-type dialog used by showDebtTypePicker.
        if (debtTypeDialog != null && debtTypeDialog.isShowing()) {
            debtTypeDialog.dismiss();
            debtTypeDialog = null;
        }
    }

    /**
     * 修改客户信息
     */
    private void updateCustomer(String nickName, String userId, String token, String tel, String remark, String initialDebt) {
        // Update path through CustomerSavePresenter.saveCustomer. It needs editingCustomer
        // non-null for its customerId, which holds because submitCustomer calls it only in edit
        // mode.
        new CustomerSavePresenter(SAASAddCustomerActivity.this, new ResultCallback() {
            @Override
            public void onSuccess(Object ret) {
                // On success it only posts CustomerChangedEvent and finishes, with none of the
                // select-product navigation that createCustomer has.
                ToastUtils.show("修改客户信息成功");
                CustomerChangedEvent customerChangedEvent = new CustomerChangedEvent();
                EventBus.getDefault().post(customerChangedEvent);
                finish();
            }

            @Override
            public void onError(ApiError2 apiException) {
                ToastUtils.show(apiException.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASAddCustomerActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
            }
        }).saveCustomer(SAASAddCustomerActivity.editingCustomer.customerId, SAASAddCustomerActivity.shopId, nickName, levelId, userId, token, tel, remark, receiptType, initialDebt);
    }

    /**
     * Part of the customer's total debt that did not come from the initial debt. fillDebtFields
     * sets it and afterTextChanged adds the typed initial debt to it; in add mode it stays 0.
     */
    private double baseDebt;

    /**
     * Builds "yyyy-MM-dd,yyyy-MM-dd" for the seven days that end today, counting today, and
     * clickTotalDebt passes it on as the date range. Going back six days with Calendar.add rolls
     * month and year over as needed.
     */
    private String buildLastWeekDateRange() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
        // 上一周的时间
        calendar.add(Calendar.DATE, -6);
        int weekAgoYear = calendar.get(Calendar.YEAR);
        int weekAgoMonth = calendar.get(Calendar.MONTH) + 1;
        int weekAgoDate = calendar.get(Calendar.DAY_OF_MONTH);

        // The earlier date comes first, then a comma, then today; month and day are each padded to
        // two digits.
        StringBuilder sb = new StringBuilder();
        sb.append(weekAgoYear);
        sb.append("-");
        // 月份、日期不足两位时补0
        appendTwoDigits(sb, weekAgoMonth);
        sb.append(weekAgoMonth);
        sb.append("-");
        appendTwoDigits(sb, weekAgoDate);
        sb.append(weekAgoDate);
        sb.append(",");

        sb.append(currentYear);
        sb.append("-");
        appendTwoDigits(sb, currentMonth);
        sb.append(currentMonth);
        sb.append("-");
        appendTwoDigits(sb, currentDate);
        sb.append(currentDate);
        return sb.toString();
    }

    private void submitCustomer() {
        // The name is required and trimmed; its length as counted by DensityUtils.getTextLength
        // may not exceed 40.
        String nickName = mNameEt.getText().toString().trim();
        if (!TextUtils.isEmpty(nickName)) {
            if (DensityUtils.getTextLength(nickName) > 40) {
                ToastUtils.show("客户名称限制不能超过20个字");
                return;
            }
        } else {
            ToastUtils.show("请填写客户姓名");
            return;
        }

        String tel = mPhoneEt.getText().toString().trim();
        // The phone is optional; it is checked only when something was entered.
        if (!TextUtils.isEmpty(tel)) {
            if (!DensityUtils.isPhoneNumber(tel)) {
                ToastUtils.show("请填写正确的手机号码");
                return;
            }
        }
        if (TextUtils.isEmpty(levelId)) {
            ToastUtils.show("请选择会员级别");
            return;
        }

        String remark = mRemarkEt.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {
            // The remark is optional but limited to 120 as counted by DensityUtils.getTextLength.
            if (DensityUtils.getTextLength(remark) > 120) {
                ToastUtils.show("备注限制不能超过60个字");
                return;
            }
        }

        // Network availability is checked after the field checks, so input errors are reported
        // first even when offline.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }

        String userId = String.valueOf(AccountManager.getInstance().getUserId());
        // the shop operator's name, which both requests send as operatorName
        String token = SaasAuthStore.getPosName();

        // An empty initial debt skips parsing and is sent as an empty string; any other text must
        // parse as a number.
        String initialBalance = this.mInitDebtEt.getText().toString().trim();
        if (!TextUtils.isEmpty(initialBalance)) {
            try {
                double initialBalanceDouble = Double.parseDouble(initialBalance);
                // The range check is written negated, so NaN and Infinity fail it too: "10000000"
                // is rejected, while "-9999999.99" is accepted.
                if (!(initialBalanceDouble <= 9999999.99 && initialBalanceDouble >= -9999999.99)) {
                    ToastUtils.show("最大只能输入7位数值");
                    return;
                }
                if (editingCustomer == null) {
                    createCustomer(nickName, userId, token, tel, remark, initialBalance);
                } else {
                    updateCustomer(nickName, userId, token, tel, remark, initialBalance);
                }
            } catch (NumberFormatException e) {
                ToastUtils.show("请输入正确的期初欠款");
            }
        } else {
            if (editingCustomer == null) {
                createCustomer(nickName, userId, token, tel, remark, initialBalance);
            } else {
                updateCustomer(nickName, userId, token, tel, remark, initialBalance);
            }
        }

    }

    /**
     * Splits the edited customer's debts. With totalDebt "500" and initialDebt "200", baseDebt
     * becomes 300, the box shows "200", and the watcher shows the total as 500. With no initial
     * debt, baseDebt is the whole total and the box shows "0.00".
     */
    private void fillDebtFields() {
        double totalDebt = 0;
        //期初欠款之后的差额 = 总欠款 - 期初欠款
        if (!TextUtils.isEmpty(editingCustomer.totalDebt)) {
            totalDebt = Double.parseDouble(editingCustomer.totalDebt);
        }
        if (!TextUtils.isEmpty(editingCustomer.initialDebt)) {
            baseDebt = totalDebt - Double.parseDouble(editingCustomer.initialDebt);
            mInitDebtEt.setText(editingCustomer.initialDebt);
        } else {
            baseDebt = totalDebt;
            mInitDebtEt.setText("0.00");
        }
    }

    /**
     * A real level name is shown in dark text; an empty one shows the required-field placeholder
     * in grey.
     */
    private void showLevelName(String levelName) {
        if (!TextUtils.isEmpty(levelName)) {
            mLevelTv.setText(levelName);
            mLevelTv.setTextColor(Color.parseColor("#1E1E1E"));
        } else {
            mLevelTv.setText("选择会员级别（必填）");
            mLevelTv.setTextColor(Color.parseColor("#9C9C9C"));
        }
    }

    /**
     * An existing dialog is reused only while it is still showing; otherwise a new bottom dialog
     * is inflated.
     */
    private void showLevelPicker() {
        if (levelDialog == null || !levelDialog.isShowing()) {
            levelDialog = new BottomDialogBuilder().createBottomDialog(this, R.layout.saas_customer_choose_level_dialog, true, true);
        }

        // Preselects the wheel row whose levelId matches the current one. With no match, or no
        // level yet, row 0 is preselected.
        int index = 0;
        final List<SAASCustomerLevelEntity> levelEntities = new ArrayList<>();
        for (int i = 0; i < levelList.size(); i++) {
            SAASUserAuthEntity.Level level = levelList.get(i);
            SAASCustomerLevelEntity entity = new SAASCustomerLevelEntity();
            entity.name = level.name;
            entity.levelId = level.levelId;

            if (!TextUtils.isEmpty(levelId) && levelId.equals(level.levelId)) {
                index = i;
            }

            levelEntities.add(entity);
        }

        // The dialog layout has three wheels, but only the first gets items; the other two are
        // given null lists.
        WheelView optionsPickView1 = levelDialog.findViewById(R.id.options1);
        WheelView optionsPickView2 = levelDialog.findViewById(R.id.options2);
        WheelView optionsPickView3 = levelDialog.findViewById(R.id.options3);

        final OptionsPickerHelper<SAASCustomerLevelEntity> picker = new OptionsPickerHelper<>(optionsPickView1, optionsPickView2, optionsPickView3, false);
        picker.setCyclic(false);
        picker.setTextSize(15);
        picker.setDividerColor(Color.parseColor("#E5E5E5"));
        picker.setDividerType(WheelView.DividerType.FILL);
        picker.setLineSpacing(3.5f);
        picker.setItemsVisible(5);
        picker.setTextColorCenter(Color.parseColor("#1E1E1E"));
        picker.setTextColorOut(Color.parseColor("#9C9C9C"));
        picker.setPickerItems(levelEntities, null, null);
        picker.setCurrentItems(index, 0, 0);

        TextView cancelView = levelDialog.findViewById(R.id.tv_cancel);
        TextView confirmView = levelDialog.findViewById(R.id.tv_confirm);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                closeLevelDialog(SAASAddCustomerActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                closeLevelDialog(SAASAddCustomerActivity.this);

                // The picker's first index points into levelEntities, which was built in the same
                // order as levelList.
                int pick1 = picker.getCurrentItems()[0];

                SAASCustomerLevelEntity entity = levelEntities.get(pick1);
                // The level is stored before the label changes, so what is shown and what is
                // submitted stay the same.
                setLevelId(SAASAddCustomerActivity.this, entity.levelId);
                updateLevelName(SAASAddCustomerActivity.this, entity.name);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Explanation dialog shown when the contacts permission is missing; its authorize button
     * starts the runtime request through SaasCustomerPermissions.
     */
    private void showPermissionSettingsDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setContent(getString(R.string.m_base_str_permissions_explanation_content));
        builder.setRightText(getString(R.string.lib_base_str_authorize));
        builder.setLeftText(getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        builder.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                SaasCustomerPermissions.requestContactsPermission(SAASAddCustomerActivity.this);
            }
        });
        builder.build().show();
    }


    /**
     * Listeners are set again on every show, so a reused dialog still writes to this instance.
     */
    private void showDebtTypePicker() {
        if (debtTypeDialog == null || !debtTypeDialog.isShowing()) {
            debtTypeDialog = new BottomDialogBuilder().createBottomDialog(this, R.layout.saas_debt_type_dialog_layout, true, true);
        }

        TextView cancelView = debtTypeDialog.findViewById(R.id.tv_cancel);
        LinearLayout debtCreditView = debtTypeDialog.findViewById(R.id.ll_debt_credit);
        LinearLayout debtNowView = debtTypeDialog.findViewById(R.id.ll_debt_now);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                closeDebtTypeDialog(SAASAddCustomerActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        debtCreditView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                closeDebtTypeDialog(SAASAddCustomerActivity.this);
                // Credit is stored as 2 and cash as 1, the same codes initData reads from the
                // customer.
                setReceiptType(SAASAddCustomerActivity.this, 2);
                mDebtTypeTv.setText("赊账");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        debtNowView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                closeDebtTypeDialog(SAASAddCustomerActivity.this);
                setReceiptType(SAASAddCustomerActivity.this, 1);
                mDebtTypeTv.setText("现结");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Static helpers that take the activity as an argument; the anonymous listeners use them to
     * read and change its private state.
     */
    static Dialog getNicknameTipsDialog(SAASAddCustomerActivity activity) {
        return activity.nicknameTipsDialog;
    }

    static void setLevelId(SAASAddCustomerActivity activity, String levelId) {
        activity.levelId = levelId;
    }

    static void setReceiptType(SAASAddCustomerActivity activity, int receiptType) {
        activity.receiptType = receiptType;
    }

    static void setNicknameTipsDialog(SAASAddCustomerActivity activity, Dialog dialog) {
        activity.nicknameTipsDialog = dialog;
    }

    static void closeLevelDialog(SAASAddCustomerActivity activity) {
        activity.hideLevelDialog();
    }

    static void closeDebtTypeDialog(SAASAddCustomerActivity activity) {
        activity.hideDebtTypeDialog();
    }

    static void updateLevelName(SAASAddCustomerActivity activity, String levelName) {
        activity.showLevelName(levelName);
    }

    static int getFlowMode() {
        return flowMode;
    }

    static String getShopId() {
        return shopId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 修改输入金额，显示总欠额实时变化
     */
    @Override
    public void afterTextChanged(Editable s) {
        // limitTwoDecimalInput may edit the Editable in place, so the text is read again
        // afterwards.
        String input = s.toString();
        NumberFormatUtils.limitTwoDecimalInput(input, s);

        input = s.toString();
        // Add mode has no earlier debt, so the total simply mirrors the typed text; an empty box
        // shows just "¥".
        if (editingCustomer == null) {
            String inputString = TextUtils.isEmpty(input) ? "" : input;
            mTotalDebtTv.setText(String.format("¥%s", inputString));
        } else {
            double debt;
            // Edit mode shows baseDebt plus the typed amount: with baseDebt 300, typing "250"
            // shows ¥550 formatted by formatTwoDecimals. An empty box or text that does not parse
            // shows baseDebt alone.
            if (TextUtils.isEmpty(input)) {
                debt = baseDebt;
            } else {
                try {
                    double num = Double.parseDouble(input);
                    debt = num + baseDebt;
                } catch (NumberFormatException e) {
                    debt = baseDebt;
                }
            }

            mTotalDebtTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(debt)));
        }
    }

    @OnClick(R.id.iv_nickname_tips)
    public void clickToNickNameTips() {
        if (nicknameTipsDialog == null || !nicknameTipsDialog.isShowing()) {
            // The tips dialog is a bottom sheet with a fixed height of 160dp converted to pixels.
            nicknameTipsDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_simple_text, DensityUtils.dp2px(this, 160f), true, true);
        }

        TextView titleView = nicknameTipsDialog.findViewById(R.id.tv_title);
        TextView contentView = nicknameTipsDialog.findViewById(R.id.tv_content);
        titleView.setText("客户昵称");
        contentView.setText("未关联表示该客户未关联VVIC账号，关联成功后会显示对应VVIC账号昵称");

        nicknameTipsDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The confirm button closes the dialog through the static accessors and clears the
                // field, so the next tap builds a new one.
                if (getNicknameTipsDialog(SAASAddCustomerActivity.this) != null && getNicknameTipsDialog(SAASAddCustomerActivity.this).isShowing()) {
                    getNicknameTipsDialog(SAASAddCustomerActivity.this).dismiss();
                    setNicknameTipsDialog(SAASAddCustomerActivity.this, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @OnClick(R.id.rl_total_debt)
    public void clickTotalDebt() {
        // In add mode there is no customer whose account can be shown, so the tap is ignored.
        if (editingCustomer == null) {
            return;
        }
        //跳转至账目明细
        SAASAccountCheckingDetailActivity.start(this, editingCustomer, buildLastWeekDateRange());
    }

    /**
     * The receivable layout is visible only in edit mode, so editingCustomer is set whenever this
     * can be tapped.
     */
    @OnClick(R.id.ll_receivable)
    public void receivable() {
        //跳转至应收商品
        SAASReceivableActivity.launch(this, editingCustomer.customerId, 1);
    }

    @OnClick(R.id.iv_to_contact)
    public void toContact() {
        // Without READ_CONTACTS the explanation dialog comes first; with it, the contact picker
        // opens directly.
        boolean has = DensityUtils.hasPermission(this, Manifest.permission.READ_CONTACTS);
        if (!has) {
            showPermissionSettingsDialog();
        } else {
            // 打开手机联系人
            AppUtils.pickContact(this, REQUEST_CONTACT);
        }
    }

    @OnClick({R.id.rl_level, R.id.rl_debt_type})
    public void itemLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.rl_level:
                List<SAASUserAuthEntity.Level> levelList = SAASAddCustomerActivity.levelList;
                // The level picker needs at least one level; a null or empty list shows a toast
                // instead.
                if (levelList != null && levelList.size() > 0) {
                    showLevelPicker();
                } else {
                    ToastUtils.show("没有可以选择的会员级别哦！");
                }
                break;
            case R.id.rl_debt_type:
                showDebtTypePicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked contact is used only for this request code with RESULT_OK; a missing Intent or
        // URI is ignored.
        if (REQUEST_CONTACT == requestCode && Activity.RESULT_OK == resultCode) {
            Uri contactData;
            if (data == null) {
                return;
            }
            contactData = data.getData();
            if (contactData == null) {
                return;
            }
            ContactPhoneResolver contactPhoneResolver = new ContactPhoneResolver(this);
            String phone = contactPhoneResolver.getContactPhone(contactData);
            if (!TextUtils.isEmpty(phone)) {
                // Dashes and spaces are removed so the number can pass the phone check in
                // submitCustomer; the cursor is moved to the end.
                phone = phone.replace("-", "");
                phone = phone.replace(" ", "");
                mPhoneEt.setText(phone);
                mPhoneEt.setSelection(phone.length());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing flowMode stops a later plain launch from picking up this screen's value.
        flowMode = 0;

        // Unregisters only when the receivable layout is visible, which initData sets only in the
        // edit branch where it registered.
        if (mReceivableLayout.getVisibility() == View.VISIBLE) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(EventTitleContent eventTitleContent) {
        if (eventTitleContent != null) {
            // The event's title carries the new initial debt and its content the new total.
            // fillDebtFields recomputes baseDebt, and its setText makes the watcher refresh the
            // total.
            editingCustomer.initialDebt = eventTitleContent.title;
            editingCustomer.totalDebt = eventTitleContent.content;

            fillDebtFields();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to SaasCustomerPermissions so the granted or denied callbacks below
        // run.
        SaasCustomerPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @permissions.dispatcher.OnShowRationale(Manifest.permission.READ_CONTACTS)
    public void onContactPermissionRationale(final PermissionRequest request) {
        // Rationale prompt; the request is handed to the helper so its allow button can continue
        // the pending request.
        String message = String.format(getString(R.string.permission_allow_msg), "联系人");
        permissionDialogHelper.showPermissionRequest(false, request, message, "取消", "去允许");
    }

    @permissions.dispatcher.OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    public void onContactPermissionDenied() {
        String message = String.format(getString(R.string.permission_setting_msg), "联系人");
        // After never-ask-again there is no request to continue, so null is passed and the helper
        // shows only the settings prompt.
        permissionDialogHelper.showPermissionRequest(false, null, message, "取消", "去打开");
    }

    @permissions.dispatcher.NeedsPermission(Manifest.permission.READ_CONTACTS)
    public void onContactPermissionGranted() {
        // Runs once permission is granted and opens the same contact picker as toContact, with the
        // same request code.
        AppUtils.pickContact(this, REQUEST_CONTACT);
    }
}
