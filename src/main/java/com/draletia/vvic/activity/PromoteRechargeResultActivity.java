/*
 * Shows whether a recharge succeeded and decides where the user goes next. The route delivers
 * paymentResultSuccess and rechargeType as extras. initView binds the views, injects those extras
 * and, from rechargeType, sets the back-button text and autoJump; initData reads autoJump later,
 * so initView must run first. On success with autoJump, a five-second CountDownTimer refreshes a
 * highlighted countdown message and then calls navigateBack, the same action as the back button.
 * On failure a retry button is shown that only closes the page.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;

/**
 * 充值结果页
 */
@Route(path = "/app/PromoteRechargeResultActivity")
public class PromoteRechargeResultActivity extends AppModuleActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_status)
    ImageView mStatusIv;
    @Bind(R.id.tv_state)
    TextView mStateTv;
    @Bind(R.id.tv_message)
    TextView mMessageTv;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_re_payment)
    TextView tvRePayment;
    //充值结果
    @Autowired
    boolean paymentResultSuccess;

    //充值后返回的场景，1：从流量包充值过来，2：从创建计划充值过来；其余默认直通车
    @Autowired
    int rechargeType;

    /**
     * Set only by setBackButtonText: true for rechargeType 1 and 2, so other types never get the
     * countdown.
     */
    private boolean autoJump;

    /**
     * Kept so onDestroy can cancel it; it is non-null only after a successful recharge with
     * autoJump.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_promote_recharge_result);
        // Views must be bound and extras injected before setBackButtonText, which writes tvBack
        // and reads rechargeType.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setBackButtonText();
    }

    @OnClick({R.id.tv_back, R.id.tv_re_payment})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                navigateBack();
                break;
            // Retry only closes this page.
            case R.id.tv_re_payment:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        if (paymentResultSuccess) {
            tvRePayment.setVisibility(View.GONE);
            mStateTv.setText("充值成功");
            mStatusIv.setImageResource(R.drawable.cancellation_icon_success);
            if (autoJump) {
                //是否自动跳转
                mMessageTv.setVisibility(View.VISIBLE);
                // The message shows 5S at once, before the timer reports its first tick.
                showCountdownMessage(5000L);
                // Ticks every second for five seconds, then navigates as if the back button had
                // been pressed.
                mCountDownTimer = new CountDownTimer(5000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        showCountdownMessage(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        navigateBack();
                    }
                }.start();
            }
        } else {
            tvRePayment.setVisibility(View.VISIBLE);
            mStateTv.setText("充值失败");
            mStatusIv.setImageResource(R.drawable.cancellation_icon_failure);
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("充值结果");
        return 1;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending onFinish from calling navigateBack after the page is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }


    private void showCountdownMessage(long millisUntilFinished) {
        if (mMessageTv == null)
            return;
        // Whole seconds come from integer division, so 4980 ms gives 4S; that same text is the
        // part highlighted in the message.
        String s = millisUntilFinished / 1000 + "S";
        String message = null;
        switch (rechargeType) {
            case 1: {
                message = s + "后自动为你跳转至流量包推广列表";
                break;
            }
            case 2: {
                message = s + "后自动跳转流量包推广计划列表";
                // For type 2, each tick rewrites the back-button text with the same text
                // setBackButtonText already gave it.
                tvBack.setText("继续创建广告");
                break;
            }
            default: {
                message = s + "后为你自动返回";
            }
        }
        StringUtils.setHighlightText(mMessageTv, message, s, Color.parseColor("#F8406E"), 0, true);
    }

    /**
     * 点击返回
     */
    private void navigateBack() {
        // Types 1 and 2 only close this page; every other value also opens DirectTrainActivity
        // with a link and title-bar styling extras.
        switch (rechargeType) {
            case 1: {
                //从流量包推广计划过来，跳回流量包推广计划
                finish();
                break;
            }
            case 2: {
                finish();
                break;
            }
            default: {
                //默认直通车
                finish();
                boolean isBackToFinishActivity = false;
                String linkUrl = "http://webapp.market.example/shop/soucar";
                int rightIcon = R.drawable.ic_consult_white;
                int leftIcon = R.drawable.lib_ui_title_bar_return_white;
                String titleBarColor = "#4B98F8";
                int titleColor = -1;
                boolean isProssBar = false;
                ARouter.getInstance()
                        .build("/app/DirectTrainActivity")
                        .withString("mLinkUrl", linkUrl)
                        .withBoolean("isBackToFinishActivity", isBackToFinishActivity)
                        .withString("titleBarColor", titleBarColor)
                        .withInt("ivTitleBarRightIcon", rightIcon)
                        .withInt("ivTitleBarLeftIcon", leftIcon)
                        .withInt("titleColor", titleColor)
                        .withBoolean("isProssBar", isProssBar)
                        .navigation();
            }
        }
    }

    /**
     * 根据场景设置底部按钮文字
     */
    private void setBackButtonText() {
        // Runs from initView after injection, so rechargeType already holds the routed value.
        switch (rechargeType) {
            case 1: {
                tvBack.setText("返回流量包推广计划列表");
                autoJump = true;
                break;
            }
            case 2: {
                tvBack.setText("继续创建广告");
                autoJump = true;
                break;
            }
            default: {
                tvBack.setText("返回直通车");
                break;
            }
        }
    }
}
