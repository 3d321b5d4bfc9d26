/*
 * Binds the include_indicator_descriptor_layout layout to a card item. It keeps final references
 * to a ConstraintLayout, a CardView and a label TextView, and holds three bindable values: title,
 * subtitle and highlighted. The static inflate and bind methods pick a data-binding component, the
 * default one when none is given, and pass the layout id to ViewDataBinding. The result is cast to
 * this abstract type, so it is always a subclass that supplies the views and implements the
 * setters.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.draletia.vvic.R;

public abstract class CardTextItemBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView labelText;

    @androidx.databinding.Bindable
    protected String title;

    @androidx.databinding.Bindable
    protected String subtitle;

    /**
     * Boxed Boolean rather than boolean, so null is a third state apart from false, and it is the
     * starting value. Callers that unbox getHighlighted() must handle null.
     */
    @androidx.databinding.Bindable
    protected Boolean highlighted;

    protected CardTextItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, CardView cardView, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.labelText = labelText;
    }

    @NonNull
    public static CardTextItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Takes the default component from DataBindingUtil and goes through the two-argument
        // overload below, so the view is inflated with no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardTextItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardTextItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The non-deprecated inflate overloads reach the layout only through this method and the
        // next one. These deprecated variants are where the layout id is named, so they must stay
        // while those entry points exist.
        return (CardTextItemBindingBase) inflateInternal(inflater, R.layout.include_indicator_descriptor_layout, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CardTextItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root, LayoutInflater ignores the layout params declared on the layout's root
        // element until the view is added to a container.
        return (CardTextItemBindingBase) inflateInternal(inflater, R.layout.include_indicator_descriptor_layout, null,
                false, component);
    }

    public static CardTextItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardTextItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Hands the layout id to ViewDataBinding so it creates the binding for this layout over a
        // view that has already been inflated.
        return (CardTextItemBindingBase) bind(component, view,
                R.layout.include_indicator_descriptor_layout);
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Abstract: the concrete binding decides how a new title reaches the views. Callers change the
     * value through this method because the field is protected.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public Boolean getHighlighted() {
        return highlighted;
    }

    public abstract void setHighlighted(@Nullable Boolean highlighted);

}
