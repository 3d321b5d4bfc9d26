package com.draletia.vvic.globalSite.fragment

import com.lorlavik.lib.base.base.BaseActivity
import com.lorlavik.lib.common.network.LoadingListener
import com.draletia.vvic.R
import com.draletia.vvic.databinding.FragmentGlobalLookingSameBinding

/**
 * What fragment_global_looking_same binds to (viewModel): the sort tabs call sortBy, and the
 * loading callback reaches the fragment's views and activity through it.
 */
class GlobalSiteViewModel(private val fragment: GlobalSiteFragment) {
    val binding: FragmentGlobalLookingSameBinding
        get() = fragment.binding

    val activity: BaseActivity
        get() = fragment.requireActivity() as BaseActivity

    fun getString(resId: Int): String = fragment.getString(resId)

    /**
     * sort is the tab's key, e.g. "price-asc", or "default".
     */
    fun sortBy(sort: String) {
        fragment.sortBy(sort)
    }

    /**
     * isRefresh and hasData decide whether hideLoading raises the blocking dialog.
     */
    internal class LoadingCallback(
        private val isRefresh: Boolean,
        private val hasData: Boolean,
        private val viewModel: GlobalSiteViewModel
    ) : LoadingListener {

        override fun showLoading() {
            viewModel.binding.stateView.hideLoading()
            viewModel.activity.onDataReady()
        }

        override fun hideLoading() {
            // Only the first load without data shows the blocking loading dialog
            if (isRefresh && !hasData) {
                viewModel.activity.showLoading(
                    viewModel.getString(R.string.lib_ui_pull_to_refresh_header_hint_loading),
                    true
                )
            }
        }
    }
}
