/*
 * Binds a dialog that stacks three copies of an included descriptor layout and one TextView inside
 * a LinearLayout root, and fills the includes with fixed text. The outer binding owns the three
 * child bindings. Setting the lifecycle owner, invalidation, pending checks and execution are each
 * forwarded to all three, so the children rebind whenever this one does. When dirty bit 0x1 is set
 * by invalidateAll, executeBindings writes titles and subtitles into the children and then runs
 * their bindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.draletia.vvic.R;

public class RefundPolicyBinding extends ReturnRateDefinitionDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 for the root, 1 to 3 for the three includes, and 4 for tv_i_know.
        sIncludes = new IncludedLayouts(5);
        // All three includes sit under the root (index 0) and reuse the same layout, taking slots
        // 1, 2 and 3 in that order. mapBindings therefore returns their child bindings in those
        // slots.
        sIncludes.setIncludes(0,
                new String[] {"include_indicator_descriptor_layout", "include_indicator_descriptor_layout", "include_indicator_descriptor_layout"},
                new int[] {1, 2, 3},
                new int[] {R.layout.include_indicator_descriptor_layout, R.layout.include_indicator_descriptor_layout, R.layout.include_indicator_descriptor_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_i_know, 4);
    }

    private long mDirtyFlags = -1;
    @Nullable
    private final CardTextItemBindingBase mIncludeOne;
    @NonNull
    private final LinearLayout mRootView;
    @Nullable
    private final CardTextItemBindingBase mIncludeTwo;
    @Nullable
    private final CardTextItemBindingBase mIncludeThree;

    public RefundPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RefundPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]);
        this.mIncludeOne = (CardTextItemBindingBase) bindings[1]; // include xml layout base
        // Registers the child as contained by this binding; each include gets the same call.
        setContainedBinding(this.mIncludeOne); // include
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mIncludeTwo = (CardTextItemBindingBase) bindings[2];
        setContainedBinding(this.mIncludeTwo);
        this.mIncludeThree = (CardTextItemBindingBase) bindings[3];
        setContainedBinding(this.mIncludeThree);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mIncludeOne.setLifecycleOwner(lifecycleOwner);
        this.mIncludeTwo.setLifecycleOwner(lifecycleOwner);
        this.mIncludeThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending work also counts, so the dialog reports pending until all
        // three have executed.
        if (mIncludeOne.hasPendingBindings()) {
            return true;
        }
        if (mIncludeTwo.hasPendingBindings()) {
            return true;
        }
        if (mIncludeThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Invalidating the children as well means each one's bindings re-run in the
        // executeBindingsOn calls at the end of executeBindings.
        mIncludeOne.invalidateAll();
        mIncludeTwo.invalidateAll();
        mIncludeThree.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so an invalidateAll arriving after this
        // point is kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the fixed text is written on the first pass and
        // after any later invalidateAll, but not on passes where the flag is already clear.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mIncludeOne.setSubtitle( "退货公式 = 每个店主的近N天退货成功件数/近N天的发货件数");
            this.mIncludeOne.setTitle( "档口接受退货的情况: ");
            this.mIncludeTwo.setSubtitle( "N的取值方式: 根据设置的“发货后30/60/90天内可申请退货”, N会分别使用“30/60/90”天");
            // The second include gets a subtitle and the highlighted state, but no title here.
            this.mIncludeTwo.setHighlighted(true);
            this.mIncludeThree.setSubtitle( "设置了“不可退货”,则店主不能发起退货");
            this.mIncludeThree.setTitle( "档口不接受退货的情况: ");
        }
        // The children run after their values are set, so the text reaches their views in the same
        // pass.
        executeBindingsOn(mIncludeOne);
        executeBindingsOn(mIncludeTwo);
        executeBindingsOn(mIncludeThree);
    }
}
