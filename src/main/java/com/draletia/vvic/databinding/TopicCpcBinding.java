/*
 * Binds a card layout to the superclass fields. The layout has a background view and image, a
 * title text, and three topic cards, each with an image, a name and a count. The static table
 * fixes each view's slot, mapBindings fills the array, and the private constructor casts the views
 * and passes them in the superclass's order. No variables or observed fields exist, so
 * invalidateAll and executeBindings only set and clear a dirty flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public class TopicCpcBinding extends TopicCpcGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardConstraintLayout rootView;

    static {
        sIncludes = null;
        // Each topic card takes four consecutive slots in the order card, image, name, count: 4 to
        // 7, 8 to 11 and 12 to 15. With the root at 0, the array size is 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_topic_cpc_bg, 1);
        sViewsWithIds.put(R.id.iv_topic_cpc_bg, 2);
        sViewsWithIds.put(R.id.tv_ref_topic, 3);
        sViewsWithIds.put(R.id.cv_topic_0, 4);
        sViewsWithIds.put(R.id.iv_topic_0, 5);
        sViewsWithIds.put(R.id.tv_topic_name_0, 6);
        sViewsWithIds.put(R.id.tv_product_count_0, 7);
        sViewsWithIds.put(R.id.cv_topic_1, 8);
        sViewsWithIds.put(R.id.iv_topic_1, 9);
        sViewsWithIds.put(R.id.tv_topic_name_1, 10);
        sViewsWithIds.put(R.id.tv_product_count_1, 11);
        sViewsWithIds.put(R.id.cv_topic_2, 12);
        sViewsWithIds.put(R.id.iv_topic_2, 13);
        sViewsWithIds.put(R.id.tv_topic_name_2, 14);
        sViewsWithIds.put(R.id.tv_product_count_2, 15);
    }

    public TopicCpcBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TopicCpcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass's order groups views by type. It takes the cards 4, 8, 12, their images
        // 5, 9, 13, the background image 2, the counts 7, 11, 15, the title 3, the names 6, 10,
        // 14, and last the plain View at 1.
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (CardView) bindings[8]
            , (CardView) bindings[12]
            , (SquareImageView) bindings[5]
            , (SquareImageView) bindings[9]
            , (SquareImageView) bindings[13]
            , (CustomSizeImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (View) bindings[1]
            );
        // The CardConstraintLayout root is kept in this class's own field. Clearing its tag lets
        // setRootTag tag it with this binding.
        this.rootView = (CardConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x1 and schedules the first
        // pass.
        invalidateAll();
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
            mDirtyFlags = 0x1L;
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
        // Every id is reported as set, and nothing is stored.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to any view; the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
