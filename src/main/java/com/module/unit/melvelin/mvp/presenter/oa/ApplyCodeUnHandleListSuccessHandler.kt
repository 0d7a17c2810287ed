/*
 * Sends the pending authorization codes from a successful response to the presenter's view, using
 * an empty list when they are null; nothing happens if there is no view.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.oa.AuthOrderListResult
import com.base.hs.net.base.BaseResp

class ApplyCodeUnHandleListSuccessHandler(private val presenter: OAFlightQueryPresenter) : (BaseResp<AuthOrderListResult>) -> Unit {
    override fun invoke(data: BaseResp<AuthOrderListResult>) {
        presenter.view?.getApplyCodeUnHandleListSuccess(data.resultData.unHandleAuthCodeInfos ?: arrayListOf())
    }
}
