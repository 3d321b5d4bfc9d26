/*
 * Typed view holder for the email-login bind-phone layout. Each view with an id is a final field,
 * and static factories either inflate that layout or bind a view that is already inflated. Every
 * factory ends in ViewDataBinding's bind or inflateInternal with the same layout resource. The
 * variants without a component argument fill in DataBindingUtil's default component. The fields
 * are assigned once in the constructor, so a binding always refers to the views of a single
 * inflation.
 */
package com.lorlavik.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.keyboard.SmsCodeKeyBoard;
import com.lorlavik.lib.ui.view.SmsCodeView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.user.R;

/**
 * Callers normally get instances from the static factories. The protected constructor exists for
 * the concrete subclass, which supplies the views.
 */
public abstract class ActivityEmailLoginBindPhoneBinding extends ViewDataBinding {

    /**
     * Each field is assigned once from the constructor and matches a view with an id in the
     * layout.
     */
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnSendSmsAgain;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivVvicLogo;

    @NonNull
    public final SmsCodeKeyBoard keyBoard;

    @NonNull
    public final RelativeLayout rlInputPhone;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvAuthCodeSendTo;

    @NonNull
    public final TextView tvGrayAccount;

    @NonNull
    public final TextView tvGrayTips;

    @NonNull
    public final TextView tvPleaseInputAuthCode;

    @NonNull
    public final TextView tvRedTips;

    @NonNull
    public final SmsCodeView viewSmsCode;

    /**
     * The views arrive in the alphabetical order of their field names, and the subclass's call
     * must follow it exactly. Several parameters share a type, so swapping two of them would still
     * compile but wire the wrong views.
     */
    protected ActivityEmailLoginBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLogin
        , Button btnSendSmsAgain
        , EditText etPhone
        , ImageView ivClear
        , ImageView ivVvicLogo
        , SmsCodeKeyBoard keyBoard
        , RelativeLayout rlInputPhone
        , TitleBar titleBar
        , TextView tvAuthCodeSendTo
        , TextView tvGrayAccount
        , TextView tvGrayTips
        , TextView tvPleaseInputAuthCode
        , TextView tvRedTips
        , SmsCodeView viewSmsCode
    ) {
        // _localFieldCount is passed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnSendSmsAgain = btnSendSmsAgain;
        this.etPhone = etPhone;
        this.ivClear = ivClear;
        this.ivVvicLogo = ivVvicLogo;
        this.keyBoard = keyBoard;
        this.rlInputPhone = rlInputPhone;
        this.titleBar = titleBar;
        this.tvAuthCodeSendTo = tvAuthCodeSendTo;
        this.tvGrayAccount = tvGrayAccount;
        this.tvGrayTips = tvGrayTips;
        this.tvPleaseInputAuthCode = tvPleaseInputAuthCode;
        this.tvRedTips = tvRedTips;
        this.viewSmsCode = viewSmsCode;
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static ActivityEmailLoginBindPhoneBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEmailLoginBindPhoneBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on bind returning the binding created for this layout resource.
        return (ActivityEmailLoginBindPhoneBinding) bind(component, view, R.layout.m_user_activity_email_login_bind_phone);
    }

    @NonNull
    public static ActivityEmailLoginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not applied to any
        // container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailLoginBindPhoneBinding inflateWithParent( @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent at once. With false, parent is used
        // only to build layout params.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEmailLoginBindPhoneBinding inflateWithParentAndComponent( @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityEmailLoginBindPhoneBinding) inflateInternal(inflater, R.layout.m_user_activity_email_login_bind_phone, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityEmailLoginBindPhoneBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The same as inflateWithParentAndComponent with a null parent and no attaching.
        return (ActivityEmailLoginBindPhoneBinding) inflateInternal(inflater, R.layout.m_user_activity_email_login_bind_phone, null, false, component);
    }

}
