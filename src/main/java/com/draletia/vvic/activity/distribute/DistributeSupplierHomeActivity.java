/*
 * Shows one supplier's storefront: a collapsing header with the shop's profile, a paged two-column
 * goods grid with sort tabs and a category filter, and an introduction panel. The shop's
 * supplierId comes from the launch intent. Each reload goes through loadGoods, which sends the
 * shared page, sortType, categoryId and supplierId to the goods presenter. The first page of each
 * response rebinds the header. When the shop has no goods, the grid is replaced by a single-column
 * list of recommended suppliers under an empty-state header. Following or unfollowing the shop
 * updates the cached supplierInfo and rebinds the header, and a login event reloads from page one.
 * The views must be bound in initView before initData wires listeners and makes the first tab
 * selection, because that selection starts the first request.
 */
package com.draletia.vvic.activity.distribute;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.ColorBlendUtils;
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
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.snackbar.EasySnackBar;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.distribute.adapter.GoodsAndSupplierAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.dialog.FollowSuccessDialog;
import com.draletia.vvic.dialog.PhysicalFollowCancelDialog;
import com.draletia.vvic.dialog.ShopDescriptionDialog;
import com.draletia.vvic.entity.DistributeGoodsEntity;
import com.draletia.vvic.entity.FocusSupplierEntity;
import com.draletia.vvic.mvp.presenter.DistributeGoodsPresenter;
import com.draletia.vvic.mvp.presenter.SupplierIdPresenter;
import com.draletia.vvic.mvp.presenter.SupplierIdsPresenter;
import com.draletia.vvic.ui.view.SupplierHomeCategoryView;
import com.draletia.vvic.utils.FavoriteViewUtils;
import com.draletia.vvic.utils.SnackBarPrefs;

import appbar.AppBarStates;
import app.constants.ScreenMetrics;
import app.spacing.AlternatingSpacingDecoration;
import service.api.OneKeyLoginService;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BiPage(biPageName = "supplier_home")
public class DistributeSupplierHomeActivity extends AppModuleActivity implements
        OnRefreshListener<RecyclerView>,
        PullToRefreshRecyclerView.RecyclerScrollChangeListener,
        HeaderFooterAdapter.ItemClickListener, View.OnClickListener {

    /**基础容器*/
    LinearLayout rootLayout;
    /**商品列表*/
    PullToRefreshRecyclerView refreshRecyclerView;
    VVICStateView stateView;
    /**置顶*/
    View backToTopView;
    ImageView coverImageView;
    TitleBar titleBar;
    /**排序Tab：上新、价格、销量*/
    TabLayout sortTabLayout;
    Toolbar toolbar;
    /**AppBarLayout*/
    AppBarLayout appBarLayout;
    /**档口名字*/
    TextView nameTextView;
    /**地址*/
    TextView addressTextView;
    /**公告*/
    View noticeLayout;
    TextView noticeTextView;
    /**商品*/
    TextView goodsTabTextView;
    /**商品的所有条数*/
    TextView goodsTotalTextView;
    /**档口介绍*/
    TextView introductionTabTextView;
    /**档口介绍内容*/
    NestedScrollView introductionScrollView;
    /**品牌介绍*/
    View brandIntroductionLayout;
    /**品牌介绍内容*/
    TextView brandIntroductionTextView;
    /**类目*/
    TextView categoryTextView;
    /** 风格*/
    FlexboxLayout styleFlexboxLayout;
    /** 年龄*/
    TextView ageRangeTextView;
    /** 商业模式*/
    TextView businessModeTextView;
    /**地址*/
    TextView detailAddressTextView;
    /**商业模式*/
    LinearLayout businessModeLayout;
    ImageView focusImageView;
    ImageView favoriteImageView;
    /**分类view*/
    ScrollView categoryScrollView;
    /**分类*/
    SupplierHomeCategoryView categoryView;

    private RecyclerView recyclerView;
    private Space shopInfoTopSpace;
    private ImageView exampleShopFlagView;
    /** 供应商名字*/
    private TextView titleSupplierNameTextView;
    /**头部视图*/
    private View emptyHeaderView;

    /**
     * Goods shown in the grid, handed to the adapter at construction. Loads clear and refill this
     * same list and then notify the adapter, so it must not be replaced with a new list.
     */
    private List<DistributeGoodsEntity.Item> goodsList = new ArrayList<>();
    /**
     * Recommended suppliers, shown only when the shop has no goods. Like goodsList, it is filled
     * in place for the adapter.
     */
    private List<FocusSupplierEntity.Item> supplierList = new ArrayList<>();
    private HeaderFooterAdapter headerFooterAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private AlternatingSpacingDecoration itemDecoration;

    /**
     * Page number sent with the next request. After a successful load it is advanced when
     * pageCount is larger, so it then names the next page to fetch. Sort changes, category picks
     * and login reset it to 1.
     */
    private int page = 1;
    /**是否需要升序*/
    private boolean priceAscending;
    /**排序标签*/
    private String sortType = "";

    /**
     * Latest response, kept so follow and unfollow callbacks can rebind the header from it.
     */
    private DistributeGoodsEntity goodsEntity;
    /**
     * Supplier info from the last first-page response that carried one. Follow and unfollow change
     * its follow flag, and the snack-bar logic reads it.
     */
    private DistributeGoodsEntity.SupplierInfo supplierInfo;
    private String supplierId;
    /**分类id*/
    private String categoryId;
    /**店铺是否无商品*/
    private boolean noGoods = false;
    private ShopDescriptionDialog shopDescriptionDialog;
    /**关注店铺弹窗提示*/
    private boolean followSnackBarShown = false;
    /**
     * Descriptions shown in ShopDescriptionDialog. They are set only when a response marks the
     * shop as a benchmark, and the flag click opens the dialog only when this list is non-empty.
     */
    private List<String> benchMarkDesc;


    @Override
    protected void initView() {
        // Every later method reads the fields bound here, so this must run before initData.
        setContentView(R.layout.m_physical_activity_distribute_supplier_home);

        rootLayout = (LinearLayout) findView(R.id.ll_root);
        //商品列表
        refreshRecyclerView = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        //网络
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        //置顶
        backToTopView = findView(R.id.list_to_top);

        coverImageView = (ImageView) findView(R.id.iv_cover);
        titleBar = (TitleBar) findView(R.id.title_bar);
        sortTabLayout = (TabLayout) findView(R.id.tablayout);
        toolbar = (Toolbar) findView(R.id.toolbar);
        //AppBarLayout
        appBarLayout = (AppBarLayout) findView(R.id.appbar_Layout);
        //档口名字
        nameTextView = (TextView) findView(R.id.tv_name);
        //地址
        addressTextView = (TextView) findView(R.id.tv_address);
        //公告
        noticeLayout = findView(R.id.ll_notice);
        noticeTextView = (TextView) findView(R.id.tv_notice);
        goodsTabTextView = (TextView) findView(R.id.tv_tab_goods);
        //商品的所有条数
        goodsTotalTextView = (TextView) findView(R.id.tv_goods_total);
        //档口介绍
        introductionTabTextView = (TextView) findView(R.id.tv_tab_introduction);

        //档口介绍内容
        introductionScrollView = (NestedScrollView) findView(R.id.nsv_introduction);
        /**品牌介绍*/
        brandIntroductionLayout = findView(R.id.nsv_ll_brandIntroduction);
        brandIntroductionTextView = (TextView) findView(R.id.nsv_tv_brandIntroduction);
        categoryTextView = (TextView) findView(R.id.nsv_tv_category);
        /**风格*/
        styleFlexboxLayout = (FlexboxLayout) findView(R.id.nsv_flexbox_layout_style);
        ageRangeTextView = (TextView) findView(R.id.nsv_tv_agerange);
        businessModeTextView = (TextView) findView(R.id.nsv_tv_businessmode);
        /**地址*/
        detailAddressTextView = (TextView) findView(R.id.nsv_tv_address);
        businessModeLayout = (LinearLayout) findView(R.id.ll_businessmode);
        //收藏
        focusImageView = (ImageView) findView(R.id.iv_focus);
        categoryScrollView = (ScrollView) findView(R.id.sv_category);
        /**分类*/
        categoryView = (SupplierHomeCategoryView) findView(R.id.supplier_home_category_view);
        shopInfoTopSpace = (Space) findView(R.id.space_shop_info_top);
        exampleShopFlagView = (ImageView) findView(R.id.iv_example_shop_flag);
        //收藏
        favoriteImageView = (ImageView) findView(R.id.iv_favorite_view);
        //供应商名字
        titleSupplierNameTextView = (TextView) findView(R.id.tv_title_support_name);

        // All of these route to the one onClick below, which tells them apart by view id.
        goodsTabTextView.setOnClickListener(this);
        goodsTotalTextView.setOnClickListener(this);
        introductionTabTextView.setOnClickListener(this);
        focusImageView.setOnClickListener(this);
        favoriteImageView.setOnClickListener(this);
        exampleShopFlagView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // May be null if the activity was started without launch(); it is passed as-is to every
        // request and tracking call.
        supplierId = getIntent().getStringExtra("supplierId");
        // Registered here and unregistered in onDestroy. It receives LoginCompletedEvent so the
        // page reloads after login.
        EventBus.getDefault().register(this);
        initAppBarListener();
        initTabs();
        initContentViews();
        backToTopView.setVisibility(View.GONE);
        backToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                scrollListToTop(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Must come after initTabs and initContentViews. Selecting tab 0 fires onTabSelected,
        // which loads the first page into the adapter and RecyclerView created there. The tabs
        // were added unselected so nothing loads earlier.
        sortTabLayout.getTabAt(0).select();
    }

    public static void launch(Context context, String supplierId) {
        Intent i = new Intent(context, DistributeSupplierHomeActivity.class);
        // Lets the activity be started from a non-activity context such as an application context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("supplierId", supplierId);
        context.startActivity(i);
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent("");
        titleBar.setBgColor(Color.TRANSPARENT);
        return Color.WHITE;
    }

    /**
     * Puts the list into one of two modes. With isEmptyView true it uses a single-column layout
     * with the empty-state header above the recommended suppliers. Otherwise it uses the
     * two-column grid with spacing. Headers are cleared first so repeated calls never stack
     * headers.
     */
    private void switchLayoutManager(boolean isEmptyView) {
        headerFooterAdapter.clearHeaders();
        // Removed every time before the grid branch adds it back, so repeated loads do not stack
        // the spacing.
        recyclerView.removeItemDecoration(itemDecoration);
        if (isEmptyView) {
            recyclerView.removeAllViews();
            headerFooterAdapter.addHeader(new HeaderViewHolder(emptyHeaderView));
            recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(itemDecoration);
        }
    }



    private View createStyleLabel(String text) {
        // Inflated without a parent so the layout params come from styleFlexboxLayout when the
        // label is added.
        @SuppressLint("InflateParams") View v = LayoutInflater.from(this).inflate(R.layout.m_physical_activity_distribute_supplier_home_style_label_layout, null);
        TextView tv = v.findViewById(R.id.tv_label);
        tv.setText(text);
        return v;
    }


    /**
     * 是否进行埋点，统一弹窗事件不需要埋点
     */
    private void toggleFollow(boolean needTrace) {
        // A logged-in user toggles based on the focus button's selected flag, which
        // bindSupplierInfo sets from follow == 1. A selected button only opens a confirmation
        // dialog, and the unfollow request waits for it. Without a token, the one-key login
        // service is opened instead; a completed login later reloads the page through
        // onEventMainThread.
        if (AccountManager.getInstance().hasToken()) {
            if (focusImageView.isSelected()) {
                // 已喜欢，需要取消喜欢
                showUnfollowDialog();
                // Index "-1" marks that the unfollow dialog was opened. The dialog itself reports
                // "0" when the user confirms.
                if (needTrace) {
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "c_focus_supplier", "-1", null,
                            MinerixSegments.joinSegments("page_name=" + supplierId, "supplier_id=" + supplierId));
                }
            } else {
                //收藏
                followSupplier();
                if (needTrace) {
                    MinerixTracking.trackExposureWithIndexAndSegment(this, "c_focus_supplier", "1", null,
                            MinerixSegments.joinSegments("page_name=" + supplierId, "supplier_id=" + supplierId));
                }
            }
        } else {
            // The service is looked up by route path and may be null if nothing is registered for
            // it, in which case the click does nothing.
            OneKeyLoginService service = (OneKeyLoginService) ARouter.getInstance()
                    .build("/app_service/IAliMobileOneKeyLoginService").navigation();
            if (service != null) {
                service.authorize(this);
            }
        }
    }

    /**
     * Makes the toolbar sit under a light-text status bar and fades it with the app bar offset.
     * Collapsed-state controls (the small favorite button and the title name) show only near the
     * end of the offset range.
     */
    private void initAppBarListener() {
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(false).init();
        appBarLayout.addOnOffsetChangedListener(new AppBarStates() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, float percent) {
                // At or below 0 the toolbar is transparent with the return icon for the cover
                // image. At or above 1 it is solid black with the white return icon. Values in
                // between blend the color.
                if (percent <= 0.0f) {
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                    titleBar.setLeftIconContent(R.drawable.supplier_home_return);
                    favoriteImageView.setVisibility(View.GONE);
                    titleSupplierNameTextView.setVisibility(View.GONE);
                } else if (percent < 1.0f) {
                    titleBar.setVisibility(View.VISIBLE);
                    // For example, percent 0.5 gives a colour halfway between transparent and
                    // black. The favorite button and title name appear only once percent passes
                    // 0.7.
                    int bgColor = ColorBlendUtils.blendColors(percent / 1.0f, Color.TRANSPARENT, Color.BLACK);
                    toolbar.setBackgroundColor(bgColor);
                    if (percent > 0.7f) {
                        favoriteImageView.setVisibility(View.VISIBLE);
                        titleSupplierNameTextView.setVisibility(View.VISIBLE);
                    } else {
                        favoriteImageView.setVisibility(View.GONE);
                        titleSupplierNameTextView.setVisibility(View.GONE);
                    }
                } else {
                    toolbar.setBackgroundColor(Color.BLACK);
                    favoriteImageView.setVisibility(View.VISIBLE);
                    titleSupplierNameTextView.setVisibility(View.VISIBLE);
                    titleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return_white);
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStates.CollapseState state, int progress) {
                if (state == AppBarStates.CollapseState.EXPANDED) {
                } else if (state == AppBarStates.CollapseState.COLLAPSED) {
                }
            }
        });
    }

    /**
     * Creates the list machinery once: an adapter wrapped so headers can be added, both layout
     * managers, and the spacing decoration. It starts in grid mode with a skeleton until the first
     * response arrives.
     */
    private void initContentViews() {
        recyclerView = refreshRecyclerView.getRefreshableView();
        refreshRecyclerView.setOnRefreshListener(this);
        refreshRecyclerView.setPullRefreshEnabled(true);
        refreshRecyclerView.setOnScrollChangeListener(this);

        emptyHeaderView = LayoutInflater.from(this).inflate(R.layout.m_physical_supplier_empty_header_layout, recyclerView, false);
        emptyHeaderView.setPadding(0, DensityUtils.dp2px(this, 32.0F), 0, DensityUtils.dp2px(this, 32.0F));
        itemDecoration = new AlternatingSpacingDecoration(DensityUtils.dp2px(this, 8.0F), DensityUtils.dp2px(this, 8.0F));
        GoodsAndSupplierAdapter adapter = new GoodsAndSupplierAdapter(this, goodsList, supplierId, supplierList);
        headerFooterAdapter = new HeaderFooterAdapter(adapter);
        /**设置Grid类型列表*/
        gridLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager = new LinearLayoutManager(this);
        //切换为Grid类型列表
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(headerFooterAdapter);
        refreshRecyclerView.setScrollLoadEnabled(true);
        //RecyclerView点击事件
        headerFooterAdapter.setClickListener(this);
        //加载页面
        stateView.showGridSkeleton(recyclerView, headerFooterAdapter, null);
        M_selectCategory();
    }

    /**
     * A category pick (empty id means all categories) restarts paging from page 1 with the new
     * filter. It also collapses the app bar so the list is in view, and reports "all" for the
     * empty id.
     */
    private void M_selectCategory() {
        categoryView.setOnCategorySelectListener(category -> {
            categoryId = category.categoryId;
            resetAndLoad();
            appBarLayout.setExpanded(false);
            String id = TextUtils.isEmpty(categoryId)? "all" : categoryId;
            MinerixTracking.trackClick(this, "c_filter_category", id);
        });
    }

    /**
     * Reload button for the error views. It reloads with the current page value, and only when a
     * network connection exists; otherwise it shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isConnected(DistributeSupplierHomeActivity.this)) {
                loadGoods(true, false);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }

    }

    /**
     * Every filter or sort change goes through here so the request starts again at page 1 and
     * replaces the list.
     */
    private void resetAndLoad() {
        page = 1;
        loadGoods(true, false);
    }

    /**
     * After a refresh the header is left as it is; only the back-to-top button also expands it.
     */
    private void scrollListToTop(boolean expandAppBar) {
        recyclerView.scrollToPosition(0);
        if (expandAppBar) {
            appBarLayout.setExpanded(true);
        }
    }

    /**显示tab展示和商品列表展示*/
    private void switchContentTab(int index) {
        // Index 0 shows the sort tabs and goods list and highlights the goods labels. Any other
        // index shows the introduction panel instead, with the colours swapped.
        if (0 == index) {
            //显示tab展示和商品列表展示
            sortTabLayout.setVisibility(View.VISIBLE);
            refreshRecyclerView.setVisibility(View.VISIBLE);
            introductionScrollView.setVisibility(View.GONE);
            goodsTabTextView.setTextColor(Color.parseColor("#333333"));
            goodsTotalTextView.setTextColor(Color.parseColor("#333333"));
            introductionTabTextView.setTextColor(Color.parseColor("#9C9C9C"));
        } else {
            //隐藏tab展示和商品列表展示
            sortTabLayout.setVisibility(View.GONE);
            refreshRecyclerView.setVisibility(View.GONE);
            introductionScrollView.setVisibility(View.VISIBLE);
            goodsTabTextView.setTextColor(Color.parseColor("#9C9C9C"));
            goodsTotalTextView.setTextColor(Color.parseColor("#9C9C9C"));
            introductionTabTextView.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Fills the header and the introduction panel from one response and sets the follow buttons. A
     * null response or null supplierInfo leaves every view unchanged. The follow state is read
     * from goodsEntity rather than e, so the follow callbacks copy supplierInfo into goodsEntity
     * before calling this.
     */
    private void bindSupplierInfo(DistributeGoodsEntity e) {
        if (e == null || e.supplierInfo == null) {
            return;
        }
      //商品列表头部
        if (e.supplierInfo.benchMark) {
            //是旗舰店
            exampleShopFlagView.setVisibility(View.VISIBLE);
            shopInfoTopSpace.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadResource(this, R.drawable.supplier_home_example_bg).into(coverImageView);
            // Only benchmark shops set this. A later non-benchmark response keeps the earlier
            // list.
            benchMarkDesc = e.supplierInfo.benchMarkDesc;
        } else {
            //不是旗舰店
            exampleShopFlagView.setVisibility(View.GONE);
            shopInfoTopSpace.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(e.supplierInfo.bannerImgUrl)) {
                //图片
                ImageLoader.getInstance().loadUrl(this, e.supplierInfo.bannerImgUrl).into(coverImageView);
            } else {
                //默认
                ImageLoader.getInstance().loadResource(this, R.drawable.supplier_home_default_bg).into(coverImageView);
            }
        }
        titleSupplierNameTextView.setText(e.supplierInfo.name);
        nameTextView.setText(e.supplierInfo.name);
        addressTextView.setText(e.supplierInfo.simpleAddress);
        if (!TextUtils.isEmpty(e.supplierInfo.shopAnnouncement)) {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeTextView.setText(e.supplierInfo.shopAnnouncement);
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
        // Shows the total record count in brackets, e.g. 128 becomes "(128)". It assumes itemList
        // is present.
        goodsTotalTextView.setText("(" + e.itemList.recordCount + ")");

        if (!TextUtils.isEmpty(e.supplierInfo.brandIntroduction)) {
            brandIntroductionLayout.setVisibility(View.VISIBLE);
            brandIntroductionTextView.setText(e.supplierInfo.brandIntroduction);
        } else {
            brandIntroductionLayout.setVisibility(View.GONE);
        }

        // Each category name is followed by four spaces, e.g. ["Dresses","Coats"] becomes "Dresses
        // Coats    ". A null or empty list keeps the previous text.
        if (e.supplierInfo.category != null && e.supplierInfo.category.size() > 0) {
            StringBuffer b = new StringBuffer();
            for (String s : e.supplierInfo.category) {
                String sb = s + "    ";
                b.append(sb);
            }
            categoryTextView.setText(b.toString());
        }

        if (e.supplierInfo.style != null && e.supplierInfo.style.size() > 0) {
            // Cleared first because this method runs again after each follow change; without it
            // the labels would be added twice.
            styleFlexboxLayout.removeAllViews();
            for (String s : e.supplierInfo.style) {
                View vv = createStyleLabel(s);
                styleFlexboxLayout.addView(vv);
            }
        }
        ageRangeTextView.setText(e.supplierInfo.ageRange);
        if (TextUtils.isEmpty(e.supplierInfo.businessMode)) {
            businessModeLayout.setVisibility(View.GONE);
        } else {
            businessModeLayout.setVisibility(View.VISIBLE);
            businessModeTextView.setText(e.supplierInfo.businessMode);
        }
        detailAddressTextView.setText(e.supplierInfo.address);

        // 设置收藏按钮的选中状态
        focusImageView.setSelected(goodsEntity.supplierInfo.follow == 1);
        // The selected flag set just above is what toggleFollow reads to choose between follow and
        // unfollow.
        focusImageView.setVisibility(View.VISIBLE);

        //设置商品顶部收藏
        setFollowButtonState(goodsEntity.supplierInfo.follow == 1, goodsEntity.supplierInfo.benchMark, false);
    }

    /**
     * Sends the follow request for supplierId. On success it marks the cached supplierInfo as
     * followed and rebinds the header so both buttons switch icons, then shows the follow-success
     * dialog. On error it shows a toast with the server message.
     */
    private void followSupplier() {
        new SupplierIdPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // If no first page has delivered supplierInfo yet, nothing is marked, and the
                // rebind keeps the follow state from goodsEntity.
                if (supplierInfo != null) {
                    supplierInfo.follow = 1;
                    goodsEntity.supplierInfo = supplierInfo;
                }
                bindSupplierInfo(goodsEntity);
                showPackageDialog();
            }

            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showText(e.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                DistributeSupplierHomeActivity.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                showLoadingDialog(getString(R.string.m_physical_loading_dialog_loading), true);
            }
        }).requestBySupplierId(supplierId);
    }

    /**
     * Requests the page held in page with the current sort and category. refresh true replaces
     * goodsList and scrolls to the top; false appends. The pair with more false selects
     * full-screen state views, and the other combinations use the list footer.
     */
    private void loadGoods(boolean refresh, boolean more) {
        ResultCallback callback = new ResultCallback<DistributeGoodsEntity>() {
            @Override
            public void onSuccess(DistributeGoodsEntity e) {
                if (e != null) {
                    goodsEntity = e;
                    // Only the response for page 1 rebinds the header. page is checked before it
                    // is advanced below, so later pages leave the header alone.
                    if (page == 1){
                        if (e.supplierInfo != null){
                            supplierInfo = e.supplierInfo;
                        }
                        bindSupplierInfo(goodsEntity);
                    }
                    List<DistributeGoodsEntity.Item> items = e.itemList.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(items)) {
                        noGoods = false;
                        // For example, with pageCount 3 a successful page 1 moves page to 2 and
                        // tells the list more can load. A successful page 3 leaves page at 3 and
                        // reports no more.
                        if (page < e.itemList.pageCount) {
                            //加载下一页
                            page++;
                            refreshRecyclerView.finishLoad(true, true);
                        } else {
                            refreshRecyclerView.finishLoad(false, true);
                        }
                        /**重置布局样式*/
                        switchLayoutManager(false);
                        // A refresh replaces the list. The scroll keeps the header as it is
                        // because expandAppBar is false.
                        if (refresh) {
                            goodsList.clear();
                            goodsList.addAll(items);
                            headerFooterAdapter.notifyDataSetChanged();
                            scrollListToTop(false);
                        } else {
                            goodsList.addAll(items);
                            headerFooterAdapter.notifyDataSetChanged();
                        }
                    } else {
                        //店铺暂无商品
                        if (page == 1) {
                            // An empty first page switches to recommendation mode. Both lists are
                            // cleared, recommended suppliers get request and exposure numbers
                            // before they are added, and noGoods hides the category bar. An empty
                            // later page only ends loading.
                            noGoods = true;
                            goodsList.clear();
                            supplierList.clear();
                            if (EmptyCheckUtils.isListNotEmpty(e.supplierList)){
                                trackExposure(e.supplierList);
                                supplierList.addAll(e.supplierList);
                            }
                            switchLayoutManager(true);
                            headerFooterAdapter.notifyDataSetChanged();
                            refreshRecyclerView.finishLoad(false, true);
                        } else {
                            refreshRecyclerView.finishLoad(false, true);
                        }
                    }
                    //加载目录
                    showCategoryList(goodsEntity);
                } else {
                    // A null response shows the empty view with the no-data text, and the list and
                    // header stay as they were.
                    stateView.showEmptyView(new VVICStateView.EmptyViewListener() {

                        @Override
                        public void onEmptyViewShown(View emptyView) {
                            TextView tv = emptyView.findViewById(R.id.tv_empty);
                            tv.setText(R.string.m_physical_temporarily_no_data);

                        }
                    });
                }
            }

            @Override
            public void onError(ApiError2 e) {
                // A failed plain refresh replaces the screen with an error view that has a retry
                // button, and collapses the app bar without animation. Other failures show the
                // server message in the list footer.
                if (refresh && !more) {
                    // Error code -50005 gets the network-error view; every other code gets the
                    // generic failure view.
                    if (e.getErrorCode() == -50005) {
                        stateView.showNetworkError(new DistributeSupplierHomeActivity.RetryListener());
                    } else {
                        stateView.showLoadFailureDefault(new DistributeSupplierHomeActivity.RetryListener());
                    }
                    appBarLayout.setExpanded(false, false);
                } else {
                    refreshRecyclerView.setLoadException(e.getErrorMsg());
                }
            }
        };

        LoadingListener loading = new LoadingListener() {
            @Override
            public void hideLoading() {
                if (refresh && !more) {
                    //加载状态
                    stateView.showLoading(); // 加载骨架图
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!more) {
                    if (refresh) {
                        stateView.hideLoading();
                    }
                } else {
                    refreshRecyclerView.refresh();
                }
            }
        };

        // All filter state is read at call time, so the fields must be set before this call.
        new DistributeGoodsPresenter().fetchDistributeGoodsBySupplier(this, callback, loading, page, sortType, supplierId, categoryId);
    }

    /**
     * Shows the category bar only when the shop has goods and the response lists categories. The
     * category view is filled only once, so later pages and filter changes keep the first list and
     * the current selection.
     */
    private void showCategoryList(DistributeGoodsEntity supplierGoodsInfo) {
        if (noGoods) {
            categoryScrollView.setVisibility(View.GONE);
        } else {
            if (!categoryView.hasCategories()) {
                List<DistributeGoodsEntity.Category> categories = supplierGoodsInfo.categoryList;
                if (EmptyCheckUtils.isListNotEmpty(categories)) {
                    categoryView.setCategoryList(categories);
                    categoryScrollView.setVisibility(View.VISIBLE);
                } else {
                    categoryScrollView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sets the icon and enabled state of both follow buttons together. Shielded has priority and
     * disables both. Followed comes next, then the not-followed icon, which differs for benchmark
     * shops.
     */
    private void setFollowButtonState(boolean isFollow, boolean isBenchMark, boolean isShield) {
        if (isShield) {
            FavoriteViewUtils.setFavoriteIcon(favoriteImageView, FavoriteViewUtils.FavoriteState.SHIELDED);
            FavoriteViewUtils.setFavoriteIcon(focusImageView, FavoriteViewUtils.FavoriteState.SHIELDED);
            favoriteImageView.setEnabled(false);
            focusImageView.setEnabled(false);
        } else if (isFollow) {
            //已收藏
            FavoriteViewUtils.setFavoriteIcon(favoriteImageView, FavoriteViewUtils.FavoriteState.FAVORITED);
            FavoriteViewUtils.setFavoriteIcon(focusImageView, FavoriteViewUtils.FavoriteState.FAVORITED);
            favoriteImageView.setEnabled(true);
            focusImageView.setEnabled(true);
        } else {
            //未收藏
            favoriteImageView.setEnabled(true);
            focusImageView.setEnabled(true);
            if(!isBenchMark){
                FavoriteViewUtils.setFavoriteIcon(favoriteImageView, FavoriteViewUtils.FavoriteState.ORDINARY);
                FavoriteViewUtils.setFavoriteIcon(focusImageView, FavoriteViewUtils.FavoriteState.ORDINARY);
            }else {
                //优选档口
                FavoriteViewUtils.setFavoriteIcon(favoriteImageView, FavoriteViewUtils.FavoriteState.OPTIMIZATION);
                FavoriteViewUtils.setFavoriteIcon(focusImageView, FavoriteViewUtils.FavoriteState.OPTIMIZATION);
            }
        }
    }

    /**给推荐档口设置请求号和曝光号，并上报请求*/
    private void trackExposure(List<FocusSupplierEntity.Item> items) {
        // Every recommended supplier gets the same request number, prefix plus the current time in
        // milliseconds, and an exposure number of that plus its own id. onItemClicked later
        // reports these two numbers. For suppliers "a" and "b" the reported list is "a,b".
        long ms = System.currentTimeMillis();
        String request_no = ScreenMetrics.requestNoPrefix + ms;
        StringBuilder sb = new StringBuilder();
        for (FocusSupplierEntity.Item item : items) {
            item.request_no = request_no;
            item.expose_no = request_no + item.supplierId;
            sb.append(item.supplierId).append(",");
        }
        // Drops the comma left after the last id. An empty input leaves the builder empty and
        // skips this.
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        MinerixTracking.trackClickWithIndexAndSegment(this, "supplier_home", "c_request", null, null,
                    "request_no=" + request_no + ";supplier_list=" + sb.toString());
    }


    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-to-refresh requests the page held in page with refresh false, so on success the
        // items are appended to goodsList.
        loadGoods(false, false);
    }

    /**
     * Scroll-to-bottom handler. It stops with a toast when offline or when a load is already
     * running. Otherwise it reports exposure for the goods shown so far and requests again.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        //判断网络
        if (!NetworkUtils.isConnected(this)) {
            refreshRecyclerView.refresh();
            ToastUtils.showText("网络异常，请稍后重试！");
            return;
        }
        if (refreshRecyclerView.isLoadingMore()) {
            refreshRecyclerView.refresh();
            ToastUtils.showRes(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }
        ListExposureReporter.reportListExposure(this, goodsList, headerFooterAdapter, "e_item", "itemId", null, null);
        //加载第一页
        page = 1;
        // page is reset to 1 first, and both flags are true, so the list is replaced and errors go
        // to the footer.
        loadGoods(true, true);
    }

    /**
     * Shows the back-to-top button once the list has scrolled about one screen height. It also
     * offers the follow snack bar once the user has scrolled past a set number of items.
     */
    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager;
        int first = 0,last = 0;
        View firstView = null;
        int topDecoration;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        int threshold = 11;
        // GridLayoutManager extends LinearLayoutManager, so the grid check must come first;
        // otherwise grids would fall into the linear branch and use threshold 11.
        if (lm instanceof GridLayoutManager){
            manager = (GridLayoutManager) lm;
            first = manager.findFirstVisibleItemPosition();
            last = manager.findLastVisibleItemPosition();
            firstView = lm.findViewByPosition(first);
            threshold = 23;
        }else if (lm instanceof LinearLayoutManager){
            manager = (LinearLayoutManager) lm;
            first = manager.findFirstVisibleItemPosition();
            last = manager.findLastVisibleItemPosition();
            firstView = lm.findViewByPosition(first);
            threshold = 11;
        }
        if (firstView != null) {
            int height = firstView.getHeight();
            topDecoration = lm.getTopDecorationHeight(firstView);
            // Estimates the scrolled distance as rows above the first visible item times one row's
            // height, plus how far that item has moved past its top spacing. For example, first 6,
            // height 300, decoration 16 and top -50 give 3 × 316 + 66 = 1014 px.
            int distance = (first / 2) * (height + topDecoration) + (topDecoration - firstView.getTop());
            int isHideTop = distance < ScreenMetrics.screenHeight ? View.GONE : View.VISIBLE;
            backToTopView.setVisibility(isHideTop);
        }
        // In the grid, a last visible position above 23 is about twelve rows of two; in the list,
        // above 11 is twelve rows. The flag stops repeated attempts once the snack bar logic has
        // run.
        if (last > threshold && !followSnackBarShown){
            //关注店铺
            showFollowSnackBar();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // The two goods labels share one case, and so do the two follow buttons. Follow clicks
        // here pass true so the toggle is reported.
        switch (view.getId()) {
            //首页 -> 商品
            case R.id.tv_tab_goods:
            case R.id.tv_goods_total:
                switchContentTab(0);
                /**Countly上报*/
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_navigation", "00", null, "page_name=" + supplierId);
                break;
            // 首页->档口介绍
            case R.id.tv_tab_introduction:
                switchContentTab(1);
                /**Countly上报*/
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_navigation", "01", null, "page_name=" + supplierId);
                break;
            case R.id.iv_focus:
            case R.id.iv_favorite_view:
                toggleFollow(true);
                break;
            case R.id.iv_example_shop_flag:
                // Only benchmark shops have descriptions, so for other shops the flag click opens
                // nothing.
                if(EmptyCheckUtils.isListNotEmpty(benchMarkDesc)){
                    shopDescriptionDialog = new ShopDescriptionDialog(this, benchMarkDesc);
                    shopDescriptionDialog.show();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**页面销毁，Minerix*/
    @Override
    protected void onDestroy() {
        // Unregisters only if registered, so teardown still works after a partial start. The final
        // exposure report for the goods list carries the supplier as page name.
        if (EventBus.getDefault().isRegistered(DistributeSupplierHomeActivity.this)) {
            EventBus.getDefault().unregister(DistributeSupplierHomeActivity.this);
        }
        ListExposureReporter.reportListExposure(this, goodsList, headerFooterAdapter, "e_item", "itemId", null, "page_name=" + supplierId);
        super.onDestroy();
    }

    /**
     * After any completed login the goods reload from page 1 with refresh and more both true. That
     * brings back the follow state for the logged-in user, because page 1 rebinds the header.
     */
    @Subscribe
    public void onEventMainThread(LoginCompletedEvent e) {
        if (e != null) {
            page = 1;
            loadGoods(true, true);
        }
    }


    /**商品模块排序Tab*/
    private void initTabs() {
        // Fixed tabs in the order new arrivals, price, sales; handleSortTabSelect relies on these
        // positions.
        sortTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Added with setSelected false so no selection event fires before initData selects tab 0.
        sortTabLayout.addTab(sortTabLayout.newTab().setCustomView(createTabView("上新", false)), false);
        sortTabLayout.addTab(sortTabLayout.newTab().setCustomView(createTabView("价格", true)), false);
        sortTabLayout.addTab(sortTabLayout.newTab().setCustomView(createTabView("销量", false)), false);

        sortTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                handleSortTabSelect(tab, 0);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                handleSortTabSelect(tab, 1);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                handleSortTabSelect(tab, 2);
            }
        });
    }


    /**
     * The sort-direction icon is shown only on the price tab; handleSortTabSelect swaps its image.
     */
    private View createTabView(String text, boolean sortable) {
        View view = LayoutInflater.from(this).inflate(R.layout.m_physical_tablayout_item_layout2, null, false);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(text);
        ImageView icon = view.findViewById(R.id.iv_icon);
        icon.setVisibility(sortable ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * state：0 选中，1 取消选中，2 重复选中
     */
    private void handleSortTabSelect(TabLayout.Tab tab, int state) {
        // Sets sortType from the tab position. A first selection (state 0) reloads and reports a
        // sort event. Reselecting the price tab flips the price direction and reloads, while
        // reselecting other tabs does nothing. An unselected price tab only resets its icon. When
        // the user changes tabs, the old tab's unselect runs before the new tab's select, so the
        // selected tab sets the final sortType.
        page = 1;
        String tabId = "20";
        if (tab.getPosition() == 0) {
            //上新
            sortType = "up_time-desc";
        } else if (tab.getPosition() == 1) {
            //价格
            sortType = "price-asc";
            ImageView icon = tab.getCustomView().findViewById(R.id.iv_icon);
            tabId = "10";
            // Selecting price always starts ascending and reports index "10".
            if (state == 0) {
                //选中
                priceAscending = true;
                icon.setImageResource(R.drawable.ic_sort_type_asc);
            } else if (state == 1) {
                // Leaving the price tab resets its icon and the direction flag, so returning
                // starts ascending again.
                priceAscending = false;
                icon.setImageResource(R.drawable.ic_sort_type_default);
                tabId = "0";
            } else if (state == 2) {
                // Toggles the direction. If it was ascending it becomes descending, e.g.
                // "price-asc" to "price-desc" with the descending icon. Otherwise it goes back to
                // ascending.
                if (priceAscending) {
                    priceAscending = false;
                    sortType = "price-desc";
                    icon.setImageResource(R.drawable.ic_sort_type_desc);
                    tabId = "11";
                } else {
                    priceAscending = true;
                    sortType = "price-asc";
                    icon.setImageResource(R.drawable.ic_sort_type_asc);
                }
                // Reloads here because the shared reload below runs only for state 0.
                resetAndLoad();
            } else {
                tabId = "0";
            }
        } else if (tab.getPosition() == 2) {
            //销量
            tabId = "30";
            sortType = "hot-desc";
        } else {
            sortType = "up_time-desc";
        }
        // Only a first selection reports, so tabId is reported for new selections only.
        if (state == 0) {
            resetAndLoad();
            MinerixTracking.trackExposureWithIndexAndSegment(this, "c_filter_sort", tabId, null, "page_name="+supplierId);
        }
    }

    /**
     * Offers a one-time follow prompt for this supplier at the bottom of the screen. It is not
     * shown when the shop is already followed or has already been prompted on this device.
     */
    private void showFollowSnackBar() {
        if (supplierInfo == null){
            return;
        }
        // Returning here leaves followSnackBarShown false, so later scrolls check again. Beyond
        // this point the flag is set before the preference check, so scrolling stops calling this
        // even when the prompt is never shown.
        if (supplierInfo.follow == 1) {
            //已经收藏过的档口，隐藏收藏提示框
            return;
        }
        /**是否加载过底部弹窗*/
        followSnackBarShown = true;

        /**该档口已经显示过关注提示*/
        if (SnackBarPrefs.isShown(String.valueOf(supplierId))) {
            return;
        }

        View v = EasySnackBar.createView(rootLayout, R.layout.m_physical_follow_snack_bar);
        // Stays on screen for 5000 ms.
        EasySnackBar mSnackBar = EasySnackBar.make(rootLayout, v, 5000, false);
        mSnackBar.addCallback(new EasySnackBar.Callback() {
            @Override
            public void onDismissed(EasySnackBar easySnackBar, int event) {
                super.onDismissed(easySnackBar, event);
            }

            @Override
            public void onShown(EasySnackBar easySnackBar) {
                super.onShown(easySnackBar);
                /**不再显示关注店铺弹窗*/
                SnackBarPrefs.markShown(String.valueOf(supplierId));

                // The supplier is marked as prompted only when the bar actually appears, and the
                // bar's exposure is reported at the same moment.
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(DistributeSupplierHomeActivity.this, "e_shop_favoritebar", "", null,
                        MinerixSegments.joinSegments("page_name=" + supplierId, "supplier_id=" + supplierId));
            }
        });
        /**弹窗位置*/
        FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams) mSnackBar.getView().getLayoutParams();
        // Lifts the bar 20 dp above the bottom edge.
        localLayoutParams.bottomMargin = DensityUtils.dp2px(this, 20.0F);

        /**档口名字*/
        TextView stallNameTv = v.findViewById(R.id.tv_stall_name);
        stallNameTv.setText(EmptyCheckUtils.nullToEmpty(supplierInfo.name));

        /**收藏图片*/
        LinearLayout follow = v.findViewById(R.id.ll_favorite_view);
        follow.setBackgroundResource(supplierInfo.benchMark ? R.drawable.ic_favorite_yx : R.drawable.ic_favorite_pt);
        // The background matches the benchmark or ordinary follow icon used by
        // setFollowButtonState.
        follow.setOnClickListener(view -> onFollowSnackBarAction(mSnackBar, view));

        /**显示底部弹窗*/
        mSnackBar.show();
    }

    @SensorsDataInstrumented
    private void onFollowSnackBarAction(EasySnackBar mSnackBar, View view) {
        // Dismisses the bar first, then follows through toggleFollow with needTrace false. This
        // path reports its own event with an empty index, so the toggle must not report a second
        // time.
        mSnackBar.dismiss();
        toggleFollow(false);
        /**Countly收藏*/
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_focus_supplier", "", null,
                MinerixSegments.joinSegments("page_name=" + supplierId, "supplier_id=" + supplierId));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showPackageDialog() {
        // The dialog gets a flag for whether the running package name equals one fixed name.
        boolean isMainApp = "com.soukuanwang.vvic".equals(AppUtils.getAppPackageName(this));
        FollowSuccessDialog dialog = new FollowSuccessDialog(this, isMainApp);
        dialog.show();
    }

    /**取消收藏*/
    private void showUnfollowDialog() {
        // The unfollow request is sent only when the user confirms in the dialog.
        PhysicalFollowCancelDialog dialog = new PhysicalFollowCancelDialog(this, new PhysicalFollowCancelDialog.CancelListener() {
            @Override
            public void onCancel() {
                unfollowSupplier();

                MinerixTracking.trackExposureWithIndexAndSegment(DistributeSupplierHomeActivity.this, "c_focus_supplier", "0", null,
                        MinerixSegments.joinSegments("page_name=" + supplierId, "supplier_id=" + supplierId));
            }
        });
        dialog.show();
    }

    private void unfollowSupplier() {
        // Sends the unfollow request for supplierId. On success it clears the cached follow flag,
        // rebinds the header so both buttons show not-followed icons, and shows a toast. On error
        // it shows the server message.
        new SupplierIdsPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                if (supplierInfo != null) {
                    supplierInfo.follow = 0;
                    goodsEntity.supplierInfo = supplierInfo;
                }
                bindSupplierInfo(goodsEntity);
                ToastUtils.showRes(R.string.m_physical_focus_stall_cancel);
            }

            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showText(e.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                DistributeSupplierHomeActivity.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                showLoadingDialog(getString(R.string.m_physical_loading_dialog_loading), true);
            }
        }).requestBySupplierIds(supplierId);
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // Gives the supplier id under key "id" to the inherited tracking hooks.
        Map<String, String> minerixParamsMap = new HashMap<>();
        minerixParamsMap.put("id", supplierId);
        return minerixParamsMap;
    }

    /**店铺无商品时，上报推荐档口曝光*/
    @Override
    public void onItemClicked(int position) {
        // Acts only in recommendation mode, when goodsList is empty. It reports the tapped
        // supplier with the request and exposure numbers given in trackExposure. Positions beyond
        // supplierList are ignored.
        if (!EmptyCheckUtils.isListNotEmpty(goodsList)) {

            if (position < supplierList.size()){
                FocusSupplierEntity.Item item = supplierList.get(position);
                StringBuilder sb = new StringBuilder();
                sb.append("request_no=").append(item.request_no).append(";");
                sb.append("expose_no=").append(item.expose_no);
                /**MineRix*/
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_supplier", item.supplierId,
                        IndexUtils.makeIndexPair(position), sb.toString());
            }
        }
    }
}
