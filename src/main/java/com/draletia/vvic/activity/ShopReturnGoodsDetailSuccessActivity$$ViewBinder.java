/*
 * Connects each view field of ShopReturnGoodsDetailSuccessActivity to its view in the inflated
 * layout through ButterKnife's Finder, and clears those fields again on unbind. bind runs once per
 * binding. It finds each view by resource id in source and writes it straight into the target's
 * package-visible field. unbind nulls exactly the fields that bind set, so the activity holds no
 * view references after teardown.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopReturnGoodsDetailSuccessActivity$$ViewBinder<T extends ShopReturnGoodsDetailSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup reuses the single local view. castView then checks the found view against
        // the field's declared type, here VVICStateView, and reports the same field name if the
        // type does not match.
        view = (View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.rv_success, "field 'mSuccessRecyclerView'");
        target.mSuccessRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_success, "field 'mSuccessRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.iv_arrow, "field 'mArrowSuccessIv'");
        target.mArrowSuccessIv = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'mArrowSuccessIv'");
        view = (View) finder.findRequiredView(source, R.id.iv_arrow2, "field 'mArrowFailIv'");
        target.mArrowFailIv = (ImageView) finder.castView(view, R.id.iv_arrow2, "field 'mArrowFailIv'");
        view = (View) finder.findRequiredView(source, R.id.rv_fail, "field 'mFailRecyclerView'");
        target.mFailRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_fail, "field 'mFailRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.rl_success, "field 'mSuccessTabView'");
        // mSuccessTabView, mFailTabView and mOrderListTv are declared as plain View, so no
        // castView check is needed and the found view is assigned directly.
        target.mSuccessTabView = (View) view;
        view = (View) finder.findRequiredView(source, R.id.rl_fail, "field 'mFailTabView'");
        target.mFailTabView = (View) view;
        view = (View) finder.findRequiredView(source, R.id.tv_order_list, "field 'mOrderListTv'");
        target.mOrderListTv = (View) view;
        view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'");
        target.mDateTv = (TextView) finder.castView(view, R.id.tv_date, "field 'mDateTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_success_num, "field 'mSuccessNum'");
        target.mSuccessNum = (TextView) finder.castView(view, R.id.tv_success_num, "field 'mSuccessNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_success_money, "field 'mSuccessMoney'");
        target.mSuccessMoney = (TextView) finder.castView(view, R.id.tv_success_money, "field 'mSuccessMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_fail_num, "field 'mFailNum'");
        target.mFailNum = (TextView) finder.castView(view, R.id.tv_fail_num, "field 'mFailNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_fail_money, "field 'mFailMoney'");
        target.mFailMoney = (TextView) finder.castView(view, R.id.tv_fail_money, "field 'mFailMoney'");
    }

    @Override
    public void unbind(T target) {
        target.mVVICStateView = null;
        target.mTitleBar = null;
        target.mSuccessRecyclerView = null;
        target.mArrowSuccessIv = null;
        target.mArrowFailIv = null;
        target.mFailRecyclerView = null;
        target.mSuccessTabView = null;
        target.mFailTabView = null;
        target.mOrderListTv = null;
        target.mDateTv = null;
        target.mSuccessNum = null;
        target.mSuccessMoney = null;
        target.mFailNum = null;
        target.mFailMoney = null;
    }
}
