/*
 * Returns the nullable String KType, so the type it yields admits null.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object StringKClassPhoneticGivenNameSetter : () -> KType {
  override fun invoke(): KType = typeOf<String?>()
}
