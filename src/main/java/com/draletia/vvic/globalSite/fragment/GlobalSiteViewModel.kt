package com.draletia.vvic.globalSite.fragment

import com.lorlavik.lib.common.network.LoadingListener
import com.draletia.vvic.R

class GlobalSiteViewModel {
    /**
     * isRefresh and hasData decide whether hideLoading raises the blocking dialog.
     */
    internal class LoadingCallback(
        private val isRefresh: Boolean,
        private val hasData: Boolean,
        private val viewModel: GlobalSiteViewModel
    ) : LoadingListener {

        override fun showLoading() {
            viewModel.binding.stateLayout.hide()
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
