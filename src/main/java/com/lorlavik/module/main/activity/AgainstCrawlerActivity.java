/*
 * Shows a notice page whose tip text and login link depend on whether AccountManager holds a
 * token. Tapping the login link asks ARouter for the one-key login service and starts
 * authorization with this activity. When login completes, an EventBus event refreshes the tips and
 * closes the page. EventBus registration happens in initView and is undone in onDestroy.
 */
package com.lorlavik.module.main.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.main.R;
import com.lorlavik.module.main.base.MainModuleActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import service.api.OneKeyLoginService;

/**
    @desc 防爬虫页面，去一键登录页面
 */
@Route(path = "/main/AgainstCrawlerActivity")
public class AgainstCrawlerActivity extends MainModuleActivity {

    private TitleBar   titleBar;
    private TextView   tipsText;
    private TextView   loginText;

    private void updateTips() {
        // With a token the login link is hidden; without one it is shown along with a login
        // prompt.
        if(AccountManager.getInstance().hasToken()) {
            tipsText.setText("或联系客服处理或者联系大客户合作");
            loginText.setVisibility(View.GONE);
        }else {
            tipsText.setText("或先注册/登录后再继续操作");
            loginText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.m_main_activity_against_crawler);
        titleBar   = findView(R.id.title_bar);
        tipsText   = findView(R.id.tv_tips_message);
        loginText  = findView(R.id.tv_login);
        // The isRegistered guard keeps a second initView call from registering twice.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        // Any LoginCompletedEvent closes the page after the tips are updated.
        updateTips();
        finish();
    }

    @Override
    protected void initData() {
        updateTips();
        loginText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                OneKeyLoginService oneKeyLoginService = (OneKeyLoginService)
                        ARouter.getInstance().build("/app_service/IAliMobileOneKeyLoginService")
                                .navigation();
                // If navigation yields no service, the tap only records the click.
                if(oneKeyLoginService !=null) {
                    oneKeyLoginService.authorize(AgainstCrawlerActivity.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected int getStatusBarStyle() {
        // Sets the title as a side effect, so titleBar must already be bound by initView.
        titleBar.setCenterTextViewContent(getString(R.string.m_main_risk_reminder));
        return 1;
    }
}
