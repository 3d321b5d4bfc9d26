/*
 * Forwards a click to the static AddressSelectorDialog.onProvinceTabClick. It passes along the
 * dialog, adapter, list view, three tab labels and anchor view that it captured when it was built,
 * plus the view that was clicked. The listener keeps no state of its own, so every click sees the
 * same captured objects.
 */
package com.draletia.vvic.business;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draletia.vvic.adapter.AreaAdapter;

public final class BatchSelectClickListener implements View.OnClickListener {
    public final AddressSelectorDialog listHandler;

    public final AreaAdapter adapter;

    public final ListView listView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final View anchorView;

    public BatchSelectClickListener(AddressSelectorDialog listHandler, AreaAdapter areaAdapter, ListView subRegionListView, TextView firstTab, TextView secondTab, TextView thirdTab, View currentTabIndicator) {
        this.listHandler = listHandler;
        this.adapter = areaAdapter;
        this.listView = subRegionListView;
        this.firstText = firstTab;
        this.secondText = secondTab;
        this.thirdText = thirdTab;
        this.anchorView = currentTabIndicator;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed last, after the seven captured fields, so the handler knows
        // which view fired.
        AddressSelectorDialog.onProvinceTabClick(this.listHandler, this.adapter, this.listView, this.firstText, this.secondText, this.thirdText, this.anchorView, view);
    }
}
