/*
 * Connects the row layout, check icon and text of one market row to a
 * StallEnterDialogAdapter.Holder by resource id, casting each to its field type. unbind sets those
 * three fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StallEnterDialogAdapter$Holder$$ViewBinder<T extends StallEnterDialogAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    public StallEnterDialogAdapter$Holder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Holder attaches its click listener to this view, so the view must exist in the row
        // layout.
        target.mItemLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'"), R.id.rl_item, "field 'mItemLayout'");
        target.mCheckIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_check, "field 'mCheckIv'"), R.id.iv_check, "field 'mCheckIv'");
        target.mItemTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item, "field 'mItemTv'"), R.id.tv_item, "field 'mItemTv'");
    }

    @Override
    public void unbind(T target) {
        target.mItemLayout = null;
        target.mCheckIv = null;
        target.mItemTv = null;
    }
}
