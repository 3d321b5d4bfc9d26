/*
 * Shows the list of stock items waiting to be scanned and lets the user open the scan screen or
 * mark quantities for relabelling. initView must run before initData, because loadData's callbacks
 * write into the views, adapters and empty header that initView creates. Each load replaces
 * itemList with the server's full list and copies it into filteredItemList, the list the adapter
 * displays by reference. A search rebuilds filteredItemList from itemList, and relabel mode lets
 * the adapter collect per-SKU counts that confirmRelabel gathers into a request for
 * BeLabeledPrintController.
 */
package com.draletia.vvic.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.business.PermissionDialogHelper;
import com.lorlavik.module.base.eventbus.StockScrollTopEvent;
import com.lorlavik.module.base.eventbus.StockListRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StockToBeScannedAdapter;
import com.draletia.vvic.business.BeLabeledPrintController;
import com.draletia.vvic.entity.StockToBeLabeledEntity;
import com.draletia.vvic.entity.req.StockBeLabeledConfirmRequestEntity;
import com.draletia.vvic.mvp.presenter.StockToBeLabeledPresenter2;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 待扫描页面的fragment
 */
public class StockToBeScannedFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {
    /**
     * These values are passed to the adapter through setMode and are also read by bindEntity to
     * decide button visibility.
     */
    public static final int MODE_NORMAL = 0;//正常
    public static final int MODE_RELABEL = 1;//重新打印标签

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.tv_click_to_be_scanned)
    TextView mClickToBeScannedTv;
    @Bind(R.id.tv_to_be_relabeled)
    TextView mToBeRelabeledTv;
    @Bind(R.id.tv_to_be_relabeled_confirm)
    TextView mToBeRelabeledConfirmTv;
    @Bind(R.id.tv_to_be_relabeled_cancel)
    TextView mToBeRelabeledCancelTv;

    @Bind(R.id.ll_tips)
    LinearLayout mTipsLayout;
    @Bind(R.id.iv_tips)
    ImageView mTipsIv;
    @Bind(R.id.tv_notice)
    TextView mNoticeTv;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.ll_info)
    View mInfoLayout;

    /**
     * Wraps adapter so the empty header sits at position 0, and all change notifications go
     * through this wrapper so header offsets stay correct.
     */
    private HeaderFooterAdapter headerAdapter;
    private StockToBeScannedAdapter adapter;

    /**
     * Full result of the last load, used as the source for filtering and for building relabel
     * requests.
     */
    private List<StockToBeLabeledEntity.ItemListBean> itemList = new ArrayList<>();
    /**
     * Shared by reference with adapter, so it is always cleared and refilled in place rather than
     * reassigned.
     */
    private List<StockToBeLabeledEntity.ItemListBean> filteredItemList = new ArrayList<>();

    private View emptyHeaderView;
    /**
     * Handle on the in-flight load, kept so that starting a new load can cancel the previous one.
     */
    private AsyncSubscription pendingRequest;

    private PermissionDialogHelper businessHelper;
    /**
     * Set from entity.num on each successful load and passed to the scan screen as
     * toBeScannedTotalCount.
     */
    private int totalCount = 0;//待扫描总数
    private int relabelMode = MODE_NORMAL;//重贴标签模式
    private BeLabeledPrintController relabelBusiness;
    /**
     * Set from the permission flag of the type 1 button in the last response and passed to the
     * adapter as its selectable flag.
     */
    private boolean relabelPermitted;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_to_be_scanned;
    }

    @Override
    public void initView() {
        // Must come before any use of the annotated fields, which are null until bound.
        ButterKnife.bind(this, rootView);
        // Paired with unregister in onDetach, so the fragment stops receiving scroll-to-top events
        // once detached.
        EventBus.getDefault().register(this);
        PullToRefreshRecyclerView pullToRefreshRecyclerView = mPullToRefreshRecyclerView;
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        //创建空头部
        emptyHeaderView = LayoutInflater.from(context).inflate(R.layout.stock_management_empty_header_layout, recyclerView, false);
        pullToRefreshRecyclerView.setOnRefreshListener(this);
        //数据源是列表集合，添加到适配器需要包装一次
        adapter = new StockToBeScannedAdapter(context, filteredItemList, relabelMode);
        headerAdapter = new HeaderFooterAdapter(adapter);
        adapter.setInnerAdapter(headerAdapter);
        headerAdapter.addHeader(new HeaderViewHolder(emptyHeaderView));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(headerAdapter);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mSearchEt.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId, event));
    }

    @Override
    public void initData() {
        businessHelper = new PermissionDialogHelper(context);
        loadData(true);
    }

    public void loadData(boolean showState) {
        // Cancelling first prevents a slower earlier response from overwriting the lists after a
        // newer load has started.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        pendingRequest = new StockToBeLabeledPresenter2((BaseActivity) context, new ResultCallback<StockToBeLabeledEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                // Only loads started with showState set show error screens; the pull-to-load path
                // passes false and fails without changing the view.
                if (showState) {
                    // An error code of -50005 shows the network error screen; any other code shows
                    // the default load failure screen, both with a retry button.
                    if (apiError.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                }
            }

            @Override
            public void onSuccess(StockToBeLabeledEntity entity) {
                // A null body is treated like an empty list: the empty header shows and the info
                // area is hidden, and the lists keep their previous contents.
                if (entity == null) {
                    showEmptyView(true, "");
                    mInfoLayout.setVisibility(View.GONE);
                    return;
                }

                // The notice banner and buttons are updated before the lists, so they reflect the
                // response even when its item list is empty.
                bindEntity(entity);
                itemList.clear();
                filteredItemList.clear();
                if (EmptyCheckUtils.isCollectionEmpty(entity.itemList)) {
                    showEmptyView(true, "");
                    mInfoLayout.setVisibility(View.GONE);
                } else {
                    showEmptyView(false, "");
                    mInfoLayout.setVisibility(View.VISIBLE);
                    List<StockToBeLabeledEntity.ItemListBean> filteredItemListSrcList = entity.itemList;
                    itemList.addAll(filteredItemListSrcList);
                    // The filtered list starts as a copy of the whole list, so any search typed
                    // before the reload is not applied to the new data.
                    filteredItemList.addAll(itemList);
                }

                totalCount = entity.num;
                headerAdapter.notifyDataSetChanged();
                // Jumps back to the first row so the refreshed list is shown from the top.
                mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
                mPullToRefreshRecyclerView.refresh();
            }

            @Override
            public void hideLoading() {
                if (showState) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                }
            }
        }).loadStockToBeLabeled();

        // Posted on every call, whatever the result of the request.
        EventBus.getDefault().post(new StockListRefreshEvent());
    }

    private void bindEntity(StockToBeLabeledEntity entity) {
        if (entity == null) {
            return;
        }

        // Without a notice the banner is hidden; with one, type 1 and type 2 pick the colour and
        // icon, and any other type keeps the previous colour and icon but still shows the text.
        if (entity.notice != null) {
            mTipsLayout.setVisibility(View.VISIBLE);
            switch (entity.notice.type) {
                case 1:
                    mTipsLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.shop_send_setting_tips));
                    mTipsIv.setImageResource(R.drawable.ic_notice_yellow);
                    break;
                case 2:
                    mTipsLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.shop_send_setting_no_tips));
                    mTipsIv.setImageResource(R.drawable.icon_notice_to_be_scanned);
                    break;
            }
            mNoticeTv.setText(entity.notice.content);
        } else {
            mTipsLayout.setVisibility(View.GONE);
        }

        // If the response has no buttons, both buttons and relabelPermitted keep their previous
        // state.
        if (EmptyCheckUtils.isListNotEmpty(entity.buttons)) {
            // Reset first so relabelling becomes allowed only when a type 1 button is present with
            // permissionFlag 1; for example a type 1 button with displayFlag 1 and permissionFlag
            // 0 is shown disabled and rows are not selectable.
            relabelPermitted = false;
            for (StockToBeLabeledEntity.ButtonsBean button : entity.buttons) {
                if (button.type == 2) {
                    // The button is shown only when the server's displayFlag is 1 and the fragment
                    // is in normal mode, so a reload during relabel mode keeps it hidden.
                    mClickToBeScannedTv.setVisibility(button.displayFlag == 1 && relabelMode == MODE_NORMAL ? View.VISIBLE : View.GONE);
                    mClickToBeScannedTv.setEnabled(button.permissionFlag == 1);
                    mClickToBeScannedTv.setText(button.name);
                } else if (button.type == 1) {
                    mToBeRelabeledTv.setVisibility(button.displayFlag == 1 && relabelMode == MODE_NORMAL ? View.VISIBLE : View.GONE);
                    mToBeRelabeledTv.setEnabled(button.permissionFlag == 1);
                    mToBeRelabeledTv.setText(button.name);
                    relabelPermitted = button.permissionFlag == 1;
                }
            }
            adapter.setSelectable(relabelPermitted);
        }
    }

    /**
     * 显示空布局视图
     *
     * @param show true显示，false隐藏
     */
    private void showEmptyView(boolean show, String tips) {
        emptyHeaderView.findViewById(R.id.iv_empty_icon).setVisibility(show ? View.VISIBLE : View.GONE);
        emptyHeaderView.findViewById(R.id.tv_empty_tips).setVisibility(show ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(tips)) {
            TextView tipsTv = emptyHeaderView.findViewById(R.id.tv_empty_tips);
            tipsTv.setText(tips);
        }
    }

    @OnClick({R.id.tv_click_to_be_scanned, R.id.tv_to_be_relabeled, R.id.tv_to_be_relabeled_confirm, R.id.tv_to_be_relabeled_cancel})
    public void clickAction(View view) {
        switch (view.getId()) {
            case R.id.tv_click_to_be_scanned:
                checkCameraPermission();
                break;
            // Entering relabel mode hides both normal buttons, shows confirm and cancel, and
            // switches the adapter to relabel mode.
            case R.id.tv_to_be_relabeled:
                relabelMode = MODE_RELABEL;
                mClickToBeScannedTv.setVisibility(View.GONE);
                mToBeRelabeledTv.setVisibility(View.GONE);
                mToBeRelabeledConfirmTv.setVisibility(View.VISIBLE);
                mToBeRelabeledCancelTv.setVisibility(View.VISIBLE);
                adapter.setMode(MODE_RELABEL);
                break;
            // Cancel makes both normal buttons visible again regardless of the server's
            // displayFlag.
            case R.id.tv_to_be_relabeled_cancel:
                relabelMode = MODE_NORMAL;
                mClickToBeScannedTv.setVisibility(View.VISIBLE);
                mToBeRelabeledTv.setVisibility(View.VISIBLE);
                mToBeRelabeledConfirmTv.setVisibility(View.GONE);
                mToBeRelabeledCancelTv.setVisibility(View.GONE);
                adapter.setMode(MODE_NORMAL);
                break;
            case R.id.tv_to_be_relabeled_confirm:
                confirmRelabel();
                break;
        }
    }

    /**
     * Walks itemList rather than filteredItemList, so counts set on items hidden by the current
     * search are still included. For example, SKUs with counts 2 and 3 produce a skuList of two
     * entries and a total of 5; if every count is 0 the user gets a toast and nothing is sent.
     */
    private void confirmRelabel() {
        StockBeLabeledConfirmRequestEntity entity = new StockBeLabeledConfirmRequestEntity();
        entity.skuList = new ArrayList<>();
        int totalCheckedCount = 0;
        if (EmptyCheckUtils.isListNotEmpty(itemList)) {
            for (StockToBeLabeledEntity.ItemListBean itemListBean : itemList) {
                if (EmptyCheckUtils.isListNotEmpty(itemListBean.skuList)) {
                    for (StockToBeLabeledEntity.SkuListBean skuListBean : itemListBean.skuList) {
                        if (skuListBean._skuBeLabeledCount_ > 0) {
                            StockBeLabeledConfirmRequestEntity.SkuListBean sku = new StockBeLabeledConfirmRequestEntity.SkuListBean();
                            sku.skuId = skuListBean.skuId;
                            sku.num = skuListBean._skuBeLabeledCount_;
                            entity.skuList.add(sku);
                            totalCheckedCount += skuListBean._skuBeLabeledCount_;
                        }
                    }
                }
            }
        }

        if (totalCheckedCount <= 0) {
            ToastUtils.showToast(R.string.tips_please_set_relabeled_num);
            return;
        }

        // The controller is created on first confirm and reused afterwards.
        if (relabelBusiness == null) {
            relabelBusiness = new BeLabeledPrintController(context);
        }
        relabelBusiness.showConfirmWithMode(totalCheckedCount, entity, MODE_RELABEL);
    }

    private void checkCameraPermission() {
        // The hint is built by inserting the camera string into the permission message format;
        // navigateToScan runs as the callback passed to the permission request.
        String hint = String.format(getString(R.string.format_permission_camera_allow_msg), getString(R.string.camera));
        PermissionHelper.requestPermissions(context, new String[]{}, hint, this::navigateToScan);
    }

    /**
     * The scan screen is opened by route path and receives totalCount from the last successful
     * load.
     */
    private void navigateToScan() {
        ARouter.getInstance().build("/app/StockToScanActivity")
                .withInt("toBeScannedTotalCount", totalCount)
                .navigation();
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search action filters the list; returning true consumes every editor
        // action, including ones that are ignored here.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            DensityUtils.hideKeyboard(context, view);
            filterItems(view.getText().toString().trim());
        }
        return true;
    }

    /**
     * An empty keyword restores the full list; otherwise an item is kept when containsKeyword
     * matches the keyword against its artNo or creatorName.
     */
    private void filterItems(String keyword) {
        filteredItemList.clear();
        if (TextUtils.isEmpty(keyword)) {
            filteredItemList.addAll(itemList);
        } else {
            for (StockToBeLabeledEntity.ItemListBean item : itemList) {
                if (DensityUtils.containsKeyword(keyword, item.artNo, item.creatorName)) {
                    filteredItemList.add(item);
                }
            }
        }

        // Notifying before the empty-state update keeps the list and the header message in step
        // with the same filtered result.
        headerAdapter.notifyDataSetChanged();

        if (EmptyCheckUtils.isCollectionEmpty(filteredItemList)) {
            showEmptyView(true, getString(R.string.str_to_be_scanned_search_result_empty));
        } else {
            showEmptyView(false, "");
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // When offline or already loading, refresh is called and the user is told via a toast,
        // without starting a new load.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showMessage("");
            return;
        }
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.m_physical_is_scroll_load_refreshing);
        } else {
            // The search box is cleared because the reload copies the unfiltered list into
            // filteredItemList.
            mSearchEt.setText("");
            loadData(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Scrolls the list back to the top and ends any refresh indicator when another screen posts
     * this event.
     */
    @Subscribe
    public void onEventMainThread(StockScrollTopEvent event) {
        if (event != null) {
            mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
            mPullToRefreshRecyclerView.completeRefresh(false, 0L);
        }
    }

    /**
     * Retry from an error screen reloads with the state view enabled, but only when the network is
     * available; otherwise it shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadData(true);
            } else {
                ToastUtils.showMessage("");
            }
        }
    }
}
