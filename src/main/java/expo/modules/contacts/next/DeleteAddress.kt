/*
 * Deletes args[1], cast to AddressRecord.Existing, from the addresses of the Contact in args[0].
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.AddressRecord

internal suspend fun deleteAddress(
  args: Array<out Any?>
): Any? = (args[0] as Contact)
  .addresses
  .delete(args[1] as AddressRecord.Existing)
