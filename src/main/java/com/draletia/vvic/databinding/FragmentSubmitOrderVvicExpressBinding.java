/*
 * Binds fragment_submit_order_vvic_express to twelve typed views: seven TextViews, an ImageView, a
 * ConstraintLayout, a PullToRefreshRecyclerView, a plain View named divider and a VVICStateView.
 * Static factories create the binding either by inflating that layout or by attaching to a view
 * already inflated from it. Every short overload adds DataBindingUtil.getDefaultComponent() and
 * calls a deprecated counterpart that takes the component explicitly. Only the counterparts
 * reference the layout id, passing it to ViewDataBinding's inflateInternal or bind and casting
 * what comes back. Callers therefore always receive a concrete subclass, whose final view fields
 * are set once in the constructor.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public abstract class FragmentSubmitOrderVvicExpressBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView1;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final PullToRefreshRecyclerView refreshView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    /**
     * Typed as a plain View, so only View methods are reachable through this field without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final VVICStateView stateView;

    /**
     * Twelve views arrive in a fixed order, and seven of them are TextViews, so textView1 through
     * textView7 are bound purely by position. Changing the order here without matching the
     * subclass's call would point fields at the wrong views, and no type error would reveal it.
     */
    protected FragmentSubmitOrderVvicExpressBinding(Object bindingComponent, View root
        , int localFieldCount, TextView textView1, ImageView imageView
        , ConstraintLayout constraintLayout, PullToRefreshRecyclerView refreshView
        , TextView textView2, TextView textView3, TextView textView4, TextView textView5
        , TextView textView6, TextView textView7, View divider
        , VVICStateView stateView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView1 = textView1;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.refreshView = refreshView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.divider = divider;
        this.stateView = stateView;
    }


    @NonNull
    public static FragmentSubmitOrderVvicExpressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the returned root is detached and
        // its layout parameters are not resolved against a container.
        return inflateNoAutoBind(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSubmitOrderVvicExpressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSubmitOrderVvicExpressBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentSubmitOrderVvicExpressBinding) bind(component, view, R.layout.fragment_submit_order_vvic_express);
    }
    @NonNull
    public static FragmentSubmitOrderVvicExpressBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added to parent during inflation; when false,
        // parent is used only to build the root's layout parameters.
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSubmitOrderVvicExpressBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentSubmitOrderVvicExpressBinding) inflateInternal(inflater, R.layout.fragment_submit_order_vvic_express,
            parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static FragmentSubmitOrderVvicExpressBinding inflateNoAutoBind(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSubmitOrderVvicExpressBinding) inflateInternal(inflater, R.layout.fragment_submit_order_vvic_express,
            null, false, component);
    }


}
