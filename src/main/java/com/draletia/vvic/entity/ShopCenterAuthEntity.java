package com.draletia.vvic.entity;

public class ShopCenterAuthEntity {

    /**
     * shopCityId : 510
     * isDfDeclare : 0
     * isDfAuth : 0
     * isMemberShop : 0
     * isShowShop : 1
     * shopId : 14584957
     * userType : 2
     * isShowFeeTemplate : 0
     * movePageNationalButton : 切换页面
     * shopCityCode : 98124c5f6d614aaa8db8025885d95a27
     * nationalSelectedShopFlag : false  是否全国档口首页档口切换闪增选档口弹窗 false,否 true,是
     * showReturnStatus : 1 显示店铺退货规则状态  0.未开通 -1.已过期 1.待生效 2.已生效 3.已无效 4.失效中 5.审核驳回 6：待审核
     * allowMoveToNational : true 移动档口时，是否需要跳转到移动选择全国首页
     */

    public Entity entity;

    public static class Entity {

        public int isShowShop;
        public int isMemberShop; // 判断是否开通会员0，0未开通，1，开通
        public int isDfAuth; // 是否可开一件代发
        public int isDfDeclare; // 是否报备一件代发 0未报备 1对接完成 2对接失败
        public int isShowFeeTemplate;
        /**
         * shopCityId and shopId are Strings, although the sample shows numbers.
         */
        public String shopCityId;
        public String shopId;
        public int userType;
        public String movePageNationalButton;
        public String shopCityCode;
        /**
         * 0 and -1 are distinct: not opened versus expired. Do not merge values below 1.
         */
        public int showReturnStatus;
        public boolean nationalSelectedShopFlag;
        public boolean allowMoveToNational;
        public String shopName;
        public int joinType; // 入驻的类型。1，厂商；2，品牌；
    }

}
