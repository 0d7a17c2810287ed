/*
 * Returns the reflected KType of the nested class EmailRecord.Existing on each call, without
 * arguments.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.EmailRecord
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object Lambda83CoroutineType100 : () -> KType {
  override fun invoke(): KType = typeOf<EmailRecord.Existing>()
}
