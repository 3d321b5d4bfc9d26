/*
 * Finds the main video cell's thumbnail, start button and player by id, stores them in the
 * holder's fields, and sets all three back to null on unbind.
 */
package com.draletia.vvic.activity.goodsdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SdGoodsMediaAdapter$VideoHolder$$ViewBinder<T extends SdGoodsMediaAdapter.VideoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_video_thumb, "field 'ivVideoThumb'");
    target.ivVideoThumb = finder.castView(view, R.id.iv_video_thumb, "field 'ivVideoThumb'");
    view = finder.findRequiredView(source, R.id.iv_video_start, "field 'ivVideoStart'");
    target.ivVideoStart = finder.castView(view, R.id.iv_video_start, "field 'ivVideoStart'");
    // VideoHolder reads videoPlayer right after binding to store it as mainVideoPlayer and attach
    // play callbacks, so a missing video_player id stops the holder from being built.
    view = finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'");
    target.videoPlayer = finder.castView(view, R.id.video_player, "field 'videoPlayer'");
  }

  @Override public void unbind(T target) {
    target.ivVideoThumb = null;
    target.ivVideoStart = null;
    target.videoPlayer = null;
  }
}
