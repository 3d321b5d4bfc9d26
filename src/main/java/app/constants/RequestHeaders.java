/*
 * Gathers header-name strings, negative error codes each paired with a message, two timeout values
 * and two numeric limits in one constants class. The codes and messages come in matching pairs, so
 * adding one means adding both.
 */
package app.constants;

public class RequestHeaders {
    public static final String screenName="screen-name";
    public static final String distinctId="distinct-id";
    public static final String oaId="oa-id";
    public static final String ymChannel="ym-channel";
    public static final String userId="userid";
    /**
     * Holds the hyphenated form; registerSource below holds the camelCase form, so the two are
     * distinct strings and not interchangeable.
     */
    public static final String registerSourceHeader="register-source";
    public static final String userAgent="user-agent";
    public static final String os = "os";
    public static final String deviceId = "device-id";
    public static final String deviceType = "device-type";
    public static final String deviceModel = "device-model";
    public static final String deviceUa = "device-ua";
    public static final String deviceVersion = "device-version";
    public static final String appVersion = "app-version";
    public static final String deviceToken = "device-token";
    /**
     * This and registerSource break the lowercase hyphenated pattern used by most names here, so
     * their exact text is kept as written.
     */
    public static final String cityId = "cityId";
    public static final String city = "city";
    public static final String token = "token";
    public static final String registerSource = "registerSource";
    public static final String deviceLang = "device-lang";
    public static final String deviceSize = "device-size";
    public static final String deviceNet = "device-net";
    public static final String deviceIp = "device-ip";
    public static final String deviceLon = "device-lon";
    public static final String deviceLat = "device-lat";
    public static final String deviceAddress = "device-address";
    public static final String deviceChannel = "device-channel";
    public static final String deviceType2 = "device-type2";
    public static final String andriodId = "andriodid";

    //异常code
    public static final int networkErrorCode = -50005;
    public static final String networkErrorMessage = "网络异常，请稍后重试！";

    /**
     * Codes run one apart from -50005 to -50010, so a new code should take an unused value to keep
     * each code tied to one message.
     */
    public static final int serverConnectErrorCode = -50006;
    public static final String serverConnectErrorMessage = "服务器连接异常，请稍后重试！";

    public static final int timeoutErrorCode = -50007;
    public static final String timeoutErrorMessage = "服务器连接超时，请稍后重试！";

    public static final int parseErrorCode = -50008;
    public static final String parseErrorMessage = "服务器异常，数据解析错误！";

    public static final int unknownErrorCode = -50009;
    public static final String unknownErrorMessage = "服务器异常，有未知错误！";

    public static final int insecureErrorCode = -50010;
    public static final String insecureErrorMessage = "网络不安全";

    /**
     * Both timeouts are 60; the unit comes from the code that applies them, not from these ints.
     */
    public static final int connectTimeoutSeconds = 60;

    public static final int readTimeoutSeconds = 60;

    /**
     * A plain int limit; like every constant here it is inlined at compile time, so changing it
     * needs dependents rebuilt.
     */
    public static final int maxBatchSize = 200;

    public static final int retryLimit = 478;

}
