/*
 * Rating entry point that opens the market details page through AppMarketUtils and passes its
 * result back.
 */
package com.lorlavik.lib.base.utils;

import android.content.Context;

/**
 * 去应用市场评分
 */
public class AppStoreUtils {

    public static boolean openScorePage(Context context) {
        return AppMarketUtils.openMarket(context);
    }
}
