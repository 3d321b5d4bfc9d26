/*
 * Declares the typed binding for the item_sd_goods_captured_video layout: two image views, a
 * JZVideoPlayerStandard and a bindable handler of type SdGoodsMediaAdapter.MediaItem. Callers get
 * an instance through bind or one of the inflate overloads. Each overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id and casts the result to this type.
 * The concrete subclass that comes back supplies setHandler.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.common.player.JZVideoPlayerStandard;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.goodsdetail.adapter.SdGoodsMediaAdapter;

public abstract class CapturedVideoBinding extends ViewDataBinding {


    /**
     * The concrete subclass reads this during a rebind. getHandler returns it as it stands, so it
     * is null until a handler has been set.
     */
    @Bindable
    protected SdGoodsMediaAdapter.MediaItem handler;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final JZVideoPlayerStandard player;

    /**
     * The concrete subclass calls this with the views it found in the inflated layout;
     * localFieldCount is the number of observable fields that subclass tracks.
     */
    protected CapturedVideoBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageFirst, ImageView imageSecond, JZVideoPlayerStandard player) {
        super(bindingComponent, root, localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.player = player;
    }

    public static CapturedVideoBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent from DataBindingUtil, which stays null unless the
        // app has set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CapturedVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CapturedVideoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_sd_goods_captured_video);
    }

    @NonNull
    public static CapturedVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root view is inflated detached and its layout params from the
        // XML are not applied by a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CapturedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CapturedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CapturedVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sd_goods_captured_video, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CapturedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CapturedVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sd_goods_captured_video, null, false, bindingComponent);
    }

    /**
     * Abstract: the concrete binding class for this layout implements the write.
     */
    public abstract void setHandler(@Nullable SdGoodsMediaAdapter.MediaItem handler);

    @Nullable
    public SdGoodsMediaAdapter.MediaItem getHandler() {
        return handler;
    }
}
