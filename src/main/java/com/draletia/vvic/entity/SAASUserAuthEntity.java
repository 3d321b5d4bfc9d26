/*
 * User permissions in a shop: an Auth block with flags and resource permissions, plus the shop's
 * customer levels. Every type implements Serializable, so the whole value can be serialized.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class SAASUserAuthEntity implements Serializable {


    public Auth       auth;
    public List<Level> levelList;

    public static class Auth implements Serializable {
        public String           posName;//用户昵称
        public String           shopId;
        public int              isShop;//1:用户已经加入所有的门店操作的权限或者已经加入了该门店的操作权限
        public int              isPos;//1:添加特权POS牙签，电话，并邀请用户
        /**
         * Uses 1 and 2 rather than a boolean, so the int default 0 matches neither value.
         */
        public int              isShowCustomerMan; //是否显示门店客户管理模块  1 显示 2 不显示
        public int              isShowMemLevelMan; // 是否显示会员等级管理模块  1 显示 2 不显示
        public List<Permission> resourceList; //资源列表

        public int stockGoodsPermission;//自采其他

    }

    public static class Permission implements Serializable {
        public String permission;
        public String resourceName;
    }

    public static class Level implements Serializable {
        public String levelId;
        public String shopId;
        public String name;
        public int    isDefault;//是否定级等级
        public int    state;

    }
}
