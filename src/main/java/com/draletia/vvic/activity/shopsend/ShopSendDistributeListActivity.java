/*
 * Loads a shop-send order's details and lists its goods items in a RecyclerView, using a state
 * view for the loading, error and empty states. initView inflates and binds the layout. initData
 * wires the adapter to the shared goodsList and starts loadData. loadData builds a presenter whose
 * callbacks either refill that list or switch the state view. The pending request is kept so that
 * onDestroy can cancel it, and the retry listener runs loadData again when the network is
 * available.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.MyOrderPhysicalGoodsEntity;
import com.draletia.vvic.entity.ShopSendOrderDetailsEntity;
import com.draletia.vvic.mvp.presenter.ShopSendOrderDetailsPresenter;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ShopSendDistributeListActivity")
public class ShopSendDistributeListActivity extends AppModuleActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * Shared with the adapter by reference, so it is refilled in place rather than replaced.
     */
    private List<MyOrderPhysicalGoodsEntity> goodsList = new ArrayList<>();
    private ShopSendDistributeListAdapter adapter;
    private AsyncSubscription request;

    @Override
    protected void initData() {
        // Needs mRecyclerView to be bound already by initView.
        adapter = new ShopSendDistributeListAdapter(this, goodsList, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.shop_center_tools_shop_send_distrubute_list));
        return 1;
    }

    public void showEmptyState() {
        mVVICStateView.showEmptyView(ShopSendDistributeListActivity::setEmptyViewText);
    }

    private static void setEmptyViewText(View view) {
        TextView textView = view.findViewById(R.id.tv_empty);
        textView.setText("暂无数据");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_send_distribute_list);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    private void loadData() {
        ShopSendOrderDetailsPresenter presenter = new ShopSendOrderDetailsPresenter(this, new ResultCallback<ShopSendOrderDetailsEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // This one error code shows the network error view; any other code shows the
                // generic load failure view. Both offer a retry.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onSuccess(ShopSendOrderDetailsEntity resultInfo) {
                // A null result or an empty itemList shows the empty view and leaves any earlier
                // rows untouched.
                if (resultInfo == null || !EmptyCheckUtils.isListNotEmpty(resultInfo.itemList)) {
                    showEmptyState();
                } else {
                    // Calling clear and then addAll keeps the adapter's list reference valid;
                    // notifyDataSetChanged then redraws every row.
                    goodsList.clear();
                    goodsList.addAll(resultInfo.itemList);
                    adapter.notifyDataSetChanged();
                }
            }
        }, new LoadingListener() {

            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        });

        // Each load overwrites this field, so only the latest request is cancelled in onDestroy.
        request = presenter.loadShopSendOrderDetails();
    }

    @Override
    protected void onDestroy() {
        if (null != request) {
            // Cancels the pending load before the activity is torn down.
            request.cancel();
        }
        super.onDestroy();
    }

    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Retry reloads only when the network check passes; otherwise it shows a toast, and
            // the error view stays.
            if (NetworkUtils.isNetworkAvailable(ShopSendDistributeListActivity.this)) {
                loadData();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
