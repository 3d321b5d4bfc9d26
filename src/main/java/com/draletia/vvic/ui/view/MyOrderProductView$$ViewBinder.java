/*
 * Wires the nine child views of an order product row into the matching fields of a
 * MyOrderProductView, and later clears them. bind runs one find-then-cast pair per field against
 * the given source and passes a field description for the finder to use in its error text. unbind
 * nulls the same nine fields so that the target no longer holds the views.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MyOrderProductView$$ViewBinder<T extends MyOrderProductView> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is a required one, so a source layout missing any of the nine ids fails during
     * binding instead of leaving a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view is reused for every lookup. castView converts it to the field's
        // declared widget type, so an id that points to a widget of a different class fails at
        // this step.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
        target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTv'");
        target.mCountTv = finder.castView(view, R.id.tv_count, "field 'mCountTv'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
        target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
        view = finder.findRequiredView(source, R.id.tv_color_size, "field 'mColorSizeTv'");
        target.mColorSizeTv = finder.castView(view, R.id.tv_color_size, "field 'mColorSizeTv'");
        view = finder.findRequiredView(source, R.id.tv_state_btn, "field 'mStateBtnTv'");
        target.mStateBtnTv = finder.castView(view, R.id.tv_state_btn, "field 'mStateBtnTv'");
        view = finder.findRequiredView(source, R.id.tv_state_text, "field 'mStateTextTv'");
        target.mStateTextTv = finder.castView(view, R.id.tv_state_text, "field 'mStateTextTv'");
        view = finder.findRequiredView(source, R.id.tv_original_price, "field 'mOriginalPriceTv'");
        target.mOriginalPriceTv = finder.castView(view, R.id.tv_original_price, "field 'mOriginalPriceTv'");
    }

    /**
     * Clears exactly the fields that bind sets, so a field added to one method has to be added to
     * the other.
     */
    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.mPriceTv = null;
        target.mCountTv = null;
        target.mTitleTv = null;
        target.mNumTv = null;
        target.mColorSizeTv = null;
        target.mStateBtnTv = null;
        target.mStateTextTv = null;
        target.mOriginalPriceTv = null;
    }
}
