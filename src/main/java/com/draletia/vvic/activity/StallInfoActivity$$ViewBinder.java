/*
 * Wires each view of the stall info screen into StallInfoActivity's fields and routes taps on nine
 * of them to its stallInfoClick handler. bind looks up every id in source with findRequiredView,
 * which throws with the quoted field description if the id is absent. It then casts the result
 * with castView, which reports a type mismatch the same way. One local view variable is reused for
 * every lookup, so each click listener must be attached before the next lookup overwrites it.
 * unbind nulls exactly the set of fields that bind assigns, so both lists must change together
 * when a field is added or removed.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.ShopCreditLevelView;

/**
 * Generic over T, so the same binder also serves subclasses of StallInfoActivity. It can write the
 * target's fields directly because they are package-private and this class sits in the same
 * package.
 */
public class StallInfoActivity$$ViewBinder<T extends StallInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind of the activity. Every id below must exist in the layout the activity has
   * already set, or the call throws before the remaining fields are filled.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference shared by all lookups; after a listener is attached to it below, the next
    // findRequiredView call replaces it.
    View view;
    // The third argument only builds the message of the exception thrown when the id is not found
    // in source.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    // castView checks the found view against the field's type and throws with the same description
    // on a mismatch. A widget type changed in the layout but not in the field therefore fails here
    // at bind time, not later during use.
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = (TextView) finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_year, "field 'mShopYearTv'");
    target.mShopYearTv = (TextView) finder.castView(view, R.id.tv_shop_year, "field 'mShopYearTv'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mRankTv'");
    target.mRankTv = (TextView) finder.castView(view, R.id.tv_rank, "field 'mRankTv'");
    // The generic id tv_1 backs mBgTv, which StallInfoActivity shows and hides together with
    // mRankTv.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'mBgTv'");
    target.mBgTv = (TextView) finder.castView(view, R.id.tv_1, "field 'mBgTv'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTv'");
    target.mAddressTv = (TextView) finder.castView(view, R.id.tv_address, "field 'mAddressTv'");
    view = finder.findRequiredView(source, R.id.tv_main_product, "field 'mMainProductTv'");
    target.mMainProductTv = (TextView) finder.castView(view, R.id.tv_main_product, "field 'mMainProductTv'");
    view = finder.findRequiredView(source, R.id.tv_caution_money, "field 'mCautionMoneyTv'");
    target.mCautionMoneyTv = (TextView) finder.castView(view, R.id.tv_caution_money, "field 'mCautionMoneyTv'");
    view = finder.findRequiredView(source, R.id.tv_focus_shop_num, "field 'mFocusShopNumTv'");
    target.mFocusShopNumTv = (TextView) finder.castView(view, R.id.tv_focus_shop_num, "field 'mFocusShopNumTv'");
    view = finder.findRequiredView(source, R.id.tv_focus_num, "field 'mFocusNumTv'");
    target.mFocusNumTv = (TextView) finder.castView(view, R.id.tv_focus_num, "field 'mFocusNumTv'");
    view = finder.findRequiredView(source, R.id.cl_shop_credit_info, "field 'clShopCreditInfo'");
    target.clShopCreditInfo = (ConstraintLayout) finder.castView(view, R.id.cl_shop_credit_info, "field 'clShopCreditInfo'");
    // iv_slzz_bg and iv_slzz are two separate image views, and both receive their images in
    // bindStrengthInfo depending on the strength flags.
    view = finder.findRequiredView(source, R.id.iv_slzz_bg, "field 'mSLZZFlagIv'");
    target.mSLZZFlagIv = (ImageView) finder.castView(view, R.id.iv_slzz_bg, "field 'mSLZZFlagIv'");
    view = finder.findRequiredView(source, R.id.tv_slzz_verify, "field 'mSlzzVerifyTv'");
    target.mSlzzVerifyTv = (TextView) finder.castView(view, R.id.tv_slzz_verify, "field 'mSlzzVerifyTv'");
    view = finder.findRequiredView(source, R.id.tv_slzz_rank, "field 'mSlzzRankTv'");
    target.mSlzzRankTv = (TextView) finder.castView(view, R.id.tv_slzz_rank, "field 'mSlzzRankTv'");
    view = finder.findRequiredView(source, R.id.iv_slzz, "field 'mSlzzIv'");
    target.mSlzzIv = (ImageView) finder.castView(view, R.id.iv_slzz, "field 'mSlzzIv'");
    // The description names both the field and the handler because this view is stored and is also
    // one of the nine tap targets routed to stallInfoClick.
    view = finder.findRequiredView(source, R.id.ll_deposit, "field 'mLayoutDeposit' and method 'stallInfoClick'");
    target.mLayoutDeposit = (LinearLayout) finder.castView(view, R.id.ll_deposit, "field 'mLayoutDeposit'");
    // Attached to the view found just above, before view is reassigned. The debouncing listener
    // drops a tap that arrives while an earlier tap on any such listener is still being handled,
    // so a fast double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view to the same handler, and stallInfoClick tells the
        // sources apart by v.getId().
        target.stallInfoClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deposit_num, "field 'mDepositNumTv'");
    target.mDepositNumTv = (TextView) finder.castView(view, R.id.tv_deposit_num, "field 'mDepositNumTv'");
    view = finder.findRequiredView(source, R.id.ll_upload_type_num, "field 'mLayoutUploadTypeNum' and method 'stallInfoClick'");
    target.mLayoutUploadTypeNum = (LinearLayout) finder.castView(view, R.id.ll_upload_type_num, "field 'mLayoutUploadTypeNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stallInfoClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_upload_type_num, "field 'mUploadTypeNumTv'");
    target.mUploadTypeNumTv = (TextView) finder.castView(view, R.id.tv_upload_type_num, "field 'mUploadTypeNumTv'");
    view = finder.findRequiredView(source, R.id.ll_shop_auth_info, "field 'mShopAuthInfoLl'");
    target.mShopAuthInfoLl = (LinearLayout) finder.castView(view, R.id.ll_shop_auth_info, "field 'mShopAuthInfoLl'");
    // The four ShopCreditLevelView rows also get the shared listener, but stallInfoClick has no
    // case for their ids, so their taps reach its default branch and do nothing.
    view = finder.findRequiredView(source, R.id.scl_real_order, "field 'sclRealOrder' and method 'stallInfoClick'");
    target.sclRealOrder = (ShopCreditLevelView) finder.castView(view, R.id.scl_real_order, "field 'sclRealOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stallInfoClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scl_send_goods, "field 'sclSendGoods' and method 'stallInfoClick'");
    target.sclSendGoods = (ShopCreditLevelView) finder.castView(view, R.id.scl_send_goods, "field 'sclSendGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stallInfoClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scl_goods_return, "field 'sclGoodsReturn' and method 'stallInfoClick'");
    target.sclGoodsReturn = (ShopCreditLevelView) finder.castView(view, R.id.scl_goods_return, "field 'sclGoodsReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stallInfoClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scl_quality_rate, "field 'sclQualityRate' and method 'stallInfoClick'");
    target.sclQualityRate = (ShopCreditLevelView) finder.castView(view, R.id.scl_quality_rate, "field 'sclQualityRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stallInfoClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_real_order, "field 'tvRealOrder'");
    target.tvRealOrder = (TextView) finder.castView(view, R.id.tv_real_order, "field 'tvRealOrder'");
    view = finder.findRequiredView(source, R.id.tv_send_goods, "field 'tvSendGoods'");
    target.tvSendGoods = (TextView) finder.castView(view, R.id.tv_send_goods, "field 'tvSendGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_return, "field 'tvGoodsReturn'");
    target.tvGoodsReturn = (TextView) finder.castView(view, R.id.tv_goods_return, "field 'tvGoodsReturn'");
    view = finder.findRequiredView(source, R.id.tv_quality_rate, "field 'tvQualityRate'");
    target.tvQualityRate = (TextView) finder.castView(view, R.id.tv_quality_rate, "field 'tvQualityRate'");
    view = finder.findRequiredView(source, R.id.ll_focus_shop, "field 'mLayoutFocusShop' and method 'stallInfoClick'");
    target.mLayoutFocusShop = (LinearLayout) finder.castView(view, R.id.ll_focus_shop, "field 'mLayoutFocusShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stallInfoClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_focus_num, "field 'mLayoutFocusNum' and method 'stallInfoClick'");
    target.mLayoutFocusNum = (LinearLayout) finder.castView(view, R.id.ll_focus_num, "field 'mLayoutFocusNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stallInfoClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_space, "field 'mSpaceView'");
    // view_space, rl_credit_level and ll_factory_info are stored without a castView call because
    // their fields are declared as plain View, so any widget type in the layout is accepted for
    // them.
    target.mSpaceView = view;
    view = finder.findRequiredView(source, R.id.ll_stall_assessment_desc, "field 'mStallAssessmentDescLayout'");
    target.mStallAssessmentDescLayout = (LinearLayout) finder.castView(view, R.id.ll_stall_assessment_desc, "field 'mStallAssessmentDescLayout'");
    view = finder.findRequiredView(source, R.id.tv_stall_assessment_desc, "field 'mStallAssessmentDescTv'");
    target.mStallAssessmentDescTv = (TextView) finder.castView(view, R.id.tv_stall_assessment_desc, "field 'mStallAssessmentDescTv'");
    view = finder.findRequiredView(source, R.id.rl_credit_level, "field 'mCreditLevelView'");
    target.mCreditLevelView = view;
    view = finder.findRequiredView(source, R.id.iv_credit_level, "field 'mCreditLevelIv'");
    target.mCreditLevelIv = (ImageView) finder.castView(view, R.id.iv_credit_level, "field 'mCreditLevelIv'");
    view = finder.findRequiredView(source, R.id.tv_credit_level_desc, "field 'mCreditLevelDescTv'");
    target.mCreditLevelDescTv = (TextView) finder.castView(view, R.id.tv_credit_level_desc, "field 'mCreditLevelDescTv'");
    view = finder.findRequiredView(source, R.id.ll_factory_info, "field 'mFactoryInfoLayout' and method 'stallInfoClick'");
    // The factory info block is both a stored field, whose visibility bindStrengthInfo toggles,
    // and a tap target that stallInfoClick routes to the strength certification page.
    target.mFactoryInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stallInfoClick(v);
      }
    });
    // The last four lookups fill the factory detail texts, which bindStrengthInfo writes with a "
    // - " placeholder when a value is empty.
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mAreaTv'");
    target.mAreaTv = (TextView) finder.castView(view, R.id.tv_area, "field 'mAreaTv'");
    view = finder.findRequiredView(source, R.id.tv_output, "field 'mOutputTv'");
    target.mOutputTv = (TextView) finder.castView(view, R.id.tv_output, "field 'mOutputTv'");
    view = finder.findRequiredView(source, R.id.tv_equ_num, "field 'mEquNumTv'");
    target.mEquNumTv = (TextView) finder.castView(view, R.id.tv_equ_num, "field 'mEquNumTv'");
    view = finder.findRequiredView(source, R.id.tv_fixed_emp_num, "field 'mFixedEmpNumTv'");
    target.mFixedEmpNumTv = (TextView) finder.castView(view, R.id.tv_fixed_emp_num, "field 'mFixedEmpNumTv'");
  }

  /**
   * Counterpart of bind: each field it assigned is set back to null, so the activity stops holding
   * references to the views.
   */
  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views
    // themselves. Any code in StallInfoActivity that touches these fields after unbind would meet
    // null.
    target.mTitleBar = null;
    target.mShopNameTv = null;
    target.mShopYearTv = null;
    target.mRankTv = null;
    target.mBgTv = null;
    target.mAddressTv = null;
    target.mMainProductTv = null;
    target.mCautionMoneyTv = null;
    target.mFocusShopNumTv = null;
    target.mFocusNumTv = null;
    target.clShopCreditInfo = null;
    target.mSLZZFlagIv = null;
    target.mSlzzVerifyTv = null;
    target.mSlzzRankTv = null;
    target.mSlzzIv = null;
    target.mLayoutDeposit = null;
    target.mDepositNumTv = null;
    target.mLayoutUploadTypeNum = null;
    target.mUploadTypeNumTv = null;
    target.mShopAuthInfoLl = null;
    target.sclRealOrder = null;
    target.sclSendGoods = null;
    target.sclGoodsReturn = null;
    target.sclQualityRate = null;
    target.tvRealOrder = null;
    target.tvSendGoods = null;
    target.tvGoodsReturn = null;
    target.tvQualityRate = null;
    target.mLayoutFocusShop = null;
    target.mLayoutFocusNum = null;
    target.mSpaceView = null;
    target.mStallAssessmentDescLayout = null;
    target.mStallAssessmentDescTv = null;
    target.mCreditLevelView = null;
    target.mCreditLevelIv = null;
    target.mCreditLevelDescTv = null;
    target.mFactoryInfoLayout = null;
    target.mAreaTv = null;
    target.mOutputTv = null;
    target.mEquNumTv = null;
    target.mFixedEmpNumTv = null;
  }
}
