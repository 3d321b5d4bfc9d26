/*
 * Lets the user cancel an order that arrives as JSON: initView parses it, and initData shows its
 * number and status, then asks the server for fee and refund details. initView must run before
 * initData, because it sets mBinding and mOrder, which initData and every handler read. Picking a
 * reason fetches the reason list once and opens a bottom dialog over a copy of it. Only the
 * confirm button writes the choice back to mList and to the reason text view that submit
 * validates. A successful cancel finishes the screen. An unpaid order (status 0) first posts an
 * OrderChangedEvent, while any other order is routed to the result page with the refund figures.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.module.base.eventbus.OrderChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CancelOrderReasonAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.CancelOrderActivityBinding;
import com.draletia.vvic.entity.CancelOrderInfoEntity;
import com.draletia.vvic.entity.CancelOrderReasonEntity;
import com.draletia.vvic.entity.CancelOrderResultEntity;
import com.draletia.vvic.entity.MyOrderEntity;
import com.draletia.vvic.mvp.presenter.CancelOrderInfoPresenter;
import com.draletia.vvic.mvp.presenter.CancelOrderPresenter;
import com.draletia.vvic.mvp.presenter.CancelOrderReasonPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import toast.ToastUtils;
import bi.BiPage;

@BiPage(biPageName = "user_order_cancel")
@Route(path = "/app/CancelOrderActivity")
public class CancelOrderActivity extends AppModuleActivity {

    /**
     * Set in initView; any method that touches views must run after it.
     */
    public CancelOrderActivityBinding mBinding;
    /**
     * Filled by ARouter inject in initView from the Intent extra of the same name, then parsed
     * once into mOrder.
     */
    @Autowired
    String mOrderJson;

    /**
     * orderStatus 0 and 3 and orderType 3 decide which labels and views show and how a successful
     * cancel is handled.
     */
    private MyOrderEntity.Order mOrder;

    /**
     * Kept so buildReasonDialog can reuse a dialog that is still showing instead of stacking a
     * second one.
     */
    private Dialog dialog;
    /**
     * Null until loadReasons succeeds; its isCheck flags hold the confirmed reason and seed every
     * dialog copy.
     */
    private List<CancelOrderReasonEntity> mList;

    /**
     * Clearing the field makes the next buildReasonDialog create a fresh dialog.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * Queries fee and refund info for mOrder.orderId. A null result changes nothing, and errors
     * only show a toast.
     */
    private void loadOrderInfo() {
        new CancelOrderInfoPresenter(this, new ResultCallback<CancelOrderInfoEntity>() {

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(CancelOrderInfoEntity data) {
                if (data != null) {
                    // In the shown code, this is the only place the submit view is enabled, so a
                    // failed fee query leaves it as the layout set it.
                    mBinding.textViewEleven.setEnabled(true);
                    bindFeeInfo(data);
                    bindReturnInfo(data);
                }
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                CancelOrderActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).queryCancelOrderInfo(mOrder.orderId);
    }


    /**
     * Stores the result even when it is null or empty. Because selectReason only trusts a
     * non-empty mList, a later tap fetches again in either case.
     */
    private void loadReasons() {
        new CancelOrderReasonPresenter(this, new ResultCallback<List<CancelOrderReasonEntity>>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(List<CancelOrderReasonEntity> data) {
                mList = data;
                if (data != null && !data.isEmpty()) {
                    buildReasonDialog();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                CancelOrderActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadCancelReasons();
    }

    /**
     * Returns the first checked index, or 0 when nothing is checked. For example, flags [false,
     * true, true] give 1.
     */
    private int findCheckedIndex(List<CancelOrderReasonEntity> list) {
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Checks mList, not the dialog copy, so it reflects the last confirmed choice; an empty list
     * counts as nothing checked.
     */
    private boolean noReasonChecked() {
        for (CancelOrderReasonEntity cancelOrderReasonEntity : mList) {
            if (cancelOrderReasonEntity.isCheck) {
                return false;
            }
        }
        return true;
    }


    /**
     * Static because it needs no activity state; it is bound only when the return section is
     * shown.
     */
    @SensorsDataInstrumented
    private static void openRulesPage(View view) {
        ARouter.getInstance()
                .build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://www.market.example/m/article?page=tkgz")
                .withBoolean("isBackToFinishActivity", true)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Opens the same fee page as onFeeRuleClick; both report the click to analytics after
     * navigating.
     */
    @SensorsDataInstrumented
    private void onFeeDetailClick(View view) {
        openCancelFeePage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onReasonClick(View view) {
        selectReason();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        submit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFeeRuleClick(View view) {
        openCancelFeePage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The copy was built one-to-one from mList, so the same index marks the chosen reason in
     * mList. For example, confirming row 2 leaves only mList[2] checked. The reason text set here
     * is what submit later validates and sends.
     */
    @SensorsDataInstrumented
    private void onReasonConfirmClick(List<CancelOrderReasonEntity> list, View v) {
        dismissDialog();
        int position = findCheckedIndex(list);
        mBinding.textViewNine.setText(list.get(position).dict_value);
        for (int i = 0; i < mList.size(); i++) {
            CancelOrderReasonEntity entity = this.mList.get(i);
            entity.isCheck = (position == i);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Single selection on the dialog copy only, so closing the dialog without confirming discards
     * the choice. Confirm becomes enabled after the first tap.
     */
    @SensorsDataInstrumented
    private static void onReasonItemClick(List<CancelOrderReasonEntity> list, CancelOrderReasonAdapter adapter, TextView confirmTextView, AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < list.size(); i++) {
            CancelOrderReasonEntity entity = list.get(i);
            entity.isCheck = (i == position);
        }
        adapter.notifyDataSetChanged();
        confirmTextView.setEnabled(true);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Fee detail and fee rule both lead to openCancelFeePage.
     */
    private void bindClicks() {
        mBinding.textViewFive.setOnClickListener(this::onFeeDetailClick);
        mBinding.relativeLayoutThree.setOnClickListener(this::onReasonClick);
        mBinding.textViewEleven.setOnClickListener(this::onSubmitClick);
        mBinding.textViewFour.setOnClickListener(this::onFeeRuleClick);
    }

    /**
     * Reuses the dialog only while it is showing; otherwise it creates a 350dp bottom dialog. Each
     * call rebuilds the copy and adapter from mList.
     */
    private void buildReasonDialog() {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder().createBottomDialogWithHeight(this, R.layout.cancel_order_reason_dialog_layout, DensityUtils.dpToPx(this, 350.0F), true, true);

        }
        TextView confirmTextView = dialog.findViewById(R.id.tv_confirm);
        ListView listView = dialog.findViewById(R.id.lv_reason);
        listView.setDividerHeight(0);
        // the dialog works on a copy, the choice is only taken over on confirm
        List<CancelOrderReasonEntity> list = new ArrayList<>();

        // Copies only dict_value and isCheck, the fields the dialog uses.
        for (CancelOrderReasonEntity entity : mList) {
            CancelOrderReasonEntity e = new CancelOrderReasonEntity();
            e.dict_value = entity.dict_value;
            e.isCheck = entity.isCheck;
            list.add(e);
        }
        CancelOrderReasonAdapter adapter = new CancelOrderReasonAdapter(this, list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            onReasonItemClick(list, adapter, confirmTextView, parent, view, position, id);
        });

        // When the dialog opens, confirm is enabled only if a reason was already confirmed;
        // otherwise it waits for a row tap.
        confirmTextView.setEnabled(!noReasonChecked());
        confirmTextView.setOnClickListener(view -> onReasonConfirmClick(list, view));
    }

    /**
     * All three fee views share the same purchased and in-progress counts. For an unpaid order
     * (status 0) the refund reads ¥0.00, whatever data.refundAmount holds.
     */
    private void bindFeeInfo(CancelOrderInfoEntity data) {
        mBinding.cancelFeeViewTwo.setFeeInfo("需扣除拿货服务费", data.hasPurchaseNum, data.ingPurchaseNum, data.purchaseFee, "拿货服务费");
        mBinding.cancelFeeViewOne.setSimpleFeeInfo("需扣除质检服务费", data.hasPurchaseNum, data.checkQualityFee, "质检服务费");
        mBinding.cancelFeeViewThree.setFeeInfo("需扣除退货手续费", data.hasPurchaseNum, data.ingPurchaseNum, data.refundFee, "退货手续费");
        if (mOrder.orderStatus == 0) {
            mBinding.textViewEight.setText(String.format("¥%s", "0.00"));
        } else {
            mBinding.textViewEight.setText(String.format("¥%s", data.refundAmount));
        }
        mBinding.textViewSix.setText(data.canRefundAmount);
    }

    private void bindReturnInfo(CancelOrderInfoEntity data) {
        // A count of 0 or below hides the whole return section and skips the rules link. A count
        // of 2 produces text starting with "2件".
        if (data.needReturnGoodsCount <= 0) {
            mBinding.constraintLayout.setVisibility(View.GONE);
            return;
        } else {
            mBinding.constraintLayout.setVisibility(View.VISIBLE);
        }


        StringBuilder first = new StringBuilder();
        first.append(data.needReturnGoodsCount);
        first.append("件已拿到货，待重新退货");
        mBinding.textViewThree.setText(first);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("涉及货款");
        stringBuilder.append(" ");
        // This append overload colours only the amount, and the exclusive flags keep text appended
        // later from picking up the colour.
        stringBuilder.append("¥ " + data.toBeRefundedGoodsAmount, new ForegroundColorSpan(Color.parseColor("#F41A51")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(" ");
        stringBuilder.append(" ，平台尽快将货退回档口，档口成功收货并退款后，货款预计3个工作日内到账。");
        mBinding.textViewRefundNote.setText(stringBuilder);

        mBinding.textViewOne.setOnClickListener(CancelOrderActivity::openRulesPage);

    }

    @Override
    protected int initTitleBar() {
        mBinding.titleBar.setCenterTextViewContent("取消订单");
        return 1;
    }

    /**
     * Fills the order number and status label, hides sections for orderType 3, then starts the fee
     * query.
     */
    @Override
    protected void initData() {
        OverScrollDecoratorHelper.setUpOverScroll(mBinding.scrollView);
        mBinding.textViewSeven.setText(mOrder.orderNo);
        if (mOrder.orderStatus == 0) {
            mBinding.textViewTen.setText("待付款");
        } else {
            // Statuses other than 0 and 3 show an empty label.
            String text = "";
            if (mOrder.orderStatus == 3) {
                text = "拿货中";
            }

            mBinding.textViewTen.setText(text);

            String shipFee = mOrder.expressFee;
            String purFee = mOrder.purchaseFee;

        }

        // Type 3 orders also lose the fee-rule link that bindClicks wired.
        if (mOrder != null && 3 == mOrder.orderType) {
            mBinding.relativeLayoutTwo.setVisibility(View.GONE);
            mBinding.linearLayout.setVisibility(View.GONE);
            mBinding.textViewFour.setVisibility(View.GONE);
        }

        loadOrderInfo();
    }



    @Override
    protected void initView() {
        // Order matters: the binding comes first, inject fills mOrderJson before it is parsed, and
        // bindClicks needs mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_order);
        ARouter.getInstance().inject(this);
        mOrder = JsonUtils.parseJson(mOrderJson, MyOrderEntity.Order.class);
        bindClicks();
    }

    /**
     * Opens the fee explanation page in the shared web view, with sharing turned off.
     */
    public void openCancelFeePage() {
        ARouter.getInstance().build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://app-h5.market.example/cancelFee")
                .withString("mTitle", "取消订单费用说明")
                .withBoolean("mCanShare", false)
                .withBoolean("isBackToFinishActivity", true)
                .navigation();
    }

    /**
     * With a cached non-empty list the dialog opens at once; otherwise the fetch opens it on
     * success.
     */
    public void selectReason() {
        if (mList != null && mList.size() > 0) {
            buildReasonDialog();
        } else {
            loadReasons();
        }
    }

    /**
     * Validates the displayed reason text, which only the confirm handler fills. A reason starting
     * with 其他原因 also requires a non-empty remark. Tracking fires once the request starts, not when
     * it succeeds.
     */
    public void submit() {
        String cancelReason = mBinding.textViewNine.getText().toString().trim();
        if (TextUtils.isEmpty(cancelReason)) {
            ToastUtils.show("请选择取消订单的原因");
            return;
        }
        String cancelRemark = mBinding.editText.getText().toString().trim();
        if (cancelReason.startsWith("其他原因") && TextUtils.isEmpty(cancelRemark)) {
            ToastUtils.show("请简单描述退货的原因");
            return;
        }
        cancelOrder(cancelReason, cancelRemark);
        MinerixTracking.trackClick(this, "c_order_cancel", mOrder.orderNo);

    }

    /**
     * A non-null result always finishes the screen. Status 0 shows a toast and posts
     * OrderChangedEvent. Other statuses pass the refund, balance, channel, days and goods counts
     * to the result page. A null result only shows a connection error toast.
     */
    private void cancelOrder(String cancelReason, String cancelRemark) {
        new CancelOrderPresenter(this, new ResultCallback<CancelOrderResultEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(CancelOrderResultEntity data) {
                if (data != null) {
                    if (mOrder.orderStatus == 0) {
                        ToastUtils.show("取消订单成功！");
                        EventBus.getDefault().post(new OrderChangedEvent());
                        finish();
                        return;
                    }


                    ARouter.getInstance().build("/app/CancelOrderResultActivity")
                            .withString("mRefundPrice", data.refundAmount)
                            .withString("mBalance", data.userMoney)
                            .withString("mChannelType", data.channelType)
                            .withString("mRefundDays", data.refundDays)
                            .withString("refundedAmount", data.refundedAmount)
                            .withInt("noReturnGoodsCount", data.noReturnGoodsCount)
                            .withString("toBeRefundedGoodsAmount", data.toBeRefundedGoodsAmount)
                            .withInt("needReturnGoodsCount", data.needReturnGoodsCount)
                            .navigation();
                    finish();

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
                // Passes false here, whereas the fee and reason loaders pass true, and uses the
                // cancel loading message.
                CancelOrderActivity.this.showLoading(getString(R.string.loading_dialog_cancel), false);
            }
        }).cancelOrder(mOrder.orderId, cancelReason, cancelRemark);
    }

}
