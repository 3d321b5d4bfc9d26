/*
 * Binds a PinChaChaEntity to a header layout. setPinChaChaEntity, also reached through setVariable
 * with id 21, stores the entity, sets bit 0x1 of mDirtyFlags and requests a rebind. invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the instance lock. If either bit
 * is set, it reads the image URL, lifecycle and opportunity text and pushes them to avatarImage,
 * lifecycleText and countText. The views mapped by id at slots 4 to 9 are only located and are
 * never written to.
 */
package com.draletia.vvic.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PinChaChaEntity;
import com.draletia.vvic.ui.widget.ViewBindingAdapter;

public class PinChaChaBinding extends HeadLookingSameContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are not in this map. They hold the three views that executeBindings writes
        // to, and the constructor reads them from the same array.
        sViewsWithIds.put(R.id.iv_ranking_banner, 4);
        sViewsWithIds.put(R.id.cl_pcc, 5);
        sViewsWithIds.put(R.id.view_pcc_bg, 6);
        sViewsWithIds.put(R.id.tv_pcc_lines, 7);
        sViewsWithIds.put(R.id.tv_pcc_follow, 8);
        sViewsWithIds.put(R.id.tv_pcc_check, 9);
    }
    /**
     * -1 keeps hasPendingBindings true until the first pass. The constructor's invalidateAll then
     * narrows it to 2.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout8;
    @NonNull
    private final TextView lifecycleText;

    public PinChaChaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, the bound views at 1 to 3 and the id-mapped views at 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PinChaChaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5]
                , (ShapeableImageView) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (View) bindings[6]
                );
        // avatarImage and countText are superclass fields, so they already hold their views from
        // the super call when their tags are cleared here.
        this.avatarImage.setTag(null);
        this.rootLayout8 = (LinearLayout) bindings[0];
        this.rootLayout8.setTag(null);
        // Slot 2 is the only bound view not passed to the superclass, so this class keeps it in
        // its own field.
        this.lifecycleText = (TextView) bindings[2];
        this.lifecycleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, separate from the entity's bit 0x1, so a full invalidate and an
                // entity change can both be pending at once.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is handled; any other id returns false and changes nothing. A value of
        // another type under id 21 fails the cast with ClassCastException.
        if (21 == variableId) {
            setPinChaChaEntity((PinChaChaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPinChaChaEntity(@Nullable PinChaChaEntity PinChaChaEntity) {
        // The field is written before the flag is set, so the next pass sees the new entity. A
        // null entity is accepted and later yields null strings and false visibility flags.
        this.pinChaChaEntity = PinChaChaEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 21 before scheduling the rebind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PinChaChaEntity pinChaChaEntity = this.pinChaChaEntity;
        java.lang.String pinChaChaEntityIndexImgUrl = null;
        boolean pinChaChaEntityLifecycleNotEmpty = false;
        java.lang.String pinChaChaEntityLifecycle = null;
        boolean pinChaChaEntityOpportunityTextNotEmpty = false;
        java.lang.String pinChaChaEntityOpportunityText = null;

        // The mask 0x3 covers both bits. After construction the flags are 2, and 2 & 3 = 2, so the
        // first pass binds all three views.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity the three strings stay null, and the non-empty tests below
                // then give false.
                if (pinChaChaEntity != null) {
                    // read pinChaChaEntity.indexImgUrl
                    pinChaChaEntityIndexImgUrl = pinChaChaEntity.getIndexImgUrl();
                    // read pinChaChaEntity.lifecycle
                    pinChaChaEntityLifecycle = pinChaChaEntity.getLifecycle();
                    // read pinChaChaEntity.opportunityText
                    pinChaChaEntityOpportunityText = pinChaChaEntity.getOpportunityText();
                }

                // read !pinChaChaEntity.lifecycle.empty
                pinChaChaEntityLifecycleNotEmpty = !TextUtils.isEmpty(pinChaChaEntityLifecycle);
                // read !pinChaChaEntity.opportunityText.empty
                pinChaChaEntityOpportunityTextNotEmpty = !TextUtils.isEmpty(pinChaChaEntityOpportunityText);
        }
        // Repeats the same mask test. TextUtils.isEmpty is true for null and for "", so a
        // lifecycle of "" passes false to setViewVisibility while the text is still set to "".
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.loadImage(this.avatarImage, pinChaChaEntityIndexImgUrl);
            ViewBindingAdapter.setViewVisibility(this.lifecycleText, pinChaChaEntityLifecycleNotEmpty);
            TextViewBindingAdapter.setText(this.lifecycleText, pinChaChaEntityLifecycle);
            ViewBindingAdapter.setViewVisibility(this.countText, pinChaChaEntityOpportunityTextNotEmpty);
            TextViewBindingAdapter.setText(this.countText, pinChaChaEntityOpportunityText);
        }
    }
}
