/*
 * Binds the four views of a member-rights row to the holder's fields, and clears them again. bind
 * looks each view up by its layout id in source and casts it to the field's type. unbind sets
 * every field back to null, so the holder no longer keeps the views.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopCenterMemberRightsAdapter$ViewHolder$$ViewBinder<T extends ShopCenterMemberRightsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout, so each field is non-null once bind returns.
        view = finder.findRequiredView(source, R.id.tv_right_title, "field 'mRightTitleTv'");
        target.mRightTitleTv = finder.castView(view, R.id.tv_right_title, "field 'mRightTitleTv'");
        view = finder.findRequiredView(source, R.id.iv_right_icon, "field 'mRightIconIv'");
        target.mRightIconIv = finder.castView(view, R.id.iv_right_icon, "field 'mRightIconIv'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'mDescTv'");
        target.mDescTv = finder.castView(view, R.id.tv_desc, "field 'mDescTv'");
        view = finder.findRequiredView(source, R.id.tv_goto, "field 'mGotoTv'");
        target.mGotoTv = finder.castView(view, R.id.tv_goto, "field 'mGotoTv'");
    }

    @Override
    public void unbind(T target) {
        target.mRightTitleTv=null;
        target.mRightIconIv=null;
        target.mDescTv=null;
        target.mGotoTv=null;
    }
}
