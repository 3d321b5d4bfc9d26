package com.draletia.vvic.base;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import app.constants.ConfigKeys;
import app.minerix.MinerixPlugin;
import app.nativeinfo.NativeInfoPlugin;
import app.router.RouteRegister;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.DeviceIdUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.network.ApiClient;
import com.lorlavik.lib.common.network.RetrofitClient;
import com.draletia.vvic.AppConfig;
import com.draletia.vvic.business.AgreementDialogManager;
import com.draletia.vvic.manager.AwakeScreenAdManager;

import flutter.imagecompress.ImageCompressPlugin;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * 应用入口。onCreate 设置接口地址、路由和前后台广告；SDK 在用户同意协议后由 initSdks 初始化
 * （已同意过则在这里直接初始化），每次启动进入首页前由欢迎页调用 onLaunch。
 */
public class VvicApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Set first: prefs and request headers read the application through BaseApplication.instance.
        instance = this;
        super.onCreate();
        // Debug builds only: request logging and the trial mini program.
        initialized = AppConfig.DEBUG;
        // Both clients take the configured base URL before their first request builds them.
        ApiClient.baseUrl = AppConfig.baseUrl;
        RetrofitClient.baseUrl = AppConfig.baseUrl;
        if (AppConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // The route tables, handed to ARouter before init as the arouter-register plugin would.
        RouteRegister.registerAll();
        ARouter.init(this);
        AwakeScreenAdManager.getInstance().init(this);
        // Without an accepted agreement the SDKs wait for WelcomeActivity's continue path.
        if (!AgreementDialogManager.isAgreementPending()) {
            initSdks(getProcessName(this));
        }
    }

    /**
     * 初始化第三方 SDK，只在主进程
     */
    public void initSdks(String processName) {
        if (processName != null && !processName.equals(getPackageName())) {
            return;
        }
        // Page statistics go to the app's own server; the app names itself by its package.
        Minerix.getInstance().init(this, AppConfig.baseUrl, getPackageName(), DeviceIdUtils.getDeviceId(this));
        ServiceInitializer.ensureAppContext(this);
        // Flutter 页面共用一个引擎，按 ConfigKeys.flutterEngineId 缓存，原生方法通道的插件挂在它上面
        FlutterEngine flutterEngine = new FlutterEngine(this);
        flutterEngine.getPlugins().add(new NativeInfoPlugin());
        flutterEngine.getPlugins().add(new MinerixPlugin());
        flutterEngine.getPlugins().add(new ImageCompressPlugin());
        FlutterEngineCache.getInstance().put(ConfigKeys.flutterEngineId, flutterEngine);
    }

    public String getProcessName(Context context) {
        return AppUtils.getProcessName(context);
    }

    /**
     * 每次启动（协议已同意）进入首页前调用：统计从新的会话开始。
     */
    public void onLaunch() {
        Minerix.getInstance().generateSessionId(this);
    }
}
