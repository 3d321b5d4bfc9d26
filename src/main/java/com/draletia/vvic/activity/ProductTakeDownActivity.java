/*
 * Shows a paged list of ProductTakeDownEntity items for a date range, with pull-to-refresh,
 * load-more, a full-screen state view, a date picker and a contact card. initData fills startDate
 * and endDate from dateType, labels the range and requests page 1. requestList sends pageIndex and
 * both dates joined with "-", then merges each response into items, the list the adapter also
 * holds, so clearing or appending to it and notifying wrapperAdapter is how the rows change.
 * pageIndex advances only while the response's pageCount says more pages exist. Tapping an item's
 * platform action fetches platform info by its off-shelf date and id and shows it in
 * ViewPlatformDialog.
 */
package com.draletia.vvic.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProductTakeDownAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityProductTakeDownBinding;
import com.draletia.vvic.dialog.DateRangeDialog;
import com.draletia.vvic.dialog.TakeDownDateDialog;
import com.draletia.vvic.dialog.ViewPlatformDialog;
import com.draletia.vvic.entity.ProductTakeDownEntity;
import com.draletia.vvic.entity.ViewPlatformInfoEntity;
import com.draletia.vvic.helper.WxContactHelper;
import com.draletia.vvic.mvp.presenter.ProductTakeDownPresenter;
import com.draletia.vvic.mvp.presenter.ViewPlatformInfoPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import toast.ToastUtils;
import bi.BiPage;

@Route(path = "/app/ProductTakeDownActivity")
@BiPage(biPageName = "product_removed")
public class ProductTakeDownActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    /**
     * Inflated in initView; every other method reaches views through it, so they must run after
     * initView.
     */
    private ActivityProductTakeDownBinding binding;
    private RecyclerView recyclerView;
    /**
     * Wraps takeDownAdapter and is the adapter set on the RecyclerView, so data changes are
     * announced through it rather than through takeDownAdapter.
     */
    private HeaderFooterAdapter wrapperAdapter;
    private ProductTakeDownAdapter takeDownAdapter;

    /**
     * Values of dateType that computeDateRange and updateDateLabel treat as presets; any other
     * value means a custom range that is kept as it was picked.
     */
    private static final int MODE_YESTERDAY = 0;
    private static final int MODE_7_DAYS = 1;
    /**
     * Both hold {year, month, day} with a 1-based month, the form formatDate and the date dialog
     * receive; requestList reads them on every call.
     */
    private final int[] startDate = new int[3];
    private final int[] endDate = new int[3];

    /**
     * Starts at MODE_7_DAYS and is public so the layout bound through setActivity can reach it. A
     * null value counts as seven days in computeDateRange but leaves the label untouched in
     * updateDateLabel.
     */
    public MutableLiveData<Integer> dateType = new MutableLiveData<>(1);

    /**
     * The same list instance is handed to ProductTakeDownAdapter, so it is changed in place and
     * must not be reassigned.
     */
    private List<ProductTakeDownEntity.Item> items = new ArrayList<>();
    /**
     * 1-based number of the page the next request asks for.
     */
    private int pageIndex = 1;

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent("商品下架");
        return 1;
    }

    @Override
    protected void initView() {
        //初始化view
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_take_down);
        // Exposes this activity to the layout's binding expressions.
        binding.setActivity(this);
        binding.frameLayout.setOnClickListener(view -> onDateClick(view));


        recyclerView = binding.recyclerView.getRefreshableView();
        takeDownAdapter = new ProductTakeDownAdapter(this, items);
        wrapperAdapter = new HeaderFooterAdapter(takeDownAdapter);
        recyclerView.setAdapter(wrapperAdapter);

        binding.recyclerView.setOnRefreshListener(this);
        binding.recyclerView.setPullRefreshEnabled(true);

        // The adapter reports the tapped item here to look up its platforms.
        takeDownAdapter.setCheckPlatformListener(item -> checkPlatform(item));
    }

    @Override
    protected void initData() {
        // Order matters: the range must be computed before it is labelled and before
        // reloadFirstPage sends it.
        computeDateRange();
        updateDateLabel();
        reloadFirstPage();

        // The helper is given the card and its text view to fill from its own request.
        WxContactHelper contactHelper = new WxContactHelper(this,
                binding.cardView, binding.secondText);
        contactHelper.requestContactWay();
        setPageName("商品下架");
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        requestList(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // When offline, or when a load is already running, this only shows a toast, so a second
        // load is not started from here.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            binding.recyclerView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        if (binding.recyclerView.isLoadingMore()) {
            binding.recyclerView.refresh();
            ToastUtils.show(getString(R.string.is_scroll_load_refreshing));
            return;
        }
        pageIndex = 1;
        requestList(true, true);
    }

    /**
     * Errors go to the full-screen stateView only when isReload is true and isPullRefresh is
     * false; in every other combination the message goes to the list through setLoadException.
     */
    private void requestList(boolean isReload, boolean isPullRefresh) {
        new ProductTakeDownPresenter(this, new ResultCallback<ProductTakeDownEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (isReload && !isPullRefresh) {
                    // Only error code -50005 gets showNetworkError; any other code gets the
                    // default failure view. Both carry a RetryClickListener that reloads page 1.
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(new RetryClickListener());
                    } else {
                        binding.stateView.showLoadFailureDefault(new RetryClickListener());
                    }
                } else {
                    binding.recyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(ProductTakeDownEntity entity) {
                // Scroll loading is re-enabled on every success, before the response is examined.
                binding.recyclerView.setScrollLoadEnabled(true);
                if (entity != null) {
                    if (EmptyCheckUtils.isListNotEmpty(entity.dataList)) {
                        // A first-page response replaces the list instead of adding to it, and
                        // only that page's first item receives firstDayCount, so items from later
                        // pages never carry it.
                        if (pageIndex == 1) {
                            items.clear();
                            // 将首日数量赋值到第一个item
                            entity.dataList.get(0)._firstDayCount = entity.firstDayCount;
                        }
                        // Example: with pageCount 3, pages 1 and 2 advance pageIndex and pass true
                        // as the first finishLoad argument; page 3 leaves pageIndex at 3 and
                        // passes false.
                        if (pageIndex < entity.pageCount) {
                            pageIndex++;
                            binding.recyclerView.finishLoad(true, true);
                        } else {
                            binding.recyclerView.finishLoad(false, true);
                        }
                        // Items are appended after the paging decision; notifying wrapperAdapter
                        // redraws the whole list.
                        items.addAll(entity.dataList);
                        wrapperAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page after page 1 keeps the rows already shown and only ends
                        // loading.
                        if (pageIndex == 1) {
                            resetListAndShowEmpty();
                        }
                        binding.recyclerView.finishLoad(false, true);
                    }
                } else if (pageIndex == 1) {
                    resetListAndShowEmpty();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!isPullRefresh) {
                    if (isReload) {
                        binding.stateView.hideLoading();
                    }
                } else {
                    binding.recyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (isReload && !isPullRefresh) {
                    binding.stateView.showLoading();
                    binding.stateView.hideNetworkError();
                    binding.stateView.hideLoadFailureView();
                    binding.stateView.hideEmptyView();
                }
            }
        }).loadProductTakeDown(pageIndex,
                DateRangeDialog.formatDate(startDate, "-"),
                DateRangeDialog.formatDate(endDate, "-"));
    }

    /**
     * Retry handler for the full-screen error views: it reloads page 1 only when the network is
     * available, otherwise it shows a toast and leaves the error view in place.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(ProductTakeDownActivity.this)) {
                pageIndex = 1;
                requestList(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Sends the item's itemOffShelfDate and itemId. On success the returned list is shown in
     * ViewPlatformDialog; on error only the message is shown.
     */
    private void checkPlatform(ProductTakeDownEntity.Item item) {
        new ViewPlatformInfoPresenter(this, new ResultCallback<ViewPlatformInfoEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ViewPlatformInfoEntity entity) {
                showPlatforms(entity.list);
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ProductTakeDownActivity.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                showLoadingDialog(getString(R.string.loading_dialog_loading));
            }
        }).submitOffShelf(item.itemOffShelfDate, item.itemId);
    }

    /**
     * Click handler for frameLayout, wired in initView; the tracking call is made after the picker
     * opens.
     */
    @SensorsDataInstrumented
    private void onDateClick(View view) {
        showDatePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Posts a TabSwitchEvent with tabIndex 0 on the default EventBus for any subscriber, then
     * closes this screen.
     */
    @SensorsDataInstrumented
    private void onBackHomeClick(View view) {
        TabSwitchEvent event = new TabSwitchEvent();
        event.tabIndex = 0;
        EventBus.getDefault().post(event);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 将选中的区间 {year, month, day} 写入状态并重新加载
     */
    private void onDateRangeSelected(int[] start, int[] end) {
        // Copied element by element because startDate and endDate are final arrays.
        startDate[0] = start[0];
        startDate[1] = start[1];
        startDate[2] = start[2];
        endDate[0] = end[0];
        endDate[1] = end[1];
        endDate[2] = end[2];
        // When dateType is MODE_YESTERDAY or MODE_7_DAYS, computeDateRange replaces the copied
        // dates with the preset range; the picked dates remain only for other dateType values.
        computeDateRange();
        updateDateLabel();
        reloadFirstPage();
    }

    /**
     * Receives the empty state's view and wires its tv_back_home button to onBackHomeClick.
     */
    private void bindBackHomeClick(View view) {
        view.findViewById(R.id.tv_back_home).setOnClickListener(view1 -> onBackHomeClick(view1));
    }

    public void showDatePicker() {
        // The dialog edits copies, so only a confirmed range reaches onDateRangeSelected.
        TakeDownDateDialog dialog = new TakeDownDateDialog(this, startDate.clone(), endDate.clone());
        dialog.setSelectedDateListener((start, end) -> onDateRangeSelected(start, end));
        dialog.show();
    }

    /** 根据当前 dateType 重算 startDate / endDate：MODE_7_DAYS → 近七天，MODE_YESTERDAY → 昨天 */
    private void computeDateRange() {
        // A null value falls back to the seven-day range.
        int type = dateType.getValue() == null ? MODE_7_DAYS : dateType.getValue();
        int offsetDays;
        switch (type) {
            case MODE_YESTERDAY:
                offsetDays = -1;
                break;
            case MODE_7_DAYS:
                offsetDays = -7;
                break;
            default:
                // 其他类型：保留已选区间，不改动
                return;
        }
        // Both ends are relative to the device's current date. For seven days, start is today
        // minus 7 and end is yesterday, which gives seven whole days ending yesterday; for
        // yesterday, start and end are both today minus 1.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, offsetDays);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, -1);

        startDate[0] = start.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to keep months 1 to 12 in the arrays.
        startDate[1] = start.get(Calendar.MONTH) + 1;
        startDate[2] = start.get(Calendar.DAY_OF_MONTH);

        endDate[0] = end.get(Calendar.YEAR);
        endDate[1] = end.get(Calendar.MONTH) + 1;
        endDate[2] = end.get(Calendar.DAY_OF_MONTH);
    }

    private void updateDateLabel() {
        // The dotted dates appear only in the custom-range label; the two presets show fixed text.
        String sStart = DateRangeDialog.formatDate(startDate, ".");
        String sEnd = DateRangeDialog.formatDate(endDate, ".");
        if (dateType.getValue() != null) {
            switch (dateType.getValue()) {
                case MODE_7_DAYS:
                    binding.firstText.setText("近七天");
                    break;
                case MODE_YESTERDAY:
                    binding.firstText.setText("昨天");
                    break;
                default:
                    binding.firstText.setText(sStart + " - " + sEnd);
            }
        }
    }

    /**
     * Used on first load and after a new range is picked; resetting pageIndex makes onSuccess
     * clear the old rows.
     */
    private void reloadFirstPage() {
        pageIndex = 1;
        requestList(true, false);
    }

    /**
     * Clears the shown rows as well as showing the empty view, so rows from an earlier range do
     * not remain behind it.
     */
    private void resetListAndShowEmpty() {
        items.clear();
        wrapperAdapter.notifyDataSetChanged();
        // The empty view hands back its inflated view so the back-home button can be wired.
        binding.stateView.showEmptyView(view -> bindBackHomeClick(view));
    }

    private void showPlatforms(List<ViewPlatformInfoEntity.ViewPlatformId> dataList) {
        new ViewPlatformDialog(this, dataList).show();
    }

}
