/*
 * Shows a fixed network-error screen with no data to load, and its empty onBackPressed skips the
 * superclass call, so the back key does nothing.
 */
package com.draletia.vvic.activity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;

@Route(path = "/app/CommonNetErrorActivity")
public class CommonNetErrorActivity extends AppModuleActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected int initTitleBar() {
        return 3;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_common_net_error);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
    }
}
