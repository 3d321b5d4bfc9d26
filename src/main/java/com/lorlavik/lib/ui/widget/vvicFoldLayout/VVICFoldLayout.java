/*
 * Turns the adapter's strings into clickable, pill-shaped TextView tags, one per string, added as
 * children of the flow layout. Sizes are given in dp and converted with the display density. Each
 * tag's click sends its own text back through the adapter to the menu listener.
 */
package com.lorlavik.lib.ui.widget.vvicFoldLayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlavik.lib.ui.tagview.FlowLayout;

/**
 * 搜索历史等文字标签的流式布局：每条一个灰底圆角标签，超出行数的部分折叠
 */
public class VVICFoldLayout extends FlowLayout {

    public VVICFoldLayout(Context context) {
        super(context);
    }

    public VVICFoldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VVICFoldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(FoldLayoutAdapter adapter) {
        // Old tags are removed first, so a second call replaces them rather than appending, and a
        // null adapter leaves the layout empty. Later setData calls on the adapter show only after
        // setAdapter runs again.
        removeAllViews();
        if (adapter == null) return;
        float density = getResources().getDisplayMetrics().density;
        int padH = (int) (12 * density);
        int padV = (int) (5 * density);
        int margin = (int) (5 * density);
        for (String item : adapter.getItems()) {
            TextView tag = new TextView(getContext());
            tag.setText(item);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setTextColor(0xFF333333);
            tag.setSingleLine(true);
            tag.setEllipsize(TextUtils.TruncateAt.END);
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(padH, padV, padH, padV);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFF5F5F5);
            // A radius far above the tag height rounds the ends fully.
            background.setCornerRadius(100 * density);
            tag.setBackground(background);
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            // Captures this tag's string; the adapter looks up its listener only at click time.
            tag.setOnClickListener(v -> adapter.onItemClick(item));
            addView(tag, params);
        }
    }
}
