/*
 * Fills the six view fields of a stock message holder by resource id and sets them back to null on
 * unbind. Every lookup is required and typed. A layout that lacks one of these ids, or holds a
 * different widget under it, fails at bind time with the field name in the error, rather than
 * later as a null or a bad cast.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MessageCenterAdapter$StockHolder$$ViewBinder<T extends MessageCenterAdapter.StockHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_order_number, "field 'mOrderNoTv'");
        target.mOrderNoTv = (TextView) finder.castView(view, R.id.tv_order_number, "field 'mOrderNoTv'");
        // The time and image ids match the ones the sale-out holder binds; each holder reads them
        // from the row view it was built from.
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'");
        target.mTimeTv = (TextView) finder.castView(view, R.id.tv_time, "field 'mTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'mImgIv'");
        target.mImgIv = (ImageView) finder.castView(view, R.id.iv_img, "field 'mImgIv'");
        view = (View) finder.findRequiredView(source, R.id.tv_sku, "field 'mSkuTv'");
        target.mSkuTv = (TextView) finder.castView(view, R.id.tv_sku, "field 'mSkuTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mContentTv'");
        target.mContentTv = (TextView) finder.castView(view, R.id.tv_content, "field 'mContentTv'");
        view = (View) finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'");
        target.mItemLayout = (RelativeLayout) finder.castView(view, R.id.rl_item, "field 'mItemLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mOrderNoTv = null;
        target.mTimeTv = null;
        target.mImgIv = null;
        target.mSkuTv = null;
        target.mContentTv = null;
        target.mItemLayout = null;
    }
}
