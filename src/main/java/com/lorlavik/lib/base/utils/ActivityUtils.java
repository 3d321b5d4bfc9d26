/*
 * Finds the page that owns a Context by unwrapping ContextWrapper layers until one of them is a
 * LifecycleOwner.
 */
package com.lorlavik.lib.base.utils;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.LifecycleOwner;

/**
 * 从 Context 找到它所在的页面
 */
public class ActivityUtils {

    /**
     * 沿 ContextWrapper 向内找第一个 LifecycleOwner（页面），找不到为 null
     */
    public static LifecycleOwner getLifecycleOwner(Context context) {
        while (context != null) {
            if (context instanceof LifecycleOwner) return (LifecycleOwner) context;
            // A context that is not a wrapper has no base context to follow, so the search ends
            // here.
            if (!(context instanceof ContextWrapper)) return null;
            Context base = ((ContextWrapper) context).getBaseContext();
            // A wrapper whose base is itself would otherwise make this loop run forever.
            if (base == context) return null;
            context = base;
        }
        return null;
    }
}
