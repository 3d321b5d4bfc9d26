/*
 * Shows a grid feed inside a pull-to-refresh coordinator layout: first stall groups, then hot
 * items, with a tab row that follows and drives the scroll position. initData sets up the app bar,
 * recycler and tabs, then requestHome loads the home data into stallList and itemList, which the
 * adapter shares by reference. Scroll loading calls requestHotItems for further hot pages, and
 * EventBus messages patch follow and favorite flags in place. Scrolling picks the tab from the
 * first visible row, and tapping a tab scrolls to its section. tabScrolling blocks the
 * scroll-based sync until the user drags again.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshCoordinatorLayout;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.module.base.eventbus.EventFlagMessage;
import com.lorlavik.module.base.eventbus.EventStringFlag;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.NewUserZoneAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.BaseStallEntity;
import com.draletia.vvic.entity.NewUserZoneHomeEntity;
import com.draletia.vvic.entity.NewUserZoneHotItemListEntity;
import com.draletia.vvic.mvp.presenter.NewUserZoneHomePresenter;
import com.draletia.vvic.mvp.presenter.NewUserZoneHotPresenter;
import com.draletia.vvic.ui.view.NewUserZoneTabView;

import appbar.AppBarStates;
import app.constants.ScreenMetrics;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人商城
 *
 */
@Deprecated
@Route(path = "/app/NewUserZoneActivity")
@BiPage(biPageName = "high_quality_recommend_index")
public class NewUserZoneActivity extends AppModuleActivity implements
        OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener,
        PullToRefreshCoordinatorLayout.OnRefreshListener {

    @Bind(R.id.toolbar)
    Toolbar mToolBar;
    @Bind(R.id.pcl_new_user_zone)
    PullToRefreshCoordinatorLayout mNewUserZonePCL;
    @Bind(R.id.appbar_Layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.tv_new_user_zone_title)
    TextView mNewUserZoneTitleTv;
    @Bind(R.id.tv_new_user_zone_title2)
    TextView mNewUserZoneTitle2Tv;
    @Bind(R.id.hsv_zone_tab)
    HorizontalScrollView mZoneTabHSV;
    /**
     * Index order here fixes the mapping from tab index to tab id: index 0 is TAB_SELECT and index
     * 4 is TAB_HOT, so index = id - 1 throughout this class.
     */
    @Bind({R.id.tab_select, R.id.tab_delivery,
            R.id.tab_refund, R.id.tab_produce, R.id.tab_hot})
    List<NewUserZoneTabView> mTabViewList;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * Kept so that a new home or hot request can cancel the one still in flight before starting.
     */
    private AsyncSubscription homeRequest;
    private AsyncSubscription hotItemRequest;

    /**
     * Holds the next hot page to request. requestHome sets it to 2 when the home response already
     * carries a non-empty first page, and requestHotItems raises it while it is below totalPage.
     */
    private int page = 1; // 热销接口页码集
    /**
     * Fixed layout height of the grid, read in initRecycler. The header state view is resized to
     * it to show empty or error content, and to 0 to collapse it.
     */
    private int originalHeight = 0;
    /**
     * 选中tab的下标，从0开始
     */
    private int selectedTab = 0;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    /**
     * A header row inside the list, separate from the full-screen mVVICStateView, used for empty,
     * failure and network-error content below the app bar.
     */
    private VVICStateView stateView;

    /**
     * Each group becomes a title-divider entry, then its stalls, then an ending-more entry; see
     * setStallData. Both lists are handed to the adapter, so they are only cleared and refilled,
     * never reassigned.
     */
    private List<NewUserZoneHomeEntity.NewUserZoneStallEntity> stallList = new ArrayList<>();
    /**
     * When filled, starts with one title-divider entry followed by the hot items.
     */
    private List<NewUserZoneHomeEntity.NewUserZoneItemEntity> itemList   = new ArrayList<>();
    private HeaderFooterAdapter wrapperAdapter;
    private NewUserZoneAdapter  adapter;

    /**
     * Set by a tab tap so the scroll it triggers does not reselect tabs from onScrolled. Cleared
     * when the user starts dragging.
     */
    private boolean tabScrolling = false;

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; both onEventMainThread handlers depend on this
        // registration.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this)
                .titleBar(mToolBar)
                .statusBarDarkFont(false)
                .init();

        // initRecycler must run before any request is made, because the callbacks use
        // wrapperAdapter, stateView and recyclerView, which it creates.
        initAppBar();

        mNewUserZonePCL.setPullRefreshEnabled(true);
        mNewUserZonePCL.setLoadingColor(Color.WHITE);
        initRecycler();
        initTabs();

        mNewUserZonePCL.setOnRefreshListener(this);

        // First load: showLoading true and isRefresh false select the full-screen state view and,
        // on error, the retry views.
        requestHome(true, false);
    }

    @Override
    protected int initTitleBar() {
        return -1;
    }

    /** 加载更多热销商品 */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The grid's scroll-to-end loading arrives here, not in onLoadMore, so every further hot
        // page is fetched through this call.
        requestHotItems();
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    protected void initView() {
        // Views must be bound here before initData reads any @Bind field.
        setContentView(R.layout.activity_new_user_zone);
        ButterKnife.bind(this);
    }

    public void initTabs() {
        // Scales a 20-unit margin from a 750-unit-wide design to the screen width: on a 1080px
        // screen, 1080 * 20 / 750 = 28.8, which the cast truncates to 28.
        int margin = (int) (ScreenMetrics.screenWidth * 20f / 750f);

        for (int i = 0; i < mTabViewList.size(); i++) {
            NewUserZoneTabView tabView = mTabViewList.get(i);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;

            // The index stored as tag is what onTabClick reads back as the tab index.
            tabView.setTag(i);
            tabView.setOnClickListener((View view) -> this.onTabClick(view));
        }
    }

    @OnClick({R.id.iv_left})
    public void onClickAction(View view) {
        switch (view.getId()) {
        case R.id.iv_left:
            finish();
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventFlagMessage event) {
        // event.text carries a shop id. The first stall with a matching shopId gets its isFollowed
        // flag updated. Stall rows sit right after the headers, so adapter position is i plus the
        // header count.
        if (event == null) return;
        if (EmptyCheckUtils.isEmpty(stallList)) return;

        for (int i = 0; i < stallList.size(); i++) {
            if (event.text.equals(String.valueOf(stallList.get(i).shopId))) {
                stallList.get(i).isFollowed = event.enabled ? 1 : 0;
                wrapperAdapter.notifyItemChanged(i + wrapperAdapter.getHeaderCount());
                break;
            }
        }
    }

    /** 下拉刷新首页数据 */
    @Override
    public void onRefresh() {
        // A pull-down refresh is refused while offline, or while the grid is still loading a hot
        // page, so the two requests never overlap. The pull indicator is completed before each
        // early return so it does not stay spinning.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mNewUserZonePCL.onRefreshComplete();
            ToastUtils.showMessage("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshGridView.isLoadingMore()) {
            mNewUserZonePCL.onRefreshComplete();
            ToastUtils.showMessageRes(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }
        requestHome(true, true);
    }

    @Subscribe
    public void onEventMainThread(EventStringFlag event) {
        if (event == null) return;
        if (EmptyCheckUtils.isEmpty(itemList)) return;
        // Items follow all stall rows. With 1 header and 10 stall entries, itemList index 3 is
        // adapter position 3 + 10 + 1 = 14.
        int size = stallList == null ? 0 : stallList.size();
        for (int i = 0; i < itemList.size(); i++) {
            if (event.text.equals(String.valueOf(itemList.get(i).id))) {
                itemList.get(i).is_favorited = event.flag;
                // header + stall + position
                wrapperAdapter.notifyItemChanged(i + size + wrapperAdapter.getHeaderCount());
                break;
            }
        }
    }

    /**
     * showLoading and isRefresh pick the UI path: (true, false) is the first load or a retry, and
     * (true, true) is a pull refresh. Each call cancels the previous home request.
     */
    private void requestHome(boolean showLoading, boolean isRefresh) {
        if (homeRequest != null) homeRequest.cancel();
        NewUserZoneHomePresenter presenter = new NewUserZoneHomePresenter(this,
                new ResultCallback<NewUserZoneHomeEntity>() {
                    @Override
                    public void onSuccess(NewUserZoneHomeEntity result) {
                        // A successful response collapses the header state view, so no leftover
                        // empty or error content stays above the feed.
                        refreshViewChanged(0);
                        if (null != result) {
                            wrapperAdapter.clearClicked();
                            if (!TextUtils.isEmpty(result.title)) {
                                mNewUserZoneTitleTv.setText(result.title);
                            }
                            if (!TextUtils.isEmpty(result.descrition)) {
                                mNewUserZoneTitle2Tv.setText(result.descrition);
                            }
                            // Both lists are rebuilt here before the single notifyDataSetChanged
                            // below, so the adapter never sees a half-updated mix.
                            setStallData(result.shopList);

                            setHotItemData(result.hotItem);
                            NewUserZoneHomeEntity.HotItemBean hotItem = result.hotItem;
                            if (hotItem != null && EmptyCheckUtils.isNotEmpty(hotItem.list)) {
                                // The home response holds the first hot page, so paging continues
                                // from 2. If that list is empty, page keeps its current value.
                                page = 2; // only 1st page
                            }
                            mPullToRefreshGridView.onLoadFinished(true, true);
                            wrapperAdapter.notifyDataSetChanged();
                            // 每次刷新向上刷新
                            recyclerView.scrollToPosition(0);

                            // 刷新成功后重新选中tab
                            if (isRefresh && showLoading) {
                                // tab is a 1-based id. The first stall entry is the divider of the
                                // first group, so a first group with id 2 selects index 1. With no
                                // stalls but some items, TAB_HOT gives index 4. With both lists
                                // empty, tab stays 1 and index 0 is selected.
                                int tab = 1;
                                if (EmptyCheckUtils.isNotEmpty(stallList)) {
                                    tab = stallList.get(0)._id_;
                                } else if (EmptyCheckUtils.isNotEmpty(itemList)) {
                                    tab = TAB_HOT; // 5
                                }
                                selectTab(tab - 1);
                            }
                        } else {
                            // A null body is shown as the empty layout in the header row, restored
                            // to its full height.
                            refreshViewChanged(originalHeight);
                            fillEmptyView();
                            wrapperAdapter.notifyDataSetChanged();
                            mPullToRefreshGridView.onLoadFinished(false, false);
                        }
                    }

                    @Override
                    public void onError(ApiError2 apiError) {
                        // On a first load, the header row shows a retry view and both lists are
                        // emptied. On a pull refresh the current content stays and only the error
                        // message is shown.
                        if (!isRefresh) {
                            if (showLoading) {
                                refreshViewChanged(originalHeight);
                                // This one error code selects the network-error view; every other
                                // code gets the generic load-failure view.
                                if (apiError.getErrorCode() == -50005) {
                                    fillNetworkError(new RetryListener());
                                } else {
                                    fillLoadFailure(new RetryListener());
                                }
                                stallList.clear();
                                itemList.clear();
                                wrapperAdapter.notifyDataSetChanged();
                            }
                            mPullToRefreshGridView.onLoadFinished(false, false);
                        } else {
                            mPullToRefreshGridView.setLoadException(apiError.getErrorMsg());
                            ToastUtils.showMessage(apiError.getErrorMsg());
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // The full-screen loading view is used only for the first load. A pull refresh
                // uses the pull indicator, which showLoading stops.
                if (showLoading && !isRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                // For a pull refresh this completes the pull indicator. For a first load it clears
                // the full-screen state view set up in hideLoading.
                if (!isRefresh) {
                    if (showLoading) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mNewUserZonePCL.onRefreshComplete();
                }
            }
        });
        // The handle is stored so the next requestHome, including a retry, can cancel this
        // request.
        homeRequest = presenter.loadNewUserZone();
    }

    /**
     * Requests the current page and appends the results to itemList. Each call cancels any earlier
     * hot request.
     */
    private void requestHotItems() { // 请求商品
        if (null != hotItemRequest) {
            hotItemRequest.cancel();
        }
        NewUserZoneHotPresenter presenter = new NewUserZoneHotPresenter(this,
                new ResultCallback<NewUserZoneHotItemListEntity>() {
                    @Override
                    public void onSuccess(NewUserZoneHotItemListEntity result) {
                        if (result != null) {
                            // Adds the hot divider only when nothing was loaded yet; normally
                            // setHotItemData has already added it from the home response.
                            if (page == 1 && EmptyCheckUtils.isEmpty(itemList)) {
                                addHotDivider(result);
                            }

                            // With page 2 and totalPage 3, page becomes 3 and the first branch
                            // runs. With page 3 and totalPage 3, page stays 3 and the other branch
                            // runs.
                            if (page < result.totalPage) {
                                page++;
                                mPullToRefreshGridView.onLoadFinished(true, true);
                            } else {
                                mPullToRefreshGridView.onLoadFinished(false, true);
                            }

                            // Taken before addAll, so it marks where the new rows begin. With 12
                            // stall entries, 6 items and 1 header, insertion starts at adapter
                            // position 19.
                            int startPosition = stallList.size() + itemList.size();

                            if (EmptyCheckUtils.isNotEmpty(result.list)) {

                                // Runs before the items join itemList, so entities without a
                                // requestNo are stamped with requestNo and exposeNo before the
                                // adapter sees them.
                                trackRequest(result.list);

                                itemList.addAll(result.list);
                                wrapperAdapter.notifyItemRangeInserted(
                                        wrapperAdapter.getHeaderCount() + startPosition,
                                        result.list.size());
                            }
                        } else {
                            // A null page only turns into the empty view when it is the first page
                            // and there are no stalls to show.
                            if (page == 1 && EmptyCheckUtils.isEmpty(stallList)) {
                                refreshViewChanged(originalHeight);
                                fillEmptyView();
                                wrapperAdapter.notifyDataSetChanged();
                                mPullToRefreshGridView.onLoadFinished(false, false);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError2 apiError) {
                        mPullToRefreshGridView.setLoadException(apiError.getErrorMsg());
                    }
                },
                new LoadingListener() {
                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void showLoading() {
                        // The grid's loading state is reset whenever this request reports through
                        // showLoading.
                        mPullToRefreshGridView.reset();
                    }
                });
        hotItemRequest = presenter.loadNewUserZoneHotItems(5, page, "");
    }

    /**
     * Takes a position counted after the headers. It returns true once the position is past all
     * stall entries and items exist. With 8 stall entries and 4 items, position 5 gives false and
     * 8 gives true. No upper bound is checked, so 20 also gives true.
     */
    private boolean isItemPosition(int position) {
        int stallCount = stallList == null ? 0 : stallList.size();
        int itemCount = itemList == null ? 0 : itemList.size();

        if (stallCount > 0) {
            if (position < stallCount) {
                return false;
            } else if (itemCount > 0) {
                return true;
            }
        } else if (itemCount > 0) {
            return true;
        }
        return false;
    }

    /**
     * Skips work when the tab is already selected. onScrolled calls this on every scroll step, so
     * without the check each step would restart the smooth tab-row scroll.
     */
    private void selectTab(int tab) {
        if (tab == selectedTab) return;
        switchTab(selectedTab, tab);
    }

    /**
     * Each index is bounds-checked on its own: the old tab is deselected if in range, and the new
     * one is selected and recorded only if in range.
     */
    private void switchTab(int oldTab, int tab) {
        if (oldTab >= 0 && oldTab < mTabViewList.size()) {
            mTabViewList.get(oldTab).setSelect(false);
        }
        if (tab >= 0 && tab < mTabViewList.size()) {
            mTabViewList.get(tab).setSelect(true);
            // scroll into view
            scrollTabIntoView(tab);
            this.selectedTab = tab;
        }
    }

    private void initAppBar() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNewUserZoneTitleTv.getLayoutParams();
        // Pushes the title below the status bar, because ImmersionBar lays the content under it.
        // The cached height is used when known; otherwise it is measured.
        layoutParams.topMargin = ScreenMetrics.statusBarHeight > 0
                ? ScreenMetrics.statusBarHeight : AppUtils.getStatusBarHeight(this);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStates() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, float offset) {
                // Fades both titles linearly as the bar collapses, from opaque at offset 0 to
                // transparent at 0.4. For example, offset 0.1 gives (0.4 - 0.1) / 0.4 = 0.75.
                if (offset <= 0f) {
                    mNewUserZoneTitleTv.setAlpha(1f);
                    mNewUserZoneTitle2Tv.setAlpha(1f);
                } else if (offset < 0.4f) {
                    float alpha = (0.4f - offset) / 0.4f;
                    mNewUserZoneTitleTv.setAlpha(alpha);
                    mNewUserZoneTitle2Tv.setAlpha(alpha);
                } else {
                    mNewUserZoneTitleTv.setAlpha(0f);
                    mNewUserZoneTitle2Tv.setAlpha(0f);
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStates.CollapseState state, int offset) {
            }
        });
    }

    private void initRecycler() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPullToRefreshGridView.getLayoutParams();
        originalHeight = layoutParams.height; // 写死的高度

        // The header starts 1px tall, so it stays out of sight until refreshViewChanged gives it a
        // real height.
        stateView = new VVICStateView(this, null);
        stateView.setLayoutParams(new RecyclerView.LayoutParams(layoutParams.width, 1));
        stateView.setEmptyViewLayout(R.layout.m_physical_common_empty_layout);

        recyclerView = mPullToRefreshGridView.getRefreshableView();
        mPullToRefreshGridView.setOnRefreshListener(this);

        adapter = new NewUserZoneAdapter(this, stallList, itemList);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        // Only adds the state header when the wrapper has none, so exactly one header row exists.
        if (wrapperAdapter.getHeaderCount() <= 0) {
            wrapperAdapter.addHeader(new HeaderViewHolder(stateView));
        }

        // set RecyclerView
        layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Stall rows, dividers, ending entries and headers get span 2; only plain hot
                    // items get span 1. With 1 header and 6 stall entries: position 0 gives offset
                    // -1, which falls in the stall branch, so 2; position 7 is itemList[0], the
                    // divider, so 2; position 8 is an item, so 1.
                    int offset = position - wrapperAdapter.getHeaderCount();

                    int stallCount = stallList.size();
                    int itemCount = itemList.size();

                    if (stallCount > 0) {
                        if (offset < stallCount) {
                            return 2; // stall
                        }
                        if (itemCount > 0) {
                            NewUserZoneHomeEntity.NewUserZoneItemEntity entity = itemList.get(offset - stallCount);
                            if (entity._isTitleDivider_) {
                                return 2; // divider
                            }
                            return 1; // item
                        }
                    } else if (itemCount > 0 && offset >= 0) {
                        NewUserZoneHomeEntity.NewUserZoneItemEntity entity = itemList.get(offset);
                        if (entity._isTitleDivider_) {
                            return 2; // divider
                        }
                        return 1; // item
                    }
                    // Reached for headers when there are no stalls, and for any position when both
                    // lists are empty.
                    return 2;
                }
            });
        }
        recyclerView.setAdapter(wrapperAdapter);
        mPullToRefreshGridView.setScrollLoadEnabled(true);

        wrapperAdapter.setClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // The adapter's shadow holder is released as soon as any scroll begins, whether a
                // drag or a programmatic settle.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.releaseShadowHolder();
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // A real drag hands tab syncing back to onScrolled after a tab-tap scroll has
                    // suppressed it.
                    tabScrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (layoutManager == null || tabScrolling) return;

                // Headers give negative values here. A negative position skips both branches, so
                // scrolling through the header keeps the current tab.
                int position = layoutManager.findFirstVisibleItemPosition() - wrapperAdapter.getHeaderCount();
                // 商品直接选中热销
                if (isItemPosition(position)) {
                    selectTab(TAB_HOT - 1);
                } else if (position >= 0 && EmptyCheckUtils.isNotEmpty(stallList)) {
                    // 商户选中
                    NewUserZoneHomeEntity.NewUserZoneStallEntity entity = stallList.get(position);
                    // setStallData copies the group id onto every entry of a group, dividers and
                    // ending entries included, so any row in a group selects that group's tab.
                    int tab = entity._id_ - 1; // range of id is [1,4]
                    selectTab(tab);
                }
            }
        });

    }

    /**
     * 1-based tab ids that match the stall group ids. The tab index used by mTabViewList and
     * selectTab is the id minus 1.
     */
    public static final int TAB_SELECT = 1; // 精选
    public static final int TAB_DELIVERY = 2; // 急发货
    public static final int TAB_REFUND = 3; // 退货包运
    public static final int TAB_PRODUCE = 4; // 源头工厂
    public static final int TAB_HOT = 5; // 热销货源

    @SensorsDataInstrumented
    private void onTabClick(View view) {
        if (view.getTag() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int tab = (Integer) view.getTag();
        selectTab(tab);
        // scroll to target tab
        tabScrolling = true;
        mAppBarLayout.setExpanded(false, true);
        scrollToTab(tab);

        MinerixTracking.trackExposureWithIndexAndSegment(this,
                "c_tab",
                NewUserZoneAllKindActivity.getTabName(tab + 1),
                null,
                NewUserZoneAllKindActivity.getTabName(tab + 1)
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void scrollToTab(int tab) {
        if (layoutManager == null) {
            return;
        }
        // If the first visible row is already the target section's divider, the list is left where
        // it is.
        int position = layoutManager.findFirstVisibleItemPosition() - wrapperAdapter.getHeaderCount();
        // 商品直接选中热销
        if (isItemPosition(position)) {
            position -= stallList.size();
            if (position >= 0 && position < itemList.size()) {
                NewUserZoneHomeEntity.NewUserZoneItemEntity entity = itemList.get(position);
                if (entity._isTitleDivider_ && TAB_HOT == tab + 1) {
                    return;
                }
            }
        } else if (position >= 0 && position < stallList.size()) {
            // 商户选中
            NewUserZoneHomeEntity.NewUserZoneStallEntity entity = stallList.get(position);
            if (entity._isTitleDivider_ && entity._id_ == tab + 1) {
                return;
            }
        }

        int stallCount = stallList.size();

        // Ids below TAB_HOT are stall groups. The first entry with a matching id is the group's
        // divider, because setStallData adds it first, so the section header lands at the top.
        if (tab + 1 < TAB_HOT) { // 商户
            for (int i = 0; i < stallCount; i++) {
                if (stallList.get(i)._id_ == tab + 1) {
                    int offset = i + wrapperAdapter.getHeaderCount();
                    recyclerView.scrollToPosition(offset);
                    // scrollToPositionWithOffset with 0 aligns the row to the top edge;
                    // scrollToPosition alone only brings it into view.
                    layoutManager.scrollToPositionWithOffset(offset, 0);

                    break;
                }
            }
        } else { // 宝贝
            if (EmptyCheckUtils.isNotEmpty(itemList)) {
                // The hot section starts right after all stall entries, at its divider: header
                // count plus stall count.
                int offset = stallCount + wrapperAdapter.getHeaderCount();
                recyclerView.scrollToPosition(offset);
                layoutManager.scrollToPositionWithOffset(offset, 0);
            }
        }
    }

    // 选中的tab保持到中间位置
    private void scrollTabIntoView(int tab) {
        // Centers the tab in the strip. With a 1080 screen, a 200-wide tab and left 900: offset =
        // (1080 - 200) / 2 = 440, so it scrolls to x = 460.
        NewUserZoneTabView tabView = mTabViewList.get(tab);
        int offset = (ScreenMetrics.screenWidth - tabView.getWidth()) / 2;
        int x = tabView.getLeft() - offset;
        mZoneTabHSV.smoothScrollTo(x, 0);
    }

    @Override
    public void onItemClicked(int position) {
        // position is used directly as an index into stall entries and then items; no header count
        // is subtracted here. The click is reported through ListExposureReporter with the entity's
        // request and exposure numbers.
        if (isItemPosition(position)) { //item
            int itemIndex = position - stallList.size();
            if (itemIndex < 0 || itemIndex >= itemList.size()) return;
            NewUserZoneHomeEntity.NewUserZoneItemEntity entity = itemList.get(itemIndex);
            if (entity._isTitleDivider_) return;

            if (null != entity.ad_detail) {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_ad_materialid", entity.ad_detail.getMaterialId(),
                        IndexUtils.makeIndexPair(itemIndex - 1), // because of divider view
                        MinerixSegments.build("request_no=" + entity.requestNo,
                                "expose_no=" + entity.exposeNo,
                                "item_id=" + entity.id,
                                "ad_id=" + entity.ad_detail.adId,
                                "ad=" + entity.ad_detail.ad_exposure_detail,
                                "tab=" + NewUserZoneAllKindActivity.getTabName(TAB_HOT)
                        )
                );
            } else {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this,
                        "e_item",
                        entity.id,
                        IndexUtils.makeIndexPair(itemIndex - 1), // because of divider view
                        MinerixSegments.build(
                                "request_no=" + entity.requestNo,
                                "expose_no=" + entity.exposeNo,
                                "tab=" + NewUserZoneAllKindActivity.getTabName(TAB_HOT)
                        )
                );
            }
        } else { /* stall */
            if (position >= stallList.size()) return;
            NewUserZoneHomeEntity.NewUserZoneStallEntity entity = stallList.get(position);
            // Divider and ending-more entries are structural rows, so clicks on them report
            // nothing.
            if (entity._isTitleDivider_ || entity._isEndingMore_) return;

            if (null != entity.adDetail) {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this,
                        "e_ad_materialid",
                        entity.adDetail.getMaterialId(),
                        IndexUtils.makeIndexPair(entity._position_),
                        MinerixSegments.build(
                                "request_no=" + entity.requestNo,
                                "expose_no=" + entity.exposeNo,
                                "shop_id=" + entity.shopId,
                                "ad_id=" + entity.adDetail.adId,
                                "ad=" + entity.adDetail.ad_exposure_detail,
                                "tab=" + NewUserZoneAllKindActivity.getTabName(entity._id_)
                        )
                );
                // Every nested item of an ad stall is also reported, indexed by a pair made from
                // the stall's _position_ + 1 and the item's index inside the stall.
                if (EmptyCheckUtils.isNotEmpty(entity.items)) {
                    for (int i = 0; i < entity.items.size(); i++) {
                        BaseStallEntity.BaseStallItemBean item = entity.items.get(i);
                        ListExposureReporter.trackActivityExposureWithIndexAndSegment(this,
                                "e_ad_materialid",
                                item.adDetail.getMaterialId(),
                                IndexUtils.makeIndexPairFrom(entity._position_ + 1, i),
                                MinerixSegments.build(
                                        "request_no=" + entity.requestNo,
                                        "expose_no=" + entity.exposeNo,
                                        "item_id=" + item.itemId,
                                        "ad_id=" + item.adDetail.adId,
                                        "ad=" + item.adDetail.ad_exposure_detail,
                                        "tab=" + NewUserZoneAllKindActivity.getTabName(entity._id_)
                                )
                        );
                    }
                }
            } else {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this,
                        "e_shop",
                        String.valueOf(entity.shopId),
                        IndexUtils.makeIndexPair(entity._position_), // stall index
                        MinerixSegments.build("request_no=" + entity.requestNo,
                                "expose_no=" + entity.exposeNo,
                                "tab=" + NewUserZoneAllKindActivity.getTabName(entity._id_)
                        )
                );
                if (EmptyCheckUtils.isNotEmpty(entity.items)) {
                    for (int i = 0; i < entity.items.size(); i++) {
                        ListExposureReporter.trackActivityExposureWithIndexAndSegment(this,
                                "e_item",
                                entity.items.get(i).itemId,
                                IndexUtils.makeIndexPairFrom(entity._position_ + 1, i), // 嵌套集合
                                MinerixSegments.build("request_no=" + entity.requestNo,
                                        "expose_no=" + entity.exposeNo,
                                        "tab=" + NewUserZoneAllKindActivity.getTabName(entity._id_)
                                )
                        );
                    }
                }
            }
        }
    }

    private void trackRequest(List<? extends BaseProductEntity> list) {

        // The caller must pass a non-empty list, since the first entity supplies the request
        // number. When that number is empty, one is built from the prefix and System.nanoTime()
        // and stamped on every entity, with exposeNo set to requestNo followed by the entity id.
        String uniqueKey = list.get(0).requestNo;
        boolean needCreate = TextUtils.isEmpty(uniqueKey);
        if (needCreate) {
            uniqueKey = ScreenMetrics.requestIdPrefix + System.nanoTime();
        }

        StringBuilder itemList = new StringBuilder();
        StringBuilder adItemList = new StringBuilder();

        for (BaseProductEntity entity : list) {
            if (needCreate) {
                entity.requestNo = uniqueKey;
                entity.exposeNo = entity.requestNo + entity.id;
            }

            itemList.append(entity.eventStr).append(",");

            // Only ad types 2 and 3 add their exposure detail to the ad list; all entities add
            // eventStr to the item list.
            if (entity.ad_detail != null &&
                    (entity.ad_detail.adsType == 2 || entity.ad_detail.adsType == 3)) {
                adItemList.append(entity.ad_detail.ad_exposure_detail).append(",");
            }
        }

        // Drops the trailing separator, so "a,b," becomes "a,b". An empty builder is left empty.
        if (itemList.toString().endsWith(",")) {
            itemList.deleteCharAt(itemList.length() - 1);
        }
        if (adItemList.toString().endsWith(",")) {
            adItemList.deleteCharAt(adItemList.length() - 1);
        }

        MinerixTracking.trackExposureWithIndexAndSegment(this,
                "c_request",
                null,
                null,
                MinerixSegments.build(
                        "tab=" + NewUserZoneAllKindActivity.getTabName(TAB_HOT), //5: 热销货源
                        "request_no=" + uniqueKey,
                        "ad_item_list=" + adItemList.toString(),
                        "item_list=" + itemList.toString()
                )
        );
    }

    /**
     * A null bean adds nothing. Otherwise one title-divider entry is appended to itemList,
     * carrying the section's title, description, background and dialog texts.
     */
    private void addHotDivider(NewUserZoneHomeEntity.HotItemBean entity) {
        if (null == entity) {
            return;
        }
        NewUserZoneHomeEntity.NewUserZoneItemEntity item = new NewUserZoneHomeEntity.NewUserZoneItemEntity();
        item._isTitleDivider_ = true;
        item.title = entity.title;
        item._descrition_ = entity.descrition;
        item._bgUrl_ = entity.bgUrl;
        item._dialogTitle_ = entity.dialogTitle;
        item._dialogDescrition_ = entity.dialogDescrition;
        itemList.add(item);
    }

    private void setHotItemData(NewUserZoneHomeEntity.HotItemBean entity) {
        // itemList is cleared even when entity is null, so a response without hot data leaves it
        // empty.
        itemList.clear();
        if (null != entity) {
            addHotDivider(entity);

            if (EmptyCheckUtils.isNotEmpty(entity.list)) {
                trackRequest(entity.list);

                itemList.addAll(entity.list);
            }
        }
    }

    private void setStallData(List<NewUserZoneHomeEntity.StallListBean> stallEntities) {
        // Each group with entries becomes a divider, its stalls and an ending entry; groups with
        // an empty list are skipped entirely. For example, group id 2 with 3 stalls adds 5
        // entries: divider(2), three stalls with _id_ 2 and _position_ 0..2, then ending(2).
        stallList.clear();
        if (EmptyCheckUtils.isNotEmpty(stallEntities)) {
            for (NewUserZoneHomeEntity.StallListBean entity : stallEntities) {
                if (EmptyCheckUtils.isEmpty(entity.list)) continue;
                NewUserZoneHomeEntity.NewUserZoneStallEntity child = new NewUserZoneHomeEntity.NewUserZoneStallEntity();
                child._isTitleDivider_ = true;
                child._id_ = entity.id;
                child._title_ = entity.title;
                child._descrition_ = entity.descrition;
                child._bgUrl_ = entity.bgUrl;
                child._dialogTitle_ = entity.dialogTitle;
                child._dialogDescrition_ = entity.dialogDescrition;
                stallList.add(child);
                for (int i = 0; i < entity.list.size(); i++) {
                    NewUserZoneHomeEntity.NewUserZoneStallEntity bean = entity.list.get(i);
                    bean._id_ = entity.id;
                    bean._position_ = i;
                }
                stallList.addAll(entity.list);
                child = new NewUserZoneHomeEntity.NewUserZoneStallEntity();
                child._isEndingMore_ = true;
                child._id_ = entity.id;
                stallList.add(child);
            }
        }
    }

    /**
     * A retry is sent as a first load only when the network is available; otherwise only the toast
     * is shown.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(NewUserZoneActivity.this)) {
                requestHome(true, false);
            } else {
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Resizes the header state view: 0 collapses it, and originalHeight opens it for empty or
     * error content.
     */
    private void refreshViewChanged(int height) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) stateView.getLayoutParams();
        layoutParams.height = height;
        stateView.setLayoutParams(layoutParams);
    }

    private void fillNetworkError(RetryListener retry) {
        stateView.showNetworkError(retry);
    }

    private void fillLoadFailure(RetryListener retry) {
        stateView.showLoadFailureDefault(retry);
    }

    private void fillEmptyView() {
        stateView.showEmptyView(NewUserZoneActivity::initEmptyView);
    }

    /**
     * Adjusts the shared empty layout for this screen: content centered, no top margin on the
     * image, this screen's icon and text, and text at 16dp.
     */
    private static void initEmptyView(View emptyLayout) {
        ((LinearLayout) emptyLayout).setGravity(Gravity.CENTER);
        ImageView iv = emptyLayout.findViewById(R.id.iv);
        ((LinearLayout.LayoutParams) iv.getLayoutParams()).topMargin = 0;
        iv.setImageResource(R.drawable.ic_data_empty);
        TextView tv = emptyLayout.findViewById(R.id.tv_empty);
        tv.setText(R.string.m_physical_data_empty);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

}
