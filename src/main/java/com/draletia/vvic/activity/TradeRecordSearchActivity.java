/*
 * Searches trade records by keyword and shows them in a pull-to-refresh list backed by the items
 * list. A keyboard search, the paySnNo intent extra or the retry button resets the page number and
 * the last-record cursor, then calls requestRecords(true), which replaces the rows. A pull calls
 * requestRecords(false), which appends the next page. Each response advances page while pages
 * remain and stores the last item's createTime and tradeId as the cursor for the following
 * request. Failures of a fresh search go to the state view with a retry button, while failures of
 * an append are passed to the list itself.
 */
package com.draletia.vvic.activity;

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
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.TradeRecordAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.TradeRecordEntity;
import com.draletia.vvic.mvp.presenter.TradeRecordPresenter;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordSearchActivity extends AppModuleActivity implements
        OnRefreshListener<RecyclerView>, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * Wraps the TradeRecordAdapter; every change notification below goes through this wrapper, not
     * the inner adapter.
     */
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Rows handed to TradeRecordAdapter; the callbacks below clear, fill and toggle this list and
     * then notify wrapperAdapter.
     */
    private List<TradeRecordEntity.Item> items = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Next page to request, starting at 1. It only grows after a non-empty page when it is below
     * pageCount, and it returns to 1 on every new search or retry.
     */
    private int page = 1;
    public static final int PAGE_SIZE = 10;
    /**
     * Handle from the latest loadTradeRecords call, kept so resetAndSearch can cancel it before a
     * new search starts.
     */
    private AsyncSubscription request;
    /**
     * Cursor from the last item of the most recent page, sent with the next request; it is cleared
     * together with page whenever paging restarts.
     */
    private String lastCreateTime = "";
    private String lastTradeId = "";

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_trade_record_search);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // When the activity is started with a paySnNo extra, the box is prefilled and a search
        // runs on its own.
        String paySnNo = getIntent().getStringExtra("paySnNo");

        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(this);
        mClearIv.setOnClickListener(this);

        TradeRecordAdapter adapter = new TradeRecordAdapter(this, items);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        adapter.setOnItemClickListener(new TradeRecordAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Tapping a row flips its isExpand flag and redraws only that position.
                items.get(position).isExpand = !items.get(position).isExpand;
                wrapperAdapter.notifyItemChanged(position);
            }
        });

        if (!TextUtils.isEmpty(paySnNo)) {
            mSearchEt.setText(paySnNo);
            // Places the cursor after the prefilled text.
            mSearchEt.setSelection(paySnNo.length());

            // The search is posted to run 500 ms later through the EditText, not directly inside
            // initData.
            mSearchEt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetAndSearch();
                }
            }, 500);
        }
    }

    //上拉加载更多
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // A pull calls requestRecords(false), which appends the next page using the stored page
        // and cursor.
        requestRecords(false);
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
        // Visibility depends on the trimmed text, so a box holding only spaces keeps the clear
        // icon hidden.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            mClearIv.setVisibility(View.VISIBLE);
        } else {
            mClearIv.setVisibility(View.GONE);
        }
    }

    /**
     * Only mClearIv is registered with this listener, in initData. Emptying the box fires
     * afterTextChanged, which hides the icon; the rows and the paging state stay as they are.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        //清空搜索框
        mSearchEt.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @OnClick(value = {R.id.iv_back})
    public void back() {
        finish();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action runs a search, but true is returned for every action, so each one
        // counts as handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = mSearchEt.getText().toString().trim();
            // An empty or whitespace-only keyword shows a toast instead of searching.
            if (!TextUtils.isEmpty(keyword)) {
                resetAndSearch();
            } else
                ToastUtils.show(R.string.search_empty);
        }
        return true;
    }

    /**
     * Reload handler for the state view's error screens. With a network connection it restarts
     * paging and reruns the current keyword as a fresh search; without one it only shows a toast.
     * Unlike resetAndSearch, it neither cancels request nor hides the keyboard.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(TradeRecordSearchActivity.this)) {
                page = 1;
                lastCreateTime = "";
                lastTradeId = "";
                requestRecords(true);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Cancels any pending request, hides the keyboard and resets page and cursor before asking for
     * page 1. The reset has to come first, because requestRecords reads these fields when it
     * builds the call.
     */
    private void resetAndSearch() {
        if (request != null) {
            request.cancel();
        }
        DensityUtils.hideSoftInput(this);
        page = 1;
        lastCreateTime = "";
        lastTradeId = "";
        requestRecords(true);
    }

    private void requestRecords(final boolean refresh) {
        // The keyword is read again on every call, appends included, so text that was edited but
        // never submitted is used for the next page.
        String keyword = mSearchEt.getText().toString().trim();
        // The returned handle replaces request, so resetAndSearch can only cancel the newest call.
        request = new TradeRecordPresenter(this, new ResultCallback<TradeRecordEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                // In a fresh search, error code -50005 selects the network-error layout and any
                // other code selects the generic failure layout, both with a retry button. During
                // an append, the error message goes to the list through setLoadException instead.
                if (refresh) {
                    if (apiError.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(apiError.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(TradeRecordEntity result) {
                // A null result or a missing tradeRecord returns without touching the rows or the
                // paging state.
                if (result == null || result.tradeRecord == null)
                    return;
                TradeRecordEntity.Record data = result.tradeRecord;
                // An empty or missing list shows the empty view and leaves page and cursor
                // unchanged; a fresh search clears the old rows first.
                if (data.recordList == null || data.recordList.size() <= 0) {
                    if (refresh) {
                        items.clear();
                        wrapperAdapter.notifyDataSetChanged();
                    }
                    configureEmptyView();
                    return;
                }

                // Scroll loading is switched on once a non-empty page arrives.
                mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                // Example: with pageCount 3, three successful loads move page from 1 to 2 to 3. On
                // the third load 3 < 3 is false, so finishLoad gets false and page stays 3.
                if (page < data.pageCount) {
                    page++;
                    mPullToRefreshRecyclerView.finishLoad(true, true);
                } else {
                    mPullToRefreshRecyclerView.finishLoad(false, true);
                }

                //记录当前分页的最后一条记录的信息
                TradeRecordEntity.Item lastRecord = data.recordList.get(data.recordList.size() - 1);
                // These values become the cursor for the next requestRecords(false).
                lastCreateTime = lastRecord.createTime;
                lastTradeId = lastRecord.tradeId;


                // A fresh search replaces every row and jumps back to the top of the list.
                if (refresh) {
                    items.clear();
                    items.addAll(data.recordList);
                    wrapperAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                } else {
                    // Example: 10 existing rows plus 10 new ones give notifyItemRangeInserted(10,
                    // 10).
                    int start = items.size();
                    items.addAll(data.recordList);
                    wrapperAdapter.notifyItemRangeInserted(start, data.recordList.size());
                }

            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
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
        }).loadTradeRecords(page, PAGE_SIZE, keyword, -1, -1, -1, lastCreateTime, lastTradeId, "");
    }

    //设置空View
    private void configureEmptyView() {
        // Runs for empty pages in both modes, so on an append the rows already in items are kept.
        // The empty text is set in the callback each time the view is shown.
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView emptyTv = (TextView) emptyView.findViewById(R.id.tv_empty);
                emptyTv.setText("暂无交易记录");
            }
        });
    }
}
