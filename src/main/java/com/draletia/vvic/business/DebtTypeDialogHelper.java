/*
 * Shows a customer's name, total debt and receipt type as a row, and lets permitted users switch
 * that type in a bottom dialog. Clicking the row checks the stored auth. The dialog's two options
 * dismiss it and save the customer with receipt type 1 or 2. A successful save rewrites both the
 * row's label and the customer's receiptType. The context must be an activity of the app's base
 * types, because the save path casts it.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.entity.SAASUserAuthEntity;
import com.draletia.vvic.mvp.presenter.CustomerSavePresenter;
import com.draletia.vvic.utils.SaasAuthStore;

import toast.ToastUtils;

public class DebtTypeDialogHelper {
    private Dialog dialog;
    private Context context;

    public DebtTypeDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Clears the reference after dismissing, so the next showDebtTypeDialog builds a new dialog.
     */
    private void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Reuses the dialog only while it is showing and otherwise builds a new one. The listeners are
     * set on every call, so they act on the latest customer and row label. Credit saves type 2 and
     * cash saves type 1.
     */
    private void showDebtTypeDialog(final SAASCustomerEntity.Item customer, final String customerContent, final TextView debtType) {
        if (null == dialog || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.saas_debt_type_dialog_layout, true, true);
        }
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        LinearLayout ll_credit_type = dialog.findViewById(R.id.ll_debt_credit);
        LinearLayout ll_cash_type = dialog.findViewById(R.id.ll_debt_now);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_credit_type.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissDialog();
                saveReceiptType(customer, customerContent, 2, debtType);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_cash_type.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissDialog();
                saveReceiptType(customer, customerContent, 1, debtType);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Resubmits every customer field unchanged except receiptType. On success the row reads 现结 for
     * 1 and 赊账 otherwise, and customer.receiptType is updated so later dialogs start from it; an
     * error only shows the server message.
     */
    private void saveReceiptType(final SAASCustomerEntity.Item customer, String customerContent, final int receiptType, final TextView debtType) {
        CustomerSavePresenter presenter = new CustomerSavePresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show("修改收款方式成功");
                debtType.setText(receiptType == 1 ? "现结" : "赊账");
                customer.receiptType = receiptType;
            }

            @Override
            public void onError(ApiError2 e) {
                ToastUtils.show(e.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((AppModuleActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((AppModuleActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        });
        presenter.saveCustomer(customer.customerId, customerContent, customer.name, customer.levelId, customer.operatorId, customer.operatorName,
                customer.tel, customer.remark, receiptType, customer.initialDebt);
    }

    /**
     * Builds a full-width row 38dp high. An empty totalDebt shows ¥0.00, and any receiptType other
     * than 1 displays as 赊账.
     */
    public View createDebtTypeView(final SAASCustomerEntity.Item customer, final String customerContent) {
        View rootView = View.inflate(context, R.layout.saas_bill_debt_type_layout, null);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 38)));
        TextView name = rootView.findViewById(R.id.tv_name);
        name.setText(TextUtils.isEmpty(customer.name) ? "" : customer.name);
        TextView debt = rootView.findViewById(R.id.tv_debt);
        if (!TextUtils.isEmpty(customer.totalDebt)) {
            debt.setText(String.format("¥%s", customer.totalDebt));
        } else {
            debt.setText(String.format("¥0.%s", "00"));
        }
        final TextView debtType = rootView.findViewById(R.id.tv_debt_type);
        debtType.setText(customer.receiptType == 1 ? "现结" : "赊账");
        rootView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SAASUserAuthEntity entity = SaasAuthStore.loadAuth();
                // Nothing happens when no auth is stored. The dialog opens for shop owners (isShop
                // 1) or holders of the customer:manage permission; anyone else gets a toast.
                if (null != entity && null != entity.auth) {
                    if (entity.auth.isShop == 1 || SaasAuthUtils.hasPermission(entity.auth, "customer:manage")) {
                        showDebtTypeDialog(customer, customerContent, debtType);
                    } else {
                        ToastUtils.show("您没有会员客户管理权限，请联系档口老板授权！");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return rootView;
    }
}
