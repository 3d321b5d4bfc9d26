/*
 * Lists after-sales orders through data binding and wires three row buttons to presenter calls.
 * Listeners are attached once per holder in onCreateViewHolder and read binding.getItem() at click
 * time, so they act on the item set by the latest onBindViewHolder. Apply and cancel share
 * RefreshCallback, which posts OrderRefreshEvent on success. Send-back first loads the after-sales
 * detail to get the return address and then routes to AfterSalesSendActivity.
 */
package com.draletia.vvic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.AfterSalesManagementShopSendItemLayoutBinding;
import com.draletia.vvic.entity.AfterTheDetailEntity;
import com.draletia.vvic.entity.ApplyAfterSalesOrdersEntity;
import com.draletia.vvic.mvp.presenter.AfterSalesDetailPresenter;
import com.draletia.vvic.mvp.presenter.ApplyAfterSalesReturnPresenter;
import com.draletia.vvic.mvp.presenter.ReverseOrderPresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

import toast.ToastUtils;

/**
 * 售后单列表（售后单管理与售后单搜索共用），每行由 item 布局的绑定表达式展示。
 * 行内按钮：申请售后（按售后单号再次申请）、取消申请（确认后取消）、立即寄回（填写寄回快递）；
 * 申请与取消成功后发 OrderRefreshEvent，由宿主页面刷新列表。
 */
public class AfterSalesOrderAdapter extends RecyclerView.Adapter<AfterSalesOrderAdapter.Holder> {

    /**
     * Held by reference and never changed here; getItemCount requires it to be non-null.
     */
    private final List<ApplyAfterSalesOrdersEntity.Item> items;

    public AfterSalesOrderAdapter(List<ApplyAfterSalesOrdersEntity.Item> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AfterSalesManagementShopSendItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.after_sales_management_shop_send_item_layout, parent, false);
        // The parent's context must be an AppModuleActivity because the presenters and the confirm
        // dialog need it; any other context makes this cast throw.
        AppModuleActivity activity = (AppModuleActivity) parent.getContext();
        binding.textView1.setOnClickListener(v -> {
            // Re-applies using the refund number of the item bound at the moment of the click.
            new ApplyAfterSalesReturnPresenter(activity, new RefreshCallback(), null).applyAfterSalesReturn(binding.getItem().getRefundNo());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.textView2.setOnClickListener(v -> {
            // Nothing is sent until the user confirms; cancelling only closes the dialog.
            activity.showConfirmDialog(activity.getString(R.string.are_you_sure_you_want_to_cancel_the_work_order), null,
                    activity.getString(R.string.select_attrs_cancel), activity.getString(R.string.product_search_result_filter_confirm), new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            activity.dismissPromptDialog();
                        }

                        @Override
                        public void onConfirm() {
                            activity.dismissPromptDialog();
                            // Sends the cancel request for the refund number of the currently
                            // bound item.
                            new ReverseOrderPresenter(activity, new RefreshCallback(), null).queryReverseOrder(binding.getItem().getRefundNo());
                        }
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.textView3.setOnClickListener(v -> {
            // 寄回页要显示退货地址：与售后详情页的立即寄回一样，取售后详情里商家给的地址
            new AfterSalesDetailPresenter(activity, new ResultCallback<AfterTheDetailEntity>() {
                @Override
                public void onSuccess(AfterTheDetailEntity detail) {
                    // The route carries the return address from the detail, or null when the
                    // detail is null, plus the refund number of the bound item.
                    ARouter.getInstance().build("/app/AfterSalesSendActivity")
                            .withString("mReceiveInfo", detail == null ? null : detail.reverseDeliveryAddress)
                            .withString("mReverseOrderNo", binding.getItem().getRefundNo())
                            .navigation(activity);
                }

                @Override
                public void onError(ApiError2 error) {
                    ToastUtils.show(error.getErrorMsg());
                }
            }, null).requestAfterSalesDetail(binding.getItem().getRefundNo(), null, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setItem(items.get(position));
        // Applies the binding immediately rather than on the next frame, so the row shows the new
        // item's values as soon as it is laid out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 申请、取消成功后通知列表刷新，失败时提示原因
     */
    private static class RefreshCallback implements ResultCallback<Object> {
        @Override
        public void onSuccess(Object result) {
            // Only posts the event; the adapter's own items list is not touched, so any reload is
            // done by whoever handles OrderRefreshEvent.
            EventBus.getDefault().post(new OrderRefreshEvent());
        }

        @Override
        public void onError(ApiError2 error) {
            ToastUtils.show(error.getErrorMsg());
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final AfterSalesManagementShopSendItemLayoutBinding binding;

        Holder(AfterSalesManagementShopSendItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
