package com.lorlavik.lib.base.netcore.internal;

/**
 * Answer envelope of the newer services: a code (200 is success), a message and the data.
 */
public class ApiResponse<T> extends BaseSerializable {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
