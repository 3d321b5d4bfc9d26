/*
 * Connects the activity's layout to its fields and click handlers. bind looks up each required
 * view by id, casts it into the matching field, and attaches debounced click listeners that
 * forward to onViewClick or saveSetting. unbind clears the same six fields. The save button gets a
 * listener but no field, so unbind has nothing to clear for it.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopSendSettingActivity$$ViewBinder<T extends ShopSendSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_setting, "field 'mSettingRv'");
    target.mSettingRv = finder.castView(view, R.id.rv_setting, "field 'mSettingRv'");
    view = finder.findRequiredView(source, R.id.ll_stop_return_info, "field 'mStopReturnInfoLl'");
    target.mStopReturnInfoLl = finder.castView(view, R.id.ll_stop_return_info, "field 'mStopReturnInfoLl'");
    view = finder.findRequiredView(source, R.id.tv_stop_return_start_time, "field 'tvStopReturnStartTime' and method 'onViewClick'");
    target.tvStopReturnStartTime = finder.castView(view, R.id.tv_stop_return_start_time, "field 'tvStopReturnStartTime'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed, so a quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Both date fields share onViewClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_stop_return_end_time, "field 'tvStopReturnEndTime' and method 'onViewClick'");
    target.tvStopReturnEndTime = finder.castView(view, R.id.tv_stop_return_end_time, "field 'tvStopReturnEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stop_return_tips, "field 'tvStopReturnTips'");
    target.tvStopReturnTips = finder.castView(view, R.id.tv_stop_return_tips, "field 'tvStopReturnTips'");
    // Only a listener is attached here, and it calls saveSetting on the activity rather than on a
    // field.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'saveSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSetting();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so code running later must not touch them.
    target.mTitleBar = null;
    target.mSettingRv = null;
    target.mStopReturnInfoLl = null;
    target.tvStopReturnStartTime = null;
    target.tvStopReturnEndTime = null;
    target.tvStopReturnTips = null;
  }
}
