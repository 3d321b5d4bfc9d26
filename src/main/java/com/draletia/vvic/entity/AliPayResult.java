/*
 * Copies three entries of a string map, "resultStatus", "result" and "memo", into private fields
 * when the object is built, and exposes them through getters. Any other key in the map is ignored.
 */
package com.draletia.vvic.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * 描述： ali pay result
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map returns early and leaves all three fields null. A key that is absent from the map
     * also leaves its field null.
     */
    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null)
            return;

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
