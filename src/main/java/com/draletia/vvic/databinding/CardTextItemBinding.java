/*
 * Binds two strings and a nullable highlight flag to a card's two text views. Each setter stores
 * its value, sets one dirtyFlags bit under the object lock, notifies its property id and requests
 * a rebind. executeBindings later takes and clears the bits and writes only the views whose bits
 * are set. Bit 0x8 means everything, so the invalidateAll at construction makes the first pass
 * write both texts and the label visibility.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class CardTextItemBinding extends CardTextItemBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the card view is found by id, into slot 3; slots 1 and 2 come from the layout's
        // binding tags, and slot 0 is the root.
        viewsWithIds.put(R.id.cv, 3);
    }

    @NonNull
    private final TextView titleText;

    /**
     * Starts at -1, with all bits set, so a pass is pending before the first executeBindings. Bits
     * 0x1, 0x2 and 0x4 come from the three setters, and 0x8 comes from invalidateAll.
     */
    private long dirtyFlags = -1;

    public CardTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.title = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.subtitle = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 alone is enough, because it matches every mask executeBindings tests
            // (0x9, 0xa and 0xc).
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets its bit again, and the next pass handles it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        java.lang.Boolean highlighted = this.highlighted;
        int androidxDatabindingViewDataBindingSafeUnboxHighlightedViewGONEViewVISIBLE = 0;

        // 0xc is 0x4 | 0x8. After only setHighlighted(true) the flags are 0x4, so this block runs
        // and both text blocks below are skipped.
        if ((dirtyFlags & 0xcL) != 0) {


            // safeUnbox gives false for null, so a null flag leaves the label visible.
            boolean androidxDatabindingViewDataBindingSafeUnboxHighlighted = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
            if ((dirtyFlags & 0xcL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxHighlighted) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // the label is hidden while highlighted
            androidxDatabindingViewDataBindingSafeUnboxHighlightedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHighlighted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.labelText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHighlightedViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Casts the value for ids 4, 5 and 16, so a value of the wrong type throws
        // ClassCastException; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (4 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (5 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (16 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private CardTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        // Ties this binding to the root view, where DataBindingUtil.getBinding finds it; the
        // setTag(null) calls above clear the tags that mapBindings read.
        setRootTag(root);
        invalidateAll();
    }
}
