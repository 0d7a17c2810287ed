/*
 * Returns, on each invoke, the reflected KType of AddressRecord.Existing, so the type can be
 * passed as a value.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.AddressRecord
import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object AddressExistingType119: () -> KType {
  override fun invoke(): KType = typeOf<AddressRecord.Existing>()
}
