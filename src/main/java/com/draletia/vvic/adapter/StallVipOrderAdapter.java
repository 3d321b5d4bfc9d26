/*
 * Lists VIP purchase options and keeps at most one of them checked. onBindViewHolder fills a row
 * from its SKU: the period count, the sale price, the struck-through original price, the discount,
 * a check icon chosen by isChecked, and a unit label chosen by periodType. It also stores the
 * row's position as the item view's tag. The holder's click handler reads that tag back, then
 * moves the checked flag to the tapped SKU. The checked state lives on the SKU objects in the
 * caller's list, so the caller can read the choice from that same list.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StallSkuListEntity;

import java.util.List;

public class StallVipOrderAdapter extends RecyclerView.Adapter<StallVipOrderAdapter.Holder> {

    /**
     * periodType value that selects the month label; 1 selects the day label, and any other value
     * falls through to the year label.
     */
    private static final int PERIOD_MONTH = 2;

    private Context context;

    private List<StallSkuListEntity.SkuList> skuList;

    private static final boolean ENABLED = false;

    private static final int PERIOD_DAY = 1;
    public StallVipOrderAdapter(Context context,List<StallSkuListEntity.SkuList> skuList) {
        this.context = context;
        this.skuList = skuList;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return skuList == null ? 0 : skuList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StallSkuListEntity.SkuList sku = skuList.get(position);
        // Only the count is shown, for example 3; the unit comes from the label set at the end of
        // this method.
        holder.mVipDayTv.setText(String.valueOf(sku.period));
        holder.mPriceTv.setText(sku.salePriceText);
        // A null original price is formatted as an empty string instead of the text null.
        holder.mOriginPriceTv.setText(String.format(
                context.getString(R.string.stall_vip_unit_with_text),
                EmptyCheckUtils.nullToEmpty(sku.originalPriceText)));
        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing, so
        // the row's original price is drawn crossed out.
        holder.mOriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG); //加删除线


        holder.mDiscountTv.setText(EmptyCheckUtils.nullToEmpty(sku.discountText));
        if (!sku.isChecked){
            holder.mCheckIv.setBackground(ContextCompat.getDrawable(context, R.drawable.buy_card_off));
        }else {
            holder.mCheckIv.setBackground(ContextCompat.getDrawable(context, R.drawable.buy_card_on));
        }

        // For example, periodType 2 shows the month label, while 0 or 3 shows the year label.
        int period = sku.periodType;
        if (period == PERIOD_DAY) {
            holder.mDateTv.setText(context.getString(R.string.stall_vip_day));
        } else if (period == PERIOD_MONTH) {
            holder.mDateTv.setText(context.getString(R.string.stall_vip_month));
        } else
            holder.mDateTv.setText(context.getString(R.string.stall_vip_year));

        // Stored as a boxed Integer; onItemClick turns it back into a number through toString and
        // parseInt.
        holder.itemView.setTag(position);

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.item_stall_vip_order, viewGroup, false);
        return new Holder(rootView);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_vip_day)
        TextView mVipDayTv;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.tv_origin_price)
        TextView mOriginPriceTv;
        @Bind(R.id.tv_discount)
        TextView mDiscountTv;
        @Bind(R.id.tv_date)
        TextView mDateTv;
        @Bind(R.id.iv_check)
        ImageView mCheckIv;

        public Holder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this::onItemClick);
        }


        @SensorsDataInstrumented
        private void onItemClick(View v){
            int position = Integer.parseInt(v.getTag().toString());

            if (!skuList.get(position).isChecked){
                for (int i = 0; i < skuList.size(); i++) {
                    if (i == position)
                        skuList.get(i).isChecked = true;
                    else
                        skuList.get(i).isChecked = false;
                }
                // The whole list is refreshed, since both the old and the new checked rows must
                // redraw their icons.
                notifyDataSetChanged();
            }

            // The tap is tracked whether or not the selection changed.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
