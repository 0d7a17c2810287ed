/*
 * A function object whose invoke yields the KType of Contact.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object ContactType129: () -> KType {
  override fun invoke(): KType = typeOf<Contact>()
}
