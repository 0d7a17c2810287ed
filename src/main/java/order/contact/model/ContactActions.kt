package order.contact.model

/**
 * The order contact screen's one action, back. Written from its callers.
 */
class ContactActions(private val onBack: () -> Unit) {
    fun back() = onBack()
}
