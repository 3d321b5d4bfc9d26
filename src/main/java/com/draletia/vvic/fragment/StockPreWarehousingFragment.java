/*
 * Shows the pre-warehousing orders in a pull-to-refresh list, with a search filter, a sticky group
 * header and a scan-driven confirm mode. loadOrders fetches orders through the presenter into
 * allOrders and displayOrders. The adapter was built on displayOrders, so that list is always
 * refilled in place and the header-wrapping adapter is then notified. Scan events from EventBus
 * add to sku counts inside allOrders and switch to MODE_CONFIRM; the cancel button clears those
 * counts and the confirm button submits the scanned labels. initView has to run first because it
 * binds views, registers for events and builds the adapters, and onDetach undoes the registration.
 */
package com.draletia.vvic.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.ModeResetEvent;
import com.lorlavik.module.base.eventbus.RequestOrdersEvent;
import com.lorlavik.module.base.eventbus.ScanEvent;
import com.lorlavik.module.base.eventbus.ScrollToTopEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StockPreWarehousingOrderAdapter;
import com.draletia.vvic.business.PreWarehousingCancelHelper;
import com.draletia.vvic.entity.StockPreWarehousingEntity;
import com.draletia.vvic.entity.StockToBeLabeledEntity;
import com.draletia.vvic.mvp.presenter.StockPreWarehousingPresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import toast.ToastUtils;

/**
 * 实拍预入库
 */
public class StockPreWarehousingFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {


    /**
     * 列表模式
     */
    public static final int MODE_NORMAL = 0;
    /**
     * In confirm mode the confirm and cancel buttons are shown, the cancel-pre-warehousing button
     * is hidden and pull refresh is turned off.
     */
    public static final int MODE_CONFIRM = 1;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.ll_group_view)
    LinearLayout mGroupLayout;
    @Bind(R.id.tv_group_date)
    TextView mGroupDateTv;
    @Bind(R.id.tv_group_count)
    TextView mGroupCountTv;
    @Bind(R.id.tv_cancel_pre_warehousing)
    TextView mCancelPreWarehousingTv;
    @Bind(R.id.tv_pre_warehousing_confirm)
    TextView mPreWarehousingConfirmTv;
    @Bind(R.id.tv_pre_warehousing_cancel)
    TextView mPreWarehousingCancelTv;
    @Bind(R.id.ll_info)
    View mInfoLayout;

    /**
     * Holds only the latest request; loadOrders cancels it before starting a new one.
     */
    private AsyncSubscription loadSubscription; /* 实拍预入库订阅 */
    private View emptyHeaderView; /* 加载数据没有数据时的View */
    private StockPreWarehousingOrderAdapter orderAdapter;
    private HeaderFooterAdapter wrapperAdapter;
    private LinearLayoutManager layoutManager; /* LayoutManager */
    /**
     * Resting Y of the sticky group header: 8dp converted to pixels in initView.
     */
    private int groupOffset; /* Group偏移量 */
    private PreWarehousingCancelHelper labelBusiness;  /*取消预入库信息确认操作类 */
    /**
     * The full server list. Scan counts are written into these objects, and filtering works on a
     * JSON copy of them.
     */
    private List<StockPreWarehousingEntity.OrderListBean> allOrders = new ArrayList<>(); /* 所有订单 */
    /**
     * The adapter keeps this exact list reference, so it is only cleared and refilled, never
     * replaced.
     */
    private List<StockPreWarehousingEntity.OrderListBean> displayOrders = new ArrayList<>(); /* 显示数据 */
    private int mode = MODE_NORMAL; /* RecyclerView 状态 */
    /**
     * Stays 0 until the first scroll event reads the measured height of mGroupLayout.
     */
    private int groupHeight = 0; /* groupLayout 高度 */
    /**
     * Adapter position, headers included, of the first visible row at the last scroll event.
     */
    private int groupPosition = 0; /* 当前 RecyclerView 位置 */
    /**
     * Read after the empty header is added; adapter positions below this value are header rows,
     * not orders.
     */
    private int headerCount = 0; /* 头部数量 */
    /**
     * The last scan received. submitScannedLabels reads its labels, and onLoadMore clears its
     * items.
     */
    private ScanEvent scanEvent; /* 扫码事件 */


    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_pre_warehousing;
    }

    @Override
    public void initView() {
        // Has to come first: every later step uses the bound fields.
        ButterKnife.bind(this, rootView);
        //注册事件通知
        EventBus.getDefault().register(this);

        // Group 偏移量
        groupOffset = DensityUtils.dpToPx(context, 8.0F);

        RecyclerView recyclerView = mPullToRefreshRecyclerView.getRefreshableView();

        //加载"没有数据"布局
        emptyHeaderView = LayoutInflater.from(context).inflate(R.layout.stock_management_empty_header_layout, recyclerView, false);

        //下拉刷新监听
        mPullToRefreshRecyclerView.setOnRefreshListener(this);

        //初始化适配器
        orderAdapter = new StockPreWarehousingOrderAdapter(context, displayOrders, mode);
        //Adapter 加入 HeaderFooterAdapter
        wrapperAdapter = new HeaderFooterAdapter(orderAdapter);
        orderAdapter.setOrderListener(wrapperAdapter);


        //设置布局管理器
        layoutManager = new LinearLayoutManager(context);

        //添加 Header
        wrapperAdapter.addHeader(new HeaderViewHolder(emptyHeaderView));

        //添加布局管理器和适配器
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrapperAdapter);

        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);

        //搜索框输入监控
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        //获取Header总数
        headerCount = wrapperAdapter.getHeaderCount();

        //RecyclerView滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Guards scroll events that arrive before the layout manager is assigned.
                if (layoutManager == null) {
                    return;
                }
                if (groupHeight == 0) {
                    //获取Group的高度
                    groupHeight = mGroupLayout.getHeight();
                }
                //第一个View位置
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // While a header row is still the first visible row, there is no order for the
                // sticky group header to label.
                if (firstVisibleItemPosition < headerCount) {
                    mGroupLayout.setVisibility(View.GONE);
                } else {
                    //置顶
                    if (groupPosition == headerCount) {
                        View groupView = layoutManager.findViewByPosition(groupPosition);
                        if (groupView != null && groupView.getTop() == 0) {
                            mGroupLayout.setVisibility(View.GONE);
                        } else {
                            mGroupLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // Pushes the sticky header up as the next row reaches it. With groupHeight 40,
                    // groupOffset 16 and the next row's top at 30, Y becomes 30 - 40 + 16 = 6;
                    // once the top is above 40, Y goes back to 16.
                    View lastGView = layoutManager.findViewByPosition(groupPosition + 1);
                    if (lastGView != null) {
                        if (lastGView.getTop() <= groupHeight) {
                            mGroupLayout.setY(lastGView.getTop() - groupHeight + groupOffset);
                        } else {
                            mGroupLayout.setY(groupOffset);
                        }
                    } else {
                        // The next row is not laid out, so the header goes back to its resting
                        // offset unless nothing has been tracked yet.
                        if (groupPosition != 0) {
                            mGroupLayout.setY(groupOffset);
                        }
                    }
                }
                // The text is refreshed only when the first visible position changes. Subtracting
                // headerCount turns an adapter position into a displayOrders index: with one
                // header, position 3 is order 2.
                if (groupPosition != firstVisibleItemPosition) {
                    groupPosition = firstVisibleItemPosition;
                    updateGroupHeader(groupPosition - headerCount);
                }
            }
        });
    }

    /**
     * 检索筛选数据
     *
     * @param content 查询内容
     */
    private void filterOrders(String content) {
        // Refilled in place because the adapter keeps this reference.
        displayOrders.clear();
        // An empty query restores the full list.
        if (TextUtils.isEmpty(content)) {
            displayOrders.addAll(allOrders);
        } else {
            // The JSON round trip builds new order and item objects, so removing items below never
            // changes the lists inside allOrders.
            List<StockPreWarehousingEntity.OrderListBean> filterOrders =
                    JSON.parseArray(JSON.toJSONString(allOrders), StockPreWarehousingEntity.OrderListBean.class);
            for (Iterator<StockPreWarehousingEntity.OrderListBean> oIterator = filterOrders.iterator(); oIterator.hasNext(); ) {
                StockPreWarehousingEntity.OrderListBean order = oIterator.next();
                if (EmptyCheckUtils.isListNotEmpty(order.itemList)) {
                    for (Iterator<StockToBeLabeledEntity.ItemListBean> iIterator = order.itemList.iterator(); iIterator.hasNext(); ) {
                        StockToBeLabeledEntity.ItemListBean item = iIterator.next();
                        // containsKeyword decides the match from each item's artNo and
                        // creatorName; items that do not match are removed from the copy.
                        if (!DensityUtils.containsKeyword(content, item.artNo, item.creatorName)) {
                            iIterator.remove(); /* 筛选不包含，item 剔除 */
                        }
                    }
                    // An order whose items were all filtered out is dropped.
                    if (EmptyCheckUtils.isCollectionEmpty(order.itemList)) {
                        oIterator.remove(); /* item 数据为空，order 剔除 */
                    }
                } else {
                    // During a search, orders that have no items are always dropped.
                    oIterator.remove(); /* item 数据为空，order 剔除 */
                }
            }
            displayOrders.addAll(filterOrders);
        }
        // The wrapper is notified because it maps positions around the empty header.
        wrapperAdapter.notifyDataSetChanged();
        // An empty search result shows the search-specific message in the empty header.
        if (EmptyCheckUtils.isCollectionEmpty(displayOrders)) {
            showEmptyState(true, getString(R.string.str_pre_warehousing_search_result_empty));
        } else {
            showEmptyState(false, "");
        }
    }

    /**
     * 加载实拍预入库列表
     *
     * @param showLoading 是否进行显示加载中
     */
    public void loadOrders(final boolean showLoading) {
        // Cancelling the earlier request keeps a slower, older response from overwriting newer
        // data.
        if (loadSubscription != null) {
            loadSubscription.cancel();
        }
        // A new presenter is made for each load; requestStockPreWarehousing returns the
        // subscription kept for the next cancel.
        loadSubscription = new StockPreWarehousingPresenter((BaseActivity) context, new ResultCallback<StockPreWarehousingEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
                // Error views are shown only for loads made with showLoading, that is the first
                // load and retries; a pull-to-load failure shows nothing here.
                if (showLoading) {
                    // Error code -50005 gets the network-error view; any other code gets the
                    // generic failure view. Both retry through RetryListener.
                    if (apiError2.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                }
            }

            @Override
            public void onSuccess(StockPreWarehousingEntity entity) {
                // On a null entity the old lists are left as they are; only the empty state and
                // the info bar change.
                if (entity == null) { /* 基本数据为空 */
                    //显示没有数据
                    showEmptyState(true, "");
                    //隐藏信息栏
                    mInfoLayout.setVisibility(View.GONE);
                    return;
                }
                //设置"取消预入库"按钮
                updateCancelButton(entity);
                //清除数据
                allOrders.clear();
                displayOrders.clear();
                // Both lists are cleared first, so an empty orderList leaves the screen empty and
                // does not keep stale orders.
                if (EmptyCheckUtils.isCollectionEmpty(entity.orderList)) { /* 列表数据为空 */
                    //显示没有数据
                    showEmptyState(true, "");
                    //隐藏信息栏
                    mInfoLayout.setVisibility(View.GONE);
                } else {
                    //隐藏没有数据
                    showEmptyState(false, "");
                    //显示信息栏
                    mInfoLayout.setVisibility(View.VISIBLE);
                    List<StockPreWarehousingEntity.OrderListBean> orders = entity.orderList;
                    //加载所有的订单数据
                    allOrders.addAll(orders);
                    displayOrders.addAll(allOrders);
                }
                // Notified and scrolled back to the top so the sticky header tracking starts again
                // from the first row.
                wrapperAdapter.notifyDataSetChanged();
                mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
                // If groupPosition is already 0, the scroll listener sees no change and would not
                // fill the header text, so the first order is set here.
                if (groupPosition == 0) {
                    updateGroupHeader(groupPosition);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // 隐藏加载中布局
                mVVICStateView.hideLoading();
                // 刷新列表
                mPullToRefreshRecyclerView.refresh();
            }

            @Override
            public void hideLoading() {
                if (showLoading) {
                    // 显示加载中布局
                    mVVICStateView.showLoading();
                    // 隐藏网络错误布局
                    mVVICStateView.hideNetworkError();
                    // 隐藏加载错误布局
                    mVVICStateView.hideLoadFailureView();
                }
            }
        }).requestStockPreWarehousing();
        //发送请求订单事件
        EventBus.getDefault().post(new RequestOrdersEvent());
    }

    /**
     * 设置"取消预入库"按钮
     *
     * @param entity 实拍预入库列表
     */
    private void updateCancelButton(StockPreWarehousingEntity entity) {
        if (entity == null) {
            return;
        }
        // Only the first button with type 2 is used; without one, the cancel view keeps its
        // earlier state.
        if (EmptyCheckUtils.isListNotEmpty(entity.buttons)) {
            for (StockPreWarehousingEntity.ButtonsBean button : entity.buttons) {
                if (button.type == 2) {
                    // The view is shown only when the server flags it for display and the list is
                    // in normal mode; otherwise it is hidden.
                    mCancelPreWarehousingTv.setVisibility((button.displayFlag == 1 && mode == MODE_NORMAL) ? View.VISIBLE : View.GONE);
                    //可编辑成是否有权限点
                    mCancelPreWarehousingTv.setEnabled(button.permissionFlag == 1);
                    mCancelPreWarehousingTv.setText(button.name);
                    break;
                }
            }
        }
    }

    /**
     * 点击事件
     *
     * @param view 被点击的View
     */
    @OnClick({R.id.tv_cancel_pre_warehousing, R.id.tv_pre_warehousing_confirm, R.id.tv_pre_warehousing_cancel})
    public void clickAction(View view) {
        // The three ids here match the listeners the ViewBinder attaches.
        switch (view.getId()) {
            case R.id.tv_cancel_pre_warehousing:
                //跳转扫描页面,先进行权限判断
                requestCameraPermission();
                break;
            // Clears every sku's scanned count in allOrders before going back to normal mode, so
            // an abandoned scan leaves no counts behind.
            case R.id.tv_pre_warehousing_cancel: /* 取消实拍预入库 */
                // 清除数据
                for (StockPreWarehousingEntity.OrderListBean order : allOrders) {
                    if (EmptyCheckUtils.isListNotEmpty(order.itemList)) {
                        for (StockToBeLabeledEntity.ItemListBean item : order.itemList) {
                            if (EmptyCheckUtils.isListNotEmpty(item.skuList)) {
                                for (StockToBeLabeledEntity.SkuListBean sku : item.skuList) {
                                    sku._skuOutOfStockCount_ = 0;
                                }
                            }
                        }
                    }
                }
                //模式置为普通模式
                setMode(MODE_NORMAL);
                break;
            case R.id.tv_pre_warehousing_confirm: /* 取消预入库 */
                submitScannedLabels();
                break;
            default:
                break;
        }
    }

    private void submitScannedLabels() {
        // A scan with at least one item is required; otherwise a tip toast is shown and nothing is
        // submitted.
        if (scanEvent == null || EmptyCheckUtils.isCollectionEmpty(scanEvent.items)) {
            ToastUtils.showToast(R.string.str_scanned_label_tips);
            return;
        }
        // Created on first use and then reused for later submissions.
        if (labelBusiness == null) {
            labelBusiness = new PreWarehousingCancelHelper(context);
        }
        // One label per scanned item, in scan order, with duplicates kept; the dialog gets the
        // count and the list.
        List<String> labels = new ArrayList<>();
        for (ScanEvent.ScanItem item : scanEvent.items) {
            labels.add(item.labelNo);
        }
        //展示取消预入库弹框,并执行取消预入库操作
        labelBusiness.showCancelDialog(labels.size(), labels);
    }

    /**
     * 切换模式
     *
     * @param reqMode 需要换到的模式
     */
    private void setMode(int reqMode) {
        // Any value other than the two modes is ignored. Normal mode shows the
        // cancel-pre-warehousing button without checking the server's displayFlag.
        if (reqMode == MODE_NORMAL) {
            mode = MODE_NORMAL;
            mCancelPreWarehousingTv.setVisibility(View.VISIBLE);
            mPreWarehousingConfirmTv.setVisibility(View.GONE);
            mPreWarehousingCancelTv.setVisibility(View.GONE);
            //item 模式切换
            orderAdapter.setItemMode(MODE_NORMAL);
            //显示下拉加载
            mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        } else if (reqMode == MODE_CONFIRM) {
            mode = MODE_CONFIRM;
            mCancelPreWarehousingTv.setVisibility(View.GONE);
            mPreWarehousingConfirmTv.setVisibility(View.VISIBLE);
            mPreWarehousingCancelTv.setVisibility(View.VISIBLE);
            //item 模式切换
            orderAdapter.setItemMode(MODE_CONFIRM);
            // The confirm button is enabled again each time confirm mode is entered.
            mPreWarehousingConfirmTv.setEnabled(true);
            //关闭下拉加载
            mPullToRefreshRecyclerView.setPullRefreshEnabled(false);
        }
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // The permission message is a format string filled with the localized camera name.
        String permissionMsg = String.format(getString(R.string.format_permission_camera_allow_msg),
                getString(R.string.camera));

        String[] perms = new String[]{};

        // The lambda runs once the helper reports the permissions granted, and it opens the scan
        // screen.
        PermissionHelper.requestPermissions(context, perms, permissionMsg,
                () -> {

                    openScanActivity();
                });
    }

    /**
     * 搜索框点击直接搜索
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action hides the keyboard and filters by the trimmed text.
        // The method returns true for every action, so each editor action counts as handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            DensityUtils.hideKeyboard(context, v);
            final String orderNoStr = v.getText().toString().
                    trim();
            filterOrders(orderNoStr);
        }
        return true;
    }

    private static void openScanActivity() {
        // Navigation goes through an ARouter path string, so the target screen has to be
        // registered under this exact path.
        ARouter.getInstance().build("/app/StockPreWarehousingScanActivity").navigation();
    }

    /**
     * 展示或隐藏没有数据布局
     *
     * @param isBool 是否进行展示
     * @param msg    提示内容
     */
    private void showEmptyState(boolean isBool, String msg) {
        // Toggles the icon and the tip together.
        View iconView = emptyHeaderView.findViewById(R.id.iv_empty_icon);
        View emptyView = emptyHeaderView.findViewById(R.id.tv_empty_tips);

        iconView.setVisibility(isBool ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(isBool ? View.VISIBLE : View.GONE);
        // The text changes only for a non-empty msg. After an empty search, a later
        // showEmptyState(true, "") still shows the search message.
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) emptyHeaderView.findViewById(R.id.tv_empty_tips)).setText(msg);
        }
    }

    private void updateGroupHeader(int position) {
        // Negative indices come from header rows and are skipped.
        if (position < 0) return;
        if (EmptyCheckUtils.isListNotEmpty(displayOrders)) {
            StockPreWarehousingEntity.OrderListBean order = displayOrders.get(position);
            // A null createDate is shown as an empty string; the count comes from order.num.
            mGroupDateTv.setText(String.format(context.getString(R.string.format_pre_warehousing_group_date),
                    EmptyCheckUtils.nullToEmpty(order.createDate)));
            mGroupCountTv.setText(String.format(context.getString(R.string.format_pre_warehousing_group_count),
                    order.num));
        }
    }

    @Override
    public void initData() {
        // The first load shows the loading and error views.
        loadOrders(true);
    }

    @Override
    public void onDetach() {
        // Pairs with the register call in initView, so events stop reaching a detached fragment.
        super.onDetach();
        //注销
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ScrollToTopEvent event) {
        if (event != null) {
            // 如果当前处于普通模式，则返回列表顶部并刷新
            if (mode == MODE_NORMAL) {
                mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
                mPullToRefreshRecyclerView.completeRefresh(false, 0L);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ModeResetEvent event) {
        if (event != null) {
            // Forces normal mode whatever the current mode, then returns to the top.
            setMode(MODE_NORMAL);
            mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
            mPullToRefreshRecyclerView.completeRefresh(false, 0L);
        }
    }

    @Subscribe
    public void onEventMainThread(ScanEvent event) {
        if (event == null) {
            return;
        }
        //保存扫码事件
        this.scanEvent = event;
        if (EmptyCheckUtils.isCollectionEmpty(event.items)) {
            ToastUtils.showToast(R.string.str_scanned_label_tips);
        } else {
            /* 操作数据 */
            for (ScanEvent.ScanItem drawScanItem : scanEvent.items) { /* 遍历整个 ScanItem */
                loops:
                for (StockPreWarehousingEntity.OrderListBean order : allOrders) {
                    if (EmptyCheckUtils.isListNotEmpty(order.itemList)) {
                        for (StockToBeLabeledEntity.ItemListBean item : order.itemList) {
                            if (EmptyCheckUtils.isListNotEmpty(item.skuList)) {
                                for (StockToBeLabeledEntity.SkuListBean sku : item.skuList) {
                                    if (!TextUtils.isEmpty(drawScanItem.groupKey) &&
                                            drawScanItem.groupKey.equals(sku.groupKey)) {
                                        sku._skuOutOfStockCount_++;
                                        break loops;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Confirm mode is entered for any non-empty scan, even when no sku matched.
            setMode(MODE_CONFIRM);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // 判断网络是否可用
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("");
        } else if (mPullToRefreshRecyclerView.isLoadingMore()) { /* 是否正在执行刷新 */
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.m_physical_is_scroll_load_refreshing);
        } else { /* 正常刷新加载数据 */
            // A real reload clears the search text, leaves confirm mode, drops scanned items and
            // loads without the loading view; the new response replaces allOrders.
            mSearchEt.setText("");
            if (mode == MODE_CONFIRM) {
                setMode(MODE_NORMAL);
            }
            if (scanEvent != null && scanEvent.items != null) {
                scanEvent.items.clear();
            }
            loadOrders(false);
        }
    }

    /**
     * 重新加载订单
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Reloads with the loading view only when the network is up; otherwise it shows a
            // toast.
            if (NetworkUtils.isNetworkAvailable(context)) {
                //加载预入库数据
                loadOrders(true);
            } else {
                ToastUtils.showToast("");
            }
        }
    }

}
