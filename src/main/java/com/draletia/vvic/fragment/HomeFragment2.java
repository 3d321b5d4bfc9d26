/*
 * Builds the home tab: a collapsing header with banners, quick entrances, a search-word carousel
 * and category navigation, above a ViewPager2 whose pages follow tabItems. initView creates the
 * controllers and hands each of them this fragment; banners, quickEntrances and appBarOffset are
 * public fields filled here before the controllers' update calls. initData first shows the cached
 * HomeMainInfoEntity for the current market and then asks for fresh data. Each successful load is
 * cached, and then applyMainInfo refills the shared lists and rebuilds tabItems as the recommend
 * placeholder, then the navigation categories, then the industrial belts. Pull-to-refresh reloads
 * only the main info, while a city change and the first-launch IntroduceEvent also reload the
 * recommend feed.
 */
package com.draletia.vvic.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.base.BaseFragment;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.module.base.eventbus.GoodsReloadEvent;
import com.lorlavik.module.base.eventbus.IntroduceEvent;
import com.lorlavik.module.base.eventbus.ScrollToRecommendEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.SearchActivity;
import com.draletia.vvic.activity.home.BannerController;
import com.draletia.vvic.activity.home.CategoryController;
import com.draletia.vvic.activity.home.HomeDataSource;
import com.draletia.vvic.activity.home.HomeFilterManager;
import com.draletia.vvic.activity.home.HomeScrollAnimator;
import com.draletia.vvic.activity.home.QuickEntranceController;
import com.draletia.vvic.adapter.HomeFragmentAdapter;
import com.draletia.vvic.adapter.SearchWordBannerAdapter;
import com.draletia.vvic.databinding.FragmentHomeProBinding;
import com.draletia.vvic.entity.CityListEntity;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.entity.HomeMainInfoEntity;
import com.draletia.vvic.helper.HomeInfoCache;
import com.draletia.vvic.mvp.presenter.HomeMainInfoPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页（MainActivity 的 TAB_HOME）：顶部 banner、快捷入口、分类导航，下方 ViewPager2 第 0 页为推荐信息流
 * (activity.home.HomeFragment)，其余页为分类商品 (CategoryGoodsFragment) 和产业带 (IndustrialFragment)。
 */
public class HomeFragment2 extends BaseFragment implements HomeDataSource {
    /**
     * 第 0 页（推荐）在 tab 列表中的占位
     */
    private static final String HOME_TAB = "home";

    /**
     * Set in initView; the methods that callers outside the view lifecycle can reach
     * (updateFloatingBarVisibility, onCityChanged) check it for null first.
     */
    public FragmentHomeProBinding binding;
    /**
     * Final lists that keep their identity across reloads: applyMainInfo clears and refills them
     * in place, and onError tests whether they are empty to decide whether anything is on screen.
     */
    public final List<HomeEntity.Banner> banners = new ArrayList<>();
    public final List<HomeEntity.QuickEntrance> quickEntrances = new ArrayList<>();
    public HomeFilterManager filterPresenter;
    public HomeScrollAnimator recommendHelper;
    public QuickEntranceController entrancePresenter;
    /**
     * AppBar 已向上滚动的距离（px），BannerController 据此判断 banner 是否可见
     */
    public int appBarOffset;

    private BannerController bannerController;
    private CategoryController categoryController;
    private HomeFragmentAdapter pagerAdapter;
    private HomeInfoCache infoCache;
    private final List<Object> tabItems = new ArrayList<>();
    /**
     * The last state applied to frameTwo, in updateFloatingBarVisibility's terms; it starts at 2
     * (shown), so the first upward scroll changes nothing and the first downward scroll hides the
     * bar.
     */
    private int floatingBarState = 2;

    /**
     * 信息流滚动方向：向下滚动隐藏悬浮栏，向上滚动显示
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Only a move of more than 2 px counts: dy = 3 gives state 1 (hide), dy = -3 gives 2
            // (show), and dy = 2 or -1 changes nothing.
            if (Math.abs(dy) > 2) {
                updateFloatingBarVisibility(dy > 0 ? 1 : 2);
            }
        }
    };

    /**
     * 分类商品页使用同一个监听
     */
    public final RecyclerView.OnScrollListener homeScrollListener = scrollListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_pro;
    }

    @Override
    public void initView() {
        // The layout is already inflated in rootView and is only bound here; every later method
        // reaches its views through this binding.
        binding = DataBindingUtil.bind(rootView);
        infoCache = new HomeInfoCache(context);
        binding.recyclerTwo.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.recyclerThree.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        // onCreateView 中 view 的生命周期已存在，BannerController 在此注册自动轮播
        bannerController = new BannerController(context, this);
        recommendHelper = new HomeScrollAnimator(context, this);
        entrancePresenter = new QuickEntranceController(context, this);
        categoryController = new CategoryController(context, this);
        // A category picked in the navigation or in its popup goes to onCategorySelected, which
        // either switches to its page or appends a new one.
        categoryController.setSelectListener(this::onCategorySelected);
        filterPresenter = new HomeFilterManager(context, this);
        // 筛选条件变化后，分类商品页全部从第一页重新加载
        filterPresenter.setFilterChangeListener(() -> EventBus.getDefault().post(new GoodsReloadEvent()));

        // Until applyMainInfo rebuilds it, tabItems holds only this placeholder, so before main
        // info arrives the list has one entry.
        tabItems.add(HOME_TAB);
        pagerAdapter = new HomeFragmentAdapter(this, this);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position indexes tabItems directly, so the list and the adapter's pages must
                // stay in the same order; an entry is the String placeholder, a CategoryStyle or
                // an industrial entry.
                Object item = tabItems.get(position);
                // 排序筛选只作用于分类商品页
                binding.layoutSix.setVisibility(item instanceof HomeEntity.CategoryStyle ? View.VISIBLE : View.GONE);
                // Only a category page updates the navigation; selecting the recommend page or an
                // industrial page leaves the navigation selection as it was.
                if (item instanceof HomeEntity.CategoryStyle) {
                    categoryController.setSelectedStyle((HomeEntity.CategoryStyle) item);
                    categoryController.scrollToCategory((HomeEntity.CategoryStyle) item);
                }
            }
        });

        // The cast picks the OnOffsetChangedListener overload for the method reference, since
        // addOnOffsetChangedListener also accepts the base listener type.
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        // Pull-to-refresh calls loadMainInfo alone, so the recommend feed is not reloaded.
        binding.refreshLayout.setOnRefreshListener(this::loadMainInfo);
        // Assumes the host is MainActivity; the cast throws in any other activity.
        binding.layoutTwo.setOnClickListener(v -> ((MainActivity) getActivity()).openSiteSelect());
        // 首次启动时 MainActivity 选好城市后发出 IntroduceEvent，此时再加载该城市的首页
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView, so the bus no longer holds this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 首次启动选定城市后加载首页信息和推荐流
     */
    @Subscribe
    public void onEventMainThread(IntroduceEvent e) {
        binding.textOne.setText(MarketSettings.getMarketName());
        reloadCity();
    }

    /**
     * 重新加载当前城市的首页信息和推荐流
     */
    private void reloadCity() {
        loadMainInfo();
        // The recommend page is reloaded only when the adapter has already created it and it is
        // attached.
        if (pagerAdapter.homeFragment != null && pagerAdapter.homeFragment.isAdded()) {
            pagerAdapter.homeFragment.reloadData();
        }
    }

    @Override
    public void initData() {
        binding.textOne.setText(MarketSettings.getMarketName());
        // 先显示缓存的首页信息，再请求最新数据
        HomeMainInfoEntity cached = infoCache.loadInfo(MarketSettings.getMarketId());
        if (cached != null) {
            applyMainInfo(cached);
        }
        loadMainInfo();
    }

    private void loadMainInfo() {
        // The context is cast to BaseActivity, so the host must be one; the loading listener does
        // nothing, so this request shows no loading state of its own.
        new HomeMainInfoPresenter((BaseActivity) context, new ResultCallback<HomeMainInfoEntity>() {
            @Override
            public void onSuccess(HomeMainInfoEntity info) {
                binding.refreshLayout.onRefreshComplete();
                binding.stateView.hideNetworkError();
                binding.stateView.hideLoadFailureView();
                // The fresh info is cached before it is applied, so the next initData can show it
                // at once.
                infoCache.saveInfo(info, MarketSettings.getMarketId());
                applyMainInfo(info);
            }

            @Override
            public void onError(ApiError2 error) {
                binding.refreshLayout.onRefreshComplete();
                // 已有内容时保留原内容，没有内容时显示错误页
                if (!banners.isEmpty() || !quickEntrances.isEmpty()) {
                    return;
                }
                // -50005 gets the network-error view with retry; any other code gets the generic
                // failure view.
                if (error.getErrorCode() == -50005) {
                    binding.stateView.showNetworkError(new RetryListener());
                } else {
                    binding.stateView.showLoadFailureDefault(new RetryListener());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        }).loadHomeMainInfo();
    }

    private void applyMainInfo(HomeMainInfoEntity info) {
        // A null info leaves every list, tab and view as it was.
        if (info == null) {
            return;
        }
        // Cleared even when the new list is empty, so a response with no banners removes the old
        // ones before updateBanners runs.
        banners.clear();
        if (EmptyCheckUtils.isListNotEmpty(info.bannerList)) {
            banners.addAll(info.bannerList);
        }
        bannerController.updateBanners();

        quickEntrances.clear();
        if (EmptyCheckUtils.isListNotEmpty(info.entranceList)) {
            quickEntrances.addAll(info.entranceList);
        }
        entrancePresenter.refresh();

        // 搜索框轮播推荐搜索词，点击带着该词进入商品搜索
        if (EmptyCheckUtils.isListNotEmpty(info.recSearchWord)) {
            // A new adapter is built on each load; when recSearchWord is empty, the previous
            // carousel stays as it was.
            SearchWordBannerAdapter wordAdapter = new SearchWordBannerAdapter(context, info.recSearchWord);
            wordAdapter.setItemClickListener(new SearchWordBannerAdapter.SearchWordListener() {
                @Override
                public void onItemShown(int position, HomeEntity.RecSearchWord item) {
                }

                @Override
                public void onItemClicked(int position, HomeEntity.RecSearchWord item) {
                    SearchActivity.startWithTabAndWord(context, SearchActivity.TAB_PRODUCT, item);
                }
            });
            binding.textBannerTwo.setAdapter(wordAdapter);
        }

        categoryController.setData(info.pickData);

        // tab：推荐页 + 分类导航 + 产业带
        tabItems.clear();
        // Rebuilt from scratch, so a category appended earlier by onCategorySelected is dropped on
        // every reload; for example, 3 navigation categories and 2 belts give 6 pages.
        tabItems.add(HOME_TAB);
        if (info.pickData != null && EmptyCheckUtils.isListNotEmpty(info.pickData.navigationList)) {
            tabItems.addAll(info.pickData.navigationList);
        }
        if (info.nationalData != null && EmptyCheckUtils.isListNotEmpty(info.nationalData.industrials)) {
            tabItems.addAll(info.nationalData.industrials);
        }
        // A full notify, since any number of tabs may have moved or changed.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 导航或分类弹窗选中分类后切到对应的分类商品页，弹窗里不在导航中的分类追加为新页
     */
    private void onCategorySelected(HomeEntity.CategoryStyle style) {
        // indexOf uses equals, so a popup category counts as present only if it equals an entry
        // from navigationList; otherwise it becomes the last page, e.g. with 6 tabs it lands at
        // index 6.
        int index = tabItems.indexOf(style);
        if (index < 0) {
            tabItems.add(style);
            pagerAdapter.notifyDataSetChanged();
            index = tabItems.size() - 1;
        }
        // false switches pages without the scroll animation.
        binding.viewPager.setCurrentItem(index, false);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // offset is 0 when the header is expanded and negative once it scrolls up, so its absolute
        // value is the distance scrolled.
        appBarOffset = Math.abs(offset);
        int maxDistance = appBarLayout.getTotalScrollRange();
        // maxDistance > 0 stops a header that cannot scroll from counting as collapsed; with range
        // 0 and offset 0, the second test alone would be true.
        boolean collapsed = maxDistance > 0 && appBarOffset >= maxDistance;
        // 头部完全收起后显示吸顶的分类与排序筛选栏，以及底部首页按钮（点击回到推荐流）
        binding.layoutThree.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setHomeVisibility(collapsed ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * @param state 1：向下滚动，隐藏悬浮栏；2：向上滚动，显示悬浮栏
     */
    public void updateFloatingBarVisibility(int state) {
        // A call with the current state returns early, so repeated scroll events touch the view
        // only when the direction flips.
        if (binding == null || state == floatingBarState) {
            return;
        }
        floatingBarState = state;
        binding.frameTwo.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 切换城市后刷新首页
     */
    public void onCityChanged(CityListEntity.City city) {
        if (binding == null) {
            return;
        }
        // Falls back to the stored market name when the city has no name.
        binding.textOne.setText(TextUtils.isEmpty(city.name) ? MarketSettings.getMarketName() : city.name);
        // Emptying both lists before the reload means a failed reload shows the error page instead
        // of the old city's content.
        banners.clear();
        quickEntrances.clear();
        reloadCity();
    }

    /**
     * 底部首页按钮：推荐信息流滚回到第一条
     */
    public void postRefreshEvent() {
        // The fragment only posts the event; whatever subscribes to ScrollToRecommendEvent does
        // the scrolling.
        EventBus.getDefault().post(new ScrollToRecommendEvent());
    }

    @Override
    public List<Object> getTabItems() {
        // Returns the live list itself, so callers see later changes, and any index they keep can
        // go stale after a reload.
        return tabItems;
    }

    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Both error views are hidden before the retry so that neither stays up under a
            // successful load.
            binding.stateView.hideNetworkError();
            binding.stateView.hideLoadFailureView();
            loadMainInfo();
        }
    }
}
