// Stand-in for the flutter_image_compress plugin's log helper (outside code, published for Flutter only,
// not on Maven): one log line, written only while PluginConfig.showLog is on.
package logging

import android.util.Log
import plugin.PluginConfig

fun line(message: Any?) {
    if (PluginConfig.isShowLog()) {
        Log.i("flutter_image_compress", message.toString())
    }
}
