/*
 * Holds typed references to the views of the activity_apply_for_after_sales layout, so callers
 * reach them as fields instead of looking them up by id. A caller gets an instance in one of two
 * ways: inflate the layout with an inflate overload, or wrap a view that is already inflated with
 * bind. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and pass it
 * on to the component-taking form. Each route then ends in one ViewDataBinding call that carries
 * this layout's id. Every view field is final and set once in the constructor, so the references
 * cannot be swapped later.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * Abstract, so callers obtain instances only through the static inflate and bind methods below,
 * never with new.
 */
public abstract class ActivityApplyForAfterSalesBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Filled from the constructor's backIcon argument, so that view is reached through minusIcon;
   * this class has no backIcon field.
   */
  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Filled from the constructor's recyclerView argument. The other RecyclerView is listView, so
   * take care not to mix the two up.
   */
  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final VVICStateView stateView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView remarkText;

  /**
   * Arguments are assigned by position, and many share a type: sixteen TextViews, three
   * RelativeLayouts, three plain ImageViews and two RecyclerViews. A caller that swaps two of the
   * same type still compiles but binds the wrong view. _localFieldCount goes unchanged to
   * ViewDataBinding, which uses it to size its tracking of observed local fields.
   */
  protected ActivityApplyForAfterSalesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, FrameLayout frameContainer, ImageView backIcon,
      ImageView searchIcon, ShapeableImageView avatarImage, ImageView moreIcon,
      LinearLayout emptyLayout, LinearLayout bottomLayout, ConstraintLayout rootLayout,
      RelativeLayout headerLayout, RelativeLayout footerLayout, RelativeLayout toolbarLayout,
      RecyclerView recyclerView, RecyclerView listView, VVICStateView stateView, TitleBar titleBar,
      TextView subtitleText, TextView priceText, TextView countText, TextView statusText,
      TextView actionText, TextView noteText, TextView tipText, TextView timeText,
      TextView amountText, TextView totalText, TextView feeText, TextView discountText,
      TextView nameText, TextView phoneText, TextView addressText, TextView remarkText) {
    // Runs before any field is assigned, as Java requires. The base class records the root view
    // and the binding component here.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.frameContainer = frameContainer;
    this.minusIcon = backIcon;
    this.searchIcon = searchIcon;
    this.avatarImage = avatarImage;
    this.moreIcon = moreIcon;
    this.emptyLayout = emptyLayout;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.toolbarLayout = toolbarLayout;
    this.goodsList = recyclerView;
    this.listView = listView;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
    this.statusText = statusText;
    this.actionText = actionText;
    this.noteText = noteText;
    this.tipText = tipText;
    this.timeText = timeText;
    this.amountText = amountText;
    this.totalText = totalText;
    this.feeText = feeText;
    this.discountText = discountText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.remarkText = remarkText;
  }

  /**
   * Inflates with no parent and no attachment, using the default component. The caller must place
   * getRoot() itself, for example as the activity's content view.
   */
  @NonNull
  public static ActivityApplyForAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules. If root is non-null and attachToRoot is true, the inflated tree
   * is added to root. If root is null, attachToRoot has no effect.
   */
  @NonNull
  public static ActivityApplyForAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument route ends here. The component argument may be null, and it is passed
   * through unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityApplyForAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyForAfterSalesBinding>inflateInternal(inflater, R.layout.activity_apply_for_after_sales, root, attachToRoot, component);
  }

  /**
   * Works like the four-argument form with root null and attachToRoot false, so the result is
   * never attached to a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityApplyForAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyForAfterSalesBinding>inflateInternal(inflater, R.layout.activity_apply_for_after_sales, null, false, component);
  }

  public static ActivityApplyForAfterSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyForAfterSalesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's protected static bind resolves the binding through the layout id. The cast
    // narrows its general ViewDataBinding result to this type.
    return (ActivityApplyForAfterSalesBinding)bind(component, view, R.layout.activity_apply_for_after_sales);
  }
}
