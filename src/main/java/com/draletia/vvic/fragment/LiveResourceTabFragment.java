/*
 * Shows a paged list of product records with a horizontal category strip and, outside list mode, a
 * sort tab bar. The mType argument picks both the layout and the request: list mode asks
 * LiveResourcePresenter2 for page size, page and category, while the other mode asks
 * LiveResourcePresenter and also sends the sort order. Category selection, sort tabs, login events
 * and refresh events set page to 1 and then call loadRecords, whose callbacks fill the shared
 * records and categories lists, advance page and switch the state view. Favorite changes go
 * through one of two presenters, update the record and redraw its row, and a shared Timer
 * re-enables the row 1.5 seconds later on the UI thread.
 */
package com.draletia.vvic.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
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
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabItem;
import com.lorlavik.lib.ui.widget.navigationtab.NavigationTabLayout;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.LiveCategoryAdapter;
import com.draletia.vvic.entity.LiveResourceEntity;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.mvp.presenter.LiveResourcePresenter;
import com.draletia.vvic.mvp.presenter.LiveResourcePresenter2;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.constants.ScreenMetrics;

import toast.ToastUtils;

/**
 * 直播货源页面
 */
public class LiveResourceTabFragment extends BaseFragment implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener {

    /**
     * Values of the mType argument: TYPE_LIST selects a linear list with no sort tabs, and any
     * other value except -1 (which blocks loading) takes the grid path.
     */
    private static final int TYPE_LIST = 0;
    private static final int TYPE_GRID = 1;


    // 排序方式
    //综合
    private static final String SORT_DEFAULT = "default";
    //价格升序
    private static final String SORT_PRICE_ASC = "price-asc";
    //价格降序
    private static final String SORT_PRICE_DESC = "price-desc";
    //销量
    private static final String SORT_HOT_DESC = "hot-desc";
    //上新时间降序
    private static final String SORT_UP_TIME_DESC = "up_time-desc";

    /**
     * Sent with every records request; whether more pages exist is decided by the response's
     * pageCount, not by this value.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Category id used before any category is picked and whenever a picked category has an empty
     * cateId.
     */
    private static final String ROOT_CATE_ID = "0";

    @Bind(R.id.view_divider)
    View mDividerView;
    @Bind(R.id.rv_category)
    PullToRefreshRecyclerView mCategoryPullRv;
    @Bind(R.id.tab_layout)
    NavigationTabLayout mNavTabLayout;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.iv_suggest)
    ImageView mSuggestIv;
    @Bind(R.id.list_to_top)
    View mToTopView;
    //loading和异常显示父布局
    @Bind(R.id.vvic_state_view_parent)
    View mStateParentView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;


    /**
     * categories is handed to LiveCategoryAdapter, so both lists are changed in place with clear
     * and addAll rather than replaced; record positions used by recordAdapter index into records.
     */
    private List<LiveResourceEntity.Category> categories = new ArrayList<>();
    private List<LiveResourceEntity.Record> records = new ArrayList<>();

    private RecyclerView recyclerView;
    private HeaderFooterAdapter recordAdapter;
    private HeaderFooterAdapter categoryAdapter;
    /**
     * Request state read by loadRecords: sortOrder is only sent on the grid path, page is the next
     * page to ask for, and cateId is the selected category.
     */
    private String sortOrder = SORT_DEFAULT;
    private int page = 1;
    /**
     * Stays -1 until initData reads the arguments, and loadRecords does nothing while it is -1.
     */
    private int type = -1;
    private String cateId = ROOT_CATE_ID;
    /**
     * Created on the first favorite change and reused for every later delayed row update.
     */
    private Timer refreshTimer;
    /**
     * Set once the first non-empty category list is applied, so later responses never overwrite
     * the list or the user's selection.
     */
    private boolean categoryLoaded;

    /**
     * The type is stored under the key mType, which initData reads back; a fragment created
     * without arguments keeps type -1 and loads nothing.
     */
    public static LiveResourceTabFragment newInstance(int type) {
        LiveResourceTabFragment fragment = new LiveResourceTabFragment();
        Bundle args = new Bundle();
        args.putInt("mType", type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Adds the record to favorites. On success the record is marked favorite and disabled, its row
     * is redrawn, and scheduleItemUpdate re-enables it after 1.5 s. Error code 299 shows its
     * message as a long toast; any other error code uses the error toast.
     */
    private void collectItem(LiveResourceEntity.Record record, int position) {
        if (record == null) return;
        FavoriteMessagePresenter messagePresenter = new FavoriteMessagePresenter(
                (BaseActivity) context,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showToast(getString(R.string.collect_success), Toast.LENGTH_SHORT);
                        record.isFavorite = 1;
                        record.isEnable = false;
                        recordAdapter.notifyItemChanged(position);
                        scheduleItemUpdate(record, position);
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        if (error.getErrorCode() == 299) {
                            ToastUtils.showToast(error.getErrorMsg(), Toast.LENGTH_LONG);
                        } else {
                            ToastUtils.showError(error.getErrorMsg());
                        }
                    }
                },
                new LoadingListener() {
                    @Override
                    public void hideLoading() {
                        LiveResourceTabFragment.this.showLoading(getString(R.string.loading_dialog_loading), true);
                    }

                    @Override
                    public void showLoading() {
                        LiveResourceTabFragment.this.hideLoading();
                    }
                }
        );
        // Without a shopId no request is sent, so no toast or record change follows.
        if (!TextUtils.isEmpty(record.shopId)) {
            messagePresenter.loadFavoriteMessages(Long.valueOf(record.itemId), Long.valueOf(record.shopId));
        }
    }

    /**
     * Each call schedules a new one-shot task 1500 ms ahead on the shared Timer's background
     * thread; several quick toggles queue several tasks.
     */
    private void scheduleItemUpdate(LiveResourceEntity.Record record, int position) {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        refreshTimer.schedule(new DelayedItemUpdateTask(this, record, position), 1500L);
    }

    /**
     * Removes the favorite by item id through FavoriteMessagePresenter2. On success the record is
     * marked not favorite and redrawn, then re-enabled after the same delay as collectItem.
     */
    private void cancelCollectItem(final LiveResourceEntity.Record record, final int position) {
        FavoriteMessagePresenter2 messagePresenter = new FavoriteMessagePresenter2(
                (BaseActivity) context,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showToast(getString(R.string.collect_cancel), Toast.LENGTH_SHORT);
                        record.isFavorite = 0;
                        recordAdapter.notifyItemChanged(position);
                        scheduleItemUpdate(record, position);
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.showError(error.getErrorMsg());
                    }
                },
                new LoadingListener() {
                    @Override
                    public void hideLoading() {
                        LiveResourceTabFragment.this.showLoading(getString(R.string.loading_dialog_loading), true);
                    }

                    @Override
                    public void showLoading() {
                        LiveResourceTabFragment.this.hideLoading();
                    }
                }
        );
        messagePresenter.requestByItemIds(String.valueOf(record.itemId));
    }

    /**
     * Reached from the Timer thread, so the adapter change is posted to the UI thread; once the
     * fragment is detached getActivity returns null and the update is dropped.
     */
    private void updateItemOnUiThread(LiveResourceEntity.Record record, int position) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> markItemEnabled(record, position));
    }

    /**
     * isFavorite 1 removes the favorite, and any other value adds it.
     */
    private void toggleFavorite(LiveResourceEntity.Record record, int position) {
        if (record == null) return;
        // Logged-out users are sent to one-key login and the favorite is not toggled. A later
        // LoginCompletedEvent reloads the list.
        if (AccountManager.getInstance().hasToken()) {
            if (record.isFavorite == 1) {
                cancelCollectItem(record, position);
            } else {
                collectItem(record, position);
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
    }

    /**
     * Builds both presenters on every call but sends the request through only one of them, chosen
     * by type. reset replaces the records instead of appending them, and loadMore marks a
     * scroll-triggered load; together they decide which loading and error UI is shown. The request
     * always uses the current page and cateId fields, so callers set page before calling.
     */
    private void loadRecords(final boolean reset, boolean loadMore, int type) {
        if (type == -1) {
            return;
        }
        LiveResourcePresenter2 resourcePresenter2 = new LiveResourcePresenter2((BaseActivity) context,
                new ResultCallback<LiveResourceEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        // Only a load with reset set and loadMore clear replaces the content with
                        // the full-screen state view and a retry button, and error code -50005
                        // picks its network-error variant. Every other failure is passed to the
                        // list's load-exception display.
                        if (reset && !loadMore) {
                            if (error.getErrorCode() == -50005) {
                                mVVICStateView.showNetworkError(new RetryListener());
                            } else {
                                mVVICStateView.showLoadFailureDefault(new RetryListener());
                            }
                            mStateParentView.setVisibility(View.VISIBLE);
                        } else {
                            mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                        }

                    }

                    @Override
                    public void onSuccess(LiveResourceEntity data) {
                        if (data == null) {
                            return;
                        }

                        EmptyCheckUtils.isCollectionEmpty(data.bannerList);

                        // The first entry is marked selected before the list is copied in, and
                        // after this only onCategorySelected changes the selection.
                        if (!EmptyCheckUtils.isCollectionEmpty(data.categoryList) && !categoryLoaded) {
                            categories.clear();
                            data.categoryList.get(0).isSelected = true;
                            categories.addAll(data.categoryList);
                            categoryAdapter.notifyDataSetChanged();
                            categoryLoaded = true;
                        }

                        // When the record list is empty, the empty illustration is shown with its
                        // text replaced by setEmptyText, and the method returns before page or
                        // records change.
                        if (reset && data.item == null || EmptyCheckUtils.isCollectionEmpty(data.item.recordList)) {
                            mStateParentView.setVisibility(View.VISIBLE);
                            mVVICStateView.showEmptyView(view -> {
                                setEmptyText(view);
                            });
                            return;
                        } else {
                            mStateParentView.setVisibility(View.GONE);
                        }
                        // 设置滚动加载
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // The first finishLoad argument is true only while more pages remain. For
                        // example, with pageCount 3, loading pages 1 and 2 moves page to 2 and
                        // then 3, while the page 3 load leaves page at 3 and passes false.
                        if (page < data.item.pageCount) {
                            page++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // A reset replaces the whole list, clears the adapter's clicked marks and
                        // scrolls to the top. Otherwise the new rows are appended and only the
                        // inserted range is notified: 20 existing rows plus 20 new ones notifies
                        // positions 20 to 39.
                        if (reset) {
                            records.clear();
                            records.addAll(data.item.recordList);
                            recordAdapter.clearClicked();
                            recordAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            int startIndex = records.size();
                            records.addAll(data.item.recordList);
                            recordAdapter.notifyItemRangeInserted(startIndex, data.item.recordList.size());
                        }

                        mPullToRefreshRecyclerView.refresh();
                    }

                    //设置空插画
                    private void setEmptyText(View empty) {
                        TextView tvEmpty = empty.findViewById(R.id.tv_empty);
                        tvEmpty.setText(getString(R.string.str_not_find_related_goods_title));
                    }
                },
                new LoadingListener() {
                    @Override
                    public void hideLoading() {
                        // 首次加载
                        if (reset && !loadMore) {
                            mVVICStateView.showLoading();
                            mVVICStateView.hideNetworkError();
                            mVVICStateView.hideLoadFailureView();
                            mVVICStateView.hideEmptyView();
                        }
                    }

                    @Override
                    public void showLoading() {
                        if (!loadMore) {
                            // 既不是reset 也不是 loadMore
                            if (!reset) {
                                return;
                            }
                            mVVICStateView.hideLoading();
                            mStateParentView.setVisibility(View.GONE);
                        } else {
                            mPullToRefreshRecyclerView.refresh();
                        }
                    }
                });
        // Same callbacks as the LiveResourcePresenter2 request, used on the non-list path.
        LiveResourcePresenter presenter = new LiveResourcePresenter((BaseActivity) context,
                new ResultCallback<LiveResourceEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        if (reset && !loadMore) {
                            if (error.getErrorCode() == -50005) {
                                mVVICStateView.showNetworkError(new RetryListener());
                            } else {
                                mVVICStateView.showLoadFailureDefault(new RetryListener());
                            }
                            mStateParentView.setVisibility(View.VISIBLE);
                        } else {
                            mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                        }

                    }

                    @Override
                    public void onSuccess(LiveResourceEntity data) {
                        if (data == null) {
                            return;
                        }

                        EmptyCheckUtils.isCollectionEmpty(data.bannerList);

                        if (!EmptyCheckUtils.isCollectionEmpty(data.categoryList) && !categoryLoaded) {
                            categories.clear();
                            data.categoryList.get(0).isSelected = true;
                            categories.addAll(data.categoryList);
                            categoryAdapter.notifyDataSetChanged();
                            categoryLoaded = true;
                        }

                        // Here a null item or an empty record list shows the empty view whatever
                        // reset is.
                        if (data.item == null || EmptyCheckUtils.isCollectionEmpty(data.item.recordList)) {
                            mStateParentView.setVisibility(View.VISIBLE);
                            mVVICStateView.showEmptyView(view -> {
                                setEmptyText(view);
                            });
                            return;
                        } else {
                            mStateParentView.setVisibility(View.GONE);
                        }
                        // 设置滚动加载
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        if (page < data.item.pageCount) {
                            page++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        if (reset) {
                            records.clear();
                            records.addAll(data.item.recordList);
                            recordAdapter.clearClicked();
                            recordAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            int startIndex = records.size();
                            records.addAll(data.item.recordList);
                            recordAdapter.notifyItemRangeInserted(startIndex, data.item.recordList.size());
                        }

                        mPullToRefreshRecyclerView.refresh();
                    }

                    //设置空插画
                    private void setEmptyText(View empty) {
                        TextView tvEmpty = empty.findViewById(R.id.tv_empty);
                        tvEmpty.setText(getString(R.string.str_not_find_related_goods_title));
                    }
                },
                new LoadingListener() {
                    @Override
                    public void hideLoading() {
                        // 首次加载
                        if (reset && !loadMore) {
                            mVVICStateView.showLoading();
                            mVVICStateView.hideNetworkError();
                            mVVICStateView.hideLoadFailureView();
                            mVVICStateView.hideEmptyView();
                        }
                    }

                    @Override
                    public void showLoading() {
                        if (!loadMore) {
                            // 既不是reset 也不是 loadMore
                            if (!reset) {
                                return;
                            }
                            mVVICStateView.hideLoading();
                            mStateParentView.setVisibility(View.GONE);
                        } else {
                            mPullToRefreshRecyclerView.refresh();
                        }
                    }
                });
        // Non-list mode sends the sortOrder taken from the selected tab; list mode hides the tab
        // bar and sends no sort order.
        if (type == TYPE_LIST) {
            resourcePresenter2.requestLiveResources(PAGE_SIZE, page, cateId);
        } else {
            presenter.requestLiveResources(PAGE_SIZE, page, cateId, sortOrder);
        }

    }

    /**
     * Loads with reset and loadMore both false, so a failure goes to the list's load-exception
     * display and not to the full-screen state view.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        loadRecords(false, false, type);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // Without a network, or while a load-more is still running, the list's loading state is
        // ended through refresh and a toast is shown instead of sending a request.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showError("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }

        page = 1;
        loadRecords(true, true, type);
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        // The test curHeight + 0.5 × screenHeight ≥ screenHeight reduces to an offset of at least
        // half a screen: on a 2000 px screen the top button appears from 1000 px. Outside list
        // mode the divider hides while the button shows, and both are restored when scrolling
        // back.
        float curHeight = DensityUtils.getScrollOffset(recyclerView);
        if (curHeight + ScreenMetrics.screenHeight * 0.5f >= ScreenMetrics.screenHeight) {
            mToTopView.setVisibility(View.VISIBLE);
            if (type!=TYPE_LIST) {
                mDividerView.setVisibility(View.GONE);
            }
        } else {
            mToTopView.setVisibility(View.GONE);
            mDividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        // Must run before any @Bind field is used; the EventBus registration pairs with the
        // unregister in onDestroy.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
    }

    /**
     * Jumps to the first row without animation and hides the button until the scroll listener
     * shows it again, then reports the click to the analytics helper.
     */
    @SensorsDataInstrumented
    private void onToTopClick(View view) {
        recyclerView.scrollToPosition(0);
        mToTopView.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the common web view route with a fixed link under the mLinkUrl key; it is static
     * because it uses no fragment state.
     */
    @SensorsDataInstrumented
    private static void onSuggestClick(View view){
        ARouter
                .getInstance()
                .build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://www.wenjuan.com/s/UZBZJvKARq/#")
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        // The isRegistered check lets onDestroy run even when the fragment was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The onEventMainThread name makes EventBus deliver on the main thread, so views can be
     * touched directly; after login the list reloads from page 1.
     */
    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        if (event == null) {
            return;
        }
        page = 1;
        loadRecords(true, false, type);
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if (event == null) {
            return;
        }
        page = 1;
        loadRecords(true, false, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_resource;
    }

    /**
     * Order matters: type must be read before the layout manager is chosen and before loadRecords,
     * which ignores type -1. The category adapter also has to exist before the first request,
     * because its success callback notifies it.
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("mType");
        }
        // GridLayoutManager extends LinearLayoutManager, so one variable holds either; the grid
        // uses two columns and recolours the divider.
        LinearLayoutManager layoutManager = null;
        if (type==TYPE_LIST){
            mNavTabLayout.setVisibility(View.GONE);
            layoutManager = new LinearLayoutManager(context);
        }else {
            layoutManager = new GridLayoutManager(context,2);
            mDividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.divider_color));
        }
        initRecyclerView(layoutManager);
        initCategoryList();
        initSortTabs();
        loadRecords(true, false, type);
        mToTopView.setOnClickListener(this::onToTopClick);
        mSuggestIv.setOnClickListener(LiveResourceTabFragment::onSuggestClick);
    }

    /**
     * Retries with reset set and loadMore clear, using whatever page value is current; without a
     * network it only shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadRecords(true, false, LiveResourceTabFragment.this.type);
            } else {
                ToastUtils.showError("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * A one-shot timer task that holds the fragment through a WeakReference, so a pending delay
     * does not keep a destroyed fragment reachable; it forwards to updateItemOnUiThread.
     */
    private static class DelayedItemUpdateTask extends TimerTask {
        private WeakReference<LiveResourceTabFragment> fragmentRef;
        private LiveResourceEntity.Record record;
        private int position;

        public DelayedItemUpdateTask(LiveResourceTabFragment fragment, LiveResourceEntity.Record record, int position) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.record = record;
            this.position = position;
        }

        @Override
        public void run() {
            LiveResourceTabFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                fragment.updateItemOnUiThread(record, position);
            }
        }
    }

    /**
     * The horizontal category strip reuses PullToRefreshRecyclerView with pull refresh turned off.
     * Selecting an item calls onCategorySelected, while the wrapper adapter's position listener
     * feeds trackCategoryExpose.
     */
    private void initCategoryList() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LiveCategoryAdapter adapter = new LiveCategoryAdapter(categories);
        categoryAdapter = new HeaderFooterAdapter(adapter);
        RecyclerView recyclerView = mCategoryPullRv.getRefreshableView();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(categoryAdapter);
        mCategoryPullRv.setPullRefreshEnabled(false);
        adapter.setCategoryListener(this::onCategorySelected);
        categoryAdapter.setClickListener(this::trackCategoryExpose);
    }

    /**
     * The four tabs map to sort strings through their tags, and the first tab starts selected to
     * match sortOrder's SORT_DEFAULT. The price tab carries two tags and alternating icons for
     * ascending and descending order. On selection the tab's tag becomes sortOrder and the first
     * page is reloaded.
     */
    private void initSortTabs() {
        List<NavigationTabItem> navigationTabItems = new ArrayList<>();
        navigationTabItems.add(new NavigationTabItem.Builder().setTitle(getString(R.string.m_physical_product_search_result_default)).setSelected(true).setSelectedTag(SORT_DEFAULT).setSelectedColor(Color.parseColor("#7D44F7")).build());
        navigationTabItems.add(new NavigationTabItem.Builder().setTitle(getString(R.string.m_physical_product_search_result_new)).setSelectedColor(Color.parseColor("#7D44F7")).setSelectedTag(SORT_UP_TIME_DESC).build());
        navigationTabItems.add(new NavigationTabItem.Builder().setTitle(getString(R.string.m_physical_product_search_result_price)).setAlternateIcon(true).setSelectedColor(Color.parseColor("#7D44F7")).setSelectedIcon(R.drawable.ic_sort_type_asc).setAlternateSelectedIcon(R.drawable.ic_sort_type_desc).setNormalIcon(R.drawable.ic_sort_type_default).setRightIconVisible(true).setSelectedTag(SORT_PRICE_ASC).setNormalTag(SORT_PRICE_DESC).build());
        navigationTabItems.add(new NavigationTabItem.Builder().setTitle(getString(R.string.m_physical_product_search_result_sale)).setSelectedColor(Color.parseColor("#7D44F7")).setSelectedTag(SORT_HOT_DESC).build());
        mNavTabLayout.setNavigationList(navigationTabItems);
        mNavTabLayout.setTabItemSelectListener(new NavigationTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelected(int position, String tag, NavigationTabItem tabItem, int oldPosition, NavigationTabItem oldTabItem) {
                sortOrder = tag;
                resetPageAndReload();
            }

            @Override
            public void onTabLocked() {

            }
        });
    }

    /**
     * Starts over from page 1 with the full-screen loading path, replacing the current records.
     */
    private void resetPageAndReload() {
        page = 1;
        loadRecords(true, false, type);
    }


    /**
     * Returns before adding any listener when no layout manager is given. Dragging nudges and
     * fades the suggestion icon, returning to idle slides it 90 px left at full opacity, and
     * settling changes nothing.
     */
    private void initRecyclerView(LinearLayoutManager layoutManager) {
        if (layoutManager == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        hideSuggestIcon();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        showSuggestIcon();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
        recordAdapter.setClickListener(this::reportItemExpose);
    }

    /**
     * Runs on the UI thread from the delayed task and ends the disabled state that collectItem
     * sets.
     */
    private void markItemEnabled(LiveResourceEntity.Record record, int position) {
        record.isEnable = true;
        recordAdapter.notifyItemChanged(position);
    }

    private void showSuggestIcon() {
        // Both animators start from fixed values, so every drag restarts from translationX 0 and
        // alpha 1 whatever the current state is.
        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(mSuggestIv, "translationX", 0, 3);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mSuggestIv, "alpha", 1, 0.5f);
        moveAnim.setDuration(100);
        alphaAnim.setDuration(100);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(moveAnim, alphaAnim);
        animatorSet.start();
    }

    private void hideSuggestIcon() {
        // A 200 ms slide to -90 px while alpha rises from 0.4 back to 1.
        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(mSuggestIv, "translationX", 0, -90);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mSuggestIv, "alpha", 0.4f, 1);
        moveAnim.setDuration(200);
        alphaAnim.setDuration(200);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(moveAnim, alphaAnim);
        animatorSet.start();
    }

    /**
     * Each call builds a session id from sessionPrefix and the current time in milliseconds, and
     * the exposure number appends the record's string form to it. The tab segment label differs
     * between list mode and the other mode; position must be a valid index into records.
     */
    private void reportItemExpose(int position) {
        String sessionId = ScreenMetrics.sessionPrefix + System.currentTimeMillis();
        if (type == TYPE_LIST) {
            ListExposureReporter.trackExposureWithIndexAndSegment(
                    context,
                    "zbhy_home",
                    "e_item",
                    records.get(position).itemId,
                    IndexUtils.makeIndexPair(position),
                    MinerixSegments.buildParams("tab=爆款榜单", "request_no=" + sessionId, "expose_no=" + sessionId + records.get(position))
            );
        } else {
            ListExposureReporter.trackExposureWithIndexAndSegment(
                    context,
                    "zbhy_home",
                    "e_item",
                    records.get(position).itemId,
                    IndexUtils.makeIndexPair(position),
                    MinerixSegments.buildParams("tab=买手精选", "request_no=" + sessionId, "expose_no=" + sessionId + records.get(position))
            );
        }

    }

    private void onCategorySelected(LiveResourceEntity.Category category, int pos) {
        // An empty cateId falls back to ROOT_CATE_ID for the request, but the tracking call below
        // still receives the raw value.
        cateId = TextUtils.isEmpty(category.cateId) ? ROOT_CATE_ID : category.cateId;
        // Exactly one item, the one at pos, ends up selected, and the whole strip is redrawn
        // before the first page is reloaded.
        for (int i = 0; i < categories.size(); i++) {
            LiveResourceEntity.Category item = categories.get(i);
            item.isSelected = (pos == i);
        }
        categoryAdapter.notifyDataSetChanged();

        page = 1;
        loadRecords(true, false, type);
        MinerixTracking.trackExposureWithIndex(context, "c_category", category.cateId, IndexUtils.makeIndexPair(pos));
    }

    /**
     * Reports a category exposure with the same zbhy_home key and session-id scheme as item
     * exposures but without a tab segment; pos must be a valid index into categories.
     */
    private void trackCategoryExpose(int pos) {
        String sessionId = ScreenMetrics.sessionPrefix + System.currentTimeMillis();
        ListExposureReporter.trackExposureWithIndexAndSegment(
                context,
                "zbhy_home",
                "e_category",
                categories.get(pos).cateId,
                IndexUtils.makeIndexPair(pos),
                MinerixSegments.buildParams("request_no=" + sessionId, "expose_no=" + sessionId + categories.get(pos))
        );
    }
}
