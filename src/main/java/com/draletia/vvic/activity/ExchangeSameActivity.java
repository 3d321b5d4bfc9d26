/*
 * Shows products of the same style as one given product, with a header card for the source product
 * and a paged list that can be sorted and filtered. Launch extras and views are filled in
 * initView; initData then wires the list, adapter and filter panel and starts the first request.
 * Every sort-tab change, filter confirmation or retry funnels into requestList, which asks
 * LookingSamePresenter for a page using the current sortType, sortOrder and pageIndex. Its success
 * callback fills the header and either replaces or extends the shared products list.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullScrollLoadFooterLayout;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ExchangeSameAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.LookingSameFilterBusiness;
import com.draletia.vvic.entity.LookingSameEntity;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.mvp.presenter.LookingSamePresenter;

import app.constants.ScreenMetrics;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ExchangeSameActivity")
public class ExchangeSameActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener {

    /**
     * Tab ids use the same numbering as the sort types, 1 to 4. Sale has no SORT_TYPE constant, so
     * TAB_SALE itself is stored in sortType.
     */
    public static final int TAB_DEFAULT = 1;
    public static final int TAB_NEW = 2;
    public static final int TAB_PRICE = 3;
    public static final int TAB_SALE = 4;

    @Bind(R.id.iv_src)
    ImageView mSrcIv;
    @Bind(R.id.tv_src_title)
    TextView mSrcTitleTv;
    @Bind(R.id.tv_src_shop_name)
    TextView mSrcShopNameTv;
    @Bind(R.id.tv_src_price)
    TextView mSrcPriceTv;
    @Bind({R.id.view_default, R.id.view_new, R.id.view_price, R.id.view_sale})
    List<View> mViewList;
    @Bind({R.id.tv_default, R.id.tv_new, R.id.tv_price, R.id.tv_sale})
    List<TextView> mTextViewList;
    @Bind(R.id.iv_price)
    ImageView mPriceIv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.list_to_top)
    View mToTopView;
    @Bind(R.id.rl_src)
    RelativeLayout mSrcLayout;
    @Bind(R.id.tab)
    View mTabLayout;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.layout_filter_menu)
    FilterMenuLayout mFilterMenuLayout;
    @Bind(R.id.iv_filter)
    ImageView mFilterIv;
    @Bind(R.id.tv_filter)
    TextView mFilterTv;

    public static final int SORT_TYPE_DEFAULT = 1;

    public static final int SORT_TYPE_NEW = 2;

    public static final int SORT_TYPE_PRICE = 3;

    /**
     * Number of products requested per page in requestList.
     */
    public static final int PAGE_SIZE = 12;
    private RecyclerView recyclerView;

    /**
     * ARouter fills these from Intent extras in initView. The color, size, position and market
     * code are handed to the adapter, and the product id and market code also go into every
     * request.
     */
    @Autowired
    long mProductId;
    @Autowired
    String mDefaultColor;
    @Autowired
    String mDefaultSize;
    @Autowired
    int mInChangeOrderPosition;
    @Autowired
    String mCityMarketCode;

    /**
     * This is the list handed to the adapter. bindResultList clears or extends it in place and
     * then notifies wrapperAdapter instead of building a new adapter.
     */
    private List<ProductSearchResult.Product> products = new ArrayList<>();
    /**
     * Handle of the latest request; reloadFirstPage cancels it before asking for a new first page.
     */
    private AsyncSubscription requestDisposable;
    private HeaderFooterAdapter wrapperAdapter;
    private LookingSameFilterBusiness filterBusiness;
    /**
     * Starts on SORT_TYPE_NEW, which the updateTabStates call in initData highlights before any
     * data arrives.
     */
    public int sortType = SORT_TYPE_NEW;
    /**
     * 1 means no direction, 2 ascending and 3 descending; only the price tab sets 2 or 3.
     */
    private int sortOrder = 1;
    /**
     * Counts clicks on the price tab since it was last selected from another tab.
     */
    private int priceClickCount = 0;
    /**
     * Next page to request, counted from 1; bindResultList advances it while more pages remain.
     */
    private int pageIndex = 1;


    @Override
    protected int initTitleBar() {
        mTitleBar.setLeftIconContent(R.drawable.m_user_login_close);
        mTitleBar.setCenterTextViewContent("同款商品");
        return 1;
    }

    /**
     * The source card and tabs stay hidden until the first successful response. The first request
     * runs last, after the adapter is attached, so its results have somewhere to go.
     */
    @Override
    protected void initData() {
        mSrcLayout.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
        updateTabStates();
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);
        mToTopView.setVisibility(View.GONE);
        // Jumps straight to the top without animation; the Sensors call records the click for
        // analytics.
        mToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ExchangeSameAdapter adapter = new ExchangeSameAdapter(
                this,
                products,
                mDefaultColor,
                mDefaultSize,
                mInChangeOrderPosition,
                mCityMarketCode,
                null,
                null,
                null,
                null
        );
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        if (mFilterMenuLayout.getContentView() != null) {
            // The filter business is created only here, so filterBusiness stays null when the menu
            // has no content view.
            filterBusiness = new LookingSameFilterBusiness(this, mFilterMenuLayout.getContentView(), 2);
            filterBusiness.setConfirmListener(new FilterConfirmListener());
            updateFilterIcon(filterBusiness.hasAnyChecked());
        }
        requestList(true);
    }

    /**
     * Requests with the current pageIndex, without resetting it, and takes the non-first-load
     * path. Results are therefore appended to the list and errors go to the list footer.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        requestList(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    /**
     * The back-to-top button appears once the list has scrolled at least one full screen height
     * (for example 1920 pixels on a 1920-pixel-tall screen) and hides again below that.
     */
    @Override
    public void onScrollChanged(RecyclerView view, int dx, int dy) {
        if (DensityUtils.getScrolledDistance(view) >= ScreenMetrics.screenHeight) {
            mToTopView.setVisibility(View.VISIBLE);
        } else {
            mToTopView.setVisibility(View.GONE);
        }
    }

    /**
     * Views are bound before ARouter injects the extras. initData reads both the bound views and
     * the injected extras, so it depends on this having run first.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_exchange_same);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initAfterPush() {
        overridePendingTransition(R.anim.lib_ui_activity_to_top_enter_anim, R.anim.lib_ui_activity_to_top_exit_anim);
    }

    @Override
    protected void onFinishing() {
        overridePendingTransition(R.anim.lib_ui_activity_to_bottom_enter_anim, R.anim.lib_ui_activity_to_bottom_exit_anim);
    }

    /**
     * Default, new and sale act only when the tab actually changes, and they reset sortOrder to 1.
     * Price reloads on every click and alternates direction.
     */
    @OnClick({R.id.rl_default, R.id.rl_new, R.id.rl_price, R.id.rl_sale, R.id.ll_filter})
    public void tabClick(View view) {
        switch (view.getId()) {
            case R.id.rl_default:
                if (sortType != SORT_TYPE_DEFAULT) {
                    sortType = SORT_TYPE_DEFAULT;
                    sortOrder = 1;
                    updateTabStates();
                    updatePriceIcon();
                    reloadFirstPage();
                    trackSortChange();
                }
                break;

            case R.id.rl_new:
                if (sortType != SORT_TYPE_NEW) {
                    sortType = SORT_TYPE_NEW;
                    sortOrder = 1;
                    updateTabStates();
                    updatePriceIcon();
                    reloadFirstPage();
                    trackSortChange();
                }
                break;

            case R.id.rl_price:
                // TAB_PRICE equals SORT_TYPE_PRICE, so this tests whether price is already the
                // active sort.
                if (sortType != TAB_PRICE) {
                    priceClickCount = 0;
                    sortType = SORT_TYPE_PRICE;
                    updateTabStates();
                }
                // priceClickCount is zeroed when arriving from another tab. The first click gives
                // 1 (odd, so ascending, sortOrder 2), the second gives 2 (even, so descending,
                // sortOrder 3), and the third is ascending again.
                if (++priceClickCount % 2 == 1) {
                    sortOrder = 2;
                } else {
                    sortOrder = 3;
                }
                updatePriceIcon();
                reloadFirstPage();
                trackSortChange();
                break;

            case R.id.rl_sale:
                if (sortType != TAB_SALE) {
                    sortType = TAB_SALE;
                    sortOrder = 1;
                    updateTabStates();
                    updatePriceIcon();
                    reloadFirstPage();
                    trackSortChange();
                }
                break;

            // Opening the panel does not reload; the list reloads only when the filter is
            // confirmed through FilterConfirmListener.
            case R.id.ll_filter:
                mFilterMenuLayout.open();
                break;
        }
    }

    /**
     * Runs when the filter panel is confirmed: it closes the panel, recolors the filter entry from
     * the new checked state and fetches page 1 again.
     */
    private class FilterConfirmListener implements LookingSameFilterBusiness.OnLookingSameConfirmListener {
        @Override
        public void onConfirm() {
            mFilterMenuLayout.close();
            updateFilterIcon(filterBusiness.hasAnyChecked());
            reloadFirstPage();
        }
    }

    /**
     * The icon and text turn red when any filter option is checked and grey otherwise.
     */
    private void updateFilterIcon(boolean hasAnyChecked) {
        if (hasAnyChecked) {
            mFilterIv.setImageResource(R.drawable.search_result_filter_red);
            mFilterTv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            mFilterIv.setImageResource(R.drawable.search_result_filter);
            mFilterTv.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Sort types 1 to 4 map to list indexes 0 to 3, and only the matching tab shows its indicator
     * and red text. For example, sortType 2 shows view_new and colors tv_new.
     */
    private void updateTabStates() {
        for (int i = 1; i <= 4; i++) {
            if (i == sortType) {
                mViewList.get(i - 1).setVisibility(View.VISIBLE);
                mTextViewList.get(i - 1).setTextColor(Color.parseColor("#F41A51"));
            } else {
                mViewList.get(i - 1).setVisibility(View.GONE);
                mTextViewList.get(i - 1).setTextColor(Color.parseColor("#333333"));
            }
        }
    }


    /**
     * Cancelling first keeps a slower earlier request from landing its results after the new
     * query. pageIndex must be reset before requestList because the request reads it.
     */
    private void reloadFirstPage() {
        if (requestDisposable != null) {
            requestDisposable.cancel();
        }
        pageIndex = 1;
        requestList(true);
    }


    /**
     * isFirstLoad decides where feedback goes. True sends errors and loading to the full-screen
     * state view and replaces the list; false reports errors in the list footer and appends
     * results. The request carries the current sort, order, pageIndex, PAGE_SIZE, market code and
     * the filter's checked state.
     */
    private void requestList(boolean isFirstLoad) {
        String sort = getSortParam();
        String order = getSortOrderParam();
        requestDisposable = new LookingSamePresenter(this,
                new ResultCallback<LookingSameEntity>() {
                    @Override
                    public void onError(ApiError2 apiError) {
                        if (isFirstLoad) {
                            // this error code gets the network error view
                            if (apiError.getErrorCode() == -50005) {
                                mVVICStateView.showNetworkError(new RetryClickListener());
                            } else {
                                mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                            }
                        } else {
                            mPullToRefreshRecyclerView.setLoadException(apiError.getErrorMsg());
                        }
                    }

                    // The source card and tabs are shown on any success, even when the result is
                    // null, in which case the list and card stay untouched.
                    @Override
                    public void onSuccess(LookingSameEntity result) {
                        mSrcLayout.setVisibility(View.VISIBLE);
                        mTabLayout.setVisibility(View.VISIBLE);
                        if (result != null) {
                            bindSourceItem(result.item);
                            bindResultList(isFirstLoad, result.samestyles);
                        }
                    }
                },
                new LoadingListener() {

                    @Override
                    public void showLoading() {
                        if (isFirstLoad) {
                            mVVICStateView.hideLoading();
                        }
                    }

                    @Override
                    public void hideLoading() {
                        if (isFirstLoad) {
                            mVVICStateView.showLoading();
                            mVVICStateView.hideNetworkError();
                            mVVICStateView.hideLoadFailureView();
                            mVVICStateView.hideEmptyView();
                        }
                    }
                }
        ).queryLookingSame(mProductId, sort, order, 2, pageIndex, PAGE_SIZE, 1, mCityMarketCode, filterBusiness.isBsChecked());
    }

    /**
     * Maps sortType to the request's sort key; any value outside 1 to 4 leaves the key null.
     */
    private String getSortParam() {
        String sort = null;
        switch (sortType) {
            case SORT_TYPE_DEFAULT:
                sort = "default";
                break;
            case SORT_TYPE_NEW:
                sort = "up_time";
                break;
            case SORT_TYPE_PRICE:
                sort = "price";
                break;
            case TAB_SALE:
                sort = "hot";
                break;
        }
        return sort;
    }

    /**
     * Default sort sends a null order, and new and sale always send descending. Price sends
     * ascending only when sortOrder is 2, so sortOrder 1 or 3 both give descending.
     */
    private String getSortOrderParam() {
        String order = null;
        switch (sortType) {
            case SORT_TYPE_NEW:
            case TAB_SALE:
                order = "desc";
                break;
            case SORT_TYPE_PRICE:
                if (sortOrder == 2) {
                    order = "asc";
                } else {
                    order = "desc";
                }
                break;
        }
        return order;
    }

    /**
     * A null product leaves the card as it was. Without an image URL, the placeholder is shown
     * instead of loading an image.
     */
    private void bindSourceItem(ProductSearchResult.Product product) {
        if (product != null) {
            mSrcTitleTv.setText(product.title);
            mSrcShopNameTv.setText(product.shop_name);
            mSrcPriceTv.setText(product.discount_price);
            if (!TextUtils.isEmpty(product.index_img_url)) {
                String url = DensityUtils.getImageUrl(product.item_type, product.index_img_url);
                ImageLoader.getInstance().loadUrl(this, url).into(mSrcIv);
            } else {
                mSrcIv.setImageResource(R.drawable.lib_common_image_placeholder);
            }
        }
    }

    /**
     * A non-empty page enables scroll loading and advances pageIndex while pages remain. With
     * pageIndex 1 and pageCount 3, it becomes 2 and loading stays enabled. With pageIndex 3 and
     * pageCount 3, it stays 3, the footer gets the no-more text and finishLoad receives false as
     * its first argument.
     */
    private void bindResultList(boolean isFirstLoad, ProductSearchResult searchResult) {
        List<ProductSearchResult.Product> productList = searchResult.recordList;
        if (productList != null && productList.size() > 0) {
            int load;
            mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
            load = pageIndex;
            if (load < searchResult.pageCount) {
                pageIndex = load + 1;
                mPullToRefreshRecyclerView.finishLoad(true, true);
            } else {
                setNoMoreText();
                mPullToRefreshRecyclerView.finishLoad(false, true);
            }
            // A first load replaces the list and jumps to the top. A later page is appended and
            // only the new range is announced: for example, 12 existing plus 12 new items notifies
            // inserts at positions 12 to 23.
            if (isFirstLoad) {
                products.clear();
                products.addAll(productList);

                wrapperAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            } else {
                int count = products.size();
                products.addAll(productList);
                wrapperAdapter.notifyItemRangeInserted(count, productList.size());
            }
        } else {
            // An empty or missing record list, on the first or a later load, shows the empty state
            // with the no-data text.
            mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                @Override
                public void onEmptyViewShown(View view) {
                    ((TextView) view.findViewById(R.id.tv_empty)).setText(getString(R.string.looking_same_no_data));
                }
            });
        }
    }

    /**
     * The cast expects the pull-to-refresh footer to be a PullScrollLoadFooterLayout; a null
     * footer is simply skipped.
     */
    private void setNoMoreText() {
        PullScrollLoadFooterLayout footerLayout = (PullScrollLoadFooterLayout) mPullToRefreshRecyclerView.footerLayout;
        if (footerLayout != null) footerLayout.setNoMoreDataText("找更多同款请到电脑上操作");
    }

    /**
     * Any sortOrder other than 1 or 2 shows the descending icon.
     */
    private void updatePriceIcon() {
        if (sortOrder == 1) {
            mPriceIv.setImageResource(R.drawable.ic_sort_type_default);
        } else if (sortOrder == 2) {
            mPriceIv.setImageResource(R.drawable.ic_sort_type_asc);
        } else {
            mPriceIv.setImageResource(R.drawable.ic_sort_type_desc);
        }
    }

    /**
     * Sends the new sort choice as an analytics event; any sortType other than 1 to 3 is reported
     * as sale.
     */
    private void trackSortChange() {
        if (sortType == 1) {
            AnalyticsUtils.onEvent(this, "samestyle_sort", "sort", "default");
        } else if (sortType == 2) {
            AnalyticsUtils.onEvent(this, "samestyle_sort", "sort", "new");
        } else if (sortType == 3) {
            AnalyticsUtils.onEvent(this, "samestyle_sort", "sort", "price");
        } else {
            AnalyticsUtils.onEvent(this, "samestyle_sort", "sort", "sale");
        }
    }

    /**
     * Retry refetches from page 1 through the first-load path only when a network connection is
     * reported. Otherwise it shows a toast and leaves the error view in place.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkConnected(ExchangeSameActivity.this)) {
                pageIndex = 1;
                requestList(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
