/*
 * Returns the reflected KType for PatchContactRecord each time it is invoked, marked as
 * non-nullable.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.contact.PatchContactRecord
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ContactsNextModuleInlinedCoroutine7 : () -> KType {
    override fun invoke(): KType {
        return typeOf<PatchContactRecord>()
    }
}
