/*
 * Shows a shop's customer upload records for today, yesterday or a thirty-day range, with keyword
 * search, an upload-type filter and paged loading. Launch extras injected by ARouter set the item,
 * user and starting tab. Tab clicks, search actions, filter choices, retries and member-refresh
 * events all lead into requestRecords, which sends the current page, date range and keywords.
 * applyRecords then replaces or appends the shared recordItems list behind the header/footer
 * adapter and advances pageIndex while more pages remain. The first record of a fresh list is also
 * drawn above the member lock mask, and member status drives the title tag and lock view.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.RelativeLayout;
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
import com.lorlavik.module.base.eventbus.MemberInfoRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.UploadRecordAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.UploadTypePicker;
import com.draletia.vvic.entity.ShopMemberCardInfoEntity;
import com.draletia.vvic.entity.ShopUploadRecordEntity;
import com.draletia.vvic.entity.ShopUploadTypeEntity;
import com.draletia.vvic.helper.MemberCardHelper;
import com.draletia.vvic.mvp.presenter.ShopUploadRecordPresenter;
import com.draletia.vvic.mvp.presenter.ShopUploadTypePresenter;
import com.draletia.vvic.ui.widget.ShopMemberLockMaskView;
import com.draletia.vvic.utils.CacheItemHelper;

import app.common.ShopUploadCache;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;
import bi.BiPage;

/**
 * 档口-客户上款记录
 */
@BiPage(biPageName = "shop_customerDetailData")
@Route(path = "/app/ShopUploadRecordActivity")
public class ShopUploadRecordActivity extends AppModuleActivity
        implements OnRefreshListener<RecyclerView>, View.OnClickListener,
        TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    /**
     * Tab values start at 1 so that value minus one is the index into tabLayouts, tabTitles and
     * tabIndicators, which bindViews fills in today, yesterday, month order.
     */
    public static final int TAB_TODAY = 1;
    public static final int TAB_YESTERDAY = 2;
    public static final int TAB_MONTH = 3;

    @Autowired
    String queryItemId;
    @Autowired
    String queryUserId;
    @Autowired
    long shopId;
    /**
     * Only 1 to 3 is honoured by initData; any other value leaves the screen on TAB_TODAY.
     */
    @Autowired
    int queryTab;
    /**
     * Defaults to 1 and is overwritten with isMemberShop from every successful record response.
     */
    @Autowired
    int memberShop = 1;

    private TitleBar titleBar;
    private PullToRefreshRecyclerView refreshLayout;
    private VVICStateView stateView;
    private FilterMenuLayout filterMenu;
    private LinearLayout tipsLayout;

    // 搜索
    private EditText searchEdit;
    private ImageView clearButton;
    private View focusView;

    private RecyclerView recyclerView;
    private HeaderFooterAdapter recordAdapter;
    private UploadTypePicker filterBusiness;

    private View memberHeaderView;
    private MemberCardHelper memberCardHelper;

    private ShopMemberLockMaskView memberLockView;

    private List<RelativeLayout> tabLayouts = new ArrayList<>();
    private List<TextView> tabTitles = new ArrayList<>();
    private List<View> tabIndicators = new ArrayList<>();
    private List<ShopUploadRecordEntity.Item> recordItems = new ArrayList<>();
    private List<ShopUploadTypeEntity.Item> uploadTypes = new ArrayList<>();
    private View memberTipsView;

    private  String searchKeyword;
    private String filterKeyword;
    /**
     * Holds the most recent record request so reloadFirstPage and searchRecords can cancel it
     * before asking for a new first page.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription pendingRequest;
    private int currentTab = TAB_TODAY;
    /**
     * The next page to request; applyRecords increments it only while it is below the response's
     * pageCount.
     */
    private int pageIndex = 1;
    /**
     * Set once a member-info refresh event arrives; from then on every non-empty result clears the
     * adapter footers.
     */
    private boolean pendingRefresh;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_upload_record);
        // Injection must come before initData reads queryTab, shopId and the query ids; bindViews
        // must run before initTitleBar and initData use the bound views.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        bindViews();
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent("客户上款记录");
        updateMemberTag();
        titleBar.setRightItemsDefault(String.valueOf(R.drawable.search_result_filter));
        titleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Upload types are fetched lazily on the first filter tap and kept in uploadTypes,
                // so later taps open the menu without a request; a null or empty result is fetched
                // again on the next tap.
                if (uploadTypes != null && uploadTypes.size() > 0) {
                    showFilterMenu();
                } else {
                    requestUploadTypes();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return 1;
    }

    @Override
    protected void initData() {
        int tab = queryTab;
        // updateTabSelection is only called for a valid extra, so with no extra the tab views keep
        // their layout state while currentTab stays TAB_TODAY.
        if (tab > 0 && tab < 4) { currentTab = tab; updateTabSelection(); }
        for (RelativeLayout t : tabLayouts) { t.setOnClickListener(this); }
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(this);
        searchEdit.setOnFocusChangeListener(this);
        clearButton.setOnClickListener(this);
        recyclerView = refreshLayout.getRefreshableView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setPullRefreshEnabled(true);
        // The adapter wraps recordItems itself, so applyRecords changes that list in place and
        // then notifies, instead of handing over a new list.
        recordAdapter = new HeaderFooterAdapter(new UploadRecordAdapter(this, recordItems));
        recyclerView.setAdapter(recordAdapter);
        recordAdapter.notifyDataSetChanged();
        filterBusiness = new UploadTypePicker(this, filterMenu.getContentView());
        filterBusiness.setOnTypesSelectedListener(new FilterKeywordListener());

        memberHeaderView = LayoutInflater.from(this).inflate(R.layout.m_shop_add_vip_point_layout, recyclerView, false);
        ImageView addVip = memberHeaderView.findViewById(R.id.iv_add_shop_vip);
        addVip.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ARouter.getInstance().build("/app/StallVipDetailActivity")
                        .withString("shopId",String.valueOf(shopId)).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ((TextView) memberHeaderView.findViewById(R.id.tv_text)).setText("经营通「商品数据」权益：支持查看新款浏览/上款/收藏等详细数据！");
        // The button image depends on account state: no prior member order gives the trial image,
        // otherwise renewFlag 1 gives the renewal image and any other value the buy image.
        if(AccountManager.getInstance().getHadMemberOrder() == 0) {
            //试用
            addVip.setBackgroundResource(R.drawable.ic_shop_member_test);
        } else {
            if (AccountManager.getInstance().getRenewFlag() == 1) {
                //续费
                addVip.setBackgroundResource(R.drawable.ic_shop_member_rechange);
            } else {
                //购买
                addVip.setBackgroundResource(R.drawable.ic_shop_member_buy);
            }
        }

        memberCardHelper = new MemberCardHelper(this, 3);
        memberCardHelper.bindView(memberTipsView);
        // Once member card info loads, the lock view gets the purchase tracking data if present
        // and is set as member when isMemberShop is 1; the title tag is then redrawn from account
        // state.
        memberCardHelper.setDataBackListener(new MemberCardHelper.OnMemberCardLoadedListener() {
            @Override
            public void onMemberCardLoaded(ShopMemberCardInfoEntity shopMemberCardInfoEntity) {
                if (shopMemberCardInfoEntity.purchaseData != null) {
                    memberLockView.setSensorEventData(shopMemberCardInfoEntity.purchaseData.sensorData);
                }
                memberLockView.setMember(shopMemberCardInfoEntity.isMemberShop == 1);
                updateMemberTag();
            }
        });
        // The first load resets the list and uses the full-screen state view for loading and
        // errors.
        requestRecords(true, false);
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // A shopId of 0 means none was passed, so no params are given; otherwise the single entry
        // maps "id" to the shop id as a string.
        if (shopId == 0) {
            return null;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(shopId));
            return params;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> view) {
        requestRecords(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> view) {
        // Without a network or while a load is already running, the refresh state is ended and a
        // toast shown, with no request sent.
        if (!NetworkUtils.isConnected(this)) {
            refreshLayout.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.refresh();
            ToastUtils.showRes(R.string.is_scroll_load_refreshing);
            return;
        }
        pageIndex = 1;
        requestRecords(true, true);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the stored keyword and the clear button change while typing; a request goes out
        // only on the keyboard search action, and the stored keyword also applies to later tab,
        // filter and retry loads.
        searchKeyword = editable.toString().trim();
        clearButton.setVisibility(TextUtils.isEmpty(searchKeyword) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which empties searchKeyword and hides
                // this button; no new request is made until the next search action.
                searchEdit.setText("");
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
                searchEdit.requestFocus();
                DensityUtils.showSoftInput(this, searchEdit);
                break;
            case R.id.rl_upload_today:
                selectTab(TAB_TODAY);
                break;
            case R.id.rl_upload_yesterday:
                selectTab(TAB_YESTERDAY);
                break;
            case R.id.rl_upload_month:
                selectTab(TAB_MONTH);
                break;
            default: break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchRecords();
        }
        // Returning true consumes every editor action, not just search.
        return true;
    }

    @Subscribe
    public void onEventMainThread(MemberInfoRefreshEvent event) {
        if (event != null) {
            pageIndex = 1;
            pendingRefresh = true;
            requestRecords(true, false);
            memberCardHelper.reload();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus in the search box scrolls the list back to the top.
            recyclerView.scrollToPosition(0);
        }
    }

    private void bindViews() {
        refreshLayout = findViewById(R.id.rv_pull_refresh);
        stateView = findViewById(R.id.vvic_state_view);
        filterMenu = findViewById(R.id.layout_filter_menu);
        tipsLayout = findViewById(R.id.ll_tips);
        tabLayouts.add((RelativeLayout) findViewById(R.id.rl_upload_today));
        tabLayouts.add((RelativeLayout) findViewById(R.id.rl_upload_yesterday));
        tabLayouts.add((RelativeLayout) findViewById(R.id.rl_upload_month));
        tabTitles.add((TextView) findViewById(R.id.tv_upload_today));
        tabTitles.add((TextView) findViewById(R.id.tv_upload_yesterday));
        tabTitles.add((TextView) findViewById(R.id.tv_upload_month));
        tabIndicators.add(findViewById(R.id.view_upload_today));
        tabIndicators.add(findViewById(R.id.view_upload_yesterday));
        tabIndicators.add(findViewById(R.id.view_upload_month));

        searchEdit = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.iv_clear);
        focusView = findViewById(R.id.view_focus);

        titleBar = (TitleBar) findView(R.id.title_bar);
        memberLockView= findViewById(R.id.lmv_member);
        memberTipsView = findViewById(R.id.cl_member_tips_info);
    }

    private void reloadFirstPage() {
        if (pendingRequest != null) {
            // Cancelling first keeps a slower earlier request from running alongside the new
            // first-page load.
            pendingRequest.cancel();
        }
        recyclerView.scrollToPosition(0);
        pageIndex = 1;
        requestRecords(true, false);
    }

    private void searchRecords() {
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        DensityUtils.hideSoftInput(this);
        // Focus is moved to a separate view so the search box loses it once the keyboard is
        // hidden.
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
        focusView.requestFocus();
        pageIndex = 1;
        requestRecords(true, false);
    }

    private void selectTab(int tab) {
        // Tapping the tab already shown does nothing, so no duplicate request is made.
        if (tab != currentTab) {
            currentTab = tab;
            updateTabSelection();
            reloadFirstPage();
        }
    }

    private void updateTabSelection() {
        // Loops i from 1 to 3 to match the TAB constants; for example with currentTab 2, index 1
        // gets the blue title and visible indicator, and indexes 0 and 2 are greyed and hidden.
        for (int i = 1; i <= tabIndicators.size(); i++) {
            if (currentTab == i) {
                tabIndicators.get(i - 1).setVisibility(View.VISIBLE);
                tabTitles.get(i - 1).setTextColor(
                        ContextCompat.getColor(this, R.color.color_shop_center_blue));
            } else {
                tabIndicators.get(i - 1).setVisibility(View.GONE);
                tabTitles.get(i - 1).setTextColor(Color.parseColor("#1E1E1E"));
            }
        }
        // The tips row is shown only for the today tab.
        tipsLayout.setVisibility(currentTab == TAB_TODAY ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据当前Tab计算查询日期，query为true时返回开始日期，否则返回结束日期
     */
    private String formatQueryDate(boolean query) {
        // Both dates come from the current time: today gives today to today, yesterday gives
        // yesterday to yesterday, and month starts 30 days back (2592000000 ms is 30 times
        // 86400000 ms, one day) and ends yesterday, so it leaves out today.
        long now = System.currentTimeMillis();
        long queryTime = now;
        switch (currentTab) {
            case TAB_TODAY:
                queryTime = now;
                break;
            case TAB_YESTERDAY:
                queryTime = now - 86400000L;
                break;
            case TAB_MONTH:
                queryTime = now - (query ? 2592000000L : 86400000L);
                break;
            default: break;
        }
        return DateUtils.formatMillis(queryTime, "yyyy-MM-dd");
    }

    private void requestRecords(final boolean resetList, final boolean fromLoadMore) {
        // resetList and fromLoadMore choose how results and errors are shown, and the new
        // presenter replaces any earlier one in pendingRequest.
        pendingRequest = new ShopUploadRecordPresenter(this, new ResultCallback<ShopUploadRecordEntity>() {
            @Override
            public void onSuccess(ShopUploadRecordEntity result) {
                if (result != null) {
                    memberShop = result.isMemberShop;

                    applyRecords(resetList, fromLoadMore, result);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // Load-more failures only toast; reset loads cover the screen with a retry state,
                // where code -50005 picks the network-error view and any other code the default
                // failure view; other failures go to the refresh layout's exception footer.
                if (!fromLoadMore) {
                    if (resetList) {
                        if (error.getErrorCode() == -50005) {
                            stateView.showNetworkError(new RetryListener());
                        } else {
                            stateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        refreshLayout.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.show(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (!fromLoadMore) {
                    if (resetList) {
                        stateView.hideLoading();
                    }
                } else {
                    refreshLayout.refresh();
                }
            }

            @Override
            public void hideLoading() {
                if (resetList && !fromLoadMore) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }
        }).requestShopUploadRecords(pageIndex,
                formatQueryDate(true),
                formatQueryDate(false),
                searchKeyword,
                queryUserId,
                filterKeyword,
                queryItemId);
    }

    private void requestUploadTypes() {
        new ShopUploadTypePresenter(this, new ResultCallback<ShopUploadTypeEntity>() {
            @Override
            public void onSuccess(ShopUploadTypeEntity result) {
                if (result!=null){
                    // uploadTypeList may be null here, and the filter button checks for null
                    // before using it.
                    uploadTypes = result.uploadTypeList;
                    if (uploadTypes != null && uploadTypes.size() > 0) {
                        showFilterMenu();
                    } else {
                        ToastUtils.show("没有可选择的上款平台");
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ShopUploadRecordActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopUploadRecordActivity.this.showLoading(getString(
                    R.string.loading_dialog_loading), true);
            }
        }).loadShopUploadTypes();
    }

    private void applyRecords(boolean resetList, boolean fromLoadMore, ShopUploadRecordEntity result) {
        List<ShopUploadRecordEntity.Item> items = result.recordList;
        // hasData checks the list is not empty, so the first item read below always exists.
        boolean hasData = EmptyCheckUtils.isListNotEmpty(items);
        if (hasData) {
            refreshLayout.setScrollLoadEnabled(true);
            // Example: with pageIndex 1 and pageCount 3 it becomes 2 and more loading stays
            // enabled; when pageIndex reaches 3, finishLoad(false, true) marks the last page.
            if (pageIndex < result.pageCount) {
                pageIndex++;
                refreshLayout.finishLoad(true,true);
            } else {
                refreshLayout.finishLoad(false,true);
            }
            if (pendingRefresh) {
                recordAdapter.clearFooters();
            }
            if (resetList) {
                recordItems.clear();
                recordItems.addAll(items);
                recordAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
                // Only a fresh list shows its first record above the lock mask; appended pages
                // leave that view as it is.
                showTopRecord(items.get(0));
            } else {
                int start = recordItems.size();
                recordItems.addAll(items);
                // Adapter positions include the header rows, so with 10 items, 1 header and 5 new
                // items the insert starts at position 11.
                recordAdapter.notifyItemRangeInserted(start + recordAdapter.getHeaderCount(), items.size());
            }
        } else {
            // Any empty response clears the list and shows the empty view, whatever resetList and
            // fromLoadMore are.
            recordItems.clear();
            recordAdapter.notifyDataSetChanged();
            stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                @Override
                public void onEmptyViewShown(View emptyView) {
                    fillEmptyView(emptyView);
                }
            });
        }
    }

    private void fillEmptyView(View emptyView) {
        // The empty view holds both an empty-data block and a VIP block; this screen shows only
        // the empty-data block.
        View emptyDataView = emptyView.findViewById(R.id.ll_empty);
        View vipDataView = emptyView.findViewById(R.id.ll_add_vip_point);

        emptyDataView.setVisibility(View.VISIBLE);
        vipDataView.setVisibility(View.GONE);

        emptyView.findViewById(R.id.iv_add_shop_vip)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // This button uses the logged-in account's shop id, not the shopId extra,
                        // and opens the introduction page unless the account already has a member
                        // order (value 1), then the detail page.
                        long shopId = AccountManager.getInstance().getShopId();
                        if (AccountManager.getInstance().getHadMemberOrder() != 1) {
                            ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                                    .withString("shopId", String.valueOf(shopId))
                                    .withBoolean("isShowOrder", true).navigation();
                        }else {
                            ARouter.getInstance().build("/app/StallVipDetailActivity")
                                    .withString("shopId", String.valueOf(shopId))
                                    .withBoolean("isShowOrder", true).navigation();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        TextView tip = (TextView) emptyView.findViewById(R.id.tv_empty);
        tip.setText("暂无客户上款记录信息");
    }

    private void updateMemberTag() {
        TextView mCenterTextView = titleBar.getCenterTv();
        // The tag follows the account's member flag, not the memberShop field from responses.
        if (AccountManager.getInstance().getIsMemberShop() == 1) {
            int padding = DensityUtils.dp2px(this, 8.0F);
            final Drawable drawableRight = getResources().getDrawable(R.drawable.ic_member_tag_sc_head_on);
            mCenterTextView.setCompoundDrawablePadding(padding);
            mCenterTextView.setGravity(Gravity.CENTER);
            // The fixed 100 px left padding is set only while the tag is shown and reset to 0 when
            // it is removed.
            mCenterTextView.setPadding(100, 0, 0, 0);
            mCenterTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        } else {
            mCenterTextView.setPadding(0, 0, 0, 0);
            mCenterTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void showFilterMenu() {
        // The picker is given the current list each time before the menu opens.
        filterBusiness.setUploadTypes(uploadTypes);
        filterMenu.open();
    }

    private class FilterKeywordListener implements UploadTypePicker.OnTypesSelectedListener {
        @Override
        public void onTypesSelected(String keyword) {
            // The filter icon turns red while a keyword is set and returns to the plain icon when
            // the keyword is empty.
            titleBar.setRightIconResource(0, TextUtils.isEmpty(keyword) ?
                    R.drawable.search_result_filter : R.drawable.search_result_filter_red);
            filterMenu.close();
            filterKeyword = keyword;
            // A new filter always reloads from the first page with the list scrolled to the top.
            reloadFirstPage();
        }
    }

    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Retry checks the network first so an offline tap shows a toast instead of another
            // failing request.
            if (NetworkUtils.isConnected(ShopUploadRecordActivity.this)) {
                pageIndex = 1;
                requestRecords(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    private void showTopRecord(ShopUploadRecordEntity.Item item) {
        View view;
        // The lock view is passed as parent only for layout params; the view is attached later by
        // setTopShowView.
        view = LayoutInflater.from(this).inflate(R.layout.shop_upload_record_rv_item, memberLockView, false);
        final ImageView imgView = (ImageView) view.findViewById(R.id.iv_img);
        TextView artNo = (TextView) view.findViewById(R.id.tv_art_no);
        TextView nickname = (TextView) view.findViewById(R.id.tv_nickname);
        TextView time = (TextView) view.findViewById(R.id.tv_time);
        TextView upload = (TextView) view.findViewById(R.id.tv_upload_type);

        String imageChatUrl = DensityUtils.getImageUrl(item.itemType, item.indexImg);
        ImageLoader.getInstance().loadUrl(this, imageChatUrl).into(imgView);
        // A missing article number shows a placeholder text; otherwise a "#" is appended.
        artNo.setText(TextUtils.isEmpty(item.artNo) ? "未知货号" : item.artNo + "#");
        // Times from the same day show hours and minutes; older ones show a short date.
        time.setText(String.format("%s ", DateUtils.isSameDay(item.time) ?
                DateUtils.formatMillis(item.time, "HH:mm") :
                DateUtils.formatMillis(item.time, "yy-MM-dd")));
        nickname.setText(String.format("客户：%s", TextUtils.isEmpty(item.nickname) ? "" : item.nickname));
        // The upload type's color and name come from the shared upload cache by item type, and are
        // set only when the cache exists; mutate keeps the color change off other views sharing
        // that background drawable.
        if (ShopUploadCache.cache != null){
            ((GradientDrawable) upload.getBackground().mutate()).setColor(Color.parseColor(CacheItemHelper.getCacheItem(ShopUploadCache.cache, item.type).color));
            upload.setText(CacheItemHelper.getCacheItem(ShopUploadCache.cache, item.type).name);
        }

        memberLockView.setTopShowView(view);
        memberLockView.showMask("经营通「商品数据」权益：支持查看新款浏览/上款/收藏等详细数据！");
    }
}
