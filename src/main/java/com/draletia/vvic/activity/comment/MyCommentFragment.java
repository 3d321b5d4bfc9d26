/*
 * Shows one tab's paged list of orders for commenting, hosted in either MyCommentActivity or
 * MyOrderActivity. The reload paths (visibility changes, onHiddenChanged, a RefreshEvent, the
 * retry button and load-more) stamp mRequestTime, set mPage to 1 and call requestComments.
 * requestComments builds a MyCommentPresenter whose callbacks fill mOrderList and drive either the
 * VVICStateView or the list's footer, depending on the isReset and isLoadMore flags. mTabType,
 * read from the arguments, is passed both to the adapter and to each request.
 */
package com.draletia.vvic.activity.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.base.BaseLazyFragment;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MyOrderActivity;
import com.draletia.vvic.activity.myorder.MyOrderDaifaDetailsActivity;
import com.draletia.vvic.adapter.MyCommentAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.MyCommentEntity;
import com.draletia.vvic.mvp.presenter.MyCommentPresenter;

import app.analytics.AnalyticsTracker;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价列表
 */
public class MyCommentFragment extends BaseLazyFragment implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {
    /**
     * Bundle key under which newInstance stores the tab type that onCreate reads back.
     */
    private static final String TAB_TYPE_KEY = "tab_type_key";

    private AppModuleActivity mActivity;
    @Bind(R.id.pull_to_refresh_recycler_view)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    private HeaderFooterAdapter mWrapperAdapter;
    private MyCommentAdapter mOrderAdapter;
    /**
     * Backing list shared with mOrderAdapter; requestComments changes it in place and then
     * notifies the wrapper adapter.
     */
    private List<MyCommentEntity.CommentOrder> mOrderList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private int mTabType;
    /**
     * A yyyy-MM-dd HH:mm:ss timestamp, taken whenever loading restarts at page 1 and sent
     * unchanged with the page requests that follow.
     */
    private String mRequestTime;
    /**
     * The page to request next; onSuccess increments it while it is below totalPage, and every
     * restart sets it back to 1.
     */
    private int mPage = 1;
    private boolean mNeedRefresh;


    /**
     * Stores the tab type in the arguments Bundle, and onCreate copies it into mTabType; pass
     * MyCommentActivity.TAB_COMMENT or TAB_COMMENTED.
     */
    public static MyCommentFragment newInstance(int type) {
        MyCommentFragment fragment = new MyCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inside MyCommentActivity, a reload from page 1 happens only when the fragment becomes
     * visible; inside MyOrderActivity it happens on every visibility change, whether visible or
     * not.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        if (mActivity instanceof MyCommentActivity && visible) {
            mRequestTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            mPage = 1;
            requestComments(true, false);
        }

        if (mActivity instanceof MyOrderActivity) {
            mRequestTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            mPage = 1;
            requestComments(true, false);
        }

    }

    /**
     * A pull-down refresh requests whatever page mPage points at, without resetting mPage or
     * mRequestTime, so the results are appended and any error goes to the list footer instead of
     * the state view.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        requestComments(false, false);
    }

    /**
     * With no network, or with a load-more already running, refresh() ends the list's loading
     * state and a toast explains why; otherwise loading restarts at page 1 with both flags true,
     * which replaces the list but keeps errors on the footer.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToastRes(R.string.is_scroll_load_refreshing);
            return;
        }
        mRequestTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        mPage = 1;
        requestComments(true, true);
    }


    /**
     * Relies on onCreate having run first so mTabType is already set when the adapter is built.
     * The isRegistered check keeps a repeated initView from registering with EventBus twice, and
     * onDestroy undoes the registration.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
        mActivity = (AppModuleActivity) getActivity();
        // regist event 广播
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();

        mOrderAdapter = new MyCommentAdapter(context, mOrderList, mTabType);
        mWrapperAdapter = new HeaderFooterAdapter(mOrderAdapter);
        mWrapperAdapter.setClickListener(this);
        mRecyclerView.setAdapter(mWrapperAdapter);

        mOrderAdapter.setOrderItemClickListener(new MyCommentAdapter.OrderItemClickListener() {
            // Opens the comment form for the order and sends a StartComment analytics event; its
            // comment_entrance value depends on whether the host is MyCommentActivity or some
            // other activity.
            @Override
            public void onOrderClick(int groupPosition, MyCommentEntity.CommentOrder commentOrder) {
                ARouter.getInstance().build("/app/ProductCommentActivity").withString("orderNo", commentOrder.orderNo).navigation();
                JSONObject object = new JSONObject();
                object.put("eventName", "StartComment");
                object.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
                object.put("order_no", commentOrder.orderNo);
                if (getActivity() instanceof MyCommentActivity)
                    object.put("comment_entrance", "mycomment_comment");
                else
                    object.put("comment_entrance", "myorder_comment");
                AnalyticsTracker.trackEvent(object);

            }

            @Override
            public void onGoodsClick(int groupPosition, MyCommentEntity.CommentOrder commentOrder, MyCommentEntity.Goods goods) {
                MyOrderDaifaDetailsActivity.start(context, commentOrder.orderId);

            }

            // On the commented tab this opens the existing comment's details along with the order
            // status; on the other tab it opens the order details, the same as a goods click.
            @Override
            public void onCommentClick(int groupPosition, MyCommentEntity.CommentOrder commentOrder) {
                if (mTabType == MyCommentActivity.TAB_COMMENTED) {
                    ARouter.getInstance().build("/app/CommentDetailsActivity").withString("orderNo", commentOrder.orderNo).withInt("orderStatus", commentOrder.orderStatus).navigation();

                } else {
                    MyOrderDaifaDetailsActivity.start(context, commentOrder.orderId);
                }
            }
        });


    }

    /**
     * With no arguments, mTabType keeps its default of 0, which equals TAB_COMMENT.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTabType = getArguments().getInt(TAB_TYPE_KEY);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_comment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any posted RefreshEvent reloads from page 1 with a fresh mRequestTime, whether or not this
     * tab is visible.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        mRequestTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        mPage = 1;
        requestComments(true, false);
    }


    /**
     * isReset chooses between replacing and appending mOrderList. Only a full reload (isReset
     * true, isLoadMore false) uses the VVICStateView for errors; every other combination reports
     * through setLoadException on the list. Each call builds a new presenter and requests 20 items
     * of page mPage for mTabType at mRequestTime.
     */
    private void requestComments(final boolean isReset, final boolean isLoadMore) {
        new MyCommentPresenter(mActivity, new ResultCallback<MyCommentEntity>() {

            @Override
            public void onError(ApiError2 apiError) {
                if (isReset && !isLoadMore) {
                    if (apiError.getErrorCode() == -50005) {
                        // 如果是网络异常-50005 错误，要交互显示
                        mVVICStateView.showNetworkError(new RetryClickListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                    }

                } else {
                    mPullToRefreshRecyclerView.setLoadException(apiError.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(MyCommentEntity result) {
                if (result != null) {
                    if (EmptyCheckUtils.isListNotEmpty(result.listData)) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // mPage advances only while more pages remain. With mPage 1 and totalPage
                        // 3 it becomes 2 and finishLoad gets true as its first argument; at mPage
                        // 3 of 3 it stays at 3 and finishLoad gets false.
                        if (mPage < result.totalPage) {
                            mPage++;

                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        if (isReset) {
                            mOrderList.clear();
                            mOrderList.addAll(result.listData);

                            mWrapperAdapter.notifyDataSetChanged();
                        } else {
                            mOrderList.addAll(result.listData);
                            mWrapperAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty or null result is shown as the empty state only on page 1; on a
                        // later page it only ends loading with false and keeps the rows already
                        // shown.
                        if (mPage == 1) {
                            // 添加空页面事件
                            mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                @Override
                                public void onEmptyViewShown(View view) {
                                    TextView tipsTV = view.findViewById(R.id.tv_empty);
                                    tipsTV.setText("暂无相关数据");
                                }
                            });

                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                    }

                } else {
                    if (mPage == 1) {
                        // 添加空页面事件
                        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View view) {
                                TextView tipsTV = view.findViewById(R.id.tv_empty);
                                tipsTV.setText("暂无相关数据");
                            }
                        });

                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }
                }
            }

        }, new LoadingListener() {

            // Only a full reload (isReset true, isLoadMore false) acts on the state view here;
            // every other request leaves it as it is.
            @Override
            public void showLoading() {
                if (isLoadMore || !isReset) {
                } else {
                    mVVICStateView.hideLoading();
                }
            }

            // Always ends the list's refreshing state, then, for a full reload, puts the state
            // view into loading and hides any network-error, failure or empty view left from an
            // earlier result.
            @Override
            public void hideLoading() {
                mPullToRefreshRecyclerView.refresh();
                if (isReset && !isLoadMore) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }

            }
        }).requestMyComments(mPage, 20, mTabType, mRequestTime);
    }

    /**
     * Retrying from the error views reloads from page 1 only when the network is available;
     * otherwise it only shows a toast and leaves the error view up.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View reloadView) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                mRequestTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                mPage = 1;
                requestComments(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }

        }
    }

    /**
     * Only inside MyOrderActivity does becoming unhidden reload from page 1 with a fresh
     * mRequestTime; inside MyCommentActivity reloads come from onVisibilityChanged.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mActivity instanceof MyOrderActivity && !hidden) {
            mRequestTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            mPage = 1;
            requestComments(true, false);
        }
    }

    /**
     * Item clicks from the wrapper adapter do nothing; row actions arrive through the
     * OrderItemClickListener set in initView.
     */
    @Override
    public void onItemClicked(int position) {

    }
}
