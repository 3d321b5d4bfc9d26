/*
 * Shows a paged list of subject entries of one content type inside a pull-to-refresh RecyclerView,
 * with a single header row that serves as the loading, empty and error view. initData reads the
 * content type from the arguments, builds the list and requests the current page. Each response
 * either replaces or appends to the shared items list, and the page counter advances only while
 * the server reports more pages. The host pushes scroll state through updateScrollState, which
 * estimates which visible rows are on screen and reports each one once as an exposure. Only one
 * request is kept alive: a new load, a refresh or onDestroyView cancels the previous one.
 */
package com.draletia.vvic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.ScreenMetrics;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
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
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SubjectFlowAdapter;
import com.draletia.vvic.entity.NewPhysicalHomeHeaderInfoEntity;
import com.draletia.vvic.entity.SubjectFlowInfoEntity;
import com.draletia.vvic.mvp.presenter.SubjectFlowPresenter;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.SubjectFlowLoadEvent;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class SubjectFlowFragment extends BaseFragment implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {

    /**
     * Bundle key under which newInstance stores the serializable subject entry that initData reads
     * back.
     */
    public static final String ARG_SUBJECT_TYPE = "subjectType";

    private PullToRefreshRecyclerView refreshView;
    private VVICStateView stateView;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private HeaderFooterAdapter adapter;
    /**
     * Handle of the in-flight request, kept so the next load, a refresh or onDestroyView can
     * cancel it.
     */
    private AsyncSubscription request;
    /**
     * Keeps its initial value when the arguments carry no subject entry, and is sent as the
     * content type of every request.
     */
    private int contentType = -1;
    private String contentTypeName = "";

    private List<SubjectFlowInfoEntity.SubjectInfoVoListBean> items = new ArrayList<>();
    /**
     * Page number of the next request; it starts at 1 and onSuccess increments it only while it is
     * below the server's pageCount.
     */
    private int page = 1;
    /**
     * These four fields are set by updateScrollState and read by the exposure estimate and by the
     * adapter's markClicked override.
     */
    private int scrollPosition;
    private int scrollRange;
    private boolean headerVisible = true;
    private boolean canLoadMore = false;

    private int headerOffset = 0;
    /**
     * Original layout height of the pull-to-refresh view; the state header is stretched to it for
     * loading, empty and error states and shrunk to 0 once data arrives.
     */
    private int emptyViewHeight = 0;

    @Override
    public int getLayoutId() {
        return R.layout.m_physical_fragment_physical_combination_category;
    }

    @Override
    public void initView() {
        refreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.rv_pull_refresh);

        // The cast assumes the pull-to-refresh view sits in a LinearLayout, and a different parent
        // would throw ClassCastException here.
        LinearLayout.LayoutParams pullParams = (LinearLayout.LayoutParams) refreshView.getLayoutParams();
        emptyViewHeight = pullParams.height;
        stateView = new VVICStateView(context, null);
        // Starts 1 pixel tall, so the header row exists but is practically invisible until
        // setStateViewHeight resizes it.
        stateView.setLayoutParams(new RecyclerView.LayoutParams(pullParams.width, 1));
        stateView.setEmptyViewLayout(R.layout.m_physical_common_empty_layout);

    }

    @Override
    public void initData() {
        headerOffset = ScreenMetrics.statusBarHeight + DensityUtils.dpToPx(context, 8.0F);
        Bundle bundle = getArguments();
        if (bundle != null) {
            NewPhysicalHomeHeaderInfoEntity.SubjectNameListBean subjectType = (NewPhysicalHomeHeaderInfoEntity.SubjectNameListBean) bundle.getSerializable(ARG_SUBJECT_TYPE);
            if (subjectType != null) {
                contentType = subjectType.contentType;
                contentTypeName = subjectType.contentTypeName;
            }
        }
        // setupList must run before loadData because the response callbacks use adapter,
        // recyclerView and stateView.
        setupList();
        page = 1;
        loadData(true, false);
    }

    private void setupList() {
        items.clear();
        refreshView.footerLayout = null;
        // Scroll loading is switched off while the adapter is rebuilt and switched back on at the
        // end of this method.
        refreshView.setScrollLoadEnabled(false);
        recyclerView = refreshView.getRefreshableView();
        refreshView.setOnRefreshListener(this);
        SubjectFlowAdapter itemAdapter = new SubjectFlowAdapter(context, items);
        // The anonymous subclass lets the base adapter record a clicked position only when
        // scrollPosition has reached scrollRange and canLoadMore is set; otherwise markClicked
        // does nothing.
        adapter = new HeaderFooterAdapter(itemAdapter) {
            @Override
            public void markClicked(int position) {
                if (scrollPosition >= scrollRange && canLoadMore) {
                    super.markClicked(position);
                }
            }
        };
        // The state view is added as a header only when none exists, and item positions are later
        // shifted by getHeaderCount() to map between item index and adapter position.
        if (adapter.getHeaderCount() <= 0) {
            adapter.addHeader(new HeaderViewHolder(stateView));
        }
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshView.setScrollLoadEnabled(true);
        adapter.setClickListener(this);
    }

    /**
     * Passes the subject entry through the arguments Bundle so it is restored with the fragment;
     * the entry must be Serializable.
     */
    public static SubjectFlowFragment newInstance(NewPhysicalHomeHeaderInfoEntity.SubjectNameListBean type) {
        SubjectFlowFragment fragment = new SubjectFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_SUBJECT_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-to-refresh loads with firstPage false and loadMore true, so a success appends at
        // the current page value and a failure goes to setLoadException instead of the full-screen
        // error.
        if (request != null) {
            request.cancel();
        }
        loadData(false, true);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }

    /**
     * Requests the current value of page for contentType; firstPage chooses replace or append on
     * success, and only firstPage true with loadMore false shows the header error state on
     * failure.
     */
    public void loadData(final boolean firstPage, final boolean loadMore) {
        if (request != null) {
            request.cancel();
        }
        // The context is cast to BaseActivity, so the fragment must be attached to one.
        request = new SubjectFlowPresenter((BaseActivity) context, new ResultCallback<SubjectFlowInfoEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (firstPage && !loadMore) {
                    if (error.getErrorCode() == -50005)//网络异常
                    {
                        setStateViewHeight(emptyViewHeight);
                        stateView.showNetworkError(new RetryListener());
                    } else {
                        setStateViewHeight(emptyViewHeight);
                        stateView.showLoadFailureDefault(new RetryListener());
                    }
                    refreshView.finishLoad(true, false);
                } else {
                    refreshView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(SubjectFlowInfoEntity response) {
                // The header shrinks to 0 on any success before the list is inspected; if the
                // response is null, no finishLoad call is made.
                setStateViewHeight(0);
                if (response != null) {
                    final List<SubjectFlowInfoEntity.SubjectInfoVoListBean> list = response.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(list)) {
                        refreshView.setScrollLoadEnabled(true);
                        // Resets the adapter's clicked-position record when page 1 is shown, so
                        // exposures of a fresh list are reported again.
                        if (page == 1) {
                            adapter.clearClicked();
                        }
                        // Example: with pageCount 3, the page 1 and page 2 responses move page to
                        // 2 and then 3, and the page 3 response calls finishLoad(false, true)
                        // without incrementing.
                        if (page < response.pageCount) {
                            page++;
                            refreshView.finishLoad(true, true);
                        } else {
                            refreshView.finishLoad(false, true);
                        }
                        if (firstPage) {
                            items.clear();
                            // trackRequest runs before addAll, so the request_no and expose_no it
                            // stamps on each bean are in place when exposures read them.
                            trackRequest(list);
                            items.addAll(list);
                            adapter.notifyItemRangeChanged(0, list.size());
                            recyclerView.scrollToPosition(0);
                        } else {
                            // start is the old item count, and adding getHeaderCount() turns it
                            // into an adapter position; for example, 20 items with one header
                            // notify from position 21.
                            int start = items.size();
                            trackRequest(list);
                            items.addAll(list);
                            adapter.notifyItemRangeChanged(start + adapter.getHeaderCount(), list.size());
                        }
                    } else {
                        // An empty list on page 1 means there is no data at all, so the header
                        // shows the empty view at full height; on later pages loading simply ends.
                        if (page == 1) {
                            setStateViewHeight(emptyViewHeight);
                            stateView.showEmptyView(view -> setEmptyText(view));
                            items.clear();
                            adapter.notifyDataSetChanged();
                            refreshView.finishLoad(false, false);
                        } else {
                            refreshView.finishLoad(false, true);
                        }
                    }
                }
            }

            // Replaces the empty view's text with the empty-data tip, and the inflated layout must
            // contain tv_empty.
            private void setEmptyText(View view) {
                TextView tv_empty = view.findViewById(R.id.tv_empty);
                tv_empty.setText(context.getString(R.string.m_physical_empty_data_tips));
            }
        }, new LoadingListener() {
            // Both loading callbacks act only when firstPage is true, and later pages leave the
            // header untouched.
            @Override
            public void showLoading() {
                if (firstPage) {
                    stateView.hideLoading();
                    EventBus.getDefault().post(new SubjectFlowLoadEvent());
                }
            }

            @Override
            public void hideLoading() {
                if (firstPage) {
                    setStateViewHeight(emptyViewHeight);
                    // 首页显示loading
                    stateView.showLoading();
                    // 首页不显示网络异常，不显示加载失败
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }
        }).requestSubjectFlow(page, contentType);
    }

    /**
     * Exposure is checked only while items exist, canLoadMore is true and position is still below
     * range. Adapter positions are turned into item indices by subtracting the header count, and a
     * negative result, such as when only the header is visible, skips tracking.
     */
    public void updateScrollState(int position, int range, boolean visible, boolean canLoadMore) {
        this.scrollPosition = position;
        this.scrollRange = range;
        this.headerVisible = visible;
        this.canLoadMore = canLoadMore;
        if (recyclerView != null && layoutManager != null && adapter != null && adapter.getInnerCount() > 0 && this.canLoadMore && position < range) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderCount();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition() - adapter.getHeaderCount();
            boolean needTrack = firstVisiblePosition >= 0 && lastVisiblePosition >= 0;
            if (needTrack) {
                exposeVisibleItems(firstVisiblePosition, lastVisiblePosition);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An already set context is kept, and the attach context is used only when none is set.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps late callbacks from updating views that have been destroyed.
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Ignores indices past the list, such as a stale index after the items were cleared.
        if (position >= items.size()) {
            return;
        }
        SubjectFlowInfoEntity.SubjectInfoVoListBean info = items.get(position);
        // The segment pairs the request and exposure numbers that trackRequest stamped on this
        // bean.
        String segmentation = "request_no=" + info.request_no + ";expose_no=" + info.expose_no;
        ListExposureReporter.trackExposureWithIndexAndSegment(context, "home", "e_subject", String.valueOf(info.id), IndexUtils.makeIndexPair(position), segmentation);
        // 加入子元素的商品曝光统计
        final List<SubjectFlowInfoEntity.ItemsBean> subItems = info.items;
        if (subItems != null && subItems.size() > 0) {
            for (int i = 0; i < subItems.size(); i++) {
                // Each sub-item is reported under e_item with a one-based index pair built from
                // the row position and the sub-item index.
                ListExposureReporter.trackExposureWithIndex(context, "home", "e_item", subItems.get(i).id, IndexUtils.makeOneBasedIndexPair(position, i));
            }
        }
    }

    /**
     * Estimates item tops from the first visible row's height instead of measuring each row, which
     * matches the screen only when rows share that height.
     */
    private void exposeVisibleItems(int firstVisiblePosition, int lastVisiblePosition) {
        View childView = layoutManager.findViewByPosition(firstVisiblePosition + adapter.getHeaderCount());
        if (childView != null) {
            int itemHeight = childView.getHeight();
            int compensation = DensityUtils.dpToPx(context, 44.0F);
            int tabHeight = DensityUtils.dpToPx(context, 38.0F);
            // This term counts only while headerVisible is true.
            int collapseHeight = headerVisible ? DensityUtils.dpToPx(context, 54.0F) : 0;
            int bladeHeight = DensityUtils.dpToPx(context, 48.0F);
            int dividerHeight = DensityUtils.dpToPx(context, 2.0F);
            int verticalSpan = DensityUtils.dpToPx(context, 12.0F);
            // Example: for i = 2 the estimate adds 2 * verticalSpan + 2 * itemHeight to the fixed
            // offsets, and it moves up the screen as scrollPosition grows toward scrollRange.
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                // estimated top of item i on screen; it counts as exposed once above the bottom bar
                int itemTop = headerOffset + compensation + scrollRange - scrollPosition + tabHeight + 1 + collapseHeight + dividerHeight + i * verticalSpan + (i * itemHeight);
                if (itemTop < ScreenMetrics.screenHeight - bladeHeight - 1) {
                    // Each item is reported at most once, because its index is added to the
                    // adapter's clicked set before onItemClicked sends the exposure.
                    if (!adapter.getClickedPositions().contains(i)) {
                        adapter.getClickedPositions().add(i);
                        onItemClicked(i);
                    }
                }
            }
        }
    }

    private void trackRequest(List<SubjectFlowInfoEntity.SubjectInfoVoListBean> list) {
        // One request number, built from the prefix and the current time, is shared by every bean
        // in the batch, and each expose_no appends the bean id to it.
        final String requestNo = ScreenMetrics.requestNoPrefix + System.currentTimeMillis();
        StringBuilder subjectList = new StringBuilder();
        for (SubjectFlowInfoEntity.SubjectInfoVoListBean bean : list) {
            bean.request_no = requestNo;
            bean.expose_no = requestNo + bean.id;
            subjectList.append(bean.id);
            subjectList.append(",");
        }
        // Drops the trailing comma; for example, ids 5 and 9 give subject_list=5,9.
        if (subjectList.toString().endsWith(",")) {
            subjectList.deleteCharAt(subjectList.length() - 1);
        }
        String segmentation = "request_no=" + requestNo + ";subject_list=" + subjectList.toString();
        MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_request", null, null, segmentation);
    }

    /**
     * Retry handler for the header's error views: it reloads as a first-page load only when
     * connected, and otherwise shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isConnected(context)) {
                loadData(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    private void setStateViewHeight(int height) {
        // The layout params are read, changed and set back so the RecyclerView lays the header out
        // again at the new height.
        RecyclerView.LayoutParams emptyLayoutParams = (RecyclerView.LayoutParams) stateView.getLayoutParams();
        emptyLayoutParams.height = height;
        stateView.setLayoutParams(emptyLayoutParams);
    }
}
