/*
 * Binds the tencent_im_pre_invoice_pop layout, with two image views, six text views and one
 * bindable InvoiceInquiryData variable. The protected constructor sets the view fields once. The
 * variable is held in mPresenter, which getPresenter reads, while writing it through the abstract
 * setPresenter is left to the concrete subclass. Static inflate and bind factories create
 * instances and pass DataBindingUtil's default component when none is given.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;

import app.im.customcard.InvoiceInquiryData;

public abstract class TencentImPreInvoicePopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView footerText;
    @Bindable
    protected InvoiceInquiryData mPresenter;

    /**
     * Receives the eight views found by the subclass. mPresenter is not set here.
     */
    protected TencentImPreInvoicePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView imageView, ShapeableImageView avatarImage, TextView titleText,
                                            TextView timeText, TextView contentText, TextView confirmText, TextView cancelText,
                                            TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.footerText = footerText;
    }

    @NonNull
    public static TencentImPreInvoicePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TencentImPreInvoicePopBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component. root and attachToRoot behave as they do in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TencentImPreInvoicePopBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TencentImPreInvoicePopBinding>inflateInternal(inflater, R.layout.tencent_im_pre_invoice_pop, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TencentImPreInvoicePopBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return ViewDataBinding.<TencentImPreInvoicePopBinding>inflateInternal(inflater, R.layout.tencent_im_pre_invoice_pop, null, false, component);
    }

    public static TencentImPreInvoicePopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TencentImPreInvoicePopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from tencent_im_pre_invoice_pop.
        return (TencentImPreInvoicePopBinding) ViewDataBinding.bind(component, view, R.layout.tencent_im_pre_invoice_pop);
    }

    @Nullable
    public InvoiceInquiryData getPresenter() {
        // Returns null until a presenter has been set.
        return mPresenter;
    }

    /**
     * The concrete subclass implements this setter. getPresenter reads mPresenter, so an
     * implementation must store the value there for the getter to return it.
     */
    public abstract void setPresenter(@Nullable InvoiceInquiryData presenter);
}
