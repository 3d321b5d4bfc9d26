/*
 * Runs the payment for one order: startPayment stores the trade type and fetches the available pay
 * types, and success opens the payment dialog. The dialog's onPay sends a createPayment request,
 * and the server reply picks the route. The order is either settled at once, or its pay content
 * goes to the Alipay SDK on a background task, to the UnionPay plugin, or to the WeChat launcher.
 * Results come back through the Alipay task's onPostExecute or through EventBus events. The
 * manager registers for those events only on the UnionPay and WeChat routes and unregisters after
 * the first event. All outcomes go to resultListener, so call setResultListener before
 * startPayment.
 */
package com.draletia.vvic.business;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.eventbus.MiniProgramResultEvent;
import com.lorlavik.module.base.eventbus.PayCodeEvent;
import com.lorlavik.module.base.eventbus.PaymentResultEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.dialog.PaymentPromoteBudgetDialog;
import com.draletia.vvic.entity.AliPayResult;
import com.draletia.vvic.entity.MonetizePayTypeEntity;
import com.draletia.vvic.entity.PaymentEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.MonetizePayTypePresenter;
import com.draletia.vvic.mvp.presenter.PaymentPresenter3;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import pay.wechat.WxPayLauncher;
import toast.ToastUtils;

import java.util.Map;

/**
 * 订单支付：获取支付方式、显示支付弹窗并调起对应的支付SDK
 */
public class OrderPaymentManager {
    private PaymentPromoteBudgetDialog paymentDialog;//支付弹窗
    private AppModuleActivity activity;
    private String orderNo;
    private String sourceType;
    /**
     * Pay types from the last successful request; the dialog is built from it and onPay reads its
     * account and gift balances.
     */
    private MonetizePayTypeEntity payTypeEntity;
    /**
     * Receives success, failure and cancel for every route. Several paths check it for null, but
     * onClose calls it directly.
     */
    private RequestCallback resultListener;
    public static final String CODE_ONE = "1";
    public static final String CODE_TWO = "2";
    public static final String CODE_THREE = "3";

    /**
     * Stored by startPayment and sent with both the pay-type request and the createPayment
     * request.
     */
    private String tradeType;

    public OrderPaymentManager(AppModuleActivity activity, String orderNo, String sourceType) {
        this.activity = activity;
        this.orderNo = orderNo;
        this.sourceType = sourceType;
    }

    /**
     * 关闭弹窗
     */
    private void dismissPaymentDialog() {
        // Only a showing dialog is dismissed and cleared, so calling this when nothing is shown,
        // or calling it twice, does nothing.
        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
            paymentDialog = null;
        }
    }

    /**
     * 获取支付类型
     */
    private void requestPayTypes() {
        // Loads the pay types for orderNo and tradeType. An error only shows its message, and a
        // null entity does nothing, so the dialog opens only when data arrives.
        new MonetizePayTypePresenter(activity, new ResultCallback<MonetizePayTypeEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(MonetizePayTypeEntity entity) {
                if (entity != null) {
                    payTypeEntity = entity;
                    showPaymentDialog();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showLoading(activity.getString(R.string.loading_dialog_loading), false);
            }
        }).loadMonetizePayTypesByBiz(orderNo, tradeType);
    }

    /**
     * 获取待支付金额
     */
    private float computeRemainingAmount(MonetizePayTypeEntity entity) {
        // Subtracts both account balances from the amount due, e.g. waitPay 100, account 30, gift
        // 20 gives 50. Without accountData the full amount is returned.
        if (entity.accountData != null) {
            return entity.waitPayAmountValue - entity.accountData.accountAmountValue - entity.accountData.giftAmountValue;
        }
        return entity.waitPayAmountValue;
    }

    /**
     * 显示支付弹窗
     */
    private void showPaymentDialog() {
        paymentDialog = new PaymentPromoteBudgetDialog(activity, payTypeEntity, sourceType);
        paymentDialog.setPaymentListener(new PaymentPromoteBudgetDialog.PaymentListener() {
            @Override
            public void onPay(MonetizePayTypeEntity.PayConfig payConfig, float useGiftCardValue) {
                // The account plus gift balance is sent as useGiftAmount on every route, e.g. 30 +
                // 20 is sent as "50.0" by String.valueOf; it stays 0 when there is no accountData.
                float useGiftCardAccountAmount = 0;
                if (payTypeEntity.accountData != null) {
                    useGiftCardAccountAmount = payTypeEntity.accountData.accountAmountValue + payTypeEntity.accountData.giftAmountValue;
                }
                String useGiftCardValue2 = NumberFormatUtils.formatTwoDecimalsFloat(useGiftCardValue);

                // A positive amount from the dialog goes through the chosen channel's payCode.
                // Zero or less goes as "balance", with the empty coupon argument in both cases.
                if (useGiftCardValue > 0) {
                    //剩余需要支付金额走三方支付接口
                    requestPaymentByType("", payConfig.payCode, useGiftCardValue2, String.valueOf(useGiftCardAccountAmount));
                } else {
                    //余额支付（礼品卡+充值余额）
                    requestPaymentByType("", "balance", useGiftCardValue2, String.valueOf(useGiftCardAccountAmount));
                }
            }


            @Override
            public void onClose() {
                // Closing the dialog without paying is reported as a cancel.
                resultListener.cancel();
            }
        });
        paymentDialog.show();
    }

    /**
     * 调支付宝支付的sdk
     *
     * @param payContent 支付宝payContent
     */
    private void runAlipaySdk(final String payContent) {
        // Runs on the application's executor because payV2 blocks until the Alipay flow ends; the
        // result comes back on the main thread in onPostExecute.
        new AlipayPayTask().executeOnExecutor(BaseApplication.instance.getExecutor(), payContent);
    }

    /**
     * Holds an implicit reference to this manager so that onPostExecute can reach resultListener
     * after the SDK returns.
     */
    private class AlipayPayTask extends AsyncTask<String, Void, Map<String, String>> {


        @Override
        protected Map<String, String> doInBackground(String... params) {
            PayTask alipay = new PayTask(activity);
            return alipay.payV2(params[0], false);
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            super.onPostExecute(result);
            // Any status other than "9000", including a missing one, is treated as failure, and
            // the raw result string is passed to onFail.
            AliPayResult aliPayResult = new AliPayResult(result);
            String resultStatus = aliPayResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                if (resultListener != null) {
                    resultListener.onSuccess();
                }
            } else {
                if (resultListener != null) {
                    resultListener.onFail(aliPayResult.getResult());
                }
            }
        }
    }

    /**
     * 向银联发起支付宝SDK支付请求
     */
    private void sendUmsRequest02(String payContent) {
        // Hands the server's pay content to the UnionPay plugin. The caller registers on EventBus
        // first so that the plugin's result event reaches a subscriber below.
        UnifyPayRequest unifyPayRequest = new UnifyPayRequest();
        unifyPayRequest.payChannel = "02";
        //支付宝orderInfo
        unifyPayRequest.payData = payContent;
        //调起银联SDK，发起支付宝SDK支付
        UnifyPayPlugin.getInstance(activity).sendPayRequest(unifyPayRequest);
    }

    /**
     * 向银联发起支付宝IG支付请求
     */
    private void sendUmsRequest03(String payContent) {
        // Same as sendUmsRequest02 apart from the channel code, and it also relies on the EventBus
        // registration done beforehand.
        UnifyPayRequest unifyPayRequest = new UnifyPayRequest();
        unifyPayRequest.payChannel = "03";
        //支付宝orderInfo
        unifyPayRequest.payData = payContent;
        //调起银联SDK
        UnifyPayPlugin.getInstance(activity).sendPayRequest(unifyPayRequest);
    }

    /**
     * 向服务器请求是使用某种支付方式支付
     *
     * @param couponInfo    优惠券信息
     * @param payChannel    支付渠道
     * @param payAmount     支付金额
     * @param useGiftAmount 礼品卡抵扣金额
     */
    private void requestPaymentByType(String couponInfo,
                                      final String payChannel,
                                      String payAmount,
                                      String useGiftAmount) {
        // Creates the payment on the server, then dispatches on the reply. The order, tradeType
        // and the caller's amounts are all sent in one request.
        new PaymentPresenter3(activity, new ResultCallback<PaymentEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                // Errors are shown only for the alipay and wxpay channels; a failed balance
                // payment gives no message and no listener call.
                if ("alipay".equals(payChannel)) {
                    ToastUtils.show(apiError.getErrorMsg());
                } else if ("wxpay".equals(payChannel)) {
                    ToastUtils.show(apiError.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(PaymentEntity entity) {
                if (entity != null) {
                    // A payResultType of 1 means the server settled the order with no third-party
                    // step. The dialog is closed and success reported, but only when a listener is
                    // set.
                    if (entity.payResultType == 1) {
                        if (resultListener != null) {
                            dismissPaymentDialog();
                            resultListener.onSuccess();
                        }
                    } else {
                        if ("alipay".equals(payChannel)) {
                            //支付宝支付
                            String payContent = entity.payContent;
                            // alipaySdkSelected picks the route. Any value other than the two
                            // UnionPay names uses the Alipay SDK directly, each UnionPay name maps
                            // to its own channel request, and an empty payContent gives the error
                            // toast. Only the direct route closes the dialog here.
                            if (!TextUtils.isEmpty(payContent) && !"umsAppAlipaySdk".equals(entity.alipaySdkSelected) && !"umsIgAlipay".equals(entity.alipaySdkSelected)) {
                                // 调支付宝sdk
                                dismissPaymentDialog();
                                runAlipaySdk(payContent);
                            } else if (!TextUtils.isEmpty(payContent) && "umsAppAlipaySdk".equals(entity.alipaySdkSelected)) {
                                // Registration must happen before the request is sent so that the
                                // result event is not missed; the isRegistered check prevents a
                                // second registration, which EventBus rejects.
                                if (!EventBus.getDefault().isRegistered(OrderPaymentManager.this)) {
                                    EventBus.getDefault().register(OrderPaymentManager.this);
                                }
                                //调取银联SDK
                                sendUmsRequest02(payContent);
                            } else if (!TextUtils.isEmpty(payContent) && "umsIgAlipay".equals(entity.alipaySdkSelected)) {
                                if (!EventBus.getDefault().isRegistered(OrderPaymentManager.this)) {
                                    EventBus.getDefault().register(OrderPaymentManager.this);
                                }
                                //调取银联IG
                                sendUmsRequest03(payContent);
                            } else {
                                ToastUtils.show("服务器连接异常，请稍后重试！");
                            }
                        } else if ("wxpay".equals(payChannel)) {
                            //微信支付
                            if (entity.wxpayContent != null) {
                                // The dialog is closed and the subscription is set up before
                                // WeChat is launched, because the result arrives later as an
                                // event.
                                dismissPaymentDialog();
                                if (!EventBus.getDefault().isRegistered(OrderPaymentManager.this)) {
                                    EventBus.getDefault().register(OrderPaymentManager.this);
                                }
                                // sdkSelect chooses the launcher. Each one returns false when
                                // WeChat cannot be started, and then no event will come, so the
                                // registration is undone at once.
                                if ("cpcnWxSdk".equals(entity.wxpayContent.sdkSelect)) {
                                    if (!WxPayLauncher.authorize(activity, entity.wxpayContent)) {
                                        EventBus.getDefault().unregister(OrderPaymentManager.this);
                                        ToastUtils.show("请先安装微信APP");
                                    }
                                } else if ("umsIgWx".equals(entity.wxpayContent.sdkSelect)) {
                                    if (!WxPayLauncher.launchUnionPay(activity, entity.wxpayContent)) {
                                        EventBus.getDefault().unregister(OrderPaymentManager.this);
                                        ToastUtils.show("请先安装微信APP");
                                    }
                                } else {
                                    if (!WxPayLauncher.pay(entity.wxpayContent)) {
                                        EventBus.getDefault().unregister(OrderPaymentManager.this);
                                        ToastUtils.show("请先安装微信APP");
                                    }
                                }
                            } else {
                                ToastUtils.show("服务器连接异常，请稍后重试！");
                            }
                        } else if ("balance".equals(payChannel)) {
                            //余额支付
                            dismissPaymentDialog();
                            if (resultListener != null) {
                                resultListener.onSuccess();
                            }
                        }
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showLoading(activity.getString(R.string.loading_dialog_loading), false);
            }
        }).createPayment(couponInfo, payChannel, payAmount, useGiftAmount, orderNo, tradeType);
    }

    /**
     * 开始发起支付
     */
    public void startPayment(String tradeType) {
        // Must be set before the request because both network calls read the field.
        this.tradeType = tradeType;
        requestPayTypes();
    }

    public void setResultListener(RequestCallback resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * errCode 0 is success; any other code is failure with a null message. Unregistering
     * afterwards means one result ends the listening for all three event types.
     */
    @Subscribe
    public void onEventMainThread(PaymentResultEvent event) {
        if (event.errCode == 0) {
            if (resultListener != null) {
                resultListener.onSuccess();
            }
        } else {
            if (resultListener != null) {
                resultListener.onFail(null);
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only position 20 counts as success; every other value is reported as failure, then the
     * subscription ends.
     */
    @Subscribe
    public void onEventMainThread(MiniProgramResultEvent event) {
        if (event.position == 20) {
            if (resultListener != null) {
                resultListener.onSuccess();
            }
        } else {
            if (resultListener != null) {
                resultListener.onFail(null);
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only "0000" counts as success; any other code, including null, is failure, then the
     * subscription ends.
     */
    @Subscribe
    public void onEventMainThread(PayCodeEvent event) {
        if ("0000".equals(event.resultCode)) {
            if (resultListener != null) {
                resultListener.onSuccess();
            }
        } else {
            if (resultListener != null) {
                resultListener.onFail(null);
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
