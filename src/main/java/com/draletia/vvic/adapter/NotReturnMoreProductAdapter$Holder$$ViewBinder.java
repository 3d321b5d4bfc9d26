/*
 * Connects the Holder's eight view fields to views with matching IDs in the row layout and nulls
 * them all on unbind. Every lookup is required, so a row layout missing any of these IDs fails
 * during binding instead of leaving a null field behind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NotReturnMoreProductAdapter$Holder$$ViewBinder<T extends NotReturnMoreProductAdapter.Holder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The divider is stored as a plain View, so it needs no castView type check, unlike the
        // other seven fields.
        target.mDividerView = (View) finder.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
        target.mImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'"), R.id.iv_img, "field 'mImageView'");
        target.mArtNoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_art_no, "field 'mArtNoTv'"), R.id.tv_art_no, "field 'mArtNoTv'");
        target.mReasonTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reason, "field 'mReasonTv'"), R.id.tv_reason, "field 'mReasonTv'");
        target.mNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'"), R.id.tv_num, "field 'mNumTv'");
        target.mSkuTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sku, "field 'mSkuTv'"), R.id.tv_sku, "field 'mSkuTv'");
        // The contact block is bound as a LinearLayout because the adapter attaches the click
        // listener and position tag to it.
        target.mConnectStallLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_connect_stall, "field 'mConnectStallLayout'"), R.id.ll_connect_stall, "field 'mConnectStallLayout'");
        target.mShopNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'"), R.id.tv_shop_name, "field 'mShopNameTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the holder stop referencing the row's views after unbind.
        target.mDividerView = null;
        target.mImageView = null;
        target.mArtNoTv = null;
        target.mReasonTv = null;
        target.mNumTv = null;
        target.mSkuTv = null;
        target.mConnectStallLayout = null;
        target.mShopNameTv = null;
    }
}
