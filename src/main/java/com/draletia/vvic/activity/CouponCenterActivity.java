/*
 * Shows a paged list of coupons that the user can narrow by status tab, business-type filter and
 * sort order, and reload by pulling the list. initView wires the tabs, the sort buttons, the
 * horizontal filter strip and the pull-to-refresh coupon list. initData then requests the first
 * page and the filter list and, when the intent carried a coupon id, that coupon's available
 * businesses. tabType, bizType, sortType and pageIndex are shared state that every loadCoupons
 * request reads, so each selector updates its field before it calls refreshCoupons. Tapping a
 * coupon asks which businesses accept it, then jumps straight there or offers a choice dialog.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CouponCenterAdapter;
import com.draletia.vvic.adapter.CouponFilterAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.CouponCenterBinding;
import com.draletia.vvic.dialog.CouponTypeDialog;
import com.draletia.vvic.entity.CouponAvailableBizEntity;
import com.draletia.vvic.entity.CouponCenterEntity;
import com.draletia.vvic.entity.CouponFiltersEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.CouponAvailablePresenter;
import com.draletia.vvic.mvp.presenter.CouponCenterPresenter;
import com.draletia.vvic.mvp.presenter.CouponFiltersPresenter;

import app.analytics.AnalyticsTracker;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/CouponCenterActivity")
@BiPage(biPageName = "coupon_center")
public class CouponCenterActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        HeaderFooterAdapter.ItemClickListener, View.OnClickListener {

    private CouponCenterBinding binding;
    /**
     * Status tabs in the order initView adds them; onTabClick compares each one's id with the
     * clicked view to decide which stays selected.
     */
    List<TextView> tabViews = new ArrayList<>();
    private CouponCenterAdapter couponAdapter;
    private HeaderFooterAdapter wrapperAdapter;

    /**
     * Backing list shared with couponAdapter; loadCoupons clears it on a refresh and appends each
     * page, then notifies the wrapping adapter.
     */
    private List<CouponCenterEntity.Coupon> coupons = new ArrayList<>();
    /**
     * Shared with filterAdapter and replaced as a whole by loadFilters when a non-empty filter
     * list arrives.
     */
    private List<CouponFiltersEntity.Filter> filters = new ArrayList<>();
    private CouponFilterAdapter filterAdapter;

    public static final int REQUEST_CODE_LOGIN = 81;

    public static final int REQUEST_CODE_COUPON_DETAIL = 90;
    public static final int REQUEST_CODE_COUPON_PICK = 91;

    /**
     * Status tab sent with every coupon request; it starts at 1, the only value for which
     * updateTabVisibility shows the filter bar and strip.
     */
    private int tabType = 1;

    /**
     * Taken from the intent. When non-empty, initData checks its available businesses at once.
     */
    private String couponId;
    /**
     * Business type chosen in the filter strip; null until the first tap and passed to the request
     * unchanged.
     */
    private String bizType;

    /**
     * Holds one of the SORT_* values, which are also stored as tags on the three sort buttons.
     */
    private int sortType = SORT_DEFAULT;
    /**
     * Page to request next; reset to 1 before a fresh load and advanced after a page arrives while
     * more pages remain.
     */
    private int pageIndex = 1;
    public static final int SORT_DEFAULT = 1;
    public static final int SORT_DISCOUNT = 2;
    public static final int SORT_END_TIME = 3;
    private RecyclerView recyclerView;
    public static final int SMALL_PAGE_SIZE = 10;
    /**
     * Page size sent with every coupon request.
     */
    public static final int PAGE_SIZE = 20;
    public static final int REQUEST_CODE_REFRESH = 80;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_center);
        tabViews.add(binding.tvAll);
        tabViews.add(binding.tvUsed);
        tabViews.add(binding.tvFailure);
        binding.tvAll.setOnClickListener(this);
        binding.tvUsed.setOnClickListener(this);
        binding.tvFailure.setOnClickListener(this);

        binding.tvDefault.setOnClickListener(this);
        binding.tvDiscount.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);
        // Each sort button carries its SORT_* constant as an Integer tag, which onSortClick and
        // updateSortSelection cast back to int.
        binding.tvDefault.setTag(SORT_DEFAULT);
        binding.tvDiscount.setTag(SORT_DISCOUNT);
        binding.tvEndTime.setTag(SORT_END_TIME);
        initRecyclerView();
        // The first tab starts selected to match the initial tabType, and the sort highlight is
        // synced with the initial sortType.
        tabViews.get(0).setSelected(true);
        updateSortSelection();

        // The filter strip shares the filters list, so loadFilters only has to refill that list
        // and notify.
        filterAdapter = new CouponFilterAdapter(this, filters);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        binding.recyclerView.setAdapter(filterAdapter);
        // Choosing a filter stores its business type and restarts paging from page 1 with the
        // other selectors unchanged.
        filterAdapter.setFilterClickListener(new CouponFilterAdapter.OnFilterClickListener() {
            @Override
            public void onClick(String bizType) {
                CouponCenterActivity.this.bizType = bizType;
                refreshCoupons();
            }
        });
        // Only read here; initData starts the coupon check once the first page and filter requests
        // are under way.
        couponId = getIntent().getStringExtra("couponId");
    }

    /**
     * Routes clicks from the six views registered in initView by id; the tracking call runs after
     * every click, handled or not.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
            case R.id.tv_failure:
            case R.id.tv_used:
                onTabClick(view);
                break;
            case R.id.tv_default:
            case R.id.tv_discount:
            case R.id.tv_end_time:
                onSortClick(view);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Marks only the clicked tab as selected and reads its tag as the new tabType, so each tab tag
     * must parse as an int. It then reloads from page 1 and updates the filter bar for the new
     * tab.
     */
    public void onTabClick(View view) {
        for (View v : tabViews) {
            if (v.getId() == view.getId()) {
                v.setSelected(true);
                tabType = Integer.parseInt(String.valueOf(v.getTag()));
                refreshCoupons();
            } else {
                v.setSelected(false);
            }
        }
        updateTabVisibility();
    }

    /**
     * Example: tapping tvDiscount sets sortType to SORT_DISCOUNT (2), highlights only that button
     * and reloads from page 1.
     */
    private void onSortClick(View view) {
        int tag = (int) view.getTag();
        sortType = tag;
        updateSortSelection();
        refreshCoupons();
    }

    private void initRecyclerView() {
        recyclerView = binding.refreshRecyclerView.getRefreshableView();
        binding.refreshRecyclerView.setOnRefreshListener(this);
        binding.refreshRecyclerView.setPullRefreshEnabled(true);
        couponAdapter = new CouponCenterAdapter(this, coupons);
        // The coupon adapter is wrapped in a HeaderFooterAdapter, so change notifications go
        // through wrapperAdapter rather than couponAdapter.
        wrapperAdapter = new HeaderFooterAdapter(couponAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        // A coupon tap looks up where that coupon can be used instead of opening a detail page.
        couponAdapter.setListener(new CouponCenterAdapter.OnCouponClickListener() {
            @Override
            public void onCouponClick(int position, CouponCenterEntity.Coupon coupon) {
                loadAvailableCoupons(coupon.couponId);
            }
        });
    }

    /**
     * Asks which businesses accept the coupon. A null reply or an empty button list shows a toast,
     * exactly one button jumps straight to its target, and two or more open CouponTypeDialog so
     * the user can pick.
     */
    private void loadAvailableCoupons(String couponId) {
        CouponAvailablePresenter presenter = new CouponAvailablePresenter(this, new ResultCallback<CouponAvailableBizEntity>() {
            @Override
            public void onSuccess(CouponAvailableBizEntity couponAvailableBizEntity) {
                if (couponAvailableBizEntity == null || !EmptyCheckUtils.isListNotEmpty(couponAvailableBizEntity.buttonList)) {
                    ToastUtils.showMessage("没有找到相关数据");
                } else {
                    if (couponAvailableBizEntity.buttonList.size() == 1) {
                        PageJumpRouter.jump(CouponCenterActivity.this, couponAvailableBizEntity.buttonList.get(0).jumpModel);
                    } else {
                        new CouponTypeDialog(CouponCenterActivity.this, couponAvailableBizEntity.buttonList).show();
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showMessage(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                CouponCenterActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });
        presenter.checkCoupon(couponId);
    }

    @Override
    protected void initData() {
        refreshCoupons();
        loadFilters();
        // The coupon check runs only when the intent supplied a non-empty id.
        if (!TextUtils.isEmpty(couponId)) {
            loadAvailableCoupons(couponId);
        }
    }

    /**
     * Fills the filter strip without any loading UI, since no loading listener is passed.
     */
    private void loadFilters() {
        CouponFiltersPresenter filtersPresenter = new CouponFiltersPresenter(this, new ResultCallback<CouponFiltersEntity>() {
            @Override
            public void onSuccess(CouponFiltersEntity couponFiltersEntity) {
                // The strip is shown and its list replaced only when the reply has at least one
                // business type; an error is ignored and leaves the strip as it was.
                if (couponFiltersEntity != null && EmptyCheckUtils.isListNotEmpty(couponFiltersEntity.bizTypeList)) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    filters.clear();
                    filters.addAll(couponFiltersEntity.bizTypeList);
                    filterAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, null);
        filtersPresenter.loadCouponFilters();
    }

    /**
     * Restarts paging at page 1 and asks for a load that replaces the current list.
     */
    private void refreshCoupons() {
        pageIndex = 1;
        loadCoupons(true, false);
    }

    /**
     * isRefresh decides whether the reply replaces or extends coupons and whether an empty or
     * failed reply takes over the whole page. isLoadMore routes the loading callback and errors to
     * the list itself instead.
     */
    private void loadCoupons(boolean isRefresh, boolean isLoadMore) {
        CouponCenterPresenter centerPresenter = new CouponCenterPresenter(this, new ResultCallback<CouponCenterEntity>() {
            @Override
            public void onSuccess(CouponCenterEntity result) {
                binding.refreshRecyclerView.setScrollLoadEnabled(true);
                if (result != null) {
                    if (EmptyCheckUtils.isListNotEmpty(result.dataList)) {
                        // finishLoad gets true while pageIndex is still below totalPage and false
                        // once it reaches it. Example: with totalPage 3 and pageIndex 1, pageIndex
                        // becomes 2 and finishLoad(true, true) runs.
                        if (pageIndex < result.totalPage) {
                            pageIndex++;
                            binding.refreshRecyclerView.finishLoad(true, true);
                        } else {
                            binding.refreshRecyclerView.finishLoad(false, true);
                        }
                        // Clearing before addAll makes a refresh replace the list, while other
                        // loads append the new page.
                        if (isRefresh) {
                            coupons.clear();
                        }
                        coupons.addAll(result.dataList);
                        wrapperAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page shows the "no coupons" empty view only on a refresh; on
                        // any other load it just ends the list's load state.
                        if (isRefresh) {
                            binding.stateView.showEmptyView(view -> {
                                ((TextView) view.findViewById(R.id.tv_empty)).setText("暂无优惠券");
                            });
                        } else {
                            binding.refreshRecyclerView.finishLoad(true, true);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Full-page error views with a retry button are used only for a plain refresh, and
                // error code -50005 selects the network-error view over the generic one. Every
                // other load shows the error message on the list instead.
                if (isRefresh && !isLoadMore) {
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(new RetryListener());
                    } else {
                        binding.stateView.showLoadFailureDefault(new RetryListener());
                    }

                } else {
                    binding.refreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (isLoadMore) {
                    binding.refreshRecyclerView.refresh();
                } else {
                    if (isRefresh)
                        binding.stateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (isRefresh && !isLoadMore) {
                    binding.stateView.hideEmptyView();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.showLoading();
                }
            }
        });
        // The request is built from the shared fields at call time, so every selector must set its
        // field before it triggers a load.
        centerPresenter.loadCouponCenter(pageIndex, PAGE_SIZE, tabType, bizType, sortType);
    }

    /**
     * Only tabType 1 shows the filter bar and the business-type strip; every other tab hides both.
     */
    private void updateTabVisibility() {
        if (tabType == 1) {
            binding.filterBarLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.filterBarLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the one button whose tag equals sortType; the casts rely on the Integer tags set
     * in initView.
     */
    private void updateSortSelection() {
        binding.tvDefault.setSelected(sortType == (int) binding.tvDefault.getTag());
        binding.tvDiscount.setSelected(sortType == (int) binding.tvDiscount.getTag());
        binding.tvEndTime.setSelected(sortType == (int) binding.tvEndTime.getTag());
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent("优惠券中心");
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadCoupons(false, false);
    }

    /**
     * Loading more is refused when offline or when the list reports a load already running; both
     * cases call refresh() on the list and show a toast before returning.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isConnected(this)) {
            binding.refreshRecyclerView.refresh();
            ToastUtils.showMessage("网络异常，请稍后重试！");
            return;
        }

        if (binding.refreshRecyclerView.isLoadingMore()) {
            binding.refreshRecyclerView.refresh();
            ToastUtils.showMessageRes(R.string.is_scroll_load_refreshing);
            return;
        }

        pageIndex = 1;
        loadCoupons(true, true);
    }

    /**
     * Sends an exposure event for the clicked coupon, but only when it carries tracking data.
     */
    @Override
    public void onItemClicked(int position) {
        CouponCenterEntity.Coupon coupon = coupons.get(position);
        if (coupon != null && coupon.sensorData != null) {
            AnalyticsTracker.track2(coupon.sensorData, "CouponExposure", "");
        }
    }

    /**
     * Backs the retry button of the full-page error views: when online it reloads with the current
     * pageIndex as a refresh, otherwise it only shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isConnected(CouponCenterActivity.this)) {
                loadCoupons(true, false);
            } else {
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }
}
