/*
 * Implements ButterKnife's ViewBinder for TbUploadResultActivity. bind assigns five views to the
 * activity's fields and wires the login-again text to loginAgainClick, and unbind sets the fields
 * back to null. Those fields and loginAgainClick must stay non-private because this class writes
 * and calls them directly from the same package.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.view.VVICSuccessView;
import com.draletia.vvic.R;

public class TbUploadResultActivity$$ViewBinder<T extends TbUploadResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mVVICSuccessView = (VVICSuccessView) finder.castView((View) finder.findRequiredView(source, R.id.tbsv_state,
                "field 'mVVICSuccessView'"), R.id.tbsv_state, "field 'mVVICSuccessView'");
        target.mTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"),
                R.id.tv_title, "field 'mTitleTv'");
        target.mInfoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'mInfoTv'"),
                R.id.tv_info, "field 'mInfoTv'");
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"),
                R.id.title_bar, "field 'mTitleBar'");
        // A single lookup serves both the field and the click listener, so its description names
        // both.
        View view = (View) finder.findRequiredView(source, R.id.tv_login_again,
                "field 'mLoginAgainTv' and method 'loginAgainClick'");
        target.mLoginAgainTv = (TextView) finder.castView(view, R.id.tv_login_again, "field 'mLoginAgainTv'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap calls loginAgainClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.loginAgainClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mVVICSuccessView = null;
        target.mTitleTv = null;
        target.mInfoTv = null;
        target.mTitleBar = null;
        target.mLoginAgainTv = null;
    }
}
