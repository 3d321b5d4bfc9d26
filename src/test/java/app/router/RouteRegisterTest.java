package app.router;

import com.draletia.vvic.activity.ScreenTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import service.api.UdeskImService;

/**
 * ARouter on the JVM: the route tables are registered as the arouter-register plugin would, then
 * paths open their screens and providers resolve. The app-table checks wait until
 * com.alibaba.android.arouter.routes' tables are in the build (their target screens compile).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RouteRegisterTest {

    /** ARouter's tables and its init are static: once per process, as in VvicApplication.onCreate. */
    private static boolean registered;

    private BaseApplication app;

    @Before
    public void setUp() {
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The login interceptor reads the account through BaseApplication.instance.
        BaseApplication.instance = app;
        if (!registered) {
            RouteRegister.registerAll();
            ARouter.init(app);
            registered = true;
        }
    }

    @Test
    public void arouterOwnServicesAreRegistered() {
        assertTrue(ARouter.getInstance().build("/arouter/service/autowired").navigation()
                instanceof AutowiredService);
    }

    @Test
    public void appPathStartsItsActivityWithExtras() throws Exception {
        assumeTrue(present("ARouter$$Root$$app"));
        ARouter.getInstance().build("/app/SiteSelectActivity").withString("mCityListStr", "[]").navigation(app);

        Intent started = nextStartedActivity();
        assertEquals("com.draletia.vvic.activity.SiteSelectActivity", started.getComponent().getClassName());
        assertEquals("[]", started.getStringExtra("mCityListStr"));
    }

    @Test
    public void userGroupPathStartsItsActivity() throws Exception {
        assumeTrue(present("ARouter$$Root$$user"));
        ARouter.getInstance().build("/user/VVICLoginActivity").navigation(app);

        assertEquals("com.lorlavik.module.user.activity.VVICLoginActivity",
                nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void providerResolvesByInterfaceAndByPath() {
        assumeTrue(present("ARouter$$Providers$$app") && present("ARouter$$Root$$app"));
        UdeskImService byClass = ARouter.getInstance().navigation(UdeskImService.class);
        assertNotNull(byClass);
        // One instance per provider class, whichever way it is asked for.
        assertTrue(byClass == ARouter.getInstance().build(UdeskImService.PATH).navigation());
    }

    /** Every screen a route opens is declared in the manifest, so that the system can start it. */
    @Test
    public void everyRoutedScreenIsDeclared() throws Exception {
        List<String> undeclared = new ArrayList<>();
        for (String group : new String[]{"app", "main", "physical", "shop", "upload", "user"}) {
            Map<String, RouteMeta> routes = new HashMap<>();
            ((IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group)
                    .getDeclaredConstructor().newInstance()).loadInto(routes);
            for (RouteMeta route : routes.values()) {
                if (route.getType() != RouteType.ACTIVITY) continue;
                try {
                    app.getPackageManager().getActivityInfo(new ComponentName(app, route.getDestination()), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    undeclared.add(route.getPath());
                }
            }
        }
        assertTrue(undeclared.toString(), undeclared.isEmpty());
    }

    private static boolean present(String table) {
        try {
            Class.forName("com.alibaba.android.arouter.routes." + table);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Interceptors run on ARouter's pool and hand the start back to the main thread. */
    private Intent nextStartedActivity() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ScreenTestBase.idleMain();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no activity started");
    }
}
