/*
 * Binds a RecyclerView list of order entities to item_vvic_order_layout rows and turns taps on
 * each row into order actions. Each row is filled by a fixed chain of bind helpers that reads the
 * order and sets text, colours and visibility. The helpers then set the click handlers for that
 * row. Holder listeners are attached once when the holder is created. At click time they read the
 * row's position back from a tag on the item view and look the order up in the shared orders list.
 * The actions open other screens through ARouter or PageJumpRouter, call presenters that need the
 * context to be a BaseActivity, post EventBus events, or start a PaymentFlow. The PaymentFlow's
 * callbacks post an OrderChangedEvent, open a result screen and may close the search page.
 */
package com.draletia.vvic.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.dialog.TipDialog;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.OrderChangedEvent;
import com.lorlavik.module.base.eventbus.ShopCartEvent;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ChangeOrderResultActivity;
import com.draletia.vvic.activity.MyOrderSearchActivity;
import com.draletia.vvic.activity.ReturnRecordSearchActivity;
import com.draletia.vvic.activity.ShopCartActivity;
import com.draletia.vvic.activity.myorder.MyOrderDaifaDetailsActivity;
import com.draletia.vvic.activity.myorder.MyOrderWrapper;
import com.draletia.vvic.business.OrderReceiptHelper;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.business.ShippingTimeDialog;
import com.draletia.vvic.databinding.ItemVvicOrderLayoutBinding;
import com.draletia.vvic.entity.GoodsInStockInfoEntity;
import com.draletia.vvic.entity.MyOrderAddRemindEntity;
import com.draletia.vvic.entity.MyOrderEntity;
import com.draletia.vvic.entity.req.BatchSpuAddRequestEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.BatchSpuAddPresenter;
import com.draletia.vvic.mvp.presenter.MyOrderAddRemindPresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

import listener.OrderSelectListener;
import toast.ToastUtils;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    private static final String TAG = "VVICOrderAdapter";
    private final Context context;
    /**
     * The caller's list, kept by reference, so toggleBatchSelect and onOrderUpdated change the
     * same list the caller holds.
     */
    private final List<MyOrderEntity.Order> orders;
    private final LifecycleOwner lifecycleOwner;
    private final ClipboardManager clipboardManager;
    /**
     * One PaymentFlow per adapter, shared by every row's pay action; its callbacks are set once in
     * initPaymentListener.
     */
    private final PaymentFlow batchPaymentManager;
    /**
     * The tip dialog currently tracked; showTipDialog shows a new one only when this is null or
     * not showing, and dismissDialog resets it to null.
     */
    private Dialog dialog;

    /**
     * A value of 101 makes openProductComment send the search page as fromPage; any other value
     * sends the order list page.
     */
    private final int pageType;

    private final int payStateColor;
    private final int otherStateColor;

    /**
     * Optional; toggleBatchSelect notifies it only when it is set.
     */
    private OrderSelectListener<MyOrderEntity.Order> selectListener;
    /**
     * Outer adapter that wraps this one; onOrderUpdated adds its header count to turn a list index
     * into the outer adapter position.
     */
    private HeaderFooterAdapter wrapperAdapter;

    private static final String ORDER_NUMBER_LABEL = "orderNumber";
    private static final String RED_COLOR = "#F41A51";
    private static final String RED_COLOR_ALT = "#F41A51";
    /**
     * Multi-item rows show at most this many thumbnails, while the piece total still counts every
     * item.
     */
    private static final int MAX_DISPLAY_ITEMS = 3;
    private static final String GRAY_COLOR = "#6C6C6C";
    private static final String GREEN_COLOR = "#58BA1B";

    /**
     * The context is used for inflating, resources, the clipboard service and starting activities.
     * The presenter-based actions also cast it to BaseActivity, so it must be one for those
     * actions to work.
     */
    public OrderAdapter(Context context, List<MyOrderEntity.Order> orders, LifecycleOwner lifecycleOwner, int pageType) {
        this.context = context;
        this.orders = orders;
        this.lifecycleOwner = lifecycleOwner;
        this.pageType = pageType;
        this.payStateColor = Color.parseColor(RED_COLOR);
        this.otherStateColor = Color.parseColor(RED_COLOR_ALT);
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.batchPaymentManager = new PaymentFlow(context, 0);

        // Must run after batchPaymentManager is assigned, because it registers the callback on
        // that instance.
        initPaymentListener();
    }

    /**
     * Static so it can serve as the method reference that bindMultiItemList sums with mapToInt.
     */
    private static int getItemNum(MyOrderEntity.Item i) {
        return i.itemNum;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return orders == null ? 0 : orders.size();
    }

    /**
     * Fills the header and the upper part of the row: order number, a type icon, item count,
     * amount, then the fulfilment and stock lines.
     */
    private void bindOrderHeader(OrderViewHolder holder, MyOrderEntity.Order order) {
        String orderNoLabel = String.format(context.getString(R.string.my_order_item_number), order.orderNo);
        holder.binding.discountText.setText(orderNoLabel);
        // Only orderType 3 gets the shop label icon; every other type, including unknown ones,
        // gets the vvic icon.
        int iconRes = order.orderType == 3 ? R.drawable.ic_order_express_label_shop : R.drawable.ic_order_express_label_vvic;
        holder.binding.discountText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);

        String itemCountLabel = String.format(context.getString(R.string.my_order_item_count), String.valueOf(order.orderItemNum));
        holder.binding.commentText.setText(itemCountLabel);
        holder.binding.extraText.setText(order.orderAmount);

        bindFulfillmentLogs(holder, order);
        bindStockInfo(holder, order);
    }

    /**
     * Each text view is shown only when its field is non-empty. A null or empty string hides it
     * with GONE, so a recycled row never keeps text from an earlier order.
     */
    private void bindFulfillmentLogs(OrderViewHolder holder, MyOrderEntity.Order order) {
        if (!TextUtils.isEmpty(order.lastFulfillmentLog)) {
            holder.binding.remarkText.setVisibility(View.VISIBLE);
            holder.binding.remarkText.setText(order.lastFulfillmentLog);
        } else {
            holder.binding.remarkText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(order.deliveryQuantitySituation)) {
            holder.binding.receiverText.setVisibility(View.VISIBLE);
            holder.binding.receiverText.setText(order.deliveryQuantitySituation);
        } else {
            holder.binding.receiverText.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the footer container, the tip label and the date label explicitly, so bindStockState
     * does not depend on the holder type.
     */
    private void bindStockInfo(OrderViewHolder holder, MyOrderEntity.Order order) {
        bindStockState(holder.binding.footerLayout, holder.binding.phoneText, holder.binding.addressText, order.goodsInStockInfo);
    }

    /**
     * Exactly one item uses the large single-item layout; every other size uses the thumbnail
     * strip. That includes zero items, which shows a total of 0 pieces. itemList must be non-null
     * here.
     */
    private void bindItems(OrderViewHolder holder, MyOrderEntity.Order order) {
        if (order.itemList.size() == 1) {
            bindSingleItem(holder, order.itemList.get(0));
        } else {
            bindMultiItemList(holder, order);
        }
    }

    /**
     * Switches to the single-item layout and hides the thumbnail strip, then loads the image with
     * the same placeholder for loading and error states.
     */
    private void bindSingleItem(OrderViewHolder h, MyOrderEntity.Item i) {
        h.binding.rootLayout.setVisibility(View.VISIBLE);
        h.binding.priceLayout.setVisibility(View.GONE);
        Glide.with(context).load(DensityUtils.formatImageUrl(i.itemImg))
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .error(R.drawable.lib_common_image_placeholder_white)
                .into(h.binding.goodsImage);
        h.binding.trackText.setText(i.itemName);
        h.binding.refundText.setText("X " + i.itemNum);
        h.binding.payText.setText(i.itemSn);
    }

    /**
     * Example: itemNum values 2, 1, 4, 1 and 3 give a total of 11 pieces. Only the first three
     * items get thumbnails, because 5 > MAX_DISPLAY_ITEMS.
     */
    private void bindMultiItemList(OrderViewHolder h, MyOrderEntity.Order order) {
        h.binding.rootLayout.setVisibility(View.GONE);
        h.binding.priceLayout.setVisibility(View.VISIBLE);
        int totalCount = order.itemList.stream().mapToInt(OrderAdapter::getItemNum).sum();
        h.binding.couponText.setText("共" + totalCount + "件");

        // subList returns a view backed by itemList rather than a copy, so the thumbnail adapter
        // sees the order's own item objects.
        List<MyOrderEntity.Item> displayList = order.itemList.size() > MAX_DISPLAY_ITEMS
                ? order.itemList.subList(0, MAX_DISPLAY_ITEMS)
                : order.itemList;
        OrderImageAdapter adapter = new OrderImageAdapter(context, displayList);
        // A new horizontal layout manager and adapter are set on every bind, replacing whatever a
        // recycled holder had.
        h.binding.goodsList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        h.binding.goodsList.setAdapter(adapter);
    }

    private void bindStatusLabel(OrderViewHolder h, MyOrderEntity.Order o) {
        bindOrderStatusText(h.binding.helpText, o.orderStatus);
        updateEvaluateVisibility(h, o);
    }

    /**
     * The evaluate area needs both conditions: status 5 or 6, and a non-null evaluationInfoVo
     * whose showEvaluateButton is true. Status 6 with a null evaluationInfoVo stays hidden.
     */
    private void updateEvaluateVisibility(OrderViewHolder holder, MyOrderEntity.Order order) {
        boolean canEvaluate = order.evaluationInfoVo != null && order.evaluationInfoVo.showEvaluateButton;
        boolean isCompleted = order.orderStatus == 5 || order.orderStatus == 6;
        boolean shouldShow = isCompleted && canEvaluate;
        holder.binding.orderInfoLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the visibility of each action view from the order's flags, then fills the promotion
     * line. updateActionContainer must run last because it reads the visibility these steps
     * produce.
     */
    private void bindOrderActions(OrderViewHolder h, MyOrderEntity.Order o) {
        h.binding.addToCartButton
                .setVisibility(o.showAddToCart == 1 ? View.VISIBLE : View.GONE);

        bindSelectState(h, o);
        updateCheckVisibility(h, o);

        // goodsPriceText appears only for status 5, the same status for which onStatusClick asks
        // for receipt confirmation.
        h.binding.goodsPriceText
                .setVisibility(o.orderStatus == 5 ? View.VISIBLE : View.GONE);

        h.binding.goodsCountText
                .setVisibility(o.applyForReturn == 1 ? View.VISIBLE : View.GONE);

        bindReminderButton(h, o);
        updateRemindVisibility(h, o);
        bindDeliveryTips(h, o);

        if (!TextUtils.isEmpty(o.promotionTips)) {
            h.binding.actionLayout.setVisibility(View.VISIBLE);
            h.binding.freightText.setText(o.promotionTips);
        } else {
            h.binding.actionLayout.setVisibility(View.GONE);
        }

        updateActionContainer(h);
    }

    /**
     * Only the first item's deliveryDateTips is considered; an empty or null itemList leaves the
     * tips null, which hides the text.
     */
    private void bindDeliveryTips(OrderViewHolder holder, MyOrderEntity.Order order) {
        String deliveryDateTips = null;
        if (EmptyCheckUtils.isListNotEmpty(order.itemList)){
            MyOrderEntity.Item item = order.itemList.get(0);
            deliveryDateTips = item.deliveryDateTips;
        }

        // The tip shows only when the tip text exists and the order has no stock info or
        // goodsInStock is 0. That is the case in which bindStockState hides the stock footer. For
        // example, goodsInStock 1 hides the tip even when the tip text is set.
        boolean isNotInstock = !TextUtils.isEmpty(deliveryDateTips) &&
                (order.goodsInStockInfo == null ||
                order.goodsInStockInfo.goodsInStock == 0);
        if (isNotInstock) {
            holder.binding.deliveryText.setVisibility(View.VISIBLE);
            holder.binding.deliveryText.setText(deliveryDateTips);
        } else {
            holder.binding.deliveryText.setVisibility(View.GONE);
        }
    }

    /**
     * reminderType 1 and 2 choose between two button labels; any other value hides the button.
     * urgeOrder later sends the same reminderType to the server.
     */
    private void bindReminderButton(OrderViewHolder holder, MyOrderEntity.Order order) {
        if (order.reminderType == 1) {
            holder.binding.totalText.setVisibility(View.VISIBLE);
            holder.binding.totalText.setText(context.getString(R.string.reminder_btn_title));
        } else if (order.reminderType == 2) {
            holder.binding.totalText.setVisibility(View.VISIBLE);
            holder.binding.totalText.setText(context.getString(R.string.reminder_send_btn_title));
        } else {
            holder.binding.totalText.setVisibility(View.GONE);
        }
    }

    /**
     * orderTimeText is visible for statuses 0, 3 and 9 only.
     */
    private void updateCheckVisibility(OrderViewHolder holder, MyOrderEntity.Order order) {
        int status = order.orderStatus;
        boolean shouldShow = (status == 0) || (status == 3) || (status == 9);
        holder.binding.orderTimeText.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Statuses 3 and 9 show the view, except when orderType is 3. For example, status 9 with type
     * 3 stays hidden.
     */
    private void updateRemindVisibility(OrderViewHolder holder, MyOrderEntity.Order order) {
        int status = order.orderStatus;
        boolean shouldShow = (status == 3) || (status == 9);
        shouldShow = shouldShow && order.orderType != 3;
        holder.binding.orderStatusText.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    // Hides the action bar when none of its buttons is visible.
    private void updateActionContainer(OrderViewHolder holder) {
        // Checks only direct children, and stops at the first visible one. A container with no
        // children counts as all hidden and is set to GONE.
        int childCount = holder.binding.goodsLayout.getChildCount();
        boolean allHidden = true;

        for (int index = 0; index < childCount; index++) {
            View child = holder.binding.goodsLayout.getChildAt(index);
            if (child != null && child.getVisibility() == View.VISIBLE) {
                allHidden = false;
                break;
            }
        }

        holder.binding.goodsLayout.setVisibility(allHidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Only status 0 rows show the selection icon and goodsSpecText; other statuses hide both.
     */
    private void bindSelectState(OrderViewHolder holder, MyOrderEntity.Order order) {
        boolean isPending = order.orderStatus == 0;
        holder.binding.goodsSpecText.setVisibility(isPending ? View.VISIBLE : View.GONE);

        if (isPending) {
            holder.binding.statusIcon.setVisibility(View.VISIBLE);
            // The selected state comes from the order's _selectBatchPayment flag rather than the
            // view, so a recycled holder shows the right state.
            holder.binding.statusIcon.setSelected(order._selectBatchPayment);
        } else {
            holder.binding.statusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every bind because these lambdas capture the current order and position.
     */
    private void bindClickListeners(OrderViewHolder h, MyOrderEntity.Order o, int pos) {
        // This replaces the ItemClickListener that bindActionClicks put on shopNameText, so taps
        // on it go to onStatusClick and never reach onMenuClick.
        h.binding.shopNameText.setOnClickListener(v -> onStatusClick(o, pos, v));
        // The star value from the rating bar is passed on, so a later comment page can open with
        // that rating already set.
        h.binding.ratingBar.setOnStarClickListener(i -> onStarRated(o, pos, i));
    }

    /**
     * Status 5 asks for receipt confirmation first and opens the comment page only after receipt
     * succeeds. Any other status opens the comment page directly with no rating, because star is
     * 0.
     */
    @SensorsDataInstrumented
    private void onStatusClick(MyOrderEntity.Order order, int pos, View view) {
        if (order.orderStatus == 5) {
            showReceiveConfirm(pos, order, 0);
        } else {
            openProductComment(pos, order, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same branching as onStatusClick, but it carries the tapped star count through either path.
     */
    private void onStarRated(MyOrderEntity.Order order, int pos, int star) {
        if (order.orderStatus == 5) {
            showReceiveConfirm(pos, order, star);
        } else {
            openProductComment(pos, order, star);
        }
    }

    /**
     * Only the right button has a listener; the left button just closes the dialog and nothing is
     * confirmed.
     */
    private void showReceiveConfirm(int pos, MyOrderEntity.Order order, int star) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setContent(context.getString(R.string.str_all_goods_received));
        builder.setLeftText(context.getString(R.string.str_unreceive));
        builder.setRightText(context.getString(R.string.str_received));
        builder.setRightListener(() -> confirmReceive(order, pos, star));
        builder.build().show();
    }

    /**
     * Builds a route to the comment edit page keyed by orderNo. For example, pageType 101 with
     * star 4 gives otherValue {"fromPage":"vvic_trade_order_search","rating":4}. A star of 0
     * leaves out the rating key.
     */
    private void openProductComment(int pos, MyOrderEntity.Order order, int star) {
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_flutter@vvic_product_comment_edit";
        jumpModel.contentValue = order.orderNo;

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromPage", pageType == 101 ? "vvic_trade_order_search" : "vvic_trade_order");
        if (star > 0) {
            jsonObject.put("rating", star);
        }
        jumpModel.otherValue = jsonObject.toString();
        PageJumpRouter.jump(context, jumpModel);
    }

    /**
     * Dispatches by the clicked view's resource id to one handler per menu id. An id that matches
     * no case does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    private void onMenuClick(View v, int pos, MyOrderEntity.Order order) {
        switch (v.getId()) {
            case R.id.menu_cancel_order:
                openCancelOrder(pos, order);
                break;
            case R.id.menu_cancel_goods:
                openCancelGoods(order);
                break;
            case R.id.menu_pay_now:
                payNow(order);
                break;
            case R.id.menu_received:
                applyReturn(order);
                break;
            case R.id.menu_continue:
                addToCart(pos, order);
                break;
            case R.id.menu_urged:
                urgeOrder(pos, order);
                break;
            case R.id.menu_change_order:
                openChangeOrder(pos, order);
                break;
            case R.id.menu_return_detail:
                openReturnDetail(order);
                break;
        }
    }

    /**
     * Acts only for orderType 0 or 3 with a non-empty orderId. It passes the whole order
     * serialised to JSON, so the cancel screen gets every field without another lookup.
     */
    private void openCancelOrder(int pos, MyOrderEntity.Order order) {
        if ((order.orderType == 0 || order.orderType == 3) && !TextUtils.isEmpty(order.orderId)) {
            ARouter.getInstance().build("/app/CancelOrderActivity")
                    .withString("mOrderJson", JsonUtils.toJson2(order))
                    .navigation();
            MinerixTracking.trackClick(context, "c_order_cancel", order.orderId);
        }
    }

    /**
     * Unlike openCancelOrder, this sends only the orderId and does not check the order type or an
     * empty id.
     */
    private void openCancelGoods(MyOrderEntity.Order order) {
        ARouter.getInstance().build("/app/CancelOrderGoodsActivity")
                .withString("orderId", order.orderId)
                .navigation();
    }

    /**
     * Starts the payment request for this order. The outcome arrives through the callback that
     * initPaymentListener registered.
     */
    private void payNow(MyOrderEntity.Order order) {
        batchPaymentManager.fetchPaymentList(order.orderId);
    }

    /**
     * Skipped when orderId is empty; otherwise the receipt helper decides the action from the
     * order status and market code.
     */
    private void applyReturn(MyOrderEntity.Order order) {
        if (!TextUtils.isEmpty(order.orderId)) {
            OrderReceiptHelper helper = new OrderReceiptHelper(context);
            helper.handleOrderAction(order.orderId, order.orderStatus, order.cityMarketCode, "", order.orderNo);
            MinerixTracking.trackClick(context,"applyReturnGoods",null);
        }
    }

    /**
     * Opens the return record search filtered by orderNo; skipped when orderNo is empty.
     */
    private void openReturnDetail(MyOrderEntity.Order order) {
        if (!TextUtils.isEmpty(order.orderNo)) {
            ReturnRecordSearchActivity.start(context, order.orderNo);
            MinerixTracking.trackClick(context,"returnDetailClick",null);
        }
    }

    /**
     * Posts the ShopCartEvent with the order's market code before starting ShopCartActivity, so
     * subscribers get the market before the cart screen opens.
     */
    private void openShopCart(MyOrderEntity.Order order) {
        ShopCartEvent event = new ShopCartEvent();
        event.type = 1;
        event.message = order.cityMarketCode;
        EventBus.getDefault().post(event);
        Intent intent = new Intent(context, ShopCartActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends every item of the order to the batch-add endpoint. Success opens the cart; a failure
     * goes through handleNetworkError, where a 404 still lets the user confirm and open the cart.
     */
    private void addToCart(int pos, MyOrderEntity.Order order) {
        BatchSpuAddPresenter presenter = new BatchSpuAddPresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                openShopCart(order);
            }

            @Override
            public void onError(ApiError2 error) {
                handleNetworkError(error, order);
            }
        }, createNetworkCallback());
        BatchSpuAddRequestEntity entity = BatchSpuAddRequestEntity.createFromOrder(order);
        presenter.submitBatchSpuAdd(entity);
    }

    private void urgeOrder(int pos, MyOrderEntity.Order order) {
        MyOrderAddRemindPresenter presenter = new MyOrderAddRemindPresenter((BaseActivity) context, new ResultCallback<MyOrderAddRemindEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(MyOrderAddRemindEntity result) {
                // The tip dialog appears only when the result is non-null and has both a title and
                // a description; any other success shows nothing.
                if (result != null && !TextUtils.isEmpty(result.showTitle) && !TextUtils.isEmpty(result.showDesc)) {
                    showTipDialog(result.showTitle, result.showDesc);
                }
            }
        }, createNetworkCallback());
        // The reminder type goes as its decimal string, for example "2" for the second button
        // label.
        presenter.addOrderRemind(order.orderNo, String.valueOf(order.reminderType));
    }

    private LoadingListener createNetworkCallback() {
        return new LoadingListener() {
            @Override
            public void showLoading() {
                LoadingDialogManager.dismissLoading();
            }

            @Override
            public void hideLoading() {
                LoadingDialogManager.showLoadingForOwner(context, lifecycleOwner, context.getString(R.string.loading_dialog_loading), false);
            }
        };
    }

    /**
     * Only code 404 opens a confirm dialog; every other code shows the error message as a toast.
     */
    private void handleNetworkError(ApiError2 error, MyOrderEntity.Order order) {
        if (error.getErrorCode() == 404) {
            showErrorDialog(error.getErrorMsg(), order);
        } else if (error.getErrorCode() == -50005) {
            ToastUtils.show(error.getErrorMsg());
        } else {
            ToastUtils.show(error.getErrorMsg());
        }
    }

    private void onReturnConfirmed(MyOrderEntity.Order order) {
        openShopCart(order);
    }

    /**
     * The position tag is stored first, because every holder-level listener reads the current
     * order through it. The bind steps then run header, items, status, actions, and click handlers
     * last.
     */
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder h, int position) {
        h.itemView.setTag(R.id.tag_position_key, position);
        MyOrderEntity.Order order = orders.get(position);

        bindOrderHeader(h, order);
        bindItems(h, order);
        bindStatusLabel(h, order);
        bindOrderActions(h, order);
        bindClickListeners(h, order, position);
    }

    /**
     * Receives the position and order each time a status 0 row's selection is toggled.
     */
    public void setSelectListener(OrderSelectListener<MyOrderEntity.Order> l) {
        selectListener = l;
    }

    /**
     * Shows at most one tip dialog from this adapter at a time. A second call while one is showing
     * is ignored, and its title and message are lost.
     */
    private void showTipDialog(String title, String msg) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new TipDialog().showDialog(context, title, msg, context.getString(R.string.dialog_know_it), R.drawable.fast_send_icon,
                    new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            dismissDialog();
                        }

                        @Override
                        public void onConfirm() {
                            dismissDialog();
                        }
                    });
        }
    }

    /**
     * Clears the field after dismissing, so the next showTipDialog call can create a new dialog.
     */
    private void dismissDialog() {
        DialogUtils.dismissDialog(dialog);
        dialog = null;
    }

    /**
     * The pending flag and completion listener are set before handleOrderAction runs, so the
     * helper has them when the receipt finishes. The comment page then opens with the star chosen
     * before the dialog.
     */
    private void confirmReceive(MyOrderEntity.Order order, int pos, int star) {
        if (!TextUtils.isEmpty(order.orderId)) {
            OrderReceiptHelper helper = new OrderReceiptHelper(context);
            helper.setPending(true);
            helper.setConfirmOrderCompletionListener(() -> openProductCommentAfterReceive(pos, order, star));
            helper.handleOrderAction(order.orderId, order.orderStatus, order.cityMarketCode, "", order.orderNo);
            MinerixTracking.trackClick(context,"applyReturnGoods",null);
        }
    }

    private void openProductCommentAfterReceive(int pos, MyOrderEntity.Order order, int star) {
        openProductComment(pos, order, star);
    }

    /**
     * Inflates without attaching to the parent, as RecyclerView requires; the holder then sets its
     * fixed click listeners once.
     */
    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemVvicOrderLayoutBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_vvic_order_layout,
                parent,
                false
        );
        return new OrderViewHolder(binding);
    }

    /**
     * Fills the stock footer from goodsInStock. Values 1 and -2 show the delivery date, with the
     * date highlighted in green inside grey text. Values -1 and -3 show fixed red text. Any other
     * value, or a null info, hides the footer.
     */
    private void bindStockState(View footerView, TextView innerTip, TextView stockText, GoodsInStockInfoEntity info) {
        if (info != null) {
            footerView.setVisibility(View.VISIBLE);

            switch (info.goodsInStock) {
                case 1:
                    innerTip.setText("现货");
                    stockText.setTextColor(Color.parseColor(GRAY_COLOR));
                    StringUtils.setHighlightText(stockText, String.format(context.getString(R.string.str_spot_delivery_date_1_text), info.goodsInStockDate),
                            info.goodsInStockDate, Color.parseColor(GREEN_COLOR), 0.0F, true);
                    break;
                case -1:
                    innerTip.setText("现货");
                    stockText.setTextColor(Color.parseColor(RED_COLOR));
                    stockText.setText("逾期未发货");
                    break;
                case -2:
                    innerTip.setText("部分现货");
                    stockText.setTextColor(Color.parseColor(GRAY_COLOR));
                    StringUtils.setHighlightText(stockText, String.format(context.getString(R.string.str_spot_delivery_date_1_text), info.goodsInStockDate),
                            info.goodsInStockDate, Color.parseColor(GREEN_COLOR), 0.0F, true);
                    break;
                case -3:
                    innerTip.setText("部分现货");
                    stockText.setTextColor(Color.parseColor(RED_COLOR));
                    stockText.setText("逾期未发货");
                    break;
                default:
                    footerView.setVisibility(View.GONE);
                    break;
            }
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the order status to a string resource and a colour. Statuses 0 and 1 use payStateColor;
     * 2 and 8 share the close text. An unknown status clears the text rather than leaving a
     * recycled row's label.
     */
    private void bindOrderStatusText(TextView statusText, int status) {
        String content;
        int color;
        switch (status) {
            case 0:
                content = context.getString(R.string.payment_order_state);
                color = payStateColor;
                break;
            case 1:
                content = context.getString(R.string.group_order_state);
                color = payStateColor;
                break;
            case 2:
            case 8:
                content = context.getString(R.string.close_order_state);
                color = otherStateColor;
                break;
            case 3:
                content = context.getString(R.string.get_order_state);
                color = otherStateColor;
                break;
            case 4:
                content = context.getString(R.string.packaging_order_state);
                color = otherStateColor;
                break;
            case 5:
                content = context.getString(R.string.delivery_order_state);
                color = otherStateColor;
                break;
            case 6:
                content = context.getString(R.string.success_order_state);
                color = otherStateColor;
                break;
            case 7:
                content = context.getString(R.string.refunding_order_state);
                color = otherStateColor;
                break;
            case 9:
                content = context.getString(R.string.part_order_send_state);
                color = otherStateColor;
                break;
            default:
                content = "";
                color = otherStateColor;
                break;
        }
        statusText.setText(content);
        statusText.setTextColor(color);
    }

    /**
     * Shown for the 404 batch-add error; confirming still opens the shopping cart with the order's
     * market code.
     */
    private void showErrorDialog(String msg, MyOrderEntity.Order order) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setTitle(context.getString(R.string.str_tips_text));
        builder.setContent(msg);
        builder.setLeftText(context.getString(R.string.lib_base_str_cancel));
        builder.setRightText(context.getString(R.string.lib_base_str_confirm));
        builder.setRightListener(() -> onReturnConfirmed(order));
        builder.build().show();
    }

    /**
     * Inner class so its listeners can reach the adapter's orders, clipboard and selectListener.
     * The listeners are set once per holder and find their order at click time.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        ItemVvicOrderLayoutBinding binding;

        @SuppressLint("ClickableViewAccessibility")
        public OrderViewHolder(@NonNull ItemVvicOrderLayoutBinding v) {
            super(v.getRoot());
            this.binding = v;
            bindClicks();
        }

        private void bindClicks() {
            binding.discountText.setOnClickListener(this::onOrderNoClick);
            binding.contentFrame.setOnClickListener(this::onDetailClick);
            binding.deliveryText.setOnClickListener(this::onStockClick);
            // The touch listener lets a tap on the thumbnail strip open the order detail the same
            // way as a tap on the content area.
            binding.goodsList.setOnTouchListener(this::onItemTouch);
            binding.statusIcon.setOnClickListener(this::onSelectClick);

            bindActionClicks();
        }

        /**
         * One listener instance is shared by all nine action views; onMenuClick tells them apart
         * by view id.
         */
        private void bindActionClicks() {
            ItemClickListener listener = new ItemClickListener(itemView);
            binding.totalText.setOnClickListener(listener);
            binding.addToCartButton.setOnClickListener(listener);
            binding.shopNameText.setOnClickListener(listener);
            binding.goodsPriceText.setOnClickListener(listener);
            binding.goodsCountText.setOnClickListener(listener);
            binding.orderStatusText.setOnClickListener(listener);
            binding.orderTimeText.setOnClickListener(listener);
            binding.orderNoText.setOnClickListener(listener);
            binding.goodsSpecText.setOnClickListener(listener);
        }

        @SensorsDataInstrumented
        private void onOrderNoClick(View view) {
            copyOrderNo();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        private void copyOrderNo() {
            // The tag is read at tap time, so a recycled holder copies the order it currently
            // shows. This needs onBindViewHolder to have run for this holder.
            int pos = (int) itemView.getTag(R.id.tag_position_key);
            MyOrderEntity.Order order = orders.get(pos);
            String orderNo = order.orderNo;
            clipboardManager.setPrimaryClip(ClipData.newPlainText(ORDER_NUMBER_LABEL, orderNo));
            ToastUtils.show("已复制订单号");
        }

        @SensorsDataInstrumented
        private void onDetailClick(View view) {
            openOrderDetail();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Opens the detail screen by orderId for the order currently bound to this holder.
         */
        private void openOrderDetail() {
            int pos = (int) itemView.getTag(R.id.tag_position_key);
            MyOrderEntity.Order order = orders.get(pos);
            MyOrderDaifaDetailsActivity.start(context, order.orderId);
        }

        @SensorsDataInstrumented
        private void onStockClick(View view) {
            openBatchPayment();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        private void openBatchPayment() {
            new ShippingTimeDialog(context).showShippingTime();
        }

        // Forwards taps on the horizontal goods list to the detail area.
        private boolean onItemTouch(View view, MotionEvent event) {
            // Only ACTION_UP triggers the click, so the content area's handler fires once per
            // gesture.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                binding.contentFrame.performClick();
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still receives it
            // and horizontal scrolling keeps working.
            return false;
        }

        @SensorsDataInstrumented
        private void onSelectClick(View view) {
            toggleBatchSelect();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Flips the flag on the shared order object and updates the icon directly instead of
         * rebinding the row. The listener gets the new state through the order.
         */
        private void toggleBatchSelect() {
            int pos = (int) itemView.getTag(R.id.tag_position_key);
            MyOrderEntity.Order order = orders.get(pos);
            order._selectBatchPayment = !order._selectBatchPayment;
            binding.statusIcon.setSelected(order._selectBatchPayment);

            if (selectListener != null) {
                selectListener.onSelect(pos, order);
            }
        }
    }

    /**
     * Routes each PaymentFlow callback to one of the handlers below; the cancel callback does
     * nothing.
     */
    private void initPaymentListener() {
        batchPaymentManager.setCallback(new RequestCallback() {
            @Override
            public void onStart() {
                onPaySuccess();
            }

            @Override
            public void onFinish() {
                onCancelSuccess();
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onFail(String msg) {
                onPayFailed(msg);
            }

            @Override
            public void onSuccess() {
                onPayResultFailed();
            }
        });
    }

    /**
     * The OrderChangedEvent lets subscribers reload their order data; the search page is then
     * closed if it hosts this adapter.
     */
    private void onPaySuccess() {
        EventBus.getDefault().post(new OrderChangedEvent());
        closeSearchPage();
    }

    private void onCancelSuccess() {
        EventBus.getDefault().post(new OrderChangedEvent());
        closeSearchPage();
    }

    /**
     * Shows the given message, or a default text when the message is empty, then opens the result
     * screen with arguments 2 and 3.
     */
    private void onPayFailed(String msg) {
        ToastUtils.show(TextUtils.isEmpty(msg) ? "支付失败" : msg);
        ChangeOrderResultActivity.start(context, 2, 3);
        closeSearchPage();
    }

    private void onPayResultFailed() {
        ChangeOrderResultActivity.start(context, 1, 3);
        closeSearchPage();
    }

    /**
     * Only a MyOrderSearchActivity host is finished; any other host stays open.
     */
    private void closeSearchPage() {
        if (context instanceof MyOrderSearchActivity) {
            ((MyOrderSearchActivity) context).finish();
        }
    }

    public void setWrapperAdapter(HeaderFooterAdapter wrapperAdapter) {
        this.wrapperAdapter = wrapperAdapter;
    }

    /**
     * Ignores a null wrapper, an empty orderId or a null order. indexOf relies on the order
     * class's equals, and a miss returns -1 and exits. setWrapperAdapter must have been called
     * first, because wrapperAdapter is used without a null check.
     */
    public void onOrderUpdated(MyOrderWrapper wrapper) {
        if (wrapper == null || TextUtils.isEmpty(wrapper.orderId)) return;
        if (wrapper.order == null) return;

        int index = orders.indexOf(wrapper.order);
        if (index < 0 || index >= orders.size()) return;

        orders.set(index, wrapper.order);
        // The header count offsets the index. For example, with one header, the order at index 2
        // refreshes outer position 3.
        wrapperAdapter.notifyItemChanged(wrapperAdapter.getHeaderCount() + index);
    }

    /**
     * Calls resumeWaitingResult on the shared PaymentFlow, which is non-null once the constructor
     * has run.
     */
    public void releaseBatchPayment() {
        if (batchPaymentManager != null) {
            batchPaymentManager.resumeWaitingResult();
        }
    }

    /**
     * Passes the full order as JSON, as openCancelOrder does.
     */
    private void openChangeOrder(int pos, MyOrderEntity.Order order) {
        ARouter.getInstance().build("/app/ChangeOrderNewActivity")
                .withString("currentOrderStr", JsonUtils.toJson2(order))
                .navigation();
    }

    public class ItemClickListener implements View.OnClickListener {
        private final View itemView;

        public ItemClickListener(View view) {
            this.itemView = view;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            // The position comes from the item view's tag at tap time, not from the view that was
            // tapped, so all nine action views resolve to the row's current order.
            int pos = (int) itemView.getTag(R.id.tag_position_key);
            MyOrderEntity.Order order = orders.get(pos);
            onMenuClick(view, pos, order);

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
