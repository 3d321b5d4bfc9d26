/*
 * Builds the ErrorInfo for each kind of failure. Connection, HTTP, timeout, TLS, parse and unknown
 * failures take fixed codes and messages from RequestHeaders constants. apiError wraps the code
 * and message the server sent. Each call returns a new ErrorInfo.
 */
package com.lorlavik.lib.base.netcore.internal;

import app.constants.RequestHeaders;

/**
 * The ErrorInfo of each kind of failure, with the client-side codes and messages of RequestHeaders.
 */
public final class ErrorTypes {
    private ErrorTypes() {
    }

    public static ErrorInfo connectError() {
        return new ErrorInfo(RequestHeaders.networkErrorCode, RequestHeaders.networkErrorMessage);
    }

    public static ErrorInfo httpError() {
        return new ErrorInfo(RequestHeaders.serverConnectErrorCode, RequestHeaders.serverConnectErrorMessage);
    }

    public static ErrorInfo timeoutError() {
        return new ErrorInfo(RequestHeaders.timeoutErrorCode, RequestHeaders.timeoutErrorMessage);
    }

    public static ErrorInfo sslError() {
        return new ErrorInfo(RequestHeaders.insecureErrorCode, RequestHeaders.insecureErrorMessage);
    }

    public static ErrorInfo castError() {
        return new ErrorInfo(RequestHeaders.parseErrorCode, RequestHeaders.parseErrorMessage);
    }

    public static ErrorInfo unknownError() {
        return new ErrorInfo(RequestHeaders.unknownErrorCode, RequestHeaders.unknownErrorMessage);
    }

    /**
     * The server's code and message are not mapped; they reach the ErrorInfo exactly as given.
     */
    public static ErrorInfo apiError(int code, String message) {
        return new ErrorInfo(code, message);
    }
}
