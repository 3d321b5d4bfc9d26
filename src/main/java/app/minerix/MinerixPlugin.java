/*
 * Connects a Flutter method channel to a tracking library, turning Dart calls into exposure, click
 * and page-view reports. onAttachedToEngine must run first, because it creates the channel and
 * registers this object as its handler; onDetachedFromEngine takes the handler off again. Each
 * call enters onMethodCall, which reads named arguments from the call. The exposure and click
 * branches flatten the optional otherValues map into a string, and the leave-page branch copies it
 * into a map. The branches pass those values on with the shared activity field, which the activity
 * lifecycle callbacks set and clear, and then reply success with null. Entering a page only
 * resumes the tracker singleton, and unknown method names get notImplemented.
 */
package app.minerix;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridges the "vvic_flutter_minerix" channel to the tracking library. The activity field is null
 * whenever no activity is attached, and it is passed on to the trackers as is.
 */
public class MinerixPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    private Context context;
    private Activity activity;

    private String orEmpty(final String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    @Override
    public void onAttachedToActivity(@NonNull final ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // The name must match the channel name used on the Dart side, or calls never reach this
        // handler.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "vvic_flutter_minerix");
        channel.setMethodCallHandler(this);
        context = flutterPluginBinding.getApplicationContext();
    }

    @Override
    public void onDetachedFromActivity() {
        // Clearing the field keeps tracker calls that arrive after a detach from holding on to an
        // activity that is gone.
        activity = null;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A detach for a configuration change is treated like a full detach, so activity stays
        // null until the next onAttachedToActivity.
        onDetachedFromActivity();
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // With the handler removed, the channel stops delivering calls to this object; the channel
        // and context fields are left as they are.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull final MethodChannel.Result result) {
        // Each branch replies to result exactly once and then returns, so no case falls through to
        // the next one.
        switch (call.method) {
            case "getPlatformVersion": {
                result.success("Android " + Build.VERSION.RELEASE);
                return;
            }
            //页面曝光点【跨平台】
            case "minerixExposure": {
                // call.argument gives null for any absent key. The Dart keys "eventName" and "row"
                // feed the category and section_id that the tracker receives.
                String eventId = call.argument("eventId");
                String category = call.argument("eventName");
                String section_id = call.argument("row");
                String page_id = call.argument("pageId");
                String page_name = call.argument("pageName");
                Map<String, Object> otherValues = call.argument("otherValues");
                // Each otherValues entry becomes key=value followed by ';', with an empty or null
                // key written as "" and a null value written as "". For example, {a: 1, b: null}
                // gives "a=1;b=;" in the map's iteration order.
                final StringBuilder extra = new StringBuilder();
                if (otherValues != null && !otherValues.isEmpty()) {
                    for (Map.Entry<String, Object> entry : otherValues.entrySet()) {
                        final String key = !TextUtils.isEmpty(entry.getKey()) ? entry.getKey() : "";
                        final String value = entry.getValue() != null ? entry.getValue().toString() : "";
                        extra.append(key).append("=").append(value).append(";");
                    }
                    // Drops the separator left after the last pair, so "a=1;b=;" becomes "a=1;b=".
                    // The guard keeps an empty builder from being trimmed.
                    if (extra.length() > 0) {
                        extra.deleteCharAt(extra.length() - 1);
                    }
                }
                //曝光点
                ListExposureReporter.trackExposureAtLocation(activity, page_id, eventId, category, section_id, extra.toString());
                result.success(null);
                return;
            }
            //页面点击点【跨平台】
            case "minerixClick": {
                String eventId = call.argument("eventId");
                String category = call.argument("eventName");
                String section_id = call.argument("row");
                String page_id = call.argument("pageId");
                String page_name = call.argument("pageName");
                Map<String, Object> otherValues = call.argument("otherValues");
                // Builds the same key=value;key=value string as the exposure branch, so a change
                // to that format has to be made in both places.
                final StringBuilder extra = new StringBuilder();
                if (otherValues != null && !otherValues.isEmpty()) {
                    for (Map.Entry<String, Object> entry : otherValues.entrySet()) {
                        final String key = !TextUtils.isEmpty(entry.getKey()) ? entry.getKey() : "";
                        final String value = entry.getValue() != null ? entry.getValue().toString() : "";
                        extra.append(key).append("=").append(value).append(";");
                    }
                    if (extra.length() > 0) {
                        extra.deleteCharAt(extra.length() - 1);
                    }
                }
                MinerixTracking.trackClickAtLocation(activity, page_id, eventId, category, section_id, extra.toString());
                result.success(null);
                return;
            }


            //进入页面【Android】
            case "minerixEnterPage": {
                // Expects the arguments to be a bare string, not a map; any other non-null
                // argument type makes this cast throw ClassCastException.
                String pageId = (String) call.arguments;
                Minerix.getInstance().onResume();
                result.success(null);
                return;
            }
            //离开页面【跨平台】
            case "minerixLeavePage": {
                String pageId = call.argument("screenViewName");
                Map<String, Object> otherValues = call.argument("otherValues");
                String startTimestamp = call.argument("startTimestamp");
                String endTimestamp = call.argument("endTimestamp");
                // Unlike the other branches, this one builds a map, and entries whose value is
                // null are left out entirely. A null key and an empty key both become "", so the
                // later of the two overwrites the earlier: {"": 1, null: 2} keeps just one ""
                // entry.
                Map<String, String> extra = new HashMap<>();
                if (otherValues != null && !otherValues.isEmpty()) {
                    for (Map.Entry<String, Object> entry : otherValues.entrySet()) {
                        if (entry.getValue() != null) {
                            String key = !TextUtils.isEmpty(entry.getKey()) ? entry.getKey() : "";
                            String value = entry.getValue() != null ? entry.getValue().toString() : "";
                            extra.put(key, value);
                        }
                    }
                }
                // pageId is null when screenViewName is absent, and the map is empty when
                // otherValues is absent or holds only null values.
                Minerix.getInstance().trackPage(activity, pageId, extra);
                result.success(null);
                return;
            }

            default: {
                // Tells the Dart side that no handler exists for this method name.
                result.notImplemented();
                return;
            }
        }
    }
}
