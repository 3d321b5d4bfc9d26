/*
 * Implementations swap placeholder and real content through these two calls.
 */
package com.lorlavik.lib.ui.skeleton;

/**
 * 骨架屏：数据到来前用占位布局顶替内容，hide() 后恢复
 */
public interface SkeletonScreen {
    void show();

    void hide();
}
