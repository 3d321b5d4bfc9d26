/*
 * Gives typed access to the views of the fragment_user layout. These include a banner, a progress
 * bar, several scroll containers of different types and a run of thirty-five numbered text views.
 * Static inflate and bind methods produce the instance. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which pass the layout
 * id to ViewDataBinding. A subclass calls the protected constructor with every view, and each view
 * is stored once in a final field.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.CustomSizeRelativeLayout;
import com.lorlavik.lib.ui.widget.VVICScrollView;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.widget.StockVerticalScrollView;

public abstract class FragmentUserBinding extends ViewDataBinding {
  /**
   * Like every field here it is final and assigned once in the constructor, so it cannot be
   * swapped for another view after binding.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout indicatorLayout;

  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final ImageView imageViewThree;

  @NonNull
  public final ImageView imageViewFour;

  @NonNull
  public final ImageView imageViewFive;

  @NonNull
  public final LinearLayout linearLayoutOne;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final LinearLayout linearLayoutThree;

  @NonNull
  public final LinearLayout linearLayoutFour;

  /**
   * Typed as XBanner, so its own methods are reachable from the binding without a cast.
   */
  @NonNull
  public final XBanner banner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayoutOne;

  @NonNull
  public final CustomSizeRelativeLayout customSizeRelativeLayout;

  @NonNull
  public final LinearLayout linearLayoutFive;

  @NonNull
  public final LinearLayout linearLayoutSix;

  @NonNull
  public final RelativeLayout relativeLayoutTwo;

  @NonNull
  public final LinearLayout linearLayoutSeven;

  @NonNull
  public final RelativeLayout relativeLayoutThree;

  @NonNull
  public final RelativeLayout relativeLayoutFour;

  @NonNull
  public final RelativeLayout relativeLayoutFive;

  @NonNull
  public final RelativeLayout relativeLayoutSix;

  /**
   * A separate TextView, unrelated to the textViewSlot run; in the argument order it sits between
   * relativeLayoutSix and relativeLayoutSeven.
   */
  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final RelativeLayout relativeLayoutSeven;

  /**
   * Three scroll containers sit together here. VVICScrollView and StockVerticalScrollView keep
   * their own types, so their methods need no cast.
   */
  @NonNull
  public final VVICScrollView vvicScrollView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final StockVerticalScrollView stockVerticalScrollView;

  /**
   * textViewSlot1 through textViewSlot35 are thirty-five TextView fields, each filled from the
   * constructor parameter with the same number. No array or list covers them, so code that walks
   * them must name each field in turn.
   */
  @NonNull
  public final TextView textViewSlot1;

  @NonNull
  public final TextView textViewSlot2;

  @NonNull
  public final TextView textViewSlot3;

  @NonNull
  public final TextView textViewSlot4;

  @NonNull
  public final TextView textViewSlot5;

  @NonNull
  public final TextView textViewSlot6;

  @NonNull
  public final TextView textViewSlot7;

  @NonNull
  public final TextView textViewSlot8;

  @NonNull
  public final TextView textViewSlot9;

  @NonNull
  public final TextView textViewSlot10;

  @NonNull
  public final TextView textViewSlot11;

  @NonNull
  public final TextView textViewSlot12;

  @NonNull
  public final TextView textViewSlot13;

  @NonNull
  public final TextView textViewSlot14;

  @NonNull
  public final TextView textViewSlot15;

  @NonNull
  public final TextView textViewSlot16;

  @NonNull
  public final TextView textViewSlot17;

  @NonNull
  public final TextView textViewSlot18;

  @NonNull
  public final TextView textViewSlot19;

  @NonNull
  public final TextView textViewSlot20;

  @NonNull
  public final TextView textViewSlot21;

  @NonNull
  public final TextView textViewSlot22;

  @NonNull
  public final TextView textViewSlot23;

  @NonNull
  public final TextView textViewSlot24;

  @NonNull
  public final TextView textViewSlot25;

  @NonNull
  public final TextView textViewSlot26;

  @NonNull
  public final TextView textViewSlot27;

  @NonNull
  public final TextView textViewSlot28;

  @NonNull
  public final TextView textViewSlot29;

  @NonNull
  public final TextView textViewSlot30;

  @NonNull
  public final TextView textViewSlot31;

  @NonNull
  public final TextView textViewSlot32;

  @NonNull
  public final TextView textViewSlot33;

  @NonNull
  public final TextView textViewSlot34;

  @NonNull
  public final TextView textViewSlot35;

  /**
   * Typed as plain View, so only View methods are reachable through it.
   */
  @NonNull
  public final View separatorView;

  /**
   * Arguments are matched by position, and long runs share a type: thirty-five TextViews in a row,
   * plus RelativeLayouts and LinearLayouts interleaved. A reordering therefore compiles cleanly
   * but points fields at the wrong views, so keep the parameter order and the caller's order in
   * step. Nothing here checks for null.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, FrameLayout frameLayout, ImageView imageViewOne, ImageView imageViewTwo,
      ImageView imageViewThree, ImageView imageViewFour, ImageView imageViewFive,
      LinearLayout linearLayoutOne, LinearLayout linearLayoutTwo, LinearLayout linearLayoutThree,
      LinearLayout linearLayoutFour, XBanner banner, ProgressBar progressBar,
      RelativeLayout relativeLayoutOne, CustomSizeRelativeLayout customSizeRelativeLayout,
      LinearLayout linearLayoutFive, LinearLayout linearLayoutSix,
      RelativeLayout relativeLayoutTwo, LinearLayout linearLayoutSeven,
      RelativeLayout relativeLayoutThree, RelativeLayout relativeLayoutFour,
      RelativeLayout relativeLayoutFive, RelativeLayout relativeLayoutSix, TextView textViewOne,
      RelativeLayout relativeLayoutSeven, VVICScrollView vvicScrollView,
      HorizontalScrollView horizontalScrollView, StockVerticalScrollView stockVerticalScrollView,
      TextView textViewSlot1, TextView textViewSlot2, TextView textViewSlot3, TextView textViewSlot4,
      TextView textViewSlot5, TextView textViewSlot6, TextView textViewSlot7, TextView textViewSlot8,
      TextView textViewSlot9, TextView textViewSlot10, TextView textViewSlot11,
      TextView textViewSlot12, TextView textViewSlot13, TextView textViewSlot14,
      TextView textViewSlot15, TextView textViewSlot16, TextView textViewSlot17,
      TextView textViewSlot18, TextView textViewSlot19, TextView textViewSlot20,
      TextView textViewSlot21, TextView textViewSlot22, TextView textViewSlot23,
      TextView textViewSlot24, TextView textViewSlot25, TextView textViewSlot26,
      TextView textViewSlot27, TextView textViewSlot28, TextView textViewSlot29,
      TextView textViewSlot30, TextView textViewSlot31, TextView textViewSlot32,
      TextView textViewSlot33, TextView textViewSlot34, TextView textViewSlot35, View separatorView) {
    // ViewDataBinding receives the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    // The one assignment that renames: the parameter frameLayout is stored as indicatorLayout, and
    // no field is called frameLayout.
    this.indicatorLayout = frameLayout;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.imageViewFour = imageViewFour;
    this.imageViewFive = imageViewFive;
    this.linearLayoutOne = linearLayoutOne;
    this.linearLayoutTwo = linearLayoutTwo;
    this.linearLayoutThree = linearLayoutThree;
    this.linearLayoutFour = linearLayoutFour;
    this.banner = banner;
    this.progressBar = progressBar;
    this.relativeLayoutOne = relativeLayoutOne;
    this.customSizeRelativeLayout = customSizeRelativeLayout;
    this.linearLayoutFive = linearLayoutFive;
    this.linearLayoutSix = linearLayoutSix;
    this.relativeLayoutTwo = relativeLayoutTwo;
    this.linearLayoutSeven = linearLayoutSeven;
    this.relativeLayoutThree = relativeLayoutThree;
    this.relativeLayoutFour = relativeLayoutFour;
    this.relativeLayoutFive = relativeLayoutFive;
    this.relativeLayoutSix = relativeLayoutSix;
    this.textViewOne = textViewOne;
    this.relativeLayoutSeven = relativeLayoutSeven;
    this.vvicScrollView = vvicScrollView;
    this.horizontalScrollView = horizontalScrollView;
    this.stockVerticalScrollView = stockVerticalScrollView;
    // The slots are copied in ascending order. The order of these assignments does not change the
    // result; only the pairing of each parameter with its field matters.
    this.textViewSlot1 = textViewSlot1;
    this.textViewSlot2 = textViewSlot2;
    this.textViewSlot3 = textViewSlot3;
    this.textViewSlot4 = textViewSlot4;
    this.textViewSlot5 = textViewSlot5;
    this.textViewSlot6 = textViewSlot6;
    this.textViewSlot7 = textViewSlot7;
    this.textViewSlot8 = textViewSlot8;
    this.textViewSlot9 = textViewSlot9;
    this.textViewSlot10 = textViewSlot10;
    this.textViewSlot11 = textViewSlot11;
    this.textViewSlot12 = textViewSlot12;
    this.textViewSlot13 = textViewSlot13;
    this.textViewSlot14 = textViewSlot14;
    this.textViewSlot15 = textViewSlot15;
    this.textViewSlot16 = textViewSlot16;
    this.textViewSlot17 = textViewSlot17;
    this.textViewSlot18 = textViewSlot18;
    this.textViewSlot19 = textViewSlot19;
    this.textViewSlot20 = textViewSlot20;
    this.textViewSlot21 = textViewSlot21;
    this.textViewSlot22 = textViewSlot22;
    this.textViewSlot23 = textViewSlot23;
    this.textViewSlot24 = textViewSlot24;
    this.textViewSlot25 = textViewSlot25;
    this.textViewSlot26 = textViewSlot26;
    this.textViewSlot27 = textViewSlot27;
    this.textViewSlot28 = textViewSlot28;
    this.textViewSlot29 = textViewSlot29;
    this.textViewSlot30 = textViewSlot30;
    this.textViewSlot31 = textViewSlot31;
    this.textViewSlot32 = textViewSlot32;
    this.textViewSlot33 = textViewSlot33;
    this.textViewSlot34 = textViewSlot34;
    this.textViewSlot35 = textViewSlot35;
    this.separatorView = separatorView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Lands on the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so no parent supplies layout parameters to the inflated root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is added; the parent and the attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Together with the next overload and the two-argument bind, this is where
    // R.layout.fragment_user is named; changing the layout id means editing all three.
    return (FragmentUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with root null and attachToRoot false.
    return (FragmentUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  public static FragmentUserBinding bind(@NonNull View view) {
    // The view is bound as a fragment_user root, since the layout id is fixed in the overload this
    // forwards to.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order (component, view, layout id) selects ViewDataBinding's static bind rather
    // than this class's bind(View, Object), so the call does not recurse.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}
