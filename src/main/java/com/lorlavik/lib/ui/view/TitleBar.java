/*
 * Title bar that inflates a layout with a left icon, left text, centered title, a right-hand
 * container and a divider, stacked vertically. A left-icon click finishes the host Activity unless
 * a listener is set, and a title click goes to an optional listener; both report the click to
 * SensorsDataAutoTrackHelper. The right container is rebuilt from strings, numeric ones becoming
 * icons by resource id and others text items, and index-based setters then edit, hide or attach
 * listeners to those children in added order. The context field builds those children, so
 * setLanguageContext must precede setRightItems to take effect.
 */
package com.lorlavik.lib.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.R;

public class TitleBar extends LinearLayout {

    /**
     * Inner root from the inflated layout; the background setters color this, not the bar itself.
     */
    private RelativeLayout rootLayout;
    // 内容容器
    private ImageView leftIcon;
    private TextView leftText;
    private TextView centerText;
    private LinearLayout rightLayout;
    private View dividerView;
    /**
     * Used to create right-side views and to convert dp sizes; starts as the construction context
     * and setLanguageContext replaces it.
     */
    private Context context;


    // 事件监听器
    private OnClickListener leftIconListener;
    /**
     * Both may be null; a null left listener makes the left icon finish the Activity.
     */
    private OnClickListener centerTvListener;

    public TitleBar(Context context) {
        super(context);
        initView(context);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private ImageView createDefaultIcon(int defaultResId) {
        // Fixed 6 px padding, the same default that setRightItemsDefault uses.
        return createIconView(defaultResId, 6);
    }

    /**
     * Padding is in pixels on all sides; the LayoutParams are LinearLayout's, which setRightItems
     * casts to when adding a margin.
     */
    private ImageView createIconView(int defaultResId,int padding) {
        ImageView icon = new ImageView(context);
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        icon.setLayoutParams(params);
        icon.setPadding(padding, padding, padding, padding);
        icon.setImageDrawable(ContextCompat.getDrawable(context, defaultResId));
        return icon;
    }


    private TextView createDefaultText(String defaultText) {
        return  createTextView(defaultText,6);
    }

    /**
     * Text counterpart of createIconView: 13dp text in a fixed color with the same wrap-content
     * LinearLayout params.
     */
    private TextView createTextView(String defaultText,int padding) {
        TextView textView= new TextView(context);
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textView.setLayoutParams(params);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.parseColor("#1E1E1E"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setText(defaultText);
        return textView;
    }

    private void initView(Context context) {
        this.context = context;
        // 设置根布局属性
        setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(rootParams);
        // attachToRoot is true, so the layout's views become children of this bar and the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.lib_ui_title_bar_layout, this, true);
        leftIcon = findViewById(R.id.iv_left);
        leftText = findViewById(R.id.tv_left);
        centerText = findViewById(R.id.tv_center);
        rightLayout = findViewById(R.id.ll_right);
        dividerView = findViewById(R.id.view_divider);
        rootLayout = (RelativeLayout)findViewById(R.id.rl_root);
        leftIcon.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (leftIconListener == null) {
                    // This is the initView parameter, not the field, so setLanguageContext does
                    // not change it; with no listener the construction context must be an Activity
                    // for the cast to succeed.
                    Activity activity = (Activity) context;
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    leftIconListener.onClick(v);
                }
                // Tracked after either branch, so the default finish is also reported.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        centerText.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (centerTvListener == null) {
                    // Without a listener the click is still tracked before returning.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                centerTvListener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 根据资源ID或文字数组重建右侧控件
     *
     * @param padding 内边距值（单位：px）
     * @param iconResIdsOrTexts     资源ID数组或文字数组
     */
    public void setRightItems(int padding, String... iconResIdsOrTexts) {
        // Old children go first, so a null or empty array leaves the container empty.
        rightLayout.removeAllViews();
        if (iconResIdsOrTexts == null || iconResIdsOrTexts.length <= 0)
            return;
        for (int i = 0; i < iconResIdsOrTexts.length; i++) {
            String item = iconResIdsOrTexts[i];
            // Skipped entries still count for the last-index check below, so if the final entry is
            // empty the last added item keeps its right margin.
            if (TextUtils.isEmpty(item))
                continue;

            // Strings that DensityUtils.isNumeric accepts are parsed as drawable resource ids,
            // e.g. String.valueOf(R.drawable.x); anything else becomes label text.
            if (DensityUtils.isNumeric(item)) {
                View resItem = createIconView(Integer.parseInt(item), padding);
                // Each item but the last gets a 12dp right margin; e.g. three items give margins
                // after the first two.
                if (i != iconResIdsOrTexts.length - 1) {
                    LayoutParams params = (LayoutParams) resItem.getLayoutParams();
                    params.setMargins(0, 0, DensityUtils.dpToPx(context, 12), 0);
                }
                rightLayout.addView(resItem);
            } else {
                View textItem = createTextView(item, padding);
                if (i != iconResIdsOrTexts.length - 1) {
                    LayoutParams params = (LayoutParams) textItem.getLayoutParams();
                    params.setMargins(0, 0, DensityUtils.dpToPx(context, 12), 0);
                }
                rightLayout.addView(textItem);
            }
        }

    }

    /**
     * Uses 6 px padding for every item.
     */
    public void setRightItemsDefault(String... iconResIdsOrTextss) {
        setRightItems(6, iconResIdsOrTextss);
    }
    public TextView getCenterTv() {
        return centerText;
    }

    public void setCenterTextDrawables(int padding, float pixelRatio, Drawable leftDrawable, Drawable topDrawable, Drawable rightDrawable, Drawable bottomDrawable) {
        // Returns with no change when all four are null, so existing drawables stay; pixelRatio is
        // a dp size used for both width and height.
        if (leftDrawable == null && topDrawable == null && rightDrawable == null && bottomDrawable == null)
            return;
        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, DensityUtils.dpToPx(context, pixelRatio), DensityUtils.dpToPx(context, pixelRatio));
        }
        if (topDrawable != null) {
            topDrawable.setBounds(0, 0, DensityUtils.dpToPx(context, pixelRatio), DensityUtils.dpToPx(context, pixelRatio));
        }
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, DensityUtils.dpToPx(context, pixelRatio), DensityUtils.dpToPx(context, pixelRatio));
        }
        if (bottomDrawable != null) {
            bottomDrawable.setBounds(0, 0, DensityUtils.dpToPx(context, pixelRatio), DensityUtils.dpToPx(context, pixelRatio));
        }
        centerText.setCompoundDrawablePadding(padding);
        // setCompoundDrawables uses the bounds set above rather than intrinsic sizes, so each
        // given drawable is drawn as a square of that size; null sides stay empty.
        centerText.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * 根据索引位置设置资源ID
     *
     * @param rightIconIndex 要设置资源ID的索引位置
     * @param resId          要设置的资源ID
     */
    public void setRightIconResource(int rightIconIndex, int resId) {
        // getChildAt returns null out of range, so a bad index does nothing; indexes follow added
        // children, so entries skipped by setRightItems shift them.
        View childView = this.rightLayout.getChildAt(rightIconIndex);
        // An index holding a text item is left unchanged.
        if (childView != null && childView instanceof ImageView) {
            ((ImageView) childView).setImageResource(resId);
        }
    }


    /**
     * 根据索引位置设置内容
     *
     * @param rightTextIndex 要设置内容的索引位置
     * @param text           要设置的文字
     * @param textColor      要设置的文字颜色值
     */
    public void setRightText(int rightTextIndex, String text, int textColor) {
        View childView = this.rightLayout.getChildAt(rightTextIndex);
        // An index holding an icon is left unchanged.
        if (childView != null && childView instanceof TextView) {
            TextView tv = (TextView) childView;
            tv.setText(text);
            tv.setTextColor(textColor);
        }
    }

    /**
     * 根据索引位置设置可见性
     *
     * @param rightIndex 要设置的索引位置
     * @param isVisible  是否可见
     */
    public void setRightItemVisible(int rightIndex, boolean isVisible) {
        View childView = this.rightLayout.getChildAt(rightIndex);
        if (childView != null) {
            // Works for icons and text items alike; GONE also removes the item's margin from the
            // row.
            childView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
    public void setBgColor( int color) {
        rootLayout.setBackgroundColor(color);
    }
    public void setBgDrawable( Drawable drawable) {
        rootLayout.setBackground(drawable);
    }
    /**
     *标题透明度
     */
    public void setCenterTextViewAlpha(float alpha) {
        centerText.setAlpha(alpha);
    }

    /**
     *标题文字颜色
     */
    public void setCenterTextViewColor(int color) {
        centerText.setTextColor(color);
    }

    /**
     * 标题栏内容
     */
    public void setCenterTextViewContent(String content) {
        centerText.setText(content);
    }

    /**
     * 标题栏内容是否可见
     */
    public void setCenterTextViewVisible(boolean isVisible) {
        centerText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    public void setCenterTvListener(OnClickListener listener) {
        centerTvListener = listener;
    }

    /**
     * 是否显示分割线
     */
    public void setDividerLineVisible(boolean isVisible) {
        dividerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置用于创建右侧控件的Context
     */
    public void setLanguageContext(Context context) {
        // Only views and sizes created afterwards use it; existing right items keep the old
        // context, and the left-icon finish keeps the construction context.
        this.context = context;
    }

    /**
     * 左侧图标资源ID
     */
    public void setLeftIconContent(int resId) {
        leftIcon.setImageResource(resId);
    }

    /**
     * 左侧图标事件监听
     */
    public void setLeftIconListener(OnClickListener listener) {
        leftIconListener = listener;
    }

    /**
     * 左侧图标是否可见
     */
    public void setLeftIconVisible(boolean isVisible) {
        leftIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 左侧文字
     */
    public void setLeftTextViewContent(String content) {
        // Shows the left text on every call, whatever its visibility was.
        leftText.setVisibility(View.VISIBLE);
        leftText.setText(content);
    }

    /**
     * 右侧文字（替换右侧全部控件为这一项文字）
     */
    public void setRightTextViewContent(String content) {
        // Goes through the numeric check too, so a numeric string here becomes an icon.
        setRightItemsDefault(content);
    }

    /**
     * 左侧文字事件监听
     */
    public void setLeftTextViewListener(OnClickListener listener) {
        // Set straight on the view, with no default action and no click tracking added.
        leftText.setOnClickListener(listener);
    }


    public void setRightLayoutListener(OnClickListener... listener) {
        if (listener == null || listener.length <= 0)
            return;
        int count = rightLayout.getChildCount();
        // Needs at least one listener per child; with fewer none are set and extras are ignored,
        // e.g. 3 children and 2 listeners set nothing.
        if (listener.length < count)
            return;

        for (int i = 0; i < count; i++) {
            View item = rightLayout.getChildAt(i);
            if (item != null) {
                // A null entry clears that child's listener.
                item.setOnClickListener(listener[i]);
            }
        }
    }
}
