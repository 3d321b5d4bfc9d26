/*
 * Screen shown after a proxy order is submitted: it shows the order total and lets the user
 * continue or share through QQ. initView inflates the layout, binds views and injects intent
 * extras; initData fills the amount text; initTitleBar sets the title and close action. Leaving by
 * the back key or the title bar close icon posts a ProxyOrderFinishEvent on the default EventBus,
 * while the continue button finishes without posting. shareListener is created on each share tap
 * and handed to Tencent when an activity result returns.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.Tencent;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ProxyOrderFinishEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.dialog.ProxyOrderShareDialog;
import com.draletia.vvic.entity.ProxyOrderEntity;

import de.greenrobot.event.EventBus;
import share.qq.QqShareListener;

/**
 * Callers navigate to this path and supply the "proxyOrderBack" and "totalAmount" extras read by
 * the injector.
 */
@Route(path = "/app/ShopProxyOrderSuccessActivity")
public class ShopProxyOrderSuccessActivity extends AppModuleActivity {

    @Autowired
    ProxyOrderEntity.Submit proxyOrderBack;
    @Autowired
    String totalAmount;

    @Bind(R.id.title_bar) TitleBar mTitleBar;

    @Bind(R.id.tv_order_amount) TextView mOrderAmountTv;
    @Bind(R.id.tv_continue) TextView mContinueTv;
    @Bind(R.id.tv_share) TextView mShareTv;

    /**
     * Null until the share button is tapped; each tap replaces it, so results go to the most
     * recent dialog's listener.
     */
    private QqShareListener shareListener;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_proxy_order_success);
        ButterKnife.bind(this);
        // Injection must happen here, before initData reads totalAmount. Both @Autowired fields
        // are filled from the launching intent.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        // A null or empty amount leaves mOrderAmountTv with whatever text the layout gives it.
        if (TextUtils.isEmpty(totalAmount)) {
            return;
        }
        // totalAmount is inserted into the format string exactly as received, with no parsing or
        // rounding.
        mOrderAmountTv.setText(String.format(getString(R.string.proxy_order_amount), totalAmount));
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.proxy_order_success_title));
        mTitleBar.setLeftIconListener(view -> onCloseClick(view));
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the QQ share result to shareListener; if share was never tapped in this
        // instance, the listener passed here is still null.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
    }

    @Override
    public void onBackPressed() {
        // The back key behaves like the close icon: after the default back handling, a
        // ProxyOrderFinishEvent is posted to every subscriber on the default bus.
        super.onBackPressed();
        ProxyOrderFinishEvent eventBus = new ProxyOrderFinishEvent();
        EventBus.getDefault().post(eventBus);
        finish();
    }

    @OnClick({R.id.tv_continue, R.id.tv_share})
    public void onClickView(View v) {
        int id = v.getId();
        if (id == R.id.tv_continue) {
            // Continue closes only this screen and posts no finish event.
            finish();
        } else if (id == R.id.tv_share) {
            // Creating the listener before showing the dialog means onActivityResult forwards this
            // share's result to the same object the dialog uses.
            shareListener = new QqShareListener();
            ProxyOrderShareDialog shareDialog = new ProxyOrderShareDialog(this);
            shareDialog.setUiListener(shareListener);
            shareDialog.show();
        }
    }

    /**
     * Close handler for the title bar icon; it posts the finish event, finishes, and then reports
     * the click to Sensors tracking, which the annotation marks as instrumented.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        ProxyOrderFinishEvent eventBus = new ProxyOrderFinishEvent();
        EventBus.getDefault().post(eventBus);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
