/*
 * Links a ShopCenterBusinessAdapter.BusinessViewHolder to its background image and its title and
 * explanation texts. bind finds each of the three views by id in the source and casts it to the
 * field's type, failing at the first missing id. unbind clears the same three fields so the holder
 * lets go of its views.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopCenterBusinessAdapter$BusinessViewHolder$$ViewBinder<T extends ShopCenterBusinessAdapter.BusinessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_tool_bg, "field 'ivToolBg'");
    target.ivToolBg = finder.castView(view, R.id.iv_tool_bg, "field 'ivToolBg'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.tv_tool_explain, "field 'tvToolExplain'");
    target.tvToolExplain = finder.castView(view, R.id.tv_tool_explain, "field 'tvToolExplain'");
  }

  @Override public void unbind(T target) {
    target.ivToolBg = null;
    target.tvToolTitle = null;
    target.tvToolExplain = null;
  }
}
