/*
 * Shows one date's return-goods details for either normal warehousing (FLAG_SUCCESS) or refused
 * warehousing (FLAG_REFUSE): header totals and a list of items. newInstance stores the date and
 * flag, and initData reads them back, shows the date and makes the first request. loadDetail
 * cancels any earlier request and then asks ShopRefundWarehousingPresenter for the whole detail,
 * which replaces mItems. The fragment registers with EventBus in initView and unregisters in
 * onDetach; a ReturnFlagEvent that matches its flag scrolls the list to the top.
 */
package com.draletia.vvic.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.base.BaseActivity;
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
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.ReturnFlagEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ShopReturnGoodsDetailAdapter;
import com.draletia.vvic.entity.ShopUnRefundDetailEntity;
import com.draletia.vvic.mvp.presenter.ShopRefundWarehousingPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class ShopReturnGoodsSuccessAndRefuseFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {

    /**
     * Wraps ShopReturnGoodsDetailAdapter, which is built over mItems, so changes to mItems are
     * announced through this wrapper.
     */
    private HeaderFooterAdapter mAdapter;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    //这个是确认成功的件数
    @Bind(R.id.tv_sale)
    TextView mSuccessNumTv;
    @Bind(R.id.tv_total)
    TextView mSuccessMoneyTv;
    @Bind(R.id.tv_date)
    TextView mDateTv;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    private static final String KEY_DATE = "key_date";
    private static final String KEY_FLAG = "key_flag";
    /**
     * The request sends the flag plus 2, so FLAG_SUCCESS queries status 2 and FLAG_REFUSE queries
     * status 3.
     */
    public static final int FLAG_SUCCESS = 0;  //正常入库
    public static final int FLAG_REFUSE = 1; //拒绝入库

    /**
     * Cancelled at the start of each loadDetail, so only the latest request from this fragment is
     * left running.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription mRequestSubscription;
    private List<ShopUnRefundDetailEntity.Item> mItems = new ArrayList<>();

    /**
     * Stays empty until initData; Bundle.getString returns null if the key is missing.
     */
    private String mDate = "";
    private int mFlag = FLAG_SUCCESS;

    /**
     * No paging: each call asks for the whole detail for mDate and the flag plus 2. isRefresh
     * chooses between the state view and the list for loading and error display.
     */
    private void loadDetail(final boolean isRefresh) {
        if (mRequestSubscription != null) {
            mRequestSubscription.cancel();
        }
        // The host context must be a BaseActivity, or this cast throws; the call's return value
        // becomes the new mRequestSubscription.
        mRequestSubscription = new ShopRefundWarehousingPresenter().queryUnRefundDetail((BaseActivity) context, new ResultCallback<ShopUnRefundDetailEntity>() {
            @Override
            public void onSuccess(ShopUnRefundDetailEntity detailEntity) {
                if (detailEntity != null) {
                    mSuccessNumTv.setText(String.valueOf(detailEntity.count) + "\n件数");
                    // For example, a totalAmount of 128.5 shows as ¥128.5 with the label on the
                    // next line.
                    String totalStr = "¥" + detailEntity.totalAmount + "\n总额 ";
                    mSuccessMoneyTv.setText(totalStr);
                    // The items are cleared before the empty check, so each response replaces the
                    // old items instead of adding to them.
                    mItems.clear();
                    if (EmptyCheckUtils.isListNotEmpty(detailEntity.recordList)) {
                        //这里手动设置的时候退货数量等于货拓数量
                        for (ShopUnRefundDetailEntity.Item item : detailEntity.recordList) {
                            item.numReturn = item.num;
                        }
                        mItems.addAll(detailEntity.recordList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mVVICStateView.showEmptyView(view -> setEmptyTipView(view));
                    }
                } else {
                    // A null response shows the same empty message as an empty list.
                    mVVICStateView.showEmptyView(view -> setEmptyTipFallback(view));
                }
            }

            private void setEmptyTipFallback(View view) {
                TextView textView = view.findViewById(R.id.tv_empty);
                textView.setText(R.string.empty_data_tips);
            }

            private void setEmptyTipView(View view) {
                TextView textView = view.findViewById(R.id.tv_empty);
                textView.setText(R.string.empty_data_tips);
            }

            @Override
            public void onError(ApiError2 apiError2) {
                // Only a refresh shows an error view, with -50005 mapped to the network-error
                // view; errors during load-more change nothing.
                if (isRefresh) {
                    if (apiError2.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                }

            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (isRefresh) {
                    mVVICStateView.hideLoading();
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }

            }
        }, mDate, mFlag + 2);
    }

    public static ShopReturnGoodsSuccessAndRefuseFragment newInstance(String data, int flag) {
        ShopReturnGoodsSuccessAndRefuseFragment fragment = new ShopReturnGoodsSuccessAndRefuseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATE, data);
        bundle.putInt(KEY_FLAG, flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pulling to refresh starts no request here; only load-more and retry reload.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Load-more reloads the whole detail with isRefresh false, so a success still replaces
        // mItems.
        loadDetail(false);
    }


    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
        // Registration happens here and is undone in onDetach.
        EventBus.getDefault().register(this);
        RecyclerView recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mAdapter = new HeaderFooterAdapter(new ShopReturnGoodsDetailAdapter(context, mItems, 1));
        recyclerView.setAdapter(mAdapter);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs only for events whose flag equals this fragment's mFlag; it scrolls to the top and
     * completes the list's refresh.
     */
    @Subscribe
    public void onEventMainThread(ReturnFlagEvent event) {
        if (event != null) {
            if (event.flag == mFlag) {
                mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
                mPullToRefreshRecyclerView.completeRefresh(false, 0L);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_return_goods_success_refuse;
    }

    @Override
    public void initData() {
        // Arguments override the defaults of an empty date and FLAG_SUCCESS.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDate = bundle.getString(KEY_DATE);
            mFlag = bundle.getInt(KEY_FLAG);
        }
        // The date label is set from mDate before the first load, which starts as a refresh so its
        // loading and errors use the state view.
        mDateTv.setText(DateUtils.toShortDotDate(mDate) + "\n日期");
        loadDetail(true);
    }

    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // A retry reloads as a full refresh only when the network is available; otherwise a
            // toast is shown.
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadDetail(true);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }

        }
    }


}
