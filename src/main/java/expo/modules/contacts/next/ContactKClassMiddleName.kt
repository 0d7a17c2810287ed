/*
 * Supplies the reflected Contact type on each call, as a no-argument function object.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ContactKClassMiddleName : () -> KType {
  override fun invoke(): KType = typeOf<Contact>()
}
