/*
 * Shows a shop's stall-move records in a list and offers actions around them. initView inflates
 * the binding, runs ARouter injection and registers for events. initData then wires the list, the
 * move button and the national-source hint, and calls loadMoveList. That result fills the adapter
 * and, through updateMoveButtons, picks the moveEntity the move button sends on. The renew path
 * chains startPurchase, a confirmation dialog, submitOrder and payOrderInternal, and a successful
 * payment finishes the page after a delay. The move-info page is opened for a result with request
 * code 666, which reloads the list on return.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.CloseActivityEvent;
import com.draletia.vvic.adapter.StallMoveListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PaymentHelper;
import com.draletia.vvic.databinding.StallMoveListBinding;
import com.draletia.vvic.dialog.PurchaseConfirmDialog;
import com.draletia.vvic.entity.EnterQGHYPurchaseEntity;
import com.draletia.vvic.entity.EnterQGHYSubmitOrderEntity;
import com.draletia.vvic.entity.StallMoveListEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.EnterQghyPurchasePresenter;
import com.draletia.vvic.mvp.presenter.QGHYSubmitOrderPresenter;
import com.draletia.vvic.mvp.presenter.StallMovePresenter;
import com.draletia.vvic.utils.ShopCenterAuthStore;
import com.draletia.vvic.R;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

@Route(path = "/app/StallMoveListActivity")
public class StallMoveListActivity extends AppModuleActivity {

    /**
     * Set in initView and read by every view update below.
     */
    StallMoveListBinding binding;

    @Autowired
    String marketId;
    @Autowired
    int shopId;

    /**
     * Backing list shared with the adapter; loadMoveList replaces its contents in place, so the
     * adapter keeps the same list instance.
     */
    private List<StallMoveListEntity> moveList = new ArrayList<>();
    private StallMoveListAdapter adapter;
    /**
     * Record passed as JSON to the move-info page; only updateMoveButtons sets it, and it stays
     * null until a usable record arrives.
     */
    private StallMoveListEntity moveEntity;
    /**
     * Created on the first payment and reused for later ones; onAfterStop only acts once it
     * exists.
     */
    private PaymentHelper paymentBusiness;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held as one instance so onDestroy can remove the exact callback posted after a payment
     * succeeds.
     */
    private final Runnable finishRunnable = this::finish;

    /**
     * Asks the presenter for the current user's stall moves; nothing is requested when no login
     * token exists, so the list stays as it is.
     */
    private void loadMoveList() {
        StallMovePresenter presenter = new StallMovePresenter(this, new ResultCallback<List<StallMoveListEntity>>() {
            @Override
            public void onError(ApiError2 e) {
                binding.stateView.hideLoading();
                // Error code -50005 gets the network-error view; any other code gets the default
                // failure view, both with a retry that reloads.
                if (e.getErrorCode() == -50005) {
                    binding.stateView.showNetworkError(new RetryListener());
                } else {
                    binding.stateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onSuccess(List<StallMoveListEntity> result) {
                // An empty or null result returns early, so the rows already shown and moveEntity
                // stay in place.
                if (EmptyCheckUtils.isCollectionEmpty(result))
                    return;
                // Runs before the list swap, so the move button state and moveEntity match the new
                // data.
                updateMoveButtons(result);
                moveList.clear();
                moveList.addAll(result);
                adapter.notifyDataSetChanged();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.stateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                binding.stateView.showLoading();
                binding.stateView.hideNetworkError();
                binding.stateView.hideLoadFailureView();
            }
        });
        if (AccountManager.getInstance().hasToken()) {
            presenter.loadStallMoves(AccountManager.getInstance().getUserId());
        }
    }

    /**
     * Retry only reloads when a network is available; otherwise it shows a toast and leaves the
     * error view up.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(StallMoveListActivity.this)) {
                loadMoveList();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Fetches purchase options and, on success, shows a confirmation dialog whose chosen SKU goes
     * to submitSelectedSku, starting the order and payment chain.
     */
    private void startPurchase() {
        new EnterQghyPurchasePresenter(this, new ResultCallback<EnterQGHYPurchaseEntity>() {
            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showToast(e.getErrorMsg());
            }

            @Override
            public void onSuccess(EnterQGHYPurchaseEntity result) {
                new PurchaseConfirmDialog(StallMoveListActivity.this, result, StallMoveListActivity.this::submitSelectedSku).show();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                showLoadingDialog(getString(R.string.loading_dialog_loading));
                onStart2();
            }
        }).loadPurchaseEntry();
    }

    /**
     * Adapts submitOrder to the dialog's callback, which expects a Kotlin Unit return.
     */
    private Unit submitSelectedSku(EnterQGHYPurchaseEntity.SkuEntity sku) {
        submitOrder(sku);
        return null;
    }

    @SensorsDataInstrumented
    private void onMoveButtonClick(View v){
        showMoveInfoOrTips();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A disabled-permission entry under key "30" blocks the move: its tips text is shown in a
     * one-button dialog instead of opening the info page.
     */
    private void showMoveInfoOrTips() {
        AccountManager.DisabledPermission disabledPermission = null;
        HashMap<String, AccountManager.DisabledPermission> map = AccountManager.getInstance().getDisabledPermissions();
        if (map != null) {
            disabledPermission = map.get("30");
        }
        if (disabledPermission != null) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
            builder.setContent(disabledPermission.tips).setRightText("我知道了").setRightColor(Color.parseColor("#0076FF")).build();
            builder.build().show();
        } else {
            // Passes the chosen record as JSON plus the shop and market ids; request code 666 is
            // matched in onActivityResult to reload the list.
            ARouter.getInstance()
                    .build("/app/StallMoveInfoActivity")
                    .withString("reShowEntity", JsonUtils.toJson2(moveEntity))
                    .withInt("shopId", shopId)
                    .withString("mMarketId", marketId)
                    .navigation(this, 666);
        }
    }

    @SensorsDataInstrumented
    private void onNationalApplyClick(View v) {
        // Opens the settlement page by its route string through the app's page router.
        JumpModel model = new JumpModel();
        model.page = "vvic_flutter@vvic_shop_settled_main";
        PageJumpRouter.jump(StallMoveListActivity.this, model);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNationalRenewClick(View v) {
        startPurchase();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Scans records in order for the first one that decides the move button. Example: statuses [0,
     * 2, 4] skip the 0. The 2 then sets button visibility from the sub-shop flag, becomes
     * moveEntity and ends the scan. Statuses [0, -1, 3] hide the button at -1 and never reach the
     * 3.
     */
    private void updateMoveButtons(List<StallMoveListEntity> entities) {
        if (EmptyCheckUtils.isCollectionEmpty(entities))
            return;
        for (StallMoveListEntity entity : entities) {
            int shopMoveStatus = entity.shopMoveStatus;
            // Status 0 entries are skipped; -1 hides the move button and stops the scan
            if (shopMoveStatus == 0 || shopMoveStatus == -1) {
                if (shopMoveStatus == -1) {
                    binding.labelTitle.setVisibility(View.GONE);
                    break;
                }
                continue;
            }

            if (AccountManager.getInstance().getOnlineSubShopFlag()){
                binding.labelTitle.setVisibility(View.GONE);
            }else {
                binding.labelTitle.setVisibility(View.VISIBLE);
            }
            // A status-4 record still sets the button and ends the scan, but leaves the previous
            // moveEntity unchanged.
            if (entity.shopMoveStatus != 4)
                moveEntity = entity;
            return;
        }
    }

    /**
     * Submits an order for the chosen SKU; on success its pay number goes straight to
     * payOrderInternal, and any error is only shown as a toast.
     */
    private void submitOrder(EnterQGHYPurchaseEntity.SkuEntity sku) {
        new QGHYSubmitOrderPresenter(this, new ResultCallback<EnterQGHYSubmitOrderEntity>() {
            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showToast(e.getErrorMsg());
            }

            @Override
            public void onSuccess(EnterQGHYSubmitOrderEntity result) {
                payOrderInternal(result.getPayNo());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                showLoadingDialog(getString(R.string.loading_dialog_loading));
            }
        }).submitQGHYOrder(sku);
    }

    private void payOrderInternal(String payNo) {
        // The helper and its listener are built once; later payments reuse both.
        if (paymentBusiness == null) {
            paymentBusiness = new PaymentHelper(this, this, 42);
            paymentBusiness.setPaymentListener(new RequestCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void cancel() {
                }

                @Override
                public void onFail(String msg) {
                    // An empty failure message falls back to a default text.
                    String s = TextUtils.isEmpty(msg) ? "支付失败" : msg;
                    ToastUtils.showToast(s);
                }

                @Override
                public void onSuccess() {
                    ToastUtils.showToast("支付成功");
                    // Finishing waits 1500 ms after the toast; onDestroy removes the pending
                    // callback if the page is destroyed first.
                    handler.postDelayed(finishRunnable, 1500L);
                }
            });
        }
        // A submit loading indicator is shown before the payment list is requested for this pay
        // number.
        showLoading(getString(R.string.loading_dialog_submit), false);
        paymentBusiness.loadPaymentList(payNo);
    }

    /**
     * Sets up the list over the shared moveList, then picks the hint action from the stored
     * shop-center setting before loading data.
     */
    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new StallMoveListAdapter(this, moveList);
        binding.recyclerList.setLayoutManager(manager);
        binding.recyclerList.setAdapter(adapter);

        binding.labelTitle.setOnClickListener(this::onMoveButtonClick);

        String buttonText = ShopCenterAuthStore.loadEntity().movePageNationalButton;
        // ALLOW_MOVE_TO_NATIONAL shows an apply hint that opens the settlement page;
        // RENEW_NATIONAL shows a renew hint that starts the purchase flow.
        if ("ALLOW_MOVE_TO_NATIONAL".equals(buttonText)) {
            binding.labelHint.setVisibility(View.VISIBLE);
            binding.labelHint.setText("申请入驻全国货源");
            binding.labelHint.setOnClickListener(this::onNationalApplyClick);
        } else if ("RENEW_NATIONAL".equals(buttonText)) {
            binding.labelHint.setVisibility(View.VISIBLE);
            binding.labelHint.setText("全国货源续费");
            binding.labelHint.setOnClickListener(this::onNationalRenewClick);
        } else {
            binding.labelTitle.setVisibility(View.GONE);
        }

        // Online sub-shops see neither the move button nor the hint. For other shops the move
        // button is shown here, and updateMoveButtons may hide it again once data arrives.
        if (AccountManager.getInstance().getOnlineSubShopFlag()){
            binding.labelTitle.setVisibility(View.GONE);
            binding.labelHint.setVisibility(View.GONE);
        }else {
            binding.labelTitle.setVisibility(View.VISIBLE);
        }

        loadMoveList();
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent(getString(R.string.stall_move_address_title));
        return 1;
    }

    @Override
    protected void initView() {
        // The binding is created before injection. The ARouter fields are set before initData
        // runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stall_move_list);
        ARouter.getInstance().inject(this);
        // Guarded so the page is registered at most once; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the move-info page (code 666) reloads the list and hides
        // the move button.
        if (resultCode == RESULT_OK) {
            if (requestCode == 666) {
                loadMoveList();
                binding.labelTitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending finish before teardown and drops the event subscription made in
        // initView.
        handler.removeCallbacks(finishRunnable);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(CloseActivityEvent event) {
        if (event == null)
            return;
        finish();
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        if (paymentBusiness != null) {
            paymentBusiness.openWaitingResult();
        }
    }
}
