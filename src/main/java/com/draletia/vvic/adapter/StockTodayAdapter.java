/*
 * Shows a list of stock items in a RecyclerView. Each row gets an image, a product number and one
 * inflated child view per SKU with its goods info, count and price. The constructor keeps the
 * caller's list by reference, so the caller's later edits appear once the caller notifies the
 * adapter. Taps on the progress and info texts go through the Holder. It reads the row position
 * from the view tag set in onBindViewHolder and forwards it to the listener given to
 * setOnItemChildClickListener.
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
import com.draletia.vvic.entity.StockTodayRespEntity;

import java.util.List;

public class StockTodayAdapter extends RecyclerView.Adapter<StockTodayAdapter.Holder> {

    private Context context;
    private List<StockTodayRespEntity.Item> items;

    /**
     * Optional. When it is null, clicks are still tracked but not forwarded.
     */
    private OnItemChildClickListener clickListener;

    public StockTodayAdapter(Context context, List<StockTodayRespEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.stock_today_list_item, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockTodayRespEntity.Item item = items.get(position);
        //加载图片
        ImageLoader.getInstance().loadUrl(context, DensityUtils.formatImageUrl(0, item.imgPath))
                .into(holder.mStockAvatarIv);

        holder.mStockNumTv.setText(item.productNo);
        // The tags carry the bound position to the click handlers. Those handlers are attached
        // once in the Holder constructor, and the holder is reused for other rows, so the position
        // must be refreshed on every bind.
        holder.mStockProgressTv.setTag(position);
        holder.mStockInfoTv.setTag(position);

        // The SKU rows are rebuilt from scratch on every bind, not patched.
        bindSkuItems(holder.mStockLayout, item.skuList);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than throwing.
        return items != null ? items.size() : 0;
    }

    private void bindSkuItems(LinearLayout lytGroup, List<StockTodayRespEntity.SkuItem> skuItems) {
        // Clearing first removes rows left over from the item this holder showed before. Without
        // it, a recycled holder would keep the old item's SKUs.
        lytGroup.removeAllViews();
        if (skuItems != null && !skuItems.isEmpty()) {
            int num = skuItems.size();
            // After removeAllViews the child count is 0, so the loop covers every SKU. For three
            // SKUs it inflates indexes 0, 1 and 2.
            for (int index = lytGroup.getChildCount(); index < num; index++) {
                // The row is inflated with a null parent and added afterwards, so its root's
                // layout_ attributes are not resolved against lytGroup.
                View item = LayoutInflater.from(context).inflate(R.layout.stock_product_size_item, null);
                lytGroup.addView(item);

                TextView tvModel = item.findViewById(R.id.stock_size_item_tv_model);
                TextView tvNum = item.findViewById(R.id.stock_size_item_tv_num);
                TextView tvPrice = item.findViewById(R.id.stock_size_item_tv_price);
                StockTodayRespEntity.SkuItem skuItem = skuItems.get(index);
                tvModel.setText(skuItem.goodInfos);
                tvNum.setText(String.valueOf(skuItem.num));
                // The price is turned into text and passed as the argument of the stock_item_price
                // format string.
                tvPrice.setText(context.getString(R.string.stock_item_price, String.valueOf(skuItem.skuPrice)));
            }
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the tapped child view and the position stored in its tag. StockWaitingAdapter
     * reuses this same interface.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View v, int position);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.stock_item_avatar_iv) ImageView mStockAvatarIv;
        @Bind(R.id.stock_item_tv_num) TextView mStockNumTv;
        @Bind(R.id.stock_item_lyt_items_group) LinearLayout mStockLayout;
        @Bind(R.id.stock_item_tv_progress) TextView mStockProgressTv;
        @Bind(R.id.stock_item_tv_info) TextView mStockInfoTv;

        public Holder(@NonNull View view) {
            super(view);
            // This must come before the listener lines below, because it fills the fields they
            // use.
            ButterKnife.bind(this, view);

            mStockProgressTv.setOnClickListener(this::onProgressClick);
            mStockInfoTv.setOnClickListener(this::onInfoClick);
        }

        @SensorsDataInstrumented
        private void onProgressClick(View v) {
            // The tag holds the position from the last bind. Unboxing it relies on
            // onBindViewHolder having run for this holder.
            int position = (Integer) v.getTag();
            if (clickListener != null) {
                clickListener.onItemChildClick(v, position);
            }
            // Runs after the callback whether or not a listener is set, and reports the click to
            // the Sensors analytics helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onInfoClick(View v) {
            int position = (Integer) v.getTag();
            if (clickListener != null) {
                clickListener.onItemChildClick(v, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
