/*
 * Holds final references to the views of the activity_looking_same_new layout, a screen built from
 * cards, image views, a ViewPager2, a filter menu and many text views. Unlike the favorites
 * binding it declares no bindable variable, so it carries no data of its own and content is pushed
 * into the views by whoever holds the binding. The static inflate and bind methods route to
 * ViewDataBinding with R.layout.activity_looking_same_new, and the public overloads fill in the
 * default component from DataBindingUtil.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.AutoLinearlayout;
import com.lorlavik.lib.ui.view.FlexBoxMaxLinesLayout;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;

public abstract class ActivityLookingSameNewBinding extends ViewDataBinding {

    /**
     * First view in the constructor's order; the constructor arguments follow the field
     * declarations from here down to stateView, so a new view must be inserted at the same
     * position in both lists.
     */
    @NonNull
    public final CardView cardHeader;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final CardConstraintLayout cardContent;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final CardView cardFooter;

    @NonNull
    public final FlexBoxMaxLinesLayout tagLayout;

    @NonNull
    public final GoodsPriceView priceView;

    /**
     * imageA through imageE are five ImageView fields assigned from five consecutive constructor
     * arguments of the same type, so a swapped argument would compile and silently change which
     * view each name reaches.
     */
    @NonNull
    public final ImageView imageA;

    @NonNull
    public final ImageView imageB;

    @NonNull
    public final ImageView imageC;

    @NonNull
    public final ImageView imageD;

    @NonNull
    public final ImageView imageE;

    @NonNull
    public final FilterMenuLayout filterMenu;

    @NonNull
    public final LinearLayout layoutA;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout layoutB;

    @NonNull
    public final AutoLinearlayout bannerLayout;

    @NonNull
    public final LinearLayout layoutC;

    /**
     * A ViewPager2 shows no pages until an adapter is set on it, which is left to the code holding
     * the binding; the binding only keeps the reference.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TitleBar titleBar;

    /**
     * From priceText to actionText, eighteen TextView arguments arrive in a row; because they
     * share one type the compiler cannot catch a misordered argument, and the wrong view would
     * simply receive the wrong text.
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView shopText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView colorText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final TextView brandText;

    @NonNull
    public final TextView conditionText;

    @NonNull
    public final TextView sellerText;

    @NonNull
    public final TextView deliveryText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView originText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView actionText;

    /**
     * Declared as a plain View, so only View methods such as visibility changes apply without a
     * cast.
     */
    @NonNull
    public final View divider;

    /**
     * Last field and last constructor argument, closing the fixed order the constructor relies on.
     */
    @NonNull
    public final VVICStateView stateView;

    /**
     * Forty-four views follow the three base arguments and each is stored in the field of the same
     * name; since every field is final, the set of views is fixed once the binding exists.
     */
    protected ActivityLookingSameNewBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardHeader, ConstraintLayout topLayout, CardConstraintLayout cardContent, ConstraintLayout bottomLayout, ConstraintLayout infoLayout, CardView cardFooter, FlexBoxMaxLinesLayout tagLayout, GoodsPriceView priceView, ImageView imageA, ImageView imageB, ImageView imageC, ImageView imageD, ImageView imageE, FilterMenuLayout filterMenu, LinearLayout layoutA, TextView titleText, LinearLayout layoutB, AutoLinearlayout bannerLayout, LinearLayout layoutC, ViewPager2 pager, ConstraintLayout cardContainer, TextView labelOne, TextView labelTwo, TitleBar titleBar, TextView priceText, TextView oldPriceText, TextView statusText, TextView shopText, TextView sizeText, TextView colorText, TextView stockText, TextView brandText, TextView conditionText, TextView sellerText, TextView deliveryText, TextView discountText, TextView originText, TextView tagText, TextView countText, TextView timeText, TextView noteText, TextView actionText, View divider, VVICStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardHeader = cardHeader;
        this.topLayout = topLayout;
        this.cardContent = cardContent;
        this.bottomLayout = bottomLayout;
        this.infoLayout = infoLayout;
        this.cardFooter = cardFooter;
        this.tagLayout = tagLayout;
        this.priceView = priceView;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.imageE = imageE;
        this.filterMenu = filterMenu;
        this.layoutA = layoutA;
        this.titleText = titleText;
        this.layoutB = layoutB;
        this.bannerLayout = bannerLayout;
        this.layoutC = layoutC;
        this.pager = pager;
        this.cardContainer = cardContainer;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.titleBar = titleBar;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.statusText = statusText;
        this.shopText = shopText;
        this.sizeText = sizeText;
        this.colorText = colorText;
        this.stockText = stockText;
        this.brandText = brandText;
        this.conditionText = conditionText;
        this.sellerText = sellerText;
        this.deliveryText = deliveryText;
        this.discountText = discountText;
        this.originText = originText;
        this.tagText = tagText;
        this.countText = countText;
        this.timeText = timeText;
        this.noteText = noteText;
        this.actionText = actionText;
        this.divider = divider;
        this.stateView = stateView;
    }

    /**
     * Uses the default component; with a non-null root and attachToRoot false, the root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityLookingSameNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through ViewDataBinding.inflateInternal and casts the result, which works because
     * the layout id is fixed to activity_looking_same_new.
     */
    @NonNull
    @Deprecated
    public static ActivityLookingSameNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityLookingSameNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_looking_same_new, root, attachToRoot, component));
    }

    /**
     * Delegates with the default component, leading to a parentless inflation.
     */
    @NonNull
    public static ActivityLookingSameNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the inflated root has no container layout parameters
     * until the caller attaches it.
     */
    @NonNull
    @Deprecated
    public static ActivityLookingSameNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ActivityLookingSameNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_looking_same_new, null, false, component));
    }

    /**
     * Binds a view already inflated from activity_looking_same_new, using the default component.
     */
    public static ActivityLookingSameNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up or builds the binding for the given view through ViewDataBinding.bind and casts it
     * to this type.
     */
    @Deprecated
    public static ActivityLookingSameNewBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ActivityLookingSameNewBinding) ViewDataBinding.bind(component, view, R.layout.activity_looking_same_new));
    }
}
