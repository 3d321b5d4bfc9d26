/*
 * Connects the row views of a ModelChannelAdapter.Holder to its fields and later lets go of them.
 * bind looks up each view by id inside source and stores it in the matching holder field. unbind
 * sets those same fields back to null, so the holder no longer keeps the views alive. A newly
 * bound holder can't be used until bind has run, since every field stays null until then.
 */
package com.draletia.vvic.activity.modelzone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ModelChannelAdapter$Holder$$ViewBinder<T extends ModelChannelAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from source, using the quoted field name
        // in its message, so a layout without any of these ids fails at bind time rather than
        // later. castView then converts the result to the field's declared view type.
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'mCoverIv'");
        target.mCoverIv = finder.castView(view, R.id.iv_cover, "field 'mCoverIv'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
        target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
        view = finder.findRequiredView(source, R.id.tv_p, "field 'mSymbolTv'");
        target.mSymbolTv = finder.castView(view, R.id.tv_p, "field 'mSymbolTv'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
        target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
        view = finder.findRequiredView(source, R.id.tv_price_error, "field 'mPriceErrorTv'");
        target.mPriceErrorTv = finder.castView(view, R.id.tv_price_error, "field 'mPriceErrorTv'");
        view = finder.findRequiredView(source, R.id.iv_video, "field 'mVideoFlagIv'");
        target.mVideoFlagIv = finder.castView(view, R.id.iv_video, "field 'mVideoFlagIv'");
        view = finder.findRequiredView(source, R.id.iv_profile, "field 'mProfileIv'");
        target.mProfileIv = finder.castView(view, R.id.iv_profile, "field 'mProfileIv'");
        view = finder.findRequiredView(source, R.id.tv_modelname, "field 'mModelNameTv'");
        target.mModelNameTv = finder.castView(view, R.id.tv_modelname, "field 'mModelNameTv'");
        view = finder.findRequiredView(source, R.id.iv_theft, "field 'mTheftIv'");
        target.mTheftIv = finder.castView(view, R.id.iv_theft, "field 'mTheftIv'");
        // The bottom area is kept as a plain View with no cast, because the holder only needs it
        // for its tag and its click listener.
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mBottomView'");
        target.mBottomView = view;
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here, ten in all.
        target.mCoverIv = null;
        target.mNameTv = null;
        target.mSymbolTv = null;
        target.mPriceTv = null;
        target.mPriceErrorTv = null;
        target.mVideoFlagIv = null;
        target.mProfileIv = null;
        target.mModelNameTv = null;
        target.mTheftIv = null;
        target.mBottomView = null;
    }
}
