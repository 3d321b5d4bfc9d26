/*
 * Shows a shop's customer records (uploads, browsing, favorites) as a paged pull-to-refresh list,
 * narrowed by tab, date range, search text, optional upload-platform filter and the launch ids for
 * customer and item. `initView` sets the layout, injects launch extras, registers for events and
 * binds views. `initData` then wires listeners and adapters and loads the first page. Every load
 * goes through `loadRecords`, which builds its query from the shared state `selectedTab`,
 * `dateType`, `pageIndex`, `searchText` and `filterKeyword`. `onRecordsLoaded` then replaces or
 * appends rows and advances `pageIndex`. The first record of a reset load is also drawn as a
 * preview row inside the member lock mask.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.lorlavik.module.base.eventbus.ShopMemberRefreshEvent;
import com.lorlavik.module.base.manager.FirstMarkManager;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.UploadRecordAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.UploadTypePicker;
import com.draletia.vvic.entity.DateTabEntity;
import com.draletia.vvic.entity.ShopUploadRecordEntity;
import com.draletia.vvic.entity.ShopUploadTypeEntity;
import com.draletia.vvic.helper.MemberCardHelper;
import com.draletia.vvic.mvp.presenter.ShopUploadRecordPresenter;
import com.draletia.vvic.mvp.presenter.ShopUploadTypePresenter;
import com.draletia.vvic.ui.widget.ShopMemberLockMaskView;
import com.draletia.vvic.utils.CacheItemHelper;

import app.common.ShopUploadCache;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BiPage(biPageName = "shop_customer_data")
@Route(path = "/app/ShopClientDataActivity")
public class ShopClientDataActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        View.OnClickListener, TextWatcher, TextView.OnEditorActionListener,
        View.OnFocusChangeListener {
    /**
     * 上传记录
     */
    public static final int TAB_UPLOAD = 1;
    /**
     * 浏览记录
     */
    public static final int TAB_BROWSE = 2;
    /**
     * 收藏记录
     */
    public static final int TAB_FAVORITE = 3;
    /**
     * Date range codes stored in `dateType` and in each date tab's view tag; `getDateString` turns
     * them into query start and end dates.
     */
    public static final int DATE_TODAY = 1;
    public static final int DATE_YESTERDAY = 2;
    public static final int DATE_THIRTY_DAYS = 3;
    public static final int DATE_SEVEN_DAYS = 4;
    /**
     * 查询日期类型
     */
    @Autowired
    int queryTab;
    /**
     * 查询参数
     * 客户id
     */
    @Autowired
    String userId;
    /**
     * 查询参数
     * 商品id
     */
    @Autowired
    String itemId;
    /**
     * 查询参数
     * 客户昵称
     */
    @Autowired
    String nickname;
    /**
     * 档口id
     */
    @Autowired
    long shopId;
    /**
     * Starts at 1 when no extra is given and is overwritten by `isMemberShop` from every
     * successful record response.
     */
    @Autowired
    int memberShop = 1;
    /**
     * Hosts the preview row built by `bindRecordItem` and the membership mask text.
     */
    private ShopMemberLockMaskView mLockMaskView;
    /**
     * 标题栏
     */
    private TitleBar titleBar;
    /**
     * 下拉刷新
     */
    private PullToRefreshRecyclerView refreshLayout;
    private RecyclerView recyclerView;

    private VVICStateView stateView;

    /**
     * Wraps `recordAdapter`; insert positions passed to it must include its header count.
     */
    private HeaderFooterAdapter headerAdapter;
    private UploadRecordAdapter recordAdapter;

    /**
     * Indexed in tab order upload, browse, favorite, so position + 1 equals the `TAB_` constant;
     * `updateTabStyles` relies on this order from `bindViews`.
     */
    private List<TextView> tabTexts = new ArrayList<>();
    private List<View> tabLines = new ArrayList<>();

    /**
     * Left, middle and right date tab views; their text and tag come from `dateTabs` by position.
     */
    private List<TextView> dateTabViews = new ArrayList<>();
    private FilterMenuLayout filterMenu;
    private ImageView filterImage;
    private LinearLayout tipsLayout;
    private TextView tipsText;
    private EditText searchEdit;
    private ImageView clearButton;
    /**
     * 空白焦点
     */
    private View focusView;

    /**
     * 搜索内容
     */
    private String searchText;
    /**
     * 上传平台筛选参数
     */
    private String filterKeyword;
    /**
     * Backing list shared with `recordAdapter`, so it is mutated in place and then the wrapping
     * adapter is notified.
     */
    private List<ShopUploadRecordEntity.Item> records = new ArrayList<>();
    /**
     * Cached after the first fetch so later filter clicks open the menu without a request.
     */
    private List<ShopUploadTypeEntity.Item> uploadTypes = new ArrayList<>();
    private List<DateTabEntity> dateTabs = new ArrayList<>();
    /**
     * Handle of the in-flight record request, cancelled before a new one starts.
     */
    private AsyncSubscription requestHandle;
    private UploadTypePicker filterHelper;
    /**
     * 当前选中的标签
     * 上传记录 浏览记录 收藏记录
     */
    private int selectedTab = TAB_UPLOAD;
    /**
     * 日期标签选中标签
     */
    private int dateType = DATE_TODAY;
    /**
     * 当前页
     */
    private int pageIndex = 1;
    /**
     * Built in `initData` with 3; its data callback drives the mask member state and title icon.
     */
    private MemberCardHelper memberCardHelper;
    private View mCardTipsView;
    /**
     * Once set by a member refresh event it makes every later successful non-empty load clear the
     * list footers.
     */
    private boolean refreshOperate;
    /**
     * 业务tab  1：上传记录   2:浏览记录  3:收藏记录
     */
    @Autowired
    int bizTab = 1;

    /**
     * 绑定数据
     */
    private void bindRecordItem(ShopUploadRecordEntity.Item item) {
        // Inflates a standalone row with the list's item layout, not attached to the list, so it
        // can be shown as a preview on the mask.
        View mTempView = LayoutInflater.from(this).inflate(R.layout.shop_upload_record_rv_item, mLockMaskView, false);
        ImageView imageView = mTempView.findViewById(R.id.iv_img);
        TextView artNoTv = mTempView.findViewById(R.id.tv_art_no);
        TextView nicknameTv = mTempView.findViewById(R.id.tv_nickname);
        TextView timeTv = mTempView.findViewById(R.id.tv_time);
        TextView typeTv = mTempView.findViewById(R.id.tv_upload_type);
        TextView tvUploadType = mTempView.findViewById(R.id.tv_upload_type_title);
        ImageView ivArrow = mTempView.findViewById(R.id.iv_arrow);
        ImageView ivTips = mTempView.findViewById(R.id.iv_tips);
        // Image URL is derived from the item type and index image by `DensityUtils.getImageUrl`.
        String imgUrl = DensityUtils.getImageUrl(item.itemType, item.indexImg);
        ImageLoader.getInstance().loadUrl(this, imgUrl).into(imageView);
        // Appends "#" only to a real art number; a missing one shows the placeholder without "#".
        artNoTv.setText(TextUtils.isEmpty(item.artNo) ? "未知货号" : item.artNo + "#");
        // Records from today show only the time, e.g. "14:05"; older ones show the date, e.g.
        // "24-03-18".
        boolean today = DateUtils.isSameDay(item.time);
        String mStrTime;
        if (today) {
            mStrTime = DateUtils.formatMillis(item.time, "HH:mm");
        } else {
            mStrTime = DateUtils.formatMillis(item.time, "yy-MM-dd");
        }
        timeTv.setText(String.format("%s ", mStrTime));
        nicknameTv.setText(String.format("客户：%s", TextUtils.isEmpty(item.nickname) ? "" : item.nickname));
        // Customer detail is reachable from the nickname and arrow only when the record has a
        // customer id.
        if (!TextUtils.isEmpty(item.customerId)) {
            ivArrow.setVisibility(View.VISIBLE);
            nicknameTv.setOnClickListener(v -> openCustomerDetail(item, v));
            ivArrow.setOnClickListener(v ->
                    openCustomerDetailFromArrow(item, v));
        } else {
            ivArrow.setVisibility(View.GONE);
        }
        // The upload-type badge appears only on the upload tab and only once the upload type cache
        // has been filled.
        if (ShopUploadCache.cache != null && (selectedTab == TAB_UPLOAD)) {
            typeTv.setVisibility(View.VISIBLE);
            tvUploadType.setVisibility(View.VISIBLE);
            // `mutate` gives this badge its own drawable state, so recoloring it does not change
            // other views sharing the same background.
            GradientDrawable drawable = (GradientDrawable) typeTv.getBackground().mutate();
            drawable.setColor(Color.parseColor(CacheItemHelper.getCacheItem(ShopUploadCache.cache, item.type).color));
            typeTv.setText(CacheItemHelper.getCacheItem(ShopUploadCache.cache, item.type).name);
            // The first-use hint shows until the tag is marked (done for non-members in
            // `initData`) and hides itself after 3 seconds.
            if (FirstMarkManager.getInstance().isNotMarked("detail_check_click_tips")) {
                ivTips.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> hideTipView(ivTips), 3000);
            } else {
                ivTips.setVisibility(View.GONE);
            }
        } else {
            typeTv.setVisibility(View.GONE);
            tvUploadType.setVisibility(View.GONE);
        }
        mLockMaskView.setTopShowView(mTempView);
        mLockMaskView.showMask("经营通「客户数据」权益：支持查看客户浏览/上款/收藏等详细数据！");
    }

    /**
     * Loops run from 1 so that `index` can be compared directly with the `TAB_` constants.
     */
    private void updateTabStyles() {
        for (int index = 1; index <= tabTexts.size(); index++) {
            TextView tab = tabTexts.get(index - 1);
            tab.setTextColor(ContextCompat.getColor(this, selectedTab == index ? R.color.color_shop_send_sku_price : R.color.sign_up_sms_code_btn_unable));
            tab.setTypeface(Typeface.defaultFromStyle(selectedTab == index ? Typeface.BOLD : Typeface.NORMAL));
        }
        for (int index = 1; index <= tabLines.size(); index++)
            tabLines.get(index - 1).setVisibility(selectedTab == index ? View.VISIBLE : View.GONE);
        filterImage.setVisibility(selectedTab == TAB_UPLOAD ? View.VISIBLE : View.GONE);
        updateTipsVisibility();
        // Rebuilds the date options for the new tab, but the date views are not relabelled until
        // `updateDateTabs` runs.
        buildDateTabs(selectedTab);
        if (recordAdapter != null)
            recordAdapter.setViewMode(selectedTab);
        //刷新数据时按照30天的来
        dateType = DATE_THIRTY_DAYS;
    }

    /**
     * 刷新日期标签
     */
    private void updateDateTabs() {
        // Falls back to the first date view when `dateType` is not offered by the current tab,
        // e.g. `DATE_TODAY` on the browse tab.
        int selectedPosition = 0;
        for (int index = 0; index < dateTabs.size(); index++) {
            if (dateTabs.get(index).dateType == dateType) {
                selectedPosition = index;
                break;
            }
        }
        for (int index = 0; index < dateTabViews.size(); index++) {
            TextView tab = dateTabViews.get(index);
            tab.setTextColor(ContextCompat.getColor(this, selectedPosition == index ? R.color.color_shop_send_sku_price : R.color.sign_up_sms_code_btn_unable));
            tab.setBackgroundResource(selectedPosition == index ? R.drawable.shape_corners_2dp_e4f3ff : R.drawable.lib_base_re_f5f5f5_2dp);
            tab.setText(dateTabs.get(index).name);
            // The tag holds the date code that `onClick` casts back to int and passes to
            // `switchDateType`.
            tab.setTag(dateTabs.get(index).dateType);
        }
        updateTipsVisibility();
    }

    /**
     * Selecting the tab already shown does nothing; otherwise the date is reset to thirty days by
     * `updateTabStyles` and the first page reloads.
     */
    private void switchTab(int tabType) {
        if (tabType != selectedTab) {
            selectedTab = tabType;
            updateTabStyles();
            //刷新数据时按照30天的来
            switchDateType(dateType, true);
        }
    }

    /**
     * 选择日期标签
     */
    private void switchDateType(int toDateType, boolean force) {
        // `force` makes a reload happen even when the date code is unchanged, as after a tab
        // switch.
        if (toDateType != dateType || force) {
            dateType = toDateType;
            updateDateTabs();
            reloadFirstPage();
        }
    }


    /**
     * Runs after `initView`, so injected extras such as `bizTab`, `queryTab` and `nickname` are
     * already set.
     */
    @Override
    protected void initData() {
        selectedTab = bizTab;
        updateTabStyles();
        // Only codes 1 to 3 from the launch extra are accepted; anything else keeps the thirty-day
        // default set by `updateTabStyles`.
        if (queryTab > 0 && queryTab < 4) {
            dateType = queryTab;
            updateDateTabs();
        }
        for (TextView tab : tabTexts)
            tab.setOnClickListener(this);
        for (TextView dateTab : dateTabViews)
            dateTab.setOnClickListener(this);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(this);
        searchEdit.setOnFocusChangeListener(this);
        clearButton.setOnClickListener(this);
        filterImage.setOnClickListener(this);
        // The recycler view comes from the pull-to-refresh wrapper, so it must be read here before
        // adapters are attached.
        recyclerView = refreshLayout.getRefreshableView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setPullRefreshEnabled(true);
        recordAdapter = new UploadRecordAdapter(this, records);
        recordAdapter.setViewMode(selectedTab);
        headerAdapter = new HeaderFooterAdapter(recordAdapter);
        recyclerView.setAdapter(headerAdapter);
        headerAdapter.notifyDataSetChanged();
        filterHelper = new UploadTypePicker(this, filterMenu.getContentView());
        filterHelper.setOnTypesSelectedListener(new FilterSelectListener());
        memberCardHelper = new MemberCardHelper(this, 3);
        memberCardHelper.bindView(mCardTipsView);
        // Updates the mask with purchase tracking data and member state, and marks the hint tag
        // for non-members so the badge hint never shows for them.
        memberCardHelper.setDataBackListener(memberCardEntity -> {
            if (memberCardEntity.purchaseData != null) {
                mLockMaskView.setSensorEventData(memberCardEntity.purchaseData.sensorData);
            }
            mLockMaskView.setMember(memberCardEntity.isMemberShop == 1);
            if (memberCardEntity.isMemberShop != 1) {
                FirstMarkManager.getInstance().markTag("detail_check_click_tips");
            }
            updateCenterTitle();
        });
        // Prefills the search box; `afterTextChanged` copies the text into `searchText` before the
        // first load uses it.
        if (!TextUtils.isEmpty(nickname)) {
            searchEdit.setText(nickname);
        }
        loadRecords(true, false);
    }


    /**
     * Returns null when no shop id was passed (0), otherwise a single "id" entry with the shop id
     * as text.
     */
    @Override
    protected Map<String, String> getMinerixParams() {
        if (shopId == 0) {
            return null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("id", String.valueOf(shopId));
        return result;
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.str_client_data));
        titleBar.setDividerLineVisible(false);
        updateCenterTitle();
        return 1;
    }

    /**
     * Retries the first page only when the network is available; otherwise it just shows a toast.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(ShopClientDataActivity.this)) {
                pageIndex = 1;
                loadRecords(true, false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }

    }

    /**
     * Moves focus to the blank view so the search field loses focus and the keyboard closes, then
     * reloads from page 1 with the current search text.
     */
    private void onSearchSubmit() {
        DensityUtils.hideSoftInput(this);
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
        focusView.requestFocus();
        pageIndex = 1;
        loadRecords(true, false);
    }

    /**
     * Builds the query date for `dateType` as "yyyy-MM-dd". `start` selects the range start,
     * otherwise the end. Today gives today for both and yesterday gives yesterday for both. Thirty
     * days gives now minus 30 days to yesterday, and seven days gives now minus 7 days to
     * yesterday.
     */
    private String getDateString(boolean start) {
        long mBeginDays = System.currentTimeMillis();
        switch (dateType) {
            case DATE_YESTERDAY:
                mBeginDays -= 86400000;
                break;
            case DATE_THIRTY_DAYS:
                if (!start) {
                    mBeginDays -= 86400000;
                } else {
                    // The long literal keeps 30 days (2,592,000,000 ms) from exceeding the int
                    // range; the 7-day product (604,800,000) still fits in an int.
                    mBeginDays -= 86400000L * 30;
                }
                break;
            case DATE_SEVEN_DAYS:
                if (!start) {
                    mBeginDays -= 86400000;
                } else {
                    mBeginDays -= 86400000 * 7;
                }
                break;
        }
        return DateUtils.formatMillis(mBeginDays, "yyyy-MM-dd");
    }

    /**
     * `reset` replaces the list instead of appending. `fromRefreshing` routes errors to a toast
     * instead of the state view. The request always asks for the page at `pageIndex` with the
     * current tab, dates, search text, filter, customer and item ids.
     */
    private void loadRecords(boolean reset, boolean fromRefreshing) {
        // Cancelling the previous request keeps a slower older response from landing after a newer
        // query.
        if (requestHandle != null)
            requestHandle.cancel();
        requestHandle = new ShopUploadRecordPresenter(this, new ResultCallback<ShopUploadRecordEntity>() {
            @Override
            public void onSuccess(ShopUploadRecordEntity result) {
                // A null result is ignored entirely, leaving the list and `memberShop` unchanged.
                if (result != null) {
                    memberShop = result.isMemberShop;
                    onRecordsLoaded(reset, fromRefreshing, result);
                }
            }

            @Override
            public void onError(ApiError2 e) {
                //加载更多失败单独处理
                if (!fromRefreshing) {
                    // For a reset load, error code -50005 shows the network error view and any
                    // other code shows the generic failure view, both with a retry.
                    if (reset) {
                        if (e.getErrorCode() == -50005) {
                            stateView.showNetworkError(new RetryClickListener());
                        } else {
                            stateView.showLoadFailureDefault(new RetryClickListener());
                        }
                    } else {
                        refreshLayout.setLoadException(e.getErrorMsg());
                    }
                } else {
                    ToastUtils.showToast(e.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!fromRefreshing) {
                    if (reset) stateView.hideLoading();
                } else {
                    refreshLayout.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (reset && !fromRefreshing) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }
        }).requestShopUploadRecordsByType(pageIndex, getDateString(true),
                getDateString(false), searchText, userId, filterKeyword, itemId, selectedTab);
    }

    /**
     * On success with a non-empty list it stores the types and opens the filter menu. An empty
     * list only shows a toast and leaves `uploadTypes` empty, so the next filter click fetches
     * again.
     */
    private void loadUploadTypes() {
        new ShopUploadTypePresenter(this,
                new ResultCallback<ShopUploadTypeEntity>() {
                    @Override
                    public void onSuccess(ShopUploadTypeEntity result) {
                        if (result != null) {
                            uploadTypes = result.uploadTypeList;
                            if (EmptyCheckUtils.isListNotEmpty(uploadTypes)) {
                                applyUploadFilter();
                            } else {
                                ToastUtils.showToast("没有可选择的上传平台");
                            }
                        }
                    }

                    @Override
                    public void onError(ApiError2 e) {
                        ToastUtils.showToast(e.getErrorMsg());
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopClientDataActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadShopUploadTypes();
    }

    /**
     * Upload and favorite tabs offer today, yesterday and thirty days; every other value,
     * including browse, offers yesterday, seven days and thirty days.
     */
    private void buildDateTabs(int recordType) {
        dateTabs.clear();
        if (recordType == TAB_UPLOAD || recordType == TAB_FAVORITE) {
            dateTabs.add(new DateTabEntity(DATE_TODAY, getString(R.string.str_today)));
            dateTabs.add(new DateTabEntity(DATE_YESTERDAY, getString(R.string.str_yesterday)));
            dateTabs.add(new DateTabEntity(DATE_THIRTY_DAYS, getString(R.string.str_thirty_days)));
        } else {
            dateTabs.add(new DateTabEntity(DATE_YESTERDAY, getString(R.string.str_yesterday)));
            dateTabs.add(new DateTabEntity(DATE_SEVEN_DAYS, getString(R.string.str_seven_days)));
            dateTabs.add(new DateTabEntity(DATE_THIRTY_DAYS, getString(R.string.str_thirty_days)));
        }
    }

    /**
     * 跳转客户详情
     */
    @SensorsDataInstrumented
    private static void openCustomerDetail(ShopUploadRecordEntity.Item item, View v) {
        ARouter.getInstance().build("/app/ShopClientDetailByAllActivity").
                withString("id", item.customerId).
                navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 跳转客户详情
     */
    @SensorsDataInstrumented
    private static void openCustomerDetailFromArrow(ShopUploadRecordEntity.Item item, View view) {
        ARouter.getInstance().build("/app/ShopClientDetailByAllActivity").
                withString("id", item.customerId).
                navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Static so the delayed hide holds only the image view, not the activity.
     */
    private static void hideTipView(ImageView ivTips) {
        ivTips.setVisibility(View.GONE);
    }

    /**
     * A non-empty page enables scroll loading and advances `pageIndex` only while pages remain.
     * For example, pageIndex 1 with pageCount 3 becomes 2 and loading stays open; pageIndex 3 with
     * pageCount 3 stays 3 and loading is closed.
     */
    private void onRecordsLoaded(boolean reset, boolean fromRefreshing, ShopUploadRecordEntity result) {
        List<ShopUploadRecordEntity.Item> recordList = result.recordList;
        if (EmptyCheckUtils.isListNotEmpty(recordList)) {
            refreshLayout.setScrollLoadEnabled(true);
            if (pageIndex < result.pageCount) {
                pageIndex++;
                refreshLayout.finishLoad(true, true);
            } else {
                refreshLayout.finishLoad(false, true);
            }
            if (refreshOperate) {
                headerAdapter.clearFooters();
            }
            if (reset) {
                records.clear();
                records.addAll(recordList);
                headerAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
                // The first record of a reset load is rendered as the lock mask preview.
                bindRecordItem(recordList.get(0));
            } else {
                //获取加载新数据之前的数量
                int oldSize = records.size();
                //添加所有加载到的新数据,数据量为 recordList.size()
                records.addAll(recordList);
                //这里加上header的数量才是新数据的插入位置
                headerAdapter.notifyItemRangeInserted(
                        oldSize + headerAdapter.getHeaderCount(),
                        recordList.size());
            }
        } else {
            // An empty or null record list clears all rows and shows the empty state.
            records.clear();
            headerAdapter.notifyDataSetChanged();
            stateView.showEmptyView(this::showEmptyView);
        }
    }

    /**
     * Configures the empty state view: the empty block is shown, the add-points block hidden, and
     * the membership button opens the detail or introduction page.
     */
    private void showEmptyView(View emptyView) {
        View llEmpty = emptyView.findViewById(R.id.ll_empty);
        View llAddVip = emptyView.findViewById(R.id.ll_add_vip_point);
        llEmpty.setVisibility(View.VISIBLE);
        llAddVip.setVisibility(View.GONE);
        emptyView.findViewById(R.id.iv_add_shop_vip).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                long memberShopId = AccountManager.getInstance().getShopId();
                // With getHadMemberOrder() == 1 it opens the detail page; any other value opens
                // the introduction page.
                if (AccountManager.getInstance().getHadMemberOrder() == 1) {
                    ARouter.getInstance().build("/app/StallVipDetailActivity")
                            .withString("shopId", String.valueOf(memberShopId))
                            .withBoolean("isShowOrder", true)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                            .withString("shopId", String.valueOf(memberShopId))
                            .withBoolean("isShowOrder", true)
                            .navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //按购买状态展示不同的图片
        ImageView shopMember = emptyView.findViewById(R.id.iv_add_shop_vip);
        // The button image follows purchase state: no prior order shows the trial image, a renew
        // flag of 1 shows the renewal image, anything else shows the buy image.
        if (AccountManager.getInstance().getHadMemberOrder() == 0) {
            shopMember.setBackgroundResource(R.drawable.ic_shop_member_test);
        } else if (AccountManager.getInstance().getRenewFlag() == 1) {
            shopMember.setBackgroundResource(R.drawable.ic_shop_member_rechange);
        } else {
            shopMember.setBackgroundResource(R.drawable.ic_shop_member_buy);
        }
        ((ImageView) emptyView.findViewById(R.id.iv)).setImageResource(R.drawable.ic_data_empty);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        // The empty message matches the current tab; an unknown tab keeps the layout's default
        // text.
        switch (selectedTab) {
            case TAB_UPLOAD:
                tvEmpty.setText(R.string.str_client_upload_record_empty_tips);
                break;
            case TAB_BROWSE:
                tvEmpty.setText(R.string.str_client_browse_record_empty_tips);
                break;
            case TAB_FAVORITE:
                tvEmpty.setText(R.string.str_client_favorite_record_empty_tips);
                break;
            default:
                break;
        }
    }

    /**
     * Requests the page at `pageIndex` without resetting, so results are appended after existing
     * rows.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadRecords(false, false);
    }

    /**
     * Offline or while a load is already running, it only calls `refresh()` and shows a toast.
     * Otherwise it restarts from page 1, with errors reported as toasts.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            refreshLayout.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.refresh();
            ToastUtils.showToastRes(R.string.is_scroll_load_refreshing);
        } else {
            pageIndex = 1;
            loadRecords(true, true);
        }
    }

    /**
     * `inject` must run before `initData` reads the injected fields, and `bindViews` must run
     * before any view field is used.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_client_data);
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        bindViews();
        setKeyboardHideEnabled(true);
    }

    /**
     * Members get the member icon to the right of the centered title with 100 px left padding;
     * non-members get no icon and no padding.
     */
    private void updateCenterTitle() {
        TextView centerTv = titleBar.getCenterTv();
        if (AccountManager.getInstance().getIsMemberShop() == 1) {
            int topIcon = R.drawable.ic_member_tag_sc_head_on;
            int padding = DensityUtils.dp2px(this, 8.0F);
            Drawable drawable = getResources().getDrawable(topIcon);
            centerTv.setCompoundDrawablePadding(padding);
            centerTv.setGravity(Gravity.CENTER);
            centerTv.setPadding(100, 0, 0, 0);
            centerTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            centerTv.setPadding(0, 0, 0, 0);
            centerTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                searchEdit.setText("");
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
                searchEdit.requestFocus();
                DensityUtils.showSoftInput(this, searchEdit);
                break;
            case R.id.tv_client_browse_record:
                switchTab(TAB_BROWSE);
                break;
            case R.id.tv_client_favorite_record:
                switchTab(TAB_FAVORITE);
                break;
            case R.id.tv_client_upload_record:
                switchTab(TAB_UPLOAD);
                break;
            case R.id.tv_left_date_type:
            case R.id.tv_middle_date_type:
            case R.id.tv_right_date_type:
                // Date views carry their date code as a tag set in `updateDateTabs`; clicking the
                // already selected date does not reload.
                int tag = (int) v.getTag();
                switchDateType(tag, false);
                break;
            case R.id.iv_filter:
                // Uses the cached upload types when present, otherwise fetches them; the fetch
                // opens the menu on success.
                if (EmptyCheckUtils.isListNotEmpty(uploadTypes)) {
                    applyUploadFilter();
                } else {
                    loadUploadTypes();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stores the trimmed text for the next query without reloading, and shows the clear button
        // only when that text is non-empty.
        searchText = s.toString().trim();
        clearButton.setVisibility(TextUtils.isEmpty(searchText) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every editor action is consumed by returning true, but only the search action triggers a
        // query.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearchSubmit();
        }
        return true;
    }

    /**
     * A membership change reloads the first page and the member card; `refreshOperate` makes later
     * loads clear the footers.
     */
    @Subscribe
    public void onEventMainThread(ShopMemberRefreshEvent event) {
        if (event != null) {
            pageIndex = 1;
            refreshOperate = true;
            loadRecords(true, false);
            memberCardHelper.reload();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focusing the search box scrolls the list back to the top.
        if (hasFocus)
            recyclerView.scrollToPosition(0);
    }

    private void updateTipsVisibility() {
        // On the upload tab the tip appears only for today's range; browse and favorite tabs
        // always show their tip.
        switch (selectedTab) {
            case TAB_UPLOAD:
                tipsLayout.setVisibility(dateType == DATE_TODAY ? View.VISIBLE : View.GONE);
                tipsText.setText(R.string.str_upload_tips_content);
                break;
            case TAB_BROWSE:
                tipsLayout.setVisibility(View.VISIBLE);
                tipsText.setText(R.string.str_browse_tips_content);
                break;
            case TAB_FAVORITE:
                tipsLayout.setVisibility(View.VISIBLE);
                tipsText.setText(R.string.str_favorite_tips_content);
                break;
            default:
                break;
        }
    }

    /**
     * Hands the current type list to the picker before opening the menu, so it shows the latest
     * types.
     */
    private void applyUploadFilter() {
        filterHelper.setUploadTypes(uploadTypes);
        filterMenu.open();
    }

    /**
     * Scrolls to the top and requests page 1 as a reset load, replacing all rows.
     */
    private void reloadFirstPage() {
        recyclerView.scrollToPosition(0);
        pageIndex = 1;
        loadRecords(true, false);
    }

    /**
     * Tab and date views are added in a fixed order that the index-based styling and tag logic
     * depend on.
     */
    private void bindViews() {
        refreshLayout = findViewById(R.id.rv_pull_refresh);
        stateView = findViewById(R.id.vvic_state_view);
        filterMenu = findViewById(R.id.layout_filter_menu);
        tipsLayout = findViewById(R.id.ll_tips);
        tipsText = findViewById(R.id.tv_tips_content);
        tabTexts.add(findViewById(R.id.tv_client_upload_record));
        tabTexts.add(findViewById(R.id.tv_client_browse_record));
        tabTexts.add(findViewById(R.id.tv_client_favorite_record));
        tabLines.add(findViewById(R.id.line_client_upload_record));
        tabLines.add(findViewById(R.id.line_client_browse_record));
        tabLines.add(findViewById(R.id.line_client_favorite_record));
        dateTabViews.add(findViewById(R.id.tv_left_date_type));
        dateTabViews.add(findViewById(R.id.tv_middle_date_type));
        dateTabViews.add(findViewById(R.id.tv_right_date_type));
        searchEdit = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.iv_clear);
        focusView = findViewById(R.id.view_focus);
        titleBar = (TitleBar) findView(R.id.title_bar);
        mLockMaskView = findViewById(R.id.lmv_member);
        mCardTipsView = findViewById(R.id.cl_member_tips_info);
        filterImage = findViewById(R.id.iv_filter);
    }

    /**
     * An empty selection restores the plain filter icon and a non-empty one shows the red icon.
     * The menu then closes and page 1 reloads with the selection as `filterKeyword`.
     */
    private class FilterSelectListener implements UploadTypePicker.OnTypesSelectedListener {
        @Override
        public void onTypesSelected(String result) {
            filterImage.setImageResource(TextUtils.isEmpty(result) ? R.drawable.search_result_filter : R.drawable.search_result_filter_red);
            filterMenu.close();
            filterKeyword = result;
            reloadFirstPage();
        }
    }
}
