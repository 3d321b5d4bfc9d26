/*
 * Product data screen for one shop: a searchable, paged list of products, a summary statistics
 * block, date-range tabs and a membership lock mask. initView sets the layout, injects the routing
 * extras, registers with EventBus and finds the views. initData then wires the adapters, listeners
 * and helpers and starts the first load. Each load builds a ShopProductManagePresenter request
 * from the selected date range, pageNo, PAGE_SIZE and keyword. The result is split into
 * handleEntity, which handles paging, list replacement or appending and the top preview row, and
 * bindStatistics. Searching, tab changes, retry clicks and ProductListRefreshEvent each set pageNo
 * to 1 and reload the first page.
 */
package com.draletia.vvic.activity;

import android.graphics.drawable.Drawable;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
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
import com.lorlavik.module.base.eventbus.ProductListRefreshEvent;
import com.draletia.vvic.adapter.ShopProductManageAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopMemberCardInfoEntity;
import com.draletia.vvic.entity.ShopProductManageEntity;
import com.draletia.vvic.helper.DateRangeTabHelper;
import com.draletia.vvic.helper.MemberCardHelper;
import com.draletia.vvic.mvp.presenter.ShopProductManagePresenter;
import com.draletia.vvic.ui.widget.ShopMemberLockMaskView;
import com.draletia.vvic.R;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品数据
 * ShopProductManageActivity
 */
@Route(path = "/app/ShopProductManageActivity")
@BiPage(biPageName = "shop_itemData")
public class ShopProductManageActivity extends AppModuleActivity
        implements OnRefreshListener<RecyclerView>, View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
    /**
     * Number of rows requested per page; passed to loadShopProducts on every request.
     */
    public static final int PAGE_SIZE = 20;
    private PullToRefreshRecyclerView refreshLayout;
    /**
     * Page number of the next request. handleEntity advances it only while pageCount shows more
     * pages: pageNo 2 with pageCount 3 becomes 3, while pageNo 3 with pageCount 3 stays 3.
     */
    private int pageNo = 1;
    private VVICStateView stateView;
    private EditText searchEdit;
    private ImageView clearButton;
    private View focusView;
    private RecyclerView recyclerView;
    private View headerView;
    /**
     * Not private because the generated injector in the same package assigns it directly. It keeps
     * its default 0 when the "mShopId" extra is absent.
     */
    @Autowired
    long shopId;
    /**
     * Starts as the injected extra, and loadData's success handler overwrites it with each
     * response's value.
     */
    @Autowired
    int isMemberShop;
    @Autowired
    int panggeFlag;
    @Autowired
    int isDf;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Trimmed search text kept by afterTextChanged. Typing only stores it; it is sent with the
     * next loadData call.
     */
    private String keyword;
    private ShopProductManageAdapter productAdapter;
    /**
     * Holds the latest request so resetAndSearch can cancel it before it starts a new search.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestSubscription;
    /**
     * The same list instance is given to the adapter, so changes here followed by a notify call on
     * wrapperAdapter update the rows.
     */
    private List<ShopProductManageEntity.Item> items = new ArrayList<>();
    private TitleBar titleBar;
    private ShopMemberLockMaskView memberLockMaskView;
    private View memberTipsLayout;
    /**
     * Set only by onEventMainThread. While it is true, handleEntity clears the adapter footers on
     * each non-empty response.
     */
    private boolean reloadOnEvent;
    private TextView onSellProductCountTv;
    private TextView onSellPageViewTv;
    private TextView onSellVolumeTv;
    private TextView onSellUploadCountTv;
    private TextView onSellClientCountTv;
    private DateRangeTabHelper tabHelper;
    private View onSellPageLayout;
    private View divider1;
    private MemberCardHelper memberCardHelper;

    /**
     * Builds one product row from the given item and hands it to the lock mask as its visible top
     * view, then shows the mask with the member-rights text. Inflating with the mask as parent but
     * attachToRoot false gives the row matching layout params without adding it twice. A click on
     * the row opens the detail route with the item serialized to JSON plus the same four extras
     * this screen received.
     */
    private void addTopItemView(ShopProductManageEntity.Item item) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.shop_product_manage_rv_item, memberLockMaskView, false);
        View layout = rootView.findViewById(R.id.rl_item);
        ImageView imageView = rootView.findViewById(R.id.iv_img);
        ImageView fireView = rootView.findViewById(R.id.iv_up);
        TextView tvArtNo = rootView.findViewById(R.id.tv_art_no);
        TextView tvTime = rootView.findViewById(R.id.tv_time);
        TextView keepsakeTv = rootView.findViewById(R.id.tv_today_favorite_num);
        String articleNo = item.artNo;
        // A null or empty art number shows the placeholder text; otherwise a "#" is appended to
        // the number.
        if (TextUtils.isEmpty(articleNo)) {
            tvArtNo.setText("未知货号");
        } else {
            tvArtNo.setText(String.format("%s#", articleNo));
        }
        String timeTxt;
        // A time on the current day shows only hours and minutes, and any other day shows a
        // two-digit-year date. Both are followed by the same suffix.
        if (DateUtils.isSameDay(item.time)) {
            timeTxt = String.format("%s上新", DateUtils.formatMillis(item.time, "HH:mm"));
        } else {
            timeTxt = String.format("%s上新", DateUtils.formatMillis(item.time, "yy-MM-dd"));
        }
        tvTime.setText(timeTxt);
        int todayCount = item.todayFavoriteItemNum;
        int yesterdayCount = item.yesterdayFavoriteItemNum;
        keepsakeTv.setText(String.valueOf(todayCount));
        // The rising icon shows only when today's favorites are strictly more than yesterday's: 6
        // against 5 shows it, 5 against 5 hides it.
        fireView.setVisibility(todayCount > yesterdayCount ?
                View.VISIBLE : View.GONE);
        String imgUrl = DensityUtils.getImageUrl(item.itemType, item.indexImg);
        ImageLoader.getInstance().loadUrl(this, imgUrl).into(imageView);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The item captured here is the one passed into addTopItemView, so the detail page
                // opens the row that was rendered, not a later list entry.
                ARouter.getInstance().build("/app/ShopProductDetailActivity")
                        .withString("mProductJson", JsonUtils.toJson2(item))
                        .withLong("mShopId", shopId)
                        .withInt("isMemberShop", isMemberShop)
                        .withInt("panggeFlag", panggeFlag)
                        .withInt("isDf", isDf)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        memberLockMaskView.setTopShowView(rootView);
        memberLockMaskView.showMask("经营通「商品数据」权益：支持查看各商品浏览/上款/收藏等详细数据！");
    }

    /**
     * Runs after initView has found the views and injected the extras. The adapter constructor
     * below reads shopId, isMemberShop, panggeFlag and isDf, so it needs the injected values.
     */
    @Override
    protected void initData() {
        recyclerView = refreshLayout.getRefreshableView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setPullRefreshEnabled(true);
        productAdapter = new ShopProductManageAdapter(this, items, shopId, isMemberShop, panggeFlag, isDf);
        wrapperAdapter = new HeaderFooterAdapter(productAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();

        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(this);
        clearButton.setOnClickListener(this);

        // Header card for buying membership. Its button image is chosen from the account's order
        // history and renew flag.
        headerView = LayoutInflater.from(this).inflate(R.layout.m_shop_add_vip_point_layout, recyclerView, false);
        ImageView addVipPoint = headerView.findViewById(R.id.iv_add_shop_vip);
        addVipPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                ARouter.getInstance().build("/app/StallVipDetailActivity")
                        .withString("shopId", String.valueOf(shopId))
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        TextView textView = headerView.findViewById(R.id.tv_text);
        textView.setText("经营通「商品数据」权益：支持查看各商品浏览/上款/收藏等详细数据！");
        // A getHadMemberOrder value of 0 selects the trial image. Any other value selects the
        // renew image when getRenewFlag is 1, and the buy image otherwise.
        if (AccountManager.getInstance().getHadMemberOrder() == 0) {//未体验
            addVipPoint.setBackgroundResource(R.drawable.ic_shop_member_test);
        } else {//已体验
            if (AccountManager.getInstance().getRenewFlag() == 1) {//续费
                addVipPoint.setBackgroundResource(R.drawable.ic_shop_member_rechange);
            } else {//购买
                addVipPoint.setBackgroundResource(R.drawable.ic_shop_member_buy);
            }
        }
        memberCardHelper = new MemberCardHelper(this, 2);
        memberCardHelper.bindView(null);
        // When member card info arrives, the mask gets its analytics data (only when purchaseData
        // is non-null) and its member state. The title tag is then redrawn.
        memberCardHelper.setDataBackListener(new MemberCardHelper.OnMemberCardLoadedListener() {
            @Override
            public void onMemberCardLoaded(ShopMemberCardInfoEntity entity) {
                if (entity.purchaseData != null) {
                    memberLockMaskView.setSensorEventData(entity.purchaseData.sensorData);
                }
                memberLockMaskView.setMember(entity.isMemberShop == 1);
                refreshTitleTag();
            }
        });
        // tabHelper is created before the first loadData call below, which needs it for
        // tabHelper.getDateRange().
        tabHelper = new DateRangeTabHelper(this, findViewById(R.id.cl_tab));
        tabHelper.setOnTabChangeListener(new DateRangeTabHelper.TabChangeListener() {
            @Override
            public void onTabSelected(int type) {
                // Tab type 1 hides the page-view block and its divider, and any other type shows
                // them. Every tab change then reloads from page 1.
                onSellPageLayout.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
                divider1.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
                pageNo = 1;
                loadData(true, false);
            }
        });
        loadData(true, false);
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent("商品数据");
        titleBar.setDividerLineVisible(false);
        // The tag is drawn from AccountManager's member flag, not from the injected isMemberShop.
        refreshTitleTag();
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // A shopId of 0 means no "mShopId" extra was supplied, so no params map is returned.
        if (shopId == 0) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(shopId));
        return params;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With isFirstPage false, a failure is reported through refreshLayout.setLoadException,
        // and a non-empty result is appended instead of replacing the list.
        loadData(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // When offline or already loading more, this ends the refresh state, shows a toast and
        // returns without sending a request.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            refreshLayout.refresh();
            ToastUtils.showMessage("网络异常，请稍后重试！");
            return;
        }
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.refresh();
            ToastUtils.showMessage(R.string.is_scroll_load_refreshing);
            return;
        }
        pageNo = 1;
        loadData(true, true);
    }

    /**
     * @param isFirstPage 是否是刷新第一页
     * @param isLoadMore  是否是加载更多
     */
    private void loadData(final boolean isFirstPage, final boolean isLoadMore) {
        // Each call creates a new presenter and stores its subscription. The two flags pick how
        // results and errors are shown. (true, false) replaces the list and reports errors through
        // stateView. (false, false) appends and reports errors on refreshLayout. Any call with
        // isLoadMore true reports errors as a toast. A null entity on success changes nothing.
        requestSubscription = new ShopProductManagePresenter(this, new ResultCallback<ShopProductManageEntity>() {
            @Override
            public void onSuccess(ShopProductManageEntity entity) {
                if (entity != null) {
                    // The response's member flag is stored before the list and statistics are
                    // bound, and is then pushed into the adapter.
                    isMemberShop = entity.isMemberShop;
                    handleEntity(isFirstPage, entity);
                    bindStatistics(entity);
                    if (productAdapter != null) {
                        productAdapter.setIsMemberShop(isMemberShop);
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (!isLoadMore) {
                    if (isFirstPage) {
                        // The code -50005 selects the network-error view, and any other code
                        // selects the default failure view. Both get a RetryListener.
                        if (error.getErrorCode() == -50005) {
                            stateView.showNetworkError(new RetryListener());
                        } else {
                            stateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        refreshLayout.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.showMessage(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                if (isFirstPage && !isLoadMore) {
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                if (!isLoadMore) {
                    if (isFirstPage) {
                        stateView.hideLoading();
                    }
                } else {
                    refreshLayout.refresh();
                }
            }
        }).loadShopProducts(tabHelper.getDateRange(), pageNo, PAGE_SIZE, keyword);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming turns whitespace-only input into an empty keyword, which hides the clear
        // button.
        keyword = s.toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_product_manage);
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        findViews();
    }

    private void findViews() {
        refreshLayout = findViewById(R.id.rv_pull_refresh);
        stateView = findViewById(R.id.vvic_state_view);
        searchEdit = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.iv_clear);
        focusView = findViewById(R.id.view_focus);
        titleBar = (TitleBar) findView(R.id.title_bar);
        memberLockMaskView = findViewById(R.id.lmv_member);
        memberTipsLayout = findViewById(R.id.cl_member_tips_info);
        onSellProductCountTv = findViewById(R.id.tv_on_sell_product_count);
        onSellPageViewTv = findViewById(R.id.tv_on_sell_page_view);
        onSellVolumeTv = findViewById(R.id.tv_on_sell_volume);
        onSellUploadCountTv = findViewById(R.id.tv_on_sell_upload_count);
        onSellClientCountTv = findViewById(R.id.tv_on_sell_client_count);
        onSellPageLayout = findViewById(R.id.ll_on_sell_page_view);
        divider1 = findViewById(R.id.view_divider1);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Emptying the text calls afterTextChanged, which clears keyword and hides the button. No
        // reload happens until the next search.
        searchEdit.setText("");
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        DensityUtils.showSoftInput(this, searchEdit);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a search, but true is returned for every action, so each
        // editor action counts as handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            resetAndSearch();
        }
        return true;
    }

    private void resetAndSearch() {
        //取消上一次的请求
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }
        DensityUtils.hideSoftInput(this);
        // Moving focus to this view takes focus away from the search field after the keyboard
        // closes.
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
        focusView.requestFocus();
        pageNo = 1;
        loadData(true, false);
    }

    /**
     * Applies one response to the list. Only the first argument of finishLoad differs between
     * branches, and it is true only while pages remain. Any non-empty result turns scroll loading
     * on.
     */
    private void handleEntity(boolean isFirstPage, ShopProductManageEntity entity) {
        List<ShopProductManageEntity.Item> recordList = entity.recordList;
        if (EmptyCheckUtils.isListNotEmpty(recordList)) {
            refreshLayout.setScrollLoadEnabled(true);
            if (pageNo < entity.pageCount) {
                pageNo++;
                refreshLayout.finishLoad(true, true);
            } else {
                refreshLayout.finishLoad(false, true);
            }
            if (reloadOnEvent) {
                wrapperAdapter.clearFooters();
            }
            // A first page replaces all rows, scrolls to the top and rebuilds the top preview row
            // from record 0. That record exists because this branch only runs for a non-empty
            // list.
            if (isFirstPage) {
                items.clear();
                items.addAll(recordList);
                wrapperAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
                addTopItemView(recordList.get(0));
            } else {
                // When appending, the insert range starts at the old size: 20 existing rows plus
                // 20 new rows notifies positions 20 to 39.
                int size = items.size();
                items.addAll(recordList);
                wrapperAdapter.notifyItemRangeInserted(size, recordList.size());
            }
        } else {
            // An empty response clears every row for first pages and appended pages alike, then
            // shows the empty view.
            items.clear();
            wrapperAdapter.notifyDataSetChanged();
            stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                @Override
                public void onEmptyViewShown(View emptyView) {
                    setupEmptyView(emptyView);
                }
            });
        }
    }

    /**
     * Shows the empty message and hides the add-membership layout inside the empty view. The
     * button click routes with AccountManager's shop id, not the injected shopId. A
     * getHadMemberOrder value other than 1 opens the introduction page, and a value of 1 opens the
     * detail page; both pass isShowOrder true.
     */
    private void setupEmptyView(View emptyView) {
        View emptyLayout = emptyView.findViewById(R.id.ll_empty);
        View addVipPointLayout = emptyView.findViewById(R.id.ll_add_vip_point);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无商品信息");
        emptyLayout.setVisibility(View.VISIBLE);
        addVipPointLayout.setVisibility(View.GONE);
        emptyView.findViewById(R.id.iv_add_shop_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                long shopId = AccountManager.getInstance().getShopId();
                if (AccountManager.getInstance().getHadMemberOrder() != 1) {//购买经营通
                    ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                            .withString("shopId", String.valueOf(shopId))
                            .withBoolean("isShowOrder", true)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/app/StallVipDetailActivity")
                            .withString("shopId", String.valueOf(shopId))
                            .withBoolean("isShowOrder", true)
                            .navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void refreshTitleTag() {
        TextView centerTextView = titleBar.getCenterTv();
        // Members get a tag drawable to the right of the title with 8dp spacing and left padding.
        // Non-members get zero padding and no drawables, which undoes any earlier tag.
        if (AccountManager.getInstance().getIsMemberShop() == 1) {
            int drawablePadding = DensityUtils.dp2px(this, 8f);
            Drawable headOnDrawable = getResources().getDrawable(R.drawable.ic_member_tag_sc_head_on);
            centerTextView.setCompoundDrawablePadding(drawablePadding);
            centerTextView.setGravity(Gravity.CENTER);
            centerTextView.setPadding(100, 0, 0, 0);
            centerTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, headOnDrawable, null);
        } else {
            centerTextView.setPadding(0, 0, 0, 0);
            centerTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Subscribe
    public void onEventMainThread(ProductListRefreshEvent eventMarker) {
        // A non-null event resets paging, marks reloadOnEvent so footers are cleared, and reloads
        // the first page.
        if (eventMarker != null) {
            pageNo = 1;
            reloadOnEvent = true;
            loadData(true, false);
        }
    }

    /**
     * Each response field is passed directly to setText on its matching statistics view.
     */
    private void bindStatistics(ShopProductManageEntity entity) {
        onSellProductCountTv.setText(entity.itemNum);
        onSellPageViewTv.setText(entity.browseNum);
        onSellVolumeTv.setText(entity.sellNum);
        onSellUploadCountTv.setText(entity.uploadNum);
        onSellClientCountTv.setText(entity.uploadCustomerNum);
    }

    /**
     * Shared by both stateView error screens. Retrying reloads page 1 only when the network is
     * available; otherwise it shows a toast and sends no request.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(ShopProductManageActivity.this)) {
                pageNo = 1;
                loadData(true, false);
            } else {
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }
}
