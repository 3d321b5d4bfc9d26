/*
 * Shows the goods of one package from a physical order in a single-column list whose footer states
 * the package's total item count. initData reads the package and order keys from the launch
 * extras, builds the list, then fires two independent requests: one for the package's goods and
 * one for the order details handed to the goods adapter. The two flags of loadPackageData decide
 * where a failure appears: first loads and retries use the full-page state view, while pull
 * refresh and load more report it inside the list. The title bar's right item leads back to the
 * main screen.
 */
package com.draletia.vvic.activity.myorder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.FooterViewHolder;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.myorder.adapter.MyOrderPhysicalDetailsGoodsRVAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.MyOrderPhysicalDetailsEntity;
import com.draletia.vvic.entity.MyOrderPhysicalGoodsEntity;
import com.draletia.vvic.entity.MyOrderPhysicalPackageEntity;
import com.draletia.vvic.mvp.presenter.MyOrderPhysicalPresenter;

import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实体订单 - 包裹详情页
 */
@BiPage(biPageName = "order_package_st")
public class MyOrderPhysicalPackageActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {


    @Bind(R.id.title_bar)
    TitleBar mTitleBar;                                             // 标题栏
    @Bind(R.id.ll_top_tab)
    LinearLayout mTopTabLayout;                                     // 顶部Tab布局
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;           // 商品列表
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;                                   // StateView
    private RecyclerView recyclerView;
    /**
     * Wraps goodsRVAdapter so a footer row can follow the goods; list changes are announced on
     * this wrapper, not on the inner adapter.
     */
    private HeaderFooterAdapter adapter;
    /**
     * Lives in the footer view, not the activity layout, so it stays null until initRecyclerView
     * has called createFootView.
     */
    private TextView totalNumTv;
    /**
     * The same list object is passed to goodsRVAdapter, so loads change its contents in place
     * instead of replacing the field.
     */
    private List<MyOrderPhysicalGoodsEntity> goodsList = new ArrayList<>();
    public String itemId;
    public String packageNo;
    public String orderNo;
    public String orderId;
    private MyOrderPhysicalDetailsGoodsRVAdapter goodsRVAdapter;

    /**
     * The extra keys must match the ones read in initData. FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start this page.
     */
    public static void launch(Context context, String id, String packageNo, String orderNo, String orderId) {
        Intent intent = new Intent(context, MyOrderPhysicalPackageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        intent.putExtra("packageNo", packageNo);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Missing extras come back as null. packageNo and orderNo become the request parameters;
        // itemId only feeds getMinerixParams.
        itemId = getIntent().getStringExtra("id");
        packageNo = getIntent().getStringExtra("packageNo");
        orderNo = getIntent().getStringExtra("orderNo");
        orderId = getIntent().getStringExtra("orderId");
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.product_detail_home_new));
        mTitleBar.setRightLayoutListener(this::goToMain);
        initRecyclerView();
        loadPackageData(true, false);
        loadOrder();
    }

    /** The refund buttons of the goods act on the package's order, which the adapter gets here. */
    private void loadOrder() {
        // Runs alongside loadPackageData with no ordering between the two replies; the error and
        // loading callbacks do nothing, so on failure updateOrder is never called.
        new MyOrderPhysicalPresenter().fetchOrderDetails(this, new ResultCallback<MyOrderPhysicalDetailsEntity>() {
            @Override
            public void onSuccess(MyOrderPhysicalDetailsEntity result) {
                if (result != null) goodsRVAdapter.updateOrder(result);
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        }, orderId);
    }

    /**
     * initData runs initRecyclerView, which calls this, before any load starts, so totalNumTv is
     * ready by the time onSuccess writes the count.
     */
    private View createFootView() {
        View footView = LayoutInflater.from(this).inflate(R.layout.activity_myorder_physical_package_footview, null);
        totalNumTv = footView.findViewById(R.id.tv_total_num);
        return footView;
    }

    /**
     * The two flags pick the caller's case: (true, false) for the first load and for
     * RetryListener, (false, false) for pull refresh, (true, true) for load more. In onError the
     * last two pass the first test and show the error inside the list, while only (true, false)
     * reaches the full-page state view.
     */
    private void loadPackageData(boolean isNeedLoadingView, boolean isLoadMore) {
        new MyOrderPhysicalPresenter().fetchPackageByNo(this,
                new ResultCallback<MyOrderPhysicalPackageEntity>() {

                    @Override
                    public void onError(ApiError2 error) {
                        if (!isNeedLoadingView || isLoadMore) {
                            mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                        } else {
                            // Error code -50005 picks the network-error view; any other code gets
                            // the default failure view, and both retry through RetryListener.
                            if (error.getErrorCode() == -50005) {
                                mVVICStateView.showNetworkError(new RetryListener());
                            } else {
                                mVVICStateView.showLoadFailureDefault(new RetryListener());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(MyOrderPhysicalPackageEntity result) {
                        // A null result leaves the list and the state views as they were.
                        if (result == null) {
                            return;
                        }

                        List<MyOrderPhysicalGoodsEntity> list = result.itemList;
                        if (list != null && list.size() > 0) {

                            // The footer shows the server's totalCount, not the size of this page;
                            // a totalCount of 3 gives "共 3 件".
                            totalNumTv.setText("共 "+ result.totalCount +" 件");
                            mPullToRefreshRecyclerView.finishLoad(false, false);
                            // Clearing and refilling keeps the list object shared with
                            // goodsRVAdapter, and notifying the wrapper redraws both the goods and
                            // the footer.
                            goodsList.clear();
                            goodsList.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A null or empty item list shows the empty view; goodsList is not
                            // cleared here, so goods from an earlier load stay in it.
                            mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                @Override
                                public void onEmptyViewShown(View view) {
                                    TextView tvTitle = view.findViewById(R.id.tv_empty);
                                    tvTitle.setText("暂无数据");
                                }
                            });

                        }

                    }

                },
                new LoadingListener() {
                    @Override
                    public void hideLoading() {
                        if (isNeedLoadingView && !isLoadMore) {
                            mVVICStateView.showLoading();
                            mVVICStateView.hideEmptyView();
                            mVVICStateView.hideNetworkError();
                            mVVICStateView.hideLoadFailureView();
                        }
                    }

                    @Override
                    public void showLoading() {
                        if (!isLoadMore) {
                            if (isNeedLoadingView) {
                                mVVICStateView.hideLoading();
                            }
                        } else {
                            mPullToRefreshRecyclerView.refresh();
                        }
                    }
                },
                this.packageNo, this.orderNo
        );
    }

    private void initRecyclerView() {
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        // Pull-down refresh is switched off, but the activity stays registered as the listener for
        // both onRefresh and onLoadMore.
        mPullToRefreshRecyclerView.setPullRefreshEnabled(false);
        goodsRVAdapter = new MyOrderPhysicalDetailsGoodsRVAdapter(this, goodsList, 1);

        adapter = new HeaderFooterAdapter(goodsRVAdapter);
        // A span count of 1 makes the grid a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.addFooter(new FooterViewHolder(createFootView()));

    }

    /**
     * 回到首页
     */
    @SensorsDataInstrumented
    private void goToMain(View v) {
        // The tab event with index 0 is posted before MainActivity starts, and the click is
        // reported to the Sensors tracking helper last.
        TabSwitchEvent event = new TabSwitchEvent();
        event.tabIndex = 0;
        EventBus.getDefault().post(event);
        startActivity(new Intent(this, MainActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("包裹明细");
        return 1;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind needs the inflated layout, so it must follow setContentView; the @Bind
        // fields stay null until it runs.
        setContentView(R.layout.activity_myorder_physical_package);
        ButterKnife.bind(this);
    }


    /**
     * 统计参数
     */
    @Override
    protected Map<String, String> getMinerixParams() {
        // itemId can be null when the launch intent had no "id" extra, and HashMap stores that
        // null value as is.
        Map<String, String> pair = new HashMap<>();
        pair.put("id", itemId);
        return pair;
    }

    // 下拉刷新
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadPackageData(false, false);
    }

    // 上拉加载
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Both early exits call refresh() on the list and show a toast instead of sending a
        // request: first when offline, then when a load-more is already running.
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

        // Passing (true, true) makes a failure appear inside the list rather than on the state
        // view.
        loadPackageData(true, true);
    }

    /**
     * 重新加载
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // Retry repeats the first-load request, so a second failure lands on the state view
            // again; while offline a tap only shows a toast.
            if (NetworkUtils.isNetworkAvailable(MyOrderPhysicalPackageActivity.this)) {
                loadPackageData(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }

    }
}
