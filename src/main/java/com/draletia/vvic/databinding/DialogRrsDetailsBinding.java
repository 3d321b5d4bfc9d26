/*
 * Binds the dialog_r_r_s_details layout to an ImageView, a LinearLayout and two TextViews, and
 * carries three nullable String properties marked @Bindable. The protected fields hold the current
 * property values, and each getter returns its field as stored. The matching setters are abstract,
 * so a concrete subclass decides how a new value is stored and shown in the views. Instances come
 * from the inflate and bind factories, all of which route to ViewDataBinding with this one layout
 * resource.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class DialogRrsDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout detailContainer;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView caption;

    @Bindable
    protected String detailTitle;

    @Bindable
    protected String detailSubtitle;

    @Bindable
    protected String detailNote;

    /**
     * Only the four views are passed in. The three String properties are not set here and start
     * out as null.
     */
    protected DialogRrsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage,
            LinearLayout detailContainer, TextView heading, TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.detailContainer = detailContainer;
        this.heading = heading;
        this.caption = caption;
    }

    /**
     * Abstract, so a concrete subclass must keep detailTitle and the views in step. Null is an
     * allowed argument.
     */
    public abstract void setDetailTitle(@Nullable String detailTitle);

    @Nullable
    public String getDetailTitle() {
        // Returns the value last stored by the concrete setter, or null if none has been stored
        // yet.
        return detailTitle;
    }

    /**
     * Same contract as setDetailTitle, for detailSubtitle.
     */
    public abstract void setDetailSubtitle(@Nullable String detailSubtitle);

    @Nullable
    public String getDetailSubtitle() {
        return detailSubtitle;
    }

    /**
     * Same contract as setDetailTitle, for detailNote.
     */
    public abstract void setDetailNote(@Nullable String detailNote);

    @Nullable
    public String getDetailNote() {
        return detailNote;
    }

    @NonNull
    public static DialogRrsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is not a ViewGroup, so this call picks the Object overload and
        // builds a detached tree with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRrsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRrsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // After inflation, the String properties are still null until a setter is called.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_r_r_s_details, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static DialogRrsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_r_r_s_details, null, false, component);
    }

    public static DialogRrsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRrsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a dialog_r_r_s_details tree, since the lookup is keyed by that
        // layout resource.
        return ViewDataBinding.bind(component, view, R.layout.dialog_r_r_s_details);
    }
}
