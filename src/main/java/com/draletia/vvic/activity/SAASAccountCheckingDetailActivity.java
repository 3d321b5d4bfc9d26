/*
 * Shows a customer's account-checking detail as a paged list for a chosen date range and order
 * type. start packs the customer item and an optional date-range string into the intent. initData
 * reads them back, seeds the date arrays (today, or values parsed from the string), builds a
 * header row for the totals, wires the list and asks for the first page. Every fetch goes through
 * requestPage, which sends customerId, both date arrays, pageNo, PAGE_SIZE and orderType to
 * AccountCheckingDetailPresenter; on success it fills the header totals and either replaces or
 * appends to items. The date picker, the order-type popup, the two EventBus events and the retry
 * button all lead into reload or requestPage, and they share pageNo, items, orderType and the date
 * arrays.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ReceivableChangedEvent;
import com.lorlavik.module.base.eventbus.EventTitleContent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SAASAccountCheckingDetailAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.DateRangePicker;
import com.draletia.vvic.entity.SAASAccountCheckingDetailEntity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.mvp.presenter.AccountCheckingDetailPresenter;

import app.constants.ScreenMetrics;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import popup.PopupBuilder;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @describe SAAS客户账款明细页
 */
public class SAASAccountCheckingDetailActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    /**
     * Ids for the two extras written by start() and read back in initData(); without the item the
     * screen closes.
     */
    private static final String KEY_ITEM = "key_item";
    private static final String KEY_H5_DATA = "key_h5_data";
    /**
     * Rows asked for per request. The pageCount the server returns decides when paging stops, not
     * this size.
     */
    public static final int PAGE_SIZE = 12;
    /**
     * The inner list of mPullToRefreshRecyclerView, kept so a first page can scroll back to the
     * top.
     */
    private RecyclerView recyclerView;
    /**
     * Wraps the item adapter with one header row at position 0, so adapter positions run one ahead
     * of indices in items.
     */
    private HeaderFooterAdapter headerAdapter;
    /**
     * Holds the subscription returned by the last requestCheckingDetails call. Every requestPage
     * overwrites it, but only reload cancels the previous one first.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription pendingRequest;
    /**
     * These three live in the header row inflated by initData, not in the activity layout. They
     * are null until that header is built, and requestPage is first called only after it.
     */
    private TextView balanceTv;
    private TextView shouldGetTv;
    private TextView actualGetTv;
    /**
     * Filled by the generated ViewBinder, which is why these fields are package-private rather
     * than private.
     */
    @Bind(R.id.tv_date)
    TextView mDateTv;
    @Bind(R.id.tv_order)
    TextView mOrderTv;
    @Bind(R.id.iv_order)
    ImageView mOrderIv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.vvic_state_view_empty)
    VVICStateView mVVICEmptyView;
    @Bind(R.id.tv_total_debt)
    TextView mTotalDebtTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Created once in initData, which also gives it its selection listener through showDatePicker.
     */
    private DateRangePicker dateRangePicker;
    private String h5Data;
    /**
     * Set by showOrderPopup. dismissOrderPopup nulls it only while it is still showing, and
     * showOrderPopup checks isShowing rather than null, so a popup closed some other way does not
     * block a new one.
     */
    private PopupWindow orderPopup;
    private SAASCustomerEntity.Item customerItem;
    /**
     * Starts at 0, and the popup rows set it to 0, 2 or 3. It is sent unchanged with each request
     * and chooses which popup row is highlighted.
     */
    public int orderType;
    /**
     * The 1-based page the next request asks for. reload, onLoadMore and the retry button reset it
     * to 1; onSuccess advances it only while it is below pageCount.
     */
    private int pageNo = 1;
    /**
     * The same list instance is handed to the item adapter, so it is changed in place with clear
     * and addAll rather than replaced.
     */
    private List<SAASAccountCheckingDetailEntity.Item> items = new ArrayList<>();
    /**
     * Each array holds year, month (1 to 12) and day; every request and the header text read them.
     */
    private int[] startDate = new int[3];
    private int[] endDate = new int[3];

    /**
     * The item is read back with getSerializableExtra. A null or empty h5Data (the list opened
     * without a date) falls back to today.
     */
    public static void start(Context context, SAASCustomerEntity.Item item, String h5Data) {
        Intent intent = new Intent(context, SAASAccountCheckingDetailActivity.class);
        intent.putExtra(SAASAccountCheckingDetailActivity.KEY_ITEM, item);
        intent.putExtra(SAASAccountCheckingDetailActivity.KEY_H5_DATA, h5Data);
        context.startActivity(intent);
    }

    /**
     * The common restart after a filter or data change: it cancels the outstanding request, then
     * asks for page 1 as a first page. A success therefore replaces items and scrolls to the top.
     */
    private void reload() {
        if (pendingRequest != null)
            pendingRequest.cancel();
        pageNo = 1;
        requestPage(true, false);
    }

    private void dismissOrderPopup() {
        if (orderPopup != null && orderPopup.isShowing()) {
            orderPopup.dismiss();
            orderPopup = null;
        }
    }

    /**
     * isFirstPage chooses between replacing and appending on success, and between the state view
     * and the in-list footer for errors. isLoadMore changes only the loading and error UI.
     * initData, reload and retry call (true, false); onRefresh calls (false, false) to append the
     * page at pageNo; onLoadMore calls (true, true) after resetting pageNo.
     */
    private void requestPage(final boolean isFirstPage, final boolean isLoadMore) {
        pendingRequest = new AccountCheckingDetailPresenter(this, new ResultCallback<SAASAccountCheckingDetailEntity>() {

            @Override
            public void onError(ApiError2 error) {
                // A load-more call or a later page puts the error message in the list footer. Only
                // a plain first-page load takes over the state view with a retry button.
                if (!isFirstPage || isLoadMore) {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                } else {
                    // Code -50005 gets the network-error view and every other code gets the
                    // generic failure view; both retry through RetryClickListener.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryClickListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                    }
                }
            }

            @Override
            public void onSuccess(SAASAccountCheckingDetailEntity entity) {
                // With no entity or no pageData nothing changes, so the totals, list and empty
                // view keep their previous state.
                if (entity == null || entity.pageData == null) return;
                // Each total is parsed as a double and shown through formatTwoDecimals, while an
                // empty or null field shows zero with two decimals. A non-numeric value makes
                // parseDouble throw NumberFormatException inside this callback.
                if (!TextUtils.isEmpty(entity.balance)) {
                    double balance = Double.parseDouble(entity.balance);
                    balanceTv.setText(NumberFormatUtils.formatTwoDecimals(balance));
                } else {
                    balanceTv.setText("0.00");
                }
                if (!TextUtils.isEmpty(entity.totalOrigin)) {
                    double totalOrigin = Double.parseDouble(entity.totalOrigin);
                    shouldGetTv.setText(String.format("应收:  ¥%s", NumberFormatUtils.formatTwoDecimals(totalOrigin)));
                } else {
                    // The format calls in these empty branches only join fixed pieces, giving the
                    // same zero-with-two-decimals text as the balance.
                    shouldGetTv.setText(String.format("应收:  ¥0%s", ".00"));
                }
                if (!TextUtils.isEmpty(entity.totalActual)) {
                    double totalActual = Double.parseDouble(entity.totalActual);
                    actualGetTv.setText(String.format("实收:  ¥%s", NumberFormatUtils.formatTwoDecimals(totalActual)));
                } else {
                    actualGetTv.setText(String.format("实收:  ¥0.%s", "00"));
                }
                if (!TextUtils.isEmpty(entity.totalDebt)) {
                    double totalDebt = Double.parseDouble(entity.totalDebt);
                    mTotalDebtTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(totalDebt)));
                } else {
                    mTotalDebtTv.setText(String.format("¥0.%s", "00"));
                }
                SAASAccountCheckingDetailEntity.Detail detail = entity.pageData;
                List<SAASAccountCheckingDetailEntity.Item> itemList = detail.recordList;
                // Only a non-empty page touches items and paging. An empty page shows the empty
                // view and leaves items as they were.
                if (itemList != null && itemList.size() > 0) {
                    mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                    // Example with pageCount 3: after page 1 succeeds, pageNo becomes 2 and
                    // finishLoad gets true. After page 3, pageNo stays 3 and finishLoad gets
                    // false.
                    if (pageNo < detail.pageCount) {
                        pageNo++;
                        mPullToRefreshRecyclerView.finishLoad(true, true);
                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }
                    // A first page replaces the whole list with a full refresh and jumps to
                    // position 0, the header row.
                    if (isFirstPage) {
                        items.clear();
                        items.addAll(itemList);
                        headerAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    } else {
                        // orgI is the item count before appending, and the +1 skips the header at
                        // adapter position 0. For example, 12 existing items plus 12 new ones are
                        // inserted at adapter positions 13 to 24.
                        int orgI = items.size();

                        items.addAll(itemList);
                        headerAdapter.notifyItemRangeInserted(orgI + 1, itemList.size());
                    }
                } else {
                    // The empty view's message is written into its tv_empty child at the moment
                    // the view is shown.
                    mVVICEmptyView.showEmptyView(new VVICStateView.EmptyViewListener() {
                        @Override
                        public void onEmptyViewShown(View v) {
                            TextView tv = v.findViewById(R.id.tv_empty);
                            tv.setText("暂无数据");
                        }
                    });
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // A load-more call triggers the list's refresh() here. A first-page call hides the
                // state view's loading indicator, and a later-page call does nothing.
                if (!isLoadMore) {
                    if (isFirstPage) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                // Only a plain first-page load reacts here. It shows the state view's loading
                // indicator and clears any network-error, failure or empty view left from a
                // previous load.
                if (!isFirstPage || isLoadMore) return;
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICEmptyView.hideEmptyView();
            }
        }).requestCheckingDetails(customerItem.customerId, DateRangePicker.formatDate(startDate, "-"),
                DateRangePicker.formatDate(endDate, "-"), pageNo, PAGE_SIZE, orderType);
    }

    /**
     * Builds the header text "from - to" in dot format. Each end is trimmed of its first five
     * characters on its own test, so when only one end is in currentYear, only that end is cut.
     */
    private void updateDateText(int currentYear) {
        //与当前年份相同时省略年份
        String from = DateRangePicker.formatDate(startDate, ".");
        if (startDate[0] == currentYear) {
            from = from.substring(5);
        }
        String to = DateRangePicker.formatDate(endDate, ".");
        if (endDate[0] == currentYear) {
            to = to.substring(5);
        }
        //更新头部日期
        mDateTv.setText(from + " - " + to);
    }

    /**
     * Only installs the picker's selection listener; the dialog itself is opened by selectDate.
     */
    private void showDatePicker() {
        dateRangePicker.setListener(new DateRangePicker.OnDateRangeSelectedListener() {
            @Override
            public void onDateSelected(Calendar startDate, Calendar endDate) {
                // A start later than the end is rejected with a toast, and the dialog stays open
                // because dismissDialog is skipped. Equal instants pass.
                if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                    ToastUtils.showToast("开始时间不能早于结束时间");
                    return;
                }
                dateRangePicker.dismissDialog();
                //从弹窗中读取日期并缓存
                SAASAccountCheckingDetailActivity.this.startDate[0] = startDate.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so the +1 stores the 1 to 12 month the arrays use.
                // Calendar.DATE is the day of the month.
                SAASAccountCheckingDetailActivity.this.startDate[1] = startDate.get(Calendar.MONTH) + 1;
                SAASAccountCheckingDetailActivity.this.startDate[2] = startDate.get(Calendar.DATE);
                SAASAccountCheckingDetailActivity.this.endDate[0] = endDate.get(Calendar.YEAR);
                SAASAccountCheckingDetailActivity.this.endDate[1] = endDate.get(Calendar.MONTH) + 1;
                SAASAccountCheckingDetailActivity.this.endDate[2] = endDate.get(Calendar.DATE);
                //获取当前年份
                int currentYear =
                        Calendar.getInstance().get(Calendar.YEAR);
                // The arrays are written before this call and before reload, because both read
                // them.
                updateDateText(currentYear);

                //重新请求数据
                reload();
            }
        });
    }

    /**
     * Opens the order-type popup, sized to match its parent, unless one is already showing. The
     * row matching orderType is highlighted with its tick shown. The filter label switches to the
     * highlight colour and the up arrow until the dismiss listener restores them.
     */
    private void showOrderPopup(View anchor) {
        if (orderPopup != null && orderPopup.isShowing()) return;
        final View contentView = View.inflate(this, R.layout.saas_sale_count_detail_order_type_pop_layout, null);
        PopupBuilder.PopupOptions popupOptions = new PopupBuilder.PopupOptions();
        popupOptions.anchorView = anchor;
        popupOptions.focusable = false;
        popupOptions.gravity = Gravity.CENTER_HORIZONTAL;
        orderPopup = PopupBuilder.showPopup(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, popupOptions, -1);
        ((RelativeLayout) contentView.findViewById(R.id.rl_all)).setOnClickListener(new OrderTypeClickListener());
        ((RelativeLayout) contentView.findViewById(R.id.rl_get)).setOnClickListener(new OrderTypeClickListener());
        ((RelativeLayout) contentView.findViewById(R.id.rl_return)).setOnClickListener(new OrderTypeClickListener());
        // Tapping the transparent area only closes the popup and leaves orderType unchanged.
        contentView.findViewById(R.id.view_transparent).setOnClickListener(new OrderTypeClickListener());
        orderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mOrderTv.setTextColor(Color.parseColor("#1E1E1E"));
                mOrderIv.setImageResource(R.drawable.ic_collection_down);
            }
        });
        TextView tv_all = (TextView) contentView.findViewById(R.id.tv_all);
        TextView tv_get = (TextView) contentView.findViewById(R.id.tv_get);
        TextView tv_return = (TextView) contentView.findViewById(R.id.tv_return);
        ImageView iv_all = (ImageView) contentView.findViewById(R.id.iv_all);
        ImageView iv_get = (ImageView) contentView.findViewById(R.id.iv_get);
        ImageView iv_return = (ImageView) contentView.findViewById(R.id.iv_return);
        // An orderType other than 0, 2 or 3 matches no case, so every row keeps its inflated look.
        switch (orderType) {
            case 0:
                tv_all.setTextColor(Color.parseColor("#F41A51"));
                iv_all.setVisibility(View.VISIBLE);
                tv_get.setTextColor(Color.parseColor("#1E1E1E"));
                iv_get.setVisibility(View.GONE);
                tv_return.setTextColor(Color.parseColor("#1E1E1E"));
                iv_return.setVisibility(View.GONE);
                break;
            case 2:
                tv_all.setTextColor(Color.parseColor("#1E1E1E"));
                iv_all.setVisibility(View.GONE);
                tv_get.setTextColor(Color.parseColor("#F41A51"));
                iv_get.setVisibility(View.VISIBLE);
                tv_return.setTextColor(Color.parseColor("#1E1E1E"));
                iv_return.setVisibility(View.GONE);
                break;
            case 3:
                tv_all.setTextColor(Color.parseColor("#1E1E1E"));
                iv_all.setVisibility(View.GONE);
                tv_get.setTextColor(Color.parseColor("#1E1E1E"));
                iv_get.setVisibility(View.GONE);
                tv_return.setTextColor(Color.parseColor("#F41A51"));
                iv_return.setVisibility(View.VISIBLE);
                break;

        }
        // Set after the popup is created; the dismiss listener above undoes both changes.
        mOrderTv.setTextColor(Color.parseColor("#F41A51"));
        mOrderIv.setImageResource(R.drawable.ic_collection_red_up);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils.showToast(R.string.message_error);
            finish();
            return;
        }
        customerItem = (SAASCustomerEntity.Item) intent.getSerializableExtra(KEY_ITEM);
        h5Data = intent.getStringExtra(SAASAccountCheckingDetailActivity.KEY_H5_DATA);
        if (customerItem == null) {
            ToastUtils.showToast(R.string.message_error);
            finish();
            return;
        }
        // Registration comes after the early returns, so a screen that finishes above never
        // receives the two events.
        EventBus.getDefault().register(this);
        mTitleBar.setCenterTextViewContent(TextUtils.isEmpty(customerItem.name) ? "" : customerItem.name);
        dateRangePicker = new DateRangePicker(this);
        //获取当前年份
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        //获取当前月份最多可达到12
        int currentMonth = c.get(Calendar.MONTH) + 1;
        //获取当前日期
        int currentDate = c.get(Calendar.DATE);
        //缺省的开始时间结束时间为当天
        startDate[0] = currentYear;
        startDate[1] = currentMonth;
        startDate[2] = currentDate;
        endDate[0] = currentYear;
        endDate[1] = currentMonth;
        endDate[2] = currentDate;
        //数据非空时尝试逐项覆盖
        if (!TextUtils.isEmpty(h5Data)) {
            // Fixed offsets read the start year from index 0 to 4, month 5 to 7 and day 8 to 10,
            // then the end year from 11 to 15, month 16 to 18 and day 19 to 21. The characters
            // between them are never checked. A short or non-numeric string throws part-way, and
            // the catch keeps the fields already parsed, so the range can mix parsed values with
            // today's.
            try {
                startDate[0] = Integer.parseInt(h5Data.substring(0, 4));
                startDate[1] = Integer.parseInt(h5Data.substring(5, 7));
                startDate[2] = Integer.parseInt(h5Data.substring(8, 10));
                endDate[0] = Integer.parseInt(h5Data.substring(11, 15));
                endDate[1] = Integer.parseInt(h5Data.substring(16, 18));
                endDate[2] = Integer.parseInt(h5Data.substring(19, 21));
            } catch (Exception e) {
                //do nothing
            }
        }
        //更新头部日期
        updateDateText(currentYear);
        //设置日期选择回调
        showDatePicker();

        //列表头部视图
        View headerView = View.inflate(this, R.layout.saas_sale_count_detail_header_layout, null);
        // The header is inflated with no parent, so it gets explicit layout params: full screen
        // width and wrapped height.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ScreenMetrics.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        balanceTv = (TextView) headerView.findViewById(R.id.tv_balance);
        shouldGetTv = (TextView) headerView.findViewById(R.id.tv_should_get);
        actualGetTv = (TextView) headerView.findViewById(R.id.tv_actual_get);

        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        // This activity receives both pull-to-refresh and load-more callbacks.
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        SAASAccountCheckingDetailAdapter itemAdapter = new SAASAccountCheckingDetailAdapter(this, items);
        headerAdapter = new HeaderFooterAdapter(itemAdapter);
        // The header sits at position 0 in headerAdapter, which is why appended rows are notified
        // with an offset of one.
        headerAdapter.addHeader(new HeaderViewHolder(headerView));
        recyclerView.setAdapter(headerAdapter);
        itemAdapter.setItemClickListener(new SAASAccountCheckingDetailAdapter.ItemClickListener() {
            @Override
            public void onItemClick(SAASAccountCheckingDetailEntity.Item item) {
                // Opens the receivable info screen for the tapped row, together with this
                // customer.
                SAASReceivableInfoActivity.start(SAASAccountCheckingDetailActivity.this, item, customerItem);
            }
        });
        requestPage(true, false);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }


    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        requestPage(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        pageNo = 1;
        requestPage(true, true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_saas_sale_count_detail);
        // Binds the @Bind fields and @OnClick handlers through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(EventTitleContent event) {
        if (event != null) {
            reload();
        }
    }

    @OnClick(R.id.ll_order)
    public void orderFilter(View v) {
        showOrderPopup(v);
    }


    /**
     * One listener is shared by the three option rows and the backdrop, which are told apart by
     * view id. A row sets orderType and the label text, closes the popup, then reloads from page
     * 1. Every click, matched or not, is reported to SensorsDataAutoTrackHelper.
     */
    private class OrderTypeClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_all:
                    orderType = 0;
                    mOrderTv.setText("全部订单");
                    // The popup is dismissed before reload. The dismiss listener resets the label
                    // colour and arrow but keeps the new text.
                    dismissOrderPopup();
                    reload();
                    break;
                case R.id.rl_get:
                    orderType = 2;
                    mOrderTv.setText("赊账订单");
                    dismissOrderPopup();
                    reload();
                    break;
                case R.id.rl_return:
                    orderType = 3;
                    mOrderTv.setText("收款记录");
                    dismissOrderPopup();
                    reload();
                    break;
                case R.id.view_transparent:
                    dismissOrderPopup();
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Subscribe
    public void onEventMainThread(ReceivableChangedEvent event) {
        if (event != null) {
            reload();
        }
    }

    @OnClick(R.id.ll_date)
    public void selectDate(View view) {
        // The picker opens on the currently cached range; the leading 1 is passed through
        // unchanged.
        dateRangePicker.show(1, startDate[0], startDate[1], startDate[2], endDate[0], endDate[1], endDate[2]);
    }

    @OnClick(R.id.tv_receivable)
    public void receivable() {
        // Blocks the jump while the total-debt text is empty. onSuccess fills it in both branches
        // once a response with pageData arrives.
        if (TextUtils.isEmpty(mTotalDebtTv.getText().toString())) {
            ToastUtils.showToast("数据异常！");
            return;
        }
        // Passes this customer's id and the constant 2 to the receivable screen.
        SAASReceivableActivity.launch(this, customerItem.customerId, 2);
    }

    /**
     * The retry button on the state view. When online it restarts from page 1 as a first page
     * without cancelling pendingRequest; when offline it only shows a toast, and the error view
     * stays.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(SAASAccountCheckingDetailActivity.this);
            if (isNetworkAvailable) {
                pageNo = 1;
                requestPage(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

}
