/*
 * Shows delivery options as a single-choice list, keeping the choice in selectedPosition rather
 * than in the entries. The constructor moves the isDefault flags into that index and clears them
 * on every entry. A tap changes the index and redraws all rows. getOptionsWithDefault writes the
 * index back as the only isDefault flag on the returned list.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;

import java.util.List;

public class TbUploadDeliveryInfoAdapter extends RecyclerView.Adapter<TbUploadDeliveryInfoAdapter.DeliveryInfoHolder> {

    private Context context;
    private List<TbUploadEditInfoNewEntity.DeliveryInfoOptions> options;
    /**
     * -1 means nothing is selected; it stays -1 when no option is flagged as default.
     */
    private int selectedPosition = -1;

    public TbUploadDeliveryInfoAdapter(Context context, List<TbUploadEditInfoNewEntity.DeliveryInfoOptions> options) {
        this.context = context;
        this.options = options;
        if (EmptyCheckUtils.isListNotEmpty(this.options)) {
            for (int i = 0; i < this.options.size(); i++) {
                // If several options are flagged as default, the last one wins; for example, flags
                // at 1 and 3 leave selectedPosition at 3.
                if (this.options.get(i).isDefault) {
                    this.selectedPosition = i;
                }
                this.options.get(i).isDefault = false;
            }
        }
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    /**
     * 获取带默认选项的options
     */
    public List<TbUploadEditInfoNewEntity.DeliveryInfoOptions> getOptionsWithDefault() {
        if (options != null) {
            for (TbUploadEditInfoNewEntity.DeliveryInfoOptions option : options) {
                option.isDefault = false;
            }
        }
        // The range check skips the write when nothing is selected. The returned list is the one
        // passed to the constructor, with its entries changed in place.
        if (this.selectedPosition >= 0 && this.selectedPosition < options.size()) {
            options.get(this.selectedPosition).isDefault = true;
        }
        return options;
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryInfoHolder holder, int position) {
        TbUploadEditInfoNewEntity.DeliveryInfoOptions deliveryInfoOptions = options.get(position);
        holder.tvDisplayName.setText(deliveryInfoOptions.displayName);
        // Selection and flag visibility are set on every bind, so recycled rows drop an earlier
        // selection.
        holder.itemView.setSelected(selectedPosition == position);
        holder.ivSelectFlag.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public DeliveryInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeliveryInfoHolder(LayoutInflater.from(context).inflate(R.layout.tb_upload_delivery_info_item, parent, false));
    }

    public class DeliveryInfoHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_display_name)
        TextView tvDisplayName;
        @Bind(R.id.iv_select_flag)
        ImageView ivSelectFlag;

        public DeliveryInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // The previous index is not kept, so notifyDataSetChanged redraws every row,
                    // which clears the old selection and shows the new one.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
