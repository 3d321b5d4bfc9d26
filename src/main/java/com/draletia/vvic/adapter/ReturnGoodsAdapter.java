/*
 * Lists return-goods batches. Each row shows the batch date and item counts, and can also show a
 * refund total, a modify-status label and a countdown to the batch's endTime. Three callbacks
 * drive the countdown: binding starts it, detaching a row stops it, and reattaching restarts it
 * from the time left at that moment. The row layout carries its list position as a tag for the
 * click handler. That handler opens a detail screen chosen by manageMode and the batch status,
 * then sends tracking events.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.countdownview.CountdownView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ShopReturnGoodsDetailActivity;
import com.draletia.vvic.activity.ShopReturnGoodsDetailSuccessActivity;
import com.draletia.vvic.entity.ShopRefundListEntity;

import java.util.List;

public class ReturnGoodsAdapter extends RecyclerView.Adapter<ReturnGoodsAdapter.ReturnGoodsViewHolder> {

    private Context context;
    private List<ShopRefundListEntity.Item> items;
    /**
     * Set through setManageMode and read only when a row is clicked, so changing it needs no
     * rebind.
     */
    private boolean manageMode = false;

    public ReturnGoodsAdapter(Context context, List<ShopRefundListEntity.Item> info) {
        this.context = context;
        this.items = info;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReturnGoodsViewHolder holder, int position) {
        ShopRefundListEntity.Item itemInfo = items.get(position);

        holder.dateText.setText(DateUtils.toDotDate(itemInfo.ymd));


        // An empty or "0" liveStamp hides the countdown; any other value shows it and counts down
        // to endTime.
        if (TextUtils.isEmpty(itemInfo.liveStamp) || "0".equals(itemInfo.liveStamp)) {
            holder.countdownView.setVisibility(View.GONE);
        } else {
            holder.countdownView.setVisibility(View.VISIBLE);
            // Remaining time is endTime minus the current clock in milliseconds, so an endTime
            // 90000 ms ahead starts a 90-second countdown.
            holder.startCountdown(itemInfo.endTime - System.currentTimeMillis());
        }

        // Status 0 shows only the total count and hides the amount with INVISIBLE, which keeps its
        // space in the layout; other statuses add the success and refused counts and show the
        // refund total.
        if (itemInfo.status == 0) {
            holder.returnCountText.setText("退货件数：" + itemInfo.totalCount + "件");
            holder.returnAmountText.setVisibility(View.INVISIBLE);
        } else {
            holder.returnCountText.setText("退货件数：" + itemInfo.totalCount + "件（成功：" + itemInfo.sucessCount + "件；拒绝：" + itemInfo.failCount + "件）");
            holder.returnAmountText.setVisibility(View.VISIBLE);
            holder.returnAmountText.setText("退款总额：¥ " + itemInfo.preTotalAmount);
        }

        holder.modifyStatusText.setVisibility(itemInfo.modifyStatus > 0 ? View.VISIBLE : View.GONE);

        // Position is stored on the clickable layout so onItemClick can look up the entry; it is
        // refreshed on each bind because holders are recycled.
        holder.itemLayout.setTag(position);
    }

    @NonNull
    @Override
    public ReturnGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.shop_verify_account_manage_return_goods_rv_item, null);
        return new ReturnGoodsViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ReturnGoodsViewHolder holder) {
        try {
            // If the holder has no adapter position, getAdapterPosition returns -1 and items.get
            // throws; the catch only prints the stack trace.
            int position = holder.getAdapterPosition();
            holder.startCountdown(items.get(position).endTime - System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ReturnGoodsViewHolder holder) {
        holder.countdownView.stop();
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
    }

    class ReturnGoodsViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private TextView dateText;
        private TextView returnCountText;
        private TextView returnAmountText;
        private CountdownView countdownView;
        private TextView modifyStatusText;

        public ReturnGoodsViewHolder(View itemView) {
            super(itemView);

            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            returnCountText = (TextView) itemView.findViewById(R.id.tv_return_goods_num);
            returnAmountText = (TextView) itemView.findViewById(R.id.tv_return_goods_amount);
            countdownView = (CountdownView) itemView.findViewById(R.id.countdown_view);
            modifyStatusText = (TextView) itemView.findViewById(R.id.tv_modify_status);

            itemLayout.setOnClickListener(v -> onItemClick(v));
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());

            ShopRefundListEntity.Item itemInfo = items.get(position);
            // Manage mode passes the whole entry, serialized to JSON, to a routed screen.
            // Otherwise status 0 opens the detail screen with the batch id and date, and any other
            // status opens the success detail screen.
            if (manageMode) {
                ARouter.getInstance().build("/app/ShopReturnGoodsDetailNewActivity")
                        .withString("shopRefundDataStr", JSON.toJSONString(itemInfo))
                        .navigation();
            } else {
                if (itemInfo.status == 0) {
                    ShopReturnGoodsDetailActivity.start(context, itemInfo.returnBatchId, itemInfo.ymd);
                } else {
                    ShopReturnGoodsDetailSuccessActivity.start(context, itemInfo.returnBatchId);
                }
            }

            // Tracking runs after navigation on every click, with the entry's ymd as the item
            // value.
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_view", itemInfo.ymd, null, "tab_name=bill_manage_return");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * A remaining time of zero or less means the deadline has passed, so the view is stopped
         * and reset instead of started.
         */
        private void startCountdown(long diffValue) {
            if (diffValue > 0)
                countdownView.start(diffValue);
            else {
                countdownView.stop();
                countdownView.reset();
            }
        }

    }

}
