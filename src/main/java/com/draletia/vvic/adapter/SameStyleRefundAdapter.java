/*
 * Lists the same-style SKUs of an order, showing shop, SKU details, item number, purchase status
 * and a return action on each row. Rows come from setData, which also supplies the order detail
 * used when a return is started; until then the list is empty. Tapping the return action reads the
 * row position from the view tag. Depending on canRefund and stopRefundShowFlag, it then shows a
 * paused-returns dialog, starts the return flow through OrderReceiptHelper, or shows the refund
 * description.
 */
package com.draletia.vvic.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.business.OrderReceiptHelper;
import com.draletia.vvic.databinding.ItemVvicOrderDetailSameLayoutBinding;
import com.draletia.vvic.dialog.ForbidRefundDialog;
import com.draletia.vvic.entity.MyOrderPhysicalDetailsEntity;
import com.draletia.vvic.entity.OrderGoodsDetailEntity;

import java.util.List;

public class SameStyleRefundAdapter extends RecyclerView.Adapter<SameStyleRefundAdapter.SameStyleViewHolder> {
    private Context context;
    private List<OrderGoodsDetailEntity.SameStyle> styleList;
    private int position;
    private Dialog dialog;
    private OrderGoodsDetailEntity orderDetail;
    /**
     * Supplied at construction; only its orderStatus is read, when a return is started.
     */
    private MyOrderPhysicalDetailsEntity physicalOrder;

    public SameStyleRefundAdapter(Context context, MyOrderPhysicalDetailsEntity physicalOrder) {
        this.context = context;
        this.physicalOrder = physicalOrder;
    }

    @NonNull
    @Override
    public SameStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View binding inflates the row without attaching it, and the holder keeps the binding to
        // reach the child views.
        ItemVvicOrderDetailSameLayoutBinding binding = ItemVvicOrderDetailSameLayoutBinding.inflate(
                LayoutInflater.from(context), parent, false);
        return new SameStyleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SameStyleViewHolder holder, int position) {
        // Saves the position on the root view; the click handler reads it back to find the tapped
        // row.
        holder.itemView.setTag(R.id.tag_position_key, position);
        // styleList is set only through setData; getItemCount returns zero while it is null, so no
        // row binds before then.
        OrderGoodsDetailEntity.SameStyle item = styleList.get(position);
        holder.binding.colorText.setText(item.shopName);
        StringBuffer sb = new StringBuffer();
        sb.append(item.skuColor).append("/");
        sb.append(item.skuSize).append("/");
        // Status text is colour/size/ followed by the currency tag string and the price, e.g.
        // Red/M/ then the tag and 59.
        sb.append(context.getString(R.string.lib_base_str_rmb_tag)).append(item.skuPrice);
        holder.binding.statusText.setText(sb);
        // An empty or null item number hides the count view rather than leaving old text in it.
        if (!TextUtils.isEmpty(item.itemNumStr)) {
            holder.binding.countText.setVisibility(View.VISIBLE);
            holder.binding.countText.setText(item.itemNumStr);
        } else {
            holder.binding.countText.setVisibility(View.GONE);
        }
        holder.binding.priceText.setText(item.itemSn);

        // 10-缺货再拿，20-拿货中，90-当天缺货
        if (item.purchaseStatus == 10) {
            holder.binding.secondLayout.setVisibility(View.VISIBLE);
            holder.binding.sizeText.setText("缺货再拿");
            Glide.with(context).load(R.drawable.ic_purchase_yellow)
                    .into(holder.binding.imageView);
        } else if (item.purchaseStatus == 20) {
            holder.binding.secondLayout.setVisibility(View.VISIBLE);
            holder.binding.sizeText.setText("拿货中");
            Glide.with(context).load(R.drawable.ic_purchase_green)
                    .into(holder.binding.imageView);
        } else if (item.purchaseStatus == 90) {
            holder.binding.secondLayout.setVisibility(View.VISIBLE);
            holder.binding.sizeText.setText("当天缺货");
            Glide.with(context).load(R.drawable.ic_purchase_red)
                    .into(holder.binding.imageView);
        } else {
            // Any other status hides the status row, so a recycled row does not show a previous
            // label.
            holder.binding.secondLayout.setVisibility(View.GONE);
        }

        // 是否允许申请退货
        holder.binding.titleText.setVisibility(item.canRefund == 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return styleList == null ? 0 : styleList.size();
    }

    public void setData(List<OrderGoodsDetailEntity.SameStyle> styleList, int position,
                        OrderGoodsDetailEntity orderDetail) {
        this.styleList = styleList;
        this.position = position;
        this.orderDetail = orderDetail;
        // Replaces the whole list and redraws every row.
        notifyDataSetChanged();
    }

    public class SameStyleViewHolder extends RecyclerView.ViewHolder {
        ItemVvicOrderDetailSameLayoutBinding binding;

        public SameStyleViewHolder(@NonNull ItemVvicOrderDetailSameLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag is set on each bind, so it holds the row's latest position.
                    int position = (int) binding.getRoot().getTag(R.id.tag_position_key);
                    OrderGoodsDetailEntity.SameStyle sameStyle = styleList.get(position);
                    //canRefund 1-允许;2-不允许
                    if (sameStyle.canRefund == 1) {
                        // stopRefundShowFlag是否显示暂停退货时间
                        if (sameStyle.stopRefundShowFlag == 1) {
                            // Paused returns show the pause start and end times instead of
                            // starting a return.
                            new ForbidRefundDialog(context,
                                    sameStyle.stopRefundStartTime, sameStyle.stopRefundStartEndTime).show();
                        } else {
                            // 申请退货
                            new OrderReceiptHelper(context).handleOrderActionExtra(sameStyle.orderId,
                                    physicalOrder.orderStatus, sameStyle.cityMarketCode, sameStyle.orderDetailsId,
                                    orderDetail.orderNo, sameStyle.sameStyleGroupId);
                        }
                    } else if (sameStyle.canRefund == 2) {
                        // canRefund 2 explains the refusal using refundDesc; any other value does
                        // nothing beyond the click tracking below.
                        showTip("申请退货说明", sameStyle.refundDesc);
                    }
                    // Runs after every branch, so each tap is tracked whatever its outcome.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Builds a confirm dialog with the content and a single acknowledge button in a fixed
         * colour.
         */
        private void showTip(String title, String content) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
            builder.setContent(content);
            builder.setLeftText(context.getString(R.string.i_known));
            builder.setLeftColor(Color.parseColor("#F41A51"));
            builder.build().show();
        }
    }
}
