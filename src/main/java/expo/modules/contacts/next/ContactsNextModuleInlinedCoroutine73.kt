/*
 * Takes a Contact from args[0] and a nullable String from args[1], then returns the result of
 * phoneticCompanyName.set with that string.
 */
package expo.modules.contacts.next

import kotlinx.coroutines.CoroutineScope

class ContactsNextModuleInlinedCoroutine73 : suspend (CoroutineScope, Array<Any?>) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope, args: Array<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val contact = args[0] as Contact
        // A null args[1] passes this cast because the target type is nullable.
        @Suppress("UNCHECKED_CAST")
        val phoneticCompanyName = args[1] as String?
        return contact.phoneticCompanyName.set(phoneticCompanyName)
    }
}
