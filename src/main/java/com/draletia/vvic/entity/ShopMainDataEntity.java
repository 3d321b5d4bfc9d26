/*
 * Data model for the shop home screen, split into modules. Each top-level field holds one block,
 * typed by a static nested class: shop profile, daily counters, charts, tools, banner messages,
 * credit, penalties, member block, sales data and more. The only logic is equals and hashCode on
 * Message and CateVisitorBean, plus the XBannerEntry hooks on Message and VisitorEntity, which
 * return null. Many nested types reuse JumpModel and SensorEventDataEntity. Two small hierarchies,
 * BaseSaleData and BaseDfSaleDataBean, share common fields with the chart beans.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import banner.XBannerEntry;

/**
 * The outer class does not implement Serializable, but most nested types do. Because they are
 * static nested classes, they hold no reference to an enclosing instance, so each one can be
 * serialized on its own.
 */
public class ShopMainDataEntity {

    /**
     * 未上传锁粉(msgCustomizeData), 如果
     * msgCustomizeData.type==1，黑色提示条，显示文字：昨日来访客户关注数160人，击败了3.0%的同等规模档口（近30日平均值48），高于行业头部档口峰值104，继续加油哦
     *
     * 如果
     * msgCustomizeData.type==2，黑色提示条，显示文字：昨日来访客户关注数160人，击败了3.0%的同等规模档口（近30日平均值48）
     */
    public static class MsgCustomizeData implements Serializable{
        /**
         * Only the values 1 and 2 have a described text. The two visitor figures are ints and the
         * two rate figures are floats. Instances reach the banner through Message.customizeData.
         */
        public int type;
        /**
         * 昨日来访客户关注数
         */
        public int curVisitor;
        /**
         * 击败了3.0%的同等规模档口
         */
        public float curSpeed;
        /**
         * 同等规模档口
         */
        public int topVisitor;
        /**
         * 近30日平均值48
         */
        public float topSpeed;
    }

    /**
     * This field is not linked in code to shopCeditDataVo.creditLevel, which carries its own
     * creditLevel string.
     */
    public String creditLevel;//TOP-1

    public String annualNetSalesText;//近12个月成交金额段，已确认收货未退货订单的总订单金额,有值才显示这个字段

    /**
     * 店铺信息模块
     */

    public Shop shopData;

    @SuppressWarnings("ALL")
    public static class Shop implements Serializable {
        public long id;
        public String name;
        public String shop_type;
        public String address;
        public int isMemberShop;//是否是会员店 0：否 1：是
        /**
         * Starts at -1, so a Shop whose isSell is never assigned already reads as the no-state,
         * gray-button case described in its comment.
         */
        public int isSell=-1;/*是否拥有发布权限 -1:无状态，未授权，显示灰色按钮 0:未签收2: 已签收，显示蓝色按钮*/

        public List<Integer> sign;
        public int strength;
        public int strengthFactory;
        public int isDf;//是否代发店铺

        /**
         * 城市, 现在只是档口的数据有
         */

        public String first_ad_cate;//一级类目，后台算，原字段，可用
        public String second_ad_cate;//二级类目，后台算，老字段，可用

        public String city;//城市，{后台改好，可用}
        public String city_market_id;//市场id

        public boolean onlineSubShopFlag;/*是否存在线分店*/
        public boolean nationalSelectedShopFlag;/*是否国家级严选获得者 true-是，false-否*/
        public int stockGoodsPermission;/*是否拥有囤货按钮权限*/
        public int hadMemberOrder; //0:未曾下过会员单，或者曾经下过会员单但是已结束，  1 代表当前会员单无处于进行中状态
        public int panggeFlag;//排名优惠标志位：1 显示 0 不显示

        //会员档口标志位
        public MemberShopLogo memberShopLogo;
        public RankMemberShopRatio rankMemberShopRatio;
        public String strengthYear;
    }

    /**
     * ratio arrives as a String, not a number, together with its own sensorData.
     */
    public static class RankMemberShopRatio implements Serializable{
        public String ratio;
        public SensorEventDataEntity sensorData;
    }

    /**
     * Each flag is 0 or 1 per its comment and defaults to 0, so an instance with unset flags shows
     * nothing. This shape is separate from MemberShopLogoEntity in ShopMemberBlockBean and from
     * the int memberShopLogo in DFVisitorBean.
     */
    public static class MemberShopLogo implements Serializable{
        public int status;/*0-不显示 1-显示*/
        public int tryOutFlag;/*0-不显示 1-显示*/
        public int renewFlag;/*0-不显示 1-显示*/
        public SensorEventDataEntity sensorData;
    }

    /**
     * 首页权限
     */
    public SAASUserAuthEntity userPermission;
    /**
     * 数据中心模块
     */

    public GeneralItem generalData;//基础数据 ,只有普通合会员用
    /**
     * Every counter except hasWaitConfirm starts at -99 rather than 0, so a value left unassigned
     * can be told apart from a real count of zero.
     */
    @SuppressWarnings("ALL")
    public static class GeneralItem implements Serializable {
        public int focusNum = -99;//今日关注
        public int sellItemNum = -99;//昨日已售
        public int lackItemNum = -99;//近30天待补货
        public int theftItemNum = -99;//近30天盗图
        public int hasWaitConfirm;//是否有待操作,
    }

    public SaleStat saleStatData;//图表

    /**
     * Money values, averages and rates are Strings, while yue_zhifu, lack_num, prepareItemNum and
     * refund_num are ints.
     */
    @SuppressWarnings("ALL")
    public static class SaleStat implements Serializable {

        public String user_money;/*阿里云账户余额*/
        public int yue_zhifu;/*待付预付款*/
        public int lack_num;/*待补货数量 */
        public String lack_avg;//原型没了,今日均价
        public String lack_rate;//原型没了,待补均价涨幅

        public int prepareItemNum;/*备货商品数*/

        public int refund_num;//原型没了,退货数量
        public String refund_avg;//原型没了,退货均价
        public String refund_rate;//原型没了,退货均价涨幅
    }


    public RankingItem rankingsData;//市场品类排行

    @SuppressWarnings("ALL")
    public static class RankingItem implements Serializable {

        public List<CategoryItem> categoryData;
        /**
         * Rankings come in two sets, all Strings. rankingMonthUpDown, rankingMonthText and
         * ranking_month cover one month; newRankingMonthUpDown, newRankingMonthText and
         * new_ranking_month cover half a year.
         */
        public String rankingMonthUpDown;/*近1月排名涨跌*/
        public String statEndDate;/*最新（本月）统计截止时间*/
        public String statStartDate;/*旧（上个月）统计截止时间*/
        public String rankingMonthText;/*近1月排名文字*/
        public String newRankingMonthUpDown;/*近半年排名涨跌*/
        public String newRankingMonthText;/*近半年排名文字*/
        public String ranking_month;/*近1月排名文字*/
        public String new_ranking_month;/*近半年排名*/


    }

    @SuppressWarnings("ALL")
    public static class CategoryItem implements Serializable {
        public String key;//类目,
        public String value;//类目描述
        /**
         * Starts at 2 on every new instance. isCheck starts false and iconResId 0 unless assigned.
         */
        public int _type = 2; //自定义 品类分析view
        public String icon_url;
        public String category_ranking; //原型没了
        public String categoryRankingText;//近1月排名文字
        public String categoryRankingUpDown;//近1月排名涨跌,以前不是这个字段，上面提供一个新的
        public boolean isCheck;
        public int iconResId;
    }

    public VisitorData visitorData;//今日点击 折线图
    @SuppressWarnings("ALL")
    public static class VisitorData implements Serializable {
        /**
         * The two Float series are separate lists from the char_shop labels, and nothing in code
         * ties their lengths together.
         */
        public List<Float> char_first_avg;
        public List<Float> char_second_avg;
        public List<String> char_shop;//横坐标

    }


    public UserUploadItem userUploadData;//上传数 图表
    @SuppressWarnings("ALL")
    public static class UserUploadItem implements Serializable {
        /**
         * Uses the same two Float series as VisitorData and adds char_day for the bottom axis.
         */
        public List<Float> char_first_avg;
        public List<Float> char_second_avg;
        public List<String> char_day;//底部横互刻度
        public List<String> char_shop;//提示框的日期, 当char_day是时间以外的字段 才有效, 横坐标
    }

    public Tool toolsData;//更多工具
    /**
     * Groups BeanTool entries into three separate lists with one element type, so a single tool
     * shape serves all three groups.
     */
    @SuppressWarnings("ALL")
    public static class Tool implements Serializable {

        public List<BeanTool> dealTools;/*交易服务*/
        public List<BeanTool> goodsTools;
        public List<BeanTool> commonTools;/*常用功能*/
    }

    /**
     * Click handling goes through jumpModel. permissionStatus and isNew are each 0 or 1 per their
     * comments, so the int default 0 means not granted and no badge.
     */
    @SuppressWarnings("ALL")
    public static class BeanTool implements Serializable {
        public String title;//标题
        public String icon;//图标
        public int type;//工具位置（在示意图中的位置，用来匹配工具icon）
        public JumpModel jumpModel;//点击跳转
        public int permissionStatus;//0未授权，1已授权,
        public String permissionMsg;//标题
        public int isNew;//是否显示new,  0 不显示   1显示
    }

    public SellItem sellData;//日销量 图例
    /**
     * 近30天代发商品销售数据参考表：
     */
    @SuppressWarnings("ALL")
    public static class SellItem implements Serializable {
        //销售额  非代发和代发的区别只在于三个图标名称文字
        public List<String> char_amount;
        /**
         * Unlike the Float chart series elsewhere in this class, all three lists here hold Strings
         * rather than numbers.
         */
        public List<String> char_day;

        //销售量
        public List<String> char_pieces;
    }

    /**
     * Records reuse ShopProductManageEntity.Item, so that type's shape also defines this list.
     */
    public NewInfo newItemData;
    public UploadItemData uploadItemData;//店铺上传记录

    /**
     * recordCount is a String here but an int in NewInfo. Each UploadData row's type is 0 for
     * upload and 1 for sold, per its comment.
     */
    @SuppressWarnings("ALL")
    public static class UploadItemData implements Serializable {
        public String recordCount;/*店铺动态提示条，显示在新款提醒*/
        public List<UploadData> recordList;
    }


    @SuppressWarnings("ALL")
    public static class UploadData implements Serializable {
        public String artNo;/*上传商品款号*/
        public int type;/*类型 0-上传 1-卖出*/
        public String time;/*具体动态文案*/
    }


    /**
     * 发布记录,
     */
    @SuppressWarnings("ALL")
    public static class NewInfo implements Serializable {
        public int recordCount;
        public List<ShopProductManageEntity.Item> recordList;
    }

    /**
     * 渠道
     */
    public List<Channel> channelData;

    /**
     * Both fields are ints. A value of 1 marks a channel as already used; any other value,
     * including the default 0, does not.
     */
    @SuppressWarnings("ALL")
    public static class Channel implements Serializable{
        public int type;//渠道
        //  1-今日头条 2-穗盟 3-orderMyLine,
        //  4-海外DC 5-芭莎网 6-好狗商城 7-淘返利 8-享赚 9-爱卡折扣
        public int value;//1是用过了
    }

    /**
     * 消息中心
     */
    public List<Message> messageData;

    /**
     * Equality and hashing use only title and text. Two messages with the same wording but
     * different rollMessageId, colors or jump targets are therefore equal and collide in a HashSet
     * or as map keys. Unlike most nested types here, it does not implement Serializable itself.
     */
    @SuppressWarnings("ALL")
    public static class Message implements XBannerEntry {

        public String rollMessageId;//item的id

        public String messageType;//消息类型，用于神策埋点

        public String title;
        public String titleColor;
        public List<String> titleBold;
        public String text;
        public List<String> textBold;
        public String buttonText;
        public TipsData tipsData;

		public MsgCustomizeData customizeData;

        public JumpModel jumpProtocol;

        public String backgroundColor;
        public String btnColor;
        public String btnBackgroundColor;
        public List<String> needBold;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;

            // Because this uses instanceof rather than getClass, a subclass instance with the same
            // title and text also compares equal.
            if (o instanceof Message) {
                final Message temp = (Message) o;
                // Objects.equals treats two null titles, or two null texts, as equal.
                if (!Objects.equals(this.title, temp.title) || !Objects.equals(this.text, temp.text)) {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }

        /**
         * Uses the same two fields as equals. For example, with title and text both null it yields
         * 31 * (31 * 17 + 0) + 0 = 16337.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (text != null ? text.hashCode() : 0);
            return result;
        }

        public Message() {

        }

        /**
         * Neither banner hook carries data for Message; both always return null, so XBannerEntry
         * callers must cope with null.
         */
        @Override
        public Object getXBannerUrl() {
            return null;
        }

        @Override
        public String getXBannerTitle() {
            return null;
        }
    }

    @SuppressWarnings("ALL")
    public static class TipsData implements Serializable {
        public String message;/*按钮点击后弹文案*/
    }

    /**
     * 店铺信用等级
     */

    public ShopCreditDataVoBean shopCeditDataVo;
    /*是否显示店铺信用等级弹窗，隐藏*/
    public int showReturnRuleIntroduce;
    /*是否显示引导设置规则通知引导（精简版）*/
    public int showReturnSettingGuide;
    /*是否显示引导设置规则通知引导（5.0版本）*/
    public int showReturnSettingGuideV5;

    /**
     * Rates and ratios come as Strings. The warning flag is a boolean, and its description and
     * rule URL are separate Strings.
     */
    @SuppressWarnings("ALL")
    public static class ShopCreditDataVoBean implements Serializable {
        public String creditLevel;/*档口信用等级*/
        public String creditLevelName;/*档口信用等级名称*/
        public String creditLevelDesc;/*档口信用等级描述*/
        public String qualityRate90d;/*近90日高质量发货数占比*/
        public String avgQualityRate90d;/*同级平均近90日高质量发货数占比*/
        public String dfShipItemAvgRatio;/*同级平均近90日代发定标占比*/
        public String dfShipItemStandardRatio;/*上个月档口款定标占比*/
        public String dfReturnSuccessStandardRatio;/*档口款定标退货终审成功占比*/
        public String dfReturnAvgRatio;/*同级退货终审成功数占比*/
        public boolean showCreditDataWarningFlag;/*档口信用数据是否预警，true 显示，false 不显示*/
        public String showCreditDataWarningDesc;/*档口信用数据预警内容*/
        public String showCreditDataWarningRuleUrl;/*档口信用预警规则跳转地址*/
        public CreditUpgradeTipsBean creditUpgradeTips;//信用等级提升的规则
    }

    //由于档口信用等级的文字是动态的，所以通过设置span的方式实现在不同的会员店铺处告知会员店铺用户档口信用还可提升规则，目的是引起用户注意，提示用户点击跳转到我的权益
    @SuppressWarnings("ALL")
    public static class CreditUpgradeTipsBean implements Serializable {

        public String tips;//档口信用还可提升
        /**
         * tipsHover is a List, while the highlight texts in other types here are String arrays.
         */
        public List<String> tipsHover;//悬浮提示
        public long shopId;//（动作）店铺ID 点击触摸跳转到我的权益

    }


    /**
     * 点击拿货
     */
    public SpData spData;

    @SuppressWarnings("ALL")
    public static class SpData implements Serializable {
        /**
         * Kept as a String even though it holds a count.
         */
        public String pendingAppealNum; /*待申诉审货数量*/
    }

    /**
     * 合作档口数据
     */
    public CooperateShopData cooperateShopData;

    @SuppressWarnings("ALL")
    public static class CooperateShopData implements Serializable {
        /**
         * Uses 1 for yes and 2 for no, so the int default 0 matches neither and remains when the
         * value is never set.
         */
        public int isCooperate; /*是否有合作档口，1是，2否*/
    }

    /**
     * 受罚数据
     */
    public PunishmentData punishmentData;
    /**
     * All three penalty entries share PunishmentDetailsData. disabledPermissions is a separate
     * list of ShopPermission rows.
     */
    @SuppressWarnings("ALL")
    public static class PunishmentData implements Serializable {
        public PunishmentDetailsData fakeData;/*假货惩罚数据隐藏*/
        public PunishmentDetailsData creditData; /*卖家信用惩罚数据*/
        public PunishmentDetailsData spTheftData;/*抢照惩罚数据*/
        public List<ShopPermission> disabledPermissions;/*权限受限数据*/

    }

    /**
     * 罚款数量
     *
     */
    @SuppressWarnings("ALL")
    public static class PunishmentDetailsData implements Serializable {
        /**
         * All counters are plain ints defaulting to 0, so an entry with nothing set reads as zero
         * warnings, take-downs and closures.
         */
        public int status;/*状态*/
        public int warnCount;/*警告数量*/
        public int offlineCount;/*下架数量*/
        public int closeCount;/*闭店数量*/
        public int limitCount;/**被抢/受限/私发次数*/
        public int offlineCloseCount;/*假货下架/闭店次数*/
    }

    /**
     * 权限受限数据
     *
     */
    @SuppressWarnings("ALL")
    public static class ShopPermission implements Serializable {
        public String title;
        public String tips;
        /**
         * Kept as a String, so the 0 and 1 codes must be compared as "0" and "1", not as numbers.
         */
        public String type;/*0：发布 1：代发*/
    }

    /**
     * 模块配置与模块数据
     */
    public List<String> blockConfig;
    /**
     * A list of BlockData entries, separate from the String list in blockConfig. Nothing in this
     * class links the two lists by index or key.
     */
    public List<BlockData> blockData;

    /**
     * In BusinessAcountData, isShow is a String and isOpen a boolean, unlike the int flags of most
     * other modules.
     */
    public BusinessAcountData businessAcountData;//商户账户数据
    public CustomerCaptureDataEntity customerCaptureData;
    /**
     * Entry point for the DfSaleData beans, most of which extend BaseDfSaleDataBean.
     */
    public DfSaleData dfSaleData;//代发销售数据
    public SCFocusDataEntity focusData;
    public PromoteBlockEntity promoteData;
    public List<ShopCustomInfoEntity.RankingEntity> rankingList;
    public RFQEntrance rfqEntrance;
    public ShopActivityEntranceEntity shopActivityEntrance;
    public ShopMemberBlockBean shopMemberData;//会员档口模块
    public BigMemberInfoBean vipProductData;

    /**
     * The button flags and showFlag are ints; setNowJumpModel holds the JumpModel that goes with
     * setNowBtn.
     */
    public static class ShowReturnRuleIntroduceNewEntity implements Serializable {
        public int neverShowBtn;
        public int setLaterBtn;
        public int setNowBtn;
        public JumpModel setNowJumpModel;
        public int showFlag;
    }

    /**
     * count is a String, while matchCount, newCount, quotedCount and remainCount are ints.
     */
    public static class RFQEntrance implements Serializable {
        public String count;
        public JumpModel jumpModel;
        public int matchCount;
        public int newCount;
        public int quotedCount;
        public int remainCount;
        public int strength;
        public String title;
    }

    /**
     * Colors are Strings, like the color fields of Message.
     */
    public static class RightsButton implements Serializable {
        public String btnBackgroundColor;
        public String btnColor;
        public String btnStrokeColor;
        public String buttonText;
        public JumpModel jumpModel;
    }

    public static class PopUpButton implements Serializable {
        public String buttonText;
        public JumpModel jumpModel;
    }

    /**
     * Pairs a ButtonEntity with a plain text and a highlighted text.
     */
    public static class ReceiveRightsEntity implements Serializable {
        public ButtonEntity button;
        public String highlightText;
        public String text;
    }

    public static class ShopActivityEntranceEntity implements Serializable {
        public JumpModel jumpModel;
        public String title;
    }

    public static class PurchaseButtonDataEntity implements Serializable {
        public String buttonText;
        public JumpModel jumpModel;
    }

    /**
     * logoTipsHighlightText and operationContentHighlightText are String arrays, not Lists.
     * purchaseButtonData supplies the button's text and JumpModel.
     */
    public static class MemberShopLogoEntity implements Serializable {
        public String logoTips;
        public String[] logoTipsHighlightText;
        public int logoType;
        public String operationContent;
        public String[] operationContentHighlightText;
        public PurchaseButtonDataEntity purchaseButtonData;
        public int status;
    }

    /**
     * Wraps a single MemberShopLogoEntity, so ShopMemberBlockBean reaches one logo through
     * memberShopLogo and another through remindData.
     */
    public static class RemindDataEntity implements Serializable {
        public MemberShopLogoEntity memberShopLogo;
    }

    public static class RightEntity implements Serializable {
        public String description;
        public String icon;
        public JumpModel jumpModel;
        public String name;
    }

    public static class RightsDataEntity implements Serializable {
        public List<RightEntity> rightsList;
        public String title;
    }

    public static class OutPlatEntity implements Serializable {
        public int outPlat;
        public String outPlatName;
        public int shopLevel;
        public String shopName;
        public String shopType;
    }

    public static class LabelEntity implements Serializable {
        public int id;
        public String name;
    }

    /**
     * Both Serializable and an XBannerEntry. As with Message, both banner hooks return null, so a
     * banner gets no title or URL from it.
     */
    public static class VisitorEntity implements XBannerEntry, Serializable {
        public int favoriteStatus;
        public String inviteeUserId;
        public List<LabelEntity> labelList;
        public String nickname;
        public List<OutPlatEntity> outPlatList;
        public String visitTimeText;

        @Override
        public String getXBannerTitle() {
            return null;
        }

        @Override
        public Object getXBannerUrl() {
            return null;
        }
    }

    /**
     * visitorCountTextHighlightList is declared as String[]. visitorList holds VisitorEntity rows,
     * and popUpButton holds the pop-up's button text and JumpModel next to the int popUp flag.
     */
    public static class VisitorConnectEntity implements Serializable {
        public String description;
        public int popUp;
        public PopUpButton popUpButton;
        public String title;
        public String titleDescription;
        public String visitorCountText;
        public String[] visitorCountTextHighlightList;
        public List<VisitorEntity> visitorList;
    }

    public static class YesterdayVisitor implements Serializable {
        public List<String> label;
        public String username;
    }

    public static class LookingStyleTools implements Serializable {
        public String description;
        public String iconUrl;
        public JumpModel jumpModel;
        public String title;
    }

    /**
     * Gathers the member block. The timestamps are longs and expireDate is a String, while
     * remindData, rightsData, tools and visitorData nest the smaller types declared above.
     */
    public static class ShopMemberBlockBean implements Serializable {
        public String backgroundUrl;
        public String discountText;
        public String expireDate;
        public MemberShopLogoEntity memberShopLogo;
        public long remainTimestamp;
        public RemindDataEntity remindData;
        public long renewRemainTimestamp;
        public RightsDataEntity rightsData;
        public String rightsText;
        public int status;
        public String statusText;
        public String title;
        public List<LookingStyleTools> tools;
        public VisitorConnectEntity visitorData;
    }

    public static class YesterdayInfo implements Serializable {
        public String datapackNum;
        public String imageNum;
        public String uploadNum;
        public String videoNum;
    }

    /**
     * Shared base for SaleColumnData and SaleLineData. count, today and yesterday are Strings,
     * while isLock, isShow and type are ints.
     */
    public static class BaseSaleData implements Serializable {
        public String _dataTips;
        public String count;
        public int isLock;
        public int isShow;
        public boolean newFlag;
        public String statDate;
        public String title;
        public String today;
        public int type;
        public String yesterday;
    }

    /**
     * Declares its own _emptyTitle, which is separate from SaleLineData._emptyTitle since
     * BaseSaleData does not declare one.
     */
    public static class SaleColumnData extends BaseSaleData {
        public String _emptyTitle;
        public List<Float> allVisitorSalesAmount;
        public List<Float> allVisitorShopDfSalesAmount;
        public List<Float> allVisitorVvicDfSalesAmount;
    }

    /**
     * Adds no fields and has exactly the fields of SaleLineData, but as a distinct type it can be
     * told apart by instanceof.
     */
    public static class SFSaleLineData extends SaleLineData {}

    /**
     * The only SaleLineData subtype that adds data: the HighQualityVisitorFrom breakdown.
     */
    public static class HCSaleLineData extends SaleLineData {
        public HighQualityVisitorFrom highQualityVisitorFrom;
    }

    /**
     * Holds four Float series plus underscore-prefixed empty-state strings and flags.
     * _yesterdayInfo nests a YesterdayInfo whose counts are Strings.
     */
    public static class SaleLineData extends BaseSaleData {
        public String _emptyAction;
        public String _emptyActionText;
        public String _emptyExplanation;
        public String _emptyTitle;
        public boolean _hasContrastDimension;
        public boolean _hasTrainOrPackageData;
        public YesterdayInfo _yesterdayInfo;
        public List<Float> allVisitorPre30;
        public List<Float> cpcVisitorPre30;
        public List<Float> packageFavoritePre30;
        public List<Float> trainFavoritePre30;
    }

    /**
     * discountMessageHighlightText is a String[]. receiveRightsList holds ReceiveRightsEntity
     * rows, and style and productLevel are ints.
     */
    public static class BigMemberInfoBean implements Serializable {
        public String discountMessage;
        public String[] discountMessageHighlightText;
        public int productLevel;
        public String productLevelDesc;
        public String promptMessage;
        public List<ReceiveRightsEntity> receiveRightsList;
        public int style;
        public String url;
    }

    /**
     * index and both percentages are Strings; uploadValue is the only int.
     */
    public static class CateBean implements Serializable {
        public String cateId;
        public String cateName;
        public String index;
        public String percentage;
        public String percentageValue;
        public int uploadValue;
    }

    /**
     * Shared by every BaseDfSaleDataBean subclass through its block field. count is a String.
     */
    public static class BlockBean implements Serializable {
        public String count;
        public String statDate;
        public String title;
    }

    /**
     * Not a BaseDfSaleDataBean. It repeats count, statDate and title directly instead of nesting a
     * BlockBean.
     */
    public static class DFCateDistributedBean implements Serializable {
        public List<CateBean> allCateList;
        public String count;
        public String statDate;
        public String title;
    }

    public static class HighQualityVisitorFrom implements Serializable {
        public String other;
        public String taobaoCrown;
        public String taobaoGolden;
        public String tmallNum;
    }

    public static class DFCopyItemBean extends BaseDfSaleDataBean {
        public List<Float> allCopyItem;
    }

    /**
     * Adds isLock next to the inherited isShow; DFHighQualityCustomerBean does the same.
     */
    public static class DFShopFavoriteCustomerBean extends BaseDfSaleDataBean {
        public List<Float> allDataList;
        public int isLock;
    }

    public static class DFHighQualityCustomerBean extends BaseDfSaleDataBean {
        public List<Float> allHighQualityVisitor;
        public HighQualityVisitorFrom highQualityVisitorFrom;
        public int isLock;
    }

    public static class DFNewItemBean extends BaseDfSaleDataBean {
        public List<Float> allNewItem;
    }

    /**
     * The title, today and yesterday declared here are separate from the block.title inherited
     * through BaseDfSaleDataBean. The same three declarations recur in the volume, favorite,
     * upload and visitor beans.
     */
    public static class DFSalesAmountBean extends BaseDfSaleDataBean {
        public List<Float> allVisitorSalesAmount;
        public List<Float> allVisitorShopDfSalesAmount;
        public List<Float> allVisitorVvicDfSalesAmount;
        public String title;
        public String today;
        public String yesterday;
    }

    public static class DFSalesVolumeBean extends BaseDfSaleDataBean {
        public List<Float> allVisitorSalesVolume;
        public List<Float> allVisitorShopDfSalesVolume;
        public List<Float> allVisitorVvicDfSalesVolume;
        public String title;
        public String today;
        public String yesterday;
    }

    public static class DFFavoriteBean extends BaseDfSaleDataBean {
        public List<Float> allFavoritePre30;
        public List<Float> cpcFavoritePre30;
        public List<Float> directTrainFavoritePre30;
        public List<Float> packageFavoritePre30;
        public String title;
        public String today;
        public String yesterday;
    }

    public static class DFUploadBean extends BaseDfSaleDataBean {
        public List<Float> allUploaderPre30;
        public List<Float> cpcUploadPre30;
        public List<Float> directTrainUploadPre30;
        public List<Float> packageUploadPre30;
        public String title;
        public String today;
        public String yesterday;
        public YesterdayInfo yesterdayInfo;
    }

    public static class TipsButtonEntity implements Serializable {
        public int btnEvent;
        public String buttonText;
        public JumpModel jumpModel;
    }

    public static class Tips implements Serializable {
        public int background;
        public TipsButtonEntity button;
        public String content;
    }

    /**
     * Equality and hashing use only type and title. list and tips are ignored, so two entries with
     * the same type and title but different data are equal.
     */
    public static class CateVisitorBean implements Serializable {
        public List<Float> list;
        public Tips tips;
        public String title;
        public int type;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Unlike the instanceof test in Message.equals, this getClass comparison means a
            // subclass instance never equals a plain CateVisitorBean.
            if (o == null || getClass() != o.getClass()) return false;

            final CateVisitorBean temp = (CateVisitorBean) o;
            if (type != temp.type) {
                return false;
            }
            return Objects.equals(title, temp.title);
        }

        @Override
        public int hashCode() {
            // Combines the same two fields as equals. For example, a null title and type 2 give 0
            // * 31 + 2 = 2.
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + type;
            return result;
        }
    }

    /**
     * memberShopLogo here is an int, unlike the object-typed fields of the same name on Shop and
     * ShopMemberBlockBean.
     */
    public static class DFVisitorBean extends BaseDfSaleDataBean {
        public List<Float> allVisitorPre30;
        public List<CateVisitorBean> cateVisitorList;
        public List<Float> cpcVisitorPre30;
        public List<Float> directTrainVisitorPre30;
        public int memberShopLogo;
        public List<Float> packageVisitorPre30;
        public RightsButton rightsButton;
        public String rightsText;
        public String title;
        public String today;
        public String yesterday;
        public List<YesterdayVisitor> yesterdayVisitor;
    }

    /**
     * Base of the nine DF bean classes that extend it; DFCateDistributedBean is not one of them.
     */
    public static class BaseDfSaleDataBean implements Serializable {
        public BlockBean block;
        public int isShow;
    }

    /**
     * Collects the DF beans, one field each, plus xAxis as a list of Strings and cpcDisplayDays as
     * a list of String arrays.
     */
    public static class DfSaleData implements Serializable {
        public DFCateDistributedBean cateUploadDistributed;
        public DFCopyItemBean copyItemData;
        public List<String[]> cpcDisplayDays;
        public DFUploadBean customerUploadData;
        public DFHighQualityCustomerBean highQualityCustomer;
        public DFFavoriteBean itemFavoriteData;
        public DFNewItemBean newItem;
        public DFSalesAmountBean salesAmount;
        public DFSalesVolumeBean salesVolume;
        public DFShopFavoriteCustomerBean shopFavoriteData;
        public DFVisitorBean visitor;
        public List<String> xAxis;
    }

    /**
     * isShow is a String here, not an int as in the DF and sale beans, and isOpen is a boolean.
     */
    public static class BusinessAcountData implements Serializable {
        public String accountRamain;
        public String accountTotalAmount;
        public String giftRamain;
        public boolean isOpen;
        public String isShow;
    }

    /**
     * type is an int and jumpProtocol a JumpModel, the same field name Message uses. isConfirm and
     * isOutTime are booleans.
     */
    public static class BlockData implements Serializable {
        public String background;
        public boolean isConfirm;
        public boolean isOutTime;
        public JumpModel jumpProtocol;
        public String numberDesc;
        public String tagText;
        public String title;
        public int type;
    }

}
