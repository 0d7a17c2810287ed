/*
 * Supplies a LazyList content type for each index; every index yields null, so all rows share one
 * type.
 */
package com.module.unit.melvelin.business.home.hotel.collection.ui

import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity

class ItemContentTypeProvider(
    private val items: List<HotelInfoNewEntity>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null // 不区分 contentType
    }
}
