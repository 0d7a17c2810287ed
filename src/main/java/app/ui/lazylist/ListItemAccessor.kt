package app.ui.lazylist

class ListItemAccessor(
    private val items: List<Any>,
) : (Int) -> Any? {
    // Reads the item at the index but always reports a null content type.
    fun getItem(index: Int): Any? {
        // Still throws for an out-of-range index although the value is discarded.
        items[index]
        return null
    }

    override fun invoke(index: Int): Any? = getItem(index)
}
