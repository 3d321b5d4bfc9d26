/*
 * Connects the zoom activity's view fields to views in the bound layout, and sends clicks on five
 * views to its onViewClick method. bind looks up each id with findRequiredView, casts it and
 * stores it. For clickable ids it also installs a DebouncingOnClickListener that forwards the
 * clicked view to the target. unbind later sets the eight view fields back to null.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ProductDetailImageZoomActivity$$ViewBinder<T extends ProductDetailImageZoomActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object object) {
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // used here must exist in the layout that object refers to.
        t.mBannerPageTv = (TextView)finder.castView((View)finder.findRequiredView(object, R.id.tv_banner_page, "field 'mBannerPageTv'"), R.id.tv_banner_page, "field 'mBannerPageTv'");
        t.mImagesRv = (RecyclerView)finder.castView((View)finder.findRequiredView(object, R.id.rv_images, "field 'mImagesRv'"), R.id.rv_images, "field 'mImagesRv'");
        t.mTitleTv = (TextView)finder.castView((View)finder.findRequiredView(object, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
        t.mPriceTv = (TextView)finder.castView((View)finder.findRequiredView(object, R.id.tv_price, "field 'mPriceTv'"), R.id.tv_price, "field 'mPriceTv'");
        // A single lookup serves both the mCollectTv field and its click route, so the stored
        // field and the listener are attached to the same View instance.
        View view = (View)finder.findRequiredView(object, R.id.tv_collect, "field 'mCollectTv' and method 'onViewClick'");
        t.mCollectTv = (TextView)finder.castView(view, R.id.tv_collect, "field 'mCollectTv'");
        // Every listener forwards to the single onViewClick, which tells the buttons apart by view
        // id, so adding a clickable id means adding a case there too.
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                t.onViewClick(view);
            }
        });
        view = (View)finder.findRequiredView(object, R.id.tv_upload, "field 'mUploadTv' and method 'onViewClick'");
        t.mUploadTv = (TextView)finder.castView(view, R.id.tv_upload, "field 'mUploadTv'");
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                t.onViewClick(view);
            }
        });
        view = (View)finder.findRequiredView(object, R.id.tv_add_shop_cart, "field 'mAddShopCartTv' and method 'onViewClick'");
        t.mAddShopCartTv = (TextView)finder.castView(view, R.id.tv_add_shop_cart, "field 'mAddShopCartTv'");
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                t.onViewClick(view);
            }
        });
        t.tvCapturedNotif = (TextView)finder.castView((View)finder.findRequiredView(object, R.id.tv_captured_notif, "field 'tvCapturedNotif'"), R.id.tv_captured_notif, "field 'tvCapturedNotif'");
        ((View)finder.findRequiredView(object, R.id.iv_close, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                t.onViewClick(view);
            }
        });
        ((View)finder.findRequiredView(object, R.id.tv_looking_same, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener(){

            // tv_looking_same, like iv_close above it, is looked up only to attach a listener, so
            // no field keeps it and unbind has nothing of its own to clear.
            @Override
            public void doClick(View view) {
                t.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind(T t) {
        // Only the eight field references are cleared; the click listeners set in bind stay
        // attached to their views.
        t.mBannerPageTv = null;
        t.mImagesRv = null;
        t.mTitleTv = null;
        t.mPriceTv = null;
        t.mCollectTv = null;
        t.mUploadTv = null;
        t.mAddShopCartTv = null;
        t.tvCapturedNotif = null;
    }
}
