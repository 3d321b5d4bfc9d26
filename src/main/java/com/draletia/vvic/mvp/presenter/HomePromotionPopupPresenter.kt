/*
 * Same shape as the filter presenter: HomePromotionPopupEntity is the model class and
 * model.getHomePromotionPopup() the source observable, with activity, callback and loading
 * listener passed unchanged to AppModelPresenter.
 */
package com.draletia.vvic.mvp.presenter

import com.lorlavik.lib.base.base.BaseActivity
import com.lorlavik.lib.common.network.LoadingListener
import com.lorlavik.lib.common.network.ResultCallback
import com.draletia.vvic.entity.HomePromotionPopupEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

class HomePromotionPopupPresenter(val baseActivity: BaseActivity?, val baseView: ResultCallback<HomePromotionPopupEntity>?, val loadingListener: LoadingListener?) : AppModelPresenter<HomePromotionPopupEntity>(baseActivity, baseView, loadingListener) {
    override fun getModelClass(): Class<HomePromotionPopupEntity> = HomePromotionPopupEntity::class.java
    override fun createSourceObservable(): Observable<ResponseBody> = model.getHomePromotionPopup()

    /**
     * Adds nothing to the inherited execute(), so repeated calls rerun it with unchanged inputs.
     */
    fun reload() {
        execute()
    }

}
