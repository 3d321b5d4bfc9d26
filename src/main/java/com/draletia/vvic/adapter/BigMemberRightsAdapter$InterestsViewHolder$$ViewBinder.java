/*
 * Binds the group title and the nested rights list of a BigMemberRightsAdapter row to its holder
 * fields and nulls them on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class BigMemberRightsAdapter$InterestsViewHolder$$ViewBinder<T extends BigMemberRightsAdapter.InterestsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rights_name, "field 'tvRightsName'");
    target.tvRightsName = finder.castView(view, R.id.tv_rights_name, "field 'tvRightsName'");
    view = finder.findRequiredView(source, R.id.rv_member_rights, "field 'rvMemberRights'");
    // rv_member_rights must be a RecyclerView, or castView fails and names the field.
    target.rvMemberRights = finder.castView(view, R.id.rv_member_rights, "field 'rvMemberRights'");
  }

  @Override
  public void unbind(T target) {
    target.tvRightsName = null;
    target.rvMemberRights = null;
  }
}
