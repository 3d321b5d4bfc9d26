/*
 * Shows waiting stock items. Each row gets an image, a product number, a check control and one
 * child view per SKU with goods info, count, price and a tips line. The tips line is built from
 * the SKU's lack and QC counts. An edit-mode flag decides whether the check control is visible. It
 * is read only during binding, so setEditMode takes effect when rows are next bound. Taps on the
 * check area and the info text pass their tagged position to a
 * StockTodayAdapter.OnItemChildClickListener, so the caller tells the two apart by the view it
 * receives.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.draletia.vvic.entity.StockWaitingRespEntity;

import java.util.List;

public class StockWaitingAdapter extends RecyclerView.Adapter<StockWaitingAdapter.Holder> {

    private Context context;
    private List<StockWaitingRespEntity.Item> items;

    /**
     * This is the listener type from StockTodayAdapter, so both adapters can share one callback.
     */
    private StockTodayAdapter.OnItemChildClickListener clickListener;

    /**
     * Read in onBindViewHolder only. Changing it does not redraw rows by itself.
     */
    private boolean isEditMode = false;

    public StockWaitingAdapter(Context context, List<StockWaitingRespEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.stock_waiting_list_item, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockWaitingRespEntity.Item item = items.get(position);
        //加载图片
        ImageLoader.getInstance().loadUrl(context, DensityUtils.formatImageUrl(0, item.imgPath))
                .into(holder.mStockAvatarIv);

        holder.mStockNumTv.setText(item.productNo);
        // GONE also removes the check area from layout, not just hides it.
        holder.mCheckLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // The position is stored on the clickable check area itself, because that view is what
        // onCheckClick receives.
        holder.mCheckLayout.setTag(position);
        // The icon mirrors the item's isCheck flag on every bind. This keeps a recycled holder
        // from showing another item's state.
        holder.mCheckIv.setImageResource(item.isCheck ? R.drawable.stock_check : R.drawable.stock_uncheck);
        holder.mStockInfoTv.setTag(position);

        bindSkuItems(holder.mStockLayout, item.skuList);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    private void bindSkuItems(LinearLayout lytGroup, List<StockWaitingRespEntity.SkuItem> skuItems) {
        // Recycled holders carry the previous item's SKU rows, so they are cleared first.
        lytGroup.removeAllViews();
        if (skuItems != null && !skuItems.isEmpty()) {
            int num = skuItems.size();
            // Starts at 0 after removeAllViews, so every SKU gets its own row.
            for (int index = lytGroup.getChildCount(); index < num; index++) {
                View item = LayoutInflater.from(context).inflate(R.layout.stock_product_size_item, null);
                lytGroup.addView(item);

                TextView tvModel = item.findViewById(R.id.stock_size_item_tv_model);
                TextView tvNum = item.findViewById(R.id.stock_size_item_tv_num);
                TextView tvPrice = item.findViewById(R.id.stock_size_item_tv_price);
                // The tips view takes one of four texts, chosen by which of the two counts is
                // non-zero.
                TextView tvTips = item.findViewById(R.id.stock_size_item_tv_tips_num);
                StockWaitingRespEntity.SkuItem skuItem = skuItems.get(index);
                tvModel.setText(skuItem.goodInfos);
                tvNum.setText(String.valueOf(skuItem.num));
                tvPrice.setText(context.getString(R.string.stock_item_price, String.valueOf(skuItem.skuPrice)));

                int lack = skuItem.lackNum;//缺多少件
                int qc = skuItem.qcNum;    //多少件待质检
                // Example: lack 2 and qc 1 picks the combined tips with "2" and "1". Lack 2 and qc
                // 0 picks the lack-only tips with "2". Lack 0 and qc 1 picks the QC-only tips.
                // Both 0 gives an empty text. Only zero counts as none, so a negative count still
                // shows a tip.
                if (lack != 0 && qc != 0) {
                    tvTips.setText(context.getString(R.string.stock_item_all_num_tips, String.valueOf(lack), String.valueOf(qc)));
                } else if (lack != 0) {
                    tvTips.setText(context.getString(R.string.stock_item_leak_num_tips, String.valueOf(lack)));
                } else if (qc != 0) {
                    tvTips.setText(context.getString(R.string.stock_item_qc_num_tips, String.valueOf(qc)));
                } else {
                    tvTips.setText("");
                }
            }
        }
    }

    public void setOnItemChildClickListener(StockTodayAdapter.OnItemChildClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The new mode shows after the caller refreshes the rows, for example with
     * notifyDataSetChanged.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.stock_item_avatar_iv) ImageView mStockAvatarIv;
        @Bind(R.id.stock_item_tv_num) TextView mStockNumTv;
        @Bind(R.id.stock_item_lyt_items_group) LinearLayout mStockLayout;
        @Bind(R.id.stock_item_tv_info) TextView mStockInfoTv;
        @Bind(R.id.rl_check) RelativeLayout mCheckLayout;
        @Bind(R.id.iv_check) ImageView mCheckIv;

        public Holder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Listeners are set once per holder. The current row comes from the view tags
            // refreshed in onBindViewHolder.
            mCheckLayout.setOnClickListener(this::onCheckClick);
            mStockInfoTv.setOnClickListener(this::onInfoClick);
        }

        @SensorsDataInstrumented
        private void onCheckClick(View v) {
            // This is the position tagged at the last bind. It reaches the callback even while the
            // check area is hidden, but a GONE view is not tapped.
            int position = (Integer) v.getTag();
            if (clickListener != null) {
                clickListener.onItemChildClick(v, position);
            }
            // The click is tracked after the callback, whether or not a listener exists.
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
