/*
 * Shows that the account cancellation succeeded and logs the user out through LogoutHelper when
 * the page's data is set up. The title bar icon, the back-home button and the system back key all
 * call goBackToMain. That method starts MainActivity and finishes this page, so none of these
 * actions simply pops back to the previous step of the flow.
 */
package com.draletia.vvic.activity.accabout;

import android.content.Intent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.LogoutHelper;

import bi.BiPage;

/**
 * 注销成功页
 */
@Route(path = "/app/AccAboutCancellationSuccessActivity")
@BiPage(biPageName = "cannel_success")
public class AccAboutCancellationSuccessActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_cancellation_service));
        mTitleBar.setLeftIconListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                goBackToMain();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_acc_about_cancellation_success);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // A new LogoutHelper is created on each call and given this page as its context.
        LogoutHelper helper = new LogoutHelper(this);
        helper.logout();
    }

    @OnClick(R.id.tv_back_home)
    public void onViewClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_back_home) {
            goBackToMain();
        }
    }

    /**
     * MainActivity is started before this page finishes.
     */
    private void goBackToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        goBackToMain();
    }

}
