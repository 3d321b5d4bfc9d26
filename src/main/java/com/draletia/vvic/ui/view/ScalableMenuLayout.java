/*
 * Shows a list of strings as single-line, clickable tags that wrap across rows, with an optional
 * toggle image that switches between a collapsed and an expanded row limit. setData and
 * setSupportScalable rebuild the tag views through refreshViews, and when folding is on the toggle
 * is added as the last child. onMeasure works out every item's row and position into menuItems,
 * and onLayout then places only the items whose row is within visibleLine. visibleLine is derived
 * from expanded, collapseLine and maxLine by updateVisibleLine, so any change to those values must
 * go through it before the next layout pass.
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

public class ScalableMenuLayout extends ViewGroup {
    private static final String SCALABLE_TAG = "scalable_tag";

    /**
     * Layout record for one child, filled in by measureChildren and read by onLayout; while
     * measuring, left briefly holds the row's running right edge before it is turned into the real
     * left coordinate.
     */
    public static class MenuItem2 {
        /**
         * item对应的view
         */
        public View view;
        /**
         * view的大小
         */
        public int width, height;
        /**
         * view的位置
         */
        public int left,top;
        /**
         * view是否放得下
         */
        public boolean fitsWidth;
        /**
         * 所在的行
         */
        public int line;
        /**
         * 是否是最后一个view
         */
        public boolean lastInLine;
        public boolean marked;
    }

    public interface TagClickListener {
        void onTagClick(View view, String s);
    }

    public interface ToggleClickListener {
        void onClick(View view);
    }

    /**
     * 收缩最大行数
     */
    private int collapseLine = 2;
    /**
     * 当前可以显示的行数
     */
    private int visibleLine = 20;
    /**
     * Row limit used when folding is off or the layout is expanded.
     */
    private int maxLine = 20;

    private ToggleClickListener menuClickListener;
    private TagClickListener tagClickListener;

    private ImageView toggleView;
    private List<String> data;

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
     * Chooses between maxLine and collapseLine in updateVisibleLine, and picks the icon in
     * updateToggleIcon.
     */
    private boolean expanded = false;
    private int expandedIconRes, collapsedIconRes;
    /**
     * Measured width of the toggle, cached at the start of each measure pass so createMenuItem can
     * keep room for it.
     */
    private int toggleWidth;
    private int unusedIndex = 0;

    /**
     * Views in the order they become children; the toggle, when present, comes last, which
     * measureChildren relies on when it leaves it out of the tag loop.
     */
    private List<View> childViews = new ArrayList<>();
    /**
     * Rebuilt on every measure pass and read by onLayout, so it reflects the most recent
     * measurement.
     */
    private List<MenuItem2> menuItems = new ArrayList<>();

    public ScalableMenuLayout(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    /**
     * Text size goes through TextView.setTextSize(float), so textSize is taken as scaled pixels;
     * long text is cut to one line with an ellipsis at the end.
     */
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

    private ImageView createToggleView() {
        ImageView iv = new ImageView(getContext());
        iv.setBackgroundResource(itemBackgroundRes);
        iv.setAdjustViewBounds(true);
        return iv;
    }

    /**
     * Replaces all tag views with fresh ones built from data; with an empty list the layout is
     * left with no children.
     */
    private synchronized void refreshViews() {
        childViews.clear();
        removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                String s = data.get(i);
                TextView textView = createTextView(s);
                childViews.add(textView);
                // The tag carries the string so the click listener can hand it back without a
                // separate index.
                textView.setTag(s);
                textView.setOnClickListener(new ItemClickListener());
            }
            if (supportScalable) {
                // The toggle is created once and reused across rebuilds, so its listener is
                // attached only once and it keeps working after later setData calls.
                if (toggleView == null) {
                    toggleView = createToggleView();
                    toggleView.setTag(SCALABLE_TAG);
                    toggleView.setOnClickListener(new OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {

                            // updateVisibleLine must run before requestLayout, or the next measure
                            // pass would still use the old row limit.
                            expanded = !expanded;
                            updateVisibleLine();
                            addChildViews();
                            requestLayout();
                            updateToggleIcon();
                            if (menuClickListener != null) {
                                // The listener receives the toggle field, which is the same view
                                // this listener is attached to.
                                menuClickListener.onClick(ScalableMenuLayout.this.toggleView);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
                childViews.add(toggleView);
                updateToggleIcon();
            }
            addChildViews();
        }
    }

    /**
     * Reports a tag tap with the tag's text; String.valueOf turns a missing tag into "null"
     * instead of throwing.
     */
    private class ItemClickListener implements OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (tagClickListener != null) {
                tagClickListener.onTagClick(view, String.valueOf(view.getTag()));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * The line counts, folding flag, background, text size and color fall back to the field
     * defaults; padding, spacing, expanded and the icons fall back to 0 or false instead, so a
     * layout that omits them gets no padding and no gaps.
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
        // Runs last so visibleLine is recomputed from the limits just read; the visibleLine
        // attribute value is replaced here.
        updateVisibleLine();
    }


    private void layoutToggle(int left, int top) {
        if (toggleView != null) {
            int w = toggleView.getMeasuredWidth();
            int h = toggleView.getMeasuredHeight();
            int l = left;
            int r = l + w;
            int t = top;
            int b = t + h;
            toggleView.layout(l, t, r, b);
        }
    }

    private void layoutChild(View child, int left, int top, int width, int height) {
        int l = left;
        int r = left + width;
        int t = top;
        int b = top + height;
        child.layout(l, t, r, b);
    }

    /**
     * Rows are filled left to right; an item that would pass the content width starts a new row,
     * except the first item of a row, which stays even when too wide. Every row uses the first
     * tag's height.
     */
    protected void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int count = getChildCount();

        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();

        // The toggle is measured first because createMenuItem needs toggleWidth; decrementing
        // count takes it out of the tag loop on the basis that it is the last child.
        if (supportScalable && toggleView != null) {
            // 测量toggle的属性
            measureChild(toggleView, widthMeasureSpec, heightMeasureSpec);
            toggleWidth = toggleView.getMeasuredWidth();
            count--;
        }
        int maxHeight;
        int currentLine;
        // Row height comes from the first tag only; with no tags there are zero rows.
        if (count > 0) {
            measureChild(getChildAt(0), widthMeasureSpec, heightMeasureSpec);
            maxHeight = getChildAt(0).getMeasuredHeight();
            currentLine = 1;
        } else {
            maxHeight = 0;
            currentLine = 0;
        }

        menuItems.clear();
        int mW = 0;
        int lastW = 0;
        int containerWidth = widthSize - hPadding;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != null) {
                boolean lastInLine = i == (count - 1);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                // Try the current row first; if the item does not fit and the row already holds
                // something, retry at the start of the next row. Example: content width 300,
                // spacing 24, tags 100 wide: the second ends at 224, the third would end at 348,
                // so it moves to row 2 and ends at 100.
                MenuItem2 item = createMenuItem(child, mW, currentLine, containerWidth, lastInLine);
                if (!item.fitsWidth && mW > 0) {
                    currentLine++;
                    mW = 0;
                    item = createMenuItem(child, mW, currentLine, containerWidth, lastInLine);
                }
                mW = item.left;
                // lastW keeps the right edge of the last item on a visible row, which is where the
                // toggle goes.
                if (currentLine <= visibleLine) {
                    lastW = mW;
                }
                // Turns the stored right edge back into a left edge: in the example the second tag
                // starts at 224 - 100 = 124 plus the left padding.
                item.left = getPaddingLeft() + mW - item.width;
                item.top = getPaddingTop() + (currentLine - 1) * (maxHeight + lineSpacing);
                menuItems.add(item);
            }
        }
        // Rows beyond visibleLine do not count toward the height, though their items stay in
        // menuItems.
        currentLine = Math.min(currentLine, visibleLine);
        if (supportScalable && toggleView != null && count > 0) {
            // The toggle follows the last visible item after one itemSpacing gap and drops to a
            // new row at the left edge when it would pass the content width.
            int toggleLeft = lastW + itemSpacing;
            if (toggleLeft + toggleWidth > containerWidth) {
                currentLine++;
                toggleLeft = 0;
            }
            MenuItem2 toggle = new MenuItem2();
            toggle.view = toggleView;
            toggle.width = toggleWidth;
            toggle.height = toggleView.getMeasuredHeight();
            toggle.line = currentLine;
            toggle.left = getPaddingLeft() + toggleLeft;
            toggle.top = getPaddingTop() + (currentLine - 1) * (maxHeight + lineSpacing);
            menuItems.add(toggle);
        }

        // Unless the height is fixed, it is padding plus the rows with lineSpacing only between
        // them: 2 rows of 40 with spacing 24 give 40 + 40 + 24 = 104 plus padding.
        heightSize = heightMode != MeasureSpec.EXACTLY
                ? vPadding + maxHeight * currentLine + currentLine * lineSpacing - lineSpacing
                : heightSize;


        // The width always takes the spec size, whatever its mode.
        setMeasuredDimension(widthSize, heightSize);

    }

    /**
     * With folding off the limit is always maxLine; with it on, expanded picks maxLine and
     * collapsed picks collapseLine.
     */
    private void updateVisibleLine() {
        if (supportScalable) {
            visibleLine = expanded ? maxLine : collapseLine;
        } else {
            visibleLine = maxLine;
        }
    }

    private void updateToggleIcon() {
        if (toggleView != null) {
            if (expanded) {
                toggleView.setImageResource(expandedIconRes);
            } else {
                toggleView.setImageResource(collapsedIconRes);
            }
        }
    }

    /**
     * Child order follows childViews exactly, which keeps the toggle as the last child.
     */
    private void addChildViews() {
        removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(childViews)) {
            for (View child : childViews) {
                addView(child);
            }
        }
    }

    /**
     * Children get MarginLayoutParams, but measuring goes through measureChild, which accounts for
     * this view's padding and not for child margins.
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * The returned left is, for now, the row's right edge after adding this view, with itemSpacing
     * before it unless the view starts the row.
     */
    public MenuItem2 createMenuItem(View view, int currentLineWidth,
                                    int currentLine, int containerWidth, boolean lastInLine) {
        MenuItem2 item = new MenuItem2();
        item.view = view;
        item.width = view.getMeasuredWidth();
        item.height = view.getMeasuredHeight();
        item.lastInLine = lastInLine;
        item.line = currentLine;

        item.left = currentLineWidth == 0
                ? currentLineWidth + item.width
                : currentLineWidth + itemSpacing + item.width;

        // From row collapseLine on, the fit test also keeps room for a gap and the toggle.
        // Example: content width 300, spacing 24, toggle 40, collapseLine 2: on row 2 an item
        // ending at 250 fails, since 250 + 24 + 40 = 314 > 300.
        if (supportScalable) {
            if (currentLine >= collapseLine) {
                item.fitsWidth = item.left + itemSpacing + toggleWidth <= containerWidth;
            } else {
                item.fitsWidth = item.left <= containerWidth;
            }
        } else {
            item.fitsWidth = item.left <= containerWidth;
        }

        return item;
    }

    /**
     * Uses positions from the last measure and places only items whose row is within visibleLine;
     * items on later rows get no position in this pass. The l, t, r and b arguments are not used.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem2 item = menuItems.get(i);
            if (item.line <= visibleLine) {
                layoutChild(item.view, item.left, item.top, item.width, item.height);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only schedules a redraw; the new limit takes effect at the next measure and layout pass.
     */
    public void setCollapseLine(int collapseLine) {
        this.collapseLine = collapseLine;
        updateVisibleLine();
        postInvalidate();
    }

    public void setData(List<String> data) {
        this.data = data;
        refreshViews();
    }

    /**
     * Changes the fold state from code without calling the toggle listener.
     */
    public void setExpand(boolean expand) {
        this.expanded = expand;
        updateVisibleLine();
        updateToggleIcon();
        requestLayout();
        postInvalidate();
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        updateVisibleLine();
        requestLayout();
    }

    /**
     * Rebuilds the children so the toggle is added or left out to match the new flag.
     */
    public void setSupportScalable(boolean supportScalable) {
        this.supportScalable = supportScalable;
        refreshViews();
    }

    public void setTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public ScalableMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ScalableMenuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }
}
