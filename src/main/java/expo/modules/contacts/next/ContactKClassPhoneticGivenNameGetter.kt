/*
 * A function object whose every invocation yields the Contact type via typeOf.
 */
package expo.modules.contacts.next

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object ContactKClassPhoneticGivenNameGetter : () -> KType {
  override fun invoke(): KType = typeOf<Contact>()
}
