/*
 * Base view model that holds an application context and a CompositeDisposable collecting Rx
 * subscriptions. The owning screen calls disposeAll or clear to release them.
 */
package com.lorlavik.module.base.arch;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.lorlavik.lib.base.BaseApplication;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * ViewModel基类
 */
public abstract class BaseViewModel extends ViewModel {

    /**
     * Only an application-level context is stored, never the calling activity; the constructor
     * taking a context uses getApplicationContext.
     */
    @SuppressLint("StaticFieldLeak")
    protected final Context appContext;
    protected final CompositeDisposable disposables;

    public BaseViewModel() {
        appContext = BaseApplication.instance;
        disposables = new CompositeDisposable();
    }

    public BaseViewModel(Context context) {
        appContext = context.getApplicationContext();
        disposables = new CompositeDisposable();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * dispose leaves the container unusable, so any later add is disposed at once. clear disposes
     * the current items and keeps the container usable. Both call the superclass onCleared
     * directly.
     */
    public void disposeAll() {
        disposables.dispose();
        super.onCleared();
    }

    public void clear() {
        disposables.clear();
        super.onCleared();
    }

}
