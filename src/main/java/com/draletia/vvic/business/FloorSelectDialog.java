/*
 * Bottom sheet for picking one floor. show builds or reuses the dialog, wires a FloorSelectAdapter
 * over the shared floors list, and calls loadFloors, which fetches floors through
 * SelectFloorPresenter for the given showType. When detailId matches a returned entry, that entry
 * is pre-checked, stored as selectedFloor and scrolled to, and the confirm button is revealed.
 * Tapping confirm passes selectedFloor to the listener set with setOnFloorConfirmListener and
 * closes the sheet. Dismissing the sheet cancels the outstanding request.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.FloorSelectAdapter;
import com.draletia.vvic.entity.SelectFloorDataEntity;
import com.draletia.vvic.mvp.presenter.SelectFloorPresenter;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class FloorSelectDialog {

    private Context context;
    private Dialog dialog;

    /**
     * Backing list owned by this object and handed to each new adapter. It is cleared and refilled
     * in place on each successful load, so the adapter sees the change after notifyDataSetChanged.
     */
    private List<SelectFloorDataEntity.ListBean> floors = new ArrayList<>();
    /**
     * Handle for the in-flight floor request. It is cancelled before a new load starts and when
     * the sheet is dismissed.
     */
    private AsyncSubscription request;
    private FloorConfirmListener floorListener;
    /**
     * The floor the confirm button reports. It is set by adapter taps or by the detailId match
     * during loading.
     */
    private SelectFloorDataEntity.ListBean selectedFloor;

    public interface FloorConfirmListener {
        void onConfirm(SelectFloorDataEntity.ListBean bean);
    }

    public FloorSelectDialog(BaseActivity context) {
        this.context = context;
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 选择楼层选中状态
     */
    private void updateSelection(TextView tvConfirm, SelectFloorDataEntity.ListBean bean) {
        // A null bean clears the selection but leaves the confirm button as it was. A non-null
        // bean makes the button visible.
        this.selectedFloor = bean;
        if (bean != null) {
            tvConfirm.setVisibility(View.VISIBLE);
        }
    }

    private void onConfirmClick(View view) {
        // Without both a selection and a listener, nothing is confirmed: a hint toast is shown
        // instead and the sheet stays open.
        if (selectedFloor != null && floorListener != null) {
            floorListener.onConfirm(selectedFloor);
            dismissDialog();
        } else {
            ToastUtils.showRes(R.string.m_physical_str_select_floor_tip);
        }
    }

    private void onDismiss(DialogInterface dialog1) {
        if (request != null) {
            request.cancel();
        }
    }

    public void show(int showType, int detailId) {
        // A sheet that is still visible is reused, 360dp high when first created. The views below
        // are rebound on every call, replacing the adapter and listeners.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder()
                    .createBottomDialogWithHeight(context, R.layout.m_physical_supplier_info_floor_dialog_layout
                            , DensityUtils.dp2px(context, 360), true, true);
        }

        RecyclerView rvItem = dialog.findViewById(R.id.rv_item);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        VVICStateView stateView = dialog.findViewById(R.id.vvic_state_view);
        // Zero add and change durations make list refreshes and selection toggles redraw without
        // animation.
        rvItem.getItemAnimator().setAddDuration(0);
        rvItem.getItemAnimator().setChangeDuration(0);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvItem.setLayoutManager(manager);
        FloorSelectAdapter adapter = new FloorSelectAdapter(context, floors);
        rvItem.setAdapter(adapter);

        adapter.setListener(bean -> updateSelection(tvConfirm, bean));
        tvConfirm.setOnClickListener(this::onConfirmClick);
        // Every dismissal passes through this listener and stops the pending load, whether it
        // comes from confirm, back or an outside tap.
        dialog.setOnDismissListener(this::onDismiss);

        loadFloors(stateView, rvItem, adapter, showType, detailId);
    }

    private void loadFloors(VVICStateView stateView, RecyclerView rvItem, FloorSelectAdapter adapter, int showType, int detailId) {
        // The previous load is cancelled so that a stale response cannot refill floors after a
        // newer request.
        if (request != null) {
            request.cancel();
        }

        request = new SelectFloorPresenter((BaseActivity) context, new ResultCallback<SelectFloorDataEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SelectFloorDataEntity result) {
                if (result != null) {
                    floors.clear();
                    List<SelectFloorDataEntity.ListBean> list = result.list;
                    if (EmptyCheckUtils.isListNotEmpty(list)) {
                        // A detailId of 0 or less means no preselection; otherwise the first entry
                        // whose id equals it is checked. For example, detailId 12 with ids [10,
                        // 12, 14] gives index 1, which marks that bean, scrolls to position 1 and
                        // shows the confirm button.
                        if (detailId > 0) {
                            int index = -1;
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                SelectFloorDataEntity.ListBean bean = list.get(i);
                                if (bean.id == detailId) {
                                    index = i;
                                    bean.isCheck = true;
                                    selectedFloor = bean;
                                    break;
                                }
                            }

                            if (index >= 0) {
                                rvItem.smoothScrollToPosition(index);

                                // The confirm button is looked up again through the current
                                // dialog, because the response can arrive after the sheet was
                                // dismissed and dialog was set to null.
                                if (dialog != null) {
                                    dialog.findViewById(R.id.tv_confirm).setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Entries are added only after marking, so the checked flag is already on
                        // the bean when the adapter redraws. An empty or missing list leaves
                        // floors empty, and the adapter is still notified.
                        floors.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                stateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                stateView.showLoadingWithColor(Color.TRANSPARENT);
            }
        }).loadSelectFloor(showType);
    }

    public void setOnFloorConfirmListener(FloorConfirmListener listener) {
        this.floorListener = listener;
    }
}
