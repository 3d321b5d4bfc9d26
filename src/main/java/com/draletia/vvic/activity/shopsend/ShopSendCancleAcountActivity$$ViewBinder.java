/*
 * Binds eight views of a ShopSendCancleAcountActivity layout to its fields by resource id, and
 * clears them again on unbind. bind does each lookup as a required find followed by a typed cast.
 * A missing id, or a view of the wrong class, therefore fails at bind time with a message naming
 * the field. unbind nulls the same eight fields so the activity stops holding its views.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopSendCancleAcountActivity$$ViewBinder<T extends ShopSendCancleAcountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view in source and casts it to the field's declared type; the quoted
    // string only labels the field in a failure message.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.tv_open_acount_fee, "field 'mOpenAcountFeeTv'");
    target.mOpenAcountFeeTv = (TextView) finder.castView(view, R.id.tv_open_acount_fee, "field 'mOpenAcountFeeTv'");
    view = finder.findRequiredView(source, R.id.tv_sum_fee, "field 'mSumFeeTv'");
    target.mSumFeeTv = (TextView) finder.castView(view, R.id.tv_sum_fee, "field 'mSumFeeTv'");
    view = finder.findRequiredView(source, R.id.tv_sure_open, "field 'mSureOpenTv'");
    target.mSureOpenTv = (TextView) finder.castView(view, R.id.tv_sure_open, "field 'mSureOpenTv'");
    view = finder.findRequiredView(source, R.id.rv_open_acount, "field 'mOpenAcountRv'");
    target.mOpenAcountRv = (RecyclerView) finder.castView(view, R.id.rv_open_acount, "field 'mOpenAcountRv'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'mSelectTv'");
    target.mSelectTv = (TextView) finder.castView(view, R.id.tv_select, "field 'mSelectTv'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'mSumTv'");
    target.mSumTv = (TextView) finder.castView(view, R.id.tv_sum, "field 'mSumTv'");
  }

  /**
   * Must null every field that bind sets; a field added to bind but not here keeps its view
   * referenced after unbind.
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
