/*
 * Sends a content report with a type, an id and a remark through ContentReportPresenter,
 * discarding both the success and error results. The public type strings "1" to "3" and status
 * strings "1" and "2" are values for callers to pass.
 */
package com.draletia.vvic.business;

import android.content.Context;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.mvp.presenter.ContentReportPresenter;

/**
 * 举报业务相关
 */
public class ReportBusiness {
    public static String TYPE_FIRST = "1";
    public static String TYPE_SECOND = "2";
    public static String TYPE_THIRD = "3";

    public static String STATUS_ON = "1";
    public static String STATUS_OFF = "2";

    private Context context;

    /**
     * submitReport casts this context to BaseActivity, so it must be an activity of that type.
     */
    public ReportBusiness(Context context) {
        this.context = context;
    }
    /**
     * 提交举报信息
     */
    public void submitReport(String type, String id, String remark) {
        new ContentReportPresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(ApiError2 apiError) {

            }
        }, null).reportContent(type, id, remark);
    }
}
