/*
 * Connects AppModelPresenter to the after-sales filter data. It names ApplyAfterSalesFilterEntity
 * as the model class and model.applyAfterSalesFilter() as the source observable, and passes
 * activity, callback and loading listener unchanged to the superclass.
 */
package com.draletia.vvic.mvp.presenter

import com.lorlavik.lib.base.base.BaseActivity
import com.lorlavik.lib.common.network.LoadingListener
import com.lorlavik.lib.common.network.ResultCallback
import com.draletia.vvic.entity.ApplyAfterSalesFilterEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

class ApplyAfterSalesFilterPresenter(val baseActivity: BaseActivity?, val baseView: ResultCallback<ApplyAfterSalesFilterEntity>?, val loadingListener: LoadingListener?) : AppModelPresenter<ApplyAfterSalesFilterEntity>(baseActivity, baseView, loadingListener) {
    override fun getModelClass(): Class<ApplyAfterSalesFilterEntity> = ApplyAfterSalesFilterEntity::class.java
    override fun createSourceObservable(): Observable<ResponseBody> = model.applyAfterSalesFilter()

    /**
     * Only delegates to the inherited execute() and adds no state, so every reload runs with the
     * same inputs.
     */
    fun reload() {
        execute()
    }

}
