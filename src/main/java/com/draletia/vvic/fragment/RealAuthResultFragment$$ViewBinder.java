/*
 * Copies the six text views of RealAuthResultFragment out of an inflated view tree into its
 * package-private fields, and clears them again. bind looks each view up by resource id with
 * findRequiredView, which raises an error naming the quoted field if the layout lacks that id,
 * then casts it to the field's type. unbind nulls the same six fields, so the fragment may touch
 * them only between bind and unbind.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class RealAuthResultFragment$$ViewBinder<T extends RealAuthResultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_auth_title, "field 'mAuthTitleTv'");
        target.mAuthTitleTv = finder.castView(view, R.id.tv_auth_title, "field 'mAuthTitleTv'");
        view = finder.findRequiredView(source, R.id.tv_auth_tips, "field 'mAuthTipsTv'");
        target.mAuthTipsTv = finder.castView(view, R.id.tv_auth_tips, "field 'mAuthTipsTv'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
        target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
        target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
        view = finder.findRequiredView(source, R.id.tv_show_num, "field 'mShowNumTv'");
        target.mShowNumTv = finder.castView(view, R.id.tv_show_num, "field 'mShowNumTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the fragment's references to the old view tree.
        target.mAuthTitleTv = null;
        target.mAuthTipsTv = null;
        target.mTitleTv = null;
        target.mNameTv = null;
        target.mNumTv = null;
        target.mShowNumTv = null;
    }
}
