/*
 * Runs a filter menu with one toggle, "merge same shop", plus confirm and clear buttons, all
 * looked up in the menu layout's content view. The toggle's state lives in mergeSameShopChecked
 * and is mirrored onto the layout after each change. Confirm closes the menu and then notifies the
 * inherited chooseFilterListener, while clear sets the toggle back to checked without closing.
 * isFilterShowing is true only while the toggle is off.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.base.FilterMenu;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

/**
 * 菜单选项
 */
public class FilterMenuPresenter extends FilterMenu implements View.OnClickListener {
    private NewStyleFilterSpamLayout mergeSameShopLayout;
    private TextView confirmTv;
    private TextView clearTv;
    /**
     * Checked is the default, so only the unchecked state counts as an active filter.
     */
    private boolean mergeSameShopChecked = true;
    public FilterMenuLayout menuLayout;
    private Context context;

    /**
     * The content view must contain tv_confirm, tv_clear and layout_merge_same_shop, because
     * bindListeners uses them right away.
     */
    public FilterMenuPresenter(FilterMenuLayout menuLayout, Context context) {
        this.menuLayout = menuLayout;
        this.context = context;

        View filterNavView = menuLayout.getContentView();

        confirmTv = filterNavView.findViewById(R.id.tv_confirm);
        clearTv = filterNavView.findViewById(R.id.tv_clear);
        mergeSameShopLayout = filterNavView.findViewById(R.id.layout_merge_same_shop);

        bindListeners();

        initMergeSameShopState();
    }

    private void checkMergeSameShop() {
        mergeSameShopLayout.setStatus(true);
    }

    private void bindListeners() {
        confirmTv.setOnClickListener(this);
        clearTv.setOnClickListener(this);
        mergeSameShopLayout.setOnClickListener(this);
    }

    /**
     * The field is true at construction, so both calls leave the view checked.
     */
    private void initMergeSameShopState() {
        checkMergeSameShop();
        mergeSameShopLayout.setStatus(isMergeSameShopChecked());
    }

    @Override
    public void onFilterChosen() {
        menuLayout.close();
    }

    @Override
    public boolean isFilterShowing() {
        return !mergeSameShopChecked;
    }

    @Override
    public void onFilterReset() {
        menuLayout.open();
    }

    /**
     * Restores the default in both the field and the view, but neither closes the menu nor
     * notifies the listener.
     */
    public void resetFilter() {
        mergeSameShopChecked = true;
        checkMergeSameShop();
    }

    public boolean isMergeSameShopChecked() {
        return mergeSameShopChecked;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_merge_same_shop:
                // Flips the field first and then pushes it to the view, keeping the two in step.
                mergeSameShopChecked = !mergeSameShopChecked;
                mergeSameShopLayout.setStatus(isMergeSameShopChecked());
                break;
            case R.id.tv_confirm:
                // chooseFilterListener is inherited and called with no null check, so it must be
                // set before confirm can be tapped.
                onFilterChosen();
                chooseFilterListener.onFilterChosen();
                break;
            case R.id.tv_clear:
                resetFilter();
                break;
            default:
                break;
        }
        // Reached for every view id, including unmatched ones, so every click is reported to the
        // auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
