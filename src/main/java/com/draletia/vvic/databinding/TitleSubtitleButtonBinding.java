/*
 * Concrete binding for a title, subtitle and button layout: it maps the root ConstraintLayout and
 * three TextViews into a four-slot array and passes the text views to the base class. No variables
 * or observed fields exist, so a binding pass only clears the dirty flag that invalidateAll sets;
 * the constructor calls invalidateAll to schedule the first pass.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.draletia.vvic.R;

public class TitleSubtitleButtonBinding extends SearchResultOperationGridBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Every bit is set at first, so a pass appears pending until the constructor's invalidateAll
   * replaces it with 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    // Slot 0 is the root, so the three ids take slots 1 to 3 and the array has 4 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_subtitle, 2);
    sViewsWithIds.put(R.id.tv_button, 3);
  }

  public TitleSubtitleButtonBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * No view is written, so the pass only resets the flag hasPendingBindings checks.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  private TitleSubtitleButtonBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views are passed in reverse of their slot numbers, button (3), subtitle (2), title (1), to
    // match the base constructor's parameter order.
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's marker tag is cleared, setRootTag stores this binding on the root, and
    // invalidateAll queues the first pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
