/*
 * Fills the physical home page header from one header entity: a banner carousel, a horizontal
 * market and category strip, up to five operation tiles and a coupon entry. Each part also reports
 * exposure and click tracking events. The host builds it with the root view, calls bind with each
 * new entity, and passes vertical scroll offsets to onScrollChanged. bind stores the entity, the
 * algorithm ids and the title bar top margin before binding any section, because listeners and
 * exposure helpers read those fields later. Banner, nav and operation exposures are reported once
 * per bind, tracked in hash sets or a flag that the matching section resets when it is bound
 * again. Clicks go through ARouter paths or the jump service, then send tracking events.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.layout.CustomSizeRelativeLayout;
import com.lorlavik.lib.ui.view.PhysicalHomeBannerBar;
import com.lorlavik.lib.ui.widget.VVICScrollBarView;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.lorlavik.lib.ui.xbanner.transformers.Transformer;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MarketCategoryAdapter;
import com.draletia.vvic.entity.NewPhysicalHomeHeaderInfoEntity;

import app.constants.ScreenMetrics;
import service.api.ActivityJumpService;
import service.api.ProductDetailService;

import java.util.HashSet;
import java.util.List;

/**
 * Holds the bound views, the current entity and the exposure state. It can be bound more than
 * once: each section rebinds the same widgets and reuses the adapter and banner bar it created
 * before.
 */
public class PhysicalHomeHeaderBinder {
    /**
     * Used for image loading, dp conversion, tracking and navigation. The jump calls cast it to
     * Activity, so those clicks need an Activity context.
     */
    private Context context;

    /**
     * Last vertical offset passed to onScrollChanged. exposeBannerAt reports a banner only while
     * this value is below the banner height.
     */
    private int scrollY = 0;
    /**
     * TitleBar 的 topMargin
     */
    private int topMargin = 0;
    /**
     * Banner data values already reported since the last bindBanners. The key is
     * BannerListBean.data, so two banners with equal data are reported only once.
     */
    private HashSet<String> exposedBanners = new HashSet<>();
    /**
     * Market ids already reported since the last bindMarketCategory.
     */
    private HashSet<String> exposedMarkets = new HashSet<>();
    /**
     * Category ids already reported since the last bindMarketCategory.
     */
    private HashSet<String> exposedCategories = new HashSet<>();
    /**
     * operationList 是否已曝光上报（仅首次满足 50%+44dp 时触发一次）
     */
    private boolean operationsExposed = false;

    /**
     * Page values compared with jumpProtocol.page to choose the tracking value. They are constant
     * strings, which lets them serve as switch case labels.
     */
    private final String hotSupplierListPage = "vvic_st_hot_supplier_list";
    private final String newItemPage = "vvic_st_today_newitem";
    private final String specialSalePage = "vvic_st_today_specialsale";
    private final String spotChannelPage = "vvic_st_spot_channel";
    private final String hotItemPage = "vvic_st_hot_item";
    private final String urlPage = "vvic_url";

    // views bound in bindViews
    private RelativeLayout titleBar;
    private XBanner banner;
    private PhysicalHomeBannerBar bannerBar;
    private RelativeLayout marketEntrance; // 市场/类目合并区域
    private RecyclerView marketCategoryList;
    private VVICScrollBarView scrollBar;
    private CustomSizeRelativeLayout operationLayout;
    private RelativeLayout operation1Layout;
    private LottieAnimationView operation1Animation;
    private TextView operation1Name;
    private TextView operation1Propaganda;
    /**
     * Shared text view set by whichever operation item has id "1", whatever slot that item lands
     * in.
     */
    private TextView hotShopText;
    private LinearLayout operation23Layout;
    private RelativeLayout operation2Layout;
    private LottieAnimationView operation2Animation;
    private TextView operation2Name;
    private TextView operation2Propaganda;
    private RelativeLayout operation3Layout;
    private LottieAnimationView operation3Animation;
    private TextView operation3Name;
    private TextView operation3Propaganda;
    private LinearLayout operation45Layout;
    private RelativeLayout operation4Layout;
    private LottieAnimationView operation4Animation;
    private TextView operation4Name;
    private TextView operation4Propaganda;
    private RelativeLayout operation5Layout;
    private LottieAnimationView operation5Animation;
    private TextView operation5Name;
    private TextView operation5Propaganda;
    private LinearLayout couponLayout;
    private ImageView couponIcon;

    /**
     * Latest non-null entity from bind. The exposure helpers and the index lookup in bindOperation
     * read their lists from it.
     */
    private NewPhysicalHomeHeaderInfoEntity entity;
    /**
     * Created on the first bind that has nav data and reused afterwards through updateData.
     */
    private MarketCategoryAdapter marketCategoryAdapter;
    /**
     * Added as "algo=" plus this value to operation and banner tracking segments when non-empty.
     */
    private String algoId;
    /**
     * Sent as the value of the e_algo exposure, and as an "algo_id=" segment when non-empty.
     */
    private String algoIdBanner;

    /**
     * Looks up every view once. Later methods use these fields without null checks, so each id
     * must exist under rootView.
     */
    public PhysicalHomeHeaderBinder(Context context, View rootView) {
        this.context = context;
        bindViews(rootView);
    }

    /**
     * Only findViewById lookups. The field types imply casts, so a view of another type under one
     * of these ids fails here with a ClassCastException.
     */
    private void bindViews(View binding) {
        titleBar = binding.findViewById(R.id.rl_title_bar);
        banner = binding.findViewById(R.id.physical_home_banner);
        marketEntrance = binding.findViewById(R.id.rl_market_entrance);
        marketCategoryList = binding.findViewById(R.id.rv_market_category_entrance);
        scrollBar = binding.findViewById(R.id.scroll_bar);
        operationLayout = binding.findViewById(R.id.rl_operation);
        operation1Layout = binding.findViewById(R.id.rl_operation1);
        operation1Animation = binding.findViewById(R.id.lav_operation1);
        operation1Name = binding.findViewById(R.id.tv_name_operation1);
        operation1Propaganda = binding.findViewById(R.id.tv_propaganda_operation1);
        hotShopText = binding.findViewById(R.id.tv_hot_shop_text);
        operation23Layout = binding.findViewById(R.id.ll_operation23);
        operation2Layout = binding.findViewById(R.id.rl_operation2);
        operation2Animation = binding.findViewById(R.id.lav_operation2);
        operation2Name = binding.findViewById(R.id.tv_name_operation2);
        operation2Propaganda = binding.findViewById(R.id.tv_propaganda_operation2);
        operation3Layout = binding.findViewById(R.id.rl_operation3);
        operation3Animation = binding.findViewById(R.id.lav_operation3);
        operation3Name = binding.findViewById(R.id.tv_name_operation3);
        operation3Propaganda = binding.findViewById(R.id.tv_propaganda_operation3);
        operation45Layout = binding.findViewById(R.id.ll_operation45);
        operation4Layout = binding.findViewById(R.id.rl_operation4);
        operation4Animation = binding.findViewById(R.id.lav_operation4);
        operation4Name = binding.findViewById(R.id.tv_name_operation4);
        operation4Propaganda = binding.findViewById(R.id.tv_propaganda_operation4);
        operation5Layout = binding.findViewById(R.id.rl_operation5);
        operation5Animation = binding.findViewById(R.id.lav_operation5);
        operation5Name = binding.findViewById(R.id.tv_name_operation5);
        operation5Propaganda = binding.findViewById(R.id.tv_propaganda_operation5);
        couponLayout = binding.findViewById(R.id.ll_coupon);
        couponIcon = binding.findViewById(R.id.iv_coupon_icon);
    }

    /**
     * A null entity leaves the header as it was. The fields are set before any section binds
     * because the exposure helpers and click handlers read entity and algoId.
     */
    public void bind(NewPhysicalHomeHeaderInfoEntity entity) {
        if (entity == null) return;
        // The title bar must use RelativeLayout params. exposeOperations subtracts this margin
        // from the visible screen height.
        this.topMargin = ((RelativeLayout.LayoutParams) titleBar.getLayoutParams()).topMargin;
        this.entity = entity;
        this.algoId = entity.algoId;
        this.algoIdBanner = entity.algoIdBanner;

        bindBanners(entity.bannerList);
        bindMarketCategory(entity.marketNavList, entity.categoryNavList);
        bindOperations(entity.operationList);
        bindCoupon(entity.couponInfo);
    }

    /**
     * Bind coupon info to the layout
     */
    private void bindCoupon(NewPhysicalHomeHeaderInfoEntity.CouponInfoBean couponInfo) {
        // The coupon shows only when it has an image URL. Its e_newbie exposure is sent on every
        // bind that shows it, with no deduplication.
        if (couponInfo != null && !TextUtils.isEmpty(couponInfo.indexImageUrl)) {
            couponLayout.setVisibility(View.VISIBLE);

            // Load coupon icon
            Glide.with(couponIcon.getContext())
                    .load(couponInfo.indexImageUrl)
                    .into(couponIcon);

            // 曝光 e_newbie
            ListExposureReporter.trackExposureWithIndexAndSegment(
                    context, "home", "e_newbie", "-", null,
                    MinerixSegments.buildSegment("expose_no=" + couponInfo._expose_no_));
        } else {
            couponLayout.setVisibility(View.GONE);
        }

        // Set click listener
        couponLayout.setOnClickListener(v -> onCouponClick(couponInfo, v));
    }

    /**
     * Handle coupon click
     */
    @SensorsDataInstrumented
    private void onCouponClick(NewPhysicalHomeHeaderInfoEntity.CouponInfoBean couponInfo, View view) {
        // Without a jump protocol, only the auto-track event is sent. The c_newbie click is also
        // skipped when the jump service cannot be resolved.
        if (couponInfo.jumpProtocol != null) {
            ActivityJumpService service = (ActivityJumpService) ARouter.getInstance().build("/app_service/IActivityJumpManagerService").navigation();
            if (service != null) {
                service.jump((Activity) context, couponInfo.jumpProtocol);
                MinerixTracking.trackClickWithIndexAndSegment(
                        context, "home", "c_newbie", "-", null,
                        MinerixSegments.buildSegment("expose_no=" + couponInfo._expose_no_));
            }
        }
        // Runs on every path through the handler, as in onOperationClick.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Host callback for vertical scrolling. The stored offset gates later banner exposures, and
     * the same call runs the one-time operation exposure check.
     */
    public void onScrollChanged(int scrollY) {
        this.scrollY = scrollY;
        exposeOperations(scrollY);
    }

    /**
     * Both id sets are cleared first, so items that are still visible after a rebind are reported
     * again.
     */
    private void bindMarketCategory(List<NewPhysicalHomeHeaderInfoEntity.MarketNavListBean> markets, List<NewPhysicalHomeHeaderInfoEntity.CategoryNavListBean> categories) {
        exposedMarkets.clear();
        exposedCategories.clear();
        // The strip is hidden only when both lists are empty; one non-empty list is enough to show
        // it.
        if (EmptyCheckUtils.isCollectionEmpty(markets) && EmptyCheckUtils.isCollectionEmpty(categories)) {
            marketEntrance.setVisibility(View.GONE);
            return;
        }
        marketEntrance.setVisibility(View.VISIBLE);

        // One timestamp is shared by every item in this bind. Each expose number is the prefix,
        // the bind time in milliseconds, then the id; market 12, for example, ends in 12.
        String baseExposeNo = ScreenMetrics.EXPOSE_PREFIX + System.currentTimeMillis();
        if (EmptyCheckUtils.isListNotEmpty(markets)) {
            for (int i = 0, size = markets.size(); i < size; i++) {
                NewPhysicalHomeHeaderInfoEntity.MarketNavListBean bean = markets.get(i);
                // Written into the bean itself. exposeNavItems reads the same lists back through
                // entity, so it reports the same number.
                bean._expose_no_ = baseExposeNo + bean.marketId;
            }
        }
        if (EmptyCheckUtils.isListNotEmpty(categories)) {
            for (int i = 0, size = categories.size(); i < size; i++) {
                NewPhysicalHomeHeaderInfoEntity.CategoryNavListBean bean = categories.get(i);
                bean._expose_no_ = baseExposeNo + bean.categoryId;
            }
        }

        // The layout manager, adapter and scroll listener are installed only on the first bind
        // that reaches here.
        if (marketCategoryAdapter == null) {
            marketCategoryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            marketCategoryAdapter = new MarketCategoryAdapter(context, markets, categories, algoId);
            marketCategoryList.setAdapter(marketCategoryAdapter);

            marketCategoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Checks exposure on every scroll step. RecyclerView also calls onScrolled
                    // with zero deltas after a layout changes the visible range, which covers the
                    // first bind before any user scroll.
                    exposeNavItems();
                    int totalScrollRange = marketCategoryList.computeHorizontalScrollRange();
                    // Content no wider than the screen needs no scroll bar.
                    if (totalScrollRange <= ScreenMetrics.screenWidth) {
                        scrollBar.setVisibility(View.GONE);
                        return;
                    } else {
                        if (scrollBar.getVisibility() != View.VISIBLE) {
                            scrollBar.setVisibility(View.VISIBLE);
                        }
                    }
                    int scrollOffset = recyclerView.computeHorizontalScrollOffset();
                    int viewWidth = recyclerView.computeHorizontalScrollExtent();
                    // Example: range 2000, extent 1000 and offset 500 give progress 500/1000 = 0.5
                    // and ratio 1000/2000 = 0.5.
                    float progress = scrollOffset * 1f / (totalScrollRange - viewWidth);
                    float proportion = viewWidth * 1f / totalScrollRange;
                    scrollBar.setProgressAndRatio(progress, proportion);
                }
            });
        } else {
            // Later binds scroll back to the start and check exposure at once, because the id sets
            // were just cleared.
            marketCategoryAdapter.updateData(markets, categories);
            marketCategoryList.smoothScrollToPosition(0);
            exposeNavItems();
        }
    }

    private void bindOperations(List<NewPhysicalHomeHeaderInfoEntity.OperationListBean> operations) {
        // Resetting the flag lets exposeOperations report the new list once more.
        operationsExposed = false;
        if (EmptyCheckUtils.isListNotEmpty(operations)) {
            operationLayout.setVisibility(View.VISIBLE);
            // Tile sizes depend on the container's measured size, so a one-shot layout listener
            // sets them. The listener removes itself first, so the layout pass caused by the
            // setLayoutParams calls does not run it again.
            operationLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    operationLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    RelativeLayout.LayoutParams lp;

                    lp = (RelativeLayout.LayoutParams) operation1Layout.getLayoutParams();
                    // Widths and margins scale with the container width by x/686, and heights with
                    // its height by y/330. Example: width 1029 and height 660 give tile 1 width
                    // 370, gaps of 24 and row heights of 314.
                    lp.width = (int) (operationLayout.getWidth() * 1.0f * 247f / 686);
                    lp.setMargins(0, 0, (int) (operationLayout.getWidth() * 1.0f * 16f / 686), 0);
                    operation1Layout.setLayoutParams(lp);

                    lp = (RelativeLayout.LayoutParams) operation23Layout.getLayoutParams();
                    lp.height = (int) (operationLayout.getHeight() * 1.0f * 157f / 330);
                    operation23Layout.setLayoutParams(lp);

                    // Tiles 3 and 5 sit inside LinearLayout rows, so their left gap uses
                    // LinearLayout params.
                    LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) operation3Layout.getLayoutParams();
                    llp.setMargins((int) (operationLayout.getWidth() * 1.0f * 16f / 686), 0, 0, 0);
                    operation3Layout.setLayoutParams(llp);

                    lp = (RelativeLayout.LayoutParams) operation45Layout.getLayoutParams();
                    lp.height = (int) (operationLayout.getHeight() * 1.0f * 157f / 330);
                    operation45Layout.setLayoutParams(lp);

                    llp = (LinearLayout.LayoutParams) operation5Layout.getLayoutParams();
                    llp.setMargins((int) (operationLayout.getWidth() * 1.0f * 16f / 686), 0, 0, 0);
                    operation5Layout.setLayoutParams(llp);
                }
            });

            // Slots 1 and 2 take items 0 and 1 when those exist.
            int size = operations.size();
            bindOperation(size > 0 ? operations.get(0) : null, operation1Layout, operation1Animation, operation1Name, operation1Propaganda, size > 0);
            bindOperation(size > 1 ? operations.get(1) : null, operation2Layout, operation2Animation, operation2Name, operation2Propaganda, size > 1);

            // Slot mapping. With 1 or 2 items only slots 1–2 are bound. With 3 the third item goes
            // to slot 4. With 4 items slots 4–5 are used. With 5 or more, slots 3–5 are used and
            // items past the fifth are not shown. Sizes 1 and 2 hide slots 3–5.
            if (size == 3) {
                bindOperation(null, operation3Layout, operation3Animation, operation3Name, operation3Propaganda, false);
                bindOperation(operations.get(2), operation4Layout, operation4Animation, operation4Name, operation4Propaganda, true);
                bindOperation(null, operation5Layout, operation5Animation, operation5Name, operation5Propaganda, false);
            } else if (size == 4) {
                bindOperation(null, operation3Layout, operation3Animation, operation3Name, operation3Propaganda, false);
                bindOperation(operations.get(2), operation4Layout, operation4Animation, operation4Name, operation4Propaganda, true);
                bindOperation(operations.get(3), operation5Layout, operation5Animation, operation5Name, operation5Propaganda, true);
            } else if (size > 4) {
                bindOperation(operations.get(2), operation3Layout, operation3Animation, operation3Name, operation3Propaganda, true);
                bindOperation(operations.get(3), operation4Layout, operation4Animation, operation4Name, operation4Propaganda, true);
                bindOperation(operations.get(4), operation5Layout, operation5Animation, operation5Name, operation5Propaganda, true);
            } else {
                bindOperation(null, operation3Layout, operation3Animation, operation3Name, operation3Propaganda, false);
                bindOperation(null, operation4Layout, operation4Animation, operation4Name, operation4Propaganda, false);
                bindOperation(null, operation5Layout, operation5Animation, operation5Name, operation5Propaganda, false);
            }
        } else {
            operationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility is set first for every slot, so a slot filled by an earlier, longer list is
     * hidden once its item is gone.
     */
    private void bindOperation(
            NewPhysicalHomeHeaderInfoEntity.OperationListBean data,
            RelativeLayout operationLayout,
            LottieAnimationView operationAnimation,
            TextView operationName,
            TextView operationPropaganda,
            boolean isVisible
    ) {
        operationLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (!isVisible || data == null) return;

        // Stops and rewinds any animation left from the previous bind before new content loads
        // into the reused view.
        operationAnimation.cancelAnimation();
        operationAnimation.setProgress(0);
        if ("1".equals(data.id)) {
            hotShopText.setText(data.target);
        }
        // Media is chosen in order: a Lottie URL, then an animated GIF loaded by Glide, else the
        // static indexImage.
        if (!TextUtils.isEmpty(data.indexImageLottieFile)) {
            operationAnimation.setAnimationFromUrl(data.indexImageLottieFile);
            operationAnimation.playAnimation();
        } else if (!TextUtils.isEmpty(data.indexImageGif)) {
            Glide.with(context)
                    .asGif()
                    .load(data.indexImageGif)
                    .placeholder(R.drawable.lib_common_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.lib_common_image_placeholder)
                    .into(operationAnimation);
        } else {
            ImageLoader.getInstance().load(context, data.indexImage).into(operationAnimation);
        }

        operationName.setText(data.name);
        operationPropaganda.setText(data.propagandaText);
        // indexOf uses equals and returns the first match. This gives the list position used in
        // click tracking, computed once at bind time.
        int index = entity.operationList.indexOf(data);
        operationLayout.setOnClickListener(v -> onOperationClick(data, index, v));
    }

    @SensorsDataInstrumented
    private void onOperationClick(NewPhysicalHomeHeaderInfoEntity.OperationListBean data, int index, View view) {
        // With no jump protocol, only the auto-track event is sent.
        if (data.jumpProtocol == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Changes the shared jump model so the jump target receives the tile name.
        data.jumpProtocol.contentValue = data.name;
        ActivityJumpService service = (ActivityJumpService) ARouter.getInstance().build("/app_service/IActivityJumpManagerService").navigation();
        // When the service is missing, the jump is skipped but the tracking below still runs.
        if (service != null) {
            service.jump((Activity) context, data.jumpProtocol);
        }

        // 拼接 algo 上报参数
        String algoStr = "";
        if (!TextUtils.isEmpty(algoId)) {
            algoStr = "algo=" + algoId;
        }

        // Only these six page values send a c_ops click; any other value sends no Minerix event.
        if (!TextUtils.isEmpty(data.jumpProtocol.page)) {
            switch (data.jumpProtocol.page) {
                case hotSupplierListPage: // 热门档口
                    MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ops", "hot_supplier_list", IndexUtils.makeIndexPair(index), algoStr);
                    break;
                case newItemPage: // 今日上新
                    MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ops", "new_item_list", IndexUtils.makeIndexPair(index), algoStr);
                    break;
                case specialSalePage: // 今日特卖
                    MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ops", "special_item_list", IndexUtils.makeIndexPair(index), algoStr);
                    break;
                case spotChannelPage: // 档口现货
                    MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ops", "stock_sale", IndexUtils.makeIndexPair(index), algoStr);
                    break;
                case hotItemPage: // 热销榜单
                    MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ops", "hot_item_list", IndexUtils.makeIndexPair(index), algoStr);
                    break;
                case urlPage: // 新手福利
                    MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ops", "new_welfare", IndexUtils.makeIndexPair(index), algoStr);
                    break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reports every operation item once per bind, when the container's vertical middle comes above
     * the usable screen bottom. Within this class, it runs only from onScrollChanged.
     */
    private void exposeOperations(int scrollY) {
        if (operationsExposed) {
            return;
        }
        if (entity == null || EmptyCheckUtils.isCollectionEmpty(entity.operationList)) {
            return;
        }
        // Container top plus half its height, minus the scroll offset. Example: top 2000, height
        // 600 and scrollY 100 give 2200.
        int height = operationLayout.getTop() + operationLayout.getHeight() / 2 - scrollY;
        // The threshold is screen height less 44dp and the title bar margin. With height 2340,
        // 44dp = 132px and margin 0, it is 2208, so the example above (2200) triggers the report.
        if (height <= (ScreenMetrics.screenHeight - DensityUtils.dp2px(context, 44.0F) - topMargin)) {
            // Set before the loop, so the list is not reported again on later scrolls.
            operationsExposed = true;
            // Every list item is reported with its list index, including items past the fifth that
            // get no slot.
            int size = entity.operationList.size();
            for (int i = 0; i < size; i++) {
                NewPhysicalHomeHeaderInfoEntity.OperationListBean operation = entity.operationList.get(i);
                // A null entry or a null jumpProtocol skips only this entry.
                if (operation == null) continue;
                JumpModel jumpModel = operation.jumpProtocol;
                if (jumpModel == null) continue;
                if (!TextUtils.isEmpty(jumpModel.page)) {
                    String algoStr = "";
                    if (!TextUtils.isEmpty(algoId)) {
                        algoStr = "algo=" + algoId;
                    }
                    // Same page-to-value mapping as onOperationClick, sent as e_ops exposures.
                    switch (jumpModel.page) {
                        case hotSupplierListPage: // 热门档口
                            ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_ops", "hot_supplier_list", IndexUtils.makeIndexPair(i), algoStr);
                            break;
                        case newItemPage: // 今日上新
                            ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_ops", "new_item_list", IndexUtils.makeIndexPair(i), algoStr);
                            break;
                        case specialSalePage: // 今日特卖
                            ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_ops", "special_item_list", IndexUtils.makeIndexPair(i), algoStr);
                            break;
                        case spotChannelPage: // 档口现货
                            ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_ops", "stock_sale", IndexUtils.makeIndexPair(i), algoStr);
                            break;
                        case hotItemPage: // 热销榜单
                            ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_ops", "hot_item_list", IndexUtils.makeIndexPair(i), algoStr);
                            break;
                        case urlPage: // 新手福利
                            ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_ops", "new_welfare", IndexUtils.makeIndexPair(i), algoStr);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Reports each market and category at a visible adapter position, using their ids as the
     * dedupe keys.
     */
    private void exposeNavItems() {
        if (entity == null) return;
        if (EmptyCheckUtils.isCollectionEmpty(entity.marketNavList) && EmptyCheckUtils.isCollectionEmpty(entity.categoryNavList)) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = marketCategoryList.getLayoutManager();
        // Reporting needs LinearLayoutManager's visible-position queries; any other manager skips
        // it.
        if (!(layoutManager instanceof LinearLayoutManager)) return;
        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
        // Both positions are -1 when nothing is visible, and the first >= 0 checks below reject
        // that.
        int first = llm.findFirstVisibleItemPosition();
        int last = llm.findLastVisibleItemPosition();

        // Markets
        int marketSize = entity.marketNavList != null ? entity.marketNavList.size() : 0;
        // The same adapter positions index each list on its own. Example: first 2 and last 6 with
        // 4 markets report markets 2 and 3.
        if (first >= 0 && first < marketSize) {
            int end = Math.min(marketSize - 1, last);
            for (int pos = first; pos <= end; pos++) {
                NewPhysicalHomeHeaderInfoEntity.MarketNavListBean bean = entity.marketNavList.get(pos);
                if (!exposedMarkets.contains(bean.marketId)) {
                    exposedMarkets.add(bean.marketId);
                    ListExposureReporter.trackExposureWithIndexAndSegment(
                            context, "home", "e_market", bean.marketId,
                            IndexUtils.makeIndexPair(pos), "expose_no=" + bean._expose_no_);
                }
            }
        }

        // Categories
        int catSize = entity.categoryNavList != null ? entity.categoryNavList.size() : 0;
        // With 10 categories, the same range 2 to 6 reports categories 2 to 6.
        if (first >= 0 && first < catSize) {
            int end = Math.min(catSize - 1, last);
            for (int pos = first; pos <= end; pos++) {
                NewPhysicalHomeHeaderInfoEntity.CategoryNavListBean bean = entity.categoryNavList.get(pos);
                if (!exposedCategories.contains(bean.categoryId)) {
                    exposedCategories.add(bean.categoryId);
                    ListExposureReporter.trackExposureWithIndexAndSegment(
                            context, "home", "e_category", bean.categoryId,
                            IndexUtils.makeIndexPair(pos), "expose_no=" + bean._expose_no_);
                }
            }
        }
    }

    private void bindBanners(List<NewPhysicalHomeHeaderInfoEntity.BannerListBean> list) {
        // Clearing the set lets the new list be reported again.
        exposedBanners.clear();
        if (EmptyCheckUtils.isListNotEmpty(list)) {
            banner.setVisibility(View.VISIBLE);
            int margin = DensityUtils.dp2px(context, 16.0F);
            int width = ScreenMetrics.screenWidth - margin * 2;

            // Example: a 1080px screen at density 3 gives margin 48, width 984 and height
            // 984*254/686 = 364.
            int height = (int) (width * 254 * 1.0f / 686);
            // Replaces the banner's params with LinearLayout params, so the banner's parent must
            // be a LinearLayout.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            lp.setMargins(margin, 0, margin, 0);
            banner.setLayoutParams(lp);
            banner.setPageTransformer(Transformer.Default);

            banner.setOnItemClickListener(this::onBannerItemClick);
            banner.loadImage(this::loadBannerImage);
            banner.setBannerData(list);

            // XBanner's indicator container gets the progress bar only when there are several
            // pages. The null check skips this when that container is not found.
            RelativeLayout rl = banner.findViewById(R.id.lib_ui_xbanner_pointContainerId);
            if (rl != null) {
                if (list.size() > 1) {
                    rl.removeAllViews();
                    // Bar width is screenWidth*100/750 (144px on a 1080px screen), 2dp tall and
                    // placed 4dp above the bottom.
                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams((int) (ScreenMetrics.screenWidth * 100f / 750), DensityUtils.dp2px(context, 2.0F));
                    rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    rlp.setMargins(0, 0, 0, DensityUtils.dp2px(context, 4.0F));
                    // One bar is kept across binds. removeAllViews first detaches it while it is
                    // still in this container, so it can be added again.
                    if (bannerBar == null) {
                        bannerBar = new PhysicalHomeBannerBar(context);
                    }
                    rl.addView(bannerBar, rlp);
                    bannerBar.setProgressWidth(list.size());
                    bannerBar.setVisibility(View.VISIBLE);
                } else {
                    // A single banner hides the bar left from an earlier bind with several pages.
                    if (bannerBar != null) {
                        bannerBar.setVisibility(View.GONE);
                    }
                }
            }
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float offset, int offsetPos) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (bannerBar != null && bannerBar.getVisibility() == View.VISIBLE) {
                        // Progress runs from 0 to 1 across the pages. Example: 5 pages at position
                        // 2 give 2/4 = 0.5.
                        bannerBar.setProgress(position * 1.0f / (banner.getRealCount() - 1));
                    }
                    // Each newly selected page is also reported for exposure.
                    exposeBannerAt(position);
                }
            });
            // The first page is reported after layout, when banner.getHeight() is known. Before
            // layout the height is 0, so the scrollY check in exposeBannerAt could not pass.
            banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    exposeBannerAt(0);
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the banner at a page position once per bind, and only while the scroll offset is
     * less than the banner height.
     */
    private void exposeBannerAt(int position) {
        if (entity == null) return;
        if (EmptyCheckUtils.isCollectionEmpty(entity.bannerList)) return;
        // Positions beyond the list are ignored.
        if (position >= entity.bannerList.size()) return;
        NewPhysicalHomeHeaderInfoEntity.BannerListBean bean = entity.bannerList.get(position);
        if (exposedBanners.contains(bean.data)) return;
        if (scrollY < banner.getHeight()) {
            // Marked as reported before sending, so scrolling back to this page later sends
            // nothing.
            exposedBanners.add(bean.data);

            String algoStr = "";
            if (!TextUtils.isEmpty(algoId)) {
                algoStr = "algo=" + algoId;
            }
            // Three events go out: the material id, the ad id with an empty value, and an e_algo
            // activity exposure. The e_algo segment uses "algo_id=" when algoIdBanner is set, else
            // the algo segment.
            ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_ad_materialid", bean.orderMaterialId, IndexUtils.makeIndexPair(position), algoStr);
            ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_ad_adid", "", IndexUtils.makeIndexPair(position), algoStr);
            String algoIdBannerStr = algoStr;
            if (!TextUtils.isEmpty(algoIdBanner)) {
                algoIdBannerStr = "algo_id=" + algoIdBanner;
            }
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(
                    context,
                    "e_algo",
                    algoIdBanner,
                    null,
                    algoIdBannerStr
            );
        }
    }

    /**
     * Adapter for XBanner item clicks; the item object is the BannerListBean passed to
     * setBannerData.
     */
    private void onBannerItemClick(XBanner banner1, Object o, View view, int position) {
        onBannerClick((NewPhysicalHomeHeaderInfoEntity.BannerListBean) o, position);
    }

    /**
     * Loads each page image, passing the same drawable for both placeholder arguments.
     */
    private void loadBannerImage(XBanner banner1, Object o, View view, int position) {
        ImageLoader.getInstance().loadUrlWithPlaceholders(context, ((NewPhysicalHomeHeaderInfoEntity.BannerListBean) o).getXBannerUrl(), R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp).into((ImageView) view);
    }

    /**
     * Navigates by banner type and sends click tracking. The two AnalyticsUtils events at the end
     * run for every non-null banner, including unknown types and empty data.
     */
    private void onBannerClick(NewPhysicalHomeHeaderInfoEntity.BannerListBean banner, int position) {
        if (banner == null) return;
        int[] bannerIndex = IndexUtils.makeIndexPair(position);

        // The leading ";" lets this segment be appended after other keys.
        String algo = "";
        if (!TextUtils.isEmpty(algoId)) {
            algo = ";algo=" + algoId;
        }
        // type must be a decimal integer string; otherwise Integer.parseInt throws
        // NumberFormatException.
        switch (Integer.parseInt(banner.type)) {
            case 1: // 店铺
                if (!TextUtils.isEmpty(banner.data)) {
                    // For type 1, data is a stall id read with Long.parseLong, so it must be
                    // numeric.
                    ARouter.getInstance()
                            .build("/app/StallHomeActivity")
                            .withLong("mStallId", Long.parseLong(banner.data))
                            .navigation();
                    MinerixTracking.trackClickWithIndexAndSegment(context, "home", "banner", "shop_id=" + banner.data, null, "page=home" + algo);
                    MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ad_materialid", banner.orderMaterialId, bannerIndex, "shop=" + banner.data + ";page=home" + algo);
                }
                break;
            case 2: // 商品
                if (!TextUtils.isEmpty(banner.data)) {
                    ProductDetailService productDetailService = (ProductDetailService) ARouter.getInstance()
                            .build("/app_service/IIntentProductDetailService")
                            .navigation();
                    // A missing detail service skips opening the item, but the item is still
                    // tracked.
                    if (productDetailService != null){
                        productDetailService.openDetailByItemId(context, banner.data);
                    }
                    MinerixTracking.trackClickWithIndexAndSegment(context, "home", "banner", "item_id=" + banner.data, null, "page=home" + algo);
                    MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ad_materialid", banner.orderMaterialId, bannerIndex, "item=" + banner.data + ";page=home" + algo);
                }
                break;
            case 3: // 外部URL
                if (!TextUtils.isEmpty(banner.data)) {
                    ARouter.getInstance()
                            .build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", banner.data)
                            .withBoolean("mCanShare", true)
                            .withBoolean("isBackToFinishActivity", false)
                            .navigation();
                    MinerixTracking.trackClickWithIndexAndSegment(context, "home", "banner", "web_url=" + banner.data, null, "page=home" + algo);
                    // This segment starts with the raw URL rather than a key.
                    MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ad_materialid", banner.orderMaterialId, bannerIndex, banner.data + ";page=home" + algo);
                }
                break;
            case 4: // 拼团系列
                if (!TextUtils.isEmpty(banner.data)) {
                    ARouter.getInstance()
                            .build("/app/SpellGroupDetailsActivity")
                            .withString("subjectId", banner.data)
                            .withString("subjectName", "")
                            .navigation();
                    // substring(1) drops the leading ";", so ";algo=7" becomes "algo=7".
                    MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ad_materialid", banner.orderMaterialId, bannerIndex, TextUtils.isEmpty(algo) ? "" : algo.substring(1));
                }
                break;
            default:
                break;
        }
        AnalyticsUtils.onEvent(context, "home_click", "click_area", "banner");
        // The event id includes the current market code.
        AnalyticsUtils.onEvent(context, "home_" + MarketSettings.getMarketCode(), "click_banner", "click_banner");
    }
}
