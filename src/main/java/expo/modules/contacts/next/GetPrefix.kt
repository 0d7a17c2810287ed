/*
 * Suspending read of the contact's prefix, returning whatever prefix.get yields.
 */
package expo.modules.contacts.next

suspend fun Contact.getPrefix() = this.prefix.get()
