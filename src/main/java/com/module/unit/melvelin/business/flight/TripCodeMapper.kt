/*
 * Stateless RxJava Function singleton that reduces each TripEntity to its tripCode string.
 */
package com.module.unit.melvelin.business.flight

import com.base.app.core.model.db.TripEntity

import io.reactivex.rxjava3.functions.Function

/** TripEntity → tripCode。 */
internal object TripCodeMapper : Function<TripEntity, String> {
    override fun apply(src: TripEntity): String = src.tripCode
}
