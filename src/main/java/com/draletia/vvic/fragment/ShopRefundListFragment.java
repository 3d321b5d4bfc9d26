/*
 * Shows a paged list of refund records for a chosen date range, loaded through
 * ShopRefundWarehousingPresenter and drawn by ReturnGoodsAdapter inside a pull-to-refresh
 * RecyclerView. initData wires every listener and fills the date range with defaults. It then
 * overrides that range from the host activity when the activity supplies both dates, and asks for
 * the A/B config; either reply to that request starts the first list load. Picking a date range,
 * the search action, the retry button and any RefreshEvent all reset pageNum to 1 and reload.
 * Every list request reads the shared pageNum, the two dashed date strings and returnScanFlag, and
 * only one refundCall is kept, since each new request cancels the previous one.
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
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
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ShopVerifyAccountManageActivity;
import com.draletia.vvic.adapter.ReturnGoodsAdapter;
import com.draletia.vvic.business.DateRangePicker;
import com.draletia.vvic.entity.ShopRefundListEntity;
import com.draletia.vvic.entity.ShopVerifyAccountManageABTestEntity;
import com.draletia.vvic.mvp.presenter.ShopRefundWarehousingPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import toast.ToastUtils;

/**
 * The callbacks below fire only after initData attaches this fragment to the matching views, so
 * dropping an interface here also means dropping its registration there.
 */
public class ShopRefundListFragment extends BaseFragment implements OnRefreshListener<RecyclerView>,
        View.OnClickListener, TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    /**
     * Page size sent with every list request; pageCount in the reply decides whether more pages
     * follow.
     */
    public static final int PAGE_SIZE = 20;

    private PullToRefreshRecyclerView refreshLayout;
    private VVICStateView stateView;
    private TextView startDateText;
    private TextView endDateText;
    private View searchView;
    private EditText searchInput;
    private ImageView clearButton;
    private View focusView;
    private RecyclerView recyclerView;
    private ReturnGoodsAdapter adapter;
    private HeaderFooterAdapter wrapAdapter;

    private DateRangePicker dateRangeHelper;

    /**
     * Backing list handed to ReturnGoodsAdapter; this class changes the same instance in place and
     * then notifies wrapAdapter, so reassigning the field would leave the adapter holding the old
     * list.
     */
    private List<ShopRefundListEntity.Item> items = new ArrayList<>();
    /**
     * Each array holds {year, month 1-12, day}; the arrays seed the picker and are the source for
     * both the dotted labels and the dashed request strings.
     */
    private int[] startDateParts = new int[3];
    private int[] endDateParts = new int[3];
    /**
     * Handles for in-flight requests; each is cancelled before a replacement starts and again in
     * onDestroy.
     */
    private AsyncSubscription refundCall;    // 获取退货列表
    private AsyncSubscription abTestCall;    // A/B 测试

    private String keyword;
    /**
     * Page to request next: starts at 1, reset to 1 by reloads, and advanced only after a
     * successful reply whose pageCount is larger.
     */
    private int pageNum = 1;
    /**
     * Set from the A/B reply and sent with every list request; it stays false if that request
     * fails.
     */
    private boolean returnScanFlag = false;
    /**
     * Dashed date strings passed to the list request, rewritten from the part arrays after each
     * date change.
     */
    private String startDate;
    private String endDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_account_manage_return_goods;
    }

    private void bindViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.rv_pull_refresh);
        stateView = rootView.findViewById(R.id.vvic_state_view);
        startDateText = rootView.findViewById(R.id.tv_start_date);
        endDateText = rootView.findViewById(R.id.tv_end_date);
        // The search bar is inflated with no parent, so its views are looked up from searchView
        // rather than rootView.
        searchView = View.inflate(context, R.layout.shop_clients_manage_search, null);
        searchInput = searchView.findViewById(R.id.et_search);
        searchInput.setHint("搜索客户昵称");
        clearButton = searchView.findViewById(R.id.iv_clear);
        focusView = searchView.findViewById(R.id.view_focus);
    }

    @Override
    public void initView() {
        bindViews(rootView);
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; RefreshEvent reaches onEventMainThread only
        // between the two calls.
        EventBus.getDefault().register(this);

        searchInput.addTextChangedListener(this);
        searchInput.setOnEditorActionListener(this);
        searchInput.setOnFocusChangeListener(this);
        clearButton.setOnClickListener(this);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);

        recyclerView = refreshLayout.getRefreshableView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setPullRefreshEnabled(true);
        adapter = new ReturnGoodsAdapter(context, items);
        // All later change notifications go to this wrapper rather than to adapter.
        wrapAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapAdapter);
        wrapAdapter.notifyDataSetChanged();

        dateRangeHelper = new DateRangePicker(context);
        initDateSelector();

        // Order matters: defaults are written first and restoreDateRange may then overwrite them,
        // so the activity's range wins whenever it parses.
        initDefaultDateRange();

        restoreDateRange();

        // 获取 A/B 测试
        requestAbTestConfig();
    }

    /**
     * Cancels any earlier A/B call; both onError and onSuccess then start the first page load, so
     * the list loads whether or not the config arrives.
     */
    private void requestAbTestConfig() {
        if (abTestCall != null) abTestCall.cancel();
        abTestCall = new ShopRefundWarehousingPresenter().loadVerifyAccountAbTest((BaseActivity) context, new ResultCallback<ShopVerifyAccountManageABTestEntity>() {
            @Override
            public void onError(ApiError2 error) {
                loadRefundList(true, false);
            }

            @Override
            public void onSuccess(ShopVerifyAccountManageABTestEntity entity) {
                // A null entity leaves returnScanFlag and the adapter mode unchanged but still
                // loads the list.
                if (entity != null) {
                    returnScanFlag = entity.returnScanFlag;
                    // 设置管理模式
                    adapter.setManageMode(entity.returnScanFlag);
                }
                loadRefundList(true, false);
            }

        }, new LoadingListener() {
            // For this request, hideLoading puts the state view into its loading look and clears
            // the error and empty views, while showLoading does nothing.
            @Override
            public void hideLoading() {
                stateView.showLoading();
                stateView.hideNetworkError();
                stateView.hideLoadFailureView();
                stateView.hideEmptyView();
            }

            @Override
            public void showLoading() {

            }
        });
    }

    /**
     * The refresh flag picks replacing versus appending on success, and full-screen versus inline
     * errors; loadMore sends errors to a toast instead. Parameters are read from the fields at
     * call time, so callers must set pageNum and the date strings before calling.
     */
    private void loadRefundList(final boolean refresh, final boolean loadMore) {
        // 获取退货列表
        if (refundCall != null) refundCall.cancel();
        refundCall = new ShopRefundWarehousingPresenter().queryRefundList((BaseActivity) context, new ResultCallback<ShopRefundListEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (!loadMore) {
                    if (refresh) {
                        // Code -50005 gets the network-error view and any other code the generic
                        // failure view; both use RetryListener, which reloads page 1.
                        if (error.getErrorCode() == -50005) {
                            // 网络异常，加载失败
                            stateView.showNetworkError(new RetryListener());
                        } else {
                            stateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        // Non-refresh errors keep the current list on screen and show the message
                        // through the pull layout.
                        refreshLayout.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(ShopRefundListEntity entity) {
                // A null entity changes nothing: the list, the page and the state view stay as
                // they were.
                if (entity != null) {
                    List<ShopRefundListEntity.Item> itemList = entity.items;
                    if (itemList != null && itemList.size() > 0) {
                        // One clock reading is shared by the whole page. liveStamp times 1000 is
                        // added to it, so "3600" gives now + 3,600,000 ms; a value that does not
                        // parse as a long leaves that item's endTime untouched.
                        long time = System.currentTimeMillis();
                        for (ShopRefundListEntity.Item bean : itemList) {
                            try {
                                bean.endTime = Long.parseLong(bean.liveStamp) * 1000 + time;
                            } catch (Exception e) {
                                // 剩余时间格式不对时不计算结束时间
                            }
                        }
                        refreshLayout.setScrollLoadEnabled(true);
                        // With pageCount 3, replies for pages 1 and 2 advance pageNum to 2 and 3
                        // and pass true; the reply for page 3 leaves pageNum at 3 and passes
                        // false.
                        if (pageNum < entity.pageCount) {
                            pageNum += 1;
                            refreshLayout.finishLoad(true, true);
                        } else {
                            refreshLayout.finishLoad(false, true);
                            // 最后一页了，禁用加载更多
                        }
                        if (refresh) {
                            items.clear();
                            items.addAll(itemList);
                            wrapAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            // Notification starts at the old size: 20 existing items plus 20 new
                            // ones give notifyItemRangeInserted(20, 20).
                            int startIndex = items.size();
                            items.addAll(itemList);
                            wrapAdapter.notifyItemRangeInserted(startIndex, itemList.size());
                        }
                    } else {
                        // An empty or null item list clears whatever was shown, even when
                        // appending, and swaps in the empty view with its own text; pageNum and
                        // the load-more state are left unchanged.
                        items.clear();
                        wrapAdapter.notifyDataSetChanged();
                        // 列表为空，没有数据
                        stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View emptyView) {
                                TextView textView = emptyView.findViewById(R.id.tv_empty);
                                textView.setText("暂无退货信息");
                            }
                        });
                    }
                }
            }

        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // Only a first-page request that is not a load-more resets the full-screen state
                // view here.
                if (refresh && !loadMore) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                // A load-more request calls refreshLayout.refresh(); a plain refresh hides the
                // state view's loading indicator; any other request does nothing here.
                if (!loadMore) {
                    if (refresh) {
                        stateView.hideLoading();
                    }
                } else {
                    // 上拉加载更多
                    refreshLayout.refresh();
                }
            }
        }, pageNum, PAGE_SIZE, startDate, endDate, returnScanFlag);
    }

    /**
     * Restarts at page 1 and replaces the list; date changes and RefreshEvent use this path.
     */
    private void refreshRefundList() {
        if (refundCall != null) refundCall.cancel();
        pageNum = 1;
        loadRefundList(true, false);
    }

    /**
     * Besides reloading page 1, this moves focus from the input to focusView, so the search box
     * loses its cursor once the keyboard is hidden.
     */
    private void searchRefundList() {
        if (refundCall != null) refundCall.cancel();
        DensityUtils.hideKeyboard(context);
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
        focusView.requestFocus();

        pageNum = 1;
        loadRefundList(true, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear: {
                // Emptying the text fires afterTextChanged, which hides this clear button; focus
                // and the keyboard then return to the input.
                searchInput.setText("");            // 清除搜索关键词
                searchInput.setFocusable(true);
                searchInput.setFocusableInTouchMode(true);
                searchInput.requestFocus();
                DensityUtils.showKeyboard(context, searchInput);
            }
            break;

            case R.id.tv_start_date: {
                // The start label passes mode 1 and the end label mode 2; both pass the full
                // current range as two year, month, day triples.
                dateRangeHelper.show(1, startDateParts[0], startDateParts[1], startDateParts[2], endDateParts[0], endDateParts[1], endDateParts[2]);
            }
            break;

            case R.id.tv_end_date: {
                dateRangeHelper.show(2, startDateParts[0], startDateParts[1], startDateParts[2], endDateParts[0], endDateParts[1], endDateParts[2]);
            }
            break;
        }
        // Runs after the switch for every click, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The keyword is stored trimmed, so input made only of spaces counts as empty and keeps
        // the clear button hidden.
        keyword = s.toString().trim();
        clearButton.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true for every action, so the editor's default handling never runs; only
        // IME_ACTION_SEARCH starts a search.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:  // 搜索
                searchRefundList();

                break;
        }
        return true;
    }

    /**
     * 输入框焦点变化
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // A pull-down keeps the current pageNum and passes refresh false. A success therefore
        // appends the returned items and may advance the page, and errors go to setLoadException.
        loadRefundList(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Both early exits call refreshLayout.refresh() before the toast, and no request is sent.
        if (!NetworkUtils.isNetworkConnected(context)) {
            refreshLayout.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }

        if (refreshLayout.isLoadingMore()) {
            refreshLayout.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        // Resets to page 1 and passes refresh and loadMore as true: a success replaces the list
        // and scrolls to the top, and an error appears only as a toast.
        pageNum = 1;
        loadRefundList(true, true);
    }

    /**
     * 默认时间区间初始化
     */
    public void initDefaultDateRange() {
        // Builds an inclusive seven-day window ending today; Calendar.MONTH is zero-based, hence
        // the +1. Subtracting 6 from DAY_OF_YEAR relies on the default lenient Calendar: on day 3
        // of a year the field becomes -3, which resolves to a late-December date of the previous
        // year.
        Calendar endCalendar = Calendar.getInstance();
        endDateParts[0] = endCalendar.get(Calendar.YEAR);
        endDateParts[1] = endCalendar.get(Calendar.MONTH) + 1;
        endDateParts[2] = endCalendar.get(Calendar.DAY_OF_MONTH);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.DAY_OF_YEAR, startCalendar.get(Calendar.DAY_OF_YEAR) - 6);
        startDateParts[0] = startCalendar.get(Calendar.YEAR);
        startDateParts[1] = startCalendar.get(Calendar.MONTH) + 1;
        startDateParts[2] = startCalendar.get(Calendar.DAY_OF_MONTH);
        // Labels use "." as the separator and request strings use "-"; both come from the same
        // part arrays.
        startDateText.setText(DateRangePicker.formatDate(startDateParts, "."));
        endDateText.setText(DateRangePicker.formatDate(endDateParts, "."));
        startDate = DateRangePicker.formatDate(startDateParts, "-");
        endDate = DateRangePicker.formatDate(endDateParts, "-");
    }

    private void initDateSelector() {
        dateRangeHelper.setListener((startCalendar, endCalendar) -> {
            // Equal times pass this check, so a one-day range is allowed. A start later than the
            // end only shows a toast and leaves the dialog, the parts and the list unchanged.
            if (startCalendar.getTimeInMillis() <= endCalendar.getTimeInMillis()) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                dateRangeHelper.dismissDialog();
                startDateParts[0] = startCalendar.get(Calendar.YEAR);
                startDateParts[1] = startCalendar.get(Calendar.MONTH) + 1;
                startDateParts[2] = startCalendar.get(Calendar.DAY_OF_MONTH);
                endDateParts[0] = endCalendar.get(Calendar.YEAR);
                endDateParts[1] = endCalendar.get(Calendar.MONTH) + 1;
                endDateParts[2] = endCalendar.get(Calendar.DAY_OF_MONTH);
                startDateText.setText(DateRangePicker.formatDate(startDateParts, "."));
                endDateText.setText(DateRangePicker.formatDate(endDateParts, "."));
                startDate = DateRangePicker.formatDate(startDateParts, "-");
                endDate = DateRangePicker.formatDate(endDateParts, "-");
                // Only a valid range updates state and triggers a reload from page 1.
                refreshRefundList();
            } else {
                ToastUtils.showToast("开始时间不能早于结束时间");
            }
        });
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Any non-null RefreshEvent reloads from page 1; the event's contents are not read.
        if (event != null) {
            // 列表刷新
            refreshRefundList();
        }
    }

    @Override
    public void onDestroy() {
        // Both pending requests are cancelled and the EventBus registration from initData is
        // released before the base class tears down.
        if (refundCall != null) refundCall.cancel();
        if (abTestCall != null) abTestCall.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Applies the host activity's beginDate and endDate only when both are non-empty, each parsed
     * as three dash-separated numbers. Another host type, fewer than three parts or a non-numeric
     * part throws and is caught, so the defaults stay. A failure while parsing the end date leaves
     * startDateParts already overwritten, while the labels and strings keep the default range.
     */
    private void restoreDateRange() {
        try {
            String beginDate = ((ShopVerifyAccountManageActivity) getActivity()).beginDate;
            String endDate = ((ShopVerifyAccountManageActivity) getActivity()).endDate;
            if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
                String[] date = beginDate.split("-");
                startDateParts[0] = Integer.parseInt(date[0]);
                startDateParts[1] = Integer.parseInt(date[1]);
                startDateParts[2] = Integer.parseInt(date[2]);

                String[] dates = endDate.split("-");
                endDateParts[0] = Integer.parseInt(dates[0]);
                endDateParts[1] = Integer.parseInt(dates[1]);
                endDateParts[2] = Integer.parseInt(dates[2]);

                startDateText.setText(DateRangePicker.formatDate(startDateParts, "."));
                endDateText.setText(DateRangePicker.formatDate(endDateParts, "."));
                startDate = DateRangePicker.formatDate(startDateParts, "-");
                // The local endDate hides the field, so the field is set through this. No reload
                // starts here, because the A/B request in initData loads the first page
                // afterwards.
                this.endDate = DateRangePicker.formatDate(endDateParts, "-");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by the full-screen error views. With a connection it reloads page 1 as a fresh refresh;
     * without one it only shows a toast and leaves the error view as it is.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View reloadBtn) {
            if (NetworkUtils.isNetworkConnected(context)) {
                pageNum = 1;
                loadRefundList(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
