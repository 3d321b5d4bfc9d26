/*
 * Connects StallHomeShareActivity's view fields and click handlers to the views found in a given
 * source. bind fills eight fields and attaches six debounced click listeners. One listener calls
 * close, and five call shareClick with the clicked view, so that method can branch on the view's
 * id. unbind only nulls the eight fields.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StallHomeShareActivity$$ViewBinder<T extends StallHomeShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description rather than returning null when the
        // id is absent. castView then converts the view to the field's declared type, and each
        // following pair repeats this for one field.
        view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mQRCodeIv'");
        target.mQRCodeIv = finder.castView(view, R.id.iv_qr_code, "field 'mQRCodeIv'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
        target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
        view = finder.findRequiredView(source, R.id.tv_slogan, "field 'mSloganTv'");
        target.mSloganTv = finder.castView(view, R.id.tv_slogan, "field 'mSloganTv'");
        view = finder.findRequiredView(source, R.id.ll_address, "field 'mAddressLayout'");
        target.mAddressLayout = finder.castView(view, R.id.ll_address, "field 'mAddressLayout'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTv'");
        target.mAddressTv = finder.castView(view, R.id.tv_address, "field 'mAddressTv'");
        view = finder.findRequiredView(source, R.id.ll_phone, "field 'mPhoneLayout'");
        target.mPhoneLayout = finder.castView(view, R.id.ll_phone, "field 'mPhoneLayout'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhoneTv'");
        target.mPhoneTv = finder.castView(view, R.id.tv_phone, "field 'mPhoneTv'");
        view = finder.findRequiredView(source, R.id.ll_card, "field 'mCardLayout'");
        target.mCardLayout = finder.castView(view, R.id.ll_card, "field 'mCardLayout'");
        // Each listener is a DebouncingOnClickListener, so a second tap right after the first is
        // ignored instead of starting a second close or share.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.close();
            }
        });
        // All five share buttons use the same handler and pass the clicked view itself. shareClick
        // therefore tells WeChat, moments, QQ, mini program and download apart by view id alone.
        view = finder.findRequiredView(source, R.id.ll_wx, "method 'shareClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.shareClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_circle, "method 'shareClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.shareClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_qq, "method 'shareClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.shareClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_miniprogram, "method 'shareClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.shareClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_download, "method 'shareClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.shareClick(clicked);
            }
        });
    }

    /**
     * Only the view fields are cleared; the click listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mQRCodeIv = null;
        target.mShopNameTv = null;
        target.mSloganTv = null;
        target.mAddressLayout = null;
        target.mAddressTv = null;
        target.mPhoneLayout = null;
        target.mPhoneTv = null;
        target.mCardLayout = null;
    }
}
