/*
 * Shows an estimated shipping time as text in a bottom dialog. When the stored shippingTime text
 * is empty, it asks a DescByKeysPresenter for the description under key "1002" and shows what
 * comes back. Otherwise it shows the stored text directly. The dialog field is shared by every
 * path. A dialog that is still showing is reused, and pressing confirm dismisses it and clears the
 * field.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.DescByKeysEntity;
import com.draletia.vvic.mvp.presenter.DescByKeysPresenter;

/**
 * <pre>
 *     desc   : <p>shipping time dialog</p>
 * </pre>
 */
public class ShippingTimeDialog {

    private String shippingTime;

    private Dialog dialog;
    private Context context;

    public ShippingTimeDialog(Context context){
        this.context = context;
    }

    /**
     * request the estimated shipping time description and show it
     */
    private void requestShippingTime(){
        // The cast requires the context passed to the constructor to be a BaseActivity, or a
        // ClassCastException is thrown here.
        DescByKeysPresenter presenter = new DescByKeysPresenter((BaseActivity) context, new ResultCallback<DescByKeysEntity>() {
            @Override
            public void onSuccess(DescByKeysEntity result) {
                if(EmptyCheckUtils.isNotEmpty(result.desc)){
                    for(DescByKeysEntity.Desc desc : result.desc){
                        // Each entry keyed "1002" calls showInfoDialog. Because a showing dialog
                        // is reused, duplicate entries overwrite the texts, so the last match is
                        // what the user sees.
                        if("1002".equals(desc.key)){
                            showInfoDialog(context.getString(R.string.str_estimated_shipping_time),desc.desc);
                        }
                    }
                }
            }

            // Failures are swallowed, so no dialog appears when the request fails.
            @Override
            public void onError(ApiError2 error) {

            }
        }, null);
        presenter.requestDescByKeys("1002");
    }

    private void showInfoDialog(String title,String content){
        // A second call while a dialog is up refills that dialog instead of stacking a new one.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder()
                    .createBottomDialogWithHeight(context,R.layout.common_bottom_dialog_simple_text,
                            DensityUtils.dp2px(context, 160.0f), true, true);
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        View btnSure = dialog.findViewById(R.id.tv_confirm);
        btnSure.setOnClickListener(view -> {
            // Nulling the field after dismissal makes the next show call build a fresh dialog.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void showShippingTime(){
        // TextUtils.isEmpty treats both null and "" as empty, and either one triggers the network
        // request.
        if(TextUtils.isEmpty(shippingTime)){
            requestShippingTime();
        }else{
            showInfoDialog(context.getString(R.string.str_estimated_shipping_time),shippingTime);
        }
    }
}
