/*
 * Shows the user's followed stalls as a paged, filterable list and lets them select and unfollow
 * several at once. The values of two filter popups go into every list request, and confirming
 * either one restarts from page 1 through resetAndReload. page and cursorTime carry paging state
 * from one loadList call to the next. In manage mode each row shows a checkbox. Unfollowing sends
 * one request for checked type 1 items and one for checked type 2 items, and afterCancel runs once
 * both have answered. An EventBus subscription, registered in initData and released in onDestroy,
 * removes single rows when an ItemRemovedEvent arrives.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import bi.BiPage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.OnConfirmListener;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.ItemRemovedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.FocusStallAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityFocusStallBinding;
import com.draletia.vvic.entity.FocusStallEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.helper.StallStateFilter;
import com.draletia.vvic.helper.StallStateFilterPopup;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.FocusStallPresenter;
import com.draletia.vvic.mvp.presenter.ShopBatchPresenter;
import com.draletia.vvic.mvp.presenter.SupplierIdsPresenter;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 关注档口页面
 */
@BiPage(biPageName = "user_follow")
public class FocusStallActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        HeaderFooterAdapter.ItemClickListener, View.OnClickListener {
    public static final int MODE_MANAGE = 1;
    public static final int MODE_NORMAL = 2;
    /**
     * Number of rows asked for in each list request.
     */
    public static final int PAGE_SIZE = 15;
    private ActivityFocusStallBinding binding;
    private StallStateFilterPopup updateTimePopup;
    private StallStateFilter stateFilterPopup;
    private RecyclerView recyclerView;
    private List<FocusStallEntity.Item> items = new ArrayList<>();
    private HeaderFooterAdapter recyclerAdapter;
    /**
     * Starts at 1 and is incremented only after a response reports further pages, so it names the
     * page the next request will fetch.
     */
    private int page = 1;//刷新页数
    /**
     * Set to the time of the last row of the latest non-empty response, and reset to 0 whenever
     * loading restarts from the first page.
     */
    private long cursorTime = 0L;//分页加载下一页传值，否则传0
    private int listMode = MODE_NORMAL;//MODE_NORMAL普通模式；MODE_MANAGE列表多选框选择
    /**
     * Holds the most recent list request so resetAndReload can cancel it before starting a new
     * one.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription pendingRequest;
    private Dialog dialog;
    /**
     * Becomes true after the first non-null list response. exitManageMode re-enables pull refresh
     * only when this is true.
     */
    private boolean hasLoaded;

    /**
     * Each flag records whether one of the two unfollow requests succeeded. afterCancel removes
     * only the rows whose request succeeded.
     */
    private boolean cancelTypeOneSuccess, cancelTypeTwoSuccess;
    /**
     * Counts finished unfollow requests in the current batch. It is recreated for every batch, so
     * a count of 2 means both requests of that batch have answered.
     */
    private AtomicInteger completedRequests;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_focus_stall);
        updateTimePopup = new StallStateFilterPopup(this);
        updateTimePopup.setFilterView(binding.filterRight);
        // Confirming a new update-time choice discards the current list and reloads from page 1
        // with the new filter value.
        updateTimePopup.setOnFilterConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                resetAndReload();
            }
        });
        stateFilterPopup = new StallStateFilter(this);
        stateFilterPopup.setFilterView(binding.filterLeft);
        stateFilterPopup.setOnFilterConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                resetAndReload();
            }
        });
        binding.filterRight.setOnClickListener(this);
        binding.filterLeft.setOnClickListener(this);
        binding.countText.setOnClickListener(this);
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent(getString(R.string.focus_stall_title));
        // Adds two right-hand items: the search icon and the edit text. In setRightText calls,
        // index 1 refers to the edit text.
        binding.titleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_search_market), getString(R.string.collection_edit));
        binding.titleBar.setRightLayoutListener(FocusStallActivity.this::onSearchClick, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The edit text toggles between the two modes, and its label switches between edit
                // and complete to match.
                if (listMode == MODE_NORMAL) {//切换到管理模式
                    enterManageMode();
                    MinerixTracking.trackClick(FocusStallActivity.this, "edit", null);
                } else {//切换到普通模式
                    exitManageMode();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        recyclerView = binding.refreshList.getRefreshableView();
        binding.refreshList.setOnRefreshListener(this);
        FocusStallAdapter adapter = new FocusStallAdapter(this, items);
        recyclerAdapter = new HeaderFooterAdapter(adapter);
        recyclerAdapter.setClickListener(this);
        recyclerView.setAdapter(recyclerAdapter);
        // A skeleton placeholder fills the list until the first response replaces it.
        binding.stateView.showListSkeleton(recyclerView, recyclerAdapter, null);
        adapter.setListener(new FocusStallAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(int position) {
                // Toggling changes only the item's flag. The row is redrawn and the checked count
                // in sortText is recounted over all items, so three checked rows show 3.
                FocusStallEntity.Item item = items.get(position);
                item.isCheck = !item.isCheck;
                recyclerAdapter.notifyItemChanged(position);
                binding.sortText.setText(String.valueOf(countChecked()));
            }
        });
        // The confirm listener set in initView runs resetAndReload, so this is where initData can
        // start the first load.
        stateFilterPopup.confirm();
        AnalyticsUtils.onEventValue(this, "followshop", 1);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadList(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a connection, the pending load is ended through refresh() and a toast is shown,
        // so no request is sent.
        if (!NetworkUtils.isConnected(this)) {//网络异常
            binding.refreshList.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (binding.refreshList.isLoadingMore()) {
            binding.refreshList.refresh();
            ToastUtils.showToast(getString(R.string.is_scroll_load_refreshing));
            return;
        }
        // Reports exposure for the rows currently shown before the list is reloaded from page 1.
        ListExposureReporter.reportListExposure(this, items, recyclerAdapter, "shop", "id", null, null);
        page = 1;
        cursorTime = 0L;
        loadList(true, true);
    }

    private void resetAndReload() {
        // Cancels the in-flight list request so a response made with the old filter values cannot
        // be merged into the new list.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        ListExposureReporter.reportListExposure(this, items, recyclerAdapter, "shop", "id", null, null);
        page = 1;
        cursorTime = 0L;
        // isRefresh is true and isScrollRefresh false, so a failure here shows the full-page error
        // view rather than an inline list message.
        loadList(true, false);
    }

    /**
     * Used by the error views. A retry restarts from page 1 only when a network connection exists.
     */
    private class RetryLoadListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            //刷新网络
            if (NetworkUtils.isConnected(FocusStallActivity.this)) {
                page = 1;
                cursorTime = 0L;
                loadList(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * @param isRefresh 从第一页加载并替换列表数据
     * @param isScrollRefresh 由列表刷新控件触发
     */
    private void loadList(boolean isRefresh, boolean isScrollRefresh) {
        // The request is built from the current page, cursorTime and both filter values. Its
        // handle is kept in pendingRequest for cancelling.
        pendingRequest = new FocusStallPresenter(this, new ResultCallback<FocusStallEntity>() {
            @Override
            public void onSuccess(FocusStallEntity data) {
                // A null response changes nothing: the list, the paging state and hasLoaded all
                // stay as they were.
                if (data != null) {
                    hasLoaded = true;
                    binding.refreshList.setPullRefreshEnabled(true);
                    List<FocusStallEntity.Item> itemsList = data.recordList;
                    if (itemsList != null && itemsList.size() > 0) {//有数据
                        binding.refreshList.setScrollLoadEnabled(true);
                        // With pageCount 3, a response on page 1 moves page to 2 and keeps loading
                        // more enabled. On page 3 page stays at 3 and loading more is turned off.
                        if (page < data.pageCount) {//有下一页
                            page++;
                            binding.refreshList.finishLoad(true, true);
                        } else {
                            binding.refreshList.finishLoad(false, true);
                        }
                        //如果是管理模式
                        if (listMode == MODE_MANAGE) {
                            for (FocusStallEntity.Item item : itemsList) {
                                item.showCheckLayout = true;
                                item.isCheck = false;
                            }
                        }
                        //更新列表
                        if (isRefresh) {
                            // A refresh replaces every row, clears the adapter's clicked state and
                            // scrolls back to the top.
                            items.clear();
                            items.addAll(itemsList);
                            recyclerAdapter.clearClicked();//刷新列表将原来的集合选中清空
                            recyclerAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            // Appending announces only the new range. With 15 existing rows and 15
                            // new ones, positions 15 to 29 are inserted.
                            int count = items.size();
                            items.addAll(itemsList);
                            recyclerAdapter.notifyItemRangeInserted(count, itemsList.size());
                        }

                        // Only the last index matches, so cursorTime ends as the time of the last
                        // row received. For 15 rows that is the row at index 14.
                        for(int i = 0; i <itemsList.size(); i++){
                            if(i == itemsList.size() - 1){
                                FocusStallEntity.Item item = itemsList.get(i);
                                cursorTime = item.time;
                            }
                        }
                    } else {
                        // An empty first page shows the empty view and clears the rows. An empty
                        // later page only ends loading more.
                        if (page == 1) {//无数据显示空布局
                            showEmptyView();
                            items.clear();
                            recyclerAdapter.notifyDataSetChanged();
                        } else {
                            //没有更多数据
                            binding.refreshList.finishLoad(false, true);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Full-screen error views appear only for first-page loads that did not come from
                // the list control. Other failures show the error message inside the list.
                if (isRefresh && !isScrollRefresh) {
                    // Error code -50005 selects the network-error view. Every other code gets the
                    // default load-failure view.
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(new RetryLoadListener());
                    } else {
                        binding.stateView.showLoadFailureDefault(new RetryLoadListener());
                    }
                } else {
                    binding.refreshList.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isScrollRefresh) {
                    if (isRefresh) {
                        binding.stateView.hideLoading();
                    }
                } else {
                    binding.refreshList.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isRefresh && !isScrollRefresh) {
                    binding.stateView.showLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideEmptyView();
                }
            }
        }).requestFocusStalls(page, PAGE_SIZE, updateTimePopup.getExtraValue(), null, cursorTime, stateFilterPopup.getExtraValue());
    }

    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_flutter@vvic_follow_stall_search";
        PageJumpRouter.jump(this, jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs once both unfollow requests have answered. For each type whose request succeeded, the
     * checked rows of that type are removed. For example, if type 1 succeeded and type 2 failed,
     * checked type 2 rows stay in the list and stay checked.
     */
    private void afterCancel() {
        onDataReady();
        // Both iterators come from the current list, so rows removed in the first pass are not
        // visited by the second.
        Iterator<FocusStallEntity.Item> iterator1 = items.iterator();
        if (cancelTypeOneSuccess) {
            while (iterator1.hasNext()) {
                FocusStallEntity.Item item = iterator1.next();
                if (item.isCheck && item.type == 1) {
                    iterator1.remove();
                }
            }
        }
        Iterator<FocusStallEntity.Item> iterator2 = items.iterator();
        if (cancelTypeTwoSuccess) {
            while (iterator2.hasNext()) {
                FocusStallEntity.Item item = iterator2.next();
                if (item.isCheck && item.type == 2) {
                    iterator2.remove();
                }
            }
        }
        recyclerAdapter.notifyDataSetChanged();
        // The checked count is recomputed from the rows that remain, so after a partial failure it
        // shows how many selections are still left.
        binding.sortText.setText(String.valueOf(countChecked()));
        if (items.size() == 0) {
            showEmptyView();
        }
        // A success toast appears if at least one of the two requests succeeded, and a failure
        // toast only when both failed.
        if (cancelTypeTwoSuccess || cancelTypeOneSuccess) {
            ToastUtils.showToast(getString(R.string.focus_stall_cancel));
        } else {
            ToastUtils.showToast("操作失败");
        }
    }

    /**
     * Joins the ids of checked type 1 rows with commas and drops the trailing comma, so ids 7 and
     * 9 give "7,9". With no checked type 1 rows the result is an empty string.
     */
    private String buildTypeOneIds() {
        StringBuilder cancelIds1 = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            FocusStallEntity.Item focus = items.get(i);
            if (focus.isCheck) {
                if (focus.type == 1) {
                    cancelIds1.append(focus.id).append(",");
                }
            }
        }
        String ids = cancelIds1.toString();
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Same joining as buildTypeOneIds, but for checked rows of type 2.
     */
    private String buildTypeTwoIds() {
        StringBuilder cancelIds2 = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            FocusStallEntity.Item focus = items.get(i);
            if (focus.isCheck) {
                if (focus.type == 2) {
                    cancelIds2.append(focus.id).append(",");
                }
            }
        }
        String ids = cancelIds2.toString();
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Resets both success flags and the counter before sending. Each callback adds one, and
     * whichever callback brings the count to 2 calls afterCancel, so afterCancel runs once per
     * batch.
     */
    private void sendCancelRequests() {
        cancelTypeOneSuccess = false;
        cancelTypeTwoSuccess = false;
        completedRequests = new AtomicInteger(0);

        new ShopBatchPresenter(FocusStallActivity.this, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                cancelTypeOneSuccess = true;
                completedRequests.getAndAdd(1);
                if (completedRequests.get() == 2) {
                    afterCancel();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                completedRequests.getAndAdd(1);
                if (completedRequests.get() == 2) {
                    afterCancel();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                FocusStallActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestShopsByIds(buildTypeOneIds());

        new SupplierIdsPresenter(FocusStallActivity.this, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                cancelTypeTwoSuccess = true;
                completedRequests.getAndAdd(1);
                if (completedRequests.get() == 2) {
                    afterCancel();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                completedRequests.getAndAdd(1);
                if (completedRequests.get() == 2) {
                    afterCancel();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                FocusStallActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestBySupplierIds(buildTypeTwoIds());
    }

    /**
     * 取消关注弹窗
     */
    private void showCancelConfirmDialog(int count) {
        // A new dialog is built only when none is currently showing, so repeated taps while it is
        // open do not stack dialogs.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new DialogFactory().createMessageDialog(this, "取消关注档口", "确定要取消关注这" + count + "个档口", "关闭", "确认", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissDialog();
                }

                @Override
                public void onConfirm() {
                    dismissDialog();
                    // The dialog is closed before the requests are sent. The selection in items is
                    // read when the id strings are built.
                    sendCancelRequests();
                }
            });
        }
    }

    /**
     * Clearing the field after dismissing lets the next showCancelConfirmDialog call build a fresh
     * dialog.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Counts checked rows over the whole list. It returns 0 for an empty list.
     */
    private int countChecked() {
        int len = 0;
        for (FocusStallEntity.Item model : items) {
            if (model.isCheck) {
                len++;
            }
        }
        return len;
    }

    public void showEmptyView() {
        binding.stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                // Replaces the empty view's default text with the followed-stall empty message
                // each time it is shown.
                TextView textView = emptyView.findViewById(R.id.tv_empty);
                textView.setText(getString(R.string.focus_stall_empty));
            }
        });
    }

    /**
     * Clears every existing checkbox and shows the bottom action area. Pull refresh is turned off
     * while manage mode is active.
     */
    private void enterManageMode() {
        listMode = MODE_MANAGE;
        binding.titleBar.setRightText(1, getString(R.string.collection_complete), Color.parseColor("#F41A51"));
        if (items != null && items.size() > 0) {
            for (FocusStallEntity.Item item : items) {
                item.showCheckLayout = true;
                item.isCheck = false;
            }
            recyclerAdapter.notifyDataSetChanged();
        }
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.refreshList.setPullRefreshEnabled(false);
    }

    /**
     * Hides and clears every checkbox and resets the checked count text to 0. Pull refresh comes
     * back only if a list response has already loaded.
     */
    private void exitManageMode() {
        listMode = MODE_NORMAL;
        binding.titleBar.setRightText(1, getString(R.string.collection_edit), Color.parseColor("#1E1E1E"));
        if (items != null && items.size() > 0) {
            for (FocusStallEntity.Item item : items) {
                item.showCheckLayout = false;
                item.isCheck = false;
            }
            recyclerAdapter.notifyDataSetChanged();
        }
        binding.sortText.setText(String.valueOf(0));
        binding.contentLayout.setVisibility(View.GONE);
        if (hasLoaded) {
            binding.refreshList.setPullRefreshEnabled(true);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pfv_update_time) {//按更新时间筛选
            updateTimePopup.show(binding.container);
            MinerixTracking.trackClick(this, "uptime", null);
        } else if (id == R.id.pfv_stall_state) {//按档口状态筛选结果
            stateFilterPopup.show(binding.container);
        } else if (id == R.id.tv_cancel_focus) {//取消关注
            int checked = countChecked();
            // Unfollowing needs at least one checked row. With none, a toast is shown and no
            // dialog opens.
            if (checked > 0) {
                showCancelConfirmDialog(checked);
            } else {
                ToastUtils.showToast(getString(R.string.focus_stall_cancel_check_count));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 移除事件对应的档口并刷新列表
     *
     * @param event 删除事件
     */
    @Subscribe
    public void onEventMainThread(ItemRemovedEvent event) {
        // A null event leaves the list untouched.
        if (event == null) {
            return;
        }
        String itemId = event.itemId;
        Iterator<FocusStallEntity.Item> iterator = items.iterator();
        while (iterator.hasNext()) {
            // Ids are compared as strings, and only the first matching row is removed. A null
            // itemId never matches, but the list is still redrawn.
            String id = String.valueOf(iterator.next().id);
            if (id.equals(itemId)) {
                iterator.remove();
                break;
            }
        }
        recyclerAdapter.notifyDataSetChanged();
        // Removing the last row switches the page to the empty view.
        if (items.size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Positions outside the item list, such as 15 when 15 rows are loaded, are ignored.
        if (position >= items.size()) {
            return;
        }
        FocusStallEntity.Item item = items.get(position);
        if (item == null) {
            return;
        }

        // Rows without an adsType report a shop exposure by id. Ad rows report their material id
        // with the item id attached as a segment.
        if (TextUtils.isEmpty(item.adsType)) {
            ListExposureReporter.trackActivityExposure(this, "e_shop",
                    String.valueOf(item.id));
        } else {
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(this,
                    "e_ad_material", item.orderMaterialId, null,
                    MinerixSegments.of("item_id=" + String.valueOf(item.id)));
        }

        // Sensor exposure data is tracked only when the row carries it.
        SensorEventDataEntity sensorData = item.sensorData;
        if(sensorData != null){
            AnalyticsTracker.trackShopExposure(sensorData.exposureData, "");
        }
    }
}
