/*
 * Returns, on each invoke, the reflected KType of DateRecord.New through typeOf.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.DateRecord
import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object DateNewType127: () -> KType {
  override fun invoke(): KType = typeOf<DateRecord.New>()
}
