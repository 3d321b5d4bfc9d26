/*
 * Shows a paged, filterable list of upload records, with success, uploading and failure tabs,
 * status, category and platform filters, a select-and-delete mode and a search entry. initData
 * wraps UploadHistoryAdapter around the shared items list and starts the first load, and every
 * filter or tab change then goes through reloadList. reloadList cancels the pending request,
 * resets the paging cursor (pageIndex, lastTime, lastRecordId) and loads the first page again.
 * loadRecords sends the current filters and cursor to UploadHistoryPresenter, and on success it
 * either replaces or extends items and moves the cursor to the last row received. Selection lives
 * on each item's isCheck and showCheckLayout flags, which the select-mode methods set and which
 * countChecked and getSelectedIds read before deleteRecords runs.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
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
import com.lorlavik.module.base.eventbus.UploadRecordDeleteEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CollectionCategoryAdapter;
import com.draletia.vvic.adapter.PlatformPopAdapter;
import com.draletia.vvic.adapter.UploadHistoryAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.CollectionCategoryEntity;
import com.draletia.vvic.entity.HistoryPlatformEntity;
import com.draletia.vvic.entity.UploadHistoryEntity;
import com.draletia.vvic.helper.WxContactHelper;
import com.draletia.vvic.mvp.presenter.CollectionCategoryPresenter2;
import com.draletia.vvic.mvp.presenter.DeleteRecordsPresenter;
import com.draletia.vvic.mvp.presenter.HistoryPlatformPresenter;
import com.draletia.vvic.mvp.presenter.UploadHistoryPresenter;

import app.spacing.AlternatingSpacingDecoration;
import app.analytics.AnalyticsTracker;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import popup.PopupBuilder;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Upload history.
 */
@BiPage(biPageName = "upload_history")
@Route(path = "/app/UploadHistoryActivity", extras = 10086)
public class UploadHistoryActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {
    /**
     * statusType takes STATUS_UP or STATUS_DOWN and is sent with each history request, while the
     * TAB_* values are sent as tabType and also passed to listAdapter.setViewType.
     */
    public static final int STATUS_UP = 1;
    public static final int STATUS_DOWN = 0;
    public static final int TAB_SUCCESS = 1;
    public static final int TAB_FAILURE = 2;
    public static final int TAB_UPLOADING = 3;
    /**
     * Rows requested per page. Whether another page follows is decided by result.pageCount, not by
     * comparing a page's row count with this value.
     */
    public static final int PAGE_SIZE = 15;
    /**
     * EDIT_MODE_EDIT is the normal browsing state, where the title action offers editing.
     * EDIT_MODE_SELECT is the state with row checkboxes, the bottom delete bar shown and the
     * filter headers disabled.
     */
    public static final int EDIT_MODE_SELECT = 1;
    public static final int EDIT_MODE_EDIT = 2;
    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs in initView, and null before
     * that call.
     */
    @Bind(R.id.tv_status)
    TextView mStatusTv;
    @Bind(R.id.iv_status)
    ImageView mStatusIv;
    @Bind(R.id.ll_status)
    LinearLayout mStatusLayout;
    @Bind(R.id.ll_category)
    LinearLayout mCategoryLayout;
    @Bind(R.id.ll_platform)
    LinearLayout mPlatformLayout;
    @Bind(R.id.tv_category)
    TextView mCategoryTv;
    @Bind(R.id.tv_category_num)
    TextView mCategoryNumTv;
    @Bind(R.id.iv_category)
    ImageView mCategoryIv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.rl_bottom)
    RelativeLayout mBottomLayout;
    @Bind(R.id.tv_check_num)
    TextView mCheckNumTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_platform)
    TextView mPlatformTv;
    @Bind(R.id.iv_platform)
    ImageView mPlatformIv;
    @Bind(R.id.tv_success)
    TextView tvTabSuccess;
    @Bind(R.id.tv_uploading)
    TextView tvTabUploading;
    @Bind(R.id.tv_failure)
    TextView tvTabFailure;
    @Bind(R.id.cv_add_wx_tips)
    View cvAddWxTips;
    @Bind(R.id.tv_to_add_wx)
    TextView tvToAddWx;
    /**
     * A popup field is nulled only by its dismiss method after it dismisses a showing popup, and
     * each show method checks isShowing so that a second copy is not stacked on top.
     */
    private PopupWindow statusPopup, categoryPopup, platformPopup;
    /**
     * Holds the handle of the latest history request and is replaced on every loadRecords call;
     * reloadList cancels it before starting a new first page.
     */
    private AsyncSubscription mRequestSubscription;
    /**
     * Category groups from the last successful fetchCategories call. It is null before the first
     * fetch and after resetCategoryFilter, and while null the category popup has no options.
     */
    private List<CollectionCategoryEntity.Group> mCategoryList;
    /**
     * pageIndex, lastTime and lastRecordId form the paging cursor sent with every request, and
     * every first-page path resets them together to 1, 0 and null.
     */
    private int pageIndex = 1;
    /**
     * The category filter sent with requests, where both ids null means no category filter;
     * categoryName mirrors the choice for the header's label and highlight.
     */
    private String categoryTcid = null;
    private String categoryVcid = null;
    private int statusType = STATUS_UP;
    private long lastTime = 0;
    private String lastRecordId = null;
    private long timestamp;
    /**
     * The backing list that was handed to listAdapter. It is changed in place by clear, addAll and
     * remove and never reassigned, so the adapter always sees the same instance.
     */
    private List<UploadHistoryEntity.Item> items = new ArrayList<>();
    private UploadHistoryAdapter listAdapter;
    private HeaderFooterAdapter wrapperAdapter;
    private int editMode = EDIT_MODE_EDIT;
    /**
     * Set on the first successful history response. exitSelectMode turns pull refresh back on only
     * when this is set.
     */
    private boolean loadSucceeded;
    private Dialog deleteDialog;
    private String categoryName;
    private RecyclerView recyclerView;
    /**
     * Platform options, fetched on the first platform tap, with a synthetic "all" entry whose
     * toPlatform is 0 inserted at index 0.
     */
    private List<HistoryPlatformEntity.PlatformItem> platforms;
    /**
     * A null value and a toPlatform of 0 both mean no platform filter, and loadRecords sends 0 in
     * the null case.
     */
    private HistoryPlatformEntity.PlatformItem selectedPlatform;
    /**
     * The current tab. It is also passed to the search screen and sent with delete requests.
     */
    private int tabType = TAB_SUCCESS;
    private WxContactHelper addWxTipsHelper;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);

        listAdapter = new UploadHistoryAdapter(this, items, EDIT_MODE_SELECT);
        wrapperAdapter = new HeaderFooterAdapter(listAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.setClickListener(this);
        updateTabState();
        mVVICStateView.showListSkeleton(recyclerView, wrapperAdapter, null);
        // A row's checkbox tap reports its position in items, and that position flips the item's
        // isCheck.
        listAdapter.setListener(position -> toggleItemCheck(position));

        // Enables the status header with the highlighted arrow; statusType already defaults to
        // STATUS_UP.
        updateStatusState(true);
        loadRecords(true, false, false);
        AnalyticsUtils.onEventValue(this, "uphistory", 1);
        addWxTipsHelper = new WxContactHelper(this, cvAddWxTips, tvToAddWx);
        addWxTipsHelper.requestContactWay();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.upload_history_title));
        mTitleBar.setRightItemsDefault(getString(R.string.collection_edit), "设置");
        mTitleBar.setRightLayoutListener(this::onEditClick, this::onSettingClick);
        return 1;
    }

    private void toggleItemCheck(int position) {
        // position indexes items and is also used as the wrapperAdapter position, so the two must
        // line up. The count is recomputed by a full scan: checking a third row while two are
        // checked sets the label to 3.
        UploadHistoryEntity.Item item = items.get(position);
        item.isCheck = !item.isCheck;
        wrapperAdapter.notifyItemChanged(position);
        mCheckNumTv.setText(String.valueOf(countChecked()));
    }

    public void showEmptyView() {
        // The listener fills the empty view's text and image each time the empty view is shown.
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                tvEmpty.setText(getString(R.string.upload_history_empty));
                ImageView iv = (ImageView) emptyView.findViewById(R.id.iv);
                iv.setImageResource(R.drawable.ic_data_empty);
            }
        });
    }

    /**
     * Loads the next page.
     *
     * @param refreshView pull-to-refresh view
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Sends the cursor as it stands, with pageIndex already advanced by the last success.
        // reload=false makes onSuccess append the rows with notifyItemRangeInserted.
        loadRecords(false, false, false);
    }

    /**
     * Reloads the list from the first page.
     *
     * @param refreshView pull-to-refresh view
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // While offline, or while a load-more is running, this calls refresh() on the view, shows
        // a message and sends no request.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showError("网络异常，请稍后重试！");
            return;
        }
        if (mPullToRefreshRecyclerView != null && mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.is_scroll_load_refreshing);
            return;
        }
        // Reports exposure for the rows on screen before the list is replaced.
        ListExposureReporter.reportListExposure(this, items, wrapperAdapter, "e_item", "id", null, null);
        pageIndex = 1;
        lastTime = 0;
        lastRecordId = null;
        // forceDialog=true sends load errors to the list through setLoadException instead of the
        // full-screen failure views. reloadCategory=true keeps the category filter and skips
        // fetchCategories.
        loadRecords(true, true, true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_upload_history);
        // bind must come after setContentView so that the ids resolve in the inflated layout,
        // because initData uses these fields.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // In select mode, back leaves select mode instead of closing the screen.
        if (editMode != EDIT_MODE_EDIT) {
            exitSelectMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Reports exposure one last time and unregisters from EventBus, pairing with the register
        // call in initData.
        ListExposureReporter.reportListExposure(this, items, wrapperAdapter, "e_item", "id", null, null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(UploadRecordDeleteEvent event) {
        // Removes at most the first row whose id matches the event's id, then refreshes the list.
        // When no rows remain it shows the empty view.
        if (event == null) {
            return;
        }
        String id = event.id;
        Iterator<UploadHistoryEntity.Item> iterator = items.iterator();
        while (iterator.hasNext()) {
            UploadHistoryEntity.Item next = iterator.next();
            if (next.id.equals(id)) {
                iterator.remove();
                break;
            }
        }
        wrapperAdapter.notifyDataSetChanged();
        if (items.size() == 0) {
            showEmptyView();
        }
    }

    @OnClick({R.id.tv_success, R.id.tv_uploading, R.id.tv_failure})
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.tv_success:
                if (tabType != TAB_SUCCESS) {
                    tabType = TAB_SUCCESS;
                    updateTabState();
                    reloadList(true);
                }
                break;
            case R.id.tv_uploading:
                if (tabType != TAB_UPLOADING) {
                    tabType = TAB_UPLOADING;
                    updateTabState();
                    reloadList(true);
                }
                break;
            case R.id.tv_failure:
                if (tabType != TAB_FAILURE) {
                    tabType = TAB_FAILURE;
                    updateTabState();
                    reloadList(true);
                }
                break;
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Positions outside items are ignored. For a valid row the only effect is the exposure
        // tracking call, with no navigation.
        if (position >= 0 && position < items.size()) {
            UploadHistoryEntity.Item item = items.get(position);
            if (item != null && item.sensorData != null) {
                AnalyticsTracker.trackItemExposure("", item.sensorData.exposureData);
            }
        }
    }

    @OnClick({R.id.ll_status, R.id.ll_category, R.id.tv_delete, R.id.ll_platform, R.id.iv_search})
    public void tabClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                Intent intent = new Intent(this, UploadHistorySearchActivity.class);
                intent.putExtra("upload_history_type", tabType);
                startActivity(intent);
                MinerixTracking.trackClick(this, "uphistory_search", null);
                break;
            case R.id.ll_status:
                showStatusPopup(view);
                MinerixTracking.trackClick(this, "onsale", null);
                break;
            case R.id.ll_category:
                showCategoryPopup(view);
                MinerixTracking.trackClick(this, "category", null);
                break;
            case R.id.ll_platform:
                onPlatformClick(view);
                break;
            case R.id.tv_delete:
                int checked = countChecked();
                if (checked > 0) {
                    showDeleteDialog(checked);
                } else {
                    ToastUtils.showError(getString(R.string.upload_history_delete_check_count));
                }
                break;
        }
    }

    /***************** 右侧按钮点击 *****************/

    /**
     * 编辑
     */
    @SensorsDataInstrumented
    private void onEditClick(View v) {
        // Toggles between the two modes. The edit click is tracked only when entering select mode,
        // and the view click is recorded for auto-tracking in both cases.
        if (editMode == EDIT_MODE_EDIT) {
            enterSelectMode();
            MinerixTracking.trackClick(UploadHistoryActivity.this, "edit", null);
        } else {
            exitSelectMode();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置
     */
    @SensorsDataInstrumented
    private void onSettingClick(View v) {
        // Without a login token this starts one-key login instead of opening the settings route.
        if (AccountManager.getInstance().hasToken()) {
            ARouter.getInstance().build("/app/VVICFlutterActivity").withString("flutterRoutePath", "vvic_upload_setting").navigation();
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 重置分类
     */
    private void resetCategoryFilter() {
        // Nulling mCategoryList leaves the popup empty until fetchCategories runs again.
        // reloadList(false) and RetryListener call this just before a first-page load whose
        // success refetches the categories.
        categoryTcid = null;
        categoryVcid = null;
        mCategoryList = null;
        mCategoryNumTv.setText("");
        categoryName = null;
        mCategoryTv.setText(getString(R.string.collection_category));
    }

    private void selectCategoryChild(List<CollectionCategoryEntity.Child> mList, int position, CollectionCategoryAdapter mAdapter, LinearLayout ll_container) {
        // Keeps a single selection across all groups. Tapping the selected child clears the
        // filter, and tapping any other child selects it and clears the rest of its group. The
        // loop below then clears the other groups: if group B's second child was selected and
        // group A's first child is tapped, the filter takes A's tcid and vcid and B's flags are
        // reset.
        for (int i = 0; i < mList.size(); i++) {
            CollectionCategoryEntity.Child item = mList.get(i);
            if (i == position) {
                if (item.isSelect) {
                    item.isSelect = false;
                    categoryTcid = null;
                    categoryVcid = null;
                    categoryName = null;
                    mCategoryTv.setText(getString(R.string.collection_category));
                } else {
                    item.isSelect = true;
                    categoryTcid = item.tcid;
                    categoryVcid = item.vcid;
                    categoryName = item.vcname;
                    mCategoryTv.setText(item.vcname);
                }
            } else {
                item.isSelect = false;
            }
        }
        mAdapter.notifyDataSetChanged();

        //去除其它recyclerview的选中
        for (int index = 0; index < ll_container.getChildCount(); index++) {
            View childView = ll_container.getChildAt(index);
            // The container also holds group header TextViews, and the instanceof check skips
            // them.
            if (childView instanceof MeasureRecyclerView) {
                MeasureRecyclerView recyclerView = (MeasureRecyclerView) childView;
                CollectionCategoryAdapter otherAdapter = (CollectionCategoryAdapter) recyclerView.getAdapter();
                if (otherAdapter == mAdapter) {
                    continue;
                }
                for (CollectionCategoryEntity.Child item : otherAdapter.getChildren()) {
                    item.isSelect = false;
                }
                otherAdapter.notifyDataSetChanged();
            }
        }
    }

    private void updateCategoryState(boolean isReverse) {
        // isReverse=false greys out the header, with a disabled arrow, layout and text, as used in
        // select mode. true restores it, and the arrow turns red only when a category name is set.
        boolean selected = !TextUtils.isEmpty(categoryName);
        mCategoryLayout.setSelected(selected);
        if (isReverse) {
            mCategoryIv.setImageResource(selected ? R.drawable.ic_collection_red_down : R.drawable.ic_collection_down);
        } else {
            mCategoryIv.setImageResource(R.drawable.collection_down_false);
        }
        mCategoryLayout.setEnabled(isReverse);
        mCategoryTv.setEnabled(isReverse);
    }

    private void updatePlatformState(boolean isReverse) {
        boolean selected = true;
        // A toPlatform of 0 counts as no selection, so picking the synthetic "all" entry shows the
        // default label.
        if (selectedPlatform == null || selectedPlatform.toPlatform == 0) {
            selected = false;
        }
        mPlatformLayout.setSelected(selected);
        if (isReverse) {
            mPlatformIv.setImageResource(selected ? R.drawable.ic_collection_red_down : R.drawable.ic_collection_down);
        } else {
            mPlatformIv.setImageResource(R.drawable.collection_down_false);
        }
        mPlatformTv.setText(selected ? selectedPlatform.toPlatformName : "目标平台");
        mPlatformLayout.setEnabled(isReverse);
        mPlatformTv.setEnabled(isReverse);
    }

    private void updateStatusState(boolean isReverse) {
        // A status is always in effect, so the header is always marked selected and only the arrow
        // and the enabled state follow isReverse.
        mStatusLayout.setSelected(true);
        if (isReverse) {
            mStatusIv.setImageResource(R.drawable.ic_collection_red_down);
        } else {
            mStatusIv.setImageResource(R.drawable.collection_down_false);
        }
        mStatusLayout.setEnabled(isReverse);
        mStatusTv.setEnabled(isReverse);
    }

    private void updateTabState() {
        // Clears all three highlights, then sets the one for tabType; a value matching no case
        // leaves none highlighted. The tab is then passed on to the adapter.
        tvTabSuccess.setSelected(false);
        tvTabUploading.setSelected(false);
        tvTabFailure.setSelected(false);
        switch (tabType) {
            case TAB_SUCCESS:
                tvTabSuccess.setSelected(true);
                break;
            case TAB_FAILURE:
                tvTabFailure.setSelected(true);
                break;
            case TAB_UPLOADING:
                tvTabUploading.setSelected(true);
                break;
        }
        listAdapter.setViewType(tabType);
    }

    /**
     * 显示分类筛选项
     */
    private void showCategoryPopup(View anchor) {
        if (categoryPopup != null && categoryPopup.isShowing()) {
            return;
        }
        View view = View.inflate(this, R.layout.collection_category_pop_layout, null);
        ScrollView sv = view.findViewById(R.id.sv);
        LinearLayout ll_container = view.findViewById(R.id.ll_container);
        View view_transparent = view.findViewById(R.id.view_transparent);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sv.getLayoutParams();
        // The scroll view is capped at 320dp. For groups with 5, 2 and 0 children the estimate is
        // 3 headers plus 3+1+0 rows, each 40dp, which comes to 280dp; that is below the cap, so
        // WRAP_CONTENT is used, and anything at or above 320dp is fixed at 320dp.
        int height = calculateCategoryPopupHeight();
        if (height < DensityUtils.dpToPx(this, 320f)) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = DensityUtils.dpToPx(this, 320f);
        }
        sv.setLayoutParams(layoutParams);
        fillCategoryPopup(ll_container);

        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.anchorView = anchor;
        // Outside touches do not dismiss the popup, so the full-screen transparent view is what
        // closes it.
        options.outsideTouchable = false;
        options.position = 1;
        categoryPopup = PopupBuilder.buildPopup(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, options, -1);

        view_transparent.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismissCategoryPopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The header is refreshed and the arrow then forced to the up icon while the popup is
        // open; the dismiss listener restores the down arrow.
        updateCategoryState(true);
        mCategoryIv.setImageResource(R.drawable.ic_collection_red_up);
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateCategoryState(true);
            }
        });
    }

    private void showDeleteDialog(int checked) {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }
        // The count in the message is fixed when the dialog is built. On confirm, getSelectedIds
        // reads the selection as it is then.
        deleteDialog = new DialogFactory().createMessageDialog(this, "删除上传记录", "确定要删除这" + checked + "件商品", "关闭", "确认", new DialogActionListener() {
            @Override
            public void onCancel() {
                dismissDeleteDialog();
            }

            @Override
            public void onConfirm() {
                dismissDeleteDialog();
                String ids = getSelectedIds();
                deleteRecords(ids);
            }
        });
    }

    private void showPlatformPopup(View anchor) {
        if (platformPopup != null && platformPopup.isShowing()) {
            return;
        }
        View view = View.inflate(this, R.layout.layout_platform_pop, null);
        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.anchorView = anchor;
        options.outsideTouchable = false;
        options.position = 1;
        // No dismiss listener is set on this popup, so each exit path calls updatePlatformState
        // itself to replace the up arrow set below.
        platformPopup = PopupBuilder.buildPopup(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, options, -1);

        RecyclerView rv = view.findViewById(R.id.rv_platform);
        rv.setLayoutManager(new LinearLayoutManager(this));
        PlatformPopAdapter adapter = new PlatformPopAdapter(this, platforms, selectedPlatform);
        rv.setAdapter(adapter);
        adapter.setPlatformClickListener(new PlatformPopAdapter.PlatformClickListener() {
            @Override
            public void onPlatformClicked(HistoryPlatformEntity.PlatformItem item) {
                // Picking a platform stores it, refreshes the header and reloads while keeping the
                // category filter.
                selectedPlatform = item;
                updatePlatformState(true);
                reloadList(true);
                dismissPlatformPopup();
            }
        });

        mPlatformIv.setImageResource(R.drawable.ic_collection_red_up);
        view.findViewById(R.id.view_transparent).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                updatePlatformState(true);
                dismissPlatformPopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 显示上架状态筛选框
     */
    private void showStatusPopup(View anchor) {
        if (statusPopup != null && statusPopup.isShowing()) {
            return;
        }
        // All three tap targets share StatusPopupClickListener, which switches on the view id. The
        // current statusType is shown by the row's text color and its visible check icon.
        View view = View.inflate(this, R.layout.collection_status_pop_layout, null);
        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.anchorView = anchor;
        options.outsideTouchable = false;
        options.position = 1;
        statusPopup = PopupBuilder.buildPopup(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, options, -1);

        RelativeLayout rl_up = (RelativeLayout) view.findViewById(R.id.rl_up);
        RelativeLayout rl_down = (RelativeLayout) view.findViewById(R.id.rl_down);
        rl_up.setOnClickListener(new StatusPopupClickListener());
        rl_down.setOnClickListener(new StatusPopupClickListener());
        view.findViewById(R.id.view_transparent).setOnClickListener(new StatusPopupClickListener());

        statusPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateStatusState(true);
            }
        });

        TextView tv_up = (TextView) view.findViewById(R.id.tv_up);
        TextView tv_down = (TextView) view.findViewById(R.id.tv_down);
        ImageView iv_up = (ImageView) view.findViewById(R.id.iv_up);
        ImageView iv_down = (ImageView) view.findViewById(R.id.iv_down);
        if (statusType == STATUS_UP) {
            tv_up.setTextColor(Color.parseColor("#F41A51"));
            iv_up.setVisibility(View.VISIBLE);
            tv_down.setTextColor(Color.parseColor("#1E1E1E"));
            iv_down.setVisibility(View.GONE);
        } else {
            tv_up.setTextColor(Color.parseColor("#1E1E1E"));
            iv_up.setVisibility(View.GONE);
            tv_down.setTextColor(Color.parseColor("#F41A51"));
            iv_down.setVisibility(View.VISIBLE);
        }

        updateStatusState(true);
        mStatusIv.setImageResource(R.drawable.ic_collection_red_up);
    }

    private void enterSelectMode() {
        // Every loaded row gets a visible, unchecked checkbox, and pages loaded later receive the
        // same flags in loadRecords. The filter headers are disabled and pull refresh is off while
        // selecting.
        editMode = EDIT_MODE_SELECT;
        mTitleBar.setRightText(0, getString(R.string.collection_complete), Color.parseColor("#F41A51"));
        if (items != null && items.size() > 0) {
            for (UploadHistoryEntity.Item item : items) {
                item.showCheckLayout = true;
                item.isCheck = false;
            }
        }
        wrapperAdapter.notifyDataSetChanged();
        mBottomLayout.setVisibility(View.VISIBLE);
        updateStatusState(false);
        updateCategoryState(false);
        updatePlatformState(false);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(false);
        addWxTipsHelper.refreshVisibility(true);
    }

    /**
     * 退出编辑模式
     */
    private void exitSelectMode() {
        // Also clears every isCheck, so leaving select mode discards the selection. deleteRecords
        // therefore removes the checked rows before it calls this.
        editMode = EDIT_MODE_EDIT;
        mTitleBar.setRightText(0, getString(R.string.collection_edit), Color.parseColor("#1E1E1E"));
        if (items != null && items.size() > 0) {
            for (UploadHistoryEntity.Item item : items) {
                item.showCheckLayout = false;
                item.isCheck = false;
            }
        }
        wrapperAdapter.notifyDataSetChanged();
        mCheckNumTv.setText("0");
        mBottomLayout.setVisibility(View.GONE);
        updateStatusState(true);
        updateCategoryState(true);
        updatePlatformState(true);
        if (loadSucceeded) {
            mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
        }
        addWxTipsHelper.refreshVisibility(false);
    }

    private void fillCategoryPopup(LinearLayout ll_container) {
        // For each group this adds a 40dp grey header and, if the group has children, a
        // non-scrolling two-column grid; the 40dp matches the per-header term in
        // calculateCategoryPopupHeight. Picking a child applies the selection, closes the popup
        // and reloads with the category list kept.
        ll_container.removeAllViews();
        if (mCategoryList != null && mCategoryList.size() > 0) {
            for (CollectionCategoryEntity.Group category : mCategoryList) {
                TextView textView = new TextView(UploadHistoryActivity.this);
                LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dpToPx(UploadHistoryActivity.this, 40f));
                textView.setLayoutParams(childParams);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                textView.setTextColor(Color.parseColor("#9C9C9C"));
                textView.setText(category.parentName);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(DensityUtils.dpToPx(UploadHistoryActivity.this, 16f), 0, 0, 0);
                ll_container.addView(textView);

                if (category.categoryList != null && category.categoryList.size() > 0) {
                    MeasureRecyclerView recyclerView = new MeasureRecyclerView(UploadHistoryActivity.this);

                    GridLayoutManager grideLayoutManager = new GridLayoutManager(UploadHistoryActivity.this, 2) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    final List<CollectionCategoryEntity.Child> finalChild = category.categoryList;
                    CollectionCategoryAdapter finalChildAdapter = new CollectionCategoryAdapter(UploadHistoryActivity.this, finalChild);
                    recyclerView.setLayoutManager(grideLayoutManager);
                    recyclerView.addItemDecoration(new AlternatingSpacingDecoration(DensityUtils.dpToPx(UploadHistoryActivity.this, 16f), DensityUtils.dpToPx(UploadHistoryActivity.this, 6f)));
                    recyclerView.setAdapter(finalChildAdapter);
                    ll_container.addView(recyclerView);
                    finalChildAdapter.setOnItemClickListener(new decoration.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            selectCategoryChild(finalChild, position, finalChildAdapter, ll_container);
                            dismissCategoryPopup();
                            reloadList(true);
                        }
                    });
                }
            }
        }
    }

    private int calculateCategoryPopupHeight() {
        // Estimates content height as 40dp per group header plus 40dp per grid row, where rows are
        // half the child count rounded up. For example, 7 children gives 7/2+1 = 4 rows; with no
        // categories the result is 0.
        int height = 0;
        if (mCategoryList != null && mCategoryList.size() > 0) {
            for (CollectionCategoryEntity.Group category : mCategoryList) {
                height += DensityUtils.dpToPx(UploadHistoryActivity.this, 40f);
                if (category.categoryList != null && category.categoryList.size() > 0) {
                    if (category.categoryList.size() % 2 == 0) {
                        height += (category.categoryList.size() / 2) * DensityUtils.dpToPx(UploadHistoryActivity.this, 40f);
                    } else {
                        height += (category.categoryList.size() / 2 + 1) * DensityUtils.dpToPx(UploadHistoryActivity.this, 40f);
                    }
                }
            }
        }
        return height;
    }

    /**
     * 刷新列表
     */
    private void reloadList(boolean reloadCategory) {
        // With reloadCategory=false the category filter and list are cleared and the successful
        // load then refetches categories; with true both are kept. Status changes pass false,
        // while tab, category and platform changes pass true.
        if (mRequestSubscription != null) {
            mRequestSubscription.cancel();
        }
        ListExposureReporter.reportListExposure(UploadHistoryActivity.this, items, wrapperAdapter, "e_item", "id", null, null);
        pageIndex = 1;
        lastTime = 0;
        lastRecordId = null;
        if (!reloadCategory) {
            resetCategoryFilter();
        }
        loadRecords(true, reloadCategory, false);
    }

    private void deleteRecords(String ids) {
        // On success, every checked row is removed locally instead of reloading the list; on error
        // the rows and the selection stay as they are. The request carries the comma-joined record
        // ids and the tab as a string.
        new DeleteRecordsPresenter(this, new ResultCallback() {
            @Override
            public void onSuccess(Object entity) {
                Iterator<UploadHistoryEntity.Item> iterator = items.iterator();
                while (iterator.hasNext()) {
                    UploadHistoryEntity.Item item = iterator.next();
                    if (item.isCheck) {
                        iterator.remove();
                    }
                }
                exitSelectMode();
                mCheckNumTv.setText("0");
                if (items.size() == 0) {
                    showEmptyView();
                }
                ToastUtils.showToast(R.string.upload_history_delete_success);
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showError(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                UploadHistoryActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).deleteRecords(ids, String.valueOf(tabType));
    }

    private void dismissCategoryPopup() {
        // The field is nulled only after a showing popup is dismissed. A reference to a popup that
        // is no longer showing stays until the next show replaces it, and the same holds for the
        // other dismiss methods.
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            categoryPopup = null;
        }
    }

    private void dismissDeleteDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    private void dismissPlatformPopup() {
        if (platformPopup != null && platformPopup.isShowing()) {
            platformPopup.dismiss();
            platformPopup = null;
        }
    }

    private void dismissStatusPopup() {
        if (statusPopup != null && statusPopup.isShowing()) {
            statusPopup.dismiss();
            statusPopup = null;
        }
    }

    private void fetchCategories() {
        // On success mCategoryList is replaced with result.cates, and the category popup reads it
        // the next time it opens. No loading listener is passed.
        new CollectionCategoryPresenter2(this, new ResultCallback<CollectionCategoryEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showError(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(CollectionCategoryEntity result) {
                if (result != null) {
                    mCategoryNumTv.setText("");
                    mCategoryList = result.cates;
                }
            }
        }, null).loadCollectionCategories();
    }

    /**
     * 获取选中的ids
     */
    private String getSelectedIds() {
        // Joins the record_id of each checked row with commas, then drops the trailing comma:
        // checked ids 11 and 12 build "11,12," and the method returns "11,12".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            UploadHistoryEntity.Item item = items.get(i);
            if (item.isCheck) {
                sb.append(item.record_id);
                sb.append(",");
            }
        }
        String s = sb.toString();
        return TextUtils.isEmpty(s) ? "" : s.substring(0, s.length() - 1);
    }

    private int countChecked() {
        int checked = 0;
        for (UploadHistoryEntity.Item item : items) {
            if (item.isCheck) {
                checked++;
            }
        }
        return checked;
    }

    private void onPlatformClick(View view) {
        // The platform list is fetched on the first tap and reused on later taps.
        if (EmptyCheckUtils.isListNotEmpty(platforms)) {
            showPlatformPopup(view);
        } else {
            fetchPlatforms(view, true);
        }
    }

    private void fetchPlatforms(View view, boolean showDropDown) {
        new HistoryPlatformPresenter(this, new ResultCallback<HistoryPlatformEntity>() {
            @Override
            public void onError(ApiError2 apiError) {

            }

            @Override
            public void onSuccess(HistoryPlatformEntity result) {
                if (result != null) {
                    // The "all" entry goes at index 0 of the returned list itself. Its toPlatform
                    // of 0 makes choosing it clear the platform filter.
                    platforms = result.list;
                    HistoryPlatformEntity.PlatformItem item = new HistoryPlatformEntity.PlatformItem();
                    item.toPlatform = 0;
                    item.toPlatformName = "全部";
                    platforms.add(0, item);
                    if (showDropDown) {
                        showPlatformPopup(view);
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        }).requestHistoryPlatform(1);
    }

    private void loadRecords(final boolean reload, boolean reloadCategory, final boolean forceDialog) {
        // reload picks replacing over appending, reloadCategory=true skips the category refetch,
        // and forceDialog routes errors to the list. The request uses the cursor as it stands when
        // this is called.
        int toPlatform = 0;
        if (selectedPlatform != null) {
            toPlatform = selectedPlatform.toPlatform;
        }
        UploadHistoryPresenter historyPresenter = new UploadHistoryPresenter(this, new ResultCallback<UploadHistoryEntity>() {
            @Override
            public void onSuccess(UploadHistoryEntity result) {
                if (result != null) {
                    loadSucceeded = true;
                    mPullToRefreshRecyclerView.setPullRefreshEnabled(true);
                    List<UploadHistoryEntity.Item> recordList = result.recordList;
                    if (recordList == null || recordList.size() <= 0) {
                        // A first page with no rows clears the old ones before the empty view.
                        if (reload) {
                            items.clear();
                            wrapperAdapter.notifyDataSetChanged();
                        }
                        showEmptyView();
                    } else {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // pageIndex moves forward only while more pages remain. With pageCount 3,
                        // page 1 moves it to 2 and finishLoad(true, ...) allows more loading; once
                        // page 3 arrives it stays 3 and finishLoad(false, ...) is called.
                        if (pageIndex < result.pageCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }
                        // Rows that arrive during select mode get checkboxes so that they match
                        // the rows already shown.
                        if (editMode == EDIT_MODE_SELECT) {
                            for (UploadHistoryEntity.Item item : recordList) {
                                item.showCheckLayout = true;
                                item.isCheck = false;
                            }
                        }
                        // A first page replaces everything and scrolls to the top. A later page
                        // goes after the old end: 15 existing rows plus 15 new ones is reported as
                        // an insert at positions 15 to 29.
                        if (reload) {
                            items.clear();
                            items.addAll(recordList);
                            wrapperAdapter.clearClicked();
                            wrapperAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            int oldCount = items.size();
                            items.addAll(recordList);
                            wrapperAdapter.notifyItemRangeInserted(oldCount, recordList.size());
                        }
                        // The cursor for the next request comes from the last row of this page.
                        UploadHistoryEntity.Item item = recordList.get(recordList.size() - 1);
                        lastTime = item.time;
                        lastRecordId = item.record_id;
                    }
                    // Only first-page loads that dropped the category filter refetch the
                    // categories.
                    if (reload && !reloadCategory) {
                        fetchCategories();
                    }
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                if (reload && !forceDialog) {
                    // Error code -50005 shows the network-error view and any other code shows the
                    // default failure view. Both get a retry listener that carries the same
                    // reloadCategory.
                    if (apiError.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener(reloadCategory));
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener(reloadCategory));
                    }
                } else {
                    // Appends and forced reloads keep the current rows and show the error message
                    // on the list.
                    mPullToRefreshRecyclerView.setLoadException(apiError.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!forceDialog) {
                    if (reload) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshRecyclerView.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (reload && !forceDialog) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        });
        // The handle is stored so that reloadList can cancel this request.
        mRequestSubscription = historyPresenter.loadHistory(pageIndex, PAGE_SIZE, categoryTcid, categoryVcid, statusType, null, lastTime, toPlatform, tabType, lastRecordId);
    }

    /**
     * Repeats a failed first-page load with the cursor reset. It keeps reloadCategory so that the
     * retry clears the category filter exactly when the failed load did.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        private boolean reloadCategory;

        public RetryListener(boolean reloadCategory) {
            this.reloadCategory = reloadCategory;
        }

        @Override
        public void onReloadClick(View view) {
            // While offline the retry only shows a toast and sends no request.
            if (NetworkUtils.isNetworkAvailable(UploadHistoryActivity.this)) {
                pageIndex = 1;
                lastTime = 0;
                lastRecordId = null;
                if (!reloadCategory) {
                    resetCategoryFilter();
                }
                loadRecords(true, reloadCategory, false);
            } else {
                ToastUtils.showError("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Up and down set statusType and the label, dismiss the popup and reload with
     * reloadCategory=false, which also clears the category filter. Choosing the status already in
     * effect still reloads, and the transparent area only dismisses.
     */
    private class StatusPopupClickListener implements View.OnClickListener {

        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_up:
                    statusType = STATUS_UP;
                    mStatusTv.setText(getString(R.string.collection_up_product));
                    dismissStatusPopup();
                    reloadList(false);
                    break;
                case R.id.rl_down:
                    statusType = STATUS_DOWN;
                    mStatusTv.setText(getString(R.string.collection_down_product));
                    dismissStatusPopup();
                    reloadList(false);
                    break;
                case R.id.view_transparent:
                    dismissStatusPopup();
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
