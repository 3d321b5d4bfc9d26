package com.draletia.vvic.activity

import com.lorlavik.lib.common.network.LoadingListener

class ProductRankingStateCallback constructor(
    private val showState: Boolean,
    private val isLoadMore: Boolean,
    private val activity: ProductRankingV2Activity,
) : LoadingListener {
    /**
     * Paging loads always reach the list, whatever showState says.
     */
    override fun showLoading() {
        if (!isLoadMore) {
            if (showState) {
                activity.vb.stateView1.h()
            }
        } else {
            activity.vb.recyclerView.b()
        }
    }

    /**
     * Paging loads, or calls with showState false, leave the views untouched.
     */
    override fun hideLoading() {
        if (showState) {
            if (!isLoadMore) {
                activity.vb.stateView1.o()
                activity.vb.stateView1.i()
                activity.vb.stateView1.g()
                activity.vb.stateView1.f()
            }
        }
    }
}
