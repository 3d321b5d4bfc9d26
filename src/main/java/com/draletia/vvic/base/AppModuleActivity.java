package com.draletia.vvic.base;

import android.os.Bundle;

import com.lorlavik.module.base.base.BaseModelActivity;

public abstract class AppModuleActivity extends BaseModelActivity {

    protected abstract void initView();

    protected void initData() {
    }

    protected int initTitleBar() {
        return 0;
    }

    @Override
    protected final void initData3(Bundle savedInstanceState) {
        initView();
        initTitleBar();
        initData();
    }

    @Override
    protected void onPauseBusiness() {
    }

    @Override
    protected void onResumeBusiness() {
    }

    @Override
    protected void onStartBusiness() {
    }

    @Override
    protected void onStopBusiness() {
    }

    @Override
    protected void initAfterPush() {
    }

    @Override
    protected void onFinishing() {
    }

    @Override
    public void onUnauthorized(String message) {
    }

    @Override
    public void onServerError(int code, String message) {
    }
}
