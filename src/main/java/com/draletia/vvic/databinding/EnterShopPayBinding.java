/*
 * Holds typed references to the views of the dialog_enter_shop_pay layout: title and subtitle
 * texts, two constraint containers, three icons, six linear rows, eight numbered text views,
 * amount, fee and total texts, a divider and a spacer. Callers get instances from the static
 * factories, which either inflate that layout or bind a view already inflated from it. The
 * non-deprecated factories supply DataBindingUtil's default component and forward to overloads
 * that take it explicitly. Every view field is final, so it refers to the same view for the life
 * of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class EnterShopPayBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout payLayout;
    @NonNull
    public final ConstraintLayout balanceLayout;
    @NonNull
    public final ImageView iconImage1;
    @NonNull
    public final ImageView iconImage2;
    @NonNull
    public final ImageView iconImage3;
    /**
     * linearLayout1 to linearLayout6 carry no role in their names, so which row each one is comes
     * from the layout itself, not from this class.
     */
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final LinearLayout linearLayout6;
    /**
     * textView1 to textView8 are told apart only by number, and each is matched to its view purely
     * by its constructor position.
     */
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
    public final TextView textView8;
    /**
     * amountText, feeText and totalText are plain TextViews, and nothing in this class computes or
     * links their contents, so any total shown must be set by the caller.
     */
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View spaceView;

    /**
     * Each parameter is assigned to the field of the same name. Many of them share a type, so a
     * subclass that swaps two TextViews or LinearLayouts still compiles but binds the wrong view.
     */
    protected EnterShopPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView subtitleText, ConstraintLayout payLayout,
            ConstraintLayout balanceLayout, ImageView iconImage1, ImageView iconImage2,
            ImageView iconImage3, LinearLayout linearLayout1, LinearLayout linearLayout2,
            LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
            LinearLayout linearLayout6, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6, TextView textView7,
            TextView textView8, TextView amountText, TextView feeText, TextView totalText,
            View dividerView, View spaceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.payLayout = payLayout;
        this.balanceLayout = balanceLayout;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.dividerView = dividerView;
        this.spaceView = spaceView;
    }

    /**
     * The view must be the root of an already-inflated dialog_enter_shop_pay layout.
     */
    public static EnterShopPayBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EnterShopPayBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // bind returns the base type, so the cast is needed, and it is valid only because the
        // layout id here is dialog_enter_shop_pay.
        return (EnterShopPayBinding)bind(bindingComponent, view, R.layout.dialog_enter_shop_pay);
    }

    @NonNull
    public static EnterShopPayBinding inflateView(@NonNull LayoutInflater inflater) {
        // There is no parent and no attachment, so the returned root is detached until the caller
        // adds it somewhere.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnterShopPayBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters, and a null root leaves the layout_ attributes unresolved.
        return inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EnterShopPayBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // inflateInternal is generic, so this cast only fixes its type parameter, the same as the
        // explicit type argument used by the other binding classes here.
        return (EnterShopPayBinding)inflateInternal(inflater, R.layout.dialog_enter_shop_pay, null, false, component);
    }

    @Deprecated
    @NonNull
    public static EnterShopPayBinding inflateViewWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Every factory in this class names the same layout id, and changing it in one place but
        // not the others would make bind and inflate disagree on which layout this type stands
        // for.
        return (EnterShopPayBinding)inflateInternal(inflater, R.layout.dialog_enter_shop_pay, root, attachToRoot, component);
    }
}
