/*
 * Abstract callback that reports a success flag together with four string values.
 */
package com.lorlavik.lib.base.base;

public abstract class ResultCallback {
    public abstract void onResult(boolean success, String s, String s1, String s2, String s3);
}
