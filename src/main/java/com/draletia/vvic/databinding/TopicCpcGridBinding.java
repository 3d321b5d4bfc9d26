/*
 * Declares the binding type for the item_sr_topic_cpc_grid layout, exposing three CardViews, three
 * SquareImageViews, one CustomSizeImageView, seven TextViews and a divider View as final fields. A
 * concrete subclass supplies all fifteen views through the protected constructor, and they never
 * change afterwards. The inflate overloads create the layout through inflateInternal with this
 * layout id, and the bind overloads attach to a view that is already inflated. Overloads without a
 * component argument delegate with DataBindingUtil's default component, and every result is cast
 * to this abstract type.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public abstract class TopicCpcGridBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Every field is final and assigned once in the constructor, so callers can hold these views
     * for the life of the binding.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardOne;
    @NonNull
    public final androidx.cardview.widget.CardView cardTwo;
    @NonNull
    public final androidx.cardview.widget.CardView cardThree;
    @NonNull
    public final com.lorlavik.lib.ui.imageview.SquareImageView imageOne;
    @NonNull
    public final com.lorlavik.lib.ui.imageview.SquareImageView imageTwo;
    @NonNull
    public final com.lorlavik.lib.ui.imageview.SquareImageView imageThree;
    @NonNull
    public final com.lorlavik.lib.ui.imageview.CustomSizeImageView customImage;
    @NonNull
    public final android.widget.TextView textOne;
    @NonNull
    public final android.widget.TextView textTwo;
    @NonNull
    public final android.widget.TextView textThree;
    @NonNull
    public final android.widget.TextView textFour;
    @NonNull
    public final android.widget.TextView textFive;
    @NonNull
    public final android.widget.TextView textSix;
    @NonNull
    public final android.widget.TextView textSeven;
    @NonNull
    public final android.view.View divider;

    /**
     * Views arrive in field order, and _localFieldCount goes to ViewDataBinding, which uses it to
     * size its table of observed fields.
     */
    protected TopicCpcGridBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardOne, CardView cardTwo, CardView cardThree,
                                  SquareImageView imageOne, SquareImageView imageTwo, SquareImageView imageThree, CustomSizeImageView customImage,
                                  TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.customImage = customImage;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.divider = divider;
    }

    @NonNull
    public static TopicCpcGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopicCpcGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // itself.
        return (TopicCpcGridBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_sr_topic_cpc_grid, null, false, component);
    }

    @NonNull
    public static TopicCpcGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static TopicCpcGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root gives the inflated view its layout params, and with attachToRoot true
        // the view is also added to root.
        return (TopicCpcGridBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_sr_topic_cpc_grid, root, attachToRoot, component);

    }

    public static TopicCpcGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicCpcGridBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to the supplied view instead of inflating; the view must be the root of this
        // layout.
        return (TopicCpcGridBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_sr_topic_cpc_grid);
    }
}
