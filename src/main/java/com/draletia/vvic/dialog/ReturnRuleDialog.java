/*
 * Bottom-sheet for setting a specific return rate for one client. The constructor shows the
 * client's current rate when their rule is the specified-rate kind and starts loading the shop's
 * rate options. Those options feed a secondary picker dialog, whose choice is stored in chooseItem
 * and shown in textUnit. Submitting first requires a published shop rule (otherwise a prompt
 * offers the rule page) and a chosen option. It then sends the option's key for the user and, on
 * success, dismisses and reports the option. shopRule and chooseItem are shared by the load
 * callback, the picker and submit.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ReturnRatioDialogBinding;
import com.draletia.vvic.entity.ClientDetailInfoEntity;
import com.draletia.vvic.entity.ShopCMReturnRuleEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.ReturnRulePresenter2;
import com.draletia.vvic.mvp.presenter.ShopReturnRulePresenter;

import java.util.Objects;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

/**
 * @Description 客户详情 -> 设置退货率
 */
public class ReturnRuleDialog extends Dialog {

    public ReturnRatioDialogBinding binding;
    private ReturnRuleListener selectListener;
    /**
     * Null until the load succeeds; the picker tap does nothing while it is null or has no
     * options.
     */
    private ShopCMReturnRuleEntity shopRule;
    /**
     * Preset from the client's current rate during loading, and replaced by any later picker
     * choice.
     */
    private ShopCMReturnRuleEntity.ReturnPercentOptions chooseItem;

    public ReturnRuleDialog(@NonNull Context context, ClientDetailInfoEntity.UserReturnRuleInfo userInfo, String userId, ClientDetailInfoEntity.ShopReturnRuleInfo shopReturnRuleInfo) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_c_m_set_return_ratio, null, false);
        setContentView(binding.getRoot());
        Window dm = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        dm.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.screenWidth;
        // The current percent is shown only when the rule description equals "指定退货率"; any other
        // rule shows the placeholder.
        if (userInfo != null && "指定退货率".equals(userInfo.returnRuleDesc)) {
            binding.textUnit.setText(userInfo.returnPercentDesc);
        } else {
            binding.textUnit.setText("请选择");
        }
        // Mapping: textMax opens help, linearRoot opens the rate picker, textMin submits and
        // textRatio cancels.
        binding.textMax.setOnClickListener(v -> onHelpClick(v));
        binding.linearRoot.setOnClickListener(v -> onRatioClick(context, v));
        binding.textMin.setOnClickListener(v -> onSubmitClick(shopReturnRuleInfo, context, userId, v));
        binding.textRatio.setOnClickListener(v -> onCancelClick(v));
        // Loading starts during construction, so a picker tap made before it completes finds no
        // options.
        loadShopRule(userInfo);
    }

    private void loadShopRule(ClientDetailInfoEntity.UserReturnRuleInfo userInfo) {
        new ReturnRulePresenter2(null, new ResultCallback<ShopCMReturnRuleEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ShopCMReturnRuleEntity data) {
                shopRule = data;
                // A null response or an empty option list leaves chooseItem as it was.
                if (shopRule != null && EmptyCheckUtils.isListNotEmpty(shopRule.shopUserReturnPercentOptions)) {
                    for (ShopCMReturnRuleEntity.ReturnPercentOptions item : shopRule.shopUserReturnPercentOptions) {
                        // Matches the option key against the percent as text, so returnPercent 20
                        // matches key "20". All other options get defaultSelected cleared, so the
                        // flags track the client's current rate.
                        if (userInfo != null && "指定退货率".equals(userInfo.returnRuleDesc) && TextUtils.equals(item.key, String.valueOf(userInfo.returnPercent))) {
                            chooseItem = item;
                            item.defaultSelected = true;
                        } else {
                            item.defaultSelected = false;
                        }
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                LoadingDialogManager.dismissLoading();
            }

            @Override
            public void hideLoading() {
                LoadingDialogManager.showDefaultLoading(getOwnerActivity());
            }
        }).loadReturnRule();
    }

    @SensorsDataInstrumented
    private void onHelpClick(View v) {
        showHelpDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRatioClick(Context context, View v) {
        showRatioSelector(context);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSubmitClick(ClientDetailInfoEntity.ShopReturnRuleInfo shopReturnRuleInfo, Context context, String userId, View v) {
        // A null shop rule means nothing is published yet, so the user is prompted to set one
        // instead of submitting.
        if (shopReturnRuleInfo != null) {
            submitRatio(context, userId);
        } else {
            showSetRuleTip(context);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openRefundRulePage(Context context) {
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_flutter@vvic_shop_refund_rule";
        PageJumpRouter.jump(context, jumpModel);
        // Closes this dialog after routing to the rule page.
        dismiss();
    }

    private void onRatioChosen(ShopCMReturnRuleEntity.ReturnPercentOptions item) {
        // A null item clears the choice and restores the "请选择" placeholder.
        chooseItem = item;
        String name;
        if (item != null) {
            name = item.value;
        } else {
            name = "请选择";
        }
        binding.textUnit.setText(name);
    }

    private void submitRatio(Context context, String userId) {
        // Submitting without a chosen option only shows a toast; no request is sent.
        if (chooseItem == null) {
            ToastUtils.show("请选择退货率");
            return;
        } else {
            new ShopReturnRulePresenter(null, new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    // Dismisses before notifying the listener, which gets chooseItem as it stands
                    // when the response arrives.
                    dismiss();
                    if (selectListener != null) {
                        selectListener.onRuleSelected(chooseItem);
                    }
                }

                @Override
                public void onError(ApiError2 error) {
                    ToastUtils.show(error.getErrorMsg());
                }
            }, new LoadingListener() {
                @Override
                public void showLoading() {
                    LoadingDialogManager.dismissLoading();
                }

                @Override
                public void hideLoading() {
                    LoadingDialogManager.showDefaultLoading(context);
                }
            }).submitReturnRule(userId, chooseItem.key);
        }
    }

    private void showHelpDialog() {
        new ReturnIndicatorDialog(getContext()).show();
    }

    private void showSetRuleTip(Context context) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setTitle("提示");
        builder.setContent("请先设置公示的退货规则，再给特定店主设置退货率。");
        builder.setLeftText("取消");
        builder.setRightText("去设置");
        builder.setRightColor(Color.parseColor("#0076FF"));
        builder.setRightListener(() -> openRefundRulePage(context));
        ConfirmDialog dialog = new ConfirmDialog(context, builder);
        dialog.show();
    }

    private void showRatioSelector(Context context) {
        // With no loaded options, tapping the rate area does nothing.
        if (shopRule != null && EmptyCheckUtils.isListNotEmpty(shopRule.shopUserReturnPercentOptions)) {
            ReturnRatioDialog returnRatioDialog = new ReturnRatioDialog(context, shopRule.shopUserReturnPercentOptions);
            returnRatioDialog.setSelectRatioListener(item -> onRatioChosen(item));
            returnRatioDialog.show();
        }
    }

    public void setOnSerReturnRuleListener(ReturnRuleListener listener) {
        selectListener = listener;
    }

    /**
     * Callback fired after the server accepts the rate, with the chosen option.
     */
    public interface ReturnRuleListener {
        void onRuleSelected(ShopCMReturnRuleEntity.ReturnPercentOptions returnPercentOptions);
    }
}
