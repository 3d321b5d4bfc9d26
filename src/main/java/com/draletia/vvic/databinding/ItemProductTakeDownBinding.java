/*
 * Shows one ProductTakeDownEntity.Item in eight TextViews under a root ConstraintLayout. setItem,
 * or setVariable with id 17, stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock, reads the item's fields,
 * derives the joined list texts and one visibility, and writes them to the views. Bit 0x2 is the
 * invalidateAll flag. Bits 0x4 to 0x80 record which branch of each conditional text is needed, and
 * the joins run only when 0x8 or 0x20 is set.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductTakeDownEntity;

import java.util.List;

public class ItemProductTakeDownBinding extends ProductTakeDownNBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    // Only the two views without bound expressions are found by id; slots 1 to 8 hold the bound
    // text views, which mapBindings finds by their tags.
    viewIdToIndex.put(R.id.iv_image, 9);
    viewIdToIndex.put(R.id.tv_looking_same, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the first pass treats both the item and all branch bits as
   * dirty.
   */
  private long dirtyFlags = -1L;

  public ItemProductTakeDownBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the root, eight bound text views and the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdToIndex));
  }

  @Override
  public void setItem(@Nullable ProductTakeDownEntity.Item item) {
    // The item field belongs to the superclass. Every call marks it dirty, even when the same item
    // is set again.
    this.item = item;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // 17 is the same id that setVariable routes to this method.
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is separate from the item bit 0x1; both pass the 0x3 checks in executeBindings.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing the flags under the lock means that a setItem during the pass sets
        // fresh bits, which the next pass handles.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    String shopName = null;
    String itemArtNo = null;
    String itemTitle = null;
    String itemOffShelfDate = null;
    String shopAddress = null;
    List<String> distributeActionList = null;
    List<String> distributePlatformList = null;
    String offShelfText = null;
    boolean hasActions = false;
    boolean hasPlatforms = false;
    int platformVisibility = 0;
    // The field is read once, so the whole pass uses a single item reference.
    ProductTakeDownEntity.Item item1 = item;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item, every field stays null, both lists count as empty, and both list texts
        // become "".
        if (item1 != null) {
            shopName = item1.shopName;
            itemArtNo = item1.itemArtNo;
            distributeActionList = item1.distributeActionList;
            itemTitle = item1.itemTitle;
            itemOffShelfDate = item1.itemOffShelfDate;
            distributePlatformList = item1.distributePlatformList;
            shopAddress = item1.shopAddress;
        }

        hasActions = EmptyCheckUtils.isListNotEmpty(distributeActionList);
        // String concatenation turns a null date into the text "null" followed by the suffix.
        offShelfText = itemOffShelfDate + " 下架";
        hasPlatforms = EmptyCheckUtils.isListNotEmpty(distributePlatformList);
        // bits 0x4..0x80 record which side of each conditional text has to be evaluated
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, actions ["a", "b"] set 0x8, and the text later becomes "a、b"; an empty
            // list sets 0x4 instead.
            if (hasActions) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A non-empty platform list sets 0x20 (join needed) and 0x80; an empty list sets 0x10
            // and 0x40. Only 0x8 and 0x20 are read below.
            if (hasPlatforms) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
        }
        // One visibility drives two views: originPriceText and countText.
        platformVisibility = hasPlatforms ? View.VISIBLE : View.GONE;
    }
    String platformsJoined = null;
    if ((dirtyFlags & 0x20L) != 0) {
        // For example, ["p", "q"] becomes "p,q".
        platformsJoined = String.join(",", distributePlatformList);
    }
    String actionsJoined = null;
    if ((dirtyFlags & 0x8L) != 0) {
        actionsJoined = String.join("、", distributeActionList);
    }

    String actionsText = null;
    String platformsText = null;
    if ((dirtyFlags & 0x3L) != 0) {
        // An empty list gives "" instead of a joined string, so text from a previous item is
        // replaced.
        actionsText = hasActions ? actionsJoined : "";
        platformsText = hasPlatforms ? platformsJoined : "";
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // View to data: titleText gets the shop address, subtitleText the art number, priceText
        // the actions, stockText the off-shelf text, countText the platforms, sizeText the shop
        // name and tagText the title.
        TextViewBindingAdapter.setText(this.titleText, shopAddress);
        TextViewBindingAdapter.setText(this.subtitleText, itemArtNo);
        TextViewBindingAdapter.setText(this.priceText, actionsText);
        this.originPriceText.setVisibility(platformVisibility);
        TextViewBindingAdapter.setText(this.stockText, offShelfText);
        TextViewBindingAdapter.setText(this.countText, platformsText);
        this.countText.setVisibility(platformVisibility);
        TextViewBindingAdapter.setText(this.sizeText, shopName);
        TextViewBindingAdapter.setText(this.tagText, itemTitle);
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and leaves the item unchanged.
    if (17 == variableId) {
      setItem((com.draletia.vvic.entity.ProductTakeDownEntity.Item) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  private ItemProductTakeDownBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass parameter order: slot 9 (image), then slots 7, 4, 2, 8,
    // 5, 10, 3, 6 and 1.
    super(bindingComponent, root, 0
      , (com.lorlavik.lib.ui.imageview.SquareImageView) bindings[9]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tags that mapBindings used to find the bound views.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.priceText.setTag(null);
    this.originPriceText.setTag(null);
    this.stockText.setTag(null);
    this.countText.setTag(null);
    this.sizeText.setTag(null);
    this.tagText.setTag(null);
    setRootTag(root);
    // Called last, so the first pass runs with every view assigned.
    invalidateAll();
  }

}
