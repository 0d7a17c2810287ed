/*
 * Draws one tab in a lazy list. The item at index becomes a TabItem, which is selected when index
 * equals selectedIndex, and a tap sends index to onTabSelected.
 */
package com.custom.widget.tab.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ItemsIndexedDefault3(private val items:List<String>,private val onTabSelected: (Int) -> Unit,private val selectedIndex:Int,private val style: TabStyleConfig) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // remember keeps one interaction source for this item across recompositions; with
        // indication = null, a tap shows no visual feedback.
        val interactionSource = remember { MutableInteractionSource() }
        // clickable comes before padding, so the padding is part of the tap area.
        val clickableModifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {
            onTabSelected(index)
        }.padding(horizontal = 12.dp, vertical = 8.dp)
        TabItem(
            title = item,
            selected = index == selectedIndex,
            style = style,
            modifier = clickableModifier
        )
    }
}
