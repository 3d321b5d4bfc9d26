/*
 * Lets the user change an existing order by swapping goods, editing lines, changing the address or
 * picking a delivery option, then reprices and submits the change. initView parses the order
 * passed in currentOrderStr and sets up a header plus item list. loadOrder fills the shared
 * orderDetail and items, and after that every edit recomputes totalItemCount, resets the bottom
 * bar and calls recalculate, which turns items into JSON and asks the server for prices.
 * Submitting sends the same JSON; depending on the status code returned, the screen opens a result
 * page or a refund page, or starts an extra payment through PaymentFlow, whose callbacks close the
 * activity.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ItemChangedEvent;
import com.lorlavik.module.base.eventbus.OrderChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.OrderChangeAdapter;
import com.draletia.vvic.adapter.DeliveryTimeAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.databinding.ChangeOrderNewBinding;
import com.draletia.vvic.databinding.ChangeOrderNewHeaderBinding;
import com.draletia.vvic.entity.CalculateExpressAndGoodsPriceEntity;
import com.draletia.vvic.entity.DeliveryTimeServiceEntity;
import com.draletia.vvic.entity.MyOrderEntity;
import com.draletia.vvic.entity.OrderDetailEntity;
import com.draletia.vvic.entity.SubmitOrderEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.DeliveryTimeServicePresenter;
import com.draletia.vvic.mvp.presenter.OrderDetailPresenter;
import com.draletia.vvic.mvp.presenter.CalculateExpressAndGoodsPricePresenter;
import com.draletia.vvic.mvp.presenter.OrderSubmitPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.SharedPrefs;
import toast.ToastUtils;
import bi.BiPage;

/**
 * Registered under this route so ARouter can start it; callers pass the order as JSON in the
 * currentOrderStr extra.
 */
@Route(path = "/app/ChangeOrderNewActivity")
@BiPage(biPageName = "user_order_change")
public class ChangeOrderNewActivity extends AppModuleActivity implements View.OnClickListener {
    /**
     * Request code for ChangeAddressActivity. onActivityResult applies the returned data only when
     * the result code equals RESULT_CHANGE_ADDRESS, defined as this value plus one, so the two
     * constants move together.
     */
    public static final int REQUEST_CHANGE_ADDRESS = 0xD365;
    public static final int RESULT_CHANGE_ADDRESS = REQUEST_CHANGE_ADDRESS + 1;

    /**
     * Filled by ButterKnife.bind in initView; the bottom-bar views (submit, cancel, fee detail,
     * price) are toggled only through setSubmitEnabled and updateSubmitState.
     */
    @Bind(R.id.ll_bottom)
    LinearLayout mBottomLl;
    @Bind(R.id.tv_cancel_order)
    TextView mCancelOrderTv;
    @Bind(R.id.tv_changed_amount)
    TextView mChangedAmountTv;
    @Bind(R.id.ll_fee_detail)
    LinearLayout mFeeDetailLl;
    @Bind(R.id.tv_paid_amount)
    TextView mPaidAmountTv;
    @Bind(R.id.tv_poundage_amount)
    TextView mPoundageAmountTv;
    @Bind(R.id.ll_price)
    LinearLayout mPriceLayout;
    @Bind(R.id.tv_price_text)
    TextView mPriceTextTv;
    @Bind(R.id.tv_price)
    TextView mPriceTv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.tv_submit_order)
    TextView mSubmitOrderTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * Root layout binding from setContentView; showAmounts uses it for the refund-detail icon and
     * its clickable row.
     */
    private ChangeOrderNewBinding binding;
    /**
     * List header showing address, delivery option and refund tip; every refresh method writes
     * into it.
     */
    private ChangeOrderNewHeaderBinding headerBinding;
    /**
     * Wraps itemAdapter so the header sits above the item rows.
     */
    private HeaderFooterAdapter recyclerAdapter;
    private OrderDetailEntity orderDetail;
    private OrderChangeAdapter itemAdapter;
    /**
     * The order lines shown and submitted. loadOrder refills this same list object in place,
     * because itemAdapter was built around it.
     */
    private List<OrderDetailEntity.Item> items = new ArrayList<>();
    /**
     * Order summary parsed from currentOrderStr; it supplies orderId for loading, orderStatus for
     * the delivery-option checks, and is serialized again when cancelling.
     */
    private MyOrderEntity.Order order;
    /**
     * Null or empty until loadDeliveryTimes succeeds; showDeliveryTimeDialog uses emptiness to
     * decide whether to fetch first.
     */
    private List<DeliveryTimeServiceEntity.DeliveryTimeEntity> deliveryTimeList;
    private Dialog refundDialog;
    private Dialog errorDialog;
    private Dialog cancelDialog;
    /**
     * Cached result of countItemsTotal after each edit; recalculate skips pricing at 0 and
     * updateSubmitState compares it with deliveredItemCount.
     */
    private int totalItemCount;
    /**
     * Rewritten as a side effect of every countItemsTotal call, so it is only current right after
     * that call.
     */
    private int deliveredItemCount;
    private Dialog feeDialog;
    private float couponDiscount;
    private Dialog deliveryTimeDialog;
    /**
     * Options shown in the open delivery dialog; the confirm handler reads the checked flag from
     * this list.
     */
    private List<DeliveryTimeServiceEntity.DeliveryTimeEntity> visibleDeliveryTimeList;
    /**
     * Latest price result. While null, the fee dialog shows zeros and submitChange sends "0" as
     * the difference.
     */
    private CalculateExpressAndGoodsPriceEntity.AmountDetail amountDetail;
    /**
     * Created in initData; takes over when submitting returns status 202.
     */
    private PaymentFlow payHelper;
    /**
     * Set by ARouter injection from the intent extra of the same name.
     */
    @Autowired
    public String currentOrderStr;

    /**
     * Returns true only when currentOrderStr is non-empty and parses to a non-null order; a parse
     * exception is swallowed and treated as failure, which makes initView close the screen.
     */
    private boolean parseCurrentOrder() {
        if (!TextUtils.isEmpty(currentOrderStr)) {
            try {
                order = JsonUtils.parseJson(currentOrderStr, MyOrderEntity.Order.class);
                if (order == null) return false;
                else return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Reads the first coupon whose couponType is 1 and stops there. A non-empty discountFee such
     * as "5.5" becomes 5.5f, a non-numeric one resets couponDiscount to 0, and an empty one keeps
     * the previous value.
     */
    private void applyCoupon() {
        if (EmptyCheckUtils.isListNotEmpty(orderDetail.orderCouponList)) {
            for (OrderDetailEntity.Coupon coupon : orderDetail.orderCouponList) {
                if (coupon.couponType == 1) {
                    try {
                        if (!TextUtils.isEmpty(coupon.discountFee)) {
                            couponDiscount = Float.parseFloat(coupon.discountFee);
                        }
                    } catch (NumberFormatException e) {
                        couponDiscount = 0;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void initView() {
        // Order matters: the content view must exist before ButterKnife looks up views, and inject
        // must run before parseCurrentOrder reads currentOrderStr.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_order_new);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // Without a parsable order nothing can be loaded, so the screen closes at once; the return
        // also keeps EventBus registration and list setup from running.
        if (!parseCurrentOrder()) {
            finish();
            return;
        }

        // Guarded so a second pass never registers the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Inflated with the RecyclerView as parent for its layout params but not attached, since
        // HeaderFooterAdapter adds it as a header row below.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_change_order_new_header, mPullToRefreshRecyclerView.getRefreshableView(), false);
        itemAdapter = new OrderChangeAdapter(this, items);
        RecyclerView recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        recyclerAdapter = new HeaderFooterAdapter(itemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerAdapter);
        // Gives the item adapter a reference to the wrapping adapter, whose positions include the
        // header.
        itemAdapter.setListAdapter(recyclerAdapter);
        recyclerAdapter.addHeader(new HeaderViewHolder(headerBinding.getRoot()));
        // Pull-to-refresh and load-more are both off; the list only ever shows the one loaded
        // order.
        mPullToRefreshRecyclerView.setPullRefreshEnabled(false);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(false);

        // All three header views route to onClick, which tells them apart by view id.
        headerBinding.firstLayout.setOnClickListener(this);
        headerBinding.textView8.setOnClickListener(this);
        headerBinding.secondLayout.setOnClickListener(this);

        // Item edits recompute totals and prices through onItemChanged; taps on a row report
        // same-style exposure.
        itemAdapter.setChangeOrderListener((item, position) -> onItemChanged(item, position));
        recyclerAdapter.setClickListener(position -> onSameStyleItemClick(position));
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_order_change_text));
        return 1;
    }

    /**
     * Empty until loadOrder succeeds; afterwards carries the order id.
     */
    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> params = new HashMap<>();
        if (orderDetail != null) {
            params.put("id", orderDetail.orderId);
        }
        return params;
    }

    @Override
    protected void initData() {
        // The callbacks decide where the screen goes after an extra payment: success and failure
        // each open ChangeOrderResultActivity, with codes 1 and 2, then finish; onFinish posts
        // OrderChangedEvent before closing.
        payHelper = new PaymentFlow(this, 1);
        payHelper.setCallback(new RequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new OrderChangedEvent());
                finish();
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onFail(String message) {
                // Falls back to a fixed "payment failed" text when the flow gives no message.
                ToastUtils.showToast(TextUtils.isEmpty(message) ? "支付失败" : message);
                ChangeOrderResultActivity.start(ChangeOrderNewActivity.this, 2, 1);
                finish();
            }

            @Override
            public void onSuccess() {
                ChangeOrderResultActivity.start(ChangeOrderNewActivity.this, 1, 1);
                finish();
            }
        });

        // For orderStatus 9 or 3 the header arrow is hidden, and showDeliveryTimeDialog refuses to
        // open for the same two values.
        if (order.orderStatus == 9 || order.orderStatus == 3) {
            headerBinding.imageView.setVisibility(View.GONE);
        }

        // Needs order.orderId, which parseCurrentOrder set in initView.
        loadOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the matching request and result pair is handled; any other result, or missing data,
        // leaves everything unchanged.
        if (requestCode == REQUEST_CHANGE_ADDRESS && resultCode == RESULT_CHANGE_ADDRESS) {
            if (data != null) {
                // Enable first, then let updateSubmitState hide parts again when no undelivered
                // units remain.
                setSubmitEnabled(true);
                updateSubmitState();
                // Consignee and mobile are overwritten with the returned values even when null;
                // refreshAddressViews later stores null ones back as empty strings.
                orderDetail.consignee = data.getStringExtra("com.draletia.vvic.change.order.name.intent");
                orderDetail.mobile = data.getStringExtra("com.draletia.vvic.change.order.mobile.intent");
                String newAddress = data.getStringExtra("com.draletia.vvic.change.order.address.intent");
                // With no new street address only the name and phone changed, so the header is
                // redrawn at once. Either way recalculate follows, and its success handler redraws
                // the address too.
                if (TextUtils.isEmpty(newAddress)) {
                    refreshAddressViews();
                    recalculate();
                } else {
                    orderDetail.address = newAddress;
                    recalculate();
                }
            }
        }
    }

    @OnClick(value = {R.id.tv_poundage_amount_tips, R.id.tv_submit_order, R.id.tv_cancel_order})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_order:
                onSubmitClick();
                break;
            case R.id.tv_cancel_order:
                onCancelOrderClick();
                break;
            case R.id.tv_poundage_amount_tips:
                showFeeDialog();
                break;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Header clicks are dispatched by id first, and the analytics call runs after the action
        // for every id.
        switch (v.getId()) {
            case R.id.rl_address:
                clickAddress();
                break;
            case R.id.rl_delivery_service:
                showDeliveryTimeDialog();
                break;
            case R.id.tv_stockout_tips:
                openOutOfStockHelp();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The region string is joined with three spaces, e.g. province P, city C, area A and street S
     * give "P   C   A   S", and street is left off when empty. The detail address travels as its
     * own extra so ChangeAddressActivity can edit it separately.
     */
    private void clickAddress() {
        String province = orderDetail.province + "   " + orderDetail.city
                + "   " + orderDetail.area;

        if (!TextUtils.isEmpty(orderDetail.street)) {
            province = province + "   " + orderDetail.street;
        }

        Intent intent = new Intent(this, ChangeAddressActivity.class);
        intent.putExtra("com.draletia.vvic.change.order.name.intent", orderDetail.consignee);
        intent.putExtra("com.draletia.vvic.change.order.mobile.intent", orderDetail.mobile);
        intent.putExtra("com.draletia.vvic.change.order.province.intent", province);
        intent.putExtra("com.draletia.vvic.change.order.address.intent", orderDetail.address);
        startActivityForResult(intent, REQUEST_CHANGE_ADDRESS);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no later event reaches a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ItemChangedEvent event) {
        //商品改变事件
        if (event != null) {
            OrderDetailEntity.Item originItem = items.get(event.position);
            int totalCount = originItem.itemNum;
            String orderId = originItem.orderId;
            String orderNo = originItem.orderNo;
            int hasPurchaseNum = originItem.hasPurchaseNum;
            int ingPurchaseNum = originItem.ingPurchaseNum;

            // Example: itemNum 5 with hasPurchaseNum 2 and ingPurchaseNum 1 keeps 3 on the
            // original line and moves 2 to the new one, which starts fully waiting
            // (waitPurchaseNum 2) with no purchase or delivery history.
            if (hasPurchaseNum > 0 || ingPurchaseNum > 0) {
                //已拿到和拿货中的数量留在原商品，其余数量转到新商品
                originItem.itemNum = hasPurchaseNum + ingPurchaseNum;
                originItem.isEditMode = false;
                originItem.showLabelNew = false;
                OrderDetailEntity.Item chooseItem = JsonUtils.parseJson(event.itemJson, OrderDetailEntity.Item.class);
                chooseItem.itemNum = totalCount - hasPurchaseNum - ingPurchaseNum;
                chooseItem.orderId = orderId;
                chooseItem.orderNo = orderNo;
                chooseItem.hasPurchaseNum = 0;
                chooseItem.notPurchaseNum = 0;
                chooseItem.waitPurchaseNum = chooseItem.itemNum;
                chooseItem.ingPurchaseNum = 0;
                chooseItem.isNewItem = true;
                // originOrderDetailsId is set only once, from the first orderDetailsId, so after
                // repeated swaps every new line still points at the line the order started with.
                if (TextUtils.isEmpty(originItem.originOrderDetailsId)) {
                    originItem.originOrderDetailsId = originItem.orderDetailsId;
                }
                chooseItem.originOrderDetailsId = originItem.originOrderDetailsId;
                // The new line's cap is the quantity it received.
                chooseItem._locateMaxNum = chooseItem.itemNum;
                chooseItem.hasDelivedNum = 0;
                originItem._locateNewItem = chooseItem;

            } else {
                // Nothing is bought yet, so the whole quantity moves and the original line drops
                // to 0 units.
                originItem.itemNum = 0;
                originItem.isEditMode = false;
                originItem.showLabelNew = false;
                OrderDetailEntity.Item chooseItem = JsonUtils.parseJson(event.itemJson, OrderDetailEntity.Item.class);
                chooseItem.itemNum = totalCount;
                chooseItem.orderId = orderId;
                chooseItem.orderNo = orderNo;
                chooseItem.hasPurchaseNum = 0;
                chooseItem.notPurchaseNum = 0;
                chooseItem.waitPurchaseNum = totalCount;
                chooseItem.ingPurchaseNum = 0;
                chooseItem.isNewItem = true;
                if (TextUtils.isEmpty(originItem.originOrderDetailsId)) {
                    originItem.originOrderDetailsId = originItem.orderDetailsId;
                }
                chooseItem.originOrderDetailsId = originItem.originOrderDetailsId;
                chooseItem._locateMaxNum = chooseItem.itemNum;
                chooseItem.hasDelivedNum = 0;
                originItem._locateNewItem = chooseItem;
            }

            // changedCounts is keyed by itemId. The original id loses the moved units: a stored 5
            // with totalCount 5 and a kept itemNum of 3 becomes 5 - 5 + 3 = 3. The new id gains
            // the new line's itemNum, or starts at it when absent.
            Map<String, Integer> changedCounts = itemAdapter.getChangedCounts();
            if (changedCounts != null) {
                if (changedCounts.containsKey(originItem.itemId)) {
                    int count = changedCounts.get(originItem.itemId);
                    count = count - totalCount + originItem.itemNum;
                    changedCounts.put(originItem.itemId, count);
                } else {
                    changedCounts.put(originItem.itemId, originItem.itemNum);
                }
                if (changedCounts.containsKey(originItem._locateNewItem.itemId)) {
                    int count = changedCounts.get(originItem._locateNewItem.itemId);
                    count = count + originItem._locateNewItem.itemNum;
                    changedCounts.put(originItem._locateNewItem.itemId, count);
                } else {
                    changedCounts.put(originItem._locateNewItem.itemId, originItem._locateNewItem.itemNum);
                }
            }

            // countItemsTotal must run before updateSubmitState and recalculate, which both read
            // totalItemCount, and it also refreshes deliveredItemCount.
            notifyItemsChanged();

            totalItemCount = countItemsTotal();
            refreshDeliveryTimeText();
            setSubmitEnabled(true);
            updateSubmitState();
            recalculate();
        }
    }

    /**
     * Cancelling needs loaded lines; with none, a data-error toast shows instead of the dialog.
     */
    public void onCancelOrderClick() {
        if (EmptyCheckUtils.isCollectionEmpty(items)) {
            ToastUtils.showToast(R.string.str_service_data_error_text);
            return;
        }
        showCancelDialog();
    }

    /**
     * Works in two passes on first use: with no options cached it only starts loadDeliveryTimes,
     * whose success calls this method again to build the dialog.
     */
    public void showDeliveryTimeDialog() {
        if (order.orderStatus == 9 || order.orderStatus == 3) return;

        if (EmptyCheckUtils.isCollectionEmpty(deliveryTimeList)) {
            loadDeliveryTimes();
        } else {
            //只有一件商品时只提供第一个发货选项
            if (totalItemCount > 1) {
                visibleDeliveryTimeList = deliveryTimeList;
            } else {
                visibleDeliveryTimeList = deliveryTimeList.subList(0, 1);
            }

            // A dialog already on screen is reused; otherwise a fresh one is built, since
            // confirming nulls the field after dismissing.
            if (deliveryTimeDialog == null || !deliveryTimeDialog.isShowing()) {
                deliveryTimeDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_list_big, DensityUtils.dp2px(this, 430.0F), true, true);
            }

            TextView title = (TextView) deliveryTimeDialog.findViewById(R.id.tv_title);
            title.setText(R.string.str_delivery_service_text);
            TextView confirmTv = (TextView) deliveryTimeDialog.findViewById(R.id.tv_confirm);
            confirmTv.setEnabled(true);
            ListView listView = (ListView) deliveryTimeDialog.findViewById(R.id.lv_reason);
            listView.setDividerHeight(0);
            DeliveryTimeAdapter adapter = new DeliveryTimeAdapter(this, visibleDeliveryTimeList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Exactly one option ends up checked, the tapped position, and the rest are
                    // cleared.
                    for (int i = 0; i < visibleDeliveryTimeList.size(); i++) {
                        visibleDeliveryTimeList.get(i).isCheck = i == position;
                    }
                    adapter.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            confirmTv.setOnClickListener(v -> onDeliveryTimeConfirm(v));
        }
    }

    @SensorsDataInstrumented
    private void onDeliveryTimeConfirm(final View view) {
        if (deliveryTimeDialog != null && deliveryTimeDialog.isShowing()) {
            deliveryTimeDialog.dismiss();
            deliveryTimeDialog = null;
        }

        for (DeliveryTimeServiceEntity.DeliveryTimeEntity entity : visibleDeliveryTimeList) {
            if (entity.isCheck) {
                orderDetail.delayDays = entity.delayDays;
                orderDetail.deliveryTime = entity.deliveryTime;
                refreshDeliveryTimeText();
                setSubmitEnabled(true);
                updateSubmitState();
                recalculate();
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Before any price result amountDetail is null and every figure reads 0.00. The text states
     * total = purchase service fee + quality check fee + return handling fee, e.g. "手续费 ¥3.00 =
     * 拿货服务费 ¥1.00 + 质检服务费 ¥1.50 + 退货手续费 ¥0.50".
     */
    public void showFeeDialog() {
        if (feeDialog == null || !feeDialog.isShowing()) {
            feeDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_simple_text, DensityUtils.dp2px(this, 160.0F), true, true);
        }
        TextView titleTv = (TextView) feeDialog.findViewById(R.id.tv_title);
        titleTv.setText("手续费说明");
        String handlingFeeTotal;
        String purchaseFee;
        String checkQualityFee;
        String handlingFee;
        if (amountDetail != null) {
            handlingFeeTotal = amountDetail.handlingFeeTotal;
            purchaseFee = amountDetail.purchaseFee;
            checkQualityFee = amountDetail.checkQualityFee;
            handlingFee = amountDetail.handlingFee;
        } else {
            handlingFeeTotal = "0.00";
            purchaseFee = "0.00";
            checkQualityFee = "0.00";
            handlingFee = "0.00";
        }
        String contentStr = "手续费 \u00A5" + handlingFeeTotal + " = 拿货服务费 \u00A5" + purchaseFee + " + 质检服务费 \u00A5" + checkQualityFee + " + 退货手续费 \u00A5" + handlingFee;
        TextView contentTv = (TextView) feeDialog.findViewById(R.id.tv_content);
        contentTv.setText(contentStr);

        feeDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Nulling the field makes the next call build a new dialog.
                if (feeDialog != null && feeDialog.isShowing()) {
                    feeDialog.dismiss();
                    feeDialog = null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * A change that leaves zero units counts as cancelling the whole order, so the cancel dialog
     * opens instead of submitting. Otherwise submitting needs the accessToken from the loaded
     * order detail, and the loading dialog is shown before the request starts.
     */
    public void onSubmitClick() {
        if (EmptyCheckUtils.isCollectionEmpty(items)) {
            ToastUtils.showToast(R.string.str_service_data_error_text);
            return;
        }

        if (countItemsTotal() <= 0) {
            showCancelDialog();
        } else {
            if (!TextUtils.isEmpty(orderDetail.accessToken)) {
                showLoading(getString(R.string.loading_dialog_submit), false);
                submitChange(orderDetail.accessToken);
            } else {
                ToastUtils.showToast("服务器连接异常，请稍后重试！");
            }
        }
    }

    /**
     * Null consignee and mobile are stored back as empty strings before formatting. The region is
     * concatenated with no separators, skipping an empty area or street, then the detail address
     * follows, e.g. "P", "C", "", "S", "No.1" give "PCSNo.1".
     */
    private void refreshAddressViews() {
        orderDetail.consignee = TextUtils.isEmpty(orderDetail.consignee) ? "" : orderDetail.consignee;
        headerBinding.textView5.setText(String.format(getString(R.string.str_tdn_format), orderDetail.consignee));
        orderDetail.mobile = !TextUtils.isEmpty(orderDetail.mobile) ? orderDetail.mobile : "";
        headerBinding.textView6.setText(String.format(getString(R.string.str_cpn_format), orderDetail.mobile));

        StringBuilder builder = new StringBuilder();
        builder.append(orderDetail.province).append(orderDetail.city);
        if (!TextUtils.isEmpty(orderDetail.area)) builder.append(orderDetail.area);
        if (!TextUtils.isEmpty(orderDetail.street)) builder.append(orderDetail.street);
        builder.append(orderDetail.address);
        headerBinding.textView2.setText(String.format(getString(R.string.str_tda_format), builder.toString()));
    }

    /**
     * With units left and some not yet delivered, only the cancel button is hidden and submit
     * stays as setSubmitEnabled left it. With zero units, or every counted unit delivered (total
     * 3, delivered 3), submit is disabled, fee and price rows hidden and only cancel offered, so
     * callers run setSubmitEnabled first and this second.
     */
    private void updateSubmitState() {
        if (totalItemCount != 0 && totalItemCount != deliveredItemCount) {
            mCancelOrderTv.setVisibility(View.GONE);
        } else {
            mSubmitOrderTv.setEnabled(false);
            mFeeDetailLl.setVisibility(View.GONE);
            mPriceLayout.setVisibility(View.GONE);
            mCancelOrderTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used after a fresh load: redraw everything and request prices, then start with submit
     * disabled until the user changes something.
     */
    private void refreshAll() {
        refreshAddressViews();
        refreshDeliveryTimeText();
        notifyItemsChanged();
        recalculate();
        setSubmitEnabled(false);
        updateSubmitState();
    }

    /**
     * delayDays 0 shows "货齐再发" (ship when complete) with no date; any other value shows "有货先发"
     * (ship what is in stock) plus the expected date formatted from deliveryTime.
     */
    private void refreshDeliveryTimeText() {
        if (orderDetail != null) {
            if (orderDetail.delayDays == 0) {
                headerBinding.textView3.setText("货齐再发");
                headerBinding.textView4.setVisibility(View.GONE);
            } else {
                headerBinding.textView3.setText("有货先发");
                headerBinding.textView4.setVisibility(View.VISIBLE);
                headerBinding.textView4.setText(String.format(getString(R.string.str_expect_tdt_format), DateUtils.formatDateChinese(orderDetail.deliveryTime, true)));
            }
        }
    }

    /**
     * Sums units over items, counting a line's replacement in place of the line whenever
     * _locateNewItem is set. Lines of 2 and 4 units where the second has a replacement of 3 give 2
     * + 3 = 5. deliveredItemCount is reset and summed from the same choice of line.
     */
    private int countItemsTotal() {
        deliveredItemCount = 0;
        if (EmptyCheckUtils.isCollectionEmpty(items)) {
            return 0;
        } else {
            int count = 0;
            for (OrderDetailEntity.Item item : items) {
                if (item._locateNewItem != null) {
                    count += item._locateNewItem.itemNum;
                    deliveredItemCount += item._locateNewItem.hasDelivedNum;
                } else {
                    count += item.itemNum;
                    deliveredItemCount += item.hasDelivedNum;
                }
            }
            return count;
        }
    }

    /**
     * An empty list skips the redraw.
     */
    private void notifyItemsChanged() {
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示价格
     */
    private void showAmounts(CalculateExpressAndGoodsPriceEntity timesEntity) {
        // Paid shows the original order amount, changed shows shouldPay, and the fee row shows
        // expressFee, which calculatePrice filled from handlingFeeTotal.
        mPaidAmountTv.setText(String.format("\u00A5%s", orderDetail.orderAmount));
        mChangedAmountTv.setText(String.format("\u00A5%s", orderDetail.shouldPay));
        mPoundageAmountTv.setText(String.format("\u00A5%s", orderDetail.expressFee));
        // canRefund picks the label (refund amount versus amount payable); diffAmount is shown
        // unsigned either way, while submitChange adds a minus sign when canRefund is false.
        if (timesEntity.amountDetail.canRefund) {
            mPriceTextTv.setText("退还金额: ");
        } else {
            mPriceTextTv.setText("应付金额：");
        }
        mPriceTv.setText(String.format("\u00A5%s", timesEntity.amountDetail.diffAmount));
        // The refund-detail icon and its tap target appear only when some goods must be returned.
        if (timesEntity.amountDetail.needReturnGoodsCount > 0) {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.headerLayout.setOnClickListener(view -> onRefundDetailClick(timesEntity, view));
        } else {
            binding.imageView.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onRefundDetailClick(CalculateExpressAndGoodsPriceEntity timesEntity, View view) {
        showRefundNotice(timesEntity.amountDetail.needReturnGoodsCount, timesEntity.amountDetail.toBeRefundedGoodsAmount);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Submit button, fee detail and price row always switch together.
     */
    private void setSubmitEnabled(boolean enable) {
        if (enable) {
            mSubmitOrderTv.setEnabled(true);
            mFeeDetailLl.setVisibility(View.VISIBLE);
            mPriceLayout.setVisibility(View.VISIBLE);
        } else {
            mSubmitOrderTv.setEnabled(false);
            mFeeDetailLl.setVisibility(View.GONE);
            mPriceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Policy 1 shows textView7, which opens the refund rules page when tapped, and hides
     * textView8; any other policy shows textView8 instead.
     */
    private void showRefundTip(int orderRefundPolicy) {
        if (orderRefundPolicy == 1) {
            headerBinding.textView8.setVisibility(View.GONE);
            headerBinding.textView7.setVisibility(View.VISIBLE);

            SpannableStringBuilder sp = new SpannableStringBuilder();
            sp.append("如取消已拿到的商品件数，货款将等档口收货退款后，再为你原路退回，");
            String lookDetails = "了解详情>";
            sp.append(lookDetails, new ForegroundColorSpan(Color.parseColor("#F41A51")), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            headerBinding.textView7.setOnClickListener(view -> openRefundRules(view));
        } else {
            headerBinding.textView8.setVisibility(View.VISIBLE);
            headerBinding.textView7.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private static void openRefundRules(View view) {
        ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", "https://www.shop.example/m/article?page=tkgz").withBoolean("isBackToFinishActivity", true).navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Every fee entry is matched against every line and its replacement by skuId, so one entry can
     * price several lines sharing a sku; lines without a match keep their old price. The list is
     * redrawn once at the end.
     */
    private void applySkuPrices(List<CalculateExpressAndGoodsPriceEntity.DetailFee> detailFeeList) {
        if (EmptyCheckUtils.isListNotEmpty(detailFeeList) && EmptyCheckUtils.isListNotEmpty(items)) {
            for (CalculateExpressAndGoodsPriceEntity.DetailFee detailFee : detailFeeList) {
                for (OrderDetailEntity.Item item : items) {
                    if (detailFee.skuId.equals(item.skuId)) {
                        item.skuPrice = detailFee.unitPrice;
                    }
                    if (item._locateNewItem != null
                            && detailFee.skuId.equals(item._locateNewItem.skuId)) {
                        item._locateNewItem.skuPrice = detailFee.unitPrice;
                    }
                }
            }
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @SensorsDataInstrumented
    private void onRefundNoticeConfirm(View view) {
        // Dismisses and forgets the refund notice so the next call builds a fresh one.
        if (refundDialog != null && refundDialog.isShowing()) {
            refundDialog.dismiss();
            refundDialog = null;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onItemChanged(OrderDetailEntity.Item item, int position) {
        // Same refresh chain as the swap handler: recount units, delivery text, bottom bar, then
        // prices.
        totalItemCount = countItemsTotal();
        refreshDeliveryTimeText();
        setSubmitEnabled(true);
        updateSubmitState();
        recalculate();
    }

    private void onSameStyleItemClick(int position) {
        // Only rows flagged sameStyleFlag report; each same-style suggestion is logged as an
        // exposure with the order id as the page name.
        OrderDetailEntity.Item orderItem = items.get(position);
        if (orderItem.sameStyleFlag) {
            if (EmptyCheckUtils.isListNotEmpty(orderItem.sameStyleItems)) {
                for (OrderDetailEntity.SameStyleItem sameStyleItem : orderItem.sameStyleItems) {
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_item", sameStyleItem.itemId, null, "page_name=" + orderItem.orderId);
                }
            }
        }
    }

    private class StateRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Retry from the error state reloads only when a network is available; otherwise a
            // toast asks to try later.
            if (NetworkUtils.isNetworkAvailable(ChangeOrderNewActivity.this)) {
                loadOrder();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    private void loadDeliveryTimes() {
        // Options depend on the market id saved in shared preferences. Errors are ignored, so the
        // dialog simply stays closed; on a non-empty result deliveryTimeList is set and
        // showDeliveryTimeDialog is entered again to build the dialog.
        String marketId = SharedPrefs.getString4("com.draletia.vvic.location.market.id");
        new DeliveryTimeServicePresenter(this, new ResultCallback<DeliveryTimeServiceEntity>() {
            @Override
            public void onError(ApiError2 error) {

            }

            @Override
            public void onSuccess(DeliveryTimeServiceEntity result) {
                if (result != null && EmptyCheckUtils.isListNotEmpty(result.deliveryTimeList)) {
                    deliveryTimeList = result.deliveryTimeList;
                    showDeliveryTimeDialog();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ChangeOrderNewActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).loadDeliveryTimeService(marketId);
    }

    /**
     * Fetches the detail for order.orderId. On error the state view shows a network error for code
     * -50005 and a generic failure for any other code, both with a retry that calls this method
     * again.
     */
    private void loadOrder() {
        new OrderDetailPresenter(this, new ResultCallback<OrderDetailEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new StateRetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                }
            }

            @Override
            public void onSuccess(OrderDetailEntity result) {
                if (result != null) {
                    // items is refilled in place with clear then addAll, because itemAdapter holds
                    // this same list.
                    orderDetail = result;
                    items.clear();
                    if (EmptyCheckUtils.isListNotEmpty(orderDetail.orderDetails)) {
                        for (OrderDetailEntity.Item item : orderDetail.orderDetails) {
                            // Each line's loaded quantity becomes its cap, and the adapter's
                            // per-itemId totals are seeded; two lines of one itemId with 2 and 3
                            // units give 5.
                            item._locateMaxNum = item.itemNum;
                            Map<String, Integer> changedCounts = itemAdapter.getChangedCounts();
                            if (changedCounts != null) {
                                if (changedCounts.containsKey(item.itemId)) {
                                    int count = changedCounts.get(item.itemId);
                                    changedCounts.put(item.itemId, count + item.itemNum);
                                } else {
                                    changedCounts.put(item.itemId, item.itemNum);
                                }
                            }
                        }
                        items.addAll(orderDetail.orderDetails);
                    }
                    // Until the first price result arrives, the changed amount equals the paid
                    // amount.
                    orderDetail.shouldPay = orderDetail.orderAmount;
                    // Must be set before refreshAll, since the recalculate inside it does nothing
                    // at zero units.
                    totalItemCount = countItemsTotal();
                    applyCoupon();
                    refreshAll();
                    showRefundTip(result.orderRefundPolicy);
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
        }).loadOrderDetail(order.orderId);
    }

    private void openOutOfStockHelp() {
        // Opens the out-of-stock handling article in the shared web view screen, titled "缺货处理" and
        // with sharing turned off.
        ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", "https://app-h5.shop.example/article?page=appqhzmb").withString("mTitle", "缺货处理").withBoolean("mCanShare", false)
                .withBoolean("isBackToFinishActivity", false).navigation();
    }

    private int getPurchaseStatus(OrderDetailEntity.Item item) {
        int purchaseStatus;
        if (item.notPurchaseNum > 0) {
            purchaseStatus = 3;
        } else {
            if (item.ingPurchaseNum > 0) {
                purchaseStatus = 2;
            } else {
                if (item.waitPurchaseNum > 0) {
                    purchaseStatus = 1;
                } else {
                    if (item.hasPurchaseNum > 0) {
                        purchaseStatus = 4;
                    } else {
                        purchaseStatus = 9;
                    }
                }
            }
        }
        return purchaseStatus;
    }

    /**
     * Nothing shows for zero or negative counts. The text names how many goods were already
     * received and highlights "¥ " plus the amount, e.g. 2 and "30.00" give "其中有 2 件已拿到货" followed
     * by a highlighted "¥ 30.00".
     */
    public void showRefundNotice(int needReturnGoodsCount, String toBeRefundedGoodsAmount) {
        if (needReturnGoodsCount <= 0) return;

        if (refundDialog == null || !refundDialog.isShowing()) {
            refundDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_simple_text, DensityUtils.dp2px(this, 160.0F), true, true);
        }
        TextView titleTv = (TextView) refundDialog.findViewById(R.id.tv_title);
        titleTv.setText("退款说明");

        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append("其中有 ").append(String.valueOf(needReturnGoodsCount)).append(" 件已拿到货，涉及要退的货款");

        sp.append(" ");
        String price = "¥ " + toBeRefundedGoodsAmount;
        sp.append(price, new ForegroundColorSpan(Color.parseColor("#F41A51")), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.append(" ");

        sp.append(" ，平台尽快将货退回档口，档口成功收货并退款后，货款预计3个工作日内到账。");

        TextView contentTv = (TextView) refundDialog.findViewById(R.id.tv_content);
        contentTv.setText(sp);

        refundDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> onRefundNoticeConfirm(v));
    }

    /**
     * Writes one line as the server's order-detail object, with the quantity taken from qty rather
     * than item.itemNum. cityMarketId, cityMarketCode and bid are left out when empty, vesion is
     * always present (as "" when missing), and parentId is always 0.
     */
    private void putItemJson(JSONObject jsonObject, OrderDetailEntity.Item item, int qty) throws JSONException {
        jsonObject.put("orderDetailsId", item.orderDetailsId);
        jsonObject.put("orderId", item.orderId);
        jsonObject.put("orderNo", item.orderNo);
        jsonObject.put("itemId", item.itemId);
        jsonObject.put("itemName", item.itemName);
        jsonObject.put("itemNum", qty);
        jsonObject.put("itemSn", item.itemSn);
        jsonObject.put("itemImg", item.itemImg);
        jsonObject.put("skuId", item.skuId);
        jsonObject.put("skuSize", item.skuSize);
        jsonObject.put("skuColor", item.skuColor);
        jsonObject.put("skuPrice", item.skuPrice);
        jsonObject.put("shopId", item.shopId);
        jsonObject.put("shopName", item.shopName);
        jsonObject.put("shopWwNickname", item.shopWwNickname);
        jsonObject.put("shopPosition", item.shopPosition);
        jsonObject.put("shopQq", item.shopQq);
        jsonObject.put("shopWechat", item.shopWechat);
        jsonObject.put("shopTelephone", item.shopTelephone);
        jsonObject.put("shopMarket", item.shopMarket);
        jsonObject.put("shopFloor", item.shopFloor);
        jsonObject.put("shopSubarea", item.shopSubarea);
        jsonObject.put("hasFittings", item.hasFittings);
        jsonObject.put("parentId", 0);
        jsonObject.put("hasPurchaseNum", item.hasPurchaseNum);
        jsonObject.put("notPurchaseNum", item.notPurchaseNum);
        jsonObject.put("waitPurchaseNum", item.waitPurchaseNum);
        jsonObject.put("ingPurchaseNum", item.ingPurchaseNum);
        jsonObject.put("deliveryStatus", item.deliveryStatus);
        jsonObject.put("userId", item.userId);
        if (!TextUtils.isEmpty(item.cityMarketId)) jsonObject.put("cityMarketId", item.cityMarketId);
        if (!TextUtils.isEmpty(item.cityMarketCode))
            jsonObject.put("cityMarketCode", item.cityMarketCode);
        if (!TextUtils.isEmpty(item.bid)) jsonObject.put("bid", item.bid);
        jsonObject.put("vesion", TextUtils.isEmpty(item.vesion) ? "" : item.vesion);
    }

    /**
     * Produces {"orderDetails":[...]} with each line followed directly by its replacement, if any.
     * Any failure while building yields "", which both recalculate and submitChange treat as bad
     * data.
     */
    private String buildOrderDetailsJson() {
        try {
            JSONObject result = new JSONObject();
            JSONArray itemsArray = new JSONArray();
            for (OrderDetailEntity.Item item : items) {
                addItemJson(item, itemsArray);
                if (item._locateNewItem != null) {
                    addItemJson(item._locateNewItem, itemsArray);
                }
            }
            result.put("orderDetails", itemsArray);
            return result.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Lines marked new point back through originOrderDetailsId to the line they came from, while a
     * line whose sku changed points at itself; both get status 5 and other lines carry no status.
     */
    private void addItemJson(OrderDetailEntity.Item item, JSONArray itemsArray) throws JSONException {
        JSONObject itemJson = new JSONObject();
        putItemJson(itemJson, item, item.itemNum);
        if (item.isNewItem) {//新品
            itemJson.put("status", 5);
            itemJson.put("originOrderDetailsId", item.originOrderDetailsId);
        } else if (item.isSkuIdChange) {//当前已更换skuId
            itemJson.put("status", 5);
            itemJson.put("originOrderDetailsId", item.orderDetailsId);
        }
        itemsArray.put(itemJson);
    }

    /**
     * No request is sent when no units remain; updateSubmitState already hides the price row in
     * that case.
     */
    private void recalculate() {
        if (totalItemCount > 0) {
            String details = buildOrderDetailsJson();
            if (TextUtils.isEmpty(details)) {
                ToastUtils.showToast("服务端数据异常");
                onDataReady();
                return;
            }
            calculatePrice(details);
        }
    }

    /**
     * Submits the same JSON that priced the change, so the server checks exactly what the user
     * saw.
     */
    private void submitChange(String accessToken) {
        String details = buildOrderDetailsJson();
        if (TextUtils.isEmpty(details)) {
            ToastUtils.showToast("服务端数据异常");
            onDataReady();
            return;
        }

        OrderSubmitPresenter presenter = new OrderSubmitPresenter(this, new ResultCallback<SubmitOrderEntity>() {
            @Override
            public void onError(ApiError2 error) {
                onDataReady();
                showSubmitError(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SubmitOrderEntity entity) {
                if (entity != null) {
                    // Statuses 200 and 201 close the loading dialog and leave the screen. 202
                    // means an extra payment is due: the loading stays up and addPayNo goes to
                    // payHelper, whose callbacks finish the screen. Other codes have no branch.
                    switch (entity.statusCode) {
                        case 200:
                        {
                            onDataReady();
                            ChangeOrderResultActivity.start(ChangeOrderNewActivity.this, 5, 1);
                            finish();
                        }
                        break;
                        case 201:
                        {
                            onDataReady();
                            // Refund policy 1 goes to the cancel-order result page with the refund
                            // figures from the response; any other policy opens
                            // ChangeOrderResultActivity with code 3.
                            if (orderDetail != null && orderDetail.orderRefundPolicy == 1) {
                                ARouter.getInstance().build("/app/CancelOrderResultActivity").withString("mRefundPrice", entity.refundAmount).withString("mBalance", entity.userMoney)
                                        .withString("mChannelType", entity.channelType).withString("mRefundDays", entity.refundDays).withString("refundedAmount", entity.refundedAmount)
                                        .withInt("noReturnGoodsCount", entity.noReturnGoodsCount).withString("toBeRefundedGoodsAmount", entity.toBeRefundedGoodsAmount)
                                        .withInt("needReturnGoodsCount", entity.needReturnGoodsCount).navigation();
                                finish();
                            } else {
                                ChangeOrderResultActivity.start(ChangeOrderNewActivity.this, 3, 1);
                                finish();
                            }
                        }
                        break;
                        case 202: //订单新增支付，调用支付逻辑
                        {
                            if (!TextUtils.isEmpty(entity.addPayNo)) {
                                // The response's accessToken replaces the stored one for the
                                // follow-up payment.
                                orderDetail.accessToken = entity.accessToken;
                                payHelper.fetchPaymentList(entity.addPayNo);
                            } else {
                                onDataReady();
                                ToastUtils.showToast("服务器连接异常，请稍后重试！");
                            }
                        }
                        break;
                    }
                } else {
                    onDataReady();
                    showSubmitError("服务器连接异常，请稍后重试！");
                }
            }
        }, null);

        // The difference is signed for the server: unchanged when canRefund is true and prefixed
        // with "-" when an amount is payable, e.g. "12.00" becomes "-12.00"; before any price
        // result it is "0".
        String diffAmount;
        if (amountDetail != null) {
            diffAmount = amountDetail.diffAmount;
            if (!amountDetail.canRefund)
                diffAmount = "-" + diffAmount;
        } else {
            diffAmount = "0";
        }
        presenter.submitOrder(orderDetail.orderId, orderDetail.orderNo, orderDetail.payNo, orderDetail.consignee, orderDetail.country, orderDetail.province, orderDetail.city,
                orderDetail.area, orderDetail.street, orderDetail.address, orderDetail.zipcode, orderDetail.mobile, orderDetail.email, orderDetail.tel, orderDetail.postscript,
                orderDetail.payId, orderDetail.payName, orderDetail.expressId, orderDetail.expressNo, orderDetail.expressCode, orderDetail.expressType, orderDetail.expressName,
                orderDetail.expressPackNo, orderDetail.expressBranchId, orderDetail.countryId, orderDetail.provinceId, orderDetail.cityId, orderDetail.areaId, accessToken, diffAmount
                , details, orderDetail.delayDays, orderDetail.deliveryTime);
    }

    /**
     * On success the fee and amount fields are copied into orderDetail so showAmounts and a later
     * submit read the server's figures, and sku unit prices are applied even when amountDetail is
     * missing. On error the message is shown and submit disabled; the next edit enables it again.
     */
    private void calculatePrice(String details) {
        new CalculateExpressAndGoodsPricePresenter(this, new ResultCallback<CalculateExpressAndGoodsPriceEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
                setSubmitEnabled(false);
            }

            @Override
            public void onSuccess(CalculateExpressAndGoodsPriceEntity entity) {
                if (entity != null) {
                    if (entity.amountDetail != null) {
                        amountDetail = entity.amountDetail;
                        // Redrawn here so an address returned by ChangeAddressActivity appears
                        // once pricing succeeds.
                        refreshAddressViews();
                        orderDetail.expressFee = amountDetail.handlingFeeTotal;
                        orderDetail.purchaseFee = amountDetail.purchaseFee;
                        orderDetail.checkQualityFee = amountDetail.checkQualityFee;
                        orderDetail.shouldPay = amountDetail.amount;
                        showAmounts(entity);
                    }
                    applySkuPrices(entity.detailFeeList);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }


            @Override
            public void hideLoading() {
                ChangeOrderNewActivity.this.showLoading("", false);
            }
        }).loadCalculateExpressAndGoodsPrice(orderDetail.accessToken, orderDetail.address, orderDetail.street, orderDetail.streetId, orderDetail.area, orderDetail.areaId, orderDetail.city,
                orderDetail.cityId, orderDetail.consignee, orderDetail.country, orderDetail.countryId, details, orderDetail.delayDays, orderDetail.deliveryTime, orderDetail.email,
                orderDetail.expressBranchId, orderDetail.expressCode, orderDetail.expressId, orderDetail.expressName, orderDetail.expressNo, orderDetail.expressPackNo, orderDetail.expressType,
                orderDetail.mobile, orderDetail.orderId, orderDetail.orderNo, orderDetail.payId, orderDetail.payName, orderDetail.payNo, orderDetail.province, orderDetail.provinceId, "");
    }

    /**
     * Builds the cancel confirmation, kept in errorDialog and reused while on screen. Confirm
     * hands the original order as JSON to CancelOrderActivity and closes this screen; close only
     * dismisses.
     */
    private void showCancelDialog() {
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new DialogFactory().createMessageDialog(this, "取消订单", "请确认是否取消订单？", "关闭", "确认", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissCancelDialog();
                }

                @Override
                public void onConfirm() {
                    dismissCancelDialog();
                    ARouter.getInstance().build("/app/CancelOrderActivity").withString("mOrderJson", JsonUtils.toJson2(order)).navigation();
                    finish();
                }
            });
        }
    }

    /**
     * The submit-error dialog, kept in cancelDialog, has only a confirm button; confirming posts
     * OrderChangedEvent and closes this screen.
     */
    private void showSubmitError(String message) {
        if (cancelDialog == null || !cancelDialog.isShowing()) {
            cancelDialog = new DialogFactory().createMessageDialog(this, "修改失败", message, null, "确定", new DialogActionListener() {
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
     * Dismisses and forgets errorDialog, the cancel-order confirmation.
     */
    private void dismissCancelDialog() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    /**
     * Dismisses and forgets cancelDialog, the submit-error dialog.
     */
    private void dismissErrorDialog() {
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // Lets payHelper resume waiting for a payment result once the activity has stopped;
        // payHelper is null only before initData runs.
        if (payHelper != null) payHelper.resumeWaitingResult();
    }
}
