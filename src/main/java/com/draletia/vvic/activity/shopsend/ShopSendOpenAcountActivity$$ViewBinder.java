/*
 * Connects the activity's eight view fields to their layout ids and later releases them. bind
 * finds each id in the given source with findRequiredView, whose description string names the
 * field for the error it raises, and then casts the view to the field's type. unbind sets every
 * one of those fields back to null so the activity stops referencing its views.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopSendOpenAcountActivity$$ViewBinder<T extends ShopSendOpenAcountActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each id must exist in the inflated layout, so this can only run after the activity has set
    // its content view.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.tv_open_acount_fee, "field 'mOpenAcountFeeTv'");
    target.mOpenAcountFeeTv = finder.castView(view, R.id.tv_open_acount_fee, "field 'mOpenAcountFeeTv'");
    view = finder.findRequiredView(source, R.id.tv_sum_fee, "field 'mSumFeeTv'");
    target.mSumFeeTv = finder.castView(view, R.id.tv_sum_fee, "field 'mSumFeeTv'");
    view = finder.findRequiredView(source, R.id.tv_sure_open, "field 'mSureOpenTv'");
    target.mSureOpenTv = finder.castView(view, R.id.tv_sure_open, "field 'mSureOpenTv'");
    view = finder.findRequiredView(source, R.id.rv_open_acount, "field 'mOpenAcountRv'");
    target.mOpenAcountRv = finder.castView(view, R.id.rv_open_acount, "field 'mOpenAcountRv'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'mSelectTv'");
    target.mSelectTv = finder.castView(view, R.id.tv_select, "field 'mSelectTv'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'mSumTv'");
    target.mSumTv = finder.castView(view, R.id.tv_sum, "field 'mSumTv'");
  }

  /**
   * Clears exactly the fields that bind set; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mVVICStateView = null;
    target.mOpenAcountFeeTv = null;
    target.mSumFeeTv = null;
    target.mSureOpenTv = null;
    target.mOpenAcountRv = null;
    target.mSelectTv = null;
    target.mSumTv = null;
  }
}
