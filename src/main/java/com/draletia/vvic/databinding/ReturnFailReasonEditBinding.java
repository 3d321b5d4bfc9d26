/*
 * Holds typed references to the views of the activity_return_fail_reason_edit layout. These are an
 * EditText for the reason, six LinearLayout sections, a NestedScrollView, a RecyclerView, a
 * TitleBar, a submit TextView and nine further text labels. Objects come only from the static
 * factories. They either inflate the layout via ViewDataBinding.inflateInternal or attach to an
 * existing view via ViewDataBinding.bind, and then cast to this class. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward, and R is
 * referenced by its full package name because it is not imported.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.view.TitleBar;

public abstract class ReturnFailReasonEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText reasonInput;
    @NonNull
    public final LinearLayout section1;
    @NonNull
    public final LinearLayout section2;
    @NonNull
    public final LinearLayout section3;
    @NonNull
    public final LinearLayout section4;
    @NonNull
    public final LinearLayout section5;
    @NonNull
    public final LinearLayout section6;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TitleBar titleBar;
    /**
     * This field has no label1 counterpart: the constructor parameter named label1 is stored here,
     * while label2 to label10 keep their own names.
     */
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView label6;
    @NonNull
    public final TextView label7;
    @NonNull
    public final TextView label8;
    @NonNull
    public final TextView label9;
    @NonNull
    public final TextView label10;

    /**
     * Creation is limited to subclasses by the protected constructor. Arguments are positional, so
     * a subclass must pass them in exactly this order. For example, the six LinearLayouts share
     * one type, and swapping two of them would compile but make section1 refer to the wrong part
     * of the screen. localFieldCount goes to ViewDataBinding for its observable-field tracking.
     */
    protected ReturnFailReasonEditBinding(Object bindingComponent, View root, int localFieldCount,
                                          EditText reasonInput, LinearLayout section1, LinearLayout section2,
                                          LinearLayout section3, LinearLayout section4, LinearLayout section5,
                                          LinearLayout section6, NestedScrollView scrollContainer,
                                          RecyclerView recyclerList, TitleBar titleBar, TextView label1,
                                          TextView label2, TextView label3, TextView label4, TextView label5,
                                          TextView label6, TextView label7, TextView label8, TextView label9,
                                          TextView label10) {
        super(bindingComponent, root, localFieldCount);
        this.reasonInput = reasonInput;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
        this.scrollContainer = scrollContainer;
        this.recyclerList = recyclerList;
        this.titleBar = titleBar;
        // The incoming label1 is kept as submitButton, so code reading the constructor signature
        // should map the first TextView argument to this field.
        this.submitButton = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
    }

    public static ReturnFailReasonEditBinding bind(@NonNull View view) {
        // Attaches with the default component to a view already inflated from
        // activity_return_fail_reason_edit, the layout id fixed in bindComponent.
        return bindComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReturnFailReasonEditBinding bindComponent(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        // The library returns the base ViewDataBinding, so this cast is what exposes reasonInput,
        // submitButton and the other typed fields.
        return (ReturnFailReasonEditBinding) bind(bindingComponent, view,
                com.draletia.vvic.R.layout.activity_return_fail_reason_edit);
    }

    @NonNull
    public static ReturnFailReasonEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so an activity typically passes the returned root view to
        // setContentView or adds it to a container.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReturnFailReasonEditBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root and attachToRoot behave as in
        // inflateAttachComponent.
        return inflateAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReturnFailReasonEditBinding inflateAttachComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated root becomes a child of root; with false, root only
        // supplies layout parameters, and a null root supplies none.
        return (ReturnFailReasonEditBinding) ViewDataBinding.inflateInternal(inflater,
                com.draletia.vvic.R.layout.activity_return_fail_reason_edit, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ReturnFailReasonEditBinding inflateComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object bindingComponent) {
        // Null root and false attach leave the root view detached and without parent layout
        // parameters.
        return (ReturnFailReasonEditBinding) ViewDataBinding.inflateInternal(inflater,
                com.draletia.vvic.R.layout.activity_return_fail_reason_edit, null, false, bindingComponent);
    }

}
