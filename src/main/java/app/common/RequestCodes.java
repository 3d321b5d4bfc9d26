/*
 * Holds one shared integer request code; changing it changes every comparison made against it.
 */
package app.common;

/**
 * 请求码管理
 */
public class RequestCodes {

    public static final int REQUEST_CODE = 299;

}
