/*
 * Maps a TravelerEntity to its id as an RxJava Function, turning a stream of travelers into a
 * stream of id strings.
 */
package com.module.unit.common.widget

import com.base.app.core.model.entity.user.TravelerEntity

import io.reactivex.rxjava3.functions.Function

internal object TravelerListHsDialogOnActivityResult : Function<TravelerEntity, String> {
    override fun apply(obj: TravelerEntity) = obj.id
}
