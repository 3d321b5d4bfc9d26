/*
 * Binds the title, time and content text views of a system message row by resource id and clears
 * them on unbind. A view that is absent or of the wrong type fails the bind, with the field's name
 * in the error.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MessageCenterAdapter$SysMsgHolder$$ViewBinder<T extends MessageCenterAdapter.SysMsgHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_msg_title, "field 'mMsgTitleTv'");
        target.mMsgTitleTv = (TextView) finder.castView(view, R.id.tv_msg_title, "field 'mMsgTitleTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_msg_time, "field 'mMsgTimeTv'");
        target.mMsgTimeTv = (TextView) finder.castView(view, R.id.tv_msg_time, "field 'mMsgTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_msg_content, "field 'mMsgContantTv'");
        target.mMsgContantTv = (TextView) finder.castView(view, R.id.tv_msg_content, "field 'mMsgContantTv'");
    }

    /**
     * After this the holder's three text fields are null, so it must be bound again before its
     * views are used.
     */
    @Override
    public void unbind(T target) {
        target.mMsgTitleTv = null;
        target.mMsgTimeTv = null;
        target.mMsgContantTv = null;
    }
}
