// Stand-in for TUIKit's TUIMessageBean, which no registry serves: the base of a chat message type.
// A message received is handed to onProcessMessage, which the subclass reads its payload in.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class TUIMessageBean {

    public abstract void onProcessMessage(V2TIMMessage message);

    /** The text shown for the message in a conversation list; none unless the type gives one. */
    public String onGetDisplayString() {
        return null;
    }
}
