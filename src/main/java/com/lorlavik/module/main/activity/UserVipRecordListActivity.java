/*
 * Shows the user's membership records in a pull-to-refresh list and loads them page by page
 * through a presenter. requestRecords is the single entry point: it cancels any pending request,
 * then its success callback either replaces or appends rows in the shared records list and
 * notifies the header-wrapping adapter, while the error and loading callbacks switch the state
 * view. VipRecordAdapter holds the same list by reference, so every change here must be followed
 * by a notify call. initView must bind the views and initRecyclerView must create the adapter
 * before the first request, which initData starts as a full refresh.
 */
package com.lorlavik.module.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.main.R;
import com.lorlavik.module.main.adapter.VipRecordAdapter;
import com.lorlavik.module.main.base.MainModuleActivity;
import com.lorlavik.module.main.entity.UserVipRecordEntity;
import com.lorlavik.module.main.mvp.presenter.UserVipRecordPresenter;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/UserVipRecordListActivity")
public class UserVipRecordListActivity extends MainModuleActivity implements OnRefreshListener<RecyclerView> {

    TitleBar titleBar;
    PullToRefreshRecyclerView pullRefreshView;
    VVICStateView stateView;
    /**
     * Handle of the most recent request; it is cancelled before each new request is started.
     */
    private AsyncSubscription requestSubscription;
    private HeaderFooterAdapter adapter;
    /**
     * Backing list handed to VipRecordAdapter without copying, so clearing or appending here
     * changes what the adapter displays.
     */
    private List<UserVipRecordEntity.RecordListBean> records = new ArrayList<>();
    /**
     * Page number sent with the next request. It starts at 1, onLoadMore resets it to 1, and it
     * goes up after a non-empty page while more pages remain.
     */
    private int page = 1;

    /**
     * With isRefresh the whole list is replaced and the full-screen state view is used; otherwise
     * rows are appended. isPullRefresh marks a request started from the pull gesture, which
     * reports errors through the pull view and a toast instead.
     */
    private void requestRecords(final boolean isRefresh, final boolean isPullRefresh) {
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }
        requestSubscription = new UserVipRecordPresenter(this, new ResultCallback<UserVipRecordEntity>() {
            @Override
            public void onSuccess(UserVipRecordEntity t) {
                if (t != null) {
                    List<UserVipRecordEntity.RecordListBean> tempRecords = t.records;
                    if (EmptyCheckUtils.isListNotEmpty(tempRecords)) {
                        pullRefreshView.setScrollLoadEnabled(true);
                        // Page is advanced before the rows are merged, so the next request asks
                        // for the following page. Example: with pageCount 3 and page 1, page
                        // becomes 2 and finishLoad gets true; once page equals pageCount, it gets
                        // false as its first argument.
                        if (page < t.pageCount) {
                            page++;
                            pullRefreshView.finishLoad(true, true);
                        } else {
                            pullRefreshView.finishLoad(false, true);
                        }
                        if (isRefresh) {
                            records.clear();
                            records.addAll(tempRecords);
                            adapter.notifyDataSetChanged();
                            pullRefreshView.getRefreshableView().scrollToPosition(0);
                        } else {
                            // The insert position is offset by the header count because
                            // HeaderFooterAdapter wraps the records. Example: 20 existing rows and
                            // 1 header insert at adapter position 21.
                            int lastSize = records.size();
                            records.addAll(tempRecords);
                            adapter.notifyItemRangeInserted(lastSize + adapter.getHeaderCount(), tempRecords.size());
                        }
                    } else {
                        // An empty page shows the empty view in both replace and append modes and
                        // leaves page unchanged.
                        setEmptyView();
                    }
                }
                // This runs even when t is null, after any list update above.
                if (isPullRefresh) {
                    pullRefreshView.refresh();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (!isPullRefresh) {
                    if (isRefresh) {
                        // Error code -50005 selects the network-error view, and every other code
                        // gets the generic failure view; both carry a retry listener.
                        if (error.getErrorCode() == -50005) {
                            stateView.showNetworkError(new StateRetryListener());
                        } else {
                            stateView.showLoadFailureDefault(new StateRetryListener());
                        }
                    } else {
                        // Append failures stay inline in the pull view, so the rows already shown
                        // are kept.
                        pullRefreshView.setLoadException(error.getErrorMsg());
                    }
                } else {
                    pullRefreshView.setLoadException(error.getErrorMsg());
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // On a full non-pull refresh this calls the state view's hideLoading, and on an
                // append it resets the pull view's state; pull requests change nothing here.
                if (!isPullRefresh) {
                    if (isRefresh) {
                        stateView.hideLoading();
                    } else {
                        pullRefreshView.resetState();
                    }
                }
            }

            @Override
            public void hideLoading() {
                // The state view's showLoading is called only for a full non-pull refresh, while
                // the error, failure and empty views are cleared for every request.
                if (isRefresh && !isPullRefresh) {
                    stateView.showLoading();
                }
                stateView.hideNetworkError();
                stateView.hideLoadFailureView();
                stateView.hideEmptyView();
            }
        }).loadVipRecords(page);
    }

    private void initRecyclerView() {
        RecyclerView refreshableView = pullRefreshView.getRefreshableView();
        pullRefreshView.setOnRefreshListener(this);
        pullRefreshView.setPullRefreshEnabled(true);
        // The adapter receives the records list itself, and the header wrapper around it is why
        // appends add getHeaderCount.
        VipRecordAdapter vipRecordAdapter = new VipRecordAdapter(this, records);
        adapter = new HeaderFooterAdapter(vipRecordAdapter);
        refreshableView.setAdapter(adapter);
    }

    /**
     * Static so it can serve as the method reference passed to showEmptyView; it expects the empty
     * view to contain tv_empty.
     */
    private static void showEmptyText(View emptyView) {
        TextView tv = emptyView.findViewById(R.id.tv_empty);
        tv.setText(R.string.m_main_user_vip_record_empty);
    }

    private void setEmptyView() {
        stateView.showEmptyView(UserVipRecordListActivity::showEmptyText);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pullRecyclerView) {
        requestRecords(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> pullRecyclerView) {
        page = 1;
        requestRecords(true, true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_main_activity_user_vip_record_list);
        titleBar = (TitleBar) findView(R.id.title_bar);
        pullRefreshView = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
    }

    @Override
    protected void initData() {
        initRecyclerView();
        requestRecords(true, false);
    }

    @Override
    protected int getStatusBarStyle() {
        titleBar.setCenterTextViewContent(getString(R.string.m_main_user_vip_record_list));
        return 1;
    }

    /**
     * Retry action for the network-error and failure views. It repeats a full refresh with the
     * current page only when a network is available, and otherwise shows a toast.
     */
    private class StateRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(UserVipRecordListActivity.this)) {
                requestRecords(true, false);
            } else {
                ToastUtils.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            }
        }
    }
}
