/*
 * Returns the reflected KType of String each time it is invoked.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object Lambda83ConstructorType1 : () -> KType {
  override fun invoke(): KType = typeOf<String>()
}
