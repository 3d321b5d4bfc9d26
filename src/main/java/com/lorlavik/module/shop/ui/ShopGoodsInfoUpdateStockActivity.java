/*
 * Lets a user set the delivery cycle, spot-goods flag, spot-goods end date and per-SKU stock
 * status of one goods item passed in the intent extra "itemData", then submit them. initView reads
 * the item and preselects a cycle, builds a header-plus-SKU list, subscribes to four ShopViewModel
 * LiveData streams and starts the SKU, stock-status-type and stock-limit loads; the handle*
 * methods route each Resource's SUCCESS, ERROR and LOADING states to the UI. The shared state is
 * the selectedCycle field and the inStockSelected LiveData: the cycle dialog, the two option rows
 * and the save button change or read them, and onInStockChanged, refreshInStockOption,
 * updateOptionViews and updateInStockVisibility redraw from them. A successful save toasts, posts
 * a reload event and closes the screen.
 */
package com.lorlavik.module.shop.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.netcore.internal.ApiResponse;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.arch.BaseModuleActivity;
import com.lorlavik.module.base.eventbus.FlutterReloadEvent;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.StockSkuAdapter;
import com.lorlavik.module.shop.databinding.GoodsInfoUpdateStockActivityBinding;
import com.lorlavik.module.shop.databinding.HeadExpirationDateLayoutBinding;
import com.lorlavik.module.shop.dialog.DeliveryCycleSelectDialog;
import com.lorlavik.module.shop.entity.DeliveryCycleEntity;
import com.lorlavik.module.shop.entity.GoodsInStockLimitEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSKUEntity;
import com.lorlavik.module.shop.entity.StockStatusTypeEntity;
import com.lorlavik.module.shop.helper.ValidityPeriodHelper;

import app.shop.ShopDialogs;
import app.shop.SpacingItemDecoration;
import app.shop.viewmodel.ShopViewModel;
import app.shop.viewmodel.ViewModelLocator;

import de.greenrobot.event.EventBus;

import constants.DeliveryCycleType;

import resource.Resource;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter route string; callers open this screen by this path rather than by class.
 */
@Route(path = "/shop/shopGoodsInfoUpdateStockActivity")
public class ShopGoodsInfoUpdateStockActivity extends BaseModuleActivity<GoodsInfoUpdateStockActivityBinding, ShopViewModel> implements OnRefreshListener<RecyclerView>,
        PullToRefreshRecyclerView.RecyclerScrollChangeListener, View.OnClickListener {


    /**
     * Static, so the loaded status types are held at class level and shared across instances;
     * rebuilt on each successful type load with the two locally added entries first, and checked
     * by the batch-setting click to decide whether the dialog can open at once.
     */
    public static List<StockStatusTypeEntity.Item> stockStatusTypeList;
    private PullToRefreshRecyclerView pullRefreshView;
    private RecyclerView recyclerView;
    private StockSkuAdapter adapter;
    private HeaderFooterAdapter headerAdapter;
    /**
     * Only ever set to 1 here; showSkuList compares it with 1 to choose between the empty view and
     * the pull view's finishLoad call.
     */
    private int pageNum = 1;
    /**
     * Holds the last argument passed to loadData; only the pageNum reset reads it.
     */
    private boolean isRefresh = true;
    private HeadExpirationDateLayoutBinding headLayoutBinding;
    private ValidityPeriodHelper expirationDateHelper;

    /**
     * Set when batch setting is tapped before the status types have arrived, so
     * showStockStatusTypes opens the dialog once and then clears it.
     */
    public boolean pendingBatchSettings = false;
    /**
     * Read from the intent in initGoodsInfo; when null, no SKU load is issued, no image or title
     * is shown, and no cycle is preselected.
     */
    private ShopGoodsInfoEntity.Item goodsItem;


    @Override
    protected int getLayoutId() {
        return R.layout.m_shop_goods_info_update_stock_activity;
    }

    /**
     * Returns each DeliveryCycleType.Cycle as an entity in enum order, dropping value 1 when the
     * shop's market id is 1 and dropping -36 unless showSpecialCycle is true. Example: market id 1
     * with showSpecialCycle false leaves out both the 1 and -36 cycles. Being static, it needs no
     * activity instance.
     */
    public static List<DeliveryCycleEntity> buildDeliveryCycles(boolean showSpecialCycle) {
        List<DeliveryCycleEntity> cycleList = new ArrayList<>();
        for (DeliveryCycleType.Cycle item : DeliveryCycleType.Cycle.values()) {
            if (AccountManager.getInstance().getShopCityMarketId() == 1
                    && item.value == 1) {
                continue;
            }

            // -36 为现货
            if (!showSpecialCycle && item.value == -36) {
                continue;
            }

            cycleList.add(new DeliveryCycleEntity(item.name, item.value, item.comment));
        }

        return cycleList;
    }



    /**
     * Filled once in initGoodsInfo and handed to every cycle dialog as its choices.
     */
    private List<DeliveryCycleEntity> cycleList = new ArrayList<>();
    /**
     * Null until initGoodsInfo matches the item's deliveryTime or the user picks in the dialog;
     * while null the SKU rows stay read-only and save opens the dialog instead of submitting.
     */
    public DeliveryCycleEntity selectedCycle;
    /**
     * Spot-goods choice; starts false and, once observed in initView, each change runs
     * onInStockChanged.
     */
    public MutableLiveData<Boolean> inStockSelected = new MutableLiveData<>(false);
    /**
     * Last quota returned by the server, passed to the cycle dialog; stays null until that load
     * succeeds.
     */
    private GoodsInStockLimitEntity stockLimit;


    @Override
    protected void initView() {
        binding.setActivity(this);
        setKeyboardHideEnabled(true);
        // Must run first: the header helper below reads goodsItem.pickFlag, and the later refresh
        // calls read the preselected cycle.
        initGoodsInfo();

        // initGoodsInfo set the flag with postValue, which delivers on a later main-thread pass,
        // so the observer first fires after initView returns, when adapter and
        // expirationDateHelper already exist.
        inStockSelected.observe(this, this::onInStockChanged);

        binding.tvSave.setOnClickListener(this);
        binding.llSpotGoodsOption.setOnClickListener(this);
        binding.llNonSpotGoodsOption.setOnClickListener(this);
        binding.tvDeliveryCycle.setOnClickListener(this);

        pullRefreshView = binding.rvPullRefresh;
        pullRefreshView.setOnRefreshListener(this);
        // Pull-down refresh is turned off; scroll loading is switched on later in showSkuList once
        // a non-empty SKU list arrives.
        pullRefreshView.setPullRefreshEnabled(false);
        pullRefreshView.setOnScrollChangeListener(this);
        recyclerView = pullRefreshView.getRefreshableView();


        adapter = new StockSkuAdapter(this);
        // When the SKU adapter reports an error that needs the state dialog, only the stock status
        // types are reloaded.
        adapter.setNeedShowStateDialogErrListener(this::retryLoad);

        // The RecyclerView gets this wrapper, not the SKU adapter, so one header row can sit above
        // the SKU rows.
        headerAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Spacing values of 0 dp and 4 dp, converted to pixels for the device density.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(this, 0.0F), DensityUtils.dp2px(this, 4.0F)));
        recyclerView.setAdapter(headerAdapter);

        //添加头部的有效日期布局
        headLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.m_shop_head_expiration_date_layout, recyclerView, false);
        headerAdapter.addHeader(new HeaderViewHolder(headLayoutBinding.getRoot()));
        // The last argument is true only when the item exists and has pickFlag set.
        expirationDateHelper = new ValidityPeriodHelper(this, headLayoutBinding.expirationDateLayout, goodsItem != null && goodsItem.pickFlag);

        observeViewModel();
        if (goodsItem != null) {
            ImageLoader.getInstance().loadUrl(this, goodsItem.indexImg).into(binding.imageView);
            binding.title.setText(goodsItem.artNo);

        }
        // Passing true resets pageNum to 1, so an empty first response shows the empty view.
        loadData(true);
        viewModel.loadStockStatusTypes();
        // Runs before the posted inStockSelected value lands, so with a preselected cycle the SKU
        // rows start read-only until onInStockChanged calls this again with the real flag.
        refreshInStockOption();
        updateCycleText();
        viewModel.loadStockLimit();
        // Runs last because it reads the cycle chosen in initGoodsInfo and, with stock permission
        // and cycle -36, sets the spot flag with setValue.
        updateInStockVisibility();// 根据发货周期判断是否展示现货信息
    }

    /**
     * Called only from showSkuList, so the 批量设置 action appears once SKUs are shown; tapping it
     * goes to onBatchSettingClick.
     */
    private void setupRightAction() {
        binding.titleBar.setRightTextViewContent("批量设置");
        binding.titleBar.setRightText(0, "批量设置", Color.parseColor("#3296FA"));
        binding.titleBar.setRightLayoutListener(this::onBatchSettingClick);
    }

    @Override
    protected int getThemeMode() {
        // Besides returning theme mode 1, this sets the title bar's center text.
        binding.titleBar.setCenterTextViewContent("发货设置");
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Passing false leaves pageNum unchanged before the SKU reload.
        loadData(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Scroll loading also passes true, so it resets pageNum to 1 and requests the item's whole
        // SKU list again.
        loadData(true);
    }

    @Override
    public void onScrollChanged(RecyclerView view, int scrollX, int scrollY) {
    }

    @Override
    protected ShopViewModel createViewModel() {
        // Looked up through ViewModelLocator keyed on the application instance rather than created
        // per activity.
        return ViewModelLocator.of(BaseApplication.instance).get(ShopViewModel.class);
    }

    /**
     * Stores the flag in isRefresh, resets pageNum to 1 when it is true, then asks the view model
     * for the item's SKUs using the id as a string. Without an item nothing is requested.
     * Synchronized so pageNum and isRefresh change together if called from several threads.
     */
    private synchronized void loadData(boolean loadMore) {
        isRefresh = loadMore;
        if (isRefresh) {
            pageNum = 1;
        }
        if (goodsItem != null) {
            viewModel.loadSkuInfo(goodsItem.id + "");
        }
    }

    /**
     * Opens the batch status dialog at once when the static type list is filled; otherwise marks
     * the request pending and reloads the types so showStockStatusTypes opens it. The click is
     * tracked in both cases.
     */
    @SensorsDataInstrumented
    private void onBatchSettingClick(View view) {
        if (stockStatusTypeList != null && !stockStatusTypeList.isEmpty()) {
            showBatchSettingDialog(stockStatusTypeList);
        } else {
            // 类型列表还没拉回来，先触发加载，加载完成后自动弹窗
            pendingBatchSettings = true;
            viewModel.loadStockStatusTypes();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends the adapter's SKU statuses as JSON plus the cycle value as a string, or an empty
     * string with no cycle. With a cycle and spot goods on, the date must pass the helper's check
     * and is sent with flag 1; on failure only the input error shows and nothing is sent. In every
     * other case the date is empty and the flag null. Example: cycle -36 with spot on sends "-36",
     * the date and 1.
     */
    private void submitStockSetting() {
        String deliveryCycle = selectedCycle != null ? String.valueOf(selectedCycle.cycleValue) : "";
        if (selectedCycle != null && Boolean.TRUE.equals(inStockSelected.getValue())) {
            if (expirationDateHelper.isValid()) {
                viewModel.updateStock(goodsItem.id + "", adapter.buildUpdateRequestJson(), deliveryCycle, expirationDateHelper.getExpirationDateTime(),
                        Boolean.TRUE.equals(inStockSelected.getValue()) ? 1:0);
            } else {
                expirationDateHelper.showInputError();
            }
        } else {
            viewModel.updateStock(goodsItem.id + "", adapter.buildUpdateRequestJson(), deliveryCycle, "", null);
        }
    }

    /**
     * Each stream is bound to this activity's lifecycle, so updates stop reaching these handlers
     * once the activity is destroyed.
     */
    private void observeViewModel() {
        ((ShopViewModel) viewModel).skuInfo.observe(this, this::handleSkuListState);
        ((ShopViewModel) viewModel).goodsStockTags.observe(this, this::handleUpdateState);
        ((ShopViewModel) viewModel).stockStatusTypes.observe(this, this::handleStockTypeState);
        ((ShopViewModel) viewModel).stockLimit.observe(this, this::handleStockLimitState);
    }

    private void updateOptionViews() {
        // Returns early while binding is null, since this is reached from observers and from
        // updateInStockVisibility.
        if (binding == null) {
            return;
        }

        // Example: spot on with cycle -36 gives spot checked, non-spot with the unenable icon and
        // grey text, and both rows disabled, so the user cannot leave spot goods under that cycle.
        boolean inStock = Boolean.TRUE.equals(inStockSelected.getValue());
        boolean specialCycleSelected = isSpecialCycle();
        binding.ivSpotGoodsRadio.setImageResource(inStock ? R.drawable.stock_check : R.drawable.stock_uncheck);

        if (inStock || specialCycleSelected) {
            binding.ivNonSpotGoodsRadio.setImageResource(specialCycleSelected ? R.drawable.stock_unenable : R.drawable.stock_uncheck);
        } else {
            binding.ivNonSpotGoodsRadio.setImageResource(R.drawable.stock_check);
        }

        int selectedColor = Color.parseColor("#333333");
        int descColor = Color.parseColor("#9C9C9C");
        int disabledColor = Color.parseColor("#C2C2C2");
        binding.tvSpotGoodsTitle.setTextColor(selectedColor);
        binding.tvSpotGoodsDesc.setTextColor(descColor);
        binding.tvNonSpotGoodsTitle.setTextColor(specialCycleSelected ? disabledColor : selectedColor);
        binding.tvNonSpotGoodsDesc.setTextColor(specialCycleSelected ? disabledColor : descColor);
        // The spot row is clickable only while not selected; the non-spot row only while spot is
        // selected and the cycle is not -36.
        binding.llSpotGoodsOption.setEnabled(!inStock);
        binding.llNonSpotGoodsOption.setEnabled(!specialCycleSelected && inStock);
    }

    private void handleSkuListState(Resource resource) {
        // SUCCESS goes to showSkuList, ERROR to showLoadError, and LOADING to showContentState,
        // which shows the full-screen loader only while no SKUs are listed.
        switch (resource.status) {
            case SUCCESS:
                showSkuList((ShopGoodsInfoSKUEntity) resource.data);
                break;
            case ERROR:
                showLoadError();
                break;
            case LOADING:
                showContentState();
                break;
        }
    }

    /**
     * On success the server message is toasted and FlutterReloadEvent "shopInfoOnsale" is posted to
     * subscribers before finishing. On error the screen stays open.
     */
    private void handleUpdateState(Resource resource) {
        switch (resource.status) {
            case SUCCESS:
                onDataReady();
                ToastUtils.showToast(((ApiResponse) resource.data).getMessage());
                EventBus.getDefault().post(new FlutterReloadEvent("shopInfoOnsale"));
                finish();
                break;
            case ERROR:
                onDataReady();
                ToastUtils.showToast(resource.message);
                break;
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
        }
    }

    private void handleStockTypeState(Resource resource) {
        // The payload is unwrapped from ApiResponse.getData. On error pendingBatchSettings stays
        // set, so a later successful load still opens the dialog; the network-error view appears
        // only if no SKUs are listed.
        switch (resource.status) {
            case SUCCESS:
                showStockStatusTypes((StockStatusTypeEntity) ((ApiResponse) resource.data).getData());
                break;
            case ERROR:
                ToastUtils.showToast(resource.message);
                showLoadError();
                break;
            case LOADING:
                showContentState();
                break;
        }
    }

    private void handleStockLimitState(Resource resource) {
        // Only SUCCESS is handled; on error or loading the quota row keeps its current visibility.
        switch (resource.status) {
            case SUCCESS:
                showStockLimit((GoodsInStockLimitEntity) ((ApiResponse) resource.data).getData());
                break;
        }
    }

    private boolean isSpecialCycle() {
        // True only for the -36 cycle; false while no cycle is chosen.
        return selectedCycle != null && selectedCycle.cycleValue == -36;
    }

    private void onInStockChanged(Boolean inStock) {
        // 有效日期布局随勾选状态显示
        expirationDateHelper.setVisible(inStock);
        // Keeps SKU editability and the date header in step with the flag before the radio rows
        // are redrawn.
        refreshInStockOption();
         updateOptionViews();
    }

    private void retryLoad() {
        // Used as the adapter's error callback; it reloads the status types only, not the SKU
        // list.
        viewModel.loadStockStatusTypes();
    }

    private void onCycleSelected(DeliveryCycleEntity cycle) {
        // The -36 cycle is refused with a toast for pre-sale items (isPreSell 1) or while the
        // adapter reports a lacking SKU; selectedCycle then keeps its old value.
        if (cycle.cycleValue == -36) {
            if (goodsItem != null && goodsItem.isPreSell == 1) {
                ToastUtils.showToastRes(R.string.m_shop_str_presale_can_not_goodsinstock);
            } else if (adapter.hasLackItem()) {
                ToastUtils.showToast("你有商品处于排单中，无法设置为现货！");
            } else {
                selectedCycle = cycle;
                updateCycleText();
                // postValue is asynchronous, so updateInStockVisibility below still sees the old
                // flag; with stock permission it sets true at once via setValue, and the posted
                // value arrives afterwards.
                inStockSelected.postValue(true);
                updateInStockVisibility();
            }
        } else {
            selectedCycle = cycle;
            updateCycleText();
            // Any other accepted cycle posts spot off; the observer later redraws the rows with
            // that value.
            inStockSelected.postValue(false);
            updateInStockVisibility();
        }
    }


    private void onBatchSettingSelected(int filterStatus, String filterStatusName) {
        // Status codes 10 and 13 are the two entries added locally in showStockStatusTypes; other
        // codes come from the server list.
        adapter.applyStockStatus(filterStatus, filterStatusName);
    }

    /**
     * Called first by both showSkuList and showLoadError so the pull view's refresh and the state
     * view's loader are finished before either outcome is drawn.
     */
    private void finishLoadingUi() {
        pullRefreshView.refresh();
        binding.vvicStateView.hideLoading();
    }

    private void showLoadError() {
        finishLoadingUi();
        // With no SKUs the whole screen switches to the network-error view, whose retry reloads
        // SKUs, and save is hidden; with SKUs shown the list stays and only the pull view's load
        // exception is set.
        if (adapter != null && adapter.isEmpty()) {
            binding.vvicStateView.showNetworkError(new NetworkRetryListener());
            binding.tvSave.setVisibility(View.GONE);
        } else {
            pullRefreshView.setLoadException(null);
        }
    }

    private void showContentState() {
        // Only an empty list gets the full-screen loader, with the error, failure and empty views
        // hidden; once SKUs are shown, LOADING leaves the screen as is.
        if (adapter != null && adapter.isEmpty()) {
            binding.vvicStateView.showLoading();
            binding.vvicStateView.hideNetworkError();
            binding.vvicStateView.hideLoadFailureView();
            binding.vvicStateView.hideEmptyView();
        }
    }

    private void showSkuList(ShopGoodsInfoSKUEntity skuEntity) {
        finishLoadingUi();
        // A null or empty list shows the empty view when pageNum is 1, otherwise calls
        // finishLoad(false, true) instead of the finishLoad(false, false) used after data.
        if (skuEntity == null || skuEntity.list == null || skuEntity.list.size() <= 0) {
            if (pageNum == 1) {
                showEmptyView();
            } else {
                pullRefreshView.finishLoad(false, true);
            }
            return;
        }

        // A non-empty list turns on scroll loading, shows save and the batch action, then hands
        // the list to the adapter.
        pullRefreshView.setScrollLoadEnabled(true);
        binding.tvSave.setVisibility(View.VISIBLE);
        setupRightAction();
        adapter.setData(skuEntity.list);
        pullRefreshView.finishLoad(false, false);
    }

    private void showStockStatusTypes(StockStatusTypeEntity entity) {
        onDataReady();
        // 在服务端返回的类型前补充"全部有货"和"全部断货"
        List<StockStatusTypeEntity.Item> list = new ArrayList<>();
        StockStatusTypeEntity.Item item = new StockStatusTypeEntity.Item();
        item.dealOrderType = 10;
        item.dealOrderTypeStr = "全部有货";
        StockStatusTypeEntity.Item item1 = new StockStatusTypeEntity.Item();
        item1.dealOrderType = 13;
        item1.dealOrderTypeStr = "全部断货";
        list.add(item);
        list.add(item1);
        list.addAll(entity.dealOrderTypeList);

        // A new list object is assigned to the static field, so earlier references to the previous
        // list see no change.
        stockStatusTypeList = new ArrayList<>();
        stockStatusTypeList.clear();
        stockStatusTypeList.addAll(list);

        // Opens the dialog a batch-setting tap asked for before the types arrived, then clears the
        // flag so later reloads do not reopen it.
        if (pendingBatchSettings) {
            showBatchSettingDialog(stockStatusTypeList);
            pendingBatchSettings = false;
        }
        // Each successful type load also sets the date helper's start date from the server's
        // currentDate and its expiration date from the item's goodsInStockEndTime, or an empty
        // string for a null item.
        expirationDateHelper.setStartDate(entity.currentDate);
        expirationDateHelper.setExpirationDate(goodsItem == null ? "" : goodsItem.goodsInStockEndTime);

    }


    private void refreshInStockOption() {
        // SKU rows are editable only with a cycle chosen and spot on; with no cycle the date
        // header's visibility is left unchanged here.
        if (selectedCycle != null) {
            adapter.setEditable(Boolean.TRUE.equals(inStockSelected.getValue()));
            expirationDateHelper.setVisible(Boolean.TRUE.equals(inStockSelected.getValue()));
        } else {
            adapter.setEditable(false);
        }
    }

    private void updateCycleText() {
        if (selectedCycle != null) {
            binding.tvDeliveryCycle.setText(selectedCycle.cycleName);
        } else {
            // Shows the 去设置 prompt while no cycle is chosen.
            binding.tvDeliveryCycle.setText("去设置");
        }
    }

    private void showStockLimit(GoodsInStockLimitEntity limit) {
        // Stored even when null so the next cycle dialog gets the latest value.
        stockLimit = limit;
        // The quota row hides when the limit is null or negative, or when stock permission is not
        // 1.
        if (limit == null || limit.goodsInStockCountLimit < 0 || AccountManager.getInstance().getStockGoodsPermission() != 1) {
            binding.llInStockQuota.setVisibility(View.GONE);
            return;
        }

        binding.llInStockQuota.setVisibility(View.VISIBLE);
        String normalText = String.format(getString(R.string.m_shop_format_goodsinstock_quota),
                limit.goodsInStockCount,
                limit.goodsInStockCountLimit);
        // Example: count 5 with limit 5 highlights the warning text in the lib_base_color_f41a51
        // color within the normal text; count 4 with limit 5 shows the plain text.
        if (limit.goodsInStockCount >= limit.goodsInStockCountLimit) {
            String warningText = String.format(getString(R.string.m_shop_format_goodsinstock_warning_quota),
                    limit.goodsInStockCount,
                    limit.goodsInStockCountLimit);
            StringUtils.setHighlightText(binding.tvInStockQuota,
                    normalText,
                    warningText,
                    ContextCompat.getColor(this, R.color.lib_base_color_f41a51),
                    0,
                    false);
        } else {
            binding.tvInStockQuota.setText(normalText);
        }
    }

    private void showCycleDialog() {
        // Built fresh on each open with the current cycle, choices, quota and spot flag; the pick
        // comes back through onCycleSelected, which may refuse it.
        DeliveryCycleSelectDialog dialog = new DeliveryCycleSelectDialog(this, selectedCycle, cycleList, stockLimit, Boolean.TRUE.equals(inStockSelected.getValue()));
        dialog.setOnCycleSelectListener(this::onCycleSelected);
        dialog.show();
    }

    private void showEmptyView() {
        binding.vvicStateView.showEmptyView(v -> ((TextView) v.findViewById(R.id.tv_empty)).setText("暂无数据"));
        // Save is hidden because there are no SKUs to submit.
        binding.tvSave.setVisibility(View.GONE);
    }

    /**
     * Reads the item and fills cycleList, which includes -36 only with stock permission.
     * Preselection happens only when the item has a non-empty deliveryTime; spot flags are set
     * with postValue.
     */
    private void initGoodsInfo() {
        goodsItem = (ShopGoodsInfoEntity.Item) getIntent().getSerializableExtra("itemData");
        boolean strengthDeliveryModel = AccountManager.getInstance().getStockGoodsPermission() == 1;
        cycleList.addAll(buildDeliveryCycles(strengthDeliveryModel));
        if (goodsItem != null && !TextUtils.isEmpty(goodsItem.deliveryTime)) {
            // deliveryTime is parsed as an int, so a non-numeric value throws
            // NumberFormatException here.
            int cycleValue = Integer.parseInt(goodsItem.deliveryTime);
            if (strengthDeliveryModel) {
                // 根据发货时效在发货周期列表里找对应的发货周期
                for (DeliveryCycleEntity entity: cycleList) {
                    // With permission, a pickFlag item in stock takes the first cycleList entry
                    // with spot on; a pickFlag item not in stock gets no preselection.
                    if (goodsItem.pickFlag) {
                        if (goodsItem != null && goodsItem.goodsInStock == 1) {
                            selectedCycle = entity;
                            inStockSelected.postValue(true);
                            break;
                        }
                    } else {
                        if (!TextUtils.isEmpty(goodsItem.deliveryTime)) {
                            // A non-pickFlag item takes the entry whose value equals deliveryTime,
                            // with spot on only when goodsInStock is 1; no match leaves
                            // selectedCycle null.
                            if (entity.cycleValue == cycleValue) {
                                selectedCycle = entity;
                                inStockSelected.postValue(goodsItem != null && goodsItem.goodsInStock == 1);
                                break;
                            }
                        }
                    }
                }
            } else {
                // pickFlag 商品默认选中1-5天
                if (goodsItem.pickFlag) {
                    // Without permission, pickFlag items get a new DAY1_5 entry, not one from
                    // cycleList, with spot on.
                    selectedCycle = new DeliveryCycleEntity(DeliveryCycleType.Cycle.DAY1_5.name, DeliveryCycleType.Cycle.DAY1_5.value, DeliveryCycleType.Cycle.DAY1_5.comment);
                    inStockSelected.postValue(true);
                } else {
                    if (goodsItem.goodsInStock == 1) {
                        // Both goodsInStock branches pick the last entry matching deliveryTime and
                        // leave the spot flag at false.
                        for (DeliveryCycleEntity cycle : cycleList) {
                            if (cycle.cycleValue == cycleValue) {
                                selectedCycle = cycle;
                            }
                        }
                    } else {
                        for (DeliveryCycleEntity cycle : cycleList) {
                            if (cycle.cycleValue == cycleValue) {
                                selectedCycle = cycle;
                            }
                        }

                    }
                }


            }
        }
    }

    private void showBatchSettingDialog(List<StockStatusTypeEntity.Item> list) {
        // ShopDialogs shows the list and reports the picked status code and name to
        // onBatchSettingSelected.
        ShopDialogs.showStockStatusDialog(this, list, true, null, this::onBatchSettingSelected);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            // With no cycle, save opens the cycle dialog instead of submitting.
            if (selectedCycle == null) {
                showCycleDialog();
            } else if (Boolean.TRUE.equals(inStockSelected.getValue())) {
                // With spot on, save is refused while any SKU is lacking or no expiration date is
                // set; with spot off it submits directly.
                if(adapter.hasLackItem()){
                    ToastUtils.showToast("你有商品处于排单中，无法设置为现货！");
                }else  if (TextUtils.isEmpty(expirationDateHelper.getExpirationDateTime())) {
                    ToastUtils.showToast("请设置现货截止日期");
                } else {
                    submitStockSetting();
                }
            } else {
                submitStockSetting();
            }
        } else if (v.getId() == R.id.tv_delivery_cycle) {
            // pickFlag 商品当前为现货时不能修改发货周期
            if (!(goodsItem != null && goodsItem.pickFlag && selectedCycle != null && selectedCycle.cycleValue == -36)) {
                // Otherwise the dialog opens even with no cycle chosen.
                showCycleDialog();
            }
        } else if (v.getId() == R.id.ll_spot_goods_option) {
            if (!Boolean.TRUE.equals(inStockSelected.getValue())) {
                // Only the flag is set here; the observer then redraws rows, editability and the
                // date header.
                inStockSelected.setValue(true);
            }
        } else if (v.getId() == R.id.ll_non_spot_goods_option) {
            // Leaving spot goods is blocked while the -36 cycle is chosen.
            if (!isSpecialCycle() && Boolean.TRUE.equals(inStockSelected.getValue())) {
                inStockSelected.setValue(false);
            }
        }
        // Every click, matched or not, is reported for tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Retry for the network-error view: reloads SKUs from page 1 when connected, otherwise only
     * toasts; status types are not reloaded here.
     */
    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View tipView) {
            if (NetworkUtils.isNetworkConnected(ShopGoodsInfoUpdateStockActivity.this)) {
                loadData(true);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * With stock permission, the -36 cycle forces spot on at once via setValue. The in-stock info
     * block is shown with permission for -36 or value 2, and without permission only for -36;
     * every other case hides it. Example: no permission with cycle 2 hides it whatever
     * goodsInStock is. The radio rows are then redrawn.
     */
    public void updateInStockVisibility(){
        boolean isStrengthDeliveryModel = AccountManager.getInstance().getStockGoodsPermission() == 1;
        // A null cycle counts as 0, which matches none of the checked values, so the block is
        // hidden.
        int newSelectedValue = selectedCycle == null ? 0 : selectedCycle.cycleValue;
        boolean isGoodsInStock = goodsItem != null && goodsItem.goodsInStock == 1; // 原始的数据是否是现货
        if (isStrengthDeliveryModel) {
            if (newSelectedValue == -36) {
                if (!Boolean.TRUE.equals(inStockSelected.getValue())) {
                    inStockSelected.setValue(true);
                }
            }
        }

        if (isStrengthDeliveryModel) {
            if (newSelectedValue == -36) { // 现货
                binding.clInStockInfo.setVisibility(View.VISIBLE);
            } else {
                if (newSelectedValue == 2) {
                    binding.clInStockInfo.setVisibility(View.VISIBLE);
                } else {
                    binding.clInStockInfo.setVisibility(View.GONE);
                }
            }
        } else {
            if (isGoodsInStock) {
                if (newSelectedValue == -36) {
                    binding.clInStockInfo.setVisibility(View.VISIBLE);
                } else {
                    if (newSelectedValue == 2) {
                        binding.clInStockInfo.setVisibility(View.GONE);
                    }else{
                        binding.clInStockInfo.setVisibility(View.GONE);
                    }
                }

            } else {
                if (newSelectedValue == -36) {
                    binding.clInStockInfo.setVisibility(View.VISIBLE);
                } else {
                    binding.clInStockInfo.setVisibility(View.GONE);
                }
            }

        }
        updateOptionViews();
    }
}
