/*
 * Private context and title fields plus empty onShow and onHide hooks.
 */
package com.draletia.vvic.helper;

import android.content.Context;

public class BaseHelper {
    private Context context;
    private String title;

    public void onShow() {
    }

    public void onHide() {
    }
}
