/*
 * Shows image-search results for the picture named in the launch intent. initData reads the image
 * URL and local path, records the source bitmap's size, wires the grid and its header/footer
 * wrapper, and starts the first search. Each search goes through loadSearchResult, which reads the
 * current sort, city filter, label tab and crop state. On success it rebuilds displayItems from
 * the main, hot-sale and similar-style lists. Sort bars, label tabs, the filter menu, the crop
 * frame and the reset button each change one piece of that state and reload. Scroll callbacks keep
 * the same-type tabs and the back-to-top button in step with the list.
 */
package com.draletia.vvic.activity.imgsearch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.ImageRequestBuilder;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.imgcrop.CropFrameLayout;
import com.lorlavik.lib.ui.imgcrop.CropImageView3;
import com.lorlavik.lib.ui.imgcrop.CropWapperRelativeLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.slidinguppanel.SlidingUpPanelLayout;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.imgsearch.adapter.ImgSearchResultProAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.CityFilterBusiness;
import com.draletia.vvic.entity.CityListEntity;
import com.draletia.vvic.entity.ImgSearchResultEntity;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.CityListPresenter;
import com.draletia.vvic.mvp.presenter.ImgSearchPresenter;
import com.draletia.vvic.ui.view.ImgSearchTabLayout;
import com.draletia.vvic.ui.view.WarehouseTabLayout;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;
import logging.LogUtils;
import toast.ToastUtils;
import bi.BiPage;
import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import app.spacing.AlternatingSpacingDecoration;
import decoration.ItemClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@BiPage(biPageName = "tusou_search")
public class ImgSearchResultProActivity extends AppModuleActivity implements PullToRefreshGridView.OnScrollChangeListener, HeaderFooterAdapter.ItemClickListener {

    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingUpPanelLayout;
    @Bind(R.id.fl_container)
    CropFrameLayout mCropContainerFrameLayout;
    @Bind(R.id.rl_cropwapper)
    CropWapperRelativeLayout mCropWapperRelativeLayout;
    @Bind(R.id.cropImg)
    CropImageView3 mCropImageView;
    @Bind(R.id.iv_reset)
    ImageView mResetImageView;
    @Bind(R.id.rl_top_layout)
    View mTopLayout;
    @Bind(R.id.iv_close)
    View mCloseBtn;
    @Bind(R.id.iv_src)
    ImageView mSrcIv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.iv_price)
    ImageView mPriceIv;
    @Bind(R.id.list_to_top)
    View mToTopView;
    @Bind(R.id.layout_filter_menu)
    FilterMenuLayout mFilterMenuLayout;
    @Bind(R.id.iv_filter)
    ImageView mFilterIv;
    @Bind(R.id.tv_filter)
    TextView mFilterTv;
    @Bind(R.id.ll_tab_container)
    LinearLayout mTabContainerLayout;
    @Bind(R.id.hsv_tab)
    HorizontalScrollView mTabHorizontalScrollView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rl_new)
    RelativeLayout mNewLayout;
    @Bind(R.id.ll_switch)
    LinearLayout mSwitchLayout;
    @Bind(R.id.iv_filter_point)
    View mFilterPointView;
    @Bind(R.id.ll_same_type_tab)
    LinearLayout mSameTypeTabLinearLayout;
    @Bind(R.id.tl_same_type)
    WarehouseTabLayout mSameTypeTabLayout;
    @Bind(R.id.tl_same_type_hot_sale)
    WarehouseTabLayout mSameTypeHotSaleTabLayout;
    @Bind(R.id.tl_same_type_similar_style)
    WarehouseTabLayout mSameTypeSimilarStyleTabLayout;
    /**
     * The binding order here fixes the list order that updateSortTextColors relies on: default,
     * new, price, sale.
     */
    @Bind({R.id.tv_default, R.id.tv_new, R.id.tv_price, R.id.tv_sale})
    List<TextView> mTextViewList;

    /**
     * 选中同款tab的索引
     */
    private int selectedSameTypeTab = 0;

    /**
     * Intent extra keys that initData reads for the remote image URL and the local file path.
     */
    private static String urlExtraKey = "key_url";
    private static String filePathExtraKey = "key_file_path";

    /**
     * Cached after the first successful city-list load, so later filter clicks open the menu
     * without another request.
     */
    private List<CityListEntity.City> cityList;
    private CityFilterBusiness cityFilterBusiness;

    /**
     * Sort modes. Each value minus one is the index of its label in mTextViewList, and
     * buildSortParamsFromType and buildSortOrder turn the value into request parameters.
     */
    public static final int SORT_DEFAULT = 1;
    public static final int SORT_NEW = 2;
    public static final int SORT_PRICE = 3;
    public static final int SORT_SALE = 4;
    public int sortType = SORT_DEFAULT;

    /**
     * priceOrder only leaves PRICE_ORDER_DEFAULT while sortType is SORT_PRICE. Every other sort
     * button resets it.
     */
    public static final int PRICE_ORDER_DEFAULT = 1;
    public static final int PRICE_ORDER_ASC = 2;
    public static final int PRICE_ORDER_DESC = 3;
    private int priceOrder = PRICE_ORDER_DEFAULT;
    /**
     * Counts clicks on the price sort since it was last selected. An odd count means ascending and
     * an even count means descending.
     */
    private int priceClickCount = 0;
    /**
     * Size of the main list from the last all-labels search; reported in getMinerixParams.
     */
    private int itemTotal;
    /**
     * Pixel size of the source bitmap, set in loadSourceImage. Both stay 0 until the bitmap
     * arrives, and buildCroppedUrl then falls back to the uncropped URL.
     */
    private int imageHeight;
    private int imageWidth;
    private boolean titleBarExpanded = true;
    /**
     * City type from the filter menu. A value of 1 always marks the filter icon as active.
     */
    private int selectedCityType = 0;
    /**
     * Request id from the last search response, or a local prefix plus a timestamp when the
     * response has none. It is added to the tracking parameters.
     */
    private String requestNo;
    private String imageUrl;
    /**
     * URL of the user's manual crop. When it is non-empty, loadSearchResult uses it instead of any
     * label crop. Reset sets it to "".
     */
    private String croppedUrl;
    private String localImagePath;
    /**
     * mainItems, hotSaleItems and similarStyleItems hold the lists from the last response.
     * displayItems is the flat list the grid shows: main items, then each non-empty section with a
     * divider item in front.
     */
    private List<ImgSearchResultEntity.Item> mainItems = new ArrayList<>();
    private List<ImgSearchResultEntity.Item> hotSaleItems = new ArrayList<>();
    private List<ImgSearchResultEntity.Item> similarStyleItems = new ArrayList<>();
    private List<ImgSearchResultEntity.Item> displayItems = new ArrayList<>();

    /**
     * Detection labels, replaced only by all-labels searches. Selecting a label tab therefore
     * keeps the tab row intact.
     */
    private List<ImgSearchResultEntity.Label> labelList;
    /**
     * 0 means the "all" tab, and i + 1 means labelList entry i. The same number is the tab's child
     * index in mTabContainerLayout.
     */
    private int labelIndex = 0;

    /**
     * Used both for label tabs and for the three same-type tabs. For the latter, 0/1/2 also match
     * the _SameStyleADType_ values that applyDisplayItems sets on main, hot-sale and similar-style
     * items.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_FIRST = 1;
    public static final int TAB_SECOND = 2;

    private GridLayoutManager gridLayoutManager;

    public static void launch(Context context, String urlStr, String imgFilePath) {
        ImgSearchResultNewActivity.start(context, urlStr, imgFilePath);
    }

    /**
     * Market code captured once in initData. When it equals MarketSettings.stCode, hot-sale and
     * similar sections are dropped and all main items are shown.
     */
    private String searchChannel;

    private Bitmap bitmap;
    private HeaderFooterAdapter wrapperAdapter;
    private RecyclerView recyclerView;
    private ImgSearchResultProAdapter resultAdapter;
    private String selectedCity;
    /**
     * True when displayItems holds every main item. False when the main list was cut to six and a
     * show-more entry or divider waits for a tap.
     */
    private boolean showAllItems;
    /**
     * Kept so that cancelAndReload can cancel the search in flight before it starts the next one.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestSubscription;
    /**
     * Display positions of section items and dividers reported while the main list was collapsed.
     * showMoreItems uses them to shift the adapter's clicked positions after expanding.
     */
    private HashSet<Integer> exposedPositions = new HashSet<>();

    /**
     * Rebuilds the label tab row: an "all" tab tagged TAB_ALL and selected, then one tab per label
     * tagged with its index + TAB_FIRST. With a null labelList the row is left empty.
     */
    private void buildLabelTabs() {
        mTabContainerLayout.removeAllViews();
        if (labelList == null) {
            return;
        }
        ImgSearchTabLayout tab = new ImgSearchTabLayout(this);
        tab.setTabText("全部");
        tab.setTabState(true);
        tab.setTag(TAB_ALL);
        tab.setOnClickListener(new LabelTabClickListener());
        mTabContainerLayout.addView(tab);

        for (int i = 0; i < labelList.size(); i++) {
            ImgSearchResultEntity.Label label = labelList.get(i);
            ImgSearchTabLayout tabLayout = new ImgSearchTabLayout(this);
            tabLayout.setTabText(label.type);
            tabLayout.setTabState(false);
            tabLayout.setTag(i + TAB_FIRST);
            tabLayout.setOnClickListener(new LabelTabClickListener());
            mTabContainerLayout.addView(tabLayout);
        }
    }

    /**
     * Red icon and text when any city filter is in effect, dark grey otherwise.
     */
    private void updateFilterIcon(boolean active) {
        if (active) {
            mFilterIv.setImageResource(R.drawable.search_result_filter_red);
            mFilterTv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            mFilterIv.setImageResource(R.drawable.search_result_filter);
            mFilterTv.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Child index equals the tab tag because buildLabelTabs adds the tabs in tag order, so only
     * the tab at labelIndex is marked selected.
     */
    private void updateLabelTabStates() {
        int childCount = mTabContainerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImgSearchTabLayout tab = (ImgSearchTabLayout) mTabContainerLayout.getChildAt(i);
            tab.setTabState(i == labelIndex);
        }
    }

    /**
     * Loops over sort values 1 to 4 and colours the label at index value - 1. For example,
     * sortType 3 (price) turns mTextViewList.get(2) red and the rest grey.
     */
    private void updateSortTextColors() {
        for (int i = 1; i <= 4; i++) {
            if (i == sortType) {
                mTextViewList.get(i - 1).setTextColor(Color.parseColor("#F41A51"));
            } else {
                mTextViewList.get(i - 1).setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * Called at the start of most user actions so that any overlay shade shown on an item is
     * dismissed before the screen changes.
     */
    private void resetAdapterState() {
        resultAdapter.hideShade();
    }

    /**
     * Cancels the running search, if any, so that only the newest request's result should reach
     * the callbacks.
     */
    private void cancelAndReload() {
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }
        loadSearchResult();
    }

    private class LabelTabClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The tag is the label index that buildLabelTabs assigned. Tapping the tab that is
            // already selected does nothing except the analytics call at the end.
            int tag = Integer.parseInt(v.getTag().toString());
            if (tag != labelIndex) {
                labelIndex = tag;
                updateLabelTabStates();
                centerTabInScroll(tag);
                cancelAndReload();
                String id = null;
                // The "all" tab reports a null id. Other tabs report their label's type text.
                if (tag != TAB_ALL) {
                    id = labelList.get(tag - TAB_FIRST).type;
                }
                MinerixTracking.trackClick(ImgSearchResultProActivity.this, "clickLable", id);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    private class RetryLoadListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // Retries only when a network is available. Otherwise a toast is shown and the error
            // view stays.
            if (NetworkUtils.isNetworkAvailable(ImgSearchResultProActivity.this)) {
                loadSearchResult();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }

    }

    private class CityFilterCallback implements CityFilterBusiness.CityFilterListener {
        @Override
        public void onConfirm(String cityCode, int cityType) {
            mFilterMenuLayout.close();
            selectedCity = cityCode;
            selectedCityType = cityType;
            // The icon is active when cityType is 1, when the chosen city differs from the
            // starting market, or when the filter business reports an active filter. Choosing the
            // starting market with no other filter turns it off.
            updateFilterIcon(cityType == 1
                    || !((selectedCity.equals(searchChannel)
                    && !cityFilterBusiness.isFilterActive())));
            // The new city and type are stored first, because the reload reads selectedCity and
            // selectedCityType.
            cancelAndReload();
            MinerixTracking.trackClick(ImgSearchResultProActivity.this, "market", searchChannel + "_" + cityCode);
            MinerixTracking.trackClick(ImgSearchResultProActivity.this, "madeInVvic", String.valueOf(cityType));
        }
    }

    private String buildSelloutParams(String isLack) {
        // Adds ",sellout=1" only when isLack is "2". For example, an image URL u with isLack "2"
        // gives "page_name=u,sellout=1".
        return (!TextUtils.isEmpty(isLack) && "2".equals(isLack))
                ? "page_name=" + imageUrl + ",sellout=1"
                : "page_name=" + imageUrl;
    }

    /**
     * Maps sortType to the sort field sent with the search: default, up_time, price or hot. An
     * unknown value gives null.
     */
    private String buildSortParamsFromType() {
        switch(sortType) {
            case SORT_DEFAULT:
                return "default";
            case SORT_NEW:
                return "up_time";
            case SORT_PRICE:
                return "price";
            case SORT_SALE:
                return "hot";
            default:
                return null;
        }
    }

    /**
     * Price sorts ascending only after an odd number of price clicks. New and sale always sort
     * descending, and default sends no order (null).
     */
    private String buildSortOrder() {
        switch (sortType) {
            case SORT_PRICE:
                if (priceOrder == PRICE_ORDER_ASC) {
                    return "asc";
                }
                return "desc";
            case SORT_SALE:
                return "desc";
            case SORT_NEW:
                return "desc";
            default:
                return null;
        }
    }

    /**
     * Builds the search image URL for the selected label. For "all", or before the bitmap size is
     * known, or for a label without detections, it returns the plain imageUrl.
     */
    private String buildCroppedUrl() {
        if(labelIndex<=0){
            return imageUrl;
        }
        if(imageWidth==0||imageHeight==0){
            return imageUrl;
        }
        // labelIndex is at least 1 here, so subtracting TAB_FIRST gives the labelList entry of the
        // selected tab.
        List<ImgSearchResultEntity.LabelInfo> detectionList = labelList.get(labelIndex - TAB_FIRST).detectionList;
        if(detectionList==null|| detectionList.size()==0){
            return imageUrl;
        }
        StringBuilder builder=new StringBuilder();
        for (ImgSearchResultEntity.LabelInfo labelInfo : detectionList) {
            // Detection boxes are fractions of the image. With imageWidth 800, width "0.5" and x
            // "0.25", the crop is w_400 and x_200. Values that are not numbers throw
            // NumberFormatException.
            int w=(int)(Double.parseDouble(labelInfo.width)*imageWidth);
            int h=(int)(Double.parseDouble(labelInfo.higth)*imageHeight);
            int x=(int)(Double.parseDouble(labelInfo.x)*imageWidth);
            int y=(int)(Double.parseDouble(labelInfo.y)*imageHeight);
            builder.append(imageUrl
                    +"?x-oss-process=image/crop,x_"+x
                    +",y_"+y
                    +",w_"+w
                    +",h_"+h);
            // Several boxes are joined into one string with this 10-character separator after each
            // URL.
            builder.append("!@#vvic!@#");
        }
        String cropUrl=builder.toString();
        // Removes the separator after the last box. The 10 matches the separator length, so
        // changing the separator means changing the count.
        if(cropUrl.endsWith("!@#vvic!@#")){
            int length = builder.length();
            builder.delete(length-10,length);
        }
        return builder.toString();
    }

    /**
     * Fetches the market list. On success it opens the filter menu if there is at least one city,
     * or shows a toast when the list is empty. Errors show the server message.
     */
    private void loadCityList() {
        CityListPresenter cityListPresenter = new CityListPresenter(
                this,
                new ResultCallback<CityListEntity>() {

                    @Override
                    public void onError(ApiError2 error) {
                        ToastUtils.showToast(error.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(CityListEntity result) {
                        cityList = result.cityList;
                        if (cityList != null && cityList.size() > 0) {
                            showCityFilterMenu();
                        } else {
                            ToastUtils.showToast("没有可选择的分市场");
                        }
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        onDataReady();
                    }

                    @Override
                    public void hideLoading() {
                        ImgSearchResultProActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
                    }
                }
        );
        cityListPresenter.loadCityList();
    }

    /**
     * Passes the current city and type so that the menu opens with the current choice already
     * selected.
     */
    private void showCityFilterMenu() {
        cityFilterBusiness.updateCities(cityList, selectedCity, selectedCityType);
        mFilterMenuLayout.open();
    }

    /**
     * Base tracking segment: the page name, plus ";request_no=..." once a search has returned. For
     * example, "page_name=u;request_no=r1".
     */
    private String buildRequestParams() {
        return TextUtils.isEmpty(requestNo) ? "page_name=" + imageUrl : "page_name=" + imageUrl + ";request_no=" + requestNo;
    }

    /**
     * Reports the image URL joined with the main result count, for example "u_30" after an
     * all-labels search that returned 30 items.
     */
    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> map = new HashMap<>();
        map.put("id", imageUrl + "_" + itemTotal);
        return map;
    }

    /**
     * Builds the c_request exposure segment. Hot-sale items come first, then similar-style items,
     * each as id|adId|orderId|materialId|score and separated by commas.
     */
    private String buildExposureParams(final ImgSearchResultEntity result) {
        StringBuilder itemIdList = new StringBuilder();
        if (EmptyCheckUtils.isListNotEmpty(result.sameCateHotList)) {
            for (ImgSearchResultEntity.Item featureItem : result.sameCateHotList) {
                itemIdList.append(featureItem.id);
                itemIdList.append("|");
                itemIdList.append(featureItem.adId);
                itemIdList.append("|");
                itemIdList.append(featureItem.orderId);
                itemIdList.append("|");
                itemIdList.append(featureItem.materialId);
                itemIdList.append("|");
                itemIdList.append(featureItem.score);
                itemIdList.append(",");
            }
        }
        if (EmptyCheckUtils.isListNotEmpty(result.likeStyleList)) {
            for (ImgSearchResultEntity.Item styleItem : result.likeStyleList) {
                itemIdList.append(styleItem.id);
                itemIdList.append("|");
                itemIdList.append(styleItem.adId);
                itemIdList.append("|");
                itemIdList.append(styleItem.orderId);
                itemIdList.append("|");
                itemIdList.append(styleItem.materialId);
                itemIdList.append("|");
                itemIdList.append(styleItem.score);
                itemIdList.append(",");
            }
        }
        // Drops the trailing comma. For two items this leaves "a|b|c|d|e,f|g|h|i|j".
        if (itemIdList.toString().endsWith(",")) {
            itemIdList.deleteCharAt(itemIdList.length() - 1);
        }
        // Event fields that are absent are passed as empty strings, and the item list is always
        // passed, even when it is empty.
        return MinerixSegments.join(
                "page_name=" + imageUrl,
                "request_no=" + requestNo,
                (result.eventData != null && !TextUtils.isEmpty(result.eventData.isAlone)) ? "is_alone=" + result.eventData.isAlone : "",
                (result.eventData != null && !TextUtils.isEmpty(result.eventData.itemList)) ? "item_list=" + result.eventData.itemList : "",
                (result.eventData != null && !TextUtils.isEmpty(result.eventData.hiddenItemList)) ? "hidden_item_list=" + result.eventData.hiddenItemList : "",
                (result.eventData != null && !TextUtils.isEmpty(result.eventData.itemScoreList)) ? "item_score_list=" + result.eventData.itemScoreList : "",
                "ad_item_list =" + itemIdList.toString());
    }

    /**
     * Runs one search using the current sort, order, city, city type, label or crop, and the
     * filter flags held by cityFilterBusiness. The callbacks fill the item lists, rebuild
     * displayItems and set which same-type tabs are visible.
     */
    private void loadSearchResult() {
        String sortParams = buildSortParamsFromType();
        String sortOrder = buildSortOrder();
        // A manual crop wins. Otherwise the URL comes from the selected label's detection boxes,
        // or is the plain image URL.
        String url = TextUtils.isEmpty(croppedUrl) ? buildCroppedUrl() : croppedUrl;
        ImgSearchPresenter imgSearchPresenter = new ImgSearchPresenter(this, new ResultCallback<ImgSearchResultEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // This error code selects the network-error view. Any other error shows the
                // generic load-failure view. Both offer a retry.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryLoadListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryLoadListener());
                }
            }

            @Override
            public void onSuccess(ImgSearchResultEntity result) {
                if (result == null) {
                    return;
                }
                // Every successful response sets a request number for the adapter and tracking,
                // falling back to a local prefix plus the current time.
                if (!TextUtils.isEmpty(result.requestId)) {
                    requestNo = result.requestId;
                } else {
                    requestNo = ScreenMetrics.requestIdPrefix + System.currentTimeMillis();
                }
                resultAdapter.setRequestNo(requestNo);
                MinerixTracking.trackExposureWithIndexAndSegment(ImgSearchResultProActivity.this, "c_request", null, null, buildExposureParams(result));
                hotSaleItems.clear();
                // Hot-sale and similar lists are cleared on every response and refilled only
                // outside the stCode market.
                if (!MarketSettings.stCode.equals(searchChannel)) {
                    if (EmptyCheckUtils.isListNotEmpty(result.sameCateHotList)) {
                        hotSaleItems.addAll(result.sameCateHotList);
                    }
                }
                similarStyleItems.clear();
                if (!MarketSettings.stCode.equals(searchChannel)) {
                    if (EmptyCheckUtils.isListNotEmpty(result.likeStyleList)) {
                        similarStyleItems.addAll(result.likeStyleList);
                    }
                }
                //图搜结果主列表组装
                mainItems.clear();
                List<ImgSearchResultEntity.Item> tempItems = result.itemList;
                if (EmptyCheckUtils.isListNotEmpty(tempItems)) {
                    // Only the all-labels search resets itemTotal and rebuilds the label tabs from
                    // the response's detection results.
                    if (labelIndex == TAB_ALL) {
                        //全部下
                        itemTotal = tempItems.size();
                        labelList = result.mlDetectionResults;
                        buildLabelTabs();
                    }
                    // Enables load-on-scroll and marks the load as finished. The first argument
                    // false and second true are passed to the pull-to-refresh view as they are.
                    mPullToRefreshGridView.setScrollLoadEnabled(true);
                    mPullToRefreshGridView.onLoadFinished(false, true);
                    mainItems.addAll(tempItems);
                    applyDisplayItems(result.eventData, mainItems, hotSaleItems, similarStyleItems, false);
                    // Clicked and exposed positions refer to the old list, so they are cleared
                    // before the refresh, and the grid returns to the top.
                    wrapperAdapter.clearClicked();
                    exposedPositions.clear();
                    wrapperAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                } else {
                    // With no main items, mainItems stays empty. applyDisplayItems still builds
                    // any hot or similar sections, or shows the empty view when none exist.
                    applyDisplayItems(result.eventData, mainItems, hotSaleItems, similarStyleItems, false);
                }
                // Counts the non-empty lists. For example, main plus hot-sale gives 2, so the bar
                // shows those two tabs and hides the similar tab.
                int tabLength = 0;
                tabLength += EmptyCheckUtils.isListNotEmpty(mainItems) ? 1 : 0;
                tabLength += EmptyCheckUtils.isListNotEmpty(hotSaleItems) ? 1 : 0;
                tabLength += EmptyCheckUtils.isListNotEmpty(similarStyleItems) ? 1 : 0;
                //多于一种列表时才显示同款切换栏
                if (tabLength > 1) {
                    mSameTypeTabLinearLayout.setVisibility(View.VISIBLE);
                    mSameTypeTabLayout.setVisibility(EmptyCheckUtils.isListNotEmpty(mainItems) ? View.VISIBLE : View.GONE);
                    mSameTypeHotSaleTabLayout.setVisibility(EmptyCheckUtils.isListNotEmpty(hotSaleItems) ? View.VISIBLE : View.GONE);
                    mSameTypeSimilarStyleTabLayout.setVisibility(EmptyCheckUtils.isListNotEmpty(similarStyleItems) ? View.VISIBLE : View.GONE);
                } else {
                    mSameTypeTabLinearLayout.setVisibility(View.GONE);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        });
        // The fifth argument is true only on the "all" label tab. The subscription is kept so the
        // next cancelAndReload can cancel it.
        requestSubscription = imgSearchPresenter.searchImagesWithFlags(sortParams, sortOrder, selectedCity, url,
                labelIndex == TAB_ALL, selectedCityType, cityFilterBusiness.theftFilter,
                cityFilterBusiness.sendState, cityFilterBusiness.shopSendState);
    }

    @Override
    protected int initTitleBar() {
        // Sets the title text directly on the bound title bar. The return value is passed back to
        // the base class.
        mTitleBar.setCenterTextViewContent("图搜");
        return 0;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            imageUrl = intent.getStringExtra(urlExtraKey);
            localImagePath = intent.getStringExtra(filePathExtraKey);
        }
        //默认：当前市场
        selectedCity = searchChannel = MarketSettings.getMarketCode();
        // Needs imageUrl from the intent, so it runs after the extras are read. It records the
        // bitmap size that buildCroppedUrl uses.
        loadSourceImage();
        recyclerView = mPullToRefreshGridView.getRefreshableView();
        mPullToRefreshGridView.setOnScrollChangeListener(this);
        //收起
        mToTopView.setVisibility(View.GONE);
        // Back-to-top resets the title bar's top margin when titleBarExpanded is false and scrolls
        // the grid to position 0.
        mToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                resetAdapterState();
                if (!titleBarExpanded) {
                    titleBarExpanded = true;
                    LinearLayout.LayoutParams mTitleBarLinearLayoutParams = (LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
                    mTitleBarLinearLayoutParams.topMargin = 0;
                    mTitleBar.setLayoutParams(mTitleBarLinearLayoutParams);
                }
                recyclerView.scrollToPosition(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Divider and show-more items take 2 spans and ordinary items take 1. Positions past
        // displayItems, such as wrapper footers, take 1.
        gridLayoutManager = ((GridLayoutManager) recyclerView.getLayoutManager());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (!EmptyCheckUtils.isCollectionEmpty(displayItems) && position < displayItems.size()) {
                    ImgSearchResultEntity.Item item = displayItems.get(position);
                    return item._isHotSaleDivider_ || item._isLikeStyleDivider_ || item._isShowMoreData_ ? 2 : 1;
                }
                return 1;
            }
        });
        // The adapter is built over displayItems, which is cleared and refilled in place and never
        // reassigned. The wrapper adds header and footer support and receives the exposure
        // callbacks through onItemClicked.
        resultAdapter = new ImgSearchResultProAdapter(ImgSearchResultProActivity.this, displayItems, searchChannel);
        wrapperAdapter = new HeaderFooterAdapter(resultAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.setClickListener(this);
        // The stCode market hides the "new" sort and the same-type switch, and shows a grid
        // skeleton with 8dp spacing. Other markets show a list skeleton.
        if (MarketSettings.stCode.equals(searchChannel)) {
            mNewLayout.setVisibility(View.GONE);
            mSwitchLayout.setVisibility(View.GONE);
            mVVICStateView.showGridSkeleton(recyclerView, wrapperAdapter,
                    new AlternatingSpacingDecoration(DensityUtils.dpToPx(this, 8.0F), DensityUtils.dpToPx(this, 8.0F)));
        } else {
            mVVICStateView.showListSkeleton(recyclerView, wrapperAdapter, null);
        }

        // The red dot shows until the preference becomes true, which happens the first time the
        // filter is tapped.
        boolean redPoint = SharedPrefs.getBoolean4("com.draletia.vvic.shop.send.popularize.redpoint");
        mFilterPointView.setVisibility(redPoint ? View.GONE : View.VISIBLE);
        resultAdapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // position indexes displayItems directly. Divider and show-more entries have no
                // id, so they skip navigation.
                ImgSearchResultEntity.Item item = displayItems.get(position);
                //跳转商品详情页面
                if (!TextUtils.isEmpty(item.id)) {
                    ProductDetailActivity.start(ImgSearchResultProActivity.this, item.id);
                    // c_item is tracked only for main-list items (type 0). Hot-sale and similar
                    // items are tracked as c_ad_materialid below.
                    if (item._SameStyleADType_ == 0) {
                        MinerixTracking.trackExposureWithIndexAndSegment(
                                ImgSearchResultProActivity.this,
                                "c_item",
                                item.id,
                                IndexUtils.makeIndexPair(position),
                                buildSelloutParams(item.isLack)
                        );
                    }
                }
                //广告
                if (item.adsType == 2) {
                    // The ad exposure index is the item's index within its section, so the divider
                    // and the items of earlier sections are not counted.
                    AdRequestHelper.requestAdExposure(item.materialId, IndexUtils.formatIndexOf(toSourceIndex(position)), item.adId, item.areaId, item.exposureId, item.exposureValue);
                }

                //同款广告 => c_ad_materialid
                if (item._SameStyleADType_ > 0) {
                    // Each ad click gets a fresh timestamped request number rather than the
                    // search's requestNo.
                    String mRequestNo = ScreenMetrics.requestIdPrefix + System.currentTimeMillis();
                    String params = MinerixSegments.join(
                            "page_name=" + imageUrl,
                            "item_id=" + item.id,
                            "ad_id=" + item.adId,
                            "request_no=" + mRequestNo
                    );
                    MinerixTracking.trackExposureWithIndexAndSegment(
                            ImgSearchResultProActivity.this,
                            "c_ad_materialid",
                            item.materialId,
                            IndexUtils.makeIndexPair(toSourceIndex(position)),
                            params);
                }

                // Position 0 is reported as the first item and every other position as a generic
                // item.
                if (position < 1) {
                    AnalyticsUtils.onEvent(ImgSearchResultProActivity.this, "img_search", "click_area", "firstitem");
                } else {
                    AnalyticsUtils.onEvent(ImgSearchResultProActivity.this, "img_search", "click_area", "item");
                }
            }
        });

        // The show-more entry expands the main list in place without a new search.
        resultAdapter.setOnClickShowMoreDataListener(() -> showMoreItems());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll that is not idle hides the item shade.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    resultAdapter.hideShade();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Must be created before the first loadSearchResult, which reads its filter fields, and
        // before updateFilterIcon queries it.
        cityFilterBusiness = new CityFilterBusiness(this, mFilterMenuLayout.getContentView());
        cityFilterBusiness.setListener(new CityFilterCallback());
        updateFilterIcon(cityFilterBusiness.isFilterActive());
        // Files already in the app's upload directory are cropped at once. Other paths wait until
        // storage permission is granted.
        if (StorageUtils.isPathInUploadDir(this, localImagePath)) {
            initCropImage();
        } else {
            PermissionHelper.requestStoragePermissions(ImgSearchResultProActivity.this, new PermissionHelper.PermissionCallback() {
                @Override
                public void onSuccess() {
                    initCropImage();
                }
            });
        }

        loadSearchResult();
        // The first search uses the default sort, so the default sort event is reported once here.
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter_sort", "0", null, buildRequestParams());
        AnalyticsUtils.onEvent(ImgSearchResultProActivity.this, "img_search", "sort", "default");
    }

    @SuppressLint("CheckResult")
    private void initCropImage() {
        // The results panel rests one third of the screen high, and the crop area takes two
        // thirds.
        float sliderTop = ScreenMetrics.screenHeight * 0.3333333F;
        mCropContainerFrameLayout.setHeightRatio(0.6666667f);
        mSlidingUpPanelLayout.setScrollableView(recyclerView);
        mSlidingUpPanelLayout.setPanelHeight((int) sliderTop);
        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        mSlidingUpPanelLayout.addPanelSlideListener(
                new SlidingUpPanelLayout.PanelSlideListener() {
                    @Override
                    public void onPanelSlide(View panel, float slideOffset) {
                    }

                    @Override
                    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                        // Expanding and collapsing the panel are each reported with the current
                        // request segment.
                        resetAdapterState();
                        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                            //展开：c_tusou_cut_end
                            MinerixTracking.trackExposureWithIndexAndSegment(ImgSearchResultProActivity.this, "c_tusou_cut_end", "", null, buildRequestParams());
                        } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                            //收起：c_tusou_cut_begin
                            MinerixTracking.trackExposureWithIndexAndSegment(ImgSearchResultProActivity.this, "c_tusou_cut_begin", "", null, buildRequestParams());
                        }
                    }
                });
        resultAdapter.setPageNameParam(imageUrl);
        resultAdapter.setKeyword(imageUrl);
        // With a local file the crop view is set up. Otherwise the image is downloaded first, and
        // this method runs again with localImagePath set.
        if (!TextUtils.isEmpty(localImagePath)) {
            mCropWapperRelativeLayout.setupCrop(mCropImageView, localImagePath, imageUrl,
                    new CropWapperRelativeLayout.CropResultCallback() {
                        @Override
                        public void onCropped(String cropResultUrl, int x, int y, int w, int h) {
                            // The crop URL becomes the search image and the adapter's page name,
                            // replacing any label crop until reset.
                            croppedUrl = cropResultUrl;
                            resultAdapter.setPageNameParam(croppedUrl);
                            resultAdapter.setKeyword(croppedUrl);
                            loadSearchResult();
                            LogUtils.d("onCropActionUp corpResultUrl=" + cropResultUrl);
                            MinerixTracking.trackExposureWithIndexAndSegment(ImgSearchResultProActivity.this, "c_tusou_cut_drag", "x_" + x + ",y_" + y + ",w_" + w + ",h_" + h, null, buildRequestParams());
                        }
                    });

        } else {
            // The download target name includes the current time, so it is a new file in the
            // upload directory.
            final String fileName = "download_" + System.currentTimeMillis() + ".jpg";
            final File file = new File(StorageUtils.getUploadDirPreferExternal(ImgSearchResultProActivity.this), fileName);
            if (!file.exists() || !file.isFile()) {
                // Downloads on the io scheduler and handles the result on the main thread. A
                // thrown error shows its message as a toast.
                Flowable.<Boolean>create(emitter -> saveImageToFile(file, emitter), BackpressureStrategy.ERROR)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(saved -> onImageSaved(file, saved), throwable -> showErrorToast(throwable));
            } else {
                // Reuses an existing file and re-enters to reach the crop set-up branch.
                localImagePath = file.getAbsolutePath();
                initCropImage();
            }
        }
    }

    /**
     * Rebuilds displayItems and showAllItems from the three lists. Main items come first, then a
     * hot-sale divider and items, then a similar divider and items.
     */
    private void applyDisplayItems(ImgSearchResultEntity.EventData eventData, List<ImgSearchResultEntity.Item> mainItems, List<ImgSearchResultEntity.Item> hotSaleItems, List<ImgSearchResultEntity.Item> similarStyleItems, boolean showAll) {
        displayItems.clear();
        showAllItems = false;
        if (EmptyCheckUtils.isListNotEmpty(mainItems)) {
            // Everything is shown when the event data marks the result as alone ("1"), when
            // showAll is requested, or in the stCode market.
            if ((eventData != null && "1".equals(eventData.isAlone)) || showAll || MarketSettings.stCode.equals(searchChannel)) {
                displayItems.addAll(mainItems);
                showAllItems = true;
            } else {
                // Up to six items are shown whole. From seven on, only the first six appear. For
                // example, 10 items with no other sections give 6 items plus one show-more entry.
                if (mainItems.size() < 7) {
                    displayItems.addAll(mainItems);
                    showAllItems = true;
                } else {
                    displayItems.addAll(mainItems.subList(0, 6));
                    // The separate show-more entry is added only when there is no section below.
                    // Otherwise the first section's divider carries the show-more flag.
                    if (EmptyCheckUtils.isCollectionEmpty(hotSaleItems) && EmptyCheckUtils.isCollectionEmpty(similarStyleItems)) {
                        ImgSearchResultEntity.Item item = new ImgSearchResultEntity.Item();
                        item._isShowMoreData_ = true;
                        displayItems.add(item);
                    }
                }
            }
        } else {
            // No main items counts as fully shown, so dividers do not offer show-more. The empty
            // view appears only when both sections are empty too.
            showAllItems = true;
            //无匹配信息
            if (EmptyCheckUtils.isCollectionEmpty(hotSaleItems) && EmptyCheckUtils.isCollectionEmpty(similarStyleItems)) {
                mVVICStateView.showEmptyView(view1 -> showEmptyStateText(view1));
            }
        }
        if (EmptyCheckUtils.isListNotEmpty(hotSaleItems)) {
            ImgSearchResultEntity.Item hotSaleDivider = new ImgSearchResultEntity.Item();
            // Hot-sale items are tagged type 1 (TAB_FIRST) so that scrolling can select the
            // matching same-type tab.
            hotSaleDivider._isShowMoreData_ = !showAllItems;
            hotSaleDivider._isHotSaleDivider_ = true;
            hotSaleDivider.title = getString(R.string.str_tab_same_style_hot_sale);
            hotSaleDivider._SameStyleADType_ = 1;
            displayItems.add(hotSaleDivider);
            for (ImgSearchResultEntity.Item item : hotSaleItems) {
                item._SameStyleADType_ = 1;
            }
            displayItems.addAll(hotSaleItems);
        }
        if (EmptyCheckUtils.isListNotEmpty(similarStyleItems)) {
            ImgSearchResultEntity.Item similarStyleDivider = new ImgSearchResultEntity.Item();
            // The similar divider offers show-more only when there is no hot-sale divider above
            // it. Its items are tagged type 2 (TAB_SECOND).
            similarStyleDivider._isShowMoreData_ = EmptyCheckUtils.isCollectionEmpty(hotSaleItems) && !showAllItems;
            similarStyleDivider._isLikeStyleDivider_ = true;
            similarStyleDivider.title = getString(R.string.str_tab_same_style_similar_style);
            similarStyleDivider._SameStyleADType_ = 2;
            displayItems.add(similarStyleDivider);
            for (ImgSearchResultEntity.Item item : similarStyleItems) {
                item._SameStyleADType_ = 2;
            }
            displayItems.addAll(similarStyleItems);
        }
    }

    /**
     * The empty-view wording depends on the market: the stCode market gets its own pair of lines.
     */
    private void showEmptyStateText(View mView) {
        TextView firstTitle = mView.findViewById(R.id.tv_first_title);
        TextView secondTitle = mView.findViewById(R.id.tv_second_title);
        if (MarketSettings.stCode.equals(searchChannel)) {
            firstTitle.setText("可能未上架相似商品");
            secondTitle.setText("试试其他款式吧");
        } else {
            firstTitle.setText("没有找到相似的图片，");
            secondTitle.setText("可能没有档口生产该商品。");
        }
    }

    /**
     * 将列表位置换算为所在分组内的索引
     */
    public int toSourceIndex(int position) {
        // Section sizes include their divider. Example: 6 main, 3 hot (count 4), 2 similar (count
        // 3) gives 13 entries, so itemCount is 6. Position 8 maps to hot index 1, position 11 to
        // similar index 0, and position 3 stays 3.
        int hotSaleCount = EmptyCheckUtils.isListNotEmpty(hotSaleItems) ? hotSaleItems.size() + 1 : 0;
        int similarCount = EmptyCheckUtils.isListNotEmpty(similarStyleItems) ? similarStyleItems.size() + 1 : 0;
        int itemCount = displayItems.size() - hotSaleCount - similarCount;
        if (position >= itemCount) {
            if (hotSaleCount + similarCount > 0) {
                if (hotSaleCount > 0 && position >= (itemCount + hotSaleCount)) {
                    position = position - itemCount - hotSaleCount;
                } else {
                    position = position - itemCount;
                }
                //减去分组标题
                position = position - 1;
            } else {
                // With no sections, any position past the main items maps to 0.
                position = 0;
            }
        }
        return position;
    }

    /**
     * Expands the main list. Each exposed section position was recorded while six main items were
     * shown, so it moves down by mainItems.size() - 6. For example, position 6 becomes 10 with ten
     * main items.
     */
    private void showMoreItems() {
        applyDisplayItems(null, mainItems, hotSaleItems, similarStyleItems, true);
        if (EmptyCheckUtils.isListNotEmpty(mainItems)) {
            int position = mainItems.size() - 6;
            for (Integer pos : exposedPositions) {
                for (Integer clickPos : wrapperAdapter.getClickedPositions()) {
                    if (clickPos.equals(pos)) {
                        // Drops the old clicked entry for this position before adding the shifted
                        // one, so the same item is not marked twice.
                        wrapperAdapter.getClickedPositions().remove(clickPos);
                        break;
                    }
                }
                wrapperAdapter.getClickedPositions().add(position + pos);
            }
        }
        exposedPositions.clear();
        wrapperAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_default, R.id.rl_price, R.id.rl_new, R.id.rl_sale, R.id.iv_reset, R.id.ll_filter, R.id.iv_close, R.id.tl_same_type, R.id.tl_same_type_hot_sale, R.id.tl_same_type_similar_style})
    public void tabClick(View view) {
        // Every bound click dismisses the item shade first, then dispatches on the view id.
        resetAdapterState();
        switch (view.getId()) {
            case R.id.iv_reset:
                mCropWapperRelativeLayout.reset();
                // Clearing croppedUrl makes loadSearchResult go back to label crops or the full
                // image.
                croppedUrl = "";
                resultAdapter.setPageNameParam(imageUrl);
                resultAdapter.setKeyword(imageUrl);
                loadSearchResult();
                MinerixTracking.trackExposureWithIndexAndSegment(ImgSearchResultProActivity.this, "c_tusou_cut_normal", "", null, buildRequestParams());
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tl_same_type:
                selectSameTypeTab(TAB_ALL, true);
                break;
            case R.id.tl_same_type_hot_sale:
                selectSameTypeTab(TAB_FIRST, true);
                break;
            case R.id.tl_same_type_similar_style:
                selectSameTypeTab(TAB_SECOND, true);
                break;
            case R.id.rl_default:
                // Default, new and sale reload only when the sort actually changes. Each resets
                // the price order and its icon.
                if (sortType != SORT_DEFAULT) {
                    sortType = SORT_DEFAULT;
                    priceOrder = PRICE_ORDER_DEFAULT;
                    updateSortTextColors();
                    updatePriceIcon();
                    cancelAndReload();
                    MinerixTracking.trackExposureWithIndexAndSegment(ImgSearchResultProActivity.this, "c_filter_sort", "0", null, buildRequestParams());
                    reportSortEvent();
                }
                break;
            case R.id.rl_price:
                // Price reloads on every tap. Switching to price resets the count, so the first
                // tap always sorts ascending and the second descending.
                if (sortType != SORT_PRICE) {
                    priceClickCount = 0;
                    sortType = SORT_PRICE;
                    updateSortTextColors();
                }
                priceClickCount++;
                if (priceClickCount % 2 == 1) {
                    priceOrder = PRICE_ORDER_ASC;
                } else {
                    priceOrder = PRICE_ORDER_DESC;
                }
                updatePriceIcon();
                cancelAndReload();
                MinerixTracking.trackExposureWithIndexAndSegment(ImgSearchResultProActivity.this, "c_filter_sort", priceOrder == PRICE_ORDER_ASC ? "10" : "11", null, buildRequestParams());
                reportSortEvent();
                break;
            case R.id.rl_new:
                if (sortType != SORT_NEW) {
                    sortType = SORT_NEW;
                    priceOrder = PRICE_ORDER_DEFAULT;
                    updateSortTextColors();
                    updatePriceIcon();
                    cancelAndReload();
                    MinerixTracking.trackExposureWithIndexAndSegment(ImgSearchResultProActivity.this, "c_filter_sort", "20", null, buildRequestParams());
                    reportSortEvent();
                }
                break;
            case R.id.rl_sale:
                if (sortType != SORT_SALE) {
                    sortType = SORT_SALE;
                    priceOrder = PRICE_ORDER_DEFAULT;
                    updateSortTextColors();
                    updatePriceIcon();
                    cancelAndReload();
                    MinerixTracking.trackExposureWithIndexAndSegment(ImgSearchResultProActivity.this, "c_filter_sort", "30", null, buildRequestParams());
                    reportSortEvent();
                }
                break;
            case R.id.ll_filter:
                // Uses the cached city list if present, otherwise loads it and opens the menu when
                // it arrives.
                if (cityList != null && cityList.size() > 0) {
                    showCityFilterMenu();
                } else {
                    loadCityList();
                }
                // The first tap on the filter hides the red dot for good by saving true.
                boolean redPoint = SharedPrefs.getBoolean4("com.draletia.vvic.shop.send.popularize.redpoint");
                if (!redPoint) {
                    mFilterPointView.setVisibility(View.GONE);
                    SharedPrefs.putBoolean2("com.draletia.vvic.shop.send.popularize.redpoint", true);
                }
                MinerixTracking.trackClick(ImgSearchResultProActivity.this, "screen", null);
                break;
        }
    }

    /**
     * Shows the neutral arrows when not sorting by price, otherwise up or down to match
     * priceOrder.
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

    /**
     * Any sortType other than default, new or price is reported as sale.
     */
    private void reportSortEvent() {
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
     * @param selectedTab 选中正确只滚动到选中Tab位
     * @param switchItem  是否发起切换item监听
     */
    private void selectSameTypeTab(int selectedTab, boolean switchItem) {
        // Tab highlight changes only when the selection changes. switchItem is false when called
        // from scrolling, so only a tap moves the grid.
        if (selectedSameTypeTab != selectedTab) {
            mSameTypeTabLayout.setTabState(selectedTab == TAB_ALL);
            mSameTypeHotSaleTabLayout.setTabState(selectedTab == TAB_FIRST);
            mSameTypeSimilarStyleTabLayout.setTabState(selectedTab == TAB_SECOND);
            selectedSameTypeTab = selectedTab;
        }
        if (switchItem) {
            if (EmptyCheckUtils.isCollectionEmpty(displayItems)) {
                return;
            }
            if (gridLayoutManager != null) {
                switch (selectedTab) {
                    case TAB_FIRST: {
                        int similarCount = EmptyCheckUtils.isListNotEmpty(similarStyleItems) ? similarStyleItems.size() + 1 : 0;
                        int hotSaleCount = EmptyCheckUtils.isListNotEmpty(hotSaleItems) ? hotSaleItems.size() + 1 : 0;
                        int itemCount = displayItems.size() - hotSaleCount - similarCount;
                        // Scrolls to the start of the hot-sale section, which is its divider
                        // directly after the main items.
                        gridLayoutManager.scrollToPositionWithOffset(itemCount, 0);
                        break;
                    }
                    case TAB_SECOND: {
                        int similarCount = EmptyCheckUtils.isListNotEmpty(similarStyleItems) ? similarStyleItems.size() + 1 : 0;
                        // Scrolls to the similar divider, which starts similarCount entries before
                        // the end.
                        int itemCount = displayItems.size() - similarCount;
                        gridLayoutManager.scrollToPositionWithOffset(itemCount, 0);
                        break;
                    }
                    case TAB_ALL: {
                        gridLayoutManager.scrollToPositionWithOffset(0, 0);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 同类商品 滚动滚动 标签栏跟着滚动切换
     */
    @Override
    public void onScrolled2(RecyclerView recyclerView, int firstVisibleItemPosition, int lastVisibleItemPosition) {
        // Shows back-to-top once the estimated scroll reaches a screen height, and selects the
        // same-type tab for the section at the top.
        GridLayoutManager layoutManager = ((GridLayoutManager) recyclerView.getLayoutManager());
        if (layoutManager == null) {
            return;
        }
        int firstVisibleItemPosition_2 = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPosition_2);
        if (firstVisibleItemView != null) {
            int itemHeight = firstVisibleItemView.getHeight();
            // The estimate assumes every row is as tall as the first visible item. With 2 spans,
            // position 10, height 300 and top -50, it gives 5 * 300 + 50 = 1550.
            int scrolledY = (firstVisibleItemPosition_2 / layoutManager.getSpanCount()) * itemHeight - firstVisibleItemView.getTop();
            if (scrolledY >= ScreenMetrics.screenHeight) {
                mToTopView.setVisibility(View.VISIBLE);
            } else {
                mToTopView.setVisibility(View.GONE);
            }
        }
        //同款切换
        if (EmptyCheckUtils.isListNotEmpty(displayItems)) {
            // The first visible item's type (0, 1 or 2) equals the tab constant of its section.
            selectSameTypeTab(displayItems.get(firstVisibleItemPosition_2)._SameStyleADType_, false);
        }
    }

    /**
     * Scrolls so the tab sits in the middle. With a 1000-wide scroller, a 200-wide tab at left 900
     * gives 900 - 400 = 500.
     */
    private void centerTabInScroll(int tabIndex) {
        ImgSearchTabLayout tabLayout = (ImgSearchTabLayout) mTabContainerLayout.getChildAt(tabIndex);
        int center = (mTabHorizontalScrollView.getWidth() - tabLayout.getWidth()) / 2;
        int scrollX = tabLayout.getLeft() - center;
        mTabHorizontalScrollView.smoothScrollTo(scrollX, 0);
    }

    private void loadSourceImage() {
        ImageLoader loader = ImageLoader.getInstance();
        ImageRequestBuilder imageRequestBuilder = loader.loadUrlWithPlaceholders(this, imageUrl, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp);
        // The bitmap is first loaded into a custom target only to record its size. The same
        // request is then loaded into the source image view.
        imageRequestBuilder.intoTarget(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap bm, @Nullable Transition<? super Bitmap> transition) {
                imageHeight = bm.getHeight();
                imageWidth = bm.getWidth();
                imageRequestBuilder.into(mSrcIv);
            }
        });
    }

    /**
     * Emits whether the download succeeded. A failed download deletes any partial file so a later
     * check does not take it as complete.
     */
    private void saveImageToFile(File file, final FlowableEmitter<Boolean> e) throws Throwable {
        final boolean success = StorageUtils.downloadToFile(file, imageUrl);
        if (success) {
            e.onNext(success);
        } else {
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            e.onNext(success);
        }
    }

    /**
     * Success stores the path and restarts crop set-up, which now takes the local-file branch.
     * Failure shows a toast.
     */
    private void onImageSaved(File file, Boolean saved) throws Throwable {
        if (saved) {
            localImagePath = file.getAbsolutePath();
            initCropImage();
        } else {
            ToastUtils.showToast("网络不给力哦");
        }
    }

    /**
     * Shows the error's message as a toast.
     */
    private static void showErrorToast(Throwable throwable) throws Throwable {
        ToastUtils.showToast(throwable.getMessage());
    }

    @Override
    protected void initView() {
        // ButterKnife.bind must follow setContentView so that the binder finds the inflated views.
        setContentView(R.layout.activity_img_search_result_pro);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
            System.gc();
        }
        super.onDestroy();
    }

    /**
     * Reports list exposure per position: main items as e_item with their display position, and
     * section items as e_ad_materialid with their index inside the section.
     */
    @Override
    public void onItemClicked(final int position) {
        if (EmptyCheckUtils.isListNotEmpty(displayItems)) {
            ImgSearchResultEntity.Item item = null;
            if (position < displayItems.size()) {
                item = displayItems.get(position);
            }
            // Divider and show-more entries are not reported as items.
            if (item != null
                    && !item._isShowMoreData_
                    && !item._isHotSaleDivider_
                    && !item._isLikeStyleDivider_) {
                int hotSaleCount = EmptyCheckUtils.isListNotEmpty(hotSaleItems) ? hotSaleItems.size() + 1 : 0;
                int similarCount = EmptyCheckUtils.isListNotEmpty(similarStyleItems) ? similarStyleItems.size() + 1 : 0;
                int itemCount = displayItems.size() - hotSaleCount - similarCount;
                if (position < itemCount) {
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(
                            ImgSearchResultProActivity.this,
                            "e_item",
                            item.id,
                            IndexUtils.makeIndexPair(position),
                            buildRequestParams());
                } else {
                    if (hotSaleCount + similarCount > 0) {
                        // While collapsed, section positions are recorded so that showMoreItems
                        // can shift them once the main list grows.
                        if (!showAllItems) {
                            exposedPositions.add(position);
                        }
                        int index;
                        // The same arithmetic as toSourceIndex: the main items, the earlier
                        // section and this section's own divider are subtracted.
                        if (hotSaleCount > 0 && position >= (itemCount + hotSaleCount)) {
                            index = position - itemCount - hotSaleCount - 1;
                        } else {
                            index = position - itemCount - 1;
                        }
                        String mRequestNo = ScreenMetrics.requestIdPrefix + System.currentTimeMillis();
                        String params = MinerixSegments.join(
                                "page_name=" + imageUrl,
                                "item_id=" + item.id,
                                "ad_id=" + item.adId,
                                "request_no=" + mRequestNo
                        );
                        ListExposureReporter.trackActivityExposureWithIndexAndSegment(
                                ImgSearchResultProActivity.this,
                                "e_ad_materialid",
                                item.materialId,
                                IndexUtils.makeIndexPair(index),
                                params);
                    }
                }
            } else if (!showAllItems && item != null && (item._isHotSaleDivider_ || item._isLikeStyleDivider_)) {
                // Collapsed dividers are recorded as well, so their positions also shift after
                // expanding.
                exposedPositions.add(position);
            }
        }
    }

}
