/*
 * Shows shop-send orders in a RecyclerView, one card per order with its number, status label,
 * goods, item count, amount and up to three action buttons chosen from the order's button list.
 * Every clickable view stores its adapter position as a tag, and the Holder's click handlers read
 * that tag back to fetch the order from the shared orders list. Clicks copy the order number,
 * report a cancel to an OrderCancelListener, start express printing through an
 * ExpressPrintPresenter, or route to an offline delivery screen. fromStockManager chooses which
 * print call is made and is passed on to the goods view and the delivery screen; release disposes
 * the presenter.
 */
package com.draletia.vvic.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.shopsend.ShopSendOrderGoodsView;
import com.draletia.vvic.business.ExpressPrintPresenter;
import com.draletia.vvic.entity.ShopSendOrderEntity;
import com.draletia.vvic.entity.req.ShopSendQuickShipRequestEntity;

import java.util.List;

import toast.ToastUtils;

public class ShopSendOrderAdapter extends RecyclerView.Adapter<ShopSendOrderAdapter.Holder> {

    private Context context;

    /**
     * Kept by reference, not copied; the position tags on row views index into this list, so it
     * must match what the adapter was last told about.
     */
    private List<ShopSendOrderEntity.Order> orders;

    /**
     * bindStateText uses highlightColor for the shipped and allocating states and normalColor for
     * cancelled or unknown states.
     */
    private int normalColor;
    private int highlightColor;

    private OrderCancelListener cancelListener;

    private ClipboardManager clipboardManager;
    private ExpressPrintPresenter orderBusiness;
    /**
     * Set once in the constructor; it decides between quick-ship printing and plain express
     * printing, and is forwarded to the goods view and the delivery route.
     */
    private boolean fromStockManager = false;

    /**
     * Colours, the clipboard service and the presenter are resolved once here, so binding a row
     * does no resource or service lookups.
     */
    public ShopSendOrderAdapter(Context context, List<ShopSendOrderEntity.Order> orders, boolean fromStockManager) {
        this.context = context;
        this.orders = orders;

        highlightColor = context.getResources().getColor(R.color.main_tab_text_selected);
        normalColor = context.getResources().getColor(R.color.main_tab_text_selected);

        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        orderBusiness = new ExpressPrintPresenter(context);
        this.fromStockManager = fromStockManager;
    }

    /**
     * Maps shopOrderStatus to a label: 5 is shipped, 3 is allocating and 8 is cancelled. Any other
     * code sets empty text, so a recycled row never keeps a stale label.
     */
    private void bindStateText(TextView stateView, int status) {
        switch (status) {
            case 5:
                stateView.setText("已发货");
                stateView.setTextColor(highlightColor);
                break;
            case 3:
                stateView.setText("配货中");
                stateView.setTextColor(highlightColor);
                break;
            case 8:
                stateView.setText("已取消");
                stateView.setTextColor(normalColor);
                break;
            default:
                stateView.setText("");
                stateView.setTextColor(normalColor);
                break;
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return orders == null ? 0 : orders.size();
    }

    /**
     * Disposes the presenter created in the constructor; the null check only guards the field.
     */
    public void release() {
        if (orderBusiness != null) {
            orderBusiness.dispose();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ShopSendOrderEntity.Order order = orders.get(position);
        // The order number is filled into the my_order_item_number template and shown on the
        // tappable number view.
        String numberStr = String.format(context.getString(R.string.my_order_item_number), order.orderNo);
        holder.mOrderNumberTv.setText(numberStr);

        //状态
        bindStateText(holder.mOrderStateTv, order.shopOrderStatus);
        //订单商品详情
        holder.goodsView.setVisibility(order.detailData != null ? View.VISIBLE : View.GONE);

        if (order.detailData != null) {
            holder.goodsView.bindData(order, order.detailData.list, fromStockManager);
        }


        String countStr = String.format(context.getString(R.string.my_order_item_count), String.valueOf(order.validSkuCount));

        holder.mCountTv.setText(countStr);

        holder.mTotalTv.setText(String.format("%s", order.amount));

        // All three buttons and the spacer are hidden first so that a recycled holder shows only
        // the buttons this order lists.
        holder.mCancelTv.setVisibility(View.GONE);
        holder.mSendTv.setVisibility(View.GONE);
        holder.mSendOfflineTv.setVisibility(View.GONE);
        holder.view_space.setVisibility(View.GONE);
        // Button type 2 shows cancel, 3 shows send and 4 shows offline send, each with the label
        // supplied in displayName; other types are ignored. The spacer is shown whenever the list
        // is non-empty, even if no type matches.
        if (EmptyCheckUtils.isListNotEmpty(order.buttonList)) {

            holder.view_space.setVisibility(View.VISIBLE);
            for (ShopSendOrderEntity.ButtonItem buttonItem : order.buttonList) {
                switch (buttonItem.type) {
                    case 2:
                        holder.mCancelTv.setVisibility(View.VISIBLE);

                        holder.mCancelTv.setText(buttonItem.displayName);
                        break;
                    case 4:
                        holder.mSendOfflineTv.setVisibility(View.VISIBLE);

                        holder.mSendOfflineTv.setText(buttonItem.displayName);
                        break;
                    case 3:
                        holder.mSendTv.setVisibility(View.VISIBLE);
                        holder.mSendTv.setText(buttonItem.displayName);
                        break;
                    default:
                        break;
                }
            }
        }

        holder.mCountTv.setVisibility(View.VISIBLE);
        holder.mTotalTv.setVisibility(View.VISIBLE);

        // The tags are set on every bind, so a recycled view always carries the position it now
        // shows; the handlers parse it back with Integer.parseInt.
        holder.mItemView.setTag(position);
        holder.mOrderNumberTv.setTag(position);
        holder.mCancelTv.setTag(position);
        holder.mSendTv.setTag(position);
        holder.mSendOfflineTv.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.shop_send_order_item_new_layout, null);
        Holder holder = new Holder(itemView);
        return holder;
    }

    public void setCancelListener(OrderCancelListener listener) {
        this.cancelListener = listener;
    }


    /**
     * Binds its fields through ButterKnife, then attaches the four click handlers once per created
     * holder; the handlers find their order through the clicked view's tag, not through a stored
     * order.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.cardView)
        CardView mItemView;
        @Bind(R.id.tv_order_number)
        TextView mOrderNumberTv;
        @Bind(R.id.tv_state)
        TextView mOrderStateTv;
        @Bind(R.id.tv_count)
        TextView mCountTv;
        @Bind(R.id.tv_total)
        TextView mTotalTv;
        @Bind(R.id.tv_cancel)
        TextView mCancelTv;
        @Bind(R.id.tv_send)
        TextView mSendTv;
        @Bind(R.id.tv_send_offline)
        TextView mSendOfflineTv;
        @Bind(R.id.view_space)
        View view_space;

        @Bind(R.id.goodsView)
        ShopSendOrderGoodsView goodsView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mOrderNumberTv.setOnClickListener(v -> {
                onCopyOrderNumber(v);
            });
            mCancelTv.setOnClickListener(v -> {
                onCancelClick(v);
            });
            mSendTv.setOnClickListener(v -> {
                onSendClick(v);
            });
            mSendOfflineTv.setOnClickListener(v -> {
                onSendOfflineClick(v);
            });
        }

        @SensorsDataInstrumented
        private void onCopyOrderNumber(View v) {
            // The tag holds the position set in onBindViewHolder; the order number is put on the
            // clipboard as plain text and a toast confirms the copy.
            int position = Integer.parseInt(v.getTag().toString());
            ShopSendOrderEntity.Order order = orders.get(position);

            clipboardManager.setPrimaryClip(ClipData.newPlainText("orderNumber", order.orderNo));
            ToastUtils.showStr("已复制订单号");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onCancelClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());
            ShopSendOrderEntity.Order order = orders.get(position);
            // With no listener set, a cancel click does nothing but the analytics call.
            if (cancelListener != null) {
                cancelListener.onCancelOrder(order.orderId);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onSendClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());

            // In stock-manager mode, a quick-ship request that carries only the orderId goes to
            // quickShipPrint. Otherwise printExpress is called with the orderId and 1.
            if (fromStockManager) {
                ShopSendQuickShipRequestEntity quickShipRequest = new ShopSendQuickShipRequestEntity();
                ShopSendOrderEntity.Order order = orders.get(position);
                quickShipRequest.orderId = order.orderId;

                orderBusiness.quickShipPrint(quickShipRequest);
            } else {
                ShopSendOrderEntity.Order order = orders.get(position);
                orderBusiness.printExpress(order.orderId, 1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onSendOfflineClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());
            ShopSendOrderEntity.Order order = orders.get(position);

            // Opens the delivery screen by route path, passing the order id and the stock-manager
            // flag as extras.
            ARouter.getInstance().build("/app/ShopDeliverySendActivity").withString("mOrderId", order.orderId).withBoolean("isFromStockManager", fromStockManager).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }


    /**
     * Implemented by the owner of the list to act on a cancel tap; it receives the orderId of the
     * tapped row.
     */
    public interface OrderCancelListener {
        void onCancelOrder(String orderId);
    }

}
