/*
 * Shows a paged staggered grid of products similar to the item whose id arrives in the launch
 * intent, and reports exposure analytics when a card is clicked. initView binds the views, reads
 * the item id and trace id from the intent, and wires the list, adapter and scroll listener around
 * the sameItems list. initData then builds one request object and loads the first page. Every load
 * goes through requestSameProducts, whose isRefresh and isLoadMore flags decide whether results
 * replace or extend sameItems and which state view or footer status is shown. pageNo, traceId and
 * sameItems are shared by all loads and change mainly in the presenter callbacks.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MoreSameProductAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.NewLookingSameEntity;
import com.draletia.vvic.entity.req.ReqLookingSameEntity;
import com.draletia.vvic.mvp.presenter.LookingSameListPresenter;

import app.analytics.AnalyticsTracker;
import app.spacing.GridSpacingDecoration;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多相似商品
 */
@Route(path = "/app/MoreSameProductActivity")
public class MoreSameProductActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshStaggeredGridView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * Id of the source item from the "ItemId" extra, 0 when absent; it is sent as the request id
     * and reported as page_name on clicks.
     */
    private long itemId;
    /**
     * Starts as the "TraceId" extra, possibly null, is replaced from each successful refresh
     * result, and is sent with every query.
     */
    private String traceId;

    private MoreSameProductAdapter adapter;
    private HeaderFooterAdapter wrapAdapter;
    private RecyclerView recyclerView;
    /**
     * The adapter is given this same list instance, so the callbacks change what is displayed by
     * mutating it in place and then notifying wrapAdapter.
     */
    private List<NewLookingSameEntity.SameItem> sameItems = new ArrayList<>();
    /**
     * Holds the next page to request: it starts at 1 and is incremented only after a non-empty
     * page arrives while more pages remain.
     */
    private int pageNo = 1;
    private ReqLookingSameEntity request;

    /**
     * Each call builds a new presenter whose callbacks capture the two flags, then queries 20
     * records per page using the shared request, traceId and pageNo.
     */
    private void requestSameProducts(final boolean isRefresh, final boolean isLoadMore) {
        LookingSameListPresenter mPresenter = new LookingSameListPresenter(this
                , new ResultCallback<NewLookingSameEntity>() {
            @Override
            public void onSuccess(NewLookingSameEntity result) {
                if (result != null) {
                    if (EmptyCheckUtils.isListNotEmpty(result.recordList)) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // Example: with pageCount 3 and pageNo 1, pageNo becomes 2 and the footer
                        // stays ready for more; once pageNo reaches 3 the footer is finished with
                        // no further pages.
                        if (pageNo < result.pageCount) {
                            pageNo++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // A refresh replaces the list, takes the new traceId and scrolls back to
                        // the top; otherwise the records are appended after the existing ones.
                        if (isRefresh) {
                            traceId = result.traceId;
                            sameItems.clear();
                            sameItems.addAll(result.recordList);
                            recyclerView.scrollToPosition(0);
                            wrapAdapter.clearClicked();
                            wrapAdapter.notifyDataSetChanged();
                        } else {
                            int startPosition = sameItems.size();
                            sameItems.addAll(result.recordList);
                            // Example: with 20 items already held and 20 more received, the insert
                            // is announced at position 21 with a count of 20.
                            wrapAdapter.notifyItemRangeInserted(startPosition + 1, result.recordList.size());
                        }
                    } else {
                        // An empty or missing result shows the empty view only on the first page;
                        // for later pages nothing changes, so the items already shown remain.
                        if (pageNo == 1) {
                            sameItems.clear();
                            mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                @Override
                                public void onEmptyViewShown(View view) {
                                    TextView tvTipsContent = (TextView) view.findViewById(R.id.tv_empty);
                                    tvTipsContent.setText("暂无相关信息");
                                }
                            });
                        }
                    }
                } else {
                    if (pageNo == 1) {
                        sameItems.clear();
                        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View view) {
                                TextView tvTipsContent = (TextView) view.findViewById(R.id.tv_empty);
                                tvTipsContent.setText("暂无相关信息");
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Errors outside load-more clear the list and show a retryable state view only
                // when refreshing, then close the pull header without success; load-more errors
                // leave the list intact and show the message in the footer and a toast.
                if (!isLoadMore) {
                    if (isRefresh) {
                        sameItems.clear();
                        // This error code selects the network error view; any other code gets the
                        // generic failure view, and both retry through NetworkRetryListener.
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new NetworkRetryListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new NetworkRetryListener());
                        }
                        wrapAdapter.notifyDataSetChanged();
                    }
                    mPullToRefreshRecyclerView.finishLoad(false, false);
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                    ToastUtils.show(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isLoadMore) {
                    if (isRefresh) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isRefresh && (!isLoadMore)) {
                    mVVICStateView.showLoading();//防止一进来请求的过程中出现empty状态
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        });
        mPresenter.queryLookingSame(request, traceId, pageNo, 20);
    }

    @Override
    protected void initData() {
        // Built once and reused by every later load; it reads itemId, so it needs initView to have
        // run first, or the id would be "0".
        request = new ReqLookingSameEntity();
        request.id = String.valueOf(itemId);
        request.scene = "11";
        request.imgUrl = "";
        request.sort = "default";
        requestSameProducts(true, false);
    }

    @Override
    protected int initTitleBar() {
        // mTitleBar must already be bound by ButterKnife.bind in initView, or it is null here.
        mTitleBar.setCenterTextViewContent("更多相似商品");
        return 1;
    }

    @Override
    protected void initView() {
        // Binding must follow setContentView, since the three bound fields are looked up in the
        // layout just set.
        setContentView(R.layout.activity_more_same_product);
        ButterKnife.bind(this);
        itemId = getIntent().getLongExtra("ItemId", 0);
        traceId = getIntent().getStringExtra("TraceId");
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        // The adapter receives sameItems itself rather than a copy, plus the source item id as a
        // string.
        adapter = new MoreSameProductAdapter(this, sameItems, String.valueOf(itemId));
        wrapAdapter = new HeaderFooterAdapter(adapter);
        wrapAdapter.setClickListener(this);

        // The cast assumes the refreshable view already carries a staggered grid layout manager;
        // the null checks cover the case where none is set.
        final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (null != layoutManager) {
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }

        int spacing = DensityUtils.dp2px(this, 8f);
        // The header count is read once, when the decoration is created, and passed with the
        // column count so spacing can account for header rows.
        recyclerView.addItemDecoration(new GridSpacingDecoration(spacing, spacing, 0, mPullToRefreshRecyclerView.getGridNum(), wrapAdapter.getHeaderCount()));
        recyclerView.setAdapter(wrapAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Receives the first completely visible position in each column; the array falls
                // back to two slots when the pull view is null.
                int[] lastPositions = new int[mPullToRefreshRecyclerView == null ? 2 : mPullToRefreshRecyclerView.getGridNum()];
                if (null != layoutManager) {
                    layoutManager.findFirstCompletelyVisibleItemPositions(lastPositions);
                    // When scrolling stops with adapter position 1 first fully visible in either
                    // of the first two columns, span assignments are recomputed, because
                    // GAP_HANDLING_NONE leaves gaps in the grid uncorrected.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && (lastPositions[0] == 1 || lastPositions[1] == 1)) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests pageNo as it stands with isRefresh false, so the returned records are appended
        // to sameItems.
        requestSameProducts(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Resets paging to the first page before a replacing request.
        pageNo = 1;
        requestSameProducts(true, true);
    }

    @Override
    public void onItemClicked(final int position) {
        // The position is used directly as an index into sameItems.
        final NewLookingSameEntity.SameItem bean = sameItems.get(position);
        // Topic cards (cardType 3 with a topic) report a topic exposure carrying only the request
        // and expose numbers, then return before the item branch.
        if (null != bean && bean.cardType == 3 && null != bean.topic) {
            if (null != bean.topic.sensorData && bean.topic.sensorData.exposureData != null) {
                AnalyticsTracker.trackItemExposure("", bean.topic.sensorData.exposureData);
            }

            String reqNo = "request_no=" + bean.request_no;
            String expoNo = "expose_no=" + bean.expose_no;
            String mSegmentation = MinerixSegments.join(reqNo, expoNo);
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_topic", bean.topic.id, IndexUtils.makeIndexPair(position), mSegmentation);
            return;
        }

        // Item cards report either an ad exposure keyed by the ad's material id or a plain item
        // exposure keyed by the item id; both carry the source item as page_name.
        if (bean.item != null) {
            if (null != bean.item.sensorData) {
                if (bean.item.sensorData.exposureData != null) {
                    AnalyticsTracker.trackItemExposure("", bean.item.sensorData.exposureData);
                }
            }

            if (isAdItem(bean.item)) {
                String reqNo = "request_no=" + bean.request_no;
                String expoNo = "expose_no=" + bean.expose_no;
                // The local itemId shadows the field, so the page name below reads the field
                // through MoreSameProductActivity.this.
                String itemId = "item_id=" + bean.item.itemId;
                String adId = "ad_id=" + bean.item.adDetail.adId;
                String pageId = "page_name=" + MoreSameProductActivity.this.itemId;
                String mSegmentation = MinerixSegments.join(reqNo, expoNo, itemId, adId, pageId);
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_ad_materialid", bean.item.adDetail.getMaterialId(), IndexUtils.makeIndexPair(position), mSegmentation);
            } else {
                String reqNo = "request_no=" + bean.request_no;
                String expoNo = "expose_no=" + bean.expose_no;
                String itemId = "item_id=" + bean.item.itemId;
                String pageId = "page_name=" + MoreSameProductActivity.this.itemId;
                String mSegmentation = MinerixSegments.join(reqNo, expoNo, itemId, pageId);
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(this, "e_item", bean.item.itemId, IndexUtils.makeIndexPair(position), mSegmentation);
            }
        }

    }

    /**
     * An item counts as an ad only when both it and its adDetail are non-null and the adId is
     * non-empty; every other case returns false.
     */
    public boolean isAdItem(NewLookingSameEntity.SameGoodsItem item) {
        if (item != null) {
            if (item.adDetail != null) {
                if (!TextUtils.isEmpty(item.adDetail.adId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Used by both failure state views: it reloads from scratch as a refresh only while connected,
     * otherwise it shows a toast and leaves the state view as it is.
     */
    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isConnected(MoreSameProductActivity.this)) {
                requestSameProducts(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
