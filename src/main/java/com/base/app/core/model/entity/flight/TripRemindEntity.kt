/*
 * Holds the reminder items for a segment, each with a title, content and sub-items; only the
 * content of the first item is exposed, and a null or empty list gives an empty string.
 */
package com.base.app.core.model.entity.flight

class TripRemindEntity {

    inner class RemindItem {
        var Title: String? = null
        var Content: String? = null
        var SubItems: List<SubItem>? = null
    }

    inner class SubItem {
        var Title: String? = null
        var Content: String? = null
    }

    private val SegmentTitle: String? = null
    private val SegmentID: String? = null
    private val RemindItems: List<RemindItem>? = null

    // region business
    /**
     * 只取第一条Remind的内容
     */
    fun getContentStr(): String? {
        var tempRemindItems = RemindItems ?: ArrayList()
        if (tempRemindItems.size > 0) {
            // The first item's Content can itself be null, which is why the return type is
            // nullable.
            return tempRemindItems[0].Content
        }
        return ""
    }
    // endregion
}
