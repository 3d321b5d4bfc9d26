/*
 * Holds typed references to the views of the activity_image_crop layout: three constraint layouts,
 * a crop view, a preview image, two panels, two radio groups, five radio buttons, a list and seven
 * text views. Instances come from the inflate overloads, which create the layout, or from bind,
 * which attaches to an existing layout root. The shorter overloads fill in DataBindingUtil's
 * default component and pass on to the overloads that call ViewDataBinding. The constructor is the
 * only place the final view fields are set.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.imageCropView.VVICImageCropView;
import com.draletia.vvic.R;

public abstract class ActivityImageCropBinding extends ViewDataBinding {
    /**
     * Filled from the constructor's root argument rather than from a parameter named topLayout.
     * The _root argument given to super, which getRoot() returns, is a different parameter.
     */
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout cropLayout;
    @NonNull
    public final RadioGroup cropAreaGroup;
    @NonNull
    public final LinearLayout modePanel;
    @NonNull
    public final LinearLayout ratioPanel;
    @NonNull
    public final RadioGroup modeGroup;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ImageView preview;
    /**
     * ratioButton1 to ratioButton5 are taken from five consecutive constructor arguments in that
     * order, so their numbering follows the argument order.
     */
    @NonNull
    public final RadioButton ratioButton1;
    @NonNull
    public final RadioButton ratioButton2;
    @NonNull
    public final RadioButton ratioButton3;
    @NonNull
    public final RadioButton ratioButton4;
    @NonNull
    public final RadioButton ratioButton5;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView resetText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView doneText;
    @NonNull
    public final VVICImageCropView cropView;

    /**
     * Parameter order differs from field order: cropView comes fourth and the text views come
     * last. A caller must therefore pass views by this signature. Each argument is stored exactly
     * once, with root stored as topLayout.
     */
    protected ActivityImageCropBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, ConstraintLayout root, ConstraintLayout bottomLayout, ConstraintLayout cropLayout, VVICImageCropView cropView, ImageView preview, LinearLayout modePanel, LinearLayout ratioPanel, RadioButton ratioButton1, RadioButton ratioButton2, RadioButton ratioButton3, RadioButton ratioButton4, RadioButton ratioButton5, RadioGroup cropAreaGroup, RadioGroup modeGroup, RecyclerView list, TextView titleText, TextView cancelText, TextView hintText, TextView tipText, TextView confirmText, TextView resetText, TextView doneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = root;
        this.bottomLayout = bottomLayout;
        this.cropLayout = cropLayout;
        this.cropAreaGroup = cropAreaGroup;
        this.modePanel = modePanel;
        this.ratioPanel = ratioPanel;
        this.modeGroup = modeGroup;
        this.list = list;
        this.preview = preview;
        this.ratioButton1 = ratioButton1;
        this.ratioButton2 = ratioButton2;
        this.ratioButton3 = ratioButton3;
        this.ratioButton4 = ratioButton4;
        this.ratioButton5 = ratioButton5;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.hintText = hintText;
        this.resetText = resetText;
        this.titleText = titleText;
        this.tipText = tipText;
        this.doneText = doneText;
        this.cropView = cropView;
    }

    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned layout is detached and the caller must add
        // its root to a window or container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters; with
        // attachToRoot true, the inflated layout is added to it.
        return (ActivityImageCropBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_crop, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityImageCropBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_crop, null, false, component);
    }

    public static ActivityImageCropBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_image_crop layout, because the layout
        // id passed on decides which binding ViewDataBinding builds for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageCropBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ActivityImageCropBinding) ViewDataBinding.bind(component, view, R.layout.activity_image_crop);
    }
}
