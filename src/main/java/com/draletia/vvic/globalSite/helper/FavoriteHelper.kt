/*
 * Sends one of two favorite requests for an item, chosen by the current favorite flag, and reports
 * the outcome through an optional callback and a toast. When favorite is true, the id goes as a
 * string to FavoriteMessagePresenter2; otherwise it goes as a Long, with a second argument of 0,
 * to FavoriteMessagePresenter.
 */
@file:JvmName("FavoriteHelper")

package com.draletia.vvic.globalSite.helper

import com.lorlavik.lib.common.network.ApiError2
import com.lorlavik.lib.common.network.ResultCallback
import com.draletia.vvic.entity.FavoriteMessageEntity
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2
import toast.ToastUtils

fun toggleFavorite(itemId: String, favorite: Boolean, onBack: ((Boolean, Boolean) -> Unit)?) {
    if (favorite) {
        FavoriteMessagePresenter2(null, object : ResultCallback<FavoriteMessageEntity?> {
            override fun onSuccess(entity: FavoriteMessageEntity?) {
                if (onBack != null) {
                    // On success the second flag is the flipped state: favorite true gives
                    // onBack(true, false), and favorite false gives onBack(true, true).
                    onBack(true, false)
                }
                if (entity != null) {
                    val message = entity.message
                    if (message != null) {
                        ToastUtils.showToast(message)
                    }
                }
            }

            override fun onError(exception: ApiError2) {
                if (onBack != null) {
                    // On failure the second flag echoes the incoming favorite, so the caller keeps
                    // its old state; the error toast shows even without onBack.
                    onBack(false, favorite)
                }
                ToastUtils.showToast(exception.errorMsg)
            }
        }, null).requestByItemIds(itemId)
    } else {
        FavoriteMessagePresenter(null, object : ResultCallback<FavoriteMessageEntity?> {
            override fun onSuccess(entity: FavoriteMessageEntity?) {
                if (onBack != null) {
                    onBack(true, true)
                }
                if (entity != null) {
                    val message = entity.message
                    if (message != null) {
                        ToastUtils.showToast(message)
                    }
                }
            }

            override fun onError(exception: ApiError2) {
                if (onBack != null) {
                    onBack(false, favorite)
                }
                ToastUtils.showToast(exception.errorMsg)
            }
        }, null).loadFavoriteMessages(itemId.toLong(), 0)
    }
}
