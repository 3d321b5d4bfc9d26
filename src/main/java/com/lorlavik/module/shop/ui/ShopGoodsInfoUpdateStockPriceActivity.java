/*
 * Lets the user edit per-size wholesale prices for one goods item passed in as the "itemData"
 * intent extra. initView wires the list and the observers, then loadGoods asks the shared
 * ShopViewModel for the SKU list. The skuInfo observer sends loading, success and error states to
 * the full-page state view, the list and the save button. Prices are changed inside
 * SkuPriceAdapter through PriceEditDialog, either one row at a time or for every row through the
 * title-bar batch button. Tapping save sends the adapter's JSON through loadSkuTags, and the
 * skuTags observer toasts the server message and posts a reload event.
 */
package com.lorlavik.module.shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.netcore.internal.ApiResponse;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.arch.BaseModuleActivity;
import com.lorlavik.module.base.eventbus.FlutterReloadEvent;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.SkuPriceAdapter;
import com.lorlavik.module.shop.business.PriceEditDialog;
import com.lorlavik.module.shop.databinding.GoodsInfoUpdateStockPriceActivityBinding;
import com.lorlavik.module.shop.entity.ShopGoodsInfoEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSKUEntity;

import app.shop.viewmodel.ShopViewModel;
import app.shop.viewmodel.ViewModelLocator;

import de.greenrobot.event.EventBus;

import resource.Resource;

import toast.ToastUtils;

/**
 * 修改库存/批发价页面
 */
@Route(path = "/shop/shopGoodsInfoUpdateStockPriceActivity")
public class ShopGoodsInfoUpdateStockPriceActivity extends BaseModuleActivity<GoodsInfoUpdateStockPriceActivityBinding, ShopViewModel>
        implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener, View.OnClickListener {

    private PullToRefreshRecyclerView refreshView;
    /**
     * Only loadGoods writes page, and only to set it back to 1 on a refresh. showSkuList reads it
     * to choose between the empty view and ending load-more.
     */
    private int page = 1;

    private ShopGoodsInfoEntity.Item item;

    private RecyclerView recyclerView;
    private SkuPriceAdapter skuAdapter;
    private HeaderFooterAdapter wrapperAdapter;
    private PriceEditDialog priceBusiness;
    private boolean refreshing = true;

    @Override
    protected int getLayoutId() {
        return R.layout.m_shop_goods_info_update_stock_price_activity;
    }

    @Override
    protected void initView() {
        // This may be null when the extra is missing. loadGoods then sends no request.
        item = (ShopGoodsInfoEntity.Item) getIntent().getSerializableExtra("itemData");
        priceBusiness = new PriceEditDialog(this);

        binding.tvSave.setOnClickListener(this);
        refreshView = binding.rvPullRefresh;
        refreshView.setOnRefreshListener(this);
        // Pull-down refresh is off, so reloads come from load-more and the network retry button.
        refreshView.setPullRefreshEnabled(false);
        refreshView.setOnScrollChangeListener(this);

        recyclerView = refreshView.getRefreshableView();
        skuAdapter = new SkuPriceAdapter(this, new SkuPriceAdapter.PriceEditListener() {
            @Override
            public void onEditItem(int position, ShopGoodsInfoSKUEntity.SKUEntity skuItem) {
                // The confirmed price is written to the row captured as position. The dialog's own
                // index argument is not read here.
                priceBusiness.showPriceEditDialog(new PriceEditDialog.OnPriceConfirmListener() {
                    @Override
                    public void onConfirm(String price, int index) {
                        skuAdapter.updatePrice(position, price);
                    }
                }, position, "修改尺码价格", skuItem.color + "; " + skuItem.size);
            }
        });

        wrapperAdapter = new HeaderFooterAdapter(skuAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wrapperAdapter);
        // observeViewModel runs before loadGoods so both handlers are in place when the first
        // result is posted.
        observeViewModel();
        loadGoods(true);
    }

    /**
     * This is called on every non-empty load, so the right-hand title action is set up again each
     * time.
     */
    private void setupBatchButton() {
        binding.titleBar.setRightTextViewContent("批量设置");
        binding.titleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                priceBusiness.showPriceEditDialog(new PriceEditDialog.OnPriceConfirmListener() {
                    @Override
                    public void onConfirm(String price, int position) {
                        // Every row gets the entered price. The position 0 passed to the dialog is
                        // not read by this listener.
                        skuAdapter.applyDiscountPriceToAll(price);
                    }
                }, 0, "修改商品价格", "你将修改此商品所有尺码的价格");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected int getThemeMode() {
        // Sets the centre title as a side effect, then hands 1 back to the base class.
        binding.titleBar.setCenterTextViewContent("批发价");
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Both callbacks send the same single SKU request. The flag only decides whether page is
        // reset to 1.
        loadGoods(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        loadGoods(true);
    }

    @Override
    protected ShopViewModel createViewModel() {
        return ViewModelLocator.of(BaseApplication.instance).get(ShopViewModel.class);
    }

    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(ShopGoodsInfoUpdateStockPriceActivity.this)) {
                loadGoods(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Being synchronized on the activity means the page reset and the request are not interleaved
     * when called from different threads.
     */
    private synchronized void loadGoods(final boolean refresh) {
        refreshing = refresh;
        if (refresh) {
            page = 1;
        }

        if (item != null) {
            // The id is turned into a string by concatenation, so id 123 is sent as "123".
            viewModel.loadSkuInfo(item.id + "");
        }
    }

    private void observeViewModel() {
        // 获取SKU数据
        viewModel.skuInfo.observe(this, resource -> handleListState(resource));
        // 保存SKU结果
        viewModel.skuTags.observe(this, resource -> handleSaveState(resource));
    }

    private void handleListState(Resource<ShopGoodsInfoSKUEntity> resource) {
        switch (resource.status) {
            case SUCCESS:
                showSkuList(resource.data);
                break;
            case LOADING:
                showLoading();
                break;
            case ERROR:
                showLoadError();
                break;
        }
    }

    private void handleSaveState(Resource<?> resource) {
        switch (resource.status) {
            case SUCCESS:
                onDataReady();
                // The success payload is cast to ApiResponse, and its message is shown as the
                // toast.
                ToastUtils.show(((ApiResponse) resource.data).getMessage());
                // Posted on the default EventBus with the "shopInfoOnsale" key so subscribers can
                // reload after the prices are saved.
                EventBus.getDefault().post(new FlutterReloadEvent("shopInfoOnsale"));
                break;
            case LOADING:
                // While saving, a loading dialog with the shop loading text is shown instead of
                // the full-page spinner.
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            case ERROR:
                onDataReady();
                ToastUtils.show(resource.message);
                break;
        }
    }

    private void stopLoading() {
        // Ends any pull or load-more indicator and hides the full-page spinner. Both the success
        // path and the error path call this first.
        refreshView.refresh();
        binding.vvicStateView.hideLoading();
    }

    private void showLoadError() {
        stopLoading();
        // With no rows yet, the whole page shows the network error with retry and the save button
        // is hidden. With rows already shown, only the list gets the load exception and the data
        // stays visible.
        if (skuAdapter != null && skuAdapter.isEmpty()) {
            binding.vvicStateView.showNetworkError(new NetworkRetryListener());
            binding.tvSave.setVisibility(View.GONE);
        } else {
            refreshView.setLoadException(null);
        }
    }

    private void showLoading() {
        // The full-page spinner only covers an empty list, so a reload over existing rows keeps
        // them on screen.
        if (skuAdapter != null && skuAdapter.isEmpty()) {
            binding.vvicStateView.showLoading();
            binding.vvicStateView.hideNetworkError();
            binding.vvicStateView.hideLoadFailureView();
            binding.vvicStateView.hideEmptyView();
        }
    }


    private void showSkuList(ShopGoodsInfoSKUEntity data) {
        stopLoading();
        // A null data object, a null list and a zero-size list all count as empty.
        if (data != null && data.list != null && data.list.size() > 0) {
            refreshView.setScrollLoadEnabled(true);
            binding.tvSave.setVisibility(View.VISIBLE);
            setupBatchButton();
            skuAdapter.setData(data.list);
            refreshView.finishLoad(false, false);
        } else {
            // On page 1 an empty result shows the empty view and hides save. Otherwise load-more
            // is finished with its second flag set.
            if (page == 1) {
                showEmptyView();
            } else {
                refreshView.finishLoad(false, true);
            }
        }
    }

    private void showEmptyView() {
        binding.vvicStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View view) {
                ((TextView) view.findViewById(R.id.tv_empty)).setText("暂无数据");
            }
        });
        binding.tvSave.setVisibility(View.GONE);
    }

    @Override
    public void onScrollChanged(RecyclerView view, int x, int y) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.tv_save) {
            // The payload is built from the adapter's current rows, including prices changed
            // through either dialog.
            viewModel.loadSkuTags(skuAdapter.buildPriceUpdateJson());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
