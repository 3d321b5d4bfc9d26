/*
 * Shows supplier search results inside PhysicalSearchResultActivity: a paged supplier list, an
 * optional supplier card above it, and, when a search finds nothing, tags built from words cached
 * in SharedPrefs that restart the search. loadSuppliers is the single request path. Refresh calls
 * with pageIndex reset to 1 replace supplierList, while other calls append the next page. Each
 * non-empty batch is stamped with request and exposure numbers and reported to MinerixTracking
 * before it is shown. The search text comes from the arguments, is re-synced from the host
 * activity when the fragment becomes visible, and is replaced by tag clicks; scroll callbacks
 * drive the to-top button and an animated tab bar.
 */
package com.draletia.vvic.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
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
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.base.BaseLazyFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.PhysicalSearchResultActivity;
import com.draletia.vvic.activity.distribute.DistributeSupplierHomeActivity;
import com.draletia.vvic.adapter.PhysicalSupplierSearchResultAdapter;
import com.draletia.vvic.entity.FocusSupplierEntity;
import com.draletia.vvic.mvp.presenter.FocusSupplierPresenter;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 实拍实现搜索页供应商搜索结果
 */
public class PhysicalSearchSupplierFragment extends BaseLazyFragment
        implements OnRefreshListener<RecyclerView>,
        PullToRefreshRecyclerView.RecyclerScrollChangeListener,
        HeaderFooterAdapter.ItemClickListener {

    @Bind(R.id.rv_pull_refresh) PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;
    @Bind(R.id.list_to_top) View mToTopView;
    @Bind(R.id.dot_browsing_history) View mBrowsingHistoryDot;
    @Bind(R.id.rl_browsing_history) RelativeLayout mBrowsingHistoryLayout;
    @Bind(R.id.ll_tab) LinearLayout mTabLayout;
    @Bind(R.id.ll_supplier_search_layout) LinearLayout mSupplierSearchLayout;
    @Bind(R.id.tv_title) TextView mSupplierTitleTv;
    @Bind(R.id.ll_supplier_category) LinearLayout mSupplierCategoryLl;
    @Bind(R.id.ll_supplier_style) LinearLayout mSupplierStyleLl;
    @Bind(R.id.tv_category_title) TextView mCategoryTitleTv;
    @Bind(R.id.ll_category) LinearLayout mCategoryRv;
    @Bind(R.id.ll_style) LinearLayout mStyleRv;
    /**
     * The generated binder fills this list in the order product tab, supplier tab.
     */
    @Bind({R.id.tv_tab_product, R.id.tv_tab_supplier}) List<TextView> mTabTvList;

    /**
     * searchText feeds every request and every tracking string; it starts from the arguments and
     * is later replaced by tag clicks or by the host activity's text.
     */
    private String marketNavId, searchText;
    /**
     * Set in onCreate by casting the host, so this fragment needs a PhysicalSearchResultActivity
     * host; it also holds the shared searchText, swipeEnabled and lastSearchText.
     */
    private PhysicalSearchResultActivity searchActivity;

    private RecyclerView recyclerView;
    /**
     * Handle returned by the latest loadFocusSuppliers call; refreshSuppliers cancels it before
     * starting a new first-page load.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription currentRequest;

    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Supplier shown on the card, or null; replaced on every refreshed response.
     */
    private FocusSupplierEntity.Item currentSupplier;
    /**
     * Backing list shared with the inner adapter, so it is changed in place and never reassigned;
     * click positions index into it.
     */
    private List<FocusSupplierEntity.Item> supplierList = new ArrayList<>();

    /**
     * tabBarShown holds the bar's target state, and canToggleTabBar blocks a new animation until
     * the running one ends, so a fling starts at most one animation at a time.
     */
    private boolean tabBarShown = true;
    private boolean canToggleTabBar = true;

    public static final int PAGE_SIZE = 12;
    /**
     * 1-based number of the next page to request; it is incremented only after a non-empty page
     * while pageCount reports further pages.
     */
    private int pageIndex = 1;

    /**
     * onCreate reads the arguments back under these same two keys.
     */
    public static PhysicalSearchSupplierFragment newInstance(String searchText, String marketNavId) {
        PhysicalSearchSupplierFragment fragment = new PhysicalSearchSupplierFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("search_text", searchText);
        bundle.putString("market_nav_id", marketNavId);
        fragment.setArguments(bundle);
        return fragment;
    }

    //region ========================================== 初始化 ==========================================

    @Override
    public int getLayoutId() {
        return R.layout.fragment_physical_supplier_search_result;
    }

    @Override
    public void initView() {
        // Must run before initData, which dereferences the bound views.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initData() {
        mToTopView.setVisibility(View.GONE);
        mBrowsingHistoryLayout.setVisibility(View.GONE);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);

        // The adapter receives supplierList itself, so later list changes only need a notify call
        // on the wrapper.
        final PhysicalSupplierSearchResultAdapter adapter = new PhysicalSupplierSearchResultAdapter(context, supplierList);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        wrapperAdapter.setClickListener(this);
        recyclerView.setAdapter(wrapperAdapter);
        adapter.setListener((view, position) -> {
            // The row index comes from the view's tag, not from the callback's position, and a tag
            // that is not a decimal integer throws NumberFormatException; position is used only as
            // the tracking index.
            int pos = Integer.parseInt(view.getTag().toString());
            FocusSupplierEntity.Item supplier = supplierList.get(pos);
            // Suppliers flagged as deleted are neither opened nor tracked.
            if (!supplier.deleteFlag) {
                DistributeSupplierHomeActivity.launch(context, supplier.supplierId);
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_supplier",
                        supplier.supplierId, IndexUtils.makeIndexPair(position), buildTrackParams(supplier));
            }
        });

        // The first load is a refresh, with pageIndex still at its initial 1.
        loadSuppliers(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            this.searchText = bundle.getString("search_text");
            this.marketNavId = bundle.getString("market_nav_id");
        }
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        searchActivity = (PhysicalSearchResultActivity) getActivity();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //endregion

    //region ========================================== 加载供应商信息及事件回调 ==========================================

    private void loadSuppliers(final boolean refresh) {
        final int pageSize = PAGE_SIZE;
        // loadFocusSuppliers returns the request handle kept in currentRequest. The refresh flag
        // decides whether results replace or extend the list, and whether errors go to the
        // full-screen state view or to the list footer.
        currentRequest = new FocusSupplierPresenter((BaseActivity) context, new ResultCallback<FocusSupplierEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (refresh) {
                    // Only error code -50005 gets the network-error view with retry; every other
                    // code on a refresh gets the generic failure view.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    // An error while appending keeps the existing rows and shows the message at
                    // the list's load footer.
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(FocusSupplierEntity focusSupplierEntity) {
                // A null entity is ignored, leaving both the list and the card unchanged.
                if (focusSupplierEntity != null) {
                    final List<FocusSupplierEntity.Item> temp = focusSupplierEntity.supplierList;
                    if (EmptyCheckUtils.isListNotEmpty(temp)) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // Example: with pageCount 3, pageIndex becomes 2 after the first page and
                        // 3 after the second; the third page leaves it at 3 and takes the
                        // finishLoad(false, true) branch.
                        if (pageIndex < focusSupplierEntity.pageCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        if (refresh) {
                            // Clearing comes before reporting and adding, so the new first page
                            // replaces the old rows; reportSupplierListRequest also stamps
                            // request_no and expose_no on each item before it enters the list.
                            supplierList.clear();
                            reportSupplierListRequest(temp); // 上报数据埋点
                            supplierList.addAll(temp);
                            // Clicked marks are reset, and the list jumps back to the top for the
                            // new result set.
                            wrapperAdapter.clearClicked();
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            // The old size is read before adding so the inserted range starts
                            // right after the last existing row; for example, 12 existing rows
                            // plus 12 new ones notify a range starting at 12 with count 12.
                            int old = supplierList.size();
                            reportSupplierListRequest(temp); // 上报数据埋点
                            supplierList.addAll(temp);
                            wrapperAdapter.notifyItemRangeInserted(old, temp.size());
                        }
                    } else {
                        // An empty first page shows the empty view with cached-word tags and
                        // clears the card; an empty appended page changes nothing.
                        if (refresh) {
                            bindEmptyStateRetry();
                            bindSupplierCard(null);
                        }
                    }

                    // Every refreshed response then rebinds the card from supplierItem, so even
                    // after the empty branch above the card ends up showing supplierItem if that
                    // item has a supplierId.
                    if (refresh) {
                        bindSupplierCard(focusSupplierEntity.supplierItem);
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (refresh) {
                    mVVICStateView.showLoading();
                }
            }

            @Override
            public void showLoading() {
                if (refresh) {
                    mVVICStateView.hideLoading();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).loadFocusSuppliers(pageIndex, pageSize, searchText, marketNavId);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> view) {
        // The list's refresh callback requests the page at the current pageIndex and appends it,
        // without resetting the page or clearing the list.
        loadSuppliers(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> view) {

    }

    @Override
    public void onScrollChanged(RecyclerView list, int dx, int dy) {
        // Assumes a LinearLayoutManager; any other manager type throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(first);
        if (firstView != null) {
            int height = firstView.getHeight();
            // Estimates the scrolled distance as (first - 1) rows of the first visible row's
            // height plus how far that row sits above the top. Example: first 5, height 200 and
            // top -50 give 4*200 + 50 = 850 px; at first 0 the estimate is 0 and the button hides.
            final int position = first > 0 ? (first - 1) * height - firstView.getTop() : 0;
            mToTopView.setVisibility(position >= ScreenMetrics.TO_TOP_THRESHOLD ? View.VISIBLE : View.GONE);

            // 处理TAB bar的隐藏与展示
            if (list.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                // An upward step of at least 10 px shows the bar and any downward step hides it;
                // upward steps of 1 to 9 px and zero steps are ignored.
                if (dy <= -10) {
                    if (!tabBarShown && canToggleTabBar) {
                        tabBarShown = true;
                        canToggleTabBar = false;
                        animateTabBar(1f, 0f);
                    }
                } else if (dy > 0) {
                    if (tabBarShown && canToggleTabBar) {
                        tabBarShown = false;
                        canToggleTabBar = false;
                        animateTabBar(0f, 1f);
                    }
                }
            }

        }
    }

    /**
     * 按点击的历史词重新搜索
     */
    @SensorsDataInstrumented
    private void onTagClick(String text, View view) {
        // Restarts the search with the tapped word and copies it to the host, and raising
        // swipeEnabled lets bindSupplierCard report one card exposure for the new search.
        searchText = text;
        searchActivity.setSearchText(text);
        searchActivity.swipeEnabled = true;
        refreshSuppliers();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onItemClicked(int position) {
        // Positions at or past supplierList.size() are ignored.
        if (position < supplierList.size()) {
            FocusSupplierEntity.Item supplier = supplierList.get(position);
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(context,
                    "e_supplier",
                    supplier.supplierId,
                    IndexUtils.makeIndexPair(position),
                    buildTrackParams(supplier));
        }
    }

    /**
     * 动画展示或隐藏TAB bar
     */
    private void animateTabBar(float start, float end) {
        // An animated value of 0 maps to bottom margin 0 and a value of 1 to minus the bar height,
        // so (1, 0) slides the bar in and (0, 1) slides it out below the bottom edge over 200 ms.
        int height = (int) getResources().getDimension(R.dimen.search_product_switch_bar_height);
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> updateTabBarMargin(height, animation));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Toggling is reopened only when the animation finishes; Android also calls
                // onAnimationEnd after a cancel, so a cancelled run never leaves the bar locked.
                canToggleTabBar = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * 动画刷新TAB bar
     */
    private void updateTabBarMargin(int height, ValueAnimator animation) {
        // Example: a height of 120 px and an animated value of 0.25 give bottomMargin -30; setting
        // the params again triggers the relayout.
        Float value = (Float) animation.getAnimatedValue();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTabLayout.getLayoutParams();
        params.bottomMargin = -(int) (height * value);
        mTabLayout.setLayoutParams(params);
    }

    /**
     * 滚动列表至顶
     */
    private void scrollListToTop() {
        // Restores the bar at once without animation, because a jump to the top is not a fling and
        // so never reaches the show path in onScrollChanged.
        if (!tabBarShown) {
            tabBarShown = true;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTabLayout.getLayoutParams();
            params.bottomMargin = 0;
            mTabLayout.setLayoutParams(params);
        }
        recyclerView.scrollToPosition(0);
    }

    @OnClick({R.id.list_to_top, R.id.rl_browsing_history}) public void topClick(View view) {
        switch (view.getId()) {
            case R.id.rl_browsing_history:
                // Opens the browsing history through ARouter by path and writes true to the shown
                // SharedPrefs key.
                ARouter.getInstance().build("/main/BrowsingHistoryActivity").navigation();
                SharedPrefs.putBoolean2("com.draletia.vvic.browsing.history.search.red.dot.flag", true);
                break;
            case R.id.list_to_top:
                scrollListToTop();
                break;
        }
    }

    @OnClick({R.id.ll_supplier_search_layout, R.id.tv_into}) public void onSupplierCardClick(View view) {
        // The tv_into branch opens the card's supplier when one is bound, and the click is tracked
        // with the expose_no that bindSupplierCard stored in lastSearchText.
        if (view.getId() == R.id.tv_into) {
            if (currentSupplier != null) {
                DistributeSupplierHomeActivity.launch(context, currentSupplier.supplierId);
                MinerixTracking.trackClickWithIndexAndSegment(context, "search_item", "c_supplier",
                        currentSupplier.supplierId, null, MinerixSegments.build(
                                "page_name=" + searchText,
                                "tab_name=search_supplier",
                                "expose_no=" + searchActivity.lastSearchText
                        ));
            }
        }
    }

    @OnClick({R.id.tv_tab_product, R.id.tv_tab_supplier}) void tabClick(View view) {
        switch (view.getId()) {
            // Switching to the product tab is handed to the host as tab index 0.
            case R.id.tv_tab_product:
                searchActivity.selectTab(0);
                break;
        }
    }

    /**
     * Retry from the state view reloads the first page only when NetworkUtils reports a
     * connection; otherwise it shows a toast and keeps the current state.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isConnected(context)) {
                pageIndex = 1;
                loadSuppliers(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
    //endregion


    //region ========================================== 其他方法 ==========================================

    private void generateRequestNo() {
        if (currentSupplier != null) {
            // Uses the same numbering as reportSupplierListRequest: request_no is RN_PREFIX
            // followed by the current time in milliseconds, and expose_no appends the supplier id,
            // so a request_no X with id s7 gives Xs7.
            String request_no = ScreenMetrics.RN_PREFIX + System.currentTimeMillis();
            currentSupplier.request_no = request_no;
            currentSupplier.expose_no = request_no + currentSupplier.supplierId;
        }
    }

    /**
     * Each time the fragment becomes visible it re-checks the host's search text, so a change made
     * through the host reloads this list.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            refreshSearchTextIfChanged();
        }
    }

    private void refreshSearchTextIfChanged() {
        // A null host text compares as empty; when the texts differ, the fragment adopts the
        // host's text and reloads from page 1.
        if (!EmptyCheckUtils.nullToEmpty(searchActivity.searchText).equals(searchText)) {
            searchText = searchActivity.searchText;
            refreshSuppliers();
        }
    }

    private void refreshSuppliers() {
        // Any request still running is cancelled so that the reset of pageIndex and the refresh
        // load start the new search from the first page.
        if (currentRequest != null) {
            currentRequest.cancel();
        }
        pageIndex = 1;
        loadSuppliers(true);
    }

    /**
     * One request_no is shared by the whole batch, and each item also gets expose_no = request_no
     * + supplierId, which buildTrackParams later reads for clicks.
     */
    private void reportSupplierListRequest(List<FocusSupplierEntity.Item> items) {
        // 上报数据埋点
        String request_no = ScreenMetrics.RN_PREFIX + System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        for (FocusSupplierEntity.Item item : items) {
            item.request_no = request_no;
            item.expose_no = request_no + item.supplierId;
            sb.append(item.supplierId).append(",");
        }
        String shopList = sb.toString();
        // Drops the trailing comma: ids a1 and b2 build "a1,b2," and report "a1,b2".
        if (shopList.endsWith(",")) {
            shopList = sb.deleteCharAt(shopList.length() - 1).toString();
        }
        // Segments are joined with ';' in the order page_name, tab_name, request_no, shop_list.
        String content =
                "page_name=" + searchText + ";" +
                        "tab_name=" + "search_supplier" + ";" +
                        "request_no=" + request_no + ";" +
                        "shop_list=" + shopList;
        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_request", null, null, content);
    }

    /**
     * The empty view passes a view to loadEmptyStateTags, which fills that view's flexbox with
     * cached words.
     */
    private void bindEmptyStateRetry() {
        mVVICStateView.showEmptyView(this::loadEmptyStateTags);
    }

    private void loadEmptyStateTags(View view) {
        FlexboxLayout box = view.findViewById(R.id.flexbox_layout);
        loadSearchCacheTags(box);
    }

    /**
     * currentSupplier is updated even to null, so a later tv_into click does nothing while the
     * card is hidden; the card is shown only when supplierId is non-empty.
     */
    private void bindSupplierCard(FocusSupplierEntity.Item supplier) {
        currentSupplier = supplier;
        if (supplier != null && !TextUtils.isEmpty(supplier.supplierId)) {
            // The numbers are generated before the exposure below so that expose_no is already set
            // when it is copied into lastSearchText.
            generateRequestNo();
            mSupplierSearchLayout.setVisibility(View.VISIBLE);
            mSupplierTitleTv.setText(currentSupplier.supplierName);
            // 主营
            if (EmptyCheckUtils.isListNotEmpty(currentSupplier.categoryList)) {
                fillTagLayout(mCategoryRv, currentSupplier.categoryList);
            } else {
                // With no categories a single placeholder tag from product_detail_no_main_product
                // is shown, while an empty style list just leaves that row blank.
                List<String> tempList = new ArrayList<>();
                tempList.add(context.getString(R.string.product_detail_no_main_product));
                fillTagLayout(mCategoryRv, tempList);
            }
            // 风格
            if (EmptyCheckUtils.isListNotEmpty(currentSupplier.styleList)) {
                fillTagLayout(mStyleRv, currentSupplier.styleList);
            } else {
                mStyleRv.removeAllViews();
            }

            // swipeEnabled works as a one-shot flag on the host: onTagClick raises it and this
            // code lowers it, so the card exposure is reported once per tag search and not on
            // later refreshes.
            if (searchActivity.swipeEnabled) {
                searchActivity.swipeEnabled = false;
                searchActivity.lastSearchText = currentSupplier.expose_no;
                ListExposureReporter.trackExposureWithIndexAndSegment(context, "search_item", "e_supplier",
                        currentSupplier.supplierId, null, MinerixSegments.build(
                                "page_name=" + searchText,
                                "tab_name=search_supplier",
                                "expose_no=" + searchActivity.lastSearchText
                        ));
            }
        } else {
            mSupplierSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 填充供应商标签
     */
    private void fillTagLayout(LinearLayout box, List<String> list) {
        // Tags get 3 dp horizontal and 2 dp vertical padding plus 2 dp left and right margins; the
        // box is cleared first so rebinding never stacks old tags.
        final int paddingX = DensityUtils.dp2px(context, 3);
        final int paddingY = DensityUtils.dp2px(context, 2);
        box.removeAllViews();
        for (String str : list) {
            TextView tv = new TextView(context);
            tv.setText(str);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            tv.setTextColor(0xFFFC72A5);
            tv.setBackgroundResource(R.drawable.supplier_tag_bg);
            tv.setPadding(paddingX, paddingY, paddingX, paddingY);
            tv.setMaxLines(1);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = paddingY;
            params.rightMargin = paddingY;
            tv.setLayoutParams(params);
            box.addView(tv);
        }
    }

    private void loadSearchCacheTags(FlexboxLayout tagsBox) {
        tagsBox.removeAllViews();
        // The words come from a JSON string list in SharedPrefs; empty entries are skipped, and
        // each tag's click restarts the search with its word through onTagClick.
        String hotWords = SharedPrefs.getString4("com.draletia.vvic.hot.words.supplier.search.cache");
        List<String> historyWords = JsonUtils.parseJsonList(hotWords, String.class);
        if (historyWords != null && historyWords.size() > 0) {
            for (final String historyWord : historyWords) {
                if (TextUtils.isEmpty(historyWord)) {
                    continue;
                }
                TextView tv = new TextView(context);
                tv.setBackgroundResource(R.drawable.physical_search_result_label_bg_shape);
                tv.setPadding(DensityUtils.dp2px(context, 12),
                        DensityUtils.dp2px(context, 2),
                        DensityUtils.dp2px(context, 12),
                        DensityUtils.dp2px(context, 3));
                tv.setTextColor(ContextCompat.getColor(context, R.color.color_title_or_main_info));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv.setSingleLine(true);
                tv.setGravity(Gravity.CENTER);
                tv.setText(historyWord);
                tv.setOnClickListener(view -> onTagClick(historyWord, view));
                tagsBox.addView(tv);
            }
        } else {
            // With no cached words the tag box is hidden.
            tagsBox.setVisibility(View.GONE);
        }
    }
    //endregion

    private String buildTrackParams(FocusSupplierEntity.Item supplier) {
        // Builds the ';'-joined segment string for list tracking and leaves out missing numbers:
        // search "dress" with request_no X1 and no expose_no gives
        // "page_name=dress;tab_name=search_supplier;request_no=X1".
        StringBuilder sb = new StringBuilder();
        sb.append("page_name=").append(searchText);
        sb.append(";tab_name=search_supplier");
        if (!TextUtils.isEmpty(supplier.request_no)) {
            sb.append(";request_no=").append(supplier.request_no);
        }
        if (!TextUtils.isEmpty(supplier.expose_no)) {
            sb.append(";expose_no=").append(supplier.expose_no);
        }
        return sb.toString();
    }
}
