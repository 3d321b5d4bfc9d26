/*
 * Builds the merchant workbench screen in two chained requests. The workbench request fills the
 * shop name, the address and three tool grids, then stores the business account and starts the cpc
 * account request, whose loading listener decides whether to show the balance. The share button
 * asks for storage permission, then on an IO coroutine captures linearContainer, writes it as a
 * PNG to the external cache and, on Android 11 and later, copies it to Downloads before handing
 * its Uri to the WeChat share helper. loadingDialog, businessAccount and scope are state shared
 * across these steps, and scope is cancelled in onDestroy.
 */
package com.draletia.vvic.fragment

import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlavik.lib.base.base.BaseActivity
import com.lorlavik.lib.base.base.BaseFragment
import com.lorlavik.lib.base.utils.BitmapUtils
import com.lorlavik.lib.base.utils.StorageUtils
import com.lorlavik.lib.common.network.ApiError2
import com.lorlavik.lib.common.network.LoadingListener
import com.lorlavik.lib.common.network.ResultCallback
import com.lorlavik.lib.ui.dialog.LoadingDialog
import com.lorlavik.lib.ui.layout.VVICStateView
import com.draletia.vvic.R
import com.draletia.vvic.adapter.ShopToolAdapter
import com.draletia.vvic.databinding.ShopWorkbenchBinding
import com.draletia.vvic.entity.ShopMainDataEntity
import com.draletia.vvic.entity.ShopWorkbenchInfoEntity
import com.draletia.vvic.mvp.presenter.CpcAccInfoPresenter
import com.draletia.vvic.mvp.presenter.ShopWorkbenchPresenter
import com.draletia.vvic.utils.premissionutil.PermissionHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pay.wechat.WxShareHelper
import toast.ToastUtils

/**
 * 商户工作台：档口信息、商户账户、交易/商品/常用工具，可把头部截图分享到微信。
 * Nothing in the app opens it yet.
 */
class ShopWorkbenchFragment : BaseFragment() {

    lateinit var binding: ShopWorkbenchBinding
    private val scope = MainScope()
    /**
     * At most one dialog is tracked. showLoadingDialog reuses it while it is showing, and
     * hideLoadingDialog dismisses it and clears the reference.
     */
    private var loadingDialog: Dialog? = null
    /**
     * This is set in showShopMainInfo before the cpc request starts, because showBusinessAccount
     * reads this field rather than the callback's own copy.
     */
    private var businessAccount: ShopMainDataEntity.BusinessAcountData? = null
    // rv_order_tools 交易工具，rv_goods_tools 商品管理，rv_common_tools 常用工具
    private val dealToolAdapter = ShopToolAdapter(null)
    private val goodsToolAdapter = ShopToolAdapter(null)
    private val commonToolAdapter = ShopToolAdapter(null)

    override fun getLayoutId(): Int = R.layout.fragment_shop_workbench

    override fun initView() {
        binding = DataBindingUtil.bind(rootView)!!
        showTools(binding.rankList, dealToolAdapter)
        showTools(binding.goodsList, goodsToolAdapter)
        showTools(binding.recyclerView, commonToolAdapter)
        binding.refreshLayout.setOnRefreshListener { loadWorkbench() }
        // tv_share：把头部和信誉区（linearContainer）截图分享
        binding.includedFooter.valueText1.setOnClickListener {
            // The capture runs inside the lambda given to the permission request. The file name is
            // fixed, so each share overwrites the previous image in the external cache directory.
            PermissionHelper.requestStoragePermissions(context) {
                scope.launch(Dispatchers.IO) {
                    saveBitmapToLocal(
                        binding.linearContainer, File(requireContext().externalCacheDir, "shop_workbench_share.png")
                    )
                }
            }
        }
        // tv_to_top 回到顶部
        binding.hintText.setOnClickListener { binding.scrollView.smoothScrollTo(0, 0) }
    }

    private fun showTools(list: RecyclerView, adapter: ShopToolAdapter) {
        // Each tool grid shows four items per row.
        list.layoutManager = GridLayoutManager(context, 4)
        list.adapter = adapter
    }

    override fun initData() {
        loadWorkbench()
    }

    private fun loadWorkbench() {
        ShopWorkbenchPresenter(
            requireActivity() as BaseActivity, object : ResultCallback<ShopWorkbenchInfoEntity> {
                override fun onSuccess(data: ShopWorkbenchInfoEntity?) {
                    binding.refreshLayout.isRefreshing = false
                    if (data != null) {
                        scope.launch { onShopMainInfoLoaded(data) }
                    }
                }

                override fun onError(error: ApiError2?) {
                    binding.refreshLayout.isRefreshing = false
                    // Only this error code shows the network error view. Other codes, or a null
                    // error, show the generic failure view, and both retry through loadWorkbench.
                    if (error?.errorCode == -50005) {
                        binding.stateView.showNetworkError(RetryListener())
                    } else {
                        binding.stateView.showLoadFailureDefault(RetryListener())
                    }
                }
            }, EmptyWorkbenchCallback()
        ).loadWorkbenchInfo()
    }

    private fun showShopMainInfo(data: ShopWorkbenchInfoEntity) {
        binding.stateView.hideNetworkError()
        binding.stateView.hideLoadFailureView()
        // tv_shop_name 店名，tv_address 地址
        binding.includedFooter.valueText2.text = data.shopData?.name
        binding.includedFooter.titleText.text = data.shopData?.address
        dealToolAdapter.setList(data.toolsData?.dealTools)
        goodsToolAdapter.setList(data.toolsData?.goodsTools)
        commonToolAdapter.setList(data.toolsData?.commonTools)
        businessAccount = data.businessAcountData
        // 推广账户请求结束时（showLoading）才显示商户账户
        CpcAccInfoPresenter(
            requireActivity() as BaseActivity, null, BusinessAccountCallback(data.businessAcountData, this)
        ).loadCpcAccInfo()
    }

    fun showBusinessAccount() {
        // tv_center 显示商户账户余额
        binding.summaryText.text = getString(R.string.str_acc_balance, businessAccount?.accountRamain)
    }

    private fun shareImage(uri: Uri) {
        // ShopPresenterFactory() calls invoke and builds a new WxShareHelper for every share. A
        // false return shows the not-installed toast.
        if (!ShopPresenterFactory().shareImage(uri.toString(), false)) {
            ToastUtils.show(R.string.wx_share_uninstall)
        }
    }

    private fun showLoadingDialog(loadingText: String, cancelable: Boolean) {
        // This avoids stacking dialogs: a new one is created only when none is tracked or the
        // tracked one is no longer showing.
        if (loadingDialog == null || !loadingDialog!!.isShowing) {
            loadingDialog = LoadingDialog().showLoading(context, loadingText, cancelable)
        }
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private inner class RetryListener : VVICStateView.ReloadClickListener {
        override fun onReloadClick(v: View?) {
            loadWorkbench()
        }
    }

    /**
     * 保存图片
     */
    private suspend fun saveBitmapToLocal(containerLayout: LinearLayout, bitmapFile: File) {
        // The dialog is shown on Main because this method is called from the IO coroutine. With
        // cancelable true the user can dismiss it, but saving carries on.
        withContext(Dispatchers.Main) {
            showLoadingDialog(getString(R.string.loading_dialog_loading), true)
        }

        // 截取区域内容
        var fileUri: Uri? = null
        // The container is captured at its current laid-out size. A null bitmap skips saving and
        // leads to the no-image toast.
        val bitmap: Bitmap? =
            BitmapUtils.captureView(
                containerLayout, containerLayout.width, containerLayout.height
            )
        if (bitmap != null) {
            val result: Boolean = BitmapUtils.saveAsPng(bitmap, bitmapFile, 100)
            // The bitmap is recycled right after saving, since only the file is used from here on.
            bitmap.recycle()
            if (result) {
                // From API 30 the file is copied to Downloads and that Uri is shared. Below API 30
                // the cache file itself is shared as a file Uri.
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
            // The dialog is dismissed before either outcome, so it does not outlive the save.
            hideLoadingDialog()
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

    /**
     * The balance is shown only when isShow is exactly "1". Any other value, or null data, leaves
     * the balance text untouched, and hideLoading does nothing.
     */
    class BusinessAccountCallback(
        private val data: ShopMainDataEntity.BusinessAcountData?, private val fragment: ShopWorkbenchFragment
    ) : LoadingListener {

        override fun showLoading() {
            if (data?.isShow != null && data.isShow == "1") fragment.showBusinessAccount()
        }

        override fun hideLoading() {
        }

    }

    /**
     * Because this object has a function type, ShopPresenterFactory() calls invoke rather than a
     * constructor.
     */
    object ShopPresenterFactory : () -> WxShareHelper {

        override fun invoke(): WxShareHelper = WxShareHelper()

    }

}
