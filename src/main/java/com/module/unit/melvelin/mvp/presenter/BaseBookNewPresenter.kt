/*
 * Provides a reusable presenter that fetches quick frequent travelers over the network and hands
 * them to the view.
 */
package com.module.unit.melvelin.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.BaseBookNewContract

/**
 * Open and generic over the view type so subclasses with extended views can inherit this request.
 */
open class BaseBookNewPresenter<T : BaseBookNewContract.View> : BasePresenter<T>(), BaseBookNewContract.Presenter<T> {

    override fun quickFrequentTraveler(travelType: Int, businessType: Int) {
        retrofit<TravelerResult> {
            api {
                NetHelper.quickTravelers(travelType, businessType)
            }
            onSuccess {
                it.resultData?.apply {
                    // Travelers are initialised before quickTravelers is read and passed on.
                    this.initFrequentTravelers()
                    view?.quickFrequentTravelerSuccess(this.quickTravelers)
                }
            }
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }
}
