/*
 * Renders one LazyList row per index. The hotel item is wrapped in a swipe-to-delete container
 * that reports deletion with the row's index and item. The card inside forwards clicks with the
 * item. The showOption and variant values given at construction pass to every card unchanged.
 */
package com.module.unit.melvelin.business.home.hotel.collection.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.module.unit.melvelin.business.home.hotel.querylist.ui.component.HotelItemCard

/**
 * LazyList 的 itemContent
 */
class ItemsIndexedContent(
    private val items: List<HotelInfoNewEntity>,
    private val onDelete: (Int, HotelInfoNewEntity) -> Unit,
    private val showOption: Boolean,
    private val variant: Int,
    private val onItemClick: (HotelInfoNewEntity) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index and item are captured here, so the delete and click lambdas report this row's
        // values.
        val item = items[index]
        return SwipeToDeleteContainer(
            onDelete = {
                onDelete(index, item)
            }
        ) {
            HotelItemCard(
                item,
                index == 0,
                showOption,
                variant,
                1,
                {
                    onItemClick(item)
                },
                Modifier.fillMaxWidth(),
            )
        }
    }
}
