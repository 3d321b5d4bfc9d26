/*
 * Copies the three views of a SearchAdapter row into its Holder and clears them again. bind finds
 * each id in the source view, casts it to the field's type and stores it, and unbind nulls the
 * same three fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SearchAdapter$Holder$$ViewBinder<T extends SearchAdapter.Holder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        Object view;
        // findRequiredView fails with the quoted field name when an id is absent, so the row
        // layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.tv_text, "field 'mTextView'");
        target.mTextView = (TextView) finder.castView((View) view, R.id.tv_text, "field 'mTextView'");
        view = finder.findRequiredView(source, R.id.iv_strength, "field 'mStrengthIv'");
        target.mStrengthIv = (ImageView) finder.castView((View) view, R.id.iv_strength, "field 'mStrengthIv'");
        view = finder.findRequiredView(source, R.id.iv_gold, "field 'mGoldIv'");
        target.mGoldIv = (ImageView) finder.castView((View) view, R.id.iv_gold, "field 'mGoldIv'");
    }

    @Override
    public void unbind(T target) {
        target.mTextView = null;
        target.mStrengthIv = null;
        target.mGoldIv = null;
    }
}
