/*
 * Drives a filter panel with a theft toggle, an in-stock toggle, and confirm and clear buttons.
 * The constructor binds the views, loads the saved theft status for the given mode and paints the
 * toggles. Taps only flip what the toggles show. Nothing reaches theftStatus, hasEnoughStock or
 * SharedPrefs until confirm runs saveStatus and then notifies the listener. Only the theft status
 * is persisted, under a key that differs per mode, while hasEnoughStock starts false on every new
 * instance.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

import app.prefs.SharedPrefs;

public class LookingSameFilterOldBusiness {

    @Bind(R.id.layout_theft)
    NewStyleFilterSpamLayout theftLayout;
    @Bind(R.id.layout_hasEnoughStock)
    NewStyleFilterSpamLayout mHasEnoughStockLayout;
    @Bind(R.id.tv_confirm)
    TextView confirmTv;
    @Bind(R.id.tv_clear)
    TextView clearTv;

    //是否盗图0:否 1:是
    public int theftStatus = 0;

    // 现货
    public boolean hasEnoughStock;

    private Context context;
    private int mode;
    public static final int MODE_LOOKING_SAME = 1;
    public static final int MODE_EXCHANGE_SAME = 2;

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Order matters: views must be bound before initState attaches listeners to them, and
     * refreshLayouts comes last so the toggles show the loaded theftStatus.
     */
    public LookingSameFilterOldBusiness(Context context, View view, int mode) {
        this.context = context;
        this.mode = mode;
        ButterKnife.bind(this, view);
        initState();
        refreshLayouts();
    }

    private ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    private void selectTheftOnly() {
        theftLayout.setStatus(true);
        mHasEnoughStockLayout.setStatus(false);
    }

    private void saveStatus() {
        // The mapping is inverted against the toggle: a selected theft layout stores 0 and an
        // unselected one stores 1, which matches refreshLayouts. A mode other than the two
        // constants skips persistence but still updates both fields.
        theftStatus = theftLayout.getStatus() ? 0 : 1;
        if (mode == MODE_LOOKING_SAME) {
            SharedPrefs.putString("com.draletia.vvic.looking.same.result.theft.status.flag", String.valueOf(theftStatus));
        } else if (mode == MODE_EXCHANGE_SAME) {
            SharedPrefs.putString("com.draletia.vvic.exchange.same.result.theft.status.flag", String.valueOf(theftStatus));
        }
        hasEnoughStock = mHasEnoughStockLayout.getStatus();
        // Reports "1" when the theft layout was left selected (theftStatus 0), and "0" otherwise.
        MinerixTracking.trackClick(context,"filter_disputeditem",theftStatus==0?"1":"0");
    }

    private void initState() {
        if (mode == MODE_LOOKING_SAME) {
            String theftStatusString = SharedPrefs.getString("com.draletia.vvic.looking.same.result.theft.status.flag");
            // An absent or empty stored value falls back to 0, which refreshLayouts shows as a
            // selected theft toggle. saveStatus only ever writes "0" or "1".
            if (!TextUtils.isEmpty(theftStatusString)) {
                theftStatus = Integer.parseInt(theftStatusString);
            } else {
                theftStatus = 0;
            }
        } else if (mode == MODE_EXCHANGE_SAME) {
            String theftStatusString = SharedPrefs.getString("com.draletia.vvic.exchange.same.result.theft.status.flag");
            if (!TextUtils.isEmpty(theftStatusString)) {
                theftStatus = Integer.parseInt(theftStatusString);
            } else {
                theftStatus = 0;
            }
        }
        theftLayout.setOnClickListener(v -> theftLayout.setStatus(!theftLayout.getStatus()));
        mHasEnoughStockLayout.setOnClickListener(v -> mHasEnoughStockLayout.setStatus(!mHasEnoughStockLayout.getStatus()));
        confirmTv.setOnClickListener(v -> {
            saveStatus();
            if (listener != null) {
                listener.onConfirm();
            }
        });

        // Clear resets only the on-screen toggles to theft selected and in-stock off. The fields
        // and prefs keep their old values unless confirm is tapped afterwards.
        clearTv.setOnClickListener(v -> selectTheftOnly());

    }

    /**
     * Reflects only the last confirmed state, not toggles changed since then.
     */
    public boolean isFiltering() {
        // 如果筛选栏有状态为选中，则为true
        return theftStatus != 0 || hasEnoughStock;
    }

    public void refreshLayouts() {
        theftLayout.setStatus(theftStatus == 0);
        mHasEnoughStockLayout.setStatus(hasEnoughStock);
    }


}
