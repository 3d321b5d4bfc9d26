/*
 * Gives typed access to the views of the dialog_home_filter layout: a card root, minimum and
 * maximum text inputs, a close icon, a container, a list, text labels and a divider. The protected
 * constructor stores each view a subclass passes in a final field. The static bind and inflate
 * methods create or look up the binding for this layout and cast it to this type. The overloads
 * without a component use DataBindingUtil's default component before forwarding.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

public abstract class HomeFilterDialogBinding extends ViewDataBinding {

    @NonNull
    public final CardConstraintLayout cardRoot;
    @NonNull
    public final EditText maxInput;
    @NonNull
    public final EditText minInput;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView optionList;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView textConfirm;
    @NonNull
    public final TextView textReset;
    @NonNull
    public final TextView textSortTitle;
    @NonNull
    public final TextView textTag;
    @NonNull
    public final TextView textTitle;

    /**
     * minInput comes before maxInput here, while the fields declare maxInput first. Arguments are
     * matched by position, so swapping the two EditText arguments compiles and binds each field to
     * the other input.
     */
    protected HomeFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardConstraintLayout cardRoot, EditText minInput, EditText maxInput, ImageView closeIcon,
            LinearLayout container, RecyclerView optionList,
            TextView textReset, TextView textConfirm, TextView textTitle, TextView textSortTitle, TextView textTag,
            View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.minInput = minInput;
        this.maxInput = maxInput;
        this.closeIcon = closeIcon;

        this.container = container;
        this.optionList = optionList;
        this.textReset = textReset;
        this.textConfirm = textConfirm;
        this.textTitle = textTitle;
        this.textSortTitle = textSortTitle;
        this.textTag = textTag;

        this.dividerView = dividerView;
    }

    /**
     * For a view already inflated from dialog_home_filter; the default component is supplied here.
     */
    public static HomeFilterDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id naming this layout.
        return (HomeFilterDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_home_filter);
    }

    @NonNull
    public static HomeFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToRoot, @Nullable Object component) {
        // All container-aware inflation meets here. attachToRoot true with a non-null container
        // adds the root to that container.
        return (HomeFilterDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_home_filter, container,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back detached, with no layout params from a parent.
        return (HomeFilterDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_home_filter, null,
                false,
                component);
    }
}
