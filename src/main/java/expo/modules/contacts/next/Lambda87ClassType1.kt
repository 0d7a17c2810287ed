/*
 * Returns the reflected KType of Contact each time it is invoked.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object Lambda87ClassType1 : () -> KType {
  override fun invoke(): KType = typeOf<Contact>()
}
