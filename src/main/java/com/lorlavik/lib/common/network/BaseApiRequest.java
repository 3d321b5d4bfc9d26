/*
 * Base class for a single API call. A subclass supplies the raw response Observable and the model
 * class, and execute wires threading, lifecycle and callbacks around them. buildObservable runs
 * the source on the IO pool, runs the subscribe hook on the main thread and delivers results on
 * the main thread. When an activity is given, the stream ends at that activity's DESTROY event.
 * doRequest parses the response through ApiSubscriber and routes the outcome to the
 * ResultCallback; subscription and both outcomes also call the LoadingListener. Subclasses must
 * assign headers before calling execute.
 */
package com.lorlavik.lib.common.network;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.netcore.NetCoreConfig;

import app.analytics.AnalyticsTracker;
import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public abstract class BaseApiRequest<T> {
    private RxAppCompatActivity activity;
    private ResultCallback callback;
    private LoadingListener loadingListener;
    protected ApiHeaders headers;

    public BaseApiRequest(RxAppCompatActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        this.activity = activity;
        this.callback = callback;
        this.loadingListener = loadingListener;
    }

    protected abstract Class<T> getModelClass();

    protected abstract Observable<ResponseBody> createSourceObservable();

    private Observable<ResponseBody> buildObservable() {
        // headers is protected and is set only by subclasses; without it the request fails with
        // this NullPointerException before anything subscribes.
        if (headers == null) throw new NullPointerException("Model can not be empty!");
        Observable<ResponseBody> tmp = createSourceObservable().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<io.reactivex.rxjava3.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.rxjava3.disposables.Disposable disposable) throws Throwable {
                        // Runs on subscription, before any response arrives, and calls
                        // hideLoading; the result handlers below call showLoading.
                        hideLoading();
                    }
                }).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())//改变doOnSubscribe执行线程，如果在上一个subscribeOn后，那么指定的是source线程
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        // bindUntilEvent ends the stream at DESTROY, so no callback fires into a destroyed screen;
        // with a null activity the request is not bound to any lifecycle.
        if (activity != null) tmp = tmp.compose(activity.bindUntilEvent(com.trello.rxlifecycle4.android.ActivityEvent.DESTROY));

        return tmp;
    }

    private void hideLoading() {
        if (loadingListener != null) loadingListener.hideLoading();
    }

    /**
     * 每次调用都会产生一个新的实例
     *
     * @return 请求实例
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription execute() {
        return doRequest();
    }

    protected io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription doRequest() {
        Class<T> classType = getModelClass();
        Observable<ResponseBody> observable = buildObservable();
        ApiSubscriber<T> subscriber = new ApiSubscriber<T>(classType) {
            @Override
            public void onError(ApiError2 apiError) {
                showLoading();
                if (callback != null) callback.onError(apiError);
                //platform  onError
                if (NetCoreConfig.getInstance().getListener() != null && activity instanceof BaseActivity) {
                    NetCoreConfig.getInstance().getListener().onRequestError(apiError.getErrorCode(), apiError.getErrorMsg());
                }

                if (apiError.getErrorCode() == -50010) {
                    JSONObject data = new JSONObject();
                    data.put("eventName", "SSLHandshakeException");
                    AnalyticsTracker.trackEvent(data);
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).onPageShown();
                    }
                }
            }

            @Override
            public void onSuccess(T t, List<T> tList) {
                showLoading();
                if (callback == null) return;
                // A single parsed object takes priority; otherwise the list goes to the same raw
                // onSuccess, so a callback may receive either a T or a List<T>.
                if (t != null) {
                    callback.onSuccess(t);
                } else {
                    callback.onSuccess(tList);
                }
            }
        };
        observable.subscribe(subscriber);
        return new io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription(subscriber);
    }

    protected void showLoading() {
        if (loadingListener != null) loadingListener.showLoading();
    }
}
