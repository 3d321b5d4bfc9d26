/*
 * Shows a list of coupons in a RecyclerView, one row per coupon with its name and amount.
 * onCreateViewHolder inflates the row layout and the holder binds its text views, then
 * onBindViewHolder fills them from the coupon at that position. The adapter keeps the list
 * reference it was given, so changes to that list show only after the adapter is notified.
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

import com.draletia.vvic.R;
import com.draletia.vvic.entity.StallGetMemberSkuEntity;

import java.util.List;

public class BuyMemberCouponAdapter extends RecyclerView.Adapter<BuyMemberCouponAdapter.CouponViewHolder> {

    private Context mContext;
    private List<StallGetMemberSkuEntity.CouponItem> couponList;

    public BuyMemberCouponAdapter(Context context, List<StallGetMemberSkuEntity.CouponItem> couponList) {
        mContext = context;
        this.couponList = couponList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return couponList == null ? 0 : couponList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        // The row's position is stored under its own tag key on every bind, because recycled rows
        // move to new positions.
        holder.itemView.setTag(R.id.tag_position_key, position);
        StallGetMemberSkuEntity.CouponItem couponItem = couponList.get(position);
        holder.tvCouponName.setText(couponItem.couponName);
        String rmbReduce = mContext.getString(R.string.str_less_rmb);
        // The text is the string resource followed directly by the amount, with no space added
        // between them.
        holder.tvCouponAmount.setText(rmbReduce + couponItem.couponAmount);
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_buy_member_coupon_layout, parent, false);
        return new CouponViewHolder(view);
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_coupon_name)
        TextView tvCouponName;
        @Bind(R.id.tv_coupon_amount)
        TextView tvCouponAmount;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
