/*
 * Searches records by keyword and pages the matches into a pull-to-refresh list backed by the
 * orders list. A search from the keyboard, a retry from the state view or a CancelReturnEvent each
 * restart from page one, while a pull appends the next page using the current paging state.
 * searchRecords builds a SendRecordPresenter for each request, and its callbacks update orders,
 * the paging fields pageIndex and lastCreateTime, and the state view. Typing only toggles the
 * clear icon; a request goes out only on a search action, retry, pull or event.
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
import com.lorlavik.module.base.eventbus.CancelReturnEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SendRecordAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SendRecordEntity;
import com.draletia.vvic.mvp.presenter.SendRecordPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class SendRecordSearchActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.view_focus)
    View mFocusView;
    /**
     * Inner list taken from the pull-to-refresh wrapper in initData; it is null until then.
     */
    private RecyclerView recyclerView;
    private SendRecordAdapter adapter;
    /**
     * Wraps adapter and is the adapter set on the list, so every change notification goes through
     * it.
     */
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Handle of the latest request, replaced by each searchRecords call; resetSearch cancels it
     * before starting over.
     */
    private AsyncSubscription requestDisposable;
    /**
     * Rows handed to SendRecordAdapter at creation; searchRecords clears and appends to this same
     * list in place, then notifies wrapperAdapter.
     */
    private final List<SendRecordEntity.Order> orders = new ArrayList<>();
    /**
     * Page number sent with the next request; starts at 1 and advances only after a non-empty page
     * while it is below the reported page count.
     */
    private int pageIndex = 1;
    public static final int pageSize = 10;
    /**
     * createTime of the last row received, sent with each request next to pageIndex; empty
     * together with pageIndex 1 marks a fresh search.
     */
    private String lastCreateTime = "";

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mSearchEt.addTextChangedListener(this);
        //软键盘上的搜索
        mSearchEt.setOnEditorActionListener(this);
        mClearIv.setOnClickListener(this);
        adapter = new SendRecordAdapter(this, orders);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
    }

    /**
     * Restarts the current query from the first page: the pending request is cancelled, the
     * keyboard closes and focus moves to mFocusView so the field stops holding it, then both
     * paging fields are reset before a refresh request.
     */
    private void resetSearch() {
        if (requestDisposable != null) requestDisposable.cancel();
        DensityUtils.hideSoftKeyboard(this);
        mFocusView.setFocusable(true);
        mFocusView.setFocusableInTouchMode(true);
        mFocusView.requestFocus();
        pageIndex = 1;
        lastCreateTime = "";
        searchRecords(true);
    }

    private void searchRecords(final boolean isRefresh) {
        // The query is read when each request is built, so later pages use whatever the field
        // holds at that moment, not the text of the first search.
        String search = mSearchEt.getText().toString().trim();
        requestDisposable = new SendRecordPresenter(this, new ResultCallback<SendRecordEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // A failed refresh swaps the list for an error state that carries a retry
                // listener; a failed append only passes the message to setLoadException and leaves
                // the loaded rows in place.
                if (isRefresh) {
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
            public void onSuccess(SendRecordEntity entity) {
                if (entity != null) {
                    List<SendRecordEntity.Order> data = entity.recordList;
                    // A null or empty page shows the empty view, drops the rows listed before it
                    // and leaves the paging state untouched.
                    if (data != null && data.size() > 0) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // With pageCount 3, page 1 moves pageIndex to 2 and passes true first,
                        // page 2 moves it to 3, and page 3 leaves it at 3 and passes false.
                        if (pageIndex < entity.pageCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // The last row's createTime becomes the cursor sent with the next request.
                        SendRecordEntity.Order lastRecord = data.get(data.size() - 1);
                        lastCreateTime = lastRecord.createTime;
                        // A refresh replaces all rows and returns to the top; an append notifies
                        // only the new range starting at the old size, so 10 rows plus a page of 4
                        // notifies 4 items from position 10.
                        if (isRefresh) {
                            orders.clear();
                            orders.addAll(data);
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            int index = orders.size();
                            orders.addAll(data);
                            wrapperAdapter.notifyItemRangeInserted(index, data.size());
                        }
                    } else {
                        orders.clear();
                        wrapperAdapter.notifyDataSetChanged();
                        configureEmptyView();
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (isRefresh) mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                if (isRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).loadSendRecords(pageIndex, pageSize, -1, search, lastCreateTime);
    }

    /**
     * Shows the empty state, then sets its text label once the state view reports the empty view
     * shown.
     */
    private void configureEmptyView() {
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView tv = emptyView.findViewById(R.id.tv_empty);
                tv.setText("暂无寄回记录");
            }
        });
    }

    /**
     * Retries a failed refresh from page one, but only when a network connection is reported;
     * otherwise it shows a toast and leaves the error view as it is.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkConnected(SendRecordSearchActivity.this)) {
                pageIndex = 1;
                lastCreateTime = "";
                searchRecords(true);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // The null check covers a stop that happens before initData has created the adapter.
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    /**
     * A pull appends the next page with the current pageIndex and lastCreateTime rather than
     * restarting; restarts come only from resetSearch and the retry listener.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        searchRecords(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String search = s.toString().trim();
        if (TextUtils.isEmpty(search)) {
            mClearIv.setVisibility(View.GONE);
        } else {
            mClearIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_send_record_search);
        // Binding must follow setContentView so the binder can find the views by id.
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        mSearchEt.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String search = mSearchEt.getText().toString().trim();
            if (!TextUtils.isEmpty(search)) {
                resetSearch();
            } else {
                ToastUtils.showRes(R.string.search_empty);
            }
        }
        return true;
    }

    @Subscribe
    public void onEventMainThread(CancelReturnEvent event) {
        if (event != null) {
            resetSearch();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
