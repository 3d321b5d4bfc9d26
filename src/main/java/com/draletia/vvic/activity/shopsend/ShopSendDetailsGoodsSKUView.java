/*
 * Shows one SKU line of an order as a compound row: colour, size and quantity, plus an optional
 * state label whose look and tap target depend on the entity's numeric key. The constructors
 * inflate the layout into this view and cache the child views and paddings. setPanelData then
 * fills the row, and setOrderInfo supplies the order ids that the click handler reads. Because
 * those ids are read only at tap time, setOrderInfo may be called before or after setPanelData.
 */
package com.draletia.vvic.activity.shopsend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.MyOrderPhysicalGoodsEntity;

public class ShopSendDetailsGoodsSKUView extends LinearLayout {
    /**
     * Values compared against entity.key; applyKey is the only one that is public and static.
     */
    public final static int applyKey = 15;
    private final int afterSalesKey = 16;
    private final int returnKey = 17;
    private final int refundFlagKey = 18;
    private TextView skuInfoTv, stateTv, refundFlagTv;
    private View dividerView;
    /**
     * Pixel sizes derived from 4dp and 8dp in initViews and used as the state label's padding.
     */
    private int verticalPadding = 0, horizontalPadding = 0;
    private String orderNo, orderId;

    public ShopSendDetailsGoodsSKUView(Context context) {
        super(context);
        initViews();
    }

    public ShopSendDetailsGoodsSKUView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ShopSendDetailsGoodsSKUView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated children to this LinearLayout, which lets
        // the findViewById calls below find them.
        View.inflate(getContext(), R.layout.activity_shop_send_details_goods_sku_item, this);
        skuInfoTv = findViewById(R.id.tv_sku_info);
        stateTv = findViewById(R.id.tv_state);
        dividerView = findViewById(R.id.view_divider);
        refundFlagTv = findViewById(R.id.tv_refund_flag);
        verticalPadding = DensityUtils.dp2px(getContext(), 4);
        horizontalPadding = DensityUtils.dp2px(getContext(), 8);
    }

    public void setPanelData(final MyOrderPhysicalGoodsEntity.SkuItemEntity entity) {
        if (null != entity) {
            // For colour "Red", size "M" and count 2 the text reads "Red；M；2件", joined by
            // full-width semicolons.
            skuInfoTv.setText(String.format("%s；%s；%s件", entity.skuColor, entity.skuSize, entity.skuNum));
            // An empty value hides the state label and installs no click listener.
            if (!TextUtils.isEmpty(entity.value)) {
                stateTv.setVisibility(VISIBLE);
                // Keys outside these three cases keep whatever background, colour, drawable and
                // padding the label already had.
                switch (entity.key) {
                    case applyKey:
                    case returnKey:
                        stateTv.setText(entity.value);
                        stateTv.setBackgroundResource(R.drawable.my_order_btn_shape_2dp);
                        stateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.sign_up_sms_code_btn_enable));
                        stateTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        // Full padding is set again here because the after-sales style drops the
                        // right padding, and a reused view that switches back needs it restored.
                        stateTv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        break;
                    case afterSalesKey:
                        stateTv.setText(entity.value);
                        stateTv.setBackground(null);
                        stateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_tab_text_unselect));
                        // The after-sales style has no background and a trailing arrow drawable,
                        // with the right padding set to 0.
                        stateTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.forget_pwd_arrow), null);
                        stateTv.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 4));
                        stateTv.setPadding(horizontalPadding, verticalPadding, 0, verticalPadding);
                        break;
                }
                // Each call replaces the previous listener; orderId and orderNo are read only when
                // the label is tapped.
                stateTv.setOnClickListener(v -> {
                    switch (entity.key) {
                        case applyKey://申请售后
                            // Navigation needs orderId, orderNo and skuId all non-empty; otherwise
                            // the tap is only tracked.
                            if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(entity.skuId)) {
                                ARouter.getInstance().build("/app/ApplyForAfterSalesActivity").withString("orderId", orderId).withString("orderNo", orderNo).withString("skuId", entity.skuId).navigation();
                            }
                            break;
                        case afterSalesKey://售后详情
                            if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(entity.skuId)) {
                                ARouter.getInstance().build("/app/AfterTheDetailsActivity")
                                        .withString("orderId", orderId)
                                        .withString("skuId", entity.skuId)
                                        .navigation();
                            }
                            break;
                        // Return details open the same screen with the same extras as after-sales
                        // details.
                        case returnKey://退货详情
                            if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(entity.skuId)) {
                                ARouter.getInstance().build("/app/AfterTheDetailsActivity")
                                        .withString("orderId", orderId)
                                        .withString("skuId", entity.skuId)
                                        .navigation();
                            }
                            break;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                stateTv.setVisibility(GONE);
            }
            // 判断退款标志
            if (entity.key == refundFlagKey) {
                stateTv.setVisibility(GONE);
                refundFlagTv.setVisibility(VISIBLE);
            }
        }
    }


    public void setOrderInfo(String orderId, String orderNo) {
        this.orderId = orderId;
        this.orderNo = orderNo;
    }

    public void setViewDivider(int visibility) {
        // Null when the inflated layout has no view_divider, in which case the call is skipped.
        if (dividerView != null) {
            dividerView.setVisibility(visibility);
        }
    }
}
