/*
 * Binds nine views of the ranking screen into ShopRankingActivity's fields and sends clicks on the
 * member image to onViewClick, the only listener installed here. Each lookup throws when its id is
 * missing from the inflated layout, so activity_shop_ranking must contain every id used below.
 * unbind nulls the same nine fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopRankingActivity$$ViewBinder<T extends ShopRankingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'mSubtitleTv'");
    target.mSubtitleTv = finder.castView(view, R.id.tv_subtitle, "field 'mSubtitleTv'");
    view = finder.findRequiredView(source, R.id.tv_ranking_tips, "field 'mRankingTipsTv'");
    target.mRankingTipsTv = finder.castView(view, R.id.tv_ranking_tips, "field 'mRankingTipsTv'");
    // The promotion container that initData hides for member shops and shows otherwise.
    view = finder.findRequiredView(source, R.id.ll_buy_member_layout, "field 'mBuyMemberLayoutLv'");
    target.mBuyMemberLayoutLv = finder.castView(view, R.id.ll_buy_member_layout, "field 'mBuyMemberLayoutLv'");
    // Holds the ratio tips text; initData shows it only when ratio data was passed.
    view = finder.findRequiredView(source, R.id.tv_buy_member_tips, "field 'mBuyMemberTipsTv'");
    target.mBuyMemberTipsTv = finder.castView(view, R.id.tv_buy_member_tips, "field 'mBuyMemberTipsTv'");
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = finder.findRequiredView(source, R.id.iv_buy_member, "field 'ivBuyMember' and method 'onViewClick'");
    target.ivBuyMember = finder.castView(view, R.id.iv_buy_member, "field 'ivBuyMember'");
    // Debouncing keeps a quick double tap from starting two navigations from onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Pull-to-refresh wrapper; the activity takes its inner RecyclerView and attaches the adapters
    // to that.
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullRefreshRv'");
    target.mPullRefreshRv = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullRefreshRv'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  /**
   * Every field bound above is cleared here, so the activity must not use these views after
   * unbind.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTitleTv = null;
    target.mSubtitleTv = null;
    target.mRankingTipsTv = null;
    target.mBuyMemberLayoutLv = null;
    target.mBuyMemberTipsTv = null;
    target.ivBuyMember = null;
    target.mPullRefreshRv = null;
    target.mVVICStateView = null;
  }
}
