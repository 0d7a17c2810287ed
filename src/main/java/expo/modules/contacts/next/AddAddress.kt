/*
 * Adds args[1], cast to AddressRecord.New, to the addresses of the Contact passed in args[0].
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.AddressRecord

internal suspend fun addAddress(
  args: Array<out Any?>
): Any? = (args[0] as Contact)
  .addresses
  .add(args[1] as AddressRecord.New)
