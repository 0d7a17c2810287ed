/*
 * Builds and returns the reflected KType of CreateContactRecord on each call, taking no arguments.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.contact.CreateContactRecord
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object Lambda83CoroutineType10 : () -> KType {
  override fun invoke(): KType = typeOf<CreateContactRecord>()
}
