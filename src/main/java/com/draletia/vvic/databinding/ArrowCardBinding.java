/*
 * Binds the arrow card layout, a card root holding a title, a subtitle and an arrow image. The
 * public constructor has mapBindings collect four views, with the root at slot 0 and the three ids
 * at slots 1 to 3. The private constructor hands them to the superclass in image, subtitle, title
 * order. The layout has no variables or observed fields, so a binding pass only clears the dirty
 * flags.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

/**
 * 箭头卡片
 */
public class ArrowCardBinding extends ItemDebutIntroduceDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Each id maps to the array slot that mapBindings fills for that view; the constructor
        // reads the slots by these numbers, so the two must stay in step.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_subtitle, 2);
        viewIdMap.put(R.id.iv_arrow, 3);
    }

    private long dirtyFlags;
    @NonNull
    private final CardConstraintLayout rootLayout;

    public ArrowCardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewIdMap));
    }

    private ArrowCardBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (ImageView) objects[3], (TextView) objects[2], (TextView) objects[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (CardConstraintLayout) objects[0];
        // Clears the plain tag on the root view so it does not stay on the view after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; requestRebind then schedules executeBindings,
            // which sets it back to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableObj) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
