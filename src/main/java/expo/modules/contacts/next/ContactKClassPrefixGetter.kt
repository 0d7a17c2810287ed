/*
 * Invoking this object returns typeOf Contact, the same type each call.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ContactKClassPrefixGetter : () -> KType {
  override fun invoke(): KType = typeOf<Contact>()
}
