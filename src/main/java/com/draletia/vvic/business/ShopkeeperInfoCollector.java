/*
 * Shows a one-time reason survey to logged-in users whose userType is 0, gated by two preference
 * flags keyed per user id. showIfNeeded writes the current version flag before showing, so closing
 * the dialog without submitting hides it until the app version changes. showDialog binds nine
 * reason views in order; each tap goes through toggleReason, which keeps at most three selected
 * tags and refreshes the submit button. submit joins the tags into a tracking string, dismisses
 * the dialog and sets the collected flag, which stops all later showings for that user.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.dialog.IntroPageDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.utils.ShopCenterAuthStore;

import java.util.ArrayList;
import java.util.List;

import app.prefs.SharedPrefs;
import toast.ToastUtils;

/**
 * Info-collection dialog for shopkeeper users. The user may pick up to three
 * reasons; submitting tracks the selection and stores a per-user "collected" flag.
 * A per-user version flag records the app version at which the check last ran.
 */
public class ShopkeeperInfoCollector {

    /**
     * Both keys get "_" plus the user id appended, so each account on the device has its own
     * flags.
     */
    private final String collectionFlagKey = "com.draletia.vvic.shopkeeper.info.collection.flag";
    private final String versionFlagKey = "com.draletia.vvic.shopkeeper.info.collection.app.version.flag";

    private CardView submitButton;
    /**
     * Holds the tag strings of the selected reason views in tap order; recreated empty on each
     * showDialog.
     */
    private List<String> selectedReasons;
    private Dialog dialog;
    /**
     * Index i in this list is the view passed to toggleReason(i): reason1 is 0 through reason9 as
     * 8.
     */
    private List<TextView> reasonViews;

    // -------------------------------------------------------------------------
    //  Public API
    // -------------------------------------------------------------------------

    public ShopkeeperInfoCollector() {
    }

    /**
     * All four checks must pass. Example: a stored version "5.2.0" against a running "5.3.0" is
     * stale, so the dialog shows and "5.3.0" is saved; on the next call the versions match and
     * nothing shows.
     */
    public void showIfNeeded(Context context) {
        if (AccountManager.getInstance().hasToken() && ShopCenterAuthStore.loadEntity().userType == 0
                && !isCollected() && isVersionFlagStale()) {
            // Saving before showing means a dismissal through the close button still counts as
            // this version's attempt.
            saveVersionFlag();
            showDialog(context);
        }
    }

    // -------------------------------------------------------------------------
    //  Internal
    // -------------------------------------------------------------------------

    private void saveVersionFlag() {
        SharedPrefs.putString2(versionFlagKey + "_" + AccountManager.getInstance().getUserId(),
                AppUtils.getAppVersionName(BaseApplication.instance));
    }

    private void saveCollectedFlag() {
        SharedPrefs.putBoolean2(collectionFlagKey + "_" + AccountManager.getInstance().getUserId(), true);
    }

    private void showDialog(Context context) {
        // An already-showing dialog is reused, but the view lookups, listeners and list resets
        // below still run on every call.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new IntroPageDialog()
                    .showIntroPage(context, R.layout.dialog_shopkeeper_info_collection_layout, false);
        }

        submitButton = dialog.findViewById(R.id.cv_submit);
        submitButton.setOnClickListener(v -> submit(context, v));

        TextView reason1Tv = dialog.findViewById(R.id.tv_reason1);
        TextView reason2Tv = dialog.findViewById(R.id.tv_reason2);
        TextView reason3Tv = dialog.findViewById(R.id.tv_reason3);
        TextView reason4Tv = dialog.findViewById(R.id.tv_reason4);
        TextView reason5Tv = dialog.findViewById(R.id.tv_reason5);
        TextView reason6Tv = dialog.findViewById(R.id.tv_reason6);
        TextView reason7Tv = dialog.findViewById(R.id.tv_reason7);
        TextView reason8Tv = dialog.findViewById(R.id.tv_reason8);
        TextView reason9Tv = dialog.findViewById(R.id.tv_reason9);

        // Both lists are rebuilt here, before updateSubmitButton reads them, so a new showing
        // starts with nothing selected.
        selectedReasons = new ArrayList<>();
        reasonViews = new ArrayList<>();
        reasonViews.add(reason1Tv);
        reasonViews.add(reason2Tv);
        reasonViews.add(reason3Tv);
        reasonViews.add(reason4Tv);
        reasonViews.add(reason5Tv);
        reasonViews.add(reason6Tv);
        reasonViews.add(reason7Tv);
        reasonViews.add(reason8Tv);
        reasonViews.add(reason9Tv);

        reason1Tv.setOnClickListener(view -> onReasonOneClick(view));
        reason2Tv.setOnClickListener(view -> onReasonTwoClick(view));
        reason3Tv.setOnClickListener(view -> onReasonThreeClick(view));
        reason4Tv.setOnClickListener(view -> onReasonFourClick(view));
        reason5Tv.setOnClickListener(view -> onReasonFiveClick(view));
        reason6Tv.setOnClickListener(view -> onReasonSixClick(view));
        reason7Tv.setOnClickListener(view -> onReasonSevenClick(view));
        reason8Tv.setOnClickListener(view -> onReasonEightClick(view));
        reason9Tv.setOnClickListener(view -> onReasonNineClick(view));

        ImageView closeIv = dialog.findViewById(R.id.iv_close);
        closeIv.setOnClickListener(v -> onCloseClick(v));

        // The selection is empty at this point, so the submit button always starts disabled.
        updateSubmitButton();
    }

    /**
     * Only the view at pos is touched; its tag, not its text, is the stored reason value, so a
     * view without a tag throws NullPointerException here.
     */
    private void toggleReason(int pos) {
        for (int i = 0; i < reasonViews.size(); i++) {
            if (i == pos) {
                TextView reasonView = reasonViews.get(i);
                String text = reasonView.getTag().toString();
                // Tapping a selected reason deselects it and restores the default background and
                // dark text, with no limit check.
                if (selectedReasons.contains(text)) {
                    selectedReasons.remove(text);
                    reasonView.setBackgroundResource(R.drawable.shopkeeper_info_collection_editor_default_shape);
                    reasonView.setTextColor(Color.parseColor("#FF333333"));
                } else {
                    // Example: with A, B and C selected, tapping D shows the limit toast and
                    // leaves D unchanged; tapping A first drops the count to two, so D can then be
                    // added.
                    if (selectedReasons.size() < 3) {
                        selectedReasons.add(text);
                        reasonView.setBackgroundResource(R.drawable.shopkeeper_info_collection_editor_seletor_shape);
                        reasonView.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        ToastUtils.showToast("最多可选3项");
                        // Breaking out ends the scan early; the submit button is still refreshed
                        // below.
                        break;
                    }
                }
            }
        }
        updateSubmitButton();
    }

    /**
     * submitButton must already be bound by showDialog; a null list is treated as no selection.
     */
    private void updateSubmitButton() {
        if (selectedReasons != null && selectedReasons.size() > 0) {
            submitButton.setEnabled(true);
            submitButton.setCardBackgroundColor(Color.parseColor("#F8406E"));
        } else {
            submitButton.setEnabled(false);
            submitButton.setCardBackgroundColor(Color.parseColor("#FFA9BB"));
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private boolean isCollected() {
        return SharedPrefs.getBoolean4(collectionFlagKey + "_" + AccountManager.getInstance().getUserId());
    }

    /**
     * A missing or empty stored version counts as stale, so a user with no record sees the check
     * on the first call.
     */
    private boolean isVersionFlagStale() {
        String oldVersionName = SharedPrefs.getString4(versionFlagKey + "_" + AccountManager.getInstance().getUserId());
        if (TextUtils.isEmpty(oldVersionName)) {
            return true;
        } else {
            return !oldVersionName.equals(AppUtils.getAppVersionName(BaseApplication.instance));
        }
    }

    // -------------------------------------------------------------------------
    //  Click handlers
    // -------------------------------------------------------------------------

    @SensorsDataInstrumented
    private void submit(Context context, View v) {
        ToastUtils.showToast("提交成功");
        // Builds "type=" followed by the tags joined with commas; for example, tags "x" then "y"
        // give "type=x,y".
        String reason = "type=";
        for (int i = 0; i < selectedReasons.size(); i++) {
            reason = reason + selectedReasons.get(i);
            if (i < selectedReasons.size() - 1) {
                reason = reason + ",";
            }
        }
        MinerixTracking.trackClickInSection(context, "user_home", "c_popups", reason);
        dismissDialog();
        // The collected flag is set only here, so isCollected blocks the dialog for this user from
        // now on.
        saveCollectedFlag();
        // Each handler reports the click to SensorsDataAutoTrackHelper only after its own work is
        // done.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReasonOneClick(View v) {
        toggleReason(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Closing does not set the collected flag, so the dialog can return after an app version
        // change.
        dismissDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReasonTwoClick(View v) {
        toggleReason(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReasonThreeClick(View v) {
        toggleReason(2);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReasonFourClick(View v) {
        toggleReason(3);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReasonFiveClick(View v) {
        toggleReason(4);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReasonSixClick(View v) {
        toggleReason(5);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReasonSevenClick(View v) {
        toggleReason(6);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReasonEightClick(View v) {
        toggleReason(7);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReasonNineClick(View v) {
        toggleReason(8);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
