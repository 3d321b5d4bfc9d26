/*
 * Binds the single-image comment detail item layout, exposing one SquareImageView field. Static
 * factories bind an existing root or inflate R.layout.item_comment_details_images through the base
 * class.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public abstract class ItemCommentDetailsImagesBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final SquareImageView squareImage;

  protected ItemCommentDetailsImagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SquareImageView squareImage) {
    // Sets up the base with the local field count before storing the only view field.
    super(_bindingComponent, _root, _localFieldCount);
    this.squareImage = squareImage;
  }

  public static ItemCommentDetailsImagesBinding bind(@NonNull View view) {
    // Passes the default component, null when none is registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentDetailsImagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the given root came from item_comment_details_images.
    return (ItemCommentDetailsImagesBinding)bind(component, view, R.layout.item_comment_details_images);
  }

  @NonNull
  public static ItemCommentDetailsImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item's top-level layout_ attributes are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentDetailsImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView cell, pass the parent with attachToRoot false: the cell then gets proper
    // layout parameters, and the RecyclerView stays the one that adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentDetailsImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true would add the item to root immediately, which a RecyclerView parent
    // rejects.
    return (ItemCommentDetailsImagesBinding)inflateInternal(inflater, R.layout.item_comment_details_images, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommentDetailsImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCommentDetailsImagesBinding)inflateInternal(inflater, R.layout.item_comment_details_images, null, false, component);
  }
}
