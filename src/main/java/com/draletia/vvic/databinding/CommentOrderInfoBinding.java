/*
 * Holds typed references to seven views of the comment_order_info_layout layout: three square
 * images and four text labels. Objects are created only through the static factories. These either
 * inflate the layout with ViewDataBinding.inflateInternal or attach to an already inflated view
 * with ViewDataBinding.bind, then cast the result to this class. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() and forwards to its component-taking
 * counterpart, so all paths end in one of three methods.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

/**
 * 评价订单栏
 */
public abstract class CommentOrderInfoBinding extends ViewDataBinding {
    @NonNull
    public final SquareImageView squareImage1;
    @NonNull
    public final SquareImageView squareImage2;
    @NonNull
    public final SquareImageView squareImage3;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;

    /**
     * The class is abstract and the constructor protected, so objects come only from a subclass.
     * localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking with it,
     * and each view argument is stored unchanged in the field of the same name.
     */
    protected CommentOrderInfoBinding(Object bindingComponent, View root, int localFieldCount,
                                      SquareImageView squareImage1, SquareImageView squareImage2,
                                      SquareImageView squareImage3, TextView label1, TextView label2,
                                      TextView label3, TextView label4) {
        super(bindingComponent, root, localFieldCount);
        this.squareImage1 = squareImage1;
        this.squareImage2 = squareImage2;
        this.squareImage3 = squareImage3;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

    /**
     * Attaches to a view already inflated from comment_order_info_layout, using the default
     * component; the layout id itself is fixed in bindComponent.
     */
    public static CommentOrderInfoBinding bind(@NonNull View view) {
        return bindComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentOrderInfoBinding bindComponent(@NonNull View view,
                                                        @Nullable Object bindingComponent) {
        // The library call returns the base ViewDataBinding, so this cast is what gives callers
        // the typed fields.
        return (CommentOrderInfoBinding) bind(bindingComponent, view,
                R.layout.comment_order_info_layout);
    }

    @NonNull
    public static CommentOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentOrderInfoBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentOrderInfoBinding inflateAttachComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return (CommentOrderInfoBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.comment_order_info_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CommentOrderInfoBinding inflateComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable Object bindingComponent) {
        return (CommentOrderInfoBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.comment_order_info_layout, null, false, bindingComponent);
    }

}
