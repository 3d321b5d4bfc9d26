/*
 * Binds the four views of the shop_main_upload_new_up layout, an icon ImageView, a RelativeLayout,
 * a title TextView and a ViewFlipper, and creates the binding by inflating that layout or binding
 * a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding with
 * this layout's id and cast the result.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ShopMainUploadNewUpBinding extends ViewDataBinding {
    @NonNull
    public final ViewFlipper bannerFlipper;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    protected ShopMainUploadNewUpBinding(Object obj, View view, int i, ImageView imageView, RelativeLayout relativeLayout, TextView textView, ViewFlipper viewFlipper) {
        // Arguments are positional and ordered differently from the fields: the ImageView,
        // RelativeLayout, TextView and ViewFlipper become iconImage, contentLayout, titleText and
        // bannerFlipper, and since none of the four types is assignable to another, a misordered
        // call fails to compile.
        super(obj, view, i);
        this.iconImage = imageView;
        this.contentLayout = relativeLayout;
        this.titleText = textView;
        this.bannerFlipper = viewFlipper;
    }

    public static ShopMainUploadNewUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopMainUploadNewUpBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ShopMainUploadNewUpBinding) ViewDataBinding.bind(obj, view, R.layout.shop_main_upload_new_up);
    }

    @NonNull
    public static ShopMainUploadNewUpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopMainUploadNewUpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopMainUploadNewUpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ShopMainUploadNewUpBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.shop_main_upload_new_up, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ShopMainUploadNewUpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ShopMainUploadNewUpBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.shop_main_upload_new_up, null, false, obj);
    }
}
