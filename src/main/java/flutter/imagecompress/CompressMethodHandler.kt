/*
 * Serves Flutter method-channel requests to compress an image, returning either the compressed
 * bytes or the path of a written file. Each public entry point queues its work on executor(). The
 * worker reads positional arguments from the MethodCall and picks a format handler by its integer
 * code. It can fold the source's EXIF orientation into the requested rotation, then lets that
 * handler encode into an output stream. The outcome goes back through replySuccess or replyError,
 * inherited from CompressResultHandler, which holds the result.
 */
package flutter.imagecompress

import android.content.Context
import exif.ExifOrientationReader
import formats.CompressFormatFactory
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import logging.line
import plugin.PluginConfig
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

internal class CompressMethodHandler(
    private val call: MethodCall,
    result: MethodChannel.Result
) : CompressResultHandler(result) {

    /**
     * Returns as soon as the work is queued, and the reply is sent later from the executor.
     */
    fun compressToBytes(context: Context) {
        executor().execute {
            handleCompressToBytes(context)
        }
    }

    fun compressToFile(context: Context) {
        executor().execute {
            handleCompressToFile(context)
        }
    }

    private fun handleCompressToBytes(context: Context) {
        // The positions are path, minWidth, minHeight, quality, rotate, autoCorrectionAngle,
        // destFormat, keepExif, numberOfRetries and inSampleSize.
        val args = call.arguments as List<Any>
        val path = args[0] as String
        val minWidth = args[1] as Int
        val minHeight = args[2] as Int
        val quality = args[3] as Int
        val rotate = args[4] as Int
        val autoCorrectionAngle = args[5] as Boolean
        val destFormat = args[6] as Int
        val keepExif = args[7] as Boolean
        val numberOfRetries = args[8] as Int
        var inSampleSize = args[9] as Int
        // An unknown destFormat code ends the request with an unsupported_format error before the
        // source is read.
        val format = CompressFormatFactory.findHandler(destFormat)
        if (format == null) {
            line("No support format.")
            replyError("unsupported_format", "No handler for format=$destFormat")
            return
        }
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            var orientation = 0
            // Orientation stays 0 unless correction is asked for, and then the whole source file
            // is loaded into memory to read its EXIF angle.
            if (autoCorrectionAngle) {
                val inputBytes = File(path).readBytes()
                orientation = ExifOrientationReader.orientationOf(inputBytes)
            }
            val safeMinWidth : Int
            val safeMinHeight : Int
            // Swap width and height when the image is rotated by 90 or 270 degrees
            if (orientation == 90 || orientation == 270) {
                // For example, orientation 90 with minWidth 1080 and minHeight 1920 passes width
                // 1920 and height 1080.
                safeMinWidth = minHeight; safeMinHeight = minWidth
            } else {
                safeMinWidth = minWidth; safeMinHeight = minHeight
            }
            // The angles are summed without wrapping: rotate 90 plus orientation 270 gives 360.
            val safeRotate = rotate + orientation
            format.handleFile(context, path, byteArrayOutputStream,
                safeMinWidth, safeMinHeight, quality, safeRotate,
                keepExif, numberOfRetries, inSampleSize)
            // The bytes are read only after handleFile returns normally; if it throws, the catch
            // handles the reply.
            replySuccess(byteArrayOutputStream.toByteArray())
        } catch (throwable: Exception) {
            if (PluginConfig.isShowLog()) {
                throwable.printStackTrace()
            }
            // Every failure is reported with the code unknown and the exception message, or a
            // fallback text when the message is null.
            val code = "unknown"
            replyError(code, throwable.message ?: "compress failed")
        } finally {
            // Closing a ByteArrayOutputStream has no effect.
            byteArrayOutputStream.close()
        }
    }

    private fun handleCompressToFile(context: Context) {
        // These positions match the bytes variant, except that index 4 is the target path and
        // shifts each later argument by one.
        val args = call.arguments as List<Any>
        val path = args[0] as String
        val minWidth = args[1] as Int
        val minHeight = args[2] as Int
        val quality = args[3] as Int
        var targetPath = args[4] as String
        val rotate = args[5] as Int
        val autoCorrectionAngle = args[6] as Boolean
        val destFormat = args[7] as Int
        val keepExif = args[8] as Boolean
        val numberOfRetries = args[9] as Int
        var inSampleSize = args[10] as Int
        var targetWidth = minWidth
        var targetHeight = minHeight
        val format = CompressFormatFactory.findHandler(destFormat)
        if (format == null) {
            line("No support format.")
            replyError("unsupported_format", "No handler for format=$destFormat")
            return
        }
        var fos: OutputStream? = null
        try {
            var orientation = 0
            if (autoCorrectionAngle) {
                // Here the orientation is read from the file itself rather than from a loaded byte
                // array.
                orientation = ExifOrientationReader.orientationOfFile(File(path))
            }
            // Swap width and height when the image is rotated by 90 or 270 degrees
            if (orientation == 90 || orientation == 270) {
                targetWidth = minHeight
                targetHeight = minWidth
            }
            val targetRotate = rotate + orientation

            // This creates any missing parent directories, and a path without a parent is skipped.
            File(targetPath).parentFile?.mkdirs()
            fos = FileOutputStream(File(targetPath))
            format.handleFile(context, path, fos,
                targetWidth, targetHeight, quality, targetRotate,
                keepExif, numberOfRetries, inSampleSize)
            // The caller gets the target path rather than the data, and the stream is closed
            // afterwards in finally.
            replySuccess(targetPath)
        } catch (throwable: Exception) {
            if (PluginConfig.isShowLog()) {
                throwable.printStackTrace()
            }
            val code = "unknown"
            replyError(code, throwable.message ?: "compress failed")
        } finally {
            // fos is still null if the failure happened before the stream was opened, so nothing
            // is closed then.
            fos?.close()
        }
    }
}
