/*
 * Lets a user edit an existing order: item quantities, consignee and address, and the delivery
 * option, then submit and pay any extra amount when the response asks for it. start or
 * startFromJson put the order into the static orderInfo before launching. initData checks it, sets
 * up the payment flow, and loadOrderDetail fetches the full detail, whose orderDetails list
 * becomes items and is shared with every item row. Row completion, an address result or a delivery
 * choice flow into requestExpressAmount or refreshPriceViews, which recompute shouldPay, the
 * handling fee and priceDifference. submit serializes items through putItemFields and routes the
 * server's statusCode to the result screen or to PaymentFlow.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.OrderChangedEvent;
import com.lorlavik.module.base.eventbus.ItemChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.DeliveryTimeAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.entity.DeliveryTimeServiceEntity;
import com.draletia.vvic.entity.ExpressAmountForChangeOrderEntity;
import com.draletia.vvic.entity.MyOrderEntity;
import com.draletia.vvic.entity.OrderDetailEntity;
import com.draletia.vvic.entity.SubmitOrderEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.OrderDetailPresenter;
import com.draletia.vvic.mvp.presenter.DeliveryTimeServicePresenter;
import com.draletia.vvic.mvp.presenter.ExpressAmountPresenter;
import com.draletia.vvic.mvp.presenter.OrderSubmitPresenter;
import com.draletia.vvic.ui.view.ChangeOrderItemViewNew;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.LogUtils;
import toast.ToastUtils;

/**
 * 修改订单
 */
public class ChangeOrderActivity extends AppModuleActivity {
    /**
     * Request code passed by clickAddress; onActivityResult uses the returned data only when it
     * comes back with RESULT_CODE_CHANGE_ADDRESS as the result code.
     */
    public static final int REQUEST_CODE_CHANGE_ADDRESS = 54117;
    public static final int RESULT_CODE_CHANGE_ADDRESS = 54118;
    @Bind(R.id.ll_total)
    LinearLayout mTotalLayout;
    @Bind(R.id.tv_had_pay)
    TextView mHadPayTv;
    @Bind(R.id.tv_should_pay)
    TextView mShouldPayTv;
    @Bind(R.id.tv_handing_pay)
    TextView mHandingPayTv;
    @Bind(R.id.tv_fee)
    TextView mFeeTv;
    @Bind(R.id.tv_submit)
    TextView mSubmitTv;
    @Bind(R.id.ll_price)
    LinearLayout mPriceLayout;
    @Bind(R.id.tv_price_text)
    TextView mPriceTextTv;
    @Bind(R.id.tv_price)
    TextView mPriceTv;
    @Bind(R.id.tv_phone)
    TextView mPhoneTv;
    @Bind(R.id.tv_name)
    TextView mNameTv;
    @Bind(R.id.tv_address)
    TextView mAddressTv;
    @Bind(R.id.ll_container)
    LinearLayout mContainerLayout;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Bind(R.id.sv)
    ScrollView mScrollView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_delivery_service)
    TextView mDeliveryServiceTv;
    @Bind(R.id.tv_delivery_time)
    TextView mDeliveryTimeTv;
    @Bind(R.id.tv_cancel)
    TextView mCancelTv;
    @Bind(R.id.iv_edit_delivery_time)
    ImageView mEditDeliveryTimeIv;

    /**
     * Static, so it is shared by every instance and outlives one screen. start or startFromJson
     * must set it before the activity starts, because initData finishes at once when it is null.
     */
    private static MyOrderEntity.Order orderInfo;

    private PaymentFlow payManager;

    /**
     * These three fee fields are rewritten by computeHandlingFee on each call and read by the fee
     * explanation dialog. When a unit fee string is empty, the previous value is kept.
     */
    private float returnHandlingFee; // 退货手续费
    private float purchaseFee; // 拿货费(采购服务费)
    private float checkQualityFee; // 质检费
    /**
     * Refund when zero or positive, extra payment when negative. It is orderAmount minus shouldPay
     * minus the handling fee, set in refreshPriceViews and sent, formatted to two decimals, with
     * the submit request.
     */
    private float priceDifference;
    /**
     * Sum of itemNum across items. Zero hides the price areas and shows the cancel button; at most
     * one forces the "货齐再发" delivery option.
     */
    private int totalItemNum;
    /**
     * Discount of the first type-1 coupon, subtracted from the express fee in computeShouldPay;
     * stays 0 when no such coupon exists.
     */
    private float couponDiscount;
    private OrderDetailEntity orderDetail;
    /**
     * Same list object as orderDetail.orderDetails. Edits made through items, including inserted
     * split rows, are therefore seen by computeShouldPay and by the express-fee success path.
     */
    private List<OrderDetailEntity.Item> items;

    private Dialog cancelDialog; // 取消订单
    private Dialog errorDialog; // 修改失败
    private Dialog deliveryServiceDialog; // 发货服务
    private Dialog handingTipsDialog;
    /**
     * Full list from the delivery-time service, loaded the first time the delivery dialog is
     * opened; visibleDeliveryTimes is either this list or a view of its first element.
     */
    private List<DeliveryTimeServiceEntity.DeliveryTimeEntity> deliveryTimes;
    private List<DeliveryTimeServiceEntity.DeliveryTimeEntity> visibleDeliveryTimes;

    public static void start(Context context, MyOrderEntity.Order order) {
        orderInfo = order;
        context.startActivity(new Intent(context, ChangeOrderActivity.class));
    }

    public static void startFromJson(Context context, String order) {
        orderInfo = JsonUtils.parseJson(order, MyOrderEntity.Order.class);
        context.startActivity(new Intent(context, ChangeOrderActivity.class));
    }

    @Override
    protected void initData() {
        // Checked before anything else, so a launch without an order never registers for events or
        // requests data.
        if (orderInfo == null) {
            ToastUtils.showTextRes(R.string.tips_empty_order_info);
            this.finish();
            return;
        }
        OverScrollDecoratorHelper.setUpOverScroll(mScrollView);
        EventBus.getDefault().register(this);
        // The callback reacts to the payment started by submitOrderChanges's 202 branch. onFinish,
        // onFail and onSuccess each close this screen; onStart and cancel do nothing.
        payManager = new PaymentFlow(this, 1);
        payManager.setCallback(new RequestCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // Posting OrderChangedEvent lets subscribers refresh the order before this screen
                // closes.
                EventBus.getDefault().post(new OrderChangedEvent());
                finish();
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onFail(String errorMessage) {
                // Falls back to a fixed text when no message is given, then opens the result
                // screen with code 2 before closing.
                ToastUtils.showText(TextUtils.isEmpty(errorMessage) ? "支付失败" : errorMessage);
                ChangeOrderResultActivity.start(ChangeOrderActivity.this, 2, 1);
                finish();
            }

            @Override
            public void onSuccess() {
                ChangeOrderResultActivity.start(ChangeOrderActivity.this, 1, 1);
                finish();
            }
        });
        loadOrderDetail();
        // Status 9 or 3 hides the delivery-time edit icon, and showDeliveryServiceDialog returns
        // early for the same two statuses.
        if (orderInfo.orderStatus == 9 || orderInfo.orderStatus == 3) {
            mEditDeliveryTimeIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("修改订单");
        return 1;
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        // items is null until loadOrderDetail succeeds, so this guard also covers taps made before
        // data arrives.
        if (items == null || items.size() == 0) {
            ToastUtils.showText("服务端数据异常");
            return;
        }
        // Any row still in edit mode blocks the cancel dialog and shows a prompt instead.
        if (isEditFinished()) {
            showCancelOrderDialog();
        } else {
            ToastUtils.showText("请完成编辑再提交");
        }
    }

    @OnClick(R.id.rl_address)
    public void clickAddress() {
        // 修改收货地址
        String originAddress = orderDetail.province + "   " + orderDetail.city + "   " + orderDetail.area;
        // Province, city and area are always joined, even when empty, with three spaces between
        // them; the street is appended only when non-empty.
        if (!TextUtils.isEmpty(orderDetail.street)) {
            originAddress += "   " + orderDetail.street;
        }
        // The extra keys here are the same ones onActivityResult reads back, so renaming one side
        // breaks the round trip.
        Intent intent = new Intent(this, ChangeAddressActivity.class);
        intent.putExtra("com.draletia.vvic.change.order.name.intent", orderDetail.consignee);
        intent.putExtra("com.draletia.vvic.change.order.mobile.intent", orderDetail.mobile);
        intent.putExtra("com.draletia.vvic.change.order.province.intent", originAddress);
        intent.putExtra("com.draletia.vvic.change.order.address.intent", orderDetail.address);
        startActivityForResult(intent, REQUEST_CODE_CHANGE_ADDRESS);
    }

    @OnClick(R.id.tv_info)
    public void infoClick() {
        // Opens a web-view route through ARouter with sharing disabled; nothing is returned to
        // this screen.
        ARouter.getInstance().build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://app-h5.example/article?page=appqhzmb")
                .withString("mTitle", "缺货处理").withBoolean("mCanShare", false)
                .withBoolean("isBackToFinishActivity", false)
                .navigation();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_change_order);
        // Must follow setContentView, since binding looks up views in the layout that was just
        // set.
        ButterKnife.bind(this);
    }

    // 处理返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; a result from any other request, or with any other result code,
        // is ignored.
        if (requestCode == REQUEST_CODE_CHANGE_ADDRESS && resultCode == RESULT_CODE_CHANGE_ADDRESS) {
            if (data == null) {
                return;
            }
            // Enabling submit comes before the fee request, so the changed address can be
            // submitted even if that request fails.
            updateSubmitState(true);
            String userName = data.getStringExtra("com.draletia.vvic.change.order.name.intent");
            String phone = data.getStringExtra("com.draletia.vvic.change.order.mobile.intent");
            String detailAddress = data.getStringExtra("com.draletia.vvic.change.order.address.intent");
            orderDetail.consignee = userName;
            orderDetail.mobile = phone;
            // Without a new detailed address no fee request is made; only the receiver text and
            // the prices are redrawn.
            if (TextUtils.isEmpty(detailAddress)) {
                refreshReceiverInfo();
                refreshPriceViews();
                return;
            }
            orderDetail.address = detailAddress;
            // The express fee depends on the address, so a new address goes through
            // requestExpressAmount, whose success path also redraws the receiver info.
            requestExpressAmount();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ItemChangedEvent event) {
        if (event == null) {
            return;
        }
        // event.position indexes items, the same index each row view received in refreshItemViews.
        OrderDetailEntity.Item changedItem = items.get(event.position);
        // 同步原数据
        int mItemNum = changedItem.itemNum;
        String mWaitNum = changedItem.orderId;
        String mIngNum = changedItem.orderNo;
        int mHasNum = changedItem.hasPurchaseNum;
        int mRefundNum = changedItem.ingPurchaseNum;
        int mOvertimeNum = changedItem.hasDelivedNum;
        // When none of the three counts is positive, the whole quantity moves to the new row and
        // the original is zeroed with deliveryStatus 9. For example, itemNum 4 gives a new row
        // with itemNum 4 and waitPurchaseNum 4.
        if (mHasNum <= 0 && mRefundNum <= 0 && mOvertimeNum <= 0) {
            changedItem.itemNum = 0;
            changedItem.deliveryStatus = 9;
            changedItem.isEditMode = false;
            changedItem.showLabelNew = false;
            changedItem.hasPurchaseNum = 0;
            changedItem.notPurchaseNum = 0;
            changedItem.waitPurchaseNum = 0;
            changedItem.ingPurchaseNum = 0;
            OrderDetailEntity.Item newItem = JsonUtils.parseJson(event.itemJson, OrderDetailEntity.Item.class);
            newItem.itemNum = mItemNum;
            newItem.orderId = mWaitNum;
            newItem.orderNo = mIngNum;
            newItem.hasPurchaseNum = 0;
            newItem.notPurchaseNum = 0;
            newItem.waitPurchaseNum = mItemNum;
            newItem.ingPurchaseNum = 0;
            newItem.isNewItem = true;
            // The first split records the row's own orderDetailsId as its origin; later splits
            // reuse it, so every row split off one line carries the same origin ID.
            if (TextUtils.isEmpty(changedItem.originOrderDetailsId)) {
                changedItem.originOrderDetailsId = changedItem.orderDetailsId;
            }
            newItem.originOrderDetailsId = changedItem.originOrderDetailsId;
            items.add(event.position + 1, newItem);
            refreshItemViews();
        } else {
            // Example: itemNum 5, hasPurchaseNum 1, ingPurchaseNum 2 and hasDelivedNum 0 leave the
            // original at 3, and the new row gets 5 - 1 - 2 - 0 = 2.
            changedItem.itemNum = mHasNum + mRefundNum + mOvertimeNum;
            changedItem.isEditMode = false;
            changedItem.showLabelNew = false;
            changedItem.hasPurchaseNum = mHasNum;
            changedItem.notPurchaseNum = 0;
            changedItem.waitPurchaseNum = 0;
            changedItem.ingPurchaseNum = mRefundNum;
            // Computed after the counts above are rewritten, so the status reflects the reduced
            // row.
            changedItem.deliveryStatus = calcDeliveryStatus(changedItem);

            OrderDetailEntity.Item newItem = JsonUtils.parseJson(event.itemJson, OrderDetailEntity.Item.class);
            newItem.itemNum = mItemNum - changedItem.hasPurchaseNum - changedItem.ingPurchaseNum - mOvertimeNum;
            newItem.orderId = mWaitNum;
            newItem.orderNo = mIngNum;
            newItem.hasPurchaseNum = 0;
            newItem.notPurchaseNum = 0;
            newItem.waitPurchaseNum = newItem.itemNum;
            newItem.ingPurchaseNum = 0;
            newItem.isNewItem = true;
            if (TextUtils.isEmpty(changedItem.originOrderDetailsId)) {
                changedItem.originOrderDetailsId = changedItem.orderDetailsId;
            }
            newItem.originOrderDetailsId = changedItem.originOrderDetailsId;
            items.add(event.position + 1, newItem);
            // Every row is rebuilt, because the indexes after the insertion point shift by one.
            refreshItemViews();
        }
    }

    @OnClick(R.id.rl_delivery_service)
    public void showDeliveryServiceDialog() {
        // Same status rule that hides the edit icon in initData.
        if (orderInfo.orderStatus == 9 || orderInfo.orderStatus == 3) {
            return;
        }
        // With no data yet, the list is fetched; requestDeliveryTimes calls back into this method
        // on success.
        if (deliveryTimes == null || deliveryTimes.size() == 0) {
            requestDeliveryTimes();
            return;
        }

        // With one unit or none in total, only the first option is offered. subList returns a
        // view, so isCheck set through it also changes the entry in deliveryTimes.
        if (totalItemNum > 1) {
            // 多个商品
            visibleDeliveryTimes = deliveryTimes;
        } else {
            // 单个商品
            visibleDeliveryTimes = deliveryTimes.subList(0, 1);
        }

        // A dialog that is already showing is reused and its list is rebound, instead of building
        // a second one.
        if (deliveryServiceDialog == null || !deliveryServiceDialog.isShowing()) {
            deliveryServiceDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout
                    .common_bottom_dialog_list_big, DensityUtils.dp2px(this, 430.0F), true, true);
        }
        TextView tvTitle = deliveryServiceDialog.findViewById(R.id.tv_title);
        tvTitle.setText("发货服务");
        TextView tvConfirm = deliveryServiceDialog.findViewById(R.id.tv_confirm);
        tvConfirm.setEnabled(true);
        ListView lvResult = deliveryServiceDialog.findViewById(R.id.lv_reason);
        lvResult.setDividerHeight(0);
        DeliveryTimeAdapter adapter = new DeliveryTimeAdapter(this, visibleDeliveryTimes);
        lvResult.setAdapter(adapter);
        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: checking one row clears isCheck on every other row.
                for (int i = 0; i < visibleDeliveryTimes.size(); i++) {
                    visibleDeliveryTimes.get(i).isCheck = i == position;
                }
                adapter.notifyDataSetChanged();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deliveryServiceDialog != null && deliveryServiceDialog.isShowing()) {
                    deliveryServiceDialog.dismiss();
                    deliveryServiceDialog = null;
                }
                // The first checked option is applied; if none is checked, the dialog just closes
                // and nothing changes.
                for (DeliveryTimeServiceEntity.DeliveryTimeEntity item : visibleDeliveryTimes) {
                    if (item.isCheck) {
                        orderDetail.delayDays = item.delayDays;
                        orderDetail.deliveryTime = item.deliveryTime;
                        // refreshDeliveryService runs before the prices are redrawn and may reset
                        // delayDays to 0 when there is at most one unit.
                        refreshDeliveryService();
                        updateSubmitState(true);
                        refreshPriceViews();
                        break;
                    }
                }
            }
        });
    }

    @OnClick(R.id.iv_handing_tips)
    public void showHandingTipsDialog() {
        if (handingTipsDialog == null || !handingTipsDialog.isShowing()) {
            handingTipsDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout
                    .common_bottom_dialog_simple_text, DensityUtils.dp2px(this, 160.0F), true, true);
        }
        TextView tvTitle = handingTipsDialog.findViewById(R.id.tv_title);
        tvTitle.setText("手续费说明");
        // computeHandlingFee is evaluated first in this expression and refreshes the three fee
        // fields the rest of the text shows, so the parts and the total come from the same call.
        String content = "手续费 ¥" + NumberFormatUtils.formatTwoDecimalsFloat(computeHandlingFee()) + " = 拿货服务费 ¥" + NumberFormatUtils
                .formatTwoDecimalsFloat(Math.abs(purchaseFee)) + " + 质检服务费 ¥" + NumberFormatUtils
                .formatTwoDecimalsFloat(Math.abs(checkQualityFee)) + " + 退货手续费 ¥" + NumberFormatUtils
                .formatTwoDecimalsFloat(Math.abs(returnHandlingFee));
        TextView tvContent = handingTipsDialog.findViewById(R.id.tv_content);
        tvContent.setText(content);
        TextView tvConfirm = handingTipsDialog.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the reference after dismiss makes the next tap build a fresh dialog.
                if (handingTipsDialog != null && handingTipsDialog.isShowing()) {
                    handingTipsDialog.dismiss();
                    handingTipsDialog = null;
                }
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        if (items == null || items.size() == 0) {
            ToastUtils.showText("服务端数据异常");
            return;
        }
        // Only a finished edit can submit. A total of zero units routes to the cancel dialog
        // instead of a submit request.
        if (isEditFinished()) {
            int totalNum = sumItemNums();
            if (totalNum <= 0) {
                showCancelOrderDialog();
            } else {
                // The access token comes from the order detail, or from a previous 202 response,
                // and is required for the submit request.
                if (!TextUtils.isEmpty(orderDetail.accessToken)) {
                    // The loading dialog stays until a response branch calls onDataReady; the 202
                    // branch with a pay number does not call it.
                    showLoading(getString(R.string.loading_dialog_submit), false);
                    submitOrderChanges(orderDetail.accessToken);
                } else {
                    ToastUtils.showText("服务器连接异常，请稍后重试！");
                }
            }
        } else {
            ToastUtils.showText("请完成编辑再提交");
        }
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // payManager is null when initData finished early for a missing order.
        if (payManager != null) {
            payManager.resumeWaitingResult();
        }
    }

    private void showChangeFailedDialog(String msg) {
        // Built only when no error dialog is showing. Confirming it closes this screen after
        // posting OrderChangedEvent, as a finished payment does.
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new DialogFactory().createMessageDialog(this, "修改失败", msg, null, "确定", new
                    DialogActionListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    dismissErrorDialog();
                    EventBus.getDefault().post(new OrderChangedEvent());
                    finish();
                }
            });
        }
    }

    /**
     * Each row becomes one JSON entry through putItemFields. New split rows add status 5 and their
     * origin ID, and a row whose SKU changed is sent twice.
     */
    private void submitOrderChanges(String accessToken) {
        String orderJson = "";
        try {
            JSONObject obj = new JSONObject();
            JSONArray arr = new JSONArray();
            for (OrderDetailEntity.Item p : this.items) {
                JSONObject pro = new JSONObject();
                putItemFields(pro, p, p.itemNum);
                // Rows created by onEventMainThread carry the origin they were split from.
                if (p.isNewItem) {
                    pro.put("status", 5);
                    pro.put("originOrderDetailsId", p.originOrderDetailsId);
                    arr.put(pro);
                } else {
                    if (!p.isSkuIdChange) {
                        arr.put(pro);
                    } else {
                        // A changed SKU is sent as a status-5 entry whose origin is the row's own
                        // orderDetailsId, followed by a copy of the row with itemNum 0 and no
                        // status.
                        pro.put("status", 5);
                        pro.put("originOrderDetailsId", p.orderDetailsId);
                        arr.put(pro);
                        JSONObject proVo = new JSONObject();
                        putItemFields(proVo, p, 0);
                        arr.put(proVo);
                    }
                }
            }
            obj.put("orderDetails", arr);
            orderJson = obj.toString();
        } catch (JSONException e) {
            // no-ops
        }
        // A JSONException leaves orderJson empty. The loading shown by submit is then cleared and
        // nothing is sent.
        if (TextUtils.isEmpty(orderJson)) {
            ToastUtils.showText("服务端数据异常");
            onDataReady();
            return;
        }

        LogUtils.print("<<<<<<<<<<<" + orderJson);
        OrderSubmitPresenter presenter = new OrderSubmitPresenter(this, new ResultCallback<SubmitOrderEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ChangeOrderActivity.this.onDataReady();
                showChangeFailedDialog(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SubmitOrderEntity result) {
                if (result != null) {
                    // statusCode 200 and 201 open the result screen with codes 5 and 3 and close
                    // this one; 202 leads to a further payment.
                    switch (result.statusCode) {
                        case 200:
                            ChangeOrderActivity.this.onDataReady();
                            ChangeOrderResultActivity.start(ChangeOrderActivity.this, 5, 1);
                            finish();
                            break;
                        case 201:
                            ChangeOrderActivity.this.onDataReady();
                            ChangeOrderResultActivity.start(ChangeOrderActivity.this, 3, 1);
                            finish();
                            break;
                        case 202:
                            // The new access token is stored before payment starts, so a later
                            // submit uses the token from this response.
                            if (!TextUtils.isEmpty(result.addPayNo)) {
                                orderDetail.accessToken = result.accessToken;
                                payManager.fetchPaymentList(result.addPayNo);
                            } else {
                                ChangeOrderActivity.this.onDataReady();
                                ToastUtils.showText("服务器连接异常，请稍后重试！");
                            }
                            break;
                    }
                } else {
                    ChangeOrderActivity.this.onDataReady();
                    showChangeFailedDialog("服务器连接异常，请稍后重试！");
                }
            }
        }, null);
        // priceDifference is sent formatted to two decimals; its sign separates refund from extra
        // payment, as in refreshPriceViews.
        presenter.submitOrder(orderDetail.orderId, orderDetail.orderNo, orderDetail.payNo, orderDetail.consignee,
                orderDetail.country, orderDetail.province, orderDetail.city, orderDetail.area,
                orderDetail.street, orderDetail.address, orderDetail.zipcode, orderDetail.mobile,
                orderDetail.email, orderDetail.tel, orderDetail.postscript, orderDetail.payId, orderDetail.payName,
                orderDetail.expressId, orderDetail.expressNo, orderDetail.expressCode, orderDetail.expressType,
                orderDetail.expressName, orderDetail.expressPackNo, orderDetail.expressBranchId,
                orderDetail.countryId, orderDetail.provinceId, orderDetail.cityId, orderDetail.areaId,
                accessToken, String.valueOf(NumberFormatUtils.formatTwoDecimalsFloat(priceDifference)), orderJson,
                orderDetail.delayDays, orderDetail.deliveryTime);
    }

    /**
     * Writes one row's fields into obj. num is passed separately so the same row can be written
     * with its real itemNum or with 0.
     */
    private void putItemFields(JSONObject obj, OrderDetailEntity.Item p, int num) throws JSONException {
        obj.put("orderDetailsId", p.orderDetailsId);
        obj.put("orderId", p.orderId);
        obj.put("orderNo", p.orderNo);
        obj.put("itemId", p.itemId);
        obj.put("itemName", p.itemName);
        obj.put("itemNum", num);
        obj.put("itemSn", p.itemSn);
        obj.put("itemImg", p.itemImg);
        obj.put("skuId", p.skuId);
        obj.put("skuSize", p.skuSize);
        obj.put("skuColor", p.skuColor);
        obj.put("skuPrice", p.skuPrice);
        obj.put("shopId", p.shopId);
        obj.put("shopName", p.shopName);
        obj.put("shopWwNickname", p.shopWwNickname);
        obj.put("shopPosition", p.shopPosition);
        obj.put("shopQq", p.shopQq);
        obj.put("shopWechat", p.shopWechat);
        obj.put("shopTelephone", p.shopTelephone);
        obj.put("shopMarket", p.shopMarket);
        obj.put("shopFloor", p.shopFloor);
        obj.put("shopSubarea", p.shopSubarea);
        obj.put("hasFittings", p.hasFittings);
        // parentId is always 0 for every entry.
        obj.put("parentId", 0);
        obj.put("hasPurchaseNum", p.hasPurchaseNum);
        obj.put("notPurchaseNum", p.notPurchaseNum);
        obj.put("waitPurchaseNum", p.waitPurchaseNum);
        obj.put("ingPurchaseNum", p.ingPurchaseNum);
        obj.put("deliveryStatus", p.deliveryStatus);
        obj.put("userId", p.userId);
        // The three optional IDs are left out when empty, while vesion is always present, as an
        // empty string when missing.
        if (!TextUtils.isEmpty(p.cityMarketId)) {
            obj.put("cityMarketId", p.cityMarketId);
        }
        if (!TextUtils.isEmpty(p.cityMarketCode)) {
            obj.put("cityMarketCode", p.cityMarketCode);
        }
        if (!TextUtils.isEmpty(p.bid)) {
            obj.put("bid", p.bid);
        }
        obj.put("vesion", TextUtils.isEmpty(p.vesion) ? "" : p.vesion);
    }

    // calc delivery status
    private int calcDeliveryStatus(OrderDetailEntity.Item c) {
        // The first positive count wins, in the order notPurchaseNum 3, ingPurchaseNum 2,
        // waitPurchaseNum 1, hasPurchaseNum 4, hasDelivedNum 7; with all zero the result is 9. For
        // example, notPurchaseNum 0 and ingPurchaseNum 2 give 2 even when hasPurchaseNum is 5.
        int notPurchase = c.notPurchaseNum;
        int ing = c.ingPurchaseNum;
        int wait = c.waitPurchaseNum;
        int has = c.hasPurchaseNum;
        int hasDelived = c.hasDelivedNum;
        if (notPurchase > 0) {
            return 3;
        } else if (ing > 0) {
            return 2;
        } else if (wait > 0) {
            return 1;
        } else if (has > 0) {
            return 4;
        } else if (hasDelived > 0) {
            return 7;
        }
        return 9;
    }

    private void refreshItemViews() {
        if (items == null || items.size() <= 0) {
            return;
        }
        // All rows are rebuilt from scratch, so row-view state not stored in items is lost.
        mContainerLayout.removeAllViews();
        ChangeOrderItemViewNew itemView;
        for (int i = 0; i < items.size(); ++i) {
            itemView = new ChangeOrderItemViewNew(ChangeOrderActivity.this);
            // Each row receives the whole list and its own index, which is how
            // ItemChangedEvent.position maps back to items.
            itemView.setData(items, i, orderDetail.cityMarketCode, orderInfo.orderStatus);
            itemView.setCompleteBtnListener(new ChangeOrderItemViewNew.CompleteListener() {
                @Override
                public void onComplete() {
                    // The total is recomputed first, because refreshDeliveryService and the later
                    // computeShouldPay read totalItemNum.
                    totalItemNum = countTotalItemNum();
                    refreshDeliveryService();
                    updateSubmitState(true);
                    requestExpressAmount();
                }
            });
            mContainerLayout.addView(itemView);
        }
    }

    /**
     * 更新提交按钮及金额区域的可用状态
     */
    private void updateSubmitState(boolean isOpen) {
        // isOpen sets the first state, then a zero total overrides it. With no units, submit stays
        // disabled whatever isOpen says.
        if (isOpen) {
            mSubmitTv.setEnabled(true);
            mTotalLayout.setVisibility(View.VISIBLE);
            mPriceLayout.setVisibility(View.VISIBLE);
        } else {
            mSubmitTv.setEnabled(false);
            mTotalLayout.setVisibility(View.GONE);
            mPriceLayout.setVisibility(View.GONE);
        }
        if (totalItemNum == 0) {
            mSubmitTv.setEnabled(false);
            mTotalLayout.setVisibility(View.GONE);
            mPriceLayout.setVisibility(View.GONE);
            //取消订单按钮出现
            mCancelTv.setVisibility(View.VISIBLE);
        } else {
            //取消订单按钮隐藏
            mCancelTv.setVisibility(View.GONE);
        }
    }

    private void refreshDeliveryService() {
        // With at most one unit in total, the delivery choice is reset to "货齐再发" with delayDays 0,
        // whatever was picked.
        if (totalItemNum <= 1) {
            orderDetail.delayDays = 0; // 不是延期发货
            orderDetail.deliveryTime = "货齐再发";
        }
        if (orderDetail != null) {
            // delayDays 0 shows "货齐再发" with no date; any other value shows "有货先发" and the
            // formatted deliveryTime.
            if (orderDetail.delayDays == 0) {
                mDeliveryServiceTv.setText("货齐再发");
                mDeliveryTimeTv.setVisibility(View.GONE);
            } else {
                mDeliveryServiceTv.setText("有货先发");
                mDeliveryTimeTv.setVisibility(View.VISIBLE);
                mDeliveryTimeTv.setText("预计" + DateUtils.formatDateChinese(orderDetail.deliveryTime, true) + "发货");
            }
        }
    }

    private void refreshPriceViews() {
        // The paid and payable amounts are shown as the server strings, without reformatting.
        mHadPayTv.setText(String.format("-¥%s", orderDetail.orderAmount));
        mShouldPayTv.setText(String.format("¥%s", orderDetail.shouldPay));
        mHandingPayTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(computeHandlingFee())));
        // If either amount string is empty, priceDifference keeps its previous value. Example:
        // orderAmount 100, shouldPay 80 and fee 5 give 15, shown as 退还金额 ¥15.00; shouldPay 110
        // gives -15, shown as 应付金额 ¥15.00.
        if (!TextUtils.isEmpty(orderDetail.orderAmount) && !TextUtils.isEmpty(orderDetail.shouldPay)) {
            priceDifference = Float.parseFloat(orderDetail.orderAmount) - Float.parseFloat(orderDetail.shouldPay) -
                    computeHandlingFee();
        }
        if (priceDifference >= 0) {
            mPriceTextTv.setText("退还金额：");
        } else {
            mPriceTextTv.setText("应付金额：");
        }
        mPriceTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(Math.abs(priceDifference))));
    }

    private void refreshViews() {
        refreshReceiverInfo();
        refreshItemViews();
        refreshPriceViews();
        // Passing false keeps submit disabled and the price areas hidden until the first edit
        // enables them.
        updateSubmitState(false);
        refreshDeliveryService();
    }

    private float computeHandlingFee() {
        // The fees count only the update counts on each row, not itemNum.
        int updateWait = 0;
        int updateIng = 0;
        int updateHas = 0;
        for (OrderDetailEntity.Item p : items) {
            updateWait += p.updateWaitPurchaseNum;
            updateIng += p.updateIngPurchaseNum;
            updateHas += p.updateHasPurchaseNum;
        }
        if (!TextUtils.isEmpty(orderDetail.unitHandlingFee)) {
            // Example: updateHas 2, updateIng 1 and unit fees 1.5, 2 and 0.5 give 4.5, 6 and 1.0,
            // so the method returns 11.5.
            returnHandlingFee = (updateHas + updateIng) * Float.parseFloat(orderDetail.unitHandlingFee);
        }
        if (!TextUtils.isEmpty(orderDetail.unitPurchaseFee)) {
            purchaseFee = (updateIng + updateHas) * Float.parseFloat(orderDetail.unitPurchaseFee);
        }
        if (!TextUtils.isEmpty(orderDetail.unitCheckQualityFee)) {
            checkQualityFee = updateHas * Float.parseFloat(orderDetail.unitCheckQualityFee);
        }
        // feeWhiteUser 1 zeroes all three fees, overriding the values just computed.
        if (orderDetail.feeWhiteUser == 1) {
            returnHandlingFee = 0;
            purchaseFee = 0;
            checkQualityFee = 0;
        }
        return Math.abs(returnHandlingFee + purchaseFee + checkQualityFee);
    }

    private void requestExpressAmount() {
        String orderJson = "";
        // Each row sends only the four fields this fee request uses.
        if (items != null && items.size() > 0) {
            try {
                JSONObject obj = new JSONObject();
                JSONArray arr = new JSONArray();
                for (OrderDetailEntity.Item p : items) {
                    JSONObject pro = new JSONObject();
                    pro.put("itemId", p.itemId);
                    pro.put("itemNum", p.itemNum);
                    pro.put("skuId", p.skuId);
                    pro.put("orderDetailsId", p.orderDetailsId);
                    arr.put(pro);
                }
                obj.put("orderDetails", arr);
                orderJson = obj.toString();
            } catch (JSONException e) {
                // no-ops
            }
        }
        // No items, or a JSONException, stops here with a toast and no request.
        if (TextUtils.isEmpty(orderJson)) {
            ToastUtils.showText("服务端数据异常");
            return;
        }

        ExpressAmountPresenter presenter = new ExpressAmountPresenter(this, new
                ResultCallback<ExpressAmountForChangeOrderEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                    }

                    @Override
                    public void onSuccess(ExpressAmountForChangeOrderEntity result) {
                        // A null result or a missing expressAmount leaves all amounts unchanged,
                        // and onError does nothing either.
                        if (result != null && result.expressAmount != null) {
                            refreshReceiverInfo();
                            orderDetail.expressFee = result.expressAmount.amount;
                            float mPurchaseUnityPrice = TextUtils.isEmpty(orderDetail.unitPurchaseFee) ? 0f : Float
                                    .parseFloat(orderDetail.unitPurchaseFee);
                            float mCheckQualityUnityPrice = TextUtils.isEmpty(orderDetail.unitCheckQualityFee) ? 0f :
                                    Float.parseFloat(orderDetail.unitCheckQualityFee);
                            int changeTotalNum = 0;
                            // Purchase and quality fees here are unit price times the total
                            // itemNum of every row, unlike computeHandlingFee, which uses the
                            // update counts.
                            for (OrderDetailEntity.Item p : orderDetail.orderDetails) {
                                changeTotalNum += p.itemNum;
                            }
                            orderDetail.purchaseFee = NumberFormatUtils.formatTwoDecimalsFloat(mPurchaseUnityPrice *
                                    changeTotalNum);
                            orderDetail.checkQualityFee = NumberFormatUtils.formatTwoDecimalsFloat
                                    (mCheckQualityUnityPrice * changeTotalNum);
                            // Must follow the two fee assignments above, because computeShouldPay
                            // parses purchaseFee and checkQualityFee back from these strings.
                            orderDetail.shouldPay = NumberFormatUtils.formatTwoDecimalsFloat(computeShouldPay());
                            refreshPriceViews();
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                ChangeOrderActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                ChangeOrderActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        presenter.submitExpressAddress(orderDetail.country, orderDetail.province, orderDetail.city, orderDetail
                .area, orderDetail.street, orderDetail.address, orderJson, orderDetail
                .expressBranchId, orderDetail.expressId, orderDetail.expressType, orderDetail.orderId, orderDetail
                .cityMarketId);
    }

    private void requestDeliveryTimes() {
        new DeliveryTimeServicePresenter(this, new ResultCallback<DeliveryTimeServiceEntity>() {
            @Override
            public void onError(ApiError2 error) {
            }

            @Override
            public void onSuccess(DeliveryTimeServiceEntity result) {
                // An empty or missing list stores nothing, so the next tap asks the server again.
                if (result != null && result.deliveryTimeList != null && result.deliveryTimeList.size() > 0) {
                    deliveryTimes = result.deliveryTimeList; // 初始化数据
                    // Re-enters showDeliveryServiceDialog, which now passes its empty-list check
                    // and builds the dialog.
                    showDeliveryServiceDialog();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ChangeOrderActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                ChangeOrderActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).loadDeliveryTimeService(MarketSettings.getMarketId());
    }

    /**
     * Example: rows of 20.00 x 3 and 10.00 x 1, plus purchaseFee 4.00 and checkQualityFee 2.00,
     * give 76.00. While units remain, the packing, gift and express amounts are added as well.
     */
    private float computeShouldPay() {
        float newShouldPay = 0;
        List<OrderDetailEntity.Item> newItems = orderDetail.orderDetails;
        if (newItems != null && newItems.size() > 0) {
            for (OrderDetailEntity.Item item : newItems) {
                if (!TextUtils.isEmpty(item.skuPrice)) {
                    newShouldPay += Float.parseFloat(item.skuPrice) * item.itemNum;
                }
            }
            if (!TextUtils.isEmpty(orderDetail.purchaseFee)) {
                newShouldPay += Float.parseFloat(orderDetail.purchaseFee);
            }
            if (!TextUtils.isEmpty(orderDetail.checkQualityFee)) {
                newShouldPay += Float.parseFloat(orderDetail.checkQualityFee);
            }

            // Packing, gift and express fees are added only while at least one unit remains.
            if (totalItemNum > 0) {
                if (!TextUtils.isEmpty(orderDetail.packingFee)) {
                    newShouldPay += Float.parseFloat(orderDetail.packingFee);
                }
                if (!TextUtils.isEmpty(orderDetail.giftFee)) {
                    newShouldPay += Float.parseFloat(orderDetail.giftFee);
                }
                // 运费扣除优惠券金额
                if (!TextUtils.isEmpty(orderDetail.expressFee)) {
                    float expressFee = Float.parseFloat(orderDetail.expressFee);
                    // The coupon only reduces the express fee and never turns it negative: express
                    // 10 with coupon 3 adds 7, and with coupon 12 adds nothing.
                    if (expressFee > couponDiscount) {
                        newShouldPay += expressFee - couponDiscount;
                    }
                }
            }
        }
        return newShouldPay;
    }

    private void refreshReceiverInfo() {
        if (!TextUtils.isEmpty(orderDetail.consignee)) {
            mNameTv.setText(String.format("收货人：%s", orderDetail.consignee));
        } else {
            mNameTv.setText("收货人：");
        }
        if (!TextUtils.isEmpty(orderDetail.mobile)) {
            mPhoneTv.setText(String.format("联系电话：%s", orderDetail.mobile));
        } else {
            mPhoneTv.setText("联系电话：");
        }
        String address = "";
        // Province and city are always included, even when null; area and street only when
        // non-empty. No separators are added.
        address = orderDetail.province + orderDetail.city;
        if (!TextUtils.isEmpty(orderDetail.area)) {
            address += orderDetail.area;
        }
        if (!TextUtils.isEmpty(orderDetail.street)) {
            address += orderDetail.street;
        }
        address += orderDetail.address;
        mAddressTv.setText(String.format("收货地址：%s", address));
    }

    private void loadOrderDetail() {
        OrderDetailPresenter presenter = new OrderDetailPresenter(this, new ResultCallback<OrderDetailEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 gets the network-error view and any other error the generic
                // failure view, both with a retry listener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new StateRetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                }
            }

            @Override
            public void onSuccess(OrderDetailEntity result) {
                if (result != null) {
                    orderDetail = result;
                    // items is the same list object as orderDetail.orderDetails, not a copy.
                    items = orderDetail.orderDetails;
                    // shouldPay starts equal to orderAmount, so before any edit priceDifference is
                    // just minus the handling fee.
                    orderDetail.shouldPay = orderDetail.orderAmount;
                    // totalItemNum must be set before refreshViews, which reads it in
                    // updateSubmitState and refreshDeliveryService.
                    totalItemNum = countTotalItemNum();
                    computeCouponDiscount();
                    refreshViews();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        });

        // Loads by orderInfo.orderId; the callbacks either fill orderDetail and items or show a
        // retry state.
        presenter.loadOrderDetail(orderInfo.orderId);
    }

    private void computeCouponDiscount() {
        // 优惠券
        if (EmptyCheckUtils.isListNotEmpty(orderDetail.orderCouponList)) {
            for (OrderDetailEntity.Coupon c : orderDetail.orderCouponList) {
                // Only the first coupon with couponType 1 counts. An unparsable discountFee sets
                // 0, and an empty one leaves the previous value.
                if (c.couponType == 1) {
                    try {
                        if (!TextUtils.isEmpty(c.discountFee)) {
                            couponDiscount = Float.parseFloat(c.discountFee);
                        }
                    } catch (NumberFormatException e) {
                        couponDiscount = 0.0F;
                    }
                    break;
                }
            }
        }
    }

    private int countTotalItemNum() {
        int totalNum = 0;
        // Unlike sumItemNums, this tolerates a null list and returns 0.
        if (items == null || items.size() == 0) {
            return totalNum;
        }
        for (OrderDetailEntity.Item p : items) {
            totalNum += p.itemNum;
        }
        return totalNum;
    }

    private int sumItemNums() {
        int result = 0;
        for (OrderDetailEntity.Item p : this.items) {
            result += p.itemNum;
        }
        return result;
    }

    private boolean isEditFinished() {
        boolean result = true;
        // Any row still in edit mode makes the result false.
        for (OrderDetailEntity.Item p : this.items) {
            if (p.isEditMode) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * 提交编辑尝试取消订单
     */
    private void showCancelOrderDialog() {
        if (cancelDialog == null || !cancelDialog.isShowing()) {
            cancelDialog = new DialogFactory().createMessageDialog(this, "取消订单", "请确认是否取消订单？",
                    "关闭", "确认", new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            dismissCancelDialog();
                        }

                        @Override
                        public void onConfirm() {
                            dismissCancelDialog();
                            // The order passed on is orderInfo from the launch, serialized to
                            // JSON, not the edited detail.
                            ARouter.getInstance().build("/app/CancelOrderActivity").withString("mOrderJson", JsonUtils
                                    .toJson2(orderInfo)).navigation();
                            finish();
                        }
                    });
        }
    }

    private void dismissCancelDialog() {
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
    }

    private void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    private class StateRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // Reloads only when the network is available; otherwise it shows a toast and leaves
            // the state view as it is.
            if (NetworkUtils.isAvailable(ChangeOrderActivity.this)) {
                loadOrderDetail();
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }
}
