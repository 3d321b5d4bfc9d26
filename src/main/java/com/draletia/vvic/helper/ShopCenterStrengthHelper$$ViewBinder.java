/*
 * ButterKnife binder that assigns the eight annotated view fields of ShopCenterStrengthHelper from
 * a source view and nulls all eight on unbind. Every lookup is required, so a layout missing any
 * of the eight ids makes bind fail. castView then checks each found view against the field's
 * declared type.
 */
package com.draletia.vvic.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopCenterStrengthHelper$$ViewBinder<T extends com.draletia.vvic.helper.ShopCenterStrengthHelper> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // castView reports a type mismatch with the same id and field description that
    // findRequiredView used.
    target.mStrengthInfo1Tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_strength_info_1, "field 'mStrengthInfo1Tv'"), R.id.tv_strength_info_1, "field 'mStrengthInfo1Tv'");
    target.mStrengthInfo2Tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_strength_info_2, "field 'mStrengthInfo2Tv'"), R.id.tv_strength_info_2, "field 'mStrengthInfo2Tv'");
    // The arrow is the one ImageView here; the other seven fields are TextViews.
    target.mStrengthDetailsArrowIv = finder.castView(finder.<View>findRequiredView(source, R.id.iv_strength_details_arrow, "field 'mStrengthDetailsArrowIv'"), R.id.iv_strength_details_arrow, "field 'mStrengthDetailsArrowIv'");
    target.mStrengthDetails1Tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_strength_details_1, "field 'mStrengthDetails1Tv'"), R.id.tv_strength_details_1, "field 'mStrengthDetails1Tv'");
    target.mStrengthDetails2Tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_strength_details_2, "field 'mStrengthDetails2Tv'"), R.id.tv_strength_details_2, "field 'mStrengthDetails2Tv'");
    target.mStrengthDetails3Tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_strength_details_3, "field 'mStrengthDetails3Tv'"), R.id.tv_strength_details_3, "field 'mStrengthDetails3Tv'");
    target.mStrengthDetails4Tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_strength_details_4, "field 'mStrengthDetails4Tv'"), R.id.tv_strength_details_4, "field 'mStrengthDetails4Tv'");
    target.mStrengthDetails5Tv = finder.castView(finder.<View>findRequiredView(source, R.id.tv_strength_details_5, "field 'mStrengthDetails5Tv'"), R.id.tv_strength_details_5, "field 'mStrengthDetails5Tv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field releases the references to the views, so the helper stops holding the
    // layout after unbind.
    target.mStrengthInfo1Tv = null;
    target.mStrengthInfo2Tv = null;
    target.mStrengthDetailsArrowIv = null;
    target.mStrengthDetails1Tv = null;
    target.mStrengthDetails2Tv = null;
    target.mStrengthDetails3Tv = null;
    target.mStrengthDetails4Tv = null;
    target.mStrengthDetails5Tv = null;
  }
}
