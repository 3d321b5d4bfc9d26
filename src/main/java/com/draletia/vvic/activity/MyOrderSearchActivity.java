/*
 * Searches the user's orders by keyword and shows them in a pull-to-refresh list. start stores the
 * keyword in a static field and launches the screen. initData then sets up the adapters and either
 * fills the box and searches at once or opens the keyboard. Every search goes through
 * searchOrders, which sends a presenter request; its callback replaces or appends to the orders
 * list that OrderAdapter renders. Successful responses advance the paging state (pageIndex,
 * lastCreateTime, lastOrderId), while resetSearch and the retry listener reset it; order-change
 * events from EventBus rerun the search.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.widget.vvicFoldLayout.FoldLayoutAdapter;
import com.lorlavik.lib.ui.widget.vvicFoldLayout.VVICFoldLayout;
import com.lorlavik.module.base.eventbus.OrderChangeEvent;
import com.lorlavik.module.base.eventbus.OrderChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.myorder.MyOrderWrapper;
import com.draletia.vvic.adapter.OrderAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.MyOrderEntity;
import com.draletia.vvic.manager.SearchHistoryManager;
import com.draletia.vvic.mvp.presenter.MyOrderListPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class MyOrderSearchActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.view_focus)
    View mFocusView;

    private RecyclerView recyclerView;
    @Bind(R.id.cl_search_history)
    View clSearchHistory;
    @Bind(R.id.tv_history_title)
    TextView tvHistoryTitle;
    @Bind(R.id.tv_history_del)
    TextView tvHistoryDel;
    @Bind(R.id.vvic_fold_layout)
    VVICFoldLayout mVVICFoldLayout;
    private OrderAdapter orderAdapter;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Passed to OrderAdapter at construction and afterwards only changed in place, each change
     * followed by a notify on wrapperAdapter.
     */
    private List<MyOrderEntity.Order> orders = new ArrayList<>();
    public static final int PAGE_SIZE = 10;
    /**
     * Page to request next, starting at 1. It advances only when a response reports more pages
     * than the current index.
     */
    private int pageIndex = 1;
    /**
     * Handle of the latest request, kept so resetSearch can cancel it before starting over.
     */
    private AsyncSubscription request;
    private final List<String> historyKeywords = new ArrayList<>();
    /**
     * Paging cursor taken from the last order of the latest page and sent with the next request;
     * empty for a fresh search.
     */
    private String lastCreateTime = "";
    private String lastOrderId = "";
    /**
     * Static so start can hand the keyword to an instance that does not exist yet; start
     * overwrites it on every launch.
     */
    private static String searchKeyword;

    public static void start(Context context, String query) {
        searchKeyword = query;
        Intent intent = new Intent(context, MyOrderSearchActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Cancelling the pending request first stops an older response from landing after the reset.
     * Focus then moves to mFocusView so the search box loses it, and the page index and cursor go
     * back to the first page before a fresh search.
     */
    private void resetSearch() {
        if (request != null) {
            request.cancel();
        }
        DensityUtils.resetExposure(this);
        mFocusView.setFocusable(true);
        mFocusView.setFocusableInTouchMode(true);
        mFocusView.requestFocus();
        pageIndex = 1;
        lastCreateTime = "";
        lastOrderId = "";
        searchOrders(true);

    }

    private void loadHistory() {
        // Rebuilds the history chips from stored history. With none, the title, delete button and
        // fold layout are hidden. clSearchHistory itself is not made visible here.
        List<String> historys = SearchHistoryManager.getInstance().getHistory(6);
        historyKeywords.clear();
        if (EmptyCheckUtils.isListNotEmpty(historys)) {
            historyKeywords.addAll(historys);
            FoldLayoutAdapter foldLayoutAdapter = new FoldLayoutAdapter();
            foldLayoutAdapter.setData(historyKeywords);
            mVVICFoldLayout.setAdapter(foldLayoutAdapter);
            foldLayoutAdapter.setOnMenuClickListener(this::onHistoryItemClick);
            tvHistoryTitle.setVisibility(View.VISIBLE);
            tvHistoryDel.setVisibility(View.VISIBLE);
            mVVICFoldLayout.setVisibility(View.VISIBLE);
        } else {
            tvHistoryTitle.setVisibility(View.GONE);
            tvHistoryDel.setVisibility(View.GONE);
            mVVICFoldLayout.setVisibility(View.GONE);
        }
    }

    private void searchOrders(final boolean isNewSearch) {
        // The keyword is read from the edit text at call time, not from searchKeyword, and is
        // added to history before the request goes out.
        String keyword = mSearchEt.getText().toString().trim();
        SearchHistoryManager.getInstance().addHistory(6, keyword);
        // The history panel is hidden for every search, page loads included.
        clSearchHistory.setVisibility(View.GONE);
        // The presenter is built and its request sent in one expression; the returned handle is
        // stored in request so it can be cancelled.
        request = new MyOrderListPresenter(this, new ResultCallback<MyOrderEntity>() {

            @Override
            public void onError(ApiError2 error) {
                // Only a first-page search switches the whole screen to an error view. Error code
                // -50005 selects the network error view and any other code the generic failure
                // view; both retry through RetryListener.
                if (isNewSearch) {
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    // A failed later page keeps the orders already listed and reports the error
                    // message on the list instead.
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(MyOrderEntity response) {
                // A null response changes nothing, so the list and the state view stay as they
                // were.
                if (response != null) {
                    List<MyOrderEntity.Order> dataList = response.recordList;
                    if (dataList != null && dataList.size() > 0) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // With pageCount 3: the first response moves pageIndex to 2 and passes
                        // true, the second moves it to 3, and the third keeps 3 and passes false
                        // as the first argument.
                        if (pageIndex < response.pageCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // The cursor for the next request comes from the last record of this page.
                        MyOrderEntity.Order lastOrder = dataList.get(dataList.size() - 1);
                        lastCreateTime = lastOrder.createTime;
                        lastOrderId = lastOrder.orderId;
                        // A single timestamp for the whole page turns each relative
                        // payCountdownTime into an absolute endTime.
                        long currentTime = System.currentTimeMillis();
                        for (MyOrderEntity.Order order : dataList) {
                            order.endTime = currentTime + order.payCountdownTime;
                        }

                        if (isNewSearch) {
                            orders.clear();
                            orders.addAll(dataList);
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            // Appended rows start at the old size: 10 listed plus 7 new notifies 7
                            // insertions from position 10.
                            int positionStart = orders.size();
                            orders.addAll(dataList);
                            wrapperAdapter.notifyItemRangeInserted(positionStart, dataList.size());
                        }
                    } else {
                        // An empty or null record list shows the "no orders" empty view; on a new
                        // search the old results are cleared first.
                        if (isNewSearch) {
                            orders.clear();
                            wrapperAdapter.notifyDataSetChanged();
                        }
                        configureEmptyView();
                    }
                }
            }

        }, new LoadingListener() {

            @Override
            public void showLoading() {
                // Both loading callbacks act only for first-page searches.
                if (isNewSearch) {
                    mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (isNewSearch) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).requestMyOrders(pageIndex, PAGE_SIZE, -1, keyword, lastCreateTime, "", "", -1, false, false, -1, lastOrderId, null, null);

    }

    private void onHistoryItemClick(String element) {
        mSearchEt.setText(element);
        searchOrders(true);
    }

    private void configureEmptyView() {
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View view) {
                TextView tvEmpty = view.findViewById(R.id.tv_empty);
                tvEmpty.setText("暂无相关的订单");
            }
        });
    }

    @Override
    protected void initData() {
        // Matched by the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(this);
        mClearIv.setOnClickListener(this);

        // OrderAdapter is wrapped in HeaderFooterAdapter, and all change notifications go to the
        // wrapper.
        orderAdapter = new OrderAdapter(this, orders, this, 101);
        wrapperAdapter = new HeaderFooterAdapter(orderAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        // A keyword from start runs a search at once, with the cursor placed after the text.
        // Without one, the keyboard is shown after a 200 ms delay. History is loaded in both
        // cases.
        if (!TextUtils.isEmpty(searchKeyword)) {
            mSearchEt.setText(searchKeyword);
            mSearchEt.setSelection(searchKeyword.length());
            resetSearch();
        } else {
            mSearchEt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 显示键盘
                    DensityUtils.showKeyboard(MyOrderSearchActivity.this, mSearchEt);
                }
            }, 200);
        }

        loadHistory();
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_order_search);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-to-refresh requests the next page with the current cursor and appends it rather
        // than restarting.
        searchOrders(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This local variable shadows the static searchKeyword; it only controls whether the clear
        // icon is visible.
        String searchKeyword = s.toString().trim();
        if (!TextUtils.isEmpty(searchKeyword)) {
            mClearIv.setVisibility(View.VISIBLE);
        } else {
            mClearIv.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only mClearIv is registered with this listener. Emptying the text fires
        // afterTextChanged, which hides the icon.
        mSearchEt.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @OnClick(R.id.tv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a search, and a blank box shows a toast instead. Returning
        // true consumes every editor action, whichever id it has.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                resetSearch();
            } else {
                ToastUtils.show(R.string.search_empty);
            }
        }
        return true;
    }

    @Subscribe
    public void onEventMainThread(OrderChangedEvent event) {
        if (event != null) {
            resetSearch();
        }
    }

    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // Unlike resetSearch, retry checks connectivity first, and it neither cancels a
            // pending request nor moves focus.
            if (NetworkUtils.isNetworkAvailable(MyOrderSearchActivity.this)) {
                pageIndex = 1;
                lastCreateTime = "";
                lastOrderId = "";
                searchOrders(true);
            } else {
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }

    @OnClick(R.id.tv_history_del)
    public void onViewClick(View v) {
        // Clears the stored history and reloads it, which hides the history title, delete button
        // and chips.
        if (v.getId() == R.id.tv_history_del) {
            SearchHistoryManager.getInstance().clearHistory(6);
            loadHistory();
        }
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        if (orderAdapter != null) {
            orderAdapter.releaseBatchPayment();
        }
    }

    @Subscribe
    public void onEventMainThread(OrderChangeEvent event) {
        // Only events whose source matches this screen's tag rerun the search; events from other
        // sources are ignored.
        if (event != null && "vvic_trade_order_search".equals(event.source)) {
            resetSearch();
        }
    }

    @Subscribe
    public void onEventMainThread(MyOrderWrapper wrapper) {
        if (wrapper != null) {
            // The adapter applies the update, then the wrapper redraws the whole list rather than
            // a single row.
            orderAdapter.onOrderUpdated(wrapper);
            wrapperAdapter.notifyDataSetChanged();
        }
    }
}
