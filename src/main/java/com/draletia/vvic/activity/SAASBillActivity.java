/*
 * Builds and submits a pickup-and-return order for one customer at one shop. start packs products,
 * a shop id and a customer into the intent, and initData copies the products into bills, which
 * backs the row adapter under a debt-type header. Row count edits, row price edits and return
 * lines arriving as a BillDataEvent all change bills and then call updateTotals. bill checks the
 * lines, serialises them with buildOrderDetails and hands them to SaasBillOrderPresenter. On
 * success it opens the result screen, posts a FinishEvent and closes.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.BillDataEvent;
import com.lorlavik.module.base.eventbus.FinishEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SAASBillAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.DebtTypeDialogHelper;
import com.draletia.vvic.business.SaasBillMerger;
import com.draletia.vvic.entity.SAASBillEntity;
import com.draletia.vvic.entity.SAASBillOrderNoEntity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.mvp.presenter.SaasBillOrderPresenter;
import com.draletia.vvic.ui.view.SAASBillSkuItemView;
import com.draletia.vvic.utils.SaasAuthStore;

import logging.LogUtils;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * saas开单
 */
public class SAASBillActivity extends AppModuleActivity {

    /**
     * These keys are shared by start and initData; if they differ, initData reads null.
     */
    private static final String CHECK_LIST_KEY = "key_check_list";
    private static final String SHOP_ID_KEY = "key_shop_id";
    private static final String CUSTOMER_ITEM_KEY = "key_customer_item";

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.tv_bill_order_count)
    TextView mBillOrderCountTv;
    @Bind(R.id.tv_bill_order_total_text)
    TextView mBillOrderTotalTextTv;
    @Bind(R.id.tv_bill_order_total)
    TextView mBillOrderTotalTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    private String shopId;
    private List<SAASBillEntity> checkList;
    /**
     * Every total, price check and order line is computed from this list; a positive item count is
     * a pickup line and a negative count is a return line.
     */
    private List<SAASBillEntity> bills = new ArrayList<>();
    /**
     * Wraps the row adapter with one header, so an adapter position is the bills index plus one.
     */
    private HeaderFooterAdapter recyclerAdapter;
    /**
     * totalCount sums positive item counts; returnCount sums negative ones and stays negative, and
     * the screen shows it through Math.abs.
     */
    private int totalCount;
    private int returnCount;
    /**
     * Signed total: a value of 0 or more shows the 应收 label, and a negative value shows 应退.
     */
    private double totalAmount = 0d;
    private SAASCustomerEntity.Item customerItem;

    /**
     * The list is cast to Serializable, so the caller must pass a serializable list such as
     * ArrayList; initData reads the list and the customer back with getSerializableExtra.
     */
    public static void start(Context context, List<SAASBillEntity> checkList, String shopId, SAASCustomerEntity.Item customerItem) {
        Intent intent = new Intent(context, SAASBillActivity.class);
        intent.putExtra(CHECK_LIST_KEY, (Serializable) checkList);
        intent.putExtra(SHOP_ID_KEY, shopId);
        intent.putExtra(CUSTOMER_ITEM_KEY, customerItem);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Registering first lets BillDataEvent posts reach onEventMainThread; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils.showToast(R.string.message_error);
            finish();
            return;
        }

        checkList = (List<SAASBillEntity>) intent.getSerializableExtra(CHECK_LIST_KEY);
        shopId = intent.getStringExtra(SHOP_ID_KEY);
        customerItem = (SAASCustomerEntity.Item) intent.getSerializableExtra(CUSTOMER_ITEM_KEY);

        // Each incoming product gets a new SAASBillEntity and a new items list filled through
        // item.clone(), so bills does not share list objects with the caller's checkList.
        if (EmptyCheckUtils.isListNotEmpty(checkList)) {
            for (SAASBillEntity entity : checkList) {
                SAASBillEntity billEntity = new SAASBillEntity();
                billEntity.artNo = entity.artNo;
                billEntity.indexImgUrl = entity.indexImgUrl;
                billEntity.isTemp = entity.isTemp;
                billEntity.itemId = entity.itemId;
                billEntity.title = entity.title;
                billEntity.vcid = entity.vcid;
                List<SAASBillEntity.Item> billItems = new ArrayList<>();

                for (SAASBillEntity.Item item : entity.items) {
                    SAASBillEntity.Item billItem = (SAASBillEntity.Item) item.clone();
                    billItems.add(billItem);
                }

                billEntity.items = billItems;
                bills.add(billEntity);
            }
        } else {
            // A missing or empty product list ends the screen with a toast.
            ToastUtils.showToast("找不到商品");
            finish();
        }

        // Runs before the adapter is attached, so the footer shows the copied lines' totals from
        // the start.
        updateTotals();
        // The debt-type view for this customer and shop becomes the list's only header.
        View headerView = new DebtTypeDialogHelper(this).createDebtTypeView(customerItem, shopId);

        RecyclerView recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        SAASBillAdapter recyclerAdapter = new SAASBillAdapter(this, bills, new RefreshClickListener(), new PriceChangeListener());
        this.recyclerAdapter = new HeaderFooterAdapter(recyclerAdapter);
        this.recyclerAdapter.addHeader(new HeaderViewHolder(headerView));
        recyclerView.setAdapter(this.recyclerAdapter);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("开单");
        return 1;
    }

    @OnClick(R.id.tv_bill_order_add)
    public void addReturnProduct() {
        SAASReturnProductActivity.start(this, 1, shopId, customerItem);
    }

    @OnClick(R.id.tv_bill_order)
    public void bill() {
        // The checks run in this order: network, at least one non-zero line, JSON wrapping, then
        // sku prices; the first failure shows a toast and returns before anything is submitted.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }

        // buildOrderDetails skips count-0 items, so when every count is 0 the array is empty and
        // the order stops here.
        JSONArray array = buildOrderDetails();
        if (array.length() == 0) {
            ToastUtils.showToast("商品数量不能都为0");
            return;
        }
        // result stays empty only if the put above throws; the check below then stops the order.
        String result = "";
        try {
            JSONObject object = new JSONObject();
            object.put("orderDetailList", array);
            result = object.toString();
        } catch (JSONException e) {
            //这种错误不会出现
        }

        if (TextUtils.isEmpty(result)) {
            ToastUtils.showToast("数据异常，无法下单");
            return;
        }
        LogUtils.log("======>>>" + result);

        // Prices are checked only after the JSON is built, so an invalid price still costs that
        // work but nothing is sent.
        if (!isPriceValid()) {
            ToastUtils.showToast("商品价格设置错误");
            return;
        }

        // The same formatted totalAmount is passed as both the pay amount and the write-off
        // amount.
        String amount = NumberFormatUtils.formatTwoDecimals(totalAmount);
        // The consignee id is the logged-in user's id as a string, and the POS name comes from
        // SaasAuthStore.
        submitOrder(amount, amount, result, String.valueOf(AccountManager.getInstance().getUserId()), SaasAuthStore.getPosName());
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_saas_bill_order);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(BillDataEvent event) {
        if (event != null) {
            String json = event.json;
            List<SAASBillEntity> addBills = JsonUtils.parseJsonList(json, SAASBillEntity.class);
            // An event whose JSON parses to null or an empty list leaves bills unchanged.
            if (addBills == null || addBills.size() == 0) {
                return;
            }

            // Every incoming item is set to orderType 2, so the split below treats these bills as
            // return bills on the next event too.
            for (SAASBillEntity entity : addBills) {
                for (SAASBillEntity.Item item : entity.items) {
                    item.orderType = 2;
                }
            }

            // Existing bills whose first item has orderType 2 move from bills into tempAllBill,
            // and bills with no items stay. The set is appended back after merging, so return
            // bills always follow the pickup bills.
            List<SAASBillEntity> tempAllBill = new ArrayList<>();
            Iterator<SAASBillEntity> iterator = bills.iterator();
            while (iterator.hasNext()) {
                SAASBillEntity billEntity = iterator.next();
                if (billEntity.items != null && billEntity.items.size() > 0) {
                    int orderType = billEntity.items.get(0).orderType;
                    if (orderType == 2) {
                        tempAllBill.add(billEntity);
                        iterator.remove();
                    }
                }
            }

            // mergeBills gets the new bills and the earlier return bills; whatever tempAllBill
            // holds afterwards is appended.
            SaasBillMerger merger = new SaasBillMerger();
            merger.mergeBills(addBills, tempAllBill);
            bills.addAll(tempAllBill);
            // A full refresh is needed because rows move and can be added, not only changed.
            recyclerAdapter.notifyDataSetChanged();
            updateTotals();
        }
    }

    private class PriceChangeListener implements SAASBillSkuItemView.ChangePriceListener {

        @Override
        public void onChangePrice(String price, int parentPosition, int position) {
            // An index past the end of bills or of the item list is ignored instead of throwing.
            if (parentPosition >= bills.size()) return;
            SAASBillEntity billEntity = bills.get(parentPosition);
            List<SAASBillEntity.Item> items = billEntity.items;
            if (position >= items.size()) return;
            SAASBillEntity.Item item = items.get(position);
            // Clearing showHistoryTag and storing changePrice makes updateTotals and
            // buildOrderDetails use the edited price for this SKU.
            item.showHistoryTag = false;
            item.changePrice = price;
            recyclerAdapter.notifyItemChanged(parentPosition + 1);//+1是因为由于存在header，所以真正的位置需要+1
            updateTotals();
        }
    }

    private class RefreshClickListener implements SAASBillSkuItemView.CountChangeListener {

        @Override
        public void onClick() {
            // This only recomputes totals from bills; it does not change any item.
            updateTotals();
        }
    }

    /**
     * Produces one JSON object per non-zero SKU line, in list order.
     */
    private JSONArray buildOrderDetails() {
        JSONArray array = new JSONArray();
        try {
            for (SAASBillEntity billEntity : bills) {
                if (billEntity.items == null || billEntity.items.size() == 0) {
                    continue;
                }
                boolean isTemp = billEntity.isTemp;

                for (SAASBillEntity.Item item : billEntity.items) {
                    if (item.count == 0) {
                        //the count is equal 0 will be ignore
                        continue;
                    }

                    JSONObject object = new JSONObject();
                    object.put("shopId", shopId);
                    object.put("artNo", billEntity.artNo);
                    object.put("color", item.srcColor);
                    object.put("size", item.srcSize);
                    object.put("skuNum", item.count);//拿货>0, 退货<0

                    // For example, changePrice "12.5" is sent as is, while "0" or an empty value
                    // sends skuPrice instead; skuLevelPrice always carries skuPrice.
                    if (!TextUtils.isEmpty(item.changePrice) && Double.parseDouble(item.changePrice) > 0f) {
                        //判断是否有修改商品成交价
                        object.put("changePrice", item.changePrice);
                    } else {
                        object.put("changePrice", item.skuPrice);
                    }
                    object.put("skuLevelPrice", item.skuPrice);//商品原价
                    object.put("type", item.type);
                    // The sign of the count sets the type: a count of 3 gives 1 and a count of -2
                    // gives 2, and skuNum keeps that sign.
                    object.put("orderType", item.count > 0 ? 1 : 2);//1拿货，2退货
                    // Temporary products send blank identifiers, isTemp 1 and vcid -1; other
                    // products send their skuId, title, image, item id and vcid.
                    if (isTemp) {
                        object.put("skuId", "");
                        object.put("isTemp", 1);//是否是临时商品
                        object.put("title", "");
                        object.put("indexImgUrl", "");
                        object.put("itemId", "");
                        object.put("vcid", -1);
                    } else {
                        object.put("skuId", item.skuId);
                        object.put("isTemp", 0);
                        object.put("title", billEntity.title);
                        object.put("indexImgUrl", billEntity.indexImgUrl);
                        object.put("itemId", billEntity.itemId);
                        object.put("vcid", billEntity.vcid);
                    }

                    array.put(object);
                } //end inner

            }

        } catch (JSONException e) {
            //这种错误不会出现
        }


        return array;
    }

    /**
     * Only skuPrice is checked, not changePrice: one item with an empty or non-positive skuPrice
     * fails the whole order, count-0 items included.
     */
    private boolean isPriceValid() {
        for (SAASBillEntity billEntity : bills) {
            if (billEntity.items == null || billEntity.items.size() == 0) {
                continue;
            }
            for (SAASBillEntity.Item item : billEntity.items) {
                String skuPrice = item.skuPrice;
                if (TextUtils.isEmpty(skuPrice))
                    return false;

                if (Double.parseDouble(skuPrice) <= 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Resets and recomputes everything on each call, so calling it after any change never counts a
     * line twice.
     */
    private void updateTotals() {
        totalCount = 0;
        returnCount = 0;
        totalAmount = 0f;
        for (SAASBillEntity billEntity : bills) {
            if (billEntity.items != null && billEntity.items.size() > 0) {
                for (SAASBillEntity.Item item : billEntity.items) {
                    if (item.count > 0) {
                        totalCount += item.count;
                    } else if (item.count < 0) {
                        returnCount += item.count;
                    }

                    // A changePrice above 0 replaces skuPrice for the line. Example: count 3 at
                    // skuPrice "10" with no changePrice adds 30, and count -2 with changePrice "8"
                    // adds -16. That gives totalCount 3, returnCount -2 and totalAmount 14.
                    double skuPrice = !TextUtils.isEmpty(item.skuPrice) ? Double.parseDouble(item.skuPrice) : 0f;
                    if (TextUtils.isEmpty(item.changePrice)) {
                        totalAmount += skuPrice * item.count;
                    } else if (Double.parseDouble(item.changePrice) > 0) {
                        totalAmount += Double.parseDouble(item.changePrice) * item.count;
                    } else {
                        totalAmount += skuPrice * item.count;
                    }
                }
            }
        }

        // From the example, this shows pickup 3 and return 2, since the return count goes through
        // Math.abs.
        String text = "<font color='#8A8A8A'>商品总数：拿货&nbsp;</font>" +
                "<font color='#1E1E1E'>" + totalCount + "</font>" +
                "<font color='#8A8A8A'>&nbsp;&nbsp;&nbsp;退货&nbsp;</font>" +
                "<font color='#1E1E1E'>" + Math.abs(returnCount) + "</font>";
        mBillOrderCountTv.setText(Html.fromHtml(text));
        // The sign picks the label and the amount is shown without its sign, so -14 shows as an
        // amount due back of 14.
        mBillOrderTotalTextTv.setText(totalAmount >= 0 ? "应收：" : "应退：");
        mBillOrderTotalTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(Math.abs(totalAmount))));
    }

    private void submitOrder(final String payAmount, String writeOffPrice, String orderJson,
                             String consignUserId, String posName) {
        // onSuccess passes payAmount, the returned order number and totalDebt to the result
        // screen, posts FinishEvent and closes this activity.
        SaasBillOrderPresenter presenter = new SaasBillOrderPresenter(this, new ResultCallback<SAASBillOrderNoEntity>() {

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SAASBillOrderNoEntity results) {
                SAASBillResultActivity.open(SAASBillActivity.this, customerItem, payAmount, results.orderNo, results.totalDebt, 0);
                EventBus.getDefault().post(new FinishEvent());
                SAASBillActivity.this.finish();
            }

        }, new LoadingListener() {

            @Override
            public void showLoading() {
                SAASBillActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASBillActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });

        // The quantities sent are all lines, pickups and returns; in the example that is 5, 3 and
        // 2.
        presenter.submitSaasBill(customerItem.customerId, customerItem.name, consignUserId, posName, customerItem.tel,
                writeOffPrice, payAmount, Math.abs(returnCount) + totalCount, totalCount, Math.abs(returnCount),
                shopId, orderJson);
    }
}
