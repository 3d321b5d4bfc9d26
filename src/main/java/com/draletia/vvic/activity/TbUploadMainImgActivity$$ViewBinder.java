/*
 * Implements ButterKnife's ViewBinder for TbUploadMainImgActivity. bind looks up five views by id
 * in the source and assigns them to the activity's fields, and unbind sets those same fields back
 * to null. The activity runs bind through ButterKnife.bind(this) in initView. The fields must stay
 * non-private because this class writes them directly from the same package.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.SlideClashViewPager;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;

public class TbUploadMainImgActivity$$ViewBinder<T extends TbUploadMainImgActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the given description if the id is absent from the inflated
        // layout, and castView fails the same way if the view is not of the field's type.
        target.mVpLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_vp,
                "field 'mVpLayout'"), R.id.fl_vp, "field 'mVpLayout'");
        target.mViewPager = (SlideClashViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp,
                "field 'mViewPager'"), R.id.vp, "field 'mViewPager'");
        target.mRecyclerView = (MeasureRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv,
                "field 'mRecyclerView'"), R.id.rv, "field 'mRecyclerView'");
        target.mBannerPageTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_banner_page,
                "field 'mBannerPageTv'"), R.id.tv_banner_page, "field 'mBannerPageTv'");
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar,
                "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mVpLayout = null;
        target.mViewPager = null;
        target.mRecyclerView = null;
        target.mBannerPageTv = null;
        target.mTitleBar = null;
    }
}
