/*
 * Gives typed access to the views of dailog_upload_share_bulk_layout: two RecyclerViews, two
 * TextViews and a plain View. Each inflate overload either fills in DataBindingUtil's default
 * component and delegates, or calls ViewDataBinding.inflateInternal directly with that layout.
 * bind wraps a tree that already exists through ViewDataBinding.bind. The view references are
 * final and are fixed by the constructor.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class DialogUploadShareBulkBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    /**
     * The divider parameter is typed as a plain View, so no subclass is assumed for it. The two
     * lists are stored first, then the subtitle and title texts.
     */
    protected DialogUploadShareBulkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView firstList, RecyclerView secondList, TextView subtitleText, TextView titleText,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstList = firstList;
        this.secondList = secondList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public static DialogUploadShareBulkBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the Object overload, because the default component is not a ViewGroup. The
        // result is a detached tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUploadShareBulkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passing a non-null root with attachToRoot false gives the tree root's layout parameters
        // without adding it to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogUploadShareBulkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The resource name dailog_upload_share_bulk_layout must match the layout file exactly,
        // since this call and bind below both look it up under that name.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dailog_upload_share_bulk_layout, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static DialogUploadShareBulkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dailog_upload_share_bulk_layout, null, false,
                component);
    }

    public static DialogUploadShareBulkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUploadShareBulkBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a tree built from dailog_upload_share_bulk_layout.
        return ViewDataBinding.bind(component, view, R.layout.dailog_upload_share_bulk_layout);
    }
}
