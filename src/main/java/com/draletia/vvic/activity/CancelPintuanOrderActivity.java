/*
 * Screen for cancelling a Pintuan order, or for requesting a refund when the "mIsRefund" extra is
 * true. It parses the order from injected JSON and loads order info, optionally limited to one
 * itemId, then shows the goods with editable per-SKU counts, the initial refund and a list of
 * reasons. Each count change stores the new count in items and runs a refund trial request, which
 * replaces refundData and the shown price. Submit checks the chosen reason and any remark tip,
 * then builds the cancel request from items, refundData, reasonType and the remark. The reason
 * dialog edits a copy of the reasons, and only confirming writes the choice back.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.OrderChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.myorder.CancelPintuanOrderDetailsGoodsSKUView;
import com.draletia.vvic.activity.myorder.adapter.CancelPintuanOrderDetailAdapter;
import com.draletia.vvic.adapter.CancelOrderReasonAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.CancelOrderReasonEntity;
import com.draletia.vvic.entity.CancelPintuanOrderInfoEntity;
import com.draletia.vvic.entity.CancelPintuanOrderResultEntity;
import com.draletia.vvic.entity.MyOrderEntity;
import com.draletia.vvic.entity.req.CalcRefundAmountRequestEntity;
import com.draletia.vvic.entity.req.CancelPintuanOrderInfoRequestEntity;
import com.draletia.vvic.entity.req.CancelPintuanOrderRequestEntity;
import com.draletia.vvic.mvp.presenter.CancelPintuanOrderInfoPresenter;
import com.draletia.vvic.mvp.presenter.CancelPintuanOrderPresenter;
import com.draletia.vvic.mvp.presenter.CancelPintuanOrderPresenter2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;
import bi.BiPage;

@Route(path = "/app/CancelPintuanOrderActivity")
@BiPage(biPageName = "st_user_order_cancel") // st_user_order_cancel取消订单页面
public class CancelPintuanOrderActivity extends AppModuleActivity {

    @Bind(R.id.tv_submit)
    TextView mSubmitTv;
    @Bind(R.id.tv_price)
    TextView mPriceTv;
    @Bind(R.id.cost_detail_tv)
    TextView mCostDetailTv;
    @Bind(R.id.et_remark)
    EditText mRemarkEt;
    @Bind(R.id.remark_count_tv)
    TextView mRemarkCountTv;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.tv_reason)
    TextView mReasonTv;
    @Bind(R.id.reason_choice_tip_tv)
    TextView mReasonChoiceTv;
    @Bind(R.id.rv_goods)
    RecyclerView mGoodsRv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Reasons from the order-info response. This stays null until a load succeeds, so selectReason
     * does nothing before then; the isCheck flags hold the confirmed choice.
     */
    private List<CancelPintuanOrderInfoEntity.RefundReasonItem> refundReasons;
    /**
     * Goods groups from the order-info response, filled once on success. The SKU listener and both
     * request builders index into this list, so its order must match the list given to the
     * adapter.
     */
    private List<CancelPintuanOrderInfoEntity.Item> items = new ArrayList<>();

    /**
     * Reused while it is showing; dismissDialogIfShowing sets it back to null.
     */
    private Dialog dialog;

    /**
     * Filled by ARouter injection in initView from the intent extra of the same name, then parsed
     * into order.
     */
    @Autowired
    String mOrderJson;
    private MyOrderEntity.Order order;
    /**
     * Type of the confirmed reason; it stays 0 until a reason is confirmed in the dialog.
     */
    private int reasonType; // 退款原因类型
    private boolean isRefund; // 是否是退款，false为取消订单
    /**
     * Last refund figures shown on screen; submitCancel sends nothing while this is null.
     */
    private CancelPintuanOrderInfoEntity.RefundData refundData;
    private final int maxRemarkLength = 50;//备注最长50字
    /**
     * Remark prompt of the confirmed reason. When it is non-empty, submit requires a remark and
     * shows this text if none is given.
     */
    private String remarkTip;

    /**
     * Called by the goods adapter when a SKU count changes. It writes the count into items at the
     * given group and SKU position, then recomputes the refund, so each change costs one trial
     * request.
     */
    private CancelPintuanOrderDetailsGoodsSKUView.NumChangedListener skuChangeListener = new CancelPintuanOrderDetailsGoodsSKUView.NumChangedListener() {
        @Override
        public void onNumChanged(int groupPosition, int skuPosition, int notSendNum) {
            items.get(groupPosition).skuList.get(skuPosition).notSendNum = notSendNum;
            calcRefundAmount();
        }
    };
    private String itemId;

    /**
     * loadOrderInfo reads order, so initView, which parses it, must have run first.
     */
    @Override
    protected void initData() {
        loadOrderInfo();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_cancel_pintuan_order);
        ButterKnife.bind(this);
        // Injection must come before parsing, because injection is what fills mOrderJson.
        ARouter.getInstance().inject(this);
        order = JsonUtils.parseJson(mOrderJson, MyOrderEntity.Order.class);
        // A missing flag means cancel mode; a missing itemId means the whole order is loaded.
        isRefund = getIntent().getBooleanExtra("mIsRefund", false);
        itemId = getIntent().getStringExtra("itemId");

        if (isRefund) {
            mTitleBar.setCenterTextViewContent("申请退款");
        } else {
            mTitleBar.setCenterTextViewContent("取消订单");
        }
        //备注限制50字
        mRemarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text past 50 characters is cut and written back; a paste giving 58, for example,
                // is cut to 50. The watcher runs again on the new text, but at 50 characters it
                // only updates the counter.
                if (editable.length() > maxRemarkLength) {
                    editable = editable.delete(maxRemarkLength, editable.length());
                    mRemarkEt.setText(editable.toString());
                }
                mRemarkCountTv.setText(editable.length() + "/50");
            }
        });

    }

    @OnClick({R.id.rl_reason})
    public void selectReason() {
        // Opens the picker only after order info has loaded with at least one reason.
        if (refundReasons != null && refundReasons.size() > 0) {
            showReasonDialog();
        }
    }

    @OnClick({R.id.tv_submit})
    public void submit() {
        // The reason text stays empty until a reason is confirmed in the dialog, so this checks
        // that one was picked.
        String reason = mReasonTv.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show(isRefund ? "请选择退款的原因" : "请选择取消订单的原因");
            return;
        }

        String remark = mRemarkEt.getText().toString().trim();
        // A blank remark is accepted unless the chosen reason carries a remark tip.
        if (TextUtils.isEmpty(remark) && !TextUtils.isEmpty(remarkTip)) {
            ToastUtils.show(remarkTip);
            return;
        }

        //判断是否需要提交申请
        submitCancel(reasonType, remark);
        // 埋点
        MinerixTracking.trackClick(this, "c_order_cancel", order.orderNo);
    }


    /**
     * 试算退款金额
     */
    private void calcRefundAmount() {
        // The trial request holds only SKUs with a non-zero count, and only groups that have at
        // least one such SKU. For example, group A with counts 0 and 2 sends just its second SKU,
        // and group B with all zeros is left out. If nothing remains, the price resets to ￥0 and
        // no request is made; a successful reply replaces the shown refund data.
        CancelPintuanOrderPresenter orderPresenter = new CancelPintuanOrderPresenter(this, new ResultCallback<CancelPintuanOrderInfoEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(CancelPintuanOrderInfoEntity o) {
                showRefundData(o.refundData);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                CancelPintuanOrderActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });
        // With no goods loaded there is nothing to compute, so the shown refund stays as it is.
        if (items.isEmpty()) {
            return;
        }
        CalcRefundAmountRequestEntity calcRefundAmountRequestEntity = new CalcRefundAmountRequestEntity();
        calcRefundAmountRequestEntity.orderId = order.orderId;
        boolean isGroupValid;
        List<CalcRefundAmountRequestEntity.Item> itemList = new ArrayList<>();
        for (CancelPintuanOrderInfoEntity.Item item : items) {
            isGroupValid = false;
            CalcRefundAmountRequestEntity.Item entityItem = new CalcRefundAmountRequestEntity.Item();
            entityItem.itemId = item.itemId;
            if (item.skuList != null && !item.skuList.isEmpty()) {
                List<CalcRefundAmountRequestEntity.SkuItem> skuItemList = new ArrayList<>();
                for (CancelPintuanOrderInfoEntity.SkuListItem skuItem : item.skuList) {
                    if (skuItem.notSendNum != 0) {
                        isGroupValid = true;
                        CalcRefundAmountRequestEntity.SkuItem entitySkuItem = new CalcRefundAmountRequestEntity.SkuItem();
                        entitySkuItem.cancelNum = skuItem.notSendNum;
                        entitySkuItem.skuId = skuItem.skuId;
                        skuItemList.add(entitySkuItem);
                    }
                }

                if (isGroupValid) {
                    entityItem.skuList = skuItemList;
                }
            }

            if (isGroupValid) {
                itemList.add(entityItem);
            }
        }

        if (!itemList.isEmpty()) {
            calcRefundAmountRequestEntity.itemList = itemList;
            orderPresenter.requestCalcRefund(calcRefundAmountRequestEntity);
        } else {
            showRefundData(null);
        }
    }

    /**
     * The field is cleared after dismissing, so the next showReasonDialog builds a fresh dialog.
     */
    private void dismissDialogIfShowing() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void loadOrderInfo() {
        // Requests order info for order.orderId. On success it enables submit, shows the initial
        // refund, stores the reasons and goods, and fills the goods list; on failure the state
        // view offers a retry.
        CancelPintuanOrderInfoPresenter orderPresenter = new CancelPintuanOrderInfoPresenter(this, new ResultCallback<CancelPintuanOrderInfoEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                // This one error code gets the network-error view and any other code gets the
                // generic failure view, both with the same retry listener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onSuccess(CancelPintuanOrderInfoEntity o) {
                // A null body leaves the page as it is, and submit is not enabled from here.
                if (o != null) {
                    mSubmitTv.setEnabled(true);
                    showRefundData(o.refundData);
                    refundReasons = o.refundReasonList;
                    if (o.itemList != null) {
                        items.addAll(o.itemList);
                    }
                    mGoodsRv.setNestedScrollingEnabled(false);
                    // A one-column grid lays the groups out as a plain vertical list.
                    GridLayoutManager layoutManager = new GridLayoutManager(CancelPintuanOrderActivity.this, 1);
                    mGoodsRv.setLayoutManager(layoutManager);
                    // The adapter gets the same list that was appended to the empty items, so the
                    // positions it reports to skuChangeListener match items.
                    CancelPintuanOrderDetailAdapter adapter = new CancelPintuanOrderDetailAdapter(CancelPintuanOrderActivity.this, o.itemList, isRefund, skuChangeListener);
                    mGoodsRv.setAdapter(adapter);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        });

        CancelPintuanOrderInfoRequestEntity entity = new CancelPintuanOrderInfoRequestEntity();
        entity.orderId = order.orderId;
        // With no itemId the request covers the whole order; otherwise it asks for just that one
        // item.
        if(!TextUtils.isEmpty(itemId)){
            List<CancelPintuanOrderInfoRequestEntity.Item> itemList = new ArrayList<>();
            CancelPintuanOrderInfoRequestEntity.Item item = new CancelPintuanOrderInfoRequestEntity.Item();
            item.itemId = itemId;
            itemList.add(item);
            entity.itemList = itemList;
        }
        orderPresenter.submit(entity);
    }

    /**
     * Returns the first checked position, or 0 if none is checked; for example, checks of false,
     * true, true give 1.
     */
    private int findCheckedIndex(List<CancelOrderReasonEntity> data) {
        int index = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Returns true when no stored reason is checked. It reads refundReasons, so that list must be
     * non-null.
     */
    private boolean noReasonChecked() {
        for (CancelPintuanOrderInfoEntity.RefundReasonItem item : refundReasons) {
            if (item.isCheck) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stores the data and renders it. Null shows ￥0 with no detail, and a blank amount shows only
     * the currency sign. Details are joined as name, sign and amount with a full-width comma
     * between entries, so A 5 and B 3 read A￥5，B￥3.
     */
    private void showRefundData(CancelPintuanOrderInfoEntity.RefundData refundData) {
        this.refundData = refundData;
        if (null == refundData) {
            mPriceTv.setText("￥0");
            mCostDetailTv.setText("");
        } else {
            if (!TextUtils.isEmpty(this.refundData.refundAmount)) {
                mPriceTv.setText("￥" + this.refundData.refundAmount);
            } else {
                mPriceTv.setText("￥");
            }

            if (null != this.refundData.refundDetails && !this.refundData.refundDetails.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (CancelPintuanOrderInfoEntity.RefundDetailsItem item : this.refundData.refundDetails) {
                    stringBuilder.append(item.name).append("￥").append(item.amount).append("，");
                }
                // Removes the separator after the last entry; the list is non-empty here, so the
                // builder always has one to remove.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                mCostDetailTv.setText(stringBuilder.toString());
            } else {
                mCostDetailTv.setText("");
            }
        }
    }

    private void showReasonDialog() {
        // A dialog that is showing is reused; a dismissed or missing one is rebuilt.
        if (null == dialog || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder().createBottomDialogWithHeight(this,
                    R.layout.cancel_pintuan_order_reason_dialog_layout, ViewGroup.LayoutParams.WRAP_CONTENT, true, true);
        }

        if (refundReasons != null && !refundReasons.isEmpty()) {
            // List height in dp is 52 per reason, at least 175 and at most 324. Three reasons make
            // 156, below 175, so 175 stays; five make 260; seven make 364, which is capped to 324.
            final int itemHeight = DensityUtils.dip2px(this, 52);
            int listHeight = DensityUtils.dip2px(this, 175);
            final int maxListHeight = DensityUtils.dip2px(this, 324);
            int totalItemHeight = itemHeight * refundReasons.size();

            if (totalItemHeight > maxListHeight) {
                listHeight = maxListHeight;
            } else if (totalItemHeight >= listHeight) {
                listHeight = totalItemHeight;
            }

            TextView confirmTv = dialog.findViewById(R.id.tv_confirm);
            ListView reasonLv = dialog.findViewById(R.id.lv_reason);
            reasonLv.setDividerHeight(0);
            reasonLv.getLayoutParams().height = listHeight;
            // This copy is rebuilt from refundReasons each time the dialog opens. Taps change only
            // the copy, so closing without confirming keeps the previous choice.
            List<CancelOrderReasonEntity> items = new ArrayList<>();
            for (CancelPintuanOrderInfoEntity.RefundReasonItem item : refundReasons) {
                CancelOrderReasonEntity reasonEntity = new CancelOrderReasonEntity();
                reasonEntity.dict_value = item.name;
                reasonEntity.isCheck = item.isCheck;
                items.add(reasonEntity);
            }
            final CancelOrderReasonAdapter adapter = new CancelOrderReasonAdapter(this, items);
            reasonLv.setAdapter(adapter);
            reasonLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Single choice: only the tapped row stays checked.
                    for (int i = 0; i < items.size(); i++) {
                        CancelOrderReasonEntity reasonItem = items.get(i);
                        reasonItem.isCheck = i == position;
                    }
                    adapter.notifyDataSetChanged();
                    confirmTv.setEnabled(true);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            // Confirm starts enabled only when an earlier choice exists; otherwise the first tap
            // on a row enables it.
            confirmTv.setEnabled(!noReasonChecked());
            confirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dismissDialogIfShowing();
                    // The copy and refundReasons share their order, so this index picks the same
                    // reason in both. The choice is then written back so the next opening shows it
                    // checked.
                    int index = findCheckedIndex(items);
                    mReasonTv.setText(items.get(index).dict_value);
                    mReasonChoiceTv.setVisibility(View.GONE);
                    remarkTip = CancelPintuanOrderActivity.this.refundReasons.get(index).remakeTips;
                    reasonType = CancelPintuanOrderActivity.this.refundReasons.get(index).type;
                    for (int i = 0; i < CancelPintuanOrderActivity.this.refundReasons.size(); i++) {
                        CancelPintuanOrderInfoEntity.RefundReasonItem reasonItem = CancelPintuanOrderActivity.this.refundReasons.get(i);
                        reasonItem.isCheck = i == index;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }


    /**
     * @param reason 取消订单备注
     */
    private void submitCancel(int reasonType, String reason) {

        // Sends the cancel or refund request for SKUs with a positive count, together with the
        // last refund figures, the reason type and the remark. On a non-null reply it posts
        // OrderChangedEvent, closes the page and confirms with a toast.
        CancelPintuanOrderPresenter2 cancelOrderPresent = new CancelPintuanOrderPresenter2(this, new ResultCallback<CancelPintuanOrderResultEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(CancelPintuanOrderResultEntity cancelPintuanOrderResultEntity) {
                if (cancelPintuanOrderResultEntity != null) {
                    EventBus.getDefault().post(new OrderChangedEvent());
                    finish();
                    ToastUtils.show("提交成功");
                } else {
                    ToastUtils.show("服务器连接异常，请稍后重试！");
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                CancelPintuanOrderActivity.this.showLoading(getString(R.string.loading_dialog_cancel), false);
            }
        });

        CancelPintuanOrderRequestEntity entity = new CancelPintuanOrderRequestEntity();
        // Without refund figures no request is sent and no message is shown.
        if (refundData == null) {
            return;
        }
        // Every group is sent, but its skuList stays null when none of its SKUs has a positive
        // count. For example, group A with counts 1 and 0 and group B with count 0 give A with one
        // SKU and B with no SKU list.
        boolean isGroupValid = false;
        List<CancelPintuanOrderRequestEntity.Item> itemList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            CancelPintuanOrderRequestEntity.Item groupEntity = new CancelPintuanOrderRequestEntity.Item();
            groupEntity.itemId = items.get(i).itemId;
            if (items.get(i).skuList != null && !items.get(i).skuList.isEmpty()) {
                List<CancelPintuanOrderRequestEntity.SkuItem> skuList = new ArrayList<>();
                for (int j = 0; j < items.get(i).skuList.size(); j++) {
                    CancelPintuanOrderRequestEntity.SkuItem skuEntity = new CancelPintuanOrderRequestEntity.SkuItem();
                    skuEntity.cancelNum = items.get(i).skuList.get(j).notSendNum;
                    skuEntity.skuId = items.get(i).skuList.get(j).skuId;
                    if (skuEntity.cancelNum > 0) {
                        isGroupValid = true;
                        skuList.add(skuEntity);
                    }
                }
                if (skuList.size() > 0) {
                    groupEntity.skuList = skuList;
                }
            }
            itemList.add(groupEntity);
        }

        // If no SKU has a positive count, nothing is sent and no message is shown.
        if (!isGroupValid) {
            return;
        }

        CancelPintuanOrderRequestEntity.RefundData requestRefundData = new CancelPintuanOrderRequestEntity.RefundData();
        // The amount comes from the last load or trial result, not from the current counts
        // directly.
        requestRefundData.refundAmount = refundData.refundAmount;
        requestRefundData.refundReasonType = reasonType;
        requestRefundData.refundRemark = reason;
        List<CancelPintuanOrderRequestEntity.RefundDetailsItem> refundDetailsItems = new ArrayList<>();
        CancelPintuanOrderRequestEntity.RefundDetailsItem refundDetails;
        if (refundData.refundDetails != null && !refundData.refundDetails.isEmpty()) {
            for (int i = 0; i < refundData.refundDetails.size(); i++) {
                refundDetails = new CancelPintuanOrderRequestEntity.RefundDetailsItem();
                refundDetails.amount = refundData.refundDetails.get(i).amount;
                refundDetails.type = refundData.refundDetails.get(i).type;
                refundDetails.name = refundData.refundDetails.get(i).name;
                refundDetailsItems.add(refundDetails);
            }
            requestRefundData.refundDetails = refundDetailsItems;
        }
        entity.orderId = order.orderId;
        entity.itemList = itemList;
        entity.refundData = requestRefundData;
        requestRefundData.refundReasonType = reasonType;
        requestRefundData.refundRemark = reason;
        cancelOrderPresent.cancelPintuanOrder(entity);
    }

    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Retries the load only when a network is available; otherwise it shows a toast and
            // keeps the error view.
            if (NetworkUtils.isNetworkAvailable(CancelPintuanOrderActivity.this)) {
                loadOrderInfo();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }
}
