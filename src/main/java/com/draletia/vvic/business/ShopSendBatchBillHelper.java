/*
 * Drives batch shipping for a set of orders. batchShip sends a single order straight to the
 * /app/ShopSendOpenAcountActivity route. With several orders it collects their ids, fetches a
 * pending bill summary and shows a confirmation dialog with the bill list and totals. Confirming
 * submits the ids and total amount through OrderRefundPresenter, and on success a
 * ShopSendRefreshEvent is posted on EventBus. The confirmation dialog and a loading dialog are
 * kept in fields that the request callbacks and click handlers share.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.dialog.LoadingDialog;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.shopsend.ShopSendRefreshEvent;
import com.draletia.vvic.adapter.BatchBillAdapter;
import com.draletia.vvic.entity.ShopSendBatchPendingBillEntity;
import com.draletia.vvic.entity.req.ShopSendBatchPrintRequestEntity;
import com.draletia.vvic.entity.req.ShopSendQuickShipRequestEntity;
import com.draletia.vvic.mvp.presenter.OrderRefundPresenter;
import com.draletia.vvic.mvp.presenter.ShopSendBatchPendingBillPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

public class ShopSendBatchBillHelper{

    private Context context;
    /**
     * The confirmation dialog. It stays set until confirm or cancel dismisses it and clears the
     * field, and while it is set showBatchBillDialog reuses it.
     */
    private CustomDialog dialog;
    /**
     * Loading indicator shared by the loading listeners of both network calls.
     */
    private Dialog loadingDialog;

    public ShopSendBatchBillHelper(Context context) {

        this.context = context;
    }

    /**
     * Caps the bill list at 45% of the screen height. It acts only while the dialog is showing and
     * only when rv_bill can be found inside the third child (index 2) of a LinearLayout root,
     * which is where createBillDialogView inserts the bill view. The height is checked on every
     * layout change, so the cap also applies after the list grows. Example: a screenHeight of 2000
     * gives a cap of 900, so a list measured at 1200 is set to 900.
     */
    private void limitListHeight(Dialog dialog, View contentView) {
        if (dialog != null && dialog.isShowing()) {
            View listView = null;
            if (contentView instanceof LinearLayout) {
                View view = ((LinearLayout) contentView).getChildAt(2);
                if (view != null) {
                    listView = view.findViewById(R.id.rv_bill);
                }
            }
            if (listView == null) {
                return;
            }
            View finalListView = listView;
            contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int listViewHeight = finalListView.getHeight();
                    // The product is truncated to int, so 0.45 of 1999 gives 899.
                    int maxListViewHeight = (int) (ScreenMetrics.screenHeight * 0.45);
                    if (listViewHeight > maxListViewHeight) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) finalListView.getLayoutParams();
                        layoutParams.height = maxListViewHeight;
                        finalListView.setLayoutParams(layoutParams);
                    }

                }
            });


        }

    }

    /**
     * On success, a non-empty server message is shown as the toast; otherwise the default success
     * text is shown. Either way ShopSendRefreshEvent is then posted so subscribers can reload. An
     * error only shows a toast with the error message. price is null when the bill summary had no
     * counts.
     */
    private void submitShipment(List<String> orderIds, String price) {
        new OrderRefundPresenter((BaseActivity) context, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());

            }

            @Override
            public void onSuccess(String entity) {
                if (!TextUtils.isEmpty(entity)) {
                    ToastUtils.showText(entity);
                } else {
                    ToastUtils.showText(context.getString(R.string.shop_send_batch_bill_success_toast));
                }
                EventBus.getDefault().post(new ShopSendRefreshEvent());

            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }

            }

            @Override
            public void hideLoading() {
                if (loadingDialog == null || !loadingDialog.isShowing()) {
                    loadingDialog = new LoadingDialog().showLoading(context, context.getString(R.string.loading_dialog_loading), true);
                }

            }
        }).submitOrderRefund(orderIds, price);
    }

    /**
     * Reshapes the generic dialog layout: centred title with 12dp margins and extra line spacing,
     * message and dividers hidden, a 44dp button row, and the bill view inserted at index 2 of
     * ll_content, the layout's root, which it returns.
     */
    private View createBillDialogView(int rootLayoutId, ShopSendBatchPendingBillEntity entity) {
        View contentView = LayoutInflater.from(context).inflate(rootLayoutId, null, false);
        TextView titleView = contentView.findViewById(R.id.tv_title);
        LinearLayout.LayoutParams titleParmes = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        titleParmes.topMargin = TagItemView.dp2px(context, 12.0F);
        titleParmes.bottomMargin = TagItemView.dp2px(context, 12.0F);
        titleView.setLayoutParams(titleParmes);
        titleView.setGravity(Gravity.CENTER);
        titleView.setLineSpacing(TagItemView.dp2px(context, 4.0F), 1f);
        contentView.findViewById(R.id.tv_msg).setVisibility(View.GONE);
        contentView.findViewById(R.id.view_divider_horizontal).setVisibility(View.GONE);
        contentView.findViewById(R.id.view_divider).setVisibility(View.GONE);
        LinearLayout button = contentView.findViewById(R.id.ll_btn);
        LinearLayout.LayoutParams btnPamras = (LinearLayout.LayoutParams) button.getLayoutParams();
        btnPamras.height = TagItemView.dp2px(context, 44.0F);
        button.setLayoutParams(btnPamras);
        LinearLayout mContentLayout = contentView.findViewById(R.id.ll_content);
        View billdialogView = LayoutInflater.from(context).inflate(R.layout.shop_send_batch_bill_dialog_layout, mContentLayout, false);
        RecyclerView recyclerView = billdialogView.findViewById(R.id.rv_bill);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The entity's bill list is handed to the adapter as-is.
        recyclerView.setAdapter(new BatchBillAdapter(context, entity.list));
        //汇总
        if (entity.count != null) {
            TextView orderCountView = billdialogView.findViewById(R.id.tv_order_count);
            TextView skuCountView = billdialogView.findViewById(R.id.tv_sku_count);
            TextView amoutView = billdialogView.findViewById(R.id.tv_total_amount);
            orderCountView.setText(entity.count.totalOrderNum);
            skuCountView.setText(entity.count.totalSkuNum);
            amoutView.setText(entity.count.totalAmount);
        }

        // Index 2 places the bill view after the first two children of ll_content; limitListHeight
        // looks up rv_bill at this same index.
        mContentLayout.addView(billdialogView, 2);
        return mContentLayout;
    }

    /**
     * An error and a null result both show the same empty-data toast. A non-null summary opens the
     * confirmation dialog, and the ids are kept for its confirm button.
     */
    private void loadPendingBills(List<String> orderIds) {
        new ShopSendBatchPendingBillPresenter((BaseActivity) context, new ResultCallback<ShopSendBatchPendingBillEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(context.getString(R.string.empty_data_tips));

            }

            @Override
            public void onSuccess(ShopSendBatchPendingBillEntity entity) {
                if (entity != null) {
                    showBatchBillDialog(entity, orderIds);
                } else {
                    ToastUtils.showText(context.getString(R.string.empty_data_tips));

                }

            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }


            }

            @Override
            public void hideLoading() {

                if (loadingDialog == null || !loadingDialog.isShowing()) {
                    loadingDialog = new LoadingDialog().showLoading(context, context.getString(R.string.loading_dialog_loading), true);
                }

            }
        }).submitBatch(orderIds);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(List orderIds, ShopSendBatchPendingBillEntity entity, View v) {
        // The shipment is submitted before the dialog closes. The summary's totalAmount is sent as
        // the price, or null when the summary has no count.
        submitShipment(orderIds, entity.count != null ? entity.count.totalAmount : null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the field makes the next showBatchBillDialog build a new dialog with the
            // new entity and ids, rather than reusing the order ids captured by this dialog's
            // confirm listener.
            dialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showBatchBillDialog(ShopSendBatchPendingBillEntity entity, List<String> orderIds) {
        // An existing dialog is reused unchanged, including the entity and ids captured by its
        // confirm listener. The new dialog is 32dp narrower than the screen and cannot be
        // cancelled by back or an outside touch, so only its two buttons close it.
        if (dialog == null) {
            CustomDialog.Builder builder = CustomDialog.Builder.withContext(context)
                    .setContentView(createBillDialogView(R.layout.lib_ui_custom_dialog_layout, entity))
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(6)
                    .setWidthRatio(1.0F)
                    .setWidth(DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 32.0F))
                    .setText(R.id.tv_title, context.getString(R.string.shop_send_batch_bill_dialog_title))
                    .setTextColor(R.id.tv_title, context.getResources().getColor(R.color.color_bacth_bill_dialog_title_191f25))
                    .setTextSize(R.id.tv_title, 15.0F)
                    .setText(R.id.btn_confirm, context.getString(R.string.shop_send_sure_open))
                    .setTextColor(R.id.btn_confirm, context.getResources().getColor(R.color.color_shop_send_bill_filter_btn))
                    .setTextSize(R.id.btn_confirm, 15.0F)
                    .setOnClickListener(R.id.btn_confirm, v1 -> onConfirmClick(orderIds, entity, v1))
                    .setText(R.id.btn_cancel, context.getString(R.string.dialog_cancel))
                    .setTextColor(R.id.btn_cancel, context.getResources().getColor(R.color.color_button_border))
                    .setTextSize(R.id.btn_cancel, 15.0F)
                    .setOnClickListener(R.id.btn_cancel, this::onCancelClick)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
            dialog = builder.create();
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            // limitListHeight does nothing unless the dialog is showing, so it is called only
            // after show().
            limitListHeight(dialog, dialog.getViewHolder().getItemView());

        }


    }

    /**
     * A null request or empty list does nothing. One order navigates with its id, or shows a
     * no-order toast when the id is empty. Several orders have every orderId collected in list
     * order, empty ones included, so three entries send three ids to loadPendingBills.
     */
    public void batchShip(ShopSendBatchPrintRequestEntity result) {
        if (result == null || EmptyCheckUtils.isCollectionEmpty(result.list)) {
            return;
        }
        if (result.list.size() == 1) {
            if (!TextUtils.isEmpty(result.list.get(0).orderId)) {
                ARouter.getInstance().build("/app/ShopSendOpenAcountActivity")
                        .withString("mOrderId", result.list.get(0).orderId).navigation();
            } else {
                ToastUtils.showText(context.getString(R.string.shop_send_batch_bill_no_order_toast));

            }
        } else {
            List<String> orderIds = new ArrayList<>();
            for (ShopSendQuickShipRequestEntity orderEntity : result.list) {
                orderIds.add(orderEntity.orderId);
            }
            loadPendingBills(orderIds);
        }
    }


}
