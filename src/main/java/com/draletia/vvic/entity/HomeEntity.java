/*
 * Holds the home-page payload as plain public fields, with one nested type per block: coupon
 * state, banners, quick entrances, common categories, recommended search words, a paged product
 * feed, operational slots and a new-user entrance. No method here fills or checks these fields, so
 * values are read exactly as they were populated. The paged feed NewStyle carries Record items,
 * which extend StaggeredItem and hold product, ad, tracking and video fields side by side.
 * CategoryStyle alone defines equality, from code, name and type, so it can be matched in lists
 * and hashed collections.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.FirstOrderCouponEntity;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.glideload.StaggeredItem;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Java serialization of a HomeEntity descends into every nested field. Each referenced type,
 * including JumpModel, SensorEventDataEntity and the StaggeredItem base of Record, must also be
 * Serializable, or writing fails with NotSerializableException.
 */
public class HomeEntity implements Serializable {
    /**
     * May be null when the payload has no coupon block; nothing here supplies a default.
     */
    public CouponInfo couponInfo;
    //查询引导用户使用入口 0. 新版 1. 旧版图标
    public String mergeEntrance;
    //合并的页面跳转
    public MergeEntranceData mergeEntranceData;
    /**
     * None of the lists is initialized, so each is null until populated; readers must handle null
     * as well as empty.
     */
    public List<Banner>          bannerList;
    public List<QuickEntrance>   quickEntranceList;
    public List<CommonCategory>  commonlyusedCateList;
    public List<RecSearchWord>   recSearchWord;
    public NewStyle              newstyle;
    /**
     * The operational and goodsInStockBanner slots share the Operational type, so a change to that
     * class affects both.
     */
    public Operational           operational;
    public Operational           goodsInStockBanner;
    public NewUserTopicEntranceBean newUserTopicEntrance;
    //ab实验ID
    public String   algoId;
    //请求数据链路标识
    public String   traceId;
    public String   abTest;

    /**
     * id is an int while shop_id and item_id are long, so copying an id between them needs a
     * widening or a checked narrowing conversion.
     */
    public static class Banner implements Serializable {
        public int       id;
        public long      shop_id;
        public long      item_id;
        public int       type;
        public String    rgb;
        public String    img_url;
        public String    h5_url;
        public String adId;
        public String orderMaterialId;
        public JumpModel jumpModel;
        public SensorEventDataEntity sensorData;
    }

    public static class QuickEntrance  implements Serializable {
        public int       type;
        public String    img;
        public String    description;
        public JumpModel jumpModel;
        public String    jsonFile;
        public String iconTipsUrl;
        public int showTipIcon;
        public String iconTipStr;
        public int city_market_id;
        public SensorEventDataEntity sensorData;

    }

    public static class CommonCategory  implements Serializable {
        public int pid;
        public String vcid;
        public String vcname;
    }

    public static class RecSearchWord  implements Serializable {
        public int    type;
        public String word;
        public String topicId;
        //ab实验ID
        public String   algoId;
        public String   request_no;
        public String   expose_no;
    }

    public static class NewStyle  implements Serializable {
        public int                 pageCount;
        public int                 currentPage;
        public int                 recordCount;
        public int                 pageSize;
        public List<Record>        recordList;
    }

    /**
     * Within Operational the name EventData resolves to its own nested class, not the identically
     * shaped HomeEntity.EventData, so the two types are not assignable to each other.
     */
    public static class Operational  implements Serializable {
        public int isShow;
        public String   imageUrl;
        public JumpModel jumpModel;
        public EventData eventData;
        public SensorEventDataEntity sensorData;

        public static class EventData  implements Serializable {
            public String         clickKey;
            public String         clickValue;
            public String         exposureKey;
            public String         exposureValue;
        }
    }

    public static class NewUserTopicEntranceBean implements Serializable{
        public String imgUrl;
        public JumpModel jumpModel;
        public SensorEventDataEntity sensorData;
    }

    /**
     * _select is a plain boolean kept next to code and name; it reads false on a new instance
     * until set.
     */
    public static class BusinessChannel implements Serializable {
        public boolean _select;
        public String code;
        public String name;
    }

    public static class ShopAdMetaEntity implements Serializable {
        public List<String> cateNameList;
        public boolean isFavorite;
        public String recReason;
    }

    public static class WelfareBean implements Serializable {
        public String bgImageUrl;
        public String iconUrl;
        public JumpModel jumpModel;
        public long taskTime;
        public String title;
    }

    /**
     * Product, ad, topic, welfare and video fields sit side by side in one flat class. Any field
     * left unset keeps its default: null, 0, false, or -1 for cpcAlgoId.
     */
    public static class Record extends StaggeredItem{
        public String        art_no;
        public int           cardType;
        //万优选（首页）业务模式
        public int           promotionType;
        //大楼顶 (首页)
        public String replaceItemType;
        //推荐理由，万优选分拣整项分享使用，存储为最新完整推荐理由，中间可能有换行符
        public String recommendSource;
        //原商品id，仅大楼顶使用
        public String originalItemId;

        //商品Id
        public long           id;
        //图片 url
        public String        index_img_url;
        //是否精品 1表示精品
        public int           is_recommend;
        public String        title;
        /**
         * cooperate_shop and cooperateShop are two independent fields; nothing here copies one
         * into the other, so a reader must use the one its source fills.
         */
        public int           cooperate_shop;
        public int           cooperateShop;
        public long          shopId;
        public int           is_sp;
        //是否广告   1是广告 0不是广告
        public String        insert;
        //是否广告   1是广告 0不是广告
        public int           isAds;
        public String        description;
        public String        is_popularize;
        public String        adId;
        public String        orderId;
        public String        request_no;
        public String        expose_no;
        public String        discount_price;
        public String        saleOffAmount;
        public String        saleOffRatio;
        // 万优选大标题（分割标题）
        public String        source;
        // 广告素材ID
        public String        orderMaterialId;
        public String exposureValue;
        public String        exposureId;

        public boolean is_favorited;
        //店铺名称
        public String        shop_name;
        public List<Porcelain> porcelains;
        //自定义字段
        public int isFirstLaunch;
        public int           item_type;
        //品质
        public int           strength;

        //再来一单 商品新增字段
        public int           goodsInStock;
        public int           cur_total_df_sale;
        public int           cur_upload_num;
        public int           cur_fav_item_num;
        public int           hide_ad_logo;
        public long          index_id;
        public int           isReplace;
        public int           isBlock;
        //之家的字段
        public String creditLevel;
        public String creditLevelName;
        public String creditLevelDesc;

        //标题前标签
        public List<BusinessChannel> business;

        //是否可以申请到贷款
        public boolean hasEnoughStock;

        public int    isAdAddress;
        public String areaId;
        // CPC广告推广类型  1-高性能  2-次性能  3-曝光
        public int adsType;
        public FirstOrderCouponEntity newCouponInfo;
        public TopicBean topic;
        public String pinnedVid;
        public SensorEventDataEntity sensorData;
        public int strengthFactory;
        public ShopAdMetaEntity shopAdMeta;
        /**
         * Initialized to -1, so a newly constructed Record whose value was never set reads -1
         * rather than 0; cpcAlgoIds is a separate String field.
         */
        public long cpcAlgoId = -1L;
        public String cpcAlgoIds;
        public String vid;

        public WelfareBean welfare;
        //只针对热销商品特有，设置热销商品子商品跳转链接
        public JumpModel jumpProtocol;
        //关联视频封面图
        public String video_img_url;
        //关联视频地址
        public String video_url;
        //0-无视频  1-单视频类型  2-多视频类型
        public int video_flag;

        public List<BaseSloganEntity> sloganList;
        public String eventStr;
        public boolean isToPhysicalSubSite;
    }

    public static class MergeEntranceData implements Serializable{
        public String group;
        public String image;
    }

    /**
     * Inside Porcelain, EventData resolves to HomeEntity.EventData, since Operational.EventData is
     * in scope only within Operational.
     */
    public static class Porcelain implements Serializable{
        public String adId;
        public String imageUrl;
        public JumpModel jumpModel;
        public EventData eventData;
        public SensorEventDataEntity sensorData;
    }

    /**
     * Has the same four keys as Operational.EventData but is a distinct type, so converting
     * between them means copying field by field.
     */
    public static class EventData implements Serializable{
        public String         clickKey;
        public String         clickValue;
        public String         exposureKey;
        public String         exposureValue;
    }

    public static class TopicBean implements Serializable {
        //专题id
        public String id;
        //分类
        public String topicColumn;
        //物料id
        public String materialId;
        //投放rgb
        public String rgb;
        //活动标题
        public String title;
        //卖点标题
        public String slogan;
        public String indexImgUrl;
        //背景图
        public String backgroundUrl;

        public String orderId;
        public String itemId;
        public String relatedId;
        public SensorEventDataEntity sensorData;
    }

    /**
     * imgUrl takes no part in equals or hashCode, so two styles differing only in image URL count
     * as the same entry; a HashSet keeps whichever was added first.
     */
    public static class CategoryStyle implements Serializable {

        public String code;
        public String name;
        public String type;
        public String imgUrl;
        /**
         * The getClass() comparison means a subclass instance never equals a CategoryStyle. Each
         * field goes through Objects.equals, so two nulls match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CategoryStyle that = (CategoryStyle) o;
            return Objects.equals(code,        that.code) &&
                    Objects.equals(name,        that.name) &&
                    Objects.equals(type,        that.type);
        }

        /**
         * Consistent with equals: it folds code, name and type together with multiplier 31. With
         * all three null each hash is 0, so the result is 0.
         */
        @Override
        public int hashCode() {
            int result = Objects.hashCode(code);
            result = 31 * result + Objects.hashCode(name);
            result = 31 * result + Objects.hashCode(type);
            return result;
        }
    }

    /**
     * Amounts and ids are Strings, so any arithmetic on couponAmount requires parsing first; a
     * null or non-numeric value fails at that parse, not when the object is built.
     */
    public static class CouponInfo  implements Serializable {
        //客户领取优惠券需要扫码关注订阅号,订阅号链接跳转协议,如果couponStatus为 2未订阅,需要显示此链接
        public              JumpModel              jumpProtocol;
        //若未领取,则此项为空
        public              List<Goods>            itemList;
        // 券ISBN
        public              String                 couponId;
        // 券ID
        public              String                 couponName;
        //优惠券金额, 单位分
        public              String                 couponAmount;
        //优惠券打折弹框的金额,有中文的补贴页面弹出,文字金额就是这个字段
        public              String                 couponAmountStr;
        // 券TAG标识
        public              String                 couponKey;
        //0 不展示(包括不显示悬浮球和弹框), 1 领券(显示悬浮球,且显示弹框后可以领取优惠券), 2 未订阅(显示弹框后需要订阅才可以领取优惠券),
        // 3 已领取(显示悬浮球和使用优惠券入口)
        public              int                    couponStatus;


        /**
         * One goods entry listed under a coupon. All four fields are Strings, price included, so
         * callers parse before any calculation.
         */
        public static class Goods  implements Serializable {
            // 商品ID
            public              String             id;
            // 商品图片
            public              String             indexImageUrl;
            // 商品标题
            public              String             title;
            // 商品价格 之家单位分，其它业务单位元
            public              String             price;
        }
    }
}
