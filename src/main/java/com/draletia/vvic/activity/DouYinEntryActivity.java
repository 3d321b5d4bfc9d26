/*
 * Passes its launching intent to an AuthPresenter in onCreate, with itself as the IntentHandler.
 * It turns the authorization outcome into an AuthEventMessage, posts it on the default EventBus
 * and finishes. A type-2 response carries the auth code on success or an error message on failure,
 * handleIntent posts an empty code with a fixed data-error message, and requests are ignored.
 */
package com.draletia.vvic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.lorlavik.module.base.eventbus.AuthEventMessage;

import de.greenrobot.event.EventBus;

import auth.AuthPresenter;
import factory.AuthPresenterFactory;
import app.intent.IntentHandler;
import model.BaseReq;
import model.BaseResp;

public class DouYinEntryActivity extends Activity implements IntentHandler {


    private AuthPresenter authPresenter;


    @Override
    public void handleIntent(Intent intent) {
        AuthEventMessage authEventMessage = new AuthEventMessage();
        authEventMessage.authCode = "";
        authEventMessage.errorMsg = "抖音授权数据错误！";
        EventBus.getDefault().post(authEventMessage);
        finish();
    }


    @Override
    public void handleRequest(BaseReq baseReq) {

    }

    @Override
    public void handleResponse(BaseResp baseResp) {
        // Only type 2 is cast to an authorization response; other types post nothing and leave the
        // activity open.
        if (baseResp.getType() == 2) {
            Authorization.Response response = (Authorization.Response) baseResp;
            AuthEventMessage authEventMessage = new AuthEventMessage();
            if (response.isSuccess()) {
                authEventMessage.authCode = response.authCode;
                authEventMessage.errorMsg = "";
            } else {
                authEventMessage.authCode = "";
                // Falls back to a fixed failure text when the response's message is empty, so a
                // failed authorization always posts a non-empty errorMsg.
                authEventMessage.errorMsg = TextUtils.isEmpty(response.errorMsg) ? "抖音授权失败！" : response.errorMsg;
            }
            EventBus.getDefault().post(authEventMessage);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authPresenter = AuthPresenterFactory.create(this);
        authPresenter.handleIntent(getIntent(), this);
    }
}
