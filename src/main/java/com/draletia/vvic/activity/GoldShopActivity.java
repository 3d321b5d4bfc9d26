/*
 * Shows a paged list of shops in a pull-to-refresh RecyclerView and lets a signed-in user follow a
 * shop from its list item. requestShopList builds a new GoldShopPresenter for each call, and its
 * callbacks update the shared records list, the page counter and the state view. The pull-down,
 * pull-up, retry and login-event paths all go through requestShopList, each with its own clear and
 * scrollLoad flags. Follow clicks go through focusShop, whose success marks the record as
 * followed, while EventFlagMessage events sync the followed flag from elsewhere. The activity
 * registers with EventBus in initData and unregisters in onDestroy, which also reports list
 * exposure once more.
 */
package com.draletia.vvic.activity;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.EventFlagMessage;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.GoldShopAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.GoldShopEntity;
import com.draletia.vvic.mvp.presenter.GoldShopPresenter;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import decoration.ItemClickListener;
import toast.ToastUtils;
import bi.BiPage;

@Route(path = "/app/GoldShopActivity")
@BiPage(biPageName = "gold_shop_list")
public class GoldShopActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    /**
     * Number of records asked for per request; the pageCount returned by the server decides when
     * paging stops.
     */
    public static final int PAGE_SIZE = 10;
    private TitleBar titleBar;
    private PullToRefreshRecyclerView refreshLayout;
    private VVICStateView stateView;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Backing list handed to GoldShopAdapter; every change to it in this class is followed by a
     * notify call on wrapperAdapter so the views stay in step.
     */
    private List<GoldShopEntity.Record> records = new ArrayList<>();
    /**
     * Page number sent with the next request; it starts at 1, is reset to 1 before full reloads,
     * and moves forward only after a successful non-empty response that reports more pages.
     */
    private int page = 1;

    @Override
    protected void initData() {
        // Registration here pairs with unregister in onDestroy; the two @Subscribe methods receive
        // events only between those calls.
        EventBus.getDefault().register(this);
        recyclerView = refreshLayout.getRefreshableView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setPullRefreshEnabled(true);
        // One 8dp value converted to pixels, reused for every side of the item spacing.
        int spacing = DensityUtils.dp2px(this, 8);
        GoldShopAdapter adapter = new GoldShopAdapter(this, records);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the item at layout position 0 gets a top gap; later items rely on the
                // bottom gap of the item above, so consecutive cards are 8dp apart rather than
                // 16dp.
                int position = parent.getChildLayoutPosition(view);
                if (position > 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
                outRect.left = spacing;
                outRect.right = spacing;
            }
        });
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Only the follow button inside an item triggers work; clicks on any other view
                // are ignored.
                if (itemView.getId() == R.id.market_item_lyt_unconcern) {
                    long shopId = -1;
                    // Any failure to parse shopId leaves -1, so the click is dropped without a
                    // request or a tracking event.
                    try {
                        shopId = Long.parseLong(records.get(position).shopId);
                    } catch (Exception e) {
                    }
                    if (shopId == -1) {
                        return;
                    }
                    // A signed-in user gets a tracked follow request; otherwise one-key login
                    // starts, and a later LoginCompletedEvent reloads page 1.
                    if (AccountManager.getInstance().hasToken()) {
                        MinerixTracking.trackClickWithIndexAndSegment(GoldShopActivity.this, "gold_shop_list", "c_focus", "1", IndexUtils.makeIndexPair(position), "shop_id=" + records.get(position).shopId);
                        focusShop(shopId, position);
                    } else {
                        OneKeyLoginManager.getInstance().startOneKeyLogin(GoldShopActivity.this);
                    }
                }
            }
        });
        recyclerView.setAdapter(wrapperAdapter);
        // Shows the skeleton placeholder layout inside the state view before the first page is
        // requested.
        stateView.showSkeletonOnView(stateView, R.layout.skeleton_list_layout);
        requestShopList(true, false);
    }

    @Override
    protected int initTitleBar() {
        this.titleBar.setCenterTextViewContent(getString(R.string.gold_shop));
        return 1;
    }

    /**
     * When clear is true the list is replaced and scrolled to the top; otherwise results are
     * appended. scrollLoad selects toast-only error handling and drives the pull header through
     * the loading callbacks.
     */
    private void requestShopList(boolean clear, final boolean scrollLoad) {
        GoldShopPresenter presenter = new GoldShopPresenter(this, new ResultCallback<GoldShopEntity>() {
            @Override
            public void onSuccess(GoldShopEntity result) {
                // A null result returns without touching the list, the state view or the refresh
                // layout.
                if (result == null) {
                    return;
                }
                List<GoldShopEntity.Record> recordList = result.recordList;
                if (recordList != null && recordList.size() > 0) {
                    refreshLayout.setScrollLoadEnabled(true);
                    // Example: with pageCount 3 and page 1, page becomes 2 and the layout is told
                    // that more data exists; once page reaches 3, finishLoad gets false and no
                    // further page is offered.
                    if (page < result.pageCount) {
                        ++page;
                        refreshLayout.finishLoad(true, true);
                    } else {
                        refreshLayout.finishLoad(false, true);
                    }
                    // Clearing replaces the whole list, so a full dataset notification and a
                    // scroll to the top are used instead of range updates.
                    if (clear) {
                        records.clear();
                        records.addAll(recordList);
                        wrapperAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    } else {
                        int count = records.size();
                        records.addAll(recordList);
                        // The inserted range starts one past the old record count; for example,
                        // with 10 records and 10 new ones the adapter is told of 10 items inserted
                        // at position 11.
                        wrapperAdapter.notifyItemRangeInserted(count + 1, recordList.size());
                    }
                } else {
                    // An empty or null recordList shows the empty view with its text overridden
                    // and leaves the existing records in place.
                    stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                        @Override
                        public void onEmptyViewShown(View view) {
                            TextView emptyTv = view.findViewById(R.id.tv_empty);
                            emptyTv.setText("暂无档口信息");
                        }
                    });
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Errors are routed by the flags of the call. A scrollLoad call only shows a
                // toast. A clearing load swaps the state view to an error page with a retry
                // button. An appending load shows the message in the refresh layout.
                if (scrollLoad) {
                    ToastUtils.showText(error.getErrorMsg());
                } else {
                    if (clear) {
                        int code = error.getErrorCode();
                        // Only this error code gets the network-error page; every other code gets
                        // the generic load-failure page.
                        if (code == -50005) {
                            stateView.showNetworkError(new RetryListener());
                        } else {
                            stateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        refreshLayout.setLoadException(error.getErrorMsg());
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (clear && !scrollLoad) {
                    stateView.showSkeleton();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!scrollLoad) {
                    if (clear) {
                        stateView.hideLoading();
                    }
                } else {
                    refreshLayout.refresh();
                }
            }
        });
        presenter.requestGoldShops(page, PAGE_SIZE);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests the current page value without clearing, so the results are appended after the
        // existing records.
        requestShopList(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // When offline or already loading, the pull is ended with refresh() and a toast is shown,
        // and no request is sent.
        if (!NetworkUtils.isConnected(this)) {
            refreshLayout.refresh();
            ToastUtils.showText("网络异常，请稍后重试！");
            return;
        }
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.refresh();
            ToastUtils.showRes(R.string.is_scroll_load_refreshing);
            return;
        }
        // Exposure of the current list is reported before page is reset and the list is reloaded
        // from page 1 with clearing.
        ListExposureReporter.reportListExposure(this, records, wrapperAdapter, "shop", "shopId", null, null);
        page = 1;
        requestShopList(true, true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_gold_shop);
        titleBar = (TitleBar) findView(R.id.title_bar);
        refreshLayout = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        stateView = (VVICStateView)findView(R.id.vvic_state_view);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Reports exposure of whatever is still in the list before the activity is torn down.
        ListExposureReporter.reportListExposure(this, records, wrapperAdapter, "shop", "shopId", null, null);
        super.onDestroy();
    }

    /**
     * Retry handler for the network-error and load-failure pages; it reloads from page 1 only when
     * a connection is present, and otherwise just shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isConnected(GoldShopActivity.this)) {
                page = 1;
                requestShopList(true, false);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * After login completes, the list is reloaded from page 1, replacing the current records.
     */
    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        if (event != null) {
            page = 1;
            requestShopList(true, false);
        }
    }

    @Subscribe
    public void onEventMainThread(EventFlagMessage event) {
        if (event != null) {
            // The event text is matched against shopId. Only the first matching record has
            // isConcern set to 1 or 0 from enabled, followed by a single-item refresh.
            for (int i=0;i<records.size();i++) {
                if (event.text.equals(records.get(i).shopId)) {
                    records.get(i).isConcern = event.enabled ? 1 : 0;
                    wrapperAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Sends a follow request for the shop id. position is the item index captured at click time,
     * and on success that record is marked as followed and redrawn.
     */
    private void focusShop(final long id, final int position) {
        ShopSessionPresenter presenter = new ShopSessionPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showRes(R.string.focus_stall_success);
                records.get(position).isConcern = 1;
                wrapperAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                GoldShopActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });
        presenter.loadShop(id);
    }
}
