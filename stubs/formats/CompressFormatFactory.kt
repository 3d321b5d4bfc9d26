// Stand-in for the flutter_image_compress plugin's format registry (outside code, published for Flutter
// only, not on Maven). Format ids as the Dart side sends them: 0 JPEG, 1 PNG, 3 WebP; 2 (HEIC) has no
// encoder here, so it finds no handler. EXIF data is not carried over (keepExif only keeps the pixels
// unrotated by EXIF, which the caller already handles).
package formats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.OutputStream

object CompressFormatFactory {

    @JvmStatic
    fun findHandler(format: Int): CompressFormat? {
        return when (format) {
            0 -> CompressFormat(Bitmap.CompressFormat.JPEG)
            1 -> CompressFormat(Bitmap.CompressFormat.PNG)
            3 -> CompressFormat(Bitmap.CompressFormat.WEBP)
            else -> null
        }
    }
}

class CompressFormat(private val bitmapFormat: Bitmap.CompressFormat) {

    /**
     * Decodes path, scales it down (never up) so that it still covers minWidth x minHeight, rotates it
     * by rotate degrees and writes it to outputStream. Out of memory, it retries up to numberOfRetries
     * times, each time decoding at twice the sample size.
     */
    fun handleFile(context: Context, path: String, outputStream: OutputStream, minWidth: Int, minHeight: Int,
                   quality: Int, rotate: Int, keepExif: Boolean, numberOfRetries: Int, inSampleSize: Int) {
        var sampleSize = if (inSampleSize < 1) 1 else inSampleSize
        var retriesLeft = numberOfRetries
        while (true) {
            try {
                compress(path, outputStream, minWidth, minHeight, quality, rotate, sampleSize)
                return
            } catch (e: OutOfMemoryError) {
                if (retriesLeft <= 0) {
                    throw e
                }
                retriesLeft--
                sampleSize *= 2
            }
        }
    }

    private fun compress(path: String, outputStream: OutputStream, minWidth: Int, minHeight: Int, quality: Int,
                         rotate: Int, sampleSize: Int) {
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        val decoded = BitmapFactory.decodeFile(path, options)
            ?: throw IllegalArgumentException("Cannot decode $path")
        val width = decoded.width
        val height = decoded.height
        var scale = maxOf(minWidth.toFloat() / width, minHeight.toFloat() / height)
        if (scale > 1f || scale <= 0f) {
            scale = 1f
        }
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        if (rotate % 360 != 0) {
            matrix.postRotate(rotate.toFloat())
        }
        val result = Bitmap.createBitmap(decoded, 0, 0, width, height, matrix, true)
        result.compress(bitmapFormat, quality, outputStream)
        if (result !== decoded) {
            result.recycle()
        }
        decoded.recycle()
    }
}
