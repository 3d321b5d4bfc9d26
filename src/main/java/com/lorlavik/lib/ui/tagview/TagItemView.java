/*
 * Builds centered single-line tag text views with their layout params, padding, margins and an
 * optional rounded, bordered background, and offers static factories for rounded GradientDrawable
 * backgrounds. Builder only stores settings in fields and applies them all in build(), so the
 * order of setter calls does not matter. The five named aliases (createBackground, createDrawable,
 * createRoundDrawable, createShapeDrawable, createTagBackground) all delegate to the solid-fill
 * factory, while the array overload paints a left-to-right gradient.
 */
package com.lorlavik.lib.ui.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 标签文字：由 Builder 设好尺寸、内外边距、圆角和边框；另有生成圆角背景的静态方法
 */
public class TagItemView extends AppCompatTextView {

    public TagItemView(Context context) {
        super(context);
    }

    public TagItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Multiplies by the screen density and adds 0.5 before the int cast to round to nearest; e.g.
     * 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 圆角背景：填充色、边框色、边框宽、圆角（像素）
     */
    public static GradientDrawable createGradientDrawable(int fillColor, int strokeColor, int strokeWidth, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * 从左到右渐变的圆角背景
     */
    public static GradientDrawable createGradientDrawable(int[] colors, int radius) {
        // The colors are spread along the horizontal axis from the left edge to the right edge.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable createBackground(int fillColor, int strokeColor, int strokeWidth, int radius) {
        return createGradientDrawable(fillColor, strokeColor, strokeWidth, radius);
    }

    public static GradientDrawable createDrawable(int fillColor, int strokeColor, int strokeWidth, int radius) {
        return createGradientDrawable(fillColor, strokeColor, strokeWidth, radius);
    }

    public static GradientDrawable createRoundDrawable(int fillColor, int strokeColor, int strokeWidth, int radius) {
        return createGradientDrawable(fillColor, strokeColor, strokeWidth, radius);
    }

    public static GradientDrawable createShapeDrawable(int fillColor, int strokeColor, int strokeWidth, int radius) {
        return createGradientDrawable(fillColor, strokeColor, strokeWidth, radius);
    }

    public static GradientDrawable createTagBackground(int fillColor, int strokeColor, int strokeWidth, int radius) {
        return createGradientDrawable(fillColor, strokeColor, strokeWidth, radius);
    }

    /**
     * Width and height default to WRAP_CONTENT; padding, margins, radius and border default to 0,
     * and no background is set unless setBorder or setBackgroundShape is called.
     */
    public static class Builder {
        private final Context context;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int paddingLeft, paddingRight, paddingTop, paddingBottom;
        private int marginLeft, marginTop, marginRight, marginBottom;
        private int radius;
        private int strokeWidth;
        private int strokeColor;
        private int dashWidth;
        private int fillColor;
        private boolean hasBackground;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setLayout(int width, int height) {
            return setSize(width, height);
        }

        /**
         * 左、右、上、下内边距
         */
        public Builder setPadding(int left, int right, int top, int bottom) {
            // The argument order here is left, right, top, bottom, unlike setMargin; build()
            // passes them to View.setPadding in left, top, right, bottom order.
            paddingLeft = left;
            paddingRight = right;
            paddingTop = top;
            paddingBottom = bottom;
            return this;
        }

        /**
         * 左、上、右、下外边距
         */
        public Builder setMargin(int left, int top, int right, int bottom) {
            marginLeft = left;
            marginTop = top;
            marginRight = right;
            marginBottom = bottom;
            return this;
        }

        public Builder setMargins(int left, int top, int right, int bottom) {
            return setMargin(left, top, right, bottom);
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /**
         * 边框宽、边框色、虚线长（0 为实线）、填充色
         */
        public Builder setBorder(int strokeWidth, int strokeColor, int dashWidth, int fillColor) {
            this.strokeWidth = strokeWidth;
            this.strokeColor = strokeColor;
            this.dashWidth = dashWidth;
            this.fillColor = fillColor;
            // This flag gates the background in build(); without a border call the view keeps its
            // default background.
            hasBackground = true;
            return this;
        }

        public Builder setBackgroundShape(int strokeWidth, int strokeColor, int dashWidth, int fillColor) {
            return setBorder(strokeWidth, strokeColor, dashWidth, fillColor);
        }

        public TagItemView build() {
            TagItemView view = new TagItemView(context);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            // The margins travel in MarginLayoutParams and only take effect when the parent lays
            // children out with margins.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, height);
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            view.setLayoutParams(params);
            if (hasBackground) {
                GradientDrawable drawable = createGradientDrawable(fillColor, strokeColor, strokeWidth, radius);
                // A positive dashWidth replaces the solid stroke with a dashed one, using the same
                // length for dash and gap; e.g. 4 gives 4 px dashes 4 px apart.
                if (dashWidth > 0) drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashWidth);
                view.setBackground(drawable);
            }
            return view;
        }
    }
}
