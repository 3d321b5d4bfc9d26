/*
 * Fluent builder whose create checks the context, layout and style, then shows the dialog through
 * showDialog at Gravity.TOP with the stored size and cancel flags.
 */
package com.lorlavik.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import app.constants.ScreenMetrics;

public class DialogBuilder extends BaseDialogFactory {
    private int height;
    private int width;
    private int layoutId;
    private int styleId;
    private Context context;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;

    /**
     * By default the width is ScreenMetrics.screenWidth and the height is
     * ScreenMetrics.screenHeight minus ScreenMetrics.statusBarHeight. Both cancel flags start
     * false.
     */
    public DialogBuilder(Context context){
        this.width = ScreenMetrics.screenWidth;
        this.height = ScreenMetrics.screenHeight-ScreenMetrics.statusBarHeight;
        this.context = context;
    }

    public DialogBuilder setCancelable(boolean cancelable){
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public DialogBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogBuilder setStyleId(int styleId) {
        this.styleId = styleId;
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public DialogBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * Despite its name, this also shows the dialog, and it returns null when the dialog has no
     * window.
     */
    public Dialog create(){
        if(context == null){
            throw new NullPointerException("context can not be null");
        }
        // Ids of 0 mean unset and are rejected, as is a null context from the constructor.
        if(layoutId == 0){
            throw new IllegalStateException("must be set layout id");
        }
        if(styleId == 0){
            throw new IllegalStateException("must be set style");
        }
        return showDialog(context, styleId, layoutId, Gravity.TOP, width, height , cancelable, canceledOnTouchOutside);
    }
}
