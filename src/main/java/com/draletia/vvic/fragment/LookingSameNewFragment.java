/*
 * Shows products that match a source product in two modes, same style (type 0) and similar (type
 * 1), with sorting, filtering, paging, favouriting and tracking. newInstance packs the arguments
 * that onCreate reads back; initView binds views and registers for events; initData builds the
 * adapters, wires listeners, then starts the first list load and a separate hot-recommendation ad
 * load. Every list request goes through loadData, which fills the shared requestEntity from tab,
 * filter and page state. applyResult then updates the paging flags, fills productList, adds the ad
 * items once the current mode has no more pages, and refreshes the empty header and footer.
 * Tapping favourite disables the button and a timer task enables it again after 1500 ms.
 */
package com.draletia.vvic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.FooterViewHolder;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.adapter.ExchangeSameAdapter;
import com.draletia.vvic.adapter.LookingSameAdapter;
import com.draletia.vvic.business.LookingSameFilterBusiness;
import com.draletia.vvic.business.LookingSameTabBarBusiness;
import com.draletia.vvic.business.LookingSameTypeBusiness;
import com.draletia.vvic.entity.LookingSameEntity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.entity.req.LookingSameRequestEntity;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.mvp.presenter.LookingSamePresenter2;
import com.draletia.vvic.mvp.presenter.ProductDetailPresenter3;
import com.draletia.vvic.mvp.presenter.ProductDetailPresenter4;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import app.constants.ScreenMetrics;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import toast.ToastUtils;

/**
 * 找同款
 */

public class LookingSameNewFragment extends BaseFragment implements OnRefreshListener<RecyclerView>,
        PullToRefreshGridView.OnScrollChangeListener, HeaderFooterAdapter.ItemClickListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constant, or the value silently falls back to 0 or null.
     */
    private static final String ARG_ACTION_TYPE_KEY = "arg_action_type_key";
    private static final String ARG_PRODUCT_ID_KEY = "arg_product_id_key";
    private static final String ARG_DEF_COLOR_KEY = "arg_def_color_key";
    private static final String ARG_DEF_SIZE_KEY = "arg_def_size_key";
    private static final String ARG_ORDER_POSITION_KEY = "arg_order_position_key";
    private static final String ARG_CITY_MARKET_CODE_KEY = "arg_city_market_code_key";
    private static final String ARG_CHANGE_SCENE_KEY = "arg_change_scene_key";
    private static final String ARG_BATCH_ID_KEY = "arg_batch_id_key";
    private static final String ARG_ORIGIN_ID_KEY = "arg_origin_id_key";

    @Bind(R.id.iv_src)
    ImageView mSrcIv;     // 原商品图片
    @Bind(R.id.tv_src_title)
    TextView mSrcTitleTv;     // 原商品标题
    @Bind(R.id.tv_src_shop_name)
    TextView mSrcShopNameTv;  // 原商品店铺名
    @Bind(R.id.goods_price_view)
    GoodsPriceView mGoodsPriceView; // 原商品价格
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshGridView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_f_state_view)
    VVICStateView mVVICStateView;   // 加载状态view
    @Bind(R.id.list_to_top)
    View mToTopView;    // 回到顶部按钮

    @Bind(R.id.rl_src)
    RelativeLayout mSrcLayout;
    @Bind(R.id.tab)
    View mTabLayout;  // 排序tab

    @Bind(R.id.ll_looking_same_type)
    LinearLayout mLookingSameTypeLL;   // 搜索类型切换
    @Bind(R.id.layout_filter_menu)
    FilterMenuLayout mFilterMenuLayout;   // 筛选菜单
    @Bind(R.id.tv_blacklist)
    TextView mBlackListTv;  // 是否在黑名单
    @Bind(R.id.tv_collect)
    TextView mCollectTv;    // 是否收藏
    @Bind(R.id.iv_collect)
    ImageView mCollectIv;
    @Bind(R.id.ll_collect)
    LinearLayout mCollectionLayout; // 收藏
    /**
     * Only updateCollectState writes this flag, and onCollectClick reads it to choose between
     * cancelling and adding the favourite.
     */
    private boolean isCollected;    // 是否已收藏

    /**
     * Wraps sameAdapter when actionType is 1 and exchangeAdapter otherwise, and holds the
     * empty-state header and the recommendation footer that updateEmptyState adds and removes.
     */
    private HeaderFooterAdapter adapterWrapper;
    private LookingSameAdapter sameAdapter;
    private ExchangeSameAdapter exchangeAdapter;
    private LookingSameAdapter recommendAdapter; // 热销推荐

    private AsyncSubscription requestSubscription;
    private Disposable refreshDisposable;

    private LookingSameActivity activity;
    private int actionType;
    private long productId;
    private String defColor;
    private String defSize;
    private int orderPosition;
    private String cityMarketCode;
    private String changeScene;
    private String shopId;      // 原商品shopId（收藏用的）
    private String imageUrl;    // 原商品图片
    private String originId;
    private String batchId;

    /**
     * The same list object is handed to sameAdapter and exchangeAdapter and is read by the span
     * lookup, so it is cleared and refilled in place rather than replaced; changes become visible
     * through adapterWrapper.notifyDataSetChanged in updateEmptyState.
     */
    private List<ProductSearchResult.Product> productList = new ArrayList<>();
    private List<ProductSearchResult.Product> recommendList = new ArrayList<>();
    /**
     * Created lazily by scheduleRefresh and cancelled in onDestroy, so at most one timer thread
     * exists per fragment.
     */
    private Timer refreshTimer;
    /**
     * A hot-sale divider marker followed by the recommended ad items, filled by loadHotRecommend.
     * Its size is what onItemClicked and toRealPosition subtract to find where the non-ad items
     * end.
     */
    private List<ProductSearchResult.Product> adProductList = new ArrayList<>();
    private View footerView;
    private FooterViewHolder footerAdapter;
    private RecyclerView hotRecommendRv;
    /**
     * Next page number to request for each mode, starting at 1; reset to 1 by initTabs, reloadAll
     * and the retry listener, and moved forward only by applyResult.
     */
    private int samePage = 1;
    private int similarPage = 1;
    /**
     * Recomputed on every result. Besides driving load-more, they decide whether adProductList
     * currently sits at the tail of productList.
     */
    private boolean sameHasMore;
    private boolean similarHasMore;

    private LookingSameTypeBusiness typeBusiness;
    private LookingSameTabBarBusiness tabBarBusiness;
    private LookingSameFilterBusiness filterBusiness;

    private View emptyHeaderView;
    /**
     * Reset only in initTabs and not in reloadAll, so the prompt appears at most once per
     * initialisation even when the user reloads.
     */
    private boolean showUnfindTip2 = true;  // 显示未找到同款提示语
    /**
     * One instance is reused for every request. buildRequestEntity overwrites id, sort, filter and
     * paging fields but not the crop coordinates, so a crop set in onActivityResult applies to all
     * later requests.
     */
    private LookingSameRequestEntity requestEntity = new LookingSameRequestEntity();
    private String lastSearchKey;
    /**
     * Fixed once per fragment instance and added to page and ad tracking segments, so all events
     * from this screen share one request number.
     */
    private String requestNo = ScreenMetrics.REQUEST_NO_PREFIX + System.currentTimeMillis();
    private RecyclerView recyclerView;

    /**
     * 创建实例
     *
     * @param actionType      搜索类型
     * @param productId       商品id
     * @param defColor        默认颜色
     * @param defSize         默认尺码
     * @param orderPosition   分区位置
     * @param cityMarketCode  城市市场编码
     * @param changeScene     换款场景
     * @param batchId 批次id
     * @param originId 原商品id
     */
    public static LookingSameNewFragment newInstance(int actionType, long productId, String defColor, String defSize, int orderPosition, String cityMarketCode, String changeScene, String batchId, String originId) {

        // Putting the values in the arguments Bundle rather than in fields lets them survive
        // fragment recreation; onCreate copies them back into fields.
        LookingSameNewFragment fragment = new LookingSameNewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ACTION_TYPE_KEY, actionType);
        args.putLong(ARG_PRODUCT_ID_KEY, productId);
        args.putString(ARG_DEF_COLOR_KEY, defColor);
        args.putString(ARG_DEF_SIZE_KEY, defSize);
        args.putInt(ARG_ORDER_POSITION_KEY, orderPosition);
        args.putString(ARG_CITY_MARKET_CODE_KEY, cityMarketCode);
        args.putString(ARG_CHANGE_SCENE_KEY, changeScene);
        args.putString(ARG_BATCH_ID_KEY, batchId);
        args.putString(ARG_ORIGIN_ID_KEY, originId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Views must be bound before initData touches them. The registration is undone in
        // onDestroy. The cast requires the host to be a LookingSameActivity, and throws a
        // ClassCastException otherwise.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        activity = (LookingSameActivity) getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 888 is the one handled after the crop screen opened from mSrcIv. data must
        // carry a "crop_image" entity; its four coordinates are copied into requestEntity and the
        // list reloads from page 1 with that region.
        if (resultCode == 888) {
            LookingSameRequestEntity cropEntity = (LookingSameRequestEntity) data.getSerializableExtra("crop_image");
            requestEntity.x1 = cropEntity.x1;
            requestEntity.y1 = cropEntity.y1;
            requestEntity.x2 = cropEntity.x2;
            requestEntity.y2 = cropEntity.y2;
            reloadAll();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: 0 for the numbers and null for the
        // strings.
        if (getArguments() != null) {
            actionType = getArguments().getInt(ARG_ACTION_TYPE_KEY);
            productId = getArguments().getLong(ARG_PRODUCT_ID_KEY);
            defColor = getArguments().getString(ARG_DEF_COLOR_KEY);
            defSize = getArguments().getString(ARG_DEF_SIZE_KEY);
            orderPosition = getArguments().getInt(ARG_ORDER_POSITION_KEY);
            cityMarketCode = getArguments().getString(ARG_CITY_MARKET_CODE_KEY);
            changeScene = getArguments().getString(ARG_CHANGE_SCENE_KEY);
            batchId = getArguments().getString(ARG_BATCH_ID_KEY);
            originId = getArguments().getString(ARG_ORIGIN_ID_KEY);
        }
    }

    @Override
    public void onDestroy() {
        if (refreshDisposable != null && refreshDisposable.isDisposed()) {
            refreshDisposable = null;
        }
        // cancel drops any RefreshTask still pending, so none runs after destroy; purge removes
        // the cancelled tasks from the queue.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // This method will be called when a LoginCompletedEvent is posted
    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        // After login the favourite state and the whole list are loaded again, since both depend
        // on the account.
        if (event != null) {
            loadFavoriteStatus();
            reloadAll();
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Reports exposure for the clicked position. Positions below the count of normal items are
        // reported as "e_item"; positions in the trailing ad block are reported as
        // "e_ad_materialid" with the position inside the ad list. Hot-sale dividers and
        // out-of-range positions report nothing.
        if (EmptyCheckUtils.isListNotEmpty(productList)) {
            ProductSearchResult.Product product = null;
            if (position < productList.size()) {
                product = productList.get(position);
            }
            if (product != null && !product._isHotSaleDivider_) {
                // Ads are part of productList only when the current mode has no further page, so
                // only then does their count shrink the normal range.
                int adSize = 0;
                if (isSameStyleMode()) {  // 同款
                    adSize = !sameHasMore ? adProductList.size() : 0;
                } else {    // 相似
                    adSize = !similarHasMore ? adProductList.size() : 0;
                }
                int normalSize = productList.size() - adSize; // 非广告商品数量
                if (position < normalSize) {
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_item", product.id,
                            IndexUtils.makeIndexPair(position), buildPageParams());
                } else if (adSize > 0) {
                    // 广告商品曝光
                    String segment = MinerixSegments.join("page_name=" + productId,
                            "item_id=" + product.id,
                            "ad_id=" + product.adId,
                            "request_no=" + requestNo);

                    // The extra minus one skips the divider at the head of adProductList: with 20
                    // normal items and a 5-entry ad list, position 21 gives 21 - 20 - 1 = 0, the
                    // first real ad.
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_ad_materialid", product.materialId,
                            IndexUtils.makeIndexPair(position - normalSize - 1), segment);
                }
            }
        }
    }

    /**
     * 原商品数据绑定
     */
    private void bindProduct(ProductSearchResult.Product product) {
        // A response without an item leaves the source header as it was.
        if (product == null) {
            return;
        }
        mSrcTitleTv.setText(product.title);
        mSrcShopNameTv.setText(product.shop_name);
        PriceDisplayHelper.bindPrice(product.discount_price, mGoodsPriceView);
        // The image loads only for a non-empty url. The raw url is kept in imageUrl for the crop
        // screen, while the display uses the url processed for the item type.
        if (!TextUtils.isEmpty(product.index_img_url)) {
            String value = DensityUtils.getImageUrl(product.item_type, product.index_img_url);    // 图片处理
            this.imageUrl = product.index_img_url;
            ImageLoader.getInstance().loadUrl(context, value).into(mSrcIv);
        }
        // collectProduct needs this value, and it sends no request while shopId is empty.
        shopId = product.shop_id;   // 收藏时使用
        updateCollectState(product.is_favorited);
        // isBlock equal to 1 both sets the shop name background and shows the blacklist label; any
        // other value clears both.
        mSrcShopNameTv.setBackground(product.isBlock == 1 ? getResources().getDrawable(R.drawable.stall_black_list_title_left_bg) : null);
        mBlackListTv.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);
    }


    /**
     * 加载数据
     */
    private void loadData(final boolean isRefresh, final boolean isLoadMore) {
        // isRefresh true replaces the list and uses the full-screen state view for errors;
        // isRefresh false appends to it. isLoadMore picks the list's own error display. The
        // callbacks run against the view fields, so this needs initData to have run.
        LookingSamePresenter2 presenter = new LookingSamePresenter2(activity, new ResultCallback<LookingSameEntity>() {
            @Override
            public void onSuccess(LookingSameEntity entity) {
                // 正常查询内容
                if (entity != null) {
                    mSrcLayout.setVisibility(View.VISIBLE);
                    mTabLayout.setVisibility(View.VISIBLE);
                    mLookingSameTypeLL.setVisibility(View.VISIBLE);
                    String params = buildEventParams(entity);
                    // 列表请求曝光
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_request", null, null, params);
                    // The source product and its favourite state are taken from every successful
                    // response, so the header stays current after sorts and filter changes.
                    bindProduct(entity.item);
                    applyResult(isRefresh, entity);
                }
                String segment = buildPageParams();
                sameAdapter.setSearchKeyword(segment);
            }

            @Override
            public void onError(ApiError2 apiError) {
                // Appending loads and load-more show the error inline on the list. A full refresh
                // instead replaces the screen with a state view that offers retry.
                if (!isRefresh || isLoadMore) {
                    mPullToRefreshRecyclerView.setLoadException(apiError.getErrorMsg());
                } else {
                    // Error code -50005 gets the network-error view and every other code gets the
                    // generic failure view; both retry through StateRetryListener.
                    if (apiError.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new StateRetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isLoadMore) {
                    if (isRefresh) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        });
        // The request entity is rebuilt right before each call so it carries the current sort,
        // filters and pages. The returned subscription is kept so reloadAll and initTabs can
        // cancel a request still in flight.
        buildRequestEntity();
        requestSubscription = presenter.loadLookingSame(requestEntity);
    }

    /**
     * 拼接requestNo、pageName参数
     */
    private String buildPageParams() {
        // For productId 123 and request number R this gives "page_name=123;request_no=R"; the
        // request_no part is left out only when the number is empty.
        if (TextUtils.isEmpty(requestNo)) {
            return "page_name=" + productId;
        }
        return "page_name=" + productId + ";request_no=" + requestNo;
    }

    /**
     * 构造事件埋点参数
     */
    private String buildEventParams(LookingSameEntity entity) {
        // Starts like buildPageParams, then appends is_alone, item_list and hidden_item_list only
        // for the non-empty fields of eventData. Example:
        // "page_name=123;request_no=R;item_list=a,b".
        StringBuilder builder = new StringBuilder();
        builder.append("page_name=");
        builder.append(productId);
        if (!TextUtils.isEmpty(requestNo)) {
            builder.append(";request_no=");
            builder.append(requestNo);
        }
        if (entity.eventData != null) {
            if (!TextUtils.isEmpty(entity.eventData.isAlone)) {
                builder.append(";is_alone=");
                builder.append(entity.eventData.isAlone);
            }
            if (!TextUtils.isEmpty(entity.eventData.itemList)) {
                builder.append(";item_list=");
                builder.append(entity.eventData.itemList);
            }
            if (!TextUtils.isEmpty(entity.eventData.hiddenItemList)) {
                builder.append(";hidden_item_list=");
                builder.append(entity.eventData.hiddenItemList);
            }
        }
        return builder.toString();
    }

    private void applyResult(boolean isRefresh, LookingSameEntity entity) {
        ProductSearchResult pageSame = entity.samestyles;
        ProductSearchResult pageSimilar = entity.similarStyles;
        // Passed to updateEmptyState as notFound, which decides between the "nothing found" texts
        // and the "this tab empty" texts.
        boolean isAllEmpty = pageSame.recordCount <= 0 && pageSimilar.pageCount <= 0;
        // Scroll loading is switched on only when the current mode has records; nothing in this
        // method switches it off.
        if ((isSameStyleMode() && pageSame.recordCount > 0) || (!isSameStyleMode() && pageSimilar.recordCount > 0)) {
            mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
        }
        // 同款和相似的数量
        typeBusiness.setSameCount(pageSame.recordCount);
        typeBusiness.setLikeCount(pageSimilar.recordCount);

        // Example: with pageCount 3, a response for currentPage 1 sets the page to 2 and has-more
        // to true. The response for page 3 leaves 3 < 3 false, so has-more stays false and the ads
        // get added below.
        sameHasMore = false;
        similarHasMore = false;
        if (isSameStyleMode() && samePage < pageSame.pageCount) {
            sameHasMore = true;
            samePage = pageSame.currentPage + 1;
        }
        if (!isSameStyleMode() && similarPage < pageSimilar.pageCount) {
            similarHasMore = true;
            similarPage = pageSimilar.currentPage + 1;
        }

        // The first argument to onLoadFinished is the current mode's has-more flag; the second is
        // always true.
        if (isSameStyleMode()) {
            if (sameHasMore) {
                mPullToRefreshRecyclerView.onLoadFinished(true, true);
            } else {
                mPullToRefreshRecyclerView.onLoadFinished(false, true);
            }
        } else {
            if (similarHasMore) {
                mPullToRefreshRecyclerView.onLoadFinished(true, true);
            } else {
                mPullToRefreshRecyclerView.onLoadFinished(false, true);
            }
        }

        // A refresh rebuilds the list from the current mode's records only. An append adds the new
        // page after the existing items.
        if (isRefresh) {
            productList.clear();
            if (isSameStyleMode() && EmptyCheckUtils.isListNotEmpty(pageSame.recordList)) {
                productList.addAll(pageSame.recordList);
            }
            if (!isSameStyleMode() && EmptyCheckUtils.isListNotEmpty(pageSimilar.recordList)) {
                productList.addAll(pageSimilar.recordList);
            }

            // 第一次显示 同款未找到，推荐相似
            if (showUnfindTip2 && EmptyCheckUtils.isCollectionEmpty(pageSame.recordList) && EmptyCheckUtils.isListNotEmpty(pageSimilar.recordList)) {
                ToastUtils.showRes(R.string.str_unfind_same_recommend_point);
                showUnfindTip2 = false; // 只显示一次
                if (typeBusiness != null) { // 同款无结果，切换到相似tab
                    typeBusiness.restoreSelectedType(1);
                    productList.addAll(pageSimilar.recordList);
                    if (similarPage < pageSimilar.pageCount) {
                        similarHasMore = true;
                        similarPage = pageSimilar.currentPage + 1;
                        mPullToRefreshRecyclerView.onLoadFinished(true, true);
                    }
                }
            }
        } else {
            if (isSameStyleMode()) {
                if (EmptyCheckUtils.isListNotEmpty(pageSame.recordList)) {
                    productList.addAll(pageSame.recordList);
                }
            } else {
                if (EmptyCheckUtils.isListNotEmpty(pageSimilar.recordList)) {
                    productList.addAll(pageSimilar.recordList);
                }
            }
        }

        // 将广告商品添加到列表最尾部
        if (isSameStyleMode()) {  // 同款
            // Ads follow the final page of the current mode, so they stay at the bottom while
            // further pages are still being loaded.
            if (!sameHasMore && EmptyCheckUtils.isListNotEmpty(adProductList)) {
                productList.addAll(adProductList);
            }
        } else {    // 相似
            if (!similarHasMore && EmptyCheckUtils.isListNotEmpty(adProductList)) {
                productList.addAll(adProductList);
            }
        }

        // 更新空状态
        updateEmptyState(sameHasMore, similarHasMore, isAllEmpty);
    }

    private void loadHotRecommend(String shopId) {
        // Cleared before the request so stale ads never mix with new ones; on error the list stays
        // empty and no ads are added.
        adProductList.clear();
        new ProductDetailPresenter3(activity, new ResultCallback<List<ProductSearchResult.Product>>() {
            @Override
            public void onSuccess(List<ProductSearchResult.Product> products) {
                if (EmptyCheckUtils.isListNotEmpty(products)) {
                    // 热销标记，用于GridView布局判断及多类型布局显示
                    ProductSearchResult.Product product = new ProductSearchResult.Product();
                    product._isHotSaleDivider_ = true;
                    product._SameStyleADType_ = 1;
                    adProductList.add(product);

                    for (ProductSearchResult.Product item : products) {
                        item._SameStyleADType_ = 1;
                        adProductList.add(item);
                    }
                    // Reported once per successful load with a non-empty response.
                    reportRequestItems(products);
                }
            }

            @Override
            public void onError(ApiError2 apiError) {

            }
        }, null).loadProductDetail(shopId);
    }

    private void reportRequestItems(List<ProductSearchResult.Product> products) {
        // Each product becomes "id|adId|orderId|materialId|score", and the entries are joined by
        // commas after the trailing one is dropped. Example: "a|1|o1|m1|9,b|2|o2|m2|7".
        StringBuilder adBuilder = new StringBuilder();
        for (ProductSearchResult.Product product : products) {
            adBuilder.append(product.id);
            adBuilder.append("|");
            adBuilder.append(product.adId);
            adBuilder.append("|");
            adBuilder.append(product.orderId);
            adBuilder.append("|");
            adBuilder.append(product.materialId);
            adBuilder.append("|");
            adBuilder.append(product.score);
            adBuilder.append(",");
        }
        if (adBuilder.toString().endsWith(",")) {
            adBuilder.deleteCharAt(adBuilder.length() - 1);
        }
        String params = MinerixSegments.join("page_name=" + productId,
                "request_no=" + requestNo,
                "ad_item_list =" + adBuilder.toString());
        // 广告请求上报
        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_request", null, null, params);
    }

    /**
     * 是否为同款tab
     */
    private boolean isSameStyleMode() {
        // Before initTabs creates typeBusiness, same-style mode is assumed.
        if (typeBusiness == null) {
            return true;
        }
        return typeBusiness.getSelectedType() == 0;
    }

    /**
     * Re-enables the two views that onCollectClick disabled; reached only through the timer task.
     */
    private void enableCollect() {
        mCollectionLayout.setEnabled(true);
        mCollectTv.setEnabled(true);
    }

    /**
     * 回到顶部
     */
    @SensorsDataInstrumented
    private void onToTopClick(View v) {
        // Position 0 of the wrapped adapter, so the list scrolls to the empty header when one is
        // shown.
        recyclerView.scrollToPosition(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSameItemClick(View view, int position) {
        // The position indexes productList directly.
        ProductSearchResult.Product product = productList.get(position);
        String itemId = product.id;
        ProductDetailActivity.start(context, itemId);
        // Items with an ad type below 1 are tracked as ordinary items. Ad items other than the
        // divider are tracked as ad clicks with their index inside the ad list, and the divider is
        // not tracked.
        if (product._SameStyleADType_ < 1) {
            int[] indexPair = IndexUtils.makeIndexPair(position);
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", itemId, indexPair, buildPageParams());
        } else if (!product._isHotSaleDivider_) {
            // 广告点击
            String requestNo = ScreenMetrics.REQUEST_NO_PREFIX + System.currentTimeMillis();
            // 广告列表点击
            String params = MinerixSegments.join("page_name=" + productId,
                    "item_id=" + product.id,
                    "ad_id=" + product.adId,
                    "request_no=" + requestNo);
            MinerixTracking.trackExposureWithIndexAndSegment(
                    context, "c_ad_materialid", product.materialId,
                    IndexUtils.makeIndexPair(toRealPosition(position)), params);
        }
        // Ads with type 2 also send an exposure request using the formatted index inside the ad
        // list. The click analytics event below is sent in every case.
        if (product.adsType == 2) {  // 广告点击上报
            AdRequestHelper.requestAdExposure(product.materialId, IndexUtils.formatIndexOf(toRealPosition(position)),
                    product.adId, product.areaId, product.exposureId, product.exposureValue);
        }

        AnalyticsUtils.onEvent(context, "samestyle_click", "click_area", "item");
    }

    /**
     * 列表位置转换为广告在广告列表中的位置
     */
    public int toRealPosition(int position) {
        // 广告兼容 c_ad_materialid 事件中的index为实际的index
        int adSize = 0;
        if (isSameStyleMode()) {  // 同款
            adSize = !sameHasMore ? adProductList.size() : 0;
        } else {    // 相似
            adSize = !similarHasMore ? adProductList.size() : 0;
        }
        int normalSize = productList.size() - adSize;
        int positionTmp = position;
        if (position >= normalSize) {
            if (adSize > 0) {
                positionTmp = position - normalSize - 1;
            } else {
                // A position past the normal items while no ads are counted maps to index 0.
                positionTmp = 0;
            }
        }
        return positionTmp;
    }

    private void onRecommendItemClick(View view, int position) {
        // Positions outside recommendList are ignored.
        if (position < recommendList.size()) {
            ProductSearchResult.Product pdu = recommendList.get(position);
            String itemId = pdu.id;
            ProductDetailActivity.start(context, itemId);
            if (pdu.adsType == 2) {  // 广告点击上报
                AdRequestHelper.requestAdExposure(pdu.materialId, IndexUtils.formatIndexOf(position), pdu.adId, pdu.areaId, pdu.exposureId, pdu.exposureValue);
            }
        }
    }

    /**
     * 收藏
     */
    @SensorsDataInstrumented
    private void onCollectClick(View view) {
        // Without a token, one-key login starts instead. The LoginCompletedEvent it posts later refreshes
        // the favourite state.
        if (AccountManager.getInstance().hasToken()) {
            // Both branches disable the button, schedule re-enabling in 1500 ms whatever the
            // request result, send the request, and track "c_fav_item" with "1" for cancel and "0"
            // for add.
            if (isCollected) {
                mCollectionLayout.setEnabled(false);
                mCollectTv.setEnabled(false);
                scheduleRefresh();
                cancelCollect();
                // 取消收藏
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_fav_item", "1", null,
                        MinerixSegments.join("page_name=" + productId,
                                "item_id=" + productId));
            } else {
                mCollectionLayout.setEnabled(false);
                mCollectTv.setEnabled(false);
                scheduleRefresh();
                collectProduct();
                // 加入收藏
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_fav_item", "0", null,
                        MinerixSegments.join("page_name=" + productId,
                                "item_id=" + productId));
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 加载商品收藏状态
     */
    private void loadFavoriteStatus() {
        // Reads the favourite state from the product detail request, where is_favorited equal to 1
        // means favourited. Errors leave the current state unchanged.
        new ProductDetailPresenter4(activity, new ResultCallback<ProductDetailEntity>() {
            @Override
            public void onSuccess(ProductDetailEntity productDetailEntity) {
                if (productDetailEntity != null) {
                    updateCollectState(productDetailEntity.is_favorited == 1);
                }
            }

            @Override
            public void onError(ApiError2 apiError) {

            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestDetailById(String.valueOf(productId));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_looking_same_new;
    }


    @Override
    public void initData() {
        // The pull-to-refresh view supplies the actual RecyclerView; this fragment handles its
        // refresh and scroll callbacks.
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);

        // Inflated with the list as parent but not attached, so the layout params are right;
        // updateEmptyState attaches them as header and footer when needed.
        emptyHeaderView = LayoutInflater.from(context).inflate(R.layout.same_empty_header_layout, recyclerView, false);
        footerView = LayoutInflater.from(context).inflate(R.layout.same_footer_recommend_layout, recyclerView, false);
        hotRecommendRv = footerView.findViewById(R.id.rv_hot_recommend);
        footerAdapter = new FooterViewHolder(footerView);

        mToTopView.setVisibility(View.GONE);
        mToTopView.setOnClickListener(this::onToTopClick);

        // initTabs must come first, because the adapters below receive tabBarBusiness and the
        // request builder needs typeBusiness and filterBusiness.
        initTabs();
        sameAdapter = new LookingSameAdapter(activity, productList, tabBarBusiness);

        sameAdapter.setItemClickListener(this::onSameItemClick);

        sameAdapter.setOnRealPositionListener(this::toRealPosition);

        // The exchange adapter gets the color, size, order position, market, scene and batch
        // arguments.
        exchangeAdapter = new ExchangeSameAdapter(context, productList, defColor, defSize, orderPosition, cityMarketCode, tabBarBusiness, changeScene, batchId, originId);
        exchangeAdapter.setOnRealPositionListener(this::toRealPosition);
        recommendAdapter = new LookingSameAdapter(activity, recommendList, tabBarBusiness, true);

        hotRecommendRv.setLayoutManager(new LinearLayoutManager(context));
        hotRecommendRv.setAdapter(recommendAdapter);
        recommendAdapter.setItemClickListener(this::onRecommendItemClick);

        // actionType 1 shows the same-style adapter with the item click handlers; any other value
        // shows the exchange adapter instead.
        if (actionType == 1) {
            adapterWrapper = new HeaderFooterAdapter(sameAdapter);
        } else {
            adapterWrapper = new HeaderFooterAdapter(exchangeAdapter);
        }

        // The cast requires the list to use a GridLayoutManager, and with no manager no span
        // lookup is set.
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (manager != null) {
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Dividers get a span of 2 and everything else 1, including positions beyond
                    // productList such as footers.
                    if (!EmptyCheckUtils.isCollectionEmpty(productList)
                            && position < productList.size()) {
                        ProductSearchResult.Product item = productList.get(position);
                        if (item._isHotSaleDivider_) {
                            return 2; // 需要独占1行
                        }
                    }
                    return 1;
                }
            });
        }
        recyclerView.setAdapter(adapterWrapper);
        adapterWrapper.setClickListener(this);

        // 默认排序曝光
        MinerixTracking.trackFragmentExposureWithIndexAndSegment(this, "quality", null, null, buildPageParams());
        // Tapping the source image asks for storage permission and then opens the crop screen with
        // request code 999; its result comes back to onActivityResult.
        mSrcIv.setOnClickListener(new View.OnClickListener() {    // 原图点击裁切
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                PermissionHelper.requestStoragePermissions(context, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        ARouter.getInstance().build("/app/CropImageActivity")
                                .withString("mCurrentImgUrl", imageUrl)//同款搜索，上传图片地址
                                .withLong("mProductId", productId)
                                .navigation(getActivity(), 999);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mCollectTv.setOnClickListener(this::onCollectClick);

        // The list load and the ad load run side by side; the ads show only in results that
        // applyResult handles after loadHotRecommend has filled adProductList.
        loadData(true, false);
        loadHotRecommend(String.valueOf(productId));
    }

    private void initTabs() {
        // 初始化为不可见，根据请求状态显示
        mSrcLayout.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
        mLookingSameTypeLL.setVisibility(View.GONE);

        showUnfindTip2 = true;
        samePage = 1;
        similarPage = 1;
        // A request still running from an earlier setup is cancelled before the page numbers are
        // reset.
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }

        typeBusiness = new LookingSameTypeBusiness(context, mLookingSameTypeLL);
        typeBusiness.setTypeTabClickListener(new TypeClickListener());

        tabBarBusiness = new LookingSameTabBarBusiness(context, mTabLayout);
        tabBarBusiness.setTabSwitchClickListener(new TabSwitchListener());

        filterBusiness = new LookingSameFilterBusiness(context, mFilterMenuLayout.getContentView(), 1);
        filterBusiness.setConfirmListener(new FilterChangeListener());
        // Brings the tab bar's filter marker in line with the filter state it starts with.
        applyTabFilterFlag(filterBusiness.hasAnyChecked());
    }

    private void reloadAll() {
        // Cancels the request in flight, goes back to page 1 for both modes, clears the remembered
        // clicks and reloads fully. adapterWrapper must exist, so this needs initData to have run.
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }
        samePage = 1;
        similarPage = 1;
        adapterWrapper.clearClicked();
        loadData(true, false);
    }

    private void collectProduct() {
        // Error code 299 shows its message as a long toast; other errors go through showMessage.
        FavoriteMessagePresenter favoritePresenter = new FavoriteMessagePresenter(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(getString(R.string.collect_success), Toast.LENGTH_SHORT);
                updateCollectState(true);
            }

            @Override
            public void onError(ApiError2 apiError) {
                if (apiError.getErrorCode() == 299) {
                    ToastUtils.show(apiError.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showMessage(apiError.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });
        // Without a shop id no request is sent.
        if (!TextUtils.isEmpty(shopId)) {
            favoritePresenter.loadFavoriteMessages(productId, Long.valueOf(shopId));
        }
    }

    private void cancelCollect() {
        // Cancels the favourite by the product id alone; the shop id is not needed here.
        new FavoriteMessagePresenter2(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(getString(R.string.collect_cancel), Toast.LENGTH_SHORT);
                updateCollectState(false);
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showMessage(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestByItemIds(String.valueOf(productId));
    }

    private void applyTabFilterFlag(boolean selected) {
        tabBarBusiness.setFilterSelected(selected);
    }

    /**
     * 更新适配器后，对应更新空状态界面
     */
    private void updateEmptyState(boolean samHasMore, boolean simHasMore, boolean notFound) {
        // Headers are rebuilt from scratch, so at most one empty header is present.
        adapterWrapper.clearHeaders();
        if (EmptyCheckUtils.isCollectionEmpty(productList)) {
            TextView mTitleTv = emptyHeaderView.findViewById(R.id.tv_same_empty_title);
            TextView mPointTv = emptyHeaderView.findViewById(R.id.tv_same_empty_message);
            // With filters checked, the "no matching goods" texts are shown, otherwise the "no
            // related goods" texts. When only the current tab is empty, the same-style tab points
            // to similar and the similar tab leaves the message blank.
            if (notFound) { //找不到结果
                if (filterBusiness.hasAnyChecked()) { // 证明点了筛选
                    mTitleTv.setText(getString(R.string.str_not_find_conform_goods_title));
                    mPointTv.setText(getString(R.string.str_not_find_conform_goods_msg));
                } else {
                    mTitleTv.setText(getString(R.string.str_not_find_related_goods_title));
                    mPointTv.setText(getString(R.string.str_not_find_related_goods_msg));
                }
            } else {    // 当前tab没找到
                if (isSameStyleMode()) {    // 同款tab
                    mTitleTv.setText(getText(R.string.str_looking_same_not_find));
                    mPointTv.setText(getText(R.string.str_looking_same_prompt_similar));
                } else {    // 相似tab
                    mTitleTv.setText(getString(R.string.str_looking_similar_not_find));
                    mPointTv.setText("");
                }
            }
            adapterWrapper.addHeader(new HeaderViewHolder(emptyHeaderView)); // 不论是否同款或相似都添加未找到的提示
        }

        // The recommendation footer is added only when the current mode has no more pages;
        // otherwise scroll loading stays on.
        if (EmptyCheckUtils.isListNotEmpty(recommendList)) {
            // Footer View
            adapterWrapper.clearFooters();
            if ((isSameStyleMode() && !samHasMore) || (!isSameStyleMode() && !simHasMore)) {
                adapterWrapper.addFooter(footerAdapter);
            } else {
                mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
            }
            recommendAdapter.notifyDataSetChanged();
        } else {
            // Without recommendations the footers are removed once the last page has arrived.
            if ((isSameStyleMode() && !samHasMore) || (!isSameStyleMode() && !simHasMore)) {
                adapterWrapper.clearFooters();
            } else {
                mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
            }
        }

        // A single notify covers the list changes from applyResult and the header and footer
        // changes made here.
        adapterWrapper.notifyDataSetChanged();
    }

    private void enableCollectOnUiThread() {
        // RefreshTask runs on the timer thread, so the view changes are posted to the UI thread.
        activity.runOnUiThread(() -> enableCollect());
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> base) {
        // With isRefresh false the result is appended, using the page numbers applyResult moved
        // forward on the previous response.
        loadData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> base) {
    }

    @Override
    public void onScrolled2(RecyclerView recyclerView, int dx, int dy) {
        // The to-top button shows once the scroll position reaches the threshold and hides again
        // below it.
        if (DensityUtils.getScrollPosition(recyclerView) >= ScreenMetrics.TO_TOP_THRESHOLD) {
            mToTopView.setVisibility(View.VISIBLE);
        } else {
            mToTopView.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is always stored, but the favourited look appears only while logged in; without a
     * token the button looks unfavourited.
     */
    private void updateCollectState(boolean isCollected) {
        this.isCollected = isCollected;
        if (AccountManager.getInstance().hasToken()) {
            if (isCollected) {
                mCollectIv.setImageResource(R.drawable.product_detail_collect);
                mCollectTv.setTextColor(getResources().getColor(R.color.main_tab_text_selected));
                mCollectTv.setText(getString(R.string.product_detail_bottom_collect));
            } else {
                mCollectIv.setImageResource(R.drawable.product_detail_uncollect);
                mCollectTv.setTextColor(getResources().getColor(R.color.sign_up_sms_code_btn_unable));
                mCollectTv.setText(getString(R.string.user_collection));
            }
        } else {
            mCollectIv.setImageResource(R.drawable.product_detail_uncollect);
            mCollectTv.setTextColor(getResources().getColor(R.color.sign_up_sms_code_btn_unable));
            mCollectTv.setText(getString(R.string.user_collection));
        }
    }

    public class TypeClickListener implements LookingSameTypeBusiness.TypeTabClickListener {
        @Override
        public void onClick(int selectType) {
            // The new type reloads from page 1; switching to type 1 also reports "c_tab_similar".
            reloadAll();
            if (selectType == 1) {
                String params = "page_name=" + productId;
                // 切换到相似tab
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_tab_similar", null, null, params);
            }
        }
    }

    public class TabSwitchListener implements LookingSameTabBarBusiness.TabSwitchListener {
        @Override
        public void onTabSwitched(int fromTab, int toTab) {
            // A new sort reloads from page 1 and then reports the sort change to both analytics
            // systems.
            reloadAll();
            reportSortEvent();
            reportSortCount();
        }

        @Override
        public void onFilterClick() {
            // Opening the menu changes nothing yet; the request changes only when
            // FilterChangeListener.onConfirm runs.
            mFilterMenuLayout.open();
        }
    }

    private class FilterChangeListener implements LookingSameFilterBusiness.OnLookingSameConfirmListener {
        @Override
        public void onConfirm() {
            // Closes the menu, updates the filter marker and reloads from page 1 with the new
            // filters.
            mFilterMenuLayout.close();
            applyTabFilterFlag(filterBusiness.hasAnyChecked());
            reloadAll();
        }
    }

    private void buildRequestEntity() {
        // Sort, type, market and the six filter flags come from the current business objects, so
        // it must run after initTabs.
        requestEntity.id = productId;
        requestEntity.sort = tabBarBusiness.getSortParam();
        requestEntity.type = actionType;
        requestEntity.cityMarketCode = cityMarketCode;

        requestEntity.hasEnoughStock = filterBusiness.isBzChecked();
        requestEntity.panggeFlag = filterBusiness.isSfChecked();
        requestEntity.isDf = filterBusiness.isDfChecked();
        requestEntity.isSp = filterBusiness.isSpChecked();
        requestEntity.isStrength = filterBusiness.isSzChecked();
        requestEntity.originalGate = filterBusiness.isBsChecked();

        // Both page numbers and a page size of 20 are sent every time, but applyResult adds only
        // the current mode's records.
        requestEntity.sameCurrentPage = samePage;
        requestEntity.similarCurrentPage = similarPage;
        requestEntity.samePageSize = 20;
        requestEntity.similarPageSize = 20;
    }

    private void reportSortEvent() {
        // Tab 0 maps to default, 3 to new, 1 to price, and every other tab to sale.
        if (tabBarBusiness.getSelectedTab() == 0) {
            AnalyticsUtils.onEvent(context, "samestyle_sort", "sort", "default");
        } else if (tabBarBusiness.getSelectedTab() == 3) {
            AnalyticsUtils.onEvent(context, "samestyle_sort", "sort", "new");
        } else if (tabBarBusiness.getSelectedTab() == 1) {
            AnalyticsUtils.onEvent(context, "samestyle_sort", "sort", "price");
        } else {
            AnalyticsUtils.onEvent(context, "samestyle_sort", "sort", "sale");
        }
    }

    private void reportSortCount() {
        if (tabBarBusiness.getSelectedTab() == 0) {
            MinerixTracking.trackExposureWithIndexAndSegment(context, "quality", null, null, buildPageParams());
        } else if (tabBarBusiness.getSelectedTab() == 3) {
            MinerixTracking.trackExposureWithIndexAndSegment(context, "up_time", null, null, buildPageParams());
        } else if (tabBarBusiness.getSelectedTab() == 1) {
            // A price sort value of 2 reports the ascending label; any other value reports
            // descending.
            String priceSort = tabBarBusiness.getPriceSort() == 2 ? "升序" : "降序";
            MinerixTracking.trackExposureWithIndexAndSegment(context, "priceSort", priceSort, null, buildPageParams());
        } else {
            MinerixTracking.trackExposureWithIndexAndSegment(context, "saleSort", null, null, buildPageParams());
        }
    }


    private class StateRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Retries only with a network available, and then starts a full refresh from page 1;
            // otherwise it shows a toast.
            if (NetworkUtils.isNetworkAvailable(context)) {
                samePage = 1;
                similarPage = 1;
                loadData(true, false);
            } else {
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * 计时器恢复收藏按钮可点击
     */
    private static class RefreshTask extends TimerTask {

        /**
         * The weak reference keeps a pending timer task from holding the fragment in memory.
         */
        private WeakReference<LookingSameNewFragment> fragmentRef;

        public RefreshTask(LookingSameNewFragment fragment) {
            this.fragmentRef = new WeakReference<LookingSameNewFragment>(fragment);
        }

        @Override
        public void run() {
            // Once the fragment has been collected the task does nothing.
            LookingSameNewFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.enableCollectOnUiThread();
            }
        }
    }

    /**
     * 延迟1.5s可点击收藏
     */
    private void scheduleRefresh() {

        // One timer is reused, and each call adds its own task, so rapid taps re-enable the button
        // 1500 ms after each tap.
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        refreshTimer.schedule(new RefreshTask(this), 1500);
    }
}
