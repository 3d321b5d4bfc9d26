/*
 * Shows a paged two-column grid of sale-zone goods for one activity and tag, with sort tabs, a
 * back-to-top button and analytics for requests, exposures, clicks and sort changes. onAttach
 * reads the arguments, and initData then wires the views and starts the first load. loadGoods asks
 * a presenter for page pageIndex in sortOrder. The callback from createListCallback either
 * replaces goodsList on a refresh or appends to it, then advances pageIndex. trackRequest stamps
 * each returned item with request_no and expose_no, which the exposure and click handlers read
 * later. activityType selects the analytics index and segment fields; it stays TYPE_DISCOUNT here
 * unless a subclass changes it in readArguments.
 */
package com.draletia.vvic.activity.onsale;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.onsale.adapter.SaleZoneGoodsAdapter;
import com.draletia.vvic.entity.SaleZoneGoodsEntity;
import com.draletia.vvic.mvp.presenter.SaleZonePresenter;
import app.constants.ScreenMetrics;
import toast.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SaleZoneDiscountFragment extends BaseFragment {

    /**
     * This list is shared with goodsAdapter and is changed in place by the result callback, so the
     * adapter always renders this same instance.
     */
    protected List<SaleZoneGoodsEntity.Item> goodsList = new ArrayList<>();
    protected SaleZoneGoodsAdapter goodsAdapter;
    /**
     * One-based page to request next. Sort changes and retries reset it to 1, and a successful
     * page raises it only while it is below the server's pageCount.
     */
    protected int pageIndex = 1;
    protected int activityId;
    protected int tagId;
    //专区名称
    protected String activityName;
    //标签名称
    protected String tagName;
    //是否是开运
    protected boolean lucky;
    protected View listToTopView;
    protected RecyclerView recyclerView;
    protected View tabNormal;
    protected View tabPrice;
    protected View tabVolume;
    protected ImageView priceArrow;
    //价格升降排序标志 0=default, 1=升序, 2=降序
    protected int priceSortState;
    //排序方式
    protected String sortOrder = "default";
    //加载loading
    protected VVICStateView stateView;
    //适配器
    protected HeaderFooterAdapter wrapperAdapter;
    //页面跳转来源类型
    protected int activityType = 1;

    protected static final int TYPE_DISCOUNT = 1;
    protected static final int TYPE_SALES = 2;
    protected static final int TYPE_LUCKY = 3;

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Reading the arguments here fills the fields before initData builds its listeners and
        // issues the first request. A subclass override also sets activityType at this point.
        readArguments(context);
    }

    /**
     * These Bundle keys must match the ones readArguments reads back.
     */
    public static SaleZoneDiscountFragment newInstance(int id, String name, int tagId, String tagName, boolean lucky) {
        SaleZoneDiscountFragment fragment = new SaleZoneDiscountFragment();
        Bundle args = new Bundle();
        args.putInt("activityId", id);
        args.putString("activityName", name);
        args.putInt("tagId", tagId);
        args.putString("tagName", tagName);
        args.putBoolean("lucky", lucky);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sale_zone_discount_fragment;
    }

    @Override
    public void initData() {
        listToTopView = rootView.findViewById(R.id.list_to_top);
        stateView = rootView.findViewById(R.id.vvic_state_view);
        tabNormal = rootView.findViewById(R.id.ll_tab_normal);
        tabPrice = rootView.findViewById(R.id.ll_tab_price);
        tabVolume = rootView.findViewById(R.id.ll_tab_vol);
        priceArrow = rootView.findViewById(R.id.tab_iv_price_arrow);
        // The tab indexes 0, 1 and 2 match the cases in SortTabClickListener.onClick.
        tabNormal.setOnClickListener(new SortTabClickListener(0));
        tabPrice.setOnClickListener(new SortTabClickListener(1));
        tabVolume.setOnClickListener(new SortTabClickListener(2));
        // The default tab starts selected, which matches the initial sortOrder of "default".
        tabNormal.setSelected(true);

        recyclerView = rootView.findViewById(R.id.discount_recyclerView);
        goodsAdapter = new SaleZoneGoodsAdapter(goodsList);
        // The grid uses two columns, and the scroll estimate below divides the first visible
        // position by 2 on that basis.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        wrapperAdapter = new HeaderFooterAdapter(goodsAdapter);
        // Reports an e_item exposure for a list item. Positions at or past goodsList.size() return
        // early, so get(position) never reads past the list. For TYPE_DISCOUNT with tagName T and
        // activityName N, the segment reads "area=T;page_name=N;request_no=…;expose_no=…".
        wrapperAdapter.setClickListener(new HeaderFooterAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                if (position >= goodsList.size()) {
                    return;
                }
                StringBuilder segmentation = new StringBuilder();
                String index = "";
                switch (activityType) {
                    case TYPE_DISCOUNT:
                        index = "promotion_discount_item_list";
                        segmentation.append("area=");
                        segmentation.append(tagName);
                        segmentation.append(";");
                        segmentation.append("page_name=");
                        segmentation.append(activityName);
                        segmentation.append(";");
                        break;
                    case TYPE_SALES:
                        index = "promotion_sals_item_list";
                        segmentation.append("page_name=");
                        segmentation.append(activityName);
                        segmentation.append(";");
                        break;
                    case TYPE_LUCKY:
                        index = "promotion_luck_item_list";
                        segmentation.append("page_name=");
                        segmentation.append(activityName);
                        segmentation.append(";");
                        break;
                }
                // request_no and expose_no were stamped on the item by trackRequest when its page
                // arrived.
                segmentation.append("request_no=");
                segmentation.append(goodsList.get(position).request_no);
                segmentation.append(";");
                segmentation.append("expose_no=");
                segmentation.append(goodsList.get(position).expose_no);
                ListExposureReporter.trackExposureWithIndexAndSegment(context, index, "e_item", goodsList.get(position).itemId, IndexUtils.makeIndexPair(position), segmentation.toString());
            }
        });

        recyclerView.setAdapter(wrapperAdapter);
        // Opens the product detail first, then reports a c_item click. For TYPE_DISCOUNT the
        // page_name field carries tagName here, whereas the exposure event puts tagName under
        // area.
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ProductDetailActivity.start(context, goodsList.get(position).itemId);
                StringBuilder segmentation = new StringBuilder();
                String index = "";
                switch (activityType) {
                    case TYPE_DISCOUNT:
                        index = "promotion_discount_item_list";
                        segmentation.append("page_name=");
                        segmentation.append(tagName);
                        segmentation.append(";");
                        break;
                    case TYPE_SALES:
                        index = "promotion_sals_item_list";
                        segmentation.append("page_name=");
                        segmentation.append(activityName);
                        segmentation.append(";");
                        break;
                    case TYPE_LUCKY:
                        index = "promotion_luck_item_list";
                        segmentation.append("page_name=");
                        segmentation.append(activityName);
                        segmentation.append(";");
                        break;
                }
                segmentation.append("expose_no=");
                segmentation.append(goodsList.get(position).expose_no);
                MinerixTracking.trackClickWithIndexAndSegment(context, index,
                    "c_item", goodsList.get(position).itemId, IndexUtils.makeIndexPair(position), segmentation.toString());
            }
        });
        listToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The button hides as soon as it is tapped. The scroll listener shows it again
                // once the estimated distance reaches the threshold.
                recyclerView.scrollToPosition(0);
                listToTopView.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This cast relies on the GridLayoutManager installed in initData.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                View firstItemView = layoutManager.findViewByPosition(firstItem);
                // While position 0 is the first visible item, or its view is not laid out, the
                // method returns and leaves the button's visibility unchanged.
                if (firstItemView == null || firstItem == 0) {
                    return;
                }
                // estimated scroll distance of the two-column grid
                int itemHeight = firstItemView.getHeight();
                int decorationHeight = layoutManager.getTopDecorationHeight(firstItemView);
                itemHeight = itemHeight + decorationHeight;
                // The estimate is the full rows above, times the item height plus the decoration,
                // plus the part of the current row scrolled off. For example, with height 300,
                // decoration 10, firstItem 5 and top -50: 310*2 + (10+50) = 680.
                itemHeight = (itemHeight * (firstItem / 2)) + (decorationHeight - firstItemView.getTop());
                listToTopView.setVisibility(itemHeight >= ScreenMetrics.scrollTopThreshold ? View.VISIBLE : View.GONE);
            }
        });

        // The first load counts as a refresh, so it shows loading and state views and replaces the
        // list.
        loadGoods(true);

        // Reports the default sort code "0" once when the page is first set up.
        trackFilterSort("0");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Requires non-null arguments, which newInstance supplies. A missing key yields the Bundle
     * default: 0, null or false.
     */
    protected void readArguments(Context context) {
        activityId = getArguments().getInt("activityId");
        activityName = getArguments().getString("activityName");
        tagId = getArguments().getInt("tagId");
        tagName = getArguments().getString("tagName");
        lucky = getArguments().getBoolean("lucky");
    }

    @Override
    public void initView() {

    }


    /**
     * Creates a new presenter for each request and casts context to BaseActivity, so the host must
     * be a BaseActivity. The showLoading flag also decides whether the callback replaces or
     * appends.
     */
    protected void loadGoods(boolean showLoading) {
        SaleZonePresenter presenter = new SaleZonePresenter();
        presenter.fetchActivityGoodsByTag((BaseActivity) context, createListCallback(showLoading),
                createStateListener(showLoading), pageIndex, activityId, tagId, sortOrder);
    }

    /**
     * On an error, only a refresh changes the state view. Error code -50005 shows the
     * network-error view, and any other code shows the generic failure view; both offer a retry.
     */
    protected ResultCallback<SaleZoneGoodsEntity> createListCallback(boolean isRefresh) {
        return new ResultCallback<SaleZoneGoodsEntity>() {
            @Override
            public void onError(ApiError2 e) {
                if (isRefresh) {
                    if (e.getErrorCode() == -50005) {
                        stateView.showNetworkError(new RetryClickListener());
                    } else {
                        stateView.showLoadFailureDefault(new RetryClickListener());
                    }
                }
            }

            @Override
            public void onSuccess(SaleZoneGoodsEntity entity) {
                // A null response leaves the list and the page index unchanged.
                if (null == entity) {
                    return;
                }
                List<SaleZoneGoodsEntity.Item> records = entity.recordList;
                if (null != records && records.size() > 0) {
                    // Items are stamped before they reach the adapter, so exposure and click
                    // events can read their request_no and expose_no.
                    trackRequest(records);
                    if (isRefresh) {
                        goodsList.clear();
                        goodsList.addAll(records);
                        wrapperAdapter.clearClicked();
                        wrapperAdapter.notifyDataSetChanged();
                    } else {
                        int insertStart = goodsList.size();
                        goodsList.addAll(records);
                        wrapperAdapter.notifyItemRangeInserted(insertStart + 1, records.size());
                    }
                    // The page index stops at the last page. For example, with pageCount 3, after
                    // page 3 loads pageIndex stays 3, so a further load fetches page 3 again.
                    if (pageIndex < entity.pageCount)
                        ++pageIndex;
                } else if (isRefresh) {
                    stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                        @Override
                        public void onEmptyViewShown(View emptyView) {
                            TextView textView = emptyView.findViewById(R.id.tv_empty);
                            textView.setText(context.getString(R.string.empty_data_tips));
                        }
                    });
                }
            }
        };
    }

    /**
     * Both callbacks act only when showLoading is true, so a non-refresh load never touches
     * stateView.
     */
    protected LoadingListener createStateListener(boolean showLoading) {
        return new LoadingListener() {
            @Override
            public void hideLoading() {
                if (showLoading)
                    stateView.showLoading();
            }

            @Override
            public void showLoading() {
                if (showLoading) {
                    stateView.hideLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }
        };
    }

    /**
     * Each tap updates the tab selection and sort state, then reloads from page 1 at the top of
     * the list and reports the matching sort code.
     */
    private class SortTabClickListener implements View.OnClickListener {

        private int tabIndex;

        public SortTabClickListener(int index) {
            tabIndex = index;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // sort is only reported to analytics; sortOrder is what goes to the server.
            String sort = "0";
            switch (tabIndex) {
                case 0:
                    tabNormal.setSelected(true);
                    tabPrice.setSelected(false);
                    tabVolume.setSelected(false);
                    priceArrow.setImageResource(R.drawable.ic_sort_type_default);
                    priceSortState = 0;
                    sortOrder = "default";
                    sort = "0";
                    break;
                case 1:
                    tabNormal.setSelected(false);
                    tabPrice.setSelected(true);
                    tabVolume.setSelected(false);
                    // Taps on the price tab alternate: the first gives ascending (state 1), the
                    // second descending (state 2), the third ascending again.
                    if (priceSortState == 0 || priceSortState == 2) {
                        priceSortState = 1;
                        priceArrow.setImageResource(R.drawable.ic_sort_type_asc);
                        sortOrder = "price-asc";
                        sort = "10";
                    } else {
                        priceSortState = 2;
                        priceArrow.setImageResource(R.drawable.ic_sort_type_desc);
                        sortOrder = "price-desc";
                        sort = "11";
                    }
                    break;
                case 2:
                    tabNormal.setSelected(false);
                    tabPrice.setSelected(false);
                    tabVolume.setSelected(true);
                    priceArrow.setImageResource(R.drawable.ic_sort_type_default);
                    priceSortState = 0;
                    sortOrder = "sales-desc";
                    sort = "30";
                    break;
            }
            // The refresh replaces the list, so paging must restart from the first page to stay in
            // step with it.
            pageIndex = 1;
            recyclerView.scrollToPosition(0);
            listToTopView.setVisibility(View.GONE);
            loadGoods(true);
            trackFilterSort(sort);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Reloads from page 1 as a refresh only if the network is available; otherwise it shows a
     * toast and keeps the current view.
     */
    protected class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View reloadView) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                pageIndex = 1;
                loadGoods(true);
            } else {
                ToastUtils.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            }
        }
    }

    /**
     * Builds one request id from ScreenMetrics.requestIdPrefix and the current time in
     * milliseconds. Each item gets request_no set to that id and expose_no set to the id plus its
     * itemId; for an id R and items 7 and 9 these are R7 and R9. It then reports a c_request event
     * listing the item ids.
     */
    private void trackRequest(List<SaleZoneGoodsEntity.Item> records) {
        String reqId = ScreenMetrics.requestIdPrefix + System.currentTimeMillis();
        StringBuilder segmentation = new StringBuilder();
        segmentation.append("page_name=");
        segmentation.append(activityName);
        segmentation.append(";");
        String index = "";
        switch (activityType) {
            case TYPE_DISCOUNT:
                index = "promotion_discount_item_list";
                segmentation.append("area=");
                segmentation.append(tagName);
                segmentation.append(";");
                break;
            case TYPE_SALES:
                index = "promotion_sals_item_list";
                break;
            case TYPE_LUCKY:
                index = "promotion_luck_item_list";
                break;
        }
        segmentation.append("request_no=");
        segmentation.append(reqId);
        segmentation.append(";");
        segmentation.append("item_list=");
        for (SaleZoneGoodsEntity.Item entity : records) {
            entity.request_no = reqId;
            entity.expose_no = reqId + entity.itemId;
            segmentation.append(entity.itemId);
            segmentation.append(",");
        }
        String segStr = segmentation.toString();
        // The loop leaves a comma after the last id; it is dropped here so item_list reads "7,9"
        // rather than "7,9,".
        if (segStr.endsWith(",")) {
            segmentation.deleteCharAt(segmentation.length() - 1);
        }
        MinerixTracking.trackClickWithIndexAndSegment(context, index, "c_request", null, null, segmentation.toString());
    }

    /**
     * Reports a c_filter_sort event with the sort code passed as the item argument. The segment is
     * page_name, plus area for TYPE_DISCOUNT, and has no trailing semicolon.
     */
    private void trackFilterSort(String sort) {
        StringBuilder segmentation = new StringBuilder();
        segmentation.append("page_name=");
        segmentation.append(activityName);
        String index = "";
        switch (activityType) {
            case TYPE_DISCOUNT:
                index = "promotion_discount_item_list";
                segmentation.append(";");
                segmentation.append("area=");
                segmentation.append(tagName);
                break;
            case TYPE_SALES:
                index = "promotion_sals_item_list";
                break;
            case TYPE_LUCKY:
                index = "promotion_luck_item_list";
                break;
        }
        MinerixTracking.trackClickWithIndexAndSegment(context, index, "c_filter_sort", sort, null, segmentation.toString());
    }

}
