/*
 * Binds the item_first_ad_grid_layout list item, with no bindable variables. The constructor
 * receives 29 views: a CardConstraintLayout, a FrameLayout, a GoodsPriceView, nine ImageViews, a
 * CustomSizeImageView, six LinearLayouts, a nested RecyclerView, an AutoTextView, six TextViews, a
 * TagTextView and a plain View. Each is kept in a final field. The static inflate and bind methods
 * choose a data-binding component, the default one when none is given, and hand the layout id to
 * ViewDataBinding. The framework's concrete subclass supplies the views through the protected
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.TagTextView;

public abstract class GoodsListItemBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CardConstraintLayout cardLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final GoodsPriceView priceView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final CustomSizeImageView customImageView;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    /**
     * Filled from the constructor's layout1 parameter, which is the first LinearLayout in the
     * argument list, ahead of layout2 and layout3.
     */
    @NonNull
    public final LinearLayout tagLayoutTop;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final LinearLayout layout3;

    /**
     * A RecyclerView nested inside a list item. As with any RecyclerView, it shows nothing until
     * code outside this class gives it a LayoutManager and an adapter.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout layout4;

    @NonNull
    public final LinearLayout layout5;

    @NonNull
    public final LinearLayout layout6;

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
    public final ImageView imageView9;

    /**
     * Declared as the app's TagTextView and filled from the tagText parameter. It sits between
     * imageView9 and textView5 in the argument order.
     */
    @NonNull
    public final TagTextView textSeven;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    /**
     * Typed as a plain View, so only View methods such as setVisibility can be called on it
     * without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Arguments are matched only by position. With nine ImageView, six LinearLayout and six
     * TextView parameters, swapping two of the same type still compiles but points fields at the
     * wrong views. The parameter order here must match the subclass call exactly.
     */
    protected GoodsListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                       CardConstraintLayout cardLayout,
                                       FrameLayout frameLayout,
                                       GoodsPriceView priceView,
                                       ImageView imageView1,
                                       ImageView imageView2,
                                       ImageView imageView3,
                                       CustomSizeImageView customImageView,
                                       ImageView imageView4,
                                       ImageView imageView5,
                                       ImageView imageView6,
                                       ImageView imageView7,
                                       ImageView imageView8,
                                       LinearLayout layout1,
                                       LinearLayout layout2,
                                       LinearLayout layout3,
                                       RecyclerView recyclerView,
                                       LinearLayout layout4,
                                       LinearLayout layout5,
                                       LinearLayout layout6,
                                       AutoTextView autoText,
                                       TextView textView1,
                                       TextView textView2,
                                       TextView textView3,
                                       TextView textView4,
                                       ImageView imageView9,
                                       TagTextView tagText,
                                       TextView textView5,
                                       TextView textView6,
                                       View divider) {
        // The framework arguments go to ViewDataBinding first. All view fields are final, so they
        // can be set only in this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.frameLayout = frameLayout;
        this.priceView = priceView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.customImageView = customImageView;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        // The parameter name and field name differ: layout1 is stored as tagLayoutTop, so code
        // reading the field gets the first LinearLayout argument.
        this.tagLayoutTop = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.recyclerView = recyclerView;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.autoText = autoText;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView9 = imageView9;
        // Stored under the name textSeven although the parameter is tagText. Both refer to the
        // same TagTextView.
        this.textSeven = tagText;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.divider = divider;
    }


    @NonNull
    public static GoodsListItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component through the two-argument overload, so the item is created
        // with no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsListItemBindingBase inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater's rules. For a list item, passing the parent
        // with attachToRoot false applies the parent's layout params without adding the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GoodsListItemBindingBase inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The non-deprecated overloads end here or in the next method, where the layout id is
        // named. The cast holds because inflateInternal builds the binding for that layout.
        return (GoodsListItemBindingBase) inflateInternal(inflater, R.layout.item_first_ad_grid_layout, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static GoodsListItemBindingBase inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // With a null root, layout params declared on the item's root element are not applied
        // until the view is added to a parent.
        return (GoodsListItemBindingBase) inflateInternal(inflater, R.layout.item_first_ad_grid_layout, null,
                false, component);
    }


    public static GoodsListItemBindingBase bind(@NonNull View view) {
        // Wraps a view already inflated from item_first_ad_grid_layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsListItemBindingBase bind(@NonNull View view,
                                                    @Nullable Object component) {
        // ViewDataBinding creates the binding for the given layout id over this view, and the
        // result is cast to this type.
        return (GoodsListItemBindingBase) bind(component, view, R.layout.item_first_ad_grid_layout);
    }
}
