/*
 * Hosts two MyCommentFragment pages, for uncommented and commented orders, in a ViewPager2 that
 * changes page only through the two tab views. initView inflates and binds the views, and initData
 * builds the pager and selects the first tab. Each tab click updates the selected state across
 * mTabList, then moves the pager to the matching index.
 */
package com.draletia.vvic.activity.comment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价/已评价
 */
@Route(path = "/app/MyCommentActivity")
public class MyCommentActivity extends AppModuleActivity {

    /**
     * These are both the page indices in mFragments and the tab type handed to each fragment;
     * MyCommentFragment compares its type against TAB_COMMENTED to decide what a comment click
     * opens.
     */
    public static final int TAB_COMMENT = 0;
    public static final int TAB_COMMENTED = 1;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind({R.id.tv_tab_comment, R.id.tv_tab_commented})
    List<TextView> mTabList;
    @Bind(R.id.no_scroll_view_pager)
    ViewPager2 mNoScrollViewPager;
    private List<Fragment> mFragments = new ArrayList<>();


    /**
     * Fragments are added in TAB_COMMENT, TAB_COMMENTED order so their list indices match the
     * values switchPage passes to setCurrentItem. Swiping is disabled, so only tab clicks change
     * the page, and the offscreen limit of 2 keeps both pages alive.
     */
    private void initViewPager() {
        mFragments.add(MyCommentFragment.newInstance(TAB_COMMENT));
        mFragments.add(MyCommentFragment.newInstance(TAB_COMMENTED));

        FragmentListAdapter adapter = new FragmentListAdapter(this, mFragments);
        mNoScrollViewPager.setUserInputEnabled(false);
        mNoScrollViewPager.setAdapter(adapter);
        mNoScrollViewPager.setOffscreenPageLimit(mFragments.size());
    }

    /**
     * key is a view ID, not a TAB_ constant, and only the tab with that ID is selected; for
     * example, R.id.tv_tab_commented selects the second tab and clears the first.
     */
    private void updateTabSelection(int key) {
        for (TextView tv : mTabList) {
            tv.setSelected(tv.getId() == key);
        }
    }

    private void switchPage(int id) {
        switch (id) {
            case R.id.tv_tab_comment:
                mNoScrollViewPager.setCurrentItem(TAB_COMMENT);
                break;
            case R.id.tv_tab_commented:
                mNoScrollViewPager.setCurrentItem(TAB_COMMENTED);
                break;
        }
    }

    @Override
    protected void initData() {
        initViewPager();
        updateTabSelection(R.id.tv_tab_comment);
    }


    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_my_comment_text));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_comment);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_tab_comment, R.id.tv_tab_commented})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_comment:
            case R.id.tv_tab_commented:
                updateTabSelection(v.getId());
                switchPage(v.getId());
                break;
        }
    }


}
