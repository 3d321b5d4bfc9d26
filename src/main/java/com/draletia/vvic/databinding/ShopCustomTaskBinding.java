/*
 * Gives typed access to an image view, two plain views and three text views of the
 * item_shop_custom_task layout. An instance is created by inflating that layout or by binding an
 * existing copy. All factories reach ViewDataBinding with this layout id, and the generated
 * subclass supplies the views to the protected constructor.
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

public abstract class ShopCustomTaskBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    /**
     * view1 and view2 are typed only as View, so only View methods are available without a cast.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * Argument order must match the field order shown here. Because view1 and view2 share a type,
     * swapping them compiles but swaps the fields.
     */
    protected ShopCustomTaskBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, View view1, View view2, TextView textView1, TextView textView2, TextView textView3) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.view1 = view1;
        this.view2 = view2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    public static ShopCustomTaskBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopCustomTaskBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast needs root to belong to item_shop_custom_task. A view from another binding
        // layout would fail it.
        return (ShopCustomTaskBinding) bind(bindingComponent, root, R.layout.item_shop_custom_task);
    }

    @NonNull
    public static ShopCustomTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopCustomTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root with attachToRoot false gives the same detached result as the one-argument
        // inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopCustomTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ShopCustomTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shop_custom_task, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ShopCustomTaskBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_shop_custom_task, null, false, bindingComponent);
    }
}
