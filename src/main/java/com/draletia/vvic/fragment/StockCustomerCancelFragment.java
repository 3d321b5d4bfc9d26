/*
 * Shows a paged list of customer-cancelled stock items, filtered by a date range and a search
 * keyword, with pull-to-refresh and load-more on scroll. Every load goes through fetchList, which
 * builds a CustomerCancelPresenter request for the current pageNo, PAGE_SIZE, date strings and
 * keyword and keeps the returned subscription in pendingRequest. Choosing dates, the search key,
 * pull-to-refresh and retry all set pageNo back to 1 and replace the list, while onLoadMore
 * appends the next page. initData uses the fields that initView binds, and the EventBus
 * registration made in initView is undone in onDetach.
 */
package com.draletia.vvic.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.ScrollToTopEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StockCustomerCancelAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.DateRangePicker;
import com.draletia.vvic.entity.StockCustomerCancelRespEntity;
import com.draletia.vvic.mvp.presenter.CustomerCancelPresenter;
import com.draletia.vvic.utils.ShopCenterAuthStore;

import app.shop.ShopJumper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import toast.ToastUtils;

/**
 * 顾客取消列表页面
 */
public class StockCustomerCancelFragment extends BaseFragment
        implements OnRefreshListener<RecyclerView>, TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {
    /**
     * Sent with every request, while pageNo counts pages from 1.
     */
    private static final int PAGE_SIZE = 20;

    // 起始日期
    @Bind(R.id.tv_start_date)
    TextView mTvStartDate;
    // 结束日期
    @Bind(R.id.tv_end_date)
    TextView mTvEndDate;
    // 下拉刷新列表
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    @Bind(R.id.view_focus)
    View mFocusView;

    /**
     * Trimmed search text, refreshed on every edit but sent only with the next request. It stays
     * null until the user types.
     */
    private String keyword;
    // 当前默认是第一页
    private int pageNo = 1;
    // 列表项数据
    private List<StockCustomerCancelRespEntity.Item> itemList = new ArrayList<>();
    /**
     * The RecyclerView inside the pull-to-refresh wrapper, kept for scrolling to the top after a
     * replace load.
     */
    private RecyclerView recyclerView;
    /**
     * Wraps StockCustomerCancelAdapter, and all change notifications in the callback go to this
     * wrapper.
     */
    private HeaderFooterAdapter adapter;
    // 日期选择
    private DateRangePicker business;
    // 开始日期，格式：[年, 月, 日]
    private int[] startDate = new int[3];
    // 结束日期，格式：[年, 月, 日]
    private int[] endDate = new int[3];
    // 开始日期，以 - 分隔
    private String startDateStr;
    // 结束日期，以 - 分隔
    private String endDateStr;
    // 当前请求，用于取消未完成的请求
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription pendingRequest;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_cancel;
    }

    @Override
    public void initView() {
        //binding view
        ButterKnife.bind(this, rootView);
        //register eventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // The fragment itself is the text, editor-action and focus listener for the search box.
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(this);
        mSearchEt.setOnFocusChangeListener(this);

        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);

        // This local adapter hides the field of the same name. Item child clicks are set on it
        // further down, while the field holds the header/footer wrapper.
        StockCustomerCancelAdapter adapter = new StockCustomerCancelAdapter(context, itemList);
        this.adapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();

        // The picker must exist before initDatePicker attaches its listener and before any date
        // click calls show.
        business = new DateRangePicker(context);
        // 初始化时间
        initDatePicker();
        // 初始化日期
        initDefaultDates();

        adapter.setOnItemChildClickListener((view, position) -> {
            onItemChildClick(view, position);
        });

        // First load of the list: page 1, replacing the list, not started by a pull refresh.
        fetchList(true, false);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_start_date, R.id.tv_end_date, R.id.iv_clear})
    public void onViewClick(View v) {
        // Both date cases open the same picker with the current start and end values. Only the
        // first argument, 1 or 2, differs, and its meaning is handled inside DateRangePicker.
        switch (v.getId()) {
            // 选择开始日期
            case R.id.tv_start_date:
                business.show(1, startDate[0],
                        startDate[1], startDate[2], endDate[0], endDate[1], endDate[2]);
                break;
            // 选择结束日期
            case R.id.tv_end_date:
                business.show(2, startDate[0], startDate[1], startDate[2],
                        endDate[0], endDate[1], endDate[2]);
                break;
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which empties keyword and hides this
                // icon. The list is not reloaded until the user searches.
                mSearchEt.setText("");
                mSearchEt.setFocusable(true);
                mSearchEt.setFocusableInTouchMode(true);
                mSearchEt.requestFocus();
                DensityUtils.showSoftInput(context, mSearchEt);
                break;
        }
    }

    /**
     * 输入监听
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 输入监听
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * 输入监听
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Because the text is trimmed, a box holding only spaces counts as empty and hides the
        // clear icon.
        keyword = s.toString().trim();
        mClearIv.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
    }

    /**
     * 键盘监听
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a query. Returning true consumes every editor action,
        // including ones that are not search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
        }
        return true;
    }

    /**
     * 搜索
     */
    private void performSearch() {
        //cancel all unfinished requests
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }

        // Hides the keyboard and moves focus to mFocusView so the search box loses focus.
        // onFocusChange then also hides the keyboard.
        DensityUtils.hideSoftInput(context);
        mFocusView.setFocusable(true);
        mFocusView.setFocusableInTouchMode(true);
        mFocusView.requestFocus();

        // A new keyword always starts from the first page.
        pageNo = 1;
        fetchList(true, false);
    }

    /**
     * initialize date picker
     */
    private void initDatePicker() {
        business.setListener(new DateRangePicker.OnDateRangeSelectedListener() {
            @Override
            public void onDateSelected(Calendar startCal, Calendar endCal) {
                // Equal start and end times are accepted. Otherwise a toast is shown, and the
                // dialog stays open because dismissDialog is not reached.
                if (startCal.getTimeInMillis() <= endCal.getTimeInMillis()) {
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);

                    business.dismissDialog();
                    // Copies the chosen days into the arrays the picker is reopened with, adding 1
                    // to Calendar's 0-based month.
                    startDate[0] = startCal.get(Calendar.YEAR);
                    startDate[1] = startCal.get(Calendar.MONTH) + 1;
                    startDate[2] = startCal.get(Calendar.DAY_OF_MONTH);

                    endDate[0] = endCal.get(Calendar.YEAR);
                    endDate[1] = endCal.get(Calendar.MONTH) + 1;
                    endDate[2] = endCal.get(Calendar.DAY_OF_MONTH);

                    // The same date is shown with "." separators and sent to the server with "-"
                    // separators.
                    mTvStartDate.setText(DateRangePicker.formatDate(startDate, "."));
                    mTvEndDate.setText(DateRangePicker.formatDate(endDate, "."));
                    startDateStr = DateRangePicker.formatDate(startDate, "-");
                    endDateStr = DateRangePicker.formatDate(endDate, "-");

                    // Cancels any running request and reloads page 1 with the new range.
                    resetAndFetch();
                } else {
                    ToastUtils.show("开始时间不能早于结束时间");
                }
            }
        });
    }

    /**
     * list item click event
     */
    private void onItemChildClick(View view, int position) {
        // Only the info view inside an item opens the product page. It first records a tracking
        // event tagged with the shop id and this tab's name. The position is used as an index into
        // itemList, the same list the inner adapter shows.
        if (view.getId() == R.id.stock_item_tv_info) {
            // minerix 商品详情统计
            MinerixTracking.recordEvent(context, "c_stocking_shop_goods",
                    "shop_goods", null, "page_name="
                            + ShopCenterAuthStore.loadEntity().shopId + ";tab_name=user_canceled");
            ShopJumper.openProductInfo(getActivity(), 1 , 1, itemList.get(position).productNo, false);
        }
    }

    /**
     * 获取列表
     *
     * @param loadingFlag true 表示重新加载并替换列表，false 表示加载更多并追加
     * @param isRefresh   是否为下拉刷新
     */
    private void fetchList(final boolean loadingFlag, final boolean isRefresh) {
        // The host context must be an AppModuleActivity, or this cast throws ClassCastException.
        final AppModuleActivity aty = (AppModuleActivity) context;
        // These callbacks touch the state view only for a replace load not started by a pull
        // refresh. For a pull refresh, showLoading calls refresh on the list. A load-more leaves
        // both views alone.
        LoadingListener loading = new LoadingListener() {
            @Override
            public void hideLoading() {
                if (loadingFlag) {
                    if (!isRefresh) {
                        mVVICStateView.showLoading();
                        mVVICStateView.hideNetworkError();
                        mVVICStateView.hideLoadFailureView();
                        mVVICStateView.hideEmptyView();

                    }
                }
            }

            @Override
            public void showLoading() {
                if (!isRefresh) {
                    if (loadingFlag) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }


            }
        };

        ResultCallback<StockCustomerCancelRespEntity> callback = new ResultCallback<StockCustomerCancelRespEntity>() {
            @Override
            public void onSuccess(StockCustomerCancelRespEntity response) {
                // A null response changes nothing on screen.
                if (response != null) {
                    List<StockCustomerCancelRespEntity.Item> list = response.recordList;
                    // 列表有数据
                    if (list != null && list.size() > 0) {
                        //enable loading
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // pagination data
                        if (pageNo < response.pageCount) {
                            pageNo++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            //disable loading
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }

                        // loadingFlag 表示刷新，先移除所有，再添加进去
                        if (loadingFlag) {
                            // A replace load swaps the whole list and scrolls to the top, so a new
                            // filter never shows old rows.
                            itemList.clear();
                            itemList.addAll(list);
                            adapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        }
                        // 否则表示追加
                        else {
                            // An append load notifies only the new range, starting at the old
                            // size. For example, 20 existing rows plus a page of 20 inserts 20
                            // rows at position 20.
                            int itemCount = itemList.size();
                            itemList.addAll(list);
                            adapter.notifyItemRangeInserted(itemCount, list.size());
                        }
                    } else { // 列表没有数据
                        // 上拉加载不可用
                        itemList.clear();
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(false);
                        adapter.notifyDataSetChanged();
                        mVVICStateView.showEmptyView(null);
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Errors are reported according to how the load started. A first-page load shows a
                // state view with a retry button: the network-error view for one specific error
                // code, otherwise the generic failure view. A load-more shows the message in the
                // list footer, and a pull refresh shows a toast.
                if (!isRefresh) {
                    if (loadingFlag) {
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.show(error.getErrorMsg());
                }
            }
        };

        // A new presenter is created for each request. It reads pageNo, startDateStr, endDateStr
        // and keyword at this moment.
        pendingRequest = new CustomerCancelPresenter(aty, callback, loading).loadCustomerCancels(pageNo, PAGE_SIZE, startDateStr, endDateStr, keyword);
    }

    /**
     * reset and re-fetch the list data.
     */
    private void resetAndFetch() {
        //cancel all unfinished requests
        if (pendingRequest != null) {
            // Stops the request for the old range so it does not start before the new one.
            pendingRequest.cancel();
        }

        // reset page no
        pageNo = 1;
        // 这里要指定为 true
        fetchList(true, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in initView. Without it the bus would keep a reference to a
        // detached fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ScrollToTopEvent event) {
        // Scrolls to the top and calls completeRefresh on the list with false and zero.
        if (event != null) {
            mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
            mPullToRefreshRecyclerView.completeRefresh(false, 0L);
        }
    }

    @Override
    public void onLoadMore(final PullToRefreshBase<RecyclerView> refreshView) {
        // Requests the current pageNo, which the last successful load already moved on to the next
        // page.
        fetchList(false, false);
    }

    @Override
    public void onRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
        // 没网络了直接返回并给出提示信息
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }

        // 当前是否正在上拉加载
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.show(R.string.is_scroll_load_refreshing);
            return;
        }

        // reset page no
        pageNo = 1;
        // 这里要指定为 true
        fetchList(true, true);
    }

    /**
     * 重新加载
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Retry reloads page 1 only when the network is available. Otherwise it shows a toast
            // and keeps the error view.
            if (NetworkUtils.isNetworkAvailable(context)) {
                pageNo = 1;
                fetchList(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Hides the keyboard whenever the search box loses focus, for example after performSearch
        // moves focus away.
        if (!hasFocus) {
            DensityUtils.hideSoftInput(context);
        }
    }

    /**
     * 初始化默认日期，默认显示当天
     */
    public void initDefaultDates() {
        // Both start and end are set to the current day, so the default range covers one day.
        Calendar cal = Calendar.getInstance();
        endDate[0] = cal.get(Calendar.YEAR);
        endDate[1] = cal.get(Calendar.MONTH) + 1;
        endDate[2] = cal.get(Calendar.DAY_OF_MONTH);

        // 显示一天
        startDate[0] = cal.get(Calendar.YEAR);
        startDate[1] = cal.get(Calendar.MONTH) + 1;
        startDate[2] = cal.get(Calendar.DAY_OF_MONTH);
    }
}
