/*
 * Gives typed access to the views of the dialog_client_manage_add layout: two EditTexts, two
 * LinearLayouts and seven TextViews. An instance comes either from one of the inflate overloads,
 * which create the view tree, or from bind, which wraps a tree that already exists. Every path
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource,
 * so the views in that layout and the fields here have to stay in step. All fields are final and
 * are set only by the constructor.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class DialogClientManageAddBinding extends ViewDataBinding {

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final LinearLayout nameContainer;

    @NonNull
    public final LinearLayout phoneContainer;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label1;

    /**
     * The labels arrive in the order label2 through label7 and then label1, and each one is stored
     * under the field of the same name. Whoever calls this constructor has to keep that argument
     * order, or the labels end up in the wrong fields.
     */
    protected DialogClientManageAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText nameInput, EditText phoneInput, LinearLayout nameContainer, LinearLayout phoneContainer,
            TextView label2, TextView label3, TextView label4, TextView label5, TextView label6, TextView label7,
            TextView label1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.nameContainer = nameContainer;
        this.phoneContainer = phoneContainer;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label1 = label1;
    }

    @NonNull
    public static DialogClientManageAddBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is a DataBindingComponent, not a ViewGroup, so this call resolves
        // to the deprecated Object overload. The dialog tree is built detached, with no parent to
        // supply layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogClientManageAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component so that callers do not need the deprecated four-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogClientManageAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root may be null only when attachToRoot is false. Otherwise the inflated tree is added
        // to root as a child.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_client_manage_add, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static DialogClientManageAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to calling the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_client_manage_add, null, false, component);
    }

    public static DialogClientManageAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogClientManageAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by dialog_client_manage_add, so view must be the root of a tree
        // built from that layout.
        return ViewDataBinding.bind(component, view, R.layout.dialog_client_manage_add);
    }
}
