/*
 * Suspending write of name into the prefix, returning the set call's result.
 */
package expo.modules.contacts.next

suspend fun Contact.setPrefix(name: String) = this.prefix.set(name)
