/*
 * Screen for recording a payment against one customer's outstanding debt. On start it reads the
 * customer id and type from the launching intent, loads the customer, and prefills the input with
 * the current debt. Input comes from the custom keyboard or the buttons, and confirmInput
 * validates it and shows a confirmation dialog. On confirm, submitReceivable posts the payment,
 * updates the shown debt, and opens a success dialog. When that dialog is confirmed, it broadcasts
 * the new debt over EventBus and closes the screen.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.keyboard.SAASKeyBoard;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.CustomerChangedEvent;
import com.lorlavik.module.base.eventbus.EventTitleContent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.mvp.presenter.SaasCustomerPresenter;
import com.draletia.vvic.mvp.presenter.SaasCustomerPresenter3;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

public class SAASReceivableActivity extends AppModuleActivity implements TextWatcher{

    /**
     * Only the check against TYPE_NORMAL is used: any other value makes the success dialog also
     * post CustomerChangedEvent.
     */
    public static final int TYPE_NORMAL=0;
    public static final int TYPE_SECOND=1;
    public static final int TYPE_THIRD=2;
    private static final String EXTRA_CUSTOMER_ID="keyOfCustomerId";
    private static final String EXTRA_TYPE="keyOfType";

    @Bind(R.id.et_input) EditText mInputEt;
    @Bind(R.id.key_board) SAASKeyBoard mSAASKeyBoard;
    @Bind(R.id.tv_name) TextView mNameTv;
    @Bind(R.id.tv_total_debt) TextView mTotalDebtTv;
    @Bind(R.id.iv_clear) ImageView mClearIv;
    @Bind(R.id.btn_confirm) Button mConfirmBtn;
    @Bind(R.id.title_bar) TitleBar mTitleBar;

    /**
     * Each dialog field holds at most one instance; the dismiss helpers null it so the next show
     * creates a fresh dialog.
     */
    private Dialog confirmDialog;
    private Dialog successDialog;
    private SAASCustomerEntity.Item customer;
    /**
     * Two-decimal debt text from the last successful load. It stays null until then, which is why
     * the set-all click checks it.
     */
    private String amount;
    private String customerId;
    private int type;

    /**
     * initData reads both extras back and falls back to TYPE_NORMAL when the type is absent.
     */
    public static void launch(Context context,String customerId,int type){
        Intent intent=new Intent(context,SAASReceivableActivity.class);
        intent.putExtra(EXTRA_CUSTOMER_ID,customerId);
        intent.putExtra(EXTRA_TYPE,type);
        context.startActivity(intent);
    }

    private void dismissConfirmDialog(){
        // Only a showing dialog is dismissed and released; one that exists but is hidden stays
        // referenced until showConfirmDialog replaces it.
        if (confirmDialog!=null&&confirmDialog.isShowing()){
            confirmDialog.dismiss();
            confirmDialog=null;
        }
    }

    private void dismissSuccessDialog(){
        if (successDialog!=null&&successDialog.isShowing()){
            successDialog.dismiss();
            successDialog=null;
        }
    }

    /**
     * Fetches the customer by customerId and, on success, caches it for submitReceivable, fills
     * the name and debt, and prefills the input. For example, totalDebt "1500" is parsed to
     * 1500.0, formatted, and shown after a ¥ sign and in the input. An empty totalDebt leaves the
     * text "0.00".
     */
    private void loadCustomer(){
        SaasCustomerPresenter3 presenter3 = new SaasCustomerPresenter3(this, new ResultCallback<SAASCustomerEntity.Item>() {
            @Override
            public void onSuccess(SAASCustomerEntity.Item entity) {
                customer = entity;
                mNameTv.setText(TextUtils.isEmpty(entity.name)?"":entity.name);
                amount ="0.00";
                if (!TextUtils.isEmpty(entity.totalDebt)){
                    double debt = Double.parseDouble(entity.totalDebt);
                    amount = NumberFormatUtils.formatTwoDecimals(debt);
                }
                mTotalDebtTv.setText(String.format("¥%s",amount));
                mInputEt.setText(amount);
                // Puts the cursor after the last character so keyboard input continues from the
                // end of the prefilled amount.
                mInputEt.setSelection(amount.length());
            }

            @Override
            public void onError(ApiError2 error) {
                // On failure customer stays null, so a later submit shows an error toast instead
                // of sending.
                ToastUtils.showText(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASReceivableActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        presenter3.loadCustomer(customerId);
    }

    /**
     * Reached from both the confirm button and the keyboard's confirm key.
     */
    private void confirmInput(){
        String inputStr = mInputEt.getText().toString();
        try {
            double input = Double.parseDouble(inputStr);
            // The negated range test also rejects NaN, since both comparisons are false for it.
            // 9999999.99 passes, and 10000000 shows the toast.
            if (!(input<= 9.99999999E6 &&input>=-9.99999999E6)){//只能输入7位数字
                ToastUtils.showText("最大只能输入7位数值");
            }else {
                String formatInput = NumberFormatUtils.formatTwoDecimals(input);
                showConfirmDialog(formatInput);
            }
        }catch (NumberFormatException e){
            ToastUtils.showText("请输入正确的收款金额");
        }
    }

    /**
     * Needs loadCustomer to have succeeded, because every request field except the amount comes
     * from the cached customer.
     */
    private void submitReceivable(String amont){
        if (customer==null){
            ToastUtils.showTextRes(R.string.message_error);
            return;
        }
        SaasCustomerPresenter customerPresenter = new SaasCustomerPresenter(this, new ResultCallback<SAASCustomerEntity.Item>() {
            @Override
            public void onSuccess(SAASCustomerEntity.Item entity) {
                // The response's totalDebt is the balance after this payment; an empty value is
                // shown as ¥0.00.
                if (!TextUtils.isEmpty(entity.totalDebt)){
                    double totalDebt = Double.parseDouble(entity.totalDebt);
                    String total = NumberFormatUtils.formatTwoDecimals(totalDebt);
                    mTotalDebtTv.setText(String.format("¥%s",total));
                }else {
                    mTotalDebtTv.setText(String.format("¥0.%s", "00"));
                }
                showSuccessDialog(entity);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASReceivableActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        customerPresenter.submitSaasCustomer(customer.customerId, customer.shopId, amont, customer.name, customer.operatorId, customer.operatorName, customer.tel);
    }

    /**
     * The confirm action dismisses first and then submits the exact formatted string shown in the
     * message.
     */
    private void showConfirmDialog(final String amont){
        String message="请确认收款金额： "+amont+" 元";
        // A new dialog is built only when none is showing, so repeated confirms do not stack
        // dialogs.
        if (confirmDialog == null|| !confirmDialog.isShowing()){
            confirmDialog = new DialogFactory().createConfirmDialog(this, message, "取消", "确认", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissConfirmDialog();
                }

                @Override
                public void onConfirm() {
                    dismissConfirmDialog();
                    submitReceivable(amont);
                }
            });
        }
    }

    /**
     * Lets the custom keyboard's confirm key follow the same validation path as the on-screen
     * button.
     */
    private class KeyBoardConfirmListener implements SAASKeyBoard.ConfirmListener{

        @Override
        public void onConfirm() {
            confirmInput();
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("收款");
        return 1;
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // this activity.
        setContentView(R.layout.activity_saas_receivable);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent, the keyboard, text watcher and load are all skipped, so the screen
        // stays inert apart from the toast.
        if (intent!=null){
            customerId = intent.getStringExtra(EXTRA_CUSTOMER_ID);
            type=intent.getIntExtra(EXTRA_TYPE,TYPE_NORMAL);
            // The watcher is attached before loadCustomer, so the prefilled amount from onSuccess
            // goes through afterTextChanged and enables confirm.
            mSAASKeyBoard.attach(mInputEt,new KeyBoardConfirmListener());
            mInputEt.addTextChangedListener(this);
            loadCustomer();
        }else {
            ToastUtils.showTextRes(R.string.message_error);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Any non-empty text enables confirm here; whether it is a number is only checked later in
     * confirmInput.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String input=s.toString();
        if (!TextUtils.isEmpty(input)){
            mClearIv.setVisibility(View.VISIBLE);
            mConfirmBtn.setEnabled(true);
            mSAASKeyBoard.setConfirmEnable(true);
        }else {
            mClearIv.setVisibility(View.GONE);
            mConfirmBtn.setEnabled(false);
            mSAASKeyBoard.setConfirmEnable(false);
        }
    }


    /**
     * Passes null as the cancel label, so only the confirm label is given.
     */
    private void showSuccessDialog(final SAASCustomerEntity.Item entity){
        if (successDialog == null||!successDialog.isShowing()){
            successDialog = new DialogFactory().createConfirmDialog(this, "收款成功", null, "确认", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissSuccessDialog();
                }

                @Override
                public void onConfirm() {
                    dismissSuccessDialog();
                    // The event carries initialDebt as title and the new totalDebt as content for
                    // listeners on other screens.
                    EventTitleContent content = new EventTitleContent();
                    content.title = entity.initialDebt;
                    content.content = entity.totalDebt;
                    EventBus.getDefault().post(content);
                    if (type!=TYPE_NORMAL)EventBus.getDefault().post(new CustomerChangedEvent());
                    // The activity closes only after both events are posted.
                    finish();
                }
            });
        }
    }

    @OnClick({R.id.iv_clear, R.id.btn_confirm,R.id.tv_set_all})
    public void buttonClick(View view){
        switch (view.getId()) {
            case R.id.iv_clear:
                mInputEt.setText("");
                break;
            case R.id.tv_set_all:
                // Before the customer has loaded there is no amount to copy, so the click does
                // nothing.
                if (amount==null) break;
                mInputEt.setText(amount);
                mInputEt.setSelection(amount.length());
                break;
            case R.id.btn_confirm:
                confirmInput();
                break;
        }
    }

}
