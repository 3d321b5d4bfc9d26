/*
 * Shows the group-buy list screen: a pull-to-refresh RecyclerView whose header is a rotating
 * banner and whose rows come from paged loads through SpellGroupPresenter. initData wires the
 * views, builds the header and adapter, then loads the first page. loadData's callback stores the
 * latest entity, rebuilds the banners, replaces or extends itemList and advances pageIndex. The
 * scroll listener keeps scrollOffset current, so banner exposure is reported only while the banner
 * is on screen. Row exposure is reported before pull reloads and on destroy, and a RefreshEvent or
 * the retry button restarts from the first page.
 */
package com.draletia.vvic.activity.spellgroup;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.banner.AutoBannerVP;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.activity.spellgroup.adapter.SpellGroupMainAdapter;
import com.draletia.vvic.adapter.ImagePagerAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SpellGroupMainEntity;
import com.draletia.vvic.mvp.presenter.SpellGroupPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;
import bi.BiPage;
import app.constants.ScreenMetrics;

/**
 * @class describe 拼团首页
 *
 */
@BiPage(
        biPageName = "subject_list"
)
public class SpellGroupMainActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener, AutoBannerVP.PageSelectedListener {
    /**
     * Filled by ButterKnife.bind in initView; each field is null before that call.
     */
    @Bind(com.draletia.vvic.R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.list_to_top)
    View mToTopView;
    @Bind(R.id.ll_top_tab)
    LinearLayout mTopTabLayout;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * The refreshable view inside mPullToRefreshRecyclerView, set in initRecyclerView.
     */
    private RecyclerView recyclerView;
    /**
     * Wraps the list adapter and carries headBannerView as its header; it is also the source of
     * the last bound position used for exposure.
     */
    private HeaderFooterAdapter headerAdapter;

    /**
     * Set in the success callback before renderBanners runs, and renderBanners is the only place
     * the banner pager gets pages, so trackBannerExposure sees it set.
     */
    private SpellGroupMainEntity entity;
    /**
     * The same list instance is given to SpellGroupMainAdapter, so every change here must be
     * followed by headerAdapter.notifyDataSetChanged.
     */
    private List<SpellGroupMainEntity.Item> itemList = new ArrayList<>();
    /**
     * Page sent with the next request; it starts at 1 and increases only while it is below
     * entity.pageCount.
     */
    private int pageIndex = 1;


    private boolean isTopTabReset = true;//是否重置了顶部Tab位置
    /**
     * Set by initBannerHeight; twice this value is the scroll distance after which banner exposure
     * stops.
     */
    private int bannerHalfHeight = 0;//banner高度的一半

    //banner
    private View headBannerView;
    private AutoBannerVP bannerPager;//banner 轮播
    private RelativeLayout bannerLayout;


    /**
     * Holds adId_orderMaterialId keys already reported, so each banner is reported once per
     * render; renderBanners clears it.
     */
    private List<String> exposedBannerKeys = new ArrayList<>();
    /**
     * Pixels scrolled from the list top, recomputed on every scroll change.
     */
    private int scrollOffset = 0;//滑动的位置

    /**
     * banner图像
     */
    private ImageView createBannerView(final SpellGroupMainEntity.Banner banner, final int tagIndex) {
        ImageView bannerImg = new ImageView(this);
        bannerImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The index tag is read back on click; with exactly two banners, the duplicate pages carry
        // tags 2 and 3.
        bannerImg.setTag(R.id.tab_home_banner_img, tagIndex);
        ImageLoader.getInstance().
                loadUrlWithPlaceholders(this, banner.image, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp).into(bannerImg);
        bannerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = Integer.parseInt(v.getTag(R.id.tab_home_banner_img).toString());
                // Catches anything handleBannerClick throws, such as a non-numeric type or shop
                // id, so a bad banner only logs the exception.
                try {
                    handleBannerClick(banner, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return bannerImg;
    }

    /**
     * banner图点击跳转
     */
    private void handleBannerClick(SpellGroupMainEntity.Banner banner, int position) {

        // The tracking index comes from the page tag, so a duplicated slide reports index 2 or 3.
        int[] indexPair = IndexUtils.makeIndexPair(position);
        // type must be a numeric string; a value other than 1 to 4 opens nothing but still fires
        // the two analytics events at the end.
        switch (Integer.parseInt(banner.type)) {
            case 2:// 商品详情页
                if (!TextUtils.isEmpty(banner.data)) {
                    ProductDetailActivity.start(this, String.valueOf(banner.data));
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "banner", "item_id=" + banner.data, null, "page=home");
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "c_ad_materialid", banner.orderMaterialId, indexPair, "item=" + banner.data + ";page=home");
                }
                break;
            case 1://档口主页
                if (!TextUtils.isEmpty(banner.data)) {
                    // Here data is parsed as a long shop id; the other cases pass it on as a
                    // string.
                    StallHomeActivity.startStallHome(this, Long.parseLong(banner.data));
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "banner", "shop_id=" + banner.data, null, "page=home");
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "c_ad_materialid", banner.orderMaterialId, indexPair, "shop=" + banner.data + ";page=home");
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(banner.data)) {
                    // Opens the shared web view through ARouter with data as the URL and sharing
                    // enabled.
                    ARouter.getInstance()
                            .build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", banner.data)
                            .withBoolean("mCanShare", true)
                            .withBoolean("isBackToFinishActivity", false)
                            .navigation();
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "banner", "web_url=" + banner.data, null, "page=home");
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "c_ad_materialid", banner.orderMaterialId, indexPair, banner.data + ";page=home");
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(banner.data)) {
                    SpellGroupDetailsActivity.start(this, banner.data, "");
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "c_ad_materialid", banner.orderMaterialId, indexPair, "");
                }
                break;
        }

        // These two events fire on every click, whatever the type and even when data is empty.
        AnalyticsUtils.onEvent(this, "home_click", "click_area", "banner");
        AnalyticsUtils.onEvent(this, "home_" + MarketSettings.getMarketCode(), "click_banner", "click_banner");
    }




    /**
     * 设置banner的高度
     */
    private void initBannerHeight() {
        // Banner height follows screen width: for a width of 1080, 1080 × 0.4053 = 437.7, which is
        // truncated to 437.
        int height = (int) (ScreenMetrics.width * 0.4053f);
        // The cast needs rl_banner's params to be LinearLayout params, meaning a LinearLayout
        // parent; otherwise it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = ScreenMetrics.width;
        bannerLayout.setLayoutParams(layoutParams);

        // Continuing the example, 437 / 2 = 218.5 is stored as 218, so exposure stops once
        // scrollOffset reaches 436.
        bannerHalfHeight = (int) (height / 2f);

    }

    /**
     * banner曝光
     */
    private void trackBannerExposure(int viewPosition) {
        // Returns early when there are no banners or when the list has scrolled the banner's
        // height out of view.
        if (entity.bannerList == null || entity.bannerList.size() == 0 || scrollOffset >= 2 * bannerHalfHeight) {
            return;
        }
        int size = entity.bannerList.size();
        // The pager position is taken modulo the banner count, so with two banners shown as four
        // pages, page 3 maps to banner 1.
        SpellGroupMainEntity.Banner banner = entity.bannerList.get(viewPosition % size);
        String mapKey = banner.adId + "_" + banner.orderMaterialId;
        // A key already present returns early, so swiping back to a banner that was already
        // reported sends nothing.
        if (exposedBannerKeys.contains(mapKey)) {
            return;
        } else {
            exposedBannerKeys.add(mapKey);
        }
        int position = viewPosition % size;
        ListExposureReporter.trackActivityExposureWithIndex(this, "e_ad_materialid", banner.orderMaterialId, IndexUtils.makeIndexPair(position));
        ListExposureReporter.trackActivityExposureWithIndex(this, "e_ad_adid", banner.adId, IndexUtils.makeIndexPair(position));
    }

    /**
     * 统计主题下的item的曝光
     */
    private void trackItemExposure() {
        // Rows before the last bound position count as seen; -1 means nothing was bound, and then
        // nothing is sent.
        int lastPosition = headerAdapter.getLastBoundPosition();
        if (itemList != null && itemList.size() >= lastPosition && lastPosition != -1) {
            for (int i = 0; i < lastPosition; i++) {
                List<SpellGroupMainEntity.ItemGoods> itemGoods = itemList.get(i).items;
                if (itemGoods != null && itemGoods.size() > 0) {
                    for (int j = 0; j < itemGoods.size(); j++) {
                        // Each goods entry j in row i is reported with a one-based pair built from
                        // i and j.
                        ListExposureReporter.trackActivityExposureWithIndex(this, "e_item", itemGoods.get(j).id, IndexUtils.makeOneBasedIndexPair(i, j));
                    }
                }
            }
        }

    }

    /**
     * isFirstPage chooses between replacing and appending on success, and between the full-screen
     * state views and the list footer on error; isPullRefresh sends errors to the footer. The
     * request always uses the current pageIndex.
     */
    private void loadData(final boolean isFirstPage, final boolean isPullRefresh) {

        new SpellGroupPresenter().loadSpellGroupRecommended(this, new ResultCallback<SpellGroupMainEntity>() {
            @Override
            public void onSuccess(SpellGroupMainEntity entity) {
                if (entity != null) {
                    // Each page replaces the stored entity, so banners and exposure follow the
                    // latest response.
                    SpellGroupMainActivity.this.entity = entity;
                    List<SpellGroupMainEntity.Item> list = entity.list;
                    if (list != null && list.size() > 0) {
                        // Banners are rebuilt only when the page has rows; an empty page keeps the
                        // previous banners.
                        renderBanners(entity);
                        // All rows in one response share the same base time.
                        long currentTime = System.currentTimeMillis();
                        for (SpellGroupMainEntity.Item bean : list) {
                            try {
                                // liveStamp is in seconds. For example, "3600" gives now +
                                // 3,600,000 ms. A parse failure skips only that item.
                                bean.endTime = currentTime + (Long.parseLong(bean.liveStamp) * 1000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // With pageCount 3, a successful page 1 moves pageIndex to 2 and passes
                        // true to finishLoad; once pageIndex reaches 3 it stops increasing and
                        // passes false.
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        if (pageIndex < entity.pageCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }

                        if (isFirstPage) {
                            itemList.clear();
                            itemList.addAll(list);
                            headerAdapter.notifyDataSetChanged();
                            // A replaced list jumps back to the top, which also resets the tab
                            // margin if needed.
                            scrollToTop();
                        } else {
                            itemList.addAll(list);
                            headerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty first page shows the empty state with its text; an empty later
                        // page only ends loading with false.
                        if (pageIndex == 1) {
                            mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                @Override
                                public void onEmptyViewShown(View emptyView) {
                                    TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
                                    emptyTv.setText("暂无数据");
                                }
                            });
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Only a first-page load that is not a pull uses the full-screen views; any other
                // failure shows its message in the list.
                if (isFirstPage && !isPullRefresh) {
                    // This one error code gets the network error view, and every other code gets
                    // the generic failure view, both with a retry listener.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryClickListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // For a pull load, the list's refresh is triggered; otherwise only a first-page
                // load touches the state view.
                if (!isPullRefresh) {
                    if (isFirstPage) mVVICStateView.hideLoading();
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                // Only a first-page load that is not a pull changes the state view, and it also
                // clears the error, failure and empty views.
                if (isFirstPage && !isPullRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }, pageIndex);
    }


    private void initHeadView() {

        // Inflated without a parent, so its size comes from initHeadLayoutParams below.
        headBannerView = View.inflate(this, R.layout.activity_spell_group_main_head_banner_layout, null);
        bannerPager = headBannerView.findViewById(R.id.vp_banner);
        bannerLayout = headBannerView.findViewById(R.id.rl_banner);
        // Page changes call onPageSelected, which drives banner exposure.
        bannerPager.setPagerSelectedListener(this);

        // Both steps depend on headBannerView and bannerLayout found above.
        initHeadLayoutParams();
        initBannerHeight();
    }

    private void initRecyclerView() {
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);

        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);
        SpellGroupMainAdapter adapter = new SpellGroupMainAdapter(this, itemList);
        // headBannerView is added as the header, which onScrollChanged treats as position 0.
        headerAdapter = new HeaderFooterAdapter(adapter);
        headerAdapter.addHeader(new HeaderViewHolder(headBannerView));
        // A one-column grid; onScrollChanged casts the layout manager back to GridLayoutManager,
        // so another manager type would break that cast.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(headerAdapter);
    }

    /**
     * banner 轮播
     */
    private void renderBanners(SpellGroupMainEntity entity) {
        // With no banners, the whole banner area is hidden and the pager keeps whatever it had.
        if (entity == null || entity.bannerList == null || entity.bannerList.size() <= 0) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }
        bannerLayout.setVisibility(View.VISIBLE);
        // Clearing the keys lets every banner be reported again after a reload.
        exposedBannerKeys.clear();
        List<ImageView> imageViewList = new ArrayList<>();
        int size = entity.bannerList.size();
        for (int i = 0; i < size; i++) {
            imageViewList.add(createBannerView(entity.bannerList.get(i), i));
        }
        // Two banners give four pages tagged 0 to 3; any other count gives one page per banner.
        if (size == 2) {//如果只有两张图，则重复图片
            for (int i = 0; i < size; i++) {
                imageViewList.add(createBannerView(entity.bannerList.get(i), size + i));
            }
        }
        bannerPager.setAdapter(new ImagePagerAdapter(imageViewList));
        // Only more than one banner rotates and reports page 0 here; a single banner gets no
        // exposure from this method.
        if (size > 1) {
            bannerPager.start();
            trackBannerExposure(0);
        } else {
            bannerPager.stop();
        }
    }

    /**
     * 设置头部视图的宽高
     */
    private void initHeadLayoutParams() {
        // Full screen width with height wrapped to content, because the view has no parent to
        // supply params.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenMetrics.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        headBannerView.setLayoutParams(params);
    }


    /**
     * 滚动到顶部
     * 顶部感应区，重置位置
     */
    private void scrollToTop() {
        // The tab margin is rewritten only while the flag is false, and the flag is then set, so
        // repeat calls only scroll.
        if (!isTopTabReset) {
            isTopTabReset = true;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTopTabLayout.getLayoutParams();
            params.topMargin = 0;
            mTopTabLayout.setLayoutParams(params);
        }
        recyclerView.scrollToPosition(0);
    }



    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("精选拼团");
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_spell_group_main);
        // Binding must follow setContentView so that the ids can be found.
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mToTopView.setVisibility(View.GONE);
        mToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        // Order matters: the header must exist before initRecyclerView adds it, and the adapter
        // must exist before loadData's callback notifies it.
        initHeadView();
        initRecyclerView();
        loadData(true, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // When offline or while a load is already running, it calls refresh on the list and shows
        // a toast instead of reloading.
        if (!NetworkUtils.isConnected(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
        } else if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
        } else {
            // 重新加载前上报曝光统计
            trackItemExposure();
            // Row exposure is sent before pageIndex is reset, while itemList still holds the rows
            // that were seen.
            ListExposureReporter.reportListExposure(this, itemList, headerAdapter, "e_subject", "id", null, null);

            pageIndex = 1;//设为第1页
            // Reloads as a first page in pull mode: rows are replaced and any error goes to the
            // list footer.
            loadData(true, true);
        }
    }


    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // Requests the current pageIndex as a later page, so its rows are appended.
        loadData(false, false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters and stops the banner rotation, then reports exposure while itemList and
        // headerAdapter still hold the data, before the base class runs.
        EventBus.getDefault().unregister(this);
        if (bannerPager != null) {
            bannerPager.stop();
        }
        // 页面结束前统计
        trackItemExposure();
        ListExposureReporter.reportListExposure(this, itemList, headerAdapter, "e_subject", "id", null, null);
        super.onDestroy();
    }


    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if (event != null) {
            // Resetting the last bound position restarts row exposure counting for the reloaded
            // list.
            headerAdapter.resetLastBound();
            loadData(true, false);
        }
    }


    @Override
    public void onPageSelected(int currentIndex) {
        trackBannerExposure(currentIndex);
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager linearLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View firstView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
        // Reset first, so when no first view is found the offset stays zero.
        scrollOffset = 0;
        if (firstView != null) {
            // While the banner header is first, the offset is how far its top has moved above the
            // list, for example a top of -100 gives 100.
            if (firstVisibleItemPosition == 0) {
                scrollOffset = -firstView.getTop();
            } else {
                int itemHeight = firstView.getHeight();

                int topDecorationHeight = linearLayoutManager.getTopDecorationHeight(firstView);
                // For rows after the header, an offset is estimated from half the first visible
                // position and the row height, and the to-top button appears once it reaches a
                // screen height.
                int multiple = firstVisibleItemPosition / 2;
                int offset = (multiple) * (itemHeight + topDecorationHeight) + (topDecorationHeight - firstView.getTop());

                mToTopView.setVisibility(offset < ScreenMetrics.height ? View.GONE : View.VISIBLE);
                // Adds the header's measured height, since the header lies wholly above the first
                // visible row.
                scrollOffset = multiple * itemHeight - firstView.getTop() + headBannerView.getMeasuredHeight();

            }
        }
    }


    /**
     * Retries the first page only when a network is connected; otherwise it only shows a toast.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener{
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isConnected(SpellGroupMainActivity.this)) {
                loadData(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
