/*
 * Returns the reflected KType for a nullable String each time it is invoked.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ContactsNextModuleInlinedCoroutine67 : () -> KType {
    override fun invoke(): KType {
        return typeOf<String?>()
    }
}
