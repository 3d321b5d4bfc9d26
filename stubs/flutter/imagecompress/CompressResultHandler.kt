// Stand-in for the flutter_image_compress plugin's result handler (outside code, published for Flutter
// only, not on Maven): runs the work on a shared background pool and sends the method call's one
// answer back on the main thread.
package flutter.imagecompress

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal open class CompressResultHandler(private val result: MethodChannel.Result) {

    private var replied = false

    protected fun executor(): ExecutorService = executorService

    protected fun replySuccess(value: Any?) {
        reply { result.success(value) }
    }

    protected fun replyError(code: String, message: String?) {
        reply { result.error(code, message, null) }
    }

    // A method call gets one answer; later replies are dropped.
    @Synchronized
    private fun reply(action: () -> Unit) {
        if (replied) {
            return
        }
        replied = true
        mainHandler.post { action() }
    }

    companion object {
        private val executorService: ExecutorService = Executors.newFixedThreadPool(2)
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
