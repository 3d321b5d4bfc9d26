package com.lorlavik.lib.common.network;

/**
 * A failed request as the callbacks see it: the server's code and message (or a client-side code
 * from RequestHeaders when no answer came), the raw data of the answer, and the HTTP status and
 * reason when the transport itself failed.
 */
public class ApiError2 extends ApiError {
    private String data;
    private int httpErrorCode;
    private String httpErrorMsg;

    public ApiError2() {
    }

    public ApiError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ApiError2(int code, String message, String data) {
        this(code, message);
        this.data = data;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return message;
    }

    /**
     * The answer's data field as JSON text, or null when it had none.
     */
    public String getData() {
        return data;
    }

    public int getHttpErrorCode() {
        return httpErrorCode;
    }

    public String getHttpErrorMsg() {
        return httpErrorMsg;
    }

    public void setHttpError(int httpErrorCode, String httpErrorMsg) {
        this.httpErrorCode = httpErrorCode;
        this.httpErrorMsg = httpErrorMsg;
    }

    public String getMessage() {
        return message;
    }
}
