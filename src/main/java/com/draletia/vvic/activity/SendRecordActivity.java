/*
 * Shows a paged list of send-back records with a status filter, and lets the user select payable
 * records and pay for them in one batch. loadRecords fetches pages through SendRecordPresenter,
 * using pageIndex and lastCreateTime as a cursor, and fills the orders list that SendRecordAdapter
 * renders inside a HeaderFooterAdapter. resetAndReload returns that cursor to the first page.
 * Selection changes from the adapter or the select-all control go through refreshBottomBar, which
 * takes the bar's visibility and total from computeBatchState. startBatchPay submits the selected
 * IDs and passes the returned pay number to PaymentFlow, whose callbacks post CancelReturnEvent,
 * which this activity receives to reload the list.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.CancelReturnEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReturnRecordFilterAdapter;
import com.draletia.vvic.adapter.SendRecordAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.entity.GePayNoOfNewEntity;
import com.draletia.vvic.entity.ReturnRecordFilterEntity;
import com.draletia.vvic.entity.SendRecordEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.OrderBatchPresenter;
import com.draletia.vvic.mvp.presenter.SendRecordPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.OrderSelectListener;
import popup.PopupBuilder;
import toast.ToastUtils;
import bi.BiPage;

@BiPage(biPageName = "user_refund_order_list")
public class SendRecordActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        View.OnClickListener {

    /**
     * Number of records requested per page in every loadRecords call.
     */
    public static final int PAGE_SIZE = 10;

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    private RecyclerView recyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Bind(R.id.tv_filter)
    TextView mFilterTv;
    @Bind(R.id.iv_filter)
    ImageView mFilterIv;
    @Bind(R.id.ll_filter)
    LinearLayout mFilterLayout;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    private SendRecordAdapter adapter;
    private HeaderFooterAdapter wrapperAdapter;
    private List<SendRecordEntity.Order> orders = new ArrayList<>();
    /**
     * One-based page counter sent with each request. loadRecords advances it only while the server
     * reports more pages.
     */
    private int pageIndex = 1;
    /**
     * Status sent to the server. It starts at -1, the same value that filter index 0 maps to in
     * showFilterPopup.
     */
    private int orderStatus = -1;
    /**
     * Filter labels in popup order. A label's index becomes filterIndex and, except for index 0,
     * orderStatus as well.
     */
    private String[] filterNames = new String[]{"全部订单", "待付款", "待发货", "已寄出", "已取消"};
    private int filterIndex = 0;
    /**
     * Create time of the last record received, sent as the paging cursor. Empty means start from
     * the first page.
     */
    private String lastCreateTime = "";
    /**
     * Handle returned by the latest loadSendRecords call, kept so resetAndReload can cancel it.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription presenterRequest;
    @Bind(R.id.cl_bottom)
    View clBottomView;
    @Bind(R.id.tv_select_all)
    View tvSelectAll;
    @Bind(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @Bind(R.id.tv_batch_payment)
    TextView tvBatchPayment;
    /**
     * Sum of the selected payable amounts. computeBatchState rewrites it and refreshBottomBar
     * displays it, so it is only current right after computeBatchState runs.
     */
    private float batchAmount;

    /**
     * Cancels the outstanding request before resetting the cursor, then loads again as a refresh.
     * loadRecords reads pageIndex and lastCreateTime when it builds its request, so they must be
     * reset first.
     */
    private void resetAndReload() {
        if (presenterRequest != null) {
            presenterRequest.cancel();
        }
        pageIndex = 1;
        lastCreateTime = "";
        loadRecords(true);
    }

    /**
     * filterPopup is cleared only when it was showing, so a popup that is already hidden keeps its
     * reference.
     */
    private void dismissFilterPopup() {
        if (null != this.filterPopup && this.filterPopup.isShowing()) {
            this.filterPopup.dismiss();
            this.filterPopup = null;
        }
    }

    /**
     * Collects sendBackId for each order whose sendBackStatus parses to 1 and that is marked for
     * batch payment. Selected orders with any other status are skipped, and an empty orders list
     * gives an empty array.
     */
    private String[] getSelectedBackIds() {
        List<String> ids = new ArrayList<>();
        if (EmptyCheckUtils.isListNotEmpty(orders)) {
            for (SendRecordEntity.Order order : orders) {
                if (SizeUtils.parseIntOrZero(order.sendBackStatus) == 1 && order._selectBatchPayment) {
                    ids.add(order.sendBackId);
                }
            }
        }
        return ids.toArray(new String[ids.size()]);
    }

    /**
     * Returns 0 when no payable order is selected, 1 when only some are, and 2 when all are. Only
     * orders whose status parses to 1 count as payable. Example: three payable orders, two
     * selected with amounts "10.5" and "20", gives state 1 and batchAmount 30.5.
     */
    private int computeBatchState() {
        batchAmount = 0;
        if (EmptyCheckUtils.isListNotEmpty(orders)) {
            int totalNumber = 0, toSelected = 0;
            for (SendRecordEntity.Order order : orders) {
                if (SizeUtils.parseIntOrZero(order.sendBackStatus) == 1) {
                    totalNumber += 1;
                    if (order._selectBatchPayment) {
                        toSelected += 1;
                        batchAmount += StringUtils.parseFloatSafe(order.orderAmount);
                    }
                }
            }
            return toSelected == 0 ? 0 : (totalNumber > toSelected ? 1 : 2);
        }
        return 0;
    }

    /**
     * With refresh true, the result replaces the list and drives the full-page state view. With
     * refresh false, it is appended and errors show inline on the pull-to-refresh list.
     */
    private void loadRecords(boolean refresh) {
        presenterRequest = new SendRecordPresenter(this, new ResultCallback<SendRecordEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (refresh) {
                    // This one error code gets the network-error screen; every other error gets
                    // the generic load-failure screen. Both offer a retry that reloads from the
                    // first page.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryClickListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(SendRecordEntity result) {
                // A null result changes nothing, not even the bottom bar.
                if (result != null) {
                    if (result.recordList != null && result.recordList.size() > 0) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // When the current page is below pageCount, the counter moves on and the
                        // list is told more can load; otherwise loading is finished with nothing
                        // more to fetch.
                        if (pageIndex < result.pageCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // 找到最后一条数据，给下一次请求使用
                        final SendRecordEntity.Order lastOne = result.recordList.get(result.recordList.size() - 1);
                        lastCreateTime = lastOne.createTime;
                        if (refresh) {
                            orders.clear();
                            orders.addAll(result.recordList);
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            // Appending only notifies the inserted range. Example: 10 rows held
                            // and a page of 10 received gives notifyItemRangeInserted(10, 10).
                            int start = orders.size();
                            orders.addAll(result.recordList);
                            wrapperAdapter.notifyItemRangeInserted(start, result.recordList.size());
                        }
                    } else {
                        // An empty record list shows the empty view over no rows (none left for
                        // the bar to count or pay) and leaves the cursor unchanged.
                        orders.clear();
                        wrapperAdapter.notifyDataSetChanged();
                        showEmptyView();
                    }
                    // Recomputed after every non-null result, because new or cleared rows change
                    // which orders count as payable and selected.
                    refreshBottomBar();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Only refresh loads touch the state view; paging loads leave it as it is.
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
        }).loadSendRecords(pageIndex, PAGE_SIZE, orderStatus, "", lastCreateTime);
    }

    /**
     * Created in initPayManager during initData. startBatchPay relies on it already existing.
     */
    private PaymentFlow payManager;

    /**
     * Every outcome except cancel posts CancelReturnEvent, which this activity handles itself by
     * reloading, so the list is rebuilt after a payment starts, finishes or succeeds.
     */
    private void initPayManager() {
        payManager = new PaymentFlow(this, 3, true);
        payManager.setCallback(new RequestCallback() {

            @Override
            public void onStart() {
                EventBus.getDefault().post(new CancelReturnEvent());
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new CancelReturnEvent());
            }

            @Override
            public void cancel() {
            }

            @Override
            public void onFail(String msg) {
                // Falls back to a fixed message when the failure message is empty, then opens the
                // result screen with different arguments from the success path.
                ToastUtils.show(TextUtils.isEmpty(msg) ? "支付失败" : msg);
                ChangeOrderResultActivity.start(SendRecordActivity.this, 2, 3);
            }

            @Override
            public void onSuccess() {
                ChangeOrderResultActivity.start(SendRecordActivity.this, 1, 3);
                EventBus.getDefault().post(new CancelReturnEvent());
            }
        });
    }

    /**
     * Builds the batch presenter first, but sends a request only when at least one payable order
     * is selected; otherwise it only shows a toast.
     */
    private void startBatchPay() {
        OrderBatchPresenter orderBatchPresenter = new OrderBatchPresenter(this, new ResultCallback<GePayNoOfNewEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(GePayNoOfNewEntity result) {
                // The pay number from the batch submission is what PaymentFlow uses to fetch
                // payment options.
                payManager.fetchPaymentList(result.payNo);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SendRecordActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }, "sendback");
        String[] ids = getSelectedBackIds();
        if (!EmptyCheckUtils.isArrayEmpty(ids)) {
            orderBatchPresenter.submitOrderIds(ids);
        } else {
            ToastUtils.show("请选择需要支付的订单");
        }
    }

    /**
     * Sets the flag on every loaded order, including ones that are not payable. Those extra flags
     * are ignored, because computeBatchState and getSelectedBackIds only look at status 1.
     */
    private void selectAll(boolean select) {
        if (EmptyCheckUtils.isListNotEmpty(orders)) {
            for (SendRecordEntity.Order order : orders) {
                order._selectBatchPayment = select;
            }
        }
        wrapperAdapter.notifyDataSetChanged();
        refreshBottomBar();
    }

    private void refreshBottomBar() {
        final int batchState = computeBatchState();
        // The bar appears only when something payable is selected, and is marked selected only
        // when every payable order is selected (state 2).
        if (batchState > 0) {
            clBottomView.setVisibility(View.VISIBLE);
            clBottomView.setSelected(batchState == 2);
        } else {
            clBottomView.setVisibility(View.GONE);
        }
        tvTotalAmount.setText(NumberFormatUtils.formatTwoDecimalsFloat(batchAmount));
    }

    private void showEmptyView() {
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView tv = emptyView.findViewById(R.id.tv_empty);
                tv.setText("暂无寄回记录");
            }
        });
    }

    /**
     * true shows the highlighted colour and up arrow used while the popup is open; false restores
     * the normal colour and down arrow.
     */
    private void setFilterHighlight(boolean state) {
        if (!state) {
            mFilterTv.setTextColor(Color.parseColor("#1E1E1E"));
            mFilterIv.setImageResource(R.drawable.ic_collection_down);
        } else {
            mFilterTv.setTextColor(Color.parseColor("#F41A51"));
            mFilterIv.setImageResource(R.drawable.ic_collection_red_up);
        }
    }

    private PopupWindow filterPopup;

    /**
     * 显示状态过滤器弹出窗口
     */
    private void showFilterPopup(View anchor) {
        // Builds a new popup only when none is showing, so a second tap on the filter while it is
        // open does nothing.
        if (null == filterPopup || !filterPopup.isShowing()) {
            final View contentView = View.inflate(this, R.layout.return_record_filter_pop_layout, null);
            final PopupBuilder.PopupOptions builder = new PopupBuilder.PopupOptions();
            builder.anchorView = anchor;
            builder.focusable = false;
            builder.gravity = Gravity.CENTER_HORIZONTAL;
            filterPopup = PopupBuilder.build(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, builder, -1);
            final ListView listView = contentView.findViewById(R.id.lv_filter);
            listView.setDividerHeight(0);
            List<ReturnRecordFilterEntity> listEntities = new ArrayList<>();
            for (int i = 0; i < filterNames.length; i++) {
                ReturnRecordFilterEntity entity = new ReturnRecordFilterEntity();
                entity.text = filterNames[i];
                // Checks only the entry at the current filterIndex, so the popup reopens with the
                // active filter marked.
                entity.isCheck = i == filterIndex;
                listEntities.add(entity);
            }
            listView.setAdapter(new ReturnRecordFilterAdapter(this, listEntities));
            contentView.findViewById(R.id.view_transparent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissFilterPopup();
                }
            });
            // The highlight is switched on here and switched off by the dismiss listener, so any
            // way of closing the popup restores the normal look.
            setFilterHighlight(true);
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFilterHighlight(false);
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    filterIndex = position;
                    // Index 0 maps to -1; any other index is used directly as the status, so
                    // position 2 gives orderStatus 2.
                    if (filterIndex == 0) {
                        orderStatus = -1;
                    } else {
                        orderStatus = filterIndex;
                    }
                    mFilterTv.setText(filterNames[position]);
                    dismissFilterPopup();
                    resetAndReload();
                    // Tracks the position as one-based, matching the value 1 sent for the default
                    // filter in initData.
                    MinerixTracking.trackClick(SendRecordActivity.this, "pv", String.valueOf(position + 1));
                }
            });
        }
    }

    /**
     * Runs its steps in order: the adapters must exist before loadRecords, whose callbacks use
     * wrapperAdapter and recyclerView, and payManager must be created before the batch-pay button
     * can be used.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mFilterLayout.setOnClickListener(this);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        adapter = new SendRecordAdapter(this, orders);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        initPayManager();
        adapter.setSelectListener(new OrderSelectListener<SendRecordEntity.Order>() {
            @Override
            public void onSelect(int index, SendRecordEntity.Order item) {
                refreshBottomBar();
            }
        });
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction of the toggle follows tvSelectAll's own selected state: selected
                // clears every flag, otherwise every flag is set.
                if (tvSelectAll.isSelected()) {
                    selectAll(false);
                } else {
                    selectAll(true);
                }
            }
        });
        tvBatchPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBatchPay();
            }
        });
        loadRecords(true);
        // Reports the default filter as value 1, the same one-based scheme the filter click uses.
        MinerixTracking.trackClick(this, "pv", String.valueOf(1));
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("寄回记录");
        // Tapping the search icon opens SendRecordSearchActivity.
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_search_market));
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SendRecordActivity.this, SendRecordSearchActivity.class));
            }
        });
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("id", "pangge_return_back");
        return parmas;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Calls loadRecords with refresh false, so the result is appended after the current rows
        // using the current cursor.
        loadRecords(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }

    /**
     * ButterKnife.bind must follow setContentView, because it looks up the bound IDs in the layout
     * that call inflated.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_return_record_other);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_filter) {
            showFilterPopup(v);
        }
    }

    /**
     * 初始化数据操作异步加载界面点击事件处理
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // With a network, resets the cursor to the first page and reloads as a refresh;
            // without one, it only shows a toast and makes no request.
            if (NetworkUtils.isNetworkAvailable(SendRecordActivity.this)) {
                pageIndex = 1;
                lastCreateTime = "";
                loadRecords(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initData, so the activity stops receiving CancelReturnEvent
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(CancelReturnEvent event) {
        // Each non-null CancelReturnEvent, including those posted by this activity's own payment
        // callbacks, cancels the current request and reloads from the first page.
        if (event != null) {
            resetAndReload();
        }
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // adapter is only set in initData, hence the null check before releasing it.
        if (adapter != null) {
            adapter.release();
        }
    }
}
