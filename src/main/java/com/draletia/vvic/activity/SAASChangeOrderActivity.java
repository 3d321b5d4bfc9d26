/*
 * Lets the user edit an existing SaaS order: it loads the order by id, flattens its sale and
 * refund lines into a list of bills shown in a RecyclerView, keeps the count and amount footer in
 * step with edits, and submits the edited details. The bills list is the shared state: loadOrder
 * rebuilds it, the two EventBus handlers merge new sale or return bills into it, and item
 * callbacks change counts and prices in place, each path ending in recalculateTotals. Adding
 * products is refused until a successful load has set shopId, customerId and levelId.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.BillSelectEvent;
import com.lorlavik.module.base.eventbus.OrderUpdatedEvent;
import com.lorlavik.module.base.eventbus.ProductPickEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SAASBillAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.SaasBillMerger;
import com.draletia.vvic.entity.SAASBillEntity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.entity.SAASQueryOrderEntity;
import com.draletia.vvic.mvp.presenter.OrderReturnPresenter;
import com.draletia.vvic.mvp.presenter.SAASQueryOrderPresenter;
import com.draletia.vvic.ui.view.SAASBillSkuItemView;
import com.draletia.vvic.utils.SaasAuthStore;
import toast.ToastUtils;
import logging.LogUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改订单(SaaS)
 */

public class SAASChangeOrderActivity extends AppModuleActivity {

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Bind(R.id.tv_bill_order_count)
    TextView mBillOrderCountTv;

    @Bind(R.id.tv_bill_order_total_text)
    TextView mBillOrderTotalTextTv;

    @Bind(R.id.tv_bill_order_total)
    TextView mBillOrderTotalTv;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    private String orderNo;
    private String orderId;
    private HeaderFooterAdapter adapter;
    /**
     * Sum of the positive item counts, rebuilt by recalculateTotals.
     */
    private int saleCount;

    /**
     * Sum of the negative item counts, so it is zero or below; every display and submission takes
     * Math.abs of it.
     */
    private int refundCount;
    /**
     * Signed sum of price times count; a negative total means money goes back to the customer.
     */
    private double totalAmount = 0d;
    private Dialog addProductDialog;


    /**
     * Extra keys written by start and read back in initData.
     */
    private static final String orderIdKey = "key_order_id";
    private static final String orderNoKey = "key_order_no";
    private Dialog loadingDialog;
    /**
     * shopId, customerId and levelId stay null until loadOrder succeeds, and addProduct checks all
     * three before opening the dialog.
     */
    private String shopId;
    private String customerId;

    private String levelId;

    /**
     * orderId drives both the query and the submission, while orderNo is only handed on to the
     * result screen after a successful update.
     */
    public static void start(Context context, String orderId, String orderNo) {
        Intent intent = new Intent(context, SAASChangeOrderActivity.class);
        intent.putExtra(orderIdKey, orderId);
        intent.putExtra(orderNoKey, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        //注册EventBus
        EventBus.getDefault().register(this);

        // EventBus is registered before this check, so an early finish still goes through
        // onDestroy and its unregister.
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils.showToast(com.draletia.vvic.R.string.message_error);
            finish();
            return;
        }
        orderId = intent.getStringExtra(orderIdKey);
        orderNo = intent.getStringExtra(orderNoKey);

        // The bill adapter gets the same bills list the activity mutates, so later changes only
        // need a notify call on the wrapping adapter.
        RecyclerView recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        SAASBillAdapter billAdapter = new SAASBillAdapter(
                this,
                bills,
                new ItemClickListener(),
                new PriceChangeHandler());
        adapter = new HeaderFooterAdapter(billAdapter);
        recyclerView.setAdapter(adapter);
        loadOrder();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("修改记录");
        return 1;
    }

    @OnClick(R.id.ll_add_product)
    public void addProduct() {

        // The three ids come only from a loaded order, so the picker screens cannot be opened
        // before loadOrder has succeeded.
        if (TextUtils.isEmpty(shopId) || TextUtils.isEmpty(customerId) || TextUtils.isEmpty(levelId)) {
            ToastUtils.showToast("Id is empty!");
            return;
        }
        showAddProductDialog();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_saas_change_order);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        //反注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus筛选出的拿货单数据
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(BillSelectEvent event) {
        // Every incoming item is tagged orderType 1. Existing bills whose first item is type 1 are
        // pulled out of bills, passed with the new ones to SaasBillMerger.mergeBills, and the
        // resulting list is put back.
        if (event == null) {
            return;
        }
        String json = event.json;
        List<SAASBillEntity> billEntities = JsonUtils.parseJsonList(json, SAASBillEntity.class);
        if (billEntities == null || billEntities.size() == 0) {
            return;
        }
        //设置拿货的orderType
        for (SAASBillEntity entity : billEntities) {
            for (SAASBillEntity.Item item : entity.items) {
                item.orderType = 1;
            }
        }
        List<SAASBillEntity> list = new ArrayList<>();
        Iterator<SAASBillEntity> iterator = bills.iterator();
        while (iterator.hasNext()) {
            SAASBillEntity entity = iterator.next();
            List<SAASBillEntity.Item> items = entity.items;
            if (items == null || items.size() <= 0) {
                continue;
            }
            // A bill's kind is judged by its first item only; bills without items stay where they
            // are.
            if (entity.items.get(0).orderType == 1) {
                list.add(entity);
                iterator.remove();
            }
        }
        //SAAS拿货单合并
        SaasBillMerger merger = new SaasBillMerger();
        merger.mergeBills(billEntities, list);
        // Sale bills go back at index 0, keeping them ahead of the return bills that the
        // ProductPickEvent handler appends at the end.
        bills.addAll(0, list);
        adapter.notifyDataSetChanged();
        recalculateTotals();
    }

    @OnClick(R.id.tv_update)
    public void updateOrder() {

        if (!NetworkUtils.isNetworkAvailable(SAASChangeOrderActivity.this)) {
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }

        // buildOrderDetails skips items with a zero count, so an order whose counts are all zero
        // yields an empty array and is refused here.
        JSONArray orderDetail = buildOrderDetails();
        if (orderDetail.length() == 0) {
            ToastUtils.showToast("商品数量不能都为0");
            return;
        }
        JSONObject finalOrderDetail;
        // This stays empty only if building the wrapper object throws, and the check below turns
        // that into a toast.
        String orderDetailJson = "";
        try {
            finalOrderDetail = new JSONObject();
            finalOrderDetail.put("orderDetailList", orderDetail);
            orderDetailJson = finalOrderDetail.toString();
        } catch (JSONException e) {
            //ignore
        }

        if (TextUtils.isEmpty(orderDetailJson)) {
            ToastUtils.showToast("数据异常，无法下单");
            return;
        }

        LogUtils.log("======>>>" + orderDetailJson);

        //商品价格是否都填了
        if (!allSkuPricesValid()) {
            ToastUtils.showToast("商品价格设置错误");
            return;
        }

        //确认，提交订单
        String orderTotal = NumberFormatUtils.formatTwoDecimals(totalAmount);
        // The signed totalAmount is formatted once and sent as both amount arguments; the salesman
        // id comes from the logged-in account and the POS name from SaasAuthStore.
        submitOrder(orderTotal, orderTotal, orderDetailJson, String.valueOf(AccountManager.getInstance().getUserId()), SaasAuthStore.getPosName());
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(ProductPickEvent event) {
        // Mirrors the BillSelectEvent handler for returns: incoming items get orderType 2,
        // existing type-2 bills are merged with them, and the result is appended at the end of
        // bills.
        if (event == null) {
            return;
        }
        String json = event.json;
        List<SAASBillEntity> billEntities = JsonUtils.parseJsonList(json, SAASBillEntity.class);
        if (billEntities == null || billEntities.size() == 0) {
            return;
        }
        //设置退换货的orderType
        for (SAASBillEntity entity : billEntities) {
            for (SAASBillEntity.Item item : entity.items) {
                item.orderType = 2;
            }
        }
        List<SAASBillEntity> list = new ArrayList<>();
        Iterator<SAASBillEntity> iterator = bills.iterator();
        while (iterator.hasNext()) {
            SAASBillEntity entity = iterator.next();
            List<SAASBillEntity.Item> items = entity.items;
            if (items == null || items.size() <= 0) {
                continue;
            }
            if (entity.items.get(0).orderType == 2) {
                list.add(entity);
                iterator.remove();
            }
        }
        //SAAS退货单合并
        SaasBillMerger merger = new SaasBillMerger();
        merger.mergeBills(billEntities, list);
        bills.addAll(list);
        adapter.notifyDataSetChanged();
        recalculateTotals();
    }

    /**
     * 拿货退货商品数量改变的回调
     */
    private class ItemClickListener implements SAASBillSkuItemView.CountChangeListener {

        /**
         * Counts live on the shared bill items, so recomputing the totals from bills is all a
         * count change needs here.
         */
        @Override
        public void onClick() {
            recalculateTotals();
        }
    }

    /**
     * Rebuilds all three totals from zero on every call instead of adjusting them. A changePrice
     * above zero overrides skuPrice for an item; an empty or non-positive changePrice falls back
     * to skuPrice, and an empty skuPrice counts as 0. Example: skuPrice "20", changePrice "18",
     * count -2 gives refundCount -2 and totalAmount -36, shown as 应退 with the amount 36. A
     * non-numeric price string makes Double.parseDouble throw.
     */
    private void recalculateTotals() {
        final List<SAASBillEntity> bills = this.bills;
        saleCount = 0;
        refundCount = 0;
        totalAmount = 0d;
        for (SAASBillEntity bill : bills) {
            final List<SAASBillEntity.Item> items = bill.items;
            if (items == null || items.size() <= 0) {
                continue;
            }
            double skuPrice, changePriceValue;
            for (SAASBillEntity.Item item : items) {
                // A zero count adds to neither counter and contributes nothing to the amount.
                if (item.count > 0) {
                    saleCount += item.count;
                } else if (item.count < 0) {
                    refundCount += item.count;
                }
                if (!TextUtils.isEmpty(item.skuPrice)) {
                    skuPrice = Double.parseDouble(item.skuPrice);
                } else {
                    skuPrice = 0d;
                }
                if (!TextUtils.isEmpty(item.changePrice)) {
                    changePriceValue = Double.parseDouble(item.changePrice);
                    if (changePriceValue > 0) {
                        totalAmount += changePriceValue * item.count;
                    } else {
                        totalAmount += skuPrice * item.count;
                    }
                } else {
                    totalAmount += skuPrice * item.count;
                }
            }
        }
        // The return count is shown through Math.abs because refundCount is kept negative.
        String countText = "<font color='#8A8A8A'>" +
                "商品总数：" +
                "拿货&nbsp;" +
                "</font>" +
                "<font color='#1E1E1E'>" +
                saleCount +
                "</font>" +
                "<font color='#8A8A8A'>" +
                "&nbsp;&nbsp;&nbsp;" +
                "退货&nbsp;" +
                "</font>" +
                "<font color='#1E1E1E'>" +
                Math.abs(refundCount) +
                "</font>";
        mBillOrderCountTv.setText(Html.fromHtml(countText));
        // The sign of the total picks the label, and an exact zero is shown as receivable.
        mBillOrderTotalTextTv.setText(totalAmount >= 0 ? "应收：" : "应退：");
        mBillOrderTotalTv.setText(
                String.format("¥%s", NumberFormatUtils.formatTwoDecimals(Math.abs(totalAmount))));
    }

    /**
     * Shared by reference with SAASBillAdapter; load, both event handlers and the item callbacks
     * all change it in place.
     */
    private List<SAASBillEntity> bills = new ArrayList<>();

    /**
     * Stores a price edit reported by an item view on the matching bill item, then refreshes that
     * row and the totals.
     */
    private class PriceChangeHandler implements SAASBillSkuItemView.ChangePriceListener {

        @Override
        public void onChangePrice(String changePrice, int billPosition, int itemPosition) {
            // Out-of-range positions are ignored instead of throwing an IndexOutOfBoundsException.
            if (billPosition >= bills.size()) {
                return;
            }
            List<SAASBillEntity.Item> items = bills.get(billPosition).items;
            if (itemPosition >= items.size()) {
                return;
            }
            SAASBillEntity.Item item = items.get(itemPosition);
            // The new price is kept as a string, and recalculateTotals and buildOrderDetails parse
            // it later.
            item.showHistoryTag = false;
            item.changePrice = changePrice;
            adapter.notifyItemChanged(billPosition);
            recalculateTotals();
        }
    }

    /**
     * The reference is dropped only after a dismiss here; showAddProductDialog builds a fresh
     * dialog anyway whenever the old one is not showing.
     */
    private void dismissAddDialog() {
        if (addProductDialog != null && addProductDialog.isShowing()) {
            addProductDialog.dismiss();
            addProductDialog = null;
        }
    }

    /**
     * Produces one JSON object per item with a non-zero count, skipping bills without items.
     * orderType is taken from the sign of the count, not from item.orderType: count 3 sends
     * orderType 1, count -3 sends orderType 2 with skuNum -3. changePrice falls back to skuPrice
     * when it is empty or not above zero. Temporary bills send only color and size; regular bills
     * send the bill's item fields and, for type 0 items, the sku id, color and size. If a
     * JSONException occurs, the objects added before it are returned.
     */
    private JSONArray buildOrderDetails() {
        boolean isTemp;
        JSONArray orderDetail = new JSONArray();
        try {
            JSONObject temp;
            for (SAASBillEntity bill : bills) {
                if (bill.items == null || bill.items.size() == 0) {
                    continue;
                }
                isTemp = bill.isTemp;
                for (SAASBillEntity.Item item : bill.items) {
                    if (item.count == 0) {
                        continue;
                    }
                    temp = new JSONObject();
                    temp.put("shopId", shopId);
                    temp.put("artNo", bill.artNo);
                    temp.put("skuNum", item.count);
                    if (!TextUtils.isEmpty(item.changePrice) && (Double.parseDouble(item.changePrice)) > 0) {
                        temp.put("changePrice", item.changePrice);
                    } else {
                        temp.put("changePrice", item.skuPrice);
                    }
                    temp.put("skuLevelPrice", item.skuPrice);
                    temp.put("type", item.type);
                    temp.put("orderType", item.count > 0 ? 1 : 2);
                    if (isTemp) {
                        temp.put("color", item.srcColor);
                        temp.put("size", item.srcSize);
                        temp.put("isTemp", 1);
                    } else {
                        //普通商品
                        temp.put("itemId", bill.itemId);
                        temp.put("title", bill.title);
                        temp.put("indexImgUrl", bill.indexImgUrl);
                        temp.put("vcid", bill.vcid);
                        if (item.type == 0) {
                            temp.put("skuId", item.skuId);
                            temp.put("color", item.srcColor);
                            temp.put("size", item.srcSize);
                        }
                        temp.put("isTemp", 0);
                    }
                    orderDetail.put(temp);
                }
            }
        } catch (JSONException e) {
            //ignore
        }
        return orderDetail;
    }

    /**
     * Requires every item of every bill, including zero-count items, to have a skuPrice above
     * zero. The first empty or non-positive price ends both loops, and changePrice is not checked.
     */
    private boolean allSkuPricesValid() {
        List<SAASBillEntity.Item> items;
        boolean valid = true;
        String skuLevelPrice;
        for (SAASBillEntity bill : bills) {
            items = bill.items;
            if (items != null && items.size() != 0) {
                for (SAASBillEntity.Item item : items) {
                    skuLevelPrice = item.skuPrice;
                    if (TextUtils.isEmpty(skuLevelPrice)) {
                        valid = false;
                        break;
                    }
                    if (Double.parseDouble(skuLevelPrice) <= 0) {
                        valid = false;
                        break;
                    }
                }
            }
            if (!valid) {
                break;
            }
        }
        return valid;
    }

    /**
     * 订单的加载
     */
    private void loadOrder() {
        // On success, a null entity leaves the screen unchanged; otherwise the three ids are
        // stored, bills is rebuilt and the list and totals refresh. On error, code -50005 selects
        // the network-error view and any other code the generic failure view, both with a retry
        // that calls loadOrder again.
        SAASQueryOrderPresenter presenter = new SAASQueryOrderPresenter(
                this,
                new ResultCallback<SAASQueryOrderEntity>() {
                    @Override
                    public void onSuccess(SAASQueryOrderEntity entity) {
                        if (entity == null) {
                            return;
                        }
                        shopId = entity.shopId;
                        customerId = entity.customerId;
                        levelId = entity.levelId;
                        populateBills(entity);
                        adapter.notifyDataSetChanged();
                        recalculateTotals();
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryClickListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                        }
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        mVVICStateView.hideLoading();
                    }

                    @Override
                    public void hideLoading() {
                        mVVICStateView.showLoading();
                        mVVICStateView.hideNetworkError();
                        mVVICStateView.hideLoadFailureView();
                        mVVICStateView.hideEmptyView();
                    }
                });
        presenter.loadSaasQueryOrder(orderId);
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // While offline, retry only shows a toast, and the failure view stays up until a retry
            // succeeds.
            if (!NetworkUtils.isNetworkAvailable(SAASChangeOrderActivity.this)) {
                ToastUtils.showToast("网络异常，请稍后重试！");
                return;
            }
            loadOrder();
        }
    }

    private void showAddProductDialog() {
        // A new dialog is built only when none exists or the old one is not showing, but the three
        // listeners are attached again on every call.
        if (addProductDialog == null || !addProductDialog.isShowing()) {
            addProductDialog = new BottomDialogBuilder()
                    .createBottomDialog(SAASChangeOrderActivity.this, com.draletia.vvic.R.layout.saas_change_order_add_product_dialog, true, true);
        }
        TextView cancelTv = addProductDialog.findViewById(com.draletia.vvic.R.id.tv_cancel);
        LinearLayout getProductLl = addProductDialog.findViewById(com.draletia.vvic.R.id.ll_add_get);
        LinearLayout returnProductLl = addProductDialog.findViewById(com.draletia.vvic.R.id.ll_add_return);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAddDialog();
            }
        });
        //添加拿货
        getProductLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAddDialog();
                // Both picker screens get a customer item carrying only customerId and levelId,
                // with name and tel blank; the mode argument is 1 here and 2 for returns.
                SAASCustomerEntity.Item item = new SAASCustomerEntity.Item();
                item.customerId = customerId;
                item.levelId = levelId;
                item.name = "";
                item.tel = "";
                SAASSelectProductActivity.start(SAASChangeOrderActivity.this, 1, shopId, item);
            }
        });
        //添加退换货
        returnProductLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAddDialog();
                SAASCustomerEntity.Item item = new SAASCustomerEntity.Item();
                item.customerId = customerId;
                item.levelId = levelId;
                item.name = "";
                item.tel = "";
                SAASReturnProductActivity.start(SAASChangeOrderActivity.this, 2, shopId, item);
            }
        });
    }

    /**
     * Item totals sent are the total pieces (|refund| + sale), then the sale pieces and the return
     * pieces: saleCount 5 and refundCount -2 send 7, 5 and 2.
     */
    private void submitOrder(String orderTotal, String total, String orderDetail, String salesManId, String posName) {
        OrderReturnPresenter returnPresenter = new OrderReturnPresenter(
                SAASChangeOrderActivity.this,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // After a successful update, an OrderUpdatedEvent is broadcast, the result
                        // screen opens with the formatted total and orderNo, and this screen
                        // finishes. On error, only the server message is shown and the edits are
                        // kept.
                        ToastUtils.showToast("修改订单成功");
                        OrderUpdatedEvent event = new OrderUpdatedEvent();
                        EventBus.getDefault().post(event);
                        SAASCustomerEntity.Item item = new SAASCustomerEntity.Item();
                        item.shopId = shopId;
                        item.customerId = customerId;
                        item.levelId = levelId;
                        SAASBillResultActivity.open(SAASChangeOrderActivity.this, item, orderTotal, orderNo, null, 1);
                        finish();
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.showToast(error.getErrorMsg());
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        onDataReady();
                    }

                    @Override
                    public void hideLoading() {
                        SAASChangeOrderActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
                    }
                });
        returnPresenter.submitReturn(
                orderId,
                salesManId,
                posName,
                total,
                orderTotal,
                Math.abs(refundCount) + saleCount,
                saleCount,
                Math.abs(refundCount),
                orderDetail,
                customerId);
    }

    /**
     * Clears bills and adds sale lines before refund lines, so sale bills come first, matching
     * where the event handlers insert new bills.
     */
    private void populateBills(SAASQueryOrderEntity entity) {
        bills.clear();
        List<SAASQueryOrderEntity.Item> items = entity.saleOrderList;
        if (items != null && items.size() > 0) {
            addBillEntities(items);
        }
        items = entity.refundOrderList;
        if (items != null && items.size() > 0) {
            addBillEntities(items);
        }
    }

    /**
     * Each query item becomes one bill, and its details become the bill's items. The bill's
     * itemId, title, image and vcid come from the first detail. An item without details still adds
     * a bill with an empty item list, which the other loops skip.
     */
    private void addBillEntities(List<SAASQueryOrderEntity.Item> items) {
        final List<SAASQueryOrderEntity.Item> entities = items;
        SAASBillEntity billEntity;
        for (SAASQueryOrderEntity.Item item : entities) {
            billEntity = new SAASBillEntity();
            billEntity.artNo = item.artNo;
            billEntity.isTemp = item.isTemp == 1;

            final List<SAASBillEntity.Item> skuItems = new ArrayList<>();
            final List<SAASQueryOrderEntity.SKU> details = item.details;
            SAASBillEntity.Item billItem;
            if (details != null && details.size() > 0) {
                for (SAASQueryOrderEntity.SKU detail : details) {
                    billItem = new SAASBillEntity.Item();
                    billItem.count = detail.skuNum;
                    billItem.type = detail.type;
                    billItem.skuId = detail.skuId;
                    billItem.srcSize = detail.size;
                    billItem.srcColor = detail.color;
                    billItem.orderType = detail.orderType;
                    // srcSize and srcColor keep the raw values used for submission, while size and
                    // color are display text. For regular sku items, an empty value or
                    // nosize/nocolor becomes 均码/图片色; non-sku items show blank.
                    if (item.isTemp == 1) {
                        billItem.size = detail.size;
                        billItem.color = detail.color;
                    } else {
                        if (detail.type == 0) {//type=0表示有sku
                            if (!TextUtils.isEmpty(detail.size) && !detail.size.equals("nosize")) {
                                billItem.size = detail.size;
                            } else {
                                billItem.size = "均码";
                            }
                            if (!TextUtils.isEmpty(detail.color) && !detail.color.equals("nocolor")) {
                                billItem.color = detail.color;
                            } else {
                                billItem.color = "图片色";
                            }
                        } else {//无sku
                            billItem.size = "";
                            billItem.color = "";
                        }
                    }
                    // An empty changePrice, or one equal to skuLevelPrice, is stored as "0", which
                    // later code treats as no override. The comparison is on strings, so
                    // skuLevelPrice "30" with changePrice "30.00" keeps "30.00" as an override,
                    // which still prices the item at 30.
                    if (!TextUtils.isEmpty(detail.changePrice)) {
                        if (detail.changePrice.equals(detail.skuLevelPrice)) {
                            //原价
                            billItem.skuPrice = detail.skuLevelPrice;
                            billItem.changePrice = "0";
                        } else {
                            //改价过的价格
                            billItem.skuPrice = detail.skuLevelPrice;
                            billItem.changePrice = detail.changePrice;
                        }
                    } else {
                        //原价
                        billItem.skuPrice = detail.skuLevelPrice;
                        billItem.changePrice = "0";
                    }

                    skuItems.add(billItem);
                }
                billEntity.itemId = details.get(0).itemId;
                billEntity.title = details.get(0).title;
                billEntity.indexImgUrl = details.get(0).indexImgUrl;
                billEntity.vcid = details.get(0).vcid;
            }
            billEntity.items = skuItems;
            this.bills.add(billEntity);
        }
    }
}
