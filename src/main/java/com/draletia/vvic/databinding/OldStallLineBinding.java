/*
 * Holds typed references to the 24 views of the item_sr_old_stall_line layout, including price,
 * tag-text and shade custom views. It supplies static factories that inflate the layout or bind to
 * an existing inflation. Every factory passes the same layout id to ViewDataBinding, so the
 * runtime selects the concrete subclass, which supplies the views to the protected constructor.
 * The class keeps no state beyond these final fields.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagTextView;

public abstract class OldStallLineBinding extends ViewDataBinding {

    /**
     * Each field is final and set once, so it refers to the same view for the life of the binding.
     */
    @NonNull
    public final FrameLayout frameLayout1;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final FrameLayout frameLayout3;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final GoodsPriceView goodsPriceView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final CardQuickShadeView cardQuickShadeView;

    @NonNull
    public final AutoTextView autoText;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TagTextView tagTextView;

    @NonNull
    public final TextView addressText;

    /**
     * Declared as a plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final View blockView;

    @NonNull
    public final LinearLayout shopLayout;

    /**
     * Subclasses must pass all 24 views in this exact order. The last three (addressText,
     * blockView, shopLayout) come after tagTextView, even though the constructor assigns them
     * first.
     */
    protected OldStallLineBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout1, FrameLayout frameLayout2, FrameLayout frameLayout3, LinearLayout linearLayout1, GoodsPriceView goodsPriceView, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout2, ConstraintLayout constraintLayout, CardQuickShadeView cardQuickShadeView, AutoTextView autoText, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TagTextView tagTextView, TextView addressText, View blockView, LinearLayout shopLayout) {
        super(bindingComponent, root, localFieldCount);
        // Assignment order inside the constructor has no effect, since every final field is set
        // before the constructor returns.
        this.addressText = addressText;
        this.blockView = blockView;
        this.shopLayout = shopLayout;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.linearLayout1 = linearLayout1;
        this.goodsPriceView = goodsPriceView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearLayout2 = linearLayout2;
        this.constraintLayout = constraintLayout;
        this.cardQuickShadeView = cardQuickShadeView;
        this.autoText = autoText;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.tagTextView = tagTextView;
    }

    /**
     * Binds with the default component. Root should be the top view of item_sr_old_stall_line.
     */
    public static OldStallLineBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OldStallLineBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast narrows the runtime's result to this type. A view from a different binding
        // layout would fail here.
        return (OldStallLineBinding) bind(bindingComponent, root, R.layout.item_sr_old_stall_line);
    }

    @NonNull
    public static OldStallLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view, with no parent and no attaching.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OldStallLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the new view is added to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OldStallLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (OldStallLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sr_old_stall_line, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static OldStallLineBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No cast is needed because inflateInternal infers its return type from this method's
        // result.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_sr_old_stall_line, null, false, bindingComponent);
    }
}
