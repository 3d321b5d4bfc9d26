/*
 * Concrete binding that shows a ReturnGoodsDetailPendingEntity.UserReturn in a layout with a
 * container, a separator, a label RecyclerView and four text views. setVariable with id 17 calls
 * setUserReturn. setUserReturn stores the object, sets dirty bit 0 and asks for a rebind.
 * invalidateAll instead sets bit 1. executeBindings takes a snapshot of the flags and clears them,
 * then copies the user return's fields into the four text views. It also shows or hides the
 * container and the separator based on showReturnRate.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ReturnGoodsDetailPendingEntity;

public class ReturnGoodsPendingBinding extends ShopReturnLabelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_label, 7);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final View separator;
    /**
     * All bits are set at first, so the binding is pending until the constructor's invalidateAll
     * narrows the flags to bit 1.
     */
    private long mDirtyFlags = -1L;

    public ReturnGoodsPendingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: the root at 0, the tagged views at 1 to 6, and rv_label at 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReturnGoodsPendingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 3 as the container LinearLayout and slot 7 as the RecyclerView,
        // followed by the text views from slots 5, 2, 4 and 1.
        super(bindingComponent, root, 0, (LinearLayout)bindings[3], (RecyclerView)bindings[7], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[1]);
        // Each bound view's tag is cleared, and only the RecyclerView keeps its own tag.
        this.container.setTag(null);
        this.mRoot = (LinearLayout)bindings[0];
        this.mRoot.setTag(null);
        this.separator = (View)bindings[6];
        this.separator.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.setRootTag(root);
        // This initial full invalidation makes the first executeBindings fill every view, even
        // when no user return has been set.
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
            // Bit 1 means full rebind; executeBindings treats it the same as a new user return
            // because both fall inside mask 3.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding did not take the variable.
        if (17 == variableId) {
            this.setUserReturn((ReturnGoodsDetailPendingEntity.UserReturn)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setUserReturn(@Nullable ReturnGoodsDetailPendingEntity.UserReturn userReturn) {
        // The field is written before the flag is set, so the next pass reads the new object.
        this.userReturn = userReturn;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Announces a change under the same id that setVariable matches.
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReturnGoodsDetailPendingEntity.UserReturn userReturn = this.userReturn;
        int showReturnRateVisibility = 0;
        String userReturnPhone = null;
        String userReturnReturnSuccessRate = null;
        String userReturnReturnSuccessTitle = null;
        String userReturnTitle = null;
        boolean showReturnRate = false;
        // mask 3: user return changed (bit 0) or full rebind (bit 1)
        if ((dirtyFlags & 3L) != 0L) {
            // When userReturn is null, every string stays null and showReturnRate stays false,
            // which blanks the texts and hides the container and separator.
            if (userReturn != null) {
                showReturnRate = userReturn.showReturnRate;
                userReturnPhone = userReturn.phone;
                userReturnReturnSuccessRate = userReturn.returnSuccessRate;
                userReturnReturnSuccessTitle = userReturn.returnSuccessTitle;
                userReturnTitle = userReturn.title;
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (showReturnRate) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE. For example, showReturnRate true gives 0, so
            // both views show, and false gives 8, so they take no space.
            showReturnRateVisibility = showReturnRate ? 0 : 8;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The container and the separator always share one visibility.
            this.container.setVisibility(showReturnRateVisibility);
            this.separator.setVisibility(showReturnRateVisibility);
            // The rate goes to firstText, the phone to secondText, the success title to thirdText
            // and the title to fourthText. TextViewBindingAdapter.setText skips a write when the
            // text is unchanged.
            TextViewBindingAdapter.setText(this.firstText, userReturnReturnSuccessRate);
            TextViewBindingAdapter.setText(this.secondText, userReturnPhone);
            TextViewBindingAdapter.setText(this.thirdText, userReturnReturnSuccessTitle);
            TextViewBindingAdapter.setText(this.fourthText, userReturnTitle);
        }
    }
}
