/*
 * Fills a RecyclerView with refund orders, one row per order, with one product view per refund
 * item. Each row shows the refund number, a status label and an action text. Row controls read
 * their index from view tags that onBindViewHolder sets, then look the order up in the shared
 * orders list, so that list must match what was last bound. Tapping the number copies it. For
 * unpaid orders (status 0) the action text starts payment through a shared PaymentFlow, with a
 * PayCallback for that order; for other orders it opens the return detail screen. The select icon
 * toggles the order's batch-payment flag.
 */
package com.draletia.vvic.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.ReturnDetailActivity;
import com.draletia.vvic.activity.ReturnRecordActivity;
import com.draletia.vvic.activity.ReturnRecordSearchActivity;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.business.QuotaDialogController;
import com.draletia.vvic.entity.ReturnRecordEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.ui.view.ReturnRecordProductView;

import java.util.List;

import listener.OrderSelectListener;
import toast.ToastUtils;

public class ReturnRecordAdapter extends RecyclerView.Adapter<ReturnRecordAdapter.Holder> {
    private Context context;
    private List<ReturnRecordEntity.Order> orders;
    /**
     * highlightColor is used only for the status-0 label; normalColor is used for every other
     * handled status.
     */
    private int highlightColor;
    private int normalColor;
    private ClipboardManager clipboardManager;
    /**
     * Optional; while it is null, toggling a row only updates the order and its icon.
     */
    private OrderSelectListener<ReturnRecordEntity.Order> selectListener;
    /**
     * Shared by all rows; each payment tap sets a fresh callback on it before fetching, so the
     * latest tapped order decides what happens after payment.
     */
    private PaymentFlow refundBusiness;
    private QuotaDialogController quotaBusiness;

    /**
     * Keeps the caller's list by reference, so later changes to that list show up after a notify
     * call. The colours and the clipboard service are resolved once here.
     */
    public ReturnRecordAdapter(Context context, List<ReturnRecordEntity.Order> orders) {
        this.context = context;
        this.orders = orders;
        this.highlightColor = Color.parseColor("#F41A51");
        this.normalColor = Color.parseColor("#1E1E1E");
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        refundBusiness = new PaymentFlow(context, 2);
        quotaBusiness = new QuotaDialogController(context);
    }

    @Override
    public int getItemCount() {
        // orders must be non-null; the constructor does not check it.
        return orders.size();
    }

    /**
     * Called by the host; nothing in this adapter calls it.
     */
    public void reset() {
        if (refundBusiness != null) {
            refundBusiness.release();
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The index is stored on the row for the select icon, and on three text views for their
        // own listeners, so every handler reads the current index after the holder is reused.
        holder.itemView.setTag(R.id.tag_position_key, position);
        final ReturnRecordEntity.Order order = orders.get(position);
        // The refund number is inserted into a localized format string.
        holder.mOrderNumberTv.setText(String.format(context.getString(R.string.return_record_number), order.refundNo));
        // A status that bindStateViews does not handle leaves whatever text the recycled row
        // showed before.
        bindStateViews(holder.mOrderStateTv, holder.mDetailTv, order.refundStatus);
        holder.mApplySendBackTv.setVisibility(order.sendBackFailedGoods ? View.VISIBLE : View.GONE);
        // Rows are recycled, so the previous order's product views must be cleared first;
        // otherwise both orders' items would appear.
        holder.mContainerLayout.removeAllViews();
        List<ReturnRecordEntity.Item> items = order.orderRefundDetails;
        // A null or empty item list leaves the container empty.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                final ReturnRecordEntity.Item item = items.get(i);
                addProductView(holder.mContainerLayout, item);
            }
        }

        // Only unpaid orders can be selected for batch payment
        if (order.refundStatus == 0) {
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivSelect.setSelected(order._selectBatchPayment);
        } else {
            // The hidden icon keeps its old selected state, but nothing shows it.
            holder.ivSelect.setVisibility(View.GONE);
        }
        holder.mOrderNumberTv.setTag(position);
        holder.mDetailTv.setTag(position);
        holder.mApplySendBackTv.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.return_record_item_layout, parent, false);
        return new Holder(view);
    }

    /**
     * Listeners are attached once per holder and resolve the order when tapped, so they stay
     * correct after rebinding.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_select)
        ImageView ivSelect;
        @Bind(R.id.tv_order_number)
        TextView mOrderNumberTv;
        @Bind(R.id.tv_state)
        TextView mOrderStateTv;
        @Bind(R.id.ll_container)
        LinearLayout mContainerLayout;
        @Bind(R.id.tv_detail)
        TextView mDetailTv;
        @Bind(R.id.tv_apply_send_back)
        TextView mApplySendBackTv;

        public Holder(final View itemView) {
            super(itemView);
            // Must run before the listeners below are set, because the fields are null until then.
            ButterKnife.bind(this, itemView);

            mOrderNumberTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds an Integer; toString followed by parseInt turns it back into
                    // the index.
                    int position = Integer.parseInt(v.getTag().toString());
                    String refundNo = orders.get(position).refundNo;
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("refundNo", refundNo));
                    ToastUtils.show("已复制订单号");
                }
            });

            mDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    ReturnRecordEntity.Order order = orders.get(position);
                    // Unpaid orders start the payment, others open the return details
                    if (order.refundStatus == 0) {
                        // An unpaid order with an empty pay number makes the tap do nothing.
                        if (!TextUtils.isEmpty(order.payNo)) {
                            // The callback carries this order's refund id, so the detail screen
                            // opened after payment matches the tapped order.
                            refundBusiness.setCallback(new PayCallback(order.refundId));
                            refundBusiness.fetchPaymentList(order.payNo);
                        }
                    } else {
                        if (!TextUtils.isEmpty(order.refundId)) {
                            ReturnDetailActivity.start(context, order.refundId);
                            MinerixTracking.trackClick(context, "returnDetail",null);

                        }
                    }
                }
            });
            mApplySendBackTv.setOnClickListener(this::onApplySendBackClick);
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row's own tag, since no tag is ever set on ivSelect itself.
                    int position = (Integer) itemView.getTag(R.id.tag_position_key);
                    ReturnRecordEntity.Order order = orders.get(position);
                    // The flag lives on the order, so the selection survives recycling;
                    // onBindViewHolder reapplies it.
                    order._selectBatchPayment = !order._selectBatchPayment;
                    ivSelect.setSelected(order._selectBatchPayment);
                    if (selectListener != null) {
                        selectListener.onSelect(position, order);
                    }
                }
            });
        }

        /**
         * Opens the send-back screen by route path with the refund id; an empty id makes the tap
         * do nothing.
         */
        private void onApplySendBackClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            ReturnRecordEntity.Order order = orders.get(position);
            if (!TextUtils.isEmpty(order.refundId)) {
                ARouter.getInstance().build("/app/ApplySendBackDetailActivity")
                        .withString("refundId", order.refundId)
                        .navigation();
            }
        }
    }

    /**
     * Each product view's listener captures its own item, and an empty itemId makes the tap do
     * nothing. The view's quota requests are routed to useQuota with the product id.
     */
    private void addProductView(LinearLayout layout, final ReturnRecordEntity.Item item) {
        ReturnRecordProductView productView = new ReturnRecordProductView(context);
        productView.setInfo(item);
        productView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.itemId)) {
                    ProductDetailActivity.start(context, item.itemId);
                }
            }
        });
        layout.addView(productView);
        productView.setUseQuotaListener(this::useQuota);
    }

    private void useQuota(String productId) {
        if (quotaBusiness != null) {
            quotaBusiness.fetchQuota(productId);
        }
    }

    /**
     * Maps a refund status code to a label, a colour and an action text. Only 0 gets the highlight
     * colour and the pay action. Statuses 1 to 6, 10 and 11 get the normal colour and the details
     * action, and 6 and 11 share the same label. Any other code matches no case and changes
     * nothing.
     */
    private void bindStateViews(TextView stateView, TextView detailView, int state) {
        switch (state) {
            case 0:
                stateView.setText("待付款");
                stateView.setTextColor(highlightColor);
                detailView.setText("立即支付");
                break;
            case 1:
                stateView.setText("待收货");
                stateView.setTextColor(normalColor);
                detailView.setText("退货详情");
                break;
            case 2:
                stateView.setText("退货中");
                stateView.setTextColor(normalColor);
                detailView.setText("退货详情");
                break;
            case 3:
                stateView.setText("退款中");
                stateView.setTextColor(normalColor);
                detailView.setText("退货详情");
                break;
            case 4:
                stateView.setText("退款完成");
                stateView.setTextColor(normalColor);
                detailView.setText("退货详情");
                break;
            case 5:
                stateView.setText("退款失败");
                stateView.setTextColor(normalColor);
                detailView.setText("退货详情");
                break;
            case 6:
                stateView.setText("已取消");
                stateView.setTextColor(normalColor);
                detailView.setText("退货详情");
                break;
            case 10:
                stateView.setText("订单异常");
                stateView.setTextColor(normalColor);
                detailView.setText("退货详情");
                break;
            case 11:
                stateView.setText("已取消");
                stateView.setTextColor(normalColor);
                detailView.setText("退货详情");
                break;
        }
    }

    // Refreshes the hosting list and opens the return details once payment ends
    private class PayCallback implements RequestCallback {
        /**
         * Fixed when the payment tap creates this callback; null skips opening the detail screen.
         */
        private String refundId;

        public PayCallback(String refundId) {
            this.refundId = refundId;
        }

        @Override
        public void onStart() {
            // Only the two known host activities are refreshed; any other context goes straight to
            // the detail step.
            if (context instanceof ReturnRecordActivity) {
                ((ReturnRecordActivity) context).resetAndReload();
            } else if (context instanceof ReturnRecordSearchActivity) {
                ((ReturnRecordSearchActivity) context).resetSearch();
            }
            if (refundId != null) {
                ReturnDetailActivity.start(context, refundId);
            }
        }

        @Override
        public void onFinish() {
            if (context instanceof ReturnRecordActivity) {
                ((ReturnRecordActivity) context).resetAndReload();
            } else if (context instanceof ReturnRecordSearchActivity) {
                ((ReturnRecordSearchActivity) context).resetSearch();
            }
            if (refundId != null) {
                ReturnDetailActivity.start(context, refundId);
            }
        }

        @Override
        public void onSuccess() {
            if (context instanceof ReturnRecordActivity) {
                ((ReturnRecordActivity) context).resetAndReload();
            } else if (context instanceof ReturnRecordSearchActivity) {
                ((ReturnRecordSearchActivity) context).resetSearch();
            }
            if (refundId != null) {
                ReturnDetailActivity.start(context, refundId);
            }
            MinerixTracking.trackClick(context, "payNow", "success");
        }

        @Override
        public void cancel() {

        }

        @Override
        public void onFail(String message) {
            // Falls back to a fixed message when the given one is null or empty; the list is not
            // reloaded on failure.
            ToastUtils.show(TextUtils.isEmpty(message) ? "支付失败" : message);
            MinerixTracking.trackClick(context, "payNow", "fail");
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setSelectListener(OrderSelectListener<ReturnRecordEntity.Order> selectListener) {
        this.selectListener = selectListener;
    }
}
