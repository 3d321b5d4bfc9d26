package com.lorlavik.lib.ui.xbanner.transformers;

/**
 * 轮播翻页效果
 */
public enum Transformer {
    /** 普通左右滑动 */
    Default
}
