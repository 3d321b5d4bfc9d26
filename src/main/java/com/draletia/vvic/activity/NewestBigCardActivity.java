/*
 * Shows a pull-to-refresh list of cards, some holding a video, loaded page by page from
 * AttentionListPresenter into itemList. Every load goes through requestList, whose two flags
 * decide where loading and errors appear: the full-screen state view, the list's own indicator, or
 * the list's inline exception view. A scroll listener records the visible range and releases a
 * playing video once its card has mostly left the screen. The card adapter holds itemList itself,
 * so the list is changed in place and the header wrapper is notified.
 */
package com.draletia.vvic.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import bi.BiPage;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.common.player.JZVideoPlayerStandard;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.NewestBigCardMediaAdapter;
import com.draletia.vvic.adapter.VideoAttentionAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.NewestBigCardBinding;
import com.draletia.vvic.entity.NUAttentionInfoEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.helper.NewestBigCardHelper;
import com.draletia.vvic.mvp.presenter.AttentionListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 上新界面（滑动大卡）
 */
@Route(path = "/app/NewestBigCardActivity")
@BiPage(biPageName = "new_arrivals")
public class NewestBigCardActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        HeaderFooterAdapter.ItemClickListener {
    private NewestBigCardBinding binding;

    /**
     * Wraps cardAdapter and adds a blank header in front of the cards.
     */
    private HeaderFooterAdapter recyclerAdapter;

    /**
     * Shared with cardAdapter by reference, so requestList clears and appends to it in place
     * rather than replacing it.
     */
    public List<NUAttentionInfoEntity.Item> itemList = new ArrayList<>();
    private VideoAttentionAdapter cardAdapter;
    /**
     * The next page to request, starting at 1. onSuccess advances it only while result.pageCount
     * reports more pages.
     */
    private int pageIndex = 1;

    /**
     * Refreshed from the layout manager on every scroll. pauseOffScreenVideos uses the pair to
     * size its scan of children.
     */
    private int firstVisiblePos;
    private int lastVisiblePos;

    @Override
    protected int initTitleBar() {
        return -1;
    }

    @Override
    protected void initData() {
        // First load with isRefresh true: the full-screen state view shows loading, and errors
        // appear there with a retry.
        requestList(true, false);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // A pull refresh passes isRefresh false, so itemList is not cleared, new results are
        // appended, and pageIndex keeps its value.
        requestList(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network, the list's indicator is ended through refresh() and a toast is shown;
        // no request is sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            binding.refreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }

        // A load-more that arrives while one is already running is ended and refused in the same
        // way.
        if (binding.refreshRecyclerView.isLoadingMore()) {
            binding.refreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        // Resets to page 1 and passes both flags true. On success itemList is cleared before
        // adding; on failure the message goes to the inline exception view.
        pageIndex = 1;
        binding.refreshRecyclerView.setPullRefreshEnabled(true);
        requestList(true, true);
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newest_big_card);
        // Pushes the top bar's content below the status bar.
        binding.topLayout.setPadding(0, ScreenMetrics.statusBarHeight, 0, 0);

        // The blank header is as tall as the 44dp bar plus the status bar, so the first card
        // starts below the top bar's area.
        View headerView = new View(this);
        headerView.setLayoutParams(new ConstraintLayout.LayoutParams(ScreenMetrics.width,
                SizeUtils.dp44+ScreenMetrics.statusBarHeight));

        cardAdapter = new VideoAttentionAdapter(this, this, itemList);

        RecyclerView recyclerView = binding.refreshRecyclerView.getRefreshableView();
        binding.refreshRecyclerView.setOnRefreshListener(this);
        recyclerAdapter = new HeaderFooterAdapter(cardAdapter);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setClickListener(this);
        recyclerAdapter.addHeader(new HeaderViewHolder(headerView));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes a LinearLayoutManager; any other manager type would throw a
                // ClassCastException here.
                if (recyclerView.getLayoutManager() != null) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    firstVisiblePos = manager.findFirstVisibleItemPosition();
                    lastVisiblePos = manager.findLastVisibleItemPosition();
                }
                // Runs on every scroll event, after the visible range has been refreshed.
                pauseOffScreenVideos(recyclerView);
            }
        });
        binding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NewestBigCardHelper.markGuideShown();

        // The null check covers a destroy that happens before initView has created cardAdapter.
        if (cardAdapter != null)
            cardAdapter.releaseCurrentPlayer();
    }

    /**
     * For each child tagged as holding a video, follows the chain from view holder to helper to
     * media adapter to video holder, stopping at the first null. It then releases the player if
     * the card is mostly out of view.
     */
    private void pauseOffScreenVideos(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm == null) {
            return;
        }

        // For example, positions 3 to 5 visible give a count of 3, so children 0, 1 and 2 are
        // checked. getChildAt indexes attached children, not adapter positions, and a null child
        // is skipped.
        int count = lastVisiblePos - firstVisiblePos + 1;
        for (int i = 0; i < count; i++) {
            View child = lm.getChildAt(i);
            // The boolean tag marks cards with video. The view's plain tag must then be a
            // GoodsViewHolder, or the cast fails.
            if (child != null && child.getTag(R.id.tag_position_has_video_key) != null && (boolean) child.getTag(R.id.tag_position_has_video_key)) {
                VideoAttentionAdapter.GoodsViewHolder holder = (VideoAttentionAdapter.GoodsViewHolder) child.getTag();
                if (holder != null) {
                    NewestBigCardHelper itemActions = holder.itemActions;
                    if (itemActions != null) {
                        NewestBigCardMediaAdapter mediaAdapter = itemActions.mediaAdapter;
                        if (mediaAdapter != null) {
                            NewestBigCardMediaAdapter.VideoHolder videoHolder = mediaAdapter.videoHolder;
                            if (videoHolder != null) {
                                JZVideoPlayerStandard videoPlayer = videoHolder.videoPlayer;

                                // a card counts as off screen once 40% of its height has scrolled out
                                boolean isOffScreen = false;

                                int[] location = new int[2];
                                // location[1] becomes the card's top edge in screen coordinates.
                                child.getLocationOnScreen(location);

                                int height = child.getHeight();

                                // Scrolled upward: with a height of 1000, a top at -401 counts as
                                // off screen and a top at -400 does not.
                                if (location[1] < 0 && location[1] < -0.4 * height) {
                                    isOffScreen = true;
                                } else if (location[1] > 0 && (ScreenMetrics.screenHeight - location[1]) < height * 0.4) {
                                    isOffScreen = true;
                                }

                                // The player is released only when it is off screen and its
                                // currentState equals 3 (playing).
                                if (isOffScreen && videoPlayer.currentState == 3)
                                    cardAdapter.releasePlayer(videoPlayer);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * isRefresh makes a successful load clear itemList and, without isLoadMore, sends errors to
     * the state view. isLoadMore sends errors to the list's inline exception view. Each call
     * creates a new presenter.
     */
    private void requestList(final boolean isRefresh, final boolean isLoadMore) {

        AttentionListPresenter presenter = new AttentionListPresenter(this, new ResultCallback<NUAttentionInfoEntity>() {
            @Override
            public void onSuccess(NUAttentionInfoEntity result) {
                // A null result changes nothing, and finishLoad is not called.
                if (result != null) {
                    binding.refreshRecyclerView.setScrollLoadEnabled(true);
                    // For example, pageIndex 1 with pageCount 3 becomes 2, and finishLoad gets
                    // true as its first argument. At pageIndex 3 it gets false.
                    if (pageIndex < result.pageCount) {
                        pageIndex += 1;
                        binding.refreshRecyclerView.finishLoad(true, true);
                    } else {
                        binding.refreshRecyclerView.finishLoad(false, true);
                    }
                    // Clearing happens only after a non-null result arrives, so a failed refresh
                    // keeps the old cards.
                    if (isRefresh) {
                        itemList.clear();
                    }
                    // An empty recordList adds nothing and skips the notify call.
                    if (EmptyCheckUtils.isListNotEmpty(result.recordList)) {
                        itemList.addAll(result.recordList);
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // A pull refresh, with both flags false, shows no error at all.
                if (!isLoadMore) {
                    if (isRefresh) {
                        // One specific error code gets the network-error view and any other code
                        // gets the generic failure view; both offer a retry.
                        if (error.getErrorCode() == -50005)
                            binding.stateView.showNetworkError(new RetryClickListener());
                        else
                            binding.stateView.showLoadFailureDefault(new RetryClickListener());
                    }
                } else {
                    // A load-more failure shows the message inline, ends the indicator and toasts
                    // the same text.
                    binding.refreshRecyclerView.setLoadException(error.getErrorMsg());
                    binding.refreshRecyclerView.refresh();
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // With both flags false, from a pull refresh, this starts the list's own
                // indicator. With isRefresh alone it shows the full-screen loading view.
                if (!isLoadMore) {
                    if (isRefresh) {
                        binding.stateView.showLoading();
                    } else {
                        binding.refreshRecyclerView.startLoading();
                    }
                }
            }

            @Override
            public void showLoading() {
                // Only a full refresh without load-more clears the state view's loading, failure,
                // network-error and empty views.
                if (isRefresh && !isLoadMore) {
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideEmptyView();
                }
            }
        });
        // Requests the current pageIndex; onSuccess advances it for the next call.
        presenter.loadAttentionPage(pageIndex);
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // A retry reloads as a full refresh only when a network is available. Otherwise it
            // toasts and leaves the error view showing.
            if (NetworkUtils.isNetworkAvailable(NewestBigCardActivity.this)) {
                requestList(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Uses the position the wrapper reports directly as an itemList index, then tracks the
        // item's exposure data when it has sensor data.
        NUAttentionInfoEntity.Item item = itemList.get(position);
        if (item != null) {
            SensorEventDataEntity sensorDataEntity = item.sensorData;
            if (sensorDataEntity != null) {
                AnalyticsTracker.trackEvent(sensorDataEntity.exposureData);
            }
        }
    }
}
