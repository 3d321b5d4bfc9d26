/*
 * Binds the activity_change_order_new layout and exposes final references to its views, with no
 * bindable variables. The views include a TitleBar, three LinearLayouts, a RelativeLayout, a
 * PullToRefreshRecyclerView, a VVICStateView and a set of text and image views. The static inflate
 * methods fill in the default data-binding component when none is passed and give the layout id to
 * ViewDataBinding.inflateInternal. The bind methods do the same for a view that already exists.
 * The concrete binding the framework builds is a subclass that calls the protected constructor
 * with the views in its parameter order.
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
import androidx.databinding.DataBindingUtil;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class ChangeOrderNewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RelativeLayout emptyLayout;

    /**
     * Declared with the library's pull-to-refresh type rather than a plain RecyclerView, so
     * refresh-specific methods can be called on it without a cast.
     */
    @NonNull
    public final PullToRefreshRecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final VVICStateView stateView;

    /**
     * Arguments are matched only by position. Eight of them are TextViews, so swapping two still
     * compiles but leaves each field pointing at the wrong view.
     */
    protected ChangeOrderNewBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, ImageView imageView, LinearLayout contentLayout,
                                    LinearLayout footerLayout, LinearLayout headerLayout, RelativeLayout emptyLayout,
                                    PullToRefreshRecyclerView recyclerView, TitleBar titleBar, TextView titleText,
                                    TextView subtitleText, TextView priceText, TextView countText,
                                    TextView statusText, TextView detailText, TextView hintText, TextView noteText
            , VVICStateView stateView
    ) {
        // The framework arguments go to ViewDataBinding before any view field is assigned. The
        // view fields are final, so this constructor is the only place they are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.stateView = stateView;
    }


    @NonNull
    public static ChangeOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component to the two-argument overload, so the view is created with
        // no parent and is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeOrderNewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater's rules. With attachToRoot false, a non-null
        // root only supplies layout params. With attachToRoot true, the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeOrderNewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The non-deprecated overloads end here or in the next method, and this is where the
        // layout id is named. The cast holds because inflateInternal builds the binding for that
        // layout.
        return (ChangeOrderNewBinding) inflateInternal(inflater, R.layout.activity_change_order_new, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChangeOrderNewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Same as the method above with no root. Layout params declared on the layout's root
        // element are therefore not applied until the view is added to a parent.
        return (ChangeOrderNewBinding) inflateInternal(inflater, R.layout.activity_change_order_new, null,
                false, component);
    }


    public static ChangeOrderNewBinding bind(@NonNull View view) {
        // Uses the default component for a view that was inflated from activity_change_order_new
        // without this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangeOrderNewBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // Gives ViewDataBinding the layout id so it can create the binding for that layout over
        // the given view.
        return (ChangeOrderNewBinding) bind(component, view, R.layout.activity_change_order_new);
    }
}
