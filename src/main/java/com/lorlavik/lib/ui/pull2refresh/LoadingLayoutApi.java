package com.lorlavik.lib.ui.pull2refresh;

/**
 * Contract for the header and footer loading layouts.
 */
public interface LoadingLayoutApi {

    /**
     * States shared by header and footer; the sticky list stops scroll loading at NO_MORE_DATA.
     */
    enum LoadingState{
        NONE,
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING,
        NO_MORE_DATA,//添加没有更多数据的状态
        NET_WORK_ERROR,
        LOAD_EXCEPTION,//加载异常
        IS_REFRESHING;//正在往上拉了，加载更多数据
    }

    public void setState(final LoadingState state);

    public void onPull(float mCurrentScrollY);

    public LoadingState getState();

    /**
     * 获取内容View高度
     */
    public int getContentSize();
}
