/*
 * Binds a client detail screen in which a root layout holds five container views carrying eighteen
 * copies of one included layout, plus one country text view, to a ClientDetailInfoEntity and a
 * ShopClientDetailByAllActivity. The two setters store a value, set a bit in the shared
 * mDirtyFlags word and request a rebind. executeBindings later snapshots and clears that word,
 * reads the entity's ship, return and upload figures, and formats them through the activity's
 * helpers. It then pushes the results into the included bindings, along with a fixed label for
 * each and visibility for six of them. Invalidation, pending checks, lifecycle owner and execution
 * are forwarded to every include, so they act as one unit with this binding.
 */
package com.draletia.vvic.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ShopClientDetailByAllActivity;
import com.draletia.vvic.entity.ClientDetailInfoEntity;

/**
 * Fills in the views declared by ShopClientDetailByAllBinding. The slot array built from the
 * layout is split between that base constructor and the six container and root fields kept here.
 */
public class ShopClientDetailBinding extends ShopClientDetailByAllBinding {

    /**
     * Tells mapBindings which of the 50 binding slots hold included layouts and under which parent
     * slot each one appears.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding expression to fixed slots, so mapBindings can place
     * them. Slots 25 to 49 are filled this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 50 is the total slot count: slot 0 is the root, 1 the country text, 2 to 6 the
        // containers, 7 to 24 the includes and 25 to 49 the id-only views listed below.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        // Parent slot 2 hosts three includes in slots 7, 8 and 9. The three arrays run in
        // parallel, giving each include's tag name, its slot and its layout resource.
        INCLUDES.setIncludes(2, new String[]{"include_client_detail_layout", "include_client_detail_layout", "include_client_detail_layout"},
                new int[]{7, 8, 9},
                new int[]{R.layout.include_client_detail_layout, R.layout.include_client_detail_layout, R.layout.include_client_detail_layout});
        // Parent slot 3 hosts six includes in slots 10 to 15.
        INCLUDES.setIncludes(3, new String[]{"include_client_detail_layout", "include_client_detail_layout", "include_client_detail_layout", "include_client_detail_layout", "include_client_detail_layout", "include_client_detail_layout"},
                new int[]{10, 11, 12, 13, 14, 15},
                new int[]{R.layout.include_client_detail_layout, R.layout.include_client_detail_layout, R.layout.include_client_detail_layout, R.layout.include_client_detail_layout, R.layout.include_client_detail_layout, R.layout.include_client_detail_layout});
        // Parent slot 4 hosts seven includes in slots 16 to 22.
        INCLUDES.setIncludes(4, new String[]{"include_client_detail_layout", "include_client_detail_layout", "include_client_detail_layout", "include_client_detail_layout", "include_client_detail_layout", "include_client_detail_layout", "include_client_detail_layout"},
                new int[]{16, 17, 18, 19, 20, 21, 22},
                new int[]{R.layout.include_client_detail_layout, R.layout.include_client_detail_layout, R.layout.include_client_detail_layout, R.layout.include_client_detail_layout, R.layout.include_client_detail_layout, R.layout.include_client_detail_layout, R.layout.include_client_detail_layout});
        // Parent slots 5 and 6 each host one include, in slots 23 and 24. With the ones above,
        // that makes 3 + 6 + 7 + 1 + 1 = 18 included bindings.
        INCLUDES.setIncludes(5, new String[]{"include_client_detail_layout"},
                new int[]{23},
                new int[]{R.layout.include_client_detail_layout});
        INCLUDES.setIncludes(6, new String[]{"include_client_detail_layout"},
                new int[]{24},
                new int[]{R.layout.include_client_detail_layout});
        // Each put pairs a resource id with a slot number. These numbers must match the casts in
        // the private constructor, which reads the same slots, e.g. slot 25 is cast to
        // AppBarLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_Layout, 25);
        sViewsWithIds.put(R.id.toolbar_layout, 26);
        sViewsWithIds.put(R.id.cl_banner_layout, 27);
        sViewsWithIds.put(R.id.tv_remark_name, 28);
        sViewsWithIds.put(R.id.tv_client_name, 29);
        sViewsWithIds.put(R.id.iv_member_text, 30);
        sViewsWithIds.put(R.id.rv_channel, 31);
        sViewsWithIds.put(R.id.toolbar, 32);
        sViewsWithIds.put(R.id.ll_top_tab, 33);
        sViewsWithIds.put(R.id.title_bar, 34);
        sViewsWithIds.put(R.id.tv_indicator, 35);
        sViewsWithIds.put(R.id.tv_notice, 36);
        sViewsWithIds.put(R.id.tv_upload_tips, 37);
        sViewsWithIds.put(R.id.tv_ship_tips, 38);
        sViewsWithIds.put(R.id.tv_return_tips, 39);
        sViewsWithIds.put(R.id.tv_return_title, 40);
        sViewsWithIds.put(R.id.tv_set_return_ratio, 41);
        sViewsWithIds.put(R.id.ll_bottom, 42);
        sViewsWithIds.put(R.id.cl_jyt_tips, 43);
        sViewsWithIds.put(R.id.iv_jyt_icon, 44);
        sViewsWithIds.put(R.id.tv_jyt_name, 45);
        sViewsWithIds.put(R.id.tv_get_now, 46);
        sViewsWithIds.put(R.id.tv_menu_return, 47);
        sViewsWithIds.put(R.id.tv_menu_remark, 48);
        sViewsWithIds.put(R.id.vvic_state_view, 49);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Slots 2 to 6 are the containers that hold the includes. Their fields are touched only in the
     * constructor, where their tags are cleared.
     */
    @NonNull
    private final LinearLayout mBottomLayout;
    @NonNull
    private final FlexboxLayout mFlexLayout1;
    @NonNull
    private final FlexboxLayout mFlexLayout2;
    @NonNull
    private final FlexboxLayout mFlexLayout3;
    @NonNull
    private final LinearLayout mTabLayout;
    /**
     * One bit per source of change: bits 0 to 17 (0x1 to 0x20000) for the eighteen includes, bit
     * 18 (0x40000) for the client info, bit 19 (0x80000) for the activity and bit 20 (0x100000)
     * for a full invalidation. The initial -1 is replaced by invalidateAll in the constructor
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns the 50-slot array, which the private
     * constructor then hands out by slot number.
     */
    public ShopClientDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, INCLUDES, sViewsWithIds));
    }

    /**
     * Private so that instances come only through the public constructor, after mapBindings has
     * built the slot array.
     */
    private ShopClientDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observed local fields, matching the 18 include cases in
        // onFieldChange. The casts after it follow the base constructor's parameter order, not
        // slot order.
        super(bindingComponent, root, 18
                , (com.google.android.material.appbar.AppBarLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[22]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[19]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[21]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[20]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[10]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[12]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[11]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[23]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[24]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[13]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[15]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[14]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[16]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[18]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[17]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[7]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[8]
                , (com.draletia.vvic.databinding.IncludeClientDetailBinding) bindings[9]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (com.lorlavik.lib.ui.view.TitleBar) bindings[34]
                , (androidx.appcompat.widget.Toolbar) bindings[32]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[26]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[37]
                , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[49]
        );
        // Registers each include as a child of this binding, so an include's own rebind requests
        // are routed through this binding rather than scheduled alone.
        this.setContainedBinding(this.includedItem1);
        this.setContainedBinding(this.includedItem2);
        this.setContainedBinding(this.includedItem3);
        this.setContainedBinding(this.includedItem4);
        this.setContainedBinding(this.includedItem5);
        this.setContainedBinding(this.includedItem6);
        this.setContainedBinding(this.includedItem7);
        this.setContainedBinding(this.includedItem8);
        this.setContainedBinding(this.includedItem9);
        this.setContainedBinding(this.includedItem10);
        this.setContainedBinding(this.includedItem11);
        this.setContainedBinding(this.includedItem12);
        this.setContainedBinding(this.includedItem13);
        this.setContainedBinding(this.includedItem14);
        this.setContainedBinding(this.includedItem15);
        this.setContainedBinding(this.includedItem16);
        this.setContainedBinding(this.includedItem17);
        this.setContainedBinding(this.includedItem18);
        // The root and container views come from the same slots named in the INCLUDES table: 0,
        // then 2 to 6.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view.
        this.mRootLayout.setTag(null);
        this.mBottomLayout = (LinearLayout) bindings[2];
        this.mBottomLayout.setTag(null);
        this.mFlexLayout1 = (FlexboxLayout) bindings[3];
        this.mFlexLayout1.setTag(null);
        this.mFlexLayout2 = (FlexboxLayout) bindings[4];
        this.mFlexLayout2.setTag(null);
        this.mFlexLayout3 = (FlexboxLayout) bindings[5];
        this.mFlexLayout3.setTag(null);
        this.mTabLayout = (LinearLayout) bindings[6];
        this.mTabLayout.setTag(null);
        // infoText2 comes from slot 1, the one bound plain view, and its tag is cleared the same
        // way.
        this.infoText2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come last. It sets the full-invalidation bit and invalidates every include, so the
        // first executeBindings writes labels, texts and visibility together.
        invalidateAll();
    }

    /**
     * Reports true if a write is waiting, either here or in any include.
     */
    @Override
    public boolean hasPendingBindings() {
        // The flag word is read under the same lock the setters and executeBindings use, so a bit
        // set on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes the whole binding pending. The order of these checks
        // does not change the result, only how soon the method returns.
        if (includedItem16.hasPendingBindings()) {
            return true;
        }
        if (includedItem17.hasPendingBindings()) {
            return true;
        }
        if (includedItem18.hasPendingBindings()) {
            return true;
        }
        if (includedItem5.hasPendingBindings()) {
            return true;
        }
        if (includedItem7.hasPendingBindings()) {
            return true;
        }
        if (includedItem6.hasPendingBindings()) {
            return true;
        }
        if (includedItem10.hasPendingBindings()) {
            return true;
        }
        if (includedItem12.hasPendingBindings()) {
            return true;
        }
        if (includedItem11.hasPendingBindings()) {
            return true;
        }
        if (includedItem13.hasPendingBindings()) {
            return true;
        }
        if (includedItem15.hasPendingBindings()) {
            return true;
        }
        if (includedItem14.hasPendingBindings()) {
            return true;
        }
        if (includedItem2.hasPendingBindings()) {
            return true;
        }
        if (includedItem4.hasPendingBindings()) {
            return true;
        }
        if (includedItem3.hasPendingBindings()) {
            return true;
        }
        if (includedItem1.hasPendingBindings()) {
            return true;
        }
        if (includedItem8.hasPendingBindings()) {
            return true;
        }
        if (includedItem9.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all eighteen includes report nothing pending.
        return false;
    }

    /**
     * Marks this binding fully dirty, cascades the invalidation to every include, then schedules
     * one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so any pending bits are dropped. Every block in executeBindings
            // still runs, because each of its masks (0x1c0000, 0x100000, 0x140000) contains bit
            // 20.
            mDirtyFlags = 1048576L;
        }
        // Each include is invalidated too, so its own views are rewritten in the coming pass.
        includedItem16.invalidateAll();
        includedItem17.invalidateAll();
        includedItem18.invalidateAll();
        includedItem5.invalidateAll();
        includedItem7.invalidateAll();
        includedItem6.invalidateAll();
        includedItem10.invalidateAll();
        includedItem12.invalidateAll();
        includedItem11.invalidateAll();
        includedItem13.invalidateAll();
        includedItem15.invalidateAll();
        includedItem14.invalidateAll();
        includedItem2.invalidateAll();
        includedItem4.invalidateAll();
        includedItem3.invalidateAll();
        includedItem1.invalidateAll();
        includedItem8.invalidateAll();
        includedItem9.invalidateAll();
        // Only schedules the pass. executeBindings runs later, not inside this call.
        requestRebind();
    }

    /**
     * Generic setter: variable id 8 routes to the client info and 1 to the activity. The cast
     * throws ClassCastException when a non-null object of another type is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setClientDetailInfo((com.draletia.vvic.entity.ClientDetailInfoEntity) variable);
        } else if (1 == variableId) {
            setActivity((com.draletia.vvic.activity.ShopClientDetailByAllActivity) variable);
        } else {
            // Any other id leaves every field untouched and reports false, telling the caller the
            // variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the entity and marks bit 18 (0x40000). This bit drives both the formatted counts and
     * the country text with row visibility.
     */
    @Override
    public void setClientDetailInfo(@Nullable com.draletia.vvic.entity.ClientDetailInfoEntity ClientDetailInfo) {
        this.mClientDetailInfo = ClientDetailInfo;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        // Notifies observers that property 8 changed, then schedules the rebind. Several setter
        // calls made before the pass runs collapse into one pass, because their bits accumulate in
        // mDirtyFlags.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Stores the activity that supplies the format helpers and marks bit 19 (0x80000). That bit
     * alone re-formats the counts, but because 0x80000 & 0x140000 = 0 it leaves the country text
     * and row visibility as they were.
     */
    @Override
    public void setActivity(@Nullable com.draletia.vvic.activity.ShopClientDetailByAllActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Hands the same owner to every include so that any lifecycle-aware work inside them follows
     * one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedItem16.setLifecycleOwner(lifecycleOwner);
        includedItem17.setLifecycleOwner(lifecycleOwner);
        includedItem18.setLifecycleOwner(lifecycleOwner);
        includedItem5.setLifecycleOwner(lifecycleOwner);
        includedItem7.setLifecycleOwner(lifecycleOwner);
        includedItem6.setLifecycleOwner(lifecycleOwner);
        includedItem10.setLifecycleOwner(lifecycleOwner);
        includedItem12.setLifecycleOwner(lifecycleOwner);
        includedItem11.setLifecycleOwner(lifecycleOwner);
        includedItem13.setLifecycleOwner(lifecycleOwner);
        includedItem15.setLifecycleOwner(lifecycleOwner);
        includedItem14.setLifecycleOwner(lifecycleOwner);
        includedItem2.setLifecycleOwner(lifecycleOwner);
        includedItem4.setLifecycleOwner(lifecycleOwner);
        includedItem3.setLifecycleOwner(lifecycleOwner);
        includedItem1.setLifecycleOwner(lifecycleOwner);
        includedItem8.setLifecycleOwner(lifecycleOwner);
        includedItem9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed include reports a change. localFieldId selects that include's bit,
     * and a true return tells the caller a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Go by the bit each handler sets rather than by its name. Case n sets 1 << n, e.g. case 2
        // sets 0x4 and case 3 sets 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeLayout0((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 1:
                return onChangeIncludeLayout2((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 2:
                return onChangeIncludeLayout4((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 3:
                return onChangeIncludeLayout3((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 4:
                return onChangeIncludeLayout4b((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 5:
                return onChangeIncludeLayout5((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 6:
                return onChangeIncludeLayout6((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 7:
                return onChangeIncludeLayout7((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 8:
                return onChangeIncludeLayout8((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 9:
                return onChangeIncludeLayout9((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 10:
                return onChangeIncludeLayout10((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 11:
                return onChangeIncludeLayout11((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 12:
                return onChangeIncludeLayout12((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 13:
                return onChangeIncludeLayout13((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 14:
                return onChangeIncludeLayout14((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 15:
                return onChangeIncludeLayout15((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 16:
                return onChangeIncludeLayout16((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
            case 17:
                return onChangeIncludeLayout17((com.draletia.vvic.databinding.IncludeClientDetailBinding) object, fieldId);
        }
        // Ids outside 0 to 17 are not tracked and never cause a rebind.
        return false;
    }

    /**
     * Only fieldId 0 marks bit 0x1; any other field id returns false and is ignored. No mask in
     * executeBindings tests bits 0 to 17, but a set include bit keeps hasPendingBindings true
     * until the next pass clears the word.
     */
    private boolean onChangeIncludeLayout0(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout2(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout4(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout3(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 gives 1 << 4 = 0x10. Each handler follows this same pattern with its own bit.
     */
    private boolean onChangeIncludeLayout4b(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout5(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout6(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout7(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout8(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout9(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout10(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout11(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout12(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout13(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout14(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout15(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayout16(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 17 sets 0x20000 = 1 << 17, the highest include bit. The next bit, 0x40000,
     * belongs to the client info.
     */
    private boolean onChangeIncludeLayout17(com.draletia.vvic.databinding.IncludeClientDetailBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Turns the dirty bits into view writes, then flushes every include.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A setter that runs while views are being written sets
        // its bit in the cleared word and gets its own pass, instead of being wiped by a later
        // clear.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both fields are read once into locals, so the whole pass works on one pair even if a
        // setter replaces them meanwhile.
        ClientDetailInfoEntity mClientDetailInfo = this.mClientDetailInfo;
        ShopClientDetailByAllActivity mActivity = this.mActivity;
        // Every output starts as null or false. It keeps that value whenever the entity, the
        // needed sub-object or the activity is null.
        String countryText = null;
        boolean shipVisible = false;
        boolean returnVisible = false;
        SpannableStringBuilder tradeCrmShipNum30dText = null;
        SpannableStringBuilder tradeCrmShipNum90dText = null;
        SpannableStringBuilder tradeCrmShipNum360dText = null;
        SpannableStringBuilder vvicDfShipNum30dText = null;
        SpannableStringBuilder vvicDfShipNum90dText = null;
        SpannableStringBuilder vvicDfShipNum360dText = null;
        SpannableStringBuilder tradeCrmReturnNum30dText = null;
        SpannableStringBuilder tradeCrmReturnNum90dText = null;
        SpannableStringBuilder tradeCrmReturnNum360dText = null;
        SpannableStringBuilder vvicDfReturnNum30dText = null;
        SpannableStringBuilder vvicDfReturnNum90dText = null;
        SpannableStringBuilder vvicDfReturnNum360dText = null;
        SpannableStringBuilder platformReturnRate90dText = null;
        SpannableStringBuilder vvicDfReturnRate90dText = null;
        SpannableStringBuilder firstUserToPlat90dText = null;
        SpannableStringBuilder uploadCount30dText = null;
        SpannableStringBuilder uploadCount90dText = null;
        // 0x1c0000 covers bits 18, 19 and 20: a new entity, a new activity or a full invalidation.
        // Include bits alone skip the whole computation.
        if ((dirtyFlags & 0x1c0000L) != 0) {
            String country = null;
            // The country is read only under mask 0x140000, meaning a new entity or a full
            // invalidation. An activity-only change skips it.
            if ((dirtyFlags & 0x140000L) != 0) {
                if (mClientDetailInfo != null) {
                    country = mClientDetailInfo.country;
                }
            }
            ClientDetailInfoEntity.UserShipInfo userShipInfo = null;
            ClientDetailInfoEntity.UserReturnInfo userReturnInfo = null;
            ClientDetailInfoEntity.UserUploadInfo userUploadInfo = null;
            // Each sub-object may be null. Its counts then stay 0 and its strings stay null.
            if (mClientDetailInfo != null) {
                userShipInfo = mClientDetailInfo.userShipInfo;
                userReturnInfo = mClientDetailInfo.userReturnInfo;
                userUploadInfo = mClientDetailInfo.userUploadInfo;
            }
            int tradeCrmShipNum30d = 0;
            int tradeCrmShipNum90d = 0;
            int tradeCrmShipNum360d = 0;
            int vvicDfShipNum30d = 0;
            int vvicDfShipNum90d = 0;
            int vvicDfShipNum360d = 0;
            // The six ship counts are copied field by field. The read order does not matter, since
            // each lands in its own local.
            if (userShipInfo != null) {
                tradeCrmShipNum360d = userShipInfo.tradeCrmShipNum360d;
                tradeCrmShipNum90d = userShipInfo.tradeCrmShipNum90d;
                vvicDfShipNum30d = userShipInfo.vvicDfShipNum30d;
                tradeCrmShipNum30d = userShipInfo.tradeCrmShipNum30d;
                vvicDfShipNum90d = userShipInfo.vvicDfShipNum90d;
                vvicDfShipNum360d = userShipInfo.vvicDfShipNum360d;
            }
            int tradeCrmReturnNum30d = 0;
            int tradeCrmReturnNum90d = 0;
            int tradeCrmReturnNum360d = 0;
            int vvicDfReturnNum30d = 0;
            int vvicDfReturnNum90d = 0;
            int vvicDfReturnNum360d = 0;
            // The two return rates are strings rather than integers, and they stay null when
            // userReturnInfo is null.
            String platformReturnRate90d = null;
            String vvicDfReturnRate90d = null;
            if (userReturnInfo != null) {
                vvicDfReturnNum360d = userReturnInfo.vvicDfReturnNum360d;
                tradeCrmReturnNum360d = userReturnInfo.tradeCrmReturnNum360d;
                tradeCrmReturnNum30d = userReturnInfo.tradeCrmReturnNum30d;
                platformReturnRate90d = userReturnInfo.platformReturnRate90d;
                vvicDfReturnNum30d = userReturnInfo.vvicDfReturnNum30d;
                vvicDfReturnRate90d = userReturnInfo.vvicDfReturnRate90d;
                vvicDfReturnNum90d = userReturnInfo.vvicDfReturnNum90d;
                tradeCrmReturnNum90d = userReturnInfo.tradeCrmReturnNum90d;
            }
            // firstUserToPlat90d is the one upload value held as text, so it goes through
            // formatText rather than formatCountText.
            String firstUserToPlat90d = null;
            int uploadCount30d = 0;
            int uploadCount90d = 0;
            if (userUploadInfo != null) {
                firstUserToPlat90d = userUploadInfo.firstUserToPlat90d;
                uploadCount30d = userUploadInfo.uploadCount30d;
                uploadCount90d = userUploadInfo.uploadCount90d;
            }
            // Without an activity no formatting happens, so every text variable stays null and the
            // includes are passed null.
            if (mActivity != null) {
                // Ship and return counts take the suffix 件 and upload counts the suffix 次. How the
                // number and suffix are combined is up to formatCountText.
                tradeCrmShipNum360dText = mActivity.formatCountText(tradeCrmShipNum360d, "件");
                tradeCrmShipNum90dText = mActivity.formatCountText(tradeCrmShipNum90d, "件");
                vvicDfShipNum30dText = mActivity.formatCountText(vvicDfShipNum30d, "件");
                tradeCrmShipNum30dText = mActivity.formatCountText(tradeCrmShipNum30d, "件");
                vvicDfShipNum90dText = mActivity.formatCountText(vvicDfShipNum90d, "件");
                vvicDfShipNum360dText = mActivity.formatCountText(vvicDfShipNum360d, "件");
                vvicDfReturnNum360dText = mActivity.formatCountText(vvicDfReturnNum360d, "件");
                tradeCrmReturnNum360dText = mActivity.formatCountText(tradeCrmReturnNum360d, "件");
                tradeCrmReturnNum30dText = mActivity.formatCountText(tradeCrmReturnNum30d, "件");
                // Each rate takes two steps: formatMoney reshapes the raw string, then formatText
                // at the end of this block appends %. The intermediate string is used nowhere
                // else.
                String platformReturnRate = mActivity.formatMoney(platformReturnRate90d);
                vvicDfReturnNum30dText = mActivity.formatCountText(vvicDfReturnNum30d, "件");
                String vvicDfReturnRate = mActivity.formatMoney(vvicDfReturnRate90d);
                vvicDfReturnNum90dText = mActivity.formatCountText(vvicDfReturnNum90d, "件");
                tradeCrmReturnNum90dText = mActivity.formatCountText(tradeCrmReturnNum90d, "件");
                firstUserToPlat90dText = mActivity.formatText(firstUserToPlat90d, "");
                uploadCount30dText = mActivity.formatCountText(uploadCount30d, "次");
                uploadCount90dText = mActivity.formatCountText(uploadCount90d, "次");
                platformReturnRate90dText = mActivity.formatText(platformReturnRate, "%");
                vvicDfReturnRate90dText = mActivity.formatText(vvicDfReturnRate, "%");
            }
            // Country text and visibility are rebuilt only under mask 0x140000, because they
            // depend on the entity and not on the activity.
            if ((dirtyFlags & 0x140000L) != 0) {
                // A null or empty country leaves only the label prefix.
                countryText = "所在国家: " + (TextUtils.isEmpty(country) ? "" : country);
                // the order-data rows are only shown when one of their counts is positive
                if (userShipInfo != null) {
                    // Only the tradeCrm ship counts decide. For example, counts 0, 0 and 5 give
                    // true, while all zeros give false. A null userShipInfo leaves shipVisible at
                    // false.
                    shipVisible = tradeCrmShipNum30d > 0 || tradeCrmShipNum90d > 0 || tradeCrmShipNum360d > 0;
                }
                // The return rows follow the same rule, using the three tradeCrm return counts.
                if (userReturnInfo != null) {
                    returnVisible = tradeCrmReturnNum30d > 0 || tradeCrmReturnNum90d > 0 || tradeCrmReturnNum360d > 0;
                }
            }
        }
        // Every formatted value is written whenever the entity, the activity or a full
        // invalidation is dirty, including nulls when the activity is missing. includedItem9
        // receives no value here.
        if ((dirtyFlags & 0x1c0000L) != 0) {
            this.includedItem1.setSpannedText(vvicDfReturnRate90dText);
            this.includedItem2.setSpannedText(tradeCrmReturnNum30dText);
            this.includedItem3.setSpannedText(tradeCrmReturnNum360dText);
            this.includedItem4.setSpannedText(tradeCrmReturnNum90dText);
            this.includedItem5.setSpannedText(vvicDfShipNum30dText);
            this.includedItem6.setSpannedText(vvicDfShipNum360dText);
            this.includedItem7.setSpannedText(vvicDfShipNum90dText);
            this.includedItem8.setSpannedText(platformReturnRate90dText);
            this.includedItem10.setSpannedText(tradeCrmShipNum30dText);
            this.includedItem11.setSpannedText(tradeCrmShipNum360dText);
            this.includedItem12.setSpannedText(tradeCrmShipNum90dText);
            this.includedItem13.setSpannedText(vvicDfReturnNum30dText);
            this.includedItem14.setSpannedText(vvicDfReturnNum360dText);
            this.includedItem15.setSpannedText(vvicDfReturnNum90dText);
            this.includedItem16.setSpannedText(uploadCount30dText);
            this.includedItem17.setSpannedText(uploadCount90dText);
            this.includedItem18.setSpannedText(firstUserToPlat90dText);
        }
        // Fixed labels are written only on a full invalidation (bit 20), which the constructor's
        // invalidateAll triggers for the first pass. The setters never rewrite them.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.includedItem1.setText("近90天退货率");
            this.includedItem2.setText("开单数据\n近30天退货");
            this.includedItem3.setText("开单数据\n近360天退货");
            this.includedItem4.setText("开单数据\n近90天退货");
            this.includedItem5.setText("好货站代发\n近30天发货");
            this.includedItem6.setText("好货站代发\n近360天发货");
            this.includedItem7.setText("好货站代发\n近90天发货");
            this.includedItem8.setText("近90天在\n好货站的退货率");
            this.includedItem9.setText("适用公示规则");
            this.includedItem10.setText("开单数据\n近30天销售");
            this.includedItem11.setText("开单数据\n近360天销售");
            this.includedItem12.setText("开单数据\n近90天销售");
            this.includedItem13.setText("好货站代发\n近30天退货");
            this.includedItem14.setText("好货站代发\n近360天退货");
            this.includedItem15.setText("好货站代发\n近90天退货");
            this.includedItem16.setText("近30天上款");
            this.includedItem17.setText("近90天上款");
            this.includedItem18.setText("主要上款平台");
        }
        // returnVisible goes to includedItem2 to 4 and shipVisible to includedItem10 to 12. No
        // other include's visibility is set by this binding.
        if ((dirtyFlags & 0x140000L) != 0) {
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewVisibility(this.includedItem2.getRoot(), returnVisible);
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewVisibility(this.includedItem3.getRoot(), returnVisible);
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewVisibility(this.includedItem4.getRoot(), returnVisible);
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewVisibility(this.includedItem10.getRoot(), shipVisible);
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewVisibility(this.includedItem11.getRoot(), shipVisible);
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewVisibility(this.includedItem12.getRoot(), shipVisible);
            // The country text reaches infoText2 through TextViewBindingAdapter, which skips the
            // write when the new text equals the current one.
            TextViewBindingAdapter.setText(this.infoText2, countryText);
        }
        // Flushes each include after its values were pushed above, so labels, texts and visibility
        // land in this same pass instead of waiting for each include's own scheduled pass.
        executeBindingsOn(includedItem16);
        executeBindingsOn(includedItem17);
        executeBindingsOn(includedItem18);
        executeBindingsOn(includedItem5);
        executeBindingsOn(includedItem7);
        executeBindingsOn(includedItem6);
        executeBindingsOn(includedItem10);
        executeBindingsOn(includedItem12);
        executeBindingsOn(includedItem11);
        executeBindingsOn(includedItem13);
        executeBindingsOn(includedItem15);
        executeBindingsOn(includedItem14);
        executeBindingsOn(includedItem2);
        executeBindingsOn(includedItem4);
        executeBindingsOn(includedItem3);
        executeBindingsOn(includedItem1);
        executeBindingsOn(includedItem8);
        executeBindingsOn(includedItem9);
    }
}
