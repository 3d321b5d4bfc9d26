/*
 * Wires a VideoHolder to its layout: bind stores the thumbnail, the start icon and the player
 * found by id, and unbind nulls them.
 */
package com.draletia.vvic.globalSite.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class GlobalDetailMediaAdapter$VideoHolder$$ViewBinder<T extends GlobalDetailMediaAdapter.VideoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        target.ivVideoThumb = finder.castView(
                finder.findRequiredView(source, R.id.iv_video_thumb, "field 'ivVideoThumb'"),
                R.id.iv_video_thumb, "field 'ivVideoThumb'");

        target.ivVideoStart = finder.castView(
                finder.findRequiredView(source, R.id.iv_video_start, "field 'ivVideoStart'"),
                R.id.iv_video_start, "field 'ivVideoStart'");

        // The player must be bound before the VideoHolder constructor continues, since right after
        // binding it registers this field with the adapter and attaches listeners to it.
        target.videoPlayer = finder.castView(
                finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'"),
                R.id.video_player, "field 'videoPlayer'");
    }

    @Override
    public void unbind(T target) {

        target.ivVideoThumb = null;

        target.ivVideoStart = null;

        target.videoPlayer = null;
    }
}
