/*
 * Writes the given list of map addresses through SPUtil under the fixed key
 * "HistoryCarAddressList", as an RxJava Consumer.
 */
package com.module.unit.melvelin.dialog.home.car

import com.base.app.core.third.map.entity.MapAddressEntity
import com.lib.app.core.tool.SPUtil
import io.reactivex.rxjava3.functions.Consumer

internal object AMapSearchDialogHistoryAddressSaver : Consumer<List<MapAddressEntity>> {
    override fun accept(list: List<MapAddressEntity>) {
        SPUtil.put("HistoryCarAddressList", list)
    }
}
