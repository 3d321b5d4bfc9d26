/*
 * Lists a merchant's warehousing bill records, one row per date, and opens that date's detail
 * screen when a row is tapped. onBindViewHolder writes the date, total amount, abnormal count,
 * piece counts and payment method, and it stores the row position in the item layout's tag. The
 * holder's click handler reads the tag back and passes the item's dateTime and payType to
 * ShopWarehousingDetailActivity.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ShopWarehousingDetailActivity;
import com.draletia.vvic.entity.ShopWarehousingListEntity;

import java.util.List;

/**
 * des: 商户账单入仓
 */
public class WarehousingAdapter extends RecyclerView.Adapter<WarehousingAdapter.WarehousingViewHolder> {

    private Context context;
    private List<ShopWarehousingListEntity.Item> items;

    public WarehousingAdapter(Context context, List<ShopWarehousingListEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; unlike an empty list, null is not guarded here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final WarehousingViewHolder holder, int position) {
        final ShopWarehousingListEntity.Item item = items.get(position);
        holder.dateView.setText(DateUtils.toDotDate(item.dateTime));
        holder.returnGoodsAmountView.setText(String.format("总额：¥ %s", item.totalAmount));
        // The abnormal label appears only for a count above zero, and the else branch hides it
        // again on recycled rows.
        holder.errorNumView.setVisibility(item.abnormalNum > 0 ? View.VISIBLE : View.GONE);
        holder.errorNumView.setText(String.format("%s件异常", item.abnormalNum));
        // payType 1 shows the warehoused count plus a delivery note (count 12 and deliveryNum 3
        // give "入仓件数：12件" and "（送货：3件）"). Any other payType shows deliveryNum as the pick-up count
        // and hides the note.
        if(item.payType == 1) {
            holder.returnGoodsNumView.setText(String.format("入仓件数：%s件", item.count));
            holder.deliveryNumView.setVisibility(View.VISIBLE);
            holder.deliveryNumView.setText(String.format("（送货：%s件）", item.deliveryNum));
        } else {
            holder.returnGoodsNumView.setText(String.format("上门拿货：%s件", item.deliveryNum));
            holder.deliveryNumView.setVisibility(View.GONE);
        }
        holder.paymentTypeView.setText(String.format("支付方式：%s", item.payTypeName));
        // The position tag is the only link from the clicked view back to its list item.
        holder.itemLayout.setTag(position);
    }

    @NonNull
    @Override
    public WarehousingAdapter.WarehousingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_verify_account_manage_warehousing_rv_item, parent, false);
        WarehousingViewHolder vh = new WarehousingViewHolder(view);
        return vh;
    }

    class WarehousingViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private TextView dateView;
        private TextView returnGoodsNumView;
        private TextView returnGoodsAmountView;
        private TextView errorNumView;
        private TextView deliveryNumView;
        private TextView paymentTypeView;

        public WarehousingViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            returnGoodsNumView = (TextView) itemView.findViewById(R.id.tv_return_goods_num);
            returnGoodsAmountView = (TextView) itemView.findViewById(R.id.tv_return_goods_amount);
            errorNumView = (TextView) itemView.findViewById(R.id.tv_error_num);
            deliveryNumView = (TextView) itemView.findViewById(R.id.tv_delivery_num);
            paymentTypeView = (TextView) itemView.findViewById(R.id.tv_payment_type);
            // The click listener is set once per holder; the current row comes from the tag
            // written at bind time.
            itemLayout.setOnClickListener(v -> {onItemClick(v);});
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // The tag is parsed from its string form, so it must hold an integer position set by
            // onBindViewHolder.
            int position = Integer.parseInt(v.getTag().toString());
            ShopWarehousingListEntity.Item item = items.get(position);
            // Reports a view event keyed by the record's dateTime with a fixed bill-receive tab
            // segment before the detail screen opens.
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_view", item.dateTime, null, "tab_name=bill_manage_receive");
            ShopWarehousingDetailActivity.start(context, item.dateTime, item.payType);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
