/*
 * Screen for setting the stock status of each SKU across a set of orders, either one SKU at a time
 * or all at once, and then submitting the edits. The order ids from the intent are parsed and sent
 * with the cache key to load the orders. Each order's items are flattened into a per-order SKU
 * list that the adapter shows. A row tap or the title bar's batch item opens a status dialog, and
 * the status types are fetched first if none are held. The chosen status is written into the SKU
 * objects in place, and save sends the whole edited order list. Each of the three requests is
 * cancelled before it is reissued and again in onDestroy.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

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
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.shop.entity.StockStatusTypeEntity;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ModifyStockStatusAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ModifyStockStatusEntity;
import com.draletia.vvic.mvp.presenter.ModifyStockStatusPresenter;
import com.draletia.vvic.mvp.presenter.ModifyStockStatusPresenter2;
import com.draletia.vvic.mvp.presenter.StockStatusTypePresenter;
import toast.ToastUtils;
import app.shop.ShopDialogs;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ModifyStockStatusActivity")
public class ModifyStockStatusActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.rv_spu)
    RecyclerView mRecyclerView;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    //缓存读取库存状态标识
    @Autowired
    String itemStockStatusCacheKey;
    @Autowired
    String orderIdsJson;


    /**
     * The adapter is built over orderList itself, so filling that list and calling
     * notifyDataSetChanged updates the screen.
     */
    private ModifyStockStatusAdapter adapter;
    /**
     * Holds the loaded orders, which are edited in place by applyStatus and submitted as they are
     * by save. It must not be reassigned, or the adapter would keep showing the old list.
     */
    private List<ModifyStockStatusEntity.OrderListBean> orderList = new ArrayList<>();

    private List<String> mOrderIdsList;
    /**
     * Null until the first successful type load. After that it holds the two fixed entries (10 and
     * 13) followed by the server's types.
     */
    private List<StockStatusTypeEntity.Item> statusTypes;
    /**
     * Together with orderIndex and skuIndex, this records which target the next status dialog is
     * for. They live in fields so the asynchronous type-loading callback can read them.
     */
    private boolean batchMode = false;
    private int orderIndex;
    private int skuIndex;
    /**
     * Each handle cancels its in-flight request, so only the latest request of each kind delivers
     * callbacks.
     */
    private AsyncSubscription stockStatusSubscription;
    private AsyncSubscription statusTypeSubscription;
    private AsyncSubscription saveSubscription;

    /**
     * Finds the label of a type code by scanning statusTypes in order and returns "" when no entry
     * matches. For example, 10 returns the label of the fixed entry added in loadStatusTypes.
     */
    private String getDealOrderTypeStr(int dealOrderType) {
        for (StockStatusTypeEntity.Item item : statusTypes) {
            if (item.dealOrderType == dealOrderType) {
                return item.dealOrderTypeStr;
            }
        }
        return "";
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.shopsend_modify_stock_title));
        mTitleBar.setRightItemsDefault(getString(R.string.batch_setting_title));
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // batchMode is set before the dialog or the type load starts, so a dialog opened
                // later from the load callback also runs in batch mode. The stored indices are
                // passed on, but batch mode ignores them.
                batchMode = true;
                if (EmptyCheckUtils.isListNotEmpty(statusTypes)) {
                    showStatusDialog(batchMode, orderIndex, skuIndex);
                } else {
                    loadStatusTypes();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    @OnClick({R.id.tv_skip, R.id.tv_save})
    void onClick(View v) {
        // Skip closes the screen without submitting, so any unsaved status edits are discarded.
        switch (v.getId()) {
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_skip:
                finish();
                break;
        }
    }

    private void save() {
        // An empty order list, whether still loading or loaded with no rows, shows a toast and
        // sends nothing.
        if (EmptyCheckUtils.isCollectionEmpty(orderList)) {
            ToastUtils.show(getString(R.string.stock_status_no_data));
            return;
        }

        // Cancelling first means a repeated save replaces the earlier request instead of running
        // beside it.
        if (saveSubscription != null) {
            saveSubscription.cancel();
        }
        saveSubscription = new ModifyStockStatusPresenter2(
                this,
                new ResultCallback<Object>() {

                    @Override
                    public void onSuccess(Object result) {
                        // Only a successful save closes the screen. On error the toast shows the
                        // server message and the edits stay in place for another try.
                        ToastUtils.show(getString(R.string.stock_status_modify_save_success));
                        finish();
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.show(error.getErrorMsg());
                    }
                },
                new LoadingListener() {

                    @Override
                    public void showLoading() {
                        onDataReady();
                    }

                    @Override
                    public void hideLoading() {
                        ModifyStockStatusActivity.this.showLoading(getString(R.string.loading_dialog_submit), true);
                    }
                }
        ).requestModifyStockStatus(orderList);
    }

    @Override
    protected void initData() {
        // The parsed ids are sent with the cache key in loadOrders.
        mOrderIdsList = JsonUtils.parseJsonList(orderIdsJson, String.class);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ModifyStockStatusAdapter(this, orderList);
        mRecyclerView.setAdapter(adapter);
        loadOrders();
        // The adapter reports the order position and the SKU position within that order's
        // _skuList_, the same two indices that showStatusDialog and applyStatus use.
        adapter.setListener((order, sku) -> onItemClick(order, sku));
    }

    /**
     * 加载订单数据
     */
    private void loadOrders() {
        // Retries go through this method too, so cancelling here stops a stale earlier load from
        // also filling the list.
        if (stockStatusSubscription != null) {
            stockStatusSubscription.cancel();
        }
        stockStatusSubscription = new ModifyStockStatusPresenter(
                this,
                new ResultCallback<ModifyStockStatusEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        // Error code -50005 picks the network-error view and any other code picks
                        // the generic failure view. Both offer a retry that reloads the orders.
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryClickListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                        }
                    }

                    @Override
                    public void onSuccess(ModifyStockStatusEntity result) {
                        // A null result changes nothing on screen.
                        if (result != null) {
                            List<ModifyStockStatusEntity.OrderListBean> list = result.orderList;
                            if (EmptyCheckUtils.isListNotEmpty(list)) {
                                // The results are appended, not swapped in, so orderList gains one
                                // row per returned order after the SKU lists are filled in.
                                orderList.addAll(fillSkuList(list));
                                adapter.notifyDataSetChanged();
                            } else {
                                mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                    @Override
                                    public void onEmptyViewShown(View emptyView) {
                                        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无库存状态信息");
                                    }
                                });
                            }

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
                }
        ).modifyStockStatus(itemStockStatusCacheKey, mOrderIdsList);
    }

    /**
     * Builds each order's _skuList_ by flattening its items' SKU lists in item order, and tags
     * every SKU with its item position, its position and count within that item, and the item's id
     * and sn. For example, items A with 2 SKUs and B with 1 SKU give [A0 (item 0, sku 0, size 2),
     * A1 (0, 1, 2), B0 (1, 0, 1)]. It changes and returns the same list.
     */
    private List<ModifyStockStatusEntity.OrderListBean> fillSkuList(List<ModifyStockStatusEntity.OrderListBean> list) {
        if (EmptyCheckUtils.isCollectionEmpty(list))
            return list;
        //取出订单行列表
        for (ModifyStockStatusEntity.OrderListBean orderListBean : list) {
            //取出每个订单行的商品列表，并记录到变量中
            if (EmptyCheckUtils.isCollectionEmpty(orderListBean.itemList))
                continue;
            // Clearing an existing list means running this again does not add duplicate SKUs. An
            // order with no items is skipped earlier, so its _skuList_ keeps its old value, which
            // may be null.
            if (orderListBean._skuList_ == null)
                orderListBean._skuList_ = new ArrayList<>();
            else
                orderListBean._skuList_.clear();

            int countOfGoodsListPerRow = orderListBean.itemList.size();
            for (int i = 0; i < countOfGoodsListPerRow; i++) {
                //取出商品列表
                ModifyStockStatusEntity.OrderListBean.ItemListBean goods = orderListBean.itemList.get(i);
                // Skipped items still advance i, so itemIndex stays the item's real position in
                // itemList.
                if (goods == null || !EmptyCheckUtils.isListNotEmpty(goods.skuList))
                    continue;
                int countOfSku = goods.skuList.size();
                for (int j = 0; j < countOfSku; j++) {
                    goods.skuList.get(j).itemIndex = i;
                    goods.skuList.get(j).skuListSize = countOfSku;
                    goods.skuList.get(j).skuIndex = j;
                    goods.skuList.get(j)._itemId_ = goods.itemId;
                    goods.skuList.get(j)._itemSn_ = goods.itemSn;
                    orderListBean._skuList_.add(goods.skuList.get(j));
                }
            }
        }
        return list;
    }

    /**
     * The target is saved before any type load so that the load callback opens the dialog for this
     * row.
     */
    private void onItemClick(int order, int sku) {
        batchMode = false;
        orderIndex = order;
        skuIndex = sku;
        if (EmptyCheckUtils.isListNotEmpty(statusTypes)) {
            showStatusDialog(batchMode, orderIndex, skuIndex);
        } else {
            loadStatusTypes();
        }
    }

    /**
     * On success, replaces statusTypes with the two fixed choices, codes 10 (all in stock) and 13
     * (all out of stock), followed by the server list. It then opens the dialog using the mode and
     * indices read when the callback runs. On error statusTypes stays as it was, so the next tap
     * tries the load again.
     */
    private void loadStatusTypes() {
        if (statusTypeSubscription != null) {
            statusTypeSubscription.cancel();
        }
        statusTypeSubscription = new StockStatusTypePresenter(
                this,
                new ResultCallback<StockStatusTypeEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.show(error.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(StockStatusTypeEntity result) {
                        if (result != null) {
                            List<StockStatusTypeEntity.Item> types = new ArrayList<>();
                            StockStatusTypeEntity.Item stockStatus = new StockStatusTypeEntity.Item();
                            stockStatus.dealOrderType = 10;
                            stockStatus.dealOrderTypeStr = "全部有货";
                            StockStatusTypeEntity.Item unStockStatus = new StockStatusTypeEntity.Item();
                            unStockStatus.dealOrderType = 13;
                            unStockStatus.dealOrderTypeStr = "全部断货";
                            types.add(stockStatus);
                            types.add(unStockStatus);
                            types.addAll(result.dealOrderTypeList);
                            statusTypes = new ArrayList<>();
                            statusTypes.addAll(types);
                            // The dialog opens from here only after a successful load, which is
                            // how the first tap still ends in a dialog.
                            showStatusDialog(batchMode, orderIndex, skuIndex);
                        } else {
                            ToastUtils.show(getString(R.string.stock_status_modify_no_data));
                        }
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        onDataReady();
                    }

                    @Override
                    public void hideLoading() {
                        ModifyStockStatusActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
                    }
                }
        ).loadStockStatus();
    }

    /**
     * In single mode, the dialog preselects the tapped SKU's current dealOrderType as a string
     * key. Batch mode, or indices outside the lists, give a null key, so nothing is preselected.
     * The choice is passed to applyStatus with the same batch flag and indices.
     */
    public void showStatusDialog(boolean batch, int order, int sku) {
        String selectKey = null;
        if (!batch && EmptyCheckUtils.isListNotEmpty(orderList) && order < orderList.size()) {
            ModifyStockStatusEntity.OrderListBean orderLine = orderList.get(order);
            if (EmptyCheckUtils.isListNotEmpty(orderLine._skuList_) && sku < orderLine._skuList_.size()) {
                selectKey = String.valueOf(orderLine._skuList_.get(sku).dealOrderType);
            }
        }
        ShopDialogs.showStockStatusDialog(this, statusTypes, batch, selectKey, (key, value) -> applyStatus(batch, order, sku, key, value));
    }

    /**
     * The key goes into stockStatus, and valueText is parsed as an integer into dealOrderType, so
     * it must be numeric. For example, "13" sets dealOrderType to 13 and the label to statusTypes'
     * entry for 13. Batch mode overwrites every SKU of every order that has a _skuList_.
     */
    private void applyStatus(boolean batch, int order, int sku, int key, String valueText) {
        if (batch) {
            if (!EmptyCheckUtils.isListNotEmpty(orderList)) {
                return;
            }
            for (ModifyStockStatusEntity.OrderListBean orderLine : orderList) {
                if (orderLine._skuList_ == null) {
                    continue;
                }
                for (ModifyStockStatusEntity.OrderListBean.SkuListBean skuMap : orderLine._skuList_) {
                    skuMap.stockStatus = key;
                    skuMap.dealOrderType = Integer.parseInt(valueText);
                    skuMap.dealOrderTypeStr = getDealOrderTypeStr(Integer.parseInt(valueText));
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // Indices that no longer point into the lists are ignored silently, and no refresh
            // happens.
            if (EmptyCheckUtils.isListNotEmpty(orderList) && order < orderList.size()) {
                ModifyStockStatusEntity.OrderListBean orderLine = orderList.get(order);
                if (EmptyCheckUtils.isListNotEmpty(orderLine._skuList_) && sku < orderLine._skuList_.size()) {
                    orderLine._skuList_.get(sku).stockStatus = key;
                    orderLine._skuList_.get(sku).dealOrderType = Integer.parseInt(valueText);
                    orderLine._skuList_.get(sku).dealOrderTypeStr = getDealOrderTypeStr(Integer.parseInt(valueText));
                    adapter.notifyDataSetChanged();
                }
            }

        }

    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks up the views in it. inject
        // then fills the two intent fields that initData reads.
        setContentView(R.layout.activity_modify_stock_status);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling every pending request keeps its callbacks from touching views or toasts after
        // the screen is destroyed.
        if (stockStatusSubscription != null) {
            stockStatusSubscription.cancel();
        }

        if (statusTypeSubscription != null) {
            statusTypeSubscription.cancel();
        }

        if (saveSubscription != null) {
            saveSubscription.cancel();
        }
        super.onDestroy();
    }

    /**
     * 网络异常
     * NetworkUtils.isNetworkAvailable(this) 1.判断网络是否连接
     * {@link #loadOrders()} 2.再重试
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // Reloads only when a network is available; otherwise it shows a toast and leaves the
            // error view as it is.
            if (NetworkUtils.isNetworkAvailable(ModifyStockStatusActivity.this)) {
                loadOrders();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
