package app.router;

/**
 * 标记是否需要登录
 */
public class LoginExtraCodes {
    //需要登录才能进入的标记：10086
    public static final int loginRequired = 10086;
}
