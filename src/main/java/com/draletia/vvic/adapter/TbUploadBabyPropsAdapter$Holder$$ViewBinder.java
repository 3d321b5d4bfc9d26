/*
 * Binds the key, value, required marker, root layout and arrow views of one product-property row
 * to a TbUploadBabyPropsAdapter.Holder. The lookups are required and cast to each field's widget
 * type, and unbind clears the same fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TbUploadBabyPropsAdapter$Holder$$ViewBinder<T extends TbUploadBabyPropsAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * If any id is missing from tb_upload_baby_props_item_layout, or has a different widget type,
   * binding fails at once and names the field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_key, "field 'mKeyTv'");
    target.mKeyTv = (TextView) finder.castView(view, R.id.tv_key, "field 'mKeyTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_value, "field 'mValueTv'");
    target.mValueTv = (TextView) finder.castView(view, R.id.tv_value, "field 'mValueTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_must, "field 'mMustTv'");
    target.mMustTv = (TextView) finder.castView(view, R.id.tv_must, "field 'mMustTv'");
    view = (View) finder.findRequiredView(source, R.id.rl_root, "field 'mRootLayout'");
    target.mRootLayout = (RelativeLayout) finder.castView(view, R.id.rl_root, "field 'mRootLayout'");
    view = (View) finder.findRequiredView(source, R.id.iv_arrow, "field 'mArrowIv'");
    target.mArrowIv = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'mArrowIv'");
  }

  /**
   * Clears the same five fields, so the holder keeps no views of a released layout.
   */
  @Override
  public void unbind(T target) {
    target.mKeyTv = null;
    target.mValueTv = null;
    target.mMustTv = null;
    target.mRootLayout = null;
    target.mArrowIv = null;
  }
}
