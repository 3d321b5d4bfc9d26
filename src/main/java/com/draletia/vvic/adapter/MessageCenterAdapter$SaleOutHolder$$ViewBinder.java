/*
 * Fills the seven view fields of a sale-out message holder from the given source by resource id,
 * and empties them again on unbind. Each field is first looked up as a required view and then cast
 * to its declared widget type. If an id is absent or the view has another type, binding stops with
 * an error naming the field. The holder's constructor binds through the library before it attaches
 * its click listener, so the item layout field is already set when that listener is added.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MessageCenterAdapter$SaleOutHolder$$ViewBinder<T extends MessageCenterAdapter.SaleOutHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_info, "field 'mInfoTv'");
        target.mInfoTv = (TextView) finder.castView(view, R.id.tv_info, "field 'mInfoTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'");
        target.mTimeTv = (TextView) finder.castView(view, R.id.tv_time, "field 'mTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'mImgIv'");
        target.mImgIv = (ImageView) finder.castView(view, R.id.iv_img, "field 'mImgIv'");
        view = (View) finder.findRequiredView(source, R.id.tv_message, "field 'mMessageTv'");
        target.mMessageTv = (TextView) finder.castView(view, R.id.tv_message, "field 'mMessageTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_art_no, "field 'mArtNoTv'");
        target.mArtNoTv = (TextView) finder.castView(view, R.id.tv_art_no, "field 'mArtNoTv'");
        view = (View) finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'");
        target.mItemLayout = (RelativeLayout) finder.castView(view, R.id.rl_item, "field 'mItemLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_had_off, "field 'mHadOffTv'");
        target.mHadOffTv = (TextView) finder.castView(view, R.id.tv_had_off, "field 'mHadOffTv'");
    }

    /**
     * Sets all seven references to null; the holder's fields stay null until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.mInfoTv = null;
        target.mTimeTv = null;
        target.mImgIv = null;
        target.mMessageTv = null;
        target.mArtNoTv = null;
        target.mItemLayout = null;
        target.mHadOffTv = null;
    }
}
