/*
 * Shows each split order's index and the express-fee discount that applies to it. The order's
 * _selectedExpressPromotionType picks the source. Types 3 and 4 use the order's own coupon amount,
 * with different labels. Type 2 uses the member-level reduction from the SubmitOrderCouponDialog's
 * split order. Any other value shows zero. In each discount case the discount is capped at the
 * order's express fee, so it never exceeds the fee.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.OrderSodfItemBinding;
import com.draletia.vvic.dialog.SubmitOrderCouponDialog;
import com.draletia.vvic.entity.SplitOrderEntity;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;

import java.util.List;

public class SplitOrderAdapter2 extends RecyclerView.Adapter<SplitOrderAdapter2.SplitOrderViewHolder> {

    private final Context context;
    private final List<SplitOrderEntity.Order> orders;
    private final SubmitOrderCouponDialog promotionDialog;

    public SplitOrderAdapter2(Context context, List<SplitOrderEntity.Order> orders, SubmitOrderCouponDialog promotionDialog) {
        this.context = context;
        this.orders = orders;
        this.promotionDialog = promotionDialog;
    }

    @Override
    public void onBindViewHolder(@NonNull SplitOrderViewHolder holder, int position) {
        SplitOrderEntity.Order order = orders.get(position);
        // Orders are numbered from 1, so position 0 is shown as order 1.
        holder.binding.thirdText.setText(String.format(context.getString(R.string.format_order_index), position + 1));
        if (order._selectedExpressPromotionType == 3) {
            holder.binding.secondText.setVisibility(View.VISIBLE);
            holder.binding.secondText.setText(R.string.goods_detail_coupon);
            holder.binding.firstText.setVisibility(View.VISIBLE);
            // amount is text and must parse as a number; a missing coupon or malformed amount
            // throws here.
            float amount = Float.parseFloat(order.orderCheckCoupon.amount);
            // Discount is capped at the express fee, e.g. fee 8.0 with coupon amount "10" shows
            // 8.0.
            float discount = Math.min(order.orderCheckExpressFee, amount);
            holder.binding.firstText.setText(String.format(context.getString(R.string.str_coupon_discount_text), NumberFormatUtils.formatTwoDecimalsFloat(discount)));
        } else if (order._selectedExpressPromotionType == 4) {
            holder.binding.secondText.setVisibility(View.VISIBLE);
            holder.binding.secondText.setText("全国货源优惠");
            holder.binding.firstText.setVisibility(View.VISIBLE);
            float amount = Float.parseFloat(order.orderCheckCoupon.amount);
            float discount = Math.min(order.orderCheckExpressFee, amount);
            holder.binding.firstText.setText(String.format(context.getString(R.string.str_coupon_discount_text), NumberFormatUtils.formatTwoDecimalsFloat(discount)));
        } else if (order._selectedExpressPromotionType == 2) {
            // This reduction comes from the dialog's split order, so every type-2 order uses the
            // same per-order amount, each capped at its own fee.
            SubmitOrderInfoEntity.ExpressPromotionEntity expressPromotion = promotionDialog.splitOrder.expressPromotion;
            String text = String.format(context.getString(R.string.format_user_vip_name), expressPromotion.userLevelNickName);
            holder.binding.secondText.setVisibility(View.VISIBLE);
            holder.binding.secondText.setText(text);
            holder.binding.firstText.setVisibility(View.VISIBLE);
            // Capped the same way as the coupon cases, e.g. reduction "5" on a fee of 12.0 shows
            // 5.0.
            float amount = Float.parseFloat(expressPromotion.reductionExpressFeePeerOrder);
            float discount = Math.min(order.orderCheckExpressFee, amount);
            holder.binding.firstText.setText(String.format(context.getString(R.string.str_coupon_discount_text), NumberFormatUtils.formatTwoDecimalsFloat(discount)));
        } else {
            // No promotion: the label is hidden and the discount line shows the zero string
            // resource.
            holder.binding.secondText.setVisibility(View.GONE);
            holder.binding.firstText.setText(String.format(context.getString(R.string.str_coupon_discount_text), context.getString(R.string.zero_point)));
        }
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @NonNull
    @Override
    public SplitOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OrderSodfItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_s_o_d_f_order, parent, false);
        return new SplitOrderViewHolder(binding);
    }

    /**
     * Static holder; it only keeps the binding so rows are filled without repeated view lookups.
     */
    public static class SplitOrderViewHolder extends RecyclerView.ViewHolder {
        OrderSodfItemBinding binding;

        public SplitOrderViewHolder(@NonNull OrderSodfItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
