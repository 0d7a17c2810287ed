/*
 * Sends the view the unhandled authorization code list from a successful response, with an empty
 * list in place of null codes.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.hs.net.base.BaseResp

internal class ApplyCodeListSuccessCallback(
    private val presenter: FlightQueryPresenter
) : (BaseResp<AuthOrderListResult>) -> Unit {
    override fun invoke(data: BaseResp<AuthOrderListResult>) {
        presenter.view?.getApplyCodeUnHandleListSuccess(data.resultData.authCodeInfos ?: ArrayList())
    }

}
