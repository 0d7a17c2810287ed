/*
 * Updates the addresses of the Contact in args[0] with args[1], cast to AddressRecord.Existing.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.AddressRecord

internal suspend fun updateAddress(
  args: Array<out Any?>
): Any? = (args[0] as Contact)
  .addresses
  .update(args[1] as AddressRecord.Existing)
