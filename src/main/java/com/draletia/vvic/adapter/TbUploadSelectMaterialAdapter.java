/*
 * Shows a single-choice list of material options, using their display names as row text. The
 * chosen index lives in selectedPosition and starts at -1 for no choice. A row click sets it from
 * the position tag written during binding and then redraws every row, so the selected state leaves
 * the old row and moves to the new one. getSelectedPosition exposes the index, and clearSelection
 * resets it.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;

import java.util.List;

/**
 * 淘宝商品上传的面料适配器
 */
public class TbUploadSelectMaterialAdapter extends RecyclerView.Adapter<TbUploadSelectMaterialAdapter.SelectMaterialViewHolder> {

    private List<TbUploadEditInfoNewEntity.MaterialOption> options;
    private Context context;

    /**
     * This is an index only, not tied to an option, so replacing or reordering the list leaves it
     * pointing at whatever now sits at that index.
     */
    private int selectedPosition = -1;

    public TbUploadSelectMaterialAdapter(Context context, List<TbUploadEditInfoNewEntity.MaterialOption> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectMaterialViewHolder holder, int position) {
        TbUploadEditInfoNewEntity.MaterialOption materialOption = options.get(position);
        holder.itemView.setTag(R.id.tag_position_key, position);
        // Selected state is set on every bind so that a recycled holder does not keep the
        // highlight of the row it showed before.
        holder.tvMaterial.setSelected(position == selectedPosition);
        holder.tvMaterial.setText(materialOption.displayName);
    }

    @NonNull
    @Override
    public SelectMaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tb_upload_select_material_item_layout, parent, false);
        return new SelectMaterialViewHolder(view);
    }

    /**
     * 清除选中状态
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public class SelectMaterialViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_material)
        TextView tvMaterial;

        public SelectMaterialViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag under tag_position_key comes from onBindViewHolder.
                    // notifyDataSetChanged rebinds every row because the previously selected row
                    // is not tracked separately.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    selectedPosition = position;
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
