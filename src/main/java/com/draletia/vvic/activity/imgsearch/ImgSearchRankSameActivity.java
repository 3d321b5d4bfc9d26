/*
 * Shows a paged, staggered grid of products for a rank id passed in through ARouter, and reloads
 * it when the sort tabs, filter menu, retry button or pull-to-refresh fire. initView inflates the
 * layout, binds the views, injects rankId, and builds the adapter chain and tab bar. initData then
 * builds the service list and filter menu and issues the first fetch. Every load goes through
 * fetchItems, which creates a presenter per call and reads the current sort and filter state from
 * the tab bar and filter menu. Its callbacks update the shared page counter and items list, then
 * notify the wrapping adapter.
 */
package com.draletia.vvic.activity.imgsearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.analytics.AnalyticsTracker;
import app.spacing.GridSpacingDecoration;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.imgsearch.adapter.ImgSearchRankSameAdapter;
import com.draletia.vvic.activity.lookingSame.LookingSameFilterMenu;
import com.draletia.vvic.activity.lookingSame.LookingSameTabBarNewBusiness;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.base.FilterMenu;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ImgSearchRankSameEntity;
import com.draletia.vvic.entity.NewStyleFilterEntity;
import com.draletia.vvic.mvp.presenter.ImgSearchRankSamePresenter;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ImgSearchRankSameActivity")
public class ImgSearchRankSameActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        HeaderFooterAdapter.ItemClickListener {
    /**
     * Fixed labels from which initServiceList builds one unselected service entry each, in this
     * order.
     */
    public static final String[] serviceNames = {"退现", "实拍"};
    private ImgSearchRankSameAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; onSuccess clears or extends it and then
     * notifies the wrapper adapter.
     */
    private List<ImgSearchRankSameEntity.Item> items = new ArrayList<>();
    private List<NewStyleFilterEntity.Service> services = new ArrayList<>();

    /**
     * Next page to request, counted from 1; set back to 1 before every full reload and advanced
     * only in onSuccess while more pages remain.
     */
    private int page = 1;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshStaggeredGridView mRefreshView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.layout_filter_menu)
    FilterMenuLayout mFilterMenuLayout;
    @Bind(R.id.ll_tab_layout)
    View mTabLayout;

    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapperAdapter;

    private LookingSameTabBarNewBusiness tabBarBusiness;
    private LookingSameFilterMenu filterBusiness;

    /**
     * Filled from the launching intent's "rankId" extra by ARouter injection in initView, and sent
     * with every search request.
     */
    @Autowired
    String rankId;

    /**
     * Marks the tab bar's filter entry as selected; callers pass whether the filter panel is
     * showing, so the highlight follows the panel.
     */
    private void setTabBarEnabled(boolean enabled) {
        tabBarBusiness.setFilterSelected(enabled);
    }

    /**
     * isReset means the list is replaced and scrolled to the top on success; together with
     * isLoadMore it decides which loading and error views the callbacks touch.
     */
    private void fetchItems(final boolean isReset, final boolean isLoadMore) {
        ImgSearchRankSamePresenter presenter = new ImgSearchRankSamePresenter(this,
                new ResultCallback<ImgSearchRankSameEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        if (isReset && !isLoadMore) {
                            // Error code -50005 gets the network-error view; any other code gets
                            // the generic failure view, and both offer a retry.
                            if (error.getErrorCode() == -50005) {
                                mVVICStateView.showNetworkError(new RetryClickListener());
                            } else {
                                mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                            }
                        } else {
                            // Other loads keep the current list on screen and show the error
                            // message inline in the refresh view.
                            mRefreshView.setLoadException(error.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(ImgSearchRankSameEntity result) {
                        mRefreshView.setScrollLoadEnabled(true);
                        if (result != null) {
                            // Example: page 1 with pageCount 3 becomes page 2, and the refresh
                            // view is told more data can load; once page has reached 3, the next
                            // success reports that there is no more.
                            if (page < result.pageCount) {
                                page++;
                                mRefreshView.finishLoad(true, true);
                            } else {
                                mRefreshView.finishLoad(false, true);
                            }
                            // The page counter has already been advanced above, so a reset here
                            // only empties the rows and moves back to the top.
                            if (isReset) {
                                recyclerView.scrollToPosition(0);
                                items.clear();
                            }
                            if (EmptyCheckUtils.isListNotEmpty(result.recordList)) {
                                items.addAll(result.recordList);
                            }
                            // The wrapper is notified because it is the adapter attached to the
                            // RecyclerView.
                            wrapperAdapter.notifyDataSetChanged();
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (isReset && !isLoadMore) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!isLoadMore) {
                    if (isReset) {
                        mVVICStateView.hideLoading();
                    } else {
                        mRefreshView.resetState();
                    }
                } else {
                    mRefreshView.refresh();
                }
            }
        });
        // Requests 20 items per page. The sort, filter and credit flags are read at call time, so
        // a tab or filter change followed by resetAndFetch sends the new state.
        presenter.searchImgRankSame(page, 20, rankId,
                tabBarBusiness.buildSortParam(),
                tabBarBusiness.isSpotOnly(),
                tabBarBusiness.isStrengthOn(),
                tabBarBusiness.isSpOn(),
                filterBusiness.isSfChecked(),
                tabBarBusiness.getCreditParams(),
                tabBarBusiness.isPickItemFirst());
    }

    /**
     * Appends to services without clearing it, so each call adds another copy of every label.
     */
    private void initServiceList() {
        for (String serviceName : serviceNames) {
            NewStyleFilterEntity.Service service = new NewStyleFilterEntity.Service();
            service.isSelect = false;
            service.serviceName = serviceName;
            services.add(service);
        }
    }

    /**
     * The filter menu is created only when the layout has a content view; its choose listener
     * keeps the tab bar highlight in step and reloads from page 1.
     */
    private void initFilterMenu() {
        if (mFilterMenuLayout.getContentView() != null) {
            filterBusiness = new LookingSameFilterMenu(this, mFilterMenuLayout);
            filterBusiness.setChooseFilterListener(new FilterMenu.ChooseFilterListener() {
                @Override
                public void onFilterChosen() {
                    setTabBarEnabled(filterBusiness.isFilterShowing());
                    resetAndFetch();
                }
            });
            setTabBarEnabled(filterBusiness.isFilterShowing());
        }
        filterBusiness.setBsHidden(true);
    }

    /**
     * Shared entry point for a full reload from page 1 after a sort or filter change.
     */
    private void resetAndFetch() {
        page = 1;
        fetchItems(true, false);
    }

    @Override
    protected void initData() {
        initServiceList();
        initFilterMenu();
        // Runs after initFilterMenu because fetchItems reads filterBusiness.isSfChecked().
        fetchItems(true, false);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("同款商品");
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        fetchItems(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        page = 1;
        fetchItems(true, true);
    }

    @Override
    protected void initView() {
        // The layout must be inflated before ButterKnife.bind, and the adapters and tab bar below
        // depend on the bound views.
        setContentView(R.layout.activity_img_search_rank_same);
        ButterKnife.bind(this);
        // Injects rankId from the intent, and it has to be in place before any fetch sends it.
        ARouter.getInstance().inject(this);

        recyclerView = mRefreshView.getRefreshableView();
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setPullRefreshEnabled(true);
        adapter = new ImgSearchRankSameAdapter(this, items);
        // The item adapter is wrapped, and both the RecyclerView and the click listener work
        // through the wrapper.
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        tabBarBusiness = new LookingSameTabBarNewBusiness(this, mTabLayout, true);
        tabBarBusiness.setTabSwitchClickListener(new TabSwitchHandler());

        // 8dp converted to pixels and used as both the horizontal and vertical item spacing for
        // the grid's column count.
        int space = DensityUtils.dp2px(this, 8.0F);
        recyclerView.addItemDecoration(new GridSpacingDecoration(space, space, 0,
                mRefreshView.getGridNum(), wrapperAdapter.getHeaderCount()) {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        // Gap strategy 0 is StaggeredGridLayoutManager.GAP_HANDLING_NONE, so the manager does not
        // move items on its own to close gaps.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setGapStrategy(0);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops with the first fully visible item at position 1 in either
                // of the first two columns, span assignments are invalidated so the top of the
                // grid is laid out again. The array is sized by the grid's column count, or 2 if
                // the refresh view is null.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int[] lastPositions = new int[mRefreshView != null ? mRefreshView.getGridNum() : 2];
                    if (layoutManager != null) {
                        layoutManager.findFirstCompletelyVisibleItemPositions(lastPositions);
                        if (lastPositions[0] == 1 || lastPositions[1] == 1) {
                            layoutManager.invalidateSpanAssignments();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        wrapperAdapter.setClickListener(this);
    }

    @Override
    public void onItemClicked(int position) {
        // Out-of-range positions are ignored. For a valid row, an ad row reports its material id
        // together with the item and ad ids, and any row with sensor data reports its exposure
        // data.
        if (!EmptyCheckUtils.isIndexOutOfBounds(items, position)) {
            BaseProductEntity entity = items.get(position);
            if (entity.ad_detail != null) {
                String dimension = MinerixSegments.buildParams(
                        "item_id=" + entity.id,
                        "ad_id=" + entity.ad_detail.adId);
                ListExposureReporter.reportEvent(this, "e_ad_materialid", entity.ad_detail.getMaterialId(),
                        IndexUtils.buildIndex(0, position), dimension);
            }
            //商品曝光
            if (entity.sensorData != null) {
                AnalyticsTracker.trackItemExposure("", entity.sensorData.exposureData);
            }
        }
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Retry reloads from page 1 only when the network is available; otherwise it shows a
            // toast and leaves the error view as it is.
            if (NetworkUtils.isNetworkAvailable(ImgSearchRankSameActivity.this)) {
                page = 1;
                fetchItems(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Receives tab bar events: a sort change reloads from page 1, and tapping the filter entry
     * resets the filter menu.
     */
    public class TabSwitchHandler implements LookingSameTabBarNewBusiness.TabSwitchListener {
        @Override
        public void onSortChanged(int position, int sortType) {
            resetAndFetch();
        }

        @Override
        public void onFilterClicked() {
            filterBusiness.onFilterReset();
        }
    }
}
