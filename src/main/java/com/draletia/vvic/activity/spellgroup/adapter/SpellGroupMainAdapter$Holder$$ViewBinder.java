/*
 * Attaches the seven views of a SpellGroupMainAdapter.Holder. bind looks up each id in the source
 * as a required view, casts it to the field's declared type and assigns it; the up-arrow is kept
 * as a plain View with no cast. unbind sets all seven fields back to null, so the holder no longer
 * holds the views.
 */
package com.draletia.vvic.activity.spellgroup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.countdownview.CountdownView;
import com.draletia.vvic.R;

public class SpellGroupMainAdapter$Holder$$ViewBinder<T extends SpellGroupMainAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTitleIv = ((TextView) (finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleIv'"), R.id.tv_title, "field 'mTitleIv'")));
        target.mNumIv = ((TextView) (finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'mNumIv'"), R.id.tv_num, "field 'mNumIv'")));
        target.mCoverIv = ((ImageView) (finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'mCoverIv'"), R.id.iv_cover, "field 'mCoverIv'")));
        target.mRecyclerView = ((RecyclerView) (finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'")));
        // There is no castView step here because the field is declared as View, so any view type
        // under tv_up_white_arrow is accepted.
        target.mUpWhiteArrowTv = ((View) finder.findRequiredView(source, R.id.tv_up_white_arrow, "field 'mUpWhiteArrowTv'"));
        target.mCvCountdownView = ((CountdownView) (finder.castView((View) finder.findRequiredView(source, R.id.countdown_view, "field 'mCvCountdownView'"), R.id.countdown_view, "field 'mCvCountdownView'")));
        target.mRelativeLayout = ((RelativeLayout) (finder.castView((View) finder.findRequiredView(source, R.id.rl_cover, "field 'mRelativeLayout'"), R.id.rl_cover, "field 'mRelativeLayout'")));
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned; rootView is set by the holder itself and
        // is not touched here.
        target.mTitleIv = null;
        target.mNumIv = null;
        target.mCoverIv = null;
        target.mRecyclerView = null;
        target.mUpWhiteArrowTv = null;
        target.mCvCountdownView = null;
        target.mRelativeLayout = null;
    }
}
