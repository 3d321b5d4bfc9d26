/*
 * Shows a paged two-column grid of hot items for the model channel, fed by
 * ModelRepository.queryChannelHot. initData wires the views, adapters and the click and scroll
 * listeners, then calls loadData(true). Each response updates the cards in the host
 * ModelChannelActivity, replaces or extends the shared items list that the adapter renders, and
 * advances pageNo. Item taps open product detail and send click events, while the wrapper
 * adapter's onItemClicked callback sends exposure events. A scroll listener shows a back-to-top
 * button once the estimated scroll distance reaches the screen height.
 */
package com.draletia.vvic.activity.modelzone;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.modelzone.adapter.ModelChannelHotAdapter;
import com.draletia.vvic.entity.ModelChannelHotEntity;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.ModelRepository;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import decoration.SidesSpacingItemDecoration;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelChannelHotFragment extends BaseFragment implements HeaderFooterAdapter.ItemClickListener, OnRefreshListener<RecyclerView> {
    private PullToRefreshRecyclerView refreshLayout;
    private RecyclerView recyclerView;
    private ModelChannelHotAdapter adapter;
    private HeaderFooterAdapter wrapperAdapter;
    private VVICStateView stateView;
    private View stateViewParent;
    private View listToTopView;
    /**
     * The same list instance is given to the adapter in initData, so loadData changes it in place
     * and then notifies wrapperAdapter instead of handing over a new list.
     */
    private final List<ModelChannelHotEntity.Item> items = new ArrayList<>();
    /**
     * Holds the page number to request next. It starts at 1 and rises only when a non-empty
     * response reports more pages, so after the last page it stays put; pageNo == 1 with an empty
     * response is what selects the empty view.
     */
    private int pageNo = 1;
    /**
     * Holds the trace id from the last refresh response and is sent with every later query; it is
     * null until the first successful refresh.
     */
    private String traceId;

    /**
     * Retry handler for the error views: it reloads as a refresh when the device is connected, and
     * otherwise only shows a toast and leaves the error view in place.
     */
    private class HotRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isConnected(context)){
                loadData(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Requests page pageNo of the hot list. When refresh is true, results replace items and
     * failures go to the full-page state view; when false, results are appended and failures go to
     * the pull-to-refresh layout.
     */
    private void loadData(boolean refresh) {
        new ModelRepository().queryChannelHot((BaseActivity) context, new ResultCallback<ModelChannelHotEntity>() {

            @Override
            public void onError(ApiError2 error) {
                if (refresh) {
                    // Error code -50005 selects the network-error view, and every other code gets
                    // the generic load-failure view; both use the same retry handler.
                    if (error.getErrorCode() == -50005) {
                        stateView.showNetworkError(new HotRetryListener());
                    } else {
                        stateView.showLoadFailureDefault(new HotRetryListener());
                    }
                    stateViewParent.setVisibility(View.VISIBLE);
                    // A failed refresh also collapses the host activity's app bar, while a failed
                    // page load only marks the pull layout.
                    ModelChannelActivity.setAppBarExpanded(context, false);
                } else {
                    refreshLayout.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(ModelChannelHotEntity entity) {
                // A null entity ends the callback without touching the list, the paging state or
                // the loading layout.
                if (entity == null) {
                    return;
                }
                ModelChannelHotEntity.ModelChannelEntity hotItem = entity.hotItem;
                // Cards are updated from entity.models before hotItem is checked, so they change
                // even when the response carries no hot list.
                ModelChannelActivity.updateCards(context, entity.models);
                if (hotItem != null) {
                    List<ModelChannelHotEntity.Item> items  = hotItem.items;
                    // An empty or missing list on the first page shows the empty state, and on a
                    // later page it only ends loading with finishLoad(false, true); pageNo is not
                    // advanced in either case.
                    if (!EmptyCheckUtils.isListNotEmpty(items)) {
                        if (pageNo == 1) {
                            stateViewParent.setVisibility(View.VISIBLE);
                            stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                @Override
                                public void onEmptyViewShown(View emptyView) {
                                    ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(context.getString(R.string.empty_data_tips));
                                }
                            });
                        } else {
                            refreshLayout.finishLoad(false, true);
                        }
                    } else {
                        // Tracking numbers are stamped before the items join the shared list, so
                        // every stored item already has its _exposeNo when exposure events read
                        // it.
                        assignTrackingNos(items);
                        // Worked example with pageCount 3: a response for page 1 moves pageNo to 2
                        // and calls finishLoad(true, true), while a response for page 3 leaves
                        // pageNo at 3 and calls finishLoad(false, true).
                        if (pageNo < hotItem.pageCount) {
                            pageNo++;
                            refreshLayout.finishLoad(true, true);
                        } else {
                            refreshLayout.finishLoad(false, true);
                        }
                        // A refresh swaps the whole list, clears the wrapper's clicked record and
                        // keeps this response's traceId for later requests. A later page is only
                        // appended and keeps the old traceId.
                        if (refresh) {
                            ModelChannelHotFragment.this.items.clear();
                            ModelChannelHotFragment.this.items.addAll(items);
                            wrapperAdapter.clearClicked();
                            wrapperAdapter.notifyDataSetChanged();
                            traceId = entity.traceId;
                        } else {
                            ModelChannelHotFragment.this.items.addAll(items);
                            wrapperAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Before a refresh request the error views and the state container are hidden;
                // before a page load the pull layout's state is reset.
                if (refresh) {
                    ModelChannelHotFragment.this.hideLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateViewParent.setVisibility(View.GONE);
                } else {
                    refreshLayout.resetState();
                }
            }

            @Override
            public void hideLoading() {
                if (refresh) {
                    ModelChannelHotFragment.this.showLoading(getString(R.string.loading_dialog_loading), true);
                }
            }
        }, pageNo, traceId);
    }

    @Override
    public void initView() {

    }

    /**
     * Handles taps on child views. Only the rl_bottom area, registered in initData, reacts: it
     * opens the model's home page by model.id and sends a c_model_list event with tab=0. Items
     * without a model are ignored.
     */
    private void onModelClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.rl_bottom) {
            ModelChannelHotEntity.Model model = items.get(position).model;
            if (model != null) {
                ModelHomeActivity.launch(context, "", "", 0, null, null, null, model.id);
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_model_list", model.id, IndexUtils.makeIndexPair(position), "tab=0");
            }
        }
    }

    /**
     * Handles a tap on a whole item. It sends the analytics click data, opens product detail with
     * the trace id read from that click data, then sends a Minerix click event whose kind depends
     * on whether the item is an ad.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ModelChannelHotEntity.Item item = items.get(position);
        String traceId = "";
        if (item.sensorData != null) {
            AnalyticsTracker.trackItemClick("", item.sensorData.clickData);
            String clickJson = JsonUtils.toJson2(item.sensorData.clickData);
            if (!TextUtils.isEmpty(clickJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(clickJson);
                    // getString throws when trace_id is absent or the JSON does not parse; the
                    // exception is caught, and traceId stays an empty string, which is still
                    // passed to product detail.
                    traceId = jsonObject.getString("trace_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Product detail opens only for items with a non-empty id, but the tracking below runs for
        // every tapped item.
        if (!TextUtils.isEmpty(item.id)){
            ProductDetailActivity.start(context, item.id,traceId);
        }
        if (!TextUtils.isEmpty(item.adId)) {
            // Builds a pipe-joined ad descriptor with a trailing pipe: id 7, adId 3, orderId 11
            // and orderMaterialId 5 give "7|3|11|5|".
            String exposeJson = item.id + "|"
                    + item.adId + "|"
                    + item.orderId + "|"
                    + item.orderMaterialId + "|";

            String customSegments = MinerixSegments.join("item_id=" + item.id, "ad_id=" + item.adId,
                    "expose_no=" + item._exposeNo, "ad=" + exposeJson);
            // Ad clicks are keyed by orderMaterialId under c_ad_materialid. Other items are keyed
            // by item id under c_item, together with their replacement details, where nulls become
            // empty strings.
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_ad_materialid", item.orderMaterialId, IndexUtils.makeIndexPair(position), customSegments);
        } else {
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", items.get(position).id, IndexUtils.makeIndexPair(position),
                    MinerixSegments.join(
                            "tab=0",
                            "is_replace=" + item.isReplace,
                            "original_item_id=" + EmptyCheckUtils.nullToEmpty(item.originalItemId),
                            "replace_item_type=" + EmptyCheckUtils.nullToEmpty(item.replaceItemType)
                    ));
        }
        // Items with adsType 2 also request an ad exposure report, with the position formatted by
        // IndexUtils.formatIndexOf.
        if(item.adsType == 2){
            AdRequestHelper.requestAdExposure(item.orderMaterialId, IndexUtils.formatIndexOf(position),  item.adId,item.areaId,item.exposureId, item.exposureValue);
        }
    }

    /**
     * Callback from HeaderFooterAdapter that reports an exposure rather than handling a click. It
     * uses the same ad or non-ad split as onItemClick but sends e_ events through
     * ListExposureReporter, and it returns at once for positions at or past items.size().
     */
    @Override
    public void onItemClicked(int position) {
        if (position >= items.size()) {
            return;
        }
        ModelChannelHotEntity.Item item = items.get(position);
        if (!TextUtils.isEmpty(item.adId)) {
            String exposeJson = item.id + "|"
                    + item.adId + "|"
                    + item.orderId + "|"
                    + item.orderMaterialId + "|";

            String customSegments = MinerixSegments.join("item_id=" + item.id,
                    "ad_id=" + item.adId,
                    "expose_no=" + item._exposeNo,
                    "ad=" + exposeJson);
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_ad_materialid", item.orderMaterialId, IndexUtils.makeIndexPair(position), customSegments);
        } else {
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_item", item.id, IndexUtils.makeIndexPair(position),
                    MinerixSegments.join("tab=0",
                            "is_replace=" + item.isReplace,
                            "original_item_id=" + EmptyCheckUtils.nullToEmpty(item.originalItemId),
                            "replace_item_type=" + EmptyCheckUtils.nullToEmpty(item.replaceItemType)));
        }
        // Analytics exposure data is sent only when the item carries sensorData.
        if (item.sensorData != null) {
            AnalyticsTracker.trackItemExposure("", item.sensorData.exposureData);
        }
    }

    /**
     * Expands the host app bar and jumps to the first item, and the Sensors helper records the
     * view click.
     */
    @SensorsDataInstrumented
    private void onListToTopClick(View view) {
        ModelChannelActivity.setAppBarExpanded(context, true);
        recyclerView.scrollToPosition(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Gives every item of one response the same _requestNo, built from ScreenMetrics.idPrefix and
     * System.nanoTime(), and an _exposeNo made of that value plus the item id. With a prefix P and
     * a nanoTime of 500, item 42 gets P500 and P50042.
     */
    private void assignTrackingNos(List<ModelChannelHotEntity.Item> items){
        String requestNo = ScreenMetrics.idPrefix + System.nanoTime();
        for(ModelChannelHotEntity.Item item: items){
            item._requestNo = requestNo;
            item._exposeNo = requestNo + item.id;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_model_channel_hot;
    }

    /**
     * Looks up the views, builds a two-column grid whose adapter is wrapped in
     * HeaderFooterAdapter, and registers the click, refresh and scroll listeners before starting
     * the first refresh. The views must be assigned before loadData runs, because its callbacks
     * use them.
     */
    @Override
    public void initData() {
        refreshLayout = rootView.findViewById(R.id.rv_pull_refresh);
        stateView = rootView.findViewById(R.id.vvic_state_view);
        stateViewParent = rootView.findViewById(R.id.vvic_state_view_parent);
        listToTopView = rootView.findViewById(R.id.list_to_top);

        recyclerView = refreshLayout.getRefreshableView();

        adapter = new ModelChannelHotAdapter(items);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SidesSpacingItemDecoration(DensityUtils.dp2px(context, 4.0f), DensityUtils.dp2px(context, 8.0f)));
        refreshLayout.setOnRefreshListener(this);
        // Scroll loading is switched on here, but onLoadMore does nothing; onRefresh loads with
        // refresh set to false.
        refreshLayout.setScrollLoadEnabled(true);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        wrapperAdapter.setClickListener(this);
        recyclerView.setAdapter(wrapperAdapter);

        // rl_bottom must be registered as a child click id for onModelClick to receive its taps.
        adapter.addChildClickViewIds(R.id.rl_bottom);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onModelClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        listToTopView.setOnClickListener(view -> onListToTopClick(view));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                // When no view is found for the first visible position, the button's visibility is
                // left as it was.
                if (firstVisibleItemView != null) {
                    int top = firstVisibleItemView.getTop();
                    int height = firstVisibleItemView.getHeight();
                    int decoration = layoutManager.getTopDecorationHeight(firstVisibleItemView);
                    // Scrolled distance estimated from the row count of the two-column grid
                    int space = (height + decoration) * (firstVisibleItemPosition / 2) + (decoration - top);
                    // Worked example: rows of height 300 with a 12 px top decoration, first
                    // visible position 6 and top -50 give 312 * 3 + 62 = 998, so the button shows
                    // only when the screen height is 998 or less.
                    listToTopView.setVisibility(space >= ScreenMetrics.screenHeight ? View.VISIBLE : View.GONE);
                }
            }
        });
        loadData(true);
    }

    /**
     * Pull-to-refresh calls loadData(false), so results are appended to items, pageNo continues
     * from its current value, and failures go to the pull layout rather than the state view.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadData(false);
    }

    /**
     * Left empty, so no loading starts from here.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }
}
