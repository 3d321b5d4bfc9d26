/*
 * Holds final references to the views of the activity_shop_clients_manage layout, among them a
 * ViewPager2, with no bindable variables. Instances come from the static inflate overloads, which
 * build a new view tree, or from bind, which wraps an existing one. The overloads without a
 * component pass DataBindingUtil's default component to the ones that take it explicitly. All of
 * them reach ViewDataBinding with R.layout.activity_shop_clients_manage.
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
import androidx.viewpager2.widget.ViewPager2;

import com.draletia.vvic.R;

/**
 * It declares no abstract methods of its own, but it is still abstract, so a concrete subclass
 * supplies the binding logic that ViewDataBinding requires.
 */
public abstract class ActivityShopClientsManageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final ConstraintLayout constraintLayout1;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * Arguments are assigned by position. Since the root is named view, the trailing View
     * arguments view2, view3 and view4 fill the fields view1, view2 and view3. The int i goes to
     * ViewDataBinding as its local field count.
     */
    protected ActivityShopClientsManageBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView, TextView textView2, TextView textView3, ViewPager2 viewPager2, View view2, View view3, View view4) {
        super(obj, view, i);
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearLayout1 = linearLayout;
        this.constraintLayout1 = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.viewPager = viewPager2;
        this.view1 = view2;
        this.view2 = view3;
        this.view3 = view4;
    }

    @NonNull
    public static ActivityShopClientsManageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopClientsManageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates detached, with no parent and no attach, and casts the result. The cast holds
        // only while the layout id maps to this binding type.
        return (ActivityShopClientsManageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_shop_clients_manage, null, false, obj);
    }

    @NonNull
    public static ActivityShopClientsManageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopClientsManageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With z true the root is attached to viewGroup; with z false, viewGroup only lends layout
        // params.
        return (ActivityShopClientsManageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_shop_clients_manage, viewGroup, z, obj);
    }

    public static ActivityShopClientsManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopClientsManageBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds around a view that is already inflated, which must be the root of this layout.
        return (ActivityShopClientsManageBinding) ViewDataBinding.bind(obj, view, R.layout.activity_shop_clients_manage);
    }
}
