/*
 * Lets the user turn Alipay password-free payment on or off with one switch whose checked state
 * mirrors the sign status. Turning it on fetches a signing string from the server (requestSign),
 * hands it to the Alipay SDK (executeSignAuth) and sets the switch from the SDK's result code.
 * Turning it off asks for confirmation and then sends the unsign request, showing a retry-later
 * dialog if that fails. querySignStatus re-reads the server status and overwrites the switch; it
 * runs from onAfterStop and whenever the failure dialog is dismissed. The switch is the shared
 * state that the result callbacks write.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.OpenAuthTask;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.entity.ECPaySignEntity;
import com.draletia.vvic.entity.ECPayStatusEntity;
import com.draletia.vvic.mvp.presenter.ECPaySignPresenter;
import com.draletia.vvic.mvp.presenter.ECPayStatusPresenter;
import com.draletia.vvic.mvp.presenter.LogoutPresenter;

import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

/**
 * 支付宝免密支付
 */
@Route(path = "/app/ExemptionCertificatePayActivity", extras = 10086)
public class ExemptionCertificatePayActivity extends AppModuleActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.ec_alpay_check)
    Switch ecAlpayCheck;

    /**
     * Starts the Alipay authorization task with the server-issued sign string passed as the
     * sign_params extra. The SDK reports its result to the callback, so a new signing shows on the
     * switch only through this callback or a later status query.
     */
    private void executeSignAuth(String signParams) {
        //支付宝第三方回调
        OpenAuthTask.Callback callback = (resultCode, resultStr, resultData) -> {

            // The messages shown give the meaning of each code: 9000 is success and checks the
            // switch, 4000 and 5000 are failed requests, and 4001 means Alipay is not installed;
            // all three failure codes uncheck the switch.
            switch (resultCode) {
                case 9000: {//支付宝免密支付开通成功
                    ToastUtils.show("支付宝免密支付开通成功");
                    ecAlpayCheck.setChecked(true);
                    break;
                }
                case 4000:
                case 5000:
                    ecAlpayCheck.setChecked(false);
                    ToastUtils.show("请求签约失败");
                    break;
                case 4001: {
                    ToastUtils.show("请安装支付宝后再进行签约");
                    ecAlpayCheck.setChecked(false);
                    break;
                }
                // Any other code leaves the switch alone, so it stays unchecked as the click
                // handler's revert left it until a status query says otherwise.
                default:
                    break;
            }
        };
        Map<String, String> extInfo = new HashMap<>();
        extInfo.put("sign_params", signParams);
        new OpenAuthTask(this).execute("ec_pay_auth", OpenAuthTask.BizType.Deduct, extInfo, callback, true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_exemption_certificate_pay);
        ButterKnife.bind(this);
        ecAlpayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A Switch toggles itself before its click listener runs, so isChecked here is the
                // state the user is asking for. True means they want to sign; false means they
                // want to unsign.
                boolean useCard = ecAlpayCheck.isChecked();
                // Undo the toggle so the switch only changes once the server or Alipay reports the
                // outcome. For example, tapping an unchecked switch leaves it unchecked while
                // requestSign runs.
                ecAlpayCheck.setChecked(!useCard);
                if (useCard) {//签约
                    requestSign();
                } else {//解约
                    showUnsignConfirmDialog();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // Re-read the sign status each time this stop hook runs, overwriting the switch with the
        // server's value.
        querySignStatus();
    }

    private void confirmUnsign(){
        requestUnsign();
    }
    private void openCustomerService(){
        // Opens a customer-service chat with a fixed identifier string.
        UdeskChatHelper.openChat(ExemptionCertificatePayActivity.this, "143831");
    }

    private void onSignDialogDismiss(DialogInterface dialog){
        querySignStatus();
    }

    /**
     * Static forwarder that the sign request's success callback uses to start the Alipay task on
     * the given activity.
     */
    static void startSignAuth(ExemptionCertificatePayActivity activity,String signStr){
        activity.executeSignAuth(signStr);
    }

    /**
     * Forwards to showSignFailDialog, whose title reports an unsign failure. requestUnsign's error
     * callback calls it.
     */
    static void showUnsignFailDialog(ExemptionCertificatePayActivity activity){
        activity.showSignFailDialog();
    }

    private void showSignFailDialog(){
        Dialog dialog = new ConfirmDialog.Builder(this)
                .setTitle("支付宝免密支付服务解约失败，请稍后重试")
                .setLeftText("联系客服")
                .setRightText("关闭")
                .setRightColor(Color.parseColor("#F41A51"))
                .setLeftListener(this::openCustomerService)
                .build();
        // However the dialog is dismissed, the status is queried again, so after a failure the
        // switch ends up matching the server.
        dialog.setOnDismissListener(this::onSignDialogDismiss);
        dialog.show();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_exemption_certificate_pay));
        return 1;
    }

    /**
     * Nothing is loaded on creation. The switch is set by querySignStatus, which runs from
     * onAfterStop or after the failure dialog, or by the sign and unsign callbacks.
     */
    @Override
    protected void initData() {
    }
/*********************************************************网络请求1.免密签约********************************************************************************/
    public void requestSign() {
        new ECPaySignPresenter(this, new ResultCallback<ECPaySignEntity>() {
            @Override
            public void onSuccess(ECPaySignEntity model) {
                // A null model or an empty agreementSdkStr ends the flow with no message, leaving
                // the switch unchecked as the click handler left it.
                if(model!=null&&!TextUtils.isEmpty(model.agreementSdkStr)) {
                    startSignAuth(ExemptionCertificatePayActivity.this, model.agreementSdkStr);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                // On failure the server's message is shown and the switch is forced off.
                ecAlpayCheck.setChecked(false);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }
            @Override
            public void hideLoading() {
                ExemptionCertificatePayActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadECPaySign();
    }
    /*********************************************************网络请求3.查询免密签约状态********************************************************************************/
    public void querySignStatus() {
        new ECPayStatusPresenter(this, new ResultCallback<ECPayStatusEntity>() {
            @Override
            public void onSuccess(ECPayStatusEntity model) {
                if (model!=null) {
                    // A signStatus that parses to 1 checks the switch, and any other parsed value
                    // unchecks it: "1" gives checked and "2" gives unchecked. A null model leaves
                    // the switch unchanged, as does an error, which only shows the message.
                    ecAlpayCheck.setChecked(SizeUtils.parseIntOrZero(model.signStatus)==1);
                }
            }
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }
            @Override
            public void hideLoading() {
                ExemptionCertificatePayActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadPayStatus();
    }
    /*********************************************************网络请求2.免密解约********************************************************************************/
    public void requestUnsign() {
        // The unsign call goes through LogoutPresenter.logout(). Success unchecks the switch.
        // Failure sets it checked, which is where the click handler's revert already left it, and
        // shows the failure dialog.
        new LogoutPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object model) {
                ToastUtils.show("支付宝免密支付解约成功");
                ecAlpayCheck.setChecked(false);
            }

            @Override
            public void onError(ApiError2 error) {
                showUnsignFailDialog(ExemptionCertificatePayActivity.this);
                ecAlpayCheck.setChecked(true);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }
            @Override
            public void hideLoading() {
                ExemptionCertificatePayActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).logout();
    }

    public void showUnsignConfirmDialog(){
        // Only the left button, which confirms closing, is wired, to confirmUnsign. The right
        // button keeps the service and has no action attached, so the switch stays checked.
        new ConfirmDialog.Builder(this)
                .setTitle("是否关闭支付宝免密支付服务")
                .setLeftText("确认关闭")
                .setRightText("暂不关闭")
                .setRightColor(Color.parseColor("#F41A51"))
                .setLeftListener(this::confirmUnsign)
                .build().show();

    }

}
