/*
 * Shows a list of matched suppliers, records the one the user picks, submits a claim for it, and
 * reports the outcome in a one-button dialog. Callers push data in through updateSupplierList,
 * which refills the same list the adapter was built over in initData, so the adapter and this
 * fragment share that list. Tapping confirm runs submitClaim, whose success text or error text
 * both go to the message dialog. Confirming that dialog posts two events and calls the listener's
 * onSuccess. The host context is cast to Activity, BaseActivity and PhysicalSupplierClaimActivity,
 * so it must be all of these.
 */
package com.draletia.vvic.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.StallEnterCloseEvent;
import com.lorlavik.module.base.eventbus.ShopCenterUpdateEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.PhysicalSupplierClaimActivity;
import com.draletia.vvic.adapter.SupplierMatchAdapter;
import com.draletia.vvic.entity.SupplierMatchListEntity;
import com.draletia.vvic.mvp.presenter.ShopJoinPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

public class SupplierMatchFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Receives onPrepare when data is initialized or the fragment is shown, and onSuccess after
     * the message dialog is confirmed; each call is skipped while this is null.
     */
    private SupplierMatchListener listener;
    /**
     * Null until initView runs; updateSupplierList checks it, so it can be called before the view
     * exists.
     */
    private RecyclerView recyclerView;
    /**
     * Built on first show and set back to null on confirm, so the next show builds a fresh dialog.
     */
    private CustomDialog noMatchDialog;
    private CustomDialog messageDialog;
    /**
     * Handed to the adapter in initData and refilled in place rather than replaced, so the adapter
     * keeps reading the same object.
     */
    private List<SupplierMatchListEntity.ListBean> supplierList = new ArrayList<>();
    /**
     * Set by the adapter's selection callback; null means nothing is picked yet and blocks
     * submitClaim.
     */
    private SupplierMatchListEntity.ListBean selectedSupplier;

    /**
     * With no selection only a toast is shown. Otherwise a presenter submits the claim for the
     * selected supplier's id. Both outcomes open the message dialog, so success and error lead to
     * the same confirm handling.
     */
    private void submitClaim() {
        if (selectedSupplier == null) {
            ToastUtils.show(R.string.m_physical_select_supplier_claim_tips);
        } else {
            // Both this cast and the loading callbacks' cast to PhysicalSupplierClaimActivity
            // throw ClassCastException if the host is another type.
            ShopJoinPresenter presenter = new ShopJoinPresenter((BaseActivity) context, new ResultCallback<String>() {
                @Override
                public void onError(ApiError2 error) {
                    showMessageDialog(error.getErrorMsg());
                }

                @Override
                public void onSuccess(String result) {
                    showMessageDialog(result);
                }
            }, new LoadingListener() {
                @Override
                public void showLoading() {
                    ((PhysicalSupplierClaimActivity) context).onDataReady();
                }

                @Override
                public void hideLoading() {
                    ((PhysicalSupplierClaimActivity) context).showLoading(getString(R.string.m_physical_loading_dialog_submit),true);
                }
            });
            presenter.joinShop(2, selectedSupplier.id);
        }
    }

    private void setSelectedSupplier(SupplierMatchListEntity.ListBean supplier) {
        selectedSupplier = supplier;
    }

    /**
     * Builds the dialog once and reuses it until it is confirmed. Hiding cancel and the divider
     * leaves only the confirm button. Back and outside touches cannot dismiss it.
     */
    private void showNoMatchDialog() {
        if (noMatchDialog == null) {
            noMatchDialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout)
                    .setBackgroundColor(Color.WHITE).setCornerRadius(13)
                    .setWidthRatio(0.72f).setWidth(ScreenMetrics.screenWidth)
                    .setText(R.id.tv_title, getString(R.string.m_physical_msg_tips_title))
                    .setText(R.id.tv_msg, getString(R.string.m_physical_msg_no_match))
                    .setTextColor(R.id.tv_msg, ContextCompat.getColor(context, R.color.lib_base_color_assist))
                    .setTextSize(R.id.tv_msg, 15.0F)
                    .setOnClickListener(R.id.btn_confirm, v -> onNoMatchConfirm())
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false).create();
            noMatchDialog.getViewHolder().getView(R.id.btn_cancel).setVisibility(View.GONE);
            noMatchDialog.getViewHolder().getView(R.id.view_divider).setVisibility(View.GONE);
            // The cast assumes the message view's parent is a LinearLayout; each margin is given
            // in dp and converted to pixels for the screen density.
            LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) noMatchDialog.getViewHolder().getView(R.id.tv_msg).getLayoutParams());
            layoutParams.setMargins(DensityUtils.dp2px(context, 20.0F), DensityUtils.dp2px(context, 4.0F), DensityUtils.dp2px(context, 20.0F), DensityUtils.dp2px(context, -9.0F));
        }
        // Does not show the dialog while it is already visible or while the Activity is finishing.
        if (noMatchDialog != null && !noMatchDialog.isShowing() && !((Activity) context).isFinishing()) {
            noMatchDialog.show();
        }
    }

    /**
     * The message text is set only when the dialog is built. Because onMessageConfirm nulls the
     * field, the next message gets a new dialog. If the old dialog still exists but is hidden, it
     * reappears with its earlier text.
     */
    private void showMessageDialog(String message) {
        if (messageDialog == null) {
            messageDialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout)
                    .setBackgroundColor(Color.WHITE).setCornerRadius(13)
                    .setWidthRatio(0.72f).setWidth(ScreenMetrics.screenWidth)
                    .setText(R.id.tv_title, getString(R.string.m_physical_msg_tips_title))
                    .setText(R.id.tv_msg, message)
                    .setTextColor(R.id.tv_msg, ContextCompat.getColor(context, R.color.lib_base_color_assist))
                    .setTextSize(R.id.tv_msg, 15.0F)
                    .setOnClickListener(R.id.btn_confirm, v -> onMessageConfirm())
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false).create();
            messageDialog.getViewHolder().getView(R.id.btn_cancel).setVisibility(View.GONE);
            messageDialog.getViewHolder().getView(R.id.view_divider).setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) messageDialog.getViewHolder().getView(R.id.tv_msg).getLayoutParams());
            layoutParams.setMargins(DensityUtils.dp2px(context, 20.0F), DensityUtils.dp2px(context, 4.0F), DensityUtils.dp2px(context, 20.0F), DensityUtils.dp2px(context, -9.0F));
        }
        if (messageDialog != null && !messageDialog.isShowing() && !((Activity) context).isFinishing()) {
            messageDialog.show();
        }
    }

    /**
     * Clears the field only when the dialog is showing; after that, showNoMatchDialog creates a
     * new dialog.
     */
    private void onNoMatchConfirm() {
        if (noMatchDialog != null && noMatchDialog.isShowing()) {
            noMatchDialog.dismiss();
            noMatchDialog = null;
        }
    }

    /**
     * Runs after either claim outcome is acknowledged. It drops the dialog, posts two events on
     * the default EventBus, then tells the listener of success.
     */
    private void onMessageConfirm() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        EventBus.getDefault().post(new StallEnterCloseEvent());
        EventBus.getDefault().post(new ShopCenterUpdateEvent());
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    protected void onShown() {
        super.onShown();
        // initData also calls onPrepare, so a listener can receive it more than once.
        if (listener != null) {
            listener.onPrepare();
        }
    }

    public void setListener(SupplierMatchListener l) {
        listener = l;
    }

    /**
     * A null entity or an empty list leaves the current entries untouched. Otherwise the list is
     * cleared and refilled in place. If the view or adapter does not exist yet, no refresh is
     * sent, and the entries appear once initData binds the adapter.
     */
    public void updateSupplierList(SupplierMatchListEntity supplierMatchListEntity) {
        if (supplierMatchListEntity != null && EmptyCheckUtils.isListNotEmpty(supplierMatchListEntity.list)) {
            supplierList.clear();
            supplierList.addAll(supplierMatchListEntity.list);
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initView() {
        // The findView results are used without null checks, so the layout must contain all three
        // ids.
        recyclerView = (RecyclerView) findView(R.id.rv_supplier_match);
        View tvRegisterNewStallTitle = findView(R.id.ll_register_new_stall_tips);
        tvRegisterNewStallTitle.setOnClickListener(this);
        View tvConfirm = findView(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_register_new_stall_tips) {
            showNoMatchDialog();
        } else if (view.getId() == R.id.tv_confirm) {
            submitClaim();
        }
    }

    /**
     * Host callbacks; this fragment calls onPrepare from its lifecycle and onSuccess from the
     * message dialog's confirm.
     */
    public interface SupplierMatchListener {
        void onPrepare();

        void onBack();

        void onSuccess();
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_physical_fragment_supplier_match;
    }

    @Override
    public void initData() {
        if (listener != null) {
            listener.onPrepare();
        }
        // Needs initView to have run first, because recyclerView is dereferenced without a check.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SupplierMatchAdapter adapter = new SupplierMatchAdapter(context, supplierList);
        recyclerView.setAdapter(adapter);
        // Each pick in the adapter arrives through setSelectedSupplier, which is what lets
        // submitClaim proceed.
        adapter.setListener(this::setSelectedSupplier);
    }
}
