/*
 * Drives the customer-acquisition tab. initView wires the binding to three helpers that render the
 * function blocks, the sale data and the category distribution, and initData then starts the shop
 * info request and the bottom tip request. Shop info results come back through a ResultCallback,
 * are posted into scope and end in showShopCustomInfo, while errors switch the state view to a
 * retry screen that reloads everything. The date picker, pull-to-refresh and retry all go through
 * loadShopCustomInfo, where refreshView decides whether the blocks are rebuilt. The bottom tip is
 * gated by a day stamp in SharedPrefs, so it shows at most once per day.
 */
package com.draletia.vvic.fragment

import android.view.View
import androidx.databinding.DataBindingUtil
import com.lorlavik.lib.base.base.BaseActivity
import com.lorlavik.lib.base.base.BaseFragment
import com.lorlavik.lib.base.utils.DateUtils
import com.lorlavik.lib.common.network.LoadingListener
import com.lorlavik.lib.common.network.ApiError2
import com.lorlavik.lib.common.network.ResultCallback
import com.lorlavik.lib.ui.layout.VVICStateView
import com.draletia.vvic.R
import com.draletia.vvic.databinding.ShopCustomFragmentBinding
import com.draletia.vvic.entity.ShopCenterBottomMegEntity
import com.draletia.vvic.entity.ShopCustomInfoEntity
import com.draletia.vvic.helper.CustomCateDistributeHelper
import com.draletia.vvic.helper.ShopCenterBlockHelper
import com.draletia.vvic.helper.ShopCenterSaleDataHelper
import com.draletia.vvic.mvp.presenter.ShopCenterBottomMsgPresenter
import com.draletia.vvic.mvp.presenter.ShopCustomInfoPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.SharedPrefs

/**
 * 获客 tab（MainActivity 的 TAB_LEAD）：店铺经营数据、推广/会员等功能块、底部提示条
 */
class ShopCustomFragment : BaseFragment() {

    lateinit var binding: ShopCustomFragmentBinding
    private lateinit var blockHelper: ShopCenterBlockHelper
    private lateinit var saleDataHelper: ShopCenterSaleDataHelper
    private lateinit var cateDistributeHelper: CustomCateDistributeHelper
    /**
     * Main-thread scope for UI updates from request callbacks. It is cancelled in onDestroy, so
     * any update that has not yet run is dropped.
     */
    private val scope = MainScope()

    override fun getLayoutId(): Int = R.layout.fragment_shop_custom

    override fun initView() {
        // The !! makes a missing binding fail here, at setup, rather than at its first use.
        binding = DataBindingUtil.bind(rootView)!!
        // ll_sc_promote_content_view 放推广、会员等功能块
        blockHelper = ShopCenterBlockHelper(requireContext(), binding.linearTwo)
        saleDataHelper = ShopCenterSaleDataHelper(binding)
        // includeTwo 是 shop_main_cate_distribute_view（类目分布）
        cateDistributeHelper = CustomCateDistributeHelper(requireContext(), binding.includeTwo)
        // 选择日期后只按日期刷新经营数据
        saleDataHelper.setSelectedDateListener { startDate, endDate, dateType ->
            loadShopCustomInfo(false, startDate, endDate, dateType)
        }
        // Pull-to-refresh passes no dates, so it uses the undated request and rebuilds the blocks
        // as well.
        binding.refreshLayout.setOnRefreshListener { loadShopCustomInfo(true) }
        // tv_to_top 回到顶部，iv_ts_close 关闭底部提示条
        binding.textThree.setOnClickListener { binding.nestedScrollView.smoothScrollTo(0, 0) }
        binding.imageTwo.setOnClickListener { binding.topFrame.visibility = View.GONE }
    }

    override fun initData() {
        loadShopCustomInfo(true)
        loadBottomMsg()
    }

    /**
     * @param refreshView true 时连同功能块一起刷新；按日期查询时只刷新经营数据
     */
    private fun loadShopCustomInfo(
        refreshView: Boolean, beginDate: String? = null, endDate: String? = null, dateType: Int = 0
    ) {
        val presenter = ShopCustomInfoPresenter(
            requireActivity() as BaseActivity, object : ResultCallback<ShopCustomInfoEntity> {
                override fun onSuccess(data: ShopCustomInfoEntity?) {
                    binding.refreshLayout.isRefreshing = false
                    if (data != null) {
                        scope.launch { onShopMainInfoLoaded(refreshView, data) }
                    }
                }

                override fun onError(error: ApiError2?) {
                    binding.refreshLayout.isRefreshing = false
                    // Only this error code shows the network error view. Any other code, or a null
                    // error, shows the generic failure view, and both views retry with a full
                    // reload.
                    if (error?.errorCode == -50005) {
                        binding.stateView.showNetworkError(RetryListener())
                    } else {
                        binding.stateView.showLoadFailureDefault(RetryListener())
                    }
                }
            }, ShopCustomVoidCallback()
        )
        // Both dates must be non-null for the dated request. For example, a start date with a null
        // end date falls back to loadShopCustomInfo().
        if (beginDate != null && endDate != null) {
            presenter.loadShopCustomInfoByDate(beginDate, endDate, dateType)
        } else {
            presenter.loadShopCustomInfo()
        }
    }

    private fun showShopCustomInfo(refreshView: Boolean, data: ShopCustomInfoEntity) {
        binding.stateView.hideNetworkError()
        binding.stateView.hideLoadFailureView()
        // Date queries pass false, so the blocks keep their current content and only the sale data
        // and categories change.
        if (refreshView) {
            blockHelper.updateShopInfo(data)
        }
        // A missing shopData or a null flag is passed as 0.
        saleDataHelper.bindData(data, null, data.shopData?.isMemberShop ?: 0)
        cateDistributeHelper.setData(data)
    }

    /**
     * 底部提示一天只弹一次：弹出后记下当天日期
     */
    private fun loadBottomMsg() {
        val today = DateUtils.getCurrentDateString()
        // The stamp is written only after a popup is shown. A failed request or popup=false leaves
        // it unchanged, so the request repeats on the next initData.
        if (today == SharedPrefs.getString4("shop_custom_bottom_mgs")) {
            return
        }
        ShopCenterBottomMsgPresenter(
            requireActivity() as BaseActivity, ShopBottomMsgCallback(today, this), ShopCustomIdleCallback()
        ).loadShopCenterBottomMsg()
    }

    fun showBottomMsg(entity: ShopCenterBottomMegEntity) {
        // fl_st_content 提示条，tv_ts_title 显示内容
        binding.marqueeTwo.setText(entity.content)
        binding.topFrame.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Retry always reloads with refreshView true and no dates, even after a failed date query.
     */
    private inner class RetryListener : VVICStateView.ReloadClickListener {
        override fun onReloadClick(v: View?) {
            loadShopCustomInfo(true)
        }
    }

    // 店铺信息加载成功后刷新界面
    private suspend fun onShopMainInfoLoaded(refreshView: Boolean, data: ShopCustomInfoEntity) {
        withContext(Dispatchers.Main) {
            showShopCustomInfo(refreshView, data)
        }
    }

    /**
     * No-op loading listener, so the presenter shows no loading UI for this request.
     */
    class ShopCustomVoidCallback : LoadingListener {

        override fun showLoading() {}

        override fun hideLoading() {}

    }

    /**
     * value carries the day string from loadBottomMsg and is stored only when the entity asks for
     * a popup. onError does nothing, so the stamp stays unset and the tip is requested again on
     * the next initData.
     */
    class ShopBottomMsgCallback(
        private val value: String, private val fragment: ShopCustomFragment
    ) : ResultCallback<ShopCenterBottomMegEntity> {
        override fun onError(error: ApiError2?) {
        }

        override fun onSuccess(entity: ShopCenterBottomMegEntity?) {
            entity?.let {
                if (it.popup) {
                    SharedPrefs.putString2("shop_custom_bottom_mgs", value)
                    fragment.showBottomMsg(it)
                }
            }
        }
    }

    class ShopCustomIdleCallback : LoadingListener {

        override fun showLoading() {
        }

        override fun hideLoading() {
        }

    }

}
