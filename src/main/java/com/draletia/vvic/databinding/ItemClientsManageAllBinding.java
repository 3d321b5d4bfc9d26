/*
 * Exposes the views of a client-list row: two ImageViews, a LinearLayout, a RecyclerView and three
 * TextViews. A subclass hands these views in, and they are kept in final fields that never change
 * after construction. The inflate and bind methods resolve to item_clients_manage_all through
 * ViewDataBinding. They use DataBindingUtil's default component when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

/**
 * Binding for R.layout.item_clients_manage_all: the member icon (iv_member_text), the arrow, the
 * custom data row (ll_custom_data), the channel list and the name, shipped and uploaded counts.
 */
public abstract class ItemClientsManageAllBinding extends ViewDataBinding {

    @NonNull
    public final ImageView vipIconView;

    @NonNull
    public final ImageView ivRightArrow;

    @NonNull
    public final LinearLayout tagContainer;

    /**
     * A RecyclerView nested in the row; it gets its adapter and layout manager from whoever fills
     * the row, not from this class.
     */
    @NonNull
    public final RecyclerView channelRecyclerView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView shipCountView;

    @NonNull
    public final TextView uploadCountView;

    /**
     * Seven views follow the three common arguments. The two ImageViews can be swapped with each
     * other, and so can the three TextViews, without a compile error, which binds the wrong view
     * to a field.
     */
    protected ItemClientsManageAllBinding(Object bindingComponent, View root, int localFieldCount, ImageView vipIconView, ImageView ivRightArrow, LinearLayout tagContainer, RecyclerView channelRecyclerView, TextView nameView, TextView shipCountView, TextView uploadCountView) {
        super(bindingComponent, root, localFieldCount);
        this.vipIconView = vipIconView;
        this.ivRightArrow = ivRightArrow;
        this.tagContainer = tagContainer;
        this.channelRecyclerView = channelRecyclerView;
        this.nameView = nameView;
        this.shipCountView = shipCountView;
        this.uploadCountView = uploadCountView;
    }

    @NonNull
    public static ItemClientsManageAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. A null parent makes attachToRoot irrelevant.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemClientsManageAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end in inflateInternal with the fixed layout id, so this class can't
        // inflate any other layout.
        return ViewDataBinding.<ItemClientsManageAllBinding>inflateInternal(inflater, R.layout.item_clients_manage_all, root, attachToRoot, component);
    }

    @NonNull
    public static ItemClientsManageAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemClientsManageAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation: attachToRoot is false, so the returned root is not in any view
        // group yet.
        return ViewDataBinding.<ItemClientsManageAllBinding>inflateInternal(inflater, R.layout.item_clients_manage_all, null, false, component);
    }

    public static ItemClientsManageAllBinding bind(@NonNull View view) {
        // Fills in the default component and delegates to the casting overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClientsManageAllBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_clients_manage_all.
        return (ItemClientsManageAllBinding) bind(component, view, R.layout.item_clients_manage_all);
    }
}
