/*
 * Renders one SKU row of a daifa order's goods list. bindData writes the colour/size/count/price
 * line, then fills three containers from the SKU's exception, process and result status lists, and
 * decides whether a refund button or refund flag appears. Each status entry becomes a row inflated
 * from the same item layout, with an optional tip icon that opens a shared bottom dialog through
 * showTipsDialog. The refund section runs before the result section because result rows are shown
 * only when both the button and the flag ended up GONE. setPositionInfo and setViewDivider are
 * separate setters that callers use alongside bindData.
 */
package com.draletia.vvic.activity.myorder;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.business.OrderReceiptHelper;
import com.draletia.vvic.dialog.ForbidRefundDialog;
import com.draletia.vvic.entity.MyOrderPhysicalDetailsEntity;
import com.draletia.vvic.entity.MyOrderPhysicalGoodsEntity;

public class MyOrderDaifaDetailsGoodsSKUView extends LinearLayout {
    /**
     * Constructor context, used for colour lookups, the refund helper and the tips dialog.
     */
    private Context context;
    private View dividerView;
    private TextView skuInfoView;
    private LinearLayout stateContainer;
    private LinearLayout processContainer;
    private LinearLayout resultContainer;
    private TextView refundFlagView;
    private TextView stateButton;

    /**
     * Copied from the SKU in bindData and passed to the refund action when the button is clicked.
     */
    private String orderDetailsId;
    /**
     * One tips dialog shared by every tip icon in this row; showTipsDialog reuses it while it is
     * showing, and it is reset to null when its confirm button is pressed.
     */
    private Dialog dialog;
    /**
     * skuPosition, sourceTag and sourceId are public and are written together by setPositionInfo.
     */
    public int skuPosition;
    public String sourceTag;
    public String sourceId;

    public MyOrderDaifaDetailsGoodsSKUView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MyOrderDaifaDetailsGoodsSKUView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public MyOrderDaifaDetailsGoodsSKUView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflates the row layout into this view itself, so the findViewById calls below resolve
        // children of this view.
        inflate(getContext(), R.layout.activity_myorder_daifa_details_goods_sku_item, this);
        skuInfoView = findViewById(R.id.tv_sku_info);
        stateContainer = findViewById(R.id.ll_sku_state_container);
        processContainer = findViewById(R.id.ll_process_container);
        resultContainer = findViewById(R.id.ll_result_container);
        dividerView = findViewById(R.id.view_divider);
        stateButton = findViewById(R.id.tv_state_btn);
        refundFlagView = findViewById(R.id.tv_refund_flag);
    }


    public void bindData(MyOrderPhysicalGoodsEntity.SkuItemEntity skuItemEntity, MyOrderPhysicalDetailsEntity detailsEntity) {
        orderDetailsId = skuItemEntity.orderDetailsId;
        // Example: skuColor "red", skuSize "M", skuNum 2 and skuPrice 30 give "red/M/2件/¥30".
        skuInfoView.setText(skuItemEntity.skuColor + "/" + skuItemEntity.skuSize + "/" + skuItemEntity.skuNum + "件/¥" + skuItemEntity.skuPrice);

        // 异常状态
        if (EmptyCheckUtils.isListNotEmpty(skuItemEntity.detailsExceptionList)) {
            for (MyOrderPhysicalGoodsEntity.SkuItemStatus status : skuItemEntity.detailsExceptionList) {
                // Inflated with a null parent, so the row root's layout_* attributes are not
                // applied; addView gives it the container's default layout params.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_myorder_daifa_details_goods_sku_exception_item2, null);
                TextView tvState = view.findViewById(R.id.tv_state);
                ImageView ivTips = view.findViewById(R.id.iv_tips);
                if (status.deliveryStatus == 1) { //需补货
                    tvState.setText("需补货" + status.detailsNum + "件");
                } else if (status.deliveryStatus == 2) { //需换货
                    tvState.setText("需换货" + status.detailsNum + "件");
                } else if (status.deliveryStatus == 3) { //已下架
                    tvState.setText("已下架");
                } else if (status.deliveryStatus == 4) { //断货风险
                    tvState.setText("断货风险" + status.detailsNum + "件");
                } else if (status.deliveryStatus == 5) { //已取消
                    tvState.setText("已取消" + status.detailsNum + "件");
                } else if (status.deliveryStatus == 6) {
                    tvState.setText(R.string.str_not_complete_flag);
                }
                // The tip icon appears only when both title and content are non-empty; the lambda
                // captures this status entry, so each icon shows its own text.
                if (TextUtils.isEmpty(status.tipsTitle) || TextUtils.isEmpty(status.tipsContent)) {
                    ivTips.setVisibility(View.GONE);
                } else {
                    ivTips.setVisibility(View.VISIBLE);
                    ivTips.setOnClickListener(v -> {
                        showTipsDialog(status.tipsTitle, status.tipsContent);
                    });
                }
                stateContainer.addView(view);
            }
        }

        //配货进度
        if (EmptyCheckUtils.isListNotEmpty(skuItemEntity.detailsProcessList)) {
            // Process rows are right-aligned through END gravity on the row root when that root is
            // a LinearLayout; the container is hidden when the list is empty.
            processContainer.setVisibility(VISIBLE);
            for (MyOrderPhysicalGoodsEntity.SkuItemStatus status : skuItemEntity.detailsProcessList) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_myorder_daifa_details_goods_sku_exception_item2, null);
                if (view instanceof LinearLayout) {
                    ((LinearLayout) view).setGravity(Gravity.END);
                }
                TextView tvState = view.findViewById(R.id.tv_state);
                ImageView ivTips = view.findViewById(R.id.iv_tips);
                // Code 1 shows the server-supplied deliveryStatusContent and keeps the layout's
                // text colour; codes 2 and 5 use the unselected tab colour, and codes 3, 4 and 6
                // use the selected one.
                if (status.deliveryStatus == 1) {
                    tvState.setText(status.deliveryStatusContent);
                } else if (status.deliveryStatus == 2) { // 配货中
                    tvState.setText("配货中");
                    tvState.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_unselect));
                } else if (status.deliveryStatus == 3) { //换货中
                    tvState.setText("换货中" + status.detailsNum + "件");
                    tvState.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
                } else if (status.deliveryStatus == 4) { // 补货中 2件
                    tvState.setText("补货中" + status.detailsNum + "件");
                    tvState.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
                } else if (status.deliveryStatus == 5) {  // 已拿齐
                    tvState.setText("已拿齐");
                    tvState.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_unselect));
                } else if (status.deliveryStatus == 6) {  // 断货风险
                    tvState.setText("断货风险");
                    tvState.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
                }
                if (TextUtils.isEmpty(status.tipsTitle) || TextUtils.isEmpty(status.tipsContent)) {
                    ivTips.setVisibility(View.GONE);
                } else {
                    ivTips.setVisibility(View.VISIBLE);
                    ivTips.setOnClickListener(v -> {
                        showTipsDialog(status.tipsTitle, status.tipsContent);
                    });
                }
                processContainer.addView(view);
            }
        } else {
            processContainer.setVisibility(GONE);
        }

        // 退货按钮
        if (detailsEntity.orderStatus == 6) {
            // Hidden here and decided again below, once the button and flag states are known.
            resultContainer.setVisibility(GONE);
            // refundMarkTips 0 shows the refund flag and leaves the button's visibility untouched.
            // Otherwise canRefund decides: 0 hides the button, 1 shows an active button, 2 shows a
            // gray one, and any other value leaves it as it was.
            if (skuItemEntity.refundMarkTips == 0) {
                refundFlagView.setVisibility(VISIBLE);
            } else {
                refundFlagView.setVisibility(GONE);
                if (skuItemEntity.canRefund == 0) {
                    stateButton.setVisibility(GONE);
                } else if (skuItemEntity.canRefund == 1) {
                    stateButton.setVisibility(VISIBLE);
                    stateButton.setTextColor(ContextCompat.getColor(context, R.color.color_title_or_main_info));
                    stateButton.setBackgroundResource(R.drawable.my_order_btn_shape_2dp);
                    stateButton.setOnClickListener(v -> {
                        // stopRefundShowFlag is read at click time, not at bind time; 1 opens
                        // ForbidRefundDialog with the stop window times instead of starting the
                        // refund action.
                        if (skuItemEntity.stopRefundShowFlag == 1) {
                            new ForbidRefundDialog(getContext(), skuItemEntity.stopRefundStartTime, skuItemEntity.stopRefundStartEndTime).show();
                        } else {
                            // Starts the order action for this SKU, using the order fields from
                            // detailsEntity and the orderDetailsId captured during bind.
                            new OrderReceiptHelper(context).handleOrderAction(detailsEntity.orderId, detailsEntity.orderStatus, detailsEntity.cityMarketCode, orderDetailsId, detailsEntity.orderNo);
                        }
                    });
                } else if (skuItemEntity.canRefund == 2) {
                    stateButton.setVisibility(VISIBLE);
                    stateButton.setBackgroundResource(R.drawable.my_order_btn_shape_2dp_gray);
                    stateButton.setTextColor(ContextCompat.getColor(context, R.color.color_button_border));
                    stateButton.setOnClickListener(v -> {
                        // The gray button opens the tips dialog with refundDesc as its content.
                        showTipsDialog("申请退货说明", skuItemEntity.refundDesc);
                    });
                }
            }
        } else {
            stateButton.setVisibility(GONE);
        }

        // 结果，仅在没有退货按钮和退货标识时展示
        if (stateButton.getVisibility() == GONE && refundFlagView.getVisibility() == GONE && EmptyCheckUtils.isListNotEmpty(skuItemEntity.detailsResultList)) {
            resultContainer.setVisibility(VISIBLE);
            for (MyOrderPhysicalGoodsEntity.SkuItemStatus status : skuItemEntity.detailsResultList) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_myorder_daifa_details_goods_sku_exception_item2, null);
                if (view instanceof LinearLayout) {
                    ((LinearLayout) view).setGravity(Gravity.END);
                }
                TextView tvState = view.findViewById(R.id.tv_state);
                ImageView ivTips = view.findViewById(R.id.iv_tips);
                // All result rows use the unselected colour; an unrecognised deliveryStatus hides
                // the text but still adds the row, so its tip icon can still appear.
                tvState.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_unselect));
                if (status.deliveryStatus == 1) { // 已拿待发
                    tvState.setText("已拿待发" + status.detailsNum + "件");
                } else if (status.deliveryStatus == 2) { //已发货
                    tvState.setText("已发货" + status.detailsNum + "件");
                } else if (status.deliveryStatus == 3) { //已取消
                    tvState.setText("已取消");
                } else {
                    tvState.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(status.tipsTitle) || TextUtils.isEmpty(status.tipsContent)) {
                    ivTips.setVisibility(View.GONE);
                } else {
                    ivTips.setVisibility(View.VISIBLE);
                    ivTips.setOnClickListener(v -> {
                        showTipsDialog(status.tipsTitle, status.tipsContent);
                    });
                }
                resultContainer.addView(view);
            }
        } else {
            resultContainer.setVisibility(GONE);
        }

    }

    /**
     * Stores the three values as given, with no checks.
     */
    public void setPositionInfo(int skuPosition, String sId, String sourceTag) {
        this.skuPosition = skuPosition;
        this.sourceTag = sourceTag;
        this.sourceId = sId;
    }

    /**
     * The argument goes straight to setVisibility, so callers must pass View.VISIBLE, INVISIBLE or
     * GONE.
     */
    public void setViewDivider(int visibility) {
        if (dividerView != null) {
            dividerView.setVisibility(visibility);
        }
    }

    private void showTipsDialog(String title, String content) {
        // A new dialog is built when none exists or the current one is not showing; if one is
        // showing, its title and content are overwritten in place.
        if (dialog == null || !dialog.isShowing()) {
            BottomDialogBuilder dialogBuilder = new BottomDialogBuilder();
            // The height is 160dp converted to pixels for this context.
            dialog = dialogBuilder.createBottomDialogWithHeight(context, R.layout.common_bottom_dialog_simple_text, DensityUtils.dp2px(context, 160), true, true);
        }
        TextView titleTv = dialog.findViewById(R.id.tv_title);
        titleTv.setText(title);
        TextView contentTv = dialog.findViewById(R.id.tv_content);
        contentTv.setText(content);
        TextView confirm = dialog.findViewById(R.id.tv_confirm);
        // Dismissing through the confirm button clears the field, so the next tip builds a fresh
        // dialog.
        confirm.setOnClickListener(v -> {
            DialogUtils.dismissDialog(dialog);
            dialog = null;
        });
    }
}
