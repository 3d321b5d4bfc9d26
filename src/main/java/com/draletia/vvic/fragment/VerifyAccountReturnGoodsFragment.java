/*
 * Shows a paged list of return-to-warehouse records for a date range, loaded through
 * ShopRefundWarehousingPresenter into the items list behind a HeaderFooterAdapter. The range
 * starts as the last seven days and is replaced by one from ShopVerifyAccountManageActivity or
 * picked in DateRangePicker. Each range is kept as int arrays for the picker and as dash-joined
 * strings sent with each request. requestList reads pageIndex and the date strings at call time,
 * and its callback advances pageIndex, so callers reset pageIndex to 1 for a fresh list. isRefresh
 * and isShowToast decide replace-or-append and where failures show.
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
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ShopVerifyAccountManageActivity;
import com.draletia.vvic.adapter.WarehousingAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.DateRangePicker;
import com.draletia.vvic.entity.ShopWarehousingListEntity;
import com.draletia.vvic.mvp.presenter.ShopRefundWarehousingPresenter;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import toast.ToastUtils;

/**
 * 退货入仓
 */

public class VerifyAccountReturnGoodsFragment extends BaseFragment implements OnRefreshListener<RecyclerView>,
        View.OnClickListener, TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    private PullToRefreshRecyclerView recyclerRefresh;
    private VVICStateView stateView;
    private TextView startDateView, endDateView;

    private EditText searchEditText;
    private ImageView clearButton;

    /**
     * Takes focus after a search, so the search field loses it once the keyboard is hidden.
     */
    private View focusView;

    private RecyclerView recyclerView;
    private HeaderFooterAdapter adapter;
    private List<ShopWarehousingListEntity.Item> items = new ArrayList<>();
    private DateRangePicker dateHelper; // 时间选择控件
    /**
     * Year, month counted from 1, and day of the range start; endDate holds the same three values
     * for the range end.
     */
    private int[] startDate      = new int[3];
    private int[] endDate        = new int[3];
    private String startDateParam; // 开始时间
    private String endDateParam;   // 结束时间

    /**
     * Page to request next. requestList sends its current value, and a successful non-empty
     * response advances it while more pages remain.
     */
    private int pageIndex = 1;
    public static final int PAGE_SIZE = 20;

    /**
     * Handle of the latest request, kept so resetAndRequest and onSearch can cancel it before
     * starting over.
     */
    private AsyncSubscription requestCall;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_account_manage_return_goods;
    }

    @Override
    public void initView() {
        bindViews(rootView);
    }

    @Override
    public void initData() {
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnEditorActionListener(this);
        searchEditText.setOnFocusChangeListener(this);
        clearButton.setOnClickListener(this);

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        recyclerView = recyclerRefresh.getRefreshableView();
        recyclerRefresh.setOnRefreshListener(this);
        recyclerRefresh.setPullRefreshEnabled(true);

        adapter = new HeaderFooterAdapter(new WarehousingAdapter(context, items));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        initDatePicker();
        requestList(true, false);
    }

    private void bindViews(View view) {
        recyclerRefresh = view.findViewById(R.id.rv_pull_refresh);
        stateView = view.findViewById(R.id.vvic_state_view);
        startDateView = view.findViewById(R.id.tv_start_date);
        endDateView = view.findViewById(R.id.tv_end_date);

        // The search field, clear button and focus holder come from a separately inflated search
        // layout, not from the fragment's root view.
        View inflate = View.inflate(context, R.layout.shop_clients_manage_search, null);

        searchEditText = inflate.findViewById(R.id.et_search);
        searchEditText.setHint("搜索客户昵称");
        clearButton = inflate.findViewById(R.id.iv_clear);
        focusView = inflate.findViewById(R.id.view_focus);
    }

    private void requestList(final boolean isRefresh, final boolean isShowToast) {
        // Assumes the host context is an AppModuleActivity; any other host fails this cast.
        AppModuleActivity activity = (AppModuleActivity) context;
        requestCall = new ShopRefundWarehousingPresenter().queryWarehousingList(activity,
                new ResultCallback<ShopWarehousingListEntity>() {
                    @Override
                    public void onSuccess(ShopWarehousingListEntity entity) {
                        if (entity != null) {
                            // This local shadows the field of the same name, so the outer list is
                            // reached through VerifyAccountReturnGoodsFragment.this.
                            List<ShopWarehousingListEntity.Item> items = entity.items;

                            if (items != null && items.size() > 0) {
                                recyclerRefresh.setScrollLoadEnabled(true);
                                // Advances the page only while pages remain. With pageCount 3,
                                // loading pages 1 and 2 moves pageIndex to 2 and then 3, and
                                // loading page 3 reports that no more data is left.
                                if (pageIndex < entity.pageCount) {
                                    pageIndex++;
                                    recyclerRefresh.finishLoad(true, true);
                                } else {
                                    recyclerRefresh.finishLoad(false, true);
                                }

                                // A refresh replaces the list and scrolls to the top; otherwise
                                // rows are appended and only the inserted range is announced.
                                if (isRefresh) {
                                    VerifyAccountReturnGoodsFragment.this.items.clear();
                                    VerifyAccountReturnGoodsFragment.this.items.addAll(items);
                                    adapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    int size = VerifyAccountReturnGoodsFragment.this.items.size();
                                    VerifyAccountReturnGoodsFragment.this.items.addAll(items);
                                    // The range starts at the old size, so 20 rows held plus 20
                                    // received inserts positions 20 to 39.
                                    adapter.notifyItemRangeInserted(size, items.size());
                                }
                            } else {
                                // An empty page clears every row and shows the empty view, whether
                                // it came from a refresh or a next-page load; a null entity
                                // changes nothing.
                                VerifyAccountReturnGoodsFragment.this.items.clear();
                                adapter.notifyDataSetChanged();

                                stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                    @Override
                                    public void onEmptyViewShown(View emptyView) {
                                        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                                        tvEmpty.setText("暂无入仓信息");
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError2 error) {
                        if (!isShowToast) {
                            if (isRefresh) {
                                // Error code -50005 selects the network-error view with a retry;
                                // other refresh failures use the default failure view.
                                if (error.getErrorCode() == -50005) {
                                    stateView.showNetworkError(new RetryLoadListener());
                                } else {
                                    stateView.showLoadFailureDefault(new RetryLoadListener());
                                }
                            } else {
                                // Next-page failures are shown in the list footer and leave the
                                // list in place.
                                recyclerRefresh.setLoadException(error.getErrorMsg());
                            }
                        } else {
                            // With isShowToast set, every failure is only toasted and the state
                            // view is left as it is.
                            ToastUtils.showText(error.getErrorMsg());
                        }
                    }
                }, new LoadingListener() {
                    @Override
                    public void hideLoading() {
                        // Only a refresh without toasts touches the state view here: it calls
                        // showLoading and hides the network error, failure and empty views.
                        if (isRefresh && !isShowToast) {
                            stateView.showLoading();
                            stateView.hideNetworkError();
                            stateView.hideLoadFailureView();
                            stateView.hideEmptyView();
                        }
                    }

                    @Override
                    public void showLoading() {
                        // For a refresh without toasts this calls the state view's hideLoading;
                        // for toasted requests it calls the pull view's refresh instead.
                        if (!isShowToast) {
                            if (isRefresh) {
                                stateView.hideLoading();
                            }
                        } else {
                            recyclerRefresh.refresh();
                        }
                    }
                }, pageIndex, PAGE_SIZE, startDateParam, endDateParam);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> base) {
        // Requests pageIndex as it stands without resetting it, and the success path then appends
        // rather than replaces.
        requestList(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> base) {
        // With no network, the pull view's refresh is called and a toast is shown instead of
        // sending a request.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            recyclerRefresh.refresh();
            ToastUtils.showText("网络异常，请稍后重试！");
            return;
        }

        // A load already in progress is not overlapped; the user gets a toast instead.
        if (recyclerRefresh.isLoadingMore()) {
            recyclerRefresh.refresh();
            ToastUtils.showTextRes(R.string.is_scroll_load_refreshing);
            return;
        }

        // Restarts from page 1 as a refresh whose failures are toasted rather than shown
        // full-screen.
        pageIndex = 1;
        requestList(true, true);
    }

    private void resetAndRequest() {
        // Cancels the earlier request before the new page-1 request starts, so its response is not
        // handled alongside the new one.
        if (requestCall != null) {
            requestCall.cancel();
        }
        pageIndex = 1;
        requestList(true, false);
    }

    private class RetryLoadListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Retries page 1 only when the network is up; otherwise it just shows a toast.
            if (NetworkUtils.isNetworkAvailable(context)) {
                pageIndex = 1;
                requestList(true, false);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text that is only whitespace counts as empty, so three spaces hide the clear button.
        clearButton.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_clear) {
            searchEditText.setText("");
            // The focus flags are set before requestFocus so the emptied field can take focus and
            // the soft keyboard opens on it.
            searchEditText.setFocusable(true);
            searchEditText.setFocusableInTouchMode(true);
            searchEditText.requestFocus();
            DensityUtils.showSoftInput(context, searchEditText);
        } else if (viewId == R.id.tv_start_date) {
            // Passes 1 from the start label and 2 from the end label, together with both current
            // ends of the range.
            dateHelper.show(1, startDate[0], startDate[1], startDate[2], endDate[0], endDate[1], endDate[2]);
        } else if (viewId == R.id.tv_end_date) {
            dateHelper.show(2, startDate[0], startDate[1], startDate[2], endDate[0], endDate[1], endDate[2]);
        }
        // Runs for every click, after whichever branch handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    private void onSearch() {
        if (requestCall != null) {
            requestCall.cancel();
        }
        DensityUtils.hideSoftInput(context);
        // Moving focus here takes it away from the search field after the keyboard is hidden.
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
        focusView.requestFocus();
        // The search restarts from page 1 with the current date range.
        pageIndex = 1;
        requestList(true, false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearch();
        }
        // Returns true for every action, so editor actions other than search are consumed too.
        return true;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Only the search field registers this listener, so focusing it scrolls the list to
            // its first row.
            recyclerView.scrollToPosition(0);
        }
    }

    private void initDatePicker() {
        // Order matters: the listener is attached first, then the defaults are set, then the
        // activity's range overwrites them when it has one.
        dateHelper = new DateRangePicker(context);
        setSeller();

        initDateText();

        restoreDateRange();
    }

    /**
     * 初始化时间为最近7天
     */
    public void initDateText() {
        Calendar cal;
        cal = Calendar.getInstance();
        endDate[0] = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added for the labels and the request strings.
        endDate[1] = cal.get(Calendar.MONTH) + 1;
        endDate[2] = cal.get(Calendar.DAY_OF_MONTH);
        // Going back 6 days gives a 7-day inclusive range, so day 20 of the year gives a start of
        // day 14. The default lenient Calendar rolls a result of 0 or less into the previous year.
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) - 6);
        startDate[0] = cal.get(Calendar.YEAR);
        startDate[1] = cal.get(Calendar.MONTH) + 1;
        startDate[2] = cal.get(Calendar.DAY_OF_MONTH);
        // Dot-joined text is shown in the labels, while dash-joined text is sent as request
        // parameters.
        startDateView.setText(DateRangePicker.formatDate(startDate, "."));
        endDateView.setText(DateRangePicker.formatDate(endDate, "."));
        startDateParam = DateRangePicker.formatDate(startDate, "-");
        endDateParam = DateRangePicker.formatDate(endDate, "-");
    }

    private void setSeller() {
        dateHelper.setListener(new DateRangePicker.OnDateRangeSelectedListener() {
            @Override
            public void onDateSelected(Calendar start, Calendar end) {
                // Equal instants are accepted, so a single-day range is valid; a start after the
                // end only shows a toast and keeps the old range.
                if (start.getTimeInMillis() <= end.getTimeInMillis()) {
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.set(Calendar.HOUR_OF_DAY, 00);
                    mCalendar.set(Calendar.MINUTE, 00);
                    mCalendar.set(Calendar.SECOND, 00);
                    mCalendar.set(Calendar.MILLISECOND, 00);

                    dateHelper.dismissDialog();

                    startDate[0] = start.get(Calendar.YEAR);
                    startDate[1] = start.get(Calendar.MONTH) + 1;
                    startDate[2] = start.get(Calendar.DAY_OF_MONTH);
                    endDate[0] = end.get(Calendar.YEAR);
                    endDate[1] = end.get(Calendar.MONTH) + 1;
                    endDate[2] = end.get(Calendar.DAY_OF_MONTH);

                    startDateView.setText(DateRangePicker.formatDate(startDate, "."));
                    endDateView.setText(DateRangePicker.formatDate(endDate, "."));

                    startDateParam = DateRangePicker.formatDate(startDate, "-");
                    endDateParam = DateRangePicker.formatDate(endDate, "-");

                    // Reloads page 1 with the new range and cancels any request still running.
                    resetAndRequest();
                } else {
                    ToastUtils.showText("开始时间不能早于结束时间");
                }
            }
        });
    }

    private void restoreDateRange() {
        try {
            // Assumes the host activity is ShopVerifyAccountManageActivity; any other host throws
            // here and is caught below.
            String durationBeginTime = ((ShopVerifyAccountManageActivity) getActivity()).beginDate;
            String durationEndTime = ((ShopVerifyAccountManageActivity) getActivity()).endDate;
            // Unless the activity supplies both ends, the seven-day default stays.
            if (TextUtils.isEmpty(durationBeginTime) || TextUtils.isEmpty(durationEndTime)) {
                return;
            }
            // Expects year, month and day joined by dashes. A missing part or a non-number throws
            // and is caught, and the labels and parameters keep their earlier values.
            String[] fromStr = durationBeginTime.split("-");
            startDate[0] = Integer.parseInt(fromStr[0]);
            startDate[1] = Integer.parseInt(fromStr[1]);
            startDate[2] = Integer.parseInt(fromStr[2]);
            String[] toStr = durationEndTime.split("-");
            endDate[0] = Integer.parseInt(toStr[0]);
            endDate[1] = Integer.parseInt(toStr[1]);
            endDate[2] = Integer.parseInt(toStr[2]);
            startDateView.setText(DateRangePicker.formatDate(startDate, "."));
            endDateView.setText(DateRangePicker.formatDate(endDate, "."));

            startDateParam = DateRangePicker.formatDate(startDate, "-");
            endDateParam = DateRangePicker.formatDate(endDate, "-");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
