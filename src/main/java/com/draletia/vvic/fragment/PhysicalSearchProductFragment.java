/*
 * Shows product search results for the host PhysicalSearchResultActivity's keyword in a two-column
 * pull-to-refresh grid. It also shows sort tabs, an optional supplier card, an empty view of
 * cached hot words, and a tab bar that slides away during a fling. requestList is the only path to
 * the server: reset requests start from page 1 and replace products, while pull requests append
 * the next page. Keyword, sortMode, priceSortState and pageNo are shared state read when each
 * request is built, so callers set them before calling reloadList. Analytics calls reuse the
 * request_no and expose_no values that trackRequest and assignRequestNo stamp onto entities.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayout;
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
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.PhysicalSearchResultActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.distribute.DistributeSupplierHomeActivity;
import com.draletia.vvic.adapter.PhysicalProductSearchResultAdapter;
import com.draletia.vvic.entity.FocusSupplierEntity;
import com.draletia.vvic.entity.PhysicalProductSearchResult;
import com.draletia.vvic.mvp.presenter.PhysicalProductSearchPresenter;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the grid's refresh and scroll listener and as the wrapper adapter's click listener
 * in initData, so those callbacks arrive here.
 */
public class PhysicalSearchProductFragment extends com.lorlavik.module.base.base.BaseLazyFragment implements OnRefreshListener<RecyclerView>,
        PullToRefreshGridView.OnScrollChangeListener, HeaderFooterAdapter.ItemClickListener {
    @Bind(R.id.iv_price)
    ImageView mFixPriceIv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.list_to_top)
    View mToTopView;
    @Bind(R.id.rl_browsing_history)
    RelativeLayout mBrowsingHistoryLayout;
    /**
     * The list order (default, price, sale) matters: updateFilterTabColors highlights the entry
     * whose index equals sortMode, so index 1 pairs with SORT_PRICE and index 2 with SORT_HOT.
     */
    @Bind({R.id.tv_default, R.id.tv_price, R.id.tv_sale})
    List<TextView> mFilterTabTvList;
    @Bind(R.id.ll_tab)
    LinearLayout mTabLayout;
    @Bind(R.id.ll_filter_tab)
    LinearLayout mFilterTabLayout;
    @Bind(R.id.ll_supplier_search_layout)
    LinearLayout mSupplierSearchLayout;
    @Bind(R.id.tv_title)
    TextView mSupplierTitleTv;
    @Bind(R.id.ll_supplier_category)
    LinearLayout mSupplierCategoryLl;
    @Bind(R.id.ll_supplier_style)
    LinearLayout mSupplierStyleLl;
    @Bind(R.id.tv_category_title)
    TextView mCategoryTitleTv;
    @Bind(R.id.ll_category)
    LinearLayout mCategoryRv;
    @Bind(R.id.ll_style)
    LinearLayout mStyleRv;
    /**
     * The SORT_* values are sortMode values and tab indexes. PRICE_SORT_DEFAULT, PRICE_ASC and
     * PRICE_DESC are priceSortState values, so equal numbers across the two groups do not clash.
     */
    public static final int SORT_DEFAULT = 0;
    public static final int PRICE_SORT_DEFAULT = 1;
    public static final int SORT_HOT = 2;
    public static final int SORT_UP_TIME = 3;
    public static final int SORT_PRICE = 1;
    public static final int PRICE_ASC = 2;
    public static final int PRICE_DESC = 3;
    /**
     * Number of products asked for per page in every request.
     */
    public static final int PAGE_SIZE = 12;

    /**
     * Holds the last request started by requestList so reloadList can cancel it before starting a
     * new first-page request.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription pendingRequest;
    private HeaderFooterAdapter wrapperAdapter;
    private RecyclerView recyclerView;
    private PhysicalSearchResultActivity searchActivity;

    private List<PhysicalProductSearchResult.Product> products = new ArrayList<>();
    private FocusSupplierEntity.Item supplierItem;
    private String keyword;
    private String marketNavId;

    /**
     * Chosen through filterTabClick and turned into a server sort string by getSortOrder on every
     * request.
     */
    public int sortMode = SORT_DEFAULT;
    private int priceSortState = PRICE_SORT_DEFAULT;
    /**
     * Counts price-tab clicks since price sorting was entered; odd counts mean ascending, even
     * counts descending.
     */
    private int priceClickCount = 0;
    /**
     * Next page to request. It is reset to 1 for reset loads and advanced only after a successful
     * page that is not the last.
     */
    private int pageNo = 1;
    /**
     * tabShown tracks whether the bottom tab bar is shown. animationIdle blocks a new slide until
     * the running one ends, so one fling cannot stack animations.
     */
    private boolean tabShown = true;
    private boolean animationIdle = true;

    /**
     * Clears the row first, so rebinding a supplier replaces its tags instead of adding to them.
     * Each tag is a single-line, end-ellipsized TextView whose side margins reuse the 2dp vertical
     * padding value.
     */
    private void addTagViews(LinearLayout ll, List<String> tags) {
        int paddingHorizontal = DensityUtils.dp2px(context, 3);
        int paddingVertical = DensityUtils.dp2px(context, 2);
        ll.removeAllViews();
        for (String tag : tags) {
            TextView textView = new TextView(context);
            textView.setText(tag);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            textView.setTextColor(0xFFFC72A5);
            textView.setBackgroundResource(R.drawable.supplier_tag_bg);
            textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            textView.setMaxLines(1);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = paddingVertical;
            layoutParams.rightMargin = paddingVertical;
            textView.setLayoutParams(layoutParams);

            ll.addView(textView);
        }
    }

    private void updateFilterTabColors() {
        for (int i = 0; i < mFilterTabTvList.size(); i++) {
            if (i == sortMode) {
                mFilterTabTvList.get(i).setTextColor(ContextCompat.getColor(context, R.color.price_color));
            } else {
                mFilterTabTvList.get(i).setTextColor(ContextCompat.getColor(context, R.color.color_title_or_main_info));
            }
        }
    }

    /**
     * Comma-separated page parameters shared by sort, hot-word, back-to-top and history tracking.
     * A keyword "coat" yields "page_name=coat,tab_name=search_item".
     */
    private String buildPageParams() {
        return String.format("page_name=%s,tab_name=search_item", keyword);
    }

    /**
     * Argument keys here must match those read back in onCreate.
     */
    public static PhysicalSearchProductFragment newInstance(String keyword, String marketNavId) {
        PhysicalSearchProductFragment fragment = new PhysicalSearchProductFragment();
        Bundle args = new Bundle();
        args.putString("search_text", keyword);
        args.putString("market_nav_id", marketNavId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the empty view with hot words cached in preferences as a JSON string list. Blank
     * entries are skipped, and a missing or empty list hides the flexbox. Tapping a word runs
     * onHotWordClick with that word.
     */
    private void populateHotWords(FlexboxLayout flexbox) {
        flexbox.removeAllViews();
        List<String> hotWords = JsonUtils.parseJsonList(SharedPrefs.getString4("com.draletia.vvic.hot.words.search.cache"), String.class);
        if (hotWords != null && hotWords.size() > 0) {
            for (String word : hotWords) {
                if (TextUtils.isEmpty(word)) {
                    continue;
                }
                TextView tv = new TextView(context);
                tv.setBackgroundResource(R.drawable.physical_search_result_label_bg_shape);
                tv.setPadding(DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 2),
                        DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 3));
                tv.setTextColor(ContextCompat.getColor(context, R.color.color_title_or_main_info));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv.setSingleLine(true);
                tv.setGravity(Gravity.CENTER);
                tv.setText(word);
                tv.setOnClickListener(v -> onHotWordClick(word, v));
                flexbox.addView(tv);
            }
        } else {
            flexbox.setVisibility(View.GONE);
        }
    }

    /**
     * Retry handler for the error views. It reloads page 1 only when the network is available and
     * otherwise shows a toast, leaving the error view in place.
     */
    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                pageNo = 1;
                requestList(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * isReset selects the mode. True replaces the list from page 1 and drives the full-screen
     * state views; false appends to the list and reports errors in the grid's footer. The sort
     * string and pageNo are read when the request is built, so they must already be set.
     */
    private void requestList(boolean isReset) {
        pendingRequest = new PhysicalProductSearchPresenter((BaseActivity) context, new ResultCallback<PhysicalProductSearchResult>() {
            @Override
            public void onError(ApiError2 apiError) {
                if (isReset) {
                    // Error code -50005 selects the network-error view; any other error shows the
                    // generic load-failure view. Either way the supplier card is hidden.
                    if (apiError.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new NetworkRetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new NetworkRetryListener());
                    }
                    bindSupplier(null);
                } else {
                    mPullToRefreshGridView.setLoadException(apiError.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(PhysicalProductSearchResult result) {
                // A null result is ignored, leaving the list and the state views unchanged.
                if (result != null) {
                    List<PhysicalProductSearchResult.Product> list = result.list;
                    if (list != null && list.size() > 0) {
                        mPullToRefreshGridView.setScrollLoadEnabled(true);
                        // Scroll loading stays enabled while pages remain. With pageCount 3 and
                        // pageNo 1, pageNo becomes 2 for the next pull; on page 3 the grid is told
                        // no more data exists.
                        if (pageNo < result.pageCount) {
                            ++pageNo;
                            mPullToRefreshGridView.onLoadFinished(true, true);
                        } else {
                            mPullToRefreshGridView.onLoadFinished(false, true);
                        }

                        // On a reset, old products are dropped and the adapter's clicked state is
                        // cleared before notifying. The list and tab bar then return to the top so
                        // a new search does not open mid-scroll.
                        if (isReset) {
                            mFilterTabLayout.setVisibility(View.VISIBLE);
                            products.clear();
                            // trackRequest runs before addAll, so every product already carries
                            // request_no and expose_no when the adapter or click tracking reads
                            // it.
                            trackRequest(list);
                            products.addAll(list);

                            wrapperAdapter.clearClicked();
                            wrapperAdapter.notifyDataSetChanged();

                            PhysicalSearchProductFragment.this.resetListToTop();
                        } else {
                            // Inserts only the new range after the existing items. With 12
                            // products shown and 12 more arriving, startPos is 12 and the notified
                            // range starts at 13.
                            int startPos = products.size();
                            trackRequest(list);
                            products.addAll(list);
                            wrapperAdapter.notifyItemRangeInserted(startPos + 1, list.size());
                        }
                    } else if (isReset) {
                        mFilterTabLayout.setVisibility(View.GONE);
                        showRetryState();
                    }
                    // The supplier card is rebound only on reset loads, so appended pages never
                    // replace it.
                    if (isReset) {
                        bindSupplier(result.supplierItem);
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (isReset) {
                    mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (isReset) {
                    mVVICStateView.showLoadingWithColor(0);
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).requestPhysicalProductSearch(pageNo, PAGE_SIZE, keyword, getSortOrder(), marketNavId);
    }

    /**
     * The lazy base class calls this when visibility changes; each time the page becomes visible,
     * the activity's keyword is checked for changes.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        if (visible) {
            refreshIfKeywordChanged();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        requestList(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onScrolled2(RecyclerView recyclerView, int dx, int dy) {
        int scrolledY = 0;
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemIndex = gridLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleItemView = gridLayoutManager.findViewByPosition(firstVisibleItemIndex);
        if (firstVisibleItemView != null) {
            int itemHeight = firstVisibleItemView.getHeight();
            int spanCount = gridLayoutManager.getSpanCount();
            if (firstVisibleItemIndex > 0) {
                if (spanCount == 1) {
                    scrolledY = (firstVisibleItemIndex - 1) * itemHeight - firstVisibleItemView.getTop();
                } else if (spanCount == 2) {
                    scrolledY = firstVisibleItemIndex / 2 * itemHeight - firstVisibleItemView.getTop();
                }
            }

            mToTopView.setVisibility(scrolledY >= ScreenMetrics.screenHeight ?
                    View.VISIBLE : View.GONE);
            mBrowsingHistoryLayout.setVisibility(scrolledY >= ScreenMetrics.screenHeight ?
                    View.VISIBLE : View.GONE);

            // The tab bar reacts only while a fling settles. An upward move of at least 10px
            // slides it in, any downward move slides it out, and the flags allow only one slide at
            // a time.
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                if (dy <= -10) {
                    if (!tabShown && animationIdle) {
                        tabShown = true;
                        animationIdle = false;
                        animateTabBar(1F, 0F);
                    }
                } else if (dy > 0) {
                    if (tabShown && animationIdle) {
                        tabShown = false;
                        animationIdle = false;
                        animateTabBar(0F, 1F);
                    }
                }
            }
        }
    }

    /**
     * Maps sort state to the server's sort string. For SORT_PRICE, PRICE_ASC gives "price-asc" and
     * every other priceSortState gives "price-desc". Values with no case, including SORT_DEFAULT,
     * give "default".
     */
    private String getSortOrder() {
        String sort = "default";
        switch (sortMode) {
            case SORT_PRICE:
                sort = priceSortState == PRICE_ASC ? "price-asc" : "price-desc";
                break;
            case SORT_HOT:
                sort = "hot-desc";
                break;
            case SORT_UP_TIME:
                sort = "up_time-desc";
                break;
        }
        return sort;
    }

    /**
     * A hot word from the empty view becomes the keyword and is pushed back to the activity's
     * search box. swipeEnabled is set so the next bound supplier card reports one exposure, then
     * page 1 is reloaded.
     */
    private void onHotWordClick(String word, View view) {
        keyword = word;
        searchActivity.setSearchText(keyword);

        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_hot_words", keyword, null, buildPageParams());

        searchActivity.swipeEnabled = true;

        reloadList();
    }

    /**
     * The position indexes products directly. Products without an id do nothing, and the others
     * open the detail page and log the click with their position.
     */
    private void onProductClick(View view, int position) {
        PhysicalProductSearchResult.Product product = products.get(position);
        if (!TextUtils.isEmpty(product.id)) {
            ProductDetailActivity.start(context, product.id);
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", product.id,
                    IndexUtils.makeIndexPair(position), buildProductTrackParams(product));
        }
    }

    /**
     * Semicolon-separated tracking parameters for one product. A product with isLack "2" and
     * request_no "r1" gives "page_name=<keyword>;tab_name=search_item;sellout=1;request_no=r1".
     * Empty optional fields are omitted.
     */
    private String buildProductTrackParams(PhysicalProductSearchResult.Product product) {
        StringBuilder sb = new StringBuilder();
        sb.append("page_name=");
        sb.append(keyword);
        sb.append(";tab_name=search_item");
        if (!TextUtils.isEmpty(product.isLack) && "2".equals(product.isLack)) {
            sb.append(";sellout=1");
        }

        if (!TextUtils.isEmpty(product.request_no)) {
            sb.append(";request_no=");
            sb.append(product.request_no);
        }
        if (!TextUtils.isEmpty(product.expose_no)) {
            sb.append(";expose_no=");
            sb.append(product.expose_no);
        }
        return sb.toString();
    }

    /**
     * Cancels any in-flight request first, then restarts from page 1, because the keyword or sort
     * that built that request has changed.
     */
    private void reloadList() {
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pageNo = 1;
        requestList(true);
    }

    private void populateHotWordsFromView(View view) {
        FlexboxLayout flexbox = view.findViewById(R.id.flexbox_layout);
        populateHotWords(flexbox);
    }

    /**
     * Converts animation progress into a negative bottom margin. If the bar height is 100px,
     * progress 0.5 gives -50, pushing half the bar below its parent; progress 0 shows it fully.
     */
    private void applyTabTranslation(int maxOffset, ValueAnimator animation) {
        Float progress = (Float) animation.getAnimatedValue();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTabLayout.getLayoutParams();
        layoutParams.bottomMargin = -(int) (maxOffset * progress);
        mTabLayout.setLayoutParams(layoutParams);
    }

    /**
     * Adopts the activity's current search text and reloads only when it differs from the keyword
     * this list was built for.
     */
    private void refreshIfKeywordChanged() {
        if (!EmptyCheckUtils.nullToEmpty(searchActivity.searchText).equals(keyword)) {
            keyword = searchActivity.searchText;
            reloadList();
        }
    }

    /**
     * The empty view calls back with its inflated view so the hot words can be filled inside it.
     */
    private void showRetryState() {
        mVVICStateView.showEmptyView(view -> populateHotWordsFromView(view));
    }

    /**
     * Stamps the supplier with a time-based request number, and an exposure number made of that
     * number plus the supplier id, for the supplier tracking in bindSupplier and
     * onSupplierCardClick.
     */
    private void assignRequestNo() {
        if (supplierItem != null) {
            String requestNo = ScreenMetrics.requestPrefix + System.currentTimeMillis();
            supplierItem.request_no = requestNo;
            supplierItem.expose_no = requestNo + supplierItem.supplierId;
        }
    }

    private void updatePriceIcon() {
        if (priceSortState == PRICE_SORT_DEFAULT) {
            mFixPriceIv.setImageResource(R.drawable.ic_sort_type_default);
        } else if (priceSortState == PRICE_ASC) {
            mFixPriceIv.setImageResource(R.drawable.ic_sort_type_asc);
        } else {
            mFixPriceIv.setImageResource(R.drawable.ic_sort_type_desc);
        }
    }

    /**
     * Gives every product in this page one shared time-based request number and its own expose_no
     * of request number plus id. It then logs one request event listing the ids: ids a and b give
     * "item_list=a,b" once the trailing comma is removed.
     */
    private void trackRequest(List<PhysicalProductSearchResult.Product> list) {
        final String requestNo = ScreenMetrics.requestPrefix + System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        for (PhysicalProductSearchResult.Product product : list) {
            product.request_no = requestNo;
            product.expose_no = requestNo + product.id;
            sb.append(product.id);
            sb.append(",");
        }
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String params = "page_name=" + keyword + ";tab_name=search_item;request_no="
                + requestNo + ";item_list=" + sb.toString();
        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_request", null, null, params);
    }

    /**
     * A null supplier or one without supplierId hides the card. Otherwise the card is filled, with
     * a placeholder when no categories exist and an empty style row when no styles exist.
     */
    private void bindSupplier(FocusSupplierEntity.Item supplierItem) {
        this.supplierItem = supplierItem;
        if (supplierItem == null || TextUtils.isEmpty(supplierItem.supplierId)) {
            mSupplierSearchLayout.setVisibility(View.GONE);
        } else {
            assignRequestNo();
            mSupplierSearchLayout.setVisibility(View.VISIBLE);
            mSupplierTitleTv.setText(this.supplierItem.supplierName);
            if (EmptyCheckUtils.isListNotEmpty(this.supplierItem.categoryList)) {
                addTagViews(mCategoryRv, this.supplierItem.categoryList);
            } else {
                List<String> list = new ArrayList<>();
                list.add(context.getString(R.string.product_detail_no_main_product));
                addTagViews(mCategoryRv, list);
            }

            if (EmptyCheckUtils.isListNotEmpty(this.supplierItem.styleList)) {
                addTagViews(mStyleRv, this.supplierItem.styleList);
            } else {
                mStyleRv.removeAllViews();
            }

            // swipeEnabled is a one-shot flag set by onHotWordClick. It is cleared here so the
            // exposure is sent once, and the expose_no is kept in lastSearchText for the later
            // click event.
            if (searchActivity.swipeEnabled) {
                searchActivity.swipeEnabled = false;
                searchActivity.lastSearchText = supplierItem.expose_no;
                ListExposureReporter.trackExposureWithIndexAndSegment(context, "search_item",
                        "e_supplier", supplierItem.supplierId, null,
                        MinerixSegments.join("page_name=" + keyword, "tab_name=search_item",
                                "expose_no=" + searchActivity.lastSearchText));
            }
        }
    }

    /**
     * Bound views are null until this binds them to rootView.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
    }

    /**
     * Reads the arguments written by newInstance. The cast requires the host to be a
     * PhysicalSearchResultActivity, otherwise a ClassCastException is thrown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            keyword = args.getString("search_text");
            marketNavId = args.getString("market_nav_id");
        }

        searchActivity = (PhysicalSearchResultActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs a 200 ms linear slide between two progress values: 1 to 0 shows the bar, 0 to 1 hides
     * it. Only the end callback clears the busy flag that onScrolled2 checks.
     */
    private void animateTabBar(float start, float end) {
        final int height = (int) getResources().getDimension(R.dimen.search_product_switch_bar_height);
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> applyTabTranslation(height, animation));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationIdle = true;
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

    @OnClick({R.id.tv_default, R.id.ll_price, R.id.tv_sale})
    void filterTabClick(View view) {
        switch (view.getId()) {
            case R.id.tv_default:
                if (sortMode != SORT_DEFAULT) {
                    sortMode = SORT_DEFAULT;
                    priceSortState = PRICE_SORT_DEFAULT;
                    updateFilterTabColors();
                    updatePriceIcon();
                    reloadList();
                    MinerixTracking.trackFragmentExposureWithIndexAndSegment(this, "c_filter_sort",
                            "0", null, buildPageParams());
                }
                break;
            case R.id.ll_price:
                // Entering price mode resets the counter, so the first price click is always
                // ascending; later clicks alternate descending, ascending and so on.
                if (sortMode != SORT_PRICE) {
                    priceClickCount = 0;
                    sortMode = SORT_PRICE;
                    updateFilterTabColors();
                }
                if (++priceClickCount % 2 == 1) {
                    priceSortState = PRICE_ASC;
                } else {
                    priceSortState = PRICE_DESC;
                }
                updatePriceIcon();
                reloadList();
                MinerixTracking.trackFragmentExposureWithIndexAndSegment(this, "c_filter_sort",
                        priceSortState == PRICE_ASC ? "10" : "11", null, buildPageParams());
                break;
            case R.id.tv_sale:
                if (sortMode != SORT_HOT) {
                    sortMode = SORT_HOT;
                    priceSortState = PRICE_SORT_DEFAULT;
                    updateFilterTabColors();
                    updatePriceIcon();
                    reloadList();
                    MinerixTracking.trackFragmentExposureWithIndexAndSegment(this, "c_filter_sort",
                            "30", null, buildPageParams());
                }
                break;
        }
    }

    @OnClick({R.id.tv_into, R.id.ll_supplier_search_layout})
    public void onSupplierCardClick(View view) {
        switch (view.getId()) {
            case R.id.tv_into:
                //点开供应商页
                if (supplierItem != null) {

                    DistributeSupplierHomeActivity.launch(context, supplierItem.supplierId);

                    MinerixTracking.trackClickWithIndexAndSegment(context, "search_item",
                            "c_supplier", supplierItem.supplierId, null,
                            MinerixSegments.join("page_name=" + keyword, "tab_name=search_item",
                                    "expose_no=" + searchActivity.lastSearchText));
                }
                break;
        }
    }

    @Override
    public void onItemClicked(int position) {
        if (position >= products.size()) return;
        ListExposureReporter.trackActivityExposureWithIndexAndSegment(
                context,
                "e_item",
                products.get(position).id,
                IndexUtils.makeIndexPair(position),
                buildProductTrackParams(products.get(position))
        );
    }

    @OnClick({R.id.tv_tab_supplier, R.id.tv_tab_product})
    void tabClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_supplier:
                searchActivity.selectTab(1);
                break;
        }
    }

    /**
     * Puts the tab bar back at once without animation when it was hidden, then jumps the grid to
     * its first item.
     */
    private void resetListToTop() {
        if (!tabShown) {
            tabShown = true;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    mTabLayout.getLayoutParams();
            layoutParams.bottomMargin = 0;
            mTabLayout.setLayoutParams(layoutParams);
        }
        recyclerView.scrollToPosition(0);
    }

    @OnClick({R.id.list_to_top, R.id.rl_browsing_history})
    public void topClick(View view) {
        switch (view.getId()) {
            case R.id.list_to_top:
                resetListToTop();
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_backtop", null,
                        null, buildPageParams());
                break;
            // Opening browsing history also stores a true flag in preferences under a red-dot key.
            case R.id.rl_browsing_history:
                ARouter.getInstance().build("/main/BrowsingHistoryActivity").navigation();
                SharedPrefs.putBoolean2("com.draletia.vvic.browsing.history.search.red.dot.flag", true);

                MinerixTracking.trackFragmentExposureWithIndexAndSegment(this, "c_itemhistory", null,
                        null, buildPageParams());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_physical_product_search_result;
    }

    @Override
    public void initData() {
        recyclerView = mPullToRefreshGridView.getRefreshableView();
        mPullToRefreshGridView.setOnRefreshListener(this);
        mPullToRefreshGridView.setOnScrollChangeListener(this);
        //默认隐藏
        mToTopView.setVisibility(View.GONE);
        //浏览历史默认隐藏
        mBrowsingHistoryLayout.setVisibility(View.GONE);
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(2);
        PhysicalProductSearchResultAdapter adapter = new PhysicalProductSearchResultAdapter(context, products, PhysicalSearchProductFragment.this);
        adapter.setListener((view, position) -> onProductClick(view, position));
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        //点击事件
        wrapperAdapter.setClickListener(this);
        recyclerView.setAdapter(wrapperAdapter);

        requestList(true);
        MinerixTracking.trackFragmentExposureWithIndexAndSegment(this, "c_filter_sort",
                "0", null, buildPageParams());
    }

}
