/*
 * Returns the address string of a map address entity, as an RxJava Function used for history
 * lists.
 */
package com.module.unit.melvelin.dialog.home.car

import com.base.app.core.third.map.entity.MapAddressEntity
import io.reactivex.rxjava3.functions.Function

internal object AMapSearchDialogHistoryAddressName : Function<MapAddressEntity, String> {
    override fun apply(model: MapAddressEntity): String {
        return model.address
    }
}
