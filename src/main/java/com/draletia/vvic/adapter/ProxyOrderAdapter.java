/*
 * Lists proxy-purchase orders. Each row shows the customer's name and phone number, the order
 * number, and a nested list of the order's items. Tapping a row opens the order detail page by
 * order id. Tapping the share button opens a share dialog that gets whatever share listener the
 * adapter holds at that moment. setOrders replaces the data, and appendOrders adds to it.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.IUiListener;
import com.draletia.vvic.R;
import com.draletia.vvic.dialog.ProxyOrderShareDialog;
import com.draletia.vvic.entity.ProxyOrderListEntity;

import java.util.List;

/**
 * 代拍订单Adapter
 */

public class ProxyOrderAdapter extends BaseQuickAdapter<ProxyOrderListEntity.Order, BaseViewHolder> {

    private IUiListener shareListener;

    public ProxyOrderAdapter() {
        super(R.layout.shop_proxy_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyOrderListEntity.Order item) {
        TextView tvCustomUserName = helper.itemView.findViewById(R.id.tv_custom_info);
        TextView tvOrderNumber = helper.itemView.findViewById(R.id.tv_order_number);
        RecyclerView rvSpu = helper.itemView.findViewById(R.id.rv_spu);

        // A new layout manager and item adapter are created on every bind, so a recycled row never
        // shows the previous order's items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(helper.itemView.getContext());
        ProxyOrderSpuAdapter adapter = new ProxyOrderSpuAdapter();
        rvSpu.setLayoutManager(layoutManager);
        rvSpu.setAdapter(adapter);

        // Both strings are format templates from resources: one takes the user name and mobile
        // number, the other takes the order number.
        tvCustomUserName.setText(String.format(getContext().getString(R.string.proxy_order_user_info), item.userName, item.mobile));
        tvOrderNumber.setText(String.format(getContext().getString(R.string.order_num_by_item), item.orderNo));
        adapter.setNewInstance(item.itemList);
        // Listeners are set again on every bind so they capture the order now shown in this
        // recycled row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/ShopProxyOrderDetailsActivity")
                        .withString("orderId", item.orderId)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        helper.itemView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                ProxyOrderShareDialog shareDialog = new ProxyOrderShareDialog(getContext());
                // The share listener is read when the dialog is created, so setShareListener also
                // affects rows that are already bound.
                shareDialog.setUiListener(shareListener);
                shareDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOrders(List<ProxyOrderListEntity.Order> list) {
        setNewInstance(list);
    }

    public void appendOrders(List<ProxyOrderListEntity.Order> list) {
        // Appends to the adapter's own data list and then redraws the whole list instead of
        // notifying only the inserted range.
        getData().addAll(list);

        notifyDataSetChanged();
    }

    public void setShareListener(IUiListener shareListener) {
        this.shareListener = shareListener;
    }
}
