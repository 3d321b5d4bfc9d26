/*
 * Binds the property-input screen's text field, counter and title bar to the activity's fields by
 * resource id, casting each view to the field's type. unbind nulls the same three fields so the
 * activity drops its view references.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class TbUploadInputBabyPropsActivity$$ViewBinder<T extends com.draletia.vvic.activity.TbUploadInputBabyPropsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTextEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_text, "field 'mTextEt'"), R.id.et_text, "field 'mTextEt'");
        target.mNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'"), R.id.tv_num, "field 'mNumTv'");
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // After this the three fields are null and must not be touched.
        target.mTextEt = null;
        target.mNumTv = null;
        target.mTitleBar = null;
    }
}
