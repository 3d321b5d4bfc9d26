/*
 * Bottom payment sheet for a pending amount. A switch decides whether the account balance and the
 * gift balance are taken off before the rest is paid through one of the listed pay configs.
 * refreshAmounts updates the deduction labels and passes the remaining amount and the selectable
 * flag to MonetizePayTypeAdapter; it runs once in the constructor and again after each toggle. The
 * pay action works out the same amount and passes it, with the adapter's selected config, to the
 * PaymentListener if one is set. A null payTypeEntity leaves the list empty and the amount views
 * untouched.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MonetizePayTypeAdapter;
import com.draletia.vvic.databinding.DialogPaymentPromoteBudgetBinding;
import com.draletia.vvic.entity.MonetizePayTypeEntity;

import java.util.ArrayList;
import java.util.List;

import app.constants.ScreenMetrics;

public class PaymentPromoteBudgetDialog extends Dialog implements View.OnClickListener{

    private DialogPaymentPromoteBudgetBinding binding;
    private PaymentListener listener;

    /**
     * Starts true, so deduction is on when the sheet opens; the sw_user_balance click flips it.
     */
    private boolean useBalance = true;

    private MonetizePayTypeEntity payTypeEntity;
    /**
     * The adapter is built on this same list, so the list is filled before the adapter is created.
     */
    private List<MonetizePayTypeEntity.PayConfig> payConfigs = new ArrayList<>();
    private MonetizePayTypeAdapter adapter;

    public PaymentPromoteBudgetDialog(@NonNull Context context, MonetizePayTypeEntity payTypeEntity,String total) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_payment_promote_budget_layout,null,false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.totalText.setText(total);
        this.payTypeEntity = payTypeEntity;

        // Configs are copied only when an entity is given; otherwise the adapter starts with an
        // empty list.
        payConfigs.clear();
        if (payTypeEntity != null)
            payConfigs.addAll(this.payTypeEntity.payconfigs);
        adapter = new MonetizePayTypeAdapter(getContext(),payConfigs);
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemList.setAdapter(adapter);

        refreshAmounts();

        binding.iconImage.setOnClickListener(this);
        binding.descText.setOnClickListener(this);
        binding.toggleSwitch.setOnClickListener(this);
        // limitText opens the full config list: the adapter is expanded and the link hides itself,
        // so it works only once.
        binding.limitText.setOnClickListener(this::onSelectAllClick);
    }

    @SensorsDataInstrumented
    private void onSelectAllClick(View v) {
        adapter.setExpanded(true);
        binding.limitText.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns at once without changing any view when no entity was given.
     */
    private void refreshAmounts(){
        if (payTypeEntity == null)
            return;
        binding.titleText.setText(NumberFormatUtils.formatTwoDecimalsFloat(payTypeEntity.waitPayAmountValue));
        // The budget line shows only while deduction is on and account data exists. The gift line
        // also needs a gift amount above zero.
        if (useBalance && payTypeEntity.accountData != null) {
            binding.budgetText.setVisibility(View.VISIBLE);
            String priceText = String.format(getContext().getString(R.string.str_deduction_recharge),payTypeEntity.accountData.accountAmountText);
            binding.budgetText.setText(priceText);

            if(payTypeEntity.accountData.giftAmountValue > 0){
                binding.priceText.setVisibility(View.VISIBLE);
                String gift = String.format(getContext().getString(R.string.str_gift_deduction),payTypeEntity.accountData.giftAmountText);
                binding.priceText.setText(gift);
            }else {
                binding.priceText.setVisibility(View.GONE);
            }

        }else {
            binding.budgetText.setVisibility(View.GONE);
            binding.priceText.setVisibility(View.GONE);
        }

        // Example: with waitPayAmountValue 100, accountAmountValue 30 and giftAmountValue 10, the
        // remaining amount is 60 while deduction is on and 100 while it is off. The result is not
        // clamped, so balances larger than the amount give a negative value.
        float needPayAmount = payTypeEntity.waitPayAmountValue;
        if(payTypeEntity.accountData != null && useBalance){
            needPayAmount = payTypeEntity.waitPayAmountValue - payTypeEntity.accountData.accountAmountValue - payTypeEntity.accountData.giftAmountValue;
        }
        // Sets the switch from the field, so the switch and the amounts agree after a
        // toggle-driven refresh.
        binding.toggleSwitch.setChecked(useBalance);
        adapter.setNeedPayAmount(needPayAmount);
        // The adapter receives the remaining amount and whether selection is allowed, and both
        // follow the deduction switch.
        adapter.setSelectable(useBalance);
    }



    /**
     * Repeats the refreshAmounts arithmetic, so the amount passed to onPay matches the logic
     * behind the labels. It does nothing when no listener is set, and it expects payTypeEntity to
     * be non-null.
     */
    private void onPayClick(){
        if(listener != null){
            float needPayAmount = payTypeEntity.waitPayAmountValue;
            if(useBalance){
                if(payTypeEntity.accountData != null){
                    needPayAmount = payTypeEntity.waitPayAmountValue - payTypeEntity.accountData.accountAmountValue - payTypeEntity.accountData.giftAmountValue;
                }
            }

            listener.onPay(adapter.getSelectedConfig(),needPayAmount);
        }
    }


    public void setPaymentListener(PaymentListener listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // One handler serves the clickable views. Only these three ids have an action, and every
        // click is tracked afterwards.
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.tv_payment:
                onPayClick();
                break;

            case R.id.sw_user_balance:
                // Flipping the flag and then refreshing recomputes both the labels and the adapter
                // state for the new choice.
                useBalance = !useBalance;
                refreshAmounts();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * onPay receives the adapter's selected config and the amount left after any deduction.
     */
    public interface PaymentListener{
        void onPay(MonetizePayTypeEntity.PayConfig payConfig, float amount);

        void onClose();
    }
}
