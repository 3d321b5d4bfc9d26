/*
 * Shows the results of a search by image: the source picture, a grid of matching items, four sort
 * tabs, a market and origin filter, and a row of category tabs built from the detection results
 * the server returns. initData loads the picture, sets up the grid and filter, and runs the first
 * search. After that, each sort, filter or category change goes through resetSearch, which cancels
 * the running request, reports exposure of the current list and searches again. The picture URL
 * arrives through a static field set by start. The picture's pixel size, captured when it loads,
 * scales the detection boxes into crop URLs. Grid scrolling drives a back-to-top button and an
 * animated hide and show of the title bar.
 */
package com.draletia.vvic.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bi.BiPage;
import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.ImageRequestBuilder;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.IntroPageDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ImgSearchResultAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.CityFilterBusiness;
import com.draletia.vvic.entity.CityListEntity;
import com.draletia.vvic.entity.ImgSearchResultEntity;
import com.draletia.vvic.mvp.presenter.CityListPresenter;
import com.draletia.vvic.mvp.presenter.ImgSearchPresenter;
import com.draletia.vvic.ui.view.ImgSearchTabLayout;
import decoration.ItemClickListener;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图搜结果页
 */
@Deprecated
@BiPage(biPageName = "tusou_search")
public class ImgSearchResultActivity extends AppModuleActivity implements
        PullToRefreshGridView.OnScrollChangeListener {
    /**
     * Assigned by the generated binder during initView; all bound fields are null before
     * ButterKnife.bind runs.
     */
    @Bind(R.id.iv_src) ImageView mSrcIv;
    @Bind(R.id.rv_pull_refresh) PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;
    @Bind(R.id.iv_switch) ImageView mSwitchIv;
    @Bind(R.id.iv_price) ImageView mPriceIv;
    @Bind(R.id.list_to_top) View mToTopView;
    @Bind(R.id.layout_filter_menu) FilterMenuLayout mFilterMenuLayout;
    @Bind(R.id.iv_filter) ImageView mFilterIv;
    @Bind(R.id.tv_filter) TextView mFilterTv;
    @Bind(R.id.ll_tab_container) LinearLayout mTabContainerLayout;
    @Bind(R.id.hsv_tab) HorizontalScrollView mTabHorizontalScrollView;
    @Bind(R.id.title_bar) TitleBar mTitleBar;
    /**
     * Ordered default, new, price, sale so that entry sortType - 1 is the active tab's underline.
     */
    @Bind({R.id.view_default, R.id.view_new, R.id.view_price, R.id.view_sale})
    List<View> mViewList;
    @Bind({R.id.tv_default, R.id.tv_new, R.id.tv_price, R.id.tv_sale})
    List<TextView> mTextViewList;

    private Bitmap cachedBitmap; // 导入的图片
    private GridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * 当前sort_type 1:综合 2:按日期 3:按价格 4:按人气
     * */
    public int sortType = SORT_DEFAULT;
    /**
     * Sort codes sent (mapped by getSortParam) to the search; they double as 1-based positions in
     * the two tab lists.
     */
    public static final int SORT_DEFAULT = 1, SORT_NEW = 2, SORT_PRICE = 3, SORT_SALE = 4;
    // 价格排序
    private int priceOrder = 1; // 1 综合 2: 升序 3：降序
    /**
     * Price direction codes; PRICE_ORDER_DEFAULT is set whenever a non-price sort is chosen.
     */
    public static final int PRICE_ORDER_DEFAULT = 1, PRICE_ORDER_ASC = 2, PRICE_ORDER_DESC = 3;
    /**
     * Its parity picks the price direction: odd means ascending and even means descending. It
     * resets to 0 each time the price tab becomes active, so the first tap is always ascending.
     */
    private int priceClickCount = 0; // 价格标签点击次数
    private HeaderFooterAdapter wrapperAdapter;

    private CityFilterBusiness cityFilterBusiness;
    private List<CityListEntity.City> cityList;
    private String currentMarket; // 当前分市场
    private String defaultMarket; // 默认分市场
    private int madeInVvic;
    private int imageWidth, imageHeight; // 原图宽高

    /**
     * Shared with the adapter for the life of the page: results are cleared and refilled into this
     * same list instance, never replaced, so the adapter keeps reading it.
     */
    private List<ImgSearchResultEntity.Item> itemList = new ArrayList<>();
    /**
     * Detection results from the first full-image search; category tab n (n ≥ 1) reads entry n -
     * 1.
     */
    private List<ImgSearchResultEntity.Label> labelList; // 类目信息列表
    /**
     * 0 is the all tab and searches the whole picture; n ≥ 1 selects labelList entry n - 1 and
     * searches its cropped regions.
     */
    private int labelIndex = 0; // 当前点击类别
    /**
     * Handle of the search in flight, kept so resetSearch can cancel it before starting the next
     * one.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription subscription;

    /**
     * Static because start sets it before the activity exists; a later start call replaces it for
     * any instance that reads it afterwards.
     */
    private static String imageUrl; // 原图地址

    /**
     * titleBarShown is the state the bar is moving to; titleBarAnimationIdle blocks a second slide
     * until the current animation ends.
     */
    private boolean titleBarShown = true, titleBarAnimationIdle = true;
    /**
     * Set only from results of the all tab, so a category search does not change the count
     * reported in getMinerixParams.
     */
    private int itemCount; // item数量 用于统计收集打点

    private Dialog introDialog; // 介绍弹窗

    /**
     * Runs after initView has bound the views, so the bound fields are usable here; the first
     * search is started at the end of this method, after the adapter and filter it relies on
     * exist.
     */
    @Override
    protected void initData() {
        // Kept separately from currentMarket so the filter icon can turn red whenever the chosen
        // market differs from this starting one.
        defaultMarket = MarketSettings.getMarketCode();
        currentMarket = defaultMarket;
        loadImage(); // 加载图片
        recyclerView = mPullToRefreshGridView.getRefreshableView();// 获取GridView中真实的View
        mPullToRefreshGridView.setOnScrollChangeListener(this);
        mToTopView.setVisibility(View.GONE);// 回到顶部的view
        // The back-to-top tap restores a hidden title bar at once (top margin 0, no animation)
        // before jumping to the first item, so the bar is visible again at the top of the list.
        mToTopView.setOnClickListener(view -> {
            // 如果标题栏不展示，拉回展示
            if (!titleBarShown) {
                titleBarShown = true;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
                layoutParams.topMargin = 0;
                mTitleBar.setLayoutParams(layoutParams);
            }
            recyclerView.scrollToPosition(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The grid's own manager is cast to GridLayoutManager so the list/grid switch can change
        // its span count later.
        layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        ImgSearchResultAdapter adapter = new ImgSearchResultAdapter(this, itemList, layoutManager);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Position indexes itemList directly, so the adapter's positions must match the
                // list without header offsets.
                ImgSearchResultEntity.Item item = itemList.get(position);
                // Items without an id do not open a detail page and are not tracked, but the
                // click-area event below is still sent.
                if (!TextUtils.isEmpty(item.id)) {
                    ProductDetailActivity.start(ImgSearchResultActivity.this, item.id);
                    MinerixTracking.trackExposureWithIndex(ImgSearchResultActivity.this, "item", imageUrl + "_" + item.id, IndexUtils.makeIndexPair(position));
                }
                // Position 0 is reported as the first item and every other position as a plain
                // item.
                if (position < 1)
                    AnalyticsUtils.onEvent(ImgSearchResultActivity.this, "img_search", "click_area", "firstitem");
                else
                    AnalyticsUtils.onEvent(ImgSearchResultActivity.this, "img_search", "click_area", "item");
            }
        });

        cityFilterBusiness = new CityFilterBusiness(this, mFilterMenuLayout.getContentView());
        cityFilterBusiness.setListener(new FilterConfirmListener());
        // At start only the theft filter decides the icon colour, because market and origin are
        // still at their defaults.
        updateFilterColor(cityFilterBusiness.theftFilter != 0);

        requestSearchResults();

        // 添加打点统计
        MinerixTracking.trackClick(this, "quality", null);
        AnalyticsUtils.onEvent(this, "img_search", "sort", "default");
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("图搜");
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> map = new HashMap<>();
        map.put("id", imageUrl + "_" + itemCount);
        return map;
    }

    // 统计收集打点用 排序
    private void trackSortEvent() {
        // Any sortType other than 1, 2 or 3 is reported as "sale".
        if (sortType == SORT_DEFAULT) {
            AnalyticsUtils.onEvent(this, "img_search", "sort", "default");
        } else if (sortType == SORT_NEW) {
            AnalyticsUtils.onEvent(this, "img_search", "sort", "new");
        } else if (sortType == SORT_PRICE) {
            AnalyticsUtils.onEvent(this, "img_search", "sort", "price");
        } else {
            AnalyticsUtils.onEvent(this, "img_search", "sort", "sale");
        }
    }

    /**
     * Shows one of four intro pages by layout id; each "next" tap closes the current page and
     * opens the following one. A tap on the fourth page, or the close button on the first, stores
     * the flag that stops requestSearchResults from starting the intro again.
     */
    private void showIntroDialog(final int step, boolean isDirectShow) {
        // An already showing dialog is reused rather than stacked; the listeners below are then
        // wired onto it again.
        if (introDialog == null || !introDialog.isShowing()) {
            introDialog = new IntroPageDialog().showIntroPage(this, step, isDirectShow);
        }
        TextView nextTv = introDialog.findViewById(R.id.tv_next);
        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closing first nulls introDialog, so the recursive call below builds a new dialog
                // for the next step instead of reusing this one.
                closeIntroDialog();
                switch (step) {
                    case R.layout.img_search_introduce1_layout:
                        showIntroDialog(R.layout.img_search_introduce2_layout, true);
                        MinerixTracking.trackClick(ImgSearchResultActivity.this, "viewNewVistorHelp", null);
                        break;
                    case R.layout.img_search_introduce2_layout:
                        showIntroDialog(R.layout.img_search_introduce3_layout, true);
                        break;
                    case R.layout.img_search_introduce3_layout:
                        showIntroDialog(R.layout.img_search_introduce4_layout, true);
                        break;
                    case R.layout.img_search_introduce4_layout:
                        // Only reaching the end of the fourth page marks the intro as seen;
                        // leaving through the back key or outside taps does not.
                        SharedPrefs.putBoolean2("com.draletia.vvic.img.search.introduce.flag", true);
                        break;
                    default:
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 手动关闭按钮事件
        if (step == R.layout.img_search_introduce1_layout) {
            // Only the first page has its close button wired, which skips the whole sequence.
            ImageView closeIv = introDialog.findViewById(R.id.iv_close);
            closeIv.setOnClickListener(v -> {
                // 全部跳过，不再打开
                SharedPrefs.putBoolean2("com.draletia.vvic.img.search.introduce.flag", true);
                closeIntroDialog();
                MinerixTracking.trackClick(this, "closeNewVistorHelp", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * 加载图片
     */
    private void loadImage() {
        // The same request is used twice: first into a custom target to read the decoded pixel
        // size, then into mSrcIv for display. The size therefore exists only after this callback,
        // and getCropUrl uses the full URL until it arrives.
        ImageRequestBuilder imageRequestBuilder = ImageLoader.getInstance()
                .loadUrlWithPlaceholders(this, imageUrl, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp);
        imageRequestBuilder.intoTarget(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // These dimensions scale the fractional detection boxes in getCropUrl.
                imageHeight = resource.getHeight();
                imageWidth = resource.getWidth();
                imageRequestBuilder.into(mSrcIv);
            }
        });
    }

    /**
     * 搜索结果
     */
    private void requestSearchResults() {
        // The sort, order and crop URL are read once here, so a state change made while a request
        // is running takes effect only on the next search.
        String sort_type = getSortParam(); // 排序方式
        String order = getOrderParam(); // 排序方向
        String crop_url = getCropUrl(); // 裁剪url

        // The presenter's subscription is stored so resetSearch can cancel it. The arguments after
        // crop_url are the market, whether the all tab is active, the origin mode and the theft
        // filter value.
        subscription = new ImgSearchPresenter(this, new ResultCallback<ImgSearchResultEntity>() {
            @Override
            public void onSuccess(ImgSearchResultEntity data) {
                if (data != null) {
                    List<ImgSearchResultEntity.Item> tempList = data.itemList;
                    if (tempList != null && tempList.size() > 0) {
                        // The tab row and item count come only from the full-image search, so
                        // picking a category keeps the tabs built from the full picture.
                        if (labelIndex == 0) {
                            itemCount = tempList.size();
                            labelList = data.mlDetectionResults;
                            refreshTabsView();
                        }
                        // Re-enables scroll loading and reports the load as finished before the
                        // new rows are shown.
                        mPullToRefreshGridView.setScrollLoadEnabled(true);
                        mPullToRefreshGridView.onLoadFinished(false, true);
                        // The list is replaced in place and the view jumps to the top, so a sort
                        // or tab change never keeps the old scroll position.
                        itemList.clear();
                        itemList.addAll(tempList);
                        wrapperAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    } else {
                        // A null or empty item list shows the empty view with this page's own hint
                        // text; a null response changes nothing on screen.
                        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View emptyView) {
                                showEmptyHint(emptyView);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // This one error code selects the network-error view and any other code the
                // generic failure view; both retry through RetryListener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }
        }, new LoadingListener() {
            // When the presenter calls showLoading, the state view's spinner is hidden, and the
            // first intro page opens if the stored intro flag is not yet set.
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
                if (!SharedPrefs.getBoolean4("com.draletia.vvic.img.search.introduce.flag")) {
                    showIntroDialog(R.layout.img_search_introduce1_layout, false);
                }
            }

            // When the presenter calls hideLoading, the state view's spinner is shown and its
            // error, failure and empty views are cleared.
            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        }).searchImages(sort_type, order, currentMarket, crop_url,
                labelIndex == 0,
                madeInVvic,
                cityFilterBusiness.theftFilter);
    }

    /**
     * Fills the filter panel with the cached markets and the current market and origin choice,
     * then opens the menu; cityList must be non-empty before this runs.
     */
    private void applyCityFilter() {
        cityFilterBusiness.updateCities(cityList, currentMarket, madeInVvic);
        mFilterMenuLayout.open();
    }

    /**
     * 获取分市场列表
     */
    private void requestCityList() {
        // Fetches the market list once; a non-empty result is cached in cityList, so later filter
        // taps open the menu without a network call.
        new CityListPresenter(this, new ResultCallback<CityListEntity>() {
            @Override
            public void onSuccess(CityListEntity data) {
                cityList = data.cityList;
                // An empty or null list shows a message instead of opening an empty filter menu.
                if (cityList != null && cityList.size() > 0) {
                    applyCityFilter();
                } else {
                    ToastUtils.showToast("没有可选择的分市场");
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showToast(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // The presenter's showLoading call runs onDataReady and its hideLoading call shows
                // the loading dialog.
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ImgSearchResultActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadCityList();
    }

    /**
     * Nulls the field after dismissing, so the next showIntroDialog call creates a fresh dialog.
     */
    private void closeIntroDialog() {
        if (introDialog != null && introDialog.isShowing()) {
            introDialog.dismiss();
            introDialog = null;
        }
    }

    /**
     * Slides the title bar by animating its top margin from -from × height to -to × height over
     * 200 ms. For a 48 px bar, 0 → 1 moves the margin from 0 to -48, fully above the screen, and 1
     * → 0 brings it back.
     */
    private void animateTitleBar(float from, float to) {
        final int titleBarHeight = (int) getResources().getDimension(R.dimen.lib_ui_title_bar_height);
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
                layoutParams.topMargin = -(int) (titleBarHeight * value);
                mTitleBar.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end callback clears the busy flag, so onScrolled2 starts no new slide
                // while one runs.
                titleBarAnimationIdle = true;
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
     * Maps sortType to the search's sort value; an unknown type yields null.
     */
    private String getSortParam() {
        String sort_param = null;
        switch (sortType) {
            case SORT_DEFAULT:
                sort_param = "default";
                break;
            case SORT_NEW:
                sort_param = "up_time";
                break;
            case SORT_PRICE:
                sort_param = "price";
                break;
            case SORT_SALE:
                sort_param = "hot";
                break;
            default:
                break;
        }
        return sort_param;
    }

    /**
     * 返回裁剪后的图片url
     */
    private String getCropUrl() {
        // The all tab (index 0) always searches the full picture.
        if (labelIndex <= 0) {
            return imageUrl;
        }
        // 如果当前图片的宽高未获取到就使用原图
        if (imageWidth == 0 || imageHeight == 0) {
            return imageUrl;
        }
        // Category tab n reads labelList entry n - 1, matching the tags set in refreshTabsView.
        List<ImgSearchResultEntity.LabelInfo> detectionList =
                labelList.get(labelIndex - 1).detectionList;

        if (detectionList == null || detectionList.size() == 0) {
            return imageUrl;
        }

        // Each fractional box becomes a pixel crop of the source URL. For an 800×600 picture, a
        // box at x 0.25, y 0.1 with width 0.5 and height 0.4 yields crop x_200, y_60, w_400,
        // h_240. The box values are strings, so a non-numeric one makes parseDouble throw
        // NumberFormatException.
        StringBuilder url = new StringBuilder();
        for (ImgSearchResultEntity.LabelInfo item : detectionList) {
            int width = (int) (imageWidth * Double.parseDouble(item.width));
            int height = (int) (imageHeight * Double.parseDouble(item.higth));
            int x = (int) (imageWidth * Double.parseDouble(item.x));
            int y = (int) (imageHeight * Double.parseDouble(item.y));

            url.append(imageUrl + "?x-oss-process=image" +
                    "/crop,x_" + x + ",y_" + y + ",w_" + width + ",h_" + height);
            url.append("!@#vvic!@#");
        }
        // Every URL is followed by the separator, so the trailing one is cut: three boxes give
        // three URLs joined by two separators.
        if (url.toString().endsWith("!@#vvic!@#")) {
            int length = url.length();
            url.delete(length - "!@#vvic!@#".length(), length);
        }
        return url.toString();
    }

    /**
     * 升序降序
     */
    private String getOrderParam() {
        // The default sort sends no order (null); new and sale are always descending; price is
        // ascending only for PRICE_ORDER_ASC and descending otherwise.
        String order = null;
        switch (sortType) {
            case SORT_NEW:
            case SORT_SALE:
                order = "desc";
                break;
            case SORT_PRICE:
                if (priceOrder == PRICE_ORDER_ASC) {
                    order = "asc";
                } else {
                    order = "desc";
                }
                break;
            default:
                break;
        }
        return order;
    }

    /**
     * 重置搜索接口列表
     */
    private void resetSearch() {
        // The running request is cancelled first so its late result cannot overwrite the new
        // search. Exposure is reported while itemList still holds the results being replaced.
        if (subscription != null) {
            subscription.cancel();
        }
        ListExposureReporter.reportListExposure(this, itemList, wrapperAdapter, "item",
                "id", null, null);
        requestSearchResults();
    }

    // 滚动tab
    private void scrollTabIntoView(int labelIndex) {
        // Centres the chosen tab in the scroll view. Child index equals labelIndex because the all
        // tab is added first. For a 1080 px wide view and a 200 px tab at left 900: offset = 440,
        // target x = 460. smoothScrollTo clamps x to the scrollable range.
        ImgSearchTabLayout tabLayout = (ImgSearchTabLayout) mTabContainerLayout.getChildAt(labelIndex);
        int hsvW = mTabHorizontalScrollView.getWidth();
        int offset = (hsvW - tabLayout.getWidth()) / 2;
        int x = tabLayout.getLeft() - offset;
        mTabHorizontalScrollView.smoothScrollTo(x, 0);
    }

    private void showEmptyHint(View emptyView) {
        TextView firstTv = emptyView.findViewById(R.id.tv_first_title);
        TextView secondTv = emptyView.findViewById(R.id.tv_second_title);
        firstTv.setText("没有找到相似的图片，");
        secondTv.setText("可能没有档口生产该商品。");
    }

    /**
     * 创建一个滑动选项卡
     */
    private void refreshTabsView() {
        // Rebuilt only after a full-image search, when labelIndex is 0, which is why the all tab
        // starts selected. Tags are 0 for all and i + 1 for label i, and TabClickListener parses
        // them back.
        mTabContainerLayout.removeAllViews();
        if (labelList != null) {
            // 全部
            ImgSearchTabLayout defaultTab = new ImgSearchTabLayout(this);
            defaultTab.setTabText("全部");
            defaultTab.setTabState(true);
            defaultTab.setTag(0);
            defaultTab.setOnClickListener(new TabClickListener());
            mTabContainerLayout.addView(defaultTab);

            for (int i = 0; i < labelList.size(); ++i) {
                ImgSearchResultEntity.Label item = labelList.get(i);
                ImgSearchTabLayout tabLayout = new ImgSearchTabLayout(this);
                tabLayout.setTabText(item.type);
                tabLayout.setTabState(false);
                tabLayout.setTag(i + 1);
                tabLayout.setOnClickListener(new TabClickListener());
                mTabContainerLayout.addView(tabLayout);
            }
        }
    }

    /**
     * 筛选图标颜色，有筛选时为红色
     */
    private void updateFilterColor(boolean filtered) {
        // Red icon and text mark an active filter; otherwise the default gray is used.
        if (filtered) {
            mFilterIv.setImageResource(R.drawable.search_result_filter_red);
            mFilterTv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            mFilterIv.setImageResource(R.drawable.search_result_filter);
            mFilterTv.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Marks only the child whose position equals labelIndex as selected.
     */
    private void updateTabStateView() {
        int childCount = mTabContainerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImgSearchTabLayout child = (ImgSearchTabLayout) mTabContainerLayout.getChildAt(i);
            child.setTabState(i == labelIndex);
        }
    }

    /**
     * Loops 1 to 4 to match the sort codes; the active tab gets its underline and red label, the
     * others are hidden and gray.
     */
    private void updateSortTabs() {
        int textColorRed = Color.parseColor("#F41A51");
        int textColorGray = Color.parseColor("#333333");
        for (int i = 1; i <= 4; i++) {
            if (i == sortType) {
                mViewList.get(i - 1).setVisibility(View.VISIBLE);
                mTextViewList.get(i - 1).setTextColor(textColorRed);
            } else {
                mViewList.get(i - 1).setVisibility(View.GONE);
                mTextViewList.get(i - 1).setTextColor(textColorGray);
            }
        }
    }

    /**
     * Any value other than default or ascending shows the descending icon.
     */
    private void updatePriceIcon() {
        if (priceOrder == PRICE_ORDER_DEFAULT) {
            mPriceIv.setImageResource(R.drawable.ic_sort_type_default);
        } else if (priceOrder == PRICE_ORDER_ASC) {
            mPriceIv.setImageResource(R.drawable.ic_sort_type_asc);
        } else {
            mPriceIv.setImageResource(R.drawable.ic_sort_type_desc);
        }
    }

    @Override
    public void onScrolled2(RecyclerView recyclerView, int dx, int dy) {
        // Estimates the scrolled distance in pixels as full rows above the first visible item
        // times its height, plus the part of it above the top. With span 2, first position 10,
        // item height 300 and top -50, that is 5 × 300 + 50 = 1550. The estimate assumes every row
        // is as tall as that item.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View item = layoutManager.findViewByPosition(firstPosition);
        if (item != null) {
            int itemHeight = item.getHeight();
            int firstHeight = firstPosition / layoutManager.getSpanCount() * itemHeight - item.getTop();

            // 显示回到顶部按钮
            mToTopView.setVisibility(firstHeight >= ScreenMetrics.toTopThreshold ? View.VISIBLE : View.GONE);

            // State 2 is RecyclerView's settling state, so the title bar moves only during a
            // fling, not while a finger drags.
            if (recyclerView.getScrollState() == 2) {
                // 向上滚动时显示标题栏
                if (dy <= -10) {
                    if (!titleBarShown && titleBarAnimationIdle) {
                        titleBarShown = true;
                        titleBarAnimationIdle = false;
                        animateTitleBar(1.0f, 0.0f);
                    }
                } else if (dy > 0) {// 向下滚动超过阈值时隐藏标题栏
                    // A downward fling hides the bar only once more than 180 dp has scrolled past,
                    // and only when it is shown and no slide is running.
                    if (firstHeight > DensityUtils.dp2px(this, 180f) && titleBarShown && titleBarAnimationIdle) {
                        titleBarShown = false;
                        titleBarAnimationIdle = false;
                        animateTitleBar(0.0f, 1.0f);
                    }
                }
            }
        }
    }

    // ------------------------------ android callback ------------------------------
    @Override
    protected void initView() {
        // The layout must be set before binding, because the binder looks up every view in it.
        setContentView(R.layout.activity_img_search_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Reports exposure of the final list before the activity is torn down.
        ListExposureReporter.reportListExposure(this, itemList, wrapperAdapter, "item",
                "id", null, null);
        // 回收图片
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
            System.gc();
        }
        super.onDestroy();
    }
    // ------------------------------ android callback ------------------------------

    @OnClick({R.id.iv_switch, R.id.ll_filter, R.id.rl_default, R.id.rl_new, R.id.rl_price, R.id.rl_sale})
    public void tabClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch: // 切换列表
                // Toggles between one and two columns. The icon shows the layout the next tap
                // switches to.
                if (layoutManager.getSpanCount() == 1) {
                    layoutManager.setSpanCount(2);
                    mSwitchIv.setImageResource(R.drawable.search_result_to_list);
                    MinerixTracking.trackClick(this, "transtyle", "1");
                } else {
                    layoutManager.setSpanCount(1);
                    mSwitchIv.setImageResource(R.drawable.search_result_to_grid);
                    MinerixTracking.trackClick(this, "transtyle", "0");
                }
                // A full rebind is needed so each item redraws for the new column count.
                wrapperAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_filter: // 筛选
                // A cached market list opens the menu directly; otherwise it is fetched first.
                if (cityList != null && cityList.size() > 0) {
                    applyCityFilter();
                } else {
                    requestCityList();
                }
                MinerixTracking.trackClick(this, "screen", null);
                break;
            case R.id.rl_default: // 默认
                // Re-tapping the active sort tab does nothing. Switching resets the price
                // direction so the price icon returns to neutral.
                if (sortType != SORT_DEFAULT) {
                    sortType = SORT_DEFAULT;
                    priceOrder = PRICE_ORDER_DEFAULT; // 重置状态
                    updateSortTabs();
                    updatePriceIcon();
                    resetSearch();

                    // 搜索打点统计
                    MinerixTracking.trackClick(this, "quality", null);
                    trackSortEvent();
                }
                break;
            case R.id.rl_new: // 最新
                if (sortType != SORT_NEW) {
                    sortType = SORT_NEW;
                    priceOrder = PRICE_ORDER_DEFAULT; // 重置状态
                    updateSortTabs();
                    updatePriceIcon();
                    resetSearch();

                    // 搜索打点统计
                    MinerixTracking.trackClick(this, "up_time", null);
                    trackSortEvent();
                }
                break;
            case R.id.rl_price: // 价格
                // Unlike the other tabs, price searches on every tap and alternates direction.
                // From another sort the taps give ascending, descending, ascending, because the
                // count restarts at 0.
                if (sortType != SORT_PRICE) {
                    priceClickCount = 0; // 重置点击次数
                    sortType = SORT_PRICE;
                    updateSortTabs();
                }
                priceClickCount++;
                if (priceClickCount % 2 == 1) {
                    priceOrder = PRICE_ORDER_ASC;
                } else {
                    priceOrder = PRICE_ORDER_DESC;
                }

                updatePriceIcon();
                resetSearch();

                // 搜索打点统计
                String priceOrderText = priceOrder == PRICE_ORDER_ASC ? "升序" : "降序";
                MinerixTracking.trackClick(this, "priceSort", priceOrderText);
                trackSortEvent();
                break;
            case R.id.rl_sale: // 人气
                if (sortType != SORT_SALE) {
                    sortType = SORT_SALE;
                    priceOrder = PRICE_ORDER_DEFAULT; // 重置状态
                    updateSortTabs();
                    updatePriceIcon();
                    resetSearch();

                    // 搜索打点统计
                    MinerixTracking.trackClick(this, "saleSort", null);
                    trackSortEvent();
                }
                break;
            default:
                break;
        }
    }

    // ------------------------------ inner class ------------------------------
    private class FilterConfirmListener implements CityFilterBusiness.CityFilterListener {

        @Override
        public void onConfirm(String marketCode, int creationMode) {
            mFilterMenuLayout.close();

            currentMarket = marketCode;
            madeInVvic = creationMode;
            // 如果当前选中的分市场和产地不是默认的，图标就改为红色
            updateFilterColor(creationMode == 1 ||
                    cityFilterBusiness.theftFilter != 0 ||
                    !currentMarket.equals(defaultMarket));

            resetSearch();

            // 搜索打点统计
            MinerixTracking.trackClick(ImgSearchResultActivity.this, "market", defaultMarket + "_" + marketCode);
            MinerixTracking.trackClick(ImgSearchResultActivity.this, "madeInVvic", String.valueOf(creationMode));
        }
    }

    private class TabClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The tag holds the tab's index set in refreshTabsView. Tapping the already selected
            // tab changes nothing.
            int index = Integer.parseInt(view.getTag().toString());
            if (index != labelIndex) {
                labelIndex = index;
                updateTabStateView();
                scrollTabIntoView(index);
                resetSearch();

                // 搜索打点统计
                String labelText = labelIndex == 0 ? null : labelList.get(labelIndex - 1).type;
                MinerixTracking.trackClick(ImgSearchResultActivity.this, "clickLable", labelText);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Without a network connection the retry shows a message and keeps the current error
            // view instead of searching.
            if (!NetworkUtils.isNetworkConnected(ImgSearchResultActivity.this)) {
                ToastUtils.showToast("网络异常，请稍后重试！");
                return;
            }
            requestSearchResults();
        }
    }
    // ------------------------------ inner class ------------------------------

    public static void start(Context context, String imageUrl) {
        // The URL travels in a static field, not in the intent, so it must be set before the
        // activity starts.
        ImgSearchResultActivity.imageUrl = imageUrl;
        Intent intent = new Intent(context, ImgSearchResultActivity.class);
        context.startActivity(intent);
    }
}
