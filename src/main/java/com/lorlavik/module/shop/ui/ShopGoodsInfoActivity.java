/*
 * Shows a shop's goods in a paged, pull-to-refresh list split into three tabs (1 on sale, 0 off
 * shelf, and 2), with a search header and the stock, recommend and sp filters only on tab 1.
 * initView reads the intent extras and builds the adapter. The adapter's row callbacks store the
 * tapped item in selectedItem and ask ShopViewModel for a change. initView then subscribes to the
 * view model and calls switchTab, which resets the list and calls loadGoods. loadGoods sends the
 * page index, filters, tab, keyword and a cursor, and handleListData pages the result into the
 * adapter. The action observers toggle or remove selectedItem once a result arrives, so they act
 * on whichever item was stored last.
 */
package com.lorlavik.module.shop.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.netcore.internal.ApiResponse;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.arch.BaseModuleActivity;
import com.lorlavik.module.shop.ConfirmDialog;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.ShopGoodsInfoAdapter;
import com.lorlavik.module.shop.business.ShopGoodsSelectorManager;
import com.lorlavik.module.shop.databinding.ActivityGoodsInfoBinding;
import com.lorlavik.module.shop.entity.ShopGoodsInfoEntity;

import app.shop.ShopPrefs;
import app.shop.SpacingItemDecoration;

import app.shop.viewmodel.ShopViewModel;
import app.shop.viewmodel.ViewModelLocator;

import resource.Resource;

import toast.ToastUtils;

// 商品信息
@Deprecated
public class ShopGoodsInfoActivity extends BaseModuleActivity<ActivityGoodsInfoBinding, ShopViewModel>
        implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener, View.OnClickListener {

    /**
     * TYPE_NORMAL is read from the mType extra and is also the on-sale tab index passed to
     * switchTab and compared with currentTab, so it must stay 1.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_VIP = 2;
    /**
     * City codes from the city extra for which switchTab hides stateContainer and tells the
     * adapter to hide the sp status; they are compared with equals, so case must match.
     */
    private static final String CITY_JFN="jfn";
    private static final String CITY_HZ="hz";
    private static final String CITY_HZNZ="hznz";
    /** 当前顶部栏选中索引 */
    private int currentTab = 1;
    /** 列表页码 */
    private int pageIndex = 1;
    /** 是否是刷新 */
    private boolean isRefresh = true;
    public LinearLayout containerLayout;
    /** 数据适配器 */
    private ShopGoodsInfoAdapter goodsAdapter;
    /**
     * Wraps goodsAdapter so header views such as the search box sit above the goods rows; the
     * wrapper, not goodsAdapter, is set on the RecyclerView.
     */
    private HeaderFooterAdapter headerAdapter;
    /**
     * Rebuilt on every switch to tab 1 and attached as the only header.
     */
    private View searchView;
    private PullToRefreshRecyclerView refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Holds the selected filter indexes and labels that loadGoods, showEmptyState and initView
     * read.
     */
    private ShopGoodsSelectorManager filterManager;
    /**
     * Starts as the mType extra; initView maps the values 2 and 3 to TYPE_NORMAL with a preset
     * filter before it is passed to switchTab.
     */
    private int listType;
    private String shopType;// 商铺类型区分 淘宝 威集 168
    private long shopId;
    /**
     * Updated by the search box on every text change and read by loadGoods and showEmptyState;
     * initView overwrites the empty default with the searchNo extra, which may be null.
     */
    private String searchKeyword = "";
    /**
     * Cursor sent with each request: 0 when loadGoods starts from page 1, otherwise the adapter's
     * last id.
     */
    private int sortType = 0;
    /**
     * Row that an adapter action was last taken on; the result observers change or remove this
     * item, so it must be set before the matching view model call.
     */
    private ShopGoodsInfoEntity.Item selectedItem;
    private int memberFlag;//vip状态
    /**
     * City extra checked in switchTab; null or empty shows stateContainer.
     */
    private String city;
    private FrameLayout stateContainer;//部分城市下隐藏的容器


    @Override
    protected int getLayoutId() {
        return R.layout.m_shop_goods_info_activity;
    }

    @Override
    protected void initView() {
        // Launch extras: mType defaults to TYPE_NORMAL and mShopId to 0 when absent.
        listType = getIntent().getIntExtra("mType", TYPE_NORMAL);
        shopType = getIntent().getStringExtra("mShopType");
        city=getIntent().getStringExtra("city");
        shopId = getIntent().getLongExtra("mShopId", 0);
        // A null or empty shop type becomes "0", so the equals calls in showEmptyState never run
        // on null and the first shop-type text applies.
        if (TextUtils.isEmpty(shopType)) {
            shopType = "0";
        }
        memberFlag=getIntent().getIntExtra("isMemberShop",0);//0不是vip，1是vip；
        stateContainer = binding.flSp;
        containerLayout = findViewById(R.id.ll_container);
        searchKeyword = getIntent().getStringExtra("searchNo");
        // Must exist before the mType mapping below writes its indexes and before switchTab
        // refreshes its labels.
        filterManager = new ShopGoodsSelectorManager(this);
        // Tab and filter clicks all go to onClick, which tells them apart by view id.
        binding.tvTab1.setOnClickListener(this);
        binding.tvTab2.setOnClickListener(this);
        binding.tvTab3.setOnClickListener(this);
        binding.llStock.setOnClickListener(this);
        binding.llRecommend.setOnClickListener(this);
        binding.llSp.setOnClickListener(this);

        // Pull-down calls onRefresh and scroll loading calls onLoadMore; the inner RecyclerView
        // from getRefreshableView is what holds the adapter.
        refreshLayout = binding.rvPullRefresh;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setPullRefreshEnabled(true);
        refreshLayout.setOnScrollChangeListener(this);
        recyclerView = refreshLayout.getRefreshableView();

        // Each row action either opens another screen through ARouter with the item, or stores the
        // item in selectedItem before asking the view model for a change that an observer in
        // observeViewModel completes.
        goodsAdapter = new ShopGoodsInfoAdapter(this, new ShopGoodsInfoAdapter.OnGoodsActionListener() {
            @Override
            public void onUpdateWeight(int position, ShopGoodsInfoEntity.Item itemData) {
                ARouter.getInstance()
                        .build("/shop/shopWeightUpdateActivity")
                        .withSerializable("itemData", itemData)
                        .navigation();
            }

            @Override
            public void onPreSell(int position, ShopGoodsInfoEntity.Item itemData) {
                selectedItem = itemData;
                // Requests the opposite of the current flag: isPreSell 1 sends 0, any other value
                // sends 1; the flag on the item is only flipped when a success result arrives.
                viewModel.setPreSell(String.valueOf(itemData.id), itemData.isPreSell == 1 ? 0 : 1);
            }

            @Override
            public void onDetail(int position, ShopGoodsInfoEntity.Item itemData) {
                ARouter.getInstance()
                        .build("/shop/shopGoodsInfoUpdateStockActivity")
                        .withSerializable("itemData", itemData)
                        .navigation();
                // Sends the c_stockchange event with the ShopPrefs shop id as the page_name
                // segment; the other row actions follow the same pattern with their own event
                // names.
                MinerixTracking.trackExposureWithIndexAndSegment(ShopGoodsInfoActivity.this, "c_stockchange",
                        null, null, "page_name=" + ShopPrefs.getShopId());

            }

            @Override
            public void onUpdatePrice(int position, ShopGoodsInfoEntity.Item itemData) {
                ARouter.getInstance()
                        .build("/shop/shopGoodsInfoUpdateStockPriceActivity")
                        .withSerializable("itemData", itemData)
                        .navigation();
                MinerixTracking.trackExposureWithIndexAndSegment(ShopGoodsInfoActivity.this, "c_pricechange",
                        null, null, "page_name=" + ShopPrefs.getShopId());

            }

            @Override
            public void onTop(int position, ShopGoodsInfoEntity.Item itemData) {
                // Members may act on any item; non-members only on items already recommended
                // (recommend 1), otherwise a dialog offers the membership pages.
                if (memberFlag==1|| itemData.recommend==1){
                    selectedItem = itemData;
                    // The second argument is always 1 here; the tracking index below is "0" when
                    // the item is already recommended and "1" otherwise.
                    viewModel.loadRecommendTagsByItem("" + itemData.id, 1, "");
                    MinerixTracking.trackExposureWithIndexAndSegment(ShopGoodsInfoActivity.this, "c_topflag",
                            itemData.recommend == 1 ? "0" : "1", null, "page_name=" + ShopPrefs.getShopId());
                }else {
                    new ConfirmDialog(ShopGoodsInfoActivity.this, ShopGoodsInfoActivity.this.getString(R.string.m_shop_unvip_recommend_point),
                            ShopGoodsInfoActivity.this.getString(R.string.m_shop_cancel),
                            ShopGoodsInfoActivity.this.getString(R.string.m_shop_contact_service),new ConfirmDialog.OnConfirmListener() {

                        @Override
                        public void onResult(boolean isTrue) {
                            if(isTrue){
                                // This local shadows the shopId field with the logged-in account's
                                // id; a hadMemberOrder value other than 1 opens the introduce
                                // page, and 1 opens the detail page.
                                long shopId=AccountManager.getInstance().getShopId();
                                int hasMember=AccountManager.getInstance().getHadMemberOrder();
                                if(hasMember!=1){
                                    ARouter.getInstance().build("/app/StallVipIntroduceActivity").withString("shopId", String.valueOf(shopId))
                                            .withBoolean("isShowOrder",true).navigation();
                                }else {
                                    ARouter.getInstance().build("/app/StallVipDetailActivity").withString("shopId", String.valueOf(shopId))
                                            .withBoolean("isShowOrder",true).navigation();
                                }

                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onShelfChange(int status, int position, ShopGoodsInfoEntity.Item itemData) {
                selectedItem = itemData;
                // The status comes from the adapter unchanged and is also sent as the tracking
                // index.
                viewModel.loadTagsByItem("" + itemData.id, status);
                MinerixTracking.trackExposureWithIndexAndSegment(ShopGoodsInfoActivity.this, "c_shelfflag",
                        "" + status, null, "page_name=" + ShopPrefs.getShopId());

            }

            @Override
            public void onUpdateSecondaryPrice(int position, ShopGoodsInfoEntity.Item itemData) {
                // Passes the id, art number and ShopPrefs shop id as strings instead of the whole
                // item.
                ARouter.getInstance()
                        .build("/app/SAASProductPriceActivity")
                        .withString("mItemId", String.valueOf(itemData.id))
                        .withString("mArtNo", itemData.artNo)
                        .withString("mShopId", ShopPrefs.getShopId())
                        .navigation();
                MinerixTracking.trackExposureWithIndexAndSegment(ShopGoodsInfoActivity.this, "c_pricechange",
                        null, null, "page_name=" + ShopPrefs.getShopId());

            }

            @Override
            public void onDelete(int position, ShopGoodsInfoEntity.Item itemData) {
                selectedItem = itemData;
                // Deletes by id; the row is removed from the adapter only after a success result
                // reaches an observer.
                viewModel.deleteItems(itemData.id);
            }

            @Override
            public void onSpStatus(int position, ShopGoodsInfoEntity.Item itemData) {
                selectedItem = itemData;
                // Sends only the item id; unlike the toggle actions, no target value is passed.
                viewModel.loadTagsByItemIds("" + itemData.id);
                MinerixTracking.trackExposureWithIndexAndSegment(ShopGoodsInfoActivity.this, "c_protectapply",
                        null, null, "page_name=" + ShopPrefs.getShopId());

            }

            @Override
            public void onWindow(int position, ShopGoodsInfoEntity.Item itemData) {
                // Same gate as onTop: members, or items already in the showcase (showcase 1), go
                // through; everyone else gets the membership dialog.
                if (memberFlag==1|| itemData.showcase==1){
                    selectedItem = itemData;
                    // The target is the inverse of showcase: 1 sends 0, and 0 or any other value
                    // sends 1.
                    viewModel.loadTagsByType("" + itemData.id, itemData.showcase == 1 ? 0 : 1);
                    MinerixTracking.trackExposureWithIndexAndSegment(ShopGoodsInfoActivity.this, "c_shopwindow",
                            itemData.showcase == 1 ? "0" : "1", null, "page_name=" + ShopPrefs.getShopId());

                }else {
                    new ConfirmDialog(ShopGoodsInfoActivity.this, ShopGoodsInfoActivity.this.getString(R.string.m_shop_unvip_showcase_point),
                            ShopGoodsInfoActivity.this.getString(R.string.m_shop_cancel),
                            ShopGoodsInfoActivity.this.getString(R.string.m_shop_contact_service),new ConfirmDialog.OnConfirmListener() {

                        @Override
                        public void onResult(boolean isTrue) {
                            if(isTrue){
                                long shopId=AccountManager.getInstance().getShopId();
                                int hasMember=AccountManager.getInstance().getHadMemberOrder();
                                if(hasMember!=1){
                                    ARouter.getInstance().build("/app/StallVipIntroduceActivity").withString("shopId", String.valueOf(shopId))
                                            .withBoolean("isShowOrder",true).navigation();
                                }else {
                                    ARouter.getInstance().build("/app/StallVipDetailActivity").withString("shopId", String.valueOf(shopId))
                                            .withBoolean("isShowOrder",true).navigation();
                                }

                            }
                        }
                    }).show();
                }
            }
        });
        // The wrapper must be built after goodsAdapter and set on the list so the header added in
        // switchTab shows.
        headerAdapter = new HeaderFooterAdapter(goodsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both spacing values are given in dp and converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(this, 0), DensityUtils.dp2px(this, 4)));
        recyclerView.setAdapter(headerAdapter);
        // 订阅 ViewModel 数据
        observeViewModel();
        // A type of 2 opens the on-sale tab with stockFilterIndex 2 and a type of 3 with
        // spFilterIndex 2; this must run before switchTab so the first request and the empty text
        // see the preset index.
        if (listType == 2) {
            listType = TYPE_NORMAL;
            filterManager.stockFilterIndex = 2;
        }else if (listType == 3) {
            listType = TYPE_NORMAL;
            filterManager.spFilterIndex = 2;
        }
        // 请求数据
        switchTab(listType);
    }

    /**
     * Sets the title bar text as a side effect before returning the mode value 1.
     */
    @Override
    protected int getThemeMode() {
        // 标题栏
        binding.titleBar.setCenterTextViewContent(getString(R.string.m_shop_goods_info_title));
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-down passes false, so loadGoods keeps the current pageIndex and uses the adapter's
        // last id as the cursor, and handleListData appends the rows.
        loadGoods(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Passes true, so loadGoods restarts at page 1 with cursor 0 and handleListData replaces
        // the adapter data.
        loadGoods(true);
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {


    }

    /**
     * 发起网络请求
     */
    private synchronized void loadGoods(boolean isMore) {
        // The argument is stored as isRefresh. True resets pageIndex to 1 and the cursor to 0, and
        // handleListData later replaces the rows. False keeps pageIndex as handleListData left it
        // and uses goodsAdapter.getLastId() as the cursor, and the rows are appended. Example:
        // after page 1 of 3 loads, pageIndex is 2, so a false call asks for page 2.
        isRefresh = isMore;
        if (isRefresh) {
            pageIndex = 1;
            sortType = 0;
        } else {
            sortType = goodsAdapter.getLastId();
        }
        // The filters come from filterManager and the tab from currentTab, so both must be set
        // before this call; the last two arguments are always empty strings here.
        viewModel.loadGoodsPage(pageIndex, filterManager.getSelectedStockType(),
                filterManager.getSelectedRecommendType(),
                filterManager.getSelectedSpType(),
                currentTab,
                searchKeyword, sortType, "", "");
    }


    private void observeViewModel() {
        // Each LiveData maps to one handler; every observer is bound to this activity's lifecycle,
        // so updates stop once it is destroyed.
        viewModel.goodsInfo.observe(this, listener -> handleListState(listener));

        viewModel.tagListByItem.observe(this, listener -> {
            handleDeleteStatus(listener);
        });
        viewModel.itemTags.observe(this, listener -> {
            handleSpStatusToggle(listener);
        });
        viewModel.recommendTags.observe(this, listener -> {
            handleRecommendToggle(listener);
        });

        viewModel.tagListByType.observe(this, listener -> {
            handleShowcaseToggle(listener);
        });

        viewModel.preSellTags.observe(this, result -> {
            handlePreSellToggle(result);
        });

        viewModel.batchResult.observe(this, listener -> {
            handleRemoveStatus(listener);
        });

    }


    /**
     * Retry for the full-page network error: with a connection it reloads from page 1 through
     * loadGoods(true), otherwise it only shows a toast and the error view stays.
     */
    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // 有网络时重新加载，否则提示网络异常
            boolean isConnected = NetworkUtils.isNetworkAvailable(ShopGoodsInfoActivity.this);
            if (isConnected) {
                loadGoods(true);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * 创建搜索 View
     */
    private View createSearchView() {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied at
        // inflation.
        View view = LayoutInflater.from(this).inflate(R.layout.m_shop_goods_info_search_layout, null);
        EditText editText = view.findViewById(R.id.et_search);
        ImageView clearView = view.findViewById(R.id.iv_clear);

        // The initial text is set before the watcher below is added; otherwise an empty keyword
        // would fire afterTextChanged, call switchTab, build a new search view and repeat.
        editText.setText(searchKeyword);
        // 设置回车搜索事件
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query, but the method returns true for every
                // action, so other editor actions are consumed too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        // 发起搜索查询网络请求
                        DensityUtils.hideKeyboard(ShopGoodsInfoActivity.this);
                        // The trimmed keyword is stored and the on-sale tab reloads from page 1;
                        // switchTab also rebuilds this search view with the keyword as its text.
                        searchKeyword = keyword;
                        switchTab(TYPE_NORMAL);
                    } else {
                        ToastUtils.showToast("搜索内容不能为空");
                    }
                }
                return true;
            }
        });

        // 设置文本改变监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates searchKeyword without sending a request, so typing alone
                // changes nothing on screen, though the next load of any kind uses the typed text;
                // clearing the text reloads tab 1 at once.
                String keyword = s.toString().trim();
                searchKeyword = keyword;
                if (!TextUtils.isEmpty(keyword)) {
                    clearView.setVisibility(View.VISIBLE);
                } else {
                    clearView.setVisibility(View.GONE);
                    // 发起请求刷新数据
                    switchTab(TYPE_NORMAL);
                }
            }
        });

        // 设置点击事件
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing goes through afterTextChanged, which hides this button and reloads tab
                // 1 with an empty keyword.
                editText.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return view;
    }

    private void handleListState(Resource resource) {
        // LOADING only shows the full-page loader when the list is empty; SUCCESS casts the data
        // to ShopGoodsInfoEntity, which may be null; ERROR goes to handleListError.
        switch (resource.status) {
            case LOADING:
                finishLoadMore();
                break;
            case SUCCESS:
                ShopGoodsInfoEntity entity = (ShopGoodsInfoEntity) resource.data;
                handleListData(entity);
                break;
            case ERROR:
                handleListError();
                break;
        }
    }

    /**
     * On success it shows the server message and removes selectedItem from the adapter; both
     * result cases close the loading dialog through onDataReady. The other action handlers below
     * follow this shape.
     */
    private void handleDeleteStatus(Resource resource) {
        switch (resource.status) {
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            case SUCCESS:
                onDataReady();
                ApiResponse entity = (ApiResponse) resource.data;
                ToastUtils.showToast(entity.getMessage());
                if(selectedItem!=null){
                    goodsAdapter.removeItem(selectedItem);
                }

                break;
            case ERROR:
                onDataReady();
                ToastUtils.showToast(resource.message);
                break;
        }
    }

    /**
     * Success sets spStatus to the fixed value 2 instead of toggling it, then redraws through
     * notifyWrapper.
     */
    private void handleSpStatusToggle(Resource resource) {
        switch (resource.status) {
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            case SUCCESS:
                onDataReady();
                ApiResponse entity = (ApiResponse) resource.data;
                ToastUtils.showToast(entity.getMessage());
                if (selectedItem != null) {
                    selectedItem.spStatus = 2;
                    goodsAdapter.notifyWrapper();
                }
                break;
            case ERROR:
                onDataReady();
                ToastUtils.showToast(resource.message);
                break;
        }
    }

    /**
     * Success flips recommend: 1 becomes 0 and any other value becomes 1, the same rule onTop uses
     * for its tracking index.
     */
    private void handleRecommendToggle(Resource resource) {
        switch (resource.status) {
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            case SUCCESS:
                onDataReady();
                ApiResponse entity = (ApiResponse) resource.data;
                ToastUtils.showToast(entity.getMessage());
                if (selectedItem != null) {
                    if (selectedItem.recommend == 1) {
                        selectedItem.recommend = 0;
                    } else {
                        selectedItem.recommend = 1;
                    }
                    goodsAdapter.notifyWrapper();
                }
                break;
            case ERROR:
                onDataReady();
                ToastUtils.showToast(resource.message);
                break;
        }
    }

    /**
     * The same flip for showcase, matching the value onWindow sent: 1 becomes 0 and anything else
     * becomes 1.
     */
    private void handleShowcaseToggle(Resource resource) {
        switch (resource.status) {
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            case SUCCESS:
                onDataReady();
                ApiResponse entity = (ApiResponse) resource.data;
                ToastUtils.showToast(entity.getMessage());
                if (selectedItem != null) {
                    if (selectedItem.showcase == 1) {
                        selectedItem.showcase = 0;
                    } else {
                        selectedItem.showcase = 1;
                    }
                    goodsAdapter.notifyWrapper();
                }
                break;
            case ERROR:
                onDataReady();
                ToastUtils.showToast(resource.message);
                break;
        }
    }

    /**
     * Flips isPreSell the same way, matching the value onPreSell requested.
     */
    private void handlePreSellToggle(Resource resource) {
        switch (resource.status) {
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            case SUCCESS:
                onDataReady();
                ApiResponse entity = (ApiResponse) resource.data;
                ToastUtils.showToast(entity.getMessage());
                if (selectedItem != null) {
                    if (selectedItem.isPreSell == 1) {
                        selectedItem.isPreSell = 0;
                    } else {
                        selectedItem.isPreSell = 1;
                    }
                    goodsAdapter.notifyWrapper();
                }
                break;
            case ERROR:
                onDataReady();
                ToastUtils.showToast(resource.message);
                break;
        }
    }

    /**
     * Unlike handleDeleteStatus, success shows a fixed toast instead of the server message before
     * removing selectedItem.
     */
    private void handleRemoveStatus(Resource resource) {
        switch (resource.status) {
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            case SUCCESS:
                onDataReady();
                ToastUtils.showToast("删除成功");
                if (selectedItem != null) {
                    goodsAdapter.removeItem(selectedItem);
                }
                break;
            case ERROR:
                onDataReady();
                ToastUtils.showToast(resource.message);
                break;
        }
    }

    /**
     * Ends the pull-to-refresh state through refresh() and hides the full-page loader; both the
     * success and the error paths call it first.
     */
    private void stopLoading() {
        refreshLayout.refresh();
        binding.vvicStateView.hideLoading();
    }

    /**
     * 处理网络错误
     */
    private void handleListError() {
        stopLoading();
        // With no rows, the whole page shows the network error with a retry; with rows already
        // shown, only the refresh layout is told about the load exception, so the rows stay
        // visible.
        if (goodsAdapter != null && goodsAdapter.isEmpty()) {
            binding.vvicStateView.showNetworkError(new NetworkRetryListener());
        } else {
            refreshLayout.setLoadException(null);
        }
    }

    private void finishLoadMore() {
        // Only an empty list gets the full-page loader, and the other state views are hidden so
        // that just one shows; with rows on screen nothing changes.
        if (goodsAdapter != null && goodsAdapter.isEmpty()) {
            binding.vvicStateView.showLoading();
            binding.vvicStateView.hideNetworkError();
            binding.vvicStateView.hideLoadFailureView();
            binding.vvicStateView.hideEmptyView();
        }
    }

    /**
     * 处理列表数据
     */
    private void handleListData(ShopGoodsInfoEntity entity) {
        stopLoading();
        // A null entity, a null list and an empty list all count as no data.
        if (entity != null && entity.recordList != null && entity.recordList.size() > 0) {
            refreshLayout.setScrollLoadEnabled(true);
            // pageIndex only advances while pages remain: with pageCount 3, loading page 1 sets it
            // to 2 and keeps loading enabled, while page 3 stays at 3 and ends loading.
            if (pageIndex < entity.pageCount) {
                pageIndex++;
                refreshLayout.finishLoad(true, true);
            } else {
                refreshLayout.finishLoad(false, true);
            }

            // isRefresh was set by the loadGoods call that sent this request.
            if (isRefresh) {
                goodsAdapter.setData(entity.recordList);
            } else {
                goodsAdapter.addAll(entity.recordList);
            }
        } else {
            // No rows on page 1 shows the empty view; on a later page it only ends loading and
            // keeps the rows already shown.
            if (pageIndex == 1) {
                showEmptyState();
            } else {
                refreshLayout.finishLoad(false, true);
            }
        }
    }

    /**
     * 显示空数据状态
     */
    private void showEmptyState() {
        // The text depends on tab, filters and keyword: the shop-type text only appears on tab 1
        // with every filter index 0 and no keyword. Example: opening with mType 2 sets
        // stockFilterIndex 2, so an empty list shows the generic on-sale text.
        binding.vvicStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View view) {
                TextView emptyText = view.findViewById(R.id.tv_empty);
                if (currentTab == 1) {
                    if (filterManager.stockFilterIndex == 0 && filterManager.recommendFilterIndex == 0
                            && filterManager.spFilterIndex == 0 && TextUtils.isEmpty(searchKeyword)) {
                        // The shop types "0", "1" and "2" each select their own text; any other
                        // type gets the generic one.
                        if (shopType.equals("0")) {
                            emptyText.setText(getString(R.string.m_shop_empty_text_taobao));
                        } else if (shopType.equals("1")) {
                            emptyText.setText(getString(R.string.m_shop_empty_text_vvic));
                        } else if (shopType.equals("2")) {
                            emptyText.setText(getString(R.string.m_shop_empty_text_168));
                        } else {
                            emptyText.setText("暂无在售商品");
                        }
                    } else {
                        emptyText.setText("暂无在售商品");
                    }
                } else {
                    // Every tab other than 1, including tab 2, gets the off-shelf text.
                    emptyText.setText("暂无下架商品");
                }
            }
        });
    }

    @Override
    protected ShopViewModel createViewModel() {
        return ViewModelLocator.getProvider(BaseApplication.instance).get(ShopViewModel.class);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            viewModel.loadTestData();
        } else if (v.getId() == R.id.ll_stock) {
            // Each filter row opens filterManager's popup anchored to the tapped view, with the
            // type naming which filter it edits.
            filterManager.showSelectPopup(v, ShopGoodsSelectorManager.SelectType.STOCK_SELECTE);
        } else if (v.getId() == R.id.ll_recommend) {
            filterManager.showSelectPopup(v, ShopGoodsSelectorManager.SelectType.RECOMMEND_SELECTE);
        } else if (v.getId() == R.id.ll_sp) {
            filterManager.showSelectPopup(v, ShopGoodsSelectorManager.SelectType.SP_SELECTE);
        } else if (v.getId() == R.id.tv_tab_1) {
            // A tab click does nothing when that tab is already current, so a repeat tap does not
            // clear and reload the list; tv_tab_2 maps to index 0 and tv_tab_3 to index 2.
            if (currentTab != 1) {
                switchTab(TYPE_NORMAL);
            }
        } else if (v.getId() == R.id.tv_tab_2) {
            if (currentTab != 0) {
                switchTab(0);
            }
        } else if (v.getId() == R.id.tv_tab_3) {
            if (currentTab != 2) {
                switchTab(2);
            }
        }
        // Click tracking runs after every branch, including taps that changed nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 切换标签
     */
    public void switchTab(int tabIndex) {
        // A null or empty city shows stateContainer; the listed cities hide it and the adapter's
        // sp status; any other city leaves both as they were.
        currentTab = tabIndex;
        if(TextUtils.isEmpty(city)){
            stateContainer.setVisibility(View.VISIBLE);
        }else if(city.equals(CITY_JFN)||city.equals(CITY_HZ)||city.equals(CITY_HZNZ)){
            //这些城市隐藏该模块
            stateContainer.setVisibility(View.GONE);
            goodsAdapter.setHideSpStatus(true);
        }
        // The rows are cleared before the shelf status changes, so old rows do not stay on screen
        // under the new tab while the request runs.
        goodsAdapter.clearData();
        goodsAdapter.setShelfStatus(currentTab);
        if (currentTab == TYPE_NORMAL) {
            // 在售
            binding.tvTab1.setSelected(true);
            binding.tvTab2.setSelected(false);
            binding.tvTab3.setSelected(false);
            binding.selectorLayout.setVisibility(View.VISIBLE);

            // Only tab 1 gets the search header and the filter bar; each visit builds a fresh
            // search view holding the current keyword and refreshes the filter labels.
            headerAdapter.clearHeaders();
            searchView = createSearchView();
            headerAdapter.addHeader(new HeaderViewHolder(searchView));
            filterManager.refreshLabels();

            // The page view event segment is "1", "2" or "3" for tabs 1, 0 and 2.
            MinerixTracking.trackExposureWithIndexAndSegment(this, "pv",
                    "1", null, "page_name=" + ShopPrefs.getShopId());
        } else if (currentTab == 0) {
            // 下架
            binding.tvTab1.setSelected(false);
            binding.tvTab2.setSelected(true);
            binding.tvTab3.setSelected(false);
            binding.selectorLayout.setVisibility(View.GONE);

            headerAdapter.clearHeaders();
            MinerixTracking.trackExposureWithIndexAndSegment(this, "pv",
                    "2", null, "page_name=" + ShopPrefs.getShopId());
        } else if (currentTab == 2) {
            binding.tvTab1.setSelected(false);
            binding.tvTab2.setSelected(false);
            binding.tvTab3.setSelected(true);
            binding.selectorLayout.setVisibility(View.GONE);

            headerAdapter.clearHeaders();
            MinerixTracking.trackExposureWithIndexAndSegment(this, "pv",
                    "3", null, "page_name=" + ShopPrefs.getShopId());
        }
        // 请求数据
        loadGoods(true);
    }

}
