/*
 * Lists the shop's goods in a pull-to-refresh list with a search header and a category filter,
 * paging through the shared shopApi. Every load goes through requestGoods, which sets the
 * inherited initialized and dataLoaded flags and picks the paging cursor. showGoodsList then reads
 * initialized to replace or append rows, and it advances pageIndex while pages remain. The search
 * text, the category keyword and pageIndex are fields read at request time, so each trigger
 * updates them before calling requestGoods. A shelf action records the item in functionMessage
 * before its request, and the success handler removes that item's row.
 */
package com.lorlavik.module.shop.ui.shopgoodsinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.netcore.internal.ApiResponse;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.eventbus.GoodsInfoChangedEvent;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.ShopGoodsInfoAdapter2;
import com.lorlavik.module.shop.base.ShopGoodsBaseFragment;
import com.lorlavik.module.shop.business.CategoryFilterView;
import com.lorlavik.module.shop.entity.ShopGoodsInfoEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import resource.Resource;

import watcher.SimpleTextWatcher;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsShelvesFragment extends ShopGoodsBaseFragment<ViewDataBinding> implements OnRefreshListener<RecyclerView>, PullToRefreshRecyclerView.RecyclerScrollChangeListener, View.OnClickListener {

    private PullToRefreshRecyclerView refreshView;
    private RecyclerView recyclerView;
    private VVICStateView stateView;
    /**
     * Empty notice inside the search header. It is assigned only when createSearchHeader runs, so
     * showGoodsList relies on initView having built the header.
     */
    private VVICStateView emptyStateView;
    private ShopGoodsInfoAdapter2 goodsAdapter;
    private HeaderFooterAdapter listAdapter;
    private List<ShopGoodsInfoEntity.Item> items = new ArrayList<>();
    private View containerView;
    private CategoryFilterView screeningHelper;
    private EditText searchEdit;

    private static final String KEY_SHOP_ID = "key_shop_id";
    private long argumentShopId;
    /**
     * Category keyword from the filter view. Every goods request sends it separately from
     * searchKeyword.
     */
    private String keyword;

    public static ShopGoodsShelvesFragment newInstance(long shopId) {
        ShopGoodsShelvesFragment fragment = new ShopGoodsShelvesFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_SHOP_ID, shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With init true, the request starts over with a zero sellerId and showGoodsList replaces the
     * rows. With init false, the adapter's last item id is sent as a cursor and the results are
     * appended. The success flag only affects showLoadingEmpty, which shows the overlay when init
     * is true and success is false.
     */
    private void requestGoods(boolean init, boolean success) {
        initialized = init;
        dataLoaded = success;
        if (init) {
            sellerId = 0;
        } else {
            sellerId = goodsAdapter.getLastItemId();
        }
        // pageIndex is sent as the caller left it. The four zeros and the empty string are
        // literals on every call.
        shopApi.loadGoodsPage(pageIndex, 0, 0, 0, 0, searchKeyword, sellerId, "", keyword);
    }

    private void bindObservers() {
        // Goods pages, shelf-status results and category filters arrive on three separate streams,
        // each with its own handler.
        shopApi.goodsInfo.observe(this, a -> handleGoodsState(a));
        shopApi.tagListByItem.observe(this, a -> handleCancelState(a));
        shopApi.categoryFilters.observe(this, a -> handleScreeningState(a));
    }

    private View createSearchHeader() {
        // Inflated against recyclerView without attaching, so the header gets list layout params
        // while HeaderFooterAdapter owns its placement.
        View searchView = LayoutInflater.from(context).inflate(R.layout.m_shop_goods_info_search_layout, recyclerView, false);
        searchEdit = searchView.findViewById(R.id.et_search);
        ImageView clearView = searchView.findViewById(R.id.iv_clear);
        LinearLayout searchLayout = searchView.findViewById(R.id.ll_search_layout);
        // The empty notice lives inside the header, below the search box, so the box stays usable
        // above an empty result.
        emptyStateView = searchLayout.findViewById(R.id.vvic_empty_data_view);
        // The saved keyword is filled in before the listeners are attached, so this setText does
        // not trigger the watcher's reload.
        searchEdit.setText(searchKeyword);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String word = searchEdit.getText().toString().trim();
                    // A blank query only shows a toast and sends nothing.
                    if (!TextUtils.isEmpty(word)) {
                        DensityUtils.hideSoftInput(context);
                        searchKeyword = word;
                        pageIndex = 1;
                        requestGoods(true, false);
                    } else {
                        ToastUtils.show("搜索内容不能为空");
                    }
                }
                // Returning true consumes every editor action, not only search.
                return true;
            }
        });
        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                String searchText = s.toString().trim();
                // Every edit updates searchKeyword without sending a request. Text typed but not
                // submitted therefore goes out with the next refresh or category reload.
                searchKeyword = searchText;
                if (!TextUtils.isEmpty(searchKeyword)) {
                    clearView.setVisibility(View.VISIBLE);
                } else {
                    // 为空时，默认执行搜索
                    clearView.setVisibility(View.GONE);
                    pageIndex = 1;
                    requestGoods(true, false);
                }
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing the text fires the watcher's empty branch, which performs the page-1
                // reload.
                searchEdit.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return searchView;
    }

    private void handleGoodsState(Resource resource) {
        switch (resource.status) {
            case ERROR:
                showErrorState();
                break;
            case SUCCESS:
                // Unlike the other two streams, this one carries the entity directly rather than
                // an ApiResponse.
                ShopGoodsInfoEntity goodsInfo = (ShopGoodsInfoEntity) resource.data;
                showGoodsList(goodsInfo);
                break;
            case LOADING:
                showLoadingEmpty();
                break;
        }
    }

    private void handleCancelState(Resource resource) {
        switch (resource.status) {
            case ERROR:
                onDataReady();
                ToastUtils.show(resource.message);
                break;
            case SUCCESS:
                onDataReady();
                ApiResponse response = (ApiResponse) resource.data;
                ToastUtils.show(response.getMessage());
                if (functionMessage != null) {
                    // functionMessage.itemId was set by itemListener before the request, so it
                    // names the row the action applied to.
                    goodsAdapter.removeItem(functionMessage.itemId);
                }
                // The change event is posted even when functionMessage is null.
                EventBus.getDefault().post(new GoodsInfoChangedEvent());
                break;
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
        }
    }

    private void handleScreeningState(Resource resource) {
        switch (resource.status) {
            case ERROR:
                onDataReady();
                ToastUtils.show(resource.message);
                break;
            case SUCCESS:
                onDataReady();
                ApiResponse response = (ApiResponse) resource.data;
                if (screeningHelper != null) {
                    // The response data goes to the filter view as a raw List.
                    screeningHelper.setCategories((List) response.getData());
                }
                break;
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
        }
    }

    private void hideLoadingAndKeyboard() {
        refreshView.refresh();
        stateView.hideLoading();
        if (searchEdit != null) {
            // Guarded because searchEdit exists only after the header has been built.
            DensityUtils.hideSoftInputFrom(context, searchEdit);
        }
    }

    private void showErrorState() {
        hideLoadingAndKeyboard();
        // The network error with retry appears only when no rows are shown. Otherwise the refresh
        // view reports the failure and the rows stay.
        if (EmptyCheckUtils.isEmpty(items)) {
            stateView.showNetworkError(new ShelvesRetryListener());
        } else {
            refreshView.setLoadException(null);
        }
    }

    private void showLoadingEmpty() {
        // Only a reset request without the success flag shows the overlay. initData, search,
        // retry, an emptied search and a category pick all show it. onLoadMore (success true) and
        // onRefresh (init false) do not.
        if (initialized && !dataLoaded) {
            stateView.showLoading();
            stateView.hideNetworkError();
            stateView.hideLoadFailureView();
            stateView.hideEmptyView();
        }
    }

    private void showGoodsList(ShopGoodsInfoEntity goodsInfo) {
        hideLoadingAndKeyboard();
        if (goodsInfo != null && EmptyCheckUtils.isNotEmpty(goodsInfo.recordList)) {
            refreshView.setScrollLoadEnabled(true);
            // Example: at pageIndex 1 with pageCount 3, pageIndex becomes 2 and more loading stays
            // on. At pageIndex 3 of 3, the index stays and loading ends.
            if (pageIndex < goodsInfo.pageCount) {
                pageIndex++;
                refreshView.finishLoad(true, true);
            } else {
                refreshView.finishLoad(false, true);
            }
            // A reset request replaces the rows and scrolls to the top. A cursor request appends.
            if (initialized) {
                items.clear();
                recyclerView.scrollToPosition(0);
            }
            items.addAll(goodsInfo.recordList);
            listAdapter.notifyDataSetChanged();
            // A non-empty page hides any empty notice left by an earlier empty result.
            emptyStateView.setVisibility(View.GONE);
        } else {
            // An empty first page clears the list and shows the empty notice. An empty later page only
            // ends loading and keeps the loaded items.
            if (pageIndex == 1) {
                // 第一页 更新结果为空时，需清空数据集合，且显示空布局
                showOffShelfEmptyView();
                items.clear();
                listAdapter.notifyDataSetChanged();
            } else {
                refreshView.finishLoad(false, true);
            }
        }
    }

    private class ShelvesRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                // Retry starts again from the first page. Without a connection only a toast shows.
                pageIndex = 1;
                requestGoods(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    private void showOffShelfEmptyView() {
        // The header's state view is made visible before it fills in its empty layout.
        emptyStateView.setVisibility(View.VISIBLE);
        emptyStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView view = emptyView.findViewById(R.id.tv_empty);
                view.setText("暂无下架商品");
                ImageView imageView = emptyView.findViewById(R.id.iv);
                imageView.setImageResource(R.drawable.ic_data_empty);
            }
        });
    }

    public ShopGoodsInfoAdapter2.GoodsActionListener itemListener = new ShopGoodsInfoAdapter2.GoodsActionListener() {
        @Override
        public void onSetShelfStatus(int position, ShopGoodsInfoEntity.Item item, int type) {
            if (item != null) {
                // The item's id and its recommendation and status fields are stored before the
                // request, because handleCancelState reads functionMessage.itemId to remove the
                // row. A null item sends nothing.
                functionMessage.update(String.valueOf(item.id), item.recommendId, item.recommendName, item.isPreSell, item.spStatus);
                shopApi.loadTagsByItem(String.valueOf(item.id), type);
            }
        }
    };

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Sends init false, so the request uses the last shown item id as its cursor along with
        // the current pageIndex, and the results are appended.
        requestGoods(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Resets to page 1 with init true, which replaces the rows. success true keeps the loading
        // overlay hidden.
        pageIndex = 1;
        requestGoods(true, true);
    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        // Without arguments, argumentShopId stays 0, and the category request sends 0.
        if (bundle != null) argumentShopId = bundle.getLong(KEY_SHOP_ID);
        containerView = findView(R.id.cl_container);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        refreshView = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        recyclerView = refreshView.getRefreshableView();
        refreshView.setOnRefreshListener(this);
        refreshView.setPullRefreshEnabled(true);
        refreshView.setOnScrollChangeListener(this);
        goodsAdapter = new ShopGoodsInfoAdapter2(context, items, 0, containerView);
        goodsAdapter.setListener(itemListener);
        listAdapter = new HeaderFooterAdapter(goodsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The search header is added before the adapter is set on the list. Building it also
        // assigns searchEdit and emptyStateView.
        listAdapter.addHeader(new HeaderViewHolder(createSearchHeader()));
        recyclerView.setAdapter(listAdapter);
        screeningHelper = new CategoryFilterView(context, findView(R.id.ll_screening_tab));
        screeningHelper.setListener(new CategoryFilterView.FilterListener() {
            @Override
            public void onEmptyClick() {
                // The filter view's empty action asks for the categories of argumentShopId.
                shopApi.loadCategoryFilters(argumentShopId, 0);
            }

            @Override
            public void onCategorySelected(String keyword) {
                // Stores the category keyword, which every later requestGoods also sends.
                ShopGoodsShelvesFragment.this.keyword = keyword;
                requestGoods(true, false);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only records the click, and no view id is handled here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initView.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(GoodsInfoChangedEvent event) {
        // Also posted by this fragment's handleCancelState and by ShopGoodsRecommendFragment's
        // change handler.
        refreshView.completeRefresh(true, 0L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_shop_fragment_shop_goods_info_shelves;
    }

    @Override
    public void initData() {
        bindObservers();
        // The first load is a reset without the success flag, so the full-screen loading overlay
        // shows.
        requestGoods(true, false);
    }
}
