/*
 * Draws a row of small, rounded, single-line slogan tags for a product card. setSloganData empties
 * the row and then adds one tag per string, in list order. createTagView builds every tag with the
 * same text size, colors, corner radius, padding and margin.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.utils.SizeUtils;

import java.util.List;

public class ProductCardBottomTagView extends LinearLayout {
    public ProductCardBottomTagView(Context context) {
        super(context);
    }

    public ProductCardBottomTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductCardBottomTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Long slogans are cut at the end instead of wrapping. Height is MATCH_PARENT, so each tag
     * fills the row height. Every tag, the last one included, gets the same right margin as
     * spacing.
     */
    private static TagView createTagView(Context context, String text) {
        TagView tagView = new TagView(context);
        tagView.setTextSize(10);
        tagView.setPadding(SizeUtils.dp2, SizeUtils.dp1, SizeUtils.dp2, SizeUtils.dp1);
        tagView.setGravity(Gravity.CENTER);
        tagView.setText(text);
        tagView.setViewRadius(SizeUtils.dp8);
        tagView.setMaxLines(1);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setTextColor(Color.parseColor("#A16105"));
        tagView.setFillColor(Color.parseColor("#F5F5F5"));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.rightMargin = SizeUtils.dp2;
        tagView.setLayoutParams(layoutParams);
        return tagView;
    }

    /**
     * The row is cleared before the loop, so a null list throws only after the old tags are gone.
     * An empty list leaves the row empty.
     */
    public void setSloganData(List<String> sloganList) {
        //先删除全部，再设置数据
        removeAllViews();
        Context context = getContext();
        for (String s : sloganList) {
            addView(createTagView(context, s));
        }
    }


}
