/*
 * Lists the pending return-goods requests for one date and lets the user filter them by phone
 * number or start a scan. newInstance puts the date into the arguments and initData reads it back.
 * initView binds the views, builds the adapter and registers with EventBus, and it must run before
 * loadData, which uses the adapter. loadData asks ShopRefundWarehousingPresenter for the entity,
 * and showEntity copies the returns into returnList and displayedReturns. The adapter reads
 * displayedReturns, which applyFilter narrows when the search key is pressed.
 */
package com.draletia.vvic.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.ReturnGoodsRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReturnRuleAdapter;
import com.draletia.vvic.databinding.HeadReturnGoodsDetailBinding;
import com.draletia.vvic.entity.ReturnGoodsDetailPendingEntity;
import com.draletia.vvic.entity.ShopUnRefundDetailEntity;
import com.draletia.vvic.mvp.presenter.ShopRefundWarehousingPresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class ShopReturnGoodsToBeHandledFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {
    /**
     * Argument key shared by newInstance, which writes the date, and initData, which reads it.
     */
    private static final String DATE_KEY = "key_date";

    @Bind(R.id.rv_pull_refresh) PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;
    @Bind(R.id.et_search) EditText mSearchEt;
    @Bind(R.id.iv_clear) ImageView mClearIv;
    @Bind(R.id.tv_date) TextView mDateTv;

    /**
     * Full result of the last successful load that had returns; applyFilter always filters from
     * this list.
     */
    private List<ReturnGoodsDetailPendingEntity.UserReturn> returnList = new ArrayList<>();
    /**
     * The same list instance is handed to ReturnRuleAdapter, so it must only be cleared and
     * refilled in place, never reassigned.
     */
    private List<ReturnGoodsDetailPendingEntity.UserReturn> displayedReturns = new ArrayList<>();

    private HeaderFooterAdapter adapter;
    /**
     * Header binding inflated in initView; showEntity hides its linearLayout2 when a response has
     * no returns.
     */
    private HeadReturnGoodsDetailBinding emptyBinding;
    /**
     * Handle to the request in flight; loadData cancels it first so an older response cannot land
     * after a newer one.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription pendingRequest;

    private String date = "";

    private int pageIndex = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_return_goods_to_be_handled;
    }

    /**
     * The date travels in the fragment arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static ShopReturnGoodsToBeHandledFragment newInstance(String date) {
        ShopReturnGoodsToBeHandledFragment fragment = new ShopReturnGoodsToBeHandledFragment();
        Bundle args = new Bundle();
        args.putString(DATE_KEY, date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            date = bundle.getString(DATE_KEY);
        }
        // Shows the argument date right away; a successful load replaces it with the server's
        // entity.ymd.
        mDateTv.setText(DateUtils.toDotDate(date));
        loadData(true);
    }

    /**
     * isInit is true for the first load and for retries, where the result uses the full-page state
     * view. It is false for load-more, where an error is shown in the list instead.
     */
    private void loadData(boolean isInit) {
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pendingRequest = new ShopRefundWarehousingPresenter().queryReturnGoodsPending((BaseActivity) getActivity(), new ResultCallback<ReturnGoodsDetailPendingEntity>() {
                    @Override
                    public void onError(ApiError2 error) {
                            if (isInit) {
                                // Error code -50005 gets the network-error page and every other
                                // code gets the generic failure page; both retry through
                                // RetryListener as a first load.
                                if (error.getErrorCode() == -50005) {
                                    mVVICStateView.showNetworkError(new RetryListener());
                                } else {
                                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                                }
                            } else {
                                // A failed load-more keeps the rows already shown and puts the
                                // error message into the list footer.
                                mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                            }

                    }

                    @Override
                    public void onSuccess(ReturnGoodsDetailPendingEntity entity) {
                        showEntity(entity);
                    }
                }, new LoadingListener() {
                    @Override
                    public void showLoading() {
                        if(isInit){
                            mVVICStateView.hideLoading();
                        }else{
                            mPullToRefreshRecyclerView.refresh();
                        }
                    }

                    @Override
                    public void hideLoading() {
                        if(isInit){
                            mVVICStateView.showLoading();
                            mVVICStateView.hideNetworkError();
                            mVVICStateView.hideLoadFailureView();
                            mVVICStateView.hideEmptyView();
                        }
                    }
                }, date,
                pageIndex);
    }


    /**
     * Rebuilds displayedReturns from returnList, keeping returns whose phone contains the query.
     * An empty query keeps everything, and returns with a null phone are dropped for any non-empty
     * query. For example, query "138" keeps phone "13812345678" and drops "15900000000".
     */
    private void applyFilter(String queryString) {
        displayedReturns.clear();
        for (ReturnGoodsDetailPendingEntity.UserReturn userReturn : returnList) {
            if (TextUtils.isEmpty(queryString) || (userReturn.phone != null && userReturn.phone.contains(queryString))) {
                displayedReturns.add(userReturn);
            }
        }
        adapter.notifyDataSetChanged();
        if(EmptyCheckUtils.isCollectionEmpty(displayedReturns)){
            mVVICStateView.showEmptyView(view -> {
                ((TextView)view.findViewById(R.id.tv_empty)).setText(R.string.str_result_empty);
            });
        }else{
            mVVICStateView.hideEmptyView();
        }

    }

    /**
     * totalData gathers every labelDetails item across all returns; it is used only to set
     * numReturn and to decide whether the empty view appears.
     */
    private void showEntity(ReturnGoodsDetailPendingEntity entity) {
        List<ShopUnRefundDetailEntity.Item> totalData = new ArrayList<>();
        if (entity != null) {
            mDateTv.setText(entity.ymd);
            if (EmptyCheckUtils.isListNotEmpty(entity.userReturnList)) {
                for (ReturnGoodsDetailPendingEntity.UserReturn userReturn : entity.userReturnList) {
                    if (EmptyCheckUtils.isListNotEmpty(userReturn.labelDetails)) {
                        totalData.addAll(userReturn.labelDetails);

                        // This loop walks all of totalData, not just the items just added, so
                        // earlier items are set again with the same num value.
                        for (ShopUnRefundDetailEntity.Item item : totalData) {
                            item.numReturn = item.num;
                        }
                    }
                }
                // The previous lists are replaced, not appended, and displayedReturns gets the
                // unfiltered list even if the search box still holds text.
                returnList.clear();
                returnList.addAll(entity.userReturnList);
                displayedReturns.clear();
                displayedReturns.addAll(entity.userReturnList);
                adapter.notifyDataSetChanged();
                mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
            } else {
                // With no returns in the response, returnList, displayedReturns and the adapter
                // keep their previous contents.
                emptyBinding.linearLayout2.setVisibility(View.GONE);
            }
        }

        // totalData is also empty when entity is null, or when returns exist but none has
        // labelDetails; in that case the empty view appears over a list that has rows.
        if (EmptyCheckUtils.isCollectionEmpty(totalData)) {
            mVVICStateView.showEmptyView(view -> {
                ((TextView) view.findViewById(R.id.tv_empty)).setText(R.string.empty_data_tips);
            });
        }
    }

    /**
     * Dispatches on the clicked view's id. Clearing the text fires afterTextChanged, which hides
     * the clear icon. The list keeps its current filter until the next search action.
     */
    @OnClick({R.id.iv_clear, R.id.tv_success_scan, R.id.tv_failure_scan})
    public void clickAction(View view) {
        String msg;
        switch (view.getId()) {
            case R.id.iv_clear:
                mSearchEt.setText("");
                mSearchEt.setFocusable(true);
                mSearchEt.setFocusableInTouchMode(true);
                mSearchEt.requestFocus();
                DensityUtils.showSoftInput(getActivity(), mSearchEt);
                break;
            case R.id.tv_success_scan:
                // The prompt is built by inserting the camera string into the permission-message
                // format; openSuccessScan is passed to PermissionHelper as the callback.
                msg = String.format(getString(R.string.format_permission_camera_allow_msg), getString(R.string.camera));
                PermissionHelper.requestPermissions(getActivity(), new String[]{}, msg, () -> {
                    openSuccessScan();
                });
                break;
            case R.id.tv_failure_scan:
                msg = String.format(getString(R.string.format_permission_camera_allow_msg), getString(R.string.camera));
                PermissionHelper.requestPermissions(getActivity(), new String[]{}, msg, () -> {
                    openFailureScan();
                });
                break;
            default:
                break;
        }
    }

    /**
     * Both scan buttons open the same route, and flag tells the scan screen which one was used: 0
     * here, 1 in openFailureScan.
     */
    private static void openSuccessScan() {
        ARouter.getInstance()
                .build("/app/ShopReturnGoodsScanActivity")
                .withInt("flag", 0)
                .navigation();
    }

    private static void openFailureScan() {
        ARouter.getInstance()
                .build("/app/ShopReturnGoodsScanActivity")
                .withInt("flag", 1)
                .navigation();
    }

    /**
     * Binding through ButterKnife runs the generated ViewBinder, which also wires the click
     * handlers. notifyDataSetChanged calls go to the HeaderFooterAdapter wrapper, which wraps
     * ReturnRuleAdapter.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);

        RecyclerView recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);

        ReturnRuleAdapter returnRuleAdapter = new ReturnRuleAdapter(getActivity(), displayedReturns, 1);
        adapter = new HeaderFooterAdapter(returnRuleAdapter);

        recyclerView.setAdapter(adapter);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);

        // The header is inflated against the RecyclerView for layout params but not attached to it
        // (attachToParent false).
        emptyBinding = HeadReturnGoodsDetailBinding.inflateWithParent(LayoutInflater.from(getActivity()), recyclerView, false);
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the clear icon and does not filter; filtering waits for the
                // search action below.
                if(!TextUtils.isEmpty(s.toString().trim())){
                    mClearIv.setVisibility(View.VISIBLE);
                }else {
                    mClearIv.setVisibility(View.GONE);
                }
            }
        });
        // Returning true consumes every editor action, not only IME_ACTION_SEARCH.
        mSearchEt.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                DensityUtils.hideSoftInput(getActivity(), v);
                applyFilter(mSearchEt.getText().toString().trim());
            }
            return true;
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in initView, so events stop reaching a detached fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ReturnGoodsRefreshEvent event) {
        if (event != null) {
            mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
            mPullToRefreshRecyclerView.completeRefresh(false, 0L);
        }
    }

    /**
     * A pull-down does not call loadData; only onLoadMore does.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        loadData(false);
    }

    /**
     * Retries as a first load when the network is available; otherwise it shows a toast and sends
     * no request.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                loadData(true);
            } else {
                ToastUtils.show("");
            }
        }
    }
}
