/*
 * Wraps an inflated item_sr_first_ad_grid view tree. The public constructor gathers 22 slots with
 * mapBindings; the private one casts slots 1 to 21 and passes them to the superclass in parameter
 * order, keeping the root LinearLayout from slot 0 in mboundView0. The constructor's invalidateAll
 * sets mDirtyFlags to 1 and requests a rebind, and executeBindings only returns the flags to 0,
 * because the layout has no expressions.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * Binding of item_sr_first_ad_grid: 22 slots, the root at 0 and the views found by id after them.
 * There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class GoodsCardBinding3 extends ItemSrFirstAdGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_layout, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.goods_price, 3);
        sViewsWithIds.put(R.id.first_image, 4);
        sViewsWithIds.put(R.id.second_image, 5);
        // Types repeat (six ImageViews, four TextViews, two LinearLayouts), so only these indices
        // tie an id to its superclass parameter. custom_image at 6 sits between second_image (5)
        // and third_image (7) and is cast to CustomSizeImageView. If it got another number, a
        // plain ImageView would be cast there and the cast would throw.
        sViewsWithIds.put(R.id.custom_image, 6);
        sViewsWithIds.put(R.id.third_image, 7);
        sViewsWithIds.put(R.id.fourth_image, 8);
        sViewsWithIds.put(R.id.fifth_image, 9);
        sViewsWithIds.put(R.id.sixth_image, 10);
        sViewsWithIds.put(R.id.first_layout, 11);
        sViewsWithIds.put(R.id.second_layout, 12);
        sViewsWithIds.put(R.id.quick_shade_view, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.auto_text, 15);
        sViewsWithIds.put(R.id.first_text, 16);
        sViewsWithIds.put(R.id.second_text, 17);
        sViewsWithIds.put(R.id.tag_text, 18);
        sViewsWithIds.put(R.id.third_text, 19);
        sViewsWithIds.put(R.id.fourth_text, 20);
        sViewsWithIds.put(R.id.divider, 21);
    }

    /**
     * The root has no superclass field, so slot 0 is held here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public GoodsCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 22 is the root plus the 21 mapped ids; any id not found leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private GoodsCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass parameter list exactly, because views of
        // the same type would be swapped silently.
        super(bindingComponent, root, 0
            , (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.lorlavik.lib.ui.imageview.CustomSizeImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.draletia.vvic.ui.view.CardQuickShadeView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.lorlavik.lib.ui.view.AutoTextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.draletia.vvic.ui.view.TagTextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that data binding wrote there; setRootTag
        // then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable of this layout is in the id table, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is all a rebind does, since no view property is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
