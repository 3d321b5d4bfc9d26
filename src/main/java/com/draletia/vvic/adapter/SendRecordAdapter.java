/*
 * Fills a RecyclerView list of send-back orders and turns taps in each row into actions on that
 * row's order. onBindViewHolder writes the number, status, product sub-views, totals and visible
 * buttons, and stores the row index as a tag on each clickable view. The Holder's listeners read
 * that tag at click time to find the order in the shared orders list. Payment goes through one
 * PaymentFlow built in the constructor, whose callback posts CancelReturnEvent on start, finish
 * and success and toasts on failure. Checkbox taps flip an order's batch-payment flag in place and
 * report it to the optional selectListener.
 */
package com.draletia.vvic.adapter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.udesk.model.UdeskCommodityItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.module.base.eventbus.CancelReturnEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ViewExpressActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.dialog.CancelReturnDialog;
import com.draletia.vvic.entity.SendRecordEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.ui.view.SendRecordProductView;

import de.greenrobot.event.EventBus;

import java.util.List;

import listener.OrderSelectListener;
import toast.ToastUtils;

/**
 * <p> Description: 寄回记录适配器
 */
public class SendRecordAdapter extends RecyclerView.Adapter<SendRecordAdapter.Holder> {

    /**
     * Context for inflating rows, building dialogs, reading strings, payment and navigation.
     */
    private AppModuleActivity activity;

    /**
     * Held by reference, not copied; every position tag set in onBindViewHolder indexes into this
     * list.
     */
    private List<SendRecordEntity.Order> orders;

    private ClipboardManager clipboardManager;

    /**
     * One flow is shared by all rows, so every pay button routes through the same callback.
     */
    private PaymentFlow payManager;

    /**
     * payColor colours only status 1 text in setStatusText; darkColor colours statuses 2 to 4.
     */
    private int payColor ;
    private int darkColor ;
    /**
     * Optional; when null, a checkbox tap only updates the order and the icon.
     */
    private OrderSelectListener selectListener;

    public SendRecordAdapter(AppModuleActivity activity, List<SendRecordEntity.Order> orders) {
        this.activity = activity;
        this.orders = orders;
        payColor = Color.parseColor("#F41A51");
        darkColor = Color.parseColor("#1E1E1E");
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        payManager = new PaymentFlow(activity, 3);
        // CancelReturnEvent is posted on start, finish and success, but not on cancel or failure.
        payManager.setCallback(new RequestCallback() {
            @Override
            public void onStart() {
                EventBus.getDefault().post(new CancelReturnEvent());
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CancelReturnEvent());
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onFail(String error) {
                // Falls back to the string resource when the error is null or empty.
                ToastUtils.show(TextUtils.isEmpty(error) ? activity.getString(R.string.str_pay_fail_tips) : error);
            }

            @Override
            public void onSuccess() {
                // Opens the success screen with type 1 before posting the event.
                ARouter.getInstance().build("/app/ApplySendBackPaymentSuccessActivity").withInt("type", 1).navigation();
                EventBus.getDefault().post(new CancelReturnEvent());
            }
        });
    }

    /**
     * Listeners are attached once per holder and find their order through tags set at bind time,
     * so a recycled holder acts on whichever row last bound it.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_number)
        TextView mOrderNumberTv;
        @Bind(R.id.tv_state)
        TextView mOrderStateTv;
        @Bind(R.id.ll_container)
        LinearLayout mContainerLayout;
        @Bind(R.id.tv_count)
        TextView mCountTv;
        @Bind(R.id.tv_total)
        TextView mTotalTv;
        @Bind(R.id.tv_fee)
        TextView mFeeTv;
        @Bind(R.id.tv_receipt_info)
        TextView mReceiptInfoTv;
        @Bind(R.id.tv_view_express)
        TextView mViewExpressTv;
        @Bind(R.id.tv_customer)
        TextView mCustomerTv;
        @Bind(R.id.tv_pay_now)
        TextView mPayNowTv;
        @Bind(R.id.tv_cancel_return)
        TextView mCancelReturnTv;
        @Bind(R.id.iv_select)
        ImageView ivSelect;

        public Holder(View itemView) {
            super(itemView);
            // Must run before setListeners, which attaches listeners to these bound fields; in the
            // other order the fields would still be null.
            ButterKnife.bind(this, itemView);

            setListeners();
        }

        private void setListeners() {
            //联系客服
            mCustomerTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the Integer set in onBindViewHolder, so toString and parseInt
                    // give back the index, e.g. 5 becomes "5" then 5.
                    int position = Integer.parseInt(v.getTag().toString());
                    SendRecordEntity.Order order = orders.get(position);
                    shareSendBackOrder(order);
                }
            });
            //查看物流
            mViewExpressTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    // kuaidi100 is the tracking link passed to ViewExpressActivity; when it is
                    // null or empty, a toast is shown instead.
                    String vMKuaidi100 = orders.get(position).kuaidi100;
                    if (!TextUtils.isEmpty(vMKuaidi100)) {
                        String expressNo = orders.get(position).expressNo;
                        String expressName = orders.get(position).expressName;
                        ViewExpressActivity.start(activity, vMKuaidi100, "查看物流", expressNo, expressName);
                    } else {
                        ToastUtils.show("查看物流链接地址为空！");
                    }
                }
            });

            //立即付款
            mPayNowTv.setOnClickListener(this::onPayNowClick);

            //收货信息
            mReceiptInfoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    SendRecordEntity.Order order = orders.get(position);
                    // Mobile and tel may be empty; showReceiptDialog hides the matching row then.
                    showReceiptDialog(order.consignee, order.address, order.mobile, order.tel);
                }
            });

            //订单号
            mOrderNumberTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    // Copies the raw sendBackNo, not the formatted text shown in the view.
                    String payNo = orders.get(position).sendBackNo;
                    ClipData clipData = ClipData.newPlainText("sendBackNo", payNo);
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.show("已复制订单号");
                }
            });

            //取消退货
            mCancelReturnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    String sendBackId = orders.get(position).sendBackId;
                    showErrorDialog(sendBackId);
                }
            });

            // Reads its position from the itemView tag keyed R.id.tag_position_key, set in
            // onBindViewHolder, rather than from a tag on the icon itself.
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //位置取自条目View的tag
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    SendRecordEntity.Order item = orders.get(position);
                    // The flag lives on the shared order object, so a later rebind restores the
                    // same selected state.
                    item._selectBatchPayment = !item._selectBatchPayment;
                    ivSelect.setSelected(item._selectBatchPayment);
                    if (selectListener != null) {
                        selectListener.onSelect(position, item);
                    }
                }
            });
        }

        private void onPayNowClick(View v) {
            int position = (int) v.getTag();
            // Ignores a tag that points past the end of the list, e.g. index 4 after the list
            // shrinks to 3.
            if (position >= orders.size()) return;
            SendRecordEntity.Order order = orders.get(position);
            String payNo = order.payNo;
            // With an empty payNo the tap does nothing.
            if (!TextUtils.isEmpty(payNo)) {
                payManager.fetchPaymentList(payNo);
            }
        }
    }

    /**
     * Forwards to payManager.resumeWaitingResult; the constructor always sets payManager, so the
     * null check only matters if that changes.
     */
    public void release() {
        if (payManager != null) {
            payManager.resumeWaitingResult();
        }
    }

    //设置选中回调
    public void setSelectListener(OrderSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Keyed tag read by the checkbox listener; the button tags are set at the end of this
        // method.
        holder.itemView.setTag(R.id.tag_position_key,position);
        SendRecordEntity.Order order = orders.get(position);

        //订单编号
        String numberText = String.format(activity.getString(R.string.send_record_number), order.sendBackNo);
        holder.mOrderNumberTv.setText(numberText);

        //状态
        setStatusText(holder.mOrderStateTv, Integer.parseInt(order.sendBackStatus));

        //添加商品View
        holder.mContainerLayout.removeAllViews();
        List<SendRecordEntity.Item> products = order.sendBackDetails;
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                SendRecordEntity.Item product = products.get(i);
                addProductView(holder.mContainerLayout, product);
                // Separators go only between products: 3 products give product, separator,
                // product, separator, product, which is 2 white 2dp lines.
                if(i != products.size()-1){
                    View v1 = new View(activity);
                    v1.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            DensityUtils.dp2px(activity, 2f)
                    ));
                    v1.setBackgroundColor(Color.WHITE);
                    holder.mContainerLayout.addView(v1);
                }

            }
        }
        //是否可选
        if(SizeUtils.parseIntOrZero(order.sendBackStatus) == 1){
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivSelect.setSelected(order._selectBatchPayment) ;
        }else {
            holder.ivSelect.setVisibility(View.GONE);
        }
        //数量
        String countText = String.format(activity.getString(R.string.my_order_item_count), String.valueOf(order.itemNum));
        holder.mCountTv.setText(countText);

        //总计
        holder.mTotalTv.setText(order.orderAmount);

        //含运费 10.00
        String feeText = "(含运费 ¥" + order.expressFee + ")";
        holder.mFeeTv.setText(feeText);

        // Case 3 falls through to case 2, so both show the express link and hide pay. Case 1 shows
        // only pay, and status 4 or any other value hides both.
        switch (Integer.parseInt(order.sendBackStatus)) {
            case 3:
                //已寄出
            case 2:
                //待发货
                //查看物流
                holder.mViewExpressTv.setVisibility(View.VISIBLE);
                //立即付款
                holder.mPayNowTv.setVisibility(View.GONE);
                break;
            case 1:
                //待付款
                //查看物流
                holder.mViewExpressTv.setVisibility(View.GONE);
                //立即付款
                holder.mPayNowTv.setVisibility(View.VISIBLE);
                break;
            default:
                //查看物流
                holder.mViewExpressTv.setVisibility(View.GONE);
                //立即付款
                holder.mPayNowTv.setVisibility(View.GONE);
                break;
        }

        //取消退货
        holder.mCancelReturnTv.setVisibility(order.cancelEnable ? View.VISIBLE : View.GONE);

        //给联系客服|物流|收货信息|付款按钮|复制订单设置tag
        holder.mCustomerTv.setTag(position);
        holder.mViewExpressTv.setTag(position);
        holder.mReceiptInfoTv.setTag(position);
        holder.mOrderNumberTv.setTag(position);
        holder.mPayNowTv.setTag(position);
        holder.mCancelReturnTv.setTag(position);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // RecyclerView.
        View view = View.inflate(activity, R.layout.send_record_item_layout, null);
        return new Holder(view);
    }

    /**
     * Appends one SendRecordProductView filled from the item's type, image, name, colour, size,
     * item number and refund id.
     */
    private void addProductView(LinearLayout parent, SendRecordEntity.Item product) {
        SendRecordProductView view = new SendRecordProductView(activity);

        //商品图片、类型
        view.setProductImage(product.item_type, product.itemImg);

        //商品信息
        view.setProductInfo(product.itemName, product.skuColor, product.skuSize, product.itemSn);

        //退货ID
        view.setRefundId(product.refundId);

        parent.addView(view);
    }

    /**
     * The current receipt dialog; hideReceiptDialog nulls it so the next tap builds a new one.
     */
    private Dialog receiptDialog;

    private void hideReceiptDialog() {
        // Dismisses and clears only a showing dialog; a dialog that is not showing stays
        // referenced until showReceiptDialog replaces it.
        if (receiptDialog != null && receiptDialog.isShowing()) {
            receiptDialog.dismiss();
            receiptDialog = null;
        }
    }

    /**
     * Same status mapping as setStatusText, but it returns text for the chat subtitle; an unknown
     * status gives "".
     */
    private String getStatusText(int status) {
        String statusText = "";
        switch (status) {
            case 4:
                //已取消
                statusText = "已取消";
                break;
            case 3:
                //已寄出
                statusText = "已寄出";
                break;
            case 2:
                //待发货
                statusText = "待发货";
                break;
            case 1:
                //待付款
                statusText = "待付款";
                break;
        }
        return statusText;
    }

    //设置订单状态
    private void setStatusText(TextView statusTextView, int status) {
        switch (status) {
            case 4:
                //已取消
                statusTextView.setText("已取消");
                statusTextView.setTextColor(darkColor);
                break;
            case 3:
                //已寄出
                statusTextView.setText("已寄出");
                statusTextView.setTextColor(darkColor);
                break;
            case 2:
                //待发货
                statusTextView.setText("待发货");
                statusTextView.setTextColor(darkColor);
                break;
            case 1:
                //待付款
                statusTextView.setText("待付款");
                statusTextView.setTextColor(payColor);
                break;
            // Unknown status clears the text but leaves whatever colour a recycled view last had.
            default:
                statusTextView.setText("");
                break;
        }
    }

    /**
     * Hands the sendBackId to CancelReturnDialog, which carries out the rest of the cancel.
     */
    private void showErrorDialog(String sendBackId) {
        CancelReturnDialog cancelReturnDialog = new CancelReturnDialog(activity, sendBackId);
        cancelReturnDialog.show();
    }

    private void showReceiptDialog(String consignee, String address, String mobile, String tel) {
        // A second tap while the dialog is showing reuses it and overwrites its fields instead of
        // building another.
        if (receiptDialog == null || !receiptDialog.isShowing()) {
            receiptDialog = new BottomDialogBuilder().createBottomDialog(activity,R.layout.my_order_receipt_dialog_layout,true,true);
        }
        TextView mNameTv = receiptDialog.findViewById(R.id.tv_name);
        TextView mAddressTv = receiptDialog.findViewById(R.id.tv_address);
        TextView mMobileTv = receiptDialog.findViewById(R.id.tv_mobile);
        TextView mTelTv = receiptDialog.findViewById(R.id.tv_tel);
        mNameTv.setText(consignee);
        mAddressTv.setText(address);
        // An empty mobile or tel hides its row, so a rebound dialog doesn't keep the previous
        // order's number.
        if (!TextUtils.isEmpty(mobile)) {
            mMobileTv.setVisibility(View.VISIBLE);
            mMobileTv.setText(mobile);
        } else {
            mMobileTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tel)) {
            mTelTv.setVisibility(View.VISIBLE);
            mTelTv.setText(tel);
        } else {
            mTelTv.setVisibility(View.GONE);
        }
        TextView cancelTv = receiptDialog.findViewById(R.id.tv_cancel);
        // Reset on every call, replacing the listener from the previous use of the same dialog.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideReceiptDialog();
            }
        });
    }

    private void shareSendBackOrder(SendRecordEntity.Order order) {
        // Detail link for the chat card, built from the order's sendBackId and the signed-in
        // user's id.
        String path = "https://bms.shop.example/ocs/ocs/sendBack/detail?sendBackId=" + order.sendBackId + "&userId=" + AccountManager.getInstance().getUserId();
        // With no detail items, nothing is sent and no chat opens.
        if (EmptyCheckUtils.isListNotEmpty(order.sendBackDetails)) {
            // The first item supplies the card thumbnail.
            SendRecordEntity.Item item = order.sendBackDetails.get(0);
            UdeskCommodityItem mCommodityInfo = new UdeskCommodityItem();
            mCommodityInfo.setTitle("寄回订单：" + order.sendBackNo + "\n申请时间：" + order.createTime);
            // Subtitle is the status text from getStatusText; this parseInt throws on a
            // non-numeric status like the one in onBindViewHolder.
            mCommodityInfo.setSubTitle(getStatusText(Integer.parseInt(order.sendBackStatus)));
            mCommodityInfo.setThumbHttpUrl(item.itemImg);
            mCommodityInfo.setCommodityUrl(path);
            mCommodityInfo.setOrderNo("寄回订单：" + order.sendBackNo);
            mCommodityInfo.setActionType("ORDER_TYPE");
            // Passes the activity, an empty string and the filled commodity card to
            // UdeskChatHelper.openChatAfterPushCheck.
            UdeskChatHelper.openChatAfterPushCheck(activity, "", mCommodityInfo);
        }
    }
}
