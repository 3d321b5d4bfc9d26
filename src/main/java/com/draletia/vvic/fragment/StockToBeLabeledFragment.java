/*
 * Fragment that loads a stock list of items awaiting labels, shows it in a pull-to-refresh list
 * with search by item number, and lets the user submit labeling or out-of-stock counts. initView
 * binds the views, registers on EventBus and installs the adapter inside a HeaderFooterAdapter
 * whose single header is the empty-state view; initData then calls loadData(true). Loaded items go
 * into items, and filteredItems (the list the adapter shows) is refilled from it on each load or
 * search. Per-SKU counts are edited through the adapter on the item beans, while the totals and
 * submissions always read all of items. mode switches the visible buttons and which count field is
 * summed.
 */
package com.draletia.vvic.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.ToBeLabeledRefreshEvent;
import com.lorlavik.module.base.eventbus.RefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StockToBeLabeledAdapter;
import com.draletia.vvic.business.BeLabeledPrintController;
import com.draletia.vvic.business.OutOfStockDialogHelper;
import com.draletia.vvic.dialog.OutStockSetTipsDialog;
import com.draletia.vvic.entity.StockToBeLabeledEntity;
import com.draletia.vvic.entity.req.StockBeLabeledConfirmRequestEntity;
import com.draletia.vvic.mvp.presenter.StockToBeLabeledPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

public class StockToBeLabeledFragment extends BaseFragment implements OnRefreshListener<RecyclerView> {

    /**
     * Holds the in-flight list request so that a new load or onDetach can cancel it first.
     */
    private AsyncSubscription requestCall;

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private StockToBeLabeledAdapter adapter;

    public static final int MODE_LABELING = 0;// 贴标模式
    public static final int MODE_OUT_OF_STOCK = 1;// 缺货模式
    private int mode = MODE_LABELING;// 当前模式

    /**
     * Full result of the last successful load; search never removes entries from it.
     */
    private List<StockToBeLabeledEntity.ItemListBean> items = new ArrayList<>();
    /**
     * The same list instance is given to the adapter, so it is only ever cleared and refilled,
     * never reassigned.
     */
    private List<StockToBeLabeledEntity.ItemListBean> filteredItems = new ArrayList<>();
    /**
     * The RecyclerView holds this wrapper, so change notifications go to it rather than to the
     * inner adapter.
     */
    private HeaderFooterAdapter headerAdapter;
    private View emptyHeaderView;

    @Bind(R.id.ll_tips)
    LinearLayout mTipsLayout;// 提示信息
    @Bind(R.id.iv_tips)
    ImageView mTipsIv;// 提示信息图标
    @Bind(R.id.tv_notice)
    TextView mNoticeTv;// 具体提示文字
    @Bind(R.id.et_search)
    EditText mSearchEt;// 搜索
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.tv_count)
    TextView mCountTv;// 数量合计
    @Bind(R.id.tv_be_labeled)
    TextView mBeLabeledTv;// 贴标
    @Bind(R.id.tv_out_of_stock)
    TextView mOutOfStockTv;// 缺货
    @Bind(R.id.tv_out_of_stock_confirm)
    TextView mOutOfStockConfirmTv;// 确认缺货
    @Bind(R.id.tv_out_of_stock_cancel)
    TextView mOutOfStockCancelTv;// 取消缺货
    @Bind(R.id.ll_info)
    View mInfoLayout;

    // 贴标、缺货按钮是否有权限
    private boolean labelEnabled, outOfStockEnabled;
    // 贴标、缺货按钮是否显示
    private boolean labelDisplayed = true, outOfStockDisplayed = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_to_be_labeled;
    }

    @Override
    public void initData() {
        loadData(true);
    }

    @Override
    public void initView() {
        // Views must be bound before anything below touches them; the EventBus registration is
        // paired with the unregister in onDetach.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        RecyclerView recyclerView = mPullToRefreshRecyclerView.getRefreshableView();

        // Inflated against the RecyclerView without attaching, then added as a permanent header;
        // showEmptyTips only toggles its children.
        emptyHeaderView = LayoutInflater.from(context).inflate(R.layout.stock_management_empty_header_layout, recyclerView, false);
        mPullToRefreshRecyclerView.setOnRefreshListener(this);

        // The adapter starts in the current mode, which is labeling on first creation, and later
        // switches through setMode.
        adapter = new StockToBeLabeledAdapter(context, filteredItems, mode);
        headerAdapter = new HeaderFooterAdapter(adapter);
        adapter.setWrappedAdapter(headerAdapter);
        headerAdapter.addHeader(new HeaderViewHolder(emptyHeaderView));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(headerAdapter);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(true);

        // The row and SKU indices are ignored; any change recomputes the total over all items.
        adapter.setOnSkuCountChangedListener((sIndex, skuIndex, count) -> onSkuCountChanged(sIndex, skuIndex, count));
        adapter.setOnSkuSelectAllListener(this::updateCountText);
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    /**
     * 按货号筛选商品
     */
    private void filterItems(String skuCode) {
        // An empty keyword restores the full list. For example, with three items of which one has
        // a matching artNo, only that one is shown.
        filteredItems.clear();
        if (TextUtils.isEmpty(skuCode)) {
            filteredItems.addAll(items);
        } else {
            for (StockToBeLabeledEntity.ItemListBean item : items) {
                if (DensityUtils.matchesKeyword(skuCode, item.artNo)) {
                    filteredItems.add(item);
                }
            }
        }
        // Notified on the wrapper so the header position stays correct.
        headerAdapter.notifyDataSetChanged();
        if (EmptyCheckUtils.isCollectionEmpty(filteredItems)) {
            showEmptyTips(true, getString(R.string.str_to_be_labeled_search_result_empty));
        } else {
            showEmptyTips(false, "");
        }
    }

    /**
     * Called whenever the adapter reports a SKU count change.
     */
    private void onSkuCountChanged(int sIndex, int skuIndex, int count) {
        updateCountText();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action filters, but true is returned for every editor action, so other
        // IME actions are consumed as well.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            DensityUtils.hideSoftInput(context, v);
            // The keyword is trimmed, so a search made only of spaces counts as empty and shows
            // everything.
            filterItems(v.getText().toString().trim());
        }
        return true;
    }

    /**
     * 提交贴标数量
     */
    private void submitLabeled() {
        // Scans every loaded item, including those hidden by the current search, and collects each
        // SKU with a positive labeling count. For example, counts 2, 0 and 3 give two request
        // entries and a total of 5. Items with no SKU list are skipped.
        StockBeLabeledConfirmRequestEntity request = new StockBeLabeledConfirmRequestEntity();
        request.skuList = new ArrayList<>();
        int totalCount = 0;
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            for (StockToBeLabeledEntity.ItemListBean bean : items) {
                if (!EmptyCheckUtils.isListNotEmpty(bean.skuList)) continue;
                for (StockToBeLabeledEntity.SkuListBean sku : bean.skuList) {
                    if (sku._skuBeLabeledCount_ > 0) {
                        StockBeLabeledConfirmRequestEntity.SkuListBean skuBean = new StockBeLabeledConfirmRequestEntity.SkuListBean();
                        skuBean.skuId = sku.skuId;
                        skuBean.num = sku._skuBeLabeledCount_;
                        request.skuList.add(skuBean);
                        totalCount += sku._skuBeLabeledCount_;
                    }
                }
            }
        }
        // With nothing to label, a toast is shown and no confirmation opens.
        if (totalCount <= 0) {
            ToastUtils.showToast(R.string.tips_please_set_labeled_num);
            return;
        }
        // Created lazily on first submit and reused afterwards; onDetach releases it.
        if (labelSubmitter == null)
            labelSubmitter = new BeLabeledPrintController(context);
        labelSubmitter.showConfirm(totalCount, request);
    }

    private BeLabeledPrintController labelSubmitter;

    /**
     * 提交缺货数量
     */
    private void submitOutOfStock() {
        // Works like submitLabeled but reads each SKU's out-of-stock count.
        StockBeLabeledConfirmRequestEntity request = new StockBeLabeledConfirmRequestEntity();
        request.skuList = new ArrayList<>();
        int totalCount = 0;
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            for (StockToBeLabeledEntity.ItemListBean bean : items) {
                if (!EmptyCheckUtils.isListNotEmpty(bean.skuList)) continue;
                for (StockToBeLabeledEntity.SkuListBean sku : bean.skuList) {
                    if (sku._skuOutOfStockCount_ > 0) {
                        StockBeLabeledConfirmRequestEntity.SkuListBean skuBean = new StockBeLabeledConfirmRequestEntity.SkuListBean();
                        skuBean.skuId = sku.skuId;
                        skuBean.num = sku._skuOutOfStockCount_;
                        request.skuList.add(skuBean);
                        totalCount += sku._skuOutOfStockCount_;
                    }
                }
            }
        }
        if (totalCount <= 0) {
            ToastUtils.showToast(R.string.tips_please_set_out_of_stock_num);
            return;
        }
        // Created lazily on first submit and reused afterwards.
        if (outOfStockSubmitter == null)
            outOfStockSubmitter = new OutOfStockDialogHelper(context);
        outOfStockSubmitter.showOutOfStockDialog(totalCount, request);
    }

    private OutOfStockDialogHelper outOfStockSubmitter;

    private void renderEntity(StockToBeLabeledEntity entity) {
        // A null entity leaves all notice and button state as it was.
        if (entity == null) return;
        if (entity.notice != null) {
            mTipsLayout.setVisibility(View.VISIBLE);
            // Only notice types 1 and 2 change the colour and icon; any other type still shows the
            // layout and text, with the previous styling.
            if (entity.notice.type == 1) {
                mTipsLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.shop_send_setting_tips));
                mTipsIv.setImageResource(R.drawable.ic_notice_yellow);
            } else if (entity.notice.type == 2) {
                mTipsLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.shop_send_setting_no_tips));
                mTipsIv.setImageResource(R.drawable.icon_notice_to_be_scanned);
            }
            mNoticeTv.setText(entity.notice.content);
        } else {
            mTipsLayout.setVisibility(View.GONE);
        }
        // Button state is updated only when the response lists buttons; an empty list keeps the
        // previous flags.
        if (EmptyCheckUtils.isListNotEmpty(entity.buttons)) {
            // Permissions reset to false first, so a button type absent from the list ends up
            // without permission, while the displayed flags keep their old values.
            labelEnabled = outOfStockEnabled = false;
            for (StockToBeLabeledEntity.ButtonsBean bean : entity.buttons) {
                if (bean.type == 1) {// 贴标
                    // Shown only when displayFlag is 1 and the fragment is in labeling mode, so a
                    // reload during out-of-stock mode keeps both buttons hidden.
                    mBeLabeledTv.setVisibility(bean.displayFlag == 1 && mode == MODE_LABELING ? View.VISIBLE : View.GONE);// 界面显示状态
                    mBeLabeledTv.setEnabled(bean.permissionFlag == 1);// 使用状态
                    mBeLabeledTv.setText(bean.name);
                    labelEnabled = bean.permissionFlag == 1;
                    labelDisplayed = bean.displayFlag == 1;
                } else if (bean.type == 3) {// 缺货
                    mOutOfStockTv.setVisibility(bean.displayFlag == 1 && mode == MODE_LABELING ? View.VISIBLE : View.GONE);
                    mOutOfStockTv.setEnabled(bean.permissionFlag == 1);
                    mOutOfStockTv.setText(bean.name);
                    outOfStockEnabled = bean.permissionFlag == 1;
                    outOfStockDisplayed = bean.displayFlag == 1;
                }
            }
            // Passes the same permissions to the adapter's select-all controls.
            adapter.setSelectAllEnabled(labelEnabled, outOfStockEnabled);
        }
    }

    /**
     * Retry from the state view reloads with state overlays only if a network is available;
     * otherwise it only shows a toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View clickView) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadData(true);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    private void showEmptyTips(boolean show, String tips) {
        emptyHeaderView.findViewById(R.id.iv_empty_icon).setVisibility(show ? View.VISIBLE : View.GONE);
        emptyHeaderView.findViewById(R.id.tv_empty_tips).setVisibility(show ? View.VISIBLE : View.GONE);
        // An empty tips string leaves the label's current text in place.
        if (!TextUtils.isEmpty(tips))
            ((TextView) emptyHeaderView.findViewById(R.id.tv_empty_tips)).setText(tips);
    }

    /**
     * 进入缺货模式
     */
    private void enterOutOfStockMode() {
        // Switches to out-of-stock mode: the normal buttons hide, confirm and cancel show, and the
        // adapter and total follow the new mode.
        mode = MODE_OUT_OF_STOCK;
        mBeLabeledTv.setVisibility(View.GONE);
        mOutOfStockTv.setVisibility(View.GONE);
        mOutOfStockConfirmTv.setVisibility(View.VISIBLE);
        mOutOfStockCancelTv.setVisibility(View.VISIBLE);
        adapter.setMode(MODE_OUT_OF_STOCK);
        updateCountText();
    }

    private void showOutOfStockDialog() {
        // The mode changes only after the user confirms the tips dialog; dismissing it keeps
        // labeling mode.
        OutStockSetTipsDialog dialog = new OutStockSetTipsDialog(context, new OutStockSetTipsDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                enterOutOfStockMode();
            }
        });
        dialog.show();
    }

    private void updateCountText() {
        // Sums the count field that belongs to the current mode over all loaded items, not only
        // the filtered ones. For example, labeling counts 2 and 3 give 5.
        int count = 0;
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            for (StockToBeLabeledEntity.ItemListBean bean : items) {
                if (!EmptyCheckUtils.isListNotEmpty(bean.skuList)) continue;
                for (StockToBeLabeledEntity.SkuListBean sku : bean.skuList) {
                    count += mode == MODE_LABELING ? sku._skuBeLabeledCount_ : sku._skuOutOfStockCount_;
                }
            }
        }
        String fmt = mode == MODE_LABELING ? String.format(getString(R.string.format_total_to_be_labeled_count), count)
                : String.format(getString(R.string.format_total_out_of_stock_count), count);
        // Every occurrence of the count's digits in the formatted text is highlighted, not only
        // the number itself.
        StringUtils.highlightAllOccurrences(context, mCountTv, fmt, String.valueOf(count), R.color.login_sms_code_btn_enable);// 高亮数字部分
    }

    /**
     * The binder routes all four buttons here, and the view id picks the action.
     */
    @OnClick({R.id.tv_be_labeled, R.id.tv_out_of_stock_confirm, R.id.tv_out_of_stock_cancel, R.id.tv_out_of_stock})
    public void clickAction(View view) {
        switch (view.getId()) {
            case R.id.tv_be_labeled:// 贴标
                submitLabeled();
                break;
            case R.id.tv_out_of_stock_confirm:// 确认缺货
                submitOutOfStock();
                break;
            case R.id.tv_out_of_stock:
                showOutOfStockDialog();
                break;
            case R.id.tv_out_of_stock_cancel:
                // Cancelling restores the buttons from the display flags of the last render;
                // counts already entered stay on the beans.
                mode = MODE_LABELING;
                mBeLabeledTv.setVisibility(labelDisplayed ? View.VISIBLE : View.GONE);
                mOutOfStockTv.setVisibility(outOfStockDisplayed ? View.VISIBLE : View.GONE);
                mOutOfStockConfirmTv.setVisibility(View.GONE);
                mOutOfStockCancelTv.setVisibility(View.GONE);
                adapter.setMode(MODE_LABELING);
                updateCountText();
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network the list's refresh() is called and a toast is shown, but nothing is
        // reloaded.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        // While the footer is loading more, the reload is skipped and a tip is shown.
        if (mPullToRefreshRecyclerView.isLoadingMore()) {
            mPullToRefreshRecyclerView.refresh();
            ToastUtils.showToast(R.string.m_physical_is_scroll_load_refreshing);
            return;
        }
        // The search box is cleared because the reload refills filteredItems with every item.
        mSearchEt.setText("");
        loadData(false);
    }

    /**
     * isState selects whether the state view shows loading and error overlays; list reloads pass
     * false and fail without a message. Any earlier request is cancelled first, so only the latest
     * response fills the lists.
     */
    public void loadData(final boolean isState) {
        if (requestCall != null) {
            requestCall.cancel();
        }
        requestCall = new StockToBeLabeledPresenter((BaseActivity) context, new ResultCallback<StockToBeLabeledEntity>() {
            @Override
            public void onSuccess(StockToBeLabeledEntity response) {
                // A null response shows the empty header and hides the info layout, but leaves the
                // old list and buttons as they were.
                if (response == null) {
                    showEmptyTips(true, "");
                    mInfoLayout.setVisibility(View.GONE);
                    return;
                }
                renderEntity(response);
                // Both lists are replaced rather than appended, so a reload never duplicates rows.
                items.clear();
                filteredItems.clear();
                if (EmptyCheckUtils.isCollectionEmpty(response.itemList)) {
                    showEmptyTips(true, "");
                    mInfoLayout.setVisibility(View.GONE);
                } else {
                    showEmptyTips(false, "");
                    mInfoLayout.setVisibility(View.VISIBLE);
                    List<StockToBeLabeledEntity.ItemListBean> data = response.itemList;
                    items.addAll(data);
                    filteredItems.addAll(items);
                }
                headerAdapter.notifyDataSetChanged();// 刷新数据
                // Scrolls back to the top so the new data is seen from its first row.
                mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);// 返回顶部

                // The total is recomputed because the new beans carry their own counts.
                updateCountText();// 更新数量合计
            }

            @Override
            public void onError(ApiError2 error) {
                if (isState) {
                    // Error code -50005 shows the network error view; any other code shows the
                    // default failure view, and both offer a retry.
                    if (error.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                // Changes to the state view here happen only for isState loads.
                if (isState) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                }
            }

            @Override
            public void showLoading() {
                // Runs for every load, including list reloads.
                mVVICStateView.hideLoading();
                mPullToRefreshRecyclerView.refresh();
            }
        }).requestStockToBeLabeled();

        // Posted as soon as the request starts, not after it finishes, and on every load.
        EventBus.getDefault().post(new RefreshEvent());
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering pairs with the registration in initView; the pending request is cancelled
        // so its callbacks do not reach this fragment after detach.
        EventBus.getDefault().unregister(this);
        if (requestCall != null)
            requestCall.cancel();
        if (labelSubmitter != null)
            labelSubmitter.release();
    }

    @Subscribe
    public void onEventMainThread(ToBeLabeledRefreshEvent req) {
        // On this event the list scrolls to the top and calls completeRefresh(false, 0L); the
        // event itself carries no data that is read.
        if (req != null) {
            mPullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
            mPullToRefreshRecyclerView.completeRefresh(false, 0L);
        }
    }
}
