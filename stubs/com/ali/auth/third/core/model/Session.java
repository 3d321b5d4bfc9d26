// Stand-in for the Alibaba auth SDK's Session, which no registry serves: the signed-in Taobao user.
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String avatarUrl;
    public String openId;
}
