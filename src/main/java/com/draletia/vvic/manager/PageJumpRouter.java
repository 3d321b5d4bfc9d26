/*
 * Turns a JumpModel (a page name plus optional contentValue and otherValue strings) into an in-app
 * navigation: an ARouter route, a direct Activity start, an EventBus post, an IM message or a
 * Flutter page. The static jump and jumpFromPush entry points lock on the class, fetch the lazily
 * created singleton and call handleJump, which dispatches on entity.page through one large switch.
 * Push jumps first bring MainActivity forward so the target opens on top of it. Pages served by
 * the Flutter container all go through openFlutterPage. If a Flutter container is already open and
 * a push arrives, a JumpResultEvent refreshes it instead of opening a second one. Any exception
 * thrown inside a case is caught by the entry point, so that jump ends without opening anything
 * further.
 */
package com.draletia.vvic.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AppMarketUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.JumpResultEvent;
import com.lorlavik.module.base.eventbus.LoginRequiredEvent;
import com.lorlavik.module.base.eventbus.ShopCartEvent;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.lorlavik.module.shop.entity.ShopGoodsInfoEntity;
import com.lorlavik.module.shop.entity.ShopRecommendGoodsEntity;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.MyOrderActivity;
import com.draletia.vvic.activity.MyOrderSearchActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.ProductSearchResultActivity;
import com.draletia.vvic.activity.ReturnDetailActivity;
import com.draletia.vvic.activity.distribute.DistributeHotSalesActivity;
import com.draletia.vvic.activity.distribute.DistributeQuickSalesActivity;
import com.draletia.vvic.activity.distribute.DistributeSpecialSalesActivity;
import com.draletia.vvic.activity.distribute.DistributeTodayNewStyle2Activity;
import com.draletia.vvic.activity.modelzone.ModelChannelActivity;
import com.draletia.vvic.activity.modelzone.ModelHomeActivity;
import com.draletia.vvic.activity.myorder.MyOrderDaifaDetailsActivity;
import com.draletia.vvic.activity.notice.NoticeCenterActivity;
import com.draletia.vvic.activity.spellgroup.SpellGroupDetailsActivity;
import com.draletia.vvic.activity.tencentIM.TencentIMSessionLauncherKt;
import com.draletia.vvic.business.ImChatHelper;
import com.draletia.vvic.entity.ProductSearchActionEntity;
import com.draletia.vvic.entity.SAASUserAuthEntity;
import com.draletia.vvic.entity.SyncOrderFindSameEntity;
import com.draletia.vvic.entity.SyncToOrderEntity;
import com.draletia.vvic.entity.ToTimChatEntity;
import com.draletia.vvic.globalSite.activity.GlobalProductDetailActivity;
import com.draletia.vvic.helper.DataLoadHelper;
import com.draletia.vvic.helper.SubmitOrderHelper;
import com.draletia.vvic.utils.SaasAuthStore;
import com.draletia.vvic.utils.ShopVipPrefs;

import app.im.customcard.InvoiceInquiryData;
import app.im.customcard.OrderDetail;
import app.im.customcard.PreSendMessageData;
import app.shop.ShopPrefs;
import toast.ToastUtils;
import pay.wechat.WxShareHelper;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state beyond the singleton reference, so every decision is made from the
 * JumpModel passed in and from global account, prefs and application state read at call time.
 */
public class PageJumpRouter {

    /**
     * Page keys compared with equals against JumpModel.page in handleJump. FLUTTER_PREFIX is the
     * only entry used as a prefix rather than a full name. MSG_CENTER_LEGACY is an alternate key
     * that shares the MSG_CENTER case, so both strings open the same screen.
     */
    public interface PageNames {
        String HOME = "vvic_home"; // 首页
        String LOGIN = "vvic_login"; // 登录页面
        String SEARCH_ITEM = "vvic_search_item"; // 搜索结果页
        String LOGOUT = "vvic_logout"; // 退出登录
        String MODEL_INDEX = "vvic_model_index";//模特专区首页
        String PRODUCT_CHANGE_INVENTORY = "vvic_product_change_inventory";//商品修改库存弹框
        String MODEL_DETAIL = "vvic_model_detail";//模特详情
        String PRODUCT_CHANGE_PRICE = "vvic_product_change_price";//修改商品价格
        String ITEM_DETAILS = "vvic_item_details";//商品详情
        String PRODUCT_CHANGE_WEIGHT = "vvic_product_change_weight";//修改商品重量弹框

        String SHOP = "vvic_shop";//商铺页面

        String PRODUCT_CHANGE_RECOMMEND_ORDER = "vvic_product_change_recommend_order";//商品修改为推荐排序
        String URL = "vvic_url";//webview

        String LOOK_SAME_STYLE = "vvic_look_same_style";//看同款
        String ORDER_LACK = "vvic_order_lack";//订单超卖
        String STRENGTH_QUALITY = "vvic_strength_quality";//实力档口
        String MSG_CENTER = "vvic_msg_center";
        String APP_TO_COLLECTION = "vvic_app_to_collection";
        String MSG_CENTER_LEGACY = "MSG_CENTER";
        String APP_TO_SEND_SMS_CODE = "vvic_app_to_send_sms_code";
        String SHOP_DAYNEWS = "vvic_shop_daynews"; // 商户日报
        String TAKE_DOWN = "vvic_take_down"; // 已下架商品
        String SHOP_PROTECT = "vvic_shop_protect";
        String TIM_CHAT_LIST = "vvic_TIM_chat_list"; // 腾讯IM消息会话列表
        String TRADE_ORDER = "vvic_trade_order"; // 交易订单
        String TIM_CHAT_TO_USER = "vvic_TIM_chat_to_user";//跳转到用户的IM，并发送订单或者发票信息到用户
        String TRADE_ORDER_SEARCH = "vvic_trade_order_search"; // 订单查询
        String EXPRESS_INFO = "vvic_express_info"; // 物流详情
        String IM = "vvic_im"; // b3b聊天
        String TRANSACT_RECORD = "vvic_transact_record"; // 交易记录
        String IM_GROUP = "vvic_im_group"; // group chat
        String SHOP_SHIPPING_USER_REFUND_LIST = "vvic_shop_shipping_user_refund_list"; // 商户端售后列表
        String SUBJECT = "vvic_subject"; // 拼款团

        String SHOP_SHIPPING_USER_REQUEST_REFUND = "vvic_shop_shipping_user_request_refund"; // 商户端申请售后
        String SHOPCENTER_RECONCILIATION = "vvic_shopcenter_reconciliation";//对账中心
        String REAL_NAME_AUTH = "vvic_real_name_auth";//实名认证
        String SHOPCENTER_STOCK = "vvic_shopcenter_stock";//库存管理
        String ORDER_SYNC_TO_CONFIRM_ORDER = "vvic_order_sync_to_comfirm_order";//一键发单
        String ST_TODAY_NEWITEM = "vvic_st_today_newitem";//本地批发: 今日上新推荐
        String ORDER_SYNC_FIND_SAME = "vvic_order_sync_find_same";//找同款
        String ST_TODAY_SPECIALSALE = "vvic_st_today_specialsale";//本地批发: 今日特卖推荐
        String SALE_OFF_TOPIC = "vvic_sale_off_topic";//特价专场
        String ST_HOT_ITEM = "vvic_st_hot_item";//本地批发: 热销爆款推荐
        String QUICK_RESPONSE_TOPIC = "vvic_quick_response_topic";//疯狂小单快返
        String SHOP_ADTRUST_DETAILS = "vvic_shop_adtrust_details";//广告托管详情
        String SHOP_ORDER_DETAIL = "vvic_shop_order_detail";// 订单详情
        String ORDER_DETAILS = "vvic_order_details";// 代发订单详情
        String APP_TO_GLOBAL_ITEM_DETAILS = "vvic_app_to_global_item_details";
        String MY_COMMENT_LIST = "vvic_my_comment_list";//-评论详情
        String ORDER_REFUND_DETAIL = "vvic_order_refund_detail";//-订单退款/售后详情


        String SHOPCENTER_PRODUCTINFO = "vvic_shopcenter_productinfo";//-商品管理
        String ST_SPOT_CHANNEL = "vvic_st_spot_channel";//现货中心
        String REACT_NATIVE = "vvic_react_native";
        String ADVERTISE_ACCOUNT = "vvic_advertise_account";//广告账户
        String ADVERTISE_ACCOUNT_INTRODUCE = "vvic_advertise_account_introduce";//广告账户开通介绍
        String ADVERTISE_SHOW = "vvic_advertise_show";//广告账户展示
        String ADVERTISE_RECORD = "vvic_advertise_record";//广告账户流水
        String STRENGTH_SHOW = "vvic_strength_show";//实力档口展示
        String STRENGTH_RECORD = "vvic_strength_record";//实力档口流水
        String REBATE_DETAIL = "vvic_rebate_detail";//云仓返点明细
        String FLASH_SEARCH = "vvic_flash_search";//云仓发货快搜
        String FLASH_SEARCH_ITEM = "vvic_flash_search_item";//云仓发货快搜结果页
        String FLASH_CATEGORYS = "vvic_flash_categorys";//云仓发货快搜-选择类目
        String FLASH_NEW = "vvic_flash_new";//云仓发货新品
        String PROMOTIONS = "vvic_promotions";//爆品库
        String WX_MINIPROGRAM = "vvic_wx_miniprogram";//唤起微信小程序
        String RANK_LIST = "vvic_rank_list";//商品排行榜
        String SHOPCENTER_ORDER = "vvic_shopcenter_order";//待发货
        String ST_SEARCH_ITEM = "vvic_st_search_item";//本地搜索商品
        String ST_SEARCH_SHOP = "vvic_st_search_shop";//本地搜索档口
        String SHOPCENTER_WAIT_CONFIRM_LIST = "vvic_shopcenter_wait_confirm_list";//待补货确认列表
        String VIP_INTRODUCE = "vvic_vip_introduce";//VIP介绍
        String VIP_ORDER = "vvic_vip_order";//VIP订单
        String VIP_DETAIL = "vvic_vip_detail";//VIP详情
        String LIVE_PRODUCT = "vvic_live_product";//直播选品
        String DIRECT_TRAIN = "vvic_direct_train";//直通车
        String ST_HOT_SUPPLIER_LIST = "vvic_st_hot_supplier_list";//本地批发: 热门货源档口列表
        String USER_COUPON = "vvic_user_coupon";//用户优惠券
        String SHOP_VIP_CENTER = "vvic_shop_vipcenter";//大会员中心
        String SHOP_CENTER = "vvic_shop_center";
        String AD_TOPIC = "vvic_ad_topic";//搜外专题
        String ITEM_RANKING = "vvic_item_ranking";//商品排行榜列表
        String NEW_USER = "vvic_new_user";//独享专区
        String PRODUCT_MAIN_RANK = "vvic_product_main_rank";//商品主榜单
        String PRODUCT_MAIN_RANK_V2 = "vvic_product_main_rank_v2";//商品主榜单-新版
        String SHOP_DATA = "vvic_shop_data";
        String GOODS_IN_STOCK = "vvic_goods_in_stock";
        //图片搜索排行榜
        String IMAGE_SEARCH_RANK = "vvic_image_search_rank";
        String SHOP_COUPON = "vvic_shop_coupon";//优惠券信息
        String GOODS_SPECIAL_AREA = "vvic_goods_special_area";//档口专区
        String SHOPCENTER_PRODUCTDATA = "vvic_shopcenter_productdata";//商家中心-宝贝管理
        String CHILDREN_CLOTHES = "vvic_children_clothes";//搜外-童装
        String VISITOR_LIST = "vvic_visitor_list";//访客明细
        String STRENGTH_NEWEST = "vvic_strength_newest";//搜外-实力档口-上新推荐
        String TO_SCORE = "vvic_to_score";//打开应用商店评分

        /**
         * Any page name starting with this marker is routed to the Flutter container by the
         * default branch, with the marker removed; for example "vvic_flutter@a/b" becomes the
         * route path "a/b".
         */
        String FLUTTER_PREFIX = "vvic_flutter@";//flutter页面前缀
        String SHOPCENTER_CLIENTDATA = "vvic_shopcenter_clientdata";//数据中心
        String SHOPCENTER_CLIENTMANAGE = "vvic_shopcenter_clientmanage";//客户管理
        String SHOPCENTER_CLIENTDETAIL = "vvic_shopcenter_clientdetail";//客户详情
        String SHOP_INQUIRY_TAB = "vvic_shop_inquiry_tab";//询单页
        String USER_INQUIRY_DETAIL = "vvic_user_inquiry_detail";//询单详情
        String NEWEST_BIG_CARD = "vvic_newest_big_card";//今日热推
        String APP_TO_HOME_TAB = "vvic_app_to_home_tab";// 跳转首页TAB
    }

    /**
     * Tells handleJump where a jump came from; PUSH adds the return-to-main step, the Flutter
     * refresh check and the push click tracking in several cases.
     */
    public interface JumpSource {
        int NORMAL = 0;//正常跳转
        int PUSH = 1;//推送消息跳转
    }

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a partly constructed object.
     */
    private static volatile PageJumpRouter INSTANCE;

    private PageJumpRouter() {

    }

    /**
     * Double-checked lazy creation: the unsynchronized first check skips the lock once INSTANCE is
     * set, and the second check inside the lock stops two threads that both saw null from creating
     * two instances.
     */
    public static PageJumpRouter getInstance() {
        if (INSTANCE == null) {
            synchronized (PageJumpRouter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PageJumpRouter();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Entry point for ordinary in-app jumps. Being static synchronized, it serializes all jumps
     * from any thread on the class lock, and the catch keeps a malformed model (bad number, bad
     * JSON, missing field) from crashing the caller; the failing case just stops part way.
     */
    public synchronized static void jump(Context context, JumpModel entity) {

        // 正常跳转
        try {
            PageJumpRouter.getInstance().handleJump(context, entity, JumpSource.NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as jump but tagged PUSH, which makes handleJump start MainActivity first and, for
     * Flutter pages, may post a refresh event instead of opening a new container.
     */
    public synchronized static void jumpFromPush(Context context, JumpModel entity) {
        // 来自推送的点击跳转
        try {
            PageJumpRouter.getInstance().handleJump(context, entity, JumpSource.PUSH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only PUSH sources restart the main screen; NORMAL jumps leave the current back stack as it
     * is.
     */
    private void returnToMainIfPush(Context context, int source) {
        if (source == JumpSource.PUSH) {
            startMainActivity(context);
        }
    }

    private void startMainActivity(Context context) {
        // 回到主页
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed because a push tap can arrive with a non-Activity context, and
        // Android refuses to start an Activity from such a context without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Decides whether a page is served by the Flutter container: any name with FLUTTER_PREFIX,
     * plus five named pages that the switch below also sends to openFlutterPage. Empty or null
     * names return false, so no refresh check runs for them.
     */
    private boolean isFlutterPage(String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return false;
        }
        if (pageName.startsWith(PageNames.FLUTTER_PREFIX)) {
            return true;
        } else if (pageName.equals(PageNames.SHOPCENTER_PRODUCTINFO) ||
                pageName.equals(PageNames.RANK_LIST) ||
                pageName.equals(PageNames.USER_COUPON) ||
                pageName.equals(PageNames.SHOP_INQUIRY_TAB) ||
                pageName.equals(PageNames.USER_INQUIRY_DETAIL)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Login state means only that a token is present; it is the same test as the direct hasToken
     * calls used in other cases.
     */
    private boolean isLoggedIn() {
        return AccountManager.getInstance().hasToken();
    }

    /**
     * @param jumpSource 0: 正常调用, 1: 推送
     */
    private void handleJump(Context context, JumpModel entity, int jumpSource) {
        // Nothing happens without a context, a model and a non-empty page name; for push jumps
        // this also means MainActivity is not started.
        if (context == null || entity == null || TextUtils.isEmpty(entity.page)) {
            return;
        }

        // Stays false for NORMAL jumps and for non-Flutter pages, so openFlutterPage always
        // navigates in those cases; only a push to a Flutter page while the container Activity is
        // open makes it true.
        boolean openFlutterPageForPush = false;
        if (jumpSource == JumpSource.PUSH && isFlutterPage(entity.page)) {
            // The application context is cast to BaseApplication, so this check relies on the
            // app's Application class extending it; the Activity is looked up by its class name
            // string.
            openFlutterPageForPush = ((BaseApplication) context.getApplicationContext()).isActivityOpen("VVICFlutterActivity");
            if (openFlutterPageForPush) {
                // 已经打开了flutter页面,再次通知flutter页面刷新数据
                JumpResultEvent event = new JumpResultEvent();
                // The whole model travels in the event so the already open Flutter page can reload
                // with the new parameters; openFlutterPage later skips navigation for the same
                // condition.
                event.jumpModel = entity;
                EventBus.getDefault().post(event);
            }
        }

        // Runs before the switch so the target screen is launched after MainActivity and sits
        // above it; it still runs when the Flutter refresh event was posted, and also for unknown
        // pages that end with the update toast.
        returnToMainIfPush(context, jumpSource);

        // Each case reads entity.contentValue and entity.otherValue in its own format; otherValue
        // is JSON in most cases but a bare integer string for ADVERTISE_SHOW. Several cases return
        // from handleJump instead of breaking, which has the same effect because nothing follows
        // the switch.
        switch (entity.page) {
            case PageNames.LOGOUT: {
                // Only delegates to DataLoadHelper with the context; no screen is opened by this
                // case itself.
                DataLoadHelper.INSTANCE.loadData(context);
            }

            break;
            case PageNames.HOME: {
                // Posts a ShopCartEvent of type 11 carrying contentValue only when contentValue is
                // non-empty; no Activity is started here, so any visible effect depends on the
                // event's subscribers.
                if (!TextUtils.isEmpty(entity.contentValue)) {
                    ShopCartEvent event = new ShopCartEvent();
                    event.type = 11;
                    event.message = entity.contentValue;
                    EventBus.getDefault().post(event);
                }

            }

            break;
            case PageNames.SHOP: {
                if (!TextUtils.isEmpty(entity.contentValue)) {
                    String shopId = entity.contentValue;
                    int tabIndex = 0;
                    // tabIndex defaults to 0; a value present in otherValue is read as a string
                    // and parsed, so {"tabIndex":"2"} and {"tabIndex":2} both give 2, while
                    // non-numeric text throws and aborts the jump.
                    if (!TextUtils.isEmpty(entity.otherValue)) {
                        JSONObject object = JSON.parseObject(entity.otherValue);
                        if (object.containsKey("tabIndex")) {
                            tabIndex = Integer.parseInt(object.getString("tabIndex"));
                        }
                    }

                    // contentValue must be a numeric shop id; Long.parseLong throws on anything
                    // else, and the exception is swallowed by jump so no page opens.
                    ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", Long.parseLong(shopId)).withInt("tabIndex", tabIndex).navigation();
                }
            }
            break;
            case PageNames.WX_MINIPROGRAM: {
                // 唤起小程序失败时提示
                if (!TextUtils.isEmpty(entity.contentValue) && new WxShareHelper().launchMiniProgram(entity.contentValue) != 1) {
                    ToastUtils.showResource(R.string.wx_share_api);
                }
            }
            break;
            case PageNames.REAL_NAME_AUTH: {
                // The current account's user id is passed along regardless of login state; no
                // token check is made in this case.
                int mUserId = AccountManager.getInstance().getUserId();

                ARouter.getInstance().build("/app/RealNameAuthActivity").withInt("userId", mUserId).navigation();
            }
            break;
            case PageNames.LOGIN: {
                // When a token already exists this case does nothing, so it never logs the user
                // out or switches accounts.
                if (!AccountManager.getInstance().hasToken()) {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
            }

            break;
            case PageNames.MSG_CENTER:
            case PageNames.MSG_CENTER_LEGACY:{
                // Without a login the jump is silently dropped, unlike cases that prompt one-key
                // login or post LoginRequiredEvent.
                if (isLoggedIn()) {
                    NoticeCenterActivity.start(context);
                }

            }

            break;
            case PageNames.SEARCH_ITEM: {
                // 搜索商品

                String cityCode = "";
                boolean isPanggeFlag = false;
                boolean isEnoughStock = false;

                String searchText;
                if (TextUtils.isEmpty(entity.contentValue)) {
                    searchText = "";
                } else {
                    searchText = entity.contentValue;
                }
                // Parsed with org.json inside its own try, so a bad value only loses the keys
                // after it; for example {"isPanggeFlag":true,"isEnoughStock":"x"} keeps
                // isPanggeFlag true, leaves isEnoughStock false and never reads cityCode, yet the
                // search still opens.
                if (!TextUtils.isEmpty(entity.otherValue)) {
                    //otherValue 可含 cityCode, isPanggeFlag, isEnoughStock
                    try {
                        org.json.JSONObject object = new org.json.JSONObject(entity.otherValue);
                        if (object.has("isPanggeFlag")) {
                            isPanggeFlag = object.getBoolean("isPanggeFlag");
                        }

                        if (object.has("isEnoughStock")) {
                            isEnoughStock = object.getBoolean("isEnoughStock");
                        }

                        if (object.has("cityCode")) {
                            cityCode = object.getString("cityCode");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // inputText and searchText both get the same text, and the remaining fields take
                // fixed values; an empty contentValue still opens the result page with an empty
                // query.
                ProductSearchActionEntity mSearchActionEntity = new ProductSearchActionEntity();
                mSearchActionEntity.inputText = searchText;
                mSearchActionEntity.searchText = searchText;
                mSearchActionEntity.src = 0;
                // cityCode is passed through nullToEmpty before it reaches the search entity.
                mSearchActionEntity.cityCode = EmptyCheckUtils.nullToEmpty(cityCode);
                mSearchActionEntity._isGoodSend = isPanggeFlag;
                mSearchActionEntity.isGoodSendByOther = true;
                mSearchActionEntity._hasEnoughStockState = isEnoughStock;
                mSearchActionEntity.intentCode = 0;

                ProductSearchResultActivity.start(context, mSearchActionEntity);
            }

            break;
            case PageNames.TRANSACT_RECORD: {
                // Gate used by several cases: with a token the screen opens, without one the
                // one-key login flow starts and the requested page is not reopened afterwards by
                // this code.
                if (AccountManager.getInstance().hasToken()) {
                    ARouter.getInstance().build("/app/TradeRecordActivity").navigation();
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
            }

            break;
            case PageNames.REBATE_DETAIL: {//跳转详情{"page":"vvic_rebate_detail","contentValue":""}

                ARouter.getInstance().build("/app/GiftAmountDetailActivity").navigation();
            }

            break;
            case PageNames.IMAGE_SEARCH_RANK: {//{"page":"vvic_image_search_rank","contentValue":""}
                ARouter.getInstance().build("/app/ImgSearchRankingActivity").navigation();
            }

            break;
            case PageNames.FLASH_NEW: {//跳转详情{"page":"vvic_flash_new","contentValue":""}
                ARouter.getInstance().build("/app/FastDeliveryNewItemActivity").navigation();


            }

            break;
            case PageNames.FLASH_CATEGORYS: {//vvic_flash_categorys
                ARouter.getInstance().build("/app/FastDeliveryCategoryActivity").navigation();
            }

            break;
            case PageNames.FLASH_SEARCH_ITEM: {//跳转详情{"page":"vvic_flash_search_item","contentValue":"xxx","otherValue":{"vcid":"","vcname":""}}
                // Without otherValue nothing opens. vcid and vcname come from fastjson getString,
                // which returns null for an absent key, so they can be passed as null extras;
                // mDefaultPid is always "0".
                if (entity.otherValue != null && !TextUtils.isEmpty(entity.otherValue)) {
                    JSONObject object = JSON.parseObject(entity.otherValue);
                    String vcid = object.getString("vcid");
                    String vcname = object.getString("vcname");
                    ARouter.getInstance().build("/app/FastDeliveryProductSearchResultActivity").withString("mInputText", entity.contentValue).withString("mDefaultPid", "0").withString("mDefaultVcid", vcid).withString("mDefaultVcName", vcname).navigation();

                }
            }

            break;
            case PageNames.FLASH_SEARCH: {//跳转详情{"page":"vvic_flash_search","contentValue":""}
                ARouter.getInstance().build("/app/FastDeliverySearchActivity").navigation();
            }

            break;
            case PageNames.STRENGTH_RECORD: {//跳转详情{"page":"vvic_strength_record","contentValue":""}
                // The shop id comes from ShopVipPrefs, not from the model, so contentValue is
                // ignored here.
                ARouter.getInstance().build("/app/StrengthRecordActivity").withString("shopId", ShopVipPrefs.getShopId()).navigation();

            }

            break;
            case PageNames.STRENGTH_SHOW: {//跳转详情{"page":"vvic_strength_show","contentValue":""}
                ARouter.getInstance().build("/app/StrengthIntroduceActivity").navigation();
            }

            break;
            case PageNames.STRENGTH_NEWEST: {//vvic_strength_newest
                ARouter.getInstance().build("/app/StrengthNewestActivity").navigation();

            }

            break;
            case PageNames.STRENGTH_QUALITY: {
                ARouter.getInstance().build("/app/StrengthQualityActivity").navigation();
            }
            break;
            case PageNames.ADVERTISE_RECORD: {//跳转详情{"page":"vvic_advertise_record","contentValue":""}
                ARouter.getInstance().build("/app/AdvertiseRecordActivity").withString("shopId", ShopVipPrefs.getShopId()).navigation();
            }

            break;
            case PageNames.ADVERTISE_SHOW: {//跳转详情{"page":"vvic_advertise_show","contentValue":""}
                if (!TextUtils.isEmpty(entity.otherValue)) {
                    // otherValue here is a bare number, not JSON: "1" opens the page with
                    // isOpenAccount true, any other integer with false, non-numeric text throws
                    // and aborts, and an empty value opens nothing.
                    int isOpenAccount = Integer.parseInt(entity.otherValue);
                    ARouter.getInstance().build("/app/AdvertiseShowIntroduceActivity").withBoolean("isOpenAccount", isOpenAccount == 1).navigation();
                }


            }

            break;
            case PageNames.ADVERTISE_ACCOUNT: {//跳转详情{"page":"vvic_advertise_account","contentValue":""}
                // The open-account flag comes from stored shop state rather than the model; the
                // next case builds its extras the same way.
                ARouter.getInstance().build("/app/AdvertiseAccountActivity").withBoolean("isOpenAccount", ShopVipPrefs.isOpenAccountShop()).navigation();
            }

            break;
            case PageNames.ADVERTISE_ACCOUNT_INTRODUCE: {//跳转详情{"page":"vvic_advertise_account_introduce","contentValue":""}
                ARouter.getInstance().build("/app/AdvertiseIntroduceActivity").withBoolean("isOpenAccount", ShopVipPrefs.isOpenAccountShop()).navigation();
            }

            break;
            case PageNames.TAKE_DOWN: {//跳转详情{"page":"vvic_take_down","contentValue":""}
                if (AccountManager.getInstance().hasToken()) {
                    ARouter.getInstance().build("/app/ProductTakeDownActivity").navigation();
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
            }

            break;

            case PageNames.PRODUCT_CHANGE_INVENTORY: {//跳转详情{"page":"vvic_product_change_inventory","contentValue":"","otherValue":{"productInfo":{...}}}
                // otherValue must hold a productInfo object; for example {"productInfo":{...}} is
                // deserialized by fastjson into ShopGoodsInfoEntity.Item and passed as a
                // Serializable extra. A missing key or a null object returns without navigating.
                if (TextUtils.isEmpty(entity.otherValue)) {
                    return;
                }
                JSONObject object = JSON.parseObject(entity.otherValue);
                ShopGoodsInfoEntity.Item productInfo = null;
                if (object.containsKey("productInfo")) {
                    productInfo = object.getObject("productInfo", ShopGoodsInfoEntity.Item.class);
                }
                if (productInfo == null) {
                    return;
                }

                ARouter.getInstance().build("/shop/shopGoodsInfoUpdateStockActivity").withSerializable("itemData", productInfo).navigation();
            }

            break;
            case PageNames.PRODUCT_CHANGE_PRICE: {//跳转详情{"page":"vvic_product_change_price","contentValue":"","otherValue":{"productInfo":{...}}}
                // Reads productInfo the same way as the inventory case; only the destination
                // depends on the POS setting below.
                if (TextUtils.isEmpty(entity.otherValue)) {
                    return;
                }
                JSONObject object = JSON.parseObject(entity.otherValue);
                ShopGoodsInfoEntity.Item productInfo = null;
                if (object.containsKey("productInfo")) {
                    productInfo = object.getObject("productInfo", ShopGoodsInfoEntity.Item.class);
                }
                if (productInfo == null) {
                    return;
                }

                //为0时进入普通改价页面, 否则进入SAAS改价页面
                if (ShopPrefs.isPosEnabled() == 0) {
                    ARouter.getInstance().build("/shop/shopGoodsInfoUpdateStockPriceActivity").withSerializable("itemData", productInfo).navigation();
                } else {
                    // The SAAS page receives only the item id as text, the art number and the shop
                    // id from ShopPrefs instead of the whole item object.
                    ARouter.getInstance().build("/app/SAASProductPriceActivity").withString("mItemId", String.valueOf(productInfo.id)).withString("mArtNo", productInfo.artNo).withString("mShopId", ShopPrefs.getShopId()).navigation();
                }

            }

            break;

            case PageNames.PRODUCT_CHANGE_WEIGHT: {//跳转详情{"page":"vvic_product_change_weight","contentValue":"","otherValue":{"productInfo":{...}}}
                // Same productInfo parsing and early returns as the inventory case, only with a
                // different destination.
                if (TextUtils.isEmpty(entity.otherValue)) {
                    return;
                }
                JSONObject object = JSON.parseObject(entity.otherValue);
                ShopGoodsInfoEntity.Item productInfo = null;
                if (object.containsKey("productInfo")) {
                    productInfo = object.getObject("productInfo", ShopGoodsInfoEntity.Item.class);
                }
                if (productInfo == null) {
                    return;
                }

                ARouter.getInstance().build("/shop/shopWeightUpdateActivity").withSerializable("itemData", productInfo).navigation();
            }

            break;
            case PageNames.PRODUCT_CHANGE_RECOMMEND_ORDER: {//跳转详情{"page":"vvic_product_change_recommend_order","contentValue":"","otherValue":{"productInfoList":[...]}}
                // Expects otherValue like {"productInfoList":[...]}; navigation happens only when
                // recordList is non-null after parsing.
                if (TextUtils.isEmpty(entity.otherValue)) {
                    return;
                }
                JSONObject object = JSON.parseObject(entity.otherValue);
                ShopRecommendGoodsEntity mGoodsList = new ShopRecommendGoodsEntity();
                if (object.containsKey("productInfoList")) {
                    // The anonymous TypeReference keeps the generic element type, so fastjson
                    // builds ShopRecommendGoodsEntity.Item objects instead of plain JSONObjects.
                    List<ShopRecommendGoodsEntity.Item> productInfo = (List<ShopRecommendGoodsEntity.Item>) object.getObject("productInfoList", new TypeReference<List<ShopRecommendGoodsEntity.Item>>() {
                    });
                    mGoodsList.recordList = productInfo;
                }
                if (mGoodsList.recordList == null) {
                    return;
                }
                ARouter.getInstance().build("/shop/ShopGoodsInfoResortActivity").withSerializable("recommend_goods_key", mGoodsList).navigation();
            }

            break;
            case PageNames.MODEL_INDEX: {
                // Starts the Activity directly with the given context and no extras; contentValue
                // and otherValue are ignored.
                context.startActivity(new Intent(context, ModelChannelActivity.class));
            }

            break;
            case PageNames.ORDER_LACK: {
                // Needs both a login and a non-empty order number in contentValue; either missing
                // drops the jump silently.
                if (isLoggedIn()) {
                    if (!TextUtils.isEmpty(entity.contentValue)) {
                        //订单号独立跳转
                        MyOrderSearchActivity.start(context, entity.contentValue);
                    }
                }

            }
            break;
            case PageNames.RANK_LIST: {
                //排行榜
                if (!TextUtils.isEmpty(entity.contentValue)) {
                    String cateId = "";
                    String cateName = "";
                    String cityMarketCode = "";
                    int rankingType = 0;
                    String prameters = entity.contentValue;
                    // try/finally makes the page open even when parsing fails. For example,
                    // contentValue "3" with a missing otherValue sets rankingType 3, then reading
                    // the JSON fails, the exception is ignored, and the finally block opens the
                    // page with empty strings; contentValue "abc" fails first and opens with
                    // rankingType 0.
                    try {
                        rankingType = Integer.parseInt(prameters);
                        JSONObject jsonObject = JSON.parseObject(entity.otherValue);
                        cityMarketCode = jsonObject.getString("cityMarketCode");

                        cateId = jsonObject.getString("cateId");
                        cateName = jsonObject.getString("cateName");

                        //城市
                        if (jsonObject.containsKey("cityCode")) {
                            // The city switch event (ShopCartEvent type 12) is posted before the
                            // Flutter page opens, and only when cityCode is present and non-empty.
                            String cityCode = jsonObject.getString("cityCode");
                            if (!TextUtils.isEmpty(cityCode)) {
                                //通知城市切换
                                ShopCartEvent event = new ShopCartEvent();
                                event.type = 12;
                                event.message = cityCode;
                                EventBus.getDefault().post(event);
                            }
                        }


                    } catch (Exception ignored) {

                    } finally {
                        Map<String, Object> mFlutterParamMap = new HashMap<>();
                        mFlutterParamMap.put("rankingType", rankingType);
                        // Only cateId is null-guarded here; cateName and cityMarketCode go into
                        // the map as read, so an absent key in the parsed JSON leaves null in the
                        // map.
                        mFlutterParamMap.put("cateId", cateId == null ? "" : cateId);
                        mFlutterParamMap.put("name", cateName);
                        mFlutterParamMap.put("cityMarketCode", cityMarketCode);
                        // The full page name, not a stripped path, is used as the Flutter route
                        // here, and this is one of the names isFlutterPage lists, so the push
                        // refresh check applies.
                        openFlutterPage(entity.page, mFlutterParamMap, jumpSource, openFlutterPageForPush);
                    }

                }
            }

            break;
            case PageNames.VIP_INTRODUCE: {
                //VIP介绍
                String shopId = ShopVipPrefs.getShopId();
                boolean isShowOrder = false;
                boolean isFreeTrial = false;
                if (!TextUtils.isEmpty(entity.otherValue)) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(entity.otherValue);
                        if (jsonObject.has("isShowOrder")) {
                            isShowOrder = jsonObject.getBoolean("isShowOrder");
                        }
                        if (jsonObject.has("isFreeTrial")) {
                            isFreeTrial = jsonObject.getBoolean("isFreeTrial");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                ARouter.getInstance().build("/app/StallVipIntroduceActivity").withString("shopId", shopId).withBoolean("isShowOrder", isShowOrder).withBoolean("isFreeTrial", isFreeTrial).navigation();
            }

            break;
            case PageNames.VIP_ORDER:
                // A value of 1 opens the detail page and anything else the introduction page; both
                // get isShowOrder true and take the shop id from AccountManager, unlike the two
                // neighbouring cases that use ShopVipPrefs.
                int has = AccountManager.getInstance().getHadMemberOrder();
                if (has != 1) {
                    ARouter.getInstance().build("/app/StallVipIntroduceActivity").withString("shopId", String.valueOf(AccountManager.getInstance().getShopId())).withBoolean("isShowOrder", true).navigation();
                } else {
                    ARouter.getInstance().build("/app/StallVipDetailActivity").withString("shopId", String.valueOf(AccountManager.getInstance().getShopId())).withBoolean("isShowOrder", true).navigation();
                }

                break;
            case PageNames.VIP_DETAIL: {
                //vip详情页
                String shopId = ShopVipPrefs.getShopId();
                // Same optional flag parsing as VIP_INTRODUCE, but it always opens the detail
                // page.
                boolean isShowOrder = false;
                boolean isFreeTrial = false;
                if (!TextUtils.isEmpty(entity.otherValue)) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(entity.otherValue);
                        if (jsonObject.has("isShowOrder")) {
                            isShowOrder = jsonObject.getBoolean("isShowOrder");
                        }
                        if (jsonObject.has("isFreeTrial")) {
                            isFreeTrial = jsonObject.getBoolean("isFreeTrial");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                ARouter.getInstance().build("/app/StallVipDetailActivity").withString("shopId", shopId).withBoolean("isShowOrder", isShowOrder).withBoolean("isFreeTrial", isFreeTrial).navigation();
            }
            break;
            case PageNames.MODEL_DETAIL: {
                if (!TextUtils.isEmpty(entity.contentValue)) {
                    // Only the last argument comes from the model; the other arguments are fixed
                    // empty, zero or null values.
                    ModelHomeActivity.launch(context, "", "", 0, null, null, null, entity.contentValue);
                }
            }
            break;
            case PageNames.NEW_USER: {//独享专区
                // {"page":"vvic_new_user","contentValue":""}
                ARouter.getInstance().build("/app/NewUserZoneAllKindActivity").withInt("tab", 1).navigation();
            }
            break;
            case PageNames.GOODS_IN_STOCK:// {"page":"vvic_goods_in_stock","contentValue":"","otherValue":""}
                ARouter.getInstance().build("/app/GoodsInStockActivity").navigation();
                break;
            case PageNames.SHOP_DATA: {//vvic_shop_data
                String shopId = entity.contentValue;
                ARouter.getInstance().build("/app/StallInfoActivity").withString("shopId", shopId).navigation();
            }
            break;
            case PageNames.PRODUCT_MAIN_RANK: {
                ARouter.getInstance().build("/app/ProductRankingMainActivity").navigation();
                MinerixTracking.trackClickInSection(context, "home", "c_fast_itemrank", "-");
            }
            break;
            case PageNames.PRODUCT_MAIN_RANK_V2: {
                ARouter.getInstance().build("/app/ProductRankingV2Activity").navigation();
                MinerixTracking.trackClickInSection(context, "home", "c_fast_itemrank", "-");
            }
            break;
            case PageNames.ITEM_RANKING: {
                // An empty contentValue gives id 0; non-numeric text throws outside the inner try,
                // which ends the jump before the page opens. The title is optional and defaults to
                // "".
                long rankingId = !TextUtils.isEmpty(entity.contentValue) ? Long.parseLong(entity.contentValue) : 0;
                String title = "";
                if (!TextUtils.isEmpty(entity.otherValue)) {
                    org.json.JSONObject obj = null;
                    try {
                        obj = new org.json.JSONObject(entity.otherValue);
                        if (obj.has("title"))
                            title = obj.getString("title");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                ARouter.getInstance().build("/app/ProductRankingListActivity").withLong("id", rankingId).withString("title", title).navigation();
            }
            break;
            case PageNames.TRADE_ORDER:
                //交易订单
                if (isLoggedIn()) {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    // Opens the order list with tab extra 1 under a fully qualified key. For push
                    // taps a click event is tracked after the start, with contentValue as its
                    // value.
                    intent.putExtra("com.draletia.vvic.my.order.current.tab", 1);
                    context.startActivity(intent);
                    if (jumpSource == JumpSource.PUSH) {
                        //推送点击埋点
                        MinerixTracking.trackClickInSection(context, "external_message", "c_push_merger", entity.contentValue);
                    }
                }

                break;
            case PageNames.TIM_CHAT_LIST: {
                // Opens the IM session list when a token exists; otherwise starts one-key login.
                if (AccountManager.getInstance().hasToken()) {
                    TencentIMSessionLauncherKt.startSession(context);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
            }
            break;
            case PageNames.TIM_CHAT_TO_USER: {
                if (AccountManager.getInstance().hasToken()) {
                    // contentValue selects what is sent: the two invoice kinds build the same
                    // invoice card from otherValue, and "order_shop_to_user" sends an order card.
                    // Any other value does nothing, and unparseable otherValue returns without
                    // sending.
                    if ("invoice_user_to_shop".equals(entity.contentValue)) {
                        if (!TextUtils.isEmpty(entity.otherValue)) {
                            ToTimChatEntity chatEntity = JsonUtils.parseJson(entity.otherValue, ToTimChatEntity.class);
                            if (chatEntity == null) {
                                return;
                            }
                            // The card fields come from the parsed entity, and the last argument
                            // is a fixed message text; the business id set on the next line tags
                            // the custom message type.
                            PreSendMessageData invoiceCard = new InvoiceInquiryData(chatEntity.getApplicationNo(), chatEntity.getCreateTime(), chatEntity.getToUserId(), chatEntity.getTotalAmount(), chatEntity.getShopId(), "\u6211\u60f3\u6c9f\u901a\u8fd9\u4e2a\u53d1\u7968\u7533\u8bf7\u5355");
                            invoiceCard.setBusinessID("vvic_im_invoice_card");
                            TimChatManager.INSTANCE.sendCustomMessage(chatEntity.getToUserId(), null, invoiceCard);
                        }
                    } else if ("invoice_shop_to_user".equals(entity.contentValue)) {
                        if (!TextUtils.isEmpty(entity.otherValue)) {
                            ToTimChatEntity chatEntity = JsonUtils.parseJson(entity.otherValue, ToTimChatEntity.class);
                            if (chatEntity == null) {
                                return;
                            }
                            PreSendMessageData invoiceCard = new InvoiceInquiryData(chatEntity.getApplicationNo(), chatEntity.getCreateTime(), chatEntity.getToUserId(), chatEntity.getTotalAmount(), chatEntity.getShopId(), "\u6211\u60f3\u6c9f\u901a\u8fd9\u4e2a\u53d1\u7968\u7533\u8bf7\u5355");
                            invoiceCard.setBusinessID("vvic_im_invoice_card");
                            TimChatManager.INSTANCE.sendCustomMessage(chatEntity.getToUserId(), null, invoiceCard);
                        }
                    } else if ("order_shop_to_user".equals(entity.contentValue) && !TextUtils.isEmpty(entity.otherValue)) {
                        // The order card is parsed straight from otherValue and sent to the user
                        // id it carries, so the JSON must match the OrderDetail fields.
                        OrderDetail orderCard = JsonUtils.parseJson(entity.otherValue, OrderDetail.class);
                        if (orderCard == null) {
                            return;
                        }
                        orderCard.setBusinessID("vvic_im_order_card");
                        TimChatManager.INSTANCE.sendCustomMessage(orderCard.getToUserId(), null, orderCard);
                    }
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
            }
            break;
            case PageNames.SHOP_COUPON: {
                //查看优惠券信息
                String couponId = entity.contentValue;
                // contentValue is passed as the coupon id even when empty or null.
                ARouter.getInstance().build("/app/CouponCenterActivity").withString("couponId", couponId).navigation();
            }
            break;
            case PageNames.USER_COUPON: {
                // No parameters are passed; openFlutterPage replaces the null map with an empty
                // one.
                openFlutterPage(PageNames.USER_COUPON, null, jumpSource, openFlutterPageForPush);
            }
            break;
            case PageNames.GOODS_SPECIAL_AREA: {
                //档口专区
                String configId = entity.contentValue;
                // contentValue is passed through unchecked as the zone configuration id.
                ARouter.getInstance().build("/app/ShopV2ProductZoneActivity").withString("configId", configId).navigation();
            }
            break;
            case PageNames.SHOPCENTER_PRODUCTDATA: {
                // The shop id stored in ShopVipPrefs must be numeric; Long.parseLong throws
                // otherwise and the page does not open. All other extras also come from stored
                // shop state.
                ARouter.getInstance().build("/app/ShopProductManageActivity")
                        .withLong("mShopId", Long.parseLong(ShopVipPrefs.getShopId()))
                        .withInt("isMemberShop", ShopVipPrefs.getIsMemberShop())
                        .withInt("panggeFlag", ShopVipPrefs.getPanggeFlag())
                        .withInt("isDf", ShopVipPrefs.getDf())
                        .navigation();
            }
            break;
            case PageNames.SHOPCENTER_CLIENTMANAGE: {
                String userNickName = "";
                List<SAASUserAuthEntity.Level> levelList = null;
                // A missing stored auth record leaves levelList null and isShop 0; the page still
                // opens.
                SAASUserAuthEntity saasAuth = SaasAuthStore.loadAuth();
                if (saasAuth != null) {
                    levelList = saasAuth.levelList;
                }
                int isShop = 0;
                if (saasAuth != null && saasAuth.auth != null) {
                    isShop = saasAuth.auth.isShop;
                }
                // contentValue selects the starting tab of the client list.
                int index = SizeUtils.parseIntOrZero(entity.contentValue);

                if (!TextUtils.isEmpty(entity.otherValue)) {
                    // userNickName is optional and defaults to ""; otherValue must be a JSON
                    // object when present, or parsing throws and the jump stops.
                    JSONObject object = JSON.parseObject(entity.otherValue);
                    if (object.containsKey("userNickName")) {
                        userNickName = object.getString("userNickName");
                    }
                }
                ARouter.getInstance()
                        .build("/app/ShopClientsManageActivity")
                        .withInt("mToTabIndex", index)
                        .withInt("isShop", isShop)
                        .withLong("mShopId", Long.parseLong(ShopVipPrefs.getShopId()))
                        .withString("userNickName", userNickName)
                        .withString("mLevelListJson", JsonUtils.toJson2(levelList))
                        .withInt("isMemberShop", ShopVipPrefs.getIsMemberShop())
                        .navigation();
            }
            break;
            case PageNames.SHOPCENTER_STOCK:
                if (isLoggedIn()) {
                    // stockPage falls back to 0 when contentValue is null, empty or not a number,
                    // because the parse exception is ignored.
                    int stockPage = 0;
                    try {
                        stockPage = Integer.parseInt(entity.contentValue);
                    } catch (Exception e) {
                    }
                    ARouter.getInstance().build("/app/StockManagementActivity").withInt("page", stockPage).navigation();
                }
                break;

            case PageNames.SHOPCENTER_PRODUCTINFO: {
                // Needs a login and a non-empty contentValue. otherValue, when it parses to an
                // object, becomes the parameter map; anything else leaves the empty map, since a
                // failed parse or cast is caught.
                if (isLoggedIn() && !TextUtils.isEmpty(entity.contentValue)) {
                    //商品管理
                    Map<String, Object> mFlutterParamMap = new HashMap<>();
                    if (!TextUtils.isEmpty(entity.otherValue)) {
                        try {
                            mFlutterParamMap = (Map<String, Object>) JSON.parse(entity.otherValue);
                        } catch (Exception ignored) {
                        }
                    }
                    if (!TextUtils.isEmpty(entity.contentValue)) {
                        // Written after the otherValue keys, so a "contentValue" key inside
                        // otherValue is overwritten by the model's own contentValue.
                        mFlutterParamMap.put("contentValue", entity.contentValue);
                    }
                    openFlutterPage(PageNames.SHOPCENTER_PRODUCTINFO, mFlutterParamMap, jumpSource, openFlutterPageForPush);
                }
            }

            break;
            case PageNames.SHOPCENTER_CLIENTDATA: {
                // Defaults are tab 1 and query tab 3; either value, when given, must be numeric or
                // the parse throws and the page is not opened.
                int selectBizTab = !TextUtils.isEmpty(entity.contentValue) ? Integer.parseInt(entity.contentValue) : 1;
                int queryTab = 3;
                com.alibaba.fastjson.JSONObject object;
                if (!TextUtils.isEmpty(entity.otherValue)) {
                    object = JSON.parseObject(entity.otherValue);
                    if (object.containsKey("queryTab")) {
                        queryTab = Integer.parseInt(object.getString("queryTab"));
                    }
                }
                ARouter.getInstance()
                        .build("/app/ShopClientDataActivity")
                        .withInt("selectBizTab", selectBizTab)
                        .withInt("queryTab", queryTab)
                        .withLong("mShopId", Long.parseLong(ShopVipPrefs.getShopId()))
                        .withInt("isMemberShop", ShopVipPrefs.getIsMemberShop())
                        .navigation();
            }
            break;
            case PageNames.SHOP_VIP_CENTER: {
                ARouter.getInstance().build("/app/BigMemberCenterActivity").navigation();
            }
            break;

            case PageNames.URL: {
                // Only a non-empty contentValue, used as the link, opens the web page.
                if (!TextUtils.isEmpty(entity.contentValue)) {
                    String linkUrl = entity.contentValue;
                    boolean isShowShare = true;
                    boolean fullScreen = false;
                    // supportWebShare equal to "1" turns sharing off; any other value or an absent
                    // key keeps it on. isFullScreen maps to hiding the title bar.
                    if (!TextUtils.isEmpty(entity.otherValue)) {//otherValue 中 supportWebShare 为 "1" 时不支持分享
                        JSONObject object = JSON.parseObject(entity.otherValue);
                        if (object.containsKey("supportWebShare")) {
                            if ("1".equals(object.getString("supportWebShare"))) {
                                isShowShare = false;
                            }
                        }

                        if (object.containsKey("isFullScreen")) {
                            fullScreen = object.getBoolean("isFullScreen");
                        }
                    }

                    // The two builds differ only in the share flag and in the fixed title text,
                    // which is added when sharing is off.
                    if (isShowShare) {
                        ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", linkUrl).withBoolean("mCanShare", isShowShare).withBoolean("isBackToFinishActivity", false).withBoolean("mHideTitleBar", fullScreen).navigation();
                    } else {
                        ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", linkUrl).withBoolean("mCanShare", isShowShare).withString("mTitle", "\u597d\u8d27\u5546\u57ce - \u771f\u5b9e\u6863\u53e3\u4e00\u624b\u8d27\u6e90").withBoolean("isBackToFinishActivity", false).withBoolean("mHideTitleBar", fullScreen).navigation();
                    }
                }
            }

            break;

            case PageNames.DIRECT_TRAIN: {
                // Uses a fixed link and fixed title bar styling; the model's values are not read.
                ARouter.getInstance().build("/app/DirectTrainActivity").withString("mLinkUrl", "http://webapp.mall.example/shop/soucar").withBoolean("isBackToFinishActivity", false).withString("titleBarColor", "#4B98F8").withInt("ivTitleBarRightIcon", R.drawable.ic_consult_white).withInt("ivTitleBarLeftIcon", R.drawable.lib_ui_title_bar_return_white).withInt("titleColor", Color.WHITE).withBoolean("isProssBar", false).navigation();
            }

            break;
            case PageNames.IM_GROUP: {
                // Opens the group chat only for a non-empty group id; the third argument is passed
                // as null.
                if (!TextUtils.isEmpty(entity.contentValue)) {
                    String groupIdForIm = entity.contentValue;
                    //聊天组
                    ImChatHelper.openGroupChat(context, groupIdForIm, null);
                }

            }

            break;
            case PageNames.IM: {
                // contentValue is the chat target id passed to the agent chat; an empty value
                // opens nothing.
                if (!TextUtils.isEmpty(entity.contentValue)) {
                    String b3BIMId = entity.contentValue;
                    //商家and用户 聊天
                    ImChatHelper.openAgentChat(context, b3BIMId);
                }

            }

            break;
            case PageNames.SUBJECT: {
                if (!TextUtils.isEmpty(entity.contentValue)) {
                    // Opens the group-buy detail with contentValue as its id and an empty second
                    // argument.
                    SpellGroupDetailsActivity.start(context, entity.contentValue, "");
                }
            }

            break;
            case PageNames.LIVE_PRODUCT: {
                ARouter.getInstance().build("/app/LiveResourceActivity").navigation();
            }

            break;

            case PageNames.CHILDREN_CLOTHES: {
                ARouter.getInstance().build("/app/ChildClothesActivity").navigation();
            }

            break;
            case PageNames.SHOPCENTER_ORDER: {
                ARouter.getInstance().build("/app/ShopShopSendActivity").withBoolean("isWithVVICExpress", true).navigation();
            }

            break;
            case PageNames.TO_SCORE: {
                // Opens the app market page for this app through AppMarketUtils; the model's
                // values are not used.
                AppMarketUtils.openMarket(context);
            }

            break;
            case PageNames.APP_TO_GLOBAL_ITEM_DETAILS://"vvic_app_to_global_item_details",contentValue:商品ID
            {
                if (!TextUtils.isEmpty(entity.contentValue)) {
                    String itemId = entity.contentValue;
                    // Started without the context argument; only a non-empty item id opens the
                    // page.
                    GlobalProductDetailActivity.start(itemId, "");
                }
            }
            break;
            case PageNames.ITEM_DETAILS: {
                if (!TextUtils.isEmpty(entity.contentValue)) {
                    // contentValue is the product id; empty values are ignored.
                    ProductDetailActivity.start(context, entity.contentValue);
                }
            }
            break;

            case PageNames.APP_TO_COLLECTION: {
                // contentValue is passed as guideType even when it is null or empty.
                ARouter.getInstance().build("/app/CollectionActivity").withString("guideType", entity.contentValue).navigation();
            }

            break;
            case PageNames.APP_TO_HOME_TAB: // 跳转首页某个tab
            {

                // Tab names map to fixed indexes: "home" 0, "new" 5, "shop" 1, "cart" 2, "user" 3,
                // "mine" 10; any other or missing value keeps the default 0.
                TabSwitchEvent event = new TabSwitchEvent();
                event.tabIndex = 0;

                String contentValue = entity.contentValue;
                if ("home".equals(contentValue)) {//首页发现
                    event.tabIndex = 0;
                } else if ("new".equals(contentValue)) {//上新
                    event.tabIndex = 5;
                } else if ("shop".equals(contentValue)) {//档口
                    event.tabIndex = 1;
                } else if ("cart".equals(contentValue)) {//拼款车
                    event.tabIndex = 2;
                } else if ("user".equals(contentValue)) {//消息
                    event.tabIndex = 3;
                } else if ("mine".equals(contentValue)) {//我的
                    event.tabIndex = 10;
                }
                // The optional otherValue keys are stored in static fields on MainActivity before
                // the tab event and the start below, so the main screen can read them when it
                // handles the switch. A parse error drops the keys not yet read but the tab switch
                // still happens.
                if (!TextUtils.isEmpty(entity.otherValue)) {
                    try {
                        JSONObject jobj = JSON.parseObject(entity.otherValue);
                        if (jobj.containsKey("childTab")) {
                            //子tab
                            String data = jobj.getString("childTab");
                            // childTab is written to both pendingPage and pendingNewTab.
                            MainActivity.pendingPage = MainActivity.pendingNewTab = data;
                        }
                        if (jobj.containsKey("strengthFilter")) {
                            String data = jobj.getString("strengthFilter");
                            MainActivity.szFilterFlag = data;
                        }
                        if (jobj.containsKey("guideType")) {
                            String data = jobj.getString("guideType");
                            MainActivity.sGuideType = data;
                        }

                        //城市
                        if (jobj.containsKey("cityCode")) {
                            // The same city switch notice as in RANK_LIST, posted before the tab
                            // event.
                            String cityCode = jobj.getString("cityCode");
                            if (!TextUtils.isEmpty(cityCode)) {
                                //通知城市切换
                                ShopCartEvent cartEvent = new ShopCartEvent();
                                cartEvent.type = 12;
                                cartEvent.message = cityCode;
                                EventBus.getDefault().post(cartEvent);
                            }
                        }

                    } catch (Exception ignored) {

                    }

                }

                // The tab event is posted first and MainActivity started second. For example,
                // contentValue "cart" with otherValue {"cityCode":"x"} posts the city event, then
                // the tab event with index 2, then brings up MainActivity.
                EventBus.getDefault().post(event);
                context.startActivity(new Intent(context, MainActivity.class));
            }
            break;
            case PageNames.ST_SPOT_CHANNEL: // 跳转详情{"page":"vvic_st_spot_channel","contentValue":"2"}
            {
                String channelId = entity.contentValue;
                // contentValue is passed as the channel id; these four local wholesale cases pass
                // it through without checks.
                DistributeQuickSalesActivity.start(context, channelId);
            }
            break;
            case PageNames.ST_HOT_ITEM: //vvic_st_hot_item
            {
                String sortCateId = entity.contentValue;
                DistributeHotSalesActivity.start(context, sortCateId);
            }
            break;
            case PageNames.ST_TODAY_NEWITEM://vvic_st_today_newitem
            {
                String sortCateId = entity.contentValue;
                DistributeTodayNewStyle2Activity.start(context, sortCateId);
            }
            break;
            case PageNames.ST_TODAY_SPECIALSALE://vvic_st_today_specialsale
            {
                String sortCateId = entity.contentValue;
                DistributeSpecialSalesActivity.start(context, sortCateId);
            }
            break;
            case PageNames.ST_SEARCH_ITEM: {
                // Search result page opened on tab 0 with contentValue as the query;
                // ST_SEARCH_SHOP below opens the same page on tab 1.
                ARouter.getInstance().build("/app/PhysicalSearchResultActivity").withInt("mCurrentPageTab", 0).withString("mSearchText", entity.contentValue).withInt("mSearchFrom", 1).navigation();
            }
            break;
            case PageNames.ST_SEARCH_SHOP: {
                ARouter.getInstance().build("/app/PhysicalSearchResultActivity").withInt("mCurrentPageTab", 1).withString("mSearchText", entity.contentValue).withInt("mSearchFrom", 1).navigation();
            }
            break;
            case PageNames.ST_HOT_SUPPLIER_LIST: {
                ARouter.getInstance().build("/physical/SupplierListActivity").navigation();
            }
            break;
            case PageNames.SALE_OFF_TOPIC: {//"vvic_sale_off_topic", contentValue:"",otherValue:"";特价专场
                ARouter.getInstance().build("/app/SpecialOfferChannelActivity").navigation();
            }
            break;
            case PageNames.QUICK_RESPONSE_TOPIC: {//疯狂小单快返
                ARouter.getInstance().build("/app/SmallOrdersChannelActivity").navigation();
            }
            break;
            case PageNames.SHOP_PROTECT://vvic_shop_protect
            {
                if (isLoggedIn()) {
                    // Needs a login; for push taps a click event is tracked after the page opens,
                    // with contentValue as its value.
                    ARouter.getInstance().build("/shop/shopGoodsInfoSpProtectActivity").withInt("mType", 0).withInt("isMemberShop", ShopVipPrefs.getIsMemberShop()).navigation();
                    if (jumpSource == JumpSource.PUSH) {
                        MinerixTracking.trackClickInSection(context, "external_message", "c_push_protect", entity.contentValue);
                    }
                }
            }
            break;
            case PageNames.SHOP_SHIPPING_USER_REFUND_LIST: // 跳转详情{"page":"vvic_shop_shipping_user_refund_list","contentValue":"0"}
            {
                ARouter.getInstance().build("/app/AfterSalesOrderManageActivity").navigation();
            }
            break;
            case PageNames.SHOPCENTER_RECONCILIATION:// 跳转详情{"page":"vvic_shopcenter_reconciliation","contentValue":""}
            {
                if (isLoggedIn()) {
                    // contentValue "1" opens tab index 2; anything else, including empty, opens
                    // tab index 1.
                    if (!TextUtils.isEmpty(entity.contentValue) && entity.contentValue.equals("1")) {
                        ARouter.getInstance().build("/app/ShopVerifyAccountManageActivity").withInt("mToTabIndex", 2).navigation();
                    } else {
                        ARouter.getInstance().build("/app/ShopVerifyAccountManageActivity").withInt("mToTabIndex", 1).navigation();
                    }
                }
            }
            break;
            case PageNames.SHOPCENTER_WAIT_CONFIRM_LIST: {
                ARouter.getInstance().build("/app/ConfirmStockListActivity").navigation();
            }
            break;

            case PageNames.VISITOR_LIST: {
                if (isLoggedIn()) {
                    // The shop id from contentValue, or an empty string, is appended to the query.
                    // Without a login a LoginRequiredEvent is posted instead of starting the
                    // one-key login flow.
                    String url = "https://h5.mall.example/visitorList?shopId=" + (!TextUtils.isEmpty(entity.contentValue) ? entity.contentValue : "");
                    ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", url).withString("mTitle", context.getString(R.string.str_visitor_detail)).withBoolean("isShowFooterPurchaseMemberIcon", true).withBoolean("purchaseMemberEnable", true).withInt("memberScene", 6).withString("businessType", "type_shop_visitor_list").navigation();
                } else {
                    EventBus.getDefault().post(new LoginRequiredEvent());
                }
            }
            break;
            case PageNames.SHOP_CENTER: {
                if (isLoggedIn()) {
                    // Only posts a tab switch to index 4; no Activity is started here, so it has
                    // an effect only through the event's subscribers.
                    TabSwitchEvent event = new TabSwitchEvent();
                    event.tabIndex = 4;
                    EventBus.getDefault().post(event);
                } else {
                    EventBus.getDefault().post(new LoginRequiredEvent());
                }
            }
            break;
            case PageNames.PROMOTIONS: {//vvic_promotions
                ARouter.getInstance().build("/app/SaleZoneActivity").navigation();
            }
            break;

            case PageNames.AD_TOPIC: {//搜外专题跳转
                String topicId = entity.contentValue;
                // contentValue is passed as the topic id without checks.
                ARouter.getInstance().build("/app/SearchProjectDirectActivity").withString("topicId", topicId).navigation();
            }
            break;
            case PageNames.ORDER_SYNC_TO_CONFIRM_ORDER: {//一键发单
                //{"page":"vvic_order_sync_to_comfirm_order","contentValue":"order_sync","otherValue":"{\"itemSkuids\":\"...\",\"batchID\":\"...\"}"}
                if ("order_sync".equals(entity.contentValue)) {
                    if (TextUtils.isEmpty(entity.otherValue)) {
                        return;
                    }

                    SyncToOrderEntity syncToOrderEntity = JsonUtils.parseJson(entity.otherValue, SyncToOrderEntity.class);
                    if (syncToOrderEntity == null) {
                        return;
                    }
                    SubmitOrderHelper.INSTANCE.submit(context, syncToOrderEntity.getItemSkuids(), "", 5, "-1", syncToOrderEntity.getBatchID());
                }

            }
            break;
            case PageNames.ORDER_SYNC_FIND_SAME: {//找同款
                if ("order_sync".equals(entity.contentValue)) {
                    if (TextUtils.isEmpty(entity.otherValue)) {
                        return;
                    }

                    SyncOrderFindSameEntity syncOrderFindSameEntity = JsonUtils.parseJson(entity.otherValue, SyncOrderFindSameEntity.class);
                    if (syncOrderFindSameEntity == null) {
                        return;
                    }
                    // Like the previous case, it needs contentValue "order_sync" and parsed
                    // otherValue; all launch arguments come from the parsed entity except the
                    // fixed 0 and the "order_sync" tag.
                    LookingSameActivity.startChangeOrder(context, syncOrderFindSameEntity.getProductId(), syncOrderFindSameEntity.getDefColor(), syncOrderFindSameEntity.getDefSize(), 0, syncOrderFindSameEntity.getCityCode(), "order_sync", syncOrderFindSameEntity.getBatchId(), syncOrderFindSameEntity.getOriginId());
                }
            }
            break;
            case PageNames.SHOP_ADTRUST_DETAILS: {
                //广告托管详情
                if (isLoggedIn() && !TextUtils.isEmpty(entity.contentValue)) {
                    ARouter.getInstance().build("/app/ShopAdHostingDetailActivity").withString("mOrderId", entity.contentValue).navigation();
                }
            }
            break;
            case PageNames.ORDER_DETAILS:
                //代发订单详情
                if (isLoggedIn() && !TextUtils.isEmpty(entity.contentValue))
                    MyOrderDaifaDetailsActivity.start(context, entity.contentValue);
                break;

            case PageNames.ORDER_REFUND_DETAIL: {//-订单退款/售后详情
                if (AccountManager.getInstance().hasToken()) {
                    // Opens with contentValue as given, even when empty; without a token the
                    // one-key login flow starts instead.
                    ReturnDetailActivity.start(context, entity.contentValue);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
            }
            break;
            case PageNames.SHOP_SHIPPING_USER_REQUEST_REFUND:// vvic_shop_shipping_user_request_refund
            {
                // contentValue is the order number; skuId is optional in otherValue, defaults to
                // "", and a parse error is ignored so the page still opens.
                String orderCode = entity.contentValue;
                String skuId = "";
                if (!TextUtils.isEmpty(entity.otherValue)) {
                    try {
                        JSONObject jobj = JSON.parseObject(entity.otherValue);
                        if (jobj.containsKey("skuId")) {
                            skuId = jobj.getString("skuId");
                        }
                    } catch (Exception ignored) {

                    }

                }
                ARouter.getInstance().build("/app/AfterSalesApplyReturnActivity").withString("orderNo", orderCode).withString("skuId", skuId).navigation();
            }
            break;
            case PageNames.SHOP_INQUIRY_TAB:
            case PageNames.USER_INQUIRY_DETAIL: {
                // Both inquiry pages pass only contentValue to Flutter, under the key
                // "contentValue"; otherValue is ignored, and the page name itself is the route
                // path.
                Map<String, Object> mFlutterParamMap = new HashMap<>();
                if (!TextUtils.isEmpty(entity.contentValue)) {
                    mFlutterParamMap.put("contentValue", entity.contentValue);
                }
                openFlutterPage(entity.page, mFlutterParamMap, jumpSource, openFlutterPageForPush);
            }
            break;
            case PageNames.SHOP_DAYNEWS: {
                if (isLoggedIn()) {
                    // contentValue is the report date. The push click is tracked only for push
                    // taps that also carry a non-empty otherValue, which is sent as extra data.
                    String date = entity.contentValue;
                    ARouter.getInstance().build("/shop/shopDailyActivity").withString("mDate", date).withInt("isMemberShop", ShopVipPrefs.getIsMemberShop()).withString("shop_id", ShopVipPrefs.getShopId()).navigation();
                    if (jumpSource == JumpSource.PUSH) {
                        if (entity.otherValue != null && !TextUtils.isEmpty(entity.otherValue)) {
                            MinerixTracking.trackClickWithExtra(context, "external_message", "c_push_shopnews", date, null, entity.otherValue);
                        }
                    }
                }
            }
            break;
            case PageNames.REACT_NATIVE: {
                //暂不处理
                break;
            }
            case PageNames.NEWEST_BIG_CARD: {
                // Opens the page with no extras; the model's values are not read.
                ARouter.getInstance().build("/app/NewestBigCardActivity").navigation();
            }
            break;
            case PageNames.EXPRESS_INFO: // 物流查询
            {
                String orderNo = entity.contentValue;
                String expressNo = "";
                String expressCode = "";

                // Express number and carrier code are optional and default to ""; contentValue is
                // passed as the order id even when empty.
                if (!TextUtils.isEmpty(entity.otherValue)) {
                    try {
                        JSONObject jobj = JSON.parseObject(entity.otherValue);

                        if (jobj.containsKey("expressNo")) {
                            expressNo = jobj.getString("expressNo");
                        }

                        if (jobj.containsKey("expressCode")) {
                            expressCode = jobj.getString("expressCode");
                        }
                    } catch (Exception ignored) {

                    }

                }
                ARouter.getInstance().build("/app/TrackListActivity").withString("expressNo", expressNo).withString("expressCode", expressCode).withString("orderId", orderNo).navigation();
            }
            break;
            case PageNames.LOOK_SAME_STYLE: {
                // contentValue must be a numeric product id; a null, empty or non-numeric value
                // makes Long.parseLong throw, ending the jump.
                ARouter.getInstance().build("/app/LookingSameNewActivity").withLong("mProductId", Long.parseLong(entity.contentValue)).withBoolean("needSameStyleCompete", true).navigation();
            }
            break;
            default:
                // Catches every Flutter page without its own case. replace removes every
                // occurrence of the prefix, not only the leading one, so "vvic_flutter@x" gives
                // the route "x".
                if (!TextUtils.isEmpty(entity.page) && entity.page.startsWith(PageNames.FLUTTER_PREFIX)) {
                    //跳转flutter页面的统一入口
                    String flutterRoutePath = entity.page.replace(PageNames.FLUTTER_PREFIX, "");
                    Map<String, Object> mFlutterParamMap = new HashMap<>();
                    if (!TextUtils.isEmpty(entity.otherValue)) {
                        try {
                            // otherValue that parses to a JSON object becomes the parameter map;
                            // anything that fails to parse or cast leaves the empty map, and
                            // contentValue is then added under "contentValue".
                            mFlutterParamMap = (Map<String, Object>) JSON.parse(entity.otherValue);
                        } catch (Exception ignored) {
                        }
                    }
                    if (!TextUtils.isEmpty(entity.contentValue)) {
                        mFlutterParamMap.put("contentValue", entity.contentValue);
                    }
                    openFlutterPage(flutterRoutePath, mFlutterParamMap, jumpSource, openFlutterPageForPush);
                } else {
                    // 提示升级
                    ToastUtils.showMessage(context.getString(R.string.str_please_update_for_new_feature));
                }
        }
    }

    /**
     * Shared launcher for the Flutter container. An empty route is ignored, a null or empty map is
     * replaced by a new empty one, and the container is opened with the route and the map as
     * extras.
     */
    private void openFlutterPage(String flutterRoutePath, Map<String, Object> mFlutterParamMap, int jumpSource, boolean openFlutterPageForPush) {
        if (TextUtils.isEmpty(flutterRoutePath)) {
            return;
        }
        if (EmptyCheckUtils.isMapEmpty(mFlutterParamMap)) {
            mFlutterParamMap = new HashMap<>();
        }
        // When a push arrives and the container is already open, navigation is skipped because
        // handleJump has already posted the JumpResultEvent for that page; every other combination
        // opens a new container.
        if (!(jumpSource == JumpSource.PUSH && openFlutterPageForPush)) {
            // The map goes in as a Serializable extra under "flutterParamsMap", so its values are
            // limited to what the receiving side can read back from that extra.
            ARouter.getInstance().build("/app/VVICFlutterActivity").withString("flutterRoutePath", flutterRoutePath).withSerializable("flutterParamsMap", (Serializable) mFlutterParamMap).navigation();
        }
    }

}
