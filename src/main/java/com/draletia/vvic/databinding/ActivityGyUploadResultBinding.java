/*
 * Holds typed references to the views of the activity_gy_upload_result layout: one image, two
 * linear layouts, a TitleBar and seven text views. It declares no bindable variable, so it carries
 * nothing beyond the views themselves. inflate builds the tree from that layout, and bind wraps
 * one already built. Each returns this type through ViewDataBinding's helpers, keyed by the same
 * layout id.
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

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class ActivityGyUploadResultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout wxContactLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView wxContactView;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    /**
     * Parameter and field names differ in two places: linearLayout1 becomes wxContactLayout and
     * textView3 becomes wxContactView, while the rest keep their names. Callers pass views by
     * position, so the order here decides which field holds which view. With seven TextView
     * parameters, a reordering still compiles but mixes up the fields.
     */
    protected ActivityGyUploadResultBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageView,
        LinearLayout linearLayout1, LinearLayout linearLayout2, TitleBar titleBar, TextView textView1,
        TextView textView2, TextView textView3, TextView textView4, TextView textView5,
        TextView textView6, TextView textView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.wxContactLayout = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.titleBar = titleBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.wxContactView = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    /**
     * Forwards with DataBindingUtil's default component, so callers need not supply one.
     */
    @NonNull
    public static ActivityGyUploadResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates unattached, with a null parent and attachToRoot false; the caller adds getRoot()
     * wherever it belongs.
     */
    @NonNull
    public static ActivityGyUploadResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shared end point of the convenience overloads. inflateInternal inflates
     * R.layout.activity_gy_upload_result under root, attaching it only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ActivityGyUploadResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGyUploadResultBinding>inflateInternal(inflater, R.layout.activity_gy_upload_result, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGyUploadResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityGyUploadResultBinding>inflateInternal(inflater, R.layout.activity_gy_upload_result, null, false, component);
    }

    /**
     * Wraps an existing tree from this layout instead of inflating a new one.
     */
    public static ActivityGyUploadResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGyUploadResultBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id picks the binding class that is built, so the cast holds only when view
        // roots a tree inflated from activity_gy_upload_result.
        return (ActivityGyUploadResultBinding)bind(component, view, R.layout.activity_gy_upload_result);
    }
}
