/*
 * Lists the SKUs of one warehoused item, showing per row the color and size, the price, an
 * optional struck-through original price and the count actually warehoused. The adapter owns its
 * list: setData replaces that list's contents. setData sends no change event itself, so the caller
 * has to notify the adapter before the rows redraw.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StockWarehousedEntity;

import java.util.ArrayList;
import java.util.List;

public class StockWarehousedSkuAdapter extends RecyclerView.Adapter<StockWarehousedSkuAdapter.Holder> {
    /**
     * Never reassigned, so later changes to a list passed into setData do not reach the adapter.
     */
    private List<StockWarehousedEntity.SkuListBean> skuList = new ArrayList<>();
    private Context context;

    StockWarehousedSkuAdapter(Context context){
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockWarehousedEntity.SkuListBean skuItem = skuList.get(position);
        // A null entry binds nothing and leaves whatever the recycled row showed before.
        if (null != skuItem) {
            holder.mSkuColorSizeTv.setText(String.format(context.getString(R.string.color_and_size),
                    EmptyCheckUtils.nullToEmpty(skuItem.color), EmptyCheckUtils.nullToEmpty(skuItem.size)));

            // A null or empty original price hides the view; otherwise the paint flags are
            // replaced with strike-through plus anti-aliasing, which drops any other flags the
            // paint had.
            if (!TextUtils.isEmpty(skuItem.originalPrice)) {
                holder.mSkuOriginPriceTv.setVisibility(View.VISIBLE);
                holder.mSkuOriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.mSkuOriginPriceTv.setText(String.format(context.getString(R.string.str_amount_without_space), skuItem.originalPrice));
            } else {
                holder.mSkuOriginPriceTv.setVisibility(View.GONE);
            }

            // A null price is shown as an empty amount, while num goes into the count format
            // unchanged.
            holder.mSkuAmountTv.setText(String.format(context.getString(R.string.str_amount_without_space), EmptyCheckUtils.nullToEmpty(skuItem.price)));
            holder.mWarehousedCountTv.setText(String.format(context.getString(R.string.format_actual_warehoused_count), skuItem.num));

        }
    }

    @Override
    public int getItemCount() {
        if (null == skuList) {
            return 0;
        }
        return skuList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.stock_warehoused_sku_item_layout, parent, false);
        return new Holder(itemView);
    }

    /**
     * Copies the given elements into skuList; a null argument throws from addAll, and an empty
     * list leaves zero rows.
     */
    public void setData(List<StockWarehousedEntity.SkuListBean> list){
        skuList.clear();
        skuList.addAll(list);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_sku_color_size)
        TextView mSkuColorSizeTv;
        @Bind(R.id.tv_sku_amount)
        TextView mSkuAmountTv;
        @Bind(R.id.tv_sku_origin_price)
        TextView mSkuOriginPriceTv;
        @Bind(R.id.tv_warehoused_count)
        TextView mWarehousedCountTv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
