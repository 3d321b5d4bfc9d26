/*
 * Connects ProxyOrderDetailActivity's layout to its fields and click handling. bind looks up each
 * required view by id in source, casts it into the matching field, and attaches debouncing
 * listeners that pass the clicked view to target.clickTab, which then switches on the view id.
 * tv_bill_order_add, tv_bill_order and ll_receipt_address get only a listener and no field. unbind
 * nulls every field that bind assigned, but leaves the click listeners on the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * T is bounded by the activity, so the fields and clickTab are reached directly without a cast.
 * This works because the activity's bound fields are package-visible and the binder sits in the
 * same package.
 */
public class ProxyOrderDetailActivity$$ViewBinder<T extends ProxyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description
    // becomes part of the error text. A layout that lacks any of these ids therefore fails during
    // bind instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.title_bar,"field 'mTitleBar'");
    // castView converts the found view to the field's declared type. The id and description are
    // passed again only for its error message if the view is of the wrong class.
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source,  R.id.ll_select_user,"field 'mLayoutSelectUser' and method 'clickTab'");
      target.mLayoutSelectUser = finder.castView(view, R.id.ll_select_user, "field 'mLayoutSelectUser'");
    // DebouncingOnClickListener collapses rapid repeat clicks into one. Its doClick override, not
    // onClick, is where the forwarding to clickTab happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.clickTab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_name,"field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view,R.id.tv_user_name, "field 'mUserNameTv'");
    // rl_no_temp_address and rl_had_temp_address both route to clickTab, which gives them
    // different actions. The activity keeps only one of the two visible at a time.
    view = finder.findRequiredView(source,  R.id.rl_no_temp_address,"field 'mNoTempAddressLayout' and method 'clickTab'");
    target.mNoTempAddressLayout = finder.castView(view, R.id.rl_no_temp_address, "field 'mNoTempAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_had_temp_address, "field 'mHadTempAddressLayout' and method 'clickTab'");
    target.mHadTempAddressLayout = finder.castView(view, R.id.rl_had_temp_address, "field 'mHadTempAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickTab(view);
      }
    });

    view = finder.findRequiredView(source,R.id.tv_temp_name,"field 'mTempNameTv'");
     target.mTempNameTv = finder.castView(view, R.id.tv_temp_name, "field 'mTempNameTv'");
    view = finder.findRequiredView(source,R.id.tv_temp_phone,"field 'mTempPhoneTv'");
    target.mTempPhoneTv = finder.castView(view, R.id.tv_temp_phone, "field 'mTempPhoneTv'");
    view = finder.findRequiredView(source,R.id.tv_temp_address,"field 'mTempAddressTv'");
    target.mTempAddressTv = finder.castView(view, R.id.tv_temp_address, "field 'mTempAddressTv'");
    view = finder.findRequiredView(source,R.id.tv_deliver_type,"field 'mDeliverTypeTv'");
    target.mDeliverTypeTv = finder.castView(view, R.id.tv_deliver_type, "field 'mDeliverTypeTv'");
    view = finder.findRequiredView(source,R.id.tv_distribute_order,"field 'mDistributeOrderTv'");
    target.mDistributeOrderTv = finder.castView(view, R.id.tv_distribute_order, "field 'mDistributeOrderTv'");
    view = finder.findRequiredView(source,R.id.tv_goods_num,"field 'mGoodsNumTv'");
    target.mGoodsNumTv = finder.castView(view, R.id.tv_goods_num, "field 'mGoodsNumTv'");
    view = finder.findRequiredView(source,R.id.tv_bill_order_total,"field 'mBillOrderTotalTv'");
    target.mBillOrderTotalTv = finder.castView(view, R.id.tv_bill_order_total, "field 'mBillOrderTotalTv'");
    // ll_add_goods is bound only as a field for visibility toggling. The clickable add-goods
    // control is tv_add_goods, bound next.
    view = finder.findRequiredView(source,R.id.ll_add_goods,"field 'mAddGoodsLayout'");
    target.mAddGoodsLayout = finder.castView(view, R.id. ll_add_goods, "field 'mAddGoodsLayout'");
    view = finder.findRequiredView(source,  R.id.tv_add_goods,"field 'mAddGoodsTv' and method 'clickTab'");
    target.mAddGoodsTv = finder.castView(view, R.id. tv_add_goods, "field 'mAddGoodsTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickTab(view);
      }
    });
    view = finder.findRequiredView(source,R.id.ll_discount,"field 'mLayoutDiscount'");
    target.mLayoutDiscount = finder.castView(view, R.id. ll_discount, "field 'mLayoutDiscount'");
    view = finder.findRequiredView(source,R.id.tv_discount,"field 'mDiscountTv'");
    target.mDiscountTv = finder.castView(view, R.id. tv_discount, "field 'mDiscountTv'");
    view = finder.findRequiredView(source,R.id.tv_unit,"field 'mUnitTv'");
    target.mUnitTv = finder.castView(view, R.id. tv_unit, "field 'mUnitTv'");

    view = finder.findRequiredView(source,R.id.ll_deliver,"field 'mLayoutDeliver'");
    target.mLayoutDeliver = finder.castView(view, R.id. ll_deliver, "field 'mLayoutDeliver'");
    view = finder.findRequiredView(source,R.id.ll_price,"field 'mLayoutPrice'");
    target.mLayoutPrice = finder.castView(view, R.id. ll_price, "field 'mLayoutPrice'");
      // The state view and the list are the ones requestOrderDetail's loading callbacks and the
      // adapter refreshes act on.
      view = finder.findRequiredView(source,R.id.vvic_state_view,"field 'mVVICStateView'");
      target. mVVICStateView = finder.castView(view, R.id. vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh,"field 'mRecyclerView'");
    target.mRecyclerView =  finder.castView(view, R.id. rv_pull_refresh, "field 'mRecyclerView'");
      // methods
    view = finder.findRequiredView(source, R.id.tv_bill_order_add,"method 'clickTab'");
    // tv_bill_order_add is looked up only to attach a listener. clickTab sends it down the same
    // add-goods branch as tv_add_goods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.clickTab(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bill_order,"method 'clickTab'"); // 提交代下单
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.clickTab(view);
      }
    });
    view = finder.findRequiredView(source,R.id.ll_receipt_address,"method 'clickTab'"); // 开始选择收获到的地址
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.clickTab(view);
      }
    });
  }

  /**
   * unbind clears the same fields bind assigned. Any later access to these views through the
   * activity's fields sees null.
   */
  @Override
  public void unbind(T target) {
      target.mTitleBar = null;
      target.mLayoutSelectUser = null;
      target.mUserNameTv = null;
      target.mNoTempAddressLayout = null;
      target.mHadTempAddressLayout = null;
      target.mTempNameTv = null;
      target.mTempPhoneTv = null;
      target.mTempAddressTv = null;
      target.mDeliverTypeTv = null;
      target.mDistributeOrderTv = null;
      target.mGoodsNumTv = null;
      target.mBillOrderTotalTv = null;
      target.mAddGoodsLayout = null;
      target.mAddGoodsTv = null;
      target.mLayoutDiscount = null;
      target.mDiscountTv = null;
      target.mUnitTv = null;
      target.mLayoutDeliver = null;
      target.mLayoutPrice = null;
      target.mVVICStateView = null;
      target.mRecyclerView = null;
  }
}
