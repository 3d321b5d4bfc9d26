/*
 * Attaches the views of a product detail layout to fields of a ProductDetailLiveFragment and wires
 * their click handlers, then clears those fields on unbind. bind looks up each view by resource id
 * through the ButterKnife Finder, which resolves ids against whatever source object the caller
 * passes, and castView converts the found View to the field's declared type. Clickable views
 * receive a DebouncingOnClickListener that forwards to either bottomClick or videoBannerTabClick
 * on the target. bind must run before the fragment touches any of these fields, and after unbind
 * they are all null again.
 */
package com.draletia.vvic.activity.goodsdetail;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.DragToDetailLayout;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.lib.ui.view.SlideClashViewPager;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.VVICNestedScrollView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.MonitorDrawWebView;

/**
 * The type parameter lets one binder serve ProductDetailLiveFragment or any subclass, since every
 * access goes through the target's fields and its two click handler methods.
 */
public class ProductDetailLiveFragment$$ViewBinder<T extends ProductDetailLiveFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind throw at
     * that lookup; fields assigned before it stay set and the rest are left untouched. The quoted
     * description strings only feed the error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Pattern used for most fields: find the required view, then castView it to the field's
        // type, so a layout view of the wrong class fails here with the field name in the message
        // rather than later at first use.
        target.mDragToDetailLayout = finder.castView(finder.<View>findRequiredView(source, R.id.dtdl_detail, "field 'mDragToDetailLayout'"), R.id.dtdl_detail, "field 'mDragToDetailLayout'");
        target.mBannerVp = finder.castView(finder.<View>findRequiredView(source, R.id.vp_banner, "field 'mBannerVp'"), R.id.vp_banner, "field 'mBannerVp'");
        target.mTitleTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
        target.mNumberTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_number, "field 'mNumberTv'"), R.id.tv_number, "field 'mNumberTv'");
        target.mSaleTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_sale, "field 'mSaleTv'"), R.id.tv_sale, "field 'mSaleTv'");
        target.mUploadNumTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_upload_num, "field 'mUploadNumTv'"), R.id.tv_upload_num, "field 'mUploadNumTv'");
        target.mFavoriteNumTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_favorite_num, "field 'mFavoriteNumTv'"), R.id.tv_favorite_num, "field 'mFavoriteNumTv'");
        target.mNewTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_new, "field 'mNewTv'"), R.id.tv_new, "field 'mNewTv'");
        target.mDetailWv = finder.castView(finder.<View>findRequiredView(source, R.id.wv_detail, "field 'mDetailWv'"), R.id.wv_detail, "field 'mDetailWv'");
        target.mVVICStateView = finder.castView(finder.<View>findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mBannerLayout = finder.castView(finder.<View>findRequiredView(source, R.id.rl_banner, "field 'mBannerLayout'"), R.id.rl_banner, "field 'mBannerLayout'");
        target.mDotContainerLayout = finder.castView(finder.<View>findRequiredView(source, R.id.ll_dot_container, "field 'mDotContainerLayout'"), R.id.ll_dot_container, "field 'mDotContainerLayout'");
        target.mBottomLayout = finder.castView(finder.<View>findRequiredView(source, R.id.ll_bottom, "field 'mBottomLayout'"), R.id.ll_bottom, "field 'mBottomLayout'");
        target.mCollectIv = finder.castView(finder.<View>findRequiredView(source, R.id.iv_collect, "field 'mCollectIv'"), R.id.iv_collect, "field 'mCollectIv'");
        target.mOutDateTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_out_date, "field 'mOutDateTv'"), R.id.tv_out_date, "field 'mOutDateTv'");
        target.mCollectTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_collect, "field 'mCollectTv'"), R.id.tv_collect, "field 'mCollectTv'");
        // Assigned without castView, so the field takes the plain View and any view class carrying
        // this id is accepted.
        target.mToTopView = finder.<View>findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
        target.mScrollView = finder.castView(finder.<View>findRequiredView(source, R.id.sv, "field 'mScrollView'"), R.id.sv, "field 'mScrollView'");
        target.mGoodsPriceView = finder.castView(finder.<View>findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'"), R.id.goods_price_view, "field 'mGoodsPriceView'");
        target.mShopVipTagIv = finder.castView(finder.<View>findRequiredView(source, R.id.iv_shop_vip_tag, "field 'mShopVipTagIv'"), R.id.iv_shop_vip_tag, "field 'mShopVipTagIv'");
        target.mOriginPriceTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_origin_price, "field 'mOriginPriceTv'"), R.id.tv_origin_price, "field 'mOriginPriceTv'");
        // For a view that is both a field and a click source, the found view is held in the local
        // view so the same instance goes to the field and gets the listener; the description names
        // both the field and the method, so a missing id is reported against both.
        View view = finder.findRequiredView(source, R.id.ll_collect, "field 'mCollectionLayout' and method 'bottomClick'");
        target.mCollectionLayout = finder.castView(view, R.id.ll_collect, "field 'mCollectionLayout'");
        // DebouncingOnClickListener ignores a click that arrives before the previously accepted
        // click has been handled, so a fast double tap reaches bottomClick once; p0 is the clicked
        // view, and bottomClick has to tell its many callers apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomClick(p0);
            }
        });
        // The listeners capture only target, the final parameter, so reusing the local view for
        // the next lookup does not change what earlier listeners call.
        view = finder.findRequiredView(source, R.id.rl_params, "field 'mParamsLayout' and method 'bottomClick'");
        target.mParamsLayout = finder.castView(view, R.id.rl_params, "field 'mParamsLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomClick(p0);
            }
        });
        // The add-to-cart text is both a field and a click source, routed through the same
        // bottomClick handler as ll_collect and rl_params.
        view = finder.findRequiredView(source, R.id.tv_add_shop_cart, "field 'mAddShopCartTv' and method 'bottomClick'");
        target.mAddShopCartTv = finder.castView(view, R.id.tv_add_shop_cart, "field 'mAddShopCartTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomClick(p0);
            }
        });
        // The cart count label gets no listener; taps around it are wired on fl_shop_cart at the
        // end of bind.
        target.mShopCartNumTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_shop_cart_num, "field 'mShopCartNumTv'"), R.id.tv_shop_cart_num, "field 'mShopCartNumTv'");
        target.mVideoTabLayout = finder.castView(finder.<View>findRequiredView(source, R.id.ll_video_tab, "field 'mVideoTabLayout'"), R.id.ll_video_tab, "field 'mVideoTabLayout'");
        // The three tabs tv_video_tab, tv_pic_tab and tv_model_tab all call videoBannerTabClick,
        // which must compare p0's id to know which tab was pressed.
        view = finder.findRequiredView(source, R.id.tv_video_tab, "field 'mVideoTabTv' and method 'videoBannerTabClick'");
        target.mVideoTabTv = finder.castView(view, R.id.tv_video_tab, "field 'mVideoTabTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.videoBannerTabClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pic_tab, "field 'mPicTabTv' and method 'videoBannerTabClick'");
        target.mPicTabTv = finder.castView(view, R.id.tv_pic_tab, "field 'mPicTabTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.videoBannerTabClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_model_tab, "field 'mModelTabTv' and method 'videoBannerTabClick'");
        target.mModelTabTv = finder.castView(view, R.id.tv_model_tab, "field 'mModelTabTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.videoBannerTabClick(p0);
            }
        });
        // The vs_video_player id must still be present in the hierarchy when bind runs, since the
        // required lookup fails otherwise.
        target.mVideoPlayerVS = finder.castView(finder.<View>findRequiredView(source, R.id.vs_video_player, "field 'mVideoPlayerVS'"), R.id.vs_video_player, "field 'mVideoPlayerVS'");
        target.mTitleBar = finder.castView(finder.<View>findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        // Like mToTopView, this field takes the plain View with no cast.
        target.mLackView = finder.<View>findRequiredView(source, R.id.rl_lack, "field 'mLackView'");
        // The coupon row is a field and also forwards its clicks to bottomClick.
        view = finder.findRequiredView(source, R.id.rl_coupon, "field 'mCouponLayout' and method 'bottomClick'");
        target.mCouponLayout = finder.castView(view, R.id.rl_coupon, "field 'mCouponLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomClick(p0);
            }
        });
        target.mCouponTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_coupon, "field 'mCouponTv'"), R.id.tv_coupon, "field 'mCouponTv'");
        // Two recommendation groups of the same shape are bound, each with a container, a title
        // text and a list: ll_recommend with its children, then ll_recommend_bottom with its own.
        target.mRecommendLl = finder.castView(finder.<View>findRequiredView(source, R.id.ll_recommend, "field 'mRecommendLl'"), R.id.ll_recommend, "field 'mRecommendLl'");
        target.mRecommendTitleTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_recommend_title, "field 'mRecommendTitleTv'"), R.id.tv_recommend_title, "field 'mRecommendTitleTv'");
        target.mRecommendRv = finder.castView(finder.<View>findRequiredView(source, R.id.rv_recommend, "field 'mRecommendRv'"), R.id.rv_recommend, "field 'mRecommendRv'");
        target.mRecommendBottomLl = finder.castView(finder.<View>findRequiredView(source, R.id.ll_recommend_bottom, "field 'mRecommendBottomLl'"), R.id.ll_recommend_bottom, "field 'mRecommendBottomLl'");
        target.mRecommendBottomTitleTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_recommend_title_bottom, "field 'mRecommendBottomTitleTv'"), R.id.tv_recommend_title_bottom, "field 'mRecommendBottomTitleTv'");
        // The field name is spelled mRecommendbBottomRv, and unbind clears it under that same
        // name.
        target.mRecommendbBottomRv = finder.castView(finder.<View>findRequiredView(source, R.id.rv_recommend_bottom, "field 'mRecommendbBottomRv'"), R.id.rv_recommend_bottom, "field 'mRecommendbBottomRv'");
        target.mProductDetailFlagTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_product_detail_flag, "field 'mProductDetailFlagTv'"), R.id.tv_product_detail_flag, "field 'mProductDetailFlagTv'");
        // These three title-bar fields drop the m prefix, and two of them bind to ids
        // (tv_tab_product, tv_tab_detail) that differ from their field names, which matters when
        // renaming either side.
        target.llTitleBar = finder.castView(finder.<View>findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'"), R.id.ll_title_bar, "field 'llTitleBar'");
        target.tvTitleBarProduct = finder.castView(finder.<View>findRequiredView(source, R.id.tv_tab_product, "field 'tvTitleBarProduct'"), R.id.tv_tab_product, "field 'tvTitleBarProduct'");
        target.tvTitleBarDetail = finder.castView(finder.<View>findRequiredView(source, R.id.tv_tab_detail, "field 'tvTitleBarDetail'"), R.id.tv_tab_detail, "field 'tvTitleBarDetail'");
        target.mLiveMiddleBgIv = finder.castView(finder.<View>findRequiredView(source, R.id.iv_live_middle_bg, "field 'mLiveMiddleBgIv'"), R.id.iv_live_middle_bg, "field 'mLiveMiddleBgIv'");
        target.mContentLl = finder.castView(finder.<View>findRequiredView(source, R.id.ll_content, "field 'mContentLl'"), R.id.ll_content, "field 'mContentLl'");
        // Bound as a plain View with no cast, so any view class with id sp_filling is accepted.
        target.mFillingSp = finder.<View>findRequiredView(source, R.id.sp_filling, "field 'mFillingSp'");
        // ll_label_container goes to a field named mLayoutContainer, unlike its id, and its clicks
        // go to bottomClick.
        view = finder.findRequiredView(source, R.id.ll_label_container, "field 'mLayoutContainer' and method 'bottomClick'");
        target.mLayoutContainer = finder.castView(view, R.id.ll_label_container, "field 'mLayoutContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomClick(p0);
            }
        });
        // The download-image icon takes clicks through bottomClick, while its progress bar, bound
        // next, is a plain field with no listener.
        view = finder.findRequiredView(source, R.id.iv_download_img, "field 'mDownloadImgIv' and method 'bottomClick'");
        target.mDownloadImgIv = finder.castView(view, R.id.iv_download_img, "field 'mDownloadImgIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomClick(p0);
            }
        });
        target.mDownloadImgPb = finder.castView(finder.<View>findRequiredView(source, R.id.pb_download_img, "field 'mDownloadImgPb'"), R.id.pb_download_img, "field 'mDownloadImgPb'");
        // The login tips container and the login text are bound as plain fields; neither gets a
        // click listener here.
        target.mLoginTipsLayout = finder.castView(finder.<View>findRequiredView(source, R.id.rl_login_tips, "field 'mLoginTipsLayout'"), R.id.rl_login_tips, "field 'mLoginTipsLayout'");
        target.mLoginTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_login, "field 'mLoginTv'"), R.id.tv_login, "field 'mLoginTv'");
        target.mRefundFlagTv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_refund_flag, "field 'mRefundFlagTv'"), R.id.tv_refund_flag, "field 'mRefundFlagTv'");
        // The last three lookups attach only a click handler and assign no field, so the fragment
        // cannot reach tv_upload, rl_attrs or fl_shop_cart through this binder; their descriptions
        // name just the method.
        view = finder.findRequiredView(source, R.id.tv_upload, "method 'bottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_attrs, "method 'bottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_shop_cart, "method 'bottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomClick(p0);
            }
        });
    }

    /**
     * Sets each field that bind assigned back to null, so fragment code running after unbind must
     * expect null views. A field added to bind needs a matching line here, otherwise the fragment
     * keeps that view after unbind.
     */
    @Override
    public void unbind(T target) {
        target.mDragToDetailLayout = null;
        target.mBannerVp = null;
        target.mTitleTv = null;
        target.mNumberTv = null;
        target.mSaleTv = null;
        target.mUploadNumTv = null;
        target.mFavoriteNumTv = null;
        target.mNewTv = null;
        target.mDetailWv = null;
        target.mVVICStateView = null;
        target.mBannerLayout = null;
        target.mDotContainerLayout = null;
        target.mBottomLayout = null;
        target.mCollectIv = null;
        target.mOutDateTv = null;
        target.mCollectTv = null;
        target.mToTopView = null;
        target.mScrollView = null;
        target.mGoodsPriceView = null;
        target.mShopVipTagIv = null;
        target.mOriginPriceTv = null;
        target.mCollectionLayout = null;
        target.mParamsLayout = null;
        target.mAddShopCartTv = null;
        target.mShopCartNumTv = null;
        target.mVideoTabLayout = null;
        target.mVideoTabTv = null;
        target.mPicTabTv = null;
        target.mModelTabTv = null;
        target.mVideoPlayerVS = null;
        target.mTitleBar = null;
        target.mLackView = null;
        target.mCouponLayout = null;
        target.mCouponTv = null;
        target.mRecommendLl = null;
        target.mRecommendTitleTv = null;
        target.mRecommendRv = null;
        target.mRecommendBottomLl = null;
        target.mRecommendBottomTitleTv = null;
        target.mRecommendbBottomRv = null;
        target.mProductDetailFlagTv = null;
        target.llTitleBar = null;
        target.tvTitleBarProduct = null;
        target.tvTitleBarDetail = null;
        target.mLiveMiddleBgIv = null;
        target.mContentLl = null;
        target.mFillingSp = null;
        target.mLayoutContainer = null;
        target.mDownloadImgIv = null;
        target.mDownloadImgPb = null;
        target.mLoginTipsLayout = null;
        target.mLoginTv = null;
        target.mRefundFlagTv = null;
    }
}
