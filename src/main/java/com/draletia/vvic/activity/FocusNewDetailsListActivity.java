/*
 * Shows the items of a run of followed stalls as one continuous list, loading each stall's pages
 * through FocusDetailsListPresenter and moving to the following or previous stall from the pull
 * callbacks. The stall list arrives as JSON in an intent extra and can grow when a StallListEvent
 * delivers more stalls. Each stall entity caches its loaded items and paging, so a stall can be
 * re-appended without a request. stallPosition is the shared cursor: selectStall copies a stall's
 * request parameters, requestDetailList sends them, and the success callback moves the cursor and
 * stamps each item with stall and item indexes. Those indexes drive the title text, exposure dedup
 * and tracking, while scrolling also slides the title bar and stops videos whose banner leaves the
 * screen.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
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
import com.lorlavik.lib.ui.layout.SquareRelativeLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.LoadingLayout;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.eventbus.CodeEvent;
import com.lorlavik.module.base.eventbus.NoMoreStallsEvent;
import com.lorlavik.module.base.eventbus.StallListEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.FocusNewDetailsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.FocusNewDetailsListEntity;
import com.draletia.vvic.entity.FocusNewEntity;
import com.draletia.vvic.entity.FocusNewStallEntity;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FocusDetailsListPresenter;
import com.draletia.vvic.ui.view.FocusNewPullRefreshHeaderLayout;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import app.analytics.AnalyticsTracker;
import toast.ToastUtils;
import bi.BiPage;
import app.constants.ScreenMetrics;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@Route(path = "/app/FocusNewDetailsListActivity")
@BiPage(biPageName = "focus_new_item_list")
public class FocusNewDetailsListActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    @Bind(R.id.rl_root)
    RelativeLayout mRootLayout;
    @Bind(R.id.view_top_hold)
    View mTopHoldView;
    @Bind(R.id.ll_title)
    LinearLayout mTitleLayout;
    @Bind(R.id.tv_stall_name)
    TextView mStallNameTv;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * JSON array of FocusNewStallEntity; initData parses it into stallList and closes the screen
     * if it yields nothing.
     */
    @Autowired
    String stallListStr;
    /**
     * Index in stallList of the stall being loaded or shown. It starts at the extra's value and is
     * moved by the request callback, by appendStallDetails and by the pull callbacks.
     */
    @Autowired
    int stallPosition;
    /**
     * Paging of the stall list itself, updated from StallListEvent. While stallPage is below
     * stallPageCount, hasNextStall stays true even at the last loaded stall.
     */
    @Autowired
    int stallPage;
    @Autowired
    int stallPageCount;
    /**
     * When present, initData adds it to exposedMaterialIds, so reportItemExposure never sends an
     * ad exposure for this material.
     */
    @Autowired
    String adStallMaterialId;

    /**
     * Copied from the selected stall in selectStall and sent with each detail request.
     */
    public boolean isAdStall;

    /**
     * Request parameters of the stall last chosen by selectStall. stallIndex is that stall's
     * position and runs ahead of stallPosition until the request succeeds.
     */
    private String upStartTime;
    private String upEndTime;
    private long shopId;
    private int stallIndex;

    /**
     * titleBarHeight is the title dimension plus the status bar height. topHoldMargin caches the
     * top margin of mTopHoldView, which setTopHoldMargin keeps between -titleBarHeight and 0.
     */
    private int titleBarHeight;
    private int topHoldMargin;

    private List<FocusNewStallEntity> stallList;

    @Override
    protected int initTitleBar() {
        return -1;
    }

    private PullToRefreshRecyclerView refreshView;
    private FocusNewDetailsAdapter adapter;
    /**
     * Items of all loaded stalls in display order. The adapter is built on this same list, so each
     * change is followed by a notify on wrapperAdapter.
     */
    private List<FocusNewDetailsListEntity.FocusNewDetailBean> detailList = new ArrayList<>();
    private HeaderFooterAdapter wrapperAdapter;
    private FocusNewDetailsHandler handler;

    /**
     * Next page of the current stall to request, counted from 1. It is raised only after a
     * successful page when totalPage has not been reached.
     */
    private int pageIndex = 1;
    /**
     * hasNextStall says whether another stall can follow; hasMoreDetails says whether the current
     * stall still has pages, which decides what onRefresh loads.
     */
    private boolean hasNextStall = true;
    private boolean hasMoreDetails = true;

    /**
     * Ids from the selected stall's itemList, sent with the detail request and rebuilt on each
     * selectStall.
     */
    private List<String> exposeIds = new ArrayList<>();

    /**
     * Adapter positions from the latest onScrolled, read by onDestroy, checkVideoPlayers and the
     * title update.
     */
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    /**
     * Adapter position whose stall name was last written to the title; -1 forces the next scroll
     * to rewrite it.
     */
    private int lastStallPosition = -1;

    private static final int MSG_STOP_REFRESH   = 0x11;
    private static final int MSG_CONTINUE_LOAD  = 0x12;

    /**
     * The pending detail request, cancelled before a new one starts so an older request is not
     * left running next to it.
     */
    private AsyncSubscription  requestSubscription;

    /**
     * Keys of the form "stallIndex-itemIndex" already reported by reportItemExposure, so each item
     * is reported once per screen.
     */
    private HashSet<String> exposedKeys = new HashSet<>();
    /**
     * Stall material ids whose ad exposure has already been handled.
     */
    private HashSet<String> exposedMaterialIds = new HashSet<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_focus_new_details_list_layout);
        ButterKnife.bind(this);
        // Fills the @Autowired fields from the intent extras after the views are bound.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        // The registration check avoids registering the activity with EventBus twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created before the early returns below, so onDestroy can always clear it.
        handler = new FocusNewDetailsHandler(this);

        if (!TextUtils.isEmpty(stallListStr)) {
            stallList = JsonUtils.parseJsonList(stallListStr, FocusNewStallEntity.class);
        }
        // A missing or unparsable stall list, or a start index outside it, shows an error toast
        // and closes the screen before anything is loaded.
        if (EmptyCheckUtils.isCollectionEmpty(stallList)) {
            ToastUtils.showToast(R.string.message_error);
            finish();
            return;
        }
        if (stallPosition < 0 || stallPosition >= stallList.size()) {
            ToastUtils.showToast(R.string.message_error);
            finish();
            return;
        }
        if (!TextUtils.isEmpty(adStallMaterialId)) {
            exposedMaterialIds.add(adStallMaterialId);
        }

        // Uses the cached status bar height when it was measured, otherwise asks AppUtils.
        int statusBarHeight = ScreenMetrics.statusBarHeight > 0 ?
                ScreenMetrics.statusBarHeight : AppUtils.getStatusBarHeight(this);
        // For example, a 48 px title dimension and a 24 px status bar give 72 px. That is the
        // height of the top hold view and the farthest the title bar slides up.
        titleBarHeight = getResources().getDimensionPixelSize(R.dimen.lib_ui_title_bar_height) + statusBarHeight;
        mTitleLayout.setPadding(0, statusBarHeight, 0, 0);
        setTopHoldHeight(titleBarHeight);

        // Must run before the first requestDetailList, which sends the shopId, times and ids set
        // here.
        selectStall(stallPosition);

        initRecyclerView();
        // Full load of the start stall: it replaces the list and reports loading, empty and errors
        // through the state view.
        requestDetailList(true, false, false);
    }

    @Override
    protected void onDestroy() {
        // Posts the stall index of the first visible item, so a listener can learn which stall the
        // user ended on.
        if (firstVisiblePosition >= 0 && firstVisiblePosition < detailList.size()) {
            FocusNewDetailsListEntity.FocusNewDetailBean detailBean = detailList.get(firstVisiblePosition);
            EventBus.getDefault().post(new CodeEvent(detailBean._stallIndex_));
        }
        // Drops a pending MSG_CONTINUE_LOAD, which would otherwise call onRefresh after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        if (adapter != null) {
            adapter.stopVideoPlayback(adapter.currentVideoPlayer, adapter.currentExitView);
        }
        UploadManager.getInstance().release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initRecyclerView() {
        // Overrides the header factory so pulls show FocusNewPullRefreshHeaderLayout.
        refreshView = new PullToRefreshRecyclerView(this) {
            @Override
            protected LoadingLayout createHeaderLayout(Context context, AttributeSet attrs) {
                return new FocusNewPullRefreshHeaderLayout(context);
            }
        };
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        lp.addRule(RelativeLayout.BELOW, R.id.view_top_hold);
        // Inserted as the root's second child and laid out below the top hold view, so the list
        // moves when that view's margin changes.
        mRootLayout.addView(refreshView, 1, lp);

        RecyclerView recyclerView = refreshView.getRefreshableView();
        refreshView.setOnRefreshListener(this);
        // Enabled only when a previous stall exists; stall 0 has nothing before it.
        refreshView.setPullRefreshEnabled(stallPosition > 0);
        adapter = new FocusNewDetailsAdapter(this, detailList, this);
        // The wrapper reports an inner item index through markClicked, which is routed to exposure
        // reporting.
        wrapperAdapter = new HeaderFooterAdapter(adapter) {
            @Override
            public void markClicked(int itemIndex) {
                reportItemExposure(itemIndex);
            }
        };
        recyclerView.setAdapter(wrapperAdapter);
        // Releases a recycled holder's video player so a recycled row does not keep playing.
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                if (holder instanceof FocusNewDetailsAdapter.Holder) {
                    JZVideoPlayer videoView = ((FocusNewDetailsAdapter.Holder) holder).mVideoPlayer;
                    if (videoView != null) {
                        videoView.release();
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() != null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Slide the title bar up together with the first item
                    if (firstVisiblePosition == 0) {
                        View firstChild = layoutManager.findViewByPosition(firstVisiblePosition);
                        if (firstChild != null) {
                            // Only 40% of the first row's movement is applied. For example, with
                            // titleBarHeight 72, a top of -100 gives -40, and a top of -300 gives
                            // -120, which is clamped to -72.
                            int offset = (int) (firstChild.getTop() * 0.4);
                            if (offset > 0) {
                                setTopHoldMargin(0);
                            } else if (offset >= -titleBarHeight) {
                                setTopHoldMargin(offset);
                            } else {
                                setTopHoldMargin(-titleBarHeight);
                            }
                        }
                    } else {
                        // Past the first row the title bar stays fully hidden.
                        setTopHoldMargin(-titleBarHeight);
                    }
                    // Runs only when the first visible position changes. It shows the shop name of
                    // the stall that owns the top item, or an empty title when that stall index is
                    // outside stallList.
                    if (lastStallPosition != firstVisiblePosition
                            && firstVisiblePosition >= 0 && firstVisiblePosition < detailList.size()) {
                        FocusNewDetailsListEntity.FocusNewDetailBean detailBean = detailList.get(firstVisiblePosition);
                        int stallIndex = detailBean._stallIndex_;
                        FocusNewStallEntity stallEntity = getStallEntity(stallIndex);
                        if (stallEntity != null) {
                            mStallNameTv.setText(stallEntity.shopName);
                        } else {
                            mStallNameTv.setText("");
                        }
                        lastStallPosition = firstVisiblePosition;
                    }
                }
                // Runs on every scroll, including those that leave the positions unchanged.
                checkVideoPlayers(recyclerView);
            }
        });
    }

    /**
     * While the current stall still has pages, the next page is appended. Otherwise the paging is
     * reset and the stall owning the last fully visible item decides what follows: the next stall,
     * or a NoMoreStallsEvent when it is the last one.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (hasMoreDetails) {
            requestDetailList(false, false, false);
        } else {
            pageIndex = 1;
            LinearLayoutManager layoutManager = (LinearLayoutManager) this.refreshView.getRefreshableView().getLayoutManager();
            if (layoutManager != null) {
                int position = layoutManager.findLastCompletelyVisibleItemPosition();
                if (position >= 0 && position < detailList.size()) {
                    FocusNewDetailsListEntity.FocusNewDetailBean detailBean = detailList.get(position);
                    stallPosition = detailBean._stallIndex_;
                }
            }
            if (stallPosition < stallList.size() - 1) {
                loadNextStall();
            } else {
                postNoMoreStallsEvent();
            }
        }
    }

    /**
     * Loads the stall before the one owning the first visible item, replacing the list. With no
     * network, a load already running, or the first stall on top, it only ends the pull state and
     * shows a toast.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            this.refreshView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (this.refreshView.isLoadingMore()) {
            this.refreshView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.refreshView.getRefreshableView().getLayoutManager();
        if (layoutManager != null) {
            int position = layoutManager.findFirstVisibleItemPosition();
            if (position >= 0 && position < detailList.size()) {
                FocusNewDetailsListEntity.FocusNewDetailBean detailBean = detailList.get(position);
                stallPosition = detailBean._stallIndex_;
            }
        }
        // At stall 0 there is nothing earlier, so the previous-stall pull is switched off until a
        // later stall is on screen.
        if (stallPosition == 0) {
            ToastUtils.showToast(R.string.str_no_more_pre_focus_stall);
            this.refreshView.refresh();
            this.refreshView.setPullRefreshEnabled(false);
        } else {
            // stallPosition itself is decremented once the request succeeds
            selectStall(stallPosition - 1);
            // The previous stall is loaded from its first page.
            pageIndex = 1;
            this.refreshView.setPullRefreshEnabled(true);
            requestDetailList(true, true, false);
        }
    }

    @Subscribe
    public void onEventMainThread(StallListEvent event) {
        // Stall list pages from elsewhere arrive here on the main thread.
        if (event == null) return;

        handleStallListEvent(event);
    }

    /**
     * The handler holds the activity weakly, so a delayed message does not keep a finished
     * activity in memory.
     */
    private static class FocusNewDetailsHandler extends Handler {

        private final WeakReference<FocusNewDetailsListActivity> activityRef;

        FocusNewDetailsHandler(FocusNewDetailsListActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FocusNewDetailsListActivity activity = activityRef.get();
            if (activity != null) {
                // MSG_STOP_REFRESH only ends the pull state. MSG_CONTINUE_LOAD runs onRefresh
                // again, so loading goes on after cached items were appended.
                if (msg.what == MSG_STOP_REFRESH) {
                    if (activity.refreshView != null) {
                        activity.refreshView.refresh();
                    }
                } else if (msg.what == MSG_CONTINUE_LOAD) {
                    if (activity.refreshView != null) {
                        activity.onRefresh(activity.refreshView);
                    }
                }
            } else {
                // Once the activity has been collected, messages go to the default Handler
                // behaviour.
                super.handleMessage(msg);
            }
        }
    }

    @OnClick({R.id.iv_left})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:break;
        }
    }

    /**
     * Advances to the stall after stallPosition. Cached items are appended without a request, and
     * stalls flagged isNoData are skipped. Otherwise the next stall is selected and requested, and
     * the request callback moves stallPosition onto it.
     */
    private void loadNextStall() {
        int nextStall = stallPosition + 1;
        FocusNewStallEntity stallEntity = getStallEntity(nextStall);
        if (stallEntity != null) {
            if (EmptyCheckUtils.isListNotEmpty(stallEntity.detailList)) {
                appendStallDetails(stallEntity);
                return;
            } else if (stallEntity.isNoData) {
                // Skip the following stalls that are known to have no data
                int searchFrom = nextStall + 1;
                nextStall = -1;
                for (int i = searchFrom; i < stallList.size(); i++) {
                    FocusNewStallEntity entity = getStallEntity(i);
                    if (entity != null && !entity.isNoData) {
                        nextStall = i;
                        break;
                    }
                }
                if (nextStall < 0) {
                    stallPosition = stallList.size() - 1;
                    // No stall after the flagged ones has data, so the cursor is parked on the
                    // last stall and a NoMoreStallsEvent is posted.
                    postNoMoreStallsEvent();
                    return;
                } else {
                    // For example, with stallPosition 1, stalls 2 and 3 flagged isNoData and stall
                    // 4 not, nextStall becomes 4 and stallPosition 3. The success callback's
                    // increment then lands on 4.
                    stallPosition = nextStall - 1;
                }
            }
        }
        selectStall(nextStall);
        // Appends to the list instead of replacing it; isLoadNextStall makes the callback add 1 to
        // stallPosition.
        requestDetailList(false, false, true);
    }

    private void postNoMoreStallsEvent() {
        EventBus.getDefault().post(new NoMoreStallsEvent());
    }

    /**
     * Returns null for any index outside stallList, so callers can pass unchecked indexes.
     */
    private FocusNewStallEntity getStallEntity(int stallPosition) {
        if (stallPosition < 0 || stallPosition >= stallList.size()) return null;

        return stallList.get(stallPosition);
    }

    /**
     * A successful event updates the stall paging. For example, page 2 of 5 sets stallPage to 3
     * with hasNextStall true, and page 5 of 5 sets hasNextStall false. It then appends the stalls
     * and continues with loadNextStall.
     */
    private void handleStallListEvent(StallListEvent event) {
        if (event.success) {
            stallPage = event.page;
            stallPageCount = event.pageCount;
            if (stallPage < stallPageCount) {
                stallPage += 1;
                hasNextStall = true;
            } else {
                hasNextStall = false;
            }
            if (!TextUtils.isEmpty(event.stallListJson)) {
                List<FocusNewStallEntity> list = JsonUtils.parseJsonList(event.stallListJson, FocusNewStallEntity.class);
                if (list != null) {
                    // Appending keeps the indexes of stalls already stamped on items valid.
                    stallList.addAll(list);
                }
                loadNextStall();
            } else {
                // An event with no stalls ends the load and marks that nothing more follows.
                refreshView.resetState();
                refreshView.finishLoad(false, true);
            }
        } else {
            ToastUtils.showToast(event.errorMsg);
            refreshView.resetState();
        }
    }

    /**
     * Copies the request parameters of the stall at position into the fields that
     * requestDetailList sends. exposeIds is cleared even when position is invalid, in which case
     * the other fields keep the previous stall's values.
     */
    private void selectStall(int position) {
        exposeIds.clear();
        if (EmptyCheckUtils.isCollectionEmpty(stallList)) return;

        if (position >= 0 && position < stallList.size()) {
            FocusNewStallEntity stall = stallList.get(position);
            shopId = stall.shopId;
            upStartTime = stall.upStartTime;
            upEndTime = stall.upEndTime;
            isAdStall = stall.isAd;
            if (EmptyCheckUtils.isListNotEmpty(stall.itemList)) {
                for (FocusNewEntity.Image image : stall.itemList) {
                    exposeIds.add(String.valueOf(image.id));
                }
            }
            stallIndex = position;
            // Recomputed here because hasNextStall depends on the selected position when no
            // further stall pages remain.
            updateHasNextStall(position);
        }
    }

    /**
     * @param isRefresh       replace the list with the loaded items
     * @param isScrollLoad    load of the previous stall by pulling down
     * @param isLoadNextStall load of the following stall
     */
    private void requestDetailList(final boolean isRefresh, final boolean isScrollLoad, final boolean isLoadNextStall) {
        // Only one detail request runs at a time.
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }
        FocusDetailsListPresenter presenter = new FocusDetailsListPresenter(this,
                new ResultCallback<FocusNewDetailsListEntity>() {

                    @Override
                    public void onSuccess(FocusNewDetailsListEntity result) {
                        // The cursor moves only after success: down 1 for a previous-stall load,
                        // up 1 for a next-stall load, and unchanged for a page of the same stall.
                        if (isRefresh && isScrollLoad) {
                            stallPosition--;
                        } else if (isLoadNextStall) {
                            stallPosition++;
                        }
                        refreshView.setScrollLoadEnabled(true);
                        // Looked up after the cursor moved, so the cache and flags below belong to
                        // the stall just loaded.
                        FocusNewStallEntity stallEntity = getStallEntity(stallPosition);
                        if (result != null) {
                            final List<FocusNewDetailsListEntity.FocusNewDetailBean> items = result.itemList;
                            if (EmptyCheckUtils.isListNotEmpty(items)) {
                                if (isRefresh) {
                                    // Cleared before trackRequestItems, so on a full load the item
                                    // numbering restarts at 0 rather than continuing the old list.
                                    detailList.clear();
                                }
                                trackRequestItems(items);
                                // For example, with pageIndex 1 and totalPage 3, pageIndex becomes
                                // 2 and the next pull fetches page 2. At page 3 of 3 the stall is
                                // marked isNoMoreData.
                                if (pageIndex < result.totalPage) {
                                    pageIndex++;
                                    hasMoreDetails = true;
                                    refreshView.finishLoad(true, true);
                                } else {
                                    hasMoreDetails = false;
                                    if (hasNextStall) {
                                        // With no pages left, the footer still offers more when a
                                        // further stall can follow.
                                        refreshView.finishLoad(true, true);
                                    } else {
                                        refreshView.finishLoad(false, true);
                                    }
                                    if (stallEntity != null) {
                                        stallEntity.isNoMoreData = true;
                                    }
                                }
                                // Cached on the stall so loadNextStall can later re-append these
                                // items without a request.
                                if (stallEntity != null) {
                                    stallEntity.pageIndex = pageIndex;
                                    stallEntity.totalPage = result.totalPage;
                                    stallEntity.detailList.addAll(items);
                                }
                                if (isRefresh) {
                                    // A full load restarts the title tracking, resets the title
                                    // bar and scrolls to the top. The shop name comes from the
                                    // first item.
                                    lastStallPosition = -1;
                                    detailList.addAll(items);
                                    setTopHoldMargin(0);
                                    wrapperAdapter.notifyDataSetChanged();
                                    refreshView.getRefreshableView().scrollToPosition(0);
                                    // Pulling back is enabled only when a stall exists before the
                                    // one just loaded.
                                    refreshView.setPullRefreshEnabled(stallPosition > 0);
                                    mStallNameTv.setText(items.get(0).shopName);
                                } else {
                                    int startIndex = detailList.size();
                                    detailList.addAll(items);
                                    // Wrapper positions include the header rows. For example, with
                                    // 1 header and 10 items, 5 new items are inserted from
                                    // position 11.
                                    wrapperAdapter.notifyItemRangeInserted(wrapperAdapter.getHeaderCount()
                                            + startIndex, items.size());
                                }
                            } else {
                                // An empty first load shows the empty view. An empty previous or
                                // next stall is flagged isNoData, so loadNextStall skips it later.
                                if (isRefresh && !isScrollLoad) {
                                    showEmptyView();
                                } else {
                                    if ((isScrollLoad || isLoadNextStall) && stallEntity != null) {
                                        stallEntity.isNoData = true;
                                    }
                                }
                            }
                        }
                        // Previous-stall loads end the pull state here on success, whatever the
                        // result.
                        if (isScrollLoad) {
                            refreshView.refresh();
                        }
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        // Full loads show a retry view, chosen by error code. Previous-stall loads
                        // report the message on the pull view and in a toast instead. Other loads
                        // show nothing here.
                        if (!isScrollLoad) {
                            if (isRefresh) {
                                if (error.getErrorCode() == -50005) {
                                    mVVICStateView.showNetworkError(new RetryClickListener());
                                } else {
                                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                                }
                            }
                        } else {
                            refreshView.setLoadException(error.getErrorMsg());
                            refreshView.refresh();
                            ToastUtils.showToast(error.getErrorMsg());
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isScrollLoad) {
                    if (isRefresh) {
                        mVVICStateView.hideLoading();
                    } else {
                        refreshView.resetState();
                    }
                }
            }

            @Override
            public void hideLoading() {
                if (isRefresh && !isScrollLoad) {
                    mVVICStateView.showLoadingWithColor(Color.TRANSPARENT);
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        });
        // The returned subscription is kept so the next call can cancel it.
        requestSubscription = presenter.loadFocusNewDetailsList(shopId, pageIndex, upStartTime,
                upEndTime, exposeIds, isAdStall, stallIndex);
    }

    /**
     * Restyles the state view's empty layout: centred content, no icon top margin, this screen's
     * icon and text at 16 dip.
     */
    private static void setupEmptyView(View emptyView) {
        ((LinearLayout) emptyView).setGravity(Gravity.CENTER);
        ImageView icon = emptyView.findViewById(R.id.iv);
        ((LinearLayout.LayoutParams) icon.getLayoutParams()).topMargin = 0;
        icon.setImageResource(R.drawable.ic_data_empty);
        TextView tv = emptyView.findViewById(R.id.tv_empty);
        tv.setText(R.string.focus_new_empty3);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    private void showEmptyView() {
        mVVICStateView.showEmptyView(FocusNewDetailsListActivity::setupEmptyView);
    }

    /**
     * Reuses a stall's cached items. stallPosition advances here because no request callback will
     * do it, and the paging flags are restored from the cache. The delayed MSG_CONTINUE_LOAD then
     * runs onRefresh 250 ms later to keep loading.
     */
    private void appendStallDetails(FocusNewStallEntity stallEntity) {
        updateHasNextStall(++stallPosition);
        if (!stallEntity.isNoMoreData) {
            pageIndex = stallEntity.pageIndex;
            hasMoreDetails = true;
            refreshView.finishLoad(true, true);
        } else {
            hasMoreDetails = false;
            if (hasNextStall) {
                refreshView.finishLoad(true, true);
            } else {
                refreshView.finishLoad(false, true);
            }
        }
        int startLoadIndex = detailList.size();
        detailList.addAll(stallEntity.detailList);
        wrapperAdapter.notifyItemRangeInserted(wrapperAdapter.getHeaderCount() + startLoadIndex, stallEntity.detailList.size());
        handler.sendEmptyMessageDelayed(MSG_CONTINUE_LOAD, 250);
    }

    /**
     * Stamps each new item with a shared request number, an exposure number, the current stall
     * index and an item index. It then sends one c_request event listing the items' event strings
     * and their ad exposure details.
     */
    private void trackRequestItems(List<FocusNewDetailsListEntity.FocusNewDetailBean> items) {
        StringBuilder normalEvents = new StringBuilder();
        StringBuilder adEvents = new StringBuilder();
        String requestNo = ScreenMetrics.requestNoPrefix + System.nanoTime();
        int itemIndex = 0;
        int listSize = items.size();
        // Continue the item numbering when the last loaded item belongs to the same stall
        if (EmptyCheckUtils.isListNotEmpty(detailList)) {
            FocusNewDetailsListEntity.FocusNewDetailBean detailBean = detailList.get(detailList.size() - 1);
            if (detailBean._stallIndex_ == stallPosition) {
                // For example, if the last loaded item is item 9 of stall 2 and stallPosition is
                // 2, the new items are numbered from 10; items of a different stall start at 0.
                itemIndex = detailBean._itemIndex_ + 1;
            }
        }
        for (int i = 0; i < listSize; i++) {
            FocusNewDetailsListEntity.FocusNewDetailBean detailBean = items.get(i);
            detailBean.requestNo = requestNo;
            // The exposure number is the request number followed by the item id, so items of one
            // request differ only by id.
            detailBean.exposeNo = requestNo + detailBean.id;
            normalEvents.append(detailBean.eventStr).append(",");
            if (detailBean.ad && detailBean.adDetail != null) {
                adEvents.append(detailBean.adDetail.ad_exposure_detail);
                adEvents.append(",");
            }
            detailBean._stallIndex_ = stallPosition;
            detailBean._itemIndex_ = i + itemIndex;
        }
        // Drops the trailing comma left by the loop; an empty list stays empty.
        if (normalEvents.toString().endsWith(",")) {
            normalEvents.deleteCharAt(normalEvents.length() - 1);
        }
        if (adEvents.toString().endsWith(",")) {
            adEvents.deleteCharAt(adEvents.length() - 1);
        }
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_request", null,
                null, MinerixSegments.build("request_no=" + requestNo,"ad_item_list=" + adEvents.toString(), "item_list=" + normalEvents.toString()));
    }


    /**
     * While more stall pages can be fetched, a next stall always counts as available. Otherwise
     * one is available only when the given position is not the last index of stallList.
     */
    private void updateHasNextStall(int stallPosition) {
        if (stallPage < stallPageCount) {
            hasNextStall = true;
        } else {
            hasNextStall = stallPosition < stallList.size() - 1;
        }
    }

    /**
     * Reports a displayed item once. Its stall's material exposure is handled once per material
     * id, then the item, its same-style item and their sensor data are reported once per
     * "stall-item" key. Indexes outside the adapter or detailList are ignored.
     */
    private void reportItemExposure(int itemIndex) {
        if (itemIndex >= wrapperAdapter.getInnerCount()) return;
        if (itemIndex >= detailList.size()) return;

        FocusNewDetailsListEntity.FocusNewDetailBean detailBean = detailList.get(itemIndex);
        FocusNewStallEntity stallEntity = getStallEntity(detailBean._stallIndex_);
        if (stallEntity != null && !TextUtils.isEmpty(stallEntity.materialId)
                && !exposedMaterialIds.contains(stallEntity.materialId)) {
            // The material id is recorded even when the adsType check fails, so that stall's
            // material is not checked again.
            if (stallEntity.adsType == 2) {
                AdRequestHelper.requestAdExposure(stallEntity.materialId, IndexUtils.formatIndexOf(detailBean._stallIndex_),
                        stallEntity.adId, stallEntity.areaId, stallEntity.exposureId, stallEntity.exposureValue);
            }
            exposedMaterialIds.add(stallEntity.materialId);
        }

        // For example, item 3 of stall 1 gives the key "1-3".
        String indexPair = detailBean._stallIndex_ + "-" + detailBean._itemIndex_;
        if (exposedKeys.contains(indexPair)) return;

        exposedKeys.add(indexPair);
        String extStr = MinerixSegments.build("request_no=" + detailBean.requestNo, "expose_no=" + detailBean.exposeNo,
                "district=item_list");
        if (detailBean.ad) {
            BaseAdDetailEntity adDetail = detailBean.adDetail;
            if (adDetail != null && adDetail.adsType == 2) {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_ad_materialid",
                        adDetail.getMaterialId(), IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_),
                        extStr);
            }
        } else {
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_item",
                    detailBean.id, IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_),
                    extStr);
        }
        // The same-style item is reported under the same index pair and request numbers, with
        // district=same_style.
        if (detailBean.sameStyleItem != null) {
            extStr = MinerixSegments.build("request_no=" + detailBean.requestNo, "expose_no=" + detailBean.exposeNo,
                    "district=same_style");
            if (detailBean.ad) {
                BaseAdDetailEntity adDetail = detailBean.adDetail;
                if (adDetail != null && adDetail.adsType == 2 && detailBean.sameStyleItem.adDetail != null) {
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_ad_materialid",
                            detailBean.sameStyleItem.adDetail.getMaterialId(),
                            IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_),
                            extStr);
                }
            } else {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_item",
                        detailBean.sameStyleItem.id, IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_),
                        extStr);
            }
            if (detailBean.sameStyleItem.sensorData != null) {
                AnalyticsTracker.trackItemExposure("", detailBean.sameStyleItem.sensorData.exposureData);
            }
        }
        if (detailBean.sensorData != null) {
            AnalyticsTracker.trackItemExposure("", detailBean.sensorData.exposureData);
        }
    }

    private void setTopHoldMargin(int margin) {
        // Skips the layout update when the margin is unchanged, since this is called on every
        // scroll.
        if (topHoldMargin == margin) return;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTopHoldView.getLayoutParams();
        // Clamps to the range from -titleBarHeight to 0. For example, with titleBarHeight 72, 10
        // becomes 0 and -90 becomes -72.
        margin = margin > 0 ? 0 : margin < -titleBarHeight ? -titleBarHeight : margin;
        lp.topMargin = margin;
        mTopHoldView.setLayoutParams(lp);
        topHoldMargin = margin;
    }

    /**
     * Sets the top hold view's height, which is the space the list is laid out below.
     */
    private void setTopHoldHeight(int height) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTopHoldView.getLayoutParams();
        lp.height = height;
        mTopHoldView.setLayoutParams(lp);
    }

    /**
     * Stops a playing video once its banner is scrolled mostly off the screen.
     */
    private void checkVideoPlayers(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return;

        // The child count comes from the adapter positions saved in onScrolled, and children are
        // read by index from 0.
        int visibleChildCount = lastVisiblePosition - firstVisiblePosition + 1;
        for (int i = 0; i < visibleChildCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) continue;

            // Rows without a video player, or whose video tab is not visible, are skipped.
            if (child.findViewById(R.id.video_player) == null) continue;

            TextView videoTab = child.findViewById(R.id.tv_video_tab);
            if (videoTab.getVisibility() != View.VISIBLE) continue;

            SquareRelativeLayout bannerLayout = child.findViewById(R.id.rl_banner);
            JZVideoPlayerStandard videoPlayer = child.findViewById(R.id.video_player);
            TextView exitView = child.findViewById(R.id.tv_exit_video);
            int[] location = new int[2];
            bannerLayout.getLocationOnScreen(location);
            int height = bannerLayout.getHeight();
            int top = location[1];

            // Acts when more than 40% of the banner is above the screen top, or less than 40% of
            // its height fits above the screen bottom. For example, with a 500 px banner, a top of
            // -250 passes because it is below -200.
            if ((top < 0 && top < -height * 0.4) || (top > 0 && ScreenMetrics.screenHeight - top < height * 0.4)){
                if (videoPlayer.currentState == 3) {
                    adapter.stopVideoPlayback(videoPlayer, exitView);
                }
            }
        }
    }

    @Override
    protected void onAfterStart() {
        super.onAfterStart();
        // Stops the adapter's current video whenever the screen starts again.
        if (adapter != null) {
            adapter.stopVideoPlayback(adapter.currentVideoPlayer, adapter.currentExitView);
        }
    }

    /**
     * Retries the full first load only when the network is available; otherwise it shows a toast.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(FocusNewDetailsListActivity.this)) {
                requestDetailList(true, false, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
