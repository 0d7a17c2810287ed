/*
 * On a successful ad image response, passes its result data to the presenter's view; nothing
 * happens while view is null.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.base.BaseResp

private class AdImgListSuccess(private val presenter: OAFlightQueryPresenter) : (BaseResp<MutableList<AdImgEntity>>) -> Unit {

    override fun invoke(data: BaseResp<MutableList<AdImgEntity>>) {
        presenter.view?.getAdImgListSuccess(data.resultData)
    }
}
