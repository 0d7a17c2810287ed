/*
 * Handles a successful OA flight check response. It ends the loading state, then either passes the
 * checked segments and travellers on to the view's search step or toasts the server's reason.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.oa.CanSearchResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.ToastUtils

/**
 * queryList and travelers are the lists the check was sent with, kept so the view can go on with
 * them once the server allows the search.
 */
internal class CheckSearchSuccess(
    private val presenter: OAFlightQueryPresenter,
    private val queryList: List<QuerySegmentBaseBean>,
    private val travelers: List<TravelerEntity>
) : (BaseResp<CanSearchResult>) -> Unit {
    override fun invoke(data: BaseResp<CanSearchResult>) {
        presenter.view?.hideLoading()
        val result = data.resultData
        when {
            // A null result or isCanSearch = false shows the server message, which may
            // itself be null, instead of proceeding.
            result != null && result.isCanSearch -> presenter.view?.skipSearchSuccess(queryList, travelers)
            else -> ToastUtils.showShort(result?.message)
        }
    }
}
