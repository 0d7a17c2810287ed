/*
 * Returns the reflected KType of the nested class PhoneRecord.Existing each time it is invoked.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.PhoneRecord
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object Lambda83CoroutineType111 : () -> KType {
  override fun invoke(): KType = typeOf<PhoneRecord.Existing>()
}
