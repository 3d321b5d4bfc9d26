/*
 * Shows one tab per split order, labelled with its 1-based index, and highlights the tab whose
 * order equals dialog.currentOrder. A click reads the row position from the item's plain tag,
 * passes that order to the listener, and redraws all tabs. This adapter never assigns
 * currentOrder, so the highlight moves only if the listener or other code updates the dialog's
 * current order before the redraw is bound.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.OrderTabItemBinding;
import com.draletia.vvic.dialog.SubmitOrderCouponDialog;
import com.draletia.vvic.entity.SplitOrderEntity;

import java.util.List;

public class OrderTabAdapter extends RecyclerView.Adapter<OrderTabAdapter.OrderTabViewHolder> {

    private final Context context;
    private final List<SplitOrderEntity.Order> orders;
    private final SubmitOrderCouponDialog dialog;
    /**
     * This listener is optional. Without it a click only redraws the tabs.
     */
    private OrderTabSelectListener selectListener;

    public OrderTabAdapter(Context context, List<SplitOrderEntity.Order> orders, SubmitOrderCouponDialog dialog) {
        this.context = context;
        this.orders = orders;
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderTabViewHolder holder, int position) {
        SplitOrderEntity.Order order = orders.get(position);

        // Uses Order.equals against the dialog's current order. A null current order matches no
        // tab.
        if (order.equals(dialog.currentOrder)) {
            holder.binding.tabText.setTextColor(Color.parseColor("#333333"));
            holder.binding.tabIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tabText.setTextColor(Color.parseColor("#9C9C9C"));
            holder.binding.tabIndicator.setVisibility(View.INVISIBLE);
        }

        // Example: position 0 is formatted with 1, so the first tab reads as order 1.
        holder.binding.tabText.setText(String.format(context.getString(R.string.format_order_index), position + 1));
        // Stored as the plain view tag, not under tag_position_key, and read back by onItemClick.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public OrderTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OrderTabItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_s_o_d_f_order_tab, parent, false);
        return new OrderTabViewHolder(binding);
    }

    public class OrderTabViewHolder extends RecyclerView.ViewHolder {
        OrderTabItemBinding binding;

        public OrderTabViewHolder(@NonNull OrderTabItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // The listener is wired once per holder. The position comes from the tag set at bind
            // time, not from the holder.
            itemView.getRoot().setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // Skips selection when the view has not been bound yet and so carries no tag.
            if (v.getTag() != null) {
                int pos = (int) v.getTag();
                SplitOrderEntity.Order order = orders.get(pos);

                if (selectListener != null) {
                    selectListener.onOrderSelected(order);
                }

                notifyDataSetChanged();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public interface OrderTabSelectListener {
        void onOrderSelected(SplitOrderEntity.Order order);
    }

    public void setOnOrderTabSelectListener(OrderTabSelectListener listener) {
        this.selectListener = listener;
    }

}
