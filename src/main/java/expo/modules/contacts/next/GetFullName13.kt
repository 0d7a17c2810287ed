/*
 * Returns the result of fullName.get() for the Contact in args[0].
 */
package expo.modules.contacts.next

internal suspend fun getFullName13(
  args: Array<out Any?>
): Any? = (args[0] as Contact)
  .fullName
  .get()
