/*
 * Function object that produces the reflected Contact type when called.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ContactKClassSuffixGetter : () -> KType {
  override fun invoke(): KType = typeOf<Contact>()
}
