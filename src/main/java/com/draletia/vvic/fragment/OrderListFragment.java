/*
 * Shows one tab of the user's orders as a paged list under a banner header, with a bottom bar for
 * paying several unpaid orders at once. The tab type comes from the fragment arguments. loadOrders
 * turns it into a status filter and builds a request from the host activity's filter state plus a
 * cursor (pageNumber, last create time, last order id). Its callback then replaces or extends the
 * shared orders list that OrderAdapter renders through HeaderFooterAdapter. A per-order selection
 * flag drives computeSelectionState, which also sums totalAmount for updateBottomBar, and batch
 * payment sends the selected unpaid ids before PaymentFlow fetches payment options for the
 * returned pay number. loadOrders and its callbacks use adapter, pullRefreshView, stateView and
 * bannerManager, which are all assigned in initView, so initView has to run first.
 */
package com.draletia.vvic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.OrderChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ChangeOrderResultActivity;
import com.draletia.vvic.activity.MyOrderActivity;
import com.draletia.vvic.activity.MyOrderSearchActivity;
import com.draletia.vvic.activity.myorder.MyOrderWrapper;
import com.draletia.vvic.adapter.OrderAdapter;
import com.draletia.vvic.business.MyOrderFilterBusiness;
import com.draletia.vvic.business.OperationBannerHelper;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.entity.GePayNoOfNewEntity;
import com.draletia.vvic.entity.MyOrderEntity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.mvp.presenter.MyOrderListPresenter;
import com.draletia.vvic.mvp.presenter.OrderBatchPresenter;
import com.draletia.vvic.mvp.presenter.OrderDetailPresenter2;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {

    //分页，默认加载的条数。
    public static final int PAGE_SIZE = 20;
    /**
     * Bundle key under which newInstance stores the tab type and onCreate reads it back.
     */
    public static final String KEY_ORDER_TYPE = "com.draletia.vvic.my.order.current.fragment";

    private PullToRefreshRecyclerView pullRefreshView;
    private RecyclerView recyclerView;
    private VVICStateView stateView;
    private View bottomBar;
    private XBanner operationBanner;
    private View selectAllView;
    private TextView totalAmountView;
    private TextView batchPaymentView;
    private HeaderFooterAdapter adapter;
    private OrderAdapter orderAdapter;
    private PaymentFlow payManager;
    private OperationBannerHelper bannerManager;

    /**
     * Sum of orderAmount over selected unpaid orders; computeSelectionState rebuilds it from zero
     * and updateBottomBar displays it.
     */
    private float totalAmount;
    /**
     * One-based page to request next; it advances only after a non-empty page when the server
     * reports more pages.
     */
    private int pageNumber = 1;
    /**
     * Tab selector: tabs 1 and 2 can show the batch-payment bar, and loadOrders maps the value to
     * a status filter.
     */
    private int tabType;
    /**
     * Cursor taken from the last order of the latest page and sent with pageNumber; every
     * first-page reset clears it along with lastOrderId.
     */
    private String lastCreateTime = "";
    private String lastOrderId = "";
    /**
     * Set once an order has been given the delivery tip, so at most one order gets it until
     * onLoadMore clears the flag.
     */
    private boolean deliveryTipsShown = false;
    /**
     * The same list instance is handed to OrderAdapter in initView, so it must be changed in place
     * and never reassigned, or the adapter would keep showing the old list.
     */
    private List<MyOrderEntity.Order> orders = new ArrayList<>();

    /**
     * Creates the PaymentFlow used by payBatchOrders and by onResume. Start and finish both post
     * OrderChangedEvent so other subscribers reload, and every outcome except cancel closes the
     * host when it is the search screen.
     */
    private void setupPaymentCallback() {
        payManager = new PaymentFlow(context, 0, true);
        payManager.setCallback(new RequestCallback() {
            @Override
            public void onStart() {
                EventBus.getDefault().post(new OrderChangedEvent());
                if (context instanceof MyOrderSearchActivity) {
                    ((MyOrderSearchActivity) context).finish();
                }
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new OrderChangedEvent());
                if (context instanceof MyOrderSearchActivity) {
                    ((MyOrderSearchActivity) context).finish();
                }
            }

            // Cancel does nothing, so dismissing payment leaves the list and its host as they are.
            @Override
            public void cancel() {
            }

            @Override
            public void onFail(String msg) {
                // An empty failure message falls back to a generic payment-failed text; failure
                // and success open the same result screen, differing in the first argument.
                ToastUtils.show(TextUtils.isEmpty(msg) ? "支付失败" : msg);
                ChangeOrderResultActivity.start(context, 2, 3);
                if (context instanceof MyOrderSearchActivity) {
                    ((MyOrderSearchActivity) context).finish();
                }
            }

            @Override
            public void onSuccess() {
                ChangeOrderResultActivity.start(context, 1, 3);
                if (context instanceof MyOrderSearchActivity) {
                    ((MyOrderSearchActivity) context).finish();
                }
            }
        });
    }

    /**
     * Recomputes the bar from the whole list rather than from the single item that changed.
     */
    private void onItemSelected(int position, MyOrderEntity.Order order) {
        updateBottomBar();
    }

    /**
     * 批量支付 待支付
     */
    private void payBatchOrders() {
        // On success the server's pay number is passed to payManager.fetchPaymentList, which
        // continues the payment flow.
        OrderBatchPresenter presenter = new OrderBatchPresenter((BaseActivity) getActivity(), new ResultCallback<GePayNoOfNewEntity>() {
            @Override
            public void onSuccess(GePayNoOfNewEntity entity) {
                payManager.fetchPaymentList(entity.payNo);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                OrderListFragment.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }

            @Override
            public void showLoading() {
                OrderListFragment.this.hideLoading();
            }
        }, "order_create");

        // Only unpaid orders (status 0) that are selected are sent; with none selected the user
        // gets a toast and no request is made.
        String[] orderIds = getSelectedOrderIds();
        if (!EmptyCheckUtils.isArrayEmpty(orderIds)) {
            presenter.submitOrderIds(orderIds);
        } else {
            ToastUtils.show("请选择需要支付的订单");
        }
    }

    /**
     * Sets the flag on every loaded order, including ones that are not unpaid, but only status-0
     * orders count toward the sum, the ids and the selection state.
     */
    private void setAllSelected(boolean selected) {
        if (EmptyCheckUtils.isListNotEmpty(orders)) {
            for (MyOrderEntity.Order order : orders) {
                order._selectBatchPayment = selected;
            }
        }
        adapter.notifyDataSetChanged();
        updateBottomBar();
    }

    private void updateBottomBar() {
        // Example for these tabs: three unpaid orders with two selected gives state 1, so the bar
        // is visible but not selected; with all three selected it gives 2 and the bar is marked
        // selected; with none selected it hides.
        if (tabType == 1 || tabType == 2) {
            int selectStatus = computeSelectionState();
            if (selectStatus > 0) {
                bottomBar.setVisibility(View.VISIBLE);
                bottomBar.setSelected(selectStatus == 2);
            } else {
                bottomBar.setVisibility(View.GONE);
            }
            // totalAmount was refreshed by the computeSelectionState call above; for amounts
            // "12.5" and "7.5" it shows 20.0 to two decimals.
            totalAmountView.setText(NumberFormatUtils.formatTwoDecimalsFloat(totalAmount));
        } else {
            bottomBar.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
                emptyTv.setText("暂无相关的订单");
            }
        });
    }

    /**
     * 取消发货
     */
    private void cancelShipOrder(String orderId) {
        OrderDetailPresenter2 orderDetailPresenter2 = new OrderDetailPresenter2((BaseActivity) getActivity(), new ResultCallback() {
            @Override
            public void onSuccess(Object entity) {
                ToastUtils.show(getString(R.string.cancel_ship_order_success));
                reloadFirstPage();
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        },null);
        orderDetailPresenter2.loadOrderDetail(orderId);
    }

    /**
     * Puts the tab type in the arguments so it survives fragment re-creation and is read in
     * onCreate.
     */
    public static OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ORDER_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the same status-0-and-selected rule as computeSelectionState; returns an empty array
     * when nothing matches.
     */
    private String[] getSelectedOrderIds() {
        List<String> ids = new ArrayList<>();
        if (EmptyCheckUtils.isListNotEmpty(orders)) {
            for (MyOrderEntity.Order order : orders) {
                if (order.orderStatus == 0 && order._selectBatchPayment) {
                    ids.add(order.orderId);
                }
            }
        }
        return ids.toArray(new String[]{});
    }

    private void loadOrders(final boolean isReload, final boolean isRefresh) {
        String promotionOrderId = "";
        String followTypeVal = "";
        int status = -1;
        // Tab 1 and any unlisted tab keep status -1. Tab 6 also sends the promotion flag, and tab
        // 7 keeps -1 but sends the follow flag.
        switch (tabType) {
            case 2:
                status = 0;
                break;
            case 3:
                status = 3;
                break;
            case 4:
                status = 5;
                break;
            case 5:
                status = 7;
                break;
            case 6:
                promotionOrderId = "1";
                status = 6;
                break;
            case 7:
                status = -1;
                followTypeVal = "1";
                break;
            case 8:
                status = 9;
                break;
        }

        ResultCallback<MyOrderEntity> resultView = new ResultCallback<MyOrderEntity>() {
            @Override
            public void onSuccess(MyOrderEntity entity) {
                // A null entity returns at once, leaving the list, the loading footer and the
                // bottom bar untouched.
                if (entity == null) {
                    return;
                }
                List<MyOrderEntity.Order> recordList = entity.recordList;
                if (EmptyCheckUtils.isListNotEmpty(recordList)) {
                    markDeliveryTips(recordList);
                    pullRefreshView.setScrollLoadEnabled(true);
                    // Example: with pageCount 3, a response at pageNumber 1 moves it to 2 and
                    // keeps loading more enabled; at pageNumber 3 loading more is ended.
                    if (pageNumber < entity.pageCount) {
                        pageNumber++;
                        pullRefreshView.finishLoad(true, true);
                    } else {
                        pullRefreshView.finishLoad(false, true);
                    }
                    // The last record becomes the cursor for the next page request.
                    MyOrderEntity.Order lastOrder = recordList.get(recordList.size() - 1);
                    lastCreateTime = lastOrder.createTime;
                    lastOrderId = lastOrder.orderId;
                    //每次刷新后，重新计算订单的支付截止时间
                    long currentTime = System.currentTimeMillis();
                    // payCountdownTime is added to the current clock, so endTime is an absolute
                    // deadline; a countdown of 60000 received at time T gives T + 60000.
                    for (MyOrderEntity.Order order : recordList) {
                        order.endTime = order.payCountdownTime + currentTime;
                    }

                    //表示首次加载
                    if (isReload) {
                        orders.clear();
                        orders.addAll(recordList);
                        adapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    } else {
                        //表示上拉加载
                        orders.addAll(recordList);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    //表示首次加载
                    if (pageNumber == 1) {
                        orders.clear();
                        adapter.notifyDataSetChanged();
                        showEmptyView();
                    } else {
                        pullRefreshView.finishLoad(false, true);
                    }
                }
                // The bar is recomputed after every non-null response, since the set of unpaid
                // orders may have changed.
                updateBottomBar();
            }

            @Override
            public void onError(ApiError2 error) {
                // Errors are routed by mode: a refresh only shows a toast, a first-page reload
                // swaps in a full-screen error view (code -50005 gets the network variant), and a
                // next-page load reports in the list footer.
                if (!isRefresh) {
                    if (isReload) {
                        if (error.getErrorCode() == -50005) {
                            stateView.showNetworkError(new StateRetryListener());
                        } else {
                            stateView.showLoadFailureDefault(new StateRetryListener());
                        }
                    } else {
                        pullRefreshView.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.show(error.getErrorMsg());
                }

            }
        };

        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isRefresh) {
                    if (isReload) {
                        stateView.hideLoading();
                    }
                } else {
                    pullRefreshView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isReload && !isRefresh) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }
        };

        MyOrderListPresenter presenter = new MyOrderListPresenter((BaseActivity) getActivity(), resultView, loadingListener);
        // No request is sent when context or its filterBusiness is null; delivery, type, city and
        // checkbox filters all come from the host activity's filter state.
        if (context != null) {
            MyOrderFilterBusiness business = ((MyOrderActivity)context).filterBusiness;
            if (business != null){
                presenter.requestMyOrders(pageNumber, PAGE_SIZE, status, "", lastCreateTime, promotionOrderId,
                        String.valueOf(business.deliveryTimeState), business.deliverTypeState, business.lackChecked,
                        business.orderEndChecked, business.getDefaultCode(), lastOrderId, business.getSelectedCityId(), followTypeVal);
            }
        }
        // Banners are requested on every call, including next-page loads.
        bannerManager.loadBanners();
    }

    /**
     * 计算待支付订单的选中状态：0 未选中，1 部分选中，2 全选；同时累计选中订单的金额
     */
    private int computeSelectionState() {
        // totalAmount starts from zero so repeated calls never accumulate. Example: unpaid A (10,
        // selected), unpaid B (5, not selected) and a paid, selected C give two payable, one
        // selected, result 1 and total 10. An empty list gives 0.
        boolean hasPaymentOrder = false;
        //表示全选
        boolean allSelected = false;
        totalAmount = 0;
        if (EmptyCheckUtils.isListNotEmpty(orders)) {
            int selectPaymentCount = 0;
            int paymentCount = 0;
            for (MyOrderEntity.Order order : orders) {
                if (order.orderStatus == 0) {
                    paymentCount++;
                    if (order._selectBatchPayment) {
                        hasPaymentOrder = true;
                        selectPaymentCount++;
                        totalAmount += StringUtils.parseFloatSafe(order.orderAmount);
                    }
                }
            }

            if (selectPaymentCount > 0) {
                if (paymentCount > selectPaymentCount) {
                    //表示部分选中，否则为全选
                    allSelected = false;
                } else {
                    allSelected = true;

                }
            }
        }

        //表示全体订单中没有符合的
        if (hasPaymentOrder) {
            if (allSelected) {
                //表示全选
                return 2;
            } else {
                //表示部分选中
                return 1;
            }
        } else {
            //表示全部没有选中
            return 0;
        }
    }

    /**
     * Returns early when the stored preference flag is set or a tip was already placed; otherwise
     * marks the first order with showAddToCart == 1 and stops. The parameter shadows the field, so
     * only the page just received is scanned.
     */
    private void markDeliveryTips(List<MyOrderEntity.Order> orders) {
        boolean shown = SharedPrefs.getBoolean4("com.draletia.vvic.my.order.show.has.delivery.tips.flag");
        if (shown || deliveryTipsShown) {
            return;
        }
        if (orders != null && orders.size() > 0) {
            for (MyOrderEntity.Order order : orders) {
                if (order.showAddToCart == 1) {
                    order.showHasDeliveryTips = true;
                    deliveryTipsShown = true;
                    break;
                }
            }
        }
    }

    /**
     * Forwards the wrapper to the adapter; a call before initView has created the adapter is
     * ignored.
     */
    public void setOperationListener(MyOrderWrapper wrapper) {
        if (orderAdapter != null) {
            orderAdapter.onOrderUpdated(wrapper);
        }
    }

    /**
     * Keeps pageNumber and both cursors as they are, so this requests the next page, appends it
     * and reports errors in the footer.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadOrders(false, false);
    }

    /**
     * Bails out with a toast when offline or already loading more. Otherwise it resets the paging
     * cursors and the tip flag, then reloads in refresh mode, so the list is replaced and errors
     * only show a toast.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            pullRefreshView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        if (pullRefreshView.isLoadingMore()) {
            pullRefreshView.refresh();
            ToastUtils.show(R.string.is_scroll_load_refreshing);
            return;
        }
        pageNumber = 1;
        lastCreateTime = "";
        deliveryTipsShown = false;
        lastOrderId = "";
        loadOrders(true, true);
    }

    @Override
    public void initView() {
        pullRefreshView = rootView.findViewById(R.id.rv_pull_refresh);
        stateView = rootView.findViewById(R.id.vvic_state_view);
        bottomBar = rootView.findViewById(R.id.cl_bottom);
        selectAllView = rootView.findViewById(R.id.tv_select_all);
        totalAmountView = rootView.findViewById(R.id.tv_total_amount);
        batchPaymentView = rootView.findViewById(R.id.tv_batch_payment);
        // The RecyclerView wrapped by the pull-to-refresh container; header and adapter are set on
        // it.
        recyclerView = pullRefreshView.getRefreshableView();
        pullRefreshView.setOnRefreshListener(this);
        pullRefreshView.setPullRefreshEnabled(true);
        // The header is inflated against the RecyclerView without attaching, then added as a
        // header row of the wrapping adapter.
        View headerView = LayoutInflater.from(context).inflate(R.layout.shop_cart_header_view, recyclerView, false);
        operationBanner = headerView.findViewById(R.id.operation_banner);

        // OrderAdapter shares the orders list and this fragment, and is then given the wrapper so
        // its updates go through the adapter that includes the header.
        orderAdapter = new OrderAdapter(context, orders, this, tabType);
        adapter = new HeaderFooterAdapter(orderAdapter);
        adapter.addHeader(new HeaderViewHolder(headerView));
        orderAdapter.setWrapperAdapter(adapter);
        recyclerView.setAdapter(adapter);
        // Needs context, which onCreate sets from the host activity.
        setupPaymentCallback();
        orderAdapter.setSelectListener((position, order) -> onItemSelected(position, order));

        //设置banner高度
        int bannerHeight = ScreenMetrics.screenHeight;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) operationBanner.getLayoutParams();
        layoutParams.height = (int) ((bannerHeight - DensityUtils.dpToPx(context, 32.0F)) * 0.175);
        // The helper finds the banner to fill by the key it is stored under.
        Map<String, XBanner> xBannerMap = new HashMap<>();
        xBannerMap.put("Y0044", operationBanner);
        bannerManager = new OperationBannerHelper(context, R.layout.shop_cart_fragment_operation_banner_layout, xBannerMap);

        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles against selectAllView's own selected state: selected means clear all,
                // otherwise select all.
                if (selectAllView.isSelected()) {
                    setAllSelected(false);
                } else {
                    setAllSelected(true);
                }
            }
        });

        batchPaymentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payBatchOrders();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is the host activity, used later by setupPaymentCallback, initView and
        // loadOrders.
        context = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments tabType stays 0, which maps to status -1 and keeps the bottom bar
            // hidden.
            tabType = arguments.getInt(KEY_ORDER_TYPE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner rotation is stopped while paused and restarted in onResume.
        if (bannerManager != null) {
            bannerManager.stopBanners();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerManager != null) {
            bannerManager.startBanners();
        }
        if (orderAdapter != null) {
            // On return to the screen the adapter's batch-payment state is released and payManager
            // is asked to resume any result it is waiting for.
            orderAdapter.releaseBatchPayment();
        }
        if (payManager != null) {
            payManager.resumeWaitingResult();
        }
    }

    @Override
    public void initData() {
        reloadFirstPage();
    }

    /**
     * Resets the page and both cursors but not deliveryTipsShown, then does a full first-page
     * load; initData and cancelShipOrder use it.
     */
    public void reloadFirstPage() {
        pageNumber = 1;
        lastCreateTime = "";
        lastOrderId = "";
        loadOrders(true, false);
    }

    /**
     * Retry handler for the full-screen error views shown after a failed first-page load.
     */
    private class StateRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // While offline only a toast appears and the error view stays; otherwise it repeats
            // the same first-page reset as reloadFirstPage.
            if (!NetworkUtils.isNetworkConnected(context)) {
                ToastUtils.show("网络异常，请稍后重试！");
                return;
            }
            pageNumber = 1;
            lastCreateTime = "";
            lastOrderId = "";
            loadOrders(true, false);
        }
    }

}
