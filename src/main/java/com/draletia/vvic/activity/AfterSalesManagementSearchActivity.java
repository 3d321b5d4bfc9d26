/*
 * Search screen for after-sales refund records: a search, a retry, a load-more or an order refresh
 * event each calls fetchRecords. fetchRecords cancels any pending request and asks
 * RefundListPresenter3 for one page of records matching the trimmed text. The two flags passed to
 * fetchRecords decide whether a successful page replaces or extends mRecordList, and whether
 * errors and loading go to the full-screen state view or to the pull-to-refresh list. mPageIndex
 * is shared by every path: callers reset it to 1, and a successful non-empty page advances it
 * while pages remain. The clear icon tracks whether the search box holds non-blank text.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.draletia.vvic.adapter.RefundListAdapter;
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
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.RefundListEntity;
import com.draletia.vvic.mvp.presenter.RefundListPresenter3;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

@Route(path = "/app/AfterSalesManagementSearchActivity")
public class AfterSalesManagementSearchActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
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

    private RecyclerView mRecyclerView;
    private HeaderFooterAdapter mAdapter;
    /**
     * Subscription returned by the last loadRefundList call, kept so the next fetch or search can
     * cancel it before starting another.
     */
    private AsyncSubscription mRequest;
    /**
     * The same list instance is given to RefundListAdapter in initData; fetchRecords clears or
     * extends it and then notifies mAdapter.
     */
    private List<RefundListEntity.RecordListBean> mRecordList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; onSuccess advances it while pages remain.
     */
    private int mPageIndex = 1;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        // The EventBus registration here is undone in onDestroy.
        setContentView(R.layout.activity_return_record_search);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setKeyboardHideEnabled(true);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mSearchEt.setHint(R.string.after_sales_management_search_hint);
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(this);
        mClearIv.setOnClickListener(this);
        // RefundListAdapter is wrapped in HeaderFooterAdapter, so fetchRecords sends its change
        // notifications through mAdapter.
        mAdapter = new HeaderFooterAdapter(new RefundListAdapter(this, mRecordList));
        mRecyclerView.setAdapter(mAdapter);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
        // Posted 200 ms later instead of called directly, so it runs after initData has returned.
        mSearchEt.postDelayed(() -> showKeyboard(), 200);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With both flags false, a successful page is appended to mRecordList and onError takes no
        // branch.
        fetchRecords(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Two guards return without a request, when there is no network or a load-more is already
        // running; each calls refresh() on the list and shows a toast.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            return;
        } else if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        // Page 1 with both flags true: success replaces the list, and errors go to the list footer
        // and a toast.
        mPageIndex = 1;
        // 加载数据
        fetchRecords(true, true);
    }

    public void submitSearch() {
        // After the keyboard is hidden, focus moves to mFocusView so the search box loses it. The
        // search then restarts from page 1 with isRefresh true, which replaces the list and
        // scrolls to the top.
        if (mRequest != null) {
            mRequest.cancel();
        }
        DensityUtils.hideSoftKeyboard(this);
        mFocusView.setFocusable(true);
        mFocusView.setFocusableInTouchMode(true);
        mFocusView.requestFocus();
        mPageIndex = 1;
        fetchRecords(true, false);
    }


    private void fetchRecords(final boolean isRefresh, final boolean isLoadMore) {
        if (mRequest != null) {
            mRequest.cancel();
        }
        // Keywords are read when the request is built and trimmed, so surrounding spaces never
        // reach the request.
        final String keywords = mSearchEt.getText().toString().trim();
        mRequest = new RefundListPresenter3(this, new ResultCallback<RefundListEntity>() {
            @Override
            public void onSuccess(RefundListEntity data) {
                // Null data changes nothing. A non-empty list updates paging and the records,
                // while an empty or missing list shows the empty view and leaves mRecordList as it
                // was.
                if (data != null) {
                    List<RefundListEntity.RecordListBean> list = data.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(list)) {
                        // Example: with mPageIndex 1 and pageCount 3, the index advances to 2 and
                        // true is passed first to finishLoad; at page 3 of 3 the index stays and
                        // false is passed.
                        if (mPageIndex < data.pageCount) {
                            mPageIndex += 1;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        if (isRefresh) {
                            mRecordList.clear();
                            mRecordList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(0);
                        } else {
                            // oldSize is read before addAll so the notified range starts at the
                            // first new row; for example, 20 existing rows plus 20 new ones notify
                            // start 20 and count 20.
                            int oldSize = mRecordList.size();
                            mRecordList.addAll(list);
                            mAdapter.notifyItemRangeInserted(oldSize, list.size());
                        }
                    } else {
                        setEmptyView();
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Outside load-more, only a refresh shows an error screen: one error code picks
                // the network-error view and any other the default failure view, each with a retry
                // listener. With both flags false nothing is shown. Load-more errors go to the
                // list footer and a toast instead.
                if (!isLoadMore) {
                    if (isRefresh) {
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryListener());
                        }
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Both loading callbacks branch on the same flags. For a refresh, showLoading
                // calls the state view's hideLoading; for load-more it calls refresh() on the
                // list.
                if (!isLoadMore) {
                    if (isRefresh) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }

            }

            @Override
            public void hideLoading() {
                // Acts only for a refresh that is not load-more: it shows the state view's loading
                // and hides its error, failure and empty views.
                if (isRefresh) {
                    if (!isLoadMore) {
                        mVVICStateView.showLoading();
                        mVVICStateView.hideNetworkError();
                        mVVICStateView.hideLoadFailureView();
                        mVVICStateView.hideEmptyView();
                    }
                }
            }
        }).loadRefundList(mPageIndex, 20, keywords, 2, 0);
    }

    private void showKeyboard() {
        DensityUtils.showSoftKeyboard(this, mSearchEt);
    }

    /**
     * Requests only when the network is available, restarting from page 1 as a refresh; otherwise
     * it only shows a toast and the current state view stays.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(AfterSalesManagementSearchActivity.this)) {
                mPageIndex = 1;
                fetchRecords(true, false);
            } else {
                ToastUtils.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            }
        }
    }

    /**
     * Passed as a method reference to showEmptyView; it sets the records-empty string on the
     * tv_empty text of the view it receives.
     */
    private static void fillEmptyText(View view) {
        ((TextView)view.findViewById(R.id.tv_empty)).setText(R.string.shop_send_after_sales_records_empty);
    }
    private void setEmptyView() {
        mVVICStateView.showEmptyView(AfterSalesManagementSearchActivity::fillEmptyText);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is trimmed, so a box holding only spaces keeps the clear icon hidden.
        if (!TextUtils.isEmpty(editable.toString().trim())) {
            mClearIv.setVisibility(View.VISIBLE);
        } else {
            mClearIv.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // initData registers only mClearIv with this listener, so any click here clears the search
        // box, and afterTextChanged then hides the icon.
        mSearchEt.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        // Unregistering mirrors the registration in initView. ButterKnife.unbind runs after
        // super.onDestroy and nulls the bound fields.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true for every action, so the editor treats all of them as handled, but only the
        // search action submits.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch();
        }
        return true;
    }

    @Subscribe
    public void onEventMainThread(OrderRefreshEvent event) {
        // An order refresh reloads page 1 with both flags true: the list is replaced on success,
        // and errors are reported through the list footer and a toast.
        if (event != null) {
            mPageIndex = 1;
            fetchRecords(true, true);
        }
    }

}
