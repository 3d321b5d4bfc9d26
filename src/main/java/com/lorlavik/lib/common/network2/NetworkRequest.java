package com.lorlavik.lib.common.network2;

import com.lorlavik.lib.base.netcore.internal.ResourceLoader;

import io.reactivex.rxjava3.core.Flowable;

import resource.Resource;

/**
 * One request of the newer services as a Resource stream: loading, then success or error.
 * Subclasses give the call in createFlowable(), which runs only when the stream is subscribed.
 */
public abstract class NetworkRequest<T> extends ResourceLoader<T> {

    protected abstract Flowable<T> createFlowable();

    @Override
    protected Flowable<T> loadData() {
        return createFlowable();
    }

    /**
     * The result stream, working on a background thread.
     */
    public Flowable<Resource<T>> execute() {
        return observeOnIo();
    }
}
