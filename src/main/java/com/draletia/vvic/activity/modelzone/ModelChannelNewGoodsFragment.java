/*
 * Shows a paged two-column grid of new goods from followed models, fed by
 * ModelRepository.queryMyFocus. initData wires the views and listeners, clears red dot 8 and posts
 * a RedDotEvent. It then loads the first page when AccountManager reports a token, or otherwise
 * shows the follow-empty view without any request. Each response updates the host activity's
 * cards, then replaces or extends the shared items list and advances pageNo. Item taps open
 * product detail and send click events, the wrapper adapter's onItemClicked sends exposure events,
 * and a scroll listener toggles a back-to-top button.
 */
package com.draletia.vvic.activity.modelzone;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.manager.AccountManager;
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
import com.lorlavik.module.base.eventbus.RedDotEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.modelzone.adapter.ModelChannelNewGoodsAdapter;
import com.draletia.vvic.entity.ModelMyFocusRespEntity;
import com.draletia.vvic.mvp.presenter.ModelRepository;
import com.draletia.vvic.utils.RedDotManager;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import decoration.SidesSpacingItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils;

public class ModelChannelNewGoodsFragment extends BaseFragment implements HeaderFooterAdapter.ItemClickListener, OnRefreshListener<RecyclerView> {
    private PullToRefreshRecyclerView refreshLayout;
    private RecyclerView recyclerView;
    private ModelChannelNewGoodsAdapter adapter;
    private HeaderFooterAdapter wrapperAdapter;
    private VVICStateView stateView;
    private View stateViewParent;
    private View listToTopView;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then
     * wrapperAdapter is notified.
     */
    private final List<ModelMyFocusRespEntity.Item> items = new ArrayList<>();
    /**
     * Holds the next page to request. It rises only after a non-empty page while pages remain, and
     * a value of 1 with an empty response selects the empty view.
     */
    private int pageNo = 1;

    /**
     * Retry handler for the error views: it reloads as a refresh when connected, and otherwise
     * only shows a toast.
     */
    private class NewGoodsRetryListener implements VVICStateView.ReloadClickListener {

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
     * Requests page pageNo, passing a fixed 1 as the last argument. When refresh is true, results
     * replace the list and failures go to the full-page state view; when false, results are
     * appended and failures go to the pull layout. Unlike the hot tab, a failed refresh leaves the
     * app bar alone and no trace id is sent.
     */
    private void loadData(boolean refresh) {
        new ModelRepository().queryMyFocus((BaseActivity) context, new ResultCallback<ModelMyFocusRespEntity>() {

            @Override
            public void onError(ApiError2 error) {
                if (refresh) {
                    if (error.getErrorCode() == -50005) {
                        stateView.showNetworkError(new NewGoodsRetryListener());
                    } else {
                        stateView.showLoadFailureDefault(new NewGoodsRetryListener());
                    }
                    stateViewParent.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(ModelMyFocusRespEntity entity) {
                // A null entity ends the callback with no change to the list, paging or loading
                // views.
                if (entity == null) {
                    return;
                }
                // Cards are updated before myConcern is checked, so they change even when the
                // callback returns at the next check without touching the list.
                ModelChannelActivity.updateCards(context, entity.models);
                ModelMyFocusRespEntity.ModelMyFocusEntity myConcern = entity.myConcern;
                if (myConcern == null) {
                    return;
                }
                ModelMyFocusRespEntity.NewItemEntity newItem = myConcern.newItem;
                // A null newItem leaves the list and paging state unchanged and calls no
                // finishLoad.
                if (newItem != null) {
                    List<ModelMyFocusRespEntity.Item> items_ = newItem.items;
                    if (items_ != null && items_.size() > 0) {
                        // With pageCount 2, a response for page 1 moves pageNo to 2 and calls
                        // finishLoad(true, true), while the page 2 response leaves pageNo at 2 and
                        // calls finishLoad(false, true).
                        if (pageNo < newItem.pageCount) {
                            pageNo++;
                            refreshLayout.finishLoad(true, true);
                        } else {
                            refreshLayout.finishLoad(false, true);
                        }
                        // A refresh replaces the list and clears the wrapper's clicked record,
                        // while a later page is only appended.
                        if (refresh) {
                            items.clear();
                            items.addAll(items_);
                            wrapperAdapter.clearClicked();
                            wrapperAdapter.notifyDataSetChanged();
                        } else {
                            items.addAll(items_);
                            wrapperAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // No items on the first page shows the follow-empty view, and on later
                        // pages loading just ends.
                        if (pageNo == 1) {
                            showEmptyView();
                        } else {
                            refreshLayout.finishLoad(false, true);
                        }
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // Before a refresh request any error view and the state container are hidden. Page
                // loads do nothing here, unlike the hot tab, which resets the pull layout.
                if (refresh){
                    ModelChannelNewGoodsFragment.this.hideLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateViewParent.setVisibility(View.GONE);
                }
            }

            @Override
            public void hideLoading() {
                if (refresh) {
                    ModelChannelNewGoodsFragment.this.showLoading(getString(R.string.loading_dialog_loading), true);
                }
            }
        }, pageNo, 1);
    }

    @Override
    public void initView() {

    }

    /**
     * Taps on the rl_bottom child open the model's home page and send c_model_list with tab=10,
     * and taps on other child ids are ignored.
     */
    private void onModelClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.rl_bottom) {
            ModelHomeActivity.launch(context, "", "", 0, null, null, null, items.get(position).model.id);
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_model_list", items.get(position).model.id, IndexUtils.makeIndexPair(position), "tab=10");
        }
    }

    /**
     * Sends the analytics click data, and opens product detail with the trace id read from that
     * data when the item id is non-empty. It always sends a c_item event with tab=10, and there is
     * no ad branch here.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ModelMyFocusRespEntity.Item item = items.get(position);
        String traceId = "";
        if (item.sensorData != null) {
            AnalyticsTracker.trackItemClick("", item.sensorData.clickData);
            String clickJson = JsonUtils.toJson2(item.sensorData.clickData);
            if (!TextUtils.isEmpty(clickJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(clickJson);
                    // A missing trace_id or bad JSON throws JSONException, which is caught,
                    // leaving traceId empty.
                    traceId = jsonObject.getString("trace_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!TextUtils.isEmpty(item.id)){
            ProductDetailActivity.start(context,item.id, traceId);
        }
        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", items.get(position).id, IndexUtils.makeIndexPair(position), "tab=10");
    }

    /**
     * HeaderFooterAdapter callback used for exposure. It returns at once for positions at or past
     * items.size(). Other positions send e_item under model_index with tab=10, plus the analytics
     * exposure data when sensorData is present.
     */
    @Override
    public void onItemClicked(int position) {
        if (position >= items.size()) {
            return;
        }
        ModelMyFocusRespEntity.Item item = items.get(position);
        ListExposureReporter.trackExposureWithIndexAndSegment(context, "model_index", "e_item", items.get(position).id, IndexUtils.makeIndexPair(position), "tab=10");
        if (item.sensorData != null) {
            AnalyticsTracker.trackItemExposure("", item.sensorData.exposureData);
        }
    }

    /**
     * Expands the host app bar and jumps to the first item, and the Sensors helper records the
     * click.
     */
    @SensorsDataInstrumented
    private void onListToTopClick(View view) {
        ModelChannelActivity.setAppBarExpanded(context, true);
        recyclerView.scrollToPosition(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Makes the state container visible and fills the empty view with the follow tips: a #333333,
     * 14sp title and a subtitle that is switched to visible. It is used both for an empty first
     * page and for a missing token.
     */
    private void showEmptyView() {
        stateViewParent.setVisibility(View.VISIBLE);
        stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView emptyTitleView = emptyView.findViewById(R.id.tv_empty);
                emptyTitleView.setTextColor(Color.parseColor("#333333"));
                emptyTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                emptyTitleView.setText(R.string.model_follow_empty_tips1);
                TextView emptySubTitleView = emptyView.findViewById(R.id.tv_empty_sub_tips);
                emptySubTitleView.setText(R.string.model_follow_empty_tips2);
                emptySubTitleView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_model_channel_new_goods;
    }

    /**
     * Views must be found before any listener or loadData call uses them, and the red-dot clear
     * and login check run last, after the list is set up.
     */
    @Override
    public void initData() {
        refreshLayout = rootView.findViewById(R.id.rv_pull_refresh);
        stateView = rootView.findViewById(R.id.vvic_state_view);
        stateViewParent = rootView.findViewById(R.id.vvic_state_view_parent);
        listToTopView = rootView.findViewById(R.id.list_to_top);

        recyclerView = refreshLayout.getRefreshableView();

        adapter = new ModelChannelNewGoodsAdapter(items);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SidesSpacingItemDecoration(DensityUtils.dp2px(context, 4.0f), DensityUtils.dp2px(context, 8.0f)));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setScrollLoadEnabled(true);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        wrapperAdapter.setClickListener(this);
        recyclerView.setAdapter(wrapperAdapter);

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
                if (firstVisibleItemView != null) {
                    int top = firstVisibleItemView.getTop();
                    int height = firstVisibleItemView.getHeight();
                    int decoration = layoutManager.getTopDecorationHeight(firstVisibleItemView);
                    // Scrolled distance estimated from the row count of the two-column grid
                    int space = (height + decoration) * (firstVisibleItemPosition / 2) + (decoration - top);
                    // With item height 280, decoration 10, first visible position 4 and top 0,
                    // space is 290 * 2 + 10 = 590, which is compared against the screen height.
                    listToTopView.setVisibility(space >= ScreenMetrics.screenHeight ? View.VISIBLE : View.GONE);
                }
            }
        });

        // Red dot 8 is cleared and a RedDotEvent posted only when the dot is set, so opening the
        // tab again posts nothing until the dot returns.
        if (RedDotManager.hasRedDot(context, 8)) {
            RedDotManager.clearRedDot(context, 8);
            EventBus.getDefault().post(new RedDotEvent());
        }

        // Without a token no request is made, and the follow-empty view is shown directly.
        if (AccountManager.getInstance().hasToken()) {
            loadData(true);
        } else {
            showEmptyView();
        }
    }

    /**
     * Pull-to-refresh appends the next page with refresh set to false, so failures show on the
     * pull layout and the list is not cleared.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadData(false);
    }

    /**
     * Empty, so data is requested only by onRefresh and by the initial and retry loads.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }
}
