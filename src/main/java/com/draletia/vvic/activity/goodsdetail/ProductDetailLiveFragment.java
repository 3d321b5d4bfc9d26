/*
 * Shows a live-source product from a detail passed in the fragment arguments, and handles its
 * bottom-bar, media-tab and "more" menu clicks. newInstance stores the id and the detail, and
 * initView binds the views and hides the fragment's own title bars. initData reads the arguments
 * back and fills the title, price, counts, flags and description page. Image search, from the
 * bottom bar or from the menu, builds a new GoodsDetailDelegate on the host activity each time;
 * this works because searchImage does not need showDetail first. Actions that need an account send
 * logged-out users to one-key login.
 */
package com.draletia.vvic.activity.goodsdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseFragment;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.DragToDetailLayout;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.lib.ui.view.SlideClashViewPager;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.VVICNestedScrollView;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.ui.view.MonitorDrawWebView;

import app.constants.ScreenMetrics;
import de.greenrobot.event.EventBus;
import popup.PopupBuilder;

/**
 * 直播货源的商品详情：ProductDetailLiveContainerActivity 取到详情后以 newInstance 传入，本页只展示，不再请求详情。
 */
public class ProductDetailLiveFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in initData.
     */
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_DETAIL = "product_detail";

    @Bind(R.id.dtdl_detail)
    DragToDetailLayout mDragToDetailLayout;
    @Bind(R.id.vp_banner)
    SlideClashViewPager mBannerVp;
    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.tv_number)
    TextView mNumberTv;
    @Bind(R.id.tv_sale)
    TextView mSaleTv;
    @Bind(R.id.tv_upload_num)
    TextView mUploadNumTv;
    @Bind(R.id.tv_favorite_num)
    TextView mFavoriteNumTv;
    @Bind(R.id.tv_new)
    TextView mNewTv;
    @Bind(R.id.wv_detail)
    MonitorDrawWebView mDetailWv;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.rl_banner)
    RelativeLayout mBannerLayout;
    @Bind(R.id.ll_dot_container)
    LinearLayout mDotContainerLayout;
    @Bind(R.id.ll_bottom)
    LinearLayout mBottomLayout;
    @Bind(R.id.iv_collect)
    ImageView mCollectIv;
    @Bind(R.id.tv_out_date)
    TextView mOutDateTv;
    @Bind(R.id.tv_collect)
    TextView mCollectTv;
    @Bind(R.id.list_to_top)
    View mToTopView;
    @Bind(R.id.sv)
    VVICNestedScrollView mScrollView;
    @Bind(R.id.goods_price_view)
    GoodsPriceView mGoodsPriceView;
    @Bind(R.id.iv_shop_vip_tag)
    ImageView mShopVipTagIv;
    @Bind(R.id.tv_origin_price)
    TextView mOriginPriceTv;
    @Bind(R.id.ll_collect)
    LinearLayout mCollectionLayout;
    @Bind(R.id.rl_params)
    RelativeLayout mParamsLayout;
    @Bind(R.id.tv_add_shop_cart)
    TextView mAddShopCartTv;
    @Bind(R.id.tv_shop_cart_num)
    TextView mShopCartNumTv;
    @Bind(R.id.ll_video_tab)
    LinearLayout mVideoTabLayout;
    @Bind(R.id.tv_video_tab)
    TextView mVideoTabTv;
    @Bind(R.id.tv_pic_tab)
    TextView mPicTabTv;
    @Bind(R.id.tv_model_tab)
    TextView mModelTabTv;
    @Bind(R.id.vs_video_player)
    ViewStub mVideoPlayerVS;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rl_lack)
    View mLackView;
    @Bind(R.id.rl_coupon)
    RelativeLayout mCouponLayout;
    @Bind(R.id.tv_coupon)
    TextView mCouponTv;
    @Bind(R.id.ll_recommend)
    LinearLayout mRecommendLl;
    @Bind(R.id.tv_recommend_title)
    TextView mRecommendTitleTv;
    @Bind(R.id.rv_recommend)
    RecyclerView mRecommendRv;
    @Bind(R.id.ll_recommend_bottom)
    LinearLayout mRecommendBottomLl;
    @Bind(R.id.tv_recommend_title_bottom)
    TextView mRecommendBottomTitleTv;
    @Bind(R.id.rv_recommend_bottom)
    RecyclerView mRecommendbBottomRv;
    @Bind(R.id.tv_product_detail_flag)
    TextView mProductDetailFlagTv;
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @Bind(R.id.tv_tab_product)
    TextView tvTitleBarProduct;
    @Bind(R.id.tv_tab_detail)
    TextView tvTitleBarDetail;
    @Bind(R.id.iv_live_middle_bg)
    ImageView mLiveMiddleBgIv;
    @Bind(R.id.ll_content)
    LinearLayout mContentLl;
    @Bind(R.id.sp_filling)
    View mFillingSp;
    @Bind(R.id.ll_label_container)
    LinearLayout mLayoutContainer;
    @Bind(R.id.iv_download_img)
    ImageView mDownloadImgIv;
    @Bind(R.id.pb_download_img)
    ProgressBar mDownloadImgPb;
    @Bind(R.id.rl_login_tips)
    RelativeLayout mLoginTipsLayout;
    @Bind(R.id.tv_login)
    TextView mLoginTv;
    @Bind(R.id.tv_refund_flag)
    TextView mRefundFlagTv;

    /**
     * Both stay null when the fragment has no arguments; productId is used only as the report
     * target.
     */
    private String productId;
    private ProductDetailEntity productDetail;
    /**
     * Kept so that a second tap while the menu is showing builds no second popup, and so that a
     * menu click can dismiss it.
     */
    private PopupWindow morePopupWindow;

    /**
     * The detail goes in with putSerializable, so it travels in the fragment's arguments and is
     * read back in initData instead of being fetched again.
     */
    public static ProductDetailLiveFragment newInstance(String productId, ProductDetailEntity productDetail) {
        ProductDetailLiveFragment fragment = new ProductDetailLiveFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PRODUCT_ID, productId);
        args.putSerializable(KEY_DETAIL, productDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_detail_live;
    }

    @Override
    public void initView() {
        // Binds every @Bind field against rootView; the later methods use these fields, so
        // initView has to run first.
        ButterKnife.bind(this, rootView);
        // The container activity shows the title, so the fragment's own bar stays hidden.
        mTitleBar.setVisibility(View.GONE);
        llTitleBar.setVisibility(View.GONE);
        // The back-to-top button jumps the scroll view straight to its top edge, since scrollTo
        // does not animate.
        mToTopView.setOnClickListener(v -> {
            mScrollView.scrollTo(0, 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void initData() {
        // Without arguments both fields stay null, and the method returns after hiding loading.
        if (getArguments() != null) {
            productId = getArguments().getString(KEY_PRODUCT_ID);
            productDetail = (ProductDetailEntity) getArguments().getSerializable(KEY_DETAIL);
        }
        // The state view's loading is hidden before the null check, so a missing detail leaves the
        // page with neither a spinner nor content.
        mVVICStateView.hideLoading();
        if (productDetail == null || productDetail.item == null) {
            return;
        }
        ProductDetailEntity.Item item = productDetail.item;
        mTitleTv.setText(item.title);
        mNumberTv.setText(item.art_no);
        if (!TextUtils.isEmpty(item.currencySymbol)) {
            mGoodsPriceView.setCurrencySymbol(item.currencySymbol);
        }
        // Same rule as the shared delegate: discount_price when present, else price, with price
        // always as the second value.
        mGoodsPriceView.setPrice(TextUtils.isEmpty(item.discount_price) ? item.price : item.discount_price, item.price);
        mOriginPriceTv.setText(item.originPrice);
        // sales and cur_upload_num are converted with String.valueOf before display.
        mSaleTv.setText(String.valueOf(item.sales));
        mUploadNumTv.setText(String.valueOf(item.cur_upload_num));
        mCollectIv.setSelected(productDetail.is_favorited == 1);
        // 视频标签只在有视频时显示
        mVideoTabLayout.setVisibility(TextUtils.isEmpty(item.video_url) ? View.GONE : View.VISIBLE);
        // Only isLack "2" shows the lack banner; null or any other value hides it.
        mLackView.setVisibility("2".equals(item.isLack) ? View.VISIBLE : View.GONE);
        // Login state is read only here, so the tips bar does not change if the user logs in while
        // the page is open.
        mLoginTipsLayout.setVisibility(AccountManager.getInstance().hasToken() ? View.GONE : View.VISIBLE);
        // The description page loads only when a URL is present; otherwise the web view stays
        // empty.
        if (!TextUtils.isEmpty(item.m_item_desc_url)) {
            mDetailWv.loadUrl(item.m_item_desc_url);
        }
    }

    /**
     * 底部及参数区的点击
     */
    void bottomClick(View view) {
        // The upload button and the download-image icon both start an image search; fl_shop_cart
        // opens the cart with no login check.
        switch (view.getId()) {
            case R.id.tv_upload:
            case R.id.iv_download_img:
                if (productDetail != null && productDetail.item != null) {
                    // getActivity() is cast to AppModuleActivity, so the host must be one; a new
                    // delegate is built on each tap and used only for searchImage.
                    new GoodsDetailDelegate((AppModuleActivity) getActivity()).searchImage(productDetail.item.imgs);
                }
                break;
            case R.id.fl_shop_cart:
                ARouter.getInstance().build("/app/ShopCartActivity").navigation();
                break;
            default:
                // 其余操作需要登录
                if (!AccountManager.getInstance().hasToken()) {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(getActivity());
                }
                break;
        }
    }

    /**
     * 视频、图片、模特三个标签，选中的一个高亮
     */
    void videoBannerTabClick(View view) {
        // Exactly one tab ends up selected when the view is one of the three; any other view
        // clears all three.
        mVideoTabTv.setSelected(view.getId() == R.id.tv_video_tab);
        mPicTabTv.setSelected(view.getId() == R.id.tv_pic_tab);
        mModelTabTv.setSelected(view.getId() == R.id.tv_model_tab);
    }

    /**
     * 标题栏“更多”：回首页、图片搜索、举报
     */
    public void showMorePopup(View view) {
        // A popup that is already showing blocks a second one.
        if (morePopupWindow != null && morePopupWindow.isShowing()) {
            return;
        }
        View contentView = View.inflate(context, R.layout.product_detail_more_pop_layout, null);
        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.anchor = view;
        options.focusable = true;
        options.gravity = Gravity.TOP | Gravity.RIGHT;
        // The offset is the status bar height plus the title bar height minus 9dp. Example: a 72px
        // status bar, a 144px title bar, and 9dp equal to 27px at density 3 give 72 + 144 − 27 =
        // 189.
        options.offsetY = ScreenMetrics.statusBarHeight + (int) getResources().getDimension(R.dimen.lib_ui_title_bar_height) - DensityUtils.dpToPx(context, 9f);
        options.offsetX = DensityUtils.dpToPx(context, 5f);
        // Width 130dp and height wrapping its content; each call builds a fresh popup that
        // replaces the stored one.
        morePopupWindow = PopupBuilder.build(contentView, DensityUtils.dpToPx(context, 130f), WindowManager.LayoutParams.WRAP_CONTENT, options, -1);
        // All three menu rows share onMoreMenuClick, which tells them apart by view id.
        View.OnClickListener menuClick = this::onMoreMenuClick;
        contentView.findViewById(R.id.rl_home).setOnClickListener(menuClick);
        contentView.findViewById(R.id.rl_image_search).setOnClickListener(menuClick);
        contentView.findViewById(R.id.rl_report).setOnClickListener(menuClick);
    }

    @SensorsDataInstrumented
    private void onMoreMenuClick(View v) {
        // The menu is dismissed before any branch runs, so it closes even when the action needs
        // login or no detail is loaded.
        morePopupWindow.dismiss();
        switch (v.getId()) {
            case R.id.rl_home:
                // The tab-switch event carrying index 0 is posted first; MainActivity is then
                // started with a plain intent and no flags.
                TabSwitchEvent tabSwitchEvent = new TabSwitchEvent();
                tabSwitchEvent.tabIndex = 0;
                EventBus.getDefault().post(tabSwitchEvent);
                startActivity(new Intent(context, MainActivity.class));
                break;
            case R.id.rl_image_search:
                if (productDetail != null && productDetail.item != null) {
                    new GoodsDetailDelegate((AppModuleActivity) getActivity()).searchImage(productDetail.item.imgs);
                }
                break;
            case R.id.rl_report:
                // 举报需要登录
                if (AccountManager.getInstance().hasToken()) {
                    // The report page gets productId under the key "mId"; productId is null when
                    // the fragment had no arguments.
                    ARouter.getInstance().build("/app/ReportActivity").withString("mId", productId).navigation();
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(getActivity());
                }
                break;
        }
        // Tracking runs after the switch for every menu row, the login redirect included.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
