/*
 * Lets the user top up an account balance: it loads the balance and payment methods, enables the
 * recharge button once an amount is typed and the method list has loaded, and on click asks the
 * server for an order through the Alipay or WeChat presenter. Fields in the server's reply then
 * pick which payment SDK or launcher starts. Results come back along several paths: the Alipay SDK
 * observable, a delayed handler message, three EventBus event types, and a pending-result check
 * after the activity stops for the cpcn Alipay route. Each path ends in showSuccess or
 * showFailure, which open RechargeResultActivity. The EventBus registration made in initData is
 * undone in onDestroy.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.e_2;
import com.chinaums.pppay.unify.f_2;
import com.cpcn.cpcn_pay_sdk.a_2;
import com.cpcn.cpcn_pay_sdk.b_2;
import com.cpcn.cpcn_pay_sdk.c_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.MiniProgramResultEvent;
import com.lorlavik.module.base.eventbus.PayCodeEvent;
import com.lorlavik.module.base.eventbus.PaymentResultEvent;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.PayTypeAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.AliPayResult;
import com.draletia.vvic.entity.PaymentEntity;
import com.draletia.vvic.entity.PaymentListEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.PaymentListPresenter2;
import com.draletia.vvic.mvp.presenter.PaymentPresenter4;
import com.draletia.vvic.mvp.presenter.PaymentPresenter5;
import com.draletia.vvic.utils.PayContentCipher;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import toast.ToastUtils;
import watcher.SimpleTextWatcher;
import pay.wechat.PayParams;
import pay.wechat.WxPayLauncher;

/**
 * <pre>
 *     desc   : 充值页面
 * </pre>
 */
public class RechargeActivity extends AppModuleActivity
        implements View.OnClickListener {

    @Bind(R.id.tv_balance)
    TextView mBalanceTv;//余额文本
    @Bind(R.id.rv_pay_type)
    RecyclerView mPaytpyeRv;//支付列表控件
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;//状态视图
    @Bind(R.id.tv_recharge)
    TextView mRechargeTv;//充值文本
    @Bind(R.id.et_money)
    EditText mMoneyEt;//用户输入充值金额编辑框
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Stays null until the payment list loads with at least one entry, and the watcher keeps the
     * recharge button disabled while it is null.
     */
    private PayTypeAdapter payTypeAdapter;//列表适配器
    /**
     * Only launchCpcnAlipay sets this true, from the value its SDK call returns;
     * checkPendingResult reads and clears it after the activity stops.
     */
    private boolean awaitingResult = false;
    /**
     * Order number taken from the cpcn Alipay response, handed to the waiting screen by
     * checkPendingResult and then reset to empty.
     */
    private String payNo = "";

    private static final int PAY_CHECK_MSG = 254564;//免密支付完成消息

    /**
     * 支付结果处理
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only PAY_CHECK_MSG is handled. It arrives 1500 ms after requestAliPay got alipayType
            // 2, so success is shown after that fixed delay with no SDK call and no further server
            // check here.
            if (msg.what == PAY_CHECK_MSG) {
                // Same call the payment loading listeners make in showLoading, made before the
                // toast and the result screen.
                onDataReady();
                ToastUtils.show("\u514d\u5bc6\u652f\u4ed8\u6210\u529f");
                showSuccess();
            }
        }
    };

    /**
     * 初始化标题
     */
    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("\u5145\u503c");
        return 1;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind has to come after setContentView, because it looks the views up in the
        // inflated layout.
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The three onEventMainThread methods receive payment results only while this registration
        // holds; EventBus picks the handler by the event's type.
        EventBus.getDefault().register(this);
        mRechargeTv.setOnClickListener(this);
        mMoneyEt.addTextChangedListener(moneyTextWatcher);
        // Setting the text fires the watcher once, so the recharge button starts disabled.
        mMoneyEt.setText("");
        //加载充值列表数据
        loadData();
    }

    /**
     * 显示支付方式数据
     */
    private void displayPayTypeData(List<PaymentListEntity.PaymentType> items) {
        // A null or empty list returns early and leaves payTypeAdapter as it was (null on the
        // first load), which keeps the button disabled.
        if (EmptyCheckUtils.isCollectionEmpty(items)) {
            return;
        }

        // Each successful load builds a new adapter and replaces any earlier one.
        payTypeAdapter = new PayTypeAdapter(this, items);
        mPaytpyeRv.setLayoutManager(new LinearLayoutManager(this));
        mPaytpyeRv.setAdapter(payTypeAdapter);
        payTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 监听用户输入的充值金额
     */
    private SimpleTextWatcher moneyTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onAfterTextChanged(Editable editable) {
            //支付方式列表是否已加载
            boolean isTypeSelect = false;
            if (payTypeAdapter != null) {
                isTypeSelect = true;
            }
            //用户输入的金额
            String payAmount = editable.toString();
            //校验输入的金额
            NumberFormatUtils.limitTwoDecimalInput(payAmount, editable);
            //更新充值按钮的状态
            if (TextUtils.isEmpty(payAmount) || !isTypeSelect) {
                // Enabled only when the text is non-empty and an adapter exists; otherwise it is
                // disabled and drawn in the same color with alpha 0x80, about half opacity.
                mRechargeTv.setEnabled(false);
                mRechargeTv.setBackgroundColor(Color.parseColor("#80F8406E"));
            } else {
                mRechargeTv.setEnabled(true);
                mRechargeTv.setBackgroundColor(Color.parseColor("#F8406E"));
            }
        }
    };

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        //判断网络状态
        if (!NetworkUtils.isNetworkConnected(this)) {
            // With no connection nothing is parsed or requested, but the click is still reported
            // to the tracker before returning, as on the normal path.
            ToastUtils.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        //获取用户输入的金额
        String payAmount = mMoneyEt.getText().toString().trim();

        try {
            // An empty or malformed entry such as "1.2.3" throws and reaches the catch's toast;
            // "0" or "-5" parse but fail the d <= 0 check; "12.5" goes on to requestSubmitPay with
            // the code the adapter reports as selected.
            double d = Double.parseDouble(payAmount);
            String paymentSelected = payTypeAdapter.getSelectedPayCode();
            if (d <= 0) {//金额限制
                ToastUtils.show("\u5145\u503c\u91d1\u989d\u9700\u5927\u4e8e0");
            } else {//申请支付
                requestSubmitPay(d, paymentSelected);
            }
        } catch (Exception e) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5145\u503c\u91d1\u989d");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 申请支付
     */
    private void requestSubmitPay(double payAmount, String payCode) {
        // Only "alipay" and "wxpay" start a request, and any other code, null included, does
        // nothing here. Both pass the amount as the string from
        // NumberFormatUtils.formatTwoDecimals.
        if ("alipay".equals(payCode)) {//支付宝申请
            requestAliPay(NumberFormatUtils.formatTwoDecimals(payAmount));
        } else if ("wxpay".equals(payCode)) {//微信申请
            requestWeixinPay(NumberFormatUtils.formatTwoDecimals(payAmount));
        }
        // Runs right after the request is sent and before any response, so a flag left from an
        // earlier attempt is cleared and only a later launchCpcnAlipay can set it again.
        awaitingResult = false;
    }

    /**
     * 执行支付宝sdk支付
     * @param orderInfo 订单信息
     */
    private void doAliPay(final String orderInfo) {
        // PayTask.payV2 blocks until the payment flow returns, so it is created and called on an
        // io thread. The result map is emitted and read back on the main thread, where the result
        // screen is started.
        Observable.create((ObservableEmitter<Map<String, String>> e) -> {
            PayTask aliPay = new PayTask(RechargeActivity.this);
            //异步处理支付
            Map<String, String> result = aliPay.payV2(orderInfo, false);
            try {
                // Waits 300 ms after payV2 returns before emitting. An interrupt only ends the
                // wait early, and the result is still sent.
                Thread.sleep(300L);
            } catch (InterruptedException e1) {
            }
            //发送结果
            e.onNext(result);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            @SuppressWarnings("unchecked")
            Map<String, String> result = (Map<String, String>) o;
            AliPayResult payResult = new AliPayResult(result);
            String resultStatus = payResult.getResultStatus();
            //支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                showSuccess();
            } else {//支付失败
                showFailure();
            }
        });
    }

    /**
     * 支付失败页面
     */
    private void showFailure() {
        Intent intent = new Intent(RechargeActivity.this, RechargeResultActivity.class);
        intent.putExtra(RechargeResultActivity.EXTRA_RESULT_STATE, RechargeResultActivity.STATE_FAILURE);
        startActivity(intent);
    }

    /**
     * 支付成功后页面
     */
    private void showSuccess() {
        // The two result helpers differ only in the state extra, which RechargeResultActivity
        // reads with STATE_SUCCESS as its default. Neither one finishes this activity, so it stays
        // below the result screen.
        Intent intent = new Intent(RechargeActivity.this, RechargeResultActivity.class);
        intent.putExtra(RechargeResultActivity.EXTRA_RESULT_STATE, RechargeResultActivity.STATE_SUCCESS);
        startActivity(intent);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // A null result is ignored. On success the balance text is built from userMoney and
        // payconfigs go to displayPayTypeData.
        new PaymentListPresenter2(this, new ResultCallback<PaymentListEntity>() {
            @Override
            public void onSuccess(PaymentListEntity result) {
                if (result != null) {
                    mBalanceTv.setText(String.format("\u00a5%s", result.userMoney));
                    List<PaymentListEntity.PaymentType> items = result.payconfigs;
                    displayPayTypeData(items);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                // Error code -50005 selects the network-error view and any other code the default
                // failure view. Both reload buttons call loadData again only when connected, and
                // otherwise show a toast and leave the error view in place.
                if (error.getErrorCode() == -50005) {//网络异常
                    mVVICStateView.showNetworkError(new VVICStateView.ReloadClickListener() {
                        @Override
                        public void onReloadClick(View view) {
                            if (NetworkUtils.isNetworkConnected(RechargeActivity.this)) {
                                loadData();
                            } else {
                                ToastUtils.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
                            }
                        }
                    });
                } else {
                    mVVICStateView.showLoadFailureDefault(new VVICStateView.ReloadClickListener() {
                        @Override
                        public void onReloadClick(View view) {
                            if (NetworkUtils.isNetworkConnected(RechargeActivity.this)) {
                                loadData();
                            } else {
                                ToastUtils.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
                            }
                        }
                    });
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                // Also hides both error views that onError may have shown, so a reload starts from
                // a clear state view.
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        }).loadPaymentList();
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register in initData; without it EventBus would keep a
        // reference to the destroyed activity and go on calling its handlers.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接收支付结果
     *
     * @param event 结果事件
     */
    @Subscribe
    public void onEventMainThread(PaymentResultEvent event) {
        // Code 0 is success and any other code is failure.
        if (event.code == 0) {
            showSuccess();
        } else {
            showFailure();
        }
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // Ties the cpcn pending-result check to onAfterStop, so it runs only after this activity
        // has stopped.
        checkPendingResult();
    }

    private void checkPendingResult() {
        if (awaitingResult) {
            // Cleared before the waiting screen starts, so later stops don't start it again.
            awaitingResult = false;
            // Passes the saved payNo and 1. onSuccess and onFail map to the two result screens,
            // and onFinish posts a TabSwitchEvent with index 3 and starts MainActivity; onStart
            // and cancel do nothing.
            PaymentWaitingResultActivity.start(this, payNo, 1, new RequestCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void cancel() {
                }

                @Override
                public void onSuccess() {
                    showSuccess();
                }

                @Override
                public void onFinish() {
                    TabSwitchEvent tabSwitchEvent = new TabSwitchEvent();
                    tabSwitchEvent.tabIndex = 3;
                    EventBus.getDefault().post(tabSwitchEvent);
                    startActivity(new Intent(RechargeActivity.this, MainActivity.class));
                }

                @Override
                public void onFail(String errMsg) {
                    showFailure();
                }
            });
            // Reset right after the call, so each order number feeds one waiting screen.
            // Reassigning the field does not change the string already passed.
            payNo = "";
        }
    }

    /**
     * 接收支付结果
     */
    @Subscribe
    public void onEventMainThread(MiniProgramResultEvent event) {
        // Only position 20 counts as success, and every other value shows failure.
        if (event.position != 20) {
            showFailure();
        } else {
            showSuccess();
        }
    }

    /**
     * 接收支付结果
     */
    @Subscribe
    public void onEventMainThread(PayCodeEvent event){
        // "0000" is success; anything else is failure, null included, because equals is called on
        // the literal.
        if("0000".equals(event.resultCode)){
            showSuccess();
        }else{
            showFailure();
        }
    }

    /**
     * 请求支付宝支付
     */
    private void requestAliPay(String payAmount) {
        new PaymentPresenter4(this, new ResultCallback<PaymentEntity>() {//请求回调
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(PaymentEntity result) {
                // alipayType 2 skips every SDK: a loading dialog opens, and the handler message
                // reports success 1500 ms later.
                if (result.alipayType == 2) {
                    handler.sendEmptyMessageDelayed(PAY_CHECK_MSG, 1500);
                    showLoadingDialog("\u514d\u5bc6\u652f\u4ed8\u4e2d...");
                } else {
                    String orderInfo = result.payContent;
                    // Decrypts only for the "alipayOfficialAppSdk" selector with non-empty
                    // content; the other selectors receive payContent exactly as the server sent
                    // it.
                    boolean decryptionPayContent = "alipayOfficialAppSdk".equals(result.alipaySdkSelected) && !TextUtils.isEmpty(orderInfo);
                    if (decryptionPayContent) {
                        orderInfo = PayContentCipher.decryptPayContent(orderInfo);
                    }
                    // An empty string here, an empty decryption result included, shows a toast
                    // instead of launching anything.
                    if (!TextUtils.isEmpty(orderInfo)) {
                        if("cpcnAlipayAppSdk".equals(result.alipaySdkSelected)){
                            // payNo is stored before the launch so that it is already set if the
                            // launch sets awaitingResult for checkPendingResult.
                            payNo = result.payNo;
                            launchCpcnAlipay(orderInfo);
                        }else if ("umsAppAlipaySdk".equals(result.alipaySdkSelected)){
                            launchUmsAppPay02(orderInfo);
                        }else if ("umsIgAlipay".equals(result.alipaySdkSelected)){
                            launchUmsIgPay03(orderInfo);
                        }else {
                            // Any other selector, null included, falls back to the official Alipay
                            // SDK through doAliPay.
                            doAliPay(orderInfo);
                        }
                    } else {
                        ToastUtils.show("\u670d\u52a1\u5668\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                RechargeActivity.this.showLoading(getString(R.string.loading_dialog_pay), true);
            }
        }).pay(payAmount);
    }

    /**
     * 启动银联商务支付(02)
     * @param orderInfo 订单信息
     */
    private void launchUmsAppPay02(String orderInfo) {
        // The two UMS launchers differ only in the string put in b ("02" here, "03" in
        // launchUmsIgPay03); the order info goes in a.
        f_2 params = new f_2();
        params.b = "02";
        params.a = orderInfo;
        e_2.f(this).r(params);
    }

    /**
     * 启动中金支付宝支付
     * @param orderInfo 订单信息
     */
    private void launchCpcnAlipay(String orderInfo) {
        // The callback does nothing. The returned boolean becomes awaitingResult, which
        // checkPendingResult uses to open the waiting screen with payNo once this activity stops.
        awaitingResult = a_2.b(this, orderInfo, new c_2() {
            @Override
            public void a(b_2 result) {
            }
        });
    }

    /**
     * 启动银联商务支付(03)
     * @param orderInfo 订单信息
     */
    private void launchUmsIgPay03(String orderInfo) {
        f_2 params = new f_2();
        params.b = "03";
        params.a = orderInfo;
        e_2.f(this).r(params);
    }

    /**
     * 申请微信支付
     */
    private void requestWeixinPay(String payAmount) {
        new PaymentPresenter5(this, new ResultCallback<PaymentEntity>() {//请求回调
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(PaymentEntity result) {
                //执行微信sdk支付
                PayParams wxPayInfo = result.wxpayContent;
                // A missing wxpayContent shows a toast. Otherwise sdkSelect picks the launcher:
                // "cpcnWxSdk", "miniProgram", "umsIgWx", or WxPayLauncher.pay for any other value,
                // null included. A false return from any of them shows the same toast.
                if (wxPayInfo != null) {
                    if("cpcnWxSdk".equals(result.wxpayContent.sdkSelect)){
                        boolean success = WxPayLauncher.authorize(RechargeActivity.this, result.wxpayContent);
                        if (!success) {
                            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1APP");
                        }
                    } else if ("miniProgram".equals(result.wxpayContent.sdkSelect)) {
                        boolean success = WxPayLauncher.launchMiniProgram(RechargeActivity.this, result.wxpayContent);
                        if (!success) {
                            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1APP");
                        }
                    }else if ("umsIgWx".equals(result.wxpayContent.sdkSelect)) {
                        boolean success = WxPayLauncher.launchUnionPay(RechargeActivity.this, result.wxpayContent);
                        if (!success) {
                            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1APP");
                        }
                    }else {
                        boolean success = WxPayLauncher.pay(result.wxpayContent);
                        if (!success) {
                            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1APP");
                        }
                    }
                } else {
                    ToastUtils.show("\u670d\u52a1\u5668\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                RechargeActivity.this.showLoading(getString(R.string.loading_dialog_pay), true);
            }
        }).requestPayment(payAmount);
    }

}
