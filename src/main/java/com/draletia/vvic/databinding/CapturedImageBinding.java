/*
 * Gives typed access to the captured-image list item layout and holds the media item it shows.
 * Every static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with the
 * same layout resource, and the result is cast to this type. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the ones that take it. getItem reads the
 * item field, while storing it and refreshing the image from it is left to a subclass through
 * setItem.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.goodsdetail.adapter.SdGoodsMediaAdapter;

public abstract class CapturedImageBinding extends ViewDataBinding {

    @NonNull
    public final CustomSizeImageView capturedImage;

    @Bindable
    protected SdGoodsMediaAdapter.GoodsMediaInfo mItem;

    @Deprecated
    public static CapturedImageBinding bind(@NonNull View view, @Nullable Object component) {

        return (CapturedImageBinding)ViewDataBinding.bind(component, view, R.layout.item_sd_goods_captured_image_layout);
    }

    @Deprecated
    @NonNull
    public static CapturedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return (CapturedImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sd_goods_captured_image_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CapturedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        return (CapturedImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sd_goods_captured_image_layout, null, false, component);
    }

    @NonNull
    public static CapturedImageBinding inflate(@NonNull LayoutInflater inflater) {

        return CapturedImageBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CapturedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return CapturedImageBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CapturedImageBinding bind(@NonNull View view) {

        return CapturedImageBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Called by the concrete binding with the image view it found in the inflated layout.
     * localFieldCount is passed on to ViewDataBinding unchanged.
     */
    protected CapturedImageBinding(Object component, View root, int localFieldCount, CustomSizeImageView capturedImage) {

        super(component, root, localFieldCount);
        this.capturedImage = capturedImage;
    }

    @Nullable
    public SdGoodsMediaAdapter.GoodsMediaInfo getItem() {

        return this.mItem;
    }

    public abstract void setItem(@Nullable SdGoodsMediaAdapter.GoodsMediaInfo item);

}
