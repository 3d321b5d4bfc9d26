/*
 * Runs a recharge payment in steps. submitRecharge parses the amount and loads the pay types,
 * showRechargePayDialog lists them, and a choice calls requestPayment, whose PaymentEntity goes to
 * dispatchPayment. dispatchPayment picks an SDK path from the pay code and the server's SDK
 * selection. Results reach payCallback in one of three ways: directly, from the Alipay PayTask run
 * on the application executor, or through EventBus events after the manager registers itself. Each
 * event handler unregisters it again. Every report checks payCallback for null, so setPayCallback
 * must be called before paying for the caller to hear the outcome.
 */
package com.draletia.vvic.business;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.f_2;
import com.cpcn.cpcn_pay_sdk.c_2;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.eventbus.MiniProgramResultEvent;
import com.lorlavik.module.base.eventbus.PayCodeEvent;
import com.lorlavik.module.base.eventbus.PaymentResultEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.dialog.MonetizeRechargePayDialog;
import com.draletia.vvic.entity.AliPayResult;
import com.draletia.vvic.entity.MonetizePayTypeEntity;
import com.draletia.vvic.entity.PaymentEntity;
import com.draletia.vvic.entity.RechargeSubmitEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.MonetizePayTypePresenter;
import com.draletia.vvic.mvp.presenter.PaymentPresenter3;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.Map;

import toast.ToastUtils;
import pay.wechat.WxPayLauncher;

/**
 * 充值订单支付编排器
 * <p>
 * 通过 MonetizePayTypePresenter 获取支付方式列表，
 * 以 MonetizeRechargePayDialog 让用户选择渠道，再通过 PaymentPresenter3 发起支付。
 * </p>
 */
public class RechargePayManager {

    /**
     * Used as the Context for the presenters, the loading UI, the dialog and the SDK launches.
     */
    private AppModuleActivity activity;

    /**
     * When null, success and failure reports are silently dropped.
     */
    private RequestCallback payCallback;
    /**
     * Parsed in submitRecharge only for display in the dialog; requestPayment sends the original
     * string from the submit entity.
     */
    private double rechargeAmount;
    /**
     * 中金支付宝 SDK 调起支付的返回结果
     */
    public boolean alipayInProgress = false;

    /**
     * 中金支付宝支付的订单号
     */
    public String pendingPayNo = "";

    public RechargePayManager(AppModuleActivity activity) {
        this.activity = activity;
    }

    /**
     * 根据选择的支付方式类型，调起对应的支付方式
     * @param component 支付类型
     * @param paymentEntity 支付数据
     */
    private void dispatchPayment(String component, PaymentEntity paymentEntity) {
        // Only "alipay" and "wxpay" are handled; any other component does nothing.
        if ("alipay".equals(component)) {
            if (!TextUtils.isEmpty(paymentEntity.payContent)) {
                // alipayType 2 is checked before any SDK selection and reports success at once
                // without launching an SDK.
                if (2 == paymentEntity.alipayType) {
                    if (payCallback != null) {
                        payCallback.onSuccess();
                    }
                } else if ("cpcnAlipayAppSdk".equals(paymentEntity.alipaySdkSelected)) {
                    // The order number is stored before the SDK call so it is available after the
                    // app returns from payment.
                    pendingPayNo = paymentEntity.payNo;
                    payWithCpcnAlipay(paymentEntity.payContent);
                } else if ("umsAppAlipaySdk".equals(paymentEntity.alipaySdkSelected)) {
                    // Registering before the launch lets the result event be received; the
                    // isRegistered guard avoids registering twice when a previous payment left the
                    // manager registered.
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    payWithUmsAlipay(paymentEntity.payContent);
                } else if ("umsIgAlipay".equals(paymentEntity.alipaySdkSelected)) {
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    payWithUmsIgAlipay(paymentEntity.payContent);
                } else {
                    // Any other or null alipaySdkSelected falls back to the Alipay PayTask path.
                    payWithAlipaySdk(paymentEntity.payContent);
                }
            } else {
                ToastUtils.showToast("服务器连接异常，请稍后重试！");
            }

        } else if ("wxpay".equals(component)) {
            if (paymentEntity.wxpayContent != null) {
                // Only the wxpay path closes the pay type dialog before launching.
                dismissRechargeDialog();

                if (!EventBus.getDefault().isRegistered(RechargePayManager.this)) {
                    EventBus.getDefault().register(RechargePayManager.this);
                }
                // sdkSelect picks the launcher, and any unrecognised value uses WxPayLauncher.pay.
                if ("cpcnWxSdk".equals(paymentEntity.wxpayContent.sdkSelect)) {
                    if (!WxPayLauncher.authorize(activity, paymentEntity.wxpayContent)) {
                        ToastUtils.showToast("请先安装微信APP");
                        // A launcher returning false gets a toast and an unregister, so the
                        // manager does not stay registered after a launch that did not start.
                        EventBus.getDefault().unregister(RechargePayManager.this);
                    }
                } else if ("miniProgram".equals(paymentEntity.wxpayContent.sdkSelect)) {
                    if (!WxPayLauncher.launchMiniProgram(activity, paymentEntity.wxpayContent)) {
                        ToastUtils.showToast("请先安装微信APP");
                        EventBus.getDefault().unregister(RechargePayManager.this);
                    }
                } else if ("umsIgWx".equals(paymentEntity.wxpayContent.sdkSelect)) {
                    if (!WxPayLauncher.launchUnionPay(activity, paymentEntity.wxpayContent)) {
                        ToastUtils.showToast("请先安装微信APP");
                        EventBus.getDefault().unregister(RechargePayManager.this);
                    }
                } else if (!WxPayLauncher.pay(paymentEntity.wxpayContent)) {
                    ToastUtils.showToast("请先安装微信APP");
                    EventBus.getDefault().unregister(RechargePayManager.this);
                }
            } else {
                ToastUtils.showToast("服务器连接异常，请稍后重试！");
            }
        }
    }

    /**
     * 展示选择充值方式的弹窗
     * @param payTypeEntity 支付方式列表
     * @param submitEntity 充值申请的数据
     */
    private void showRechargePayDialog(MonetizePayTypeEntity payTypeEntity, RechargeSubmitEntity submitEntity) {
        // A new dialog is created on each call and replaces the field, so dismissRechargeDialog
        // acts on the most recent one.
        rechargeDialog = new MonetizeRechargePayDialog(activity,
                payTypeEntity.payconfigs, rechargeAmount);
        rechargeDialog.setPayListener(new MonetizeRechargePayDialog.OnPayClickListener() {
            @Override
            public void onPayClick(MonetizePayTypeEntity.PayConfig payConfig) {
                // The payNo and amount string come from the submit entity and payCode from the
                // chosen config; payCode later selects the branch in dispatchPayment.
                requestPayment(submitEntity.payNo, payConfig.payCode,
                        submitEntity.rechargeAmount);
            }
        });
        rechargeDialog.show();
    }

    /**
     * 调用支付宝SDK进行支付
     * @param orderInfo 支付信息
     */
    private void payWithAlipaySdk(final String orderInfo) {
        AlipayPayTask alipayPayTask = new AlipayPayTask();
        // PayTask.payV2 runs in doInBackground on the application executor, off the main thread,
        // and the result is handled in onPostExecute.
        alipayPayTask.executeOnExecutor(BaseApplication.instance.getExecutor(), orderInfo);
    }

    private void payWithUmsAlipay(String payContent) {
        f_2 request = new f_2();
        // The two UMS paths differ only in the value set in request.b.
        request.b = "02";
        request.a = payContent;
        com.chinaums.pppay.unify.e_2.f(activity).r(request);
    }

    private void payWithCpcnAlipay(String payContent) {
        // The SDK call's return value is stored in alipayInProgress.
        alipayInProgress = com.cpcn.cpcn_pay_sdk.a_2.b(activity, payContent, new c_2() {
            @Override
            public void a(com.cpcn.cpcn_pay_sdk.b_2 payResultCpcn) {
            }
        });
    }

    private void payWithUmsIgAlipay(String payContent) {
        f_2 request = new f_2();
        request.b = "03";
        request.a = payContent;
        com.chinaums.pppay.unify.e_2.f(activity).r(request);
    }

    private void requestPayment(String payNo, final String payCode, String rechargeAmount) {
        new PaymentPresenter3(activity, new ResultCallback<PaymentEntity>() {
            @Override
            public void onError(ApiError2 e) {
                // Errors are toasted only for "alipay" and "wxpay"; for other codes they are
                // silent.
                if ("alipay".equals(payCode)) {
                    ToastUtils.showToast(e.getErrorMsg());
                } else if ("wxpay".equals(payCode)) {
                    ToastUtils.showToast(e.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(PaymentEntity paymentEntity) {
                // A null entity is ignored, with no toast and no callback.
                if (paymentEntity != null) {
                    dispatchPayment(payCode, paymentEntity);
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
        }).payWithAmounts(payNo, payCode, rechargeAmount);
    }

    private MonetizeRechargePayDialog rechargeDialog;

    private void dismissRechargeDialog() {
        // The field is cleared only when the dialog was showing.
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
            rechargeDialog = null;
        }
    }

    /**
     * 获取支付方式列表并展示选择弹窗
     * @param submitEntity 充值申请的实体数据
     */
    public void submitRecharge(RechargeSubmitEntity submitEntity) {
        // "12.50" becomes 12.5. A non-numeric string throws NumberFormatException and null throws
        // NullPointerException, before any request is sent.
        rechargeAmount = Double.parseDouble(submitEntity.rechargeAmount);
        new MonetizePayTypePresenter(activity, new ResultCallback<MonetizePayTypeEntity>() {
            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showToast(e.getErrorMsg());
            }

            @Override
            public void onSuccess(MonetizePayTypeEntity payTypeEntity) {
                // A null pay type list shows a connection error toast instead of the dialog.
                if (payTypeEntity != null) {
                    showRechargePayDialog(payTypeEntity, submitEntity);
                } else {
                    ToastUtils.showToast("服务器连接异常，请稍后重试！");
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
            }
        }).loadMonetizePayTypes();
    }

    public void setPayCallback(RequestCallback requestCallback) {
        this.payCallback = requestCallback;
    }

    private class AlipayPayTask extends AsyncTask<String, Void, Map<String, String>> {

        @Override
        protected Map<String, String> doInBackground(String... strings) {
            PayTask alipay = new PayTask(activity);
            return alipay.payV2(strings[0], false);
        }

        @Override
        protected void onPostExecute(Map<String, String> s) {
            super.onPostExecute(s);
            AliPayResult aliPayResult = new AliPayResult(s);
            // A result status of "9000" is treated as success; any other status reports onFail
            // with the result text.
            if (TextUtils.equals(aliPayResult.getResultStatus(), "9000")) {
                if (payCallback != null) {
                    payCallback.onSuccess();
                }
            } else {
                if (payCallback != null) {
                    payCallback.onFail(aliPayResult.getResult());
                }
            }
        }
    }
    /**
     * 支付结果回调
     * @param event 支付结果实体
     */
    @Subscribe
    public void onEventMainThread(PaymentResultEvent event) {
        // errCode 0 counts as success, and any other code reports onFail with null.
        if (event.errCode == 0) {
            if (payCallback != null) {
                payCallback.onSuccess();
            }
        } else {
            if (payCallback != null) {
                payCallback.onFail(null);
            }
        }
        // One registration covers all three event types, so the first of them to arrive
        // unregisters the manager and the others are no longer received.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(MiniProgramResultEvent event) {
        // Only position 20 counts as success.
        if (event.position == 20) {
            if (payCallback != null) {
                payCallback.onSuccess();
            }
        } else {
            if (payCallback != null) {
                payCallback.onFail(null);
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(PayCodeEvent event) {
        // Only resultCode "0000" counts as success, and any other code, including null, reports
        // onFail.
        if ("0000".equals(event.resultCode)) {
            if (payCallback != null) {
                payCallback.onSuccess();
            }
        } else {
            if (payCallback != null) {
                payCallback.onFail(null);
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
