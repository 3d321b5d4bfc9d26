/*
 * Shows the outcome of a stall membership payment, chosen by the state extra passed to start. On
 * success it counts down and then, or as soon as the user taps the order-list button, closes any
 * open record page through an event and routes to the shop detail page. On failure a second button
 * looks the payment up again by its number through a lazily created PaymentHelper. Apart from an
 * empty cancel, its callbacks either relaunch this page with the new state or route to the record
 * page, and each finishes the current instance. A weakly held Handler drives the countdown one
 * second at a time, and onDestroy drops its pending ticks.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.StallVipRecordCloseEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PaymentHelper;
import com.draletia.vvic.listener.RequestCallback;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import toast.ToastUtils;

/**
 * 支付结果页面
 */
public class StallVipPayResultActivity extends AppModuleActivity {

    // 支付成功
    public static final int STATE_SUCCESS = 1;
    // 支付失败
    public static final int STATE_FAIL = 2;
    // 支付状态
    public static final String KEY_STATE = "key_state";
    // 支付单号
    public static final String KEY_PAY_NO = "key_pay_no";
    // 店铺ID
    public static final String KEY_SHOP_ID = "key_shop_id";
    // 倒计时消息ID
    private static final int MSG_COUNTDOWN = 17;

    @Bind(R.id.iv_status)
    ImageView mStatusIv;

    @Bind(R.id.tv_state)
    TextView mStateTv;

    @Bind(R.id.tv_to_order_list)
    TextView mToOrderListTv;

    @Bind(R.id.tv_to_home)
    TextView mToHomeTv;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Created by the first retry and reused after that, so its listener is registered only once.
     */
    private PaymentHelper payManager;
    // 倒计时
    private CountdownHandler countdownHandler;
    // 支付状态
    private int state;
    // 支付单号
    private String payNo;
    // 店铺ID
    private String shopId;
    // 倒计时秒数
    private int countdown = 3;

    /**
     * 启动支付结果页面
     *
     * @param context 上下文
     * @param state   支付状态
     * @param payNo   支付单号
     * @param shopId  店铺ID
     */
    public static void start(
            Context context,
            int state,
            String payNo,
            String shopId) {
        // state should be STATE_SUCCESS or STATE_FAIL. Any other value matches neither case in
        // initData, so the status views keep their layout defaults and the countdown never
        // starts.
        Intent launcher = new Intent(context, StallVipPayResultActivity.class);
        launcher.putExtra(KEY_STATE, state);
        launcher.putExtra(KEY_PAY_NO, payNo);
        launcher.putExtra(KEY_SHOP_ID, shopId);
        context.startActivity(launcher);
    }

    // 详情页面
    private void goToShopDetail() {
        // The close event is posted before navigating, so a StallVipRecordActivity still on the
        // back stack finishes itself and the user does not return to it from the detail page.
        EventBus.getDefault().post(new StallVipRecordCloseEvent());
        ARouter.getInstance()
                .build("/app/StallVipDetailActivity")
                .withString("shopId", String.valueOf(shopId))
                .navigation();
        finish();
    }

    // 订单列表
    @SensorsDataInstrumented
    private void onOrderListClick(View view) {
        // The same button has two meanings. On success it skips the rest of the countdown and
        // opens the shop detail page; otherwise it leads back to the membership purchase page.
        if (state == STATE_SUCCESS) {
            goToShopDetail();
        } else {
            // 购买会员页面
            ARouter.getInstance()
                    .build("/app/BuyMemberActivity")
                    .navigation();
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 主页
    @SensorsDataInstrumented
    private void onHomeClick(View view) {
        // This button is only visible on the failure screen, so it retries the payment lookup for
        // the stored payNo.
        queryPayResult(payNo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 返回
    @SensorsDataInstrumented
    private void onLeftIconClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 更新倒计时
    private void updateCountdownText() {
        String tag = getString(R.string.format_member_detail);
        mToOrderListTv.setText(String.format(tag, countdown));
    }

    private void queryPayResult(String payNo) {
        if (payManager == null) {
            // The listener is set only here; later calls just show the loading dialog and start a
            // new lookup.
            payManager = new PaymentHelper(StallVipPayResultActivity.this, this, 5);
            payManager.setPaymentListener(new RequestCallback() {

                @Override
                public void onStart() {
                    // onStart and onFinish both leave for the record page of the same shop and
                    // close this screen.
                    ARouter.getInstance()
                            .build("/app/StallVipRecordActivity")
                            .withString("shopId", shopId)
                            .navigation();
                    finish();
                }

                @Override
                public void onFinish() {
                    ARouter.getInstance()
                            .build("/app/StallVipRecordActivity")
                            .withString("shopId", shopId)
                            .navigation();
                    finish();
                }

                @Override
                public void onSuccess() {
                    // A fresh instance is started with the resolved state instead of updating this
                    // one in place, so initData lays out the views again from the new extras.
                    start(StallVipPayResultActivity.this, STATE_SUCCESS, payNo, shopId);
                    finish();
                }

                @Override
                public void onFail(String message) {
                    // 支付失败
                    ToastUtils.showText(TextUtils.isEmpty(message)
                            ? "支付失败"
                            : message);
                    start(StallVipPayResultActivity.this, STATE_FAIL, payNo, shopId);
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        }
        showLoading(getString(R.string.loading_dialog_submit), false);
        payManager.loadPaymentList(payNo);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setLeftIconListener(this::onLeftIconClick);
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_stall_vip_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The handler is created before the intent check, so it exists even when the screen
        // finishes early and onDestroy can clear it.
        countdownHandler = new CountdownHandler(this);
        // 设置支付成功或失败信息
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils.showRes(R.string.message_error);
            finish();
            return;
        } else {
            // A missing state extra reads as 0, which matches neither case below.
            state = intent.getIntExtra(KEY_STATE, 0);
            payNo = intent.getStringExtra(KEY_PAY_NO);
            shopId = intent.getStringExtra(KEY_SHOP_ID);
        }

        switch (state) {
            case STATE_SUCCESS:
                // 支付成功
                mStatusIv.setImageResource(R.drawable.cancellation_icon_success);
                mTitleBar.setCenterTextViewContent(getString(R.string.str_pay_success_tips));
                mStateTv.setText(getString(R.string.str_pay_success_tips));
                mToHomeTv.setVisibility(View.GONE);
                // The text first shows the full starting count, 3, before any tick; the first tick
                // comes one second later.
                updateCountdownText();
                countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                break;
            case STATE_FAIL:
                // 支付失败
                mStatusIv.setImageResource(R.drawable.cancellation_icon_failure);
                mTitleBar.setCenterTextViewContent("支付失败");
                mStateTv.setText("支付失败");
                mToHomeTv.setVisibility(View.VISIBLE);
                mToOrderListTv.setText("返回订购经营通");
                // Clearing the queue keeps any tick from reaching the failure screen, where the
                // countdown does not apply.
                countdownHandler.removeCallbacksAndMessages(null);
                break;
        }
        mToOrderListTv.setOnClickListener(this::onOrderListClick);
        mToHomeTv.setOnClickListener(this::onHomeClick);
    }

    @Override
    protected void onDestroy() {
        // Dropping pending ticks stops a queued countdown from opening the detail page after the
        // user has already left, for example by tapping the order-list button.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // payManager exists only after the retry button has been used, so openWaitingResult is
        // called only once a lookup has started.
        if (payManager != null) {
            payManager.openWaitingResult();
        }
    }

    /**
     * The activity is held through a WeakReference so a queued tick does not keep a destroyed
     * activity reachable. A tick that finds it gone falls through to the default handling.
     */
    private static class CountdownHandler extends Handler {
        private WeakReference<StallVipPayResultActivity> activityRef;

        CountdownHandler(StallVipPayResultActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            StallVipPayResultActivity activity = activityRef.get();
            if (activity != null) {
                switch (message.what) {
                    case MSG_COUNTDOWN:
                        // Trace from 3: ticks at about 1, 2 and 3 seconds show 2, 1 and 0. Only
                        // the tick that reaches 0 stops rescheduling and opens the detail page.
                        activity.countdown--;
                        activity.updateCountdownText();
                        if (activity.countdown > 0) {
                            activity.countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                        } else {
                            // 进入详情页面
                            if (activity.state == STATE_SUCCESS) {
                                activity.goToShopDetail();
                            }
                        }
                        break;
                }
                return;
            }
            super.handleMessage(message);
        }
    }
}
