/*
 * Shows the refundable physical-order records, lets the user choose a return count per SKU, has
 * the server price the choice and submits a return request. There is an extra mode, limited by a
 * balance, when member JSON is passed in. Pages arrive through fetchRecords into showRecords and
 * appendRecords. These keep a full list and a search-filtered list that hold the same bean
 * objects, and the adapter draws the filtered one. A count change in a row goes through
 * onSkuCountChanged to fetchRefundFee, which rebuilds refundFeeRequest from every loaded record
 * and sets the totals and refundCount that submit checks and turns into its request. Member
 * amounts come from the intent JSON and from PairEvent posts, and they drive the progress header
 * and the over-balance check.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.MemberProgressBar;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.base.AppConfig;
import com.lorlavik.module.base.eventbus.OrderRefreshEvent;
import com.lorlavik.module.base.eventbus.PairEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ApplyRefundListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ProtocolDialogHelper;
import com.draletia.vvic.entity.AfterSalesTypeEntity;
import com.draletia.vvic.entity.PhysicalApplyRefundListEntity;
import com.draletia.vvic.entity.ReasonForReturnFeeEntity;
import com.draletia.vvic.entity.SubmitPhysicalRefundResultEntity;
import com.draletia.vvic.entity.req.CalcRefundAmountRequestEntity;
import com.draletia.vvic.entity.req.PhysicalRefundFeeReqEntity;
import com.draletia.vvic.entity.req.SubmitPhysicalRefundReqEntity;
import com.draletia.vvic.mvp.presenter.ReasonForReturnFeePresenter2;
import com.draletia.vvic.mvp.presenter.RefundListPresenter2;
import com.draletia.vvic.mvp.presenter.SubmitPhysicalRefundPresenter;
import app.constants.ScreenMetrics;
import service.api.ActivityJumpService;
import bi.BiPage;
import watcher.SimpleTextWatcher;
import toast.ToastUtils;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The intent that opens this route may carry the member JSON that the generated injector copies
 * into memberInfoStr.
 */
@Route(path = "/physical/PhysicalApplyRefundMemberActivity", extras = 10086)
@BiPage(biPageName = "user_refund_refund_detail")
public class PhysicalApplyRefundMemberActivity extends AppModuleActivity
        implements OnRefreshListener<RecyclerView>, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Views from the activity layout are bound in initView. The views that live in the list header
     * (searchLayout, the point texts, the progress bar, the exchange and return panels) are bound
     * from headerView in initData, so they are null until that method runs.
     */
    TitleBar titleBar;
    TextView noticeView;
    PullToRefreshRecyclerView pullRefreshView;
    VVICStateView stateView;
    TextView totalCountView;
    TextView amountView;
    TextView submitView;
    LinearLayout settlementLayout;
    LinearLayout exchangeLayout;
    LinearLayout balanceLayout;
    TextView unconditionalReturnMsgView;
    TextView balanceView;
    MemberProgressBar memberProgressBar;
    FrameLayout unconditionalReturnLayout;
    TextView totalAmountPointView;
    TextView availablePointView;
    TextView selectGoodsPointView;
    RelativeLayout searchLayout;
    /**
     * Raw member JSON, set by ARouter injection in initView before it is parsed into member. When
     * it yields no member, the screen stays in plain refund mode.
     */
    @Autowired
    public String memberInfoStr;
    /**
     * A non-null member turns on the unconditional-return layout, the title-bar record link, the
     * progress header and the balance check in submit. Its amounts are strings that are parsed as
     * numbers wherever they are compared or drawn.
     */
    private AfterSalesTypeEntity.Member member;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter adapter;
    /**
     * Every record loaded so far across pages. It is the source for search filtering and for the
     * fee request, so records hidden by a search still take part in pricing.
     */
    private List<PhysicalApplyRefundListEntity.RecordListBean> records = new ArrayList<>();
    /**
     * Rows the adapter draws. It holds the same bean instances as records: either all of them or
     * those matching the last search, so a count written through one list is seen through the
     * other.
     */
    private List<PhysicalApplyRefundListEntity.RecordListBean> filteredRecords = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, is advanced by appendRecords only while the server
     * reports more pages, and is set back to 1 by onLoadMore.
     */
    private int pageIndex = 1;
    /**
     * One-shot flag read by filterRecords. False means the next filter pass neither scrolls to the
     * top nor shows the empty view, and filterRecords always sets it back to true afterwards.
     */
    private boolean autoScrollToTop = true;
    private View headerView;
    ImageView clearView;
    EditText searchEdit;
    private LinearLayout emptyLayout;
    /**
     * Pending requests, one per kind. Each is cancelled before another of its kind starts, and all
     * three are cancelled in onDestroy.
     */
    private AsyncSubscription loadDisposable,
            feeDisposable,
            submitDisposable;
    /**
     * Selection last sent for pricing. It is created once and refilled on each count change, and
     * submit copies its orders and SKUs, so the submission matches the latest priced selection.
     */
    private PhysicalRefundFeeReqEntity refundFeeRequest;
    /**
     * Dialogs are built lazily and reused while non-null. Their texts are fixed when built, which
     * is why the dismiss paths null them.
     */
    private CustomDialog submitResultDialog,
            excessDialog,
            ruleDialog;
    /**
     * Total quantity from the last successful fee response. Submit refuses to run while it is 0 or
     * below, and onLoadMore resets it to 0.
     */
    private int refundCount = 0;


    @Override
    protected void initView() {
        setContentView(R.layout.m_physical_activity_physical_apply_refund_member);
        // Fills memberInfoStr from the intent. It must come before the JSON parse at the end of
        // this method, or member would be parsed from an unset field.
        ARouter.getInstance().inject(this);
        titleBar = findView(R.id.title_bar);
        noticeView = findView(R.id.tv_notice);
        pullRefreshView = findView(R.id.rv_pull_refresh);
        stateView = findView(R.id.vvic_state_view);
        totalCountView = findView(R.id.tv_total_count);
        amountView = findView(R.id.tv_amount);
        submitView = findView(R.id.tv_submit);
        settlementLayout = findView(R.id.ll_settlement);
        submitView.setOnClickListener(this);
        balanceLayout = findView(R.id.ll_unconditional_return_balance);
        unconditionalReturnMsgView = findView(R.id.tv_unconditional_return_msg);
        balanceView = findView(R.id.tv_unconditional_return_balance);
        setKeyboardHideEnabled(true);
        // The check keeps this instance from being registered twice with EventBus; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Parsing here, before the title bar and data setup, lets those steps branch on hasMember.
        member = JsonUtils.parseJson(memberInfoStr, AfterSalesTypeEntity.Member.class);
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.m_physical_title_physical_apply_refund));
        // With a member, the plain refund title is replaced by the unconditional-return title, and
        // a right-hand item opens the member return record screen.
        if (hasMember()) {
            titleBar.setCenterTextViewContent(getString(R.string.m_physical_str_unconditional_return));
            titleBar.setRightItemsDefault(getString(R.string.m_physical_str_member_record_tiitle));
            titleBar.setRightText(0, getString(R.string.m_physical_str_member_record_tiitle),
                    Color.parseColor("#1E1E1E"));
            titleBar.setRightLayoutListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ARouter.getInstance().build("/physical/MemberReturnRecordActivity").navigation();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "subject");
        return params;
    }

    @Override
    protected void initData() {

        // Totals start at zero and only change when a fee response arrives.
        totalCountView.setText(String.format(getString(R.string.m_physical_count_unit_format),
                getString(R.string.m_physical_zero)));

        recyclerView = pullRefreshView.getRefreshableView();
        pullRefreshView.setOnRefreshListener(this);
        // Inflating against recyclerView with attachToRoot false gives the header layout params
        // for that parent without attaching it; the header adapter adds it.
        headerView = LayoutInflater.from(this).inflate(R.layout.m_physical_unconditional_return_member, recyclerView, false);
        // The search bar, points panel, exchange entry and empty view all sit inside this header,
        // so they scroll with the list and exist only once this method has run. showRecords
        // depends on them.
        searchLayout = headerView.findViewById(R.id.rl_search);
        searchEdit = headerView.findViewById(R.id.et_search);
        exchangeLayout = headerView.findViewById(R.id.ll_exchange_return);
        unconditionalReturnLayout = headerView.findViewById(R.id.fl_unconditional_return);
        totalAmountPointView = headerView.findViewById(R.id.tv_total_amount_point);
        availablePointView = headerView.findViewById(R.id.tv_available_point);
        selectGoodsPointView = headerView.findViewById(R.id.tv_select_goods_point);
        memberProgressBar = headerView.findViewById(R.id.member_progress_bar);
        clearView = headerView.findViewById(R.id.iv_clear);
        emptyLayout = headerView.findViewById(R.id.ll_empty);
        exchangeLayout.setOnClickListener(this);
        totalAmountPointView.setOnClickListener(this);
        clearView.setOnClickListener(this);
        // The inner adapter draws filteredRecords. The HeaderFooterAdapter wrapper places headers
        // before the rows, which is why updateSkuCount adds getHeaderCount to a record index.
        ApplyRefundListAdapter adapter = new ApplyRefundListAdapter(this, filteredRecords);
        this.adapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(this.adapter);
        pullRefreshView.setPullRefreshEnabled(true);
        this.adapter.addHeader(new HeaderViewHolder(headerView));
        // A non-empty keyword only reveals the clear icon; actual filtering waits for the IME
        // search action. An empty field restores the full list at once, whether the user cleared
        // it, the clear icon did, or a reload did.
        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    clearView.setVisibility(View.VISIBLE);
                } else {
                    clearView.setVisibility(View.GONE);
                    filterRecords(keyword);
                }
            }
        });
        searchEdit.setOnEditorActionListener(this);
        // Row count changes arrive with the record, item and SKU indexes inside filteredRecords
        // and are routed to onSkuCountChanged.
        adapter.setOnSkuCountChangedListener((grandParentPosition, parentPosition, childPosition, skuRefundCount, totalRefundCount) -> onSkuCountChanged(grandParentPosition, parentPosition, childPosition, skuRefundCount, totalRefundCount));
        // Header numbers are filled from the parsed member before the first page is requested.
        updateMemberProgress();
        // The initial load uses the full-screen state view for errors, and its result replaces
        // both lists.
        fetchRecords(true, false);

    }

    // Copies a SKU count changed in the filtered list onto the matching SKU of the full record list.
    private void syncSkuRefundCount(int grandParentPosition, int parentPosition, int childPosition, int skuRefundCount) {
        // Matching goes by orderId and then itemId rather than by index, because filteredRecords
        // may be a subset with different positions; only the SKU is addressed by childPosition. An
        // empty orderId matches nothing, and an empty itemId skips every item. Example: filtered
        // record 0 is order A and its item 1 has id X; the loop finds order A in records, then
        // item X, and writes the count into that item's SKU at childPosition.
        PhysicalApplyRefundListEntity.RecordListBean filteredRecord = null;
        String filteredOrderId = "";
        String filteredItemId = "";
        if (EmptyCheckUtils.isListNotEmpty(filteredRecords) && (filteredRecord = filteredRecords.get(grandParentPosition)) != null) {
            filteredOrderId = filteredRecord.orderId;
            if (EmptyCheckUtils.isListNotEmpty(filteredRecord.itemList)) {
                filteredItemId = filteredRecord.itemList.get(parentPosition).itemId;
            }
        }
        if (EmptyCheckUtils.isListNotEmpty(records)) {
            for (PhysicalApplyRefundListEntity.RecordListBean record : records) {
                if (!TextUtils.isEmpty(filteredOrderId) && filteredOrderId.equals(record.orderId)
                        && EmptyCheckUtils.isListNotEmpty(record.itemList)) {
                    for (PhysicalApplyRefundListEntity.ItemListBean itemBean : record.itemList) {
                        if (TextUtils.isEmpty(filteredItemId) || !filteredItemId.equals(itemBean.itemId)) {
                            continue;
                        }
                        if (EmptyCheckUtils.isListNotEmpty(itemBean.skuList)) {
                            itemBean.skuList.get(childPosition)._skuRefundCount_ = skuRefundCount;
                        }
                        // The search stops at the first item with the matching id, and the outer
                        // break stops at the first order with the matching id, so later duplicates
                        // are not updated.
                        break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * The sync receives totalRefundCount while the fee request receives skuRefundCount. The fee
     * request only uses its value when pricing fails, writing it back into the row.
     */
    private void onSkuCountChanged(int grandParentPosition, int parentPosition, int childPosition, int skuRefundCount, int totalRefundCount) {
        syncSkuRefundCount(grandParentPosition, parentPosition, childPosition, totalRefundCount);
        fetchRefundFee(grandParentPosition, parentPosition, childPosition, skuRefundCount);
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The flag is cleared before the search text is emptied, so the filter pass triggered by
        // the watcher keeps the scroll position and hides the empty view.
        autoScrollToTop = false;
        searchEdit.setText("");
        // Requests the page held in pageIndex and appends it to both lists. Totals and pageIndex
        // are not reset here, and errors are shown in the pull view instead of the state view.
        fetchRecords(false, true);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // When offline or already loading, only refresh() is called on the pull view and a toast
        // is shown; no request is made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            pullRefreshView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
        } else if (pullRefreshView.isLoadingMore()) {
            pullRefreshView.refresh();
            ToastUtils.showRes(R.string.m_physical_is_scroll_load_refreshing);
        } else {
            // Otherwise the selection totals are zeroed and submit is disabled, because page 1 is
            // reloaded and replaces both lists.
            totalCountView.setText(String.format(getString(R.string.m_physical_count_unit_format),
                    getString(R.string.m_physical_zero)));
            refundCount = 0;
            amountView.setText(R.string.m_physical_zero_point);

            autoScrollToTop = false;
            // As in onRefresh, emptying the search here must not scroll the list or show the empty
            // view.
            searchEdit.setText("");
            submitView.setEnabled(false);

            pageIndex = 1;
            fetchRecords(true, true);
        }
    }

    private void fetchRecords(final boolean isFirstLoad, final boolean isLoadMore) {
        // Cancelling the pending load stops an older page from landing after a newer request has
        // started.
        if (loadDisposable != null) {
            loadDisposable.cancel();
        }
        // The request asks for the page in pageIndex. pageIndex only moves when the response
        // reaches appendRecords, so a failed call retries the same page next time.
        loadDisposable = new RefundListPresenter2(this, new ResultCallback<PhysicalApplyRefundListEntity>() {
            @Override
            public void onSuccess(PhysicalApplyRefundListEntity success) {
                showRecords(success, isFirstLoad);
            }

            @Override
            public void onError(ApiError2 error) {
                // The initial or retry load (isFirstLoad without isLoadMore) swaps the screen to a
                // retryable state, with error code -50005 choosing the network-error variant.
                // Pull-driven loads report in the pull view and a toast.
                if (!isLoadMore) {
                    if (isFirstLoad) {
                        if (error.getErrorCode() == -50005)
                            stateView.showNetworkError(new StateRetryListener());
                        else
                            stateView.showLoadFailureDefault(new StateRetryListener());
                    }
                } else {
                    pullRefreshView.setLoadException(error.getErrorMsg());
                    ToastUtils.show(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (isFirstLoad && !isLoadMore) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!isLoadMore) {
                    if (isFirstLoad) {
                        stateView.hideLoading();
                    }
                } else {
                    pullRefreshView.refresh();
                }
            }
        }).loadRefundList(pageIndex, 20, 2);
    }

    private void showNotice(PhysicalApplyRefundListEntity.NoticeBean noticeBean) {
        // A notice with text becomes a visible banner that jumps to that notice's jumpProtocol
        // when clicked. A null notice or empty text hides the banner.
        if (noticeBean != null && !TextUtils.isEmpty(noticeBean.text)) {
            noticeView.setVisibility(View.VISIBLE);
            noticeView.setText(noticeBean.text);
            noticeView.setOnClickListener(v -> onNoticeClick(noticeBean, v));
        } else {
            noticeView.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onNoticeClick(PhysicalApplyRefundListEntity.NoticeBean noticeBean, View v) {
        // The jump service is looked up through ARouter on each click. If the lookup returns null,
        // the click is only tracked.
        ActivityJumpService activityJumpService = (ActivityJumpService) ARouter.getInstance().build("/app_service/IActivityJumpManagerService").navigation();
        if (activityJumpService != null) {
            activityJumpService.jump(PhysicalApplyRefundMemberActivity.this, noticeBean.jumpProtocol);

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void appendRecords(PhysicalApplyRefundListEntity data, boolean isFirstLoad) {
        // pageIndex is advanced only while pages remain. With pageCount 3 and pageIndex 1 it
        // becomes 2 and scroll loading stays on; once pageIndex reaches pageCount, finishLoad is
        // passed false.
        if (pageIndex < data.pageCount) {
            pageIndex++;
            pullRefreshView.setScrollLoadEnabled(true);
            pullRefreshView.finishLoad(true, true);
        } else {
            pullRefreshView.finishLoad(false, true);
        }

        // A first load replaces both lists with the same new beans and scrolls to the top. A later
        // page is appended to both lists regardless of keyword (the callers empty the search
        // beforehand), and the inserted range starts at the old filtered size.
        if (isFirstLoad) {
            records.clear();
            records.addAll(data.recordList);
            filteredRecords.clear();
            filteredRecords.addAll(data.recordList);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        } else {
            int oldSize = filteredRecords.size();
            records.addAll(data.recordList);
            filteredRecords.addAll(data.recordList);
            adapter.notifyItemRangeInserted(oldSize, data.recordList.size());
        }
    }

    private void filterRecords(String keyword) {
        // The filtered list is rebuilt from records on every call, so results never depend on an
        // earlier search.
        filteredRecords.clear();
        if (TextUtils.isEmpty(keyword)) {
            filteredRecords.addAll(records);
        } else {
            for (PhysicalApplyRefundListEntity.RecordListBean recordBean : records) {
                // A record is kept when its orderNo matches, or when any of its items matches on
                // name, shop, item number or price. The continue and break keep each record at
                // most once and in records order.
                if (DensityUtils.containsKeyword(keyword, recordBean.orderNo)) {
                    filteredRecords.add(recordBean);
                    continue;
                }
                if (EmptyCheckUtils.isListNotEmpty(recordBean.itemList)) {
                    for (PhysicalApplyRefundListEntity.ItemListBean itemBean : recordBean.itemList) {
                        if (DensityUtils.containsKeyword(keyword, itemBean.itemName,
                                itemBean.shopName, itemBean.itemSn,
                                itemBean.itemPrice)) {
                            filteredRecords.add(recordBean);
                            break;
                        }
                    }
                }
            }
        }
        // autoScrollToTop is consumed here: only a true flag scrolls to the top, and only then can
        // an empty result show the empty view.
        adapter.notifyDataSetChanged();
        if (autoScrollToTop) {
            recyclerView.scrollToPosition(0);
        }
        if (EmptyCheckUtils.isCollectionEmpty(filteredRecords) && autoScrollToTop) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        autoScrollToTop = true;
    }

    private void showRecords(PhysicalApplyRefundListEntity data, boolean isFirstLoad) {
        // has is true for a non-empty record list, and also when the server reports more than one
        // page even though this page is empty.
        boolean has = data != null && (EmptyCheckUtils.isListNotEmpty(data.recordList) ||
                data.pageCount > 1);
        if (data != null) {
            // The notice is refreshed on every response, whichever layout is chosen below.
            showNotice(data.notice);
        }
        if (hasMember()) {
            // A member balance of zero or less hides search and settlement, shows the exchange
            // entry instead, and does not append the records at all, so the list stays as it was.
            if (Double.valueOf(member.currentAmount) <= 0.00d) {
                searchLayout.setVisibility(View.GONE);
                settlementLayout.setVisibility(View.GONE);
                exchangeLayout.setVisibility(View.VISIBLE);
                unconditionalReturnLayout.setVisibility(View.VISIBLE);
                selectGoodsPointView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                // The scroll listener estimates how far the list has moved and passes that to
                // updateTitleAlpha to fade in the pinned balance bar. It is installed on each
                // response that lands in this branch.
                pullRefreshView.setOnScrollChangeListener(new PullToRefreshRecyclerView.RecyclerScrollChangeListener() {
                    @Override
                    public void onScrollChanged(RecyclerView view, int scrollX, int scrollY) {
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) view.getLayoutManager();
                        int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                        View item = mLayoutManager.findViewByPosition(firstVisiblePosition);
                        int top = 0;
                        if (item != null) {
                            // Position 0 is the header, so its negated top is the offset. Later
                            // rows use row height times position plus header height minus the
                            // row's top. Example: row height 300, position 2, header 600 and top
                            // -50 give 300*2+600+50 = 1250.
                            if (firstVisiblePosition == 0) {
                                top = -item.getTop();
                            } else {
                                int itemHeight = item.getHeight();
                                top = itemHeight * firstVisiblePosition
                                        + headerView.getMeasuredHeight()
                                        - item.getTop();
                            }
                        }
                        // 16dp is subtracted, so the bar stays hidden during the first 16dp of
                        // scrolling and starts fading in after that.
                        float alphaValue = top - DensityUtils.dp2px(PhysicalApplyRefundMemberActivity.this, 16);
                        updateTitleAlpha(alphaValue >= 0, alphaValue);

                    }
                });

                searchLayout.setVisibility(View.VISIBLE);
                settlementLayout.setVisibility(View.VISIBLE);
                exchangeLayout.setVisibility(View.GONE);
                unconditionalReturnLayout.setVisibility(View.VISIBLE);
                selectGoodsPointView.setVisibility(View.VISIBLE);
                // In both list modes, the empty view inside the header shows only when has is
                // false.
                emptyLayout.setVisibility(has ? View.GONE : View.VISIBLE);
                if (has) {
                    appendRecords(data, isFirstLoad);
                }
            }
        } else {
            // Without a member, the points panel and the per-goods point text stay hidden, and
            // search and settlement work as in the member mode with a balance.
            searchLayout.setVisibility(View.VISIBLE);
            settlementLayout.setVisibility(View.VISIBLE);
            exchangeLayout.setVisibility(View.GONE);
            unconditionalReturnLayout.setVisibility(View.GONE);
            selectGoodsPointView.setVisibility(View.GONE);
            emptyLayout.setVisibility(has ? View.GONE : View.VISIBLE);
            if (has) {
                appendRecords(data, isFirstLoad);
            }
        }
        // The adapter is fully redrawn after every response, including after the ranged insert in
        // appendRecords.
        adapter.notifyDataSetChanged();
    }

    private boolean hasMember() {
        return member != null;
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {

        // Clicks are dispatched by view id. The points text opens the rule dialog only in member
        // mode, and every click is tracked afterwards.
        if (v.getId() == R.id.tv_submit) {
            submit();
        } else if (v.getId() == R.id.iv_clear) {
            searchEdit.setText("");
        } else if (v.getId() == R.id.tv_total_amount_point) {
            if (hasMember()) {
                showRuleDialog(member.rule);
            }
        } else if (v.getId() == R.id.ll_exchange_return) {
            ARouter.getInstance().build("/physical/PhysicalApplyExchangeActivity").navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void submit() {
        if (submitDisposable != null) {
            // A submission still pending is cancelled before any checks run.
            submitDisposable.cancel();
        }
        // refundCount comes from the last fee response, so nothing can be submitted until pricing
        // has reported a quantity above 0.
        if (refundCount <= 0) {
            ToastUtils.showRes(R.string.m_physical_refund_count_zero_tips);
            return;
        }
        // Only the member path builds and sends a request; without a member, the method ends after
        // the count check.
        if (hasMember()) {
            // The amount shown in amountView is parsed back into a number and compared with the
            // member balance. Example: a balance of "80" against "95.5" opens the excess dialog
            // instead of submitting.
            Double refundAmount = Double.valueOf(amountView.getText().toString().trim());
            if (Double.valueOf(member.currentAmount) < refundAmount) {
                showExcessDialog(member.currentAmount, amountView.getText().toString().trim());
                return;
            }
            SubmitPhysicalRefundReqEntity request = new SubmitPhysicalRefundReqEntity();
            request.reverseType = 2;
            request.totalRefundAmount = amountView.getText().toString().trim();
            request.requestList = new ArrayList<>();
            // The request mirrors refundFeeRequest: one entry per order with orderId and orderNo,
            // one per item, and skuId plus cancelNum per SKU.
            if (refundFeeRequest != null && EmptyCheckUtils.isListNotEmpty(refundFeeRequest.list)) {
                for (PhysicalRefundFeeReqEntity.PhysicalRefundOrderEntity orderReq : refundFeeRequest.list) {
                    SubmitPhysicalRefundReqEntity.RequestListBean requestBean = new SubmitPhysicalRefundReqEntity.RequestListBean();
                    requestBean.orderId = orderReq.orderId;
                    requestBean.orderNo = orderReq.orderNo;
                    requestBean.itemList = new ArrayList<>();
                    if (EmptyCheckUtils.isListNotEmpty(orderReq.itemList)) {
                        for (CalcRefundAmountRequestEntity.Item itemReq : orderReq.itemList) {
                            SubmitPhysicalRefundReqEntity.ItemListBean itemBean = new SubmitPhysicalRefundReqEntity.ItemListBean();
                            itemBean.skuList = new ArrayList<>();
                            if (EmptyCheckUtils.isListNotEmpty(itemReq.skuList)) {
                                for (CalcRefundAmountRequestEntity.SkuItem skuReq : itemReq.skuList) {
                                    SubmitPhysicalRefundReqEntity.SkuListBean skuBean = new SubmitPhysicalRefundReqEntity.SkuListBean();
                                    skuBean.skuId = skuReq.skuId;
                                    skuBean.cancelNum = skuReq.cancelNum;
                                    itemBean.skuList.add(skuBean);
                                }
                            }
                            requestBean.itemList.add(itemBean);
                        }
                    }

                    request.requestList.add(requestBean);
                }
            }
            SubmitPhysicalRefundPresenter presenter = new SubmitPhysicalRefundPresenter(this, new ResultCallback<SubmitPhysicalRefundResultEntity>() {
                @Override
                public void onError(ApiError2 error) {
                    ToastUtils.show(error.getErrorMsg());
                    // Both outcomes are tracked under the same page and "c_summit" name, with "0"
                    // for an error and "1" for a success.
                    MinerixTracking.trackClickInSection(PhysicalApplyRefundMemberActivity.this,
                            "user_refund_refund_detail",
                            "c_summit",
                            "0");
                }

                @Override
                public void onSuccess(SubmitPhysicalRefundResultEntity result) {
                    // A success opens the result dialog, whose confirm button leaves this screen.
                    showSubmitResultDialog(result);
                    MinerixTracking.trackClickInSection(PhysicalApplyRefundMemberActivity.this,
                            "user_refund_refund_detail",
                            "c_summit",
                            "1");
                }
            }, new LoadingListener() {
                @Override
                public void showLoading() {
                    PhysicalApplyRefundMemberActivity.this.hideLoading();
                }

                @Override
                public void hideLoading() {
                    PhysicalApplyRefundMemberActivity.this.showLoading(getString(R.string.m_physical_loading_dialog_submit), true);
                }
            });
            // The request goes out only after the user agrees to the protocol page loaded from
            // AppConfig.baseUrl. The presenter is created beforehand and captured by the callback,
            // which stores the new subscription in submitDisposable.
            ProtocolDialogHelper.showProtocolDialog(this, AppConfig.baseUrl + "refundProtocol", new ProtocolDialogHelper.AgreeCallback() {
                @Override
                public void onAgree() {
                    submitDisposable = presenter.submitRefund(request);
                }
            });


        }
    }

    @Override
    protected void onDestroy() {
        // Each pending load, fee or submit request is cancelled, and EventBus is left, before
        // super.onDestroy runs.
        if (loadDisposable != null) {
            loadDisposable.cancel();
        }
        if (feeDisposable != null) {
            feeDisposable.cancel();
        }
        if (submitDisposable != null) {
            submitDisposable.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action hides the keyboard and filters by the trimmed text. Returning
        // true consumes every editor action, including ones that are not a search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            DensityUtils.hideSoftInput(this, v);
            String keyword = v.getText().toString().trim();
            filterRecords(keyword);
        }
        return true;
    }

    private void fetchRefundFee(int grandParentPosition, int parentPosition, int childPosition, int skuRefundCount) {
        // A new count cancels the previous pricing request, so only the latest selection sets the
        // totals.
        if (feeDisposable != null) {
            feeDisposable.cancel();
        }
        // The request is rebuilt from all of records, so SKUs inside records hidden by the current
        // search still count.
        buildRefundFeeRequest();
        feeDisposable = new ReasonForReturnFeePresenter2(this, new ResultCallback<ReasonForReturnFeeEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                // On error, skuRefundCount is written back into the SKU and its row is redrawn.
                updateSkuCount(grandParentPosition, parentPosition, childPosition, skuRefundCount);
            }

            @Override
            public void onSuccess(ReasonForReturnFeeEntity result) {
                // A usable response sets the quantity text, amount text and refundCount from
                // totalCancelNum and totalRefundAmount, and enables submit only for a quantity
                // above 0. A null body or a missing orderReserveFeeVo is handled like an error.
                if (result != null && result.orderReserveFeeVo != null) {
                    totalCountView.setText(String.format(getString(R.string.m_physical_count_unit_format),
                            String.valueOf(result.orderReserveFeeVo.totalCancelNum)));
                    amountView.setText(result.orderReserveFeeVo.totalRefundAmount);
                    refundCount = result.orderReserveFeeVo.totalCancelNum;

                    submitView.setEnabled(refundCount > 0 ? true : false);
                } else {
                    updateSkuCount(grandParentPosition, parentPosition, childPosition, skuRefundCount);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                stateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                stateView.showLoadingAnimated(0, 0);
            }
        }).loadRefundFee(refundFeeRequest);
    }

    private void updateSkuCount(int grandParentPosition, int parentPosition, int childPosition,
                                int skuRefundCount) {
        // With no filtered rows there is nothing to address, so neither list is touched.
        if (EmptyCheckUtils.isCollectionEmpty(filteredRecords)) {
            return;
        }
        PhysicalApplyRefundListEntity.RecordListBean recordBean = filteredRecords.get(grandParentPosition);
        if (recordBean != null && EmptyCheckUtils.isListNotEmpty(recordBean.itemList)) {
            PhysicalApplyRefundListEntity.ItemListBean itemBean = recordBean.itemList.get(parentPosition);
            if (itemBean != null && EmptyCheckUtils.isListNotEmpty(itemBean.skuList)) {
                itemBean.skuList.get(childPosition)._skuRefundCount_ = skuRefundCount;
                // Adapter positions include the headers: with one header, record 3 is redrawn at
                // position 4.
                adapter.notifyItemChanged(adapter.getHeaderCount() + grandParentPosition);
            }
        }
        // The count is then copied to the matching SKU in records by order and item id.
        syncSkuRefundCount(grandParentPosition, parentPosition, childPosition, skuRefundCount);
    }

    private void buildRefundFeeRequest() {
        // The same request object is reused and its list cleared each time, so submit always sees
        // the latest build.
        if (refundFeeRequest == null) {
            refundFeeRequest = new PhysicalRefundFeeReqEntity();
            refundFeeRequest.list = new ArrayList<>();
        } else {
            refundFeeRequest.list.clear();
        }
        if (EmptyCheckUtils.isListNotEmpty(records)) {
            for (PhysicalApplyRefundListEntity.RecordListBean recordBean : records) {
                PhysicalRefundFeeReqEntity.PhysicalRefundOrderEntity reqOrderBean = new PhysicalRefundFeeReqEntity.PhysicalRefundOrderEntity();
                reqOrderBean.orderId = recordBean.orderId;
                reqOrderBean.orderNo = recordBean.orderNo;
                if (EmptyCheckUtils.isListNotEmpty(recordBean.itemList)) {
                    reqOrderBean.itemList = new ArrayList<>();
                    for (PhysicalApplyRefundListEntity.ItemListBean itemBean : recordBean.itemList) {
                        CalcRefundAmountRequestEntity.Item reqItemBean = new CalcRefundAmountRequestEntity.Item();
                        reqItemBean.skuList = new ArrayList<>();
                        if (EmptyCheckUtils.isListNotEmpty(itemBean.skuList)) {
                            for (PhysicalApplyRefundListEntity.SkuListBean skuBean : itemBean.skuList) {
                                // Only SKUs with a positive count are sent. Items left with no
                                // SKUs and orders left with no items are dropped. Example: an
                                // order with two items, where only the first has one SKU set to 2,
                                // yields one order, one item and one SKU with cancelNum 2.
                                if (skuBean._skuRefundCount_ > 0) {
                                    CalcRefundAmountRequestEntity.SkuItem reqSkuBean = new CalcRefundAmountRequestEntity.SkuItem();
                                    reqSkuBean.skuId = skuBean.skuId;
                                    reqSkuBean.cancelNum = skuBean._skuRefundCount_;
                                    reqItemBean.skuList.add(reqSkuBean);
                                }
                            }
                        }
                        if (EmptyCheckUtils.isListNotEmpty(reqItemBean.skuList)) {
                            reqOrderBean.itemList.add(reqItemBean);
                        }
                    }
                    if (EmptyCheckUtils.isListNotEmpty(reqOrderBean.itemList)) {
                        refundFeeRequest.list.add(reqOrderBean);
                    }
                }
            }
        }
    }

    private void dismissExcessDialog() {
        // Nulling the dialog after dismissing it makes the next showExcessDialog build a new one
        // with fresh amounts, because its texts are fixed at build time. A dialog that is not
        // showing is left as it is.
        Dialog dialog = excessDialog;
        if (dialog != null && dialog.isShowing()) {
            excessDialog.dismiss();
            excessDialog = null;
        }
    }

    private void dismissRuleDialog() {
        // Same pattern as the excess dialog: a showing rule dialog is dismissed and dropped, so
        // the next open rebuilds it from member.rule.
        Dialog dialog = ruleDialog;
        if (dialog != null && dialog.isShowing()) {
            ruleDialog.dismiss();
            ruleDialog = null;
        }
    }

    private void showExcessDialog(String memberAmount, String refundAmount) {
        // Both amounts are formatted into their resource strings. A dialog that is still held is
        // shown again as built, with its earlier texts.
        String excesssFormat = getString(R.string.m_physical_str_your_return_amount);
        String currentReturnFormat = getString(R.string.m_physical_str_current_return_amount);
        String memberExcess = String.format(excesssFormat, memberAmount);
        String currentExcess = String.format(currentReturnFormat, refundAmount);
        if (excessDialog == null) {
            excessDialog = CustomDialog.Builder.withContext(this)
                    .setLayoutId(R.layout.m_physical_unconditional_return_excess_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(13)
                    .setWidthRatio(0.72f)
                    .setWidth(ScreenMetrics.screenWidth)
                    .setText(R.id.tv_total_amount, memberExcess)
                    .setText(R.id.tv_current_amount, currentExcess)
                    .setOnClickListener(R.id.tv_i_known, v -> onExcessConfirmClick(v))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        if (excessDialog != null && !excessDialog.isShowing()) {
            excessDialog.show();
        }

    }

    @SensorsDataInstrumented
    private void onExcessConfirmClick(View v) {
        dismissExcessDialog();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showRuleDialog(String rule) {
        if (ruleDialog == null) {
            // The rule text is parsed as HTML and placed in a full-width dialog anchored to the
            // bottom of the screen.
            ruleDialog = CustomDialog.Builder.withContext(this)
                    .setLayoutId(R.layout.m_physical_unconditional_return_rule_dialog)
                    .setBackgroundColor(Color.WHITE)
                    .setWidthRatio(1f)
                    .setGravity(Gravity.BOTTOM)
                    .setWidth(ScreenMetrics.screenWidth)
                    .setText(R.id.tv_rule, Html.fromHtml(rule))
                    .setOnClickListener(R.id.tv_cancel, v -> onRuleCancelClick(v))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        if (ruleDialog != null && !ruleDialog.isShowing()) {
            ruleDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onRuleCancelClick(View v) {
        dismissRuleDialog();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showSubmitResultDialog(SubmitPhysicalRefundResultEntity result) {
        // The server's title and subtitle are used when non-empty; otherwise resource defaults are
        // shown.
        String title = result != null && !TextUtils.isEmpty(result.title) ? result.title :
                getString(R.string.m_physical_submit_result_info_dialog_title);
        String message = result != null && !TextUtils.isEmpty(result.subTitle) ? result.subTitle :
                getString(R.string.m_physical_submit_result_info_empty);
        if (submitResultDialog == null) {
            submitResultDialog = CustomDialog.Builder.withContext(this)
                    .setLayoutId(R.layout.lib_ui_custom_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(13)
                    .setWidthRatio(0.72f)
                    .setWidth(ScreenMetrics.screenWidth)
                    .setText(R.id.tv_title, title)
                    .setText(R.id.tv_msg, message)
                    .setTextColor(R.id.tv_msg, ContextCompat.getColor(this, R.color.lib_base_color_assist))
                    .setTextSize(R.id.tv_msg, 14f)
                    .setOnClickListener(R.id.btn_confirm, v -> onSubmitResultConfirmClick(v))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
            // The cancel button and divider are hidden, leaving confirm as the only action; the
            // message view then gets its margins and line spacing in pixels converted from dp.
            submitResultDialog.getViewHolder().getView(R.id.btn_cancel).setVisibility(View.GONE);

            submitResultDialog.getViewHolder().getView(R.id.view_divider).setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) submitResultDialog.getViewHolder().getView(R.id.tv_msg).getLayoutParams())
                    .setMargins(0, DensityUtils.dp2px(this, 4), 0, DensityUtils.dp2px(this, -5));
            ((TextView) submitResultDialog.getViewHolder().getView(R.id.tv_msg))
                    .setLineSpacing(DensityUtils.dp2px(this, 8), 1.0f);
        }

        if (submitResultDialog != null && !submitResultDialog.isShowing()) {
            submitResultDialog.show();
        }
        
    }

    @SensorsDataInstrumented
    private void onSubmitResultConfirmClick(View v) {
        // Confirming dismisses the dialog, opens the after-sales management screen, posts an
        // OrderRefreshEvent on EventBus and finishes this screen. A click while the dialog is not
        // showing is only tracked.
        if (submitResultDialog != null && submitResultDialog.isShowing()) {
            submitResultDialog.dismiss();
            submitResultDialog = null;
            ARouter.getInstance().build("/physical/PhysicalAfterSalesManagementActivity").navigation();
            EventBus.getDefault().post(new OrderRefreshEvent());
            finish();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateTitleAlpha(boolean hide, float offset) {
        // The bar appears only for a member and a non-negative offset. Alpha grows linearly over
        // 180dp minus the bar's measured height and is capped at 255. Example: with 180dp = 540px
        // and a 90px bar, an offset of 225 gives 225/450*255 = 127.
        if (hasMember() && hide) {
            balanceLayout.setVisibility(View.VISIBLE);
            int alpha = (int) (offset / (DensityUtils.dp2px(this, 180)
                    - balanceLayout.getMeasuredHeight()) * 255);
            if (alpha > 0xff) {
                alpha = 0xff;
            }
            // mutate() gives this view its own drawable state, so the alpha change does not reach
            // other users of the same background.
            balanceLayout.getBackground().mutate().setAlpha(alpha);
            unconditionalReturnMsgView.setTextColor(unconditionalReturnMsgView.getTextColors().withAlpha(alpha));
            balanceView.setTextColor(unconditionalReturnMsgView.getTextColors().withAlpha(alpha));
        } else {
            balanceLayout.setVisibility(View.GONE);
        }
    }

    private void updateMemberProgress() {
        // Total and current amounts are parsed as floats to set the bar's maximum and progress,
        // and are also shown as text. Without a member, nothing changes.
        if (hasMember()) {
            memberProgressBar.setMaxProgress(Float.parseFloat(member.totalAmount));
            memberProgressBar.setProgress(Float.parseFloat(member.currentAmount));
            balanceView.setText(String.format(getString(R.string.m_physical_str_price_rmb_unit),
                    member.currentAmount));
            totalAmountPointView.setText(String.format(getString(R.string.m_physical_str_total_amount_point),
                    member.totalAmount));
            availablePointView.setText(member.currentAmount);
        }
    }

    @Subscribe
    public void onEventMainThread(PairEvent event) {
        // The event's first value replaces totalAmount and its second replaces currentAmount. Both
        // must be non-empty and a member must be present; only the header numbers are redrawn, and
        // the layout chosen by showRecords stays until the next load.
        if (!TextUtils.isEmpty(event.first) && !TextUtils.isEmpty(event.second)) {
            if (member != null) {
                member.totalAmount = event.first;
                member.currentAmount = event.second;
                updateMemberProgress();
            }
        }
    }

    /**
     * Retry from the full-screen error view repeats the initial load when a network is available;
     * offline it only shows a toast.
     */
    private class StateRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(PhysicalApplyRefundMemberActivity.this)) {
                fetchRecords(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

}
