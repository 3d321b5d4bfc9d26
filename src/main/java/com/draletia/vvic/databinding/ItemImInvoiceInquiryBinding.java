/*
 * Binds the item_im_invoice_inquiry_message layout to an InvoiceInquiryData object and exposes its
 * avatar image, five text views and a root ConstraintLayout. The static inflate and bind overloads
 * are the entry points, with the no-component versions delegating with DataBindingUtil's default
 * component. After creating the binding, a caller supplies data through setHandler, which the
 * concrete subclass implements. getHandler returns whatever was last stored in mHandler, which is
 * null until setHandler assigns it.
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

import app.im.customcard.InvoiceInquiryData;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;

public abstract class ItemImInvoiceInquiryBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected InvoiceInquiryData mHandler;

    /**
     * The local field count comes from the subclass and reflects the observable objects it tracks.
     */
    protected ItemImInvoiceInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ShapeableImageView avatarImage, TextView titleText, TextView subtitleText,
                                          TextView amountText, TextView dateText, TextView statusText,
                                          ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ItemImInvoiceInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemImInvoiceInquiryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Builds a detached message item; no handler is set yet, so views show only what the
        // layout defines.
        return (ItemImInvoiceInquiryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_im_invoice_inquiry_message, null, false, component);
    }

    @NonNull
    public static ItemImInvoiceInquiryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemImInvoiceInquiryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // Pass the list as root with attachToRoot false when building a message row.
        return (ItemImInvoiceInquiryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_im_invoice_inquiry_message, root, attachToRoot, component);
    }

    public static ItemImInvoiceInquiryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemImInvoiceInquiryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails unless the view was inflated from item_im_invoice_inquiry_message.
        return (ItemImInvoiceInquiryBinding)bind(component, view, R.layout.item_im_invoice_inquiry_message);
    }

    /**
     * The implementation is in the concrete subclass, which decides how the new data reaches the
     * views and when they are refreshed.
     */
    public abstract void setHandler(@Nullable InvoiceInquiryData handler);

    /**
     * Returns null until setHandler has stored a value.
     */
    @Nullable
    public InvoiceInquiryData getHandler() {
        return mHandler;
    }
}
