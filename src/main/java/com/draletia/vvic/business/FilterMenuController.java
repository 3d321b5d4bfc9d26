/*
 * Drives a filter panel inside a FilterMenuLayout: three on/off rows (sz, sf, invoice) and four
 * CreditScreenViews, each holding a pair of FilterItem options. The boolean fields and each item's
 * selected flag hold the state; views are redrawn from them by syncStatus. The constructor must
 * run in order: find views, set optional visibility, build the view lists, create the items, bind
 * listeners and data, then reset and sync. Confirming closes the menu and notifies
 * chooseFilterListener. Callers read the result through the boolean and 1/0 getters.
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
import com.draletia.vvic.ui.view.CreditScreenView;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

import java.util.ArrayList;
import java.util.List;

public class FilterMenuController extends FilterMenu implements View.OnClickListener {

    private Context context;
    TextView confirmView;
    TextView clearView;
    private boolean sfSelected;
    private boolean invoiceSelected;
    private boolean szSelected;
    /**
     * Holds only the credit views that are shown; the good-return-rate view is added only when
     * showGoodReturnRate is true, so resetAllStatus skips it when hidden.
     */
    List<CreditScreenView> creditScreens = new ArrayList<>();
    /**
     * Each pair is the data of one CreditScreenView, and its selected flag is what
     * anyOptionSelected and the int getters read.
     */
    private CreditScreenView.FilterItem excellentCreditOption, goodCreditOption,
            shipRateNinetyOption, shipRateSeventyFiveOption,
            returnRateNinetyOption, returnRateSeventyFiveOption,
            returnPercentThirtyOption, returnPercentFiftyOption;

    NewStyleFilterSpamLayout szLayout;
    NewStyleFilterSpamLayout sfLayout;
    NewStyleFilterSpamLayout invoiceLayout;
    /**
     * Holds only the toggle rows that are shown; the invoice row is included only when
     * showInvoiceLayout is true.
     */
    List<NewStyleFilterSpamLayout> spamLayouts = new ArrayList<>();
    public FilterMenuLayout filterMenu;

    CreditScreenView creditView;
    CreditScreenView fastDeliveryView;
    CreditScreenView goodReturnServiceView;
    CreditScreenView goodReturnRateView;
    View goodReturnDivider;

    public FilterMenuController(Context context, FilterMenuLayout filterMenu, boolean showGoodReturnRate, boolean showInvoiceLayout) {
        this.context = context;
        this.filterMenu = filterMenu;
        View contentView = this.filterMenu.getContentView();
        confirmView = contentView.findViewById(R.id.tv_confirm);
        clearView = contentView.findViewById(R.id.tv_clear);
        szLayout = contentView.findViewById(R.id.layout_sz);
        sfLayout = contentView.findViewById(R.id.layout_sf);
        invoiceLayout = contentView.findViewById(R.id.layout_invoice);

        creditView = contentView.findViewById(R.id.csv_credit);
        fastDeliveryView = contentView.findViewById(R.id.csv_fast_delivery);
        goodReturnServiceView = contentView.findViewById(R.id.csv_good_return_service);
        goodReturnRateView = contentView.findViewById(R.id.csv_good_return_enable_rate);
        goodReturnDivider = contentView.findViewById(R.id.view_divider_good_return_enable_rate);

        // The divider is hidden together with the rate view, so no stray separator is left when
        // the row is gone.
        goodReturnRateView.setVisibility(showGoodReturnRate ? View.VISIBLE : View.GONE);
        goodReturnDivider.setVisibility(showGoodReturnRate ? View.VISIBLE : View.GONE);

        spamLayouts.add(szLayout);
        spamLayouts.add(sfLayout);
        if (showInvoiceLayout) {
            spamLayouts.add(invoiceLayout);
            invoiceLayout.setVisibility(View.VISIBLE);
        } else {
            invoiceLayout.setVisibility(View.GONE);
        }
        creditScreens.add(creditView);
        creditScreens.add(fastDeliveryView);
        creditScreens.add(goodReturnServiceView);
        if (showGoodReturnRate) {
            creditScreens.add(goodReturnRateView);
        }

        // The label, value text, key and description are fixed here; the two credit items carry
        // descriptions, and the six rate items have empty ones.
        excellentCreditOption = CreditScreenView.newItem("信用极好", null, "excellentCredit", "档口近90天准时发货率≥90% 且 近90天退货成功率≥90%");
        goodCreditOption = CreditScreenView.newItem("信用良好", null, "goodCredit", "档口近90天准时发货率≥80% 且 近90天退货成功率≥80%");
        shipRateNinetyOption = CreditScreenView.newItem("准时发货率", "≥90%", "shipRateNinety", "");
        shipRateSeventyFiveOption = CreditScreenView.newItem("准时发货率", "≥80%", "shipRateSeventyFive", "");
        returnRateNinetyOption = CreditScreenView.newItem("退货成功率", "≥90%", "returnRateNinety", "");
        returnRateSeventyFiveOption = CreditScreenView.newItem("退货成功率", "≥80%", "returnRateSeventyFive", "");
        returnPercentThirtyOption = CreditScreenView.newItem("可退货率", ">30%", "returnPercentThirty", "");
        returnPercentFiftyOption = CreditScreenView.newItem("可退货率", ">50%", "returnPercentFifty", "");
        bindClickListeners();
        bindCreditScreens();
        // Clears the views before syncStatus applies the current field values, so a view never
        // keeps a stale highlight.
        resetAllStatus();
        syncStatus();
    }

    private void resetAllStatus() {
        for (NewStyleFilterSpamLayout spamLayout : spamLayouts) {
            spamLayout.setStatus(false);
        }
        for (CreditScreenView creditScreen : creditScreens) {
            creditScreen.setStatus(false);
        }
        // refresh is called on the credit view only, after every listed view has been set to
        // unselected.
        creditView.refresh();
    }

    /**
     * Closes the menu first and then notifies the listener, if one is set; with no listener,
     * confirming only closes the panel.
     */
    private void confirm() {
        onFilterChosen();
        if (chooseFilterListener != null) {
            chooseFilterListener.onFilterChosen();
        }
    }

    private void bindClickListeners() {
        confirmView.setOnClickListener(this);
        clearView.setOnClickListener(this);
        szLayout.setOnClickListener(this);
        sfLayout.setOnClickListener(this);
        invoiceLayout.setOnClickListener(this);
    }

    private void bindCreditScreens() {
        creditView.setData(excellentCreditOption, goodCreditOption);
        fastDeliveryView.setData(shipRateNinetyOption, shipRateSeventyFiveOption);
        goodReturnServiceView.setData(returnRateNinetyOption, returnRateSeventyFiveOption);
        goodReturnRateView.setData(returnPercentThirtyOption, returnPercentFiftyOption);
    }

    @Override
    public void onFilterChosen() {
        this.filterMenu.close();
    }

    @Override
    public boolean isFilterShowing() {
        // Returns true if any of the three toggles or any of the eight credit options is selected,
        // and false only when all are off.
        return szSelected || sfSelected || invoiceSelected || anyOptionSelected();
    }


    @Override
    public void onFilterReset() {
        // Listeners and item data are bound again, and the views are redrawn from the current
        // fields before the menu opens, so it shows the stored selections.
        bindClickListeners();
        bindCreditScreens();
        syncStatus();
        this.filterMenu.open();
    }

    /**
     * Clears every flag and redraws the views, but neither closes the menu nor notifies the
     * listener; the cleared state takes effect on the next confirm.
     */
    public void clearSelections() {
        szSelected = false;
        sfSelected = false;
        invoiceSelected = false;
        excellentCreditOption.selected = false;
        goodCreditOption.selected = false;
        shipRateNinetyOption.selected = false;
        shipRateSeventyFiveOption.selected = false;
        returnRateNinetyOption.selected = false;
        returnRateSeventyFiveOption.selected = false;
        returnPercentThirtyOption.selected = false;
        returnPercentFiftyOption.selected = false;

        resetAllStatus();
    }

    public boolean anyOptionSelected() {
        return excellentCreditOption.selected
                || goodCreditOption.selected
                || shipRateNinetyOption.selected
                || shipRateSeventyFiveOption.selected
                || returnRateNinetyOption.selected
                || returnRateSeventyFiveOption.selected
                || returnPercentThirtyOption.selected
                || returnPercentFiftyOption.selected;
    }

    /**
     * These getters return 1 for selected and 0 otherwise; for example, a selected
     * excellent-credit option gives 1.
     */
    public int isExcellentCreditSelected() {
        return excellentCreditOption.selected ? 1 : 0;
    }

    public int isGoodCreditSelected() {
        return goodCreditOption.selected ? 1 : 0;
    }

    public int isReturnRateNinetySelected() {
        return returnRateNinetyOption.selected ? 1 : 0;
    }

    public int isReturnRateSeventyFiveSelected() {
        return returnRateSeventyFiveOption.selected ? 1 : 0;
    }

    public int isReturnPercentThirtySelected() {
        return returnPercentThirtyOption.selected ? 1 : 0;
    }

    public int isReturnPercentFiftySelected() {
        return returnPercentFiftyOption.selected ? 1 : 0;
    }

    public int isShipRateNinetySelected() {
        return shipRateNinetyOption.selected ? 1 : 0;
    }

    public int isShipRateSeventyFiveSelected() {
        return shipRateSeventyFiveOption.selected ? 1 : 0;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each toggle case flips its flag and then redraws that row from the flag; for example, sz
        // going from false to true shows its row as selected.
        switch (v.getId()) {
            case R.id.tv_confirm:
                confirm();
                break;
            case R.id.tv_clear:
                clearSelections();
                break;
            case R.id.layout_sz:
                szSelected = !szSelected;
                szLayout.setStatus(isSzSelected());
                break;
            case R.id.layout_sf:
                sfSelected = !sfSelected;
                sfLayout.setStatus(isSfSelected());
                break;
            case R.id.layout_invoice:
                invoiceSelected = !invoiceSelected;
                invoiceLayout.setStatus(isInvoiceSelected());
                break;
        }
        // Runs after the switch for every click, including confirm, clear and ids not handled by
        // any case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public boolean isInvoiceSelected() {
        return invoiceSelected;
    }

    public boolean isSfSelected() {
        return sfSelected;
    }


    public boolean isSzSelected() {
        return szSelected;
    }

    /**
     * Sets the flag and confirms right away, which closes the menu and notifies the listener;
     * szLayout is not redrawn here but is updated on the next syncStatus.
     */
    public void setSzSelected(boolean selected) {
        this.szSelected = selected;
        confirm();
    }

    /**
     * Unlike resetAllStatus, this sets the invoice row and the good-return-rate view even when
     * they are hidden, using their stored state.
     */
    public void syncStatus() {
        resetAllStatus();
        szLayout.setStatus(isSzSelected());
        sfLayout.setStatus(isSfSelected());
        invoiceLayout.setStatus(isInvoiceSelected());

        // Each of a view's two items is passed to it in turn, so the view is updated from that
        // item's selected flag.
        creditView.setStatus(excellentCreditOption);
        creditView.setStatus(goodCreditOption);
        fastDeliveryView.setStatus(shipRateNinetyOption);
        fastDeliveryView.setStatus(shipRateSeventyFiveOption);
        goodReturnServiceView.setStatus(returnRateNinetyOption);
        goodReturnServiceView.setStatus(returnRateSeventyFiveOption);
        goodReturnRateView.setStatus(returnPercentThirtyOption);
        goodReturnRateView.setStatus(returnPercentFiftyOption);

    }
}
