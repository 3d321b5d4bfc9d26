/*
 * Connects BigMemberCenterActivity's view fields and click handlers to its inflated layout. bind
 * looks up each id in the source, casts the view into the matching field, and routes clicks on the
 * contact and recharge buttons to onViewClick. unbind clears the same twelve fields. bind needs
 * the layout already inflated, because every lookup is required and a missing id fails with a
 * message naming the field or method that could not be filled.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.BigMemberProgress;

public class BigMemberCenterActivity$$ViewBinder<T extends BigMemberCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view by id, failing with the quoted description if the id is
    // absent, and then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.rv_member_card, "field 'mMemberCardRv'");
    target.mMemberCardRv = finder.castView(view, R.id.rv_member_card, "field 'mMemberCardRv'");
    view = finder.findRequiredView(source, R.id.hsv_progress_layout, "field 'hsvProgressLayout'");
    target.hsvProgressLayout = finder.castView(view, R.id.hsv_progress_layout, "field 'hsvProgressLayout'");
    view = finder.findRequiredView(source, R.id.ll_progress_layout, "field 'llProgressLayout'");
    target.llProgressLayout = finder.castView(view, R.id.ll_progress_layout, "field 'llProgressLayout'");
    view = finder.findRequiredView(source, R.id.big_member_progress, "field 'bigMemberProgress'");
    target.bigMemberProgress = finder.castView(view, R.id.big_member_progress, "field 'bigMemberProgress'");
    view = finder.findRequiredView(source, R.id.space_progress_left, "field 'spaceProgressLeft'");
    target.spaceProgressLeft = finder.castView(view, R.id.space_progress_left, "field 'spaceProgressLeft'");
    view = finder.findRequiredView(source, R.id.space_progress_right, "field 'spaceProgressRight'");
    target.spaceProgressRight = finder.castView(view, R.id.space_progress_right, "field 'spaceProgressRight'");
    view = finder.findRequiredView(source, R.id.rv_member_rights, "field 'rvMemberRights'");
    target.rvMemberRights = finder.castView(view, R.id.rv_member_rights, "field 'rvMemberRights'");
    view = finder.findRequiredView(source, R.id.tv_recharge_tips, "field 'tvRechargeTips'");
    target.tvRechargeTips = finder.castView(view, R.id.tv_recharge_tips, "field 'tvRechargeTips'");
    view = finder.findRequiredView(source, R.id.ll_signing_tips, "field 'llSigningTips'");
    target.llSigningTips = finder.castView(view, R.id.ll_signing_tips, "field 'llSigningTips'");
    view = finder.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge'");
    target.rlRecharge = finder.castView(view, R.id.rl_recharge, "field 'rlRecharge'");
    // The two click targets are looked up only to attach listeners; no field holds them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_contact_service, "method 'onViewClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_recharge, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Nulling the fields releases the activity's view references; the click listeners stay attached
   * to their views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mVVICStateView = null;
    target.mMemberCardRv = null;
    target.hsvProgressLayout = null;
    target.llProgressLayout = null;
    target.bigMemberProgress = null;
    target.spaceProgressLeft = null;
    target.spaceProgressRight = null;
    target.rvMemberRights = null;
    target.tvRechargeTips = null;
    target.llSigningTips = null;
    target.rlRecharge = null;
  }
}
