/*
 * Shows a return order built from bills passed in the launching intent, lets the user change
 * per-SKU unit prices, keeps running totals and submits the order. start packs the bill list, shop
 * ID and customer into the intent. initData copies each bill and its items into mBillList, marks
 * every item as order type 2, and shows them under a debt-type header. Count and price changes
 * from the item views call updateTotals, which recomputes the count and amount from mBillList.
 * bill validates the order, builds JSON from items with negative counts and sends it through
 * SaasBillOrderPresenter; on success it opens the result screen, posts a FinishEvent and finishes.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.FinishEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SAASBillAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.DebtTypeDialogHelper;
import com.draletia.vvic.entity.SAASBillEntity;
import com.draletia.vvic.entity.SAASBillOrderNoEntity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.mvp.presenter.SaasBillOrderPresenter;
import com.draletia.vvic.ui.view.SAASBillSkuItemView;
import com.draletia.vvic.utils.SaasAuthStore;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import logging.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils;

/**
 * 退货单
 */
public class SAASReturnOrderActivity extends AppModuleActivity {

    /**
     * Extra keys shared by start, which writes them, and initData, which reads them back.
     */
    private static final String KEY_CHECK_LIST = "key_check_list";
    private static final String KEY_SHOP_ID = "key_shop_id";
    private static final String KEY_CUSTOMER_ITEM = "key_customer_item";

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.tv_return_order_count)
    TextView mReturnOrderCountTv;
    @Bind(R.id.tv_return_order_total)
    TextView mReturnOrderTotalTv;
    @Bind(R.id.tv_return_order_src_total)
    TextView mReturnOrderSrcTotalTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    private String mShopId;
    private SAASCustomerEntity.Item mCustomerItem;
    private HeaderFooterAdapter mAdapter;

    /**
     * Only mBillList is initialised here; mCheckList stays null until initData reads the extra.
     * mBillList holds the copies that the adapter edits and every total and JSON pass reads.
     */
    private List<SAASBillEntity> mCheckList, mBillList = new ArrayList<>();

    // 退货的商品总数
    private int mReturnCount;
    // 退货单总金额，如果没有设置改变退款金额，则等于原始金额，否则等于改变后的金额
    private double mTotalAmount = 0;

    /**
     * The list is cast to Serializable, so the list object handed in must be serializable or the
     * cast fails. The customer item is read back with getSerializableExtra in initData.
     */
    public static void start(Context context, List<SAASBillEntity> checkList, String shopId, SAASCustomerEntity.Item customerItem) {
        Intent intent = new Intent(context, SAASReturnOrderActivity.class);
        intent.putExtra(KEY_CHECK_LIST, (Serializable) checkList);
        intent.putExtra(KEY_SHOP_ID, shopId);
        intent.putExtra(KEY_CUSTOMER_ITEM, customerItem);
        context.startActivity(intent);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("退货");
        return 1;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Returning right after finish leaves every field unset, so nothing below runs without the
        // extras.
        if (intent == null) {
            ToastUtils.showToast(R.string.message_error);
            finish();
            return;
        }

        mCheckList = (List<SAASBillEntity>) intent.getSerializableExtra(KEY_CHECK_LIST);
        mShopId = intent.getStringExtra(KEY_SHOP_ID);
        mCustomerItem = (SAASCustomerEntity.Item) intent.getSerializableExtra(KEY_CUSTOMER_ITEM);

        // Each bill is rebuilt and each item replaced by its clone() result, so orderType and
        // later price and count edits apply to those values rather than to the entries in
        // mCheckList.
        if (EmptyCheckUtils.isListNotEmpty(mCheckList)) {
            for (SAASBillEntity billEntity : mCheckList) {
                SAASBillEntity clone = new SAASBillEntity();
                clone.artNo = billEntity.artNo;
                clone.indexImgUrl = billEntity.indexImgUrl;
                clone.isTemp = billEntity.isTemp;
                clone.itemId = billEntity.itemId;
                clone.title = billEntity.title;
                clone.vcid = billEntity.vcid;
                List<SAASBillEntity.Item> items = new ArrayList<>();
                for (SAASBillEntity.Item item : billEntity.items) {
                    SAASBillEntity.Item newItem = (SAASBillEntity.Item) item.clone();
                    // 退货单
                    newItem.orderType = 2;
                    items.add(newItem);
                }
                clone.items = items;
                mBillList.add(clone);
            }
        }
        // setFlags replaces the paint's flags with anti-alias plus strike-through, so this view
        // draws a crossed-out original total. It starts GONE, which makes updateTotals also write
        // the total into mReturnOrderTotalTv.
        mReturnOrderSrcTotalTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        mReturnOrderSrcTotalTv.setVisibility(View.GONE);

        // updateTotals reads only mBillList and the bound text views, so it can run before the
        // adapter exists.
        updateTotals();

        DebtTypeDialogHelper helper = new DebtTypeDialogHelper(this);
        View debtTypeView = helper.createDebtTypeView(mCustomerItem, mShopId);
        RecyclerView recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        // The header goes in at adapter position 0, so the bill at index pos of mBillList sits at
        // adapter position pos + 1.
        mAdapter = new HeaderFooterAdapter(new SAASBillAdapter(this, mBillList, new SkuClickListener(), new PriceChangeListener()));
        mAdapter.addHeader(new HeaderViewHolder(debtTypeView));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_saas_return_order);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_return_order)
    public void bill() {
        // The checks run in order: network, at least one returned item, JSON serialisation, SKU
        // prices, then the sign of the total. The first failure shows a toast and stops.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }

        JSONArray array = buildOrderJson();
        // The array is empty when no item has a negative count, for example when every count is
        // still 0.
        if (array.length() == 0) {
            ToastUtils.showToast("商品数量不能都为0");
            return;
        }

        String orderJson = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderDetailList", array);
            orderJson = jsonObject.toString();
        } catch (JSONException ignore) {
        }

        // orderJson is still empty only when building the wrapper object threw JSONException.
        if (TextUtils.isEmpty(orderJson)) {
            ToastUtils.showToast("数据异常，无法下单");
            return;
        }
        LogUtils.print("======>>>" + orderJson);

        // checkPrices looks at every item, including those with count 0 that are not part of the
        // order.
        if (!checkPrices()) {
            ToastUtils.showToast("商品价格设置错误");
            return;
        }

        // Returned counts are negative, so a valid total is negative: count -2 at price 30 gives
        // -60 and passes, while a total of 0 is rejected.
        if (mTotalAmount >= 0) {
            ToastUtils.showToast("商品价格设置错误");
            return;
        }

        // The same two-decimal string of the negative total is passed both as amount and as
        // totalAmount.
        String totalAmount = NumberFormatUtils.formatTwoDecimals(mTotalAmount);

        submitReturnOrder(totalAmount, totalAmount, orderJson, String.valueOf(AccountManager.getInstance().getUserId()), SaasAuthStore.getPosName());
    }

    /**
     * 构建后台接口的json数据
     */
    private JSONArray buildOrderJson() {
        // A JSONException ends the whole loop, and the rows built so far are still returned.
        JSONArray array = new JSONArray();
        try {
            for (SAASBillEntity billEntity : mBillList) {
                List<SAASBillEntity.Item> itemList = billEntity.items;
                if (itemList == null || itemList.size() == 0) {
                    continue;
                }
                boolean isTemp = billEntity.isTemp;
                for (SAASBillEntity.Item item : itemList) {
                    // Only negative counts (returned quantities) become rows, and skuNum keeps the
                    // negative sign.
                    if (item.count >= 0) {
                        continue;
                    }
                    JSONObject object = new JSONObject();
                    object.put("shopId", mShopId);
                    object.put("artNo", billEntity.artNo);
                    object.put("color", item.srcColor);
                    object.put("size", item.srcSize);
                    object.put("skuNum", item.count);
                    // A change price is sent only if it parses above zero; for example "0" or an
                    // empty value sends skuPrice instead.
                    if (!TextUtils.isEmpty(item.changePrice) && Double.parseDouble(item.changePrice) > 0.0) {
                        object.put("changePrice", item.changePrice);
                    } else {
                        object.put("changePrice", item.skuPrice);
                    }
                    object.put("skuLevelPrice", item.skuPrice);
                    object.put("type", item.type);

                    // 退货单
                    object.put("orderType", 2);

                    // Temporary goods go out with empty identifiers, isTemp 1 and vcid -1; other
                    // goods carry their SKU, item and image data.
                    if (isTemp) {
                        object.put("skuId", "");
                        object.put("isTemp", 1);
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
                }
            }
        } catch (JSONException ignore) {
        }
        return array;
    }

    /**
     * 检查所有的SKU的商品价格不能为空，且必须大于0
     */
    private boolean checkPrices() {
        for (SAASBillEntity billEntity : mBillList) {
            List<SAASBillEntity.Item> itemList = billEntity.items;
            if (itemList == null || itemList.size() == 0) {
                continue;
            }
            for (SAASBillEntity.Item item : itemList) {
                // An empty price fails, and so does any value that parses to 0 or less, for
                // example "0" or "-5".
                String value = item.skuPrice;
                if (TextUtils.isEmpty(value)) {
                    return false;
                } else if (Double.parseDouble(value) <= 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Both totals are reset and rebuilt from mBillList on every call, so repeated calls do not add
     * up.
     */
    private void updateTotals() {
        mReturnCount = 0;
        mTotalAmount = 0.0;
        for (SAASBillEntity billEntity : mBillList) {
            List<SAASBillEntity.Item> itemList = billEntity.items;
            if (itemList == null || itemList.size() == 0) {
                continue;
            }
            for (SAASBillEntity.Item item : itemList) {
                // Only negative counts are summed, so mReturnCount ends as a negative total and
                // mTotalAmount as a negative amount.
                if (item.count < 0) {
                    mReturnCount += item.count;

                    double price = !TextUtils.isEmpty(item.skuPrice) ? Double.parseDouble(item.skuPrice) : 0.0;
                    // A change price above zero replaces skuPrice. For example, count -2 with
                    // skuPrice "30" and changePrice "25" adds -50; with changePrice "0" it adds
                    // -60.
                    if (!TextUtils.isEmpty(item.changePrice)) {
                        double v = Double.parseDouble(item.changePrice);
                        if (v > 0) {
                            // 使用设置的单价
                            mTotalAmount += v * item.count;
                        } else {
                            // 使用原始单价
                            mTotalAmount += price * item.count;
                        }
                    } else {
                        // 使用原始单价
                        mTotalAmount += price * item.count;
                    }
                }
            }
        }
        // The displayed count drops the sign, so a return count of -3 shows as 3.
        mReturnOrderCountTv.setText(String.valueOf(Math.abs(mReturnCount)));
        // The main total is rewritten only while the original-total view is not visible; the
        // original-total text is updated on every call.
        if (mReturnOrderSrcTotalTv.getVisibility() != View.VISIBLE) {
            mReturnOrderTotalTv.setText(String.format("\u00A5%s", NumberFormatUtils.formatTwoDecimals(Math.abs(mTotalAmount))));
        }
        mReturnOrderSrcTotalTv.setText(String.format("\u00A5%s", NumberFormatUtils.formatTwoDecimals(Math.abs(mTotalAmount))));
    }

    private class SkuClickListener implements SAASBillSkuItemView.CountChangeListener {

        @Override
        public void onClick() {
            updateTotals();
        }
    }

    private class PriceChangeListener implements SAASBillSkuItemView.ChangePriceListener {

        @Override
        public void onChangePrice(String price, int pos, int positionForType) {
            // pos indexes mBillList and positionForType indexes that bill's items; an out-of-range
            // position is ignored.
            if (pos >= mBillList.size()) { return; }
            List<SAASBillEntity.Item> items = mBillList.get(pos).items;
            if (positionForType >= items.size()) { return; }
            SAASBillEntity.Item item = items.get(positionForType);
            // The new price is stored as a string on the cloned item, and the history-tag flag is
            // cleared before that row is redrawn.
            item.showHistoryTag = false;
            item.changePrice = price;

            // The offset of 1 skips the debt-type header at adapter position 0.
            mAdapter.notifyItemChanged(pos + 1);
            updateTotals();
        }
    }

    private void submitReturnOrder(String amount, String totalAmount, String orderJson, final String userId, final String posName) {
        new SaasBillOrderPresenter(this, new ResultCallback<SAASBillOrderNoEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showToast(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(SAASBillOrderNoEntity result) {
                // The result screen gets the same formatted amount sent with the order and type 2,
                // matching the return order type set on every item. Then a FinishEvent goes to the
                // default EventBus and this screen closes.
                SAASBillResultActivity.open(SAASReturnOrderActivity.this, mCustomerItem, amount, result.orderNo, result.totalDebt, 2);

                EventBus.getDefault().post(new FinishEvent());
                finish();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASReturnOrderActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).submitSaasBill(mCustomerItem.customerId,
                mCustomerItem.name,
                userId,
                posName,
                mCustomerItem.tel,
                totalAmount,
                amount,
                Math.abs(mReturnCount),
                0,
                Math.abs(mReturnCount),
                mShopId,
                orderJson);
    }
}
