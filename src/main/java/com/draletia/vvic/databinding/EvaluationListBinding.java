/*
 * Binds an evaluation card layout with one variable, an EvaluationVoV2Entity, accepted under id 8
 * through setVariable or directly through setEvaluation. mapBindings gathers five views, four of
 * them located by id, and the constructor passes those four to the superclass and keeps the root
 * card. The variable is only stored: executeBindings reads nothing and just resets the flags that
 * invalidateAll sets.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.EvaluationVoV2Entity;

public class EvaluationListBinding extends StandardDetailEvaluateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CardConstraintLayout rootLayout;

    /**
     * Bit 1 (value 2) is the full-rebind bit that invalidateAll sets; no code in this class sets
     * bit 0.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_ev_title, 1);
        sViewsWithIds.put(R.id.tv_not_ev, 2);
        sViewsWithIds.put(R.id.tv_ev_more, 3);
        sViewsWithIds.put(R.id.rv_evaluate, 4);
    }

    public EvaluationListBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 5 slots: slot 0 for the root, which is found without an id entry, and slots 1 to 4 from
        // sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setEvaluation(@Nullable EvaluationVoV2Entity evaluation) {
        // Only stores the entity. It sets no dirty bit and requests no rebind, so a clean binding
        // stays clean after this call.
        this.evaluation = evaluation;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int n, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean z = true;
        // Any other id returns false and leaves the entity untouched.
        if (8 == variableId) {
            setEvaluation((EvaluationVoV2Entity) obj);
        } else {
            z = false;
        }
        return z;
    }

    private EvaluationListBinding(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object [] bindings) {
        super(
                component,
                view,
                0,
                (androidx.recyclerview.widget.RecyclerView) bindings[ 4], (android.widget.TextView) bindings[ 3], (android.widget.TextView) bindings[ 1], (android.widget.TextView) bindings[ 2]
        );
        // Slot 0 has no entry in sViewsWithIds; the root card comes from its binding tag, which is
        // cleared once the card has been captured.
        this.rootLayout = (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[ 0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
