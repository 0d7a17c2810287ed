/*
 * An RxJava Function that turns each TravelerEntity into its id, so a stream of travelers becomes
 * a stream of ids.
 */
package com.module.unit.common.widget

import com.base.app.core.model.entity.user.TravelerEntity

import io.reactivex.rxjava3.functions.Function

internal object TravelerListHsDialogGetTravelerSuccess : Function<TravelerEntity, String> {
    override fun apply(obj: TravelerEntity) = obj.id
}
