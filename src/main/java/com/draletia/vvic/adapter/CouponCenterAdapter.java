/*
 * Renders a list of coupons, each row showing the coupon's texts, an ID line and a use-state
 * label, with two clickable parts. tvToUes passes the coupon to OnCouponClickListener, and
 * viewCheckHot opens a MessageDialog with the coupon's description. Both click handlers find their
 * coupon through the position that onBindViewHolder stores on the row view under tag_position_key.
 * Each handler sends an analytics event with the coupon's sensorData click data when that data is
 * present. couponStatus decides both the row's selected state and whether tvToUes is shown.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.base.dialog.MessageDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CouponCenterEntity;

import java.util.List;

/**
 * 优惠券中心adapter
 */
public class CouponCenterAdapter extends RecyclerView.Adapter<CouponCenterAdapter.CouponViewHolder> {

    private Context context;
    /**
     * Holds the caller's list reference without copying; null gives zero rows.
     */
    private List<CouponCenterEntity.Coupon> coupons;
    private OnCouponClickListener listener;

    public CouponCenterAdapter(Context context, List<CouponCenterEntity.Coupon> coupons
    ) {
        this.context = context;
        this.coupons = coupons;
    }

    @NonNull
    @Override
    public CouponCenterAdapter.CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_coupon_center_layout, parent, false);
        return new CouponViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        // The position tag is rewritten on every bind, so handlers created once in the holder
        // constructor read the row currently shown.
        holder.itemView.setTag(R.id.tag_position_key, position);
        CouponCenterEntity.Coupon coupon = coupons.get(position);
        // isSelect is true only for couponStatus 10 or 20, and setSelected runs on every bind, so
        // a recycled row never keeps the previous coupon's selected state.
        boolean isSelect = coupon.couponStatus == 10 ||
                coupon.couponStatus == 20;
        holder.itemView.setSelected(isSelect);
        holder.tvCouponType.setText(coupon.couponTypeText);
        holder.tvPrice.setText(coupon.discountAmount);
        holder.tvThreshold.setText(coupon.discountCondition);
        // The ID gets a fixed prefix, so a couponId of 123 displays as "ID 123".
        holder.tvCouponId.setText("ID " + coupon.couponId);
        holder.tvCouponName.setText(coupon.couponName);
        holder.tvUserScope.setText(coupon.bizTypeText);
        holder.tvValidity.setText(coupon.validTimeText);
        holder.tvUseState.setText(coupon.couponStatusText);
        // tvToUes shows only when couponStatus is 20 and button is non-null, so a status-10 row is
        // selected but has no tvToUes.
        boolean isVisible = coupon.couponStatus == 20 &&
                coupon.button != null;
        holder.tvToUes.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_coupon_type)
        TextView tvCouponType;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_threshold)
        TextView tvThreshold;
        @Bind(R.id.tv_coupon_id)
        TextView tvCouponId;
        @Bind(R.id.tv_coupon_name)
        TextView tvCouponName;
        @Bind(R.id.tv_user_scope)
        TextView tvUserScope;
        @Bind(R.id.tv_validity)
        TextView tvValidity;
        @Bind(R.id.tv_check_rules)
        TextView tvCheckRules;
        @Bind(R.id.view_check_hot)
        View viewCheckHot;
        @Bind(R.id.tv_use_state)
        TextView tvUseState;
        @Bind(R.id.tv_to_ues)
        TextView tvToUes;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvToUes.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position is read from itemView's tag rather than from v, because
                    // onBindViewHolder sets the tag on the row view; the listener is called before
                    // the analytics tracking.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    CouponCenterEntity.Coupon coupon = coupons.get(position);
                    listener.onCouponClick(position, coupon);
                    if (coupon.sensorData != null) {
                        AnalyticsTracker.track2(coupon.sensorData.clickData, "CouponClick", "");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            viewCheckHot.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    CouponCenterEntity.Coupon coupon = coupons.get(position);
                    // The dialog is built with the adapter's context and uses the coupon's
                    // couponDescription as its body.
                    MessageDialog dialog = new MessageDialog(context, "优惠券使用说明", coupon.couponDescription,"取消");
                    dialog.show();
                    if (coupon.sensorData != null) {
                        AnalyticsTracker.track2(coupon.sensorData.clickData, "CouponinfoClick", "");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    public interface OnCouponClickListener {
        void onCouponClick(int position, CouponCenterEntity.Coupon coupon);
    }
}
