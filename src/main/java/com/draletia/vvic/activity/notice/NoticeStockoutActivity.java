/*
 * Shows a routed notice list screen. initView sets the layout, sets notice type 2, binds the views
 * and passes the list and state views to the base class, and initData starts a notice load through
 * the base class.
 */
package com.draletia.vvic.activity.notice;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

@Route(path = "/app/NoticeStockoutActivity")
public class NoticeStockoutActivity extends BaseNoticeActivity {
    /**
     * Filled by ButterKnife.bind in initView and null before that call.
     */
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Override
    protected void initData() {
        loadNotices(true,false);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("\u7f3a\u8d27\u901a\u77e5");
        return 1;
    }

    @Override
    protected void onNoticeItemClicked(boolean isRead, String messageContent, int noticeId) {
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, and binding must come before
        // initRefreshViews, which receives the bound fields.
        setContentView(R.layout.activity_notice_stockout);
        mNoticeType = 2;
        ButterKnife.bind(this);
        initRefreshViews(mPullToRefreshRecyclerView,mVVICStateView);
    }
}
