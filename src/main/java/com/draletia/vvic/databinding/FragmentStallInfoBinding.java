/*
 * Gives typed access to the nineteen views of fragment_stall_info and carries one @Bindable
 * property holding a StallEnterFragment. The inflate overloads build the tree and the bind
 * overloads wrap an existing one; each ends in ViewDataBinding with this layout resource, using
 * DataBindingUtil's default component when none is given. The property's getter returns the stored
 * field, while its setter is abstract and left to a concrete subclass. The view fields are final
 * and are set only by the constructor, which maps its arguments to the fields by position.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.fragment.StallEnterFragment;

public abstract class FragmentStallInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final LinearLayout nameContainer;

    @NonNull
    public final LinearLayout phoneContainer;

    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView industryText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView salesText;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected StallEnterFragment stallInfoFragment;

    /**
     * The leading three arguments go to ViewDataBinding. The nineteen views follow, in the order
     * image, root container, three EditTexts, four LinearLayouts, RecyclerView, then eight
     * TextViews.
     */
    protected FragmentStallInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage,
            ConstraintLayout rootContainer, EditText nameInput, EditText phoneInput, EditText addressInput,
            LinearLayout nameContainer, LinearLayout phoneContainer, LinearLayout addressContainer,
            LinearLayout tagContainer, RecyclerView productList, TextView titleText, TextView subtitleText,
            TextView priceText, TextView stockText, TextView statusText, TextView ratingText, TextView salesText,
            TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.rootContainer = rootContainer;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.nameContainer = nameContainer;
        this.phoneContainer = phoneContainer;
        this.addressContainer = addressContainer;
        this.tagContainer = tagContainer;
        this.productList = productList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The argument named priceText is the one stored in industryText. Anyone passing arguments
        // by position has to count it as the thirteenth view.
        this.industryText = priceText;
        this.stockText = stockText;
        this.statusText = statusText;
        this.ratingText = ratingText;
        this.salesText = salesText;
        this.footerText = footerText;
    }

    /**
     * Abstract, so a concrete subclass must store the fragment and refresh whatever the layout
     * reads from it. Null is an allowed argument.
     */
    public abstract void setStallInfoFragment(@Nullable StallEnterFragment fragment);

    @Nullable
    public StallEnterFragment getStallInfoFragment() {
        // Returns the fragment last stored by the concrete setter, or null if none has been set
        // yet.
        return stallInfoFragment;
    }

    @NonNull
    public static FragmentStallInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is not a ViewGroup, so this call resolves to the Object overload
        // and builds a detached tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStallInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component so callers avoid the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStallInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // After inflation, stallInfoFragment stays null until setStallInfoFragment is called.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stall_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentStallInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stall_info, null, false, component);
    }

    public static FragmentStallInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStallInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a fragment_stall_info tree, because the lookup is keyed by that
        // layout resource.
        return ViewDataBinding.bind(component, view, R.layout.fragment_stall_info);
    }
}
