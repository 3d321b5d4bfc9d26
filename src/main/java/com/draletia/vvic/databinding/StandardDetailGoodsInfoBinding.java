/*
 * Gives typed access to the views of the standard_detail_goods_info_layout layout, which has no
 * binding variables. The protected constructor receives its views under generic parameter names
 * and stores them in fields with specific names, so argument order alone links each view to its
 * field. Instances come from the static inflate methods for a new tree or from bind for an
 * existing one.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class StandardDetailGoodsInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout guideRoot;
    @NonNull
    public final ConstraintLayout mediaContainer;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final ImageView ivSdDownloadImg;
    @NonNull
    public final ImageView lackView;
    @NonNull
    public final ImageView ivSdRightArrow;
    @NonNull
    public final LinearLayout llImageIndicator;
    @NonNull
    public final LinearLayout llTypeIndicator;
    @NonNull
    public final ProgressBar downloadProgress;
    @NonNull
    public final RecyclerView rvMedia;
    @NonNull
    public final RecyclerView rvSkuIndicator;
    /**
     * This is androidx.legacy.widget.Space, not the framework widget of the same name.
     */
    @NonNull
    public final Space space;
    @NonNull
    public final TextView tvSdCapturedIndicator;
    @NonNull
    public final TextView tvSdImageIndicator;
    @NonNull
    public final TextView tvSdModelIndicator;
    @NonNull
    public final TextView tvSdVideoIndicator;

    /**
     * The mapping is positional. imageView1 to imageView4 become ivBanner, ivSdDownloadImg,
     * lackView and ivSdRightArrow, and textView1 to textView4 become the captured, image, model
     * and video indicators. For example, the third ImageView argument lands in lackView.
     * Reordering same-typed arguments moves views between fields with no compile error.
     */
    protected StandardDetailGoodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ImageView imageView1,
        ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout1,
        LinearLayout linearLayout2, ProgressBar progressBar, RecyclerView recyclerView1, RecyclerView recyclerView2,
        Space space, TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideRoot = constraintLayout1;
        this.mediaContainer = constraintLayout2;
        this.ivBanner = imageView1;
        this.ivSdDownloadImg = imageView2;
        this.lackView = imageView3;
        this.ivSdRightArrow = imageView4;
        this.llImageIndicator = linearLayout1;
        this.llTypeIndicator = linearLayout2;
        this.downloadProgress = progressBar;
        this.rvMedia = recyclerView1;
        this.rvSkuIndicator = recyclerView2;
        this.space = space;
        this.tvSdCapturedIndicator = textView1;
        this.tvSdImageIndicator = textView2;
        this.tvSdModelIndicator = textView3;
        this.tvSdVideoIndicator = textView4;
    }


    /**
     * Delegates with the default component, which may be null if none was set. The root is
     * returned with no parent, so the caller must attach it.
     */
    @NonNull
    public static StandardDetailGoodsInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StandardDetailGoodsInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object _bindingComponent) {
        return (StandardDetailGoodsInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.standard_detail_goods_info_layout, null, false, _bindingComponent);
    }

    /**
     * When automatic is true, the root joins viewGroup during inflation. When it is false,
     * viewGroup only lends layout parameters.
     */
    @NonNull
    public static StandardDetailGoodsInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean automatic) {
        return inflate(layoutInflater, viewGroup, automatic, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StandardDetailGoodsInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean automatic, @Nullable Object _bindingComponent) {
        return (StandardDetailGoodsInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.standard_detail_goods_info_layout, viewGroup, automatic, _bindingComponent);
    }

    /**
     * The view should be the root of standard_detail_goods_info_layout, since the binding is
     * looked up by that layout id.
     */
    public static StandardDetailGoodsInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StandardDetailGoodsInfoBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        return (StandardDetailGoodsInfoBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.standard_detail_goods_info_layout);
    }
}
