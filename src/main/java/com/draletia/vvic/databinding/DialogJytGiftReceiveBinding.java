/*
 * Gives typed access to the six views of dialog_j_y_t_gift_receive_layout: a CardConstraintLayout
 * and five TextViews. The one-argument inflate overload and the three-argument overload add the
 * default binding component and pass on to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal. The bind overloads call ViewDataBinding.bind for a view tree
 * that already exists. The field values are fixed when the constructor runs, so a binding always
 * points at the views of the tree it was created for.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

/**
 * DataBinding for dialog_j_y_t_gift_receive_layout.xml.
 * Provides typed access to the dialog layout bindings.
 */
public abstract class DialogJytGiftReceiveBinding extends ViewDataBinding {

    @NonNull
    public final CardConstraintLayout cardContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView actionText;

    /**
     * Stores the card container and the five text views in the order they are passed;
     * _localFieldCount goes unchanged to ViewDataBinding with the other two leading arguments.
     */
    protected DialogJytGiftReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardConstraintLayout cardContainer, TextView titleText, TextView amountText, TextView descriptionText,
            TextView statusText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.titleText = titleText;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    @NonNull
    public static DialogJytGiftReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the Object overload, because the default component is not a ViewGroup. The
        // result is a detached tree with no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogJytGiftReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passing attachToRoot false with a non-null root keeps the dialog tree detached but still
        // gives it root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogJytGiftReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflation, adding the tree to root when asked, and creating this binding all happen
        // inside this single library call.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_j_y_t_gift_receive_layout, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogJytGiftReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attaching: the same as the four-argument form called with (null,
        // false).
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_j_y_t_gift_receive_layout, null, false,
                component);
    }

    public static DialogJytGiftReceiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogJytGiftReceiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view inflated from dialog_j_y_t_gift_receive_layout, because the
        // binding is looked up by that layout resource.
        return ViewDataBinding.bind(component, view, R.layout.dialog_j_y_t_gift_receive_layout);
    }
}
