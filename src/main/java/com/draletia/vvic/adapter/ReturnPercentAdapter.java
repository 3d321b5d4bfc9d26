/*
 * Lists return-ratio options for a single choice. The constructor picks the option flagged
 * defaultSelected and reports it to the listener right away. Each tap then replaces
 * selectedOption, rebinds every row so only the row equal to it shows selected, and reports the
 * new choice. selectedOption is public, so callers can also read the current choice directly.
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
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemCMSetReturnRatioBinding;
import com.draletia.vvic.entity.ShopCMReturnRuleEntity;

import java.util.List;

public class ReturnPercentAdapter extends RecyclerView.Adapter<ReturnPercentAdapter.PercentViewHolder>{

    private List<ShopCMReturnRuleEntity.ReturnPercentOptions> options;
    private Context context;

    public ShopCMReturnRuleEntity.ReturnPercentOptions selectedOption;

    public interface OnPercentSelectListener{
        void onPercentSelected(ShopCMReturnRuleEntity.ReturnPercentOptions option);
    }
    private OnPercentSelectListener listener;

    public ReturnPercentAdapter(Context context, List<ShopCMReturnRuleEntity.ReturnPercentOptions> options, OnPercentSelectListener listener){
        this.context = context;
        this.options = options;
        this.listener = listener;
        // If several options are flagged as default, the last one wins; if none is, the listener
        // is still called, with null. A null or empty list skips the callback. The listener must
        // be non-null whenever options exist, since it is called here and on every tap without a
        // check.
        if (EmptyCheckUtils.isListNotEmpty(options)){
            for (ShopCMReturnRuleEntity.ReturnPercentOptions option : options){
                if(option.defaultSelected){
                    selectedOption = option;
                }
            }
            listener.onPercentSelected(selectedOption);
        }
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PercentViewHolder holder, int position) {
        ShopCMReturnRuleEntity.ReturnPercentOptions option = options.get(position);
        holder.binding.textView.setText(option.value);
        // Every row is rebound after a tap, so setting the selected state on all rows clears the
        // old highlight as well as setting the new one.
        holder.itemView.setSelected(option.equals(selectedOption));
        holder.itemView.setOnClickListener(view -> selectOption(option, view));
    }

    @SensorsDataInstrumented
    private void selectOption(ShopCMReturnRuleEntity.ReturnPercentOptions option,View view) {
        selectedOption = option;
        // A full refresh is used because both the previous row and the new row must be redrawn,
        // and the previous position is not kept.
        notifyDataSetChanged();
        listener.onPercentSelected(selectedOption);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @NonNull
    @Override
    public PercentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCMSetReturnRatioBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_c_m_set_return_ratio, parent, false);
        return new PercentViewHolder(binding);
    }

    public class PercentViewHolder extends RecyclerView.ViewHolder {

        ItemCMSetReturnRatioBinding binding;

        public PercentViewHolder(@NonNull ItemCMSetReturnRatioBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
