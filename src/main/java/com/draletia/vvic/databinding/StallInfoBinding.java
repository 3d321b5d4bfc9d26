/*
 * Exposes typed references to the views of the activity_stall_info layout. These are four
 * ImageViews, nine LinearLayout containers, a ConstraintLayout, a RelativeLayout, a TitleBar,
 * eighteen numbered TextView labels, a MarqueeTextView and a divider View. Objects are produced
 * only by the static factories, which inflate the layout through ViewDataBinding.inflateInternal
 * or attach to an inflated view through ViewDataBinding.bind, and cast to this class. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * component-taking partner. R is named by its full package because it is not imported.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.MarqueeTextView;
import com.lorlavik.lib.ui.view.TitleBar;

/**
 * 档口信息
 */
public abstract class StallInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final LinearLayout container1;
    @NonNull
    public final LinearLayout container2;
    @NonNull
    public final LinearLayout container3;
    @NonNull
    public final LinearLayout container4;
    @NonNull
    public final LinearLayout container5;
    @NonNull
    public final LinearLayout container6;
    @NonNull
    public final LinearLayout container7;
    @NonNull
    public final LinearLayout container8;
    /**
     * The ConstraintLayout and RelativeLayout fields sit among the LinearLayout containers; their
     * position in the field list matches their position in the constructor parameters.
     */
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final LinearLayout container9;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    /**
     * MarqueeTextView is kept as its own type rather than a plain TextView, so callers reach its
     * own methods without a cast.
     */
    @NonNull
    public final MarqueeTextView marqueeText;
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
    @NonNull
    public final TextView label11;
    @NonNull
    public final TextView label12;
    @NonNull
    public final TextView label13;
    @NonNull
    public final TextView label14;
    @NonNull
    public final TextView label15;
    @NonNull
    public final TextView label16;
    @NonNull
    public final TextView label17;
    @NonNull
    public final TextView label18;
    /**
     * Typed as a plain View, so only generic View methods such as visibility changes apply without
     * a cast.
     */
    @NonNull
    public final View divider;

    /**
     * The protected constructor means only a subclass creates objects. With thirty-six view
     * parameters, order is the contract. The argument after label4 is the MarqueeTextView, and
     * label5 follows it, so inserting or moving a view shifts every later argument. Swapping two
     * same-typed arguments, say container3 and container4, compiles but makes the fields name the
     * wrong views. localFieldCount goes to ViewDataBinding for observable-field tracking.
     */
    protected StallInfoBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView imageView1, ImageView imageView2, ImageView imageView3,
                               ImageView imageView4, LinearLayout container1, LinearLayout container2,
                               LinearLayout container3, LinearLayout container4, LinearLayout container5,
                               LinearLayout container6, LinearLayout container7, LinearLayout container8,
                               ConstraintLayout constraintContainer, LinearLayout container9,
                               RelativeLayout relativeContainer, TitleBar titleBar, TextView label1,
                               TextView label2, TextView label3, TextView label4,
                               MarqueeTextView marqueeText, TextView label5, TextView label6,
                               TextView label7, TextView label8, TextView label9, TextView label10,
                               TextView label11, TextView label12, TextView label13, TextView label14,
                               TextView label15, TextView label16, TextView label17, TextView label18,
                               View divider) {
        super(bindingComponent, root, localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
        this.container4 = container4;
        this.container5 = container5;
        this.container6 = container6;
        this.container7 = container7;
        this.container8 = container8;
        this.constraintContainer = constraintContainer;
        this.container9 = container9;
        this.relativeContainer = relativeContainer;
        this.titleBar = titleBar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        // The marquee view is assigned between label4 and label5, following the parameter order
        // rather than grouping it with the other text views.
        this.marqueeText = marqueeText;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
        this.divider = divider;
    }

    public static StallInfoBinding bind(@NonNull View view) {
        // Uses the default component and requires a view inflated from activity_stall_info, the
        // layout id fixed in bindComponent.
        return bindComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StallInfoBinding bindComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast narrows the base ViewDataBinding returned by the library so callers reach the
        // typed stall-info fields.
        return (StallInfoBinding) bind(bindingComponent, view, com.draletia.vvic.R.layout.activity_stall_info);
    }

    @NonNull
    public static StallInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached and must be set as
        // content or added to a container.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StallInfoBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Forwards with the default component; root and attachToRoot are passed through unchanged.
        return inflateAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StallInfoBinding inflateAttachComponent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated root is added to root; when false, root only
        // supplies layout parameters, and a null root supplies none.
        return (StallInfoBinding) ViewDataBinding.inflateInternal(inflater, com.draletia.vvic.R.layout.activity_stall_info, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static StallInfoBinding inflateComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null root and false attach leave the root view detached with no parent layout
        // parameters, which suits an activity that sets it as content itself.
        return (StallInfoBinding) ViewDataBinding.inflateInternal(inflater, com.draletia.vvic.R.layout.activity_stall_info, null, false, bindingComponent);
    }

}
