/*
 * Shows a live-resource home screen with a collapsing header, a banner carousel, a horizontal
 * category strip, sort tabs and a staggered grid of cards loaded page by page. Every data load
 * goes through requestData, which builds a presenter from the current sortType, pageNo, traceId
 * and categoryId. Category taps, tab changes, retries and list callbacks only change those fields
 * and then call requestData. The success callback updates the banners, fills the categories only
 * while the local list is empty, and either replaces or appends to cardList, which the card
 * adapter reads in place. Errors go either to a full-area state view or to the list footer, and
 * also to the main state view while no load has succeeded yet.
 */
package com.draletia.vvic.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.ColorBlendUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.banner.AutoBannerVP;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabItem;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabLayout;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ImagePagerAdapter;
import com.draletia.vvic.adapter.LiveCategoryAdapter;
import com.draletia.vvic.adapter.LiveResourceCardAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.LiveResourceEntity;
import com.draletia.vvic.entity.LiveResourceOptimalEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.helper.ExposeTracker;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.LiveResourcePresenter3;
import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import appbar.AppBarStates;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/LiveResourceActivity")
@BiPage(biPageName = "zbhy_home")
public class LiveResourceActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        PullToRefreshStaggeredGridView.StaggeredScrollChangeListener, AutoBannerVP.PageSelectedListener {

    /**
     * The sort tags are sent unchanged as sortType. Each tab built in initNavigationTabs carries
     * one of them as its tag, and SORT_DEFAULT is also the starting value.
     */
    private static final String SORT_DEFAULT = "default";
    /**
     * 最新
     */
    private static final String SORT_NEW_DESC = "up_time-desc";

    private static final String SORT_HOT_DESC = "hot-desc";

    private static final String SORT_PRICE_ASC = "price-asc";

    private static final String SORT_PRICE_DESC = "price-desc";
    /**
     * Category id used before any category is chosen, and whenever the chosen category has an
     * empty cateId.
     */
    private static final String DEFAULT_CATE_ID = "0";
    /**
     * Compared with the newState passed to onScrollStateChanged; 0 and 1 are the same values as
     * RecyclerView's idle and dragging scroll states.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    /**
     * Passed as mType to the search screen that viewClick opens.
     */
    public static final int SEARCH_TYPE_LIVE_RESOURCE = 5;
    private static final int DEFAULT_PAGE_INDEX = 0;
    private static final int GRID_SPAN_COUNT = 3;

    /**
     * Wraps the card adapter and is the adapter actually set on recyclerView, so data-change
     * notifications and the clicked state go through it.
     */
    private HeaderFooterAdapter wrapperAdapter;
    private RecyclerView recyclerView;

    @Bind(R.id.vvic_state_view_main)
    VVICStateView mVVICStateViewMain;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.list_to_top)
    View mToTopView;

    /**
     * Stays true until the first non-null success; while it is true, loading and error states are
     * also shown on mVVICStateViewMain.
     */
    private boolean isFirstLoad = true;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_text_expand)
    ImageView mTextExpandIv;
    @Bind(R.id.tv_search_expand)
    TextView mSearchExpandTv;
    @Bind(R.id.iv_course_expand)
    ImageView mCourseExpandIv;
    @Bind(R.id.iv_text)
    ImageView mTextIv;
    @Bind(R.id.appbar_Layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.iv_back)
    View mBackView;
    @Bind(R.id.none_status_margin_top_view)
    View mStatusMarginView;
    @Bind(R.id.channel_header_view)
    View mTopHeaderView;
    @Bind(R.id.rl_banner)
    RelativeLayout mLayoutBanner;
    @Bind(R.id.iv_search_icon)
    ImageView mSearchIconIv;
    @Bind(R.id.vp_banner)
    AutoBannerVP mBannerVp;
    @Bind(R.id.iv_suggest)
    ImageView mSuggestIv;
    @Bind(R.id.rv_category)
    RecyclerView mCategoryRv;
    @Bind(R.id.tab_layout)
    NavigationTabLayout mNavTabLayout;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshStaggeredGridView mPullToRefreshRecyclerView;
    private LiveCategoryAdapter categoryAdapter;
    /**
     * Shared by reference with categoryAdapter and read by the category exposure listener, so it
     * is changed in place and never reassigned.
     */
    private List<LiveResourceEntity.Category> categoryList = new ArrayList<>();
    /**
     * The same list instance is handed to LiveResourceCardAdapter; onSuccess clears it or appends
     * to it and then notifies wrapperAdapter.
     */
    private List<LiveResourceOptimalEntity.CardItem> cardList = new ArrayList<>();
    private String sortType = SORT_DEFAULT;
    /**
     * Page number sent with the next request. It is reset to 1 on every reload path and
     * incremented in onSuccess only when pageCount shows more pages remain.
     */
    private int pageNo = 1;
    private String categoryId = DEFAULT_CATE_ID;
    /**
     * Taken from the response on a reload and sent back with every later request; it is null until
     * the first reload succeeds.
     */
    private String traceId;
    private ExposeTracker exposeHelper;

    /**
     * Sets up the header, banner size, list, categories and tabs, then starts the first load. All
     * of these touch bound views, so ButterKnife.bind in initView must already have run.
     * resetAndLoad comes last so the adapters and listeners exist before any data arrives.
     */
    @Override
    protected void initData() {
        setupAppBarListener();
        adjustTopHeaderHeight();
        adjustBannerHeight();
        mBannerVp.setPagerSelectedListener(this);
        mBackView.setOnClickListener(v -> onBackClick(v));
        initRecyclerView();
        initCategoryList();
        initNavigationTabs();
        resetAndLoad();
    }

    @Override
    protected int initTitleBar() {
        return -1;
    }

    /**
     * Handles the reload button on the state views. It checks connectivity first, so without a
     * network it only shows a toast and sends no request.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(LiveResourceActivity.this)) {
                // reload true with isLoadMore false takes the full-area loading and error path.
                requestData(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests with reload false, so the result is appended to cardList at the current pageNo
        // instead of replacing it.
        requestData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // refresh() is called on both refusal paths to end the widget's load-more state before the
        // toast is shown.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
        } else {
            if (mPullToRefreshRecyclerView.isLoadingMore()) {
                mPullToRefreshRecyclerView.refresh();
                ToastUtils.showToast(R.string.m_physical_is_scroll_load_refreshing);
            } else {
                // pageNo is set to 1 and the request is sent with reload and isLoadMore both true,
                // so onSuccess replaces cardList and onError reports through the list footer.
                pageNo = 1;
                requestData(true, true);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The to-top button shows once the list has scrolled at least half a screen, because
        // offset plus half the height reaching the full height is the same as offset >= height /
        // 2. On a 2000-px-tall screen an offset of 999 hides it and 1000 shows it.
        float scrollOffset = DensityUtils.getScrollOffset(recyclerView);
        int screenHeight = ScreenMetrics.screenHeight;
        float sum = scrollOffset + (screenHeight * 0.5f);
        if (sum >= screenHeight) {
            mToTopView.setVisibility(View.VISIBLE);
        } else {
            mToTopView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up each required
        // view in the inflated layout.
        setContentView(R.layout.activity_live_resource);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }


    /**
     * Builds one page of the carousel. The loop index is stored as a view tag under
     * R.id.tab_home_banner_img so that onBannerClick can read it back. The image loads with the
     * same drawable as placeholder and error image and gets rounded corners.
     */
    private ImageView createBannerView(LiveResourceEntity.Banner banner, int loopIndex) {
        ImageView imageView = new ImageView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);
        imageView.setTag(R.id.tab_home_banner_img, loopIndex);
        ImageLoader.getInstance().load(LiveResourceActivity.this, banner.img_url, R.drawable.lib_base_re_eeeeee_0dp,
                R.drawable.lib_base_re_eeeeee_0dp).transform(new RoundedCornersTransform(LiveResourceActivity.this, 12)).into(imageView);

        imageView.setOnClickListener(v -> onBannerClick(banner, v));
        return imageView;
    }

    @SensorsDataInstrumented
    private void onBannerClick(LiveResourceEntity.Banner banner, View v) {
        // The tag was stored as an Integer, so toString followed by parseInt gives it back. Only
        // views built by createBannerView carry this tag.
        openBannerJump(banner, Integer.parseInt(v.getTag(R.id.tab_home_banner_img).toString()));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @OnClick({R.id.tv_search_expand, R.id.list_to_top, R.id.iv_course_expand, R.id.iv_search_icon})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_expand:
            case R.id.iv_search_icon:
                ARouter.getInstance().build("/app/LiveResourceSearchActivity")
                        .withInt("mType", SEARCH_TYPE_LIVE_RESOURCE)
                        .navigation();
                break;
            case R.id.list_to_top:
                recyclerView.scrollToPosition(0);
                // Hidden immediately; onScrolled shows it again once the offset passes half a
                // screen.
                mToTopView.setVisibility(View.GONE);
                break;
            case R.id.iv_course_expand:
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://app-h5.mall.example/activity/streamingLanding")
                        .withString("mTitle", getString(R.string.live_resource_tech_course))
                        .navigation();
                break;
            default:
                break;
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openBannerJump(LiveResourceEntity.Banner banner, int loopIndex) {
        // Does nothing for a null banner, a missing jumpModel, or a jumpModel whose page is empty,
        // so only banners with a target page navigate.
        if (banner == null) {
            return;
        }
        JumpModel jumpModel = banner.jumpModel;
        if (jumpModel == null || TextUtils.isEmpty(jumpModel.page)) {
            return;
        }
        PageJumpRouter.jump(this, banner.jumpModel);
    }

    /**
     * Sets the banner container to the full screen width and to a height of half the width left
     * after two 16 dp margins. For a 1080-px screen where 16 dp is 48 px, the height is (1080 -
     * 96) * 0.5 = 492 px.
     */
    private void adjustBannerHeight() {
        int leftRightMargin = 16;
        int mScreenWidth = ScreenMetrics.screenWidth;
        int cap = (int) ((ScreenMetrics.screenWidth - DensityUtils.dpToPx(this, leftRightMargin) * 2) * 0.5f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutBanner.getLayoutParams();
        layoutParams.height = cap;
        layoutParams.width = mScreenWidth;
        mLayoutBanner.setLayoutParams(layoutParams);
    }

    public void setAppBarExpanded(boolean expanded) {
        appBarLayout.setExpanded(expanded);
    }

    private void setupAppBarListener() {
        // ImmersionBar makes room for the status bar above the toolbar and switches the status bar
        // to dark icons.
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        appBarLayout.addOnOffsetChangedListener(new AppBarStates() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, float offset) {
                // At an offset of 0 or below, the toolbar is transparent and the expanded text and
                // search entry show. Between 0 and 0.2 the background blends with percent = offset
                // / 0.2, so 0.1 gives the halfway color. From 0.2 on, the toolbar is solid and the
                // compact title and search icon show. The course icon is set to GONE in every
                // branch.
                if (offset <= 0.0f) {
                    toolbar.setBackgroundColor(0);
                    mTextExpandIv.setVisibility(View.VISIBLE);
                    mSearchExpandTv.setVisibility(View.VISIBLE);
                    mCourseExpandIv.setVisibility(View.GONE);
                    mTextIv.setVisibility(View.GONE);
                    mSearchIconIv.setVisibility(View.GONE);
                } else if (offset < 0.2f) {
                    // The leading 00 is the alpha, so at percent 0 the toolbar starts fully
                    // transparent, matching the branch above.
                    int startColor = Color.parseColor("#00FECC26");
                    int endColor = Color.parseColor("#7D44F7");
                    float percent = offset / 0.2f;
                    int newColor = ColorBlendUtils.blendColors(percent, startColor, endColor);
                    toolbar.setBackgroundColor(newColor);
                    mTextExpandIv.setVisibility(View.GONE);
                    mSearchExpandTv.setVisibility(View.GONE);
                    mCourseExpandIv.setVisibility(View.GONE);
                    mTextIv.setVisibility(View.VISIBLE);
                    mSearchIconIv.setVisibility(View.VISIBLE);
                } else {
                    mTextExpandIv.setVisibility(View.GONE);
                    mSearchExpandTv.setVisibility(View.GONE);
                    mCourseExpandIv.setVisibility(View.GONE);
                    mTextIv.setVisibility(View.VISIBLE);
                    mSearchIconIv.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundColor(Color.parseColor("#7D44F7"));
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, CollapseState collapseState, int offset) {

            }
        });
    }

    public void updateBanners(List<LiveResourceEntity.Banner> bannerList) {
        // Auto-scroll starts only when there is more than one banner; a list that EmptyCheckUtils
        // reports as empty stops it instead.
        if (EmptyCheckUtils.isCollectionEmpty(bannerList)) {
            mBannerVp.stop();
        } else {
            showBanners(bannerList);
            if (bannerList.size() > 1) {
                mBannerVp.start();
            }
        }
    }

    /**
     * Creates one view per banner, using its list position as the loop index. Exactly two banners
     * are doubled into four views, and the copies get indices 2 and 3, giving [A0, B1, A2, B3].
     * Any other count, including one, is used as it is.
     */
    private void showBanners(List<LiveResourceEntity.Banner> bannerList) {
        List<ImageView> imageViewList = new ArrayList<>();
        int size = bannerList.size();
        for (int i = 0; i < size; i++) {
            LiveResourceEntity.Banner banner = bannerList.get(i);

            ImageView imageView = createBannerView(banner, i);

            imageViewList.add(imageView);
        }
        if (size == 2) {
            for (int i = 0; i < size; i++) {
                LiveResourceEntity.Banner banner = bannerList.get(i);
                ImageView imageView = createBannerView(banner, imageViewList.size() + i);
                imageViewList.add(imageView);
            }
        }
        mBannerVp.setAdapter(new ImagePagerAdapter(imageViewList));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops auto-scroll so the carousel does not keep paging after the activity is destroyed.
        if (mBannerVp != null) {
            mBannerVp.stop();
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Sets the header height to the status bar plus the title bar plus a card area. The card is
     * 40% of the screen width (truncated) minus 15 dp, its height is 1.33 times that, and 32 dp
     * above and 20 dp below are added. For a 1080-px screen at 3 px per dp: 432 - 45 = 387, then
     * 387 * 1.33 = 514.71, truncated to 514, plus 96 and 60 gives 670 px before the two bar
     * heights.
     */
    private void adjustTopHeaderHeight() {
        int statusBarHeight = getResources().getDimensionPixelSize(R.dimen.status_bar_height);
        int titleHeight = getResources().getDimensionPixelSize(R.dimen.lib_ui_title_bar_height);

        int leftRightMargin = 15;
        float cardWidth = (int) (ScreenMetrics.screenWidth * 0.4) - DensityUtils.dpToPx(this, leftRightMargin);
        double cardHeight = cardWidth * 1.33;
        int cardTop = DensityUtils.dpToPx(this, 32);

        int cardBottom = DensityUtils.dpToPx(this, 20);

        int totalCardAreaHeight = (int) cardHeight + cardTop + cardBottom;

        int totalHeight = statusBarHeight + titleHeight + totalCardAreaHeight;

        ViewGroup.LayoutParams layoutParams = mTopHeaderView.getLayoutParams();
        // Skipped when the header view has no layout params yet.
        if (layoutParams != null) {
            layoutParams.height = totalHeight;
        }
    }

    /**
     * Runs when dragging starts. It moves the suggest image along X from 0 to 3 and fades it to
     * half alpha over 100 ms. Each call starts from fixed start values, not from where
     * expandSuggestAnim stopped.
     */
    private void shrinkSuggestAnim() {
        ObjectAnimator translateY = ObjectAnimator.ofFloat(mSuggestIv, "translationX", 0f, 3f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mSuggestIv, "alpha", 1f, 0.5f);
        translateY.setDuration(100);
        alpha.setDuration(100);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateY, alpha);
        animatorSet.start();
    }

    /**
     * Runs when scrolling stops. It animates translationX from 0 to -90 and alpha from 0.4 to 1
     * over 200 ms, also from fixed start values.
     */
    private void expandSuggestAnim() {
        ObjectAnimator translateX = ObjectAnimator.ofFloat(mSuggestIv, "translationX", 0, -90f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mSuggestIv, "alpha", 0.4f, 1f);
        translateX.setDuration(200);
        alpha.setDuration(200);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateX, alpha);
        animatorSet.start();
    }

    /**
     * Starts a full reload from page 1 with the current sort and category.
     */
    private void resetAndLoad() {
        pageNo = 1;
        requestData(true, false);
    }

    private void initRecyclerView() {
        LiveResourceCardAdapter adapter = new LiveResourceCardAdapter(this, cardList);
        // The inner RecyclerView of the refresh widget, so recyclerView is set only after this
        // runs; viewClick and onSuccess both use it.
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        StaggeredGridLayoutManager layoutManager =
                (StaggeredGridLayoutManager) recyclerView.getLayoutManager();

        if (layoutManager != null) {
            // GAP_HANDLING_NONE stops the staggered manager from moving items between spans on its
            // own; spans are reset explicitly in the scroll listener below instead.
            layoutManager.setGapStrategy(
                    StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }

        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);
        // Pull-down refresh is off; only scroll-to-load is used, and it is enabled in onSuccess.
        mPullToRefreshRecyclerView.setPullRefreshEnabled(false);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Sized by the widget's span count, or 2 when the widget is null, to hold the
                // first completely visible position of each span.
                int[] gridPositions =
                        new int[mPullToRefreshRecyclerView != null ? mPullToRefreshRecyclerView.getGridNum() : 2];
                if (layoutManager != null) {
                    layoutManager.findFirstCompletelyVisibleItemPositions(gridPositions);
                    // When scrolling stops with item 1 first fully visible in span 0 or span 1,
                    // the span assignments are recomputed so the top of the grid is laid out
                    // again.
                    if (newState == SCROLL_STATE_IDLE && (gridPositions[0] == 1 || gridPositions[1] == 1)) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
                switch (newState) {
                    case SCROLL_STATE_IDLE:
                        expandSuggestAnim();
                        break;
                    case SCROLL_STATE_DRAGGING:
                        shrinkSuggestAnim();
                        break;
                    default:
                        break;
                }
            }
        });
        // The wrapper's click listener callback is used here to report exposure for the position
        // it passes.
        wrapperAdapter.setClickListener(position -> {
            onCardExpose(position);
        });
    }

    /**
     * Reports one card through ListExposureReporter and, when the item has exposure data, also
     * through AnalyticsTracker. Cards with cardType 3 and cards without an item are skipped.
     * exposeNo joins sessionId and the current time in milliseconds as a string, and the expose
     * number appends the item id to it.
     */
    private void onCardExpose(int position) {
        LiveResourceOptimalEntity.CardItem item = cardList.get(position);
        if (item.cardType == 3) {
            return;
        }
        if (item.item == null) {
            return;
        }
        String exposeNo = ScreenMetrics.sessionId + System.currentTimeMillis();
        ListExposureReporter.trackExposureWithIndexAndSegment(this, "zbhy_home",
                "e_item", item.item.itemId
                , IndexUtils.makeIndexPair(position),
                MinerixSegments.build(
                        "tab=买手精选",
                        "request_no=" + exposeNo,
                        "expose_no=" + exposeNo + item.item.itemId));

        SensorEventDataEntity sensorData = item.item.sensorData;
        if (sensorData != null) {
            if (sensorData.exposureData != null) {
                AnalyticsTracker.trackItemExposure("", sensorData.exposureData);
            }
        }

    }

    private void initCategoryList() {
        // The tracker observes mCategoryRv. attach is called last, so its listener is already in
        // place before any exposure can be reported.
        exposeHelper = new ExposeTracker(mCategoryRv);
        LinearLayoutManager manager =
                new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        categoryAdapter = new LiveCategoryAdapter(categoryList);
        mCategoryRv.setLayoutManager(manager);
        mCategoryRv.setAdapter(categoryAdapter);
        categoryAdapter.setCategoryListener((cate, i) -> {
            onCategorySelected(cate, i);
        });
        exposeHelper.setOnExposeListener(new ExposeTracker.ExposeListener() {

            @Override
            public void onExpose(int position) {
                // Uses the same exposeNo scheme as onCardExpose; position indexes categoryList, so
                // the list must hold every position the tracker can report.
                String exposeNo = ScreenMetrics.sessionId + System.currentTimeMillis();
                ListExposureReporter.trackExposureWithIndexAndSegment(LiveResourceActivity.this,
                        "zbhy_home"
                        , "e_category", categoryList.get(position).cateId
                        , IndexUtils.makeIndexPair(position),
                        MinerixSegments.build("request_no=" + exposeNo, "expose_no=" + exposeNo + categoryList.get(position)));

            }
        });
        exposeHelper.attach();
    }

    private void onCategorySelected(LiveResourceEntity.Category cate, int position) {
        // Sets categoryId, falling back to "0" for an empty id, marks only the tapped position as
        // selected and reloads from page 1. With three categories and position 1, the flags become
        // false, true, false.
        categoryId = TextUtils.isEmpty(cate.cateId) ? DEFAULT_CATE_ID : cate.cateId;
        for (int i = 0, size = categoryList.size(); i < size; i++) {
            LiveResourceEntity.Category category = categoryList.get(i);
            category.isSelected = (position == i);
        }
        categoryAdapter.notifyDataSetChanged();
        pageNo = 1;
        requestData(true, false);
        MinerixTracking.trackExposureWithIndex(this, "c_category", cate.cateId, IndexUtils.makeIndexPair(position));
    }

    /**
     * Builds four sort tabs, and the tag delivered to onTabSelected becomes sortType. Only the
     * price tab has two tags and alternating icons: price-asc as its selected tag and price-desc
     * as its normal tag, so the tag that arrives decides the price direction.
     */
    private void initNavigationTabs() {
        List<NavigationTabItem> tabs = new ArrayList<>();
        tabs.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_default))
                .setSelected(true)
                .setSelectedTag(SORT_DEFAULT)
                .setSelectedColor(Color.parseColor("#7D44F7"))
                .build());
        tabs.add(new NavigationTabItem.Builder().setTitle(getString(R.string.m_physical_product_search_result_new))
                .setSelectedColor(Color.parseColor("#7D44F7"))
                .setSelectedTag(SORT_NEW_DESC)
                .build());
        tabs.add(new NavigationTabItem.Builder()
                .setTitle(getString(R.string.m_physical_product_search_result_price))
                .setAlternateIcon(true)
                .setSelectedColor(Color.parseColor("#7D44F7"))
                .setSelectedIcon(R.drawable.ic_sort_type_asc)
                .setAlternateSelectedIcon(R.drawable.ic_sort_type_desc)
                .setNormalIcon(R.drawable.ic_sort_type_default)
                .setRightIconVisible(true)
                .setSelectedTag(SORT_PRICE_ASC)
                .setNormalTag(SORT_PRICE_DESC)
                .build());
        tabs.add(new NavigationTabItem.Builder().setTitle(getString(R.string.m_physical_product_search_result_sale))
                .setSelectedColor(Color.parseColor("#7D44F7"))
                .setSelectedTag(SORT_HOT_DESC)
                .build());
        mNavTabLayout.setNavigationList(tabs);
        mNavTabLayout.setTabItemSelectListener(new NavigationTabLayout.OnTabSelectListener() {
            @Override
            public void onTabLocked() {

            }

            @Override
            public void onTabSelected(int currentPosition, String currentTag, NavigationTabItem currentItem
                    , int lastPosition, NavigationTabItem lastItem) {
                // Any tab change resets to page 1 and reloads with the new sort.
                sortType = currentTag;
                resetAndLoad();
            }
        });
    }

    /**
     * reload decides whether the response replaces cardList or is appended to it, and together
     * with isLoadMore it selects where loading and errors are shown. A new presenter is built on
     * every call, using the field values read at that moment.
     */
    private void requestData(boolean reload, boolean isLoadMore) {
        new LiveResourcePresenter3(this, new ResultCallback<LiveResourceOptimalEntity>() {

            @Override
            public void onSuccess(LiveResourceOptimalEntity entity) {
                // A null entity is ignored: isFirstLoad stays true and no view changes.
                if (entity == null) {
                    return;
                }
                isFirstLoad = false;
                if (!EmptyCheckUtils.isCollectionEmpty(entity.bannerList)) {
                    updateBanners(entity.bannerList);
                }
                if (!EmptyCheckUtils.isCollectionEmpty(entity.categoryList)) {
                    // Categories are taken only while the local list is empty, so later responses
                    // never replace them; the first category of that response is pre-selected.
                    if (EmptyCheckUtils.isCollectionEmpty(categoryList)) {
                        categoryList.clear();
                        entity.categoryList.get(0).isSelected = true;
                        categoryList.addAll(entity.categoryList);
                        categoryAdapter.notifyDataSetChanged();
                    }
                }

                if (reload && entity.item == null
                        || EmptyCheckUtils.isCollectionEmpty(entity.item.recordList)) {
                    mVVICStateView.showEmptyView(view -> bindEmptyView(view));
                } else {
                    mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                    // More pages remain while pageNo is below pageCount. With pageNo 1 and
                    // pageCount 3, pageNo becomes 2 and finishLoad is told there is more; at
                    // pageNo 3 it is told there is no more.
                    if (pageNo < entity.item.pageCount) {
                        pageNo++;
                        mPullToRefreshRecyclerView.finishLoad(true, true);
                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }

                    // A reload replaces the list, clears the wrapper's clicked state, jumps to the
                    // top and keeps the new traceId. Otherwise the new records are announced as
                    // inserted from the old size onward: 20 existing items plus 20 new ones insert
                    // positions 20 to 39.
                    if (reload) {
                        cardList.clear();
                        cardList.addAll(entity.item.recordList);
                        wrapperAdapter.clearClicked();
                        wrapperAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                        traceId = entity.traceId;
                    } else {
                        int size = cardList.size();
                        cardList.addAll(entity.item.recordList);
                        wrapperAdapter.notifyItemRangeInserted(size, entity.item.recordList.size());
                    }

                    mPullToRefreshRecyclerView.refresh();
                }

            }

            // Fills the empty layout shown by mVVICStateView with the not-found message.
            private void bindEmptyView(View view) {
                TextView emptyTv = view.findViewById(R.id.tv_empty);
                emptyTv.setText(getString(R.string.str_not_find_related_goods_title));
            }

            @Override
            public void onError(ApiError2 error) {
                // A full reload that is not a load-more shows a state view with a retry button and
                // collapses the app bar; every other failure is shown as a load exception on the
                // list. Error code -50005 selects the network-error view, and any other code
                // selects the generic failure view.
                if (reload && !isLoadMore) {
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryClickListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                    }
                    setAppBarExpanded(false);
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }

                // Until a load succeeds, the main state view shows the same error, so the whole
                // screen offers a retry.
                if (isFirstLoad) {
                    if (error.getErrorCode() == -50005) {
                        mVVICStateViewMain.showNetworkError(new RetryClickListener());
                    } else {
                        mVVICStateViewMain.showLoadFailureDefault(new RetryClickListener());
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (reload && !isLoadMore) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
                if (isFirstLoad) {
                    mVVICStateViewMain.showLoading();
                }
            }

            @Override
            public void showLoading() {
                if (!isLoadMore) {
                    if (reload) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
                if (isFirstLoad) {
                    mVVICStateViewMain.hideLoading();
                    mVVICStateViewMain.hideNetworkError();
                    mVVICStateViewMain.hideLoadFailureView();
                    mVVICStateViewMain.hideEmptyView();
                }
            }
        }).loadLiveResources(20, pageNo, sortType, "", traceId, categoryId);
    }

}
