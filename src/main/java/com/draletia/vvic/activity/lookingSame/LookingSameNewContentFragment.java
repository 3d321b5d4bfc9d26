/*
 * Shows one paged, staggered-grid list of look-alike products inside a BaseLookingSameNewActivity.
 * Its behaviour depends on a type string from the fragment arguments, and "3" and "4" count as
 * image-search mode. onCreate reads the arguments. initData builds the adapters, headers, tab bar
 * and filter helper, copies the filter state into a ReqLookingSameEntity and usually sends the
 * first request. requestContent then fills the shared items list, drives the grid's load state and
 * reports back to the parent activity. Filter, sort and EventBus refresh events all pass through
 * updateFilterParams and restartLoad, which reload from page 1, and exposure tracking reuses
 * request numbers stamped on each record by processRecords.
 */
package com.draletia.vvic.activity.lookingSame;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StringUtils;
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
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.lorlavik.module.base.eventbus.TimestampEvent;
import com.lorlavik.module.base.manager.FirstMarkManager;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.imgsearch.ImgSearchFilterController;
import com.draletia.vvic.activity.imgsearch.ImgSearchResultNewActivity;
import com.draletia.vvic.base.FilterMenu;
import com.draletia.vvic.databinding.FragmentLookingSameNewContentBinding;
import com.draletia.vvic.databinding.HeadLookingSameContentBinding;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.CityListEntity;
import com.draletia.vvic.entity.NewLookingSameEntity;
import com.draletia.vvic.entity.PinChaChaEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.req.ReqLookingSameEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.CityListPresenter;
import com.draletia.vvic.mvp.presenter.LookingSameListPresenter;
import com.draletia.vvic.mvp.presenter.PinChaChaPresenter;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import app.spacing.GridSpacingDecoration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

/**
 * 找同款
 */
public class LookingSameNewContentFragment extends BaseFragment implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener, PullToRefreshStaggeredGridView.StaggeredScrollChangeListener {

    /**
     * Argument keys written by the two factory methods and read back in onCreate.
     */
    private static final String TYPE_KEY = "get_type_key";
    private static final String ID_KEY = "get_id_key";
    private static final String URL_KEY = "get_url_key";
    private static final String URL_FLAG_KEY = "get_url_key";

    /**
     * The grid's inner RecyclerView, taken from the pull-to-refresh wrapper in initData. It is
     * null before then, which onDestroy checks.
     */
    public RecyclerView recyclerView;
    private String type;
    /**
     * Values from ID_KEY and URL_KEY. The first becomes requestEntity.id and is the page_name
     * outside image-search mode; the second becomes imgUrl and is the page_name in image-search
     * mode.
     */
    private volatile String pageId = "";
    private volatile String pageUrl = "";
    /**
     * Next page number to request. restartLoad and reloadFirstPage reset it to 1, and it advances
     * only when a response has records and a higher pageCount.
     */
    private int pageIndex = 1;

    private FragmentLookingSameNewContentBinding contentBinding;
    private HeadLookingSameContentBinding headBinding;

    private LookingSameNewAdapter sameAdapter;
    /**
     * Backing list handed to LookingSameNewAdapter in initData. It is changed in place here,
     * followed by notifications on wrappedAdapter, whose positions are shifted by its headers.
     */
    private List<NewLookingSameEntity.SameItem> items = new ArrayList<>();
    private LookingSameTabBarNewBusiness tabBarBusiness;
    /**
     * Request parameters built once in initData and changed in place by updateFilterParams and
     * setRequestRange. requestContent sends nothing while this is null.
     */
    private ReqLookingSameEntity requestEntity;
    /**
     * Header view for the empty and error states. Its height is 0 after a successful load and
     * stateHeight, the grid's layout height captured in initData, when a state is shown.
     */
    private VVICStateView emptyStateView;
    private int stateHeight = 0;
    /**
     * Trace id sent with each page request. It is replaced by the response's traceId only on a
     * refresh that returned records.
     */
    private String traceId;
    /**
     * Handle of the latest list request. restartLoad cancels it so that a stale response cannot
     * land after a restart.
     */
    private AsyncSubscription loadSubscription;
    private HeaderFooterAdapter wrappedAdapter;
    /**
     * Total count from the last response, or 0 when the response was null. It is posted as a
     * TimestampEvent and returned by getTotalCount.
     */
    private long recordCount = 0L;
    /**
     * A LookingSameFilterMenu for types 1 and 2, or an ImgSearchFilterController for other types,
     * chosen in initData.
     */
    private FilterMenu filterHelper;
    private BaseLookingSameNewActivity parentActivity;
    private String marketCode;
    /**
     * When true, initData sends no initial request.
     */
    private boolean urlFlag;
    /**
     * Id of the first requestPinChaChaEntrance call. Once it is set, later calls to that method do
     * nothing.
     */
    private String pinChaChaId;
    /**
     * Main-thread handler used to hide the ask-price tip after a delay.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Mirrors whether the filter menu is showing into the tab bar's filter-selected state.
     */
    private void setTabBarLoading(boolean filterShowing) {
        tabBarBusiness.setFilterSelected(filterShowing);
    }

    /**
     * Fetches the city list for the image-search filter. On success the list is stored on the
     * parent activity, passed with the current marketCode to the ImgSearchFilterController, and
     * onFilterReset is called. An empty list only shows a toast, and an error shows its message.
     */
    private void loadCityList() {
        new CityListPresenter(parentActivity, new ResultCallback<CityListEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(CityListEntity entity) {
                parentActivity.cityList = entity.cityList;
                if (EmptyCheckUtils.isListNotEmpty(parentActivity.cityList)) {
                    if (filterHelper instanceof ImgSearchFilterController) {
                        ((ImgSearchFilterController) filterHelper).updateCities(parentActivity.cityList, marketCode);
                    }
                    filterHelper.onFilterReset();
                } else {
                    ToastUtils.showToast("没有可选择的分市场");
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                parentActivity.onDataReady();
            }

            @Override
            public void hideLoading() {
                parentActivity.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadCityList();
    }

    /**
     * Requests page pageIndex, 20 rows per page, using requestEntity and traceId. With refresh
     * set, the response replaces items and the list scrolls to the top; otherwise new records are
     * appended. isLoadMore only changes error handling: a failed load-more keeps the rows and
     * marks a load exception on the grid.
     */
    private void requestContent(boolean refresh, boolean isLoadMore) {

        LookingSameListPresenter lookingSameListPresenter = new LookingSameListPresenter(parentActivity,
                new ResultCallback<NewLookingSameEntity>() {
                    @Override
                    public void onSuccess(NewLookingSameEntity data) {
                        // Any response first collapses the state header to height 0, and the empty
                        // branches below raise it again.
                        setStateViewHeight(0);
                        if (data != null && data.currentItem != null) {
                            showSearchExtendInfo(data.currentItem.searchResultExtendInfo);
                        } else {
                            showSearchExtendInfo(null);
                        }

                        if (data != null) {
                            trackSearchResult(data.photoSearchResult);
                            // The parent activity learns whether the request produced data, along
                            // with the current item.
                            parentActivity.requestData(true, data.currentItem);
                            if (EmptyCheckUtils.isListNotEmpty(data.recordList)) {
                                processRecords(data.recordList, data.eventData);
                                // Example: with pageCount 3 and pageIndex 1, pageIndex becomes 2,
                                // so the next request asks for page 2. At pageIndex 3 it stays put
                                // and finishLoad(false, true) is called.
                                if (pageIndex < data.pageCount) {
                                    pageIndex++;

                                    // Logged-out users in types 3 and 4 get finishLoad(false,
                                    // false) instead of the call used when more pages remain.
                                    if (!AccountManager.getInstance().hasToken() && ("3".equals(type) || "4".equals(type))) {
                                        contentBinding.passivationGrid.finishLoad(false, false);
                                    } else {
                                        contentBinding.passivationGrid.finishLoad(true, true);
                                    }

                                } else {
                                    contentBinding.passivationGrid.finishLoad(false, true);
                                }

                                // A refresh takes the response's traceId, replaces the whole list,
                                // jumps to the top, updates the ranking banner and clears the
                                // adapter's clicked state. It then sends one full notify.
                                if (refresh) {
                                    traceId = data.traceId;
                                    items.clear();
                                    items.addAll(data.recordList);
                                    recyclerView.scrollToPosition(0);
                                    showRankingBanner(data.imgSearchRankingBanner);
                                    wrappedAdapter.clearClicked();
                                    wrappedAdapter.notifyDataSetChanged();

                                } else {
                                    // Appended rows are notified at adapter positions, so the
                                    // header count is added. With 2 headers, 40 items and 20 new
                                    // records, 20 rows are inserted starting at position 42.
                                    int positionStart = items.size();
                                    items.addAll(data.recordList);
                                    wrappedAdapter.notifyItemRangeInserted(positionStart + wrappedAdapter.getHeaderCount(), data.recordList.size());
                                }

                            } else {

                                // With no records, pageIndex does not advance. On page 1 the list
                                // is emptied and the empty state is shown; on later pages the
                                // existing rows stay.
                                parentActivity.requestData(false, null);

                                if (pageIndex == 1) {
                                    items.clear();
                                    resetStateView();
                                }

                                if (pageIndex < data.pageCount) {

                                    if (!AccountManager.getInstance().hasToken() && ("3".equals(type) || "4".equals(type))) {
                                        contentBinding.passivationGrid.finishLoad(false, false);
                                    } else {
                                        contentBinding.passivationGrid.finishLoad(true, true);
                                    }
                                } else {
                                    contentBinding.passivationGrid.finishLoad(false, true);
                                }
                            }
                        } else {

                            // A null response is handled like an empty one, except that finishLoad
                            // is reached only through resetStateView on page 1.
                            parentActivity.requestData(false, null);

                            if (pageIndex == 1) {
                                items.clear();
                                resetStateView();
                            }
                        }

                        // The count falls back to 0 for a null response and is broadcast every
                        // time onSuccess runs.
                        recordCount = data != null ? data.recordCount : 0L;

                        EventBus.getDefault().post(new TimestampEvent(recordCount));
                    }

                    @Override
                    public void onError(ApiError2 e) {
                        parentActivity.requestData(false, null);
                        if (isLoadMore) {
                            contentBinding.passivationGrid.setLoadException(e.getErrorMsg());
                            ToastUtils.showToast(e.getErrorMsg());
                        } else {
                            // Only a refresh replaces the list with the error state. A failed
                            // request that is neither refresh nor load-more keeps the rows and
                            // only finishes the grid's load.
                            if (refresh) {
                                setStateViewHeight(stateHeight);
                                items.clear();

                                // Error code -50005 shows the network-error layout and any other
                                // code the generic failure layout. Both retry through
                                // RetryClickListener.
                                if (e.getErrorCode() == -50005) {
                                    emptyStateView.showNetworkError(new RetryClickListener());
                                } else {
                                    emptyStateView.showLoadFailureDefault(new RetryClickListener());
                                }

                                wrappedAdapter.notifyDataSetChanged();
                            }
                            contentBinding.passivationGrid.finishLoad(false, false);
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                contentBinding.passivationGrid.refresh();
                parentActivity.onDataReady();
            }

            @Override
            public void hideLoading() {
                if (parentActivity != null) {
                    if (!parentActivity.loadingShowing && refresh && !isLoadMore) {
                        parentActivity.showLoading(getString(R.string.loading_dialog_loading), true);
                    }
                }
            }
        });

        // Before initData creates requestEntity, the presenter is built but no request goes out,
        // and loadSubscription keeps its previous value.
        if (requestEntity != null) {
            loadSubscription = lookingSameListPresenter.queryLookingSame(requestEntity, traceId, pageIndex, 20);
        }
    }

    /**
     * Loads the entrance header for outId at most once per fragment, because the id is stored
     * before the request. A successful response logs pcc_entry_exposure, or pcc_not_shown with the
     * reason, then shows or hides the header. Errors are ignored, so the header keeps its current
     * visibility.
     */
    private void requestPinChaChaEntrance(String outId) {
        if (TextUtils.isEmpty(pinChaChaId)) {
            pinChaChaId = outId;
            PinChaChaPresenter pinChaChaPresenter = new PinChaChaPresenter(parentActivity, new ResultCallback<PinChaChaEntity>() {
                @Override
                public void onError(ApiError2 e) {
                    //do nothing
                }

                @Override
                public void onSuccess(PinChaChaEntity data) {
                    JSONObject switchJson = new JSONObject();
                    if (data != null) {
                        if (data.getShowEntry()) {
                            switchJson.put("eventName", "pcc_entry_exposure");
                        } else {
                            switchJson.put("eventName", "pcc_not_shown");
                            switchJson.put("reason", data.getReason());
                        }
                        AnalyticsTracker.trackEvent(switchJson);
                    }
                    // When the header is shown, tapping it opens the Flutter page with the stored
                    // id and logs pcc_entry_click.
                    if (data != null && data.getShowEntry()) {
                        headBinding.rootLayout.setVisibility(View.VISIBLE);
                        headBinding.rootLayout.setOnClickListener(v -> {
                            JumpModel jumpModel = new JumpModel();
                            jumpModel.page = "vvic_flutter@vvic_product_style_info";
                            jumpModel.contentValue = pinChaChaId;
                            PageJumpRouter.jump(context, jumpModel);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("eventName", "pcc_entry_click");
                            AnalyticsTracker.trackEvent(jsonObject);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        headBinding.setPinChaChaEntity(data);
                        PinChaChaEntity.HighlightText competitionSignal = data.getCompetitionSignal();
                        if (competitionSignal != null && !TextUtils.isEmpty(competitionSignal.getDesc())) {
                            headBinding.timeText.setVisibility(View.VISIBLE);
                            // Highlight words are copied into an array for
                            // StringUtils.setMultiHighlightText. The array stays null when the
                            // list is null or empty.
                            String[] arr = null;
                            if (competitionSignal.getHighlight() != null && !competitionSignal.getHighlight().isEmpty()) {
                                arr = new String[competitionSignal.getHighlight().size()];
                                for (int i = 0; i < competitionSignal.getHighlight().size(); i++) {
                                    arr[i] = competitionSignal.getHighlight().get(i);
                                }
                            }
                            StringUtils.setMultiHighlightText(
                                    headBinding.timeText,
                                    competitionSignal.getDesc(),
                                    arr,
                                    Color.parseColor("#2194FF"),
                                    0, false);
                        } else {
                            headBinding.timeText.setVisibility(View.GONE);
                        }
                        PinChaChaEntity.HighlightText followInfo = data.getFollowInfo();
                        // Follow info is rendered the same way as the competition signal. Each
                        // text view is hidden when its description is missing or empty.
                        if (followInfo != null && !TextUtils.isEmpty(followInfo.getDesc())) {
                            headBinding.contentText.setVisibility(View.VISIBLE);
                            String[] arr = null;

                            if (followInfo.getHighlight() != null && !followInfo.getHighlight().isEmpty()) {
                                arr = new String[followInfo.getHighlight().size()];
                                for (int i = 0; i < followInfo.getHighlight().size(); i++) {
                                    arr[i] = followInfo.getHighlight().get(i);
                                }
                            }
                            StringUtils.setMultiHighlightText(
                                    headBinding.contentText,
                                    followInfo.getDesc(),
                                    arr,
                                    Color.parseColor("#2194FF"),
                                    0, false);
                        } else {
                            headBinding.contentText.setVisibility(View.GONE);
                        }
                    } else {
                        headBinding.rootLayout.setVisibility(View.GONE);
                    }
                }
            }, null);

            pinChaChaPresenter.loadPinChaCha(pinChaChaId);
        }
    }

    /**
     * 上报搜图结果埋点
     *
     * @param photoSearchResult 搜图结果中的photoSearchResult
     */
    private void trackSearchResult(Object photoSearchResult) {
        // Null results are skipped; any other value goes to AnalyticsTracker as it is.
        if (photoSearchResult != null)
            AnalyticsTracker.trackEvent(photoSearchResult);
    }

    /**
     * Switches the parent activity's current type to 1, which getDistrictParam reports as
     * same_model_tab.
     */
    private void openMoreSameModel() {
        if (parentActivity != null) {
            parentActivity.setCurrentType(1);
        }
    }

    /**
     * Opens the comparison page for this item's id against the page's pageId.
     */
    private void onAddCompare(NewLookingSameEntity.SameItem sameItem) {
        openCompare(sameItem.item.itemId);
    }

    /**
     * Runs when the filter menu confirms a choice. It syncs the tab bar's filter state, copies the
     * filters into requestEntity, then reloads from page 1. Calling restartLoad before
     * updateFilterParams would send the old filters.
     */
    private void onChooseFilter() {
        setTabBarLoading(filterHelper.isFilterShowing());
        updateFilterParams();
        restartLoad();
    }

    /**
     * Callback for showEmptyView that moves the empty layout's image 70dp down. It edits the
     * R.id.iv view's existing params in place, and the cast requires that view's parent to be a
     * LinearLayout.
     */
    private void adjustImageTopMargin(View view) {
        View ivView = view.findViewById(R.id.iv);
        LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) ivView.getLayoutParams();
        ivParams.topMargin = DensityUtils.dpToPx(context, 70.0f);
    }

    /**
     * Opens the ranking screen, then logs the banner's click data when the banner carries sensor
     * data.
     */
    @SensorsDataInstrumented
    private static void onRankingBannerClick(NewLookingSameEntity.ImgSearchRankingBanner banner, View v) {
        ARouter.getInstance().build("/app/ImgSearchRankingActivity").navigation();
        if (null != banner.sensorData) {
            AnalyticsTracker.trackEvent(banner.sensorData.clickData);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Hides the ask-price tip and marks it, so later calls to setupScrollFilter skip it.
     */
    private void hideAskPriceTips() {
        contentBinding.textSecond.setVisibility(View.GONE);
        FirstMarkManager.getInstance().markTag("img_search_ask_price_tips");
    }

    /**
     * Factory for the image-URL variant; onCreate reads these arguments back.
     */
    public static LookingSameNewContentFragment newInstance(String type, String id, String imgUrl) {
        LookingSameNewContentFragment fragment = new LookingSameNewContentFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        args.putString(ID_KEY, id);
        args.putString(URL_KEY, imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for the flagged variant. No image URL is stored, and compressed is put under
     * URL_FLAG_KEY, which onCreate reads back as urlFlag; when it comes back true, initData skips
     * its first request.
     */
    public static LookingSameNewContentFragment newInstanceWithFlag(String type, String id, boolean compressed) {
        LookingSameNewContentFragment fragment = new LookingSameNewContentFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        args.putString(ID_KEY, id);
        args.putBoolean(URL_FLAG_KEY, compressed);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Starts over at page 1 as a refresh. Unlike restartLoad, it neither cancels a running request
     * nor clears the clicked state.
     */
    public void reloadFirstPage() {
        pageIndex = 1;
        requestContent(true, false);
    }

    public long getTotalCount() {
        return recordCount;
    }

    /**
     * Inflates the data-binding layout; contentBinding must exist before initData runs.
     */
    @Override
    public View getContentView() {
        contentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_looking_same_new_content, container, false);
        return contentBinding.getRoot();
    }

    /**
     * Binding here attaches the click listeners from the ViewBinder. The isRegistered check stops
     * a second initView from registering twice with EventBus.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        marketCode = MarketSettings.getMarketCode();
    }

    /**
     * The host activity must be a BaseLookingSameNewActivity, or the cast throws. The fragment
     * uses it for callbacks, the filter menu and the city list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(TYPE_KEY);
            pageId = getArguments().getString(ID_KEY);
            pageUrl = getArguments().getString(URL_KEY);
            urlFlag = getArguments().getBoolean(URL_FLAG_KEY);
        }
        parentActivity = (BaseLookingSameNewActivity) getActivity();
    }

    /**
     * Scroll listeners and the EventBus registration are removed before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Any RefreshEvent posted on EventBus restarts the list from page 1 with the current filters.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent) {
        restartLoad();
    }

    /**
     * Builds the screen in a fixed order: adapters and headers, then the item decoration that
     * reads the header count, then the tab bar and filter helper, then requestEntity, whose filter
     * fields depend on both.
     */
    @Override
    public void initData() {
        contentBinding.passivationGrid.setOnRefreshListener(this);
        contentBinding.passivationGrid.setOnScrollChangeListener(this);
        // The grid's layout height is kept as stateHeight so that empty and error states can fill
        // it. The state view itself starts 1 pixel high.
        RelativeLayout.LayoutParams emptyLayoutParams = (RelativeLayout.LayoutParams) contentBinding.passivationGrid.getLayoutParams();
        stateHeight = emptyLayoutParams.height;
        emptyStateView = new VVICStateView(context, null);
        emptyStateView.setLayoutParams(new RecyclerView.LayoutParams(emptyLayoutParams.width, 1));
        emptyStateView.setEmptyViewLayout(R.layout.same_style_common_empty_layout);
        recyclerView = contentBinding.passivationGrid.getRefreshableView();

        sameAdapter = new LookingSameNewAdapter(this, items, type);

        // Header 0 is the state view, added only when the wrapper has no headers yet. The head
        // binding follows as the next header.
        wrappedAdapter = new HeaderFooterAdapter(sameAdapter);
        sameAdapter.setWrappedAdapter(wrappedAdapter);
        wrappedAdapter.setClickListener(this);

        if (wrappedAdapter.getHeaderCount() <= 0) {
            wrappedAdapter.addHeader(new HeaderViewHolder(emptyStateView));
        }

        headBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.head_looking_same_content, recyclerView, false);
        wrappedAdapter.addHeader(new HeaderViewHolder(headBinding.getRoot()));
        // Gap strategy 0 is StaggeredGridLayoutManager.GAP_HANDLING_NONE, so gaps are not repaired
        // automatically. The scroll listener below invalidates span assignments instead.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setGapStrategy(0);
        }
        int padding = DensityUtils.dpToPx(context, 8);
        // The decoration receives the column count and the header count as of this line, so the
        // head binding must already be added.
        recyclerView.addItemDecoration(new GridSpacingDecoration(padding, 0, padding, contentBinding.passivationGrid.getGridNum(), wrappedAdapter.getHeaderCount()));
        recyclerView.setAdapter(wrappedAdapter);

        contentBinding.passivationGrid.setScrollLoadEnabled(true);
        sameAdapter.setMoreSameModelListener(this::openMoreSameModel);
        sameAdapter.setOnAddCompareListener(this::onAddCompare);
        // Types 1 and 3 set the tab bar's isSnSimple flag.
        boolean isSnSimple = "1".equals(type) || "3".equals(type);
        tabBarBusiness = new LookingSameTabBarNewBusiness(context, contentBinding.headerBinding.getRoot(), isSnSimple, urlFlag);
        FragmentActivity activity = getActivity();
        if (activity instanceof LookingSameNewActivity) {
            LookingSameNewActivity realLookingSameActivity = (LookingSameNewActivity) activity;
            tabBarBusiness.setActivity(realLookingSameActivity);
        }
        tabBarBusiness.setTabSwitchClickListener(new TabSwitchListener());

        // Types 1 and 2 push the activity's filter menu content below the status bar and use
        // LookingSameFilterMenu. The cached status bar height is used, with AppUtils as the
        // fallback when it is not positive. Other types use ImgSearchFilterController.
        if ("1".equals(type) || "2".equals(type)) {
            if (null != parentActivity.filterMenu.getContentView()) {
                int statusBarHeight = ScreenMetrics.statusBarHeight;
                if (statusBarHeight <= 0) {
                    statusBarHeight = AppUtils.getStatusBarHeight(context);
                }
                View contentView = parentActivity.filterMenu.getContentView();
                LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                contentParams.topMargin = statusBarHeight;
                contentView.setLayoutParams(contentParams);
            }
            filterHelper = new LookingSameFilterMenu(context, parentActivity.filterMenu);
        } else {
            filterHelper = new ImgSearchFilterController(context, parentActivity.filterMenu);
        }
        filterHelper.setChooseFilterListener(this::onChooseFilter);

        setTabBarLoading(filterHelper.isFilterShowing());

        // requestEntity is created only after filterHelper and tabBarBusiness exist, because
        // updateFilterParams reads both.
        requestEntity = new ReqLookingSameEntity();
        requestEntity.id = pageId;
        requestEntity.scene = type;
        requestEntity.imgUrl = pageUrl;

        updateFilterParams();

        // In image-search mode the market code is set here. updateFilterParams has already copied
        // the filter's selected code into marketCode.
        if (isImgSearchMode()) {
            requestEntity.cityMarketCode = marketCode;
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    sameAdapter.clearSelection();
                }

                // One slot per column, so reading first[1] needs at least two columns. When
                // scrolling stops with adapter position 1 as the first fully visible item of
                // column 0 or 1, spans are reassigned to close gaps at the top. Position 1 is the
                // second header when both headers are present.
                int[] first = new int[contentBinding.passivationGrid.getGridNum()];
                if (layoutManager != null) {
                    layoutManager.findFirstCompletelyVisibleItemPositions(first);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && (first[0] == 1 || first[1] == 1)) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        setupScrollFilter();
        // With urlFlag set, nothing is requested until reloadFirstPage or restartLoad runs.
        if (!urlFlag) {
            requestContent(true, false);
        }
    }

    /**
     * Shared handler for the three views wired by LookingSameNewContentFragment$$ViewBinder. In
     * image-search mode the filter needs a city list, so it loads one first when the activity has
     * none. Ask-price opens the inquiry Flutter route for logged-in users and one-key login for
     * everyone else.
     */
    @OnClick({R.id.tv_filter, R.id.tv_search_hot, R.id.tv_ask_price})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                if (null != filterHelper) {
                    if (filterHelper instanceof ImgSearchFilterController) {
                        if (EmptyCheckUtils.isListNotEmpty(parentActivity.cityList)) {
                            ImgSearchFilterController imgSearchFilterController = (ImgSearchFilterController) filterHelper;
                            imgSearchFilterController.updateCities(parentActivity.cityList, marketCode);
                            imgSearchFilterController.onFilterReset();
                        } else {
                            loadCityList();
                        }
                    } else {
                        filterHelper.onFilterReset();
                    }
                }
                break;
            case R.id.tv_search_hot:
                ARouter.getInstance().build("/app/ImgSearchRankingActivity").navigation();
                break;
            case R.id.tv_ask_price:
                if (AccountManager.getInstance().hasToken()) {
                    ARouter.getInstance().build("/app/VVICFlutterActivity").withString("flutterRoutePath", "vvic_post_inquiry").navigation();
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        requestContent(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onScrolled(RecyclerView rv, int scrollX, int scrollY) {

    }

    /**
     * Reports exposure for items[index]. The index is read directly from items, so it must be a
     * data index, not an adapter position that includes headers. Topic cards (cardType 3) log
     * e_topic, ad items log e_ad_materialid with their ad and algorithm ids, and other items log
     * e_item with their score.
     */
    @Override
    public void onItemClicked(int index) {

        NewLookingSameEntity.SameItem sameItem = items.get(index);
        if (null != sameItem && sameItem.cardType == 3 && null != sameItem.topic) {
            if (null != sameItem.topic.sensorData && null != sameItem.topic.sensorData.exposureData) {
                AnalyticsTracker.trackEvent(sameItem.topic.sensorData.exposureData);
            }
            // An absent insert contributes an empty segment. minerixData, when present, is
            // appended as extra parameters.
            String trackMsgParameter = MinerixSegments.join("request_no=" + sameItem.request_no,
                    "expose_no=" + sameItem.expose_no,
                    getPageNameParam(),
                    getDistrictParam(),
                    null != sameItem.topic.insert ? "insert=" + sameItem.topic.insert : "");
            if (null != sameItem.topic.minerixData) {
                trackMsgParameter = MinerixSegments.join(trackMsgParameter,
                        MinerixSegments.toParams(sameItem.topic.minerixData));
            }
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_topic", sameItem.topic.id, IndexUtils.makeIndexPair(index), trackMsgParameter);

        } else if (null != sameItem && null != sameItem.item) {
            if (null != sameItem.item.sensorData && null != sameItem.item.sensorData.exposureData) {
                //普通商品曝光上报
                AnalyticsTracker.trackItemExposure("", sameItem.item.sensorData.exposureData);
            }

            if (hasAd(sameItem.item)) {
                //广告曝光埋点
                String trackMsgParameter = MinerixSegments.join("request_no=" + sameItem.request_no,
                        "expose_no=" + sameItem.expose_no,
                        getPageNameParam(),
                        getDistrictParam(),
                        "item_id=" + sameItem.item.itemId,
                        "ad_id=" + sameItem.item.adDetail.adId,
                        "cpcAlgoId=" + sameItem.item.adDetail.cpcAlgoId,
                        null != sameItem.item.insert ? "insert=" + sameItem.item.insert : "");
                if (null != sameItem.item.minerixData) {
                    trackMsgParameter = MinerixSegments.join(trackMsgParameter, MinerixSegments.toParams(sameItem.item.minerixData));
                }
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_ad_materialid", sameItem.item.itemId, IndexUtils.makeIndexPair(index), trackMsgParameter);

            } else {
                //非广告商品的曝光埋点
                String trackMsgParameter = MinerixSegments.join("request_no=" + sameItem.request_no,
                        "expose_no=" + sameItem.expose_no,
                        getPageNameParam(),
                        getDistrictParam(),
                        "item_id=" + sameItem.item.itemId,
                        "score=" + sameItem.item.finalScore);

                // Types 3 and 1 also record the replacement fields, with null ids turned into
                // empty strings.
                if ("3".equals(type) || "1".equals(type)) {
                    trackMsgParameter = MinerixSegments.join(trackMsgParameter, "is_replace=" +
                            sameItem.item.isReplace, "original_item_id=" +
                            EmptyCheckUtils.nullToEmpty(sameItem.item.originalItemId), "replace_item_type=" +
                            EmptyCheckUtils.nullToEmpty(sameItem.item.replaceItemType),
                            null != sameItem.item.insert ? "insert=" + sameItem.item.insert : "");
                }
                if (null != sameItem.item.minerixData) {
                    trackMsgParameter = MinerixSegments.join(trackMsgParameter, MinerixSegments.toParams(sameItem.item.minerixData));
                }
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_item", sameItem.item.itemId, IndexUtils.makeIndexPair(index), trackMsgParameter);
            }
        }

    }

    /**
     * Sets the crop region on requestEntity. Each axis is updated only when one of its two values
     * is non-zero: (0, 5, 0, 9) keeps the old x1 and x2 and sets y1 = 5, y2 = 9. Before initData
     * nothing is stored.
     */
    public void setRequestRange(int x1, int y1, int x2, int y2) {
        if (requestEntity != null) {
            if (x1 != 0 || x2 != 0) {
                requestEntity.x1 = x1;
                requestEntity.x2 = x2;
            }
            if (y1 != 0 || y2 != 0) {
                requestEntity.y1 = y1;
                requestEntity.y2 = y2;
            }
        }
    }

    /**
     * Types 3 and 4 count as image-search mode, which switches page_name to the URL and sets
     * cityMarketCode.
     */
    public boolean isImgSearchMode() {
        return "3".equals(type) || "4".equals(type);
    }

    /**
     * @param sameGoodsItem 商品东西
     * @return 是否是广告
     */
    public boolean hasAd(NewLookingSameEntity.SameGoodsItem sameGoodsItem) {
        // An item counts as an ad only when adDetail is non-null and its adId is non-empty.
        return null != sameGoodsItem && null != sameGoodsItem.adDetail && !TextUtils.isEmpty(sameGoodsItem.adDetail.adId);
    }

    /**
     * Example: in type 3 with pageUrl u this gives "page_name=u"; in type 1 with pageId 42 it
     * gives "page_name=42".
     */
    public String getPageNameParam() {
        if (isImgSearchMode()) {
            return "page_name=" + pageUrl;
        }
        return "page_name=" + pageId;
    }

    /**
     * Current type 0 maps to same_style_tab and every other value to same_model_tab. Without a
     * parent activity the segment is empty.
     */
    public String getDistrictParam() {
        if (null != parentActivity) {
            return parentActivity.getCurrentType() == 0 ? "district=same_style_tab" : "district=same_model_tab";
        }
        return "";
    }

    /**
     * Only type 1 redraws the whole list. Other types ignore the call, and so does a call made
     * before initData.
     */
    public void notifyStyleChanged() {
        if ("1".equals(type)) {
            if (null != wrappedAdapter) {
                wrappedAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only type 3 shows the floating card. The ask-price tip appears until hideAskPriceTips marks
     * it and is hidden after 5 seconds. The card fades out on drag and back in when scrolling
     * stops.
     */
    private void setupScrollFilter() {

        if ("3".equals(type)) {
            contentBinding.cardView.setVisibility(View.VISIBLE);
            if (FirstMarkManager.getInstance().isNotMarked("img_search_ask_price_tips")) {
                contentBinding.textSecond.setVisibility(View.VISIBLE);
                SpannableStringBuilder spannable = new SpannableStringBuilder();
                spannable.append("找不到符合预期的商品？试试");
                // The span starts where the second phrase begins, so only that phrase is drawn in
                // the darker colour.
                int index = spannable.length();
                spannable.append("免费发布加工定制订单");
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                        index, spannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                contentBinding.textSecond.setText(spannable);
                mainHandler.postDelayed(this::hideAskPriceTips, 5 * 1000L);
            }

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            //触发筛选透明度
                            fadeFilterOut();
                            break;
                        case RecyclerView.SCROLL_STATE_IDLE:
                            //透明度后滑回去
                            fadeFilterIn();
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            contentBinding.cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Both animators run together for 100 ms, sliding the card 60 px right while fading it to 40
     * percent. Because the start values are fixed, a drag during a running fade-in first snaps the
     * card back to its resting place.
     */
    private void fadeFilterOut() {
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(contentBinding.cardView, "translationX", 0f, 60f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentBinding.cardView, "alpha", 1f, 0.4f);
        translateAnimator.setDuration(100);
        alphaAnimator.setDuration(100);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateAnimator, alphaAnimator);
        animatorSet.start();
    }

    /**
     * Reverses fadeFilterOut over the same 100 ms, from 60 px and 0.4 alpha back to 0 and fully
     * opaque.
     */
    private void fadeFilterIn() {
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(contentBinding.cardView, "translationX", 60f, 0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentBinding.cardView, "alpha", 0.4f, 1f);

        translateAnimator.setDuration(100);
        alphaAnimator.setDuration(100);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateAnimator, alphaAnimator);
        animatorSet.start();
    }

    /**
     * The ranking badge appears only in type 3 when a banner is present. Otherwise it is hidden,
     * which also clears a badge left over from an earlier refresh.
     */
    private void showRankingBanner(NewLookingSameEntity.ImgSearchRankingBanner banner) {
        if ("3".equals(type) && null != banner) {
            headBinding.badgeIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(banner.imageUrl).into(headBinding.badgeIcon);
            headBinding.badgeIcon.setOnClickListener(v -> onRankingBannerClick(banner, v));
        } else {
            headBinding.badgeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Only an ImgSearchResultNewActivity host that is not finishing receives the extend info, and
     * a null value is passed through to it.
     */
    private void showSearchExtendInfo(NewLookingSameEntity.SearchResultExtendInfo searchResultExtendInfo) {
        if (parentActivity instanceof ImgSearchResultNewActivity) {
            ImgSearchResultNewActivity activity = (ImgSearchResultNewActivity) parentActivity;
            if (activity.isFinishing()) {
                return;
            }
            activity.updateSearchExtendInfo(searchResultExtendInfo);
        }
    }

    /**
     * Stamps every record with one request number, made of the prefix plus the current
     * milliseconds, and an exposure number with a fixed suffix; onItemClicked later reads both.
     * When eventData is present, its top-level JSON fields are flattened into key=value; pairs, so
     * {a:1,b:x} gives a=1;b=x;, and one c_request event is logged.
     */
    private void processRecords(List<NewLookingSameEntity.SameItem> recordList, Object eventData) {
        String uuidString = ScreenMetrics.requestNoPrefix + System.currentTimeMillis();
        for (NewLookingSameEntity.SameItem sameItem : recordList) {
            sameItem.request_no = uuidString;
            sameItem.expose_no = uuidString + "564";
        }
        String querySearchInfo = null != eventData ? JsonUtils.toJson2(eventData) : "";
        JSONObject querySearchObj = !TextUtils.isEmpty(querySearchInfo) ? JSON.parseObject(querySearchInfo) : null;
        StringBuilder partArg = new StringBuilder();
        if (null != querySearchObj) {
            for (Map.Entry<String, Object> entry : querySearchObj.entrySet()) {
                partArg.append(entry.getKey()).append("=").append(entry.getValue()).append(";");
            }
        }

        // Types 1 and 3 report same_style_tab, and types 2 and 4 report same_model_tab. Types 1
        // and 2 use pageId as page_name, types 3 and 4 use pageUrl, and any other type logs an
        // empty parameter string.
        if (eventData != null) {
            String querySearchPram = "";
            if ("1".equals(type)) {
                querySearchPram = MinerixSegments.join("page_name=" + pageId,
                        "request_no=" + uuidString,
                        "district=same_style_tab", partArg.toString());
            } else if ("2".equals(type)) {
                querySearchPram = MinerixSegments.join("page_name=" + pageId,
                        "request_no=" + uuidString,
                        "district=same_model_tab", partArg.toString());
            } else if ("3".equals(type)) {
                querySearchPram = MinerixSegments.join("page_name=" + pageUrl,
                        "request_no=" + uuidString,
                        "district=same_style_tab", partArg.toString());
            } else if ("4".equals(type)) {
                querySearchPram = MinerixSegments.join("page_name=" + pageUrl,
                        "request_no=" + uuidString,
                        "district=same_model_tab", partArg.toString());
            }
            MinerixTracking.trackExposureWithIndexAndSegment(parentActivity, "c_request", null, null, querySearchPram);
        }

    }

    /**
     * The state view is a RecyclerView header, so its params are RecyclerView.LayoutParams.
     */
    private void setStateViewHeight(int stateHeight) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) emptyStateView.getLayoutParams();
        layoutParams.height = stateHeight;
        emptyStateView.setLayoutParams(layoutParams);
    }

    private void setupEmptyViewMargin() {
        emptyStateView.showEmptyView(this::adjustImageTopMargin);
    }

    /**
     * Shows the empty state at full grid height and finishes the grid's loading with
     * finishLoad(false, false).
     */
    private void resetStateView() {
        setStateViewHeight(stateHeight);
        setupEmptyViewMargin();
        wrappedAdapter.notifyDataSetChanged();
        contentBinding.passivationGrid.finishLoad(false, false);
    }

    /**
     * Cancelling first stops an older request from appending its page after the list has been
     * reset.
     */
    private void restartLoad() {
        if (null != loadSubscription) {
            loadSubscription.cancel();
        }

        pageIndex = 1;
        wrappedAdapter.clearClicked();
        requestContent(true, false);
    }

    /**
     * The compare page receives "pageId,itemId", for example 123,456.
     */
    private void openCompare(String targetItemId) {
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_flutter@vvic_goods_compare_info";
        jumpModel.contentValue = pageId + "," + targetItemId;
        PageJumpRouter.jump(context, jumpModel);
    }

    /**
     * Copies the tab bar and filter menu choices into requestEntity. The image-search branch also
     * sets isTheft and copies the selected market code into both marketCode and cityMarketCode.
     * Any other kind of filterHelper leaves requestEntity untouched.
     */
    private void updateFilterParams() {
        if (filterHelper instanceof LookingSameFilterMenu) {
            LookingSameFilterMenu filterMenu = (LookingSameFilterMenu) filterHelper;

            requestEntity.sort = tabBarBusiness.buildSortParam();
            requestEntity.panggeFlag = filterMenu.isSfChecked();
            requestEntity.isDf = filterMenu.isDfChecked();
            requestEntity.isSp = tabBarBusiness.isSpOn();
            requestEntity.isStrength = tabBarBusiness.isStrengthOn();
            requestEntity.goodsInStock = tabBarBusiness.isSpotOnly();
            requestEntity.originalGate = filterMenu.isBsChecked();
            requestEntity.mergeSpam = filterMenu.isHbxsChecked();

            requestEntity.mobileCapturedFlag = filterMenu.isMobileCapturedChecked();
            requestEntity.isPickItem = tabBarBusiness.isPickItemFirst();

            requestEntity.creditFilter = tabBarBusiness.getCreditParams();
            requestEntity.returnableFilter = tabBarBusiness.getReturnableParams();
            requestEntity.invoiceFlag = tabBarBusiness.isInvoiceOn() ? 1 : 0;
            requestEntity.sizeTable = tabBarBusiness.isSizeChartOn() ? 1 : 0;
        } else if (filterHelper instanceof ImgSearchFilterController) {
            ImgSearchFilterController realImgSearchFilter = (ImgSearchFilterController) filterHelper;
            marketCode = realImgSearchFilter.getSelectedCode();
            requestEntity.sort = tabBarBusiness.buildSortParam();
            requestEntity.isStrength = tabBarBusiness.isStrengthOn();
            requestEntity.goodsInStock = tabBarBusiness.isSpotOnly();
            requestEntity.isSp = tabBarBusiness.isSpOn();
            requestEntity.panggeFlag = realImgSearchFilter.isSfChecked();
            requestEntity.isDf = realImgSearchFilter.isDfChecked();
            requestEntity.isTheft = realImgSearchFilter.isTheftChecked();
            requestEntity.cityMarketCode = realImgSearchFilter.getSelectedCode();
            requestEntity.mergeSpam = realImgSearchFilter.isHbxsChecked();
            requestEntity.mobileCapturedFlag = realImgSearchFilter.isMobileCapturedChecked();
            requestEntity.isPickItem = tabBarBusiness.isPickItemFirst();

            requestEntity.creditFilter = tabBarBusiness.getCreditParams();
            requestEntity.returnableFilter = tabBarBusiness.getReturnableParams();
            requestEntity.invoiceFlag = tabBarBusiness.isInvoiceOn() ? 1 : 0;
            requestEntity.sizeTable = tabBarBusiness.isSizeChartOn() ? 1 : 0;
        }
    }


    /**
     * Tab bar callbacks. The filter tab opens the filter the same way tv_filter does, and a sort
     * change rebuilds the request and restarts from page 1.
     */
    public class TabSwitchListener implements LookingSameTabBarNewBusiness.TabSwitchListener {

        @Override
        public void onFilterClicked() {
            if (filterHelper instanceof ImgSearchFilterController) {
                if (EmptyCheckUtils.isListNotEmpty(parentActivity.cityList)) {
                    ImgSearchFilterController imgSearchFilterController = (ImgSearchFilterController) filterHelper;
                    imgSearchFilterController.updateCities(parentActivity.cityList, marketCode);
                    imgSearchFilterController.onFilterReset();
                } else {
                    loadCityList();
                }
            } else {
                filterHelper.onFilterReset();
            }
        }

        @Override
        public void onSortChanged(int sortTab, int sortOrder) {
            updateFilterParams();
            restartLoad();
        }
    }

    /**
     * Retries from the error state with a refresh of the current pageIndex when a network is
     * available. Otherwise it only shows a toast.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                requestContent(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

}
