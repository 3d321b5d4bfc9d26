/*
 * Abstract binding for the item_first_ad_linear_layout layout. It holds references to the layout's
 * views as public final fields, filled once by the protected constructor from the subclass the
 * data-binding library generates. The static bind and inflate overloads all funnel into
 * ViewDataBinding.bind or inflateInternal with this layout id and cast the result, and the
 * non-deprecated ones supply DataBindingUtil's default component. No variables or binding logic
 * live here, so the fields are the whole contract.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.TagTextView;

public abstract class FirstAdLinearLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CardConstraintLayout cardRoot;
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final FrameLayout detailLayout;
    @NonNull
    public final GoodsPriceView priceView;
    /**
     * image1 to image9 are nine separate ImageView fields with no array behind them, so code that
     * walks them must name each one.
     */
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final ImageView image6;
    @NonNull
    public final ImageView image7;
    @NonNull
    public final ImageView image8;
    @NonNull
    public final ImageView image9;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final RelativeLayout layoutMiddle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout layoutLeft;
    @NonNull
    public final LinearLayout layoutCenter;
    @NonNull
    public final LinearLayout layoutRight;
    @NonNull
    public final AutoTextView titleView;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    /**
     * imageTen is a further ImageView declared apart from image1 to image9, between textFour and
     * textFive.
     */
    @NonNull
    public final ImageView imageTen;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textSeven;
    /**
     * Declared as an ImageView despite the name, so only ImageView methods are available on it
     * without a cast.
     */
    @NonNull
    public final ImageView popularizeLayout;
    @NonNull
    public final TagTextView tagView;
    @NonNull
    public final TextView brandText;
    /**
     * Typed as a plain View, so only generic View properties such as visibility or background can
     * be set on it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Parameters are assigned to fields strictly by position, so the generated subclass must pass
     * views in exactly this order. Swapping two views of the same type, such as textView and
     * textView2, compiles but binds the wrong widgets. The int is forwarded to ViewDataBinding as
     * the count of observed local fields.
     */
    protected FirstAdLinearLayoutBinding(Object obj, View view, int i, CardConstraintLayout cardConstraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, GoodsPriceView goodsPriceView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView recyclerView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, AutoTextView autoTextView, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView10, TextView textView5, TextView textView6, TextView textView7, ImageView imageView11, TagTextView tagTextView, TextView textView8, View view2) {
        super(obj, view, i);
        this.cardRoot = cardConstraintLayout;
        this.frameTop = frameLayout;
        this.detailLayout = frameLayout2;
        this.priceView = goodsPriceView;
        this.image1 = imageView;
        this.image2 = imageView2;
        this.image3 = imageView3;
        this.image4 = imageView4;
        this.image5 = imageView5;
        this.image6 = imageView6;
        this.image7 = imageView7;
        this.image8 = imageView8;
        this.image9 = imageView9;
        this.layoutTop = linearLayout;
        this.layoutMiddle = relativeLayout;
        this.recyclerView = recyclerView;
        this.layoutLeft = linearLayout2;
        this.layoutCenter = linearLayout3;
        this.layoutRight = linearLayout4;
        this.titleView = autoTextView;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.imageTen = imageView10;
        this.textFive = textView5;
        this.textSix = textView6;
        this.textSeven = textView7;
        this.popularizeLayout = imageView11;
        this.tagView = tagTextView;
        this.brandText = textView8;
        this.divider = view2;
    }

    public static FirstAdLinearLayoutBinding bind(@NonNull View view) {
        // Delegates to the deprecated two-argument overload with DataBindingUtil's default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FirstAdLinearLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast succeeds only when the binding the library creates for this layout id is a
        // subclass of this type.
        return (FirstAdLinearLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.item_first_ad_linear_layout);
    }

    @NonNull
    public static FirstAdLinearLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Goes through the Object overload, which inflates with no parent and without attaching.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FirstAdLinearLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FirstAdLinearLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // When attachToParent is true the new root is added to viewGroup. When it is false
        // viewGroup only supplies layout parameters, and the caller must attach the root itself.
        return (FirstAdLinearLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_first_ad_linear_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static FirstAdLinearLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FirstAdLinearLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_first_ad_linear_layout, null, false, obj);
    }
}
