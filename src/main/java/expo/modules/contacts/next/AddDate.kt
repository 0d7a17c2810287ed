/*
 * Adds args[1], cast to DateRecord.New, to the dates of the Contact in args[0].
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.DateRecord

internal suspend fun addDate(
  args: Array<out Any?>
): Any? = (args[0] as Contact)
  .dates
  .add(args[1] as DateRecord.New)
