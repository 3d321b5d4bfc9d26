/*
 * Connects the address edit activity to its layout. bind looks up six views by id and stores them
 * in the activity's fields, then puts click listeners on three more views. All three listeners
 * call addressClick, which tells them apart by view id. unbind clears only the six view fields and
 * leaves the listeners on the views.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendShipAddressEditEditActivity$$ViewBinder<T extends ShopSendShipAddressEditEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup uses findRequiredView, so a layout missing any of these ids fails during
        // bind instead of leaving a null field; castView then casts the view to the field's
        // declared type.
        target.mPhoneEt = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneEt'"), R.id.et_phone, "field 'mPhoneEt'");
        target.mProvinceTv = finder.castView(finder.findRequiredView(source, R.id.tv_province, "field 'mProvinceTv'"), R.id.tv_province, "field 'mProvinceTv'");
        target.mNameEt = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'mNameEt'"), R.id.et_name, "field 'mNameEt'");
        target.mAddressEt = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'mAddressEt'"), R.id.et_address, "field 'mAddressEt'");
        target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mPasteEt = finder.castView(finder.findRequiredView(source, R.id.et_paste, "field 'mPasteEt'"), R.id.et_paste, "field 'mPasteEt'");
        View view;
        view = finder.findRequiredView(source, R.id.iv_to_contact, "method 'addressClick'");
        // The debouncing listener drops a second click that comes before the first is handled, so
        // a quick double tap on save does not submit twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                android.view.View v
            ) {
                target.addressClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_province, "method 'addressClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                android.view.View v
            ) {
                target.addressClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_save, "method 'addressClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                android.view.View v
            ) {
                target.addressClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mPhoneEt = null;
        target.mProvinceTv = null;
        target.mNameEt = null;
        target.mAddressEt = null;
        target.mTitleBar = null;
        target.mPasteEt = null;
    }
}
