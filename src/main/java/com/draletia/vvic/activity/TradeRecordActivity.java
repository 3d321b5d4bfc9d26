/*
 * Shows the user's balance and a paged list of trade records, narrowed by three date tabs or a
 * side filter popup, and starts recharge and withdrawal flows. loadTradeRecords reads the
 * selection state in tabType, dateRangeType and the three filter codes, together with pageIndex
 * and the lastCreateTime/lastTradeId cursor. Tab clicks, filter confirmation and
 * CashWithdrawnEvent go through resetAndReload, which restarts at page 1, while a pull refresh
 * requests with the current page and cursor and appends the result. The popup keeps pending
 * choices in the isCheck flags of shared filter lists until applyFilters turns them into codes,
 * and initData registers with EventBus while onDestroy unregisters.
 */
package com.draletia.vvic.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.SpacingItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.lorlavik.module.base.eventbus.CashWithdrawnEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.TradeRecordAdapter;
import com.draletia.vvic.adapter.TradeRecordFilterAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.TradeRecordEntity;
import com.draletia.vvic.entity.TradeRecordFilterEntity;
import com.draletia.vvic.entity.UserBindStateEntity;
import com.draletia.vvic.mvp.presenter.TradeRecordPresenter;
import com.draletia.vvic.mvp.presenter.UserBindStatePresenter;
import com.draletia.vvic.ui.view.TradeRecordFilterGV;

import app.constants.ScreenMetrics;

import popup.PopupBuilder;

import toast.ToastUtils;

import decoration.ItemClickListener;

import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so initData can register the activity as the pull list's refresh
 * listener.
 */
@BiPage(biPageName = "user_bill")//交易记录
@Route(path = "/app/TradeRecordActivity", extras = 10086)
public class TradeRecordActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {
    @Bind(R.id.tv_account)
    TextView mAccountTv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.view_transparent)
    View mTransparentView;
    @Bind(R.id.iv_filter)
    ImageView mFilterIv;
    @Bind(R.id.tv_get_cash)
    TextView mGetCashTv;
    @Bind(R.id.iv_get_cash)
    ImageView mGetCashIv;
    @Bind(R.id.ll_get_cash)
    LinearLayout mGetCashLayout;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_tixian)
    TextView mTixianTv;
    @Bind(R.id.tv_chongzhi)
    TextView mChongzhiTv;
    /**
     * Both lists hold one entry per tab in TAB_TODAY..TAB_FILTER order, so tab constant t maps to
     * index t - 1.
     */
    @Bind({R.id.tv_today, R.id.tv_one_month, R.id.tv_three_month, R.id.tv_filter})
    List<TextView> mTabTextViewList;
    @Bind({R.id.view_today, R.id.view_one_month, R.id.view_three_month, R.id.view_filter})
    List<View> mTabViewList;

    /**
     * Values 1 to 4 double as list index plus one in updateTabs, so they must stay consecutive and
     * in the binding's id order.
     */
    public static final int TAB_TODAY = 1;
    public static final int TAB_ONE_MONTH = 2;
    public static final int TAB_THREE_MONTH = 3;
    public static final int TAB_FILTER = 4;
    /**
     * Sent as the page size with each request; whether more pages follow is decided from the
     * response's pageCount, not from this size.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * This same list instance is passed to TradeRecordAdapter and then changed in place, followed
     * by notify calls on recordAdapter.
     */
    private List<TradeRecordEntity.Item> recordList = new ArrayList<>();
    private HeaderFooterAdapter recordAdapter;

    private RecyclerView recyclerView;
    private Dialog dialog;
    /**
     * Handle of the latest trade-record request; resetAndReload cancels it before starting a new
     * page-1 request.
     */
    private AsyncSubscription requestSubscription;
    /**
     * 1-based number of the next page to request; reset to 1 on every restart and advanced only
     * after a successful page that is below the server's pageCount.
     */
    private int pageIndex = 1;
    private int tabType = TAB_ONE_MONTH; // 当前选中的 tab 类型，默认一月
    //右侧条件筛选弹框
    private PopupWindow filterPopup;

    /**
     * Label order here fixes the option indexes that showFilterPopup and applyFilters translate to
     * and from request codes; in typeOptions, index 5 is the withdraw label but its code is 7.
     */
    private String[] dateOptions = {"今天", "昨天", "一周", "一个月", "三个月"};
    private String[] typeOptions = {"全部", "下单", "补差价", "退差价", "退款", "提现", "卖货", "售后", "充值"};
    private String[] statusOptions = {"全部", "进行中", "成功", "失败"};
    private String[] paymentOptions = {"全部", "账户余额", "现金支付"};

    // 筛选条件
    private int dateRangeType = 4; // 日期范围类型，默认一个月
    /**
     * Built once from the option arrays in initData; their isCheck flags hold the popup's pending
     * choice per section until applyFilters reads them.
     */
    private List<TradeRecordFilterEntity> dateFilters = new ArrayList<>();
    private List<TradeRecordFilterEntity> typeFilters = new ArrayList<>();
    private List<TradeRecordFilterEntity> statusFilters = new ArrayList<>();
    private List<TradeRecordFilterEntity> paymentFilters = new ArrayList<>();
    /**
     * Request codes with -1 meaning no restriction; date tabs reset the type and status codes to
     * -1 but leave paymentFilterCode as it was.
     */
    private int typeFilterCode = -1;
    private int statusFilterCode = -1;
    private int paymentFilterCode = -1;

    /**
     * Taken from the last row of the most recent page and sent with the next request; cleared to
     * empty together with pageIndex = 1 whenever loading restarts.
     */
    private String lastCreateTime = "";
    private String lastTradeId = "";

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks up the bound ids in it.
        setContentView(R.layout.activity_trade_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any non-null CashWithdrawnEvent resets paging and reloads from page 1.
     */
    @Subscribe
    public void onEventMainThread(CashWithdrawnEvent eventMarkerBase) {
        if (null != eventMarkerBase) {
            resetAndReload();
        }
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Withdraw controls start disabled and are enabled only when a loaded balance parses above
        // zero.
        updateGetCashState(false);

        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        TradeRecordAdapter adapter = new TradeRecordAdapter(this, recordList);
        recordAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(recordAdapter);
        // The expand state lives on the item itself, so it survives appended pages but is lost on
        // a page-1 reload, which replaces the items with new ones.
        adapter.setOnItemClickListener(new TradeRecordAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                TradeRecordEntity.Item item = recordList.get(position);
                item.isExpand = !item.isExpand;
                recordAdapter.notifyItemChanged(position);
            }
        });

        // init date filter
        for (String name : dateOptions) {
            // Each section gets one entity per label in array order, so the list index equals the
            // option index.
            TradeRecordFilterEntity filter = new TradeRecordFilterEntity();
            filter.name = name;
            dateFilters.add(filter);
        }

        // init type filter
        for (String name : typeOptions) {
            TradeRecordFilterEntity filter = new TradeRecordFilterEntity();
            filter.name = name;
            typeFilters.add(filter);
        }

        // init status filter
        for (String name : statusOptions) {
            TradeRecordFilterEntity filter = new TradeRecordFilterEntity();
            filter.name = name;
            statusFilters.add(filter);
        }

        // init payment filter
        for (String name : paymentOptions) {
            TradeRecordFilterEntity filter = new TradeRecordFilterEntity();
            filter.name = name;
            paymentFilters.add(filter);
        }

        // First load uses the default one-month tab: dateRangeType 4, no type, status or payment
        // filter, page 1.
        loadTradeRecords(true);

        // Reports a page view carrying the current tab number, which is 2 at this point.
        MinerixTracking.trackClick(this, "pv", String.valueOf(tabType));
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("交易记录");
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_search_market));
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                startActivity(new Intent(TradeRecordActivity.this, TradeRecordSearchActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadTradeRecords(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @OnClick({R.id.rl_today,
            R.id.rl_one_month,
            R.id.rl_three_month,
            R.id.rl_filter,
            R.id.tv_chongzhi,
            R.id.tv_tixian,
            R.id.ll_get_cash})
    public void tabClick(View v) {
        // Date tabs switch the range and reload, the filter tab only opens the popup, and the
        // remaining ids start recharge or withdrawal.
        switch (v.getId()) {
            case R.id.rl_today:
                // Tapping the tab that is already selected does nothing, so no duplicate request
                // is made.
                if (tabType != TAB_TODAY) {
                    tabType = TAB_TODAY;
                    updateTabs();
                    // Range codes equal date option index plus one: today 1, one month 4, three
                    // months 5, which matches what applyFilters derives from the popup.
                    dateRangeType = 1; // 今天
                    typeFilterCode = -1;
                    statusFilterCode = -1;
                    resetAndReload();
                }
                break;
            case R.id.rl_one_month:
                if (tabType != TAB_ONE_MONTH) {
                    tabType = TAB_ONE_MONTH;
                    updateTabs();
                    dateRangeType = 4; // 一个月
                    typeFilterCode = -1;
                    statusFilterCode = -1;
                    resetAndReload();
                }
                break;
            case R.id.rl_three_month:
                if (tabType != TAB_THREE_MONTH) {
                    tabType = TAB_THREE_MONTH;
                    updateTabs();
                    dateRangeType = 5; // 三个月
                    typeFilterCode = -1;
                    statusFilterCode = -1;
                    resetAndReload();
                }
                break;
            case R.id.rl_filter:
                // tabType does not change here; it becomes TAB_FILTER only when the popup is
                // confirmed.
                showFilterPopup(v);
                break;
            case R.id.tv_chongzhi:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.tv_tixian:
            case R.id.ll_get_cash:
                // Offline taps show a toast and stop before any request or tracking; both withdraw
                // ids reach this point only while updateGetCashState has them enabled, because a
                // disabled view does not deliver clicks.
                if (!(NetworkUtils.isNetworkAvailable(this))) {
                    ToastUtils.showToast("网络异常，请稍后重试！");
                    return;
                }

                checkBindStateAndWithdraw();
                MinerixTracking.trackClick(this, "getMoneyOut", null);
                break;
        }
    }

    /**
     * Highlights the tab at index tabType - 1 and hides the other underlines; for example
     * TAB_THREE_MONTH (3) colors index 2 and shows its underline view.
     */
    private void updateTabs() {
        for (int i = 0; i < mTabTextViewList.size(); i++) {
            if (i == tabType - 1) {
                mTabTextViewList.get(i).setTextColor(Color.parseColor("#F41A51"));
                mTabViewList.get(i).setVisibility(View.VISIBLE);
            } else {
                mTabTextViewList.get(i).setTextColor(Color.parseColor("#1E1E1E"));
                mTabViewList.get(i).setVisibility(View.GONE);
            }
        }

        // The filter tab swaps in the red filter icon; date tabs restore the plain icon and log a
        // page view with their tab number.
        if (tabType == TAB_FILTER) {
            mFilterIv.setImageResource(R.drawable.trade_record_filter_red);
        } else {
            mFilterIv.setImageResource(R.drawable.search_result_filter);
            MinerixTracking.trackClick(this, "pv", String.valueOf(tabType));
        }
    }

    /**
     * Every restart path comes here: cancel the pending request, return to page 1 with an empty
     * cursor, and load with isFirst true so the list is replaced rather than appended.
     */
    private void resetAndReload() {
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }
        pageIndex = 1;
        lastCreateTime = "";
        lastTradeId = "";
        loadTradeRecords(true);
    }

    /**
     * Builds a new popup on each open from the saved codes, so choices left unconfirmed last time
     * are discarded.
     */
    private void showFilterPopup(View anchorView) {
        mTransparentView.setAlpha(0);
        mTransparentView.setVisibility(View.VISIBLE);
        animateTransparentAlpha(0, 1);

        if (filterPopup != null && filterPopup.isShowing()) {
            return;
        }

        final View filterView = View.inflate(this, R.layout.trade_record_filter_layout, null);
        // Popup width is 82% of ScreenMetrics.width, truncated: a screen 1080 px wide gives 885
        // px.
        int popupWindowWidth = (int) (0.82f * ScreenMetrics.width);
        PopupBuilder.PopupOptions popupOptions = new PopupBuilder.PopupOptions();
        popupOptions.outsideTouchable = true;
        popupOptions.gravity = Gravity.TOP | Gravity.RIGHT;
        popupOptions.anchorView = anchorView;
        filterPopup = PopupBuilder.build(filterView, popupWindowWidth, ViewGroup.LayoutParams.MATCH_PARENT,
                popupOptions, R.style.right_to_left_dialog_anim);
        // Fades the overlay back out whenever the popup closes, whether through confirm or clear.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTransparentView.setAlpha(1);
                mTransparentView.setVisibility(View.VISIBLE);
                animateTransparentAlpha(1, 0);
            }
        });

        final LinearLayout containerLayout = (LinearLayout) filterView.findViewById(R.id.ll_container);
        final TextView tvClear = (TextView) filterView.findViewById(R.id.tv_clear);
        final TextView tvConfirm = (TextView) filterView.findViewById(R.id.tv_confirm);

        // The clear button only closes the popup; saved codes stay unchanged and the next open
        // rebuilds from them.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissFilterPopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                applyFilters();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        containerLayout.removeAllViews();

        // 日期筛选
        int dateSelect = 0;
        // Earlier choices are shown only while the filter tab is active; otherwise each section
        // opens at index 0. The date index is dateRangeType - 1, so range 4 selects index 3.
        if (tabType == TAB_FILTER) {
            dateSelect = dateRangeType - 1;
        }
        addFilterSection(containerLayout, "时间", dateFilters, dateSelect, true, false);

        // 分类筛选
        int typeSelect = 0;
        // Inverse of the index-to-code table in applyFilters; codes 5, 6 and 7 are not in label
        // order, e.g. code 7 maps back to index 5, and -1 or any unknown code falls back to index
        // 0.
        if (tabType == TAB_FILTER) {
            // 分类编码映射到 index
            switch (typeFilterCode) {
                case 1: typeSelect = 1; break; // 下单
                case 2: typeSelect = 2; break; // 补差价
                case 3: typeSelect = 3; break; // 退差价
                case 4: typeSelect = 4; break; // 退款
                case 5: typeSelect = 6; break; // 卖货
                case 6: typeSelect = 7; break; // 售后
                case 7: typeSelect = 5; break; // 提现
                case 8: typeSelect = 8; break; // 充值
                default: typeSelect = 0; break; // 全部
            }
        }
        addFilterSection(containerLayout, "分类", typeFilters, typeSelect, true, true);

        // 状态筛选
        int statusSelect = 0;
        // Status codes skip 2: code 1 is index 1, code 3 is index 2, code 4 is index 3; any other
        // code stays at index 0.
        if (tabType == TAB_FILTER && statusFilterCode != -1) {
            if (statusFilterCode == 1) statusSelect = 1;       // 进行中
            else if (statusFilterCode == 3) statusSelect = 2;  // 成功
            else if (statusFilterCode == 4) statusSelect = 3;  // 失败
        }
        addFilterSection(containerLayout, "状态", statusFilters, statusSelect, false, true);

        // 支付方式筛选（仅商家可见）
        int paymentSelect = 0;
        // Payment codes map to the same index number, and -1 keeps index 0.
        if (tabType == TAB_FILTER && paymentFilterCode != -1) {
            if (paymentFilterCode == 1) paymentSelect = 1;       // 账户余额
            else if (paymentFilterCode == 2) paymentSelect = 2;  // 现金支付
            else if (paymentFilterCode == 3) paymentSelect = 3;
        }
        // The payment section is added only for shop accounts, but applyFilters reads
        // paymentFilters for every account.
        if(AccountManager.getInstance().getType() == AccountManager.UserType.SHOP.type) {
            addFilterSection(containerLayout, "支付方式", paymentFilters, paymentSelect, false, true);
        }
    }

    /**
     * Appends one section to parent: a title row showing the checked label, then a three-column
     * grid of options. checkPosition resets every isCheck flag in datas, so exactly one option is
     * checked when the position is in range and none when it is past the end.
     */
    private void addFilterSection(final LinearLayout parent, final String title, final List<TradeRecordFilterEntity> datas,
                                  int checkPosition, boolean showDivider, boolean showCheckImage) {
        final TradeRecordFilterGV filterTitle = new TradeRecordFilterGV(this);
        filterTitle.setCheckVisible(showCheckImage);
        parent.addView(filterTitle);

        String currentText = "";
        for (int i = 0; i < datas.size(); i++) {
            TradeRecordFilterEntity model = datas.get(i);
            if (i == checkPosition) {
                model.isCheck = true;
                currentText = model.name;
            } else {
                model.isCheck = false;
            }
        }
        filterTitle.setTitleAndCheckText(title, currentText);

        MeasureRecyclerView recyclerView = new MeasureRecyclerView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtils.dp2px(this, 12);
        recyclerView.setLayoutParams(params);
        // The layout manager refuses vertical scrolling, so the grid itself never scrolls; its 12
        // dp left margin matches the divider inset.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new
                SpacingItemDecoration(DensityUtils.dp2px(this, 12), DensityUtils.dp2px(this, 8)));

        final TradeRecordFilterAdapter adapter = new TradeRecordFilterAdapter(this, datas);
        recyclerView.setAdapter(adapter);
        parent.addView(recyclerView);

        // Single choice: tapping an unchecked option checks it, clears the rest and updates the
        // title, while tapping the checked one does nothing, so a selection cannot be removed by
        // tapping.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TradeRecordFilterEntity model1 = datas.get(position);
                if (!model1.isCheck) {
                    model1.isCheck = true;
                    for (int j = 0; j < datas.size(); j++) {
                        if (j != position) {
                            datas.get(j).isCheck = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    filterTitle.setTitleAndCheckText(title, model1.name);
                }
            }
        });

        // Dividers follow only sections with showDivider, which showFilterPopup sets for the date
        // and type sections.
        if (showDivider) {
            addDivider(parent);
        }
    }

    private void addDivider(LinearLayout parent) {
        View divider = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.setMargins(DensityUtils.dp2px(this, 12), 0, 0, 0);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        parent.addView(divider);
    }

    /**
     * Turns the popup's checked flags into request state, then closes the popup and reloads from
     * page 1.
     */
    private void applyFilters() {
        // 更新日期筛选
        for (int i = 0; i < dateFilters.size(); i++) {
            if (dateFilters.get(i).isCheck) {
                dateRangeType = i + 1; // index 0=今天(1), 1=昨天(2), 2=一周(3), 3=一个月(4), 4=三个月(5)
                break;
            }
        }

        // Set before the code loops; updateTabs then shows the filter tab and red icon and skips
        // the page-view log.
        tabType = TAB_FILTER;
        updateTabs();

        // 更新分类筛选
        for (int i = 0; i < typeFilters.size(); i++) {
            if (typeFilters.get(i).isCheck) {
                // Index-to-code table, the inverse of showFilterPopup's: index 5 sends 7, index 6
                // sends 5 and index 7 sends 6. The loops have no break, so they rely on the click
                // handler leaving one checked entry; with none checked, the previous code is kept.
                switch (i) {
                    case 0: typeFilterCode = -1; break; // 全部
                    case 1: typeFilterCode = 1; break;  // 下单
                    case 2: typeFilterCode = 2; break;  // 补差价
                    case 3: typeFilterCode = 3; break;  // 退差价
                    case 4: typeFilterCode = 4; break;  // 退款
                    case 5: typeFilterCode = 7; break;  // 提现
                    case 6: typeFilterCode = 5; break;  // 卖货
                    case 7: typeFilterCode = 6; break;  // 售后
                    case 8: typeFilterCode = 8; break;  // 充值
                }
            }
        }

        // 更新状态筛选
        for (int i = 0; i < statusFilters.size(); i++) {
            // Index 2 sends 3 and index 3 sends 4; no index produces code 2.
            if (statusFilters.get(i).isCheck) {
                switch (i) {
                    case 0: statusFilterCode = -1; break; // 全部
                    case 1: statusFilterCode = 1; break;  // 进行中
                    case 2: statusFilterCode = 3; break;  // 成功
                    case 3: statusFilterCode = 4; break;  // 失败
                }
            }
        }

        // 更新支付方式筛选
        for (int i = 0; i < paymentFilters.size(); i++) {
            // Only indexes 0 to 2 exist here, so -1, 1 and 2 are the only codes this loop can set.
            if (paymentFilters.get(i).isCheck) {
                switch (i) {
                    case 0: paymentFilterCode = -1; break; // 全部
                    case 1: paymentFilterCode = 1; break;  // 账户余额
                    case 2: paymentFilterCode = 2; break;  // 现金支付
                }
            }
        }

        // Closing first lets the dismiss listener start the overlay fade while the new request
        // runs.
        dismissFilterPopup();
        resetAndReload();
    }

    /**
     * Dropping the reference releases the closed popup; the next open that passes the isShowing
     * check builds a new one.
     */
    private void dismissFilterPopup() {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            filterPopup = null;
        }
    }

    /**
     * 请求 交易记录
     */
    private void loadTradeRecords(final boolean isFirst) {
        // A new presenter is made for each call; isFirst decides whether results replace the list,
        // and whether loading and errors use the full-screen state view or the pull view.
        TradeRecordPresenter presenter = new TradeRecordPresenter(this, new ResultCallback<TradeRecordEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (isFirst) {
                    // Error code -50005 gets the network-error view and any other code gets the
                    // generic failure view; both retry through NetworkRetryListener.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new NetworkRetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new NetworkRetryListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(TradeRecordEntity tradeRecord) {
                if (null != tradeRecord) {
                    // An empty userMoney leaves the balance text and withdraw state as they were,
                    // while a non-numeric one makes Double.parseDouble throw
                    // NumberFormatException.
                    String userMoney = tradeRecord.userAccount.userMoney;
                    if (!TextUtils.isEmpty(userMoney)) {
                        double dAccount = Double.parseDouble(userMoney);
                        mAccountTv.setText(NumberFormatUtils.formatTwoDecimals(dAccount));
                        // Withdrawal is enabled only for a balance above zero; for example "0.00"
                        // parses to 0 and keeps it disabled.
                        updateGetCashState(dAccount > 0);
                    }

                    TradeRecordEntity.Record record = tradeRecord.tradeRecord;
                    if (record != null) {
                        List<TradeRecordEntity.Item> recordList = record.recordList;
                        if (recordList != null && recordList.size() > 0) {
                            // Scroll loading is switched on only once a page arrives with rows.
                            mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                            // Advances the page only while more pages remain: with pageCount 3, a
                            // response for page 1 moves pageIndex to 2 and passes true first to
                            // finishLoad, while a response for page 3 leaves it at 3 and passes
                            // false.
                            if (pageIndex < record.pageCount) {
                                pageIndex = pageIndex + 1;
                                mPullToRefreshRecyclerView.finishLoad(true, true);
                            } else {
                                mPullToRefreshRecyclerView.finishLoad(false, true);
                            }

                            // 保存最后一条记录用于下一页翻页
                            TradeRecordEntity.Item lastItem = recordList.get(recordList.size() - 1);
                            lastCreateTime = lastItem.createTime;
                            lastTradeId = lastItem.tradeId;

                            if (isFirst) {
                                // The local recordList shadows the field, so the field is reached
                                // through TradeRecordActivity.this; page 1 replaces its content
                                // and scrolls to the top.
                                TradeRecordActivity.this.recordList.clear();
                                TradeRecordActivity.this.recordList.addAll(recordList);
                                recordAdapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(0);
                            } else {
                                // Appending notifies just the new range: with 10 rows shown and 10
                                // received, positions 10 to 19 are inserted.
                                int positionStart = TradeRecordActivity.this.recordList.size();
                                TradeRecordActivity.this.recordList.addAll(recordList);
                                recordAdapter.notifyItemRangeInserted(positionStart, recordList.size());
                            }
                        } else {
                            // A first load with no rows clears the old ones before the empty view.
                            if (isFirst) {
                                TradeRecordActivity.this.recordList.clear();
                                recordAdapter.notifyDataSetChanged();
                            }
                            // Also shown when a later page comes back empty; rows already listed
                            // are kept in that case.
                            setEmptyStateView();
                        }
                    }
                }
            }
        }, new LoadingListener() {

            @Override
            public void showLoading() {
                if (isFirst) {
                    mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (isFirst) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        });

        // The payment code becomes accountForm: 1 sends "balance", 2 sends "cash", and anything
        // else sends an empty string.
        String accountForm = "";
        if (paymentFilterCode == 1) {
            accountForm = "balance";
        } else if (paymentFilterCode == 2) {
            accountForm = "cash";
        }
        // Page number and cursor are sent together; after a reset they are page 1 and empty cursor
        // strings.
        requestSubscription = presenter.loadTradeRecords(pageIndex, PAGE_SIZE, "",
                dateRangeType, typeFilterCode, statusFilterCode, lastCreateTime, lastTradeId, accountForm);
    }

    /**
     * Fetches the bind state, then routes. A confirmed mobile with a bank id opens
     * GetCashActivity, a confirmed mobile without one opens the BindAlipayActivity route, and an
     * unconfirmed mobile shows the bind dialog. Errors and a null result only show a toast.
     */
    private void checkBindStateAndWithdraw() {
        UserBindStatePresenter bindStatePresenter = new UserBindStatePresenter(this, new ResultCallback<UserBindStateEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(UserBindStateEntity bindState) {
                if (null == bindState) {
                    ToastUtils.showToast("服务器连接异常，请稍后重试！");
                    return;
                }

                if (bindState.mobile_confirm == 1) {
                    // The balance passed on is the two-decimal text last written to mAccountTv,
                    // not a freshly fetched value.
                    String balance = mAccountTv.getText().toString().trim();
                    UserBindStateEntity.AccountInfo accountInfo = bindState.bank_account_info;
                    if (accountInfo == null || TextUtils.isEmpty(accountInfo.bankId)) {
                        ARouter.getInstance().build("/app/BindAlipayActivity").withString("mBalance", balance)
                                .navigation();
                    } else {
                        GetCashActivity.start(TradeRecordActivity.this, bindState, balance);
                    }
                } else {
                    showBindMobileDialog();
                }
            }
        }, new LoadingListener() {

            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                TradeRecordActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        bindStatePresenter.loadUserBindState();
    }

    /**
     * Retries page 1 with the same reset as resetAndReload, except that it does not cancel
     * requestSubscription; when offline it only shows a toast.
     */
    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(TradeRecordActivity.this)) {
                pageIndex = 1;
                lastCreateTime = "";
                lastTradeId = "";
                loadTradeRecords(true);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Replaces the empty view's text each time the view is shown.
     */
    private void setEmptyStateView() {
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View view) {
                TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
                tvEmpty.setText("暂无交易记录");
            }
        });
    }

    /**
     * Disabling both views stops their click listeners from firing, which is how a zero balance
     * blocks withdrawal; the colors and arrow icon only mirror that state.
     */
    private void updateGetCashState(boolean canGetCash) {
        mGetCashLayout.setEnabled(canGetCash);
        mTixianTv.setEnabled(canGetCash);
        if (canGetCash) {
            mGetCashTv.setTextColor(Color.parseColor("#333333"));
            mGetCashIv.setImageResource(R.drawable.trade_record_get_cash_arrow);
            mTixianTv.setTextColor(Color.parseColor("#333333"));
        } else {
            mGetCashTv.setTextColor(Color.parseColor("#E5E5E5"));
            mGetCashIv.setImageResource(R.drawable.trade_record_get_cash_arrow_unable);
            mTixianTv.setTextColor(Color.parseColor("#E5E5E5"));
        }
    }

    /**
     * 未绑定手机号提示弹框
     */
    private void showBindMobileDialog() {
        // A dialog that is already visible is kept, so repeated withdraw attempts do not stack
        // dialogs.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        DialogFactory dialogFactory = new DialogFactory();
        dialog = dialogFactory.createConfirmDialog(TradeRecordActivity.this, "您还未绑定手机号，请先绑定再申请提现操作",
                "取消", "去绑定", new DialogActionListener() {
                    @Override
                    public void onCancel() {
                        dismissConfirmDialog();
                    }

                    @Override
                    public void onConfirm() {
                        dismissConfirmDialog();
                        ARouter.getInstance().build("/app/BindMobileActivity").withInt("mFromType", 3)
                                .navigation();
                    }
                });
    }

    private void dismissConfirmDialog() {
        // Clearing dialog lets the next showBindMobileDialog create a new one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Runs a 210 ms linear fade of mTransparentView between two alphas; callers set the start
     * alpha and VISIBLE first so the view does not jump.
     */
    private void animateTransparentAlpha(float from, final float to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(210);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                mTransparentView.setAlpha(alpha);
                // Only a fade-out that ends at 0 hides the view with GONE so it stops covering the
                // screen; a fade-in leaves it visible.
                if (to == 0 && alpha == 0) {
                    mTransparentView.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.start();
    }
}
