/*
 * Binds include_client_detail_layout to a LinearLayout and two TextViews, and also carries two
 * bindable values, a String and a SpannableStringBuilder. Static factories inflate the layout or
 * attach to an existing view: the short ones supply DataBindingUtil's default component and
 * delegate to deprecated overloads. Those overloads call inflateInternal or bind with the layout
 * id and cast the result. The setters are abstract, so storing a value and applying it are left to
 * the concrete subclass, while the getters here only read the protected fields.
 */
package com.draletia.vvic.databinding;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class IncludeClientDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @Bindable
    protected String text;

    @Bindable
    protected SpannableStringBuilder spannedText;

    protected IncludeClientDetailBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout linearLayout, TextView textView1, TextView textView2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * Abstract: getText returns whatever the subclass stored in the protected field, and null if
     * nothing has been stored.
     */
    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }

    /**
     * Takes the mutable SpannableStringBuilder reference; getSpannedText returns that same field,
     * so it is null until the subclass writes it.
     */
    public abstract void setSpannedText(@Nullable SpannableStringBuilder spannedText);

    @Nullable
    public SpannableStringBuilder getSpannedText() {
        return spannedText;
    }

    @NonNull
    public static IncludeClientDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached and the caller must add it to
        // a view hierarchy.
        return inflateNoAutoBind(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeClientDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeClientDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (IncludeClientDetailBinding) bind(component, view, R.layout.include_client_detail_layout);
    }
    @NonNull
    public static IncludeClientDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeClientDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (IncludeClientDetailBinding) inflateInternal(inflater, R.layout.include_client_detail_layout,
            parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static IncludeClientDetailBinding inflateNoAutoBind(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (IncludeClientDetailBinding) inflateInternal(inflater, R.layout.include_client_detail_layout,
            null, false, component);
    }
}
