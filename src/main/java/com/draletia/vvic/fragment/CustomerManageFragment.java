/*
 * Shows a shop's customer list with keyword search, level filtering and paging. initData connects
 * the views. It reads shopId and levels from the host activity, reads any level id and name from
 * the arguments, and then requests page 1. Later reloads go through resetAndReload, which first
 * cancels the request in flight. requestCustomers is the only network path: isFirst replaces the
 * list instead of appending, and isPull sends errors to the refresh layout rather than the
 * full-page state view. pageIndex, searchKeyword and filterLevelId are shared state that every
 * request reads.
 */
package com.draletia.vvic.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.CustomerChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.SAASAddCustomerActivity;
import com.draletia.vvic.activity.ShopClientsManageActivity;
import com.draletia.vvic.adapter.SAASCustomerManageAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.LevelFilterView;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.entity.SAASCustomerManageFilterEntity;
import com.draletia.vvic.entity.SAASUserAuthEntity;
import com.draletia.vvic.mvp.presenter.SAASCustomerPresenter2;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 会员管理 Fragment
 */
public class CustomerManageFragment extends BaseFragment implements OnRefreshListener<RecyclerView>,
        TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Page size sent with every request.
     */
    public static final int PAGE_SIZE = 15;

    private PullToRefreshRecyclerView refreshLayout;

    private VVICStateView stateView;

    private EditText searchInput;       // 搜索框

    private ImageView clearButton;      // 清空按钮

    private View focusView;             // 焦点

    private FilterMenuLayout filterMenu;

    private ImageView filterIcon;       // 筛选图标

    private TextView filterText;

    private LinearLayout filterLayout;  // 筛选布局

    private TextView addCustomerText;   // 添加客户

    private List<SAASCustomerEntity.Item> customerList = new ArrayList<>();      // 客户列表

    private List<SAASCustomerManageFilterEntity> filterList = new ArrayList<>(); // 筛选数据

    private HeaderFooterAdapter wrapperAdapter;

    private RecyclerView recyclerView;

    private LevelFilterView filterPopup;    // 筛选弹窗

    /**
     * 1-based number of the next page to request. It is reset to 1 before each reload and advanced
     * in onSuccess only while more pages remain.
     */
    private int pageIndex = 1;

    private long shopId;

    /**
     * Trimmed search text. It is null until set and empty after the clear button is used.
     */
    private String searchKeyword;           // 搜索关键字

    /**
     * Null or empty means no level filter. It is set from the arguments or from the filter popup.
     */
    private String filterLevelId = null;    // 等级 Id

    private List<SAASUserAuthEntity.Level> levelList;

    private static final String KEY_FILTER_LEVEL_ID = "get_filter_level_id";

    private static final String KEY_NAME_ARG = "get_name_key";

    /**
     * 当前请求操作
     */
    private AsyncSubscription requestSubscription;

    /**
     * 构建筛选界面的数据源
     */
    private void buildFilterEntities() {
        // Appends one entry per level, so a null or empty levelList gives the popup no entries.
        // Entries are never cleared; initData calls this once, before LevelFilterView is built
        // with filterList.
        if (levelList != null && levelList.size() > 0) {
            for (SAASUserAuthEntity.Level level : levelList) {
                SAASCustomerManageFilterEntity entity = new SAASCustomerManageFilterEntity();

                entity.levelName = level.name;

                entity.levelId = level.levelId;

                filterList.add(entity);
            }
        }
    }

    /**
     * 重置页码并加载最新的数据
     */
    private void resetAndReload() {
        // Cancels the request still in flight so that its late response cannot replace or append
        // to the list after the reset.
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }

        // 隐藏键盘
        DensityUtils.hideSoftInput(context, searchInput);

        // Page 1 with isFirst true makes onSuccess clear and refill customerList instead of
        // appending to it.
        pageIndex = 1;

        requestCustomers(true, false);
    }

    /**
     * 请求数据
     *
     * @param isFirst, true: 第一次请求
     */
    private void requestCustomers(final boolean isFirst, final boolean isPull) {
        // The host must be an AppModuleActivity, or this cast throws ClassCastException.
        AppModuleActivity activity = (AppModuleActivity) context;
        // The value returned by the presenter's requestCustomers is kept so that resetAndReload
        // can cancel it.
        requestSubscription = new SAASCustomerPresenter2(activity, new ResultCallback<SAASCustomerEntity>() {

            @Override
            public void onError(ApiError2 error) {
                // Only the initial, non-pull load replaces the screen with an error page and a
                // retry button. Later pages and pull loads report the message in the refresh
                // layout, so the list stays visible.
                if (isFirst && !isPull) {
                    // 首次请求网络出现异常，单独显示下
                    if (error.getErrorCode() == -50005) {
                        // This one error code shows the network-error page, and every other code
                        // shows the generic failure page. Both retry through RetryListener.
                        stateView.showNetworkError(new RetryListener());
                    } else {
                        // 请求失败
                        stateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    refreshLayout.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(SAASCustomerEntity result) {
                // A null result is ignored: the list does not change and no state view is shown.
                if (result != null) {
                    List<SAASCustomerEntity.Item> records = result.recordList;

                    if (records != null && records.size() > 0) {
                        // 设置下拉上拉加载更多状态为可用
                        refreshLayout.setScrollLoadEnabled(true);

                        // Advances pageIndex only while pages remain, so the next append asks for
                        // the following page. Example: pageIndex 1 and pageCount 3 give pageIndex
                        // 2 and finishLoad(true, true); on page 3 it stays 3 and calls
                        // finishLoad(false, true).
                        if (pageIndex < result.pageCount) {
                            pageIndex ++;

                            refreshLayout.finishLoad(true, true);
                        } else {
                            refreshLayout.finishLoad(false, true);
                        }

                        // A first load replaces every row and scrolls back to the top.
                        if (isFirst) {
                            customerList.clear();
                            customerList.addAll(records);

                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            // Inserted rows start after the wrapper's headers and the old rows.
                            // With 1 header and 15 existing rows, 15 new rows are reported at
                            // positions 16 to 30.
                            int old = customerList.size();
                            customerList.addAll(records);

                            wrapperAdapter.notifyItemRangeInserted(wrapperAdapter.getHeaderCount() + old, records.size());
                        }
                    } else {
                        // Empty or null records show the empty view on any page, and customerList
                        // and pageIndex are left unchanged.
                        stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View view) {
                                TextView emptyText = view.findViewById(R.id.tv_empty);

                                emptyText.setText("暂无客户信息");
                            }
                        });
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // For the initial non-pull load, this callback puts the state view into its
                // loading state and hides the network-error, failure and empty views.
                if (isFirst && !isPull) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                // 如果是下拉刷新，改变上拉布局状态
                if (isPull) {
                    // A pull load drives the refresh layout, while a first non-pull load hides the
                    // state view's loading state.
                    refreshLayout.refresh();
                } else {
                    if (isFirst) {
                        stateView.hideLoading();

                    }
                }
            }
        }).requestCustomers(String.valueOf(shopId), pageIndex, PAGE_SIZE, searchKeyword, filterLevelId);
    }

    /**
     * Stores the level id and name in the arguments. initData reads them back to preset the filter
     * and the search text before the first request.
     */
    public static CustomerManageFragment newInstance(String levelId, String name) {
        CustomerManageFragment fragment = new CustomerManageFragment();
        Bundle args = new Bundle();
        args.putString(KEY_NAME_ARG, name);
        args.putString(KEY_FILTER_LEVEL_ID, levelId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests with isFirst false, so the page at the current pageIndex is appended to the list.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // 加载下一页
        requestCustomers(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // 如果网络不可用，结束刷新并提示
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // With no network, calls refresh on the layout and shows a toast instead of making a
            // request.
            refreshLayout.refresh();

            ToastUtils.showToast("网络异常，请稍后重试！");

            return;
        }

        // 如果正在加载中，使用Toast提示
        if (refreshLayout.isLoadingMore()) {
            // Also skipped while a load-more is running, so a second request is not started
            // alongside it.
            refreshLayout.refresh();

            ToastUtils.showToastRes(R.string.is_scroll_load_refreshing);

            return;
        }

        // Otherwise restarts at page 1 with isPull true: rows are replaced, and errors go to the
        // refresh layout rather than the state view.
        pageIndex = 1;
        requestCustomers(true, true);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because the text is trimmed, whitespace-only text hides the clear button. This callback
        // also fires for the programmatic setText calls in initData and onClick.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clients_manage_vip;
    }

    @Override
    public void initView() {
        // Only looks views up; listeners and adapters are attached in initData.
        refreshLayout = rootView.findViewById(R.id.rv_pull_refresh);

        stateView = rootView.findViewById(R.id.vvic_state_view);

        searchInput = rootView.findViewById(R.id.et_search);

        clearButton = rootView.findViewById(R.id.iv_clear);

        focusView = rootView.findViewById(R.id.view_focus);

        filterMenu = rootView.findViewById(R.id.layout_filter_menu);

        filterIcon = rootView.findViewById(R.id.iv_filter);

        filterText = rootView.findViewById(R.id.tv_filter);

        filterLayout = rootView.findViewById(R.id.ll_filter);

        addCustomerText = rootView.findViewById(R.id.tv_add_customer);
    }

    @Override
    public void initData() {
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);

        // The host must be a ShopClientsManageActivity. shopId and levelList come from it and are
        // used by every request and by the add and edit screen.
        ShopClientsManageActivity activity = (ShopClientsManageActivity) context;
        if (activity != null) {
            shopId = activity.shopId;

            levelList = activity.levels;
        }

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setPullRefreshEnabled(true);

        searchInput.addTextChangedListener(this);
        searchInput.setOnEditorActionListener(this);
        clearButton.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        addCustomerText.setOnClickListener(this);

        // RecyclerView
        recyclerView = refreshLayout.getRefreshableView();

        // The adapter shares customerList, so onSuccess changes this same list and then notifies
        // wrapperAdapter instead of setting a new adapter.
        SAASCustomerManageAdapter customerAdapter = new SAASCustomerManageAdapter(context, customerList);
        wrapperAdapter = new HeaderFooterAdapter(customerAdapter);
        recyclerView.setAdapter(wrapperAdapter);

        customerAdapter.setOnItemClickListener(new SAASCustomerManageAdapter.ManageItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes customerList directly.
                SAASCustomerEntity.Item item = customerList.get(position);

                // 1: 编辑客户
                SAASAddCustomerActivity.launch(context, String.valueOf(shopId), levelList, item, 1);
            }
        });

        // 设置筛选等级数据
        buildFilterEntities();

        // 新建筛选等级弹窗
        if (filterMenu.getContentView() != null) {
            // Built only when the menu has a content view. Otherwise filterPopup stays null and
            // toggleFilterMenu skips the selection step.
            filterPopup = new LevelFilterView(context, filterList, filterMenu.getContentView());

            filterPopup.setOnLevelSelectedListener(new LevelFilterView.OnLevelSelectedListener() {
                @Override
                public void onLevelSelected(String levelId) {
                    // Closes the menu, highlights the filter unless the chosen id is empty, and
                    // then reloads page 1 with the new filterLevelId.
                    filterMenu.close();

                    // 添加筛选条件
                    filterLevelId = levelId;
                    updateFilterHighlight(!TextUtils.isEmpty(filterLevelId));

                    resetAndReload();
                }
            });
        }

        // 检查传递过来的参数，如果有筛选的Id，显示筛选的等级信息
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments are applied before the first request below, so that request already uses
            // the preset level and keyword.
            String levelId = bundle.getString(KEY_FILTER_LEVEL_ID);
            if (!TextUtils.isEmpty(levelId)) {
                // 筛选等级Id
                filterLevelId = levelId;

                // 更新筛选状态
                updateFilterHighlight(true);
            }

            String name = bundle.getString(KEY_NAME_ARG);
            if (!TextUtils.isEmpty(name)) {
                // 搜索关键字
                searchInput.setText(name);
                // setText triggers afterTextChanged, which shows the clear button.
                searchKeyword = name;
            }
        }

        // Initial load, with full-page loading and error handling through the state view.
        requestCustomers(true, false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other IME actions are consumed too, because true is returned either way.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchKeyword = searchInput.getText().toString().trim();

            // 获取数据
            resetAndReload();
        }
        return true;
    }

    public void toggleFilterMenu() {
        // 重置菜单弹窗
        if (filterPopup != null) {
            // Sets the popup's selection to the current filterLevelId, including one preset from
            // the arguments, before the menu opens.
            filterPopup.selectLevel(filterLevelId);
        }

        filterMenu.open();
    }

    private void updateFilterHighlight(boolean isHighlight) {
        // true uses the red icon and highlight colour; false uses the default icon and dark text.
        if (isHighlight) {
            filterIcon.setImageResource(R.drawable.search_result_filter_red);
            filterText.setTextColor(Color.parseColor("#F41A51"));
        } else {
            filterIcon.setImageResource(R.drawable.search_result_filter);
            filterText.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // 删除关键字
            case R.id.iv_clear:
                // Clearing the text hides the clear button through afterTextChanged. The empty
                // keyword then reloads page 1 with no text filter.
                searchInput.setText("");
                searchKeyword = "";
                resetAndReload();
                break;
            // 筛选
            case R.id.ll_filter:
                toggleFilterMenu();
                break;
            // 添加客户
            case R.id.tv_add_customer:
                SAASAddCustomerActivity.launch(context, String.valueOf(shopId), levelList, null, 0);
                break;
            default:
                // do nothing
                break;
        }
        // Reports every click to the Sensors Data tracker after handling, including clicks on
        // unmatched ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 更新客户资料
     *
     * @param event 更新事件
     */
    @Subscribe
    public void onEventMainThread(CustomerChangedEvent event) {
        // Any non-null CustomerChangedEvent reloads page 1 with the current keyword and filter.
        if (event != null) {
            resetAndReload();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops change events from reaching the fragment after its views are
        // destroyed.
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    /**
     * 重试按钮监听
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // Retries only when a network is available. It resets to page 1 as a first, non-pull
            // load, so errors go back to the state view.
            if (NetworkUtils.isNetworkAvailable(context)) {
                pageIndex = 1;
                requestCustomers(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
