/*
 * Holds typed references to the views of the activity_collection layout and provides static
 * factories that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_collection. Every bind overload ends in
 * ViewDataBinding's three-argument bind with the same id. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). The class is abstract with a protected
 * constructor, so instances come from a subclass made by those factories, and its view fields are
 * fixed once the constructor returns.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.view.AutoLinearlayout;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;

/**
 * Holds 41 final view fields, each assigned once in the constructor; none can be swapped later, so
 * a different view needs a new binding from inflate or bind.
 */
public abstract class ActivityCollectionBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final CardView cardViewOne;

    @NonNull
    public final CardView cardViewTwo;

    @NonNull
    public final CardView cardViewThree;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageViewOne;

    @NonNull
    public final ImageView imageViewTwo;

    @NonNull
    public final ImageView imageViewThree;

    @NonNull
    public final ImageView imageViewFour;

    @NonNull
    public final ImageView imageViewFive;

    @NonNull
    public final ImageView imageViewSix;

    @NonNull
    public final FilterMenuLayout filterMenuLayout;

    @NonNull
    public final AutoLinearlayout autoLinearLayoutOne;

    @NonNull
    public final LinearLayout linearLayoutOne;

    @NonNull
    public final AutoLinearlayout autoLinearLayoutTwo;

    @NonNull
    public final LinearLayout linearLayoutTwo;

    @NonNull
    public final AutoLinearlayout autoLinearLayoutThree;

    @NonNull
    public final LinearLayout linearLayoutThree;

    @NonNull
    public final LinearLayout linearLayoutFour;

    @NonNull
    public final AutoLinearlayout autoLinearLayoutFour;

    @NonNull
    public final LinearLayout linearLayoutFive;

    @NonNull
    public final LinearLayout linearLayoutSix;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final PullToRefreshGridView gridView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView textViewOne;

    @NonNull
    public final TextView textViewTwo;

    @NonNull
    public final TextView textViewThree;

    @NonNull
    public final TextView textViewFour;

    @NonNull
    public final TextView textViewFive;

    @NonNull
    public final TextView textViewSix;

    @NonNull
    public final TextView textViewSeven;

    @NonNull
    public final TextView textViewEight;

    @NonNull
    public final TextView textViewNine;

    @NonNull
    public final TextView textViewTen;

    @NonNull
    public final TextView textViewEleven;

    @NonNull
    public final TextView textViewTwelve;

    @NonNull
    public final TextView textViewThirteen;

    @NonNull
    public final TextView textViewFourteen;

    @NonNull
    public final TextView textViewFifteen;

    @NonNull
    public final VVICStateView stateView;

    /**
     * Arguments are matched to fields only by position. Fifteen TextView, six ImageView, six
     * LinearLayout, four AutoLinearlayout and three CardView parameters sit side by side, so
     * swapping two of the same type still compiles and ties a field to the wrong view.
     * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable local
     * fields by it.
     */
    protected ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        CheckBox checkBox, CardView cardViewOne, CardView cardViewTwo,
                                        CardView cardViewThree, FrameLayout frameLayout, ImageView imageViewOne,
                                        ImageView imageViewTwo, ImageView imageViewThree, ImageView imageViewFour,
                                        ImageView imageViewFive, ImageView imageViewSix,
                                        FilterMenuLayout filterMenuLayout, AutoLinearlayout autoLinearLayoutOne,
                                        LinearLayout linearLayoutOne, AutoLinearlayout autoLinearLayoutTwo,
                                        LinearLayout linearLayoutTwo, AutoLinearlayout autoLinearLayoutThree,
                                        LinearLayout linearLayoutThree, LinearLayout linearLayoutFour,
                                        AutoLinearlayout autoLinearLayoutFour, LinearLayout linearLayoutFive,
                                        LinearLayout linearLayoutSix,
                                        RelativeLayout relativeLayout, PullToRefreshGridView gridView,
                                        TitleBar titleBar, TextView textViewOne, TextView textViewTwo,
                                        TextView textViewThree, TextView textViewFour, TextView textViewFive,
                                        TextView textViewSix, TextView textViewSeven, TextView textViewEight,
                                        TextView textViewNine, TextView textViewTen, TextView textViewEleven,
                                        TextView textViewTwelve, TextView textViewThirteen, TextView textViewFourteen,
                                        TextView textViewFifteen, VVICStateView stateView) {
        // Java requires the superclass constructor first; it records the component and root view
        // before any field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.cardViewOne = cardViewOne;
        this.cardViewTwo = cardViewTwo;
        this.cardViewThree = cardViewThree;
        this.frameLayout = frameLayout;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.imageViewThree = imageViewThree;
        this.imageViewFour = imageViewFour;
        this.imageViewFive = imageViewFive;
        this.imageViewSix = imageViewSix;
        this.filterMenuLayout = filterMenuLayout;
        this.autoLinearLayoutOne = autoLinearLayoutOne;
        this.linearLayoutOne = linearLayoutOne;
        this.autoLinearLayoutTwo = autoLinearLayoutTwo;
        this.linearLayoutTwo = linearLayoutTwo;
        this.autoLinearLayoutThree = autoLinearLayoutThree;
        this.linearLayoutThree = linearLayoutThree;
        this.linearLayoutFour = linearLayoutFour;
        this.autoLinearLayoutFour = autoLinearLayoutFour;
        this.linearLayoutFive = linearLayoutFive;
        this.linearLayoutSix = linearLayoutSix;
        this.relativeLayout = relativeLayout;
        this.gridView = gridView;
        this.titleBar = titleBar;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        this.textViewSix = textViewSix;
        this.textViewSeven = textViewSeven;
        this.textViewEight = textViewEight;
        this.textViewNine = textViewNine;
        this.textViewTen = textViewTen;
        this.textViewEleven = textViewEleven;
        this.textViewTwelve = textViewTwelve;
        this.textViewThirteen = textViewThirteen;
        this.textViewFourteen = textViewFourteen;
        this.textViewFifteen = textViewFifteen;
        this.stateView = stateView;
    }

    /**
     * Uses the component last installed with DataBindingUtil.setDefaultComponent, which may be
     * null if none was set; the view should be the root of an inflated activity_collection layout.
     */
    public static ActivityCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Arguments (Object, View, int) match ViewDataBinding's protected static bind, not this
        // class's (View, Object) overload, so this does not recurse; the layout id tells data
        // binding which binding to build.
        return (ActivityCollectionBinding) bind(component, view, R.layout.activity_collection);
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload below, which passes a null parent and attachToRoot
        // false, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // A non-null root supplies layout params for the inflated root, and attachToRoot decides
        // whether the result is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // The inflate overloads that take a parent end here, handing the fixed layout id to
        // inflateInternal.
        return (ActivityCollectionBinding) inflateInternal(inflater, R.layout.activity_collection, root, attachToRoot,
                component);
    }

    @NonNull
    @Deprecated
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false; for example,
        // inflate(inflater) calls inflate(inflater, default component), which arrives here.
        return (ActivityCollectionBinding) inflateInternal(inflater, R.layout.activity_collection, null, false, component);
    }
}
