/*
 * Drives the home list's sort tabs and filters. It wires click handlers onto HomeFragment2's
 * binding, keeps the selected tab, sort direction, price range, markets and statuses, and exposes
 * them as strings through its getters. Tab clicks, popup confirmation and the FilterDialog apply
 * step all end in OnFilterChangeListener.onFilterChanged. FilterDialog reads and writes the public
 * price and list fields directly. setFilterChangeListener must be called before any tab click or
 * popup confirm, because those paths call the listener without a null check.
 */
package com.draletia.vvic.activity.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.FilterEntity;
import com.draletia.vvic.entity.PickCityMarketEntity;
import com.draletia.vvic.fragment.HomeFragment2;
import com.draletia.vvic.helper.FilterPopupHelper;
import com.draletia.vvic.manager.PickCityMarketManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品筛选
 */
public class HomeFilterManager {

    /**
     * The tab constants double as indexes into items, so updateTabs selects the view at position
     * selectedTab.
     */
    public static final int TAB_DEFAULT = 0;
    public static final int TAB_UP_TIME = 1;
    public static final int TAB_PRICE = 2;


    /**
     * sort only changes on the price tab; selecting the default or time tab resets it to
     * SORT_DEFAULT.
     */
    public static final int SORT_DEFAULT = 1;
    public static final int SORT_ASC = 2;
    public static final int SORT_DESC = 3;

    public Context context;
    public HomeFragment2 fragment;
    private FilterPopupHelper filterPopup;

    public int selectedTab = TAB_DEFAULT;
    private int sort = SORT_DEFAULT;
    /**
     * Counts clicks since the price tab was last selected; the parity of the count picks the
     * direction.
     */
    private int priceClickCnt = 0;

    public String priceMax;
    public String priceMin;
    public List<FilterEntity> markets = new ArrayList<>();
    /**
     * The constructor seeds this list with the value "0" status, so at start no status filter
     * counts as active.
     */
    public List<FilterEntity> statuses = new ArrayList<>();

    private List<TextView> items = new ArrayList<>();
    private OnFilterChangeListener listener;

    public HomeFilterManager(Context context, HomeFragment2 fragment) {
        this.context = context;
        this.fragment = fragment;
        // Insertion order must follow the TAB_ constants: textTwo is default, textFive is up time
        // and textSix is price.
        items.add(fragment.binding.textTwo);
        items.add(this.fragment.binding.textFive);
        items.add(this.fragment.binding.textSix);
        filterPopup = new FilterPopupHelper(context);
        filterPopup.setAnchor(fragment.binding.filterView);
        filterPopup.setOnFilterConfirmListener(this::notifyFilterChanged);

        this.fragment.binding.filterView.setOnClickListener(this::onPopupButtonClicked);
        statuses.add(new FilterEntity("不限", "0"));
        this.fragment.binding.textNine.setOnClickListener(this::onFilterClicked);
        this.fragment.binding.textTwo.setOnClickListener(this::onDefaultTabClicked);
        this.fragment.binding.textFive.setOnClickListener(this::onTimeTabClicked);
        this.fragment.binding.textSix.setOnClickListener(this::onPriceTabClicked);

        // Brings the tab selection, the filter button and the price icon in line with the initial
        // state before any click.
        updateTabs();
        updateSortIcon();
    }

    /**
     * Returns true when either price bound is non-empty, when any market is chosen, or when the
     * first status has a value other than "0". Only the first status is checked, which matches the
     * dialog's single-choice list. With statuses holding only the "0" entry and no prices or
     * markets, it returns false.
     */
    private boolean hasActiveFilter() {
        if (!TextUtils.isEmpty(priceMin) || !TextUtils.isEmpty(priceMax)) {
            return true;
        } else if (!EmptyCheckUtils.isCollectionEmpty(markets)) {
            return true;
        } else {
            return !EmptyCheckUtils.isCollectionEmpty(statuses) && !"0".equals(statuses.get(0).value);
        }
    }

    private void notifyFilterChanged() {

        listener.onFilterChanged();
    }

    public String getPriceMax() {
        return priceMax;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public String getSortType() {
        switch (selectedTab) {
            case TAB_DEFAULT:
                return "default";
            case TAB_UP_TIME:
                return "up_time";
            case TAB_PRICE:
                return "price";
            default:
                return null;
        }
    }

    /**
     * Joins the status values with commas, so values "a" and "b" give "a,b". An empty list gives
     * an empty string.
     */
    public String getStatusValues() {
        if (EmptyCheckUtils.isCollectionEmpty(statuses)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (FilterEntity entity : statuses) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(entity.value);
        }
        return builder.toString();
    }

    /**
     * Joins the market values in the same way as getStatusValues.
     */
    public String getMarketValues() {
        if (EmptyCheckUtils.isCollectionEmpty(markets)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (FilterEntity entity : markets) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(entity.value);
        }
        return builder.toString();
    }

    /**
     * The up time tab always gives "-desc". The price tab gives "-asc" only for SORT_ASC and
     * "-desc" otherwise, including SORT_DEFAULT. The default tab gives an empty string. For
     * example, a single click on the price tab gives "price" from getSortType and "-asc" here.
     */
    public String getSortSuffix() {
        String suffix = "";
        switch (selectedTab) {
            case TAB_UP_TIME:
                suffix = "-desc";
                break;
            case TAB_PRICE:
                if (sort == SORT_ASC) {
                    suffix = "-asc";
                } else {
                    suffix = "-desc";
                }
                break;
            case TAB_DEFAULT:
            default:
                break;
        }
        return suffix;
    }

    public String getPopupSelection() {
        return filterPopup.getSelection();
    }

    public void setFilterChangeListener(OnFilterChangeListener e) {
        listener = e;
    }

    @SensorsDataInstrumented
    private void onPopupButtonClicked(View view) {

        filterPopup.toggle(fragment.binding.filterView);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFilterClicked(View view) {

        showFilterDialog();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDefaultTabClicked(View view) {

        // Only a change of tab resets sort and notifies the listener; clicking the default or time
        // tab again while it is selected does nothing.
        if (selectedTab != TAB_DEFAULT) {
            selectedTab = TAB_DEFAULT;
            sort = SORT_DEFAULT;
            updateTabs();
            updateSortIcon();

            listener.onFilterChanged();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTimeTabClicked(View view) {

        if (selectedTab != TAB_UP_TIME) {
            selectedTab = TAB_UP_TIME;
            sort = SORT_DEFAULT;
            updateTabs();
            updateSortIcon();

            listener.onFilterChanged();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPriceTabClicked(View view) {

        if (selectedTab != TAB_PRICE) {
            // Switching to price restarts the count, so the first click on the price tab is always
            // ascending.
            priceClickCnt = 0;
            selectedTab = TAB_PRICE;

            updateTabs();
        }

        priceClickCnt++;

        // Count 1 gives SORT_ASC, 2 gives SORT_DESC and 3 gives SORT_ASC again. Unlike the other
        // tabs, every click on the price tab notifies the listener.
        if (priceClickCnt % 2 == 1) {
            sort = SORT_ASC;
        } else {
            sort = SORT_DESC;
        }

        updateSortIcon();
        listener.onFilterChanged();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public void showFilterDialog() {
        // The dialog copies this manager's state while it is built. If the shared market list is
        // empty, PickCityMarketManager is asked to refresh and nothing is shown, so the user has
        // to open the filter again once the markets have loaded.
        FilterDialog dialog = new FilterDialog(context, this);
        List<PickCityMarketEntity.Market> cityMarkets = PickCityMarketManager.getInstance().getMarkets();
        if (EmptyCheckUtils.isListNotEmpty(cityMarkets)) {
            dialog.setFilterChangeListener(this::onFilterDialogChanged);
            dialog.show();
        } else {
            PickCityMarketManager.getInstance().refresh();
        }
    }

    private void onFilterDialogChanged() {
        // Null-checked, unlike the tab paths. The updateTabs call afterwards refreshes textNine's
        // selected state from the values the dialog just wrote.
        if (listener != null) {
            listener.onFilterChanged();
        }
        updateTabs();
    }

    private void updateSortIcon() {

        if (sort == SORT_DEFAULT) {
            // The drawable goes in the right-hand slot of textSix, the price tab.
            fragment.binding.textSix.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_type_default, 0);
        } else if (sort == SORT_ASC) {
            fragment.binding.textSix.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_type_asc, 0);
        } else {
            fragment.binding.textSix.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_type_desc, 0);
        }
    }

    private void updateTabs() {

        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == selectedTab);
        }

        // textNine shows as selected whenever hasActiveFilter is true, so it reflects the filters
        // chosen in the dialog.
        fragment.binding.textNine.setSelected(hasActiveFilter());
    }


    public interface OnFilterChangeListener {

        void onFilterChanged();
    }
}
