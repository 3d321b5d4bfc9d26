/*
 * Holds typed references to every view of the item_sr_first_ad_line layout, with no bindable
 * variable, so callers fill the views directly through these public fields. The inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * that was already inflated; the shorter overloads supply DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones that take an explicit component. A concrete subclass locates
 * the views and passes them to the constructor in declaration order.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagTextView;

public abstract class ItemSrFirstAdLineBinding extends ViewDataBinding {
  @NonNull
  public final CardConstraintLayout cardLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GoodsPriceView goodsPriceView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final CardQuickShadeView quickShadeView;

  /**
   * A list nested inside the item; as with any RecyclerView, it shows nothing until the caller
   * gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoTextView autoTextView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TagTextView tagTextView;

  @NonNull
  public final View lineView;

  /**
   * Arguments are matched by position only: six ImageView and five TextView parameters share
   * types, so swapping two of them still compiles but points a field at the wrong view.
   */
  protected ItemSrFirstAdLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardConstraintLayout cardLayout, FrameLayout frameLayout, GoodsPriceView goodsPriceView,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      ImageView fifthImage, ImageView sixthImage, LinearLayout leftLayout,
      LinearLayout rightLayout, CardQuickShadeView quickShadeView, RecyclerView recyclerView,
      AutoTextView autoTextView, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText, TagTextView tagTextView, View lineView) {
    // The base constructor keeps the binding component and root and sizes its tracking of
    // observable local fields from _localFieldCount, which here is whatever the subclass passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.frameLayout = frameLayout;
    this.goodsPriceView = goodsPriceView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.quickShadeView = quickShadeView;
    this.recyclerView = recyclerView;
    this.autoTextView = autoTextView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.tagTextView = tagTextView;
    this.lineView = lineView;
  }

  @NonNull
  public static ItemSrFirstAdLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSrFirstAdLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSrFirstAdLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a non-null root with attachToRoot false lets the item take its layout parameters
    // from the parent without being added to it.
    return ViewDataBinding.<ItemSrFirstAdLineBinding>inflateInternal(inflater, R.layout.item_sr_first_ad_line, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSrFirstAdLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSrFirstAdLineBinding>inflateInternal(inflater, R.layout.item_sr_first_ad_line, null, false, component);
  }

  public static ItemSrFirstAdLineBinding bind(@NonNull View view) {
    // Wraps an already inflated item view; DataBindingUtil.getDefaultComponent() is used, which
    // may be null when no default component has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSrFirstAdLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic result of bind; the view must have been inflated from
    // item_sr_first_ad_line.
    return (ItemSrFirstAdLineBinding)bind(component, view, R.layout.item_sr_first_ad_line);
  }
}
