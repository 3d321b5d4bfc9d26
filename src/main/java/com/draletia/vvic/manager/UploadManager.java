/*
 * A process-wide singleton that carries one upload flow. bind attaches the current page, and
 * startUpload stores the product and requests its channel configuration. onChannelsLoaded then
 * picks the upload tool and hands everything to ProductShareHelper to show the channel dialog. The
 * channel methods reuse the stored product, currentTool and context, then open the H5 upload page
 * through ARouter or call back. Tool lookups read the last loaded channelEntity. The authorized
 * store user lives in TaobaoUserCache and is tied to one tool id kept in account preferences.
 * release must run when the page goes away, because a static instance holds the context.
 */
package com.draletia.vvic.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.gyupload.GyUploadSelectAppDialog;
import com.draletia.vvic.business.ProductShareHelper;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.TBUserEntity;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;
import com.draletia.vvic.entity.TbUserInfoEntity;
import com.draletia.vvic.entity.UploadChannelEntity;
import com.draletia.vvic.entity.UploadChannelInfoEntity;
import com.draletia.vvic.mvp.presenter.UploadChannelPresenter;
import com.draletia.vvic.utils.TaobaoUserCache;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DeviceIdUtils;
import com.lorlavik.lib.base.utils.UrlUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.common.SalesChannel;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

/**
 * 一键上传（铺货到各销售渠道）的账号状态。
 * <p>
 * 持有当前页面、上传的商品、服务端下发的上架工具与渠道配置、淘宝授权用户和上架时间选项；
 * 打开上传渠道弹窗并把商品交给所选渠道上传。
 */
public class UploadManager {
    /**
     * Eager static instance: every field below is shared by all callers, so each startUpload
     * overwrites the previous product.
     */
    private static final UploadManager INSTANCE = new UploadManager();

    /** 广源云铺货页（H5），上传结果由页面回调 vvic_app_to_guangyun_item_upload */
    private static final String GY_UPLOAD_URL = "https://h5.shopmate.example/itemUpload";
    /**
     * Account-scoped preference key for the tool id that the saved authorized user belongs to;
     * saveUserInfo writes it, and onChannelsLoaded and getTbUserInfo read it.
     */
    private static final String KEY_TOOL_ID = "vvic.taobao.toolId";
    /**
     * Prefix for the per-channel remember flag in the plain SharedPrefs store; the full key is
     * this prefix plus the channel id.
     */
    private static final String KEY_REMEMBER = "upload_remember_";

    /**
     * release clears it, and a null value makes onChannelsLoaded, uploadToTaobao and
     * uploadToChannel skip their UI.
     */
    private Context context;
    private LifecycleOwner lifecycleOwner;

    private String itemId;
    private ProductDetailEntity.Item item;
    private String shopName;
    private String traceId;
    private boolean trackEnabled;
    private String pageName;

    /**
     * Last successful response; findTool and getDefaultTool read it, so configured tools resolve
     * only after a load.
     */
    private UploadChannelEntity channelEntity;
    private UploadChannelEntity.Tool currentTool;
    private ProductShareHelper shareHelper;
    /**
     * Built lazily in getDeliveryInfoOptions and replaced as a whole by setDeliveryInfoOptions.
     */
    private List<TbUploadEditInfoNewEntity.DeliveryInfoOptions> deliveryInfoOptions;

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public interface UploadCallback {
        void onComplete();
    }

    /**
     * 绑定发起上传的页面，弹窗和请求都依附于它
     */
    public void bind(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * 页面销毁时释放，避免持有页面
     */
    public void release() {
        context = null;
        lifecycleOwner = null;
        // The dialog is dismissed before the helper is dropped, so it does not outlive the page.
        if (shareHelper != null) {
            shareHelper.dismissUploadDialog();
        }
        shareHelper = null;
    }

    public void startUpload(String itemId, ProductDetailEntity.Item item, String shopName, String traceId, boolean trackEnabled, String pageName) {
        startUpload(itemId, item, shopName, traceId, trackEnabled, pageName, false);
    }

    /**
     * 请求商品可上架的渠道与工具，然后弹出上传渠道弹窗
     *
     * @param showGuide 为 true 时先提示上架须知
     */
    public void startUpload(String itemId, ProductDetailEntity.Item item, String shopName, String traceId, boolean trackEnabled, String pageName, boolean showGuide) {
        this.itemId = itemId;
        this.item = item;
        this.shopName = shopName;
        this.traceId = traceId;
        this.trackEnabled = trackEnabled;
        this.pageName = pageName;
        // A context that is not a BaseActivity, or null before bind, gives the presenter a null
        // view.
        BaseActivity activity = context instanceof BaseActivity ? (BaseActivity) context : null;
        new UploadChannelPresenter(activity, new ResultCallback<UploadChannelEntity>() {
            @Override
            public void onSuccess(UploadChannelEntity entity) {
                onChannelsLoaded(entity, showGuide);
            }

            @Override
            public void onError(ApiError2 apiError) {
                // On failure only a toast is shown, and the stored product fields stay set.
                ToastUtils.show(apiError.getErrorMsg());
            }
        }, null).requestUploadChannel(itemId);
    }

    private void onChannelsLoaded(UploadChannelEntity entity, boolean showGuide) {
        // context is checked again because release may have run while the request was in flight.
        if (entity == null || context == null) {
            return;
        }
        channelEntity = entity;
        UploadChannelEntity.UploadConf conf = entity.uploadConf;
        HashMap<String, UploadChannelEntity.UnableChannels> unableChannels = new HashMap<>();
        List<String> uploadTips = null;
        if (conf != null) {
            if (conf.unableChannels != null) {
                for (UploadChannelEntity.UnableChannels channel : conf.unableChannels) {
                    // Keyed by channelId; a later entry with the same id replaces an earlier one.
                    unableChannels.put(channel.channelId, channel);
                }
            }
            uploadTips = conf.uploadTipsList;
            if (showGuide && !TextUtils.isEmpty(conf.uploadTips)) {
                ToastUtils.show(conf.uploadTips);
            }
        }
        // 记住的工具仍在下发列表中则沿用，否则用默认工具
        UploadChannelEntity.Tool remembered = findTool(SharedPrefs.getAccountPreferences(BaseApplication.instance).getString(KEY_TOOL_ID, null));
        currentTool = remembered != null ? remembered : getDefaultTool();
        // A null channel list and an empty one are treated alike.
        boolean noSaleChannel = entity.channelList == null || entity.channelList.isEmpty();
        // channelEntity and currentTool are already updated at this point, even when no dialog
        // follows.
        if (item == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // 弹窗及其分享、上传回调由 ProductShareHelper 建立
        shareHelper = new ProductShareHelper(context, lifecycleOwner, itemId, item, shopName, unableChannels, traceId, trackEnabled, pageName, entity.channelList, true);
        shareHelper.setUploadOptionsAndShow(uploadTips, noSaleChannel);
    }

    /**
     * 上架到淘宝：选择上架工具（记住选择时直接沿用），完成后回调，由弹窗继续授权/上传
     */
    public void uploadToTaobao(UploadChannelInfoEntity channel, String shareSource, String shareWay, String pageName, UploadCallback callback) {
        // channel.toolId replaces currentTool only when it resolves against the loaded
        // configuration.
        UploadChannelEntity.Tool tool = findTool(channel.toolId);
        if (tool != null) {
            currentTool = tool;
        }
        // Only the flag "1" skips the tool picker; the "" returned for an unset flag does not.
        // With no page bound the picker cannot be shown, so the call tracks and completes straight
        // away.
        if ("1".equals(getRemember(channel.channelId)) || context == null) {
            track(shareSource, SalesChannel.UC_TB.alias, pageName);
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        GyUploadSelectAppDialog dialog = new GyUploadSelectAppDialog(context, channel.channelId, currentTool, false);
        // Tracking and onComplete run from the confirm listener, with currentTool updated first so
        // the tracked tool is the one just picked.
        dialog.setConfirmListener(toolId -> {
            UploadChannelEntity.Tool selected = findTool(toolId);
            if (selected != null) {
                currentTool = selected;
            }
            track(shareSource, SalesChannel.UC_TB.alias, pageName);
            if (callback != null) {
                callback.onComplete();
            }
        });
        dialog.show();
    }

    /**
     * 上架到其他渠道：先选择上传应用，再交给广源云铺货
     */
    public void uploadToChannel(UploadChannelInfoEntity channel, String shareSource, String shareWay, String alias, String pageName) {
        if (context == null) {
            return;
        }
        // The last argument is true only when alias equals the UC_DY alias.
        GyUploadSelectAppDialog dialog = new GyUploadSelectAppDialog(context, channel.channelId, currentTool, SalesChannel.UC_DY.alias.equals(alias));
        // The picker's toolId is passed on, but currentTool is not changed here, unlike in
        // uploadToTaobao.
        dialog.setConfirmListener(toolId -> uploadByGyDirectly(channel.channelId, shareSource, toolId, shareWay, alias, pageName));
        dialog.show();
    }

    /**
     * 直接打开广源云铺货页上传当前商品
     */
    public void uploadByGyDirectly(String channelId, String shareSource, String toolId, String shareWay, String alias, String pageName) {
        // Uses the itemId stored by the latest startUpload, so it applies to whichever product
        // that call set.
        openGyUpload(alias, itemId);
        track(shareSource, alias, pageName);
    }

    /**
     * 1688 授权页由弹窗打开，这里记录上传
     */
    public void uploadTo1688(String channelId, String shareSource, String pageName, String toolId, String shareWay) {
        // This channel is tracked by its SalesChannel name rather than its alias.
        track(shareSource, SalesChannel.UC_1688.name, pageName);
    }

    /**
     * 批量上传选中的商品（逗号分隔的 id）到渠道
     */
    public void uploadItems(String channelId, String toolId, String itemIds) {
        SalesChannel channel = SalesChannel.getChannelById(channelId);
        // An unknown channel id is used as the platform parameter as is.
        openGyUpload(channel == null ? channelId : channel.alias, itemIds);
    }

    private void openGyUpload(String platform, String itemIds) {
        // Only the user name is URL-encoded; itemIds is appended raw, so a list like "a,b" keeps
        // its commas.
        String url = GY_UPLOAD_URL + "?userId=" + AccountManager.getInstance().getUserId()
                + "&userName=" + UrlUtils.encodeUrl(AccountManager.getInstance().getNickname()) + "&toPlatform=" + platform
                + "&imei=" + DeviceIdUtils.getDeviceId(BaseApplication.instance) + "&itemIds=" + itemIds;
        // Opens the in-app web view page with its title bar hidden.
        ARouter.getInstance().build("/app/CommonWebViewActivity").withString("mLinkUrl", url).withBoolean("mHideTitleBar", true).navigation();
    }

    private void track(String shareSource, String platform, String pageName) {
        // trackEnabled comes from the latest startUpload, and the reported tool is whatever
        // currentTool holds at that moment.
        if (trackEnabled) {
            AnalyticsTracker.trackItemUpload(pageName, shareSource, platform, itemId, currentTool == null ? null : currentTool.toolId);
        }
    }

    /**
     * A null map or id gives null instead of throwing.
     */
    public static UploadChannelEntity.UnableChannels findUnableChannel(HashMap<String, UploadChannelEntity.UnableChannels> unableChannels, String channelId) {
        if (unableChannels == null || channelId == null) {
            return null;
        }
        return unableChannels.get(channelId);
    }

    /**
     * 默认上架工具：服务端标记为默认的工具，其次为复制模板工具
     */
    public static UploadChannelEntity.Tool getDefaultTool() {
        // Static, but it reads the singleton's channelEntity, so it sees the last loaded
        // configuration.
        UploadChannelEntity.UploadConf conf = INSTANCE.channelEntity == null ? null : INSTANCE.channelEntity.uploadConf;
        if (conf != null) {
            if (conf.tools != null) {
                for (UploadChannelEntity.Tool tool : conf.tools) {
                    if (tool.isDefault == 1) {
                        return tool;
                    }
                }
            }
            if (conf.vvicCopyTool != null) {
                return conf.vvicCopyTool;
            }
        }
        // With no configuration, a bare tool with id "1" and no other fields is returned, as a new
        // object on each call.
        UploadChannelEntity.Tool tool = new UploadChannelEntity.Tool();
        tool.toolId = "1";
        return tool;
    }

    /**
     * Searches conf.tools first, then vvicCopyTool, and returns the first id match.
     */
    private UploadChannelEntity.Tool findTool(String toolId) {
        UploadChannelEntity.UploadConf conf = channelEntity == null ? null : channelEntity.uploadConf;
        if (toolId == null || conf == null) {
            return null;
        }
        if (conf.tools != null) {
            for (UploadChannelEntity.Tool tool : conf.tools) {
                if (toolId.equals(tool.toolId)) {
                    return tool;
                }
            }
        }
        if (conf.vvicCopyTool != null && toolId.equals(conf.vvicCopyTool.toolId)) {
            return conf.vvicCopyTool;
        }
        return null;
    }

    /**
     * 当前使用的上架工具（含授权、购买地址）
     */
    public UploadChannelEntity.Tool getCurrentTool() {
        // Resolved lazily; once set it stays until a load or a picker choice replaces it.
        if (currentTool == null) {
            currentTool = getDefaultTool();
        }
        return currentTool;
    }

    /**
     * 上传应用选择是否记住：""/"1" 记住，"2" 不记住
     */
    public String getRemember(String channel) {
        // An unset flag reads as "".
        return SharedPrefs.getString(KEY_REMEMBER + channel, "");
    }

    public void saveRemember(String channel, String remember) {
        SharedPrefs.putString(KEY_REMEMBER + channel, remember);
    }

    /**
     * 授权成功：旧的授权用户作废
     */
    public void onAuthorized() {
        TaobaoUserCache.clearUser();
    }

    public TbUserInfoEntity buildUserInfo(TBUserEntity userEntity, UploadChannelEntity.Tool tool) {
        // Returns null when the cached entity has no User, so getTbUserInfo can return null even
        // when a user is cached.
        if (userEntity == null || userEntity.User == null) {
            return null;
        }
        TbUserInfoEntity info = new TbUserInfoEntity();
        if (tool != null) {
            info.toolId = tool.toolId;
            info.channelId = tool.channelId;
        }
        info.serverTime = userEntity.ServerTime;
        info.user = new TbUserInfoEntity.User();
        info.user.userId = userEntity.User.UserId;
        info.user.userName = userEntity.User.UserName;
        info.user.accessToken = userEntity.User.AccessToken;
        info.user.refreshToken = userEntity.User.RefreshToken;
        info.user.expiresIn = userEntity.User.ExpiresIn;
        info.user.pictureCategoryId = userEntity.User.pictureCategoryId;
        return info;
    }

    public void saveUserInfo(TbUserInfoEntity info) {
        if (info == null || info.user == null) {
            return;
        }
        // Copies each field back into the cache's entity shape, the reverse of buildUserInfo.
        TBUserEntity entity = new TBUserEntity();
        entity.ServerTime = info.serverTime;
        entity.User = new TBUserEntity.User();
        entity.User.UserId = info.user.userId;
        entity.User.UserName = info.user.userName;
        entity.User.AccessToken = info.user.accessToken;
        entity.User.RefreshToken = info.user.refreshToken;
        entity.User.ExpiresIn = info.user.expiresIn;
        entity.User.pictureCategoryId = info.user.pictureCategoryId;
        TaobaoUserCache.saveUser(entity);
        // Saving a user also records info.toolId as the tool that owns it.
        SharedPrefs.getAccountPreferences(BaseApplication.instance).edit().putString(KEY_TOOL_ID, info.toolId).apply();
    }

    /**
     * 当前工具下保存的淘宝授权用户，没有则为 null
     */
    public TbUserInfoEntity getTbUserInfo() {
        return getTbUserInfo(getCurrentTool().toolId);
    }

    public TbUserInfoEntity getTbUserInfo(String toolId) {
        TBUserEntity user = TaobaoUserCache.getUser();
        if (user == null) {
            return null;
        }
        // An unset tool id reads as "1", the same id as the bare default tool.
        String savedToolId = SharedPrefs.getAccountPreferences(BaseApplication.instance).getString(KEY_TOOL_ID, "1");
        // A null toolId skips this check and returns the saved user whatever tool it belongs to;
        // with saved id "1", asking for "2" gives null.
        if (toolId != null && !toolId.equals(savedToolId)) {
            return null;
        }
        // tool is null when no configuration is loaded; buildUserInfo then leaves toolId and
        // channelId unset, and toolId is restored just below.
        UploadChannelEntity.Tool tool = findTool(savedToolId);
        TbUserInfoEntity info = buildUserInfo(user, tool);
        if (info != null) {
            info.toolId = savedToolId;
        }
        return info;
    }

    /**
     * 授权失效（token 过期、换号）时清除保存的淘宝授权用户
     */
    public void clearTbUserInfo() {
        TaobaoUserCache.clearUser();
    }

    /**
     * 上架时间选项（立即上架/放入仓库），选中项 isDefault 为 true。
     * 返回副本：选择页未确认时不影响已选的上架时间
     */
    public List<TbUploadEditInfoNewEntity.DeliveryInfoOptions> getDeliveryInfoOptions() {
        // Both options start unselected, so getShelfTime returns null until a selected list is
        // stored through setDeliveryInfoOptions.
        if (deliveryInfoOptions == null) {
            deliveryInfoOptions = new ArrayList<>();
            deliveryInfoOptions.add(buildOption("0", R.string.upload_onsale, false));
            deliveryInfoOptions.add(buildOption("2", R.string.upload_instock, false));
        }
        List<TbUploadEditInfoNewEntity.DeliveryInfoOptions> copy = new ArrayList<>();
        for (TbUploadEditInfoNewEntity.DeliveryInfoOptions option : deliveryInfoOptions) {
            // New option objects are built, so changing isDefault on the copy leaves the stored
            // list alone until it is passed back.
            copy.add(buildOption(option.value, option.displayName, option.isDefault));
        }
        return copy;
    }

    private TbUploadEditInfoNewEntity.DeliveryInfoOptions buildOption(String value, int nameRes, boolean isDefault) {
        return buildOption(value, BaseApplication.instance.getString(nameRes), isDefault);
    }

    private TbUploadEditInfoNewEntity.DeliveryInfoOptions buildOption(String value, String displayName, boolean isDefault) {
        TbUploadEditInfoNewEntity.DeliveryInfoOptions option = new TbUploadEditInfoNewEntity.DeliveryInfoOptions();
        option.value = value;
        option.displayName = displayName;
        option.isDefault = isDefault;
        return option;
    }

    public void setDeliveryInfoOptions(List<TbUploadEditInfoNewEntity.DeliveryInfoOptions> options) {
        // The caller's list itself is stored; passing null makes the next get rebuild the two
        // unselected defaults.
        this.deliveryInfoOptions = options;
    }

    /**
     * 选中的上架时间，未选为 null
     */
    public TbUploadEditInfoNewEntity.DeliveryInfoOptions getShelfTime() {
        if (deliveryInfoOptions == null) {
            return null;
        }
        // If several options are marked, the first one in list order is returned.
        for (TbUploadEditInfoNewEntity.DeliveryInfoOptions option : deliveryInfoOptions) {
            if (option.isDefault) {
                return option;
            }
        }
        return null;
    }

    /**
     * 退出登录时清除：渠道授权随账号失效，删除保存的淘宝授权用户
     */
    public void reset() {
        // Only the cached user is cleared; the saved tool id, the remember flags and the in-memory
        // fields stay as they are.
        TaobaoUserCache.clearUser();
    }
}
