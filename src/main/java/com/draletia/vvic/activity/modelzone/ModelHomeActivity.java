/*
 * Shows one model's item list under a profile header, with sort tabs, market and category popups
 * and a side filter panel, and loads pages of items through ModelRepository.searchModels using the
 * current sort and filter values. launch stores its arguments in static fields that initData,
 * loadItems and the tracking calls read later, so those values must be set before the activity
 * starts. initData wires the list and ends by clicking the newest-first tab, which makes the first
 * request. Sort, market, category and filter changes then go through reloadItems, which reports
 * exposure, resets to page 1 and replaces the list, while the pull callback appends the next page.
 * A fixed tab bar and a copy scrolling inside the list header are kept alike by setting both sets
 * of views together. Follow state comes from the page data or a status query, changes through
 * follow and unfollow calls, and onDestroy posts an event when it differs from the loaded value.
 */
package com.draletia.vvic.activity.modelzone;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.ColorBlendUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.roundlayout.RoundLayout;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.lorlavik.module.base.eventbus.ModelFocusEvent;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.SearchActivity;
import com.draletia.vvic.activity.modelzone.adapter.ModelHomeAdapter;
import com.draletia.vvic.adapter.MarketAdapter2;
import com.draletia.vvic.adapter.MarketTagAdapter;
import com.draletia.vvic.adapter.OneCategoryAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ImagePicker;
import com.draletia.vvic.business.NewStyleFilterBusiness;
import com.draletia.vvic.entity.CategoryEntity;
import com.draletia.vvic.entity.MarketEntity;
import com.draletia.vvic.entity.ModelEntity;
import com.draletia.vvic.entity.ModelFollowStatusRespEntity;
import com.draletia.vvic.entity.ModelHomeEntity;
import com.draletia.vvic.entity.NewStyleFilterEntity;
import com.draletia.vvic.mvp.presenter.CategoryPresenter2;
import com.draletia.vvic.mvp.presenter.MarketPresenter;
import com.draletia.vvic.mvp.presenter.ModelPresenter;
import com.draletia.vvic.mvp.presenter.ModelRepository;
import com.draletia.vvic.ui.view.CircleImageView;
import com.draletia.vvic.ui.view.SearchResultTwoCategoryView;

import app.analytics.AnalyticsTracker;
import appbar.AppBarStates;
import app.constants.ScreenMetrics;
import decoration.EdgeSpacingItemDecoration;
import decoration.ItemClickListener;
import bi.BiPage;
import popup.PopupBuilder;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own pull listener (onRefresh appends a page), scroll listener (onScrolled2
 * drives the tab bars and the back-to-top button), click listener for both tab bars (onClick
 * handles either copy by view id) and HeaderFooterAdapter click listener (onItemClicked reports
 * item exposure).
 */
@BiPage(biPageName = "model_detail")
public class ModelHomeActivity extends AppModuleActivity implements
        OnRefreshListener<RecyclerView>, PullToRefreshGridView.OnScrollChangeListener,
        View.OnClickListener, HeaderFooterAdapter.ItemClickListener {

    /**
     * Sort types 1 to 4. updateSortTabs relies on each value minus one being that tab's index in
     * the four sort view lists filled in initView, and getSortParam maps them to default, up_time,
     * price and hot in the request.
     */
    public static final int SORT_DEFAULT = 1;
    public static final int SORT_NEW = 2;
    public static final int SORT_PRICE = 3;
    public static final int SORT_SALE = 4;

    /**
     * Direction only changes the request for SORT_PRICE: getOrderParam sends asc for ASC and desc
     * for anything else, while the new and sale sorts send desc and the default sort sends no
     * order. updateSortIcons picks both price arrow icons from it.
     */
    public static final int SORT_DIRECTION_DEFAULT = 1;
    public static final int SORT_DIRECTION_ASC = 2;
    public static final int SORT_DIRECTION_DESC = 3;

    /**
     * Page size sent with each searchModels request; pageIndex counts pages from 1, and the
     * response's pageCount says how many there are.
     */
    public static final int PAGE_SIZE = 30;
    /**
     * These statics are written by launch before the activity exists and read in initData,
     * loadItems, showEmptyState and topClick; being static, a later launch overwrites them for any
     * instance still open.
     */
    private static String searchHint;
    private static String searchKeyword;

    /**
     * sourceType goes to searchModels unchanged. The preset category strings seed the category
     * selection in initData, but only when both the pid and the vcid are non-null.
     */
    private static int sourceType;
    private static String presetCategoryPid;
    private static String presetCategoryVcid;
    private static String presetCategoryName;

    private static boolean hasPresetCategory;

    private GridLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    /**
     * List header inflated in initView; it holds the round header card and the scrolling copy of
     * the tab bar, and onScrolled2 measures scroll offsets against its height and top.
     */
    private View mHeaderView;
    /**
     * Two copies of the tab bar: mFixTabView sits above the list and is shown by onScrolled2 once
     * the list has scrolled past the copy inside the header, mScrollTabView. The Fix and Scroll
     * field pairs below are set together so both copies show the same sort, labels and open-popup
     * styling.
     */
    private View mFixTabView;
    private View mScrollTabView;
    private ImageView mPriceSortIv;
    private View mNewSortView;
    private TextView mShopNameTv;
    private RoundLayout mHeaderRoundLayout;
    private ImageView mFixMarketIv;
    private ImageView mStrengthIv;
    private ImageView mFixCategoryIv;
    private ImageView mScrollMarketIv;
    private ImageView mScrollCategoryIv;
    private ImageView mScrollPriceSortIv;
    private ImageView mFixFilterIv;
    private ImageView mScrollFilterIv;
    private TextView mFixFilterTv;
    private TextView mScrollFilterTv;
    /**
     * Indexed 0 to 3 in the order default, new, price, sale as added in initView; updateSortTabs
     * shows the marker view and red text for the active sort and hides or greys the other three.
     */
    private List<View> mFixSortViews = new ArrayList<>();
    private List<View> mScrollSortViews = new ArrayList<>();
    private List<TextView> mFixSortTextViews = new ArrayList<>();
    private List<TextView> mScrollSortTextViews = new ArrayList<>();
    /**
     * First-level category pid sent to searchModels. confirmCategorySelection sets it to the pid
     * of the last ticked third-level entry, or 0 when nothing is ticked; showCategoryPopup uses it
     * to pick which first-level tab opens.
     */
    private int mSelectedCategoryPid;
    /**
     * Both lists stay null until their first successful load and are then kept for the activity's
     * life, so later popups reuse them together with the isSelect flags left on their entries.
     */
    private List<CategoryEntity> mCategoryList;
    private List<MarketEntity> mMarketList;
    /**
     * Model id from launch; sent with search, follow and status requests, put in the event from
     * reportFollowChange and appended as page_name to tracking segments.
     */
    private static String modelId;
    /**
     * Last successful search response; the toolbar's offset listener reads its model name for the
     * collapsed title, and it is null until the first page arrives.
     */
    private ModelHomeEntity mModelEntity;

    private PopupWindow mMarketPopup;
    private TextView mFixMarketTv;
    private TextView mScrollMarketTv;
    /**
     * Count of markets ticked in the open market popup, kept so a fifth pick can be refused
     * without scanning the list; set from mSelectedMarketIds each time the popup opens and zeroed
     * by the clear button.
     */
    private int mSelectedMarketCount;
    private PopupWindow categoryPopup;
    private TextView mFixCategoryTv;
    private TextView mScrollCategoryTv;
    /**
     * Marker views made visible when the matching popup opens and hidden again from that popup's
     * dismiss listener, on both tab bar copies.
     */
    private View mFixMarketPopShow;
    private View mScrollMarketPopShow;
    private View mFixCategoryPopShow;
    private View mScrollCategoryPopShow;
    /**
     * Turned into unselected service options by initServices, which fills serviceList before
     * NewStyleFilterBusiness is built on it.
     */
    public static final String[] serviceNames = new String[]{"退现", "实拍"};

    /**
     * Pull-to-refresh container; initData takes the RecyclerView from it and registers this
     * activity for its refresh and scroll callbacks.
     */
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshGridView mPullToRefreshGridView;

    /**
     * Starts at SORT_DEFAULT, so the performClick on the newest tab at the end of initData counts
     * as a change of sort and sends the first request.
     */
    public int sortType = SORT_DEFAULT;
    private int sortDirection = SORT_DIRECTION_DEFAULT;

    // 当前是价格排序的情况下，记录点击次数，奇数-升序；偶数-降序
    private int priceClickCount = 0;

    /**
     * Items in list order, shared by reference with ModelHomeAdapter; loadItems mutates it and
     * then notifies mItemAdapter, so both always see the same list.
     */
    private List<ModelHomeEntity.Item> mItems = new ArrayList<>();

    /**
     * Next page to request: set to 1 before each refresh and advanced only after a successful
     * non-empty page when the response's pageCount shows more pages remain.
     */
    private int pageIndex = 1;
    private HeaderFooterAdapter mItemAdapter;
    private List<NewStyleFilterEntity.Service> serviceList = new ArrayList<>();
    /**
     * mTabVisible records whether the top tab layout is slid in; mCanToggleTab blocks a new slide
     * until the running animation in animateTabTopMargin reaches its end.
     */
    private boolean mTabVisible = true;
    private boolean mCanToggleTab = true;

    /**
     * Confirmed selections used by requests. The popups edit isSelect flags on the cached lists
     * and copy them here only when the user confirms, so closing a popup leaves these untouched.
     */
    private List<Integer> mSelectedMarketIds = new ArrayList<>();
    private List<CategoryEntity.Third> mSelectedCategories = new ArrayList<>();

    /**
     * Handles of running requests: reloadItems cancels mLoadDisposable before asking for a new
     * first page, and each of the other three is cancelled when its loading dialog is dismissed.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription mLoadDisposable;
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription mModelDisposable;
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription mMarketDisposable;
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription mCategoryDisposable;
    /**
     * Holds the side filter panel state (price range, service and other toggles, model, stock)
     * that loadItems reads field by field; created in initData only when the filter menu has a
     * content view, and loadItems needs it to exist.
     */
    private NewStyleFilterBusiness mFilterBusiness;
    /**
     * mIsFollowed is the state on screen; mFollowStatus is the server value from the last page
     * load or status query, where -1 means none has arrived yet and 1 means followed.
     */
    private boolean mIsFollowed = false;
    private int mFollowStatus = -1;

    @Bind(R.id.appbar_Layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.rl_top_tab)
    RelativeLayout mTopTabLayout;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_back_btn)
    View mBackView;
    @Bind(R.id.iv_profile)
    CircleImageView mProfileImageView;
    @Bind(R.id.tv_name)
    TextView mNameTv;
    @Bind(R.id.tv_totalitem_num)
    TextView mTotalitemNumTv;
    @Bind(R.id.tv_newitem_num)
    TextView mNewitemNumTv;
    @Bind(R.id.iv_headpic)
    ImageView mHeadpicImageView;
    @Bind(R.id.modelzone_home_iv_interest)
    ImageView mInterstIv;
    @Bind(R.id.modelzone_home_tv_interest)
    TextView mInterstTv;
    @Bind(R.id.modelzone_home_lyt_interest)
    LinearLayout mInterstLyt;

    @Bind(R.id.tv_search_text)
    TextView mSearchTv;
    @Bind(R.id.iv_switch)
    ImageView mSwitchIv;
    @Bind(R.id.rl_browsing_history)
    RelativeLayout mBrowsingHistoryLayout;
    @Bind(R.id.dot_browsing_history)
    View mBrowsingHistoryDot;
    @Bind(R.id.list_to_top)
    View mToTopView;

    @Bind(R.id.layout_filter_menu)
    FilterMenuLayout mFilterMenuLayout;
    @Bind(R.id.ll_head_content)
    View mHeadContentLayout;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.view_filter_point)
    View mFilterPointView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Puts every argument into a static field, marks a preset category and starts the activity
     * with an empty Intent, so the values reach initData only through the statics. When both
     * preset pid and vcid are non-null the pid must parse as an int.
     */
    public static void launch(Context context, String hint, String keyword, int
            sourceType, String presetCategoryPid, String presetCategoryVcid, String
                                      presetCategoryName, String modelId) {
        searchHint = hint;
        searchKeyword = keyword;
        ModelHomeActivity.sourceType = sourceType;
        ModelHomeActivity.presetCategoryPid = presetCategoryPid;
        ModelHomeActivity.presetCategoryVcid = presetCategoryVcid;
        ModelHomeActivity.presetCategoryName = presetCategoryName;
        hasPresetCategory = true;
        ModelHomeActivity.modelId = modelId;

        Intent intent = new Intent(context, ModelHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Needs the views bound in initView: it writes mSearchTv and the category labels and clicks
     * mNewSortView, which also makes the first request.
     */
    @Override
    protected void initData() {
        // Paired with the unregister call in onDestroy. The LoginCompletedEvent handler refreshes follow
        // status after a login.
        EventBus.getDefault().register(this);
        setupToolbarScrollEffect();
        initServices();

        // Grey text when no keyword was passed and dark text otherwise; in both cases the text
        // shown is searchHint.
        if (TextUtils.isEmpty(searchKeyword)) {
            mSearchTv.setTextColor(Color.parseColor("#9C9C9C"));
        } else {
            mSearchTv.setTextColor(Color.parseColor("#1E1E1E"));
        }
        mSearchTv.setText(searchHint);

        // 预设分类参数时，立刻更新搜索tab-bar中的分类名称，同时设置分类筛选参数
        if (presetCategoryPid != null && presetCategoryVcid != null) {
            // parseInt throws NumberFormatException for a non-numeric pid. The built entry has no
            // tag_id, so buildCategoryQuery sends tagId 0 with this vcid until the user confirms
            // another category.
            mSelectedCategoryPid = Integer.parseInt(presetCategoryPid);
            CategoryEntity.Third third = new CategoryEntity.Third();
            third.pid = mSelectedCategoryPid;
            third.vcid = presetCategoryVcid;
            third.isSelect = true;
            third.vcname = presetCategoryName;
            mSelectedCategories.add(third);
            mFixCategoryTv.setText(presetCategoryName);
            mScrollCategoryTv.setText(presetCategoryName);
        }

        mRecyclerView = mPullToRefreshGridView.getRefreshableView();
        // A pull calls onRefresh, which appends the page in pageIndex; scrolling calls
        // onScrolled2.
        mPullToRefreshGridView.setOnRefreshListener(this);
        mPullToRefreshGridView.setOnScrollChangeListener(this);

        // 隐藏置顶视图和浏览历史入口
        mToTopView.setVisibility(View.GONE);
        mBrowsingHistoryLayout.setVisibility(View.GONE);
        // Back-to-top puts the tab layout back, jumps to the first row, expands the app bar and
        // tracks the click.
        mToTopView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                showTabAndScrollToTop();
                appBarLayout.setExpanded(true);
                MinerixTracking.trackClick(ModelHomeActivity.this, "backTop", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        // Header card width is the screen width minus 12dp on each side and its height that width
        // divided by 2.10675; on a 1080px screen at density 3 that is 1008px wide and 478px high.
        int headerWidth = ScreenMetrics.screenWidth - DensityUtils.dp2px(this, 12.0F) * 2;
        int headerHeight = (int) (headerWidth / 2.10675f);
        FrameLayout.LayoutParams roundLayoutParams = (FrameLayout.LayoutParams) mHeaderRoundLayout.getLayoutParams();
        roundLayoutParams.height = headerHeight;
        mHeaderRoundLayout.setLayoutParams(roundLayoutParams);


        // Reuses the grid manager the pull view already set; topClick switches its span count
        // between 1 and 2 and onScrolled2 reads it back.
        mLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();

        // ModelHomeAdapter gets the same mItems list and is wrapped in HeaderFooterAdapter, which
        // is the adapter every notify call in this class goes to.
        ModelHomeAdapter mainAdapter = new ModelHomeAdapter(this, mItems, mLayoutManager);
        mItemAdapter = new HeaderFooterAdapter(mainAdapter);
        mRecyclerView.setAdapter(mItemAdapter);
        mItemAdapter.setClickListener(this);
        mainAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click data is serialised to JSON only to read trace_id; a missing key makes
                // getString throw, the exception is logged and the detail page opens with an empty
                // trace id.
                ModelHomeEntity.Item item = mItems.get(position);
                String traceId = "";
                if (item.sensorData != null) {
                    AnalyticsTracker.trackItemClick("", item.sensorData.clickData);
                    String json = JsonUtils.toJson2(item.sensorData.clickData);
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            traceId = jsonObject.getString("trace_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Items without an id do not open and send no c_item tracking, though the
                // analytics click above has already been recorded for them.
                if (!TextUtils.isEmpty(item.id)) {
                    ProductDetailActivity.start(ModelHomeActivity.this,
                            item.id, traceId);

                    MinerixTracking.trackExposureWithIndexAndSegment(ModelHomeActivity.this, "c_item",
                            item.id, IndexUtils.makeIndexPair(position),
                            "page_name=" + modelId);
                }
            }
        });

        // Top padding pushes the panel below the status bar, using the cached status bar height
        // when positive and asking AppUtils otherwise.
        if (mFilterMenuLayout.getContentView() != null) {
            mFilterMenuLayout.getContentView().setPadding(0,
                    ScreenMetrics.statusBarHeight > 0
                            ? ScreenMetrics.statusBarHeight
                            : AppUtils.getStatusBarHeight(this),
                    0, 0);

            // The filter business reads and writes serviceList; its confirm listener applies the
            // panel and reloads, and its model panel listener loads models on first use.
            mFilterBusiness = new NewStyleFilterBusiness(this, serviceList, mFilterMenuLayout.getContentView(), 3);
            mFilterBusiness.setConfirmListener(new FilterResultListener());
            mFilterBusiness.setModelPanelClickListener(new FilterServiceListener());
            // Colours the Filter tab red from the start when the business already reports an
            // active filter.
            boolean hasFilter = mFilterBusiness.hasActiveFilter();
            updateFilterStyle(hasFilter);
        }

        // The red dot stays visible until the stored flag is true; opening the filter panel from
        // onClick stores it.
        boolean pointFlag = SharedPrefs.getBoolean4("com.draletia.vvic.shop.send.popularize.redpoint");
        mFilterPointView.setVisibility(pointFlag ? View.GONE : View.VISIBLE);
        // 加载数据
        this.mNewSortView.performClick();
        MinerixTracking.trackClick(this, "quality", null);
    }

    /**
     * Lets the toolbar sit under the status bar with dark status icons, then hooks the app bar
     * offset so the toolbar colour and title follow how far the header has collapsed.
     */
    private void setupToolbarScrollEffect() {
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
        appBarLayout.addOnOffsetChangedListener(new AppBarStates() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, float offset) {
                // At offsets up to 0.2 the toolbar is transparent and untitled; above that the
                // background is blended between the transparent and opaque form of one colour by
                // the offset, the title alpha takes the same value, and the model name shows once
                // a page has loaded.
                if (offset <= 0.2) {
                    toolbar.setBackgroundColor(0);
                    mTitleBar.setCenterTextViewContent("");
                } else {
                    int blendColor = ColorBlendUtils.blendColors(offset, Color.parseColor("#00FECC26"),
                            Color.parseColor("#FFFECC26"));
                    toolbar.setBackgroundColor(blendColor);
                    mTitleBar.setCenterTextViewAlpha(offset);
                    mTitleBar.setCenterTextViewContent(mModelEntity != null && mModelEntity.model != null ? mModelEntity.model.name : "");
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStates.CollapseState state, int verticalOffset) {

            }
        });
    }

    /**
     * Follows this model; a success toasts and switches the view to followed. mFollowStatus keeps
     * the loaded value, so reportFollowChange can still compare the final state against it.
     */
    private void loadFollowModel() {
        new ModelRepository().follow(this, new ResultCallback<Object>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(Object result) {
                ToastUtils.showResId(R.string.focus_stall_success);
                setFollowView(true);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ModelHomeActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }, modelId);
    }

    /**
     * Unfollow counterpart of loadFollowModel; a success toasts and switches the view to not
     * followed, while an error only shows its message.
     */
    private void cancelFollowModel() {
        new ModelRepository().followModelV2(this, new ResultCallback<Object>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(Object result) {
                ToastUtils.showResId(R.string.focus_stall_cancel);
                setFollowView(false);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ModelHomeActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }, modelId);
    }

    /**
     * Asks for the follow status of just this model, and is called after a login event. Errors are
     * ignored, and a null result or empty concernInfo leaves the view as it was.
     */
    private void loadFollowStatus() {
        List<String> modelIds = new ArrayList<>(1);
        modelIds.add(modelId);
        new ModelRepository().queryFollowStatus(this, new ResultCallback<ModelFollowStatusRespEntity>() {
            @Override
            public void onError(ApiError2 error) {
            }

            @Override
            public void onSuccess(ModelFollowStatusRespEntity result) {
                // Only the first entry is read, since the request lists a single id.
                if (result != null && result.concernInfo != null && !result.concernInfo.isEmpty()) {
                    mFollowStatus = result.concernInfo.get(0).isConcern;
                    setFollowView(mFollowStatus == 1);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ModelHomeActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }, modelIds);
    }

    /**
     * The one place that keeps mIsFollowed, the icon's selected state and the label text in step;
     * used by page load, status query, follow and unfollow.
     */
    private void setFollowView(boolean follow) {
        mIsFollowed = follow;
        mInterstIv.setSelected(follow);
        if (follow) {
            mInterstTv.setText(R.string.stall_home_focus);
        } else {
            mInterstTv.setText(R.string.stall_home_not_focus);
        }
    }

    /**
     * Adds one unselected option per serviceNames entry; must run before the filter business is
     * built from serviceList in initData.
     */
    private void initServices() {
        for (String serviceName : serviceNames) {
            NewStyleFilterEntity.Service service = new NewStyleFilterEntity.Service();
            service.isSelect = false;
            service.serviceName = serviceName;
            serviceList.add(service);
        }
    }

    /**
     * Both Filter tab copies get the red icon and red text when a filter is active, and the plain
     * icon with dark grey text otherwise.
     */
    private void updateFilterStyle(boolean selected) {
        if (selected) {
            mFixFilterIv.setImageResource(R.drawable.search_result_filter_red);
            mScrollFilterIv.setImageResource(R.drawable.search_result_filter_red);
            mFixFilterTv.setTextColor(Color.parseColor("#F41A51"));
            mScrollFilterTv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            mFixFilterIv.setImageResource(R.drawable.search_result_filter);
            mScrollFilterIv.setImageResource(R.drawable.search_result_filter);
            mFixFilterTv.setTextColor(Color.parseColor("#333333"));
            mScrollFilterTv.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Loads the model list for the panel's model section and shows it only when the list is
     * non-empty; an error toasts, and dismissing the loading dialog cancels the request.
     */
    private void loadModels() {
        mModelDisposable = new ModelPresenter(this, new ResultCallback<ModelEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ModelEntity data) {
                if (data != null
                        && data.modelList != null
                        && data.modelList.size() > 0) {
                    mFilterBusiness.setModels(data.modelList);
                    mFilterBusiness.showModelFilter();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ModelHomeActivity.this.showMessageDialog(getString(R.string.loading_dialog_loading),
                        true, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (mModelDisposable != null) {
                                    mModelDisposable.cancel();
                                }
                            }
                        });
            }
        }).execute();
    }

    /**
     * Fetches markets on the first market tap; a non-empty result is cached in mMarketList and the
     * popup opens at the anchor and height the caller measured. An empty result caches nothing and
     * opens no popup.
     */
    private void loadMarkets(final View anchor, final int popHeight) {
        mMarketDisposable = new MarketPresenter(this, new ResultCallback<List<MarketEntity>>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(List<MarketEntity> data) {
                if (data != null && data.size() > 0) {
                    mMarketList = data;
                    showMarketPopup(anchor, popHeight);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ModelHomeActivity.this.showMessageDialog(getString(R.string.loading_dialog_loading),
                        true, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (mMarketDisposable != null) {
                                    mMarketDisposable.cancel();
                                }
                            }
                        });
            }
        }).execute();
    }

    /**
     * Fetches the category tree on the first category tap, caches it, puts an all entry at the
     * head of each second-level group and then opens the popup; an empty result opens nothing.
     */
    private void loadCategories(final View anchor, final int popHeight) {
        mCategoryDisposable = new CategoryPresenter2(this,
                new ResultCallback<List<CategoryEntity>>() {
                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.showText(error.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(List<CategoryEntity> data) {
                        if (data != null && data.size() > 0) {
                            mCategoryList = data;

                            // 每个二级分类默认添加第一项--全部xx
                            for (CategoryEntity categoryEntity : mCategoryList) {
                                List<CategoryEntity.Second> secondList = categoryEntity.list;
                                if (secondList == null || secondList.size() == 0) {
                                    continue;
                                }

                                for (CategoryEntity.Second second : secondList) {
                                    List<CategoryEntity.Third> thirdList = second.catlist;
                                    // Groups with a null list get no all entry, while an empty but
                                    // non-null list still gets one.
                                    if (thirdList == null) {
                                        continue;
                                    }
                                    // The all entry has no vcid, which is how
                                    // toggleCategorySelection, isCategorySelected and
                                    // buildCategoryQuery tell it apart; it carries the parent pid
                                    // and the group's tag_id so picking it filters by tag alone.
                                    CategoryEntity.Third third = new CategoryEntity.Third();
                                    third.vcname = "全部" + second.tag_name;
                                    third.pid = categoryEntity.pid;
                                    third.tag_id = second.tag_id;
                                    // Index 0 is where toggleCategorySelection later clears it
                                    // when a specific entry of the same group is picked.
                                    thirdList.add(0, third);
                                }
                            }
                            showCategoryPopup(anchor, popHeight);
                        }
                    }
                }, new LoadingListener() {
                    @Override
                    public void showLoading() {
                        onDataReady();
                    }

                    @Override
                    public void hideLoading() {
                        ModelHomeActivity.this.showMessageDialog(getString(R.string.loading_dialog_loading),
                                true, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        if (mCategoryDisposable != null) {
                                            mCategoryDisposable.cancel();
                                        }
                                    }
                                });
                    }
                }).execute();
    }

    /**
     * Builds one search request from the current sort, category, market and panel state for the
     * page in pageIndex. With isRefresh true the response replaces the list and failures use the
     * full-screen state view; with false it appends and failures show in the list footer.
     */
    private void loadItems(final boolean isRefresh) {
        CategoryQuery query = buildCategoryQuery();
        // 价格区间筛选
        String startPrice = mFilterBusiness.startPrice;
        String endPrice = mFilterBusiness.endPrice;
        // A reversed range is swapped, so start 100 and end 50 are sent as 50 to 100. Non-empty
        // values must be numeric text, or parseDouble throws NumberFormatException.
        if (!TextUtils.isEmpty(startPrice) && !TextUtils.isEmpty(endPrice)
                && Double.parseDouble(startPrice) > Double.parseDouble(endPrice)) {
            startPrice = mFilterBusiness.endPrice;
            endPrice = mFilterBusiness.startPrice;
        }

        // 价格从0开始，传值0.01给后台
        startPrice = !TextUtils.isEmpty(startPrice) && Double.parseDouble(startPrice) == 0 ?
                "0.01" : startPrice;
        // For example a range of 0 to 0 is sent as 0.01 to 0.01, while empty values go through
        // unchanged.
        endPrice = !TextUtils.isEmpty(endPrice) && Double.parseDouble(endPrice) == 0 ?
                "0.01" : endPrice;

        // Comma-separated confirmed market ids, or an empty string when none are selected.
        String bids = getSelectedMarketIdsText();
        ModelRepository repository = new ModelRepository();
        mLoadDisposable = repository.searchModels(ModelHomeActivity.this,
                new ResultCallback<ModelHomeEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        if (isRefresh) {
                            // Error code -50005 shows the network error view and anything else the
                            // generic failure view, both retrying through RetryLoadListener; the
                            // app bar then collapses without animation.
                            if (error.getErrorCode() == -50005) {
                                mVVICStateView.showNetworkError(new RetryLoadListener());
                            } else {
                                mVVICStateView.showLoadFailureDefault(new RetryLoadListener());
                            }
                            appBarLayout.setExpanded(false, false);
                        } else {
                            // A failed later page leaves pageIndex unchanged, so the next pull
                            // asks for the same page again.
                            mPullToRefreshGridView.setLoadException(error.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(ModelHomeEntity data) {
                        // A null body changes nothing on screen and leaves pageIndex as it was.
                        if (data != null) {
                            mModelEntity = data;
                            bindModelInfo(mModelEntity);
                            List<ModelHomeEntity.Item> items = data.items;
                            if (items != null && items.size() > 0) {
                                mPullToRefreshGridView.setScrollLoadEnabled(true);
                                // With pageCount 3 the pages load as 1, 2, 3; after page 3
                                // pageIndex stays 3 and the footer is told no more pages follow.
                                if (pageIndex < data.pageCount) {
                                    ++pageIndex;
                                    mPullToRefreshGridView.onLoadFinished(true, true);
                                } else {
                                    mPullToRefreshGridView.onLoadFinished(false, true);
                                }

                                // A refresh replaces the items, puts the tabs back and jumps to
                                // the top, and keeps the response's traceId, which is sent with
                                // every following request.
                                if (isRefresh) {
                                    mItems.clear();
                                    mItems.addAll(items);
                                    mItemAdapter.notifyDataSetChanged();
                                    showTabAndScrollToTop();
                                    mTraceId = data.traceId;
                                } else {
                                    // The insert start skips the header row: with 30 items shown,
                                    // the new rows start at adapter position 31.
                                    int positionStart = mItems.size() + 1; // 1 为头部
                                    mItems.addAll(items);
                                    mItemAdapter.notifyItemRangeInserted(positionStart,
                                            items.size());
                                }
                            } else {
                                // A response with no items, on the first or a later page, shows
                                // the empty view over the list.
                                showEmptyState();
                            }
                        }
                    }
                }, new LoadingListener() {
                    @Override
                    public void showLoading() {
                        if (isRefresh) {
                            mVVICStateView.hideLoading();
                        }
                    }

                    @Override
                    public void hideLoading() {
                        if (isRefresh) {
                            mVVICStateView.showLoadingWithColor(Color.TRANSPARENT);
                            mVVICStateView.hideNetworkError();
                            mVVICStateView.hideLoadFailureView();
                            mVVICStateView.hideEmptyView();
                        }
                    }
                }, pageIndex, PAGE_SIZE, searchKeyword, sourceType, getSortParam(), getOrderParam(),
                mSelectedCategoryPid,
                query.tagId, mFilterBusiness.serviceSelectState,
                mFilterBusiness.extraState, mFilterBusiness.shopSendState, mFilterBusiness.otherState,
                mFilterBusiness.spamState, mFilterBusiness.videoFilter, mFilterBusiness.theftState, bids,
                query.vcIds, startPrice, endPrice,
                mFilterBusiness.sendState, mFilterBusiness.strengthChecked,
                mFilterBusiness.selectedModel, modelId,
                mFilterBusiness.stockValue, mTraceId);
    }

    /**
     * Joins the vcids of the selected entries with commas and takes tagId from the last selected
     * entry; all entries add no vcid. Entries with vcid 12 and 15 in tag 3 give 12,15 and tagId 3,
     * and an empty selection gives an empty string and tagId 0.
     */
    private CategoryQuery buildCategoryQuery() {
        CategoryQuery query = new CategoryQuery();
        StringBuilder vcIdBuilder = new StringBuilder();
        for (CategoryEntity.Third third : mSelectedCategories) {
            query.tagId = third.tag_id;
            if (!TextUtils.isEmpty(third.vcid)) {
                vcIdBuilder.append(third.vcid);
                vcIdBuilder.append(",");
            }
        }
        if (vcIdBuilder.toString().endsWith(",")) {
            vcIdBuilder.deleteCharAt(vcIdBuilder.length() - 1);
        }
        query.vcIds = vcIdBuilder.toString();
        return query;
    }

    /**
     * Result of buildCategoryQuery; vcIds starts as an empty string and tagId as 0, which is what
     * an empty selection sends.
     */
    private static class CategoryQuery {
        String vcIds = "";
        int tagId;
    }

    /**
     * Markets 3 and 8 give 3,8, and no markets give an empty string.
     */
    private String getSelectedMarketIdsText() {
        StringBuilder ids = new StringBuilder();
        for (Integer bid : mSelectedMarketIds) {
            ids.append(bid).append(",");
        }
        if (ids.toString().endsWith(",")) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    /**
     * Sort, market, category and filter changes come through here: it cancels the page request in
     * flight, reports exposure for the items about to be replaced, then asks for page 1 as a
     * refresh.
     */
    private void reloadItems() {
        if (mLoadDisposable != null) {
            mLoadDisposable.cancel();
        }
        reportItemExposure();
        pageIndex = 1;
        loadItems(true);
    }

    /**
     * Walks the four sort types, pairing type i with list index i - 1 in both tab bar copies.
     */
    private void updateSortTabs() {
        for (int i = 1; i <= 4; i++) {
            if (i == sortType) {
                mFixSortViews.get(i - 1).setVisibility(View.VISIBLE);
                mScrollSortViews.get(i - 1).setVisibility(View.VISIBLE);
                mFixSortTextViews.get(i - 1).setTextColor(Color.parseColor("#F41A51"));
                mScrollSortTextViews.get(i - 1).setTextColor(Color.parseColor("#F41A51"));
            } else {
                mFixSortViews.get(i - 1).setVisibility(View.GONE);
                mScrollSortViews.get(i - 1).setVisibility(View.GONE);
                mFixSortTextViews.get(i - 1).setTextColor(Color.parseColor("#333333"));
                mScrollSortTextViews.get(i - 1).setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * Sort types outside 1 to 4 give null.
     */
    private String getSortParam() {
        String sortParam = null;
        switch (sortType) {
            case SORT_DEFAULT:
                sortParam = "default";
                break;
            case SORT_NEW:
                sortParam = "up_time";
                break;
            case SORT_PRICE:
                sortParam = "price";
                break;
            case SORT_SALE:
                sortParam = "hot";
                break;
        }
        return sortParam;
    }

    /**
     * SORT_DEFAULT falls through every case and returns null, so the default sort sends no order.
     */
    private String getOrderParam() {
        String orderParam = null;
        switch (sortType) {
            case SORT_NEW:
            case SORT_SALE:
                orderParam = "desc";
                break;
            case SORT_PRICE:
                if (sortDirection == SORT_DIRECTION_ASC) {
                    orderParam = "asc";
                } else {
                    orderParam = "desc";
                }
                break;
        }
        return orderParam;
    }

    /**
     * DESC, and any value other than DEFAULT or ASC, shows the descending arrow in both copies.
     */
    private void updateSortIcons() {
        if (sortDirection == SORT_DIRECTION_DEFAULT) {
            mPriceSortIv.setImageResource(R.drawable.ic_sort_type_default);
            mScrollPriceSortIv.setImageResource(R.drawable.ic_sort_type_default);
        } else if (sortDirection == SORT_DIRECTION_ASC) {
            mPriceSortIv.setImageResource(R.drawable.ic_sort_type_asc);
            mScrollPriceSortIv.setImageResource(R.drawable.ic_sort_type_asc);
        } else {
            mPriceSortIv.setImageResource(R.drawable.ic_sort_type_desc);
            mScrollPriceSortIv.setImageResource(R.drawable.ic_sort_type_desc);

        }
    }

    /**
     * Unticks the markets in the open popup only; mSelectedMarketIds and the current results stay
     * as they were until confirm.
     */
    private void resetMarketSelection(MarketAdapter2 marketAdapter) {
        mSelectedMarketCount = 0;
        for (MarketEntity marketEntity : mMarketList) {
            marketEntity.isSelect = false;
        }
        marketAdapter.notifyDataSetChanged();
    }

    /**
     * Copies ticked markets into mSelectedMarketIds, joins their names with 、 for both tab labels,
     * or shows 市场 when none are ticked, then reloads and tracks the id string.
     */
    private void confirmMarketSelection() {
        mSelectedMarketIds.clear();
        StringBuilder selectedText = new StringBuilder();
        for (MarketEntity marketEntity : mMarketList) {
            if (marketEntity.isSelect) {
                mSelectedMarketIds.add(marketEntity.bid);
                selectedText.append(marketEntity.bname).append("、");
            }
        }
        if (selectedText.toString().endsWith("、")) {
            selectedText.deleteCharAt(selectedText.length() - 1);
        }
        if (mSelectedMarketIds.size() > 0) {
            mFixMarketTv.setText(selectedText.toString());
            mScrollMarketTv.setText(selectedText.toString());
        } else {
            mFixMarketTv.setText("市场");
            mScrollMarketTv.setText("市场");
        }
        reloadItems();
        // 打点
        AnalyticsUtils.onEvent(this, "item_list_sort", "sort", "market");
        MinerixTracking.trackClick(this, "market", getSelectedMarketIdsText());
    }

    /**
     * Without animation, puts the tab layout back at top margin 0 if it was slid away and marks it
     * visible, then jumps to the first position.
     */
    private void showTabAndScrollToTop() {
        if (!mTabVisible) {
            mTabVisible = true;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTopTabLayout.getLayoutParams();
            params.topMargin = 0;
            mTopTabLayout.setLayoutParams(params);
        }
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Unticks every third-level entry in all cached categories and redraws each second-level view
     * in the popup; the confirmed selection stays until the user confirms.
     */
    private void clearCategorySelection(LinearLayout container) {
        for (CategoryEntity categoryEntity : mCategoryList) {
            List<CategoryEntity.Second> secondList = categoryEntity.list;
            if (secondList == null || secondList.size() == 0) {
                continue;
            }
            for (CategoryEntity.Second second : secondList) {
                List<CategoryEntity.Third> thirdList = second.catlist;
                if (thirdList == null || thirdList.size() == 0) {
                    continue;
                }
                for (CategoryEntity.Third third : thirdList) {
                    third.isSelect = false;
                }
            }
        }
        int childCount = container.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = container.getChildAt(i);
                if (view instanceof SearchResultTwoCategoryView) {
                    SearchResultTwoCategoryView twoCategoryView = (SearchResultTwoCategoryView) view;
                    RecyclerView.Adapter tagAdapter = twoCategoryView.getAdapter();
                    if (tagAdapter != null) {
                        tagAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds mSelectedCategories from the isSelect flags across the whole tree in order, so
     * mSelectedCategoryPid ends as the pid of the last ticked entry, or 0. Labels become the
     * joined names or 分类, and with no keyword the search bar text follows them.
     */
    private void confirmCategorySelection() {
        mSelectedCategories.clear();
        mSelectedCategoryPid = 0;
        StringBuilder selectedText = new StringBuilder();
        for (CategoryEntity categoryEntity : mCategoryList) {
            List<CategoryEntity.Second> secondList = categoryEntity.list;
            if (secondList == null || secondList.size() == 0) {
                continue;
            }
            for (CategoryEntity.Second second : secondList) {
                List<CategoryEntity.Third> thirdList = second.catlist;
                if (thirdList == null || thirdList.size() == 0) {
                    continue;
                }
                for (CategoryEntity.Third third : thirdList) {
                    if (third.isSelect) {
                        mSelectedCategories.add(third);
                        mSelectedCategoryPid = third.pid;
                        selectedText.append(third.vcname).append("、");
                    }
                }
            }
        }
        if (selectedText.toString().endsWith("、")) {
            selectedText.deleteCharAt(selectedText.length() - 1);
        }
        if (mSelectedCategories.size() > 0) {
            mFixCategoryTv.setText(selectedText.toString());
            mScrollCategoryTv.setText(selectedText.toString());
            if (TextUtils.isEmpty(searchKeyword)) {
                mSearchTv.setText(selectedText.toString());
            }
        } else {
            mFixCategoryTv.setText("分类");
            mScrollCategoryTv.setText("分类");
            if (TextUtils.isEmpty(searchKeyword)) {
                mSearchTv.setText(getString(R.string.search_input_hint));
            }
        }
        reloadItems();

        // 打点
        CategoryQuery categoryQuery = buildCategoryQuery();
        // The segment reads pid=..,tagid=..,vcid=.. from the same values just sent with the
        // reload.
        MinerixTracking.trackClick(this, "cate", "pid=" + mSelectedCategoryPid + ","
                + "tagid=" + categoryQuery.tagId + "," + "vcid=" + categoryQuery.vcIds);
        AnalyticsUtils.onEvent(this, "item_list_sort", "sort", "cate");
    }

    /**
     * Clearing the reference means the next open builds a fresh popup; a popup already closed some
     * other way keeps its reference until then.
     */
    private void dismissMarketPopup() {
        if (mMarketPopup != null && mMarketPopup.isShowing()) {
            mMarketPopup.dismiss();
            mMarketPopup = null;
        }
    }

    private void dismissCategoryPopup() {
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            categoryPopup = null;
        }
    }

    /**
     * 更新市场/分类tab的展开样式
     */
    private void updateFilterTabStyle(TextView filterTv, ImageView filterIv, boolean selected) {
        if (selected) {
            filterIv.setImageResource(R.drawable.ic_collection_red_up);
            filterTv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            filterIv.setImageResource(R.drawable.ic_collection_down);
            filterTv.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Pull callback: asks for the page in pageIndex as an append without resetting it, since page
     * 1 comes from reloadItems.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        AnalyticsUtils.onEvent(this, "item_list_click", "pagenum", String.valueOf(pageIndex));
        loadItems(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }

    private String mTraceId;

    /**
     * Estimates how far the list has scrolled from its first visible row and uses that to toggle
     * back-to-top, show the fixed tab bar and slide the top tabs while the list flings.
     */
    @Override
    public void onScrolled2(RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int firstItemPos = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChild = layoutManager.findViewByPosition(firstItemPos);
        if (firstVisibleChild != null) {

            int itemHeight = firstVisibleChild.getHeight();
            int spanCount = layoutManager.getSpanCount();

            int y;
            int headHeight = mHeaderView.getMeasuredHeight();
            // Position 0 is the header row. One column: y = (pos - 1) * rowHeight - childTop +
            // headerHeight, so pos 5, height 300, top -100 and header 800 give 2100. Two columns
            // use pos / 2 rows instead, and other span counts give 0.
            if (firstItemPos > 0) {
                if (spanCount == 1) {
                    y = (firstItemPos - 1) * itemHeight
                            - firstVisibleChild.getTop() + headHeight;
                } else if (spanCount == 2) {
                    y = (firstItemPos / 2) * itemHeight
                            - firstVisibleChild.getTop() + headHeight;
                } else {
                    y = 0;
                }
            } else {
                // While the header row is first, the offset is how far its top has moved above the
                // list.
                y = -mHeaderView.getTop();
            }
            // Back-to-top appears once the estimate reaches ScreenMetrics.backTopOffset.
            mToTopView.setVisibility(y >= ScreenMetrics.backTopOffset ? View.VISIBLE : View.GONE);

            // 头部卡片隐藏时始终显示固定tab，否则滚过阈值后显示
            boolean headerGone = mHeaderRoundLayout.getVisibility() == View.GONE;
            // Top of the scrolling tab bar within the header; scrolling past it hands over to the
            // fixed copy.
            int topThreshold = topWithinHeader(mScrollTabView);
            // While topThreshold is not positive this is always false, and only a hidden header
            // card shows the fixed tab.
            boolean passedThreshold = topThreshold > 0 && y >= topThreshold;
            boolean showTabBar = headerGone || passedThreshold;
            mFixTabView.setVisibility(showTabBar ? View.VISIBLE : View.GONE);
            // Slides only during a fling: an upward move of 10px or more brings the tabs back, and
            // any downward move hides them once the fixed bar is showing; mCanToggleTab stops a
            // second slide until the first ends.
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                if (dy <= -10) {
                    if (!mTabVisible && mCanToggleTab) {
                        mTabVisible = true;
                        mCanToggleTab = false;
                        animateTabTopMargin(1, 0);
                    }
                } else if (dy > 0) {
                    if (showTabBar && mTabVisible && mCanToggleTab) {
                        mTabVisible = false;
                        mCanToggleTab = false;
                        animateTabTopMargin(0, 1);
                    }
                }
            }
        }
    }

    /**
     * Adds up getTop of the view and its ancestors until reaching mHeaderView; if mHeaderView is
     * not an ancestor the sum runs to the root. Before layout every top is 0, which onScrolled2
     * treats as having no threshold.
     */
    private int topWithinHeader(View view) {
        int top = 0;
        View v = view;
        while (v != null && v != mHeaderView) {
            top += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return top;
    }

    /**
     * Animates from 0 (in place) to 1 (hidden) or back over 200 ms, setting the top margin to
     * minus the value times the title bar height: a 48px bar at 0.5 gives -24. The end listener
     * allows the next toggle.
     */
    private void animateTabTopMargin(float fromValue, float toValue) {
        final int height = (int) getResources().getDimension(R.dimen.lib_ui_title_bar_height);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromValue, toValue);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTopTabLayout.getLayoutParams();
                params.topMargin = -(int) (height * value);
                mTopTabLayout.setLayoutParams(params);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mCanToggleTab = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    /**
     * Transparent title bar without its left icon; the base class receives white.
     */
    @Override
    protected int initTitleBar() {
        mTitleBar.setBgColor(Color.TRANSPARENT);
        mTitleBar.setLeftIconVisible(false);
        return Color.WHITE;
    }

    /**
     * Fills the header from the response: profile and card images, name and counts, and, when a
     * token exists, the follow state; logged-out users keep the views as they were.
     */
    private void bindModelInfo(ModelHomeEntity modelEntity) {
        if (modelEntity != null && modelEntity.model != null) {
            // Only the card image gets the rounded corners transformation; the profile goes into
            // the circular view unchanged.
            jp.wasabeef.glide.transformations.RoundedCornersTransformation transformation = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(2, 2);
            ImageLoader.getInstance().loadUrl(this, modelEntity.model.profile).into(mProfileImageView);
            ImageLoader.getInstance().loadUrl(this, modelEntity.model.cardImg).transform(transformation).into(mHeadpicImageView);

            mNameTv.setText(modelEntity.model.name);
            mTotalitemNumTv.setText("全部款式  " + formatCount(modelEntity.model.totalItemNum));
            mNewitemNumTv.setText(formatCount(modelEntity.model.newItemNum));
            if (AccountManager.getInstance().hasToken()) {
                mFollowStatus = modelEntity.model.isConcern;
                setFollowView(mFollowStatus == 1);
            }
        }
    }

    /**
     * Counts up to 9999 show as is and larger ones in units of 10,000 rounded down with 万+, so
     * 12345 shows 1万+ and 99999 shows 9万+. Empty or null shows 0, and non-numeric text throws
     * NumberFormatException.
     */
    private String formatCount(String count) {
        if (!TextUtils.isEmpty(count)) {
            int num = Integer.parseInt(count);
            if (num <= 9999) {
                return num + "";
            } else {
                return (num / 10000) + "万+";
            }
        }
        return "0";
    }

    /**
     * Called by HeaderFooterAdapter; positions at or past mItems.size() are ignored, and only
     * items with sensor data report their exposure data.
     */
    @Override
    public void onItemClicked(int position) {
        if (position < mItems.size()) {
            ModelHomeEntity.Item item = mItems.get(position);
            if (item != null && item.sensorData != null) {
                AnalyticsTracker.trackItemExposure("", item.sensorData.exposureData);
            }
        }
    }

    /**
     * Retry from the error view: asks again for page 1 as a refresh when connected, else toasts;
     * unlike reloadItems it neither cancels a pending request nor reports exposure.
     */
    private class RetryLoadListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isConnected(ModelHomeActivity.this)) {
                pageIndex = 1;
                loadItems(true);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * With a keyword, the empty text names searchHint in colour; searchHint is placed into the
     * HTML as it stands.
     */
    private void showEmptyState() {
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
                if (TextUtils.isEmpty(searchKeyword)) {
                    emptyTv.setText("没有找到");
                } else {
                    emptyTv.setText(Html.fromHtml("没有找到“<font color='#EE3462'>" + searchHint + "</font>”的"));
                }
            }
        });
    }

    /**
     * 展示二级分类表格
     */
    private void buildSecondCategoryViews(List<CategoryEntity.Second> secondList,
                                          LinearLayout container) {
        // Adds one view per second-level group, passing i == 0 for the first; groups with an empty
        // or null list get a title but no tags and no click handler.
        for (int i = 0; i < secondList.size(); i++) {
            CategoryEntity.Second second = secondList.get(i);
            SearchResultTwoCategoryView twoCategoryView = new SearchResultTwoCategoryView(this);
            twoCategoryView.setCategoryTwo(second.tag_name, i == 0);
            final List<CategoryEntity.Third> thirdList = second.catlist;
            if (thirdList != null && thirdList.size() > 0) {
                twoCategoryView.setCategoryThirdData(thirdList,
                        new MarketTagAdapter.OnMarketClickListener() {
                            @Override
                            public void onClick(int position) {
                                toggleCategorySelection(position, thirdList, twoCategoryView, container);
                            }
                        });
            }
            container.addView(twoCategoryView);
        }
    }

    /**
     * Tap on a third-level tag. A ticked entry is just unticked. A specific entry is ticked while
     * other groups are cleared along with this group's all entry at index 0, so several specific
     * tags may share one group. An all entry becomes the only ticked entry anywhere.
     */
    private void toggleCategorySelection(int position, List<CategoryEntity.Third> thirdList,
                                         SearchResultTwoCategoryView twoCategoryView, LinearLayout container) {
        CategoryEntity.Third third = thirdList.get(position);
        if (third.isSelect) {
            third.isSelect = false;
            RecyclerView.Adapter adapter = twoCategoryView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
            return;
        }

        if (!TextUtils.isEmpty(third.vcid)) {
            // 选中具体分类：清空其他分组的选项，以及本组的“全部”项
            third.isSelect = true;
            for (CategoryEntity categoryEntity : mCategoryList) {
                List<CategoryEntity.Second> secondList = categoryEntity.list;
                if (secondList == null || secondList.size() == 0) {
                    continue;
                }

                for (CategoryEntity.Second second : secondList) {
                    List<CategoryEntity.Third> thirdList1 = second.catlist;
                    if (thirdList1 == null || thirdList1.size() == 0) {
                        continue;
                    }
                    if (thirdList1 != thirdList) {
                        for (CategoryEntity.Third third1 : thirdList1) {
                            third1.isSelect = false;
                        }
                    } else {
                        thirdList1.get(0).isSelect = false;
                    }
                }
            }
        } else {
            // 选中“全部”项：只保留该项
            for (CategoryEntity categoryEntity : mCategoryList) {
                List<CategoryEntity.Second> secondList = categoryEntity.list;
                if (secondList == null || secondList.size() == 0) {
                    continue;
                }

                for (CategoryEntity.Second second : secondList) {
                    List<CategoryEntity.Third> thirdList1 = second.catlist;
                    if (thirdList1 == null || thirdList1.size() == 0) {
                        continue;
                    }
                    for (CategoryEntity.Third third1 : thirdList1) {
                        third1.isSelect = third1 == third;
                    }
                }
            }
        }
        // Flags in other groups may have changed, so every second-level view in the container is
        // redrawn, not only the tapped one.
        int childCount = container.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = container.getChildAt(i);
                if (view instanceof SearchResultTwoCategoryView) {
                    SearchResultTwoCategoryView twoCategoryView1 = (SearchResultTwoCategoryView) view;
                    RecyclerView.Adapter tagAdapter = twoCategoryView1.getAdapter();
                    if (tagAdapter != null) {
                        tagAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Returns at once if already showing. With less than 360dp of room the content is set to the
     * room minus 59dp, so 300dp of room leaves 241dp.
     */
    private void showMarketPopup(View anchor, int showHeight) {
        if (mMarketPopup != null && mMarketPopup.isShowing()) {
            return;
        }
        View marketView = View.inflate(this, R.layout.m_physical_new_style_market_pop_layout, null);
        if (showHeight < DensityUtils.dp2px(this, 360f)) {
            FrameLayout content = marketView.findViewById(R.id.fl_content);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
            params.height = showHeight - DensityUtils.dp2px(this, 59f);
            content.setLayoutParams(params);
        }
        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.focusable = false;
        options.anchorView = anchor;
        options.offset = DensityUtils.dp2px(this, 5f);
        mMarketPopup = PopupBuilder.show(marketView,
                -1,
                -1,
                options,
                -1);
        mMarketPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mFixMarketPopShow.setVisibility(View.GONE);
                mScrollMarketPopShow.setVisibility(View.GONE);
                updateFilterTabStyle(mFixMarketTv, mFixMarketIv, false);
                updateFilterTabStyle(mScrollMarketTv, mScrollMarketIv, false);
            }
        });
        mFixMarketPopShow.setVisibility(View.VISIBLE);
        mScrollMarketPopShow.setVisibility(View.VISIBLE);
        updateFilterTabStyle(mFixMarketTv, mFixMarketIv, true);
        updateFilterTabStyle(mScrollMarketTv, mScrollMarketIv, true);
        marketView.findViewById(R.id.view_transparent).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismissMarketPopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Ticks are rebuilt from the confirmed ids each time the popup opens, so edits closed
        // without confirm are lost.
        mSelectedMarketCount = mSelectedMarketIds.size();
        for (MarketEntity marketEntity : mMarketList) {
            marketEntity.isSelect = mSelectedMarketIds.contains(marketEntity.bid);
        }
        RecyclerView marketRecyclerView = marketView.findViewById(R.id.rv_market);
        marketRecyclerView.getItemAnimator().setChangeDuration(0L);
        marketRecyclerView.setLayoutManager(new GridLayoutManager(ModelHomeActivity.this, 3));
        marketRecyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dp2px(this, 4f), DensityUtils.dp2px(this, 4f)));
        final MarketAdapter2 marketAdapter = new MarketAdapter2(ModelHomeActivity.this, mMarketList);
        marketRecyclerView.setAdapter(marketAdapter);
        marketAdapter.setOnMarketClickListener(new MarketAdapter2.OnMarketClickListener() {
            @Override
            public void onClick(int position) {
                MarketEntity marketEntity = mMarketList.get(position);
                if (!marketEntity.isSelect) {
                    // A fifth market is refused with a toast; unticking lowers the count so
                    // another can be picked.
                    if (mSelectedMarketCount >= 4) {
                        ToastUtils.showText("最多选择4个市场进行筛选");
                        return;
                    }
                    marketEntity.isSelect = true;
                    ++mSelectedMarketCount;
                } else {
                    marketEntity.isSelect = false;
                    --mSelectedMarketCount;
                }
                marketAdapter.notifyItemChanged(position);
            }
        });
        TextView confirmTv = marketView.findViewById(R.id.tv_confirm);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Confirm closes the popup, then applies the ticks and reloads; the transparent
                // area and the clear button do not change the confirmed markets.
                dismissMarketPopup();
                confirmMarketSelection();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        TextView clearTv = marketView.findViewById(R.id.tv_clear);
        clearTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                resetMarketSelection(marketAdapter);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 展示分类筛选弹窗：左侧一级分类，右侧二级分类及其三级选项
     */
    private void showCategoryPopup(View anchor, int showHeight) {
        // Returns at once if already showing, and sizes its content like the market popup when
        // there is less than 360dp of room.
        if (categoryPopup != null && categoryPopup.isShowing()) {
            return;
        }
        View categoryView = View.inflate(this, R.layout.m_physical_search_result_category_pop_layout, null);
        if (showHeight < DensityUtils.dp2px(this, 360f)) {
            LinearLayout content = categoryView.findViewById(R.id.ll_content);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
            params.height = showHeight - DensityUtils.dp2px(this, 59f);
            content.setLayoutParams(params);
        }
        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.focusable = false;
        options.anchorView = anchor;
        options.offset = DensityUtils.dp2px(this, 5f);
        categoryPopup = PopupBuilder.show(categoryView,
                -1,
                -1,
                options,
                -1);
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mFixCategoryPopShow.setVisibility(View.GONE);
                mScrollCategoryPopShow.setVisibility(View.GONE);
                updateFilterTabStyle(mFixCategoryTv, mFixCategoryIv, false);
                updateFilterTabStyle(mScrollCategoryTv, mScrollCategoryIv, false);
            }
        });
        mFixCategoryPopShow.setVisibility(View.VISIBLE);
        mScrollCategoryPopShow.setVisibility(View.VISIBLE);
        updateFilterTabStyle(mFixCategoryTv, mFixCategoryIv, true);
        updateFilterTabStyle(mScrollCategoryTv, mScrollCategoryIv, true);
        categoryView.findViewById(R.id.view_transparent).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismissCategoryPopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // 默认第一个分类，若有已选一级分类则定位到它
        int selectedIndex = 0;
        // Entries whose pid differs lose their flag; if none matches, index 0 is opened, and if
        // several match the last one wins.
        for (int i = 0; i < mCategoryList.size(); i++) {
            CategoryEntity categoryEntity = mCategoryList.get(i);
            if (categoryEntity.pid == mSelectedCategoryPid) {
                selectedIndex = i;
            } else {
                categoryEntity.isSelect = false;
            }
        }
        // 选中当前一级分类
        mCategoryList.get(selectedIndex).isSelect = true;
        // 更新三级分类的选中状态
        final List<CategoryEntity.Second> secondList = mCategoryList.get(selectedIndex).list;
        if (secondList != null && secondList.size() > 0) {
            for (CategoryEntity.Second second : secondList) {
                List<CategoryEntity.Third> thirdList = second.catlist;
                if (thirdList != null && thirdList.size() != 0) {
                    for (CategoryEntity.Third third : second.catlist) {
                        // Only the opened first-level category is synced with the confirmed
                        // selection; other categories keep whatever flags earlier edits left until
                        // they are shown.
                        if (mSelectedCategories.size() > 0) {
                            third.isSelect = isCategorySelected(third);
                        } else {
                            third.isSelect = false;
                        }
                    }
                }
            }
        }
        // 二级分类母容器
        final LinearLayout container = categoryView.findViewById(R.id.ll_container);
        final ScrollView scrollView = categoryView.findViewById(R.id.sv);
        RecyclerView oneRecyclerView = categoryView.findViewById(R.id.rv_category_one);
        oneRecyclerView.getItemAnimator().setChangeDuration(0L);
        oneRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final OneCategoryAdapter oneAdapter = new OneCategoryAdapter(ModelHomeActivity.this, mCategoryList);
        oneRecyclerView.setAdapter(oneAdapter);
        // Picking another first-level entry marks only it, rebuilds the second-level views in the
        // container and scrolls to the top; picking the marked one does nothing.
        oneAdapter.setOneCategoryItemClickListener(new OneCategoryAdapter.OneCategoryClickListener() {
            @Override
            public void onClick(int position) {
                CategoryEntity categoryEntity = mCategoryList.get(position);
                if (categoryEntity.isSelect) {
                    return;
                }
                for (CategoryEntity entity : mCategoryList) {
                    entity.isSelect = entity == categoryEntity;
                }
                oneAdapter.notifyDataSetChanged();
                container.removeAllViews();
                // 生成对应二级分类
                List<CategoryEntity.Second> secondList = categoryEntity.list;
                if (secondList != null && secondList.size() > 0) {
                    buildSecondCategoryViews(categoryEntity.list, container);
                }
                // 滚动到顶部
                scrollView.scrollTo(0, 0);
            }
        });
        // 添加二级分类表
        if (secondList != null && secondList.size() > 0) {
            buildSecondCategoryViews(secondList, container);
        }
        TextView confirmTv = categoryView.findViewById(R.id.tv_confirm);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismissCategoryPopup();
                confirmCategorySelection();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        TextView clearTv = categoryView.findViewById(R.id.tv_clear);
        clearTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                clearCategorySelection(container);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Room below the anchor: screen height minus the anchor's top on screen minus 30dp. A 2340px
     * screen, anchor at 400px and density 3 give 2340 - 400 - 90 = 1850.
     */
    private int computePopupHeight(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int margin = DensityUtils.dp2px(this, 30f);
        return ScreenMetrics.screenHeight - location[1] - margin;
    }

    /**
     * An all entry matches by empty vcid and equal tag_id, a specific entry by equal vcid; a
     * selected all entry never matches an entry that has a vcid.
     */
    private boolean isCategorySelected(CategoryEntity.Third third) {
        for (CategoryEntity.Third selectedThird : mSelectedCategories) {
            if (TextUtils.isEmpty(selectedThird.vcid)) {
                if (TextUtils.isEmpty(third.vcid) && third.tag_id == selectedThird.tag_id) {
                    return true;
                }
            } else {
                if (!TextUtils.isEmpty(third.vcid) && third.vcid.equals(selectedThird.vcid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 关注状态有变化时，发送事件通知
     */
    private void reportFollowChange() {
        // Posts only when logged in, a status has been loaded and the shown state differs from it:
        // loaded 0 then followed posts focused true, while follow then unfollow posts nothing.
        if (AccountManager.getInstance().hasToken() && mFollowStatus > -1) {
            if ((mIsFollowed ? 1 : 0) != mFollowStatus) {
                ModelFocusEvent event = new ModelFocusEvent();
                event.modelId = modelId;
                event.focused = mIsFollowed;
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Follow change and exposure are reported before super while the fields are still set; the
     * unregister pairs with the register in initData.
     */
    @Override
    protected void onDestroy() {
        reportFollowChange();
        // 退出前上报曝光埋点
        reportItemExposure();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends exposure for mItems through mItemAdapter as e_item keyed by id, with this page's model
     * id as the segment.
     */
    private void reportItemExposure() {
        ListExposureReporter.reportListExposure(this, mItems,
                mItemAdapter, "e_item", "id",
                null, "page_name=" + modelId);
    }

    /**
     * After a login completes, the follow status of this model is fetched again.
     */
    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        if (event != null) {
            loadFollowStatus();
        }
    }

    @Override
    protected void onAfterStop() {
    }

    /**
     * While the filter menu's state is 1, Back only closes it; otherwise the page handles Back as
     * usual.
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
     * Binds the fixed tab bar from the layout and inflates the list header holding the scrolling
     * copy, filling the Fix and Scroll lists in the same default, new, price, sale order. Both
     * copies share this activity as click listener.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_model_home_layout);

        ButterKnife.bind(this);

        mFixTabView = findViewById(R.id.fix_tab);
        mPriceSortIv = mFixTabView.findViewById(R.id.iv_price);

        mFixSortViews.add(mFixTabView.findViewById(R.id.view_default));
        mFixSortViews.add(mFixTabView.findViewById(R.id.view_new));
        mFixSortViews.add(mFixTabView.findViewById(R.id.view_price));
        mFixSortViews.add(mFixTabView.findViewById(R.id.view_sale));

        mFixSortTextViews.add((TextView) mFixTabView.findViewById(R.id.tv_default));
        mFixSortTextViews.add((TextView) mFixTabView.findViewById(R.id.tv_new));
        mFixSortTextViews.add((TextView) mFixTabView.findViewById(R.id.tv_price));
        mFixSortTextViews.add((TextView) mFixTabView.findViewById(R.id.tv_sale));

        mFixMarketPopShow = mFixTabView.findViewById(R.id.view_market_pop_show);
        mFixCategoryPopShow = mFixTabView.findViewById(R.id.view_category_pop_show);

        mFixMarketTv = mFixTabView.findViewById(R.id.tv_market);
        mFixMarketIv = mFixTabView.findViewById(R.id.iv_market);
        mFixCategoryTv = mFixTabView.findViewById(R.id.tv_category);
        mFixCategoryIv = mFixTabView.findViewById(R.id.iv_category);

        mFixFilterIv = mFixTabView.findViewById(R.id.iv_filter);
        mFixFilterTv = mFixTabView.findViewById(R.id.tv_filter);

        mFixTabView.findViewById(R.id.ll_category).setOnClickListener(this);
        mFixTabView.findViewById(R.id.ll_market).setOnClickListener(this);
        mFixTabView.findViewById(R.id.rl_default).setOnClickListener(this);
        // Kept for the performClick at the end of initData that sends the first request.
        mNewSortView = mFixTabView.findViewById(R.id.rl_new);
        mNewSortView.setOnClickListener(this);
        mFixTabView.findViewById(R.id.rl_price).setOnClickListener(this);
        mFixTabView.findViewById(R.id.rl_sale).setOnClickListener(this);
        mFixTabView.findViewById(R.id.ll_filter).setOnClickListener(this);

        mHeaderView = View.inflate(this,
                R.layout.product_search_result_header_layout, null);
        mHeaderRoundLayout = mHeaderView.findViewById(R.id.round_layout);
        mShopNameTv = mHeaderView.findViewById(R.id.tv_shop_name);
        mStrengthIv = mHeaderView.findViewById(R.id.iv_strength);

        mScrollTabView = mHeaderView.findViewById(R.id.scroll_tab);
        mScrollPriceSortIv = mScrollTabView.findViewById(R.id.iv_price);

        mScrollSortViews.add(mScrollTabView.findViewById(R.id.view_default));
        mScrollSortViews.add(mScrollTabView.findViewById(R.id.view_new));
        mScrollSortViews.add(mScrollTabView.findViewById(R.id.view_price));
        mScrollSortViews.add(mScrollTabView.findViewById(R.id.view_sale));

        mScrollSortTextViews.add((TextView) mScrollTabView.findViewById(R.id.tv_default));
        mScrollSortTextViews.add((TextView) mScrollTabView.findViewById(R.id.tv_new));
        mScrollSortTextViews.add((TextView) mScrollTabView.findViewById(R.id.tv_price));
        mScrollSortTextViews.add((TextView) mScrollTabView.findViewById(R.id.tv_sale));

        mScrollMarketPopShow = mScrollTabView.findViewById(R.id.view_market_pop_show);
        mScrollCategoryPopShow = mScrollTabView.findViewById(R.id.view_category_pop_show);

        mScrollMarketTv = mScrollTabView.findViewById(R.id.tv_market);
        mScrollMarketIv = mScrollTabView.findViewById(R.id.iv_market);
        mScrollCategoryTv = mScrollTabView.findViewById(R.id.tv_category);
        mScrollCategoryIv = mScrollTabView.findViewById(R.id.iv_category);

        mScrollFilterIv = mScrollTabView.findViewById(R.id.iv_filter);
        mScrollFilterTv = mScrollTabView.findViewById(R.id.tv_filter);

        mScrollTabView.findViewById(R.id.ll_category).setOnClickListener(this);
        mScrollTabView.findViewById(R.id.ll_market).setOnClickListener(this);
        mScrollTabView.findViewById(R.id.rl_default).setOnClickListener(this);
        mScrollTabView.findViewById(R.id.rl_new).setOnClickListener(this);
        mScrollTabView.findViewById(R.id.rl_price).setOnClickListener(this);
        mScrollTabView.findViewById(R.id.rl_sale).setOnClickListener(this);
        mScrollTabView.findViewById(R.id.ll_filter).setOnClickListener(this);

        mBackView.setOnClickListener(this::onBackClick);
        mInterstLyt.setOnClickListener(this::onFollowClick);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Logged-in users toggle follow by mIsFollowed, tracking 0 for unfollow and 1 for follow;
     * others go to one-key login, after which the login event reloads the status.
     */
    @SensorsDataInstrumented
    private void onFollowClick(View v) {
        if (AccountManager.getInstance().hasToken()) {
            if (mIsFollowed) {
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_focus", "0",
                        null, "page_name=" + modelId);
                cancelFollowModel();
            } else {
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_focus", "1",
                        null, "page_name=" + modelId);
                loadFollowModel();
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * iv_switch toggles one and two columns and redraws; rl_search opens search on tab 1 only when
     * no keyword was passed, and this page finishes in both cases.
     */
    @OnClick({R.id.iv_back, R.id.iv_switch, R.id.iv_camera, R.id.rl_search, R.id.rl_browsing_history})
    public void topClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                if (mLayoutManager.getSpanCount() == 1) {
                    mLayoutManager.setSpanCount(2);
                    mSwitchIv.setImageResource(R.drawable.search_result_to_list);
                    MinerixTracking.trackClick(ModelHomeActivity.this, "transtyle", "1");
                } else {
                    mLayoutManager.setSpanCount(1);
                    mSwitchIv.setImageResource(R.drawable.search_result_to_grid);
                    MinerixTracking.trackClick(ModelHomeActivity.this, "transtyle", "0");
                }
                mItemAdapter.notifyDataSetChanged();
                AnalyticsUtils.onEvent(ModelHomeActivity.this, "item_list_screen", "option", "transtyle");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_camera:
                ImagePicker.showImageSearchSelector(this);
                MinerixTracking.trackClick(ModelHomeActivity.this, "imgsearch", null);
                break;
            case R.id.rl_search:
                if (TextUtils.isEmpty(searchKeyword)) {
                    SearchActivity.startWithTab(this, 1);
                }
                finish();
                break;
            case R.id.rl_browsing_history:
                // 浏览历史

                ARouter.getInstance().build("/main/BrowsingHistoryActivity").navigation();
                // Stores the browsing history dot flag once the history page is opened.
                SharedPrefs.putBoolean2("com.draletia.vvic.browsing.history.search.red.dot.flag", true);
                MinerixTracking.trackClick(ModelHomeActivity.this, "itemhistory", null);
                AnalyticsUtils.onEvent(ModelHomeActivity.this, "item_list_click", "click_area", "browserHistory");
                break;
        }
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Scroll to the top and collapse the app bar first, then measure 300 ms later so
            // computePopupHeight sees the anchor after it has moved. Cached markets open at once,
            // otherwise they are loaded first.
            case R.id.ll_market:
                // 重新测量
                mRecyclerView.scrollToPosition(0);
                appBarLayout.setExpanded(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 选择市场筛选
                        int showHeight = computePopupHeight(v);
                        if (mMarketList != null && mMarketList.size() > 0) {
                            showMarketPopup(v, showHeight);
                        } else {
                            loadMarkets(v, showHeight);
                        }
                        MinerixTracking.trackExposureWithIndexAndSegment(ModelHomeActivity.this,
                                "c_market", null, null,
                                "page_name=" + modelId);
                    }
                }, 300);
                break;
            // Same steps as the market tab: measure after the move, open cached categories at
            // once, otherwise load them.
            case R.id.ll_category:
                // 重新测量
                mRecyclerView.scrollToPosition(0);
                appBarLayout.setExpanded(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 选择分类筛选
                        int showHeight = computePopupHeight(v);
                        if (mCategoryList != null && mCategoryList.size() > 0) {
                            showCategoryPopup(v, showHeight);
                        } else {
                            loadCategories(v, showHeight);
                        }
                        MinerixTracking.
                                trackExposureWithIndexAndSegment(ModelHomeActivity.this, "c_cate",
                                        null, null, "page_name=" + modelId);
                    }
                }, 300);
                break;
            case R.id.rl_default:
                // Tapping the active sort again does nothing. A new sort resets the direction,
                // redraws both bars and reloads; the tracked index is 0 here, 20 for new, 10 or 11
                // for price and 30 for sale.
                if (sortType != SORT_DEFAULT) {
                    sortType = SORT_DEFAULT;
                    sortDirection = SORT_DIRECTION_DEFAULT;
                    updateSortTabs();
                    updateSortIcons();
                    reloadItems();
                    int indexDefault = 0;
                    MinerixTracking.trackExposureWithIndexAndSegment(ModelHomeActivity.this,
                            "c_filter_sort", indexDefault + "", null, "page_name=" + modelId);
                    reportSortTrack();
                }
                break;
            case R.id.rl_new:
                if (sortType != SORT_NEW) {
                    sortType = SORT_NEW;
                    sortDirection = SORT_DIRECTION_DEFAULT;
                    updateSortTabs();
                    updateSortIcons();
                    reloadItems();
                    int indexNewer = 20;
                    MinerixTracking.trackExposureWithIndexAndSegment(ModelHomeActivity.this,
                            "c_filter_sort", indexNewer + "", null, "page_name=" + modelId);
                    reportSortTrack();
                }
                break;
            case R.id.rl_price:
                // Switching to price resets the count, so the first tap sorts ascending, the
                // second descending and the third ascending again; each tap reloads.
                if (sortType != SORT_PRICE) {
                    priceClickCount = 0;
                    sortType = SORT_PRICE;
                    updateSortTabs();
                }
                ++priceClickCount;
                if (priceClickCount % 2 == 1) {
                    sortDirection = SORT_DIRECTION_ASC;
                } else {
                    sortDirection = SORT_DIRECTION_DESC;
                }
                updateSortIcons();
                reloadItems();
                int indexASC = 10;
                int indexDESC = 11;
                MinerixTracking.trackExposureWithIndexAndSegment(ModelHomeActivity.this,
                        "c_filter_sort", sortDirection == SORT_DIRECTION_ASC ?
                                indexASC + "" : indexDESC + "", null,
                        "page_name=" + modelId);
                reportSortTrack();
                break;
            case R.id.rl_sale:
                if (sortType != SORT_SALE) {
                    sortType = SORT_SALE;
                    sortDirection = SORT_DIRECTION_DEFAULT;
                    updateSortTabs();
                    updateSortIcons();
                    reloadItems();
                    int indexHot = 30;
                    MinerixTracking.trackExposureWithIndexAndSegment(ModelHomeActivity.this,
                            "c_filter_sort", indexHot + "", null, "page_name=" + modelId);
                    reportSortTrack();
                }
                break;
            // Restores the panel to the applied filters before opening it, then hides the red dot
            // and stores its flag the first time.
            case R.id.ll_filter:
                if (mFilterBusiness != null) {
                    // 将当前筛选状态恢复
                    mFilterBusiness.restoreFilters();
                }
                mFilterMenuLayout.open();

                // 隐藏筛选小红点
                boolean pointFlag = SharedPrefs.getBoolean4("com.draletia.vvic.shop.send.popularize.redpoint");
                if (!pointFlag) {
                    mFilterPointView.setVisibility(View.GONE);
                    SharedPrefs.putBoolean2("com.draletia.vvic.shop.send.popularize.redpoint", true);
                }
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter", null, null, "page_name=" + modelId);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Any sort other than default, new and price is logged as sale.
     */
    private void reportSortTrack() {
        if (sortType == SORT_DEFAULT) {
            AnalyticsUtils.onEvent(this, "item_list_sort", "sort", "default");
        } else if (sortType == SORT_NEW) {
            AnalyticsUtils.onEvent(this, "item_list_sort", "sort", "new");
        } else if (sortType == SORT_PRICE) {
            AnalyticsUtils.onEvent(this, "item_list_sort", "sort", "price");
        } else {
            AnalyticsUtils.onEvent(this, "item_list_sort", "sort", "sale");
        }
    }

    /**
     * Applies the panel: closes it, recolours the Filter tab, reloads, and logs events for a price
     * range, a non-zero spamState (merge) and the video filter.
     */
    private class FilterResultListener implements NewStyleFilterBusiness.OnConfirmListener {

        @Override
        public void onConfirm() {
            mFilterMenuLayout.close();
            updateFilterStyle(mFilterBusiness.hasActiveFilter());
            reloadItems();
            if (!TextUtils.isEmpty(mFilterBusiness.startPrice) || !TextUtils.isEmpty(mFilterBusiness.endPrice)) {
                AnalyticsUtils.onEvent(ModelHomeActivity.this, "item_list_screen", "option", "price");
            }
            if (mFilterBusiness.spamState != 0) {
                AnalyticsUtils.onEvent(ModelHomeActivity.this, "item_list_screen", "option", "merge");
            }
            if (mFilterBusiness.videoFilter) {
                AnalyticsUtils.onEvent(ModelHomeActivity.this, "item_list_screen", "option", "video");
            }
        }
    }

    /**
     * Loads models the first time the model panel is tapped and shows the cached list after that.
     */
    private class FilterServiceListener implements NewStyleFilterBusiness.OnModelPanelClickListener {

        @Override
        public void onModelPanelClick() {
            if (mFilterBusiness.models == null || mFilterBusiness.models.size() <= 0) {
                loadModels();
            } else {
                mFilterBusiness.showModelFilter();
            }
            MinerixTracking.trackClick(ModelHomeActivity.this, "c_model", null);
        }
    }

    /**
     * Without a model id no params are returned (null); otherwise id maps to the model id.
     */
    @Override
    protected Map<String, String> getMinerixParams() {
        if (TextUtils.isEmpty(modelId)) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", modelId);
        return params;
    }
}
