/*
 * Screen that creates or edits a membership level from a name, an on/off customer-rights switch,
 * one of two discount types and a discount value. ARouter fills the page type and the existing
 * level values from the intent, and ButterKnife binds the views. initData seeds the two type
 * options and, when modifying, prefills and locks the name. Clicks go through handleClickEvent to
 * tip dialogs, a type chooser and a value input dialog. submitForm validates, then either adds the
 * level directly or, when modifying, first asks for a price option in a confirm dialog; both
 * requests cancel any pending one, post VipLevelRefreshEvent on success and close the screen.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.VipLevelRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.DeliveryTemplateAdapter2;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.TbUploadEditInfoEntity;
import com.draletia.vvic.mvp.presenter.MemberLevelPresenter;
import com.draletia.vvic.mvp.presenter.MemberLevelPresenter2;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/SAASAddVipLevelActivity")
public class SAASAddVipLevelActivity extends AppModuleActivity {
    /**
     * Values of pageType; any other value leaves the title and commit text unset, and submitForm
     * then sends nothing after validating.
     */
    public static final int PAGE_TYPE_ADD = 1;
    public static final int PAGE_TYPE_MODIFY = 2;

    /**
     * Filled from the "mPageType" extra; when it is missing, the initializer value PAGE_TYPE_ADD
     * is kept.
     */
    @Autowired(name = "mPageType")
    int pageType = PAGE_TYPE_ADD;

    @Autowired(name = "mLevelId")
    String levelId = "";

    @Autowired(name = "mLevelName")
    String levelName = "";

    @Autowired(name = "mPrivilegeStatus")
    String privilegeStatus = "";

    /**
     * Empty or "1" selects the fixed-amount option in initData; any other value selects fixed
     * discount.
     */
    @Autowired(name = "mDiscountType")
    String discountType = "";

    @Autowired(name = "mDiscountAmount")
    String discountAmount = "";

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.et_level_name)
    EditText mLevelNameEt;

    @Bind(R.id.tv_rights_status)
    TextView mRightsStatusTv;

    @Bind(R.id.iv_rights_status)
    ImageView mRightsStatusIv;

    @Bind(R.id.rl_discount_type)
    RelativeLayout mDiscountTypeLayout;

    @Bind(R.id.tv_discount_type)
    TextView mDiscountTypeTv;

    @Bind(R.id.rl_discount)
    RelativeLayout mDiscountLayout;

    @Bind(R.id.tv_discount)
    TextView mDiscountTv;

    @Bind(R.id.tv_commit)
    TextView mCommitTv;

    /**
     * Current rights switch state, flipped together with its views by toggleRights; submitForm
     * asks for discount input only while it is true.
     */
    private boolean rightsEnabled = false;

    /**
     * The two discount-type options shown by the type dialog; their isCheck flags hold the
     * unconfirmed pick while that dialog is open.
     */
    private List<TbUploadEditInfoEntity.DeliveryTemplate> deliveryTemplates = new ArrayList<>();
    /**
     * Index of the confirmed option in deliveryTemplates: 0 for fixed amount, 1 for fixed
     * discount.
     */
    private int templateIndex = -1;
    /**
     * Confirmed type label, compared with the two literal labels to decide whether fixedAmount or
     * discountRate is used and shown.
     */
    private String discountTypeName = "";
    /**
     * The two values are kept apart, so switching the type and back brings the earlier value back.
     */
    private String fixedAmount = "";
    private String discountRate = "";
    /**
     * Handle of the last request, cancelled before the next one starts.
     */
    private AsyncSubscription pendingRequest;
    /**
     * Each dialog field is rebuilt when it is null or not showing, and set back to null when its
     * own buttons close it.
     */
    private Dialog tipsDialog;
    private Dialog discountTypeDialog;
    private Dialog confirmDialog;
    private Dialog discountDialog;
    // Confirmed option of the modify confirm dialog
    private int savedSelection = 0;

    @Override
    protected void initView() {
        // The content view must exist before ButterKnife.bind; inject then overwrites the
        // @Autowired fields with the intent extras.
        setContentView(R.layout.activity_saas_add_vip_level);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int initTitleBar() {
        // The commit button reads as submit when adding and as save when modifying.
        if (pageType == PAGE_TYPE_ADD){
            mTitleBar.setCenterTextViewContent(getString(R.string.add_vip_level));
            mCommitTv.setText(getString(R.string.feed_back_submit));
        }else if (pageType == PAGE_TYPE_MODIFY){
            mTitleBar.setCenterTextViewContent(getString(R.string.modify_vip_level));
            mCommitTv.setText(getString(R.string.receipt_address_save));
        }
        return 1;
    }

    @OnClick({R.id.iv_rights_status, R.id.tv_commit, R.id.iv_rights_state_tips, R.id.tv_discount_type, R.id.iv_discount_type_tips, R.id.iv_discount_right, R.id.iv_discount_value_tips, R.id.tv_discount, R.id.iv_discount, R.id.rl_discount})
    public void handleClickEvent(View view) {
        // Several ids share a case, so a label and its arrow or icon open the same dialog.
        switch (view.getId()) {
            case R.id.iv_rights_status:
                toggleRights();
                break;
            case R.id.iv_discount_type_tips:
                showTipsDialog(getString(R.string.vip_level_discount_type), getString(R.string.vip_level_discount_type_tips));
                break;
            case R.id.iv_rights_state_tips:
                showTipsDialog(getString(R.string.vip_level_customer_rights), getString(R.string.vip_level_customer_rights_tips));
                break;
            case R.id.tv_discount_type:
            case R.id.iv_discount_right:
                showDiscountTypeDialog();
                break;
            case R.id.iv_discount_value_tips:
                showTipsDialog(getString(R.string.vip_level_discount_value), getString(R.string.vip_level_discount_value_tips));
                break;
            case R.id.tv_discount:
            case R.id.iv_discount:
                showDiscountDialog();
                break;
            case R.id.tv_commit:
                submitForm();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Runs first so the modify branch can override the default index and label it sets.
        initDeliveryTemplates();
        if (pageType == PAGE_TYPE_MODIFY){
            mLevelNameEt.setText(levelName);
            // Set inverted so that toggleRights() flips it to the passed status and refreshes the views
            rightsEnabled = !"1".equals(privilegeStatus);
            toggleRights();
            // Example: discountType "2" with discountAmount "7.5" gives the fixed-discount label,
            // index 1 and discountRate "7.5"; an empty or "1" type gives fixed amount, with the
            // value stored in fixedAmount.
            discountTypeName = TextUtils.isEmpty(discountType) || "1".equals(discountType) ? "固定金额" : "固定折扣";
            templateIndex = TextUtils.isEmpty(discountType) || "1".equals(discountType) ? 0 : 1;
            mDiscountTypeTv.setText(discountTypeName);
            if (TextUtils.isEmpty(discountType) || "1".equals(discountType)){
                fixedAmount = discountAmount;
            }else {
                discountRate = discountAmount;
            }
            // When modifying, the name cannot be edited and is shown in the disabled color.
            mLevelNameEt.setEnabled(false);
            mLevelNameEt.setTextColor(getResources().getColor(R.color.login_sms_code_btn_unable));
            // discountTypeName is already set at this point, so this also writes the restored
            // value, e.g. 打7.5折 for a fixed discount of "7.5".
            setDiscountTypeName(discountTypeName);
        }
    }

    private void toggleRights() {
        // Both discount rows are hidden while rights are off, which matches submitForm skipping
        // the discount checks then.
        rightsEnabled = !rightsEnabled;
        mRightsStatusTv.setText(rightsEnabled ? "已开启" : "已关闭");
        mRightsStatusIv.setImageResource(rightsEnabled ? R.drawable.status_on_blue : R.drawable.status_off);
        mDiscountTypeLayout.setVisibility(rightsEnabled ? View.VISIBLE : View.GONE);
        mDiscountLayout.setVisibility(rightsEnabled ? View.VISIBLE : View.GONE);
    }

    private void showTipsDialog(String title, String content) {
        // A dialog that is still showing is reused and only gets the new title and content.
        if (tipsDialog == null || !tipsDialog.isShowing()) {
            tipsDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_simple_text, DensityUtils.dpToPx(this, 180.0F), true, true);
        }
        TextView tvTitle = tipsDialog.findViewById(R.id.tv_title);
        TextView tvContent = tipsDialog.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        // Confirm dismisses the dialog and clears the field, so the next call builds a fresh one.
        tipsDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (tipsDialog != null && tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                    tipsDialog = null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void initDeliveryTemplates() {
        // The two fixed options reuse the delivery-template entity with an empty template_id; the
        // first starts checked and confirmed.
        TbUploadEditInfoEntity.DeliveryTemplate ft = new TbUploadEditInfoEntity.DeliveryTemplate();
        ft.isCheck = true;
        ft.name = "固定金额";
        ft.template_id = "";
        TbUploadEditInfoEntity.DeliveryTemplate dt = new TbUploadEditInfoEntity.DeliveryTemplate();
        dt.isCheck = false;
        dt.name = "固定折扣";
        dt.template_id = "";
        deliveryTemplates.add(ft);
        deliveryTemplates.add(dt);
        templateIndex = 0;
        discountTypeName = ft.name;
        // Each call appends two more options; initData calls it once.
        mDiscountTypeTv.setText("固定金额");
    }

    private void showDiscountTypeDialog() {
        if (discountTypeDialog == null || !discountTypeDialog.isShowing()) {
            discountTypeDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.cancel_order_reason_dialog_layout, DensityUtils.dpToPx(this, 260.0F), true, true);
        }
        TextView tvConfirm = discountTypeDialog.findViewById(R.id.tv_confirm);
        tvConfirm.setBackgroundColor(getResources().getColor(R.color.color_shop_center_blue));
        TextView tvTitle = discountTypeDialog.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.vip_level_discount_type));
        ListView lvReason = discountTypeDialog.findViewById(R.id.lv_reason);
        lvReason.setDividerHeight(0);
        // The checks are reset from the confirmed index, so a pick made in a dialog closed without
        // confirming is dropped.
        for (int i = 0; i < deliveryTemplates.size(); i++) {
            TbUploadEditInfoEntity.DeliveryTemplate deliveryTemplate = deliveryTemplates.get(i);
            deliveryTemplate.isCheck = (i == templateIndex);
        }
        DeliveryTemplateAdapter2 adapter = new DeliveryTemplateAdapter2(this, deliveryTemplates, true);
        lvReason.setAdapter(adapter);
        lvReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only moves the check mark and redraws; templateIndex changes only on
                // confirm.
                for (int i = 0; i < deliveryTemplates.size(); i++) {
                    deliveryTemplates.get(i).isCheck = i == position;
                }
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        tvConfirm.setEnabled(true);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismissDialog(discountTypeDialog);
                discountTypeDialog = null;
                // Commits the first checked option; e.g. with row 1 checked, templateIndex becomes
                // 1 and the fixed-discount label is set, and any saved discountRate reappears in
                // mDiscountTv.
                for (int i = 0; i < deliveryTemplates.size(); i++) {
                    TbUploadEditInfoEntity.DeliveryTemplate t = deliveryTemplates.get(i);
                    if (t.isCheck) {
                        templateIndex = i;
                        setDiscountTypeName(t.name);
                        break;
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void showDiscountDialog() {
        // The value dialog's texts and accepted range depend on the type, so a type is needed
        // first.
        if (TextUtils.isEmpty(discountTypeName)) {
            ToastUtils.show("请先选择折扣类型");
            return;
        }
        // A value dialog that is still showing is left as it is; a new one is built only
        // otherwise.
        if (discountDialog == null || !discountDialog.isShowing()) {
            String title = "";
            String msg = "";
            String hint = "";
            int inputType = 2;
            if ("固定金额".equals(discountTypeName)) {
                title = "请输入优惠金额";
                msg = "例：减10元，则输入10";
                hint = "输入金额";
            } else if ("固定折扣".equals(discountTypeName)) {
                title = "请输入打折数值";
                msg = "例：打7.5折，则输入7.5";
                hint = "输入数值";
                inputType = 1;
            }
            discountDialog = new DialogFactory().createInputDialog(this, title, msg, hint, "取消", "确定", inputType, new DialogFactory.InputDialogListener() {
                @Override
                public void onCancel() {
                    dismissDialog(discountDialog);
                    discountDialog = null;
                }

                @Override
                public void onConfirm(String input) {
                    if (TextUtils.isEmpty(input)) {
                        ToastUtils.show("请输入相应的" + discountTypeName);
                        return;
                    }
                    // A parse failure leaves value at 0, which fails both range checks below, so
                    // non-numeric input gets the range toast.
                    float value = 0;
                    try {
                        if (!TextUtils.isEmpty(input)) {
                            value = Float.parseFloat(input);
                        }
                    } catch (Exception ignored) {
                    }
                    String showText = "";
                    if ("固定金额".equals(discountTypeName)) {
                        // Fixed amount accepts 0.01 to 9999.99; e.g. "10" is stored exactly as
                        // typed and shown as 减10元, while "0" is rejected.
                        if (value < 0.01f || value > 9999.99f) {
                            ToastUtils.show(getString(R.string.add_vip_level_limit_toast0));
                            return;
                        }
                        fixedAmount = input;
                        showText = "减" + input + "元";
                    } else if ("固定折扣".equals(discountTypeName)) {
                        // Fixed discount accepts 0.1 to 9.9; e.g. "7.5" is stored and shown as
                        // 打7.5折, while "10" is rejected. The raw input string is stored, not the
                        // parsed float.
                        if (value < 0.1f || value > 9.9f) {
                            ToastUtils.show(getString(R.string.add_vip_level_limit_toast1));
                            return;
                        }
                        discountRate = input;
                        showText = "打" + input + "折";
                    }
                    // This code dismisses the dialog only after a valid value; the early returns
                    // above leave it open.
                    mDiscountTv.setText(showText);
                    dismissDialog(discountDialog);
                    discountDialog = null;
                }
            });
        }
    }

    /**
     * Shows the new label and the saved value for that type. The value text is rewritten only when
     * a label was already set; e.g. going from fixed amount with fixedAmount "10" to fixed
     * discount with no rate clears mDiscountTv, and going back shows 减10元 again.
     */
    private void setDiscountTypeName(String name) {
        mDiscountTypeTv.setText(name);
        if (!TextUtils.isEmpty(discountTypeName)) {
            String showText = "";
            if ("固定金额".equals(name) && !TextUtils.isEmpty(fixedAmount)) {
                showText = "减" + fixedAmount + "元";
            } else if ("固定折扣".equals(name) && !TextUtils.isEmpty(discountRate)) {
                showText = "打" + discountRate + "折";
            }
            mDiscountTv.setText(showText);
        }
        // Updated last because the check above reads the previous label.
        discountTypeName = name;
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void submitForm() {
        // Emptiness is tested on the trimmed text but length on the raw text, so spaces count
        // toward the 2 to 8 limit; e.g. "A" fails and "Gold" passes.
        if (TextUtils.isEmpty(mLevelNameEt.getText().toString().trim())) {
            ToastUtils.show("请输入级别名称");
            return;
        }
        if (mLevelNameEt.getText().toString().length() < 2 || mLevelNameEt.getText().toString().length() > 8){
            ToastUtils.show("请输入级别名称2～8个字");
            return;
        }
        // Discount input is required only with rights on; with rights off, the current type and
        // value are still sent.
        if (rightsEnabled) {
            if (TextUtils.isEmpty(discountTypeName)) {
                ToastUtils.show("请先选择折扣类型");
                return;
            }
            if ("固定金额".equals(discountTypeName)) {
                if (TextUtils.isEmpty(fixedAmount)) {
                    ToastUtils.show("请输入优惠金额");
                    return;
                }
            } else if ("固定折扣".equals(discountTypeName)) {
                if (TextUtils.isEmpty(discountRate)) {
                    ToastUtils.show("请输入打折数值");
                    return;
                }
            }
        }
        if (pageType == PAGE_TYPE_ADD){
            // Sends "1" or "0" for rights, "1" for fixed amount and "2" otherwise for the type,
            // and the value that matches the type.
            requestAddLevel(mLevelNameEt.getText().toString(), rightsEnabled ? "1" : "0", !"固定金额".equals(discountTypeName) ? "2" : "1", "固定金额".equals(discountTypeName) ? fixedAmount : discountRate);
        }else if (pageType == PAGE_TYPE_MODIFY){
            // When modifying, the request is sent from the confirm dialog's confirm action.
            showConfirmDialog();
        }
    }

    private void showConfirmDialog() {
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            // A fresh dialog starts from the last confirmed option, so a choice that was changed
            // but not confirmed is dropped.
            selection = savedSelection;
            View confirmView = View.inflate(this, R.layout.modify_confirm_layout, null);
            bindConfirmOptionViews(confirmView);

            String title = "会员价格已修改";
            String message = "请选择";
            confirmDialog = new DialogFactory().createCustomViewDialog(this, title, message, confirmView, "", "确定", new DialogActionListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // The confirmed option becomes the default for the next dialog; option 0 sends
                    // "1" as the last request argument and option 1 sends "2".
                    savedSelection = selection;
                    dismissDialog(confirmDialog);
                    requestModifyLevelNetwork(levelId, mLevelNameEt.getText().toString(), rightsEnabled ? "1" : "0", "固定金额".equals(discountTypeName) ? "1" : "2", "固定金额".equals(discountTypeName) ? fixedAmount : discountRate, savedSelection == 0 ? "1" : "2");
                    // Cleared after the request starts so the next submit builds a new dialog.
                    confirmDialog = null;
                }
            });
        }
    }

    /**
     * Sets both options' selected state from selection and installs their click handlers. Each tap
     * sets selection and calls this method again on the same root, so only the tapped row and its
     * icon show as selected. Views missing from the layout are skipped one by one.
     */
    private void bindConfirmOptionViews(View rootView) {
        if (rootView == null){
            return;
        }
        LinearLayout ll0 = rootView.findViewById(R.id.ll_confirm0);
        ImageView iv0 = rootView.findViewById(R.id.iv_confirm0);

        LinearLayout ll1 = rootView.findViewById(R.id.ll_confirm1);
        ImageView iv1 = rootView.findViewById(R.id.iv_confirm1);
        if (ll0 != null) {
            ll0.setSelected(selection == 0);
            ll0.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    selection = 0;
                    bindConfirmOptionViews(rootView);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        if (iv0 != null) {
            iv0.setSelected(selection == 0);
        }
        if (ll1 != null) {
            ll1.setSelected(selection == 1);
            ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    selection = 1;
                    bindConfirmOptionViews(rootView);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        if (iv1 != null) {
            iv1.setSelected(selection == 1);
        }
    }

    // Option currently picked in the modify confirm dialog
    private int selection = 0;

    private void requestModifyLevelNetwork(String levelId, String levelName, String privilegeStatus, String discountType, String discountAmount, String applyPrice) {
        // Any earlier request is cancelled before this one starts.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pendingRequest = new MemberLevelPresenter2(this, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.show(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(String s) {
                // A non-empty server message is shown as it is; otherwise a generic success text
                // is shown.
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.show(s);
                } else {
                    ToastUtils.show(getString(R.string.vip_level_operate_success));
                }
                // Subscribers to VipLevelRefreshEvent are notified before this screen finishes.
                EventBus.getDefault().post(new VipLevelRefreshEvent());
                finish();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASAddVipLevelActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestMemberLevel(levelId, levelName, privilegeStatus, discountType, discountAmount, applyPrice);
    }

    private void requestAddLevel(String buyGradeName, String buyPrivilegeStatus, String buyDiscountType, String buyDiscountValue) {
        // Same flow as requestModifyLevelNetwork, but it goes through
        // MemberLevelPresenter.updatePrivilege and sends no level id or price option.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pendingRequest = new MemberLevelPresenter(this, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.show(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.show(s);
                } else {
                    ToastUtils.show(getString(R.string.vip_level_operate_success));
                }
                EventBus.getDefault().post(new VipLevelRefreshEvent());
                finish();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASAddVipLevelActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).updatePrivilege(buyGradeName, buyPrivilegeStatus, buyDiscountType, buyDiscountValue);
    }
}
