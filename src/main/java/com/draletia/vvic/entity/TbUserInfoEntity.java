/*
 * Holds the login state of an upload tool: a user with access and refresh tokens, plus toolId and
 * channelId, which both default to "1". Equality and hashing use toolId alone, so two instances
 * with the same toolId count as equal even when their users or channels differ.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

public class TbUserInfoEntity extends BaseSerializable {

    public User user;
    public String toolId = "1";// 1:微信  2:千牛
    //如果AccessToken与RefreshToken都不存在，视为“未登录”（Login），然后引导用户再次登录。否则去刷新token(调登录接口）
    public String channelId = "1";// 填“参数”接口获得的渠道ID，选择商品发布到哪里（例如淘宝，拼多多，微店等)
    public String serverTime;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TbUserInfoEntity))
            return false;

        TbUserInfoEntity other = (TbUserInfoEntity) obj;
        // A null toolId matches only another null toolId, and hashCode returns 0 for it, which
        // keeps hashCode consistent with equals.
        if (toolId == null) {
            return other.toolId == null;
        } else {
            return toolId.equals(other.toolId);
        }
    }

    @Override
    public int hashCode() {
        return toolId ==null?0:toolId.hashCode();
    }

    public static class User extends BaseSerializable{
        public String userId;
        public String accessToken;// 登录后获得
        public String refreshToken;// 登录后获得
        public String expiresIn;
        public String userName;
        public String pictureCategoryId;
    }
}
