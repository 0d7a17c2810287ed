/*
 * A function object whose invoke yields the KType of AddressRecord.Existing through typeOf.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.AddressRecord
import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object AddressExistingType122: () -> KType {
  override fun invoke(): KType = typeOf<AddressRecord.Existing>()
}
