/*
 * Renders a user's coupons as RecyclerView cards, shown either all usable or all invalid according
 * to one flag given at construction. For each row it builds the validity date range and a tip
 * naming the sites the coupon is limited to, with those names highlighted. It also fills in the
 * name and type text, and the amount in the form that matches the coupon's denomination type. The
 * use button of a usable card opens MainActivity and posts a TabSwitchEvent on the default
 * EventBus.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.entity.UserCouponEntity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class UserCouponAdapter extends RecyclerView.Adapter<UserCouponAdapter.UserCouponHolder> {

    private Context context;
    private List<UserCouponEntity.UserCouponItem> coupons;
    /**
     * Applies to every row alike; this adapter does no per-coupon validity check.
     */
    private boolean enabled;


    public UserCouponAdapter(Context context, List<UserCouponEntity.UserCouponItem> coupons, boolean enabled) {
        this.context = context;
        this.coupons = coupons;
        this.enabled = enabled;
    }


    @Override
    public void onBindViewHolder(@NonNull UserCouponHolder holder, int position) {
        UserCouponEntity.UserCouponItem coupon = coupons.get(position);
        // Both timestamps go through the same pattern and are joined by a hyphen, giving text
        // shaped like yyyy.MM.dd-yyyy.MM.dd.
        String couponRange = DateUtils.formatMillis(coupon.couponBeginTime, "yyyy.MM.dd") + "-" + DateUtils.formatMillis(coupon.couponEndTime, "yyyy.MM.dd");  //时间使用范围
        // couponSiteNames is substituted into the str_limit_site_user format string.
        // setHighlightText is then given the same names so it can colour just that part of the
        // result #333333.
        String tipStr = String.format(context.getString(R.string.str_limit_site_user), coupon.couponSiteNames);       //站点请求使用的提示语
        StringUtils.setHighlightText(holder.tvCouponExplain, tipStr, coupon.couponSiteNames, Color.parseColor("#333333"), 0, true);

        holder.tvCouponDate.setText(couponRange);
        holder.tvCouponName.setText(coupon.couponName);
        holder.tvCouponType.setText(coupon.couponTypeText);
        // Type 1 shows couponDiscount and hides the unit label; any other value, including 0,
        // shows couponAmount with the unit visible.
        if (coupon.couponDenominationType == 1) {
            //折扣券
            holder.tvAmount.setText(coupon.couponDiscount);
            holder.tvUnit.setVisibility(View.GONE);
        } else {
            //抵用券
            holder.tvAmount.setText(coupon.couponAmount);
            holder.tvUnit.setVisibility(View.VISIBLE);
        }

        // Setting every affected view in both branches keeps the card correct whatever state the
        // inflated layout or an earlier binding left it in.
        if (enabled) {
            holder.rlCouponLayout.setEnabled(true);
            holder.tvUnit.setEnabled(true);
            holder.tvAmount.setEnabled(true);
            holder.tvToUse.setVisibility(View.VISIBLE);
            holder.ivInvalid.setVisibility(View.GONE);
            holder.tvCouponType.setEnabled(true);
            holder.viewInvalidMask.setVisibility(View.GONE);
        } else {
            holder.rlCouponLayout.setEnabled(false);
            holder.tvUnit.setEnabled(false);
            holder.tvAmount.setEnabled(false);
            // Hiding tvToUse keeps invalid coupons away from the click handler, since that button
            // carries the only listener set on the card.
            holder.tvToUse.setVisibility(View.GONE);
            holder.ivInvalid.setVisibility(View.VISIBLE);
            holder.tvCouponType.setEnabled(false);
            holder.viewInvalidMask.setVisibility(View.VISIBLE);
        }
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {

        // Zero unless EmptyCheckUtils reports the list as non-empty.
        return EmptyCheckUtils.isListNotEmpty(coupons) ? coupons.size() : 0;
    }

    @NonNull
    @Override
    public UserCouponHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.user_coupon_item, viewGroup, false);
        return new UserCouponHolder(itemView);
    }

    /**
     * Static, so the listener cannot reach adapter state and takes its Context from the clicked
     * view.
     */
    public static class UserCouponHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.rl_coupon_layout)
        RelativeLayout rlCouponLayout;
        @Bind(R.id.tv_unit)
        TextView tvUnit;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_coupon_name)
        TextView tvCouponName;
        @Bind(R.id.tv_coupon_explain)
        TextView tvCouponExplain;
        @Bind(R.id.tv_coupon_date)
        TextView tvCouponDate;
        @Bind(R.id.tv_to_use)
        TextView tvToUse;
        @Bind(R.id.iv_invalid)
        ImageView ivInvalid;
        @Bind(R.id.tv_coupon_type)
        TextView tvCouponType;
        @Bind(R.id.view_invalid_mask)
        View viewInvalidMask;


        public UserCouponHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvToUse.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The intent carries no extras; the tab choice travels separately, as the
                    // TabSwitchEvent posted right after the activity is started.
                    Intent intent = new Intent(v.getContext(), MainActivity.class);
                    v.getContext().startActivity(intent);
                    TabSwitchEvent event = new TabSwitchEvent();
                    event.tabIndex = 2;
                    EventBus.getDefault().post(event);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
