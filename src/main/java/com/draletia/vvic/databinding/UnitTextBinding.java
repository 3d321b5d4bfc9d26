/*
 * Binds two String variables, name and title, to text views declared by
 * IncludeItemStallStockRemindBinding. Setters store a value, set its dirty bit (name 0x1, title
 * 0x2) and request a rebind; invalidateAll sets 0x4. executeBindings copies and clears the flags
 * under the lock, then uses mask 0x5 to refresh textViewThree's text and color from name and mask
 * 0x6 to refresh textViewOne from title. setVariable routes ids 30 and 20 to those setters.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draletia.vvic.R;

public class UnitTextBinding extends IncludeItemStallStockRemindBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The constructor's invalidateAll replaces this -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_unit has an id; slots 1 and 2 are filled from the binding tags on views that
        // carry expressions, which the constructor then clears.
        sViewsWithIds.put(R.id.tv_unit, 3);
    }

    public UnitTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The length is 4 because slots 1 and 2 come from binding tags, even though the id table
        // has only one entry.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private UnitTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewOne.setTag(null);
        this.textViewThree.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside both masks, 0x5 and 0x6, so the next pass refreshes both text views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        int textViewThreeTextColor = 0;
        long flag_as_local_variable_type;
        boolean flag_equal_comparison;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during the pass sets a bit for the next pass instead of being lost.
            flag_as_local_variable_type = mDirtyFlags;
            mDirtyFlags = 0x0L;
            flag_equal_comparison = (flag_as_local_variable_type & 0x5L) != 0L;
        }

        // The variables are read after the lock is released, so a value set at this moment is
        // rendered now and again on the pass its flag schedules.
        String stallUnitObservable = name;
        String stallSalesStatObservable = title;

        if (flag_equal_comparison) {
            // a "-" placeholder is shown in the neutral color, any other value in the highlight color
            boolean test = "-".equals(stallUnitObservable);
            if ((flag_as_local_variable_type & 0x5L) != 0) {
                if (test) {
                    flag_as_local_variable_type |= 0x10L;
                } else {
                    flag_as_local_variable_type |= 0x8L;
                }
            }
            // With name "-", the color is 333333; with name "12", it is F8406E. Null does not
            // equal "-", so it also gets F8406E.
            textViewThreeTextColor = (test ? getColorFromResource(textViewThree, R.color.lib_base_color_333333) : getColorFromResource(textViewThree, R.color.lib_base_color_F8406E));
        }
        // A name-only change (0x1) fails this mask, so textViewOne keeps its text.
        if ((flag_as_local_variable_type & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewOne, stallSalesStatObservable);
        }
        // The text and the color are written together, so the color always matches the text.
        if ((flag_as_local_variable_type & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewThree, stallUnitObservable);
            this.textViewThree.setTextColor(textViewThreeTextColor);
        }
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x2 selects only the textViewOne update on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // 20 is the same id that setVariable routes to setTitle.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String name) {
        this.name = name;
        synchronized (this) {
            // Bit 0x1 selects only the textViewThree text and color update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            // A non-String value throws ClassCastException; null is accepted.
            setName((String) variable);
        } else if (20 == variableId) {
            setTitle((String) variable);
        } else {
            // For any other id nothing is stored and false is returned.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The variables are plain Strings, so there are no observable fields to react to.
        return false;
    }
}
