/*
 * Shows the seller's advertising account: balances from one network request plus a two-column grid
 * of tool blocks that open routed pages. initView inflates the layout, lets ARouter fill
 * isOpenAccount and binds the views. initData then builds the grid before requesting data, because
 * the success callback fills the list the adapter already holds and notifies it. Taps on the
 * charge, detail and check-detail texts open other routed screens, and the detail screen receives
 * isOpenAccount unchanged.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.AdvertiseAccountAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.AdvertiseAccountEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.AdvertiseAccountPresenter;
import toast.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.analytics.AnalyticsTracker;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/AdvertiseAccountActivity")
@BiPage(biPageName = "shop_account")
public class AdvertiseAccountActivity extends AppModuleActivity {

    /**
     * Filled by ARouter from the launching route's extras, and here only passed on to the
     * introduction screen.
     */
    @Autowired
    boolean isOpenAccount;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_price)
    TextView mPriceTv;
    @Bind(R.id.tv_remain_price)
    TextView mRemainPriceTv;
    @Bind(R.id.tv_advertise_price)
    TextView mAdvertisePriceTv;
    @Bind(R.id.tv_strength_price)
    TextView mStrengthPrice;
    @Bind(R.id.tv_charge)
    TextView mChargeTv;
    @Bind(R.id.rv_tool)
    RecyclerView mToolRv;
    @Bind(R.id.tv_new_shop_gift)
    TextView tvNewShopGift;

    private AdvertiseAccountAdapter adapter;
    private Dialog dialog;
    /**
     * Shared with the adapter as its backing list, so it is filled in place and never replaced.
     */
    private List<AdvertiseAccountEntity.BlockData> blockList = new ArrayList<>();

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.advertise_account));
        mTitleBar.setDividerLineVisible(false);
        return 1;
    }

    @Override
    protected void initView() {
        // The layout must be inflated before ButterKnife.bind, which requires every bound id to
        // exist.
        setContentView(R.layout.activity_advertise_acount);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    private void loadAccountData() {
        new AdvertiseAccountPresenter(this, new ResultCallback<AdvertiseAccountEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(AdvertiseAccountEntity result) {
                // A null result leaves the screen as the layout drew it.
                if (result == null) return;
                // New blocks are appended to whatever blockList already holds, and the adapter is
                // then told to redraw all rows.
                if (!EmptyCheckUtils.isEmpty(result.blockData)) {
                    blockList.addAll(result.blockData);
                    adapter.notifyDataSetChanged();
                }

                mPriceTv.setText(EmptyCheckUtils.formatPrice(result.accountTotalAmount));
                mRemainPriceTv.setText(String.format(getString(R.string.advertise_gift_price), EmptyCheckUtils.formatPrice(result.giftAmount)));
                // The ad and strength deposit amounts are shown as sent, without going through
                // formatPrice.
                mAdvertisePriceTv.setText(result.adSecurityAmount);
                mStrengthPrice.setText(result.strengthSecurityAmount);
                // The gift banner only becomes visible when a title exists; otherwise its
                // visibility from the layout is kept.
                if (!TextUtils.isEmpty(result.activityTitle)) {
                    tvNewShopGift.setVisibility(View.VISIBLE);
                    tvNewShopGift.setText(result.activityTitle);
                }

            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                AdvertiseAccountActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        }).requestAdvertiseAccount();
    }

    private void initToolList() {
        adapter = new AdvertiseAccountAdapter(blockList);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mToolRv.setLayoutManager(manager);
        mToolRv.setAdapter(adapter);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Example with layouts [1, 0, 0]: the first block spans 2 and fills a row, and the
            // next two take 1 span each and share the second row.
            @Override
            public int getSpanSize(int position) {
                // layout 1 takes the full row of two columns
                return blockList.get(position).layout == 1 ? 2 : 1;
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdvertiseAccountEntity.BlockData blockData = blockList.get(position);
                PageJumpRouter.jump(AdvertiseAccountActivity.this, blockData.jumpProtocol);
                // The jump happens for every tapped block, and the click event is only sent when
                // the block carries sensorData.
                if (blockData.sensorData != null) {
                    AnalyticsTracker.trackEvent(blockData.sensorData.clickData);
                }
            }
        });
    }

    @OnClick({R.id.tv_charge, R.id.tv_detail, R.id.tv_check_detail})
    public void viewClick(View view) {
        // Each case is one of the ids in the @OnClick list; tv_detail passes isOpenAccount so the
        // introduction screen can pick its title, page and whether to offer account opening.
        switch (view.getId()) {
            case R.id.tv_charge:
                ARouter.getInstance().build("/app/PromoteRechargeActivity").navigation();
                break;

            case R.id.tv_detail:
                ARouter.getInstance().build("/app/AdvertiseIntroduceActivity")
                        .withBoolean("isOpenAccount", isOpenAccount)
                        .navigation();
                break;

            case R.id.tv_check_detail:
                ARouter.getInstance().build("/app/GiftAmountDetailActivity").navigation();
                break;
        }
    }

    private void dismissDialogIfShowing() {
        // The reference is only cleared when the dialog was showing; a dialog that is already
        // hidden stays referenced.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showServiceDialog() {
        // A new confirm dialog is only created when none is held or the held one is not showing.
        if (null == dialog || !dialog.isShowing()) {
            DialogFactory factory = new DialogFactory();
            dialog = factory.createConfirmDialog(this, "400-0000-000", getString(R.string.dialog_cancel), getString(R.string.dialgo_call), new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissDialogIfShowing();
                }

                @Override
                public void onConfirm() {
                    // The dialog is dismissed first so it is closed before the dialer is launched.
                    dismissDialogIfShowing();
                    AppUtils.callPhone(AdvertiseAccountActivity.this, "400-0000-000");
                }
            });
        }
    }

    @Override
    protected void initData() {

        // Order matters: the success callback of loadAccountData calls
        // adapter.notifyDataSetChanged, so the adapter must already exist.
        initToolList();
        loadAccountData();
    }
}
