/*
 * Turns an index into a key by fetching items[index] and passing both to key.
 */
package com.custom.widget.tab.compose

// 按下标取出条目后生成 key
class ItemsIndexedDefault1(private val key: (index: Int, item: String) -> Any,private val items:List<String>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
