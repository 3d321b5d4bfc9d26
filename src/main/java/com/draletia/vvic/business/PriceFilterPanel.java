/*
 * Price filter panel inside a FilterMenuLayout. It finds its confirm, clear, merge toggle and two
 * price inputs in the menu's content view, keeps the committed min, max and merge values in
 * fields, and exposes them through getters. Typed prices are copied into the fields only on
 * confirm, which then closes the menu and notifies the inherited chooseFilterListener. Clear
 * resets both the fields and the inputs, and tapping the merge row flips the flag at once.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.base.FilterMenu;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

/**
 * 筛选价格面板
 */
public class PriceFilterPanel extends FilterMenu implements View.OnClickListener {

    public FilterMenuLayout filterMenu;

    private TextView confirmButton;
    private TextView clearButton;
    private NewStyleFilterSpamLayout mergeSameShopLayout;
    private EditText minPriceInput;
    private EditText maxPriceInput;
    /**
     * Merge defaults to true, so the default state counts as no active filter.
     */
    private boolean mergeSameShop = true;
    private String minPrice = "";
    private String maxPrice = "";
    private Context context;

    public PriceFilterPanel(Context context, FilterMenuLayout filterMenu) {
        this.context = context;
        this.filterMenu = filterMenu;
        View contentView = filterMenu.getContentView();
        confirmButton = contentView.findViewById(R.id.tv_confirm);
        clearButton = contentView.findViewById(R.id.tv_clear);
        mergeSameShopLayout = contentView.findViewById(R.id.layout_merge_same_shop);
        minPriceInput = contentView.findViewById(R.id.et_min);
        maxPriceInput = contentView.findViewById(R.id.et_max);

        bindListeners();
        initState();
    }

    private void resetInputs() {
        // Resets only the views and leaves the committed fields untouched, which is why resetAll
        // sets them separately.
        mergeSameShopLayout.setStatus(true);
        maxPriceInput.setText("");
        minPriceInput.setText("");
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        mergeSameShopLayout.setOnClickListener(this);
    }

    private void initState() {
        resetInputs();
        // Reapplies the field value after resetInputs forced the toggle on; at construction both
        // are true.
        mergeSameShopLayout.setStatus(isMergeSameShop());
    }

    @Override
    public void onFilterChosen() {
        filterMenu.close();
    }

    @Override
    public boolean isFilterShowing() {
        // A filter counts as active when merging is off or either committed price is non-empty.
        // Text typed but not yet confirmed does not count.
        return !mergeSameShop || !TextUtils.isEmpty(minPrice) || !TextUtils.isEmpty(maxPrice);
    }

    @Override
    public void onFilterReset() {
        // Resetting opens the menu rather than clearing values; clearing is done by resetAll.
        filterMenu.open();
    }

    public void resetAll() {
        mergeSameShop = true;
        minPrice = "";
        maxPrice = "";

        resetInputs();
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public boolean isMergeSameShop() {
        return mergeSameShop;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The text is stored as typed, with no numeric parsing and no check that min is
                // below max.
                minPrice = minPriceInput.getText().toString();
                maxPrice = maxPriceInput.getText().toString();
                onFilterChosen();
                // chooseFilterListener is inherited and must be non-null by the time confirm is
                // tapped.
                chooseFilterListener.onFilterChosen();
                break;
            case R.id.tv_clear:
                // Clear neither closes the menu nor notifies the listener.
                resetAll();
                break;
            case R.id.layout_merge_same_shop:
                // The toggle takes effect at once, without confirm, unlike the prices.
                mergeSameShop = !mergeSameShop;
                mergeSameShopLayout.setStatus(isMergeSameShop());
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
