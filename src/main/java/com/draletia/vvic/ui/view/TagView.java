/*
 * Builds and draws small text tags from slogan entities. The static helpers clear a LinearLayout
 * and add one TagView per entity, styling its text, colours and spacing from the entity's colour
 * strings and one of two size presets. Each TagView paints a rounded filled box and a rounded
 * outline around its text in onDraw, using the fill, stroke and radius values its setters store.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.draletia.vvic.entity.BaseSloganEntity;

import java.util.List;

public class TagView extends AppCompatTextView {

    /**
     * Fill and stroke colours default to 0, which is fully transparent, so a tag whose entity
     * gives no colours draws no visible box.
     */
    private int fillColor;
    private int strokeColor;
    private int strokeWidth;
    private int viewRadius;
    private Style viewStyle = Style.STROKE;

    private Paint strokePaint = new Paint();
    private Paint fillPaint = new Paint();

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows at most the first three entities, always with preset 1; subList returns a view backed
     * by the caller's list.
     */
    public static void addTags(Context context, LinearLayout flowLayout, List<BaseSloganEntity> baseSloganEntities) {
        List<BaseSloganEntity> sloganEntities = baseSloganEntities.size() > 3 ?
                baseSloganEntities.subList(0, 3) : baseSloganEntities;
        addTagsBySize(context, flowLayout, sloganEntities, 1);
    }

    public static void addTagsBySize(Context context, LinearLayout flowLayout,
                                     List<BaseSloganEntity> baseSloganEntities,
                                     int itemTagStyle) {
        // Preset 0 gives 8sp text, 2dp padding, 2dp gap and 2dp radius; any other value gives 9sp,
        // 4dp, 4dp and 1dp.
        if (itemTagStyle == 0) {
            populateTags(context, flowLayout, baseSloganEntities, 8, 2, 2, 2);
        } else {
            populateTags(context, flowLayout, baseSloganEntities, 9, 4, 4, 1);
        }
    }

    public static void populateTags(Context context, LinearLayout flowLayout, List<BaseSloganEntity> baseSloganEntities,
                                    int textSize, int paddingDp, int marginDp, int radiusDp) {

        // Existing children are removed first, so calling again replaces the tags rather than
        // appending to them.
        flowLayout.removeAllViews();

        // All pixel sizes are multiples of what dp2px returns for 1.0; if that is 3, preset 1
        // yields 12px side padding, a 12px gap and a 3px radius, and size itself becomes the top
        // and bottom padding.
        final int size = DensityUtils.dp2px(context, 1.0F);
        final int tagPadding = size * paddingDp;
        final int tagDistance = size * marginDp;
        final int drawRadius = size * radiusDp;

        for (BaseSloganEntity baseSloganEntity : baseSloganEntities) {
            TagView tagView = new TagView(context);
            tagView.setText(baseSloganEntity.slogan);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tagView.setGravity(Gravity.CENTER);
            tagView.setViewRadius(drawRadius);

            // Any parse failure, such as a malformed colour string, is caught and printed; the tag
            // keeps whatever was applied before the failure and is still added below.
            try {
                if (!TextUtils.isEmpty(baseSloganEntity.textColor)) {
                    tagView.setTextColor(Color.parseColor(baseSloganEntity.textColor));
                }

                // A gradient colour list takes precedence: when it is present, the entity's stroke
                // and bg colours are never read.
                if (!TextUtils.isEmpty(baseSloganEntity.gradientBgColor)) {
                    // Colours are comma-separated and each is trimmed before parsing; one bad
                    // entry aborts the loop, so no background is set.
                    String[] gradientColors = baseSloganEntity.gradientBgColor.split(",");
                    int[] colors = new int[gradientColors.length];
                    for (int index = 0; index < gradientColors.length; index++) {
                        colors[index] = Color.parseColor(gradientColors[index].trim());
                    }

                    Drawable gradientDrawable = TagItemView.createGradientDrawable(colors, drawRadius);
                    tagView.setBackground(gradientDrawable);

                } else {
                    if (!TextUtils.isEmpty(baseSloganEntity.strokeColor)) {
                        tagView.setStrokeColor(Color.parseColor(baseSloganEntity.strokeColor.trim()));
                        // A stroke colour always comes with a 1px stroke width.
                        tagView.setStrokeWidth(1);
                    }
                    if (!TextUtils.isEmpty(baseSloganEntity.bgColor)) {
                        tagView.setFillColor(Color.parseColor(baseSloganEntity.bgColor.trim()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            tagView.setPadding(tagPadding, size, tagPadding, size);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only a right margin separates tags, so the last tag also carries trailing space.
            param.rightMargin = tagDistance;
            tagView.setLayoutParams(param);

            flowLayout.addView(tagView);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The fill covers the whole measured area with the same corner radius as the outline.
        RectF fillRect = new RectF(0, 0, width, height);
        fillPaint.setColor(fillColor);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Style.FILL);
        fillPaint.setAntiAlias(true);
        canvas.drawRoundRect(fillRect, viewRadius, viewRadius, fillPaint);


        // The outline rect runs from 1 to size minus 1, so the 1px stroke set by populateTags
        // stays inside the view bounds.
        width = width - 1;
        height = height - 1;
        RectF rect = new RectF(1, 1, width, height);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Style.STROKE);
        strokePaint.setAntiAlias(true);
        canvas.drawRoundRect(rect, viewRadius, viewRadius, strokePaint);

        // Drawing the text again after the shapes keeps it above the filled box.
        super.onDraw(canvas);
    }

    /**
     * Each setter stores its value and requests both a redraw and a new layout pass.
     */
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
        requestLayout();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
        requestLayout();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
        requestLayout();
    }

    public void setViewRadius(int viewRadius) {
        this.viewRadius = viewRadius;
        invalidate();
        requestLayout();
    }

    public void setViewStyle(Style viewStyle) {
        this.viewStyle = viewStyle;
        invalidate();
        requestLayout();
    }
}
