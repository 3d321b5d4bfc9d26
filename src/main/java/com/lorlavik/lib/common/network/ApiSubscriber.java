/*
 * Turns each ResponseBody into a call of onSuccess or onError(ApiError2). The body is parsed as a
 * JSON envelope; a code other than 200 becomes an error carrying the data text, and on 200 the
 * data is converted with Gson by modelClass. Stream failures arrive at onError(Throwable), and
 * toApiError maps them to client-side codes from RequestHeaders, or to the server's envelope for
 * an HTTP error. onComplete does nothing, so callers get results only through the two abstract
 * callbacks.
 */
package com.lorlavik.lib.common.network;

import app.constants.RequestHeaders;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Reads the answer envelope {"code", "message", "data"}. Code 200 is a success: an array in data
 * is handed on as List&lt;T&gt;, anything else as T. Any other code, and every transport failure,
 * is handed on as ApiError2.
 */
public abstract class ApiSubscriber<T> extends DisposableObserver<ResponseBody> {
    public static final int SUCCESS_CODE = 200;

    private final Class<T> modelClass;
    private final Gson gson = new Gson();

    public ApiSubscriber(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    /**
     * On a success with data, exactly one of t and tList is set. Both are null when data is
     * missing or JSON null, or when modelClass is null.
     */
    public abstract void onSuccess(T t, List<T> tList);

    public abstract void onError(ApiError2 apiError);

    @Override
    public void onNext(ResponseBody body) {
        JsonObject envelope;
        try {
            // body.string() reads the whole body and closes it. A read failure counts as a network
            // error, while malformed JSON or a non-object root throws a RuntimeException and
            // counts as a parse error.
            envelope = JsonParser.parseString(body.string()).getAsJsonObject();
        } catch (IOException e) {
            onError(new ApiError2(RequestHeaders.networkErrorCode, RequestHeaders.networkErrorMessage));
            return;
        } catch (RuntimeException e) {
            onError(new ApiError2(RequestHeaders.parseErrorCode, RequestHeaders.parseErrorMessage));
            return;
        }
        // A missing, null or non-numeric code reads as 0. That is not 200, so it becomes an error.
        int code = readInt(envelope, "code");
        String message = readString(envelope, "message");
        // Falls back to "msg" when "message" is absent or JSON null.
        if (message == null) message = readString(envelope, "msg");
        JsonElement data = envelope.get("data");
        if (code != SUCCESS_CODE) {
            // The data keeps its JSON text, so {"id":1} stays as that text, for callers that read
            // details from an error answer.
            onError(new ApiError2(code, message, data == null || data.isJsonNull() ? null : data.toString()));
            return;
        }
        T t = null;
        List<T> list = null;
        try {
            if (data != null && !data.isJsonNull() && modelClass != null) {
                if (data.isJsonArray()) {
                    // The element type is built at runtime from modelClass. A plain List type
                    // would leave the elements as Gson maps.
                    list = gson.fromJson(data, TypeToken.getParameterized(List.class, modelClass).getType());
                } else if (modelClass == String.class) {
                    // For String, a primitive is taken as its own text (abc, without the JSON
                    // quotes), and an object or array as its JSON text.
                    t = modelClass.cast(data.isJsonPrimitive() ? data.getAsString() : data.toString());
                } else {
                    t = gson.fromJson(data, modelClass);
                }
            }
        } catch (RuntimeException e) {
            // A data shape that doesn't match modelClass is reported as a parse error, and
            // onSuccess is not called.
            onError(new ApiError2(RequestHeaders.parseErrorCode, RequestHeaders.parseErrorMessage));
            return;
        }
        onSuccess(t, list);
    }

    @Override
    public void onError(Throwable e) {
        onError(toApiError(e));
    }

    @Override
    public void onComplete() {
    }

    /**
     * An HTTP failure keeps its status and reason and, when its body is an envelope, the server's
     * code and message.
     */
    static ApiError2 toApiError(Throwable e) {
        // The order of the checks matters. SocketTimeoutException and SSLException are
        // IOExceptions too, so they must be tested before the general IOException branch, or they
        // would come out as network errors.
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            ApiError2 error = null;
            try {
                ResponseBody errorBody = http.response() == null ? null : http.response().errorBody();
                if (errorBody != null) {
                    JsonObject envelope = JsonParser.parseString(errorBody.string()).getAsJsonObject();
                    String message = readString(envelope, "message");
                    // The body counts as an envelope only with both a code and a non-null message.
                    // Otherwise the generic connection error is used.
                    if (envelope.has("code") && message != null) {
                        error = new ApiError2(readInt(envelope, "code"), message);
                    }
                }
            } catch (IOException | RuntimeException ignored) {
                // not an envelope: the connection error below stands
            }
            if (error == null) {
                error = new ApiError2(RequestHeaders.serverConnectErrorCode, RequestHeaders.serverConnectErrorMessage);
            }
            // The HTTP status and reason are kept on either kind of error, for example 503 with
            // the server's reason text.
            error.setHttpError(http.code(), http.message());
            return error;
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiError2(RequestHeaders.timeoutErrorCode, RequestHeaders.timeoutErrorMessage);
        }
        if (e instanceof SSLException) {
            return new ApiError2(RequestHeaders.insecureErrorCode, RequestHeaders.insecureErrorMessage);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof IOException) {
            return new ApiError2(RequestHeaders.networkErrorCode, RequestHeaders.networkErrorMessage);
        }
        // Only reached for a JsonParseException raised outside onNext, because onNext turns its
        // own parse failures into errors itself.
        if (e instanceof JsonParseException) {
            return new ApiError2(RequestHeaders.parseErrorCode, RequestHeaders.parseErrorMessage);
        }
        return new ApiError2(RequestHeaders.unknownErrorCode, RequestHeaders.unknownErrorMessage);
    }

    private static int readInt(JsonObject o, String name) {
        JsonElement e = o.get(name);
        // A missing value, JSON null, or anything not readable as an int (such as "abc") gives 0
        // instead of throwing.
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static String readString(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
