/*
 * Mutable pair of an integer error code and a message, the item type that ErrorHandler emits for
 * each classified failure.
 */
package com.lorlavik.lib.base.netcore.internal;

/**
 * Structured error information for reactive networking flows.
 */
public class ErrorInfo {
    private int code;
    private String message;

    public ErrorInfo(int code, String msg) {
        this.code = code;
        message = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
