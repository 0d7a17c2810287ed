package payment

/**
 * Passes a successful payment reported by a payment SDK's callback activity (WeChat, Alipay) to
 * the pay centre that is waiting for it. Written from its callers: PayCenterActivity registers
 * the listener, the callback activities notify it.
 */
object PaymentNotifier {
    private var listener: (() -> Unit)? = null

    fun register(listener: () -> Unit) {
        this.listener = listener
    }

    /** Called only on success; with no pay centre waiting, the result is dropped. */
    @JvmStatic
    fun notifyResult(resultCode: Int) {
        listener?.invoke()
    }
}
