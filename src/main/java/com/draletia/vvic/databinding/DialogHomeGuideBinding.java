/*
 * Binds the dialog_home_guide layout, exposing two ImageViews and one bindable String property.
 * The text value is written through the abstract setText, which a concrete subclass implements,
 * and read back through getText. The bindView and inflateView overloads that omit a binding
 * component pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class DialogHomeGuideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @Bindable
    protected String text;

    /**
     * The two image views are taken by position, so the first ImageView argument becomes
     * firstImage and the second becomes secondImage.
     */
    protected DialogHomeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView firstImage, ImageView secondImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    /**
     * The concrete subclass supplies the body, which decides how the value reaches the text field
     * and the bound views.
     */
    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }

    public static DialogHomeGuideBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHomeGuideBinding bindView(@NonNull View view,
                                                  @Nullable Object bindingComponent) {
        return (DialogHomeGuideBinding) bind(bindingComponent, view, R.layout.dialog_home_guide);
    }

    /**
     * Inflates without a parent, returning a detached root for the caller to place, for example
     * into a dialog.
     */
    @NonNull
    public static DialogHomeGuideBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHomeGuideBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflateView(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogHomeGuideBinding inflateView(@NonNull LayoutInflater layoutInflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (DialogHomeGuideBinding) inflateInternal(layoutInflater, R.layout.dialog_home_guide, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogHomeGuideBinding inflateView(@NonNull LayoutInflater layoutInflater,
                                                     @Nullable Object bindingComponent) {
        return (DialogHomeGuideBinding) inflateInternal(layoutInflater, R.layout.dialog_home_guide, null, false, bindingComponent);
    }
}
