/*
 * Shows the after-sales type choices for an order in a pull-to-refresh list and keeps them
 * current. initData wraps an AfterSalesTypeAdapter in a HeaderFooterAdapter and calls loadData,
 * which cancels any running request and starts a new one through AfterSalesTypePresenter. The
 * callbacks fill the shared entities list, pass member data to the adapter and switch the state
 * view between content, empty, network-error and failure views. The retry listener and each
 * OrderRefreshEvent call loadData again. initView must run before initData, because it binds the
 * views that initData uses.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.lorlavik.module.base.eventbus.PairEvent;
import com.draletia.vvic.adapter.AfterSalesTypeAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.AfterSalesTypeEntity;
import com.draletia.vvic.mvp.presenter.AfterSalesTypePresenter;
import com.draletia.vvic.R;

import bi.BiPage;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc   售后选择类型
 */
@Route(extras = 10086,path = "/physical/SelectAfterSalesTypeActivity")
@BiPage(biPageName = "user_refund_method")
public class SelectAfterSalesTypeActivity extends AppModuleActivity {
    PullToRefreshRecyclerView recyclerView;
    VVICStateView stateView;
    TitleBar titleBar;

    private HeaderFooterAdapter wrapperAdapter;
    private AfterSalesTypeAdapter adapter;
    /**
     * Backing list handed to the adapter in initData; loadData clears and refills this same
     * instance and then notifies the wrapper, so the adapter is never given a new list.
     */
    private List<AfterSalesTypeEntity.ListBean> entities = new ArrayList<>();
    /**
     * Handle of the request in flight, kept so that the next loadData can cancel it before a
     * slower earlier response overwrites newer data.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription request;
    public static final int TYPE_ONE =1;
    public static final int TYPE_TWO =2;
    public static final int TYPE_THREE =3;

    @Override
    protected void initData() {
        RecyclerView refreshableView = recyclerView.getRefreshableView();
        adapter = new AfterSalesTypeAdapter(this, entities);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        refreshableView.setAdapter(wrapperAdapter);
        loadData();
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.m_physical_title_select_after_sales_type));

        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "subject");

        return params;
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // Reloads only when a network is available; otherwise it shows a toast and leaves the
            // current state view as it is.
            if(NetworkUtils.isNetworkAvailable(SelectAfterSalesTypeActivity.this))
                loadData();
            else
                ToastUtils.show("网络异常，请稍后重试！");
        }
    }

    private void loadData() {
        if(request!=null)request.cancel();
        request = new AfterSalesTypePresenter(this,new ResultCallback<AfterSalesTypeEntity>(){

            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 selects the network-error view; any other code gets the
                // default failure view, and both get a retry listener.
                if(error.getErrorCode()==-50005){
                    stateView.showNetworkError(new RetryClickListener());
                }else
                    stateView.showLoadFailureDefault(new RetryClickListener());
            }

            @Override
            public void onSuccess(AfterSalesTypeEntity data) {
                if(data!=null){
                    // The empty view is shown only when there are neither list items nor member
                    // data; execution continues afterwards, so the member settings are still
                    // applied.
                    if(EmptyCheckUtils.isCollectionEmpty(data.list) && data.member == null)
                        setEmptyView();
                    adapter.setMemberMode(data.memberType);
                    adapter.setMember(data.member);
                    if(null!=data.member){
                        // When member data exists, its totalAmount and currentAmount are posted as
                        // a PairEvent for other subscribers.
                        EventBus.getDefault().post(new PairEvent(data.member.totalAmount,data.member.currentAmount));
                    }
                    // The list is replaced only when the response has items; an empty or null list
                    // leaves the previous entries on screen.
                    if(EmptyCheckUtils.isListNotEmpty(data.list)){
                        entities.clear();
                        entities.addAll(data.list);
                        wrapperAdapter.notifyDataSetChanged();
                    }

                }else
                    setEmptyView();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                stateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                stateView.showLoading();
                stateView.hideNetworkError();
                stateView.hideLoadFailureView();
                stateView.hideEmptyView();

            }
        }).loadAfterSalesTypes();

    }




    private void setEmptyView() {
        // The callback receives the empty layout and swaps its tv_empty text for the after-sales
        // empty message.
        stateView.showEmptyView((view)->{
            TextView emptyText = view.findViewById(R.id.tv_empty);
            emptyText.setText(R.string.m_physical_after_sales_type_empty);
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_select_after_sales_type);
        recyclerView = findView(R.id.rv_pull_refresh);
        stateView = findView(R.id.vvic_state_view);
        titleBar = findView(R.id.title_bar);
        ARouter.getInstance().inject(this);
        // Registration is guarded so that a second initView call does not register this subscriber
        // twice; onDestroy removes it with the matching check.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(OrderRefreshEvent refreshEvent){
        loadData();
    }



}
