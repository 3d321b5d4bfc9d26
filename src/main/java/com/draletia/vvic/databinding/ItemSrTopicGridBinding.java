/*
 * Gives typed access to the two views of the item_sr_topic_grid layout, a RecyclerView and a
 * TextView, and creates the binding either by inflating that layout or by attaching to a view
 * already inflated from it. Every static entry point ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with this layout id, and passes DataBindingUtil's default
 * component when the caller gives none.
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

public abstract class ItemSrTopicGridBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    protected ItemSrTopicGridBinding(Object obj, View view, int i, RecyclerView recyclerView, TextView textView) {
        // i is handed unchanged to ViewDataBinding, which takes it as the number of local fields
        // it observes.
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public static ItemSrTopicGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSrTopicGridBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemSrTopicGridBinding) ViewDataBinding.bind(obj, view, R.layout.item_sr_topic_grid);
    }

    @NonNull
    public static ItemSrTopicGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSrTopicGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent: when true the inflated root is added to viewGroup at once, and when
        // false viewGroup only supplies layout params, which is what a RecyclerView adapter needs
        // because the list attaches rows itself.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSrTopicGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemSrTopicGridBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_sr_topic_grid, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemSrTopicGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemSrTopicGridBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_sr_topic_grid, null, false, obj);
    }
}
