/*
 * Shows a dialog's coupons in three row layouts chosen by coupon id: "-1" gets the unuse layout,
 * "-2" the qghy layout, and every other id the regular coupon layout. Each row's checked, dimmed
 * and enabled look is worked out at bind time from the owning SubmitOrderCouponDialog, which is
 * read through a weak reference: its orders, its currentOrder and each order's orderCheckCoupon.
 * Binding writes the row position into a view tag, and the click handlers read that tag back. A
 * click only passes the coupon to the registered OnCouponSelectListener, so the adapter changes no
 * selection itself and new state shows only after the rows are bound again.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.CouponItemBinding;
import com.draletia.vvic.databinding.CouponItemBinding2;
import com.draletia.vvic.databinding.CouponUnuseItemBinding;
import com.draletia.vvic.dialog.SubmitOrderCouponDialog;
import com.draletia.vvic.entity.SplitOrderEntity;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;

import java.lang.ref.WeakReference;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Maps the two sentinel ids to view types 1 and 2. Any other id falls to the base value, which
     * RecyclerView.Adapter returns as 0, so onCreateViewHolder builds the regular coupon row for
     * it.
     */
    @Override
    public int getItemViewType(int position) {
        SubmitOrderInfoEntity.Coupon coupon = coupons.get(position);
        if ("-1".equals(coupon.id)) {
            return 1;
        }
        if ("-2".equals(coupon.id)) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    /**
     * Optional; while it is null, row clicks are still tracked but nothing is selected.
     */
    private OnCouponSelectListener listener;
    public void setOnCouponSelectListener(OnCouponSelectListener listener) {
        this.listener = listener;
    }
    private final Context context;
    /**
     * Held as passed in, not copied, so the caller's later changes to the list show after a notify
     * call.
     */
    private final List<SubmitOrderInfoEntity.Coupon> coupons;
    /**
     * Held weakly so the adapter does not keep the dialog alive; get() returns null once the
     * dialog is collected, and both status methods check for that.
     */
    private WeakReference<SubmitOrderCouponDialog> dialogRef;
    
    public CouponAdapter(Context context, List<SubmitOrderInfoEntity.Coupon> couponList, SubmitOrderCouponDialog dialog) {
        this.context = context;
        this.coupons = couponList;
        this.dialogRef = new WeakReference<>(dialog);
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 1 for id "-1", 2 for id "-2".
        if (viewType == 1) {
            CouponUnuseItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_s_o_d_f_coupon_unuse, parent, false);
            return new UnusedCouponViewHolder(binding);
        } else if (viewType == 2) {
            CouponItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_s_o_d_f_coupon_qghy, parent, false);
            return new UsedCouponViewHolder(binding);
        }
        CouponItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_s_o_d_f_coupon, parent, false);
        return new CouponViewHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The click handlers read this tag instead of asking the holder for its position, so it
        // must be set on every bind; it holds the position as of the last bind.
        holder.itemView.setTag(R.id.tag_position_key, position);
        SubmitOrderInfoEntity.Coupon coupon = coupons.get(position);
        
        if (holder instanceof CouponViewHolder) {
            CouponViewHolder h = (CouponViewHolder) holder;
            h.binding.textView1.setText(coupon.amount);
            h.binding.textView2.setText(coupon.name);
            h.binding.textView5.setText(coupon.thresholdDesc);
            h.binding.textView6.setText(String.format(context.getString(R.string.format_valid_date_range),
                    coupon.beginTime, coupon.endTime));
            
            // Status 1 is checked and clickable. Status 2 is checked but dimmed to 0.6 and
            // disabled, with textView3 shown. Status -1 is dimmed, disabled and unchecked. Status
            // 0, or any other value, is plain and unchecked. A disabled item view does not fire
            // its click listener, so only rows in status 0 or 1 reach the listener.
            int couponStatus = getCouponStatus(coupon);
            
            switch (couponStatus) {
                case 1:
                    holder.itemView.setAlpha(1);
                    holder.itemView.setEnabled(true);
                    h.binding.checkBox.setChecked(true);
                    h.binding.textView3.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.itemView.setAlpha(0.6f);
                    holder.itemView.setEnabled(false);
                    h.binding.checkBox.setChecked(true);
                    h.binding.textView3.setVisibility(View.VISIBLE);
                    break;
                case -1:
                    holder.itemView.setAlpha(0.6f);
                    holder.itemView.setEnabled(false);
                    h.binding.checkBox.setChecked(false);
                    h.binding.textView3.setVisibility(View.GONE);
                    break;
                case 0:
                default:
                    holder.itemView.setAlpha(1);
                    holder.itemView.setEnabled(true);
                    h.binding.checkBox.setChecked(false);
                    h.binding.textView3.setVisibility(View.GONE);
                    break;
            }
        } else if (holder instanceof UsedCouponViewHolder) {
            UsedCouponViewHolder h = (UsedCouponViewHolder) holder;
            h.binding.valueText.setText(coupon.amount);
            h.binding.titleText.setText(coupon.name);
            h.binding.statusText.setText(coupon.thresholdDesc);
            
            // This layout only asks whether the current order holds the coupon; it never dims or
            // disables the row, so every row of this type stays clickable.
            int checkState = getCheckState(coupon);
            switch (checkState) {
                case 1:
                    holder.itemView.setAlpha(1);
                    holder.itemView.setEnabled(true);
                    h.binding.selectCheckBox.setChecked(true);
                    h.binding.expireText.setVisibility(View.GONE);
                    break;
                case 0:
                default:
                    holder.itemView.setAlpha(1);
                    holder.itemView.setEnabled(true);
                    h.binding.selectCheckBox.setChecked(false);
                    h.binding.expireText.setVisibility(View.GONE);
                    break;
            }
        } else if (holder instanceof UnusedCouponViewHolder) {
            UnusedCouponViewHolder h = (UnusedCouponViewHolder) holder;
            h.binding.titleText.setText(coupon.name);
            // Checked when the dialog's current order has chosen a coupon equal to this row's
            // coupon.
            h.binding.checkBox.setChecked(dialogRef.get().currentOrder != null && coupon.equals(dialogRef.get().currentOrder.orderCheckCoupon));
        }
    }
    
    /**
     * 0可用状态
     * 1选中状态
     * 2其他订单使用状态
     * -1不可用状态
     */
    private int getCouponStatus(SubmitOrderInfoEntity.Coupon coupon) {
        // The enabled flag wins over any selection: a coupon whose enabled is not 1 returns -1
        // even if an order holds it.
        if (coupon.enabled != 1) {
            return -1;
        }
        if (dialogRef.get() != null && EmptyCheckUtils.isListNotEmpty(dialogRef.get().orders)) {
            // Returns on the first order, in list order, whose chosen coupon equals this one. For
            // orders [A, B] with B current, a coupon held by A gives 2 and one held only by B
            // gives 1. A missing dialog, an empty order list or no match gives 0.
            for (SplitOrderEntity.Order order : dialogRef.get().orders) {
                if (order.equals(dialogRef.get().currentOrder)) {
                    if (coupon.equals(order.orderCheckCoupon)) {
                        return 1;
                    }
                } else {
                    if (coupon.equals(order.orderCheckCoupon)) {
                        return 2;
                    }
                }
            }
        }
        return 0;
    }
    
    /**
     * Works like getCouponStatus but ignores the enabled flag and other orders. It returns 1 only
     * when an order in the list equals currentOrder and that order's chosen coupon equals this
     * one; a null currentOrder, a current order not in the list or a collected dialog gives 0.
     */
    private int getCheckState(SubmitOrderInfoEntity.Coupon coupon) {
        if (dialogRef.get() != null && EmptyCheckUtils.isListNotEmpty(dialogRef.get().orders)) {
            SplitOrderEntity.Order currentOrder = dialogRef.get().currentOrder;
            for (SplitOrderEntity.Order order : dialogRef.get().orders) {
                if (currentOrder != null && currentOrder.equals(order)) {
                    if (coupon.equals(order.orderCheckCoupon)) {
                        return 1;
                    }
                }
            }
        }
        return 0;
    }
    
    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }
    
    /**
     * Resets isSelected only on coupons whose localType is 1, then redraws every row; a null or
     * empty list returns before any notify call.
     */
    public void clearLocalSelection() {
        if (EmptyCheckUtils.isCollectionEmpty(coupons)) { return; }
        for (SubmitOrderInfoEntity.Coupon coupon : coupons) {
            if (coupon.localType == 1) {
                coupon.isSelected = false;
            }
        }
        notifyDataSetChanged();
    }
    
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public CouponItemBinding2 binding;

        public CouponViewHolder(@NonNull CouponItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // Reads the position stored at bind time and checks it against the current list size,
            // so no callback fires if the list has shrunk below that position since the last bind.
            int position = (int) itemView.getTag(R.id.tag_position_key);
            if (EmptyCheckUtils.isListNotEmpty(coupons) && position >= 0 && position < coupons.size()) {
                SubmitOrderInfoEntity.Coupon coupon = coupons.get(position);
                if (listener != null) {
                    listener.onCouponSelect(coupon);
                }
            }
            // The tracking call runs whether or not a listener was told.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
    
    public class UsedCouponViewHolder extends RecyclerView.ViewHolder {
        public CouponItemBinding binding;

        public UsedCouponViewHolder(@NonNull CouponItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // Same position lookup, bounds check and listener call as CouponViewHolder.
            int position = (int) itemView.getTag(R.id.tag_position_key);
            if (EmptyCheckUtils.isListNotEmpty(coupons) && position >= 0 && position < coupons.size()) {
                SubmitOrderInfoEntity.Coupon coupon = coupons.get(position);
                if (listener != null) {
                    listener.onCouponSelect(coupon);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
    
    public class UnusedCouponViewHolder extends RecyclerView.ViewHolder {
        public CouponUnuseItemBinding binding;
        
        public UnusedCouponViewHolder(@NonNull CouponUnuseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // Same position lookup, bounds check and listener call as CouponViewHolder.
            int position = (int) itemView.getTag(R.id.tag_position_key);
            if (EmptyCheckUtils.isListNotEmpty(coupons) && position >= 0 && position < coupons.size()) {
                SubmitOrderInfoEntity.Coupon coupon = coupons.get(position);
                if (listener != null) {
                    listener.onCouponSelect(coupon);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
    
    /**
     * Receives the tapped row's coupon from any of the three holder types.
     */
    public interface OnCouponSelectListener {
        void onCouponSelect(SubmitOrderInfoEntity.Coupon coupon);
    }
}
