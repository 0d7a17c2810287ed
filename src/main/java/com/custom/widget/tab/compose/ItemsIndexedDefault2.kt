/*
 * Maps every valid index to null after still reading items[index].
 */
package com.custom.widget.tab.compose

// 内容类型：未指定，始终返回 null
class ItemsIndexedDefault2(private val items:List<String>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
