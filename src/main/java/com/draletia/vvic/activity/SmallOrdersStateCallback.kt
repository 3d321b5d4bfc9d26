/*
 * Updates the small-orders activity's state view and staggered grid from loading events, branching
 * on the showState and isLoadMore flags.
 */
package com.draletia.vvic.activity

import com.lorlavik.lib.common.network.LoadingListener

class SmallOrdersStateCallback constructor(private val showState: Boolean,
                                           private val isLoadMore: Boolean,
                                           private val activity: SmallOrdersChannelActivity,
) : LoadingListener {
    /**
     * On a first load, this hides the state view's loading only if showState is set; on load-more,
     * it refreshes the staggered grid regardless of showState.
     */
    override fun showLoading() {
        if (!isLoadMore) {
            if (showState) {
                activity.binding.stateView.hideLoading()
            }
        } else {
            activity.binding.refreshStaggeredGridView.refresh()
        }
    }

    /**
     * Acts only on a first load with showState set.
     */
    override fun hideLoading() {
        if (showState) {
            if (!isLoadMore) {
                activity.binding.stateView.showLoading()
                activity.binding.stateView.hideNetworkError()
                activity.binding.stateView.hideLoadFailureView()
                activity.binding.stateView.hideEmptyView()
            }
        }
    }
}
