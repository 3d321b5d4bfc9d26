/*
 * Binds the three views of a ZoomHolder when ButterKnife.bind is called on it, and clears them on
 * unbind. bind looks up iv_img, ll_theft and tv_src_pic in source and casts each to its field's
 * type. The string names the field in the error raised if a view is missing. unbind sets all three
 * fields to null so the holder lets go of its views.
 */
package com.draletia.vvic.activity.goodsdetail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.PinchImageView;
import com.draletia.vvic.R;

public class ProductDetailImageZoomAdapter$ZoomHolder$$ViewBinder<T extends ProductDetailImageZoomAdapter.ZoomHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imageView = (PinchImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'imageView'"), R.id.iv_img, "field 'imageView'");
        target.theftLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_theft, "field 'theftLayout'"), R.id.ll_theft, "field 'theftLayout'");
        target.srtPicTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_src_pic, "field 'srtPicTv'"), R.id.tv_src_pic, "field 'srtPicTv'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.theftLayout = null;
        target.srtPicTv = null;
    }
}
