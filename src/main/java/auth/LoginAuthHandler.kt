package auth

/**
 * Hands third-party sign-in results (WeChat type 0, DingTalk type 2) from the SDK callback
 * activities to the screen waiting for them. Written from its callers: WXEntryActivity reports
 * through handle, ThirdPartyAuthBridge sets and clears a listener for its one pending request, and
 * the login and account-binding screens receive the code of a successful sign-in.
 */
object LoginAuthHandler {
    private var listener: ((Int, String?, String?, Int) -> Unit)? = null
    private var onAuthListener: ((Int, String) -> Unit)? = null

    fun setListener(listener: (type: Int, code: String?, state: String?, errCode: Int) -> Unit) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    fun setOnAuthListener(listener: (type: Int, code: String) -> Unit) {
        onAuthListener = listener
    }

    /**
     * A pending bridge request gets every result; otherwise a successful one (errCode 0) with a
     * code goes to the screen's listener.
     */
    @JvmStatic
    fun handle(type: Int, code: String?, state: String?, errCode: Int) {
        val pending = listener
        if (pending != null) {
            pending(type, code, state, errCode)
        } else if (errCode == 0 && code != null) {
            onAuthListener?.invoke(type, code)
        }
    }
}
