/*
 * Provides typed fields for the views of the activity_ssoproduct_choose layout: a constraint root,
 * a frame container, an image, a ViewPager2, a RecyclerView and several text views, one of them a
 * marquee text. The protected constructor stores each view a subclass passes in. The static bind
 * and inflate methods get the binding from ViewDataBinding and cast it to this type. The overloads
 * without a component supply DataBindingUtil's default component.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlavik.lib.ui.view.MarqueeTextView;
import com.draletia.vvic.R;

public abstract class SsoProductChooseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final MarqueeTextView marqueeText;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter names differ from the fields: constraint, container and image fill constraintRoot,
     * frameContainer and imageView. Arguments are positional, and recyclerView sits between
     * viewPager and textTitle, so a reordering mistake compiles without any error.
     */
    protected SsoProductChooseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout constraint, FrameLayout container,
            ImageView image, ViewPager2 viewPager, RecyclerView recyclerView,
            TextView textTitle, MarqueeTextView marqueeText, TextView textPrice,
            TextView textCount, TextView textLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraint;
        this.frameContainer = container;
        this.imageView = image;
        this.viewPager = viewPager;

        this.textTitle = textTitle;
        this.marqueeText = marqueeText;
        this.textPrice = textPrice;
        this.textCount = textCount;

        this.recyclerView = recyclerView;
        this.textLabel = textLabel;

    }

    public static SsoProductChooseBinding bind(@NonNull View view) {
        // Binds an existing root of activity_ssoproduct_choose with the default component.
        return bind(view,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SsoProductChooseBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the layout id naming this layout.
        return (SsoProductChooseBinding) ViewDataBinding.bind(component, view, R.layout.activity_ssoproduct_choose);
    }

    @NonNull
    public static SsoProductChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload: null parent, not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SsoProductChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SsoProductChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        // A non-null container gives the root its layout params. attachToRoot true also adds the
        // root to that container.
        return (SsoProductChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ssoproduct_choose,
                container,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SsoProductChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation; the caller adds the returned root to a hierarchy.
        return (SsoProductChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ssoproduct_choose,
                null, false, component);
    }
}
