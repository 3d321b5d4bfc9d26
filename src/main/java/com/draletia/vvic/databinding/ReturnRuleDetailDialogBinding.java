/*
 * Binds dialog_return_rule_detail_layout to an ImageView, a NestedScrollView and three TextViews,
 * and provides static factories that inflate that layout or attach to an existing view from it.
 * The factories without a component supply DataBindingUtil's default and delegate to deprecated
 * variants. Those variants pass the layout id to ViewDataBinding's inflateInternal or bind and
 * cast the returned binding. Because the class is abstract, callers receive a concrete subclass
 * whose final view fields were set once by the constructor.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ReturnRuleDetailDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * Java requires the super call first. The three TextView parameters share a type, so their
     * position alone decides which becomes textView1, textView2 or textView3, and a reordering
     * would compile but swap the references.
     */
    protected ReturnRuleDetailDialogBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView, NestedScrollView scrollView, TextView textView1, TextView textView2
        , TextView textView3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @NonNull
    public static ReturnRuleDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateNoAutoBind(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to a view already inflated from dialog_return_rule_detail_layout; the cast assumes
     * that layout produced the view.
     */
    public static ReturnRuleDetailDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReturnRuleDetailDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ReturnRuleDetailDialogBinding) bind(component, view, R.layout.dialog_return_rule_detail_layout);
    }
    @NonNull
    public static ReturnRuleDetailDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReturnRuleDetailDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ReturnRuleDetailDialogBinding) inflateInternal(inflater, R.layout.dialog_return_rule_detail_layout,
            parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static ReturnRuleDetailDialogBinding inflateNoAutoBind(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false returns the root unattached, without
        // parent-based layout parameters.
        return (ReturnRuleDetailDialogBinding) inflateInternal(inflater, R.layout.dialog_return_rule_detail_layout,
            null, false, component);
    }
}
