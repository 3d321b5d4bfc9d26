/*
 * Lists the user's coupons fetched with the OrderStatus.NORMAL state, PAGE_SIZE items per request,
 * in a pull-to-refresh RecyclerView wrapped by a HeaderFooterAdapter. initView must run first: it
 * binds the views and builds the adapters and the footer, and then initData starts a full-screen
 * load. Every load goes through loadCoupons, which builds a fresh presenter. That presenter's
 * callbacks update the shared mPage counter, mCouponList and the adapter, and they drive either
 * the state view or the pull view according to the isReset and isPullRefresh flags. The footer
 * shows a capped count from the response and opens the /app/MyCouponUnEnableActivity route when
 * tapped.
 */
package com.draletia.vvic.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.FooterViewHolder;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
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
import com.draletia.vvic.adapter.UserCouponAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.UserCouponEntity;
import com.draletia.vvic.mvp.presenter.UserCouponPresenter;

import app.common.OrderStatus;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/MyCouponEnableActivity")
public class UserCouponEnableActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView                         mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView                                     mVVICStateView;
    /**
     * Number of coupons asked for in each request.
     */
    private static final int                          PAGE_SIZE = 20;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    private RecyclerView                              mRecyclerView;
    private HeaderFooterAdapter                       mWrapperAdapter;
    private UserCouponAdapter                         mCouponAdapter;
    private View                                      mHeaderView;
    private View                                      mFooterView;
    private TextView                                  mFooterMsgView;
    /**
     * Page sent with the next request; it starts at 1, onLoadMore sets it back to 1, and a
     * successful non-empty response advances it while it is below recordCount.
     */
    private int                                       mPage       = 1;
    /**
     * Backing list passed to mCouponAdapter, so it is changed in place and the wrapper is notified
     * rather than the list being replaced.
     */
    private List<UserCouponEntity.UserCouponItem>     mCouponList = new ArrayList<>();

    @Override protected void initData() {
        // isReset true and isPullRefresh false: a full-screen load that replaces the list and uses
        // the state view for loading.
        loadCoupons(true, false);
    }

    @Override protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_my_coupon_text));
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Keeps mPage as it is and appends, so this requests the page after the last one loaded
        // rather than starting again.
        loadCoupons(false, false);
    }

    /**
     * Offline, or while isLoadingMore() reports a load running, no request is sent; refresh() is
     * called on the pull view and a toast is shown.
     */
    @Override public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView != null && mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        // Resetting before the call makes the request fetch page 1, and isReset makes the response
        // replace the list instead of appending.
        mPage = 1;
        loadCoupons(true, true);
    }

    @Override protected void initView() {
        setContentView(R.layout.activity_user_coupon_enable);
        ButterKnife.bind(this);
        mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
        mCouponAdapter = new UserCouponAdapter(this, mCouponList, true);
        mWrapperAdapter = new HeaderFooterAdapter(mCouponAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mWrapperAdapter);

        mHeaderView = LayoutInflater.from(this).inflate(R.layout.user_coupon_header_view_layout, mRecyclerView, false);
        mFooterView = LayoutInflater.from(this).inflate(R.layout.user_coupon_foot_view_layout, mRecyclerView, false);
        mFooterMsgView = mFooterView.findViewById(R.id.tv_foot_msg);
        // The footer is added once here and not removed in this class, so it stays below the list
        // whether the list is empty or not.
        mWrapperAdapter.addFooter(new FooterViewHolder(mFooterView));
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ARouter.getInstance().build("/app/MyCouponUnEnableActivity").navigation();
            }
        });
        // Shows a zero count until a response supplies invalidNum; this must follow the
        // findViewById above, since setFooterCount writes into mFooterMsgView.
        setFooterCount(0);
    }

    private void loadCoupons(final boolean isReset, final boolean isPullRefresh) {
        // A new presenter and callback pair is made for each call; the final isReset and
        // isPullRefresh captured here decide how the result and the loading state are shown.
        UserCouponPresenter presenter = new UserCouponPresenter(this, new ResultCallback<UserCouponEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 gets the network error screen and any other code gets the
                // generic failure screen; both offer a retry that reloads from scratch.
                if (error.getErrorCode() == -50005) {
                    UserCouponEnableActivity.this.mVVICStateView.showNetworkError(new EnableRetryListener());
                } else {
                    UserCouponEnableActivity.this.mVVICStateView.showLoadFailureDefault(new EnableRetryListener());
                }
            }

            @Override
            public void onSuccess(UserCouponEntity data) {
                // A null response changes neither the list nor the footer or title.
                if (data != null) {
                    setFooterCount(data.invalidNum);
                    mTitleBar.setCenterTextViewContent(getString(R.string.str_my_coupon_text) + "(" + data.couponNum  +")");
                    if (EmptyCheckUtils.isListNotEmpty(data.data)) {
                        // Worked example: with mPage 1 and recordCount 3, mPage moves to 2 and
                        // finishLoad is told more can load; once mPage reaches 3, it is told
                        // loading is finished.
                        if (mPage < data.recordCount) {
                            mPage++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // A reset drops any empty-state header, replaces the whole list and
                        // scrolls back to the top.
                        if (isReset) {
                            mWrapperAdapter.clearHeaders();
                            mCouponList.clear();
                            mCouponList.addAll(data.data);
                            mWrapperAdapter.notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(0);
                        } else {
                            // Appends after the current items: with 20 shown and 20 new ones, the
                            // insert is reported at position 20 for 20 items.
                            int positionStart = mCouponList.size();
                            mCouponList.addAll(data.data);
                            mWrapperAdapter.notifyItemRangeInserted(positionStart, data.data.size());
                        }
                    } else {
                        // An empty page shows the header view as the empty state; mCouponList
                        // itself is not cleared here, so items already shown stay.
                        mWrapperAdapter.clearHeaders();
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
                        mWrapperAdapter.addHeader(new HeaderViewHolder(mHeaderView));
                        mWrapperAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // Only full-screen loads used the state view, so only they show its loading and
                // clear its error, empty and network-error overlays.
                if (isReset && !isPullRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideEmptyView();
                    mVVICStateView.hideLoadFailureView();
                }
            }

            @Override
            public void showLoading() {
                // Loads started from the pull view call refresh() on it, full-screen resets call
                // hideLoading on the state view, and appends reset the pull view's state.
                if (!isPullRefresh) {
                    if (isReset) {
                        mVVICStateView.hideLoading();
                    } else {
                        UserCouponEnableActivity.this.mPullToRefreshRecyclerView.resetState();
                    }
                } else {
                    UserCouponEnableActivity.this.mPullToRefreshRecyclerView.refresh();
                }
            }
        });
        // Sent as 1 when the current market code differs from MarketSettings.stCode, otherwise 0.
        boolean isSpecial = !MarketSettings.stCode.equals(MarketSettings.getMarketCode());
        presenter.loadUserCoupons(mPage, PAGE_SIZE, OrderStatus.NORMAL.state, isSpecial ? 1 : 0);
    }

    /**
     * Builds the footer label from the count and caps the shown number at 999: 5 gives " (5)" and
     * 1500 gives " (999)"; a fixed label is then put in front.
     */
    private void setFooterCount(int count) {
        String countStr;
        if (count > 999) {
            countStr = " (999)";
        } else {
            countStr = " (" + count + ")";
        }
        countStr = "查看失效优惠券" + countStr;
        mFooterMsgView.setText(countStr);
    }

    /**
     * Retry from the state view: reloads full-screen when the network is available, otherwise only
     * shows a toast.
     */
    private class EnableRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(UserCouponEnableActivity.this)) {
                loadCoupons(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
