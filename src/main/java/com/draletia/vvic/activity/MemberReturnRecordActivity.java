/*
 * Shows a paged list of member return records in a pull-to-refresh RecyclerView. fetchRecords
 * creates a presenter for each request and asks for page pageIndex of PAGE_SIZE rows. On success,
 * applyRecords replaces or extends the shared records list and advances pageIndex while pages
 * remain. Errors and empty pages switch the state view, and its retry button restarts from page 1.
 * initView must run before initData and the fetches, because it assigns the views they use.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MemberReturnRecordAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.MemberReturnRecordEntity;
import com.draletia.vvic.mvp.presenter.MemberReturnRecordPresenter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

@Route(path = "/physical/MemberReturnRecordActivity", extras = 10086)
public class MemberReturnRecordActivity extends AppModuleActivity
        implements OnRefreshListener<RecyclerView> {

    /**
     * These three views are assigned by findView in initView and stay null until then.
     */
    TitleBar titleBar;
    VVICStateView stateView;
    PullToRefreshRecyclerView refreshView;

    private HeaderFooterAdapter adapter;
    /**
     * The 1-based page to request next. applyRecords advances it only on success, and a retry or
     * the else branch of onLoadMore resets it to 1.
     */
    private int pageIndex = 1;
    private static final int PAGE_SIZE = 20;

    /**
     * applyRecords fills this list, and initData hands it to the inner adapter. Changes are
     * announced through notifyDataSetChanged on the wrapping adapter.
     */
    private List<MemberReturnRecordEntity.Item> records = new ArrayList<>();

    /**
     * The callbacks capture both flags. showLoading also chooses whether the result replaces the
     * list or is appended to it.
     */
    private void fetchRecords(boolean showLoading, boolean pullRefresh) {

        MemberReturnRecordPresenter presenter =
                new MemberReturnRecordPresenter(this,
                        new ResultCallback<MemberReturnRecordEntity>() {
                            @Override
                            public void onError(ApiError2 error) {
                                // Error code -50005 shows the network-error view, and any other
                                // code shows the generic failure view. Both offer the same retry.
                                if (error.getErrorCode() == -50005) {
                                    stateView.showNetworkError(new RetryClickListener());
                                } else {
                                    stateView.showLoadFailureDefault(new RetryClickListener());
                                }
                            }

                            @Override
                            public void onSuccess(MemberReturnRecordEntity data) {
                                // Null data is ignored, so the list and the state view stay as
                                // they were.
                                if (data == null) return;
                                applyRecords(showLoading, data);
                            }
                        }, new LoadingListener() {
                    @Override
                    public void hideLoading() {
                        if (showLoading && !pullRefresh) {
                            stateView.showLoading();
                            stateView.hideNetworkError();
                            stateView.hideLoadFailureView();
                            stateView.hideEmptyView();
                        }
                    }

                    @Override
                    public void showLoading() {
                        if (!pullRefresh) {
                            if (showLoading) stateView.hideLoading();
                        } else {
                            refreshView.refresh();
                        }
                    }
                });

        // Requests the current pageIndex, which changes only after a successful reply.
        presenter.requestMemberReturnRecord(pageIndex, PAGE_SIZE);
    }

    /**
     * Static so it can be passed as a method reference. It expects the view the state view
     * supplies to contain tv_empty.
     */
    private static void showEmptyText(View root){
        final TextView emptyView = root.findViewById(R.id.tv_empty);
        emptyView.setText("没有找到相关记录");
    }

    private void applyRecords(boolean isNew, MemberReturnRecordEntity entity) {
        if (EmptyCheckUtils.isListNotEmpty(entity.recordList)) {
            refreshView.setScrollLoadEnabled(true);
            // For example, with pageIndex 1 and pageCount 3 the index becomes 2 and finishLoad
            // gets true. At pageIndex 3 the index stays and finishLoad gets false.
            if (pageIndex < entity.pageCount) {
                pageIndex++;
                refreshView.finishLoad(true, true);
            } else {
                refreshView.finishLoad(false, true);
            }
            if (isNew) {
                records.clear();
                records.addAll(entity.recordList);
                adapter.notifyDataSetChanged();
            } else {
                records.addAll(entity.recordList);
                adapter.notifyDataSetChanged();
            }
        } else {
            // On an empty page, records already shown stay in place and pageIndex does not
            // advance.
            stateView.showEmptyView(MemberReturnRecordActivity::showEmptyText);
        }
    }

    @Override
    protected void initData() {
        refreshView.setOnRefreshListener(this);
        refreshView.setPullRefreshEnabled(true);
        final RecyclerView recyclerView = refreshView.getRefreshableView();
        MemberReturnRecordAdapter memberDepositRecordAdapter = new MemberReturnRecordAdapter();
        // The record adapter is wrapped in HeaderFooterAdapter, and the wrapper is what the
        // RecyclerView sees.
        adapter = new HeaderFooterAdapter(memberDepositRecordAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        memberDepositRecordAdapter.setNewInstance(records);
        // The first load passes true for showLoading, so it replaces the list.
        fetchRecords(true, false);
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.m_physical_str_member_record_tiitle));
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Passes false for showLoading, so the result is appended and pageIndex is not reset.
        fetchRecords(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // When offline, no request is made; the refresh view is told to refresh and a toast is
        // shown.
        if (!NetworkUtils.isNetworkConnected(this)) {
            this.refreshView.refresh();
            ToastUtils.showMessage("网络异常，请稍后重试！");
            return;
        }

        // A load already in progress blocks a second request.
        if (this.refreshView.isLoadingMore()) {
            this.refreshView.refresh();
            ToastUtils.showMessageRes(R.string.m_physical_is_scroll_load_refreshing);
        } else {
            // Otherwise the list restarts from page 1 and is replaced.
            pageIndex = 1;
            fetchRecords(true, true);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_member_return_record);
        titleBar = (TitleBar) findView(R.id.title_bar);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        refreshView = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
    }


    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // Retries only when connected, from page 1 and replacing the list; otherwise it only
            // shows a toast.
            if (NetworkUtils.isNetworkConnected(MemberReturnRecordActivity.this)) {
                pageIndex = 1;
                fetchRecords(true, false);
            } else {
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }
}
