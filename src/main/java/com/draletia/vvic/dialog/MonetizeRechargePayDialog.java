/*
 * Bottom-anchored payment dialog that shows a formatted recharge amount above a list of pay types
 * and hands the chosen pay config to a listener. The constructor binds the views and sizes the
 * window to the screen width. It then builds MonetizeRechargePayAdapter over the given list and
 * decides whether the other-pay-type entry is shown. After that, onViewClick either closes the
 * dialog, expands the adapter to every type, or reports adapter.getSelectedConfig() to the
 * listener registered through setPayListener.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MonetizeRechargePayAdapter;
import com.draletia.vvic.entity.MonetizePayTypeEntity;

import java.util.List;

import app.constants.ScreenMetrics;

public class MonetizeRechargePayDialog extends Dialog {
    @Bind(R.id.tv_recharge_amount)
    TextView tvRechargeAmount;
    @Bind(R.id.rv_pay_type)
    RecyclerView rvPayType;
    @Bind(R.id.tv_other_pay_type)
    View tvOtherPayType;

    private OnPayClickListener payListener;
    private List<MonetizePayTypeEntity.PayConfig> payConfigs;//支付方式列表
    private String amountText;//充值金额
    private MonetizeRechargePayAdapter adapter;

    public MonetizeRechargePayDialog(@NonNull Context context, List<MonetizePayTypeEntity.PayConfig> payConfigs, double amount) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.dialog_monetize_recharge_pay_layout);
        // Must come after setContentView: binding searches the content just set, and every view
        // used below depends on it.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenMetrics.screenWidth;

        this.payConfigs = payConfigs;
        // Only this formatted text is kept; the raw amount is not stored anywhere in the dialog.
        this.amountText = NumberFormatUtils.formatDoublePattern(amount, ",", 3, 2);

        adapter = new MonetizeRechargePayAdapter(getContext(), this.payConfigs);
        rvPayType.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPayType.setAdapter(adapter);

        //如果支付方式大于1个，需要点击【其他支付方式】才能进行全部的显示
        if (payConfigs.size() > 1) {
            tvOtherPayType.setVisibility(View.VISIBLE);
        } else {
            tvOtherPayType.setVisibility(View.GONE);
        }

        tvRechargeAmount.setText(this.amountText);
    }


    public void setPayListener(OnPayClickListener payListener) {
        this.payListener = payListener;
    }


    /**
     * Expanding to all pay types is one-way: the adapter is switched to show all and the entry is
     * hidden, with no path back. Pay-now does not dismiss the dialog, and without a listener the
     * tap does nothing.
     */
    @OnClick({R.id.iv_close, R.id.tv_other_pay_type, R.id.tv_pay_now})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭
                dismiss();
                break;
            case R.id.tv_other_pay_type://其他支付方式
                adapter.setShowAll(true);
                tvOtherPayType.setVisibility(View.GONE);
                break;
            case R.id.tv_pay_now://立即支付
                if (payListener != null) {
                    payListener.onPayClick(adapter.getSelectedConfig());
                }
                break;
        }
    }


    /**
     * 支付按钮点击回调接口
     */
    public interface OnPayClickListener {
        /**
         * Receives whatever the adapter reports as selected at the moment pay-now is tapped.
         */
        void onPayClick(MonetizePayTypeEntity.PayConfig payConfig);
    }

}
