/*
 * Shows a paged after-sales (refund) order list that can be filtered through a two-level status
 * picker in a popup, plus entry points to search, batch express entry and new after-sales
 * requests. reloadRefundList resets to page 1 and calls requestRefundList, which cancels any
 * request in flight and writes results into refundRecords, the list the adapter also holds. The
 * status groups are fetched lazily into reverseOrderStatuses and feed the popup. Selections there
 * update typeIndex, subTypeIndex and the two keys that the next list request sends. EventBus is
 * registered in initView and unregistered in onDestroy, and an order refresh event reloads the
 * list.
 */
package com.draletia.vvic.activity;

import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReverseTypeAdapter;
import com.draletia.vvic.adapter.ReverseStatusAdapter;
import com.draletia.vvic.adapter.RefundListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.PhysicalAfterSalesStatusEntity;
import com.draletia.vvic.entity.RefundListEntity;
import com.draletia.vvic.entity.ReverseOrderStatusEntity;
import com.draletia.vvic.mvp.presenter.PhysicalAfterSalesStatusPresenter;
import com.draletia.vvic.mvp.presenter.RefundListPresenter;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import bi.BiPage;

import decoration.GridSpacingItemDecoration;

import popup.PopupBuilder;

import toast.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后管理
 */
@Route(path = "/physical/PhysicalAfterSalesManagementActivity", extras = 10086)
@BiPage(biPageName = "user_refund_order_list")
public class PhysicalAfterSalesManagementActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, View.OnClickListener {
    
    /**
     * Message code for the delayed centering of the chosen group row. The handler reads the group
     * position from arg1 and the list to scroll from obj.
     */
    private static final int MESSAGE_SCROLL_SELECTED = 17;
    
    TextView filterText;
    ImageView filterArrow;
    PullToRefreshRecyclerView refreshView;
    VVICStateView stateView;
    private RecyclerView recyclerView;
    TitleBar titleBar;
    private HeaderFooterAdapter wrapperAdapter;
    private AsyncSubscription refundListRequest;
    private PopupWindow popupWindow;
    private ActivityHandler handler;

    /**
     * The same list instance is handed to RefundListAdapter, so it is only ever changed in place
     * and then announced through wrapperAdapter notifications.
     */
    private List<RefundListEntity.RecordListBean> refundRecords = new ArrayList<>();
    private AsyncSubscription statusListRequest;
    /**
     * Page the next list request will ask for. It starts at 1 and only moves forward when a
     * success callback sees that more pages remain.
     */
    private int pageIndex = 1;
    /**
     * Filter keys sent with every list request, copied from the chosen group and sub-status
     * entries. Both start at 0 before anything has been picked.
     */
    private int reverseTypeKey = 0;
    private int reverseSubTypeKey = 0;
    /**
     * Positions of the applied group in reverseOrderStatuses and of the applied entry in that
     * group's list. They are used both for the filter and to restore the popup's selection.
     */
    private int typeIndex = 0;
    private int subTypeIndex = 0;
    /**
     * Filled once by requestStatusList and then reused. An empty list is the signal that the
     * statuses still need fetching.
     */
    private List<ReverseOrderStatusEntity> reverseOrderStatuses = new ArrayList<>();

    @Override
    protected void initData() {
        // Starts with the generic label. onReverseTypeSelected compares against it to tell whether
        // a group name has been shown yet.
        filterText.setText(R.string.m_physical_reverse_type);
        recyclerView = refreshView.getRefreshableView();
        refreshView.setOnRefreshListener(this);
        handler = new ActivityHandler(this);
        RefundListAdapter adapter = new RefundListAdapter(this, refundRecords);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        refreshView.setPullRefreshEnabled(true);
        refreshView.setScrollLoadEnabled(true);
        // Resets the footer load state before the first load, which resets pageIndex and also
        // fetches the status groups if they are missing.
        refreshView.finishLoad(true, false);
        reloadRefundList(true, false);
        
        // 发送页面PV量
        MinerixTracking.trackEvent(this, "pv", "1");
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.m_physical_after_sales_management));
        titleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_search_market));
        titleBar.setRightLayoutListener(PhysicalAfterSalesManagementActivity::openSearch);
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "subject");
        return map;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Keeps the current pageIndex and passes refresh=false, so a success appends the returned
        // page to the existing rows instead of replacing them.
        requestRefundList(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, refresh() is called on the pull view before the toast and no request is
        // sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            this.refreshView.refresh();
            ToastUtils.showText("网络异常，请稍后重试！");
            return;
        }

        if (this.refreshView.isLoadingMore()) {
            this.refreshView.refresh();
            ToastUtils.showRes(R.string.m_physical_is_scroll_load_refreshing);
        } else {
            // A scroll load goes through reloadRefundList with isPush=true. It restarts at page 1
            // and replaces the rows, and any failure is reported in the footer and a toast rather
            // than the full-page state view.
            reloadRefundList(true, true);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_physical_after_sales);
        ARouter.getInstance().inject(this);
        // Registration here is paired with the unregister in onDestroy. initData uses the views
        // bound below, so they must be found first.
        EventBus.getDefault().register(this);
        filterText = (TextView) findView(R.id.tv_filter);
        filterArrow = (ImageView) findView(R.id.iv_filter);
        refreshView = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        titleBar = (TitleBar) findView(R.id.title_bar);
        findView(R.id.ll_filter).setOnClickListener(this);
        findView(R.id.tv_batch_fill_in_express).setOnClickListener(this);
        findView(R.id.tv_apply_after_sales).setOnClickListener(this);
    }

    /**
     * 跳转售后管理搜索页
     *
     * @param view {@link View}
     */
    @SensorsDataInstrumented
    private static void openSearch(View view) {
        ARouter.getInstance().build("/physical/PhysicalAfterSalesManagementSearchActivity").navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置列表空布局
     *
     * @param view 加载布局
     */
    private static void setupEmptyView(View view) {
        // Assumes the state view's empty layout has a LinearLayout root with children iv and
        // tv_empty, otherwise the cast or the lookups fail.
        LinearLayout container = (LinearLayout) view;
        container.setGravity(Gravity.CENTER);
        ImageView imageView = view.findViewById(R.id.iv);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.topMargin = 0;
        imageView.setImageResource(R.drawable.ic_data_empty);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.m_physical_data_empty);
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    /**
     * 关闭过滤对话框点击事件
     */
    @SensorsDataInstrumented
    private void onPopupMaskClick(View view) {
        dismissPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 逆向状态选择事件处理
     */
    private void onReverseTypeSelected(int position, int group) {
        // Picking the already applied entry changes no filter and triggers no reload. It only
        // swaps the generic label for the group name if that label is still showing.
        if (typeIndex == group && subTypeIndex == position) {
            String text = filterText.getText().toString();
            if (text.equals(getString(R.string.m_physical_reverse_type))) {
                filterText.setText(reverseOrderStatuses.get(typeIndex).value);
            }

            dismissPopup();
            return;
        }

        // When the group changes, the old group's children lose their selected flags so that
        // reopening that group shows no stale choice. The group's own flags are recomputed in
        // showFilterPopup.
        if (typeIndex != group) {
            if (typeIndex >= 0 && typeIndex < reverseOrderStatuses.size()) {
                ReverseOrderStatusEntity oldEntity = reverseOrderStatuses.get(typeIndex);
                if (oldEntity != null && EmptyCheckUtils.isListNotEmpty(oldEntity.list)) {
                    for (ReverseOrderStatusEntity entity : oldEntity.list) {
                        entity._isSelected_ = false;
                    }
                }
            }

            typeIndex = group;
            reverseTypeKey = reverseOrderStatuses.get(group).key;
        }

        // The label is built as group name, then "-" and the entry name only when the entry is not
        // at index 0. For example, group "Refund" with entry 2 "Pending" gives "Refund-Pending",
        // while entry 0 gives just "Refund".
        subTypeIndex = position;
        StringBuilder typeText = new StringBuilder();
        if (typeIndex >= 0 && typeIndex < reverseOrderStatuses.size()) {
            typeText.append(reverseOrderStatuses.get(typeIndex).value);
        }

        ReverseOrderStatusEntity entity = reverseOrderStatuses.get(typeIndex);
        if (entity != null && EmptyCheckUtils.isListNotEmpty(entity.list)) {
            // Assumes position is inside this group's list. A group with no children keeps the
            // previous reverseSubTypeKey.
            reverseSubTypeKey = entity.list.get(subTypeIndex).key;
            if (subTypeIndex > 0) {
                typeText.append("-").append(entity.list.get(subTypeIndex).value);
            }
        }

        filterText.setText(typeText.toString());
        dismissPopup();

        // Any new selection restarts the list from page 1 with the new keys.
        reloadRefundList(true, false);
    }

    /**
     * 逆向类型选择事件
     */
    private void onTypeItemSelected(ReverseStatusAdapter adapter, RecyclerView floorRv, RecyclerView propertyRv, int group) {
        // Loads the tapped group's children into the grid and tags them with the group index,
        // which the grid passes back as group in onReverseTypeSelected.
        List<ReverseOrderStatusEntity> typeList = reverseOrderStatuses.get(group).list;
        adapter.updateData(typeList, group);
        // Only the applied group has a meaningful subTypeIndex, so the grid scrolls to it only in
        // that case.
        if (group == typeIndex) {
            floorRv.scrollToPosition(subTypeIndex);
        }
        scrollToSelected(propertyRv, group);
    }

    private void onPopupDismiss() {
        updateFilterHighlight(false);
    }

    /**
     * 滑动到选中项
     *
     * @param recyclerView {@link RecyclerView}
     * @param group        项目位置
     */
    private void scrollToSelected(RecyclerView recyclerView, int group) {
        // Centering only makes sense while the popup is on screen, because the delayed message can
        // arrive after it has closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            View childView = recyclerView.getLayoutManager().findViewByPosition(group);
            int rvHeight = recyclerView.getHeight();
            int offset = 0;
            if (null != childView) {
                // offset is the child's vertical centre and the list scrolls by that minus half
                // its own height. For example, with height 600, top 400 and child height 60, the
                // centre is 430 and the list scrolls by 130. If the row is not laid out, offset
                // stays 0 and the list scrolls up by half its height.
                offset = childView.getTop() + (childView.getHeight() / 2);
            }
            recyclerView.smoothScrollBy(0, offset - (rvHeight / 2));
        }
    }

    /**
     * Holds the activity weakly so that a delayed message does not keep a finished activity alive.
     * Messages that arrive after it is gone fall through to the default handling.
     */
    private static class ActivityHandler extends Handler {
        private WeakReference<PhysicalAfterSalesManagementActivity> activityRef;

        ActivityHandler(PhysicalAfterSalesManagementActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PhysicalAfterSalesManagementActivity activity = activityRef.get();
            if (null != activity) {
                switch (msg.what) {
                    case MESSAGE_SCROLL_SELECTED:
                        int group = msg.arg1;
                        activity.scrollToSelected((RecyclerView) msg.obj, group);
                        break;
                    default:
                        break;
                }
            } else {
                super.handleMessage(msg);
            }
        }
    }

    private void showEmptyState() {
        // Passes setupEmptyView so the state view's empty layout is restyled each time it is
        // shown.
        stateView.showEmptyView(PhysicalAfterSalesManagementActivity::setupEmptyView);
    }

    /**
     * The text colour and arrow icon show whether the filter popup is open. It is set to true when
     * the popup opens and reset by onPopupDismiss.
     */
    private void updateFilterHighlight(boolean selected) {
        if (!selected) {
            filterText.setTextColor(ContextCompat.getColor(this, R.color.lib_base_color_1e1e1e));
            filterArrow.setImageResource(R.drawable.ic_collection_down);
        } else {
            filterText.setTextColor(ContextCompat.getColor(this, R.color.lib_base_color_f41a51));
            filterArrow.setImageResource(R.drawable.ic_collection_red_up);
        }
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Clearing the reference makes the next showFilterPopup build a fresh popup, with the
            // selection flags recomputed from typeIndex and subTypeIndex.
            popupWindow = null;
        }
    }

    /**
     * 显示筛选弹窗
     *
     * @param v {@link View}
     */
    private void showFilterPopup(View v) {
        // The guard stops a second tap from stacking a second popup over the open one.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        View contentView = View.inflate(this, R.layout.m_physical_market_property_pop_layout, null);

        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.anchorView = v;
        options.focusable = false;
        options.gravity = Gravity.CENTER_HORIZONTAL;
        popupWindow = PopupBuilder.show(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, options, -1);

        LinearLayout linearLayout = contentView.findViewById(R.id.ll_rv);
        // Fixes the picker area at 260dp. The rest of the full-screen popup is the transparent
        // mask, and tapping the mask closes the popup.
        linearLayout.getLayoutParams().height = DensityUtils.dp2px(this, 260);
        View transView = contentView.findViewById(R.id.view_transparent);
        transView.setOnClickListener(this::onPopupMaskClick);

        int typeSize = reverseOrderStatuses.size();
        List<ReverseOrderStatusEntity> typeList = null;
        ReverseOrderStatusEntity typeEntity;
        // Marks only the applied group as selected and remembers its child list for the grid.
        // typeList stays null when that group has no children.
        for (int i = 0; i < typeSize; i++) {
            typeEntity = reverseOrderStatuses.get(i);
            if (null != typeEntity) {
                typeEntity._isSelected_ = typeIndex == i;

                if (typeEntity._isSelected_
                        && EmptyCheckUtils.isListNotEmpty(typeEntity.list)) {
                    typeList = typeEntity.list;
                }
            }
        }

        RecyclerView typeRecyclerView = contentView.findViewById(R.id.rv_property);
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ReverseTypeAdapter typeAdapter = new ReverseTypeAdapter(this, reverseOrderStatuses);
        typeRecyclerView.setAdapter(typeAdapter);

        RecyclerView subTypeRecyclerView = contentView.findViewById(R.id.rv_floor);
        // Sub-statuses are shown in two columns with 8dp gaps, and the list is scrolled to the
        // entry that is currently applied.
        subTypeRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // 添加RecyclerView网格布局Item间距
        int itemSpace = DensityUtils.dp2px(this, 8);
        subTypeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, itemSpace, false));
        ReverseStatusAdapter subTypeAdapter = new ReverseStatusAdapter(this);
        subTypeRecyclerView.setAdapter(subTypeAdapter);
        subTypeAdapter.updateData(typeList, typeIndex);
        subTypeRecyclerView.scrollToPosition(subTypeIndex);
        subTypeAdapter.setReverseStatusItemSelectedListener(this::onReverseTypeSelected);
        // Tapping a group only changes which children the grid shows. The filter is applied only
        // when a grid entry is picked.
        typeAdapter.setReverseTypeItemSelectedListener(position -> onTypeItemSelected(subTypeAdapter, subTypeRecyclerView, typeRecyclerView, position));

        updateFilterHighlight(true);
        popupWindow.setOnDismissListener(this::onPopupDismiss);
        typeRecyclerView.scrollToPosition(typeIndex);
        Message message = Message.obtain();
        message.what = MESSAGE_SCROLL_SELECTED;
        message.arg1 = typeIndex;
        message.obj = typeRecyclerView;
        // The group list is first jumped near typeIndex, then centered 80ms later, after it has
        // had time to lay out so findViewByPosition can return the row.
        handler.sendMessageDelayed(message, 80);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_filter) {
            // If the status groups have not loaded yet, they are fetched with a loading dialog and
            // the popup opens from the success callback through the anchor view.
            if (EmptyCheckUtils.isListNotEmpty(reverseOrderStatuses)) {
                showFilterPopup(v);
            } else {
                requestStatusList(true, v);
            }
        } else if (id == R.id.tv_batch_fill_in_express) {
            ARouter.getInstance().build("/physical/PhysicalBatchFillExpressNoActivity").navigation();
        } else if (id == R.id.tv_apply_after_sales) {
            ARouter.getInstance().build("/physical/SelectAfterSalesTypeActivity").navigation();
            MinerixTracking.trackEvent(this, "c_refund_order_apply", "-");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void reloadRefundList(boolean refresh, boolean isPush) {
        // Every full reload starts at page 1. The status groups are fetched silently, with no
        // dialog and no popup, only if they are still missing.
        pageIndex = 1;
        requestRefundList(refresh, isPush);
        if (EmptyCheckUtils.isCollectionEmpty(reverseOrderStatuses)) {
            requestStatusList(false, null);
        }
    }

    private void requestRefundList(boolean refresh, boolean isPush) {
        // Cancels the previous list request so that a late response from an older filter or page
        // cannot overwrite newer results.
        if (null != refundListRequest) {
            refundListRequest.cancel();
        }

        refundListRequest = new RefundListPresenter(this, new ResultCallback<RefundListEntity>() {
            @Override
            public void onSuccess(RefundListEntity result) {
                if (null != result) {
                    List<RefundListEntity.RecordListBean> list = result.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(list)) {
                        // pageIndex moves ahead only when more pages exist. For example, with
                        // pageCount 3 it goes 1 to 2 to 3, and then the footer is told there is no
                        // more to load.
                        if (pageIndex < result.pageCount) {
                            ++pageIndex;
                            refreshView.finishLoad(true, true);
                        } else {
                            refreshView.finishLoad(false, true);
                        }
                        if (refresh) {
                            refundRecords.clear();
                            refundRecords.addAll(list);
                            wrapperAdapter.notifyDataSetChanged();
                            // A replace load jumps back to the top. An append load announces only
                            // the new range, starting at the old row count.
                            recyclerView.scrollToPosition(0);
                        } else {
                            int startIndex = refundRecords.size();
                            refundRecords.addAll(list);
                            wrapperAdapter.notifyItemRangeInserted(startIndex, list.size());
                        }
                    } else {
                        // An empty page shows the empty state even when it came from an append
                        // load, and a null result changes nothing.
                        showEmptyState();
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (!isPush) {
                    if (refresh) {
                        // Error code -50005 selects the network error view and any other code the
                        // generic failure view, both with retry. A non-push append load that fails
                        // shows nothing.
                        if (error.getErrorCode() == -50005) {
                            stateView.showNetworkError(new RetryClickListener());
                        } else {
                            stateView.showLoadFailureDefault(new RetryClickListener());
                        }
                    }
                } else {
                    // Push and scroll loads report the error message in the footer and in a toast
                    // instead of replacing the page with an error view.
                    refreshView.setLoadException(error.getErrorMsg());
                    ToastUtils.showText(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Loading callbacks act only for the full-page (refresh, non-push) case, apart
                // from the pull view's refresh() call for push loads.
                if (!isPush) {
                    if (refresh) {
                        stateView.hideLoading();
                    }
                } else {
                    refreshView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (refresh) {
                    if (!isPush) {
                        stateView.showLoading();
                        stateView.hideNetworkError();
                        stateView.hideLoadFailureView();
                        stateView.hideEmptyView();
                    }
                }
            }
        }).requestRefundList(pageIndex, 20, "", reverseTypeKey, reverseSubTypeKey);
    }

    private void requestStatusList(boolean showLoading, View anchorView) {
        if (null != statusListRequest) {
            statusListRequest.cancel();
        }

        statusListRequest = new PhysicalAfterSalesStatusPresenter(this, new ResultCallback<PhysicalAfterSalesStatusEntity>() {
            @Override
            public void onSuccess(PhysicalAfterSalesStatusEntity result) {
                if (null != result
                        && EmptyCheckUtils.isListNotEmpty(result.list)) {
                    // Marks the applied group and entry in the fresh data. This assumes typeIndex,
                    // and subTypeIndex where children exist, are within the returned lists.
                    result.list.get(typeIndex)._isSelected_ = true;
                    if (EmptyCheckUtils.isListNotEmpty(result.list.get(typeIndex).list)) {
                        result.list.get(typeIndex).list.get(subTypeIndex)._isSelected_ = true;
                    }
                    // Appends instead of replacing. Callers only fetch while the list is empty,
                    // which keeps it from holding the groups twice.
                    reverseOrderStatuses.addAll(result.list);
                    if (null != anchorView) {
                        showFilterPopup(anchorView);
                    }
                } else {
                    // A silent background fetch (showLoading false) gives no feedback on empty
                    // results or errors. Only the user-triggered fetch shows toasts.
                    if (showLoading) {
                        ToastUtils.showRes(R.string.m_physical_reverse_type_reverse_status_empty);
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (showLoading) {
                    ToastUtils.showText(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Both loading callbacks act only for the user-triggered fetch, calling the base
                // activity's onDataReady and its loading dialog.
                if (showLoading) {
                    onDataReady();
                }
            }

            @Override
            public void hideLoading() {
                if (showLoading) {
                    PhysicalAfterSalesManagementActivity.this.showLoading(getString(R.string.m_physical_loading_dialog_loading), true);
                }
            }
        }).requestAfterSalesStatus();
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // Retry reloads only when the network is up, otherwise it shows the same offline toast
            // as onLoadMore.
            if (NetworkUtils.isNetworkAvailable(PhysicalAfterSalesManagementActivity.this)) {
                reloadRefundList(true, false);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so that order events stop reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 订单刷新事件
     *
     * @param event {@link OrderRefreshEvent}
     */
    @Subscribe
    public void onEventMainThread(OrderRefreshEvent event) {
        if (null != event) {
            // Any order change reloads from page 1 as a push load, so failures go to the footer
            // and a toast rather than the full-page error view.
            reloadRefundList(true, true);
        }
    }
}
