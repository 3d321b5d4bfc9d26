/*
 * Items implementing this supply their own wheel text instead of toString.
 */
package com.lorlavik.lib.ui.wheelview;

/**
 * 滚轮里显示的文字由条目自己给出
 */
public interface DeviceIdProvider {
    String getPickerViewText();
}
