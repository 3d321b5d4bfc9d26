/*
 * Drives a search-result tab bar with three mutually exclusive sort tabs (default, price, sales),
 * an in-stock toggle and a filter button, all bound from rootView. Clicks reach onTabClick, which
 * updates sortState or inStockOnly and then calls selectTab. selectTab reports the change to the
 * listener and redraws the highlight and the arrow icons. The default tab opens a SortPopup and
 * only changes selection once an item is picked there. Callers read the outcome through getSortKey
 * and isInStockOnly. Without setTabSwitchClickListener every change is silent.
 */
package com.draletia.vvic.activity.lookingSame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.helper.SortPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 以图搜同款
 */
public class ImgSearchRankTabBarNewBusiness {

    /**
     * These values also serve as view tags, which highlightTab compares against.
     */
    public static final int TAB_DEFAULT = 0;
    public static final int TAB_PRICE = 1;
    public static final int TAB_SALE = 2;

    /**
     * Only the price tab moves between ASC and DESC; the default and sales tabs reset the state to
     * DEFAULT.
     */
    public static final int SORT_DEFAULT = 1;
    public static final int SORT_ASC = 2;
    public static final int SORT_DESC = 3;

    private Context context;
    private View rootView;
    @Bind(R.id.tv_default_new)
    TextView tvDefaultNew;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_sale)
    TextView tvSale;
    @Bind(R.id.tv_goods_in_stock_only)
    TextView tvGoodsInStockOnly;
    @Bind(R.id.tv_filter)
    TextView tvFilter;

    private int selectedTab = TAB_DEFAULT;
    private int sortState = SORT_DEFAULT;
    private boolean inStockOnly = false;

    /**
     * Holds only the three sort tabs, so highlighting never changes the selected state of the
     * stock or filter views.
     */
    private List<TextView> tabViews = new ArrayList<>();
    private SortPopup sortHelper;

    public interface TabSwitchClickListener {
        void onTabChanged(int tabType, int sortState);

        void onFilterClick();
    }

    private TabSwitchClickListener tabSwitchListener;

    /**
     * ButterKnife.bind has to come first, because the view fields are null until it runs.
     * searchType is passed to SortPopup unchanged.
     */
    public ImgSearchRankTabBarNewBusiness(Context context, View rootView, boolean searchType) {
        this.context = context;
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);

        tvDefaultNew.setTag(TAB_DEFAULT);
        tvPrice.setTag(TAB_PRICE);
        tvSale.setTag(TAB_SALE);

        tabViews.add(tvDefaultNew);
        tabViews.add(tvPrice);
        tabViews.add(tvSale);

        highlightTab(selectedTab);
        sortHelper = new SortPopup(this.context, tvDefaultNew, searchType);
        tintStockIcon();
    }

    /**
     * Moving to a new tab always reports it. Re-clicking the same tab reports only for default or
     * price, where the popup pick or the direction may have changed. For example, with price
     * already selected in ASC, a click flips to DESC and reports (TAB_PRICE, SORT_DESC). A
     * repeated sales click reports nothing.
     */
    private void selectTab(int tabType) {
        int tempTabType = selectedTab;
        if (selectedTab != tabType) {
            selectedTab = tabType;
            if (tabSwitchListener != null) {
                tabSwitchListener.onTabChanged(selectedTab, sortState);
            }
        } else {
            if (tabType == TAB_DEFAULT || tabType == TAB_PRICE) {
                if (tabSwitchListener != null) {
                    tabSwitchListener.onTabChanged(tempTabType, sortState);
                }
            }
        }

        // Leaving the default tab greys its arrow and clears the popup's selection.
        if (tabType != TAB_DEFAULT) {
            setEndDrawable(tvDefaultNew, R.drawable.ic_collection_down);
            sortHelper.clearSelection();
        } else {
            setEndDrawable(tvDefaultNew, R.drawable.ic_collection_red_down);
        }

        highlightTab(tabType);
    }


    private void highlightTab(int tabType) {
        for (TextView tvView : tabViews) {
            // Tags hold Integer values set in the constructor, so the cast unboxes them.
            tvView.setSelected(((int) tvView.getTag()) == tabType);
        }
        // The price icon is redrawn for every tab. Picking sales sets SORT_DEFAULT first, so the
        // price arrow goes back to neutral.
        updatePriceIcon();
    }

    private void tintStockIcon() {
        if (tvGoodsInStockOnly == null) return;
        Drawable[] compoundDrawables = tvGoodsInStockOnly.getCompoundDrawables();
        if (compoundDrawables.length > 0) {
            // getCompoundDrawables returns left, top, right, bottom, so index 0 is the leading
            // icon. mutate keeps the tint from reaching other users of the same drawable.
            Drawable startDrawable = compoundDrawables[0].mutate();
            int tintColor = inStockOnly ? ContextCompat.getColor(context, R.color.return_request_submit_btn_enable)
                    : ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_unable);
            startDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            // setCompoundDrawablesRelative uses the drawable's own bounds, so a 19dp square has to
            // be set explicitly.
            int dp19 = DensityUtils.dp2px(context, 19f);
            startDrawable.setBounds(0, 0, dp19, dp19);
            tvGoodsInStockOnly.setCompoundDrawablesRelative(startDrawable, null, null, null);
        }
    }

    private void updatePriceIcon() {
        if (sortState == SORT_DEFAULT) {
            setEndDrawable(tvPrice, R.drawable.ic_sort_type_default);
        } else if (sortState == SORT_ASC) {
            setEndDrawable(tvPrice, R.drawable.ic_sort_type_asc);
        } else {
            setEndDrawable(tvPrice, R.drawable.ic_sort_type_desc);
        }
    }

    private void setEndDrawable(TextView tv, @DrawableRes int resId) {
        // All four drawables are replaced, leaving only the right-hand one at its intrinsic size.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public int getSortState() {
        return sortState;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public boolean isInStockOnly() {
        return inStockOnly;
    }

    /**
     * Price gives "price-asc" only for SORT_ASC and "price-desc" otherwise. Sales is always
     * "hot-desc". The default tab defers to the popup's chosen value.
     */
    public String getSortKey() {
        switch (selectedTab) {
            case TAB_PRICE:
                return sortState == SORT_ASC ? "price-asc" : "price-desc";
            case TAB_SALE:
                return "hot-desc";
            case TAB_DEFAULT:
                return sortHelper.getSelectedValue();
            default:
                return "default";
        }
    }

    public void setFilterSelected(boolean selected) {
        tvFilter.setSelected(selected);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_default_new, R.id.tv_price, R.id.tv_sale, R.id.tv_goods_in_stock_only, R.id.tv_filter})
    public void onTabClick(View v) {
        switch (v.getId()) {
            case R.id.tv_default_new:
                sortHelper.showPopup(rootView);
                // The listener is registered again on every click. A pick resets the sort to
                // DEFAULT and then selects the default tab, which reports even if that tab was
                // already active.
                sortHelper.setOnSelectedListener(() -> {
                    sortState = SORT_DEFAULT;
                    selectTab(TAB_DEFAULT);
                });
                break;
            case R.id.tv_price:
                // From DEFAULT or DESC the first click gives ASC, and later clicks alternate with
                // DESC.
                sortState = sortState == SORT_ASC ? SORT_DESC : SORT_ASC;
                selectTab(TAB_PRICE);
                break;
            case R.id.tv_sale:
                sortState = SORT_DEFAULT;
                selectTab(TAB_SALE);
                break;
            case R.id.tv_goods_in_stock_only:
                // The toggle reports the unchanged tab and sort so the caller can reload. It
                // bypasses selectTab, so the tab highlight stays as it was.
                inStockOnly = !inStockOnly;
                tvGoodsInStockOnly.setSelected(inStockOnly);
                tintStockIcon();
                if (tabSwitchListener != null) {
                    tabSwitchListener.onTabChanged(selectedTab, sortState);
                }
                break;
            case R.id.tv_filter:
                // The filter button only notifies the listener; its selected look is set from
                // outside through setFilterSelected.
                if (tabSwitchListener != null) {
                    tabSwitchListener.onFilterClick();
                }
                break;
        }
    }

    public void setTabSwitchClickListener(TabSwitchClickListener tabSwitchClickListener) {
        this.tabSwitchListener = tabSwitchClickListener;
    }
}
