package com.draletia.vvic.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lorlavik.lib.base.utils.StorageUtils
import java.io.File
import java.io.IOException

object FilePickerUtils {

    private const val LOG_TAG = "FilePickerUtils"
    private const val PICKER_FRAGMENT_TAG = "FilePickerUtils_PickerFragment"
    private const val VIDEO_THUMB_DIR = "video_thumb"

    /** Picker 类型：图片 / 视频 */
    enum class PickerType(val mimeType: String) {
        IMAGE("image/*"),
        VIDEO("video/*")
    }

    /**
     * 启动相机拍照，拍完后通过 [onSelected] 回调照片的绝对文件路径（0 或 1 项）。
     *
     * 取消拍照或创建输出文件失败时回调空列表。
     *
     * 内部依赖一个无 UI 的 Fragment 来注册 ActivityResultLauncher，不依赖宿主实现任何回调接口。
     * 需要有 [context] 对应的 FragmentActivity。
     */
    fun openCamera(context: Context, onSelected: (List<String>) -> Unit) {
        val outputFile = createCameraFile(context)

        if (outputFile == null) {
            Log.e(LOG_TAG, "openCamera: 创建临时文件失败")
            onSelected(emptyList())
            return
        }

        // The authority must match the provider's authority, "<package>.fileprovider".
        // FileProvider throws IllegalArgumentException if the file lies outside its configured
        // paths.
        val photoUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            outputFile
        )

        val pickerFragment = getPickerFragment(context)
        // The fragment is shared, so each call replaces the callback. Only the most recently set
        // callback receives a result.
        pickerFragment.onSelected = onSelected
        pickerFragment.launchCamera(photoUri, outputFile.absolutePath)
    }

    /**
     * 弹出系统文件选择器，选中后通过 [onSelected] 回调绝对文件路径列表。
     *
     * 选择后立即把内容流复制到应用目录，返回可直接 `File(...)` 访问的绝对路径，而非 SAF 返回的
     * `content://` URI 字符串。
     *
     * @param context 需要有 FragmentActivity 上下文（通常传入宿主 Activity 或 Fragment）
     * @param pickerType 选择媒体类型（图片或视频）
     * @param singleSelect true=单选，false=多选（默认）
     * @param onSelected 选中结果回调，字符串是**绝对文件路径**（已复制到应用目录，可直接
     *   `File(path).exists()`）。复制失败的文件会从结果中剔除。
     */
    fun pickFiles(context: Context, pickerType: PickerType, singleSelect: Boolean = false, onSelected: (List<String>) -> Unit) {
        val pickerFragment = getPickerFragment(context)
        pickerFragment.pickerType = pickerType
        pickerFragment.singleSelect = singleSelect
        pickerFragment.onSelected = onSelected
        pickerFragment.launchPicker()
    }

    /**
     * 将外部 URI（content:// / file:// 均可）复制到应用目录，返回**绝对文件路径**。
     *
     * 文件名用 `pick_` + 时间戳 + 唯一序号 + MIME 扩展名拼装（无法识别扩展名时不带后缀）。
     * 失败返回 null。
     */
    fun copyUriToCache(context: Context, sourceUri: Uri): String? {
        return try {
            // Resolve MIME type before opening the stream so we can map it to a proper extension.
            val mimeType = context.contentResolver.getType(sourceUri)
            // If the provider returns no stream, the method returns null.
            val inputStream = context.contentResolver.openInputStream(sourceUri) ?: return null
            val dir = StorageUtils.getUploadDirPreferExternal(context)
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            // For example, "image/jpeg" maps to "jpg", giving "pick_<millis>_<n>.jpg". A null or
            // unknown MIME type yields a name with no suffix.
            val tempFile = File.createTempFile("pick_${System.currentTimeMillis()}_", if (!extension.isNullOrEmpty()) ".$extension" else "", dir)
            Log.d(LOG_TAG, "copy uri: ${sourceUri.path} → ${tempFile.absolutePath}")
            // `use` closes the input stream even when the copy fails.
            inputStream.use { input -> tempFile.outputStream().use { output -> input.copyTo(output) } }
            tempFile.absolutePath
        } catch (e: Exception) {
            Log.e(LOG_TAG, "copyUriToCache failed: ${e.message}")
            null
        }
    }

    /**
     * 提取视频首帧作为缩略图，返回缩略图本地路径（filesDir 下的 PNG 文件）。
     * 失败返回 null。
     */
    fun getVideoThumbnail(context: Context, videoPath: String): String? {
        val bitmap = extractVideoFrame(videoPath) ?: return null
        return saveThumbnail(context, bitmap)
    }

    /** 创建相机拍照输出文件。 */
    private fun createCameraFile(context: Context): File? {
        return try {
            val dir = StorageUtils.getUploadDirPreferExternal(context)
            // This only builds the File object. The file itself is written by the camera app.
            File(dir, "camera_${System.currentTimeMillis()}.jpg")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun extractVideoFrame(path: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            // Asks for the frame at time 0 µs. This may return null, and null passes through to
            // the caller.
            retriever.getFrameAtTime(0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // The retriever is released on both the success and failure paths.
            retriever.release()
        }
    }

    /** 获取或创建隐藏的 PickerFragment（用于注册 ActivityResultLauncher）。需要 FragmentActivity 上下文。 */
    private fun getPickerFragment(context: Context): PickerFragment {
        val activity = findFragmentActivity(context) ?: throw IllegalArgumentException("Context 必须关联 FragmentActivity")
        val fm = activity.supportFragmentManager
        val fragment = fm.findFragmentByTag(PICKER_FRAGMENT_TAG) as? PickerFragment
            ?: PickerFragment().also {
                // commitNow() runs the transaction at once, so a newly added fragment is attached,
                // and its launchers registered, before the caller launches one. The tag makes later
                // calls reuse this same fragment instead of adding another.
                fm.beginTransaction().add(it, PICKER_FRAGMENT_TAG).commitNow()
            }
        return fragment
    }

    private fun findFragmentActivity(context: Context): FragmentActivity? {
        var ctx: Context = context
        // Unwrap the ContextWrapper chain, checking before each unwrap because an Activity is
        // itself a ContextWrapper. An application context ends the loop with null, which makes
        // getPickerFragment throw.
        while (ctx is android.content.ContextWrapper) {
            if (ctx is FragmentActivity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    private fun saveThumbnail(context: Context, bitmap: Bitmap): String? {
        return try {
            val dir = File(context.filesDir, VIDEO_THUMB_DIR)
            // The result of mkdirs is ignored. If the directory is missing, the write fails with
            // an IOException and the method returns null.
            dir.mkdirs()
            val file = File(dir, "thumb_${System.currentTimeMillis()}.png")
            // PNG is lossless, so the quality value 100 has no effect.
            file.outputStream().use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 无 UI Fragment：持有 ActivityResultLauncher，在 Fragment.onAttach 阶段 registerForActivityResult。
     *
     * 支持的模式：
     * - 单选/多选系统选择器（launchPicker）：选中的 URI 复制到应用目录后以绝对路径交付调用方。
     * - 相机拍照（launchCamera）：拍照成功时以输出文件的绝对路径交付调用方。
     */
    class PickerFragment : Fragment() {
        var pickerType: PickerType = PickerType.IMAGE
        var singleSelect: Boolean = false
        var onSelected: (List<String>) -> Unit = {}
        private lateinit var singlePickLauncher: ActivityResultLauncher<String>
        private lateinit var multiPickLauncher: ActivityResultLauncher<String>
        private lateinit var cameraLauncher: ActivityResultLauncher<Uri>
        private var cameraOutputPath: String? = null

        /**
         * Launchers must be registered before the fragment reaches STARTED. Registering in
         * onAttach meets that.
         */
        override fun onAttach(context: Context) {
            super.onAttach(context)
            singlePickLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                onSingleResultReceived(uri)
            }
            multiPickLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
                deliverResults(uris)
            }
            cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
                onCameraResultReceived(success)
            }
        }

        /** 启动相机拍照。[outputUri] 由 FileProvider 生成，[outputPath] 为其对应的绝对路径。 */
        fun launchCamera(outputUri: Uri, outputPath: String) {
            // TakePicture reports only a Boolean, so the output path is kept here until the result
            // arrives.
            cameraOutputPath = outputPath
            cameraLauncher.launch(outputUri)
        }

        /** 启动系统选择器。 */
        fun launchPicker() {
            if (singleSelect) {
                singlePickLauncher.launch(pickerType.mimeType)
            } else {
                multiPickLauncher.launch(pickerType.mimeType)
            }
        }

        private fun onSingleResultReceived(uri: Uri?) {
            // A cancelled single pick gives a null uri, which becomes an empty list.
            deliverResults(listOfNotNull(uri))
        }

        private fun onCameraResultReceived(success: Boolean) {
            val path = cameraOutputPath
            val result = if (success) path else null
            // Cleared so that a later result cannot report a path from an earlier capture.
            cameraOutputPath = null
            onSelected(listOfNotNull(result))
        }

        /**
         * 在后台线程把用户从系统选择器拿到的 URI 复制到应用目录，再在主线程把绝对路径交付给调用方。
         *
         * 单文件失败只跳过那一项不影响其他；返回列表的顺序与 [uris] 一致。
         */
        private fun deliverResults(uris: List<Uri>) {
            // Copies run on a worker thread and the paths are delivered on the main thread. Items
            // whose copy returns null are dropped, and the order of the rest is kept.
            val context = requireContext()
            val callback = onSelected
            Thread {
                val paths = uris.mapNotNull { copyUriToCache(context, it) }
                Handler(Looper.getMainLooper()).post { callback(paths) }
            }.start()
        }
    }
}
