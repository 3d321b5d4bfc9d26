/*
 * Runs a keyword search over followed stalls and shows paged results in a pull-to-refresh list.
 * The keyboard's search action calls restartSearch, which cancels any pending request, resets
 * paging and asks for a first page that replaces the list; a pull gesture asks for the next page
 * and appends it. Both go through requestPage, whose callback updates the shared mItems, mPage and
 * mCursorTime and switches the state view between content, empty, error and loading. The fields
 * that initData uses are filled by ButterKnife in initView.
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
import com.draletia.vvic.adapter.FocusStallAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.FocusStallEntity;
import com.draletia.vvic.mvp.presenter.FocusStallPresenter;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FocusStallSearchActivity extends AppModuleActivity
        implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener, OnRefreshListener<RecyclerView> {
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

    private RecyclerView mRecyclerView;
    /**
     * Wraps FocusStallAdapter; every change to the list is announced through this wrapper.
     */
    private HeaderFooterAdapter mWrapperAdapter;
    /**
     * Handle to the latest request, kept so that a new search can cancel it.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription mRequest;
    public static final int PAGE_SIZE = 15;
    /**
     * List handed to FocusStallAdapter in initData; onSuccess changes it in place and then
     * notifies the wrapper adapter.
     */
    private List<FocusStallEntity.Item> mItems = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and grows only while the server reports more pages.
     */
    private int mPage = 1;
    /**
     * Time of the last item received, sent as the cursor with the next request; 0 for a fresh
     * search.
     */
    private long mCursorTime = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_focus_stall_search);
        ButterKnife.bind(this);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initData() {
        mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(this);
        mClearIv.setOnClickListener(this);
        FocusStallAdapter focusStallAdapter = new FocusStallAdapter(this, mItems);
        mWrapperAdapter = new HeaderFooterAdapter(focusStallAdapter);
        mRecyclerView.setAdapter(mWrapperAdapter);
    }

    private void restartSearch() {
        // Cancelling stops a response for the old keyword from still arriving and changing mItems
        // or mPage.
        if (mRequest != null) {
            mRequest.cancel();
        }
        DensityUtils.hideSoftInput(this);
        // Making the plain view focusable and focusing it moves focus off the search field after
        // the keyboard is hidden.
        mFocusView.setFocusable(true);
        mFocusView.setFocusableInTouchMode(true);
        mFocusView.requestFocus();
        mPage = 1;
        mCursorTime = 0;
        requestPage(true);
    }

    private void requestPage(final boolean refresh) {
        // The keyword is read each time a request is made, so a later page uses whatever the field
        // holds at that moment.
        String keyword = mSearchEt.getText().toString().trim();
        ResultCallback<FocusStallEntity> resultCallback = new ResultCallback<FocusStallEntity>() {

            @Override
            public void onError(ApiError2 error) {
                // A failed first page fills the state view with a retry option, and error code
                // -50005 gets the network-error variant. A failed later page is reported only
                // through the list's load-exception message.
                if (refresh) {
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new StateRetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(FocusStallEntity entity) {
                // A null entity is ignored, leaving the list and paging as they were.
                if (entity == null) {
                    return;
                }
                List<FocusStallEntity.Item> items = entity.recordList;
                // An empty page shows the empty state even when it was a later page.
                if (items == null || items.size() <= 0) {
                    showEmptyState();
                } else {
                    mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                    // Example: with pageCount 3, a success at mPage 1 moves it to 2 and passes
                    // true to finishLoad; at mPage 3 it passes false and mPage stays 3.
                    if (mPage < entity.pageCount) {
                        mPage++;
                        mPullToRefreshRecyclerView.finishLoad(true, true);
                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }

                    if (refresh) {
                        mItems.clear();
                        mItems.addAll(items);
                        mWrapperAdapter.notifyDataSetChanged();
                        mRecyclerView.scrollToPosition(0);
                    } else {
                        // Appended rows begin at the old size: with 15 items and 15 new, this
                        // notifies an insert of 15 rows at position 15.
                        int positionStart = mItems.size();
                        mItems.addAll(items);
                        mWrapperAdapter.notifyItemRangeInserted(positionStart, items.size());
                    }
                    // Only the last index does anything, so mCursorTime ends as the time of this
                    // page's last item.
                    for (int i = 0; i < items.size(); i++) {
                        if (i == (items.size() - 1)) {
                            FocusStallEntity.Item item = items.get(i);
                            mCursorTime = item.time;
                        }
                    }
                }

            }
        };
        // Only first-page requests change the state view; requests for later pages leave it as it
        // is.
        LoadingListener loadingListener = new LoadingListener() {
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
        };
        // Each request builds a new presenter. The returned handle is kept for cancelling, and the
        // two string arguments are fixed.
        mRequest = new FocusStallPresenter(this, resultCallback, loadingListener)
                .requestFocusStalls(mPage, PAGE_SIZE, "0", keyword, mCursorTime,"-1");
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        requestPage(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }

    public void showEmptyState() {
        // The empty view's text is set when that view is shown.
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                tvEmpty.setText(getString(R.string.focus_stall_empty));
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
        // The trimmed text decides, so a field holding only spaces hides the clear icon.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            mClearIv.setVisibility(View.VISIBLE);
        } else {
            mClearIv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        mSearchEt.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                restartSearch();
            } else {
                ToastUtils.show(getString(R.string.search_empty));
            }
        }
        return true;
    }

    /**
     * Retry resets paging and asks again for a first page, but only when the network is connected;
     * unlike restartSearch, it does not cancel mRequest first.
     */
    private class StateRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isConnected(FocusStallSearchActivity.this)) {
                mPage = 1;
                mCursorTime = 0;
                requestPage(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
