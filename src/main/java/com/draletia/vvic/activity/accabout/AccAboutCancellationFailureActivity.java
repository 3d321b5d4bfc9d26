/*
 * Shows why an account cancellation failed and closes the whole cancellation flow when the user
 * leaves. The title bar icon, the back-to-settings button and the system back key all call
 * closeCancellationFlow. That method finishes this page, then asks the verify, reason and
 * condition-check pages to finish through their static methods. initView binds the views and
 * injects the two extras, and initData then copies the title and message into the text views.
 */
package com.draletia.vvic.activity.accabout;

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
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;

import bi.BiPage;

/**
 * 注销失败页
 */
@Route(path = "/app/AccAboutCancellationFailureActivity")
@BiPage(biPageName = "cannel_fail")
public class AccAboutCancellationFailureActivity extends AppModuleActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_reason_title)
    TextView mReasonTitleTv;
    @Bind(R.id.tv_reason_message)
    TextView mReasonMessageTv;
    @Autowired
    public String failureTitle;
    @Autowired
    public String failureContent;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_cancellation_service));
        mTitleBar.setLeftIconListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                closeCancellationFlow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_acc_about_cancellation_failure);
        ButterKnife.bind(this);
        // Fills failureTitle and failureContent from the launching intent; initData shows whatever
        // values they hold when it runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        mReasonTitleTv.setText(failureTitle);
        mReasonMessageTv.setText(failureContent);
    }

    @OnClick(R.id.tv_back_acc_setting)
    public void onViewClick(View view) {
        // Only the back-to-settings id is bound to this handler, so the id check is a guard and
        // not a choice between buttons.
        int i = view.getId();
        if (i == R.id.tv_back_acc_setting) {
            closeCancellationFlow();
        }
    }

    /**
     * The reason page's finishInstance does nothing when no page is recorded or the recorded one
     * is already finishing.
     */
    private void closeCancellationFlow() {
        finish();
        AccAboutCancellationVerifyActivity.finishActivity();
        AccAboutCancellationReasonActivity.finishInstance();
        AccAboutConditionCheckActivity.finishActivity();
    }

    @Override
    public void onBackPressed() {
        closeCancellationFlow();
    }
}
