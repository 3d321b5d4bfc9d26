package com.draletia.vvic.entity;

public class UserInfoEntity {


    /**
     * "user_id": "1",
     * "status": "1",
     * "type": "1",
     * "pos_name": "顾客",
     * "favorite_shop_count": 0
     */


    public String mobile;// 微信小程序返回
    /**
     * The user id arrives in id or in user_id depending on the login path, so check both.
     */
    public String id;// 用户 id    安卓 返回
    public String user_id;// 用户 id    短信登录返回
    public String nickname;
    public String status;// 状态
    public String type;// 类型
    public String qq;// qq 第一次调用basicInfo 需要qq
    public String remark;// 备注 qq 是否填写过
    public String token; // 请求唯一标识
    public String ww_nickname;// 旺旺昵称    短信登录返回
    public String pos_name;// 用户等级     短信登录返回
    public int favorite_shop_count; // 用户关注店铺列表    短信登录返回
    public int loginIM;// 是否登陆腾讯IM {0：未登陆；1：已登录}

}
