/*
 * Gives typed access to an item with one TextView. The inflate overloads and bind map
 * item_industrial_belt to this class through ViewDataBinding and return it with textView set. The
 * short forms supply the default component from DataBindingUtil, and the forms without a parent
 * inflate the view detached.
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

import com.draletia.vvic.R;

/**
 * Binding for R.layout.item_industrial_belt, whose root is the single TextView.
 */
public abstract class IndustrialBeltItemBinding extends ViewDataBinding {

    /**
     * Set once by the constructor, and final, so it can't be swapped for another view later.
     */
    @NonNull
    public final TextView textView;

    /**
     * localFieldCount passes straight to ViewDataBinding. The view comes from the subclass and is
     * stored without checks.
     */
    protected IndustrialBeltItemBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static IndustrialBeltItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IndustrialBeltItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is true, the inflated view is added to root; the
        // binding is returned in either case.
        return ViewDataBinding.<IndustrialBeltItemBinding>inflateInternal(inflater, R.layout.item_industrial_belt, root, attachToRoot, component);
    }

    @NonNull
    public static IndustrialBeltItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IndustrialBeltItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller has to add the returned root to a
        // container.
        return ViewDataBinding.<IndustrialBeltItemBinding>inflateInternal(inflater, R.layout.item_industrial_belt, null, false, component);
    }

    public static IndustrialBeltItemBinding bind(@NonNull View view) {
        // Fills in DataBindingUtil's default component and delegates to the casting overload
        // below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IndustrialBeltItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_industrial_belt.
        return (IndustrialBeltItemBinding) bind(component, view, R.layout.item_industrial_belt);
    }
}
