/*
 * Sends a request through SimpleRequestPresenter and reacts to its result. On success it runs
 * LogoutHelper's logout, posts a TabSwitchEvent with tab 0 on the default EventBus, and then opens
 * MainActivity. On failure it shows the error message as a toast. LoadStateCallback is passed to
 * the presenter as its LoadingListener and drives LoadingDialogManager.
 */
package com.draletia.vvic.helper

import android.content.Context
import android.content.Intent
import com.lorlavik.lib.common.network.ApiError2
import com.lorlavik.lib.common.network.LoadingListener
import com.lorlavik.lib.common.network.ResultCallback
import com.lorlavik.module.base.eventbus.TabSwitchEvent
import com.lorlavik.module.base.manager.LoadingDialogManager
import com.draletia.vvic.activity.MainActivity
import com.draletia.vvic.business.LogoutHelper
import com.draletia.vvic.mvp.presenter.SimpleRequestPresenter
import de.greenrobot.event.EventBus
import toast.ToastUtils

object DataLoadHelper {
    fun loadData(ctx: Context) {
        // Each call builds a new presenter and a new pair of callbacks, all bound to the given
        // ctx.
        SimpleRequestPresenter(null, LoadCallback(ctx), LoadStateCallback(ctx)).fetchData()
    }

    class LoadCallback(private val context: Context) : ResultCallback<Any?> {

        override fun onSuccess(o: Any?) {
            LogoutHelper(context).logout()

            val event = TabSwitchEvent()
            event.tab = 0
            EventBus.getDefault().post(event)

            context.startActivity(Intent(context, MainActivity::class.java))
        }

        override fun onError(exception: ApiError2) {
            ToastUtils.show(exception.errorMsg)
        }
    }

    class LoadStateCallback(private val context: Context) : LoadingListener {

        override fun showLoading() {
            LoadingDialogManager.dismissLoading()
        }

        override fun hideLoading() {
            LoadingDialogManager.showDefaultLoading(context)
        }
    }

}
