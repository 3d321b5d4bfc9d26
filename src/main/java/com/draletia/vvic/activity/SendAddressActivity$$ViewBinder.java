/*
 * Connects SendAddressActivity's view fields and click handler to its inflated layout. bind looks
 * up each required view by id, casts it to the field's type and assigns it, then puts debouncing
 * click listeners on three ids that all forward to addressClick, which tells them apart by view
 * id. unbind clears the six view fields. bind needs the layout to be set first, which initView
 * does before calling ButterKnife.bind.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SendAddressActivity$$ViewBinder<T extends com.draletia.vvic.activity.SendAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, and the quoted description
        // names the field in that error, so a renamed id breaks binding immediately rather than
        // later.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneEt'");
        target.mPhoneEt = (EditText) finder.castView(view, R.id.et_phone, "field 'mPhoneEt'");
        view = finder.findRequiredView(source, R.id.tv_province, "field 'mProvinceTv'");
        target.mProvinceTv = (TextView) finder.castView(view, R.id.tv_province, "field 'mProvinceTv'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'mNameEt'");
        target.mNameEt = (EditText) finder.castView(view, R.id.et_name, "field 'mNameEt'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'mAddressEt'");
        target.mAddressEt = (EditText) finder.castView(view, R.id.et_address, "field 'mAddressEt'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.et_paste, "field 'mPasteEt'");
        target.mPasteEt = (EditText) finder.castView(view, R.id.et_paste, "field 'mPasteEt'");
        // All three clickable views share one target method; addressClick relies on v.getId() to
        // tell them apart.
        view = finder.findRequiredView(source, R.id.iv_to_contact, "method 'addressClick'");
        // DebouncingOnClickListener filters rapid repeat taps before forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addressClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_province, "method 'addressClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addressClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_save, "method 'addressClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addressClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared; the click listeners set in bind stay attached to
        // their views.
        target.mPhoneEt = null;
        target.mProvinceTv = null;
        target.mNameEt = null;
        target.mAddressEt = null;
        target.mTitleBar = null;
        target.mPasteEt = null;
    }
}
