/*
 * Receives a payment result delivered as a URI in its launching intent and relays it to the rest
 * of the app. onCreate inflates a data-bound layout whose root closes the screen on tap. It then
 * reads the errCode query parameter, posts it on EventBus as both fields of a PayCodeEvent, and
 * finishes. When the intent carries no URI, the screen stays open until it is tapped.
 */
package com.draletia.vvic.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.lorlavik.module.base.eventbus.PayCodeEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.AlipayMiniProgramCallbackBinding;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class AlipayMiniProgramCallbackActivity extends Activity {
    public AlipayMiniProgramCallbackBinding binding;
    /**
     * Keyed by the four-digit result code strings that initMessages puts in.
     */
    HashMap<String, String> messages = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AlipayMiniProgramCallbackBinding) DataBindingUtil.setContentView(this, R.layout.activity_alipay_mini_program_callback);
        binding.rootLayout.setOnClickListener(view -> onCloseClicked(view));
        handlePayResult();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the Sensors Data push tracker. A new intent here does not run
        // handlePayResult again.
        PushAutoTrackHelper.onNewIntent(this,intent);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        finish();
        // The click is reported to analytics after finish has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void handlePayResult() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            // getQueryParameter returns null when the URI has no errCode, so the event can carry
            // null codes.
            String errCode = uri.getQueryParameter("errCode");
            PayCodeEvent event = new PayCodeEvent();
            event.resultCode = errCode;
            event.code = errCode;
            EventBus.getDefault().post(event);
            finish();
        }
    }

    private void initMessages() {
        messages.put("0000", "支付请求发送成功。商户订单是否成功支付应该以商户后台收到支付结果。");
        messages.put("1000", "用户取消支付");
        messages.put("1001", "参数错误");
        messages.put("1002", "网络连接错误");
        messages.put("1003", "支付客户端未安装");
        messages.put("2001", "订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态");
        messages.put("2002", "订单号重复");
        messages.put("2003", "订单支付失败");
        messages.put("9999", "其他支付错误");
    }
}
