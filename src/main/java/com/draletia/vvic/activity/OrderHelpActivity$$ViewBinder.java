/*
 * Connects an OrderHelpActivity to its layout. bind looks up the list and title bar views by id,
 * failing with the quoted field name if either is absent, casts them and stores them in the
 * activity's fields. unbind clears both fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class OrderHelpActivity$$ViewBinder<T extends OrderHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_help, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_help, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mTitleBar = null;
  }
}
