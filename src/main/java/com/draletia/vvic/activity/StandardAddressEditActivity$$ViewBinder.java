/*
 * Wires the address-edit activity's views. bind looks up each required view in the source by
 * resource id, casts it to the field's widget type and stores it on the target. It also gives four
 * views a debouncing click listener that forwards to target.onViewClick: the save-as-default icon,
 * the save button, the contact icon and the province row. unbind clears the nine view fields, so
 * bind must have run before the activity reads any of them.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class StandardAddressEditActivity$$ViewBinder<T extends StandardAddressEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the quoted field, when the id is absent from the layout,
        // and castView does the same when the view has another type. A layout change therefore
        // fails at bind time instead of leaving a null field.
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mPhoneEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneEt'"), R.id.et_phone, "field 'mPhoneEt'");
        target.mProvinceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_province, "field 'mProvinceTv'"), R.id.tv_province, "field 'mProvinceTv'");
        target.mNameEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'mNameEt'"), R.id.et_name, "field 'mNameEt'");
        target.mAddressEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_address, "field 'mAddressEt'"), R.id.et_address, "field 'mAddressEt'");
        target.mSaveReceiptAddressLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_save_receipt_address, "field 'mSaveReceiptAddressLayout'"), R.id.rl_save_receipt_address, "field 'mSaveReceiptAddressLayout'");
        // This view is both a field and a click target, so it is looked up once and reused for the
        // cast and the listener; the description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.iv_save_receipt_address, "field 'mSaveReceiptAddressIv' and method 'onViewClick'");
        target.mSaveReceiptAddressIv = (ImageView) finder.castView(view, R.id.iv_save_receipt_address, "field 'mSaveReceiptAddressIv'");
        // DebouncingOnClickListener ignores a click that lands while the previous one is still
        // within its debounce window, so a quick double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mPasteEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_paste, "field 'mPasteEt'"), R.id.et_paste, "field 'mPasteEt'");
        View view2 = (View) finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClick'");
        target.mBtnSave = (Button) finder.castView(view2, R.id.btn_save, "field 'mBtnSave'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_to_contact, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_province, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the four click listeners stay attached to their views and still
     * refer to target.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mPhoneEt = null;
        target.mProvinceTv = null;
        target.mNameEt = null;
        target.mAddressEt = null;
        target.mSaveReceiptAddressLayout = null;
        target.mSaveReceiptAddressIv = null;
        target.mPasteEt = null;
        target.mBtnSave = null;
    }
}
