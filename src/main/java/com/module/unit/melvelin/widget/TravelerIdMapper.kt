/*
 * RxJava Function mapping a traveler entity to its id; identical to ActivityResultIdMapper.
 */
package com.module.unit.melvelin.widget

import com.base.app.core.model.entity.traveler.TravelerEntity
import io.reactivex.rxjava3.functions.Function

private object TravelerIdMapper : Function<TravelerEntity, String> {
    override fun apply(travelerEntity: TravelerEntity) = travelerEntity.id
}
