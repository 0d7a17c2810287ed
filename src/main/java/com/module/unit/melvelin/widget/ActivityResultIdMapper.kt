/*
 * Provides an RxJava Function that maps a traveler entity to its id string.
 */
package com.module.unit.melvelin.widget

import com.base.app.core.model.entity.traveler.TravelerEntity
import io.reactivex.rxjava3.functions.Function

private object ActivityResultIdMapper : Function<TravelerEntity, String> {
    override fun apply(travelerEntity: TravelerEntity) = travelerEntity.id
}
