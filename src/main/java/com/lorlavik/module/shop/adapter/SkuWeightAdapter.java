/*
 * Lists the SKU details held in DataAdapter's data, showing color, size and weight in kilograms,
 * with an edit button on each row. Binding stores the row position on the edit button's tag. A
 * click parses that tag, fetches the entry through getItem, and passes it to the OnEditListener
 * given to the constructor.
 */
package com.lorlavik.module.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.DataAdapter;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.ShopWeightUpdateEntity;

/**
 * 商品重量修改列表适配器
 */
public class SkuWeightAdapter extends DataAdapter<ShopWeightUpdateEntity.SkuDetail, SkuWeightAdapter.SkuViewHolder> {

    private Context context;
    private OnEditListener listener;

    public SkuWeightAdapter(Context context, OnEditListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads DataAdapter's data directly, so it must not be null when the list is drawn.
        return data.size();
    }

    @Override
    public void onBindViewHolder(SkuViewHolder holder, int position) {
        ShopWeightUpdateEntity.SkuDetail skuDetail = data.get(position);
        holder.colorView.setText(String.format("颜色:%s", skuDetail.color));
        holder.sizeView.setText(String.format("尺码:%s", skuDetail.size));
        // The weight is inserted with %s, so it appears exactly as stored, followed by the
        // kilogram label.
        holder.weightView.setText(String.format("%s（kg）", skuDetail.weight));
        // The edit click reads this tag, so it reflects the position from the most recent bind.
        holder.editView.setTag(position);
    }

    @Override
    public SkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.m_shop_update_weight_rv_item, parent, false);
        return new SkuViewHolder(view);
    }

    class SkuViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView colorView, sizeView, weightView, editView;

        public SkuViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            colorView = itemView.findViewById(R.id.tv_color);
            sizeView = itemView.findViewById(R.id.tv_size);
            weightView = itemView.findViewById(R.id.tv_weight);

            editView = itemView.findViewById(R.id.tv_edit);
            // Only the edit button reacts to clicks; the rest of the row has no listener here.
            editView.setOnClickListener(this::onEditClicked);
        }

        @SensorsDataInstrumented
        private void onEditClicked(View v) {
            // The tag is parsed through toString, which matches the Integer stored in
            // onBindViewHolder.
            int position = Integer.parseInt(v.getTag().toString());
            ShopWeightUpdateEntity.SkuDetail skuDetail = getItem(position);
            if (listener != null) {
                listener.onEdit(skuDetail);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public interface OnEditListener {
        void onEdit(ShopWeightUpdateEntity.SkuDetail skuDetail);
    }
}
