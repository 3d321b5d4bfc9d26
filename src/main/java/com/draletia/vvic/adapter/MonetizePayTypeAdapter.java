/*
 * Lists payment methods for a promotion payment, showing only the first method until expanded and
 * then all of them. One configuration is the selection: it starts as the last entry whose
 * isDefault is 1 and moves to whichever row is clicked. The selected row has its arrow in the
 * selected state and a line with the amount due. That amount comes from needPayAmount, which the
 * caller sets and which appears only on the next rebind because its setter does not notify.
 * Callers read the choice back through getSelectedConfig.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemPaymentPromoteBudgetBinding;
import com.draletia.vvic.entity.MonetizePayTypeEntity;

import java.util.List;

public class MonetizePayTypeAdapter extends RecyclerView.Adapter<MonetizePayTypeAdapter.PayTypeHolder> {

    private List<MonetizePayTypeEntity.PayConfig> payConfigs;
    private Context context;
    private float needPayAmount;
    private boolean selectable;
    /**
     * Stays null when the list is empty or no entry has isDefault equal to 1. In that case no row
     * shows the amount until a row is clicked.
     */
    private MonetizePayTypeEntity.PayConfig selectedConfig;

    private boolean expanded = false;

    public MonetizePayTypeAdapter(Context context, List<MonetizePayTypeEntity.PayConfig> payConfigs){
        this.context = context;
        this.payConfigs = payConfigs;

        if (EmptyCheckUtils.isListNotEmpty(payConfigs)) {
            for (MonetizePayTypeEntity.PayConfig config : payConfigs) {
                // The loop has no break, so when several entries are flagged default the last one
                // wins.
                if (config.isDefault == 1) {
                    selectedConfig = config;
                }
            }
        }
    }

    @NonNull
    @Override
    public MonetizePayTypeAdapter.PayTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPaymentPromoteBudgetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_payment_promote_budget_layout, parent, false);
        return new PayTypeHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MonetizePayTypeAdapter.PayTypeHolder holder, int position) {
        holder.itemView.setTag(R.id.tag_position_key, position);
        MonetizePayTypeEntity.PayConfig config = payConfigs.get(position);
        holder.binding.titleText.setText(config.payName);
        // Pay codes other than wxpay and alipay leave the icon resource at 0.
        int icon = 0;
        if ("wxpay".equals(config.payCode)) {
            icon = R.drawable.paymeng_wechat;
        }else if ("alipay".equals(config.payCode)) {
            icon = R.drawable.paymeng_zfb;
        }
        holder.binding.budgetIcon.setImageResource(icon);
        holder.binding.arrowIcon.setSelected(config.equals(selectedConfig));
        if (config.equals(selectedConfig)) {
            holder.binding.valueText.setVisibility(View.VISIBLE);
            // Negative amounts are clamped to zero before formatting, so -3.5 is shown as 0.
            float payAmount = Math.max(needPayAmount, 0f);
            String money = String.format(context.getString(R.string.str_need_payment_format), NumberFormatUtils.formatTwoDecimalsFloat(payAmount));
            holder.binding.valueText.setText(money);
        }else {
            holder.binding.valueText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        if (payConfigs != null) {
            // Collapsed mode shows at most one row: a list of three gives 1 and an empty list
            // gives 0. Expanded mode gives all three.
            return expanded ? payConfigs.size() : Math.min(payConfigs.size(), 1);
        }

        return 0;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    public void setNeedPayAmount(float needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public MonetizePayTypeEntity.PayConfig getSelectedConfig() {
        return selectedConfig;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public class PayTypeHolder extends RecyclerView.ViewHolder {

        ItemPaymentPromoteBudgetBinding binding;
        public PayTypeHolder(@NonNull ItemPaymentPromoteBudgetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Position comes from the tag written in onBindViewHolder. The click replaces
                    // the previous choice, and the full redraw moves the arrow and the amount line
                    // to the new row.
                    int position = (int) binding.getRoot().getTag(R.id.tag_position_key);
                    selectedConfig = payConfigs.get(position);
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
