/*
 * Binds a favorites list card to a GlobalFavoritesActivity and shows favoriteIcon only while the
 * activity's count LiveData holds a nonzero value. setActivity stores the activity and sets bit 2.
 * A change pushed by the registered LiveData sets bit 1 through onFieldChange and onChangeCount,
 * and invalidateAll sets bit 4. executeBindings takes and clears the flags under the lock. If any
 * of those three bits is set, it re-reads getCount, re-registers it as local field 0 and sets the
 * icon visibility. All other views are only located and passed to the superclass.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.globalSite.activity.GlobalFavoritesActivity;

public class FavoritesItemBinding extends ItemGlobalFavoritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mRootLayout;
    /**
     * Bit 1 is a count change, bit 2 an activity change and bit 4 a full invalidation. The
     * constructor's invalidateAll overwrites the initial -1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root card, and slot 1
        // has no id entry: it is favoriteIcon, whose tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slide_item_view, 2);
        sViewsWithIds.put(R.id.screen_view, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tv_art_no, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.price_view, 8);
        sViewsWithIds.put(R.id.tv_down, 9);
        sViewsWithIds.put(R.id.slide, 10);
        sViewsWithIds.put(R.id.tv_cancel_fav, 11);
    }

    public FavoritesItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView) {
        // A count of 12 sizes the bindings array for slots 0 to 11, matching the highest index in
        // sViewsWithIds.
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Only the all-properties-changed id marks the binding dirty; any other field id from the
     * LiveData is ignored and reported as no change.
     */
    private boolean onChangeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> count, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable com.draletia.vvic.globalSite.activity.GlobalFavoritesActivity activity) {
        // The field is assigned before the flag is set so the pending pass reads the new activity.
        // Property id 1 is the same id setVariable accepts.
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside the 0x7 mask used in executeBindings, so a full invalidation also
            // refreshes the icon.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass marks
            // fresh work for the next pass instead of being cleared with this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draletia.vvic.globalSite.activity.GlobalFavoritesActivity activity = this.activity;
        long activityDirtyFlags = dirtyFlags & 0x7L;
        int favoriteIconVisibility = 0;

        if (activityDirtyFlags != 0) {
            androidx.lifecycle.LiveData activityCount;
            if (activity != null) {
                // read activity.getCount()
                activityCount = activity.getCount();
            } else {
                activityCount = null;
            }
            // Re-registering on every pass moves the observer to the current activity's LiveData,
            // or drops it when the activity or its count is null.
            updateLiveDataRegistration(0, activityCount);

            // hide the icon when the count is zero or missing
            boolean activityCountIsZero = ViewDataBinding.safeUnbox(
                    activityCount != null ? (Integer) activityCount.getValue() : null) == 0;
            if (activityDirtyFlags != 0) {
                dirtyFlags |= activityCountIsZero ? 16L : 8L;
            }
            if (activityCountIsZero) {
                favoriteIconVisibility = View.GONE;
            }
        }
        // When none of the three bits is set, the icon keeps its current visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            this.favoriteIcon.setVisibility(favoriteIconVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the count LiveData registered in executeBindings. The constructor gives
        // the superclass a count of 1, so no other local field exists.
        switch (localFieldId) {
            case 0:
                return onChangeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that the variable does not belong to this
        // layout.
        if (1 == variableId) {
            setActivity((com.draletia.vvic.globalSite.activity.GlobalFavoritesActivity) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private FavoritesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ShapeableImageView) bindings[4], (ImageView) bindings[1],
                (GoodsPriceView) bindings[8], (ConstraintLayout) bindings[3], (LinearLayout) bindings[10],
                (RelativeLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[9]);
        // The tags on favoriteIcon and the root are cleared once the views are collected.
        this.favoriteIcon.setTag(null);
        this.mRootLayout = (CardView) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which hides the icon until an activity with a nonzero count is
        // set.
        invalidateAll();
    }
}
