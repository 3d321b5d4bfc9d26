/*
 * Lists customer stock cancellations, one row per item, showing its image, product number, cancel
 * text and an inline list of SKU lines. Each bind rebuilds the SKU area by inflating one child
 * layout per SKU into a LinearLayout instead of using a nested RecyclerView. A tap on the info
 * text passes the row's position, read from a tag set during binding, to the optional
 * OnItemChildClickListener, and is then reported to the Sensors Data click tracker.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StockCustomerCancelRespEntity;

import java.util.List;

public class StockCustomerCancelAdapter extends RecyclerView.Adapter<StockCustomerCancelAdapter.Holder> {
    private List<StockCustomerCancelRespEntity.Item> items;
    private Context context;
    private StockTodayAdapter.OnItemChildClickListener listener;

    public StockCustomerCancelAdapter(Context context, List<StockCustomerCancelRespEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockCustomerCancelRespEntity.Item item = items.get(position);
        ImageLoader.getInstance().loadUrl(context, DensityUtils.getImageUrl(0, item.imgPath)).into(holder.mStockAvatarIv);
        holder.mStockNumTv.setText(item.productNo);
        // The position is stored on the view because the click listener is created once in the
        // holder's constructor, while the holder is later rebound to different positions.
        holder.mStockInfoTv.setTag(position);
        holder.mStockCancelContentTv.setText(item.cancelContent);
        bindSkuViews(holder.mStockLayout, item.skuList);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.stock_cancel_list_item, parent, false);
        return new Holder(rootView);
    }

    private void bindSkuViews(LinearLayout viewGroup, List<StockCustomerCancelRespEntity.SkuItem> skuList) {
        // Clearing is needed because a recycled holder still carries the SKU rows of the item it
        // showed before; a null or empty skuList leaves the container empty.
        viewGroup.removeAllViews();
        if (skuList == null || skuList.isEmpty()) return;
        // After removeAllViews the child count is 0, so the loop always starts at the first SKU;
        // three SKUs produce rows at indexes 0, 1 and 2.
        int position = viewGroup.getChildCount();
        for (; position < skuList.size(); position++) {
            View child = LayoutInflater.from(context).inflate(R.layout.stock_product_size_item, null);
            viewGroup.addView(child);
            TextView mModelTv = child.findViewById(R.id.stock_size_item_tv_model);
            TextView mNumTv = child.findViewById(R.id.stock_size_item_tv_num);
            TextView mPriceTv = child.findViewById(R.id.stock_size_item_tv_price);
            StockCustomerCancelRespEntity.SkuItem skuItem = skuList.get(position);
            mModelTv.setText(skuItem.goodInfos);
            mNumTv.setText(String.valueOf(skuItem.num));
            // The price is turned into a string with String.valueOf and passed as the format
            // argument of the stock_item_price resource.
            mPriceTv.setText(context.getString(R.string.stock_item_price, String.valueOf(skuItem.skuPrice)));
        }
    }

    public void setOnItemChildClickListener(StockTodayAdapter.OnItemChildClickListener listener) {
        this.listener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.stock_item_avatar_iv)
        ImageView mStockAvatarIv;
        @Bind(R.id.stock_item_tv_num)
        TextView mStockNumTv;
        @Bind(R.id.stock_item_tv_info)
        TextView mStockInfoTv;
        @Bind(R.id.stock_item_tv_cancel_content)
        TextView mStockCancelContentTv;
        @Bind(R.id.stock_item_lyt_items_group)
        LinearLayout mStockLayout;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mStockInfoTv.setOnClickListener(v -> onInfoClick(v));
        }

        @SensorsDataInstrumented
        private void onInfoClick(View view) {
            // The value is the adapter position written in onBindViewHolder; the listener is
            // optional, but the click is tracked in every case.
            int position = (Integer) view.getTag();
            if (listener != null)
                listener.onItemChildClick(view, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
