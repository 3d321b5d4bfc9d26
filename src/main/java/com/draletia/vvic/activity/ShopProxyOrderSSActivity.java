/*
 * Lets the user pick goods and SKU quantities for an order placed on a customer's behalf, then
 * returns the chosen SKUs as JSON to the caller. start stores the customer and any earlier group
 * details in static fields and launches for a result. initData builds the goods list, seeds the
 * adapter with SKUs from those group details, and loads the first page. Tapping a goods item
 * fetches its SKUs, groups them by color and shows a dialog; confirming pushes the selection back
 * into the adapter and recomputes the totals. The page and keyword fields are shared by the
 * search, retry, pull and load-more paths, which all go through loadGoods.
 */
package com.draletia.vvic.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import decoration.SpaceItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProxyOrderGoodsAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.dialog.ProxyOrderSelectSkuDialog;
import com.draletia.vvic.entity.ProxyOrderEntity;
import com.draletia.vvic.entity.ProxyOrderGoodsListEntity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;
import com.draletia.vvic.mvp.presenter.ProxyOrderGoodsListPresenter;
import com.draletia.vvic.mvp.presenter.SelectProductSkuPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import watcher.SimpleTextWatcher;
import toast.ToastUtils;

/**
 * 代下单-选择商品及sku
 */
@Route(path = "/app/ShopProxyOrderSSActivity")
public class ShopProxyOrderSSActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {
    public static final String BACK_SKUS_INFO_KEY = "back_skus_info_key";
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.rv_art_no)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    @Bind(R.id.tv_total_count)
    TextView mTotalCount;
    @Bind(R.id.tv_total)
    TextView mTotalTv;
    /**
     * Set only by start(), never from the intent. start() must run before launch, because
     * initTitleBar and every request dereference customerItem. The values also stay for later
     * instances.
     */
    private static SAASCustomerEntity.Item customerItem;
    /**
     * Read only in initData to seed the selection; when it is null or empty, seeding is skipped.
     */
    private static List<ProxyOrderEntity.GroupDetailData> groupDetails;
    private List<ProxyOrderGoodsListEntity.Item> goodsList = new ArrayList<>();
    private HeaderFooterAdapter wrapperAdapter;
    private RecyclerView recyclerView;
    private ProxyOrderGoodsAdapter adapter;
    /**
     * Fixed number of goods requested per page.
     */
    private static final int pageSize = 39;
    /**
     * Next page to request: reset to 1 before every replacing load and advanced after a successful
     * page while more pages remain.
     */
    private int page = 1;
    private String keyword;

    /**
     * Overwrites both static fields before launching; code is the request code the caller receives
     * back together with the result.
     */
    public static void start(Activity activity, SAASCustomerEntity.Item _customerItem, List<ProxyOrderEntity.GroupDetailData> _groupDetails, int code) {
        customerItem = _customerItem;
        groupDetails = _groupDetails;
        Intent intent = new Intent(activity, ShopProxyOrderSSActivity.class);
        activity.startActivityForResult(intent, code);
    }

    /**
     * 件数之和
     */
    public static int sumCount(List<SAASSelectProductSkuEntity> skus) {
        // A null or empty list gives 0; for example counts 2 and 3 give 5.
        int count = 0;
        if (EmptyCheckUtils.isListNotEmpty(skus)) {
            for (SAASSelectProductSkuEntity sku : skus) {
                count += sku.count;
            }
        }
        return count;
    }

    /**
     * 总价之和
     */
    public static double sumPrice(List<SAASSelectProductSkuEntity> skus) {
        double sum = 0;
        if (EmptyCheckUtils.isListNotEmpty(skus)) {
            for (SAASSelectProductSkuEntity sku : skus) {
                // SKUs with no price are skipped, but a non-numeric price makes parseDouble throw;
                // for example "12.5" × 2 plus "3" × 1 gives 28.0.
                if (TextUtils.isEmpty(sku.customerLevelPrice)) {
                    continue;
                }
                sum += Double.parseDouble(sku.customerLevelPrice) * sku.count;
            }
        }
        return sum;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_proxy_order_ss);
        // Injection and binding come after setContentView because binding looks up views in the
        // layout that was just set.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The pull-to-refresh widget wraps a RecyclerView, which receives the adapter and the
        // spacing decoration.
        recyclerView = mPullToRefreshGridView.getRefreshableView();
        mPullToRefreshGridView.setOnRefreshListener(this);
        mPullToRefreshGridView.setPullRefreshEnabled(true);
        adapter = new ProxyOrderGoodsAdapter();
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        int space = DensityUtils.dp2px(this, 6);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space, space, space * 2));
        recyclerView.setAdapter(wrapperAdapter);
        // loadGoods later mutates goodsList in place and notifies wrapperAdapter instead of
        // calling setData again.
        adapter.setData(goodsList);

        // The search action hides the keyboard and reloads from page 1 with the keyword already
        // stored by the text watcher; returning false leaves the action unconsumed.
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                DensityUtils.hideSoftInput(this, v);
                page = 1;
                loadGoods(true, false);
            }
            return false;
        });

        // 传来的订单数据
        if (EmptyCheckUtils.isListNotEmpty(groupDetails)) {
            // Flattens every group's detailList into SKU entities, skipping groups with no
            // details, so earlier choices appear as selected and the totals are shown before any
            // goods load.
            List<SAASSelectProductSkuEntity> skus = new ArrayList<>();
            for (ProxyOrderEntity.GroupDetailData detail : groupDetails) {
                if (!EmptyCheckUtils.isListNotEmpty(detail.detailList)) {
                    continue;
                }
                for (ProxyOrderEntity.Detail detail1 : detail.detailList) {
                    skus.add(new SAASSelectProductSkuEntity(detail1));
                }
            }
            adapter.addSelectedSkus(skus);
            updateTotals();
        }

        // The adapter passes the clicked goods together with its selected SKUs, which
        // loadSkuDetails uses to prefill the dialog.
        adapter.setItemClickListener(new ProxyOrderGoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClicked(View v, ProxyOrderGoodsListEntity.Item item, List<SAASSelectProductSkuEntity> skus) {
                loadSkuDetails(item, skus);
            }
        });

        // Each text change, including clearing through the clear icon, stores the keyword and
        // replaces the list with page 1, so every keystroke issues a request.
        mSearchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                page = 1;
                keyword = editable.toString();
                loadGoods(true, false);
            }
        });
        page = 1;
        loadGoods(true, false);
    }

    @Override
    protected int initTitleBar() {
        // Dereferences customerItem, so start must have set it; an empty name shows as an empty
        // title.
        mTitleBar.setLeftTextViewContent(TextUtils.isEmpty(customerItem.name) ? "" : customerItem.name);
        mTitleBar.setCenterTextViewContent(getString(R.string.str_proxy_order_ss_title));
        return 1;
    }

    /**
     * reset true replaces goodsList and scrolls to the top, reset false appends; refresh true
     * switches errors to a toast and loading to the list's own refresh call. Callers use (true,
     * false) for the initial load, search and retry, (false, false) from onRefresh, and (true,
     * true) from onLoadMore.
     */
    private void loadGoods(boolean reset, boolean refresh) {
        ProxyOrderGoodsListPresenter presenter = new ProxyOrderGoodsListPresenter(ShopProxyOrderSSActivity.this, new ResultCallback<ProxyOrderGoodsListEntity>() {
            @Override
            public void onSuccess(ProxyOrderGoodsListEntity data) {
                // A null result or an empty record list shows the empty view, whether the load
                // replaces or appends.
                if (data != null) {
                    if (EmptyCheckUtils.isListNotEmpty(data.recordList)) {
                        mPullToRefreshGridView.setScrollLoadEnabled(true);
                        // page advances before the list is updated, so the next append requests
                        // the following page; for example page 1 with pageCount 3 becomes 2, while
                        // on page 3 load-more reports no further pages.
                        if (page < data.pageCount) {
                            page++;
                            mPullToRefreshGridView.onLoadFinished(true, true);
                        } else {
                            mPullToRefreshGridView.onLoadFinished(false, true);
                        }
                        if (reset) {
                            goodsList.clear();
                            goodsList.addAll(data.recordList);
                            recyclerView.scrollToPosition(0);
                        } else {
                            goodsList.addAll(data.recordList);
                        }
                        wrapperAdapter.notifyDataSetChanged();
                    } else {
                        setupEmptyView();
                    }
                } else {
                    setupEmptyView();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (!refresh) {
                    if (reset) {
                        // Error code -50005 shows the network-error view; any other error on a
                        // replacing load shows the generic failure view, and both offer a retry.
                        if (error.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new RetryListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new RetryListener());
                        }
                    } else {
                        // Append failures are reported in the list footer instead of replacing the
                        // screen.
                        mPullToRefreshGridView.setLoadException(error.getErrorMsg());
                    }
                } else {
                    ToastUtils.show(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {

            // The presenter's hideLoading callback is where the full-screen loading state is shown
            // and the error, failure and empty views are cleared, and only for replacing loads
            // without the refresh flag.
            @Override
            public void hideLoading() {
                if (reset && !refresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }

            @Override
            public void showLoading() {
                // The presenter's showLoading callback hides the state view's loading indicator on
                // replacing loads, or calls refresh on the list when the refresh flag is set.
                if (!refresh) {
                    if (reset) {
                        mVVICStateView.hideLoading();
                    }
                } else {
                    mPullToRefreshGridView.refresh();
                }
            }
        });
        // keyword stays null until the search text first changes; levelId and customerId come from
        // the static customer set by start.
        presenter.loadProxyOrderGoodsList(page, pageSize, keyword, customerItem.levelId, customerItem.customerId);
    }

    private void setupEmptyView() {
        // The callback receives the inflated empty view so its tv_empty label can be replaced with
        // this screen's message.
        mVVICStateView.showEmptyView(view -> {
            TextView empty = (TextView) view.findViewById(R.id.tv_empty);
            empty.setText(getString(R.string.str_proxy_order_not_ss_point));
        });
    }

    /**
     * 请求商品sku并弹出sku选择框
     */
    private void loadSkuDetails(final ProxyOrderGoodsListEntity.Item item, final List<SAASSelectProductSkuEntity> selectedList) {
        SelectProductSkuPresenter presenter = new SelectProductSkuPresenter(ShopProxyOrderSSActivity.this, new ResultCallback<List<SAASSelectProductSkuEntity>>() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.show(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(List<SAASSelectProductSkuEntity> entities) {
                // Each SKU keeps its raw color and size in srcColor and srcSize, gets the goods'
                // art number, and has an empty or "nocolor"/"nosize" value replaced with a display
                // label.
                if (EmptyCheckUtils.isListNotEmpty(entities)) {
                    Map<String, List> skus = new ConcurrentHashMap<>();
                    String oColor;
                    for (SAASSelectProductSkuEntity sku : entities) {
                        // 尺码颜色映射
                        oColor = sku.srcColor = sku.color;
                        sku.srcSize = sku.size;
                        sku._artNo = item.artNo;
                        // The emptiness check runs first, so a null color never reaches equals.
                        if (TextUtils.isEmpty(oColor) || sku.color.equals("nocolor")) {
                            sku.color = "图片色";
                        }
                        if (TextUtils.isEmpty(sku.size) || sku.size.equals("nosize")) {
                            sku.size = "均码";
                        }
                        int i = -1;
                        // A matching earlier selection, found with equals, is passed to
                        // sku.replace so the dialog opens with the SKU's earlier state.
                        if (EmptyCheckUtils.isListNotEmpty(selectedList)) {
                            i = selectedList.indexOf(sku);
                            if (i >= 0) {
                                sku.replace(selectedList.get(i));
                            }
                        }
                        // SKUs are grouped under their display color, which is never null here as
                        // ConcurrentHashMap keys require; equal SKUs in one color are merged with
                        // replace rather than added twice. For example red/S, red/M and nocolor/S
                        // give two keys: "red" with two SKUs and the placeholder label with one.
                        if (skus.containsKey(sku.color)) {
                            List<SAASSelectProductSkuEntity> items = (List<SAASSelectProductSkuEntity>) skus.get(sku.color);
                            if (!items.contains(sku)) {
                                items.add(sku);
                            } else {
                                items.get(items.indexOf(sku)).replace(sku);
                            }
                            skus.put(sku.color, items);
                        } else {
                            List<SAASSelectProductSkuEntity> items = new ArrayList<>();
                            items.add(sku);
                            skus.put(sku.color, items);
                        }
                    }
                    showSkuDialog(item, skus);
                } else {
                    ToastUtils.show("没有可选择的颜色、尺码");
                }
            }
        }, new LoadingListener() {
            // The presenter's showLoading callback hides the activity's loading dialog and its
            // hideLoading callback shows it.
            @Override
            public void showLoading() {
                ShopProxyOrderSSActivity.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                ShopProxyOrderSSActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        // Argument order is customer id, goods item id, then customer level id.
        presenter.requestSelectProductSku(customerItem.customerId, item.itemId, customerItem.levelId);
    }

    /**
     * 弹窗选择sku
     */
    private void showSkuDialog(ProxyOrderGoodsListEntity.Item item, Map<String, List> skus) {
        // The same map passed to the dialog is handed to restoreSelection on confirm, after which
        // the list and totals are refreshed.
        ProxyOrderSelectSkuDialog dialog = new ProxyOrderSelectSkuDialog(ShopProxyOrderSSActivity.this, item, skus);
        dialog.setConfirmClickListener(new ProxyOrderSelectSkuDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmed() {
                if (adapter != null) {
                    adapter.restoreSelection(skus);
                    wrapperAdapter.notifyDataSetChanged();
                    updateTotals();
                }
            }
        });
        dialog.show();
    }

    private void updateTotals() {
        // 根据已选择的sku统计价格和数量
        String totalPrice = NumberFormatUtils.formatTwoDecimals(sumPrice(adapter.getSelectedSkus()));

        // Both totals are computed from the adapter's current selection; the price is formatted to
        // two decimals.
        String totalCount = String.valueOf(sumCount(adapter.getSelectedSkus()));

        mTotalCount.setText(totalCount);
        mTotalTv.setText(totalPrice);
    }

    @OnClick(R.id.tv_account)
    public void onAccounts(View view) {
        if (adapter != null) {
            // Only SKUs with a positive count are returned; with none selected, an empty JSON list
            // is still returned with RESULT_OK.
            List<SAASSelectProductSkuEntity> skus = adapter.getSelectedSkus(), skuShouldSubmit = new ArrayList<>();
            if (EmptyCheckUtils.isListNotEmpty(skus)) {
                for (SAASSelectProductSkuEntity sku : skus) {
                    if (sku.count > 0) {
                        skuShouldSubmit.add(sku);
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra(BACK_SKUS_INFO_KEY, JsonUtils.toJson2(skuShouldSubmit));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick(R.id.iv_clear)
    public void onClick(View view) {
        // Clearing the text fires the text watcher, which reloads page 1 with an empty keyword.
        mSearchEt.setText("");
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Appends the page currently stored in page without resetting it.
        loadGoods(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // When offline, or when a load-more is already running, the list's refresh call is made
        // and a message shown; otherwise page 1 is reloaded and replaces the list.
        if (!NetworkUtils.isConnected(this)) {
            mPullToRefreshGridView.refresh();
            ToastUtils.show("网络异常，请稍后重试！");
        } else {
            if (mPullToRefreshGridView.isLoadingMore()) {
                mPullToRefreshGridView.refresh();
                ToastUtils.showRes(R.string.is_scroll_load_refreshing);
            } else {
                page = 1;
                loadGoods(true, true);
            }
        }
    }

    /**
     * Retry from the error and failure views reloads page 1 only when the network is connected;
     * otherwise it only shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isConnected(ShopProxyOrderSSActivity.this)) {
                page = 1;
                loadGoods(true, false);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
