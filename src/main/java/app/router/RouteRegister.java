package app.router;

import java.lang.reflect.Method;

import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;

/**
 * 路由表登记。打包时 arouter-register 插件把 com.alibaba.android.arouter.routes 下生成的
 * Root/Providers/Interceptors 类名写进 LogisticsCenter.loadRouterMap，逐个交给 register；
 * 没有插件、也没有 dex 可扫描时（JVM 上运行），在 ARouter.init 之前由这里把同样的类名交给 register。
 */
public final class RouteRegister {

    /** The tables the plugin would register: arouter-api's own services first, then each module's. */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$main",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$main",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$shop",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$shop",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$upload",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$upload",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$user",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$user",
    };

    private RouteRegister() {
    }

    /**
     * Call before ARouter.init: init fetches the interceptor service by its route, so the tables must
     * already be known then.
     */
    public static void registerAll() {
        for (String table : ROUTE_TABLES) {
            try {
                Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                register.invoke(null, table);
            } catch (ReflectiveOperationException e) {
                // A table that is not there fails in register, whose own log needs ARouter.init first.
                Log.e("ARouter::", "register failed: " + table, e);
            }
        }
    }
}
