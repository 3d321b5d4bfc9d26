/*
 * Shows one row per SKU with colour, size, a stock-state radio group and a scheduling area, and
 * writes the user's radio choice straight back into the skus entries. onBindViewHolder stores the
 * row position as a tag on the radio group and on the modify layout, and the Holder's click
 * handlers read that tag to find which entry to change or which position to pass to
 * OnSchedulingModifyListener. The stockStatus codes 0, 3 and 1 map to the same three radio buttons
 * when binding and when clicking, and only code 1 shows the scheduling area.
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
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.WaitToConfirmStockEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认库存页面sku列表adapter
 */
public class ConfirmStockSkuAdapter extends RecyclerView.Adapter<ConfirmStockSkuAdapter.Holder> {

    private List<WaitToConfirmStockEntity.RecordListBean.SkuListBean> skus = new ArrayList<>();
    private Context context;
    private OnSchedulingModifyListener listener;

    ConfirmStockSkuAdapter(Context context) {
        this.context = context;
    }

    void setListener(OnSchedulingModifyListener listener) {
        this.listener = listener;
    }

    public void setData(List<WaitToConfirmStockEntity.RecordListBean.SkuListBean> skuList) {
        skus.clear();
        skus.addAll(skuList);
    }


    @Override
    public int getItemCount() {
        return skus == null ? 0 : skus.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WaitToConfirmStockEntity.RecordListBean.SkuListBean skuBean = skus.get(position);
        // Tags are set before the null check so that even a row with a null entry holds its
        // current position, since a recycled holder's handlers would otherwise act on its previous
        // row.
        holder.mStockStateRg.setTag(position);
        holder.mSchedulingModifyLayout.setTag(position);
        if (skuBean == null) {
            return;
        }
        holder.mGoodsColorTv.setText(EmptyCheckUtils.nullToEmpty(skuBean.colorName));
        holder.mGoodsSizeTv.setText(EmptyCheckUtils.nullToEmpty(skuBean.sizeName));
        // stockStatus drives both the checked button and the scheduling area: 1 checks
        // rb_status_scheduling and shows mSchedulingRl, while 0 checks rb_status_in_stock and
        // hides it.
        checkStockStatus(holder.mStockStateRg, skuBean.stockStatus);
        holder.mSchedulingRl.setVisibility(skuBean.stockStatus == 1 ? View.VISIBLE : View.GONE);
        holder.mSchedulingInfoTv.setText(EmptyCheckUtils.nullToEmpty(skuBean.dealOrderTypeStr));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.confirm_stock_sku_list_item, viewGroup, false);
        return new Holder(itemView);
    }

    /**
     * Any code other than 0, 3 or 1 leaves the group's current check as it is, which on a recycled
     * row is whatever the previous entry set.
     */
    private void checkStockStatus(RadioGroup rg, int stockStatus) {
        switch (stockStatus) {
            case 0:
                rg.check(R.id.rb_status_in_stock);
                break;
            case 3:
                rg.check(R.id.rb_status_out_of_stock);
                break;
            case 1:
                rg.check(R.id.rb_status_scheduling);
                break;
            default:
                break;
        }
    }


    class Holder extends RecyclerView.ViewHolder {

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
            // Each child of the radio group gets its own listener, so onStockStateChanged receives
            // the clicked button and can switch on its id.
            for (int i = 0; i < mStockStateRg.getChildCount(); i++) {
                mStockStateRg.getChildAt(i).setOnClickListener(v -> onStockStateChanged(v));
            }
            mSchedulingModifyLayout.setOnClickListener(v -> onSchedulingModifyClick(v));
        }

        @SensorsDataInstrumented
        private void onStockStateChanged(View v) {
            // The position comes from the radio group's tag written in onBindViewHolder, not from
            // the holder's adapter position.
            int position = (int) mStockStateRg.getTag();
            if (skus.get(position) == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int key = v.getId();
            switch (key) {
                case R.id.rb_status_in_stock:
                    skus.get(position).stockStatus = 0;
                    break;
                case R.id.rb_status_out_of_stock:
                    skus.get(position).stockStatus = 3;
                    break;
                case R.id.rb_status_scheduling:
                    skus.get(position).stockStatus = 1;
                    break;
                default:
                    break;

            }
            // Visibility is updated on this row directly instead of rebinding; for an unknown id
            // stockStatus keeps its old value and visibility follows that value.
            mSchedulingRl.setVisibility(skus.get(position).stockStatus == 1
                    ? View.VISIBLE : View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onSchedulingModifyClick(View v) {
            // The modify layout's tag holds the bound position; without a listener only the click
            // tracking runs.
            int position = (int) v.getTag();
            if (listener != null) {
                listener.onSchedulingModify(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    interface OnSchedulingModifyListener {
        void onSchedulingModify(int position);
    }
}
