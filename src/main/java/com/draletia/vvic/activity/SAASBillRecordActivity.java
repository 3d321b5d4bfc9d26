/*
 * Shows one shop's bill records as a paged list, filtered by a search keyword and a date range
 * that defaults to the last 30 days. Each record from the server is turned into an order row, one
 * row per product and a totals row, all kept in recordList, which the adapter reads directly.
 * Every list request goes through fetchRecords at the current pageIndex. Searches, date changes,
 * retries, deletions and refresh events reset pageIndex to 1 and replace the list, while pull
 * refresh appends rows. Order rows offer a delete confirmation and label printing, and initData
 * and initTitleBar read binding, so initView must set it first.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SAASBillRecordAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.BluetoothPrintHelper;
import com.draletia.vvic.business.DateRangePicker;
import com.draletia.vvic.business.StockPrintHelper;
import com.draletia.vvic.databinding.SaasBillRecordBinding;
import com.draletia.vvic.entity.SAASBillRecordEntity;
import com.draletia.vvic.entity.SAASBillRecordListEntity;
import com.draletia.vvic.mvp.presenter.BillRecordPresenter;
import com.draletia.vvic.mvp.presenter.OrderNoPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import toast.ToastUtils;

/**
 * SAAS端，打单记录
 */
public class SAASBillRecordActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {


    /**
     * Intent extra key under which start() stores the shop id and initData reads it back.
     */
    private static final String EXTRA_SHOP_ID = "key_shop_id";

    /**
     * Records requested per page, sent with every loadBillRecords call.
     */
    public final static int PAGE_SIZE = 10;
    /**
     * Flattened rows shared with the adapter, which receives this same list in initData, so the
     * screen updates by changing this list and then notifying wrapperAdapter; positions from
     * adapter callbacks index into it.
     */
    private final List<SAASBillRecordListEntity> recordList = new ArrayList<>();
    /**
     * Start date as {year, month 1-12, day}; a year of 0 means not set yet, which exportBills
     * checks.
     */
    private final int[] startDateParts = new int[3];
    /**
     * End date in the same {year, month 1-12, day} form as startDateParts.
     */
    private final int[] endDateParts = new int[3];
    private SaasBillRecordBinding binding;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * 1-based page to request next; it advances only after a successful page when more pages
     * remain, and is reset to 1 before each full reload.
     */
    private int pageIndex = 1;
    /**
     * Trimmed search text, captured only when the search key is pressed, so typing alone does not
     * change the filter.
     */
    private String keyword;
    private String shopId;
    private BluetoothPrintHelper billRecordHelper;
    /**
     * Latest list request; searchRecords cancels it before starting a new search.
     */
    private AsyncSubscription requestSubscription;
    private Dialog printDialog;
    /**
     * 1 prints all labels of the order, 2 prints only the part number typed into the dialog; each
     * showPrintDialog call resets it to 1.
     */
    private int printType;
    private StockPrintHelper printManager;
    private Dialog deleteDialog;
    /**
     * Date range dialog; showDatePicker sets its listener once, and exportBills opens it.
     */
    private DateRangePicker dateRangeManager;

    /**
     * Request filter dates built by formatDate with "-" separators; setDateRange parses them back
     * as yyyy-MM-dd.
     */
    private String startDate;
    private String endDate;

    /**
     * 跳进来的入口
     *
     * @param context Context
     * @param bean    数据
     */
    public static void start(Context context, String bean) {
        // The bean argument is stored under EXTRA_SHOP_ID, so callers must pass the shop id here.
        Intent intent = new Intent(context, SAASBillRecordActivity.class);
        intent.putExtra(EXTRA_SHOP_ID, bean);
        context.startActivity(intent);
    }

    /**
     * Cancels the request in flight, hides the keyboard and reloads from page 1, replacing the
     * list with results for the current keyword.
     */
    private void searchRecords() {
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }

        DensityUtils.hideKeyboard(this);
        // Making the clear button focusable lets it take focus so the search input loses it.
        binding.clearButton.setFocusable(true);
        binding.clearButton.setFocusableInTouchMode(true);
        binding.clearButton.requestFocus();
        pageIndex = 1;
        fetchRecords(true);
    }

    /**
     * Dismisses and drops the dialog only while it is showing; a dialog that exists but is not
     * showing stays referenced.
     */
    private void dismissDeleteDialog() {
        if (deleteDialog != null) {
            if (deleteDialog.isShowing()) {
                deleteDialog.dismiss();
                deleteDialog = null;
            }
        }
    }

    /**
     * Requests page pageIndex with shopId, keyword and both dates. With clearRecords true, a full
     * reload: the list is replaced and scrolled to the top, and errors become full-page views.
     * With false, rows are appended and errors go to the list footer.
     */
    private void fetchRecords(final boolean clearRecords) {
        requestSubscription = new BillRecordPresenter(this, new ResultCallback<SAASBillRecordEntity>() {
            @Override
            public void onSuccess(SAASBillRecordEntity result) {
                // A null result leaves both the list and the state view unchanged.
                if (result != null) {
                    List<SAASBillRecordEntity.Item> pageList = result.recordList;
                    if (EmptyCheckUtils.isListNotEmpty(pageList)) {
                        binding.recordList.setScrollLoadEnabled(true);
                        // The first finishLoad argument is true only when pages remain. Example:
                        // with pageCount 3 and pageIndex 1, pageIndex becomes 2 for the next
                        // fetch; at pageIndex 3 it stays put.
                        if (pageIndex < result.pageCount) {
                            pageIndex++;
                            binding.recordList.finishLoad(true, true);
                        } else {
                            binding.recordList.finishLoad(false, true);
                        }

                        List<SAASBillRecordListEntity> entityList = buildListEntities(pageList);
                        // A full reload can shrink the list, so the whole set is refreshed. An
                        // append notifies only the new range from the old size, for example 12
                        // rows plus 6 new rows notifies positions 12 through 17.
                        if (clearRecords) {
                            recordList.clear();
                            recordList.addAll(entityList);
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            int positionStart = recordList.size();
                            recordList.addAll(entityList);
                            wrapperAdapter.notifyItemRangeInserted(positionStart, entityList.size());
                        }
                    } else {
                        // An empty page shows the empty state whether or not this call was a full
                        // reload.
                        showEmptyState();
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Full reloads show retryable full-page error views; appends only set the footer's
                // error message.
                if (clearRecords) {
                    // -50005：网络错误
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(new RetryLoadListener());
                    } else {
                        binding.stateView.showLoadFailureDefault(new RetryLoadListener());
                    }
                } else {
                    binding.recordList.setLoadException(error.getErrorMsg());
                }
            }
        }

                , new LoadingListener() {
            // For full reloads, showLoading hides the state view's loading overlay, and
            // hideLoading shows it while clearing the error and empty views. Appends leave the
            // state view alone.
            @Override
            public void showLoading() {
                if (clearRecords) {
                    binding.stateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (clearRecords) {
                    binding.stateView.showLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideEmptyView();
                }
            }
        }).loadBillRecords(shopId, pageIndex, PAGE_SIZE, keyword, startDate, endDate);
    }

    /**
     * 构建列表实体类集合
     *
     * @param pageData 从服务端获取的分页数据
     * @return 构建列表实体类集合
     */
    private List<SAASBillRecordListEntity> buildListEntities(List<SAASBillRecordEntity.Item> pageData) {
        // Example: two records with 3 and 0 products give 5 + 2 = 7 rows. Only type 0 rows get
        // orderInfo, so code that reads orderInfo by position needs an order row.
        List<SAASBillRecordListEntity> recordEntities = new ArrayList<>();
        for (SAASBillRecordEntity.Item item : pageData) {
            SAASBillRecordListEntity tmpEntity = new SAASBillRecordListEntity();
            tmpEntity.reprintFlag = item.reprintFlag;

            //0-订单信息 1-商品信息 2-汇总信息
            tmpEntity.type = 0;
            tmpEntity.orderInfo = new SAASBillRecordListEntity.OrderInfo();
            tmpEntity.orderInfo.ctime = item.ctime;
            tmpEntity.orderInfo.customerId = item.customerId;
            tmpEntity.orderInfo.customerName = item.customerName;
            tmpEntity.orderInfo.customerTel = item.customerTel;
            tmpEntity.orderInfo.orderId = item.orderId;
            tmpEntity.orderInfo.orderNo = item.orderNo;
            tmpEntity.orderInfo.shopId = item.shopId;
            tmpEntity.orderInfo.ymd = item.ymd;
            recordEntities.add(tmpEntity);

            List<SAASBillRecordEntity.Product> productList = item.orderDetailList;
            // A null product list adds no product rows; the order and totals rows are still added.
            if (productList != null) {
                for (SAASBillRecordEntity.Product product : productList) {
                    SAASBillRecordListEntity tmpProduct = new SAASBillRecordListEntity();
                    tmpProduct.type = 1;
                    tmpProduct.product = product;
                    tmpProduct.reprintFlag = item.reprintFlag;
                    recordEntities.add(tmpProduct);
                }
            }

            SAASBillRecordListEntity tmpTotal = new SAASBillRecordListEntity();

            //0-订单信息 1-商品信息 2-汇总信息
            tmpTotal.type = 2;
            tmpTotal.total = new SAASBillRecordListEntity.Total();
            tmpTotal.total.changePrice = item.changePrice;
            tmpTotal.total.originPrice = item.originPrice;
            tmpTotal.total.totalNum = item.totalNum;
            // Every row of a record, the totals row included, carries the record's reprintFlag.
            tmpTotal.reprintFlag = item.reprintFlag;
            recordEntities.add(tmpTotal);
        }
        return recordEntities;
    }

    /**
     * 点击开始日期
     */
    void onExportFirstClick() {
        // Mode 1 opens the picker on the start date.
        exportBills(1);
    }

    /**
     * 点击结束日期
     */
    void onExportSecondClick() {
        // Mode 2 opens the picker on the end date.
        exportBills(2);
    }

    private void showPrintDialogIfAllowed(int position) {
        // The print dialog opens only when printManager reports the printer ready; otherwise the
        // tap does nothing here.
        if (printManager.isPrinterReady()) {
            showPrintDialog(position);
        }
    }

    /**
     * Parses yyyy-MM-dd strings back into the parts arrays. An empty string leaves that array as
     * it is. Calendar months start at 0, so the +1 stores 1 to 12.
     */
    private void setDateRange(String startDate, String endDate) {
        Calendar now = Calendar.getInstance();
        if (!TextUtils.isEmpty(startDate)) {
            now.setTime(DateUtils.parseDate(startDate, "yyyy-MM-dd"));

            int year = now.get(Calendar.YEAR);
            int month = now.get(Calendar.MONTH) + 1;
            int day = now.get(Calendar.DAY_OF_MONTH);
            startDateParts[0] = year;
            startDateParts[1] = month;
            startDateParts[2] = day;
        }

        if (!TextUtils.isEmpty(endDate)) {
            now.setTime(DateUtils.parseDate(endDate, "yyyy-MM-dd"));

            int year = now.get(Calendar.YEAR);
            int month = now.get(Calendar.MONTH) + 1;
            int day = now.get(Calendar.DAY_OF_MONTH);
            endDateParts[0] = year;
            endDateParts[1] = month;
            endDateParts[2] = day;
        }
    }

    private void showDatePicker() {
        // Only installs the selection callback; exportBills opens the dialog. A valid range
        // updates both parts arrays, both labels ("." separated) and both request strings ("-"
        // separated), then reloads from page 1.
        dateRangeManager.setListener(new DateRangePicker.OnDateRangeSelectedListener() {
            @Override
            public void onDateSelected(Calendar start, Calendar end) {
                // Equal start and end dates are accepted; only a start after the end is rejected,
                // and the dialog then stays open.
                if (start.getTimeInMillis() > end.getTimeInMillis()) {
                    ToastUtils.showShort("开始时间不能早于结束时间");
                    return;
                }

                Calendar now = Calendar.getInstance();
                now.set(Calendar.HOUR_OF_DAY, 0);
                now.set(Calendar.MINUTE, 0);
                now.set(Calendar.SECOND, 0);
                now.set(Calendar.MILLISECOND, 0);

                dateRangeManager.dismissDialog();
                startDateParts[0] = start.get(Calendar.YEAR);
                startDateParts[1] = start.get(Calendar.MONTH) + 1;
                startDateParts[2] = start.get(Calendar.DAY_OF_MONTH);
                endDateParts[0] = end.get(Calendar.YEAR);
                endDateParts[1] = end.get(Calendar.MONTH) + 1;
                endDateParts[2] = end.get(Calendar.DAY_OF_MONTH);

                binding.summaryText.setText(DateRangePicker.formatDate(startDateParts, "."));
                binding.totalText.setText(DateRangePicker.formatDate(endDateParts, "."));

                startDate = DateRangePicker.formatDate(startDateParts, "-");
                endDate = DateRangePicker.formatDate(endDateParts, "-");

                setDateRange(startDate, endDate);

                pageIndex = 1;
                fetchRecords(true);

            }
        });
    }

    private void showDeleteDialog(final int position, final String orderId) {
        // A new confirm dialog is built only when none is showing. Both buttons dismiss it first,
        // and confirm then deletes the order with the row's position and id.
        if (deleteDialog == null || !deleteDialog.isShowing()) {
            deleteDialog = new DialogFactory().createConfirmDialog(this, "删除订单后不可恢复，\n确认删除吗？", "取消", "确定", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissDeleteDialog();
                }

                @Override
                public void onConfirm() {
                    dismissDeleteDialog();
                    deleteOrder(position, orderId);
                }
            });
        }
    }

    private void deleteOrder(final int position, final String orderId) {
        // Sends orderId through loadOrderByNo. Success shows a toast and reloads from page 1;
        // failure shows the server's message.
        OrderNoPresenter presenter = new OrderNoPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showShort("删除订单成功");
                pageIndex = 1;
                fetchRecords(true);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showShort(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASBillRecordActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        presenter.loadOrderByNo(orderId);
    }

    /**
     * 展示空状态
     */
    private void showEmptyState() {
        // Sets the text after the empty view is shown, so the empty layout must contain tv_empty.
        binding.stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView emptyText = emptyView.findViewById(R.id.tv_empty);
                emptyText.setText("暂无打单记录");
            }
        });
    }

    /**
     * 展示打印标签的弹窗
     */
    private void showPrintDialog(final int position) {
        // An existing dialog object is reused only while it is showing; otherwise a new one is
        // built. Every call resets printType to 1 and rebinds all listeners to this position.
        if (printDialog == null || !printDialog.isShowing()) {
            printDialog = new ScreenWidthDialog().createDialog(this, R.style.lib_ui_confirm_dialog, R.layout.saas_print_add_dialog_layout, false, false);
        }

        printType = 1;
        LinearLayout printAllLL = printDialog.findViewById(R.id.ll_print_all);
        LinearLayout printPartLL = printDialog.findViewById(R.id.ll_print_part);
        ImageView printAll = printDialog.findViewById(R.id.iv_print_all);
        ImageView printPart = printDialog.findViewById(R.id.iv_print_part);
        EditText inputCode = printDialog.findViewById(R.id.et_no);
        Button btnCancel = printDialog.findViewById(R.id.btn_cancel);
        Button btnConfirm = printDialog.findViewById(R.id.btn_confirm);

        printAllLL.setOnClickListener(v -> {
            printType = 1;
            printAll.setImageResource(R.drawable.stock_check);
            printPart.setImageResource(R.drawable.stock_uncheck);
            inputCode.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        printPartLL.setOnClickListener(v -> {
            printType = 2;
            printAll.setImageResource(R.drawable.stock_uncheck);
            printPart.setImageResource(R.drawable.stock_check);
            inputCode.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        btnCancel.setOnClickListener(v -> {
            DialogUtils.dismissDialog(printDialog);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        btnConfirm.setOnClickListener(v -> {
            // Reads orderInfo at position, so the position must point to an order row. With an
            // empty order id nothing prints and the dialog stays open. A full print passes an
            // empty part number; a partial print passes the trimmed input.
            String orderId = recordList.get(position).orderInfo.orderId;
            if (!TextUtils.isEmpty(orderId)) {
                String partNumber = "";
                if (printType == 2) {
                    partNumber = inputCode.getText().toString().trim();
                }

                printManager.printStockLabels(orderId, printType, partNumber, new PrintCallback());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 打开日期选择
     *
     * @param import_type 1：开始日期，2：结束日期
     */
    private void exportBills(int import_type) {

        // Opens the picker in the given mode. Each side starts at today unless its stored year is
        // set, in which case the field array itself is passed.
        int[] startParts = new int[3];
        int[] endParts = new int[3];
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        startParts[0] = year;
        startParts[1] = month;
        startParts[2] = day;

        endParts[0] = year;
        endParts[1] = month;
        endParts[2] = day;

        if (startDateParts[0] != 0) {
            startParts = startDateParts;
        }

        if (endDateParts[0] != 0) {
            endParts = endDateParts;
        }

        dateRangeManager.show(import_type, startParts[0], startParts[1], startParts[2], endParts[0], endParts[1], endParts[2]);
    }

    @Override
    protected void initData() {
        // Without an intent it shows a toast and finishes. Otherwise it registers for RefreshEvent
        // (unregistered in onDestroy), wires the views and adapter, fills the default dates,
        // installs the picker callback, and only then loads the first page, so the first request
        // already has the date filters.
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils.showShort(R.string.message_error);
            finish();
            return;
        }

        shopId = intent.getStringExtra(EXTRA_SHOP_ID);

        EventBus.getDefault().register(this);
        billRecordHelper = new BluetoothPrintHelper(this);
        printManager = new StockPrintHelper(this);
        recyclerView = binding.recordList.getRefreshableView();

        binding.recordList.setOnRefreshListener(this);
        binding.searchInput.addTextChangedListener(this);
        binding.searchInput.setOnEditorActionListener(this);
        binding.backButton.setOnClickListener(this);

        binding.summaryText.setOnClickListener((v) -> {
            onExportFirstClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.totalText.setOnClickListener((v) -> {
            onExportSecondClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        dateRangeManager = new DateRangePicker(this);

        // The adapter holds recordList itself and is wrapped in HeaderFooterAdapter; change
        // notifications go to the wrapper.
        SAASBillRecordAdapter adapter = new SAASBillRecordAdapter(this, recordList, billRecordHelper);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        adapter.setDeleteListener(new SAASBillRecordAdapter.OnDeleteListener() {
            @Override
            public void onClick(int position) {
                // The position indexes recordList and reads that row's orderInfo; with an empty
                // order id no dialog is shown.
                SAASBillRecordListEntity tmpEntity = recordList.get(position);
                String orderId = tmpEntity.orderInfo.orderId;
                if (!TextUtils.isEmpty(orderId)) {
                    showDeleteDialog(position, orderId);
                }
            }
        });
        adapter.setPrinterAddListener(position -> showPrintDialogIfAllowed(position));

        initDefaultDates();
        // Re-parses the default strings into the parts arrays that initDefaultDates just filled.
        setDateRange(startDate, endDate);
        showDatePicker();

        fetchRecords(true);
    }

    @Override
    protected int initTitleBar() {
        // Reads binding, so initView must already have run.
        binding.titleBar.setCenterTextViewContent("开单记录");
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests the current pageIndex in append mode. After a page that had more pages behind
        // it, this adds the next page to the end instead of replacing the list.
        fetchRecords(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the button bound as backButton, which onClick uses to clear the input, only while
        // the trimmed text is not empty.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            binding.backButton.setVisibility(View.VISIBLE);
        } else {
            binding.backButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_saas_bill_record);
    }

    public void initDefaultDates() {
        //默认日期范围
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);

        endDateParts[0] = year;
        endDateParts[1] = month;
        endDateParts[2] = day;

        now.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR) - 29);
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        startDateParts[0] = year;
        startDateParts[1] = month;
        startDateParts[2] = day;

        binding.summaryText.setText(DateRangePicker.formatDate(startDateParts, "."));
        binding.totalText.setText(DateRangePicker.formatDate(endDateParts, "."));

        startDate = DateRangePicker.formatDate(startDateParts, "-");
        endDate = DateRangePicker.formatDate(endDateParts, "-");
    }

    @Override
    public void onClick(View v) {
        // Registered only on backButton. Clearing the text hides the button through
        // afterTextChanged. keyword is not changed, so the list keeps the last search until search
        // is pressed again.
        binding.searchInput.setText("");
        binding.searchInput.setFocusable(true);
        binding.searchInput.setFocusableInTouchMode(true);
        binding.searchInput.requestFocus();
        DensityUtils.showKeyboard(this, binding.searchInput);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        if (billRecordHelper != null) {
            billRecordHelper.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a search, but returning true consumes every editor
        // action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = binding.searchInput.getText().toString().trim();
            searchRecords();
        }
        return true;
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent) {
        // Any non-null RefreshEvent reloads from page 1 and replaces the list.
        if (refreshEvent != null) {
            pageIndex = 1;
            fetchRecords(true);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private class RetryLoadListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View holderView) {
            // Retry reloads from page 1 only when the network is available; otherwise it shows a
            // toast and the error view stays.
            if (NetworkUtils.isNetworkAvailable(SAASBillRecordActivity.this)) {
                pageIndex = 1;
                fetchRecords(true);
            } else {
                ToastUtils.showShort("网络异常，请稍后重试！");
            }
        }

    }

    private class PrintCallback implements StockPrintHelper.PrintResultCallback {
        @Override
        public void onPrintSucceeded() {
            // Success closes the print dialog; failure only shows a toast and leaves the dialog
            // open for another try.
            DialogUtils.dismissDialog(printDialog);
            ToastUtils.showShort("标签打印成功");
        }

        @Override
        public void onPrintFailed() {
            ToastUtils.showShort("打印失败");
        }
    }
}
