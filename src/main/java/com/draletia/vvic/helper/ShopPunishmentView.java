/*
 * Fills a shop-center panel with three groups of penalty counters, each with a status badge, taken
 * from the punishmentData of a ShopMainDataEntity. The constructor looks up every TextView in
 * rootView once, so bindData can then be called repeatedly. bindData fills each group from its own
 * details object (spTheftData, creditData, fakeData). When that object or punishmentData is
 * missing, it writes zeros, clears the selected state and shows status 0. applyStatus turns a
 * status code from 0 to 4 into label text, text color and background drawable, and it is shared by
 * all three groups.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.fragment.ShopCenterFragment;

public class ShopPunishmentView {
    public Context context;
    private ShopCenterFragment fragment;
    private LinearLayout rootView;

    /**
     * First group: warning, limit and shut-down counters plus statusView, filled from spTheftData.
     */
    private TextView warningCountView;//警告
    private TextView limitCountView;//限流
    private TextView shutDownCountView;//停拍

    private TextView statusView;//状态

    /**
     * Second group, filled from creditData using limitCount and closeCount.
     */
    private TextView creditLimitCountView;//限流
    private TextView creditShutDownCountView;//关店
    private TextView creditStateView;//状态

    /**
     * Third group, filled from fakeData using limitCount and offlineCloseCount.
     */
    private TextView tortLimitCountView;//限流
    private TextView tortShutDownCountView;//下架
    private TextView tortStateView;//状态


    private long updatedAt;
    /**
     * Last non-null data given to bindData; a null call keeps it and leaves the views unchanged.
     */
    private ShopMainDataEntity shopData;

    public ShopPunishmentView(Context context, ShopCenterFragment fragment, LinearLayout rootView) {
        this.context = context;
        this.fragment = fragment;
        this.rootView = rootView;
        bindViews();
    }

    /**
     * Needs rootView to contain all ten ids; a missing id leaves its field null and bindData would
     * then fail on it.
     */
    private void bindViews() {
        warningCountView = rootView.findViewById(R.id.tv_sm_pp_status_warning_count);
        limitCountView = rootView.findViewById(R.id.tv_sm_pp_status_limiting_count);
        shutDownCountView = rootView.findViewById(R.id.tv_sm_pp_status_shut_down_count);
        statusView = rootView.findViewById(R.id.tv_sm_pp_status);

        creditLimitCountView = rootView.findViewById(R.id.tv_sm_credit_limiting_count);
        creditShutDownCountView = rootView.findViewById(R.id.tv_sm_credit_shut_down_count);
        creditStateView = rootView.findViewById(R.id.tv_sm_credit_state);

        tortLimitCountView = rootView.findViewById(R.id.tv_sm_tort_limiting_count);
        tortShutDownCountView = rootView.findViewById(R.id.tv_sm_tort_shut_down_count);
        tortStateView = rootView.findViewById(R.id.tv_sm_tort_state);

    }

    /**
     * A code outside 0 to 4 matches no case and leaves the badge's previous text, color and
     * background.
     */
    private void applyStatus(TextView statusView, int status) {
        switch (status) {
            case 0://"正常";
                statusView.setText("正常");
                statusView.setTextColor(Color.parseColor("#28A400"));
                statusView.setBackgroundResource(R.drawable.lib_base_re_f0faeb_st_c6efa4_2dp);
                break;

            case 1://"预警";
                statusView.setText("预警");
                statusView.setTextColor(Color.parseColor("#D37D00"));
                statusView.setBackgroundResource(R.drawable.lib_base_re_fef9e9_st_fde287_2dp);

                break;

            case 2://"限流";
                statusView.setText("限流");
                statusView.setTextColor(Color.parseColor("#F87240"));
                statusView.setBackgroundResource(R.drawable.lib_base_re_ffeee7_st_ffcfbc_2dp);

                break;
            case 3://"冻结";
                statusView.setText("冻结");
                statusView.setTextColor(Color.parseColor("#EF3664"));
                statusView.setBackgroundResource(R.drawable.lib_base_re_fff2f5_st_ffdce5_2dp);

                break;
            case 4://"关停"
                statusView.setText("关停");
                statusView.setTextColor(Color.parseColor("#EF3664"));
                statusView.setBackgroundResource(R.drawable.lib_base_re_ffcdd9_st_ffa7bd_2dp);

                break;


        }

    }

    /**
     * Each group reads punishmentData again and falls back on its own, so one missing group does
     * not blank the other two.
     */
    public void bindData(ShopMainDataEntity data) {
        if (data != null) {
            this.shopData = data;

            ShopMainDataEntity.PunishmentData punishmentData = shopData.punishmentData;
            ShopMainDataEntity.PunishmentDetailsData data1;

            // The assignment inside the condition runs only when punishmentData is non-null, so
            // data1 is set only in the true branch.
            if (punishmentData != null && (data1 = punishmentData.spTheftData) != null) {
                warningCountView.setText(String.valueOf(data1.warnCount));
                limitCountView.setText(String.valueOf(data1.limitCount));
                shutDownCountView.setText(String.valueOf(data1.offlineCount));

                // Marks a counter as selected when it is above zero: warnCount 2 selects it, 0
                // clears it.
                warningCountView.setSelected(data1.warnCount > 0);
                shutDownCountView.setSelected(data1.offlineCount > 0);

                applyStatus(statusView, data1.status);

            } else {
                warningCountView.setText("0");
                limitCountView.setText("0");
                shutDownCountView.setText("0");

                warningCountView.setSelected(false);
                limitCountView.setSelected(false);
                shutDownCountView.setSelected(false);

                // Code 0 is the first case, so missing data shows the same badge as status 0 from
                // the server.
                applyStatus(statusView, 0);
            }


            ShopMainDataEntity.PunishmentData punishmentData1 = shopData.punishmentData;
            ShopMainDataEntity.PunishmentDetailsData data2;
            // The credit group reports closeCount in its second counter, not offlineCount.
            if (punishmentData1 != null && (data2 = punishmentData1.creditData) != null) {

                creditLimitCountView.setText(String.valueOf(data2.limitCount));
                creditShutDownCountView.setText(String.valueOf(data2.closeCount));

                creditLimitCountView.setSelected(data2.limitCount > 0);
                creditShutDownCountView.setSelected(data2.closeCount > 0);

                applyStatus(creditStateView, data2.status);
            } else {

                creditLimitCountView.setText("0");
                creditShutDownCountView.setText("0");

                creditLimitCountView.setSelected(false);
                creditShutDownCountView.setSelected(false);

                applyStatus(creditStateView, 0);
            }


            ShopMainDataEntity.PunishmentData punishmentData2 = shopData.punishmentData;
            ShopMainDataEntity.PunishmentDetailsData data3;

            // The third group reads offlineCloseCount for its second counter.
            if (punishmentData2 != null && (data3 = punishmentData2.fakeData) != null) {


                tortLimitCountView.setText(String.valueOf(data3.limitCount));
                tortShutDownCountView.setText(String.valueOf(data3.offlineCloseCount));

                tortLimitCountView.setSelected(data3.limitCount > 0);
                tortShutDownCountView.setSelected(data3.offlineCloseCount > 0);

                applyStatus(tortStateView, data3.status);
            } else {
                tortLimitCountView.setText("0");
                tortShutDownCountView.setText("0");

                tortLimitCountView.setSelected(false);
                tortShutDownCountView.setSelected(false);

                // Without fakeData the badge falls back to status 0, like the other two groups.
                applyStatus(tortStateView, 0);
            }


        }


    }


}
