/*
 * Binds a LinearLayout holding a title text, a subtitle text and an icon image to three variables:
 * checked, title and subtitle. Each setter stores its value, sets one dirty bit and asks for a
 * rebind. executeBindings then writes only the views whose bit, or the full-refresh bit, is set.
 * The bits are 0x1 checked, 0x2 title, 0x4 subtitle and 0x8 full refresh. The views are private
 * fields here, and the parent class receives none of them.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleSubtitleBinding extends IncludeRRSItemDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView subtitleText;

    @NonNull
    private final ImageView iconImage;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // No id map: all three child views are located through their layout tags, in slots 1 to 3.
        sViewsWithIds = null;
    }

    public TitleSubtitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and its three bound children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each view's tag is cleared once the view has been located.
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[3];
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8, which matches all three masks in executeBindings.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 24, 28 and 30 select checked, title and subtitle. A value of the wrong type
            // throws ClassCastException at the cast, and an unknown id returns false.
            if (24 == variableId) {
                setChecked((java.lang.Boolean) variable);
            }
            else if (28 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (30 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x9, so a new checked value updates the icon alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 is matched only by mask 0xa, so only the title text is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // Bit 0x4 is matched only by mask 0xc, so only the subtitle text is rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so no change report can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter called during the pass sets a
        // fresh bit and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        boolean checkedValue = false;

        if ((dirtyFlags & 0x9) != 0) {
                // safeUnbox maps a null checked value to false. Example: setChecked(null) sets bit
                // 0x1, and since 0x1 & 0x9 is nonzero, the icon is passed false.
                checkedValue = ViewDataBinding.safeUnbox(checked);
        }
        // Example: after only setTitle the flags are 0x2. 0x2 & 0xa is nonzero, but 0x2 & 0xc and
        // 0x2 & 0x9 are zero, so the subtitle and icon are untouched.
        if ((dirtyFlags & 0xa) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xc) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x9) != 0) {
                // The unboxed flag goes to setViewVisibility, which decides how true and false
                // affect iconImage.
                com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewVisibility(this.iconImage, checkedValue);
        }
    }
}
