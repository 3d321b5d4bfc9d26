/*
 * Gives typed access to the two views of the dialog_choose_business_category layout: a
 * RecyclerView list and a title TextView. Callers get an object only through the static factories,
 * which inflate the layout or attach to an existing view and then cast the library result to this
 * class. The bind, inflate and inflateAttach overloads each fill in
 * DataBindingUtil.getDefaultComponent() and forward to the matching component-taking method.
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

/**
 * 选择经营类目
 */
public abstract class DialogChooseBusinessCategoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TextView titleText;

    /**
     * Only a subclass can call this protected constructor. localFieldCount is handed to
     * ViewDataBinding for its observable-field tracking, and the two views are stored in argument
     * order.
     */
    protected DialogChooseBusinessCategoryBinding(Object bindingComponent, View root, int localFieldCount,
                                                  RecyclerView recyclerList, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerList = recyclerList;
        this.titleText = titleText;
    }

    public static DialogChooseBusinessCategoryBinding bind(@NonNull View view) {
        return bindComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogChooseBusinessCategoryBinding bindComponent(@NonNull View view,
                                                                    @Nullable Object bindingComponent) {
        // The layout id is fixed here, so every bind path targets dialog_choose_business_category;
        // the cast turns the base ViewDataBinding into this class.
        return (DialogChooseBusinessCategoryBinding) bind(bindingComponent, view,
                R.layout.dialog_choose_business_category);
    }

    @NonNull
    public static DialogChooseBusinessCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is left detached and the caller must add it to
        // a container.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChooseBusinessCategoryBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogChooseBusinessCategoryBinding inflateAttachComponent(@NonNull LayoutInflater inflater,
                                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A null root means no parent layout parameters are applied; attachToRoot true adds the
        // inflated root to root.
        return (DialogChooseBusinessCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_business_category, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogChooseBusinessCategoryBinding inflateComponent(@NonNull LayoutInflater inflater,
                                                                       @Nullable Object bindingComponent) {
        return (DialogChooseBusinessCategoryBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_choose_business_category, null, false, bindingComponent);
    }

}
