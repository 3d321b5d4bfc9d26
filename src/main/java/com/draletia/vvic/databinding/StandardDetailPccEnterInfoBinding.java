/*
 * Binds the standard_detail_pcc_enter_info_layout layout, giving typed access to its image, five
 * text views, divider and root container, and carries one bindable variable of type
 * PinChaChaEntity. Code creates an instance through inflate or bind, then supplies the data with
 * setEntity. getEntity only returns what the field currently holds, so it gives null until a value
 * has been set.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PinChaChaEntity;

public abstract class StandardDetailPccEnterInfoBinding extends ViewDataBinding {
    @Bindable
    protected PinChaChaEntity entity;
    @NonNull
    public final View divider;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView titleText;

    /**
     * Constructor order is root, image, the five text views, then divider. This root is a
     * ConstraintLayout field, distinct from the _root argument that super keeps and getRoot()
     * returns.
     */
    protected StandardDetailPccEnterInfoBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, ConstraintLayout root, ShapeableImageView imageView, TextView titleText, TextView priceText, TextView nameText, TextView stockText, TextView tagText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.stockText = stockText;
        this.tagText = tagText;
        this.divider = divider;
    }

    @NonNull
    public static StandardDetailPccEnterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StandardDetailPccEnterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StandardDetailPccEnterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (StandardDetailPccEnterInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.standard_detail_pcc_enter_info_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static StandardDetailPccEnterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the resulting
        // root view itself.
        return (StandardDetailPccEnterInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.standard_detail_pcc_enter_info_layout, null, false, component);
    }

    public static StandardDetailPccEnterInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StandardDetailPccEnterInfoBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (StandardDetailPccEnterInfoBinding) ViewDataBinding.bind(component, view, R.layout.standard_detail_pcc_enter_info_layout);
    }

    @Nullable
    public PinChaChaEntity getEntity() {
        return this.entity;
    }

    /**
     * Because the setter is abstract, a subclass supplies its body. The parameter is nullable, so
     * passing null to clear the entity is allowed by the signature.
     */
    public abstract void setEntity(@Nullable PinChaChaEntity pinChaChaEntity);
}
