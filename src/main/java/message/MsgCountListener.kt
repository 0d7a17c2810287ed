package message

/**
 * The personal-mode main screen's unread counts: a page reports its count by page type.
 */
interface MsgCountListener {
    fun onPageCountChanged(pageType: Int, count: Int)
}
