package ui.page;

import android.view.View;

/**
 * A page built from a layout id or a ready view, then set up by initView() and initData().
 */
public interface PageLayout {
    /** The layout to inflate, or 0 to use getContentView(). */
    int getLayoutId();

    View getContentView();

    void initView();

    void initData();
}
