/*
 * Lists a shop's followers with a display name and follow time, and opens a detail screen when a
 * row is tapped. Binding stores the position as the tag of the clickable row layout, and the click
 * handler reads it back to pick the follower. The shop id and member flag given to the constructor
 * go unchanged to every detail screen opened, together with the tapped follower serialized to
 * JSON.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopCustomerManageEntity;

import java.util.List;

public class ShopClientsAdapter extends RecyclerView.Adapter<ShopClientsAdapter.ClientViewHolder> {

    private Context context;
    private List<ShopCustomerManageEntity.Item> items;
    private long shopId;
    private int memberShopFlag;

    public ShopClientsAdapter(Context context, List<ShopCustomerManageEntity.Item> items, long shopId, int memberShopFlag) {
        this.context = context;
        this.items = items;
        this.shopId = shopId;
        this.memberShopFlag = memberShopFlag;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read without a check.
        return items.size();
    }

    @Override
    public void onBindViewHolder(ClientViewHolder holder, int position) {
        ShopCustomerManageEntity.Item customer = items.get(position);
        // A non-empty remark name is shown in place of the nickname; an empty remark falls back to
        // the nickname.
        holder.nicknameView.setText(TextUtils.isEmpty(customer.userRemarkName) ? customer.nickname: customer.userRemarkName);
        // A follow time on the current day is formatted as HH:mm, and any other day as yy-MM-dd,
        // in both cases after the fixed "关注时间" prefix.
        holder.timeView.setText(String.format("关注时间 %s", DateUtils.isSameDay(customer.time) ? DateUtils.formatMillis(customer.time, "HH:mm") : DateUtils.formatMillis(customer.time, "yy-MM-dd")));

        // The tag goes on the inner row layout, because that layout, not itemView, carries the
        // click listener.
        holder.itemLayout.setTag(position);
    }

    @Override
    public ClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent means the layout_ attributes on the item's root are not applied
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.shop_clients_manage_rv_item, null);
        return new ClientViewHolder(view);
    }

    class ClientViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private TextView nicknameView;
        private TextView timeView;
        public ClientViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
            timeView = itemView.findViewById(R.id.tv_time);

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag is the boxed position set at bind time, and parsing its text
                    // recovers the index.
                    int position = Integer.parseInt(v.getTag().toString());
                    // The route path and the three extra keys must match what the target screen
                    // reads. The follower travels as a JSON string, not as an object.
                    ARouter.getInstance().build("/app/ShopClientsDetailActivity")
                            .withString("mCustomerJson", JsonUtils.toJson2(items.get(position)))
                            .withLong("mShopId", shopId)
                            .withInt("isMemberShop", memberShopFlag)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
