/*
 * Shows a paged list of return records with date and status filters, this month's quota figures,
 * and a bottom bar for paying several pending refunds at once. initView inflates the layout, binds
 * views and attaches both filters; initData then uses those views to wire the list, adapter and
 * payment flow, and makes the first record and quota requests. loadRecords keeps pageIndex and
 * lastCreateTime as paging state and either replaces or appends to the orders list the adapter
 * displays. Filter confirmation, retry, refresh events and payment callbacks reset that state and
 * reload, while selection changes recompute the bottom bar from orders.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReturnRecordAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.databinding.ActivityReturnRecordBinding;
import com.draletia.vvic.entity.GePayNoOfNewEntity;
import com.draletia.vvic.entity.MonthQuotaInfoEntity;
import com.draletia.vvic.entity.ReturnRecordEntity;
import com.draletia.vvic.helper.FilterHelper;
import com.draletia.vvic.helper.SecondFilterHelper;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.MonthQuotaPresenter;
import com.draletia.vvic.mvp.presenter.OrderBatchPresenter;
import com.draletia.vvic.mvp.presenter.ReturnRecordListPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;
import bi.BiPage;

/**
 * 退货记录
 */
@BiPage(biPageName = "user_refund_order_list")
public class ReturnRecordActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {


    /**
     * Rows asked per request; passed unchanged to every requestReturnRecords call.
     */
    public static final int PAGE_SIZE = 10;



    @Bind(R.id.ll_filter)
    LinearLayout mFilterLayout;
    @Bind(R.id.tv_cur_month_remain_quota)
    TextView mCurMonthRemainQuotaTv;
    @Bind(R.id.tv_cur_month_used_quota)
    TextView mCurMonthUsedQuotaTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_filter)
    ImageView mFilterIv;
    @Bind(R.id.tv_filter)
    TextView mFilterTv;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    @Bind(R.id.cl_bottom)
    View clBottomView;
    /**
     * Data-binding handle for the layout, used to reach the two filter anchor views.
     */
    private ActivityReturnRecordBinding binding;
    private RecyclerView recyclerView;
    private ReturnRecordAdapter adapter;
    private HeaderFooterAdapter wrapAdapter;
    /**
     * Backing list given to the adapter; it is changed in place and every change is followed by a
     * notify call on wrapAdapter.
     */
    private List<ReturnRecordEntity.Order> orders = new ArrayList<>();
    /**
     * Next page to request: starts at 1, advances after each page while below the reported
     * pageCount, and returns to 1 on reset or retry.
     */
    private int pageIndex = 1;
    private FilterHelper filterHelper;
    private SecondFilterHelper secondFilterHelper;
    /**
     * Holds only the latest record request, so resetAndReload can cancel it before starting again.
     */
    private AsyncSubscription requestDisposable;
    /**
     * createTime of the last row received, sent with the next request; cleared together with
     * pageIndex.
     */
    private String lastCreateTime = "";

    private PaymentFlow payHelper;
    @Bind(R.id.tv_batch_payment)
    TextView tvBatchPayment;
    @Bind(R.id.tv_select_all)
    View tvSelectAll;

    /**
     * 重置加载并刷新
     */
    public void resetAndReload() {
        // Cancels the request still running, if any, before the paging state goes back to page 1.
        if (requestDisposable != null)
            requestDisposable.cancel();
        pageIndex = 1;
        lastCreateTime = "";
        // true makes the response replace the list instead of appending.
        loadRecords(true);
    }


    @Override
    protected Map<String, String> getMinerixParams() {
        // Tracking parameters for this page: one fixed id entry.
        Map<String, String> paramsHashMap = new HashMap<>();
        paramsHashMap.put("id", "sample_user");
        return paramsHashMap;
    }


    @Override
    protected void initView() {
        // DataBindingUtil inflates the layout and returns its binding; ButterKnife.bind must
        // follow it so the annotated fields find views in that layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_return_record);
        ButterKnife.bind(this);

        // Both helpers call resetAndReload on confirm, so a new filter restarts paging, and
        // loadRecords reads the chosen values at request time.
        filterHelper = new FilterHelper(this); //筛选的初始化
        filterHelper.attach(binding.dateFilter);
        filterHelper.setOnFilterConfirmListener(this::resetAndReload);
        secondFilterHelper = new SecondFilterHelper(this);
        secondFilterHelper.attach(binding.statusFilter);
        secondFilterHelper.setOnFilterConfirmListener(this::resetAndReload);

        // The same views the helpers are attached to open the matching dropdown on click.
        binding.dateFilter.setOnClickListener(this::onFilterClick);
        binding.statusFilter.setOnClickListener(this::onSecondFilterClick);
    }

    @OnClick({R.id.tv_vvic_return_goods_quota})
    public void onClickAction(View view) {
        // Only the quota link reaches this method; it opens the common web page with sharing off.
        if (view.getId() == R.id.tv_vvic_return_goods_quota) {
            ARouter.getInstance().build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", "https://www1.shop.example/m/wlythdd2026.html")
                    .withBoolean("mCanShare", false)
                    .withBoolean("isBackToFinishActivity", false)
                    .navigation();
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("退货记录");
        // The search icon is passed as its drawable id turned into a string, and the right area
        // opens record search.
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_search_market));
        mTitleBar.setRightLayoutListener(this::onSearchClick);
        mTitleBar.setDividerLineVisible(false);
        return 1;
    }


    /**
     * 收到刷新事件后重新请求记录和每月额度
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent) {
        // Any non-null event reloads records from page 1 and requests the quota figures again.
        if (refreshEvent != null) {
            resetAndReload();
            loadMonthQuota();
        }
    }


    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData, before the base teardown runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // adapter is created in initData, so the check covers a stop before that ran.
        if (adapter != null) {
            adapter.reset();
        }
    }

    @Override
    protected void initData() {
        // From here until onDestroy, onEventMainThread receives RefreshEvent posts.
        EventBus.getDefault().register(this);

        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        adapter = new ReturnRecordAdapter(this, orders);
        wrapAdapter = new HeaderFooterAdapter(adapter);
        // Every later notify call goes to wrapAdapter, the adapter actually set on the
        // RecyclerView.
        recyclerView.setAdapter(wrapAdapter);

        // Must run before any payment click, because submitBatchPayment relies on payHelper.
        initPayHelper();


        adapter.setSelectListener(this::onOrderSelectChanged);
        tvSelectAll.setOnClickListener(this::onSelectAllClick);
        tvBatchPayment.setOnClickListener(this::onBatchPaymentClick);

        // The first page replaces the still-empty list; the quota request runs alongside it.
        loadRecords(true);
        loadMonthQuota();

        MinerixTracking.trackClick(this, "pv", String.valueOf(1));
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Uses the current pageIndex and lastCreateTime, and false makes loadRecords append the
        // returned rows.
        loadRecords(false);
    }


    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }

    /**
     * 加载记录
     *
     * @param refresh 是否替换现有列表（否则追加到末尾）
     */
    private void loadRecords(final boolean refresh) {
        // Each call builds a new presenter, and requestDisposable is overwritten with it, so only
        // the newest request can be cancelled.
        requestDisposable = new ReturnRecordListPresenter(
                this,
                new ResultCallback<ReturnRecordEntity>() {
                    @Override
                    public void onSuccess(ReturnRecordEntity result) {
                        if (result != null) {
                            List<ReturnRecordEntity.Order> orderList = result.recordList;
                            if (orderList != null && orderList.size() > 0) {
                                mPullToRefreshRecyclerView.setScrollLoadEnabled(true);

                                // Example: with pageCount 3 and pageIndex 1, pageIndex becomes 2
                                // and finishLoad(true, true) runs; at pageIndex 3 nothing advances
                                // and finishLoad(false, true) runs instead.
                                if (pageIndex < result.pageCount) {
                                    pageIndex++;
                                    mPullToRefreshRecyclerView.finishLoad(true, true);
                                } else {
                                    mPullToRefreshRecyclerView.finishLoad(false, true);
                                }

                                // The cursor for the next request is the createTime of this page's
                                // last row.
                                ReturnRecordEntity.Order order = orderList.get(orderList.size() - 1);
                                lastCreateTime = order.createTime;

                                // Replacing jumps back to the top. Appending notifies only the new
                                // range from the old size, e.g. 10 rows plus 10 more inserts
                                // positions 10 to 19.
                                if (refresh) {
                                    orders.clear();
                                    orders.addAll(orderList);
                                    wrapAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    int start = orders.size();
                                    orders.addAll(orderList);
                                    wrapAdapter.notifyItemRangeInserted(start, orderList.size());
                                }
                            } else {
                                // An empty page shows the empty view over no rows: none is left
                                // for the bar to count or pay.
                                orders.clear();
                                wrapAdapter.notifyDataSetChanged();
                                setupEmptyView();
                            }
                            // Runs after every non-null result, so the bar follows the new
                            // contents of orders.
                            updateBottomBar();
                        }
                    }

                    @Override
                    public void onError(ApiError2 apiError) {
                        // A failed replace shows a full-page error with retry, and error code
                        // -50005 picks the network variant. A failed append puts the message in
                        // the list footer instead.
                        if (refresh) {
                            if (apiError.getErrorCode() == -50005) {
                                mVVICStateView.showNetworkError(new RetryClickListener());
                            } else {
                                mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                            }
                        } else {
                            mPullToRefreshRecyclerView.setLoadException(apiError.getErrorMsg());
                        }
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        // Only replacing loads touch the state view; appends leave it alone.
                        if (refresh) {
                            mVVICStateView.hideLoading();
                        }
                    }

                    @Override
                    public void hideLoading() {
                        if (refresh) {
                            mVVICStateView.showLoading();
                            mVVICStateView.hideNetworkError();
                            mVVICStateView.hideLoadFailureView();
                            mVVICStateView.hideEmptyView();
                        }
                    }
                }).requestReturnRecords(pageIndex, PAGE_SIZE, filterHelper.getFilterValue(), "", lastCreateTime, secondFilterHelper.getFilterValue());
    }

    /**
     * 设置空白布局
     */
    private void setupEmptyView() {
        // fillEmptyView receives the empty layout so it can adjust its image and text.
        mVVICStateView.showEmptyView(this::fillEmptyView);
    }

    /**
     * 填充空白布局
     *
     * @param view 空白布局
     */
    private void fillEmptyView(View view) {
        // Requires the empty layout's iv and tv_empty to sit in a LinearLayout, since their params
        // are cast to LinearLayout.LayoutParams. Margins are converted from dp, e.g. 50 dp becomes
        // 100 px at density 2.
        ImageView iv = view.findViewById(R.id.iv);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dp2px(this, 50);
        iv.setImageResource(R.drawable.ic_data_empty);

        TextView tv = view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tv.getLayoutParams();
        layoutParams1.topMargin = DensityUtils.dp2px(this, 23);
        tv.setText(R.string.str_rebate_list_empty);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv.setText(R.string.str_return_record_empty);
    }

    /**
     * 筛选项目的点击
     */
    @SensorsDataInstrumented
    private void onFilterClick(View view) {
        // Opens the dropdown anchored to the tapped filter, then reports the click to analytics.
        filterHelper.show(binding.dateFilter);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSecondFilterClick(View view) {
        secondFilterHelper.show(binding.statusFilter);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 搜索点击
     */
    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        ReturnRecordSearchActivity.start(this, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 加载记录失败时点击重试的监听器类
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Resets paging and reloads only when a network connection exists; otherwise it just
            // shows a toast.
            if (NetworkUtils.isConnected(ReturnRecordActivity.this)) {
                pageIndex = 1;
                lastCreateTime = "";
                loadRecords(true);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * 加载每月额度
     */
    private void loadMonthQuota() {
        // On success it fills the remaining and used quota labels, and isFinishing skips writing
        // to views of a closing activity. Errors and loading states are ignored.
        new MonthQuotaPresenter(this, new ResultCallback<MonthQuotaInfoEntity>() {
            @Override
            public void onSuccess(MonthQuotaInfoEntity result) {
                if (!isFinishing()) {
                    if (result != null) {
                        mCurMonthRemainQuotaTv.setText(result.residueRightsValue);
                        mCurMonthUsedQuotaTv.setText(result.usedRightsValue);
                    }
                }
            }

            @Override
            public void onError(ApiError2 apiError) {

            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        }).requestMonthQuota();
    }

    private void initPayHelper() {
        payHelper = new PaymentFlow(this, 2, true);
        // Records reload when payment starts, finishes or succeeds. Failure and success both open
        // the result screen, differing in the first argument.
        payHelper.setCallback(new RequestCallback() {
            @Override
            public void onStart() {
                resetAndReload();
            }

            @Override
            public void onFinish() {
                resetAndReload();
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onFail(String s) {
                // Falls back to a default failure message when s is null or empty.
                ToastUtils.showToast(TextUtils.isEmpty(s) ? "支付失败" : s);
                ChangeOrderResultActivity.start(ReturnRecordActivity.this, 2, 3);
            }

            @Override
            public void onSuccess() {
                ChangeOrderResultActivity.start(ReturnRecordActivity.this, 1, 3);
                resetAndReload();
            }
        });
    }

    private void onOrderSelectChanged(int position, ReturnRecordEntity.Order order) {
        // Any selection change in the list recomputes the bottom bar.
        updateBottomBar();
    }

    @SensorsDataInstrumented
    private void onSelectAllClick(View view) {
        // Acts as a toggle: if the button is selected, every tick is cleared; otherwise every row
        // is ticked.
        if (tvSelectAll.isSelected()) {
            selectAllOrders(false);
        } else {
            selectAllOrders(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBatchPaymentClick(View view) {
        submitBatchPayment();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void submitBatchPayment() {
        // The presenter is created first, but a request goes out only when at least one payable,
        // ticked refund exists. A successful request's payNo is handed to payHelper to fetch
        // payment options.
        OrderBatchPresenter orderBatchPresenter = new OrderBatchPresenter(this, new ResultCallback<GePayNoOfNewEntity>() {
            @Override
            public void onSuccess(GePayNoOfNewEntity result) {
                payHelper.fetchPaymentList(result.payNo);
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showToast(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ReturnRecordActivity.this.hideLoading();
            }
        }, "order_refund");
        // An empty array leads to a toast asking the user to choose orders, and nothing is
        // submitted.
        String[] selectedOrderIds = getSelectedRefundIds();
        if (!EmptyCheckUtils.isArrayEmpty(selectedOrderIds)) {
            orderBatchPresenter.submitOrderIds(selectedOrderIds);
        } else {
            ToastUtils.showToast("请选择需要支付的订单");
        }
    }

    private String[] getSelectedRefundIds() {
        List<String> refundIds = new ArrayList<>();
        // Takes refundId from rows with refundStatus 0 that are ticked; ticked rows with any other
        // status are left out, and with none the result is an empty array.
        if (EmptyCheckUtils.isListNotEmpty(orders)) {
            for (ReturnRecordEntity.Order order : orders) {
                if (order.refundStatus == 0 && order._selectBatchPayment) {
                    refundIds.add(order.refundId);
                }
            }
        }
        return refundIds.toArray(new String[0]);
    }

    private void selectAllOrders(boolean state) {
        if (EmptyCheckUtils.isListNotEmpty(orders)) {
            // Sets the flag on every row, including those with non-zero refundStatus, which the
            // bar count and the submit step both ignore.
            for (ReturnRecordEntity.Order order : orders) {
                order._selectBatchPayment = state;
            }
        }
        wrapAdapter.notifyDataSetChanged();
        updateBottomBar();
    }

    /**
     * 计算底部条的选择状态
     *
     * @return 0. 隐藏, 1. 部分勾选, 2. 全部勾选
     */
    private int getSelectAllState() {
        // Only rows with refundStatus 0 count. Example: 5 payable with 2 ticked gives 1, and 5
        // with 5 ticked gives 2; none ticked gives 0 even when payable rows exist.
        int totalPayableOrderCount = 0, selectedOrderCount = 0;
        if (EmptyCheckUtils.isListNotEmpty(orders)) {
            for (ReturnRecordEntity.Order order : orders) {
                if (order.refundStatus == 0) {
                    totalPayableOrderCount++;
                    if (order._selectBatchPayment) {
                        selectedOrderCount++;
                    }
                }
            }
        }

        int state = 0;
        if (selectedOrderCount != 0) {
            state = totalPayableOrderCount > selectedOrderCount ? 1 : 2;
        }
        return state;
    }

    /**
     * 更新底部条的选择状态
     */
    private void updateBottomBar() {
        int state = getSelectAllState();
        // The bar stays hidden until something is ticked, and it is marked selected only when
        // every payable row is ticked.
        if (state > 0) {
            clBottomView.setVisibility(View.VISIBLE);
            clBottomView.setSelected(state == 2);
        } else {
            clBottomView.setVisibility(View.GONE);
        }
    }
}
