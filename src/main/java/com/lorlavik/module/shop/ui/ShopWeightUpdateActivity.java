/*
 * Lets the user view and change the weight of each size of one goods item taken from the
 * "itemData" intent extra. loadData asks the shared ShopViewModel for the SKU weight list, and the
 * weightUpdate observer fills the list, the header image and the title, or shows loading, error
 * and empty states. Weights are edited through limited-input dialogs, either one size from a row
 * tap or all sizes from the title-bar batch button. Each confirmed value is checked against 0.001
 * to 99.999, written into the SkuDetail objects, serialized to JSON and sent with updateWeight. A
 * successful save shows a toast and reloads the list through the weightUpdateResult observer.
 */
package com.lorlavik.module.shop.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.GsonBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.arch.BaseModuleActivity;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.SkuWeightAdapter;
import com.lorlavik.module.shop.databinding.WeightUpdateActivityBinding;
import com.lorlavik.module.shop.entity.ShopGoodsInfoEntity;
import com.lorlavik.module.shop.entity.ShopWeightUpdateEntity;

import app.shop.SpacingItemDecoration;

import app.shop.viewmodel.ShopViewModel;
import app.shop.viewmodel.ViewModelLocator;

import resource.Resource;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改重量页面
 */

@Route(path = "/shop/shopWeightUpdateActivity")
public class ShopWeightUpdateActivity extends BaseModuleActivity<WeightUpdateActivityBinding, ShopViewModel>
        implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener {

    private PullToRefreshRecyclerView refreshView;
    /**
     * Only loadData writes page, resetting it to 1. showSkuList reads it to choose between the
     * empty view and ending load-more.
     */
    private int page = 1;
    private SkuWeightAdapter skuAdapter;

    /**
     * This starts empty and is replaced by each non-empty load. The batch dialog and
     * buildBatchWeightJson work on these same objects.
     */
    private List<ShopWeightUpdateEntity.SkuDetail> skuList = new ArrayList<>();

    private ShopGoodsInfoEntity.Item item;

    /**
     * Each dialog field is set when its dialog is built and cleared by its dismiss helper, so the
     * next open builds a new dialog with current values.
     */
    private Dialog weightDialog;
    private Dialog batchWeightDialog;

    /**
     * These are inclusive bounds, used both by the dialogs and by isWeightInRange.
     */
    private final double maxWeight = 99.999;
    private final double minWeight = 0.001;

    @Override
    protected int getLayoutId() {
        return R.layout.m_shop_weight_update_activity;
    }

    @Override
    protected void initView() {
        // When item is null, loadData never sends a request. showSkuList reads item.artNo on
        // success.
        item = (ShopGoodsInfoEntity.Item) getIntent().getSerializableExtra("itemData");

        refreshView = binding.recyclerView;
        refreshView.setOnRefreshListener(this);
        refreshView.setPullRefreshEnabled(false);
        refreshView.setOnScrollChangeListener(this);

        RecyclerView recyclerView = refreshView.getRefreshableView();
        // A row tap hands its SkuDetail to the single-size dialog.
        skuAdapter = new SkuWeightAdapter(this, skuDetail -> showSingleWeightDialog(skuDetail));

        HeaderFooterAdapter wrapperAdapter = new HeaderFooterAdapter(skuAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Spacings of 0 dp and 4 dp are converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(this, 0), DensityUtils.dpToPx(this, 4)));
        recyclerView.setAdapter(wrapperAdapter);

        observeViewModel();
        loadData(true);
    }

    private void setupBatchButton() {
        // This is wired only after a non-empty load, so a batch tap receives the list from the
        // latest non-empty load.
        binding.titleBar.setRightTextViewContent("批量设置");
        binding.titleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                showBatchWeightDialog(skuList);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected int getThemeMode() {
        binding.titleBar.setCenterTextViewContent(getString(R.string.m_shop_update_weight_title));
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Both callbacks send the same single request. The flag only controls whether page is
        // reset.
        loadData(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        loadData(true);
    }

    @Override
    protected ShopViewModel createViewModel() {
        return ViewModelLocator.of(BaseApplication.instance).get(ShopViewModel.class);
    }

    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(ShopWeightUpdateActivity.this)) {
                loadData(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Being synchronized on the activity keeps the page reset and the request from interleaving
     * across threads.
     */
    private synchronized void loadData(final boolean refresh) {
        if (refresh) {
            page = 1;
        }

        if (item != null) {
            // The id is turned into a string by concatenation, so id 123 is sent as "123".
            viewModel.loadWeightUpdate(item.id + "");
        }
    }

    private void observeViewModel() {
        // 获取重量list
        viewModel.weightUpdate.observe(this, listResource -> handleListState(listResource));
        // 保存重量结果
        viewModel.weightUpdateResult.observe(this, state -> handleUpdateState(state));
    }

    private void handleListState(Resource<ShopWeightUpdateEntity> listResource) {
        switch (listResource.status) {
            case SUCCESS:
                showSkuList(listResource.data);
                break;
            case LOADING:
                showLoading();
                break;
            case ERROR:
                showLoadError();
                break;
        }
    }

    private void handleUpdateState(Resource<?> resource) {
        switch (resource.status) {
            case SUCCESS:
                ToastUtils.show(getString(R.string.m_shop_update_weight_success));
                // After a save the list is fetched again, so the rows show what the server
                // returns.
                loadData(true);
                break;
            // No spinner is shown while a weight save is in flight.
            case LOADING:
                break;
            case ERROR:
                ToastUtils.show(getString(R.string.m_shop_update_weight_fail));
                break;
        }
    }

    private void stopLoading() {
        refreshView.refresh();
        binding.stateView.hideLoading();
    }

    private void showLoadError() {
        stopLoading();
        // The full-page error with retry appears only when no rows are shown. Otherwise the list
        // gets the exception and the old rows stay.
        if (skuAdapter != null && skuAdapter.isEmpty()) {
            binding.stateView.showNetworkError(new NetworkRetryListener());
        } else {
            refreshView.setLoadException(null);
        }
    }

    private void showLoading() {
        // The full-page spinner only covers an empty list, so rows already shown stay visible
        // during a reload.
        if (skuAdapter != null && skuAdapter.isEmpty()) {
            binding.stateView.showLoading();
            binding.stateView.hideNetworkError();
            binding.stateView.hideLoadFailureView();
            binding.stateView.hideEmptyView();
        }
    }

    private void showSkuList(ShopWeightUpdateEntity data) {
        stopLoading();
        // A null data object, a null skuList and a zero-size skuList all count as empty.
        if (data != null && data.skuList != null && data.skuList.size() > 0) {
            refreshView.setScrollLoadEnabled(true);
            setupBatchButton();
            // The header image and the art number are refreshed on every non-empty load.
            ImageLoader.getInstance().loadUrl(this, data.imgUrl).into(binding.imageView);
            binding.titleText.setText(item.artNo);
            // The field is replaced with the response list, so later batch edits act on the
            // objects now shown.
            skuList = data.skuList;
            skuAdapter.setData(skuList);
            refreshView.finishLoad(false, false);
        } else {
            // On page 1 an empty result shows the empty view. Otherwise load-more is finished with
            // its second flag set.
            if (page == 1) {
                showEmptyView();
            } else {
                refreshView.finishLoad(false, true);
            }
        }
    }

    @Override
    public void onScrollChanged(RecyclerView view, int x, int y) {
    }

    private void showBatchWeightDialog(List<ShopWeightUpdateEntity.SkuDetail> skuEditList) {
        // A new dialog is built only when none is showing, so a double tap does not stack two
        // dialogs.
        if (batchWeightDialog == null || !batchWeightDialog.isShowing()) {
            batchWeightDialog = new DialogFactory()
                    .createLimitInputDialog(this, getString(R.string.m_shop_update_batch_weight)
                            , getString(R.string.m_shop_weight_unit)
                            , getString(R.string.m_shop_input_weight)
                            , getString(R.string.m_shop_cancel_btn)
                            , getString(R.string.m_shop_confirm_btn)
                            , 3
                            , minWeight
                            , maxWeight, null, null, new DialogFactory.InputDialogListener() {
                        @Override
                        public void onCancel() {
                            dismissBatchDialog();
                        }

                        @Override
                        public void onConfirm(String val) {
                            // The dialog closes before validation, so after a rejected value the
                            // user must open it again.
                            dismissBatchDialog();
                            // Empty text and text that isn't a number both show the toast. For
                            // example, 0.0005 and 100 are rejected, and 0.001 and 99.999 pass.
                            if (isWeightInRange(val)) {
                                // One request covers every size in the list, all with the same
                                // weight.
                                viewModel.updateWeight(buildBatchWeightJson(skuEditList, val));
                            } else {
                                ToastUtils.show("输入不合法，请重新输入");
                            }
                        }
                    });
        }
    }

    /**
     * 修改单个尺码的weight
     */
    private void showSingleWeightDialog(ShopWeightUpdateEntity.SkuDetail skuDetail) {
        // As with the batch dialog, a new one is built only when none is showing. It is titled
        // with this row's colour and size and given its current weight.
        if (weightDialog == null || !weightDialog.isShowing()) {
            weightDialog = new DialogFactory()
                    .createLimitInputDialog(this, getString(R.string.m_shop_update_weight_title)
                            , skuDetail.color + "：" + skuDetail.size
                            , getString(R.string.m_shop_input_weight)
                            , getString(R.string.m_shop_cancel_btn)
                            , getString(R.string.m_shop_confirm_btn)
                            , 3
                            , minWeight
                            , maxWeight, skuDetail.weight, null, new DialogFactory.InputDialogListener() {
                        @Override
                        public void onCancel() {
                            dismissWeightDialog();
                        }

                        @Override
                        public void onConfirm(String val) {
                            dismissWeightDialog();
                            // This is the same inclusive 0.001 to 99.999 check as the batch path:
                            // "2.5" passes and "-1" shows the toast.
                            if (isWeightInRange(val)) {
                                viewModel.updateWeight(buildSingleWeightJson(skuDetail, val));
                            } else {
                                ToastUtils.show("输入不合法，请重新输入");
                            }
                        }
                    });
        }
    }

    private void dismissBatchDialog() {
        if (batchWeightDialog != null && batchWeightDialog.isShowing()) {
            batchWeightDialog.dismiss();
            // Clearing the reference makes the next batch tap build a fresh dialog.
            batchWeightDialog = null;
        }
    }

    private void dismissWeightDialog() {
        if (weightDialog != null && weightDialog.isShowing()) {
            weightDialog.dismiss();
            // Clearing the reference means the next row tap builds a dialog with that row's
            // colour, size and weight.
            weightDialog = null;
        }
    }

    /**
     * Empty text and text that isn't a number are out of range.
     */
    private boolean isWeightInRange(String val) {
        try {
            // parseDouble ignores leading and trailing whitespace, so " 1.2 " passes. "NaN" parses
            // but fails both comparisons.
            double weight = Double.parseDouble(val);
            return weight >= minWeight && weight <= maxWeight;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void showEmptyView() {
        binding.stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View view) {
                ((TextView) view.findViewById(R.id.tv_empty)).setText("暂无数据");
            }
        });
    }

    /**
     * 拼装批量更新json
     *
     * @param skuEditList 修改的商品列表
     * @return json字符串
     */
    public String buildBatchWeightJson(List<ShopWeightUpdateEntity.SkuDetail> skuEditList, String weight) {
        // The weight string is written into each SkuDetail in place, so those objects keep the new
        // value even if the save fails, until a later load replaces skuList.
        for (ShopWeightUpdateEntity.SkuDetail skuDetail : skuEditList) {
            skuDetail.weight = weight;
        }

        ShopWeightUpdateEntity shopWeightUpdateEntity = new ShopWeightUpdateEntity();
        shopWeightUpdateEntity.skuEditList = skuEditList;
        return new GsonBuilder().disableHtmlEscaping().create().toJson(shopWeightUpdateEntity);
    }

    /**
     * 拼装更新单个的json
     */
    public String buildSingleWeightJson(ShopWeightUpdateEntity.SkuDetail skuDetail, String weight) {
        List<ShopWeightUpdateEntity.SkuDetail> skuEditList = new ArrayList<>();
        // The row object is changed in place, as in the batch path, then wrapped in a one-item
        // list so the payload has the same skuEditList shape.
        skuDetail.weight = weight;
        skuEditList.add(skuDetail);

        ShopWeightUpdateEntity singleUpdateEntity = new ShopWeightUpdateEntity();
        singleUpdateEntity.skuEditList = skuEditList;
        return new GsonBuilder().disableHtmlEscaping().create().toJson(singleUpdateEntity);
    }
}
