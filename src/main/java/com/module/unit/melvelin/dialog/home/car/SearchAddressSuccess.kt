/*
 * Shows keyword search results directly in the adapter, without tagging them or adding them to
 * historyAndHotAddress as the hot-spot callback does.
 */
package com.module.unit.melvelin.dialog.home.car

import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.hs.net.base.BaseResp

class SearchAddressSuccess(private val rf: AMapSearchDialog) : Function1<BaseResp<MutableList<MapAddressEntity>>, Unit> {

    override fun invoke(it: BaseResp<MutableList<MapAddressEntity>>) {
        rf.hideLoading()
        rf.initSearchAdapter(it.resultData)
    }

}
