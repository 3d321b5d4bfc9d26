package com.draletia.vvic;

import com.draletia.vvic.activity.ScreenTestBase;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: starts the local API server (stubs/apiserver) and points the app at it, runs the app from the manifest's launcher with the real Application, accepts a
 * dialog the way a user does (its agree button), follows the activities it starts to the screen that stays (on a
 * first start the global site, where it picks 简体中文 as a user does, which leads to MainActivity's home tab),
 * prints that screen's visible texts and writes target/start.png. Not part of the test run (pom: surefire excludes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    @Test
    public void start() throws Exception {
        apiserver.ApiServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (!built(launch.getComponent().getClassName())) return;
        Activity screen = chooseChineseOnFirstStart(run(launch));
        System.out.println("== Screen: " + screen.getClass().getName());
        for (String text : visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println(text);
        }
        writePng(screen.getWindow().getDecorView(), new File("target/start.png"));
        System.out.println("== Wrote target/start.png");
    }

    /** Says so, with the start path's files still on build/excluded.txt, when the launcher isn't built yet. */
    private static boolean built(String launcher) throws Exception {
        try {
            Class.forName(launcher);
            return true;
        } catch (ClassNotFoundException e) {
            System.out.println("== The launcher " + launcher + " is not built yet. Start path files still out:");
            for (String line : java.nio.file.Files.readAllLines(new File("build/excluded.txt").toPath())) {
                if (line.matches(".*/(WelcomeActivity|MainActivity|GlobalMainActivity|VvicApplication|HomeFragment2)\\.java")) {
                    System.out.println("   src/main/java/" + line);
                }
            }
            return false;
        }
    }

    /** Starts the intent's activity and follows what it starts until a screen stays; returns that screen. */
    public static Activity run(Intent intent) throws Exception {
        // ARouter keeps the Application of its first init (once per class loader); each test has its own.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Activity current = null;
        for (int step = 0; step < 10 && intent != null; step++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== Starting " + cls.getName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            current = controller.get();
            intent = null;
            for (int tick = 0; tick < 20 && intent == null; tick++) {
                // answers from the server's threads come in real time (a busy machine is slower)
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                acceptDialog();
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        return current;
    }

    /**
     * On a first start no language is saved yet, so the app opens its global site (GlobalMainActivity, English).
     * A user who wants the Chinese home then picks it as the app offers: the Me tab, Language, 简体中文, Apply.
     * Returns the screen that stays after that, or the given one when it isn't the global site.
     */
    public static Activity chooseChineseOnFirstStart(Activity screen) throws Exception {
        if (!screen.getClass().getSimpleName().equals("GlobalMainActivity")) return screen;
        System.out.println("== Screen: " + screen.getClass().getName() + " " + visibleTexts(screen.getWindow().getDecorView()));
        Application app = RuntimeEnvironment.getApplication();
        for (String label : new String[] {app.getString(R.string.str_g_tab_me), app.getString(R.string.str_g_language),
                "简体中文", app.getString(R.string.str_g_apply)}) {
            tap(screen.getWindow().getDecorView(), label);
            // ARouter runs its interceptors on a worker thread before it starts a screen.
            Intent next = null;
            for (int tick = 0; tick < 200 && next == null; tick++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) screen = run(next);
        }
        return passGuide(screen);
    }

    /** Once the first city is picked the app shows its guide; the user pages to its end and taps its start button. */
    public static Activity passGuide(Activity screen) throws Exception {
        if (!screen.getClass().getSimpleName().equals("IntroduceActivity")) return screen;
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.vp_introduce)).setCurrentItem(2);
        ScreenTestBase.idleMain();
        tap(screen.getWindow().getDecorView(), screen.getString(R.string.introduce_start));
        return run(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Taps the shown text, as a finger would: the click goes to the first clickable view under it. */
    public static void tap(View root, String text) {
        // Lays the window out at the display's size first, so lists show their rows.
        android.util.DisplayMetrics display = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on the screen: " + visibleTexts(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        System.out.println("== Tapping \"" + text + "\"");
        view.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the agree button of a showing dialog, as a user accepting it would. */
    static void acceptDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) return;
        View agree = findAgree(dialog.getWindow().getDecorView());
        if (agree != null) {
            System.out.println("== Dialog: clicking \"" + ((TextView) agree).getText() + "\"");
            agree.performClick();
            ScreenTestBase.idleMain();
        }
    }

    private static View findAgree(View view) {
        if (view instanceof TextView && view.isShown() && view.hasOnClickListeners()) {
            String text = ((TextView) view).getText().toString();
            if ((text.contains("同意") && !text.contains("不同意")) || text.equalsIgnoreCase("agree")) return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findAgree(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    static void writePng(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
