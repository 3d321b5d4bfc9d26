/*
 * Wraps the result of a load as an immutable status, data, code and message, and the three
 * factories are the only way to build one. loading and success set code to 0 and message to null.
 * error keeps the given code and message and may still carry data.
 */
package resource;

/**
 * 一次加载的结果：状态（加载中 / 成功 / 失败）、数据，失败时带错误码和提示
 */
public class Resource<T> {

    public enum Status {
        LOADING,
        SUCCESS,
        ERROR
    }

    public final Status status;
    public final T data;
    public final int code;
    public final String message;

    private Resource(Status status, T data, int code, String message) {
        this.status = status;
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, 0, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    public static <T> Resource<T> error(int code, String message, T data) {
        return new Resource<>(Status.ERROR, data, code, message);
    }
}
