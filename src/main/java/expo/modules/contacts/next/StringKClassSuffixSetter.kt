/*
 * Function object producing the nullable String KType on every call.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object StringKClassSuffixSetter : () -> KType {
  override fun invoke(): KType = typeOf<String?>()
}
