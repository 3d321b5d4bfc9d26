/*
 * Gives typed access to the activity_alipay_mini_program_callback layout, whose one exposed view
 * is a ConstraintLayout. Callers either wrap an already inflated view with bindView or build a new
 * hierarchy with inflateView. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. A single bind
 * or inflateInternal call then does the work for that path.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * Abstract, so instances come from bindView or inflateView, which return a concrete subclass cast
 * to this type.
 */
public abstract class AlipayMiniProgramCallbackBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The base constructor takes the root view and the number of observed local fields; the view
     * reference is stored once and stays fixed.
     */
    protected AlipayMiniProgramCallbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * The result of bind is cast to this type, so the view passed in should come from the
     * activity_alipay_mini_program_callback layout.
     */
    public static AlipayMiniProgramCallbackBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlipayMiniProgramCallbackBinding bindView(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        return (AlipayMiniProgramCallbackBinding) bind(bindingComponent, view, R.layout.activity_alipay_mini_program_callback);
    }

    /**
     * The chain ends in inflateInternal with a null parent and attachToParent false, so the caller
     * must add the returned root to a container itself.
     */
    @NonNull
    public static AlipayMiniProgramCallbackBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToViewGroup true the root is added to viewGroup during inflation; with false it
     * comes back unattached.
     */
    @NonNull
    public static AlipayMiniProgramCallbackBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflateView(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlipayMiniProgramCallbackBinding inflateView(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (AlipayMiniProgramCallbackBinding) inflateInternal(layoutInflater, R.layout.activity_alipay_mini_program_callback, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AlipayMiniProgramCallbackBinding inflateView(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable Object bindingComponent) {
        return (AlipayMiniProgramCallbackBinding) inflateInternal(layoutInflater, R.layout.activity_alipay_mini_program_callback, null, false, bindingComponent);
    }
}
