package constants;

/**
 * 公共常量
 */
public class Constants {

    /**
     * 未登录时使用的用户 id
     */
    public static final String DEFAULT_USER_ID = "0";
}
