/*
 * Drives a filter panel of five toggle rows plus clear and confirm buttons, all found in the
 * FilterMenuLayout's content view. The boolean fields hold the selection, and each row's status
 * only mirrors them: a row click flips its flag and repaints that row, while syncStatuses repaints
 * every row from the flags. Clear puts the flags back to their defaults, where only hbxs is on.
 * Confirm closes the menu and then calls chooseFilterListener from FilterMenu, and that listener
 * reads the choices back through the is*Checked getters.
 */
package com.draletia.vvic.activity.lookingSame;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.base.FilterMenu;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;
import app.constants.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class LookingSameFilterMenu extends FilterMenu implements View.OnClickListener{

    private Context context;
    TextView confirmView;
    TextView clearView;
    public FilterMenuLayout filterMenu;
    /**
     * The five option rows are also added to layouts in this order, so initOrResetLayout can walk
     * them in one loop.
     */
    NewStyleFilterSpamLayout dfLayout,
            sfLayout,
            bsLayout,
            hbxsLayout,
            mobileCapturedLayout;

    /**
     * These flags are the selection itself; row statuses are derived from them and are never read
     * back.
     */
    private boolean dfChecked, sfChecked, bsChecked, mobileCapturedChecked;
    /**
     * Set only by setBsHidden, which changes visibility alone, so a bs choice made earlier still
     * counts in isFilterShowing while the row is hidden.
     */
    private boolean bsHidden; // true为隐藏
    /**
     * hbxs is the one option that starts on, so unticking it is what counts as an active filter.
     */
    private boolean hbxsChecked = true;
    List<NewStyleFilterSpamLayout> layouts = new ArrayList<>();


    public LookingSameFilterMenu(Context context, FilterMenuLayout filterMenu) {
        this.context = context;
        this.filterMenu = filterMenu;

        View viewLayout = filterMenu.getContentView();

        confirmView = viewLayout.findViewById(R.id.tv_confirm);
        clearView = viewLayout.findViewById(R.id.tv_clear);

        dfLayout = viewLayout.findViewById(R.id.layout_df);
        sfLayout = viewLayout.findViewById(R.id.layout_sf);
        bsLayout = viewLayout.findViewById(R.id.layout_bs);
        hbxsLayout = viewLayout.findViewById(R.id.layout_hbxs);
        mobileCapturedLayout = viewLayout.findViewById(R.id.layout_mobile_captured);

        layouts.add(dfLayout);
        layouts.add(sfLayout);
        layouts.add(bsLayout);
        layouts.add(hbxsLayout);
        layouts.add(mobileCapturedLayout);

        bindClickListeners();
        initOrResetLayout();
        // When shop sending is not enabled, the df row is hidden and drawn unchecked; dfChecked is
        // left as it is.
        if (MarketSettings.getShopSendFlag() != ScreenMetrics.SHOP_SEND_ENABLED) {
            dfLayout.setVisibility(View.GONE);
            dfLayout.setStatus(false);
        } else {
            dfLayout.setVisibility(View.VISIBLE);
            dfLayout.setStatus(dfChecked);
        }
        // Repaints every row from the flags, which replaces the df status set just above with
        // dfChecked.
        syncStatuses();
    }

    @Override
    public void onFilterChosen() {
        filterMenu.close();
    }

    /**
     * True when any choice differs from the defaults; for example, unticking only hbxs gives
     * !hbxsChecked = true, so the result is true.
     */
    @Override
    public boolean isFilterShowing() {
        return dfChecked || sfChecked || bsChecked || !hbxsChecked || mobileCapturedChecked;
    }

    /**
     * Re-attaches the listeners and repaints the rows from the current flags, not from the
     * defaults, then reopens the menu; no choice is cleared here.
     */
    @Override
    public void onFilterReset() {
        bindClickListeners();
        syncStatuses();
        filterMenu.open();
    }

    // 恢复各选项的初始显示：仅 hbxs 选中
    private void initOrResetLayout() {
        // Sets only the row statuses and leaves the flags alone, so callers must keep the flags in
        // line themselves; syncStatuses uses it as a baseline and then overwrites every row.
        for (NewStyleFilterSpamLayout layout : layouts) {
            if (layout == hbxsLayout) {
                layout.setStatus(true);
            } else {
                layout.setStatus(false);
            }
        }
    }

    /**
     * Routes clicks from all seven views to onClick, where they are told apart by view id.
     */
    private void bindClickListeners() {
        confirmView.setOnClickListener(this);
        clearView.setOnClickListener(this);

        dfLayout.setOnClickListener(this);
        sfLayout.setOnClickListener(this);
        bsLayout.setOnClickListener(this);
        hbxsLayout.setOnClickListener(this);
        mobileCapturedLayout.setOnClickListener(this);
    }

    /**
     * Resets the flags and repaints the rows, but neither closes the menu nor calls the listener,
     * so results change only after confirm.
     */
    public void clearFilters() {
        dfChecked = false;
        sfChecked = false;
        bsChecked = false;
        hbxsChecked = true;
        mobileCapturedChecked = false;
        initOrResetLayout();
    }

    public boolean isBsChecked() {
        return bsChecked;
    }

    public boolean isDfChecked() {
        return dfChecked;
    }

    public boolean isHbxsChecked() {
        return hbxsChecked;
    }

    public boolean isMobileCapturedChecked() {
        return mobileCapturedChecked;
    }

    public boolean isSfChecked() {
        return sfChecked;
    }

    /**
     * Stores the flag and shows or removes the bs row; bsChecked and its row status are not
     * touched.
     */
    public void setBsHidden(boolean bsHidden) {
        this.bsHidden = bsHidden;
        if (bsHidden) {
            bsLayout.setVisibility(View.GONE);
        } else {
            bsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The baseline pass is followed by one status per row taken from its flag, so the rows end up
     * matching the flags whatever was drawn before.
     */
    public void syncStatuses() {
        initOrResetLayout();
        dfLayout.setStatus(isDfChecked());
        sfLayout.setStatus(isSfChecked());
        bsLayout.setStatus(isBsChecked());
        hbxsLayout.setStatus(isHbxsChecked());
        mobileCapturedLayout.setStatus(isMobileCapturedChecked());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each option row flips its own flag and repaints only that row; ids not listed fall
        // through and change nothing.
        switch (v.getId()) {
            case R.id.tv_clear:
                clearFilters();
                break;
            case R.id.tv_confirm:
                confirmFilters();
                break;
            case R.id.layout_df:
                dfChecked = !dfChecked;
                dfLayout.setStatus(isDfChecked());
                break;
            case R.id.layout_sf:
                sfChecked = !sfChecked;
                sfLayout.setStatus(isSfChecked());
                break;
            case R.id.layout_bs:
                bsChecked = !bsChecked;
                bsLayout.setStatus(isBsChecked());
                break;
            case R.id.layout_hbxs:
                hbxsChecked = !hbxsChecked;
                hbxsLayout.setStatus(isHbxsChecked());
                break;
            case R.id.layout_mobile_captured:
                mobileCapturedChecked = !mobileCapturedChecked;
                mobileCapturedLayout.setStatus(isMobileCapturedChecked());
                break;
        }
        // Runs after the switch for every click, including clear, confirm and unknown ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Closes the menu first, then tells chooseFilterListener if one is set; the flags are already
     * final at this point.
     */
    private void confirmFilters() {
        onFilterChosen();
        if (chooseFilterListener != null) {
            chooseFilterListener.onFilterChosen();
        }
    }
}
