// Stand-in for TUIKit's MessageContentHolder, which no registry serves: the view holder of one chat
// message type, which names its content layout and fills it for each message.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder<T extends TUIMessageBean> extends RecyclerView.ViewHolder {

    public MessageContentHolder(View itemView) {
        super(itemView);
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(T message, int position);
}
