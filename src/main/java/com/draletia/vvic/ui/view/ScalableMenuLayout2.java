/*
 * Lays out a list of strings as single-line tags that wrap across rows, with an optional toggle
 * image that switches the row limit between collapseLine and maxLine. setData builds the tag views
 * and, when folding is supported, adds the toggle as the last child. onMeasure and onLayout each
 * repeat the same row-filling walk, one to size the view and one to place the children, so a
 * change to the wrapping rules must be made in both. Tags that do not fit within visibleLine rows
 * are left unplaced, and the toggle goes after the last placed tag.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 标签布局
 * <br>
 * ScalableMenuLayout2
 *
 */
public class ScalableMenuLayout2 extends ViewGroup{

    private static final String SCALABLE_TAG = "scalable_tag";

    /**
     * Receives the tapped tag view and its text.
     */
    public interface OnMenuClickListener{
        void onMenuClick(View view, String title);
    }

    /**
     * Receives the new fold state after each toggle tap.
     */
    public interface ScalableClickListener{
        void onScalableClick(boolean expanded);
    }

    /**
     * 收缩最大行数
     */
    private int collapseLine = 2;
    /**
     * 最大行数
     */
    private int maxLine = 20;
    /**
     * 当前可以显示的行数
     */
    private int visibleLine = maxLine;

    private OnMenuClickListener menuClickListener;
    private ScalableClickListener scalableClickListener;

    private ImageView toggleView;

    /**
     * 是否支持折叠
     */
    private boolean supportScalable = false;
    /**
     * 标签背景
     */
    private int itemBackgroundRes = 0;
    /**
     * 标签文字大小
     */
    private float textSize = 12;
    /**
     * 标签文字颜色
     */
    private int textColor = Color.GRAY;

    /**
     * 标签内边距
     */
    private int paddingVertical = 8, paddingHorizontal = 8;

    /**
     * 标签行距
     */
    private int lineSpacing = 24;

    /**
     * 列间距
     */
    private int itemSpacing = 24;

    /**
     * Read by updateVisibleLine for the row limit and by the icon code, which shows
     * collapsedIconRes while expanded and expandedIconRes otherwise.
     */
    private boolean expanded = false;
    private int expandedIconRes, collapsedIconRes;

    private List<String> data = new ArrayList<>();
    /**
     * Children in add order; measuring and layout both assume the toggle, when present, is the
     * last child.
     */
    private final List<View> childViews = new ArrayList<>();

    public ScalableMenuLayout2(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    private TextView createTextView(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setBackgroundResource(itemBackgroundRes);
        tv.setTextSize(textSize);
        tv.setTextColor(textColor);
        tv.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    /**
     * Starts with the icon for the current state; unlike the tags it gets no background.
     */
    private ImageView createToggleView() {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(expanded ? collapsedIconRes : expandedIconRes);
        return iv;
    }

    /**
     * Padding, spacing, expanded and the icons fall back to 0 or false rather than to the field
     * defaults when the attribute is absent.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScalableMenuLayout, defStyle, 0);
        collapseLine = ta.getInt(R.styleable.ScalableMenuLayout_sml06_collapseLine, collapseLine);
        maxLine = ta.getInt(R.styleable.ScalableMenuLayout_sml10_maxLine, maxLine);
        visibleLine = ta.getInt(R.styleable.ScalableMenuLayout_sml11_visibleLine, visibleLine);
        supportScalable = ta.getBoolean(R.styleable.ScalableMenuLayout_sml12_supportScalable, supportScalable);
        itemBackgroundRes = ta.getResourceId(R.styleable.ScalableMenuLayout_sml00_itemBackground, itemBackgroundRes);
        textSize = ta.getFloat(R.styleable.ScalableMenuLayout_sml03_textSize, textSize);
        textColor = ta.getColor(R.styleable.ScalableMenuLayout_sml02_textColor, textColor);
        paddingVertical = (int) ta.getDimension(R.styleable.ScalableMenuLayout_sml04_paddingVertical, 0);
        paddingHorizontal = (int) ta.getDimension(R.styleable.ScalableMenuLayout_sml01_paddingHorizontal, 0);
        lineSpacing = (int) ta.getDimension(R.styleable.ScalableMenuLayout_sml13_lineSpacing, 0);
        itemSpacing = (int) ta.getDimension(R.styleable.ScalableMenuLayout_sml08_itemSpacing, 0);
        expanded = ta.getBoolean(R.styleable.ScalableMenuLayout_sml09_expanded, false);
        expandedIconRes = ta.getResourceId(R.styleable.ScalableMenuLayout_sml07_expandedIcon, 0);
        collapsedIconRes = ta.getResourceId(R.styleable.ScalableMenuLayout_sml05_collapsedIcon, 0);
        ta.recycle();
        // Replaces the visibleLine attribute just read with a value computed from expanded and the
        // two limits.
        updateVisibleLine();
    }


    private void layoutToggle(int left, int top) {
        if (toggleView != null) {
            int w = toggleView.getMeasuredWidth();
            int h = toggleView.getMeasuredHeight();
            toggleView.layout(left, top, left + w, top + h);
        }
    }

    private void layoutChild(View child, int left, int top, int width, int height) {
        child.layout(left, top, left + width, top + height);
    }

    /**
     * Sizes the view by walking the tags row by row; the walk stops at the last allowed row, so
     * tags past it add no height.
     */
    protected void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();

        int currentLeft = getPaddingLeft();
        // The toggle is left out of the tag count and measured first, since every fit test below
        // needs its width; with no children childCount is -1 and nothing is measured.
        int childCount = getChildCount() - (supportScalable ? 1 : 0);
        if (supportScalable && childCount >= 0) {
            measureChild(getChildAt(childCount), widthMeasureSpec, heightMeasureSpec);
        }
        int currentLine = 1;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int childWidth = child.getMeasuredWidth();
                // No tag is treated as wider than the row minus one gap and the toggle, so the
                // toggle always fits beside any single tag: with width 300, spacing 24 and toggle
                // 40, the cap is 236.
                int width = supportScalable ?
                        Math.min(childWidth, widthSize - itemSpacing - toggleView.getMeasuredWidth()) :
                        Math.min(childWidth, widthSize);

                // With folding on, every row keeps room for a gap and the toggle. Example: width
                // 300, spacing 24, toggle 40, tags of 100: the second ends at 224 and 224 + 64 =
                // 288 fits; a third would need 412, so it wraps.
                if (supportScalable && currentLeft + width + itemSpacing + toggleView.getMeasuredWidth() > getPaddingLeft() + widthSize) {
                    // When the last allowed row is full, the walk stops here instead of opening a
                    // new row.
                    if (currentLine >= visibleLine) {
                        break;
                    } else {
                        currentLeft = getPaddingLeft();
                        currentLine++;
                    }
                } else if (!supportScalable && currentLeft + width > getPaddingLeft() + widthSize) {
                    if (currentLine >= visibleLine) {
                        break;
                    } else {
                        currentLeft = getPaddingLeft();
                        currentLine++;
                    }
                }

                // currentLeft always ends one gap past the last tag, which is where the toggle is
                // placed.
                currentLeft += width + itemSpacing;
            }
        }

        // Row height comes from the first child only; rows are treated as equal height. The loop
        // above always measures the first child before any break.
        int itemHeight = childCount > 0 ? getChildAt(0).getMeasuredHeight() : 0;
        // Gaps fall only between rows: 2 rows of 40 with spacing 24 give 104 plus padding.
        int height = vPadding + (itemHeight * currentLine + currentLine * lineSpacing - lineSpacing);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The width is always the full spec width; the height uses the spec size only in EXACTLY
        // mode.
        setMeasuredDimension(widthSize + getPaddingLeft() + getPaddingRight(), heightMode == MeasureSpec.EXACTLY ?
                MeasureSpec.getSize(heightMeasureSpec) : height);
    }

    /**
     * Does not check supportScalable, so even without a toggle the layout stops at collapseLine
     * unless expanded is set.
     */
    private void updateVisibleLine() {
        visibleLine = expanded ? maxLine : collapseLine;
    }

    /**
     * Uses the same mapping as createToggleView: collapsedIconRes while expanded, expandedIconRes
     * while collapsed.
     */
    private void updateToggleIcon() {
        if (toggleView != null) {
            toggleView.setImageResource(expanded ? collapsedIconRes : expandedIconRes);
        }
    }

    /**
     * 刷新子标签
     */
    private void refreshViews() {
        // With an empty list the layout keeps no children; the toggle is reused across calls, so
        // its listener is attached once.
        childViews.clear();
        removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                String s = data.get(i);
                TextView textView = createTextView(s);
                childViews.add(textView);
                textView.setTag(s);
                textView.setOnClickListener(new ItemClickListener());
            }
            if (supportScalable) {
                if (toggleView == null) {
                    toggleView = createToggleView();
                    toggleView.setTag(SCALABLE_TAG);
                    toggleView.setOnClickListener(new ToggleClickListener());
                }
                childViews.add(toggleView);
                updateToggleIcon();
            }
            addChildViews();
        }
    }

    /**
     * Child order follows childViews, which keeps the toggle last as measuring and layout expect.
     */
    private void addChildViews() {
        removeAllViews();
        for (View child : childViews) {
            addView(child);
        }
    }

    /**
     * Uses the real width and the same fit tests as measuring, so both agree on where rows break;
     * a tag past the last allowed row is not laid out.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l - getPaddingRight() - getPaddingLeft();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int currentLine = 1;

        int childCount = supportScalable ? getChildCount() - 1 : getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null) {
                final int childWidth2 = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();
                final int childWidth = supportScalable ?
                        Math.min(childWidth2, width - itemSpacing - toggleView.getMeasuredWidth()) :
                        Math.min(childWidth2, width);

                // Check the available width for its children.
                if (supportScalable && left + childWidth + itemSpacing + toggleView.getMeasuredWidth() > getPaddingLeft() + width) {
                    if (currentLine >= visibleLine) {
                        break;
                    } else {
                        left = getPaddingLeft();
                        // The next row starts below this tag's own height, while measuring uses
                        // the first tag's height for every row.
                        top += lineSpacing + childHeight;
                        currentLine++;
                    }
                } else if (!supportScalable && left + childWidth > getPaddingLeft() + width) {
                    if (currentLine >= visibleLine) {
                        break;
                    } else {
                        left = getPaddingLeft();
                        top += lineSpacing + childHeight;
                        currentLine++;
                    }
                }

                // The tag is laid out at its capped width, which can be narrower than its measured
                // width.
                layoutChild(child, left, top, childWidth, childHeight);
                left += childWidth + itemSpacing;
            }
        }
        // The toggle sits right after the last item on the final row. When the loop stopped early
        // because rows ran out, it still goes right after the last placed item.
        if (supportScalable && toggleView != null) {
            layoutToggle(left, top);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 数据驱动
     * @param data
     */
    public void setData(List<String> data) {
        // Each call replaces the whole list and rebuilds every tag view.
        this.data = data;
        refreshViews();
    }

    /**
     * The cast holds because refreshViews gives every tag view its data string as its tag.
     */
    private class ItemClickListener implements OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (menuClickListener != null) {
                menuClickListener.onMenuClick(view, (String) view.getTag());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Flips the state, updates the limit and icon, reports the new state, then requests layout so
     * measuring and placing both rerun with the new visibleLine.
     */
    private class ToggleClickListener implements OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            expanded = !expanded;
            updateVisibleLine();
            updateToggleIcon();
            if (scalableClickListener != null) {
                scalableClickListener.onScalableClick(expanded);
            }

            requestLayout();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setScalableClickListener(ScalableClickListener scalableClickListener) {
        this.scalableClickListener = scalableClickListener;
    }

    public ScalableMenuLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ScalableMenuLayout2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }
}
