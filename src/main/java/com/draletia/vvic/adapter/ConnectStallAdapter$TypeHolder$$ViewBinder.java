/*
 * Binds the icon, content text and arrow text views of a ConnectStallAdapter.TypeHolder row by
 * resource id in bind, and sets the same three fields back to null in unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ConnectStallAdapter$TypeHolder$$ViewBinder<T extends ConnectStallAdapter.TypeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContentTv'");
    target.mContentTv = (TextView) finder.castView(view, R.id.tv_content, "field 'mContentTv'");
    // The view with id iv_arrow is cast to TextView, so in the row layout it must be a TextView or
    // castView fails.
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mArrowTv'");
    target.mArrowTv = (TextView) finder.castView(view, R.id.iv_arrow, "field 'mArrowTv'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mContentTv = null;
    target.mArrowTv = null;
  }
}
