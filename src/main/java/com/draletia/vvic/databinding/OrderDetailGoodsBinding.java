/*
 * Holds typed references to the views of the item_vvic_order_detail_goods_layout layout, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal and both bind overloads
 * end in ViewDataBinding.bind, all with the same layout id, so that id has to stay in step across
 * all of them. The view fields are final and set once by the constructor. The class is abstract,
 * so the objects the factories return are instances of a concrete subclass.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public abstract class OrderDetailGoodsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout topLinearLayout;
    @NonNull
    public final LinearLayout bottomLinearLayout;
    @NonNull
    public final FlexboxLayout flexboxLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SquareImageView squareImageView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView colorText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final View dividerView;

    /**
     * Receives the root view and each child view by position and stores them. Many parameters are
     * TextViews, so swapping two of them still compiles but binds the wrong views; the arguments
     * must follow this exact parameter order.
     */
    protected OrderDetailGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout, FrameLayout frameLayout, LinearLayout topLinearLayout,
            LinearLayout bottomLinearLayout, FlexboxLayout flexboxLayout, RecyclerView recyclerView,
            SquareImageView squareImageView, TextView nameText, TextView priceText, TextView countText,
            TextView statusText, TextView timeText, TextView quantityText, TextView sizeText, TextView colorText,
            TextView typeText, TextView remarkText, TextView totalText, TextView labelText, TextView actionText,
            View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.topLinearLayout = topLinearLayout;
        this.bottomLinearLayout = bottomLinearLayout;
        this.flexboxLayout = flexboxLayout;
        this.recyclerView = recyclerView;
        this.squareImageView = squareImageView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.timeText = timeText;
        // The quantityText argument, the seventh TextView slot, is the view held as progressText,
        // so progressText refers to whatever view was passed in that slot.
        this.progressText = quantityText;
        this.sizeText = sizeText;
        this.colorText = colorText;
        this.typeText = typeText;
        this.remarkText = remarkText;
        this.totalText = totalText;
        this.labelText = labelText;
        this.actionText = actionText;
        this.dividerView = dividerView;
    }

  @NonNull
  public static OrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the library's default binding component and delegates to the two-argument overload.
    // That overload inflates with no parent view and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: when attachToRoot is false, a non-null root only supplies
    // layout parameters; when it is true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_vvic_order_detail_goods_layout with the caller's component, and the generic
    // call types the result as this class.
    return ViewDataBinding.<OrderDetailGoodsBinding>inflateInternal(inflater, R.layout.item_vvic_order_detail_goods_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so the root view gets no layout parameters from a container
    // until it is added somewhere.
    return ViewDataBinding.<OrderDetailGoodsBinding>inflateInternal(inflater, R.layout.item_vvic_order_detail_goods_layout, null, false, component);
  }

  public static OrderDetailGoodsBinding bind(@NonNull View view) {
    // Delegates with the default binding component, the same component the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a view inflated from
    // item_vvic_order_detail_goods_layout.
    return (OrderDetailGoodsBinding)bind(component, view, R.layout.item_vvic_order_detail_goods_layout);
  }
}
