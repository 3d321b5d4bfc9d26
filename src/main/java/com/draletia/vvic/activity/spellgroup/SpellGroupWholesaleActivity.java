/*
 * Shows a two-column, pull-to-refresh grid of items that are fetched page by page and can be
 * sorted with four tabs. Every tab event goes through applySort, which resets the page, sets the
 * adapter's display mode and the sort key, and may call loadSpellGroups. That method sends the
 * current pageIndex and sortType to SpellGroupPresenter. Two flags then decide whether the results
 * replace or extend the shared items list, and whether the state view or the pull-to-refresh
 * footer reports progress and errors. Scrolling shows or hides a back-to-top button, and list
 * exposure is reported before load-more and on destroy.
 */
package com.draletia.vvic.activity.spellgroup;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.ScreenMetrics;

import app.shop.SpacingItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.spellgroup.adapter.SpellGroupWholesaleAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SpellGroupTraditionEntity;
import com.draletia.vvic.mvp.presenter.SpellGroupPresenter;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import bi.BiPage;

/**
 * 批发实体团
 */
@BiPage(biPageName = "tradition_index")
public class SpellGroupWholesaleActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener {

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;//下拉刷新
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.list_to_top)
    View mToTopView;
    @Bind(R.id.ll_top_tab)
    LinearLayout mTopTabLayout;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tablayout)
    TabLayout tabLayout; //tablayout
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar_Layout)
    AppBarLayout appBarLayout;

    private RecyclerView recyclerView;
    private SpellGroupWholesaleAdapter adapter;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * The adapter is built over this same list, so items are changed in place and then
     * wrapperAdapter is notified. The list is never replaced with a new one.
     */
    private List<SpellGroupTraditionEntity.Item> items = new ArrayList<>();
    private AsyncSubscription request;
    /**
     * Direction of the price sort. It is only read and written while the price tab (position 2) is
     * handled.
     */
    private boolean ascending;//判断是否是升序
    /**
     * Page sent with the next request. It starts at 1, is reset to 1 by every tab event, and a
     * successful load moves it forward while pages remain.
     */
    private int pageIndex = 1;
    /**
     * Sort key sent to the presenter. Tab events set it to default, up_time-desc, price-asc,
     * price-desc or hot-desc.
     */
    private String sortType = "default";

    public static void start(Context context) {
        Intent intent = new Intent(context, SpellGroupWholesaleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_spell_group_wholesale);
        ButterKnife.bind(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("实体代发");
        return 1;
    }

    @Override
    protected void initData() {
        // initRecyclerView has to run before the select call below, because selecting a tab calls
        // applySort, which uses adapter.
        initTabLayout(); //tablayout
        initRecyclerView();
        mToTopView.setVisibility(View.GONE);
        mToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop(true);
            }
        });
        // The tabs were added unselected, so this selection fires onTabSelected for tab 0 and
        // starts the first load with the default sort.
        tabLayout.getTabAt(0).select();
    }

    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Passing false keeps each tab unselected as it is added, so the first load is left to the
        // explicit select in initData.
        tabLayout.addTab(tabLayout.newTab().setText("综合"), false);
        tabLayout.addTab(tabLayout.newTab().setText("上新"), false);
        // Only the price tab gets a custom view. applySort looks for its iv_icon to show the sort
        // direction.
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView("价格")), false);
        tabLayout.addTab(tabLayout.newTab().setText("销量"), false);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                applySort(tab, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                applySort(tab, 1);
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                applySort(tab, 2);
            }
        });
    }

    /**
     * actionType is 0 for select, 1 for unselect and 2 for reselect. Even an unselect resets
     * pageIndex, sets the display mode to that tab's position and sends a tracking event.
     */
    private void applySort(TabLayout.Tab tab, int actionType) {

        pageIndex = 1;
        adapter.setDisplayMode(tab.getPosition());
        String minerixIndex = "0";
        // minerixIndex starts as "0" and each branch below may overwrite it. For example,
        // unselecting tab 1 still sends "20", while unselecting the price tab sends "0".
        if (tab.getPosition() == 0) {
            sortType = "default";
        } else if (tab.getPosition() == 1) {
            sortType = "up_time-desc";
            minerixIndex = "20";

        } else if (tab.getPosition() == 2) {
            sortType = "price-asc";
            ImageView imageView = tab.getCustomView().findViewById(R.id.iv_icon);
            if (actionType == 0) {
                ascending = true;
                imageView.setImageResource(R.drawable.ic_sort_type_asc);
                minerixIndex = "10";
            } else if (actionType == 1) {
                ascending = false;
                imageView.setImageResource(R.drawable.ic_sort_type_default);
            } else if (actionType == 2) {
                // Reselecting the price tab toggles the direction. From ascending it switches to
                // price-desc with the descending icon; otherwise it switches back to price-asc.
                if (ascending) {
                    ascending = false;
                    sortType = "price-desc";
                    imageView.setImageResource(R.drawable.ic_sort_type_desc);
                    minerixIndex = "11";
                } else {
                    ascending = true;
                    sortType = "price-asc";
                    imageView.setImageResource(R.drawable.ic_sort_type_asc);
                    minerixIndex = "10";
                }
                // A reselect reloads here because the shared load below runs only for actionType
                // 0, so the request is never sent twice.
                loadSpellGroups(true, false);
            }

        } else if (tab.getPosition() == 3) {
            sortType = "hot-desc";
            minerixIndex = "30";

        } else {
            sortType = "default";
        }
        // Only a selection reloads. An unselect just resets state, because the tab being selected
        // makes its own call.
        if (actionType == 0) {
            loadSpellGroups(true, false);
        }
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_sort", minerixIndex, null, "");
    }

    /**
     * dialogEnabled chooses replacing (true) over appending (false). autoLoading sends errors and
     * the loading callbacks to the pull-to-refresh view instead of the state view. The request
     * uses the pageIndex and sortType held when it is sent.
     */
    private void loadSpellGroups(boolean dialogEnabled, boolean autoLoading) {
        request = new SpellGroupPresenter().loadSpellGroupTradition(this, new ResultCallback<SpellGroupTraditionEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                // Errors go to the state view only for a plain replacing load, with a retry
                // button. Refresh and load-more errors are shown on the list through
                // setLoadException.
                if (dialogEnabled && !autoLoading) {
                    // Error code -50005 shows the network-error view. Any other code shows the
                    // generic failure view.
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
            public void onSuccess(SpellGroupTraditionEntity spellGroupTraditionEntity) {
                // A null entity is ignored, so the list and the state views stay as they were.
                if (spellGroupTraditionEntity != null) {
                    List<SpellGroupTraditionEntity.Item> data = spellGroupTraditionEntity.list;
                    if (data != null && data.size() > 0) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // Example: with pageCount 3 and pageIndex 1, pageIndex becomes 2 and
                        // finishLoad gets true as its first argument. Once pageIndex reaches 3, it
                        // gets false.
                        if (pageIndex < spellGroupTraditionEntity.pageCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        if (dialogEnabled) {
                            items.clear();
                            items.addAll(data);
                            wrapperAdapter.notifyDataSetChanged();
                            // Passing false moves the list back to the first item without
                            // expanding the app bar.
                            scrollToTop(false);
                        } else {
                            items.addAll(data);
                            wrapperAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty first page shows the empty view with 暂无数据. An empty later page
                        // only passes false to finishLoad.
                        if (pageIndex == 1) {
                            mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                @Override
                                public void onEmptyViewShown(View emptyView) {
                                    TextView textView = emptyView.findViewById(R.id.tv_empty);
                                    textView.setText("暂无数据");
                                }
                            });
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // For a plain replacing load, hideLoading shows the loading view and hides the
                // network-error, failure and empty views.
                if (dialogEnabled && !autoLoading) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                // For a non-auto load, showLoading hides the state view's loading only when
                // dialogEnabled is set. For an auto load, it calls refresh on the pull-to-refresh
                // view.
                if (!autoLoading) {
                    if (dialogEnabled) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }
        }, pageIndex, sortType);
    }

    private View createTabView(String tabName) {
        // Inflated with no parent. The layout has to contain tv_title, and also iv_icon because
        // applySort reads it.
        View view = LayoutInflater.from(this).inflate(R.layout.tablayout_item_layout, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(tabName);
        return view;
    }


    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests the current pageIndex with autoLoading off and appends the result to items.
        loadSpellGroups(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, or with a load-more already running, refresh is called on the list and
        // a toast is shown instead of a request.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToastRes(R.string.is_scroll_load_refreshing);
        } else {
            // Reports exposure of the current items before the list is reloaded from page 1.
            // Because dialogEnabled is true, the result replaces items.
            ListExposureReporter.reportListExposure(this, items, wrapperAdapter, "e_item", "id",null, null);
            pageIndex = 1;
            loadSpellGroups(true, true);
        }
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        // The cast depends on the GridLayoutManager set in initRecyclerView.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View v = layoutManager.findViewByPosition(firstVisibleItemPosition);
        // If the first visible position has no laid-out view, the button's visibility is left
        // unchanged.
        if (v != null) {
            int itemHeight = v.getHeight();

            int topHeight = layoutManager.getTopDecorationHeight(v);
            // Estimates the scroll distance as full rows above (two items per row, matching the
            // span count of 2) plus the hidden part of the first row. Example: position 6, item
            // height 300, decoration 8 and top -100 give 3*308 + 108 = 1032.
            int scrollY = ((firstVisibleItemPosition / 2) * (itemHeight + topHeight)) + (topHeight - v.getTop());

            // The button appears once the list has scrolled at least one screen height.
            boolean shouldShow = scrollY >= ScreenMetrics.screenHeight;
            if (shouldShow) {
                mToTopView.setVisibility(View.VISIBLE);
            } else {
                mToTopView.setVisibility(View.GONE);
            }
        }
    }

    private void initRecyclerView() {
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);

        adapter = new SpellGroupWholesaleAdapter(this, items);
        // The grid is given the wrapper, so notifyDataSetChanged is called on wrapperAdapter, not
        // on adapter.
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(this, 4.0F), DensityUtils.dp2px(this, 8.0F)));
        recyclerView.setAdapter(wrapperAdapter);
    }

    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Retries with the current pageIndex and sortType as a replacing load. With no network
            // it only shows a toast.
            if (NetworkUtils.isNetworkAvailable(SpellGroupWholesaleActivity.this)) {
                loadSpellGroups(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * 返回滑动到顶部的位置
     */
    private void scrollToTop(boolean state) {
        recyclerView.scrollToPosition(0);
        if (state) {
            // Only the back-to-top button passes true and expands the collapsed app bar. Loads
            // that replace the list pass false.
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Reports exposure of the items still shown before the activity is torn down.
        ListExposureReporter.reportListExposure(this, items, wrapperAdapter, "e_item", "id", null, null);
        super.onDestroy();
    }
}
