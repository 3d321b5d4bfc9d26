/*
 * Provides typed access to the two views of the dialog_quick_response_tips layout, an ImageView
 * icon and a message TextView. Callers create it only through the static factories, which inflate
 * the layout or attach to an existing view and cast the library's result to this class. Every
 * overload lacking a component argument passes DataBindingUtil.getDefaultComponent() to its
 * component-taking partner.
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

public abstract class DialogQuickResponseTipsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView messageText;

    /**
     * Protected, so only subclasses construct it; localFieldCount goes to ViewDataBinding for
     * tracking observable fields, and the icon and text view are stored as passed.
     */
    protected DialogQuickResponseTipsBinding(Object bindingComponent, View root, int localFieldCount,
                                             ImageView icon, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.messageText = messageText;
    }

    public static DialogQuickResponseTipsBinding bind(@NonNull View view) {
        return bindComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogQuickResponseTipsBinding bindComponent(@NonNull View view,
                                                               @Nullable Object bindingComponent) {
        // The layout id is fixed here, and the cast narrows the base ViewDataBinding to this
        // class.
        return (DialogQuickResponseTipsBinding) bind(bindingComponent, view,
                R.layout.dialog_quick_response_tips);
    }

    @NonNull
    public static DialogQuickResponseTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller is responsible for adding the returned root view
        // to a container.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogQuickResponseTipsBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogQuickResponseTipsBinding inflateAttachComponent(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the root is added to root immediately; when false, root only
        // provides layout parameters.
        return (DialogQuickResponseTipsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_quick_response_tips, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogQuickResponseTipsBinding inflateComponent(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object bindingComponent) {
        return (DialogQuickResponseTipsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_quick_response_tips, null, false, bindingComponent);
    }

}
