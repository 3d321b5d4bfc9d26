/*
 * Shows a date-filtered, paged list of warehoused stock orders, with a floating group header that
 * tracks the order under the top edge. initView binds the views, wraps the order adapter in a
 * header adapter that holds one empty-state row, and sets up the date picker. initData stamps
 * refreshTime and asks for page 1. loadOrders sends pageIndex, the two date strings and
 * refreshTime through StockWarehousedPresenter, then replaces or appends orderList, which the
 * adapter shares. The scroll listener and bindGroupHeader place mGroupLayout and fill it from the
 * order at the top of the list.
 */
package com.draletia.vvic.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.RefreshStartEvent;
import com.lorlavik.module.base.eventbus.ScrollToTopEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StockWarehousedOrderAdapter;
import com.draletia.vvic.business.DateRangePicker;
import com.draletia.vvic.entity.StockWarehousedEntity;
import com.draletia.vvic.mvp.presenter.StockWarehousedPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import toast.ToastUtils;

/**
 * Receives the pull-to-refresh callbacks from mPullToRefreshRecyclerView, which initView
 * registers.
 */
public class StockWarehousedFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {

    /**
     * These fields are package-private so the generated binder in the same package can assign
     * them. They are null after unbind.
     */
    @Bind(R.id.tv_start_date)
    TextView mStartDateTv;
    @Bind(R.id.tv_end_date)
    TextView mEndDateTv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    // 分组布局
    @Bind(R.id.ll_group_view)
    LinearLayout mGroupLayout;
    @Bind(R.id.tv_group_date)
    TextView mGroupDateTv;
    @Bind(R.id.tv_group_count)
    TextView mGroupCountTv;
    @Bind(R.id.tv_group_amount)
    TextView mGroupAmountTv;

    private DateRangePicker dateSelector;

    private RecyclerView recyclerView;
    private View emptyHeaderView;
    private LinearLayoutManager layoutManager;
    private HeaderFooterAdapter wrapperAdapter;

    /**
     * The adapter holds this same list. It is changed in place and never reassigned, so every
     * change reaches the adapter once it is notified.
     */
    private List<StockWarehousedEntity.OrderListBean> orderList = new ArrayList<>();
    /**
     * Handle of the request in flight. loadOrders cancels it before it starts another request.
     */
    private AsyncSubscription pendingRequest;

    // 分组高度及滚动偏移量
    private int groupHeight = 0;
    /**
     * Pixel gap, converted from 8dp, that is kept between the top edge and the floating group
     * header.
     */
    private int groupOffset;
    // 第一个可见Item的POS
    private int firstVisiblePosition = 0;
    /**
     * Number of adapter rows before the first order. Subtracting it turns an adapter position into
     * an orderList index.
     */
    private int headerCount = 0;

    private String startDate;
    private String endDate;
    /**
     * Sent with every page request. It is reset only where loading restarts from page 1 (initData
     * and onLoadMore), so later pages carry the same value as page 1.
     */
    private String refreshTime;
    /**
     * 1-based page to fetch next. It advances only after a successful page that is not the last
     * one.
     */
    private int pageIndex = 1;

    /**
     * Year, 1-based month and day of each end of the range. They are passed to the picker so it
     * opens on the current range.
     */
    private int[] startDateParts = new int[3];
    private int[] endDateParts = new int[3];


    /**
     * Retries with a full, non-silent refresh only when the network is reachable. Otherwise it
     * shows a toast and leaves the error view in place.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadOrders(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    @OnClick({ R.id.rl_start_date, R.id.rl_end_date })
    public void clickAction(View view){
        // Both rows pass the whole current range. Only the first argument differs: 1 for the start
        // row, 2 for the end row.
        switch (view.getId()) {
            case R.id.rl_start_date:
                dateSelector.show(1,
                        startDateParts[0],startDateParts[1],startDateParts[2],
                        endDateParts[0],endDateParts[1],endDateParts[2]);
                break;
            case R.id.rl_end_date:
                dateSelector.show(2,
                        startDateParts[0],startDateParts[1],startDateParts[2],
                        endDateParts[0],endDateParts[1],endDateParts[2]);
                break;
        }
    }

    /**
     * Picker callback. It returns early, keeping the dialog open, when start is after end or when
     * end is more than one month after start.
     */
    private void onDateRangeSelected(Calendar start, Calendar end) {
        if (start.getTimeInMillis() > end.getTimeInMillis()) {
            ToastUtils.showToast(R.string.str_date_select_error);
            return;
        }

        // The upper bound is start plus one month. For example, a start on the 10th of a month
        // allows an end up to the 10th of the next month. Calendar months are 0-based, and in its
        // default lenient mode a month past December rolls into the next year.
        Calendar toDay = Calendar.getInstance();
        toDay.set(Calendar.YEAR, start.get(Calendar.YEAR));
        toDay.set(Calendar.MONTH, start.get(Calendar.MONTH) + 1);
        toDay.set(Calendar.DAY_OF_MONTH, start.get(Calendar.DAY_OF_MONTH));
        if (toDay.getTimeInMillis() < end.getTimeInMillis()) {
            ToastUtils.showToast(R.string.str_date_select_error2);
            return;
        }

        dateSelector.dismissDialog();

        // Months are stored 1-based, so Calendar.MONTH 0 is stored as 1.
        startDateParts[0] = start.get(Calendar.YEAR);
        startDateParts[1] = start.get(Calendar.MONTH) + 1;
        startDateParts[2] = start.get(Calendar.DAY_OF_MONTH);
        endDateParts[0] = end.get(Calendar.YEAR);
        endDateParts[1] = end.get(Calendar.MONTH) + 1;
        endDateParts[2] = end.get(Calendar.DAY_OF_MONTH);

        // The labels use '.' separators, while the strings sent with requests use '-'.
        mStartDateTv.setText(DateRangePicker.formatDate(startDateParts, "."));
        mEndDateTv.setText(DateRangePicker.formatDate(endDateParts, "."));

        startDate = DateRangePicker.formatDate(startDateParts, "-");
        endDate = DateRangePicker.formatDate(endDateParts, "-");

        // This fragment receives the event itself in onEventMainThread. The new dates take effect
        // on the next loadOrders call.
        EventBus.getDefault().post(new ScrollToTopEvent());
    }

    /**
     * isRefresh replaces orderList and routes errors to the state view. Otherwise results are
     * appended and errors go to the pull-to-refresh view. isSilent turns any error into a toast.
     */
    public void loadOrders(final boolean isRefresh, final boolean isSilent) {

        if (pendingRequest != null) {
            pendingRequest.cancel();
        }

        // Only a first-page load posts RefreshStartEvent.
        if (pageIndex == 1) {
            EventBus.getDefault().post(new RefreshStartEvent());
        }

        pendingRequest = new StockWarehousedPresenter((BaseActivity) context, new ResultCallback<StockWarehousedEntity>() {
            @Override
            public void onSuccess(StockWarehousedEntity entity) {
                // A null result shows the empty state only on page 1. On later pages the list is
                // left unchanged.
                if (entity == null) {
                    if (pageIndex == 1) {
                        setEmptyViewVisible(true);
                        mPullToRefreshRecyclerView.finishLoad(true, false);
                    }
                    return;
                }

                List<StockWarehousedEntity.OrderListBean> orders = entity.list;
                if (EmptyCheckUtils.isListNotEmpty(orders)) {
                    setEmptyViewVisible(false);

                    // For example, pageIndex 1 with totalPage 3 keeps loading enabled and moves
                    // pageIndex to 2. On page 3 of 3, further loading is turned off and pageIndex
                    // stays at 3.
                    if (pageIndex < entity.totalPage) {
                        mPullToRefreshRecyclerView.finishLoad(true, true);
                        pageIndex++;
                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }

                    if (isRefresh) {
                        orderList.clear();
                        orderList.addAll(orders);
                        wrapperAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                        // onLoadMore resets firstVisiblePosition to 0, so this index is negative
                        // whenever that value is below headerCount, and bindGroupHeader then
                        // returns without changes.
                        bindGroupHeader(firstVisiblePosition - headerCount);
                    } else {
                        // Appended rows come after the headers. With 20 orders and one header, 10
                        // new orders are inserted at adapter positions 21 to 30.
                        int startIndex = orderList.size();
                        orderList.addAll(orders);
                        wrapperAdapter.notifyItemRangeInserted(startIndex + wrapperAdapter.getHeaderCount(), orders.size());
                    }

                } else {
                    // An empty later page changes nothing. An empty page 1 clears the list and
                    // shows the empty state.
                    if (pageIndex == 1) {
                        setEmptyViewVisible(true);
                        orderList.clear();
                        wrapperAdapter.notifyDataSetChanged();
                        mPullToRefreshRecyclerView.finishLoad(true, false);
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (!isSilent) {
                    if (isRefresh) {
                        // Error code -50005 selects the network-error view, and any other code
                        // selects the generic failure view. Both offer a retry.
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryClickListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                        }
                    } else {
                        mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
                mPullToRefreshRecyclerView.refresh();
            }

            @Override
            public void hideLoading() {
                if (isRefresh && !isSilent) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                }
            }
        }).loadStockWarehoused(pageIndex, startDate, endDate, refreshTime);
    }

    /**
     * Toggles only the icon and tip inside the header row. The header itself stays in the adapter,
     * so headerCount does not change.
     */
    private void setEmptyViewVisible(boolean isEmpty) {
        emptyHeaderView.findViewById(R.id.iv_empty_icon).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        emptyHeaderView.findViewById(R.id.tv_empty_tips).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the range to today–today. loadOrders sends startDate and endDate, which stay null until
     * this runs.
     */
    private void initDateSelector(){
        Calendar calendar = Calendar.getInstance();
        startDateParts[0] = calendar.get(Calendar.YEAR);
        startDateParts[1] = calendar.get(Calendar.MONTH) + 1;
        startDateParts[2] = calendar.get(Calendar.DAY_OF_MONTH);
        endDateParts[0] = calendar.get(Calendar.YEAR);
        endDateParts[1] = calendar.get(Calendar.MONTH) + 1;
        endDateParts[2] = calendar.get(Calendar.DAY_OF_MONTH);
        startDate = DateRangePicker.formatDate(startDateParts,"-");
        endDate = DateRangePicker.formatDate(endDateParts,"-");

        dateSelector = new DateRangePicker(context);
        dateSelector.setListener((start, end) -> {
            onDateRangeSelected(start, end);
        });
    }


    /**
     * Fills the floating header from the order at a list index. Out-of-range indexes, including
     * the negative ones produced by header rows, are ignored.
     */
    private void bindGroupHeader(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= orderList.size()) {
            return;
        }
        if (!EmptyCheckUtils.isListNotEmpty(orderList)) {
            return;
        }
        StockWarehousedEntity.OrderListBean orderInfo = orderList.get(groupPosition);
        mGroupDateTv.setText(String.format(context.getString(R.string.format_warehoused_date),
                EmptyCheckUtils.nullToEmpty(orderInfo.createDate)));
        mGroupCountTv.setText(String.format(context.getString(R.string.format_pre_warehousing_group_count), orderInfo.num));
        mGroupAmountTv.setText(String.format(context.getString(R.string.str_amount_without_space),
                EmptyCheckUtils.nullToEmpty(orderInfo.totalAmount)));
    }


    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadOrders(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }

        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }

        pageIndex = 1;
        firstVisiblePosition = 0;
        refreshTime = DateUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss");
        loadOrders(true, true);
    }

    @Override
    public void initView() {

        // Binding must come first because every later step reads the bound views.
        ButterKnife.bind(this, rootView);

        // Paired with the unregister in onDetach. Registration is what lets onEventMainThread
        // receive ScrollToTopEvent.
        EventBus.getDefault().register(this);

        groupOffset = DensityUtils.dp2px(context, 8.0F);

        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        emptyHeaderView = LayoutInflater.from(context).inflate(R.layout.stock_management_empty_header_layout, recyclerView, false);
        mPullToRefreshRecyclerView.setOnRefreshListener(this);

        StockWarehousedOrderAdapter adapter = new StockWarehousedOrderAdapter(context, orderList);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        layoutManager = new LinearLayoutManager(context);

        // The empty-state view is a permanent header, so order rows start at adapter position
        // headerCount.
        wrapperAdapter.addHeader(new HeaderViewHolder(emptyHeaderView));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrapperAdapter);

        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);

        // Read after addHeader so that the count includes the empty-state row.
        headerCount = wrapperAdapter.getHeaderCount();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (layoutManager == null) {
                    return;
                }

                // 获取分组布局的高度
                if (groupHeight == 0) {
                    // Retried on each scroll until the value is nonzero, because the layout
                    // reports 0 before it has been measured.
                    groupHeight = mGroupLayout.getHeight();
                }
                // Despite its name, this holds the first visible adapter position.
                int lastVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                // While a header row is at the top, no order sits under the top edge, so the
                // floating header is hidden.
                if (lastVisiblePosition < headerCount) {
                    mGroupLayout.setVisibility(View.GONE);
                } else {
                    // When the first order row is flush with the top, its own group row is fully
                    // visible, so the floating copy is hidden.
                    if (firstVisiblePosition == headerCount) {
                        View view = layoutManager.findViewByPosition(firstVisiblePosition);
                        if (null != view && view.getTop() == 0) {
                            mGroupLayout.setVisibility(View.GONE);
                        } else {
                            mGroupLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    // The next row pushes the floating header up as it reaches it. With
                    // groupHeight 40 and groupOffset 24, a next-row top of 30 gives Y = 30 - 40 +
                    // 24 = 14; a top of 50 leaves Y at 24.
                    View nextView = layoutManager.findViewByPosition(firstVisiblePosition + 1);
                    if (null != nextView) {
                        if (nextView.getTop() <= groupHeight) {
                            mGroupLayout.setY(nextView.getTop() - groupHeight + groupOffset);
                        } else {
                            mGroupLayout.setY(groupOffset);
                        }
                    } else if (firstVisiblePosition != 0) {
                        mGroupLayout.setY(groupOffset);
                    }
                }

                // The checks above use the value from the previous scroll event. The header is
                // rebound only when the top row changes.
                if (firstVisiblePosition != lastVisiblePosition) {
                    firstVisiblePosition = lastVisiblePosition;
                    bindGroupHeader(firstVisiblePosition - headerCount);
                }

            }
        });

        // Runs last. It sets the starting dates that the first load sends, and the picker that the
        // date rows open.
        initDateSelector();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_warehoused;
    }

    @Override
    public void initData() {
        // Loads page 1 (pageIndex starts at 1) with errors shown in the state view.
        refreshTime = DateUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss");
        loadOrders(true, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ScrollToTopEvent event) {
        if (event == null) {
            return;
        }
        // Scrolls only and does not reload. The next load sends the dates set by
        // onDateRangeSelected.
        mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
        mPullToRefreshRecyclerView.completeRefresh(false, 0L);
    }
}
