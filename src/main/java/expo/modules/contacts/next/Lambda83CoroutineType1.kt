/*
 * Returns the reflected KType of Contact on each call, taking no arguments.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object Lambda83CoroutineType1 : () -> KType {
  override fun invoke(): KType = typeOf<Contact>()
}
