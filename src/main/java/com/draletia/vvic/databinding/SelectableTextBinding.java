/*
 * Binds a tab item whose text, text size, style and background follow two variables, a name and an
 * enabled flag. Each setter stores its value, sets a dirty bit (0x1 for name, 0x2 for enabled;
 * invalidateAll uses 0x4), notifies property observers and requests a rebind. executeBindings then
 * copies and clears the bits under the lock and applies only the view groups whose bits are set.
 * With viewIds null, mapBindings finds the overlay and text views by their binding tags.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.widget.ViewBindingAdapter;

public class SelectableTextBinding extends IncludeHomeTabBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    private final android.view.View overlayView;

    private long dirtyFlags = -1L;

    public SelectableTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private SelectableTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayView = (android.view.View) bindings[1];
        this.overlayView.setTag(null);
        // Each of the three mapped views has its binding tag cleared once it has been found.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setName(@Nullable String name) {
        this.name = name;
        synchronized (this) {
            // Only the name bit is set, so the next executeBindings reapplies the text but leaves
            // size, style and background alone.
            dirtyFlags |= 0x1L;
        }
        // 20 is the same id that setVariable routes to setName.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks used in executeBindings (0x6 and 0x5), so a full
            // invalidate refreshes every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String name;
        Boolean enabledBoolean;
        // These defaults are only read under the 0x6 mask, where size and selection are always
        // recomputed first; bgInt keeps 0 for the not-selected case.
        float textSizeFloat = 0;
        int selectedInt = 0;
        int bgInt = 0;
        synchronized (this) {
            // Snapshotting and zeroing under the lock means a setter called during this pass sets
            // its bit again and gets a later rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        name = this.name;
        enabledBoolean = this.enabled;

        if ((dirtyFlags & 0x6L) != 0) {

            // safeUnbox turns a null enabled into false, so null behaves like not selected.
            selectedInt = ViewDataBinding.safeUnbox(enabledBoolean) ? 1 : 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (selectedInt != 0) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // Example: enabled true gives selectedInt 1, the 16dp size and the
            // lib_base_re_ffffff_top_12dp background; false or null gives the 14dp size and bgInt
            // 0.
            textSizeFloat = this.textView.getResources().getDimension(selectedInt != 0 ? R.dimen.lib_ui_size_16dp : R.dimen.lib_ui_size_14dp);

            // no background resource when not selected
            if (selectedInt != 0) {
                bgInt = R.drawable.lib_base_re_ffffff_top_12dp;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The four adapters always run together, so background, overlay selection, size and
            // style agree after each rebind.
            ViewBindingAdapter.setViewBackground(this.rootLayout, bgInt);
            ViewBindingAdapter.setViewSelect(this.overlayView, selectedInt != 0);
            TextViewBindingAdapter.setTextSize(this.textView, textSizeFloat);
            ViewBindingAdapter.setTextStyle(this.textView, selectedInt);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for a name change or a full invalidate; a call to setEnabled alone skips it.
            TextViewBindingAdapter.setText(this.textView, name);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for unknown ids so the caller can tell the variable was not applied.
        if (20 == variableId) {
            setName((String) variable);
        } else if (22 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

}
