/*
 * Returns getAll() on the dates of the Contact in args[0].
 */
package expo.modules.contacts.next

internal suspend fun getAllDates(
  args: Array<out Any?>
): Any? = (args[0] as Contact).dates.getAll()
