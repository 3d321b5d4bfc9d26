/*
 * Shows one category's products in a pull-to-refresh staggered grid inside a HomeFragment2 parent.
 * It first pages through curated pick products and then, once those run out, through the in-stock
 * goods list. Both loaders append into one items list that the wrapped adapter draws below a
 * header that doubles as the empty-state message. onCreate reads the category from the arguments
 * and createView inflates the binding; initView then wires the adapters and scroll listeners, so
 * it needs both to have run. The pickFinished flag and the two page counters decide which source
 * the next load uses, and reloadAll resets them. Event bus events, registered in onFirstStart,
 * trigger reloads, scroll-to-top and redraws.
 */
package com.draletia.vvic.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import model.SearchResultItem;

import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.base.BaseModuleFragment;
import com.lorlavik.module.base.eventbus.GoodsReloadEvent;
import com.lorlavik.module.base.eventbus.ScrollToTopEvent;
import com.lorlavik.module.base.eventbus.ListRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.databinding.FragmentHomeGoodsSsListBinding;
import com.draletia.vvic.databinding.HeadSsListEmptyBinding;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.DivideViewEntity;
import com.draletia.vvic.entity.GoodsInStockEntity;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.entity.PickProductsEntity;
import com.draletia.vvic.fragment.HomeFragment2;
import com.draletia.vvic.mvp.presenter.GoodsInStockPresenter2;
import com.draletia.vvic.mvp.presenter.PickProductsPresenter;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import app.spacing.GridSpacingDecoration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryGoodsFragment extends BaseModuleFragment implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {
    private FragmentHomeGoodsSsListBinding binding;
    private HeadSsListEmptyBinding emptyBinding;
    private HeaderFooterAdapter wrapperAdapter;
    private HomeGoodsAdapter goodsAdapter;
    private RecyclerView recyclerView;
    private HomeEntity.CategoryStyle categoryStyle;
    /**
     * The adapter gets this same list, so every add or clear here changes what it draws once it is
     * notified.
     */
    private final List<SearchResultItem> items = new ArrayList<>();
    /**
     * These hold the next page to request from each source. Each advances only after a non-empty
     * page that is not the last, and reloadAll sets both back to 1.
     */
    private int pickPage = 1;
    private int goodsPage = 1;
    private String pickTraceId; // 精选商品的 traceId
    private String goodsTraceId; // 商品列表的 traceId
    private HomeFragment2 homeFragment;

    /**
     * Stores the category under the "category_style" key that onCreate reads back, so fragments
     * must be created here for categoryStyle to be set.
     */
    public static CategoryGoodsFragment newInstance(HomeEntity.CategoryStyle categoryStyle) {
        CategoryGoodsFragment fragment = new CategoryGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_style", categoryStyle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // The cast requires the parent to be a HomeFragment2. Its scroll listeners, recommend
        // helper and filter presenter are used throughout, and loadPickList checks this field to
        // skip loading before initView has run.
        homeFragment = (HomeFragment2) requireParentFragment();

        binding.goodsList.setOnRefreshListener(this);
        recyclerView = binding.goodsList.getRefreshableView();

        // 初始化 Header 为空状态
        emptyBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.head_ss_list_empty,
                recyclerView,
                false
        );
        // The header stays in the list at all times; its text becomes visible only when a
        // refreshing pick load returns no records.
        emptyBinding.emptyText.setVisibility(View.GONE);

        // 根据滚动方向更新悬浮栏
        setupFloatingBarScrollListeners();
        recyclerView.addOnScrollListener(homeFragment.homeScrollListener);

        // 配置瀑布流滚动空白刷新
        setupScrollListener();

        goodsAdapter = new HomeGoodsAdapter(context, items, categoryStyle);
        wrapperAdapter = new HeaderFooterAdapter(goodsAdapter);
        wrapperAdapter.addHeader(new HeaderViewHolder(emptyBinding.getRoot()));
        // Favorite actions inside goods cards play the parent's intro animation through
        // refreshFavoriteFeed.
        goodsAdapter.setFeedFavoriteListener(this::refreshFavoriteFeed);
        wrapperAdapter.setClickListener(this);

        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // With gap handling off, the layout manager does not move items to close column gaps
            // by itself; the idle listener from setupScrollListener re-assigns spans near the top
            // instead.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }

        int marginSize8 = DensityUtils.dpToPx(context, 8);
        int count = recyclerView.getItemDecorationCount();
        for (int i = 0; i < count; i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        // Spacing is 8dp converted to pixels, with the column count taken from the pull list and
        // the wrapper's header count, which includes the empty-state header added above.
        recyclerView.addItemDecoration(
                new GridSpacingDecoration(marginSize8, 0, marginSize8, binding.goodsList.getGridNum(), wrapperAdapter.getHeaderCount())
        );

        recyclerView.setAdapter(wrapperAdapter);

        // With a null list nothing is appended, so this only notifies the adapter to draw the
        // header over an empty list.
        addItems(null);

        binding.stateView.showSkeletonOnView(binding.stateView, R.layout.skeleton_home_pro_goods_layout);
        binding.stateView.hideSkeleton();
        // On each resume the observer nudges the list by one pixel, as onLifecycleEvent shows.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onLifecycleEvent(source, event));
    }

    /**
     * 配置瀑布流滚动监听，判断状态来刷新瀑布流
     */

    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当滚动完全停止时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 检查是否在接近顶部
                    if (recyclerView.computeVerticalScrollOffset() <= DensityUtils.dpToPx(context, 300)) {
                        // Spans are invalidated only when the list comes to rest within 300dp of
                        // the top. That makes the staggered layout recompute its columns and close
                        // gaps left while gap handling is off.
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                            // 调用重置布局的方法
                            staggeredLayoutManager.invalidateSpanAssignments();
                        }
                    }
                }
            }
        });
    }

    /**
     * 刷新瀑布流
     */
    private void refreshFavoriteFeed() {
        // Runs when goodsAdapter reports a favorite action and replays the parent's recommend
        // intro animation.
        homeFragment.recommendHelper.playIntroAnimation();
    }


    private void onLifecycleEvent(@NonNull LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME.equals(event)) {
            // When the list can move, a one-pixel scroll makes it call onScrolled on its
            // listeners, including the parent's. A dy of 1 is under the 2px threshold of the
            // floating bar listener, so the bar is left as it is.
            recyclerView.scrollBy(0, 1);
        }
    }

    // 滚动到顶部（带生命周期安全检查）
    private void scrollToTop() {
        // A scroll request that arrives while the view is not resumed is dropped, not queued.
        if (getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            recyclerView.scrollToPosition(0);
        }
    }

    private void setupFloatingBarScrollListeners(){
        // The parent's recommend helper listener is added first, so it gets each scroll before the
        // direction listener below.
        recyclerView.addOnScrollListener(homeFragment.recommendHelper.scrollListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                final int threshold = 2; // 有效滚动距离，单位px
                // Small moves are ignored: a dy of 1 or -2 changes nothing, a dy of 5 passes 1 and
                // a dy of -3 passes 2.
                if (Math.abs(dy) > threshold) { // 只有当滚动距离大于阈值时才考虑方向
                    if (dy > 0) {
                        // 向下滚动
                        homeFragment.updateFloatingBarVisibility(1);
                    } else {
                        // 向上滚动
                        homeFragment.updateFloatingBarVisibility(2);
                    }
                }
            }
        });

    }

    private void addItems(List<? extends SearchResultItem> list) {
        // Null or empty lists are skipped, but the whole adapter is notified in every case, which
        // is why callers pass null just to redraw.
        if (EmptyCheckUtils.isListNotEmpty(list)) {
            items.addAll(list);
        }
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * 下拉刷新和上拉刷新的回调
     *
     * @param refreshView 容器View
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Both calls pass refresh as false, so this appends the next page of the current source
        // without clearing: picks until pickFinished is set, goods after.
        if (!pickFinished) {
            loadPickList(false, false);
        } else {
            loadGoodsList(false, false);
        }
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    public View createView() {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_goods_ss_list, container, false);
        return binding.getRoot();
    }

    /**
     * Set once the last pick page or an empty pick page arrives. From then on onRefresh loads
     * goods instead of picks, until reloadAll clears it.
     */
    private boolean pickFinished = false;

    public void loadPickList(boolean refresh, boolean loadMore) {
        // homeFragment is null until initView runs, and the request below reads the parent's
        // filter presenter.
        if (homeFragment == null) return;
        // 获取商品列表
        PickProductsPresenter pickProductsPresenter = new PickProductsPresenter((MainActivity) getActivity(), new ResultCallback<PickProductsEntity>() {
            @Override
            public void onError(ApiError2 e) {
            }

            @Override
            public void onSuccess(PickProductsEntity entity) {
                // A missing body or a missing pickItems leaves all state unchanged, and no
                // finishLoad call is made on that path.
                if (entity == null || entity.pickItems == null) return;
                emptyBinding.emptyText.setVisibility(View.GONE);
                binding.goodsList.setScrollLoadEnabled(true);
                PickProductsEntity.Info pickItems = entity.pickItems;
                if (EmptyCheckUtils.isListNotEmpty(pickItems.recordList)) {
                    assignRequestIds(pickItems.recordList);
                    // The page counter moves on only while pages remain. With pageCount 3, pages 1
                    // and 2 raise pickPage to 2 and then 3, and page 3 sets pickFinished instead.
                    if (pickPage < pickItems.pageCount) {
                        pickPage++;
                        binding.goodsList.finishLoad(true, true);
                    } else {
                        pickFinished = true;
                        binding.goodsList.finishLoad(true, true);
                        // 精选已加载完，继续加载后续商品
                        if (refresh) {
                            // On a refresh the last pick page is followed at once by asking the
                            // pull list to load more, with pickFinished already true.
                            binding.goodsList.onLoadMore();
                        }
                    }
                    // A refreshed page replaces the list: this response's trace id is kept for
                    // later pick pages, and items and clicked state are cleared before the append
                    // below, which would be lost if the order were reversed.
                    if (refresh) {
                        pickTraceId = entity.traceId;
                        items.clear();
                        wrapperAdapter.clearClicked();
                    }
                    addItems(pickItems.recordList);
                } else {
                    pickFinished = true;
                    // A refresh with no picks shows the empty-state text over a cleared list;
                    // either way the list is then asked to load more.
                    if (refresh) {
                        items.clear();
                        emptyBinding.emptyText.setVisibility(View.VISIBLE);
                        addItems(null);
                    } else {
                        binding.goodsList.finishLoad(true, true);
                    }
                    // 精选已加载完，继续加载后续商品
                    binding.goodsList.onLoadMore();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!loadMore) {
                    if (refresh) {
                        binding.stateView.hideLoading();
                    }
                } else {
                    binding.goodsList.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (refresh && !loadMore) {
                    binding.stateView.showLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideEmptyView();
                }
            }
        });
        // Sort type and suffix are joined into one string. Every filter value comes from the
        // parent's filter presenter, so its current selection applies to each pick page.
        String sort=homeFragment.filterPresenter.getSortType() + homeFragment.filterPresenter.getSortSuffix();
        // pickTraceId is sent with every pick request but changes only on a refresh, so later
        // pages send the first page's trace id.
        pickProductsPresenter.loadPickProducts(pickPage, categoryStyle.code, categoryStyle.name,sort, homeFragment.filterPresenter.priceMin, homeFragment.filterPresenter.priceMax, homeFragment.filterPresenter.getMarketValues(), homeFragment.filterPresenter.getStatusValues(), pickTraceId,homeFragment.filterPresenter.getPopupSelection());
    }

    // 获取商品列表
    public void loadGoodsList(boolean refresh, boolean loadMore) {
        GoodsInStockPresenter2 goodsInStockPresenter = new GoodsInStockPresenter2((MainActivity) getActivity(), new ResultCallback<GoodsInStockEntity>() {
            @Override
            public void onError(ApiError2 e) {
                // Errors only go to the list footer. Items and goodsPage stay as they were, so the
                // next load asks for the same page again.
                binding.goodsList.setLoadException(e.getErrorMsg());
            }

            @Override
            public void onSuccess(GoodsInStockEntity result) {
                if (result == null) return;
                binding.goodsList.setScrollLoadEnabled(true);
                // Unlike the pick trace id, this one is replaced by every response and sent with
                // the next request.
                goodsTraceId = result.traceId;
                if (EmptyCheckUtils.isListNotEmpty(result.recordList)) {
                    assignRequestIds(result.recordList);
                    // On the first goods page a divider item with cardType 101 is appended before
                    // the records. onItemClicked ignores it because it is neither product type.
                    if (goodsPage == 1) {
                        // 给第一个商品加分割线
                        DivideViewEntity decorateLine = new DivideViewEntity();
                        decorateLine.cardType = 101;
                        items.add(decorateLine);
                    }
                    // finishLoad gets true while more pages remain and false on the last or an
                    // empty page. With pageCount 2, page 1 raises goodsPage to 2 and page 2 passes
                    // false.
                    if (goodsPage < result.pageCount) {
                        goodsPage++;
                        binding.goodsList.finishLoad(true, true);
                    } else {
                        binding.goodsList.finishLoad(false, true);
                    }
                } else {
                    binding.goodsList.finishLoad(false, true);
                }
                addItems(result.recordList);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.goodsList.refresh();
            }

            @Override
            public void hideLoading() {
            }
        });
        // Page size is fixed at 20 with the "default" sort and empty filters. Only the page, trace
        // id and category code and name vary between requests.
        goodsInStockPresenter.requestGoodsInStockPage(
                goodsPage,
                20,
                "default", //排序条件
                0,
                "",
                "",
                "",
                goodsTraceId,
                0,
                false,
                new HashMap<>(),
                categoryStyle.code,
                categoryStyle.name,
                "");
    }

    public void reloadAll() {
        // Resets paging for both sources and reloads picks as a refresh, so current items stay on
        // screen until the first pick page clears them. goodsTraceId is kept, so the next goods
        // request still sends the last one received.
        pickFinished = false;
        pickPage = 1;
        goodsPage = 1;
        loadPickList(true, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从参数中获取 categoryStyle
        Bundle args = getArguments();
        if (args != null) {
            // categoryStyle is read by the adapter, both requests and click tracking, so it must
            // be present here.
            categoryStyle = (HomeEntity.CategoryStyle) args.getSerializable("category_style");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onFirstStart. The check avoids unregistering a subscriber
        // that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(GoodsReloadEvent event) {
        // Any GoodsReloadEvent restarts both sources from page 1.
        reloadAll();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        addItems(null);
    }

    @Override
    public void onItemClicked(int position) {
        // Only pick and base product items are tracked. Each sends its exposure data, then a
        // segment string whose request and expose parts are empty when assignRequestIds has not
        // set them.
        SearchResultItem item = items.get(position);
        if (item instanceof PickProductsEntity.Item) {
            PickProductsEntity.Item item1 = (PickProductsEntity.Item) item;
            AnalyticsTracker.trackEvent(item1.sensorData.exposureData);
            String trackInfo = MinerixSegments.buildParams(
                    !TextUtils.isEmpty(item1.requestNo) ? "request_no=" + item1.requestNo : "",
                    !TextUtils.isEmpty(item1.exposeNo) ? "expose_no=" + item1.exposeNo : "",
                    "district=curated_supply",
                    "tab=" + categoryStyle.name);
            ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_item", item1.id, null, trackInfo);
        } else if (item instanceof BaseProductEntity) {
            BaseProductEntity item1 = (BaseProductEntity) item;
            AnalyticsTracker.trackEvent(item1.sensorData.exposureData);
            String trackInfo = MinerixSegments.buildParams(
                    !TextUtils.isEmpty(item1.requestNo) ? "request_no=" + item1.requestNo : "",
                    !TextUtils.isEmpty(item1.exposeNo) ? "expose_no=" + item1.exposeNo : "",
                    "district=curated_supply",
                    "tab=" + categoryStyle.name);
            ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_item", item1.id, null, trackInfo);
        }
    }

    /**
     * 给列表中的精选和商品都赋了同样的requestNo和exposeNo
     *
     * @param list 一次请求数据集合
     */
    public void assignRequestIds(List<? extends SearchResultItem> list) {
        // One id per response is built from the prefix plus System.nanoTime. It is written as both
        // requestNo and exposeNo of every pick or base product in the list, so items from one page
        // share it, and other item types are left untouched.
        String requestNo = ScreenMetrics.REQUEST_PREFIX + System.nanoTime();
        if (EmptyCheckUtils.isListNotEmpty(list)) {
            for (SearchResultItem item : list) {
                if (item instanceof PickProductsEntity.Item) {
                    PickProductsEntity.Item item1 = (PickProductsEntity.Item) item;
                    item1.requestNo = requestNo;
                    item1.exposeNo = requestNo;
                } else if (item instanceof BaseProductEntity) {
                    BaseProductEntity item1 = (BaseProductEntity) item;
                    item1.requestNo = requestNo;
                    item1.exposeNo = requestNo;
                }
            }
        }
    }

    @Override
    public void onFirstStart() {
        // The guard keeps a repeated first start from registering twice, and onDestroy
        // unregisters. The first pick page then loads as a refresh.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadPickList(true, false);
    }

    @Subscribe
    public void onEventMainThread(ScrollToTopEvent event) {
        // Ignored unless the view is resumed, as scrollToTop checks.
        scrollToTop();
    }

    @Subscribe
    public void onEventMainThread(ListRefreshEvent event) {
        // Redraws every row without changing the data.
        wrapperAdapter.notifyDataSetChanged();
    }
}
