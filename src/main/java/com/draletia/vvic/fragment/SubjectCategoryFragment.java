/*
 * Shows a paged list of SpellGroupMainEntity items for one categoryId in a pull-to-refresh
 * RecyclerView, requested 20 per page through SpellGroupMainPresenter. The first load waits until
 * the view exists and the fragment is visible, and it is tried again on later visibility changes
 * until a response is accepted. loadData(refresh, loadMore) picks the path: refresh replaces the
 * list and scrolls to the top, otherwise rows are appended. Refresh without loadMore sends errors
 * and loading states to the VVICStateView, and the other paths send them to the list view. Each
 * accepted page is stamped with tracking numbers that onItemClicked reports later.
 */
package com.draletia.vvic.fragment;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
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
import com.draletia.vvic.R;
import com.draletia.vvic.activity.spellgroup.adapter.SpellGroupMainAdapter;
import com.draletia.vvic.entity.SpellGroupMainEntity;
import com.draletia.vvic.mvp.presenter.SpellGroupMainPresenter;

import app.constants.ScreenMetrics;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectCategoryFragment extends Fragment implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {

    private static String KEY_SUBJECT_CATEGORY_ID = "subjectCategoryId";
    private static String KEY_SUBJECT_TAB_INDEX = "subjectTabIndex";
    /**
     * Inflated once and reused by later onCreateView calls, so the bound views and the adapter
     * survive view re-creation.
     */
    private View rootView;

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * 专场列表适配器
     */
    private HeaderFooterAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Rows behind the adapter: onSuccess clears them on refresh and appends otherwise, and
     * onItemClicked indexes into them.
     */
    private List<SpellGroupMainEntity.Item> items = new ArrayList<>();
    /**
     * Page requested next. It starts at 1, moves forward only after a non-empty page with pages
     * left, and is reset to 1 by retry and by onLoadMore.
     */
    private int pageIndex = 1;
    private Context context;
    /**
     * Together with userVisible and dataLoaded, this gates the first load: it runs once both flags
     * are true and dataLoaded is still false.
     */
    private boolean viewCreated;
    private boolean userVisible;
    private boolean dataLoaded;
    private String categoryId;
    public int subjectTabIndex;
    /**
     * Each loadData call overwrites this with the handle returned by requestSpellGroups.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestSubscription;

    public static SubjectCategoryFragment newInstance(String categoryId, int subjectTabIndex) {
        SubjectCategoryFragment fragment = new SubjectCategoryFragment();
        Bundle args = new Bundle();
        // Stored with putSerializable. onCreate reads it back with getString, which works because
        // the stored object is a String.
        args.putSerializable(KEY_SUBJECT_CATEGORY_ID, categoryId);
        args.putInt(KEY_SUBJECT_TAB_INDEX, subjectTabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a new presenter on every call and casts context to BaseActivity, so the hosting
     * activity must be one. The loadMore flag changes only where errors and loading states are
     * shown.
     */
    private void loadData(final boolean refresh, final boolean loadMore) {
        SpellGroupMainPresenter presenter = new SpellGroupMainPresenter((BaseActivity) context, new ResultCallback<SpellGroupMainEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Only the first-load path (refresh without loadMore) uses the full-screen state
                // view. A pull refresh or load-more puts the message on the list through
                // setLoadException instead.
                if (refresh && !loadMore) {
                    // Error code -50005 on a first load shows the network error view; every
                    // other code shows the load failure view.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new StateRetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(SpellGroupMainEntity data) {
                // A null body leaves dataLoaded false, so the next resume or visible hint requests
                // again.
                if (data == null) {
                    return;
                }
                // Set for any non-null response, even an empty page, which stops further automatic
                // first loads.
                dataLoaded = true;
                List<SpellGroupMainEntity.Item> datas = data.recordList;
                if (EmptyCheckUtils.isListNotEmpty(datas)) {
                    // 新增专场对应的endTime
                    // One timestamp for the whole page. liveStamp counts seconds, so "3600"
                    // gives now + 3,600,000 ms.
                    long nowDate = System.currentTimeMillis();
                    for (SpellGroupMainEntity.Item item : datas) {
                        try {
                            item.endTime = Long.parseLong(item.liveStamp) * 1000 + nowDate;
                        } catch (Exception e) {
                            // A non-numeric liveStamp skips only that item, and the page is still
                            // shown.
                            LogUtils.error(e.getMessage());
                        }
                    }

                    mPullToRefreshRecyclerView.setScrollLoadEnabled(true);

                    // pageIndex becomes the next page only while pages remain. With pageIndex 1
                    // and pageCount 3, it moves to 2 and finishLoad gets true. At 3 of 3 it stays
                    // 3 and finishLoad gets false.
                    if (pageIndex < data.pageCount) {
                        pageIndex++;
                        mPullToRefreshRecyclerView.finishLoad(true, true);
                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }

                    if (refresh) {
                        items.clear();
                        // Tracking runs before addAll, so every row already carries request_no and
                        // expose_no by the time onItemClicked can read it.
                        trackSubjectList(datas);
                        items.addAll(datas);
                        adapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    } else {
                        // The inserted range is shifted by the wrapper's header count. With one
                        // header and 20 rows shown, the 20 new rows start at adapter position 21.
                        int startPosition = items.size();
                        trackSubjectList(datas);
                        items.addAll(datas);
                        adapter.notifyItemRangeInserted(adapter.getHeaderCount() + startPosition, datas.size());
                    }
                } else if (pageIndex != 1) {
                    // An empty page after the first ends paging. An empty first page changes no
                    // view at all.
                    mPullToRefreshRecyclerView.finishLoad(false, true);
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // On the first-load path, this callback puts the state view into its loading state
                // and hides the network-error, load-failure and empty views.
                if (refresh && !loadMore) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                // The first-load path calls hideLoading on the state view. The loadMore path calls
                // refresh() on the list view. A plain pull refresh (both flags false) does nothing
                // here.
                if (!loadMore) {
                    if (refresh) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }
        });
        requestSubscription = presenter.requestSpellGroups(pageIndex, 20, categoryId);
    }

    /**
     * 埋点专场列表Countly数据
     */
    private void trackSubjectList(List<SpellGroupMainEntity.Item> subjectList) {
        // The whole page shares one request_no, made of ScreenMetrics.requestNoPrefix plus the
        // current milliseconds. Each item's expose_no appends that item's id to it.
        String request_no = ScreenMetrics.requestNoPrefix + System.currentTimeMillis();
        StringBuilder subjectIds = new StringBuilder();
        for (SpellGroupMainEntity.Item item : subjectList) {
            item.request_no = request_no;
            item.expose_no = request_no + item.id;
            subjectIds.append(item.id);
            subjectIds.append(",");
        }
        // Drops the trailing comma, so ids 7 and 9 give subject_list=7,9.
        if (subjectIds.toString().endsWith(",")) {
            subjectIds.deleteCharAt(subjectIds.length() - 1);
        }
        String superProperties = "request_no=" + request_no + ";subject_list=" + subjectIds.toString();
        MinerixTracking.trackClickWithIndexAndSegment(context, "subject_list", "c_request", null, null, superProperties);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, categoryId stays null and subjectTabIndex stays 0.
        context = getActivity();
        final Bundle args = getArguments();
        if (args != null) {
            categoryId = args.getString(KEY_SUBJECT_CATEGORY_ID);
            subjectTabIndex = args.getInt(KEY_SUBJECT_TAB_INDEX);
        }
    }

    @Nullable
    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so on re-creation the cached view is detached and
        // returned. Binding, initView and the first load run only for the first inflation.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.subject_category_fragment, null);
            ButterKnife.bind(this, rootView);
            initView();
            viewCreated = true;
            // Covers the case where the fragment became visible before its view existed.
            // setUserVisibleHint covers the opposite order.
            if (userVisible && !dataLoaded) {
                loadData(true, false);
            }
        }
        return rootView;
    }

    private void initView() {
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);

        SpellGroupMainAdapter firstAdapter = new SpellGroupMainAdapter(context, items, this);
        adapter = new HeaderFooterAdapter(firstAdapter);
        // The click listener sits on the wrapper, so taps reach onItemClicked. onSuccess notifies
        // this wrapper after it changes items.
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // A pull refresh passes refresh=false, so the response is appended at the current
        // pageIndex instead of replacing the list.
        loadData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // 刷新请求条件限制
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showMessage("网络异常，请稍后重试！");
        } else if (mPullToRefreshRecyclerView.isLoadingMore()) {
            // 是否正在刷新
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showMessageRes(R.string.is_scroll_load_refreshing);
        } else {
            // With a network and no load already running, it restarts at page 1 with refresh=true,
            // so the result replaces the list.
            pageIndex = 1;
            loadData(true, true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private class StateRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // Retry restarts from page 1 on the first-load path, so any new error shows again in
            // the state view.
            if (NetworkUtils.isNetworkAvailable(context)) {
                // 联网成功
                pageIndex = 1;//网络恢复，刷新数据
                loadData(true, false);
            } else {
                // 没有网络
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Positions at or past items.size() are ignored, so no row is read out of range.
        if (position >= items.size()) {
            return;
        }

        // 埋点 -- 专场列表埋点
        String superProperties2 = "request_no=" + items.get(position).request_no + ";expose_no=" + items.get(position).expose_no;
        ListExposureReporter.trackExposureAtLocation(context, "subject_list", "e_subject", String.valueOf(items.get(position).id), IndexUtils.formatIndex(position), superProperties2);

        // 单品埋点
        List<SpellGroupMainEntity.ItemGoods> items2 = items.get(position).items;
        if (items2 != null && items2.size() > 0) {
            for (int i = 0; i < items2.size(); i++) {
                // Each goods entry is reported with a nested index built from the subject position
                // and the entry's own position.
                ListExposureReporter.reportExposure(context, "subject_list", "e_item", items2.get(i).id, IndexUtils.formatNestedIndex(position, i));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ViewPager2 resumes only the page on screen: the page the user sees, as the hint below tells.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Because onResume calls this, a first load that failed is tried again on every resume
        // until dataLoaded is set.
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (userVisible && viewCreated && !dataLoaded) {
            loadData(true, false);
        }
    }
}
