/*
 * Binds the billing-record search screen: a title bar, a start and end date row, a search box with
 * its icons, a pull-to-refresh list and a state view. mapBindings fills eleven slots from the
 * root's view tree, and the private constructor passes ten of them to the superclass with casts to
 * both platform and library view types. The constructor keeps the root and ends by calling
 * invalidateAll. From then on, each requested rebind runs executeBindings, which only clears the
 * dirty flag because there are no variables or observed fields.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SearchRecordBindingImpl extends SaasBillRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The search box's parts sit together: the container in slot 5, the search and clear icons in
     * 6 and 7, and the text field in 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_date, 2);
        sViewsWithIds.put(R.id.tv_start_date, 3);
        sViewsWithIds.put(R.id.tv_end_date, 4);
        sViewsWithIds.put(R.id.rl_search, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.et_search, 8);
        sViewsWithIds.put(R.id.rv_pull_refresh, 9);
        sViewsWithIds.put(R.id.vvic_state_view, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1L marks everything dirty, so hasPendingBindings is true before any rebind has run.
     */
    private long dirtyFlags = -1L;

    public SearchRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is ten mapped ids plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the superclass's order. The text field from slot 8 comes first, then
        // the clear and search icons from slots 7 and 6. The end date from slot 4 comes before the
        // start date from slot 3. The two date TextViews and the two ImageViews are easy to swap
        // by mistake, because such a swap still casts without error.
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[5]
            , (PullToRefreshRecyclerView) bindings[9]
            , (TitleBar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (VVICStateView) bindings[10]
            );
        // The root is not among the superclass arguments, so this field holds it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's plain tag is cleared before this call, so the binding becomes the root's
        // attached tag.
        setRootTag(root);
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
                // Sets a single bit instead of restoring -1L; both are non-zero, so both read as
                // pending.
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
                // There are no variables, so every id is ignored.
                return true;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the lock keeps this reset ordered with invalidateAll and hasPendingBindings,
        // which may be called on other threads.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
