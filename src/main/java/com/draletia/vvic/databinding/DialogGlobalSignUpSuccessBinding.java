/*
 * Holds typed references to the views of the dialog_global_sign_up_success layout: two images and
 * six text views. It has no bindable variable, so callers fill the views directly after inflate
 * builds the tree or bind wraps one already built. Every overload ends in one of two
 * ViewDataBinding helpers keyed by the same layout id.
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

public abstract class DialogGlobalSignUpSuccessBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    /**
     * Views are assigned in parameter order. The eight views form two same-type groups, two
     * ImageViews and six TextViews, so a reordered argument within a group compiles but binds the
     * wrong view.
     */
    protected DialogGlobalSignUpSuccessBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageView1,
        ImageView imageView2, TextView textView1, TextView textView2, TextView textView3,
        TextView textView4, TextView textView5, TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    /**
     * Convenience form that forwards with DataBindingUtil's default component.
     */
    @NonNull
    public static DialogGlobalSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false; the caller must place getRoot() itself,
     * for instance as a dialog's content view.
     */
    @NonNull
    public static DialogGlobalSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates R.layout.dialog_global_sign_up_success and attaches it to root only
     * when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static DialogGlobalSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogGlobalSignUpSuccessBinding>inflateInternal(inflater, R.layout.dialog_global_sign_up_success, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogGlobalSignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogGlobalSignUpSuccessBinding>inflateInternal(inflater, R.layout.dialog_global_sign_up_success, null, false, component);
    }

    /**
     * Wraps an already inflated tree instead of creating views.
     */
    public static DialogGlobalSignUpSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGlobalSignUpSuccessBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id decides the class that is built, so the cast holds only for a view
        // inflated from dialog_global_sign_up_success.
        return (DialogGlobalSignUpSuccessBinding)bind(component, view, R.layout.dialog_global_sign_up_success);
    }
}
