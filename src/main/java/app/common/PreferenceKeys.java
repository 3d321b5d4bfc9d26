/*
 * Registry of string keys for locally saved flags and values: one-time introduction and guide
 * markers, red-dot and dialog flags, cached text such as a launch image address or a printer's
 * name and address, and times when tips were last shown. Every key is a constant dot-separated
 * string with a shared prefix, so call sites use the constant instead of retyping the text. A
 * saved value is looked up by its exact key string. Renaming a constant is harmless, but editing
 * its string, including any trailing numeric suffix, leaves values saved under the old text
 * unreachable.
 */
package app.common;

/**
 * sp键管理
 */
public class PreferenceKeys {

    //商品搜索结果介绍标记
    public static final String PRODUCT_SEARCH_INTRODUCE_FLAG = "com.draletia.vvic.product.search.result.introduce.flag";

    //图片搜索结果页介绍标记
    public static final String IMG_SEARCH_INTRODUCE_FLAG = "com.draletia.vvic.img.search.introduce.flag";

    //新款18件内地区问题提交反馈title
    public static final String NEW_STYLE_INTRODUCE_FLAG = "com.draletia.vvic.new.stylt.introduce.flag";

    //商品搜索结果-防盗标记
    public static final String PRODUCT_SEARCH_THEFT_STATUS_FLAG = "com.draletia.vvic.product.search.result.theft.status.flag";

    //图片搜索结果-防盗标记
    public static final String IMG_SEARCH_THEFT_STATUS_FLAG = "com.draletia.vvic.img.search.result.theft.status.flag";

    //款到货-防盗标记
    public static final String LOOKING_SAME_THEFT_STATUS_FLAG = "com.draletia.vvic.looking.same.result.theft.status.flag";

    //新款到货 - 防盗状态
    public static final String NEW_STYLE_THEFT_STATUS_FLAG = "com.draletia.vvic.new.style.theft.status.flag";

    //底商同款-防盗标记
    public static final String EXCHANGE_SAME_THEFT_STATUS_FLAG = "com.draletia.vvic.exchange.same.result.theft.status.flag";

    //商品搜索结果
    public static final String PRODUCT_SEARCH_SEND_STATUS_FLAG = "com.draletia.vvic.product.search.result.send.status.flag";//货发哪里
    /**
     * Second key of the product-search pair. The line above stores where goods ship, and this one
     * stores the ship-to-shop flag. The two strings differ only by the extra shop segment, so the
     * two values are saved apart. Any edit must keep them distinct from each other and from every
     * other key.
     */
    public static final String PRODUCT_SEARCH_SHOP_SEND_STATUS_FLAG = "com.draletia.vvic.product.search.result.shop.send.status.flag";//发货至店铺

    //新款18件
    public static final String NEW_STYLE_SEND_STATUS_FLAG = "com.draletia.vvic.new.style.send.status.flag";//货发哪里
    /**
     * New-style screen version of the same pair, with its send-destination key directly above. Its
     * strings must also differ from the product-search pair, or the two screens would share one
     * saved state.
     */
    public static final String NEW_STYLE_SHOP_SEND_STATUS_FLAG = "com.draletia.vvic.new.style.shop.send.status.flag";//发货至店铺

    //首页-爆款模特
    public static final String MODEL_HOME_SEND_STATUS_FLAG = "com.draletia.vvic.model.home.send.status.flag";//货发哪里
    /**
     * Home model-section ship-to-shop key. As in each pair, a shop segment placed just before send
     * is the only difference from its partner key above.
     */
    public static final String MODEL_HOME_SHOP_SEND_STATUS_FLAG = "com.draletia.vvic.model.home.shop.send.status.flag";//发货至店铺

    //商品详情分享大/小图第一张图片标记
    public static final String DETAIL_SHARE_FIRST_PIC_FLAG = "com.draletia.vvic.detail.share.general.first.pic.flag";

    //商品详情分享弹框-介绍引导标记
    public static final String DETAIL_SHARE_INTRODUCE_FLAG = "com.draletia.vvic.detail.share.introduce.flag";

    //首页-城市热点标记
    public static final String HOME_CITY_RED_DOT_FLAG = "com.draletia.vvic.home.city.red.dot.flag";

    //商品详情页分享弹窗-申请使用小程序标记
    public static final String HOME_MINIPROGRAM_DIALOG_FLAG = "com.draletia.vvic.home.miniprogram.dialog.flag";

    //首页-推荐版块添加热点等版块标记
    public static final String HOME_CITYLAYOUT_DIALOG_FLAG = "com.draletia.vvic.home.citylayout.dialog.flag";

    //图片搜索结果
    public static final String IMG_SEARCH_SEND_STATUS_FLAG = "com.draletia.vvic.img.search.send.status.flag";//货发哪里
    /**
     * Image-search version of the pair. With this one, four screens each hold a send-destination
     * key and a ship-to-shop key. A new screen that needs both should follow the same two-key
     * pattern, using its own distinct segment.
     */
    public static final String IMG_SEARCH_SHOP_SEND_STATUS_FLAG = "com.draletia.vvic.img.search.shop.send.status.flag";//发货至店铺

    //图片搜索不能下发商品
    public static final String IMG_BLOCK_SEND_STATUS_FLAG = "com.draletia.vvic.img.block.send.status.flag";

    //开启闲鱼独家买手
    public static final String SHOP_SEND_PURCH_TYPE_FLAG = "com.draletia.vvic.activity.shopsend.ShopSendPurchTypeActivity.flag";

    //店铺推广红点标记
    public static final String SHOP_SEND_POPULARIZE_REDPOINT = "com.draletia.vvic.shop.send.popularize.redpoint";

    //店铺推广筛选红点标记
    public static final String SHOP_SEND_FILTER_REDPOINT = "com.draletia.vvic.shop.send.filter.redpoint";

    //我的代拍订单
    public static final String PROXY_ORDER_DETAIL_FLAG = "com.draletia.vvic.activity.ProxyOrderDetailActivity.flag";

    //一键上传-校对规格ut介绍
    public static final String INTRODUCE_FLAG = "com.draletia.vvic.introduce.flag.1.3.0";

    //订单详情-退货地址介绍ut
    public static final String APPLY_REVERSE_INTRODUCE_FLAG = "com.draletia.vvic.order.detail.apply.reverse.introduce.flag.3.18.0";

    //是否定位过
    public static final String IS_DENY_LOCATED = "com.draletia.vvic.is_deny_located";

    //用户中心-逆向管理
    public static final String USER_CENTER_REVERSE_INTRODUCE_FLAG = "com.draletia.vvic.user.center.reverse.management.introduce.flag.3.18.0";

    //App升级弹窗
    public static final String APP_UPDATE_FLAG = "com.draletia.vvic.app.update.flag";

    //店铺中心-新增逆向介绍ut
    public static final String SHOP_CENTER_REVERSE_INTRODUCE_FLAG = "com.draletia.vvic.shop.center.reverse.management.introduce.flag.3.18.0";

    //已安装软件上传校验
    public static final String INSTALLED_APP_UPLOAD_FLAG = "com.draletia.vvic.installed.app.upload.flag";

    //店铺中心-移动摊位引导
    public static final String SHOP_CENTER_STALL_MOVE_FLAG = "com.draletia.vvic.shop.center.stall.move.flag";

    //一键上传入口-新增介绍
    public static final String ONE_KEY_UPLOAD_INTRODUCE_FLAG = "com.draletia.vvic.one.key.upload.introduce.flag";

    //店铺中心-关注量账期提示折叠
    public static final String SHOP_CENTER_ACCOUNT_TIPS_FLAG = "com.draletia.vvic.shop.center.account.tips.flag";

    //一键上传入口-校对信息
    public static final String ONE_KEY_UPLOAD_INFO_FLAG = "com.draletia.vvic.one.key.upload.info.flag";

    //首页关注新款-新提示时间
    public static final String HOME_FOCUS_NEW_TIPS_TIME_FLAG = "com.draletia.vvic.home.focus.new.tips.time.flag";

    //我的订单-订单引导1
    public static final String MY_ORDER_INTRODUCE_FLAG1 = "com.draletia.vvic.my.order.introduce.flag1.2.7.0";

    //首页关注新款-新提示内容
    public static final String HOME_FOCUS_NEW_TIPS_CONTENT = "com.draletia.vvic.home.focus.new.tips.content";

    //我的订单-订单引导2
    public static final String MY_ORDER_INTRODUCE_FLAG2 = "com.draletia.vvic.my.order.introduce.flag2.2.7.0";

    //广告录入-确认字框标记
    public static final String AD_RECORD_CONFIRM_FLAG = "com.draletia.vvic.ad.record.confirm.flag";

    //我的订单-订单引导3
    public static final String MY_ORDER_INTRODUCE_FLAG3 = "com.draletia.vvic.my.order.introduce.flag3.2.7.0";

    //无障碍-确认字框标记
    public static final String BARRIER_FREE_CONFIRM_FLAG = "com.draletia.vvic.barrier.free.confirm.flag";

    //我的订单 - 显示已发货tips
    public static final String MY_ORDER_SHOW_DELIVERY_TIPS_FLAG = "com.draletia.vvic.my.order.show.has.delivery.tips.flag";

    //启动广告图图片url
    public static final String LAUNCH_AD_IMG_URL_FLAG = "com.draletia.vvic.launch.ad.img.url.flag";

    //首页-保存当前首页服务器的id
    public static final String HOME_SAVE_INDEX_ID_FLAG = "com.draletia.vvic.home.save.index.id.flag";

    // 摊位库存提醒 - 确认弹窗标记，只弹窗一次
    public static final String STALL_STOCK_REMIND_CONFIRM_FLAG = "com.draletia.vvic.stall.stock.remind.confirm.flag";

    //打印-连接蓝牙打印机时，缓存蓝牙打印机的地址
    public static final String BLUETOOTH_PRINTER_CACHE_ADDRESS_FLAG = "com.draletia.vvic.bluetooth.printer.cache.address.flag";

    //上新等待审核数
    public static final String NEW_PRODUCT_COUNT_FLAG = "com.draletia.vvic.new.product.count.flag";

    //打印-连接蓝牙打印机时，缓存蓝牙打印机的名称
    public static final String BLUETOOTH_PRINTER_CACHE_NAME_FLAG = "com.draletia.vvic.bluetooth.printer.cache.name.flag";

    //摊位->关注->新款数量
    public static final String FOCUS_NEW_COUNT_FLAG = "com.draletia.vvic.focus.new.count.flag";

    //足迹(首页)-用户-红点
    public static final String BROWSING_HISTORY_USER_RED_DOT_FLAG = "com.draletia.vvic.browsing.history.user.red.dot.flag";

    //收藏引导-摊位推荐标记
    public static final String STALL_STOCK_RECOMMEND_FLAG = "com.draletia.vvic.stall.stock.recommend.flag";

    //足迹(首页)-搜搜-红点
    public static final String BROWSING_HISTORY_SEARCH_RED_DOT_FLAG = "com.draletia.vvic.browsing.history.search.red.dot.flag";

    //首页- 逻辑处理 - 开启GPS权限提示标记
    public static final String HOME_PERMISSION_GPS_FLAG = "com.draletia.vvic.home.home.permission_gps.flag";

    //记录SaaS选品当前的标签
    public static final String SAAS_SELECT_PRODUCT_TAB_FLAG = "com.draletia.vvic.saas.select.product.current.tab.flag";

    //找工厂 - 获取活动标记
    public static final String FIND_FACTORY_PROMOTION_FLAG = "com.draletia.vvic.find.factory.promotion.flag";

    //首页与摊位关注新款红点上次显示时间
    public static final String HOME_FOCUS_NEW_RED_DOT_TIME_FLAG = "com.draletia.vvic.home.focus.new.red.dot.time.flag";

    //店铺拜访-弹框
    public static final String SHOP_CENTER_VISITOR_DIALOG_FLAG = "com.draletia.vvic.shop.center.visitor.dialog.flag";

    //ut-setting-Wifi下是否自动播放视频
    public static final String SETTING_WIFI_VIDEO_STATUS_FLAG = "com.draletia.vvic.setting.wifi.video.status.flag";

    //首页-底商栏-每日弹出
    public static final String HOME_BOTTOM_MSG_DAILY_KEY = "com.draletia.vvic.home.bottom.msg.show.daily.key";

    //新款到货-弹窗
    public static final String NEW_STYLE_SPAM_STATUS_FLAG = "com.draletia.vvic.new.style.spam.status.flag";

    //首页-底商引导-随机7天弹出
    public static final String HOME_BOTTOM_MSG_SEVEN_KEY = "com.draletia.vvic.home.bottom.msg.show.seven.key";

    //商品搜索结果-弹窗
    public static final String SEARCH_RESULT_SPAM_STATUS_FLAG = "com.draletia.vvic.search.result.spam.status.flag";

    //首页-会员过期-三天弹窗
    public static final String HOME_BOTTOM_MEMBER_EXPIRE_THREE_DAY_KEY = "com.draletia.vvic.home.bottom.member.expire.msg.show.three.day.key";

    //摊位 - 首页 - 关注弹框
    public static final String STALL_HOME_SPAM_STATUS_FLAG = "com.draletia.vvic.stall.home.spam.status.flag.3.3.1";

    //  关注成功弹框标记
    public static final String FOLLOW_STALL_SUCCESS_DIALOG_FLAG = "com.draletia.vvic.follow.stall.success.dialog.flag";

    //Sophix热更新请求补丁的时间标记
    public static final String SOPHIX_QUERY_PATCH_TIME_FLAG = "com.draletia.vvic.sophix.query.patch.time.flag";

    //图片搜索 引导标记
    public static final String IMG_SEARCH_GUIDE_FLAG = "com.draletia.vvic.img.search.guide.flag";

    //首页- 退货地址中开关通知 的拼接地址
    public static final String RETURN_ADDRESS_NOTICE_DIALOG_FLAG = "com.draletia.vvic.return.address.notice.dialog.flag";

    //商品详情下单风险提示
    public static final String DETAIL_OUT_OF_STOCK_RISK_TIPS_FLAG = "com.draletia.vvic.detail.out.of.stock.risk.tips.flag";

    //提交订单额外服务条目的提示语
    public static final String SUBMIT_ORDER_EXTRA_SERVICE_INTRODUCE_FLAG = "com.draletia.vvic.submit.order.extra.service.introduce.flag";
    //提交订单（实物订单）额外服务条目的提示语
    public static final String PHYSICAL_SUBMIT_ORDER_EXTRA_SERVICE_INTRODUCE_FLAG = "com.draletia.vvic.physical.submit.order.extra.service.introduce.flag";
    //修改订单额外服务条目的提示语
    public static final String CHANGE_ORDER_SERVICE_INTRODUCE_FLAG = "com.draletia.vvic.change.order.extra.service.introduce.flag";
}
