/*
 * Shows one stall's shop page: a header with name, badges, address, notice and follow button above
 * a paged one- or two-column product grid with four sort tabs and a filter menu. initView inflates
 * the header and binds views; initData wires the list and calls loadShopInfo, which fetches shop
 * data plus page one, and pull-up calls loadProducts for later pages. onScrolled2 turns the list
 * scroll into scrollOffset, which fades the title bar in and pins a copy of the tabs. Header and
 * pinned tab copies share onClick and are updated together, and follow, block and login changes
 * travel over EventBus.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.lib.base.utils.ColorBlendUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.lorlavik.module.base.eventbus.EventFlagMessage;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.ShopBlockEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StallHomeAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ProductContactHelper;
import com.draletia.vvic.business.StallHomeFilterBusiness;
import com.draletia.vvic.business.StallHomeMenuHelper;
import com.draletia.vvic.entity.BlockShopListEntity;
import com.draletia.vvic.entity.ProductDetailConnectEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.StallHomeEntity;
import com.draletia.vvic.entity.StallHomeListEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.BlockShopListPresenter;
import com.draletia.vvic.mvp.presenter.BlockShopListPresenter2;
import com.draletia.vvic.mvp.presenter.ShopBatchPresenter;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;
import com.draletia.vvic.mvp.presenter.StallHomeListPresenter;
import com.draletia.vvic.mvp.presenter.StallHomePresenter;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import toast.ToastUtils;
import bi.BiPage;

/**
 * Implements the pull-to-refresh callbacks, the grid's scroll callback and View.OnClickListener
 * itself, so one onClick serves both the header controls and their pinned copies.
 */
@Deprecated
@BiPage(biPageName = "shop_detail")
public class StallHomeActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, PullToRefreshGridView.OnScrollChangeListener,View.OnClickListener{

    /**
     * Fields bound by ButterKnife in initView from the activity layout; the header's own copies of
     * the tabs and buttons are looked up by hand from headerView.
     */
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.top_tab)
    View mTopTabLayout;
    @Bind(R.id.ll_top_margin)
    LinearLayout mTopLayout;
    @Bind(R.id.rl_title_bar)
    RelativeLayout mTitleBarLayout;
    @Bind(R.id.view_divider)
    View mDividerView;
    @Bind(R.id.rl_search)
    RelativeLayout mSearchLayout;
    @Bind(R.id.rl_default)
    RelativeLayout mTopDefaultLayout;
    @Bind(R.id.rl_new)
    RelativeLayout mTopNewLayout;
    @Bind(R.id.rl_price)
    RelativeLayout mTopPriceLayout;
    @Bind(R.id.rl_sale)
    RelativeLayout mTopSaleLayout;
    @Bind(R.id.fl_switch)
    FrameLayout mTopSwitchLayout;
    @Bind(R.id.iv_switch)
    ImageView mTopSwitchIv;
    @Bind(R.id.fl_video)
    FrameLayout mTopVideoLayout;
    @Bind(R.id.iv_video)
    ImageView mTopVideoIv;
    @Bind(R.id.iv_price)
    ImageView mTopPriceIv;
    /**
     * mVVICStateView covers the product area with a list skeleton and loading or error states;
     * mVVICStateViewSkeleton covers the page with a skeleton that is hidden once shop info is
     * first bound.
     */
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.vvic_state_view_skeleton)
    VVICStateView mVVICStateViewSkeleton;
    @Bind(R.id.list_to_top)
    View mToTopView;
    @Bind(R.id.ll_stall_down)
    LinearLayout mStallDownLayout;
    @Bind(R.id.ll_product_count)
    LinearLayout mProductCountLayout;
    @Bind(R.id.tv_product_count)
    TextView mProductCountTv;
    @Bind(R.id.tv_product_total)
    TextView mProductTotalTv;
    @Bind(R.id.ll_strength)
    LinearLayout mLayoutStrength;
    @Bind(R.id.tv_stall_data)
    TextView mStallDataTv;
    @Bind(R.id.layout_filter_menu)
    FilterMenuLayout mFilterMenuLayout;

    /**
     * The pinned tab bar's labels and underline markers, in default, new, price, sale order;
     * updateTopTabs indexes them by selectedTab - 1.
     */
    @Bind({R.id.tv_default, R.id.tv_new, R.id.tv_price, R.id.tv_sale})
    List<TextView> mTopTextViewList;
    @Bind({R.id.view_default, R.id.view_new, R.id.view_price, R.id.view_sale})
    List<View> mTopViewList;

    /**
     * Filled by ARouter injection from the "mStallId" extra; initData falls back to the
     * KEY_STALL_ID extra only when it is still 0.
     */
    @Autowired
    long mStallId;
    private static final String KEY_STALL_ID = "key_stall_id";
    /**
     * Tab ids run 1 to 4 and, minus one, serve as indexes into the four tab lists.
     */
    public static final int TAB_DEFAULT = 1;
    public static final int TAB_NEW = 2;
    public static final int TAB_PRICE = 3;
    public static final int TAB_SALE = 4;
    /**
     * Only the price tab switches between SORT_ASC and SORT_DESC; selecting any other tab resets
     * sortOrder to SORT_DEFAULT.
     */
    public static final int SORT_DEFAULT = 1;
    public static final int SORT_ASC = 2;
    public static final int SORT_DESC = 3;
    /**
     * Page size sent both with the first page from loadShopInfo and with later pages from
     * loadProducts.
     */
    public static final int PAGE_SIZE = 12;
    /**
     * A shop.status equal to this enables product binding and tab refetches; any other value shows
     * mStallDownLayout instead.
     */
    public static final int STATUS_ONLINE = 1;

    /**
     * Product list handed to productAdapter; it is only cleared, appended to and refilled in
     * place, never reassigned.
     */
    private List<StallHomeListEntity.Product> products = new ArrayList<>();
    public int selectedTab = TAB_DEFAULT;
    private int sortOrder = SORT_DEFAULT;
    /**
     * Taps on the price tab since it was last entered; odd counts sort ascending, even counts
     * descending.
     */
    private int priceClickCount = 0;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter headerAdapter;
    private GridLayoutManager gridLayoutManager;
    private StallHomeAdapter productAdapter;
    private StallHomeEntity.Shop shop;
    /**
     * Scroll distance at which the header tab row reaches the bottom of the title bar; set after
     * tabView's first layout and lowered by 38 dp in bindShopInfo when the notice row is hidden.
     */
    private float scrollThreshold;
    /**
     * Distance scrolled from the top of the list, recomputed in onScrolled2 and zeroed when
     * jumping back to the top.
     */
    private int scrollOffset;
    private View headerView;
    private View tabView;
    private GradientDrawable searchBg;
    /**
     * Next page to request: set to 1 before a fresh load, to 2 after the first page binds with
     * more pages left, then incremented by loadProducts.
     */
    private int pageNum = 1;
    /**
     * Handles of the in-flight requests, cancelled by refreshProducts before a new load starts.
     */
    private AsyncSubscription productRequest;
    private AsyncSubscription shopRequest;

    /**
     * Block and follow state as last applied; focusStatus 1 means followed, any other value not
     * followed.
     */
    private boolean isBlocked;
    private int focusStatus;
    private int shopStatus;
    /**
     * Size of the header's top background, fixed in initData from the screen width.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * The current notice or address bottom dialog, kept so a second tap does not build another
     * while it shows.
     */
    private Dialog dialog;
    private RelativeLayout topBgLayout;
    private ImageView topBgIv;
    private TextView marketTv;
    private String address;
    private ImageView focusIv;
    private TextView focusTv;
    private ImageView switchIv;
    private TextView rankingTv;
    private LinearLayout focusLayout;
    private TextView shopNameTv;
    private ImageView marketIv;
    private TextView shopYearTv;
    private ImageView shopVtagIv;
    private ImageView guideIv;
    private ImageView slzzIconIv;
    private ImageView slzzLogoIv;
    private CustomSizeImageView operationIv;
    private ImageView transparentIv;
    private LinearLayout noticeLayout;
    private String notice;
    private ImageView videoIv;
    /**
     * Decoded top background, kept so onDestroy can recycle it.
     */
    private Bitmap topBitmap;

    /**
     * Header copies of the tab markers and labels, in the same order as mTopViewList and
     * mTopTextViewList so one index updates both sets.
     */
    private List<View> tabViews;
    private List<TextView> tabTexts;

    private TextView mainProductTv;
    private ImageView sortPriceIv;
    private TextView noticeTv;
    private LinearLayout stockLayout;
    private TextView stockRankTv;
    private TextView stockRateTv;
    private TextView stockPercentTv;
    private ImageView stockRateIv;
    private LinearLayout spLayout;
    private TextView spRankTv;
    private TextView spRateTv;
    private TextView spPercentTv;
    private ImageView spRateIv;
    LinearLayout shopNameLayout;
    private StallHomeFilterBusiness filterBusiness;
    private ProductDetailConnectEntity connectEntity;
    private Timer timer;
    /**
     * Ids sent with the unblock request; unblockShop adds the id before calling and clears the
     * list on success.
     */
    List<Long> blockedIds = new ArrayList<>();
    TextView blacklistTv;

    /**
     * Starts the top container and title bar fully transparent with no divider; onScrolled2 later
     * blends in a white background and shows the divider.
     */
    @Override
    protected int initTitleBar() {
        mTopLayout.setBackgroundColor(0);
        mTitleBarLayout.setBackgroundColor(0);
        mDividerView.setVisibility(View.GONE);
        return 2;
    }

    /**
     * Tracking parameters for this page: only the stall id, under "id".
     */
    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(mStallId));
        return map;
    }

    /**
     * Starts StallHomeNewActivity with the id under the "mStallId" extra; FLAG_ACTIVITY_NEW_TASK
     * lets a context that is not an activity start it.
     */
    public static void startStallHome(Context context, long stallId) {
        Intent intent = new Intent(context, StallHomeNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("mStallId", stallId);
        context.startActivity(intent);
    }

    /**
     * Relies on headerView, tabView and the header views found in initView. It sets up the list,
     * skeletons, header sizing and scroll hooks, selects the 'new' tab, builds the filter business
     * and starts the first loadShopInfo.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // An id from ARouter injection wins; the KEY_STALL_ID extra is read only when none was
            // injected.
            if (mStallId == 0) {
                mStallId = intent.getLongExtra(KEY_STALL_ID, 0);
            }
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitleBarLayout.getLayoutParams();
        // Moves the title bar down by the status bar height so it sits below the status bar.
        params.topMargin = ScreenMetrics.statusBarHeight;

        // Registered here and unregistered in onDestroy; the LoginCompletedEvent subscriber
        // depends on it.
        EventBus.getDefault().register(this);

        // The search box background is a GradientDrawable whose colour onScrolled2 blends from
        // white to grey as the page scrolls.
        searchBg = (GradientDrawable) mSearchLayout.getBackground();
        searchBg.setColor(Color.parseColor("#FFFFFF"));

        recyclerView = mPullToRefreshGridView.getRefreshableView();
        mPullToRefreshGridView.setOnRefreshListener(this);
        mPullToRefreshGridView.setOnScrollChangeListener(this);
        gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // The adapter gets the grid layout manager so it can render either span count;
        // headerAdapter puts the shop header at position 0, ahead of every product.
        productAdapter = new StallHomeAdapter(this, products, gridLayoutManager, mStallId);
        headerAdapter = new HeaderFooterAdapter(productAdapter);
        headerAdapter.addHeader(new HeaderViewHolder(headerView));
        recyclerView.setAdapter(headerAdapter);
        //骨架屏
        mVVICStateView.showSkeletonOnView(mVVICStateView, R.layout.skeleton_list_layout);
        mVVICStateViewSkeleton.showSkeletonOnView(mVVICStateViewSkeleton, R.layout.skeleton_stall_home_layout);

        imageWidth = ScreenMetrics.screenWidth;
        // Screen width divided by 2.10675, truncated, plus the status bar; e.g. width 1080 gives
        // 512 (from 512.6), and a 72 px status bar makes 584.
        imageHeight = (int) (imageWidth / 2.10675f) + ScreenMetrics.statusBarHeight;
        // adjustTopLayout and loadTopBackground both use imageWidth and imageHeight, so these must
        // be set first.
        adjustTopLayout();
        loadTopBackground(R.drawable.stall_home_top);

        // The guide image shows until the 'more' menu button is tapped once; stallHomeClick stores
        // this flag then.
        boolean imgBlockSendFlag = SharedPrefs.getBoolean4("com.draletia.vvic.img.block.send.status.flag");
        guideIv.setVisibility(imgBlockSendFlag ? View.GONE : View.VISIBLE);

        // tabView has no position until laid out, so the threshold is measured in a one-shot
        // global layout listener that removes itself on the first call.
        tabView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tabView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Example: tab top 900, title bar 132 and status bar 72 give a threshold of 696 px
                // of scroll before the pinned tabs appear.
                scrollThreshold = tabView.getTop() - getResources().getDimension(R.dimen.lib_ui_title_bar_height) - ScreenMetrics.statusBarHeight;
            }
        });

        mProductCountLayout.setVisibility(View.GONE);
        mToTopView.setVisibility(View.GONE);
        mToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // scrollOffset is zeroed here so the title bar state is right even before the next
                // onScrolled2 recomputes it.
                scrollOffset = 0;
                recyclerView.scrollToPosition(0);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling dismisses the adapter's shade overlay; returning to idle
                // leaves it alone.
                if (productAdapter != null && newState != RecyclerView.SCROLL_STATE_IDLE) {
                    productAdapter.dismissShade();
                }
            }
        });

        // Places the product state view's top at the bottom of the header background.
        setTopMargin(imageHeight);

        // The page opens on the 'new' tab, so the first request sorts by up_time descending.
        selectedTab = TAB_NEW;
        sortOrder = SORT_DEFAULT;
        updateTopTabs();
        updateSortIcons();

        // filterBusiness is created only when the filter menu has a content view; loadShopInfo,
        // loadProducts and reloadShopInfo read its price and status fields.
        if (mFilterMenuLayout.getContentView() != null) {
            filterBusiness = new StallHomeFilterBusiness(mFilterMenuLayout.getContentView());
            filterBusiness.setConfirmListener(new FilterChangeHandler(this));
            setVideoTagState(filterBusiness.hasActiveFilter());
        }
        // First fetch: shop info plus page one of products with the current tab's sort.
        loadShopInfo();

        MinerixTracking.trackClick(this, "pv", String.valueOf(mStallId));// 统计PV
        MinerixTracking.trackClick(this, "up_time", String.valueOf(mStallId));
        AnalyticsUtils.onEvent(this, "shop_list_click", "pv", "pv");
    }

    /**
     * Pull-up callback from the grid: logs the page about to be loaded and appends it through
     * loadProducts, since pageNum already points at the next page.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        AnalyticsUtils.onEvent(this, "shop_list_click", "pagenum", String.valueOf(pageNum));
        loadProducts();
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    /**
     * Rebuilds the scroll distance from the first visible item's position and offset, then drives
     * the to-top button, product counter and title bar look from it.
     */
    @Override
    public void onScrolled2(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        // Position 0 is the header; if no view is laid out at the first visible position the
        // method does nothing.
        View headView = (View) gridLayoutManager.findViewByPosition(firstVisibleItemPosition);
        if (headView == null) {
            return;
        }
        int height = headView.getHeight();
        int columnCount = gridLayoutManager.getSpanCount();
        int layoutHeight = headerView.getMeasuredHeight();
        // Product rows above the first visible item times its height, plus the header height,
        // minus how far that item is cut off at the top. Example: two columns, first visible 5,
        // item height 300, top -100, header 800 give 5 / 2 = 2 rows, so 600 + 100 + 800 = 1500.
        if (firstVisibleItemPosition > 0) {
            // In list mode position p has p - 1 product rows above it, because the header takes
            // position 0.
            if (columnCount == 1) {
                scrollOffset = (firstVisibleItemPosition - 1) * height - headView.getTop() + layoutHeight;
            } else if (columnCount == 2) {
                scrollOffset = firstVisibleItemPosition / 2 * height - headView.getTop() + layoutHeight;
            }
        } else {
            // While the header is the first visible item, its negative top is the scroll distance.
            scrollOffset = -headerView.getTop();
        }
        // The to-top button and product counter appear together once scrolling reaches
        // ScreenMetrics.toTopThreshold.
        mToTopView.setVisibility(scrollOffset >= ScreenMetrics.toTopThreshold ? View.VISIBLE : View.GONE);
        mProductCountLayout.setVisibility(scrollOffset >= ScreenMetrics.toTopThreshold ? View.VISIBLE : View.GONE);
        int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
        // Because the header takes position 0, the last visible position equals the number of
        // products seen so far; e.g. last visible 8 shows 8. Larger positions are capped at
        // products.size().
        if (lastVisibleItemPosition <= products.size()) {
            mProductCountTv.setText(String.valueOf(lastVisibleItemPosition));
        } else {
            mProductCountTv.setText(String.valueOf(products.size()));
        }

        // Three bands: at the top the bar is transparent over a white search box; below the
        // threshold both colours blend by scrollOffset / scrollThreshold (e.g. 150 / 300 = 0.5,
        // halfway); at or past it the pinned tabs and divider show on solid white with a grey
        // search box.
        if (scrollOffset == 0) {
            mTopTabLayout.setVisibility(View.GONE);
            mDividerView.setVisibility(View.GONE);
            mTopLayout.setBackgroundColor(0);
            searchBg.setColor(Color.parseColor("#FFFFFF"));
        } else if (scrollOffset < scrollThreshold) {
            mTopTabLayout.setVisibility(View.GONE);
            mDividerView.setVisibility(View.GONE);
            mTopLayout.setBackgroundColor(ColorBlendUtils.blendColors(scrollOffset / scrollThreshold, Color.parseColor("#00FFFFFF"), Color.parseColor("#FFFFFFFF")));
            searchBg.setColor(ColorBlendUtils.blendColors(scrollOffset / scrollThreshold, Color.parseColor("#FFFFFF"), Color.parseColor("#EBEBEB")));
        } else {
            mTopTabLayout.setVisibility(View.VISIBLE);
            mDividerView.setVisibility(View.VISIBLE);
            mTopLayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            searchBg.setColor(Color.parseColor("#EBEBEB"));
        }
    }

    /**
     * Closes any adapter shade, then opens the strength page through ARouter with the stall id
     * appended to the page address and logs the click.
     */
    @OnClick(R.id.ll_strength)
    public void clickStrengthIcon() {
        productAdapter.dismissShade();
        String url = "https://app-h5.stall.example/shop/slzz/" + mStallId;
        ARouter.getInstance()
                .build("/app/StrengthAuthInfoActivity")
                .withString("mLinkUrl", url)
                .navigation();
        MinerixTracking.trackClick(this, "c_slzz_authentication", String.valueOf(mStallId));
    }

    /**
     * Reacts to the filter menu's confirm: closes the menu, recolours the filter icons and
     * restarts loading from page one, skipping all of this once the activity is finishing.
     */
    private static class FilterChangeHandler implements StallHomeFilterBusiness.OnConfirmListener {
        StallHomeActivity activity;

        private FilterChangeHandler(StallHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            if (!activity.isFinishing()) {
                activity.mFilterMenuLayout.close();
                activity.setVideoTagState(activity.filterBusiness.hasActiveFilter());
                activity.refreshProducts();
            }
        }
    }

    /**
     * Binds the layout, injects mStallId and inflates the list header, whose views are found by
     * id. The header repeats the tab, switch and filter controls of the pinned bar, and both sets
     * route to onClick.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_stall_home);
        ButterKnife.bind(this);
        // Fills mStallId from the "mStallId" extra before initData reads it.
        ARouter.getInstance().inject(this);
        mSearchLayout.setOnClickListener(this);
        mTopDefaultLayout.setOnClickListener(this);
        mTopNewLayout.setOnClickListener(this);
        mTopPriceLayout.setOnClickListener(this);
        mTopSaleLayout.setOnClickListener(this);
        mTopSwitchLayout.setOnClickListener(this);
        mTopTabLayout.setVisibility(View.GONE);

        // Inflated without a parent; headerAdapter later hosts it as the list's first item.
        headerView = View.inflate(this, R.layout.stall_home_header_layout, null);
        tabView = headerView.findViewById(R.id.tab);
        (headerView.findViewById(R.id.rl_default)).setOnClickListener(this);
        (headerView.findViewById(R.id.rl_new)).setOnClickListener(this);
        (headerView.findViewById(R.id.rl_price)).setOnClickListener(this);
        (headerView.findViewById(R.id.rl_sale)).setOnClickListener(this);
        View mSwitchLayout = headerView.findViewById(R.id.fl_switch);
        mSwitchLayout.setOnClickListener(this);

        FrameLayout mVideoLayout = headerView.findViewById(R.id.fl_video);
        mVideoLayout.setOnClickListener(this);
        videoIv = headerView.findViewById(R.id.iv_video);
        mTopVideoLayout.setOnClickListener(this);
        switchIv = headerView.findViewById(R.id.iv_switch);
        guideIv = headerView.findViewById(R.id.iv_guide);
        mSwitchLayout.setVisibility(View.VISIBLE);
        mTopSwitchLayout.setVisibility(View.VISIBLE);
        slzzIconIv = headerView.findViewById(R.id.iv_slzz_icon);

        tabViews = new ArrayList<>();
        tabViews.add(headerView.findViewById(R.id.view_default));
        tabViews.add(headerView.findViewById(R.id.view_new));
        tabViews.add(headerView.findViewById(R.id.view_price));
        tabViews.add(headerView.findViewById(R.id.view_sale));
        tabTexts = new ArrayList<>();
        tabTexts.add((TextView) headerView.findViewById(R.id.tv_default));
        tabTexts.add((TextView) headerView.findViewById(R.id.tv_new));
        tabTexts.add((TextView) headerView.findViewById(R.id.tv_price));
        tabTexts.add((TextView) headerView.findViewById(R.id.tv_sale));
        sortPriceIv = headerView.findViewById(R.id.iv_price);

        shopNameTv = headerView.findViewById(R.id.tv_shop_name);
        shopYearTv = headerView.findViewById(R.id.tv_shop_year);
        shopVtagIv = headerView.findViewById(R.id.tv_shop_vtag);
        rankingTv = headerView.findViewById(R.id.tv_ranking);
        mainProductTv = headerView.findViewById(R.id.tv_main_product);
        marketTv = headerView.findViewById(R.id.tv_market);
        noticeLayout = headerView.findViewById(R.id.ll_notice);
        noticeTv = headerView.findViewById(R.id.tv_notice);
        focusIv = headerView.findViewById(R.id.iv_focus);
        focusTv = headerView.findViewById(R.id.tv_focus);
        focusLayout = headerView.findViewById(R.id.ll_focus);
        marketIv = headerView.findViewById(R.id.iv_market);
        operationIv = headerView.findViewById(R.id.iv_operation);
        focusLayout.setOnClickListener(this);
        noticeLayout.setOnClickListener(this);
        (headerView.findViewById(R.id.ll_market)).setOnClickListener(this);

        slzzLogoIv = headerView.findViewById(R.id.iv_slzz_logo);
        slzzLogoIv.setOnClickListener(this);
        transparentIv = headerView.findViewById(R.id.iv_transparent);
        topBgLayout = headerView.findViewById(R.id.rl_top_bg);
        topBgIv = headerView.findViewById(R.id.iv_top_bg);
        stockLayout = headerView.findViewById(R.id.ll_stock);
        stockRankTv = headerView.findViewById(R.id.tv_stock_rate_rank);
        stockRateTv = headerView.findViewById(R.id.tv_stock_rate);
        stockPercentTv = headerView.findViewById(R.id.tv_stock_percent);
        stockRateIv = headerView.findViewById(R.id.iv_stock_rate);
        spLayout = headerView.findViewById(R.id.ll_sp);
        spRankTv = headerView.findViewById(R.id.tv_sp_rate_rank);
        spRateTv = headerView.findViewById(R.id.tv_sp_rate);
        spPercentTv = headerView.findViewById(R.id.tv_sp_percent);
        spRateIv = headerView.findViewById(R.id.iv_sp_rate);
        shopNameLayout = headerView.findViewById(R.id.ll_shop_name);
        blacklistTv = headerView.findViewById(R.id.tv_blacklist);
    }

    /**
     * Back first closes the filter menu when its getCurrentState() is 1, and only otherwise leaves
     * the page.
     */
    @Override
    public void onBackPressed() {
        if (mFilterMenuLayout != null && mFilterMenuLayout.getCurrentState() == 1) {
            mFilterMenuLayout.close();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles header and pinned-bar controls alike, since both use the same ids. Tab taps change
     * selectedTab and sortOrder, update both tab sets and refetch only when the shop is online.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        productAdapter.dismissShade();
        switch (v.getId()) {
            case R.id.rl_default:
                // Tapping the tab that is already selected does nothing, so the default, new and
                // sale tabs never refetch twice in a row.
                if (selectedTab != TAB_DEFAULT) {
                    selectedTab = TAB_DEFAULT;
                    sortOrder = SORT_DEFAULT;
                    updateTopTabs();
                    updateSortIcons();
                    if (shopStatus == STATUS_ONLINE) {
                        refreshProducts();
                        MinerixTracking.trackClick(this, "quality", String.valueOf(mStallId));
                        trackSortClick();
                    }
                }
                break;
            case R.id.rl_new:
                if (selectedTab != TAB_NEW) {
                    selectedTab = TAB_NEW;
                    sortOrder = SORT_DEFAULT;
                    updateTopTabs();
                    updateSortIcons();
                    if (shopStatus == STATUS_ONLINE) {
                        refreshProducts();
                        MinerixTracking.trackClick(this, "up_time", String.valueOf(mStallId));
                        trackSortClick();
                    }
                }
                break;
            case R.id.rl_price:
                // Unlike the other tabs, price reacts to repeat taps: entering it resets the
                // count, so the first tap gives 1 (ascending), the next 2 (descending), then 3
                // (ascending) and so on.
                if (selectedTab != TAB_PRICE) {
                    priceClickCount = 0;
                    selectedTab = TAB_PRICE;
                    updateTopTabs();
                }

                priceClickCount++;
                if (priceClickCount % 2 == 1) {
                    sortOrder = SORT_ASC;
                } else {
                    sortOrder = SORT_DESC;
                }
                updateSortIcons();
                if (shopStatus == STATUS_ONLINE) {
                    refreshProducts();
                    String order = sortOrder == SORT_ASC ? "升序" : "降序";
                    MinerixTracking.trackClick(this, "priceSort", mStallId + "_" + order);
                    trackSortClick();
                }
                break;
            case R.id.rl_sale:
                if (selectedTab != TAB_SALE) {
                    selectedTab = TAB_SALE;
                    sortOrder = SORT_DEFAULT;
                    updateTopTabs();
                    updateSortIcons();
                    if (shopStatus == STATUS_ONLINE) {
                        refreshProducts();
                        MinerixTracking.trackClick(this, "saleSort", String.valueOf(mStallId));
                        trackSortClick();
                    }
                }
                break;
            case R.id.fl_switch:
                // Toggles between one and two columns, switching both switch icons and the product
                // skeleton layout, then refreshes the whole adapter so items are laid out for the
                // new span count.
                if (gridLayoutManager.getSpanCount() == 1) {
                    gridLayoutManager.setSpanCount(2);
                    switchIv.setImageResource(R.drawable.search_result_to_list);
                    mTopSwitchIv.setImageResource(R.drawable.search_result_to_list);
                    mVVICStateView.showSkeletonOnView(mVVICStateView, R.layout.m_physical_skeleton_grid_layout);
                    mVVICStateView.hideSkeleton();
                    MinerixTracking.trackClick(this, "transtyle", "1");
                } else {
                    gridLayoutManager.setSpanCount(1);
                    switchIv.setImageResource(R.drawable.search_result_to_grid);
                    mTopSwitchIv.setImageResource(R.drawable.search_result_to_grid);
                    mVVICStateView.showSkeletonOnView(mVVICStateView, R.layout.skeleton_list_layout);
                    mVVICStateView.hideSkeleton();
                    MinerixTracking.trackClick(this, "transtyle", "0");
                }
                headerAdapter.notifyDataSetChanged();
                AnalyticsUtils.onEvent(this, "shop_list_click", "click_area", "transtyle");
                break;
            case R.id.fl_video:
                if (filterBusiness != null) {
                    filterBusiness.restoreState();
                }
                mFilterMenuLayout.open();
                break;
            case R.id.rl_search:
                StallSearchActivity.launch(this, mStallId, connectEntity);
                MinerixTracking.trackClick(this, "search", String.valueOf(mStallId));
                AnalyticsUtils.onEvent(this, "shop_click", "click_area", "search");
                break;
            case R.id.iv_slzz_logo:
                productAdapter.dismissShade();
                String url = "https://app-h5.stall.example/shop/slzz/" + mStallId;
                ARouter.getInstance()
                        .build("/app/StrengthAuthInfoActivity")
                        .withString("mLinkUrl", url)
                        .navigation();
                MinerixTracking.trackClickWithIndexAndSegment(this, "shop_detail", "c_slzz_view", null, null, MinerixSegments.build("page_name=" + mStallId));
                break;
            case R.id.ll_focus:
                // Logged-in users toggle follow; the button is disabled and re-enabled 1.5 s later
                // by scheduleFocusEnable, so repeat taps are ignored. Logged-out users go to
                // one-key login, and the resulting LoginCompletedEvent reloads follow state.
                if (AccountManager.getInstance().hasToken()) {
                    if (focusStatus == 1) {
                        focusLayout.setEnabled(false);
                        scheduleFocusEnable();
                        unfollowShop();
                        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_focus", "2", null, "page_name=" + String.valueOf(mStallId));
                        AnalyticsUtils.onEvent(this, "shop_click", "click_area", "followshop_cancel");
                    } else {
                        focusLayout.setEnabled(false);
                        scheduleFocusEnable();
                        focusShop();
                        // The click tracking needs shop.sensorData, which exists only after
                        // loadShopInfo has stored a shop.
                        StallHomeEntity.Shop currentShop = shop;
                        if (currentShop != null) {
                            SensorEventDataEntity sensorData = currentShop.sensorData;
                            if (sensorData != null) {
                                AnalyticsTracker.trackItemClick("", sensorData.clickData);
                            }
                        }
                        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_focus", "1", null, "page_name=" + String.valueOf(mStallId));
                        AnalyticsUtils.onEvent(this, "shop_click", "click_area", "followshop_add");
                    }
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(this);
                }
                break;
            case R.id.ll_notice:
                showNoticeDialog("档口通知", notice);
                AnalyticsUtils.onEvent(this, "shop_click", "click_area", "shop_notice");
                break;
            case R.id.ll_market:
                // The address dialog opens only while marketIv shows, which bindShopInfo allows
                // only when the address is truncated.
                if (marketIv.getVisibility() == View.VISIBLE) {
                    showNoticeDialog("档口地址", address);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The numbers here match TAB_DEFAULT, TAB_NEW and TAB_PRICE; any other value, including
     * TAB_SALE, logs 'sale'.
     */
    private void trackSortClick() {
        if (selectedTab == 1) {
            AnalyticsUtils.onEvent(this, "shop_click", "sort", "default");
        } else if (selectedTab == 2) {
            AnalyticsUtils.onEvent(this, "shop_click", "sort", "up_time");
        } else if (selectedTab == 3) {
            AnalyticsUtils.onEvent(this, "shop_click", "sort", "price");
        } else {
            AnalyticsUtils.onEvent(this, "shop_click", "sort", "sale");
        }
    }

    /**
     * Builds a new bottom dialog only when none is showing, so a tap while one is open is ignored;
     * the title and content go into the newly built dialog.
     */
    private void showNoticeDialog(String title, String content) {
        if (dialog == null || !dialog.isShowing()) {
            BottomDialogBuilder bottomDialogBuilder = new BottomDialogBuilder();
            dialog = bottomDialogBuilder.createBottomDialog(this, R.layout.stall_home_notice_dialog_layout, true, true);
            TextView cancelTv = dialog.findViewById(R.id.tv_cancel);
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    dismissNoticeDialog();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            TextView titleTv = dialog.findViewById(R.id.tv_title);
            titleTv.setText(title);
            TextView contentTv = dialog.findViewById(R.id.tv_content);
            contentTv.setText(content);
        }
    }

    /**
     * Clearing the field lets the next showNoticeDialog build a fresh dialog with new text.
     */
    private void dismissNoticeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * One Timer is created on first use and reused for every follow tap; onDestroy cancels it.
     */
    private void scheduleFocusEnable() {
        if (timer == null) {
            timer = new Timer();
        }
        // 1500 ms after the tap, EnableFocusTask re-enables the follow button.
        timer.schedule(new EnableFocusTask(this), 1500);
    }

    /**
     * Timer tasks run on the timer's own thread, so the view change is posted to the UI thread.
     */
    private void enableFocusButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                focusLayout.setEnabled(true);
            }
        });
    }

    /**
     * Holds the activity weakly, so a pending task does not keep a closed page reachable, and does
     * nothing once the activity has been collected.
     */
    private static class EnableFocusTask extends TimerTask {
        private WeakReference<StallHomeActivity> activityRef;

        public EnableFocusTask(StallHomeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            StallHomeActivity activity = activityRef.get();
            if (activity != null) {
                activity.enableFocusButton();
            }
        }
    }

    /**
     * 关注档口
     */
    private void focusShop() {
        // On success the button shows followed, and an EventFlagMessage with enabled = true and
        // the stall id as text goes to other subscribers. Error code 299 shows a warning toast,
        // any other code an error toast.
        new ShopSessionPresenter(this, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showSuccess(R.string.focus_stall_success);
                setFocusState(1);
                EventFlagMessage message = new EventFlagMessage();
                message.enabled = true;
                message.text = String.valueOf(mStallId);
                EventBus.getDefault().post(message);
            }

            @Override
            public void onError(ApiError2 error) {
                if (error.getErrorCode() == 299) {
                    ToastUtils.showWarning(error.getErrorMsg(), 1);
                } else {
                    ToastUtils.showError(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                StallHomeActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadShop(mStallId);
    }

    /**
     * 取消关注档口
     */
    private void unfollowShop() {
        // Counterpart of focusShop: success shows not followed and posts EventFlagMessage with
        // enabled = false; every error shows a warning toast.
        new ShopBatchPresenter(this, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showSuccess(R.string.focus_stall_cancel);
                setFocusState(0);
                EventFlagMessage message = new EventFlagMessage();
                message.enabled = false;
                message.text = String.valueOf(mStallId);
                EventBus.getDefault().post(message);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showWarning(error.getErrorMsg(), 1);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                StallHomeActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestShopsByIds(String.valueOf(mStallId));
    }

    /**
     * 屏蔽此档口
     */
    private void blockShop(long shopId) {
        // On success a followed stall is also unfollowed, the blacklist label appears, and a
        // ShopBlockEvent with blockState 1 is posted before isBlocked is set.
        new BlockShopListPresenter(this, new ResultCallback<BlockShopListEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showError(error.getErrorMsg());
            }

            @Override
            public void onSuccess(BlockShopListEntity entity) {
                if (focusStatus == 1) {
                    unfollowShop();
                }
                ToastUtils.showSuccess(R.string.block_shop_title);
                setBlockState(1);

                ShopBlockEvent blockEvent = new ShopBlockEvent();
                blockEvent.shopId = String.valueOf(shopId);
                blockEvent.blockState = 1;
                // blockState = 1 marks a block, 0 an unblock, with the shop id.
                EventBus.getDefault().post(blockEvent);
                isBlocked = true;
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                StallHomeActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestBlockShops(shopId);
    }

    /**
     * 取消屏蔽档口
     */
    private void unblockShop(long shopId) {
        // The request sends the whole blockedIds list, which now holds this id; success empties it
        // again.
        blockedIds.add(shopId);
        new BlockShopListPresenter2(this, new ResultCallback<BlockShopListEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showError(error.getErrorMsg());
            }

            @Override
            public void onSuccess(BlockShopListEntity entity) {
                blockedIds.clear();
                ToastUtils.showSuccess(R.string.cancel_block_shop_title);
                setBlockState(0);
                ShopBlockEvent blockEvent = new ShopBlockEvent();
                blockEvent.shopId = String.valueOf(shopId);
                blockEvent.blockState = 0;
                EventBus.getDefault().post(blockEvent);
                isBlocked = false;
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                StallHomeActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadByShopIds(blockedIds);
    }

    /**
     * Stores the status and redraws the follow button; when logged out it always shows not
     * followed, whatever status was passed.
     */
    private void setFocusState(int status) {
        focusStatus = status;
        focusLayout.setVisibility(View.VISIBLE);
        if (AccountManager.getInstance().hasToken()) { //已登录
            if (focusStatus == 1) {
                focusIv.setImageResource(R.drawable.stall_home_collect); //已关注
                focusTv.setText(getString(R.string.stall_home_focus));
            } else {
                focusIv.setImageResource(R.drawable.stall_home_uncollect); //未关注
                focusTv.setText(getString(R.string.stall_home_not_focus));
            }
        } else {
            focusIv.setImageResource(R.drawable.stall_home_uncollect); //未关注
            focusTv.setText(getString(R.string.stall_home_not_focus));
        }
    }

    /**
     * Writes the state into shop, so a shop must be loaded; 1 shows the blacklist label, any other
     * value hides it.
     */
    private void setBlockState(int state) {
        shop.isBlock = state;
        blacklistTv.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Restarts loading from page one after a sort or filter change. Pending requests are cancelled
     * first, so a late reply cannot overwrite the new order.
     */
    private void refreshProducts() {
        if (shopRequest != null) {
            shopRequest.cancel();
        }
        if (productRequest != null) {
            productRequest.cancel();
        }
        // With the tab bar pinned, the list is scrolled so the header sits exactly at the
        // threshold, keeping the bar pinned, and the state view goes under the title bar plus tab
        // bar. Otherwise the state view goes just below the header's tab row at its current scroll
        // position.
        if (mTopTabLayout.getVisibility() == View.VISIBLE) {
            scrollOffset = (int) scrollThreshold;
            gridLayoutManager.scrollToPositionWithOffset(0, -(int) scrollThreshold);
            setTopMargin((int) getResources().getDimension(R.dimen.lib_ui_title_bar_height) + mTopTabLayout.getMeasuredHeight());
        } else {
            setTopMargin(tabView.getTop() + tabView.getMeasuredHeight() - scrollOffset);
        }
        // Exposure for the products shown so far is reported before the list is replaced.
        ListExposureReporter.reportListExposure(this, products, headerAdapter, "e_item", "id", null, getPageName());
        pageNum = 1;
        loadShopInfo();
    }

    /**
     * 加载档口信息
     */
    private void loadShopInfo() {
        // Fetches shop info and the first product page in one request, using the current sort,
        // order and filter.
        String sort = getSortType();
        String order = getSortOrder();

        StallHomePresenter presenter = new StallHomePresenter(this, new ResultCallback<StallHomeEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Error -50005 shows the network error view and other errors the generic failure
                // view; both retry through RetryClickListener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryClickListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                }
            }

            @Override
            public void onSuccess(StallHomeEntity entity) {
                if (entity != null) {
                    shop = entity.shop;
                    // The header is bound only while the shop name is still empty, that is on the
                    // first successful load; later sort or filter refreshes update only products,
                    // totals and the operation image.
                    if (TextUtils.isEmpty(shopNameTv.getText().toString().trim())) {
                        bindShopInfo(entity.is_followed);
                        mVVICStateViewSkeleton.hideSkeleton();
                    }
                    if (shop != null) {
                        shopStatus = shop.status;
                    }
                    // Only an online shop gets its products bound; otherwise the 'stall down'
                    // layout shows and the list is not rebound.
                    if (shopStatus == STATUS_ONLINE) {
                        mStallDownLayout.setVisibility(View.GONE);
                        bindProducts(entity.items);
                    } else {
                        mStallDownLayout.setVisibility(View.VISIBLE);
                    }
                    StallHomeListEntity items = entity.items;
                    if (items != null) {
                        mProductTotalTv.setText(String.valueOf(items.recordCount));
                    }

                    showOperation(entity.operational);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
                mVVICStateViewSkeleton.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        });
        // getPriceRange orders and adjusts the user's price bounds before they go into the
        // request.
        String old_price = filterBusiness.startPriceText;
        String new_price = filterBusiness.endPriceText;
        String[] prices = getPriceRange(old_price, new_price);
        // The handle is kept so refreshProducts can cancel this request.
        shopRequest = presenter.requestStallHome(mStallId, sort, order, null, StallHomeActivity.PAGE_SIZE, prices[0], prices[1], filterBusiness.spamStatus, filterBusiness.videoStatus);
    }

    /**
     * Appends page pageNum to the list with the same sort and filter as the first page.
     */
    private void loadProducts() {
        String sort = getSortType();
        String order = getSortOrder();
        StallHomeListPresenter presenter = new StallHomeListPresenter(this, new ResultCallback<StallHomeListEntity>() {
            @Override
            public void onError(ApiError2 error) {
                mPullToRefreshGridView.setLoadException(error.getErrorMsg());
            }

            @Override
            public void onSuccess(StallHomeListEntity entity) {
                mPullToRefreshGridView.reset();
                // An empty or missing page leaves pageNum and the list as they were.
                if (entity != null && entity.recordList != null && entity.recordList.size() > 0) {
                    // pageNum advances only while pages remain; onLoadFinished gets false on the
                    // last page so no further loads are offered.
                    if (pageNum < entity.pageCount) {
                        pageNum++;
                        mPullToRefreshGridView.onLoadFinished(true, true);
                    } else {
                        mPullToRefreshGridView.onLoadFinished(false, true);
                    }
                    int oldSize = products.size();
                    products.addAll(entity.recordList);
                    // Insert positions are shifted by one for the header at position 0; e.g. with
                    // 12 products and 12 new ones, the new ones occupy positions 13 through 24.
                    headerAdapter.notifyItemRangeInserted(oldSize + 1, entity.recordList.size());
                }
            }
        }, null);
        String old_price = filterBusiness.startPriceText;
        String new_price = filterBusiness.endPriceText;
        String[] prices = getPriceRange(old_price, new_price);
        productRequest = presenter.loadStallHomeBasic(mStallId, null, sort, order, null, pageNum, PAGE_SIZE, prices[0], prices[1], filterBusiness.spamStatus, filterBusiness.videoStatus);
    }

    /**
     * 联系档口的信息
     */
    static ProductDetailConnectEntity connectOf(StallHomeEntity.Shop shop) {
        // Copies the contact fields used by the search, category and contact screens; shop must
        // not be null.
        ProductDetailConnectEntity connectEntity = new ProductDetailConnectEntity();
        connectEntity.tel = shop.telephone;
        connectEntity.wangwang = shop.ww_nickname;
        connectEntity.wechat = shop.wechat;
        connectEntity.qq = shop.qq;
        connectEntity.shopName = shop.shop_name;
        connectEntity.t_address = shop.t_address;
        connectEntity.sid = shop.sid;
        connectEntity.attention = shop.attention;
        connectEntity.isMemberShop = shop.isMemberShop;
        return connectEntity;
    }

    /**
     * 价格区间：起价高于止价时互换，价格为0时改为0.01
     *
     * @param oldPrice
     * @param newPrice
     */
    static String[] getPriceRange(String oldPrice, String newPrice) {
        // Example: ("50", "10") becomes ["10", "50"] and ("0", "30") becomes ["0.01", "30"]. Null
        // or empty bounds pass through unchanged; non-empty ones must parse as numbers, or
        // Double.parseDouble throws.
        String[] prices = new String[2];
        // The bounds are swapped only when both are present and the start exceeds the end.
        if (!TextUtils.isEmpty(oldPrice) && !TextUtils.isEmpty(newPrice) && Double.parseDouble(oldPrice) > Double.parseDouble(newPrice)) {
            String startPrice = oldPrice;
            oldPrice = newPrice;
            newPrice = startPrice;
        }
        prices[0] = !TextUtils.isEmpty(oldPrice) && Double.parseDouble(oldPrice) == 0 ? "0.01" : oldPrice;
        prices[1] = !TextUtils.isEmpty(newPrice) && Double.parseDouble(newPrice) == 0 ? "0.01" : newPrice;
        return prices;
    }

    /**
     * Replaces the list with the first page from loadShopInfo. When more pages exist pageNum
     * becomes 2, the page loadProducts fetches next; e.g. pageCount 3 gives pageNum 2, then 3,
     * then no more loads.
     */
    private void bindProducts(StallHomeListEntity entity) {
        products.clear();
        if (entity != null && entity.recordList != null && entity.recordList.size() > 0) {
            mPullToRefreshGridView.setScrollLoadEnabled(true);
            if (pageNum < entity.pageCount) {
                pageNum = 2;
                mPullToRefreshGridView.onLoadFinished(true, true);
            } else {
                mPullToRefreshGridView.onLoadFinished(false, true);
            }
            products.addAll(entity.recordList);
        }
        // Always refreshes the adapter, so an empty or missing result clears the grid.
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * The operation image shows only with a non-empty imageUrl and isShow == 1, and a tap on it
     * jumps through PageJumpRouter.
     */
    private void showOperation(StallHomeEntity.Operational operational) {
        if (operational != null && !TextUtils.isEmpty(operational.imageUrl) && operational.isShow == 1) {
            operationIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadUrl(this, operational.imageUrl).into(operationIv);
            operationIv.setOnClickListener(view -> onOperationClick(operational, view));
        } else {
            operationIv.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onOperationClick(StallHomeEntity.Operational operational, View v) {
        PageJumpRouter.jump(this, operational.jumpModel);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Marks the selected tab in both the header and pinned bars: its underline visible and text
     * #F41A51, the others hidden and #333333. Tab n uses index n - 1 in all four lists.
     */
    private void updateTopTabs() {
        for (int i = TAB_DEFAULT; i <= TAB_SALE; i++) {
            if (i == selectedTab) {
                tabViews.get(i - 1).setVisibility(View.VISIBLE);
                mTopViewList.get(i - 1).setVisibility(View.VISIBLE);
                tabTexts.get(i - 1).setTextColor(Color.parseColor("#F41A51"));
                mTopTextViewList.get(i - 1).setTextColor(Color.parseColor("#F41A51"));
            } else {
                tabViews.get(i - 1).setVisibility(View.GONE);
                mTopViewList.get(i - 1).setVisibility(View.GONE);
                tabTexts.get(i - 1).setTextColor(Color.parseColor("#333333"));
                mTopTextViewList.get(i - 1).setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * Price sort icon for both bars: the default icon for SORT_DEFAULT, otherwise ascending or
     * descending by sortOrder.
     */
    private void updateSortIcons() { //sorticon
        if (sortOrder == SORT_DEFAULT) {
            sortPriceIv.setImageResource(R.drawable.ic_sort_type_default);
            mTopPriceIv.setImageResource(R.drawable.ic_sort_type_default);
        } else if (sortOrder == 2) {
            sortPriceIv.setImageResource(R.drawable.ic_sort_type_asc);
            mTopPriceIv.setImageResource(R.drawable.ic_sort_type_asc);
        } else {
            sortPriceIv.setImageResource(R.drawable.ic_sort_type_desc);
            mTopPriceIv.setImageResource(R.drawable.ic_sort_type_desc);
        }
    }

    /**
     * 设置状态视图距离顶部的高度
     */
    private void setTopMargin(int margin) {
        // Sets the product state view's top margin to margin pixels, below the header or pinned
        // tabs.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVVICStateView.getLayoutParams();
        layoutParams.topMargin = margin;
        mVVICStateView.setLayoutParams(layoutParams);
    }

    private String getPageName() {
        return "page_name=" + mStallId;
    }

    /**
     * Maps the tab to the request's sort key; a value outside 1 to 4 gives null.
     */
    private String getSortType() {
        String type = null;
        switch (selectedTab) {
            case TAB_DEFAULT:
                type = "default";
                break;
            case TAB_NEW:
                type = "up_time";
                break;
            case TAB_PRICE:
                type = "price";
                break;
            case TAB_SALE:
                type = "hot";
                break;
            default:
                break;
        }
        return type;
    }

    // 默认排序不传排序方向
    private String getSortOrder() {
        // Default sort returns null; 'new' and 'sale' always sort descending, and price follows
        // sortOrder, e.g. price with SORT_ASC gives "asc".
        String type = null;
        switch (selectedTab) {
            case TAB_NEW:
                type = "desc";
                break;
            case TAB_PRICE:
                if (sortOrder == SORT_ASC) {
                    type = "asc";
                } else {
                    type = "desc";
                }
                break;
            case TAB_SALE:
                type = "desc";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * 绑定档口信息
     */
    private void bindShopInfo(int isFollowed) {
        // 几年店
        if (shop.years > 1) {
            // Reached only for more than one year; e.g. 3 shows '3年店'. The badge's visibility sets
            // the name's max width below.
            shopYearTv.setVisibility(View.VISIBLE);
            shopYearTv.setText(String.format("%s年店", shop.years));
        } else {
            shopYearTv.setVisibility(View.GONE);
        }
        // 档口名字
        if (shopYearTv.getVisibility() == View.VISIBLE) {
            // The name gets 20 dp less room when the year badge is visible.
            shopNameTv.setMaxWidth(DensityUtils.dp2px(this, 210f));
        } else {
            shopNameTv.setMaxWidth(DensityUtils.dp2px(this, 230f));
        }
        shopNameTv.setText(TextUtils.isEmpty(shop.shop_name) ? "" : shop.shop_name);
        // 货品排名
        if (shop.top > 0 && shop.top <= 3000) {
            // The ranking shows only for ranks 1 through 3000.
            rankingTv.setVisibility(View.VISIBLE);
            String rankingStr = String.format(getString(R.string.product_detail_ranking_top), String.valueOf(shop.top));
            rankingTv.setText(rankingStr);
        } else {
            rankingTv.setVisibility(View.GONE);
        }
        // 主营品类
        String mainProduct =  shop.primary_cate;
        if (!TextUtils.isEmpty(mainProduct)) {
            // Single spaces between categories are widened to three.
            mainProduct = mainProduct.replace(" ", "   ");
            mainProductTv.setText(mainProduct);
        } else {
            mainProductTv.setText(getString(R.string.product_detail_no_main_product));
        }
        // 档口地址
        address = shop.address;
        marketTv.setText(TextUtils.isEmpty(address) ? "" : address);
        // marketIv appears only when the address is cut off on its last line, which also gates the
        // address dialog in onClick.
        int linecount = marketTv.getLineCount();
        int ellipsisCount = marketTv.getLayout().getEllipsisCount(linecount - 1);
        marketIv.setVisibility(ellipsisCount > 0 ? View.VISIBLE : View.GONE);
        // 档口通知
        notice = shop.notice;
        if (!TextUtils.isEmpty(notice)) {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeTv.setText(notice);
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
        // 实力逐者
        if (shop.strength == 1) {
            // Strength shops show both logos and the strength entry, load their own background
            // with the bundled default as placeholder and fallback, and report an exposure event.
            slzzLogoIv.setVisibility(View.VISIBLE);
            transparentIv.setVisibility(View.VISIBLE);
            mLayoutStrength.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(shop.shop_img)) {
                ImageLoader.getInstance().loadUrlWithPlaceholders(this, shop.shop_img, R.drawable.stall_home_slzz_default, R.drawable.stall_home_slzz_default).into(topBgIv);
            } else {
                loadTopBackground(R.drawable.stall_home_slzz_default);
            }
            showStrengthLogo(shop);

            ListExposureReporter.reportExposure(this, "shop_detail", "e_slzz_view", null, null, MinerixSegments.build("page_name=" + mStallId));
        } else {
            slzzLogoIv.setVisibility(View.GONE);
            transparentIv.setVisibility(View.GONE);
            mLayoutStrength.setVisibility(View.GONE);
        }
        // 档口是否关注
        setFocusState(isFollowed);
        //  联系档口
        connectEntity = connectOf(shop);
        // 重新调整scrollThreshold
        if (noticeLayout.getVisibility() == View.GONE) {
            // Without the notice row the tabs sit 38 dp higher, so the pin threshold moves up by
            // the same amount.
            scrollThreshold = scrollThreshold - DensityUtils.dp2px(this, 38f);
        }
        // isBlocked mirrors shop.isBlock == 1 and is what the 'more' menu receives.
        isBlocked = shop.isBlock == 1;
        shopNameTv.setBackground(shop.isBlock == 1 ? getResources().getDrawable(R.drawable.stall_black_list_title_left_bg) : null);
        //是否显示黑名单
        blacklistTv.setVisibility(shop.isBlock == 1 ? View.VISIBLE : View.GONE);
        // The stall data link shows when either flag allows it.
        if (shop.show_shop_biz_rate == 1 || shop.strength == 1) {
            mStallDataTv.setVisibility(View.VISIBLE);
        } else {
            mStallDataTv.setVisibility(View.GONE);
        }
    }

    /**
     * 库存与 sp 指标相对均值的排名
     */
    private void bindStockRank() {
        if (shop == null) {
            return;
        }
        if (shop.show_stock) {
            stockLayout.setVisibility(View.VISIBLE);
            if (shop.stock_rate_rank_type == 2) {
                stockRankTv.setText("等于均值");
            } else {
                stockRateTv.setVisibility(View.VISIBLE);
                stockRateIv.setVisibility(View.VISIBLE);
                stockPercentTv.setVisibility(View.VISIBLE);
                stockRateTv.setText(shop.stock_rate_rank);
                if (shop.stock_rate_rank_type == 0) {
                    stockRankTv.setText("低于均值");
                    stockPercentTv.setTextColor(Color.parseColor("#6BB763"));
                    stockRateTv.setTextColor(Color.parseColor("#6BB763"));
                    stockRateIv.setImageResource(R.drawable.stall_home_stock_down);
                } else if (shop.stock_rate_rank_type == 1) {
                    stockRankTv.setText("高于均值");
                    stockPercentTv.setTextColor(Color.parseColor("#F8406E"));
                    stockRateTv.setTextColor(Color.parseColor("#F8406E"));
                    stockRateIv.setImageResource(R.drawable.stall_home_stock_up);
                }
            }
        }
        if (shop.show_sp) {
            spLayout.setVisibility(View.VISIBLE);
            if (shop.sp_rate_rank_type == 2) {
                spRankTv.setText("等于均值");
            } else {
                spRateTv.setVisibility(View.VISIBLE);
                spRateIv.setVisibility(View.VISIBLE);
                spPercentTv.setVisibility(View.VISIBLE);
                spRateTv.setText(shop.sp_rate_rank);
                if (shop.sp_rate_rank_type == 0) {
                    spRankTv.setText("低于均值");
                    spPercentTv.setTextColor(Color.parseColor("#6BB763"));
                    spRateTv.setTextColor(Color.parseColor("#6BB763"));
                    spRateIv.setImageResource(R.drawable.stall_home_stock_down);
                } else if (shop.sp_rate_rank_type == 1) {
                    spRankTv.setText("高于均值");
                    spPercentTv.setTextColor(Color.parseColor("#F8406E"));
                    spRateTv.setTextColor(Color.parseColor("#F8406E"));
                    spRateIv.setImageResource(R.drawable.stall_home_stock_up);
                }
            }
        }
    }

    /**
     * 加载背景图片
     */
    private void loadTopBackground(int bgId) {
        // Decodes the resource sampled to the header size; the result is kept for onDestroy to
        // recycle.
        topBitmap = BitmapUtils.decodeSampledResource(getResources(), bgId, imageWidth, imageHeight);
        if (topBitmap != null) {
            topBgIv.setImageBitmap(topBitmap);
        }
    }

    /**
     * 根据档口是否实力逐者，设置实力逐者图标
     */
    private void showStrengthLogo(StallHomeEntity.Shop shop) {
        // Only ever shows the icon; for a shop without strength it is left as it was.
        if (shop != null) {
            if (shop.strength == 1) { // 实力逐者
                slzzIconIv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 调整头部布局的大小
     */
    private void adjustTopLayout() {
        // Sizes the header background to imageWidth by imageHeight and moves the follow button,
        // guide and name row below the status bar. The follow and name margins grow with +=, so a
        // second call would shift them again.
        LinearLayout.LayoutParams topBgParams = (LinearLayout.LayoutParams) topBgLayout.getLayoutParams();
        topBgParams.width = imageWidth;
        topBgParams.height = imageHeight;
        topBgLayout.setLayoutParams(topBgParams);

        RelativeLayout.LayoutParams focusParams = (RelativeLayout.LayoutParams) focusLayout.getLayoutParams();
        focusParams.topMargin += ScreenMetrics.statusBarHeight;
        RelativeLayout.LayoutParams guideParams = (RelativeLayout.LayoutParams) guideIv.getLayoutParams();
        guideParams.topMargin = ScreenMetrics.statusBarHeight + DensityUtils.dp2px(this, 38F);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) shopNameLayout.getLayoutParams();
        titleParams.topMargin += ScreenMetrics.statusBarHeight;
    }

    /**
     * 筛选标记：有筛选条件时显示红色
     * @param show
     */
    private void setVideoTagState(boolean show) {
        // Both filter icons turn red when a filter is active and grey otherwise.
        if (show) {
            mTopVideoIv.setImageResource(R.drawable.ic_filter_tag_red);
            videoIv.setImageResource(R.drawable.ic_filter_tag_red);
        } else {
            mTopVideoIv.setImageResource(R.drawable.ic_filter_tag_gray);
            videoIv.setImageResource(R.drawable.ic_filter_tag_gray);
        }
    }

    /**
     * 重新加载，刷新界面
     */
    private void reloadShopInfo() {
        // Refetches shop data after login only to update follow and block state; products and
        // header stay as they are, and errors are ignored.
        String sort = getSortType();
        String order = getSortOrder();
        StallHomePresenter presenter = new StallHomePresenter(this, new ResultCallback<StallHomeEntity>() {
            @Override
            public void onError(ApiError2 error) {

            }

            @Override
            public void onSuccess(StallHomeEntity entity) {
                if (entity != null) {
                    setFocusState(entity.is_followed);
                    if (entity.shop != null && shop != null) {
                        setBlockState(entity.shop.isBlock);
                        shop.isBlock = entity.shop.isBlock;
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                StallHomeActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });
        String old_price = filterBusiness.startPriceText;
        String new_price = filterBusiness.endPriceText;
        String[] prices = getPriceRange(old_price, new_price);
        presenter.requestStallHome(mStallId, sort, order, null, StallHomeActivity.PAGE_SIZE, prices[0], prices[1], filterBusiness.spamStatus, filterBusiness.videoStatus);
    }

    /**
     * Retry button of the state view: with a network it reloads from page one, without one it
     * shows an error toast.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(StallHomeActivity.this)) {
                pageNum = 1;
                loadShopInfo();
            } else {
                ToastUtils.showError("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Stops pending follow re-enable tasks, drops the EventBus registration made in initData and
     * recycles the top bitmap. It also reports exposure for the products still listed before the
     * base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
        if (topBitmap != null && !topBitmap.isRecycled()) {
            topBitmap.recycle();
            topBitmap = null;
            System.gc();
        }

        ListExposureReporter.reportListExposure(this, products, headerAdapter, "e_item", "id", null, getPageName());
        super.onDestroy();
    }

    /**
     * After a login completes, refreshes follow and block state for the new account.
     */
    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        if (event != null) {
            reloadShopInfo();
        }
    }

    /**
     * Handles the title and bottom bar buttons bound in the view binder, plus tv_stall_data.
     */
    @OnClick({R.id.iv_left, R.id.tv_category, R.id.tv_connect_stall, R.id.iv_home, R.id.iv_share, R.id.tv_stall_data})
    public void stallHomeClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_category:
                // Category browsing needs a loaded shop and works only while the shop is online.
                if (shop == null) {
                    return;
                }
                if (shopStatus == STATUS_ONLINE) {
                    StallHomeCategoryActivity.start(this, mStallId, connectEntity);
                    MinerixTracking.trackClick(this, "category", String.valueOf(mStallId));
                    AnalyticsUtils.onEvent(this, "shop_click", "click_area", "tab_category");
                } else {
                    ToastUtils.showError("该档口已下架");
                }
                break;
            case R.id.tv_stall_data:
                // Opens the stall info page with shop.id, once a shop has been loaded.
                if (shop != null) {
                    ARouter.getInstance()
                            .build("/app/StallInfoActivity")
                            .withString("shopId", String.valueOf(shop.id))
                            .navigation();
                }
                break;
            case R.id.tv_connect_stall:
                // Uses the contact data that bindShopInfo stored in connectEntity.
                ProductContactHelper contactHelper = new ProductContactHelper(this);
                contactHelper.showConnectOptions(connectEntity);
                MinerixTracking.trackClick(this, "c_contact_shop", "-");
                AnalyticsUtils.onEvent(this, "shop_click", "click_area", "tab_contact");
                break;
            case R.id.iv_home:
                // A new menu helper per tap shows the 'more' popup with the current block state.
                // Its callback routes block and unblock to the requests here and requires login
                // before it shows the block dialog.
                StallHomeMenuHelper menuHelper = new StallHomeMenuHelper(this);
                menuHelper.showMorePopup(view, isBlocked, shop);
                menuHelper.setCallback(new StallHomeMenuHelper.BlockCallback() {
                    @Override
                    public void block(long shopId) {
                        blockShop(shopId);
                    }

                    @Override
                    public void onBlockAction(boolean isBlocked, long shopId) {
                        if (AccountManager.getInstance().hasToken()) {
                            if (menuHelper == null) {
                                return;
                            }
                            menuHelper.showBlockDialog(isBlocked, shopId);
                        } else {
                            OneKeyLoginManager.getInstance().startOneKeyLogin(StallHomeActivity.this);
                        }
                    }

                    @Override
                    public void unblock(long shopId) {
                        unblockShop(shopId);
                    }
                });
                AnalyticsUtils.onEvent(this, "shop_click", "click_area", "top_backhome");
                //第一次点击,保存点击状态
                if (guideIv.getVisibility() == View.VISIBLE) {
                    // The first tap hides the guide and saves the flag that initData checks, so
                    // the guide stays hidden on later visits.
                    guideIv.setVisibility(View.GONE);
                    SharedPrefs.putBoolean2("com.draletia.vvic.img.block.send.status.flag", true);
                }
                break;
            case R.id.iv_share:
                // Sharing opens only once a shop has been loaded.
                if (shop != null) {
                    StallHomeShareActivity.start(this, shop);
                    MinerixTracking.trackClick(this, "top_shareshop", String.valueOf(mStallId));
                    AnalyticsUtils.onEvent(this, "shop_click", "click_area", "top_shareshop");
                }
                break;
            default:
                break;
        }
    }
}
