/*
 * Lists a product's coupons, one row per Coupon, copying each coupon's text fields straight into
 * the bound Holder's views. The adapter reads the list passed to its constructor directly and
 * keeps no copy of it.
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
import com.draletia.vvic.entity.ProductDetailEntity;

import java.util.List;

public class ProductDetailCouponAdapter extends RecyclerView.Adapter<ProductDetailCouponAdapter.Holder> {
    private Context context;
    private List<ProductDetailEntity.Coupon> coupons;

    public ProductDetailCouponAdapter(Context context, List<ProductDetailEntity.Coupon> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public int getItemCount() {
        // The size is read directly, so the constructor must be given a non-null list.
        return coupons.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the list, so the row keeps its layout_width and spans the sheet.
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_product_detail_coupon_dialog_item, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ProductDetailEntity.Coupon coupon = coupons.get(position);

        // The validity line is the label followed by the begin and end times joined by a hyphen;
        // for example, begin "start" and end "end" give the label then "start-end". A null time is
        // printed as "null".
        holder.mValidTimeTv.setText(String.format("有效期：%s-%s", coupon.beginTime, coupon.endTime));
        holder.mThresholdDescTv.setText(coupon.thresholdDesc);
        holder.mDescTv.setText(coupon.description);
        holder.mNameTv.setText(coupon.name);
        holder.mAmountTv.setText(coupon.amount);
    }

    /**
     * Non-static inner holder; ButterKnife fills its five fields in the constructor, before
     * onBindViewHolder reads them.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_valid_time)
        TextView mValidTimeTv;
        @Bind(R.id.tv_threshold_desc)
        TextView mThresholdDescTv;
        @Bind(R.id.tv_desc)
        TextView mDescTv;
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.tv_amount)
        TextView mAmountTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
