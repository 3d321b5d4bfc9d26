/*
 * Message-centre screen that shows two sources in one list: a notice-centre list from
 * NoticeCenterPresenter, then a divider row, then paged visitor-invite messages from
 * VisitorInviteMsgListPresenter. loadNotices always chains into loadVisitorInvites with the same
 * isReset/isRefresh flags, so every full load fetches notices first and then a visitor page. The
 * pull callback fetches only the next visitor page. Both loads write into mNoticeMsgList, which
 * backs NoticeCenterMsgAdapter inside a HeaderFooterAdapter, and each load keeps its request
 * handle so a new request or onDestroy can dispose of the previous one.
 */
package com.draletia.vvic.activity.notice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.NoticeCenterMsgAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.NoticeCenterEntity;
import com.draletia.vvic.entity.VisitorInviteMsgListEntity;
import com.draletia.vvic.mvp.presenter.NoticeCenterPresenter;
import com.draletia.vvic.mvp.presenter.VisitorInviteMsgListPresenter;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class NoticeCenterActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    /**
     * View-type codes 1 to 6, plus the separate value 999 for divider rows.
     */
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_2 = 2;
    public static final int VIEW_TYPE_3 = 3;
    public static final int VIEW_TYPE_4 = 4;
    public static final int VIEW_TYPE_5 = 5;
    public static final int VIEW_TYPE_6 = 6;

    public static final int VIEW_TYPE_DIVIDER = 999;


    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    private RecyclerView mRecyclerView;
    private HeaderFooterAdapter mRecyclerAdapter;
    private NoticeCenterMsgAdapter mMsgAdapter;

    /**
     * Handles of the latest requests. Each loader disposes of its previous handle before starting,
     * and onDestroy disposes of both.
     */
    private AsyncSubscription mLoadNoticeDisposable;
    private AsyncSubscription mLoadVisitorDisposable;

    /**
     * Holds notice rows first, then a divider item, then visitor-invite pages; this same list is
     * handed to NoticeCenterMsgAdapter.
     */
    private List<NoticeCenterEntity.NoticeMsg> mNoticeMsgList = new ArrayList<>();

    /**
     * 1-based visitor-invite page to request next; the notice part is not paged. Page 1 is the
     * only page that gets a divider inserted in front of it.
     */
    private int mPageIndex = 1;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity Context such as
     * the application context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NoticeCenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The first load is self-started (reset, not refresh), so a failure replaces the page with a
     * state view.
     */
    @Override
    protected void initData() {
        loadNotices(true, false);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("消息中心");
        return 1;
    }

    /**
     * Pull callback: fetches only the visitor page at mPageIndex and appends it; the notice part
     * is not reloaded.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadVisitorInvites(false, false);

    }

    /**
     * If the device is offline or a load-more is already running, refresh() is called on the pull
     * view, a toast is shown and no request is made. Otherwise visitor paging restarts at 1 and
     * both parts reload as a reset-and-refresh load.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        boolean networkConnected = NetworkUtils.isNetworkAvailable(NoticeCenterActivity.this);
        if (!networkConnected) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show(R.string.is_scroll_load_refreshing);
            return;
        }
        mPageIndex = 1;
        loadNotices(true, true);
    }

    /**
     * ButterKnife.bind must run right after setContentView, because the lines after it use the
     * bound mPullToRefreshRecyclerView.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_notice_center);
        ButterKnife.bind(this);
        mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mMsgAdapter = new NoticeCenterMsgAdapter(this, mNoticeMsgList);
        mRecyclerAdapter = new HeaderFooterAdapter(mMsgAdapter);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // 标记已读后刷新列表
        mMsgAdapter.setReadClickListener(new NoticeCenterMsgAdapter.ReadClickListener() {
            @Override
            public void onReadClick() {
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Disposes of any notice or visitor request handle still held.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadNoticeDisposable != null) {
            mLoadNoticeDisposable.dispose();
        }
        if (mLoadVisitorDisposable != null) {
            mLoadVisitorDisposable.dispose();
        }
    }


    /**
     * Retry button on the full-page error views. It restarts from page 1 with a self-started load;
     * when offline it only shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            boolean networkConnected = NetworkUtils.isNetworkAvailable(NoticeCenterActivity.this);
            if (networkConnected) {
                mPageIndex = 1;
                loadNotices(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Disposing of the previous handle first leaves only the latest notice request live. On
     * success the list is replaced only when the response has items; a null or empty response
     * leaves mNoticeMsgList as it is. Either way, the visitor load follows with the same flags.
     */
    private void loadNotices(final boolean isReset, final boolean isRefresh) {
        if (mLoadNoticeDisposable != null) {
            mLoadNoticeDisposable.dispose();
        }

        // 先加载通知，再加载访客邀请消息
        mLoadNoticeDisposable = new NoticeCenterPresenter(this, new ResultCallback<NoticeCenterEntity>() {
            @Override
            public void onSuccess(NoticeCenterEntity result) {
                if (result != null && EmptyCheckUtils.isListNotEmpty(result.list)) {
                    mNoticeMsgList.clear();
                    mNoticeMsgList.addAll(result.list);
                    mRecyclerAdapter.notifyDataSetChanged();
                }

                loadVisitorInvites(isReset, isRefresh);
            }

            @Override
            public void onError(ApiError2 error) {
                // A non-refresh reset (first load or retry) fails into a full-page view chosen by
                // error code -50005 versus any other code. A non-refresh, non-reset load reports
                // the error in the footer, and a refresh resets the pull view and shows the
                // message as a toast. No visitor load is started after a notice failure.
                boolean failBySelf = !isRefresh;
                if (failBySelf) {
                    if (isReset) {
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryListener());

                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                    ToastUtils.show(error.getErrorMsg());
                }
                mVVICStateView.hideLoading();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                if (isReset && !isRefresh) {
                    mVVICStateView.showLoading();
                }
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }

        }).loadNoticeCenter();
    }

    /**
     * 加载访客邀请消息
     */
    private void loadVisitorInvites(final boolean isReset, final boolean isRefresh) {
        if (mLoadVisitorDisposable != null) {
            mLoadVisitorDisposable.dispose();
        }

        // 加载第二部分列表
        mLoadVisitorDisposable = new VisitorInviteMsgListPresenter(this, new ResultCallback<VisitorInviteMsgListEntity>() {
            @Override
            public void onSuccess(VisitorInviteMsgListEntity result) {
                // 成功响应之后，才允许滚动加载更多
                mPullToRefreshRecyclerView.setScrollLoadEnabled(true);

                if (result != null) {
                    List<NoticeCenterEntity.NoticeMsg> list = result.dataList;
                    if (EmptyCheckUtils.isListNotEmpty(list)) {

                        // Taken before the divider is added, so the inserted range covers the
                        // divider too.
                        int startPosition = mNoticeMsgList.size();

                        // 第一页前插入一个分割项
                        if (mPageIndex == 1) {
                            NoticeCenterEntity.NoticeMsg divider = new NoticeCenterEntity.NoticeMsg();
                            divider._isListDivider_ = true;
                            mNoticeMsgList.add(divider);
                        }

                        mNoticeMsgList.addAll(list);

                        // Example: page 1 with 4 invites after 3 notice rows and 1 header inserts
                        // 5 rows starting at adapter position 4; page 2 with 4 invites inserts
                        // just 4.
                        int changeCount = mPageIndex == 1 ? list.size() + 1 : list.size();

                        // The header count is added because adapter positions include header rows
                        // that mNoticeMsgList does not contain.
                        mRecyclerAdapter.notifyItemRangeInserted(startPosition + mRecyclerAdapter.getHeaderCount(), changeCount);

                        // More pages remain while mPageIndex is below result.totalPage; the index
                        // advances only after a non-empty page.
                        if (mPageIndex < result.totalPage) {
                            ++mPageIndex;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }

                    } else {
                        // The empty view appears only when page 1 came back empty and there are no
                        // notice rows either; otherwise the footer is just marked finished.
                        if (mPageIndex == 1 && EmptyCheckUtils.isCollectionEmpty(mNoticeMsgList)) {
                            // 空数据页面逻辑写在这
                            showEmptyView();
                        }
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }
                } else {
                    // A null body is handled the same way as an empty page.
                    if (mPageIndex == 1 && EmptyCheckUtils.isCollectionEmpty(mNoticeMsgList)) {
                        // 空数据页面逻辑写在这
                        showEmptyView();
                    }
                    mPullToRefreshRecyclerView.finishLoad(false, true);
                }

            }

            @Override
            public void onError(ApiError2 error) {
                boolean failBySelf = !isRefresh;
                if (failBySelf) {
                    // Checking the list keeps notice rows that are already shown on screen when
                    // only the visitor part fails.
                    if (isReset && EmptyCheckUtils.isCollectionEmpty(mNoticeMsgList)) {
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryListener());

                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.show(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isRefresh) {
                    if (isReset) {
                        mVVICStateView.hideLoading();
                    } else {
                        mPullToRefreshRecyclerView.resetState();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {

            }

        }).loadVisitorInviteMsgs(mPageIndex);

    }

    /**
     * Shows the shared empty-state view and restyles it each time it appears.
     */
    private void showEmptyView() {
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View view) {
                setupEmptyView(view);
            }
        });
    }

    /**
     * Expects the empty view's root to be a LinearLayout that contains iv and tv_empty; the cast
     * fails otherwise. It centers the content, sets the empty image and message, and makes the
     * text 16dp bold.
     */
    private static void setupEmptyView(View view) {
        LinearLayout llLayoutRoot = (LinearLayout) view;
        llLayoutRoot.setGravity(Gravity.CENTER);
        ImageView iv = view.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.ic_data_empty);
        TextView tvContent = view.findViewById(R.id.tv_empty);
        tvContent.setText(R.string.str_msg_empty);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
