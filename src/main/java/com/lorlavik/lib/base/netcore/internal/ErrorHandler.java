/*
 * Turns failures from networking streams into ErrorInfo values and unwraps ApiResponse envelopes.
 * unwrapFlow (and errorTransformer, which is the same function) maps each response to its data, or
 * to an ApiException when the code is not 200 or the data is null. toErrorFlowable then classifies
 * any throwable, including that ApiException, into exactly one ErrorInfo followed by completion.
 * For an ApiException it also notifies the listener held by the RetrofitClient singleton, when one
 * is set.
 */
package com.lorlavik.lib.base.netcore.internal;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import com.lorlavik.lib.base.netcore.RetrofitClient;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableTransformer;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.reactivestreams.Publisher;

import retrofit2.HttpException;

/**
 * Maps transport-level errors into [ErrorInfo] streams.
 */
public final class ErrorHandler {

    /**
     * Emits one [ErrorInfo] item that matches the type of the given error.
     */
    public static Flowable<ErrorInfo> toErrorFlowable(Throwable exception) {
        // The lambda runs once per subscriber, so each subscription logs the stack trace and gets
        // its own single item; BUFFER holds that item until it is requested.
        return Flowable.create(emitter -> emitErrorType(exception, emitter),
                BackpressureStrategy.BUFFER);
    }

    /**
     * Unwraps [ApiResponse]&lt;T&gt; into its [data], or fails with [ApiException]
     * when the code is not 200 or the data is null.
     *
     * @param <T> payload type
     * @return transformer for reactive flows
     */
    public static <T> FlowableTransformer<ApiResponse<T>, T> errorTransformer() {
        // The method reference fits because FlowableTransformer's apply takes a Flowable of the
        // upstream type and returns a Publisher of the downstream type, which matches unwrapFlow.
        return ErrorHandler::unwrapFlow;
    }

    /**
     * Unwraps a flow of [ApiResponse]&lt;T&gt; into its [data], or fails with [ApiException]
     * when the code is not 200 or the data is null.
     */
    public static <T> Publisher<T> unwrapFlow(Flowable<ApiResponse<T>> flow) {
        // flatMap turns a failing response into an error that ends the whole stream, so responses
        // arriving after it are not delivered.
        return flow.flatMap(ErrorHandler::unwrapResponse);
    }

    private static void emitErrorType(Throwable exception, FlowableEmitter<ErrorInfo> emitter)
            throws Throwable {
        // Printed to standard error on every subscription, before classification.
        exception.printStackTrace();

        // The specific IOException subclasses are tested before the generic IOException branch
        // below; ConnectException, UnknownHostException, SocketTimeoutException, SSLException and
        // Gson's MalformedJsonException all extend IOException and would otherwise fall into the
        // fallback.
        if (exception instanceof ConnectException || exception instanceof UnknownHostException) {
            emitter.onNext(ErrorTypes.connectError());
        } else if (exception instanceof HttpException) {
            emitter.onNext(ErrorTypes.httpError());
        } else if (exception instanceof SocketTimeoutException) {
            emitter.onNext(ErrorTypes.timeoutError());
        } else if (exception instanceof SSLException) {
            emitter.onNext(ErrorTypes.sslError());
        } else if (exception instanceof MalformedJsonException
                || exception instanceof JSONException
                || exception instanceof JsonParseException) {
            // JSON parsing failures get no dedicated type and report the same ErrorInfo as an
            // unclassified error.
            emitter.onNext(ErrorTypes.unknownError());
        } else if (exception instanceof ClassCastException) {
            emitter.onNext(ErrorTypes.castError());
        } else if (exception instanceof ApiException) {
            ApiException apiException = (ApiException) exception;
            // The subscriber receives the apiError item before the listener is called, and it
            // receives the same item whether or not a listener is set.
            if (RetrofitClient.getInstance().getListener() != null) {
                emitter.onNext(ErrorTypes.apiError(apiException.getError(), apiException.getMsg()));
                RetrofitClient.getInstance().getListener().onApiError(
                        apiException.getError(), apiException.getMsg());
            } else {
                emitter.onNext(ErrorTypes.apiError(apiException.getError(), apiException.getMsg()));
            }
        } else if (exception instanceof IOException) {
            // Any other I/O failure not matched above ends up here.
            emitter.onNext(ErrorTypes.unknownError());
        } else {
            emitter.onNext(ErrorTypes.unknownError());
        }
        // Each branch emits exactly one item, so the stream always holds one ErrorInfo and then
        // completes.
        emitter.onComplete();
    }

    private static Publisher unwrapResponse(ApiResponse response)
            throws Throwable {
        // The code is checked first, so a response with code 500 fails as ApiException(500,
        // message) even when it carries data.
        if (response.getCode() != 200) {
            return Flowable.error(new ApiException(response.getCode(), response.getMessage()));
        }

        // A 200 response without data also fails, with code 200 in the ApiException, because
        // Flowable.just does not accept null.
        if (response.getData() == null) {
            return Flowable.error(new ApiException(response.getCode(), response.getMessage()));
        }

        return Flowable.just(response.getData());
    }
}
