/*
 * Binds the views of a ProductMiddleHeaderBusiness header to its fields and wires its click
 * handlers, looking up every view by resource id in source through the ButterKnife finder. bind
 * finds each required view, casts it to the field's type and stores it on the target. Views tied
 * to a handler get a DebouncingOnClickListener that forwards the click to bottomClick or
 * videoBannerTabClick. Six views (ll_stall, tv_upload, tv_add_shop_cart, tv_detail, ll_price,
 * ll_art) get only a listener and no field. unbind sets to null each of the fifteen fields that
 * bind assigned, so the target stops holding the views, but the listeners stay on the views.
 */
package com.draletia.vvic.business;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.lib.ui.view.SlideClashViewPager;
import com.draletia.vvic.R;

public class ProductMiddleHeaderBusiness$$ViewBinder<T extends ProductMiddleHeaderBusiness> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mBannerVp = (SlideClashViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_banner, "field 'mBannerVp'")
                , R.id.vp_banner, "field 'mBannerVp'");
        // The title view is both stored in mTitleTv and given a listener, so it is kept in a local
        // rather than looked up twice.
        View view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv' and method 'bottomClick'");
        target.mTitleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
        // The debouncing listener filters rapid repeat taps before doClick runs, so a quick double
        // tap reaches bottomClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bottomClick(view);
            }
        });
        target.mNumberTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number,
                "field 'mNumberTv'"), R.id.tv_number, "field 'mNumberTv'");
        target.mNewTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_new,
                "field 'mNewTv'"), R.id.tv_new, "field 'mNewTv'");
        target.mBannerLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_banner,
                "field 'mBannerLayout'"), R.id.rl_banner, "field 'mBannerLayout'");
        target.mDotContainerLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dot_container,
                "field 'mDotContainerLayout'"), R.id.ll_dot_container, "field 'mDotContainerLayout'");
        target.mBottomLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom,
                "field 'mBottomLayout'"), R.id.ll_bottom, "field 'mBottomLayout'");
        target.mCollectIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_collect,
                "field 'mCollectIv'"), R.id.iv_collect, "field 'mCollectIv'");
        target.mCollectTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_collect,
                "field 'mCollectTv'"), R.id.tv_collect, "field 'mCollectTv'");
        target.mGoodsPriceView = (GoodsPriceView) finder.castView((View) finder.findRequiredView(source, R.id.goods_price_view,
                "field 'mGoodsPriceView'"), R.id.goods_price_view, "field 'mGoodsPriceView'");
        // view2 is a separate local while the later bindings reuse view. Either works, because
        // each listener gets the clicked View as its argument and never reads the local.
        View view2 = (View) finder.findRequiredView(source, R.id.ll_collect,
                "field 'mCollectionLayout' and method 'bottomClick'");
        target.mCollectionLayout = (LinearLayout) finder.castView(view2, R.id.ll_collect, "field 'mCollectionLayout'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bottomClick(view);
            }
        });
        target.mVideoTabLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_video_tab,
                "field 'mVideoTabLayout'"), R.id.ll_video_tab, "field 'mVideoTabLayout'");
        // The video tab and the picture tab both go to videoBannerTabClick, which tells them apart
        // by the id of the clicked view.
        view = (View) finder.findRequiredView(source, R.id.tv_video_tab, "field 'mVideoTabTv' and method 'videoBannerTabClick'");
        target.mVideoTabTv = (TextView) finder.castView(view, R.id.tv_video_tab, "field 'mVideoTabTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.videoBannerTabClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_pic_tab, "field 'mPicTabTv' and method 'videoBannerTabClick'");
        target.mPicTabTv = (TextView) finder.castView(view, R.id.tv_pic_tab, "");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.videoBannerTabClick(view);
            }
        });
        target.mVideoPlayerVS = (ViewStub) finder.castView((View) finder.findRequiredView(source, R.id.vs_video_player,
                "field 'mVideoPlayerVS'"), R.id.vs_video_player, "field 'mVideoPlayerVS'");
        // From here on the views have no field on the target and only their clicks are wired, all
        // to bottomClick, which switches on the view id.
        view = (View) finder.findRequiredView(source, R.id.ll_stall, "method 'bottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bottomClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_upload, "method 'bottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bottomClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_add_shop_cart, "method 'bottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bottomClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_detail, "method 'bottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bottomClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_price, "method 'bottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bottomClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_art, "method 'bottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bottomClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mBannerVp = null;
        target.mTitleTv = null;
        target.mNumberTv = null;
        target.mNewTv = null;
        target.mBannerLayout = null;
        target.mDotContainerLayout = null;
        target.mBottomLayout = null;
        target.mCollectIv = null;
        target.mCollectTv = null;
        target.mGoodsPriceView = null;
        target.mCollectionLayout = null;
        target.mVideoTabLayout = null;
        target.mVideoTabTv = null;
        target.mPicTabTv = null;
        target.mVideoPlayerVS = null;
    }
}
