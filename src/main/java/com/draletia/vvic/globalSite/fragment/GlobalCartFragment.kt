package com.draletia.vvic.globalSite.fragment

import com.lorlavik.lib.common.network.ApiError2
import com.lorlavik.lib.common.network.ResultCallback
import com.draletia.vvic.entity.GlobalCartEidsEntity
import com.draletia.vvic.entity.GlobalCartEntity
import toast.ToastUtils

class GlobalCartFragment {
    /**
     * Load callback for the cart. isRefresh marks a first or pull-to-refresh load, and
     * hasExistingData decides whether an error may replace the shown list.
     */
    internal class GlobalCartLoadCallback(
        private val isRefresh: Boolean,
        private val fragment: GlobalCartFragment,
        private val hasExistingData: Boolean
    ) : ResultCallback<GlobalCartEntity> {

        override fun onError(exception: ApiError2?) {
            // A failed first load replaces the whole page; a failed page load only marks the list
            val shouldShowFullState = isRefresh && !hasExistingData
            if (shouldShowFullState) {
                // Only error code -50005 gets the no-network page. Any other code, or a null
                // exception, gets the generic error page.
                if (exception != null && exception.errorCode == -50005) {
                    fragment.binding.stateLayout.showNoNetwork(com.draletia.vvic.globalSite.fragment.RetryLoadAction())
                } else {
                    fragment.binding.stateLayout.showError(com.draletia.vvic.globalSite.fragment.RetryLoadAction())
                }
            } else {
                // A null exception passes a null message.
                fragment.binding.refreshLayout.setLoadException(exception?.errorMsg)
            }
        }

        override fun onSuccess(entity: GlobalCartEntity?) {
            if (isRefresh) {
                fragment.setRefreshing(true)
                fragment.applyCartData(entity)
                if (fragment.cartItems.isEmpty()) {
                    fragment.setEmptyVisible(true)
                } else {
                    fragment.setEmptyVisible(false)
                }
                fragment.adapter.notifyDataSetChanged()
                fragment.binding.refreshLayout.refreshableView.scrollToPosition(0)
            } else {
                fragment.binding.refreshLayout.finishLoadMore(false, true)
            }
        }
    }

    internal class CheckoutCallback(
        private val defaultIds: String,
        private val fragment: GlobalCartFragment
    ) : ResultCallback<GlobalCartEidsEntity> {

        override fun onError(exception: ApiError2?) {
            ToastUtils.show(exception?.errorMsg)
        }

        override fun onSuccess(entity: GlobalCartEidsEntity?) {
            // Falls back to the locally selected ids when the server returns none
            val checkoutIds = entity?.ids?.takeIf { it.isNotEmpty() } ?: defaultIds
            // The first order type with isDefault == 1 wins. If none matches, or entity is null,
            // checkoutType stays null.
            val checkoutType = entity?.orderTypeList
                ?.firstOrNull { it.isDefault == 1 }
                ?.type
                ?.let { "" + it }
            fragment.placeOrder(
                checkoutIds,
                entity?.dfSupport,
                checkoutType
            )
        }
    }
}
