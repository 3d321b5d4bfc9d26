package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import com.alibaba.android.arouter.facade.Postcard;
import com.draletia.vvic.AppStart;
import com.draletia.vvic.base.VvicApplication;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.SelectedMarket;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ApiSubscriber;
import com.lorlavik.lib.ui.banner.AutoBannerVP;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import locale.LanguageManager;
import locale.Language;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the tests of the account, message, share and upload screens share: the app started against the API
 * stand-in, logged out; logging in through the server; the next screen started; waiting for the server's answer.
 */
public abstract class ScreenTestBase {

    /** Where UpdateManager keeps when its offer was put off (忽略); the offer comes back two days later. */
    protected static final String UPDATE_PUT_OFF = "com.draletia.vvic.app.update.flag";

    protected VvicApplication app;
    protected String url;

    @Before
    public void startTheAppLoggedOut() throws Exception {
        freshEventBus();
        SelectedMarket.getInstance().setSelectedMarketId(1);
        app = (VvicApplication) BaseApplication.instance;
        url = ApiServer.startForApp();
        app.initSdks(app.getProcessName(app));
        app.onLaunch();
        LanguageManager.applyLanguage(app, Language.CHINESE);
        ScreenMetrics.deviceId = "robolectric-device";
        // the version name the device gives the app: its manifest's
        ScreenMetrics.appVersion = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        ScreenMetrics.userAgent = "Mozilla/5.0 (Linux; Android)";
        AccountManager.getInstance().clear();
        // ARouter keeps the Application of its first init (once per class loader); each test has its own.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        // ButterKnife's click handlers let no click through until the main thread has run the one before; a test that
        // ends right after a click would leave them shut for the tests after it.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // FileProvider keeps the directories of the first test that shared a file (once per class loader); each test has
        // its own (the update's package handed to the installer came first)
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // the newer version the server offers was put off just now, so the home's start check shows its offer over no
        // test's screens (the update tests take this back)
        SharedPrefs.putString2(UPDATE_PUT_OFF, String.valueOf(System.currentTimeMillis()));
        // what the RxJava chains of an ended test still post to the main thread is dropped (once per class loader)
        if (RxAndroidPlugins.getOnMainThreadSchedulerHandler() == null) {
            RxAndroidPlugins.setMainThreadSchedulerHandler(ThisTestsMainThread::new);
        }
    }

    /**
     * A fresh event bus: Robolectric destroys no screen a test opened, so those of earlier tests would still hear this
     * test's events (a WeChat code reaching every earlier login page opened the bind page again).
     */
    static void freshEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void logOut() throws InterruptedException {
        AccountManager.getInstance().clear();
        endBackgroundWork();
        ShadowChoreographer.setPaused(false);
    }

    /**
     * What the test's screens still have on their way lands in this test (an old screen drawn for it in the next test's
     * set-up, before its Application, throws): the server's answers, and the answers being read and the pictures being
     * loaded on RxJava's and Glide's threads, which post to the main thread once done; the frame a paused clock still
     * owes is drawn too. Then the banners' auto-play is stopped (its timer would post their next page for ever) and what
     * the test's RxJava chains would still post to the main thread is dropped (see {@link ThisTestsMainThread}).
     */
    public static void endBackgroundWork() throws InterruptedException {
        settle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) stopBanners(windows.getRootView(name));
        tests++;
    }

    /** Runs the main thread's tasks until it, the server and RxJava's and Glide's threads have all been idle a while (3 s at most). */
    protected static void settle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 3 && i < 300; i++) {
            idleMain();
            quiet = ApiServer.app().inFlight.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle() || poolsAtWork() ? 0 : quiet + 1;
            Thread.sleep(5);
        }
    }

    /** Whether a thread of RxJava's or Glide's pools is at a task (not waiting in its pool for the next one). */
    private static boolean poolsAtWork() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            String name = thread.getKey().getName();
            if ((name.startsWith("Rx") || name.startsWith("glide-") && !name.equals("glide-active-resources"))
                    && Arrays.stream(thread.getValue()).noneMatch(frame -> frame.getMethodName().equals("getTask"))) return true;
        }
        return false;
    }

    private static void stopBanners(View view) {
        if (view instanceof AutoBannerVP) ((AutoBannerVP) view).stop();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) stopBanners(((ViewGroup) view).getChildAt(i));
    }

    /** The tests ended so far. */
    private static volatile int tests;

    /**
     * The main thread's scheduler as the app's RxJava chains take it, but a worker taken in an earlier test posts
     * nothing more: the screens of a test that has ended are gone, as their lifecycle would have ended those chains
     * (a timer still counting down, an answer read just after the test's threads were last seen idle).
     */
    private static final class ThisTestsMainThread extends Scheduler {
        private final Scheduler main;

        ThisTestsMainThread(Scheduler main) {
            this.main = main;
        }

        @Override
        public Worker createWorker() {
            Worker worker = main.createWorker();
            int test = tests;
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    return test == tests ? worker.schedule(run, delay, unit) : Disposable.disposed();
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }

    /** Waits (2 s at most) until the server has answered every request on its way. */
    protected static void awaitAnswers() throws InterruptedException {
        for (int i = 0; i < 200 && ApiServer.app().inFlight.get() > 0; i++) Thread.sleep(10);
    }

    /** Logs in through the server as the login screens do; the account, or null when the server refuses. */
    protected Account logIn(String username, String password) throws Exception {
        Account account = account(new OkHttpClient().newCall(new Request.Builder().url(url + "v1/user/login")
                .post(new FormBody.Builder().add("username", username).add("password", password).build()).build())
                .execute().body());
        if (account != null) {
            AccountManager.getInstance().updateFromAccount(account);
        }
        return account;
    }

    /** Signs a number new to the server up by SMS code (it has no password yet); its account (not held by the app). */
    protected Account signUpNewNumber() throws Exception {
        String mobile = "139" + String.format("%08d", new Random().nextInt(100000000));
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(url + "v1/user/sms-code")
                .post(new FormBody.Builder().add("mobile", mobile).build()).build()).execute().close();
        return account(client.newCall(new Request.Builder().url(url + "v1/user/sms-login").post(new FormBody.Builder()
                .add("mobile", mobile).add("sms_code", ApiServer.app().store.lastSmsCode(mobile)).build()).build())
                .execute().body());
    }

    private static Account account(ResponseBody body) {
        Account[] account = new Account[1];
        new ApiSubscriber<Account>(Account.class) {
            @Override
            public void onSuccess(Account value, List<Account> values) {
                account[0] = value;
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }.onNext(body);
        return account[0];
    }

    /** The next screen the context started (the app for ARouter's starts), set up as the system would. */
    protected <T extends Activity> T started(Context from, Class<T> type) throws Exception {
        Intent[] intent = new Intent[1];
        // the guide a first start shows over the home once its city list is in is passed over, as its user does
        await(() -> (intent[0] = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf(app).getNextStartedActivity()) != null
                && (type == IntroduceActivity.class || !intent[0].getComponent().getClassName().equals(IntroduceActivity.class.getName())));
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Follows the route as the app's callers do and returns the screen it started. */
    protected <T extends Activity> T navigated(Postcard route, Class<T> type) throws Exception {
        route.navigation(app);
        return started(app, type);
    }

    /** The texts the screen shows, laid out at the display's size as the system would (so lists show their rows). */
    protected static List<String> shownTexts(Activity screen) {
        View root = screen.getWindow().getDecorView();
        DisplayMetrics display = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        return AppStart.visibleTexts(root);
    }

    /** How far down the window the view stands, once laid out (also while frames are held and it is not attached yet). */
    protected static int topInWindow(View view) {
        int top = 0;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) top += v.getTop();
        return top;
    }

    /** The text view of the screen (laid out at the display's size) that reads the text and stands on it. */
    protected static View textView(Activity screen, String text) {
        shownTexts(screen);
        View root = screen.getWindow().getDecorView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        for (View v : found) {
            v.getLocationInWindow(at);
            if (v.isShown() && text.equals(((android.widget.TextView) v).getText().toString())
                    && at[0] >= 0 && at[0] < root.getWidth() && at[1] >= 0 && at[1] < root.getHeight()) return v;
        }
        throw new AssertionError("no \"" + text + "\" on the screen: " + shownTexts(screen));
    }

    /** A finger on the middle of what the window shows of the view, dispatched through the window as the system does: a tap, or held past the long-press time. */
    protected static void press(View view, boolean hold) {
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long t = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        if (hold) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
        long up = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, up, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // the finger is up: the pressed look ends (it would cancel the next press's long press)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration()));
        idleMain();
    }

    /**
     * A finger put on the middle of what the window shows of the view, moved by dx, dy in steps, held there a while (so
     * nothing flings further) and lifted, dispatched through the window as the system does.
     */
    protected static void drag(View view, float dx, float dy) {
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long t = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 12; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 12 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            float part = Math.min(step, 10) / 10f;
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * 20 + (step > 10 ? 500 : 0), action, x + dx * part, y + dy * part, 0));
        }
        idleMain();
    }

    /** A finger swiping up over what the window shows of the view (from three quarters down to a quarter down), through the window. */
    protected static void swipeUp(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX(), from = shown.top + shown.height() * 3 / 4f, to = shown.top + shown.height() / 4f;
        long t = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x, to, 0));
        idleMain();
    }

    /** Waits until the screen shows the text (the server's data reached it); says what it shows when it doesn't. */
    protected static void awaitShown(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 3000 && !shownTexts(screen).contains(text); i++) {
            Thread.sleep(10);
            idleMain();
        }
        List<String> shown = shownTexts(screen);
        assertTrue("\"" + text + "\" not shown; the screen shows " + shown, shown.contains(text));
    }

    /**
     * Runs the main thread's due tasks as idle() does, but no more than a bounded number: Robolectric steps view
     * animations in frames that each move the clock, so a spinner that never ends would keep idle() running.
     */
    public static void idleMain() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !main.isIdle(); i++) main.runOneTask();
        // A changed view holds the main thread's other messages back until the next frame, which a paused Choreographer
        // draws only as the clock moves (a route's start posted by ARouter would wait for ever): let that frame's time pass.
        if (ShadowChoreographer.isPaused() && ShadowChoreographer.getNextVsyncTimeNanos() != 0) {
            main.idleFor(ShadowChoreographer.getFrameDelay());
        }
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 3000 && !met; i++) {
            Thread.sleep(10);
            idleMain();
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }
}
