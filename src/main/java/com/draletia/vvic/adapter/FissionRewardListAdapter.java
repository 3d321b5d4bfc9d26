/*
 * Lists exchangeable rewards in a RecyclerView, one RewardInfoEntity per row. onBindViewHolder
 * writes the reward's amount, name, limit, validity and cost texts into a RewardViewHolder. It
 * also attaches an exchange click handler that passes the reward to the registered
 * OnExchangeClickListener. The listener field is read when the click happens, so it can be set
 * before or after rows are bound.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.draletia.vvic.entity.FissionRewardInfoEntity.RewardInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class FissionRewardListAdapter extends RecyclerView.Adapter<FissionRewardListAdapter.RewardViewHolder> {

    private List<RewardInfoEntity> rewards;
    private Context context;

    /**
     * A null list becomes an empty ArrayList, so getItemCount never sees null; a non-null list is
     * kept by reference, not copied.
     */
    public FissionRewardListAdapter(Context context, List<RewardInfoEntity> list) {
        this.context = context;
        if (list == null) {
            rewards = new ArrayList<>();
        } else {
            rewards = list;
        }
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        RewardInfoEntity reward = rewards.get(position);

        holder.itemView.setTag(position);
        // Removes the currency sign, so "¥10" shows as "10"; amountText must not be null.
        String rewardAmount = reward.amountText.replace("¥", "");
        holder.tvRewardAmount.setText(rewardAmount);
        holder.tvCouponName.setText(reward.name);
        holder.tvCouponExplain.setText(reward.limitText);
        holder.tvCouponDate.setText(reward.validText);
        // exchangeBonus is joined directly with the str_reward_amount text.
        holder.tvExchangeAmount.setText(reward.exchangeBonus + context.getString(R.string.str_reward_amount));
        // 每月限兑XX张
        if (TextUtils.isEmpty(reward.exchangeLimit) || "0".equals(reward.exchangeLimit)) {
            // A null, empty or "0" limit hides the line; any other value, such as "2", is
            // formatted into str_monthly_limit_against and shown.
            holder.tvExchangeCount.setVisibility(View.GONE);
        } else {
            holder.tvExchangeCount.setVisibility(View.VISIBLE);
            String exchangeCountText = String.format(context.getString(R.string.str_monthly_limit_against), reward.exchangeLimit);
            holder.tvExchangeCount.setText(exchangeCountText);
        }

        // A new listener replaces the old one on every bind and captures this position's reward,
        // so a recycled row never reports a previous item.
        holder.tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // With no listener registered, the click does nothing but the tracking call.
                if (exchangeListener != null) {
                    exchangeListener.onExchangeClick(reward);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so layout_ attributes on the item's root view are not
        // resolved against the RecyclerView.
        View itemView = View.inflate(context, R.layout.layout_fission_reward_list_item, null);
        return new RewardViewHolder(itemView);
    }

    /**
     * Static, so it holds no adapter reference; all per-row behaviour is set in onBindViewHolder.
     */
    public static class RewardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_reward_amount)
        TextView tvRewardAmount;
        @Bind(R.id.tv_coupon_name)
        TextView tvCouponName;
        @Bind(R.id.tv_coupon_explain)
        TextView tvCouponExplain;
        @Bind(R.id.tv_coupon_date)
        TextView tvCouponDate;
        @Bind(R.id.tv_exchange_amount)
        TextView tvExchangeAmount;
        @Bind(R.id.tv_exchange_count)
        TextView tvExchangeCount;
        @Bind(R.id.tv_exchange)
        TextView tvExchange;

        public RewardViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnExchangeClickListener exchangeListener;

    /**
     * Replaces any earlier listener; passing null turns exchange callbacks off.
     */
    public void setOnExchangeClickListener(OnExchangeClickListener listener) {
        exchangeListener = listener;
    }

    /**
     * Receives the RewardInfoEntity of the row whose exchange view was tapped.
     */
    public interface OnExchangeClickListener {
        void onExchangeClick(RewardInfoEntity info);
    }
}
