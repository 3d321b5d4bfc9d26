/*
 * Lets the user choose refund items for an order from a bottom dialog. loadRefundDetailsOrShow
 * fetches the order's refund details while the cache is empty and then reuses allRefundBeans. Each
 * showing lists only items not yet marked selected, so items confirmed earlier stay out of later
 * lists. Select-all, the adapter's count callback and the count label all work on that filtered
 * list, and confirm passes the marked items to the listener. The context is cast to BaseActivity
 * and Activity for the request, the loading dialog and the finishing check.
 */
package com.draletia.vvic.business;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SendBackGoodsAdapter2;
import com.draletia.vvic.entity.SendBackInfoEntity;
import com.draletia.vvic.entity.SendBackListEntity;
import com.draletia.vvic.mvp.presenter.SendBackListPresenter;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要发货的退款+退货商品列表
 */
public class RefundSelectionDialog {
    /**
     * Full cached list. Entries keep their _isSelected_ flag between showings, and that flag
     * decides which entries reappear.
     */
    private List<SendBackInfoEntity.OrderRefundDetailsBean> allRefundBeans = new ArrayList<>();
    /**
     * Items shown in the current dialog, rebuilt by refreshDialog from cached entries not yet
     * selected.
     */
    private List<SendBackInfoEntity.OrderRefundDetailsBean> selectableBeans = new ArrayList<>();
    private Context context;
    private String orderId;
    /**
     * Handle for the in-flight request. It is cancelled before a new load and when the loading
     * dialog is dismissed.
     */
    private AsyncSubscription refundRequest;
    private CustomDialog selectDialog;
    private RefundSelectionDialog.RefundSelectionListener listener;

    public RefundSelectionDialog(Context context, String orderId, RefundSelectionDialog.RefundSelectionListener listener) {
        this.context = context;
        this.orderId = orderId;
        this.listener = listener;
    }

    private void loadRefundDetails() {
        // Cancels the previous request so that two responses don't both append to allRefundBeans.
        if (refundRequest != null) refundRequest.cancel();
        refundRequest = new SendBackListPresenter((BaseActivity) context, new ResultCallback<SendBackListEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showText(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SendBackListEntity entity) {
                if (entity != null) {
                    if (EmptyCheckUtils.isListNotEmpty(entity.orderRefundDetails)) {
                        // Appends rather than replaces. loadRefundDetailsOrShow loads only while
                        // the cache is empty, so on that path this fills the cache once.
                        allRefundBeans.addAll(entity.orderRefundDetails);
                        refreshDialog();
                    } else {
                        ToastUtils.showRes(R.string.str_send_back_goods_list_empty);
                    }
                } else {
                    ToastUtils.showRes(R.string.str_send_back_goods_data_empty);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((BaseActivity) context).showMessageDialog(context.getString(R.string.loading_dialog_loading),
                        true, dialog -> cancelRequestOnDismiss(dialog));
            }
        }).loadSendBackList(orderId);
    }

    private void cancelRequestOnDismiss(DialogInterface dialog) {
        if (refundRequest != null) refundRequest.cancel();
    }

    private void updateSelectedCount(int selectedCount) {
        if (selectDialog != null) {
            // The select-all icon is on only when every selectable item is selected. With 3 items,
            // a count of 3 turns it on and a count of 2 turns it off.
            boolean isSelAll = selectedCount == selectableBeans.size();
            selectDialog.getViewHolder().getView(R.id.iv_sel_all).setSelected(isSelAll);
            String selectedText = String.format(context.getString(R.string.format_send_back_goods_dialog_selected_count), selectedCount);
            selectDialog.getViewHolder().setText(R.id.tv_selected_count, selectedText);
        }
    }

    /**
     * 商品选择对话框
     */
    private void refreshDialog() {
        selectableBeans.clear();
        for (SendBackInfoEntity.OrderRefundDetailsBean b : allRefundBeans) {
            // Items marked selected are left out. After 2 of 5 are confirmed, the next showing
            // lists the other 3.
            if (!b._isSelected_) {
                selectableBeans.add(b);
            }
        }
        // When no item remains, a toast is shown and no dialog opens.
        if (EmptyCheckUtils.isCollectionEmpty(selectableBeans)) {
            ToastUtils.showRes(R.string.str_no_send_back_goods_remain_to_select);
            return;
        }
        // An adapter is created only together with a new dialog. When an existing dialog is
        // reused, the RecyclerView keeps its earlier adapter.
        SendBackGoodsAdapter2 adapter = null;
        if (selectDialog == null) {

            adapter = new SendBackGoodsAdapter2(selectedCount -> updateSelectedCount(selectedCount));
            SendBackGoodsAdapter2 finalAdapter = adapter;

            selectDialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.select_send_back_goods_dialog_layout)
                    .setStyle(R.style.lib_ui_bottom_dialog)
                    .setRoundedBackground(false)
                    .setFullWidth()
                    .setGravity(Gravity.BOTTOM)
                    .setOnClickListener(R.id.iv_sel_all, v -> {
                        // Toggles select-all and applies the new state to every selectable item.
                        // The count label is set directly to either 0 or the list size.
                        v.setSelected(!v.isSelected());
                        boolean isSelAll = v.isSelected();
                        for (SendBackInfoEntity.OrderRefundDetailsBean b : selectableBeans) {
                            b._isSelected_ = isSelAll;
                        }
                        finalAdapter.notifyDataSetChanged();

                        int selectedCount = isSelAll ? selectableBeans.size() : 0;
                        String selectedText = String.format(context.getString(R.string.format_send_back_goods_dialog_selected_count), selectedCount);
                        selectDialog.getViewHolder().setText(R.id.tv_selected_count, selectedText);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    })
                    .setOnClickListener(R.id.iv_close, v -> {
                        // Closing clears the flags of the shown items, so they all reappear next
                        // time.
                        for (SendBackInfoEntity.OrderRefundDetailsBean b : selectableBeans) {
                            b._isSelected_ = false;
                        }
                        if (selectDialog != null) selectDialog.dismiss();
                        selectDialog = null;
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    })
                    .setOnClickListener(R.id.ll_confirm, v -> {
                        // Confirm keeps the marks, so confirmed items are excluded from later
                        // showings. An empty selection closes the dialog without calling the
                        // listener.
                        if (listener != null) {
                            List<SendBackInfoEntity.OrderRefundDetailsBean> selectedList = new ArrayList<>();
                            for (SendBackInfoEntity.OrderRefundDetailsBean b : selectableBeans) {
                                if (b._isSelected_) {
                                    selectedList.add(b);
                                }
                            }
                            if (EmptyCheckUtils.isListNotEmpty(selectedList)) {
                                listener.onSelected(selectedList);
                            }
                        }
                        if (selectDialog != null) selectDialog.dismiss();
                        selectDialog = null;
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    })
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setOnDismissListener(dialog -> selectDialog = null)
                    .create();
        }
        // Showing is skipped while the activity is finishing or the dialog is already visible.
        if (selectDialog != null && !selectDialog.isShowing() && !((Activity) context).isFinishing()) {
            selectDialog.show();
            ((ImageView) selectDialog.getViewHolder().getView(R.id.iv_sel_all)).setSelected(false);
            RecyclerView selectRV = (RecyclerView) selectDialog.getViewHolder().getView(R.id.rv_send_back_goods);
            selectRV.setLayoutManager(new LinearLayoutManager(context));
            if (adapter != null) {
                selectRV.setAdapter(adapter);
                adapter.setList(selectableBeans);
            }
            String selectedText = String.format(context.getString(R.string.format_send_back_goods_dialog_selected_count), 0);
            selectDialog.getViewHolder().setText(R.id.tv_selected_count, selectedText);
        }
    }

    public void loadRefundDetailsOrShow() {
        // A non-empty cache is shown directly; only an empty cache triggers a network load.
        if (EmptyCheckUtils.isListNotEmpty(allRefundBeans)) {
            refreshDialog();
        } else {
            loadRefundDetails();
        }
    }

    public interface RefundSelectionListener {
        void onSelected(List<SendBackInfoEntity.OrderRefundDetailsBean> orderList);
    }
}
