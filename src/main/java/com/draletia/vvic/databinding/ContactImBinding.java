/*
 * Binds a FrameLayout root with an icon and an unread-count row holding a count TextView, and
 * passes all four views to the superclass while binding no data. The public constructor maps the
 * hierarchy into four slots. The private constructor casts them, clears the root's tag, stores the
 * binding on the root and marks it dirty. invalidateAll, executeBindings and hasPendingBindings
 * share mDirtyFlags under the instance lock.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class ContactImBinding extends IncludeImMsgBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_contact_im, 1);
        // Slot 0 is the root, so the three ids here take slots 1 to 3 and mapBindings is sized 4.
        sViewsWithIds.put(R.id.ll_un_read, 2);
        sViewsWithIds.put(R.id.tv_im_num, 3);
    }

    public ContactImBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private ContactImBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[0], (ImageView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3]);
        // The root itself is the superclass's imButton field, so there is no separate root field
        // here, and its layout tag is cleared through that field.
        this.imButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
