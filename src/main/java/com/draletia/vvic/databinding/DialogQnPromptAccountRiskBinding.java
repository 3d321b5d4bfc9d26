/*
 * Binds the dialog_qn_prompt_account_risk layout and exposes an icon plus four TextViews: title,
 * message, confirm and cancel. Construction sets all five final fields once from the arguments, in
 * parameter order. To get an instance, callers use bindView on an existing view or inflateView to
 * build one. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take it, and these end in bind or
 * inflateInternal with R.layout.dialog_qn_prompt_account_risk.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * No bindable variables are declared, so the binding carries only view references and no data
 * properties.
 */
public abstract class DialogQnPromptAccountRiskBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    /**
     * Argument order fixes the mapping: the first TextView becomes titleText, the second
     * messageText, the third confirmText and the fourth cancelText.
     */
    protected DialogQnPromptAccountRiskBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageView icon, TextView titleText, TextView messageText, TextView confirmText, TextView cancelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    /**
     * Casts the bind result to this type, so the view should have been inflated from
     * dialog_qn_prompt_account_risk.
     */
    public static DialogQnPromptAccountRiskBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogQnPromptAccountRiskBinding bindView(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        return (DialogQnPromptAccountRiskBinding) bind(bindingComponent, view, R.layout.dialog_qn_prompt_account_risk);
    }

    /**
     * Uses the default component and a null parent, so the returned root is not attached to any
     * container.
     */
    @NonNull
    public static DialogQnPromptAccountRiskBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing attachToViewGroup true adds the root to viewGroup during inflation; false leaves the
     * caller to attach it.
     */
    @NonNull
    public static DialogQnPromptAccountRiskBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflateView(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogQnPromptAccountRiskBinding inflateView(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (DialogQnPromptAccountRiskBinding) inflateInternal(layoutInflater, R.layout.dialog_qn_prompt_account_risk, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogQnPromptAccountRiskBinding inflateView(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable Object bindingComponent) {
        return (DialogQnPromptAccountRiskBinding) inflateInternal(layoutInflater, R.layout.dialog_qn_prompt_account_risk, null, false, bindingComponent);
    }
}
