/*
 * Connects the five views of a search-page ad row to SearchPageCptAdAdapter.ViewHolder and
 * releases them. bind finds each id under source and fails with the quoted field name when one is
 * missing. It casts every view except the content layout to its field's type. unbind nulls every
 * field that bind set.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public class SearchPageCptAdAdapter$ViewHolder$$ViewBinder<T extends SearchPageCptAdAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cl_content_layout, "field 'mContentLayout'");
    // The content layout is stored as a plain View, so no cast is needed. The adapter only changes
    // its background color.
    target.mContentLayout = view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImgIv'");
    target.mImgIv = finder.castView(view, R.id.iv_img, "field 'mImgIv'");
    view = finder.findRequiredView(source, R.id.tv_slogan, "field 'mSloganTv'");
    target.mSloganTv = finder.castView(view, R.id.tv_slogan, "field 'mSloganTv'");
    view = finder.findRequiredView(source, R.id.iv_strength_icon, "field 'mStrengthIconIv'");
    target.mStrengthIconIv = finder.castView(view, R.id.iv_strength_icon, "field 'mStrengthIconIv'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
  }

  @Override
  public void unbind(T target) {
    target.mContentLayout = null;
    target.mImgIv = null;
    target.mSloganTv = null;
    target.mStrengthIconIv = null;
    target.mShopNameTv = null;
  }
}
