package com.lorlavik.lib.base.netcore.internal;

/**
 * A server answer whose code is not a success, with the server's code and message.
 */
public class ApiException extends RuntimeException {
    private final int error;
    private final String msg;

    public ApiException(int error, String msg) {
        super(msg);
        this.error = error;
        this.msg = msg;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
