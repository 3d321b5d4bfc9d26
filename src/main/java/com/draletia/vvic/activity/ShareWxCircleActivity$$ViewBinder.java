/*
 * Binds ShareWxCircleActivity's eight view fields to views found by resource id, and clears them
 * again on unbind. bind takes each field from the source through the finder, and unbind sets the
 * same eight fields to null. The two lists must stay in step whenever a field is added or removed.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShareWxCircleActivity$$ViewBinder<T extends ShareWxCircleActivity>
    implements ButterKnife.ViewBinder<T>
{
    public ShareWxCircleActivity$$ViewBinder()
    {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        target.mRecyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_image, "field 'mRecyclerView'"), R.id.rv_image, "field 'mRecyclerView'"));
        target.mVVICStateView = ((VVICStateView)finder.castView((View)finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'"));
        target.mShareTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_share, "field 'mShareTv'"), R.id.tv_share, "field 'mShareTv'"));
        target.mTipTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_tip, "field 'mTipTv'"), R.id.tv_tip, "field 'mTipTv'"));
        target.mTitleBar = ((TitleBar)finder.castView((View)finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'"));
        target.mQRCodeCb = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.cb_qr_code, "field 'mQRCodeCb'"), R.id.cb_qr_code, "field 'mQRCodeCb'"));
        target.mCheckLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_check, "field 'mCheckLayout'"), R.id.ll_check, "field 'mCheckLayout'"));
        target.mTipsLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_tips, "field 'mTipsLayout'"), R.id.ll_tips, "field 'mTipsLayout'"));
    }

    /**
     * Drops only the references held in the fields, so any read of these fields after this call
     * sees null.
     */
    @Override
    public void unbind(T target)
    {
        target.mRecyclerView = null;
        target.mVVICStateView = null;
        target.mShareTv = null;
        target.mTipTv = null;
        target.mTitleBar = null;
        target.mQRCodeCb = null;
        target.mCheckLayout = null;
        target.mTipsLayout = null;
    }
}
