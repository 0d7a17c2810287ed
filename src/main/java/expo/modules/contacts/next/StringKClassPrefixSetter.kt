/*
 * Invoking this object yields typeOf String?, the nullable string type.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object StringKClassPrefixSetter : () -> KType {
  override fun invoke(): KType = typeOf<String?>()
}
