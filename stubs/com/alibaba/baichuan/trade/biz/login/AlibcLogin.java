// Stand-in for the Alibaba Baichuan SDK's AlibcLogin, which no registry serves. There is no Taobao
// app or server here: a login is always cancelled, so there is never a session, unless a test has
// set one with setSessionForTest.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private Session testSession;
    private Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** Only for tests: the session the next login signs in with (null puts back "cancelled"). */
    public void setSessionForTest(Session session) {
        testSession = session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (testSession != null) {
            session = testSession;
            callback.onSuccess(0, session.openId, session.nick);
        } else {
            callback.onFailure(-1, "用户取消登录");
        }
    }

    public void logout(AlibcLoginCallback callback) {
        session = null;
        callback.onSuccess(0, null, null);
    }

    public boolean isLogin() {
        return session != null;
    }

    public Session getSession() {
        return session;
    }
}
