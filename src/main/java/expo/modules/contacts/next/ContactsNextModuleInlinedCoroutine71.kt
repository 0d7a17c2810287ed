/*
 * Returns the reflected, non-nullable KType for Contact each time it is invoked.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ContactsNextModuleInlinedCoroutine71 : () -> KType {
    override fun invoke(): KType {
        return typeOf<Contact>()
    }
}
