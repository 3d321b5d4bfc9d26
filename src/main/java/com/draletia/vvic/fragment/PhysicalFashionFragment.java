/*
 * Shows a two-column grid of market commodities in a pull-to-refresh list, fetched twenty per page
 * through MarketCommodityPresenter, and reports request and per-card exposure analytics. One
 * VVICStateView serves as the adapter header: it is collapsed while items show and stretched to
 * the list's original height for loading, empty and failure states. requestList drives loading:
 * its isLoadMore flag chooses between replacing the list and appending, and the success callback
 * advances pageIndex. The host passes scroll progress to updateScrollState, which reports each
 * visible card at most once until a first-page result clears the recorded positions.
 */
package com.draletia.vvic.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.module.base.base.BaseModuleFragment;
import com.lorlavik.module.base.eventbus.RefreshCompleteEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MarketGoodsAdapter;
import com.draletia.vvic.entity.MarketCommodityEntity;
import com.draletia.vvic.mvp.presenter.MarketCommodityPresenter;

import app.constants.ScreenMetrics;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class PhysicalFashionFragment extends BaseModuleFragment implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {
    /**
     * Page number sent with the next request. It starts at 1, onLoadMore resets it to 1, and a
     * success advances it while pages remain.
     */
    private int pageIndex = 1;
    private HeaderFooterAdapter adapter;
    private List<MarketCommodityEntity.ListBean> commodityList = new ArrayList<>();
    private RecyclerView recyclerView;
    private PullToRefreshRecyclerView refreshLayout;

    private VVICStateView stateView;
    /**
     * Height the refresh layout was declared with, reused as the header height whenever a state
     * view is shown.
     */
    private int emptyViewHeight = 0;
    /**
     * Handle to the in-flight request; each new request cancels the previous one first, so only
     * the latest response updates the list.
     */
    private AsyncSubscription requestSubscription;

    /**
     * loadedCount, totalCount, scrollable and canLoadMore are pushed in by updateScrollState and
     * read by exposeItems and by the adapter's markClicked override.
     */
    private int loadedCount;
    private int totalCount;
    private boolean scrollable = true;
    private boolean canLoadMore = false;
    /**
     * Status bar height plus 8dp, set in initData and used as the top offset in the exposure
     * visibility check.
     */
    private int headerOffset = 0;

    private GridLayoutManager layoutManager;


    /**
     * 分页卡片曝光上报埋点
     */
    private void exposeItems(int firstPos, int lastPos) {
        int itemBottom;
        // Item height is measured from the first visible card and applied to every row; if that
        // card has no view, nothing is reported.
        View itemView = layoutManager.findViewByPosition(adapter.getHeaderCount() + firstPos);
        if (itemView != null) {
            int itemHeight = itemView.getHeight();
            int tabHeight = DensityUtils.dp2px(context, 44);//tab
            int recommendHeight = DensityUtils.dp2px(context, 38);//推荐标签区域
            if (!scrollable) {
                recommendHeight = 0;
            }
            int fill = DensityUtils.dp2px(context, 48);
            for (int i = firstPos; i <= lastPos; i++) {
                // Both branches give i / 2 for non-negative i, which is the row in a two-column
                // grid: card 5 is in row 2.
                int row = 0;
                if (i % 2 == 0) {
                    row = i / 2;
                } else {
                    row = (i - 1) / 2;
                }
                //判断item是否显示在可视区域内
                itemBottom = headerOffset + tabHeight + totalCount - loadedCount + recommendHeight + 1 + row * itemHeight;
                // A card counts as visible when its computed bottom lies above the screen height
                // minus a 48dp bottom band. Example at 3x density: headerOffset 80, tab 132,
                // offset 0, recommend 114, itemHeight 600, row 1 gives 80+132+0+114+1+600 = 927.
                // On a 2000px screen the limit is 2000-144-1 = 1855, so the card is visible.
                if (itemBottom < ScreenMetrics.screenHeight - fill - 1) {
                    // The adapter's clicked set doubles as the exposure record, so each position
                    // is reported once until clearClicked empties it.
                    if (!adapter.getClickedPositions().contains(i)) {
                        //当前item可视
                        adapter.getClickedPositions().add(i);
                        // Here onItemClicked sends the exposure event, not a click.
                        onItemClicked(i);
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        refreshLayout = rootView.findViewById(R.id.rv_pull_refresh);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
        // Read before the header exists; the state view expands to this height.
        emptyViewHeight = layoutParams.height;

        stateView = new VVICStateView(context, null);
        // Created one pixel tall with the refresh layout's width, so the header takes almost no
        // room until a state needs it.
        stateView.setLayoutParams(new RecyclerView.LayoutParams(layoutParams.width, 1));
        stateView.setEmptyViewLayout(R.layout.m_physical_common_empty_layout);
    }

    private void initRecycler() {
        recyclerView = refreshLayout.getRefreshableView();
        refreshLayout.setOnRefreshListener(this);
        MarketGoodsAdapter goodsAdapter = new MarketGoodsAdapter(context, commodityList, MarketGoodsAdapter.MODE_HOME);
        // Wraps the goods adapter so the state view can sit above the cards as a header; every
        // grid position includes that header offset.
        adapter = new HeaderFooterAdapter(goodsAdapter) {
            @Override
            public void markClicked(int position) {
                //所有item完全加载完毕且有加载更多可用时，才允许记录item点击状态
                if (loadedCount >= totalCount && canLoadMore) {
                    super.markClicked(position);
                }
            }
        };
        if (adapter.getHeaderCount() <= 0) {
            // stateView comes from initView, so initView must have run before initRecycler.
            adapter.addHeader(new HeaderViewHolder(stateView));
        }
        // Two columns; the row formula in exposeItems relies on this span count.
        layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setScrollLoadEnabled(true);
        adapter.setClickListener(this);
    }

    public static PhysicalFashionFragment newInstance() {
        return new PhysicalFashionFragment();
    }

    /**
     * id生成原则：requestNo= 前缀+毫秒
     * exposeNo=requestNo+itemId
     */
    private String algoId;
    private void reportRequest(List<MarketCommodityEntity.ListBean> fragments) {
        // For items 11 and 12, each item's expose_no is requestNo followed by its id, and the
        // tracked segment ends with item_list=11,12.
        String requestNo = ScreenMetrics.requestNoPrefix + System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        for (MarketCommodityEntity.ListBean recordsDTO : fragments) {
            recordsDTO.request_no = requestNo;
            recordsDTO.expose_no = requestNo + recordsDTO.itemId;
            // algoId holds the last non-empty value from a replacing load, so appended pages reuse
            // it.
            if (!TextUtils.isEmpty(algoId)) {
                recordsDTO._algoId = algoId;
            }
            sb.append(recordsDTO.itemId).append(",");
        }
        //去掉最后一个逗号
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String segment = "request_no=" + requestNo + ";item_list=" + sb.toString();
        MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_request", null, null, segment);
    }

    private void setStateViewHeight(int height) {
        // Height 0 hides the state header and emptyViewHeight shows it; the params are set again
        // so the new height takes effect.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) stateView.getLayoutParams();
        layoutParams.height = height;
        stateView.setLayoutParams(layoutParams);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        //去掉之前的网路请求
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }
        // Requests the page at the current pageIndex without resetting it, and appends it because
        // isLoadMore is false.
        requestList(false, true);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network, the indicator is reset through refresh() and nothing is requested.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (refreshLayout != null) {
                refreshLayout.refresh();
            }
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        // A trigger that arrives while a load is already running is turned away the same way.
        if (refreshLayout != null && refreshLayout.isLoadingMore()) {
            refreshLayout.refresh();
            ToastUtils.showToastRes(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }
        // Starts over from page 1 and replaces the list.
        pageIndex = 1;
        requestList(true, false);
    }

    private class ReloadClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // Retries a replacing load from the current pageIndex, but only when the network is
            // available.
            if (NetworkUtils.isNetworkAvailable(context)) {
                requestList(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * isLoadMore true clears and replaces the list and scrolls to the top; false appends. The
     * error path handles a replacing load that is not a refresh differently from all other loads.
     */
    public void requestList(boolean isLoadMore, boolean isRefresh) {
        //去掉之前的网路请求
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }

        ResultCallback<MarketCommodityEntity> callback = new ResultCallback<MarketCommodityEntity>() {
            @Override
            public void onSuccess(MarketCommodityEntity bean) {
                // Any success collapses the state header first; a null bean has no other effect.
                setStateViewHeight(0);
                if (bean != null) {
                    List<MarketCommodityEntity.ListBean> list = bean.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(list)) {
                        refreshLayout.setScrollLoadEnabled(true);

                        if (pageIndex == 1) {
                            if (adapter != null) {
                                // A first-page result resets the exposure record so the new cards
                                // can be reported again.
                                adapter.clearClicked();
                            }
                        }
                        // pageIndex then points at the next page. With pageCount 3, a page-1
                        // result moves it to 2 and keeps loading enabled; on the last page it
                        // stays the same and loading ends.
                        if (pageIndex < bean.pageCount) {
                            pageIndex++;
                            refreshLayout.finishLoad(true, true);
                        } else {
                            refreshLayout.finishLoad(false, true);
                        }

                        if (isLoadMore) {
                            commodityList.clear();
                            if (!TextUtils.isEmpty(bean.algoId)) {
                                algoId = bean.algoId;
                            }
                            //生成数据曝光id
                            reportRequest(list);
                            commodityList.addAll(list);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // Returns to the first card after the list is replaced.
                            recyclerView.scrollToPosition(0);
                        } else {//加载更多
                            // start is the old size: with one header and 20 cards already loaded,
                            // 20 new cards notify positions 21 to 40.
                            int start = commodityList.size();
                            //生成数据曝光id
                            reportRequest(list);
                            commodityList.addAll(list);
                            if (adapter != null)
                                adapter.notifyItemRangeChanged(adapter.getHeaderCount() + start, list.size());
                        }
                    } else {
                        // An empty first page clears the list and shows the full-height empty
                        // view; an empty later page only ends paging.
                        if (pageIndex == 1) {
                            setStateViewHeight(emptyViewHeight);
                            stateView.showEmptyView(v -> {
                                TextView tv_empty = v.findViewById(R.id.tv_empty);
                                tv_empty.setText(context.getString(R.string.m_physical_empty_data_tips));
                            });
                            commodityList.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            refreshLayout.finishLoad(false, false);
                        } else {
                            refreshLayout.finishLoad(false, true);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Only a replacing load that is not a refresh swaps the list for a full-height
                // error view; other failures show the message on the refresh layout and keep the
                // current cards.
                if (isLoadMore && !isRefresh) {
                    // This one error code gets the network-error view with a retry; every other
                    // code gets the default failure view.
                    if (error.getErrorCode() == -50005) {
                        setStateViewHeight(emptyViewHeight);
                        stateView.showNetworkError(new ReloadClickListener());
                    } else {
                        setStateViewHeight(emptyViewHeight);
                        stateView.showLoadFailureDefault(new ReloadClickListener());
                    }
                    commodityList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoad(true, false);
                } else {
                    refreshLayout.setLoadException(error.getErrorMsg());
                }
            }
        };
        LoadingListener listener = new LoadingListener() {
            @Override
            public void showLoading() {
                // The loading callbacks touch the header only for replacing loads. showLoading
                // clears the loading view and posts RefreshCompleteEvent on the default EventBus.
                // hideLoading expands the header into a loading view and hides the other states.
                if (isLoadMore) {
                    stateView.hideLoading();
                    EventBus.getDefault().post(new RefreshCompleteEvent());
                }
            }

            @Override
            public void hideLoading() {
                if (isLoadMore) {
                    setStateViewHeight(emptyViewHeight);
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }
        };

        // Requests pages of 20 with an empty last argument; context must be a BaseActivity, or the
        // cast throws.
        requestSubscription = new MarketCommodityPresenter((BaseActivity)context,callback,listener).requestMarketCommodities(pageIndex,20,"");
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_physical_fragment_physical_fashion_unit;
    }

    @Override
    public void initData() {
        // The offset must be set and the recycler built before the first request, which uses
        // pageIndex 1.
        headerOffset = ScreenMetrics.statusBarHeight + DensityUtils.dp2px(context, 8);
        initRecycler();
        requestList(true, false);
    }

    public void updateScrollState(int loadedCount, int totalCount, boolean scrollable, boolean canLoadMore) {
        this.loadedCount = loadedCount;
        this.totalCount = totalCount;
        this.scrollable = scrollable;
        this.canLoadMore = canLoadMore;
        // Values are stored even before the recycler exists, so later exposure checks use them.
        if (recyclerView == null || layoutManager == null || adapter == null) {
            return;
        }
        // Exposure is computed only while cards exist, more can load, and loadedCount is below
        // totalCount.
        if (adapter.getInnerCount() > 0 && canLoadMore && loadedCount < totalCount) {
            //当前可见的第一条数据索引
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderCount();
            //当前可见的最后一条数据索引
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition() - adapter.getHeaderCount();
            // Subtracting the header count gives card indices. With one header and visible
            // positions 0 to 4, the first index is -1, so nothing is reported until the header
            // scrolls away.
            if (firstVisiblePosition >= 0 && lastVisiblePosition >= 0) {
                exposeItems(firstVisiblePosition, lastVisiblePosition);
            }
        }

    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request, whose callbacks update the views being destroyed.
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Positions from exposeItems can run past the loaded cards; those are ignored.
        if (position >= commodityList.size()) {
            return;
        }
        String params[] = new String[4];
        params[0] = "request_no=" + commodityList.get(position).request_no;
        params[1] = "expose_no=" + commodityList.get(position).expose_no;
        params[2] = "algo_id=" + commodityList.get(position)._algoId;
        params[3] = "item_source=" + commodityList.get(position).dataOrigin;
        // Each entry is a key=value pair built from the ids that reportRequest stamped onto the
        // card.
        String segment = MinerixSegments.buildParams(params);
        ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_item",
                String.valueOf(commodityList.get(position).itemId), IndexUtils.makeIndexPair(position), segment);
    }
}
