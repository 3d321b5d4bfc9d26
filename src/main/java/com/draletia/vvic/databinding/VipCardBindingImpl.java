/*
 * Binds the stall VIP card detail screen, whose root is a SlideClashScrollView holding a title
 * bar, a card background, the membership status and end date, an auto-renew block and a web view.
 * The auto-renew block shows five label and value rows: renewal state, channel, date, next date
 * and next price. mapBindings fills twenty-seven slots, and the private constructor passes all of
 * them to the superclass, with the scroll view from slot 0 in third place. The constructor then
 * clears that view's plain tag, attaches the binding and calls invalidateAll. As with the other
 * bindings, the dirty flag is set by invalidateAll and cleared by executeBindings, and no values
 * are bound.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.widget.SlideClashScrollView;

public class VipCardBindingImpl extends StallVipDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_main_tab, 1);
        sViewsWithIds.put(R.id.rl_title_bar, 2);
        sViewsWithIds.put(R.id.iv_left, 3);
        sViewsWithIds.put(R.id.tv_notice, 4);
        sViewsWithIds.put(R.id.card_bg, 5);
        sViewsWithIds.put(R.id.iv_vip_card_bg, 6);
        sViewsWithIds.put(R.id.tv_record, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.tv2, 10);
        sViewsWithIds.put(R.id.tv_end_date, 11);
        sViewsWithIds.put(R.id.cl_auto_renew, 12);
        sViewsWithIds.put(R.id.tv_renewal_state_flag, 13);
        sViewsWithIds.put(R.id.tv_renewal_state, 14);
        sViewsWithIds.put(R.id.tv_renewal_channel_flag, 15);
        sViewsWithIds.put(R.id.tv_renewal_channel, 16);
        sViewsWithIds.put(R.id.tv_renewal_date_flag, 17);
        sViewsWithIds.put(R.id.tv_renewal_date, 18);
        sViewsWithIds.put(R.id.tv_renewal_next_date_flag, 19);
        sViewsWithIds.put(R.id.tv_renewal_next_date, 20);
        sViewsWithIds.put(R.id.tv_renewal_next_price_flag, 21);
        sViewsWithIds.put(R.id.tv_renewal_next_price, 22);
        sViewsWithIds.put(R.id.tv_terminate_contract, 23);
        sViewsWithIds.put(R.id.half_bg, 24);
        sViewsWithIds.put(R.id.tv_renew, 25);
        sViewsWithIds.put(R.id.web_view, 26);
    }
    /**
     * -1L sets every bit, so the binding reads as pending until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public VipCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is twenty-six mapped ids plus the scroll view root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private VipCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each label and value pair is passed value first, so the slots arrive as 16 then 15, 18
        // then 17, 20 then 19, 22 then 21, and 14 then 13. The eighteen TextView arguments are all
        // the same type, so a misplaced slot still casts and binds the wrong text.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (CardConstraintLayout) bindings[12]
            , (SlideClashScrollView) bindings[0]
            , (ImageView) bindings[24]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[25]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[23]
            , (WebView) bindings[26]
            );
        // scrollView is the superclass field that receives slot 0, the root; clearing its plain
        // tag comes before setRootTag attaches this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Requests the first rebind once the root tag is in place.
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
                // A single bit marks the binding dirty; the exact value does not matter, because
                // only non-zero is checked.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
                // No variables are declared, so any id is accepted and ignored.
                return true;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the 0 observed fields given to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; the views keep whatever the layout set.
            dirtyFlags = 0;
        }
    }
}
