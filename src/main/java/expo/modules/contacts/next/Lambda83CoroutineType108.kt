/*
 * Returns the reflected KType of the nested class PhoneRecord.Existing on each call, without
 * arguments.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.PhoneRecord
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object Lambda83CoroutineType108 : () -> KType {
  override fun invoke(): KType = typeOf<PhoneRecord.Existing>()
}
