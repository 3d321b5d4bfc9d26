/*
 * Shows one receivable record for a customer, lets the user edit its amount or delete it, and
 * reports either change over EventBus. start stores the record and the customer in static fields
 * before launching, and initData reads them to fill the views, so start must run first. Save
 * validates the edited amount and sends it through RefundPresenter, while delete asks for
 * confirmation and then calls OrderCustomerPresenter. On success, each path posts a
 * ReceivableChangedEvent and finishes the screen.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ReceivableChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASAccountCheckingDetailEntity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.mvp.presenter.OrderCustomerPresenter;
import com.draletia.vvic.mvp.presenter.RefundPresenter;

import de.greenrobot.event.EventBus;

import toast.ToastUtils;

/**
 * SAAS 收款单详情
 */
public class SAASReceivableInfoActivity extends AppModuleActivity implements TextWatcher {

    @Bind(R.id.tv_name)
    TextView mNameTv;

    @Bind(R.id.tv_tel)
    TextView mTelTv;

    @Bind(R.id.tv_level)
    TextView mLevelTv;

    @Bind(R.id.et_receivable)
    EditText mReceivableEt;

    @Bind(R.id.tv_time)
    TextView mTimeTv;

    @Bind(R.id.tv_operator)
    TextView mOperatorTv;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    private Dialog confirmDialog;

    /**
     * These fields are static so start can hand entities to the activity without using the Intent.
     * They stay set after the screen closes until the next start overwrites them, and customerItem
     * may be null.
     */
    private static SAASCustomerEntity.Item customerItem;

    private static SAASAccountCheckingDetailEntity.Item receivableItem;


    /**
     * The Intent carries no extras, so the two items reach the new instance only through the
     * static fields.
     */
    public static void start(Context context, SAASAccountCheckingDetailEntity.Item item,
                             SAASCustomerEntity.Item customeritem) {
        receivableItem = item;
        customerItem = customeritem;
        Intent intent = new Intent(context, SAASReceivableInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_saas_receivable_info);
        // Binding fills the @Bind fields, so it must run before any of them is read.
        ButterKnife.bind(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("收款单");
        return 1;
    }

    @Override
    protected void initData() {

        // A null customerItem blanks the three customer fields, and null or empty values in a
        // present item also show as empty text.
        if (customerItem != null) {
            mNameTv.setText(TextUtils.isEmpty(customerItem.name) ? "" : customerItem.name);
            mTelTv.setText(TextUtils.isEmpty(customerItem.tel) ? "" : customerItem.tel);
            mLevelTv.setText(TextUtils.isEmpty(customerItem.levelName) ? "" : customerItem.levelName);
        } else {
            mNameTv.setText("");
            mTelTv.setText("");
            mLevelTv.setText("");
        }

        // receivableItem is read without a null check, so start must have been given a record.
        mTimeTv.setText(receivableItem.ctime);
        mOperatorTv.setText(receivableItem.operatorName);

        // The watcher is attached before the initial setText, so the starting amount also passes
        // through afterTextChanged.
        mReceivableEt.addTextChangedListener(this);
        // An empty or null changePrice shows as 0.00. Otherwise the stored price is parsed and
        // reformatted to two decimals.
        if (!TextUtils.isEmpty(receivableItem.changePrice)) {
            double receivableAmount = Double.parseDouble(receivableItem.changePrice);
            mReceivableEt.setText(NumberFormatUtils.formatTwoDecimals(receivableAmount));
        } else {
            mReceivableEt.setText("0.00");
        }

    }

    @OnClick({R.id.tv_delete, R.id.tv_save})
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                showDeleteConfirmDialog();
                break;
            case R.id.tv_save:
                // Validation runs only when a network is available, and offline the save tap only
                // shows a toast.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    String receivable = mReceivableEt.getText().toString().trim();
                    if (TextUtils.isEmpty(receivable)) {
                        ToastUtils.show("收款金额不能为空");
                        return;
                    }
                    try {
                        // parseDouble accepts forms such as 1e3 or Infinity. The range check then
                        // keeps only values with magnitude up to 9999999.99, so 12345678 and
                        // Infinity are refused while -5 passes.
                        double receivableAmount = Double.parseDouble(receivable);
                        // also rejects NaN, which fails both comparisons
                        if (!(receivableAmount <= 9999999.99 && receivableAmount >= -9999999.99)) {
                            ToastUtils.show("最大只能输入7位数值");
                            return;
                        }
                        // The amount sent is the reformatted number, not the raw typed text.
                        receivable = NumberFormatUtils.formatTwoDecimals(receivableAmount);
                        updateReceivable(receivable);
                    } catch (NumberFormatException e) {
                        ToastUtils.show("请输入正确的收款金额");
                        return;
                    }
                } else {
                    ToastUtils.show("网络异常，请稍后重试！");
                }

                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs after every edit, including the initial setText in initData. It hands both the text and
     * the Editable to limitTwoDecimalInput, which receives the live buffer of the field.
     */
    @Override
    public void afterTextChanged(Editable s) {
        NumberFormatUtils.limitTwoDecimalInput(s.toString(), s);
    }

    /**
     * confirmDialog is cleared only when it is showing, so a hidden dialog keeps its reference
     * until showDeleteConfirmDialog replaces it.
     */
    private void dismissDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    private void showDeleteConfirmDialog() {
        // A new dialog is built only when none is on screen, so a second tap while it shows does
        // nothing.
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            DialogFactory dialogFactory = new DialogFactory();
            confirmDialog = dialogFactory.createConfirmDialog(this,
                    "确认要删除此收款单？", "取消",
                    "删除", new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            dismissDialog();
                        }

                        @Override
                        public void onConfirm() {
                            // The dialog is dismissed before the delete request starts.
                            dismissDialog();
                            deleteReceivable();
                        }
                    });
        }
    }

    /**
     * Sends the customer id, the formatted amount and the record's order id through
     * RefundPresenter.refund.
     */
    private void updateReceivable(String receivableAmount) {
        new RefundPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                ToastUtils.show("修改收款单成功");
                ReceivableChangedEvent eventMsg = new ReceivableChangedEvent();
                EventBus.getDefault().post(eventMsg);
                // The event is posted before finishing so subscribers learn of the change. On
                // error the screen stays open and shows the server's message.
                finish();
            }

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.show(apiError2.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASReceivableInfoActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).refund(customerItem.customerId, receivableAmount, receivableItem.orderId);
    }

    /**
     * Deletes the record by customer id and order id. Success handling matches updateReceivable: a
     * toast, the same event, and closing the screen.
     */
    private void deleteReceivable() {
        new OrderCustomerPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                ToastUtils.show("删除收款单成功");
                ReceivableChangedEvent eventMsg = new ReceivableChangedEvent();
                EventBus.getDefault().post(eventMsg);
                finish();
            }

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.show(apiError2.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASReceivableInfoActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestOrderCustomer(customerItem.customerId, receivableItem.orderId);
    }

}
