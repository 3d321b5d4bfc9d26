/*
 * Lists the shops the user has blocked, ten per page, with pull and scroll loading, and lets each
 * shop be unblocked or opened. loadShopList is the single load path: isLoadMore chooses between
 * replacing blockedShopList and appending to it, and isPullRefresh chooses whether errors and
 * loading go to the pull view or to the full-screen state view. pageIndex is shared by all calls
 * and advances after each successful page while pages remain. Unblocking goes through a
 * confirmation dialog and then a separate request that removes the row.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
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
import com.draletia.vvic.adapter.StallBlackListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.StallHomeMenuHelper;
import com.draletia.vvic.entity.BlockShopListEntity;
import com.draletia.vvic.mvp.presenter.BlockShopListPresenter2;
import com.draletia.vvic.mvp.presenter.BlockShopListPresenter3;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/StallBlackListActivity", extras = 10086)
public class StallBlackListActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        StallBlackListAdapter.ShopActionListener {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    /**
     * Backing list of the inner adapter; it is edited in place and the change is then reported to
     * recyclerAdapter.
     */
    private List<BlockShopListEntity.ShopDetail> blockedShopList = new ArrayList<>();
    private HeaderFooterAdapter recyclerAdapter;
    private RecyclerView recyclerView;

    /**
     * 1-based page to request next; it is reset to 1 before a full reload and incremented on
     * success.
     */
    private int pageIndex = 1;

    /**
     * Latest list request, cancelled before each new one starts.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadRequest;


    @Override
    protected void initData() {
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);

        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);

        StallBlackListAdapter adapter = new StallBlackListAdapter(this, blockedShopList, this);
        recyclerAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(recyclerAdapter);

        // The first load uses (true, false), which replaces the list and uses the full-screen
        // state view for loading and errors.
        loadShopList(true, false);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.stall_black_list));
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Appends the page at the current pageIndex without resetting it, so each call asks for
        // the following page.
        loadShopList(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // When offline, or when a load-more is already running, this calls refresh on the view and
        // shows a toast instead of loading.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showText("网络异常，请稍后重试！");
            return;
        }

        //正在刷新时不做处理
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showTextRes(R.string.is_scroll_load_refreshing);
            return;
        }
        // Restarts from page 1 and replaces the whole list.
        pageIndex = 1;
        loadShopList(true, true);
    }

    @Override
    public void onShopRemove(long shopId, final int position) {
        // Only the unblock callback acts; block and onBlockAction are empty here.
        StallHomeMenuHelper helper = new StallHomeMenuHelper(this);
        helper.showBlockDialog(true, shopId);
        helper.setCallback(new StallHomeMenuHelper.BlockCallback() {
            @Override
            public void block(long shopId) {

            }

            @Override
            public void unblock(long shopId) {
                cancelBlockShop(shopId, position);
            }

            @Override
            public void onBlockAction(boolean isBlock, long shopId) {

            }
        });
    }

    @Override
    public void onShopTab(long shopId) {
        StallHomeActivity.startStallHome(this, shopId);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_stall_black_list);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * Sends a one-element id list to the unblock request; position is the row index from the tap,
     * so this assumes blockedShopList has not changed before the response arrives.
     */
    private void cancelBlockShop(long shopId, final int position) {
        BlockShopListPresenter2 presenter = new BlockShopListPresenter2(this, new ResultCallback<BlockShopListEntity>() {


            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(BlockShopListEntity object) {
                ToastUtils.showTextRes(R.string.cancel_block_shop_title);
                // Removes the row, then notifies from position onward so the rows after it rebind
                // with their new indexes.
                blockedShopList.remove(position);
                recyclerAdapter.notifyItemRangeChanged(position, blockedShopList.size());
                recyclerAdapter.notifyItemRemoved(position);
            }
        }, null);
        List<Long> shopIds = new ArrayList<>();
        shopIds.add(shopId);
        presenter.loadByShopIds(shopIds);
    }

    private void loadShopList(final boolean isLoadMore, final boolean isPullRefresh) {
        // Cancels any earlier list request so this screen has at most one outstanding.
        if (loadRequest != null) {
            loadRequest.cancel();
        }

        loadRequest = new BlockShopListPresenter3(this, new ResultCallback<BlockShopListEntity>() {


            @Override
            public void onError(ApiError2 error) {
                // Only the (true, false) mode, used by the first load and by retries, shows
                // full-screen error views (-50005 the network one, other codes the generic one);
                // every other mode passes the message to the pull view.
                if (!isLoadMore || isPullRefresh) {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                } else {
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new StateRetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                    }
                }
            }

            @Override
            public void onSuccess(BlockShopListEntity object) {
                if (object != null) {
                    if (object.recordList != null && object.recordList.size() > 0) {
                        // Scroll loading turns on once a page with records arrives. pageIndex was
                        // sent before this check, so with pageCount 3 a response for page 1 moves
                        // it to 2 and passes true, while a response for page 3 leaves it unchanged
                        // and passes false.
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        //有数据加载更多才允许被开启
                        if (pageIndex < object.pageCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // Replace mode clears, refills, fully redraws and scrolls to the top;
                        // append mode inserts after the old last index, e.g. 10 existing rows plus
                        // 10 new ones notify an insert at 10 of count 10.
                        if (isLoadMore) {
                            blockedShopList.clear();
                            blockedShopList.addAll(object.recordList);
                            recyclerAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            int position = blockedShopList.size();
                            blockedShopList.addAll(object.recordList);
                            recyclerAdapter.notifyItemRangeInserted(position, object.recordList.size());
                        }
                    } else {
                        // Any page with no records, including one fetched in append mode, shows
                        // the full-screen empty view with its own message.
                        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View emptyView) {
                                TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
                                emptyTv.setText("暂无屏蔽档口");
                            }
                        });
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Pull mode drives the pull view's refresh state, and the state view is touched
                // only in the (true, false) mode.
                if (isPullRefresh) {
                    mPullToRefreshRecyclerView.refresh();
                } else if (isLoadMore) {
                    mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (!isLoadMore || isPullRefresh) {

                } else {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).loadBlockShopList(pageIndex, 10);
    }

    private class StateRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(StallBlackListActivity.this)) {
                // A retry restarts from page 1 in full-screen mode; when offline it only shows a
                // toast.
                pageIndex = 1;
                loadShopList(true, false);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }
}
