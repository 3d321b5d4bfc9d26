/*
 * Receives the index after each settle, even when it is unchanged.
 */
package com.lorlavik.lib.ui.wheelview;

/**
 * 滚轮停下时选中的位置
 */
public interface WheelItemSelectedListener {
    void onItemSelected(int index);
}
