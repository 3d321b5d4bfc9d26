/*
 * Fills six labels of a statistics panel with strings looked up from a Context variable.
 * setContext stores the context, sets dirty bit 0x1 and requests a rebind; it is called directly
 * or through setVariable with id 18. invalidateAll sets bit 0x2 instead. executeBindings runs its
 * work when either bit is set and reads the six strings only if the context is non-null. It writes
 * them to four text views kept here and two in the superclass, so a null context clears all six
 * labels.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draletia.vvic.R;

public class ShopStatisticsBinding extends StandardDetailPickupGuideLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray mViewsWithIds = new SparseIntArray();
    static {
        // Nineteen views are found by id in slots 7 to 25. Slots 1 to 6 are not in this map, and
        // slot 0 is the root.
        mViewsWithIds.put(R.id.iv_right_arrow, 7);
        mViewsWithIds.put(R.id.tv_detail_statistics_title, 8);
        mViewsWithIds.put(R.id.ll_sale, 9);
        mViewsWithIds.put(R.id.tv_sale_num, 10);
        mViewsWithIds.put(R.id.ll_upload, 11);
        mViewsWithIds.put(R.id.tv_upload_num, 12);
        mViewsWithIds.put(R.id.ll_favorite, 13);
        mViewsWithIds.put(R.id.tv_favorite_num, 14);
        mViewsWithIds.put(R.id.ll_delivery_time, 15);
        mViewsWithIds.put(R.id.tv_delivery_time, 16);
        mViewsWithIds.put(R.id.iv_smart_assistant, 17);
        mViewsWithIds.put(R.id.ll_smart_assistant, 18);
        mViewsWithIds.put(R.id.tv_advanced_quality, 19);
        mViewsWithIds.put(R.id.tv_pick_up, 20);
        mViewsWithIds.put(R.id.ll_risk_tips, 21);
        mViewsWithIds.put(R.id.iv_risk_tips_icon, 22);
        mViewsWithIds.put(R.id.tv_risk_tips_content, 23);
        mViewsWithIds.put(R.id.iv_smart_assistant_arrow, 24);
        mViewsWithIds.put(R.id.tv_avg_ship_time, 25);
    }
    // bit 0: context changed, bit 1: full rebind; every bit is set until the first binding
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextView mboundView2;
    /**
     * mboundView2 to mboundView5 hold slots 2 to 5. executeBindings writes the str_sl_sales,
     * str_sl_upload_num, str_sl_fav_num and str_sl_average_delivery_time strings into them, in
     * that order.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ShopStatisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root, six slots without ids, and nineteen id-mapped views up to slot 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, mViewsWithIds));
    }
    private ShopStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 22 views to the superclass; slots 2 to 5 are kept in this class instead. Each
        // cast must match the layout's view type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[22]
            , (ImageView) bindings[17]
            , (ImageView) bindings[24]
            , (LinearLayout) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[23]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[25]
            );
        // Binding tags on the root and on the six text views that receive strings are cleared, so
        // those tags are free after mapping.
        this.constraintLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // textView6 and textView9 are superclass fields. They receive the str_sl_pickup_guide and
        // str_sl_smart_assistant strings.
        this.textView6.setTag(null);
        this.textView9.setTag(null);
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
                // Sets only the full-rebind bit; the 0x3 mask in executeBindings treats it the
                // same as a context change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        boolean variableSet = true;
        // Id 18 is the context variable. Any other id returns false, so the caller knows the value
        // was not taken.
        if (18 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable Context Context) {
        // Stores the reference in the superclass field context. It is only read when the next pass
        // runs.
        this.context = Context;
        synchronized(this) {
            // OR keeps a full rebind that is already pending, instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of property 18 learn of the new context before the views update.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // context
        Context ContextJavaLangObjectNull = null;
        // context != null
        boolean ContextJavaLangObjectNullContextNull = false;
        // context.getString(R.string.str_sl_pickup_guide)
        String ContextGetStringStr_sl_pickup_guide = null;
        // context.getString(R.string.str_sl_upload_num)
        String ContextGetStringStr_sl_upload_num = null;
        // context.getString(R.string.str_sl_average_delivery_time)
        String ContextGetStringStr_sl_average_delivery_time = null;
        // context.getString(R.string.str_sl_fav_num)
        String ContextGetStringStr_sl_fav_num = null;
        // context.getString(R.string.str_sl_sales)
        String ContextGetStringStr_sl_sales = null;
        // context.getString(R.string.str_sl_smart_assistant)
        String ContextGetStringStr_sl_smart_assistant = null;

        // Read once into a local, so the whole pass uses one context even if setContext runs
        // during it.
        ContextJavaLangObjectNull = context;

        ContextJavaLangObjectNullContextNull = (ContextJavaLangObjectNull) != (null);
        // Example: invalidateAll leaves flags at 0x2 and setContext leaves 0x1. Both 0x2 & 0x3 and
        // 0x1 & 0x3 are nonzero, so either change re-reads the strings.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null context all six locals stay null, and the labels below are set to null
            // text.
            if (ContextJavaLangObjectNullContextNull) {
                // read context.getString(R.string.str_sl_pickup_guide)
                ContextGetStringStr_sl_pickup_guide = ContextJavaLangObjectNull.getString(R.string.str_sl_pickup_guide);
                // read context.getString(R.string.str_sl_upload_num)
                ContextGetStringStr_sl_upload_num = ContextJavaLangObjectNull.getString(R.string.str_sl_upload_num);
                // read context.getString(R.string.str_sl_average_delivery_time)
                ContextGetStringStr_sl_average_delivery_time = ContextJavaLangObjectNull.getString(R.string.str_sl_average_delivery_time);
                // read context.getString(R.string.str_sl_fav_num)
                ContextGetStringStr_sl_fav_num = ContextJavaLangObjectNull.getString(R.string.str_sl_fav_num);
                // read context.getString(R.string.str_sl_sales)
                ContextGetStringStr_sl_sales = ContextJavaLangObjectNull.getString(R.string.str_sl_sales);
                // read context.getString(R.string.str_sl_smart_assistant)
                ContextGetStringStr_sl_smart_assistant = ContextJavaLangObjectNull.getString(R.string.str_sl_smart_assistant);
            }
        }
        // Same mask as above, so labels are only written in a pass that also looked up the
        // strings.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, ContextGetStringStr_sl_sales);
            TextViewBindingAdapter.setText(this.mboundView3, ContextGetStringStr_sl_upload_num);
            TextViewBindingAdapter.setText(this.mboundView4, ContextGetStringStr_sl_fav_num);
            TextViewBindingAdapter.setText(this.mboundView5, ContextGetStringStr_sl_average_delivery_time);
            TextViewBindingAdapter.setText(this.textView6, ContextGetStringStr_sl_pickup_guide);
            TextViewBindingAdapter.setText(this.textView9, ContextGetStringStr_sl_smart_assistant);
        }
    }

}
