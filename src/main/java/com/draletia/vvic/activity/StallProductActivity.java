/*
 * Requests a stall's products page by page through StallHomeListPresenter, builds each query from
 * the selected sort tab and price order, and puts the results into a product list shown through a
 * header/footer-wrapped adapter. initData reads the launch extras, wires the list, selects the
 * newest-first tab and issues the first refresh. Tab clicks change sortType and orderType, redraw
 * the tab bar and price icon, and restart at page one. pageIndex advances only when a successful
 * response reports more pages. The phone action may swap in a private number before opening the
 * dialer.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.eventbus.StallProductCloseEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StallProductAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ProductContactHelper;
import com.draletia.vvic.entity.GetPrivateNumberEntity;
import com.draletia.vvic.entity.ProductDetailConnectEntity;
import com.draletia.vvic.entity.StallHomeListEntity;
import com.draletia.vvic.mvp.presenter.StallHomeListPresenter;

import app.constants.ScreenMetrics;
import app.net.request.GetPrivateNumberRequest;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * Lists one stall's products under four sort tabs. Pages hold PAGE_SIZE items, pull-to-refresh
 * drives paging, the phone button offers contact options, and any StallProductCloseEvent closes the
 * screen.
 */
public class StallProductActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        PullToRefreshRecyclerView.RecyclerScrollChangeListener {

    /**
     * Launch extras, filled in initData and read by the product query, the empty-state text, the
     * contact flow and the tracking labels.
     */
    private static long stallId;
    private static String tcId;
    private static String searchText;
    private static String inputText;
    private static ProductDetailConnectEntity connectEntity;

    private static final String KEY_STALL_ID = "key_stall_id";
    private static final String KEY_TCID = "key_tcid";
    private static final String KEY_INPUT_TEXT = "key_input_text";
    private static final String KEY_SEARCH_TEXT = "key_search_text";
    private static final String KEY_PRODUCT_DETAIL_CONNECT = "key_product_detail_connect";

    public static final int SORT_DEFAULT = 1;
    public static final int SORT_NEW = 2;
    public static final int SORT_PRICE = 3;
    public static final int SORT_SALE = 4;
    /**
     * initData sets this to SORT_NEW before the first load, so the first tab the user sees is not
     * this initial value.
     */
    public int sortType = SORT_DEFAULT;
    public static final int ORDER_NONE = 1;
    public static final int ORDER_ASC = 2;
    public static final int ORDER_DESC = 3;
    /**
     * Only the price tab sets ASC or DESC; every other tab resets it to NONE.
     */
    private int orderType = ORDER_NONE;

    /**
     * Counts taps on the price tab since it was last selected; an odd count means ascending and an
     * even count means descending.
     */
    private int priceClickCount = 0;
    public static final int PAGE_SIZE = 12;
    /**
     * 1-based page to request next; it is reset to 1 on every refresh and bumped after a response
     * that has more pages.
     */
    private int pageIndex = 1;

    @Bind(R.id.iv_price)
    ImageView mPriceIv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.list_to_top)
    View mToTopView;
    @Bind(R.id.tv_input)
    TextView mInputTv;

    @Bind({R.id.view_default, R.id.view_new, R.id.view_price, R.id.view_sale})
    List<View> mViewList;
    @Bind({R.id.tv_default, R.id.tv_new, R.id.tv_price, R.id.tv_sale})
    List<TextView> mTextViewList;

    /**
     * Handle of the current list request, kept so resetAndLoad can cancel it.
     */
    private AsyncSubscription request;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter adapter;

    /**
     * Backing list given to StallProductAdapter; refreshes replace its contents and later pages
     * append to it, so the same instance must be kept.
     */
    private List<StallHomeListEntity.Product> productList = new ArrayList<>();

    /**
     * Packs the arguments as extras for initData to read back; the connect entity is read there
     * with getSerializableExtra.
     */
    public static void start(Context context, long stallId, String tcId, String inputText, String searchText,
                             ProductDetailConnectEntity connectEntity) {
        Intent intent = new Intent(context, StallProductActivity.class);
        intent.putExtra(KEY_STALL_ID, stallId);
        intent.putExtra(KEY_TCID, tcId);
        intent.putExtra(KEY_INPUT_TEXT, inputText);
        intent.putExtra(KEY_SEARCH_TEXT, searchText);
        intent.putExtra(KEY_PRODUCT_DETAIL_CONNECT, connectEntity);
        context.startActivity(intent);
    }

    private void dialNumber(String shopPhone) {
        // ACTION_DIAL opens the dialer with the number filled in instead of placing the call.
        Intent intentResult = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopPhone));
        intentResult.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentResult);
    }

    private void updateTabs() {
        // Sort constants run from 1 to 4, so i - 1 indexes the bound lists. For example,
        // SORT_PRICE (3) highlights index 2, the price tab, and hides the indicators of the other
        // three.
        for (int i = SORT_DEFAULT; i <= SORT_SALE; i++) {
            if (i == sortType) {
                mViewList.get(i - 1).setVisibility(View.VISIBLE);
                mTextViewList.get(i - 1).setTextColor(Color.parseColor("#F41A51"));
            } else {
                mViewList.get(i - 1).setVisibility(View.GONE);
                mTextViewList.get(i - 1).setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    private void resetAndLoad() {
        // Cancelling first keeps a slower reply for the old sort from landing in the list after
        // the new one.
        if (request != null) {
            request.cancel();
        }

        pageIndex = 1;
        requestProducts(true);
    }

    private String getSortParam() {
        String param = null;

        // Any sortType outside 1 to 4 leaves the sort parameter null.
        switch (sortType) {
            case SORT_DEFAULT:
                param = "default";
                break;

            case SORT_NEW:
                param = "up_time";
                break;

            case SORT_PRICE:
                param = "price";
                break;

            case SORT_SALE:
                param = "hot";
                break;
        }

        return param;
    }

    // The default sort sends no order
    private String getOrderParam() {
        String param = null;

        // The newest and best-selling tabs always send desc; price sends asc only for ORDER_ASC,
        // so ORDER_NONE on the price tab also yields desc.
        switch (sortType) {
            case SORT_NEW:
                param = "desc";
                break;

            case SORT_PRICE:
                if (orderType == ORDER_ASC) {
                    param = "asc";
                } else {
                    param = "desc";
                }
                break;

            case SORT_SALE:
                param = "desc";
                break;
        }

        return param;
    }

    private void requestProducts(final boolean isRefresh) {
        String sort = getSortParam();
        String order = getOrderParam();
        ResultCallback callback = new ResultCallback<StallHomeListEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                // A failed first page replaces the content with an error view: the network-error
                // view for code -50005, the generic failure view otherwise, and either one's retry
                // restarts at page one. A failed later page only passes the message to the
                // pull-to-refresh view.
                if (isRefresh) {
                    if (apiError.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryClickListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(apiError.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(StallHomeListEntity response) {
                // A null response changes nothing on screen.
                if (response != null) {
                    List<StallHomeListEntity.Product> list = response.recordList;
                    if (list != null && list.size() > 0) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // Paging example: with pageCount 3, the reply for page 1 moves pageIndex
                        // to 2 and keeps loading open. The reply for page 3 fails this test,
                        // leaves pageIndex at 3 and tells the view that no more pages follow.
                        if (pageIndex < response.pageCount) {
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true, true);
                        } else {
                            mPullToRefreshRecyclerView.finishLoad(false, true);
                        }

                        // A refresh replaces the whole list and jumps to the top, so a new sort
                        // starts at its first item.
                        if (isRefresh) {
                            productList.clear();
                            productList.addAll(list);
                            adapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            // Appending notifies only the new range; for example, 12 existing
                            // items plus 12 new ones gives notifyItemRangeInserted(12, 12).
                            int positionStart = productList.size();
                            productList.addAll(list);
                            adapter.notifyItemRangeInserted(positionStart, list.size());
                        }
                    } else {
                        // A null or empty record list shows the empty view, even when earlier
                        // pages were loaded.
                        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View layout) {
                                TextView noFound = layout.findViewById(R.id.tv_empty);
                                TextView notMatch = layout.findViewById(R.id.tv_empty_);
                                // The not-found labels appear only when the screen was opened with
                                // input text, which they quote.
                                if (!TextUtils.isEmpty(inputText)) {
                                    noFound.setVisibility(View.VISIBLE);
                                    notMatch.setVisibility(View.VISIBLE);
                                    showNotFoundText(noFound);
                                } else {
                                    noFound.setVisibility(View.GONE);
                                    notMatch.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            }
        };
        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {
                if (isRefresh) {
                    mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (isRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        };
        // pageIndex is read here when the request is built, so it must already hold the page
        // wanted; the returned subscription replaces the stored handle.
        request = new StallHomeListPresenter(this, callback, loadingListener)
                .loadStallHomeList(stallId, searchText, sort, order, tcId, pageIndex, PAGE_SIZE);
    }

    private void requestShopPhone(final String shopPhone) {
        // A private number is requested for the shop and phone only when the connect entity is
        // tagged 1. If that request fails, the listed number is dialed; any other case dials the
        // listed number directly.
        if (connectEntity != null && connectEntity.entityTag == 1) {
            new GetPrivateNumberRequest(null, new ResultCallback<GetPrivateNumberEntity>() {
                @Override
                public void onError(ApiError2 apiError) {
                    dialNumber(shopPhone);
                }

                @Override
                public void onSuccess(GetPrivateNumberEntity response) {
                    dialNumber(response.privateNum);
                }
            }, new LoadingListener() {
                @Override
                public void showLoading() {
                    onDataReady();
                }

                @Override
                public void hideLoading() {
                    StallProductActivity.this.showLoading(getString(R.string.loading_dialog_submit), false);
                }
            }).execute(connectEntity.shopId, shopPhone);
        } else {
            dialNumber(shopPhone);
        }
    }

    /**
     * Wraps inputText in a colored font tag and substitutes it for the <cstyle> placeholder, so
     * Html.fromHtml renders only the quoted input in that color.
     */
    private void showNotFoundText(TextView textView) {
        String color = "#EE3462";
        StringBuilder sb = new StringBuilder();
        sb.append("<font color='");
        sb.append(color);
        sb.append("'>");
        sb.append(inputText);
        sb.append("</font>");
        String colorText = sb.toString();
        String fullText = "没有找到“<cstyle>”的";
        String text = fullText.replace("<cstyle>", colorText);
        textView.setText(Html.fromHtml(text));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent there are no extras to load, so the screen shows an error message and
        // closes.
        if (intent == null) {
            ToastUtils.showMessage(R.string.message_error);
            finish();
            return;
        }

        // A missing stall id becomes 0.
        stallId = intent.getLongExtra(KEY_STALL_ID, 0);
        tcId = intent.getStringExtra(KEY_TCID);
        searchText = intent.getStringExtra(KEY_SEARCH_TEXT);
        inputText = intent.getStringExtra(KEY_INPUT_TEXT);
        connectEntity = (ProductDetailConnectEntity) intent.getSerializableExtra(KEY_PRODUCT_DETAIL_CONNECT);

        if (!TextUtils.isEmpty(inputText)) {
            mInputTv.setText(inputText);
        }

        // Registered here and unregistered in onDestroy, so close events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);

        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mPullToRefreshRecyclerView.setOnScrollChangeListener(this);

        // The back-to-top button starts hidden; onScrollChanged shows it once the list has
        // scrolled far enough.
        mToTopView.setVisibility(View.GONE);
        mToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });

        // The adapter wraps the shared productList and must be attached before the first request,
        // whose callback notifies it.
        StallProductAdapter productAdapter = new StallProductAdapter(this, productList);
        adapter = new HeaderFooterAdapter(productAdapter);
        recyclerView.setAdapter(adapter);

        // The first load uses the newest-first tab; updateTabs and updatePriceIcon sync the bar to
        // it before the request.
        sortType = SORT_NEW;
        orderType = ORDER_NONE;
        updateTabs();
        updatePriceIcon();
        requestProducts(true);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Passes false, so the reply is appended as the next page at the current pageIndex, and
        // errors go to setLoadException instead of the state view.
        requestProducts(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onScrollChanged(RecyclerView recyclerView, int dx, int dy) {
        // Shows the button once the scroll offset reaches the shared threshold and hides it again
        // below that.
        int offset = DensityUtils.getScrollOffset(recyclerView);

        if (offset >= ScreenMetrics.scrollThreshold) {
            mToTopView.setVisibility(View.VISIBLE);
        } else {
            mToTopView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_tel})
    public void back(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.iv_tel:
                // A new helper is built on every tap; its listener handles the two contact choices
                // and logs each one with the stall id as the page name.
                ProductContactHelper helper = new ProductContactHelper(this);
                helper.setCallPhoneListener(new ProductContactHelper.CallPhoneListener() {
                    @Override
                    public void onWechatSelected(String wechatNum) {
                        helper.copyWechatId(wechatNum);

                        MinerixTracking.trackPageEvent(StallProductActivity.this, "shop_detail",
                                "c_shop_connect_wx", "-", null, "page_name=" + stallId);
                    }

                    @Override
                    public void onPhoneSelected(String phoneNum) {
                        // Goes through requestShopPhone so that a private number can replace the
                        // listed one before dialing.
                        requestShopPhone(phoneNum);

                        MinerixTracking.trackPageEvent(StallProductActivity.this, "shop_detail",
                                "c_shop_connect_mobile", "-", null, "page_name=" + stallId);
                    }
                });
                helper.showConnectOptions(connectEntity);

                MinerixTracking.trackEvent(this, "c_connect",
                        "-", null, "page_name=" + stallId);
                break;
        }
    }

    @Override
    protected void initView() {
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout and fails on any that is missing.
        setContentView(R.layout.activity_stall_product);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the registration in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(StallProductCloseEvent markerV2) {
        // Any non-null close event finishes this screen; no data in the event is checked.
        if (markerV2 != null) {
            finish();
        }
    }

    @OnClick({R.id.rl_default, R.id.rl_new, R.id.rl_price, R.id.rl_sale, R.id.rl_search})
    public void tabClick(View view) {
        switch (view.getId()) {
            case R.id.rl_default:
                // Reselecting the current default, newest or best-selling tab does nothing;
                // switching to one of them clears the price order and reloads page one.
                if (sortType != SORT_DEFAULT) {
                    sortType = SORT_DEFAULT;
                    orderType = ORDER_NONE;
                    updateTabs();
                    updatePriceIcon();
                    resetAndLoad();
                }
                break;

            case R.id.rl_new:
                if (sortType != SORT_NEW) {
                    sortType = SORT_NEW;
                    orderType = ORDER_NONE;
                    updateTabs();
                    updatePriceIcon();
                    resetAndLoad();
                }
                break;

            case R.id.rl_price:
                // Switching to price resets the tap counter, so the first tap gives ascending.
                // Each further tap flips the order (tap 2 descending, tap 3 ascending), and every
                // tap reloads.
                if (sortType != SORT_PRICE) {
                    priceClickCount = 0;
                    sortType = SORT_PRICE;
                    updateTabs();
                }
                if ((++priceClickCount) % 2 == 1) {
                    orderType = ORDER_ASC;
                } else {
                    orderType = ORDER_DESC;
                }
                updatePriceIcon();
                resetAndLoad();
                break;

            case R.id.rl_sale:
                if (sortType != SORT_SALE) {
                    sortType = SORT_SALE;
                    orderType = ORDER_NONE;
                    updateTabs();
                    updatePriceIcon();
                    resetAndLoad();
                }
                break;

            case R.id.rl_search:
                // Search opens a separate screen with the stall id and connect entity and leaves
                // the sort state unchanged.
                StallSearchActivity.launch(this, stallId, connectEntity);
                break;
        }
    }

    private void updatePriceIcon() {
        // ORDER_NONE shows the neutral icon that the non-price tabs use.
        if (orderType == ORDER_NONE) {
            mPriceIv.setImageResource(R.drawable.ic_sort_type_default);
        } else if (orderType == ORDER_ASC) {
            mPriceIv.setImageResource(R.drawable.ic_sort_type_asc);
        } else {
            mPriceIv.setImageResource(R.drawable.ic_sort_type_desc);
        }
    }

    /**
     * Retry handler for the error views: it reloads from page one only when the device reports a
     * network; otherwise it shows a toast and leaves the error view in place.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(StallProductActivity.this)) {
                pageIndex = 1;
                requestProducts(true);
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }
}
