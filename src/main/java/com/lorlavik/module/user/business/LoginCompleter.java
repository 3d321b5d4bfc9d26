/*
 * Finishes a successful login: the account's fields are saved through AccountManager, then four
 * EventBus events tell other screens the user changed. loginAndFinish adds closing the login-flow
 * screens held in ActivityStack and the calling Activity itself.
 */
package com.lorlavik.module.user.business;

import android.app.Activity;
import android.content.Context;

import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.ActivityStack;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.LoginStateEvent;
import com.lorlavik.module.base.eventbus.LoginStatusEvent;
import com.lorlavik.module.base.eventbus.UserChangedEvent;
import com.lorlavik.module.user.activity.EmailLoginBindPhoneActivity;
import com.lorlavik.module.user.activity.PwdLoginActivity;
import com.lorlavik.module.user.activity.SmsCodeActivity;
import com.lorlavik.module.user.activity.ThirdLoginBindAccountActivity;
import com.lorlavik.module.user.activity.ThirdLoginBindPhoneActivity;
import com.lorlavik.module.user.activity.VVICLoginActivity;

import de.greenrobot.event.EventBus;

/**
 * 登录成功后的收尾：保存账号，通知登录状态变化（LoginStateEvent，新品页的 LoginStatusEvent）、登录完成（LoginCompletedEvent）和用户变化（UserChangedEvent）
 */
public class LoginCompleter {

    /**
     * May be any Context; only an Activity is finished by loginAndFinish.
     */
    private final Context context;

    public LoginCompleter(Context context) {
        this.context = context;
    }

    public void completeLogin(Account account) {
        // Only seven fields are copied: user id, nickname, mobile, type, email, remark and token.
        AccountManager.AccountInfo accountInfo = new AccountManager.AccountInfo();
        accountInfo.setUserId(account.getUser_id());
        accountInfo.setNickname(account.getNickname());
        accountInfo.setMobile(account.getMobile());
        accountInfo.setType(account.getType());
        accountInfo.setEmail(account.getEmail());
        accountInfo.setRemark(account.getRemark());
        accountInfo.setToken(account.getToken());
        // Saving before posting means subscribers that read AccountManager on these events already
        // see the new account and token.
        AccountManager.getInstance().setAccountInfo(accountInfo);

        EventBus.getDefault().post(new LoginStateEvent());
        EventBus.getDefault().post(new LoginStatusEvent());
        EventBus.getDefault().post(new LoginCompletedEvent());
        EventBus.getDefault().post(new UserChangedEvent());
    }

    /**
     * 完成登录并关闭登录流程中的页面
     */
    public void loginAndFinish(Account account) {
        completeLogin(account);
        ActivityStack stack = ActivityStack.getInstance();
        // Closes the six login-flow screen classes, from the phone login page to the third-party
        // and email binding pages.
        stack.finishActivityOfClass(VVICLoginActivity.class);
        stack.finishActivityOfClass(PwdLoginActivity.class);
        stack.finishActivityOfClass(SmsCodeActivity.class);
        stack.finishActivityOfClass(ThirdLoginBindPhoneActivity.class);
        stack.finishActivityOfClass(ThirdLoginBindAccountActivity.class);
        stack.finishActivityOfClass(EmailLoginBindPhoneActivity.class);
        // A non-Activity context, such as the application, is not finished; only the stack classes
        // close.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
