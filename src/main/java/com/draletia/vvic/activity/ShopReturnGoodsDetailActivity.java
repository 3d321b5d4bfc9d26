/*
 * Shows the items of one return batch, lets the user set how many pieces of each item are returned
 * and why the rest are refused, and submits the result. start stores the batch id and date in
 * static fields. initData then wires listeners and calls loadRecords, which fills the shared items
 * list with every item set to fully returned. The plus, minus and confirm handlers in
 * showEditDialog share returnCount, reasonIndex and reasonPosition and write back into the item,
 * while updateTotals recomputes the sums from items. Submitting asks for confirmation, builds a
 * request listing items with refused pieces, and on success opens the success screen.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ReturnGoodsSubmittedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ShopReturnGoodsDetailAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopRefundAckEntity;
import com.draletia.vvic.entity.ShopUnRefundDetailEntity;
import com.draletia.vvic.entity.req.ShopReturnGoodsRequestEntity;
import com.draletia.vvic.mvp.presenter.ShopRefundWarehousingPresenter;

import app.constants.ScreenMetrics;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;
import bi.BiPage;

@BiPage(biPageName = "bill_manage_return_detail")
public class ShopReturnGoodsDetailActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>,
        TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {

    public static final int PAGE_SIZE = 15;

    private RecyclerView recyclerView;
    @Bind(R.id.rv_pull_refresh) PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;
    @Bind(R.id.et_search) EditText mSearchEt;
    @Bind(R.id.iv_clear) ImageView mClearIv;
    @Bind(R.id.view_focus) View mFocusView;
    @Bind(R.id.title_bar) TitleBar mTitleBar;
    @Bind(R.id.tv_date) TextView mDateTv;
    @Bind(R.id.tv_total_num) TextView mTotalNum;
    @Bind(R.id.tv_total_price) TextView mTotalPrice;
    @Bind(R.id.tv_submit) View mSubmitTv;
    /**
     * Wraps the item adapter and is replaced by setAdapterItems, so notifyDataSetChanged goes to
     * whichever adapter is current.
     */
    private HeaderFooterAdapter adapter;
    /**
     * Full list of loaded items; the totals, the tracking report and the request are built from it
     * even while a search shows a filtered subset. Filtered lists hold the same Item objects, so
     * edits made there land here too.
     */
    private List<ShopUnRefundDetailEntity.Item> items = new ArrayList<>();

    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription subscription;
    private Dialog confirmDialog;
    private Dialog editorDialog;
    /**
     * Count being edited in the open dialog; it is copied into the item's numReturn only when the
     * edit is confirmed.
     */
    private int returnCount;
    List<TextView> reasonViews;
    /**
     * reasonIndex is the tag value of the chosen reason view and becomes the item's failReason;
     * reasonPosition is that view's index, 0 to 8, in reasonViews. -1 means no reason is chosen.
     */
    int reasonIndex = -1;
    int reasonPosition = -1;
    /**
     * Static, so every instance reads the values from the latest start call, and a later call
     * replaces them for all of them.
     */
    private static String returnBatchId;
    private static String date;

    /**
     * Use this to open the screen, since the batch id and date reach it only through these static
     * fields and not through the intent.
     */
    public static void start(Context context, String returnBatchId, String date) {
        ShopReturnGoodsDetailActivity.returnBatchId = returnBatchId;
        ShopReturnGoodsDetailActivity.date = date;
        context.startActivity(new Intent(context, ShopReturnGoodsDetailActivity.class));
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_verify_account_manage_return_goods_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("退货明细");
        return 1;
    }

    @Override
    protected void initData() {
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(this);
        mClearIv.setOnClickListener(this);
        // This first adapter reports item edits through onEditItem, which also records a tracking
        // event.
        ShopReturnGoodsDetailAdapter shopReturnGoodsDetailAdapter = new ShopReturnGoodsDetailAdapter(this, items, this::onEditItem);
        adapter = new HeaderFooterAdapter(shopReturnGoodsDetailAdapter);
        recyclerView.setAdapter(adapter);
        mSubmitTv.setOnClickListener(this::onSubmitClick);
        mDateTv.setText(date);
        // true sends load errors to the full-screen state view with a retry button, not to the
        // pull-to-refresh footer.
        loadRecords(true);
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> map = new HashMap<>();
        // String.valueOf turns a null date into the text "null" instead of throwing.
        map.put("id", String.valueOf(date));
        return map;
    }

    /**
     * Clears any empty or error state and swaps in a new adapter over the given list. Edits from
     * this adapter go straight to showEditDialog, without the tracking event that onEditItem adds.
     */
    private void setAdapterItems(List<ShopUnRefundDetailEntity.Item> items) {
        mVVICStateView.hideNetworkError();
        mVVICStateView.hideLoadFailureView();
        mVVICStateView.hideEmptyView();
        ShopReturnGoodsDetailAdapter shopReturnGoodsDetailAdapter = new ShopReturnGoodsDetailAdapter(this, items, this::showEditDialog);
        adapter = new HeaderFooterAdapter(shopReturnGoodsDetailAdapter);
        recyclerView.setAdapter(adapter);
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        showConfirmDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateTotals() {
        // Example: an item with discountPrice "12.50" returning 2 and one with "3.00" returning 1
        // give 28.0, which is passed to formatTwoDecimals, and the count text "共 3 件".
        mTotalPrice.setText(NumberFormatUtils.formatTwoDecimals(this.getTotalPrice()));
        mTotalNum.setText("共 " + this.getTotalCount() + " 件");
    }

    /**
     * discountPrice is a string parsed for each item; text that is not a number makes
     * Double.parseDouble throw NumberFormatException.
     */
    private double getTotalPrice() {
        double totalPrice = 0;
        for (ShopUnRefundDetailEntity.Item item : items) {
            totalPrice = totalPrice + (Double.parseDouble(item.discountPrice) * item.numReturn);
        }
        return totalPrice;
    }

    private int getTotalCount() {
        int returnCount = 0;
        for (ShopUnRefundDetailEntity.Item item : items) {
            returnCount = returnCount + item.numReturn;
        }
        return returnCount;
    }

    private void showEditDialog(ShopUnRefundDetailEntity.Item item) {
        // A new dialog is built unless one is already showing. Its height is three quarters of the
        // screen, for example 1440 px on a 1920 px screen.
        if (null == editorDialog || !editorDialog.isShowing()) {
            editorDialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.shop_return_goods_detail_editor_dialog_layout,
                    ScreenMetrics.screenHeight * 3 / 4, true, true);
        }
        final TextView artNoTv = editorDialog.findViewById(R.id.tv_art_no);
        final TextView confirmTv = editorDialog.findViewById(R.id.tv_confirm);
        final EditText adviceEdt = editorDialog.findViewById(R.id.et_advice);
        final TextView priceTv = editorDialog.findViewById(R.id.tv_price);
        final EditText countEdt = editorDialog.findViewById(R.id.et_count);
        final ImageView reduceIv = editorDialog.findViewById(R.id.iv_sub);
        final ImageView addIv = editorDialog.findViewById(R.id.iv_add);
        // Limits typed counts to five characters; the typed text is never read back, and only
        // returnCount is saved on confirm.
        countEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        final TextView reason1Tv = editorDialog.findViewById(R.id.tv_reason1);
        final TextView reason2Tv = editorDialog.findViewById(R.id.tv_reason2);
        final TextView reason3Tv = editorDialog.findViewById(R.id.tv_reason3);
        final TextView reason4Tv = editorDialog.findViewById(R.id.tv_reason4);
        final TextView reason5Tv = editorDialog.findViewById(R.id.tv_reason5);
        final TextView reason6Tv = editorDialog.findViewById(R.id.tv_reason6);
        final TextView reason7Tv = editorDialog.findViewById(R.id.tv_reason7);
        final TextView reason8Tv = editorDialog.findViewById(R.id.tv_reason8);
        final TextView reason9Tv = editorDialog.findViewById(R.id.tv_reason9);
        // Rebuilt on each open; the order of the list gives each view the position, 0 to 8, that
        // it passes to selectReason.
        reasonViews = new ArrayList<>();
        reasonViews.add(reason1Tv);
        reasonViews.add(reason2Tv);
        reasonViews.add(reason3Tv);
        reasonViews.add(reason4Tv);
        reasonViews.add(reason5Tv);
        reasonViews.add(reason6Tv);
        reasonViews.add(reason7Tv);
        reasonViews.add(reason8Tv);
        reasonViews.add(reason9Tv);
        reason1Tv.setOnClickListener(this::selectReason1);
        reason2Tv.setOnClickListener(this::selectReason2);
        reason3Tv.setOnClickListener(this::selectReason3);
        reason4Tv.setOnClickListener(this::selectReason4);
        reason5Tv.setOnClickListener(this::selectReason5);
        reason6Tv.setOnClickListener(this::selectReason6);
        reason7Tv.setOnClickListener(this::selectReason7);
        reason8Tv.setOnClickListener(this::selectReason8);
        reason9Tv.setOnClickListener(this::selectReason9);
        artNoTv.setText(String.format("%s退货编辑", item.sn));
        // Starts from the item's saved numReturn, which equals num right after loading.
        returnCount = item.numReturn;
        countEdt.setText(String.valueOf(returnCount));
        priceTv.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.discountPrice) * returnCount));
        // Only the bounds set button states: at num plus is disabled, at 0 minus is disabled, and
        // for counts in between neither button is changed here.
        if (returnCount == item.num) {
            addIv.setEnabled(false);
            reduceIv.setEnabled(true);
        } else if (returnCount == 0) {
            addIv.setEnabled(true);
            reduceIv.setEnabled(false);
        }
        // A saved position restores the highlight, reasonIndex and remark; a position of -1 only
        // sets reasonIndex to -1.
        if (item.reasonPostion == -1) {
            reasonIndex = -1;
        } else {
            selectReason(item.reasonPostion);
            if (!TextUtils.isEmpty(item.remark)) {
                adviceEdt.setText(item.remark);
            }
        }

        // The listeners capture this item and these views, so every tap acts on the item the
        // dialog was opened for.
        reduceIv.setOnClickListener(v -> onReduceClick(countEdt, priceTv, item, reduceIv, addIv, v));
        addIv.setOnClickListener(v -> onAddClick(countEdt, priceTv, item, addIv, reduceIv, v));
        confirmTv.setOnClickListener(v -> onEditConfirmClick(item, adviceEdt, v));
    }

    private void showConfirmDialog() {
        // Built only when no confirm dialog is showing; both buttons dismiss it, and confirm then
        // submits the request and records the tracking event.
        if (null == confirmDialog || !confirmDialog.isShowing()) {
            confirmDialog = new DialogFactory().createConfirmDialog(ShopReturnGoodsDetailActivity.this, "确认退货后，将从您的账户余额扣除对应款项，是否提交？", "取消", "确认", new DialogActionListener() {
                @Override
                public void onCancel() {
                    dismissConfirmDialog();
                }

                @Override
                public void onConfirm() {
                    dismissConfirmDialog();
                    submitReturnRequest();
                    reportConfirm();
                }

            });
        }
    }

    private void dismissEditDialog() {
        if (null != editorDialog && editorDialog.isShowing()) {
            editorDialog.dismiss();
            // Dropping the reference after dismissing means the next showEditDialog call builds a
            // fresh dialog.
            editorDialog = null;
        }
    }

    private void dismissConfirmDialog() {
        if (null != confirmDialog && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    /**
     * showLoading decides where failures appear: true uses the state view with a retry listener,
     * and false, used by pull to refresh, shows the error message in the list footer. Each call
     * creates a new presenter and sends returnBatchId.
     */
    private void loadRecords(boolean showLoading) {
        new ShopRefundWarehousingPresenter().queryUnRefundDetailByBatch(this, new ResultCallback<ShopUnRefundDetailEntity>() {
            @Override
            public void onSuccess(ShopUnRefundDetailEntity entity) {
                if (entity != null) {
                    List<ShopUnRefundDetailEntity.Item> recordList = entity.recordList;
                    // A missing or empty list shows the empty view and keeps any items loaded
                    // earlier; a null entity changes nothing.
                    if (recordList == null || recordList.size() <= 0) {
                        mVVICStateView.showEmptyView(ShopReturnGoodsDetailActivity::setEmptyText);
                        return;
                    }
                    // No further pages are requested, since onLoadMore is empty; the whole batch
                    // arrives in this one response.
                    mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                    mPullToRefreshRecyclerView.finishLoad(false, false);
                    // Each item starts fully returned, with numReturn equal to num, so the
                    // request's failList stays empty until an item is edited down.
                    for (ShopUnRefundDetailEntity.Item item : recordList) {
                        item.numReturn = item.num;
                    }
                    // Refilled in place because the initial adapter reads this same list object.
                    items.clear();
                    items.addAll(recordList);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    updateTotals();
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                if (showLoading) {
                    // Error code -50005 selects the network-error view, and any other code selects
                    // the generic failure view.
                    if (apiError.getErrorCode() == -50005) {
                        mVVICStateView.showNetworkError(new RetryClickListener());
                    } else {
                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException(apiError.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (showLoading) {
                    mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (showLoading) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }, returnBatchId);
    }

    /**
     * Sets the empty view's text; passed to showEmptyView as its callback.
     */
    private static void setEmptyText(View view) {
        TextView textView = view.findViewById(R.id.tv_empty);
        textView.setText("暂无信息");
    }

    private static void showEmptyText(View view) {
        TextView textView = view.findViewById(R.id.tv_empty);
        textView.setText("暂无信息");
    }

    /**
     * Highlights the view at the given position and resets all the others; -1 returns with nothing
     * changed.
     */
    private void selectReason(int position) {
        if (position == -1) {
            return;
        }
        for (int j = 0; j < reasonViews.size(); j++) {
            TextView textView = reasonViews.get(j);
            if (j == position) {
                textView.setBackgroundResource(R.drawable.return_goods_editor_seletor_shape);
                textView.setTextColor(Color.parseColor("#ffffff"));
                // failReason comes from the view's tag, not its position, so the tag must hold an
                // integer string or parseInt throws.
                reasonIndex = Integer.parseInt(textView.getTag().toString());
                reasonPosition = position;
            } else {
                textView.setBackgroundResource(R.drawable.return_goods_editor_default_shape);
                textView.setTextColor(Color.parseColor("#FF333333"));
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull to refresh reloads the whole batch and reports errors in the list footer.
        loadRecords(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Compares the whole search text with each sn, ignoring case, rather than as a substring:
     * "ab12" finds "AB12" but not "AB123". No match shows the empty view, and any match swaps in
     * an adapter over the matches.
     */
    private void searchItems() {
        if (subscription != null) {
            subscription.cancel();
        }
        // Hides the keyboard and moves focus to the placeholder view so the search field loses
        // focus.
        DensityUtils.hideSoftInput(this);
        mFocusView.setFocusable(true);
        mFocusView.setFocusableInTouchMode(true);
        mFocusView.requestFocus();
        List<ShopUnRefundDetailEntity.Item> itemList = new ArrayList<>();
        for (ShopUnRefundDetailEntity.Item item : items) {
            if (mSearchEt.getText().toString().equalsIgnoreCase(item.sn)) {
                itemList.add(item);
            }
        }
        if (itemList.size() <= 0) {
            mVVICStateView.showEmptyView(ShopReturnGoodsDetailActivity::showEmptyText);
        } else {
            setAdapterItems(itemList);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The clear icon shows only when the trimmed text is non-empty, so spaces alone hide it.
        if (!TextUtils.isEmpty(editable.toString().trim())) {
            mClearIv.setVisibility(View.VISIBLE);
        } else {
            mClearIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        mSearchEt.setText("");
        mSearchEt.setFocusable(true);
        mSearchEt.setFocusableInTouchMode(true);
        mSearchEt.requestFocus();
        DensityUtils.showSoftInput(this, mSearchEt);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Blank search text restores the full list. The method returns true, so every editor
        // action is consumed, not only search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //搜索功能
            if (TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                setAdapterItems(items);
            } else {
                searchItems();
            }
        }
        return true;
    }

    public void reportConfirm() {
        // Builds "skuId|numReturn," for each item, for example "A|2,B|0,", with the trailing comma
        // kept.
        StringBuilder skuCounter = new StringBuilder();
        for (ShopUnRefundDetailEntity.Item item : items) {
            skuCounter.append(item.skuId).append("|").append(item.numReturn).append(",");
        }
        MinerixTracking.recordEvent(this, "c_return_cofirm", skuCounter.toString(), null, "page_name=" + date);
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            // Reloads only when a network connection is available; otherwise it shows a toast and
            // leaves the state view as it is.
            if (NetworkUtils.isNetworkAvailable(ShopReturnGoodsDetailActivity.this)) {
                loadRecords(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Only items with refused pieces are listed: num 5 with numReturn 3 gives failCount 2, while
     * an item returning all 5 is left out. totalAmount is the sum over all items, not just the
     * listed ones.
     */
    public ShopReturnGoodsRequestEntity buildRequest() {
        ShopReturnGoodsRequestEntity entity = new ShopReturnGoodsRequestEntity();
        entity.totalAmount = NumberFormatUtils.formatTwoDecimals(getTotalPrice());
        entity.returnBatchId = returnBatchId;
        entity.failList = new ArrayList<>();
        for (ShopUnRefundDetailEntity.Item item : items) {
            if ((item.num - item.numReturn) != 0) {
                ShopReturnGoodsRequestEntity.Item item2 = new ShopReturnGoodsRequestEntity.Item();
                item2.detailId = item.detailId;
                item2.remark = item.remark;
                item2.failReason = item.failReason;
                item2.failCount = (item.num - item.numReturn);
                entity.failList.add(item2);
            }
        }
        return entity;
    }

    private void onEditItem(ShopUnRefundDetailEntity.Item item) {
        showEditDialog(item);
        MinerixTracking.recordEvent(this, "c_edit", item.skuId, null, "page_name=" + date);
    }

    @SensorsDataInstrumented
    private void onReduceClick(EditText countEdt, TextView priceTv, ShopUnRefundDetailEntity.Item item, ImageView reduceIv, ImageView addIv, View v) {
        // There is no clamp here; the count stays at 0 or above only because minus is disabled
        // once it reaches 0.
        returnCount--;
        countEdt.setText(String.valueOf(this.returnCount));
        // Moves the cursor to the end of the new text, for example after the second digit of "12".
        countEdt.setSelection(String.valueOf(this.returnCount).length());
        priceTv.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.discountPrice) * returnCount));
        if (returnCount == 0) {
            reduceIv.setEnabled(false);
            addIv.setEnabled(true);
        } else if (returnCount > 0 && returnCount < item.num) {
            addIv.setEnabled(true);
            reduceIv.setEnabled(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAddClick(EditText countEdt, TextView priceTv, ShopUnRefundDetailEntity.Item item, ImageView addIv, ImageView reduceIv, View v) {
        // There is no clamp here; the count stays at num or below only because plus is disabled
        // once it reaches num.
        returnCount++;
        countEdt.setText(String.valueOf(this.returnCount));
        countEdt.setSelection(String.valueOf(this.returnCount).length());
        priceTv.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(item.discountPrice) * returnCount));
        if (returnCount == item.num) {
            addIv.setEnabled(false);
            reduceIv.setEnabled(true);
        } else if (returnCount > 0 && returnCount < item.num) {
            addIv.setEnabled(true);
            reduceIv.setEnabled(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onEditConfirmClick(ShopUnRefundDetailEntity.Item item, EditText adviceEdt, View v) {
        // Returning every piece needs no reason: the dialog closes and the saved position resets
        // to -1, while failReason and remark keep their earlier values. buildRequest leaves such
        // items out.
        if (returnCount == item.num) {
            DensityUtils.hideSoftInput(ShopReturnGoodsDetailActivity.this);
            dismissEditDialog();
            item.numReturn = returnCount;
            item.reasonPostion = -1;
        } else {
            // Any refused piece needs a reason. Each early return records the tap itself, because
            // the tracking call at the end is not reached.
            if (reasonIndex == -1) {
                ToastUtils.show("请选择拒绝原因！");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // these reasons require a remark
            boolean condition = (reasonIndex == 0 ||
                    reasonIndex == 2 ||
                    reasonIndex == 8 ||
                    reasonIndex == 10 ||
                    reasonIndex == 11);
            // Tag values 0, 2, 8, 10 and 11 also need a non-empty remark; the text is not trimmed,
            // so whitespace alone counts as filled.
            if (condition && TextUtils.isEmpty(adviceEdt.getText().toString())) {
                ToastUtils.show("请填写备注！");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            item.numReturn = returnCount;
            item.failReason = reasonIndex;
            item.remark = adviceEdt.getText().toString();
            item.reasonPostion = reasonPosition;
            DensityUtils.hideSoftInput(ShopReturnGoodsDetailActivity.this);
            dismissEditDialog();
        }
        // Reached only after the item has been updated; it refreshes the current adapter and the
        // totals.
        adapter.notifyDataSetChanged();
        updateTotals();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void selectReason1(View v) {
        selectReason(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void selectReason2(View v) {
        selectReason(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void selectReason3(View v) {
        selectReason(2);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void selectReason4(View v) {
        selectReason(3);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void selectReason5(View v) {
        selectReason(4);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void selectReason6(View v) {
        selectReason(5);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void selectReason7(View v) {
        selectReason(6);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void selectReason8(View v) {
        selectReason(7);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void selectReason9(View v) {
        selectReason(8);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * On success the screen finishes, a ReturnGoodsSubmittedEvent is posted on the default bus,
     * and the success screen opens with the batch id from the response. On error only a toast is
     * shown, so the user can submit again.
     */
    private void submitReturnRequest() {
        ShopRefundWarehousingPresenter presenter = new ShopRefundWarehousingPresenter();
        presenter.submitReturnGoods(this, new ResultCallback<ShopRefundAckEntity>() {
            @Override
            public void onSuccess(ShopRefundAckEntity entity) {
                finish();
                EventBus.getDefault().post(new ReturnGoodsSubmittedEvent());
                ShopReturnGoodsDetailSuccessActivity.start(ShopReturnGoodsDetailActivity.this, entity.returnBatchId);
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopReturnGoodsDetailActivity.this.showLoading(getString(R.string.loading_dialog_submit), true);
            }
        }, buildRequest());
    }
}
