/*
 * Renders a list of fee goods rows and reports taps on a row's change-fee button to an optional
 * listener. onBindViewHolder writes the row's article number, colour, size and count. It then
 * shows either one total price or the total beside a struck-through paid price, and stores the row
 * position in the button's tag. Holder is an inner class that binds its views once; on a click it
 * reads that tag back, looks up the goods in the adapter's list and passes both to
 * changeFeeListener.
 */
package com.draletia.vvic.activity.shopsend;

import android.content.Context;
import android.graphics.Paint;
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
import com.draletia.vvic.entity.FeeInfoEntity;

import java.util.List;

public class ShopSendChangeFeeAdapter extends RecyclerView.Adapter<ShopSendChangeFeeAdapter.Holder> {
    private Context context;
    /**
     * Held by reference; getItemCount reads its size, so a null list throws there.
     */
    private List<FeeInfoEntity.GoodsData> goodsList;
    private OnChangeFeeListener changeFeeListener;

    public ShopSendChangeFeeAdapter(Context context, List<FeeInfoEntity.GoodsData> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FeeInfoEntity.GoodsData goodsData = goodsList.get(position);
        // A null item leaves the recycled views with whatever the previous binding set, including
        // the old tag.
        if (goodsData != null) {
            //货号
            holder.mOrderArtoTv.setText(goodsData.artNo);
            //颜色尺码数量
            holder.mColorSizeTv.setText(String.format("%s；%s  %s%s", goodsData.color, goodsData.size, goodsData.num, context.getString(R.string.shop_send_unit_per)));
            //总价(无折扣)
            if (goodsData.paidPrice.equals(goodsData.totalPrice)) {
                // Reached only when paidPrice equals totalPrice; paidPrice must be non-null or the
                // equals check throws.
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mRePriceTv.setVisibility(View.GONE);
                holder.mOldPriceTv.setVisibility(View.GONE);
                holder.mPriceTv.setText(String.format("￥%s", goodsData.totalPrice));
                //折扣后总价
            } else {
                // When they differ, the total goes in mRePriceTv and the paid price goes, struck
                // through, in mOldPriceTv.
                holder.mPriceTv.setVisibility(View.GONE);
                holder.mRePriceTv.setVisibility(View.VISIBLE);
                holder.mOldPriceTv.setVisibility(View.VISIBLE);
                holder.mRePriceTv.setText(String.format("￥%s", goodsData.totalPrice));
                holder.mOldPriceTv.setText(String.format("￥%s", goodsData.paidPrice));
                // setFlags replaces all paint flags with these two, keeping anti-aliasing
                // alongside the strike-through.
                holder.mOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

            // The click listener reads this tag back, so it is rewritten on every bind as recycled
            // holders move to new positions.
            holder.mChangeFeeTv.setTag(position);

        }

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        View view = View.inflate(context, R.layout.shop_change_fee_item, null);
        return new Holder(view);
    }


    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_order_arto)
        TextView mOrderArtoTv;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.tv_re_price)
        TextView mRePriceTv;
        @Bind(R.id.tv_old_price)
        TextView mOldPriceTv;
        @Bind(R.id.tv_change_fee)
        TextView mChangeFeeTv;
        @Bind(R.id.tv_color_size)
        TextView mColorSizeTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mChangeFeeTv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // Uses the position stored at bind time rather than the holder's adapter
                    // position, and looks up the goods at that index in the shared list.
                    int position = (int) mChangeFeeTv.getTag();
                    FeeInfoEntity.GoodsData goodsData = goodsList.get(position);
                    // With no listener set, the tap is only tracked.
                    if (changeFeeListener != null) {
                        changeFeeListener.onChangeFee(goodsData, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }
    }

    /**
     * Can be set after holders exist, since each click reads the field when the tap happens.
     */
    public void setOnChangeFeeListener(OnChangeFeeListener changeFeeListener) {
        this.changeFeeListener = changeFeeListener;
    }

    public interface OnChangeFeeListener {
        void onChangeFee(FeeInfoEntity.GoodsData goodsData, int position);
    }

}
