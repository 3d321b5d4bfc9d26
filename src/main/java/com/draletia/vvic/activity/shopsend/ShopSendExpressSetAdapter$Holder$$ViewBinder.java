/*
 * Looks up the seven child views of an express list item in the given source, casts each one to
 * its Holder field's type and assigns it. The field names passed to findRequiredView and castView
 * identify which binding failed when a view is missing or has the wrong type. unbind resets all
 * seven fields to null, so the holder no longer references the item's views.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendExpressSetAdapter$Holder$$ViewBinder<T extends ShopSendExpressSetAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_select, "field 'mSelectIv'");
        target.mSelectIv = finder.castView(view, R.id.iv_select, "field 'mSelectIv'");
        view = finder.findRequiredView(source, R.id.tv_express_name, "field 'mExpressNameTv'");
        target.mExpressNameTv = finder.castView(view, R.id.tv_express_name, "field 'mExpressNameTv'");
        view = finder.findRequiredView(source, R.id.tv_user_title, "field 'mUserTitleTv'");
        target.mUserTitleTv = finder.castView(view, R.id.tv_user_title, "field 'mUserTitleTv'");
        view = finder.findRequiredView(source, R.id.tv_user_info, "field 'mUserInfoTv'");
        target.mUserInfoTv = finder.castView(view, R.id.tv_user_info, "field 'mUserInfoTv'");
        view = finder.findRequiredView(source, R.id.tv_introduce, "field 'mIntroduceTv'");
        target.mIntroduceTv = finder.castView(view, R.id.tv_introduce, "field 'mIntroduceTv'");
        // mBgLayout must be bound here because the Holder constructor attaches its click listener
        // to it right after binding.
        view = finder.findRequiredView(source, R.id.ll_background, "field 'mBgLayout'");
        target.mBgLayout = finder.castView(view, R.id.ll_background, "field 'mBgLayout'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'mTopLayout'");
        target.mTopLayout = finder.castView(view, R.id.rl_top, "field 'mTopLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mSelectIv = null;
        target.mExpressNameTv = null;
        target.mUserTitleTv = null;
        target.mUserInfoTv = null;
        target.mIntroduceTv = null;
        target.mBgLayout = null;
        target.mTopLayout = null;
    }
}
