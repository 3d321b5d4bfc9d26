/*
 * Lists shop ad-hosting entries in a pull-to-refresh RecyclerView, paging through AdRequestHelper.
 * Every fetch goes through requestList, whose two flags decide whether a page replaces or extends
 * items and where loading and error states appear. The shared page field is the page sent, and it
 * advances after each non-empty result. The load-more callback, the retry button and
 * AdHostingChangedEvent reset page to 1 and replace the list, onRefresh appends the current page,
 * and initData starts with page 1.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.lorlavik.module.base.eventbus.AdHostingChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.AdHostingListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.AdHostingListEntity;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ShopAdHostingActivity")
public class ShopAdHostingActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {
    public final static int PAGE_SIZE = 20;
    /**
     * Page number sent with the next request; a success with items advances it while it is below
     * pageCount.
     */
    private int page = 1;//默认显示第一页数据
    private VVICStateView stateView;
    private PullToRefreshRecyclerView pullRefreshView;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter adapter;
    private TitleBar titleBar;
    /**
     * 广告托管列表数据
     */
    private List<AdHostingListEntity.Item> items = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_ad_hosting);
        ARouter.getInstance().inject(this);
        bindViews();
    }

    private void bindViews() {
        this.pullRefreshView = (PullToRefreshRecyclerView) findViewById(R.id.rv_pull_refresh);
        this.stateView = (VVICStateView) findViewById(R.id.vvic_state_view);
        titleBar = (TitleBar) this.findView(R.id.title_bar);
    }

    /**
     * 广告托管列表接口
     */
    private void requestList(final boolean isRefresh,final boolean isLoadMore) {
        AdRequestHelper adRequestHelper=new AdRequestHelper();
        adRequestHelper.requestAdHostingList(this, new ResultCallback<AdHostingListEntity>() {
            @Override
            public void onSuccess(AdHostingListEntity data) {
                //空数据列表处理
                if (data!=null){
                    List<AdHostingListEntity.Item> itemsEntity=data.orderListDTOS;
                    if (itemsEntity!=null&&itemsEntity.size()>0){
                        //有数据
                        pullRefreshView.setScrollLoadEnabled(true);
                        // Example: with pageCount 3, page 1 becomes 2 and finishLoad(true, true)
                        // runs; at page 3 page stays 3 and finishLoad(false, true) runs.
                        if (page < data.pageCount) {
                            // 当前页小于总页数，显示下一页
                            page++;
                            pullRefreshView.finishLoad(true, true);
                        } else {
                            pullRefreshView.finishLoad(false, true);
                        }

                        // Replace loads swap the whole list and jump to the top; append loads add
                        // at the end, e.g. 20 existing rows plus 20 new gives
                        // notifyItemRangeInserted(20, 20).
                        if (isRefresh) {
                            items.clear();
                            items.addAll(itemsEntity);
                            adapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            int startIndex = items.size();
                            items.addAll(itemsEntity);
                            adapter.notifyItemRangeInserted(startIndex, itemsEntity.size());
                        }

                    }else {
                        //无数据
                        stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View emptyView) {
                                TextView contentView = (TextView) emptyView.findViewById(R.id.tv_empty);
                                contentView.setText("暂无商品信息");
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {

                // Load-more errors only toast; replace loads use the state view, where error code
                // -50005 picks the network-error view and any other code the default failure view;
                // append loads pass the message to setLoadException.
                if (!isLoadMore) {
                    if (isRefresh) {
                        if (error.getErrorCode() == -50005) {
                            stateView.showNetworkError(new RetryListener());
                        } else {
                            stateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        pullRefreshView.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.show(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isLoadMore) {
                    if (isRefresh) {
                        stateView.hideLoading();
                    }
                } else {
                    pullRefreshView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                // For a replace load that is not load-more, this shows the state view's loading
                // and clears its network, failure and empty views.
                if (isRefresh&&!isLoadMore) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }
        },page);
    }

    /**
     * 设置数据
     */
    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so AdHostingChangedEvent reloads only
        // while the activity lives.
        EventBus.getDefault().register(this);

        recyclerView = pullRefreshView.getRefreshableView();
        pullRefreshView.setOnRefreshListener(this);
        pullRefreshView.setPullRefreshEnabled(true);

        AdHostingListAdapter normalAdapter = new AdHostingListAdapter(this,items);
        // requestList notifies this wrapper, not normalAdapter, after changing items.
        adapter = new HeaderFooterAdapter(normalAdapter);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        requestList(true,false);

    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent("广告托管");
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Fetches the current page value and appends it, without resetting page.
        requestList(false,false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, or while a load-more is running, refresh() is called on the pull view
        // and a toast is shown instead of sending a request.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            pullRefreshView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        if (pullRefreshView.isLoadingMore()) {
            pullRefreshView.refresh();
            ToastUtils.showRes(R.string.is_scroll_load_refreshing);
            return;
        }

        // Restarts paging from 1 and replaces the list, with load-more error and loading handling.
        page = 1;
        requestList(true,true);
    }
    /**
     * Retry for the state view's error screens: reloads page 1 as a replace load when a network is
     * available, otherwise only toasts.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(ShopAdHostingActivity.this)) {
                page = 1;
                requestList(true,false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(AdHostingChangedEvent event) {
        // Any non-null event reloads from page 1 and replaces the list.
        if(event!=null){
            page = 1;
            requestList(true,false);
        }
    }
}
