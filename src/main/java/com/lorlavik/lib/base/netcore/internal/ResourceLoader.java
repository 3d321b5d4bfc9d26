package com.lorlavik.lib.base.netcore.internal;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import resource.Resource;

/**
 * Base loader for [Resource] flows backed by RxJava.
 * Emits a loading state on subscription, then a success or an error state.
 */
public abstract class ResourceLoader<T> {
    private Flowable<Resource<T>> resultFlow;

    /**
     * loadData() runs only on subscription, not during construction, so subclass fields are set by
     * then. Each subscriber first gets a loading state.
     */
    public ResourceLoader() {
        resultFlow = Flowable.create(emitter -> {
            // loading
            emitter.onNext(Resource.loading(null));

            // A failure is mapped through ErrorHandler into an error state with null data.
            emitter.setDisposable(ResourceLoader.this.loadData()
                    .subscribe(t -> {
                        // onLoaded runs before success is emitted, so subscribers see anything it
                        // sets.
                        onLoaded(t);
                        emitter.onNext(Resource.success(t));
                    }, throwable ->
                            ErrorHandler.toErrorFlowable(throwable)
                                    .subscribe(errorInfo -> {
                                        emitter.onNext(Resource.error(
                                                errorInfo.getCode(),
                                                errorInfo.getMessage(),
                                                null));
                                        emitter.onComplete();
                                    }), emitter::onComplete));
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Provides the source flow to load.
     */
    @NonNull
    protected abstract Flowable<T> loadData();

    /**
     * Hook invoked on success before emitting [Resource.success].
     */
    protected void onLoaded(T data) {
    }

    public Flowable<Resource<T>> getResultFlow() {
        return resultFlow;
    }

    /**
     * Result flow with a background scheduler applied.
     */
    public Flowable<Resource<T>> observeOnIo() {
        return resultFlow.subscribeOn(Schedulers.io());
    }
}
