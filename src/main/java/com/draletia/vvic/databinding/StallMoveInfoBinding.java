/*
 * Binds a stall-move form layout to a StallMoveInfoActivity. It drives one text view from the
 * activity's proofRequired LiveData through ViewBindingAdapter.setViewSelect. setActivity, the
 * LiveData callback arriving through onFieldChange, and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, moves the observer
 * to the current activity's LiveData and reapplies its Boolean. The other views are only located
 * by id and handed to the superclass.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.StallMoveInfoActivity;
import com.draletia.vvic.ui.widget.ViewBindingAdapter;

public class StallMoveInfoBinding extends ActivityStallMoveInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout7;
    /**
     * Bits: 1 means the proofRequired LiveData changed, 2 a new activity, and 4 a full invalidate.
     * -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 1 is absent from this map, so mapBindings finds that view by its binding tag. Slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tv_market, 3);
        sViewsWithIds.put(R.id.ll_floor, 4);
        sViewsWithIds.put(R.id.tv_floor, 5);
        sViewsWithIds.put(R.id.ll_stall_num, 6);
        sViewsWithIds.put(R.id.et_stall_num, 7);
        sViewsWithIds.put(R.id.ll_part_name, 8);
        sViewsWithIds.put(R.id.et_stall_part_num, 9);
        sViewsWithIds.put(R.id.ll_address, 10);
        sViewsWithIds.put(R.id.et_address, 11);
        sViewsWithIds.put(R.id.cl_upload_pz, 12);
        sViewsWithIds.put(R.id.tv_pz_must, 13);
        sViewsWithIds.put(R.id.tv_pz_sm, 14);
        sViewsWithIds.put(R.id.rv_pz, 15);
        sViewsWithIds.put(R.id.tv_submit, 16);
    }

    public StallMoveInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private StallMoveInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, used for the proofRequired LiveData.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[12], (EditText) bindings[11], (EditText) bindings[7], (EditText) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[4], (LinearLayout) bindings[8], (LinearLayout) bindings[6], (RecyclerView) bindings[15], (TitleBar) bindings[2], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[16]);
        this.rootLayout7 = (LinearLayout)bindings[0];
        this.rootLayout7.setTag(null);
        // Besides the root, this is the only view found through a binding tag, so it is the only
        // other one whose tag is cleared.
        this.moveNoText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            
            // Setting bit 4 alone is enough because the mask of 7 in executeBindings includes it,
            // so every input is recomputed.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    private boolean onChangeCheckedState(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        // Field id 0 means the LiveData value changed. Bit 1 falls inside the mask of 7, so the
        // view is reapplied on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only handled observer; any other slot reports no change.
        switch(localFieldId) {
            case 0:
                return this.onChangeCheckedState((androidx.lifecycle.MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setActivity(@Nullable StallMoveInfoActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 2 makes the next pass read proofRequired from the new activity and move the
            // observer to it.
            this.mDirtyFlags |= 2L;
        }

        // Property id 1 is the variable id that setVariable routes here.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled = true;
        // Variable id 1 is the only one accepted. Any other id returns false.
        if (1 == variableId) {
            this.setActivity((StallMoveInfoActivity)object);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            // Copy and clear happen together under the lock, so a LiveData change during the pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StallMoveInfoActivity activity = this.activity;
        boolean proofRequiredValue;
        // 7 = checked state changed, activity changed or full invalidate
        if ((dirtyFlags & 7L) != 0L) {
            // With a null activity this stays null, the registration is removed, and the value
            // unboxes to false.
            androidx.lifecycle.LiveData proofRequiredLiveData = null;
            if (activity != null) {
                proofRequiredLiveData = activity.proofRequired;
            }

            // Moves the slot-0 observer to the current LiveData, dropping any left on an earlier
            // activity's.
            this.updateLiveDataRegistration(0, proofRequiredLiveData);
            Boolean proofRequiredBoxed = (Boolean)null;
            if (proofRequiredLiveData != null) {
                proofRequiredBoxed = (Boolean)proofRequiredLiveData.getValue();
            }

            // safeUnbox maps a null value to false. Example: setActivity with proofRequired
            // holding true passes true below; a later emission of false sets bit 1 and passes
            // false on the next pass.
            proofRequiredValue = ViewDataBinding.safeUnbox(proofRequiredBoxed);
        } else {
            // Default only; when no input bit is set, the same mask skips the setter below.
            proofRequiredValue = false;
        }

        if ((dirtyFlags & 7L) != 0L) {
            ViewBindingAdapter.setViewSelect(this.moveNoText, proofRequiredValue);
        }

    }
}
