/*
 * Looks up fifteen views of a `BindAlipayActivity` by id, casts each to its field's type and
 * stores it, and sends clicks on the three clear icons through a debouncing listener to
 * `clearImageView`. `bind` must run after the layout is set, because every lookup is required and
 * fails when the id is missing from the hierarchy. `unbind` nulls the same fifteen fields but
 * leaves the click listeners on the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.AuthCodeView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class BindAlipayActivity$$ViewBinder<T extends BindAlipayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of lines finds a view and then casts it
        // into its field.
        View view;
        // `findRequiredView` fails when the id is absent, and `castView` fails when the view is of
        // another type; the quoted text names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'mNameEt'");
        target.mNameEt = (EditText) finder.castView(view, R.id.et_name, "field 'mNameEt'");
        view = (View) finder.findRequiredView(source, R.id.et_alipay_account, "field 'mAlipayAccountEt'");
        target.mAlipayAccountEt = (EditText) finder.castView(view, R.id.et_alipay_account, "field 'mAlipayAccountEt'");
        view = (View) finder.findRequiredView(source, R.id.tv_mobile, "field 'mMobileTv'");
        target.mMobileTv = (TextView) finder.castView(view, R.id.tv_mobile, "field 'mMobileTv'");
        view = (View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        view = (View) finder.findRequiredView(source, R.id.iv_auth_code, "field 'mAuthCodeView'");
        target.mAuthCodeView = (AuthCodeView) finder.castView(view, R.id.iv_auth_code, "field 'mAuthCodeView'");
        view = (View) finder.findRequiredView(source, R.id.et_auth_code, "field 'mAuthCodeEt'");
        target.mAuthCodeEt = (EditText) finder.castView(view, R.id.et_auth_code, "field 'mAuthCodeEt'");
        view = (View) finder.findRequiredView(source, R.id.btn_sms_code, "field 'mSmsCodeBtn'");
        target.mSmsCodeBtn = (Button) finder.castView(view, R.id.btn_sms_code, "field 'mSmsCodeBtn'");
        view = (View) finder.findRequiredView(source, R.id.et_sms_code, "field 'mSmsCodeEt'");
        target.mSmsCodeEt = (EditText) finder.castView(view, R.id.et_sms_code, "field 'mSmsCodeEt'");
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn'");
        target.mSubmitBtn = (Button) finder.castView(view, R.id.btn_submit, "field 'mSubmitBtn'");
        view = (View) finder.findRequiredView(source, R.id.ll_change_mobile, "field 'mChangeMobileLayout'");
        target.mChangeMobileLayout = (LinearLayout) finder.castView(view, R.id.ll_change_mobile, "field 'mChangeMobileLayout'");
        // This description names both the field and the click method, because this view is used
        // for both.
        view = (View) finder.findRequiredView(source, R.id.iv_name_clear, "field 'mNameClearIv' and method 'clearImageView'");
        target.mNameClearIv = (ImageView) finder.castView(view, R.id.iv_name_clear, "field 'mNameClearIv'");
        // A debouncing listener filters out rapid repeat clicks before they reach `doClick`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on, and `clearImageView` switches on its id to pick
                // the field to empty, so all three icons share one handler.
                target.clearImageView(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_account_clear, "field 'mAccountClearIv' and method 'clearImageView'");
        target.mAccountClearIv = (ImageView) finder.castView(view, R.id.iv_account_clear, "field 'mAccountClearIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clearImageView(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_code_clear, "field 'mCodeClearIv' and method 'clearImageView'");
        target.mCodeClearIv = (ImageView) finder.castView(view, R.id.iv_code_clear, "field 'mCodeClearIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clearImageView(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_info, "field 'mInfoTv'");
        target.mInfoTv = (TextView) finder.castView(view, R.id.tv_info, "field 'mInfoTv'");
        view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    }

    /**
     * Nulling the fields drops the target's references to its views; the listeners attached in
     * `bind` still hold the target until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.mNameEt = null;
        target.mAlipayAccountEt = null;
        target.mMobileTv = null;
        target.mVVICStateView = null;
        target.mAuthCodeView = null;
        target.mAuthCodeEt = null;
        target.mSmsCodeBtn = null;
        target.mSmsCodeEt = null;
        target.mSubmitBtn = null;
        target.mChangeMobileLayout = null;
        target.mNameClearIv = null;
        target.mAccountClearIv = null;
        target.mCodeClearIv = null;
        target.mInfoTv = null;
        target.mTitleBar = null;
    }
}
