/*
 * Shows the outcome of an order cancellation using values passed in the launching Intent. These
 * are the amount already refunded, the number of pieces not collected, and the pieces already
 * collected that still must be returned, with their amount. initView sets up the data-binding
 * layout and runs injection; initData depends on both. Leaving the screen, either with back or
 * with the second action text, posts OrderChangedEvent and opens TradeRecordActivity.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.base.eventbus.OrderChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityCancelOrderResultBinding;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;

@Route(path = "/app/CancelOrderResultActivity")
public class CancelOrderResultActivity extends AppModuleActivity {

    @Autowired
    int needReturnGoodsCount;
    @Autowired
    int noReturnGoodsCount;
    @Autowired
    String mRefundPrice;
    @Autowired
    String refundedAmount;
    @Autowired
    String toBeRefundedGoodsAmount;
    @Autowired
    String mBalance;
    @Autowired
    String mChannelType;
    @Autowired
    String mRefundDays;

    private ActivityCancelOrderResultBinding binding;


    @Override
    protected void initData() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("退款金额");
        builder.append(" ");
        // Only the amount carries the colour span. SPAN_EXCLUSIVE_EXCLUSIVE keeps the text
        // appended after it uncoloured.
        builder.append("¥ " + refundedAmount, new ForegroundColorSpan(Color.parseColor("#F41A51")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ");
        builder.append(" 已原路退回，预计3个工作日到账");
        binding.actionText1.setText(builder);

        binding.actionText2.setText("查看交易记录");
        // The text shows noReturnGoodsCount, and its visibility below depends on the same
        // count.
        binding.actionText3.setText( noReturnGoodsCount + "件未拿货");

        // Using INVISIBLE instead of GONE keeps the text's space in the layout when the count is 0
        // or below.
        if (noReturnGoodsCount > 0) {
            binding.actionText3.setVisibility(View.VISIBLE);
        } else {
            binding.actionText3.setVisibility(View.INVISIBLE);
        }
        // BigDecimal compares numeric value, so "0.00" counts as zero and hides rootLayout, while
        // "12.50" is above zero and shows it.
        if (new BigDecimal(refundedAmount).compareTo(BigDecimal.ZERO) > 0) {
            binding.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }
        refreshRefundTips();
    }

    /**
     * contentLayout is shown only when needReturnGoodsCount is positive. For example, a count of 2
     * gives "2件已拿到货，待重新退货" and a message with toBeRefundedGoodsAmount in colour.
     */
    private void refreshRefundTips() {
        if (needReturnGoodsCount > 0) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            StringBuilder detailSb = new StringBuilder()
                    .append(needReturnGoodsCount)
                    .append("件已拿到货，待重新退货");
            binding.detailText.setText(detailSb);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("涉及货款");
            builder.append(" ");
            builder.append("¥ " + toBeRefundedGoodsAmount, new ForegroundColorSpan(Color.parseColor("#F41A51")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
            builder.append(" ，平台尽快将货退回档口，档口成功收货并退款后，货款预计3个工作日内到账。");
            binding.messageText.setText(builder);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Back never finishes the activity the default way. It always goes through
     * finishToTradeRecord, so the super call is skipped.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        finishToTradeRecord();
    }

    @Override
    protected int initTitleBar() {
        // The left icon is hidden, so the title bar offers no way back.
        binding.titleBar.setLeftIconVisible(false);
        binding.titleBar.setCenterTextViewContent("退款结果");
        return 1;
    }

    @SensorsDataInstrumented
    private void onCompleteClick(View view) {
        finishToTradeRecord();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Posts OrderChangedEvent, opens TradeRecordActivity and finishes this screen, so the result
     * page does not stay in the back stack.
     */
    public void finishToTradeRecord() {
        EventBus.getDefault().post(new OrderChangedEvent());
        Intent intent = new Intent(this, TradeRecordActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initView() {
        // binding must be assigned here before initData and initTitleBar run, since both read it.
        binding = (ActivityCancelOrderResultBinding) DataBindingUtil.setContentView(this, R.layout.activity_cancel_order_result);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // actionText2 is the only view given a click listener here, and its clicks go through
        // onCompleteClick.
        binding.actionText2.setOnClickListener(view -> onCompleteClick(view));
    }

}
