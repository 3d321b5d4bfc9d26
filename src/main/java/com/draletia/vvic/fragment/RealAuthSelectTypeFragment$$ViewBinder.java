/*
 * Wires RealAuthSelectTypeFragment's tip texts and error area to its fields and routes clicks on
 * the person image and the company card to its BtnClick method. Each click goes through a
 * DebouncingOnClickListener, which ignores clicks that follow the first one too closely. unbind
 * nulls the four view fields but leaves the click listeners on the views.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class RealAuthSelectTypeFragment$$ViewBinder<T extends RealAuthSelectTypeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tips_one, "field 'mTipsOneTv'");
        target.mTipsOneTv = finder.castView(view, R.id.tv_tips_one, "field 'mTipsOneTv'");
        view = finder.findRequiredView(source, R.id.tv_tips_two, "field 'mTipsTwoTv'");
        target.mTipsTwoTv = finder.castView(view, R.id.tv_tips_two, "field 'mTipsTwoTv'");
        // llError is held as a plain View, so no cast is needed.
        target.llError = finder.findRequiredView(source, R.id.ll_error, "field 'llError'");
        target.tvError = finder.castView(finder.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'");
        view = finder.findRequiredView(source, R.id.iv_person, "method 'BtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cl_company_auth, "method 'BtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BtnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTipsOneTv = null;
        target.mTipsTwoTv = null;
        target.llError = null;
        target.tvError = null;
    }
}
