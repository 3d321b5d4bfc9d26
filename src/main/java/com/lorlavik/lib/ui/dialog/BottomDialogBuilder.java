/*
 * Builds dialogs pinned to the bottom of the screen by passing Gravity.BOTTOM to the inherited
 * showDialog. There are two ways to use it. One is to set values through the chained setters and
 * then call build(), which checks them first. The other is the create methods, which take
 * everything as arguments and ignore the builder's fields. The create methods also always use the
 * full ScreenMetrics.screenWidth, whatever setWidth was given.
 */
package com.lorlavik.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.lorlavik.lib.ui.R;

import app.constants.ScreenMetrics;

/**
 * <p>功能: 底部弹出dialog的构建器</p>
 */
public class BottomDialogBuilder extends BaseDialogFactory {
    /**
     * Only the one-argument constructor sets this; build() throws NullPointerException while it is
     * still null.
     */
    private Context context;
    /**
     * Zero means no layout has been set, and build() rejects that case with IllegalStateException.
     */
    private int layoutId;
    private int themeResId = R.style.lib_ui_bottom_dialog;
    private boolean canceledOnTouchOutside;
    private boolean cancelable;
    /**
     * ScreenMetrics.screenWidth is read once, when the builder is created, so a later change to
     * that value does not reach this builder.
     */
    private int width = ScreenMetrics.screenWidth;
    private int height = RelativeLayout.LayoutParams.WRAP_CONTENT;

    /**
     * Shared by the create methods. Width is fixed to ScreenMetrics.screenWidth here, not taken
     * from the width field.
     */
    private Dialog createDialog(Context context, int themeResId, int layoutResID, int height, boolean canceled, boolean
            canceledOnTouchOutside) {
        return showDialog(context, themeResId, layoutResID, Gravity.BOTTOM, ScreenMetrics.screenWidth, height, canceled,
                canceledOnTouchOutside);
    }

    public BottomDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BottomDialogBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public BottomDialogBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public BottomDialogBuilder setTheme(int themeResId) {
        this.themeResId = themeResId;
        return this;
    }

    public BottomDialogBuilder(Context context) {
        this.context = context;
    }

    public BottomDialogBuilder() {
    }

    public BottomDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public BottomDialogBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * The context is checked before the layout, so a builder missing both reports the null context
     * first. The builder's own fields then go to showDialog with bottom gravity, and the resulting
     * Dialog is returned.
     */
    public Dialog build() {
        if (context == null) {
            throw new NullPointerException("context can not be null");
        }

        if (layoutId == 0) {
            throw new IllegalStateException("must be set layout id");
        }

        return showDialog(context, themeResId, layoutId, Gravity.BOTTOM, width, height, cancelable, canceledOnTouchOutside);
    }


    /**
     * 底部弹出dialog
     *
     * @return Dialog实例
     */
    public Dialog createBottomDialogWithHeight(Context context, int layoutId, int height, boolean canceled, boolean
            cancelableOutSide) {
        // Uses the default bottom style whatever setTheme was given, since the one-shot path never
        // reads builder state.
        return createDialog(context, R.style.lib_ui_bottom_dialog, layoutId, height, canceled, cancelableOutSide);
    }

    /**
     * 底部弹出dialog
     *
     * @return Dialog实例
     */
    public Dialog createBottomDialog(Context context, int layoutId, boolean canceled, boolean cancelableOutSide) {
        // Same as the height variant with WRAP_CONTENT, so the dialog is as tall as its content.
        return createBottomDialogWithHeight(context, layoutId, RelativeLayout.LayoutParams.WRAP_CONTENT, canceled,
                cancelableOutSide);
    }


    /**
     * 无背景的底部dialog
     *
     * @return Dialog实例
     */
    public Dialog createTransparentBottomDialog(Context context, int layoutId, int height, boolean canceled, boolean
            cancelableOutSide) {
        // Differs from createBottomDialogWithHeight only in the style resource passed.
        return createDialog(context, R.style.lib_ui_bottom_dialog_no_background, layoutId, height, canceled,
                cancelableOutSide);
    }

}
