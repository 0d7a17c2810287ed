/*
 * A function object whose invoke yields the KType of AddressRecord.New through typeOf.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.AddressRecord
import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal object AddressNewType116: () -> KType {
  override fun invoke(): KType = typeOf<AddressRecord.New>()
}
