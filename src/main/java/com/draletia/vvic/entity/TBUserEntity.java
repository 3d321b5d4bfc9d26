/*
 * An account record keyed by toolId, which defaults to "default"; equals and hashCode use toolId
 * only. The nested User holds tokens and ids, and its replace method overwrites them from another
 * User.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

public class TBUserEntity  extends BaseSerializable {

    public String toolId = "default";
    /**
     * The field and the nested type share the name User; Java keeps type and field names apart, so
     * both compile.
     */
    public User User;
    public String ServerTime;




    public  static  class User  extends BaseSerializable {

        public String UserName;
        public String AccessToken;
        /**
         * 用于重新刷新token的token
         */
        public String RefreshToken;

        public String pictureCategoryId;
        public String ExpiresIn;
        public String UserId;

        /**
         * Copies five fields but not UserId, so the receiver keeps its own UserId. A null argument
         * throws NullPointerException.
         */
        public void replace(User that) {
            this.UserName = that.UserName;
            this.AccessToken = that.AccessToken;
            this.RefreshToken = that.RefreshToken;
            this.pictureCategoryId = that.pictureCategoryId;
            this.ExpiresIn = that.ExpiresIn;
        }
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TBUserEntity)) return false;

        TBUserEntity that = (TBUserEntity) object;

        return toolId != null ? toolId.equals(that.toolId) : that.toolId == null;
    }

    @Override
    public int hashCode() {
        return toolId != null ? toolId.hashCode() : 0;
    }
}
