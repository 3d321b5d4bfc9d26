/*
 * Gives typed access to the dialog_price_comparison_feedback layout's one EditText and its four
 * numbered TextViews. The inflate factories create the view tree, and bindView wraps one that
 * already exists. The public variants use DataBindingUtil's default component and delegate to
 * deprecated variants that take a component.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class PriceComparisonFeedbackBinding extends ViewDataBinding {
    /**
     * This is the only editable view here. The class neither reads nor checks its text, so any
     * rule on empty or overlong feedback is left to the caller.
     */
    @NonNull
    public final EditText editText;
    /**
     * textView1 to textView4 are told apart only by number and by their constructor position.
     */
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;

    /**
     * After _localFieldCount the order is editText, then textView1 to textView4. All four
     * TextViews share one type, so swapped arguments compile but bind the wrong views.
     */
    protected PriceComparisonFeedbackBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText editText, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @NonNull
    public static PriceComparisonFeedbackBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root comes back detached.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PriceComparisonFeedbackBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateViewWithGroupAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static PriceComparisonFeedbackBinding bindView(@NonNull View view) {
        // The view must be the root of an already-inflated dialog_price_comparison_feedback
        // layout.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PriceComparisonFeedbackBinding inflateViewWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return ViewDataBinding.<PriceComparisonFeedbackBinding>inflateInternal(inflater, R.layout.dialog_price_comparison_feedback, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static PriceComparisonFeedbackBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PriceComparisonFeedbackBinding>inflateInternal(inflater, R.layout.dialog_price_comparison_feedback, null, false, component);
    }

    @Deprecated
    public static PriceComparisonFeedbackBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast is sound only because this layout id is the same one the inflate factories use.
        return (PriceComparisonFeedbackBinding)bind(component, view, R.layout.dialog_price_comparison_feedback);
    }
}
