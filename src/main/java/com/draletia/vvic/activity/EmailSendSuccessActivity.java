/*
 * Shows the confirmation screen after a reset email is sent; the only way out is the to-login
 * view, which posts a SubmitSuccessEvent and closes the screen.
 */
package com.draletia.vvic.activity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.SubmitSuccessEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;

import de.greenrobot.event.EventBus;

/**
 * @Description : 邮箱发送成功界面
 */
public class EmailSendSuccessActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_email_send_success);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initTitleBar() {
        // The left icon is hidden, so the title bar offers no way back.
        mTitleBar.setLeftIconVisible(false);
        mTitleBar.setCenterTextViewContent("提交成功");
        return 1;
    }

    @OnClick(R.id.tv_to_login)
    public void goBack() {
        // The event goes out on the default EventBus before finish, so subscribers registered
        // there learn of the successful submit.
        EventBus.getDefault().post(new SubmitSuccessEvent());
        finish();
    }

    /**
     * Back press does nothing here because super is not called; the screen closes only through
     * goBack.
     */
    @Override
    public void onBackPressed() {

    }
}
