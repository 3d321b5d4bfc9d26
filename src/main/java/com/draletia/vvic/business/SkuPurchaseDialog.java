/*
 * Shows a bottom sheet where the user picks SKU colours and sizes for a batch order. It then
 * passes the result on as either an add-to-cart or a buy-now action. show() stores the SKU data
 * and builds or reuses the dialog. It then runs the inherited init steps, fills the two notice
 * lines and binds the three buttons. The state it reads is inherited from BatchSelectHelper:
 * context, dialog, skuEntity and the running totals. The cart and buy buttons call
 * confirmSelection, which checks that something was picked and then calls the SelectionListener.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.SkuEntityV2;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

/**
 * 底部SKU批量下单浮层
 */
public class SkuPurchaseDialog extends BatchSelectHelper {

    /**
     * Values passed as buyType to onSelected: 1 comes from the add-to-cart button and 2 from the
     * buy-now button.
     */
    public static final int ADD_TO_CART = 1;
    public static final int BUY_NOW = 2;


    /**
     * 初始化方法
     */
    public SkuPurchaseDialog(Context context) {
        this.context = context;
    }


    /**
     * skuEntity is assigned before anything else, so the inherited init calls below run with the
     * new data. The dialog that is returned is the same one that is kept in the dialog field.
     */
    public Dialog show(SkuEntityV2 skuEntityV2, String uploadNotice, SelectionListener selectionListener) {
        this.skuEntity = skuEntityV2;//设置sku数据
        //创建dialog
        if (dialog == null || !dialog.isShowing()) {
            // The sheet height is a fixed 480dp converted to pixels, for example 1440 px at a
            // density of 3.
            int height = DensityUtils.dpToPx(context, 480);
            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.dialog_details_purchased_layout)
                    .setBackgroundColor(Color.TRANSPARENT)
                    .setCornerRadius(0)
                    .setFullWidth()
                    .setHeight(height)
                    .setWidth(ScreenMetrics.screenWidth)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();

        }
        //显示dialog
        if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();
        }

        initViews();

        initColorTabs();
        initLadderPrice();

        TextView tv_upload_notice = dialog.findViewById(R.id.tv_upload_notice);
        TextView tv_stock_notice = dialog.findViewById(R.id.tv_stock_notice);
        // A null or empty notice hides the upload line instead of showing an empty row.
        if (!TextUtils.isEmpty(uploadNotice)) {
            tv_upload_notice.setVisibility(View.VISIBLE);
            tv_upload_notice.setText(uploadNotice);
        } else {
            tv_upload_notice.setVisibility(View.GONE);
        }

        SkuEntityV2.Item item = skuEntityV2.item;
        // The stock warning appears only when item is non-null and the flag is set.
        if (item != null && item.existsDealOrderSkuFlag) {
            tv_stock_notice.setVisibility(View.VISIBLE);
            tv_stock_notice.setText("该商品中有排单的SKU,下单前建议咨询档口是否能够如期发货");
        } else {
            tv_stock_notice.setVisibility(View.GONE);
        }

        TextView tv_add_shop_cart = dialog.findViewById(R.id.tv_add_shop_cart);//加入购物车
        TextView tv_immediate_buy = dialog.findViewById(R.id.tv_immediate_buy);//立即购买
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);//取消
        // The listeners are set again on every show, so the latest selectionListener passed in is
        // the one that receives the clicks.
        tv_add_shop_cart.setOnClickListener(v -> {
            confirmSelection(ADD_TO_CART, selectionListener);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_immediate_buy.setOnClickListener(v -> {
            confirmSelection(BUY_NOW, selectionListener);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_cancel.setOnClickListener(v -> {
            dismissDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return dialog;
    }

    private void confirmSelection(int buyType, SelectionListener selectionListener) {
        // With zero or a negative count, a toast asks the user to pick a colour and size, the
        // listener is not called and the sheet stays open.
        if (totalNum <= 0) {
            ToastUtils.showToast("请选择商品颜色、尺码");
            return;
        }

        // A null listener makes the confirm tap do nothing. selectedSkuIds is sent as its
        // toString() text and totalSkuCount is converted to a string.
        if (selectionListener != null) {
            BatchSelectBodyEntity body = buildBatchSelectBody();
            selectionListener.onSelected(buyType, totalNum, selectedSkuIds.toString(), body, String.valueOf(totalSkuCount));

        }
    }

    /**
     * Same as the one-argument constructor, but it also stores hostContext in the inherited
     * overrideContext field.
     */
    public SkuPurchaseDialog(Context context, Context hostContext) {
        this.context = context;
        this.overrideContext = hostContext;
    }


    /**
     * Receives the action type (ADD_TO_CART or BUY_NOW), the total quantity, the selected SKU ids
     * as text, the request body built from the selection and the SKU count as a string.
     */
    public interface SelectionListener {
        void onSelected(int buyType, int totalNum, String selectedSkuIds, BatchSelectBodyEntity bodyEntity, String totalSkuCount);
    }

}
