/*
 * Shows a shop's follower records as a paged list, filtered by a search keyword and an optional
 * date range, with the search box added as the list's first header row. Each load builds a fresh
 * ShopCustomerManagePresenter in loadRecords and passes pageIndex, the page size, the dates and
 * the keyword; results flow back through showRecords into the records list the adapter reads.
 * Search actions, date picks, retry, load-more and ClientsRefreshEvent all reset pageIndex to 1
 * and reload. initView must run before initData, because initData wires listeners onto views that
 * initViews finds. Shops whose latest response is not a member shop see at most three rows and a
 * footer leading to the VIP pages.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.FooterViewHolder;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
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
import com.lorlavik.module.base.eventbus.ClientsRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ShopClientsManageActivity;
import com.draletia.vvic.adapter.ShopClientsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.DateRangePicker;
import com.draletia.vvic.entity.ShopCustomerManageEntity;
import com.draletia.vvic.mvp.presenter.ShopCustomerManagePresenter;
import com.draletia.vvic.utils.ShopVipPrefs;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import toast.ToastUtils;

/**
 * 店铺关注
 */
public class ClientsFocusFragment extends BaseFragment implements OnRefreshListener<RecyclerView>, View.OnClickListener, TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    /**
     * Page size, passed to queryList as the count that goes with pageIndex.
     */
    public static final int J = 20;
    /**
     * Bundle key that newInstance writes and initData reads back to prefill the search box.
     */
    private static final String I = "get_name_key";
    /**
     * Shared with ShopClientsAdapter and changed in place, so every change here must be followed
     * by a notify call on recordAdapter.
     */
    private List<ShopCustomerManageEntity.Item> records = new ArrayList<>();
    private DateRangePicker dateRangeHelper;
    private PullToRefreshRecyclerView refreshLayout;
    private VVICStateView stateView;
    private TextView startDateView, endDateView;
    private View searchHeaderView;
    private EditText searchEdit;
    private ImageView clearButton;
    private View focusView;
    private HeaderFooterAdapter recordAdapter;
    /**
     * Year, 1-based month and day, handed to the picker as its current selection; both start out
     * as yesterday.
     */
    private int[] startDateParts = new int[3], endDateParts = new int[3];
    /**
     * startDate and endDate stay null until a valid range is chosen, so the first loads send no
     * date filter.
     */
    private String keyword, startDate, endDate;
    /**
     * Page to request next; showRecords advances it only after a member-shop page arrives and more
     * pages remain.
     */
    private int pageIndex = 1;

    long shopId;
    int memberShop;

    private RecyclerView recyclerView;
    private TextView followCountView;
    private TextView newFollowView;
    /**
     * Set by ClientsRefreshEvent and not cleared afterwards, so from then on member-shop results
     * also remove any VIP footer.
     */
    private boolean reloadOnEvent;
    private View addVipView;
    /**
     * Handle to the latest query, kept so that resetAndLoad and resetSearch can cancel it before
     * starting a new one.
     */
    private AsyncSubscription request;
    private ShopClientsManageActivity shopActivity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clients_manage_focus;
    }

    @Override
    public void initView() {
        initViews(rootView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // The cast assumes the host activity is a ShopClientsManageActivity; its shopId and member
        // flag are read once here and passed to the adapter below.
        shopActivity = (ShopClientsManageActivity) context;
        if (shopActivity != null) {
            shopId = shopActivity.shopId;
            memberShop = shopActivity.memberShopFlag;
        }

        // A non-empty name passed to newInstance fills the search box and becomes the keyword for
        // the first load.
        if (getArguments() != null) {
            String name = getArguments().getString(I);
            if (!TextUtils.isEmpty(name)) {
                searchEdit.setText(name);
                keyword = name;
            }
        }

        // Registered after the prefill above, so setting that text does not run afterTextChanged.
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(this);
        searchEdit.setOnFocusChangeListener(this);

        clearButton.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        recyclerView = refreshLayout.getRefreshableView();
        //设置刷新监听
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setPullRefreshEnabled(true);

        ShopClientsAdapter adapter = new ShopClientsAdapter(context, records, shopId, memberShop);
        recordAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(recordAdapter);
        recordAdapter.notifyDataSetChanged();
        // The search layout is the first row of the list, which is why onFocusChange scrolls to
        // position 0 and insertions are offset by getHeaderCount.
        recordAdapter.addHeader(new HeaderViewHolder(searchHeaderView));

        dateRangeHelper = new DateRangePicker(context);
        // Subtracting one day makes yesterday the default; the picker also rejects today and
        // later.
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_MONTH, -1);
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        startDateParts[0] = year;
        startDateParts[1] = month;
        startDateParts[2] = day;
        endDateParts[0] = year;
        endDateParts[1] = month;
        endDateParts[2] = day;
        initDatePicker();

        //广告位
        addVipView = LayoutInflater.from(context).inflate(R.layout.m_shop_add_vip_point_layout, recyclerView, false);
        // This view is only attached as a footer, by showRecords, for shops that are not member
        // shops.
        ImageView imageView = addVipView.findViewById(R.id.iv_add_shop_vip);
        imageView.setOnClickListener((v) -> {
            long shopId = AccountManager.getInstance().getShopId();
            boolean isMemberOrder = AccountManager.getInstance().getHadMemberOrder() == 1;
            if (isMemberOrder) {
                ARouter.getInstance().build("/app/StallVipDetailActivity")
                        .withString("shopId", String.valueOf(shopId))
                        .withBoolean("isShowOrder", true)
                        .navigation();
            } else {
                ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                        .withString("shopId", String.valueOf(shopId))
                        .withBoolean("isShowOrder", true)
                        .navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView vipTextView = addVipView.findViewById(R.id.tv_text);
        vipTextView.setText("经营通「客户数据」权益：支持查看客户浏览/上款/收藏等详细数据！");

        //判断会员订单状态：体验、续费或购买
        if (AccountManager.getInstance().getHadMemberOrder() == 0) {
            // The button image depends on the account's order state: no member order yet, a
            // renewal, or a first purchase.
            imageView.setBackgroundResource(R.drawable.ic_shop_member_test);
        } else {//需要判断是否续费 续费与购买
            boolean isRenew = AccountManager.getInstance().getRenewFlag() == 1;
            if (isRenew) {
                imageView.setBackgroundResource(R.drawable.ic_shop_member_rechange);
            } else {
                imageView.setBackgroundResource(R.drawable.ic_shop_member_buy);
            }
        }

        // First load: page 1, treated as a first page and not as a pull-up.
        loadRecords(true, false);
    }

    private void initViews(View view) {
        refreshLayout = view.findViewById(R.id.rv_pull_refresh);
        stateView = view.findViewById(R.id.vvic_state_view);
        startDateView = view.findViewById(R.id.tv_start_date);
        endDateView = view.findViewById(R.id.tv_end_date);
        //搜索布局，作为列表头部
        searchHeaderView = View.inflate(context, R.layout.shop_clients_manage_search, null);
        searchEdit = (EditText) searchHeaderView.findViewById(R.id.et_search);
        searchEdit.setHint("店主昵称/备注名");
        clearButton = (ImageView) searchHeaderView.findViewById(R.id.iv_clear);
        focusView = searchHeaderView.findViewById(R.id.view_focus);
        followCountView = view.findViewById(R.id.tv_shop_follow_count);
        newFollowView = view.findViewById(R.id.tv_new_follow_today_count);
    }

    /**
     * isFirstPage chooses between replacing and appending the list and between the full-page state
     * views and the footer error; fromPullUp sends errors to a toast and loading state to the
     * refresh layout.
     */
    private void loadRecords(boolean isFirstPage, boolean fromPullUp) {
        AppModuleActivity baseActivity = (AppModuleActivity) context;

        ShopCustomerManagePresenter presenter = new ShopCustomerManagePresenter(baseActivity, new ResultCallback<ShopCustomerManageEntity>() {
            @Override
            public void onSuccess(ShopCustomerManageEntity result) {
                if (result != null) {
                    // memberShop is refreshed from each response before showRecords branches on
                    // it.
                    memberShop = result.isMemberShop;
                    showRecords(isFirstPage, result);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (!fromPullUp) {
                    if (isFirstPage) {
                        // This one error code gets the network-error view; any other first-page
                        // failure gets the generic failure view, and both offer RetryListener.
                        if (error.getErrorCode() == -50005) {
                            stateView.showNetworkError(new RetryListener());
                        } else {
                            stateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        refreshLayout.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.showToast(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!fromPullUp) {
                    if (isFirstPage) {
                        stateView.hideLoading();
                    }
                } else {
                    refreshLayout.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isFirstPage && !fromPullUp) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }
        });
        // The handle is kept in request so a later reset can cancel this query.
        request = presenter.queryList(pageIndex, J, startDate, endDate, keyword);
    }

    /**
     * Cancelling first keeps the slower, older request from overwriting the result of the new one.
     */
    private void resetAndLoad() {
        if (request != null) {
            request.cancel();
        }
        pageIndex = 1;
        loadRecords(true, false);
    }

    /**
     * Same as resetAndLoad but also closes the keyboard; keyword is already current through
     * afterTextChanged.
     */
    private void resetSearch() {
        if (request != null) {
            request.cancel();
        }
        DensityUtils.hideKeyboard(context, searchEdit);
        pageIndex = 1;
        loadRecords(true, false);
    }

    private void showRecords(boolean isFirstPage, ShopCustomerManageEntity result) {
        // The follower totals are updated on every successful response, even when its record list
        // is empty.
        followCountView.setText(result.allFocusNum);
        newFollowView.setText(result.todayFocusNum);
        List<ShopCustomerManageEntity.Item> recordList = result.recordList;
        if (EmptyCheckUtils.isListNotEmpty(recordList)) {
            if (memberShop == 1) {
                refreshLayout.setScrollLoadEnabled(true);
                // Example: pageIndex 1 and pageCount 3 make pageIndex 2 and finishLoad(true,
                // true); at pageIndex 3 nothing advances and finishLoad(false, true) is called.
                if (pageIndex < result.pageCount) {
                    pageIndex++;
                    refreshLayout.finishLoad(true, true);
                } else {
                    refreshLayout.finishLoad(false, true);
                }
                if (reloadOnEvent) {
                    recordAdapter.clearFooters();
                }

                // A first page replaces the list and scrolls to the top; later pages append.
                if (isFirstPage) {
                    records.clear();
                    records.addAll(recordList);
                    recordAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                } else {
                    // Inserted positions are shifted by the header rows: with one header and 20
                    // existing records, 20 new ones are reported from position 21.
                    int positionStart = records.size();
                    records.addAll(recordList);
                    recordAdapter.notifyItemRangeInserted(recordAdapter.getHeaderCount() + positionStart, recordList.size());
                }
            } else {
                // 非会员店铺最多展示3条记录，并在底部展示开通入口
                records.clear();
                // Example: five returned records keep only the first three; addAll copies them out
                // of the subList view.
                if (recordList.size() > 3) {
                    records.addAll(recordList.subList(0, 3));
                } else {
                    records.addAll(recordList);
                }
                // Clearing before adding keeps a single VIP footer however many times this branch
                // runs.
                recordAdapter.clearFooters();
                recordAdapter.addFooter(new FooterViewHolder(addVipView));
                recordAdapter.notifyDataSetChanged();
            }
        } else {
            // The old records are not cleared here, so the adapter is refreshed with what it
            // already holds before the empty view is shown.
            recordAdapter.notifyDataSetChanged();
            stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                @Override
                public void onEmptyViewShown(View emptyView) {
                    bindVipEmptyView(emptyView);
                }
            });
        }
    }

    private void bindVipEmptyView(View emptyView) {
        /*开通vip视图*/
        View vipView = emptyView.findViewById(R.id.ll_empty);
        View addVipView = emptyView.findViewById(R.id.ll_add_vip_point);
        // Member shops, according to the stored flag, get the plain empty message; other shops get
        // the VIP entry instead.
        if (ShopVipPrefs.getIsMemberShop() == 1) {
            vipView.setVisibility(View.VISIBLE);
            addVipView.setVisibility(View.GONE);
        } else {
            vipView.setVisibility(View.GONE);
            addVipView.setVisibility(View.VISIBLE);
        }
        View imageView = emptyView.findViewById(R.id.iv_add_shop_vip);
        imageView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                long shopId = AccountManager.getInstance().getShopId();
                boolean isMemberOrder = AccountManager.getInstance().getHadMemberOrder() == 1;
                if (isMemberOrder) {
                    ARouter.getInstance().build("/app/StallVipDetailActivity")
                            .withString("shopId", String.valueOf(shopId))
                            .withBoolean("isShowOrder", true)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                            .withString("shopId", String.valueOf(shopId))
                            .withBoolean("isShowOrder", true)
                            .navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        TextView emptyTextView = emptyView.findViewById(R.id.tv_empty);
        emptyTextView.setText("暂无客户信息");
    }

    /**
     * Retries from page 1 only while a network is available; otherwise it shows a toast and loads
     * nothing.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                pageIndex = 1;
                loadRecords(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    private void initDatePicker() {
        dateRangeHelper.setListener(new DateRangePicker.OnDateRangeSelectedListener() {
            @Override
            public void onDateSelected(Calendar start, Calendar end) {
                // A start later than the end is rejected and the dialog stays open.
                if (start.getTimeInMillis() > end.getTimeInMillis()) {
                    ToastUtils.showToast("开始时间不能早于结束时间");
                    return;
                }
                // Midnight today is the cut-off: both dates must fall on yesterday or earlier.
                Calendar today = Calendar.getInstance();
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                today.set(Calendar.MILLISECOND, 0);
                if (start.getTimeInMillis() < today.getTimeInMillis() && end.getTimeInMillis() < today.getTimeInMillis()) {
                    dateRangeHelper.dismissDialog();

                    startDateParts[0] = start.get(Calendar.YEAR);
                    startDateParts[1] = start.get(Calendar.MONTH) + 1;
                    startDateParts[2] = start.get(Calendar.DAY_OF_MONTH);
                    endDateParts[0] = end.get(Calendar.YEAR);
                    endDateParts[1] = end.get(Calendar.MONTH) + 1;
                    endDateParts[2] = end.get(Calendar.DAY_OF_MONTH);

                    startDateView.setText(DateRangePicker.formatDate(startDateParts, "."));
                    endDateView.setText(DateRangePicker.formatDate(endDateParts, "."));

                    // The view shows dates joined with dots, while the query gets them joined with
                    // dashes.
                    startDate = DateRangePicker.formatDate(startDateParts, "-");
                    endDate = DateRangePicker.formatDate(endDateParts, "-");

                    // A new range always restarts from page 1, cancelling any request still
                    // pending.
                    resetAndLoad();
                } else {
                    ToastUtils.showToast("选择时间不能超过昨天");
                }
            }
        });
    }

    /**
     * Pull-down refresh loads pageIndex as it stands, with isFirstPage false, so the result is
     * appended like a later page.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadRecords(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network the refresh state is ended at once so the layout does not stay in its
        // loading state.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            //标记为刷新完成
            refreshLayout.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
        } else {
            // Load-more restarts at page 1 as a first page, with pull-up handling for errors and
            // loading state.
            pageIndex = 1;
            loadRecords(true, true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_date:
                // The first argument tells the picker which end of the range was tapped: 1 for the
                // start, 2 for the end; both current dates are always passed.
                dateRangeHelper.show(1, startDateParts[0], startDateParts[1], startDateParts[2], endDateParts[0], endDateParts[1], endDateParts[2]);
                break;
            case R.id.tv_end_date:
                dateRangeHelper.show(2, startDateParts[0], startDateParts[1], startDateParts[2], endDateParts[0], endDateParts[1], endDateParts[2]);
                break;
            case R.id.iv_clear:
                // Clearing the text also hides the clear button through afterTextChanged; keyword
                // is set to empty before the reload.
                searchEdit.setText("");
                keyword = "";
                resetSearch();
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            resetSearch();
        }
        // Returning true consumes every editor action, not only search.
        return true;
    }

    /**
     * Delivered on the main thread by EventBus, since initView registered this fragment.
     */
    @Subscribe
    public void onEventMainThread(ClientsRefreshEvent event) {
        if (event != null) {
            pageIndex = 1;
            reloadOnEvent = true;
            loadRecords(true, false);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            recyclerView.scrollToPosition(0);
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
        // keyword follows every edit, trimmed, but a search only runs on the IME search action or
        // the clear button.
        keyword = s.toString().trim();
        clearButton.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
    }

    /**
     * Creates the fragment with the search name stored under I, which initData puts into the
     * search box.
     */
    public static ClientsFocusFragment newInstance(String key) {
        ClientsFocusFragment fragment = new ClientsFocusFragment();
        Bundle bundle = new Bundle();
        bundle.putString(I, key);
        fragment.setArguments(bundle);
        return fragment;
    }

}
