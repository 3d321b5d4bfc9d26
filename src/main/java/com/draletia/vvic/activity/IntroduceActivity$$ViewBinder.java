/*
 * ButterKnife view binder for IntroduceActivity: bind looks up the pager and the dot container by
 * id in the source and assigns them to the activity's fields, and unbind clears those same two
 * fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class IntroduceActivity$$ViewBinder<T extends IntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so both
    // views must exist in the layout.
    view = finder.findRequiredView(source, R.id.vp_introduce, "field 'mIntroduceVp'");
    target.mIntroduceVp = finder.castView(view, R.id.vp_introduce, "field 'mIntroduceVp'");
    view = finder.findRequiredView(source, R.id.ll_dot, "field 'mDotLayout'");
    target.mDotLayout = finder.castView(view, R.id.ll_dot, "field 'mDotLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mIntroduceVp = null;
    target.mDotLayout = null;
  }
}
