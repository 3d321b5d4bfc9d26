// Stand-in for the flutter_image_compress plugin's entry (outside code, published for Flutter only, not on
// Maven): answers the plugin's channel, handing each compress call of a file to CompressMethodHandler.
package flutter.imagecompress

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ImageCompressPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {

    private lateinit var channel: MethodChannel
    private lateinit var context: Context

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "flutter_image_compress")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            // the file's image compressed, answered as bytes or written to the target path
            "compressWithFile" -> CompressMethodHandler(call, result).compressToBytes(context)
            "compressWithFileAndGetFile" -> CompressMethodHandler(call, result).compressToFile(context)
            else -> result.notImplemented()
        }
    }
}
