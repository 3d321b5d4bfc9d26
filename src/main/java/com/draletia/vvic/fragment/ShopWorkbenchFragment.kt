package com.draletia.vvic.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.widget.LinearLayout
import com.lorlavik.lib.base.utils.BitmapUtils
import com.lorlavik.lib.base.utils.StorageUtils
import com.lorlavik.lib.common.network.LoadingListener
import com.draletia.vvic.R
import com.draletia.vvic.entity.ShopMainDataEntity
import com.draletia.vvic.entity.ShopWorkbenchInfoEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pay.wechat.WxShareHelper
import toast.ToastUtils

class ShopWorkbenchFragment {

    /**
     * 保存图片
     */
    private suspend fun saveBitmapToLocal(containerLayout: LinearLayout, bitmapFile: File) {
        withContext(Dispatchers.Main) {
            showLoadingDialog(getString(R.string.loading_dialog_loading), true)
        }

        // 截取区域内容
        var fileUri: Uri? = null
        val bitmap: Bitmap? =
            BitmapUtils.captureView(
                containerLayout, containerLayout.width, containerLayout.height
            )
        if (bitmap != null) {
            val result: Boolean = BitmapUtils.saveAsPng(bitmap, bitmapFile, 100)
            // The bitmap is recycled as soon as the write returns, whether or not it succeeded,
            // because nothing reads it afterwards.
            bitmap.recycle()
            if (result) {
                // On Android 11 (API 30) and later, the PNG is copied into Downloads and that URI
                // is shared. Older versions share a file URI directly.
                fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    StorageUtils.saveFileToDownloads(
                        requireContext(), bitmapFile, bitmapFile.name
                    )
                } else {
                    Uri.fromFile(bitmapFile)
                }
            }
        }

        // 分享图片
        withContext(Dispatchers.Main) {
            // The dialog is hidden before either outcome, so it never stays up.
            hideLoadingDialog()
            // fileUri stays null if the capture, the PNG write or the Downloads copy failed, so
            // every failure ends in the toast.
            if (fileUri != null) {
                // 分享
                shareImage(fileUri)
            } else {
                ToastUtils.show(R.string.shop_center_no_share_image)
            }
        }
    }

    // 店铺信息加载成功后刷新界面
    private suspend fun onShopMainInfoLoaded(data: ShopWorkbenchInfoEntity) {
        withContext(Dispatchers.Main) {
            showShopMainInfo(data)
        }
    }

    class EmptyWorkbenchCallback : LoadingListener {

        override fun showLoading() {
        }

        override fun hideLoading() {
        }

    }

    class BusinessAccountCallback(
        private val data: ShopMainDataEntity.BusinessAcountData?, private val fragment: ShopWorkbenchFragment
    ) : LoadingListener {

        override fun showLoading() {
            // Showing loading triggers the business account, but only when isShow is exactly "1".
            // Null data does nothing.
            if (data?.isShow != null && data.isShow == "1") fragment.showBusinessAccount()
        }

        override fun hideLoading() {
        }

    }

    object ShopPresenterFactory : () -> WxShareHelper {

        override fun invoke(): WxShareHelper = WxShareHelper()

    }

}
