/*
 * Finds each of the six views the activity marks with @Bind and stores it on the matching field,
 * and clears all six again on unbind. The activity's initView triggers bind through
 * ButterKnife.bind, so every field read in initTitleBar and initData depends on it having run.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ReturnReasonActivity$$ViewBinder<T extends ReturnReasonActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the layout lacks this
        // id. That makes a renamed or removed id show up at bind time rather than as a later null
        // field.
        view = finder.findRequiredView(source, R.id.rl_reason, "field 'mReasonLayout'");
        // castView converts the found View to the declared field type, so a layout id pointing at
        // the wrong widget type fails here.
        target.mReasonLayout = finder.castView(view, R.id.rl_reason, "field 'mReasonLayout'");
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'mReasonTv'");
        target.mReasonTv = finder.castView(view, R.id.tv_reason, "field 'mReasonTv'");
        view = finder.findRequiredView(source, R.id.et_desc, "field 'mDescEt'");
        target.mDescEt = finder.castView(view, R.id.et_desc, "field 'mDescEt'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
        target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
        view = finder.findRequiredView(source, R.id.tv_desc_text, "field 'mDescTextTv'");
        target.mDescTextTv = finder.castView(view, R.id.tv_desc_text, "field 'mDescTextTv'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released while the activity object still
        // exists.
        target.mReasonLayout = null;
        target.mReasonTv = null;
        target.mDescEt = null;
        target.mNumTv = null;
        target.mDescTextTv = null;
        target.mTitleBar = null;
    }
}
