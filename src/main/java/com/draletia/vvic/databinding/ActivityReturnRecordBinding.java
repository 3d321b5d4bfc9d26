/*
 * Holds final references to the views of the activity_return_record layout: a title bar, two popup
 * filters, a pull-to-refresh list, a state view and a run of text views. It has no bindable
 * variable, so the holder fills the views directly. Instances come from the static inflate
 * methods, which inflate R.layout.activity_return_record, or from bind, which wraps a view tree
 * already built from that layout; the public overloads add the default component from
 * DataBindingUtil.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class ActivityReturnRecordBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * statusFilter and dateFilter share the PopupFilterView type, so they differ only by name and
     * constructor position.
     */
    @NonNull
    public final PopupFilterView statusFilter;

    @NonNull
    public final PopupFilterView dateFilter;

    /**
     * The list view for the screen; the binding stores the reference and does no adapter or
     * refresh setup.
     */
    @NonNull
    public final PullToRefreshRecyclerView recordList;

    @NonNull
    public final TitleBar titleBar;

    /**
     * dateText through actionText are nine TextView fields filled from consecutive arguments of
     * one type, so their order in the constructor call decides which view each name reaches.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView orderText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView reasonText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final VVICStateView stateView;

    /**
     * Passes the first three arguments to ViewDataBinding and stores each of the eighteen views in
     * the final field of the same name, in declaration order.
     */
    protected ActivityReturnRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout toolbarLayout, ImageView logoImage, LinearLayout listLayout, LinearLayout footerLayout, PopupFilterView statusFilter, PopupFilterView dateFilter, PullToRefreshRecyclerView recordList, TitleBar titleBar, TextView dateText, TextView amountText, TextView orderText, TextView statusText, TextView typeText, TextView reasonText, TextView timeText, TextView noteText, TextView actionText, VVICStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.logoImage = logoImage;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
        this.statusFilter = statusFilter;
        this.dateFilter = dateFilter;
        this.recordList = recordList;
        this.titleBar = titleBar;
        this.dateText = dateText;
        this.amountText = amountText;
        this.orderText = orderText;
        this.statusText = statusText;
        this.typeText = typeText;
        this.reasonText = reasonText;
        this.timeText = timeText;
        this.noteText = noteText;
        this.actionText = actionText;
        this.stateView = stateView;
    }

    /**
     * Fills in the default component; a non-null root with attachToRoot false only lends layout
     * parameters.
     */
    @NonNull
    public static ActivityReturnRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The one place this class inflates with a parent, through ViewDataBinding.inflateInternal,
     * casting the result to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityReturnRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityReturnRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_return_record, root, attachToRoot, component));
    }

    /**
     * Shortcut that inflates with no parent, using the default component.
     */
    @NonNull
    public static ActivityReturnRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, so the view is created detached and without container layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static ActivityReturnRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ActivityReturnRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_return_record, null, false, component));
    }

    /**
     * Wraps a view already inflated from activity_return_record, using the default component.
     */
    public static ActivityReturnRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.bind with the fixed layout id and casts the returned binding.
     */
    @Deprecated
    public static ActivityReturnRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ActivityReturnRecordBinding) ViewDataBinding.bind(component, view, R.layout.activity_return_record));
    }
}
