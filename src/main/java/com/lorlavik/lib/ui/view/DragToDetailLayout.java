/*
 * Plain FrameLayout subclass with no added behaviour; it only gives this container its own type
 * for layouts and code.
 */
package com.lorlavik.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 商品页里“继续拖动查看详情”区域的容器
 */
public class DragToDetailLayout extends FrameLayout {

    public DragToDetailLayout(Context context) {
        super(context);
    }

    public DragToDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
