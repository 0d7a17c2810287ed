/*
 * Reads the phonetic company name of the Contact given as args[0] and returns whatever
 * phoneticCompanyName.get() yields.
 */
package expo.modules.contacts.next

import kotlinx.coroutines.CoroutineScope

class ContactsNextModuleInlinedCoroutine70 : suspend (CoroutineScope, Array<Any?>) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope, args: Array<Any?>): Any? {
        // The cast throws ClassCastException if args[0] is null or not a Contact.
        @Suppress("UNCHECKED_CAST")
        val contact = args[0] as Contact
        return contact.phoneticCompanyName.get()
    }
}
