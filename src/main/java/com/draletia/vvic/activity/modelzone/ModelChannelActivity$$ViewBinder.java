/*
 * Binds the model channel activity's layout to its fields and click handlers. bind looks up each
 * required view in the source by id, casts it to the field's type where that type is not plain
 * View, and stores it on the target. The two follow sub tab layouts and the three main tab layouts
 * also get debouncing click listeners that pass the clicked view on to subTabClick or tabClick,
 * which then branch on its id. unbind only nulls the stored fields and leaves the listeners on the
 * views. bind must run after the content view is set, because every lookup here is required.
 */
package com.draletia.vvic.activity.modelzone;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * The type parameter lets the same binder fill fields on ModelChannelActivity or any subclass of
 * it.
 */
public class ModelChannelActivity$$ViewBinder<T extends ModelChannelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing, and the quoted
        // description names the field in that failure message.
        view = (View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        // castView checks the found view against the field's declared type, so a layout that uses
        // another widget under this id fails here rather than later.
        target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        view = (View) finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
        // Fields declared as plain View are assigned directly and need no cast.
        target.mToTopView = view;
        view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.appbar_Layout, "field 'appBarLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appbar_Layout, "field 'appBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.rv_modelcard, "field 'modelcardRecyclerView'");
        target.modelcardRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_modelcard, "field 'modelcardRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.iv_headpic, "field 'headpicIv'");
        target.headpicIv = (ImageView) finder.castView(view, R.id.iv_headpic, "field 'headpicIv'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mBackView'");
        target.mBackView = view;
        view = (View) finder.findRequiredView(source, R.id.none_status_margin_top_view, "field 'mStatusMarginView'");
        target.mStatusMarginView = view;
        view = (View) finder.findRequiredView(source, R.id.channel_header_view, "field 'mTopHeaderView'");
        target.mTopHeaderView = view;
        view = (View) finder.findRequiredView(source, R.id.tab_line_hot, "field 'mTabHotLineView'");
        target.mTabHotLineView = view;
        view = (View) finder.findRequiredView(source, R.id.tab_line_follow, "field 'mTabFollowLineView'");
        target.mTabFollowLineView = view;
        view = (View) finder.findRequiredView(source, R.id.tab_line_all, "field 'mTabAllLineView'");
        target.mTabAllLineView = view;
        // The description names both the field and the click method because this one view is
        // stored and also wired for clicks.
        view = (View) finder.findRequiredView(source, R.id.tab_lyt_new, "field 'mTabNewItemView' and method 'subTabClick'");
        target.mTabNewItemView = view;
        // The listener holds the target and forwards the clicked view itself, so subTabClick can
        // tell the new sub tab from the my follow sub tab by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.subTabClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tab_lyt_my_follow, "field 'mTabMyFollowView' and method 'subTabClick'");
        target.mTabMyFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.subTabClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tab_sub_group, "field 'mSubTabGroupView'");
        target.mSubTabGroupView = view;
        view = (View) finder.findRequiredView(source, R.id.tab_follow_red_dot, "field 'mFollowRedDotView'");
        target.mFollowRedDotView = view;
        // The three main tab layouts only get click listeners and no fields, so unbind has nothing
        // to clear for them.
        view = (View) finder.findRequiredView(source, R.id.ll_tab_hot, "method 'tabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_tab_follow, "method 'tabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_tab_all, "method 'tabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing these references lets the views be released once the target is done with them,
        // but any later use of a field after unbind will see null.
        target.mVVICStateView = null;
        target.mToTopView = null;
        target.mTitleBar = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.modelcardRecyclerView = null;
        target.headpicIv = null;
        target.mBackView = null;
        target.mStatusMarginView = null;
        target.mTopHeaderView = null;
        target.mTabHotLineView = null;
        target.mTabFollowLineView = null;
        target.mTabAllLineView = null;
        target.mTabNewItemView = null;
        target.mTabMyFollowView = null;
        target.mSubTabGroupView = null;
        target.mFollowRedDotView = null;
    }
}
