/*
 * Shows a paged list of followed stalls under one header, with filters for sort order, date, site
 * and up to four markets. Every filter change sets pageNo back to 1 and calls loadFocusList, which
 * builds a FocusNewPresenter request from the current filters and then either replaces or appends
 * entries in the list shared with FocusNewAdapter. initData must run before any click or event
 * handler, because it creates the adapters, the date and site helpers and the scroll tracking, and
 * it issues the first load. The sort and market popups are rebuilt each time they open and
 * forgotten in dismissPopups. EventBus events scroll to a stall, reset the filters when the market
 * changes, and ask for the next page's result to be posted back as a StallListEvent.
 */
package com.draletia.vvic.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.recyclerview.LinearLayoutManagerWithScrollTop;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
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
import com.lorlavik.lib.ui.pull2refresh.LoadingLayout;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullScrollLoadFooterLayout;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.base.BaseModuleFragment;
import com.lorlavik.module.base.eventbus.CodeEvent;
import com.lorlavik.module.base.eventbus.NoMoreStallsEvent;
import com.lorlavik.module.base.eventbus.ShopCartEvent;
import com.lorlavik.module.base.eventbus.StallListEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.FocusNewActivity;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.adapter.FocusNewAdapter;
import com.draletia.vvic.adapter.MarketAdapter2;
import com.draletia.vvic.databinding.FragmentFocusNewBinding;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.FocusNewEntity;
import com.draletia.vvic.entity.FocusNewStallEntity;
import com.draletia.vvic.entity.MarketEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.helper.DateSelectHelper;
import com.draletia.vvic.helper.DistributeMarketPopup;
import com.draletia.vvic.helper.OldShopListHelper;
import com.draletia.vvic.mvp.presenter.FocusNewPresenter;
import com.draletia.vvic.mvp.presenter.MarketPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import bi.BiPage;
import decoration.EdgeSpacingItemDecoration;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import popup.PopupBuilder;
import toast.ToastUtils;

@SensorsDataFragmentTitle(title = "关注")
@BiPage(biPageName = "home")
public class FocusNewFragment extends BaseModuleFragment implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {

    /**
     * Set in createContentView; every other method in this class dereferences it without a null
     * check.
     */
    public FragmentFocusNewBinding binding;
    /**
     * Backing list passed to FocusNewAdapter. This class never reassigns it, only clears and
     * appends to it, and onItemClicked indexes it by the position the header wrapper reports.
     */
    private List<FocusNewEntity.Item> items = new ArrayList<>();
    /**
     * Cached market list for the market popup. Resets empty it, so the next tap on the market tab
     * fetches it again through loadMarkets.
     */
    private List<MarketEntity> markets = new ArrayList<>();
    /**
     * Confirmed market bids, sent with every list request and given to the adapter. Only
     * confirmMarketSelection fills it; resets clear it.
     */
    private List<Integer> selectedMarketIds = new ArrayList<>();
    private FocusNewAdapter adapter;
    private HeaderFooterAdapter headerAdapter;
    /**
     * Next page to request. It starts at 1 and onSuccess advances it only while it is below the
     * server's pageCount.
     */
    private int pageNo = 1;
    private DateSelectHelper dateFilter;
    private DistributeMarketPopup filterHelper;
    private View headerView;
    private LinearLayout notFocusTips;
    /**
     * scrollY is an estimated pixel offset, recomputed on every scroll. listHeight is the list's
     * measured height after the first layout and stays 0 until then.
     */
    private int scrollY = 0, listHeight;
    /**
     * Pending market request, kept so that cancelling the loading dialog can cancel it.
     */
    private AsyncSubscription request;
    /**
     * Market id read from MarketSettings; each ShopCartEvent compares against it to detect a
     * market switch.
     */
    private String currentUserId;
    private PopupWindow timePopup, marketPopup;
    /**
     * Count of ticked markets while the market popup is open. It is seeded from selectedMarketIds,
     * and toggleMarketSelection keeps it at 4 or below.
     */
    private int selectedMarketCount;
    /**
     * Sort codes sent to the presenter and to tracking: 0 for sortTimeNew and 1 for sortRecent.
     */
    private final int sortTimeNew = 0, sortRecent = 1;
    private int sortType = sortTimeNew;
    /**
     * Tracking labels chosen in initData from the host activity; under any other host both stay
     * null.
     */
    private String pageName, sourceTag;
    /**
     * Set by NoMoreStallsEvent. The next append-style load, whether it succeeds or fails, clears
     * it and posts one StallListEvent.
     */
    private boolean needRefresh = false;

    /**
     * Mirrors the value last passed to MainActivity.setNewVisibility by the scroll listener.
     */
    public int bottomBarVisibility = View.GONE;

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_focus_new, container, false);
        // Gives the layout's data-binding expressions access to this fragment.
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Applies FocusNewFragment$$ViewBinder, which attaches the four debounced click listeners
        // to views under rootView.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public boolean isBackPressHandled() {
        // Popups are closed first; whether the back press is consumed is still decided by the base
        // class.
        dismissPopups();
        return super.isBackPressHandled();
    }

    @Subscribe
    public void onEventMainThread(NoMoreStallsEvent event) {
        // Re-arms the list footer through onPrepare and sets needRefresh, so the outcome of the
        // next append load is reported as a StallListEvent. Nothing happens when the list or its
        // footer is missing.
        if (event != null) {
            PullToRefreshBase<RecyclerView> pull = binding.refreshRecycler;
            if (pull != null) {
                LoadingLayout loadingLayout = pull.footerLayout;
                if (loadingLayout != null) {
                    loadingLayout.onPrepare();
                    needRefresh = true;
                }
            }
        }
    }

    /**
     * 跳到指定位置
     *
     * @param event 指定哪个档口
     */
    @Subscribe
    public void onEventMainThread(CodeEvent event) {
        // event.code indexes the stall list, so the header count is added to it. With the single
        // header added in initData, code 4 scrolls to adapter position 5.
        if (event != null)
            binding.refreshRecycler.getRefreshableView().smoothScrollToPosition(event.code + headerAdapter.getHeaderCount());
    }

    /**
     * 切换市场，刷新
     */
    @Subscribe
    public void onEventMainThread(ShopCartEvent event) {
        if (event != null) {
            String cartMarketId = MarketSettings.getMarketId();
            // Only a changed market id triggers the reset. nullToEmpty keeps the comparison valid
            // if currentUserId is still null.
            if (!EmptyCheckUtils.nullToEmpty(currentUserId).equals(cartMarketId)) {
                currentUserId = cartMarketId;
                filterHelper.selectMarketById(cartMarketId);
                if (binding.refreshRecycler != null) {
                    // The reset reselects the site, returns the sort to newest, drops the cached
                    // markets and the confirmed selection, redraws the market tab closed and
                    // scrolls to the top.
                    selectTimeSort();
                    markets.clear();
                    selectedMarketIds.clear();

                    updateMarketFilterState(false);

                    binding.refreshRecycler.getRefreshableView().scrollToPosition(0);
                    binding.refreshRecycler.completeRefresh(true, 0);
                }
            }
        }
    }

    @OnClick({R.id.ll_time_filter, R.id.ll_market_filter, R.id.ll_date_bg, R.id.pfv_distribute})
    public void onClickAction(View v) {
        switch (v.getId()) {
            //时间筛选
            case R.id.ll_time_filter:
                showTimePopup(v);
                break;
            //市集筛选
            case R.id.ll_market_filter:
                // Market filtering needs a chosen site. Markets fetched once are reused until a
                // reset clears them; loadMarkets opens the popup itself, and only when the result
                // is non-empty.
                if (filterHelper.isSelected()) {
                    if (EmptyCheckUtils.isListNotEmpty(markets)) {
                        showMarketPopup(v);
                    } else {
                        loadMarkets(v);
                    }
                } else {
                    ToastUtils.showToast("请先选择站点");
                }

                // Both tracking calls run on every tap of this tab, including when only the toast
                // is shown.
                MinerixTracking.trackClick(context, "c_filter", null);
                AnalyticsUtils.onEvent(context, "follow", "click", "screen");
                break;
            case R.id.ll_date_bg:
                // The date tab is drawn open here; DateChangeListener.onDismiss in initData
                // redraws it closed.
                dateFilter.show();
                updateFilterTabState(true);
                break;
            case R.id.pfv_distribute:
                filterHelper.show(binding.filterView);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Override
    public void onItemClicked(int position) {
        // Only sends exposure tracking for the item at this position. Positions at or beyond
        // items.size() are skipped, so they cannot cause an index error.
        if (position >= items.size()) {
            return;
        }

        FocusNewEntity.Item entity = items.get(position);
        // Joins the item's product ids with commas: ids 11, 12 and 13 give "11,12,13". An empty or
        // missing itemList leaves the string empty.
        StringBuilder idBuilder = new StringBuilder();
        if (EmptyCheckUtils.isListNotEmpty(entity.itemList)) {
            idBuilder.append(entity.itemList.get(0).id);
            for (int i = 1; i < entity.itemList.size(); i++) {
                idBuilder.append(",").append(entity.itemList.get(i).id);
            }
        }

        // Ads, where isAd == 1, are reported as e_ad_materialid using the material id, or an empty
        // id when adDetail is null. All other items are reported as e_shop using shop_id.
        BaseAdDetailEntity adDetailEntity = entity.isAd == 1 ? entity.adDetail : null;
        String indexParam = MinerixSegments.buildParams("item_list=" + idBuilder.toString(), "request_no=" + entity.requestNo, "expose_no=" + entity.exposeNo, "shop_id=" + entity.shop_id, pageName);
        ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, entity.isAd == 1 ? "e_ad_materialid" : "e_shop", entity.isAd == 1 ? (adDetailEntity != null ? adDetailEntity.materialId : "") : String.valueOf(entity.shop_id), IndexUtils.makeIndexPair(position), indexParam);
        SensorEventDataEntity sensorData = entity.sensorData;
        if (null != sensorData) {
            // Extra analytics run only when the server attached sensor data to the item.
            AnalyticsTracker.trackEventFromJson(sensorData.exposureData, sourceTag);
        }
    }

    @Override
    public void initData() {
        // greenrobot EventBus throws if an already registered subscriber registers again, hence
        // the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Baseline for the market-switch check in the ShopCartEvent handler.
        currentUserId = MarketSettings.getMarketId();
        // 下拉刷新
        binding.refreshRecycler.setPullRefreshEnabled(true);
        binding.refreshRecycler.setOnRefreshListener(this);

        // divider acts as the back-to-top button. It starts hidden, and the scroll listener shows
        // it only inside FocusNewActivity.
        binding.divider.setVisibility(View.GONE);
        binding.divider.setOnClickListener(this::onBackToTopClick);

        FragmentActivity activity = getActivity();
        // The host activity decides the tracking labels: FocusNewActivity sets only the source
        // tag, and MainActivity sets only the page-name segment.
        if (activity instanceof FocusNewActivity) {
            pageName = "";
            sourceTag = "focus_new";
        } else if (activity instanceof MainActivity) {
            pageName = "page_name=focus_new";
            sourceTag = "";
        }

        adapter = new FocusNewAdapter(context, items, this);
        adapter.setTrackingKeys(pageName, sourceTag);
        // The RecyclerView sees the header wrapper, so adapter positions are the item index plus
        // getHeaderCount(). The inner adapter is given a reference back to the wrapper.
        headerAdapter = new HeaderFooterAdapter(adapter);
        adapter.setWrapperAdapter(headerAdapter);

        // Inflated against the list to get layout params but not attached to it; addHeader below
        // is what places it.
        headerView = LayoutInflater.from(context).inflate(R.layout.focus_new_header_view, binding.refreshRecycler.getRefreshableView(), false);
        notFocusTips = headerView.findViewById(R.id.ll_not_focus_tips);

        new OldShopListHelper(context, binding.horizonRecycler).loadOldShops(false);

        TextView tvHeaderTips = headerView.findViewById(R.id.tv_header_focus_stall_tips);
        // Highlights the R.string.stall_home_not_focus part of the header tip in the accent color.
        StringUtils.setHighlightTextStyled(tvHeaderTips, tvHeaderTips.getText().toString(), getString(R.string.stall_home_not_focus), ContextCompat.getColor(context, R.color.return_request_submit_btn_enable), 1, 1f, true);
        headerAdapter.addHeader(new HeaderViewHolder(headerView));

        LinearLayoutManagerWithScrollTop linearLayoutManager = new LinearLayoutManagerWithScrollTop(context);
        binding.refreshRecycler.getRefreshableView().setLayoutManager(linearLayoutManager);
        binding.refreshRecycler.getRefreshableView().setAdapter(headerAdapter);
        headerAdapter.setClickListener(this);
        // Runs only once: the listener removes itself and records the list height that the scroll
        // listener uses as its threshold.
        binding.refreshRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.refreshRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listHeight = binding.refreshRecycler.getHeight();
            }
        });

        binding.refreshRecycler.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.e("PWDebug", "mPullToRefreshRecyclerView  = " + binding.refreshRecycler.isRefreshable());
                // Estimates the total scroll from the first visible row. Position 0 is the header,
                // so the offset is -top. Position 1 is the first stall, so the offset is the
                // header height minus top. For later rows, every stall is assumed to be as tall as
                // this one: with a 300 px header, 200 px rows, position 3 and top -50, the
                // estimate is 200*2+300+50 = 750.
                int lastPosition = linearLayoutManager.findFirstVisibleItemPosition();
                scrollY = 0;
                View firstView = linearLayoutManager.findViewByPosition(lastPosition);
                if (firstView != null) {
                    if (lastPosition == 0) {
                        int firstTop = firstView.getTop();
                        scrollY = -firstTop;
                    } else if (lastPosition == 1) {
                        int firstTop = firstView.getTop();
                        scrollY = headerView.getHeight() - firstTop;
                    } else {
                        int firstHeight = firstView.getHeight();
                        int firstTop = firstView.getTop();
                        scrollY = firstHeight * (lastPosition - 1) + headerView.getHeight() - firstTop;
                    }
                }

                // The threshold is one list height, or the screen height minus 40dp before the
                // list has been measured.
                int compareHeight = listHeight > 0 ? listHeight : (ScreenMetrics.screenHeight - DensityUtils.dpToPx(context, 40));
                FragmentActivity activity = getActivity();
                if (activity instanceof FocusNewActivity) {
                    if (scrollY >= compareHeight) {
                        binding.divider.setVisibility(View.VISIBLE);
                    } else {
                        binding.divider.setVisibility(View.GONE);
                    }
                } else if (activity instanceof MainActivity) {
                    // Inside MainActivity the threshold instead toggles the activity's indicator
                    // through setNewVisibility, and bottomBarVisibility records the last value
                    // sent.
                    if (scrollY >= compareHeight) {
                        ((MainActivity) activity).setNewVisibility(View.VISIBLE);
                        bottomBarVisibility = View.VISIBLE;
                    } else {
                        ((MainActivity) activity).setNewVisibility(View.GONE);
                        bottomBarVisibility = View.GONE;
                    }
                }
            }
        });

        // Both helpers must exist before updateFilterTabState and loadFocusList at the end of
        // initData, because those methods read dateFilter and filterHelper.
        dateFilter = new DateSelectHelper(context);

        filterHelper = new DistributeMarketPopup(context);
        filterHelper.setFilterView(binding.filterView);
        filterHelper.setOnFilterConfirmListener(this::onFilterConfirm);

        dateFilter.setDateSelectListener(new DateSelectHelper.DateChangeListener() {
            @Override
            public void onDateSelected() {
                // A newly chosen date restarts paging and replaces the list.
                pageNo = 1;
                loadFocusList(true, false);
            }

            @Override
            public void onDismiss() {
                updateFilterTabState(false);
            }
        });

        initHorizontalScrollView();
        // Draws the date tab closed before the first load, reflecting whether dateFilter already
        // holds a date.
        updateFilterTabState(false);
        loadFocusList(true, false);
    }

    private void initHorizontalScrollView() {
        List<View> views = new ArrayList<>();
        views.add(binding.horizonRecycler);
        binding.viewPagerContainer.setHorizontalScrollViewList(views);
    }

    @SensorsDataInstrumented
    private void onBackToTopClick(View v) {
        // Jumps straight to the top, unlike the smooth scroll used for CodeEvent.
        binding.refreshRecycler.getRefreshableView().scrollToPosition(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A confirmed site change makes the cached markets and the market selection stale, so both are
     * dropped and page 1 is reloaded.
     */
    private void onFilterConfirm() {
        markets.clear();
        selectedMarketIds.clear();
        updateMarketFilterState(false);
        pageNo = 1;
        loadFocusList(true, false);
    }

    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Retries from page 1 only when a connection exists; otherwise it shows a toast and
            // the error state stays.
            if (NetworkUtils.isNetworkConnected(context)) {
                pageNo = 1;
                loadFocusList(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Restyles the state view's empty layout. It assumes the root is a LinearLayout and that the
     * image uses LinearLayout params; any other layout makes these casts throw.
     */
    private static void setupEmptyView(View emptyView) {
        ((LinearLayout) emptyView).setGravity(Gravity.CENTER);

        ImageView iv = emptyView.findViewById(R.id.iv);
        ((LinearLayout.LayoutParams) iv.getLayoutParams()).topMargin = 0;
        iv.setImageResource(R.drawable.ic_data_empty);

        TextView pageEmptyText = emptyView.findViewById(R.id.tv_empty);
        pageEmptyText.setText(R.string.focus_new_empty1);
        pageEmptyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
    }

    private void showTimePopup(final View anchorView) {
        // The tab is styled open before the showing check, so a second tap while the popup is open
        // keeps it styled open.
        updateTimeFilterState(true);

        if (timePopup != null && timePopup.isShowing())
            return;

        // A fresh popup is built on each opening; dismissPopups drops the old reference.
        final View view = View.inflate(context, R.layout.focus_new_time_pop_layout, null);
        PopupBuilder.PopupOptions ops = new PopupBuilder.PopupOptions();
        ops.focusable = false;
        ops.anchorView = anchorView;
        ops.offset = DensityUtils.dpToPx(context, 5);
        timePopup = PopupBuilder.build(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                ops, -1);

        timePopup.setOnDismissListener(this::onTimePopupDismiss);
        //点击空白区域
        view.findViewById(R.id.view_transparent).setOnClickListener(this::onTimeOutsideClick);

        RelativeLayout rlTimeNew = view.findViewById(R.id.rl_time_new);
        TextView tvTimeNew = view.findViewById(R.id.tv_time_new);
        ImageView ivTimeNew = view.findViewById(R.id.iv_time_new);

        RelativeLayout rlFocusRecent = view.findViewById(R.id.rl_focus_recent);
        TextView tvFocusRecent = view.findViewById(R.id.tv_focus_recent);
        ImageView ivFocusRecent = view.findViewById(R.id.iv_focus_recent);

        // Ticks whichever option matches the current sortType.
        updateSortOption(tvTimeNew, ivTimeNew, sortType == sortTimeNew);
        updateSortOption(tvFocusRecent, ivFocusRecent, sortType == sortRecent);

        rlTimeNew.setOnClickListener(view1 -> onSortNewClick(tvTimeNew, ivTimeNew, tvFocusRecent, ivFocusRecent, view1));

        rlFocusRecent.setOnClickListener(view1 -> onSortRecentClick(tvTimeNew, ivTimeNew, tvFocusRecent, ivFocusRecent, view1));
    }

    @SensorsDataInstrumented
    private void onTimeOutsideClick(View view) {
        dismissPopups();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateSortOption(TextView textView, ImageView imageView, boolean selected) {
        textView.setTextColor(ContextCompat.getColor(context, selected ? R.color.main_tab_text_selected : R.color.sign_up_sms_code_btn_enable));
        imageView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    private void selectRecentSort() {
        sortType = sortRecent;
        binding.thirdText.setText(R.string.str_focus_filter);
    }

    /**
     * Also relabels the time tab with the chosen sort's name, which selectRecentSort does for the
     * other order.
     */
    private void selectTimeSort() {
        sortType = sortTimeNew;
        binding.thirdText.setText(R.string.str_time_filter);
    }

    private void showMarketPopup(View anchorView) {
        // Same structure as showTimePopup: the tab is styled open first, and a popup that is
        // already showing is not rebuilt.
        updateMarketFilterState(true);

        if (marketPopup != null && marketPopup.isShowing())
            return;

        View view = View.inflate(context, R.layout.focus_new_market_pop_layout, null);
        PopupBuilder.PopupOptions ops = new PopupBuilder.PopupOptions();
        ops.focusable = false;
        ops.anchorView = anchorView;
        ops.offset = DensityUtils.dpToPx(context, 5);
        marketPopup = PopupBuilder.build(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                ops, -1);

        marketPopup.setOnDismissListener(this::onMarketPopupDismiss);
        //点击空白区域
        view.findViewById(R.id.view_transparent).setOnClickListener(this::onMarketOutsideClick);
        // The working count starts from the confirmed selection.
        selectedMarketCount = selectedMarketIds.size();

        // Restores the ticks from the confirmed ids, discarding toggles made in a popup that was
        // closed without confirming.
        for (MarketEntity market : markets) {
            market.isSelect = selectedMarketIds.contains(market.bid);
        }

        RecyclerView recyclerView = view.findViewById(R.id.rv_market);
        // Disables the change animation so a ticked cell redraws immediately; the grid has three
        // columns with 4dp spacing.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dpToPx(context, 4), DensityUtils.dpToPx(context, 4)));
        MarketAdapter2 marketAdapter = new MarketAdapter2(context, markets);
        recyclerView.setAdapter(marketAdapter);
        marketAdapter.setOnMarketClickListener(position -> toggleMarketSelection(marketAdapter, position));
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this::onMarketConfirmClick);
        view.findViewById(R.id.tv_clear).setOnClickListener(v -> onMarketClearClick(marketAdapter, v));
    }

    @SensorsDataInstrumented
    private void onMarketOutsideClick(View view) {
        dismissPopups();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMarketConfirmClick(View view) {
        // Confirm applies the selection and reloads the list, then closes the popups.
        confirmMarketSelection();
        dismissPopups();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMarketClearClick(MarketAdapter2 marketAdapter, View view) {
        clearMarketSelection(marketAdapter);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateMarketFilterState(boolean open) {
        // Open: the tab container gets a top-rounded grey background and black text. Closed: pink
        // background and accent colors when any market is confirmed, otherwise grey.
        binding.marketFilterLayout.setBackground(open ? getResources().getDrawable(R.drawable.common_shape_corners_top_15dp_f5f5f5) : null);
        binding.fourthLayout.setBackground(open ? null : (EmptyCheckUtils.isListNotEmpty(selectedMarketIds) ? getResources().getDrawable(R.drawable.common_shape_corners15dp_ffe8ec) : getResources().getDrawable(R.drawable.common_shape_corners15dp_f5f5f5)));

        int color_1 = open ? Color.BLACK : ContextCompat.getColor(context, EmptyCheckUtils.isListNotEmpty(selectedMarketIds) ? R.color.return_request_submit_btn_enable : R.color.sign_up_sms_code_btn_unable);
        binding.secondText.setTextColor(color_1);
        int color_2 = ContextCompat.getColor(context, (open ? R.color.login_sms_code_btn_unable : (EmptyCheckUtils.isListNotEmpty(selectedMarketIds) ? R.color.return_request_submit_btn_enable : R.color.login_sms_code_btn_unable)));
        binding.secondImage.setColorFilter(color_2);
    }

    private void updateFilterTabState(boolean open) {
        // Controls the date tab. Open is always the grey style; closed uses the pink style only
        // when dateFilter has a non-empty date text.
        if (open) {
            binding.fifthLayout.setBackground(getResources().getDrawable(R.drawable.common_shape_corners_top_15dp_f5f5f5));
            binding.firstLayout.setBackgroundResource(R.drawable.common_shape_corners15dp_f5f5f5);
            binding.firstText.setTextColor(getResources().getColor(R.color.lib_base_color_6c6c6c));
            binding.firstImage.setImageResource(R.drawable.ic_collection_down);
        } else {
            binding.fifthLayout.setBackground(null);
            if (TextUtils.isEmpty(dateFilter.getDateText())) {
                binding.firstLayout.setBackgroundResource(R.drawable.common_shape_corners15dp_f5f5f5);
                binding.firstText.setTextColor(getResources().getColor(R.color.lib_base_color_6c6c6c));
                binding.firstImage.setImageResource(R.drawable.ic_collection_down);
            } else {
                binding.firstLayout.setBackgroundResource(R.drawable.common_shape_corners15dp_ffe8ec);
                binding.firstText.setTextColor(getResources().getColor(R.color.lib_base_color_F8406E));
                binding.firstImage.setImageResource(R.drawable.ic_collection_red_down);
            }
        }
    }

    private void updateTimeFilterState(boolean open) {
        // Unlike the market tab, the closed style is always highlighted, because a sort order is
        // always in effect.
        binding.timeFilterLayout.setBackground(open ? getResources().getDrawable(R.drawable.common_shape_corners_top_15dp_f5f5f5) : null);
        binding.sixthLayout.setBackground(open ? null : getResources().getDrawable(R.drawable.common_shape_corners15dp_ffe8ec));

        int color_1 = open ? Color.BLACK : ContextCompat.getColor(context, R.color.return_request_submit_btn_enable);
        binding.thirdText.setTextColor(color_1);
        int color_2 = ContextCompat.getColor(context, (open ? R.color.login_sms_code_btn_unable : R.color.return_request_submit_btn_enable));
        binding.thirdImage.setColorFilter(color_2);
    }

    /**
     * The flag is the response's hasAttention: true hides the "not following" tips in the header
     * and false shows them.
     */
    private void setNotFocusTipsVisible(boolean visible) {
        if (visible)
            notFocusTips.setVisibility(View.GONE);
        else
            notFocusTips.setVisibility(View.VISIBLE);
    }

    /**
     * isReset replaces the list (page 1, first load, filter changes) rather than appending.
     * isPullTwoRefresh marks a pull-down refresh, which ends with refresh() and reports errors as
     * a toast instead of the state view.
     */
    private void loadFocusList(boolean isReset, boolean isPullTwoRefresh) {
        // A new presenter and new callbacks are created on every call, and they capture this
        // call's isReset and isPullTwoRefresh.
        FocusNewPresenter presenter = new FocusNewPresenter((BaseActivity) context, new ResultCallback<FocusNewEntity>() {
            @Override
            public void onSuccess(FocusNewEntity data) {
                if (data != null) {
                    // 关注
                    setNotFocusTipsVisible(data.hasAttention);
                    adapter.setBulkUpload(data.hasAttention);
                    binding.thirdLayout.setVisibility(data.hasAttention ? View.VISIBLE : View.GONE);

                    final List<FocusNewEntity.Item> itemList = data.recordList;
                    // Captures the page that was just requested before pageNo is advanced; the
                    // adapter and the event receive this value.
                    int requestPageNo = FocusNewFragment.this.pageNo;
                    if (EmptyCheckUtils.isListNotEmpty(itemList)) {
                        binding.refreshRecycler.setScrollLoadEnabled(true);

                        //生成曝光编号
                        assignExposeNumbers(itemList);

                        // With pageNo 2 and pageCount 3, pageNo becomes 3 and loading continues.
                        // With pageNo 3 and pageCount 3, the footer shows the no-more text and
                        // loading ends.
                        if (FocusNewFragment.this.pageNo < data.pageCount) {
                            FocusNewFragment.this.pageNo++;

                            binding.refreshRecycler.finishLoad(true, true);
                        } else {
                            //没有更多数据
                            showNoMoreData();
                            binding.refreshRecycler.finishLoad(false, true);
                        }

                        if (isReset) {
                            //清屏
                            headerAdapter.clearClicked();
                            items.clear();

                            items.addAll(itemList);
                            headerAdapter.notifyDataSetChanged();
                            binding.refreshRecycler.getRefreshableView().scrollToPosition(0);
                            adapter.setStallData(items, requestPageNo, data.pageCount, selectedMarketIds, sortType);
                        } else {
                            int currentItemCount = items.size();
                            items.addAll(itemList);
                            adapter.setStallData(items, requestPageNo, data.pageCount, selectedMarketIds, sortType);
                            // Notifies only the appended rows. With 20 existing items and 1
                            // header, the insertion starts at adapter position 21.
                            headerAdapter.notifyItemRangeInserted(currentItemCount + headerAdapter.getHeaderCount(), itemList.size());
                            if (needRefresh) {
                                needRefresh = false;
                                // Reports the newly appended page as requested by
                                // NoMoreStallsEvent; needRefresh is cleared first, so the report
                                // is sent only once.
                                postFocusListEvent(itemList, requestPageNo, data.pageCount, true, "");
                            }
                        }
                    } else {
                        // 是否重置
                        if (isReset) {
                            items.clear();
                            headerAdapter.notifyDataSetChanged();
                            adapter.setStallData(items, requestPageNo, data.pageCount, selectedMarketIds, sortType);
                            showEmptyView();
                        } else {
                            binding.refreshRecycler.finishLoad(false, true);
                            if (needRefresh) {
                                needRefresh = false;
                                postFocusListEvent(null, requestPageNo, data.pageCount, true, "");
                            }
                        }
                    }
                }

                // A pull refresh is closed even when data is null.
                if (isPullTwoRefresh)
                    binding.refreshRecycler.refresh();
            }

            @Override
            public void onError(ApiError2 error) {
                //初始化加载错误
                if (!isPullTwoRefresh) {
                    if (isReset) {
                        //异常
                        if (error.getErrorCode() == -50005) {
                            binding.stateView.showNetworkError(new NetworkRetryListener());
                        } else {
                            binding.stateView.showLoadFailureDefault(new NetworkRetryListener());
                        }
                    } else {
                        //加载错误
                        binding.refreshRecycler.setLoadException(error.getErrorMsg());
                        // A failed append still answers a pending needRefresh, using the current
                        // pageNo, 0 pages and the error message.
                        if (needRefresh) {
                            needRefresh = false;
                            postFocusListEvent(null, pageNo, 0, false, error.getErrorMsg());
                        }
                    }
                } else {
                    // A failed pull refresh keeps the current list and only reports the message.
                    binding.refreshRecycler.refresh();
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isPullTwoRefresh) {
                    if (isReset) {
                        binding.stateView.hideLoading();
                    } else {
                        binding.refreshRecycler.resetState();
                    }
                }
            }

            @Override
            public void hideLoading() {
                if (isReset && !isPullTwoRefresh) {
                    binding.stateView.showLoading();
                }

                binding.stateView.hideNetworkError();
                binding.stateView.hideLoadFailureView();
                binding.stateView.hideEmptyView();
            }
        });

        // The date is sent only when it is not today, and the site code only when a site is
        // chosen; otherwise each is an empty string.
        presenter.loadFocusNewList(pageNo, selectedMarketIds, sortType, !dateFilter.isToday() ? dateFilter.getDateText() : "", filterHelper.isSelected() ? filterHelper.getChosenMarket().code : "");
    }

    private void toggleMarketSelection(MarketAdapter2 adapter, int position) {
        MarketEntity data = markets.get(position);
        if (!data.isSelect) {
            // Adding a fifth market is refused with a toast. Unticking always succeeds and lowers
            // the count.
            if (selectedMarketCount >= 4) {
                ToastUtils.showToast("最多选择4个市场进行筛选");
                return;
            }
            data.isSelect = true;
            selectedMarketCount++;
        } else {
            data.isSelect = false;
            selectedMarketCount--;
        }

        adapter.notifyItemChanged(position);
    }

    private void clearMarketSelection(MarketAdapter2 adapter) {
        // Clears the ticks only; selectedMarketIds keeps the confirmed ids until confirm.
        selectedMarketCount = 0;
        for (MarketEntity data : markets) {
            data.isSelect = false;
        }
        adapter.notifyDataSetChanged();
    }

    private void confirmMarketSelection() {
        selectedMarketIds.clear();
        // Rebuilds the confirmed ids from the ticks. The tracking string joins the same bids with
        // commas.
        StringBuilder stringBuilder = new StringBuilder();
        for (MarketEntity data : markets) {
            if (data.isSelect) {
                selectedMarketIds.add(data.bid);
                stringBuilder.append(data.bid).append(",");
            }
        }
        // Removes the trailing comma: bids 3 and 7 give "3,7", and no ticks give an empty string.
        if (stringBuilder.toString().endsWith(",")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_filter_market", stringBuilder.toString(), null, pageName);

        pageNo = 1;
        loadFocusList(true, false);
    }

    private void loadMarkets(View anchorView) {
        // The dialog's cancel callback cancels the stored request.
        MarketPresenter marketPresenter = new MarketPresenter((BaseActivity) context, new ResultCallback<List<MarketEntity>>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(List<MarketEntity> data) {
                // A null or empty result leaves the cache unchanged and opens no popup.
                if (EmptyCheckUtils.isListNotEmpty(data)) {
                    markets.clear();
                    markets.addAll(data);
                    showMarketPopup(anchorView);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((BaseActivity) context).showMessageDialog(getString(R.string.loading_dialog_loading), true, dialog -> {
                    if (request != null)
                        request.cancel();
                });
            }
        });

        // Loads the chosen site's markets when a site is selected, otherwise every market.
        if (filterHelper.isSelected()) {
            request = marketPresenter.loadMarketsByCity(filterHelper.getChosenMarket().code);
        } else {
            request = marketPresenter.loadMarkets();
        }
    }

    private void showEmptyView() {
        binding.stateView.showEmptyView(FocusNewFragment::setupEmptyView);
    }

    private void showNoMoreData() {
        // Assumes the footer is a PullScrollLoadFooterLayout; any other footer class makes this
        // cast throw.
        PullScrollLoadFooterLayout pullScrollLoadFooterLayout = (PullScrollLoadFooterLayout) binding.refreshRecycler.footerLayout;
        if (pullScrollLoadFooterLayout != null)
            pullScrollLoadFooterLayout.setNoMoreDataText(getString(R.string.str_no_more_focus_stall));
    }

    private void dismissPopups() {
        // References are nulled so the next opening builds a fresh popup; a popup that is no
        // longer showing is left as is.
        if (timePopup != null && timePopup.isShowing()) {
            timePopup.dismiss();
            timePopup = null;
        }

        if (marketPopup != null && marketPopup.isShowing()) {
            marketPopup.dismiss();
            marketPopup = null;
        }
    }

    private void onMarketPopupDismiss() {
        updateMarketFilterState(false);
    }

    @SensorsDataInstrumented
    private void onSortNewClick(TextView tvTimeNew, ImageView ivTimeNew, TextView tvFocusRecent, ImageView ivFocusRecent, View b) {
        // Tapping the sort already in effect only logs the click; a change reloads page 1 and
        // tracks the new code.
        if (sortType != sortTimeNew) {
            updateSortOption(tvTimeNew, ivTimeNew, true);
            updateSortOption(tvFocusRecent, ivFocusRecent, false);

            selectTimeSort();
            dismissPopups();

            pageNo = 1;
            loadFocusList(true, false);

            // Tracks the new sortType value, which is 0 here and 1 in onSortRecentClick.
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_filter_sort", String.valueOf(sortType), null, pageName);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(b);
    }

    @SensorsDataInstrumented
    private void onSortRecentClick(TextView tvTimeNew, ImageView ivTimeNew, TextView tvFocusRecent, ImageView ivFocusRecent, View b) {
        if (sortType != sortRecent) {
            updateSortOption(tvTimeNew, ivTimeNew, false);
            updateSortOption(tvFocusRecent, ivFocusRecent, true);

            selectRecentSort();
            dismissPopups();

            pageNo = 1;
            loadFocusList(true, false);

            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_filter_sort", String.valueOf(sortType), null, pageName);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(b);
    }

    private void onTimePopupDismiss() {
        updateTimeFilterState(false);
    }

    //上拉加载下一页
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests the page in pageNo and appends it, logging that page number first.
        AnalyticsUtils.onEvent(context, "follow", "show_pagenum", String.valueOf(pageNo));
        loadFocusList(false, false);
    }

    //下拉刷新
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Offline, or while a load-more is in progress, this only calls refresh() and shows a
        // toast; otherwise it reloads page 1 as a pull refresh.
        if (!NetworkUtils.isNetworkConnected(context)) {
            binding.refreshRecycler.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }

        if (binding.refreshRecycler.isLoadingMore()) {
            binding.refreshRecycler.refresh();
            ToastUtils.showToast(getString(R.string.is_scroll_load_refreshing));
        } else {
            pageNo = 1;
            loadFocusList(true, true);
        }
    }

    private void assignExposeNumbers(List<FocusNewEntity.Item> stalls) {
        // Every item in one response shares a request number made from the prefix and
        // System.nanoTime(); each expose number is that value followed by the item's shop_id.
        String requestId = ScreenMetrics.requestPrefix + System.nanoTime();
        for (FocusNewEntity.Item item : stalls) {
            item.requestNo = requestId;
            item.exposeNo = requestId + item.shop_id;
        }
    }

    /**
     * Maps the items into FocusNewStallEntity objects and posts them as JSON. A null or empty list
     * gives an empty string, and the pageSize argument is stored as pageCount.
     */
    private void postFocusListEvent(List<FocusNewEntity.Item> stalls, int pageNo, int pageSize, boolean success, String msg) {
        StallListEvent event = new StallListEvent();
        if (EmptyCheckUtils.isListNotEmpty(stalls)) {
            List<FocusNewStallEntity> newStallList = new ArrayList<>();
            for (FocusNewEntity.Item stall : stalls) {
                FocusNewStallEntity newStallItem = new FocusNewStallEntity();
                newStallItem.shopId = stall.shop_id;
                newStallItem.shopName = stall.shop_name;
                newStallItem.upStartTime = stall.upStartTime;
                newStallItem.upEndTime = stall.upEndTime;
                newStallItem.isAd = (stall.isAd == 1);
                newStallItem.itemList = stall.itemList;
                // Ad fields are copied only when adDetail exists and are left at their defaults
                // otherwise.
                if (null != stall.adDetail) {
                    newStallItem.materialId = stall.adDetail.getMaterialId();
                    newStallItem.adId = stall.adDetail.adId;
                    newStallItem.areaId = stall.adDetail.areaId;
                    newStallItem.exposureId = stall.adDetail.exposureId;
                    newStallItem.exposureValue = stall.adDetail.exposureValue;
                    newStallItem.adsType = stall.adDetail.adsType;
                }
                newStallList.add(newStallItem);
            }
            event.stallListJson = JsonUtils.toJson2(newStallList);
        } else
            event.stallListJson = "";
        event.page = pageNo;
        event.pageCount = pageSize;
        event.success = success;
        event.errorMsg = msg;
        EventBus.getDefault().post(event);
    }
}
