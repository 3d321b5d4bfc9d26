// Stand-in for the flutter_image_compress plugin's EXIF reader (outside code, published for Flutter only,
// not on Maven): the rotation, in degrees, that an image's EXIF orientation asks for (0 when it has none).
package exif

import android.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.File

object ExifOrientationReader {

    @JvmStatic
    fun orientationOf(bytes: ByteArray): Int {
        return try {
            degrees(ExifInterface(ByteArrayInputStream(bytes)))
        } catch (e: Exception) {
            0
        }
    }

    @JvmStatic
    fun orientationOfFile(file: File): Int {
        return try {
            degrees(ExifInterface(file.absolutePath))
        } catch (e: Exception) {
            0
        }
    }

    private fun degrees(exif: ExifInterface): Int {
        return when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
            ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
            else -> 0
        }
    }
}
