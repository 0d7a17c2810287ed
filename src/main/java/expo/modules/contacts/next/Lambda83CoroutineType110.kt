/*
 * Yields the reflected KType of Contact on every call, taking no arguments.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object Lambda83CoroutineType110 : () -> KType {
  override fun invoke(): KType = typeOf<Contact>()
}
