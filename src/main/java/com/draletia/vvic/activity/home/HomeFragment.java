/*
 * Shows a recommendation feed in a staggered grid with one header row above it, and reports
 * analytics for that feed. The first page comes from HomePresenter through requestFeed. That call
 * replaces the records and updates the header. Later pages come from NewStylePresenter2 through
 * onRefresh and are appended. The records list is shared with HomeNewStyleAdapter, so every change
 * to it is followed by notifying the wrapping HeaderFooterAdapter. When scrolling stops, the code
 * picks an ad video to play. requestFeed relies on the bindings, adapters and parent fragment that
 * initView sets up, so initView must run before any feed request.
 */
package com.draletia.vvic.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.DeviceUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.common.player.JZVideoPlayer;
import com.lorlavik.lib.common.player.JZVideoPlayerStandard;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.base.BaseModuleFragment;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.ScrollToRecommendEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.HomeNewStyleAdapter;
import com.draletia.vvic.business.DailyFlagStore;
import com.draletia.vvic.databinding.HeadHomeProBinding;
import com.draletia.vvic.databinding.HomeGoodsRsBinding;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.fragment.HomeFragment2;
import com.draletia.vvic.mvp.presenter.HomePresenter;
import com.draletia.vvic.mvp.presenter.NewStylePresenter2;
import com.draletia.vvic.ui.view.HomeShopAdItemView;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import app.spacing.GridSpacingDecoration;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 推荐Fragment
 *
 */
public class HomeFragment extends BaseModuleFragment implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {
    /**
     * 推荐流第一页的 A/B 分组，首页各入口的埋点带上它
     */
    public static String abTest;
    /**
     * 推荐流是否只看视频商品（埋点 filter_video）
     */
    public static boolean isVideoOnly;
    /**
     * Set only by applyAlgoId from a first-page response, and added as an "algo" segment to e_item
     * exposures when it is not empty.
     */
    private String algoId;
    /**
     * Created in initView, where its consumeHomeFirstRequest result sets loadType.
     */
    private DailyFlagStore business;
    /**
     * Taken from each first-page response and sent with every later page request from
     * loadNewStyleRecords.
     */
    private String traceId;
    /**
     * Stays 0 until initView replaces it, then goes unchanged with both the first-page and the
     * next-page requests.
     */
    private int loadType = 0;
    /**
     * This is the same list instance that is handed to HomeNewStyleAdapter, and it is final so the
     * adapter's reference never goes stale. Changing it and then calling
     * wrapperAdapter.notifyDataSetChanged is the only way the grid is updated. onItemClicked uses
     * positions as direct indexes into it.
     */
    private final List<HomeEntity.Record> records = new ArrayList<>();
    /**
     * Set in initView with requireParentFragment and a cast, so it throws when this fragment is
     * not hosted by a HomeFragment2. Its entrancePresenter, recommendHelper and scrollListener are
     * used here.
     */
    private HomeFragment2 parentFragment;
    public HomeGoodsRsBinding binding;
    public HeadHomeProBinding headBinding;
    public HomeHeaderPresenter headHelper;
    public RecyclerView recyclerView;
    public HeaderFooterAdapter wrapperAdapter;
    public HomeNewStyleAdapter adapter;

    /**
     * Holds the page number sent with the next request. requestFeed resets it to 1, handleNewStyle
     * moves it to 2 when more pages exist, and each successful next-page load adds 1 while
     * pageCount is still ahead.
     */
    public int page = 1;
    /**
     * Stays 0 until onFirstStart sets it. At 0, no ad whose top is at or below 0 can pass the
     * half-visible test, because 0 - top is never at least half of a positive height.
     */
    private int visibleHeight = 0;

    /**
     * 播放可见区域内第一个显示过半的广告视频，没有则回收
     */
    private void playVisibleAdVideo(StaggeredGridLayoutManager llm, int firstItem, int lastItem, boolean needPlay) {
        // Without a layout manager, nothing is played and nothing is recycled.
        if (llm == null) {
            return;
        }
        // The span is turned into a count of attached children, read from child index 0 rather
        // than from adapter positions. With firstItem 4 and lastItem 9, children 0 to 5 are
        // checked.
        int totalCount = lastItem - firstItem + 1;
        int firstPlayablePosition = -1;
        for (int i = 0; i < totalCount; i++) {
            View v = llm.getChildAt(i);
            if (v instanceof HomeShopAdItemView) {
                HomeShopAdItemView homeShopAdItemView = (HomeShopAdItemView) v;
                if (!homeShopAdItemView.hasVideo()) {
                    continue;
                }
                int toTop = homeShopAdItemView.getTop();
                int itemHeight = homeShopAdItemView.getHeight();
                // An ad plays if its top is above the list but at least half of it is still
                // showing, or if its top is at or below 0 and at least half fits in visibleHeight.
                // With itemHeight 400, a top of -150 passes (-150 >= -200), and a top of 300 with
                // visibleHeight 600 passes (600 - 300 >= 200). A top of exactly 0 falls in the
                // second clause.
                if (toTop < 0 && toTop >= (-0.5) * itemHeight || (toTop >= 0 && (visibleHeight - toTop) >= 0.5 * itemHeight)) {
                    firstPlayablePosition = i;
                    break;
                }
            }
        }
        // If no child qualifies, any current ad video is recycled. With needPlay false, a found ad
        // is not started and nothing is recycled.
        if (firstPlayablePosition > -1) {
            if (needPlay) {
                View adView = llm.getChildAt(firstPlayablePosition);
                if (adView instanceof HomeShopAdItemView) {
                    JZVideoPlayerStandard videoPlayer = adView.findViewById(R.id.video_player);
                    // The hand-off to the adapter is skipped when the player's currentState is 1
                    // or 3, so a player in either state is left as it is.
                    if (videoPlayer != null && videoPlayer.currentState != 1
                            && videoPlayer.currentState != 3) {
                        adapter.setShopAdItemView((HomeShopAdItemView) adView);
                    }
                }
            }
        } else {
            adapter.recycleShopAd();
        }
    }


    /**
     * 首页信息流接口
     *
     * @param isFirstLoad     为 true 时加载完成后滚动到顶部
     */
    private void requestFeed(final String indexFlag, final boolean isFirstLoad) {
        // Every feed request starts from page 1, so onSuccess takes the first-page branch and
        // refreshes the trace and algo ids. This also covers a retry after a failed load.
        page = 1;
        // The callbacks run after the request finishes and reach binding, adapter and
        // parentFragment, so those must still be set when it returns.
        HomePresenter presenter = new HomePresenter((BaseActivity) context, new ResultCallback<HomeEntity>() {
            @Override
            public void onSuccess(HomeEntity feed) {
                // Only a first-page response clears the click state and refreshes the algo and
                // trace ids. The trace id is saved under "save_trace_id_key" and also passed to
                // the adapter and to the parent's entrance presenter.
                if (page == 1) {
                    wrapperAdapter.clearClicked();
                    applyAlgoId(feed.algoId);
                    traceId = feed.traceId;
                    // A static field, so every HomeFragment instance and other readers see the ab
                    // group of the latest first page.
                    abTest = feed.abTest;
                    SharedPrefs.putString2("save_trace_id_key", traceId);
                    adapter.setDistrict(traceId);
                    parentFragment.entrancePresenter.updateTag(feed.traceId);
                }
                // Runs for every successful response and replaces the records with this page's
                // list.
                handleFeedResult(indexFlag, feed, isFirstLoad);
            }

            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 shows the network-error view, and any other code shows the
                // default failure view. Both attach a RetryListener that repeats requestFeed with
                // the same indexFlag and isFirstLoad set to true.
                if (error.getErrorCode() == -50005) {
                    VVICStateView vvicStateView = binding.stateView;
                    if (vvicStateView != null) {
                        vvicStateView.showNetworkError(new RetryListener(indexFlag));
                    }
                } else {
                    VVICStateView vvicStateView = binding.stateView;
                    if (vvicStateView != null) {
                        vvicStateView.showLoadFailureDefault(new RetryListener(indexFlag));
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                VVICStateView vvicStateView = binding.stateView;
                if (vvicStateView != null) {
                    vvicStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                binding.stateView.showLoading();
            }
        });
        // Asks for 20 items on page 1. The saved index id, or -1, and loadType go with the
        // request.
        presenter.loadHome(page, 20, getSavedIndexId(), true, loadType);
    }

    /**
     * Returns the index_id of the last loaded record, saved by an earlier load, but only in market
     * "1". In any other market, or when nothing is saved, it returns -1. A saved value that is not
     * numeric makes Long.parseLong throw NumberFormatException.
     */
    private long getSavedIndexId() {
        if ("1".equals(MarketSettings.getMarketId())) {
            String indexIdFlagStr = SharedPrefs.getString4("com.draletia.vvic.home.save.index.id.flag");
            if (!TextUtils.isEmpty(indexIdFlagStr)) {
                return Long.parseLong(indexIdFlagStr);
            }
        }
        return -1;
    }

    /**
     * 新款热卖
     */
    private long lastId;

    /**
     * Loads the next page and appends it to the records. lastId, the saved index id and traceId
     * act as the cursor, and page is the page number. It is reached from onRefresh.
     */
    private void loadNewStyleRecords() {
        new NewStylePresenter2((BaseActivity) context, new ResultCallback<HomeEntity.NewStyle>() {
            @Override
            public void onSuccess(HomeEntity.NewStyle newStyle) {
                // The pull view's refresh is called before the response is checked, so it runs
                // even for an empty page.
                binding.pullToRefreshPassivationGridView.refresh();
                if (newStyle != null) {
                    List<HomeEntity.Record> recordList = newStyle.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(recordList)) {
                        // page only moves forward while more pages exist. With page 2 and
                        // pageCount 3, page becomes 3 and more loading stays on. With page 3 and
                        // pageCount 3, page stays 3 and loading is reported as finished.
                        if (page < newStyle.pageCount) {
                            page++;
                            binding.pullToRefreshPassivationGridView.finishLoad(true, true);
                        } else {
                            binding.pullToRefreshPassivationGridView.finishLoad(false, true);
                        }
                        records.size();

                        // Called before addToAdapter so that each record carries request_no and
                        // expose_no before any exposure event reads them.
                        reportRequest(recordList);

                        addToAdapter(recordList);
                        {

                            // The last record of the page becomes the lastId cursor, and its
                            // index_id is saved for getSavedIndexId.
                            HomeEntity.Record record = recordList.get(recordList.size() - 1);
                            lastId = record.id;
                            // The market is checked live here. handleNewStyle instead checks the
                            // indexFlag that requestFeed captured.
                            if ("1".equals(MarketSettings.getMarketId())) {
                                SharedPrefs.putString2("com.draletia.vvic.home.save.index.id.flag", String.valueOf(record.index_id));
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // page and lastId stay as they were, so the next attempt asks for the same page
                // again.
                binding.pullToRefreshPassivationGridView.setLoadException(error.getErrorMsg());
            }
        }, null).loadNewStyles(page, 20, lastId, getSavedIndexId(), "", false, loadType, traceId);
    }

    /**
     * The pull gesture loads the next page and appends it. It does not reload page 1.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        //下拉
        loadNewStyleRecords();//新款热卖
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }

    /**
     * Adds a second idle-state listener next to the one in initView. Once the scroll offset is at
     * most 300dp, converted to pixels, the staggered columns are reassigned so that items near the
     * top realign.
     */
    private void attachScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) { // 停止滚动且靠近顶部时重新分配条目
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int dy = recyclerView.computeVerticalScrollOffset();
                    if (dy <= DensityUtils.dpToPx(context, 300)) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof StaggeredGridLayoutManager) {
                            ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
                        }
                    }
                }
            }
        });
    }

    /**
     * 处理在onResume生命周期下的video尺寸显示
     */
    private void onLifecycleVideo(LifecycleOwner owner, Lifecycle.Event event) {
        // Observes the view lifecycle, registered in onFirstStart. On resume it sets display type
        // 2, and on pause it recycles the ad video before setting type 0.
        if (Lifecycle.Event.ON_RESUME.equals(event)) {
            JZVideoPlayer.setVideoImageDisplayType(2);
        } else if (Lifecycle.Event.ON_PAUSE.equals(event)) {
            adapter.recycleShopAd();
            JZVideoPlayer.setVideoImageDisplayType(0);
        }
    }

    /**
     * Registered as the RecyclerListener in initView, so it runs whenever a holder is recycled. It
     * hides the video of shop ad holders only.
     */
    private static void releaseViewHolder(RecyclerView.ViewHolder viewHolder) {
        // 释放掉holder中循环使用的组件
        if (viewHolder instanceof HomeNewStyleAdapter.ShopAdHolder) {
            ((HomeNewStyleAdapter.ShopAdHolder) viewHolder).shopAdView.hideVideo();
        }
    }

    /**
     * 信息流收藏回调
     */
    private void onFeedFavorite() {
        // Installed as the adapter's favorite listener in initView, and starts the parent
        // recommendHelper's intro animation.
        parentFragment.recommendHelper.playIntroAnimation();
    }

    /**
     * 处理在onResume生命周期下的recommend view的更新显示
     */
    private void onLifecycleScroll(LifecycleOwner owner, Lifecycle.Event event) {
        // Observes the fragment lifecycle, not the view's. A 1-pixel scrollBy on resume sends
        // onScrolled to every attached scroll listener, including the parent's.
        if (Lifecycle.Event.ON_RESUME.equals(event)) {
            recyclerView.scrollBy(0, 1);
        }
    }

    /**
     * Posting the call lets any pending layout finish first. Position 1 is the first record,
     * because the header takes position 0.
     */
    public void postScrollToTop() {
        recyclerView.post(this::scrollPastHeader);
    }

    private void scrollPastHeader() {
        recyclerView.scrollToPosition(1);
    }


    /**
     * Replaces the records with a first page. With data, it turns scroll loading on, stamps the
     * records through reportRequest and updates the lastId cursor. With a null or empty page,
     * records stay empty and loading is marked finished with finishLoad(false, false).
     * addToAdapter runs in both cases so that the grid redraws.
     */
    private void handleNewStyle(String index_flag, HomeEntity.NewStyle newStyle) {
        records.clear();
        List<HomeEntity.Record> recordList = new ArrayList<>();

        if (newStyle != null && EmptyCheckUtils.isListNotEmpty(newStyle.recordList)) {
            recordList.addAll(newStyle.recordList);
            binding.pullToRefreshPassivationGridView.setScrollLoadEnabled(true);
            if (page < newStyle.pageCount) {
                // Set directly to 2 because this is always the first page. pageCount 5 gives page
                // 2, while pageCount 1 leaves page at 1 with no more loading.
                page = 2;
                binding.pullToRefreshPassivationGridView.finishLoad(true, true);
            } else {
                binding.pullToRefreshPassivationGridView.finishLoad(false, true);
            }

            reportRequest(recordList);

            HomeEntity.Record record = recordList.get(recordList.size() - 1);
            lastId = record.id;
            if ("1".equals(index_flag)) {
                SharedPrefs.putString2("com.draletia.vvic.home.save.index.id.flag", String.valueOf(record.index_id));
            }

        } else {
            binding.pullToRefreshPassivationGridView.finishLoad(false, false);
        }
        addToAdapter(recordList);
    }

    /**
     * Triggered by ScrollToRecommendEvent. getViewLifecycleOwner throws IllegalStateException when
     * the fragment has no view.
     */
    private void scrollIfResumed() {
        //判断主页是否在前台，只有在前台才滚动
        if (getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            recyclerView.scrollToPosition(1);
        }
    }

    /**
     * The adapter only gets the id once it exists. algoId is stored in both cases.
     */
    private void applyAlgoId(String algoId) {
        this.algoId = algoId;
        if (adapter != null) {
            adapter.setAlgo(algoId);
        }
    }

    /**
     * Order matters. Records are replaced first, the header is updated next, and only then does a
     * first request scroll to position 0, the header. refreshData and RetryListener always pass
     * true.
     */
    private void handleFeedResult(final String indexFlag, final HomeEntity rec, final boolean isFirstRequest) {
        this.handleNewStyle(indexFlag, rec.newstyle);
        headHelper.updateData(rec, indexFlag);
        if (isFirstRequest) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Home reportRequest event
     */
    private void reportRequest(List<HomeEntity.Record> recordList) {
        // A null or empty list sends no event and stamps no records.
        if (EmptyCheckUtils.isCollectionEmpty(recordList)) {
            return;
        }
        //请求唯一标识
        String requestNo = ScreenMetrics.requestPrefix + System.nanoTime();

        // itemsSb and topicIdsSb feed the event sent below.
        StringBuilder idsSb = new StringBuilder();
        StringBuilder adIdsSb = new StringBuilder();
        StringBuilder orderMaterialIdSb = new StringBuilder();
        StringBuilder isAdAddressSb = new StringBuilder();
        StringBuilder topicIdsSb = new StringBuilder();

        StringBuilder itemsSb = new StringBuilder();

        List<String> ids = new ArrayList<>();
        List<String> adIds = new ArrayList<>();
        List<String> orderMaterialIds = new ArrayList<>();
        List<String> addresses = new ArrayList<>();

        // Every record in one call gets the same request_no, and its expose_no is request_no
        // followed by its id. A requestNo of "P123" and id 45 give expose_no "P12345".
        for (HomeEntity.Record record : recordList) {
            record.request_no = requestNo;//请求唯一标识
            record.expose_no = requestNo + record.id;//唯一标识，唯一id

            itemsSb.append(record.eventStr).append(",");

            idsSb.append(record.id).append(","); // 商品 ID
            ids.add(String.valueOf(record.id));

            // An empty or null adId or orderMaterialId is written as "0".
            String tempId = TextUtils.isEmpty(record.adId) ? "0" : record.adId;
            adIdsSb.append(tempId).append(","); // 广告 ID
            adIds.add(tempId);

            tempId = TextUtils.isEmpty(record.orderMaterialId) ? "0" : record.orderMaterialId;
            orderMaterialIdSb.append(tempId).append(","); // 物料 ID
            orderMaterialIds.add(tempId);

            isAdAddressSb.append(record.isAdAddress).append(",");
            addresses.add(String.valueOf(record.isAdAddress));

            // Only cardType 3 records with a topic add to the topic list.
            if (record.cardType == 3 && record.topic != null) {
                topicIdsSb.append(record.topic.id).append(",");
            }
        }

        // Each builder gains a comma after every record, so a non-empty builder always ends with
        // one. "1,2," is trimmed to "1,2", and empty builders stay empty.
        if (itemsSb.toString().endsWith(",")) {
            itemsSb.deleteCharAt(itemsSb.length() - 1);
        }

        if (idsSb.toString().endsWith(",")) {
            idsSb.deleteCharAt(idsSb.length() - 1);
        }

        if (adIdsSb.toString().endsWith(",")) {
            adIdsSb.deleteCharAt(adIdsSb.length() - 1);
        }

        if (orderMaterialIdSb.toString().endsWith(",")) {
            orderMaterialIdSb.deleteCharAt(orderMaterialIdSb.length() - 1);
        }

        if (isAdAddressSb.toString().endsWith(",")) {
            isAdAddressSb.deleteCharAt(isAdAddressSb.length() - 1);
        }

        if (topicIdsSb.toString().endsWith(",")) {
            topicIdsSb.deleteCharAt(topicIdsSb.length() - 1);
        }

        // With no topic cards, an empty string is passed in the topic_list segment's place.
        String topicIdsStr = "";
        if (topicIdsSb.length() > 0) {
            topicIdsStr = "topic_list" + "=" + topicIdsSb.toString();
        }

        MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_request",
                null, null, MinerixSegments.build("request_no=" + requestNo,
                        "item_list=" + itemsSb, topicIdsStr));

    }

    /**
     * Appends rather than replaces, so callers must clear records first when a full replacement is
     * needed. A null or empty list only triggers a full notify on the wrapper adapter.
     */
    private void addToAdapter(List<HomeEntity.Record> incorrectGoods) {
        if (EmptyCheckUtils.isListNotEmpty(incorrectGoods)) {
            records.addAll(incorrectGoods);
        }
        wrapperAdapter.notifyDataSetChanged();
    }


    /**
     * Inflates the layout into binding. Every other method reaches its views through binding.
     */
    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_goods_rs, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The registration check keeps the fragment from registering on EventBus twice when the
        // view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        business = new DailyFlagStore();
        // Whatever consumeHomeFirstRequest returns is kept as loadType and sent with every later
        // request.
        loadType = business.consumeHomeFirstRequest();
        parentFragment = (HomeFragment2) requireParentFragment();

        recyclerView = binding.pullToRefreshPassivationGridView.getRefreshableView();
        binding.pullToRefreshPassivationGridView.setOnRefreshListener(this);

        headBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.head_home_pro_layout, recyclerView, false);
        headHelper = new HomeHeaderPresenter(context, headBinding);
        // The adapter gets the records list itself, not a copy made here.
        adapter = new HomeNewStyleAdapter(context, records);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        wrapperAdapter.setClickListener(this);
        // The single header takes position 0, so records start at wrapper position 1.
        wrapperAdapter.addHeader(new HeaderViewHolder(headBinding.getRoot()));
        final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // 0 is StaggeredGridLayoutManager.GAP_HANDLING_NONE.
            layoutManager.setGapStrategy(0);
        }

        //去掉默认的装饰
        final int count = recyclerView.getItemDecorationCount();
        for (int i = 0; i < count; i++) {
            recyclerView.removeItemDecorationAt(i);
        }

        //设置RecyclerView分割线
        final int dividerHeight = DensityUtils.dpToPx(context, 8);

        // The spacing is 8dp converted to pixels. The column count comes from the pull view and
        // the header count from the wrapper adapter.
        recyclerView.addItemDecoration(new GridSpacingDecoration(dividerHeight, 0, dividerHeight,
                binding.pullToRefreshPassivationGridView.getGridNum(), wrapperAdapter.getHeaderCount(), true));

        recyclerView.setAdapter(wrapperAdapter);

        // When scrolling is idle and the first record, position 1, is the first fully visible item
        // in column 0 or 1, the spans are reassigned. Because columns 0 and 1 are read, the grid
        // needs at least two columns.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int[] firstPositions = new int[binding.pullToRefreshPassivationGridView.getGridNum()];
                if (layoutManager != null) {
                    layoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && (firstPositions[0] == 1 || firstPositions[1] == 1)) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }

                // Any drag or fling clears the adapter's clicked holder.
                if (adapter != null && newState != RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.clearClickedHolder();
                }

                // Only column 0's first and last visible positions set the range of children
                // searched for a playable ad.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动时播放可见区域内的广告视频
                    firstPositions = layoutManager.findFirstVisibleItemPositions(null);
                    int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);

                    int firstVisibleItem = firstPositions[0];
                    int lastItem = lastPositions[0];
                    playVisibleAdVideo(layoutManager, firstVisibleItem, lastItem, true);
                }
            }
        });

        // The parent's recommend helper and scroll listener get this list's scroll events too.
        recyclerView.addOnScrollListener(parentFragment.recommendHelper.scrollListener);

        recyclerView.addOnScrollListener(parentFragment.scrollListener);

        recyclerView.addRecyclerListener(HomeFragment::releaseViewHolder);

        attachScrollListener();

        adapter.setOnFeedFavoriteListener(this::onFeedFavorite);

        adapter.setOnRefreshListListener(this::refreshData);

        // The list is still empty here, so this only notifies the wrapper adapter.
        addToAdapter(null);
        binding.stateView.showSkeletonOnView(binding.stateView, R.layout.skeleton_home_pro_goods_layout);
        binding.stateView.hideSkeleton();
        // This uses the fragment lifecycle. The video observer is added to the view lifecycle
        // later, in onFirstStart.
        getLifecycle().addObserver((LifecycleEventObserver) this::onLifecycleScroll);
    }

    /**
     * 重试按钮的监听器
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        /**
         * Holds the indexFlag of the failed request and passes it back to requestFeed on retry.
         */
        private String requestKey;

        public RetryListener(String requestKey) {
            this.requestKey = requestKey;
        }

        @Override
        public void onReloadClick(View v) {
            // With no network, a toast is shown and the error view stays as it is.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络异常，请稍后重试！");
                return;
            }
            // Loading is shown and the error views are cleared before the request repeats with
            // isFirstLoad set to true.
            if (binding.stateView != null) {
                binding.stateView.showLoading();
                binding.stateView.hideNetworkError();
                binding.stateView.hideLoadFailureView();
            }

            requestFeed(requestKey, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each ScrollToRecommendEvent. It scrolls only while the view is
     * resumed.
     */
    @Subscribe
    public void onEventMainThread(ScrollToRecommendEvent event) {
        scrollIfResumed();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // records are left unchanged here, and the wrapper adapter is only notified.
        addToAdapter(null);
    }

    /**
     * Sends exposure events for the record at this position, which is used as a direct index into
     * records. Positions at or past records.size() are ignored. e_home_item_all is sent first for
     * every record in range, and then the card type chooses further events.
     */
    @Override
    public void onItemClicked(int position) {
        final int recordSize = records.size();
        if (position >= recordSize) {
            return;
        }
        HomeEntity.Record record = records.get(position);
        int[] segments = IndexUtils.makeIndexPair(position);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("row", IndexUtils.formatIndexOf(position));
        paramsMap.put("itemid", String.valueOf(record.id));
        AnalyticsUtils.onEventWithMap(context, "e_home_item_all", paramsMap);

        Map<String, String> params = new TreeMap<>();//TreeMap非HashMap ,底层使用红黑树实现的,保持key的数据顺序
        params.put("row", IndexUtils.formatIndexOf(position));
        params.put("itemid", String.valueOf(record.id));
        params.put("brand", DeviceUtils.getBrandAndModel());

        // A cardType 3 record with a topic sends only topic events and returns. A cardType 3
        // record without a topic falls through to the branches below.
        if (record.cardType == 3 && record.topic != null) {
            ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_topic", record.topic.id, segments, MinerixSegments.build(
                    "expose_no=" + record.expose_no,
                    "material_id=" + record.topic.materialId,
                    "order_id=" + record.topic.orderId));
            if (record.topic.sensorData != null) {
                AnalyticsTracker.trackEvent(record.topic.sensorData.exposureData);
            }
            return;
        }

        // The welfare exposure carries the last screen URL and the jump page. target_url is ""
        // when there is no jump model.
        if (record.cardType == 4 && record.welfare != null) {
            JumpModel pgjm = record.welfare.jumpModel;
            String target_url = "";
            if (pgjm != null) {
                target_url = pgjm.page;
            }

            JSONObject properties = new JSONObject();
            properties.put("eventName", "PitExposure");
            properties.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
            properties.put("target_url", target_url);

            AnalyticsTracker.trackEventFromJson(properties, "home");
            return;
        }

        // cardType 10 sends only its sensor exposure data. After that, is_popularize "1" goes to
        // promotion, is_recommend 1 to the ad material event, and everything else to e_item.
        if (record.cardType == 10) {
            if (record.sensorData != null) {
                AnalyticsTracker.trackEvent(record.sensorData.exposureData);
            }
        } else if ("1".equals(record.is_popularize)) {
            ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_promotion", "std_home_promotion", segments, MinerixSegments.build("program=" + record.id));
            AnalyticsUtils.onEventWithMap(context, "e_home_promotion", paramsMap);
        } else {
            if (record.is_recommend == 1) {
                // The cpcAlgoId segment is added only when isAds is 1, and is otherwise an empty
                // string.
                ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_ad_materialid", record.orderMaterialId, segments, MinerixSegments.build(
                        "item_id=" + record.id,
                        "ad_id=" + record.adId,
                        "algo=" + SharedPrefs.getInt3("com.draletia.vvic.common.config.land_page_id_key.ks"),
                        record.isAds == 1 ? "cpcAlgoId=" + record.cpcAlgoIds : ""
                ));

                AnalyticsUtils.onEventWithMap(context, "e_home_ad", paramsMap);
            } else {
                // Optional fields that are empty become empty segments. is_replace,
                // original_item_id and replace_item_type are always sent, with nulls turned into
                // "".
                ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_item", String.valueOf(record.id), segments,
                        MinerixSegments.build("filter_video=0",
                                TextUtils.isEmpty(algoId) ? "" : "algo=" + algoId,
                                TextUtils.isEmpty(record.source) ? "" : "item_source=" + record.source,
                                TextUtils.isEmpty(record.expose_no) ? "" : "expose_no=" + record.expose_no,
                                TextUtils.isEmpty(record.request_no) ? "" : "request_no=" + record.request_no,
                                "is_replace=" + record.isReplace,
                                "original_item_id=" + EmptyCheckUtils.nullToEmpty(record.originalItemId),
                                "replace_item_type=" + EmptyCheckUtils.nullToEmpty(record.replaceItemType),
                                "district=recommend",
                                record.insert != null ? "insert=" + record.insert : ""
                        ));
            }

            // Every record that reaches this branch, whether promotion, ad or item, also sends its
            // sensor item exposure when present.
            SensorEventDataEntity sensorEventDataEntity = record.sensorData;
            if (sensorEventDataEntity != null) {
                AnalyticsTracker.trackItemExposure("home", sensorEventDataEntity.exposureData);
            }
        }
    }

    /**
     * Reloads page 1 for the current market and scrolls to the top. The adapter also calls this
     * through setOnRefreshListListener.
     */
    public void refreshData() {
        String indexFlag = MarketSettings.getMarketId();//市场标识
        requestFeed(indexFlag, true);
    }

    /**
     * Does the same as refreshData.
     */
    public void reloadData() {
        String indexFlag = MarketSettings.getMarketId();//市场标识
        requestFeed(indexFlag, true);
    }

    @Override
    public void onFirstStart() {
        // Screen height minus the title bar and tab bar gives the height used by the ad-play test.
        // A 2000px screen with a 150px title bar and a 140px tab bar gives 1710.
        visibleHeight = ScreenMetrics.screenHeight
                - (int) context.getResources().getDimension(R.dimen.lib_ui_title_bar_height)
                - (int) context.getResources().getDimension(R.dimen.main_tab_height);

        // The first load only starts once a market id is set. Otherwise the list keeps the empty
        // state that initView set up.
        getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) this::onLifecycleVideo);
        //当前市场有效后再首次加载
        if (!TextUtils.isEmpty(MarketSettings.getMarketId())) {
            refreshData();
        }
    }

}
