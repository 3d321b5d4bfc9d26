/*
 * Lets the user pick per-SKU refund quantities across a paged list of orders, get a server fee
 * quote after each change, and then submit the refund. Orders arrive through RefundListPresenter2
 * into allRecords. filteredRecords, which is the list the adapter draws, holds the subset that
 * matches the search keyword, and both lists hold the same record objects. Each quantity change
 * reported by the adapter is written back into allRecords, rebuilt into refundFeeReqEntity and
 * sent for a fee quote; the quote's totals drive the footer and the submit button, and a failed
 * quote restores the previous quantity. Submit turns the last built fee request into the submit
 * body, and on success shows a result dialog whose confirm button opens the after-sales screen.
 */
package com.draletia.vvic.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ApplyRefundListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.PhysicalApplyRefundListEntity;
import com.draletia.vvic.entity.ReasonForReturnFeeEntity;
import com.draletia.vvic.entity.SubmitPhysicalRefundResultEntity;
import com.draletia.vvic.entity.req.CalcRefundAmountRequestEntity;
import com.draletia.vvic.entity.req.PhysicalRefundFeeReqEntity;
import com.draletia.vvic.entity.req.SubmitPhysicalRefundReqEntity;
import com.draletia.vvic.mvp.presenter.ReasonForReturnFeePresenter2;
import com.draletia.vvic.mvp.presenter.RefundListPresenter2;
import com.draletia.vvic.mvp.presenter.SubmitPhysicalRefundPresenter;

import bi.BiPage;
import app.constants.ScreenMetrics;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import service.api.ActivityJumpService;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/physical/PhysicalApplyRefundActivity", extras = 10086)
@BiPage(biPageName = "user_refund_refund_detail")
public class PhysicalApplyRefundActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, View.OnClickListener {

    TitleBar titleBar;
    TextView noticeText;
    PullToRefreshRecyclerView refreshLayout;
    VVICStateView stateView;
    RelativeLayout searchLayout;
    ImageView clearButton;
    EditText searchEdit;
    TextView totalCountText;
    TextView amountText;
    TextView submitButton;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Every record loaded so far, across pages, in server order. Fee requests are built from this
     * list, so quantities on records hidden by a search still count.
     */
    private List<PhysicalApplyRefundListEntity.RecordListBean> allRecords = new ArrayList<>();
    /**
     * Records currently shown. The adapter is built on this same list object, so it is changed in
     * place with clear and addAll, followed by a notify call, and is never replaced.
     */
    private List<PhysicalApplyRefundListEntity.RecordListBean> filteredRecords = new ArrayList<>();
    /**
     * Page number sent with the next list request. It starts at 1, onLoadMore resets it to 1, and
     * it advances only after a successful page when the server reports more pages.
     */
    private int pageIndex = 1;
    /**
     * When false, the next filterRecords call keeps the scroll position and then sets this back to
     * true, so the skip lasts for one filter only.
     */
    private boolean scrollOnFilter = true;
    /**
     * Mirrors totalCancelNum from the last successful fee quote; submit refuses to run while it is
     * zero or less.
     */
    private int refundCount = 0;
    /**
     * Reused for every fee calculation, and it also supplies the submit body. Submit therefore
     * sends the selection as it was at the last fee request, or as restored after a failed one.
     */
    private PhysicalRefundFeeReqEntity refundFeeReqEntity;
    /**
     * Built lazily by showSubmitResult and set back to null when its confirm button is pressed.
     */
    private CustomDialog resultDialog;
    /**
     * Handles of the in-flight list, fee and submit requests. Each is cancelled before a new
     * request of its kind starts, and again in onDestroy.
     */
    private AsyncSubscription listRequest;
    private AsyncSubscription feeRequest;
    private AsyncSubscription submitRequest;

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.m_physical_title_physical_apply_refund));
        return 1;
    }

    @Override
    protected void initView() {
        // The content view must be set before the findView lookups that follow.
        setContentView(R.layout.m_physical_activity_physical_apply_refund);
        ARouter.getInstance().inject(this);
        titleBar = (TitleBar) findView(R.id.title_bar);
        noticeText = (TextView) findView(R.id.tv_notice);
        refreshLayout = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        searchLayout = (RelativeLayout) findView(R.id.rl_search);
        clearButton = (ImageView) findView(R.id.iv_clear);
        searchEdit = (EditText) findView(R.id.et_search);
        totalCountText = (TextView) findView(R.id.tv_total_count);
        amountText = (TextView) findView(R.id.tv_amount);
        submitButton = (TextView) findView(R.id.tv_submit);
        setKeyboardHideEnabled(true);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            submit();
        } else if (id == R.id.iv_clear) {
            // Emptying the text fires afterTextChanged, which hides this button and restores the
            // full list.
            searchEdit.setText("");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initData() {
        totalCountText.setText(String.format(getString(R.string.m_physical_count_unit_format), getString(R.string.m_physical_zero)));
        recyclerView = refreshLayout.getRefreshableView();
        refreshLayout.setOnRefreshListener(this);
        // The adapter reads filteredRecords directly, so filtering changes what it draws without
        // needing a new adapter.
        ApplyRefundListAdapter adapter = new ApplyRefundListAdapter(this, filteredRecords);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        refreshLayout.setPullRefreshEnabled(true);
        refreshLayout.setScrollLoadEnabled(true);
        // Initial load in full-load mode at page 1: results replace both lists and errors go to
        // the state view.
        loadRefundList(true, false);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a keyword only shows the clear button, and the list is filtered on the
                // IME search action. Emptying the box filters at once, which with an empty keyword
                // copies all records back.
                final String keyword = s.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                    filterRecords(keyword);
                }
            }
        });
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        // The adapter reports positions within filteredRecords plus the old and new quantity. The
        // old value is kept so a failed fee quote can roll the change back.
        adapter.setOnSkuCountChangedListener((orderChildAdapterPosition, itemChildAdapterPosition, skuChildAdapterPosition, oldSkuRefundCount, newSkuRefundCount) ->
                onSkuCountChanged(orderChildAdapterPosition, itemChildAdapterPosition, skuChildAdapterPosition, oldSkuRefundCount, newSkuRefundCount));
    }

    /**
     * The new count is applied to the data first so that buildRefundFeeRequest, run inside
     * loadRefundFee, sees it.
     */
    private void onSkuCountChanged(int orderChildAdapterPosition, int itemChildAdapterPosition, int skuChildAdapterPosition, int oldSkuRefundCount, int newSkuRefundCount) {
        updateRecordSkuCount(orderChildAdapterPosition, itemChildAdapterPosition, skuChildAdapterPosition, newSkuRefundCount);
        loadRefundFee(orderChildAdapterPosition, itemChildAdapterPosition, skuChildAdapterPosition, oldSkuRefundCount);
    }

    /**
     * Positions are relative to filteredRecords, which may be a filtered subset, so they are
     * turned into an orderId and itemId that are then looked up in allRecords. Only the first
     * order and the first item with those ids are updated, and an empty id updates nothing. The
     * sku is taken by the same index within the matching item.
     */
    private void updateRecordSkuCount(int orderChildAdapterPosition, int itemChildAdapterPosition, int skuChildAdapterPosition, int newSkuRefundCount) {
        String orderId = "";
        String itemId = "";
        if (EmptyCheckUtils.isListNotEmpty(filteredRecords)) {
            PhysicalApplyRefundListEntity.RecordListBean record = filteredRecords.get(orderChildAdapterPosition);
            if (record != null) {
                orderId = record.orderId;
                if (EmptyCheckUtils.isListNotEmpty(record.itemList)) {
                    PhysicalApplyRefundListEntity.ItemListBean item = record.itemList.get(itemChildAdapterPosition);
                    itemId = item.itemId;
                }
            }
        }
        // 同步修改完整列表中对应的 sku
        if (EmptyCheckUtils.isListNotEmpty(allRecords)) {
            for (PhysicalApplyRefundListEntity.RecordListBean record : allRecords) {
                if (TextUtils.isEmpty(orderId) || !orderId.equals(record.orderId) || !EmptyCheckUtils.isListNotEmpty(record.itemList)) {
                    continue;
                }
                for (PhysicalApplyRefundListEntity.ItemListBean item : record.itemList) {
                    if (TextUtils.isEmpty(itemId) || !itemId.equals(item.itemId)) {
                        continue;
                    }
                    if (EmptyCheckUtils.isListNotEmpty(item.skuList)) {
                        PhysicalApplyRefundListEntity.SkuListBean sku = item.skuList.get(skuChildAdapterPosition);
                        // Because both lists hold the same record objects, this is normally the
                        // same sku object the adapter just changed.
                        sku._skuRefundCount_ = newSkuRefundCount;
                    }
                    break;
                }
                break;
            }
        }
    }

    /**
     * isRefresh chooses between replacing both lists and appending to them. isPullLoadMore sends
     * errors to the footer and a toast instead of the state view. Any list request still held is
     * cancelled first.
     */
    private void loadRefundList(boolean isRefresh, boolean isPullLoadMore) {
        if (listRequest != null) {
            listRequest.cancel();
        }
        listRequest = new RefundListPresenter2(this, new ResultCallback<PhysicalApplyRefundListEntity>() {
            @Override
            public void onSuccess(PhysicalApplyRefundListEntity data) {
                if (data != null) {
                    // The notice banner is refreshed from every successful page.
                    showNotice(data.notice);
                    final List<PhysicalApplyRefundListEntity.RecordListBean> records = data.recordList;
                    // The empty view is shown only when a full load has no records and there is
                    // at most one page.
                    if (isRefresh && !EmptyCheckUtils.isListNotEmpty(records) && data.pageCount <= 1) {
                        showEmptyState();
                    } else {
                        // Example: with pageCount 3 and pageIndex 1, pageIndex moves to 2 so the
                        // next request fetches page 2. At pageIndex 3 it stays put, and the footer
                        // is finished without advancing.
                        if (pageIndex < data.pageCount) {
                            pageIndex++;
                            refreshLayout.finishLoad(true, true);
                        } else {
                            refreshLayout.finishLoad(false, true);
                        }
                        if (isRefresh) {
                            // Replacing mode resets the search result to every loaded record and
                            // scrolls back to the top.
                            allRecords.clear();
                            allRecords.addAll(records);
                            filteredRecords.clear();
                            filteredRecords.addAll(records);
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else if (EmptyCheckUtils.isListNotEmpty(records)) {
                            // Appended rows start where the shown list ended. For example, 20
                            // shown and 20 new gives notifyItemRangeInserted(20, 20).
                            final int insertPosition = filteredRecords.size();
                            final int insertItemCount = records.size();
                            allRecords.addAll(records);
                            filteredRecords.addAll(records);
                            wrapperAdapter.notifyItemRangeInserted(insertPosition, insertItemCount);
                        }
                    }
                } else {
                    // A null payload is treated the same as having no records.
                    showEmptyState();
                }
            }

            @Override
            public void onError(ApiError2 e) {
                // With neither flag set, as when called from onRefresh, an error leaves the screen
                // unchanged.
                if (!isPullLoadMore) {
                    if (isRefresh) {
                        // Error code -50005 gets the network-error view with a retry; any other
                        // code gets the generic failure view.
                        if (e.getErrorCode() == -50005) {
                            stateView.showNetworkError(new PhysicalApplyRefundActivity.RetryClickListener());
                        } else {
                            stateView.showLoadFailureDefault(new PhysicalApplyRefundActivity.RetryClickListener());
                        }
                    }
                } else {
                    refreshLayout.setLoadException(e.getErrorMsg());
                    ToastUtils.show(e.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // Only full loads drive the state view's loading indicator; pull-to-load requests
                // use the refresh layout instead.
                if (isRefresh && !isPullLoadMore) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!isPullLoadMore) {
                    if (isRefresh) {
                        stateView.hideLoading();
                    }
                } else {
                    refreshLayout.refresh();
                }
            }
        }).loadRefundList(pageIndex, 20, 2);
    }

    private void showEmptyState() {
        // Shown only for a full load that returns no records. The static helper sets the empty
        // text to the no-records message.
        stateView.showEmptyView(PhysicalApplyRefundActivity::setEmptyRecordsText);
    }

    /**
     * The server's title and subTitle are used when they are non-empty, otherwise resource
     * strings; a null result gets both defaults.
     */
    private void showSubmitResult(SubmitPhysicalRefundResultEntity data) {
        String title = "";
        String msg = "";
        if (data != null) {
            if (!TextUtils.isEmpty(data.title)) {
                title = data.title;
            }
            if (!TextUtils.isEmpty(data.subTitle)) {
                msg = data.subTitle;
            }
        }
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.m_physical_submit_result_info_dialog_title);
        }
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.m_physical_submit_result_info_empty);
        }
        // The dialog is built once and kept until confirm clears it. Its texts are applied only
        // while it is being built.
        if (resultDialog == null) {
            resultDialog = CustomDialog.Builder.withContext(this)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout)
                    .setBackgroundColor(-1)
                    .setCornerRadius(13)
                    .setWidthRatio(0.72F)
                    .setWidth(ScreenMetrics.WIDTH)
                    .setText(R.id.tv_title, title)
                    .setText(R.id.tv_msg, msg)
                    .setTextColor(R.id.tv_msg, ContextCompat.getColor(this, R.color.lib_base_color_assist))
                    .setTextSize(R.id.tv_msg, 14.0F)
                    .setOnClickListener(R.id.btn_confirm, v -> onResultDialogConfirm(v))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
            // The shared dialog layout has a cancel button and a divider; hiding them leaves a
            // single confirm action.
            resultDialog.getViewHolder().getView(R.id.btn_cancel).setVisibility(View.GONE);
            resultDialog.getViewHolder().getView(R.id.view_divider).setVisibility(View.GONE);
            LinearLayout.LayoutParams msgLp = (LinearLayout.LayoutParams) resultDialog.getViewHolder().getView(R.id.tv_msg).getLayoutParams();
            // Tightens the message spacing: 4dp above it, and a negative 5dp below that pulls the
            // following content up.
            msgLp.setMargins(0, DensityUtils.dp2px(this, 4.0F), 0, DensityUtils.dp2px(this, -5.0F));
            ((TextView) resultDialog.getViewHolder().getView(R.id.tv_msg)).setLineSpacing(DensityUtils.dp2px(this, 8.0F), 1.0F);
        }
        if (resultDialog != null && !resultDialog.isShowing()) {
            resultDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onResultDialogConfirm(View v) {
        // Guarded by isShowing, so a repeated tap after dismissal does nothing. The steps run in
        // order: open the after-sales list, post OrderRefreshEvent for subscribers, then close
        // this screen.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
            resultDialog = null;
            ARouter.getInstance().build("/physical/PhysicalAfterSalesManagementActivity").navigation();
            EventBus.getDefault().post(new OrderRefreshEvent());
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Hidden when the server sends no notice or empty text. Otherwise the click listener captures
     * this notice, replacing any earlier one.
     */
    private void showNotice(PhysicalApplyRefundListEntity.NoticeBean notice) {
        if (notice == null || TextUtils.isEmpty(notice.text)) {
            noticeText.setVisibility(View.GONE);
        } else {
            noticeText.setVisibility(View.VISIBLE);
            noticeText.setText(notice.text);
            noticeText.setOnClickListener(v -> onNoticeClick(notice, v));
        }
    }

    @SensorsDataInstrumented
    private void onNoticeClick(PhysicalApplyRefundListEntity.NoticeBean notice, View v) {
        // The jump service is looked up through ARouter on each click; if none is found, the tap
        // only records analytics.
        ActivityJumpService activityJumpService = (ActivityJumpService) ARouter.getInstance().build("/app_service/IActivityJumpManagerService").navigation();
        if (null != activityJumpService) {
            activityJumpService.jump(PhysicalApplyRefundActivity.this, notice.jumpProtocol);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Filters only on the IME search action, hiding the keyboard first. Returning true consumes
     * every editor action, whether it is a search or not.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            DensityUtils.hideKeyboard(this, v);
            filterRecords(v.getText().toString().trim());
        }
        return true;
    }

    /**
     * A record matches if matchesAny accepts its orderNo, or if any of its items passes
     * containsKeyword on itemName, shopName, itemSn or itemPrice; records without items can match
     * only by orderNo. The shown list is rebuilt from allRecords, so matching covers every loaded
     * page.
     */
    private void filterRecords(String keyword) {
        filteredRecords.clear();
        if (TextUtils.isEmpty(keyword)) {
            filteredRecords.addAll(allRecords);
        } else {
            for (PhysicalApplyRefundListEntity.RecordListBean record : allRecords) {
                if (DensityUtils.matchesAny(keyword, record.orderNo)) {
                    filteredRecords.add(record);
                    continue;
                }
                if (EmptyCheckUtils.isListNotEmpty(record.itemList)) {
                    boolean matches = false;
                    for (PhysicalApplyRefundListEntity.ItemListBean item : record.itemList) {
                        if (DensityUtils.containsKeyword(keyword, item.itemName, item.shopName, item.itemSn, item.itemPrice)) {
                            matches = true;
                            break;
                        }
                    }
                    if (matches) {
                        filteredRecords.add(record);
                    }
                }
            }
        }
        wrapperAdapter.notifyDataSetChanged();
        if (scrollOnFilter) {
            recyclerView.scrollToPosition(0);
        } else {
            scrollOnFilter = true;
        }
        // An empty result shows the no-search-result empty view; this also happens when nothing is
        // loaded and the keyword is empty.
        if (EmptyCheckUtils.isCollectionEmpty(filteredRecords)) {
            stateView.showEmptyView(PhysicalApplyRefundActivity::setEmptySearchText);
        } else {
            stateView.hideEmptyView();
        }
    }

    /**
     * Clears the search and requests the current pageIndex in appending mode. Records are added
     * after the existing ones, pageIndex is not reset, and errors show nothing.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        //清空搜索框会触发一次过滤, scrollOnFilter为false时这次过滤跳过列表滚动
        scrollOnFilter = false;
        searchEdit.setText("");
        loadRefundList(false, false);
    }

    /**
     * Starts over. It resets the footer totals, refundCount and the submit button, clears the
     * search without scrolling, and reloads page 1 so that both lists are replaced.
     * refundFeeReqEntity keeps its old contents, but a refundCount of zero blocks submit until the
     * next fee quote.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, or while a load is already running, nothing is reset and a toast
        // explains why.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            refreshLayout.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.refresh();
            ToastUtils.show(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }

        totalCountText.setText(String.format(getString(R.string.m_physical_count_unit_format), getString(R.string.m_physical_zero)));
        refundCount = 0;
        amountText.setText(R.string.m_physical_zero_point);
        scrollOnFilter = false;
        searchEdit.setText("");
        submitButton.setEnabled(false);
        pageIndex = 1;
        loadRefundList(true, true);
    }

    /**
     * Cancels any pending quote, rebuilds refundFeeReqEntity from allRecords and sends it. The
     * positions and oldSkuRefundCount are captured only for the rollback in applySkuCount.
     */
    private void loadRefundFee(int orderChildAdapterPosition, int itemChildAdapterPosition, int skuChildAdapterPosition, int oldSkuRefundCount) {
        if (feeRequest != null) {
            feeRequest.cancel();
        }
        buildRefundFeeRequest();
        feeRequest = new ReasonForReturnFeePresenter2(this, new ResultCallback<ReasonForReturnFeeEntity>() {
            @Override
            public void onError(ApiError2 e) {
                ToastUtils.show(e.getErrorMsg());
                applySkuCount(orderChildAdapterPosition, itemChildAdapterPosition, skuChildAdapterPosition, oldSkuRefundCount);
            }

            @Override
            public void onSuccess(ReasonForReturnFeeEntity data) {
                // A success without orderReserveFeeVo is handled like an error: the count is
                // rolled back, but no toast is shown.
                if (data != null && data.orderReserveFeeVo != null) {
                    totalCountText.setText(String.format(getString(R.string.m_physical_count_unit_format), String.valueOf(data.orderReserveFeeVo.totalCancelNum)));
                    amountText.setText(data.orderReserveFeeVo.totalRefundAmount);
                    refundCount = data.orderReserveFeeVo.totalCancelNum;
                    // Submit is enabled only while the quote counts at least one unit. amountText
                    // holds the server's amount string, and submit sends that text as the total.
                    submitButton.setEnabled(refundCount > 0);
                } else {
                    applySkuCount(orderChildAdapterPosition, itemChildAdapterPosition, skuChildAdapterPosition, oldSkuRefundCount);
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                stateView.showLoadingAnimated(0, 0);
            }

            @Override
            public void showLoading() {
                stateView.hideLoading();
            }
        }).loadRefundFee(refundFeeReqEntity);
    }

    //费用计算失败时, 需要将此次操作之前的退货数量重新显示
    private void applySkuCount(int orderChildAdapterPosition, int itemChildAdapterPosition, int skuChildAdapterPosition, int oldSkuRefundCount) {
        // Rolls back in three steps: the shown sku and its row, then the matching sku in
        // allRecords, then refundFeeReqEntity, so a later submit sends the restored counts. No new
        // quote is requested, so the footer keeps the totals from the last successful quote.
        if (EmptyCheckUtils.isCollectionEmpty(filteredRecords)) {
            return;
        }
        //先修改数据源
        PhysicalApplyRefundListEntity.RecordListBean record = filteredRecords.get(orderChildAdapterPosition);
        if (record != null && EmptyCheckUtils.isListNotEmpty(record.itemList)) {
            PhysicalApplyRefundListEntity.ItemListBean item = record.itemList.get(itemChildAdapterPosition);
            if (item != null && EmptyCheckUtils.isListNotEmpty(item.skuList)) {
                PhysicalApplyRefundListEntity.SkuListBean sku = item.skuList.get(skuChildAdapterPosition);
                sku._skuRefundCount_ = oldSkuRefundCount;
                // Adapter positions include header rows, so the order's list position is offset by
                // getHeaderCount().
                wrapperAdapter.notifyItemChanged(wrapperAdapter.getHeaderCount() + orderChildAdapterPosition);
            }
        }
        //再修改源数据
        updateRecordSkuCount(orderChildAdapterPosition, itemChildAdapterPosition, skuChildAdapterPosition, oldSkuRefundCount);
        buildRefundFeeRequest();
    }

    /**
     * Rebuilds the list in place from allRecords. It keeps only skus with a positive count, items
     * with at least one such sku, and orders with at least one such item. Example: order A with
     * skus s1=2 and s2=0 yields A with one item holding s1 with cancelNum 2, and an order whose
     * skus are all 0 is left out.
     */
    private void buildRefundFeeRequest() {
        if (refundFeeReqEntity == null) {
            refundFeeReqEntity = new PhysicalRefundFeeReqEntity();
            refundFeeReqEntity.list = new ArrayList<>();
        } else {
            refundFeeReqEntity.list.clear();
        }
        if (EmptyCheckUtils.isListNotEmpty(allRecords)) {
            for (PhysicalApplyRefundListEntity.RecordListBean record : allRecords) {
                PhysicalRefundFeeReqEntity.PhysicalRefundOrderEntity orderEntity = new PhysicalRefundFeeReqEntity.PhysicalRefundOrderEntity();
                orderEntity.orderId = record.orderId;
                orderEntity.orderNo = record.orderNo;
                if (EmptyCheckUtils.isListNotEmpty(record.itemList)) {
                    orderEntity.itemList = new ArrayList<>();
                    for (PhysicalApplyRefundListEntity.ItemListBean item : record.itemList) {
                        CalcRefundAmountRequestEntity.Item itemEntity = new CalcRefundAmountRequestEntity.Item();
                        itemEntity.skuList = new ArrayList<>();
                        if (EmptyCheckUtils.isListNotEmpty(item.skuList)) {
                            for (PhysicalApplyRefundListEntity.SkuListBean sku : item.skuList) {
                                if (sku._skuRefundCount_ > 0) {
                                    CalcRefundAmountRequestEntity.SkuItem skuEntity = new CalcRefundAmountRequestEntity.SkuItem();
                                    skuEntity.skuId = sku.skuId;
                                    skuEntity.cancelNum = sku._skuRefundCount_;
                                    itemEntity.skuList.add(skuEntity);
                                }
                            }
                        }
                        if (EmptyCheckUtils.isListNotEmpty(itemEntity.skuList)) {
                            orderEntity.itemList.add(itemEntity);
                        }
                    }
                    if (EmptyCheckUtils.isListNotEmpty(orderEntity.itemList)) {
                        refundFeeReqEntity.list.add(orderEntity);
                    }
                }
            }
        }
    }

    private void submit() {
        if (submitRequest != null) {
            submitRequest.cancel();
        }
        // refundCount comes from the last fee quote, so a selection that was never quoted cannot
        // be submitted.
        if (refundCount <= 0) {
            ToastUtils.show(R.string.m_physical_refund_count_zero_tips);
            return;
        }
        SubmitPhysicalRefundReqEntity submit = new SubmitPhysicalRefundReqEntity();
        submit.reverseType = 2;
        // The total sent is whatever amount is currently displayed, taken from the last successful
        // quote.
        submit.totalRefundAmount = amountText.getText().toString().trim();
        submit.requestList = new ArrayList<>();
        // Copies refundFeeReqEntity order by order and sku by sku, so the body holds exactly the
        // positive counts from the last build.
        if (refundFeeReqEntity != null && EmptyCheckUtils.isListNotEmpty(refundFeeReqEntity.list)) {
            for (PhysicalRefundFeeReqEntity.PhysicalRefundOrderEntity order : refundFeeReqEntity.list) {
                final SubmitPhysicalRefundReqEntity.RequestListBean requestListBean = new SubmitPhysicalRefundReqEntity.RequestListBean();
                requestListBean.orderId = order.orderId;
                requestListBean.orderNo = order.orderNo;
                requestListBean.itemList = new ArrayList<>();
                if (EmptyCheckUtils.isListNotEmpty(order.itemList)) {
                    for (CalcRefundAmountRequestEntity.Item item : order.itemList) {
                        final SubmitPhysicalRefundReqEntity.ItemListBean itemListBean = new SubmitPhysicalRefundReqEntity.ItemListBean();
                        itemListBean.skuList = new ArrayList<>();
                        if (EmptyCheckUtils.isListNotEmpty(item.skuList)) {
                            for (CalcRefundAmountRequestEntity.SkuItem sku : item.skuList) {
                                final SubmitPhysicalRefundReqEntity.SkuListBean skuListBean = new SubmitPhysicalRefundReqEntity.SkuListBean();
                                skuListBean.skuId = sku.skuId;
                                skuListBean.cancelNum = sku.cancelNum;
                                itemListBean.skuList.add(skuListBean);
                            }
                        }
                        requestListBean.itemList.add(itemListBean);
                    }
                }
                submit.requestList.add(requestListBean);
            }
        }
        // A success shows the result dialog. An error only shows a toast and leaves the selection
        // in place for another try.
        submitRequest = new SubmitPhysicalRefundPresenter(this, new ResultCallback<SubmitPhysicalRefundResultEntity>() {
            @Override
            public void onError(ApiError2 e) {
                ToastUtils.show(e.getErrorMsg());
            }

            @Override
            public void onSuccess(SubmitPhysicalRefundResultEntity data) {
                showSubmitResult(data);
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                PhysicalApplyRefundActivity.this.showLoading(getString(R.string.m_physical_loading_dialog_submit), true);
            }

            @Override
            public void showLoading() {
                onDataReady();
            }
        }).submitRefund(submit);
    }

    /**
     * Used as an empty-view setup callback; both helpers expect the view to contain tv_empty.
     */
    private static void setEmptySearchText(View v) {
        TextView textView = v.findViewById(R.id.tv_empty);
        textView.setText(R.string.m_physical_order_records_search_result_empty);
    }

    private static void setEmptyRecordsText(View v) {
        TextView textView = v.findViewById(R.id.tv_empty);
        textView.setText(R.string.m_physical_order_records_empty);
    }

    /**
     * Retry from the error views: when the network is up it reloads in full-load mode at the
     * current pageIndex, otherwise it only shows a toast.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(PhysicalApplyRefundActivity.this)) {
                loadRefundList(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any list, fee or submit request still held before the base teardown runs.
        if (listRequest != null) {
            listRequest.cancel();
        }
        if (feeRequest != null) {
            feeRequest.cancel();
        }
        if (submitRequest != null) {
            submitRequest.cancel();
        }
        super.onDestroy();
    }
}
