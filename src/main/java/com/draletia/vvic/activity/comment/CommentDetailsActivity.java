/*
 * Shows one order's submitted comments in a paged pull-to-refresh list. initView inflates and
 * binds the layout, fills orderNo and orderStatus from the route and wraps a CommentDetailsAdapter
 * over commentList in a HeaderFooterAdapter. It also stamps requestTime, and initData then shows
 * the order header and loads the first page. Every load goes through requestComments, which asks
 * CommentedDetailsPresenter for 20 items at pageIndex and then replaces or appends commentList.
 * All loads share pageIndex, commentList and requestTime, and the first-page and pull flags decide
 * whether results and errors reach the full-screen state view or the list's own load indicators.
 */
package com.draletia.vvic.activity.comment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DateUtils;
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
import com.draletia.vvic.adapter.CommentDetailsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.CommentedDetailsEntity;
import com.draletia.vvic.mvp.presenter.CommentedDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

@Route(path = "/app/CommentDetailsActivity")
public class CommentDetailsActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.tv_order_code)
    TextView mOrderCodeTv;

    @Bind(R.id.tv_comment_state)
    TextView mCommentStateTv;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Bind(R.id.pull_to_refresh_recycler_view)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    // 评价详情接口需要附着的参数
    @Autowired(name = "orderNo")
    public String orderNo;

    @Autowired(name = "orderStatus")
    public int orderStatus;

    private RecyclerView recyclerView;
    /**
     * Change notifications go to wrapperAdapter rather than adapter, because the wrapper is the
     * adapter the RecyclerView holds.
     */
    private HeaderFooterAdapter wrapperAdapter;
    private CommentDetailsAdapter adapter;

    /**
     * CommentDetailsAdapter is built on this same list, so the code only ever clears it and
     * appends to it in place. Assigning a new list would leave the adapter showing the old one.
     */
    private List<CommentedDetailsEntity.CommentInfo> commentList = new ArrayList<>();
    /**
     * Names the page the next request asks for, starting at 1. onSuccess advances it only while it
     * is below pageCount.
     */
    private int pageIndex = 1;
    /**
     * Set once in initView and sent unchanged with every page request, so every page of one screen
     * visit carries the same timestamp in the yyyy-MM-dd HH:mm:ss pattern.
     */
    private String requestTime;

    @Override
    public void onItemClicked(int position) {

    }

    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View reloadView) {
            // A retry starts again from page 1 as a first, non-pull load, so its result or failure
            // lands on the full-screen state view once more. When offline it only shows a
            // network-error toast and leaves the state view as it is.
            if (NetworkUtils.isNetworkConnected(CommentDetailsActivity.this)) {
                pageIndex = 1;
                requestComments(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * isFirstPage decides whether a success replaces or appends the rows. Together with
     * isPullRefresh, it also decides whether errors and loading go to mVVICStateView or to the
     * list.
     */
    private void requestComments(final boolean isFirstPage, final boolean isPullRefresh) {
        new CommentedDetailsPresenter(this, new ResultCallback<CommentedDetailsEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                if (isFirstPage && !isPullRefresh) {
                    // Only the first non-pull load uses the full-screen views. Error code -50005
                    // picks the network-error view and any other code the generic failure view,
                    // and both offer the same retry. Later loads and pull loads show the message
                    // on the list instead.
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
            public void onSuccess(CommentedDetailsEntity data) {
                if (data != null) {
                    if (EmptyCheckUtils.isListNotEmpty(data.listData)) {//有数据
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // pageIndex advances here, before the rows are stored, so it already names
                        // the next page. Example: with pageCount 3, pages 1 and 2 move it to 2 and
                        // then 3 and keep loading enabled. On page 3 the test 3 < 3 fails, it
                        // stays at 3 and further loading is ended.
                        if (pageIndex < data.pageCount) {//还有下一页
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {//最后一页
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }

                        if (isFirstPage) {
                            commentList.clear();
                            commentList.addAll(data.listData);
                            wrapperAdapter.notifyDataSetChanged();
                        } else {
                            // Example: with 20 rows already shown and 20 new ones, count is 20 and
                            // rows 20 to 39 are reported as inserted, so the existing rows are
                            // left untouched.
                            int count = commentList.size();
                            commentList.addAll(data.listData);
                            wrapperAdapter.notifyItemRangeInserted(count, data.listData.size());
                        }
                    } else {
                        // The empty view is chosen by pageIndex == 1, not by isFirstPage. An empty
                        // answer to any request made while pageIndex is 1 replaces the screen with
                        // the no-data message, and otherwise only the list's loading ends.
                        if (pageIndex == 1) {
                            mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {

                                @Override
                                public void onEmptyViewShown(View emptyView) {
                                    TextView emptyTips = (TextView) emptyView.findViewById(R.id.tv_empty);
                                    emptyTips.setText("暂无相关数据");
                                }
                            });
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                    }
                } else {
                    // A null body is handled exactly like an empty list.
                    if (pageIndex == 1) {
                        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {

                            @Override
                            public void onEmptyViewShown(View emptyView) {
                                TextView emptyTips = (TextView) emptyView.findViewById(R.id.tv_empty);
                                emptyTips.setText("暂无相关数据");
                            }
                        });
                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // refresh() ends the list's own indicator on every call. The state views are
                // cleared only for the same first, non-pull loads that hideLoading covered.
                mPullToRefreshRecyclerView.refresh();
                if (isFirstPage && !isPullRefresh) {
                    mVVICStateView.hideLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void hideLoading() {
                if (!isPullRefresh && isFirstPage) {
                    mVVICStateView.showLoading();
                }
            }
        }).requestCommentedDetails(pageIndex, 20, orderNo, requestTime);
    }

    @Override
    protected void initData() {
        // showOrderInfo reads orderNo, which ARouter.inject in initView fills, so this step
        // depends on initView having run first. If the extra is missing, string concatenation
        // makes the order line end in null.
        showOrderInfo();
        requestComments(true, false);
    }

    private void showOrderInfo() {
        mOrderCodeTv.setText("订单号:" + orderNo);
        mCommentStateTv.setText("已评价");
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_comment_details_text));
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Leaves pageIndex unchanged and passes isFirstPage false. The page that pageIndex names
        // is requested and appended, and errors go to the list rather than the state view.
        requestComments(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Both guards call refresh() to end the list's indicator before they return, so it does
        // not keep spinning when no request is sent.
        if (!NetworkUtils.isNetworkConnected(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }

        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }

        // Resets to page 1 and marks the load as both first and pull. A success then replaces
        // commentList, while failures stay on the list and leave the full-screen views alone.
        pageIndex = 1;
        requestComments(true, true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_comment_details);
        ButterKnife.bind(this);
        // inject fills orderNo and orderStatus from the launching Intent's extras, and it must run
        // before initData reads orderNo.
        ARouter.getInstance().inject(this);
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        adapter = new CommentDetailsAdapter(this, commentList);
        // The wrapper around the adapter built on commentList is the one set on the RecyclerView,
        // so the change notifications in onSuccess go to it.
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        wrapperAdapter.setClickListener(this);
        recyclerView.setAdapter(wrapperAdapter);
        requestTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }
}
