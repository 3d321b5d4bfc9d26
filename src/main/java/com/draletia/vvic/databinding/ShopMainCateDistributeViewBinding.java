/*
 * Gives typed access to a layout holding an included tab layout and seven id-mapped views, with no
 * data expressions of its own. mapBindings places the root at 0, a child binding for the include
 * at 1 and the id views at 2 to 8. The constructor hands all of them to the superclass, registers
 * the child as contained and tags the root. Invalidation, the pending check, the lifecycle owner
 * and the binding pass each handle this binding's own flag and then reach the child.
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
 * Binding of shop_main_cate_distribute_view: 9 slots, the root at 0, the included layout at 1 and
 * the views found by id after them. There are no variables or expressions, so a rebind only clears
 * the dirty flag.
 */
public class ShopMainCateDistributeViewBinding extends ShopMainCateDistributeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The include found under the root (index 0) goes into slot 1 as a binding of
        // include_shop_center_tab. The three arrays pair up by position, so each further include
        // adds one entry to each of them.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"include_shop_center_tab"},
                new int[] {1},
                new int[] {R.layout.include_shop_center_tab});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 2 because slot 1 is taken by the include.
        sViewsWithIds.put(R.id.linear_layout1, 2);
        sViewsWithIds.put(R.id.linear_layout2, 3);
        sViewsWithIds.put(R.id.linear_layout3, 4);
        sViewsWithIds.put(R.id.pie_chart_view, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.text_view1, 7);
        sViewsWithIds.put(R.id.text_view2, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public ShopMainCateDistributeViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 counts the root, the include and the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ShopMainCateDistributeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot numbers: bindings[1], the
        // child binding, is passed sixth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.lorlavik.lib.ui.view.PieChartView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.draletia.vvic.databinding.IncludeShopCenterTabBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the child's container, so rebind requests from the child go through
        // this binding.
        setContainedBinding(this.cateBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the child as well, so one call refreshes both.
        cateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flag is
        // zero.
        if (cateBinding.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child follows the same lifecycle as this binding.
        cateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this flag is cleared, so one pass over this
        // binding also settles the child.
        executeBindingsOn(cateBinding);
    }
}
