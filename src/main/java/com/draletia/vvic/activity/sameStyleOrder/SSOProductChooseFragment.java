/*
 * Shows a paged, pull-to-refresh list of same-style products that can replace the host order's
 * item, and lets the user pick a SKU for each one. The host SSOProductChooseActivity owns the
 * selection state, so this fragment forwards selects, removals and lookups to it and then redraws
 * the list. Pages come from MoreProductPresenter and are appended to spus, which
 * SSOProductMoreAdapter shares and renders through a HeaderFooterAdapter. Tapping a product runs
 * SSOSkuSelector, whose result either selects or removes that product's SKU.
 */
package com.draletia.vvic.activity.sameStyleOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.FragmentSsoProductChooseBinding;
import com.draletia.vvic.entity.OrderSkuEntity;
import com.draletia.vvic.entity.SSOBaseSku;
import com.draletia.vvic.entity.SSOBaseSpu;
import com.draletia.vvic.entity.SSOMoreProductEntity;
import com.draletia.vvic.entity.SSOProductDetailEntity;
import com.draletia.vvic.entity.SubstituteEntity;
import com.draletia.vvic.mvp.presenter.MoreProductPresenter;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SSOProductChooseFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {

    private static final String ARG_ENTITY = "param1";
    private static final String ARG_ITEM_ID = "param2";

    /**
     * Host activity, cast in initView; every selection query and change is delegated to it, so the
     * fragment must be attached to an SSOProductChooseActivity.
     */
    private SSOProductChooseActivity chooseActivity;
    /**
     * Shared by reference with productAdapter, so loadData edits it in place and then notifies the
     * wrapping listAdapter.
     */
    private List<SSOBaseSpu> spus = new ArrayList<>();
    private String itemId;

    private FragmentSsoProductChooseBinding binding;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter listAdapter;
    private SSOProductMoreAdapter productAdapter;

    /**
     * Page sent with the next request; starts at 1 and goes up by one after each successful page
     * while more pages remain.
     */
    private int page = 1;

    public static SSOProductChooseFragment newInstance(OrderSkuEntity entity, String itemId) {
        SSOProductChooseFragment fragment = new SSOProductChooseFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTITY, entity);
        args.putString(ARG_ITEM_ID, itemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, or while a load is already running, the list is reset with refresh()
        // and a toast is shown instead of sending a request.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            binding.listView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (binding.listView.isLoadingMore()) {
            binding.listView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        // Page goes back to 1 and isRefresh is true, so a successful reply clears spus before
        // adding rows; errors still go to the footer because isLoadMore is true.
        page = 1;
        loadData(true, true);
    }

    public void selectSku(SSOBaseSpu spu, SSOBaseSku sku) {
        this.chooseActivity.selectSku(spu, sku);
        listAdapter.notifyDataSetChanged();
    }

    public void refreshList() {
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the activity's substitute index for spu, not a count; selectSpu treats a value below
     * 1 as not yet chosen.
     */
    public int countSelected(SSOBaseSpu spu) {
        return this.chooseActivity.findSubstituteIndex(spu);
    }

    /**
     * Builds a new presenter per call and requests page for the order's item_id and this.itemId in
     * the current market. Only the (true, false) pair, used by the first load and by retry,
     * reports through the full-screen state view.
     */
    public void loadData(final boolean isRefresh, final boolean isLoadMore) {
        MoreProductPresenter presenter = new MoreProductPresenter(chooseActivity, new ResultCallback<SSOMoreProductEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (!isRefresh || isLoadMore) {
                    // loadMore error
                    binding.listView.setLoadException(error.getErrorMsg());
                    return;
                }

                //add network error layout
                if (error.getErrorCode() == -50005) {
                    binding.stateView.showNetworkError(new RetryListener());
                } else {
                    binding.stateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onSuccess(SSOMoreProductEntity result) {
                if (result != null) {
                    // An empty page ends loading with no further pages and returns before
                    // clearing, so rows already shown stay.
                    if (!EmptyCheckUtils.isListNotEmpty(result.list)) {
                        binding.listView.finishLoad(false, true);
                        return;
                    }

                    // Example: a reply for page 1 with totalPage 3 sets page to 2 and keeps scroll
                    // loading on; a reply for page 3 of 3 leaves page at 3 and reports no more
                    // data.
                    if (page < result.totalPage) {
                        page++;
                        binding.listView.setScrollLoadEnabled(true);
                        binding.listView.finishLoad(true, true);
                    } else {
                        binding.listView.finishLoad(false, true);
                    }

                    List<SSOMoreProductEntity.Product> list = result.list;
                    // refresh data
                    if (isRefresh) {
                        // Clearing only after a non-empty reply means a failed or empty refresh
                        // never blanks the list.
                        spus.clear();
                    }
                    spus.addAll(list);
                    listAdapter.notifyDataSetChanged();
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // Only the first or retry load shows the state view's loading layout and hides its
                // error and empty layouts here.
                if (isRefresh && !isLoadMore) {
                    binding.stateView.showLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                // For load-more this resets the list with refresh(); a pull-down does nothing
                // here.
                if (!isLoadMore) {
                    if (isRefresh) {
                        binding.stateView.hideLoading();
                    }
                } else {
                    binding.listView.refresh();
                }
            }
        });
        presenter.loadMoreProducts(chooseActivity.orderSku.item_id, this.itemId, MarketSettings.getMarketId(), page);
    }

    /**
     * Must run before initData, because loadData's callbacks use listAdapter and the binding views
     * set up here.
     */
    @Override
    public void initView() {
        this.chooseActivity = (SSOProductChooseActivity) getActivity();
        if (getArguments() != null) {
            this.itemId = getArguments().getString(ARG_ITEM_ID);
        }

        recyclerView = binding.listView.getRefreshableView();
        productAdapter = new SSOProductMoreAdapter(this, spus);
        listAdapter = new HeaderFooterAdapter(productAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(listAdapter);
        binding.listView.setOnRefreshListener(this);
        binding.listView.setPullRefreshEnabled(true);
        binding.listView.setScrollLoadEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Context is taken from the inflated root before initView, since initView and loadData
        // both read it.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        context = binding.getRoot().getContext();
        initView();
        initData();
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_s_s_o_product_choose;
    }

    @Override
    public void initData() {
        // First load: isRefresh true and isLoadMore false, so loading and errors use the
        // full-screen state view.
        loadData(true, false);
    }

    public SubstituteEntity getSubstitute(int mainIndex) {
        return chooseActivity.getSubstitute(mainIndex);
    }

    public void removeSku(SSOBaseSpu spu) {
        chooseActivity.deselectSpu(spu);
        listAdapter.notifyDataSetChanged();
    }

    public void selectSpu(final SSOBaseSpu spu) {
        int substituteIndex = countSelected(spu);
        // A product not yet chosen (index below 1) is refused with the limit toast when
        // hasEmptySlot reports false; an already chosen product can always be edited.
        if (substituteIndex < 1 && !isSelectionFull()) {
            ToastUtils.showToast("最多只能选择 3 个同款商品，请先取消其中一个同款商品");
            return;
        }

        SubstituteEntity substitute = getSubstitute(substituteIndex);
        // A null substitute leaves the picker without a default SKU.
        SSOBaseSku defaultSku = substitute == null ? null : substitute.defaultSku;

        // 默认带入尺码颜色
        String orderColor = null;
        String orderSize = null;
        if (chooseActivity.getOrderSku() != null && chooseActivity.getOrderSku() != null) {
            orderColor = chooseActivity.getOrderSku().color;
            orderSize = chooseActivity.getOrderSku().size;
        }

        SSOSkuSelector selector = new SSOSkuSelector(context, spu.itemId, String.valueOf(chooseActivity.orderSku.amount), defaultSku, orderColor, orderSize);
        // A non-null pick stores the SKU and a null pick removes spu's selection; either way the
        // activity's tips view is refreshed afterwards.
        selector.setOnSkuPickedListener(new SSOSkuSelector.OnSkuPickedListener() {
            @Override
            public void onSkuPicked(SSOProductDetailEntity.SkuVO sku) {
                if (sku != null) {
                    selectSku(spu, sku);
                } else {
                    removeSku(spu);
                }
                chooseActivity.refreshTipsView();
            }
        });
        selector.start();
    }

    /**
     * Returns the activity's hasEmptySlot result unchanged; selectSpu blocks new picks when it is
     * false.
     */
    public boolean isSelectionFull() {
        return chooseActivity.hasEmptySlot();
    }

    /**
     * Retry for the state view's error layouts: repeats the first-load path when a network is
     * available, otherwise only shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                SSOProductChooseFragment.this.loadData(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
