/*
 * Exposes the three views of the dialog_qc_fail_reason_layout layout (an icon, a list and a hint
 * text) as final fields set once by the protected constructor. The static bind and inflate methods
 * get a binding for that layout from ViewDataBinding and cast it to this type. Overloads without a
 * component pass DataBindingUtil's default component on.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class QcFailReasonDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView reasonList;
    @NonNull
    public final TextView textHint;

    /**
     * Views arrive by position in the same order as the fields they fill. _localFieldCount is
     * handed to ViewDataBinding unchanged.
     */
    protected QcFailReasonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, RecyclerView reasonList,
            TextView textHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.reasonList = reasonList;
        this.textHint = textHint;
    }

    public static QcFailReasonDialogBinding bind(@NonNull View view) {
        // Binds an existing view that is expected to be the root of dialog_qc_fail_reason_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QcFailReasonDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (QcFailReasonDialogBinding) ViewDataBinding.bind(component, view,
                R.layout.dialog_qc_fail_reason_layout);
    }

    @NonNull
    public static QcFailReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QcFailReasonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QcFailReasonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToRoot, @Nullable Object component) {
        // Adds the root to container only when container is non-null and attachToRoot is true.
        return (QcFailReasonDialogBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_qc_fail_reason_layout, container, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static QcFailReasonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false, so the caller places the returned root itself.
        return (QcFailReasonDialogBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_qc_fail_reason_layout, null, false, component);
    }
}
