/*
 * Shows the shop's recommended goods in a pull-to-refresh list and lets the seller cancel or
 * change each row's recommendation. initData attaches observers to the shared shopApi streams and
 * then requests the list. List results drive the loading, error, empty and filled states, while
 * results from the tags call confirm a cancel or change in the adapter. A cancel first records the
 * item in the inherited functionMessage and then sends its request, because the success handler
 * reads functionMessage to decide what to do with the row. EventBus registration in initView is
 * paired with unregistration in onDestroy.
 */
package com.lorlavik.module.shop.ui.shopgoodsinfo;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.netcore.internal.ApiResponse;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.eventbus.GoodsInfoChangedEvent;
import com.lorlavik.module.base.eventbus.RecommendGoodsRefreshEvent;
import com.lorlavik.module.shop.ConfirmDialog;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.RecommendGoodsAdapter2;
import com.lorlavik.module.shop.base.ShopGoodsBaseFragment;
import com.lorlavik.module.shop.entity.ShopRecommendGoodsEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import resource.Resource;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsRecommendFragment extends ShopGoodsBaseFragment<ViewDataBinding> implements OnRefreshListener<RecyclerView>, View.OnClickListener {

    private PullToRefreshRecyclerView refreshView;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter listAdapter;
    private RecommendGoodsAdapter2 recommendAdapter;
    private ShopRecommendGoodsEntity recommendEntity;
    /**
     * Rows currently shown. The list is handed to the adapter at construction, and the error and
     * loading handlers test it to choose between full-screen states and in-list feedback.
     */
    private List<ShopRecommendGoodsEntity.Item> items = new ArrayList<>();
    private VVICStateView stateView;
    private TextView sortView;
    /**
     * Kept so that showCancelRecommendDialog can tell whether a dialog is already open and
     * dismissDialog can close it.
     */
    private Dialog confirmDialog;

    public static ShopGoodsRecommendFragment newInstance() {
        return new ShopGoodsRecommendFragment();
    }

    private void showCancelRecommendDialog(ShopRecommendGoodsEntity.Item recommendItem) {
        // A new dialog is built only when none exists or the last one is hidden, so repeated taps
        // while it is showing are ignored.
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new DialogFactory().createMessageDialog(context, "是否取消推荐", "", "是", "否", new DialogActionListener() {
                @Override
                public void onCancel() {
                    // The item is recorded before the request is sent, since handleActionState
                    // reads functionMessage once the tags call succeeds.
                    functionMessage.update(recommendItem.itemId, "", "", 0, 0);
                    shopApi.loadRecommendTagsByItem(recommendItem.itemId, 0, recommendItem.recommendId);
                    dismissDialog();
                }

                @Override
                public void onConfirm() {
                    // This callback only closes the dialog and sends no request.
                    dismissDialog();
                }
            });
            confirmDialog.show();
        }
    }

    private void dismissDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    private void loadData() {
        shopApi.loadRecommendGoods();
    }

    private void bindObservers() {
        // Both streams belong to the shared shopApi and are tied to this fragment's lifecycle.
        // List results and recommendation-change results are handled separately.
        shopApi.recommendGoods.observe(this, a -> handleListState(a));
        shopApi.recommendTags.observe(this, a -> handleActionState(a));
    }

    private void handleListState(Resource resource) {
        switch (resource.status) {
            case ERROR:
                showErrorState();
                break;
            case SUCCESS:
                // The list stream carries an ApiResponse wrapper, which showRecommendList unwraps.
                ApiResponse<ShopRecommendGoodsEntity> response = (ApiResponse<ShopRecommendGoodsEntity>) resource.data;
                showRecommendList(response);
                break;
            case LOADING:
                showLoadingState();
                break;
        }
    }

    private void handleActionState(Resource resource) {
        switch (resource.status) {
            case ERROR:
                // onDataReady runs on both ERROR and SUCCESS, pairing with showLoading in the
                // LOADING case.
                onDataReady();
                ToastUtils.show(resource.message);
                break;
            case SUCCESS:
                onDataReady();
                ApiResponse response = (ApiResponse) resource.data;
                ToastUtils.show(response.getMessage());
                if (functionMessage != null) {
                    // An empty recommendId removes the row from the adapter. Otherwise the row
                    // keeps its place and takes the stored recommendation id and name.
                    if (TextUtils.isEmpty(functionMessage.recommendId)) {
                        recommendAdapter.removeItem(functionMessage.itemId);
                    } else {
                        recommendAdapter.updateRecommend(functionMessage.itemId, functionMessage.recommendId, functionMessage.recommendName);
                    }
                    // Posted only when functionMessage exists. Every registered subscriber
                    // receives it, this fragment's own handler included.
                    EventBus.getDefault().post(new GoodsInfoChangedEvent());
                }
                break;
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
        }
    }

    private void hideLoadingState() {
        // Every list result, successful or not, first ends the pull indicator and the state view's
        // loading overlay here.
        refreshView.refresh();
        stateView.hideLoading();
    }

    private void showErrorState() {
        hideLoadingState();
        // With no rows on screen, the network-error view with retry replaces the list. With rows
        // already shown, only the refresh view reports the failure, so the rows stay visible.
        if (EmptyCheckUtils.isEmpty(items)) {
            stateView.showNetworkError(new RecommendRetryListener());
        } else {
            refreshView.setLoadException(null);
        }
    }

    private void showLoadingState() {
        // The overlay appears only on an empty list, so a reload while rows are shown does not
        // cover them.
        if (EmptyCheckUtils.isEmpty(items)) {
            stateView.showLoading();
            stateView.hideNetworkError();
            stateView.hideLoadFailureView();
            stateView.hideEmptyView();
        }
    }

    private void showRecommendList(ApiResponse<ShopRecommendGoodsEntity> response) {
        hideLoadingState();
        // A response without data keeps the previously stored entity. The last good list is then
        // shown again rather than cleared.
        if (response != null && response.getData() != null) {
            recommendEntity = response.getData();
        }
        if (recommendEntity != null && EmptyCheckUtils.isNotEmpty(recommendEntity.recordList)) {
            // Scroll loading is switched off and finishLoad reports no more data, because the
            // request takes no page argument and the list is replaced as a whole.
            refreshView.setScrollLoadEnabled(false);
            refreshView.finishLoad(false, true);
            items.clear();
            items.addAll(recommendEntity.recordList);
            listAdapter.notifyDataSetChanged();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Pulling for more sends the same full-list request as initData.
        loadData();
    }

    @Override
    public void initView() {
        // The isRegistered guard keeps EventBus from rejecting a second registration if initView
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        sortView = (TextView) findView(R.id.tv_change_sort);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        refreshView = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        recyclerView = refreshView.getRefreshableView();
        refreshView.setOnRefreshListener(this);
        refreshView.setPullRefreshEnabled(true);
        sortView.setOnClickListener(this);
        recommendAdapter = new RecommendGoodsAdapter2(context, items);
        recommendAdapter.setOnRecommendListener(new RecommendGoodsAdapter2.OnRecommendListener() {
            @Override
            public void onUnRecommend(int position, ShopRecommendGoodsEntity.Item item) {
                showCancelRecommendDialog(item);
            }

            @Override
            public void onChangeRecommend(int position, ShopRecommendGoodsEntity.Item item) {
                // The settings dialog opens only when goodsType is 1 or the account's strength
                // flag is 1. Other accounts get a prompt that can lead to the membership pages.
                if (goodsType == 1 || AccountManager.getInstance().getIsStrengthShop() == 1) {
                    showRecommendSetDialog(item.itemId, item.recommendId);
                } else {
                    new ConfirmDialog(context, getString(R.string.m_shop_unvip_recommend_point), getString(R.string.m_shop_cancel), getString(R.string.m_shop_contact_service), new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onResult(boolean confirm) {
                            if(confirm) {
                                long shopId = AccountManager.getInstance().getShopId();
                                // Accounts whose member-order flag is not 1 go to the introduction
                                // page, and the rest go to the detail page. Both pages receive the
                                // shop id as a string and isShowOrder as true.
                                if (AccountManager.getInstance().getHadMemberOrder() != 1) {
                                    ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                                            .withString("shopId", String.valueOf(shopId))
                                            .withBoolean("isShowOrder", true)
                                            .navigation();
                                } else {
                                    ARouter.getInstance().build("/app/StallVipDetailActivity")
                                            .withString("shopId", String.valueOf(shopId))
                                            .withBoolean("isShowOrder", true)
                                            .navigation();
                                }
                            }
                        }
                    }).show();
                }
            }
        });
        // The RecyclerView sees this wrapper, so list changes are notified on listAdapter rather
        // than on recommendAdapter.
        listAdapter = new HeaderFooterAdapter(recommendAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_change_sort) {
            // recommendEntity is passed as it stands, so before the first successful load the
            // resort screen receives null.
            ARouter.getInstance().build("/shop/ShopGoodsInfoResortActivity")
                    .withSerializable("recommend_goods_key", recommendEntity)
                    .navigation();
        }
        // Click tracking runs for every click, including ids other than the sort button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initView so the bus drops this fragment once it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(GoodsInfoChangedEvent event) {
        // Reacts to goods changes, including ones this fragment posts itself in handleActionState.
        refreshView.completeRefresh(true, 0L);
    }

    @Subscribe
    public void onEventMainThread(RecommendGoodsRefreshEvent event) {
        refreshView.completeRefresh(true, 0L);
    }

    private void showEmptyView() {
        // The text and image are set in the callback, once the state view has supplied the
        // inflated empty layout.
        stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView view = emptyView.findViewById(R.id.tv_empty);
                view.setText("暂无推荐商品");
                ImageView imageView = emptyView.findViewById(R.id.iv);
                imageView.setImageResource(R.drawable.ic_data_empty);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_shop_fragment_shop_goods_info_recommend;
    }

    @Override
    public void initData() {
        // Observers are attached before the first request is sent.
        bindObservers();
        loadData();
    }

    private class RecommendRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Without a connection the retry only shows a toast, and the error view stays in
            // place.
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadData();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
