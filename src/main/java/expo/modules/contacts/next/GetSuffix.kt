/*
 * Suspending read of the contact's suffix, returning whatever suffix.get yields.
 */
package expo.modules.contacts.next

suspend fun Contact.getSuffix() = this.suffix.get()
