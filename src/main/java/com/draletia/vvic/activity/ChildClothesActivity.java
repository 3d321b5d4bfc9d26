/*
 * Shows a filterable, sortable product grid with an auto-advancing banner strip above it, and
 * reports banner and product exposures to analytics. initView builds the views, adapters, filters
 * and banner timer. loadProducts is the one path to the server: it sends the current page, the
 * filter values, sortType and traceId, then either replaces or appends to the shared products
 * list. A reload also rebuilds topBanners and resets exposedBanners. Sort tabs, filter
 * confirmations and retries all start page 1 through reload or an equivalent page reset.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.OnConfirmListener;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.widget.AutoTurnTimer;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.BannerAdapter;
import com.draletia.vvic.adapter.ProductAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityChildClothesBinding;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ChildClothesEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.helper.AgeFilterPopup;
import com.draletia.vvic.helper.ChildCateSelectFilter;
import com.draletia.vvic.helper.ChildMarketFilter;
import com.draletia.vvic.helper.SexSelectPopup;
import com.draletia.vvic.mvp.presenter.ChildClothesPresenter;

import app.analytics.AnalyticsTracker;
import app.spacing.GridSpacingDecoration;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 童装相关的活动
 */
@Route(path = "/app/ChildClothesActivity")
@BiPage(biPageName = "children_clothes")
public class ChildClothesActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, View.OnClickListener, OnConfirmListener, HeaderFooterAdapter.ItemClickListener {

    /**
     * Sort keys are sent to the server as-is and also stored as view tags on the tabs, so onClick
     * can read them back and updateSortTabs can compare them.
     */
    public static final String SORT_DEFAULT = "default";                //综合
    public static final String SORT_UP_TIME = "up_time-desc";           //最新上新
    public static final String SORT_FAV_NUM = "cur_fav_item_num-desc";  //收藏量
    public static final String SORT_UPLOAD_NUM = "cur_upload_num-desc"; //上传量

    //视图
    private ActivityChildClothesBinding binding;
    private RecyclerView recyclerView;

    /**
     * Holds the four sort tab views; updateSortTabs marks as selected the one whose tag equals
     * sortType.
     */
    private List<TextView> tabViews = new ArrayList<>();
    /**
     * Backing list shared with productAdapter; it is cleared on reload and appended to for each
     * loaded page.
     */
    private List<BaseProductEntity> products = new ArrayList<>();


    //筛选
    private ChildMarketFilter marketFilter;
    private ChildCateSelectFilter categoryFilter;
    private SexSelectPopup sexFilter;
    private AgeFilterPopup ageFilter;

    //适配器
    private ProductAdapter productAdapter;
    private HeaderFooterAdapter wrapperAdapter;

    //轮播
    private List<ChildClothesEntity.Banner> topBanners = new ArrayList<>();
    /**
     * Banners already reported in this reload, so each banner is reported at most once until the
     * next reload clears the list.
     */
    private List<ChildClothesEntity.Banner> exposedBanners = new ArrayList<>();
    private BannerAdapter bannerAdapter;
    private AutoTurnTimer turnPager;        //自动轮播器
    /**
     * Advanced by scrollToNextBanner and never wrapped here; exposeCurrentBanner ignores values
     * outside topBanners.
     */
    private int bannerIndex = 0;            //当前轮播的索引

    //间距
    private int itemSpacing;

    //参数
    private String traceId;
    /**
     * Next page to request; reset to 1 before reloads and incremented only after a non-empty page
     * when more pages remain.
     */
    private int page = 1;

    //排序方式：综合/最新/收藏量/上传量
    private String sortType = SORT_DEFAULT;

    /**
     * isReload replaces the list and refreshes banners; isRefresh selects pull-refresh feedback
     * over the full-page state view. The response callback and the loading callback both branch on
     * these two flags.
     */
    private void loadProducts(boolean isReload, boolean isRefresh) {
        final ChildClothesPresenter presenter = new ChildClothesPresenter(this, new ResultCallback<ChildClothesEntity>() {

            @Override
            public void onError(ApiError2 error) {
                // Only a full-page reload shows a full-page error, and -50005 picks the
                // network-error variant. Other loads report the error inline in the grid.
                if (isReload && !isRefresh) {
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(new RetryListener());
                    } else {
                        binding.stateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    binding.staggeredGrid.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(ChildClothesEntity result) {
                // A null result or null items returns without touching any view.
                if (result == null || result.items == null) {
                    return;
                }

                //支持滚动加载
                binding.staggeredGrid.setScrollLoadEnabled(true);

                if (EmptyCheckUtils.isListNotEmpty(result.items.recordList)) {
                    // For example, with pageCount 3 and page 1, page becomes 2 and the grid keeps
                    // scroll loading enabled. When page 3 is loaded, finishLoad(false, true) marks
                    // the end.
                    if (page < result.items.pageCount) {
                        page++;
                        //下一页
                        binding.staggeredGrid.finishLoad(true, true);
                    } else {
                        //已是最后一页
                        binding.staggeredGrid.finishLoad(false, true);
                    }

                    if (isReload) {
                        //traceId仅在重载时记录
                        traceId = result.items.traceId;
                        products.clear();
                        // Clears the wrapper adapter's clicked state together with the product
                        // list, so marks from old items don't carry over to the new data.
                        wrapperAdapter.clearClicked();

                        //轮播
                        exposedBanners.clear(); //清空曝光记录
                        topBanners.clear();     //清空轮播
                        if (EmptyCheckUtils.isListNotEmpty(result.topBanner)) {
                            topBanners.addAll(result.topBanner);
                        }
                        // Refreshing the banners before exposing one lets exposeCurrentBanner find
                        // the new list; bannerIndex itself is not reset here.
                        updateBannerVisibility();
                        //曝光当前轮播项
                        exposeCurrentBanner();
                    }

                    //设置加载到的普通商品数据
                    products.addAll(result.items.recordList);
                    wrapperAdapter.notifyDataSetChanged();
                } else {
                    //底部无更多数据了，提示
                    if (isReload) {
                        // An empty reload clears the old products before showing the empty state,
                        // so stale items don't remain visible behind it.
                        products.clear();
                        wrapperAdapter.notifyDataSetChanged();
                        binding.stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View emptyView) {
                                //适配空数据缺省文字
                                TextView textView = emptyView.findViewById(R.id.tv_empty);
                                textView.setText(R.string.str_no_relevant_data);
                            }
                        });
                    } else {
                        // An empty non-reload page still ends the load with finishLoad(true,
                        // true), which leaves further loading possible.
                        binding.staggeredGrid.finishLoad(true, true);
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (isRefresh) {
                    binding.staggeredGrid.refresh();
                } else {
                    if (isReload) {
                        binding.stateView.hideLoading();
                    }
                }
            }

            @Override
            public void hideLoading() {
                if (isReload && !isRefresh) {
                    binding.stateView.showLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideEmptyView();
                }
            }
        });
        // Fixed page size of 20. The filter getters must already exist, so this may only run after
        // initView has created all four filters.
        presenter.loadPage(page, 20, marketFilter.getExtraValue(), sexFilter.getSelectedValue(), ageFilter.getSelectedValue(), categoryFilter.getExtraValue(), sortType, traceId);
    }

    /**
     * Called on each AutoTurnTimer tick. The PagerSnapHelper-backed strip scrolls to the next
     * index, and that banner is then reported.
     */
    private void scrollToNextBanner() {
        bannerIndex++;
        binding.recyclerView.smoothScrollToPosition(bannerIndex);

        exposeCurrentBanner();
    }

    private void exposeCurrentBanner() {
        // Guards against an empty list and against an index that has moved past the last banner.
        if (bannerIndex < 0 || bannerIndex >= topBanners.size()) {
            return;
        }

        ChildClothesEntity.Banner banner = topBanners.get(bannerIndex);
        // Duplicate check through List.contains, so it depends on Banner's equality.
        if (exposedBanners.contains(banner)) {
            return;
        }
        exposedBanners.add(banner);

        // A banner without sensorData is still marked exposed, but only its goods items are
        // reported.
        if (banner.sensorData != null) {
            //新埋点-轮播图
            AnalyticsTracker.trackEvent(banner.sensorData.exposureData);

            //新版曝光上报
            String params = JsonUtils.toJson2(banner.sensorData.exposureData);
            // The same exposure data goes to two trackers. Here it is serialized with
            // JsonUtils.toJson2, unlike product clicks, which use fastjson with "$" removed.
            MinerixTracking.trackExposureWithIndexAndSegment(this, "c_ad_materialid", banner.materialId, null, params);
        }

        for (ChildClothesEntity.BannerGoods subBanner : banner.itemList) {
            if (subBanner.sensorData != null) {
                //新埋点-轮播图-商品
                AnalyticsTracker.trackEvent(subBanner.sensorData.exposureData);

                //新版曝光上报
                String params = JsonUtils.toJson2(subBanner.sensorData.exposureData);
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_ad_materialid", subBanner.materialId, null, params);
            }
        }
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * 强制重新加载一次
     */
    private void reload() {
        // Resets paging so the reload replaces the list instead of appending page N+1.
        page = 1;
        loadProducts(true, false);
    }

    /**
     * 更新排序状态
     */
    private void updateSortTabs() {
        // Every tab must already carry a tag_position_key tag; an untagged tab would make getTag
        // return null and the equals call throw.
        for (TextView tv : tabViews) {
            //根据tag属性，设置选中状态
            tv.setSelected(tv.getTag(R.id.tag_position_key).equals(sortType));
        }

        // Converts the sort key to the adapter's display mode: upload 2, favourites 3, newest 4,
        // anything else 0.
        int mode;
        if (SORT_UPLOAD_NUM.equals(sortType)) {
            mode = 2;
        } else if (SORT_FAV_NUM.equals(sortType)) {
            mode = 3;
        } else if (SORT_UP_TIME.equals(sortType)) {
            mode = 4;
        } else {
            mode = 0;
        }
        productAdapter.setSortType(mode);
    }

    /**
     * 更新轮播状态
     */
    private void updateBannerVisibility() {
        // The strip is hidden when there are no banners. The timer starts only for two or more
        // banners and is not restarted if it is already running.
        if (EmptyCheckUtils.isListNotEmpty(topBanners)) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            bannerAdapter.notifyDataSetChanged();

            if (topBanners.size() > 1) {
                //大于1个，才有滚动的意义
                if (!turnPager.isRunning()) {
                    turnPager.start();
                }
            }
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Runs before the first request so the default tab shows as selected and the adapter's
        // sort mode matches sortType.
        updateSortTabs();
        loadProducts(true, false);
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent(getString(R.string.str_child_clothes));
        binding.titleBar.setBgColor(Color.TRANSPARENT);
        return 2;
    }

    /**
     * Loads the current page value without resetting it and without isReload, so results are
     * appended to the existing list.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadProducts(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network, refresh() ends the pending indicator before returning, so the spinner
        // doesn't stay stuck.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            //网络异常，关闭Loading视图
            binding.staggeredGrid.refresh();
            ToastUtils.showText("网络异常，请稍后重试！");
            return;
        }

        if (binding.staggeredGrid.isLoadingMore()) {
            binding.staggeredGrid.refresh();
            //正在刷新中，无需重复多次刷新
            ToastUtils.showTextRes(R.string.is_scroll_load_refreshing);
            return;
        }

        // Restarts from page 1 as a reload with isRefresh set, which replaces the list while using
        // the grid's refresh feedback.
        page = 1;
        loadProducts(true, true);
    }

    @Override
    public void onConfirm() {
        // Each of the four filters routes its confirm here, so any filter change reloads from page
        // 1 with all current filter values.
        reload();
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_child_clothes);

        //动态设置状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewSecond.getLayoutParams();
        // Sizes the spacer view to the status bar height so content sits below the translucent bar
        // that initStatusBar sets up.
        layoutParams.height = DensityUtils.getStatusBarHeight();
        binding.viewSecond.setLayoutParams(layoutParams);

        //注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //8dp的间距
        itemSpacing = DensityUtils.dp2px(this, 8.0F);

        // Each tab's tag is the sort key that onClick writes into sortType.
        binding.textSecond.setTag(R.id.tag_position_key, SORT_DEFAULT);
        binding.textThird.setTag(R.id.tag_position_key, SORT_UP_TIME);
        binding.textFirst.setTag(R.id.tag_position_key, SORT_FAV_NUM);
        binding.textFourth.setTag(R.id.tag_position_key, SORT_UPLOAD_NUM);
        tabViews.add(binding.textSecond);
        tabViews.add(binding.textThird);
        tabViews.add(binding.textFirst);
        tabViews.add(binding.textFourth);

        recyclerView = binding.staggeredGrid.getRefreshableView();
        final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();

        //设置下拉刷新
        binding.staggeredGrid.setOnRefreshListener(this);
        binding.staggeredGrid.setPullRefreshEnabled(true);

        productAdapter = new ProductAdapter(this, products);
        // The product adapter is wrapped so headers and footers can be added. Click positions
        // reach onItemClicked and are checked there against products.
        wrapperAdapter = new HeaderFooterAdapter(productAdapter);

        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.setClickListener(this);

        // Header count is read once, when the decoration is built. getSpanSize returns 2 for every
        // view type.
        recyclerView.addItemDecoration(new GridSpacingDecoration(itemSpacing, itemSpacing, 0, binding.staggeredGrid.getGridNum(), wrapperAdapter.getHeaderCount()) {
            @Override
            public int getSpanSize(int viewType) {
                //占满两列
                return 2;
            }
        });

        // GAP_HANDLING_NONE stops the staggered layout from moving items on its own to fill gaps;
        // the idle-scroll check below handles re-layout by hand.
        if (layoutManager != null) {
            //禁用GapStrategy
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // One slot per column. Reading indexes 0 and 1 below assumes getGridNum is at
                    // least 2.
                    int[] firstVisibleItems = new int[binding.staggeredGrid.getGridNum()];
                    if (layoutManager != null) {
                        layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItems);
                        //左列或右列的首个位置为1时，重新整理瀑布流布局
                        if (firstVisibleItems[0] == 1 || firstVisibleItems[1] == 1) {
                            layoutManager.invalidateSpanAssignments();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
            }
        });

        bannerAdapter = new BannerAdapter(this, topBanners);
        // A horizontal list with PagerSnapHelper settles on one banner at a time, which matches
        // the one-step scroll in scrollToNextBanner.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(bannerAdapter);
        new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);

        marketFilter = new ChildMarketFilter(this);
        marketFilter.setFilterView(binding.filterThird);

        categoryFilter = new ChildCateSelectFilter(this);
        categoryFilter.setFilterView(binding.filterSecond);

        sexFilter = new SexSelectPopup(this);
        sexFilter.setFilterView(binding.filterFourth);

        ageFilter = new AgeFilterPopup(this);
        ageFilter.setFilterView(binding.filterFirst);

        binding.textSecond.setOnClickListener(this);
        binding.textThird.setOnClickListener(this);
        binding.textFirst.setOnClickListener(this);
        binding.textFourth.setOnClickListener(this);

        binding.filterThird.setOnClickListener(this);
        binding.filterSecond.setOnClickListener(this);
        binding.filterFourth.setOnClickListener(this);
        binding.filterFirst.setOnClickListener(this);

        marketFilter.setOnFilterConfirmListener(this);
        categoryFilter.setOnFilterConfirmListener(this);
        sexFilter.setOnFilterConfirmListener(this);
        ageFilter.setOnFilterConfirmListener(this);

        initStatusBar();

        //自动翻页
        turnPager = new AutoTurnTimer();
        turnPager.setOnTurnPageListener(new AutoTurnTimer.OnTurnPageListener() {
            @Override
            public void onTurnPage() {
                scrollToNextBanner();
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_default:
            case R.id.tv_new:
            case R.id.tv_collect:
            case R.id.tv_upload:
                // The clicked tab's tag becomes the new sort key. The tabs and adapter mode are
                // then updated and the list reloads from page 1.
                sortType = (String) v.getTag(R.id.tag_position_key);
                updateSortTabs();
                reload();
                break;
            case R.id.pfv_market:
                // Each filter popup is anchored to layoutContent; its result is applied only
                // through onConfirm.
                marketFilter.show(binding.layoutContent);
                break;
            case R.id.pfv_category:
                categoryFilter.show(binding.layoutContent);
                break;
            case R.id.pfv_sex:
                sexFilter.show(binding.layoutContent);
                break;
            case R.id.pfv_age:
                ageFilter.show(binding.layoutContent);
                break;
            default:
                break;
        }
        // Runs after every branch, so each click reaches the Sensors auto-tracking, including
        // unmatched ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner timer so it can no longer call scrollToNextBanner after the activity is
        // destroyed.
        turnPager.stop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(LoginCompletedEvent loginEvent2) {
        bannerAdapter.notifyDataSetChanged();
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(int position) {
        // Ignores positions outside products, such as out-of-range header or footer positions.
        if (position < 0 || position >= products.size()) {
            return;
        }

        BaseProductEntity model = products.get(position);
        if (model.sensorData != null) {
            //商品曝光埋点
            AnalyticsTracker.trackEvent(model.sensorData.exposureData);

            //新版曝光上报
            String params = JSON.toJSONString(model.sensorData.exposureData).replace("$", "");
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_item", model.id, null, params);
        }
    }


    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // Retry checks the network first. Without it, the error view stays and a toast is
            // shown; with it, paging resets and a full-page reload starts.
            if (NetworkUtils.isNetworkAvailable(ChildClothesActivity.this)) {
                page = 1;
                loadProducts(true, false);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }

    }
}
