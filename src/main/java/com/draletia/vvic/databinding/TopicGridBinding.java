/*
 * Binds a card layout made of a background view and image, a heading text and three topic cards,
 * each with an image, a name text and a product count text. It has no variables, so the binding
 * only maps the views and clears one dirty bit on its first pass.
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

public class TopicGridBinding extends SrTopicCpcLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray mViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 1 to 15. Slots 4–7, 8–11 and 12–15 each hold one card, its image, its
        // name text and its count text, for topics 0, 1 and 2.
        mViewsWithIds.put(R.id.view_topic_cpc_bg, 1);
        mViewsWithIds.put(R.id.iv_topic_cpc_bg, 2);
        mViewsWithIds.put(R.id.tv_ref_topic, 3);
        mViewsWithIds.put(R.id.cv_topic_0, 4);
        mViewsWithIds.put(R.id.iv_topic_0, 5);
        mViewsWithIds.put(R.id.tv_topic_name_0, 6);
        mViewsWithIds.put(R.id.tv_product_count_0, 7);
        mViewsWithIds.put(R.id.cv_topic_1, 8);
        mViewsWithIds.put(R.id.iv_topic_1, 9);
        mViewsWithIds.put(R.id.tv_topic_name_1, 10);
        mViewsWithIds.put(R.id.tv_product_count_1, 11);
        mViewsWithIds.put(R.id.cv_topic_2, 12);
        mViewsWithIds.put(R.id.iv_topic_2, 13);
        mViewsWithIds.put(R.id.tv_topic_name_2, 14);
        mViewsWithIds.put(R.id.tv_product_count_2, 15);
    }
    // pending-change bits; every bit is set until the first binding
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardConstraintLayout rootLayout;

    public TopicGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus fifteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, mViewsWithIds));
    }
    private TopicGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the three cards, the three square images, the background image, the
        // three count texts, the heading, the three name texts, and finally the background view as
        // a plain View.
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
        // The root must be a CardConstraintLayout in the layout; it stays in this class, and its
        // tag is cleared.
        this.rootLayout = (CardConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // Sets the only bit used and schedules the pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
            // No variables are declared, so any id is reported as accepted and nothing is stored.
            return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and reset under the lock; no view depends on data, so nothing else runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
