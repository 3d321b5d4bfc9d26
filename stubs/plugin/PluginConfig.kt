// Stand-in for the flutter_image_compress plugin's settings (outside code, published for Flutter only,
// not on Maven): whether the plugin logs.
package plugin

object PluginConfig {

    @JvmStatic
    var showLog: Boolean = false

    @JvmStatic
    fun isShowLog(): Boolean = showLog
}
