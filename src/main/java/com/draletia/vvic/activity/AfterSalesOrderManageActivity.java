/*
 * Lists after-sales orders page by page in a pull-to-refresh RecyclerView, with an optional status
 * filter whose options come from a separate request. items is the adapter's backing list, and
 * pageNum is the page to request next. loadOrders either clears items and starts again or appends
 * the next page; callers that reload set pageNum to 1 first. initView registers this activity for
 * OrderRefreshEvent on EventBus, so a refresh posted elsewhere reloads the list while the activity
 * lives.
 */
package com.draletia.vvic.activity;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.AfterSalesOrderAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityAfterSalesOrderManageBinding;
import com.draletia.vvic.entity.ApplyAfterSalesFilterEntity;
import com.draletia.vvic.entity.ApplyAfterSalesOrdersEntity;
import com.draletia.vvic.helper.FilterHelper;
import com.draletia.vvic.mvp.presenter.ApplyAfterSalesFilterPresenter;
import com.draletia.vvic.mvp.presenter.ApplyAfterSalesOrdersPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后单管理（档口代发的售后单）：分页列表，标题栏右侧进入售后单搜索。
 */
@Route(path = "/app/AfterSalesOrderManageActivity")
public class AfterSalesOrderManageActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {
    /**
     * Sent as a string with each request; the response reports how many pages exist as pageCount.
     */
    private static final int PAGE_SIZE = 20;

    private ActivityAfterSalesOrderManageBinding binding;
    private final List<ApplyAfterSalesOrdersEntity.Item> items = new ArrayList<>();
    private AfterSalesOrderAdapter adapter;
    /**
     * Page to request next, starting at 1. loadOrders advances it only while more pages follow, so
     * it stays on the last page once pageCount is reached.
     */
    private int pageNum = 1;
    /** 售后状态筛选，筛选项由服务端给出，取到之前为空 */
    private FilterHelper statusFilter;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_after_sales_order_manage);
        // Paired with the unregister in onDestroy; without that, the bus keeps a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent("售后单管理");
        // The drawable id is passed as its decimal string. Tapping the right area opens the search
        // screen.
        binding.titleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_search_order));
        binding.titleBar.setRightLayoutListener(v -> {
            ARouter.getInstance().build("/app/AfterSalesOrderSearchActivity").navigation(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return 1;
    }

    @Override
    protected void initData() {
        adapter = new AfterSalesOrderAdapter(items);
        RecyclerView recyclerView = binding.recyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnRefreshListener(this);
        binding.recyclerView.setScrollLoadEnabled(true);
        // Runs alongside loadFilter. This first request has no status filter because statusFilter
        // is still null.
        loadOrders(true);
        loadFilter();
    }

    /**
     * On failure, or when orderStatus is missing, the filter is never built and filterStatus gets
     * no click listener, so the list stays unfiltered.
     */
    private void loadFilter() {
        new ApplyAfterSalesFilterPresenter(this, new ResultCallback<ApplyAfterSalesFilterEntity>() {
            @Override
            public void onSuccess(ApplyAfterSalesFilterEntity data) {
                if (data == null || data.orderStatus == null) {
                    return;
                }
                statusFilter = new FilterHelper(AfterSalesOrderManageActivity.this) {
                    @Override
                    protected void initItems() {
                        // Choosing VALUE_ALL as the first option leads loadOrders to send a null
                        // status, the same as having no filter.
                        addItem("全部", VALUE_ALL);
                        for (ApplyAfterSalesFilterEntity.Option option : data.orderStatus) {
                            addItem(option.name, option.value);
                        }
                    }
                };
                statusFilter.attach(binding.filterStatus);
                // Confirming a status starts over from page 1 with the new value.
                statusFilter.setOnFilterConfirmListener(() -> {
                    pageNum = 1;
                    loadOrders(true);
                });
                binding.filterStatus.setOnClickListener(v -> {
                    statusFilter.show(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, null).reload();
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadOrders(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        pageNum = 1;
        loadOrders(true);
    }

    /**
     * @param reload true 从第一页替换列表，false 追加下一页
     */
    private void loadOrders(boolean reload) {
        // The status argument is null when no filter exists yet or when "全部" is chosen; otherwise
        // it is the selected server value.
        new ApplyAfterSalesOrdersPresenter(this, new ResultCallback<ApplyAfterSalesOrdersEntity>() {
            @Override
            public void onSuccess(ApplyAfterSalesOrdersEntity data) {
                binding.recyclerView.resetState();
                // Items are cleared only after a successful response, so a failed reload leaves
                // them as they were.
                if (reload) {
                    items.clear();
                }
                if (data != null && data.recordList != null && !data.recordList.isEmpty()) {
                    items.addAll(data.recordList);
                    // Example: with pageCount 3 and pageNum 1, this passes true and pageNum
                    // becomes 2; at pageNum 3 it passes false and pageNum stays 3. An empty or
                    // missing recordList skips this block, leaving pageNum and the load state
                    // unchanged.
                    binding.recyclerView.finishLoad(pageNum < data.pageCount, true);
                    if (pageNum < data.pageCount) {
                        pageNum++;
                    }
                }
                adapter.notifyDataSetChanged();
                // Checked after clearing and appending, so an empty first page, or a reload that
                // returns nothing, shows the empty view.
                if (items.isEmpty()) {
                    binding.stateView.showEmptyView(null);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // A failed reload takes over the page with a retry. A failed append only shows the
                // message in the list's load-more state and keeps the existing rows.
                if (reload) {
                    binding.stateView.showLoadFailureDefault(reloadView -> loadOrders(true));
                } else {
                    binding.recyclerView.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (reload) {
                    binding.stateView.showLoading();
                }
            }

            @Override
            public void showLoading() {
                binding.stateView.hideLoading();
                binding.stateView.hideLoadFailureView();
                binding.stateView.hideEmptyView();
            }
        }).requestAfterSalesOrders(String.valueOf(PAGE_SIZE), String.valueOf(pageNum),
                statusFilter == null || FilterHelper.VALUE_ALL.equals(statusFilter.getFilterValue()) ? null : statusFilter.getFilterValue(), null, null, null);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 行内申请、取消或寄回之后从第一页重新加载
     */
    @Subscribe
    public void onEventMainThread(OrderRefreshEvent event) {
        pageNum = 1;
        loadOrders(true);
    }
}
