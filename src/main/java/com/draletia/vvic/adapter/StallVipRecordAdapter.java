/*
 * Lists stall VIP service orders with the order number, status, product, service period, dates,
 * discount and amount. A pay-now click fetches a payment number for the order through a new
 * GePayNoPresenter and hands it to the PayNoCallback registered with setPayNoCallback. If no
 * callback is registered the number is dropped, and request errors are shown as a toast. Rows with
 * order status 0 show the order menu and label the amount as due; other rows label it as paid.
 */
package com.draletia.vvic.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.GePayNoOfNewEntity;
import com.draletia.vvic.entity.StallVipOrderEntity;
import com.draletia.vvic.mvp.presenter.GePayNoPresenter;

import java.util.List;

import toast.ToastUtils;

public class StallVipRecordAdapter extends BaseQuickAdapter<StallVipOrderEntity.Record, BaseViewHolder> {

    private static final int STATE_FIRST = 0;
    private static final int STATE_SECOND = 1;
    private static final int STATE_THIRD = 2;

    /**
     * Null until setPayNoCallback is called. It is checked when the result arrives, so a callback
     * set after the request started still receives it.
     */
    private PayNoCallback payNoCallback;

    public StallVipRecordAdapter(@Nullable List<StallVipOrderEntity.Record> data) {
        super(R.layout.item_stall_vip_record, data);
    }

    private void requestPayNo(String orderId) {
        // A fresh presenter is created per click, with a null first argument and a loading
        // listener that does nothing, so no loading indicator is shown while the request runs.
        GePayNoPresenter presenter = new GePayNoPresenter(null, new ResultCallback<GePayNoOfNewEntity>() {
            @Override
            public void onSuccess(GePayNoOfNewEntity data) {
                if (payNoCallback != null) {
                    payNoCallback.onPayNoReceived(data.payNo);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });

        presenter.loadGePayNo(orderId);
    }

    @SensorsDataInstrumented
    private void onPayNowClick(StallVipOrderEntity.Record item, View view) {
        // The numeric order id is converted to a string for the request.
        requestPayNo(String.valueOf(item.orderId));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, StallVipOrderEntity.Record item) {
        // A null record leaves the row's views as they were from any earlier bind.
        if (item == null) return;

        helper.setText(R.id.tv_order_num, String.format(getContext().getString(R.string.stall_vip_order_num), item.orderId));
        View divider = helper.getView(R.id.divider);
        LinearLayout llOrderMenu = helper.getView(R.id.ll_order_menu);

        helper.setText(R.id.tv_status, item.orderStatusName);

        // Status 0 shows the divider and the order menu; any other status hides both.
        divider.setVisibility(item.orderStatus == 0 ? View.VISIBLE : View.GONE);
        llOrderMenu.setVisibility(item.orderStatus == 0 ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tv_order_state, item.bizTypeName);

        StallVipOrderEntity.ShopVasProductDTO productDTO = item.shopVasProductDTO;
        if (productDTO != null) {
            helper.setText(R.id.tv_product_name, EmptyCheckUtils.nullToEmpty(productDTO.productName));
        }

        StallVipOrderEntity.ShopVasProductSkuDTO productSkuDTO = item.shopVasProductSkuDTO;
        if (productSkuDTO != null) {
            helper.setText(R.id.tv_order_cycle, String.valueOf(productSkuDTO.cycleVal));

            // cycleType 1 shows days and 2 shows months; any other value, including 0, falls
            // through to years.
            if (item.shopVasProductSkuDTO.cycleType == 1) {
                helper.setText(R.id.tv_cycle_type, getContext().getString(R.string.stall_vip_day));
            } else if (item.shopVasProductSkuDTO.cycleType == 2) {
                helper.setText(R.id.tv_cycle_type, getContext().getString(R.string.stall_vip_month));
            } else {
                helper.setText(R.id.tv_cycle_type, getContext().getString(R.string.stall_vip_year));
            }
        }

        LinearLayout llOrderDate = helper.getView(R.id.ll_order);
        LinearLayout llStart = helper.getView(R.id.ll_start);
        LinearLayout llEnd = helper.getView(R.id.ll_end);

        // Each date row is hidden when its text is empty or null, so only the dates the record has
        // are listed.
        if (TextUtils.isEmpty(item.createTime)) {
            llOrderDate.setVisibility(View.GONE);
        } else {
            llOrderDate.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_date, item.createTime);
        }

        if (TextUtils.isEmpty(item.orderCycleStart)) {
            llStart.setVisibility(View.GONE);
        } else {
            llStart.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_start_date, item.orderCycleStart);
        }

        if (TextUtils.isEmpty(item.orderCycleEnd)) {
            llEnd.setVisibility(View.GONE);
        } else {
            llEnd.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_end_date, item.orderCycleEnd);
        }

        TextView discountTextView = helper.getView(R.id.tv_discount_info);
        // The discount line needs both the original price and the promotion fee. Both are
        // formatted into one string and passed to StringUtils.setMultiHighlightText with the
        // keywords 价格 and 优惠 and the gray color #6C6C6C.
        if (TextUtils.isEmpty(item.orderOriginPrice) || TextUtils.isEmpty(item.promFee)) {
            discountTextView.setVisibility(View.GONE);
        } else {
            discountTextView.setVisibility(View.VISIBLE);
            StringUtils.setMultiHighlightText(
                    discountTextView,
                    String.format(getContext().getString(R.string.str_member_buy_read_discount), item.orderOriginPrice, item.promFee),
                    new String[]{"价格", "优惠"},
                    Color.parseColor("#6C6C6C"),
                    0f,
                    false);
        }

        // Shows 应付 (amount due) for status 0 and 实付 (amount paid) for any other status.
        helper.setText(R.id.tv_pay_tips, item.orderStatus == 0 ? "应付" : "实付");
        helper.setText(R.id.tv_pay, EmptyCheckUtils.nullToEmpty(item.orderFeeText));

        // The listener is set again on every bind so it refers to the record now shown, not one
        // from a recycled row.
        helper.getView(R.id.tv_pay_now).setOnClickListener(v -> {
            onPayNowClick(item, v);
        });
    }

    public void setPayNoCallback(PayNoCallback callback) {
        this.payNoCallback = callback;
    }

    public interface PayNoCallback {
        void onPayNoReceived(String payNo);
    }
}
