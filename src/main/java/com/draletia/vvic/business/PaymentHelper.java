/*
 * Runs the payment step for an order. loadPaymentList fetches the available methods and
 * showPaymentTypeDialog shows them in a bottom sheet with balance, Alipay and WeChat rows. The
 * confirm button either opens a second sheet for an SMS code (balance) or calls requestPayment
 * directly (Alipay, WeChat). The server response picks the channel by an SDK string: the Alipay
 * SDK in an AsyncTask, a WeChat launcher, or an external SDK whose result comes back later as an
 * EventBus event or through openWaitingResult. Results reach the single RequestCallback given to
 * setPaymentListener, and the two dialogs, the chosen type and the SMS timer are fields shared by
 * all these steps.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.countdownview.CountdownView;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.ButtonCountDownTimer;
import com.lorlavik.module.base.eventbus.MiniProgramResultEvent;
import com.lorlavik.module.base.eventbus.PayCodeEvent;
import com.lorlavik.module.base.eventbus.PaymentResultEvent;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.lorlavik.module.user.mvp.presenter.SmsCodePresenter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MyOrderActivity;
import com.draletia.vvic.activity.PaymentWaitingResultActivity;
import com.draletia.vvic.activity.RechargeActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.AliPayResult;
import com.draletia.vvic.entity.PaymentEntity;
import com.draletia.vvic.entity.PaymentListEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.PaymentListPresenter;
import com.draletia.vvic.mvp.presenter.PaymentPresenter2;
import com.draletia.vvic.ui.view.PaymentSmsView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import toast.ToastUtils;
import pay.wechat.WxPayLauncher;

import java.util.Map;

public class PaymentHelper {
    /**
     * What code of the only message the main-thread handler acts on; requestPayment posts it with
     * a 1.5 s delay when the response has alipayType 2.
     */
    private static final int MSG_PAY_SUCCESS = 254564;
    // 余额
    public static final int BALANCE_PAY_TYPE = 1;
    // 支付宝
    public static final int ALIPAY_PAY_TYPE = 2;
    // 微信
    public static final int WECHAT_PAY_TYPE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;

    public static final int TYPE_SIX = 6;
    public static final int TYPE_FORTY_TWO = 42;
    private Context context;
    private LifecycleOwner lifecycleOwner;
    /**
     * Pay type picked in the type sheet: 0 means none, otherwise one of the three constants above.
     * It is reset to 0 each time the sheet is built, and the confirm button reads it at click
     * time, not at build time.
     */
    private int selectedPayType;
    /**
     * Current type sheet; it is nulled only by dismissChooseDialog, and only when it was showing.
     */
    private Dialog chooseDialog;
    /**
     * Caller-given origin, sent with both server requests; 2 also makes the close button jump to
     * the order list, and 2 or 3 turn on the pay tracking event.
     */
    private int sourceType;
    private RequestCallback paymentListener;
    private Dialog smsDialog;
    /**
     * Resend timer for the SMS sheet, made anew on each showSmsDialog; SMS and balance-pay
     * failures call its onFinish.
     */
    private ButtonCountDownTimer smsCountdown;
    /**
     * Gates the automatic code send when the SMS sheet opens. It is cleared by the first automatic
     * send and set again only by the type sheet's close button, so going back with the arrow and
     * choosing balance again sends no new code.
     */
    private boolean svsSendAllowed = true;
    /**
     * Holds the CPCN SDK call's return value until openWaitingResult uses it; loadPaymentList
     * clears it.
     */
    private boolean pendingResultOpen = false;
    /**
     * Pay number of the CPCN payment, passed to the waiting-result screen and then reset to empty.
     */
    private String pendingPayNo = "";
    /**
     * Tied to the main looper so the delayed success step dismisses dialogs and calls the listener
     * on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // On a MSG_PAY_SUCCESS message it closes the loading dialog and the type sheet, shows
            // the toast and reports success; other message codes fall through and do nothing.
            switch (msg.what) {
                case MSG_PAY_SUCCESS:
                    LoadingDialogManager.dismissLoading();
                    dismissChooseDialog();
                    ToastUtils.show("免密支付成功");
                    if (paymentListener != null) {
                        paymentListener.onSuccess();
                    }
                    break;
            }
        }
    };

    /**
     * Later calls cast the context to BaseActivity, Activity or AppModuleActivity, so it must be
     * such an activity. lifecycleOwner only scopes the loading dialog of the delayed success path.
     */
    public PaymentHelper(Context context, LifecycleOwner lifecycleOwner, int sourceType) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.sourceType = sourceType;
    }

    /**
     * 获取短信验证码
     *
     * @param phoneNumber 手机号码
     * @param type        验证码类型
     * @param amount      金额
     * @param bizNo       业务号码
     */
    private void requestSmsCode(String phoneNumber, int type, String amount, String bizNo) {
        // On failure it shows the server message and calls the countdown's onFinish at once,
        // rather than waiting out the 90-second timer.
        new SmsCodePresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(R.string.sign_up_sms_code_had_send);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                if (smsCountdown != null) {
                    smsCountdown.onFinish();
                }
            }
        }, null).sendSmsCode(phoneNumber, type, amount, bizNo);
    }

    /**
     * Re-arms the automatic SMS send and closes the type sheet. For sourceType 2 only, it opens
     * MyOrderActivity on tab 2 and finishes the host activity.
     */
    private void onPayCloseClick(View view) {
        svsSendAllowed = true;
        dismissChooseDialog();
        if (sourceType == 2) {
            Intent intent = new Intent(context, MyOrderActivity.class);
            intent.putExtra("com.draletia.vvic.my.order.current.tab", 2);
            context.startActivity(intent);
            ((BaseActivity) context).finish();
        }
    }

    /**
     * Each row handler shows only its own check mark and records the type; it leaves the confirm
     * button's enabled state alone. A disabled balance row (no bound mobile, or too little money)
     * never gets here, because a disabled view does not fire its click listener.
     */
    private void selectBalance(ImageView balanceCheck, ImageView alipayCheck, ImageView wechatCheck, View v) {
        balanceCheck.setVisibility(View.VISIBLE);
        alipayCheck.setVisibility(View.GONE);
        wechatCheck.setVisibility(View.GONE);
        selectedPayType = BALANCE_PAY_TYPE;
    }

    private void selectAlipay(ImageView balanceCheck, ImageView alipayCheck, ImageView wechatCheck, View v) {
        balanceCheck.setVisibility(View.GONE);
        alipayCheck.setVisibility(View.VISIBLE);
        wechatCheck.setVisibility(View.GONE);
        selectedPayType = ALIPAY_PAY_TYPE;
    }

    private void selectWechat(ImageView balanceCheck, ImageView alipayCheck, ImageView wechatCheck, View v) {
        balanceCheck.setVisibility(View.GONE);
        alipayCheck.setVisibility(View.GONE);
        wechatCheck.setVisibility(View.VISIBLE);
        selectedPayType = WECHAT_PAY_TYPE;
    }

    /**
     * Shows the WeChat row that showPaymentTypeDialog folds away when both Alipay and WeChat are
     * offered, and hides the link that revealed it.
     */
    private static void showWechatPayRow(View wechatPayRl, TextView otherPayTypeTv, View v) {
        wechatPayRl.setVisibility(View.VISIBLE);
        otherPayTypeTv.setVisibility(View.GONE);
    }

    /**
     * Passes straight through to requestPayment. paymentType uses the same 1/2/3 values as the
     * constants, and the callers pass smsCode and amount only for balance (type 1), with null for
     * the others.
     */
    private void pay(String orderNumber, int paymentType, String smsCode, String amount, VVICStateView stateView) {
        requestPayment(orderNumber, paymentType, smsCode, amount, stateView);
    }

    /**
     * Builds the SMS sheet for a balance payment. A sheet that is still showing is reused,
     * otherwise a new one is made, and every listener is attached again either way.
     */
    private void showSmsDialog(PaymentListEntity entity, String number) {
        if (smsDialog == null || !smsDialog.isShowing()) {
            smsDialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.payment_sms_dialog_layout, false, false);
        }
        // The back arrow returns to the type sheet with the same entity and order number;
        // svsSendAllowed stays as it is.
        smsDialog.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSmsDialog();
                showPaymentTypeDialog(entity, number);
            }
        });
        VVICStateView stateView = smsDialog.findViewById(R.id.vvic_state_view);
        TextView changeMobileTv = smsDialog.findViewById(R.id.tv_change_mobile);
        Button smsVerifyBtn = smsDialog.findViewById(R.id.btn_get_sms);
        // 90000 ms in total with a 1000 ms tick gives a 90-second resend wait.
        smsCountdown = new ButtonCountDownTimer(90000L, 1000L,
                smsVerifyBtn,
                "重新获取验证码", context.getString(R.string.sign_up_sms_code_send));
        smsVerifyBtn.setEnabled(true);
        smsVerifyBtn.setText("重新获取验证码");
        final String mobile = AccountManager.getInstance().getMobile();
        // A code is sent automatically only when a mobile is on record and the gate is open. With
        // no mobile, the resend button does nothing either.
        if (!TextUtils.isEmpty(mobile) && svsSendAllowed) {
            svsSendAllowed = false;
            smsCountdown.start();
            requestSmsCode(mobile, 7, entity.totalAmount, "");
        }
        smsVerifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mobile)) {
                    smsCountdown.start();
                    requestSmsCode(mobile, 7, entity.totalAmount, "");
                }
            }
        });
        final PaymentSmsView smsView = smsDialog.findViewById(R.id.psv_sms);
        final EditText editText = smsView.getEditText();
        // When the view reports the input finished, the field is cleared first so a retry starts
        // empty. A balance payment (type 1) then goes out with the code and the entity's total
        // amount.
        smsView.setInputFinishListener(new PaymentSmsView.InputFinishListener() {
            @Override
            public void onInputFinished(String smsCode) {
                editText.setText("");
                pay(number, 1, smsCode, entity.totalAmount, stateView);
            }
        });
        changeMobileTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSmsDialog();
                ARouter.getInstance()
                        .build("/app/ForgetPwdActivity")
                        .withBoolean("isChangeMobile", true)
                        .navigation();
            }
        });
        // The keyboard request waits 200 ms, giving the newly shown sheet time to attach before
        // focus is taken.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                DensityUtils.showKeyboard(context, editText);
            }
        }, 200L);
    }

    /**
     * Fills the type sheet from the server's payconfigs, picks a default method and wires the
     * buttons. A sheet still showing is reused, otherwise a new one is created, and its listeners
     * are set again each time.
     */
    private void showPaymentTypeDialog(PaymentListEntity entity, String number) {
        if (chooseDialog == null || !chooseDialog.isShowing()) {
            chooseDialog = new BottomDialogBuilder()
                    .createBottomDialog(context, R.layout.choose_payment_type_dialog_layout, false, false);
        }
        //page elements
        chooseDialog.findViewById(R.id.iv_close).setOnClickListener(v -> onPayCloseClick(v));
        ((TextView) chooseDialog.findViewById(R.id.tv_pay)).setText(entity.totalAmount);
        final TextView confirmTv = chooseDialog.findViewById(R.id.tv_confirm);
        final RelativeLayout balancePayRl = chooseDialog.findViewById(R.id.rl_balance);
        final View aliPayRl = chooseDialog.findViewById(R.id.rl_zfb);
        final View wechatPayRl = chooseDialog.findViewById(R.id.rl_wx);
        //隐藏所有支付方式
        balancePayRl.setVisibility(View.GONE);
        aliPayRl.setVisibility(View.GONE);
        wechatPayRl.setVisibility(View.GONE);
        //余额是否可用
        final ImageView balanceCheckIv = chooseDialog.findViewById(R.id.iv_balance_check);
        final ImageView balanceIconIv = chooseDialog.findViewById(R.id.iv_balance);
        final TextView balanceTitleTv = chooseDialog.findViewById(R.id.tv_balance);
        final TextView balanceContentTv = chooseDialog.findViewById(R.id.tv_balance_account);
        final TextView goRechargeTv = chooseDialog.findViewById(R.id.tv_recharge);
        final TextView goBindMobileTv = chooseDialog.findViewById(R.id.tv_bind);
        //支付宝和微信选择勾选标识
        final ImageView zfbCheckIv = chooseDialog.findViewById(R.id.iv_zfb_check);
        final ImageView wechatCheckIv = chooseDialog.findViewById(R.id.iv_wx_check);
        final VVICStateView stateView = chooseDialog.findViewById(R.id.vvic_state_view);
        //支付宝和微信活动文案标识
        final TextView zfbActivityTv = chooseDialog.findViewById(R.id.tv_alipay_active_text);
        final TextView wechatActivityTv = chooseDialog.findViewById(R.id.tv_wechat_active_text);
        //其他支付方式
        final TextView otherPayTypeTv = chooseDialog.findViewById(R.id.tv_other_pay_type);
        //默认没选择
        selectedPayType = 0;
        if (entity.payconfigs != null && !entity.payconfigs.isEmpty()) {
            // Counts only the Alipay and WeChat entries; balance does not add to it.
            int payTypeCount = 0;
            for (PaymentListEntity.PaymentType pt : entity.payconfigs) {
                if ("balance".equals(pt.payCode)) {
                    balancePayRl.setVisibility(View.VISIBLE);
                    // is_binded 0 greys and disables the balance row and offers mobile binding
                    // instead of recharge.
                    if (pt.is_binded == 0) {
                        //未绑定手机号
                        balanceIconIv.setImageResource(R.drawable.paymeng_balance_unable);
                        balanceTitleTv.setTextColor(Color.parseColor("#9C9C9C"));
                        balanceContentTv.setTextColor(Color.parseColor("#9C9C9C"));
                        balanceContentTv.setText("为了资金安全，请先绑定手机");
                        balancePayRl.setEnabled(false);
                        goRechargeTv.setVisibility(View.GONE);
                        goBindMobileTv.setVisibility(View.VISIBLE);
                    } else {
                        //用户余额
                        float totalAmount = TextUtils.isEmpty(entity.totalAmount) ? 0 : Float.parseFloat(entity.totalAmount);
                        float userMoney = TextUtils.isEmpty(entity.userMoney) ? 0 : Float.parseFloat(entity.userMoney);
                        if (totalAmount > userMoney) {//余额小于总金额
                            balanceIconIv.setImageResource(R.drawable.paymeng_balance_unable);
                            balanceTitleTv.setTextColor(Color.parseColor("#9C9C9C"));
                            balanceContentTv.setTextColor(Color.parseColor("#9C9C9C"));
                            balanceContentTv.setText("¥" + NumberFormatUtils.formatTwoDecimalsFloat(userMoney) + "，余额不足");
                            balancePayRl.setEnabled(false);
                            goRechargeTv.setVisibility(View.VISIBLE);
                            goBindMobileTv.setVisibility(View.GONE);
                        } else {//余额不小于总金额
                            balanceIconIv.setImageResource(R.drawable.paymeng_balance_able);
                            balanceTitleTv.setTextColor(Color.parseColor("#1E1E1E"));
                            balanceContentTv.setTextColor(Color.parseColor("#6C6C6C"));
                            balanceContentTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(userMoney)));
                            balancePayRl.setEnabled(true);
                            goRechargeTv.setVisibility(View.GONE);
                            goBindMobileTv.setVisibility(View.GONE);
                        }
                    }

                } else if ("alipay".equals(pt.payCode)) {
                    aliPayRl.setVisibility(View.VISIBLE);
                    aliPayRl.setEnabled(true);
                    //支付宝活动文案
                    if (!TextUtils.isEmpty(pt.payDesc)) {
                        zfbActivityTv.setVisibility(View.VISIBLE);
                        zfbActivityTv.setText(pt.payDesc);
                    } else {
                        zfbActivityTv.setVisibility(View.GONE);
                    }
                    payTypeCount++;
                } else if ("wxpay".equals(pt.payCode)) {
                    wechatPayRl.setVisibility(View.VISIBLE);
                    wechatPayRl.setEnabled(true);
                    //微信活动文案
                    if (!TextUtils.isEmpty(pt.payDesc)) {
                        wechatActivityTv.setVisibility(View.VISIBLE);
                        wechatActivityTv.setText(pt.payDesc);
                    } else {
                        wechatActivityTv.setVisibility(View.GONE);
                    }
                    payTypeCount++;
                }
            }
            // When both Alipay and WeChat are offered, WeChat is tucked behind the other-methods
            // link. So Alipay becomes the default unless balance is usable.
            if (payTypeCount > 1) {
                wechatPayRl.setVisibility(View.GONE);
                otherPayTypeTv.setVisibility(View.VISIBLE);
            }
            //设置默认选中
            if (balancePayRl.getVisibility() == View.VISIBLE && balancePayRl.isEnabled()) {
                balanceCheckIv.setVisibility(View.VISIBLE);
                selectedPayType = BALANCE_PAY_TYPE;
            } else if (aliPayRl.getVisibility() == View.VISIBLE) {
                zfbCheckIv.setVisibility(View.VISIBLE);
                selectedPayType = ALIPAY_PAY_TYPE;
            } else if (wechatPayRl.getVisibility() == View.VISIBLE) {
                wechatCheckIv.setVisibility(View.VISIBLE);
                selectedPayType = WECHAT_PAY_TYPE;
            }
        } else {
            // An empty or null payconfigs list only shows a toast; the sheet still opens, with
            // every row hidden.
            ToastUtils.show("无可用的支付方式");
        }

        balancePayRl.setOnClickListener(v -> selectBalance(balanceCheckIv, zfbCheckIv, wechatCheckIv, v));
        aliPayRl.setOnClickListener(v -> selectAlipay(balanceCheckIv, zfbCheckIv, wechatCheckIv, v));
        wechatPayRl.setOnClickListener(v -> selectWechat(balanceCheckIv, zfbCheckIv, wechatCheckIv, v));
        otherPayTypeTv.setOnClickListener(v -> showWechatPayRow(wechatPayRl, otherPayTypeTv, v));
        //toggle confirm button enable or disable
        boolean isConfirmEnable = selectedPayType != 0;
        if (isConfirmEnable) {
            confirmTv.setEnabled(true);
        } else {
            confirmTv.setEnabled(false);
        }
        // Balance goes through the SMS sheet before any request is sent, while Alipay and WeChat
        // request payment at once from the still-open type sheet. An unmatched value does nothing.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (selectedPayType) {
                    case BALANCE_PAY_TYPE:
                        dismissChooseDialog();
                        showSmsDialog(entity, number);
                        break;
                    case ALIPAY_PAY_TYPE:
                        pay(number, 2, null, null, stateView);
                        break;
                    case WECHAT_PAY_TYPE:
                        pay(number, 3, null, null, stateView);
                        break;
                }
            }
        });
        // Recharge and bind-mobile both close the sheet before leaving, so returning needs a new
        // loadPaymentList call to show it again.
        goRechargeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();
                context.startActivity(new Intent(context, RechargeActivity.class));
            }
        });
        goBindMobileTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();
                ARouter.getInstance()
                        .build("/app/BindMobileActivity")
                        .withInt("mFromType", 2)
                        .navigation();
            }
        });
        // 支付倒计时
        CountdownView countdownView = chooseDialog.findViewById(R.id.countdown_view);
        TextView countdownTipsTv = chooseDialog.findViewById(R.id.tv_countdown_tips);
        if (entity.payCountdownTime > 0L) {
            countdownView.setVisibility(View.VISIBLE);
            countdownView.setCountdownTime(entity.payCountdownTime);
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    confirmTv.setEnabled(false);
                }
            });
            countdownTipsTv.setVisibility(View.VISIBLE);
        } else {
            countdownView.setVisibility(View.GONE);
            countdownTipsTv.setVisibility(View.GONE);
        }
    }


    /**
     * Runs AlipayTask on the application's executor rather than AsyncTask's default one.
     */
    private void payWithAlipaySdk(String content) {
        new AlipayTask().executeOnExecutor(BaseApplication.instance.getExecutor(), content);
    }

    /**
     * 银联支付宝
     */
    private void payWithUmsAlipay(String content) {
        // The UMS helpers differ only in the string stored in b; the pay content goes in a.
        // requestPayment registers this object on EventBus before calling them, so a subscriber
        // below receives the result.
        com.chinaums.pppay.unify.f_2 params = new com.chinaums.pppay.unify.f_2();
        params.b = "02";
        params.a = content;
        com.chinaums.pppay.unify.e_2.f(context).r(params);
    }

    /**
     * CPCN支付宝
     */
    private void payWithCpcnAlipay(String content) {
        // The boolean the SDK call returns becomes pendingResultOpen, so openWaitingResult opens
        // the waiting screen only when this call returned true.
        pendingResultOpen = com.cpcn.cpcn_pay_sdk.a_2.b((Activity) context, content, new com.cpcn.cpcn_pay_sdk.c_2() {
            @Override
            public void a(com.cpcn.cpcn_pay_sdk.b_2 response) {
            }
        });
    }

    private void payWithUmsWechat(String content) {
        com.chinaums.pppay.unify.f_2 params = new com.chinaums.pppay.unify.f_2();
        params.b = "03";
        params.a = content;
        com.chinaums.pppay.unify.e_2.f(context).r(params);
    }

    /**
     * Sends the payment request, then branches on payType in both callbacks. Balance results close
     * the SMS sheet and reach the listener. Alipay and WeChat successes launch a payment channel,
     * and their failures only show a toast.
     */
    private void requestPayment(String orderNumber, final int payType, String verifyCode, String totalAmount, VVICStateView stateView) {
        new PaymentPresenter2((BaseActivity) context, new ResultCallback<PaymentEntity>() {
            @Override
            public void onError(ApiError2 error) {
                switch (payType) {
                    case BALANCE_PAY_TYPE:
                        // Codes 514 and 516 keep the SMS sheet open for another try, and 516 also
                        // ends the resend countdown. Any other balance error closes the sheet and
                        // reports failure to the listener.
                        if (error.getErrorCode() == 514) {
                            ToastUtils.show(error.getErrorMsg());
                        } else if (error.getErrorCode() == 516) {
                            ToastUtils.show(error.getErrorMsg());
                            if (smsCountdown != null) {
                                smsCountdown.onFinish();
                            }
                        } else {
                            dismissSmsDialog();
                            if (paymentListener != null) {
                                paymentListener.onFail(error.getErrorMsg());
                            }
                        }
                        break;
                    // Alipay and WeChat errors only show the message; the type sheet stays open
                    // and the listener is not called.
                    case ALIPAY_PAY_TYPE:
                        ToastUtils.show(error.getErrorMsg());
                        break;
                    case WECHAT_PAY_TYPE:
                        ToastUtils.show(error.getErrorMsg());
                        break;
                }
            }

            @Override
            public void onSuccess(PaymentEntity result) {
                switch (payType) {
                    case BALANCE_PAY_TYPE:
                        dismissSmsDialog();
                        if (paymentListener != null) {
                            paymentListener.onSuccess();
                        }
                        break;
                    case ALIPAY_PAY_TYPE:
                        // alipayType 2 launches no SDK. It shows a loading dialog and hands off to
                        // the handler, which reports success 1.5 s later.
                        if (result.alipayType == 2) {
                            handler.sendEmptyMessageDelayed(MSG_PAY_SUCCESS, 1500L);
                            LoadingDialogManager.showLoadingForOwner(context, lifecycleOwner, "免密支付中...", false);
                            return;
                        }
                        String content = result.payContent;
                        if (!TextUtils.isEmpty(content)) {
                            dismissChooseDialog();
                            // The pay number is saved before launching so openWaitingResult can
                            // pass it on.
                            if ("cpcnAlipayAppSdk".equals(result.alipaySdkSelected)) {           //CPCN支付宝
                                pendingPayNo = result.payNo;
                                payWithCpcnAlipay(content);
                            } else if ("umsAppAlipaySdk".equals(result.alipaySdkSelected)) {         //银联支付宝
                                // The isRegistered check keeps a repeated payment from registering
                                // the same object twice.
                                if (!EventBus.getDefault().isRegistered(PaymentHelper.this)) {
                                    EventBus.getDefault().register(PaymentHelper.this);
                                }
                                payWithUmsAlipay(content);
                            } else {
                                // The value umsIgAlipay goes through payWithUmsWechat, and any
                                // other value falls back to the Alipay SDK task.
                                if ("umsIgAlipay".equals(result.alipaySdkSelected)) {
                                    if (!EventBus.getDefault().isRegistered(PaymentHelper.this)) {
                                        EventBus.getDefault().register(PaymentHelper.this);
                                    }
                                    payWithUmsWechat(content);
                                } else {
                                    payWithAlipaySdk(content);
                                }
                            }
                        } else {
                            ToastUtils.show("服务器连接异常，请稍后重试！");
                        }
                        break;
                    case WECHAT_PAY_TYPE:
                        if (result.wxpayContent != null) {
                            dismissChooseDialog();
                            // The object is registered before the launch, so the result event can
                            // reach it.
                            if (!EventBus.getDefault().isRegistered(PaymentHelper.this)) {
                                EventBus.getDefault().register(PaymentHelper.this);
                            }

                            // Each WeChat launcher returns false when it cannot start. That case
                            // shows the install prompt and unregisters again, so no stale
                            // subscription is left behind.
                            if ("cpcnWxSdk".equals(result.wxpayContent.sdkSelect)) {
                                if (!WxPayLauncher.authorize(context, result.wxpayContent)) {
                                    ToastUtils.show("请先安装微信APP");
                                    EventBus.getDefault().unregister(PaymentHelper.this);
                                }
                            } else if ("miniProgram".equals(result.wxpayContent.sdkSelect)) {
                                if (!WxPayLauncher.launchMiniProgram(context, result.wxpayContent)) {
                                    ToastUtils.show("请先安装微信APP");
                                    EventBus.getDefault().unregister(PaymentHelper.this);
                                }
                            } else if ("umsIgWx".equals(result.wxpayContent.sdkSelect)) {
                                if (!WxPayLauncher.launchUnionPay(context, result.wxpayContent)) {
                                    ToastUtils.show("请先安装微信APP");
                                    EventBus.getDefault().unregister(PaymentHelper.this);
                                }
                            } else if (!WxPayLauncher.pay(result.wxpayContent)) {
                                ToastUtils.show("请先安装微信APP");
                                EventBus.getDefault().unregister(PaymentHelper.this);
                            }
                        } else {
                            ToastUtils.show("服务器连接异常，请稍后重试！");
                        }
                        break;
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
        }).requestPayment(sourceType, orderNumber, payType, verifyCode, totalAmount);
        // The tracking event fires right after the request is issued, before any result, and only
        // for sourceType 2 or 3.
        if (sourceType == 2
                || sourceType == 3) {
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_order_pay", orderNumber, null, "pay_type=" + payType);
        }
    }

    /**
     * dismiss {@link #chooseDialog}
     */
    private void dismissChooseDialog() {
        // Nulling the field after dismiss makes the next showPaymentTypeDialog build a fresh
        // sheet.
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
            chooseDialog = null;
        }
    }

    /**
     * dismiss {@link #smsDialog}
     */
    private void dismissSmsDialog() {
        if (smsDialog != null && smsDialog.isShowing()) {
            smsDialog.dismiss();
            smsDialog = null;
        }
    }

    /**
     * The one callback that every payment path reports to; a null listener silently drops results.
     */
    public void setPaymentListener(RequestCallback listener) {
        this.paymentListener = listener;
    }

    /**
     * Runs the blocking Alipay payV2 call off the main thread and reports on the main thread in
     * onPostExecute. The host context must be a BaseActivity for the PayTask.
     */
    private class AlipayTask extends AsyncTask<String, Void, Map<String, String>> {
        @Override
        protected Map<String, String> doInBackground(String... strings) {
            PayTask alipay = new PayTask((BaseActivity) context);
            return alipay.payV2(strings[0], false);
        }

        @Override
        protected void onPostExecute(Map<String, String> resultMap) {
            super.onPostExecute(resultMap);
            AliPayResult result = new AliPayResult(resultMap);
            // Only the result status string "9000" counts as success; every other status passes
            // the result text to onFail.
            if (TextUtils.equals(result.getResultStatus(), "9000")) {
                if (paymentListener != null) {
                    paymentListener.onSuccess();
                }
            } else {
                if (paymentListener != null) {
                    paymentListener.onFail(result.getResult());
                }
            }
        }
    }

    /**
     * A status of 0 means success and anything else means failure. Like the other event handlers,
     * it unregisters after one event, so each payment launch gets at most one delivered result.
     */
    @Subscribe
    public void onEventMainThread(PaymentResultEvent event) {
        if (event.status == 0) {
            if (paymentListener != null) {
                paymentListener.onSuccess();
            }
        } else {
            if (paymentListener != null) {
                paymentListener.onFail(null);
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Loads the payment methods for an order and opens the type sheet with them; a null result
     * only shows a toast. The context must be an AppModuleActivity, because the loading callback
     * calls onDataReady on it.
     */
    public void loadPaymentList(final String orderNumber) {
        new PaymentListPresenter((BaseActivity) context, new ResultCallback<PaymentListEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(final PaymentListEntity result) {
                if (result != null) {
                    showPaymentTypeDialog(result, orderNumber);
                } else {
                    ToastUtils.show("服务器连接异常，请稍后重试！");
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
        }).loadPaymentList(sourceType, orderNumber);
        // Runs right after the request is issued, not when it completes, and drops any pending
        // CPCN waiting screen.
        pendingResultOpen = false;
    }

    /**
     * Acts once per CPCN launch that returned true: it clears the flag, opens the waiting screen
     * with the saved pay number and listener, then empties the number. Otherwise it does nothing.
     */
    public void openWaitingResult() {
        if (pendingResultOpen) {
            pendingResultOpen = false;
            PaymentWaitingResultActivity.start(context, pendingPayNo, paymentListener);
            pendingPayNo = "";
        }
    }

    @Subscribe
    public void onEventMainThread(MiniProgramResultEvent event) {
        // Only position 20 counts as success; any other value reports failure with a null message.
        if (event.position == 20) {
            if (paymentListener != null) {
                paymentListener.onSuccess();
            }
        } else {
            if (paymentListener != null) {
                paymentListener.onFail(null);
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(PayCodeEvent event) {
        // Only the code "0000" counts as success; any other code, including null, reports failure
        // with a null message.
        if ("0000".equals(event.code)) {
            if (paymentListener != null) {
                paymentListener.onSuccess();
            }
        } else {
            if (paymentListener != null) {
                paymentListener.onFail(null);
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
