/*
 * Binds a package selection layout with a ConstraintLayout root. It holds two content sections;
 * left and right option blocks with titles, info texts and mask views; several feature rows with
 * icons and labels; a recommend badge; two buttons; and a close icon. The constructor gets 26
 * views by id, casts each one to the type the superclass expects and passes them in the
 * superclass's parameter order. No variables, listeners or observed fields are bound, so after
 * invalidateAll the first executeBindings only clears the dirty flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class PackageOptionBinding extends EnterShopPayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 26 follow the order of the ids here. The 27 passed to mapBindings adds slot 0
        // for the root.
        sViewsWithIds.put(com.draletia.vvic.R.id.cl_content_layout, 1);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_title, 2);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_info, 3);
        sViewsWithIds.put(com.draletia.vvic.R.id.cl_package_content, 4);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_package_option_left, 5);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_package_option_title_left, 6);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_package_option_info_left, 7);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_package_option_right, 8);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_package_option_title_right, 9);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_package_option_info_right, 10);
        sViewsWithIds.put(com.draletia.vvic.R.id.view_mask_left, 11);
        sViewsWithIds.put(com.draletia.vvic.R.id.view_mask_right, 12);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_give_jyt_flow, 13);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_national_package_flow, 14);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_free_ai_publish, 15);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_national_package_free_publish, 16);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_national_package_ai_publish, 17);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_ai_training_spec_group, 18);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_national_package_spec_group, 19);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_national_package_spec_group, 20);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_guidance_factory_right, 21);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_recommend_text, 22);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_recommend, 23);
        sViewsWithIds.put(com.draletia.vvic.R.id.btn_left, 24);
        sViewsWithIds.put(com.draletia.vvic.R.id.btn_right, 25);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_close, 26);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public PackageOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private PackageOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order starts with btn_left and btn_right (slots 24 and 25) and ends with
        // the two mask views (slots 11 and 12). Most arguments are TextView or LinearLayout, so
        // swapping a slot with another of the same type would compile but bind the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[26]
                , (ImageView) bindings[19]
                , (ImageView) bindings[23]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[20]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[22]
                , (TextView) bindings[2]
                , (View) bindings[11]
                , (View) bindings[12]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapBindings has found it, before setRootTag links this
        // binding to root.
        this.mRootLayout.setTag(null);


        // Any nonzero value marks bindings as pending, and invalidateAll replaces this one with 1
        // right after.
        this.mDirtyFlags = -1L;

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // This returns true from construction until the first executeBindings clears the
                // flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The clear uses the same lock as invalidateAll. An invalidate that comes after the clear
        // sets the flag again and requests another rebind, so it is not lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
