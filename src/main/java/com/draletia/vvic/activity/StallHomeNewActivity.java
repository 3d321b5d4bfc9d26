/*
 * Shows one stall's header info and a product grid with sort, filter, item-type tabs, follow,
 * block and contact actions. loadShopInfo fetches the stall and the first product page in one
 * request and rebuilds the list from scratch. loadProducts appends later pages using pageNum,
 * which loadShopInfo resets. Every change of sort, filter or item type goes back through
 * loadShopInfo, so sortTag, itemType and the filterBusiness fields together define the query for
 * both requests. Follow and block results are posted on EventBus with the stall id.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StallHomeAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ProductContactHelper;
import com.draletia.vvic.business.StallHomeFilterBusiness;
import com.draletia.vvic.business.StallHomeMenuHelper;
import com.draletia.vvic.entity.ProductDetailConnectEntity;
import com.draletia.vvic.entity.BlockShopListEntity;
import com.draletia.vvic.mvp.presenter.BlockShopListPresenter;
import com.draletia.vvic.mvp.presenter.BlockShopListPresenter2;
import com.draletia.vvic.mvp.presenter.ShopBatchPresenter;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.module.base.eventbus.EventFlagMessage;
import com.lorlavik.module.base.eventbus.ShopBlockEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.databinding.ActivityStallHomeNewBinding;
import com.draletia.vvic.entity.StallHomeEntity;
import com.draletia.vvic.entity.StallHomeListEntity;
import com.draletia.vvic.mvp.presenter.StallHomeListPresenter;
import com.draletia.vvic.mvp.presenter.StallHomePresenter;

import bi.BiPage;
import de.greenrobot.event.EventBus;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 档口首页（新）：档口信息在上，商品网格在下。排序为 sortTag（"字段-方向"），首屏商品随档口信息一起返回，之后按页加载。
 * StallHomeAdapter reads sortTag and selectMode from this page.
 */
@Route(path = "/app/StallHomeActivity")
@BiPage(biPageName = "shop_detail")
public class StallHomeNewActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, View.OnClickListener {
    /**
     * Products requested per page, used by both the full request and the paged request.
     */
    public static final int PAGE_SIZE = 12;
    /**
     * Status value that counts as online. A shop with any other status hides the product list and
     * shows the stall-down notice.
     */
    public static final int STATUS_ONLINE = 1;
    public static final String SORT_NEW = "up_time-desc";
    public static final String SORT_HOT = "hot-desc";
    public static final String SORT_DEFAULT = "default";

    /**
     * Filled from the "mStallId" extra by the injector.
     */
    @Autowired(name = "mStallId")
    long stallId;
    /**
     * Filled by the same ARouter injection as stallId and sent unchanged with the full stall
     * request.
     */
    @Autowired
    String pinnedVid;
    @Autowired
    int tabIndex;

    /**
     * 当前排序，如 "up_time-desc"
     */
    public String sortTag = SORT_NEW;
    /**
     * 0 浏览，1 批量选择
     */
    public int selectMode;

    private ActivityStallHomeNewBinding binding;
    private PullToRefreshGridView pullToRefreshGridView;
    private VVICStateView stateView;
    private StallHomeAdapter productAdapter;
    private final List<StallHomeListEntity.Product> products = new ArrayList<>();
    private StallHomeEntity.Shop shop;
    /**
     * Next page for loadProducts. Page 1 comes with the shop info.
     */
    private int pageNum = 1;
    private GridLayoutManager gridLayoutManager;
    private StallHomeFilterBusiness filterBusiness;
    /**
     * Built from the shop in bindShopInfo. It stays null until shop info arrives and is passed as
     * is to the contact options.
     */
    private ProductDetailConnectEntity connectEntity;
    /**
     * 商品筛选：0 全部，1 一件现货，2 一件代发，3 打折拍（tabViews 依次为全部、现货、特价、一件代发）
     */
    private int itemType;
    private List<View> tabViews;
    /**
     * Holds 1 when the stall is followed. onFocusClick toggles against it and setFocusState writes
     * it.
     */
    private int focusStatus;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stall_home_new);
        binding.setActivity(this);
        binding.setContext(this);
        // Injection must run here, before initData, which passes stallId to the adapter and to the
        // first request.
        ARouter.getInstance().inject(this);
        pullToRefreshGridView = findViewById(R.id.rv_pull_refresh);
        stateView = findViewById(R.id.vvic_state_view);
        findViewById(R.id.ll_default_sort).setOnClickListener(this);
        findViewById(R.id.ll_sale_sort).setOnClickListener(this);
        // 排序文字：最新、热门
        binding.twentySixthText.setOnClickListener(this);
        binding.thirtyFirstText.setOnClickListener(this);
        // 搜索、档口分类、档口数据；右上角更多（屏蔽档口、分享）
        binding.twentyFourthText.setOnClickListener(this);
        binding.fifthText.setOnClickListener(this);
        binding.thirtyFourthText.setOnClickListener(this);
        findViewById(R.id.iv_home).setOnClickListener(this);
        // 综合排序、筛选、列表/网格切换、联系档口、关注档口；商品筛选 tab
        binding.twentyFifthText.setOnClickListener(this);
        binding.eleventhIcon.setOnClickListener(this);
        binding.fifteenthIcon.setOnClickListener(this);
        binding.sixthText.setOnClickListener(this);
        findViewById(R.id.ll_favorite_view).setOnClickListener(this);
        // The order of this list fixes the tab-to-type mapping in onClick: all, spot, discount,
        // dropship.
        tabViews = Arrays.asList(binding.firstText, binding.thirteenthText, binding.twentyNinthText, binding.eighthText);
        for (View tab : tabViews) {
            tab.setOnClickListener(this);
        }
        filterBusiness = new StallHomeFilterBusiness(binding.filterMenuLayout.getContentView());
        // Confirming the filter reloads from the first page through loadShopInfo, since the filter
        // fields feed the request.
        filterBusiness.setConfirmListener(() -> {
            binding.filterMenuLayout.close();
            // 有筛选条件时筛选图标显示红色
            binding.eleventhIcon.setImageResource(filterBusiness.hasActiveFilter() ? R.drawable.ic_filter_tag_red : R.drawable.ic_filter_tag_gray);
            loadShopInfo();
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel, and it leaves the page only when the panel is
        // not open.
        if (binding.filterMenuLayout.getCurrentState() == FilterMenuLayout.STATE_OPEN) {
            binding.filterMenuLayout.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> map = new HashMap<>();
        // The page parameters carry only the stall id.
        map.put("id", String.valueOf(stallId));
        return map;
    }

    @Override
    protected void initData() {
        RecyclerView recyclerView = pullToRefreshGridView.getRefreshableView();
        pullToRefreshGridView.setOnRefreshListener(this);
        gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Falls back to a two-column GridLayoutManager when the layout does not set one. The
        // adapter and the list/grid toggle both work through this manager.
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        productAdapter = new StallHomeAdapter(this, products, gridLayoutManager, stallId);
        productAdapter.setDisplayContext(this);
        recyclerView.setAdapter(productAdapter);
        loadShopInfo();
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // A pull calls loadProducts, which appends page pageNum to the current list.
        loadProducts();
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onClick(View v) {
        // Branches compare against bound views or view ids. Any view not matched reaches
        // onSortClick.
        if (v == binding.twentyFourthText) {
            StallSearchActivity.launch(this, stallId, null);
        } else if (v == binding.fifthText) {
            StallHomeCategoryActivity.start(this, stallId, null);
        } else if (v == binding.thirtyFourthText) {
            if (shop != null) {
                ARouter.getInstance().build("/app/StallInfoActivity").withString("shopId", String.valueOf(shop.id)).navigation();
            }
        } else if (v.getId() == R.id.iv_home) {
            showMoreMenu(v);
        } else if (v == binding.eleventhIcon) {
            // 打开筛选面板前恢复已确认的筛选条件
            filterBusiness.restoreState();
            binding.filterMenuLayout.open();
        } else if (v == binding.fifteenthIcon) {
            // 一列（列表）与两列（网格）切换
            boolean toList = gridLayoutManager.getSpanCount() == 2;
            gridLayoutManager.setSpanCount(toList ? 1 : 2);
            binding.fifteenthIcon.setImageResource(toList ? R.drawable.search_result_to_grid : R.drawable.search_result_to_list);
            productAdapter.notifyDataSetChanged();
        } else if (v == binding.sixthText) {
            new ProductContactHelper(this).showConnectOptions(connectEntity);
        } else if (v.getId() == R.id.ll_favorite_view) {
            onFocusClick();
        } else if (tabViews.contains(v)) {
            // Maps the tapped tab's position to itemType. Position 2 (discount) gives 3 and
            // position 3 (dropship) gives 2, matching the codes on itemType. Tapping the active
            // type again sends no request.
            int type = new int[]{0, 1, 3, 2}[tabViews.indexOf(v)];
            if (type != itemType) {
                itemType = type;
                loadShopInfo();
            }
        } else {
            onSortClick(v);
        }
        // Runs for every click after the branch, including clicks that made no request.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showMoreMenu(View anchor) {
        StallHomeMenuHelper menuHelper = new StallHomeMenuHelper(this);
        menuHelper.setStallId(stallId);
        menuHelper.setCallback(new StallHomeMenuHelper.BlockCallback() {
            @Override
            public void block(long shopId) {
                // Each action gives blockResult the state to apply on success: 1 after blocking
                // and 0 after unblocking.
                new BlockShopListPresenter(StallHomeNewActivity.this, blockResult(1), null).requestBlockShops(shopId);
            }

            @Override
            public void unblock(long shopId) {
                new BlockShopListPresenter2(StallHomeNewActivity.this, blockResult(0), null).loadByShopIds(Collections.singletonList(shopId));
            }

            @Override
            public void onBlockAction(boolean isBlocked, long shopId) {
                // Users who are not logged in are sent to one-key login instead of the block
                // dialog.
                if (AccountManager.getInstance().hasToken()) {
                    menuHelper.showBlockDialog(isBlocked, shopId);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(StallHomeNewActivity.this);
                }
            }
        });
        // The popup gets the current block flag, which is false while shop info has not loaded.
        menuHelper.showMorePopup(anchor, shop != null && shop.isBlock == 1, shop);
    }

    private ResultCallback<BlockShopListEntity> blockResult(int blockState) {
        return new ResultCallback<BlockShopListEntity>() {
            @Override
            public void onSuccess(BlockShopListEntity entity) {
                // The local flag is updated first so the next popup shows the new state, then
                // other pages are notified by stall id.
                shop.isBlock = blockState;
                ToastUtils.showSuccess(blockState == 1 ? R.string.block_shop_title : R.string.cancel_block_shop_title);
                // 列出此档口的页面（实力档口、档口搜索等）随之更新屏蔽状态
                ShopBlockEvent blockEvent = new ShopBlockEvent();
                blockEvent.shopId = String.valueOf(stallId);
                blockEvent.blockState = blockState;
                EventBus.getDefault().post(blockEvent);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showError(error.getErrorMsg());
            }
        };
    }

    private void onSortClick(View v) {
        // twentyFifthText gives SORT_DEFAULT, and ll_sale_sort or thirtyFirstText gives SORT_HOT.
        // Every other view that reaches here, such as ll_default_sort or twentySixthText, gives
        // SORT_NEW.
        String tag = v == binding.twentyFifthText ? SORT_DEFAULT : v.getId() == R.id.ll_sale_sort || v == binding.thirtyFirstText ? SORT_HOT : SORT_NEW;
        // Re-tapping the current sort does nothing.
        if (!tag.equals(sortTag)) {
            sortTag = tag;
            loadShopInfo();
        }
    }

    private String getOrderBy() {
        // "up_time-desc" returns "up_time". "default" has no dash, so it returns "default".
        return sortTag.split("-")[0];
    }

    private String getSort() {
        String[] parts = sortTag.split("-");
        // "hot-desc" gives "desc". "default" has no second part, so the direction is null.
        return parts.length > 1 ? parts[1] : null;
    }

    /**
     * 档口信息与第一页商品
     */
    private void loadShopInfo() {
        String[] prices = StallHomeActivity.getPriceRange(filterBusiness.startPriceText, filterBusiness.endPriceText);
        new StallHomePresenter(this, new ResultCallback<StallHomeEntity>() {
            @Override
            public void onSuccess(StallHomeEntity entity) {
                // A null body leaves the header and the list unchanged.
                if (entity == null) {
                    return;
                }
                bindShopInfo(entity.shop);
                setFocusState(entity.is_followed);
                // A missing shop counts as online, so the list still shows. Only a shop whose
                // status is not 1 shows the stall-down view and leaves the list empty.
                boolean online = entity.shop == null || entity.shop.status == STATUS_ONLINE;
                findViewById(R.id.ll_stall_down).setVisibility(online ? View.GONE : View.VISIBLE);
                // The list is cleared and pageNum reset even for an offline stall, so no old
                // products stay after a sort or filter change.
                products.clear();
                pageNum = 1;
                StallHomeListEntity items = entity.items;
                if (online && items != null) {
                    ((TextView) findViewById(R.id.tv_product_total)).setText(String.valueOf(items.recordCount));
                    if (items.recordList != null) {
                        products.addAll(items.recordList);
                    }
                    // Page 1 came with the shop info, so pageNum moves to 2 only when more pages
                    // exist. Example: pageCount 3 sets pageNum to 2 and turns loading more on;
                    // pageCount 1 keeps pageNum at 1 and turns it off.
                    if (pageNum < items.pageCount) {
                        pageNum++;
                        pullToRefreshGridView.onLoadFinished(true, true);
                    } else {
                        pullToRefreshGridView.onLoadFinished(false, true);
                    }
                }
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 gets the network-error view and any other code gets the
                // generic failure view. Both retry through loadShopInfo.
                if (error.getErrorCode() == -50005) {
                    stateView.showNetworkError(reloadView -> loadShopInfo());
                } else {
                    stateView.showLoadFailureDefault(reloadView -> loadShopInfo());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                stateView.showLoading();
                stateView.hideNetworkError();
                stateView.hideLoadFailureView();
            }

            @Override
            public void showLoading() {
                stateView.hideLoading();
            }
        }).requestStallHomeFull(stallId, getOrderBy(), getSort(), null, filterBusiness.spamStatus, prices[0], prices[1], PAGE_SIZE,
                filterBusiness.videoStatus, filterBusiness.sizeChartStatus, pinnedVid, itemType, null);
    }

    private void loadProducts() {
        String[] prices = StallHomeActivity.getPriceRange(filterBusiness.startPriceText, filterBusiness.endPriceText);
        new StallHomeListPresenter(this, new ResultCallback<StallHomeListEntity>() {
            @Override
            public void onSuccess(StallHomeListEntity entity) {
                pullToRefreshGridView.reset();
                if (entity != null && entity.recordList != null && !entity.recordList.isEmpty()) {
                    // The has-more flag is worked out before pageNum advances. With pageCount 3,
                    // page 2 reports more and sets pageNum to 3. Page 3 then reports no more, and
                    // pageNum stays 3.
                    pullToRefreshGridView.onLoadFinished(pageNum < entity.pageCount, true);
                    if (pageNum < entity.pageCount) {
                        pageNum++;
                    }
                    int oldSize = products.size();
                    products.addAll(entity.recordList);
                    // Only the inserted range is notified, so items already shown are not rebound.
                    productAdapter.notifyItemRangeInserted(oldSize, entity.recordList.size());
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // A failed page leaves pageNum unchanged, so the next attempt asks for the same
                // page.
                pullToRefreshGridView.setLoadException(error.getErrorMsg());
            }
        }, null).loadStallHomeFiltered(stallId, null, getOrderBy(), getSort(), null, pageNum, PAGE_SIZE, prices[0], prices[1],
                filterBusiness.spamStatus, filterBusiness.videoStatus, itemType, null);
    }

    /**
     * 关注/取消关注档口，未登录时先登录
     */
    private void onFocusClick() {
        if (!AccountManager.getInstance().hasToken()) {
            OneKeyLoginManager.getInstance().startOneKeyLogin(this);
            return;
        }
        // The target state is the opposite of the current one: followed (1) becomes 0, and
        // anything else becomes 1. focusStatus and the broadcast change only after the request
        // succeeds.
        int status = focusStatus == 1 ? 0 : 1;
        ResultCallback<Object> callback = new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showSuccess(status == 1 ? R.string.focus_stall_success : R.string.focus_stall_cancel);
                setFocusState(status);
                // 列出此档口的页面（金牌档口、实力档口等）随之更新关注状态
                EventFlagMessage message = new EventFlagMessage();
                message.enabled = status == 1;
                // Other pages receive the stall id as text and the new followed state as enabled.
                message.text = String.valueOf(stallId);
                EventBus.getDefault().post(message);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showError(error.getErrorMsg());
            }
        };
        if (status == 1) {
            new ShopSessionPresenter(this, callback, null).loadShop(stallId);
        } else {
            new ShopBatchPresenter(this, callback, null).requestShopsByIds(String.valueOf(stallId));
        }
    }

    private void setFocusState(int status) {
        focusStatus = status;
        // A logged-out user always sees the not-followed label, whatever status is stored.
        binding.tenthText.setText(status == 1 && AccountManager.getInstance().hasToken() ? R.string.stall_home_focus : R.string.stall_home_not_focus);
    }

    private void bindShopInfo(StallHomeEntity.Shop shop) {
        // A missing shop keeps the previous shop, title and contact data in place.
        if (shop == null) {
            return;
        }
        this.shop = shop;
        ((TitleBar) findViewById(R.id.title_bar)).setCenterTextViewContent(shop.shop_name);
        // The market label keeps its earlier text when market is empty.
        if (!TextUtils.isEmpty(shop.market)) {
            ((TextView) findViewById(R.id.tv_market)).setText(shop.market);
        }
        //  联系档口
        connectEntity = StallHomeActivity.connectOf(shop);
    }
}
