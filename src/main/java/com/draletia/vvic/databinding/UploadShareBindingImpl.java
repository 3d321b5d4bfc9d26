/*
 * Binds the upload-and-share dialog. It has three channel panels, each with its own list and
 * buttons, plus a new-user guide strip, a banner card, and a tips area with a confirm label.
 * mapBindings fills twenty-four slots, and the private constructor passes all of them to the
 * superclass, starting with the root ConstraintLayout from slot 0. It then clears rootLayout's
 * plain tag, attaches the binding and calls invalidateAll. After that, a dirty flag tracks only
 * whether the requested rebind has run, since there are no variables or observed fields.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public class UploadShareBindingImpl extends DetailUploadShareDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The upload panel takes slots 3 to 10, the share panel 11 to 20, and the more-channel panel
     * 21 to 23. The guide strip is in 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_new_user_guide, 1);
        sViewsWithIds.put(R.id.tv_new_user_guide, 2);
        sViewsWithIds.put(R.id.ll_upload_channel_view, 3);
        sViewsWithIds.put(R.id.cv_new_function_banner, 4);
        sViewsWithIds.put(R.id.tv_upload_notice, 5);
        sViewsWithIds.put(R.id.rv_upload_tips, 6);
        sViewsWithIds.put(R.id.rv_upload_channel, 7);
        sViewsWithIds.put(R.id.rv_share_channel, 8);
        sViewsWithIds.put(R.id.tv_upload_set, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.ll_share_channel_view, 11);
        sViewsWithIds.put(R.id.iv_back, 12);
        sViewsWithIds.put(R.id.tv_hint_source, 13);
        sViewsWithIds.put(R.id.ll_share_more_pic, 14);
        sViewsWithIds.put(R.id.rl_share_template, 15);
        sViewsWithIds.put(R.id.iv_template, 16);
        sViewsWithIds.put(R.id.rl_share_mini_program, 17);
        sViewsWithIds.put(R.id.iv_mini_program, 18);
        sViewsWithIds.put(R.id.tv_tips2, 19);
        sViewsWithIds.put(R.id.tv_cancel_share, 20);
        sViewsWithIds.put(R.id.ll_more_channel_view, 21);
        sViewsWithIds.put(R.id.tv_tips3, 22);
        sViewsWithIds.put(R.id.tv_knew, 23);
    }
    /**
     * Starts with every bit set, so a rebind counts as pending from the start.
     */
    private long dirtyFlags = -1L;

    public UploadShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is twenty-three mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private UploadShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are grouped by type, not by slot: one ConstraintLayout, one CardView,
        // three ImageViews, five LinearLayouts, two RelativeLayouts, three RecyclerViews and nine
        // TextViews, for 24 in all. The lists arrive in reverse slot order (8, 7, 6), so the share
        // list comes before the upload list and the tips list.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[4]
            , (ImageView) bindings[12]
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[15]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[23]
            , (TextView) bindings[2]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        // rootLayout is the superclass field used here; its plain tag is cleared before setRootTag
        // attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The last constructor step, so the first rebind is requested only after all twenty-four
        // views are in place.
        invalidateAll();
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
                // One set bit is enough, because hasPendingBindings only checks for non-zero.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
                // Every id is accepted and nothing is kept.
                return true;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag and writes nothing to the views.
            dirtyFlags = 0;
        }
    }
}
