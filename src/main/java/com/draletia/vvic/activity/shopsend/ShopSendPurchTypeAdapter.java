/*
 * Draws each purchase type as a row with its name and description, styled as selected when its
 * choose value is 2, and reports row taps to a listener. The list is the one the activity holds,
 * so the activity's changes show once it calls notifyDataSetChanged. onBindViewHolder stores the
 * position in the background view's tag, and the holder's click handler reads it back to tell the
 * listener which row was tapped.
 */
package com.draletia.vvic.activity.shopsend;

import android.content.Context;
import android.graphics.Color;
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
import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderTypeEntity;
import decoration.ItemClickListener;

import java.util.List;

public class ShopSendPurchTypeAdapter extends RecyclerView.Adapter<ShopSendPurchTypeAdapter.Holder> {

    private Context context;
    private List<OrderTypeEntity.Detail> details;
    private ItemClickListener listener;

    public ShopSendPurchTypeAdapter(Context context, List<OrderTypeEntity.Detail> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        OrderTypeEntity.Detail detail = details.get(position);
        holder.mPurchNameTv.setText(detail.value);
        holder.mIntroduceTv.setText(detail.desc);

        // 2 表示选中
        if (detail.choose == 2) {
            holder.mSelectIv.setImageResource(R.drawable.punche_type_check);
            holder.mPurchNameTv.setTextColor(Color.WHITE);
            holder.mBgLayout.setBackgroundResource(R.drawable.app_update_notify_new_dot);
            holder.mTopLayout.setBackgroundResource(R.drawable.shop_send_purch_gray_bg);
        } else {
            holder.mSelectIv.setImageResource(R.drawable.checkbox_uncheck);
            holder.mPurchNameTv.setTextColor(Color.parseColor("#6C6C6C"));
            holder.mBgLayout.setBackgroundResource(R.drawable.common_shape_corners9dp_white);
            holder.mTopLayout.setBackgroundResource(R.drawable.shop_send_express_set_bg_gray);
        }

        // Each rebind refreshes the tag, so a recycled row reports its current position and not
        // the one it had when first bound.
        holder.mBgLayout.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it keeps the row's layout params from the
        // item layout.
        View v = LayoutInflater.from(context).inflate(R.layout.shop_send_purch_type_item, parent, false);
        return new Holder(v);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_select)
        ImageView mSelectIv;
        @Bind(R.id.tv_purch_name)
        TextView mPurchNameTv;
        @Bind(R.id.tv_introduce)
        TextView mIntroduceTv;
        @Bind(R.id.ll_background)
        LinearLayout mBgLayout;
        @Bind(R.id.rl_top)
        RelativeLayout mTopLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mBgLayout.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // Reads the position stored by onBindViewHolder. With no listener set, the click is
            // not reported to the activity but is still tracked.
            int position = (int) v.getTag();
            if (listener != null) {
                listener.onItemClick(v, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * May be set after the adapter is attached; each holder reads this field when clicked, so the
     * latest listener is the one used.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
