/*
 * Binds each goods line of a physical order to a detail row. A row shows the image, name, a SKU
 * summary, the latest fulfillment log and a nested same-style list, plus buttons for refund, QC
 * results, return rules, pre-shipment refund results and chatting with the shop. Every listener is
 * attached once, when a view holder is created. Binding stores the row position as a tag on the
 * row root, and each click reads that tag back to find the current entity in orderDetails. The
 * holder's own SameStyleRefundAdapter gets the row's same-style list on every bind. Collapsing a
 * row flips a flag on the entity and rebinds only that row.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity;
import com.draletia.vvic.databinding.OrderDetailGoodsBinding;
import com.draletia.vvic.dialog.ForbidRefundDialog;
import com.draletia.vvic.dialog.OrderDeliveryNumDialog;
import com.draletia.vvic.dialog.OrderDeliveryProgressDialog;
import com.draletia.vvic.dialog.QcFailReasonDialog;
import com.draletia.vvic.dialog.RefundBeforeShipmentDialog;
import com.draletia.vvic.entity.ButtonEntity;
import com.draletia.vvic.entity.MyOrderPhysicalDetailsEntity;
import com.draletia.vvic.entity.OrderGoodsDetailEntity;
import com.draletia.vvic.entity.ShopReturnRuleEntity;
import com.draletia.vvic.business.OrderReceiptHelper;
import com.draletia.vvic.helper.OrderStatusHelper;
import com.draletia.vvic.manager.TencentIMManager;

import app.analytics.AnalyticsTracker;
import app.im.customcard.OrderDetail;
import app.im.customcard.PreSendMessageData;

import java.util.List;

public class OrderDetailGoodsAdapter extends RecyclerView.Adapter<OrderDetailGoodsAdapter.OrderDetailGoodsViewHolder> {

    private Context context;
    /**
     * Same list reference as orderEntity.orderDetails. When it is null, getItemCount reports 0 and
     * no rows are shown.
     */
    private List<OrderGoodsDetailEntity> orderDetails;
    private Dialog dialog;
    private MyOrderPhysicalDetailsEntity orderEntity;

    public OrderDetailGoodsAdapter(Context context, MyOrderPhysicalDetailsEntity orderEntity) {
        this.context = context;
        this.orderEntity = orderEntity;
        this.orderDetails = orderEntity.orderDetails;
    }

    @Override
    public int getItemCount() {
        return orderDetails == null ? 0 : orderDetails.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailGoodsViewHolder holder, final int position) {
        // Stored so the listeners built once in the holder can find this row's entity when
        // clicked. Without it they would have no position to look up.
        holder.itemView.setTag(R.id.tag_position_key, position);
        OrderGoodsDetailEntity item = orderDetails.get(position);
        Glide.with(context)
                .load(DensityUtils.toFullUrl(item.itemImg))
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .error(R.drawable.lib_common_image_placeholder_white)
                .into(holder.binding.squareImageView);
        holder.binding.actionText.setText(item.itemName);
        holder.binding.priceText.setText(item.itemSn);
        // Example: color 红, size M and 2 pieces give "红/M/2件/¥", followed by skuPrice as formatted
        // by formatTwoDecimalsFloat.
        String str = item.skuColor + "/" + item.skuSize + "/"+item.itemNum+"件/¥"+ NumberFormatUtils.formatTwoDecimalsFloat(item.skuPrice);
        holder.binding.remarkText.setText(str);
        if (EmptyCheckUtils.isListNotEmpty(item.fulfillmentLogList)) {
            holder.binding.progressText.setVisibility(View.VISIBLE);
            // Only the first log entry is shown inline; tapping the text opens the whole list.
            String s = String.format(context.getString(R.string.str_progress_format), item.fulfillmentLogList.get(0).logText);
            holder.binding.progressText.setText(s);
        } else {
            holder.binding.progressText.setVisibility(View.GONE);
        }
        // Rows with same-style SKUs show the nested list (unless collapsed) and the collapse
        // toggle, and hide the divider. Rows without them hide both and show the divider. The
        // total text is visible in both cases.
        if (EmptyCheckUtils.isListNotEmpty(item.orderDetailsSamestyle)) {
            holder.binding.recyclerView.setVisibility(item._collapse ? View.GONE : View.VISIBLE);
            holder.binding.totalText.setVisibility(View.VISIBLE);
            holder.binding.countText.setVisibility(View.VISIBLE);
            holder.binding.dividerView.setVisibility(View.GONE);
            holder.binding.labelText.setVisibility(View.GONE);
            // Passes the row position and the parent item along with the list, so the nested
            // adapter can relate its rows back to this goods line.
            holder.sameStyleAdapter.setData(item.orderDetailsSamestyle, position, item);
            holder.binding.totalText.setText(item.itemNumStr);
        } else {
            holder.binding.recyclerView.setVisibility(View.GONE);
            holder.binding.totalText.setVisibility(View.VISIBLE);
            holder.binding.countText.setVisibility(View.GONE);
            holder.binding.dividerView.setVisibility(View.VISIBLE);
            holder.binding.labelText.setVisibility(View.GONE);
            holder.binding.totalText.setText(item.itemNumStr);
        }
        // The selected state lets the toggle show collapsed versus expanded, in step with the list
        // visibility set above.
        holder.binding.countText.setSelected(item._collapse);
        // 退货按钮
        if (item.canRefund != 0) {
            // canRefund 0 hides the button and 2 shows the gray "不可退货" style. Any other nonzero
            // value shows the normal apply-refund label, but the click handler acts only on 1 and
            // 2.
            holder.binding.nameText.setVisibility(View.VISIBLE);
            if (item.canRefund == 2) {
                holder.binding.nameText.setBackgroundResource(R.drawable.my_order_btn_shape_2dp_gray);
                holder.binding.nameText.setTextColor(context.getResources().getColor(R.color.color_button_border));
                holder.binding.nameText.setText("不可退货");
            } else {
                holder.binding.nameText.setBackgroundResource(R.drawable.lib_base_re_ffffff_st_9c9c9c_2dp);
                holder.binding.nameText.setTextColor(context.getResources().getColor(R.color.lib_base_color_333333));
                holder.binding.nameText.setText(R.string.str_apply_refund_goods);
            }
        } else {
            holder.binding.nameText.setVisibility(View.GONE);
        }

        // 配货优先标签
        holder.binding.timeText.setVisibility(item.pickItem == 1 ? View.VISIBLE : View.GONE);

        // 质检结果
        if (item.showQcFailReasonButton == 1) {
            holder.binding.sizeText.setVisibility(View.VISIBLE);
            // Unlike the holder's listeners, this one is set on every bind and captures the bound
            // item directly instead of reading the position tag.
            holder.binding.sizeText.setOnClickListener(v -> showQcFailReasons(item, v));
        } else {
            holder.binding.sizeText.setVisibility(View.GONE);
        }

        // 退货规则
        if (item.shopReturnRule != null && !TextUtils.isEmpty(item.shopReturnRule.detailText)) {
            // The rule dialog shows shopReturnRule.detailText, so the button appears only when
            // that text exists.
            holder.binding.colorText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.colorText.setVisibility(View.GONE);
        }

        if (item.orderRelatedRefundApplyBeforeShipment != null && item.orderRelatedRefundApplyBeforeShipment.showRefundApplyBeforeShipmentFlag == 1) {
            holder.binding.typeText.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("取消订单的退货结果: ");
            // Appends the expression success + fail, then a slash and the applied count, then 件.
            sb.append(item.orderRelatedRefundApplyBeforeShipment.successRefundBeforeShipmentSkuCount + item.orderRelatedRefundApplyBeforeShipment.failRefundBeforeShipmentSkuCount);
            sb.append("/");
            sb.append(item.orderRelatedRefundApplyBeforeShipment.applyRefundBeforeShipmentSkuCount);
            sb.append("件");
            holder.binding.typeText.setText(sb);
        } else {
            holder.binding.typeText.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public OrderDetailGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView attaches the row itself.
        OrderDetailGoodsBinding binding = OrderDetailGoodsBinding.inflate(LayoutInflater.from(context), parent, false);
        return new OrderDetailGoodsViewHolder(binding);
    }

    @SensorsDataInstrumented
    private void showQcFailReasons(OrderGoodsDetailEntity entity, View view) {

        new QcFailReasonDialog(context, entity.qcFailReasonList).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Holds the row binding and its own nested same-style adapter. All click listeners are created
     * here once per holder, not on each bind.
     */
    public class OrderDetailGoodsViewHolder extends RecyclerView.ViewHolder {
        OrderDetailGoodsBinding binding;
        SameStyleRefundAdapter sameStyleAdapter;

        public OrderDetailGoodsViewHolder(@NonNull OrderDetailGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each holder gets its own nested adapter that shares the parent order entity; its
            // data is swapped in onBindViewHolder.
            sameStyleAdapter = new SameStyleRefundAdapter(context, orderEntity);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView.setAdapter(sameStyleAdapter);
            binding.progressText.setOnClickListener((v -> showFulfillmentLogs(binding, v)));
            binding.countText.setOnClickListener(new OrderGoodsClickListener(binding.getRoot()) {
                @Override
                public void onItemAction(View view, int position, OrderGoodsDetailEntity item) {
                    // The flag lives on the entity, so it survives view recycling.
                    // notifyItemChanged rebinds the row so that list visibility and toggle state
                    // follow it.
                    item._collapse = !item._collapse;
                    notifyItemChanged(position);
                }
            });
            binding.totalText.setOnClickListener(new OrderGoodsClickListener(binding.getRoot()) {
                @Override
                public void onItemAction(View view, int position, OrderGoodsDetailEntity item) {
                    // Shows the per-line quantity breakdown held in itemNumLineStr.
                    new OrderDeliveryNumDialog(context, item.itemNumLineStr).show();
                }
            });

            // For canRefund 1, a stopRefundShowFlag of 1 shows the refund-stop period dialog
            // instead of starting a return. canRefund 2 shows refundDesc in a notice, and other
            // values do nothing. Order type 3 opens the after-sales return screen by route with
            // orderNo and skuId; every other type goes through OrderReceiptHelper.
            binding.nameText.setOnClickListener(new OrderGoodsClickListener(binding.getRoot()) {
                @Override
                public void onItemAction(View view, int position, OrderGoodsDetailEntity item) {
                    //实物售后申请退货
                    if (orderEntity.orderType == 3) {
                        if (item.canRefund == 1) {
                            if (item.stopRefundShowFlag == 1) {
                                new ForbidRefundDialog(context, item.stopRefundStartTime, item.stopRefundStartEndTime).show();
                            } else {
                                ARouter.getInstance()
                                        .build("/app/AfterSalesApplyReturnActivity")
                                        .withString("orderNo", item.orderNo)
                                        .withString("skuId", item.skuId)
                                        .navigation();
                            }
                        } else if (item.canRefund == 2) {
                            showNoticeDialog("申请退货说明", item.refundDesc);
                        }
                    } else { //实物普通订单申请退货
                        if (item.canRefund == 1) {
                            if (item.stopRefundShowFlag == 1) {
                                new ForbidRefundDialog(context, item.stopRefundStartTime, item.stopRefundStartEndTime).show();
                            } else {
                                OrderReceiptHelper orderReceiptHelper = new OrderReceiptHelper(context);
                                // Mixes the parent order's status with this line's own ids;
                                // OrderReceiptHelper decides what happens next.
                                orderReceiptHelper.handleOrderAction(item.orderId, orderEntity.orderStatus, item.cityMarketCode, item.orderDetailsId, item.orderNo);
                            }
                        } else if (item.canRefund == 2) {
                            showNoticeDialog("申请退货说明", item.refundDesc);
                        }
                    }
                }
            });
            binding.constraintLayout.setOnClickListener(new OrderGoodsClickListener(binding.getRoot()) {
                @Override
                public void onItemAction(View view, int position, OrderGoodsDetailEntity item) {
                    // Opens the product page by itemId, with an empty string as the second
                    // argument.
                    ProductDetailContainerActivity.start(context, item.itemId, "");
                }
            });
            binding.colorText.setOnClickListener(new OrderGoodsClickListener(binding.getRoot()) {
                @Override
                public void onItemAction(View view, int position, OrderGoodsDetailEntity item) {
                    showReturnRuleDialog(item.shopReturnRule);
                }
            });

            binding.statusText.setOnClickListener(new OrderGoodsClickListener(binding.getRoot()) {
                @Override
                public void onItemAction(View view, int position, OrderGoodsDetailEntity item) {
                    // Builds an order card from this line and the parent order's status text, tags
                    // it with the business id, and sends it to the line's shop through the IM
                    // manager. It then logs an im_click event for the order detail page.
                    PreSendMessageData preSendMessageData = new OrderDetail(item.itemId
                            , item.itemName
                            , item.itemImg
                            , String.valueOf(item.skuPrice)
                            , item.skuColor
                            , item.skuSize
                            , String.valueOf(item.itemNum)
                            , item.orderId,
                            item.orderNo,
                            OrderStatusHelper.INSTANCE.getStatusText(orderEntity.orderStatus),
                            "我想咨询这个订单",
                            item.itemSn,
                            item.shopId, null);
                    preSendMessageData.setBusinessID("vvic_im_order_card");
                    TencentIMManager.INSTANCE.loginAndSendShop(item.shopId, null, preSendMessageData);
                    JSONObject jsPage = new JSONObject();
                    jsPage.put("eventName", "im_click");
                    jsPage.put("page", "订单详情页");
                    AnalyticsTracker.trackEvent(jsPage);
                }
            });

            binding.typeText.setOnClickListener(new OrderGoodsClickListener(binding.getRoot()) {
                @Override
                public void onItemAction(View view, int position, OrderGoodsDetailEntity item) {
                    // The button is shown only when this record exists with its flag set. The
                    // handler checks again because it works on the entity looked up at click time.
                    if (item.orderRelatedRefundApplyBeforeShipment != null) {
                        new RefundBeforeShipmentDialog(context, item.orderRelatedRefundApplyBeforeShipment).show();
                    }
                }
            });
        }

        @SensorsDataInstrumented
        private void showFulfillmentLogs(OrderDetailGoodsBinding binding, View view) {
            // Reads the position that onBindViewHolder stored on the row root.
            int position = (int) binding.getRoot().getTag(R.id.tag_position_key);
            OrderGoodsDetailEntity entity = orderDetails.get(position);
            new OrderDeliveryProgressDialog(context, entity.fulfillmentLogList).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private void showNoticeDialog(String title, String content) {
        // Shows the content in a confirm dialog with a single left button in the accent color.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);

        builder.setContent(content);
        builder.setLeftText(context.getString(R.string.i_known));
        builder.setLeftColor(Color.parseColor("#F41A51"));
        builder.build().show();
    }

    private void showReturnRuleDialog(ShopReturnRuleEntity shopReturnRule) {
        // The help-center button is added only when the shop has its own refund setting; otherwise
        // the dialog receives a null button.
        ButtonEntity mButton = null;
        if (shopReturnRule.existShopRefundSetting) {
            mButton = new ButtonEntity();
            mButton.buttonText = "具体释义，前往帮助中心 >";
            mButton.jumpModel = shopReturnRule.detailJumpModel;
        }
        // Fully qualified because this ConfirmDialog is a different class from the one imported
        // from the base module.
        com.draletia.vvic.dialog.ConfirmDialog dialog = new com.draletia.vvic.dialog.ConfirmDialog(context, "退货规则快照", shopReturnRule.detailText, mButton);
        dialog.show();
    }

    /**
     * Base for row click handlers. The root view given at construction carries the position tag,
     * so one listener instance serves whatever position the holder is currently bound to.
     * Subclasses override onItemAction; the default does nothing.
     */
    public class OrderGoodsClickListener implements View.OnClickListener {
        private View view;

        public OrderGoodsClickListener(View view) {
            this.view = view;
        }

        public void onItemAction(View view, int position, OrderGoodsDetailEntity item) {
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The entity is looked up at click time, so the action gets the item bound to this row
            // at that moment.
            int position = (int) view.getTag(R.id.tag_position_key);
            OrderGoodsDetailEntity entity = orderDetails.get(position);
            onItemAction(v, position, entity);
            // The analytics click is recorded after the action has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
