/*
 * Controls a sort tab bar with default, price, sales and newest tabs, plus a filter button. Clicks
 * enter through onTabClick, which updates priceSort. selectTab then records the tab, tells the
 * TabSwitchListener and repaints through updateTabs and updatePriceIcon. getSortParam turns the
 * current tab and price direction into the sort string a caller sends with a request. The listener
 * may be set after construction, and until then clicks still update state and visuals.
 */
package com.draletia.vvic.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.vvic.R;

import java.util.List;

public class LookingSameTabBarBusiness {

    @Bind(R.id.tv_filter)
    TextView mFilterTv;
    @Bind(R.id.iv_price)
    ImageView mPriceIv;

    @Bind({R.id.rl_default, R.id.rl_price, R.id.rl_sale, R.id.rl_new})
    List<RelativeLayout> mTabViews;
    @Bind({R.id.tv_default, R.id.tv_price, R.id.tv_sale, R.id.tv_new})
    List<TextView> mTabTextViews;
    @Bind({R.id.view_default, R.id.view_price, R.id.view_sale, R.id.view_new})
    List<View> mTabDividerViews;

    private Context context;
    private TabSwitchListener listener;

    // Tab index
    public static final int TAB_DEFAULT = 0;
    public static final int TAB_PRICE = 1;
    public static final int TAB_SALE = 2;
    public static final int TAB_NEW = 3;

    // Price sort type
    public static final int PRICE_SORT_DEFAULT = 1;
    public static final int PRICE_SORT_ASC = 2;
    public static final int PRICE_SORT_DESC = 3;

    private int selectedTab = TAB_DEFAULT;
    private int priceSort = PRICE_SORT_DEFAULT;

    public interface TabSwitchListener {
        void onTabSwitched(int tabIndex, int priceSortType);

        void onFilterClick();
    }

    public LookingSameTabBarBusiness(Context context, View view) {
        this.context = context;
        ButterKnife.bind(this, view);
        // Paints the starting state: default tab selected and the default price icon.
        updateTabs(selectedTab);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_default, R.id.rl_price, R.id.rl_sale, R.id.rl_new, R.id.ll_filter})
    public void onTabClick(View v) {
        switch (v.getId()) {
            case R.id.rl_default:
                priceSort = PRICE_SORT_DEFAULT;
                selectTab(TAB_DEFAULT);
                break;
            case R.id.rl_price:
                // The price tab toggles direction. From default or descending it goes to
                // ascending, and from ascending to descending, so the first tap always gives
                // ascending. Every other tab resets priceSort to default.
                priceSort = priceSort == PRICE_SORT_ASC ? PRICE_SORT_DESC : PRICE_SORT_ASC;
                selectTab(TAB_PRICE);
                break;
            case R.id.rl_sale:
                priceSort = PRICE_SORT_DEFAULT;
                selectTab(TAB_SALE);
                break;
            case R.id.rl_new:
                priceSort = PRICE_SORT_DEFAULT;
                selectTab(TAB_NEW);
                break;
            case R.id.ll_filter:
                if (listener != null) {
                    listener.onFilterClick();
                }
                break;
            default:
                break;
        }
    }

    private void selectTab(int index) {
        // Moving to a new tab always notifies the listener. Re-tapping the current tab notifies
        // only for price, since its direction has just flipped, and is silent otherwise. The tabs
        // are repainted in both cases.
        if (selectedTab != index) {
            selectedTab = index;
            if (listener != null) {
                listener.onTabSwitched(selectedTab, priceSort);
            }
        } else if (index == TAB_PRICE) {
            if (listener != null) {
                listener.onTabSwitched(selectedTab, priceSort);
            }
        }
        updateTabs(index);
    }

    private void updateTabs(int index) {
        // Only the text and divider views are marked selected. mTabViews supplies just the count,
        // so the three lists must stay the same length.
        for (int i = 0; i < mTabViews.size(); i++) {
            boolean selected = i == index;
            mTabTextViews.get(i).setSelected(selected);
            mTabDividerViews.get(i).setSelected(selected);
        }
        updatePriceIcon();
    }

    private void updatePriceIcon() {
        if (priceSort == PRICE_SORT_DEFAULT) {
            mPriceIv.setImageResource(R.drawable.ic_sort_type_default);
        } else if (priceSort == PRICE_SORT_ASC) {
            mPriceIv.setImageResource(R.drawable.ic_sort_type_asc);
        } else {
            mPriceIv.setImageResource(R.drawable.ic_sort_type_desc);
        }
    }

    public int getPriceSort() {
        return priceSort;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Get the sort param string for API request
     */
    public String getSortParam() {
        switch (selectedTab) {
            case TAB_DEFAULT:
                return "default";
            case TAB_PRICE:
                // priceSort is never default while the price tab was selected by clicks, so the
                // other branch means descending. For example, two taps on price give "price-desc".
                return priceSort == PRICE_SORT_ASC ? "price-asc" : "price-desc";
            case TAB_SALE:
                return "hot-desc";
            case TAB_NEW:
                return "up_time-desc";
            default:
                return "default";
        }
    }

    /**
     * Marks only the filter text. onTabClick never calls this, so the caller decides when the
     * filter counts as active.
     */
    public void setFilterSelected(boolean selected) {
        mFilterTv.setSelected(selected);
    }

    public void setTabSwitchClickListener(TabSwitchListener listener) {
        this.listener = listener;
    }
}
