/*
 * Builds styled TagView chips from a slogan entity and plays a scale-in animation on a
 * CardQuickShadeView. createLargeTag and createSmallTag share every step except text size (12
 * against 9). Those shared steps are single-line centred text, small padding and 2dp corners. They
 * also apply optional text, stroke and fill colours parsed from strings, and wrap-content
 * LinearLayout params with a 4dp right margin. The static methods take their context as an
 * argument rather than from the instance field.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.lorlavik.lib.base.utils.SizeUtils;
import com.draletia.vvic.entity.BaseSloganEntity;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagView;

public class TagViewFactory {
    private Context context;

    /**
     * e must be non-null. Each colour is applied only when its string is non-empty; otherwise
     * TagView keeps its own default. Color.parseColor accepts forms such as "#RRGGBB" or
     * "#AARRGGBB" and throws IllegalArgumentException on text it cannot parse.
     */
    public static TagView createLargeTag(Context context, BaseSloganEntity e) {
        TagView tag = new TagView(context);
        // COMPLEX_UNIT_DIP makes 12 a density-independent size rather than raw pixels.
        tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tag.setPadding(SizeUtils.dp4, SizeUtils.dp1, SizeUtils.dp4, SizeUtils.dp1);
        tag.setGravity(Gravity.CENTER);
        tag.setText(e.slogan);
        tag.setMaxLines(1);
        tag.setViewRadius(SizeUtils.dp2);
        if (!TextUtils.isEmpty(e.textColor)) {
            tag.setTextColor(Color.parseColor(e.textColor));
        }
        if (!TextUtils.isEmpty(e.strokeColor)) {
            tag.setStrokeColor(Color.parseColor(e.strokeColor));
            // A stroke width is set only together with a stroke colour, so a tag without
            // strokeColor gets no border from this code.
            tag.setStrokeWidth(1);
        }
        if (!TextUtils.isEmpty(e.bgColor)) {
            tag.setFillColor(Color.parseColor(e.bgColor));
        }
        // These are LinearLayout.LayoutParams, so the 4dp right margin takes effect when the tag
        // sits in a LinearLayout, spacing tags placed in a row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = SizeUtils.dp4;
        tag.setLayoutParams(lp);
        return tag;
    }

    public static TagView createSmallTag(Context context, BaseSloganEntity e) {
        TagView tag = new TagView(context);
        // Same steps as createLargeTag apart from the 9dp text size.
        tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        tag.setPadding(SizeUtils.dp4, SizeUtils.dp1, SizeUtils.dp4, SizeUtils.dp1);
        tag.setGravity(Gravity.CENTER);
        tag.setText(e.slogan);
        tag.setViewRadius(SizeUtils.dp2);
        tag.setMaxLines(1);
        if (!TextUtils.isEmpty(e.textColor)) {
            tag.setTextColor(Color.parseColor(e.textColor));
        }
        if (!TextUtils.isEmpty(e.strokeColor)) {
            tag.setStrokeColor(Color.parseColor(e.strokeColor));
            tag.setStrokeWidth(1);
        }
        if (!TextUtils.isEmpty(e.bgColor)) {
            tag.setFillColor(Color.parseColor(e.bgColor));
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = SizeUtils.dp4;
        tag.setLayoutParams(lp);
        return tag;
    }

    /**
     * Scales from 0 to 1 on both axes around the view's centre (pivot 0.5 of its own width and
     * height) over 250 ms.
     */
    private static void showWithScaleAnimation(View view) {
        // Cancels any running animation, so a repeated call restarts the scale from zero.
        view.clearAnimation();
        Animation anim = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(250);
        view.startAnimation(anim);
        // The view is made VISIBLE in the start callback, not when this method returns.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     * Does nothing for a null view.
     */
    public static void animateIn(CardQuickShadeView shadeView) {
        if (shadeView != null) {
            showWithScaleAnimation(shadeView);
        }
    }

    protected void onDetach() {
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
