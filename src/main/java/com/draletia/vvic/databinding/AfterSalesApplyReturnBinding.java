/*
 * Binds the after-sales return application screen: it maps 32 view slots from the layout, passes
 * them to the parent binding class, and fills the bound views from an entity and an activity.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose inputs
 * changed. The activity supplies two LiveData counts, observed under local field ids 0 (total) and
 * 1 (returned); the entity supplies product and refund text. The bits are 0x1 total count, 0x2
 * returned count, 0x4 entity, 0x8 activity and 0x10 full refresh.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.activity.AfterSalesApplyReturnActivity;
import com.draletia.vvic.entity.ApplyForAfterSalesEntity;

public class AfterSalesApplyReturnBinding extends ActivityAfterSalesApplyReturnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. The
     * constructor then narrows the flags to the full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 31 for views found by id. Slots 1 to 10 hold the views
        // found through their layout tags, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        {
            sViewsWithIds.put(R.id.title_bar, 11);
            sViewsWithIds.put(R.id.ll_return_tips, 12);
            sViewsWithIds.put(R.id.rv_step, 13);
            sViewsWithIds.put(R.id.rl_header, 14);
            sViewsWithIds.put(R.id.tv_returned_title, 15);
            sViewsWithIds.put(R.id.rl_refund_num, 16);
            sViewsWithIds.put(R.id.tv_star_num, 17);
            sViewsWithIds.put(R.id.ll_num, 18);
            sViewsWithIds.put(R.id.rl_return_money, 19);
            sViewsWithIds.put(R.id.tv_star, 20);
            sViewsWithIds.put(R.id.tv_apply_return_amount, 21);
            sViewsWithIds.put(R.id.rl_reason, 22);
            sViewsWithIds.put(R.id.tv_star_reason, 23);
            sViewsWithIds.put(R.id.iv_arrow, 24);
            sViewsWithIds.put(R.id.tv_reason, 25);
            sViewsWithIds.put(R.id.et_desc, 26);
            sViewsWithIds.put(R.id.ll_text_num, 27);
            sViewsWithIds.put(R.id.rv_upload, 28);
            sViewsWithIds.put(R.id.fl_bottom, 29);
            sViewsWithIds.put(R.id.tv_submit, 30);
            sViewsWithIds.put(R.id.state_view, 31);
        }
    }

    public AfterSalesApplyReturnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 is the highest slot, 31, plus one. mapBindings walks the view tree and returns
        // the views in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private AfterSalesApplyReturnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which are the two LiveData counts. Each
        // slot is cast to the view type the parent expects, so moving or retyping a view in the
        // layout breaks these casts.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[26]
                , (android.widget.FrameLayout) bindings[29]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[24]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[27]
                , (ConstraintLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[16]
                , (ConstraintLayout) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[31]
                , (com.lorlavik.lib.ui.view.TitleBar) bindings[11]
                , (android.widget.EditText) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                );
        // Clears the tags that were used to locate the tagged views, so the tags are not left on
        // the views after mapping.
        this.addImage.setTag(null);
        this.productImage.setTag(null);
        this.arrowImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText.setTag(null);
        this.tipText.setTag(null);
        this.amountText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.hintText.setTag(null);
        this.labelText.setTag(null);
        // Links this binding to the root view so it can be found again from that view, then forces
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x10 alone matches every mask in
                // executeBindings, so every bound view refreshes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 8 and 1 are the entity and activity variable ids. Any other id returns false, so
            // the caller can tell the variable was not applied.
            if (8 == variableId) {
                setEntity((com.draletia.vvic.entity.ApplyForAfterSalesEntity) variable);
            }
            else if (1 == variableId) {
                setActivity((com.draletia.vvic.activity.AfterSalesApplyReturnActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable AfterSalesApplyReturnActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 matches masks 0x1a and 0x19, so a new activity re-reads both counts and
            // re-registers their LiveData. The entity text is left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable ApplyForAfterSalesEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x4 matches only mask 0x14, so a new entity refreshes the product and refund
            // text without touching the counts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids are the ids passed to updateLiveDataRegistration: 0 for the total
        // count and 1 for the returned count. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTotalNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeReturnedNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTotalNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> TotalNum, int fieldId) {
        // Sets bit 0x1 only for field id 0. That bit matches mask 0x19, so only statusText is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReturnedNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ReturnedNum, int fieldId) {
        // Sets bit 0x2, which matches mask 0x1a. This redraws the returned count and the enabled
        // state of addImage and arrowImage.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change made during this pass then sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables to locals once, so every branch below works from the same values.
        com.draletia.vvic.entity.ApplyForAfterSalesEntity entity = mEntity;
        com.draletia.vvic.activity.AfterSalesApplyReturnActivity activity = mActivity;
        java.lang.String entityItemName = null;
        java.lang.String entityItemImg = null;
        java.lang.String entityItemSn = null;
        java.lang.String returnNumText = null;
        java.lang.String returnAmountText = null;
        java.lang.String skuText = null;
        boolean minusEnabled = false;
        boolean plusEnabled = false;
        java.lang.String returnedNumText = null;
        java.lang.String totalNumText = null;

        // Mask 0x14 means the entity changed or a full refresh is due. Example: setEntity alone
        // leaves 0x4. Since 0x4 & 0x14 is nonzero and 0x4 & 0x1b is zero, only the entity text is
        // rebuilt.
        if ((dirtyFlags & 0x14) != 0) {
            java.lang.String entitySkuSize = null;
            int entityReturnNum = 0;
            java.lang.String entityReturnAmount = null;
            java.lang.String entitySkuColor = null;
            // With a null entity the count stays 0 and the strings stay null. String concatenation
            // then writes the text null into the amount and sku labels.
            if (entity != null) {
                entityItemName = entity.itemName;
                entitySkuSize = entity.skuSize;
                entityItemImg = entity.itemImg;
                entityReturnNum = entity.returnNum;
                entityReturnAmount = entity.returnAmount;
                entityItemSn = entity.itemSn;
                entitySkuColor = entity.skuColor;
            }
            // Fixed label text followed by the returnable count. The amount label below wraps the
            // amount the same way inside parentheses.
            returnNumText = "\u53ef\u9000\u6570\u91cf: " + entityReturnNum;
            returnAmountText = "(\u53ef\u9000\u6b3e\u91d1\u989d\uff1a" + entityReturnAmount + "\u5143)";
            skuText = entitySkuColor + "/" + entitySkuSize;
        }
        // The outer mask 0x1b is the union of 0x1a and 0x19, so both inner checks are skipped when
        // neither count needs work.
        if ((dirtyFlags & 0x1b) != 0) {
            if ((dirtyFlags & 0x1a) != 0) {
                int maxReturnNum = 0;
                androidx.lifecycle.LiveData returnedNumLiveData = null;
                if (activity != null) {
                    maxReturnNum = activity.getMaxReturnNum();
                    returnedNumLiveData = activity.getReturnedNum();
                }
                // Registering under id 1 observes the new LiveData and drops any earlier one.
                // Passing null just stops observing.
                updateLiveDataRegistration(1, returnedNumLiveData);
                // safeUnbox turns a null value, or a missing LiveData, into 0. Example: returned 3
                // with max 5 enables both buttons. Returned 5 disables plus. With no activity both
                // numbers are 0, so both buttons are disabled.
                int returnedNum = ViewDataBinding.safeUnbox(returnedNumLiveData != null ? (java.lang.Integer) returnedNumLiveData.getValue() : null);
                // the count can be raised while below the maximum and lowered while above zero
                plusEnabled = returnedNum < maxReturnNum;
                returnedNumText = java.lang.String.valueOf(returnedNum);
                minusEnabled = returnedNum > 0;
            }
            if ((dirtyFlags & 0x19) != 0) {
                androidx.lifecycle.LiveData totalNumLiveData = null;
                if (activity != null) {
                    totalNumLiveData = activity.getTotalNum();
                }
                // Id 0 ties this LiveData to onChangeTotalNum. The displayed value is the unboxed
                // count, or 0 when there is none.
                updateLiveDataRegistration(0, totalNumLiveData);
                totalNumText = java.lang.String.valueOf(ViewDataBinding.safeUnbox(totalNumLiveData != null ? (java.lang.Integer) totalNumLiveData.getValue() : null));
            }
        }
        // The view writes repeat the masks of the computations above, so each view is written only
        // when its inputs were recomputed. Otherwise the locals are still null or false, and
        // writing them would blank the views.
        if ((dirtyFlags & 0x1a) != 0) {
                com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewEnabled(this.addImage, plusEnabled);
                com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewEnabled(this.arrowImage, minusEnabled);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, returnedNumText);
        }
        if ((dirtyFlags & 0x14) != 0) {
                // loadImage receives the raw image string from the entity; how the image is loaded
                // is decided inside ViewBindingAdapter.
                com.draletia.vvic.ui.widget.ViewBindingAdapter.loadImage(this.productImage, entityItemImg);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, entityItemSn);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, skuText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, returnAmountText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, entityItemName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, returnNumText);
        }
        if ((dirtyFlags & 0x19) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, totalNumText);
        }
    }
}
