/*
 * Returns the reflected Contact type from typeOf each time it is invoked.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ContactKClassMiddleNameSetter : () -> KType {
  override fun invoke(): KType = typeOf<Contact>()
}
