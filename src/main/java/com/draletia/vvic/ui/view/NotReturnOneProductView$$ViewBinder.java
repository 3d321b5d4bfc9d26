/*
 * Looks up the seven child views of the single-product card by id in the source: the image, the
 * mArtNoTv text, the reason, number, SKU and shop name texts, and the connect-stall row. It stores
 * each one, cast to its widget type, in the matching field of the view, and unbind sets all seven
 * back to null. The quoted field names appear only in the failure message when a required id is
 * missing from the inflated layout.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NotReturnOneProductView$$ViewBinder<T extends com.draletia.vvic.ui.view.NotReturnOneProductView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.iv_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_art_no, "field 'mArtNoTv'");
    target.mArtNoTv = (TextView) finder.castView(view, R.id.tv_art_no, "field 'mArtNoTv'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mReasonTv'");
    target.mReasonTv = (TextView) finder.castView(view, R.id.tv_reason, "field 'mReasonTv'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
    target.mNumTv = (TextView) finder.castView(view, R.id.tv_num, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.tv_sku, "field 'mSkuTv'");
    target.mSkuTv = (TextView) finder.castView(view, R.id.tv_sku, "field 'mSkuTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = (TextView) finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    // The connect-stall row is cast to LinearLayout, so the bind fails if the layout gives
    // ll_connect_stall another type.
    view = finder.findRequiredView(source, R.id.ll_connect_stall, "field 'mConnectStallLayout'");
    target.mConnectStallLayout = (LinearLayout) finder.castView(view, R.id.ll_connect_stall, "field 'mConnectStallLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mArtNoTv = null;
    target.mReasonTv = null;
    target.mNumTv = null;
    target.mSkuTv = null;
    target.mShopNameTv = null;
    target.mConnectStallLayout = null;
  }
}
