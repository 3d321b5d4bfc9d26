/*
 * Flat data model for the shop home screen. Scalar rank, price and count fields sit directly on
 * the class, and chart series are lists of Strings. Nested static types carry the shop, banner
 * messages, category rankings, rolling upload records, daily entries, channels and the flow chart.
 * None of these types implement Serializable, unlike most nested types in ShopMainDataEntity. The
 * only methods are the two XBannerEntry hooks on Message.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

import banner.XBannerEntry;

public class ShopMainEntity {

    /**
     * Rank, average and rate values are Strings, while the counts below are ints. All of them sit
     * flat on the class rather than inside nested modules.
     */
    public String ranking_month;//本月|近1月的排名
    public String new_ranking_month;//上月|近6月排名[都是已经处理好了]
    public String lack_avg;//今日均价=>待补均价
    public String refund_avg;//退货均价
    public String lack_rate;//待补均价涨幅
    public int lack_num;//待补货数量=>备货价格
    public int refund_num;//退货数量=>今日退货数量 &近30日退货数量
    public String refund_rate;//退货均价涨幅

    //发布条目
    public int focusNum;//今日关注
    public int sellItemNum;//昨日发货
    public int lackItemNum;//待补货
    public int theftItemNum;//近30天盗图数量
    /**
     * Has no initializer, so an unset isSell reads 0, unlike ShopMainDataEntity.Shop.isSell, which
     * starts at -1.
     */
    public int isSell; //是否拥有最新发布权限 -1:无状态，未授权，显示灰色按钮 0:未发布2: 已发布，显示蓝色按钮

    //我的信息
    public Shop shop;

    //消息推送
    public List<Message> message;

    //档口|市场品类排行, 1=>市场,2=>档口
    public List<RankingItem> dataInfo;

    //常用功能
    //本月|近30天 品类=>细节分析, 点击出现弹窗: 近30天商品数,WS发货数,销售价格,成交额
    public List<String> char_shop;

    //本月|近30天 上传数折线图
    public List<String> char_first_avg;
    public List<String> char_second_avg;
    //本月的==>日期窗口标识, 不为空时,则横坐标的文字按照此数据
    public List<String> char_day;

    //本月|近30天 代发商品销售数据参考表
    public List<String> char_amount;//销售额
    public List<String> char_pieces;//销售量

    //新款(上架发布)滚动信息
    public NewInfo newItemRollData;
    //上传商品滚动信息
    public RollNewInfo uploadItemRollData;
    public List<ShopDailyData> shopDaily;
    public List<UploadChannel> channelData;//渠道
    public ShopFlowData shopFlow;//档口流量分析

    public static class ShopFlowData{
        public List<String> char_shop;
        public List<String> char_first_avg;
        public List<String> char_second_avg;
    }

    public static class ShopDailyData{
        public String content;
        public String date;
        public int type;
    }

    public static class UploadChannel{
        public int type;
        public int value;
    }


    public static class RankingItem{
        public String key;//类目,
        public String value;//类目描述
        public String category_ranking;
        public String icon_url;
        public boolean isCheck;
    }


    public static class Shop{
        public long id;//商家ID
        public String name;//商家名称
        public String shop_type;//商家类型
        public String address; //商家地址
    }

    /**
     * Has no equals or hashCode, so two messages compare by identity. Both XBannerEntry hooks
     * return null.
     */
    public static class Message  implements XBannerEntry {
        public String title;
        public List<String> titleBold;
        public String text;
        public List<String> textBold;
        public String buttonText;
        public JumpModel jumpProtocol;

        @Override
        public Object getXBannerUrl() {
            return null;
        }

        @Override
        public String getXBannerTitle() {
            return null;
        }
    }

    public static class NewInfo{
        /**
         * Reuses ShopProductManageEntity.Item, the same element type as
         * ShopMainDataEntity.NewInfo.
         */
        public List<ShopProductManageEntity.Item> recordList;

    }
    public static class RollNewInfo{
        public List<NewStyle> recordList;

    }

    public static class NewStyle {
        public String artNo;
        public String time;
        public int type;//0-上传 1-卖出
    }

}
