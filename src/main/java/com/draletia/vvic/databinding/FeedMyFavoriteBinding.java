/*
 * Gives typed access to two FrameLayouts, an ImageView and a TextView in feed_my_favorite_layout,
 * and supplies the static entry points that inflate that layout or bind to a view built from it.
 * The overloads without a component supply DataBindingUtil's default and delegate to deprecated
 * versions. Those versions pass the layout id to ViewDataBinding's inflateInternal or bind and
 * cast the result, which is always a concrete subclass because this class is abstract.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class FeedMyFavoriteBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flFavoriteInto;

    @NonNull
    public final ImageView ivFavorite;

    @NonNull
    public final FrameLayout clFavorite;

    @NonNull
    public final TextView tvFavoriteAdd;


    /**
     * Parameters are matched by position: frameLayout1 becomes flFavoriteInto and frameLayout2
     * becomes clFavorite. Both are FrameLayout, so the compiler cannot catch a swap, and the
     * subclass's argument order must stay in step with this one.
     */
    protected FeedMyFavoriteBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout1, ImageView imageView, FrameLayout frameLayout2, TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flFavoriteInto = frameLayout1;
        this.ivFavorite = imageView;
        this.clFavorite = frameLayout2;
        this.tvFavoriteAdd = textView;
    }

    @NonNull
    public static FeedMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateNoAutoBind(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FeedMyFavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedMyFavoriteBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FeedMyFavoriteBinding) bind(component, view, R.layout.feed_my_favorite_layout);
    }
    /**
     * With attachToParent true the inflated root is added to parent; with false, parent only
     * supplies layout parameters and the caller adds the view later.
     */
    @NonNull
    public static FeedMyFavoriteBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FeedMyFavoriteBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FeedMyFavoriteBinding) inflateInternal(inflater, R.layout.feed_my_favorite_layout,
            parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static FeedMyFavoriteBinding inflateNoAutoBind(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FeedMyFavoriteBinding) inflateInternal(inflater, R.layout.feed_my_favorite_layout,
            null, false, component);
    }

}
