/*
 * Binds a comment order item layout that embeds comment_order_info_layout as an included child
 * binding. The static block records which include and which view ids go into which slot of the
 * array that mapBindings fills from the view tree, and the private constructor casts those slots
 * into the base class views. Dirty state is a bit mask guarded by this object's lock: 0x1 marks a
 * whole-object change reported by the included info binding, and 0x2 marks a full invalidate.
 * Lifecycle owner, pending checks, invalidation and execution are all forwarded to info, so parent
 * and child refresh together.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.draletia.vvic.R;

public class CommentOrderItemBinding extends CommentOrderItemBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // 11 is the total slot count: the root at 0, the include at 1 and the nine mapped ids at 2
        // through 10; it must equal the count passed to mapBindings below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        // The first argument 0 means the include sits inside the view in slot 0, the root, and its
        // binding is stored in slot 1.
        INCLUDES.setIncludes(0
            , new String[] {"comment_order_info_layout"}
            , new int[] {1}
            , new int[] {R.layout.comment_order_info_layout});
        // Each entry gives a view id its slot, which the private constructor then casts by index;
        // for example tv_order_number is found at bindings[2] and tv_promotion_tips at
        // bindings[10].
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_order_number, 2);
        VIEW_ID_MAP.put(R.id.tv_state, 3);
        VIEW_ID_MAP.put(R.id.tv_goods_count, 4);
        VIEW_ID_MAP.put(R.id.tv_total, 5);
        VIEW_ID_MAP.put(R.id.ll_evaluate, 6);
        VIEW_ID_MAP.put(R.id.star_bar, 7);
        VIEW_ID_MAP.put(R.id.menu_comment, 8);
        VIEW_ID_MAP.put(R.id.ll_promotion_tips, 9);
        VIEW_ID_MAP.put(R.id.tv_promotion_tips, 10);
    }

    /**
     * -1 has every bit set, so a new binding reports pending bindings until executeBindings first
     * clears the mask.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CommentOrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an 11-slot array filled according to INCLUDES
        // and VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included child gets the same owner, so both bindings follow one lifecycle.
        info.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is queried after this lock is released, so the two locks are never held
        // together.
        if (info.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending 0x1 bit with the full-invalidate bit 0x2.
            dirtyFlags = 2L;
        }
        // The child is invalidated first so its next pass redraws it fully; requestRebind then
        // schedules this binding's own pass.
        info.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the info child registered by setContainedBinding; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((CommentOrderInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(CommentOrderInfoBinding Info, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 marks this parent dirty; returning true lets ViewDataBinding
                    // schedule a rebind, while a single-property change on the child (fieldId not
                    // 0) returns false and leaves the parent untouched.
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs, so a change raised during that run sets a
            // fresh bit instead of being wiped.
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings right away, inside this pass.
        ViewDataBinding.executeBindingsOn(info);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        return variableSet;
    }



    /**
     * Slots are cast by position into the base class parameters: for example bindings[6] is
     * ll_evaluate, bindings[1] is the included info binding and bindings[7] is star_bar.
     */
    private CommentOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.draletia.vvic.databinding.CommentOrderInfoBinding) bindings[1]
            , (com.draletia.vvic.ui.view.StarBarView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 always holds the root view given to mapBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's marker tag is cleared once mapBindings has found it.
        this.rootLayout.setTag(null);
        // Registers info as local field 0, the id that onFieldChange receives for child changes.
        setContainedBinding(this.info);
        // Stores this binding on root, so a later bind call for the same view returns it.
        setRootTag(root);
        // Schedules the first full pass, which also runs the child.
        invalidateAll();
    }

}
