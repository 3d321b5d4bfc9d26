/*
 * Connects ReturnManagerActivity's annotated fields and click handler to its layout. bind looks up
 * four views by id, casts each one and stores it on the target, then routes the three record rows
 * to itemClick through debouncing listeners. unbind nulls the same four fields and leaves the row
 * listeners in place.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.draletia.vvic.R;

public class ReturnManagerActivity$$ViewBinder<T extends ReturnManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception naming the field when the layout lacks the id,
        // so a renamed id shows up on first bind.
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mNoticeLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_notice, "field 'mNoticeLayout'"), R.id.ll_notice, "field 'mNoticeLayout'");
        target.mNoticeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_notice, "field 'mNoticeTv'"), R.id.tv_notice, "field 'mNoticeTv'");
        target.mOperationBanner = (XBanner) finder.castView((View) finder.findRequiredView(source, R.id.operation_banner, "field 'mOperationBanner'"), R.id.operation_banner, "field 'mOperationBanner'");
        ((View) finder.findRequiredView(source, R.id.rl_return_record, "method 'itemClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.itemClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_send_record, "method 'itemClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.itemClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_return_after_sales_of_shop_send, "method 'itemClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.itemClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mNoticeLayout = null;
        target.mNoticeTv = null;
        target.mOperationBanner = null;
    }
}
