package listener

/**
 * A page's call to its host screen; the web tabs send 1 for the web action "To_home".
 */
interface SendCallBack {
    fun onCallBack(page: Int)
}
