/*
 * Suspending write of name into the suffix, returning the set call's result.
 */
package expo.modules.contacts.next

suspend fun Contact.setSuffix(name: String) = this.suffix.set(name)
