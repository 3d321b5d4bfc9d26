/*
 * Wires the upload-settings screen's views to the activity. bind looks up each required view in
 * source by resource id, casts it into the matching activity field, and routes clicks on the four
 * clickable rows to activity.onViewClick, where the clicked view's id picks the action. unbind
 * clears the view fields, so the activity must not touch them until bind runs again.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * T is bounded by UploadSettingActivity so the binder can write that class's package-visible
 * fields directly.
 */
public class UploadSettingActivity$$ViewBinder<T extends UploadSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T activity, Object source) {
        // findRequiredView fails with an error quoting the description when the id is absent from
        // source, so a layout lacking any of these ids stops binding; castView reports a view of
        // the wrong type.
        activity.mTitleBar = finder.castView((android.view.View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        activity.tvUploadNotice = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_upload_notice, "field 'tvUploadNotice'"), R.id.tv_upload_notice, "field 'tvUploadNotice'");
        activity.tvUploadChannelName = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_upload_channel_name, "field 'tvUploadChannelName'"), R.id.tv_upload_channel_name, "field 'tvUploadChannelName'");
        // Each clickable row is looked up once, and that view both fills the field and receives
        // the listener; the description names both uses so a failure reports them together.
        View view = (android.view.View) finder.findRequiredView(source, R.id.ll_upload_application, "field 'llUploadApplication' and method 'onViewClick'");
        activity.llUploadApplication = finder.castView(view, R.id.ll_upload_application, "field 'llUploadApplication'");
        // DebouncingOnClickListener ignores further clicks that arrive before the current one is
        // handled, so a quick double tap opens one dialog or page, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                activity.onViewClick(v);
            }
        });
        activity.tvUploadApplication = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_upload_application, "field 'tvUploadApplication'"), R.id.tv_upload_application, "field 'tvUploadApplication'");
        View view2 = (android.view.View) finder.findRequiredView(source, R.id.ll_upload_model_set, "field 'llUploadModelSet' and method 'onViewClick'");
        activity.llUploadModelSet = finder.castView(view2, R.id.ll_upload_model_set, "field 'llUploadModelSet'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                activity.onViewClick(v);
            }
        });
        View view3 = (android.view.View) finder.findRequiredView(source, R.id.ll_upload_manner, "field 'llUploadManner' and method 'onViewClick'");
        activity.llUploadManner = finder.castView(view3, R.id.ll_upload_manner, "field 'llUploadManner'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                activity.onViewClick(v);
            }
        });
        activity.tvUploadManner = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_upload_manner, "field 'tvUploadManner'"), R.id.tv_upload_manner, "field 'tvUploadManner'");
        ((android.view.View) finder.findRequiredView(source, R.id.ll_upload_channel, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The channel row has no activity field; it only gets a click handler, so unbind has
            // nothing to clear for it.
            @Override
            public void doClick(android.view.View v) {
                activity.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind(T activity) {
        // Only the fields are reset here; the click listeners stay attached to the views.
        activity.mTitleBar = null;
        activity.tvUploadNotice = null;
        activity.tvUploadChannelName = null;
        activity.llUploadApplication = null;
        activity.tvUploadApplication = null;
        activity.llUploadModelSet = null;
        activity.llUploadManner = null;
        activity.tvUploadManner = null;
    }
}
