/*
 * Success callback for the hot-spot request that tags the results and merges them into the
 * dialog's address list.
 */
package com.module.unit.melvelin.dialog.home.car

import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.hs.net.base.BaseResp

class AddressHotSpotsSuccess(private val rf: AMapSearchDialog) : Function1<BaseResp<MutableList<MapAddressEntity>>, Unit> {

    override fun invoke(it: BaseResp<MutableList<MapAddressEntity>>) {
        rf.hideLoading()
        val historyAndHotAddress = it.resultData
        // Tags each returned entry as type 2 before it joins the shared list.
        for (value in historyAndHotAddress) value.type = 2
        // Appends rather than replaces, so earlier entries stay and the adapter gets the whole
        // merged list.
        rf.historyAndHotAddress.addAll(historyAndHotAddress)
        rf.initSearchAdapter(rf.historyAndHotAddress)
    }

}
