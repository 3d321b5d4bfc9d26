/*
 * Drives a credit filter panel shown inside a FilterMenuLayout. The constructor finds six
 * CreditScreenView groups and an invoice toggle in the menu's content view, gives each group its
 * FilterItem options, and routes clicks on clear, confirm and the invoice row to onClick. The real
 * state is the selected flag on each FilterItem plus invoiceChecked; the views only mirror it
 * through syncSelected and setStatus. Clear restores the default (excellent status on, all else
 * off), confirm closes the menu and notifies chooseFilterListener, and callers then read each
 * choice through getters that return 1 or 0. Menu open and close events are passed on to
 * menuStateListener.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.base.FilterMenu;
import com.draletia.vvic.ui.view.CreditScreenView;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

import app.prefs.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * CreditFilterController，是一个信用筛选类用于控制信用内各选项
 */
public class CreditFilterController extends FilterMenu implements View.OnClickListener {
    CreditScreenView statusView;
    CreditScreenView creditView;
    CreditScreenView fastDeliveryView;
    CreditScreenView goodReturnView;
    CreditScreenView goodReturnRateView;
    CreditScreenView pickItemView;
    NewStyleFilterSpamLayout invoiceLayout;
    /**
     * Groups walked by refreshCreditViews, in the order the constructor adds them; the invoice
     * layout is not a CreditScreenView, so it is refreshed separately.
     */
    List<CreditScreenView> creditViews = new ArrayList<>();
    private Context context;

    private CreditScreenView.FilterItem excellentStatusOption;

    private CreditScreenView.FilterItem goodStatusOption;

    private CreditScreenView.FilterItem excellentCreditOption;

    private CreditScreenView.FilterItem goodCreditOption;

    private CreditScreenView.FilterItem shipRateNinetyOption;

    private CreditScreenView.FilterItem shipRateSeventyFiveOption;

    private CreditScreenView.FilterItem returnRateNinetyOption;

    private CreditScreenView.FilterItem returnRateSeventyFiveOption;

    private CreditScreenView.FilterItem returnPercentThirtyOption;

    private CreditScreenView.FilterItem returnPercentFiftyOption;

    private CreditScreenView.FilterItem pickItemOption;
    /**
     * 是否有发票
     */
    private boolean invoiceChecked;
    TextView confirmButton, clearButton;
    public FilterMenuLayout filterMenu;
    /**
     * Precondition: the menu's content view must contain every id looked up here, since
     * findViewById returns null for a missing id and the setOnClickListener or setData call that
     * follows would then throw.
     */
    public CreditFilterController(Context context, FilterMenuLayout filterMenu) {
        this.context = context;
        this.filterMenu = filterMenu;
        View filterContent = filterMenu.getContentView();
        confirmButton = filterContent.findViewById(R.id.tv_confirm);
        clearButton = filterContent.findViewById(R.id.tv_clear);
        statusView = filterContent.findViewById(R.id.csv_status);
        creditView = filterContent.findViewById(R.id.csv_credit);
        fastDeliveryView = filterContent.findViewById(R.id.csv_fast_delivery);
        goodReturnView = filterContent.findViewById(R.id.csv_good_return_service);
        goodReturnRateView = filterContent.findViewById(R.id.csv_good_return_enable_rate);
        pickItemView = filterContent.findViewById(R.id.csv_pick_item);
        invoiceLayout = filterContent.findViewById(R.id.layout_invoice);
        invoiceLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        creditViews.add(statusView);
        creditViews.add(creditView);
        creditViews.add(fastDeliveryView);
        creditViews.add(goodReturnView);
        creditViews.add(goodReturnRateView);
        creditViews.add(pickItemView);

        //默认选中第一项
        excellentStatusOption = CreditScreenView.newSelectedItem("", null, "excellentCredit", null, true);
        goodStatusOption = CreditScreenView.newItem("", null, "goodCredit", null);
        statusView.setData(excellentStatusOption, goodStatusOption);

        excellentCreditOption = CreditScreenView.newItem("", null, "excellentCredit", "档口准时发货率≥90% 且 退货成功率≥90%");
        goodCreditOption = CreditScreenView.newItem("", null, "goodCredit", "档口准时发货率≥80% 且 退货成功率≥80%");
        creditView.setData(excellentCreditOption, goodCreditOption);

        shipRateNinetyOption = CreditScreenView.newItem("", "", "shipRateNinety", "");
        shipRateSeventyFiveOption = CreditScreenView.newItem("", "", "shipRateSeventyFive", "");
        fastDeliveryView.setData(shipRateNinetyOption, shipRateSeventyFiveOption);

        returnRateNinetyOption = CreditScreenView.newItem("", "", "returnRateNinety", "");
        returnRateSeventyFiveOption = CreditScreenView.newItem("", "", "returnRateSeventyFive", "");
        goodReturnView.setData(returnRateNinetyOption, returnRateSeventyFiveOption);

        returnPercentThirtyOption = CreditScreenView.newItem("", ">30%", "returnPercentThirty", "");
        returnPercentFiftyOption = CreditScreenView.newItem("", ">50%", "returnPercentFifty", "");
        goodReturnRateView.setData(returnPercentThirtyOption, returnPercentFiftyOption);

        // This group holds a single option, unlike the others, which each hold two.
        pickItemOption = CreditScreenView.newItem("", null, "goodCredit", null);
        pickItemView.setData(pickItemOption);

        // The pick-item group is visible only when the stored flag is true and the market id is
        // exactly "1". A hidden group stays in creditViews, so its option is still reset and
        // synced.
        boolean pickItemEnabled = SharedPrefs.getBoolean4("com.draletia.vvic.common.config.pickItemEnabled.ks");
        String marketId = MarketSettings.getMarketId();
        //是否展示拿样服务
        if (pickItemEnabled && "1".equals(marketId)) {
            pickItemView.setVisibility(View.VISIBLE);
        } else {
            pickItemView.setVisibility(View.GONE);
        }
        // The listener fields are null until a caller sets them, so each event is forwarded only
        // when one is present.
        this.filterMenu.setOnFilterMenuStateChangeListener(new FilterMenuLayout.FilterMenuStateListener() {
            @Override
            public void onOpen() {
                if (menuStateListener != null) {
                    menuStateListener.onMenuOpened();
                }
            }

            @Override
            public void onClose() {
                if (menuStateListener != null) {
                    menuStateListener.onClose();
                }
            }
        });
    }

    /**
     * 重置筛选项
     */
    private void resetFilters() {
        // Back to the constructor's default: only the first status option stays selected.
        excellentStatusOption.selected = true;
        goodStatusOption.selected = false;
        excellentCreditOption.selected = false;
        goodCreditOption.selected = false;
        shipRateNinetyOption.selected = false;
        shipRateSeventyFiveOption.selected = false;
        returnRateNinetyOption.selected = false;
        returnRateSeventyFiveOption.selected = false;
        returnPercentThirtyOption.selected = false;
        returnPercentFiftyOption.selected = false;
        pickItemOption.selected = false;
        invoiceChecked = false;
        // Without this refresh the views would keep showing the old selections until the next
        // sync.
        refreshCreditViews();
    }

    /**
     * 刷新信用views
     */
    private void refreshCreditViews() {
        for (CreditScreenView creditView : creditViews) {
            creditView.syncSelected();
        }
        invoiceLayout.setStatus(invoiceChecked);
    }

    /**
     * 确定筛选项
     */
    private void confirmFilter() {
        // The menu is closed before the listener is told, so the listener runs with the panel
        // already closing.
        onFilterChosen();
        if (chooseFilterListener != null) {
            chooseFilterListener.onFilterChosen();
        }
    }

    @Override
    public void onFilterChosen() {
        filterMenu.close();
    }

    @Override
    public boolean isFilterShowing() {
        // Because the default leaves excellentStatusOption selected, the state after a reset
        // already returns true. It returns false only when that option has been deselected and no
        // other option or the invoice is on.
        return invoiceChecked || hasAnyChecked();
    }

    @Override
    public void onFilterReset() {
        // Changes no flag: it re-syncs the views from the stored flags, discarding unconfirmed
        // view state only as far as the views take it from those flags, then opens the menu.
        refreshStatusViews();
        filterMenu.open();
    }

    /**
     * 是否有信用选项被选中
     * @return true-有，false-没有
     */
    public boolean hasAnyChecked() {
        // Covers the eleven FilterItem options but not the invoice toggle; isFilterShowing adds
        // that separately.
        return excellentStatusOption.selected || goodStatusOption.selected
                || excellentCreditOption.selected || goodCreditOption.selected
                || shipRateNinetyOption.selected || shipRateSeventyFiveOption.selected
                || returnRateNinetyOption.selected || returnRateSeventyFiveOption.selected
                || returnPercentThirtyOption.selected || returnPercentFiftyOption.selected
                || pickItemOption.selected;
    }

    /**
     * The getters turn each flag into an int: a selected option gives 1, an unselected one gives
     * 0.
     */
    public int isExcellentStatusChecked() {
        return excellentStatusOption.selected ? 1 : 0;
    }

    public int isExcellentCreditChecked() {
        return excellentCreditOption.selected ? 1 : 0;
    }

    public int isGoodCreditChecked() {
        return goodCreditOption.selected ? 1 : 0;
    }

    public int isShipRateNinetyChecked() {
        return shipRateNinetyOption.selected ? 1 : 0;
    }

    public int isShipRateSeventyFiveChecked() {
        return shipRateSeventyFiveOption.selected ? 1 : 0;
    }

    public int isReturnRateNinetyChecked() {
        return returnRateNinetyOption.selected ? 1 : 0;
    }

    public int isReturnRateSeventyFiveChecked() {
        return returnRateSeventyFiveOption.selected ? 1 : 0;
    }

    public int isReturnPercentThirtyChecked() {
        return returnPercentThirtyOption.selected ? 1 : 0;
    }

    public int isReturnPercentFiftyChecked() {
        return returnPercentFiftyOption.selected ? 1 : 0;
    }

    public int isPickItemChecked() {
        return pickItemOption.selected ? 1 : 0;
    }

    public boolean isInvoiceChecked() {
        return invoiceChecked;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatch by view id; a click from any other view matches no case and only reaches the
        // tracking call below.
        switch (v.getId()) {
            case R.id.tv_clear:
                resetFilters();
                break;
            case R.id.tv_confirm:
                confirmFilter();
                break;
            case R.id.layout_invoice:
                // Flips only the invoice flag and pushes it to its layout at once; confirm is not
                // needed for the toggle to be stored.
                invoiceChecked = !invoiceChecked;
                invoiceLayout.setStatus(isInvoiceChecked());
                break;
        }
        // Placed after the switch so the analytics call runs for every click, whichever case
        // matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 刷新选项view的选中状态
     */
    public void refreshStatusViews() {
        // Runs the per-group sync first, then applies each option's status to its group view one
        // option at a time.
        refreshCreditViews();
        statusView.setStatus(excellentStatusOption);
        statusView.setStatus(goodStatusOption);

        creditView.setStatus(excellentCreditOption);
        creditView.setStatus(goodCreditOption);

        fastDeliveryView.setStatus(shipRateNinetyOption);
        fastDeliveryView.setStatus(shipRateSeventyFiveOption);

        goodReturnView.setStatus(returnRateNinetyOption);
        goodReturnView.setStatus(returnRateSeventyFiveOption);

        goodReturnRateView.setStatus(returnPercentThirtyOption);
        goodReturnRateView.setStatus(returnPercentFiftyOption);

        invoiceLayout.setStatus(isInvoiceChecked());

    }

}
