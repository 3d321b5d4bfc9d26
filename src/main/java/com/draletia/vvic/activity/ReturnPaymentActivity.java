/*
 * Screen for paying the fee attached to a return request. start stores the request in a static
 * field and launches the activity with an empty Intent; initData reads that field, shows the fee
 * and tip, and builds a PaymentFlow with a result callback. Tapping pay checks the network, shows
 * a loading dialog and asks the flow for payment options using the request's payNo. Success, start
 * and finish callbacks open the refund detail when an id exists, post a refresh event and close
 * the screen. A failure only shows a toast, so the user can retry.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.RefundRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.PaymentFlow;
import com.draletia.vvic.entity.ReturnRequestSubmitEntity;
import com.draletia.vvic.listener.RequestCallback;

import de.greenrobot.event.EventBus;

import toast.ToastUtils;

public class ReturnPaymentActivity extends AppModuleActivity implements View.OnClickListener {
    private PaymentFlow payHelper;
    /**
     * Static, so the request shared through start is the only source of data; a launch that skips
     * start finds it null and closes with an error toast.
     */
    private static ReturnRequestSubmitEntity refundSubmitEntity;

    @Bind(R.id.tv_fee)
    TextView mFeeTv;
    @Bind(R.id.tv_pay)
    TextView mPayTv;
    @Bind(R.id.tv_tip)
    TextView mTipTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * The entity must be set before startActivity, because initData reads it as soon as the screen
     * starts.
     */
    public static void start(Context context, ReturnRequestSubmitEntity refundEntity) {
        refundSubmitEntity = refundEntity;
        Intent intent = new Intent(context, ReturnPaymentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The listener is attached before the null check, but on a null request the screen
        // finishes at once.
        mPayTv.setOnClickListener(this);
        if (refundSubmitEntity == null) {
            ToastUtils.showRes(R.string.message_error);
            finish();
            return;
        }
        // refundFee must hold a number; Float.parseFloat throws on null or non-numeric text.
        float fee = Float.parseFloat(refundSubmitEntity.refundFee);
        mFeeTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(fee)));
        mTipTv.setText(TextUtils.isEmpty(refundSubmitEntity.tips) ? "" : refundSubmitEntity.tips);
        // payHelper is created only after the null check passes, which the guard in onAfterStop
        // relies on.
        payHelper = new PaymentFlow(this, 2);
        payHelper.setCallback(new RequestCallback() {
            @Override
            public void onSuccess() {
                // Without a refundId the detail screen is skipped, but the refresh event and
                // finish still happen.
                if (!TextUtils.isEmpty(refundSubmitEntity.refundId)) {
                    ReturnDetailActivity.start(ReturnPaymentActivity.this, refundSubmitEntity.refundId);
                }
                EventBus.getDefault().post(new RefundRefreshEvent());
                MinerixTracking.trackClick(ReturnPaymentActivity.this, "payNow", "success");
                ReturnPaymentActivity.this.finish();
            }

            @Override
            public void onFail(String errorMsg) {
                // Falls back to a fixed message when the flow supplies none; the screen stays open
                // so pay can be tapped again.
                ToastUtils.show(TextUtils.isEmpty(errorMsg) ? "支付失败" : errorMsg);
                MinerixTracking.trackClick(ReturnPaymentActivity.this, "payNow", "fail");
            }

            @Override
            public void cancel() {
            }

            @Override
            public void onStart() {
                if (!TextUtils.isEmpty(refundSubmitEntity.refundId)) {
                    ReturnDetailActivity.start(ReturnPaymentActivity.this, refundSubmitEntity.refundId);
                }
                EventBus.getDefault().post(new RefundRefreshEvent());
                ReturnPaymentActivity.this.finish();
            }

            @Override
            public void onFinish() {
                if (!TextUtils.isEmpty(refundSubmitEntity.refundId)) {
                    ReturnDetailActivity.start(ReturnPaymentActivity.this, refundSubmitEntity.refundId);
                }
                EventBus.getDefault().post(new RefundRefreshEvent());
                ReturnPaymentActivity.this.finish();
            }
        });
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("支付手续费");
        // The right-side help item opens a fixed help page in the web view without sharing.
        mTitleBar.setRightItemsDefault("帮助");
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", "https://app-h5.shop.example/helplist?id=jhdf_thysh").withBoolean("mCanShare", false).withBoolean("isBackToFinishActivity", false).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_return_payment);
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no network, the pay flow is not started and only a toast is shown; the click is
        // tracked on both paths.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show("网络异常，请稍后重试！");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The loading dialog cannot be cancelled by the user and stays up while payment options
        // are fetched.
        showLoading(getString(R.string.loading_dialog_loading), false);
        payHelper.fetchPaymentList(refundSubmitEntity.payNo);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // The flow exists only after initData passed its null check, so a stop before that skips
        // the call.
        if (payHelper != null) {
            payHelper.resumeWaitingResult();
        }
    }
}
