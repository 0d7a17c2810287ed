/*
 * Adapts a key function of index and item into the index-only form that a LazyList key parameter
 * takes.
 */
package com.module.unit.melvelin.business.home.hotel.collection.ui

import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity

/**
 * LazyList 的 key 提供者
 */
class ItemKeyProvider(
    private val keyOf: (Int, HotelInfoNewEntity) -> Any?,
    private val items: List<HotelInfoNewEntity>,
) : (Int) -> Any? {

    /**
     * Index must be within items; key uniqueness depends entirely on keyOf.
     */
    override fun invoke(index: Int): Any? = keyOf(index, items[index])
}
