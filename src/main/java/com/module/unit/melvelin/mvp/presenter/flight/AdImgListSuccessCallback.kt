/*
 * Forwards the ad image list from a successful response to the presenter's view; the safe call
 * skips this when the view is null.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.base.BaseResp

internal class AdImgListSuccessCallback(
    private val presenter: FlightQueryPresenter
) : (BaseResp<MutableList<AdImgEntity>>) -> Unit {
    override fun invoke(data: BaseResp<MutableList<AdImgEntity>>) {
        presenter.view?.getAdImgListSuccess(data.resultData)
    }

}
