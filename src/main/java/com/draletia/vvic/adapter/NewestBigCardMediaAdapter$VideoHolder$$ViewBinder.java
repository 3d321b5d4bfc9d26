/*
 * Binds a VideoHolder's cover image and video player fields to the views with matching IDs,
 * casting each to its field type, and nulls both fields on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorlavik.lib.common.player.JZVideoPlayerStandard;
import com.draletia.vvic.R;

public class NewestBigCardMediaAdapter$VideoHolder$$ViewBinder<T extends NewestBigCardMediaAdapter.VideoHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ivGoodsImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'"), R.id.iv_goods_img, "field 'ivGoodsImg'");
        // The found view must be a JZVideoPlayerStandard, because the cast checks it against that
        // type.
        target.videoPlayer = (JZVideoPlayerStandard) finder.castView((View) finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'"), R.id.video_player, "field 'videoPlayer'");
    }

    @Override
    public void unbind(T target) {
        target.ivGoodsImg = null;
        target.videoPlayer = null;
    }
}
