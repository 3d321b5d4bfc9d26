/*
 * Drives one payment from listing the available methods to reporting the outcome through a
 * RequestCallback. fetchPaymentList loads the method list and opens the selection dialog.
 * Confirming there either opens an SMS-code dialog for a balance payment or calls requestPayment
 * for Alipay or WeChat Pay, which hands the server response to the matching SDK. Results return
 * directly for balance, through AlipayTask, through the main-thread handler, through EventBus
 * events, or through resumeWaitingResult for the CPCN route. The dialog, timer and flag fields are
 * shared across these steps, and release tears them down.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.cpcn.cpcn_pay_sdk.c_2;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.LoadingDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.ButtonCountDownTimer;
import com.lorlavik.module.base.eventbus.MiniProgramResultEvent;
import com.lorlavik.module.base.eventbus.PayCodeEvent;
import com.lorlavik.module.base.eventbus.PaymentResultEvent;
import com.lorlavik.module.base.helper.KeyboardHeightHelper;
import com.lorlavik.module.user.mvp.presenter.SmsCodePresenter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MyOrderActivity;
import com.draletia.vvic.activity.PaymentWaitingResultActivity;
import com.draletia.vvic.activity.RechargeActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.dialog.PaymentTypeDialog;
import com.draletia.vvic.entity.AliPayResult;
import com.draletia.vvic.entity.NewUnifiedPaymentListEntity;
import com.draletia.vvic.entity.PaymentEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.PaymentPresenter;
import com.draletia.vvic.mvp.presenter.UnifiedPaymentListPresenter;
import com.draletia.vvic.ui.view.PaymentSmsView;
import app.constants.ScreenMetrics;
import toast.ToastUtils;
import pay.wechat.WxPayLauncher;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.Map;

public class PaymentFlow {

    /**
     * Scene codes sent to both presenters; SCENE_OTHER also changes what closing the selection
     * dialog does, and only SCENE_ORDER triggers the per-attempt tracking event.
     */
    public static final int SCENE_OTHER = 0;
    public static final int SCENE_ORDER = 1;
    public static final int SCENE_RECHARGE = 2;
    public static final int SCENE_DEPOSIT = 3;

    /**
     * What code of the delayed message posted for a no-password Alipay response; only the handler
     * below reacts to it, and release removes it if it is still pending.
     */
    private static final int MSG_PAY_SUCCESS = 254564;

    /**
     * Must be a BaseActivity, and also an AppModuleActivity for fetchPaymentList, because methods
     * cast it to those types; the CPCN route also casts it to Activity.
     */
    private Context context;
    private int scene;
    private boolean isFromOrder;
    private PaymentTypeDialog paymentDialog;
    private ButtonCountDownTimer smsTimer;
    private Dialog smsDialog;
    private Dialog loadingDialog;
    /**
     * True until the SMS dialog auto-sends a code once; only closing the selection dialog sets it
     * back, so reaching the SMS dialog again through its back button does not send another code.
     */
    private boolean autoSendSms = true;
    private RequestCallback callback;
    /**
     * Set from the CPCN launch result and consumed by resumeWaitingResult; fetchPaymentList clears
     * it.
     */
    private boolean waitingResult = false;
    /**
     * Holds the payment number only for the CPCN route, for resumeWaitingResult; the methods'
     * payNo parameters shadow it, hence the PaymentFlow.this qualifier where it is set.
     */
    private String payNo = "";

    /**
     * Bound to the main looper, so the delayed success message does its dialog and callback work
     * on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Reached 1500 ms after a no-password Alipay response: closes the loading and
                // selection dialogs, shows a success toast, then reports success.
                case MSG_PAY_SUCCESS: {
                    dismissLoadingDialog();
                    dismissPaymentDialog();
                    ToastUtils.showText("免密支付成功");
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    break;
                }
            }
        }
    };

    public static final String STATUS_NONE = "0";
    public static final int BIZ_TYPE_RECHARGE_ORDER = 12;
    /**
     * SMS type sent with both the automatic and the manual code request in showSmsDialog.
     */
    public static final int SMS_TYPE_PAYMENT = 7;
    public static final int BIZ_TYPE_CHARGE = 9;
    public static final int BIZ_TYPE_DEPOSIT = 15;
    /**
     * Matched against the WeChat content's sdkSelect to route to the mini-program launcher.
     */
    public static final String SDK_MINI_PROGRAM = "miniProgram";
    public static final String SOURCE_APP = "app";
    /**
     * Pay modes reach requestPayment only to fill pay_type in the order-scene tracking event, e.g.
     * an SMS balance payment is tracked as pay_type=1.
     */
    public static final int PAY_MODE_BALANCE = 1;
    public static final int PAY_MODE_ONLINE = 2;
    public static final int PAY_MODE_MIXED = 3;
    public static final String ENABLED_FLAG = "1";

    /**
     * Leaves isFromOrder false; the flag is passed to both presenters.
     */
    public PaymentFlow(Context context, int scene) {
        this.context = context;
        this.scene = scene;
    }

    public PaymentFlow(Context context, int scene, boolean isFromOrder) {
        this.context = context;
        this.scene = scene;
        this.isFromOrder = isFromOrder;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the selection dialog, reusing it when already visible, and rebinds every listener on
     * each call so they capture this call's data and payNo.
     */
    private void showPaymentDialog(final NewUnifiedPaymentListEntity data, final String payNo) {
        long expNo = System.currentTimeMillis();
        // Built from a prefix, the current time and the entity's string form; the same value tags
        // the exposure event below and every confirm click from this call.
        String expNoStr = ScreenMetrics.PREFIX + expNo + data;

        // Exposure is tracked only when a new dialog is created, not when a visible one is reused.
        if (paymentDialog == null || !paymentDialog.isShowing()) {
            paymentDialog = new PaymentTypeDialog(context, data);
            paymentDialog.show();
            ListExposureReporter.trackExposureWithIndexAndSegment(context, "-", "e_popups", "选择支付方式弹窗", null, "exp_no=" + expNoStr);
        }
        paymentDialog.setOnCloseListener(new PaymentTypeDialog.CloseListener() {
            @Override
            public void onClose() {
                // Resetting this lets the next SMS dialog send a code automatically again.
                autoSendSms = true;
                dismissPaymentDialog();

                // In the other scene, closing opens tab 2 of the order list and finishes the host
                // activity; the remaining scenes only report cancellation.
                if (scene == SCENE_OTHER) {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtra("com.draletia.vvic.my.order.current.tab", 2);
                    context.startActivity(intent);

                    ((BaseActivity) context).finish();
                } else {
                    if (callback != null) {
                        callback.cancel();
                    }
                }
            }
        });
        // Whether the payment is mixed is read from the listed entity; amounts come from the confirmed one.
        paymentDialog.setOnPaymentConfirmListener((useBalance, type, selected, stateView) -> {
            // Mixed payment: with balance, the split amounts of the confirmed entity are sent as
            // they are; without balance, the whole total goes to the channel.
            if (data.mixed) {
                if (useBalance) {
                    if (type != null) {
                        if ("alipay".equals(type.payCode)) {
                            startPay(payNo, "alipay", null,
                                    selected.totalAmount, selected.userMoney, selected.channelAmount, selected.mixed, PAY_MODE_ONLINE, stateView);
                        } else if ("wxpay".equals(type.payCode)) {
                            startPay(payNo, "wxpay", null,
                                    selected.totalAmount, selected.userMoney, selected.channelAmount, selected.mixed, PAY_MODE_MIXED, stateView);
                        }
                    } else {
                        ToastUtils.showRes(R.string.str_please_select_payment_type);
                    }
                } else {
                    if (type != null) {
                        if ("alipay".equals(type.payCode)) {
                            // Online-only payment moves the total into the channel amount with an
                            // empty userMoney, e.g. total 100.00 sends (100.00, "", 100.00).
                            String amount = selected.totalAmount;
                            startPay(payNo, "alipay", null, amount, "", amount, selected.mixed, PAY_MODE_ONLINE, stateView);
                        } else if ("wxpay".equals(type.payCode)) {
                            String amount = selected.totalAmount;
                            startPay(payNo, "wxpay", null, amount, "", amount, selected.mixed, PAY_MODE_MIXED, stateView);
                        }
                    } else {
                        ToastUtils.showRes(R.string.str_please_select_payment_type);
                    }
                }
            } else {
                // A non-mixed balance payment needs an SMS code, so the selection dialog gives way
                // to the SMS dialog instead of calling startPay.
                if (useBalance) {
                    dismissPaymentDialog();
                    showSmsDialog(selected, payNo);
                } else {
                    if (type != null) {
                        if ("alipay".equals(type.payCode)) {
                            String amount = selected.totalAmount;
                            startPay(payNo, "alipay", null, amount, "", amount, selected.mixed, PAY_MODE_ONLINE, stateView);
                        } else if ("wxpay".equals(type.payCode)) {
                            String amount = selected.totalAmount;
                            startPay(payNo, "wxpay", null, amount, "", amount, selected.mixed, PAY_MODE_MIXED, stateView);
                        }
                    } else {
                        ToastUtils.showRes(R.string.str_please_select_payment_type);
                    }
                }
            }

            // Tracked after every confirm, including when no type was chosen or the pay code
            // matched neither channel.
            MinerixTracking.trackClickWithIndexAndSegment(context, "-", "c_popups", "选择支付方式弹窗", null,
                    MinerixSegments.join("exp_no=" + expNoStr, "type=c_pay_submit"));
        });
        paymentDialog.setOnRechargeListener(new PaymentTypeDialog.RechargeListener() {
            @Override
            public void onRecharge() {
                dismissPaymentDialog();
                context.startActivity(new Intent(context, RechargeActivity.class));
            }
        });
        paymentDialog.setOnBindListener(new PaymentTypeDialog.BindListener() {
            @Override
            public void onBind() {
                dismissPaymentDialog();
                ARouter.getInstance().build("/app/BindMobileActivity").withInt("mFromType", 2).navigation();
            }
        });
    }

    /**
     * The field is cleared only when the dialog was still showing; a dialog closed another way
     * stays referenced, but the isShowing check at show time still builds a fresh one.
     */
    private void dismissPaymentDialog() {
        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
            paymentDialog = null;
        }
    }

    /**
     * As with the selection dialog, a visible SMS dialog is reused while its views are looked up
     * and rebound on every call; a new keyboard helper and countdown timer are made each time.
     */
    private void showSmsDialog(final NewUnifiedPaymentListEntity data, final String payNo) {
        if (smsDialog == null || !smsDialog.isShowing()) {
            BottomDialogBuilder builder = new BottomDialogBuilder();
            smsDialog = builder.createBottomDialog(context, R.layout.payment_sms_dialog_layout, false, false);
        }
        final Space spaceBottom = smsDialog.findViewById(R.id.space_bottom);
        KeyboardHeightHelper heightHelper = new KeyboardHeightHelper(context);
        heightHelper.setKeyboardListener(new KeyboardHeightHelper.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int keyboardHeight) {
                // Sets the bottom spacer to the reported keyboard height so the code field sits
                // above the keyboard.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) spaceBottom.getLayoutParams();
                layoutParams.height = keyboardHeight;
                spaceBottom.setLayoutParams(layoutParams);
            }
        });

        ImageView backView = smsDialog.findViewById(R.id.iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to method selection with the same entity and payNo.
                dismissSmsDialog();
                showPaymentDialog(data, payNo);
            }
        });

        final VVICStateView stateView = smsDialog.findViewById(R.id.vvic_state_view);
        TextView changeMobileView = smsDialog.findViewById(R.id.tv_change_mobile);
        final Button getSmsBtn = smsDialog.findViewById(R.id.btn_get_sms);
        // 90-second countdown ticking once per second on the get-code button.
        smsTimer = new ButtonCountDownTimer(90 * 1000, 1000, getSmsBtn, "重新获取验证码", context.getString(R.string.sign_up_sms_code_send));
        getSmsBtn.setEnabled(true);
        getSmsBtn.setText("重新获取验证码");
        final String mobile = AccountManager.getInstance().getMobile();
        // Auto-send needs both a known mobile and the flag; with no mobile, neither auto-send nor
        // the button sends a code.
        if (!TextUtils.isEmpty(mobile) && autoSendSms) {
            autoSendSms = false;
            smsTimer.start();
            requestSmsCode(mobile, SMS_TYPE_PAYMENT, data.totalAmount, "");
        }
        getSmsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mobile)) {
                    smsTimer.start();
                    requestSmsCode(mobile, PaymentFlow.SMS_TYPE_PAYMENT, data.totalAmount, "");
                }
            }
        });

        PaymentSmsView smsView = smsDialog.findViewById(R.id.psv_sms);
        final EditText editText = smsView.getEditText();
        // The keyboard is requested here and again after a 200 ms delay at the end of this method.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

        smsView.setInputFinishListener(new PaymentSmsView.InputFinishListener() {
            @Override
            public void onInputFinished(String smsCode) {
                // The field is cleared before paying so a failed attempt leaves it empty for a new
                // code; the balance payment sends the whole total as userMoney, channel amount
                // "0", not mixed.
                editText.setText("");
                startPay(payNo, "balance", smsCode, data.totalAmount, data.totalAmount, "0", false, PAY_MODE_BALANCE, stateView);
            }
        });

        changeMobileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSmsDialog();
                ARouter.getInstance().build("/app/ForgetPwdActivity").withBoolean("isChangeMobile", true).navigation();
            }
        });
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                DensityUtils.showSoftInput(context, editText);
            }
        }, 200);
    }

    private void dismissSmsDialog() {
        if (smsDialog != null && smsDialog.isShowing()) {
            smsDialog.dismiss();
            smsDialog = null;
        }
    }

    /**
     * Opens a loading dialog only when none is showing, so repeated calls do not stack dialogs.
     */
    private void showLoadingDialog(String message) {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog().showLoading(context, message, false);
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Loads the method list for this scene and payNo and opens the selection dialog on success; a
     * null entity is treated as a connection failure.
     */
    public void fetchPaymentList(final String payNo) {
        new UnifiedPaymentListPresenter((BaseActivity) context, new ResultCallback<NewUnifiedPaymentListEntity>() {
            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showText(e.getErrorMsg());
            }

            @Override
            public void onSuccess(NewUnifiedPaymentListEntity data) {
                if (data != null) {
                    showPaymentDialog(data, payNo);
                } else {
                    ToastUtils.showText("服务器连接异常，请稍后重试！");
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((AppModuleActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
            }
        }).loadPayment(scene, payNo, isFromOrder);

        // Clears any pending CPCN wait whenever a new list is requested.
        waitingResult = false;
    }

    /**
     * This class always passes an empty bankCode; on error the countdown is ended early through
     * onFinish.
     */
    private void requestSmsCode(String mobile, int type, String amount, String bankCode) {
        new SmsCodePresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showRes(R.string.sign_up_sms_code_had_send);
            }

            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showText(e.getErrorMsg());
                if (smsTimer != null) {
                    smsTimer.onFinish();
                }
            }
        }, null).sendSmsCode(mobile, type, amount, bankCode);
    }

    /**
     * Forwards unchanged to requestPayment.
     */
    private void startPay(String payNo, String payType, String smsCode, String totalAmount, String userMoney, String channelAmount, boolean mixed, int payMode, VVICStateView stateView) {
        requestPayment(payNo, payType, smsCode, totalAmount, userMoney, channelAmount, mixed, payMode, stateView);
    }

    /**
     * Sends the payment request and dispatches the response by payType; a payType other than the
     * three handled names is sent, but its response is ignored.
     */
    private void requestPayment(final String payNo, final String payType, String smsCode, String totalAmount,
                                String userMoney, String channelAmount, boolean mixed, final int payMode, final VVICStateView stateView) {
        new PaymentPresenter((BaseActivity) context, new ResultCallback<PaymentEntity>() {
            @Override
            public void onError(ApiError2 e) {
                // Balance errors 514 and 516 keep the SMS dialog open and show the server message,
                // 516 also ending the countdown; any other code closes the dialog and reports
                // failure to the callback.
                if ("balance".equals(payType)) {
                    if (e.getErrorCode() == 514) {
                        ToastUtils.showText(e.getErrorMsg());
                    } else if (e.getErrorCode() == 516) {
                        ToastUtils.showText(e.getErrorMsg());
                        if (smsTimer != null) {
                            smsTimer.onFinish();
                        }
                    } else {
                        dismissSmsDialog();

                        if (callback != null) {
                            callback.onFail(e.getErrorMsg());
                        }
                    }
                } else if ("alipay".equals(payType)) {
                    // Channel errors only show the message; the selection dialog stays open and
                    // the callback is not told.
                    ToastUtils.showText(e.getErrorMsg());
                } else if ("wxpay".equals(payType)) {
                    ToastUtils.showText(e.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(PaymentEntity data) {
                // Balance success closes the SMS dialog and reports at once, with no SDK involved.
                if ("balance".equals(payType)) {
                    dismissSmsDialog();

                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else if ("alipay".equals(payType)) {
                    // For alipayType 2 no SDK is called: a loading dialog shows while the handler
                    // reports success after 1500 ms.
                    if (data.alipayType == 2) {
                        handler.sendEmptyMessageDelayed(MSG_PAY_SUCCESS, 1500);
                        showLoadingDialog("免密支付中...");
                    } else {
                        String mAlipayContent = data.payContent;
                        if (!TextUtils.isEmpty(mAlipayContent)) {
                            dismissPaymentDialog();
                            // Each SDK route first dismisses the selection dialog; the CPCN route
                            // keeps payNo for resumeWaitingResult, both UMS routes register on
                            // EventBus before launching so their result event is received, and any
                            // other value runs the Alipay SDK through AlipayTask.
                            if ("cpcnAlipayAppSdk".equals(data.alipaySdkSelected)) {
                                PaymentFlow.this.payNo = data.payNo;
                                payWithCpcnSdk(mAlipayContent);
                            } else if ("umsAppAlipaySdk".equals(data.alipaySdkSelected)) {
                                // The isRegistered check avoids registering the same subscriber
                                // twice, which EventBus rejects.
                                if (!EventBus.getDefault().isRegistered(PaymentFlow.this)) {
                                    EventBus.getDefault().register(PaymentFlow.this);
                                }
                                payWithUmsAlipayApp(mAlipayContent);
                            } else if ("umsIgAlipay".equals(data.alipaySdkSelected)) {
                                if (!EventBus.getDefault().isRegistered(PaymentFlow.this)) {
                                    EventBus.getDefault().register(PaymentFlow.this);
                                }
                                payWithUmsIg(mAlipayContent);
                            } else {
                                runAlipayTask(mAlipayContent);
                            }
                        } else {
                            ToastUtils.showText("服务器连接异常，请稍后重试！");
                        }
                    }
                } else if ("wxpay".equals(payType)) {
                    // Registers before launching so the WeChat result event is delivered; if the
                    // chosen launcher returns false, the registration is undone and the user is
                    // told to install WeChat.
                    if (data.wxpayContent != null) {
                        dismissPaymentDialog();
                        if (!EventBus.getDefault().isRegistered(PaymentFlow.this)) {
                            EventBus.getDefault().register(PaymentFlow.this);
                        }
                        if ("cpcnWxSdk".equals(data.wxpayContent.sdkSelect)) {
                            boolean sucWx = WxPayLauncher.authorize(context, data.wxpayContent);
                            if (!sucWx) {
                                ToastUtils.showText("请先安装微信APP");
                                EventBus.getDefault().unregister(PaymentFlow.this);
                            }
                        } else if (SDK_MINI_PROGRAM.equals(data.wxpayContent.sdkSelect)) {
                            boolean sucWx = WxPayLauncher.launchMiniProgram(context, data.wxpayContent);
                            if (!sucWx) {
                                ToastUtils.showText("请先安装微信APP");
                                EventBus.getDefault().unregister(PaymentFlow.this);
                            }
                        } else if ("umsIgWx".equals(data.wxpayContent.sdkSelect)) {
                            boolean sucWx = WxPayLauncher.launchUnionPay(context, data.wxpayContent);
                            if (!sucWx) {
                                ToastUtils.showText("请先安装微信APP");
                                EventBus.getDefault().unregister(PaymentFlow.this);
                            }
                        } else {
                            boolean sucWx = WxPayLauncher.pay(data.wxpayContent);
                            if (!sucWx) {
                                ToastUtils.showText("请先安装微信APP");
                                EventBus.getDefault().unregister(PaymentFlow.this);
                            }
                        }
                    } else {
                        ToastUtils.showText("服务器连接异常，请稍后重试！");
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                stateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                stateView.showLoading();
            }
        }).requestPayment(scene, payNo, payType, smsCode, totalAmount, userMoney, channelAmount, mixed, isFromOrder);

        // Tracked for every attempt in the order scene, independent of the outcome callbacks.
        if (scene == SCENE_ORDER) {
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_order_pay", payNo, null, "pay_type=" + payMode);
        }
    }

    /**
     * Runs the Alipay SDK off the main thread, then maps its result to the callback on the main
     * thread.
     */
    private class AlipayTask extends AsyncTask<String, Void, Map<String, String>> {

        @Override
        protected Map<String, String> doInBackground(String... params) {
            PayTask payTask = new PayTask((BaseActivity) context);
            // params[0] is the payContent from the server response.
            return payTask.payV2(params[0], false);
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            super.onPostExecute(result);

            AliPayResult payResult = new AliPayResult(result);
            String resultStatus = payResult.getResultStatus();
            // Only resultStatus 9000 counts as success; any other status goes to onFail with the
            // result text.
            if (TextUtils.equals(resultStatus, "9000")) {
                // 支付成功
                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                // 支付失败
                if (callback != null) {
                    callback.onFail(payResult.getResult());
                }
            }
        }
    }

    private void runAlipayTask(String payContent) {
        AlipayTask alipayTask = new AlipayTask();
        // Uses the application's executor instead of AsyncTask's default one.
        alipayTask.executeOnExecutor(BaseApplication.instance.getExecutor(), payContent);
    }

    /**
     * The outcome arrives later as one of the events handled below, since the caller registered on
     * EventBus first; this differs from payWithUmsIg only in the string set on field b.
     */
    private void payWithUmsAlipayApp(String content) {
        com.chinaums.pppay.unify.f_2 message = new com.chinaums.pppay.unify.f_2();
        message.b = "02";
        message.a = content;
        com.chinaums.pppay.unify.e_2.f(context).r(message);
    }

    private void payWithCpcnSdk(String content) {
        // The SDK's return value becomes waitingResult, which resumeWaitingResult acts on later;
        // the result callback here does nothing.
        waitingResult = com.cpcn.cpcn_pay_sdk.a_2.b((Activity) context, content, new c_2() {
            @Override
            public void a(com.cpcn.cpcn_pay_sdk.b_2 result) {
            }
        });
    }

    private void payWithUmsIg(String content) {
        com.chinaums.pppay.unify.f_2 message = new com.chinaums.pppay.unify.f_2();
        message.b = "03";
        message.a = content;
        com.chinaums.pppay.unify.e_2.f(context).r(message);
    }

    /**
     * Each result handler maps its event to success or failure and then unregisters, so one
     * registration serves one result, and whichever subscribed event arrives first ends the
     * listening.
     */
    @Subscribe
    public void onEventMainThread(PayCodeEvent event) {
        // Only code 0000 counts as success; failure passes a null message.
        if ("0000".equals(event.code)) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (callback != null) {
                callback.onFail(null);
            }
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(PaymentResultEvent event) {
        // Only errCode 0 counts as success.
        if (event.errCode == 0) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (callback != null) {
                callback.onFail(null);
            }
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(MiniProgramResultEvent event) {
        // Only position 20 counts as success.
        if (event.position == 20) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (callback != null) {
                callback.onFail(null);
            }
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Called when the host no longer needs this flow: stops listening for payment results, drops a
     * pending success message and the SMS countdown, and closes any dialog still showing.
     */
    public void release() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A null token removes every pending message, including a scheduled success report.
        handler.removeCallbacksAndMessages(null);
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        dismissLoadingDialog();
        dismissPaymentDialog();
        dismissSmsDialog();
    }

    /**
     * Acts once per CPCN launch that returned true: hands payNo and the callback to the waiting
     * screen, then clears the flag and payNo so a repeat call does nothing.
     */
    public void resumeWaitingResult() {
        if (waitingResult) {
            waitingResult = false;
            PaymentWaitingResultActivity.start(context, payNo, callback);
            payNo = "";
        }
    }

}
