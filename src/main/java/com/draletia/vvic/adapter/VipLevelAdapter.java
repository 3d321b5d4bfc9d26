/*
 * Shows member levels in a RecyclerView. Each row has a name, an enabled or disabled badge, an
 * optional discount block, a member count and up to two action buttons. onBindViewHolder fills a
 * Holder from the item at its position and stores that position in the row's tag. Each visible
 * button carries its ButtonItem as its own tag. Holder.onClick reads both tags back and turns the
 * button's type into a call on OperateListener: types "1" and "2" call onStateChange with true or
 * false, and type "3" calls onItemOperate with the row's item.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SAASVipLevelEntity;

import java.util.List;

public class VipLevelAdapter extends RecyclerView.Adapter<VipLevelAdapter.Holder> {
    private Context context;
    /**
     * Read directly on every bind and click. When null, the adapter reports no rows.
     */
    private List<SAASVipLevelEntity.Item> items;
    /**
     * May be null. Button taps are then only tracked and reach no callback.
     */
    private OperateListener listener;


    public VipLevelAdapter(Context context, List<SAASVipLevelEntity.Item> items, OperateListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Toggle callbacks receive only the row position, while onItemOperate receives the whole item.
     */
    public interface OperateListener {
        void onStateChange(int position, boolean isOn);

        void onItemOperate(SAASVipLevelEntity.Item item);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final View convertView = LayoutInflater.from(context).inflate(R.layout.vip_level_item, parent, false);
        return new Holder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.mVipLevelNameTv.setText(items.get(position).name);
        // The item view's tag holds its position for the click handler.
        holder.itemView.setTag(position);
        // Only the exact string "1" counts as enabled. Null or any other value takes the disabled
        // text, background and color.
        if ("1".equals(items.get(position).privilegeStatus)) {
            holder.mVipLevelStateTv.setText(context.getString(R.string.vip_level_state_enable));
            holder.mVipLevelStateTv.setBackgroundResource(R.drawable.vip_level_state_enable_bg);
            holder.mVipLevelStateTv.setTextColor(context.getResources().getColor(R.color.color_shop_center_blue));
        } else {
            holder.mVipLevelStateTv.setText(context.getString(R.string.vip_level_state_disable));
            holder.mVipLevelStateTv.setBackgroundResource(R.drawable.vip_level_state_disable_bg);
            holder.mVipLevelStateTv.setTextColor(context.getResources().getColor(R.color.main_tab_text_selected));
        }
        // This label reads state, a field separate from privilegeStatus, and shows only when state
        // is "0".
        holder.mDisableStateTv.setVisibility("0".equals(items.get(position).state) ? View.VISIBLE : View.GONE);
        // An empty or null discountAmountDisplay hides the whole discount block. Otherwise
        // discountType "1" picks the amount icon and title, and any other value picks the discount
        // ones.
        if (TextUtils.isEmpty(items.get(position).discountAmountDisplay)) {
            holder.mDiscountTypeLayout.setVisibility(View.GONE);
        } else {
            holder.mDiscountTypeLayout.setVisibility(View.VISIBLE);
            holder.mDiscountTypeTitleIv.setImageResource("1".equals(items.get(position).discountType) ? R.drawable.vip_level_amount : R.drawable.vip_level_discount);
            holder.mDiscountTypeTitleTv.setText("1".equals(items.get(position).discountType) ? context.getString(R.string.vip_level_amount_title) : context.getString(R.string.vip_level_discount_title));
            holder.mDiscountValueTv.setText(items.get(position).discountAmountDisplay);
        }
        holder.mCustomerCountTv.setText(items.get(position).memberSum);
        // Holders are reused, so both buttons are hidden first. A row with fewer buttons then
        // shows none left over from the previous row it displayed.
        holder.mVipLevelOperateTv0.setVisibility(View.GONE);
        holder.mVipLevelOperateTv1.setVisibility(View.GONE);
        // Only list entries 0 and 1 get a view. With three buttons, the third is skipped silently.
        if (items.get(position).buttonList != null && items.get(position).buttonList.size() > 0) {
            for (int i = 0; i < items.get(position).buttonList.size(); i++) {
                if (i == 0) {
                    holder.mVipLevelOperateTv0.setVisibility(View.VISIBLE);
                    holder.mVipLevelOperateTv0.setText(items.get(position).buttonList.get(i).name);
                    // The ButtonItem is stored as the view's tag so that onClick can read its
                    // type.
                    holder.mVipLevelOperateTv0.setTag(items.get(position).buttonList.get(i));
                } else if (i == 1) {
                    holder.mVipLevelOperateTv1.setVisibility(View.VISIBLE);
                    holder.mVipLevelOperateTv1.setText(items.get(position).buttonList.get(i).name);
                    holder.mVipLevelOperateTv1.setTag(items.get(position).buttonList.get(i));
                }
            }
        }
    }

    /**
     * Non-static, so onClick can reach the adapter's listener and items fields.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_vip_level_name)
        TextView mVipLevelNameTv;
        @Bind(R.id.tv_vip_level_state)
        TextView mVipLevelStateTv;
        @Bind(R.id.tv_disable_state)
        TextView mDisableStateTv;
        @Bind(R.id.ll_discount_type)
        LinearLayout mDiscountTypeLayout;
        @Bind(R.id.iv_discount_type_title)
        ImageView mDiscountTypeTitleIv;
        @Bind(R.id.tv_discount_type_title)
        TextView mDiscountTypeTitleTv;
        @Bind(R.id.tv_discount_value)
        TextView mDiscountValueTv;
        @Bind(R.id.tv_customer_count)
        TextView mCustomerCountTv;
        @Bind(R.id.tv_vip_level_operate0)
        TextView mVipLevelOperateTv0;
        @Bind(R.id.tv_vip_level_operate1)
        TextView mVipLevelOperateTv1;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the two button views get this listener. Taps elsewhere on the row are not
            // handled here.
            mVipLevelOperateTv0.setOnClickListener(this);
            mVipLevelOperateTv1.setOnClickListener(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (listener != null) {
                // The position comes from the tag written in onBindViewHolder, so it is the
                // position at the last bind. For example, a row bound at position 3 reports 3
                // until it is bound again.
                int position = Integer.parseInt(itemView.getTag().toString());
                SAASVipLevelEntity.Item.ButtonItem item = (SAASVipLevelEntity.Item.ButtonItem) v.getTag();
                // A type other than "1", "2" or "3" triggers no callback, only the tracking call
                // below.
                if ("1".equals(item.type)) {
                    listener.onStateChange(position, true);
                } else if ("2".equals(item.type)) {
                    listener.onStateChange(position, false);
                } else if ("3".equals(item.type)) {
                    listener.onItemOperate(items.get(position));
                }
            }
            // Runs whether or not a listener is set, so every button tap is reported to the
            // Sensors Data auto-track helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
