/*
 * Binds a fragment layout with a LinearLayout root to FragmentStallInfoBinding and drives one
 * expression: titleText's selected state follows the Boolean LiveData proofRequired on the
 * StallEnterFragment variable. Setting the fragment, a change in that LiveData, or invalidateAll
 * each sets a dirty bit and requests a rebind. executeBindings then re-registers the LiveData
 * under local field 0, reads its value and applies it through ViewBindingAdapter.setViewSelect.
 * onFieldChange is how LiveData updates get back into the dirty bits.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.fragment.StallEnterFragment;

public class StallInfoBinding2 extends FragmentStallInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids start at slot 2. Slot 1 has no id entry here but is still handed to the
        // superclass as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_industrial, 2);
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
        sViewsWithIds.put(R.id.cb_protocol, 16);
        sViewsWithIds.put(R.id.tv_protocol, 17);
        sViewsWithIds.put(R.id.tv_next, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mRoot;
    /**
     * Dirty bits: 0x1 means the proofRequired LiveData changed, 0x2 means the fragment variable
     * was set, and 0x4 means a full rebind from invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StallInfoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Only id 14 is accepted, and other ids return false. A value for id 14 that is not a
          // StallEnterFragment throws ClassCastException.
          if (14 == variableId) {
            setStallInfoFragment((StallEnterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
            // This assigns rather than ORs; 0x4 is enough because the single mask in
            // executeBindings is 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean proofRequired = false;
        androidx.lifecycle.LiveData liveData = null;
        java.lang.Boolean liveDataValue = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draletia.vvic.fragment.StallEnterFragment stallInfoFragment = this.stallInfoFragment;
        // Any of the three bits re-evaluates the whole expression, since the result depends on
        // both the fragment and its LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
                if (stallInfoFragment != null) {
                    // read stallInfoFragment.proofRequired
                    liveData = stallInfoFragment.proofRequired;
                }
                // This runs even when liveData is null. Replacing or clearing the fragment
                // therefore drops the observer on the old LiveData and watches the new one under
                // local field 0.
                updateLiveDataRegistration(0, liveData);

                if (liveData != null) {
                    // read stallInfoFragment.proofRequired.getValue()
                    liveDataValue = (java.lang.Boolean) liveData.getValue();
                }
                // A null fragment, a null LiveData or an unset value all unbox to false. For
                // example, a fragment whose proofRequired holds TRUE, once set, gives dirty bit
                // 0x2 and then setViewSelect(titleText, true).
                proofRequired = ViewDataBinding.safeUnbox(liveDataValue);
            }
        if ((dirtyFlags & 0x7L) != 0) {
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewSelect(this.titleText, proofRequired);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, which matches the count of 1 passed to the
        // superclass and the registration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeStallInfoFragmentProofRequired((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStallInfoFragmentProofRequired(androidx.lifecycle.MutableLiveData<Boolean> stallInfoFragmentProofRequired, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Returning true tells the framework to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStallInfoFragment(@Nullable StallEnterFragment StallInfoFragment) {
        this.stallInfoFragment = StallInfoFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 14, the same id setVariable maps to this setter, before asking for
        // a rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    private StallInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields, here the proofRequired LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // titleText is the one child view this binding writes to, and its tag is cleared too.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
