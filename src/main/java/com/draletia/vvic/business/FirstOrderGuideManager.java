/*
 * Counts user activity in stored preferences and shows a one-image guide dialog linking to a web
 * page when a count exactly equals a threshold from server-loaded guide entries. The counted
 * activity is distinct app-open days, goods-detail opens, collections and uploads.
 * fetchGuideEntities has to succeed first, and the current market code must equal
 * MarketSettings.gzCode; until both hold, every on* event method returns at once without counting.
 * Each on* method raises its capped counter and then calls evaluateTriggers with an event type,
 * which walks the entries by group and shows the dialog for the first matching trigger. Tapping
 * the image sets a stored flag that keeps that group's dialog from showing again, while the close
 * button only dismisses it. The singleton keeps the loaded entries, the current dialog and the
 * deferred-upload flag for all callers.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.IntroPageDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.FirstOrderGuideEntity;
import com.draletia.vvic.mvp.presenter.FirstOrderGuidePresenter;
import app.prefs.SharedPrefs;

import java.util.List;

public class FirstOrderGuideManager {
    /**
     * Volatile pairs with the double-checked locking in getInstance, so a thread that reads a
     * non-null value sees a fully built object.
     */
    private static volatile FirstOrderGuideManager instance = null;
    private FirstOrderGuideManager(){ }

    /**
     * Gate for the on* entry points: true only when the market code is non-empty and equals gzCode
     * and at least one entry has been loaded.
     */
    private boolean hasValidEntities() {
        String marketCode = MarketSettings.getMarketCode();
        if (TextUtils.isEmpty(marketCode) || !marketCode.equals(MarketSettings.gzCode)) {
            return false;
        }
        return guideEntities != null && guideEntities.size() > 0;
    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    public static FirstOrderGuideManager getInstance() {
        if (instance == null) {
            synchronized (FirstOrderGuideManager.class) {
                if (instance == null) {
                    instance = new FirstOrderGuideManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every key in this block except KEY_RESET_DATA_2_10_0 is removed by clearLegacyFlags.
     */
    public final static String KEY_APP_OPEN_DAY = "com.draletia.vvic.firstorder.guide.app.open.day.flag";
    /**
     * Holds the date string of the last counted open day; onAppOpen advances the day count only
     * when today's string differs from it.
     */
    public final static String KEY_APP_OPEN_DATE = "com.draletia.vvic.firstorder.guide.app.open.date.flag";
    public final static String KEY_DAIFA_OPEN_NUM = "com.draletia.vvic.firstorder.guide.daifa.goodsdetail.open.num.flag";
    public final static String KEY_DAIFA_COLLECTION_NUM = "com.draletia.vvic.firstorder.guide.daifa.goodsdetail.collection.num.flag";
    public final static String KEY_DAIFA_UPLOAD_NUM = "com.draletia.vvic.firstorder.guide.daifa.goodsdetail.upload.num.flag";

    /**
     * Set to true when the user taps that group's guide image; evaluateTriggers then skips the
     * group until clearLegacyFlags removes the key.
     */
    public final static String KEY_EXPERIENCE_GROUP_1_DISABLE = "com.draletia.vvic.firstorder.guide.experiencegroup.1.dialog.disable.flag";
    public final static String KEY_EXPERIENCE_GROUP_2_DISABLE = "com.draletia.vvic.firstorder.guide.experiencegroup.2.dialog.disable.flag";
    public final static String KEY_EXPERIENCE_GROUP_3_DISABLE = "com.draletia.vvic.firstorder.guide.experiencegroup.3.dialog.disable.flag";
    /**
     * Written once the reset in clearLegacyFlags has run, so later launches on the same version
     * name skip the reset.
     */
    public final static String KEY_RESET_DATA_2_10_0 = "com.draletia.vvic.firstorder.guide.reset.data.2.10.0.flag";
    /**
     * Compared with Trigger.type: only 100 is checked for group 1, 200–202 for group 2 and 300–302
     * for group 3, so a trigger whose type belongs to another group is ignored.
     */
    public static final int TRIGGER_TYPE_APP_OPEN_DAY = 100;
    public static final int TRIGGER_TYPE_DAIFA_OPEN_NUM = 200;
    public static final int TRIGGER_TYPE_DAIFA_COLLECTION_NUM = 201;
    public static final int TRIGGER_TYPE_DAIFA_UPLOAD_NUM = 202;
    public static final int TRIGGER_TYPE_EXPERIENCE_OPEN_NUM = 300;
    public static final int TRIGGER_TYPE_EXPERIENCE_COLLECTION_NUM = 301;
    public static final int TRIGGER_TYPE_EXPERIENCE_UPLOAD_NUM = 302;
    /**
     * onAppOpen stops raising the day count at this value but still evaluates triggers.
     */
    public static final int MAX_OPEN_DAY_COUNT = 100;

    /**
     * Types 1–3 choose the tracking label and the group flag a tap disables in showAdDialog.
     */
    public static final int DIALOG_TYPE_1 = 1;
    public static final int DIALOG_TYPE_2 = 2;
    public static final int DIALOG_TYPE_3 = 3;
    public static final int DIALOG_TYPE_4 = 4;
    /**
     * Upper bound for the open, collection and upload counters; at this value they stop growing
     * but evaluation still runs.
     */
    public static final int MAX_COUNT_LIMIT = 500;

    /**
     * Dialog that showAdDialog reuses while it is showing; dismissDialog sets it back to null.
     */
    private Dialog dialog;
    private String pagePath = "activity/fwtj";

    /**
     * Null until the first successful load; each success replaces the whole list.
     */
    private List<FirstOrderGuideEntity> guideEntities;

    // set when an upload was counted but the guide is to be shown later
    private boolean pendingShow;

    public int getOpenDayCount(){
        return SharedPrefs.getInt(KEY_APP_OPEN_DAY);
    }

    public int getCollectionNum(){
        return SharedPrefs.getInt(KEY_DAIFA_COLLECTION_NUM);
    }

    public int getOpenNum(){
        return SharedPrefs.getInt(KEY_DAIFA_OPEN_NUM);
    }

    public int getUploadNum(){
        return SharedPrefs.getInt(KEY_DAIFA_UPLOAD_NUM);
    }

    public boolean isGroup1DialogDisabled(){
        return SharedPrefs.getBoolean(KEY_EXPERIENCE_GROUP_1_DISABLE);
    }

    public boolean isGroup2DialogDisabled(){
        return SharedPrefs.getBoolean(KEY_EXPERIENCE_GROUP_2_DISABLE);
    }

    public boolean isGroup3DialogDisabled(){
        return SharedPrefs.getBoolean(KEY_EXPERIENCE_GROUP_3_DISABLE);
    }

    public String getH5Url() {
        return "https://app-h5.example/" + pagePath;
    }
    /**
     * clearLegacyFlags runs synchronously before the load starts. On success the result replaces
     * guideEntities; on error the old list, or null, stays, so the event methods remain gated.
     */
    public synchronized void fetchGuideEntities() {
        clearLegacyFlags(BaseApplication.instance);
        FirstOrderGuidePresenter presenter = new FirstOrderGuidePresenter(null, new ResultCallback<List<FirstOrderGuideEntity>>() {
            @Override
            public void onSuccess(List<FirstOrderGuideEntity> result) {
                guideEntities = result;
            }

            @Override
            public void onError(ApiError2 error) {

            }
        }, null);
        presenter.loadFirstOrderGuide();
    }

    /**
     * Does nothing while hasValidEntities is false, and pendingShow stays set in that case.
     * Otherwise the deferred upload is evaluated once and the flag is cleared.
     */
    public void showPendingGuide(Context context) {
        if(!hasValidEntities()) return;
        if (pendingShow) {
            evaluateTriggers(context, 4);
            pendingShow = false;
        }
    }

    // eventType: 1 app opened, 2 goods detail opened, 3 goods collected, 4 goods uploaded
    public void evaluateTriggers(Context context, int eventType) {
        // Only the list is checked here; the market-code check happens in the on* callers.
        if(guideEntities == null || guideEntities.size() <= 0) return;
        List<FirstOrderGuideEntity.Trigger> triggers;
        int condition;
        // Entries are scanned in list order and the method returns after the first dialog is
        // shown, so at most one guide appears per event.
        for (FirstOrderGuideEntity guideEntity : guideEntities) {
            // Only entries whose type is 0 take part.
            if(guideEntity.type != 0) continue;

            triggers = guideEntity.triggerList;
            int group = guideEntity.group;

             if (group == 1) {
                 if(triggers != null && triggers.size() > 0) {
                     for (FirstOrderGuideEntity.Trigger trigger : triggers) {
                         if(trigger.type == TRIGGER_TYPE_APP_OPEN_DAY){
                             // The condition is a string parsed as a decimal int; a non-numeric
                             // value throws NumberFormatException out of this method.
                             condition = Integer.parseInt(trigger.condition);
                             // Exact equality: with condition "3" the group 1 guide shows only on
                             // the launch that makes the day count 3, and day 4 no longer matches.
                             if(getOpenDayCount() == condition && !isGroup1DialogDisabled() && eventType == 1){
                                 showFirstGuide(context);
                                 return;
                             }
                         }
                     }
                 }

             } else if (group == 2) {
                 if (triggers != null && triggers.size() > 0) {
                     for (FirstOrderGuideEntity.Trigger trigger : triggers) {
                         if(trigger.type == TRIGGER_TYPE_DAIFA_OPEN_NUM){
                             condition = Integer.parseInt(trigger.condition);
                             // Example: condition "5" on type 200 shows the group 2 guide on the
                             // goods-detail open that raises the counter from 4 to 5.
                             if(getOpenNum() == condition && !isGroup2DialogDisabled() && eventType == 2){
                                 showSecondGuide(context);
                                 return;
                             }
                         }else if(trigger.type == TRIGGER_TYPE_DAIFA_COLLECTION_NUM){
                             condition = Integer.parseInt(trigger.condition);
                             if(getCollectionNum() == condition && !isGroup2DialogDisabled() && eventType == 3){
                                 showSecondGuide(context);
                                 return;
                             }
                         }else if(trigger.type == TRIGGER_TYPE_DAIFA_UPLOAD_NUM){
                             condition = Integer.parseInt(trigger.condition);
                             // Event 4 comes either from onGoodsUploaded with isAfterUpload true
                             // or later from showPendingGuide.
                             if(getUploadNum() == condition && !isGroup2DialogDisabled() && eventType == 4){
                                 showSecondGuide(context);
                                 return;
                             }
                         }
                     }
                 }

             } else if (group == 3) {
                 if(triggers != null && triggers.size() > 0) {
                     for (FirstOrderGuideEntity.Trigger trigger : triggers) {
                         // Group 3 reads the same counters as group 2 but checks its own disable
                         // flag, so the first entry in the list wins when both match the same
                         // count.
                         if(trigger.type == TRIGGER_TYPE_EXPERIENCE_OPEN_NUM){
                             condition = Integer.parseInt(trigger.condition);
                             if(getOpenNum() == condition && !isGroup3DialogDisabled() && eventType == 2){
                                 showThirdGuide(context);
                                 return;
                             }
                         }else if(trigger.type == TRIGGER_TYPE_EXPERIENCE_COLLECTION_NUM){
                             condition = Integer.parseInt(trigger.condition);
                             if(getCollectionNum() == condition && !isGroup3DialogDisabled() && eventType == 3){
                                 showThirdGuide(context);
                                 return;
                             }
                         }else if(trigger.type == TRIGGER_TYPE_EXPERIENCE_UPLOAD_NUM){
                             condition = Integer.parseInt(trigger.condition);
                             if(getUploadNum() == condition && !isGroup3DialogDisabled() && eventType == 4){
                                 showThirdGuide(context);
                                 return;
                             }
                         }
                     }
                 }
             }

        }

    }



    /**
     * Groups 1 and 2 use the same drawable and differ only in dialog type; all three open getH5Url
     * on tap.
     */
    private void showFirstGuide(Context context) {
        showAdDialog(context, R.drawable.firstorder_guide_1_icon, getH5Url(), DIALOG_TYPE_1);
    }

    private void showSecondGuide(Context context) {
        showAdDialog(context, R.drawable.firstorder_guide_1_icon, getH5Url(), DIALOG_TYPE_2);
    }

    private void showThirdGuide(Context context) {
        showAdDialog(context, R.drawable.firstorder_guide_3_icon, getH5Url(), DIALOG_TYPE_3);
    }

    /**
     * Records an exposure, then builds or reuses the dialog, sizes and loads the image, and sets
     * the tap and close handlers. Example: a 1080px screen at density 3 makes 32dp 96px, so the
     * image is 1080 − 192 = 888px wide and 888 × 5/4 = 1110px tall.
     */
    private void showAdDialog(Context context, int imgRId, String linkUrl, int dialogType) {
        // The exposure is recorded on every call, including when an already showing dialog is
        // reused.
        if(dialogType == DIALOG_TYPE_1){
            ListExposureReporter.trackExposure(context, "external_links", "e_popups", "tocart_test1_1");
        }else if(dialogType == DIALOG_TYPE_2){
            ListExposureReporter.trackExposure(context, "external_links", "e_popups", "tocart_test1_2");
        }else if(dialogType == DIALOG_TYPE_3){
            ListExposureReporter.trackExposure(context, "external_links", "e_popups", "tocart_test1_3");
        }

        // When a dialog is already showing it is kept, and the listeners below are replaced, so a
        // tap then disables only the most recent type's group.
        if (dialog == null || !dialog.isShowing()) {
            IntroPageDialog introPageDialog = new IntroPageDialog();
            dialog = introPageDialog.showIntroPage(context, R.layout.app_shop_ad_dialog_layout, false);
        }

        float imgWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 32.0F) * 2;
        ImageView ivAD = dialog.findViewById(R.id.iv_ad);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) ivAD.getLayoutParams();
        lp2.width = (int) imgWidth;
        lp2.height = (int) (imgWidth * (5F / 4F));
        ImageLoader.getInstance().loadResource(context, imgRId).transform(new RoundedCornersTransform(context, 10))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).into(ivAD);
        ivAD.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Dismisses first, then opens the web page through the router, sets this group's
                // disable flag and records the click.
                dismissDialog();
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", linkUrl)
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", true)
                        .navigation();
                if(dialogType == DIALOG_TYPE_1){
                    disableGroup1Dialog();
                    MinerixTracking.trackClickInSection(context, "external_links", "c_popups", "tocart_test1_1");
                }else if(dialogType == DIALOG_TYPE_2){
                    disableGroup2Dialog();
                    MinerixTracking.trackClickInSection(context, "external_links", "c_popups", "tocart_test1_2");
                }else if(dialogType == DIALOG_TYPE_3){
                    disableGroup3Dialog();
                    MinerixTracking.trackClickInSection(context, "external_links", "c_popups", "tocart_test1_3");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ((ImageView) dialog.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // one-time reset of the stored guide counters and flags on version 2.10.0
    private void clearLegacyFlags(Context context){
        // Compares the running app's version name with the literal; on any other version nothing
        // is removed. The reset flag is written before the removals, which are applied through one
        // editor.
        if(AppUtils.getVersionName(context).equals("2.10.0")){
            if(!SharedPrefs.getBoolean(KEY_RESET_DATA_2_10_0)){
                SharedPrefs.putBoolean(KEY_RESET_DATA_2_10_0, true);
                SharedPreferences.Editor editor = SharedPrefs.getPreferences(context).edit();
                editor.remove(KEY_APP_OPEN_DAY);
                editor.remove(KEY_APP_OPEN_DATE);
                editor.remove(KEY_DAIFA_OPEN_NUM);
                editor.remove(KEY_DAIFA_COLLECTION_NUM);
                editor.remove(KEY_DAIFA_UPLOAD_NUM);
                editor.remove(KEY_EXPERIENCE_GROUP_1_DISABLE);
                editor.remove(KEY_EXPERIENCE_GROUP_2_DISABLE);
                editor.remove(KEY_EXPERIENCE_GROUP_3_DISABLE);
                editor.apply();
            }
        }
    }

    /**
     * The field is cleared only after dismissing a showing dialog; a reference to a dialog that is
     * no longer showing is kept until showAdDialog replaces it.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
    /**
     * Counts distinct calendar days with an app open, and a second launch on the same date returns
     * without evaluating. Example: a count of 2 with yesterday's date becomes 3 with today's date,
     * and then event 1 is evaluated. At 100 the date is no longer updated, so each later launch
     * sees an older date and evaluates again.
     */
    public void onAppOpen(Context context){
        if(!hasValidEntities()) return;
        int count = SharedPrefs.getInt(KEY_APP_OPEN_DAY);
        String date = SharedPrefs.getString(KEY_APP_OPEN_DATE);
        // A zero count or a missing date is treated as the first day: both values are overwritten
        // with 1 and today's date.
        if (count == 0 || TextUtils.isEmpty(date)){
            SharedPrefs.putInt(KEY_APP_OPEN_DAY,1);
            SharedPrefs.putString(KEY_APP_OPEN_DATE, DateUtils.getCurrentDateString());
            evaluateTriggers(context, 1);
        } else if (!DateUtils.getCurrentDateString().equals(date)) {
            if(count < MAX_OPEN_DAY_COUNT){
                SharedPrefs.putInt(KEY_APP_OPEN_DAY,count+1);
                SharedPrefs.putString(KEY_APP_OPEN_DATE, DateUtils.getCurrentDateString());
            }

            evaluateTriggers(context, 1);
        }
    }

    /**
     * Raises the collection count up to the cap and evaluates event 3 on every call.
     */
    public void onGoodsCollected(Context context) {
        if(!hasValidEntities()) return;
        int count = SharedPrefs.getInt(KEY_DAIFA_COLLECTION_NUM);
        if(count < MAX_COUNT_LIMIT){
            SharedPrefs.putInt(KEY_DAIFA_COLLECTION_NUM, ++count);
        }

        evaluateTriggers(context, 3);
    }

    /**
     * Raises the open count up to the cap and evaluates event 2 on every call.
     */
    public void onGoodsOpened(Context context) {
        if(!hasValidEntities()) return;
        int count = SharedPrefs.getInt(KEY_DAIFA_OPEN_NUM);
        if (count < MAX_COUNT_LIMIT) {
            SharedPrefs.putInt(KEY_DAIFA_OPEN_NUM, ++count);
        }

        evaluateTriggers(context, 2);
    }


    /**
     * The counter is raised in both branches. When the check is deferred, showPendingGuide
     * compares the count at the time it runs, which may include later uploads.
     */
    public void onGoodsUploaded(Context context, boolean isAfterUpload) {
        if (!hasValidEntities()) return;
        int count = SharedPrefs.getInt(KEY_DAIFA_UPLOAD_NUM);
        if(count < MAX_COUNT_LIMIT){
            SharedPrefs.putInt(KEY_DAIFA_UPLOAD_NUM, ++count);
        }

        if(isAfterUpload) {
            pendingShow = false;
            evaluateTriggers(context, 4);
        } else {
            pendingShow = true;
        }
    }

    /**
     * Tapping a type 1 guide calls this too; the flag stays true until clearLegacyFlags removes
     * it.
     */
    public void disableGroup1Dialog(){
        SharedPrefs.putBoolean(KEY_EXPERIENCE_GROUP_1_DISABLE, true);
    }

    public void disableGroup2Dialog(){
        SharedPrefs.putBoolean(KEY_EXPERIENCE_GROUP_2_DISABLE, true);
    }

    public void disableGroup3Dialog(){
        SharedPrefs.putBoolean(KEY_EXPERIENCE_GROUP_3_DISABLE, true);
    }

}
