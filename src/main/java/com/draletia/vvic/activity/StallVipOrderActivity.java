/*
 * Screen for ordering a stall VIP package for the shop passed in as shopId: it loads that shop's
 * SKUs, lets the user pick one and accept the service protocol, then submits the order. initView
 * sets the layout, binds the views and injects shopId before initData builds the list and requests
 * SKUs keyed by that id. skuList is shared with the adapter and is refilled in place, not
 * replaced. A free SKU, or a paid one the payment helper reports as successful, sets the member
 * flag in prefs and AccountManager, posts MemberShopJoinedEvent and opens the pay result screen
 * with status 1.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bi.BiPage;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.StallVipOrderCloseEvent;
import com.lorlavik.module.base.eventbus.MemberShopJoinedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StallVipOrderAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PaymentHelper;
import com.draletia.vvic.dialog.UserProtocolDialog;
import com.draletia.vvic.entity.StallSkuListEntity;
import com.draletia.vvic.entity.StallVipSubmitEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.StallSkuListPresenter;
import com.draletia.vvic.mvp.presenter.StallVipPresenter;
import com.draletia.vvic.utils.ShopVipPrefs;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

@Deprecated
@BiPage(biPageName = "stall_vip_order")
@Route(path = "/app/StallVipOrderActivity")
public class StallVipOrderActivity extends AppModuleActivity {

    /**
     * Page shown inside the protocol dialog opened from tv_protocol.
     */
    public static final String PROTOCOL_URL = "https://app-h5.market.example/vasprotocol";

    @Bind(R.id.title_bar) TitleBar mTitleBar;
    @Bind(R.id.rv_stall_vip) RecyclerView mStallVipRv;
    @Bind(R.id.tv_protocol) TextView mProtocolTv;
    @Bind(R.id.cb_protocol) CheckBox mProtocolCb;
    @Bind(R.id.tv_submit) TextView mSubmitTv;
    @Bind(R.id.ll_fail) LinearLayout mLayoutFail;
    @Bind(R.id.ll_protocol) LinearLayout mLayoutProtocol;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;

    private StallVipOrderAdapter adapter;
    /**
     * Handed to the adapter in initData. loadSkuList clears and refills this same instance, so the
     * adapter sees the new rows after notifyDataSetChanged.
     */
    private List<StallSkuListEntity.SkuList> skuList = new ArrayList<>();
    /**
     * After a load this is the first SKU. checkAndSubmit replaces it with the first checked SKU
     * before submit reads its salePrice and vasSkuId.
     */
    private StallSkuListEntity.SkuList selectedSku;
    /**
     * Set from the Intent by ARouter injection in initView. It is used for the SKU load, the order
     * submit, tracking, and the screens opened afterwards.
     */
    @Autowired String shopId;

    /**
     * Created on the first paid order and reused for later ones, so its listener is registered
     * once.
     */
    private PaymentHelper payManager;
    /**
     * Latest pay number. The single listener reads it here, so a reused helper reports the current
     * order rather than the first one.
     */
    private String currentPayNo;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.stall_vip_order_title));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_stall_vip_order);
        ButterKnife.bind(this);
        // shopId stays null until this runs, and initData's SKU request depends on it.
        ARouter.getInstance().inject(this);
        // Registered so that a StallVipOrderCloseEvent closes this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new StallVipOrderAdapter(this,skuList);
        mStallVipRv.setLayoutManager(manager);
        mStallVipRv.setAdapter(adapter);

        StringUtils.setColorSpan(this,mProtocolTv,getString(R.string.stall_vip_protocol),4,15,R.color.color_shop_send_sku_price);
        loadSkuList();
    }

    @Override
    protected Map<String, String> getMinerixParams() {

        Map<String, String> params = new HashMap<>();

        params.put("shopId", shopId);
        return params;
    }

    private void loadSkuList() {

        new StallSkuListPresenter(this, new ResultCallback<StallSkuListEntity>() {
            @Override
            public void onSuccess(StallSkuListEntity result) {
                // A null or empty result returns before anything changes, so selectedSku can stay
                // null on a first load. checkAndSubmit's empty-list check then stops submit from
                // dereferencing it.
                if (result == null || EmptyCheckUtils.isCollectionEmpty(result.skuList)) {
                    return;
                }
                // When ordering is disabled, the list, the protocol row and the submit button are
                // hidden and the failure layout is shown. skuList keeps whatever it held before.
                if (!result.isEnable) {
                    mStallVipRv.setVisibility(View.GONE);
                    mLayoutProtocol.setVisibility(View.GONE);
                    mSubmitTv.setVisibility(View.GONE);
                    mLayoutFail.setVisibility(View.VISIBLE);
                    return;
                }
                skuList.clear();
                skuList.addAll(result.skuList);
                // The first SKU starts checked, so a selection exists even if the user never taps
                // a row.
                skuList.get(0).isChecked = true;
                selectedSku = skuList.get(0);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiError2 error) {
                // -50005 is shown as the network error state, anything else as a load failure
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryClickListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        }).loadByShop(shopId);
    }

    @OnClick({R.id.tv_protocol, R.id.tv_submit})
    void viewClick(View view) {
        // Only the two ids bound by the view binder reach here. Any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_protocol:
                // The callback passed here only ever ticks the protocol box. It never clears a
                // tick.
                UserProtocolDialog.showUserProtocol(this,getString(R.string.stall_vip_servie_protocol), PROTOCOL_URL,
                        this::checkProtocolBox);
                break;
            case R.id.tv_submit:
                checkAndSubmit();
                break;
        }
    }

    private void checkProtocolBox() {
        if (!mProtocolCb.isChecked()) {
            mProtocolCb.setChecked(true);
        }
    }

    private void checkAndSubmit() {
        // Submitting without the protocol ticked shows a tip and stops before any request is sent.
        if (!mProtocolCb.isChecked()) {
            ToastUtils.showRes(R.string.stall_vip_protocol_tip);
            return;
        }
        if (EmptyCheckUtils.isCollectionEmpty(skuList)) {
            return;
        }

        // Takes the first checked SKU. If none is checked, selectedSku keeps its previous value,
        // which after a load is the first SKU.
        for (StallSkuListEntity.SkuList sku : skuList) {
            if (sku.isChecked) {
                selectedSku = sku;
                break;
            }
        }
        submit();
    }

    /**
     * Records the pay number, creates the helper and its listener once, then shows a submit dialog
     * and asks the helper to load payment options for payNo.
     */
    private void startPay(final String payNo) {
        currentPayNo = payNo;
        if (payManager == null) {
            payManager = new PaymentHelper(this, this, 5);
            payManager.setPaymentListener(new RequestCallback() {
                @Override
                public void onSuccess() {
                    // A paid success sets the same member state as a free SKU and opens the result
                    // screen with status 1 and currentPayNo.
                    EventBus.getDefault().post(new MemberShopJoinedEvent());
                    ShopVipPrefs.setIsMemberShop(1);
                    AccountManager.getInstance().setIsMemberShop(1);
                    StallVipPayResultActivity.start(StallVipOrderActivity.this, 1, currentPayNo, shopId);
                }

                @Override
                public void onFail(String msg) {
                    // A null or empty message falls back to the default failure text. The result
                    // screen then opens with status 2.
                    ToastUtils.show(TextUtils.isEmpty(msg) ? "支付失败" : msg);
                    StallVipPayResultActivity.start(StallVipOrderActivity.this, 2, currentPayNo, shopId);
                }

                @Override
                public void cancel() {

                }

                @Override
                public void onFinish() {
                    // Opens the VIP record screen for this shop and closes this one.
                    ARouter.getInstance().build("/app/StallVipRecordActivity")
                            .withString("shopId",shopId)
                            .navigation();
                    finish();
                }

                @Override
                public void onStart() {
                    // Same navigation as onFinish: the record screen for shopId, then finish.
                    ARouter.getInstance().build("/app/StallVipRecordActivity")
                            .withString("shopId",shopId)
                            .navigation();
                    finish();
                }
            });
        }

        showLoading(getString(R.string.loading_dialog_submit), false);
        payManager.loadPaymentList(payNo);
    }

    /**
     * Sends shopId and selectedSku.vasSkuId. selectedSku is non-null here because skuList is only
     * filled in the load callback that also sets it.
     */
    private void submit() {
        new StallVipPresenter(this, new ResultCallback<StallVipSubmitEntity>() {
            @Override
            public void onSuccess(StallVipSubmitEntity result) {
                // Tracked on every successful submit, before the free or paid branch.
                MinerixTracking.trackClick(StallVipOrderActivity.this, "c_shop_member_check", shopId);
                // a free sku needs no payment
                if (selectedSku.salePrice == 0) {
                    // Same outcome as a paid success: status 1, MemberShopJoinedEvent, and member flags
                    // set to 1.
                    StallVipPayResultActivity.start(StallVipOrderActivity.this, 1, result.payNo, shopId);
                    EventBus.getDefault().post(new MemberShopJoinedEvent());
                    ShopVipPrefs.setIsMemberShop(1);
                    AccountManager.getInstance().setIsMemberShop(1);
                } else {
                    // A priced SKU goes on to payment using the pay number returned by the order.
                    startPay(result.payNo);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // A failed submit only shows the server message. The selection and the protocol
                // tick are kept, so the user can retry.
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                StallVipOrderActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).submitStallVip(shopId, selectedSku.vasSkuId);
    }

    /**
     * Retry from an error state reloads the SKUs only when the network is connected. Otherwise it
     * shows a toast and leaves the error view in place.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isConnected(StallVipOrderActivity.this)) {
                loadSkuList();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // The helper exists only after a paid order, so this runs only in that case. When the
        // screen stops, the helper is told to open its waiting-for-result handling for the current
        // payment.
        if (payManager != null) {
            payManager.openWaitingResult();
        }
    }

    @Subscribe
    public void onEventMainThread(StallVipOrderCloseEvent event) {
        // Any non-null StallVipOrderCloseEvent closes this screen, whatever the order state.
        if (event != null) {
            finish();
        }
    }
}
