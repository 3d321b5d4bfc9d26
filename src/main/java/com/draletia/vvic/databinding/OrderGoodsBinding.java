/*
 * Fills the order-inquiry message item from an OrderDetail. setInquiry, or setVariable with id 8,
 * stores the detail and marks it dirty. The next executeBindings reads the detail's fields, builds
 * display strings and writes them into the avatar image and five TextViews. All seven views are
 * found through layout tags rather than ids, so sViewsWithIds is null. Dirty bit 0x1 marks a
 * changed inquiry and 0x2 a full invalidation, and mask 0x3 rebuilds everything after either one.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.im.customcard.OrderDetail;

public class OrderGoodsBinding extends ItemImOrderInquiryMessageBinding {

    private static  final ViewDataBinding.IncludedLayouts sIncludes;

    private static  final SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;

        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    public OrderGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root ConstraintLayout and 1..6 are the tagged children. The parent's
        // parameter order differs from slot order, so the avatar at slot 2 is the first argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Each tagged view's tag is cleared once mapBindings has used it, and setRootTag then
        // records this binding on the root.
        this.avatarImage.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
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

            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Only id 8 is handled, and the cast throws ClassCastException for anything that is not an
        // OrderDetail. Any other id returns false so callers know it was ignored.
        if (8 == variableId) {

            setInquiry((OrderDetail) variable);
        }

        else {

            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            // Flags are copied and cleared in one locked block, so a setInquiry that arrives
            // during this pass sets bit 0x1 again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0x0L;
        }

        java.lang.String inquiryIndexImageUrl = null;
        java.lang.String inquiryColor = null;
        OrderDetail inquiry = mInquiry;
        java.lang.String inquiryTips = null;
        java.lang.String inquiryArtNo = null;
        java.lang.String inquiryOrderStatus = null;
        java.lang.String inquiryTipsText3 = null;
        java.lang.String inquiryTipsText =  "¥" ;
        java.lang.String inquiryCount =  null ;
        java.lang.String inquirySize =  null ;
        java.lang.String inquiryCountText =  null ;
        java.lang.String inquiryDiscountPrice =  null ;
        java.lang.String inquiryTipsText4 =  null ;
        java.lang.String inquiryTipsText2 =  "订单状态：" ;

        if ((dirtyFlags & 0x3L) != 0) {

            // If inquiry is null, every field stays null, and string concatenation writes the text
            // "null" into the combined strings; for example, the price line becomes ¥null.
            if (inquiry != null) {

                inquiryDiscountPrice = inquiry.getDiscountPrice();
                inquiryArtNo = inquiry.getArtNo();
                inquiryIndexImageUrl = inquiry.getIndexImageUrl();
                inquiryColor = inquiry.getColor();
                inquirySize = inquiry.getSize();
                inquiryTips = inquiry.getTips();
                inquiryOrderStatus = inquiry.getOrderStatus();
                inquiryCount = inquiry.getCount();
            }

            java.lang.String s1 = inquiryTipsText;
            inquiryTipsText = s1 + inquiryDiscountPrice;
            // Builds color, size and count joined by " / ", then adds the fixed suffix. Color Red,
            // size M and count 3 give "Red / M / 3" plus the suffix. TipsText3 and TipsText4 are
            // reused as intermediate steps.
            inquiryTipsText3 = inquiryColor + " / ";
            inquiryTipsText2 = inquiryTipsText2 + inquiryOrderStatus;
            inquiryTipsText4 = inquiryTipsText3 + inquirySize;
            inquiryTipsText3 = inquiryTipsText4 + " / ";
            inquiryCountText = inquiryTipsText3 + inquiryCount;
            inquiryCountText = inquiryCountText + "件";
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The URL goes to the app's loadImage adapter and the five strings go to the library
            // TextView adapter.
            com.draletia.vvic.ui.widget.ViewBindingAdapter.loadImage(this.avatarImage, inquiryIndexImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, inquiryTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, inquiryCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, inquiryTipsText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, inquiryTipsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, inquiryArtNo);
        }
    }

    @Override
    public void setInquiry(@Nullable OrderDetail inquiry) {

        // Stores the detail, sets dirty bit 0x1, notifies listeners of property 8 and schedules a
        // rebind. No view changes until executeBindings runs.
        this.mInquiry = inquiry;
        synchronized (this) {

            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

}
