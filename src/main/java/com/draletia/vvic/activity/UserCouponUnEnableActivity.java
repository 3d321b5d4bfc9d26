/*
 * Lists the user's coupons fetched with the OrderStatus.OVERDUE state, PAGE_SIZE items per
 * request, following the same flow as UserCouponEnableActivity. initView binds the views and
 * builds the wrapped adapter, then initData starts a full-screen load. Every load goes through
 * loadCoupons with a fresh UserCouponPresenter, whose callbacks update the shared mPage,
 * mCouponList and adapter. The footer view is attached only after a non-empty reset, and an empty
 * response turns scroll loading off and shows the header view as the empty state.
 */
package com.draletia.vvic.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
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

@Route(path = "/app/MyCouponUnEnableActivity")
public class UserCouponUnEnableActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView                         mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView                                     mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    private RecyclerView                              mRecyclerView;
    private HeaderFooterAdapter                       mWrapperAdapter;
    private UserCouponAdapter                         mCouponAdapter;
    private View                                      mHeaderView;
    private View                                      mFooterView;
    private static final int                          PAGE_SIZE   = 20;
    /**
     * Page sent with the next request; it starts at 1, onLoadMore sets it back to 1, and a
     * successful non-empty response advances it while it is below recordCount.
     */
    private int                                       mPage       = 1;
    /**
     * Backing list passed to mCouponAdapter, so it is changed in place and the wrapper is
     * notified.
     */
    private List<UserCouponEntity.UserCouponItem>     mCouponList = new ArrayList<>();

    @Override protected void initData() {
        // Full-screen load: replaces the list and uses the state view for loading.
        loadCoupons(true, false);
    }

    @Override protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_invalid_coupon_text));
        return 1;
    }

    @Override public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Keeps mPage as it is and appends, so this requests the page after the last one loaded.
        loadCoupons(false, false);
    }

    /**
     * Offline, or while isLoadingMore() reports a load running, no request is sent. Otherwise it
     * restarts at page 1 and replaces the list, using the pull view for loading.
     */
    @Override public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        mPage = 1;
        loadCoupons(true, true);
    }

    @Override protected void initView() {
        setContentView(R.layout.activity_user_coupon_unenable);
        ButterKnife.bind(this);
        mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
        // Same adapter class as the other coupon screen, given false where that screen passes
        // true.
        mCouponAdapter = new UserCouponAdapter(this, mCouponList, false);
        mWrapperAdapter = new HeaderFooterAdapter(mCouponAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mWrapperAdapter);

        mHeaderView = LayoutInflater.from(this).inflate(R.layout.user_coupon_header_view_layout, mRecyclerView, false);
        // Inflated here but attached only when loadCoupons gets a non-empty result on a reset.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.user_coupon_invalid_foot_view_layout, mRecyclerView, false);
    }

    private void loadCoupons(final boolean isReset, final boolean isPullRefresh) {
        UserCouponPresenter presenter = new UserCouponPresenter(this, new ResultCallback<UserCouponEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 gets the network error screen and any other code gets the
                // generic failure screen; both retry from scratch.
                if (error.getErrorCode() == -50005) {
                    UserCouponUnEnableActivity.this.mVVICStateView.showNetworkError(new InvalidRetryListener());
                } else {
                    UserCouponUnEnableActivity.this.mVVICStateView.showLoadFailureDefault(new InvalidRetryListener());
                }
            }

            @Override
            public void onSuccess(UserCouponEntity data) {
                if (data != null) {
                    // The title shows couponNum from each non-null response, for example "(12)"
                    // appended to the base text.
                    mTitleBar.setCenterTextViewContent(getString(R.string.str_invalid_coupon_text) + "(" + data.couponNum + ")");
                    if (EmptyCheckUtils.isListNotEmpty(data.data)) {
                        // Worked example: with mPage 1 and recordCount 3, mPage becomes 2 and more
                        // loading is allowed; at mPage 3, finishLoad reports loading finished.
                        if (mPage < data.recordCount) {
                            mPage++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        if (isReset) {
                            // Clearing before adding keeps exactly one footer across repeated
                            // resets, and scroll loading is turned back on because an earlier
                            // empty response may have turned it off.
                            mWrapperAdapter.clearFooters();
                            mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                            mWrapperAdapter.addFooter(new FooterViewHolder(mFooterView));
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
                        mWrapperAdapter.clearHeaders();
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                        // Scroll loading stays off until a reset with items turns it back on, so
                        // no further pages are requested from scrolling.
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(false);
                        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
                        mWrapperAdapter.addHeader(new HeaderViewHolder(mHeaderView));
                        mWrapperAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // Only full-screen loads used the state view, so only they show its loading and clear
                // its overlays.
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
                        UserCouponUnEnableActivity.this.mPullToRefreshRecyclerView.resetState();
                    }
                } else {
                    UserCouponUnEnableActivity.this.mPullToRefreshRecyclerView.refresh();
                }
            }
        });
        // Sent as 1 when the current market code differs from MarketSettings.stCode, otherwise 0.
        boolean isSpecial = !MarketSettings.stCode.equals(MarketSettings.getMarketCode());
        presenter.loadUserCoupons(mPage, PAGE_SIZE, OrderStatus.OVERDUE.state, isSpecial ? 1 : 0);
    }

    /**
     * Retry from the state view: reloads full-screen when the network is available, otherwise only
     * shows a toast.
     */
    private class InvalidRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(UserCouponUnEnableActivity.this)) {
                loadCoupons(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
