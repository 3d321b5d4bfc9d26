/*
 * Reacts to loading events for the ranking activity, branching on the showState and isLoadMore
 * flags fixed at construction.
 */
package com.draletia.vvic.activity

import com.lorlavik.lib.common.network.LoadingListener

class ProductRankingStateCallback constructor(
    private val showState: Boolean,
    private val isLoadMore: Boolean,
    private val activity: ProductRankingV2Activity,
) : LoadingListener {
    /**
     * On a first load, this shows the state view's loading only if showState is set; on load-more,
     * it calls the list's refresh whatever showState is.
     */
    override fun hideLoading() {
        if (!isLoadMore) {
            if (showState) {
                activity.vb.stateView1.showLoading()
            }
        } else {
            activity.vb.recyclerView.refresh()
        }
    }

    /**
     * Does nothing unless showState is set and this is a first load.
     */
    override fun showLoading() {
        if (showState) {
            if (!isLoadMore) {
                activity.vb.stateView1.hideLoading()
                activity.vb.stateView1.hideNetworkError()
                activity.vb.stateView1.hideLoadFailureView()
                activity.vb.stateView1.hideEmptyView()
            }
        }
    }
}
