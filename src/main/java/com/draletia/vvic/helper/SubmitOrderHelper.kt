/*
 * Starts order submission from a cart. submit wraps the caller's arguments in DFSupportCallback
 * and LoadingCallback, hands both to a CartSkuPresenter, and queries the given SKUs. On success
 * the callback opens SubmitOrderNormalActivity, combining the stored arguments with the returned
 * data. Errors are shown as a toast. The context must be an AppModuleActivity, because both submit
 * and LoadingCallback cast it.
 */
package com.draletia.vvic.helper

import android.content.Context
import com.lorlavik.lib.common.network.ApiError2
import com.lorlavik.lib.common.network.LoadingListener
import com.lorlavik.lib.common.network.ResultCallback
import com.draletia.vvic.R
import com.draletia.vvic.activity.SubmitOrderNormalActivity
import com.draletia.vvic.base.AppModuleActivity
import com.draletia.vvic.entity.DFSupportEntity
import com.draletia.vvic.mvp.presenter.CartSkuPresenter
import toast.ToastUtils

/**
 * 提交订单
 */
object SubmitOrderHelper {

    /**
     * These are type codes; submit itself compares type only against 5.
     */
    const val VVIC = 1
    const val SHOP = 2
    const val ALL = 3

    /**
     * Keeps the submit arguments so they can be passed on when the response arrives.
     */
    class DFSupportCallback(

        private val activity: Context,
        private val cardsIdsStr: String,
        private val type: Int,
        private val marketCityId: String?,
        private val batchID: String?
    ) : ResultCallback<DFSupportEntity> {

        override fun onSuccess(dfSupportEntity: DFSupportEntity?) {
            // A null response opens nothing.
            dfSupportEntity?.let {
                SubmitOrderNormalActivity.start(activity,
                    cardsIdsStr, type, marketCityId, dfSupportEntity.dfSupport, dfSupportEntity.orderTypeList,
                    if (it.user != null) it.user.wholesaleFirst else 1, batchID)
            }
        }

        override fun onError(error: ApiError2) {
            ToastUtils.show(error.errorMsg)
        }
    }

    /**
     * Casts the context on every call, so anything other than an AppModuleActivity throws.
     */
    class LoadingCallback(private val activity: Context) : LoadingListener {
        override fun showLoading() {
            (activity as AppModuleActivity).onDataReady()
        }

        override fun hideLoading() {
            (activity as AppModuleActivity).showLoading(activity.getString(R.string.loading_dialog_loading), false)
        }
    }

    fun submit(
        activity: Context, skuIdList: List<String>, cardsIdsStr: String, type: Int, marketCityId: String?,
        batchID: String?
    ) {
        val cartSkuPresenter = CartSkuPresenter(
            activity as AppModuleActivity,
            DFSupportCallback(activity, cardsIdsStr, type, marketCityId, batchID),
            LoadingCallback(activity)
        )
        // Forwards 5 only when type is 5; every other type sends null.
        cartSkuPresenter.queryCartSkus(skuIdList, if (type == 5) 5 else null)
    }


}
