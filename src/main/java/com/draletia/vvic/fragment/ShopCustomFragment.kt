package com.draletia.vvic.fragment

import com.lorlavik.lib.common.network.LoadingListener
import com.lorlavik.lib.common.network.ApiError2
import com.lorlavik.lib.common.network.ResultCallback
import com.draletia.vvic.entity.ShopCenterBottomMegEntity
import com.draletia.vvic.entity.ShopCustomInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.SharedPrefs

class ShopCustomFragment {

    // 店铺信息加载成功后刷新界面
    private suspend fun onShopMainInfoLoaded(refreshView: Boolean, data: ShopCustomInfoEntity) {
        withContext(Dispatchers.Main) {
            showShopCustomInfo(refreshView, data)
        }
    }

    /**
     * Empty listener, so this request shows no loading state.
     */
    class ShopCustomVoidCallback : LoadingListener {

        override fun showLoading() {}

        override fun hideLoading() {}

    }

    class ShopBottomMsgCallback(
        private val value: String, private val fragment: ShopCustomFragment
    ) : ResultCallback<ShopCenterBottomMegEntity> {
        override fun onError(error: ApiError2?) {
        }

        override fun onSuccess(entity: ShopCenterBottomMegEntity?) {
            entity?.let {
                // The value is stored and the message shown only when popup is true. A null
                // entity, popup false or an error does nothing.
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
