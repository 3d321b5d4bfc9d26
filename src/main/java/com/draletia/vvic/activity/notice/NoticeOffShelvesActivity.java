/*
 * Off-shelf notice list built on BaseNoticeActivity. initView sets the layout, sets mNoticeType to
 * TYPE_OFF_SHELVES, binds this class's own views and hands them to initRefreshViews, and initData
 * starts the first self-started load.
 */
package com.draletia.vvic.activity.notice;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * 下架通知列表
 * 无下架通知时，显示空数据时页面
 */

@Route(path = "/app/NoticeOffShelvesActivity")
public class NoticeOffShelvesActivity extends BaseNoticeActivity {
    /**
     * These fields hide the base-class fields of the same names; initRefreshViews copies the two
     * list views into the base fields that loadNotices uses.
     */
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Override
    protected void initData() {
        loadNotices(true, false);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("下架通知");
        return 1;
    }

    @Override
    protected void onNoticeItemClicked(boolean flag, String id, int position) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_notice_off_shelves);
        // 通知类型：商品下架
        mNoticeType = TYPE_OFF_SHELVES;
        ButterKnife.bind(this);
        super.initRefreshViews(mPullToRefreshRecyclerView, mVVICStateView);
    }

}
