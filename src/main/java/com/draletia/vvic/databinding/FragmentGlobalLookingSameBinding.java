/*
 * Binds the fragment_global_looking_same layout and exposes two horizontal scroll rows and a popup
 * filter. It also exposes a pull-to-refresh staggered grid, a state view and six TextViews. A
 * GlobalSiteViewModel is the single bindable variable. It is written through the abstract
 * setViewModel, which the concrete subclass implements, and read back through getViewModel. The
 * bindView and inflateView overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads then call
 * bind or inflateInternal with R.layout.fragment_global_looking_same.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.draletia.vvic.R;
import com.draletia.vvic.globalSite.fragment.GlobalSiteViewModel;

/**
 * Abstract, so the concrete subclass returned by bindView or inflateView supplies the setViewModel
 * body and the expression updates.
 */
public abstract class FragmentGlobalLookingSameBinding extends ViewDataBinding {

    @NonNull
    public final HorizontalScrollView scrollViewOne;

    @NonNull
    public final HorizontalScrollView scrollViewTwo;

    @NonNull
    public final PopupFilterView filterView;

    @NonNull
    public final PullToRefreshStaggeredGridView gridView;

    @NonNull
    public final VVICStateView stateView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @Bindable
    protected GlobalSiteViewModel viewModel;

    /**
     * Every view argument is stored in the field of the same name, in the order given. For
     * example, the sixth TextView argument becomes textSix, so callers must keep to this parameter
     * order.
     */
    protected FragmentGlobalLookingSameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               HorizontalScrollView scrollViewOne, HorizontalScrollView scrollViewTwo,
                                               PopupFilterView filterView, PullToRefreshStaggeredGridView gridView, VVICStateView stateView, TextView textOne,
                                               TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollViewOne = scrollViewOne;
        this.scrollViewTwo = scrollViewTwo;
        this.filterView = filterView;
        this.gridView = gridView;
        this.stateView = stateView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    /**
     * The subclass decides how the model is stored in viewModel and how it reaches the bound
     * views.
     */
    public abstract void setViewModel(@Nullable GlobalSiteViewModel viewModel);

    @Nullable
    public GlobalSiteViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Delegates with the default component, and bind's result is cast to this type, so the view
     * should come from fragment_global_looking_same.
     */
    public static FragmentGlobalLookingSameBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGlobalLookingSameBinding bindView(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        return (FragmentGlobalLookingSameBinding) bind(bindingComponent, view, R.layout.fragment_global_looking_same);
    }

    /**
     * Produces a root with no parent, which a fragment can return as its content view.
     */
    @NonNull
    public static FragmentGlobalLookingSameBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToViewGroup true the root is added to viewGroup during inflation; with false it
     * is only returned.
     */
    @NonNull
    public static FragmentGlobalLookingSameBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflateView(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGlobalLookingSameBinding inflateView(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentGlobalLookingSameBinding) inflateInternal(layoutInflater, R.layout.fragment_global_looking_same, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentGlobalLookingSameBinding inflateView(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable Object bindingComponent) {
        return (FragmentGlobalLookingSameBinding) inflateInternal(layoutInflater, R.layout.fragment_global_looking_same, null, false, bindingComponent);
    }
}
