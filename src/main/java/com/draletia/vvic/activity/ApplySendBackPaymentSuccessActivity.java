/*
 * Shows the payment-success screen. Its one action, the detail link, either posts a
 * CancelReturnEvent or opens SendRecordActivity, chosen by the routed type value, and then closes
 * the screen.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.CancelReturnEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;

import de.greenrobot.event.EventBus;

@Route(path = "/app/ApplySendBackPaymentSuccessActivity")
public class ApplySendBackPaymentSuccessActivity extends AppModuleActivity {
    public static final int DEFAULT_TYPE = 1;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Autowired
    int type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_apply_send_back_payment_success);
        // Injection runs before ButterKnife binding; both finish before any click can read type.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_pay_success_tips));
        return 1;
    }

    @OnClick({R.id.tv_view_send_back_detail})
    public void onClickAction(View v) {
        if (v.getId() == R.id.tv_view_send_back_detail) {
            // Only type 1 posts the event. Any other value, including the default 0 when no extra
            // was passed, opens SendRecordActivity instead.
            if (type == DEFAULT_TYPE) {
                EventBus.getDefault().post(new CancelReturnEvent());
            } else {
                startActivity(new Intent(this, SendRecordActivity.class));
            }
            // Both branches close this screen, so it is not left on the back stack.
            finish();
        }
    }

}
