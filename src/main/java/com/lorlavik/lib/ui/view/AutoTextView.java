/*
 * Draws a two-part badge: a left block with rounded left corners holding leftText, and a right
 * block with rounded right corners holding rightText, sized from the text metrics. The constructor
 * reads colors, text and text size from XML attributes, then init measures both strings and
 * derives unit, the scale that every padding and corner radius is a multiple of. onMeasure picks
 * displayText, cutting leftText short with "..." when the full badge is wider than the offered
 * width, and sets viewHeight and baseline, which onDraw and both path builders read. setLeftText
 * remeasures the left text and requests a new layout so the cut is redone.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorlavik.lib.ui.R;
import com.lorlavik.lib.ui.tagview.TagItemView;

public class AutoTextView extends View {

    /**
     * Set in onMeasure; both paths use it as the bottom edge, so anything drawn before the first
     * measure has height 0.
     */
    private int viewHeight;

    private int leftColor;
    private int rightColor;
    private int leftTextColor;
    private int rightTextColor;

    private StringBuilder builder;
    private Paint textPaint, fillPaint;

    /** 左侧文字 */
    private String leftText, rightText = "已屏蔽";
    /**
     * leftTextWidth comes from measureText, while rightTextWidth comes from the glyph bounds width
     * taken in init.
     */
    private float leftTextWidth, rightTextWidth;
    /**
     * textHeight is the taller bounds height of the two strings, taken once in init; setLeftText
     * recomputes neither it nor unit.
     */
    private int textHeight, textSize;

    /**
     * The left label as shown, possibly cut short, and its width; both are chosen in onMeasure and
     * place the right segment.
     */
    private String displayText = "";
    private float displayedTextWidth;
    private int baseline;

    /**
     * Spacing scale: corner radii are 1.5 units, the left text starts 1.5 units in, the right text
     * begins 3 units after the left text, and 2.25 units follow it.
     */
    private float unit;
    /**
     * Reused bounds holder; its last contents decide the baseline computed in onMeasure.
     */
    private Rect textBounds;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to the defaults below, and an empty text attribute is
        // replaced by a fixed default left label.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoTextView);
        leftText = typedArray.getString(R.styleable.AutoTextView_text);
        if (TextUtils.isEmpty(leftText)) {
            leftText = "该档口";
        }
        leftColor = typedArray.getColor(R.styleable.AutoTextView_leftColor, Color.parseColor("#EEEEEE"));
        rightColor = typedArray.getColor(R.styleable.AutoTextView_rightColor, Color.parseColor("#333333"));
        leftTextColor = typedArray.getColor(R.styleable.AutoTextView_leftTextColor, Color.parseColor("#333333"));
        rightTextColor = typedArray.getColor(R.styleable.AutoTextView_rightTextColor, Color.parseColor("#FFFFFF"));
        textSize = typedArray.getDimensionPixelSize(R.styleable.AutoTextView_textSize, TagItemView.dp2px(context, 12));
        typedArray.recycle();
        // init must run after textSize is read, because it sets the paint size before measuring
        // both strings.
        init();
    }

    /**
     * 将MeasureSpec的模式翻译成字符串
     */
    private String specModeToString(int specMode) {
        switch (specMode) {
            case View.MeasureSpec.AT_MOST:
                return "AT_MOST";
            case View.MeasureSpec.EXACTLY:
                return "EXACTLY";
            case View.MeasureSpec.UNSPECIFIED:
                return "UNSPECIFIED";
        }
        return "无法匹配";
    }

    private void init() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(textSize);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        textBounds = new Rect();
        Rect rightBounds = new Rect();

        textPaint.getTextBounds(leftText, 0, leftText.length(), textBounds);

        leftTextWidth = textPaint.measureText(leftText);

        int leftHeight = textBounds.height();

        textPaint.getTextBounds(rightText, 0, rightText.length(), rightBounds);

        rightTextWidth = rightBounds.width();
        textHeight = Math.max(leftHeight, rightBounds.height());
        // The floor of 3 keeps corners and padding visible for small text: textHeight 15 gives 2,
        // raised to 3, while textHeight 30 gives 4.
        unit = Math.max(textHeight / 7.5f, 3);

        builder = new StringBuilder();
    }

    /**
     * Left outline: flat top and bottom from x 1.5u to 3u plus the shown text width, square on the
     * right where the right segment joins, with quarter arcs of radius 1.5u on the left.
     */
    private Path getLeftPath() {
        Path path = new Path();
        path.moveTo(1.5f * unit, 0);
        path.lineTo(3 * unit + displayedTextWidth, 0);
        path.lineTo(3 * unit + displayedTextWidth, viewHeight);
        path.lineTo(1.5f * unit, viewHeight);

        path.arcTo(new RectF(0, viewHeight - 3 * unit, 3 * unit, viewHeight), 90, 90, false);
        path.lineTo(0, 1.5f * unit);
        path.arcTo(new RectF(0, 0, 3 * unit, 3 * unit), 180, 90, false);
        path.close();
        return path;
    }

    /**
     * Right outline, starting at the left segment's right edge; its right end at 3u + dw + rw +
     * 3.75u matches the width formula in onMeasure, and both right corners are quarter arcs of
     * radius 1.5u.
     */
    private Path getRightPath() {
        Path path = new Path();
        float rectRight = 3 * unit;
        float endXPostion = 3 * unit;
        float wholeHalfHeight = 3 * unit;

        path.moveTo(rectRight + displayedTextWidth, 0);
        // Ends at the top of the corner arc, whose centre is 1.5u right of the arc box's left
        // edge.
        path.lineTo(3 * unit + displayedTextWidth + 2.25f * unit + rightTextWidth, 0);

        path.arcTo(new RectF(rectRight + displayedTextWidth + rightTextWidth + 0.75f * unit, 0,
                rectRight + displayedTextWidth + rightTextWidth + wholeHalfHeight + 0.75f * unit, wholeHalfHeight), -90, 90, false);


        path.lineTo(endXPostion + displayedTextWidth + wholeHalfHeight + 0.75f * unit + rightTextWidth, viewHeight - 1.5f * unit);

        path.arcTo(new RectF(rectRight + displayedTextWidth + rightTextWidth + 0.75f * unit, viewHeight - wholeHalfHeight, rectRight + displayedTextWidth + rightTextWidth + wholeHalfHeight + 0.75f * unit, viewHeight), 0, 90, false);
        path.lineTo(rectRight + displayedTextWidth, viewHeight);
        path.lineTo(rectRight + displayedTextWidth, 0);
        path.close();
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both backgrounds are filled before either label so the text sits on top.
        fillPaint.setColor(leftColor);
        canvas.drawPath(getLeftPath(), fillPaint);
        fillPaint.setColor(rightColor);
        canvas.drawPath(getRightPath(), fillPaint);
        textPaint.setColor(leftTextColor);
        canvas.drawText(displayText, 1.5f * unit, baseline, textPaint);
        textPaint.setColor(rightTextColor);
        // The right label starts 1.5u past the left segment's right edge.
        canvas.drawText(rightText, 4.5f * unit + displayedTextWidth, baseline, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int viewWidth;// 创建新的宽高来存储测量值
        // Full badge width with the whole left text; the measured width is always the spec size,
        // so this only decides whether to cut.
        viewWidth = (int) (3 * unit + leftTextWidth + 3.75 * unit + rightTextWidth);

        // Natural height: the text height plus 1.5 units above and below.
        int viewWidthNoText = (int) (3 * unit + textHeight);

        // With leftText "abcd", the strings "a...", "ab..." and so on are tried in order; the last
        // that fits is kept, and the loop stops at the first that does not. If even "a..." does
        // not fit, the left text is empty with width 0.
        if (viewWidth > widthMeasureSpecSize) {
            displayText = "";
            displayedTextWidth = 0;
            // 逐字截断左侧文字并追加"..."，直到放不下为止
            for (int i = 0; i < leftText.length(); i++) {
                builder.delete(0, builder.length());
                builder.append(leftText.substring(0, i + 1)).append("...");
                // This leaves textBounds holding the last string tried, which may be the one that
                // did not fit.
                textPaint.getTextBounds(builder.toString(), 0, builder.length(), textBounds);
                float bWidth = textPaint.measureText(builder.toString());
                if ((int) (3 * unit + bWidth + 3.75 * unit + rightTextWidth) <= widthMeasureSpecSize) {
                    displayText = builder.toString();
                    displayedTextWidth = bWidth;
                } else {
                    break;
                }
            }
        } else {
            displayText = leftText;
            displayedTextWidth = leftTextWidth;
        }

        // A zero spec size falls back to the natural height; otherwise the height never exceeds
        // the offered size.
        if (heightMeasureSpecSize > 0) {
            viewHeight = Math.min(viewWidthNoText, heightMeasureSpecSize);
        } else {
            viewHeight = viewWidthNoText;
        }
        // 根据view的高，得到基线
        baseline = (int) (viewHeight / 2.0f - ((float) (textBounds.top + textBounds.bottom) / 2.0f));
        setMeasuredDimension(widthMeasureSpecSize, viewHeight);
    }

    /**
     * Null or empty input falls back to the default label; requestLayout makes onMeasure redo the
     * cut with the new width.
     */
    public void setLeftText(String leftText) {
        this.leftText = TextUtils.isEmpty(leftText) ? "该档口" : leftText;
        textPaint.getTextBounds(this.leftText, 0, this.leftText.length(), textBounds);
        leftTextWidth = textPaint.measureText(this.leftText);
        requestLayout();
    }
}
