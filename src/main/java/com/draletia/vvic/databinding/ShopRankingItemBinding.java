/*
 * Binds one ranking row from a ShopCustomInfoEntity.RankingEntity. executeBindings copies the
 * entity's mom, ranking name and ranking values into three TextViews, and uses getMomUpDown() to
 * pick the trend image, its visibility and the mom text colour. setRanking and invalidateAll raise
 * a dirty bit and request a rebind. executeBindings takes and clears those bits under the lock,
 * then derives extra bits in a local copy to choose colour and visibility. The three string
 * setters only store their values.
 */
package com.draletia.vvic.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopCustomInfoEntity;
import com.draletia.vvic.ui.widget.ViewBindingAdapter;

public class ShopRankingItemBinding extends IncludeItemShopRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_rank_tag is found by id; slots 1 to 4 are the views the binding writes to,
        // located through their layout tags.
        sViewsWithIds.put(R.id.tv_rank_tag, 5);
    }

    public ShopRankingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShopRankingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Resets the tags used to locate the bound views, leaving tv_rank_tag untouched.
        this.imageRank.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textFirst.setTag(null);
        this.textFourth.setTag(null);
        this.textThird.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 marks a full rebind. executeBindings treats it like the ranking bit 0x2,
            // because both fall in the mask 0x12.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setRanking(@Nullable ShopCustomInfoEntity.RankingEntity ranking) {
        this.ranking = ranking;
        synchronized(this) {
            // Bit 0x2 records a new ranking; 9 is the same id that setVariable routes to this
            // setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setRankText(@Nullable java.lang.String rankText) {
        // Only stores the value: no dirty bit is set, and executeBindings never reads it.
        this.rankText = rankText;
    }
    @Override
    public void setRankLabel(@Nullable java.lang.String rankLabel) {
        this.rankLabel = rankLabel;
    }
    @Override
    public void setRankValue(@Nullable java.lang.String rankValue) {
        this.rankValue = rankValue;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            if (dirtyFlags != 0) {
                this.mDirtyFlags = 0x0L; // reset
            }
        }
        ShopCustomInfoEntity.RankingEntity rankingEntity = ranking;
        // Nonzero when the ranking changed or everything was invalidated. With neither, all
        // outputs fall back to null, zero or false, and no view is written.
        long rankingDirty = (dirtyFlags & 0x12L);
        boolean momUp = true;
        int momUpDown;
        boolean momDown;
        boolean hasMomTrend;
        Drawable trendDrawable;
        java.lang.String mom;
        java.lang.String rankingValue;
        java.lang.String rankingName;
        if (rankingDirty != 0) {
            if (rankingEntity != null) {
                momUpDown = rankingEntity.getMomUpDown();
                rankingValue = rankingEntity.getRanking();
                rankingName = rankingEntity.getRankingName();
                mom = rankingEntity.getMom();
            } else {
                mom = null;
                rankingValue = null;
                rankingName = null;
                // A null entity behaves as momUpDown 0: no texts, and the arrow hidden.
                momUpDown = 0;
            }
            // momUpDown: 0 = no trend, 1 = up, 2 = down, 3 = arrow hidden
            momDown = momUpDown == 0x2;
            hasMomTrend = momUpDown != 0x0;
            // Bits 0x80 to 0x1000 exist only in the local copy and record which branch applies, so
            // later steps can test them. For example, 0x80 means not a down trend, and 0x1000
            // means a code other than 0.
            if (rankingDirty != 0) {
                if (momDown) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (hasMomTrend) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            trendDrawable = momDown ? AppCompatResources.getDrawable(this.imageRank.getContext(), R.drawable.ic_shop_custom_rank_low)
                    : AppCompatResources.getDrawable(this.imageRank.getContext(), R.drawable.ic_shop_custom_rank_top);
        } else {
            rankingValue = null;
            trendDrawable = null;
            rankingName = null;
            mom = null;
            momUpDown = 0;
            momDown = false;
            hasMomTrend = false;
        }
        // The arrow shows only for codes 1 and 2. Code 0 never sets 0x1000, and code 3 is excluded
        // here, so code 3 gives hasMomTrend true but showTrend false.
        boolean showTrend = (0x1000L & dirtyFlags) != 0 && momUpDown != 0x3;
        long upColorDirty = (0x80L & dirtyFlags);
        int momColor;
        if (upColorDirty != 0) {
            // momUp starts true and stays so only for code 1, which gives color_f87240. Codes 0
            // and 3 get color_title_or_main_info, while code 2 skips this block because 0x80 is
            // unset.
            if (momUpDown != 0x1) {
                momUp = false;
            }
            if (upColorDirty != 0) {
                dirtyFlags |= momUp ? 0x40L : 0x20L;
            }
            momColor = getColorFromResource(this.textFirst,
                    momUp ? R.color.color_f87240 : R.color.color_title_or_main_info);
        } else {
            momColor = 0;
        }
        long bindDirty = (dirtyFlags & 0x12L);
        if (bindDirty != 0) {
            if (momDown) {
                // A down trend overrides the colour chosen above, so code 2 ends with color_55c200
                // and the low-rank drawable.
                momColor = getColorFromResource(this.textFirst, R.color.color_55c200);
            }
            if (!hasMomTrend) {
                showTrend = false;
            }
        } else {
            momColor = 0;
            showTrend = false;
        }
        if (bindDirty != 0) {
            // Example for code 1: showTrend is true, the image is the top-rank drawable, and the
            // mom text gets color_f87240.
            ViewBindingAdapter.setViewVisibility(this.imageRank, showTrend);
            ImageViewBindingAdapter.setImageDrawable(this.imageRank, trendDrawable);
            TextViewBindingAdapter.setText(this.textFirst, mom);
            this.textFirst.setTextColor(momColor);
            TextViewBindingAdapter.setText(this.textFourth, rankingName);
            TextViewBindingAdapter.setText(this.textThird, rankingValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 19, 9, 30 and 28 name this layout's variables. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        switch (variableId) {
            case 19 : {
                setRankText((java.lang.String) variable);
                return true;
            }
            case 9 : {
                setRanking((ShopCustomInfoEntity.RankingEntity) variable);
                return true;
            }
            case 30 : {
                setRankValue((java.lang.String) variable);
                return true;
            }
            case 28 : {
                setRankLabel((java.lang.String) variable);
                return true;
            }
        }
        return false;
    }

}
