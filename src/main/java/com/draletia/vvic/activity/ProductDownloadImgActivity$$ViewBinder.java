/*
 * Looks up the activity's grid, state view, title bar and download text by resource id in bind,
 * casts each to its field's type, and clears all four references in unbind. The quoted field name
 * in each lookup is the text that ButterKnife puts in its error when a required view is missing.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ProductDownloadImgActivity$$ViewBinder<T extends ProductDownloadImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_image, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_image, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_download, "field 'mDownloadTv'");
    target.mDownloadTv = finder.castView(view, R.id.tv_download, "field 'mDownloadTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references releases the views, so any later use of these fields after unbinding
    // sees null.
    target.mRecyclerView = null;
    target.mVVICStateView = null;
    target.mTitleBar = null;
    target.mDownloadTv = null;
  }
}
