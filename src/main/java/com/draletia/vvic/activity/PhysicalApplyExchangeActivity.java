/*
 * Shows a paged list of orders in which the user sets per-SKU quantities to exchange, then hands
 * only the chosen SKUs to a picture-upload screen as JSON. RefundListPresenter2 delivers pages
 * into loadData, which replaces or appends to allRecords and to filteredRecords, the list given to
 * the adapter, so each change to it is followed by a notify call. Search narrows filteredRecords
 * out of allRecords by order number or item fields. Counts reported by the adapter are written
 * back into allRecords by order and item id, and buildRefundList then rebuilds refundRecords and
 * the total that enables the submit button. Only one request is held in loadCall; a new one
 * cancels the previous one.
 */
package com.draletia.vvic.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ApplyRefundListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.PhysicalApplyRefundListEntity;
import com.draletia.vvic.mvp.presenter.RefundListPresenter2;
import service.api.ActivityJumpService;
import app.constants.ScreenMetrics;
import bi.BiPage;
import toast.ToastUtils;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请换货页面
 */

@BiPage(biPageName = "user_refund_rechange_detail")
@Route(path = "/physical/PhysicalApplyExchangeActivity", extras = 10086)
public class PhysicalApplyExchangeActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, View.OnClickListener {

    /**
     * These views stay null until initView binds them; initData, the listeners and the callbacks
     * all read them, so they depend on initView having run first.
     */
    TitleBar titleBar;
    TextView noticeView;
    PullToRefreshRecyclerView refreshView;
    VVICStateView stateView;
    ImageView clearIcon;
    EditText searchEdit;
    TextView totalCountView;
    TextView submitButton;
    TextView amountView;
    TextView rmbSymbolView;
    TextView amountTitleView;

    private RecyclerView recyclerView;

    /**
     * Wraps the ApplyRefundListAdapter built in initData; every notify call goes through this
     * wrapper.
     */
    private HeaderFooterAdapter adapter;

    // 原始数据
    private List<PhysicalApplyRefundListEntity.RecordListBean> allRecords = new ArrayList<>();

    // 过滤数据
    private List<PhysicalApplyRefundListEntity.RecordListBean> filteredRecords = new ArrayList<>();

    // 申请退货列表
    private List<PhysicalApplyRefundListEntity.RecordListBean> refundRecords = new ArrayList<>();

    /**
     * 当前页码
     */
    private int pageIndex = 1;

    /**
     * 是否自动滚动到顶部
     */
    private boolean autoScrollToTop = true;

    /**
     * 退货的商品SKU数量
     */
    private int totalRefundCount = 0;

    // 执行请求
    private AsyncSubscription loadCall;

    @Override
    protected void initData() {
        // Starts the total at the zero text; buildRefundList replaces it with the real count once
        // quantities change.
        totalCountView.setText(String.format(getString(R.string.m_physical_count_unit_format), getString(R.string.m_physical_zero)));
        recyclerView = refreshView.getRefreshableView();
        refreshView.setOnRefreshListener(this);
        final ApplyRefundListAdapter bus = new ApplyRefundListAdapter(this, filteredRecords);
        adapter = new HeaderFooterAdapter(bus);
        recyclerView.setAdapter(adapter);
        refreshView.setPullRefreshEnabled(true);
        refreshView.setScrollLoadEnabled(true);
        // The first load runs as a refresh, so its result replaces both lists and an empty
        // single-page result shows the empty view.
        loadData(true, false);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input counts as empty and restores the full list.
                String keyword = s.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                    // The keyword is empty on this branch, so filterRecords copies all of
                    // allRecords back into the shown list.
                    filterRecords(keyword);
                }
            }
        });
        // A non-empty keyword filters only when the keyboard's search action fires, not on each
        // keystroke.
        searchEdit.setOnEditorActionListener(this::onSearchAction);
        // The adapter reports quantity changes here; onSkuCountChanged writes them back and
        // recounts.
        bus.setOnSkuCountChangedListener(this::onSkuCountChanged);
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.m_physical_title_physical_apply_exchange));
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "subject");
        return params;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Clearing the text below triggers the watcher, which calls filterRecords with an empty
        // keyword; this flag makes that pass skip its scroll to the top, and filterRecords sets it
        // back to true.
        autoScrollToTop = false;
        searchEdit.setText("");
        // isRefresh is false, so a non-empty page fetched at the current pageIndex is appended
        // instead of replacing the lists.
        loadData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> base) {
        // With no network the load state is ended at once and a toast is shown, and no request is
        // made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            refreshView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (refreshView.isLoadingMore()) {
            refreshView.refresh();
            ToastUtils.showToast(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }
        // Resets the total, the submit button and the page number before fetching page 1 with both
        // flags true, so the result replaces the lists.
        totalCountView.setText(String.format(getString(R.string.m_physical_count_unit_format), getString(R.string.m_physical_zero)));
        totalRefundCount = 0;
        autoScrollToTop = false;
        searchEdit.setText("");
        submitButton.setEnabled(false);
        pageIndex = 1;
        loadData(true, true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_physical_apply_exchange);
        ARouter.getInstance().inject(this);
        titleBar = (TitleBar) findView(R.id.title_bar);
        noticeView = (TextView) findView(R.id.tv_notice);
        refreshView = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        clearIcon = (ImageView) findView(R.id.iv_clear);
        searchEdit = (EditText) findView(R.id.et_search);
        totalCountView = (TextView) findView(R.id.tv_total_count);
        submitButton = (TextView) findView(R.id.tv_submit);
        amountView = (TextView) findView(R.id.tv_amount);
        rmbSymbolView = (TextView) findView(R.id.tv_rmb_symbol);
        amountTitleView = (TextView) findView(R.id.tv_amount_title);
        setKeyboardHideEnabled(true);
        submitButton.setOnClickListener(this);
        clearIcon.setOnClickListener(this);
        // The amount section is hidden on this screen; only the count and the submit button are
        // shown.
        amountView.setVisibility(View.GONE);
        rmbSymbolView.setVisibility(View.GONE);
        amountTitleView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = submitButton.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).width = (int) (ScreenMetrics.screenWidth * 0.395d);
        submitButton.setText(R.string.m_physical_upload_pic_str);
    }

    /**
     * 加载数据
     *
     * @param isRefresh  是否是刷新
     * @param isLoadMore 是否是加载更多
     */
    private void loadData(boolean isRefresh, boolean isLoadMore) {
        // Cancelling the earlier request keeps a late response from writing into the lists after a
        // newer one has started.
        if (loadCall != null) {
            loadCall.cancel();
        }
        // The callbacks capture isRefresh and isLoadMore, so each response is handled with the
        // flags of the call that started it.
        loadCall = new RefundListPresenter2(this, new ResultCallback<PhysicalApplyRefundListEntity>() {

            @Override
            public void onSuccess(PhysicalApplyRefundListEntity result) {
                if (result != null) {
                    showNotice(result.notice);
                    List<PhysicalApplyRefundListEntity.RecordListBean> records = result.recordList;
                    // An empty first load with at most one page ends here with the empty view,
                    // leaving both lists and pageIndex as they were.
                    if (isRefresh && !EmptyCheckUtils.isListNotEmpty(records) && result.pageCount <= 1) {
                        showEmptyStateView();
                        return;
                    }
                    // pageIndex names the next page to fetch, so it moves on only while pages
                    // remain. With pageIndex 1 and pageCount 3 it becomes 2 and finishLoad gets
                    // true; on the last page it stays and finishLoad gets false.
                    if (pageIndex < result.pageCount) {
                        pageIndex += 1;
                        refreshView.finishLoad(true, true);
                    } else {
                        refreshView.finishLoad(false, true);
                    }
                    // Both lists get the same record objects, so a count written through
                    // allRecords is also seen by the adapter through filteredRecords.
                    if (isRefresh) {
                        allRecords.clear();
                        allRecords.addAll(records);

                        filteredRecords.clear();
                        filteredRecords.addAll(records);

                        adapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    } else if (EmptyCheckUtils.isListNotEmpty(records)) {
                        // The size is taken before appending so that the inserted range starts
                        // right after the rows already shown.
                        int startPosition = filteredRecords.size();

                        allRecords.addAll(records);

                        filteredRecords.addAll(records);
                        adapter.notifyItemRangeInserted(startPosition, records.size());
                    }
                } else {
                    // A null result shows the same empty view as an empty first page.
                    showEmptyStateView();
                }
            }

            @Override
            public void onError(ApiError2 e) {
                // Only a plain refresh puts an error page with a retry button into the state view;
                // error code -50005 selects the network-error page. A load-more error goes to the
                // pull view and a toast, and an append load shows nothing.
                if (!isLoadMore) {
                    if (isRefresh) {
                        if (e.getErrorCode() == -50005) {
                            stateView.showNetworkError(new RetryListener());
                        } else {
                            stateView.showLoadFailureDefault(new RetryListener());
                        }
                    }
                } else {
                    refreshView.setLoadException(e.getErrorMsg());
                    ToastUtils.showToast(e.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isLoadMore) {
                    if (isRefresh) {
                        stateView.hideLoading();
                    }
                } else {
                    refreshView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isRefresh && !isLoadMore) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }
        }).loadRefundList(pageIndex, 20, 3);
    }

    /**
     * 根据输入内容搜索列表
     *
     * @param keyword 关键字：订单号、商品名称、店铺名称、货号或价格
     */
    private void filterRecords(String keyword) {
        // Rebuilds the shown list from allRecords in its original order. A record is kept when its
        // order number matches; otherwise it is kept when any item's name, shop, number or price
        // matches, and the break adds it only once.
        filteredRecords.clear();
        if (TextUtils.isEmpty(keyword)) {
            filteredRecords.addAll(allRecords);
        } else {
            for (PhysicalApplyRefundListEntity.RecordListBean record : allRecords) {
                if (DensityUtils.containsKeyword(keyword, record.orderNo)) {
                    filteredRecords.add(record);
                } else {
                    if (EmptyCheckUtils.isListNotEmpty(record.itemList)) {
                        for (PhysicalApplyRefundListEntity.ItemListBean item : record.itemList) {
                            if (DensityUtils.containsKeyword(keyword, item.itemName, item.shopName, item.itemSn, item.itemPrice)) {
                                filteredRecords.add(record);
                                break;
                            }
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        // autoScrollToTop is a one-shot switch: a false value skips this scroll once and is then
        // restored to true.
        if (autoScrollToTop) {
            recyclerView.scrollToPosition(0);
        } else {
            autoScrollToTop = true;
        }
        // An empty result, whether from a keyword or from an empty allRecords, shows the
        // search-empty text instead of the list.
        if (EmptyCheckUtils.isCollectionEmpty(filteredRecords)) {
            stateView.showEmptyView(PhysicalApplyExchangeActivity::showSearchEmptyView);
        } else {
            stateView.hideEmptyView();
        }
    }

    /**
     * 显示无搜索结果视图
     */
    private static void showSearchEmptyView(View view) {
        // Passed as a method reference to set the text of the state view's empty layout.
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.m_physical_order_records_search_result_empty);
    }

    /**
     * 搜索框输入事件监听
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            DensityUtils.hideKeyboard(PhysicalApplyExchangeActivity.this, v);
            String text = v.getText().toString().trim();
            filterRecords(text);
        }
        return true;
    }

    /**
     * The count must be written into allRecords before buildRefundList runs, because the rebuild
     * reads only allRecords.
     */
    private void onSkuCountChanged(int position, int itemPosition, int recordPosition, int skuPosition, int skuRefundCount) {
        updateSkuRefundCount(position, itemPosition, recordPosition, skuRefundCount);
        buildRefundList();
    }

    /**
     * The text used when the list itself has no records, as opposed to a search with no match.
     */
    private static void showEmptyView(View view) {
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.m_physical_order_records_empty);
    }

    @SensorsDataInstrumented
    private void onNoticeClick(PhysicalApplyRefundListEntity.NoticeBean notice, View view) {
        // The jump service is looked up through the router, and a null result skips the jump.
        ActivityJumpService service = (ActivityJumpService) ARouter.getInstance().
                build("/app_service/IActivityJumpManagerService").navigation();
        if (service != null) {
            service.jump(this, notice.jumpProtocol);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showEmptyStateView() {
        stateView.showEmptyView(PhysicalApplyExchangeActivity::showEmptyView);
    }

    private void showNotice(PhysicalApplyRefundListEntity.NoticeBean noticeBean) {
        // A missing notice or one with blank text hides the bar; otherwise the text is shown and
        // the click listener is rebound to the latest notice.
        if (noticeBean == null || TextUtils.isEmpty(noticeBean.text)) {
            noticeView.setVisibility(View.GONE);
        } else {
            noticeView.setVisibility(View.VISIBLE);
            noticeView.setText(noticeBean.text);
            noticeView.setOnClickListener(v -> onNoticeClick(noticeBean, v));
        }
    }

    /**
     * 根据SKU退货数量重组申请退货单列表
     */
    private void buildRefundList() {
        // Rebuilt from scratch on each call into new beans holding only the copied fields. An SKU
        // is kept when its count is above 0, an item when it keeps an SKU, and an order when it
        // keeps an item. Example: item A with SKU counts 2 and 0 and item B with 0 give one order,
        // item A, one SKU, and a total of 2.
        refundRecords.clear();
        totalRefundCount = 0;
        if (EmptyCheckUtils.isListNotEmpty(allRecords)) {
            for (PhysicalApplyRefundListEntity.RecordListBean record : allRecords) {
                PhysicalApplyRefundListEntity.RecordListBean recordListBean = new PhysicalApplyRefundListEntity.RecordListBean();
                recordListBean.orderId = record.orderId;
                recordListBean.orderNo = record.orderNo;
                if (EmptyCheckUtils.isListNotEmpty(record.itemList)) {
                    recordListBean.itemList = new ArrayList<>();
                    for (PhysicalApplyRefundListEntity.ItemListBean item : record.itemList) {
                        PhysicalApplyRefundListEntity.ItemListBean itemListBean = new PhysicalApplyRefundListEntity.ItemListBean();
                        itemListBean.itemId = item.itemId;
                        itemListBean.itemName = item.itemName;
                        itemListBean.itemSn = item.itemSn;
                        itemListBean.itemUrl = item.itemUrl;
                        itemListBean.skuList = new ArrayList<>();
                        if (EmptyCheckUtils.isListNotEmpty(item.skuList)) {
                            for (PhysicalApplyRefundListEntity.SkuListBean sku : item.skuList) {
                                if (sku._skuRefundCount_ > 0) {
                                    PhysicalApplyRefundListEntity.SkuListBean skuListBean = new PhysicalApplyRefundListEntity.SkuListBean();
                                    skuListBean.skuId = sku.skuId;
                                    skuListBean.skuColor = sku.skuColor;
                                    skuListBean.skuSize = sku.skuSize;
                                    skuListBean._skuRefundCount_ = sku._skuRefundCount_;
                                    totalRefundCount += sku._skuRefundCount_;
                                    itemListBean.skuList.add(skuListBean);
                                }
                            }
                        }
                        if (EmptyCheckUtils.isListNotEmpty(itemListBean.skuList)) {
                            recordListBean.itemList.add(itemListBean);
                        }
                    }
                    if (EmptyCheckUtils.isListNotEmpty(recordListBean.itemList)) {
                        refundRecords.add(recordListBean);
                    }
                }
            }
        }
        totalCountView.setText(String.format(getString(R.string.m_physical_count_unit_format), String.valueOf(totalRefundCount)));
        // Submit is enabled exactly when at least one unit is chosen.
        submitButton.setEnabled(totalRefundCount > 0);
    }

    private void goToUploadPic() {
        // The zero check repeats the button state, so a click with nothing chosen shows a hint.
        if (totalRefundCount <= 0) {
            ToastUtils.showToast(R.string.m_physical_exchange_count_zero_tips);
        } else {
            // The chosen orders reach the next screen only as a JSON string under the key
            // mListStr.
            ARouter.getInstance().build("/physical/PhysicalExchangeUploadPicActivity")
                    .withString("mListStr", JsonUtils.toJson2(refundRecords)).navigation();
        }
    }

    /**
     * 更新退货数量
     *
     * @param recordPosition 申请换货单在列表中的索引
     * @param itemPosition   商品款式在申请换货单中的索引
     * @param skuPosition    商品SKU在申请换货单中的索引
     * @param skuRefundCount 该SKU的退货数量
     */
    private void updateSkuRefundCount(int recordPosition, int itemPosition, int skuPosition, int skuRefundCount) {
        // The positions refer to the filtered list, which can differ from allRecords, so the
        // record and item are first resolved to their orderId and itemId. Empty ids make every
        // record below be skipped, and nothing changes.
        String selRecordOrderId = "";
        String selItemId = "";
        boolean isPositionValid = EmptyCheckUtils.isListNotEmpty(filteredRecords);
        if (isPositionValid) {
            PhysicalApplyRefundListEntity.RecordListBean record = filteredRecords.get(recordPosition);
            if (record != null) {
                selRecordOrderId = record.orderId;
                if (EmptyCheckUtils.isListNotEmpty(record.itemList)) {
                    PhysicalApplyRefundListEntity.ItemListBean element = record.itemList.get(itemPosition);
                    selItemId = element.itemId;
                }
            }
        }
        if (!EmptyCheckUtils.isListNotEmpty(allRecords)) {
            return;
        }
        // Stops at the first order and the first item with matching ids; the SKU is then taken by
        // index within that item.
        for (PhysicalApplyRefundListEntity.RecordListBean record : allRecords) {
            if (TextUtils.isEmpty(selRecordOrderId) || !selRecordOrderId.equals(record.orderId)) {
                continue;
            }
            if (!EmptyCheckUtils.isListNotEmpty(record.itemList)) {
                continue;
            }
            for (PhysicalApplyRefundListEntity.ItemListBean item : record.itemList) {
                if (TextUtils.isEmpty(selItemId) || !selItemId.equals(item.itemId)) {
                    continue;
                }
                if (EmptyCheckUtils.isListNotEmpty(item.skuList)) {
                    PhysicalApplyRefundListEntity.SkuListBean sku = item.skuList.get(skuPosition);
                    sku._skuRefundCount_ = skuRefundCount; // 更新SKU退货数量
                }
                break;
            }
            break;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            goToUploadPic();
        } else if (id == R.id.iv_clear) {
            // Clearing the text lets the watcher hide this icon and restore the full list.
            searchEdit.setText("");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 重试点击事件
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // Retrying without network shows only a toast; with network it reloads as a first-page
            // refresh.
            if (NetworkUtils.isNetworkAvailable(PhysicalApplyExchangeActivity.this)) {
                loadData(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so its callbacks do not touch views of a destroyed activity.
        if (loadCall != null) {
            loadCall.cancel();
        }
        super.onDestroy();
    }
}
