/*
 * Binds the title bar, image grid and save button of TemplateShareSelectImgActivity to its fields
 * by resource id, and clears them again on unbind.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class TemplateShareSelectImgActivity$$ViewBinder<T extends TemplateShareSelectImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated layout, so each of these three ids must exist there.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_image, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_image, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mSaveTv'");
    target.mSaveTv = finder.castView(view, R.id.tv_save, "field 'mSaveTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to these views once unbinding happens.
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mSaveTv = null;
  }
}
