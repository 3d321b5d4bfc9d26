/*
 * Shows toasts through the application context and can be called from any thread. Every public
 * variant ends in showWithDuration, showRes or showWithIcon. showRes turns a resource id into text
 * and passes it to show, the text paths skip null or empty messages, and runOnMain runs the toast
 * code inline on the main thread or posts it there from other threads. BaseApplication.instance
 * must be set before any call, since context() returns it as it is.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlavik.lib.base.BaseApplication;

/**
 * Toast 提示（应用上下文，任意线程可调用，空文本不提示）
 */
public class ToastUtils {

    /**
     * One handler on the main looper, created with the class, carries toast work from background
     * threads.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(String message) {
        // Plain show always uses Toast.LENGTH_SHORT.
        showWithDuration(message, Toast.LENGTH_SHORT);
    }

    public static void show(String message, int duration) {
        showWithDuration(message, duration);
    }

    public static void show(int resId) {
        showRes(resId);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showToast(String message, int duration) {
        showWithDuration(message, duration);
    }

    public static void showToast(int resId) {
        showRes(resId);
    }

    public static void showText(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showMessage(String message, int duration) {
        showWithDuration(message, duration);
    }

    public static void showMessage(int resId) {
        showRes(resId);
    }

    public static void showError(String message) {
        show(message);
    }

    public static void showErrorToast(String message) {
        show(message);
    }

    public static void showShort(String message) {
        show(message);
    }

    public static void showShort(int resId) {
        showRes(resId);
    }

    public static void showToastText(String message) {
        show(message);
    }

    public static void showToastMessage(String message) {
        show(message);
    }

    public static void showStr(String message) {
        show(message);
    }

    public static void showWarning(String message) {
        show(message);
    }

    public static void showWarning(String message, int duration) {
        showWithDuration(message, duration);
    }

    public static void showWithType(String message, int duration) {
        showWithDuration(message, duration);
    }

    public static void showToastWithDuration(String message, int duration) {
        showWithDuration(message, duration);
    }

    public static void showWithDuration(final String message, final int duration) {
        // TextUtils.isEmpty treats null as empty too, and checking before posting keeps such calls
        // off the main thread entirely.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // message and duration are final so the anonymous Runnable can capture them; the toast is
        // built when the runnable runs, which may be after this call returns.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context(), message, duration).show();
            }
        });
    }

    public static void showRes(int resId) {
        // getString runs on the calling thread before the text goes through show, so an empty
        // string resource shows nothing and the duration is always short.
        show(context().getString(resId));
    }

    public static void showToastRes(int resId) {
        showRes(resId);
    }

    public static void showTextRes(int resId) {
        showRes(resId);
    }

    public static void showMessageRes(int resId) {
        showRes(resId);
    }

    public static void showResource(int resId) {
        showRes(resId);
    }

    public static void showResToast(int resId) {
        showRes(resId);
    }

    public static void showResId(int resId) {
        showRes(resId);
    }

    public static void showResText(int resId) {
        showRes(resId);
    }

    public static void showResMessage(int resId) {
        showRes(resId);
    }

    public static void showSuccess(int resId) {
        showRes(resId);
    }

    /**
     * 图标在文字上方的居中提示
     */
    public static void showWithIcon(final String message, final int iconResId, final int duration) {
        // Same rule as showWithDuration: null or empty text shows no toast, whatever the icon.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Context context = context();
                TextView textView = new TextView(context);
                textView.setText(message);
                textView.setGravity(Gravity.CENTER);
                // Puts the drawable in the top slot, above the text; an iconResId of 0 leaves the
                // text without an icon.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
                // A Toast with its own view, placed at the centre of the screen with no offset
                // instead of the default position.
                Toast toast = new Toast(context);
                toast.setView(textView);
                toast.setDuration(duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    public static void showToastWithIcon(String message, int iconResId, int duration) {
        showWithIcon(message, iconResId, duration);
    }

    public static void showIconToast(String message, int iconResId, int duration) {
        showWithIcon(message, iconResId, duration);
    }

    private static Context context() {
        return BaseApplication.instance;
    }

    private static void runOnMain(Runnable runnable) {
        // Comparing loopers tells whether the caller is already on the main thread; there the
        // toast runs inline in call order, and other threads queue it through MAIN_HANDLER.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
