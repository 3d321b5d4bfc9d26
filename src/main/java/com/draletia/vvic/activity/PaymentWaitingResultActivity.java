/*
 * Shows a waiting screen after a payment and polls the server for the trade's status until it
 * reads SUCCESS or a four-second countdown runs out. initData starts a CountDownTimer and
 * schedules the first query after 500 ms. Each failed or unpaid answer schedules another query one
 * second later through a weakly held Handler, while the timer's ticks update countdown and the
 * shown seconds. On success the static callback is told and the screen closes. On timeout the view
 * switches to a no-payment state, whose buttons lead to a check-later state, a retry or the home
 * tab.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.PaymentResultPullingEntity;
import com.draletia.vvic.listener.RequestCallback;

import app.net.request.PaymentResultPullingRequest;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.lang.ref.WeakReference;

import toast.ToastUtils;

/**
 * Description: 支付完成后的loading页面
 */
public class PaymentWaitingResultActivity extends AppModuleActivity {
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_NOT_PAY = "NOTPAY";
    public static final int FROM_TYPE_PAYMENT = 1;
    public static final String KEY_PAY_NO = "key_pay_no";
    public static final String KEY_FROM_TYPE = "key_from_type";
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_status)
    ImageView mStatusIv;
    @Bind(R.id.tv_status)
    TextView mStatusTv;
    @Bind(R.id.tv_check_order)
    TextView mCheckOrderTv;
    @Bind(R.id.ll_make_sure_payment)
    View mMakeSurePaymentLayout;
    @Bind(R.id.ll_no_payment_status)
    View mNoPaymentStatusLayout;
    private ActivityHandler handler;
    private final static int QUERY_WHAT = 17;
    private PaymentCountDownTimer countDownTimer;
    private AsyncSubscription disposable;
    private String payNo;
    /**
     * Seconds left as last shown. It starts at 3 to match the first message and becomes 0 when the
     * timer finishes, which every poll path reads as the signal to stop retrying.
     */
    private int countdown = 3;
    /**
     * The screen states are in increasing order, and checks of status <= statusLoading rely on
     * that order so a timeout never overrides a state the user has already chosen.
     */
    private final int statusLoading = 1;
    private final int statusNoPayment = 2;
    private final int statusCheckLater = 3;
    private int status = statusLoading;
    /**
     * Static so the activity, which the system creates later, can reach the callback passed to
     * start; each start call replaces it.
     */
    private static RequestCallback listener;
    private int fromType = 0;
    private String tradeStatus = STATUS_NOT_PAY;

    public static void start(Context context, String payNo, int fromType, RequestCallback callback) {
        Intent intent = new Intent(context, PaymentWaitingResultActivity.class);
        intent.putExtra(KEY_PAY_NO, payNo);
        intent.putExtra(KEY_FROM_TYPE, fromType);
        context.startActivity(intent);
        listener = callback;
    }

    /**
     * Without KEY_FROM_TYPE, initData reads fromType as 0, so the check-later state shows the
     * order-related texts.
     */
    public static void start(Context context, String payNo, RequestCallback callback) {
        Intent intent = new Intent(context, PaymentWaitingResultActivity.class);
        intent.putExtra(KEY_PAY_NO, payNo);
        context.startActivity(intent);
        listener = callback;
    }

    /**
     * Drops the previous request's subscription before issuing a new one. A response of SUCCESS
     * while countdown > 0 stops the timer, notifies the callback and closes the screen. Any other
     * answer retries after 1000 ms through QUERY_WHAT, or falls to the no-payment state once
     * countdown is 0.
     */
    private void queryPaymentResult() {
        if (disposable != null) {
            disposable.cancel();
        }
        PaymentResultPullingRequest request = new PaymentResultPullingRequest(this, new ResultCallback<PaymentResultPullingEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (countdown > 0)
                    handler.sendEmptyMessageDelayed(QUERY_WHAT, 1000);
                else {
                    showStatus(statusNoPayment);
                }
            }

            @Override
            public void onSuccess(PaymentResultPullingEntity entity) {
                // A null entity leaves tradeStatus at STATUS_NOT_PAY, which is set just before the
                // request, so it counts as unpaid.
                if (entity != null) {
                    tradeStatus = entity.tradeStatus;
                }
                if (countdown > 0 && STATUS_SUCCESS.equals(tradeStatus)) {
                    countDownTimer.cancel();
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    finish();
                } else {
                    if (countdown > 0) {
                        handler.sendEmptyMessageDelayed(QUERY_WHAT, 1000);
                    } else {
                        // This guard keeps a late response from replacing a check-later state the
                        // user has picked.
                        if (status <= statusLoading) {
                            showStatus(statusNoPayment);
                        }
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });
        // Reset before each request so a status left from an earlier response cannot be read again
        // by this one.
        tradeStatus = STATUS_NOT_PAY;
        disposable = request.execute(payNo);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_title_payment_handle));
        mTitleBar.setLeftIconListener(view -> onBackClick(view));
        return 1;
    }

    /**
     * The title bar's back arrow reports onFinish, the same outcome as the check-order button, not
     * onStart.
     */
    private void onBackClick(View view) {
        if (listener != null) {
            listener.onFinish();
        }
        finish();
    }

    /**
     * Records the state first so the timer and poll callbacks see it, then sets the text, the icon
     * and which button block is visible. For example, with fromType 1 the check-later state shows
     * the trade-later text and the confirm label; any other fromType shows the order texts.
     */
    private void showStatus(int newStatus) {
        this.status = newStatus;
        switch (status) {
            case statusLoading:
                String format = String.format(getString(R.string.format_query_payment_result), countdown);
                mStatusTv.setText(format);
                ImageLoader.getInstance().loadResource(this, R.drawable.payment_query_loading).into(mStatusIv);
                mMakeSurePaymentLayout.setVisibility(View.GONE);
                mNoPaymentStatusLayout.setVisibility(View.GONE);
                break;
            case statusNoPayment:
                mStatusTv.setText(R.string.str_no_payment_result);
                ImageLoader.getInstance().loadResource(this, R.drawable.icon_tips).into(mStatusIv);
                mMakeSurePaymentLayout.setVisibility(View.VISIBLE);
                mNoPaymentStatusLayout.setVisibility(View.GONE);
                break;
            case statusCheckLater:
                mStatusTv.setText(fromType == FROM_TYPE_PAYMENT ? R.string.str_check_trade_later : R.string.str_check_order_later);
                mCheckOrderTv.setText(fromType == FROM_TYPE_PAYMENT ? R.string.confirm_btn : R.string.str_check_order);
                ImageLoader.getInstance().loadResource(this, R.drawable.user_coupon_empty_ic).into(mStatusIv);
                mMakeSurePaymentLayout.setVisibility(View.GONE);
                mNoPaymentStatusLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_payment_waiting_result);
        ButterKnife.bind(this);
    }

    /**
     * The handler must exist before the delayed first query. With no intent the screen closes
     * before the timer or polling start.
     */
    @Override
    protected void initData() {
        handler = new ActivityHandler(this);
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils.show(R.string.message_error);
            finish();
            return;
        }
        payNo = intent.getStringExtra(KEY_PAY_NO);
        fromType = intent.getIntExtra(KEY_FROM_TYPE, 0);
        showStatus(statusLoading);
        ImageLoader.getInstance().loadResource(this, R.drawable.payment_query_loading).into(mStatusIv);
        // 4000 ms in 1000 ms steps sets the seconds shown by onTick and bounds how long polling
        // continues.
        countDownTimer = new PaymentCountDownTimer(4000, 1000);
        countDownTimer.start();
        // The first query waits 500 ms and later ones come one second apart, so a few polls fit
        // before the timer ends.
        handler.postDelayed(() -> queryPaymentResult(), 500);
    }

    /**
     * tv_check_order and tv_repayment close the screen, reporting onFinish or onStart
     * respectively. tv_paymented moves to the check-later state without querying again.
     * tv_go_back_home posts a TabSwitchEvent for tab 0 and opens MainActivity without finishing
     * this screen.
     */
    @OnClick({R.id.tv_check_order, R.id.tv_go_back_home, R.id.tv_paymented, R.id.tv_repayment})
    public void onClickAction(View v) {
        switch (v.getId()) {
            case R.id.tv_check_order:
                if (listener != null) {
                    listener.onFinish();
                }
                finish();
                break;
            case R.id.tv_go_back_home:
                TabSwitchEvent event = new TabSwitchEvent();
                event.tabIndex = 0;
                EventBus.getDefault().post(event);
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.tv_paymented:
                showStatus(statusCheckLater);
                break;
            case R.id.tv_repayment:
                if (listener != null) {
                    listener.onStart();
                }
                finish();
                break;
        }
    }

    /**
     * Holds the activity weakly so pending delayed messages do not keep a destroyed screen alive;
     * once it has been collected, messages get the default handling.
     */
    private static class ActivityHandler extends Handler {

        private WeakReference<PaymentWaitingResultActivity> activityRef;

        ActivityHandler(PaymentWaitingResultActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PaymentWaitingResultActivity activity = activityRef.get();
            if (activity == null) {
                super.handleMessage(msg);
            } else {
                switch (msg.what) {
                    case QUERY_WHAT:
                        // Re-checks countdown when the message is delivered, because the timer may
                        // have finished during the one-second delay.
                        if (activity.countdown > 0)
                            activity.queryPaymentResult();
                        else {
                            activity.showStatus(activity.statusNoPayment);
                        }
                        break;
                }
            }
        }
    }

    private class PaymentCountDownTimer extends CountDownTimer {
        PaymentCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Ends polling: cancels the pending request, zeroes countdown so queued retries turn into
         * the no-payment state, and switches to that state only if the screen is still loading.
         */
        @Override
        public void onFinish() {
            if (disposable != null) {
                disposable.cancel();
            }
            countdown = 0;
            cancel();
            if (status <= statusLoading) {
                showStatus(statusNoPayment);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated, so 2400 ms gives 2. The text changes only when that
            // number changes.
            int i = (int) (millisUntilFinished / 1000);
            if (countdown != i) {
                countdown = i;
                String format = String.format(getString(R.string.format_query_payment_result), i);
                mStatusTv.setText(format);
            }
        }
    }

    /**
     * Stops every source of later callbacks before the views go away: queued handler messages,
     * including the delayed first query, then the timer and the request.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (disposable != null) {
            disposable.cancel();
        }
        super.onDestroy();
    }
}
