/*
 * Paged client list: counts and page fields at the top, then one Item per client. Its nested
 * UserUploadInfo, UserShipInfo and UserVipLevel are slimmer separate types that share names with
 * those in ClientDetailInfoEntity but cannot be used in their place.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class ClientsManageInfoEntity implements Serializable {

    // 判断身份：1 管理身份，0 并未开通微商城管理身份
    public int isMemberShop;

    // 当前客户数量
    public int shopCustomerTotalCount;

    // 分页相关
    public int pageNum;
    public int pageSize;
    public int totalCount;
    public int totalPageCount;


    public List<Item> list;


    /**
     * Item id is a String here, unlike the int id in the client detail record.
     */
    public static class Item implements Serializable {

        public String id;
        public String userId;
        public String userNickName;
        public String userRemarkName;

        // 上传信息
        public UserUploadInfo userUploadInfo;

        // 出货信息
        public UserShipInfo userShipInfo;

        // vip level 信息
        public UserVipLevel userVipLevel;

        // 是否允许 1 允许
        public int customerModify;

    }


    public static class UserUploadInfo implements Serializable {

        public int uploadCount30d;

        public List<Integer> uploadChannelList;

    }


    public static class UserShipInfo implements Serializable {

        public int vvicDfShipNum30d;

    }

    public static class UserVipLevel implements Serializable {

        public int level;

    }

}
