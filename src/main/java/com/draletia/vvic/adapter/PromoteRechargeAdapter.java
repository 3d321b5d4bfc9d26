/*
 * Shows a list of recharge amounts as selectable rows and keeps a single selected amount.
 * onBindViewHolder formats each amount into the rmbUnit resource pattern and marks a row selected
 * when its entry equals selectedAmount. A row click, selectDefault and clearSelection change that
 * selection and redraw every row with notifyDataSetChanged. Clicks and selectDefault also report
 * the new selection to the RechargeSelectListener if one is set, while clearSelection does not.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PromoteRechargeEntity;

import java.util.List;

public class PromoteRechargeAdapter extends RecyclerView.Adapter<PromoteRechargeAdapter.RechargeViewHolder> {

    /**
     * Held by reference and may be null, in which case getItemCount reports zero rows.
     */
    private List<PromoteRechargeEntity.RechargeAmount> rechargeAmounts;
    private Context context;

    /**
     * The chosen entry, matched to rows with equals; null means nothing is selected.
     */
    private PromoteRechargeEntity.RechargeAmount selectedAmount;

    private RechargeSelectListener selectListener;

    private String rmbUnit;

    public PromoteRechargeAdapter(Context context, List<PromoteRechargeEntity.RechargeAmount> hongzuanPackages) {
        this.context = context;
        this.rechargeAmounts = hongzuanPackages;
        // Read once here, then used as a String.format pattern with the formatted amount as its
        // single argument.
        rmbUnit = context.getString(R.string.str_price_rmb_unit);
    }

    @Override
    public int getItemCount() {
        return rechargeAmounts == null ? 0 : rechargeAmounts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeViewHolder holder, int position) {
        // Holders are reused for different positions, so the tag is reset on every bind; the click
        // listener reads it to find which entry was tapped.
        holder.itemView.setTag(R.id.tag_position_key, position);
        PromoteRechargeEntity.RechargeAmount rechargeAmount = rechargeAmounts.get(position);

        holder.clContentLayout.setSelected(rechargeAmount.equals(selectedAmount));

        // The amount goes through NumberFormatUtils formatting and then stripDecimals before it
        // fills the rmbUnit pattern.
        String amountTemp = NumberFormatUtils.formatDoublePattern(rechargeAmount.amount, ",", 3, 0);

        String arg1 = NumberFormatUtils.stripDecimals(amountTemp);

        holder.tvRechargeAmount.setText(String.format(rmbUnit, arg1));
        holder.tvRechargeDesc.setText(rechargeAmount.amountDesc);
    }

    @NonNull
    @Override
    public RechargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_promote_recharge_layout, parent, false);
        return new RechargeViewHolder(view);
    }

    public void setRechargeSelectListener(RechargeSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * 清除选中
     */
    public void clearSelection() {
        // Only redraws the rows; the listener is not told about the cleared selection.
        selectedAmount = null;
        notifyDataSetChanged();
    }

    public void selectDefault() {
        // With a null or empty list the earlier selection is kept, and that value, possibly null,
        // is what the listener receives.
        if (EmptyCheckUtils.isListNotEmpty(rechargeAmounts)) {
            selectedAmount = rechargeAmounts.get(0);
        }
        notifyDataSetChanged();
        if (selectListener != null) {
            selectListener.onRechargeSelected(selectedAmount);
        }
    }

    /**
     * An inner class, so its click handler reads and writes the adapter's rechargeAmounts,
     * selectedAmount and selectListener directly.
     */
    public class RechargeViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cl_content_layout)
        ConstraintLayout clContentLayout;

        @Bind(R.id.tv_recharge_amount)
        TextView tvRechargeAmount;

        @Bind(R.id.tv_recharge_desc)
        TextView tvRechargeDesc;

        public RechargeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Uses the position stored by the latest onBindViewHolder; the cast unboxes
                    // the Integer tag.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    selectedAmount = rechargeAmounts.get(position);
                    // A full redraw is needed because the previously selected row, wherever it is
                    // in the list, must lose its selected state.
                    notifyDataSetChanged();
                    if (selectListener != null) {
                        selectListener.onRechargeSelected(selectedAmount);
                    }
                    // The analytics click record is taken after the selection change and the
                    // listener call.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    public interface RechargeSelectListener {
        void onRechargeSelected(PromoteRechargeEntity.RechargeAmount amount);
    }

}
