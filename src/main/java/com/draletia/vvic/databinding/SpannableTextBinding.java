/*
 * Binds two variables, a String and a SpannableStringBuilder, to two TextViews under a
 * LinearLayout root. Each setter stores its value in the parent field, sets its own dirty bit,
 * notifies its property id and schedules a rebind. executeBindings then copies the flags, clears
 * them and writes only the TextViews whose bits are set. setVariable routes ids 6 and 28 to the
 * two setters, matching the ids they notify.
 */
package com.draletia.vvic.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SpannableTextBinding extends IncludeClientDetailBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long _internalCallbackOnScrolls;

    public SpannableTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with no id table: the root at 0 and the two TextViews at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private SpannableTextBinding(DataBindingComponent bindingComponent, View root, Object[] child) {
        super(bindingComponent, root, 0, (LinearLayout) child[0], (TextView) child[2], (TextView) child[1]);
        this._internalCallbackOnScrolls = -1L;
        this.linearLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter running at the same time
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = _internalCallbackOnScrolls;
            _internalCallbackOnScrolls = 0L;
        }
        SpannableStringBuilder spannedTextValue = spannedText;
        java.lang.String textValue = text;
        // Flag 1: spanned text changed, flag 2: text changed, flag 4: everything invalidated
        long spannedTextDirty = 5L & dirtyFlags;
        // Example: after setText only bit 2 is set, so 2 & 6 = 2 updates textView1 while 2 & 5 = 0
        // leaves textView2 alone; after invalidateAll (4) both masks match.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(textView1, textValue);
        }
        if (spannedTextDirty != 0L) {
            TextViewBindingAdapter.setText(textView2, spannedTextValue);
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object currentBinderLocal, int orientation) {
        return false;
    }

    @Override
    public void setSpannedText(@Nullable SpannableStringBuilder value) {
        spannedText = value;
        synchronized (this) {
            // OR keeps any bit the other setter set since the last executeBindings.
            _internalCallbackOnScrolls |=  (long) 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.String value) {
        text = value;
        synchronized (this) {
            _internalCallbackOnScrolls |=  (long) 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_internalCallbackOnScrolls == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 4 alone is enough because both masks in executeBindings
            // include it.
            _internalCallbackOnScrolls = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object data) {
        boolean variableSet = true;
        if (6 == localFieldId) {
            setSpannedText((SpannableStringBuilder) data);
        } else if (28 == localFieldId) {
            setText((java.lang.String) data);
        } else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // binding.
            variableSet = false;
        }
        return variableSet;
    }
}
