/*
 * Wraps the view tree of the dialog_c_m_indicator_descriptor layout in a typed object that exposes
 * its one TextView. Callers get an instance from the static factories. The inflate methods build a
 * new view tree from the layout, and bindView wraps a view that already holds it. Each public
 * factory fills in DataBindingUtil's default component and forwards to a deprecated overload that
 * takes the component explicitly.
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

public abstract class CmIndicatorDescriptorBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    /**
     * A subclass passes the inflated root and the TextView found in it, and _localFieldCount sizes
     * the base class's table of observed fields.
     */
    protected CmIndicatorDescriptorBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static CmIndicatorDescriptorBinding inflateView(@NonNull LayoutInflater inflater) {
        // There is no parent and no attachment, so the root's layout_ attributes are not resolved
        // against any container and the returned view is detached.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CmIndicatorDescriptorBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateViewWithGroupAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an already-inflated dialog_c_m_indicator_descriptor layout.
     */
    public static CmIndicatorDescriptorBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CmIndicatorDescriptorBinding inflateViewWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return ViewDataBinding.<CmIndicatorDescriptorBinding>inflateInternal(inflater, R.layout.dialog_c_m_indicator_descriptor, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static CmIndicatorDescriptorBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CmIndicatorDescriptorBinding>inflateInternal(inflater, R.layout.dialog_c_m_indicator_descriptor, null, false, component);
    }

    @Deprecated
    public static CmIndicatorDescriptorBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // bind returns the base type, so the cast is needed, and it holds only because this layout
        // id matches the one the inflate factories use.
        return (CmIndicatorDescriptorBinding)bind(component, view, R.layout.dialog_c_m_indicator_descriptor);
    }
}
