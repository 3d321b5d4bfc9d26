/*
 * Renders each express branch as a card and forwards card taps to a listener. onBindViewHolder
 * fills in the name, introduction and contact text. It styles the card as selected or unselected
 * from the entry's choose field, where 2 means selected. It then stores the position as a tag on
 * the card background. On a click, Holder reads that tag and passes the view and position to the
 * listener set through setListener. The adapter itself never changes choose; the listener decides
 * the selection and triggers the redraw.
 */
package com.draletia.vvic.activity.shopsend;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopExpressEntity;

import decoration.ItemClickListener;

import java.util.List;

public class ShopSendExpressSetAdapter extends RecyclerView.Adapter<ShopSendExpressSetAdapter.Holder> {
    private Context context;
    /**
     * The list is held by reference, not copied, so the caller's clears and additions appear after
     * notifyDataSetChanged.
     */
    private List<ShopExpressEntity.Express> expresses;
    /**
     * The listener may stay null. Clicks then do nothing except the analytics call.
     */
    private ItemClickListener listener;

    public ShopSendExpressSetAdapter(Context context, List<ShopExpressEntity.Express> expresses) {
        this.context = context;
        this.expresses = expresses;
    }

    @Override
    public int getItemCount() {
        return expresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ShopExpressEntity.Express express = expresses.get(position);

        holder.mExpressNameTv.setText(express.expressName);
        holder.mIntroduceTv.setText(express.expressBranchIntroduction);
        //联系人和电话
        if (!TextUtils.isEmpty(express.contactPerson) && !TextUtils.isEmpty(express.contactPhone)) {
            holder.mUserTitleTv.setVisibility(View.VISIBLE);
            holder.mUserInfoTv.setVisibility(View.VISIBLE);
            holder.mUserInfoTv.setText(String.format("%s %s", express.contactPerson, express.contactPhone));
        } else {
            holder.mUserTitleTv.setVisibility(View.GONE);
            holder.mUserInfoTv.setVisibility(View.GONE);
            // Views are recycled, so the text is reset as well. Otherwise a hidden row would keep
            // a previous item's contact.
            holder.mUserInfoTv.setText("");
        }

        //选择状态
        if (express.choose == 2) {
            holder.mSelectIv.setImageResource(R.drawable.shop_send_checkbox_check);
            holder.mBgLayout.setBackgroundResource(R.drawable.common_shape_corners9dp_blue);
            holder.mExpressNameTv.setTextColor(Color.WHITE);
            holder.mUserTitleTv.setTextColor(Color.WHITE);
            holder.mUserInfoTv.setTextColor(Color.WHITE);
            holder.mTopLayout.setBackgroundResource(R.drawable.shop_send_express_set_bg_blue);
        } else {
            holder.mSelectIv.setImageResource(R.drawable.checkbox_uncheck);
            holder.mBgLayout.setBackgroundResource(R.drawable.common_shape_corners9dp_white);
            holder.mExpressNameTv.setTextColor(ContextCompat.getColor(context, R.color.color_icon_or_assist_info));
            holder.mUserTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_button_border));
            holder.mUserInfoTv.setTextColor(ContextCompat.getColor(context, R.color.color_button_border));
            holder.mTopLayout.setBackgroundResource(R.drawable.shop_send_express_set_bg_gray);
        }


        // The position is stored on every bind, so a recycled card reports its current row rather
        // than the row it was created for.
        holder.mBgLayout.setTag(position);
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the item view itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.shop_send_express_set_item, parent, false);
        return new Holder(view);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_select)
        ImageView mSelectIv;
        @Bind(R.id.tv_express_name)
        TextView mExpressNameTv;
        @Bind(R.id.tv_user_title)
        TextView mUserTitleTv;
        @Bind(R.id.tv_user_info)
        TextView mUserInfoTv;
        @Bind(R.id.tv_introduce)
        TextView mIntroduceTv;
        @Bind(R.id.ll_background)
        LinearLayout mBgLayout;
        @Bind(R.id.rl_top)
        RelativeLayout mTopLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder gets one listener when it is created. The row comes from the view's tag,
            // not from the holder.
            mBgLayout.setOnClickListener(v -> onItemClick(v));
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // Unboxes the Integer that onBindViewHolder stored as the tag.
            int position = (int) v.getTag();

            //选择事件
            if (listener != null) {
                listener.onItemClick(v, position);
            }
            // Reports the click to the Sensors Data analytics library after the listener has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
