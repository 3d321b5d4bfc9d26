// Stand-in for TUIKit's ConversationInfo, which no registry serves: one conversation of the list.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

public class ConversationInfo {
    private String id;
    private String title;

    public ConversationInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
