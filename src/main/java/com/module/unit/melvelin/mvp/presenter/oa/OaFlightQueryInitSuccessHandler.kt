/*
 * On a successful flight-query init response, ends loading and passes the possibly null resultData
 * to the view; does nothing while the presenter has no view.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.hs.net.base.BaseResp

class OaFlightQueryInitSuccessHandler(
    private val presenter: OAFlightQueryPresenter
) : (BaseResp<OAFlightQueryInit?>) -> Unit {
    override fun invoke(data: BaseResp<OAFlightQueryInit?>) {
        presenter.view?.hideLoading(true)
        presenter.view?.getOaFlightQueryInitSuccess(data.resultData)
    }
}
