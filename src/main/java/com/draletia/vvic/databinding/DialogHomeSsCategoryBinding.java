/*
 * Wraps the dialog_home_ss_category layout, exposing two RecyclerViews named leftList and
 * rightList and two text labels. Objects are obtained only from the static factories. Each factory
 * either inflates the layout through ViewDataBinding.inflateInternal or attaches to an inflated
 * view through ViewDataBinding.bind, and then casts the result to this class. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate, so the
 * layout id appears only in the three component-taking methods.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class DialogHomeSsCategoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView leftList;
    @NonNull
    public final RecyclerView rightList;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;

    /**
     * The protected constructor limits creation to subclasses. The parameters are positional: two
     * RecyclerViews and then two TextViews, so swapping same-typed arguments would silently swap
     * which view each field names.
     */
    protected DialogHomeSsCategoryBinding(Object bindingComponent, View root, int localFieldCount,
                                          RecyclerView leftList, RecyclerView rightList, TextView label1,
                                          TextView label2) {
        super(bindingComponent, root, localFieldCount);
        this.leftList = leftList;
        this.rightList = rightList;
        this.label1 = label1;
        this.label2 = label2;
    }

    public static DialogHomeSsCategoryBinding bind(@NonNull View view) {
        // Uses the default component; the view must come from dialog_home_ss_category, since
        // bindComponent hard-codes that layout id.
        return bindComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHomeSsCategoryBinding bindComponent(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        return (DialogHomeSsCategoryBinding) bind(bindingComponent, view,
                R.layout.dialog_home_ss_category);
    }

    @NonNull
    public static DialogHomeSsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHomeSsCategoryBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogHomeSsCategoryBinding inflateAttachComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast converts the base ViewDataBinding returned by the library into this class so
        // callers reach leftList and rightList directly.
        return (DialogHomeSsCategoryBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_home_ss_category, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogHomeSsCategoryBinding inflateComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object bindingComponent) {
        // Null root and false attach give a detached root view with no parent layout parameters.
        return (DialogHomeSsCategoryBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_home_ss_category, null, false, bindingComponent);
    }

}
