/*
 * Searches after-sales orders by the keyword typed in searchInput and shows them in a paged
 * pull-to-refresh list of PAGE_SIZE rows per page. Nothing loads when the page opens. The IME
 * search action calls submitSearch, which resets pageNum and runs search(true) to replace the
 * list. onRefresh runs search(false) to append the next page, and onLoadMore resets to page one
 * and reloads. search fills the items list that initData handed to the adapter, then advances
 * pageNum. The activity registers with EventBus in initView and unregisters in onDestroy, and an
 * OrderRefreshEvent reloads from page one.
 */
package com.draletia.vvic.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.AfterSalesOrderAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityAfterSalesOrderSearchBinding;
import com.draletia.vvic.entity.ApplyAfterSalesOrdersEntity;
import com.draletia.vvic.mvp.presenter.ApplyAfterSalesOrdersPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后单搜索：按关键词（订单号、货号等）搜索售后单，每页 20 条。
 */
@Route(path = "/app/AfterSalesOrderSearchActivity")
public class AfterSalesOrderSearchActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {
    /**
     * Sent as the page-size argument of every request, converted to a string.
     */
    private static final int PAGE_SIZE = 20;

    private ActivityAfterSalesOrderSearchBinding binding;
    /**
     * Final and handed to the adapter in initData; search clears it or appends to it and then
     * calls notifyDataSetChanged.
     */
    private final List<ApplyAfterSalesOrdersEntity.Item> items = new ArrayList<>();
    private AfterSalesOrderAdapter adapter;
    /**
     * Next page to request; set back to 1 before every reload and advanced only after a non-empty
     * page that is not the last.
     */
    private int pageNum = 1;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_after_sales_order_search);
        binding.setActivity(this);
        // Matched by the unregister in onDestroy; while registered, onEventMainThread receives
        // OrderRefreshEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initTitleBar() {
        return 0;
    }

    @Override
    protected void initData() {
        adapter = new AfterSalesOrderAdapter(items);
        RecyclerView recyclerView = binding.refreshList.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        binding.refreshList.setOnRefreshListener(this);
        binding.refreshList.setScrollLoadEnabled(true);
        // Starts hidden because the input starts empty; the watcher below keeps it in step with
        // the text afterwards.
        binding.clearButton.setVisibility(View.GONE);
        binding.clearButton.setOnClickListener(v -> {
            // Only the text is emptied; the list keeps its last results until another search runs.
            binding.searchInput.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        // Only the keyboard's search action is consumed by returning true; any other action
        // returns false and gets the default handling.
        binding.searchInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch();
                return true;
            }
            return false;
        });
    }

    /**
     * Hides the keyboard and restarts at page 1 with a full reload, so results for a new keyword
     * replace the old list.
     */
    public void submitSearch() {
        DensityUtils.hideSoftKeyboard(this);
        pageNum = 1;
        search(true);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Appends the next page at the current pageNum without resetting it.
        search(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Reset before the reload so page 1 is requested and the list is replaced.
        pageNum = 1;
        search(true);
    }

    /**
     * @param reload true 替换列表，false 追加下一页
     */
    private void search(boolean reload) {
        // Read on every call, so an appended page uses whatever text is in the box at that moment.
        String keyword = binding.searchInput.getText().toString().trim();
        new ApplyAfterSalesOrdersPresenter(this, new ResultCallback<ApplyAfterSalesOrdersEntity>() {
            @Override
            public void onSuccess(ApplyAfterSalesOrdersEntity data) {
                binding.refreshList.resetState();
                if (reload) {
                    // Cleared only inside onSuccess, so a failed reload leaves the previous rows
                    // in place.
                    items.clear();
                }
                if (data != null && data.recordList != null && !data.recordList.isEmpty()) {
                    items.addAll(data.recordList);
                    // With pageCount 3, a success on page 1 reports more to load and moves pageNum
                    // to 2; on page 3 it reports none and pageNum stays 3. A null or empty
                    // recordList skips this block, so neither finishLoad nor the counter is
                    // touched.
                    binding.refreshList.finishLoad(pageNum < data.pageCount, true);
                    if (pageNum < data.pageCount) {
                        pageNum++;
                    }
                }
                adapter.notifyDataSetChanged();
                // Shown whenever nothing is left in the list after this update, for example after
                // an empty reload.
                if (items.isEmpty()) {
                    binding.stateView.showEmptyView(null);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (reload) {
                    // Retry reloads with pageNum unchanged, which is still 1 because it only
                    // advances on success and every other reload path sets it to 1 first.
                    binding.stateView.showLoadFailureDefault(reloadView -> search(true));
                } else {
                    // A failed append keeps the rows already shown and only passes the error
                    // message to the list.
                    binding.refreshList.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (reload) {
                    binding.stateView.showLoading();
                }
            }

            @Override
            public void showLoading() {
                binding.stateView.hideLoading();
                binding.stateView.hideLoadFailureView();
                binding.stateView.hideEmptyView();
            }
        }).requestAfterSalesOrders(String.valueOf(PAGE_SIZE), String.valueOf(pageNum), null, null, null, keyword);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so no OrderRefreshEvent reaches a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 行内申请、取消或寄回之后从第一页重新加载
     */
    @Subscribe
    public void onEventMainThread(OrderRefreshEvent event) {
        // Resetting first makes search(true) fetch page 1 rather than the next page in sequence.
        pageNum = 1;
        search(true);
    }
}
