/*
 * Wraps the collection_item layout, whose only exposed member is contentItem, a nested
 * CollectionItemSideBinding for a sub-layout inside it. inflate creates the tree and bind wraps an
 * existing one. Callers then reach the inner views through contentItem, not through fields on this
 * class.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class CollectionItemBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor, so the nested binding lives as long as this one and
     * is never replaced.
     */
    @NonNull
    public final CollectionItemSideBinding contentItem;

    protected CollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CollectionItemSideBinding contentItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentItem = contentItem;
    }

    /**
     * Forwards with DataBindingUtil's default component.
     */
    @NonNull
    public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Detached inflate: null parent and attachToRoot false, so the caller attaches getRoot()
     * itself.
     */
    @NonNull
    public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.collection_item and attaches it to root only when
        // attachToRoot is true.
        return ViewDataBinding.<CollectionItemBinding>inflateInternal(inflater, R.layout.collection_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CollectionItemBinding>inflateInternal(inflater, R.layout.collection_item, null, false, component);
    }

    public static CollectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CollectionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that roots a tree inflated from collection_item, since
        // the layout id picks the class built.
        return (CollectionItemBinding)bind(component, view, R.layout.collection_item);
    }
}
