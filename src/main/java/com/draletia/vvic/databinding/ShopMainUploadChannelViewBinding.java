/*
 * Wraps the views of shop_main_upload_channel_view: three LinearLayouts, a RelativeLayout, a title
 * TextView and a ShopMainCircleRingView, plus the binding of an included layout. The static
 * overloads inflate the layout or bind an existing view. When no component is given, they use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which cast the
 * ViewDataBinding result.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.widget.ShopMainCircleRingView;

public abstract class ShopMainUploadChannelViewBinding extends ViewDataBinding {
    @NonNull
    public final ShopMainCircleRingView circleRingView;
    @NonNull
    public final LinearLayout channelLayout1;
    @NonNull
    public final LinearLayout channelLayout2;
    @NonNull
    public final LinearLayout channelLayout3;
    @NonNull
    public final RelativeLayout channelContainer;
    @NonNull
    public final TextView channelTitle;
    /**
     * This field is a binding, not a view. Views of the included layout are reached through its
     * own fields rather than through this class, and like the view fields it is set once in the
     * constructor.
     */
    @NonNull
    public final IncludeShopCenterTabBinding channelInclude;

    /**
     * The included binding is the fifth argument, between the RelativeLayout and the title, and
     * the circle view comes last. The three LinearLayouts must arrive in the order of their
     * numbers, channelLayout1 to channelLayout3, because position is all that separates them.
     */
    protected ShopMainUploadChannelViewBinding(Object obj, View view, int localFieldCount, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout, IncludeShopCenterTabBinding channelIncludeBinding, TextView textView, ShopMainCircleRingView shopMainCircleRingView) {
        super(obj, view, localFieldCount);
        this.channelLayout1 = linearLayout;
        this.channelLayout2 = linearLayout2;
        this.channelLayout3 = linearLayout3;
        this.channelContainer = relativeLayout;
        this.channelInclude = channelIncludeBinding;
        this.channelTitle = textView;
        this.circleRingView = shopMainCircleRingView;
    }

    public static ShopMainUploadChannelViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopMainUploadChannelViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ShopMainUploadChannelViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.shop_main_upload_channel_view, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static ShopMainUploadChannelViewBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ShopMainUploadChannelViewBinding) ViewDataBinding.bind(obj, view, R.layout.shop_main_upload_channel_view);
    }

    @Deprecated
    @NonNull
    public static ShopMainUploadChannelViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ShopMainUploadChannelViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.shop_main_upload_channel_view, null, false, obj);
    }

    @NonNull
    public static ShopMainUploadChannelViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopMainUploadChannelViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Every three-argument inflation ends here with the default component. A caller that needs
        // a specific component has to call the deprecated four-argument form directly.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
