/*
 * Returns typeOf Contact whenever invoked, usable wherever a KType-producing lambda fits.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ContactKClassSuffixSetter : () -> KType {
  override fun invoke(): KType = typeOf<Contact>()
}
