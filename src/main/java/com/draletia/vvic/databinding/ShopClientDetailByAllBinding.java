/*
 * Binds the activity_shop_client_detail_by_all screen: an app bar with a collapsing toolbar and a
 * title bar, eighteen included client-detail rows, fourteen info texts, a recycler list, a state
 * view and several containers. It also holds two binding variables, the activity and a
 * ClientDetailInfoEntity. Static factories inflate the layout or bind an existing root, and they
 * pass DataBindingUtil's default component when none is given. The getters read the protected
 * variable fields directly, while the setters are abstract and left to the concrete subclass.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ShopClientDetailByAllActivity;
import com.draletia.vvic.entity.ClientDetailInfoEntity;

public abstract class ShopClientDetailByAllBinding extends ViewDataBinding {
    @Bindable
    protected ShopClientDetailByAllActivity mActivity;
    /**
     * Like mActivity, this is null before the first store, so getClientDetailInfo can return null.
     */
    @Bindable
    protected ClientDetailInfoEntity mClientDetailInfo;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * Every field from here to includedItem3 is a separate instance of
     * IncludeClientDetailBinding. These rows share one binding type and are told apart only by
     * field name.
     */
    @NonNull
    public final IncludeClientDetailBinding includedItem16;
    /**
     * The rows are declared out of numeric order, and the constructor takes them in this same
     * order, so a row's number says nothing about its position in the parameter list.
     */
    @NonNull
    public final IncludeClientDetailBinding includedItem13;
    @NonNull
    public final IncludeClientDetailBinding includedItem15;
    @NonNull
    public final IncludeClientDetailBinding includedItem14;
    @NonNull
    public final IncludeClientDetailBinding includedItem4;
    @NonNull
    public final IncludeClientDetailBinding includedItem6;
    @NonNull
    public final IncludeClientDetailBinding includedItem5;
    @NonNull
    public final IncludeClientDetailBinding includedItem17;
    @NonNull
    public final IncludeClientDetailBinding includedItem18;
    @NonNull
    public final IncludeClientDetailBinding includedItem7;
    @NonNull
    public final IncludeClientDetailBinding includedItem9;
    @NonNull
    public final IncludeClientDetailBinding includedItem8;
    @NonNull
    public final IncludeClientDetailBinding includedItem10;
    @NonNull
    public final IncludeClientDetailBinding includedItem12;
    @NonNull
    public final IncludeClientDetailBinding includedItem11;
    @NonNull
    public final IncludeClientDetailBinding includedItem1;
    @NonNull
    public final IncludeClientDetailBinding includedItem2;
    @NonNull
    public final IncludeClientDetailBinding includedItem3;
    @NonNull
    public final ImageView imageHuaHua;
    @NonNull
    public final ImageView arrowImage;
    /**
     * layoutBottom is a separate view from bottomLayout, and layoutTop is its own view too. The
     * near-identical names fill distinct constructor slots, so don't merge or swap them.
     */
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * titleBar and toolbar are both held here, and this class links neither to the other nor to
     * toolbarLayout.
     */
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    /**
     * infoText1 to infoText14 are numbered only. Which text each one shows is set by the layout or
     * the caller, not by this class.
     */
    @NonNull
    public final TextView infoText1;
    @NonNull
    public final TextView infoText2;
    @NonNull
    public final TextView infoText3;
    @NonNull
    public final TextView infoText4;
    @NonNull
    public final TextView infoText5;
    @NonNull
    public final TextView infoText6;
    @NonNull
    public final TextView infoText7;
    @NonNull
    public final TextView infoText8;
    @NonNull
    public final TextView infoText9;
    @NonNull
    public final TextView infoText10;
    @NonNull
    public final TextView infoText11;
    @NonNull
    public final TextView infoText12;
    @NonNull
    public final TextView infoText13;
    @NonNull
    public final TextView infoText14;
    /**
     * Note the field is stateView, not stateView as in the other bindings that hold a
     * VVICStateView.
     */
    @NonNull
    public final VVICStateView stateView;

    /**
     * Each argument is assigned to the field of the same name. The included rows come in the order
     * 16, 13, 15, 14, 4, 6, 5, 17, 18, 7, 9, 8, 10, 12, 11, 1, 2, 3. Because all eighteen share
     * one type, putting them in numeric order would still compile but would bind each field to the
     * wrong row.
     */
    protected ShopClientDetailByAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, ConstraintLayout bottomLayout,
            ConstraintLayout footerLayout, IncludeClientDetailBinding includedItem16,
            IncludeClientDetailBinding includedItem13, IncludeClientDetailBinding includedItem15,
            IncludeClientDetailBinding includedItem14, IncludeClientDetailBinding includedItem4,
            IncludeClientDetailBinding includedItem6, IncludeClientDetailBinding includedItem5,
            IncludeClientDetailBinding includedItem17, IncludeClientDetailBinding includedItem18,
            IncludeClientDetailBinding includedItem7, IncludeClientDetailBinding includedItem9,
            IncludeClientDetailBinding includedItem8, IncludeClientDetailBinding includedItem10,
            IncludeClientDetailBinding includedItem12, IncludeClientDetailBinding includedItem11,
            IncludeClientDetailBinding includedItem1, IncludeClientDetailBinding includedItem2,
            IncludeClientDetailBinding includedItem3,
            ImageView imageHuaHua, ImageView arrowImage,
            ConstraintLayout layoutBottom, ConstraintLayout layoutTop, RecyclerView recyclerView,
            TitleBar titleBar, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
            TextView infoText1, TextView infoText2, TextView infoText3, TextView infoText4,
            TextView infoText5, TextView infoText6, TextView infoText7, TextView infoText8,
            TextView infoText9, TextView infoText10, TextView infoText11,
            TextView infoText12, TextView infoText13, TextView infoText14,
            VVICStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.includedItem16 = includedItem16;
        this.includedItem13 = includedItem13;
        this.includedItem15 = includedItem15;
        this.includedItem14 = includedItem14;
        this.includedItem4 = includedItem4;
        this.includedItem6 = includedItem6;
        this.includedItem5 = includedItem5;
        this.includedItem17 = includedItem17;
        this.includedItem18 = includedItem18;
        this.includedItem7 = includedItem7;
        this.includedItem9 = includedItem9;
        this.includedItem8 = includedItem8;
        this.includedItem10 = includedItem10;
        this.includedItem12 = includedItem12;
        this.includedItem11 = includedItem11;
        this.includedItem1 = includedItem1;
        this.includedItem2 = includedItem2;
        this.includedItem3 = includedItem3;
        this.imageHuaHua = imageHuaHua;
        this.arrowImage = arrowImage;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
        this.infoText8 = infoText8;
        this.infoText9 = infoText9;
        this.infoText10 = infoText10;
        this.infoText11 = infoText11;
        this.infoText12 = infoText12;
        this.infoText13 = infoText13;
        this.infoText14 = infoText14;
        this.stateView = stateView;
    }

    /**
     * The view must be the root of an already-inflated activity_shop_client_detail_by_all layout.
     */
    public static ShopClientDetailByAllBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopClientDetailByAllBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // bind returns the base type, and the cast holds only because this layout id matches the
        // inflate factories.
        return (ShopClientDetailByAllBinding)bind(bindingComponent, view, R.layout.activity_shop_client_detail_by_all);
    }

    @NonNull
    public static ShopClientDetailByAllBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root has no container until
        // the caller adds it.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopClientDetailByAllBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters. When it is true, a
        // non-null root receives the inflated view.
        return inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopClientDetailByAllBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast fixes inflateInternal's generic return type, and passing null and false keeps
        // this detached form consistent with inflateView.
        return (ShopClientDetailByAllBinding)inflateInternal(inflater, R.layout.activity_shop_client_detail_by_all, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ShopClientDetailByAllBinding inflateViewWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ShopClientDetailByAllBinding)inflateInternal(inflater, R.layout.activity_shop_client_detail_by_all, root, attachToRoot, component);
    }

    @Nullable
    public ShopClientDetailByAllActivity getActivity() {
        // Reads the field as is, so it returns null before any call to setActivity stores a value.
        return mActivity;
    }

    /**
     * This is abstract, and getActivity reads mActivity, so the getter shows a new activity only
     * if the implementation writes that field.
     */
    public abstract void setActivity(
      @Nullable ShopClientDetailByAllActivity activity);

    @Nullable
    public ClientDetailInfoEntity getClientDetailInfo() {
        // Returns whatever the subclass last stored, or null if nothing has been stored yet.
        return mClientDetailInfo;
    }

    /**
     * This is abstract too, and getClientDetailInfo reflects the argument only if the
     * implementation assigns it to mClientDetailInfo.
     */
    public abstract void setClientDetailInfo(
      @Nullable ClientDetailInfoEntity clientDetailInfo);
}
