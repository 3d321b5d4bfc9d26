/*
 * Provides a keyword search screen over upload history records, shown through a pull-to-refresh
 * list and a state view. Pressing the search key on the keyboard resets the paging cursor
 * (pageIndex, lastTime, lastRecordId) and calls loadRecords(true), which replaces the list. A pull
 * refresh calls loadRecords(false), which appends to it. Each successful response moves the cursor
 * forward, so later requests depend on the order of earlier ones. The items list is shared with
 * the adapter, so changes must be followed by a notify call on wrapperAdapter.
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
import com.draletia.vvic.adapter.UploadHistoryAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.UploadHistoryEntity;
import com.draletia.vvic.mvp.presenter.UploadHistoryPresenter;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is the text watcher and editor-action listener for the search field, the
 * click listener for the clear icon and the refresh listener for the list.
 */
public class UploadHistorySearchActivity extends AppModuleActivity implements
        TextWatcher, View.OnClickListener, TextView.OnEditorActionListener, OnRefreshListener<RecyclerView> {
    /**
     * Page size sent with every history request.
     */
    public static final int PAGE_SIZE = 15;

    @Bind(R.id.iv_clear) ImageView mClearIv;
    @Bind(R.id.et_search) EditText mSearchEt;
    @Bind(R.id.rv_pull_refresh) PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;
    @Bind(R.id.view_focus) View mFocusView;

    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * The same list instance is passed to UploadHistoryAdapter, so the adapter shows whatever this
     * list holds once wrapperAdapter is notified.
     */
    private List<UploadHistoryEntity.Item> items = new ArrayList<>();
    /**
     * pageIndex, lastTime and lastRecordId form the paging cursor; restartSearch and the retry
     * listener reset all three together before a fresh load.
     */
    private int pageIndex = 1;
    private long lastTime = 0;
    private String lastRecordId = null;
    /**
     * Holds the handle of the latest request; restartSearch is the only place that cancels it.
     */
    private AsyncSubscription pendingRequest;
    private int uploadType = 1;

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_upload_history_search);
        ButterKnife.bind(this);
        // The type comes from the launching intent and defaults to 1; it is passed to both the
        // adapter and each request.
        uploadType = getIntent().getIntExtra("upload_history_type", 1);
    }

    @Override
    protected void initData() {
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(this);
        mClearIv.setOnClickListener(this);

        UploadHistoryAdapter adapter = new UploadHistoryAdapter(this, items, uploadType);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
    }


    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }

    /**
     * In this class only mClearIv is given this listener, so any click here clears the search
     * text.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Setting empty text triggers afterTextChanged, which hides the clear icon.
        mSearchEt.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Retries a full replacing load from the first page, but only while the device reports a
     * network connection.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkConnected(UploadHistorySearchActivity.this)) {
                pageIndex = 1;
                lastTime = 0;
                lastRecordId = null;
                loadRecords(true);
            } else {
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Loads in append mode with the current cursor, so the results go after the items already
        // shown.
        loadRecords(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    /**
     * With showDialog true the results replace the list and failures go to mVVICStateView; with
     * false they are appended and failures are reported on the refresh list. The keyword is
     * trimmed, so "  shoe " is sent as "shoe".
     */
    private void loadRecords(final boolean showDialog) {
        final String keyword = mSearchEt.getText().toString().trim();
        // The value assigned is what loadHistory returns, with the cursor values read at call
        // time.
        pendingRequest = new UploadHistoryPresenter(this, new ResultCallback<UploadHistoryEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (showDialog) {
                    // Error code -50005 selects the network-error view; any other code shows the
                    // default failure view. Both offer a retry.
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
            public void onSuccess(UploadHistoryEntity result) {
                // A null result leaves the list and views unchanged.
                if (result == null) {
                    return;
                }
                List<UploadHistoryEntity.Item> temp = result.recordList;
                if (temp != null && temp.size() > 0) {

                    mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                    // The page index only moves up while more pages remain: with pageCount 3, page
                    // 1 becomes 2 and loading stays enabled; on page 3 the index stays put and
                    // finishLoad gets false.
                    if (pageIndex < result.pageCount) {
                        pageIndex++;
                        mPullToRefreshRecyclerView.finishLoad(true, true);
                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }
                    if (showDialog) {
                        items.clear();
                        items.addAll(temp);
                        wrapperAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    } else {
                        // The insert position is the old size: with 15 items shown and 15 new
                        // ones, notifyItemRangeInserted(15, 15) is called.
                        int lastItemPos = items.size();
                        items.addAll(temp);
                        wrapperAdapter.notifyItemRangeInserted(lastItemPos, temp.size());
                    }
                    // The last record of this page becomes the cursor (time and record_id) for the
                    // next request.
                    UploadHistoryEntity.Item current = temp.get(temp.size() - 1);
                    lastTime = current.time;
                    lastRecordId = current.record_id;

                } else {
                    // A null or empty recordList shows the empty view, whether the call was a
                    // fresh search or an append; a fresh search clears the old results first.
                    if (showDialog) {
                        items.clear();
                        wrapperAdapter.notifyDataSetChanged();
                    }
                    showEmptyView();
                }
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Both loading callbacks change the state view only in replace mode; appending
                // leaves it as it is.
                if (showDialog) {
                    mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (showDialog) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).loadHistory(pageIndex, PAGE_SIZE, null, null,
                -1, keyword,
                lastTime, 0, uploadType, lastRecordId);

    }

    /**
     * The empty-view text is set again each time the view is shown, inside the onEmptyViewShown
     * callback.
     */
    public void showEmptyView() {
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView tv = emptyView.findViewById(R.id.tv_empty);
                tv.setText(getString(R.string.upload_history_empty));
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed text is checked, so a field holding only spaces keeps the clear icon hidden.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            mClearIv.setVisibility(View.VISIBLE);
        } else {
            mClearIv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a search, and an empty trimmed keyword shows a toast
        // instead.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                restartSearch();
            } else {
                ToastUtils.showResource(R.string.search_empty);
            }
        }
        // Returning true consumes every editor action, not only the search action.
        return true;
    }

    private void restartSearch() {
        // The previous request is cancelled before pendingRequest is replaced by the new one.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        DensityUtils.hideKeyboard(this);
        // Once the keyboard is hidden, focus moves to mFocusView, which takes it away from the
        // search field.
        mFocusView.setFocusable(true);
        mFocusView.setFocusableInTouchMode(true);
        mFocusView.requestFocus();
        // The cursor is reset before loading, so a new keyword starts from page 1 with no time or
        // record id.
        pageIndex = 1;
        lastTime = 0;
        lastRecordId = null;
        loadRecords(true);
    }
}
