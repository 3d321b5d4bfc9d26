/*
 * Shows a product landing page in which a header view owned by ProductMiddleHeaderBusiness sits
 * above a two-column grid of recommendation cards, filled by two presenters that load the cards
 * and the product detail independently. initData relies on initView having run first, because it
 * uses the bound views and the productId injected from the route. Scroll position drives the
 * back-to-top button and whether the title bar turns white with the shop name. A popup menu offers
 * home, image search and report, and back, destroy and onAfterStart are forwarded to the header's
 * PageListener.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.EventMarkerY1;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProductMiddleAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ImagePicker;
import com.draletia.vvic.business.ProductMiddleHeaderBusiness;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.ProductMiddleCardEntity;
import com.draletia.vvic.mvp.presenter.ProductDetailPresenter;
import com.draletia.vvic.mvp.presenter.ProductMiddleCardPresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import app.constants.ScreenMetrics;
import popup.PopupBuilder;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品落地页
 */
@Route(path = "/app/ProductMiddleActivity")
@BiPage(biPageName = "recommend_item_detail")
public class ProductMiddleActivity extends AppModuleActivity implements HeaderFooterAdapter.ItemClickListener, PullToRefreshRecyclerView.RecyclerScrollChangeListener {
    /**
     * Whole-page skeleton plus the network-error and load-failure states of the product detail
     * request.
     */
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;  //页面状态视图

    /**
     * Skeleton and loading state of the card list request.
     */
    @Bind(R.id.vvic_list_state_view)
    VVICStateView mVVICListStateView;  //列表状态视图

    /**
     * Starts hidden in initData and is shown by onScrollChanged once the scroll offset reaches one
     * screen height.
     */
    @Bind(R.id.list_to_top)
    View mToTopView;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;  //自定义标题

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    /**
     * Set from the "mId" intent extra by ARouter injection in initView; it is passed to both
     * presenters, the adapter and the header business, and is reused in tracking segments and the
     * report route.
     */
    @Autowired
    String productId;

    private ProductMiddleHeaderBusiness headerBusiness;     //商品信息

    /**
     * Scroll offset in pixels (40dp, set in initData) above which the title bar may switch to
     * white with the shop name.
     */
    private int titleThreshold = 0;

    private HeaderFooterAdapter listAdapter;     //商品列表适配器

    /**
     * List shared with ProductMiddleAdapter; loadCardList replaces its contents in place, so the
     * adapter keeps holding the same reference.
     */
    private List<ProductMiddleCardEntity> cardList = new ArrayList<>();

    /**
     * Null until the detail request succeeds with data; the title bar and image search check it
     * before use.
     */
    private ProductDetailEntity productDetail;

    /**
     * Built lazily by showMorePopupWindow and reset to null on dismiss, so the next tap inflates a
     * fresh one.
     */
    private PopupWindow morePopupWindow;        //显示更多内容 pop win

    /**
     * Taken from the header business in initData; each forwarding call checks it for null.
     */
    private PageListener pageListener;

    @Override
    protected void initData() {
        setNeedReload(true);

        // The header business is built with productId, so injection must already have happened;
        // its listener is read right after.
        headerBusiness = new ProductMiddleHeaderBusiness(this, productId);
        pageListener = headerBusiness.getSelfListener();
        //标题栏展示的阈值
        titleThreshold = DensityUtils.dpToPx(this, 40.0f);

        // Registering only when not yet registered keeps a repeated initData call from registering
        // this activity twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //初始化列表
        initRecyclerView();

        // Each skeleton stays until the matching request's onSuccess hides it.
        mVVICStateView.showSkeletonOnView(mVVICStateView, R.layout.skeleton_product_middle_landing_page);
        mVVICListStateView.showSkeletonOnView(mVVICListStateView, R.layout.skeleton_product_middle_list);

        // The two requests run independently and can finish in either order; the header receives
        // data only through loadProductDetail.
        loadCardList();
        loadProductDetail();

        mToTopView.setVisibility(View.GONE);
        mToTopView.setOnClickListener(this::scrollToTop);
    }

    @SensorsDataInstrumented
    private void scrollToTop(View view) {
        // Jumps straight to the first position, which holds the header, without a smooth scroll.
        mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressLint("RtlHardcoded")
    @SensorsDataInstrumented
    public void showMorePopupWindow(View view) {
        // A new popup is built only when none exists or the current one is not showing; a popup
        // that is already showing is left untouched.
        if (morePopupWindow == null || !morePopupWindow.isShowing()) {
            View contentView = View.inflate(this, R.layout.product_detail_more_pop_layout, null);
            // Width is fixed at 130dp while the height wraps the menu rows.
            int measuredWidth = DensityUtils.dpToPx(this, 130f);
            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            options.anchor = view;
            options.focusable = true;
            options.gravity = Gravity.TOP | Gravity.RIGHT;
            // Places the popup just under the title bar: status bar height plus title bar height,
            // raised by 9dp; for example a 72px status bar, a 144px title bar and 9dp at 3x
            // density (27px) give 189px.
            options.offsetY = ScreenMetrics.statusBarHeight + (int) getResources().getDimension(R.dimen.lib_ui_title_bar_height) - DensityUtils.dpToPx(this, 9f);
            // Pairs with the RIGHT gravity to inset the popup 5dp from the right edge.
            options.offsetX = DensityUtils.dpToPx(this, 5f);

            morePopupWindow = PopupBuilder.build(
                    contentView,
                    measuredWidth,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    options,
                    -1
            );

            // Each row gets its own listener instance, and onClick tells the rows apart by view
            // id.
            View home = contentView.findViewById(R.id.rl_home);
            home.setOnClickListener(new MoreMenuClickListener());

            View imageSearch = contentView.findViewById(R.id.rl_image_search);
            imageSearch.setOnClickListener(new MoreMenuClickListener());

            View report = contentView.findViewById(R.id.rl_report);
            report.setOnClickListener(new MoreMenuClickListener());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view); //神策点击数据统计
    }

    private void dismissMorePopupWindow() {
        // Dropping the reference after dismissal makes the next showMorePopupWindow call inflate a
        // new popup.
        if (morePopupWindow != null && morePopupWindow.isShowing()) {
            morePopupWindow.dismiss();
            morePopupWindow = null;
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setBgDrawable(ContextCompat.getDrawable(this, R.drawable.product_middle_title_bg));
        mTitleBar.setDividerLineVisible(false);

        // The right item receives the drawable's resource id converted to a string.
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.product_detail_more));
        // Tapping the right area opens the more menu anchored to the tapped view.
        mTitleBar.setRightLayoutListener(this::showMorePopupWindow);
        return 1;
    }

    @Override
    public void onAfterStart() {
        // Tells the header listener onExit whenever this callback runs.
        if (pageListener != null) {
            pageListener.onExit();
        }
    }

    @Override
    public void onBackPressed() {
        if (pageListener != null) {
            pageListener.onBack();
        }
        // The header listener hears about back before the default handling, which finishes the
        // activity.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (pageListener != null) {
            pageListener.onDestroyed();
        }
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_product_landing_page_new);
        // Binding fills the @Bind fields through the generated ViewBinder, and injection then
        // fills productId; initData depends on both.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * 初始化 RecyclerView 及其相关配置
     *
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = mPullToRefreshRecyclerView.getRefreshableView();

        // Pull-to-refresh and load-more are both off, so the list changes only when loadCardList
        // succeeds.
        mPullToRefreshRecyclerView.setPullRefreshEnabled(false);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(false);
        // Makes onScrollChanged receive every scroll change of the inner RecyclerView.
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);

        ProductMiddleAdapter productAdapter = new ProductMiddleAdapter(this, cardList, productId);
        // The header-footer wrapper places the header view at position 0 ahead of the cards, which
        // onScrollChanged assumes.
        listAdapter = new HeaderFooterAdapter(productAdapter);
        listAdapter.setClickListener(this);

        // Adds the header only when there is none, keeping exactly one header.
        if (listAdapter.getHeaderCount() <= 0) {
            listAdapter.addHeader(new HeaderViewHolder(headerBusiness.getHeaderView()));
        }

        // GridLayoutManager extends LinearLayoutManager, which the cast in onScrollChanged depends
        // on.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(listAdapter);
    }

    @Subscribe
    public void onEventMainThread(EventMarkerY1 e) {
    }

    /**
     * 用户登录事件，用于刷新列表显示
     *
     */
    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        // After a login the cards are redrawn and the header reloads its product data; a null
        // event does nothing.
        if (event != null) {
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            if (headerBusiness != null) {
                headerBusiness.loadProductData();
            }
        }
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int x, int y) {
        // Estimates the total vertical scroll offset from the first visible item, because the list
        // only exposes child positions and tops.
        int firstPosition = 0;
        int top = 0;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //获取当前竖直方向第一个Item
        firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        //获取当前页滑动距离
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(firstPosition);
        // If no view is found for that position, top stays 0, which hides the button and restores
        // the transparent title bar.
        if (firstVisiableChildView != null) {
            if (firstPosition == 0) {
                // While the header is first visible, the offset is simply how far its top has
                // moved above the list.
                top = -firstVisiableChildView.getTop();
            } else {
                int itemHeight = firstVisiableChildView.getHeight();
                // Past the header, rows of two cards are treated as equal height: rows above ×
                // item height + header height − child top; for example position 7, item height
                // 300, header 800 and top −50 give 3 × 300 + 800 + 50 = 1750.
                top = (firstPosition / 2) * itemHeight +
                        headerBusiness.getHeaderView().getMeasuredHeight() - firstVisiableChildView.getTop();
            }
        }

        // The back-to-top button appears once the estimated offset is at least one screen height
        // and hides again below it.
        if (top >= ScreenMetrics.screenHeight) {
            mToTopView.setVisibility(View.VISIBLE);
        }else{
            mToTopView.setVisibility(View.GONE);
        }

        // At or below 40dp the bar keeps its drawable background and a blank title; above it, it
        // turns white with the shop name, but only once the detail with a shop has loaded,
        // otherwise it stays as it was.
        if (top <= titleThreshold) {
            mTitleBar.setBgDrawable(ContextCompat.getDrawable(this, R.drawable.product_middle_title_bg));
            mTitleBar.setCenterTextViewContent("");
        } else {
            if (productDetail != null && productDetail.shop != null) {
                mTitleBar.setBgColor(Color.WHITE);
                mTitleBar.setCenterTextViewContent(productDetail.shop.shop_name);
            }
        }
    }

    private void loadCardList() {
        // A new presenter is made on every call, so a retry sends a fresh request.
        ProductMiddleCardPresenter presenter = new ProductMiddleCardPresenter(this,
                new ResultCallback<List<ProductMiddleCardEntity>>() {
                    @Override
                    public void onError(ApiError2 error) {
                        // Errors only show a toast; the list state view is not changed here.
                        ToastUtils.show(error.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(List<ProductMiddleCardEntity> data) {
                        mVVICListStateView.hideLoading();
                        mVVICListStateView.hideSkeleton();

                        // A null or empty result hides the skeleton but keeps any cards already
                        // shown.
                        if (EmptyCheckUtils.isCollectionEmpty(data)) {
                            return;
                        }

                        // Clearing and refilling in place keeps the adapter's list reference
                        // valid.
                        cardList.clear();
                        cardList.addAll(data);

                        // Rebinds the whole wrapped adapter, header included.
                        listAdapter.notifyDataSetChanged();
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {
                        mVVICListStateView.showLoading();
                        mVVICListStateView.hideNetworkError();
                        mVVICListStateView.hideLoadFailureView();
                    }
                }
        );
        presenter.loadProductMiddleCard(productId);
    }

    private void loadProductDetail() {
        ProductDetailPresenter presenter = new ProductDetailPresenter(this,
                new ResultCallback<ProductDetailEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                        // Error code -50005 selects the network-error view and every other code
                        // the default failure view; both retry through RetryClickListener.
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryClickListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                        }
                    }

                    @Override
                    public void onSuccess(ProductDetailEntity data) {
                        mVVICStateView.hideLoading();
                        mVVICStateView.hideSkeleton();

                        // A null result hides the skeleton without changing productDetail or the
                        // header.
                        if (data == null) {
                            return;
                        }

                        productDetail = data;
                        // The header business receives the detail to display.
                        headerBusiness.setDetailEntity(productDetail);
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {
                        mVVICStateView.showLoading();
                        mVVICStateView.hideNetworkError();
                        mVVICStateView.hideLoadFailureView();
                    }
                });
        presenter.loadProductDetail(productId);
    }

    @Override
    public void onItemClicked(int position) {
        // Positions at or past the card count are ignored, and the position is used directly as a
        // card index.
        if (position >= cardList.size()) {
            return;
        }
        ProductMiddleCardEntity card = cardList.get(position);
        int[] indexPair = IndexUtils.makeIndexPair(position);
        // Records the click with the card id, an index pair derived from the position and the
        // product id as the page segment.
        ListExposureReporter.trackExposureWithIndexAndSegment(this, "recommend_item_detail", "e_item", String.valueOf(card.id), indexPair, "page_name=" + productId);
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // Retry reruns both requests, even if only one failed, and only while a network
            // connection is reported; otherwise it toasts a network error.
            if (NetworkUtils.isNetworkConnected(ProductMiddleActivity.this)) {
                loadCardList();
                loadProductDetail();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    class MoreMenuClickListener implements View.OnClickListener {

        private MoreMenuClickListener() {
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_home:
                    dismissMorePopupWindow();
                    // Posts a TabSwitchEvent with tabIndex 0 before starting MainActivity, so
                    // subscribers can select the first tab.
                    TabSwitchEvent tabSwitchEvent = new TabSwitchEvent();
                    tabSwitchEvent.tabIndex = 0;
                    EventBus.getDefault().post(tabSwitchEvent);
                    Intent homeIntent = new Intent(ProductMiddleActivity.this, MainActivity.class);
                    startActivity(homeIntent);
                    AnalyticsUtils.onEvent(ProductMiddleActivity.this,"item_detail_click","click_area","top_backhome");
                    break;
                case R.id.rl_image_search:
                    dismissMorePopupWindow();
                    // Image search needs the detail to have loaded, uses only the first image URL,
                    // and does nothing for a missing list or an empty URL.
                    if (productDetail == null) {
                        break;
                    }
                    List<String> images = productDetail.item.imgs;
                    if (images != null && images.size() > 0) {
                        String imageUrl = images.get(0);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            // The upload runs in PermissionHelper's callback once storage
                            // permission is given, while the analytics event is logged as soon as
                            // the request is made.
                            PermissionHelper.requestStoragePermissions(ProductMiddleActivity.this, () -> uploadImage(imageUrl));
                            AnalyticsUtils.onEvent(ProductMiddleActivity.this,"item_detail_click","click_area","top_imgsearch");
                        }
                    }
                    break;
                case R.id.rl_report:
                    dismissMorePopupWindow();
                    // Reporting needs a login token; without one the one-key login flow starts and
                    // nothing is reported.
                    if (AccountManager.getInstance().hasToken()) {
                        //举报
                        Postcard reportPostcard = ARouter.getInstance().build("/app/ReportActivity")
                                .withString("mId", productId);
                        reportPostcard.navigation();

                        //举报商品
                        MinerixTracking.trackExposureWithIndexAndSegment(ProductMiddleActivity.this, "c_item_complaint_sham", productId, null,
                                "page_name=" + productId);
                    } else {
                        //直接前往登录页面
                        OneKeyLoginManager.getInstance().startOneKeyLogin(ProductMiddleActivity.this);
                    }
                    break;
            }
            // Click tracking runs for every row, including ids that match no case.
            SensorsDataAutoTrackHelper.trackViewOnClick(v); //神策点击数据统计
        }

        /**
         * 图片搜索
         *
         */
        private void uploadImage(String imageUrl) {
            // A loading dialog covers the download, and ImageUploadCallback calls onDataReady on
            // success and on failure.
            showLoading(getString(R.string.loading_dialog_loading), true);
            ImagePicker.downloadImage(ProductMiddleActivity.this, imageUrl, new ImageUploadCallback(ProductMiddleActivity.this));
        }
    }

    /**
     * Lifecycle hooks the activity forwards to the header business: onExit from onAfterStart,
     * onBack before default back handling, and onDestroyed from onDestroy.
     */
    public interface PageListener {
        void onExit();
        void onBack();
        void onDestroyed();
    }

}
