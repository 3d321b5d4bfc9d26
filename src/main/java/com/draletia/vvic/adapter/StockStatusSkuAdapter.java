/*
 * Lists SKU rows whose stock status can be switched between three radio options, and groups
 * consecutive rows that share an itemIndex into one visual card. onBindViewHolder stores the row
 * position as a tag on the radio group and on the scheduling view. Click handlers created once per
 * Holder read that tag to find the entry to change. A status click writes the new stockStatus
 * straight into that entry object, which is the caller's own object, and shows the scheduling row
 * only for status 1.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ModifyStockStatusEntity;

import java.util.ArrayList;
import java.util.List;

public class StockStatusSkuAdapter extends RecyclerView.Adapter<StockStatusSkuAdapter.Holder> {
    private List<ModifyStockStatusEntity.OrderListBean.SkuListBean> skuItems = new ArrayList<>();
    private Context context;
    /**
     * Optional; while it is null, scheduling clicks are only tracked and go nowhere else.
     */
    private OnSchedulingModifyListener listener;

    StockStatusSkuAdapter(Context context) {
        this.context = context;
    }

    /**
     * 选中库存状态
     */
    private void checkStockStatus(RadioGroup group, int stockStatus) {
        // Negative values, and any value other than 0, 1 or 3, clear the group's current check.
        //  0在库 1调货 3无货
        switch (stockStatus) {
            case 0:
                group.check(R.id.rb_status_in_stock);
                break;
            case 3:
                group.check(R.id.rb_status_out_of_stock);
                break;
            case 1:
                group.check(R.id.rb_status_scheduling);
                break;
            default:
                group.clearCheck();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return skuItems == null ? 0 : skuItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        ModifyStockStatusEntity.OrderListBean.SkuListBean skuItem = skuItems.get(position);

        // The tags are set before the null check, so the click handlers always find this row's
        // position even for a null entry. For a null entry the radio handler then changes nothing.
        holder.mStockStateRg.setTag(position);
        holder.mSchedulingModifyLayout.setTag(position);

        if (skuItem == null) {
            return;
        }
        // The goods number shows only on the first row of a run of equal itemIndex values; for
        // indexes [4, 4, 7] it shows on rows 0 and 2.
        holder.mGoodsNoTv.setVisibility(position == 0 || skuItem.itemIndex != skuItems.get(position - 1).itemIndex ?
                View.VISIBLE : View.GONE);
        holder.mGoodsNoTv.setText(EmptyCheckUtils.nullToEmpty(skuItem._itemSn_));
        holder.mGoodsColorTv.setText(EmptyCheckUtils.nullToEmpty(skuItem.color));
        holder.mGoodsSizeTv.setText(EmptyCheckUtils.nullToEmpty(skuItem.size));

        checkStockStatus(holder.mStockStateRg, skuItem.stockStatus);

        holder.mSchedulingRl.setVisibility(skuItem.stockStatus == 1 ? View.VISIBLE : View.GONE);
        holder.mSchedulingInfoTv.setText(EmptyCheckUtils.nullToEmpty(skuItem.dealOrderTypeStr));

        // The cast succeeds only while mContentBgLayout's params are RecyclerView.LayoutParams,
        // that is, while it is the row's root view.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContentBgLayout.getLayoutParams();
        // With itemIndex [4, 4, 4, 7], where the 4s have skuListSize 3 and the 7 has 1: row 0 gets
        // the top background, row 1 the flat colour, row 2 the bottom background with 12dp, and
        // row 3 the full background with 16dp. A group ending the whole list also gets 16dp. The
        // skuListSize check runs first, so it wins over the neighbour comparison.
        if (skuItem.skuListSize == 1) {
            holder.mContentBgLayout.setBackgroundResource(R.drawable.sku_list_item_bg);
            layoutParams.bottomMargin = DensityUtils.dpToPx(context, 16);
        } else if (position != 0 && skuItem.itemIndex == skuItems.get(position - 1).itemIndex) {
            if (position != skuItems.size() - 1 && skuItem.itemIndex == skuItems.get(position + 1).itemIndex) {
                holder.mContentBgLayout.setBackgroundColor(context.getResources().getColor(R.color.color_shop_send_goods_item_bg_color));
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
            } else {
                holder.mContentBgLayout.setBackgroundResource(R.drawable.sku_list_item_bottom_bg);
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = DensityUtils.dpToPx(context, position == skuItems.size() - 1 ? 16 : 12);
            }
        } else {
            holder.mContentBgLayout.setBackgroundResource(R.drawable.sku_list_item_top_bg);
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
        }

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.stock_sku_list_item, parent, false);
        return new Holder(view);
    }

    void setListener(OnSchedulingModifyListener listener) {
        this.listener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_content_bg)
        LinearLayout mContentBgLayout;
        @Bind(R.id.tv_goods_no)
        TextView mGoodsNoTv;
        @Bind(R.id.tv_goods_color)
        TextView mGoodsColorTv;
        @Bind(R.id.tv_goods_size)
        TextView mGoodsSizeTv;
        @Bind(R.id.rg_stock_state)
        RadioGroup mStockStateRg;

        @Bind(R.id.rl_scheduling)
        RelativeLayout mSchedulingRl;
        @Bind(R.id.tv_scheduling_info)
        TextView mSchedulingInfoTv;
        @Bind(R.id.ll_scheduling_modify)
        LinearLayout mSchedulingModifyLayout;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Each radio child gets one listener per holder. The row it acts on is read from the
            // group's tag at click time, so a recycled holder always acts on its current row.
            for (int i = 0; i < mStockStateRg.getChildCount(); i++) {
                mStockStateRg.getChildAt(i)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                int position = (int) mStockStateRg.getTag();
                                if (skuItems.get(position) == null) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    return;
                                }
                                // A child with any other id leaves stockStatus as it was, but the
                                // scheduling row's visibility is still refreshed from it.
                                switch (view.getId()) {
                                    case R.id.rb_status_in_stock:
                                        skuItems.get(position).stockStatus = 0;
                                        break;
                                    case R.id.rb_status_out_of_stock:
                                        skuItems.get(position).stockStatus = 3;
                                        break;
                                    case R.id.rb_status_scheduling:
                                        skuItems.get(position).stockStatus = 1;
                                        break;
                                    default:
                                        break;
                                }
                                // Only this row's scheduling view is updated; the adapter is not
                                // notified, so other rows keep what they last drew.
                                mSchedulingRl.setVisibility(skuItems.get(position).stockStatus == 1 ?
                                        View.VISIBLE : View.GONE);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
            }

            mSchedulingModifyLayout.setOnClickListener(this::onSchedulingModifyClick);
        }


        @SensorsDataInstrumented
        private void onSchedulingModifyClick(View view) {
            // Reads the position stored by onBindViewHolder, which is the index into skuItems
            // passed to the listener.
            int position = (int) view.getTag();
            if (listener != null) {
                listener.onSchedulingModify(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * addAll copies references only, so the entries remain the caller's objects. A null list
     * throws after the old rows are already cleared, and no notify call follows.
     */
    public void setData(List<ModifyStockStatusEntity.OrderListBean.SkuListBean> skuEntities) {
        this.skuItems.clear();
        this.skuItems.addAll(skuEntities);
    }

    /**
     * index is the row's adapter position, as stored in the view tag.
     */
    interface OnSchedulingModifyListener {
        void onSchedulingModify(int index);
    }
}
