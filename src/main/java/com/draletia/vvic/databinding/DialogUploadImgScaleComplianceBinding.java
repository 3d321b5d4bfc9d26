/*
 * Gives typed access to the six views of dialog_upload_img_scale_compliance_layout: one ImageView
 * and five TextViews. The inflate overloads create a new tree from that layout, and the bind
 * overloads wrap an existing one. The overloads that take no component fill in DataBindingUtil's
 * default component and then call the deprecated ones, which alone talk to ViewDataBinding. The
 * fields are final and are set once, in the constructor.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class DialogUploadImgScaleComplianceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    /**
     * The views are stored in the order they are passed: the preview image, then the title, hint,
     * status, confirm and cancel texts. The leading three arguments go straight to
     * ViewDataBinding.
     */
    protected DialogUploadImgScaleComplianceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView previewImage, TextView titleText, TextView hintText, TextView statusText, TextView confirmText,
            TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewImage = previewImage;
        this.titleText = titleText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @NonNull
    public static DialogUploadImgScaleComplianceBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is a DataBindingComponent, so overload resolution picks the Object
        // form below rather than the ViewGroup form. The tree is built with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUploadImgScaleComplianceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component so that callers who need a parent do not have to use the
        // deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogUploadImgScaleComplianceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true requires a non-null root; with false, root only provides layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_upload_img_scale_compliance_layout, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogUploadImgScaleComplianceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_upload_img_scale_compliance_layout, null,
                false, component);
    }

    public static DialogUploadImgScaleComplianceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUploadImgScaleComplianceBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by dialog_upload_img_scale_compliance_layout, so view has to come
        // from that layout.
        return ViewDataBinding.bind(component, view, R.layout.dialog_upload_img_scale_compliance_layout);
    }
}
