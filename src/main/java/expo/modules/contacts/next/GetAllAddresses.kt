/*
 * Returns getAll() on the addresses of the Contact in args[0].
 */
package expo.modules.contacts.next

internal suspend fun getAllAddresses(
  args: Array<out Any?>
): Any? = (args[0] as Contact).addresses.getAll()
