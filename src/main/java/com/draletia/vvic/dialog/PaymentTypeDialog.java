/*
 * Bottom sheet for choosing how to pay an order. The constructor splits the entity's payconfigs
 * into one balance entry and a list of channels shown by PaymentTypeAdapter, sets up the balance
 * row and an optional countdown, then computes the confirm button state. Afterwards, the balance
 * switch and channel taps go through onBalanceCheckedChanged and onChannelSelected, which both
 * lead to updateConfirmState; the mixed flag decides whether balance and a channel may be combined
 * or are exclusive. The dialog never dismisses itself: confirm, recharge, bind and close are
 * forwarded to listeners registered through the setters.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.countdownview.CountdownView;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.PaymentTypeAdapter;
import com.draletia.vvic.databinding.NewChoosePaymentTypeDialogLayoutBinding;
import com.draletia.vvic.entity.NewUnifiedPaymentListEntity;

import java.util.ArrayList;
import java.util.List;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

/**
 * 支付类型选择对话框。
 * 选择订单的付款方式，支持余额支付以及余额与其他方式的混合支付。
 */
public class PaymentTypeDialog extends Dialog {

    private RechargeListener rechargeListener;
    private BindListener bindListener;
    private CloseListener closeListener;
    private PaymentTypeAdapter paymentAdapter;
    private List<NewUnifiedPaymentListEntity.PaymentType> paymentTypes = new ArrayList<>();
    /**
     * The payconfigs entry whose payCode is "balance"; it stays null when there is none, which
     * keeps the balance row hidden, and if several entries match, the last one wins.
     */
    private NewUnifiedPaymentListEntity.PaymentType balanceType = null;
    NewChoosePaymentTypeDialogLayoutBinding binding;
    private PaymentConfirmListener paymentConfirmListener;
    private NewUnifiedPaymentListEntity paymentEntity;
    /**
     * Set once the countdown finishes and never cleared; from then on, updateConfirmState keeps
     * the confirm view disabled whatever the selection.
     */
    private boolean countdownEnded = false;

    public PaymentTypeDialog(@NonNull Context context, NewUnifiedPaymentListEntity newUnifiedPaymentEntity) {
        super(context, R.style.lib_ui_bottom_dialog);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.new_choose_payment_type_dialog_layout, null, false);
        setContentView(binding.getRoot());
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();

        mWindow.setGravity(Gravity.BOTTOM);

        lp.width = ScreenMetrics.width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mWindow.setAttributes(lp);
        // Back presses and outside touches are ignored, so closing is left to the caller, for
        // example from CloseListener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        paymentEntity = newUnifiedPaymentEntity;
        binding.textView7.setText(newUnifiedPaymentEntity.totalAmount);
        binding.relativeLayout.setVisibility(View.GONE);

        paymentAdapter = new PaymentTypeAdapter((payType, adapter) -> onChannelSelected(payType, adapter),
                newUnifiedPaymentEntity.channelAmount,
                newUnifiedPaymentEntity.mixed);
        binding.recyclerView.setAdapter(paymentAdapter);

        binding.textView4.setOnClickListener(v -> onConfirmClick(v));
        binding.textView9.setOnClickListener(v -> onRechargeClick(v));
        binding.textView3.setOnClickListener(v -> onBindClick(v));
        binding.secondImageView.setOnClickListener(v -> onCloseClick(v));
        binding.useBalanceView.setOnClickListener(v -> onUseBalanceClick(v));
        // This listener is registered before the balance setup below, so the setChecked(true)
        // calls there already run onBalanceCheckedChanged, which in non-mixed mode clears the
        // default channel selected a few lines earlier.
        binding.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> onBalanceCheckedChanged(buttonView, isChecked));

        if (EmptyCheckUtils.isListNotEmpty(newUnifiedPaymentEntity.payconfigs)) {
            for (NewUnifiedPaymentListEntity.PaymentType paymentType : newUnifiedPaymentEntity.payconfigs) {
                if ("balance".equals(paymentType.payCode)) {
                    balanceType = paymentType;
                } else {
                    paymentTypes.add(paymentType);
                    if ("1".equals(paymentType.isDefault)) {
                        paymentAdapter.setSelectedType(paymentType);
                    }
                }
            }

            // The expand view appears only with two or more non-balance channels; with zero or one
            // it is hidden.
            if (paymentTypes.size() > 1) {
                binding.useBalanceView.setVisibility(View.VISIBLE);
            } else {
                binding.useBalanceView.setVisibility(View.GONE);
            }

            // With no non-balance channel at all, textView8 is hidden, for example when payconfigs
            // holds only the balance entry.
            if (EmptyCheckUtils.isCollectionEmpty(paymentTypes)) {
                binding.textView8.setVisibility(View.GONE);
            }

            paymentAdapter.setList(paymentTypes);
            if (balanceType != null) {
                binding.relativeLayout.setVisibility(View.VISIBLE);
                // An is_binded of 0 shows the balance row greyed and disabled, with the bind view
                // (textView3) in place of the switch and the recharge view, whatever the amounts.
                if (paymentEntity.is_binded == 0) {
                    binding.firstImageView.setImageResource(R.drawable.paymeng_balance_unable);
                    binding.textView1.setTextColor(Color.parseColor("#9C9C9C"));
                    binding.textView2.setTextColor(Color.parseColor("#9C9C9C"));
                    binding.textView2.setText("为了资金安全，请先绑定手机");
                    binding.relativeLayout.setEnabled(false);
                    binding.switchView.setVisibility(View.INVISIBLE);
                    binding.textView9.setVisibility(View.GONE);
                    binding.textView3.setVisibility(View.VISIBLE);
                } else {
                    // Empty amount strings count as 0; a non-numeric string makes Float.parseFloat
                    // throw NumberFormatException.
                    float userMoney = 0F;
                    if (!TextUtils.isEmpty(paymentEntity.userMoney)) {
                        userMoney = Float.parseFloat(paymentEntity.userMoney);
                    }

                    float totalAmount = 0F;
                    if (!TextUtils.isEmpty(paymentEntity.totalAmount)) {
                        totalAmount = Float.parseFloat(paymentEntity.totalAmount);
                    }

                    // With isCharge 1 the balance must cover the whole total: a total of "120.50"
                    // against a balance of "100" disables it and shows recharge, while an equal
                    // amount still enables it.
                    if (balanceType.isCharge == 1) {
                        if (totalAmount > userMoney) {
                            updateBalanceState(false);
                        } else {
                            updateBalanceState(true);
                            // Balance is switched on at start only when it is usable and marked
                            // default, and amount display in the adapter is then turned on.
                            if ("1".equals(balanceType.isDefault)) {
                                binding.switchView.setChecked(true);
                                paymentAdapter.setAmountVisible(true);
                            }
                        }
                    } else {
                        // Otherwise any positive balance enables it, for example "0.01" even
                        // against a larger total; a zero or negative balance disables it.
                        if (userMoney <= 0F) {
                            updateBalanceState(false);
                        } else {
                            updateBalanceState(true);
                            if ("1".equals(balanceType.isDefault)) {
                                binding.switchView.setChecked(true);
                                paymentAdapter.setAmountVisible(true);
                            }
                        }
                    }
                }
            }
        } else {
            // Having no pay configs at all only produces a toast; the dialog still builds with an
            // empty list and runs the confirm-state step below.
            ToastUtils.show(R.string.str_not_find_pay_type);
        }

        // Sets the initial confirm state from the defaults chosen above; for example, in mixed
        // mode it stays disabled when no channel was marked default.
        updateConfirmState(paymentAdapter.getSelectedType(), binding.switchView.isChecked());

        // A payCountdownTime of zero or less hides both the countdown and textView5; a positive
        // value starts the countdown with that value.
        if (newUnifiedPaymentEntity.payCountdownTime > 0) {
            binding.countdownView.setVisibility(View.VISIBLE);
            binding.countdownView.start(newUnifiedPaymentEntity.payCountdownTime);
            binding.countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // Sets the flag as well as disabling confirm, so later selection changes
                    // cannot re-enable it through updateConfirmState.
                    countdownEnded = true;
                    binding.textView4.setEnabled(false);
                }
            });
            binding.textView5.setVisibility(View.VISIBLE);
        } else {
            binding.countdownView.setVisibility(View.GONE);
            binding.textView5.setVisibility(View.GONE);
        }
    }

    private void onChannelSelected(NewUnifiedPaymentListEntity.PaymentType selectedType, PaymentTypeAdapter adapter) {
        // In mixed mode a channel can be used together with the balance, so the switch keeps its
        // state; otherwise picking a channel turns the balance off. That setChecked(false) first
        // fires onBalanceCheckedChanged, which re-checks the switch if the adapter reports no
        // selection.
        if (paymentEntity.mixed) {
            updateConfirmState(selectedType, binding.switchView.isChecked());
        } else {
            binding.switchView.setChecked(false);
            updateConfirmState(selectedType, false);
        }
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // Passes the switch state, the adapter's selection (null when balance alone is used in
        // non-mixed mode), the entity and this sheet's state view; the dialog is not dismissed
        // here.
        if (null != paymentConfirmListener) {
            paymentConfirmListener.onConfirm(binding.switchView.isChecked(), paymentAdapter.getSelectedType(), paymentEntity, binding.stateView);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRechargeClick(View view) {
        if (null != rechargeListener) {
            rechargeListener.onRecharge();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBindClick(View view) {
        if (null != bindListener) {
            bindListener.onBind();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Does not dismiss the dialog; because the dialog is not cancelable, the close view
        // depends on the listener to close it.
        if (null != closeListener) {
            closeListener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onUseBalanceClick(View view) {
        // Expands the adapter and removes the expand view, so it can be used only once per dialog.
        paymentAdapter.setExpanded(true);
        binding.useBalanceView.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBalanceCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateConfirmState(paymentAdapter.getSelectedType(), binding.switchView.isChecked());
        if (paymentEntity.mixed) {
            paymentAdapter.setAmountVisible(isChecked);
        } else {
            // In non-mixed mode balance and a channel are exclusive, so switching balance on
            // clears the channel selection.
            if (isChecked) {
                paymentAdapter.clearSelection();
            } else {
                // 非混合支付时至少保留一种支付方式
                if (paymentAdapter.getSelectedType() == null) {
                    // Re-checking fires this handler again with isChecked true, which clears the
                    // already empty selection and re-enables confirm.
                    buttonView.setChecked(true);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Switches the balance row between its usable and greyed styles. Both styles show the
     * formatted balance when userMoney is present and hide the bind view. The greyed style shows
     * the recharge view (textView9) and hides the switch while keeping its space.
     */
    private void updateBalanceState(boolean enable) {
        if (enable) {
            binding.firstImageView.setImageResource(R.drawable.paymeng_balance_able);
            binding.textView1.setTextColor(Color.parseColor("#1E1E1E"));
            binding.textView2.setTextColor(Color.parseColor("#6C6C6C"));
            if (!TextUtils.isEmpty(paymentEntity.userMoney)) {
                binding.textView2.setText(String.format(getContext().getString(R.string.str_acc_balance), NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(paymentEntity.userMoney))));
            }
            binding.relativeLayout.setEnabled(true);
            binding.switchView.setVisibility(View.VISIBLE);
            binding.textView9.setVisibility(View.GONE);
            binding.textView3.setVisibility(View.GONE);
        } else {
            binding.firstImageView.setImageResource(R.drawable.paymeng_balance_unable);
            binding.textView1.setTextColor(Color.parseColor("#9C9C9C"));
            binding.textView2.setTextColor(Color.parseColor("#9C9C9C"));
            if (!TextUtils.isEmpty(paymentEntity.userMoney)) {
                binding.textView2.setText(String.format(getContext().getString(R.string.str_acc_balance), NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(paymentEntity.userMoney))));
            }
            binding.relativeLayout.setEnabled(false);
            binding.switchView.setVisibility(View.INVISIBLE);
            binding.textView9.setVisibility(View.VISIBLE);
            binding.textView3.setVisibility(View.GONE);
        }
    }

    /**
     * In mixed mode confirm needs a selected channel even when balance is on; otherwise either
     * balance or a channel is enough. When neither holds, confirm is disabled only if the adapter
     * itself has no selection, and the state is otherwise left as it was. An ended countdown
     * overrides all of this.
     */
    private void updateConfirmState(NewUnifiedPaymentListEntity.PaymentType selectType, boolean isUseBalance) {
        if (countdownEnded) {
            binding.textView4.setEnabled(false);
            return;
        }
        if (paymentEntity.mixed) {
            if (selectType != null) {
                binding.textView4.setEnabled(true);
            } else {
                binding.textView4.setEnabled(false);
            }
        } else {
            if (isUseBalance || selectType != null) {
                binding.textView4.setEnabled(true);
            } else {
                if (paymentAdapter.getSelectedType() == null) {
                    binding.textView4.setEnabled(false);
                }
            }
        }
    }

    public void setOnBindListener(BindListener bindListener) {
        this.bindListener = bindListener;
    }

    public void setOnCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setOnPaymentConfirmListener(PaymentConfirmListener confirmListener) {
        this.paymentConfirmListener = confirmListener;
    }

    public void setOnRechargeListener(RechargeListener rechargeListener) {
        this.rechargeListener = rechargeListener;
    }

    /**
     * useBalance comes from the switch and paymentType from the adapter, which may be null;
     * stateView is the one inside this sheet.
     */
    public interface PaymentConfirmListener {
        void onConfirm(boolean useBalance, NewUnifiedPaymentListEntity.PaymentType paymentType, NewUnifiedPaymentListEntity paymentEntity, VVICStateView stateView);
    }

    public interface RechargeListener {
        void onRecharge();
    }

    public interface BindListener {
        void onBind();
    }

    public interface CloseListener {
        void onClose();
    }

}
