/*
 * Shows a shop's after-sales records as a paged, pull-to-refresh list that can be filtered by a
 * reverse-order status chosen from a popup. initView inflates and binds the layout and registers
 * with EventBus. initData then builds the adapter over recordList and calls resetAndLoad, which
 * starts the record request and, at most until it succeeds, the status-list request. Record
 * responses either replace recordList or append to it, and page moves forward while it is below
 * the server's pageCount. Picking a filter, retrying, load-more and an OrderRefreshEvent all go
 * back through resetAndLoad. onDestroy unregisters from EventBus and unbinds the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bi.BiPage;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReturnRecordFilterAdapter;
import com.draletia.vvic.adapter.RefundListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.RefundListEntity;
import com.draletia.vvic.entity.ReturnRecordFilterEntity;
import com.draletia.vvic.entity.ReverseOrderStatusEntity;
import com.draletia.vvic.mvp.presenter.RefundListPresenter3;
import com.draletia.vvic.mvp.presenter.ReverseOrderStatusPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import popup.PopupBuilder;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/AfterSalesManagementShopSendActivity")
@BiPage(biPageName = "user_refund_order_list")
public class AfterSalesManagementShopSendActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    @Bind(R.id.iv_filter)
    ImageView mFilterIv;
    @Bind(R.id.tv_filter)
    TextView mFilterTv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * Inner list taken from the pull-to-refresh wrapper in initData. It is null until then, so no
     * load may finish before initData has run.
     */
    private RecyclerView recyclerView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.ll_service_tips)
    LinearLayout mServiceTipsLayout;
    /**
     * The same list instance is handed to RefundListAdapter, so it must be changed in place and
     * followed by an adapter notification, never reassigned.
     */
    private List<RefundListEntity.RecordListBean> recordList = new ArrayList<>();

    /**
     * Page sent with the next record request. resetAndLoad sets it to 1, and a successful response
     * adds one only while more pages remain.
     */
    private int page = 1;
    /**
     * Status key sent with record requests. 0 belongs to the "All" row built first in
     * showFilterPopup.
     */
    private int filterType = 0;

    /**
     * Filled once from the server. Entry i becomes popup row i + 1, because row 0 is always "All".
     */
    private List<ReverseOrderStatusEntity> statusList = new ArrayList<>();
    private PopupWindow filterPopup;
    /**
     * Row position last picked in the popup, 0 for "All". It decides which row is drawn as checked
     * when the popup is rebuilt.
     */
    private int filterIndex = 0;

    private HeaderFooterAdapter adapter;

    /**
     * Handles of the requests in flight. Each is cancelled before a new request of the same kind
     * starts.
     */
    private AsyncSubscription recordCall;
    private AsyncSubscription statusCall;

    /**
     * Rewinds to the first page before requesting. reset decides whether the response replaces the
     * list, and isLoadMore decides how loading and errors are shown.
     */
    private void resetAndLoad(boolean reset, boolean isLoadMore) {
        page = 1;
        requestRecords(reset, isLoadMore);
        requestStatusList();
    }

    /**
     * The reference is dropped only after dismissing a showing popup, so the next showFilterPopup
     * builds a fresh one with the current check state.
     */
    private void dismissFilterPopup() {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            filterPopup = null;
        }
    }

    private void requestRecords(final boolean reset, final boolean isLoadMore) {

        if (recordCall != null) {
            recordCall.cancel();
        }

        // The presenter call returns the subscription that is kept so the next request can cancel
        // it.
        recordCall = new RefundListPresenter3(this, new ResultCallback<RefundListEntity>() {
            @Override
            public void onSuccess(RefundListEntity data) {
                if (data != null) {
                    List<RefundListEntity.RecordListBean> list = data.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(list)) {
                        // Example: with pageCount 3 and page 1, page becomes 2 and further loading
                        // stays enabled. When page reaches 3, finishLoad(false, ...) turns it off
                        // and page stays at 3.
                        if (page < data.pageCount) {
                            page++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            // 没有加载更多了
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // Replacing redraws everything. Appending notifies only the new range: 20
                        // existing rows plus 20 new ones gives notifyItemRangeInserted(20, 20).
                        if (reset) {
                            recordList.clear();
                            recordList.addAll(list);
                            adapter.notifyDataSetChanged();
                            // 滚动至顶部
                            recyclerView.scrollToPosition(0);
                        } else {
                            int currSize = recordList.size();
                            recordList.addAll(list);
                            adapter.notifyItemRangeInserted(currSize, list.size());
                        }
                    } else {
                        // An empty or missing recordList shows the empty state. A null data object
                        // changes nothing on screen.
                        showEmptyView();
                    }

                }
            }

            @Override
            public void onError(ApiError2 e) {
                // A failed reset load that is not load-more fills the screen with an error and a
                // retry button. A load-more failure shows inline and as a toast. Any other failure
                // shows nothing.
                if (!isLoadMore) {
                    if (reset) {
                        // This one error code chooses the network-error view instead of the
                        // generic failure view. Both retry through RetryLoadListener.
                        if (e.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryLoadListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryLoadListener());
                        }
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(e.getErrorMsg());
                    ToastUtils.show(e.getErrorMsg());
                }

            }

        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (reset && !isLoadMore) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!isLoadMore) {
                    if (reset) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }
        }).loadRefundList(page, 20, "", 2, filterType);
    }

    /**
     * Cancels any status request in flight, then skips fetching once statuses are held. Errors are
     * ignored, so the list stays empty and the next resetAndLoad tries again. Until then the popup
     * offers only "All".
     */
    private void requestStatusList() {
        if (statusCall != null) {
            statusCall.cancel();
        }

        if (EmptyCheckUtils.isListNotEmpty(statusList)) {
            return;
        }
        // No loading listener is passed, so this background fetch never touches the state view.
        statusCall = new ReverseOrderStatusPresenter(this, new ResultCallback<List<ReverseOrderStatusEntity>>() {
            @Override
            public void onSuccess(List<ReverseOrderStatusEntity> data) {
                if (EmptyCheckUtils.isListNotEmpty(data)) {
                    statusList.addAll(data);
                }
            }

            @Override
            public void onError(ApiError2 e) {

            }
        }, null).fetchReverseOrderStatus(2);
    }

    @SensorsDataInstrumented
    private static void onSearchClick(View view) {
        ARouter.getInstance().build("/app/AfterSalesManagementSearchActivity").navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Expects the empty-state view to contain a TextView with id tv_empty. The cast fails on any
     * other view type.
     */
    private static void setEmptyText(View it) {
        ((TextView) it.findViewById(R.id.tv_empty)).setText(R.string.shop_send_after_sales_records_empty);
    }

    @SensorsDataInstrumented
    private void onFilterMaskClick(View view) {
        dismissFilterPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs however the popup closes, so the filter label always returns to its closed look.
     */
    private void onFilterPopupDismissed() {
        updateFilterIndicator(false);
    }

    @SensorsDataInstrumented
    private void onFilterItemSelected(AdapterView<?> parent, View view, int position, long id) {
        filterIndex = position;
        ReturnRecordFilterEntity filterEntity = (ReturnRecordFilterEntity) parent.getItemAtPosition(position);
        filterType = filterEntity.type;
        mFilterTv.setText(filterEntity.text);
        dismissFilterPopup();
        resetAndLoad(true, false);
        MinerixTracking.trackClick(this, "pv", String.valueOf(position + 1));
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * The inner RecyclerView and the adapter must exist before resetAndLoad, because its success
     * callback uses both. Tracking value "1" matches the "All" row, which is position 0 plus 1.
     */
    @Override
    protected void initData() {
        mFilterTv.setText(R.string.reverse_order_status);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        adapter = new HeaderFooterAdapter(new RefundListAdapter(this, recordList));
        recyclerView.setAdapter(adapter);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
        resetAndLoad(true, false);
        MinerixTracking.trackClick(this, "pv", String.valueOf(1));
        mServiceTipsLayout.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        mVVICStateView.showEmptyView((View view) -> setEmptyText(view));
    }

    /**
     * true gives the selected colour and an up arrow, false the default colour and a down arrow.
     */
    private void updateFilterIndicator(boolean open) {
        if (!open) {
            mFilterTv.setTextColor(ContextCompat.getColor(this, R.color.sign_up_sms_code_btn_enable));
            mFilterIv.setImageResource(R.drawable.ic_collection_down);
        } else {
            mFilterTv.setTextColor(ContextCompat.getColor(this, R.color.main_tab_text_selected));
            mFilterIv.setImageResource(R.drawable.ic_collection_red_up);
        }
    }

    /**
     * Does nothing while a popup is already showing. Otherwise it inflates the filter layout and
     * lists "All" followed by one row per fetched status, each carrying the key that becomes
     * filterType.
     */
    private void showFilterPopup(View anchor) {
        if (filterPopup != null && filterPopup.isShowing()) {
            return;
        }
        View view = View.inflate(this, R.layout.return_record_filter_pop_layout, null);
        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.anchorView = anchor;
        // Outside taps do not close this popup. The transparent mask's click listener set below
        // dismisses it instead.
        options.cancelable = false;
        options.showMode = 1;
        filterPopup = PopupBuilder.create(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, options, -1);
        ListView filterLv = (ListView) view.findViewById(R.id.lv_filter);
        filterLv.setDividerHeight(0);
        List<ReturnRecordFilterEntity> list = new ArrayList<>();
        ReturnRecordFilterEntity allBean = new ReturnRecordFilterEntity();
        allBean.text = getString(R.string.bill_filter_all);
        allBean.isCheck = filterIndex == 0;
        allBean.type = 0;
        list.add(allBean);

        for (int i = 0, size = statusList.size(); i < size; i++) {
            ReverseOrderStatusEntity entity = statusList.get(i);
            ReturnRecordFilterEntity bean = new ReturnRecordFilterEntity();
            bean.text = entity.value;
            // Status i sits in row i + 1, so with filterIndex 2 the entry from statusList.get(1)
            // is checked.
            bean.isCheck = i + 1 == filterIndex;
            bean.type = entity.key;
            list.add(bean);
        }
        filterLv.setAdapter(new ReturnRecordFilterAdapter(this, list));
        view.findViewById(R.id.view_transparent).setOnClickListener((View v) -> onFilterMaskClick(v));
        updateFilterIndicator(true);
        filterPopup.setOnDismissListener(() -> onFilterPopupDismissed());
        filterLv.setOnItemClickListener((parent, view1, position, id) -> onFilterItemSelected(parent, view1, position, id));

    }

    @Override
    protected int initTitleBar() {
        // Sets the title and a search icon on the right, whose tap goes to onSearchClick.
        mTitleBar.setCenterTextViewContent(getString(R.string.after_sales_management));
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_search_market));
        mTitleBar.setRightLayoutListener(view -> onSearchClick(view));
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "shopdf");
        return map;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        requestRecords(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        resetAndLoad(true, true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_return_record_other);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @SensorsDataInstrumented
    @OnClick({R.id.ll_filter, R.id.tv_service})
    public void onClick(View view) {
        // Both ids come here through the view binder. The filter row opens the popup below itself,
        // and the service link opens a web page with sharing turned off.
        switch (view.getId()) {
            case R.id.ll_filter:
                showFilterPopup(view);
                break;
            case R.id.tv_service:
                ARouter.getInstance()
                        .build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://h5.market.example/article?page=appdzdkdfzxsh1")
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", false)
                        .navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes first so no refresh event reaches the screen while it is torn down.
        // Unbinding comes last and clears the view fields.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onEventMainThread(OrderRefreshEvent event) {
        // Any non-null OrderRefreshEvent reloads from the first page and fetches statuses again if
        // none are held.
        if (event != null) {
            resetAndLoad(true, true);
        }
    }

    /**
     * Retry handler for the full-screen error views. It reloads from page 1 only when the device
     * is online and otherwise shows a toast.
     */
    private class RetryLoadListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isConnected(AfterSalesManagementShopSendActivity.this)) {
                resetAndLoad(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
