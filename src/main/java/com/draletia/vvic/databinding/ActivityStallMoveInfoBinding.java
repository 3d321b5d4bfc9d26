/*
 * Holds final references to the views of the activity_stall_move_info layout, with three text
 * inputs, several linear sections, a RecyclerView and text views, plus a bindable
 * StallMoveInfoActivity. The activity is passed in through the abstract setActivity and read with
 * getActivity, so a subclass decides how it reaches the views. The inflate methods create the view
 * tree from R.layout.activity_stall_move_info, while bind wraps one already inflated, each going
 * through ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.StallMoveInfoActivity;

public abstract class ActivityStallMoveInfoBinding extends ViewDataBinding {

    /**
     * Bindable variable returned by getActivity; only subclass code assigns it, and it may be
     * null.
     */
    @Bindable
    protected StallMoveInfoActivity activity;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * nameEdit, phoneEdit and addressEdit are EditText views, so typed input stays in the views
     * and is read from them; the binding keeps no copy.
     */
    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditText addressEdit;

    @NonNull
    public final LinearLayout timeLayout;

    @NonNull
    public final LinearLayout stallLayout;

    @NonNull
    public final LinearLayout moveLayout;

    @NonNull
    public final LinearLayout statusLayout;

    /**
     * A RecyclerView shows nothing until an adapter and layout manager are set, which is left to
     * the holder of the binding.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView moveNoText;

    @NonNull
    public final TextView stallText;

    @NonNull
    public final TextView marketText;

    @NonNull
    public final TextView handlerText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView totalText;

    /**
     * Hands the first three arguments to ViewDataBinding and stores the sixteen views in final
     * fields, so they cannot be replaced after construction.
     */
    protected ActivityStallMoveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, EditText nameEdit, EditText phoneEdit, EditText addressEdit, LinearLayout timeLayout, LinearLayout stallLayout, LinearLayout moveLayout, LinearLayout statusLayout, RecyclerView itemList, TitleBar titleBar, TextView moveNoText, TextView stallText, TextView dateText, TextView handlerText, TextView remarkText, TextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.addressEdit = addressEdit;
        this.timeLayout = timeLayout;
        this.stallLayout = stallLayout;
        this.moveLayout = moveLayout;
        this.statusLayout = statusLayout;
        this.itemList = itemList;
        this.titleBar = titleBar;
        this.moveNoText = moveNoText;
        this.stallText = stallText;
        this.marketText = dateText;
        this.handlerText = handlerText;
        this.remarkText = remarkText;
        this.totalText = totalText;
    }

    /**
     * Abstract, so a subclass decides how the activity is applied to the layout; null is allowed.
     */
    public abstract void setActivity(@Nullable StallMoveInfoActivity activity);

    /**
     * Returns the field as it stands, null until a value has been stored.
     */
    @Nullable
    public StallMoveInfoActivity getActivity() {
        return activity;
    }

    /**
     * Uses the default component; a non-null root with attachToRoot false only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityStallMoveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through ViewDataBinding.inflateInternal with the fixed layout id and casts the
     * result.
     */
    @NonNull
    @Deprecated
    public static ActivityStallMoveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityStallMoveInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_stall_move_info, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityStallMoveInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null parent and false, so the view comes back detached and without container layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static ActivityStallMoveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ActivityStallMoveInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_stall_move_info, null, false, component));
    }

    /**
     * Wraps a view already inflated from activity_stall_move_info, with the default component.
     */
    public static ActivityStallMoveInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStallMoveInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ActivityStallMoveInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_stall_move_info));
    }
}
