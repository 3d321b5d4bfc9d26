/*
 * Frame layout that inflates its tab-row layout into itself when constructed. Every constructor
 * funnels into the three-argument one, so XML and code creation get the same children.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.draletia.vvic.databinding.ViewShopCenterAnchorTabBarBinding;

/**
 * 店铺中心锚点 tab 栏：可横向滑动的 tab 行及其下方的容器（布局 view_shop_center_anchor_tab_bar）
 */
public class ShopCenterAnchorTabBar extends FrameLayout {

    public ShopCenterAnchorTabBar(Context context) {
        this(context, null);
    }

    public ShopCenterAnchorTabBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCenterAnchorTabBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToParent true adds the inflated views as children of this frame; the binding
        // object is not kept.
        ViewShopCenterAnchorTabBarBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
