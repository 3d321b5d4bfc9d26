/*
 * Builder gathers settings into Params through chained setters. create builds a CustomDialog with
 * the chosen style and runs applyParams on it, and show does the same and then shows it.
 * applyParams wraps the layout in a ViewHolder and replays the stored texts, listeners, colours
 * and sizes by view id. It then sets the window's gravity, animation, size, background and dim,
 * and the cancel and key listeners. The dialog also hides the soft keyboard on dismiss, and when a
 * touch-down lands outside a focused EditText.
 */
package com.lorlavik.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.R;
import com.lorlavik.lib.ui.tagview.TagItemView;

public class CustomDialog extends Dialog {
    /**
     * Stays null until applyParams runs. setViewClickListener and setViewText do nothing while it
     * is null.
     */
    private ViewHolder viewHolder;

    /**
     * Package-private, so outside code gets instances through Builder.create or Builder.show.
     */
    CustomDialog(Context context, int style) {
        super(context, style);
    }

    /**
     * 自定义Dialog
     *
     * @param params 相关参数
     */
    public void applyParams(Builder.Params params) {
        // When both a layout id and a content view are set, the content view wins because it is
        // assigned second.
        if (params.layoutId != 0) {
            viewHolder = new ViewHolder(getContext(), params.layoutId);
        }
        if (params.contentView != null) {
            // A View that already has a parent cannot be set as content again, so it is detached
            // first to avoid an IllegalStateException.
            if (params.contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) params.contentView.getParent()).removeView(params.contentView);
            }
            viewHolder = new ViewHolder(params.contentView);
        }
        // Neither a layout id nor a content view was given, so there is nothing to show.
        if (viewHolder == null) {
            throw new IllegalArgumentException("请调用setContentView方法设置布局");
        }
        setContentView(viewHolder.getItemView());

        // Stored values are replayed in a fixed order: texts, click listeners, colours, then
        // sizes. Ids missing from the layout are skipped silently by ViewHolder.
        int size = params.texts.size();
        for (int i = 0; i < size; i++) {
            viewHolder.setText(params.texts.keyAt(i), params.texts.valueAt(i));
        }

        size = params.clickListeners.size();
        for (int i = 0; i < size; i++) {
            viewHolder.setOnClickListener(params.clickListeners.keyAt(i), params.clickListeners.valueAt(i));
        }

        size = params.textColors.size();
        for (int i = 0; i < size; i++) {
            viewHolder.setTextColor(params.textColors.keyAt(i), params.textColors.valueAt(i));
        }

        size = params.textSizes.size();
        for (int i = 0; i < size; i++) {
            viewHolder.setTextSize(params.textSizes.keyAt(i), params.textSizes.valueAt(i));
        }

        /*window*/
        Window window = getWindow();
        window.setGravity(params.gravity);

        if (params.windowAnimations != 0) {
            window.setWindowAnimations(params.windowAnimations);
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        // The stored width is scaled and truncated. With the default display width of 1080px and a
        // ratio of 0.75, the window is 810px wide.
        lp.width = (int) (params.width * params.widthRatio);
        lp.height = params.height;
        window.setAttributes(lp);
		
        if (params.roundedBackground) {
            // 设置背景为圆角矩形
            GradientDrawable gradientDrawable = new GradientDrawable();
            // cornerRadius (default 5) goes through TagItemView.dp2px before it is used as the
            // drawable radius.
            int radius = TagItemView.dp2px(getContext(), params.cornerRadius);
            int gravity = params.gravity;
            // Gravity is compared exactly, so a combined value such as BOTTOM|CENTER_HORIZONTAL
            // falls to the else branch and gets four rounded corners.
            if (gravity == Gravity.BOTTOM) {
                // The radii come in x,y pairs for top-left, top-right, bottom-right and
                // bottom-left. A dialog at the bottom rounds only its top corners.
                gradientDrawable.setCornerRadii(new float[]{
                        radius, radius, radius, radius, 0, 0, 0, 0
                });
            } else if (gravity == Gravity.TOP) {
                // A dialog at the top rounds only its bottom corners.
                gradientDrawable.setCornerRadii(new float[]{
                        0, 0, 0, 0, radius, radius, radius, radius
                });
            } else {
                gradientDrawable.setCornerRadius(radius);
            }
            // The background colour takes effect only through this rounded drawable. With
            // roundedBackground off, the style's own background stays.
            gradientDrawable.setColor(params.backgroundColor);
            window.setBackgroundDrawable(gradientDrawable);
        }
        if (!params.dimBackground) {
            // A dim amount of 0 leaves the content behind the dialog undimmed.
            window.setDimAmount(0);
        }

        /*other*/
        this.setCancelable(params.cancelable);
        this.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        // These listeners are set on every run, so a null in Params replaces any listener
        // registered earlier.
        this.setOnCancelListener(params.cancelListener);
        this.setOnDismissListener(params.dismissListener);
        this.setOnKeyListener(params.keyListener);

    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the focused view still has its window
        // token.
        hideKeyboard();
        super.dismiss();
    }

    private void hideKeyboard() {
        View focusView = getCurrentFocus();
        // EditText is a TextView, so focused input fields pass this check.
        if (focusView instanceof TextView) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is inspected, and every event is still passed to super so normal
        // handling goes on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focusView = getCurrentFocus();
            if (isOutsideEditText(focusView, ev)) {
                // 隐藏键盘并清除焦点
                getWindow().getDecorView().clearFocus();
                DensityUtils.hideSoftInput(getContext(), focusView);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 看是否触摸到了EditText区域，是则不关闭键盘
     *  
     * @param v 控件EditText  
     * @param event 事件  
     * @return boolean  
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // window bounds. Both getLocationInWindow and the event's x and y are in window
        // coordinates. The bounds checks are strict, so with left 100 and width 200, a touch at x
        // 300 counts as outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // 得到EditText的控件左顶点位置
            int left = l[0];
            // 得到EditText的控件顶点左标
            int top = l[1];
            // 得到EditText的控件底部点位置
            int bottom = top + v.getHeight();
            // 得到EditText的控件右部位置
            int right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击事件发生在控件内部，不隐藏键盘
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置View点击监听
     *
     * @param id       
     * @param listener
     * @return CustomDialog
     */
    public CustomDialog setViewClickListener(int id, View.OnClickListener listener) {
        // Before applyParams this does nothing but still returns the dialog for chaining.
        if (viewHolder != null) {
            viewHolder.setOnClickListener(id, listener);
        }
        return this;
    }

    /**
     * 设置View文本
     *
     * @param id        
     * @param charSequence
     * @return CustomDialog
     */
    public CustomDialog setViewText(int id, CharSequence charSequence) {
        // Before applyParams this does nothing, and null or empty text is written as an empty
        // string by ViewHolder.
        if (viewHolder != null) {
            viewHolder.setText(id, charSequence);
        }
        return this;
    }

    @SuppressWarnings("all")
    public static class Builder {

        private Params params;
        /**
         * The default style is used unless setStyle is called before create.
         */
        private int styleRes = R.style.lib_ui_custom_dialog;
        private Context context;

        private Builder(Context context) {
            this.context = context;
            // Params reads the display width once, here, as the default window width.
            params = new Params(context);
        }

        /**
         * 创建CustomDialog.Builder
         *
         * @param context Context
         * @return Builder
         */
        public static Builder withContext(Context context) {
            // This is the only way to get a Builder, because its constructor is private.
            return new Builder(context);
        }

        /**
         * Dialog的style
         *
         * @param styleRes style
         * @return Builder
         */
        public Builder setStyle(int styleRes) {
            this.styleRes = styleRes;
            return this;
        }

        /**
         * Dialog的布局
         *
         * @param layoutId layout
         * @return Builder
         */
        public Builder setLayoutId(int layoutId) {
            params.layoutId = layoutId;
            return this;
        }

        /**
         * Dialog的布局View
         *
         * @param contentView View
         * @return Builder
         */
        public Builder setContentView(View contentView) {
            params.contentView = contentView;
            return this;
        }

		/**
         * Dialog的Window的宽度，实际宽度为该值乘以widthRatio
         *
         * @param width 宽度
         * @return Builder
         */
        public Builder setWidth(int width) {
            // The value set here is multiplied by widthRatio in applyParams, so 1000 at the
            // default ratio gives 750.
            params.width = width;
            return this;
        }

        /**
         * Dialog的Window的高度
         *
         * @param height 高度
         * @return Builder
         */
        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        /**
         * Dialog的Window的位置
         *
         * @param gravity Gravity
         * @return Builder
         */
        public Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        /**
         * 设置Dialog的宽度为屏宽
         *
         * @return Builder
         */
        public Builder setFullWidth() {
            // Only the ratio changes, so the window spans the screen only while the width is still
            // the display-width default.
            setWidthRatio(1f);
            return this;
        }

        /**
         * 设置Dialog的高度为屏高
         *
         * @return Builder
         */
        public Builder setFullHeight() {
            params.fullHeight = true;
            // Sets the height to MATCH_PARENT. A later setHeight or setSize call overrides it.
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            return this;
        }

        /**
         * Dialog的宽度占屏幕宽度的比率，例如：0.5f
         *
         * @param widthRatio Ratio
         * @return Builder
         */
        public Builder setWidthRatio(float widthRatio) {
            params.widthRatio = widthRatio;
            return this;
        }

        /**
         * 设置Dialog内的View点击监听
         *
         * @param viewId        View.Id
         * @param clickListener OnClickListener
         * @return Builder
         */
        public Builder setOnClickListener(int viewId, View.OnClickListener clickListener) {
            // Each id keeps one listener, so setting the same id again replaces the earlier one.
            // Texts, colours and sizes follow the same rule.
            params.putClickListener(viewId, clickListener);
            return this;
        }

        /**
         * Dialog是否可以通过点击返回键取消显示
         *
         * @param cancelable
         * @return Builder
         */
        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * Dialog是否可以通过点击Dialog以外区域取消显示
         *
         * @param canceledOnTouchOutside
         * @return Builder
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            params.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Dialog的显示/隐藏动画
         *
         * @param windowAnimations
         * @return Builder
         */
        public Builder setWindowAnimations(int windowAnimations) {
            params.windowAnimations = windowAnimations;
            return this;
        }

        /**
         * Dialog显示取消事件监听
         *
         * @param listener OnCancelListener
         * @return Builder
         */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            params.cancelListener = listener;
            return this;
        }

        /**
         * Dialog显示隐藏事件监听
         *
         * @param listener OnDismissListener
         * @return Builder
         */
        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            params.dismissListener = listener;
            return this;
        }

        /**
         * Dialog显示按键事件监听
         *
         * @param listener OnKeyListener
         * @return Builder
         */
        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            params.keyListener = listener;
            return this;
        }

        /**
         * 设置View文本
         *
         * @param viewId Id
         * @param text   Text
         * @return Builder
         */
        public Builder setText(int viewId, CharSequence text) {
            params.putText(viewId, text);
            return this;
        }

        /**
         * 设置View文本颜色
         *
         * @param viewId Id
         * @param color  TextColor
         * @return Builder
         */
        public Builder setTextColor(int viewId, int color) {
            params.putTextColor(viewId, color);
            return this;
        }

        /**
         * 设置View文本大小
         *
         * @param viewId Id
         * @param size   size
         * @return Builder
         */
        public Builder setTextSize(int viewId, float size) {
            // The size is applied in dp units by ViewHolder.setTextSize.
            params.putTextSize(viewId, size);
            return this;
        }

        /**
         * 设置Dialog窗口大小
         *
         * @param width      width
         * @param height     height
         * @return Builder
         */
        public Builder setSize(int width, int height) {
            // Sets both dimensions at once, and the width is still scaled by widthRatio.
            params.width = width;
            params.height = height;
            return this;
        }

        /**
         * 设置Dialog背景是否半透明
         *
         * @param dimBackground Boolean
         * @return Builder
         */
        public Builder setDimBackground(boolean dimBackground) {
            params.dimBackground = dimBackground;
            return this;
        }

        /**
         * 设置Dialog背景是否圆角
         *
         * @param roundedBackground Boolean
         * @return Builder
         */
        public Builder setRoundedBackground(boolean roundedBackground) {
            params.roundedBackground = roundedBackground;
            return this;
        }

        /**
         * 设置Dialog背景颜色
         *
         * @param backgroundColor 颜色
         * @return Builder
         */
        public Builder setBackgroundColor(int backgroundColor) {
            params.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * 设置Dialog圆角大小
         *
         * @param cornerRadius 圆角大小
         * @return Builder
         */
        public Builder setCornerRadius(int cornerRadius) {
            params.cornerRadius = cornerRadius;
            return this;
        }

        /**
         * 显示Dialog
         *
         * @return CustomDialog
         */
        public CustomDialog show() {
            // Each call builds and shows a new dialog from the same Params.
            CustomDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * 创建Dialog
         *
         * @return CustomDialog
         */
        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context, styleRes);
            // Params are applied before show, so the content and window attributes are in place
            // when the dialog appears.
            dialog.applyParams(params);
            return dialog;
        }

        /**
         * Holds every Builder setting with its default: wrap-content height, centred, 0.75 width
         * ratio, white rounded background with a 5 radius, dimmed, and cancelable both ways. A
         * layoutId or windowAnimations of 0 means not set.
         */
        static class Params {
            SparseArray<CharSequence> texts = new SparseArray<>();
            SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
            SparseIntArray textColors = new SparseIntArray();
            /**
             * Sizes are kept as boxed Floats because SparseIntArray stores only ints.
             */
            SparseArray<Float> textSizes = new SparseArray<>();
            int width;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            int gravity = Gravity.CENTER;
            float widthRatio = 0.75f;
            int windowAnimations;
            int layoutId;
            int cornerRadius = 5;
            int backgroundColor = Color.WHITE;
            boolean roundedBackground = true;
            boolean dimBackground = true;
            boolean cancelable = true;
            boolean canceledOnTouchOutside = true;
            boolean fullHeight = false;
            DialogInterface.OnCancelListener cancelListener;
            DialogInterface.OnDismissListener dismissListener;
            DialogInterface.OnKeyListener keyListener;
            View contentView;

            Params(Context context) {
                // widthPixels is already an int, so the floor and cast leave it unchanged.
                width = (int) Math.floor(context.getResources().getDisplayMetrics().widthPixels);
            }

            void putClickListener(int viewId, View.OnClickListener clickListener) {
                clickListeners.put(viewId, clickListener);
            }

            void putText(int viewId, CharSequence text) {
                texts.put(viewId, text);
            }

            void putTextColor(int viewId, int color) {
                textColors.put(viewId, color);
            }

            public void putTextSize(int viewId, float size) {
                textSizes.put(viewId, size);
            }
        }
    }
}
