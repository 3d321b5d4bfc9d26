/*
 * Shows stock records waiting for confirmation in a pull-to-refresh list, lets the user set a
 * handling status on one SKU or on every SKU at once, and submits all records. initData starts the
 * paged record request and a silent status-type request. A tap on a SKU or on the title bar's
 * batch item stores batchMode and the positions, then opens the status picker at once if status
 * types are cached, or fetches them first and opens it on success. The chosen status is written
 * into the in-memory records and the adapter is refreshed; save sends the whole list, then either
 * reloads from page 1 or closes the screen. Each request type keeps its own subscription, so a new
 * call cancels the previous one and onDestroy cancels all three.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.shop.ShopDialogs;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.shop.entity.StockStatusTypeEntity;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.WaitToConfirmStockAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.WaitToConfirmStockEntity;
import com.draletia.vvic.mvp.presenter.StockStatusTypePresenter;
import com.draletia.vvic.mvp.presenter.WaitToConfirmStockPresenter;
import com.draletia.vvic.mvp.presenter.WaitToConfirmStockPresenter2;

import java.util.ArrayList;
import java.util.List;

/**
 * 待确认货列表
 **/
@Route(path = "/app/ConfirmStockListActivity")
public class ConfirmStockListActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    /**
     * Package-private so the generated binder can assign these fields.
     */
    @Bind(R.id.title_bar) TitleBar mTitleBar;
    @Bind(R.id.rv_pull_refresh) PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;

    /**
     * Taken from the pull-to-refresh wrapper in initData; null before that.
     */
    private RecyclerView recyclerView;
    /**
     * Wraps the WaitToConfirmStockAdapter; every notify call in this class goes through this
     * wrapper.
     */
    private HeaderFooterAdapter adapter;
    /**
     * Handed to the data adapter at construction and only changed in place, never reassigned; the
     * status setters change its SKUs and save submits it whole.
     */
    private List<WaitToConfirmStockEntity.RecordListBean> records = new ArrayList<>();

    private boolean batchMode = false; // 是否是批量处理模式
    private int itemPosition; // 点击处理货的按钮时item的位置
    private int skuPosition; // 点击处理货的按钮时sku的位置

    /**
     * Next page to request; it moves forward only when a non-empty page reports more pages, and is
     * reset to 1 before the reloads after save and load-more.
     */
    private int pageIndex = 1;
    /**
     * True when the last page fetched was below pageCount; save uses it to choose between
     * reloading and finishing.
     */
    private boolean hasMore = true;

    private List<StockStatusTypeEntity.Item> statusTypes; // 待处理订单状态列表
    /**
     * One in-flight handle per request type.
     */
    private AsyncSubscription waitListCall, statusTypesCall, saveCall;

    @Override
    protected void initView() {
        // setContentView must come before ButterKnife.bind so the bound ids resolve.
        setContentView(R.layout.activity_confirm_stock_list);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int initTitleBar() {
        // The right-hand item starts batch status setting; the left icon is hidden, so the screen
        // has no title-bar back action.
        mTitleBar.setCenterTextViewContent(getString(R.string.confirm_stock_list));
        mTitleBar.setRightItemsDefault(getString(R.string.batch_setting_title));
        mTitleBar.setLeftIconVisible(false);
        mTitleBar.setRightLayoutListener(v -> onBatchSettingClick(v));

        return 1;
    }

    // 批量设置处理货状态
    @SensorsDataInstrumented
    private void onBatchSettingClick(View v) {
        // Batch mode makes the picker skip the per-SKU preselection and makes setStockStatus apply
        // to every SKU.
        batchMode = true;
        if (EmptyCheckUtils.isListNotEmpty(statusTypes)) {
            showStatusPicker(batchMode, itemPosition, skuPosition);
        } else {
            // checkMode false makes the status fetch toast its errors and open the picker once it
            // succeeds.
            loadStockStatus(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initData() {
        // The listener and the layout manager are set before the adapter and before the first
        // load.
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        WaitToConfirmStockAdapter dataAdapter = new WaitToConfirmStockAdapter(this, records);
        adapter = new HeaderFooterAdapter(dataAdapter);
        recyclerView.setAdapter(adapter);

        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);

        // The status request runs with checkMode true, so it fills statusTypes quietly without
        // opening a picker or showing a toast.
        loadWaitConfirmStocks(true, false);
        loadStockStatus(true);

        // A SKU tap reaches onAdapterClick with the record index and the SKU index.
        dataAdapter.setClickListener(this::onAdapterClick);
    }

    // 加载待处理货详情列表
    private void loadWaitConfirmStocks(boolean isRefresh, boolean isLoadMore) {
        // Cancelling keeps only the latest list request able to write into records.
        if (waitListCall != null) {
            waitListCall.cancel();
        }

        waitListCall = new WaitToConfirmStockPresenter(this, new ResultCallback<WaitToConfirmStockEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 shows the network-error view and any other code the generic
                // failure view; both retry through RetryListener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onSuccess(WaitToConfirmStockEntity entity) {
                // A null entity is ignored, with no change to the view state or paging.
                if (entity != null) {
                    List<WaitToConfirmStockEntity.RecordListBean> tempList = entity.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(tempList)) {
                        // Example: pageIndex 1 with pageCount 3 sets hasMore and moves to page 2;
                        // pageIndex 3 with pageCount 3 clears hasMore and leaves pageIndex at 3.
                        if (pageIndex < entity.pageCount) {
                            hasMore = true;
                            pageIndex ++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            hasMore = false;
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }

                        // A refresh replaces the list and scrolls to the top; otherwise the page
                        // is appended and only the new range is notified, e.g. 20 existing plus 10
                        // new inserts 10 items from position 20.
                        if (isRefresh) {
                            records.clear();
                            records.addAll(tempList);
                            adapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            int positionStart = records.size();
                            records.addAll(tempList);
                            adapter.notifyItemRangeInserted(positionStart, tempList.size());
                        }
                    } else {
                        // An empty page shows the empty view even if records are already listed,
                        // and leaves pageIndex and hasMore unchanged.
                        mVVICStateView.showEmptyView(ConfirmStockListActivity::setEmptyText);
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isLoadMore) {
                    if (isRefresh) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isRefresh && !isLoadMore) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideEmptyView();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                }
            }
        }).loadWaitToConfirmStock(pageIndex, 1000);
    }

    /**
     * Static because it only touches the view it is given; used as the empty-view setup to put in
     * the empty-list message.
     */
    private static void setEmptyText(View view) {
        ((TextView) view.findViewById(R.id.tv_empty)).setText(R.string.confirm_stock_list_empty);
    }

    // 获取货处理状态
    private void loadStockStatus(boolean checkMode) {
        if (statusTypesCall != null) {
            statusTypesCall.cancel();
        }

        statusTypesCall = new StockStatusTypePresenter(ConfirmStockListActivity.this, new ResultCallback<StockStatusTypeEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Errors reach the user only for fetches the user triggered.
                if (!checkMode) {
                    ToastUtils.showText(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(StockStatusTypeEntity entity) {
                if (entity != null) {
                    // The picker's list always starts with the two local options, followed by the
                    // server's types in server order.
                    List<StockStatusTypeEntity.Item> categories = new ArrayList<>();

                    StockStatusTypeEntity.Item bean1 = new StockStatusTypeEntity.Item();
                    bean1.dealOrderType = 10; // 10全部有货
                    bean1.dealOrderTypeStr = "全部有货";

                    StockStatusTypeEntity.Item bean2 = new StockStatusTypeEntity.Item();
                    bean2.dealOrderType = 13; // 13全部断货
                    bean2.dealOrderTypeStr = "全部断货";

                    categories.add(bean1);
                    categories.add(bean2);
                    categories.addAll(entity.dealOrderTypeList);

                    // statusTypes is replaced rather than changed in place; from now on it holds
                    // at least the two fixed items, so the click handlers take the cached path.
                    statusTypes = new ArrayList<>();
                    statusTypes.addAll(categories);
                    if (!checkMode) {
                        // Reopens with the batchMode and positions stored by the tap that started
                        // this fetch.
                        showStatusPicker(batchMode, itemPosition, skuPosition);
                    }
                } else {
                    if (!checkMode)
                        ToastUtils.showText(getString(R.string.stock_status_modify_no_data));
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!checkMode) {
                    onDataReady();
                }
            }

            @Override
            public void hideLoading() {
                if (!checkMode) {
                    ConfirmStockListActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
                }
            }
        }).loadStockStatus();
    }

    // 展示处理货状态选择器
    public void showStatusPicker(boolean batchMode, int position, int skuPosition) {
        // In single mode the preselection is the tapped SKU's current dealOrderType as text; it
        // stays null in batch mode or when either index is out of range.
        String dealOrderType = null;
        if (!batchMode) {
            if (EmptyCheckUtils.isListNotEmpty(records) && position < records.size()) {
                WaitToConfirmStockEntity.RecordListBean item = records.get(position);
                if (EmptyCheckUtils.isListNotEmpty(item.skuList) && skuPosition < item.skuList.size()) {
                    dealOrderType = item.skuList.get(skuPosition).dealOrderType + "";
                }
            }
        }

        // The callback captures this call's batchMode and positions, not the fields, so a later
        // tap cannot redirect a dialog that is already open.
        ShopDialogs.showStockStatusDialog(this, statusTypes, batchMode, dealOrderType, (stockStatus, oType) -> ConfirmStockListActivity.this.setStockStatus(batchMode, position, skuPosition, stockStatus, oType));
    }

    // 设置处理货状态
    private void setStockStatus(boolean batchMode, int position, int skuPosition, int stockStatus, String dealOrderType) {
        // Batch mode overwrites stockStatus, dealOrderType and its label on every SKU of every
        // loaded record, skipping records that have no SKU list.
        if (batchMode) {
            if (!EmptyCheckUtils.isListNotEmpty(records)) {
                return;
            }

            for (WaitToConfirmStockEntity.RecordListBean item : records) {
                if (item.skuList == null) continue;
                for (WaitToConfirmStockEntity.RecordListBean.SkuListBean bean : item.skuList) {
                    bean.stockStatus = stockStatus;
                    bean.dealOrderType = Integer.parseInt(dealOrderType);
                    bean.dealOrderTypeStr = getDealOrderTypeStr(Integer.parseInt(dealOrderType));
                }
            }

            adapter.notifyDataSetChanged();
        } else {
            // An out-of-range record index does nothing, and so does an out-of-range SKU index
            // below.
            if (!EmptyCheckUtils.isListNotEmpty(records) || !(position < records.size())) {
                return;
            }

            WaitToConfirmStockEntity.RecordListBean recordListBean = records.get(position);
            if (EmptyCheckUtils.isListNotEmpty(recordListBean.skuList) && skuPosition < recordListBean.skuList.size()) {
                recordListBean.skuList.get(skuPosition).dealOrderType = Integer.parseInt(dealOrderType);
                recordListBean.skuList.get(skuPosition).dealOrderTypeStr = getDealOrderTypeStr(Integer.parseInt(dealOrderType));
                adapter.notifyDataSetChanged();
            }
        }
    }

    // 获取货处理状态文字
    private String getDealOrderTypeStr(int dealOrderType) {
        // Linear search of the cached types; returns an empty string when no type matches. It
        // needs statusTypes to be set, which holds whenever a picker has produced the value.
        for (StockStatusTypeEntity.Item item : statusTypes) {
            if (item.dealOrderType == dealOrderType) {
                return item.dealOrderTypeStr;
            }
        }

        return "";
    }

    // 提交处理货数据
    private void save() {
        // Empty records only show a toast; otherwise any earlier save is cancelled and every
        // loaded record is submitted.
        if (!EmptyCheckUtils.isCollectionEmpty(records)) {
            if (saveCall != null) {
                saveCall.cancel();
            }

            saveCall = new WaitToConfirmStockPresenter2(this, new ResultCallback<String>() {
                @Override
                public void onError(ApiError2 error) {
                    ToastUtils.showText(error.getErrorMsg());
                }

                @Override
                public void onSuccess(String data) {
                    // Server text, when present, is shown instead of the default success message.
                    if (! TextUtils.isEmpty(data)) ToastUtils.showText(data);
                    else {
                        ToastUtils.showText(getString(R.string.stock_status_modify_save_success));
                    }

                    // With more pages, the list reloads from page 1 as a refresh; otherwise the
                    // screen closes.
                    if (hasMore) {
                        ToastUtils.showText(getString(R.string.has_stock_need_to_handle));
                        pageIndex = 1;
                        loadWaitConfirmStocks(true, true);
                    } else {
                        finish();
                    }
                }
            }, new LoadingListener() {
                @Override
                public void showLoading() {
                    onDataReady();
                }

                @Override
                public void hideLoading() {
                    ConfirmStockListActivity.this.showLoading(getString(R.string.loading_dialog_submit), true);
                }
            }).requestWaitToConfirmStock(records);
        } else {
            ToastUtils.showText(getString(R.string.stock_status_no_data));
        }
    }

    /**
     * Item的点击事件监听
     *
     * @param itemPosition item的位置
     * @param skuPosition sku的位置
     */
    private void onAdapterClick(int itemPosition, int skuPosition) {
        // Stores the tap so the picker targets this SKU, even when the status fetch opens it
        // later.
        this.batchMode = false;
        this.itemPosition = itemPosition;
        this.skuPosition = skuPosition;
        if (EmptyCheckUtils.isListNotEmpty(statusTypes)) {
            showStatusPicker(batchMode, this.itemPosition, this.skuPosition);
        } else {
            loadStockStatus(false);
        }
    }

    /**
     * Bound to the save view by the generated binder through a debounced listener.
     */
    @OnClick(R.id.tv_save) void onClick() {
        save();
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before the views are unbound.
        if (waitListCall != null) waitListCall.cancel();
        if (statusTypesCall != null) statusTypesCall.cancel();
        if (saveCall != null) saveCall.cancel();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so besides finish() after a save with no further pages the screen has
        // no back exit; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-down requests the current pageIndex with isRefresh false, so the result is appended
        // to the list.
        loadWaitConfirmStocks(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // When offline or already loading more, it ends the gesture and shows a toast; otherwise
        // it resets to page 1 and reloads as a refresh.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showText("网络异常，请稍后重试！");
        } else if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showResource(R.string.is_scroll_load_refreshing);
        } else {
            pageIndex = 1;
            loadWaitConfirmStocks(true, true);
        }
    }

    /**
     * Retry from the failure views reloads the current pageIndex as a refresh, but only while the
     * network is available.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(ConfirmStockListActivity.this)) {
                loadWaitConfirmStocks(true, false);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }
}
