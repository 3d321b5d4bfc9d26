/*
 * Runs a search screen for return records, with a search box, a folding list of past keywords and
 * a paged pull-to-refresh list of matching records. A search starts from the keyword given to
 * start, the keyboard's search action, a history tag or a RefreshEvent. Each of these goes through
 * resetSearch, which cancels the pending request and rewinds paging before searchRecords asks the
 * presenter for a page. searchRecords shares pageIndex, lastCreateTime and recordList with its
 * callback. The callback advances the page, keeps the last row's createTime for the next request,
 * and either replaces or appends rows. A failed first-page load switches the state view to an
 * error whose retry restarts at page one.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.widget.vvicFoldLayout.FoldLayoutAdapter;
import com.lorlavik.lib.ui.widget.vvicFoldLayout.VVICFoldLayout;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReturnRecordAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ReturnRecordEntity;
import com.draletia.vvic.manager.SearchHistoryManager;
import com.draletia.vvic.mvp.presenter.ReturnRecordListPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 返利管理-记录-搜索 页面
 */
public class ReturnRecordSearchActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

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
    @Bind(R.id.cl_search_history)
    View clSearchHistory;
    @Bind(R.id.tv_history_title)
    TextView tvHistoryTitle;
    @Bind(R.id.tv_history_del)
    TextView tvHistoryDel;
    @Bind(R.id.vvic_fold_layout)
    VVICFoldLayout mVVICFoldLayout;

    private ReturnRecordAdapter recordAdapter;
    private HeaderFooterAdapter wrapperAdapter;
    private RecyclerView recyclerView;
    /**
     * Backing list of recordAdapter; the callback changes this same list in place and then
     * notifies wrapperAdapter, so the list object is never replaced.
     */
    private List<ReturnRecordEntity.Order> recordList = new ArrayList<>();
    /**
     * One-based page to request next; the success callback raises it only while it is below the
     * server's pageCount.
     */
    private int pageIndex = 1;
    /**
     * Handle of the latest request, kept so resetSearch can cancel it before starting a fresh one.
     */
    private AsyncSubscription pendingRequest;
    /**
     * Number of rows asked for in each request.
     */
    public static final int pageSize = 10;

    /**
     * Refilled from SearchHistoryManager in loadSearchHistory and handed to the fold layout's
     * adapter.
     */
    private final List<String> historyList = new ArrayList<>();

    /**
     * Static so start can pass the keyword to the new screen without Intent extras; it keeps its
     * value across later launches until start sets it again.
     */
    private static String initialKeyword;

    /**
     * 启动页面的方法
     */
    public static void start(Context context, String keyword) {
        // Set before startActivity so that initData of the new screen reads this keyword.
        initialKeyword = keyword;
        context.startActivity(new Intent(context, ReturnRecordSearchActivity.class));

    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_return_record_search);
        // Binding right after setContentView fills the @Bind fields that initData then uses.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so RefreshEvent posts reach
        // onEventMainThread only while the screen exists.
        EventBus.getDefault().register(this);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(this);
        mClearIv.setOnClickListener(this);

        recordAdapter = new ReturnRecordAdapter(this, recordList);
        // The record adapter is wrapped, so every change notification below goes to wrapperAdapter
        // rather than recordAdapter.
        wrapperAdapter = new HeaderFooterAdapter(recordAdapter);
        recyclerView.setAdapter(wrapperAdapter);

        // With a starting keyword the search runs at once; otherwise the keyboard is opened 200 ms
        // later through a task posted on the search box.
        if (!TextUtils.isEmpty(initialKeyword)) {
            mSearchEt.setText(initialKeyword);
            mSearchEt.setSelection(initialKeyword.length());
            resetSearch();
        } else {
            mSearchEt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DensityUtils.showSoftInput(ReturnRecordSearchActivity.this, mSearchEt);
                }
            }, 200L);
        }
        // History is loaded in both cases, but searchRecords hides its container as soon as a
        // request starts.
        loadSearchHistory();
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // Requests the page at pageIndex with isRefresh false, so the returned rows are appended
        // to the current list.
        searchRecords(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> pullToRefreshBase) {

    }

    /**
     * Restarts the search from the first page. Cancelling the pending request comes first, so its
     * callback should not land on top of the new results. Hiding the keyboard and moving focus to
     * mFocusView takes the caret out of the box. Clearing pageIndex and lastCreateTime makes the
     * request start fresh.
     */
    public void resetSearch() {
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }

        DensityUtils.hideSoftInput(this);
        //设置焦点
        if (mFocusView != null) {
            mFocusView.setFocusable(true);
            mFocusView.setFocusableInTouchMode(true);
            mFocusView.requestFocus();
        }

        pageIndex = 1;
        lastCreateTime = "";
        searchRecords(true);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because of the trim, a box holding only spaces still hides the clear icon.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            mClearIv.setVisibility(View.VISIBLE);
        } else {
            mClearIv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_back)
    public void back() {
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only mClearIv gets this listener in initData. Emptying the box here also hides the icon
        // again through afterTextChanged.
        mSearchEt.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        if (recordAdapter != null) recordAdapter.reset();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key starts a search, and a blank or space-only box shows a toast
        // instead. Returning true consumes every editor action, including ones other than search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                resetSearch();
            } else {
                ToastUtils.showToast(R.string.search_empty);
            }
        }
        return true;
    }

    private String lastCreateTime = "";

    private void searchRecords(final boolean isRefresh) {
        // The keyword is read from the box on every call, so later pages use whatever text is
        // there now.
        String keyword = mSearchEt.getText().toString().trim();
        // Every call, later pages included, saves the keyword under history key 7 and hides the
        // history block.
        SearchHistoryManager.getInstance().addHistory(7, keyword);
        clSearchHistory.setVisibility(View.GONE);

        ResultCallback<ReturnRecordEntity> resultCallback = new ResultCallback<ReturnRecordEntity>() {
            @Override
            public void onSuccess(ReturnRecordEntity responseData) {
                if (responseData != null) {
                    List<ReturnRecordEntity.Order> tmpRecordList = responseData.recordList;
                    // A null or empty first page shows the empty view; an empty later page
                    // keeps the rows already shown and stops loading more.
                    if (tmpRecordList != null && tmpRecordList.size() > 0) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // With pageCount 3, a successful page 1 makes pageIndex 2 and keeps
                        // loading open. After page 3, pageIndex stays 3 and finishLoad(false,
                        // true) marks the end.
                        if (pageIndex < responseData.pageCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }

                        // The last row's createTime is sent as lastCreateTime together with
                        // pageIndex in the next request.
                        ReturnRecordEntity.Order item = tmpRecordList.get(tmpRecordList.size() - 1);
                        lastCreateTime = item.createTime;

                        // A refresh replaces all rows and scrolls to the top. A later page is
                        // appended and only the new range is announced: with 10 rows shown and 10
                        // new ones, positions 10 to 19 are inserted.
                        if (isRefresh) {
                            recordList.clear();
                            recordList.addAll(tmpRecordList);
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            int preEndIndex = recordList.size();
                            recordList.addAll(tmpRecordList);
                            wrapperAdapter.notifyItemRangeInserted(preEndIndex, tmpRecordList.size());
                        }
                    } else if (isRefresh) {
                        recordList.clear();
                        wrapperAdapter.notifyDataSetChanged();
                        showEmptyView();
                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (isRefresh) {
                    // Error code -50005 selects the network error view, and any other code shows
                    // the generic failure view; both offer a retry. Errors on later pages go to
                    // the list's load-more footer with the server's message.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryClickListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }
        };

        LoadingListener loadingListener = new LoadingListener() {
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
        };
        // A new presenter is made for each request, tied to this call's callback and isRefresh
        // value, and the handle it returns replaces pendingRequest.
        ReturnRecordListPresenter presenter = new ReturnRecordListPresenter(this, resultCallback, loadingListener);
        pendingRequest = presenter.requestReturnRecords(pageIndex, pageSize, String.valueOf(-1), keyword, lastCreateTime, null);
    }

    /**
     * Any non-null RefreshEvent reruns the current box text from page one.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent) {
        if (refreshEvent != null) {
            resetSearch();
        }
    }

    /**
     * The tag's text must be put in the box first, because searchRecords reads the keyword from
     * mSearchEt.
     */
    private void onHistoryItemClick(String keyword) {
        mSearchEt.setText(keyword);
        resetSearch();
    }

    @OnClick({R.id.tv_history_del})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_history_del) {
            // Clears the same key-7 history that searchRecords adds to, then reloads it so the
            // title, delete button and tags hide.
            SearchHistoryManager.getInstance().clearHistory(7);
            loadSearchHistory();
        }
    }


    private void loadSearchHistory() {
        // The list is rebuilt from the manager on every call. A fresh FoldLayoutAdapter is
        // installed each time there is history, and the three history views are shown only then.
        List<String> tmpHistory = SearchHistoryManager.getInstance().getHistory(7);
        historyList.clear();
        if (EmptyCheckUtils.isListNotEmpty(tmpHistory)) {
            historyList.addAll(tmpHistory);
            FoldLayoutAdapter adapter = new FoldLayoutAdapter();
            adapter.setItems(historyList);
            mVVICFoldLayout.setAdapter(adapter);

            adapter.setOnMenuClickListener(keyword -> onHistoryItemClick(keyword));

            tvHistoryTitle.setVisibility(View.VISIBLE);
            tvHistoryDel.setVisibility(View.VISIBLE);
            mVVICFoldLayout.setVisibility(View.VISIBLE);
        } else {
            tvHistoryTitle.setVisibility(View.GONE);
            tvHistoryDel.setVisibility(View.GONE);
            mVVICFoldLayout.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        // The callback gets the empty view and adjusts its image and text spacing, given in dp and
        // converted to pixels for this screen's density.
        mVVICStateView.showEmptyView(view -> {
            ImageView iv = view.findViewById(R.id.iv);
            ((LinearLayout.LayoutParams) iv.getLayoutParams()).topMargin = DensityUtils.dp2px(this, 50.0F);
            iv.setImageResource(R.drawable.ic_data_empty);

            TextView tvEmpty = view.findViewById(R.id.tv_empty);
            ((LinearLayout.LayoutParams) tvEmpty.getLayoutParams()).topMargin = DensityUtils.dp2px(this, 23.0F);
            tvEmpty.setText(R.string.str_rebate_list_empty);
            tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
            tvEmpty.setText(R.string.str_return_record_empty);
        });
    }


    //重新加载点击监听
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Without a network the retry only shows a toast and leaves the error view in place.
            // With a network it restarts at page one, but unlike resetSearch it neither cancels
            // the pending request nor touches the keyboard or focus.
            if (!NetworkUtils.isNetworkAvailable(ReturnRecordSearchActivity.this)) { //没网
                ToastUtils.showToast("网络异常，请稍后重试！");
            } else { //重新加载
                pageIndex = 1;
                lastCreateTime = "";
                searchRecords(true);
            }
        }
    }
}
