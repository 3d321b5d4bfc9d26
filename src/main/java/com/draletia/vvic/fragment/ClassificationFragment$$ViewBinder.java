/*
 * Binds four views of the ClassificationFragment layout (the title bar, the two lists and the
 * state view) to the fragment's fields by resource id, and clears them again on unbind;
 * ButterKnife.bind in the fragment drives it.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ClassificationFragment$$ViewBinder<T extends ClassificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_left, "field 'mLeftRecyclerView'");
    target.mLeftRecyclerView = finder.castView(view, R.id.rv_left, "field 'mLeftRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_right, "field 'mRightRecyclerView'");
    target.mRightRecyclerView = finder.castView(view, R.id.rv_right, "field 'mRightRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mLeftRecyclerView = null;
    target.mRightRecyclerView = null;
    target.mVVICStateView = null;
  }
}
