/*
 * Connects the select-product screen's layout to the activity's fields and click handlers. bind
 * looks up each view by id from source, casts it to the field's type where needed and stores it on
 * target. It also attaches debouncing click listeners that call account() or tabClick(View). It
 * must run before the activity touches any bound field, which the activity does by calling
 * ButterKnife.bind in initView. unbind clears the stored references.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SAASSelectProductActivity$$ViewBinder<T extends SAASSelectProductActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field or method so the library's error message can say
        // which binding needed this view.
        view = finder.findRequiredView(source, R.id.tv_total_count, "field 'mTotalCountTv'");
        target.mTotalCountTv = (TextView) finder.castView(view, R.id.tv_total_count, "field 'mTotalCountTv'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'mTotalTv'");
        target.mTotalTv = (TextView) finder.castView(view, R.id.tv_total, "field 'mTotalTv'");
        view = finder.findRequiredView(source, R.id.tv_art_no_order, "field 'mArtNoTabTv'");
        target.mArtNoTabTv = (TextView) finder.castView(view, R.id.tv_art_no_order, "field 'mArtNoTabTv'");
        view = finder.findRequiredView(source, R.id.view_art_no_order, "field 'mArtNoTabView'");
        // The tab indicator is kept as a plain View, so no cast step is needed.
        target.mArtNoTabView = view;
        view = finder.findRequiredView(source, R.id.tv_color_size_order, "field 'mColorSizeTabTv'");
        target.mColorSizeTabTv = (TextView) finder.castView(view, R.id.tv_color_size_order, "field 'mColorSizeTabTv'");
        view = finder.findRequiredView(source, R.id.view_color_size_order, "field 'mColorSizeTabView'");
        target.mColorSizeTabView = view;
        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        // One lookup serves both the mAccountTv field and the account() click handler, which is
        // why the description names both.
        view = finder.findRequiredView(source, R.id.tv_account, "field 'mAccountTv' and method 'account'");
        target.mAccountTv = (TextView) finder.castView(view, R.id.tv_account, "field 'mAccountTv'");
        // ButterKnife's debouncing listener drops rapid repeat clicks, so account() is not run
        // twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.account();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_total_text, "field 'mTotalTextTv'");
        target.mTotalTextTv = (TextView) finder.castView(view, R.id.tv_total_text, "field 'mTotalTextTv'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        // The tab rows get no field, only a listener. Both rows call the same tabClick, which
        // tells them apart by the clicked view's id.
        view = finder.findRequiredView(source, R.id.rl_art_no_order, "method 'tabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_color_size_order, "method 'tabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here. The click listeners stay on the views, still holding
        // target.
        target.mTotalCountTv = null;
        target.mTotalTv = null;
        target.mArtNoTabTv = null;
        target.mArtNoTabView = null;
        target.mColorSizeTabTv = null;
        target.mColorSizeTabView = null;
        target.mVVICStateView = null;
        target.mAccountTv = null;
        target.mTotalTextTv = null;
        target.mTitleBar = null;
    }
}
