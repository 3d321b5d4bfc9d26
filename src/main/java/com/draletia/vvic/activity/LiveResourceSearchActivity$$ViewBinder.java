/*
 * Binds six views of a LiveResourceSearchActivity layout to its annotated fields by resource id,
 * and clears them again. bind must run before the activity reads any of these fields. After
 * unbind, every one of them is null.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.tagview.TagFlowLayout;
import com.draletia.vvic.R;

public class LiveResourceSearchActivity$$ViewBinder<T extends LiveResourceSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is missing from the layout, and the message names
        // the field. A layout without any one of these ids therefore fails at bind time instead of
        // leaving a null field.
        target.mTitleBarLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBarLayout'"), R.id.rl_title_bar, "field 'mTitleBarLayout'");
        target.mSearchEt = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'"), R.id.et_search, "field 'mSearchEt'");
        target.mClearIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'"), R.id.iv_clear, "field 'mClearIv'");
        target.listView = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.lv_search, "field 'listView'"), R.id.lv_search, "field 'listView'");
        target.mLeftIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_left, "field 'mLeftIv'"), R.id.iv_left, "field 'mLeftIv'");
        target.mTagFlowLayout = (TagFlowLayout)finder.castView((View)finder.findRequiredView(source, R.id.search_tag_flowlayout, "field 'mTagFlowLayout'"), R.id.search_tag_flowlayout, "field 'mTagFlowLayout'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references stops the target from holding the views. Any later access to
        // the fields sees null until bind runs again.
        target.mTitleBarLayout = null;
        target.mSearchEt = null;
        target.mClearIv = null;
        target.listView = null;
        target.mLeftIv = null;
        target.mTagFlowLayout = null;
    }
}
